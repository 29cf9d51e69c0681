/*
 * Declares no fields of its own, inheriting all of OaNoContractApplyCrForm's.
 */
package com.zenrelix.oa.model.oanocontractapply;

import lombok.Data;

@Data
public class OaNoContractApplyUpForm extends OaNoContractApplyCrForm {
}
