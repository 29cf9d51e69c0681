/*
 * Carries one procurement budget application between the server and JSON clients, including its
 * nested goods details, goods list and budget change records. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and each @JsonProperty pins the JSON key to the field
 * name. Both timestamps are written and read as yyyy-MM-dd HH:mm:ss in GMT+8, so a client sending
 * another format or zone either fails to parse or gets a shifted time.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 采购预算信息
 *
 */
@Data
public class OaBudgetBuyInfoVO {

    /**
     * Explicit keys keep the JSON contract unchanged if a Java field is renamed.
     */
    @JsonProperty("id")
    private String id;

    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 是否修改预算
     */
    @JsonProperty("isChangeBudget")
    private String isChangeBudget;

    /**
     * 申请购买还是自己购买
     */
    @JsonProperty("applyBuySelf")
    private String applyBuySelf;

    /**
     * 印章类型
     */
    @JsonProperty("sealType")
    private String sealType;

    /**
     * Sent alongside sealType as an independent string, and nothing here keeps the code and its
     * name in step.
     */
    @JsonProperty("sealTypeName")
    private String sealTypeName;

    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("applyTypeName")
    private String applyTypeName;

    /**
     * 申请附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;


    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 所属部门
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lastModifyTime;

    /**
     * 物品明细
     */
    @JsonProperty("oaBuyDetailList")
    private List<OaBuyDetailEntity> oaBuyDetailList;

    /**
     * 预算更改信息表
     */
    @JsonProperty("oaBudgetChangeList")
    private List<OaBudgetChangeModel> oaBudgetChangeList;


    /**
     * 岗位类型
     */
    @JsonProperty("jobType")
    private String jobType;

    /**
     * 品牌
     */
    @JsonProperty("bandName")
    private String bandName;


    /**
     * 商品信息列表
     */
    @JsonProperty("oaBuyGoodsList")
    private List<OaBuyGoodsEntity> oaBuyGoodsList;

    @JsonProperty("cgy")
    private String cgy;

    @JsonProperty("cgyName")
    private String cgyName;

    /**
     * 外购标准依据
     */
    @JsonProperty("outStandard")
    private String outStandard;
    @JsonProperty("procureSupplierName")
    private String procureSupplierName;
    @JsonProperty("procureCode")
    private String procureCode;
    /**
     * Amounts are plain strings, so no numeric parsing, rounding or range check happens during
     * deserialization.
     */
    @JsonProperty("procureAmount")
    private String procureAmount;
    @JsonProperty("procureAmountBig")
    private String procureAmountBig;
    @JsonProperty("supplierBank")
    private String supplierBank;
    @JsonProperty("supplierAccount")
    private String supplierAccount;
    /**
     * Like the other code and name pairs, the type and its name are set separately by the caller.
     */
    @JsonProperty("paymentMethodType")
    private String paymentMethodType;

    @JsonProperty("paymentMethodTypeName")
    private String paymentMethodTypeName;

    @JsonProperty("fileClassification")
    private String fileClassification;

    @JsonProperty("fileClassificationName")
    private String fileClassificationName;

    /**
     * These flags are strings rather than booleans, so any text is accepted and callers must agree
     * on the values.
     */
    @JsonProperty("isConsumables")
    private String isConsumables;
    @JsonProperty("isSignContract")
    private String isSignContract;
    @JsonProperty("signCompany")
    private String signCompany;
    @JsonProperty("signCompanyName")
    private String signCompanyName;
}
