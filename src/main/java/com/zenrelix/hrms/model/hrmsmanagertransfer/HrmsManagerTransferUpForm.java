package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 调动申请更新表单
 *
 */
@Data
public class HrmsManagerTransferUpForm extends FlowTaskRequest {
    /**
     * ID
     */
    private String id;

    /**
     * 候选人列表
     */
    private Map<String, List<String>> candidateList;

    /**
     * 调动申请号
     */
    @JsonProperty("code")
    private String code;

    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 是否职务员工
     */
    @JsonProperty("isZwy")
    private String isZwy;

    /**
     * 申请调动日期
     */
    @JsonProperty("transferDate")
    private Long transferDate;

    /**
     * 申请人部门
     */
    @JsonProperty("applyDept")
    private String applyDept;

    /**
     * 调动部门
     */
    @JsonProperty("transferDept")
    private String transferDept;

    /**
     * 原岗位
     */
    @JsonProperty("oldStation")
    private String oldStation;

    /**
     * 调动岗位
     */
    @JsonProperty("newStation")
    private String newStation;

    /**
     * 原绩效
     */
    @JsonProperty("oldMoney")
    private String oldMoney;

    /**
     * 调动绩效
     */
    @JsonProperty("newMoney")
    private String newMoney;

    /**
     * 原薪酬范围
     */
    @JsonProperty("oldBand")
    private String oldBand;

    /**
     * 调动薪酬范围
     */
    @JsonProperty("newBand")
    private String newBand;

    /**
     * 原岗位直管领导
     */
    @JsonProperty("oldLeader")
    private String oldLeader;

    /**
     * 调动直管领导
     */
    @JsonProperty("newLeader")
    private String newLeader;

    /**
     * 调动说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 性別
     */
    @JsonProperty("gander")
    private String gander;

    /**
     * 年龄
     */
    @JsonProperty("age")
    private String age;

    /**
     * 所在公司
     */
    @JsonProperty("transferCompany")
    private String transferCompany;

    /**
     * 调动类型
     */
    @JsonProperty("changeType")
    private String changeType;

    /**
     * 调动类型名称
     */
    @JsonProperty("changeTypeName")
    private String changeTypeName;

    /**
     * 入职时间
     */
    @JsonProperty("entryDate")
    private Long entryDate;

    /**
     * 申请人员所在公司
     */
    @JsonProperty("entryCompany")
    private Long entryCompany;
}
