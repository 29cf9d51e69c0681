/*
 * Adds three JSON-bound fields to the inherited contract verify create form: an update remark, a
 * changeAbout value and its changeAboutName, with accessors generated by Lombok @Data.
 */
package com.zenrelix.oa.model.oacontractupdate;

import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyCrForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
   描述:oaContractUpdate 
*/
@Data
public class OaContractUpdateCrForm extends RkContractVerifyCrForm{


    @JsonProperty("updateRemark")
    private String updateRemark;

    @JsonProperty("changeAbout")
    private String changeAbout;

    @JsonProperty("changeAboutName")
    private String changeAboutName;

}
