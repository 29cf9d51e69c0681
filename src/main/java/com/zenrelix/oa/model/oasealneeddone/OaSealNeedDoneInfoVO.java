/*
 * Carries one pending seal-use item as JSON, with its form, applicant, department, company,
 * seal-use options and two nested lists of related records. Lombok builds the accessors, and
 * Jackson maps each field to the key named in its JsonProperty, which here always equals the field
 * name.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteInfoVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Data adds getters, setters, equals, hashCode and toString over every field. With no constructor
 * declared, the default no-argument one stays, which Jackson uses before calling setters.
 */
@Data
public class OaSealNeedDoneInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 流程id
     */
    @JsonProperty("formId")
    private String formId;

    /**
     * 流转公司
     */
    @JsonProperty("companyName")
    private String companyName;

    /**
     * 申请类别
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 业务类别
     */
    @JsonProperty("applyForm")
    private String applyForm;

    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 申请详情
     */
    @JsonProperty("applyDetail")
    private String applyDetail;

    /**
     * 盖章文件回传
     */
    @JsonProperty("isBackFile")
    private Integer isBackFile;

    /**
     * 附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 创建用户名称
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 部门名称
     */
    @JsonProperty("deptName")
    private String deptName;

    /**
     * Unlike isBackFile, which is an Integer, flag-like fields from here on such as isOut and
     * isSendFile are Strings, so JSON numbers and text are kept as given.
     */
    @JsonProperty("parentId")
    private String parentId;

    @JsonProperty("parentType")
    private String parentType;

    @JsonProperty("applyTypeName")
    private String applyTypeName;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("companyNameName")
    private String companyNameName;

    @JsonProperty("isOut")
    private String isOut;

    @JsonProperty("useEnabledMark")
    private String useEnabledMark;

    @JsonProperty("checkEnabledMark")
    private String checkEnabledMark;

    @JsonProperty("positionId")
    private String positionId;

    @JsonProperty("positionName")
    private String positionName;

    @JsonProperty("sealBaseName")
    private String sealBaseName;

    @JsonProperty("serviceDept")
    private String serviceDept;

    /**
     * Like deptId and deptName, serviceDept, isAnotherGet and anotherPerson each pair a value with
     * a Name field.
     */
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;

    /**
     * A wrapper type, so it stays null when the JSON lacks it, and unboxing that null into an int
     * throws.
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("sealUseTypeName")
    private String sealUseTypeName;

    @JsonProperty("isAnotherGet")
    private String isAnotherGet;

    @JsonProperty("isAnotherGetName")
    private String isAnotherGetName;

    @JsonProperty("anotherPerson")
    private String anotherPerson;

    @JsonProperty("anotherPersonName")
    private String anotherPersonName;

    @JsonProperty("isSendFile")
    private String isSendFile;

    /**
     * Held as a String, unlike creatorTime, so Jackson does no date parsing here.
     */
    @JsonProperty("outBorrowTime")
    private String outBorrowTime;

    @JsonProperty("outBorrowPlace")
    private String outBorrowPlace;

    /**
     * Both lists stay null unless set, and equals and hashCode compare them element by element.
     */
    @JsonProperty("oaSealNeedDoneTypeEntityList")
    private List<OaSealNeedDoneTypeEntity> oaSealNeedDoneTypeEntityList;

    @JsonProperty("oaSealExecuteList")
    private List<OaSealExecuteInfoVO> oaSealExecuteList;
}
