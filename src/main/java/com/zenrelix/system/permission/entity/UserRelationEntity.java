package com.zenrelix.system.permission.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 用户关系(Organize、Position、Role、Area 等)
 */
@Data
@TableName("base_user_relation")
public class UserRelationEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 用户主键 */
    private String userId;

    /** 对象类型 */
    private String objectType;

    /** 对象主键 */
    private String objectId;
}
