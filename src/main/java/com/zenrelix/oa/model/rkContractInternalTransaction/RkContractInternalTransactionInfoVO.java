/*
 * Carries a contract internal-transaction form plus extra display-name strings for its detail
 * view. Lombok builds accessors, and equals and hashCode compare only these added fields, because
 * callSuper is false.
 */
package com.zenrelix.oa.model.rkContractInternalTransaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * RkContractInternalTransaction表单信息
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RkContractInternalTransactionInfoVO extends RkContractInternalTransactionCrForm {
    @JsonProperty("contractCustomerName")
    private String contractCustomerName;
    @JsonProperty("partyAs")
    private String partyAs;
    @JsonProperty("mountTypeName")
    private String mountTypeName;
    @JsonProperty("contractCompanyName")
    private String contractCompanyName;
    @JsonProperty("serviceDeptName")
    private String serviceDeptName;
    @JsonProperty("contractSealTypeName")
    private String contractSealTypeName;
    @JsonProperty("serviceUserName")
    private String serviceUserName;
}
