package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 关键考核目标评分表（附件）
 *
 */
@Data
@TableName("oa_annual_performance_form_attachment")
public class OaAnnualPerformanceFormAttachmentEntity{

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;
    /**
     * 年度绩效表单id
     */
    @TableField(value = "ATTACHMENT_ID")
    private String attachmentId;

    /**
     * 年度目标
     */
    @TableField(value = "ANNUAL_TARGET")
    private String annualTarget;
    /**
     * 衡量关键成果描述
     */
    @TableField(value = "KEY_RESULT_DESCRIPTION")
    private String keyResultDescription;
    /**
     * 目标权重
     */
    @TableField(value = "TARGET_WEIGHT")
    private BigDecimal targetWeight;
    /**
     * 数据提供人
     */
    @TableField(value = "DATA_PROVISION")
    private String dataProvision;

}
