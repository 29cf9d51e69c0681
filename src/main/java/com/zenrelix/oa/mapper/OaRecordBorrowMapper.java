/*
 * Pairs inherited OaRecordBorrowEntity CRUD with a paged list query and a count, both filtered by
 * one OaRecordPagination form.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;

import org.apache.ibatis.annotations.Param;

public interface OaRecordBorrowMapper extends BaseMapper<OaRecordBorrowEntity> {
    /**
     * The Page argument stays first and unannotated so MyBatis-Plus paging can apply it, returning
     * OaReturnListVO rows rather than entities; filters are reached under the form prefix.
     */
    IPage<OaReturnListVO> getListReturn(Page<OaReturnListVO> page, @Param("form") OaRecordPagination form);

    /**
     * Uses the same form prefix as getListReturn, returning the count as a boxed Integer.
     */
    Integer oaRecprdBorrowCount(@Param("form") OaRecordPagination form);

}
