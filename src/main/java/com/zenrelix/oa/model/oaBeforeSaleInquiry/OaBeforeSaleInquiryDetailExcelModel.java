/*
 * Maps one row of a before-sale inquiry detail spreadsheet to a bean through EasyPOI's @Excel
 * column headers, with Lombok generating the accessors.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

@Data
public class OaBeforeSaleInquiryDetailExcelModel {

    @Excel(name = "失败原因")
    private String errMsg;//读取失败原因

    private List<String> errMsgList;

    private List<OaBeforeSaleInquiryDetailExcelModel> list;

    @Excel(name = "材料名称")
    private String materialName;

    @Excel(name = "品牌")
    private String materialBrand;

    @Excel(name = "型号")
    private String materialModel;

    @Excel(name = "详细参数")
    private String materialDetail;

    @Excel(name = "单位")
    private String materialUnit;

    @Excel(name = "是否需要厂商授权/厂商特殊支持（现场讲解、样机等）")
    private String isNeedSupplier;

    @Excel(name = "备注")
    private String description;

    /**
     * Warranty and quantity are held as String, so their cell values are kept as text rather than
     * as numbers.
     */
    @Excel(name = "质保（年）")
    private String applyWarranty;

    @Excel(name = "申请数量")
    private String applyCount;
}
