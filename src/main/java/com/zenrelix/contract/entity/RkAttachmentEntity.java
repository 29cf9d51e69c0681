package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 合同附件
 */
@Data
@TableName("RK_ATTACHMENT")
public class RkAttachmentEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 业务主键 */
    @TableField("OBJ_ID")
    private String objId;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 附件类型 */
    @TableField("FILE_TYPE")
    private String fileType;

    /** 文件名 */
    @TableField("FILE_ID")
    private String fileId;

    /** 原文件名 */
    @TableField("NAME")
    private String name;

    /** 访问地址 */
    @TableField("URL")
    private String url;

    /** 文件大小 */
    @TableField("FILE_SIZE")
    private String fileSize;

    /** 二级目录 */
    @TableField("SECOND_FILE_PATH")
    private String secondFilePath;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
