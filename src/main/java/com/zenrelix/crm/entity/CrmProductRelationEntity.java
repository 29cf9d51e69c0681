package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 客户产品关系
 */
@Data
@TableName("crm_product_relation")
public class CrmProductRelationEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 产品版本
     */
    @TableField("PRODUCT_VERSION")
    private String productVersion;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 销售人员
     */
    @TableField("SALESMAN_ID")
    private String salesmanId;

    /**
     * 是否停用
     */
    @TableField("IS_STOP")
    private Integer isStop;

    /**
     * 是否巡检
     */
    @TableField("IS_INSPECT")
    private Integer isInspect;

    /**
     * 不巡检原因
     */
    @TableField("NOT_INSPECT_REASON")
    private String notInspectReason;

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
}
