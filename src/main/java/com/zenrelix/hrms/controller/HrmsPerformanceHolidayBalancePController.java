/*
 * Serves holiday-balance records over REST under /api/hrms/HrmsPerformanceHolidayBalanceP. It
 * offers paged listing, single-record CRUD, several endpoints that start balance recalculation or
 * synchronisation jobs, and an Excel import flow, and hands nearly all real work to
 * HrmsPerformanceHolidayBalancePService. Request forms, entities and view objects are converted
 * into each other by a JSON round trip through JsonUtil, so only properties whose names match are
 * carried across. For import, ImportPreview reads a file already placed in temporary storage and
 * returns parsed rows. The ImportData, ImportDataAdd and ImportDataSH endpoints take rows in the
 * request body rather than a file, and ExportExceptionData turns rows sent back by the client into
 * a downloadable report.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.model.rkcontractproduct.ContractProductImportVO;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceGetapprovaldetailQjMapper;
import com.zenrelix.hrms.model.hrmsperformancecheckin.HrmsPerformanceCheckinPagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsHolidayBalancePImportReturnVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePImportVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePInfoVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePListVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePPagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancep.HrmsPerformanceHolidayBalancePUpForm;
import com.zenrelix.hrms.service.HrmsAttendanceCalendarService;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailQjService;
import com.zenrelix.hrms.service.HrmsAttendanceUserService;
import com.zenrelix.hrms.service.HrmsPerformanceCheckinService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * 当前考勤周期假期
 *
 */
@RestController
@Api(tags = "当前考勤周期假期", value = "hrms")
@RequestMapping("/api/hrms/HrmsPerformanceHolidayBalanceP")
public class HrmsPerformanceHolidayBalancePController {

