package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 员工档案教育经历
 */
@Data
@TableName("hrms_employe_archive_education")
public class HrmsEmployeArchiveEducationEntity {

    //主键
    @TableId("ID")
    private String id;

    //档案id
    @TableField("ARCHIVE_ID")
    private String archiveId;

    //学历
    @TableField("EDUCATION")
    private String education;

    //教育类型
    @TableField("EDUCATION_TYPE")
    private String educationType;

    //附件
    @TableField("FILE")
    private String file;
}
