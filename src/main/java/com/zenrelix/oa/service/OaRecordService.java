package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoVO;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;

import java.util.List;
import java.util.Map;

/**
 * 档案列表
 *
 */
public interface OaRecordService extends IService<OaRecordEntity> {

    /**
     * 列表
     *
     * @param pagination 分页返回
     */
    List<OaRecordEntity> getList(OaRecordPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaRecordEntity> getTypeList(OaRecordPagination pagination, String type);

    /**
     * 信息
     *
     * @param id 文件id
     * @return 详情信息
     */
    OaRecordEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 文件主体
     */
    void delete(OaRecordEntity entity);

    /**
     * 新增
     *
     * @param entity 创建文件主体数据
     */
    void create(OaRecordEntity entity);

    /**
     * 更新
     *
     * @param id 文件id
     * @param entity 要更新的数据
     * @return
     */
    boolean update(String id, OaRecordEntity entity);

    /**
     * 档案添加日志
     * @param oldModel 档案
     * @param model 操作
     */
    void oaRecordLodAdd(OaRecordEntity oldModel, OaRecordEntity model);

    /**
     *
     * @param pagination 分页条件
     * @return 返回档案对应条件明细
     */
    List<OaRecordEntity> getBorrowList(OaRecordPagination pagination);

    /*** 档案明细信息 */
    OaRecordInfoVO getDetailInfo(String id,OaRecordInfoVO infoVO );

    /**
     * Uses the same pagination type as getBorrowList but is a separate query method.
     */
    List<OaRecordEntity> getBorrowAlsoList(OaRecordPagination pagination);

    /**
     * Returns a plain list for the pagination, while getListReturn returns a page.
     */
    List<OaRecordEntity> getSingleList(OaRecordPagination pagination);

    /**
     * 档案条目 条目list
     * @param keyword
     * @param id
     * @return
     */
    List<OaRecordSubitemForm> getInfoLis(String keyword, String id);

    /** 档案导入 */
    FileImportReturnVO importData(List<FileImportVO> filist);

    /** 档案导入所用字典：字典编码 → (名称 → 编码) */
    Map<String, Map<String, String>> getImportDictMap();

    /**
     * 扫描查询
     * @param pagination
     * @return 返回详情信息
     */
    OaRecordEntity scanningInfo(OaRecordPagination pagination);

    /**
     *
     * 返回详情信息
     */
    OaRecordInfoVO getRecirdInfo(OaRecordPagination pagination,OaRecordInfoVO vo);

    /**
     * Returns an IPage, which carries the total count along with the records, unlike the list
     * methods here that take the same pagination type.
     */
    IPage<OaReturnListVO> getListReturn(OaRecordPagination pagination);
}
