/*
 * Holds one invoice-to-project row with its amounts kept as BigDecimal so decimal values stay
 * exact, while Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SaleInvoiceProjectModel {
    private String id;
    @JsonProperty("invoiceId")
    private String invoiceId;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("projectName")
    private String projectName;
    @JsonProperty("projectCode")
    private String projectCode;
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;
    @JsonProperty("applyInvoiceAmount")
    private BigDecimal applyInvoiceAmount;
    @JsonProperty("invoiceAmount")
    private BigDecimal invoiceAmount;
}
