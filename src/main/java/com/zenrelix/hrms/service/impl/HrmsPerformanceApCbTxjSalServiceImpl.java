/*
 * Records overtime approvals as rows carrying meal-subsidy columns and a comp-time count, computes
 * both, serves filtered lists of these rows and exports them to Excel. insertTxjSal and
 * pullTxjDate fetch approvals for a date window, normalise each spNum and insert those whose spNum
 * is not already stored in the window. Both then call updateTxNumber, which re-reads rows whose Dt
 * is the start of today, fills company and period through updateBatchByApplyUserId, and computes
 * comp-time through computeJbRulesByRK or computeJbRulesByMJ before writing the rows back.
 * pullTxjDate goes on to add the new rows' comp-time to holiday balances, saves them and then
 * pushes them. getList, getTypeList and exportData share one pattern: build a permission-scoped
 * query, add filters and an optional sort, then page it or list it.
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
import com.zenrelix.attendance.service.PushCardService;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.hrms.entity.HrmsAttendanceCalendarEntity;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailJbEntity;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceApCbTxjSalMapper;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindata;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPaginationExportModel;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailJbService;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service over the table behind HrmsPerformanceApCbTxjSalMapper; the inherited ServiceImpl
 * methods (list, page, getOne, saveBatch, updateBatchById) run against it, while the injected
 * mapper is called directly only for getJbByDate.
 */
@Service
public class HrmsPerformanceApCbTxjSalServiceImpl extends ServiceImpl<HrmsPerformanceApCbTxjSalMapper, HrmsPerformanceApCbTxjSalEntity> implements HrmsPerformanceApCbTxjSalService{
    /**
     * Supplies the calling user: the administrator flag that skips permission scoping, and the id
     * that forms part of the export download url.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns the caller's data-permission conditions as a QueryWrapper for a menu and table, or
     * an empty object when the caller has no rights there.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private HrmsPerformanceApCbTxjSalMapper performanceApCbTxjSalMapper;
    /**
     * Source of the temporary file directory and the upload file type used when writing the Excel
     * export.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Links third-party user ids (thirdObjectId) to system user ids (systemObjectId); every call
     * in this class passes "1","2" as its first two arguments.
     */
    @Autowired
    private SynThirdInfoService synThirdInfoService;
    @Autowired
    private UserService userService;
    /**
     * Turns an organization id into the display text that exportData puts in the orgName column.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Works out the attendance period label for a begin time under a named attendance scheme
     * (ATTENDANCE_RK or ATTENDANCE_MJ).
     */
    @Autowired
    private HrmsPerformanceCheckinService hrmsPerformanceCheckinService;
    @Autowired
    private OrganizeService organizeService;
    /**
     * Holds each user's annual, comp-time and other leave balances, which pullTxjDate adjusts and
     * then pushes on.
     */
    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;
    /**
     * Supplies the raw overtime approval details that handleQwJbApprove turns into rows of this
     * table.
     */
    @Autowired
    private HrmsAttendanceGetapprovaldetailJbService hrmsAttendanceGetapprovaldetailJbService;
    @Autowired
    private HrmsAttendanceUserService hrmsAttendanceUserService;
    /**
     * Calendar days carrying worktime (8 marks a working day) and triplesalary, which drive the
     * day-type flags, salCnt and holiday doubling.
     */
    @Autowired
    private HrmsAttendanceCalendarService hrmsAttendanceCalendarService;
    @Autowired
    private PushCardService pushCardService;

    /**
     * Returns one page of rows for the list screen and records the total on the pagination object;
     * callers read the total from there, because only the records are returned.
     */
    @Override
public List<HrmsPerformanceApCbTxjSalEntity> getList(HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination) {
        String userId=userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        //定义一个判断是否拥有数据权限的变量，有可能这个功能没要数据权限
        int hrmsPerformanceApCbTxjSalNum=0;
        //拼接权限接口
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQueryWrapper = new QueryWrapper<>();
        // Both flags are fixed to true, and isPc chooses exactly one of the two blocks below, so
        // every non-administrator caller gets permission scoping.
        boolean pcPermission = true;
        boolean appPermission = true;

        // isPc is true only when the "jsbos-origin" header is exactly "pc"; a missing header
        // counts as an app request.
        boolean isPc = StrUtil.equals(ServletUtils.getHeader("jsbos-origin"), "pc");
        if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            //获取权限集合
            Object hrmsPerformanceApCbTxjSalObj = this.authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceApCbTxjSalQueryWrapper,hrmsPerformanceApCbTxjSalPagination.getMenuId(),"hrms_performance_ap_cb_txj_sal"));
            // No permission conditions means no visible data: an empty list comes back, and
            // setData is never called, so the pagination keeps whatever total it already had.
            if(ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalObj)){
                return new ArrayList<>();
            }else{
                // The wrapper from authorizeService replaces the local one, so the filters added
                // below are appended to the permission conditions rather than dropped.
                hrmsPerformanceApCbTxjSalQueryWrapper=(QueryWrapper<HrmsPerformanceApCbTxjSalEntity>) hrmsPerformanceApCbTxjSalObj;
                hrmsPerformanceApCbTxjSalNum++;
            }
        }
        if (!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            //获取权限集合
            Object hrmsPerformanceApCbTxjSalObj = this.authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceApCbTxjSalQueryWrapper,hrmsPerformanceApCbTxjSalPagination.getMenuId(),"hrms_performance_ap_cb_txj_sal"));
            if(ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalObj)){
                return new ArrayList<>();
            }else{
                hrmsPerformanceApCbTxjSalQueryWrapper=(QueryWrapper<HrmsPerformanceApCbTxjSalEntity>) hrmsPerformanceApCbTxjSalObj;
                hrmsPerformanceApCbTxjSalNum++;
            }
        }
        // cdateList is read as an inclusive range, index 0 being the lower bound and index 1 the
        // upper; a non-empty list with only one element throws IndexOutOfBoundsException.
        if(ObjectUtil.isNotEmpty(hrmsPerformanceApCbTxjSalPagination.getCdateList())){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().ge(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsPerformanceApCbTxjSalPagination.getCdateList().get(0));
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().le(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsPerformanceApCbTxjSalPagination.getCdateList().get(1));
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceApCbTxjSalPagination.getDt())){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getDt,hrmsPerformanceApCbTxjSalPagination.getDt());
        }
        // applyUserId is a substring (LIKE) match here, while getTypeList, which the export uses,
        // matches it exactly.
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getApplyUserId()) ){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getApplyUserId,hrmsPerformanceApCbTxjSalPagination.getApplyUserId());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getSpNum()) ){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getSpNum,hrmsPerformanceApCbTxjSalPagination.getSpNum());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getTime0A()) ){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getTime0A,hrmsPerformanceApCbTxjSalPagination.getTime0A());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getCompanyId() )){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getCompanyId,hrmsPerformanceApCbTxjSalPagination.getCompanyId());
        }
        // The pagination's cdate is compared with the period column, not the Cdate column, and it
        // must match exactly; getTypeList applies a LIKE match to the same column.
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getCdate())){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getPeriod,hrmsPerformanceApCbTxjSalPagination.getCdate());
        }
        if(AllIdList.size()>0){
        }
        // sidx names a declared entity field whose @TableField column name is used for ordering.
        // An unknown name, a field without @TableField or a null sort is printed and sorting
        // is skipped. Any value other than "asc", in any case, sorts descending.
        if (!StringUtil.isEmpty(hrmsPerformanceApCbTxjSalPagination.getSidx())){
            // getDeclaredField looks only at fields declared on the entity class itself, so
            // sorting by an inherited property ends in NoSuchFieldException, which is printed and
            // skipped.
            try{
                //获取需要排序的字段
                String sidx= hrmsPerformanceApCbTxjSalPagination.getSidx();
                HrmsPerformanceApCbTxjSalEntity hrmsPerformanceApCbTxjSalEntity= new HrmsPerformanceApCbTxjSalEntity();
                //获取指定属性
                Field declaredField = hrmsPerformanceApCbTxjSalEntity.getClass().getDeclaredField(sidx);
                //设置可操作操作
                declaredField.setAccessible(true);
                //取别名
                String value = declaredField.getAnnotation(TableField.class).value();
                // The orderBy call is appended after all the filters and returns the same wrapper,
                // so the reassignment keeps every condition already added.
                hrmsPerformanceApCbTxjSalQueryWrapper = "asc".equals( hrmsPerformanceApCbTxjSalPagination.getSort().toLowerCase())?hrmsPerformanceApCbTxjSalQueryWrapper.orderByAsc(value):hrmsPerformanceApCbTxjSalQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }

        }

        if ((total>0&&AllIdList.size()>0)||total==0) {
            // The page number and size come straight from the pagination; this.page fills both the
            // records for that page and the total count of matching rows.
            Page<HrmsPerformanceApCbTxjSalEntity> page = new Page<>(hrmsPerformanceApCbTxjSalPagination.getCurrentPage(), hrmsPerformanceApCbTxjSalPagination.getPageSize());
            IPage<HrmsPerformanceApCbTxjSalEntity> userIPage = this.page(page, hrmsPerformanceApCbTxjSalQueryWrapper);
            // setData stores the records and total on the pagination and returns the record list,
            // which is the value this method hands back.
            return hrmsPerformanceApCbTxjSalPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<HrmsPerformanceApCbTxjSalEntity> list=new ArrayList<>();
        return hrmsPerformanceApCbTxjSalPagination.setData(list,list.size());
    }

    /**
     * Export-side query that mirrors getList, with three differences: no permission scoping, LIKE
     * on period, and exact match on applyUserId; dataType "0" returns a page, any other value,
     * null included, returns every matching row.
     */
    @Override
