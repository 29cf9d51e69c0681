package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 
 * 资产归还申请明细;OA
 *
 */
@Data
@TableName("oa_propety_return_detail")
public class OaPropetyReturnDetailEntity {

    /**
     * 主键ID
     */
    @TableId("ID")
    private String id;

    /**
     *  领用明细ID
     */
    @TableField("BORROW_Detail_ID")
    private String borrowDetailId;

    /**
     * 归还申请ID
     */
    @TableField("RETURN_ID")
    private String returnId;

    /**
     * 资产名称
     */
    @TableField("PROPETY_NAME")
    private String propetyName;

    /**
     * 资产详情配置
     */
    @TableField("DETAIL_CONFIGURATION")
    private String detailConfiguration;

    /**
     * 财务编号
     */
    @TableField("FINANCE_CODE")
    private String financeCode;

    /**
     * 资产归还状态
     */
    @TableField("RETURN_STATUS")
    private String returnStatus;

    /**
     * 资产状态说明
     */
    @TableField("RETURN_STATUS_ILLUSTRATE")
    private String returnStatusIllustrate;

    /**
     * 归还地
     */
    @TableField("RETURN_PLACE")
    private String returnPlace;

    /**
     * 领用日期
     */
    @TableField("BORROW_DATE")
    private Date borrowDate;

    /**
     * 归还日期
     */
    @TableField("RETURN_DATE")
    private Date returnDate;

    /**
     * 借用天数
     */
    @TableField("BORROW_DAYS")
    private Integer borrowDays;

    /**
     * 超期天数
     */
    @TableField("RETURN_OVERDUE_DAYS")
    private Integer returnOverdueDays;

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
