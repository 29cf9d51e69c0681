/*
 * Keeps each user's current-period leave balances in the P table and derives them from leave
 * approvals and overtime records. Each balance has begin, add, reduce and end amounts for the nj,
 * txj, tqj, yej and qt kinds. Recalculation splits attendance users into RK (with the ZHIYI
 * companies), MJ and SH groups, collects leave and overtime data for the RK and MJ period windows,
 * and rewrites every P row with end = begin - reduce + add. Imports overwrite or add to balances
 * matched by attrsValue, then sync the history table or push ends to QiWei. History rows are
 * recomputed the same way and chained so one period's end becomes the next period's begin.
 */
package com.zenrelix.hrms.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.attendance.service.PushCardService;
import com.zenrelix.attendance.utils.QiWeiParametersUtil;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ReflectionUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailQjEntity;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceTxjEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceHolidayBalancePMapper;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalancePagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsHolidayBalancePImportReturnVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePImportVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePPagination;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailQjService;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceTxjService;
import com.zenrelix.hrms.util.HrmsPerformanceTaskUtil;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import lombok.extern.slf4j.Slf4j;

/**
 * MyBatis-Plus ServiceImpl over the P mapper, so page, list, getOne, save, updateById and
 * updateBatchById used below act on the P table; the history table and the other tables are
 * reached only through the injected services.
 */
@Slf4j
@Service
public class HrmsPerformanceHolidayBalancePServiceImpl extends ServiceImpl<HrmsPerformanceHolidayBalancePMapper, HrmsPerformanceHolidayBalancePEntity> implements HrmsPerformanceHolidayBalancePService {


    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private HrmsPerformanceHolidayBalancePMapper performanceHolidayBalancePMapper;
    @Autowired
    private HrmsAttendanceCalendarService hrmsAttendanceCalendarService;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private HrmsAttendanceGetapprovaldetailQjService hrmsAttendanceGetapprovaldetailQjService;
    @Autowired
    private HrmsPerformanceApCbTxjSalService hrmsPerformanceApCbTxjSalService;
    @Autowired
    private HrmsAttendanceUserService hrmsAttendanceUserService;
    @Autowired
    private HrmsPerformanceHolidayBalanceTxjService hrmsPerformanceHolidayBalanceTxjService;
    /**
     * This same service obtained from Spring; calls made on it, unlike calls on this, go through
     * whatever proxy the container puts around the bean. list, updateBatchById and
     * synchronousHolidayToQiWei are reached this way.
     */
    @Autowired
    private HrmsPerformanceHolidayBalancePService performanceHolidayBalancePService;
    @Autowired
    private HrmsPerformanceHolidayBalanceService performanceHolidayBalanceService;
    @Autowired
    private HrmsPerformanceCheckinService checkinService;
    @Autowired
    private PushCardService pushCardService;

    /**
     * A second logger created for HrmsPerformanceTaskUtil, so lines written through it carry that
     * class name, while the Lombok log field carries this class.
     */
    Logger logger = LoggerFactory.getLogger(HrmsPerformanceTaskUtil.class);


