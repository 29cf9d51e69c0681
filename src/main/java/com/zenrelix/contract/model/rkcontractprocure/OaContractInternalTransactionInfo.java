package com.zenrelix.contract.model.rkcontractprocure;

import lombok.Data;

/**
 * 内部往来合同
 */
@Data
public class OaContractInternalTransactionInfo {

    /** 服务部门负责人 */
    private String serviceUser;
}
