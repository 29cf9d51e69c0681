/*
 * A plain data holder for one archive record that Jackson reads from and writes to JSON. It
 * carries the record's identity, classification, status, secrecy, location, relation, borrower and
 * company fields as strings, a date as a Long, and a list of attachment forms. Several coded
 * fields (choseType, recordPattern, recordStatus, secrecyLevel, relationType) sit beside a
 * matching "Name" field, so each code and its display label travel together.
 */
package com.zenrelix.oa.model.oafilerecord;

import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaFileRecordCrForm {

    /**
     * 日期
     */
    @JsonProperty("fileDate")
    private Long fileDate;
    /**
     * 选择档案id
     */
    @JsonProperty("fileId")
    private String fileId;
    /**
     * 选择档案类型
     */
    @JsonProperty("choseType")
    private String choseType;
    /**
     * 选择档案类型
     */
    @JsonProperty("choseTypeName")
    private String choseTypeName;
    /**
     * 档案分类
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 选择人员
     */
    @JsonProperty("chosePerson")
    private String chosePerson;
    /**
     * 档案编号
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 档案名称
     */
    @JsonProperty("fileName")
    private String fileName;



    /**
     * 目录名称
     */
    @JsonProperty("recordName")
    private String recordName;
    /**
     * 期号
     */
    @JsonProperty("number")
    private String number;
    /**
     * 档号
     */
    @JsonProperty("recordPattern")
    private String recordPattern;
    /**
     * 档号
     */
    @JsonProperty("recordPatternName")
    private String recordPatternName;
    /**
     * 档案状态
     */
    @JsonProperty("recordStatus")
    private String recordStatus;
    /**
     * 档案状态
     */
    @JsonProperty("recordStatusName")
    private String recordStatusName;
    /**
     * 保密等级
     */
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;
    /**
     * 保密等级
     */
    @JsonProperty("secrecyLevelName")
    private String secrecyLevelName;
    /**
     * 档案位置
     */
    @JsonProperty("recordPosition")
    private String recordPosition;
    /**
     * 关联类型
     */
    @JsonProperty("relationType")
    private String relationType;
    /**
     * 关联类型
     */
    @JsonProperty("relationTypeName")
    private String relationTypeName;
    /**
     * 借阅人
     */
    @JsonProperty("borrowPerson")
    private String borrowPerson;
    /**
     * 档案编码
     */
    @JsonProperty("recordCode")
    private String recordCode;
    /**
     * 启用标识
     */
    @JsonProperty("enableMark")
    private String enableMark;
    /**
     * 公司id
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 附件列表
     */
    private List<RkAttachmentCrForm> attachmentList;
}
