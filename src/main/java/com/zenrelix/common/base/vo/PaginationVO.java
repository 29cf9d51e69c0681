/*
 * Paging numbers sent back to clients alongside a page list.
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

/**
 * 分页信息返回
 */
@Data
public class PaginationVO {
    private long currentPage;

    private long pageSize;

    private long total;
}
