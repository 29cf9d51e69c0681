package com.zenrelix.contract.model.rkcontractproduct;

import lombok.Data;

/**
 * 合同产品
 */
@Data
public class RkContractProductCrForm {

    /** 合同主键 */
    private String contractId;

    /** 产品主键 */
    private String productId;
}
