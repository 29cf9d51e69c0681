package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 员工档案工作经历
 */
@Data
@TableName("hrms_employe_archive_work")
public class HrmsEmployeArchiveWorkEntity {

    //主键
    @TableId("ID")
    private String id;

    //档案id
    @TableField("ARCHIVE_ID")
    private String archiveId;
}
