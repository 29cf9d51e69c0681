package com.zenrelix.quotation.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 报价管理
 */
@Data
@TableName("OA_SALE_QUOTATION_PROFIT_DETAIL_APPLY")
public class OaSaleQuotationProfitDetailApplyEntity {
    
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 报价ID */
    @TableField("QUOTATION_ID")
    private String quotationId;

    /** 报价利润表id */
    @TableField("PROFIT_ID")
    private String profitId;

    /** 公司ID */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 客户ID */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 费用类型 */
    @TableField("OPTION_TYPE")
    private String optionType;

    /** 费用值 */
    @TableField("OPTION_VALUE")
    private String optionValue;

    /** 费用计算标准 */
    @TableField("OPTION_STANDARD")
    private String optionStandard;

    /** 类型 */
    @TableField("TYPE")
    private String type;

    /** 删除人 */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    
    /** 删除时间 */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    
    /** 更新人 */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /** 更新时间 */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    
    /** 创建人 */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    
    /** 创建时间 */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    
    /** 状态 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    
    /** 描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 配置表id */
    @TableField("OPTION_ID")
    private String optionId;

}
