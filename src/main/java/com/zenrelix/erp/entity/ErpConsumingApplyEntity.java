package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 领用出库申请
 */
@Data
@TableName("erp_consuming_apply")
public class ErpConsumingApplyEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 合同编号
     */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /**
     * 销售经理
     */
    @TableField("SALE_MANAGER")
    private String saleManager;

    /**
     * 合同级别
     */
    @TableField("CONTRACT_LEVEL")
    private String contractLevel;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 项目id
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 项目编号
     */
    @TableField("PROJECT_CODE")
    private String projectCode;

    /**
     * 项目经理
     */
    @TableField("PROJECT_MANAGER")
    private String projectManager;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 附件
     */
    @TableField("FILE_PATH")
    private String filePath;

    /**
     * 申请人
     */
    @TableField("APPLY_PERSON")
    private String applyPerson;

    /**
     * 申请日期
     */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 出库状态
     */
    @TableField("STATUS")
    private String status;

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

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;
}
