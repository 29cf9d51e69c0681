package com.zenrelix.contract.model.rkcontracttax;

import lombok.Data;

/**
 * 合同税率
 */
@Data
public class RkContractTaxInfoVO {

    /** 主键 */
    private String id;

    /** 合同主键 */
    private String contractId;

    /** 税率类别 */
    private String taxType;

    /** 税率名称 */
    private String taxName;
}
