package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 项目问题动态
 */
@Data
@TableName("RK_PROJECT_QUESTION_TRENDS")
public class RkProjectQuestionTrendsEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 问题主键 */
    @TableField("QUESTION_ID")
    private String questionId;

    /** 动态类型 */
    @TableField("TYPE")
    private String type;

    /** 动态描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 附件 */
    @TableField("ATTACHMENT")
    private String attachment;

    /** 审核意见 */
    @TableField("OPINION")
    private String opinion;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
