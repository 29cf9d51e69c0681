package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 竞争对手
 */
@Data
@TableName("crm_competitor")
public class CrmCompetitorEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 竞争对手名称
     */
    @TableField("COMPETITOR_NAME")
    private String competitorName;
}
