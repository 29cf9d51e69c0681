/*
 * Holds one seal application record as a flat, mutable set of values that Jackson reads from and
 * writes to JSON under the names given in each @JsonProperty. Lombok's @Data supplies the getters,
 * equals, hashCode and toString, while the hand-written setters stand in for the setters Lombok
 * would otherwise generate. Only the two Date fields get any formatting, at day precision in
 * GMT+8; copiesCount is an Integer and every other value is a String kept exactly as sent. Many
 * values come in pairs of an id or code and a readable name, and each half is set separately.
 * Nothing is validated or derived, no state is shared beyond the instance, and no call order is
 * needed; unset fields stay null.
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
public class OacdsealapplicationInfoVO {
    /**
     * Explicit JSON names are kept as written even if the mapper is set up with a naming strategy
     * (unless explicit renaming is switched on), so clients always see these exact keys; the id is
     * only carried here, never generated.
     */
    @JsonProperty("id")
    private String id;
    /**
     * Creator id and creator name are independent strings; the object does not check that they
     * describe the same user.
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Output keeps only year, month and day in GMT+8, so the time of day is lost: an instant at
     * 23:30 UTC is 07:30 the next day in GMT+8 and is written as that next calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * Set independently of lastModifyTime; neither one is filled in automatically by this class.
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * Same day-only pattern as creatorTime, so two edits on the same GMT+8 day become
     * indistinguishable after a round trip through JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * deptId and deptName are stored separately, so a caller changing one must update the other or
     * the pair will disagree.
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * Display name that pairs with deptId; no lookup happens here.
     */
    @JsonProperty("deptName")
    private String deptName;
    /**
     * 表单id
     */
    @JsonProperty("formid")
    private String formid;
    /**
     * 申请主题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * 服务经理部门与中文名称
     */
    @JsonProperty("serviceDept")
    private String serviceDept;
    /**
     * 服务经理/等级名称
     */
    @JsonProperty("serviceTypeName")
    private String serviceTypeName;
    /**
     * 申请方式说明
     */
    @JsonProperty("applyForm")
    private String applyForm;
    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * Carried apart from applyType with no link between the two, so setting one leaves the other
     * as it was.
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;

    /**
     * 使用公司 公司id
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 使用公司 公司描述
     */
    @JsonProperty("companyNameDesc")
    private String companyNameDesc;
    /**
     * 使用公司 展示值
     */
    @JsonProperty("companyNameName")
    private String companyNameName;
    /**
     * 申请事由
     */
    @JsonProperty("applyReason")
    private String applyReason;
    /**
     * 说明
     */
    @JsonProperty("applyDetail")
    private String applyDetail;
    /**
     * 是否需要核验
     */
    @JsonProperty("isVerificationReport")
    private String isVerificationReport;
    /**
     * 盖章后是否需要归档
     */
    @JsonProperty("isBackFile")
    private String isBackFile;
    /**
     * 是否需要用印文本外带
     */
    @JsonProperty("isOut")
    private String isOut;
    /**
     * 是否需要董事长审批
     */
    @JsonProperty("isNeedCeo")
    private String isNeedCeo;
    /**
     * 销售 过渡类型 展示值
     */
    @JsonProperty("xsName")
    private String xsName;
    /**
     * 过渡类型 描述
     */
    @JsonProperty("xsNameDesc")
    private String xsNameDesc;
    /**
     * 商务经理 过渡类型 人员id
     */
    @JsonProperty("xsManager")
    private String xsManager;
    /**
     * 商务经理 商务经理 人员中文名称
     */
    @JsonProperty("xsManagerDesc")
    private String xsManagerDesc;
    /**
     * 相关附件材料
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 关联项目id
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 合同编号
     */
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     *  售前项目立项ID
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;
    /**
     * 售前项目id描述
     */
    @JsonProperty("beforeSaleCode")
    private String beforeSaleCode;
    /**
     * 投标保证金
     */
    @JsonProperty("beforeSaleBidMargin")
    private String beforeSaleBidMargin;
    /**
     * 项目预算
     */
    @JsonProperty("beforeSaleProjectBudget")
    private String beforeSaleProjectBudget;
    /**
     * 销售结束日期
     */
    @JsonProperty("beforeSaleEndTime")
    private String beforeSaleEndTime;

    /**
     * 协议类型
     */
    @JsonProperty("protocolType")
    private String protocolType;

    /**
     * 商务部门
     */
    @JsonProperty("xsDept")
    private String xsDept;
    /**
     * 保管部门userid
     */
    @JsonProperty("sealBase")
    private String sealBase;
    /**
     * 保管部门name
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    /**
     * 用印类型
     */
    @JsonProperty("sealUseType")
    private String sealUseType;
    /**
     * 用印类型 名称
     */
    @JsonProperty("sealUseTypeName")
    private String sealUseTypeName;
    /**
     * 是否有金额
     */
    @JsonProperty("isAboutAmount")
    private String isAboutAmount;
    /**
     * 份数
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;
    /**
     * 是否由他人领取
     */
    @JsonProperty("isAnotherGet")
    private String isAnotherGet;
    /**
     * 是否由他人领取 描述
     */
    @JsonProperty("isAnotherGetName")
    private String isAnotherGetName;
    /**
     * 出借人员
     */
    @JsonProperty("anotherPerson")
    private String anotherPerson;
    /**
     * 出借人员 中文名称
     */
    @JsonProperty("anotherPersonName")
    private String anotherPersonName;
    /**
     * 是否邮件寄送
     */
    @JsonProperty("isSendFile")
    private String isSendFile;
    /**
     * 是否外借
     */
    @JsonProperty("isOutBorrow")
    private String isOutBorrow;
    /**
     * 归还时间
     */
    @JsonProperty("outBorrowTime")
    private String outBorrowTime;
    /**
     * 想去的地方
     */
    @JsonProperty("outBorrowPlace")
    private String outBorrowPlace;
    /**
     * 金额
     */
    @JsonProperty("aboutAmount")
    private String aboutAmount;
    /**
     * 邮寄信息
     */
    @JsonProperty("expressInformation")
    private String expressInformation;
    /**
     * 使用资质
     */
    @JsonProperty("qualificationInfo")
    private String qualificationInfo;
    /**
     * 使用资质 名称
     */
    @JsonProperty("qualificationInfoName")
    private String qualificationInfoName;
    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 文件类型
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 文件类型 描述
     */
    @JsonProperty("fileTypeId")
    private String fileTypeId;
    /**
     * 其他类型描述
     */
    @JsonProperty("otherTypeDescription")
    private String otherTypeDescription;
    /**
     * 部门一级(职能部门)
     */
    @JsonProperty("deptOne")
    private String deptOne;
    /**
     * Stored apart from deptOne; a client may send either one without the other.
     */
    @JsonProperty("deptOneName")
    private String deptOneName;
    /**
     * 印章种类
     */
    @JsonProperty("stampRequirement")
    private String stampRequirement;
    /**
     * Kept as its own string next to stampRequirement; the class does not relate or check the two
     * values.
     */
    @JsonProperty("stampRequirementId")
    private String stampRequirementId;
    /**
     * 营销组长
     */
    @JsonProperty("salerId")
    private String salerId;
    /**
     * 营销组长 描述
     */
    @JsonProperty("businessName")
    private String businessName;
    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 部门最后(业务部门)
     */
    @JsonProperty("deptLast")
    private String deptLast;
    /**
     * 部门最后(业务部门) 描述
     */
    @JsonProperty("deptLastName")
    private String deptLastName;
    /**
     * 所属事业部
     */
    @JsonProperty("belongDept")
    private String belongDept;
    /**
     * 所属事业部 描述
     */
    @JsonProperty("belongDeptName")
    private String belongDeptName;
    /**
     * 所属大区
     */
    @JsonProperty("belongArea")
    private String belongArea;
    /**
     * 所属大区 描述
     */
    @JsonProperty("belongAreaName")
    private String belongAreaName;
    /**
     * 部门领导
     */
    @JsonProperty("approver")
    private String approver;
    /**
     * 职能部门领导
     */
    @JsonProperty("afterApprover")
    private String afterApprover;
    /**
     * 密级级别
     */
    @JsonProperty("encryptionLevel")
    private String encryptionLevel;

    @JsonProperty("id")
    public void setId(String id){
        // Plain assignment with no null check or trimming: an explicit JSON null or blank string
        // is stored as given, and a key missing from the JSON never calls the setter, so the field
        // keeps its previous value (null on a new object).
        this.id = id;
    }
    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId){
        this.creatorUserId = creatorUserId;
    }
    @JsonProperty("creatorUserName")
    public void setCreatorUserName(String creatorUserName){
        this.creatorUserName = creatorUserName;
    }
    /**
     * The pattern and zone repeat those on the field, so parsing and writing agree: reading a date
     * written in this pattern gives midnight GMT+8, which is 16:00 UTC on the previous day, and
     * writing it back prints the same date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    public void setCreatorTime(Date creatorTime){
        // Text that does not fit the pattern makes Jackson fail before this line runs, so the
        // whole object fails to bind rather than getting a partial value.
        this.creatorTime = creatorTime;
    }
    @JsonProperty("lastModifyUserId")
    public void setLastModifyUserId(String lastModifyUserId){
        this.lastModifyUserId = lastModifyUserId;
    }
    /**
     * Parsed with the same day-only rule as creatorTime; a value sent with a time of day has no
     * place in this pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    public void setLastModifyTime(Date lastModifyTime){
        this.lastModifyTime = lastModifyTime;
    }
    @JsonProperty("deptId")
    public void setDeptId(String deptId){
        this.deptId = deptId;
    }
    @JsonProperty("deptName")
    public void setDeptName(String deptName){
        this.deptName = deptName;
    }
    @JsonProperty("formid")
    public void setFormid(String formid){
        this.formid = formid;
    }
    /**
     * The title is free text with no length or emptiness rule in this class.
     */
    @JsonProperty("applyTitle")
    public void setApplyTitle(String applyTitle){
        this.applyTitle = applyTitle;
    }
    @JsonProperty("serviceDept")
    public void setServiceDept(String serviceDept){
        this.serviceDept = serviceDept;
    }
    @JsonProperty("serviceTypeName")
    public void setServiceTypeName(String serviceTypeName){
        this.serviceTypeName = serviceTypeName;
    }
    @JsonProperty("applyForm")
    public void setApplyForm(String applyForm){
        this.applyForm = applyForm;
    }
    @JsonProperty("applyType")
    public void setApplyType(String applyType){
        this.applyType = applyType;
    }
    /**
     * Sets only the name; applyType keeps whatever value it had.
     */
    @JsonProperty("applyTypeName")
    public void setApplyTypeName(String applyTypeName){
        this.applyTypeName = applyTypeName;
    }
    @JsonProperty("companyName")
    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }
    @JsonProperty("companyNameDesc")
    public void setCompanyNameDesc(String companyNameDesc){
        this.companyNameDesc = companyNameDesc;
    }
    @JsonProperty("companyNameName")
    public void setCompanyNameName(String companyNameName){
        this.companyNameName = companyNameName;
    }
    @JsonProperty("applyReason")
    public void setApplyReason(String applyReason){
        this.applyReason = applyReason;
    }
    @JsonProperty("applyDetail")
    public void setApplyDetail(String applyDetail){
        this.applyDetail = applyDetail;
    }
    /**
     * Flag-style values such as this one are strings, so any agreed encoding (for example "1"/"0"
     * or "true"/"false") passes through unchanged and must be interpreted by the reader.
     */
    @JsonProperty("isVerificationReport")
    public void setIsVerificationReport(String isVerificationReport){
        this.isVerificationReport = isVerificationReport;
    }
    @JsonProperty("isBackFile")
    public void setIsBackFile(String isBackFile){
        this.isBackFile = isBackFile;
    }
    @JsonProperty("isOut")
    public void setIsOut(String isOut){
        this.isOut = isOut;
    }
    @JsonProperty("isNeedCeo")
    public void setIsNeedCeo(String isNeedCeo){
        this.isNeedCeo = isNeedCeo;
    }
    @JsonProperty("xsName")
    public void setXsName(String xsName){
        this.xsName = xsName;
    }
    @JsonProperty("xsNameDesc")
    public void setXsNameDesc(String xsNameDesc){
        this.xsNameDesc = xsNameDesc;
    }
    /**
     * Sets the person id only; xsManagerDesc must be set on its own to keep the displayed name in
     * step.
     */
    @JsonProperty("xsManager")
    public void setXsManager(String xsManager){
        this.xsManager = xsManager;
    }
    @JsonProperty("xsManagerDesc")
    public void setXsManagerDesc(String xsManagerDesc){
        this.xsManagerDesc = xsManagerDesc;
    }
    @JsonProperty("applyUploads")
    public void setApplyUploads(String applyUploads){
        this.applyUploads = applyUploads;
    }
    @JsonProperty("projectId")
    public void setProjectId(String projectId){
        this.projectId = projectId;
    }
    @JsonProperty("contractCode")
    public void setContractCode(String contractCode){
        this.contractCode = contractCode;
    }
    @JsonProperty("beforeSaleId")
    public void setBeforeSaleId(String beforeSaleId){
        this.beforeSaleId = beforeSaleId;
    }
    @JsonProperty("beforeSaleCode")
    public void setBeforeSaleCode(String beforeSaleCode){
        this.beforeSaleCode = beforeSaleCode;
    }
    /**
     * Money values here are text, so a value like "1,000.50" is stored character for character and
     * must be parsed before any arithmetic.
     */
    @JsonProperty("beforeSaleBidMargin")
    public void setBeforeSaleBidMargin(String beforeSaleBidMargin){
        this.beforeSaleBidMargin = beforeSaleBidMargin;
    }
    @JsonProperty("beforeSaleProjectBudget")
    public void setBeforeSaleProjectBudget(String beforeSaleProjectBudget){
        this.beforeSaleProjectBudget = beforeSaleProjectBudget;
    }
    @JsonProperty("beforeSaleEndTime")
    public void setBeforeSaleEndTime(String beforeSaleEndTime){
        this.beforeSaleEndTime = beforeSaleEndTime;
    }
    @JsonProperty("protocolType")
    public void setProtocolType(String protocolType){
        this.protocolType = protocolType;
    }
    @JsonProperty("xsDept")
    public void setXsDept(String xsDept){
        this.xsDept = xsDept;
    }
    /**
     * Stores the keeper id; sealBaseName is filled separately and not checked against it.
     */
    @JsonProperty("sealBase")
    public void setSealBase(String sealBase){
        this.sealBase = sealBase;
    }
    @JsonProperty("sealBaseName")
    public void setSealBaseName(String sealBaseName){
        this.sealBaseName = sealBaseName;
    }
    @JsonProperty("sealUseType")
    public void setSealUseType(String sealUseType){
        this.sealUseType = sealUseType;
    }
    @JsonProperty("sealUseTypeName")
    public void setSealUseTypeName(String sealUseTypeName){
        this.sealUseTypeName = sealUseTypeName;
    }
    @JsonProperty("isAboutAmount")
    public void setIsAboutAmount(String isAboutAmount){
        this.isAboutAmount = isAboutAmount;
    }
    /**
     * Boxed Integer, so a key missing from the JSON leaves null rather than 0; code that unboxes
     * this value must handle null first.
     */
    @JsonProperty("copiesCount")
    public void setCopiesCount(Integer copiesCount){
        this.copiesCount = copiesCount;
    }
    @JsonProperty("isAnotherGet")
    public void setIsAnotherGet(String isAnotherGet){
        this.isAnotherGet = isAnotherGet;
    }
    @JsonProperty("isAnotherGetName")
    public void setIsAnotherGetName(String isAnotherGetName){
        this.isAnotherGetName = isAnotherGetName;
    }
    /**
     * Only meaningful alongside isAnotherGet, but the class sets it regardless of that flag's
     * value.
     */
    @JsonProperty("anotherPerson")
    public void setAnotherPerson(String anotherPerson){
        this.anotherPerson = anotherPerson;
    }
    @JsonProperty("anotherPersonName")
    public void setAnotherPersonName(String anotherPersonName){
        this.anotherPersonName = anotherPersonName;
    }
    @JsonProperty("isSendFile")
    public void setIsSendFile(String isSendFile){
        this.isSendFile = isSendFile;
    }
    @JsonProperty("isOutBorrow")
    public void setIsOutBorrow(String isOutBorrow){
        this.isOutBorrow = isOutBorrow;
    }
    /**
     * Kept as raw text like beforeSaleEndTime, with no date checks, so a value in any format is
     * accepted.
     */
    @JsonProperty("outBorrowTime")
    public void setOutBorrowTime(String outBorrowTime){
        this.outBorrowTime = outBorrowTime;
    }
    @JsonProperty("outBorrowPlace")
    public void setOutBorrowPlace(String outBorrowPlace){
        this.outBorrowPlace = outBorrowPlace;
    }
    /**
     * Stored independently of isAboutAmount; an amount can be present while the flag says
     * otherwise, and the class does not check either one.
     */
    @JsonProperty("aboutAmount")
    public void setAboutAmount(String aboutAmount){
        this.aboutAmount = aboutAmount;
    }
    @JsonProperty("expressInformation")
    public void setExpressInformation(String expressInformation){
        this.expressInformation = expressInformation;
    }
    @JsonProperty("qualificationInfo")
    public void setQualificationInfo(String qualificationInfo){
        this.qualificationInfo = qualificationInfo;
    }
    @JsonProperty("qualificationInfoName")
    public void setQualificationInfoName(String qualificationInfoName){
        this.qualificationInfoName = qualificationInfoName;
    }
    @JsonProperty("companyId")
    public void setCompanyId(String companyId){
        this.companyId = companyId;
    }
    @JsonProperty("fileType")
    public void setFileType(String fileType){
        this.fileType = fileType;
    }
    /**
     * Assigns only this half of the fileType pair, leaving fileType untouched.
     */
    @JsonProperty("fileTypeId")
    public void setFileTypeId(String fileTypeId){
        this.fileTypeId = fileTypeId;
    }
    @JsonProperty("otherTypeDescription")
    public void setOtherTypeDescription(String otherTypeDescription){
        this.otherTypeDescription = otherTypeDescription;
    }
    @JsonProperty("deptOne")
    public void setDeptOne(String deptOne){
        this.deptOne = deptOne;
    }
    @JsonProperty("deptOneName")
    public void setDeptOneName(String deptOneName){
        this.deptOneName = deptOneName;
    }
    /**
     * Stores the value without checking it against any list of allowed kinds.
     */
    @JsonProperty("stampRequirement")
    public void setStampRequirement(String stampRequirement){
        this.stampRequirement = stampRequirement;
    }
    @JsonProperty("stampRequirementId")
    public void setStampRequirementId(String stampRequirementId){
        this.stampRequirementId = stampRequirementId;
    }
    @JsonProperty("salerId")
    public void setSalerId(String salerId){
        this.salerId = salerId;
    }
    @JsonProperty("businessName")
    public void setBusinessName(String businessName){
        this.businessName = businessName;
    }
    @JsonProperty("projectName")
    public void setProjectName(String projectName){
        this.projectName = projectName;
    }
    /**
     * deptLast and deptOne are separate strings; nothing here checks how the two departments
     * relate.
     */
    @JsonProperty("deptLast")
    public void setDeptLast(String deptLast){
        this.deptLast = deptLast;
    }
    @JsonProperty("deptLastName")
    public void setDeptLastName(String deptLastName){
        this.deptLastName = deptLastName;
    }
    @JsonProperty("belongDept")
    public void setBelongDept(String belongDept){
        this.belongDept = belongDept;
    }
    @JsonProperty("belongDeptName")
    public void setBelongDeptName(String belongDeptName){
        this.belongDeptName = belongDeptName;
    }
    @JsonProperty("belongArea")
    public void setBelongArea(String belongArea){
        this.belongArea = belongArea;
    }
    @JsonProperty("belongAreaName")
    public void setBelongAreaName(String belongAreaName){
        this.belongAreaName = belongAreaName;
    }
    /**
     * The approver ids are stored as given; who approves in what order is not decided by this
     * class.
     */
    @JsonProperty("approver")
    public void setApprover(String approver){
        this.approver = approver;
    }
    @JsonProperty("afterApprover")
    public void setAfterApprover(String afterApprover){
        this.afterApprover = afterApprover;
    }
    /**
     * Stored as text with no fixed set of allowed levels in this class.
     */
    @JsonProperty("encryptionLevel")
    public void setEncryptionLevel(String encryptionLevel){
        // Assigning here replaces any earlier value; Lombok's toString includes this field along
        // with every other field.
        this.encryptionLevel = encryptionLevel;
    }
}
