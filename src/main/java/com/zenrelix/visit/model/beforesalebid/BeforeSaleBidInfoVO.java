package com.zenrelix.visit.model.beforesalebid;

import lombok.Data;

/**
 * 招投标申请信息
 */
@Data
public class BeforeSaleBidInfoVO {
    /** 主键 */
    private String id;
    /** 招标名称 */
    private String tenderName;
    /** 客户（客户id） */
    private String customerName;
    /** 客户名称 */
    private String customerTitle;
    /** 申请类型 */
    private String applicationType;
    /** 招标类别 */
    private String bidCatagory;
    /** 招标方式 */
    private String bidType;
    /** 标书递交方式 */
    private String bidDelivery;
    /** 申请人 */
    private String applyUserid;
    /** 申请人名字 */
    private String applyUseridName;
    /** 申请部门 */
    private String applyUserDepartment;
    /** 申请部门名称 */
    private String applyUserDepartmentName;
    /** 支持人员 */
    private String supportUserid;
    /** 协作人 */
    private String collaborativePerson;
    /** 关联产品 */
    private String associationProduct;
    /** 关联产品名称 */
    private String associationProductName;
    /** 状态 */
    private String enabledMark;
    /** 状态名称 */
    private String enabledMarkName;
    /** 截止时间 */
    private Long endTime;
    /** 投标保证金 */
    private String bidMargin;
    /** 项目预算 */
    private String projectBudget;
}
