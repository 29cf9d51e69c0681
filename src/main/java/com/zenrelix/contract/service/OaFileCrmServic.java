package com.zenrelix.contract.service;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.contract.model.rkcontractprocure.OaRecordSubitemCrCrmForm;

/**
 * 业务配套档案，由 OA 配套档案实现
 */
public interface OaFileCrmServic {

    /**
     * 新增业务配套档案
     */
    ActionResult businessRecordSonAddCrm(OaRecordSubitemCrCrmForm form);
}
