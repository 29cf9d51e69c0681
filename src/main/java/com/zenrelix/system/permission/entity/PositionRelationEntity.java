package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 岗位关系(岗位关联的角色等)
 */
@Data
@TableName("base_position_relation")
public class PositionRelationEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 岗位主键 */
    private String positionId;

    /** 对象类型 */
    private String objectType;

    /** 对象主键 */
    private String objectId;
}
