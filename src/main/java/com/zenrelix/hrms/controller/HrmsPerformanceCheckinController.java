/*
 * Serves REST endpoints for personal attendance records: paged daily lists, summary reports, Excel
 * exports, single-record create, read, update and delete, and several batch endpoints that run
 * attendance-processing services over a date range. Before querying, the list, report and
 * daily-export endpoints swap a system user id for a third-party account id that
 * SynThirdInfoService looks up. Batch endpoints read the first two entries of cdateList as start
 * and end dates, pass them to the services in a fixed order, and reply with only the request's
 * paging fields. Every endpoint wraps its result or failure message in ActionResult.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceCheckinEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsPerformanceCheckinReport;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinCrForm;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinInfoVO;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinListVO;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPagination;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPaginationExportModel;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 个人考勤
 */
@RestController
@Api(tags = "个人考勤", value = "hrms")
@RequestMapping("/api/hrms/HrmsPerformanceCheckin")
public class HrmsPerformanceCheckinController {

    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceCheckinController.class);

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private BaseDataUtil  baseDataUtil;
    @Autowired
    private HrmsPerformanceCheckinService hrmsPerformanceCheckinService;
    /**
     * Maps system user ids to third-party account records. The list, report and daily-export
     * endpoints call it so that queries filter on the third-party id rather than the system id.
     */
    @Autowired