public List<HrmsPerformanceApCbTxjSalEntity> getTypeList(HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination, String dataType) {
        String userId=userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        //定义一个判断是否拥有数据权限的变量，有可能这个功能没要数据权限
        int hrmsPerformanceApCbTxjSalNum=0;
        //拼接权限接口
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQueryWrapper = new QueryWrapper<>();
        // With both flags false, neither permission block below can run, so the result is not
        // narrowed by the caller's data rights whatever the header says.
        boolean pcPermission = false;
        boolean appPermission = false;

        boolean isPc = StrUtil.equals(ServletUtils.getHeader("jsbos-origin"), "pc");
        if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            //获取权限集合
            Object hrmsPerformanceApCbTxjSalObj = this.authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceApCbTxjSalQueryWrapper,hrmsPerformanceApCbTxjSalPagination.getMenuId(),"hrms_performance_ap_cb_txj_sal"));
            if(ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalObj)){
                return new ArrayList<>();
            }else{
                hrmsPerformanceApCbTxjSalQueryWrapper=(QueryWrapper<HrmsPerformanceApCbTxjSalEntity>) hrmsPerformanceApCbTxjSalObj;
                hrmsPerformanceApCbTxjSalNum++;
            }
        }
        if (!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            //获取权限集合
            Object hrmsPerformanceApCbTxjSalObj = this.authorizeService.getCondition(new AuthorizeConditionModel(hrmsPerformanceApCbTxjSalQueryWrapper,hrmsPerformanceApCbTxjSalPagination.getMenuId(),"hrms_performance_ap_cb_txj_sal"));
            if(ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalObj)){
                return new ArrayList<>();
            }else{
                hrmsPerformanceApCbTxjSalQueryWrapper=(QueryWrapper<HrmsPerformanceApCbTxjSalEntity>) hrmsPerformanceApCbTxjSalObj;
                hrmsPerformanceApCbTxjSalNum++;
            }
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getCdate())){
            hrmsPerformanceApCbTxjSalNum++;
            // A LIKE on period means that a partial label, such as one part of it, matches every
            // period that contains it.
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getPeriod,hrmsPerformanceApCbTxjSalPagination.getCdate());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getCompanyId())){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getCompanyId,hrmsPerformanceApCbTxjSalPagination.getCompanyId());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getApplyUserId())){
            hrmsPerformanceApCbTxjSalNum++;
            // An exact match is needed, because exportData has already turned a system user id
            // into the stored third-party id before calling in.
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getApplyUserId,hrmsPerformanceApCbTxjSalPagination.getApplyUserId());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getSpNum()) ){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getSpNum,hrmsPerformanceApCbTxjSalPagination.getSpNum());
        }
        if(StringUtil.isNotEmpty( hrmsPerformanceApCbTxjSalPagination.getTime0A()) ){
            hrmsPerformanceApCbTxjSalNum++;
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().like(HrmsPerformanceApCbTxjSalEntity::getTime0A,hrmsPerformanceApCbTxjSalPagination.getTime0A());
        }
        if(AllIdList.size()>0){
        }
        // Sorting follows the same rules as in getList: a declared field with @TableField, and
        // "asc" in any case for ascending, anything else for descending.
        if (!StringUtil.isEmpty(hrmsPerformanceApCbTxjSalPagination.getSidx())){
            try{
                //获取需要排序的字段
                String sidx= hrmsPerformanceApCbTxjSalPagination.getSidx();
                HrmsPerformanceApCbTxjSalEntity hrmsPerformanceApCbTxjSalEntity= new HrmsPerformanceApCbTxjSalEntity();
                //获取指定属性
                Field declaredField = hrmsPerformanceApCbTxjSalEntity.getClass().getDeclaredField(sidx);
                //设置可操作操作
                declaredField.setAccessible(true);
                //取别名
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceApCbTxjSalQueryWrapper = "asc".equals( hrmsPerformanceApCbTxjSalPagination.getSort().toLowerCase())?hrmsPerformanceApCbTxjSalQueryWrapper.orderByAsc(value):hrmsPerformanceApCbTxjSalQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }

        }
        // "0" selects the paged result; any other dataType bypasses paging so that the export gets
        // the full filtered set.
        if("0".equals(dataType)){
            if ((total>0&&AllIdList.size()>0)||total==0) {
                Page<HrmsPerformanceApCbTxjSalEntity> page = new Page<>(hrmsPerformanceApCbTxjSalPagination.getCurrentPage(), hrmsPerformanceApCbTxjSalPagination.getPageSize());
                IPage<HrmsPerformanceApCbTxjSalEntity> userIPage = this.page(page, hrmsPerformanceApCbTxjSalQueryWrapper);
                return hrmsPerformanceApCbTxjSalPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<HrmsPerformanceApCbTxjSalEntity> list=new ArrayList<>();
            return hrmsPerformanceApCbTxjSalPagination.setData(list,list.size());
        }else{
            //导出全部数据
            return this.list(hrmsPerformanceApCbTxjSalQueryWrapper);
        }
    }
            /**
             * Exact lookup by primary key; MyBatis-Plus getOne returns null when no row matches,
             * and updateBatchByApplyUserId depends on the row existing.
             */
            @Override
