/*
 * Keeps one attendance row per user per day, fills it from punch, leave, trip, outing and
 * correction data, and serves those rows as paged lists, period reports and Excel downloads.
 * autoAddMonthData inserts blank rows for the roster over a range. Bulk mapper statements then
 * copy source data in SQL, and the handleCheckin* methods load the rows, recompute status text,
 * lateness (cd), early leave (zt), absence (kgCnt) and forgotten punches (wjdkCnt) in memory, and
 * write them back with updateBatchById. handleCheckinDK sets those counters outright, while the
 * correction, outing, leave and trip handlers lower or clear them, so running DK after the others
 * replaces their adjustments. The report and summary export share one rule: each correction beyond
 * the third adds half a day of personal leave. getCurrentPeriod turns a date and a cut-off day
 * into the yyyy-MM period stored on rows and new holiday balances.
 */
package com.zenrelix.hrms.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceCheckindataMapper;
import com.zenrelix.hrms.mapper.HrmsAttendanceCheckinoptionCcMapper;
import com.zenrelix.hrms.mapper.HrmsAttendanceGetapprovaldetailQjMapper;
import com.zenrelix.hrms.mapper.HrmsAttendanceUserMapper;
import com.zenrelix.hrms.mapper.HrmsPerformanceCheckinMapper;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataInfoVO;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsPerformanceCheckinReport;
import com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc.HrmsAttendanceCheckinoptionCc;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailBk;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailCc;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailQj;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail.HrmsAttendanceGetapprovaldetailWc;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinListVO;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPaginationExportModel;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.hrms.service.HrmsAttendanceCheckindataService;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.util.StringUtil;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 考勤汇总
 */
@Service
public class HrmsPerformanceCheckinServiceImpl extends ServiceImpl<HrmsPerformanceCheckinMapper, HrmsPerformanceCheckinEntity> implements HrmsPerformanceCheckinService {

    /**
     * Gives the current request's user: the list methods read its administrator flag to decide
     * whether a data-permission condition applies, and the exports put its id into the download
     * token.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds the data-permission condition for a menu and table from the wrapper it is given; an
     * empty result makes getList and getTypeList return an empty list at once.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private HrmsAttendanceUserService attendanceUserService;
    /**
     * Reads the attendance roster directly; autoAddMonthData and updateAttendanceUserCompanyId
     * pass a null wrapper to load every roster row.
     */
    @Autowired
    private HrmsAttendanceUserMapper attendanceUserMapper;
    /**
     * Runs the report SQL behind getListReport and getListReportByPage; PageHelper pages that
     * query when startPage is called just before it on the same thread.
     */
    @Autowired
    private HrmsPerformanceCheckinMapper performanceCheckinMapper;
    /**
     * Holds the bulk SQL updates that pull punch, leave, trip, outing and correction data into
     * attendance rows over a day window, plus the punch-and-rule query that handleCheckinDK reads.
     */
    @Autowired
    private HrmsAttendanceCheckindataMapper attendanceCheckindataMapper;
    /**
     * Returns the calendar entry for a day string; its worktime decides whether autoAddMonthData
     * writes 工作日 or 休息日 into dflag.
     */
    @Autowired
    private HrmsAttendanceCalendarService attendanceCalendarService;
    /**
     * Returns schedule rows whose dt lies in a window; autoAddMonthData uses these rows to set
     * workSec and iscc per user and day.
     */
    @Autowired
    private HrmsAttendanceCheckinoptionCcMapper checkinoptionCcMapper;
    /**
     * Links third-party user ids, the userid stored on attendance rows, to system user ids through
     * thirdObjectId and systemObjectId.
     */
    @Autowired
    private SynThirdInfoService synThirdInfoService;
    /**
     * System users; updateAttendanceUserCompanyId and getUserIdByWeChat load all of them and
     * filter in memory by id.
     */
    @Autowired
    private UserService userService;
    /**
     * Organizations, loaded in full and searched by id to find a user's organizeId value.
     */
    @Autowired
    private OrganizeService organizeService;
    /**
     * Lists the users holding a role; checkAttendance uses it to find members of the special-crowd
     * role.
     */
    @Autowired
    private UserRelationService userRelationService;
    /**
     * Supplies the temporary directory where workbooks are written and the storage type passed to
     * the upload call.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Turns a currentDayResult code into its dictionary name for the daily export.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private HrmsAttendanceCheckindataService hrmsAttendanceCheckindataService;
    /**
     * Holiday balance rows: updateAttendanceUserCompanyId inserts zeroed rows for users who have
     * none and refreshes attrsValue on existing ones.
     */
    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;
    /**
     * Approval queries for leave, corrections, outings and trips; each takes a ctBegin/ctEnd day
     * window on an HrmsAttendanceCheckindata object.
     */
    @Autowired
    private HrmsAttendanceGetapprovaldetailQjMapper hrmsAttendanceGetapprovaldetailQjMapper;
    /**
     * Schedule lookup the handleCheckin* methods use to find each user's on-duty and off-duty
     * times for a day.
     */
    @Autowired
    private HrmsAttendanceCheckinoptionCcMapper hrmsAttendanceCheckinoptionCcMapper;



