package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
* 合同与产品关联信息
*
*/
@Data
@TableName("oa_contract_product_apply")
public class OaContractProductApplyEntity{

    /**
    * id
    */
    @TableId("ID")
    private String id;
    /**
    * 合同ID
    */
    @TableField("CONTRACT_ID")
    private String contractId;
    /**
    * 产品ID
    */
    @TableField("PRODUCT_ID")
    private String productId;
    /**
    * 产品编号
    */
    @TableField("PRODUCT_CODE")
    private String productCode;
    /**
    * 产品名称
    */
    @TableField("PRODUCT_NAME")
    private String productName;
    /**
    * 数量
    */
    @TableField("NUM")
    private Integer num;
    /**
    * 成本分配比例
    */
    @TableField("ALLOCATION_RATIO")
    private BigDecimal allocationRatio;
    /**
     * 删除用户
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE )
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE )
    private Date lastModifyTime;
    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT )
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT )
    private Date creatorTime;
    /**
     * 有效标志
     */
    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT )
    private Integer enabledMark;
    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 产品版本
     */
    @TableField("PRODUCT_VERSION")
    private String productVersion;

    /**
     * 产品金额
     */
    @TableField("PRODUCT_AMOUNT")
    private BigDecimal productAmount;

    /**
     * 产品版本名称
     */
    @TableField("PRODUCT_VERSION_NAME")
    private String productVersionName;


}
