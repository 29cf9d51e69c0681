package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 商机交易附件
 */
@Data
@TableName("crm_file")
public class Crm_FileEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 来源单据id */
    @TableField("SOURCE_ID")
    private String sourceId;

    /** 附件 */
    @TableField("FILE_URL")
    private String fileUrl;
}
