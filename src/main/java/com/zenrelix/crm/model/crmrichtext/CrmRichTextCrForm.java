package com.zenrelix.crm.model.crmrichtext;

import lombok.Builder;
import lombok.Data;

/**
 * 富文本新增表单
 */
@Data
@Builder
public class CrmRichTextCrForm {
    /** 业务id */
    private String businessId;
    /** 业务类型 */
    private String businessType;
    /** 业务名称 */
    private String businessName;
    /** 富文本内容 */
    private String descriptionText;
}
