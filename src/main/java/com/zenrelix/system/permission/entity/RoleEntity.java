package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 角色信息
 */
@Data
@TableName("base_role")
public class RoleEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 名称 */
    private String fullName;

    /** 编码 */
    private String enCode;
}
