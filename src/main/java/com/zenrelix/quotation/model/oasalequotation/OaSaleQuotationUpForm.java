/*
 * Update form for a quotation: the create form's fields plus the row id.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报价单修改表单：新增表单的字段加主键
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OaSaleQuotationUpForm extends OaSaleQuotationCrForm {
    /**
     * Carried under the JSON key "id".
     */
    @JsonProperty("id")
    private String id;
}
