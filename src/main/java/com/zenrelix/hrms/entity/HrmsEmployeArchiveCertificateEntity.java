package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 员工档案证书
 */
@Data
@TableName("hrms_employe_archive_certificate")
public class HrmsEmployeArchiveCertificateEntity {

    //主键
    @TableId("ID")
    private String id;

    //档案id
    @TableField("ARCHIVE_ID")
    private String archiveId;

    //证书编号
    @TableField("CARD_NO")
    private String cardNo;
}
