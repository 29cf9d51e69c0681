/*
 * Detail view of one cancel order, written by Jackson with every field under an explicit JSON key.
 * Next to the stored ids it carries display values such as projectName, consumingName,
 * applyUserName, customerName and saleManager, so a reader needs no second lookup. applyUserId,
 * applyUserName and applyPerson are three separate keys. Unlike the list view, applyDate stays a
 * Long.
 */
package com.zenrelix.oa.model.oacancelorders;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 销单管理
 *
 */
@Data
public class OaCancelOrdersInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 所属项目
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 合同号
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 关联消单
     */
    @JsonProperty("consumingId")
    private String consumingId;

    /**
     * 关联消单名称
     */
    @JsonProperty("consumingName")
    private String consumingName;

    /**
     * 单号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 申请人姓名
     */
    @JsonProperty("applyUserName")
    private String applyUserName;

    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private Long applyDate;

    /**
     * The field name and the JSON key match here, and the key is the same one the create form
     * binds to cancelOrdersDetailList. The detail lines therefore go out under the key the form
     * reads.
     */
    @JsonProperty("oacancelordersList")
    private List<OacancelOrdersDetailModel> oacancelordersList;

    /**
     * 所属仓库
     */
    @JsonProperty("warehouseId")
    private String warehouseId;

    /**
     * 项目编号
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 客户经理
     */
    @JsonProperty("saleManager")
    private String saleManager;

    /**
     * 申请人
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

}
