package com.zenrelix.oa.model.oarecordborrow;

import lombok.Data;

import java.util.List;

/**
 * 档案归还分页
 */
@Data
public class Page {

    /** 当前页 */
    private long currentPage;
    /** 每页条数 */
    private long pageSize;
    /** 起始序号 */
    private long star;
    /** 总条数 */
    private Integer total;
    /** 本页数据 */
    private List<OaReturnListVO> pageDatas;
}
