/*
 * One payment-term import row, matched to sheet columns by header text.
 */
package com.zenrelix.contract.model.rkcontractpayment;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

/**
 * 合同付款方式导入行
 */
@Data
public class ContractPaymentImportVO {
    @Excel(name = "失败原因")
    private String errMsg;

    @Excel(name = "合同编码")
    private String contractCode;
    @Excel(name = "合同名称")
    private String contractName;
    @Excel(name = "款项类型")
    private String paymentName;
    /**
     * Read as text; it must be parsed before it can fill the BigDecimal receivableAmount of a
     * payment row.
     */
    @Excel(name = "付款金额")
    private String receivableAmount;

    /** 款项类型字典主键 */
    private String paymentType;
    //错误消息集合
    private List<String> errMsgList;
}
