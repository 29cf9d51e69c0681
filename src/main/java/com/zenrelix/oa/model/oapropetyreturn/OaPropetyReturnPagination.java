package com.zenrelix.oa.model.oapropetyreturn;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 资产归还查询条件
 */
@Data
public class OaPropetyReturnPagination extends Pagination {

    /** 归还单号 */
    private String returnCode;
    /** 归还类别 */
    private String returnCategory;
    /** 归还方式 */
    private String returnType;
    /** 申请日期范围 */
    private List<String> applyDate;
    /** 实际归还日期范围 */
    private List<String> realityDate;
    /** 所属公司 */
    private String companyId;
    /** 当前用户 */
    private String userId;
    /** 菜单id */
    private String menuId;
}
