package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 物料申领单
 */
@Data
@TableName("OA_CONSUMING_APPLY")
public class OaConsumingApplyEntity {

    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 合同id
     */
    @TableField(value = "CONTRACT_ID")
    private String contractId;

    /**
     * 合同编号
     */
    @TableField(value = "CONTRACT_CODE")
    private String contractCode;

    /**
     * 业务经理
     */
    @TableField(value = "SALE_MANAGER")
    private String saleManager;

    /**
     * 合同档次
     */
    @TableField(value = "CONTRACT_LEVEL")
    private String contractLevel;

    /**
     * 客户id
     */
    @TableField(value = "CUSTOMER_ID")
    private String customerId;

    /**
     * 项目id
     */
    @TableField(value = "PROJECT_ID")
    private String projectId;

    /**
     * 项目编号
     */
    @TableField(value = "PROJECT_CODE")
    private String projectCode;

    /**
     * 项目经理
     */
    @TableField(value = "PROJECT_MANAGER")
    private String projectManager;

    /**
     * 工作说明
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 附件路径
     */
    @TableField(value = "FILE_PATH")
    private String filePath;

    /**
     * 申领人
     */
    @TableField(value = "APPLY_PERSON")
    private String applyPerson;

    /**
     * 申领时间
     */
    @TableField(value = "APPLY_DATE")
    private Date applyDate;

    /**
     * 有效标志

     */
    @TableField(value = "ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建用户

     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间

     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改用户

     */
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 修改时间

     */
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 删除标志

     */
    @TableField(value = "DELETE_MARK")
    private Integer deleteMark;

    /**
     * 公司id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

}
