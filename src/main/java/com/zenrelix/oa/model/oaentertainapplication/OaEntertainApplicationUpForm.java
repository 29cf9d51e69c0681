/*
 * Holds one entertainment application request that Jackson binds from JSON, with Lombok @Data
 * generating the accessors. Because it extends FlowTaskRequest, the same object also carries
 * whatever fields that class declares. Header values, a list of detail entities and organisational
 * fields arrive together, and nothing here validates or converts them, so dates and most amounts
 * stay as raw strings. businessName is read from the upper-case key BUSINESS_NAME, unlike the
 * camel-case keys used for every other annotated field.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@Data
public class OaEntertainApplicationUpForm extends FlowTaskRequest {
    private String id;

    @JsonProperty("status")
    private Integer status ;


    @JsonProperty("taskId")
    private String taskId ;

    @JsonProperty("flowId")
    private String flowId ;



    /**
     * This map of string lists has no annotation, so Jackson binds it under the name candidateList
     * and leaves it null when the key is absent.
     */
    private Map<String, List<String>> candidateList;

    /**
     * Timestamps are kept as text, so any parsing or format checking must happen outside this
     * class.
     */
    @JsonProperty("creatorTime")
    private String creatorTime ;


    @JsonProperty("creatorUserId")
    private String creatorUserId ;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId ;


    @JsonProperty("creatorDept")
    private String creatorDept ;


    @JsonProperty("entertainDate")
    private String entertainDate ;


    @JsonProperty("companyId")
    private String companyId ;


    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId ;


    @JsonProperty("lastModifyTime")
    private String lastModifyTime ;


    /**
     * This is the only BigDecimal field, so a JSON number is read here without floating-point
     * rounding, while costTotal stays a String.
     */
    @JsonProperty("entertainAmount")
    private BigDecimal entertainAmount ;


    @JsonProperty("entertainEntity")
    private String entertainEntity ;


    @JsonProperty("accompanyingPerson")
    private String accompanyingPerson ;


    @JsonProperty("accompanyingPersonName")
    private String accompanyingPersonName ;


    @JsonProperty("entertainType")
    private String entertainType ;

    @JsonProperty("entertainTypeName")
    private String entertainTypeName ;


    @JsonProperty("entertainAddress")
    private String entertainAddress ;


    @JsonProperty("description")
    private String description ;


    @JsonProperty("isBuyerBuy")
    private String isBuyerBuy ;


    @JsonProperty("applyTitle")
    private String applyTitle ;


    @JsonProperty("businessId")
    private String businessId ;

    /**
     * 事业部
     */
    @JsonProperty("BUSINESS_NAME")
    private String businessName;

    /**
     * 业务中心id
     */
    @JsonProperty("businessCenterId")
    private String businessCenterId ;


    /**
     * 营销中心
     */
    @JsonProperty("businessCenter")
    private String businessCenter ;

    /**
     * 营销区域id
     */
    @JsonProperty("businessAreaId")
    private String businessAreaId ;

    /**
     * 营销区域
     */
    @JsonProperty("businessArea")
    private String businessArea ;
    /**
     * 详细进度
     */
    @JsonProperty("detailProgress")
    private String detailProgress ;

    /**
     * 详细信息
     */
    @JsonProperty("saleEntertainDetail")
    private String saleEntertainDetail ;

    /**
     * 工程项目名称
     */
    @JsonProperty("projectName")
    private String projectName ;

    /**
     * 工程项目id
     */
    @JsonProperty("projectId")
    private String projectId ;

    /**
     * 附件id
     */
    @JsonProperty("picAttachments")
    private String picAttachments ;

    /**
     * 总金额
     */
    @JsonProperty("costTotal")
    private String costTotal ;

    /**
     * 非部门人员
     */
    @JsonProperty("salerId")
    private String salerId ;

    /**
     * Detail rows bind straight into entity objects, so their JSON keys must match that entity's
     * property names.
     */
    @JsonProperty("oaEntertainApplicationDetailList")
    private List<OaEntertainApplicationDetailEntity> oaEntertainApplicationDetailList;

    /**
     * 工程区域id
     */
    @JsonProperty("engineeringAreaId")
    private String engineeringAreaId ;

    /**
     * 工程区域
     */
    @JsonProperty("engineeringArea")
    private String engineeringArea ;

    /**
     * 区域经理
     */
    @JsonProperty("areaManager")
    private String areaManager ;

    /**
     * This flag is a String rather than a Boolean, so whatever text the client sends is stored
     * unchanged.
     */
    @JsonProperty("isLeader")
    private String isLeader ;

}
