package com.zenrelix.document.model.document;

import lombok.Data;

/**
 * 文档新建表单
 */
@Data
public class DocumentCrForm {
}
