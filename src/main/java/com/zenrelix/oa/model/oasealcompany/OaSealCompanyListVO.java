/*
 * Carries one seal-company row for list responses, serialised by Jackson under the key named in
 * each field's @JsonProperty. Several people appear twice, as an id field and a matching plain
 * field (sealManagerId and sealManager, leaderId and leader, accountId and account, cashierId and
 * cashier), and both are sent. creatorTime is written as "yyyy-MM-dd HH:mm:ss" in GMT+8.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString; for the primitive
 * canChoose the getter is isCanChoose().
 */
@Data
public class OaSealCompanyListVO {
    private String id;
    /**
    * 创建人
    */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
    * 创建日期
    */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
    * 单位Id
    */
    @JsonProperty("deptId")
    private String deptId;
    /**
    * 印章单位名称
    */
    @JsonProperty("companyName")
    private String companyName;
    /**
    * 标识符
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
    * 状态
    */
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
    * 排序码
    */
    @JsonProperty("sortCode")
    private Integer sortCode;


    /**
     * 系统公司全称
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 使用部门
     */
    @JsonProperty("useDept")
    private String useDept;

    /**
     * 是否可以用
     */
    @JsonProperty("canChoose")
    private boolean canChoose;

    /**
     * 印章管理人
     */
    @JsonProperty("sealManagerId")
    private String sealManagerId;

    /**
     * 印章使用部门负责人
     */
    @JsonProperty("leaderId")
    private String leaderId;

    /**
     * 印章使用部门经办人
     */
    @JsonProperty("accountId")
    private String accountId;

    /**
     * 出纳（现金章使用到）

     */
    @JsonProperty("cashierId")
    private String cashierId;


    /**
     * 印章管理人
     */
    @JsonProperty("sealManager")
    private String sealManager;

    /**
     * 印章使用部门负责人
     */
    @JsonProperty("leader")
    private String leader;

    /**
     * 印章使用部门经办人
     */
    @JsonProperty("account")
    private String account;

    /**
     * 出纳（现金章使用到）

     */
    @JsonProperty("cashier")
    private String cashier;

}
