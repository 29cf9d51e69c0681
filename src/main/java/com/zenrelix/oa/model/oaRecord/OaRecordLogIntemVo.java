/*
 * Carries one change-log entry of an archive record and is serialized by Jackson through
 * Lombok-generated accessors, with creatorTime written as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.zenrelix.oa.model.oaRecord;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaRecordLogIntemVo {

    //id
    @JsonProperty
    private String id;

    //档案id
    @JsonProperty("recordId")
    private String recordId;

    //类型
    @JsonProperty("logType")
    private String logType;

    //变更项目
    @JsonProperty("former")
    private String former;

    //变更内容
    @JsonProperty("changeContent")
    private String changeContent;

    //操作人员
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    //操作时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

}
