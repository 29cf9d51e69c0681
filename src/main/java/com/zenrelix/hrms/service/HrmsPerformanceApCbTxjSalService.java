/*
 * Declares the service for HrmsPerformanceApCbTxjSalEntity on MyBatis-Plus IService. Alongside
 * per-record CRUD, five of its extra operations take a start and end Date pair, covering insert,
 * number update, listing, pull and handling over a date range. The export returns a DownloadVO,
 * and the batch update hands back a list of entities.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPaginationExportModel;

import java.util.Date;
import java.util.List;

/**
 * 月薪存储表
 *
 */
public interface HrmsPerformanceApCbTxjSalService extends IService<HrmsPerformanceApCbTxjSalEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsPerformanceApCbTxjSalEntity> getList(HrmsPerformanceApCbTxjSalPagination pagination);

    /**
     * Same pagination input as getList with an extra dataType string.
     */
    List<HrmsPerformanceApCbTxjSalEntity> getTypeList(HrmsPerformanceApCbTxjSalPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsPerformanceApCbTxjSalEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsPerformanceApCbTxjSalEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsPerformanceApCbTxjSalEntity entity);

    /**
     * Takes the date range as two Dates and returns nothing, so callers get no count of inserted
     * rows.
     */
    void insertTxjSal(Date sDate, Date eDate);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsPerformanceApCbTxjSalEntity entity);

    boolean updateTxNumber(Date start, Date end);

    /**
     * Takes and returns a list of entities, so callers get a list back rather than a success flag.
     */
    List<HrmsPerformanceApCbTxjSalEntity> updateBatchByApplyUserId(List<HrmsPerformanceApCbTxjSalEntity> entityList);

    /**
     * Returns the entities for the range between start and end.
     */
    List<HrmsPerformanceApCbTxjSalEntity> getListByDt(Date start, Date end);

    /**
     * Built from an HrmsPerformanceApCbTxjSalPaginationExportModel and returns a DownloadVO rather
     * than the rows themselves.
     */
    DownloadVO exportData(HrmsPerformanceApCbTxjSalPaginationExportModel exportModel);

    void pullTxjDate(Date startDate, Date endDate);

    /**
     * Unlike the other date-range operations here, which return void or boolean, this one returns
     * a list of entities.
     */
    List<HrmsPerformanceApCbTxjSalEntity> handleQwJbApprove(Date startDate, Date endDate);
}
