package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 设备维修
 */
@Data
@TableName("oa_office_facility_repair")
public class OaOfficeFacilityRepairEntity {
    /** 主键 */
    @TableId("ID")
    private String id;
    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /** 修改时间 */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /** 修改人 */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /** 申请人 */
    @TableField("APPLY_USER_ID")
    private String applyUserId;
    /** 申请部门 */
    @TableField("APPLY_DEPT_ID")
    private String applyDeptId;
    /** 报修项目 */
    @TableField("REPAIR_PROJECT")
    private String repairProject;
    /** 品牌型号 */
    @TableField("REPAIR_BRAND_MODEL")
    private String repairBrandModel;
    /** 维修金额 */
    @TableField("REPAIR_AMOUNT")
    private BigDecimal repairAmount;
    /** 描述 */
    @TableField("DESCRIPTION")
    private String description;
    /** 申请人姓名 */
    @TableField("APPLY_USER_NAME")
    private String applyUserName;
    /** 申请部门名称 */
    @TableField("APPLY_DEPT_NAME")
    private String applyDeptName;
    /** 公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 处理时长 */
    @TableField("HANDLE_DURATION")
    private String handleDuration;
    /** 维修方 */
    @TableField("REPAIR_party")
    private String repairParty;
    /** 根本原因 */
    @TableField("ROOT_CAUSE")
    private String rootCause;
    /** 是否再次发生 */
    @TableField("IS_REPEAT_HAPPENED")
    private String isRepeatHappened;
}
