package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 岗位信息
 */
@Data
@TableName("base_position")
public class PositionEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 名称 */
    private String fullName;

    /** 岗位类型(字典 PositionType) */
    private String type;
}
