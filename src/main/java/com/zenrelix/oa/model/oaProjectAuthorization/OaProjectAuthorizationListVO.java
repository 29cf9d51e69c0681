/*
 * Holds one project-authorization record as a flat bean for JSON exchange, gathering project,
 * customer, agent, product, approval and authorization-period values side by side. Nothing here
 * computes or checks a value: callers fill the fields, and Jackson reads or writes them under the
 * keys given in @JsonProperty. Date fields marked with @JsonFormat are written and parsed in GMT+8
 * with either a date-only or a date-time pattern. Product and attachment lists carry entity
 * objects as they are, so their nested JSON follows those entity classes.
 */
package com.zenrelix.oa.model.oaProjectAuthorization;

import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class OaProjectAuthorizationListVO {
    /**
     * id
     */
    private String id;
    /**
     * 是否收款 0否 1是
     */
    @JsonProperty("receivedState")
    private Integer receivedState;
    /**
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 公司
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 项目编码
     */
    @JsonProperty("projectCode")
    private String projectCode;
    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 项目合同金额
     */
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;
    /**
     * 项目合同比例
     */
    @JsonProperty("projectRatio")
    private BigDecimal projectRatio;
    /**
     * 项目回款金额
     */
    @JsonProperty("receivedAmount")
    private BigDecimal receivedAmount;
    /**
     * 项目回款比例
     */
    @JsonProperty("receivedRatio")
    private BigDecimal receivedRatio;
    /**
     * 项目负责人
     */
    @JsonProperty("salerName")
    private String salerName;
    /**
     * 客户方项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 代理商id
     */
    @JsonProperty("agentId")
    private String agentId;
    /**
     * 代理商名称
     */
    @JsonProperty("agentName")
    private String agentName;
    /**
     * Creation time is written as a full timestamp in GMT+8. An instant at 00:00:00 UTC comes out
     * as 08:00:00 on the same day, so clients see local time without converting it themselves.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 授权类型
     */
    @JsonProperty("authorizedType")
    private String authorizedType;
    /**
     * 授权类型名称
     */
    @JsonProperty("authorizedTypeName")
    private String authorizedTypeName;
    /**
     * 授权开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("startDate")
    private Date startDate;
    /**
     * 授权结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("endDate")
    private Date endDate;
    /**
     * 授权天数
     */
    @JsonProperty("authorizedDays")
    private Integer authorizedDays;
    /**
     * 上次到期时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("lastEnddate")
    private Date lastEnddate;
    /**
     * 上次到期时间剩余授权天数
     */
    @JsonProperty("lastAuthorizedDays")
    private Integer lastAuthorizedDays;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 大区负责人
     */
    @JsonProperty("regionalHead")
    private String regionalHead;
    /**
     * 剩余天数
     */
    @JsonProperty("remainingDays")
    private Integer remainingDays;
    /**
     * 创建人部门id
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 创建人部门
     */
    @JsonProperty("deptName")
    private String deptName;
    /**
     * 产品
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 产品名称
     */
    @JsonProperty("productName")
    private String productName;
    /**
     * 产品类别字段转json
     */
    @JsonProperty("productCategory")
    private String productCategory;
    /**
     * 产品类别
     */
    @JsonProperty("productCategoryName")
    private String productCategoryName;
    /**
     * 产品列表
     */
    @JsonProperty("productList")
    private List<CrmProductEntity> productList;
    /**
     * 产品版本
     */
    @JsonProperty("productVersion")
    private String productVersion;
    /**
     * 授权结果
     */
    @JsonProperty("authorizedResult")
    private String authorizedResult;
    /**
     * 授权结果
     */
    @JsonProperty("authorizedResultName")
    private String authorizedResultName;
    /**
     * 授权状态
     */
    @JsonProperty("authorizedState")
    private String authorizedState;
    /**
     * 授权状态
     */
    @JsonProperty("authorizedStateName")
    private String authorizedStateName;
    /**
     * 授权文件
     */
    @JsonProperty("authorizedFile")
    private String authorizedFile;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 最终授权起始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("actualStartDate")
    private Date actualStartDate;
    /**
     * 最终授权结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("actualEndDate")
    private Date actualEndDate;
    /**
     * The same pattern is used when parsing. An incoming "yyyy-MM-dd HH:mm:ss" string is read as
     * GMT+8, so a value of 08:00:00 becomes 00:00:00 UTC in the Date. The date-only fields above
     * work the same way: an instant at 16:00 UTC is already the next calendar day in GMT+8, and it
     * prints as that day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("authorizedTime")
    private Date authorizedTime;
    /**
     * 审批人
     */
    @JsonProperty("authorizedUser")
    private String authorizedUser;
    /**
     * 审批人
     */
    @JsonProperty("authorizedUserName")
    private String authorizedUserName;
    /**
     * 授权天数
     */
    @JsonProperty("actualDays")
    private Integer actualDays;
    /**
     * Boxed Integer, so a record with no flow state stays null instead of reading as 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * Attachments are nested as OaAttachmentEntity objects, so their JSON keys and formats come
     * from that class. The list stays null until a caller sets it.
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    //行业类型
    @JsonProperty("industryType")
    private String industryType;

    //所属地区
    @JsonProperty("area")
    private String area;

    //是否打款 0 否 1 是
    @JsonProperty("isRemittance")
    private String isRemittance;

    //负责人
    @JsonProperty("ownerName")
    private String ownerName;

    //合同金额
    @JsonProperty("totalMoney")
    private Long totalMoney;

    //商务负责人
    @JsonProperty("businessUserId")
    private String businessUserId;

    //使用系统
    @JsonProperty("systemModule")
    private String systemModule;

    //新老项目
    @JsonProperty("newOldProjects")
    private String newOldProjects;

    //实施负责人
    @JsonProperty("carryOutUserId")
    private String carryOutUserId;

    //SN
    @JsonProperty("encrypt")
    private String encrypt;

    @JsonProperty("serial")
    private String serial;

    @JsonProperty("projectsSum")
    private Integer projectsSum;

    @JsonProperty("waitingSum")
    private Integer waitingSum;

    @JsonProperty("checkDate")
    private Date checkDate;

    @JsonProperty("returnedDate")
    private Date returnedDate;

    @JsonProperty("orgCode")
    private String orgCode;

    @JsonProperty("version")
    private String version;

    @JsonProperty("specialLabel")
    private String specialLabel;

    @JsonProperty("machineCode")
    private String machineCode;

    /**
     * This and the next two counters are boxed Integers. An unset value serializes as null, which
     * callers must tell apart from 0.
     */
    @JsonProperty("highScanNum")
    private Integer highScanNum;

    @JsonProperty("highShotNum")
    private Integer highShotNum;

    @JsonProperty("processNum")
    private Integer processNum;

    @JsonProperty("hospitalAccount")
    private String hospitalAccount;

    @JsonProperty("authorizeCode")
    private String authorizeCode;

    @JsonProperty("productCustomizationCode")
    private String productCustomizationCode;

    /**
     * Both key strings are carried verbatim. Nothing in this class encodes, trims or checks them.
     */
    @JsonProperty("publicKeyA")
    private String publicKeyA;

    @JsonProperty("publicKeyB")
    private String publicKeyB;

    @JsonProperty("authorizedCustomerName")
    private String authorizedCustomerName;

    /**
     * Kept as BigDecimal, like projectAmount, so no precision is lost. The two amounts are
     * separate fields, and nothing here ties one to the other.
     */
    @JsonProperty("authProjectAmount")
    private BigDecimal authProjectAmount;

    @JsonProperty("approver")
    private String approver;

    @JsonProperty("areaType")
    private String areaType;
    /**
     * A String flag, unlike the Integer receivedState near the top. The two are set independently,
     * and nothing in the class keeps them in step.
     */
    @JsonProperty("isReceivedState")
    private String isReceivedState;
    @JsonProperty("customerAddress")
    private String customerAddress;
    @JsonProperty("contractDepartment")
    private String contractDepartment;
    @JsonProperty("contractRegion")
    private String contractRegion;
    @JsonProperty("customerType")
    private String customerType;
    @JsonProperty("projectPoints")
    private String projectPoints;
    /**
     * Typed as String, whereas waitingSum is an Integer. Any numeric use needs parsing by the
     * caller, including handling of null or non-numeric text.
     */
    @JsonProperty("numberOfWaitingAreas")
    private String numberOfWaitingAreas;
}
