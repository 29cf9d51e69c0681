/*
 * Holds the filters for a paged list of sign applications, with paging fields inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * The time and department filters are lists of strings, so each can carry several values.
 */
@Data
public class OaFmsSignApplyListQuery extends Pagination {
    //申请标题
    private String applyTitle;
    //申请类别
    private String applyType;
    //所属公司
    private String belongCompany;
    //描述
    private String description;
    //创建者ID
    private String creatorUserId;
    //创建时间
    private List<String> creatorTime;
    //更新人ID
    private String lastModifyUserId;
    //更新时间
    private List<String> lastModifyTime;
    //创建人部门
    private List<String> creatorDepartId;
    //字号
    private String letterNumber;
    private String menuId;
}
