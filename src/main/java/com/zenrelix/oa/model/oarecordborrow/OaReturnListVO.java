/*
 * Holds one row of a listing of archive items out on loan or coming back, pairing the archive
 * record, its sub-item and borrowing details for a JSON response. Every field has an explicit
 * Jackson property name equal to its field name, so renaming a field keeps the wire name
 * unchanged. Both Date timestamps are written with second precision in the GMT+8 zone. Status and
 * type codes stay as plain strings or integers, with no checks on their values.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, and Jackson
 * reads and writes through those accessors. With no constructor declared, the implicit no-argument
 * one lets Jackson build instances. Since equals and hashCode cover every mutable field, changing
 * a field after adding an instance to a hash set changes its hash.
 */
@Data
public class OaReturnListVO {
    /*当前主键*/
    private String id;

    //档案主键
    @JsonProperty(value = "recordId")
    private String  recordId;
    //档案名称
    @JsonProperty(value = "recordName")
    private String  recordName;
    //档案位置
    @JsonProperty(value = "recordPosition")
    private String recordPosition;
    //档案子项主键
    @JsonProperty(value = "subitemId")
    private String   subitemId;
    //查询方式 0档号 1文件号
    @JsonProperty(value = "choseType")
    private String choseType;
    /**
     * 文件盒档号次数
     */
    @JsonProperty(value = "fileCode")
    private String fileCode;

    /**
     * 文件档号次数
     */
    @JsonProperty(value = "subitemCode")
    private String subitemCode;

    /**
     * 文件名称
     */
    @JsonProperty(value = "fileName")
    private String fileName;

    /**
     * 子项名称
     */
    @JsonProperty(value = "recordSubitemName")
    private String recordSubitemName;
    //借阅状态
    @JsonProperty(value = "borrowType")
    private String  borrowType;
    //档案子项类型
    @JsonProperty(value = "subitemType")
    private String  subitemType;
    //逾期类型   2-逾期 1-未逾期   0无逾期
    @JsonProperty(value = "overdue")
    private String overdue;


    /*创建用户*/
    @JsonProperty(value = "creatorUserId")
    private String creatorUserId;
    /*创建时间*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty(value = "creatorTime")
    private Date creatorTime;
    //修改时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty(value = "lastModifyTime")
    private Date lastModifyTime;
    //借阅时间
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty(value = "borrowDate")
    private String borrowDate;

    //公司id
    @JsonProperty(value = "companyId")
    private String companyId;

    //数量
    @JsonProperty(value = "number")
    private Integer number;

    /**
     * 页数
     */
    @JsonProperty(value = "pages")
    private Integer pages;

    //变化数量
    @JsonProperty(value = "changeNumber")
    private Integer changeNumber;
    //0 是未借 1是借了
    @JsonProperty(value = "isBorrow")
    private Integer isBorrow;

    //子项状态
    @JsonProperty(value = "subitemStates")
    private String subitemStates;

    /**
     * 档案类型
     */
    @JsonProperty(value = "procureCode")
    private String procureCode;
}
