package com.zenrelix.oa.service;

import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordBorrowFileVO;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;

import java.util.List;

/**
 * 档案借阅附件
 *
 */
public interface OaRecordAccessoryService {
    /***
     * 插入附件表
     */
    void create(OaRecordAccessoryEntity recordAccessory);

    /**
     * 根据主表id 查询附件列表
     *
     * @param pagination
     */
     List<OaRecordAccessoryEntity> getList(OaRecordPagination pagination);

    /***
     * 附件打包下载
     *
     * @param borrowFileVO
     *
     */
    DownloadVO toZipByIds(OaRecordBorrowFileVO borrowFileVO);

}
