package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试用期考核模板
 */
@Data
@TableName("HRMS_PROBATION_ASSESSMENT_TEMPLATE")
public class HrmsProbationAssessmentTemplateEntity {
    /**
     * id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 公司id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

    /**
     * 问题描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * CREATOR_USER_ID
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 考核要素
     */
    @TableField(value = "ASSESSMENT_ELEMENT")
    private String assessmentElement;

    /**
     * 考核要点
     */
    @TableField(value = "ASSESSMENT_KEY_POINTS")
    private String assessmentKeyPoints;

    /**
     * 所占百分比
     */
    @TableField(value = "PERCENT")
    private String percent;

    /**
     * 评分类型
     */
    @TableField(value = "SCORE_TYPE")
    private String scoreType;

    /**
     * 评分类型名字
     */
    @TableField(value = "SCORE_TYPE_name", exist = false)
    private String scoreTypeName;

}
