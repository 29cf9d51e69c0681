/*
 * Carries the detail view of a project's application to hand over to after-sales as a flat bean
 * that Jackson writes to and reads from JSON. The class has no logic of its own: Lombok's @Data
 * supplies every accessor, and each @JsonProperty fixes the JSON key to the field's own name. The
 * handover checklist items are held as Strings, while the backup and history-import flags are
 * Integers, so callers must use the encoding the rest of the program expects for each type. The
 * department tree and the attachment list are plain Lists, and like every other field they stay
 * null until set.
 */
package com.zenrelix.oa.model.oaprojecttransferaftersaleapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaProjectTransferAftersaleApplyInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 合同已转交
     */
    @JsonProperty("isTransferContract")
    private String isTransferContract;

    /**
     * 会议已转交
     */
    @JsonProperty("isTransferMeeting")
    private String isTransferMeeting;

    /**
     * 实施方案已转交
     */
    @JsonProperty("isTransferPlan")
    private String isTransferPlan;

    /**
     * 打点已转交
     */
    @JsonProperty("isTransferPoint")
    private String isTransferPoint;

    /**
     * 照片已转交
     */
    @JsonProperty("isTransferPhoto")
    private String isTransferPhoto;

    /**
     * 加密锁已转交
     */
    @JsonProperty("isDonglePhoto")
    private String isDonglePhoto;

    /**
     * 变更部分已转交
     */
    @JsonProperty("isTransferChange")
    private String isTransferChange;

    /**
     * 最新升级包已准备
     */
    @JsonProperty("isUpgradePackage")
    private String isUpgradePackage;

    /**
     * 项目问题
     */
    @JsonProperty("projectProblem")
    private String projectProblem;

    /**
     * 产品
     */
    @JsonProperty("product")
    private String product;

    /**
     * 产品名称
     */
    @JsonProperty("productName")
    private String productName;

    /**
     * 实施人员
     */
    @JsonProperty("assistantsUser")
    private String assistantsUser;

    /**
     * 售后人员
     */
    @JsonProperty("afterSalesPerson")
    private String afterSalesPerson;

    /**
     * 售后经理
     */
    @JsonProperty("afterSalesManager")
    private String afterSalesManager;

    /**
     * 售后助理
     */
    @JsonProperty("afterSalesAssistant")
    private String afterSalesAssistant;

    /**
     * 所属部门
     */
    @JsonProperty("department")
    private String department;

    /**
     * 部门树
     */
    @JsonProperty("departmentTree")
    private List<String> departmentTree;

    /**
     * 附件
     */
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;

    /**
     * 项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;

    /**
     * 客户联系人
     */
    @JsonProperty("customerContactName")
    private String customerContactName;

    /**
     * 客户联系人部门
     */
    @JsonProperty("customerContactDept")
    private String customerContactDept;

    /**
     * 客户联系人电话
     */
    @JsonProperty("customerContactPhone")
    private String customerContactPhone;

    /**
     * 产品服务器用户名
     */
    @JsonProperty("productServerUser")
    private String productServerUser;

    /**
     * 产品服务器密码
     */
    @JsonProperty("productServerPassword")
    private String productServerPassword;

    /**
     * 数据库IP
     */
    @JsonProperty("databaseIp")
    private String databaseIp;

    /**
     * 数据库用户名
     */
    @JsonProperty("databaseUser")
    private String databaseUser;

    /**
     * 数据库密码
     */
    @JsonProperty("databasePassword")
    private String databasePassword;

    /**
     * 数据库版本
     */
    @JsonProperty("databaseVersion")
    private String databaseVersion;

    /**
     * BS用户账号
     */
    @JsonProperty("bsUserAccount")
    private String bsUserAccount;

    /**
     * BS用户密码
     */
    @JsonProperty("bsUserPassword")
    private String bsUserPassword;

    /**
     * BS版本
     */
    @JsonProperty("bsVersion")
    private String bsVersion;

    /**
     * 数据库是否已配置自动备份
     */
    @JsonProperty("isAutoBak")
    private Integer isAutoBak;

    /**
     * 历史数据是否已导入
     */
    @JsonProperty("isImportHistory")
    private Integer isImportHistory;

    /**
     * 接口对接方式
     */
    @JsonProperty("interfaceDockingMethod")
    private String interfaceDockingMethod;

    /**
     * 其他对接方式
     */
    @JsonProperty("otherDockingMethod")
    private String otherDockingMethod;

    /**
     * 自动备份方式
     */
    @JsonProperty("autoBarMethod")
    private String autoBarMethod;

    /**
     * 数据导入时长描述
     */
    @JsonProperty("importTimeDescription")
    private String importTimeDescription;

    /**
     * 接口对接说明
     */
    @JsonProperty("interfaceDockingDescription")
    private String interfaceDockingDescription;

    /**
     * 项目进展情况描述
     */
    @JsonProperty("projectProgressDescription")
    private String projectProgressDescription;

    /**
     * 定制需求对接情况描述
     */
    @JsonProperty("customizedDescription")
    private String customizedDescription;

    /**
     * 系统固有问题处理情况描述
     */
    @JsonProperty("inherentQuestionHandleDescription")
    private String inherentQuestionHandleDescription;

    /**
     * 服务器IP地址
     */
    @JsonProperty("serverIp")
    private String serverIp;

}
