/*
 * Holds the request body for applying to transfer a project to after-sales, extending the
 * workflow's FlowTaskRequest so the workflow engine can take the same object. Jackson binds each
 * JSON key to the field named in its @JsonProperty, and Lombok's @Data generates the accessors.
 * The equals and hashCode from @Data compare only the fields declared here, not those of
 * FlowTaskRequest.
 */
package com.zenrelix.oa.model.oaprojecttransferaftersaleapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 项目转售后申请
 */
@Data
public class OaProjectTransferAftersaleApplyUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Maps each key to a list of strings. It stays null when the request omits it.
     */
    private Map<String,List<String>> candidateList;
    /**
   * 项目ID
   */
  @JsonProperty("projectId")
  private String projectId;
  /**
   * 协助售后人员
   */
  @JsonProperty("assistantsUser")
  private String assistantsUser;
  /**
   * 是否转合同
   */
  @JsonProperty("isTransferContract")
  private String isTransferContract;
  /**
   * 是否转会议决定
   */
  @JsonProperty("isTransferMeeting")
  private String isTransferMeeting;
  /**
   * Like the other is* flags here, this is a String rather than a boolean, so any text the client
   * sends is kept as is, and the field is null when the key is absent.
   */
  @JsonProperty("isTransferPlan")
  private String isTransferPlan;
  /**
   * 是否转点位
   */
  @JsonProperty("isTransferPoint")
  private String isTransferPoint;
  /**
   * 是否转照片
   */
  @JsonProperty("isTransferPhoto")
  private String isTransferPhoto;
  /**
   * 是否寄出加密狗/照片
   */
  @JsonProperty("isDonglePhoto")
  private String isDonglePhoto;
  /**
   * 是否转换设备
   */
  @JsonProperty("isTransferChange")
  private String isTransferChange;
  /**
   * 是否是升级包/正版软件包
   */
  @JsonProperty("isUpgradePackage")
  private String isUpgradePackage;
  /**
   * 项目中存在的问题
   */
  @JsonProperty("projectProblem")
  private String projectProblem;
  /**
   * 项目负责人
   */
  @JsonProperty("projectHeader")
  private String projectHeader;
  /**
   * 项目专员
   */
  @JsonProperty("afterSalesPerson")
  private String afterSalesPerson;
  /**
   * 售后负责人
   */
  @JsonProperty("afterSalesManager")
  private String afterSalesManager;
  /**
   * 审核人部门选型
   */
  @JsonProperty("department")
  private String department;
  /**
   * Binds a JSON array of strings, kept in the order received.
   */
  @JsonProperty("departmentTree")
  private List<String> departmentTree;
  /**
   * Each JSON object in the array is bound to an OaAttachmentEntity.
   */
  @JsonProperty("attachmentList")
  private List<OaAttachmentEntity> attachmentList;
  /**
   * 客户现场
   */
  @JsonProperty("customerContactName")
  private String customerContactName;
  /**
   * Belongs with customerContactName to the customer-site contact details.
   */
  @JsonProperty("customerContactDept")
  private String customerContactDept;
  @JsonProperty("customerContactPhone")
  private String customerContactPhone;
  /**
   * 产品信息
   */
  @JsonProperty("productServerUser")
  private String productServerUser;
  /**
   * Credentials for the product server, paired with productServerUser.
   */
  @JsonProperty("productServerPassword")
  private String productServerPassword;
  /**
   * Starts the database connection details that run through databaseVersion.
   */
  @JsonProperty("databaseIp")
  private String databaseIp;
  @JsonProperty("databaseUser")
  private String databaseUser;
  @JsonProperty("databasePassword")
  private String databasePassword;
  @JsonProperty("databaseVersion")
  private String databaseVersion;
  @JsonProperty("bsUserAccount")
  private String bsUserAccount;
  @JsonProperty("bsUserPassword")
  private String bsUserPassword;
  @JsonProperty("bsVersion")
  private String bsVersion;
  /**
   * A boxed Integer, so an omitted key leaves null instead of 0, and callers must check for null
   * before unboxing.
   */
  @JsonProperty("isAutoBak")
  private Integer isAutoBak;
  /**
   * Also a boxed Integer, with the same null-when-absent rule as isAutoBak.
   */
  @JsonProperty("isImportHistory")
  private Integer isImportHistory;
  @JsonProperty("interfaceDockingMethod")
  private String interfaceDockingMethod;
  @JsonProperty("otherDockingMethod")
  private String otherDockingMethod;
  /**
   * Kept as free text, like the two docking-method fields above it.
   */
  @JsonProperty("autoBarMethod")
  private String autoBarMethod;
  /**
   * 项目历史记录导入时间描述
   */
  @JsonProperty("importTimeDescription")
  private String importTimeDescription;
  /**
   * 顶岗人员对接情况描述（相关人员姓名、工作内容情况）
   */
  @JsonProperty("interfaceDockingDescription")
  private String interfaceDockingDescription;
  /**
   * 项目进度规定（如：只变更项目中办理过，其它执照流程不变动）
   */
  @JsonProperty("projectProgressDescription")
  private String projectProgressDescription;
  /**
   * 定制化描述
   */
  @JsonProperty("customizedDescription")
  private String customizedDescription;
  /**
   * 自带问题处理描述
   */
  @JsonProperty("inherentQuestionHandleDescription")
  private String inherentQuestionHandleDescription;
  /**
   * 自动备份-服务器IP
   */
  @JsonProperty("serverIp")
  private String serverIp;
}
