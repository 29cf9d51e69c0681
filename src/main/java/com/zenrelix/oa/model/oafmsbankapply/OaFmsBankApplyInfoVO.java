/*
 * Carries one bank account application record as a flat view object whose fields Jackson writes
 * and reads under the JSON keys named in each @JsonProperty. Several coded fields travel beside a
 * matching display-name field, keeping the stored value apart from the label a client shows:
 * sealType with sealTypeName, accountDetails with accountDetailsName, accountNature with
 * accountNatureName, applyDeptId with applyDeptName, and businessCompany with businessCompanyName.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaFmsBankApplyInfoVO {
    /**
     * 主键id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 申请部门id
     */
    @JsonProperty("applyDeptId")
    private String applyDeptId;
    /**
     * 申请事由
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否为本公司账户
     */
    @JsonProperty("accountDetails")
    private String accountDetails;
    /**
     * 是否需要网银
     */
    @JsonProperty("isEBank")
    private String isEBank;
    /**
     * 网银是否转出
     */
    @JsonProperty("isOut")
    private String isOut;
    /**
     * 特殊印章管控类型
     */
    @JsonProperty("sealType")
    private String sealType;
    /**
     * 账户性质
     */
    @JsonProperty("accountNature")
    private String accountNature;
    /**
     * 账户名称
     */
    @JsonProperty("accountHolder")
    private String accountHolder;
    /**
     * 对账银行
     */
    @JsonProperty("bankName")
    private String bankName;
    /**
     * 对账账户
     */
    @JsonProperty("bankAccount")
    private String bankAccount;
    /**
     * 办理时限
     */
    @JsonProperty("handlingDate")
    private String handlingDate;
    /**
     * 附件
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 公司
     */
    @JsonProperty("companyId")
    private String companyId;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 部门
     */
    @JsonProperty("applyDeptName")
    private String applyDeptName;
    /**
     * 特殊印章管控类型名称
     */
    @JsonProperty("sealTypeName")
    private String sealTypeName;
    /**
     * 是否为本公司账户名称
     */
    @JsonProperty("accountDetailsName")
    private String accountDetailsName;
    /**
     * 账户性质名称
     */
    @JsonProperty("accountNatureName")
    private String accountNatureName;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
    /**
     * oa-业务公司
     */
    @JsonProperty("businessCompany")
    private String businessCompany;
    /**
     * oa-业务公司名称
     */
    @JsonProperty("businessCompanyName")
    private String businessCompanyName;
}
