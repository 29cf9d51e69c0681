package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 部门目标与重点
 */
@Data
@TableName("hrms_performance_dep_annual")
public class HrmsPerformanceDepAnnualEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 父id
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 外键id
     */
    @TableField("PRIMARY_ID")
    private String primaryId;

    /**
     * 类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 绩效年份
     */
    @TableField("PERFORMANCE_YEAR")
    private String performanceYear;

    /**
     * 绩效季度
     */
    @TableField("PERFORMANCE_QUARTER")
    private String performanceQuarter;

    /**
     * 牵头部门
     */
    @TableField("CONTRACT_DEPT")
    private String contractDept;

    /**
     * 配合部门
     */
    @TableField("DEPARTMENT")
    private String department;


    /**
     * 年度工作目标
     */
    @TableField("YEAR_WORK_TARGET")
    private String yearWorkTarget;

    /**
     * 关键结果
     */
    @TableField("KEY_RESULT")
    private String keyResult;

    /**
     * 权重
     */
    @TableField("WEIGHT")
    private String weight;

    /**
     * 绩效数据输出结果
     */
    @TableField("PERFORMANCE_DATA_OUTPUT")
    private String performanceDataOutput;

    /**
     * 自然禀赋实际
     */
    @TableField("NATURAL_ENDOWMENTS")
    private String naturalEndowments;

    /**
     * 有效标志
     */
    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT)
    private Integer enabledMark;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 考核说明
     */
    @TableField("EXAMINE_DESCRIPTION")
    private String examineDescription;


}
