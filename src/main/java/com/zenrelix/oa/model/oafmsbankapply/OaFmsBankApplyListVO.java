/*
 * Carries one bank account application row for list display, written by Jackson under its
 * JsonProperty names; several id or code fields are paired with a separate display name field, and
 * handlingDate alone is a Date, output as a yyyy-MM-dd string in GMT+8 while creatorTime stays a
 * plain string.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so Jackson reads each
 * field through a generated getter.
 */
@Data
public class OaFmsBankApplyListVO {
    /**
     * With no JsonProperty, id keeps the default Jackson name taken from its getter, which is
     * still id.
     */
    private String id;
    //创建者
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    //创建时间
    @JsonProperty("creatorTime")
    private String creatorTime;
    //部门
    @JsonProperty("applyDeptId")
    private String applyDeptId;

    //变更说明
    @JsonProperty("description")
    private String description;

    //账户明细
    @JsonProperty("accountDetails")
    private String accountDetails;

    //是否需要网银
    @JsonProperty("isEBank")
    private String isEBank;

    //是否需要外币
    @JsonProperty("isOut")
    private String  isOut;

    //印章类型
    @JsonProperty("sealType")
    private String sealType;

    //账户是新开、变更还是销户
    @JsonProperty("accountNature")
    private String accountNature;

    //开户机构的户名
    @JsonProperty("accountHolder")
    private String accountHolder;

    //开户机构名称
    @JsonProperty("bankName")
    private String bankName;

    //开户机构的账号
    @JsonProperty("bankAccount")
    private String bankAccount;

    //预计办理时间
    @JsonProperty("handlingDate")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date handlingDate;

    //附件
    @JsonProperty("applyUploads")
    private String applyUploads;

    //公司
    @JsonProperty("companyId")
    private String companyId;

    //创建者
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    //部门
    @JsonProperty("applyDeptName")
    private String applyDeptName;

    //印章类型
    @JsonProperty("sealTypeName")
    private String sealTypeName;

    //账户明细
    @JsonProperty("accountDetailsName")
    private String accountDetailsName;

    //账户变更
    @JsonProperty("accountNatureName")
    private String accountNatureName;
    /**
     * A boxed Integer, so the state can be null when it was never set.
     */
    @JsonProperty("flowState")
    private Integer flowState;//流程状态
    @JsonProperty("applyTitle")
    private String applyTitle;
}
