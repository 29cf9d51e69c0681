/*
 * Declares the attendance check-in service on MyBatis-Plus IService for
 * HrmsPerformanceCheckinEntity, combining per-record CRUD with batch operations over a start and
 * end Date. The updateAttendanceCheckin methods return a boolean, while the handle methods return
 * void; each takes the same date pair, and the interface itself imposes no order among them.
 * getListReport takes the TxjSal pagination and returns HrmsPerformanceCheckinReport rows, and the
 * two export methods return DownloadVO.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsPerformanceCheckinReport;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPaginationExportModel;

import java.util.Date;
import java.util.List;

/**
 * 考勤打卡详情
 *
 */
public interface HrmsPerformanceCheckinService extends IService<HrmsPerformanceCheckinEntity> {
    /**
     * 功能描述：列表
     *
     * 参数：  分页参数
     * 返回：
     */
    List<HrmsPerformanceCheckinEntity> getList(HrmsPerformanceCheckinPagination pagination);

    /**
     * Accepts HrmsPerformanceApCbTxjSalPagination rather than the check-in pagination, so the
     * report is filtered with that table's paging parameters.
     */
    List<HrmsPerformanceCheckinReport> getListReport(HrmsPerformanceApCbTxjSalPagination pagination);

    List<HrmsPerformanceCheckinEntity> getTypeList(HrmsPerformanceCheckinPagination pagination, String dataType);

    /**
     * 功能描述：信息
     *
     * 参数：  主键值
     * 返回：
     */
    HrmsPerformanceCheckinEntity getInfo(String id);

    /**
     * 功能描述：删除
     *
     * 参数：  实体对象
     * 返回：
     */
    void delete(HrmsPerformanceCheckinEntity entity);

    /**
     * 功能描述：新建
     *
     * 参数：  实体对象
     * 返回：
     */
    void create(HrmsPerformanceCheckinEntity entity);

    /**
     * 功能描述：更新
     *
     * 参数：  主键值  实体对象
     * 返回： ignore
     */
    boolean update(String id, HrmsPerformanceCheckinEntity entity);

    List<HrmsPerformanceCheckinEntity> getListByWdate(Date startDate, Date endDate);

    /**
     * Returns one entity, not a list, for the given wdate and appId, so callers should allow for
     * no match.
     */
    HrmsPerformanceCheckinEntity getListByUseridAndWdate(Date wdate,String appId);

    DownloadVO exportData(HrmsPerformanceCheckinPaginationExportModel paginationExportModel);

    /**
     * Takes the ordinary check-in pagination, unlike exportData, which takes a dedicated export
     * model.
     */
    DownloadVO exportDailyAttendance(HrmsPerformanceCheckinPagination pagination);

    /**
     * Returns a boolean flag for the given date range.
     */
    boolean autoAddMonthData(Date startDate, Date endDate);

    boolean updateAttendanceCheckinByQJ(Date startDate, Date endDate);

    boolean updateAttendanceCheckinByCC(Date startDate, Date endDate);

    boolean updateAttendanceCheckinByWC(Date startDate, Date endDate);

    boolean updateAttendanceCheckinByBK(Date startDate, Date endDate);

    /**
     * Same date-range signature as the QJ, CC, WC and BK variants above.
     */
    boolean updateAttendanceCheckin(Date startDate, Date endDate);

    /**
     * The only update here that takes no arguments.
     */
    boolean updateAttendanceUserCompanyId();

    /**
     * Returns the period for a date and an Integer companyDateId as a String.
     */
    String getCurrentPeriod(Date date, Integer companyDateId);

    /**
     * Maps a wechatId to a user id String.
     */
    String getUserIdByWeChat(String wechatId);

    /**
     * Returns a boxed Boolean, so a null result is possible and callers should not unbox it
     * blindly.
     */
    Boolean checkAttendance(Date startDate, Date endDate);

    void handleEmployeeAttendance(Date startDate, Date endDate);

    /**
     * The DK, BK, WC, QJ and CC handle methods share one signature and return nothing, so callers
     * learn nothing about how many rows changed.
     */
    void handleCheckinDK(Date startDate, Date endDate);

    void handleCheckinBK(Date startDate, Date endDate);

    void handleCheckinWC(Date startDate, Date endDate);

    void handleCheckinQJ(Date startDate, Date endDate);

    void handleCheckinCC(Date startDate, Date endDate);
}
