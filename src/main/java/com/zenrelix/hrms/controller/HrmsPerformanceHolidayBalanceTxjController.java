/*
 * REST controller under /api/hrms/HrmsPerformanceHolidayBalanceTxj that lists, creates, reads,
 * updates and deletes these records and exports them to Excel, passing all data access to
 * HrmsPerformanceHolidayBalanceTxjService. Create and update hand the request forms straight to
 * the service, and reads convert entities into view objects with JsonUtil. For export, Export
 * checks the selected field keys, turns the export model into a pagination query, fetches rows by
 * dataType and flattens them to maps with formatted dates. creatModelExcel then builds, writes and
 * uploads the xlsx and returns a DownloadVO. An empty URL on that DownloadVO is the only failure
 * signal Export checks. The template download only builds a link for a fixed file name.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceTxjEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjInfoVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjListVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjPagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjPaginationExportModel;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceTxjService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 假期关联表--记录调休假是否过期
 *
 */
@RestController
@Api(tags = "假期关联表--记录调休假是否过期", value = "hrms")
@RequestMapping("/api/hrms/HrmsPerformanceHolidayBalanceTxj")
public class HrmsPerformanceHolidayBalanceTxjController {

    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceHolidayBalanceTxjController.class);
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary directory the export file is written to and the file type used when
     * uploading it.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user, whose id is the first part of every download key built here.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsPerformanceHolidayBalanceTxjService hrmsPerformanceHolidayBalanceTxjService;

    /**
     * 获取假期关联表--记录调休假是否过期列表
     *
     * @param hrmsPerformanceHolidayBalanceTxjPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination) throws IOException {
        // The page info returned below is copied from this same pagination object after getList
        // has run, so the client sees whatever that object holds once the query is done.
        List<HrmsPerformanceHolidayBalanceTxjEntity> list = hrmsPerformanceHolidayBalanceTxjService.getList(hrmsPerformanceHolidayBalanceTxjPagination);

        List<HrmsPerformanceHolidayBalanceTxjListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceHolidayBalanceTxjListVO.class);

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceTxjPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建假期关联表--记录调休假是否过期
     *
     * @param hrmsPerformanceHolidayBalanceTxjCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid HrmsPerformanceHolidayBalanceTxjCrForm hrmsPerformanceHolidayBalanceTxjCrForm) throws DataException {

        // The controller does no mapping or id handling here; the whole form goes to the service,
        // and a DataException from it leaves this transactional method.
        hrmsPerformanceHolidayBalanceTxjService.create(hrmsPerformanceHolidayBalanceTxjCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 下载导入模板
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The user is fetched outside the try, but its id is only read inside it, so a failure
        // while building the key gives the fail result below rather than an exception.
        UserInfo userInfo = userProvider.get();
        // Starts empty; name and URL are filled only if the link is built.
        DownloadVO vo = DownloadVO.builder().build();
        try{
            vo.setName("职员信息.xlsx");
            // The download key joins user id, template name and "Temporary" with '#'. If building
            // the URL throws, a failure result is returned.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId()+"#"+"职员信息.xlsx"+ "#" + "Temporary"));
            return ActionResult.success(vo);
        }catch (Exception e) {
            // Only the message is logged, and control falls through to the fail result.
            log.error("信息导出Excel错误:{}",e.getMessage());
        }
        return ActionResult.fail("模板下载失败");
    }

    /**
     * 下载导出Excel
     *
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsPerformanceHolidayBalanceTxjPaginationExportModel hrmsPerformanceHolidayBalanceTxjPaginationExportModel) throws IOException {

        // Stops before any query when no field was chosen, so the split below never sees an empty
        // selection.
        if (StringUtils.isEmpty(hrmsPerformanceHolidayBalanceTxjPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object through JsonUtil so the service can
        // take it as a normal list query.
        HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceTxjPaginationExportModel, HrmsPerformanceHolidayBalanceTxjPagination.class);

        List<HrmsPerformanceHolidayBalanceTxjEntity> list;
        // The dataType from the request is passed alongside the query and decides, in the service,
        // which rows are exported.
        list= hrmsPerformanceHolidayBalanceTxjService.getTypeList(hrmsPerformanceHolidayBalanceTxjPagination, hrmsPerformanceHolidayBalanceTxjPaginationExportModel.getDataType());
        for(HrmsPerformanceHolidayBalanceTxjEntity entity : list){

        }
        List<HrmsPerformanceHolidayBalanceTxjListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceHolidayBalanceTxjListVO.class);
        for(HrmsPerformanceHolidayBalanceTxjListVO vo : listVO){

        }
        // The view objects are turned into a JSON string with dates written as year-month-day
        // hour:minute:second text, then parsed back into maps, so each row reaches the Excel
        // writer as field-name keys with already formatted date strings.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Splits on commas, so "userid,deadline" gives the two keys userid and deadline, which
        // become the columns in that order.
        String[] keys = !StringUtils.isEmpty(hrmsPerformanceHolidayBalanceTxjPaginationExportModel.getSelectKey()) ? hrmsPerformanceHolidayBalanceTxjPaginationExportModel.getSelectKey().split(","): new String[0];
        UserInfo userInfo=userProvider.get();
        // creatModelExcel catches its own errors, so a failed write or upload shows up only as a
        // DownloadVO with no URL, which is checked next.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Turns each selected key into one column, in the order given, writes the rows to a uniquely
     * named xlsx in the temporary directory, uploads it, and returns its name and download link.
     * Keys outside the known set are dropped, so ["deadline","foo","userid"] yields two columns,
     * deadline then userid. Any exception is logged and the DownloadVO comes back with no URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length>0){
            for(String key : keys){
                switch (key){
                    case "holidayId":
                        entitys.add(new ExcelExportEntity("关联假期表id","holidayId"));
                        break;
                    case "userid":
                        entitys.add(new ExcelExportEntity("用户id","userid"));
                        break;
                    case "txjAdd":
                        entitys.add(new ExcelExportEntity("新增调休天数","txjAdd"));
                        break;
                    case "addDate":
                        entitys.add(new ExcelExportEntity("新增调休日期","addDate"));
                        break;
                    case "deadline":
                        entitys.add(new ExcelExportEntity("调休假截止日期","deadline"));
                        break;
                    case "companyId":
                        entitys.add(new ExcelExportEntity("公司id","companyId"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述","description"));
                        break;
                    case "enabledMark":
                        entitys.add(new ExcelExportEntity("有效标志","enabledMark"));
                        break;
                    // Unknown keys add no column and raise no error.
                    default:
                        break;
                }
            }
        }
        // No title row; the sheet is named by the second argument.
        ExportParams exportParams = new ExportParams(null,"表单信息");
        // XSSF matches the .xlsx name given to the file.
        exportParams.setType(ExcelType.XSSF);
        try{
            // Starts from an empty workbook so that when no key matched a column, a blank file is
            // still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if(entitys.size()>0){
                    // Replaces the empty workbook with one holding a header per column and one row
                    // per map, filled by looking up each column's key.
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys,list);
                }
                // Today's date as yyyyMMdd plus a fresh uuid keeps two exports on the same day
                // from writing the same file.
                String name = "表单信息"+ DateUtil.dateNow("yyyyMMdd")+ "_"+ RandomUtil.uuId() +".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The full path is passed through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // Upload runs only after the workbook has been fully written to the local
                    // file.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName,"temporary",name);
                    vo.setName(name);
                    // The key has the same user id, name and "Temporary" shape as the template
                    // link; name and URL are set only after write and upload succeed, so an
                    // earlier exception leaves the URL empty.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+name+ "#" + "Temporary"));
                } finally {
                    // The stream is closed whether or not writing or uploading failed, before the
                    // workbook is closed below.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        }catch (Exception e) {
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 获取假期关联表--记录调休假是否过期
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceHolidayBalanceTxjInfoVO> info(@PathVariable("id") String id){
        // info and detailInfo run the same lookup and conversion and differ only in their path.
        HrmsPerformanceHolidayBalanceTxjEntity entity = hrmsPerformanceHolidayBalanceTxjService.getInfo(id);
        HrmsPerformanceHolidayBalanceTxjInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformanceHolidayBalanceTxjInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 获取假期关联表--记录调休假是否过期
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformanceHolidayBalanceTxjInfoVO> detailInfo(@PathVariable("id") String id){
        HrmsPerformanceHolidayBalanceTxjEntity entity = hrmsPerformanceHolidayBalanceTxjService.getInfo(id);
        HrmsPerformanceHolidayBalanceTxjInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformanceHolidayBalanceTxjInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改假期关联表--记录调休假是否过期
     *
     * @param id 主键
     * @param hrmsPerformanceHolidayBalanceTxjUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformanceHolidayBalanceTxjUpForm hrmsPerformanceHolidayBalanceTxjUpForm) throws DataException {
        hrmsPerformanceHolidayBalanceTxjService.update(id,hrmsPerformanceHolidayBalanceTxjUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除假期关联表--记录调休假是否过期
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an id that does not exist still reports success, so repeated deletes give the
        // same answer.
        HrmsPerformanceHolidayBalanceTxjEntity entity = hrmsPerformanceHolidayBalanceTxjService.getInfo(id);
        if(entity != null){
            hrmsPerformanceHolidayBalanceTxjService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
}
