package com.zenrelix.system.permission.model.organize;

import lombok.Data;

/**
 * 组织扩展属性(OrganizeEntity.propertyJson)
 */
@Data
public class OrganizeCrModel {

    /** 简称 */
    private String shortName;
}
