/*
 * Holds one archive record's form data, including coded fields paired with their display names,
 * and a list of attachment forms. It is a plain data holder with no logic of its own. Each field
 * marked @JsonProperty uses a JSON key identical to its field name, so Jackson maps request keys
 * one to one onto the Java names. Lombok generates the accessors and equality methods, while the
 * class writes its own toString.
 */
package com.zenrelix.oa.model.oafilerecord;

import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaFileRecordUpForm {
    /**
     * 工作档案ID
     */
    private String id;
    /**
     * 立卷日期
     */
    @JsonProperty("fileDate")
    private Long fileDate;
    /**
     * 立卷编码
     */
    @JsonProperty("fileId")
    private String fileId;
    /**
     * 立卷方式
     */
    @JsonProperty("choseType")
    private String choseType;
    /**
     * 立卷方式
     */
    @JsonProperty("choseTypeName")
    private String choseTypeName;
    /**
     * 档案类型
     */
    @JsonProperty("fileType")
    private String fileType;
    /**
     * 立卷人
     */
    @JsonProperty("chosePerson")
    private String chosePerson;
    /**
     * 档号
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 题名
     */
    @JsonProperty("fileName")
    private String fileName;
    /**
     * 档案名称
     */
    @JsonProperty("recordName")
    private String recordName;
    /**
     * 数量
     */
    @JsonProperty("number")
    private String number;
    /**
     * 档案形式
     */
    @JsonProperty("recordPattern")
    private String recordPattern;
    /**
     * 档案形式
     */
    @JsonProperty("recordPatternName")
    private String recordPatternName;
    /**
     * 档案状态/文书档案有
     */
    @JsonProperty("recordStatus")
    private String recordStatus;
    /**
     * 档案状态
     */
    @JsonProperty("recordStatusName")
    private String recordStatusName;
    /**
     * 密级
     */
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;
    /**
     * 密级
     */
    @JsonProperty("secrecyLevelName")
    private String secrecyLevelName;
    /**
     * 档案位置
     */
    @JsonProperty("recordPosition")
    private String recordPosition;
    /**
     * 关联项目/实体档案有
     */
    @JsonProperty("relationType")
    private String relationType;
    /**
     * 关联项目/实体档案有
     */
    @JsonProperty("relationTypeName")
    private String relationTypeName;
    /**
     * 借阅人
     */
    @JsonProperty("borrowPerson")
    private String borrowPerson;
    /**
     * 密码
     */
    @JsonProperty("recordCode")
    private String recordCode;
    /**
     * 有效标志
     */
    @JsonProperty("enableMark")
    private String enableMark;
    /**
     * 所属组织
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 档案附件
     */
    private List<RkAttachmentUpForm> attachmentList;

    /**
     * Lists all twenty-five fields in declaration order, each under a label matching its name, so
     * a field added to the class must also be added here or it will not appear in the output.
     */
    @Override
    public String toString()
    {
        // String concatenation turns a null field into the text null, so a freshly constructed
        // form prints as OaFileRecordUpForm(id=null, fileDate=null, ...); the attachment list is
        // rendered by List.toString, which calls each element's own toString.
        return "OaFileRecordUpForm(id=" + id + ", fileDate=" + fileDate + ", fileId=" + fileId + ", choseType=" + choseType +
                ", choseTypeName=" + choseTypeName +
                ", fileType=" + fileType + ", chosePerson=" + chosePerson +
                ", fileCode=" + fileCode + ", fileName=" + fileName +
                ", recordName=" + recordName + ", number=" + number +
                ", recordPattern=" + recordPattern +
                ", recordPatternName=" + recordPatternName + ", recordStatus=" + recordStatus +
                ", recordStatusName=" + recordStatusName + ", secrecyLevel=" + secrecyLevel +
                ", secrecyLevelName=" + secrecyLevelName + ", recordPosition=" + recordPosition +
                ", relationType=" + relationType +
                ", relationTypeName=" + relationTypeName +
                ", borrowPerson=" + borrowPerson + ", recordCode=" + recordCode +
                ", enableMark=" + enableMark + ", companyId=" + companyId +
                ", attachmentList=" +  attachmentList + ")";
    }

}
