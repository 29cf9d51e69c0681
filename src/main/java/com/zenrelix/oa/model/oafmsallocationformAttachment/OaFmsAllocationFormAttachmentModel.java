/*
 * Carries the same five transfer fields as the import row, which Jackson binds to the JSON
 * property named in each @JsonProperty.
 */
package com.zenrelix.oa.model.oafmsallocationformAttachment;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFmsAllocationFormAttachmentModel  {
    //付款单位
    @JsonProperty("payer")
    private String payer;
    // 付款银行及账号
    @JsonProperty("paymentBankAndAccount")
    private String paymentBankAndAccount;
    //收款单位
    @JsonProperty("payee")
    private String payee;
    //收款银行及账号
    @JsonProperty("receivingBankAndAccount")
    private String receivingBankAndAccount;
    /**
     * Transfer amount, held as text rather than as a number.
     */
    @JsonProperty("transferAmount")
    private String transferAmount;
}
