/*
 * Holds one row of an office supplies application detail sheet read by EasyPOI; each annotated
 * field takes the cell under the column whose header matches its name, and every cell is kept as
 * text.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class OaOfficeSuppliesApplicationDetailImportVo {

    @Excel(name = "办公用品id")
    private String officeId;

    @Excel(name = "名称")
    private String officeName;

    @Excel(name = "编码")
    private String officeCode;

    @Excel(name = "规格")
    private String officeSpecifications;

    @Excel(name = "计量单位")
    private String officeUnit;

    @Excel(name = "详细描述")
    private String officeIdDescription;

    /**
     * Count, price and total are strings, so any numeric parsing falls to the code reading this
     * object.
     */
    @Excel(name = "申请数量")
    private String applyCount;

    /**
     * Having no Excel annotation, no column fills it during import; it stays null unless set in
     * code.
     */
    private String useUserId;

    @Excel(name = "使用人")
    private String useUserName;

    @Excel(name = "单价")
    private String applyPrice;

    @Excel(name = "总价")
    private String applyTotal;

    @Excel(name = "备注")
    private String detailDescription;

    @Excel(name = "链接")
    private String detailUrl;

    @Excel(name = "使用部门")
    private String useDeptId;

}
