package com.zenrelix.system.permission.model.organize;

import lombok.Data;

import java.util.List;

/**
 * 组织部门选择树
 */
@Data
public class OrganizeDepartSelectorListVO {

    /** 主键 */
    private String id;

    /** 下级 */
    private List<OrganizeDepartSelectorListVO> children;
}
