package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 线索
 */
@Data
@TableName("crm_clue_info")
public class CrmClueInfoEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 线索名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 是否已报备
     */
    @TableField("IS_REPORTING")
    private String isReporting;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
}