    /**
     * Builds a query from the non-empty filters in the pagination object, applies an optional
     * reflective sort, runs one paged query and stores the records and total back on the
     * pagination object, whose setData result is returned.
     */
    @Override
    public List<HrmsPerformanceHolidayBalancePEntity> getList(HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsPerformanceHolidayBalancePNum = 0;
        QueryWrapper<HrmsPerformanceHolidayBalancePEntity> hrmsPerformanceHolidayBalancePQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalancePObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalancePQueryWrapper, hrmsPerformanceHolidayBalancePPagination.getMenuId(), "hrmsPerformanceHolidayBalanceP"));
            if (ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePObj)) return new ArrayList<>();
            hrmsPerformanceHolidayBalancePQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalancePEntity>) hrmsPerformanceHolidayBalancePObj;
            hrmsPerformanceHolidayBalancePNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalancePObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalancePQueryWrapper, hrmsPerformanceHolidayBalancePPagination.getMenuId(), "hrmsPerformanceHolidayBalanceP"));
            if (ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePObj)) return new ArrayList<>();
            hrmsPerformanceHolidayBalancePQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalancePEntity>) hrmsPerformanceHolidayBalancePObj;
            hrmsPerformanceHolidayBalancePNum++;
        }

        // Each filter is a SQL LIKE with wildcards on both sides, and the filters are ANDed, so
        // userid "12" together with name "a" matches rows whose userid contains 12 and whose name
        // contains a.
        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getUserid())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getUserid, hrmsPerformanceHolidayBalancePPagination.getUserid());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getName())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getName, hrmsPerformanceHolidayBalancePPagination.getName());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getCdate())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getCdate, hrmsPerformanceHolidayBalancePPagination.getCdate());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getAttrsValue())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getAttrsValue, hrmsPerformanceHolidayBalancePPagination.getAttrsValue());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getNjPeriodBegin())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getNjPeriodBegin, hrmsPerformanceHolidayBalancePPagination.getNjPeriodBegin());
        }

        if (AllIdList.size() > 0) {
        }


        //排序
        if (!StringUtil.isEmpty(hrmsPerformanceHolidayBalancePPagination.getSidx())) {
            // sidx names a declared entity field whose @TableField value is the column sorted
            // on. An unknown name, a field without @TableField or a null sort is printed and
            // leaves the query unsorted. Anything other than "asc" (in any case) sorts
            // descending.
            try {
                String sidx = hrmsPerformanceHolidayBalancePPagination.getSidx();
                HrmsPerformanceHolidayBalancePEntity hrmsPerformanceHolidayBalancePEntity = new HrmsPerformanceHolidayBalancePEntity();
                Field declaredField = hrmsPerformanceHolidayBalancePEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceHolidayBalancePQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalancePPagination.getSort().toLowerCase()) ? hrmsPerformanceHolidayBalancePQueryWrapper.orderByAsc(value) : hrmsPerformanceHolidayBalancePQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        IPage<HrmsPerformanceHolidayBalancePEntity> userIPage;
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // getCurrentPage and getPageSize feed MyBatis-Plus paging; the total it returns counts
            // all rows matching the filters, not just the rows on this page.
            Page<HrmsPerformanceHolidayBalancePEntity> page = new Page<>(hrmsPerformanceHolidayBalancePPagination.getCurrentPage(), hrmsPerformanceHolidayBalancePPagination.getPageSize());
            userIPage = this.page(page, hrmsPerformanceHolidayBalancePQueryWrapper);

            return hrmsPerformanceHolidayBalancePPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsPerformanceHolidayBalancePEntity> list = new ArrayList<>();
            return hrmsPerformanceHolidayBalancePPagination.setData(list, list.size());
        }
    }

    /**
     * Same filtering and sorting as getList, but dataType chooses the result: "0" returns one page
     * and stores the total on the pagination object, while any other value, null included, returns
     * every matching row with no paging and leaves the pagination object untouched.
     */
    @Override
    public List<HrmsPerformanceHolidayBalancePEntity> getTypeList(HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsPerformanceHolidayBalancePNum = 0;
        QueryWrapper<HrmsPerformanceHolidayBalancePEntity> hrmsPerformanceHolidayBalancePQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalancePObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalancePQueryWrapper, hrmsPerformanceHolidayBalancePPagination.getMenuId(), "hrmsPerformanceHolidayBalanceP"));
            if (ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePObj)) return new ArrayList<>();
            hrmsPerformanceHolidayBalancePQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalancePEntity>) hrmsPerformanceHolidayBalancePObj;
            hrmsPerformanceHolidayBalancePNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceHolidayBalancePObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceHolidayBalancePQueryWrapper, hrmsPerformanceHolidayBalancePPagination.getMenuId(), "hrmsPerformanceHolidayBalanceP"));
            if (ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePObj)) return new ArrayList<>();
            hrmsPerformanceHolidayBalancePQueryWrapper = (QueryWrapper<HrmsPerformanceHolidayBalancePEntity>) hrmsPerformanceHolidayBalancePObj;
            hrmsPerformanceHolidayBalancePNum++;
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getUserid())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getUserid, hrmsPerformanceHolidayBalancePPagination.getUserid());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getName())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getName, hrmsPerformanceHolidayBalancePPagination.getName());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getCdate())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getCdate, hrmsPerformanceHolidayBalancePPagination.getCdate());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getAttrsValue())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getAttrsValue, hrmsPerformanceHolidayBalancePPagination.getAttrsValue());
        }

        if (StringUtil.isNotEmpty(hrmsPerformanceHolidayBalancePPagination.getNjPeriodBegin())) {
            hrmsPerformanceHolidayBalancePNum++;
            hrmsPerformanceHolidayBalancePQueryWrapper.lambda().like(HrmsPerformanceHolidayBalancePEntity::getNjPeriodBegin, hrmsPerformanceHolidayBalancePPagination.getNjPeriodBegin());
        }

        if (AllIdList.size() > 0) {
        }


        //排序
        if (!StringUtil.isEmpty(hrmsPerformanceHolidayBalancePPagination.getSidx())) {
            // Sorting works as in getList: the field named by sidx must be declared on the entity
            // and carry @TableField; a sort of "DESC" or "x" orders descending and "Asc"
            // ascending. A failure here is printed and the query runs unsorted rather than
            // failing.
            try {
                String sidx = hrmsPerformanceHolidayBalancePPagination.getSidx();
                HrmsPerformanceHolidayBalancePEntity hrmsPerformanceHolidayBalancePEntity = new HrmsPerformanceHolidayBalancePEntity();
                Field declaredField = hrmsPerformanceHolidayBalancePEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceHolidayBalancePQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalancePPagination.getSort().toLowerCase()) ? hrmsPerformanceHolidayBalancePQueryWrapper.orderByAsc(value) : hrmsPerformanceHolidayBalancePQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        IPage<HrmsPerformanceHolidayBalancePEntity> userIPage;

        if ("0".equals(dataType)) {

            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsPerformanceHolidayBalancePEntity> page = new Page<>(hrmsPerformanceHolidayBalancePPagination.getCurrentPage(), hrmsPerformanceHolidayBalancePPagination.getPageSize());
                userIPage = this.page(page, hrmsPerformanceHolidayBalancePQueryWrapper);

                return hrmsPerformanceHolidayBalancePPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceHolidayBalancePEntity> list = new ArrayList<>();
                return hrmsPerformanceHolidayBalancePPagination.setData(list, list.size());
            }

        } else {
            // Unpaged list of every row matching the wrapper; with no filters set this is the
            // whole P table.
            return this.list(hrmsPerformanceHolidayBalancePQueryWrapper);
        }
    }

    /**
     * Looks the row up by primary key through a wrapper and returns null when no row has that id.
     */
    @Override
    public HrmsPerformanceHolidayBalancePEntity getInfo(String id) {
        QueryWrapper<HrmsPerformanceHolidayBalancePEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceHolidayBalancePEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Returns null when the user has no P row. MyBatis-Plus getOne throws when several rows share
     * the userid, so this lookup relies on one row per user.
     */
    @Override
    public HrmsPerformanceHolidayBalancePEntity getInfoByUserId(String userId) {
        QueryWrapper<HrmsPerformanceHolidayBalancePEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceHolidayBalancePEntity::getUserid, userId);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceHolidayBalancePEntity entity) {
        this.save(entity);
    }

    /**
     * The row is chosen by the id argument, whatever id the entity carries.
     */
    @Override
    public boolean update(String id, HrmsPerformanceHolidayBalancePEntity entity) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id before the database is
        // touched; updateById returns false when no row has that id.
        entity.setId(Integer.valueOf(id));
        return this.updateById(entity);
    }

    @Override
    public Integer testAddBalanceSQL() {
        HrmsPerformanceHolidayBalanceCrForm crForm = new HrmsPerformanceHolidayBalanceCrForm();
        return null;
    }

    @Override
    public Integer addHoliday() {
        HrmsPerformanceHolidayBalanceCrForm crForm = new HrmsPerformanceHolidayBalanceCrForm();
        return null;
    }

    /**
     * Recomputes every P row for the current period from the leave and overtime records between
     * each group's period start and dateEnd. Stored reductions and the txj addition are replaced,
     * not accumulated, so repeated runs over the same window give the same result. An exception
     * before the final batch update is printed and leaves every row unchanged, because the single
     * write comes last.
     */
    @Override
    public void testAddBalance(Date dateBegin, Date dateEnd) {
        log.error("更新假期---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
            // RK here covers RK_COMPANY_ID plus every ZHIYI company. Only the RK and MJ lists
            // select leave and overtime records below; the SH list is used only to choose txj
            // units in computeQjNumberByEntity.
            List<String> userEntitiesRK = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID) || OaConstants.ZHIYI_COMPANY_IDS.contains(i.getCompanyId())).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
            List<String> userEntitiesMJ = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
            List<String> userEntitiesSH = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.SH_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
            // Loaded through the proxied self reference; these entities are changed in the loop
            // below and written back as one batch.
            List<HrmsPerformanceHolidayBalancePEntity> holidayBalancePEntities = performanceHolidayBalancePService.list();
            String rkPeriod = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_RK);
            String mjPeriod = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_MJ);
            // getCurrentPeriod returns a period string to which a day is appended; an RK period P
            // starts on day 21 of the month before P, and the MJ period below uses day 16 the same
            // way. dateEnd is the upper bound for both groups.
            Date rkPeriodBeginDate = DateUtil.dateAddMonths(DateUtil.strToDate(rkPeriod + "-21"), -1);
            List<HrmsAttendanceGetapprovaldetailQjEntity> attendanceQjByDateRK = hrmsAttendanceGetapprovaldetailQjService.getListByDt(rkPeriodBeginDate, dateEnd).stream().filter(i -> userEntitiesRK.contains(i.getUserid())).collect(Collectors.toList());
            Date mjPeriodBeginDate = DateUtil.dateAddMonths(DateUtil.strToDate(mjPeriod + "-16"), -1);
            List<HrmsAttendanceGetapprovaldetailQjEntity> attendanceQjByDateMJ = hrmsAttendanceGetapprovaldetailQjService.getListByDt(mjPeriodBeginDate, dateEnd).stream().filter(i -> userEntitiesMJ.contains(i.getUserid())).collect(Collectors.toList());
            //全部
            List<HrmsAttendanceGetapprovaldetailQjEntity> allQjEntityList = new ArrayList<>();
            allQjEntityList.addAll(attendanceQjByDateRK);
            allQjEntityList.addAll(attendanceQjByDateMJ);
            List<HrmsPerformanceHolidayBalancePEntity> balancePEntities = new ArrayList<>();
            List<HrmsPerformanceHolidayBalanceEntity> balanceEntityList = new ArrayList<>();
            // Each leave record becomes a partial entity holding only the userid and one add or
            // reduce amount. Records with a blank userid, and zero-day records of non-MJ users
            // (for which computeQjNumberByEntity returns null), are dropped.
            for (HrmsAttendanceGetapprovaldetailQjEntity infoVO : allQjEntityList) {
                if (StrUtil.isBlank(infoVO.getUserid())) continue;
                HrmsPerformanceHolidayBalancePEntity pServiceInfo = computeQjNumberByEntity(infoVO, userEntitiesMJ, userEntitiesSH);

                if (ObjectUtil.isNotEmpty(pServiceInfo)) {
                    balancePEntities.add(pServiceInfo);
                }
            }
            // Overtime rows of each group within its own window, matched on applyUserId; each
            // becomes a partial entity carrying only txjPeriodAdd.
            List<HrmsPerformanceApCbTxjSalEntity> rkJbData = hrmsPerformanceApCbTxjSalService.getListByDt(rkPeriodBeginDate, dateEnd).stream().filter(i -> userEntitiesRK.contains(i.getApplyUserId())).collect(Collectors.toList());
            List<HrmsPerformanceApCbTxjSalEntity> mjJbData = hrmsPerformanceApCbTxjSalService.getListByDt(mjPeriodBeginDate, dateEnd).stream().filter(i -> userEntitiesMJ.contains(i.getApplyUserId())).collect(Collectors.toList());
            List<HrmsPerformanceApCbTxjSalEntity> allJbData = new ArrayList<>();
            allJbData.addAll(rkJbData);
            allJbData.addAll(mjJbData);
            List<HrmsPerformanceHolidayBalancePEntity> balancePEntitiesAll = new ArrayList<>();
            if (ObjectUtil.isNotEmpty(allJbData)) {
                for (HrmsPerformanceApCbTxjSalEntity entity : allJbData) {
                    HrmsPerformanceHolidayBalancePEntity balancePEntity = new HrmsPerformanceHolidayBalancePEntity();
                    balancePEntity.setUserid(entity.getApplyUserId());
                    // Float.valueOf throws for a null or non-numeric txjCnt, which ends the whole
                    // run in the outer catch before any row is saved.
                    balancePEntity.setTxjPeriodAdd(Float.valueOf(entity.getTxjCnt()));
                    balancePEntities.add(balancePEntity);
                }
            }
            // P rows whose user has no partial entities still pass through and get all reductions
            // and the txj addition reset to zero.
            for (HrmsPerformanceHolidayBalancePEntity pcEntity : holidayBalancePEntities) {
                List<HrmsPerformanceHolidayBalancePEntity> jqAndJbList = balancePEntities.stream().filter(i -> ObjectUtil.isNotEmpty(i) && !StrUtil.isBlank(i.getUserid()) && StrUtil.equals(i.getUserid(), pcEntity.getUserid())).collect(Collectors.toList());
                //判断是否有请假记录
                Boolean qjRecords = false;
                if ((null != pcEntity.getNjPeriodReduce() && pcEntity.getNjPeriodReduce() != 0f)
                        || (null != pcEntity.getTxjPeriodReduce() && pcEntity.getTxjPeriodReduce() != 0f)
                        || (null != pcEntity.getTqjPeriodReduce() && pcEntity.getTqjPeriodReduce() != 0f)
                        || (null != pcEntity.getYejPeriodReduce() && pcEntity.getYejPeriodReduce() != 0f)
                        || (null != pcEntity.getQtPeriodReduce() && pcEntity.getQtPeriodReduce() != 0f)
                ) {
                    qjRecords = true;
                }
                //汇总本期各项假期的新增与扣减
                Float njAdd = 0f;
                Float njReduce = 0f;
                Float txAdd = 0f;
                Float txReduce = 0f;
                Float tqAdd = 0f;
                Float tqReduce = 0f;
                Float yejAdd = 0f;
                Float yejReduce = 0f;
                Float qtAdd = 0f;
                Float qtReduce = 0f;
                for (HrmsPerformanceHolidayBalancePEntity pEntity : jqAndJbList) {
                    if (null != pEntity.getNjPeriodReduce() && pEntity.getNjPeriodReduce() != 0f) {
                        njReduce = njReduce + pEntity.getNjPeriodReduce();
                    }
                    if (null != pEntity.getTxjPeriodAdd() && pEntity.getTxjPeriodAdd() != 0f) {
                        txAdd = txAdd + pEntity.getTxjPeriodAdd();
                    }
                    if (null != pEntity.getTxjPeriodReduce() && pEntity.getTxjPeriodReduce() != 0f) {
                        txReduce = txReduce + pEntity.getTxjPeriodReduce();
                    }
                    if (null != pEntity.getTqjPeriodReduce() && pEntity.getTqjPeriodReduce() != 0f) {
                        tqReduce = tqReduce + pEntity.getTqjPeriodReduce();
                    }
                    if (null != pEntity.getYejPeriodReduce() && pEntity.getYejPeriodReduce() != 0f) {
                        yejReduce = yejReduce + pEntity.getYejPeriodReduce();
                    }
                    if (null != pEntity.getQtPeriodReduce() && pEntity.getQtPeriodReduce() != 0f) {
                        qtReduce = qtReduce + pEntity.getQtPeriodReduce();
                    }
                }
                // Overwrites rather than adds, so amounts stored by a previous run are discarded;
                // two approved nj leaves of 1 and 0.5 days give njPeriodReduce 1.5 however many
                // times this runs.
                pcEntity.setNjPeriodReduce(njReduce);
                pcEntity.setTxjPeriodAdd(txAdd);
                pcEntity.setTxjPeriodReduce(txReduce);
                pcEntity.setTqjPeriodReduce(tqReduce);
                pcEntity.setYejPeriodReduce(yejReduce);
                pcEntity.setQtPeriodReduce(qtReduce);
                //各项期初
                if (null == pcEntity.getNjPeriodBegin()) {
                    pcEntity.setNjPeriodBegin(0.0f);
                }
                if (null == pcEntity.getTxjPeriodBegin()) {
                    pcEntity.setTxjPeriodBegin(0.0f);
                }
                if (null == pcEntity.getTqjPeriodBegin()) {
                    pcEntity.setTqjPeriodBegin(0.0f);
                }
                if (null == pcEntity.getYejPeriodBegin()) {
                    pcEntity.setYejPeriodBegin(0.0f);
                }
                if (null == pcEntity.getQtPeriodBegin()) {
                    pcEntity.setQtPeriodBegin(0.0f);
                }
                // Worked example: njPeriodBegin 5, reduce 1.5 and add 0 give an end of 3.5.
                pcEntity.setNjPeriodEnd(pcEntity.getNjPeriodBegin() - pcEntity.getNjPeriodReduce() + pcEntity.getNjPeriodAdd());
                //调休假需要加上导入增加的数据
                if (null == pcEntity.getTxjImportAdd()) {
                    pcEntity.setTxjImportAdd(0f);
                }
                // txj also adds txjImportAdd, which importDataAdd raises and this method never
                // resets; begin 10, reduce 2, overtime add 3 and import 1 give an end of 12.
                pcEntity.setTxjPeriodEnd(pcEntity.getTxjPeriodBegin() - pcEntity.getTxjPeriodReduce() + pcEntity.getTxjPeriodAdd() + pcEntity.getTxjImportAdd());
                pcEntity.setTqjPeriodEnd(pcEntity.getTqjPeriodBegin() - pcEntity.getTqjPeriodReduce() + pcEntity.getTqjPeriodAdd());
                pcEntity.setYejPeriodEnd(pcEntity.getYejPeriodBegin() - pcEntity.getYejPeriodReduce() + pcEntity.getYejPeriodAdd());
                pcEntity.setQtPeriodEnd(pcEntity.getQtPeriodBegin() - pcEntity.getQtPeriodReduce() + pcEntity.getQtPeriodAdd());
                balancePEntitiesAll.add(pcEntity);
            }
            // One batch write by id of every P row, made after all computing is done.
            this.updateBatchById(balancePEntitiesAll);
            log.error("更新假期---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the userids of attendance users whose company matches companyId. A null companyId
     * gives an empty list, and users with a blank company are ignored. A comma-joined companyId
     * selects users whose company id occurs in that string, tested with String.contains on the
     * whole string rather than by splitting it; without a comma the match is exact.
     */
    private List<String> getUserIdsByCompany(String companyId) {
        if (Objects.isNull(companyId)) {
            return new ArrayList<>();
        }
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list().stream().filter(user -> !StrUtil.isBlank(user.getCompanyId())).collect(Collectors.toList());

        if (companyId.contains(",")) {
            return userEntities.stream().filter(user -> companyId.contains(user.getCompanyId()))
                    .map(HrmsAttendanceUserEntity::getUserid)
                    .collect(Collectors.toList());
        }

        return userEntities.stream().filter(user -> StrUtil.equals(user.getCompanyId(), companyId))
                .map(HrmsAttendanceUserEntity::getUserid)
                .collect(Collectors.toList());
    }

    /**
     * Runs the two mapper statements for the given users and tag in order: updateCurrentHoliday
     * first, then addHoliday. If the first throws, the second is skipped; either failure is logged
     * and swallowed, so callers never see it.
     */
    private void updateAndAddHoliday(List<String> userIds, String companyId) {
        HrmsPerformanceHolidayBalancePagination pagination = new HrmsPerformanceHolidayBalancePagination();
        pagination.setUserIds(userIds);
        pagination.setCompanyId(companyId);
        try {
            performanceHolidayBalancePMapper.updateCurrentHoliday(pagination);
            performanceHolidayBalancePMapper.addHoliday(pagination);
        } catch (Exception e) {
            logger.error("假期处理失败", e);
        }
    }

    @Override
    public void addAndUpdateHolidayMJ() {
        updateAndAddHoliday(getUserIdsByCompany(OaConstants.MJ_COMPANY_ID), "RK");


    }

    /**
     * Joins the ZHIYI ids and RK_COMPANY_ID with commas so that getUserIdsByCompany takes its
     * substring branch; if ZHIYI_COMPANY_IDS is empty, the string is just the RK id and the
     * exact-match branch runs.
     */
    @Override
    public void addAndUpdateHolidayRK() {
        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(OaConstants.ZHIYI_COMPANY_IDS);
        arrayList.add(OaConstants.RK_COMPANY_ID);
        updateAndAddHoliday(getUserIdsByCompany(CollectionUtil.join(arrayList, ",")), "RK");
    }

    @Override
    public void addAndUpdateHolidaySH() {
        updateAndAddHoliday(getUserIdsByCompany(OaConstants.SH_COMPANY_ID), "SH");
    }

    /**
     * Leaves the copy from the current table to the history table to the mapper. A failure is
     * printed and swallowed, and the end line is logged either way.
     */
    @Override
    public void synchronousCurrentHoliday() {
        log.error("向历史假期表同步当前假期表数据---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            baseMapper.synchronousCurrentHoliday();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.error("向历史假期表同步当前假期表数据---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
    }

    /**
     * Only the entity's id is used; its other fields are ignored.
     */
    @Override
    public void delete(HrmsPerformanceHolidayBalancePEntity entity) {
        this.removeById(entity.getId());
    }

    /**
     * Turns the field info of o into export columns and writes dataList to an error-report
     * workbook through exportUtil. If ReflectionUtil throws NoSuchFieldException, the map stays
     * empty, so exportUtil adds no columns and writes the blank workbook it starts with.
     */
    @Override
    public DownloadVO exportExceptionData(List<Object> dataList, Object o) {
        Map<String, String> declaredFieldsInfo2 = MapUtil.newHashMap();
        try {
            declaredFieldsInfo2 = ReflectionUtil.getDeclaredFieldsInfo2(o, MapUtil.newHashMap());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return this.exportUtil(declaredFieldsInfo2, "错误报告", dataList);
    }

    /**
     * Treats each imported figure as the user's current remaining balance for that kind. It sets
     * the end to the figure and backs the begin out so that begin - reduce (+ add for txj)
     * reproduces it. Rows are matched by attrsValue; a blank attrsValue or no matching P row puts
     * the import row in the failure list. Only non-blank columns change their kind.
     */
    @Override
    public HrmsHolidayBalancePImportReturnVO importData(List<HrmsPerformanceHolidayBalancePImportVO> dataList) {
        List<HrmsPerformanceHolidayBalancePImportVO> errorList = CollectionUtil.list(false);
        List<HrmsPerformanceHolidayBalancePEntity> successList = CollectionUtil.list(false);
        for (HrmsPerformanceHolidayBalancePImportVO pImportVO : dataList) {
            // ObjectUtil.isEmpty treats null and the empty string as empty; a whitespace-only
            // value goes on to the lookup.
            if (ObjectUtil.isEmpty(pImportVO.getAttrsValue())) {
                errorList.add(pImportVO);
                continue;
            }
            QueryWrapper<HrmsPerformanceHolidayBalancePEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(HrmsPerformanceHolidayBalancePEntity::getAttrsValue, pImportVO.getAttrsValue());
            // getOne throws if several P rows share the attrsValue, which aborts the import before
            // anything is saved.
            HrmsPerformanceHolidayBalancePEntity balancePEntity = getOne(queryWrapper);
            if (ObjectUtil.isEmpty(balancePEntity)) {
                errorList.add(pImportVO);
                continue;
            }
            // Example: an imported 5 with njPeriodReduce 2 gives begin 7 and end 5. A non-numeric
            // figure makes Float.valueOf throw out of the method, and because the batch update
            // runs after the loop, no row of the import is saved.
            if (!StrUtil.isBlank(pImportVO.getNjPeriodBegin())) {
                if (null != balancePEntity.getNjPeriodReduce() && balancePEntity.getNjPeriodReduce() != 0f) {
                    balancePEntity.setNjPeriodBegin(Float.valueOf(pImportVO.getNjPeriodBegin()) + balancePEntity.getNjPeriodReduce());
                } else {
                    balancePEntity.setNjPeriodBegin(Float.valueOf(pImportVO.getNjPeriodBegin()));
                }
                balancePEntity.setNjPeriodEnd(Float.valueOf(pImportVO.getNjPeriodBegin()));
            }
            // txj also subtracts the stored txjPeriodAdd: an imported 10 with reduce 2 and add 3
            // gives begin 9 and end 10, and 9 - 2 + 3 is 10.
            if (!StrUtil.isBlank(pImportVO.getTxjPeriodBegin())) {
                if (null != balancePEntity.getTxjPeriodReduce() && balancePEntity.getTxjPeriodReduce() != 0f) {
                    balancePEntity.setTxjPeriodBegin(Float.valueOf(pImportVO.getTxjPeriodBegin()) + balancePEntity.getTxjPeriodReduce());
                } else {
                    balancePEntity.setTxjPeriodBegin(Float.valueOf(pImportVO.getTxjPeriodBegin()));
                }
                if (null != balancePEntity.getTxjPeriodAdd() && balancePEntity.getTxjPeriodAdd() != 0f) {
                    balancePEntity.setTxjPeriodBegin(balancePEntity.getTxjPeriodBegin() - balancePEntity.getTxjPeriodAdd());
                }
                balancePEntity.setTxjPeriodEnd(Float.valueOf(pImportVO.getTxjPeriodBegin()));
            }
            if (!StrUtil.isBlank(pImportVO.getTqjPeriodBegin())) {
                if (null != balancePEntity.getTqjPeriodReduce() && balancePEntity.getTqjPeriodReduce() != 0f) {
                    balancePEntity.setTqjPeriodBegin(Float.valueOf(pImportVO.getTqjPeriodBegin()) + balancePEntity.getTqjPeriodReduce());
                } else {
                    balancePEntity.setTqjPeriodBegin(Float.valueOf(pImportVO.getTqjPeriodBegin()));
                }
                balancePEntity.setTqjPeriodEnd(Float.valueOf(pImportVO.getTqjPeriodBegin()));
            }
            if (!StrUtil.isBlank(pImportVO.getYejPeriodBegin())) {
                if (null != balancePEntity.getYejPeriodReduce() && balancePEntity.getYejPeriodReduce() != 0f) {
                    balancePEntity.setYejPeriodBegin(Float.valueOf(pImportVO.getYejPeriodBegin()) + balancePEntity.getYejPeriodReduce());
                } else {
                    balancePEntity.setYejPeriodBegin(Float.valueOf(pImportVO.getYejPeriodBegin()));
                }
                balancePEntity.setYejPeriodEnd(Float.valueOf(pImportVO.getYejPeriodBegin()));
            }
            if (!StrUtil.isBlank(pImportVO.getQtPeriodBegin())) {
                if (null != balancePEntity.getQtPeriodReduce() && balancePEntity.getQtPeriodReduce() != 0f) {
                    balancePEntity.setQtPeriodBegin(Float.valueOf(pImportVO.getQtPeriodBegin()) + balancePEntity.getQtPeriodReduce());
                } else {
                    balancePEntity.setQtPeriodBegin(Float.valueOf(pImportVO.getQtPeriodBegin()));
                }
                balancePEntity.setQtPeriodEnd(Float.valueOf(pImportVO.getQtPeriodBegin()));
            }
            successList.add(balancePEntity);
        }
        // Saves the matched rows, then has the mapper sync the current table into the history
        // table so that the history copy reflects the import.
        this.updateBatchById(successList);
        performanceHolidayBalancePMapper.synchronousCurrentHoliday();

        // snum and fnum count the matched and failed rows. resultType is 1, with failResult
        // holding the failed rows, when any row failed; otherwise it is 0.
        HrmsHolidayBalancePImportReturnVO vo = new HrmsHolidayBalancePImportReturnVO();
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, HrmsPerformanceHolidayBalancePImportVO.class));
            return vo;
        }
        vo.setResultType(0);
        return vo;
    }

    /**
     * Adds each imported figure on top of the current balance instead of replacing it: the figure
     * goes into the kind's Add field (txjImportAdd for txj) and into its end. Matching and failure
     * handling are as in importData. The updated rows are then pushed to QiWei and synced to the
     * history table.
     */
    @Override
    public HrmsHolidayBalancePImportReturnVO importDataAdd(List<HrmsPerformanceHolidayBalancePImportVO> dataList) {
        List<HrmsPerformanceHolidayBalancePImportVO> errorList = CollectionUtil.list(false);
        List<HrmsPerformanceHolidayBalancePEntity> successList = CollectionUtil.list(false);
        for (HrmsPerformanceHolidayBalancePImportVO pImportVO : dataList) {
            if (ObjectUtil.isEmpty(pImportVO.getAttrsValue())) {
                errorList.add(pImportVO);
                continue;
            }
            QueryWrapper<HrmsPerformanceHolidayBalancePEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(HrmsPerformanceHolidayBalancePEntity::getAttrsValue, pImportVO.getAttrsValue());
            HrmsPerformanceHolidayBalancePEntity balancePEntity = getOne(queryWrapper);
            if (ObjectUtil.isEmpty(balancePEntity)) {
                errorList.add(pImportVO);
                continue;
            }
            // A null Add counts as zero, but the end is not defaulted, so a null end throws on
            // unboxing. Example: njPeriodAdd 1 and end 4 with an imported 2 give add 3 and end 6.
            if (!StrUtil.isBlank(pImportVO.getNjPeriodBegin())) {
                if (null != balancePEntity.getNjPeriodAdd() && balancePEntity.getNjPeriodAdd() != 0f) {
                    balancePEntity.setNjPeriodAdd(Float.valueOf(pImportVO.getNjPeriodBegin()) + balancePEntity.getNjPeriodAdd());
                } else {
                    balancePEntity.setNjPeriodAdd(Float.valueOf(pImportVO.getNjPeriodBegin()));
                }
                balancePEntity.setNjPeriodEnd(Float.valueOf(pImportVO.getNjPeriodBegin()) + balancePEntity.getNjPeriodEnd());
            }
            // txj goes to txjImportAdd rather than txjPeriodAdd. testAddBalance replaces
            // txjPeriodAdd with the overtime total on every run, while it keeps txjImportAdd and
            // adds it into the txj end.
            if (!StrUtil.isBlank(pImportVO.getTxjPeriodBegin())) {
                if (null != balancePEntity.getTxjImportAdd() && balancePEntity.getTxjImportAdd() != 0f) {
                    balancePEntity.setTxjImportAdd(Float.valueOf(pImportVO.getTxjPeriodBegin()) + balancePEntity.getTxjImportAdd());
                } else {
                    balancePEntity.setTxjImportAdd(Float.valueOf(pImportVO.getTxjPeriodBegin()));
                }
                balancePEntity.setTxjPeriodEnd(Float.valueOf(pImportVO.getTxjPeriodBegin()) + balancePEntity.getTxjPeriodEnd());
            }
            if (!StrUtil.isBlank(pImportVO.getTqjPeriodBegin())) {
                if (null != balancePEntity.getTqjPeriodAdd() && balancePEntity.getTqjPeriodAdd() != 0f) {
                    balancePEntity.setTqjPeriodAdd(Float.valueOf(pImportVO.getTqjPeriodBegin()) + balancePEntity.getTqjPeriodAdd());
                } else {
                    balancePEntity.setTqjPeriodAdd(Float.valueOf(pImportVO.getTqjPeriodBegin()));
                }
                balancePEntity.setTqjPeriodEnd(Float.valueOf(pImportVO.getTqjPeriodBegin()) + balancePEntity.getTqjPeriodEnd());
            }
            if (!StrUtil.isBlank(pImportVO.getYejPeriodBegin())) {
                if (null != balancePEntity.getYejPeriodAdd() && balancePEntity.getYejPeriodAdd() != 0f) {
                    balancePEntity.setYejPeriodAdd(Float.valueOf(pImportVO.getYejPeriodBegin()) + balancePEntity.getYejPeriodAdd());
                } else {
                    balancePEntity.setYejPeriodAdd(Float.valueOf(pImportVO.getYejPeriodBegin()));
                }
                balancePEntity.setYejPeriodEnd(Float.valueOf(pImportVO.getYejPeriodBegin()) + balancePEntity.getYejPeriodEnd());
            }
            if (!StrUtil.isBlank(pImportVO.getQtPeriodBegin())) {
                if (null != balancePEntity.getQtPeriodAdd() && balancePEntity.getQtPeriodAdd() != 0f) {
                    balancePEntity.setQtPeriodAdd(Float.valueOf(pImportVO.getQtPeriodBegin()) + balancePEntity.getQtPeriodAdd());
                } else {
                    balancePEntity.setQtPeriodAdd(Float.valueOf(pImportVO.getQtPeriodBegin()));
                }
                balancePEntity.setQtPeriodEnd(Float.valueOf(pImportVO.getQtPeriodBegin()) + balancePEntity.getQtPeriodEnd());
            }
            successList.add(balancePEntity);
        }
        // Order matters here: the rows are saved first, then their new ends are sent to QiWei,
        // then the history table is synced from the saved current table.
        this.updateBatchById(successList);
        //导入假期同步至企微
        performanceHolidayBalancePService.synchronousHolidayToQiWei(successList);
        performanceHolidayBalancePMapper.synchronousCurrentHoliday();

        HrmsHolidayBalancePImportReturnVO vo = new HrmsHolidayBalancePImportReturnVO();
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, HrmsPerformanceHolidayBalancePImportVO.class));
            return vo;
        }
        vo.setResultType(0);
        return vo;
    }

    /**
     * Imports the txj column only. The figure is added to txjPeriodAdd and txjPeriodEnd of the P
     * row matched by attrsValue, and a separate Txj row records the addition with a deadline for
     * handleReduceTxjSH to consume later. Other import columns are ignored. Unlike the other
     * imports, this one does no history sync or QiWei push.
     */
    @Override
    public HrmsHolidayBalancePImportReturnVO importDataSH(List<HrmsPerformanceHolidayBalancePImportVO> dataList) {
        List<HrmsPerformanceHolidayBalancePImportVO> errorList = CollectionUtil.list(false);
        List<HrmsPerformanceHolidayBalancePEntity> successList = CollectionUtil.list(false);
        //弹性假信息
        List<HrmsPerformanceHolidayBalanceTxjEntity> txjEntityListt = CollectionUtil.list(false);
        //获取所有人对应工号
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        //数据清洗
        for (HrmsPerformanceHolidayBalancePImportVO pImportVO : dataList) {
            if (ObjectUtil.isEmpty(pImportVO.getAttrsValue())) {
                errorList.add(pImportVO);
                continue;
            }
            QueryWrapper<HrmsPerformanceHolidayBalancePEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(HrmsPerformanceHolidayBalancePEntity::getAttrsValue, pImportVO.getAttrsValue());
            HrmsPerformanceHolidayBalancePEntity balancePEntity = getOne(queryWrapper);
            if (ObjectUtil.isEmpty(balancePEntity)) {
                errorList.add(pImportVO);
                continue;
            }
            if (!StrUtil.isBlank(pImportVO.getTxjPeriodBegin())) {
                // Neither stored value is defaulted, so a null txjPeriodAdd or txjPeriodEnd throws
                // on unboxing. Example: add 2 and end 5 with an imported 3 give add 5 and end 8.
                balancePEntity.setTxjPeriodAdd(Float.valueOf(pImportVO.getTxjPeriodBegin()) + balancePEntity.getTxjPeriodAdd());
                balancePEntity.setTxjPeriodEnd(Float.valueOf(pImportVO.getTxjPeriodBegin()) + balancePEntity.getTxjPeriodEnd());
            }
            successList.add(balancePEntity);
            //弹性假单独处理
            if (!StrUtil.isBlank(pImportVO.getTxjPeriodBegin())) {
                HrmsPerformanceHolidayBalanceTxjEntity txjEntity = new HrmsPerformanceHolidayBalanceTxjEntity();
                List<String> companyIdList = userEntities.stream().filter(i -> StrUtil.equals(i.getAttrsValue(), pImportVO.getAttrsValue())).map(HrmsAttendanceUserEntity::getCompanyId).collect(Collectors.toList());
                List<String> useridList = userEntities.stream().filter(i -> StrUtil.equals(i.getAttrsValue(), pImportVO.getAttrsValue())).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
                // Company and userid come from the first attendance user with the same attrsValue,
                // or -1 and an empty userid when none is found. Integer.valueOf throws for a
                // non-numeric company id.
                txjEntity.setCompanyId(ObjectUtil.isEmpty(companyIdList) ? -1 : Integer.valueOf(companyIdList.get(0)));
                txjEntity.setId(RandomUtil.uuId());
                txjEntity.setUserid(ObjectUtil.isEmpty(useridList) ? "" : useridList.get(0));
                txjEntity.setTxjAdd(Float.valueOf(pImportVO.getTxjPeriodBegin()));
                txjEntity.setAddDate(DateUtil.getNowDate());
                // The new amount is open (enabledMark 0) and expires two months after the import
                // day.
                txjEntity.setDeadline(DateUtil.dateAddMonths(DateUtil.getNowDate(), 2));
                txjEntity.setEnabledMark(0);
                txjEntityListt.add(txjEntity);
            }
        }
        // The P updates are written before the Txj rows are inserted; each Txj id comes from
        // RandomUtil.uuId.
        this.updateBatchById(successList);
        hrmsPerformanceHolidayBalanceTxjService.saveBatch(txjEntityListt);

        HrmsHolidayBalancePImportReturnVO vo = new HrmsHolidayBalancePImportReturnVO();
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, HrmsPerformanceHolidayBalancePImportVO.class));
            return vo;
        }
        vo.setResultType(0);
        return vo;
    }

    /**
     * Applies each user's total txj reduction to that user's Txj addition rows through
     * recursionComputeHoliday, using them up from the first row onward, and writes the changed
     * rows in one batch. Empty input does nothing.
     */
    @Override
    public void handleReduceTxjSH(List<HrmsPerformanceHolidayBalancePEntity> hrmsHolidayEntities) {
        if (ObjectUtil.isEmpty(hrmsHolidayEntities)) {
            return;
        }
        //按用户id分组
        Map<String, List<HrmsPerformanceHolidayBalancePEntity>> groupedList = hrmsHolidayEntities.stream().filter(i -> ObjectUtil.isNotEmpty(i) && !StrUtil.isBlank(i.getUserid())).collect(Collectors.groupingBy(HrmsPerformanceHolidayBalancePEntity::getUserid));
        //汇总所有扣减情况，根据分组数据
        Set<String> keys = groupedList.keySet();
        //弹性假扣除数据集合
        List<HrmsPerformanceHolidayBalanceTxjEntity> allListByUseridNew = new ArrayList<>();
        for (String key : keys) {
            //每个用户的扣减情况
            List<HrmsPerformanceHolidayBalancePEntity> pEntities = groupedList.get(key);
            // Sums txjPeriodReduce over all entries of the user, so 1.0 and 0.5 give 1.5; a null
            // reduce throws on unboxing. A sum of zero or less leaves the user's Txj rows
            // untouched.
            double sum = pEntities.stream().mapToDouble(HrmsPerformanceHolidayBalancePEntity::getTxjPeriodReduce).sum();
            if (sum > 0 && ObjectUtil.isNotEmpty(pEntities.get(0))) {
                // Rows are consumed in the order getListByUserid returns them, starting from the
                // first element.
                List<HrmsPerformanceHolidayBalanceTxjEntity> listByUserid = hrmsPerformanceHolidayBalanceTxjService.getListByUserid(pEntities.get(0).getUserid());
                List<HrmsPerformanceHolidayBalanceTxjEntity> listByUseridNew = new ArrayList<>();
                List<HrmsPerformanceHolidayBalanceTxjEntity> txjEntityList = this.recursionComputeHoliday(sum, listByUserid, listByUseridNew);
                if (ObjectUtil.isNotEmpty(txjEntityList)) {
                    allListByUseridNew.addAll(txjEntityList);
                }
            }
        }
        if (ObjectUtil.isNotEmpty(allListByUseridNew)) {
            hrmsPerformanceHolidayBalanceTxjService.updateBatchById(allListByUseridNew);
        }
    }

    /**
     * Recomputes the history rows for holidayDate's period, then makes each user's P row start
     * where the recomputed history row ends and recalculates the P ends. Nothing is written when
     * computeHolidayBalanceByDate returns null.
     */
    @Override
    public void handleCancelHoliday(Date holidayDate) {
        logger.error("开始---------重新计算一个月假期余额，并更新下个月的月初余额更新balanceP");
        List<HrmsPerformanceHolidayBalanceEntity> afterHandle = this.computeHolidayBalanceByDate(holidayDate);
        if (afterHandle == null) return;
        List<HrmsPerformanceHolidayBalancePEntity> afterHandleBalancePList = new ArrayList<>();
        List<HrmsPerformanceHolidayBalancePEntity> balancePEntities = performanceHolidayBalancePService.list();
        for (HrmsPerformanceHolidayBalanceEntity balanceEntity : afterHandle) {

            // Users with no P row are skipped, and only the first P row of a user is used.
            List<HrmsPerformanceHolidayBalancePEntity> entities = balancePEntities.stream().filter(i -> StrUtil.equals(i.getUserid(), balanceEntity.getUserid())).collect(Collectors.toList());
            if (entities.isEmpty()) continue;
            HrmsPerformanceHolidayBalancePEntity entity = JsonUtil.getJsonToBean(entities.get(0), HrmsPerformanceHolidayBalancePEntity.class);
            // Example: a history njPeriodEnd of 4 becomes the P begin, and with a P nj reduce of 1
            // and add of 0 the P end is 3. The P reductions and additions themselves are kept.
            entity.setNjPeriodBegin(balanceEntity.getNjPeriodEnd());
            entity.setTxjPeriodBegin(balanceEntity.getTxjPeriodEnd());
            entity.setTqjPeriodBegin(balanceEntity.getTqjPeriodEnd());
            entity.setYejPeriodBegin(balanceEntity.getYejPeriodEnd());
            entity.setQtPeriodBegin(balanceEntity.getQtPeriodEnd());
            entity.setNjPeriodEnd(entity.getNjPeriodBegin() - entity.getNjPeriodReduce() + entity.getNjPeriodAdd());
            if (null == entity.getTxjImportAdd()) {
                entity.setTxjImportAdd(0f);
            }
            entity.setTxjPeriodEnd(entity.getTxjPeriodBegin() - entity.getTxjPeriodReduce() + entity.getTxjPeriodAdd() + entity.getTxjImportAdd());
            entity.setTqjPeriodEnd(entity.getTqjPeriodBegin() - entity.getTqjPeriodReduce() + entity.getTqjPeriodAdd());
            entity.setYejPeriodEnd(entity.getYejPeriodBegin() - entity.getYejPeriodReduce() + entity.getYejPeriodAdd());
            entity.setQtPeriodEnd(entity.getQtPeriodBegin() - entity.getQtPeriodReduce() + entity.getQtPeriodAdd());
            afterHandleBalancePList.add(entity);
        }
        // The history rows are written before the P rows, in two separate batch calls.
        performanceHolidayBalanceService.updateBatchById(afterHandle);
        performanceHolidayBalancePService.updateBatchById(afterHandleBalancePList);
        logger.error("结束---------重新计算一个月假期余额，并更新下个月的月初余额更新balanceP");
    }

    /**
     * Returns the start of the period containing dateBegin and the date one month later, for the
     * RK or MJ company; RK periods start on the 21st and MJ periods on the 16th of the month
     * before the period. Any other company id, ZHIYI ids included, gives an empty list, and get(0)
     * on that list would throw.
     */
    @Override
    public List<Date> getCompanyPeriodArr(Date dateBegin, String companyId) {
        String rkPeriodLast = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_RK);
        String mjPeriodLast = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_MJ);
        List<Date> allDate = new ArrayList<>();
        if (StrUtil.equals(companyId, OaConstants.RK_COMPANY_ID)) {
            String s = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_RK);
            Date rkPeriodBeginDate = DateUtil.dateAddMonths(DateUtil.strToDate(rkPeriodLast + "-21"), -1);
            allDate.add(0, rkPeriodBeginDate);
            allDate.add(1, DateUtil.dateAddMonths(rkPeriodBeginDate, 1));
        } else if (StrUtil.equals(companyId, OaConstants.MJ_COMPANY_ID)) {
            String s = checkinService.getCurrentPeriod(dateBegin, OaConstants.ATTENDANCE_MJ);
            Date mjPeriodBeginDate = DateUtil.dateAddMonths(DateUtil.strToDate(mjPeriodLast + "-16"), -1);
            allDate.add(0, mjPeriodBeginDate);
            allDate.add(1, DateUtil.dateAddMonths(mjPeriodBeginDate, 1));
        }
        return allDate;
    }

    /**
     * Rebuilds the history rows of the period containing holidayDate for RK (with ZHIYI) and MJ
     * users from approved leave and overtime in each group's window, and returns them without
     * saving. Returns null when neither group has a history row for its period string, which
     * callers treat as nothing to do.
     */
    @Override
    public List<HrmsPerformanceHolidayBalanceEntity> computeHolidayBalanceByDate(Date holidayDate) {
        String rkPeriodLast = checkinService.getCurrentPeriod(holidayDate, OaConstants.ATTENDANCE_RK);
        String mjPeriodLast = checkinService.getCurrentPeriod(holidayDate, OaConstants.ATTENDANCE_MJ);
        List<Date> rkPeriodArr = getCompanyPeriodArr(holidayDate, OaConstants.RK_COMPANY_ID);
        List<Date> mjPeriodArr = getCompanyPeriodArr(holidayDate, OaConstants.MJ_COMPANY_ID);
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        List<String> userEntitiesRK = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID) || OaConstants.ZHIYI_COMPANY_IDS.contains(i.getCompanyId())).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesMJ = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesSH = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.SH_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        // The leave window here ends at the period's end date, whereas testAddBalance stops at its
        // dateEnd argument.
        List<HrmsAttendanceGetapprovaldetailQjEntity> attendanceQjByDateRK = hrmsAttendanceGetapprovaldetailQjService.getListByDt(rkPeriodArr.get(0), rkPeriodArr.get(1)).stream().filter(i -> userEntitiesRK.contains(i.getUserid())).collect(Collectors.toList());
        List<HrmsAttendanceGetapprovaldetailQjEntity> attendanceQjByDateMJ = hrmsAttendanceGetapprovaldetailQjService.getListByDt(mjPeriodArr.get(0), mjPeriodArr.get(1)).stream().filter(i -> userEntitiesMJ.contains(i.getUserid())).collect(Collectors.toList());
        // History rows are selected by a cdate equal to the period string and restricted to the
        // group's users; SH users have no rows here.
        List<HrmsPerformanceHolidayBalanceEntity> listByCdateLastRK = performanceHolidayBalanceService.getListByCdate(rkPeriodLast, userEntitiesRK);
        List<HrmsPerformanceHolidayBalanceEntity> listByCdateLastMJ = performanceHolidayBalanceService.getListByCdate(mjPeriodLast, userEntitiesMJ);
        List<HrmsPerformanceHolidayBalanceEntity> allBalanceDate = new ArrayList<>();
        allBalanceDate.addAll(listByCdateLastMJ);
        allBalanceDate.addAll(listByCdateLastRK);

        List<HrmsAttendanceGetapprovaldetailQjEntity> allQjDate = new ArrayList<>();
        allQjDate.addAll(attendanceQjByDateRK);
        allQjDate.addAll(attendanceQjByDateMJ);
        List<HrmsPerformanceApCbTxjSalEntity> rkJbData = hrmsPerformanceApCbTxjSalService.getListByDt(rkPeriodArr.get(0), rkPeriodArr.get(1)).stream().filter(i -> userEntitiesRK.contains(i.getApplyUserId())).collect(Collectors.toList());
        List<HrmsPerformanceApCbTxjSalEntity> mjJbData = hrmsPerformanceApCbTxjSalService.getListByDt(mjPeriodArr.get(0), mjPeriodArr.get(1)).stream().filter(i -> userEntitiesMJ.contains(i.getApplyUserId())).collect(Collectors.toList());
        List<HrmsPerformanceApCbTxjSalEntity> allJbData = new ArrayList<>();
        allJbData.addAll(rkJbData);
        allJbData.addAll(mjJbData);

        if (ObjectUtil.isEmpty(allBalanceDate)) return null;
        List<HrmsPerformanceHolidayBalanceEntity> afterHandle = new ArrayList<>();
        for (HrmsPerformanceHolidayBalanceEntity hrmsPerformanceHolidayBalanceEntity : allBalanceDate) {
            // Each history row is passed through JsonUtil.getJsonToBean, and that result is what
            // gets changed and returned.
            HrmsPerformanceHolidayBalanceEntity holidayBalanceEntity = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceEntity, HrmsPerformanceHolidayBalanceEntity.class);
            //对人进行判断
            //需要处理的假期
            if (!ObjectUtil.isEmpty(allQjDate)) {
                // If there is any leave record at all, every row's reductions are recomputed, and
                // rows whose user has no records get zero. If the whole leave list is empty, the
                // stored reductions are left as they are. The overtime block below follows the
                // same rule for txjPeriodAdd.
                List<HrmsAttendanceGetapprovaldetailQjEntity> filterQj = allQjDate.stream().filter(i -> StrUtil.equals(i.getUserid(), holidayBalanceEntity.getUserid())).collect(Collectors.toList());
                Float njReduce = 0F;
                Float txReduce = 0F;
                Float tqReduce = 0F;
                Float yejReduce = 0F;
                Float qtReduce = 0F;
                if (!ObjectUtil.isEmpty(filterQj)) {
                    // Only records with spStatus 2 and a non-blank userid count. Unlike
                    // computeQjNumberByEntity, this loop ignores other statuses instead of turning
                    // them into additions.
                    for (HrmsAttendanceGetapprovaldetailQjEntity infoVO : filterQj) {
                        //state 2是审批
                        if (!StrUtil.isBlank(infoVO.getUserid()) && infoVO.getSpStatus() == 2) {
                            try {
                                //请假时长（秒）换算为天数
                                float dayNumber = (float) infoVO.getAdDuration() / 3600 / 24;
                                // Duration is in seconds, so 43200 seconds is 0.5 days. Zero-day
                                // records of non-MJ users are skipped; MJ records go on, since
                                // some of their amounts are counted in hours.
                                if (!userEntitiesMJ.contains(infoVO.getUserid()) && dayNumber == 0) {
                                    continue;
                                }
                                // The type labels are compared exactly, and each record matches at
                                // most one. A null label throws at the first comparison, which the
                                // catch prints, and the record adds nothing.
                                if (infoVO.getAdSmartSelect().equals("年假")) {
                                    njReduce = njReduce + dayNumber;
                                }
                                // Units differ by group: an MJ user's txj is counted in hours
                                // (duration / 3600, so 28800 seconds is 8), and everyone else's in
                                // days.
                                if (infoVO.getAdSmartSelect().equals("调休假")) {
                                    if (userEntitiesMJ.contains(infoVO.getUserid())) {
                                        txReduce = txReduce + (float) infoVO.getAdDuration() / 3600;
                                    } else if (userEntitiesSH.contains(infoVO.getUserid())) {
                                        txReduce = txReduce + dayNumber;
                                    } else {
                                        txReduce = txReduce + dayNumber;
                                    }
                                }
                                // For every group, this label is counted in hours and the next
                                // label in days.
                                if (infoVO.getAdSmartSelect().equals("米健调休假") && !StrUtil.isBlank(infoVO.getUserid())) {
                                    float v = (float) infoVO.getAdDuration() / 3600;
                                    txReduce = txReduce + v;
                                }
                                if (infoVO.getAdSmartSelect().equals("视翰调休假") && !StrUtil.isBlank(infoVO.getUserid())) {
                                    txReduce = txReduce + dayNumber;
                                }
                                if (infoVO.getAdSmartSelect().equals("探亲假")) {
                                    tqReduce = tqReduce + dayNumber;
                                }
                                if (infoVO.getAdSmartSelect().equals("育儿假")) {
                                    yejReduce = yejReduce + dayNumber;
                                }
                                if (infoVO.getAdSmartSelect().equals("其他")) {
                                    qtReduce = qtReduce + dayNumber;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                holidayBalanceEntity.setNjPeriodReduce(njReduce);
                holidayBalanceEntity.setTxjPeriodReduce(txReduce);
                holidayBalanceEntity.setTqjPeriodReduce(tqReduce);
                holidayBalanceEntity.setYejPeriodReduce(yejReduce);
                holidayBalanceEntity.setQtPeriodReduce(qtReduce);
            }
            if (!ObjectUtil.isEmpty(allJbData)) {
                List<HrmsPerformanceApCbTxjSalEntity> filterJb = allJbData.stream().filter(i -> StrUtil.equals(i.getApplyUserId(), holidayBalanceEntity.getUserid())).collect(Collectors.toList());
                Float txjAdd = 0F;
                if (!ObjectUtil.isEmpty(filterJb)) {
                    for (HrmsPerformanceApCbTxjSalEntity txjSalEntity : filterJb) {
                        if (!StrUtil.isBlank(txjSalEntity.getTxjCnt())) {
                            // A blank txjCnt is skipped; a non-numeric one throws out of the
                            // method, since this loop has no catch.
                            txjAdd = txjAdd + Float.valueOf(txjSalEntity.getTxjCnt());
                        }
                    }
                }
                holidayBalanceEntity.setTxjPeriodAdd(txjAdd);
            }
            // Same end formulas as testAddBalance, with txj including txjImportAdd. Begin values
            // are not defaulted here, so a null begin throws.
            holidayBalanceEntity.setNjPeriodEnd(holidayBalanceEntity.getNjPeriodBegin() - holidayBalanceEntity.getNjPeriodReduce() + holidayBalanceEntity.getNjPeriodAdd());
            if (null == holidayBalanceEntity.getTxjImportAdd()) {
                holidayBalanceEntity.setTxjImportAdd(0f);
            }
            holidayBalanceEntity.setTxjPeriodEnd(holidayBalanceEntity.getTxjPeriodBegin() - holidayBalanceEntity.getTxjPeriodReduce() + holidayBalanceEntity.getTxjPeriodAdd() + holidayBalanceEntity.getTxjImportAdd());
            holidayBalanceEntity.setTqjPeriodEnd(holidayBalanceEntity.getTqjPeriodBegin() - holidayBalanceEntity.getTqjPeriodReduce() + holidayBalanceEntity.getTqjPeriodAdd());
            holidayBalanceEntity.setYejPeriodEnd(holidayBalanceEntity.getYejPeriodBegin() - holidayBalanceEntity.getYejPeriodReduce() + holidayBalanceEntity.getYejPeriodAdd());
            holidayBalanceEntity.setQtPeriodEnd(holidayBalanceEntity.getQtPeriodBegin() - holidayBalanceEntity.getQtPeriodReduce() + holidayBalanceEntity.getQtPeriodAdd());
            afterHandle.add(holidayBalanceEntity);
        }
        return afterHandle;
    }

    /**
     * Recomputes the history rows of holidayDate's period and rolls their ends into the next
     * period's rows as begins, then recalculates those ends. If no row exists for either group's
     * next period string, only the recomputed rows are saved and returned. Otherwise the
     * next-period rows and the recomputed rows are saved in one batch and returned together.
     */
    @Override
    public List<HrmsPerformanceHolidayBalanceEntity> computeMonthHolidayBalance(Date holidayDate) {
        List<HrmsPerformanceHolidayBalanceEntity> balanceEntityList = this.computeHolidayBalanceByDate(holidayDate);
        // A null from computeHolidayBalanceByDate means there are no rows, so nothing is written.
        if (balanceEntityList == null) return new ArrayList<>();
        // The next period is found by asking getCurrentPeriod about the date one month after
        // holidayDate.
        Date periodDate = DateUtil.dateAddMonths(holidayDate, 1);
        String rkPeriodLast = checkinService.getCurrentPeriod(periodDate, OaConstants.ATTENDANCE_RK);
        String mjPeriodLast = checkinService.getCurrentPeriod(periodDate, OaConstants.ATTENDANCE_MJ);
        QueryWrapper<HrmsPerformanceHolidayBalanceEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceEntity::getCdate, rkPeriodLast).or().eq(HrmsPerformanceHolidayBalanceEntity::getCdate, mjPeriodLast);
        // The existence check matches either period string and applies no user filter.
        if (ObjectUtil.isEmpty(performanceHolidayBalanceService.list(queryWrapper))) {
            performanceHolidayBalanceService.updateBatchById(balanceEntityList);
            return balanceEntityList;
        }
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        // Here RK means only RK_COMPANY_ID, so ZHIYI users, who are in the RK group elsewhere, get
        // no next-period row updated.
        List<String> userEntitiesRK = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesMJ = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesSH = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.SH_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<HrmsPerformanceHolidayBalanceEntity> listByCdateLastRK = performanceHolidayBalanceService.getListByCdate(rkPeriodLast, userEntitiesRK);
        List<HrmsPerformanceHolidayBalanceEntity> listByCdateLastMJ = performanceHolidayBalanceService.getListByCdate(mjPeriodLast, userEntitiesMJ);
        List<HrmsPerformanceHolidayBalanceEntity> allBalanceDate = new ArrayList<>();
        allBalanceDate.addAll(listByCdateLastMJ);
        allBalanceDate.addAll(listByCdateLastRK);
        List<HrmsPerformanceHolidayBalanceEntity> nextMonthBalanceList = new ArrayList<>();
        for (HrmsPerformanceHolidayBalanceEntity balanceEntity : balanceEntityList) {

            List<HrmsPerformanceHolidayBalanceEntity> entities = allBalanceDate.stream().filter(i -> StrUtil.equals(i.getUserid(), balanceEntity.getUserid())).collect(Collectors.toList());
            if (entities.isEmpty()) continue;
            HrmsPerformanceHolidayBalanceEntity entity = JsonUtil.getJsonToBean(entities.get(0), HrmsPerformanceHolidayBalanceEntity.class);
            // Example: a recomputed nj end of 3.5 becomes the next begin, and with a next reduce
            // of 1 and add of 0.5 the next end is 3.
            entity.setNjPeriodBegin(balanceEntity.getNjPeriodEnd());
            entity.setTxjPeriodBegin(balanceEntity.getTxjPeriodEnd());
            entity.setTqjPeriodBegin(balanceEntity.getTqjPeriodEnd());
            entity.setYejPeriodBegin(balanceEntity.getYejPeriodEnd());
            entity.setQtPeriodBegin(balanceEntity.getQtPeriodEnd());
            entity.setNjPeriodEnd(entity.getNjPeriodBegin() - entity.getNjPeriodReduce() + entity.getNjPeriodAdd());
            if (null == entity.getTxjImportAdd()) {
                entity.setTxjImportAdd(0f);
            }
            entity.setTxjPeriodEnd(entity.getTxjPeriodBegin() - entity.getTxjPeriodReduce() + entity.getTxjPeriodAdd() + entity.getTxjImportAdd());
            entity.setTqjPeriodEnd(entity.getTqjPeriodBegin() - entity.getTqjPeriodReduce() + entity.getTqjPeriodAdd());
            entity.setYejPeriodEnd(entity.getYejPeriodBegin() - entity.getYejPeriodReduce() + entity.getYejPeriodAdd());
            entity.setQtPeriodEnd(entity.getQtPeriodBegin() - entity.getQtPeriodReduce() + entity.getQtPeriodAdd());
            nextMonthBalanceList.add(entity);
        }
        // The recomputed current rows are appended after the next-period rows, so both the batch
        // and the returned list hold both sets.
        nextMonthBalanceList.addAll(balanceEntityList);
        performanceHolidayBalanceService.updateBatchById(nextMonthBalanceList);
        return nextMonthBalanceList;
    }

    /**
     * Uses up sum against the user's Txj rows, starting from the first element. A row smaller than
     * the remainder is emptied (txjAdd 0, enabledMark 1) and removed from listByUserid; otherwise
     * the row is reduced and the walk stops. Every touched row goes into listByUseridNew, which is
     * also the return value, and listByUserid is consumed in place. Example: rows of 2 and 3 with
     * sum 4 end as 0 (closed) and 1 (open); with sum 6 both are closed and the remaining 1 is
     * dropped.
     */
    public List<HrmsPerformanceHolidayBalanceTxjEntity> recursionComputeHoliday(Double sum, List<HrmsPerformanceHolidayBalanceTxjEntity> listByUserid, List<HrmsPerformanceHolidayBalanceTxjEntity> listByUseridNew) {
        if (sum > 0 && ObjectUtil.isNotEmpty(listByUserid)) {
            if (sum > listByUserid.get(0).getTxjAdd()) {
                sum = sum - listByUserid.get(0).getTxjAdd();
                listByUserid.get(0).setTxjAdd(0F);
                listByUserid.get(0).setEnabledMark(1);
                listByUseridNew.add(listByUserid.get(0));
                listByUserid.remove(0);
                if (ObjectUtil.isNotEmpty(listByUserid)) {
                    // The recursive call's return value is not needed, because the call fills the
                    // same listByUseridNew that the final return gives back.
                    recursionComputeHoliday(sum, listByUserid, listByUseridNew);
                } else {
                    return listByUseridNew;
                }
            } else {
                // Reached when sum is at most the row's amount. An equal sum leaves exactly 0, and
                // the row is then closed below.
                listByUserid.get(0).setTxjAdd(listByUserid.get(0).getTxjAdd() - sum.floatValue());
                if (listByUserid.get(0).getTxjAdd() == 0F) {
                    listByUserid.get(0).setEnabledMark(1);
                }
                listByUseridNew.add(listByUserid.get(0));
                return listByUseridNew;
            }
        }
        return listByUseridNew;
    }

    /**
     * Builds a preview of import data. Each input object becomes a row map through JSON, and the
     * columns are described from the field info of o, one column map per field.
     */
    @Override
    public Map<String, Object> importPreview(List<Object> paymentImportVOList, Object o) {
        List<Map<String, Object>> dataRow = new ArrayList();
        List<Map<String, Object>> columns = new ArrayList();
        for (int i = 0; i < paymentImportVOList.size(); i++) {
            Map<String, Object> dataRowMap = new HashMap<>();
            Object model = paymentImportVOList.get(i);
            dataRowMap = JsonUtil.getJsonToBean(model, Map.class);
            dataRow.add(dataRowMap);
        }
        // getColumns returns null once the index passes the number of fields, which ends the loop;
        // it reruns the reflection on each of its three calls per column. With three fields,
        // indexes 1 to 3 give columns and index 4 stops the loop.
        for (int i = 1; getColumns(o, i) != null; i++) {
            Map<String, Object> columnsMap = new HashMap<>();
            // Every column map carries the same fixed properties. Only Caption and ColumnName
            // vary, Ordinal stays 0, and Table refers to the whole input list.
            columnsMap.put("AllowDBNull", true);
            columnsMap.put("AutoIncrement", false);
            columnsMap.put("AutoIncrementSeed", 0);
            columnsMap.put("AutoIncrementStep", 1);
            columnsMap.put("Caption", getColumns(o, i));
            columnsMap.put("ColumnMapping", 1);
            columnsMap.put("ColumnName", getColumns(o, i));
            columnsMap.put("Container", null);
            columnsMap.put("DataType", "System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
            columnsMap.put("DateTimeMode", 3);
            columnsMap.put("DefaultValue", null);
            columnsMap.put("DesignMode", false);
            columnsMap.put("Expression", "");
            columnsMap.put("ExtendedProperties", "");
            columnsMap.put("MaxLength", -1);
            columnsMap.put("Namespace", "");
            columnsMap.put("Ordinal", 0);
            columnsMap.put("Prefix", "");
            columnsMap.put("ReadOnly", false);
            columnsMap.put("Site", null);
            columnsMap.put("Table", paymentImportVOList);
            columnsMap.put("Unique", false);
            columns.add(columnsMap);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);

        return map;
    }

    /**
     * Pushes each row's nj and txj end balances to QiWei through pushCardService, one call per
     * row, with the approval access token fetched once for the whole list. Whenever counter
     * reaches 500, calls are held back so each window lasts at least one minute. Empty input
     * returns before any token is fetched.
     */
    @Override
    public void synchronousHolidayToQiWei(List<HrmsPerformanceHolidayBalancePEntity> pEntityList) {
        logger.error("假期同步企微方法开始");
        if (ObjectUtil.isEmpty(pEntityList)) return;
        Integer counter = 0;
        Integer num = 0;
        long timestamp = System.currentTimeMillis();
        String approveAccessToken = QiWeiParametersUtil.getApproveAccessToken();
        for (HrmsPerformanceHolidayBalancePEntity balanceP : pEntityList) {
            // Example: if the returned count reaches 500 after 20 seconds, the next row first
            // sleeps 40 seconds, then counter and the window start are reset. Past a minute there
            // is no wait, only the reset. An interrupt stops the remaining rows with a
            // RuntimeException.
            if (counter < 500) {
            } else {
                long millis = System.currentTimeMillis();
                if ((millis - timestamp) < (60000)) {
                    long l = millis - timestamp;
                    try {
                        // 等到满一分钟再继续
                        Thread.sleep(60000 - l);
                        logger.error("线程睡眠----", DateUtil.daFormat(millis));
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                counter = 0;
                timestamp = System.currentTimeMillis();
            }
            HashMap<String, String> balanceParaMap = getBalanceParaMap(balanceP);
            balanceParaMap.put("counter", String.valueOf(counter));
            // num is a running index of the rows sent in this call, starting at 0; counter is
            // passed back as it was last returned.
            balanceParaMap.put("num", String.valueOf(num++));
            balanceParaMap.put("approveAccessToken", approveAccessToken);
            Integer count = pushCardService.updateQiWeiHolidayBalance(balanceParaMap);
            // counter is replaced by what updateQiWeiHolidayBalance returns rather than counted
            // here, so the wait above follows that method's count.
            counter = count;
        }
        logger.error("假期同步企微方法结束");
    }

    /**
     * Builds the request map for one row. The attendance user list is loaded on every call, so
     * syncing n rows loads it n times. The company is MJ or SH when the user is found in that
     * group and RK otherwise, including ZHIYI and unknown users. A null end becomes the string
     * "null".
     */
    private HashMap<String, String> getBalanceParaMap(HrmsPerformanceHolidayBalancePEntity entity) {
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        List<String> userEntitiesRK = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesMJ = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        List<String> userEntitiesSH = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.SH_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());

        HashMap<String, String> hashMap = new HashMap<>();
        String companyId = OaConstants.RK_COMPANY_ID;
        if (userEntitiesMJ.contains(entity.getUserid())) {
            companyId = OaConstants.MJ_COMPANY_ID;
        } else if (userEntitiesSH.contains(entity.getUserid())) {
            companyId = OaConstants.SH_COMPANY_ID;
        }
        hashMap.put("companyId", companyId);
        hashMap.put("userid", entity.getUserid());
        hashMap.put("leftdurationNj", String.valueOf(entity.getNjPeriodEnd()));
        hashMap.put("timeAttrNj", "0");
        hashMap.put("leftdurationTxj", String.valueOf(entity.getTxjPeriodEnd()));
        // timeAttrTxj is "1" only for MJ users, whose txj is counted in hours elsewhere in this
        // class; other users, and the nj figure, are sent with "0".
        hashMap.put("timeAttrTxj", userEntitiesMJ.contains(entity.getUserid()) ? "1" : "0");
        return hashMap;
    }

    /**
     * Turns one leave record into a partial P entity holding its userid and one amount. Approved
     * records (spStatus 2) set the kind's reduction and others set its addition, except the plain
     * txj label, which sets a reduction whatever the status. Returns null only for a zero-day
     * record of a non-MJ user. An exception while reading the duration or label is printed, and
     * the entity is returned with just its userid.
     */
    private HrmsPerformanceHolidayBalancePEntity computeQjNumberByEntity(HrmsAttendanceGetapprovaldetailQjEntity infoVO, List<String> userEntitiesMJ, List<String> userEntitiesSH) {
        HrmsPerformanceHolidayBalancePEntity pServiceInfo = new HrmsPerformanceHolidayBalancePEntity();
        pServiceInfo.setUserid(infoVO.getUserid());
        //state 2是审批
        boolean qjStatus = infoVO.getSpStatus() == 2;
        try {
            //请假时长（秒）换算为天数
            float dayNumber = (float) infoVO.getAdDuration() / 3600 / 24;
            if (!userEntitiesMJ.contains(infoVO.getUserid()) && dayNumber == 0) {
                return null;
            }
            if (infoVO.getAdSmartSelect().equals("年假")) {
                if (qjStatus) {
                    pServiceInfo.setNjPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setNjPeriodAdd(dayNumber);
                }
            }
            // Day or hour units follow the same rules as in computeHolidayBalanceByDate: hours for
            // MJ users and days for everyone else.
            if (infoVO.getAdSmartSelect().equals("调休假")) {
                if (userEntitiesMJ.contains(infoVO.getUserid())) {
                    pServiceInfo.setTxjPeriodReduce((float) infoVO.getAdDuration() / 3600);
                } else if (userEntitiesSH.contains(infoVO.getUserid())) {
                    pServiceInfo.setTxjPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setTxjPeriodReduce(dayNumber);
                }
            }
            if (infoVO.getAdSmartSelect().equals("米健调休假") && !StrUtil.isBlank(infoVO.getUserid())) {
                float v = (float) infoVO.getAdDuration() / 3600;
                if (qjStatus) {
                    pServiceInfo.setTxjPeriodReduce(v);
                } else {
                    pServiceInfo.setTxjPeriodAdd(v);
                }
            }
            if (infoVO.getAdSmartSelect().equals("视翰调休假") && !StrUtil.isBlank(infoVO.getUserid())) {
                if (qjStatus) {
                    pServiceInfo.setTxjPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setTxjPeriodAdd(dayNumber);
                }
            }
            if (infoVO.getAdSmartSelect().equals("探亲假")) {
                if (qjStatus) {
                    pServiceInfo.setTqjPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setTqjPeriodAdd(dayNumber);
                }
            }
            if (infoVO.getAdSmartSelect().equals("育儿假")) {
                if (qjStatus) {
                    pServiceInfo.setYejPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setYejPeriodAdd(dayNumber);
                }
            }
            if (infoVO.getAdSmartSelect().equals("其他")) {
                if (qjStatus) {
                    pServiceInfo.setQtPeriodReduce(dayNumber);
                } else {
                    pServiceInfo.setQtPeriodAdd(dayNumber);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pServiceInfo;
    }

    /**
     * Numbers the keys of the field-info map from 1 in the map's iteration order and returns the
     * key at the given number, or null past the end. The reflection and the map are rebuilt on
     * every call.
     */
    private String getColumns(Object o, Integer key) {
        Map<String, String> declaredFieldsInfo = MapUtil.newHashMap();
        try {
            declaredFieldsInfo = ReflectionUtil.getDeclaredFieldsInfo2(o, MapUtil.newHashMap());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        Map<Integer, String> map = new HashMap<>();
        int i = 1;
        for (String s : declaredFieldsInfo.keySet()) {
            map.put(i, s);
            i++;
        }
        return map.get(key);
    }

    /**
     * Writes modeList to a workbook with one column per entry of fileds, each key becoming the
     * header and its value the data key read from the rows. Every cell of column 0 is coloured
     * red, and the file is saved under the temporary path and uploaded; the name and download URL
     * are returned. Any exception is logged, and the returned DownloadVO may then lack its name
     * and URL.
     */
    private DownloadVO exportUtil(Map<String, String> fileds, String explain, List<Object> modeList) {
        List<Object> list = JsonUtil.listToJsonField(JsonUtil.getJsonToList(modeList, Object.class));
        List<ExcelExportEntity> entitys = new ArrayList<>();
        for (String s : fileds.keySet()) {
            ExcelExportEntity excelExportEntity = new ExcelExportEntity(s, fileds.get(s));
            entitys.add(excelExportEntity);
        }
        ExportParams exportParams = new ExportParams(null, "错误信息");
        exportParams.setType(ExcelType.XSSF);
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // The blank HSSFWorkbook is kept only when there are no columns; otherwise the easypoi
            // export replaces it.
            Workbook workbook = new HSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                    Iterator<Sheet> sheetIterator = workbook.sheetIterator();
                    while (sheetIterator.hasNext()) {
                        Sheet sheet = sheetIterator.next();
                        Iterator<Row> rowIterator = sheet.rowIterator();
                        while (rowIterator.hasNext()) {
                            Row row = rowIterator.next();
                            Iterator<Cell> cellIterator = row.cellIterator();
                            while (cellIterator.hasNext()) {
                                Cell cell = cellIterator.next();
                                // getStringCellValue throws for a numeric cell, which the outer
                                // catch turns into a logged error with no file written.
                                String stringCellValue = cell.getStringCellValue().trim();
                                // A new style is created for each cell visited, header row
                                // included, but only column 0 gets it.
                                CellStyle groundStyle = workbook.createCellStyle();
                                workbook.createFont();
                                if (cell.getColumnIndex() == 0) {
                                    groundStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                                    groundStyle.setFillForegroundColor(IndexedColors.RED.getIndex());
                                    cell.setCellStyle(groundStyle);
                                }
                            }
                        }
                    }
                }
                // The name is explain, the day as yyyyMMdd, an underscore, a random id and .xlsx;
                // the full path puts the temporary file path in front of it.
                String name = explain + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(fileName);
                try {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The URL is built from the user id, the file name and Temporary joined with
                    // #.
                    vo.setUrl(UploaderUtil.uploaderFile(userProvider.get().getId() + "#" + name + "#Temporary"));
                } finally {
                    // The finally blocks close the stream and the workbook even when writing or
                    // uploading fails.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            log.error("用户信息导出Excel错误:" + e.getMessage());
        }
        return vo;
    }

    /**
     * Counts leave days between two timestamps, skipping dates that the attendance calendar marks
     * with a worktime other than 8. Dates are stepped from startTime one day at a time, and the
     * hour parts of the effective start and end then decide whole or half days. There are three
     * cases: one day, two consecutive days, or more. Hour pairs not listed in the switches add
     * nothing.
     */
    public Double calcLeaveTime(Date startTime, Date endTime) throws Exception {
        //跳过非工作日，分段计算请假天数
        String goWorkTimeString = "08:30:00";  //上午上班时间
        String midWorkTimeString = "12:00:00";    //中午下班时间
        String endWorkTimeString = "1:00:00";     //下午下班时间
        Date dateReduceMonths = DateUtil.dateAddMonths(startTime, -1);
        Date dateAddMonths = DateUtil.dateAddMonths(endTime, 1);
        // The calendar is read from one month before the start to one month after the end, so
        // every stepped date falls inside it.
        List<HrmsAttendanceCalendarEntity> calendarByDate = hrmsAttendanceCalendarService.getListByWdate(dateReduceMonths, dateAddMonths);
        // Any calendar date whose worktime is not 8 counts as non-working, and its formatted
        // string is matched against each stepped date.
        List<Date> dateList = calendarByDate.stream().filter(i -> i.getWorktime().intValue() != 8).map(HrmsAttendanceCalendarEntity::getWdate).collect(Collectors.toList());
        List<String> legalHolidays = new ArrayList<>();
        for (Date date : dateList) {
            legalHolidays.add(DateUtil.daFormat(date));
        }

        Map<String, String> map = new HashMap<String, String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println("传入的请假时间:" + startTime + " " + endTime);
        List<Date> lstDays = new ArrayList<Date>();
        Date startD = startTime;        //开始时间
        Date endD = endTime;        //结束时间
        Date newstartD = null;      //有效开始时间
        Date newendD = null;        //有效结束时间
        Date date = startD;

        Calendar cal = Calendar.getInstance();
        cal.setTime(startD);
        int w = cal.get(Calendar.DAY_OF_WEEK);

        // Each step keeps startTime's time of day, so the last date is included only when that
        // time is not later than endTime's. A start at 09:00 and an end at 08:00 two days later
        // visits just the first two dates.
        while (date.equals(endD) || date.before(endD)) {
            w = cal.get(Calendar.DAY_OF_WEEK);
            String strDateString = sdf.format(date); //xxxx-xx-xx格式 用于比较
            String strYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            String strDateYear = sdf.format(date).split("-")[0];

            if (!legalHolidays.contains(strDateString)) {// 当前日期不是非工作日
                lstDays.add(date);
            }

            //时间向上加1  视为下一天
            cal.add(Calendar.DATE, 1);
            date = cal.getTime();
        }
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
        String sStartTime = "";
        String sEndTime = "";

        if (lstDays.size() > 0) {

            newstartD = lstDays.get(0);
            newendD = lstDays.size() == 1 ? newendD = lstDays.get(0) : lstDays.get(lstDays.size() - 1);
            // The start time is startTime's own only when startTime's date is a working day;
            // otherwise the first working day starts at goWorkTimeString, hour 8. The end time is
            // always endTime's, even when its date was skipped.
            sStartTime = newstartD.equals(startD) ? sdfTime.format(startTime) : goWorkTimeString;
            sEndTime = sdfTime.format(endTime);

            Boolean sameDayBoolean = newstartD.equals(newendD);
            Double leaveDays = 0.0;
            // Same day: an end hour minus start hour of 11 adds 0.5 (0 to 11 or 12 to 23), and 18
            // or 23 adds 1 (0 to 23).
            if (sameDayBoolean) {
                System.out.println("同一天计算方式");
                Integer startInteger = Integer.parseInt(sStartTime.split(":")[0]);
                Integer endInteger = Integer.parseInt(sEndTime.split(":")[0]);

                String resultString = String.valueOf(endInteger - startInteger);
                switch (resultString) {
                    case "11":
                        leaveDays = leaveDays + 0.5;break;
                    case "18":
                        leaveDays = leaveDays + 1;break;
                    case "23":
                        leaveDays = leaveDays + 1;break;
                }
            } else {
                Date sStDate = newstartD;
                Calendar clCalendar = Calendar.getInstance();
                clCalendar.setTime(sStDate);
                clCalendar.add(Calendar.DATE, 1);
                Date newStDate = clCalendar.getTime();



                // Consecutive working dates: a difference of -1 (12 to 11) adds 1, 11 (0 to 11 or
                // 12 to 23) adds 1.5, and 23 (0 to 23) adds 2.
                if (newStDate.equals(newendD)) {

                    System.out.println("相邻天无间隔计算方式");
                    Integer startInteger = Integer.parseInt(sStartTime.split(":")[0]);
                    Integer endInteger = Integer.parseInt(sEndTime.split(":")[0]);

                    String resultString = String.valueOf(endInteger - startInteger);
                    switch (resultString) {
                        case "-1":
                            leaveDays = leaveDays + 1;break;
                        case "11":
                            leaveDays = leaveDays + 1.5;break;
                        case "23":
                            leaveDays = leaveDays + 2;break;
                    }

                } else {
                    System.out.println("有间隔计算方式");

                    // Each working date strictly between the first and last adds a whole day; with
                    // only a non-working date between two working dates, this loop adds nothing.
                    for (int j = 1; j < lstDays.size() - 1; j++) {
                        leaveDays = leaveDays + 1;
                    }

                    Integer startInteger = Integer.parseInt(sStartTime.split(":")[0]);
                    // A start at hour 12 adds half a day and a start at hour 0 a whole day; an end
                    // at hour 23 adds a whole day and an end at hour 11 half a day. Example: four
                    // working dates from 12:00 to 11:59 give 2 + 0.5 + 0.5 = 3.
                    switch (startInteger.toString()) {
                        case "12":
                            leaveDays = leaveDays + 0.5;break;
                        case "0":
                            leaveDays = leaveDays + 1;break;
                    }
                    Integer endInteger = Integer.parseInt(sEndTime.split(":")[0]);
                    switch (endInteger.toString()) {
                        case "23":
                            leaveDays = leaveDays + 1;break;
                        case "11":
                            leaveDays = leaveDays + 0.5;break;
                    }
                }

            }

            return leaveDays;

        } else {
            // No working date in the range gives 0; the map is used only for the printed message.
            System.out.println("请假时间属于国家法定假节日或周六周末，不计算");
            map.put("leaveDays", "0");
            System.out.println("请假时间属于国家法定假节日或周六周末，不计算" + map.toString());
            return 0.0;
        }

    }
}
