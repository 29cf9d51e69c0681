/*
 * Carries one supplier-application row in a list response, serialized by Jackson. Each annotated
 * field goes out under the JSON name given in its @JsonProperty. The two Date fields are rendered
 * as text in GMT+8: applyTime with date and time ("yyyy-MM-dd HH:mm:ss"), and establishDate with
 * the date only ("yyyy-MM-dd"). Yes/no and capital figures are held as plain strings, so any
 * formatting they need happens before the value is set.
 */
package com.zenrelix.oa.model.oaSupplierApply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaSupplierApplyListVO {
    private String id;
    /**
     * 申请编号
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date applyTime;

    /**
     * 供应商代码
     */
    @JsonProperty("supplierCode")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 注册资本
     */
    @JsonProperty("registerCapital")
    private String registerCapital;

    /**
     * 成立日期
     */
    @JsonProperty("establishDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date establishDate;

    /**
     * 参保人数
     */
    @JsonProperty("insureNumber")
    private String insureNumber;

    /**
     * 实缴资本
     */
    @JsonProperty("paidCaptial")
    private String paidCaptial;

    /**
     * 经营范围
     */
    @JsonProperty("businessScope")
    private String businessScope;

    /**
     * 法定代表人
     */
    @JsonProperty("legalPerson")
    private String legalPerson;

    /**
     * 统一社会信用代码
     */
    @JsonProperty("socialCode")
    private String socialCode;

    /**
     * 纳税人资质
     */
    @JsonProperty("isTaxpayer")
    private String isTaxpayer;

    /**
     * 失信风险
     */
    @JsonProperty("isDishonestyRisk")
    private String isDishonestyRisk;

    /**
     * 银行账户
     */
    @JsonProperty("bankAccount")
    private String bankAccount;

    /**
     * 开户银行
     */
    @JsonProperty("baseBank")
    private String baseBank;

    /**
     * 联系人职务
     */
    @JsonProperty("linkPosition")
    private String linkPosition;

    /**
     * 联系人
     */
    @JsonProperty("linkMan")
    private String linkMan;

    /**
     * 联系电话
     */
    @JsonProperty("linkTelphone")
    private String linkTelphone;

    /**
     * 是否有环保合格证
     */
    @JsonProperty("isEnvironmentDiploma")
    private String isEnvironmentDiploma;

    /**
     * 是否代理授权资质
     */
    @JsonProperty("isAgentAptitude")
    private String isAgentAptitude;

    /**
     * 供应商诚信协议
     */
    @JsonProperty("isSignProtocol")
    private String isSignProtocol;

    /**
     * 业务保密承诺函
     */
    @JsonProperty("isSignLetter")
    private String isSignLetter;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
