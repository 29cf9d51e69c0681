/*
 * Paging result that adds a visibility-scope string; Lombok generates its accessors.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.common.base.vo.PaginationVO;
import lombok.Data;

@Data
public class OaBeforeSalePaginationVO extends PaginationVO {
    /**
     * 可见范围
     */
    private String showScope;
}
