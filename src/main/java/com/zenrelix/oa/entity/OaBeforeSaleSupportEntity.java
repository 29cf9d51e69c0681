package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 售前支持信息表
 */
@Data
@TableName("before_sale_support")
public class OaBeforeSaleSupportEntity {
    /**
     * 售前支持id
     */
    @TableId("ID")
    private String id;
    /**
     * 客户ID
     */
    @TableField("CUSTOMER_ID")
    private String customerId;
    /**
     * 客户信息类型
     */
    @TableField("CUSTOMER_CATAGORY")
    private String customerCatagory;
    /**
     * 客户类别
     */
    @TableField("CUSTOMER_TYPE")
    private String customerType;
    /**
     * 我方是否知标
     */
    @TableField("WETHER_KNOW")
    private String wetherKnow;
    /**
     * 品牌名称
     */
    @TableField("SUPPORT_PRODUCT_ID")
    private String supportProductId;
    /**
     * 品牌简称
     */
    @TableField("SUPPORT_PRODUCT_JC_ID")
    private String supportProductJcId;
    /**
     * 产商名称
     */
    @TableField("PRODUCT_COMPANY_ID")
    private String productCompanyId;
    /**
     * 支持内容
     */
    @TableField("SUPPORT_CONTENT")
    private String supportContent;
    /**
     * 支持类型（字段）
     */
    @TableField("SUPPORT_TYPE")
    private String supportType;
    /**
     * 支持项目阶段
     */
    @TableField("SUPPORT_PROJECT_STAGE")
    private String supportProjectStage;
    /**
     * 关联销售机会
     */
    @TableField("ASSOCIATION_SALE_CHANCE")
    private String associationSaleChance;
    /**
     * 关联报备
     */
    @TableField("ASSOCIATION_REPORT")
    private String associationReport;
    /**
     * 支持时间限制（起始）
     */
    @TableField("START_TIME")
    private Date startTime;
    /**
     * 支持时间限制（结束）
     */
    @TableField("END_TIME")
    private Date endTime;
    /**
     * 技术要求
     */
    @TableField("TECHNICAL_REQUIREMENT")
    private String technicalRequirement;
    /**
     * 本次申请是否需要人员伴随
     */
    @TableField("WETHER_ACCOMPANY")
    private String wetherAccompany;
    /**
     * 本次申请描述
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 支持人员
     */
    @TableField("SUPPORT_USERID")
    private String supportUserid;
    /**
     * 协作人员
     */
    @TableField("COLLABORATIVE_PERSON")
    private String collaborativePerson;
    /**
     * 申请人
     */
    @TableField("APPLY_PERSON")
    private String applyPerson;
    /**
     * 申请人部门
     */
    @TableField("APPLY_PERSON_DEPARTMENT")
    private String applyPersonDepartment;
    /**
     * 有效标记
     */
    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT)
    private Integer enabledMark;
    /**
     * 排序码
     */
    @TableField("SORT_CODE")
    private Integer sortCode;
    /**
     * 删除用户ID
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 审核意见
     */
    @TableField("VERIFY_OPINION")
    private String verifyOpinion;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    /**
     * 最后修改用户ID
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /**
     * 创建用户ID
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * 项目阶段
     */
    @TableField("PROJECT_PHASE")
    private String projectPhase;
    /**
     * 预算限额
     */
    @TableField("BUDGET_LIMIT")
    private BigDecimal budgetLimit;
    /**
     * 预算说明
     */
    @TableField("BUDGET_DESCRIPTION")
    private String budgetDescription;
    /**
     * 需要建设的内容
     */
    @TableField("CONTENT_TO_CONSTRUCTED")
    private String contentToConstructed;
    /**
     * 预计招标开始时间
     */
    @TableField("ESTIMATED_BIDDING_STARTDATE")
    private Date estimatedBiddingStartdate;
    /**
     * 预计招标结束时间
     */
    @TableField("ESTIMATED_BIDDING_ENDDATE")
    private Date estimatedBiddingEnddate;
    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 申请人所属公司
     */
    @TableField("APPLY_COMPANY_ID")
    private String applyCompanyId;
    /**
     * 线索id
     */
    @TableField("CLUE_ID")
    private String clueId;
    /**
     * 演示汇报时间
     */
    @TableField("DEMONSTRATION_TIME")
    private Date demonstrationTime;
    /**
     * 参会方
     */
    @TableField("PARTICIPANT")
    private String participant;
    /**
     * 竞争厂商
     */
    @TableField("COMPETE_COMPETITORS")
    private String competeCompetitors;
    /**
     * 客户关注品目
     */
    @TableField("CUSTOMER_FOCUS_PRODUCT")
    private String customerFocusProduct;
    /**
     * 详细讲解要点
     */
    @TableField("EXPLAIN_POINTS")
    private String explainPoints;
    /**
     * 开标时间
     */
    @TableField("BID_OPENING_TIME")
    private Date bidOpeningTime;
    /**
     * 周边厂家
     */
    @TableField("SURROUNDING_MANUFACTURER")
    private String surroundingManufacturer;
    /**
     * 项目地址
     */
    @TableField("PROJECT_ADDRESS")
    private String projectAddress;
    /**
     * 客户区域
     */
    @TableField("CUSTOMER_AREA")
    private String customerArea;
    /**
     * 客户大区
     */
    @TableField("CUSTOMER_AREA_REGIONAL")
    private String customerAreaRegional;
    /**
     * 售前经理
     */
    @TableField("BEFORE_SALE_MANAGER")
    private String beforeSaleManager;

}
