package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目授权业务
 */
@Data
@TableName("RK_PROJECT_AUTHORIZATION_BUSS")
public class RkProjectAuthorizationBussEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 产品主键 */
    @TableField("PRODUCT_ID")
    private String productId;

    /** 授权结果 */
    @TableField("AUTHORIZED_RESULT")
    private Integer authorizedResult;

    /** 授权状态 */
    @TableField("AUTHORIZED_STATE")
    private String authorizedState;
}
