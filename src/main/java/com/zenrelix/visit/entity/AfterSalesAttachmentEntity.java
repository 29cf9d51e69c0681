package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 售后服务客户附件
 */
@Data
@TableName("after_sales_attachment")
public class AfterSalesAttachmentEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 业务id
     */
    @TableField("OBJ_ID")
    private String objId;

    /**
     * 附件类型
     */
    @TableField("FILE_TYPE")
    private String fileType;

    /**
     * 文件地址
     */
    @TableField("URL")
    private String url;
}