    /**
     * Only the two template-download handlers write to this logger, when building the download URL
     * throws.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceHolidayBalancePController.class);

    /**
     * Supplies the current user; TemplateDownload and TemplateDownloadSH put its id into the
     * download token.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;
    /**
     * Used by list to turn a system user id into the id stored on balance records.
     */
    @Autowired
    private SynThirdInfoService synThirdInfoService;
    @Autowired
    private HrmsPerformanceCheckinService hrmsPerformanceCheckinService;
    @Autowired
    private HrmsAttendanceGetapprovaldetailQjService hrmsAttendanceGetapprovaldetailQjService;
    @Autowired
    private HrmsAttendanceGetapprovaldetailQjMapper hrmsAttendanceGetapprovaldetailQjMapper;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private HrmsAttendanceCalendarService hrmsAttendanceCalendarService;
    /**
     * Used only by testupdateHoliday, to find which users belong to the three companies it syncs.
     */
    @Autowired
    private HrmsAttendanceUserService hrmsAttendanceUserService;
    /**
     * 列表
     *
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) throws IOException {
        // When a user id filter is present it is swapped for the matching third-party object id,
        // because getList is queried with that id rather than the system one.
        if (!ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePPagination.getUserid())){
            List<SynThirdInfoEntity> infoBySysObjIds =
                    synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceHolidayBalancePPagination.getUserid());
            // If no mapping exists the original user id stays in the filter; if several exist only
            // the first is used.
            if (!ObjectUtil.isEmpty(infoBySysObjIds)) {
                // The third-party id may carry a prefix before a slash; "corp/u123" becomes
                // "u123", a value with no slash is kept whole, and "a/b/c" yields "b".
                String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
                hrmsPerformanceHolidayBalancePPagination.setUserid(split.length > 1 ? split[1] : split[0]);
            }
        }
        // The pagination object carries both the filter and the paging settings into the service
        // query.
        List<HrmsPerformanceHolidayBalancePEntity> list = hrmsPerformanceHolidayBalancePService.getList(hrmsPerformanceHolidayBalancePPagination);
        // Entities become list view objects by serialising to JSON and reading back, matching
        // fields by name.
        List<HrmsPerformanceHolidayBalancePListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceHolidayBalancePListVO.class);

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Built after getList, so the page info sent back reflects whatever getList has written
        // into the pagination object by then.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalancePPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @PostMapping("/testAddBalance")
    public ActionResult testAddBalance(@RequestBody HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) throws IOException {
        // The window runs from exactly one day before now up to now; for example, a call at 10:00
        // covers 10:00 yesterday to 10:00 today.
        Date date = DateUtil.dateAddDays(DateUtil.getNowDate(), -1);

        hrmsPerformanceHolidayBalancePService.testAddBalance(date,DateUtil.getNowDate());
        return ActionResult.success();
    }

    @PostMapping("/updateHoliday")
    public ActionResult updateHoliday(@RequestBody HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) throws IOException {

        // The whole synchronisation of current holidays runs inside the service call; this
        // endpoint only reports success once it returns without throwing.
        hrmsPerformanceHolidayBalancePService.synchronousCurrentHoliday();
        return ActionResult.success();
    }
    @PostMapping("/updateHistoryHolidayMJ")
    public ActionResult updateHistoryHolidayMJ(@RequestBody HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) throws IOException {

        // Runs the service's addAndUpdateHolidayMJ routine; any exception propagates instead of
        // producing a failure result.
        hrmsPerformanceHolidayBalancePService.addAndUpdateHolidayMJ();
        return ActionResult.success();
    }
    @PostMapping("/updateHistoryHolidayRK")
    public ActionResult updateHistoryHolidayRK(@RequestBody HrmsPerformanceHolidayBalancePPagination hrmsPerformanceHolidayBalancePPagination) throws IOException {

        // Same pattern as the MJ endpoint, but runs addAndUpdateHolidayRK.
        hrmsPerformanceHolidayBalancePService.addAndUpdateHolidayRK();
        return ActionResult.success();
    }
    @PostMapping("/updateHolidayMJ")
    public ActionResult updateHolidayMJ(@RequestBody HrmsPerformanceCheckinPagination hrmsPerformanceCheckinPagination) throws IOException {
        // Uses the same service routine as testAddBalance but over a one-month window; a call on
        // 31 March asks dateAddMonths for the date one month earlier as the start.
        hrmsPerformanceHolidayBalancePService.testAddBalance(DateUtil.dateAddMonths(DateUtil.getNowDate(),-1),DateUtil.getNowDate());
        return ActionResult.success();
    }
    /**
     * 创建
     *
     * @param hrmsPerformanceHolidayBalancePCrForm 实体对象
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsPerformanceHolidayBalancePCrForm hrmsPerformanceHolidayBalancePCrForm) throws DataException {
        RandomUtil.uuId();
        userProvider.get();
        // The validated form is mapped into an entity by property name; form fields with no entity
        // counterpart are dropped before saving.
        HrmsPerformanceHolidayBalancePEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalancePCrForm, HrmsPerformanceHolidayBalancePEntity.class);

        // The save and its surrounding @Transactional boundary mean a failure inside the service
        // rolls back the insert.
        hrmsPerformanceHolidayBalancePService.save(entity);
        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceHolidayBalancePInfoVO> info(@PathVariable("id") String id) {
        // Looks the record up by primary key and maps it to the info view object by field name.
        HrmsPerformanceHolidayBalancePEntity entity = hrmsPerformanceHolidayBalancePService.getInfo(id);
        HrmsPerformanceHolidayBalancePInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceHolidayBalancePInfoVO.class);

        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 主键值
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformanceHolidayBalancePInfoVO> detailInfo(@PathVariable("id") String id) {
        // Uses the same lookup and mapping as info; the two paths differ only in URL.
        HrmsPerformanceHolidayBalancePEntity entity = hrmsPerformanceHolidayBalancePService.getInfo(id);
        HrmsPerformanceHolidayBalancePInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceHolidayBalancePInfoVO.class);

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id                                   主键值
     * @param hrmsPerformanceHolidayBalancePUpForm 实体对象
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformanceHolidayBalancePUpForm hrmsPerformanceHolidayBalancePUpForm) throws DataException {
        userProvider.get();
        // The record is checked first so that an unknown id returns a failure message instead of
        // reaching the update.
        HrmsPerformanceHolidayBalancePEntity entity = hrmsPerformanceHolidayBalancePService.getInfo(id);
        if (entity != null) {
            // A fresh entity is built from the form; the target row is chosen by the path id
            // passed alongside it, not by anything in the form.
            HrmsPerformanceHolidayBalancePEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalancePUpForm, HrmsPerformanceHolidayBalancePEntity.class);
            hrmsPerformanceHolidayBalancePService.update(id, subentity);
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键值
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an id that does not exist still reports success, so repeated deletes of one id
        // all succeed.
        HrmsPerformanceHolidayBalancePEntity entity = hrmsPerformanceHolidayBalancePService.getInfo(id);
        if (entity != null) {
            hrmsPerformanceHolidayBalancePService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    //===================================以下是导入相关=======================================
    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult<HrmsHolidayBalancePImportReturnVO> ImportData(@RequestBody HrmsPerformanceHolidayBalancePImportVO data){
        // The request body of the same import type serves as a wrapper; its list property holds
        // the rows, which are re-read here into typed row objects.
        List<HrmsPerformanceHolidayBalancePImportVO> dataList = JsonUtil.getJsonToList(data.getList(), HrmsPerformanceHolidayBalancePImportVO.class);

        //获取返回值
        HrmsHolidayBalancePImportReturnVO result = hrmsPerformanceHolidayBalancePService.importData(dataList);
        return ActionResult.success(result);
    }
    @ApiOperation("导入数据")
    @PostMapping("/ImportDataAdd")
    public ActionResult<HrmsHolidayBalancePImportReturnVO> importDataAdd(@RequestBody HrmsPerformanceHolidayBalancePImportVO data){
        // Same wrapper unpacking as ImportData, but rows go to importDataAdd.
        List<HrmsPerformanceHolidayBalancePImportVO> dataList = JsonUtil.getJsonToList(data.getList(), HrmsPerformanceHolidayBalancePImportVO.class);

        //获取返回值
        HrmsHolidayBalancePImportReturnVO result = hrmsPerformanceHolidayBalancePService.importDataAdd(dataList);
        return ActionResult.success(result);
    }


    /**
     * 模板下载
     */
    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload(){
        // A logged-in user is required, since the user id becomes part of the download token.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // 文件名称
            vo.setName("假期余额信息.xlsx");

            // excel文件的位置
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "假期余额信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // Any failure while building the URL is logged and answered with a generic failure
            // instead of being thrown.
            log.error("信息导出Excel错误:" + e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * 导入预览接口
     */
    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName){
        String filePath = configValueUtil.getTemporaryFilePath();
        // Base and target are both made absolute and normalised so that "." and ".." segments are
        // resolved before the comparison.
        Path basePath = Paths.get(filePath).toAbsolutePath().normalize();
        Path targetPath = Paths.get(filePath + fileName).toAbsolutePath().normalize();
        // A file name that climbs out of the temporary folder is refused; with a base of /tmp/t/
        // and a name of "../x", the target normalises to /tmp/x, which does not start with /tmp/t,
        // so the request fails.
        if (!targetPath.startsWith(basePath)) {
            return ActionResult.fail("文件名无效");
        }
        //获取excel数据
        //将文件下载到本地
        UploadUtil.downToLocal(configValueUtil.getFileType(), fileName, "temporary", filePath);
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        //读取excel内容
        List<HrmsPerformanceHolidayBalancePImportVO> contractList = ExcelUtil.importExcel(temporary, 0, 1, HrmsPerformanceHolidayBalancePImportVO.class);
        // The typed rows are flattened into plain objects, the form importPreview accepts.
        List<Object> list = JsonUtil.getJsonToList(contractList, Object.class);
        // The service builds the preview map from these rows; a new ContractProductImportVO is
        // passed as its second argument.
        Map<String, Object> map = hrmsPerformanceHolidayBalancePService.importPreview(list, new ContractProductImportVO());
        return ActionResult.success(map);
    }

    @ApiOperation("导出错误报告")
    @PostMapping("/ExportExceptionData")
    public ActionResult<DownloadVO> exportExceptionData(@RequestBody ContractProductImportVO data){
        // Rows sent back by the client, typically the failed ones from an import, are read as
        // plain objects for the report.
        List<Object> dataList = JsonUtil.getJsonToList(data.getList(), Object.class);

        DownloadVO vo = hrmsPerformanceHolidayBalancePService.exportExceptionData(dataList, new HrmsPerformanceHolidayBalancePImportVO());
        // A report with no URL is treated as a failed export.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownloadSH")
    public ActionResult<DownloadVO> TemplateDownloadSH(){
        // Works the same way as TemplateDownload; the shown name differs, but the token points at
        // the same 假期余额信息.xlsx template file.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // 文件名称
            vo.setName("样例公司调休假.xlsx");

            // excel文件的位置
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "假期余额信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:" + e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }
    @ApiOperation("导入数据")
    @PostMapping("/ImportDataSH")
    public ActionResult<HrmsHolidayBalancePImportReturnVO> ImportDataSH(@RequestBody HrmsPerformanceHolidayBalancePImportVO data){
        // Same wrapper unpacking as ImportData, but rows go to importDataSH.
        List<HrmsPerformanceHolidayBalancePImportVO> dataList = JsonUtil.getJsonToList(data.getList(), HrmsPerformanceHolidayBalancePImportVO.class);

        //获取返回值
        HrmsHolidayBalancePImportReturnVO result = hrmsPerformanceHolidayBalancePService.importDataSH(dataList);
        return ActionResult.success(result);
    }
    @PostMapping("/generateCalendarData")
    public ActionResult generateCalendarData(@RequestBody HashMap map) {
        // The year must arrive as a JSON number; an untyped map holds such a number as Integer,
        // whereas a quoted "2024" would fail this cast with ClassCastException.
        Integer year=(Integer) map.get("year");
        // A missing year key reaches the service as null.
        hrmsAttendanceCalendarService.generateCalendarData(year);
        return ActionResult.success();
    }
    @PostMapping("/testupdateHoliday")
    public void testupdateHoliday(@RequestBody Map<String, String> paramMap) {
        // Every balance record and every attendance user are loaded in full before filtering in
        // memory.
        List<HrmsPerformanceHolidayBalancePEntity> list = hrmsPerformanceHolidayBalancePService.list();
        List<HrmsAttendanceUserEntity> userEntities = hrmsAttendanceUserService.list();
        // Keeps the user ids of attendance users whose company id equals any of RK_COMPANY_ID,
        // SH_COMPANY_ID or MJ_COMPANY_ID.
        List<String> userEntitiesRK = userEntities.stream().filter(i -> StrUtil.equals(i.getCompanyId(), OaConstants.RK_COMPANY_ID) || StrUtil.equals(i.getCompanyId(), OaConstants.SH_COMPANY_ID) || StrUtil.equals(i.getCompanyId(), OaConstants.MJ_COMPANY_ID)).map(HrmsAttendanceUserEntity::getUserid).collect(Collectors.toList());
        // Only balance records belonging to those users are kept; records of users in other
        // companies or without an attendance entry are left out.
        List<HrmsPerformanceHolidayBalancePEntity> hrmsPerformanceHolidayBalancePEntities = list.stream().filter(e -> userEntitiesRK.contains(e.getUserid())).collect(Collectors.toList());
        // The filtered records are handed to synchronousHolidayToQiWei; this method returns
        // nothing, so the caller gets no ActionResult body.
        hrmsPerformanceHolidayBalancePService.synchronousHolidayToQiWei(hrmsPerformanceHolidayBalancePEntities);
    }

}
