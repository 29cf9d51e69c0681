/*
 * Holds one pending seal application as a flat Jackson-bound record, with Lombok @Data generating
 * accessors, equals, hashCode and toString over every field. Each @JsonProperty fixes the JSON
 * key, and several keys differ from their Java field names, so renaming a field keeps the wire
 * format while editing an annotation changes it. Besides scalar form values it carries two nested
 * lists: per-type entries and execution records.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteInfoVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 待完成申请信息
 *
 */
@Data
public class OaSealNeedDoneFmsSealInfo {

    /**
     * The id and formId keys are separate plain strings with no format checks here.
     */
    @JsonProperty("id")
    private String id;

    @JsonProperty("formId")
    private String formId;

    /**
     * 名称
     */
    @JsonProperty("company")
    private String companyName;

    /**
     * 申请类型
     */
    @JsonProperty("applicationType")
    private String applyType;

    /**
     * 文件类型
     */
    @JsonProperty("documentType")
    private String applyForm;

    /**
     * 申请主题/标题内容
     */
    @JsonProperty("applicationTopic")
    private String applyTitle;

    /**
     * 申请明细
     */
    @JsonProperty("applicationDetail")
    private String applyDetail;

    /**
     * 是否上传图片
     */
    @JsonProperty("isBackFile")
    private Integer isBackFile;

    /**
     * 上传附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;

    /**
     * The JSON key applicantName fills creatorUserId, while the display name travels under
     * creatorUserName.
     */
    @JsonProperty("applicantName")
    private String creatorUserId;

    /**
     * Bound to the JSON key date, which Jackson converts to and from java.util.Date.
     */
    @JsonProperty("date")
    private Date creatorTime;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * The key applicantDept fills deptId, and the readable name comes separately under deptName.
     */
    @JsonProperty("applicantDept")
    private String deptId;

    @JsonProperty("deptName")
    private String deptName;

    /**
     * 父级id
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * 父级类型
     */
    @JsonProperty("parentType")
    private String parentType;

    /**
     * Pairs with applyType, which is read from the key applicationType.
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;

    @JsonProperty("companyId")
    private String companyId;

    /**
     * Display value paired with companyId; companyName itself is read from the key company.
     */
    @JsonProperty("companyNameName")
    private String companyNameName;

    /**
     * 是否外借
     */
    @JsonProperty("borrow")
    private String isOut;

    /**
     * 用途名称
     */
    @JsonProperty("useEnabledMark")
    private String useEnabledMark;

    /**
     * 具体用章
     */
    @JsonProperty("checkEnabledMark")
    private String checkEnabledMark;

    /**
     * 岗位id
     */
    @JsonProperty("positionId")
    private String positionId;

    @JsonProperty("positionName")
    private String positionName;

    /**
     * 各类印章的基础名称
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;

    /**
     * 服务单位
     */
    @JsonProperty("serviceDept")
    private String serviceDept;

    @JsonProperty("serviceDeptName")
    private String serviceDeptName;

    /**
     * 打印份数
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;

    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     * 用章类型
     */
    @JsonProperty("sealUseTypeName")
    private String sealUseTypeName;

    /**
     * 是否为他人领取
     */
    @JsonProperty("isAnotherGet")
    private String isAnotherGet;

    /**
     * Paired with isAnotherGet, which is a String flag rather than a Boolean.
     */
    @JsonProperty("isAnotherGetName")
    private String isAnotherGetName;

    /**
     * 他人领章人id
     */
    @JsonProperty("anotherPerson")
    private String anotherPerson;

    @JsonProperty("anotherPersonName")
    private String anotherPersonName;

    /**
     * 是否发文
     */
    @JsonProperty("isSendFile")
    private String isSendFile;

    /**
     * Kept as a String, so Jackson does no date parsing for it; it goes with isOut, read from the
     * key borrow.
     */
    @JsonProperty("outBorrowTime")
    private String outBorrowTime;

    @JsonProperty("outBorrowPlace")
    private String outBorrowPlace;


    /**
     * Serialized as a JSON array; an absent key leaves it null, and the generated equals compares
     * the lists element by element.
     */
    @JsonProperty("oaSealNeedDoneTypeEntityList")
    private List<OaSealNeedDoneTypeEntity> oaSealNeedDoneTypeEntityList;

    /**
     * Execution records reuse OaSealExecuteInfoVO from the oacdsealapplication model package.
     */
    @JsonProperty("oaSealExecuteList")
    private List<OaSealExecuteInfoVO> oaSealExecuteList;

}
