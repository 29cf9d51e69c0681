package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 办公用品申请管理
 */
@Data
public class OaOfficeSuppliesApplicationListVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 创建者主键
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 修改者主键
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 申请年度
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 申请季度
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;
    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 上传资料
     */
    @JsonProperty("applyUpload")
    private String applyUpload;
    /**
     * 申请类型名称
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;

}
