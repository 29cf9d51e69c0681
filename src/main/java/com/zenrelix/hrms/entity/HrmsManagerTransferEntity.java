package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 管理人员异动管理
 */
@Data
@TableName("hrms_manager_transfer")
public class HrmsManagerTransferEntity {
    /**
     * ID
     */
    @TableId("ID")
    private String id;

    /**
     * CODE
     */
    @TableField("CODE")
    private String code;

    /**
     * 是否中外合资
     */
    @TableField("IS_ZWY")
    private String isZwy;

    /**
     * 异动日期
     */
    @TableField("TRANSFER_DATE")
    private Date transferDate;

    /**
     * 申请部门
     */
    @TableField("APPLY_DEPT")
    private String applyDept;

    /**
     * 调动部门
     */
    @TableField("TRANSFER_DEPT")
    private String transferDept;

    /**
     * 原岗位
     */
    @TableField("OLD_STATION")
    private String oldStation;

    /**
     * 调动后岗位
     */
    @TableField("NEW_STATION")
    private String newStation;

    /**
     * 调动前月工资
     */
    @TableField("OLD_MONEY")
    private String oldMoney;

    /**
     * 调动后月工资
     */
    @TableField("NEW_MONEY")
    private String newMoney;

    /**
     * 调动前奖金级别
     */
    @TableField("OLD_BAND")
    private String oldBand;

    /**
     * 调动后奖金级别
     */
    @TableField("NEW_BAND")
    private String newBand;

    /**
     * 调动前领导层级
     */
    @TableField("OLD_LEADER")
    private String oldLeader;

    /**
     * 调动后领导层级
     */
    @TableField("NEW_LEADER")
    private String newLeader;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 开启流程
     */
    @TableField("FLOW_STATE_ENABLE")
    private Integer flowStateEnable;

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
    @TableField(value = "LAST_MODIFY_TIME",  fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 入市公司
     */
    @TableField("ENTRY_COMPANY")
    private String entryCompany;

    /**
     * 性别
     */
    @TableField("GANDER")
    private String gander;

    /**
     * 年龄
     */
    @TableField("AGE")
    private String age;

    /**
     * 调动公司
     */
    @TableField("TRANSFER_COMPANY")
    private String transferCompany;

    /**
     * 异动类型
     */
    @TableField("CHANGE_TYPE")
    private String changeType;

    /**
     * 异动类型名称
     */
    @TableField("CHANGE_TYPE_NAME")
    private String changeTypeName;

    /**
     * 入职日期
     */
    @TableField("ENTRY_DATE")
    private Date entryDate;
}
