package com.zenrelix.system.permission.model.authorize;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 数据权限条件：查询条件、菜单主键、表名
 */
@Data
@AllArgsConstructor
public class AuthorizeConditionModel {

    /** 查询条件(QueryWrapper) */
    private Object obj;

    /** 菜单主键 */
    private String moduleId;

    /** 表名 */
    private String tableName;
}
