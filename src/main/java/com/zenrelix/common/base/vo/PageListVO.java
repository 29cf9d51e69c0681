/*
 * Response pairing one page of rows with its paging numbers.
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

import java.util.List;

/**
 * 分页列表返回
 */
@Data
public class PageListVO<T> {
    private List<T> list;

    private PaginationVO pagination;
}
