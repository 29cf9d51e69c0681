package com.zenrelix.contract.model.rkcontractproduct;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同产品
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RkContractProductUpForm extends RkContractProductCrForm {

    /** 主键 */
    private String id;
}
