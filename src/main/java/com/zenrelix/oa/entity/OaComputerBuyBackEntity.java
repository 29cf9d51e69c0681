/*
 * Maps one row of the oa_computer_buy_back table to a MyBatis-Plus entity, binding each field to
 * its column by annotation, while Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString. The monetary values are held as BigDecimal, but the depreciation period, months
 * used and buy-back ratio are Strings, so any code that computes with them has to parse them
 * first.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 电脑回购
 *
 */
@Data
@TableName("oa_computer_buy_back")
public class OaComputerBuyBackEntity {
    @TableId("ID")
    private String id;

    /**
     * 公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 回购单号
     */
    @TableField("BUY_BACK_CODE")
    private String buyBackCode;

    /**
     * 资产编号
     */
    @TableField("PROPETY_CODE")
    private String propetyCode;

    /**
     * 设备名称
     */
    @TableField("PROPETY_NAME")
    private String propetyName;

    /**
     * 申请人
     */
    @TableField("APPLY_ID")
    private String applyId;

    /**
     * 申请时间
     */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /**
     * 开始使用日期
     */
    @TableField("BEGIN_DATE")
    private Date beginDate;

    /**
     * 设备价值
     */
    @TableField("PROPETY_AMOUNT")
    private BigDecimal propetyAmount;

    /**
     * 折旧周期
     */
    @TableField("DEPRECIATION_YEAR")
    private String depreciationYear;

    /**
     * 已使用时间月
     */
    @TableField("USE_MOUNTH")
    private String useMounth;

    /**
     * 回购基准
     */
    @TableField("BUY_BACK_BASE")
    private BigDecimal buyBackBase;

    /**
     * 回购比例
     */
    @TableField("BUY_BACK_PRO")
    private String buyBackPro;

    /**
     * 回购金额
     */
    @TableField("BUY_BACK_AMOUNT")
    private BigDecimal buyBackAmount;

    /**
     * 最后修改用户
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 有效标记
     */
    @TableField("ENABLE_MARK")
    private String enableMark;
}
