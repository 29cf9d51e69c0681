/*
 * Holds a company record as plain strings plus an Integer sort code, with Lombok generating the
 * accessors and Jackson binding each field to the JSON key of the same name; creator time and
 * enabled mark stay strings, so no date parsing or flag conversion happens here.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaSealCompanyCrForm {
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 所属部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 公司名称
     */
    @JsonProperty("companyName")
    private String companyName;
    /**
     * 公司编号
     */
    @JsonProperty("encode")
    private String encode;
    /**
     * 简称
     */
    @JsonProperty("companyNameAs")
    private String companyNameAs;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 有效标志
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * 排序
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * From this field on, every field is a String id bound as-is with no conversion or validation,
     * so a JSON key that is absent leaves its field null.
     */
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("useDept")
    private String useDept;
    @JsonProperty("sealManagerId")
    private String sealManagerId;
    @JsonProperty("leaderId")
    private String leaderId;
    @JsonProperty("accountId")
    private String accountId;
    @JsonProperty("cashierId")
    private String cashierId;
}
