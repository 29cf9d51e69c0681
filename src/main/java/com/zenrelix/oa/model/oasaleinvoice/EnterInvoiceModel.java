/*
 * Groups an invoice entry's header values with its project list and detail list for JSON exchange.
 * Lombok @Data generates the accessors, equals, hashCode and toString over all of them.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class EnterInvoiceModel {
    private String id;
    @JsonProperty("invoiceId")
    private String invoiceId;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("invoicePerson")
    private String invoicePerson;
    /**
     * The two dates use different types: invoiceDate binds as a plain number, while registerDate
     * goes through Jackson's Date handling.
     */
    @JsonProperty("invoiceDate")
    private Long invoiceDate;
    @JsonProperty("registerPerson")
    private String registerPerson;
    @JsonProperty("registerDate")
    private Date registerDate;
    @JsonProperty("taxRate")
    private String taxRate;
    @JsonProperty("invoiceType")
    private String invoiceType;
    /**
     * These lists carry no annotation and bind under their field names; either stays null when its
     * key is absent.
     */
    private List<SaleInvoiceProjectModel> projectList;
    private List<EnterInvoiceDetailModel> enterInvoiceList;
}
