/*
 * Maps one row of the oa_file table to a Java object for MyBatis-Plus. Each field is bound to its
 * upper-case column by annotation, and ID is the primary key. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, so the class holds no logic of its own. Coded columns
 * such as CHOSE_TYPE and CHOSE_TYPE_NAME are kept as separate strings, so nothing here keeps a
 * code and its name in step.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 档案记录
 */
@Data
@TableName("oa_file")
public class OaFileRecordEntity {
    /**主键*/
    @TableId("ID")
    private String id;
    /**公司id*/
    @TableField("COMPANY_ID")
    private String companyId;
    /**档案ID*/
    @TableField("FILE_ID")
    private String fileId;
    /**归档时间*/
    @TableField("FILE_DATE")
    private Date fileDate;
    /**选择分类代号*/
    @TableField("CHOSE_TYPE")
    private String choseType;
    /**选择分类代号名称*/
    @TableField("CHOSE_TYPE_NAME")
    private String choseTypeName;
    /**
     * Bound to the FILE_TYPE column as a plain String, with no check on its value here, so
     * whatever the row or caller supplies is kept as is.
     */
    @TableField("FILE_TYPE")
    private String fileType;
    /**
     * Held as a String, so a FILE_CODE with leading zeros keeps them. Nothing in this class
     * enforces uniqueness.
     */
    @TableField("FILE_CODE")
    private String fileCode;
    /**档案负责人*/
    @TableField("CHOSE_PERSON")
    private String chosePerson;
    /**
     * Maps the FILE_NAME column, separate from RECORD_NAME. The two are set and read on their own
     * through the generated accessors.
     */
    @TableField("FILE_NAME")
    private String fileName;
    /**案卷题名*/
    @TableField("RECORD_NAME")
    private String recordName;
    /**卷内件数*/
    @TableField("NUMBER")
    private Integer number;
    /**案卷形式*/
    @TableField("RECORD_PATTERN")
    private String recordPattern;
    /**案卷形式名称*/
    @TableField("RECORD_PATTERN_NAME")
    private String recordPatternName;
    /**新增状态*/
    @TableField("RECORD_STATUS")
    private String recordStatus;
    /**新增状态名称*/
    @TableField("RECORD_STATUS_NAME")
    private String recordStatusName;
    /**密级*/
    @TableField("SECRECY_LEVEL")
    private String secrecyLevel;
    /**密级名称*/
    @TableField("SECRECY_LEVEL_NAME")
    private String secrecyLevelName;
    /**所在位置*/
    @TableField("RECORD_POSITION")
    private String recordPosition;
    /**业务类型代号*/
    @TableField("RELATION_TYPE")
    private String relationType;
    /**业务类型代号名称*/
    @TableField("RELATION_TYPE_NAME")
    private String relationTypeName;
    /**业务id*/
    @TableField("RELATION_ID")
    private String relationId;
    /**借阅人*/
    @TableField("BORROW_PERSON")
    private String borrowPerson;
    /**备考*/
    @TableField("RECORD_CODE")
    private String recordCode;
    /**是否可修改*/
    @TableField("IS_EDIT")
    private Integer isEdit;
    /**更新者*/
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**更新时间*/
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**创建用户*/
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**创建时间*/
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**状态*/
    @TableField("ENABLE_MARK")
    private String enableMark;
}
