package com.zenrelix.oa.model.oaProjectAuthorization;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目授权查询条件
 */
@Data
public class OaProjectAuthorizationPagination extends Pagination {

    /** 代理商id */
    private String agentId;
    /** 授权结果 */
    private String authorizedResult;
    /** 授权类型 */
    private String authorizedType;
    /** 创建人 */
    private String creatorUserId;
    /** 客户id */
    private String customerId;
    /** 部门id */
    private String deptId;
    /** 项目id */
    private String projectId;
    /** 项目名称 */
    private String projectName;
    /** 菜单id */
    private String menuId;
}
