/*
 * Carries a budget change as four strings bound by Jackson to same-named JSON keys, with Lombok
 * @Data generating accessors and equality.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaBudgetChangeModel {
    @JsonProperty("budgetType")
    private String budgetType;
    @JsonProperty("budgetMount")
    private String budgetMount;
    @JsonProperty("description")
    private String description;
    @JsonProperty("changeSupplier")
    private String changeSupplier;
    
}
