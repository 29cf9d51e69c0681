/*
 * Data holder for one archive borrow record, with its descriptive, ownership and audit fields plus
 * a list of subitem forms, serialized to JSON by Jackson under the names given in each annotation.
 * It has no logic of its own. Both date fields are written and read as "yyyy-MM-dd HH:mm:ss" in
 * GMT+8, so a value stored at 00:30 UTC appears as 08:30.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, the
 * subitem list included, so two instances with equal lists compare equal.
 */
@Data
public class OaRecorBorrowListVO {

    /**
     * Without an annotation, Jackson takes the JSON name from the getter, which here is still
     * "id".
     */
    private String id;
    /**
     * 档案名称
     */
    @JsonProperty("recordName")
    private String recordName;
    /**
     * 借阅类型
     */
    @JsonProperty("choseType")
    private String choseType;
    /**
     * 档案编码
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 文件名称
     */
    @JsonProperty("fileName")
    private String fileName;
    /**
     * 密级
     */
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;
    /**
     * 档案状态
     */
    @JsonProperty("recordStatus")
    private String recordStatus;
    /**
     * 档案位置
     */
    @JsonProperty("recordPosition")
    private String recordPosition;
    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 所属部门
     */
    @JsonProperty("departmentId")
    private String departmentId;
    /**
     * 备注
     */
    @JsonProperty("remark")
    private String remark;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserName")
    private String lastModifyUserName;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date lastModifyTime;
    /**
     * 借阅状态
     */
    @JsonProperty("isNoBorrow")
    private Integer isNoBorrow;

    /**
     * 关联子表
     */
    @JsonProperty("recordBorrowList")
    private List<OaRecordSubitemForm> recordBorrowList;


}
