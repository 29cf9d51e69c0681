package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 固定资产报废关系
 */
@Data
@TableName("oa_property_disposal_relation")
public class OaPropertyDisposalRelationEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 报废单id
     */
    @TableField("DISPOSAL_ID")
    private String disposalId;
    /**
     * 序号
     */
    @TableField("SERIAL_NUMBER")
    private String serialNumber;
    /**
     * 折旧开始年月
     */
    @TableField("START_DATE")
    private Date startDate;
    /**
     * 耐用年限
     */
    @TableField("DURABLE_YEARS")
    private String durableYears;
    /**
     * 原值
     */
    @TableField("ORIGINAL_VALUE")
    private BigDecimal originalValue;
    /**
     * 资产编号
     */
    @TableField("INVENTAR_NUMMER")
    private String inventarNummer;
    /**
     * 资产类型
     */
    @TableField("ASSET_TYPE")
    private String assetType;
    /**
     * 资产名称
     */
    @TableField("PROPERTY_NAME")
    private String propertyName;
    /**
     * 累计折旧
     */
    @TableField("ACCUMULATED_DEPRECIATION")
    private BigDecimal accumulatedDepreciation;
    /**
     * 净值
     */
    @TableField("NET_WORTH")
    private BigDecimal netWorth;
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
