package com.zenrelix.oa.model.mjoaassetsapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 固定资产申领查询条件
 */
@Data
public class MjOaAssetsApplyPagination extends Pagination {

    /** 备注 */
    private String description;
}
