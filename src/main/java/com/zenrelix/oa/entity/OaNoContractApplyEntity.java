/*
 * Holds one non-contract entry application as a MyBatis-Plus entity mapped to table
 * OA_NO_CONTRACT_APPLY, each field bound to the column named in its @TableId or @TableField
 * annotation. Lombok's @Data generates getters, setters, equals, hashCode and toString, so the
 * class has no logic of its own. Links to other records, such as opportunity, quotation, company,
 * agent and price application, are plain String ids, and nothing here checks that they exist.
 * MyBatis-Plus fills the creator fields on insert and the last-modify fields on update only when a
 * meta-object handler is registered. Without one, those fields keep whatever the caller set, and
 * may be null.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 非合同录入申请
 */
@Data
@TableName("OA_NO_CONTRACT_APPLY")
public class OaNoContractApplyEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 合同编码
     */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /**
     * 合同名称
     */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /**
     * 商机
     */
    @TableField("OPPORTUNITY_ID")
    private String opportunityId;

    /**
     * 签约主体
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 甲方地址
     */
    @TableField("CUSTOMER_ADDRESS")
    private String customerAddress;

    /**
     * 所在地区
     */
    @TableField("CUSTOMER_REGION")
    private String customerRegion;
    /**
     * The region name has its own column beside CUSTOMER_REGION, and this class does nothing to
     * keep the two consistent. Code that changes customerRegion must set this field in the same
     * update, or stored rows will show a stale name.
     */
    @TableField("CUSTOMER_REGION_NAME")
    private String customerRegionName;

    /**
     * 省
     */
    @TableField("CUSTOMER_PROV")
    private String customerProv;
    /**
     * As with the region pair, the province name is stored apart from CUSTOMER_PROV rather than
     * looked up when read. An update that sets only one of the two fields leaves the other column
     * unchanged.
     */
    @TableField("CUSTOMER_PROV_NAME")
    private String customerProvName;

    /**
     * 市
     */
    @TableField("CUSTOMER_CITY")
    private String customerCity;
    /**
     * The city name is likewise stored rather than derived. When the city changes, set
     * customerCity and customerCityName together so the CUSTOMER_CITY and CUSTOMER_CITY_NAME
     * columns stay in agreement.
     */
    @TableField("CUSTOMER_CITY_NAME")
    private String customerCityName;

    /**
     * 业务类型
     */
    @TableField("INCOME_TYPE")
    private String incomeType;

    /**
     * 预计签约日期
     */
    @TableField("EXPECTED_SIGN_DATE")
    private Date expectedSignDate;

    /**
     * 招投标状态
     */
    @TableField("BIDDING_STATUS")
    private String biddingStatus;

    /**
     * 签订状态
     */
    @TableField("CONTRACT_SIGNING_STATUS")
    private String contractSigningStatus;

    /**
     * 报价单编号
     */
    @TableField("QUOTATION_ID")
    private String quotationId;

    /**
     * 报价毛利汇总表编号
     */
    @TableField("QUOTATION_PROFIT_ID")
    private String quotationProfitId;

    /**
     * 请简述主要经营风险
     */
    @TableField("BUSINESS_RISK_ASSESSMENT")
    private String businessRiskAssessment;

    /**
     * 业务原因
     */
    @TableField("REASON_FOR_ENTRY")
    private String reasonForEntry;

    /**
     * 实施范围
     */
    @TableField("IMPL_SCOPE")
    private String implScope;

    /**
     * 预计合同金额
     */
    @TableField("EXPECTED_CONTRACT_AMOUNT")
    private BigDecimal expectedContractAmount;

    /**
     * 中标情况
     */
    @TableField("BID_WINNING_SITUATION")
    private String bidWinningSituation;

    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 合同类型
     */
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /**
     * 录入类型
     */
    @TableField("ENTER_TYPE")
    private String enterType;

    /**
     * 签约公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 创建人公司
     */
    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    /**
     * 办事处/事业部
     */
    @TableField("CUSTOMER_IDS")
    private String customerIds;

    /**
     * 特殊标识
     */
    @TableField("SPECIAL_TYPE")
    private String specialType;

    /**
     * 销售代表
     */
    @TableField("SALER_ID")
    private String salerId;

    /**
     * 销售代表公司
     */
    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;

    /**
     * 是否办事处签约
     */
    @TableField("IS_AGENT")
    private String isAgent;

    /**
     * 办事处编号
     */
    @TableField("AGENT_ID")
    private String agentId;

    /**
     * 申报产品价格申请
     */
    @TableField("REPORTING_PRODUCT_PRICE_ID")
    private String reportingProductPriceId;

    /**
     * 申报产品价格申请单编号
     */
    @TableField("REPORTING_PRODUCT_PRICE_NAME")
    private String reportingProductPriceName;
}
