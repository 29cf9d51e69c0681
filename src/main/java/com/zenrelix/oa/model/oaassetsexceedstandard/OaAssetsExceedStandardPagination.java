/*
 * Query for a paged list: the inherited Pagination fields plus filters on asset name, model and
 * apply type, and a menu id.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaAssetsExceedStandardPagination extends Pagination{
    private String assetsName;
    private String assetsModel;
    private String applyType;
    private String menuId;
}
