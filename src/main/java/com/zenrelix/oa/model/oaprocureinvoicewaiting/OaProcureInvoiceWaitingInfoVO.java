/*
 * Header view of a pending procurement invoice, holding the creator, description, purchase code,
 * supplier and bill number, with its detail lines nested as a list of
 * OaProcureInvoiceWaitingDetailModel for Jackson to serialize.
 */
package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Unlike the details' numeric invoiceDate, creatorTime is written and parsed as yyyy-MM-dd
 * HH:mm:ss text in GMT+8, so clients must use exactly that form.
 */
@Data
public class OaProcureInvoiceWaitingInfoVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 发起人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 发起时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 采购编号
     */
    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * 供应商
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 票据番号
     */
    @JsonProperty("billNumber")
    private String billNumber;

    /**
     * 明细
     */
    @JsonProperty("oaProcureInvoiceWaitingDetailList")
    private List<OaProcureInvoiceWaitingDetailModel> oaProcureInvoiceWaitingDetailList;

}
