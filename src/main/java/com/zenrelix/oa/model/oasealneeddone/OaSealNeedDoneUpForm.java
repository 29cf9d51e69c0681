/*
 * Holds the data of one seal-use application item that still needs handling, with no logic of its
 * own. Lombok's @Data generates getters, setters, equals, hashCode and toString, and Jackson binds
 * each annotated field to a JSON key spelled exactly like the field. creatorTime is a
 * java.util.Date, isBackFile and copiesCount are Integer, and every other field is a String, so
 * flag-like values such as isOut or enabledMark are neither typed nor checked here.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 用印申请-需办理业务
 */
@Data
public class OaSealNeedDoneUpForm {
    private String id;
    //申请主表ID
    @JsonProperty("formId")
    private String formId;
    //所属主体
    @JsonProperty("companyName")
    private String companyName;
    //申请类型
    @JsonProperty("applyType")
    private String applyType;
    //申请表单
    @JsonProperty("applyForm")
    private String applyForm;
    //申请标题
    @JsonProperty("applyTitle")
    private String applyTitle;
    //申请详情
    @JsonProperty("applyDetail")
    private String applyDetail;
    //是否归档上传
    @JsonProperty("isBackFile")
    private Integer isBackFile;
    //上传文件
    @JsonProperty("applyUploads")
    private String applyUploads;
    //创建人员
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    //创建日期
    @JsonProperty("creatorTime")
    private Date creatorTime;
    //创建人员名称
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    //创建人部门
    @JsonProperty("deptId")
    private String deptId;
    //创建人部门名称
    @JsonProperty("deptName")
    private String deptName;
    //申请主表ID
    @JsonProperty("parentId")
    private String parentId;
    //申请主表类型
    @JsonProperty("parentType")
    private String parentType;
    //申请类型名称
    @JsonProperty("applyTypeName")
    private String applyTypeName;
    //所属主体
    @JsonProperty("companyId")
    private String companyId;
    //所属主体名称
    @JsonProperty("companyNameName")
    private String companyNameName;
    //是否带出
    @JsonProperty("isOut")
    private String isOut;
    //用章状态是否同步
    @JsonProperty("useEnabledMark")
    private String useEnabledMark;
    //查阅状态是否同步
    @JsonProperty("checkEnabledMark")
    private String checkEnabledMark;
    //岗位ID
    @JsonProperty("positionId")
    private String positionId;
    //岗位名称
    @JsonProperty("positionName")
    private String positionName;
    //申请事项
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    //服务部门
    @JsonProperty("serviceDept")
    private String serviceDept;
    //服务部门名称
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;
    //份数
    @JsonProperty("copiesCount")
    private Integer copiesCount;
    //有效标志
    @JsonProperty("enabledMark")
    private String enabledMark;
}
