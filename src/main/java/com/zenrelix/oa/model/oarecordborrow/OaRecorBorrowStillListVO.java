package com.zenrelix.oa.model.oarecordborrow;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 待还列表
 *
 */
@Data
public class OaRecorBorrowStillListVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    /**
     * 组件名称
     */
    @JsonProperty("recordName")
    private String recordName;
    /**
     * 类型（档案/工艺）
     */
    @JsonProperty("choseType")
    private String choseType;
    /**
     * 档案编号
     */
    @JsonProperty("fileCode")
    private String fileCode;
    /**
     * 文件名称/工艺名称
     */
    @JsonProperty("fileName")
    private String fileName;
    /**
     * 档案密级
     */
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;
    /**
     * 档案状态
     */
    @JsonProperty("recordStatus")
    private String recordStatus;
    /**
     * 档案存放位置
     */
    @JsonProperty("recordPosition")
    private String recordPosition;
    /**
     * 组织id
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 部门id
     */
    @JsonProperty("departmentId")
    private String departmentId;
    /**
     * 说明
     */
    @JsonProperty("remark")
    private String remark;
    /**
     * 创建者id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建者名字
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 修改者id
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改者名字
     */
    @JsonProperty("lastModifyUserName")
    private String lastModifyUserName;
    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 借阅申请单
     */
    @JsonProperty("recordBorrowAlsoList")
    private List<RecordBorrowAlsoVo> recordBorrowAlsoList;

}