    /**
     * Returns one page of attendance rows, filtered by user, work day and period text, exact
     * company and an optional inclusive period range, and hands records and total to the
     * pagination object's setData. Non-admin callers first get a data-permission condition for
     * their menu and the hrms_performance_checkin table; when that condition is empty the method
     * returns a new empty list and no page query runs.
     */
    @Override
    public List<HrmsPerformanceCheckinEntity> getList(HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int hrmsPerformanceCheckinNum=0;
        QueryWrapper<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinQueryWrapper = new QueryWrapper<>();
        // 权限校验
        boolean pcPermission = true;  // true:有查看权限
        boolean appPermission =  true;
        // A jsbos-origin header equal to pc chooses the PC check; any other value, or no header,
        // chooses the app check, so a non-admin request goes through exactly one of the two blocks
        // below.
        boolean isPc = StrUtil.equals(ServletUtils.getHeader("jsbos-origin"), "pc");
        if(isPc&&pcPermission&& !userProvider.get().getIsAdministrator()) {
            // The empty wrapper goes in and the returned condition replaces it, so every keyword
            // filter and sort added afterwards is joined to the permission condition instead of
            // being lost.
            Object hrmsPerformanceCheckinObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceCheckinQueryWrapper,
                    hrmsPerformanceCheckinPagination.getMenuId(), "hrms_performance_checkin"));
            if (ObjectUtil.isEmpty(hrmsPerformanceCheckinObj)) {
                return new ArrayList<>();
            } else {
                hrmsPerformanceCheckinQueryWrapper = (QueryWrapper<HrmsPerformanceCheckinEntity>) hrmsPerformanceCheckinObj;
                hrmsPerformanceCheckinNum++;
            }
        }

        if(!isPc&&appPermission&& !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceCheckinObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceCheckinQueryWrapper,
                    hrmsPerformanceCheckinPagination.getMenuId(), "hrms_performance_checkin"));
            if (ObjectUtil.isEmpty(hrmsPerformanceCheckinObj)) {
                return new ArrayList<>();
            } else {
                hrmsPerformanceCheckinQueryWrapper = (QueryWrapper<HrmsPerformanceCheckinEntity>) hrmsPerformanceCheckinObj;
                hrmsPerformanceCheckinNum++;
            }
        }

        // 关键词查询
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getUserid())) {
            hrmsPerformanceCheckinNum ++;
            // Userid, wdate and cdate are matched with like, so any stored value containing the
            // given text matches; companyId further down uses eq. Blank values add no condition.
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .like(HrmsPerformanceCheckinEntity::getUserid, hrmsPerformanceCheckinPagination.getUserid());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getWdate())) {
            hrmsPerformanceCheckinNum++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .like(HrmsPerformanceCheckinEntity::getWdate, hrmsPerformanceCheckinPagination.getWdate());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getCdate())) {
            hrmsPerformanceCheckinNum ++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .like(HrmsPerformanceCheckinEntity::getCdate, hrmsPerformanceCheckinPagination.getCdate());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getCompanyId())) {
            hrmsPerformanceCheckinNum ++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .eq(HrmsPerformanceCheckinEntity::getCompanyId, hrmsPerformanceCheckinPagination.getCompanyId());
        }

        // 关键词查询考勤日期
        if (ObjectUtil.isNotEmpty(hrmsPerformanceCheckinPagination.getCdateList())) {
            hrmsPerformanceCheckinNum ++;
            // The list must hold the start period first and the end period second; both bounds are
            // inclusive through ge and le, and a list with a single entry throws
            // IndexOutOfBoundsException, which nothing here catches.
            hrmsPerformanceCheckinQueryWrapper.lambda().ge(HrmsPerformanceCheckinEntity::getCdate, hrmsPerformanceCheckinPagination.getCdateList().get(0))
                    .le(HrmsPerformanceCheckinEntity::getCdate, hrmsPerformanceCheckinPagination.getCdateList().get(1));
        }

        //排序
        if(StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getSidx())){
            // With no sort field the most recent work days come first.
            hrmsPerformanceCheckinQueryWrapper.lambda().orderByDesc(HrmsPerformanceCheckinEntity::getWdate);
        }else{
            try {
                String sidx = hrmsPerformanceCheckinPagination.getSidx();
                HrmsPerformanceCheckinEntity hrmsPerformanceCheckinEntity = new HrmsPerformanceCheckinEntity();
                // sidx names a declared field of HrmsPerformanceCheckinEntity whose @TableField
                // gives the column name. An unknown field name, a field without @TableField or a
                // null sort is caught and printed, and the query falls back to the default date
                // order. "asc" is compared case-insensitively; any other value sorts descending.
                Field declaredField = hrmsPerformanceCheckinEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceCheckinQueryWrapper = "asc".equals(hrmsPerformanceCheckinPagination.getSort().toLowerCase())?hrmsPerformanceCheckinQueryWrapper.orderByAsc(value):hrmsPerformanceCheckinQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsPerformanceCheckinQueryWrapper.lambda().orderByDesc(HrmsPerformanceCheckinEntity::getWdate);
            }

        }
        if((total>0&&AllIdList.size()>0)||total==0) {
            // Page number and size come from the pagination object; MyBatis-Plus page() runs a
            // count plus a limited select, and the records and total go to setData, whose return
            // value is the result.
            Page<HrmsPerformanceCheckinEntity> page = new Page<>(hrmsPerformanceCheckinPagination.getCurrentPage(), hrmsPerformanceCheckinPagination.getPageSize());
            IPage<HrmsPerformanceCheckinEntity> userIPage = this.page(page, hrmsPerformanceCheckinQueryWrapper);
            return hrmsPerformanceCheckinPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsPerformanceCheckinEntity> list = new ArrayList<>();
            return hrmsPerformanceCheckinPagination.setData(list, list.size());
        }
    }

    /**
     * Returns one page of report rows from the mapper's report query, raising personal leave
     * (ssjCnt) on rows with more than three punch corrections before the page is handed back.
     */
    @Override
    public List<HrmsPerformanceCheckinReport> getListReport(HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination) {
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata  = new HrmsAttendanceCheckindata();
        hrmsAttendanceCheckindata.setCdate(StrUtil.isBlank(hrmsPerformanceApCbTxjSalPagination.getCdate())?"":hrmsPerformanceApCbTxjSalPagination.getCdate());
        // PageHelper.startPage applies to the next MyBatis query on this thread, so it has to stay
        // immediately before the mapper call; the list that query returns carries the page total
        // that PageInfo reads below.
        PageHelper.startPage((int)hrmsPerformanceApCbTxjSalPagination.getCurrentPage(), (int)hrmsPerformanceApCbTxjSalPagination.getPageSize());
        List<HrmsPerformanceCheckinReport> listReport = performanceCheckinMapper.getListReport(hrmsPerformanceApCbTxjSalPagination);
        for (HrmsPerformanceCheckinReport hrmsPerformanceCheckinReport:listReport){
            // Rows with a blank bkCnt keep their ssjCnt; a non-blank bkCnt has to parse as a
            // number, or Float.valueOf throws and the request fails.
            if (StrUtil.isBlank(hrmsPerformanceCheckinReport.getBkCnt()))continue;
            Float bkSum = Float.valueOf(hrmsPerformanceCheckinReport.getBkCnt());
            // 补卡超过3次的部分，每次计0.5天事假
            if (bkSum>3){
                // Example: bkCnt "5" gives (5 - 3) × 0.5 = 1.0 extra day; with ssjCnt "2" the row
                // ends with "3.0", and with a blank ssjCnt it ends with "1.0". A bkCnt of 3 or
                // less leaves the row as it was.
                float sjAdd = (bkSum-3)*(float)0.5;
                float sjTotal = StrUtil.isBlank(hrmsPerformanceCheckinReport.getSsjCnt())?sjAdd:(Float.valueOf(hrmsPerformanceCheckinReport.getSsjCnt())+sjAdd);
                hrmsPerformanceCheckinReport.setSsjCnt(String.valueOf(sjTotal));
            }
        }
        // PageInfo takes its total from the Page list PageHelper returned; the loop above edited
        // the same row objects, so the adjusted ssjCnt values are what the caller gets.
        PageInfo<HrmsPerformanceCheckinReport> pageInfo = new PageInfo(listReport);
        return hrmsPerformanceApCbTxjSalPagination.setData(pageInfo.getList(),pageInfo.getTotal());
    }


    /**
     * Runs the same report query as getListReport but without the correction rule; dataType "0"
     * starts a page and returns it through setData, any other value, null included, returns every
     * row the query yields. exportData applies the correction rule itself.
     */
    public List<HrmsPerformanceCheckinReport> getListReportByPage(HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination,String dataType) {
        if("0".equals(dataType)) {
            PageHelper.startPage((int) hrmsPerformanceApCbTxjSalPagination.getCurrentPage(), (int) hrmsPerformanceApCbTxjSalPagination.getPageSize());
        }
        List<HrmsPerformanceCheckinReport> listReport = performanceCheckinMapper.getListReport(hrmsPerformanceApCbTxjSalPagination);
        PageInfo<HrmsPerformanceCheckinReport> pageInfo = new PageInfo(listReport);
        if("0".equals(dataType)) {
            return hrmsPerformanceApCbTxjSalPagination.setData(pageInfo.getList(), pageInfo.getTotal());
        }else {
            return listReport;
        }
    }





    /**
     * Same permission checks and sorting as getList, but userid, wdate and cdate must match
     * exactly; dataType "0" returns one page through setData, and any other value returns every
     * matching row through list(), which is how exportDailyAttendance gets an unpaged sheet.
     */
    @Override
    public List<HrmsPerformanceCheckinEntity> getTypeList(HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination,String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int hrmsPerformanceCheckinNum=0;
        QueryWrapper<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinQueryWrapper = new QueryWrapper<>();
        // 权限校验
        boolean pcPermission = true;  // true:有查看权限
        boolean appPermission =  true;
        boolean isPc = StrUtil.equals(ServletUtils.getHeader("jsbos-origin"), "pc");
        if(isPc&&pcPermission&& !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceCheckinObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceCheckinQueryWrapper,
                    hrmsPerformanceCheckinPagination.getMenuId(), "hrms_performance_checkin"));
            if (ObjectUtil.isEmpty(hrmsPerformanceCheckinObj)) {
                return new ArrayList<>();
            } else {
                hrmsPerformanceCheckinQueryWrapper = (QueryWrapper<HrmsPerformanceCheckinEntity>) hrmsPerformanceCheckinObj;
                hrmsPerformanceCheckinNum++;
            }
        }

        if(!isPc&&appPermission&& !userProvider.get().getIsAdministrator()) {
            Object hrmsPerformanceCheckinObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceCheckinQueryWrapper,
                    hrmsPerformanceCheckinPagination.getMenuId(), "hrms_performance_checkin"));
            if (ObjectUtil.isEmpty(hrmsPerformanceCheckinObj)) {
                return new ArrayList<>();
            } else {
                hrmsPerformanceCheckinQueryWrapper = (QueryWrapper<HrmsPerformanceCheckinEntity>) hrmsPerformanceCheckinObj;
                hrmsPerformanceCheckinNum++;
            }
        }

        // 关键词查询
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getUserid())) {
            hrmsPerformanceCheckinNum ++;
            // Unlike getList these filters use eq, so a partial user id or period text finds
            // nothing.
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .eq(HrmsPerformanceCheckinEntity::getUserid, hrmsPerformanceCheckinPagination.getUserid());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getWdate())) {
            hrmsPerformanceCheckinNum++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .eq(HrmsPerformanceCheckinEntity::getWdate, hrmsPerformanceCheckinPagination.getWdate());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getCdate())) {
            hrmsPerformanceCheckinNum ++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .eq(HrmsPerformanceCheckinEntity::getCdate, hrmsPerformanceCheckinPagination.getCdate());
        }
        if (!StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getCompanyId())) {
            hrmsPerformanceCheckinNum ++;
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .eq(HrmsPerformanceCheckinEntity::getCompanyId, hrmsPerformanceCheckinPagination.getCompanyId());
        }

        // 关键词查询考勤日期
        if (ObjectUtil.isNotEmpty(hrmsPerformanceCheckinPagination.getCdateList())) {
            hrmsPerformanceCheckinNum ++;
            // Inclusive period range; as in getList the list needs at least two entries, start
            // before end.
            hrmsPerformanceCheckinQueryWrapper.lambda().ge(HrmsPerformanceCheckinEntity::getCdate, hrmsPerformanceCheckinPagination.getCdateList().get(0)).le(HrmsPerformanceCheckinEntity::getCdate,hrmsPerformanceCheckinPagination.getCdateList().get(1));
        }

        //排序
        if(StringUtil.isEmpty(hrmsPerformanceCheckinPagination.getSidx())){
            hrmsPerformanceCheckinQueryWrapper.lambda().orderByDesc(HrmsPerformanceCheckinEntity::getWdate);
        }else{
            try {
                String sidx = hrmsPerformanceCheckinPagination.getSidx();
                HrmsPerformanceCheckinEntity hrmsPerformanceCheckinEntity = new HrmsPerformanceCheckinEntity();
                Field declaredField = hrmsPerformanceCheckinEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceCheckinQueryWrapper = "asc".equals(hrmsPerformanceCheckinPagination.getSort().toLowerCase())?hrmsPerformanceCheckinQueryWrapper.orderByAsc(value):hrmsPerformanceCheckinQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsPerformanceCheckinQueryWrapper.lambda().orderByDesc(HrmsPerformanceCheckinEntity::getWdate);
            }

        }
        // "0".equals is false for null, so a missing dataType also takes the unpaged branch.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsPerformanceCheckinEntity> page = new Page<>(hrmsPerformanceCheckinPagination.getCurrentPage(), hrmsPerformanceCheckinPagination.getPageSize());
                IPage<HrmsPerformanceCheckinEntity> userIPage = this.page(page, hrmsPerformanceCheckinQueryWrapper);
                return hrmsPerformanceCheckinPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsPerformanceCheckinEntity> list = new ArrayList<>();
                return hrmsPerformanceCheckinPagination.setData(list, list.size());
            }
        }else {
            return this.list(hrmsPerformanceCheckinQueryWrapper);
        }
    }

    /**
     * Finds one row by primary key; getOne returns null when no row matches.
     */
    @Override
    public HrmsPerformanceCheckinEntity getInfo(String id){
        QueryWrapper<HrmsPerformanceCheckinEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceCheckinEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceCheckinEntity entity){
       this.save(entity);
    }

    /**
     * The id argument is copied onto the entity before updateById, so any id inside the entity is
     * overwritten and the update targets the given row.
     */
    @Override
    public boolean update(String id, HrmsPerformanceCheckinEntity entity){
       entity.setId(id);
       return this.updateById(entity);
    }

    /**
     * Removes by the entity's id alone; its other fields play no part.
     */
    @Override
    public void delete(HrmsPerformanceCheckinEntity entity){
        this.removeById(entity.getId());
    }

    /**
     * Rows whose wdate lies between the two dates with both ends included, as SQL BETWEEN does;
     * handleCheckinBK, handleCheckinQJ and handleCheckinCC load their working rows through it.
     */
    @Override
    public List<HrmsPerformanceCheckinEntity> getListByWdate(Date dateBegin,Date dateEnd) {
        QueryWrapper<HrmsPerformanceCheckinEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().between(HrmsPerformanceCheckinEntity::getWdate,dateBegin,dateEnd);
        return this.list(queryWrapper);
    }

    /**
     * Expects at most one row per user and day: MyBatis-Plus getOne with a wrapper throws when the
     * query matches several rows, and returns null when it matches none.
     */
    @Override
    public HrmsPerformanceCheckinEntity getListByUseridAndWdate(Date wdate,String userId) {
        QueryWrapper<HrmsPerformanceCheckinEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceCheckinEntity::getUserid,userId)
                .eq(HrmsPerformanceCheckinEntity::getWdate,wdate);
        return this.getOne(queryWrapper);
    }

    /**
     * Builds the daily attendance workbook. Rows come from getTypeList with the request's
     * dataType, are copied into list VOs, have their codes and timestamps turned into display
     * text, then pass through JSON into maps keyed by field name for creatModelExcelDaily, which
     * returns the file name and download URL.
     */
    @Override
    public DownloadVO exportDailyAttendance(HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPaginationExportModel) {
        List<HrmsPerformanceCheckinEntity> typeList = this.getTypeList(hrmsPerformanceCheckinPaginationExportModel,hrmsPerformanceCheckinPaginationExportModel.getDataType());
        // getJsonToList copies by JSON property name, so values reach the VO only for properties
        // both classes share.
        List<HrmsPerformanceCheckinListVO> exportModels = JsonUtil.getJsonToList(typeList, HrmsPerformanceCheckinListVO.class);
        for (HrmsPerformanceCheckinListVO exportModel : exportModels){
            // wdateStr is the field the 打卡日期 column reads; a null wdate gives an empty cell.
            exportModel.setWdateStr(ObjectUtil.isEmpty(exportModel.getWdate())?"":DateUtil.daFormat(exportModel.getWdate()));
            // A resultType of artificial shows as 人工; any other non-blank value, and a blank one,
            // show as 程序.
            if(!StrUtil.isBlank(exportModel.getResultType())){
                exportModel.setResultType("artificial".equals(exportModel.getResultType())?"人工":"程序");
            }else{
                exportModel.setResultType("程序");
            }
            // When the dictionary has no name for the code, the raw currentDayResult stays in the
            // cell.
            String currentDayType = baseDataUtil.getDictName(exportModel.getCurrentDayResult(), "currentDayType");
            if (!StrUtil.isBlank(currentDayType)) {
                exportModel.setCurrentDayResult(currentDayType);
            }
            //第一次打卡时间
            if (!StrUtil.isBlank(exportModel.getACheckinTime())) {
                // aCheckinTime holds Unix seconds as text: multiplying by 1000 gives milliseconds,
                // and characters 11 to 16 of a yyyy-MM-dd HH:mm:ss result are the HH:mm part, so a
                // time part of 08:57:12 shows as 08:57. Text that is not a whole number makes
                // Long.valueOf throw and the export fails.
                String formatHHMMSS = DateUtil.daFormatHHMMSS(Long.valueOf(exportModel.getACheckinTime()) * 1000);
                exportModel.setACheckinTime(!StrUtil.isBlank(formatHHMMSS) ? formatHHMMSS.substring(11, 16) : "");
            }
            //第四次打卡时间
            if (!StrUtil.isBlank(exportModel.getBCheckinTime())) {
                // The last punch column gets the same seconds-to-HH:mm conversion from
                // bCheckinTime.
                String hhmmss = DateUtil.daFormatHHMMSS(Long.valueOf(exportModel.getBCheckinTime()) * 1000);
                exportModel.setBCheckinTime(!StrUtil.isBlank(hhmmss) ? hhmmss.substring(11, 16) : "");
            }
        }
        // Dates are rendered as yyyy-MM-dd HH:mm:ss text before the maps are built, so any date
        // cell reaches the sheet as a string.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(exportModels, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is a comma-separated list of field keys; it decides which columns appear and
        // in what order, and an empty value gives no columns at all.
        String[] keys=!StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())?hrmsPerformanceCheckinPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo=userProvider.get();
        // The current user is read here because creatModelExcelDaily builds the download token
        // from the user's id.
        return creatModelExcelDaily(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
    }

    /**
     * Builds the period summary workbook. The export model is copied into a report pagination
     * through JSON, rows come from getListReportByPage (paged only for dataType "0"), the
     * over-three correction rule adds personal leave as in getListReport, and the rows become maps
     * for creatModelExcel.
     */
    @Override
    public DownloadVO exportData(HrmsPerformanceCheckinPaginationExportModel hrmsPerformanceCheckinPaginationExportModel) {
        // The JSON copy carries over the properties whose names match in both classes, which is
        // how the filter and paging values reach the report query.
        HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPaginationExportModel,HrmsPerformanceApCbTxjSalPagination.class);
        List<HrmsPerformanceCheckinReport> listReport = getListReportByPage(hrmsPerformanceApCbTxjSalPagination,hrmsPerformanceCheckinPaginationExportModel.getDataType());
        for (HrmsPerformanceCheckinReport hrmsPerformanceCheckinReport:listReport){
            // 补卡超过3次的部分，每次计0.5天事假
            if (StrUtil.isBlank(hrmsPerformanceCheckinReport.getBkCnt()))continue;
            // Same rule as getListReport: bkCnt "6" with ssjCnt "1" gives 1 + (6 - 3) × 0.5 = 2.5,
            // stored as "2.5"; a blank bkCnt skips the row.
            Float bkSum = Float.valueOf(hrmsPerformanceCheckinReport.getBkCnt());
            if (bkSum>3){
                float sjAdd = (bkSum-3)*(float)0.5;
                float sjTotal = StrUtil.isBlank(hrmsPerformanceCheckinReport.getSsjCnt())?sjAdd:(Float.valueOf(hrmsPerformanceCheckinReport.getSsjCnt())+sjAdd);
                hrmsPerformanceCheckinReport.setSsjCnt(String.valueOf(sjTotal));
            }
        }
        // Converting to the export model makes the map keys follow that model's property names,
        // which are the keys creatModelExcel binds to headers.
        List<HrmsPerformanceCheckinPaginationExportModel> exportModels = JsonUtil.getJsonToList(listReport, HrmsPerformanceCheckinPaginationExportModel.class);
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(exportModels, "yyyy-MM-dd HH:mm:ss"));
        String[] keys=!StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())?hrmsPerformanceCheckinPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo=userProvider.get();
        return creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
    }

    /**
     * Writes summary rows to a temporary .xlsx file, uploads it to temporary storage and returns
     * its name and download URL. Each recognised key adds a column with a fixed Chinese header
     * bound to the map entry of the same name; unknown keys are skipped and the column order
     * follows the key order.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo= DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length>0){
            for(String key:keys){
                switch (key){
                    // The balance keys further down (begin, add, reduce and end for each leave
                    // kind) exist only in this summary export, not in the daily one.
                    case "orgName": entitys.add(new ExcelExportEntity("部门", "orgName")); break;
                    case "cdate": entitys.add(new ExcelExportEntity("考勤周期", "cdate")); break;
                    case "wdate": entitys.add(new ExcelExportEntity("打卡日期", "wdate")); break;
                    case "name": entitys.add(new ExcelExportEntity("人员名称", "name")); break;
                    case "cd": entitys.add(new ExcelExportEntity("迟到", "cd")); break;
                    case "zt": entitys.add(new ExcelExportEntity("早退", "zt")); break;
                    case "bkCnt": entitys.add(new ExcelExportEntity("补卡次数", "bkCnt")); break;
                    case "wjdkCnt": entitys.add(new ExcelExportEntity("忘记打卡次数", "wjdkCnt")); break;
                    case "ssjCnt": entitys.add(new ExcelExportEntity("事假（天）", "ssjCnt")); break;
                    case "kgCnt": entitys.add(new ExcelExportEntity("旷工（天）", "kgCnt")); break;
                    case "bjCnt": entitys.add(new ExcelExportEntity("病假（天）", "bjCnt")); break;
                    case "hjCnt": entitys.add(new ExcelExportEntity("婚假（天）", "hjCnt")); break;
                    case "cjCnt": entitys.add(new ExcelExportEntity("产假（天）", "cjCnt")); break;
                    case "hljCnt": entitys.add(new ExcelExportEntity("护理假（天）", "hljCnt")); break;
                    case "txjCnt": entitys.add(new ExcelExportEntity("调休假（天）", "txjCnt")); break;
                    case "njCnt": entitys.add(new ExcelExportEntity("年假（天）", "njCnt")); break;
                    case "tqCnt": entitys.add(new ExcelExportEntity("探亲假（天）", "tqCnt")); break;
                    case "sjCnt": entitys.add(new ExcelExportEntity("丧假（天）", "sjCnt")); break;
                    case "njPeriodBegin": entitys.add(new ExcelExportEntity("年假-期初", "njPeriodBegin")); break;
                    case "njPeriodReduce": entitys.add(new ExcelExportEntity("年假-减少", "njPeriodReduce")); break;
                    case "njPeriodEnd": entitys.add(new ExcelExportEntity("年假-期末", "njPeriodEnd")); break;
                    case "txjPeriodBegin": entitys.add(new ExcelExportEntity("调休假-期初", "txjPeriodBegin")); break;
                    case "txjPeriodAdd": entitys.add(new ExcelExportEntity("调休假-增加", "txjPeriodAdd")); break;
                    case "txjPeriodReduce": entitys.add(new ExcelExportEntity("调休假-减少", "txjPeriodReduce")); break;
                    case "txjPeriodEnd": entitys.add(new ExcelExportEntity("调休假-期末", "txjPeriodEnd")); break;
                    case "tqjPeriodBegin": entitys.add(new ExcelExportEntity("探亲假-期初", "tqjPeriodBegin")); break;
                    case "tqjPeriodAdd": entitys.add(new ExcelExportEntity("探亲假-增加", "tqjPeriodAdd")); break;
                    case "tqjPeriodReduce": entitys.add(new ExcelExportEntity("探亲假-减少", "tqjPeriodReduce")); break;
                    case "tqjPeriodEnd": entitys.add(new ExcelExportEntity("探亲假-期末", "tqjPeriodEnd")); break;
                    case "yejPeriodBegin": entitys.add(new ExcelExportEntity("育儿假-期初", "yejPeriodBegin")); break;
                    case "yejPeriodAdd": entitys.add(new ExcelExportEntity("育儿假-增加", "yejPeriodAdd")); break;
                    case "yejPeriodReduce": entitys.add(new ExcelExportEntity("育儿假-减少", "yejPeriodReduce")); break;
                    case "yejPeriodEnd": entitys.add(new ExcelExportEntity("育儿假-期末", "yejPeriodEnd")); break;
                    case "qtPeriodBegin": entitys.add(new ExcelExportEntity("其他-期初", "qtPeriodBegin")); break;
                    case "qtPeriodAdd": entitys.add(new ExcelExportEntity("其他-增加", "qtPeriodAdd")); break;
                    case "qtPeriodReduce": entitys.add(new ExcelExportEntity("其他-减少", "qtPeriodReduce")); break;
                    case "qtPeriodEnd": entitys.add(new ExcelExportEntity("其他-期末", "qtPeriodEnd")); break;
                }
            }
        }
        // The sheet is named 表单信息 and has no title row, since the title argument is null.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // When no key is recognised the initial empty workbook is written as it is, so the
            // caller still gets a file and a URL.
            Workbook workbook=new HSSFWorkbook();
            try {
                if(entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's yyyyMMdd and a random id, so two exports
                // on the same day get different files.
                String name = "考勤汇总" + DateUtil.dateNow("yyyyMMdd") +"_"+ RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file goes into the configured temporary directory, and the same bare name is
                // later used as the upload key and in the download token.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The upload reads the written file by path and stores it under the temporary
                    // folder with the same name.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName,"temporary",name);
                    vo.setName(name);
                    // The token has the form userId#fileName#Temporary, tying the download URL to
                    // the requesting user.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    if (Collections.singletonList(output).get(0) != null) {
                        // The stream is closed in this finally block even when writing or
                        // uploading fails.
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    // The workbook is closed in the outer finally block, after the stream, so both
                    // are released even if writing fails.
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; the returned DownloadVO then has no name or
            // URL, so callers have to check those fields.
            log.error("信息导出Excel错误:{}" ,e);
            e.printStackTrace();
        }
        return vo;
    }


    /**
     * Same write, upload and link steps as creatModelExcel, with the daily column set and 每日考勤记录
     * as the file prefix. The key wdate is bound to the preformatted wdateStr field, and the punch
     * time columns show the HH:mm text exportDailyAttendance built.
     */
    public DownloadVO creatModelExcelDaily(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo= DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length>0){
            for(String key:keys){
                switch (key){
                    case "name": entitys.add(new ExcelExportEntity("人员名称", "name")); break;
                    case "cdate": entitys.add(new ExcelExportEntity("考勤周期", "cdate")); break;
                    case "groupname": entitys.add(new ExcelExportEntity("考勤组名称", "groupname")); break;
                    // Key wdate is bound to wdateStr, so the sheet shows the formatted day and not
                    // the raw date text.
                    case "wdate": entitys.add(new ExcelExportEntity("打卡日期", "wdateStr")); break;
                    case "dflag": entitys.add(new ExcelExportEntity("日期类型", "dflag")); break;
                    case "iscc": entitys.add(new ExcelExportEntity("是否考勤", "iscc")); break;
                    case "workSec": entitys.add(new ExcelExportEntity("标准上下班时间", "workSec")); break;
                    case "aCheckinTime": entitys.add(new ExcelExportEntity("第一次打卡时间", "aCheckinTime")); break;
                    case "aCheckinAddress": entitys.add(new ExcelExportEntity("第一次打卡地点", "aCheckinAddress")); break;
                    case "bCheckinTime": entitys.add(new ExcelExportEntity("第四次打卡时间", "bCheckinTime")); break;
                    case "bCheckinAddress": entitys.add(new ExcelExportEntity("第四次打卡地点", "bCheckinAddress")); break;
                    case "ctype": entitys.add(new ExcelExportEntity("考勤状态", "ctype")); break;
                    case "acheckinTimetwo": entitys.add(new ExcelExportEntity("第二次打卡时间", "acheckinTimetwo")); break;
                    case "acheckinTimethree": entitys.add(new ExcelExportEntity("第三次打卡时间", "acheckinTimethree")); break;
                    case "cd": entitys.add(new ExcelExportEntity("迟到", "cd")); break;
                    case "zt": entitys.add(new ExcelExportEntity("早退", "zt")); break;
                    // Here wjdkCnt and bkCnt are headed as yes/no flags for a single day, while
                    // the summary export heads the same keys as counts.
                    case "wjdkCnt": entitys.add(new ExcelExportEntity("是否忘记", "wjdkCnt")); break;
                    case "bkCnt": entitys.add(new ExcelExportEntity("是否补卡", "bkCnt")); break;
                    case "ssjCnt": entitys.add(new ExcelExportEntity("事假（天）", "ssjCnt")); break;
                    case "kgCnt": entitys.add(new ExcelExportEntity("旷工（天）", "kgCnt")); break;
                    case "bjCnt": entitys.add(new ExcelExportEntity("病假（天）", "bjCnt")); break;
                    case "hjCnt": entitys.add(new ExcelExportEntity("婚假（天）", "hjCnt")); break;
                    case "cjCnt": entitys.add(new ExcelExportEntity("产假（天）", "cjCnt")); break;
                    case "hljCnt": entitys.add(new ExcelExportEntity("护理假（天）", "hljCnt")); break;
                    case "txjCnt": entitys.add(new ExcelExportEntity("调休假（天）", "txjCnt")); break;
                    case "njCnt": entitys.add(new ExcelExportEntity("年假（天）", "njCnt")); break;
                    case "tqCnt": entitys.add(new ExcelExportEntity("探亲假（天）", "tqCnt")); break;
                    case "qtCnt": entitys.add(new ExcelExportEntity("其他（天）", "qtCnt")); break;
                    case "qjF": entitys.add(new ExcelExportEntity("请假时段", "qjF")); break;
                    case "ccF": entitys.add(new ExcelExportEntity("出差时段", "ccF")); break;
                    case "wcF": entitys.add(new ExcelExportEntity("外出时段", "wcF")); break;
                    case "specialCrowd": entitys.add(new ExcelExportEntity("特殊标记", "specialCrowd")); break;
                    case "resultType": entitys.add(new ExcelExportEntity("结果类型", "resultType")); break;
                    case "currentDayResult": entitys.add(new ExcelExportEntity("当天结果", "currentDayResult")); break;
                }
            }
        }
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook=new HSSFWorkbook();
            try {
                if(entitys.size() > 0) {
                    // As in creatModelExcel, no recognised key leaves the empty workbook to be
                    // written.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                String name = "每日考勤记录" + DateUtil.dateNow("yyyyMMdd") +"_"+ RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName,"temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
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
            // As in creatModelExcel, an error leaves the DownloadVO without name and URL.
            log.error("信息导出Excel错误:{}" ,e);
            e.printStackTrace();
        }
        return vo;
    }



    /**
     * Inserts one blank attendance row per roster user per chosen day, with period, day type,
     * schedule and whether the day is scheduled for attendance; punch and approval fields are left
     * for the later steps. Rows get new ids and are not merged with existing ones, so a second run
     * over the same days adds a second set, after which getListByUseridAndWdate matches several
     * rows. The method returns true even when the insert was skipped by an error.
     */
    @Override
    public boolean autoAddMonthData(Date dateBegin,Date dateEnd) {
        log.error("生成空考勤数据-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            List<Date> dateList = new ArrayList<>();
            // Of the days getAllDays returns, the last is dropped when there are more than two:
            // five entries give the first four days. With one or two entries only dateBegin is
            // used, and with none nothing is inserted.
            List<Date> allDays = DateUtil.getAllDays(dateBegin,dateEnd);
            List<Date> allDaysNew = new ArrayList<>();
            // The copy keeps the original count, which the two-day check reads after allDays has
            // been shortened.
            allDaysNew.addAll(allDays);
            if (ObjectUtil.isNotEmpty(allDays)&&allDays.size()>2){
                allDays.remove(allDays.size()-1);
                dateList.addAll(allDays);
            }
            //区间不超过两天时只生成开始日期
            if (ObjectUtil.isNotEmpty(allDaysNew)&&allDaysNew.size()<=2){
                dateList.add(0,dateBegin);
            }
            // A null wrapper loads the whole roster, so each roster user gets a row for each
            // chosen day.
            List<HrmsAttendanceUserEntity> hrmsAttendanceUserEntities = attendanceUserMapper.selectList(null);
            List<HrmsPerformanceCheckinEntity> performanceCheckinList = new ArrayList<>();
            //查询生成的考勤周期内的排班
            HrmsAttendanceCheckinoptionCc checkinoptionCc = new HrmsAttendanceCheckinoptionCc();
            //从开始日期前一天起查询
            checkinoptionCc.setDtBegin(DateUtil.dateAddDays(dateBegin,-1));
            checkinoptionCc.setDtEnd(dateEnd);
            // All schedules for the window are fetched once and filtered in memory per user and
            // day inside the loops.
            List<HrmsAttendanceCheckinoptionCc> allByDt = checkinoptionCcMapper.getAllByDt(checkinoptionCc);
            dateList.stream().forEach(v->{
                String strDate = DateUtil.daFormat(v);
                // One calendar lookup per day serves all users; a day with no calendar entry makes
                // getWorktime fail, the outer catch swallows it, and nothing is inserted because
                // saveBatch runs only after both loops finish.
                HrmsAttendanceCalendarEntity infoCalendar = attendanceCalendarService.getInfo(strDate);
                hrmsAttendanceUserEntities.stream().forEach(j->{
                    //默认考勤周期
                    String currentPeriod = getCurrentPeriod(v, OaConstants.ATTENDANCE_RK);
                    if(StrUtil.equals(j.getCompanyId(), OaConstants.MJ_COMPANY_ID)){
                        currentPeriod = getCurrentPeriod(v, OaConstants.ATTENDANCE_MJ);
                    }
                    //按自然月
                    if(StrUtil.equals(j.getCompanyId(), OaConstants.SH_COMPANY_ID)){
                        currentPeriod = DateUtil.daFormat(v).substring(0,7);
                    }

                    Boolean nextFlag = false;
                    if(nextFlag){
                        return;
                    }

                    HrmsPerformanceCheckinEntity checkindataEntity = new HrmsPerformanceCheckinEntity();
                    // A fresh random id per row means an existing row for the same user and day is
                    // not replaced.
                    checkindataEntity.setId(RandomUtil.uuId());
                    checkindataEntity.setWdate(v);
                    checkindataEntity.setCdate(currentPeriod);
                    checkindataEntity.setUserid(j.getUserid());
                    checkindataEntity.setName(j.getName());
                    checkindataEntity.setAttrsValue(j.getAttrsValue());
                    // A calendar worktime of exactly 8 marks a workday, any other value a rest
                    // day; checkAttendance later compares against this 工作日 text.
                    checkindataEntity.setDflag(infoCalendar.getWorktime().intValue() == 8 ? "工作日" : "休息日");
                    checkindataEntity.setCompanyId(j.getCompanyId());
                    //考勤期间每一天是不是排班均单独计算
                    List<HrmsAttendanceCheckinoptionCc> userWorksec = allByDt.stream().filter(a -> a.getUserid().equals(j.getUserid()) && a.getDt().equals(DateUtil.strToDate(strDate))).collect(Collectors.toList());
                    if(!ObjectUtil.isEmpty(userWorksec)){
                        // The first matching schedule supplies workSec; iscc becomes 是 when that
                        // schedule has a ccWorkSec value and 否 otherwise, the same value a user
                        // without a schedule that day gets.
                        checkindataEntity.setWorkSec(userWorksec.get(0).getWorkSec());
                        //是否考勤
                        if(StrUtil.isBlank(userWorksec.get(0).getCcWorkSec())){
                            checkindataEntity.setIscc("否");
                        }else {
                            checkindataEntity.setIscc("是");
                        }
                    }else {
                        checkindataEntity.setIscc("否");
                    }

                    performanceCheckinList.add(checkindataEntity);
                });
            });

            // One batch insert covers the whole range; an exception anywhere above skips it, and
            // the method still returns true.
            this.saveBatch(performanceCheckinList);
            log.error("生成空考勤数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Sends the range as two day strings to the mapper's updateAttendanceCheckin statement, which
     * does all the work in SQL; nothing is loaded into memory here.
     */
    @Override
    public boolean updateAttendanceCheckin(Date dateBegin,Date dateEnd) {
        log.error("打卡数据-----------------开始"+DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata attendanceCheckindata = new HrmsAttendanceCheckindata();
        attendanceCheckindata.setCtBegin(DateUtil.daFormat(dateBegin));
        attendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
        attendanceCheckindataMapper.updateAttendanceCheckin(attendanceCheckindata);
        log.error("打卡数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        return false;
    }

    /**
     * Refreshes each roster user's companyId by following third-party id to system user to
     * organization, inserts zeroed holiday balance rows for users without one, and copies the
     * system user code into attrsValue on existing balance rows. Errors are printed and swallowed,
     * and the method returns true either way.
     */
    @Override
    public boolean updateAttendanceUserCompanyId() {
        log.error("更新公司id-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            List<HrmsAttendanceUserEntity> hrmsAttendanceUserEntities = attendanceUserMapper.selectList(null);


            //获取三方关联表数据
            List<SynThirdInfoEntity> synThirdInfoList = synThirdInfoService.getList("1", "2");

            List<UserEntity> userEntityList = userService.list();

            List<HrmsPerformanceHolidayBalancePEntity> holidayBalancePEntities = hrmsPerformanceHolidayBalancePService.list();
            // Ids of users who already own at least one balance row; roster users missing from
            // this list get a new row below.
            List<String> balanceUserIdList = holidayBalancePEntities.stream().map(HrmsPerformanceHolidayBalancePEntity::getUserid).collect(Collectors.toList());
            List<HrmsAttendanceUserEntity> balanceUserList = new ArrayList<>();

            List<OrganizeEntity> organizeEntities = organizeService.list();
            for(HrmsAttendanceUserEntity hrmsAttendanceUserEntity:hrmsAttendanceUserEntities){
                //通过企微id去获取人员
                List<SynThirdInfoEntity> thirdInfoEntities = synThirdInfoList.stream().filter(item -> item.getThirdObjectId().equals(hrmsAttendanceUserEntity.getUserid())).collect(Collectors.toList());
                if(!thirdInfoEntities.isEmpty()){
                    List<UserEntity> userEntities = userEntityList.stream().filter(i -> i.getId().equals(thirdInfoEntities.get(0).getSystemObjectId())).collect(Collectors.toList());
                    if(!userEntities.isEmpty()){

                        List<OrganizeEntity> organizeEntityList = organizeEntities.stream().filter(i -> i.getId().equals(userEntities.get(0).getOrganizeId())).collect(Collectors.toList());

                        if(!organizeEntityList.isEmpty()){
                            // companyId takes the matched organization's organizeId field, not its
                            // id.
                            hrmsAttendanceUserEntity.setCompanyId(organizeEntityList.get(0).getOrganizeId());
                        }
                    }
                }
                //操作假期余额用
                if(!balanceUserIdList.contains(hrmsAttendanceUserEntity.getUserid())){
                    // Collected in the same pass, after companyId was updated, so the period
                    // chosen for the new balance row already sees the refreshed company.
                    balanceUserList.add(hrmsAttendanceUserEntity);
                }
            }
            // All roster rows are written back, changed or not.
            attendanceUserService.updateBatchById(hrmsAttendanceUserEntities);
            //初始化假期余额
            if(ObjectUtil.isNotEmpty(balanceUserList)){
                List<HrmsPerformanceHolidayBalancePEntity> balancePEntities = new ArrayList<>();
                for(HrmsAttendanceUserEntity userEntity:balanceUserList){
                    HrmsPerformanceHolidayBalancePEntity holidayBalancePEntity = new HrmsPerformanceHolidayBalancePEntity();
                    // The period is computed from the current time, with the ATTENDANCE_MJ cut-off
                    // for the MJ company and ATTENDANCE_RK for everyone else.
                    String currentPeriod = getCurrentPeriod(DateUtil.getNowDate(), OaConstants.ATTENDANCE_RK);
                    if(StrUtil.equals(userEntity.getCompanyId(),OaConstants.MJ_COMPANY_ID)){
                        currentPeriod = getCurrentPeriod(DateUtil.getNowDate(), OaConstants.ATTENDANCE_MJ);
                    }
                    holidayBalancePEntity.setUserid(userEntity.getUserid());
                    // Leaving the id null lets MyBatis-Plus fill it on insert according to the
                    // entity's id type.
                    holidayBalancePEntity.setId(null);
                    holidayBalancePEntity.setCdate(currentPeriod);
                    holidayBalancePEntity.setName(userEntity.getName());
                    holidayBalancePEntity.setAttrsValue(userEntity.getAttrsValue());
                    // Every balance counter, from beginning through add and reduce to end, starts
                    // at zero for the new row.
                    holidayBalancePEntity.setNjPeriodBegin(0f);
                    holidayBalancePEntity.setNjPeriodAdd(0f);
                    holidayBalancePEntity.setNjPeriodReduce(0f);
                    holidayBalancePEntity.setNjPeriodEnd(0f);
                    holidayBalancePEntity.setTxjPeriodBegin(0f);
                    holidayBalancePEntity.setTxjPeriodAdd(0f);
                    holidayBalancePEntity.setTxjPeriodReduce(0f);
                    holidayBalancePEntity.setTxjPeriodEnd(0f);
                    holidayBalancePEntity.setTqjPeriodBegin(0f);
                    holidayBalancePEntity.setTqjPeriodAdd(0f);
                    holidayBalancePEntity.setTqjPeriodReduce(0f);
                    holidayBalancePEntity.setTqjPeriodEnd(0f);
                    holidayBalancePEntity.setYejPeriodBegin(0f);
                    holidayBalancePEntity.setYejPeriodAdd(0f);
                    holidayBalancePEntity.setYejPeriodReduce(0f);
                    holidayBalancePEntity.setYejPeriodEnd(0f);
                    holidayBalancePEntity.setQtPeriodBegin(0f);
                    holidayBalancePEntity.setQtPeriodAdd(0f);
                    holidayBalancePEntity.setQtPeriodReduce(0f);
                    holidayBalancePEntity.setQtPeriodEnd(0f);
                    balancePEntities.add(holidayBalancePEntity);
                }
                hrmsPerformanceHolidayBalancePService.saveBatch(balancePEntities);
            }
            //更新假期余额工号信息
            try{
                // This loop covers the balance rows loaded before the inserts above, so new rows
                // are not refreshed; userService.getInfo runs once for each row that has a
                // mapping.
                for(HrmsPerformanceHolidayBalancePEntity holidayBalancePEntity:holidayBalancePEntities){
                    List<SynThirdInfoEntity> synThirdInfoEntities = synThirdInfoList.stream().filter(item -> item.getThirdObjectId().equals(holidayBalancePEntity.getUserid())).collect(Collectors.toList());
                    if(!synThirdInfoEntities.isEmpty()){
                        UserEntity info = userService.getInfo(synThirdInfoEntities.get(0).getSystemObjectId());
                        if(!ObjectUtil.isEmpty(info)){
                            // attrsValue takes the system user's code when the user exists;
                            // otherwise it keeps its stored value.
                            holidayBalancePEntity.setAttrsValue(info.getCode());
                        }
                    }
                }
                hrmsPerformanceHolidayBalancePService.updateBatchById(holidayBalancePEntities);
            }catch (Exception e){
                // A failure in this refresh is caught here and does not reach the outer handler,
                // so the end log line is still written.
                e.printStackTrace();
            }

            log.error("更新公司id-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Runs the mapper's leave update over a window from one month before now to today; the window
     * is built from the current clock, and dateBegin and dateEnd are not read.
     */
    @Override
    public boolean updateAttendanceCheckinByQJ(Date dateBegin, Date dateEnd) {
        log.error("拉请假数据-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata  = new HrmsAttendanceCheckindata();
        Date date = new Date();
        date.getDate();
        //拉取上一个月的数据
        hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddMonths(new Date(),-1)));
        hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(new Date()));
        attendanceCheckindataMapper.updateAttendanceCheckinByQJ(hrmsAttendanceCheckindata);
        log.error("拉请假数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        return false;
    }

    /**
     * Sends the range as day strings to the mapper's trip update; the SQL decides which rows
     * change.
     */
    @Override
    public boolean updateAttendanceCheckinByCC(Date dateBegin,Date dateEnd) {
        log.error("拉出差数据-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata  = new HrmsAttendanceCheckindata();
        hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(dateBegin));
        hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
        attendanceCheckindataMapper.updateAttendanceCheckinByCC(hrmsAttendanceCheckindata);
        log.error("拉出差数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        return false;
    }

    /**
     * Sends the range as day strings to the mapper's outing update.
     */
    @Override
    public boolean updateAttendanceCheckinByWC(Date dateBegin,Date dateEnd) {
        log.error("拉取考勤外出数据-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata  = new HrmsAttendanceCheckindata();
        hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(dateBegin));
        hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
        attendanceCheckindataMapper.updateAttendanceCheckinByWC(hrmsAttendanceCheckindata);
        log.error("拉取考勤外出数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        return false;
    }

    /**
     * Fills two windows for the mapper's correction update: ctBegin and ctEnd as day strings from
     * one month before now to today, and dateBegin and dateEnd as Unix seconds for the start of
     * yesterday and the start of today. Both come from the current clock; the arguments are not
     * read.
     */
    @Override
    public boolean updateAttendanceCheckinByBK(Date dateBegin, Date dateEnd) {
        log.error("补卡数据-----------------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata  = new HrmsAttendanceCheckindata();
        //拉取上一个月的数据
        hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddMonths(new Date(),-1)));
        hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(new Date()));

        //拉取前一天的数据
        hrmsAttendanceCheckindata.setDateBegin(DateUtil.strToDate(DateUtil.daFormat(DateUtil.dateAddDays(new Date(),-1))).getTime()/1000);
        //到当前的数据
        hrmsAttendanceCheckindata.setDateEnd(DateUtil.strToDate(DateUtil.daFormat(new Date())).getTime()/1000);
        attendanceCheckindataMapper.updateAttendanceCheckinByBK(hrmsAttendanceCheckindata);
        log.error("补卡数据-----------------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        return false;
    }

    /**
     * Maps a date to the yyyy-MM period it belongs to: days on or after the cut-off day count
     * toward the next month, earlier days toward the current month. With a period of 21, day 25 of
     * month 3 gives year-04, day 20 of month 3 gives year-03, and day 25 of month 12 gives (year +
     * 1)-01. The day is read in the JVM's default time zone.
     */
    @Override
    public String getCurrentPeriod(Date localDate, Integer period) {
        Instant instant = localDate.toInstant();
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDate date = instant.atZone(zoneId).toLocalDate();
        int day = date.getDayOfMonth();
        StringBuffer stringBuffer = new StringBuffer();
        int month = date.getMonthValue();
        int year = date.getYear();
        // December is handled on its own so the rollover moves to January of the next year instead
        // of writing month 13.
        if (month != 12) {
            stringBuffer.append(year);
            if (day >= period) {
                // The next month is padded to two digits: month 8 rolls to -09, month 9 to -10.
                stringBuffer.append(month < 9 ? "-0" + (month + 1) : "-" + (month + 1));
            } else {
                // Before the cut-off day the month itself is used, padded when below 10, so month
                // 3 gives -03.
                stringBuffer.append(month < 10 ? "-0" + (month ) : "-" + (month ));
            }
        } else {
            // In December the month is written as 12 without padding, and a day at or past the
            // cut-off gives the next year with -01.
            stringBuffer.append(day < period ? year + "-" + month : (year + 1) + "-01");
        }
        String currentPeriod = stringBuffer.toString();
        return currentPeriod;
    }

    /**
     * Follows a third-party user id to its system user and that user's organization and returns
     * the organization's organizeId value; an empty string comes back when any step finds no
     * match. Each call loads all mapping rows, users and organizations and filters them in memory.
     */
    @Override
    public String getUserIdByWeChat(String userQWid) {

        //获取三方关联表数据
        List<SynThirdInfoEntity> synThirdInfoList = synThirdInfoService.list();

        List<UserEntity> userEntityList = userService.list();

        String userId = "";

        List<OrganizeEntity> organizeEntities = organizeService.list();

            //通过企微id去获取人员
            List<SynThirdInfoEntity> thirdInfoEntities = synThirdInfoList.stream().filter(item -> item.getThirdObjectId().equals(userQWid)).collect(Collectors.toList());
            if(!thirdInfoEntities.isEmpty()){
                List<UserEntity> userEntities = userEntityList.stream().filter(i -> i.getId().equals(thirdInfoEntities.get(0).getSystemObjectId())).collect(Collectors.toList());
                if(!userEntities.isEmpty()){
                    List<OrganizeEntity> organizeEntityList = organizeEntities.stream().filter(i -> i.getId().equals(userEntities.get(0).getOrganizeId())).collect(Collectors.toList());
                    if(!organizeEntityList.isEmpty()){
                        userId = organizeEntityList.get(0).getOrganizeId();
                    }
                }
            }
        return userId;
    }

    /**
     * For rows whose wdate lies in the range, copies ctype into a blank currentDayResult, then
     * marks workdays of special-crowd role members as normal with specialCrowd 1. Every loaded row
     * is written back in one batch; errors are swallowed and the method returns true.
     */
    @Override
    public Boolean checkAttendance(Date dateBegin,Date dateEnd) {
        log.error("特殊人群处理---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            QueryWrapper<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinQueryWrapper = new QueryWrapper<>();
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .between(HrmsPerformanceCheckinEntity::getWdate,dateBegin,dateEnd);
            List<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinEntities = this.list(hrmsPerformanceCheckinQueryWrapper);

            //获取三方关联表数据
            List<SynThirdInfoEntity> synThirdInfoList = synThirdInfoService.getList("1", "2");

            // Role members are system user ids; they are translated to third-party ids here
            // because attendance rows store the third-party userid.
            List<UserRelationEntity> listByObjectId = userRelationService.getListByObjectId(OaConstants.ATTENDENCE_SPECIAL_CROWED, "Role");
            List<String> thirdInfoUserIds = new ArrayList<>();
            if (ObjectUtil.isNotEmpty(listByObjectId)) {
            List<String> specialUserIds = listByObjectId.stream().map(UserRelationEntity::getUserId).collect(Collectors.toList());
            List<String> stringList = synThirdInfoList.stream().filter(i -> specialUserIds.contains(i.getSystemObjectId())).map(p -> p.getThirdObjectId()).collect(Collectors.toList());
                thirdInfoUserIds.addAll(stringList);
            }
            for(HrmsPerformanceCheckinEntity checkinEntity:hrmsPerformanceCheckinEntities){
                // The fill-in runs before the override, so a special member's workday ends with
                // attendence_normal whatever ctype held.
                if (StrUtil.isBlank(checkinEntity.getCurrentDayResult())) {
                    checkinEntity.setCurrentDayResult(checkinEntity.getCtype());
                }
                // Rest days keep their status even for special members; the 工作日 text comes from
                // autoAddMonthData's calendar check.
                if(thirdInfoUserIds.contains(checkinEntity.getUserid())&&checkinEntity.getDflag().equals("工作日")){
                    //当天结果
                    checkinEntity.setCtype("正常");
                    checkinEntity.setCurrentDayResult("attendence_normal");
                    checkinEntity.setSpecialCrowd("1");
                }
            }
            // One batch update after the loop; an exception before it means no row is written.
            this.updateBatchById(hrmsPerformanceCheckinEntities);
            log.error("特殊人群处理---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Delegates to handleCheckinQJ with the same range; no other handler runs from here.
     */
    @Override
    public void handleEmployeeAttendance(Date dateBegin,Date dateEnd) {
        handleCheckinQJ(dateBegin, dateEnd);
    }
    /**
     * Recomputes status, punch times and counters for rows in the range from raw punch records
     * joined with their rules. For the 不定时工时制 group one clean on-duty punch makes the day normal,
     * and none makes it one full day of absence. For other groups each missing punch adds 0.5
     * absence and one forgotten punch, a wrong-location exception adds 0.5 absence, and other
     * exceptions mark lateness or early leave. Counters are set outright, not added to stored
     * values.
     */
    @Override
    public void handleCheckinDK(Date dateBegin,Date dateEnd) {
        log.error("打卡数据---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            QueryWrapper<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinQueryWrapper = new QueryWrapper<>();
            // Parsing the day text back gives the start of dateBegin, so rows on the first day are
            // included even when dateBegin carries a time.
            Date date = DateUtil.strToDate(DateUtil.daFormat(dateBegin));
            hrmsPerformanceCheckinQueryWrapper.lambda()
                    .between(HrmsPerformanceCheckinEntity::getWdate,date,dateEnd);

            List<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinEntities = this.list(hrmsPerformanceCheckinQueryWrapper);

            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            //往前推7天
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin,-7)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
            // Punch records are read from seven days before dateBegin through dateEnd, while the
            // rows above start at dateBegin.
            List<HrmsAttendanceCheckindataInfoVO> checkinDataAndRule = attendanceCheckindataMapper.getApprovalDetailBk(hrmsAttendanceCheckindata);

            //查询要生成的考勤日期内的排班记录
            HrmsAttendanceCheckinoptionCc checkinoptionCc = new HrmsAttendanceCheckinoptionCc();
            checkinoptionCc.setDtBegin(DateUtil.dateAddDays(dateBegin,-7));
            checkinoptionCc.setDtEnd(dateEnd);
            // Schedules cover the same seven-day lead and are consulted only for days with exactly
            // one punch record.
            List<HrmsAttendanceCheckinoptionCc> allByDt = hrmsAttendanceCheckinoptionCcMapper.getAllByDt(checkinoptionCc);
            for(HrmsPerformanceCheckinEntity checkinEntity:hrmsPerformanceCheckinEntities){
                // Records match a row by userid and by dt equal to wdate, so both must hold the
                // same Date value; rows with no record are skipped here, keep their stored values
                // and are still written back unchanged.
                List<HrmsAttendanceCheckindataInfoVO> checkindataInfoVOS = checkinDataAndRule.stream().filter(i -> StrUtil.equals(checkinEntity.getUserid(), i.getUserid()) && checkinEntity.getWdate().equals(i.getDt())).collect(Collectors.toList());
                if(checkindataInfoVOS.isEmpty())continue;
                String ctype = "";
                Float f = 0f;
                //忘记打卡次数
                Float wdk = 0f;
                //不定时工时制
                HrmsAttendanceCheckindataInfoVO vo = checkindataInfoVOS.get(0);
                if(StrUtil.equals(vo.getGroupname(),"不定时工时制")){
                    Boolean dkFlag = false;
                    for(HrmsAttendanceCheckindataInfoVO infoVO:checkindataInfoVOS){
                        // In this group the last clean on-duty punch wins, and off-duty records
                        // are ignored.
                        if(StrUtil.equals(infoVO.getCheckinType(),"上班打卡")&&!StrUtil.equals(infoVO.getExceptionType(),"未打卡")){
                            checkinEntity.setACheckinAddress(infoVO.getLocationDetail());
                            checkinEntity.setACheckinTime(infoVO.getCheckinTime());
                            dkFlag = true;
                        }
                    }
                    if(dkFlag){
                        checkinEntity.setCtype("正常");
                        checkinEntity.setKgCnt(null);
                        checkinEntity.setCurrentDayResult("正常");
                    }else {
                        checkinEntity.setCtype("未打卡");
                        // No clean on-duty punch counts as one full day of absence (kgCnt 1).
                        checkinEntity.setKgCnt(1f);
                        checkinEntity.setCurrentDayResult("未打卡");
                    }
                }else {
                    for(HrmsAttendanceCheckindataInfoVO checkindataInfoVO:checkindataInfoVOS){
                        // Records with any check-in type other than 上班打卡 are treated as off-duty
                        // punches in the branch below.
                        if(StrUtil.equals(checkindataInfoVO.getCheckinType(),"上班打卡")){
                            checkinEntity.setACheckinAddress(checkindataInfoVO.getLocationDetail());
                            checkinEntity.setGroupname(checkindataInfoVO.getGroupname());
                            if(StrUtil.isBlank(checkindataInfoVO.getExceptionType())){
                                checkinEntity.setACheckinTime(checkindataInfoVO.getCheckinTime());
                            }else if(StrUtil.equals(checkindataInfoVO.getExceptionType(),"未打卡")){
                                // The on-duty branch assigns ctype instead of appending, so with
                                // several on-duty records only the last one's text survives.
                                ctype = "上班未打卡";
                                f = f + 0.5f;
                                wdk = wdk+1f;
                            }else if(checkindataInfoVO.getExceptionType().contains("异常")){
                                // Any exception text containing 异常 is copied into ctype;
                                // OaConstants.ADDR_WRONG counts as 0.5 absence and every other
                                // such exception as lateness (cd 1). An exception text matching
                                // neither case changes only the address and group.
                                ctype = "上班"+checkindataInfoVO.getExceptionType();
                                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(checkindataInfoVO.getCheckinTime())?checkindataInfoVO.getCheckinTime():"");
                                if(StrUtil.equals(checkindataInfoVO.getExceptionType(),OaConstants.ADDR_WRONG)){
                                    f = f + 0.5f;
                                }else {
                                    checkinEntity.setCd(1f);
                                }

                            }

                        }else if(!StrUtil.equals(checkindataInfoVO.getGroupname(),"不定时工时制")){
                            checkinEntity.setBCheckinAddress(checkindataInfoVO.getLocationDetail());
                            if(StrUtil.isBlank(checkindataInfoVO.getExceptionType())){
                                checkinEntity.setBCheckinTime(checkindataInfoVO.getCheckinTime());
                            }else if(StrUtil.equals(checkindataInfoVO.getExceptionType(),"未打卡")){
                                // Evening texts are appended after a semicolon to whatever the
                                // on-duty record produced. Example: both punches missing give
                                // 上班未打卡;下班未打卡, kgCnt 1.0 and wjdkCnt 2.
                                ctype = StrUtil.isBlank(ctype)?"下班未打卡":ctype+";下班未打卡";
                                f = f + 0.5f;
                                wdk = wdk+1f;
                            }else if(checkindataInfoVO.getExceptionType().contains("异常")){
                                ctype = StrUtil.isBlank(ctype)?"下班"+checkindataInfoVO.getExceptionType():ctype+";下班"+checkindataInfoVO.getExceptionType();
                                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(checkindataInfoVO.getCheckinTime())?checkindataInfoVO.getCheckinTime():"");
                                if(StrUtil.equals(checkindataInfoVO.getExceptionType(),OaConstants.ADDR_WRONG)){
                                    f = f + 0.5f;
                                }else {
                                    // An off-duty exception other than a wrong location counts as
                                    // leaving early (zt 1).
                                    checkinEntity.setZt(1f);
                                }
                            }
                        }

                    }
                    // A blank ctype means no exception was seen, so the day is 正常;
                    // currentDayResult mirrors ctype, and kgCnt and wjdkCnt replace whatever the
                    // row held, including 0 on a clean day.
                    checkinEntity.setCtype(StrUtil.isBlank(ctype)?"正常":ctype);
                    checkinEntity.setCurrentDayResult(checkinEntity.getCtype());
                    checkinEntity.setKgCnt(f);
                    checkinEntity.setWjdkCnt(wdk);
                }

                //只有一条打卡记录的
                if(checkindataInfoVOS.size()==1){
                   // With one record and a schedule for the day, the other half counts as missed.
                   // Example: a single clean 上班打卡 gives ctype 下班未打卡 (the 正常 set above is replaced
                   // because the exception is empty), kgCnt 0.5 and wjdkCnt 1; a single late
                   // on-duty record keeps its text with ;下班未打卡 appended. Without a schedule
                   // nothing more changes.
                   List<HrmsAttendanceCheckinoptionCc> ccInfos = allByDt.stream().filter(i -> StrUtil.equals(checkinEntity.getUserid(), i.getUserid()) && checkinEntity.getWdate().equals(i.getDt())).collect(Collectors.toList());

                   if(!ccInfos.isEmpty()){
                       HrmsAttendanceCheckinoptionCc ccInfo = ccInfos.get(0);
                       HrmsAttendanceCheckindataInfoVO infoVO = checkindataInfoVOS.get(0);

                       if(!StrUtil.equals(infoVO.getGroupname(),"不定时工时制")){
                           if(StrUtil.equals(infoVO.getCheckinType(),"上班打卡")){
                               checkinEntity.setCtype(ObjectUtil.isEmpty(infoVO.getExceptionType())?"下班未打卡":checkinEntity.getCtype()+";下班未打卡");
                           }else {
                               checkinEntity.setCtype(ObjectUtil.isEmpty(infoVO.getExceptionType())?"上班未打卡":checkinEntity.getCtype()+";上班未打卡");
                           }
                           // ObjectUtil.isEmpty treats a Float as empty only when it is null, so a
                           // stored 0 becomes 0.5 and a null also becomes 0.5.
                           checkinEntity.setKgCnt(ObjectUtil.isEmpty(checkinEntity.getKgCnt())?0.5f:checkinEntity.getKgCnt()+0.5f);
                           checkinEntity.setWjdkCnt(ObjectUtil.isEmpty(checkinEntity.getWjdkCnt())?1f:checkinEntity.getWjdkCnt()+1f);
                           checkinEntity.setCurrentDayResult(checkinEntity.getCtype());
                       }else {
                           // For 不定时工时制 one record is enough, so the day is reset to normal with
                           // no absence.
                           checkinEntity.setCtype("正常");
                           checkinEntity.setCurrentDayResult("正常");
                           checkinEntity.setKgCnt(null);
                       }
                   }
                }
            }
            // All loaded rows are written in one batch; an exception anywhere before it skips the
            // write for the whole range.
            this.updateBatchById(hrmsPerformanceCheckinEntities);
            log.error("打卡数据---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Applies approved punch corrections to rows from ten days before dateBegin through dateEnd:
     * fills the corrected punch times, sets bkCnt, and clears or halves the absence left by
     * handleCheckinDK. Only rows with at least one matching correction are written; wjdkCnt is not
     * touched.
     */
    @Override
    public void handleCheckinBK(Date dateBegin,Date dateEnd) {
        log.error("补卡数据---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            // Rows and approvals share the same window starting ten days back, so corrections
            // approved late still reach their day.
            List<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinEntities = this.getListByWdate(DateUtil.dateAddDays(dateBegin,-10),dateEnd);

            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin,-10)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
            List<HrmsAttendanceGetapprovaldetailBk> approvalDetailBk = hrmsAttendanceGetapprovaldetailQjMapper.getApprovalDetailBk(hrmsAttendanceCheckindata);

            List<HrmsPerformanceCheckinEntity> checkinEntityList = new ArrayList<>();
            for(HrmsPerformanceCheckinEntity checkinEntity:hrmsPerformanceCheckinEntities){
                // A correction matches when its applicant equals the row's userid and its dt
                // equals wdate.
                List<HrmsAttendanceGetapprovaldetailBk> getapprovaldetailBks = approvalDetailBk.stream().filter(i -> StrUtil.equals(checkinEntity.getUserid(), i.getApplyUserId()) && checkinEntity.getWdate().equals(i.getDt())).collect(Collectors.toList());
                if(ObjectUtil.isEmpty(getapprovaldetailBks))continue;
                // Two or more corrections treat the day as fully repaired: each fills the time its
                // bkF names, lateness, early leave and absence are cleared, and bkCnt is the
                // number of corrections, so two give 2.
                if(getapprovaldetailBks.size()>1){
                    Float f = 0f;
                    for(HrmsAttendanceGetapprovaldetailBk bk:getapprovaldetailBks){
                        // Any bkF other than 上班补卡 fills the off-duty time.
                        if(StrUtil.equals(bk.getBkF(),"上班补卡")){
                            checkinEntity.setACheckinTime(bk.getAAdCheckTime());
                        }else {
                            checkinEntity.setBCheckinTime(bk.getBAdCheckTime());
                        }
                        f = f + 1f;
                    }
                    checkinEntity.setCtype("正常");
                    checkinEntity.setCurrentDayResult("正常");
                    checkinEntity.setZt(null);
                    checkinEntity.setCd(null);
                    checkinEntity.setKgCnt(null);
                    checkinEntity.setBkCnt(f);
                }else {
                    HrmsAttendanceGetapprovaldetailBk getapprovaldetailBk = getapprovaldetailBks.get(0);
                    // A single on-duty correction clears lateness; when no off-duty time exists,
                    // half a day of absence is removed instead of all of it.
                    if(StrUtil.equals(getapprovaldetailBk.getBkF(),"上班补卡")){
                        checkinEntity.setACheckinTime(getapprovaldetailBk.getAAdCheckTime());
                        //判断下班是否打卡
                        if(ObjectUtil.isEmpty(checkinEntity.getBCheckinTime())){
                            checkinEntity.setBkCnt(1f);
                            checkinEntity.setCd(null);
                            // Example: kgCnt 1.0 (both punches missing) drops to 0.5 and the day
                            // shows 下班未打卡; kgCnt 0.5 drops to 0 and the day is 正常; a null or zero
                            // kgCnt becomes 0.
                            checkinEntity.setKgCnt((ObjectUtil.isEmpty(checkinEntity.getKgCnt())||checkinEntity.getKgCnt()==0)?0:checkinEntity.getKgCnt()-0.5f);
                            if(ObjectUtil.isEmpty(checkinEntity.getKgCnt())||checkinEntity.getKgCnt()==0){
                                checkinEntity.setCtype("正常");
                                checkinEntity.setCurrentDayResult("正常");
                            }else {
                                checkinEntity.setCtype("下班未打卡");
                                checkinEntity.setCurrentDayResult("下班未打卡");
                            }

                        }else {
                            // With an off-duty time already present the day is complete, so
                            // absence is cleared and the status is normal.
                            checkinEntity.setBkCnt(1f);
                            checkinEntity.setCd(null);
                            checkinEntity.setKgCnt(null);
                            checkinEntity.setCtype("正常");
                            checkinEntity.setCurrentDayResult("正常");
                        }
                    }else {
                        // The off-duty case mirrors the on-duty one and clears early leave when
                        // both times exist.
                        checkinEntity.setBCheckinTime(getapprovaldetailBk.getBAdCheckTime());
                        if(ObjectUtil.isEmpty(checkinEntity.getACheckinTime())){
                            checkinEntity.setBkCnt(1f);
                            // Same halving as the on-duty case: kgCnt 1.0 leaves 0.5 and the
                            // status 上班未打卡, kgCnt 0.5 leaves 0 and 正常.
                            checkinEntity.setKgCnt((ObjectUtil.isEmpty(checkinEntity.getKgCnt())||checkinEntity.getKgCnt()==0)?0:checkinEntity.getKgCnt()-0.5f);
                            if(ObjectUtil.isEmpty(checkinEntity.getKgCnt())||checkinEntity.getKgCnt()==0){
                                checkinEntity.setCtype("正常");
                                checkinEntity.setCurrentDayResult("正常");
                            }else {
                                checkinEntity.setCtype("上班未打卡");
                                checkinEntity.setCurrentDayResult("上班未打卡");
                            }
                        }else {
                            checkinEntity.setBkCnt(1f);
                            checkinEntity.setZt(null);
                            checkinEntity.setKgCnt(null);
                            checkinEntity.setCtype("正常");
                            checkinEntity.setCurrentDayResult("正常");
                        }
                    }
                }
                checkinEntityList.add(checkinEntity);
            }
            // Only the rows collected in the loop are updated, one batch for all of them.
            this.updateBatchById(checkinEntityList);
            log.error("补卡数据---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Applies approved outings to rows from 31 days before dateBegin through dateEnd. Multi-day
     * outings are split into one piece per day, each piece is matched to that day's row and
     * schedule, and the on-duty or off-duty time it covers is treated as punched, clearing
     * lateness or early leave and removing half a day of absence each. A piece spanning both times
     * marks the whole day 全天 and normal.
     */
    @Override
    public void handleCheckinWC(Date dateBegin,Date dateEnd) {
        log.error("外出数据---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            QueryWrapper<HrmsPerformanceCheckinEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda()
                    .between(HrmsPerformanceCheckinEntity::getWdate,DateUtil.dateAddDays(dateBegin,-31),dateEnd);
            // Rows, schedules and approvals all use the same window starting 31 days back, so a
            // piece can only be matched inside it.
            List<HrmsPerformanceCheckinEntity> checkinEntities = this.list(queryWrapper);
            //取出区间内的排班
            HrmsAttendanceCheckinoptionCc checkinoptionCc = new HrmsAttendanceCheckinoptionCc();
            checkinoptionCc.setDtBegin(DateUtil.dateAddDays(dateBegin,-31));
            checkinoptionCc.setDtEnd(dateEnd);
            List<HrmsAttendanceCheckinoptionCc> allByDt = hrmsAttendanceCheckinoptionCcMapper.getAllByDt(checkinoptionCc);

            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin,-31)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));

            List<HrmsAttendanceGetapprovaldetailWc> approvalDetailWc = hrmsAttendanceGetapprovaldetailQjMapper.getApprovalDetailWc(hrmsAttendanceCheckindata);

            List<HrmsPerformanceCheckinEntity> checkinEntityList = new ArrayList<>();

            List<HrmsAttendanceGetapprovaldetailWc> approvalWc = new ArrayList<>();
            //跨天外出数据按天拆分
            for (HrmsAttendanceGetapprovaldetailWc hrmsAttendanceGetapprovaldetailWc:approvalDetailWc){
                // Outings missing a start or an end are skipped.
                if(!ObjectUtil.isEmpty(hrmsAttendanceGetapprovaldetailWc.getAdBeginTime())&&!ObjectUtil.isEmpty(hrmsAttendanceGetapprovaldetailWc.getAdEndTime())){
                    List<Date> allDays = DateUtil.getAllDays(hrmsAttendanceGetapprovaldetailWc.getAdBeginTime(), hrmsAttendanceGetapprovaldetailWc.getAdEndTime());
                    if(allDays.isEmpty())continue;
                    // Example: an outing from 14:00 on one day to 11:00 on the next becomes two
                    // pieces, 14:00 to the end of the first day and 00:00 to 11:00 of the second;
                    // days in between get the full day span.
                    if(allDays.size()>=2){
                        for (int i = 0; i < allDays.size(); i++) {
                            HrmsAttendanceGetapprovaldetailWc getapprovaldetailWc = new HrmsAttendanceGetapprovaldetailWc();
                            getapprovaldetailWc.setUserid(hrmsAttendanceGetapprovaldetailWc.getUserid());
                            getapprovaldetailWc.setSpNo(hrmsAttendanceGetapprovaldetailWc.getSpNo());
                            getapprovaldetailWc.setAdWcsy(hrmsAttendanceGetapprovaldetailWc.getAdWcsy());
                            getapprovaldetailWc.setAdWcdd(hrmsAttendanceGetapprovaldetailWc.getAdWcdd());
                            getapprovaldetailWc.setSpName(hrmsAttendanceGetapprovaldetailWc.getSpName());
                            // Each piece keeps the original approval fields and dt; only its begin
                            // and end times differ from the source record.
                            getapprovaldetailWc.setDt(hrmsAttendanceGetapprovaldetailWc.getDt());
                            getapprovaldetailWc.setAdBeginTime(DateUtil.strToDate(DateUtil.daFormat(allDays.get(i))));
                            Timestamp dayEndTime = DateUtil.getDayEndTime(allDays.get(i));
                            getapprovaldetailWc.setAdEndTime(new Date(dayEndTime.getTime()));
                            if(i==0){
                                getapprovaldetailWc.setAdBeginTime(hrmsAttendanceGetapprovaldetailWc.getAdBeginTime());
                            }else if(i==allDays.size()-1){
                                getapprovaldetailWc.setAdEndTime(hrmsAttendanceGetapprovaldetailWc.getAdEndTime());
                            }
                            approvalWc.add(getapprovaldetailWc);
                        }
                    }else {
                        approvalWc.add(hrmsAttendanceGetapprovaldetailWc);
                    }
                }

            }

            for (HrmsAttendanceGetapprovaldetailWc wc:approvalWc){
                Date adBeginTime = wc.getAdBeginTime();
                // The piece's row is the one whose wdate equals the start of the piece's first
                // day.
                Date strToDate = DateUtil.strToDate(DateUtil.daFormat(adBeginTime));
                List<HrmsPerformanceCheckinEntity> entities = checkinEntities.stream().filter(i1 -> StrUtil.equals(i1.getUserid(), wc.getUserid()) && i1.getWdate().equals(strToDate)).collect(Collectors.toList());
                if(entities.isEmpty())continue;
                HrmsPerformanceCheckinEntity hrmsPerformanceCheckinEntity = entities.get(0);
                List<HrmsAttendanceCheckinoptionCc> dayOptions = allByDt.stream().filter(i1 -> StrUtil.equals(i1.getUserid(), wc.getUserid()) && i1.getDt().equals(strToDate)).collect(Collectors.toList());
                // A piece on a day without a schedule row is ignored and its row is not written.
                if(dayOptions.isEmpty())continue;
                HrmsAttendanceCheckinoptionCc hrmsAttendanceCheckinoptionCc = dayOptions.get(0);

                //获取上下班时间
                Date dateSb = DateUtil.stringToDate(DateUtil.daFormat(adBeginTime)+" "+hrmsAttendanceCheckinoptionCc.getCcWorkSec()+":00");
                Date dateXb = DateUtil.stringToDate(DateUtil.daFormat(adBeginTime)+" "+hrmsAttendanceCheckinoptionCc.getCcOffworkSec()+":00");
                // When either shift time cannot be built, the outing clears lateness, early leave
                // and absence and marks the day normal without filling any punch time.
                if(ObjectUtil.isEmpty(dateSb)||ObjectUtil.isEmpty(dateXb))
                {
                    hrmsPerformanceCheckinEntity.setCtype("正常");
                    hrmsPerformanceCheckinEntity.setCurrentDayResult("attendence_normal");
                    hrmsPerformanceCheckinEntity.setCd(null);
                    hrmsPerformanceCheckinEntity.setZt(null);
                    hrmsPerformanceCheckinEntity.setKgCnt(null);
                    checkinEntityList.add(hrmsPerformanceCheckinEntity);
                    continue;
                }
                // The piece covers the on-duty time: that time becomes the first punch in Unix
                // seconds and lateness is cleared; the day turns normal only if the stored
                // off-duty punch is already at or after the off-duty time.
                if(wc.getAdBeginTime().getTime()<=dateSb.getTime()&&wc.getAdEndTime().getTime()>=dateSb.getTime()){
                    hrmsPerformanceCheckinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                    if(!StrUtil.isBlank(hrmsPerformanceCheckinEntity.getBCheckinTime())&&(Long.valueOf(hrmsPerformanceCheckinEntity.getBCheckinTime()))>=dateXb.getTime()/1000){
                        hrmsPerformanceCheckinEntity.setCtype("正常");
                        hrmsPerformanceCheckinEntity.setCurrentDayResult("attendence_normal");
                    }
                    hrmsPerformanceCheckinEntity.setCd(null);
                    if(!ObjectUtil.isEmpty(hrmsPerformanceCheckinEntity.getKgCnt())){
                        // Example: kgCnt 1.0 becomes 0.5 and 0.3 becomes 0; a null kgCnt stays
                        // null.
                        hrmsPerformanceCheckinEntity.setKgCnt((hrmsPerformanceCheckinEntity.getKgCnt())>=0.5?(hrmsPerformanceCheckinEntity.getKgCnt()-0.5f):0f);
                    }
                }
                // Same steps for the off-duty time; when the piece also covered the on-duty time,
                // the first punch was just set to it, so the normal check here passes.
                if(wc.getAdBeginTime().getTime()<=dateXb.getTime()&&wc.getAdEndTime().getTime()>=dateXb.getTime()){
                    hrmsPerformanceCheckinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                    if(!StrUtil.isBlank(hrmsPerformanceCheckinEntity.getACheckinTime())&&(Long.valueOf(hrmsPerformanceCheckinEntity.getACheckinTime()))<=dateSb.getTime()/1000){
                        hrmsPerformanceCheckinEntity.setCtype("正常");
                        hrmsPerformanceCheckinEntity.setCurrentDayResult("attendence_normal");
                    }
                    hrmsPerformanceCheckinEntity.setZt(null);
                    if(!ObjectUtil.isEmpty(hrmsPerformanceCheckinEntity.getKgCnt())){
                        hrmsPerformanceCheckinEntity.setKgCnt((hrmsPerformanceCheckinEntity.getKgCnt())>=0.5?(hrmsPerformanceCheckinEntity.getKgCnt()-0.5f):0f);
                    }
                }
                // Covering both times overrides the partial steps: wcF 全天, both punches at the
                // shift times, no absence and no forgotten punches.
                if(wc.getAdBeginTime().getTime()<=dateSb.getTime()&&wc.getAdEndTime().getTime()>=dateXb.getTime()){
                    hrmsPerformanceCheckinEntity.setWcF("全天");
                    hrmsPerformanceCheckinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                    hrmsPerformanceCheckinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                    hrmsPerformanceCheckinEntity.setCtype("正常");
                    hrmsPerformanceCheckinEntity.setKgCnt(null);
                    hrmsPerformanceCheckinEntity.setCurrentDayResult("attendence_normal");
                    hrmsPerformanceCheckinEntity.setWjdkCnt(0f);
                }else {
                    // Otherwise wcF shows the piece span as HH:mm-HH:mm in the default time zone,
                    // and one forgotten punch is removed, not below 0, also for a piece lying
                    // inside the working day. Example: shift 09:00 to 18:00 and outing 08:30 to
                    // 12:00 give wcF 08:30-12:00, a first punch at 09:00, kgCnt 1.0 to 0.5 and
                    // wjdkCnt 2 to 1.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    String begin = formatter.format(wc.getAdBeginTime());
                    String end = formatter.format(wc.getAdEndTime());
                    hrmsPerformanceCheckinEntity.setWcF(begin+"-"+end);
                    hrmsPerformanceCheckinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(hrmsPerformanceCheckinEntity.getWjdkCnt())&&hrmsPerformanceCheckinEntity.getWjdkCnt()>=1)?(hrmsPerformanceCheckinEntity.getWjdkCnt()-1f):0f);
                }
                // A row hit by several pieces is added once per piece; every entry is the same
                // object, so the batch writes its final state.
                checkinEntityList.add(hrmsPerformanceCheckinEntity);
            }
            this.updateBatchById(checkinEntityList);
            log.error("外出数据---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Applies approved leave to rows from 31 days before dateBegin through dateEnd: each leave
     * record is matched to its user's schedule and row for its wdate, and judgeQJAttendance stores
     * the leave count and adjusts punches and counters. Leave records without a matching row are
     * skipped.
     */
    @Override
    public void handleCheckinQJ(Date dateBegin,Date dateEnd) {
        log.error("请假数据---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            List<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinEntities = this.getListByWdate(DateUtil.dateAddDays(dateBegin,-31),dateEnd);

            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin,-31)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
            List<HrmsAttendanceGetapprovaldetailQj> approvalDetailQJ = hrmsAttendanceGetapprovaldetailQjMapper.getApprovalDetailQJ(hrmsAttendanceCheckindata);

            //取出区间内的排班
            HrmsAttendanceCheckinoptionCc checkinoptionCc = new HrmsAttendanceCheckinoptionCc();
            checkinoptionCc.setDtBegin(DateUtil.dateAddDays(dateBegin,-31));
            checkinoptionCc.setDtEnd(dateEnd);
            List<HrmsAttendanceCheckinoptionCc> allByDt = hrmsAttendanceCheckinoptionCcMapper.getAllByDt(checkinoptionCc);

            List<HrmsPerformanceCheckinEntity> checkinEntityList = new ArrayList<>();
            for(HrmsAttendanceGetapprovaldetailQj qj:approvalDetailQJ){
                List<HrmsAttendanceCheckinoptionCc> dayOptions = allByDt.stream().filter(i -> StrUtil.equals(i.getUserid(), qj.getUserid())&&i.getDt().equals(qj.getWdate())).collect(Collectors.toList());
                // Without a schedule the shift times stay null, and judgeQJAttendance then writes
                // empty punch times for the half the leave covers.
                Date dateSb = null;
                Date dateXb = null;

                if(!dayOptions.isEmpty()){
                    HrmsAttendanceCheckinoptionCc hrmsAttendanceCheckinoptionCc = dayOptions.get(0);

                    //获取上下班时间
                    dateSb = DateUtil.stringToDate(DateUtil.daFormat(qj.getWdate())+" "+hrmsAttendanceCheckinoptionCc.getCcWorkSec()+":00");
                    dateXb = DateUtil.stringToDate(DateUtil.daFormat(qj.getWdate())+" "+hrmsAttendanceCheckinoptionCc.getCcOffworkSec()+":00");
                }

                List<HrmsPerformanceCheckinEntity> entities = hrmsPerformanceCheckinEntities.stream().filter(i -> StrUtil.equals(i.getUserid(), qj.getUserid()) && i.getWdate().equals(qj.getWdate())).collect(Collectors.toList());
                if(entities.isEmpty())continue;
                HrmsPerformanceCheckinEntity checkinEntity = entities.get(0);
                // Rows are edited in memory and written together after the loop; an exception
                // while judging any record skips the whole write.
                judgeQJAttendance(checkinEntity, qj, dateSb, dateXb);
                checkinEntityList.add(checkinEntity);
            }
            this.updateBatchById(checkinEntityList);
            log.error("请假数据---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Applies approved trips to rows in the same 31-day window: every matched row is marked normal
     * and gets the trip period text in ccF. When a schedule exists, 上午 treats the on-duty punch as
     * made, 下午 the off-duty punch and 全天 both, with the same absence and forgotten-punch
     * reductions as leave.
     */
    @Override
    public void handleCheckinCC(Date dateBegin,Date dateEnd) {
        log.error("出差数据---------开始"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            List<HrmsPerformanceCheckinEntity> hrmsPerformanceCheckinEntities = this.getListByWdate(DateUtil.dateAddDays(dateBegin,-31),dateEnd);

            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin,-31)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
            List<HrmsAttendanceGetapprovaldetailCc> approvalDetailCC = hrmsAttendanceGetapprovaldetailQjMapper.getApprovalDetailCc(hrmsAttendanceCheckindata);

            //取出区间内的排班
            HrmsAttendanceCheckinoptionCc checkinoptionCc = new HrmsAttendanceCheckinoptionCc();
            checkinoptionCc.setDtBegin(DateUtil.dateAddDays(dateBegin,-31));
            checkinoptionCc.setDtEnd(dateEnd);
            List<HrmsAttendanceCheckinoptionCc> allByDt = hrmsAttendanceCheckinoptionCcMapper.getAllByDt(checkinoptionCc);

            List<HrmsPerformanceCheckinEntity> checkinEntityList = new ArrayList<>();
            for(HrmsAttendanceGetapprovaldetailCc cc:approvalDetailCC){
                List<HrmsAttendanceCheckinoptionCc> dayOptions = allByDt.stream().filter(i -> StrUtil.equals(i.getUserid(), cc.getUserid())&&i.getDt().equals(cc.getWdate())).collect(Collectors.toList());
                // These defaults are the current time, but they are read only when a schedule
                // exists, and then they have already been replaced by the shift times.
                Date dateSb = new Date();
                Date dateXb = new Date();
                if(!dayOptions.isEmpty()){
                    HrmsAttendanceCheckinoptionCc hrmsAttendanceCheckinoptionCc = dayOptions.get(0);

                    //获取上下班时间
                    dateSb = DateUtil.stringToDate(DateUtil.daFormat(cc.getWdate())+" "+hrmsAttendanceCheckinoptionCc.getCcWorkSec()+":00");
                    dateXb = DateUtil.stringToDate(DateUtil.daFormat(cc.getWdate())+" "+hrmsAttendanceCheckinoptionCc.getCcOffworkSec()+":00");
                }

                List<HrmsPerformanceCheckinEntity> entities = hrmsPerformanceCheckinEntities.stream().filter(i -> StrUtil.equals(i.getUserid(), cc.getUserid()) && i.getWdate().equals(cc.getWdate())).collect(Collectors.toList());
                if(entities.isEmpty())continue;
                HrmsPerformanceCheckinEntity checkinEntity = entities.get(0);
                checkinEntity.setCtype("正常");
                checkinEntity.setCurrentDayResult("attendence_normal");

                // Without a schedule only ccF and the normal status change; counters and punch
                // times stay as stored.
                if(dayOptions.isEmpty()){
                    checkinEntity.setCcF(StrUtil.isBlank(cc.getCcF())?"":cc.getCcF());
                }else {
                    checkinEntity.setCcF(StrUtil.isBlank(cc.getCcF())?"":cc.getCcF());
                    if(StrUtil.equals(cc.getCcF(),"上午")){
                        checkinEntity.setCd(null);
                        checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                        if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                            checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                        }
                        // Example: wjdkCnt 2 becomes 1, and a null or 0.5 value becomes 0.
                        checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1)?(checkinEntity.getWjdkCnt()-1f):0f);
                    }else if(StrUtil.equals(cc.getCcF(),"下午")){
                        checkinEntity.setZt(null);
                        checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                        if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                            checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                        }
                        checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1)?(checkinEntity.getWjdkCnt()-1f):0f);
                    }else if(StrUtil.equals(cc.getCcF(),"全天")){
                        checkinEntity.setZt(null);
                        checkinEntity.setCd(null);
                        if(ObjectUtil.isNotEmpty(dateSb)&&ObjectUtil.isNotEmpty(dateXb)){
                            checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                            checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                        }
                        checkinEntity.setKgCnt(null);
                        checkinEntity.setWjdkCnt((float) 0);
                    }
                }
                checkinEntityList.add(checkinEntity);
            }
            this.updateBatchById(checkinEntityList);
            log.error("出差数据---------结束"+ DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Marks a row normal and applies one leave record to it. The leave type picks the count field
     * that receives qj.getCnt(), with unlisted types going to qtCnt. A 上午 or 下午 leave treats that
     * punch as made at the shift time, clears lateness or early leave and removes 0.5 absence and
     * one forgotten punch; 全天 sets both punches, clears all three and overwrites the count with 1.
     */
    public  void judgeQJAttendance(HrmsPerformanceCheckinEntity checkinEntity,HrmsAttendanceGetapprovaldetailQj qj,Date dateSb,Date dateXb){
        checkinEntity.setCtype("正常");
        checkinEntity.setCurrentDayResult("attendence_normal");
        // Status and period text are set before any early return, so a record with no count still
        // marks the day normal.
        checkinEntity.setQjF(!StrUtil.isBlank(qj.getQjF()) ? qj.getQjF() : "");
        //事假
        if(qj.getAdSmartSelect().equals("事假")){

            // A missing count returns with the type's count field untouched; a missing period
            // returns after the count is stored.
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            checkinEntity.setSsjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                // The punch time is the shift start in Unix seconds, or empty when the row's day
                // has no schedule.
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    // Example: kgCnt 1.0 becomes 0.5, 0.3 becomes 0, and null stays null.
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                // wjdkCnt 2 becomes 1; null or 0 becomes 0.
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);

            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                // A full-day leave counts as exactly one day whatever qj.getCnt() held, so a count
                // of 0.5 becomes 1.
                checkinEntity.setSsjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //病假
        else if(qj.getAdSmartSelect().equals("病假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Sick leave follows the same steps with bjCnt as its count field.
            checkinEntity.setBjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setBjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //婚假
        else if(qj.getAdSmartSelect().equals("婚假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Marriage leave goes to hjCnt with the same half-day and full-day handling.
            checkinEntity.setHjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt((ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f)?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setHjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //产假
        else if(qj.getAdSmartSelect().equals("产假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Maternity leave goes to cjCnt with the same handling.
            checkinEntity.setCjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){

                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setCjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //护理假
        else if(qj.getAdSmartSelect().equals("护理假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Nursing leave goes to hljCnt.
            checkinEntity.setHljCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setHljCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //调休假
        else if(qj.getAdSmartSelect().equals("调休假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Compensatory leave goes to txjCnt.
            checkinEntity.setTxjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setTxjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //年假
        else if(qj.getAdSmartSelect().equals("年假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Annual leave goes to njCnt.
            checkinEntity.setNjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setNjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //丧假
        else if(qj.getAdSmartSelect().equals("丧假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Bereavement leave goes to sjCnt, a field apart from ssjCnt, which holds personal
            // leave.
            checkinEntity.setSjCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setSjCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //探亲假
        else if(qj.getAdSmartSelect().equals("探亲假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Family-visit leave goes to tqCnt.
            checkinEntity.setTqCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setTqCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //育儿假
        else if(qj.getAdSmartSelect().equals("育儿假")){
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            // Parental leave goes to yejCnt.
            checkinEntity.setYejCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setYejCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
        //其他
        else {
            // Any leave type not matched above, including one spelled differently, since the
            // comparisons are exact, is counted in qtCnt.
            if(ObjectUtil.isEmpty(qj.getCnt()))return;
            checkinEntity.setQtCnt(qj.getCnt());
            if(ObjectUtil.isEmpty(qj.getQjF()))return;
            if(qj.getQjF().equals("上午")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setCd(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("下午")){
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                if(!ObjectUtil.isEmpty(checkinEntity.getKgCnt())){
                    checkinEntity.setKgCnt((ObjectUtil.isNotEmpty(checkinEntity.getKgCnt())&&checkinEntity.getKgCnt()>=0.5f)?(checkinEntity.getKgCnt()-0.5f):0f);
                }
                checkinEntity.setWjdkCnt(ObjectUtil.isNotEmpty(checkinEntity.getWjdkCnt())&&checkinEntity.getWjdkCnt()>=1f?(checkinEntity.getWjdkCnt()-1f):0f);
            }
            if(qj.getQjF().equals("全天")){
                checkinEntity.setACheckinTime(ObjectUtil.isNotEmpty(dateSb)?String.valueOf(dateSb.getTime()/1000):"");
                checkinEntity.setBCheckinTime(ObjectUtil.isNotEmpty(dateXb)?String.valueOf(dateXb.getTime()/1000):"");
                checkinEntity.setZt(null);
                checkinEntity.setCd(null);
                checkinEntity.setKgCnt(null);
                checkinEntity.setQtCnt(1f);
                checkinEntity.setWjdkCnt((float)0);
            }
        }
    }


    public static void main(String[] args) {
        Float value = 0.5f;
        Float zero = 0f;
        Boolean flag = false;


        if(ObjectUtil.isEmpty(value)){
            System.out.println("111111111");

        }


        if(!ObjectUtil.isEmpty(value)&&value!=0){
            System.out.println("222222");

        }

    }
}
