/*
 * Holds the form data for a project-to-after-sales handover request as a plain mutable bean that
 * Jackson fills from JSON, along with the fields of the FlowTaskRequest it extends. Each field is
 * set through its setter and read back through its getter unchanged. Nothing here validates,
 * converts, trims or copies a value, and collections are kept by reference. JSON names are pinned
 * by @JsonProperty on both the field and the setter, except candidateList and mainId, which take
 * their names from their accessor pair. Lombok's @Data adds equals, hashCode and toString, but not
 * the accessors that are already written out.
 */
package com.zenrelix.oa.model.oaprojecttransferaftersaleapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目移交售后
 */

@Data
public class OaProjectTransferAftersaleApplyCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;
    /**
     * Bound under the JSON name mainId through its accessors, like candidateList. No format is
     * checked, so any string or null is accepted.
     */
    private String mainId;
    /**
     * ProjectId
     * 项目
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * IsTransferContract
     * 是否移交合同
     */
    @JsonProperty("isTransferContract")
    private String isTransferContract;
    /**
     * IsTransferMeeting
     * 是否移交会议纪要
     */
    @JsonProperty("isTransferMeeting")
    private String isTransferMeeting;
    /**
     * IsTransferPlan
     * 是否移交项目方案
     */
    @JsonProperty("isTransferPlan")
    private String isTransferPlan;
    /**
     * IsTransferPoint
     *  是否移交点集合
     */
    @JsonProperty("isTransferPoint")
    private String isTransferPoint;
    /**
     * IsTransferPhoto
     * 是否移交照片
     */
    @JsonProperty("isTransferPhoto")
    private String isTransferPhoto;
    /**
     * IsDonglePhoto
     * 是否移交加密狗照片
     */
    @JsonProperty("isDonglePhoto")
    private String isDonglePhoto;
    /**
     * IsTransferChange
     * 是否移交变更签证
     */
    @JsonProperty("isTransferChange")
    private String isTransferChange;
    /**
     * IsUpgradePackage
     * 是否有升级包
     */
    @JsonProperty("isUpgradePackage")
    private String isUpgradePackage;
    /**
     * ProjectProblem
     * 项目问题描述
     */
    @JsonProperty("projectProblem")
    private String projectProblem;
    /**
     * Product
     * 产品名称
     */
    @JsonProperty("product")
    private String product;
    /**
     * AssistantsUser
     * 地(助)理
     */
    @JsonProperty("assistantsUser")
    private String assistantsUser;
    /**
     * AfterSalesPerson
     * 售后人员
     */
    @JsonProperty("afterSalesPerson")
    private String afterSalesPerson;
    /**
     * AfterSalesManager
     * 售后经理
     */
    @JsonProperty("afterSalesManager")
    private String afterSalesManager;
    /**
     * AfterSalesAssistant
     * 实施人员/售后助理
     */
    @JsonProperty("afterSalesAssistant")
    private String afterSalesAssistant;
    /**
     * Department
     * 所属营业部/所属部门
     */
    @JsonProperty("department")
    private String department;
    /**
     * DepartmentTree
     * 所属营业部/所属部门
     */
    @JsonProperty("departmentTree")
    private List<String> departmentTree;
    /**
     * AttachmentList
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    /**
     * ProjectHeader
     * 负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * CustomerContactName
     * 联系人
     */
    @JsonProperty("customerContactName")
    private String customerContactName;
    /**
     * CustomerContactDept
     * 部门职位
     */
    @JsonProperty("customerContactDept")
    private String customerContactDept;
    /**
     * CustomerContactPhone
     * 联系电话
     */
    @JsonProperty("customerContactPhone")
    private String customerContactPhone;
    /**
     * ProductServerUser
     * 产品登录账号
     */
    @JsonProperty("productServerUser")
    private String productServerUser;
    /**
     * ProductServerPassword
     * 产品登陆密码
     */
    @JsonProperty("productServerPassword")
    private String productServerPassword;
    /**
     * 数据库Ip
     */
    @JsonProperty("databaseIp")
    private String databaseIp;
    /**
     * DatabaseUser
     * 数据库账号
     */
    @JsonProperty("databaseUser")
    private String databaseUser;
    /**
     * DatabasePassword
     * 数据库密码
     */
    @JsonProperty("databasePassword")
    private String databasePassword;
    /**
     * DatabaseVersion
     * 数据库版本
     */
    @JsonProperty("databaseVersion")
    private String databaseVersion;
    /**
     * BsUserAccount
     * 工作室账号
     */
    @JsonProperty("bsUserAccount")
    private String bsUserAccount;
    /**
     * BsUserPassword
     * 工作室密码
     */
    @JsonProperty("bsUserPassword")
    private String bsUserPassword;
    /**
     * BsVersion
     * 工作室版本
     */
    @JsonProperty("bsVersion")
    private String bsVersion;
    /**
     * IsAutoBak
     * 是否自动备份项目数据
     */
    @JsonProperty("isAutoBak")
    private Integer isAutoBak;
    /**
     * IsImportHistory
     * 售后/客服是否为客户导入历史考试数据
     */
    @JsonProperty("isImportHistory")
    private Integer isImportHistory;
    /**
     * InterfaceDockingMethod
     * 接口对接方式
     */
    @JsonProperty("interfaceDockingMethod")

    private String interfaceDockingMethod;
    /**
     * OtherDockingMethod
     * 其它对接方式
     */
    @JsonProperty("otherDockingMethod")
    private String otherDockingMethod;
    /**
     * AutoBarMethod
     * 自动打卡方式
     */
    @JsonProperty("autoBarMethod")
    private String autoBarMethod;
    /**
     * ImportTimeDescription
     * 千人以上的大客户是否需要多次导入人员及上传照片
     */
    @JsonProperty("importTimeDescription")
    private String importTimeDescription;
    /**
     * InterfaceDockingDescription
     * 安装维护期内是否涉及接口的对接工作
     */
    @JsonProperty("interfaceDockingDescription")
    private String interfaceDockingDescription;
    /**
     * ProjectProgressDescription
     *  项目整体进程目前处于哪个阶段，预计什么时候结束
     */
    @JsonProperty("projectProgressDescription")
    private String projectProgressDescription;
    /**
     * CustomizedDescription
     * 是否有定制开发的内容，若有请说明定制的内容是什么
     */
    @JsonProperty("customizedDescription")
    private String customizedDescription;
    /**
     * InherentQuestionHandleDescription
     * 邮件中提出的问题在产品、手册、系统是否已明确
     */
    @JsonProperty("inherentQuestionHandleDescription")
    private String inherentQuestionHandleDescription;
    /**
     * ServerIp
     * 服务器IP:端口号
     */
    @JsonProperty("serverIp")
    private String serverIp;

    public Map<String, List<String>> getCandidateList() {
        return this.candidateList;
    }

    public String getMainId() {
        return this.mainId;
    }

    /**
     * The JSON name projectId is fixed by the annotations, not by the method name. When renaming
     * the field or its setter, keep both annotations identical so that field and setter stay one
     * JSON property.
     */
    public String getProjectId() {
        return this.projectId;
    }

    /**
     * The transfer flags from here through getIsUpgradePackage are Strings, not booleans. Each
     * holds whatever text the request sent, or null when the key was missing, so any check on them
     * must compare text and tolerate null.
     */
    public String getIsTransferContract() {
        return this.isTransferContract;
    }

    public String getIsTransferMeeting() {
        return this.isTransferMeeting;
    }

    public String getIsTransferPlan() {
        return this.isTransferPlan;
    }

    public String getIsTransferPoint() {
        return this.isTransferPoint;
    }

    public String getIsTransferPhoto() {
        return this.isTransferPhoto;
    }

    public String getIsDonglePhoto() {
        return this.isDonglePhoto;
    }

    public String getIsTransferChange() {
        return this.isTransferChange;
    }

    public String getIsUpgradePackage() {
        return this.isUpgradePackage;
    }

    /**
     * Free-text fields such as this one get no length or content check here, and an empty string
     * and null remain distinct values.
     */
    public String getProjectProblem() {
        return this.projectProblem;
    }

    public String getProduct() {
        return this.product;
    }

    public String getAssistantsUser() {
        return this.assistantsUser;
    }

    public String getAfterSalesPerson() {
        return this.afterSalesPerson;
    }

    public String getAfterSalesManager() {
        return this.afterSalesManager;
    }

    public String getAfterSalesAssistant() {
        return this.afterSalesAssistant;
    }

    /**
     * department and departmentTree are filled separately from the JSON, and nothing in this class
     * keeps them consistent, so a request may set one, both or neither.
     */
    public String getDepartment() {
        return this.department;
    }

    public List<String> getDepartmentTree() {
        return this.departmentTree;
    }

    /**
     * Returns the attachment list exactly as deserialized: null if the key was absent, an empty
     * list for [], and the same list instance on every call.
     */
    public List<OaAttachmentEntity> getAttachmentList() {
        return this.attachmentList;
    }

    public String getProjectHeader() {
        return this.projectHeader;
    }

    public String getCustomerContactName() {
        return this.customerContactName;
    }

    public String getCustomerContactDept() {
        return this.customerContactDept;
    }

    public String getCustomerContactPhone() {
        return this.customerContactPhone;
    }

    public String getProductServerUser() {
        return this.productServerUser;
    }

    public String getProductServerPassword() {
        return this.productServerPassword;
    }

    public String getDatabaseIp() {
        return this.databaseIp;
    }

    public String getDatabaseUser() {
        return this.databaseUser;
    }

    public String getDatabasePassword() {
        return this.databasePassword;
    }

    public String getDatabaseVersion() {
        return this.databaseVersion;
    }

    public String getBsUserAccount() {
        return this.bsUserAccount;
    }

    public String getBsUserPassword() {
        return this.bsUserPassword;
    }

    public String getBsVersion() {
        return this.bsVersion;
    }

    /**
     * Returns a boxed Integer that is null when the request left isAutoBak out. Assigning it to an
     * int unboxes it and throws NullPointerException in that case.
     */
    public Integer getIsAutoBak() {
        return this.isAutoBak;
    }

    /**
     * Same null rule as getIsAutoBak, so check for null before unboxing.
     */
    public Integer getIsImportHistory() {
        return this.isImportHistory;
    }

    public String getInterfaceDockingMethod() {
        return this.interfaceDockingMethod;
    }

    public String getOtherDockingMethod() {
        return this.otherDockingMethod;
    }

    public String getAutoBarMethod() {
        return this.autoBarMethod;
    }

    public String getImportTimeDescription() {
        return this.importTimeDescription;
    }

    public String getInterfaceDockingDescription() {
        return this.interfaceDockingDescription;
    }

    public String getProjectProgressDescription() {
        return this.projectProgressDescription;
    }

    public String getCustomizedDescription() {
        return this.customizedDescription;
    }

    public String getInherentQuestionHandleDescription() {
        return this.inherentQuestionHandleDescription;
    }

    /**
     * The field's comment describes an IP with a port number. The class keeps that as one string
     * and neither splits nor checks it.
     */
    public String getServerIp() {
        return this.serverIp;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes made through the caller's
     * reference are visible through getCandidateList.
     */
    public void setCandidateList(Map<String, List<String>> candidateList) {
        this.candidateList = candidateList;
    }

    /**
     * A plain assignment that Jackson calls for the mainId key, since the setter name supplies the
     * property name.
     */
    public void setMainId(String mainId) {
        this.mainId = mainId;
    }


    @JsonProperty("projectId")
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * A JSON string arrives here unchanged, and the setter applies no normalization such as
     * trimming or case folding.
     */
    @JsonProperty("isTransferContract")
    public void setIsTransferContract(String isTransferContract) {
        this.isTransferContract = isTransferContract;
    }


    @JsonProperty("isTransferMeeting")
    public void setIsTransferMeeting(String isTransferMeeting) {
        this.isTransferMeeting = isTransferMeeting;
    }


    @JsonProperty("isTransferPlan")
    public void setIsTransferPlan(String isTransferPlan) {
        this.isTransferPlan = isTransferPlan;
    }


    @JsonProperty("isTransferPoint")
    public void setIsTransferPoint(String isTransferPoint) {
        this.isTransferPoint = isTransferPoint;
    }


    @JsonProperty("isTransferPhoto")
    public void setIsTransferPhoto(String isTransferPhoto) {
        this.isTransferPhoto = isTransferPhoto;
    }

    @JsonProperty("isDonglePhoto")
    public void setIsDonglePhoto(String isDonglePhoto) {
        this.isDonglePhoto = isDonglePhoto;
    }


    @JsonProperty("isTransferChange")
    public void setIsTransferChange(String isTransferChange) {
        this.isTransferChange = isTransferChange;
    }


    @JsonProperty("isUpgradePackage")
    public void setIsUpgradePackage(String isUpgradePackage) {
        this.isUpgradePackage = isUpgradePackage;
    }


    @JsonProperty("projectProblem")
    public void setProjectProblem(String projectProblem) {
        this.projectProblem = projectProblem;
    }


    @JsonProperty("product")
    public void setProduct(String product) {
        this.product = product;
    }


    @JsonProperty("assistantsUser")
    public void setAssistantsUser(String assistantsUser) {
        this.assistantsUser = assistantsUser;
    }


    @JsonProperty("afterSalesPerson")
    public void setAfterSalesPerson(String afterSalesPerson) {
        this.afterSalesPerson = afterSalesPerson;
    }


    @JsonProperty("afterSalesManager")
    public void setAfterSalesManager(String afterSalesManager) {
        this.afterSalesManager = afterSalesManager;
    }


    @JsonProperty("afterSalesAssistant")
    public void setAfterSalesAssistant(String afterSalesAssistant) {
        this.afterSalesAssistant = afterSalesAssistant;
    }


    @JsonProperty("department")
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Keeps the given list reference. Jackson builds the list from a JSON array of strings, and an
     * element sent as JSON null stays null inside the list.
     */
    @JsonProperty("departmentTree")
    public void setDepartmentTree(List<String> departmentTree) {
        this.departmentTree = departmentTree;
    }

    /**
     * Jackson builds each array element as an OaAttachmentEntity before calling this. If an
     * element cannot be mapped, the read of the whole request fails rather than dropping that one
     * entry.
     */
    @JsonProperty("attachmentList")
    public void setAttachmentList(List<OaAttachmentEntity> attachmentList) {
        this.attachmentList = attachmentList;
    }


    @JsonProperty("projectHeader")
    public void setProjectHeader(String projectHeader) {
        this.projectHeader = projectHeader;
    }


    @JsonProperty("customerContactName")
    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }


    @JsonProperty("customerContactDept")
    public void setCustomerContactDept(String customerContactDept) {
        this.customerContactDept = customerContactDept;
    }

    @JsonProperty("customerContactPhone")
    public void setCustomerContactPhone(String customerContactPhone) {
        this.customerContactPhone = customerContactPhone;
    }

    @JsonProperty("productServerUser")
    public void setProductServerUser(String productServerUser) {
        this.productServerUser = productServerUser;
    }

    /**
     * The value is stored exactly as received, like the other account and password fields, and
     * this class applies no encoding to it.
     */
    @JsonProperty("productServerPassword")
    public void setProductServerPassword(String productServerPassword) {
        this.productServerPassword = productServerPassword;
    }

    @JsonProperty("databaseIp")
    public void setDatabaseIp(String databaseIp) {
        this.databaseIp = databaseIp;
    }

    @JsonProperty("databaseUser")
    public void setDatabaseUser(String databaseUser) {
        this.databaseUser = databaseUser;
    }


    @JsonProperty("databasePassword")
    public void setDatabasePassword(String databasePassword) {
        this.databasePassword = databasePassword;
    }


    @JsonProperty("databaseVersion")
    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }


    @JsonProperty("bsUserAccount")
    public void setBsUserAccount(String bsUserAccount) {
        this.bsUserAccount = bsUserAccount;
    }


    @JsonProperty("bsUserPassword")
    public void setBsUserPassword(String bsUserPassword) {
        this.bsUserPassword = bsUserPassword;
    }


    @JsonProperty("bsVersion")
    public void setBsVersion(String bsVersion) {
        this.bsVersion = bsVersion;
    }

    /**
     * Takes a boxed Integer, so a missing or null isAutoBak stays null instead of becoming 0. A
     * JSON value that Jackson cannot read as an integer makes the whole read fail.
     */
    @JsonProperty("isAutoBak")
    public void setIsAutoBak(Integer isAutoBak) {
        this.isAutoBak = isAutoBak;
    }


    /**
     * Same Integer handling as setIsAutoBak: an absent or null value stays null, and a value that
     * cannot be read as an integer fails deserialization.
     */
    @JsonProperty("isImportHistory")
    public void setIsImportHistory(Integer isImportHistory) {
        this.isImportHistory = isImportHistory;
    }

    @JsonProperty("interfaceDockingMethod")
    public void setInterfaceDockingMethod(String interfaceDockingMethod) {
        this.interfaceDockingMethod = interfaceDockingMethod;
    }


    @JsonProperty("otherDockingMethod")
    public void setOtherDockingMethod(String otherDockingMethod) {
        this.otherDockingMethod = otherDockingMethod;
    }


    @JsonProperty("autoBarMethod")
    public void setAutoBarMethod(String autoBarMethod) {
        this.autoBarMethod = autoBarMethod;
    }


    /**
     * importTimeDescription and the description fields after it are free text, and the setters
     * store them as given, including empty strings.
     */
    @JsonProperty("importTimeDescription")
    public void setImportTimeDescription(String importTimeDescription) {
        this.importTimeDescription = importTimeDescription;
    }

    @JsonProperty("interfaceDockingDescription")
    public void setInterfaceDockingDescription(String interfaceDockingDescription) {
        this.interfaceDockingDescription = interfaceDockingDescription;
    }


    @JsonProperty("projectProgressDescription")
    public void setProjectProgressDescription(String projectProgressDescription) {
        this.projectProgressDescription = projectProgressDescription;
    }


    @JsonProperty("customizedDescription")
    public void setCustomizedDescription(String customizedDescription) {
        this.customizedDescription = customizedDescription;
    }


    @JsonProperty("inherentQuestionHandleDescription")
    public void setInherentQuestionHandleDescription(String inherentQuestionHandleDescription) {
        this.inherentQuestionHandleDescription = inherentQuestionHandleDescription;
    }

    /**
     * This is the last JSON-bound property of the form. A field added after it can follow the same
     * paired field-and-setter annotations, or, like candidateList, rely on its accessor names for
     * its JSON name.
     */
    @JsonProperty("serverIp")
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
