package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 报价
 */
@Data
@TableName("sale_quotation")
public class SaleQuotationEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 商机id
     */
    @TableField("OPPORTUNITY_ID")
    private String opportunityId;

    /**
     * 报价人
     */
    @TableField("QUOTATION_USER")
    private String quotationUser;

    /**
     * 编号
     */
    @TableField("SERIAL_NUMBER")
    private String serialNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
}
