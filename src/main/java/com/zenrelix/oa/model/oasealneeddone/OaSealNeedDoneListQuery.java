package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 用印需办
 */
@Data
public class OaSealNeedDoneListQuery extends Pagination {
    /**
     * 表单id
     */
    private String formId;
    /**
     * 申请人员
     */
    private String creatorUserName;
    /**
     * 事由类型
     */
    private String parentType;

    /**
     * 申请标题
     */
    private String applyTitle;
    /**
     * 所属公司
     */
    private String companyNameName;

    /**
     * 用印类型
     */
    private String applyType;

    /**
     * 使用状态
     */
    private String  useEnabledMark;

    /**
     * 检查状态
     */
    private String  checkEnabledMark;

    /**
     * 功能id
     */
    private String  menuId;
}
