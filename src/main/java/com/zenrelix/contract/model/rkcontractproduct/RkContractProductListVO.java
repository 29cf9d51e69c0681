package com.zenrelix.contract.model.rkcontractproduct;

import com.zenrelix.crm.model.crmproductversion.CrmProductVersionListVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 合同产品
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RkContractProductListVO extends RkContractProductUpForm {

    /** 产品版本 */
    private List<CrmProductVersionListVO> versionList;
}
