package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import lombok.Data;

/**
 * 项目验收确认单修改表单
 */
@Data
public class OaProjectAcceptanceConfirmedReceiptUpForm extends OaProjectAcceptanceConfirmedReceiptCrForm {

    /** 主键 */
    private String id;
}
