/*
 * Describes one spreadsheet row of transfer details for easypoi import: each @Excel field binds to
 * the column with that Chinese header, and Lombok's @Data generates the accessors.
 */
package com.zenrelix.oa.model.oafmsallocationformAttachment;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

@Data
public class OaFmsAllocationAttachmentImportVO {
    @Excel(name = "失败原因")
    private String errMsg;
    @Excel(name = "付款单位")
    private String payer;
    @Excel(name = "付款银行及账号")
    private String paymentBankAndAccount;
    @Excel(name = "收款单位")
    private String payee;
    @Excel(name = "收款银行及账号")
    private String receivingBankAndAccount;
    @Excel(name = "转账金额(元)")
    private String transferAmount;

    private List<String> errMsgList;

    private List<OaFmsAllocationAttachmentImportVO> list;
}
