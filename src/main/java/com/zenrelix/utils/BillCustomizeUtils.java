/*
 * Gives static callers access to bill numbers: Spring injects the BaseDataUtil bean into a static
 * field through the setter, and getMJContractBill issues and stores the next number of the
 * MJContractBill rule.
 */
package com.zenrelix.utils;

import com.zenrelix.common.exception.DataException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 自定义单据号
 */
@Component
public class BillCustomizeUtils {

    private static BaseDataUtil baseDataUtil;

    @Autowired
    public void setBaseDataUtil(BaseDataUtil baseDataUtil) {
        BillCustomizeUtils.baseDataUtil = baseDataUtil;
    }

    /**
     * 合同编号，按单据规则 MJContractBill
     */
    public static String getMJContractBill() throws DataException {
        return baseDataUtil.getBillNumber("MJContractBill", false);
    }
}
