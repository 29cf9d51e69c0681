/*
 * Declares the service for HrmsPerformanceHolidayBalancePEntity records on MyBatis-Plus IService,
 * with CRUD plus batch updates, imports and balance computations. Import handling comes in two
 * shapes: importPreview and exportExceptionData take raw List<Object> rows with a header flag
 * object, while the three importData variants take typed HrmsPerformanceHolidayBalancePImportVO
 * lists and return an HrmsHolidayBalancePImportReturnVO. The two compute methods return
 * HrmsPerformanceHolidayBalanceEntity, the entity of the separate balance service, rather than
 * this service's entity.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsHolidayBalancePImportReturnVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePImportVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePPagination;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 员工假期记录
 *
 */
public interface HrmsPerformanceHolidayBalancePService extends IService<HrmsPerformanceHolidayBalancePEntity> {
    /**
     * 功能描述：列表
     *
     * 参数：  分页参数
     * 返回：
     */
    List<HrmsPerformanceHolidayBalancePEntity> getList(HrmsPerformanceHolidayBalancePPagination pagination);

    /**
     * Same pagination as getList with an extra dataType string.
     */
    List<HrmsPerformanceHolidayBalancePEntity> getTypeList(HrmsPerformanceHolidayBalancePPagination pagination, String dataType);

    /**
     * 功能描述：信息
     *
     * 参数：  主键值
     * 返回：
     */
    HrmsPerformanceHolidayBalancePEntity getInfo(String id);

    /**
     * Takes a user id instead of a primary key and returns a single entity, so callers should
     * allow for no match.
     */
    HrmsPerformanceHolidayBalancePEntity getInfoByUserId(String id);

    /**
     * 功能描述：删除
     *
     * 参数：  实体对象
     * 返回：
     */
    void delete(HrmsPerformanceHolidayBalancePEntity entity);

    /**
     * 功能描述：新建
     *
     * 参数：  实体对象
     * 返回：
     */
    void create(HrmsPerformanceHolidayBalancePEntity entity);

    /**
     * 功能描述：更新
     *
     * 参数：  主键值  实体对象
     * 返回： ignore
     */
    boolean update(String id, HrmsPerformanceHolidayBalancePEntity entity);

    /**
     * Returns a boxed Integer, which may be null.
     */
    Integer testAddBalanceSQL();

    Integer addHoliday();

    /**
     * Takes two Dates, entryDate and entryDateNew, and returns nothing.
     */
    void testAddBalance(Date entryDate,Date entryDateNew);

    /**
     * The MJ, RK and SH variants share one void signature with no arguments.
     */
    void addAndUpdateHolidayMJ();

    void addAndUpdateHolidayRK();


    void addAndUpdateHolidaySH();

    void synchronousCurrentHoliday();

    /**
     * Returns a Map<String, Object> built from raw rows; the keys are defined by the
     * implementation.
     */
    Map<String, Object> importPreview(List<Object> lisAll, Object headFalg);

    DownloadVO exportExceptionData(List<Object> lisAll, Object headFalg);

    /**
     * importData, importDataAdd and importDataSH share this signature, so the caller picks the
     * variant by method rather than by a flag.
     */
    HrmsHolidayBalancePImportReturnVO importData(List<HrmsPerformanceHolidayBalancePImportVO> balanceList);

    HrmsHolidayBalancePImportReturnVO importDataAdd(List<HrmsPerformanceHolidayBalancePImportVO> balanceList);

    HrmsHolidayBalancePImportReturnVO importDataSH(List<HrmsPerformanceHolidayBalancePImportVO> balanceList);

    /**
     * Takes a list of this service's entities and returns nothing.
     */
    void handleReduceTxjSH(List<HrmsPerformanceHolidayBalancePEntity> txjList);

    void handleCancelHoliday(Date date);

    /**
     * Returns a list of Dates for one date and a companyId String.
     */
    List<Date> getCompanyPeriodArr(Date date, String companyId);

    /**
     * Takes one Date and returns entities of the balance table, not of this service;
     * computeMonthHolidayBalance below has the same shape.
     */
    List<HrmsPerformanceHolidayBalanceEntity> computeHolidayBalanceByDate(Date date);

    List<HrmsPerformanceHolidayBalanceEntity> computeMonthHolidayBalance(Date date);

    /**
     * Takes entities of this service and returns void, so callers get no per-record result.
     */
    void synchronousHolidayToQiWei(List<HrmsPerformanceHolidayBalancePEntity> balancePList);
}
