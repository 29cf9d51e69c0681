/*
 * Filter criteria for a trade list request, with paging settings inherited from Pagination; Lombok
 * @Data supplies the accessors.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaTradeListQuery extends Pagination {
    private String code;
    private String type;
    private String division;
    /**
     * Bound from the JSON key loan_amount, while OaTradeInfoVO uses loanAmount for the same name.
     */
    @JsonProperty("loan_amount")
    private String loanAmount;
    private String returnAmount;
    private String payAmount;
    private String reimburAmount;
    @JsonProperty("tradeId")
    private String  tradeId;
    private String account_name;
    private String account_bank;
    private String theme;
    private String menuId;
}
