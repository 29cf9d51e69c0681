package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 固定资产借用详情
 */
@Data
@TableName("oa_propety_borrow_detail")
public class OaPropetyBorrowDetailEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 借用单id
     */
    @TableField("BORROW_ID")
    private String borrowId;
    /**
     * 申请表id
     */
    @TableField("APPLY_ID")
    private String applyId;
    /**
     * 资产名称
     */
    @TableField("PROPETY_NAME")
    private String propetyName;
    /**
     * 详情配置
     */
    @TableField("DETAIL_CONFIGURATION")
    private String detailConfiguration;
    /**
     * 财务资产编号
     */
    @TableField("FINANCE_CODE")
    private String financeCode;
    /**
     * 上传文件
     */
    @TableField("UPLOAD_FILE")
    private String uploadFile;
    /**
     * 存放地点
     */
    @TableField("ACCESS_PLACE")
    private String accessPlace;
    /**
     * 借用时间
     */
    @TableField("BORROW_DATE")
    private Date borrowDate;
    /**
     * 归还时间
     */
    @TableField("RETURN_DATE")
    private Date returnDate;
    /**
     * 是否借用
     */
    @TableField("IS_BORROW")
    private Integer isBorrow;
    /**
     * 最后修改用户Id
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 创建用户id
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

}
