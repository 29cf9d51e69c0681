package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 组织机构(公司、部门)
 */
@Data
@TableName("base_organize")
public class OrganizeEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 上级主键 */
    private String parentId;

    /** 分类：company-公司，department-部门 */
    private String category;

    /** 名称 */
    private String fullName;

    /** 简称 */
    private String shortName;

    /** 所属公司主键 */
    private String organizeId;

    /** 从顶级到本级的主键，逗号分隔 */
    private String organizeIdTree;

    /** 主管主键 */
    private String managerId;

    /** 扩展属性(json) */
    private String propertyJson;
}
