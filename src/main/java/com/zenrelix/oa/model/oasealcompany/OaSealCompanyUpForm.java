/*
 * Holds the editable fields of a seal company record, bound from and written to JSON by Jackson,
 * with Lombok's @Data generating the getters, setters, equals, hashCode and toString. Each
 * annotated field uses a JSON key identical to its field name. All values are plain strings except
 * sortCode, which is an Integer, so creatorTime and enabledMark arrive as text.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 印章单位信息
 *
 */
@Data
public class OaSealCompanyUpForm {
    private String id;

    /**
     * 所属用户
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
     * 编码
     */
    @JsonProperty("encode")
    private String encode;
    /**
     * 公司简称
     */
    @JsonProperty("companyNameAs")
    private String companyNameAs;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否有效
     */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * 排序
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    /**
     * 使用部门
     */
    @JsonProperty("useDept")
    private String useDept;
    /**
     * 印章管理员
     */
    @JsonProperty("sealManagerId")
    private String sealManagerId;
    /**
     * 印章负责人
     */
    @JsonProperty("leaderId")
    private String leaderId;
    /**
     * 会计
     */
    @JsonProperty("accountId")
    private String accountId;
    /**
     * 出纳
     */
    @JsonProperty("cashierId")
    private String cashierId;
}
