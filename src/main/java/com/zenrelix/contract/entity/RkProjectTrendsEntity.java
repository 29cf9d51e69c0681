package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目动态
 */
@Data
@TableName("RK_PROJECT_TRENDS")
public class RkProjectTrendsEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 节点类型 */
    @TableField("NODE_TYPE")
    private String nodeType;

    /** 节点描述 */
    @TableField("NODE_DESC")
    private String nodeDesc;

    /** 说明 */
    @TableField("DESCRIPTION")
    private String description;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
}