public HrmsPerformanceApCbTxjSalEntity getInfo(String id) {
    QueryWrapper<HrmsPerformanceApCbTxjSalEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity exactly as given; nothing is defaulted or computed here.
     */
    @Override
public void create(HrmsPerformanceApCbTxjSalEntity entity) {
        this.save(entity);
    }

    /**
     * Same pull as pullTxjDate except for the approval source (handleQwJbApprove) and the window,
     * which starts 30 days before dateBegin; it makes no balance update and no push.
     */
    @Override
    public void insertTxjSal(Date dateBegin, Date dateEnd) {
        log.error("拉取补助---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        try {
            HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
            // With dateBegin on day D, both the existing-row query and the approval fetch cover
            // D−30 up to dateEnd. Both bounds go through DateUtil.daFormat, the same formatter
            // handleQwJbApprove uses to write Cdate, so the string comparison lines up.
            hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(DateUtil.dateAddDays(dateBegin, -30)));
            hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
            QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQueryWrapper = new QueryWrapper<>();
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().ge(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsAttendanceCheckindata.getCtBegin());
            hrmsPerformanceApCbTxjSalQueryWrapper.lambda().le(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsAttendanceCheckindata.getCtEnd());
            // Rows already stored in the window are read once, before any insert, and serve as the
            // duplicate reference keyed by spNum.
            List<HrmsPerformanceApCbTxjSalEntity> txjSalEntities = this.list(hrmsPerformanceApCbTxjSalQueryWrapper);
            try {
                List<HrmsPerformanceApCbTxjSalEntity> jbByDate = handleQwJbApprove(DateUtil.dateAddDays(dateBegin, -30), dateEnd);
                // An empty fetch returns right away, so updateTxNumber is not called and the
                // closing log line is not written.
                if (jbByDate.isEmpty()) {
                    return;
                }
                // Numbers that arrive in exponent form are cut at "E" and their dots removed, e.g.
                // "1.25E3" becomes "1.25" and then "125". Because stored rows were saved in this
                // normalised form, the spNum comparison below matches them.
                for(HrmsPerformanceApCbTxjSalEntity entity : jbByDate){
                    if (!StrUtil.isBlank(entity.getSpNum())){
                        if (entity.getSpNum().contains("E")){
                            entity.setSpNum(StringUtils.substringBefore(entity.getSpNum(),"E"));
                        }
                        if (entity.getSpNum().contains(".")){
                            entity.setSpNum(entity.getSpNum().replace(".",""));
                        }
                    }
                }
                // With nothing stored in the window, the whole fetched batch is saved without any
                // spNum check, including repeats inside the batch itself.
                if(txjSalEntities.isEmpty()){
                    this.saveBatch(jbByDate);
                }else{
                    List<HrmsPerformanceApCbTxjSalEntity>  salEntities  = new ArrayList<>();
                    for (HrmsPerformanceApCbTxjSalEntity apCbTxjSalEntity :jbByDate) {
                        // The stored spNum list depends only on txjSalEntities, so the same list
                        // is rebuilt for each fetched row; a fetched row counts as new when its
                        // normalised spNum matches none of them exactly.
                        List<String> stringList = txjSalEntities.stream().map(HrmsPerformanceApCbTxjSalEntity::getSpNum).collect(Collectors.toList());
                        // Fetched rows are checked only against rows stored before this call, not
                        // against each other, so two fetched rows with the same spNum are both
                        // inserted.
                        if(!stringList.contains(apCbTxjSalEntity.getSpNum())){
                            salEntities.add(apCbTxjSalEntity);
                        }
                    }
                    if (!salEntities.isEmpty()){
                        this.saveBatch(salEntities);
                    }
                }
            }catch (Exception e){
                // A failed fetch or save is printed and then swallowed, so the comp-time
                // recomputation below still runs on whatever is already stored.
                e.printStackTrace();
            }
            try{
                // Runs in its own try so that a failure here still lets the end-of-pull log line
                // be written.
                updateTxNumber(dateBegin, dateEnd);
            }catch (Exception e){
                e.printStackTrace();
            }
            log.error("拉取补助---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The path id overrides any id on the entity; the result is updateById's boolean, which is
     * false when no row has that id.
     */
    @Override
public boolean update(String id, HrmsPerformanceApCbTxjSalEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Recomputes company, period and comp-time for rows whose Dt equals the start of today
     * (DateUtil.getDayBegin()) and writes them back. It returns false when there are no such rows
     * and true once the batch update has run.
     */
    @Override
    public boolean updateTxNumber(Date ctBegin, Date ctEnd){
        log.error("计算调休规则---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntityArrayList = new ArrayList<>();
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQueryWrapper = new QueryWrapper<>();
        hrmsPerformanceApCbTxjSalQueryWrapper.lambda().eq(HrmsPerformanceApCbTxjSalEntity::getDt, DateUtil.getDayBegin());
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntities = this.list(hrmsPerformanceApCbTxjSalQueryWrapper);
        if(txjSalEntities.isEmpty()){
            return false;
        }
        // These are fresh copies read by id that carry only txjCnt over from the query result;
        // they gain company and period before the rule methods see them.
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntityList = updateBatchByApplyUserId(txjSalEntities);
        // Each rule method keeps only its own companies; rows that match neither company test are
        // left out of the list below, so their computed company and period are never saved.
        List<HrmsPerformanceApCbTxjSalEntity> cbTxjSalEntitiesRK = computeJbRulesByRK(txjSalEntityList);
        txjSalEntityArrayList.addAll(cbTxjSalEntitiesRK);
        List<HrmsPerformanceApCbTxjSalEntity> cbTxjSalEntitiesMJ = computeJbRulesByMJ(txjSalEntityList);
        txjSalEntityArrayList.addAll(cbTxjSalEntitiesMJ);
        // The batch size equals the list size, so every collected row goes out in a single batch.
        updateBatchById(txjSalEntityArrayList, txjSalEntityArrayList.size());
        log.error("计算调休规则---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
        return true;
    }

    /**
     * Loads the third-party links, all users and all organizations once, then for each input row
     * re-reads it by id and resolves its company as applyUserId → thirdObjectId → systemObjectId →
     * user → organization. Nothing is saved here; the caller persists the returned copies.
     */
    @Override
    public List<HrmsPerformanceApCbTxjSalEntity> updateBatchByApplyUserId(List<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalEntityList) {
        List<SynThirdInfoEntity> synThirdInfoList = synThirdInfoService.getList("1","2");
        List<UserEntity> userEntityList = userService.list();
        List<OrganizeEntity> organizeEntities = organizeService.list();
        List<HrmsPerformanceApCbTxjSalEntity> hrmsCbTxjSalEntities = new ArrayList<>();
        for(HrmsPerformanceApCbTxjSalEntity hrmsPerformanceApCbTxjSalEntity:hrmsPerformanceApCbTxjSalEntityList){
            // getInfo must find the row: a null result would fail on the next line. Only txjCnt is
            // copied from the input, so every other field reflects what is stored.
            HrmsPerformanceApCbTxjSalEntity txjSalEntity = this.getInfo(String.valueOf(hrmsPerformanceApCbTxjSalEntity.getId()));
            txjSalEntity.setTxjCnt(hrmsPerformanceApCbTxjSalEntity.getTxjCnt());
            // applyUserId has to equal the whole thirdObjectId; exportData, by contrast, keys its
            // lookup on the part after "/".
            List<SynThirdInfoEntity> thirdInfoEntities = synThirdInfoList.stream().filter(item-> item.getThirdObjectId() != null && item.getThirdObjectId().equals(hrmsPerformanceApCbTxjSalEntity.getApplyUserId())).collect(Collectors.toList());
            if(!thirdInfoEntities.isEmpty()){
                List<UserEntity> userEntities = userEntityList.stream().filter(i -> i.getId().equals(thirdInfoEntities.get(0).getSystemObjectId())).collect(Collectors.toList());
                if (!userEntities.isEmpty()){
                    List<OrganizeEntity> organizeEntityList = organizeEntities.stream().filter(i -> i.getId().equals(userEntities.get(0).getOrganizeId())).collect(Collectors.toList());
                    if (!organizeEntityList.isEmpty()){
                        // The company is the matched organization's organizeId field, not its id.
                        // When any step of the chain finds nothing, the stored companyId is kept.
                        txjSalEntity.setCompanyId(organizeEntityList.get(0).getOrganizeId());
                    }
                }
            }
            //获取周期
            String currentPeriod ="";
            // The period comes from the input row's adBeginTime under the RK scheme (RK or ZHIYI
            // companies) or the MJ scheme. Any other company gets an empty period, which replaces
            // whatever period was stored before.
            if(StrUtil.equals(txjSalEntity.getCompanyId(),OaConstants.RK_COMPANY_ID) || OaConstants.ZHIYI_COMPANY_IDS.contains(txjSalEntity.getCompanyId())){
                 currentPeriod = hrmsPerformanceCheckinService.getCurrentPeriod(hrmsPerformanceApCbTxjSalEntity.getAdBeginTime(), OaConstants.ATTENDANCE_RK);
            }else if(StrUtil.equals(txjSalEntity.getCompanyId(),OaConstants.MJ_COMPANY_ID)){
                 currentPeriod = hrmsPerformanceCheckinService.getCurrentPeriod(hrmsPerformanceApCbTxjSalEntity.getAdBeginTime(), OaConstants.ATTENDANCE_MJ);
            }
            txjSalEntity.setPeriod(currentPeriod);
            hrmsCbTxjSalEntities.add(txjSalEntity);
        }
        return hrmsCbTxjSalEntities;
    }

    /**
     * MyBatis-Plus between is inclusive at both ends and applies to adBeginTime, not to Cdate.
     */
    @Override
    public List<HrmsPerformanceApCbTxjSalEntity> getListByDt(Date wdateStart, Date wdateEnd) {
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().between(HrmsPerformanceApCbTxjSalEntity::getAdBeginTime, wdateStart, wdateEnd);
        return this.list(queryWrapper);
    }

    /**
     * Only the entity's id is used for the delete; its other fields are ignored.
     */
    @Override
public void delete(HrmsPerformanceApCbTxjSalEntity entity) {
        this.removeById(entity.getId());
    }


    /**
     * Builds an Excel file from getTypeList's result and returns its name and download url. A
     * given applyUserId is first translated from a system user id to the stored third-party id.
     */
    @Override
    public DownloadVO exportData(HrmsPerformanceApCbTxjSalPaginationExportModel hrmsPerformanceCheckinPaginationExportModel){
        if(!ObjectUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getApplyUserId())){
            // Only the first link record is used. Its thirdObjectId is split on "/" and the second
            // part is taken when there is one: "a/b" and "a/b/c" both give "b", while "b" stays
            // "b".
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceCheckinPaginationExportModel.getApplyUserId());
            if(ObjectUtil.isEmpty(infoBySysObjIds)){
                // When a user was named but has no link, an empty DownloadVO is returned and no
                // file is written.
                return new DownloadVO();
            }else{
                String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
                hrmsPerformanceCheckinPaginationExportModel.setApplyUserId(split.length > 1 ? split[1] : split[0]);
            }
        }
        // The export model is copied into a pagination through JSON, so only fields with matching
        // names carry the filters across.
        HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPaginationExportModel, HrmsPerformanceApCbTxjSalPagination.class);
        List<HrmsPerformanceApCbTxjSalEntity> typeList =getTypeList(hrmsPerformanceApCbTxjSalPagination, hrmsPerformanceCheckinPaginationExportModel.getDataType());
        //定义实体集合
        List<HrmsPerformanceApCbTxjSalPaginationExportModel> exportModels = JsonUtil.getJsonToList(typeList, HrmsPerformanceApCbTxjSalPaginationExportModel.class);
        // The map is keyed by the third-party id's part after "/", as the rows hold it. Records
        // missing either id are dropped, and the first record wins on duplicates.
        Map<String, String> thirdMap = synThirdInfoService.getList("1", "2").stream().filter(v -> !ObjectUtil.isEmpty(v.getSystemObjectId()) && !ObjectUtil.isEmpty(v.getThirdObjectId())).collect(Collectors.toMap(v -> {
            String[] thirdSplit = v.getThirdObjectId().split("/");
            return thirdSplit.length > 1 ? thirdSplit[1] : thirdSplit[0];
        }, SynThirdInfoEntity::getSystemObjectId, (item1, item2) -> item1));
        // orgName is resolved per row from applyUserId through thirdMap to a system user; rows
        // whose user or organization id cannot be found keep orgName unset.
        exportModels.stream().forEach(v->{
            UserEntity infoUSer = userService.getInfo(thirdMap.get(v.getApplyUserId()));
            if(!ObjectUtil.isEmpty(infoUSer) && !ObjectUtil.isEmpty(infoUSer.getOrganizeId())){
                v.setOrgName(baseDataUtil.comSelectValues(infoUSer.getOrganizeId()));
            }
        });
        // The round trip through JSON turns dates into "yyyy-MM-dd HH:mm:ss" strings, so date
        // columns reach the sheet as text.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(exportModels,"yyyy-MM-dd HH:mm:ss"));
        // selectKey is a comma-separated list of column keys in display order; with no selectKey,
        // no column is defined.
        String[] keys = !StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())?hrmsPerformanceCheckinPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo = userProvider.get();
        return creatModelExcel(configValueUtil.getTemporaryFilePath(),mapList,keys,userInfo);
    }

    /**
     * Pulls approvals from the mapper for exactly [dateBegin, dateEnd] and inserts those with new
     * spNums. After comp-time is recomputed it re-reads those same rows, adds their counts to each
     * user's balance, saves the balances and pushes them with synchronousHolidayToQiWei.
     */
    @Override
    public void pullTxjDate(Date dateBegin, Date dateEnd) {
        log.error("拉取补助---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        HrmsAttendanceCheckindata hrmsAttendanceCheckindata = new HrmsAttendanceCheckindata();
        // Bounds use DateUtil.daFormat so they compare with the Cdate strings; unlike
        // insertTxjSal, no 30-day lead is added.
        hrmsAttendanceCheckindata.setCtBegin(DateUtil.daFormat(dateBegin));
        hrmsAttendanceCheckindata.setCtEnd(DateUtil.daFormat(dateEnd));
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQueryWrapper = new QueryWrapper<>();
        hrmsPerformanceApCbTxjSalQueryWrapper.lambda().ge(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsAttendanceCheckindata.getCtBegin());
        hrmsPerformanceApCbTxjSalQueryWrapper.lambda().le(HrmsPerformanceApCbTxjSalEntity::getCdate, hrmsAttendanceCheckindata.getCtEnd());
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntities = this.list(hrmsPerformanceApCbTxjSalQueryWrapper);
        // Holds exactly the rows saved by this call; they alone drive the balance update that
        // follows.
        List<HrmsPerformanceApCbTxjSalEntity>  salEntitiesNew  = new ArrayList<>();
        try {
            List<HrmsPerformanceApCbTxjSalEntity> jbByDate = performanceApCbTxjSalMapper.getJbByDate(hrmsAttendanceCheckindata);
            // An empty fetch returns before updateTxNumber, the balance update and the push.
            if (jbByDate.isEmpty()) {
                return;
            }
            for(HrmsPerformanceApCbTxjSalEntity entity : jbByDate){
                if (!StrUtil.isBlank(entity.getSpNum())){
                    if (entity.getSpNum().contains("E")){
                        entity.setSpNum(StringUtils.substringBefore(entity.getSpNum(),"E"));
                    }
                    if (entity.getSpNum().contains(".")){
                        entity.setSpNum(entity.getSpNum().replace(".",""));
                    }
                }
            }
            if(txjSalEntities.isEmpty()){
                salEntitiesNew.addAll(jbByDate);
                this.saveBatch(jbByDate);
            }else{
                List<HrmsPerformanceApCbTxjSalEntity>  salEntities  = new ArrayList<>();
                for (HrmsPerformanceApCbTxjSalEntity apCbTxjSalEntity :jbByDate) {
                    List<String> stringList = txjSalEntities.stream().map(HrmsPerformanceApCbTxjSalEntity::getSpNum).collect(Collectors.toList());
                    if(!stringList.contains(apCbTxjSalEntity.getSpNum())){
                        salEntities.add(apCbTxjSalEntity);
                    }
                }
                if (!salEntities.isEmpty()){
                    // salEntitiesNew records the saved rows, as it does when the window is empty.
                    salEntitiesNew.addAll(salEntities);
                    this.saveBatch(salEntities);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Runs before the saved rows are read back, so the txjCnt values read below are the
            // freshly computed ones.
            updateTxNumber(dateBegin, dateEnd);
        }catch (Exception e){
            e.printStackTrace();
        }
        List<String> spNums = salEntitiesNew.stream().map(HrmsPerformanceApCbTxjSalEntity::getSpNum).collect(Collectors.toList());
        QueryWrapper<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalQue = new QueryWrapper<>();
        hrmsPerformanceApCbTxjSalQue.lambda().in(HrmsPerformanceApCbTxjSalEntity::getSpNum,spNums);
        // The guard skips the IN query when nothing was saved, which leaves the balance lists
        // empty.
        List<HrmsPerformanceApCbTxjSalEntity> list = spNums.isEmpty() ? new ArrayList<>() : this.list(hrmsPerformanceApCbTxjSalQue);
        //调假推送到企微
        List<HrmsPerformanceApCbTxjSalEntity> jbTxjByDate = list;
        List<HrmsPerformanceHolidayBalancePEntity> balancePEntitiesAll = new ArrayList<>();
        List<HrmsPerformanceHolidayBalancePEntity> balancePEntities = new ArrayList<>();
        // For each re-read row, the user's balance is loaded and every period field is zeroed on
        // that object, except txjPeriodAdd, which takes this row's count; users with no balance
        // record are skipped.
        if(ObjectUtil.isNotEmpty(jbTxjByDate)){
            for (HrmsPerformanceApCbTxjSalEntity entity: jbTxjByDate) {
                HrmsPerformanceHolidayBalancePEntity pServiceInfo = hrmsPerformanceHolidayBalancePService.getInfoByUserId(entity.getApplyUserId());
                if(ObjectUtil.isEmpty(pServiceInfo)){
                    continue;
                }else{
                    pServiceInfo.setNjPeriodAdd(0f);
                    pServiceInfo.setNjPeriodReduce(0f);
                    pServiceInfo.setTxjPeriodAdd(0f);
                    pServiceInfo.setTxjPeriodReduce(0f);
                    pServiceInfo.setTqjPeriodAdd(0f);
                    pServiceInfo.setTqjPeriodReduce(0f);
                    // A blank txjCnt counts as 0 and "1.5" becomes 1.5f; a non-numeric text throws
                    // NumberFormatException, which nothing in this method catches.
                    Float f = StrUtil.isBlank(entity.getTxjCnt()) ? 0f : Float.valueOf(entity.getTxjCnt());
                    pServiceInfo.setTxjPeriodAdd(f);
                    balancePEntities.add(pServiceInfo);
                }
            }
        }
        // Per-row contributions are grouped by balance userid, and entries with a blank userid are
        // dropped, so each user gets one update however many rows they have.
        Map<String, List<HrmsPerformanceHolidayBalancePEntity>> groupedList =
                balancePEntities.stream().filter(i->ObjectUtil.isNotEmpty(i) && !StrUtil.isBlank(i.getUserid()))
                        .collect(Collectors.groupingBy(HrmsPerformanceHolidayBalancePEntity::getUserid));
        Set<String> keys = groupedList.keySet();
        for (String key : keys) {
            // The balance is re-read as the base for the additions, so the zeroing done above on
            // the per-row objects does not reach this base.
            HrmsPerformanceHolidayBalancePEntity pServiceInfo = hrmsPerformanceHolidayBalancePService.getInfoByUserId(key);
            List<HrmsPerformanceHolidayBalancePEntity> pEntities = groupedList.get(key);
            Float njAdd = 0.0f;
            Float njReduce =  0.0f;
            Float txAdd =  0.0f;
            Float txReduce =  0.0f;
            Float tqAdd =  0.0f;
            Float tqReduce =  0.0f;
            // The per-row values are summed field by field, zero values adding nothing. Example:
            // rows with txjCnt "1" and "0.5" give txAdd 1.5, and a stored txjPeriodAdd of 2
            // becomes 3.5.
            for (HrmsPerformanceHolidayBalancePEntity pEntity: pEntities) {
                if(pEntity.getNjPeriodAdd() != 0.0f){
                    njAdd = njAdd+pEntity.getNjPeriodAdd();
                }
                if(pEntity.getNjPeriodReduce() != 0.0f){
                    njReduce = njReduce+pEntity.getNjPeriodReduce();
                }if(pEntity.getTxjPeriodAdd() != 0.0f){
                    txAdd = txAdd+pEntity.getTxjPeriodAdd();
                }if(pEntity.getTxjPeriodReduce() != 0.0f){
                    txReduce = txReduce+pEntity.getTxjPeriodReduce();
                }if(pEntity.getTqjPeriodAdd() != 0.0f){
                    tqAdd = tqAdd+pEntity.getTqjPeriodAdd();
                }if(pEntity.getNjPeriodReduce() != 0.0f){
                    tqReduce = tqReduce+pEntity.getTqjPeriodReduce();
                }
            }
            pServiceInfo.setNjPeriodAdd(pServiceInfo.getNjPeriodAdd()+njAdd);
            pServiceInfo.setNjPeriodReduce(pServiceInfo.getNjPeriodReduce()+njReduce);
            pServiceInfo.setTxjPeriodAdd(pServiceInfo.getTxjPeriodAdd()+txAdd);
            pServiceInfo.setTxjPeriodReduce(pServiceInfo.getTxjPeriodReduce()+txReduce);
            pServiceInfo.setTqjPeriodAdd(pServiceInfo.getTqjPeriodAdd()+tqAdd);
            pServiceInfo.setTqjPeriodReduce(pServiceInfo.getTqjPeriodReduce()+tqReduce);

            // Each end balance is begin − reduce + add. Comp-time also adds txjImportAdd, with
            // null counted as 0: begin 4, reduce 1, add 3.5 and import 0 give an end of 6.5.
            pServiceInfo.setNjPeriodEnd(pServiceInfo.getNjPeriodBegin()-pServiceInfo.getNjPeriodReduce()+pServiceInfo.getNjPeriodAdd());
            if (null == pServiceInfo.getTxjImportAdd()){
                pServiceInfo.setTxjImportAdd(0f);
            }
            pServiceInfo.setTxjPeriodEnd(pServiceInfo.getTxjPeriodBegin()-pServiceInfo.getTxjPeriodReduce()+pServiceInfo.getTxjPeriodAdd()+pServiceInfo.getTxjImportAdd());
            pServiceInfo.setTqjPeriodEnd(pServiceInfo.getTqjPeriodBegin()-pServiceInfo.getTqjPeriodReduce()+pServiceInfo.getTqjPeriodAdd());
            balancePEntitiesAll.add(pServiceInfo);
        }
        log.error("拉取补助---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
        // Balances are saved before being pushed. A user with no new rows in the window is neither
        // updated nor pushed.
        hrmsPerformanceHolidayBalancePService.updateBatchById(balancePEntitiesAll);//修改额度
        hrmsPerformanceHolidayBalancePService.synchronousHolidayToQiWei(balancePEntitiesAll);//推送到企微系统
    }

    /**
     * Turns each overtime approval in the window into a new, unsaved row carrying company, user
     * name, times, day types, holiday flag and meal subsidy. All attendance users and calendar
     * days in the window are loaded once up front.
     */
    @Override
    public List<HrmsPerformanceApCbTxjSalEntity> handleQwJbApprove(Date wdateStart, Date wdateEnd) {
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        List<HrmsAttendanceCalendarEntity> calendarEntityList = hrmsAttendanceCalendarService.getListByWdate(wdateStart, wdateEnd);
        List<HrmsAttendanceGetapprovaldetailJbEntity> listByDate = hrmsAttendanceGetapprovaldetailJbService.getListByDate(wdateStart, wdateEnd);
        //获取微信调休列表
        List<HrmsPerformanceApCbTxjSalEntity> cbTxjList = new ArrayList<>();
        for (HrmsAttendanceGetapprovaldetailJbEntity jbEntity : listByDate){
            HrmsPerformanceApCbTxjSalEntity hrmsPerformanceApCbTxjSalEntity = new HrmsPerformanceApCbTxjSalEntity();
            // Users are matched on userid; when none matches, companyId, attrsValue and
            // applyUserName are set to "".
            List<HrmsAttendanceUserEntity> userList = userEntities.stream().filter(i -> StrUtil.equals(i.getUserid(), jbEntity.getUserid())).collect(Collectors.toList());
            // A fresh uuid is drawn on every pull, so repeated pulls are told apart only by the
            // spNum checks in the callers.
            hrmsPerformanceApCbTxjSalEntity.setId(RandomUtil.uuId());
            hrmsPerformanceApCbTxjSalEntity.setCompanyId(ObjectUtil.isNotEmpty(userList) ?userList.get(0).getCompanyId():"");
            hrmsPerformanceApCbTxjSalEntity.setAttrsValue(ObjectUtil.isNotEmpty(userList) ?userList.get(0).getAttrsValue():"");
            hrmsPerformanceApCbTxjSalEntity.setApplyUserId(jbEntity.getUserid());
            hrmsPerformanceApCbTxjSalEntity.setApplyUserName(ObjectUtil.isNotEmpty(userList)?userList.get(0).getName():"");
            hrmsPerformanceApCbTxjSalEntity.setSpNum(String.valueOf(jbEntity.getSpNo()));
            // Approval times are in seconds and become milliseconds: 1,000,000,000 s becomes
            // 1,000,000,000,000 ms. They are read through intValue, so they must fit in an int.
            Date startTime = DateUtil.daFormatDate(Long.valueOf(jbEntity.getAdBeginTime().intValue()) * 1000L);
            Date endTime = DateUtil.daFormatDate(Long.valueOf(jbEntity.getAdEndTime().intValue()) * 1000L);
            hrmsPerformanceApCbTxjSalEntity.setAdBeginTime(startTime);
            hrmsPerformanceApCbTxjSalEntity.setAdEndTime(endTime);
            // cdate is the begin day formatted by daFormat, the same form the pull windows are
            // compared against.
            hrmsPerformanceApCbTxjSalEntity.setCdate(DateUtil.daFormat(startTime));
            String fir = DateUtil.daFormatYmd(Long.valueOf(jbEntity.getAdBeginTime().intValue()) * 1000L);
            String sec = DateUtil.daFormatYmd(Long.valueOf(jbEntity.getAdEndTime().intValue()) * 1000L);
            // A calendar day matches when daFormat of its wdate equals the begin-day or end-day
            // string produced by daFormatYmd.
            List<HrmsAttendanceCalendarEntity> starttimeFlag = calendarEntityList.stream().filter(i -> StrUtil.equals(DateUtil.daFormat(i.getWdate()), fir)).collect(Collectors.toList());
            List<HrmsAttendanceCalendarEntity> endtimeFlag = calendarEntityList.stream().filter(i -> StrUtil.equals(DateUtil.daFormat(i.getWdate()), sec)).collect(Collectors.toList());
            // With no calendar entry for the begin day, salCnt and dflagBegin stay unset.
            // Otherwise salCnt is triplesalary as text, or "0" when that is empty, and worktime 8
            // marks a working day.
            if(ObjectUtil.isNotEmpty(starttimeFlag)){
                hrmsPerformanceApCbTxjSalEntity.setSalCnt(ObjectUtil.isNotEmpty(starttimeFlag.get(0).getTriplesalary()) ?String.valueOf(starttimeFlag.get(0).getTriplesalary()):"0");
                hrmsPerformanceApCbTxjSalEntity.setDflagBegin(starttimeFlag.get(0).getWorktime().intValue()==8 ? "工作日" : "休息日");
            }
            if(ObjectUtil.isNotEmpty(endtimeFlag)){
                hrmsPerformanceApCbTxjSalEntity.setDflagEnd(endtimeFlag.get(0).getWorktime().intValue()==8 ? "工作日" : "休息日");
            }
            hrmsPerformanceApCbTxjSalEntity.setAdJbsy(jbEntity.getAdJbsy());
            hrmsPerformanceApCbTxjSalEntity.setAdDuration(jbEntity.getAdDuration());
            hrmsPerformanceApCbTxjSalEntity.setDt(jbEntity.getDt());
            // New rows start with isCc "0".
            hrmsPerformanceApCbTxjSalEntity.setIsCc("0");
            //计算加班餐补
            computeSalaryByDate(hrmsPerformanceApCbTxjSalEntity);
            cbTxjList.add(hrmsPerformanceApCbTxjSalEntity);
        }
        return cbTxjList;
    }

    /**
     * Adds up meal subsidies from the local clock times of begin and end, ignoring the dates: 9:00
     * adds 10, 12:00 adds 15, 17:30 adds 20, and only the highest night tier counts (20:00 → 15,
     * 22:00 → 30, 00:00 → 40). Example: 18:00–23:00 passes 20:00 and 22:00 but not 17:30, so
     * time22 is 30, time20 is cleared and time is 30.
     */
    public void computeSalaryByDate(HrmsPerformanceApCbTxjSalEntity hrmsPerformanceApCbTxjSal) {
        if(!ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSal.getAdBeginTime()) && !ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSal.getAdEndTime())){
            LocalTime startTime = hrmsPerformanceApCbTxjSal.getAdBeginTime().toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalTime();
            LocalTime endTime = hrmsPerformanceApCbTxjSal.getAdEndTime().toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalTime();
            // subsidy starts at 0, so a span that crosses no slot still stores time 0.
            int subsidy = 0;
            // 判断是否满足早上9点的条件
            if (isTimeInRange(startTime, endTime, LocalTime.of(9, 0))) {
                subsidy += 10;
                hrmsPerformanceApCbTxjSal.setTime9(10);
            }

            // 判断是否满足中午12点的条件
            if (isTimeInRange(startTime, endTime, LocalTime.of(12, 0))) {
                subsidy += 15;
                hrmsPerformanceApCbTxjSal.setTime12(15);
            }

            // 判断是否满足下午5点半的条件
            if (isTimeInRange(startTime, endTime, LocalTime.of(17, 30))) {
                if (StrUtil.equals(hrmsPerformanceApCbTxjSal.getDflagEnd(), "休息日")) {
                }
                subsidy += 20;
                hrmsPerformanceApCbTxjSal.setTime1730(20);
            }

            // 判断是否满足夜晚8点和22点的晚饭补助或夜宵补助
            int nightSubsidy = 0;
            if (isTimeInRange(startTime, endTime, LocalTime.of(20, 0))) {
                // nightSubsidy starts at 0, so this step always stores 15; it remains only if no
                // later night tier matches.
                nightSubsidy = Math.max(nightSubsidy, 15);
                hrmsPerformanceApCbTxjSal.setTime20(nightSubsidy);
            }
            if (isTimeInRange(startTime, endTime, LocalTime.of(22, 0))) {
                // A higher tier clears the lower tier's column, so only one night column stays
                // set.
                nightSubsidy = Math.max(nightSubsidy, 30);
                hrmsPerformanceApCbTxjSal.setTime20(null);
                hrmsPerformanceApCbTxjSal.setTime22(nightSubsidy);
            }

            // 判断是否满足夜宵补助的条件
            if (isTimeInRange(startTime, endTime, LocalTime.of(0, 0))) {
                // Example: 21:00–01:00 is overnight, crosses 22:00 and 00:00 but not 20:00, so
                // time0A is 40 and time is 40.
                nightSubsidy = Math.max(nightSubsidy, 40);
                hrmsPerformanceApCbTxjSal.setTime20(null);
                hrmsPerformanceApCbTxjSal.setTime22(null);
                hrmsPerformanceApCbTxjSal.setTime0A(nightSubsidy);
            }
            // 累加晚餐和夜宵补助
            subsidy += nightSubsidy;
            // time is the sum of the daytime slots plus the single night tier, e.g. 08:00–13:00
            // gives 10 + 15 = 25.
            hrmsPerformanceApCbTxjSal.setTime(subsidy);
        }else{
            // Without both begin and end times, no subsidy column is touched.
            return;
        }
    }

    // 辅助方法，判断是否在时间区间内
    private boolean isTimeInRange(LocalTime startTime, LocalTime endTime, LocalTime targetTime) {
        // 如果结束时间为 00:00，改为 23:59:59
        if (endTime.equals(LocalTime.MIDNIGHT)) {
            // An end of exactly 00:00 becomes 23:59:59, so 18:00–00:00 crosses 20:00 and 22:00 but
            // is not treated as overnight and misses the 00:00 slot.
            endTime = LocalTime.of(23, 59, 59);
        }

        // 如果开始时间小于目标时间，并且结束时间大于目标时间，则说明在同一天内
        if (startTime.isBefore(targetTime) && endTime.isAfter(targetTime)) {
            // Both comparisons are strict, so a slot equal to the begin or end time does not
            // count: 9:00–12:00 crosses neither 9:00 nor 12:00.
            return true;
        }

        // 如果结束时间小于开始时间，则说明是跨夜的情况
        if (endTime.isBefore(startTime)) {
            // An end earlier than the begin means the span wraps past midnight: 21:00–01:00
            // contains 00:00 and 22:00 but not 09:00. Equal begin and end contain nothing.
            return targetTime.isAfter(startTime) || targetTime.isBefore(endTime);
        }

        // 其他情况下，不在时间区间内
        return false;
    }


    /**
     * Writes the rows to an .xlsx file in the temporary directory, uploads it and returns its name
     * and a url built from "userId#name#Temporary". On any exception the error is logged and a
     * DownloadVO without name or url is returned.
     */
    public DownloadVO creatModelExcel(String path,List<Map<String,Object>> list,String[] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<ExcelExportEntity>();
        if(keys.length>0){
            // Columns follow the order of keys; unknown keys are ignored, and a repeated key adds
            // the column twice.
            for (String key : keys) {
                switch (key){
                    case "orgName":
                        entitys.add(new ExcelExportEntity("部门", "orgName"));
                        break;
                    case "period":
                        entitys.add(new ExcelExportEntity("考勤周期", "period"));
                        break;
                    case "cdate":
                        entitys.add(new ExcelExportEntity("加班日期", "cdate"));
                        break;
                    case "applyUserName":
                        entitys.add(new ExcelExportEntity("人员名称", "applyUserName"));
                        break;
                    case "spNum":
                        entitys.add(new ExcelExportEntity("审批单号", "spNum"));
                        break;
                    case "adBeginTime":
                        entitys.add(new ExcelExportEntity("加班开始时间", "adBeginTime"));
                        break;
                    case "dflagBegin":
                        entitys.add(new ExcelExportEntity("开始时间类型", "dflagBegin"));
                        break;
                    case "adEndTime":
                        entitys.add(new ExcelExportEntity("加班结束时间", "adEndTime"));
                        break;
                    case "isCc":
                        entitys.add(new ExcelExportEntity("是否出差", "isCc"));
                        break;
                    case "time":
                        entitys.add(new ExcelExportEntity("加班餐补", "time"));
                        break;
                    case "txjCnt":
                        entitys.add(new ExcelExportEntity("调休数", "txjCnt"));
                        break;
                    case "salCnt":
                        entitys.add(new ExcelExportEntity("法定节假日", "salCnt"));
                        break;
                    case "adJbsy":
                        entitys.add(new ExcelExportEntity("加班事由", "adJbsy"));
                        break;
                    default:break;
                }
            }
        }
        ExportParams exportParams= new ExportParams(null,"表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // The empty workbook is what gets written when no key matched; otherwise it is
            // replaced by the export, and finally closes whichever one is in use.
            Workbook workbook = new HSSFWorkbook();
            try {
                if(entitys.size()>0){
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys,list);
                }
                // The name joins a fixed prefix, the current day as yyyyMMdd and a uuid, so two
                // exports on the same day do not collide.
                String name="个人加班补助"+DateUtil.dateNow("yyyyMMdd")+"_"+RandomUtil.uuId()+".xlsx";
                String fileName=configValueUtil.getTemporaryFilePath()+name;
                // The file is uploaded, and the VO filled, only after the workbook has been
                // written to it inside this block.
                try(FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))){
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+name+"#Temporary"));
                }
            } finally {
                workbook.close();
            }
        }catch (Exception e) {
            log.error("信息导出Excel错误:{}",e);
            e.printStackTrace();
        }

        return vo;
    }

    /**
     * Maps a duration in seconds to a comp-time count: under 14400 (4 h) gives "0", 14400 up to
     * 28799 gives "0.5", and 28800 (8 h) or more gives "1". Example: 18000 s (5 h) gives "0.5"; a
     * negative value gives "0".
     */
    public String computeTx(Long time){
        if(time<4*3600L){
            return "0";
        }else if(time>=4*3600L && time<(8*3600L)){
            return "0.5";
        }else if(time>=(8*3600L)){
            return "1";
        }
        return "0";
    }

    /**
     * 按用户合并首尾相连的加班时段
     */
    public Map<String, List<HrmsPerformanceApCbTxjSalEntity>> splitListByUserId(Map<String, List<HrmsPerformanceApCbTxjSalEntity>> groupedList){
        // Sorts each user's list in place by begin time and merges a segment into the one before
        // it when that one's end equals its begin to the millisecond, by extending the earlier
        // entity's adEndTime. Example: 18:00–20:00 and 20:00–22:00 become one 18:00–22:00 row,
        // while a segment starting at 20:01 stays separate, and overlapping segments are not
        // merged. Segments absorbed this way are left out of the result. Each list needs at least
        // one element.
        Map<String, List<HrmsPerformanceApCbTxjSalEntity>> resultList = new HashMap<>();
        Set<String> keys = groupedList.keySet();
        for (String key : keys) {
            List<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalEntities = groupedList.get(key);
            Collections.sort(hrmsPerformanceApCbTxjSalEntities, Comparator.comparing(HrmsPerformanceApCbTxjSalEntity::getAdBeginTime));
            HrmsPerformanceApCbTxjSalEntity currentSalEntity  = hrmsPerformanceApCbTxjSalEntities.get(0);
            List<HrmsPerformanceApCbTxjSalEntity> hrmsList = new ArrayList<>();
            for (int i = 1; i < hrmsPerformanceApCbTxjSalEntities.size(); i++) {
                HrmsPerformanceApCbTxjSalEntity nextRange = hrmsPerformanceApCbTxjSalEntities.get(i);
                if (currentSalEntity.getAdEndTime().getTime() == nextRange.getAdBeginTime().getTime()) {
                    currentSalEntity.setAdEndTime(nextRange.getAdEndTime());
                } else {
                    hrmsList.add(currentSalEntity);
                    currentSalEntity = nextRange;
                }
            }
            hrmsList.add(currentSalEntity);
            resultList.put(key,hrmsList);
        }
        return resultList;
    }

    /**
     * 计算调休规则
     */
    public List<HrmsPerformanceApCbTxjSalEntity> computeJbRulesByRK(List<HrmsPerformanceApCbTxjSalEntity> entityList){
        // Comp-time for RK and ZHIYI companies. Rows are grouped per applyUserId, so a null
        // applyUserId makes groupingBy throw. Only the merged rows are returned, so rows absorbed
        // into a neighbour are not written back by updateTxNumber.
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntityArrayList = new ArrayList<>();
        List<HrmsPerformanceApCbTxjSalEntity> cbTxjSalEntitiesRK = entityList.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID) || OaConstants.ZHIYI_COMPANY_IDS.contains(i.getCompanyId())).collect(Collectors.toList());
        if (cbTxjSalEntitiesRK.isEmpty()){
            return txjSalEntityArrayList;
        }
        Map<String, List<HrmsPerformanceApCbTxjSalEntity>> groupedList =
                cbTxjSalEntitiesRK.stream().collect(Collectors.groupingBy(HrmsPerformanceApCbTxjSalEntity::getApplyUserId));
        //合并数据
        Map<String, List<HrmsPerformanceApCbTxjSalEntity>> stringListMap = splitListByUserId(groupedList);
        Set<String> keys = stringListMap.keySet();
        for (String key : keys) {
            List<HrmsPerformanceApCbTxjSalEntity> hrmsPerformanceApCbTxjSalEntities = stringListMap.get(key);
            for (HrmsPerformanceApCbTxjSalEntity txjSalEntity : hrmsPerformanceApCbTxjSalEntities) {
                // Both ends are compared in whole seconds, while the same-day test compares
                // daFormat day strings.
                long beginTime = txjSalEntity.getAdBeginTime().getTime() / 1000L;
                long endTime = txjSalEntity.getAdEndTime().getTime() / 1000L;
                String daFormatBegin = DateUtil.daFormat(txjSalEntity.getAdBeginTime());
                String daFormatEnd = DateUtil.daFormat(txjSalEntity.getAdEndTime());
                if (StrUtil.equals(daFormatBegin, daFormatEnd)) {
                    long reduceResult = endTime - beginTime;
                    String num = computeTx(reduceResult);
                    txjSalEntity.setTxjCnt(num);
                } else {
                    //12小时内
                    if (txjSalEntity.getAdEndTime().getTime() / 1000L - txjSalEntity.getAdBeginTime().getTime() / 1000L < 43200L) {
                        String substring = DateUtil.daFormat(txjSalEntity.getAdBeginTime());
                        long dateEndTime = DateUtil.strToDate(substring + " 23:59:59").getTime() / 1000L;
                        int num = 0;
                        if (dateEndTime - beginTime >= 14400L && endTime - dateEndTime >= 14400L) {
                            Double firstNum = Double.valueOf(computeTx(dateEndTime - beginTime));
                            Double secNum = Double.valueOf(computeTx(endTime - dateEndTime));
                            txjSalEntity.setTxjCnt(String.valueOf(firstNum + secNum));
                        } else {
                            String computeTx = computeTx(endTime - beginTime);
                            txjSalEntity.setTxjCnt(computeTx);
                        }
                    } else {
                        // For spans of 12 h or more across days, adDuration in seconds is used
                        // instead of the clock span. A missing or zero duration clears every meal
                        // column and txjCnt.
                        if (txjSalEntity.getAdDuration() == null || txjSalEntity.getAdDuration().intValue() == 0) {
                            txjSalEntity.setTime(null);
                            txjSalEntity.setTime0A(null);
                            txjSalEntity.setTime0B(null);
                            txjSalEntity.setTime9(null);
                            txjSalEntity.setTime12(null);
                            txjSalEntity.setTime1730(null);
                            txjSalEntity.setTime20(null);
                            txjSalEntity.setTime22(null);
                            txjSalEntity.setTxjCnt(null);
                        } else {
                            String computeTx = computeTx((long) txjSalEntity.getAdDuration().intValue());
                            txjSalEntity.setTxjCnt(computeTx);
                        }
                    }
                }
                //判断双薪
                if(!StrUtil.isBlank(txjSalEntity.getTxjCnt())){
                    try {
                        HrmsAttendanceCalendarEntity oneByWdate = hrmsAttendanceCalendarService.getOneByWdate(txjSalEntity.getCdate());
                        if (oneByWdate.getTriplesalary()!=null && oneByWdate.getTriplesalary()==1){
                            txjSalEntity.setTxjCnt(String.valueOf(Float.parseFloat(txjSalEntity.getTxjCnt())*2));
                        }
                    }catch (Exception e){
                    }
                }
                txjSalEntityArrayList.add(txjSalEntity);
            }
        }
        return txjSalEntityArrayList;
    }

    /**
     * 计算调休规则-周期员工版
     */
    public List<HrmsPerformanceApCbTxjSalEntity> computeJbRulesByMJ(List<HrmsPerformanceApCbTxjSalEntity> entityList){
        // Comp-time for the MJ company, computed per row with no merging. A calendar day with
        // triplesalary 1 sets the count to "0". Other rows are scored from the whole hours of the
        // absolute span, with half an hour or more adding 0.5.
        List<HrmsPerformanceApCbTxjSalEntity> txjSalEntityArrayList = new ArrayList<>();
        List<HrmsPerformanceApCbTxjSalEntity> cbTxjSalEntitiesRK = entityList.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).collect(Collectors.toList());
        if (cbTxjSalEntitiesRK.isEmpty()){
            return txjSalEntityArrayList;
        }
        for (HrmsPerformanceApCbTxjSalEntity entity :
                cbTxjSalEntitiesRK) {
            HrmsAttendanceCalendarEntity oneByWdate = hrmsAttendanceCalendarService.getOneByWdate(entity.getCdate());
            if (oneByWdate != null && oneByWdate.getTriplesalary()!=null && oneByWdate.getTriplesalary()==1){//节假日，忽略
                entity.setTxjCnt("0");
            }else {
                // The span is taken in whole minutes before dividing by 60, so seconds are
                // dropped.
                long diffInMillies = Math.abs(entity.getAdEndTime().getTime() - entity.getAdBeginTime().getTime());
                long diffInMinutes = TimeUnit.MINUTES.convert(diffInMillies, TimeUnit.MILLISECONDS);
                double value = diffInMinutes / 60.0;
                int valueInt = (int) value;
                // Spans under one hour are skipped entirely, so they are left out of the result
                // and keep their stored count.
                if (valueInt == 0){
                    continue;
                }
                double v = value-valueInt;
                // Example: 160 min is 2.67 h, so valueInt is 2 and the remainder 0.67 gives "2.5";
                // 140 min gives "2". The two branches render as "2.5" and "2" respectively.
                entity.setTxjCnt(v>=0.5?String.valueOf(valueInt+0.5):String.valueOf(valueInt));
            }
            txjSalEntityArrayList.add(entity);
        }
        return txjSalEntityArrayList;
    }
}
