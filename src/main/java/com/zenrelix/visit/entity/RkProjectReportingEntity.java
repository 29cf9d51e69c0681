package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 项目报备
 */
@Data
@TableName("rk_project_reporting")
public class RkProjectReportingEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 报备项目
     */
    @TableField("REPORTING_PROJECT")
    private String reportingProject;

    /**
     * 产品类型
     */
    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * 销售阶段
     */
    @TableField("SALE_STAGE")
    private String saleStage;

    /**
     * 转入客户池前的销售阶段
     */
    @TableField("INIT_SALE_STAGE")
    private String initSaleStage;

    /**
     * 项目阶段
     */
    @TableField("PROJECT_STAGE")
    private String projectStage;

    /**
     * 商机id
     */
    @TableField("OPP_ID")
    private String oppId;

    /**
     * 报备状态
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /**
     * 是否作废，新报备为"0"
     */
    @TableField("IS_CANCEL")
    private String isCancel = "0";

    /**
     * 赢单输单
     */
    @TableField("WIN_OR_LOSE")
    private Integer winOrLose;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 审批通过时间
     */
    @TableField("APPROVED_TIME")
    private Date approvedTime;

    /**
     * 旧创建人id
     */
    @TableField("OLD_CREATOR_USER")
    private String oldCreatorUser;

    /**
     * 旧创建人名字
     */
    @TableField("OLD_CREATOR_USER_NAME")
    private String oldCreatorUserName;

    /**
     * 规划跟进时间
     */
    @TableField("LAST_FOLLOW_TIME")
    private Date lastFollowTime;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
