package com.zenrelix.crm.model.crmrichtext;

import lombok.Builder;
import lombok.Data;

/**
 * 富文本修改表单
 */
@Data
@Builder
public class CrmRichTextUpForm {
    /** 富文本内容 */
    private String descriptionText;
}
