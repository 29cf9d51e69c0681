package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 员工档案联系人
 */
@Data
@TableName("hrms_employe_archive_contact")
public class HrmsEmployeArchiveContactEntity {

    //主键
    @TableId("ID")
    private String id;

    //档案id
    @TableField("ARCHIVE_ID")
    private String archiveId;

    //姓名
    @TableField("NAME")
    private String name;

    //联系电话
    @TableField("PHONE")
    private String phone;
}
