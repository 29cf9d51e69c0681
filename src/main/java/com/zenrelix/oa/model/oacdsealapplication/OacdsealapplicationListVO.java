/*
 * Holds one seal-application record as a flat, Lombok-generated bean whose getters and setters let
 * Jackson write it out, with each field under a JSON key spelled exactly like the field. The two
 * Date fields, creatorTime and lastModifyTime, are formatted as yyyy-MM-dd in GMT+8, so their time
 * of day is dropped; a creation instant of 17:30 UTC comes out as the next calendar day. Most
 * other values, including yes/no flags such as isOut and the return time outBorrowTime, are plain
 * Strings written unchanged. The Integer fields flowState, sealExecuteCount and copiesCount are
 * boxed, so they can be null rather than zero.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 印章申请
 *
 */
@Data
public class OacdsealapplicationListVO {
    /**
     * 主键Id
     */
    private String id;
    /**
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建日期
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 最后修改人员
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastModifyTime;
    /**
     * 申请人部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 表单id
     */
    @JsonProperty("formid")
    private String formid;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * 服务部门
     */
    @JsonProperty("serviceDept")
    private String serviceDept;
    /**
     * 服务类型
     */
    @JsonProperty("serviceTypeName")
    private String serviceTypeName;
    /**
     * 申请表单
     */
    @JsonProperty("applyForm")
    private String applyForm;
    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 用印公司
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 用章公司
     */
    @JsonProperty("companyNameName")
    private String companyNameName;
    /**
     * 申请理由
     */
    @JsonProperty("applyReason")
    private String applyReason;
    /**
     * 内容详情
     */
    @JsonProperty("applyDetail")
    private String applyDetail;
    /**
     * 需要核验报告
     */
    @JsonProperty("isVerificationReport")
    private String isVerificationReport;
    /**
     * 需要报备存档
     */
    @JsonProperty("isBackFile")
    private String isBackFile;
    /**
     * 是否外发
     */
    @JsonProperty("isOut")
    private String isOut;
    /**
     * 是否需要综合管理中心审核
     */
    @JsonProperty("isNeedCeo")
    private String isNeedCeo;
    /**
     * 业务主管
     */
    @JsonProperty("xsName")
    private String xsName;
    /**
     * 业务经理
     */
    @JsonProperty("xsManager")
    private String xsManager;
    /**
     * 申请附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 项目ID
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 项目编号
     */
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     * 工作流引擎状态(驳回与未提交时结束)
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 售前立项ID
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;
    /**
     * 用印执行次数
     */
    @JsonProperty("sealExecuteCount")
    private Integer sealExecuteCount;
    /**
     * 合同类型
     */
    @JsonProperty("protocolType")
    private String protocolType;
    /**
     * 印章基础类型
     */
    @JsonProperty("sealBase")
    private String sealBase;
    /**
     * 印章基础类型名
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    /**
     * 印章用途类型
     */
    @JsonProperty("sealUseType")
    private String sealUseType;
    /**
     * 印章用途类型名
     */
    @JsonProperty("sealUseTypeName")
    private String sealUseTypeName;
    /**
     * 是否涉及金额
     */
    @JsonProperty("isAboutAmount")
    private String isAboutAmount;
    /**
     * 用印份数
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;
    /**
     * 是否为他人领取
     */
    @JsonProperty("isAnotherGet")
    private String isAnotherGet;
    /**
     * 是否为他人领取数据源
     */
    @JsonProperty("isAnotherGetName")
    private String isAnotherGetName;
    /**
     * 领取人
     */
    @JsonProperty("anotherPerson")
    private String anotherPerson;
    /**
     * 领取人数据源
     */
    @JsonProperty("anotherPersonName")
    private String anotherPersonName;
    /**
     * 是否邮寄
     */
    @JsonProperty("isSendFile")
    private String isSendFile;
    /**
     * 是否为外借
     */
    @JsonProperty("isOutBorrow")
    private String isOutBorrow;
    /**
     * 归还时间
     */
    @JsonProperty("outBorrowTime")
    private String outBorrowTime;
    /**
     * 外借去向
     */
    @JsonProperty("outBorrowPlace")
    private String outBorrowPlace;
    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 文件类型
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 盖章要求
     */
    @JsonProperty("stampRequirement")
    private String stampRequirement;
    /**
     * 盖章要求ID
     */
    @JsonProperty("stampRequirementId")
    private String stampRequirementId;
    /**
     * 经营主管ID
     */
    @JsonProperty("salerId")
    private String salerId;
    /**
     * 经营主管名称
     */
    @JsonProperty("businessName")
    private String businessName;
    /**
     * 售前经理部门
     */
    @JsonProperty("deptLast")
    private String deptLast;
    /**
     * 售前经理部门名称
     */
    @JsonProperty("deptLastName")
    private String deptLastName;
    /**
     * Stored as a bare String with no format or validation, like the id fields above; its readable
     * counterpart is kept separately in belongDeptName, following the same id-and-name pairing
     * used for sealBase and sealBaseName.
     */
    @JsonProperty("belongDept")
    private String belongDept;
    /**
     * Filled independently of belongDept, since nothing in this class derives one from the other;
     * a caller that sets only the id leaves this null in the output.
     */
    @JsonProperty("belongDeptName")
    private String belongDeptName;
    /**
     * Another id-style String paired with belongAreaName below; as with belongDept, the two values
     * can disagree or be partly null because the bean only holds whatever it is given.
     */
    @JsonProperty("belongArea")
    private String belongArea;
    /**
     * Like every String field in this class, it carries no serialization annotation beyond its key
     * name, so Jackson writes a missing value as JSON null unless the mapper is configured to omit
     * nulls.
     */
    @JsonProperty("belongAreaName")
    private String belongAreaName;
    /**
     * Free-form text with no paired name field and no format annotation; it is serialized exactly
     * as set, empty strings included, and nothing in this class checks its length or content.
     */
    @JsonProperty("otherTypeDescription")
    private String otherTypeDescription;
    /**
     * 报密等级
     */
    @JsonProperty("encryptionLevel")
    private String encryptionLevel;
}
