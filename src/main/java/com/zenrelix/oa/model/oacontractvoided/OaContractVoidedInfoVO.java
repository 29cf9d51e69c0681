/*
 * Read model that adds a voiding remark and voiding attachments to everything inherited from
 * RkContractVerifyInfoVO, so Jackson writes them into the same JSON object.
 */
package com.zenrelix.oa.model.oacontractvoided;

import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyInfoVO;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaContractVoidedInfoVO extends RkContractVerifyInfoVO {
    @JsonProperty("voidedRemark")
    private String voidedRemark;
    @JsonProperty("voidedAttachmentList")
    private List<OaAttachmentEntity> voidedAttachmentList;

}
