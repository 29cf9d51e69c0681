/*
 * Holds one application record as a plain data object that Jackson fills from JSON and writes back
 * to JSON, each property under the key named in its @JsonProperty. Values come in through the
 * implicit no-argument constructor and the setters, and go out through the getters. No method
 * checks, converts or links any value, so every field is stored exactly as given, null included.
 * equals, hashCode and toString each read the same 41 properties through the getters. A new field
 * is ignored by comparison, hashing and printing until it is added to all three by hand, in the
 * same way as the existing ones.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * 印信申请流程表
 *
 */
public class OacdsigapplicationInfoVO {

    /**
     * id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 添加时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 添加用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 最后修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 申请部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;
    /**
     * 流程表单（uuid）
     */
    @JsonProperty("formId")
    private String formId;
    /**
     * 申请标题（uuid）
     */
    @JsonProperty("applicationTitle")
    private String applicationTitle;
    /**
     * 印信种类id
     */
    @JsonProperty("oaType")
    private String oaType;
    /**
     * 种类名字
     */
    @JsonProperty("oaTypeName")
    private String oaTypeName;
    /**
     * 详细说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否董事长审批
     */
    @JsonProperty("isCeo")
    private String isCeo;
    /**
     * 文件附件
     */
    @JsonProperty("oaUploads")
    private String oaUploads;
    /**
     * 印信编号
     */
    @JsonProperty("letterNumber")
    private String letterNumber;
    /**
     * 收回印信编号
     */
    @JsonProperty("backLetterNumber")
    private String backLetterNumber;
    /**
     * 印信类型
     */
    @JsonProperty("sealType")
    private String sealType;
    /**
     * 文件生效时间
     */
    @JsonProperty("officeDocumentPublishDate")
    private Date officeDocumentPublishDate;
    /**
     * 文件失效时间
     */
    @JsonProperty("officeDocumentStopDate")
    private Date officeDocumentStopDate;
    /**
     * 查阅人员ID
     */
    @JsonProperty("seeEmployee")
    private String seeEmployee;
    /**
     * 查阅部门ID
     */
    @JsonProperty("seeDepartment")
    private String seeDepartment;
    /**
     * 是否全员可看
     */
    @JsonProperty("allSee")
    private Integer allSee;
    /**
     * 印信发布文件名
     */
    @JsonProperty("officialDocumentIssuance")
    private String officialDocumentIssuance;
    /**
     * 印信专用文件类型
     */
    @JsonProperty("officialDocumentType")
    private String officialDocumentType;
    /**
     * 印信列表
     */
    @JsonProperty("oaCdSignLetterList")
    private List<OaCdSignLetterModel> oaCdSignLetterList;
    /**
     * 流程类型
     */
    @JsonProperty("flowType")
    private String flowType;
    /**
     * 部门负责人
     */
    @JsonProperty("departmentHead")
    private String departmentHead;
    /**
     * 部门负责人名字
     */
    @JsonProperty("departmentHeadName")
    private String departmentHeadName;
    /**
     * 涉及多部门（是OR否）
     */
    @JsonProperty("multipleDepartment")
    private String multipleDepartment;
    /**
     * 多部门负责人
     */
    @JsonProperty("multipleDepartmentHead")
    private String multipleDepartmentHead;
    /**
     * 制发目的
     */
    @JsonProperty("formulateGoal")
    private String formulateGoal;
    /**
     * 制发内容
     */
    @JsonProperty("formulateContent")
    private String formulateContent;
    /**
     * 发放对象
     */
    @JsonProperty("releaseObject")
    private String releaseObject;
    /**
     * Kept as an opaque String under the key flowNumber. Nothing here parses or checks it, yet it
     * still takes part in equals and hashCode, so two records differing only here are unequal.
     */
    @JsonProperty("flowNumber")
    private String flowNumber;
    /**
     * 是否分发
     */
    @JsonProperty("whetherMultiple")
    private String whetherMultiple;
    /**
     * 发文范围用户ID
     */
    @JsonProperty("sendingRangeUser")
    private String sendingRangeUser;
    /**
     * 发文范围部门ID
     */
    @JsonProperty("sendingRangeDept")
    private String sendingRangeDept;
    /**
     * Stored and returned exactly as given. The class does not split, trim or validate the text,
     * so any structure inside it is entirely up to the code that sets and reads it.
     */
    @JsonProperty("sendingRangeType")
    private String sendingRangeType;
    /**
     * Nothing keeps this name field in step with sendingRangeUser. Setting one leaves the other
     * untouched, so callers must set both themselves whenever both should change.
     */
    @JsonProperty("sendingRangeUserName")
    private String sendingRangeUserName;
    /**
     * Stored independently of sendingRangeDept. Because equals compares both, two instances with
     * the same department IDs but different name strings are unequal.
     */
    @JsonProperty("sendingRangeDeptName")
    private String sendingRangeDeptName;
    /**
     * Set and read on its own like the other name fields, with no lookup from sendingRangeType. It
     * is serialized under exactly the key sendingRangeTypeName.
     */
    @JsonProperty("sendingRangeTypeName")
    private String sendingRangeTypeName;
    /**
     * Last property in each of the equals, hashCode and toString sequences. A field added after it
     * has to be appended to all three the same way, or it will not affect comparison, hashing or
     * logging.
     */
    @JsonProperty("signType")
    private String signType;

