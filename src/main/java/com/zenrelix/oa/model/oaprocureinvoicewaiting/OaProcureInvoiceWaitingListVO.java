package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
*待办事由
*
*/
@Data
public class OaProcureInvoiceWaitingListVO {

    /**
     * ID
     */
    private String id;

    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 标题内容
     */
    @JsonProperty("description")
    private String description;

    /**
     * 采购单号
     */
    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 账单号码
     */
    @JsonProperty("billNumber")
    private String billNumber;

    /**
     * 当前节点所在状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
