/*
 * Holds one seal-use application form as a flat bean for JSON exchange. Each field is bound by
 * @JsonProperty to a key spelled the same as the field, so the JSON keys match the Java names
 * exactly. The class has no logic of its own; Lombok's @Data supplies the accessors, equals,
 * hashCode and toString. Several values come as id and display-name pairs, such as deptId with
 * deptName and positionId with positionName.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaSealNeedDoneCrForm {

    /**
     * ID
     */
    @JsonProperty("formId")
    private String formId;

    /**
     * 申请单位
     */
    @JsonProperty("companyName")
    private String companyName;

    /**
     * 事由类型
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 事由
     */
    @JsonProperty("applyForm")
    private String applyForm;

    /**
     * 标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 事由内容
     */
    @JsonProperty("applyDetail")
    private String applyDetail;

    /**
     * 是否需要收回文件
     */
    @JsonProperty("isBackFile")
    private Integer isBackFile;

    /**
     * 附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;

    /**
     * 申请人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建日期
     */
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 申请人名字
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 发起部门id
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 发起部门名字
     */
    @JsonProperty("deptName")
    private String deptName;

    /**
     * 印章
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * 印章类型
     */
    @JsonProperty("parentType")
    private String parentType;

    /**
     * 使用事由
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;

    /**
     * 用印单位
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 用印单位名字
     */
    @JsonProperty("companyNameName")
    private String companyNameName;

    /**
     * 文件是否对外
     */
    @JsonProperty("isOut")
    private String isOut;

    /**
     * 用印日期
     */
    @JsonProperty("useEnabledMark")
    private String useEnabledMark;

    /**
     * 印章回收日期
     */
    @JsonProperty("checkEnabledMark")
    private String checkEnabledMark;

    /**
     * 保管人
     */
    @JsonProperty("positionId")
    private String positionId;

    /**
     * 保管人名字
     */
    @JsonProperty("positionName")
    private String positionName;

    /**
     * 印章编号
     */
    @JsonProperty("sealBaseName")
    private String sealBaseName;

    /**
     * 用印用户的部门
     */
    @JsonProperty("serviceDept")
    private String serviceDept;

    /**
     * 用印用户的部门名字
     */
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;

    /**
     * 用印份数
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;

    /**
     * 印章用途
     */
    @JsonProperty("enabledMark")
    private String enabledMark;


}
