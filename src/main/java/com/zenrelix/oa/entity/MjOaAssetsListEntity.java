package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 固定资产清单
 */
@Data
@TableName("MJ_OA_ASSETS_LIST")
public class MjOaAssetsListEntity{
    /**
     * 主键
     */
    @TableId(value ="ID")
    private String id;

    /**
     * 创建时间
     */
    @TableField(value ="CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建用户id
     */
    @TableField(value ="CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 有效状态
     */
    @TableField(value ="ENABLED_MARK")
    private String enabledMark;

    /**
     * 排序
     */
    @TableField(value ="SORT_CODE")
    private Long sortCode;

    /**
     * 备注
     */
    @TableField(value ="DESCRIPTION")
    private String description;

    /**
     * 资产名称
     */
    @TableField(value ="ASSETS_NAME")
    private String assetsName;

    /**
     * 资产价格
     */
    @TableField(value ="ASSETS_PRICE")
    private BigDecimal assetsPrice;

    /**
     * 资产数量
     */
    @TableField(value ="ASSETS_COUNT")
    private String assetsCount;

    /**
     * 资产编号
     */
    @TableField(value ="ASSETS_CODE")
    private String assetsCode;

    /**
     * 企业id
     */
    @TableField(value ="COMPANY_ID")
    private String companyId;

}
