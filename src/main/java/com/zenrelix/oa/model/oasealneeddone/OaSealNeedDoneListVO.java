/*
 * Carries one row of a seal-request listing as a plain data holder that Jackson turns into JSON,
 * with each explicit property name matching its field name.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString, so adding a field is enough to
 * expose it in the JSON output.
 */
@Data
public class OaSealNeedDoneListVO {
    /**
     * Without an annotation, the id is still serialized as "id" through the generated getter.
     */
    private String id;
    /**
     * 编码
     **/
    @JsonProperty("formId")
    private String formId;
    /**
     * 所属公司
     **/
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 申请类型
     **/
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 申请形式
     **/
    @JsonProperty("applyForm")
    private String applyForm;
    /**
     * 申请主题
     **/
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * 事由说明
     **/
    @JsonProperty("applyDetail")
    private String applyDetail;
    /**
     * 是否带签署返回文件归档
     **/
    @JsonProperty("isBackFile")
    private Integer isBackFile;
    /**
     * 客户签字或盖章文件
     **/
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 创建用户
     **/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     **/
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("deptName")
    private String deptName;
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
    /**
     * Holds entity objects directly, so their JSON shape follows the annotations on
     * OaSealNeedDoneTypeEntity rather than anything in this class.
     */
    @JsonProperty("oaSealNeedDoneTypeEntityList")
    private List<OaSealNeedDoneTypeEntity> oaSealNeedDoneTypeEntityList;
    @JsonProperty("positionId")
    private String positionId;
    @JsonProperty("positionName")
    private String positionName;
    @JsonProperty("sealBaseName")
    private String sealBaseName;
    @JsonProperty("serviceDept")
    private String serviceDept;
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;
    /**
     * Boxed Integer, so an unset count stays null instead of defaulting to zero.
     */
    @JsonProperty("copiesCount")
    private Integer copiesCount;
    /**
     * A String, like useEnabledMark and checkEnabledMark, so clients receive its value as text.
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("parentTypeName")
    private String parentTypeName;



}
