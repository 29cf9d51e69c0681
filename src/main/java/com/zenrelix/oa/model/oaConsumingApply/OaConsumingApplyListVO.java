package com.zenrelix.oa.model.oaConsumingApply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 耗材申请单
 *
 */
@Data
public class OaConsumingApplyListVO {
    /**
     * id
     */
    private String id;

    /**
     * 合同ID
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 合同编码
     */
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     * 销售经理
     */
    @JsonProperty("saleManager")
    private String saleManager;

    /**
     * 客户等级
     */
    @JsonProperty("contractLevel")
    private String contractLevel;

    /**
     * 客户公司
     */
    @JsonProperty("customerId")
    private String customerId;


    /**
     * 项目主表
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目编码
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目经理
     */
    @JsonProperty("projectManager")
    private String projectManager;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请人
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

    /**
     * 申请日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("applyDate")
    private Date applyDate;


    /**
     * 审核状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