private  SynThirdInfoService synThirdInfoService;

    @Autowired
    private HrmsPerformanceApCbTxjSalService hrmsPerformanceApCbTxjSalService;
    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;
    @Autowired
    private HrmsPerformanceHolidayBalanceService hrmsPerformanceHolidayBalanceService;
    /**
     * 考勤明细列表
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {
        //转换企业微信账号
        if(!ObjectUtil.isEmpty(hrmsPerformanceCheckinPagination.getUserid())){
            // The first matching record is the one used. The two literal arguments are passed
            // unchanged in all three places that call this lookup.
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceCheckinPagination.getUserid());
            // The detail list stops here with a failure message when the user has no mapped
            // account. The summary report instead keeps the original id and carries on.
            if(ObjectUtil.isEmpty(infoBySysObjIds)){
                return ActionResult.fail("未查询到企业微信对应账号");
            }
            // The third object id may carry a prefix before a slash. With "x/y" the split gives
            // ["x","y"] and "y" becomes the filter. With "y" alone the split gives ["y"] and "y"
            // is used as it is.
            String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
            hrmsPerformanceCheckinPagination.setUserid(split.length>1?split[1]:split[0]);
        }
 //获取列表
        List<HrmsPerformanceCheckinEntity> list = hrmsPerformanceCheckinService.getList(hrmsPerformanceCheckinPagination);
        //处理id 字段转名称
        List<HrmsPerformanceCheckinListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceCheckinListVO.class);
        // Rewrites each row's codes into display labels. resultType "artificial" becomes the
        // manual label. Any other non-blank value, and a blank one, becomes the program label.
        for (HrmsPerformanceCheckinListVO hrmsPerformanceCheckinVO : listVO) {
            if(!StrUtil.isBlank(hrmsPerformanceCheckinVO.getResultType())){
                hrmsPerformanceCheckinVO.setResultType(hrmsPerformanceCheckinVO.getResultType().equals("artificial")?"人工":"程序");
            }else{
                hrmsPerformanceCheckinVO.setResultType("程序");
            }
            // Looks up the day-result code in the "currentDayType" dictionary. When the lookup
            // returns blank, the row keeps its raw code instead of being cleared.
            String currentDayType = baseDataUtil.getDictName(hrmsPerformanceCheckinVO.getCurrentDayResult(),"currentDayType");
            if(!StrUtil.isBlank(currentDayType)) {
                hrmsPerformanceCheckinVO.setCurrentDayResult(currentDayType);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination object is converted only after getList has run on it, so any paging
        // values the service writes back to it reach the client.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 考勤汇总列表
     *
     * @param hrmsPerformanceApCbTxjSalPagination
     * @return
     */
    @PostMapping("/getListReport")
    public ActionResult getListReport(@RequestBody HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination) throws IOException {
        //转换企业微信账号
        if(!ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalPagination.getApplyUserId())){

            // The summary report accepts two separate user filters, applicant and user. Each is
            // mapped on its own, and a missing mapping leaves that filter unchanged rather than
            // failing.
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceApCbTxjSalPagination.getApplyUserId());

            if(!ObjectUtil.isEmpty(infoBySysObjIds)){
                String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
                hrmsPerformanceApCbTxjSalPagination.setApplyUserId(split.length>1?split[1]:split[0]);
            }

        }
        // The same slash-splitting rule as the applicant id applies here. The two mappings do not
        // depend on each other.
        if(!ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalPagination.getUserid())){
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceApCbTxjSalPagination.getUserid());
            if(!ObjectUtil.isEmpty(infoBySysObjIds)){
                String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
                hrmsPerformanceApCbTxjSalPagination.setUserid(split.length>1?split[1]:split[0]);
            }


        }

        // Report rows are returned as the service builds them, with no label rewriting like the
        // one in the detail list.
        List<HrmsPerformanceCheckinReport> list = hrmsPerformanceCheckinService.getListReport(hrmsPerformanceApCbTxjSalPagination);
        PageListVO vo = new PageListVO();
        vo.setList(list);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceApCbTxjSalPagination, PaginationVO.class);
        vo.setPagination(page);

        return ActionResult.success(vo);
    }


    /**
     * 导出Excel
     *
     * @param hrmsPerformanceCheckinPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsPerformanceCheckinPaginationExportModel hrmsPerformanceCheckinPaginationExportModel) throws IOException {
        // At least one export column must be chosen. Otherwise no export is attempted.
        if (StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        DownloadVO vo = hrmsPerformanceCheckinService.exportData(hrmsPerformanceCheckinPaginationExportModel);
        // An empty download URL is the only failure signal checked here. Any other result counts
        // as success.
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * 个人日常考勤导出
     *
     * @param hrmsPerformanceCheckinPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/ExportDailyAttendance")
    public ActionResult ExportDailyAttendance(HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPaginationExportModel) throws IOException {
        // Takes the ordinary pagination type rather than the export model. It needs selected
        // columns just as Export does.
        if (StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // Unlike Export, this endpoint maps the user filter to the third-party id and fails when
        // no mapping exists, as the detail list does.
        if(!ObjectUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getUserid())) {
//转换企业微信账号
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1","2", hrmsPerformanceCheckinPaginationExportModel.getUserid());
            if(ObjectUtil.isEmpty(infoBySysObjIds)){
                return ActionResult.fail("未查询到企业微信对应账号");
            }
            String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
            hrmsPerformanceCheckinPaginationExportModel.setUserid(split.length>1?split[1]:split[0]);

        }
        DownloadVO vo = hrmsPerformanceCheckinService.exportDailyAttendance(hrmsPerformanceCheckinPaginationExportModel);
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * 测试数据新增
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/allTest")
    public ActionResult allTest(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        // cdateList must hold at least two dates, with index 0 as the start and index 1 as the
        // end. A standard list with fewer entries makes get throw IndexOutOfBoundsException.
        List<Date> cdateList = hrmsPerformanceCheckinPagination.getCdateList();

        // Builds the month's attendance rows for the given range and does nothing else.
        hrmsPerformanceCheckinService.autoAddMonthData(cdateList.get(0),cdateList.get(1));


        // The reply carries only the echoed paging fields and no list, so callers learn only that
        // the run finished without an exception.
        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 测试节日假期处理
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/allTest2")
    public ActionResult allTest2(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        List<Date> cdateList = hrmsPerformanceCheckinPagination.getCdateList();

        // Only the first date is used here, so a one-element cdateList is enough for this
        // endpoint.
        hrmsPerformanceHolidayBalancePService.handleCancelHoliday(cdateList.get(0)
        );


        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 按日期区间全量处理考勤数据
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/previewAllTest")
    public ActionResult previewAllTest(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        DateUtil.dateAddMonths( DateUtil.getNowDate(), -3);
        DateUtil.getNowDate();

        // The full pipeline below reads dates 0 and 1 of this list for every step.
        List<Date> cdateList = hrmsPerformanceCheckinPagination.getCdateList();

        // The steps run in sequence in one request: refresh users' company ids, create month rows,
        // then apply each kind of check-in source (DK, BK, leave, business trip, third-party) to
        // the range.
        hrmsPerformanceCheckinService.updateAttendanceUserCompanyId();
        hrmsPerformanceCheckinService.autoAddMonthData(cdateList.get(0),cdateList.get(1));
        hrmsPerformanceCheckinService.handleCheckinDK(cdateList.get(0), cdateList.get(1));
        hrmsPerformanceCheckinService.handleCheckinBK(cdateList.get(0), cdateList.get(1));
//钉钉  请假 2，
        hrmsPerformanceCheckinService.handleCheckinQJ(cdateList.get(0), cdateList.get(1));
//钉钉  出差 3，
        hrmsPerformanceCheckinService.handleCheckinCC(cdateList.get(0), cdateList.get(1));
//企业微信
        hrmsPerformanceCheckinService.handleCheckinWC(cdateList.get(0), cdateList.get(1));

        // These three steps, run after the check-in sources are applied, are the only difference
        // from correctAttendanceData: TxjSal rows, holiday-balance additions, then the attendance
        // check.
        hrmsPerformanceApCbTxjSalService.insertTxjSal(cdateList.get(0), cdateList.get(1));
        hrmsPerformanceHolidayBalancePService.testAddBalance(cdateList.get(0), cdateList.get(1));
        hrmsPerformanceCheckinService.checkAttendance( cdateList.get(0), cdateList.get(1));


        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     * 修正考勤数据（异常情况）
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/correctAttendanceData")
    public ActionResult correctAttendanceData(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        DateUtil.dateAddMonths( DateUtil.getNowDate(), -3);
        DateUtil.getNowDate();

        List<Date> cdateList = hrmsPerformanceCheckinPagination.getCdateList();

        // Runs the same first seven steps as previewAllTest in the same order. It stops after the
        // check-in sources and skips the TxjSal, balance and attendance-check steps.
        hrmsPerformanceCheckinService.updateAttendanceUserCompanyId();
        hrmsPerformanceCheckinService.autoAddMonthData(cdateList.get(0),cdateList.get(1));
        hrmsPerformanceCheckinService.handleCheckinDK(cdateList.get(0), cdateList.get(1));
        hrmsPerformanceCheckinService.handleCheckinBK(cdateList.get(0), cdateList.get(1));
//钉钉  请假 2，
        hrmsPerformanceCheckinService.handleCheckinQJ(cdateList.get(0), cdateList.get(1));
//钉钉  出差 3，
        hrmsPerformanceCheckinService.handleCheckinCC(cdateList.get(0), cdateList.get(1));
//企业微信
        hrmsPerformanceCheckinService.handleCheckinWC(cdateList.get(0), cdateList.get(1));

        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     *
     * 处理前一月调休
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/CLMJ")
    public ActionResult CLMJ(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        // The range runs from the same day of the previous month up to now. The current date is
        // read twice, so the end can be a moment later than the base of the start.
        Date date = DateUtil.dateAddMonths( DateUtil.getNowDate(), -1);

        hrmsPerformanceApCbTxjSalService.pullTxjDate(date, DateUtil.getNowDate());


        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     * 轮询假期处理（24天前至19天前）
     *
     * @param hrmsPerformanceCheckinPagination
     * @return
     */
    @PostMapping("/updateAttendanceCheckinByQJ")
    public ActionResult updateAttendanceCheckinByQJ(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {

        // Both ends are counted back from the current date. The window covers dates 24 down to 19
        // days ago, so end minus start is 5 days.
        Date startDate =  DateUtil.dateAddDays( DateUtil.getNowDate(), -24);
        Date endDate =  DateUtil.dateAddDays( DateUtil.getNowDate(), -19);
        hrmsPerformanceCheckinService.handleEmployeeAttendance(startDate,endDate);


        PageListVO vo = new PageListVO();


        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceCheckinPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }



    /**
     * 添加个人考勤
     *
     * @param hrmsPerformanceCheckinCrForm 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsPerformanceCheckinCrForm hrmsPerformanceCheckinCrForm) throws DataException {
        RandomUtil.uuId();
        userProvider.get();
        // The form is copied into the entity by JSON conversion, so only fields whose names match
        // carry over.
        HrmsPerformanceCheckinEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceCheckinCrForm, HrmsPerformanceCheckinEntity.class);
//新建执行保存
        hrmsPerformanceCheckinService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 信息id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceCheckinInfoVO> info(@PathVariable("id") String id){
        // Uses the same lookup and conversion as detailInfo, so the two routes return identical
        // data.
        HrmsPerformanceCheckinEntity entity = hrmsPerformanceCheckinService.getInfo(id);
        HrmsPerformanceCheckinInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceCheckinInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 信息id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformanceCheckinInfoVO> detailInfo(@PathVariable("id") String id){
        // Duplicates info under the /detail path.
        HrmsPerformanceCheckinEntity entity = hrmsPerformanceCheckinService.getInfo(id);
        HrmsPerformanceCheckinInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceCheckinInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 更新个人考勤
     *
     * @param id 主键
     * @param hrmsPerformanceCheckinUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformanceCheckinUpForm hrmsPerformanceCheckinUpForm) throws DataException {
        userProvider.get();
        //更新数据初始化
        HrmsPerformanceCheckinEntity entity = hrmsPerformanceCheckinService.getInfo(id);
        if (entity != null) {
        // A fresh entity is built from the form, not merged into the loaded one. Fields the form
        // leaves out reach update as null.
        HrmsPerformanceCheckinEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceCheckinUpForm, HrmsPerformanceCheckinEntity.class);
            // contains matches a substring, so any result code that includes "normal" counts here.
            // Such a record has its zt, cd and kgCnt cleared and ctype set to the normal label.
            // Other codes keep the form's values.
            if(  subentity.getCurrentDayResult().contains("normal")){
                subentity.setZt(null);
                subentity.setCd(null);
                subentity.setKgCnt(null);
                subentity.setCtype("正常");
            }
            hrmsPerformanceCheckinService.update(id, subentity);
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除个人考勤信息
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deletes only when the row exists. A missing id still returns the same success message,
        // so repeated deletes of one id all succeed.
        HrmsPerformanceCheckinEntity entity = hrmsPerformanceCheckinService.getInfo(id);
        if (entity != null) {
            hrmsPerformanceCheckinService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
}
