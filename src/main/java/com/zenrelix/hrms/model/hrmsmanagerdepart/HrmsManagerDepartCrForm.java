/*
 * Holds the field values of an employee departure and handover workflow form as one Jackson-mapped
 * bean, on top of the task data inherited from FlowTaskRequest. Lombok generates the accessors
 * that Jackson uses, so each field is read and written under its own name whether or not it
 * carries a JsonProperty. Several choices are stored as a pair: a value field and a matching name
 * field. The dates are Long values, while creatorTime stays a String.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsManagerDepartCrForm extends FlowTaskRequest {
    /**
     * 主键
     */
    @JsonProperty("id")
    private  String id;
    /**
     * 员工工号
     */
    @JsonProperty("userCode")
    private  String userCode;
    /**
     * 入职公司
     */
    @JsonProperty("entryCompanyName")
    private  String entryCompanyName;
    /**
     * 入职部门
     */
    @JsonProperty("entryDepartmentName")
    private  String entryDepartmentName;
    /**
     * 入职岗位
     */
    @JsonProperty("stationName")
    private  String stationName;
    /**
     * 证件类型
     */
    @JsonProperty("cardTypeName")
    private  String cardTypeName;
    /**
     * 证件号码
     */
    @JsonProperty("cardNumber")
    private  String cardNumber;
    /**
     * 入职日期
     */
    @JsonProperty("entryTime")
    private  Long entryTime;
    /**
     * 发薪截止日期
     */
    @JsonProperty("moneyDeadline")
    private  Long moneyDeadline;

    /**
     * 申请日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请人姓名
     */
    private String creatorUserName;
    /**
     * 所属部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 所属公司
     */
    @JsonProperty("creatorDeptOneId")
    private String creatorDeptOneId;
    /**
     * 离职类型
     */
    @JsonProperty("leaveType")
    private  String leaveType;
    /**
     * 离职类型
     */
    @JsonProperty("leaveTypeName")
    private  String leaveTypeName;
    /**
     * 离职人员
     */
    @JsonProperty("name")
    private  String name;
    /**
     * 离职原因
     */
    @JsonProperty("leaveWhich")
    private  String leaveWhich;
    /**
     * 交接人
     */

    @JsonProperty("handleUser")
    private  String handleUser;
    /**
     * 交接人
     */

    @JsonProperty("handleUserName")
    private  String handleUserName;
    /**
     *最后工作日期
     */
    @JsonProperty("handleDate")
    private  Long handleDate;
    /**
     * 说明
     */
    @JsonProperty("description")
    private  String description;
    /**
     * 离职员工交接
     */
    @JsonProperty("handover")
    private  String handover;
    /**
     * The name field paired with handover; no code here derives one from the other, so both must
     * be set.
     */
    @JsonProperty("handoverName")
    private  String handoverName;
    /**
     * handoverUser is a field of its own, separate from handleUser and handleUserName above;
     * nothing in this class links them.
     */
    @JsonProperty("handoverUser")
    private  String handoverUser;
    /**
     *发起人离职办理
     */
    @JsonProperty("flowState")
    private  Integer flowState;
    /**
     * An Integer code like flowState, whose display text sits in the next field.
     */
    @JsonProperty("flowStateEnable")
    private  Integer flowStateEnable;
    /**
     * The display name for flowStateEnable; a caller that changes the code must update this as
     * well.
     */
    @JsonProperty("flowStateEnableName")
    private  String flowStateEnableName;
    /**
     * 离职员工交接：是否所有没有交接项
     */
    @JsonProperty("handoverContent")
    private  String handoverContent;
    /**
     * The display name for handoverContent; handoverContentList below is a separate List field,
     * not filled from either value.
     */
    @JsonProperty("handoverContentName")
    private  String handoverContentName;
    /**
     * 其他描述
     */
    @JsonProperty("handDescription")
    private  String handDescription;
    /**
     * 行政离职办理：是否所有没有交接项
     **/
    @JsonProperty("property")
    private String property;
    /**
     * The display name for property, which follows the same pattern as finance and personnel, each
     * with its own description and List field.
     */
    @JsonProperty("propertyName")
    private String propertyName;
    /**
     * 其他描述
     **/
    @JsonProperty("propertyDescription")
    private String propertyDescription;
    /**
     * 财务离职办理：是否所有没有交接项
     */
    @JsonProperty("finance")
    private  String finance;
    /**
     * The display name for finance, set apart from financeList and financeDescription.
     */
    @JsonProperty("financeName")
    private  String financeName;
    /**
     * 其他描述
     */
    @JsonProperty("financeDescription")
    private  String financeDescription;
    /**
     * 发起人离职办理
     */
    @JsonProperty("proposal")
    private  String proposal;
    /**
     * 人事离职办理：是否所有没有交接项
     */
    @JsonProperty("personnel")
    private  String personnel;
    /**
     * The display name for personnel; personnelDescription and personnelList complete that
     * section.
     */
    @JsonProperty("personnelName")
    private  String personnelName;
    /**
     * 其他描述
     */
    @JsonProperty("personnelDescription")
    private String personnelDescription;
    /**
     * 离职员工交接：需要交接的岗位
     */
    @JsonProperty("roleDescription")
    private  String roleDescription;

    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 离职员工交接项列表
     */
    private List<String> handoverContentList;
    /**
     * 行政交接项列表
     */
    private List<String> propertyList;
    /**
     * 财务交接项列表
     */
    private List<String> financeList;
    /**
     * 人事交接项列表
     */
    private List<String> personnelList;
    /**
     * 最后工作日期
     */
    @JsonProperty("lastWorkTime")
    private Long lastWorkTime;
    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

}
