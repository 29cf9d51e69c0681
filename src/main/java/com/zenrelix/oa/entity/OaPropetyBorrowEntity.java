package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 
 * 资产领用申请;OA
 *
 */
@Data
@TableName("oa_propety_borrow")
public class OaPropetyBorrowEntity {

    /**
     * 主键ID
     */
    @TableId("ID")
    private String id;

    /**
     * 公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 申请人ID
     */
    @TableField("APPLY_ID")
    private String applyId;

    /**
     * 所在部门
     */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /**
     * 开始领用时间
     */
    @TableField("BORROW_DATE")
    private Date borrowDate;

    /**
     * 预计归还时间
     */
    @TableField("RETURN_DATE")
    private Date returnDate;

    /**
     * 资产种类
     */
    @TableField("PROPERTY_CATEGORY")
    private Integer propertyCategory;

    /**
     * 是否完成审批
     */
    @TableField("IS_APPROVE")
    private Integer isApprove;

    /**
     * 领用理由
     */
    @TableField("BORROW_REASON")
    private String borrowReason;

    /**
     * 修改人员ID
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 有效标志
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

}
