/*
 * Carries one archive record for list responses; Lombok generates the accessors and Jackson writes
 * each field under the name given in its @JsonProperty. Record fields sit alongside both a list of
 * subitem forms and flat subitem name, code and type fields. Both dates are written as text in
 * GMT+8: creatorTime as date only, lastModifyTime with the time of day.
 */
package com.zenrelix.oa.model.oaRecord;

import com.zenrelix.oa.annotation.QrCodeModel;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaRecordListVO {

    //id
    private String id;

    //档案名称
    @JsonProperty("recordName")
    private String recordName;

    //档案类型
    @JsonProperty("choseType")
    private String choseType;

    //涉密档号
    @JsonProperty("fileCode")
    private String fileCode;

    //文件名称
    @JsonProperty("fileName")
    private String fileName;

    //档案密级
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;

    //档案状态
    @JsonProperty("recordStatus")
    private String recordStatus;

    //档案位置
    @JsonProperty("recordPosition")
    private String recordPosition;

    //档案所属单位
    @JsonProperty("companyId")
    private String companyId;

    //档案所属部门
    @JsonProperty("departmentId")
    private String departmentId;

    //档备注
    @JsonProperty("remark")
    private String remark;

    //创建人员id
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    //创建人员名称
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    //创建时间
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    //档案修改人id
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    //档案修改人
    @JsonProperty("lastModifyUserName")
    private String lastModifyUserName;

    //归档时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    //档案子项数据
    @JsonProperty("recordSubitemList")
    private List<OaRecordSubitemForm> recordSubitemList;

    //子档名称
    @JsonProperty("recordSubitemName")
    private String recordSubitemName;

    //子档编号
    @JsonProperty("subitemCode")
    private String subitemCode;

    //子档类型
    @JsonProperty("subitemType")
    private String subitemType;

    /**
     * This field and pages are boxed Integer, so an unset value stays null instead of defaulting
     * to 0.
     */
    @JsonProperty("number")
    private Integer number;

    @JsonProperty("pages")
    private Integer pages;

    private QrCodeModel qrCodeModel;
}
