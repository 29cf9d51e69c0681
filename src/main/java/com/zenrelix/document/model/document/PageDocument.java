/*
 * Paging query for document lists, adding parent folder, visibility, label and type filters to
 * Page.
 */
package com.zenrelix.document.model.document;

import com.zenrelix.common.base.Page;
import lombok.Data;

@Data
public class PageDocument extends Page {
    private String parentId;

    private String isPublic;

    private String fileLable;

    /**
     * Primitive int, so it is 0 when the request leaves it out.
     */
    private int type;
}
