/*
 * Export request built on Pagination, carrying the same three list filters plus selectKey, json
 * and dataType, with @Data-generated accessors.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaAssetsExceedStandardPaginationExportModel extends  Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String assetsName;
    private String assetsModel;
    private String applyType;
}