    /**
     * Jackson calls these getters when writing JSON, and equals, hashCode and toString read every
     * property through them rather than through the fields. A subclass that overrides a getter
     * therefore changes serialization, equality and hashing together.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this instance and its hash code. When written, the GMT+8 date-only pattern applies: an
     * instant at 23:30 UTC is already 07:30 the next morning at UTC+8, so the written day is one
     * later than the UTC day.
     */
    public Date getCreatorTime() {
        return creatorTime;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public String getLastModifyUserId() {
        return lastModifyUserId;
    }

    /**
     * Also hands back the stored Date object, so callers that need to adjust the time should build
     * a new Date and pass it to the setter rather than mutate this one.
     */
    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    /**
     * Returned as held. Nothing ties it to creatorUserId, so the department and the user can be
     * set to values that do not belong together.
     */
    public String getCreatorDept() {
        return creatorDept;
    }

    public String getFormId() {
        return formId;
    }

    public String getApplicationTitle() {
        return applicationTitle;
    }

    public String getOaType() {
        return oaType;
    }

    /**
     * oaTypeName is not derived from oaType. Both are stored separately, so changing the ID
     * through setOaType leaves this name unchanged until it is set too.
     */
    public String getOaTypeName() {
        return oaTypeName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Held as a String rather than a boolean, so whatever text the JSON supplies is kept verbatim.
     * Callers must match the exact spelling their own code writes, since no case or whitespace
     * normalising happens here.
     */
    public String getIsCeo() {
        return isCeo;
    }

    public String getOaUploads() {
        return oaUploads;
    }

    public String getLetterNumber() {
        return letterNumber;
    }

    public String getBackLetterNumber() {
        return backLetterNumber;
    }

    public String getSealType() {
        return sealType;
    }

    public Date getOfficeDocumentPublishDate() {
        return officeDocumentPublishDate;
    }

    /**
     * Nothing compares this with officeDocumentPublishDate. A stop date earlier than the publish
     * date is stored and returned as given.
     */
    public Date getOfficeDocumentStopDate() {
        return officeDocumentStopDate;
    }

    public String getSeeEmployee() {
        return seeEmployee;
    }

    public String getSeeDepartment() {
        return seeDepartment;
    }

    /**
     * Declared as Integer, not int, so it returns null when the key was absent or null in the
     * JSON. Unboxing the result into an int without a null check throws NullPointerException.
     */
    public Integer getAllSee() {
        return allSee;
    }

    public String getOfficialDocumentIssuance() {
        return officialDocumentIssuance;
    }

    public String getOfficialDocumentType() {
        return officialDocumentType;
    }

    /**
     * Hands out the same List instance that is stored. Adding or removing elements through it
     * changes this object's equality and hash code directly.
     */
    public List<OaCdSignLetterModel> getOaCdSignLetterList() {
        return oaCdSignLetterList;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getDepartmentHead() {
        return departmentHead;
    }

    public String getDepartmentHeadName() {
        return departmentHeadName;
    }

    /**
     * Another flag kept as free text rather than a boolean. Any value, including an empty string,
     * is stored and compared exactly as given.
     */
    public String getMultipleDepartment() {
        return multipleDepartment;
    }

    public String getMultipleDepartmentHead() {
        return multipleDepartmentHead;
    }

    public String getFormulateGoal() {
        return formulateGoal;
    }

    public String getFormulateContent() {
        return formulateContent;
    }

    public String getReleaseObject() {
        return releaseObject;
    }

    public String getFlowNumber() {
        return flowNumber;
    }

    /**
     * Returned unchanged. Nothing ties this value to the sending-range fields below, so they can
     * be set whatever it holds.
     */
    public String getWhetherMultiple() {
        return whetherMultiple;
    }

    public String getSendingRangeUser() {
        return sendingRangeUser;
    }

    public String getSendingRangeDept() {
        return sendingRangeDept;
    }

    public String getSendingRangeType() {
        return sendingRangeType;
    }

    public String getSendingRangeUserName() {
        return sendingRangeUserName;
    }

    public String getSendingRangeDeptName() {
        return sendingRangeDeptName;
    }

    public String getSendingRangeTypeName() {
        return sendingRangeTypeName;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * Jackson creates the object through the implicit no-argument constructor, then calls these
     * setters for each key present in the JSON. Keys missing from the input leave their fields at
     * null. Every setter stores its argument unchecked.
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The date-only pattern is applied in GMT+8 when reading. A bare day is taken as midnight at
     * UTC+8, which is 16:00 of the previous day in UTC, and that instant is what the Date holds.
     * The pattern here matches the field's, so reading and writing agree.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    public void setCreatorTime(Date creatorTime) {
        // Stores the caller's Date object itself. The caller keeps a handle that can still change
        // this instance afterwards.
        this.creatorTime = creatorTime;
    }

    @JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    @JsonProperty("lastModifyUserId")
    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    /**
     * Seconds are the finest unit in this pattern, so milliseconds are lost when a value is
     * written out and read back. Because Date.equals compares milliseconds, such a round-tripped
     * Date no longer equals the original.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonProperty("creatorDept")
    public void setCreatorDept(String creatorDept) {
        this.creatorDept = creatorDept;
    }

    @JsonProperty("formId")
    public void setFormId(String formId) {
        this.formId = formId;
    }

    @JsonProperty("applicationTitle")
    public void setApplicationTitle(String applicationTitle) {
        this.applicationTitle = applicationTitle;
    }

    @JsonProperty("oaType")
    public void setOaType(String oaType) {
        this.oaType = oaType;
    }

    @JsonProperty("oaTypeName")
    public void setOaTypeName(String oaTypeName) {
        this.oaTypeName = oaTypeName;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("isCeo")
    public void setIsCeo(String isCeo) {
        this.isCeo = isCeo;
    }

    @JsonProperty("oaUploads")
    public void setOaUploads(String oaUploads) {
        this.oaUploads = oaUploads;
    }

    @JsonProperty("letterNumber")
    public void setLetterNumber(String letterNumber) {
        this.letterNumber = letterNumber;
    }

    @JsonProperty("backLetterNumber")
    public void setBackLetterNumber(String backLetterNumber) {
        this.backLetterNumber = backLetterNumber;
    }

    @JsonProperty("sealType")
    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    /**
     * No pattern is attached here, so parsing accepts whatever the mapper's defaults allow, such
     * as numeric epoch milliseconds. Any zone handling comes from the mapper, not from this class.
     */
    @JsonProperty("officeDocumentPublishDate")
    public void setOfficeDocumentPublishDate(Date officeDocumentPublishDate) {
        this.officeDocumentPublishDate = officeDocumentPublishDate;
    }

    @JsonProperty("officeDocumentStopDate")
    public void setOfficeDocumentStopDate(Date officeDocumentStopDate) {
        this.officeDocumentStopDate = officeDocumentStopDate;
    }

    @JsonProperty("seeEmployee")
    public void setSeeEmployee(String seeEmployee) {
        this.seeEmployee = seeEmployee;
    }

    @JsonProperty("seeDepartment")
    public void setSeeDepartment(String seeDepartment) {
        this.seeDepartment = seeDepartment;
    }

    /**
     * Accepts null as well as any integer. No range check limits which numbers may be stored.
     */
    @JsonProperty("allSee")
    public void setAllSee(Integer allSee) {
        this.allSee = allSee;
    }

    @JsonProperty("officialDocumentIssuance")
    public void setOfficialDocumentIssuance(String officialDocumentIssuance) {
        this.officialDocumentIssuance = officialDocumentIssuance;
    }

    @JsonProperty("officialDocumentType")
    public void setOfficialDocumentType(String officialDocumentType) {
        this.officialDocumentType = officialDocumentType;
    }

    /**
     * Stores the given list reference as it is. Changes the caller later makes to that list show
     * through this object; when Jackson reads JSON, it passes the list it built for the key
     * oaCdSignLetterList.
     */
    @JsonProperty("oaCdSignLetterList")
    public void setOaCdSignLetterList(List<OaCdSignLetterModel> oaCdSignLetterList) {
        this.oaCdSignLetterList = oaCdSignLetterList;
    }

    @JsonProperty("flowType")
    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    @JsonProperty("departmentHead")
    public void setDepartmentHead(String departmentHead) {
        this.departmentHead = departmentHead;
    }

    @JsonProperty("departmentHeadName")
    public void setDepartmentHeadName(String departmentHeadName) {
        this.departmentHeadName = departmentHeadName;
    }

    @JsonProperty("multipleDepartment")
    public void setMultipleDepartment(String multipleDepartment) {
        this.multipleDepartment = multipleDepartment;
    }

    @JsonProperty("multipleDepartmentHead")
    public void setMultipleDepartmentHead(String multipleDepartmentHead) {
        this.multipleDepartmentHead = multipleDepartmentHead;
    }

    @JsonProperty("formulateGoal")
    public void setFormulateGoal(String formulateGoal) {
        this.formulateGoal = formulateGoal;
    }

    @JsonProperty("formulateContent")
    public void setFormulateContent(String formulateContent) {
        this.formulateContent = formulateContent;
    }

    @JsonProperty("releaseObject")
    public void setReleaseObject(String releaseObject) {
        this.releaseObject = releaseObject;
    }

    @JsonProperty("flowNumber")
    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    @JsonProperty("whetherMultiple")
    public void setWhetherMultiple(String whetherMultiple) {
        this.whetherMultiple = whetherMultiple;
    }

    @JsonProperty("sendingRangeUser")
    public void setSendingRangeUser(String sendingRangeUser) {
        this.sendingRangeUser = sendingRangeUser;
    }

    @JsonProperty("sendingRangeDept")
    public void setSendingRangeDept(String sendingRangeDept) {
        this.sendingRangeDept = sendingRangeDept;
    }

    @JsonProperty("sendingRangeType")
    public void setSendingRangeType(String sendingRangeType) {
        this.sendingRangeType = sendingRangeType;
    }

    @JsonProperty("sendingRangeUserName")
    public void setSendingRangeUserName(String sendingRangeUserName) {
        this.sendingRangeUserName = sendingRangeUserName;
    }

    @JsonProperty("sendingRangeDeptName")
    public void setSendingRangeDeptName(String sendingRangeDeptName) {
        this.sendingRangeDeptName = sendingRangeDeptName;
    }

    @JsonProperty("sendingRangeTypeName")
    public void setSendingRangeTypeName(String sendingRangeTypeName) {
        this.sendingRangeTypeName = sendingRangeTypeName;
    }

    @JsonProperty("signType")
    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Compares all 41 properties with null-safe equality, where two nulls count as equal, and
     * returns false at the first difference. The identity test up front only short-cuts comparing
     * an object with itself.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, since null is never an instance of any type.
        // equals(null) therefore returns false without a separate check.
        if (!(o instanceof OacdsigapplicationInfoVO)) return false;
        final OacdsigapplicationInfoVO other = (OacdsigapplicationInfoVO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, both directions of comparison with a plain instance return false,
        // which keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        // allSee is compared first, out of declaration order. The order only decides which
        // difference is found first, never the final result.
        final Object this$allSee = this.getAllSee();
        final Object other$allSee = other.getAllSee();
        // With this allSee null and the other 0, the first branch sees a non-null other value and
        // returns false. Null and 0 therefore count as different values.
        if (this$allSee == null ? other$allSee != null : !this$allSee.equals(other$allSee)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // id is treated like any other property. Two records with the same id but different
        // lastModifyTime are unequal, so code that means "same record" must compare getId itself.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        // Date.equals compares millisecond instants. Two dates that print the same yyyy-MM-dd day
        // but carry different times of day are still unequal here.
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime)) return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId)) return false;
        final Object this$lastModifyUserId = this.getLastModifyUserId();
        final Object other$lastModifyUserId = other.getLastModifyUserId();
        if (this$lastModifyUserId == null ? other$lastModifyUserId != null : !this$lastModifyUserId.equals(other$lastModifyUserId)) return false;
        final Object this$lastModifyTime = this.getLastModifyTime();
        final Object other$lastModifyTime = other.getLastModifyTime();
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime)) return false;
        final Object this$creatorDept = this.getCreatorDept();
        final Object other$creatorDept = other.getCreatorDept();
        if (this$creatorDept == null ? other$creatorDept != null : !this$creatorDept.equals(other$creatorDept)) return false;
        final Object this$formId = this.getFormId();
        final Object other$formId = other.getFormId();
        if (this$formId == null ? other$formId != null : !this$formId.equals(other$formId)) return false;
        final Object this$applicationTitle = this.getApplicationTitle();
        final Object other$applicationTitle = other.getApplicationTitle();
        if (this$applicationTitle == null ? other$applicationTitle != null : !this$applicationTitle.equals(other$applicationTitle)) return false;
        final Object this$oaType = this.getOaType();
        final Object other$oaType = other.getOaType();
        if (this$oaType == null ? other$oaType != null : !this$oaType.equals(other$oaType)) return false;
        final Object this$oaTypeName = this.getOaTypeName();
        final Object other$oaTypeName = other.getOaTypeName();
        if (this$oaTypeName == null ? other$oaTypeName != null : !this$oaTypeName.equals(other$oaTypeName)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) return false;
        final Object this$isCeo = this.getIsCeo();
        final Object other$isCeo = other.getIsCeo();
        if (this$isCeo == null ? other$isCeo != null : !this$isCeo.equals(other$isCeo)) return false;
        final Object this$oaUploads = this.getOaUploads();
        final Object other$oaUploads = other.getOaUploads();
        if (this$oaUploads == null ? other$oaUploads != null : !this$oaUploads.equals(other$oaUploads)) return false;
        final Object this$letterNumber = this.getLetterNumber();
        final Object other$letterNumber = other.getLetterNumber();
        if (this$letterNumber == null ? other$letterNumber != null : !this$letterNumber.equals(other$letterNumber)) return false;
        final Object this$backLetterNumber = this.getBackLetterNumber();
        final Object other$backLetterNumber = other.getBackLetterNumber();
        if (this$backLetterNumber == null ? other$backLetterNumber != null : !this$backLetterNumber.equals(other$backLetterNumber)) return false;
        final Object this$sealType = this.getSealType();
        final Object other$sealType = other.getSealType();
        if (this$sealType == null ? other$sealType != null : !this$sealType.equals(other$sealType)) return false;
        final Object this$officeDocumentPublishDate = this.getOfficeDocumentPublishDate();
        final Object other$officeDocumentPublishDate = other.getOfficeDocumentPublishDate();
        if (this$officeDocumentPublishDate == null ? other$officeDocumentPublishDate != null : !this$officeDocumentPublishDate.equals(other$officeDocumentPublishDate)) return false;
        final Object this$officeDocumentStopDate = this.getOfficeDocumentStopDate();
        final Object other$officeDocumentStopDate = other.getOfficeDocumentStopDate();
        if (this$officeDocumentStopDate == null ? other$officeDocumentStopDate != null : !this$officeDocumentStopDate.equals(other$officeDocumentStopDate)) return false;
        final Object this$seeEmployee = this.getSeeEmployee();
        final Object other$seeEmployee = other.getSeeEmployee();
        if (this$seeEmployee == null ? other$seeEmployee != null : !this$seeEmployee.equals(other$seeEmployee)) return false;
        final Object this$seeDepartment = this.getSeeDepartment();
        final Object other$seeDepartment = other.getSeeDepartment();
        if (this$seeDepartment == null ? other$seeDepartment != null : !this$seeDepartment.equals(other$seeDepartment)) return false;
        final Object this$officialDocumentIssuance = this.getOfficialDocumentIssuance();
        final Object other$officialDocumentIssuance = other.getOfficialDocumentIssuance();
        if (this$officialDocumentIssuance == null ? other$officialDocumentIssuance != null : !this$officialDocumentIssuance.equals(other$officialDocumentIssuance)) return false;
        final Object this$officialDocumentType = this.getOfficialDocumentType();
        final Object other$officialDocumentType = other.getOfficialDocumentType();
        if (this$officialDocumentType == null ? other$officialDocumentType != null : !this$officialDocumentType.equals(other$officialDocumentType)) return false;
        final Object this$oaCdSignLetterList = this.getOaCdSignLetterList();
        final Object other$oaCdSignLetterList = other.getOaCdSignLetterList();
        // List.equals checks size and then compares elements pairwise in order. The outcome
        // depends on how OaCdSignLetterModel defines equals, and the same elements in a different
        // order make two instances unequal.
        if (this$oaCdSignLetterList == null ? other$oaCdSignLetterList != null : !this$oaCdSignLetterList.equals(other$oaCdSignLetterList)) return false;
        final Object this$flowType = this.getFlowType();
        final Object other$flowType = other.getFlowType();
        if (this$flowType == null ? other$flowType != null : !this$flowType.equals(other$flowType)) return false;
        final Object this$departmentHead = this.getDepartmentHead();
        final Object other$departmentHead = other.getDepartmentHead();
        if (this$departmentHead == null ? other$departmentHead != null : !this$departmentHead.equals(other$departmentHead)) return false;
        final Object this$departmentHeadName = this.getDepartmentHeadName();
        final Object other$departmentHeadName = other.getDepartmentHeadName();
        if (this$departmentHeadName == null ? other$departmentHeadName != null : !this$departmentHeadName.equals(other$departmentHeadName)) return false;
        final Object this$multipleDepartment = this.getMultipleDepartment();
        final Object other$multipleDepartment = other.getMultipleDepartment();
        if (this$multipleDepartment == null ? other$multipleDepartment != null : !this$multipleDepartment.equals(other$multipleDepartment)) return false;
        final Object this$multipleDepartmentHead = this.getMultipleDepartmentHead();
        final Object other$multipleDepartmentHead = other.getMultipleDepartmentHead();
        if (this$multipleDepartmentHead == null ? other$multipleDepartmentHead != null : !this$multipleDepartmentHead.equals(other$multipleDepartmentHead)) return false;
        final Object this$formulateGoal = this.getFormulateGoal();
        final Object other$formulateGoal = other.getFormulateGoal();
        if (this$formulateGoal == null ? other$formulateGoal != null : !this$formulateGoal.equals(other$formulateGoal)) return false;
        final Object this$formulateContent = this.getFormulateContent();
        final Object other$formulateContent = other.getFormulateContent();
        if (this$formulateContent == null ? other$formulateContent != null : !this$formulateContent.equals(other$formulateContent)) return false;
        final Object this$releaseObject = this.getReleaseObject();
        final Object other$releaseObject = other.getReleaseObject();
        if (this$releaseObject == null ? other$releaseObject != null : !this$releaseObject.equals(other$releaseObject)) return false;
        final Object this$flowNumber = this.getFlowNumber();
        final Object other$flowNumber = other.getFlowNumber();
        if (this$flowNumber == null ? other$flowNumber != null : !this$flowNumber.equals(other$flowNumber)) return false;
        final Object this$whetherMultiple = this.getWhetherMultiple();
        final Object other$whetherMultiple = other.getWhetherMultiple();
        if (this$whetherMultiple == null ? other$whetherMultiple != null : !this$whetherMultiple.equals(other$whetherMultiple)) return false;
        final Object this$sendingRangeUser = this.getSendingRangeUser();
        final Object other$sendingRangeUser = other.getSendingRangeUser();
        if (this$sendingRangeUser == null ? other$sendingRangeUser != null : !this$sendingRangeUser.equals(other$sendingRangeUser)) return false;
        final Object this$sendingRangeDept = this.getSendingRangeDept();
        final Object other$sendingRangeDept = other.getSendingRangeDept();
        if (this$sendingRangeDept == null ? other$sendingRangeDept != null : !this$sendingRangeDept.equals(other$sendingRangeDept)) return false;
        final Object this$sendingRangeType = this.getSendingRangeType();
        final Object other$sendingRangeType = other.getSendingRangeType();
        if (this$sendingRangeType == null ? other$sendingRangeType != null : !this$sendingRangeType.equals(other$sendingRangeType)) return false;
        final Object this$sendingRangeUserName = this.getSendingRangeUserName();
        final Object other$sendingRangeUserName = other.getSendingRangeUserName();
        if (this$sendingRangeUserName == null ? other$sendingRangeUserName != null : !this$sendingRangeUserName.equals(other$sendingRangeUserName)) return false;
        final Object this$sendingRangeDeptName = this.getSendingRangeDeptName();
        final Object other$sendingRangeDeptName = other.getSendingRangeDeptName();
        if (this$sendingRangeDeptName == null ? other$sendingRangeDeptName != null : !this$sendingRangeDeptName.equals(other$sendingRangeDeptName)) return false;
        final Object this$sendingRangeTypeName = this.getSendingRangeTypeName();
        final Object other$sendingRangeTypeName = other.getSendingRangeTypeName();
        if (this$sendingRangeTypeName == null ? other$sendingRangeTypeName != null : !this$sendingRangeTypeName.equals(other$sendingRangeTypeName)) return false;
        final Object this$signType = this.getSignType();
        final Object other$signType = other.getSignType();
        // signType is the final check. Passing it means every one of the 41 properties matched.
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType)) return false;
        return true;
    }

    /**
     * Kept protected so subclasses can narrow it. equals calls it on the argument rather than on
     * this, which is what lets a subclass refuse comparison with a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OacdsigapplicationInfoVO;
    }

    /**
     * Combines the same 41 properties that equals compares, in the same order, so equal objects
     * always produce equal hashes. Any property added to equals has to be added here as well, or
     * equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        // The running result is multiplied by 59 before each property is added, which makes the
        // hash depend on property order. 43 is added in place of a null property's hash.
        final int PRIME = 59;
        int result = 1;
        final Object $allSee = this.getAllSee();
        // Worked start: with allSee null, the result becomes 1 × 59 + 43 = 102. With allSee equal
        // to 1, Integer's hash is 1, giving 1 × 59 + 1 = 60.
        result = result * PRIME + ($allSee == null ? 43 : $allSee.hashCode());
        final Object $id = this.getId();
        // Continuing the all-null case gives 102 × 59 + 43 = 6061. A few steps later the product
        // passes the int range and wraps around silently, which is harmless because only equal
        // hashes matter.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $lastModifyUserId = this.getLastModifyUserId();
        result = result * PRIME + ($lastModifyUserId == null ? 43 : $lastModifyUserId.hashCode());
        final Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        final Object $creatorDept = this.getCreatorDept();
        result = result * PRIME + ($creatorDept == null ? 43 : $creatorDept.hashCode());
        final Object $formId = this.getFormId();
        result = result * PRIME + ($formId == null ? 43 : $formId.hashCode());
        final Object $applicationTitle = this.getApplicationTitle();
        result = result * PRIME + ($applicationTitle == null ? 43 : $applicationTitle.hashCode());
        final Object $oaType = this.getOaType();
        result = result * PRIME + ($oaType == null ? 43 : $oaType.hashCode());
        final Object $oaTypeName = this.getOaTypeName();
        result = result * PRIME + ($oaTypeName == null ? 43 : $oaTypeName.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $isCeo = this.getIsCeo();
        result = result * PRIME + ($isCeo == null ? 43 : $isCeo.hashCode());
        final Object $oaUploads = this.getOaUploads();
        result = result * PRIME + ($oaUploads == null ? 43 : $oaUploads.hashCode());
        final Object $letterNumber = this.getLetterNumber();
        result = result * PRIME + ($letterNumber == null ? 43 : $letterNumber.hashCode());
        final Object $backLetterNumber = this.getBackLetterNumber();
        result = result * PRIME + ($backLetterNumber == null ? 43 : $backLetterNumber.hashCode());
        final Object $sealType = this.getSealType();
        result = result * PRIME + ($sealType == null ? 43 : $sealType.hashCode());
        final Object $officeDocumentPublishDate = this.getOfficeDocumentPublishDate();
        result = result * PRIME + ($officeDocumentPublishDate == null ? 43 : $officeDocumentPublishDate.hashCode());
        final Object $officeDocumentStopDate = this.getOfficeDocumentStopDate();
        result = result * PRIME + ($officeDocumentStopDate == null ? 43 : $officeDocumentStopDate.hashCode());
        final Object $seeEmployee = this.getSeeEmployee();
        result = result * PRIME + ($seeEmployee == null ? 43 : $seeEmployee.hashCode());
        final Object $seeDepartment = this.getSeeDepartment();
        result = result * PRIME + ($seeDepartment == null ? 43 : $seeDepartment.hashCode());
        final Object $officialDocumentIssuance = this.getOfficialDocumentIssuance();
        result = result * PRIME + ($officialDocumentIssuance == null ? 43 : $officialDocumentIssuance.hashCode());
        final Object $officialDocumentType = this.getOfficialDocumentType();
        result = result * PRIME + ($officialDocumentType == null ? 43 : $officialDocumentType.hashCode());
        final Object $oaCdSignLetterList = this.getOaCdSignLetterList();
        // The list contributes List.hashCode, which folds in every element's hash. Changing the
        // returned list, or any element in it, changes this value. An instance held as a HashMap
        // key or HashSet member must not be changed while stored, or lookups will miss it.
        result = result * PRIME + ($oaCdSignLetterList == null ? 43 : $oaCdSignLetterList.hashCode());
        final Object $flowType = this.getFlowType();
        result = result * PRIME + ($flowType == null ? 43 : $flowType.hashCode());
        final Object $departmentHead = this.getDepartmentHead();
        result = result * PRIME + ($departmentHead == null ? 43 : $departmentHead.hashCode());
        final Object $departmentHeadName = this.getDepartmentHeadName();
        result = result * PRIME + ($departmentHeadName == null ? 43 : $departmentHeadName.hashCode());
        final Object $multipleDepartment = this.getMultipleDepartment();
        result = result * PRIME + ($multipleDepartment == null ? 43 : $multipleDepartment.hashCode());
        final Object $multipleDepartmentHead = this.getMultipleDepartmentHead();
        result = result * PRIME + ($multipleDepartmentHead == null ? 43 : $multipleDepartmentHead.hashCode());
        final Object $formulateGoal = this.getFormulateGoal();
        result = result * PRIME + ($formulateGoal == null ? 43 : $formulateGoal.hashCode());
        final Object $formulateContent = this.getFormulateContent();
        result = result * PRIME + ($formulateContent == null ? 43 : $formulateContent.hashCode());
        final Object $releaseObject = this.getReleaseObject();
        result = result * PRIME + ($releaseObject == null ? 43 : $releaseObject.hashCode());
        final Object $flowNumber = this.getFlowNumber();
        result = result * PRIME + ($flowNumber == null ? 43 : $flowNumber.hashCode());
        final Object $whetherMultiple = this.getWhetherMultiple();
        result = result * PRIME + ($whetherMultiple == null ? 43 : $whetherMultiple.hashCode());
        final Object $sendingRangeUser = this.getSendingRangeUser();
        result = result * PRIME + ($sendingRangeUser == null ? 43 : $sendingRangeUser.hashCode());
        final Object $sendingRangeDept = this.getSendingRangeDept();
        result = result * PRIME + ($sendingRangeDept == null ? 43 : $sendingRangeDept.hashCode());
        final Object $sendingRangeType = this.getSendingRangeType();
        result = result * PRIME + ($sendingRangeType == null ? 43 : $sendingRangeType.hashCode());
        final Object $sendingRangeUserName = this.getSendingRangeUserName();
        result = result * PRIME + ($sendingRangeUserName == null ? 43 : $sendingRangeUserName.hashCode());
        final Object $sendingRangeDeptName = this.getSendingRangeDeptName();
        result = result * PRIME + ($sendingRangeDeptName == null ? 43 : $sendingRangeDeptName.hashCode());
        final Object $sendingRangeTypeName = this.getSendingRangeTypeName();
        result = result * PRIME + ($sendingRangeTypeName == null ? 43 : $sendingRangeTypeName.hashCode());
        final Object $signType = this.getSignType();
        result = result * PRIME + ($signType == null ? 43 : $signType.hashCode());
        return result;
    }

    /**
     * Prints all 41 properties in declaration order. This differs from the equals and hashCode
     * order, which starts with allSee.
     */
    @Override
    public String toString() {
        // Dates print via Date.toString in the JVM's default time zone, not the GMT+8 patterns
        // used for JSON, so a logged day can differ from the serialized one. Null properties print
        // as the word null, the list prints its elements' own toString output, and every text
        // field, including description, appears in full.
        return "OacdsigapplicationInfoVO(id=" + this.getId() + ", creatorTime=" + this.getCreatorTime() + ", creatorUserId=" + this.getCreatorUserId() + ", lastModifyUserId=" + this.getLastModifyUserId() + ", lastModifyTime=" + this.getLastModifyTime() + ", creatorDept=" + this.getCreatorDept() + ", formId=" + this.getFormId() + ", applicationTitle=" + this.getApplicationTitle() + ", oaType=" + this.getOaType() + ", oaTypeName=" + this.getOaTypeName() + ", description=" + this.getDescription() + ", isCeo=" + this.getIsCeo() + ", oaUploads=" + this.getOaUploads() + ", letterNumber=" + this.getLetterNumber() + ", backLetterNumber=" + this.getBackLetterNumber() + ", sealType=" + this.getSealType() + ", officeDocumentPublishDate=" + this.getOfficeDocumentPublishDate() + ", officeDocumentStopDate=" + this.getOfficeDocumentStopDate() + ", seeEmployee=" + this.getSeeEmployee() + ", seeDepartment=" + this.getSeeDepartment() + ", allSee=" + this.getAllSee() + ", officialDocumentIssuance=" + this.getOfficialDocumentIssuance() + ", officialDocumentType=" + this.getOfficialDocumentType() + ", oaCdSignLetterList=" + this.getOaCdSignLetterList() + ", flowType=" + this.getFlowType() + ", departmentHead=" + this.getDepartmentHead() + ", departmentHeadName=" + this.getDepartmentHeadName() + ", multipleDepartment=" + this.getMultipleDepartment() + ", multipleDepartmentHead=" + this.getMultipleDepartmentHead() + ", formulateGoal=" + this.getFormulateGoal() + ", formulateContent=" + this.getFormulateContent() + ", releaseObject=" + this.getReleaseObject() + ", flowNumber=" + this.getFlowNumber() + ", whetherMultiple=" + this.getWhetherMultiple() + ", sendingRangeUser=" + this.getSendingRangeUser() + ", sendingRangeDept=" + this.getSendingRangeDept() + ", sendingRangeType=" + this.getSendingRangeType() + ", sendingRangeUserName=" + this.getSendingRangeUserName() + ", sendingRangeDeptName=" + this.getSendingRangeDeptName() + ", sendingRangeTypeName=" + this.getSendingRangeTypeName() + ", signType=" + this.getSignType() + ")";
    }
}
