/*
 * Paging input for queries, which also carries the total count back once the query has run.
 */
package com.zenrelix.common.base;

import lombok.Data;

import java.util.List;

/**
 * 分页查询参数
 */
@Data
public class Pagination {
    /** 当前页，从1开始 */
    private long currentPage = 1;
    /** 每页条数 */
    private long pageSize = 20;
    /** 排序字段 */
    private String sidx = "";
    /** 排序方式 asc/desc */
    private String sort = "desc";
    /** 总条数 */
    private long total;

    /**
     * 记下总条数，返回本页数据
     */
    public <T> List<T> setData(List<T> data, long total) {
        // Records the total and hands the list back unchanged, so a query can end with return
        // pagination.setData(list, count).
        this.total = total;
        return data;
    }
}
