package com.zenrelix.oa.model.oaRecordSubitem;

import lombok.Data;

/**
 * 业务单据归档表单
 */
@Data
public class OaRecordSubitemCrForm extends OaRecordSubitemForm {

    /** 业务单据id */
    private String businessId;
    /** 业务公司 */
    private String companyId;
    /** 创建人 */
    private String creatorUserId;
}
