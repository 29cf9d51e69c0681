/*
 * Serves REST endpoints for annual performance records, each made of one main row plus child
 * department-annual rows that point back to it through primaryId, and each tied to a workflow task
 * keyed by the main row's id. Create and update turn the raw request map into a form, save the
 * main row and then its children, and finally pass the form to FlowUtil.saveOrSubmit with one of
 * two flow engine ids chosen by record type. The list endpoints read a page through the service
 * and fill each view object with display names from baseDataUtil and the task status from
 * FlowUtil. The delete endpoints remove the workflow first and then the main and child rows.
 * Export turns the selected field keys into columns and writes an XLSX file to the temporary
 * directory.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointListVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPaginationExportModel;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPaginationVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * oa_hr主子表年度绩效
 */
@RestController
@Api(tags = "主子表年度绩效", value = "hrms")
@RequestMapping("/api/hrms/OaHrPerformanceTotalPoint")
public class HrmsPerformanceTotalPointController {

    /**
     * Used by the template download and by Excel creation to log the error message when they fail.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceTotalPointController.class);

    /**
     * Turns stored user ids, department ids and dictionary codes into display names for the view
     * objects.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage type used when writing and uploading
     * export files.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;
    /**
     * Service for the child rows; every child row stores the main row's id in primaryId.
     */
    @Autowired
    private HrmsPerformanceDepAnnualService hrmsPerformanceDepAnnualService;

    /**
     * Loads the page of main rows, converts them to list view objects, swaps codes for names,
     * attaches the flow status, and returns per-type counts together with the paging values.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) throws IOException {
        List<HrmsPerformanceTotalPointEntity> list = hrmsPerformanceTotalPointService.getList(hrmsPerformanceTotalPointPagination);
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);
        for (HrmsPerformanceTotalPointListVO oaHrPerformanceTotalPointVO : listVO) {
            // This compares the raw type code, so it must run before the type is replaced by its
            // dictionary label further down; records of this type have no quarter and show "-"
            // instead.
            if (oaHrPerformanceTotalPointVO.getType().equals(OaConstants.OA_DEPANNUALTARGET)) {
                oaHrPerformanceTotalPointVO.setPerformanceQuarter("-");
            }
            oaHrPerformanceTotalPointVO.setApplyPersonName(baseDataUtil.userSelectValue(oaHrPerformanceTotalPointVO.getApplyPerson()));
            oaHrPerformanceTotalPointVO.setApplyDepartmentName(baseDataUtil.comSelectValues(oaHrPerformanceTotalPointVO.getApplyDepartment()));
            // After this line the view object's type holds the label from the "applyType"
            // dictionary, no longer the code.
            oaHrPerformanceTotalPointVO.setType(baseDataUtil.getDictName(oaHrPerformanceTotalPointVO.getType(), "applyType"));

        }
        //流程状态
        for (HrmsPerformanceTotalPointListVO vo : listVO ){
            // Looks up the submitted flow task whose business key is the record id; a record with
            // no task gets a null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            }else
                vo.setFlowState(null);
        }
        // 统计分页信息
        HrmsPerformanceTotalPointPaginationVO hrmsPerformanceTotalPointPaginationVO = hrmsPerformanceTotalPointService.getAllTypeDataNumber(hrmsPerformanceTotalPointPagination);
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The JSON round trip copies the request's paging values into the VO type; they are read
        // after getList has run on the same object.
        HrmsPerformanceTotalPointPaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPagination, HrmsPerformanceTotalPointPaginationVO.class);
        hrmsPerformanceTotalPointPaginationVO.setCurrentPage(page.getCurrentPage());
        hrmsPerformanceTotalPointPaginationVO.setPageSize(page.getPageSize());
        hrmsPerformanceTotalPointPaginationVO.setTotal(page.getTotal());
        vo.setPagination(hrmsPerformanceTotalPointPaginationVO);

        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // Converts the raw map to the create form, picks the flow engine id, checks for a
        // duplicate before anything is written, then saves the main row, the child rows and the
        // workflow in that order within one transaction.
        HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm = JsonUtil.getJsonToBean(crData, HrmsPerformanceTotalPointCrForm.class);
        // The first id applies to OA_DEPANNUALTARGET records and every other type uses the second;
        // create picks it from the submitted form type.
        String flowEngineId ="510340260866281221";
        if(!hrmsPerformanceTotalPointCrForm.getType().equals(OaConstants.OA_DEPANNUALTARGET)){
            flowEngineId ="510442421067437509";
        }
        // This one id becomes the main row id, the primaryId of every child row and the business
        // key passed to saveOrSubmit.
        String mainId = RandomUtil.uuId();
        userProvider.get();

        HrmsPerformanceTotalPointEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointCrForm, HrmsPerformanceTotalPointEntity.class);

        // 获取子表数据
        List<HrmsPerformanceDepAnnualEntity> oaAnnualPerformanceFormEntities = JsonUtil.getJsonToList(hrmsPerformanceTotalPointCrForm.getOahrperformancetotalpointList(), HrmsPerformanceDepAnnualEntity.class);

        // 主表属性赋值
        entity.setId(mainId);
        // New records start with documentationMark 0; placeOnFile later sets it to 1.
        entity.setDocumentationMark(0);
        // Stores how many child rows were submitted, e.g. three rows in the list give 3.
        entity.setChildrenNumbers(oaAnnualPerformanceFormEntities.size());
        //判断就那个年度是否重复填报
        Boolean repeat = hrmsPerformanceTotalPointService.judgeSubmitPerformanceRepeat(hrmsPerformanceTotalPointCrForm);
        // A duplicate returns a success result whose body is "duplication" and saves nothing, so
        // callers must read the message rather than the success flag.
        if(repeat){
            return ActionResult.success("duplication");
        }
        hrmsPerformanceTotalPointService.save(entity);

        //applyDepartmentName
        hrmsPerformanceTotalPointCrForm.setApplyDepartment(baseDataUtil.comSelectValues(entity.getApplyDepartment()));
        //年度绩效子表
        for(HrmsPerformanceDepAnnualEntity entitys : oaAnnualPerformanceFormEntities){
            // Each child row gets a fresh id and is linked to the saved main row.
            entitys.setId(RandomUtil.uuId());
            entitys.setPrimaryId(entity.getId());
            hrmsPerformanceDepAnnualService.save(entitys);
        }
        //流程保存
        FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointCrForm.getTaskId(), flowEngineId, hrmsPerformanceTotalPointCrForm.getTemplateId(), mainId, hrmsPerformanceTotalPointCrForm, hrmsPerformanceTotalPointCrForm.getStatus());

        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // Builds a download link for a fixed template file rather than generating a file.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The token joins the user id, the file name and a Temporary marker with '#' and is
            // appended to the fixed download path.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param hrmsPerformanceTotalPointPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsPerformanceTotalPointPaginationExportModel hrmsPerformanceTotalPointPaginationExportModel) throws IOException {
        // Export needs at least one selected field, because columns are built only from these
        // keys.
        if (StringUtils.isEmpty(hrmsPerformanceTotalPointPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPaginationExportModel, HrmsPerformanceTotalPointPagination.class);

        // getTypeList filters by the same criteria as the pagination object and further by
        // dataType.
        List<HrmsPerformanceTotalPointEntity> list= hrmsPerformanceTotalPointService.getTypeList(hrmsPerformanceTotalPointPagination, hrmsPerformanceTotalPointPaginationExportModel.getDataType());

        for (HrmsPerformanceTotalPointEntity entity : list) {
        }
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);
        for (HrmsPerformanceTotalPointListVO vo : listVO) {
        }

        // Dates are written as "yyyy-MM-dd HH:mm:ss" and the JSON is read back as maps, so each
        // map key is a view object property name that matches an export column key.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));

        // Splits the keys on commas, e.g. "performanceYear,performanceQuarter" gives two keys.
        String[] keys = !StringUtils.isEmpty(hrmsPerformanceTotalPointPaginationExportModel.getSelectKey()) ? hrmsPerformanceTotalPointPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel leaves the URL empty whenever writing or uploading fails, so an empty
        // URL is the failure signal here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建Excel文件
     *
     * @param exportFilePath 文件路径
     * @param dataList       数据
     * @return
     */
    public DownloadVO creatModelExcel(String exportFilePath, List<Map<String, Object>> dataList, String[] keys, UserInfo userInfo) {
        // Only performanceYear and performanceQuarter map to columns; any other key is dropped,
        // e.g. keys ["performanceYear", "applyPersonName"] give the single column "年份".
        DownloadVO vo = DownloadVO.builder().build();

        // 设置列名
        List<ExcelExportEntity> entitys = new ArrayList<ExcelExportEntity>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "performanceYear":
                        entitys.add(new ExcelExportEntity("年份", "performanceYear"));
                        break;
                    case "performanceQuarter":
                        entitys.add(new ExcelExportEntity("季度", "performanceQuarter"));
                        break;
                    default:
                        break;


                }
            }
        }
        // The sheet has no title row and uses the XLSX format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);

        try {
            // If no key matched a column, this empty workbook is written as it is, so a file is
            // still produced.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, dataList);
                }

                // The name joins the current date as yyyyMMdd with a random id, so exports run on
                // the same day get different names.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through escapePath before the file is opened.
                try (FileOutputStream out = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(out);
                    // The file is copied to storage under "temporary" after the local write, and
                    // the name and URL are set only when both steps succeed.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));

                }
            } finally {
                // Closes whichever workbook the variable holds at this point, whether the export
                // ran or not.
                workbook.close();
            }
        } catch (Exception e) {
            // Every exception is logged and swallowed, and the result is returned with no URL for
            // the caller to check.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @DeleteMapping("/batchRemove/{ids}")
    @DSTransactional
    public ActionResult batchRemove(@PathVariable("ids") String ids) {
        // Takes comma-separated ids; a record with no submitted task is removed directly, a record
        // whose task has status 0 has its flow deleted first, and any other record is skipped.
        String[] idList = ids.split(",");
        List<String> allIdList = Arrays.asList(idList);
        List<String> columnIdList = new ArrayList<>(20);
        int i =0;
        for (String Id : allIdList) {
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(Id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity == null){
                columnIdList.add(Id);
            }else {
                // 仅草稿状态(0)的流程可删除
                if (taskEntity.getStatus().equals(0)){
                    try {
                        // If the flow deletion throws, the id is not added, so that record and its
                        // children stay.
                        FlowUtil.deleteByProcessId(Id);
                        columnIdList.add(Id);
                        i=i+1;
                    } catch (WorkFlowException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Removes the qualifying main rows in one call; child rows are matched by primaryId in the
        // qualifying id list.
        hrmsPerformanceTotalPointService.removeByIds(columnIdList);
        if (!columnIdList.isEmpty()) {
            QueryWrapper<HrmsPerformanceDepAnnualEntity> childQueryWrapper = new QueryWrapper<>();
            childQueryWrapper.lambda().in(HrmsPerformanceDepAnnualEntity::getPrimaryId, columnIdList);
            hrmsPerformanceDepAnnualService.remove(childQueryWrapper);
        }
        // Fails only when no id qualified, e.g. ids "a,b" where a has no task and b has status 1
        // removes a and reports success.
        if (i == 0&& columnIdList.size()==0){
            return ActionResult.fail("流程已发起，无法删除");
        }
        return ActionResult.success("删除成功");
    }

    @GetMapping("/placeOnFile/{ids}")
    @DSTransactional
    public ActionResult placeOnFile(@PathVariable("ids") String ids) {
        // Sets documentationMark to 1 on each listed record and writes them all in one batch
        // update; child rows are not touched.
        String[] idList = ids.split(",");
        List<String> allIdList = Arrays.asList(idList);
        List<HrmsPerformanceTotalPointEntity> oaHrPerformanceTotalPointEntities = new ArrayList<>();
        for (String Id : allIdList) {
            HrmsPerformanceTotalPointEntity info = hrmsPerformanceTotalPointService.getInfo(Id);
            info.setDocumentationMark(1);
            oaHrPerformanceTotalPointEntities.add(info);
        }

        hrmsPerformanceTotalPointService.updateBatchById(oaHrPerformanceTotalPointEntities);
        return ActionResult.success("归档成功!");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceTotalPointInfoVO> info(@PathVariable("id") String id) {
        // Returns a failure result for an unknown id; otherwise it fills in the person and
        // department names and loads the child rows by the main id.
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceTotalPointService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsPerformanceTotalPointInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceTotalPointInfoVO.class);

        vo.setApplyPersonName(baseDataUtil.userSelectValue(vo.getApplyPerson()));
        vo.setApplyDepartmentName(baseDataUtil.comSelectValues(vo.getApplyDepartment()));
        List<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceList = hrmsPerformanceTotalPointService.getAnnualPerformanceList(id);
        vo.setOaHrPerformanceTotalPointList(JsonUtil.getJsonToList(oaHrDepAnnualPerformanceList, HrmsPerformanceDepAnnualInfoVO.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Unlike create, the flow engine id is chosen from the stored record's type, not from the
        // submitted form.
        HrmsPerformanceTotalPointUpForm hrmsPerformanceTotalPointUpForm = JsonUtil.getJsonToBean(upData, HrmsPerformanceTotalPointUpForm.class);
        String flowEngineId ="510340260866281221";

        userProvider.get();

        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceTotalPointService.getInfo(id);
        if (entity != null) {
            if(!OaConstants.OA_DEPANNUALTARGET.equals(entity.getType())){
                flowEngineId ="510442421067437509";
            }
            // The form is mapped to an entity and handed with the path id to the service update.
            HrmsPerformanceTotalPointEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointUpForm, HrmsPerformanceTotalPointEntity.class);
            hrmsPerformanceTotalPointService.update(id, subentity);


            // Child rows are replaced wholesale: all rows for this main id are deleted and the
            // submitted list is reinserted with new ids, so child ids change on every update.
            QueryWrapper<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformancequeryWrapper = new QueryWrapper<>();
            oaHrDepAnnualPerformancequeryWrapper.lambda().eq(HrmsPerformanceDepAnnualEntity::getPrimaryId, entity.getId());
            hrmsPerformanceDepAnnualService.remove(oaHrDepAnnualPerformancequeryWrapper);

            List<HrmsPerformanceDepAnnualEntity> oaHrDepAnnualPerformanceList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointUpForm.getOahrperformancetotalpointList(), HrmsPerformanceDepAnnualEntity.class);
            //年度绩效子表
            for(HrmsPerformanceDepAnnualEntity entitys : oaHrDepAnnualPerformanceList){
                entitys.setId(RandomUtil.uuId());
                entitys.setPrimaryId(entity.getId());
                hrmsPerformanceDepAnnualService.save(entitys);
            }
            //流程保存
            FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointUpForm.getTaskId(), flowEngineId, hrmsPerformanceTotalPointUpForm.getTemplateId(), id, hrmsPerformanceTotalPointUpForm, hrmsPerformanceTotalPointUpForm.getStatus());
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
        return ActionResult.success("保存成功");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id still returns success, since nothing is deleted in that case.
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceTotalPointService.getInfo(id);
        if (entity != null) {
            //delete flow
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            // The workflow is deleted first; if that throws, the method returns the error before
            // touching the main or child rows.
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }

            // The main row is deleted through the service, and then its child rows are removed by
            // primaryId.
            hrmsPerformanceTotalPointService.delete(entity);

            QueryWrapper<HrmsPerformanceDepAnnualEntity> queryWrapperoaHrDepAnnualPerformance = new QueryWrapper<>();
            queryWrapperoaHrDepAnnualPerformance.lambda().eq(HrmsPerformanceDepAnnualEntity::getPrimaryId, entity.getId());
            hrmsPerformanceDepAnnualService.remove(queryWrapperoaHrDepAnnualPerformance);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 获取绩效评价安排表表格
     *
     * @param hrmsPerformanceTotalPointPagination
     * @return
     */
    @PostMapping("/getDepQuarterListevaluate")
    public ActionResult DepQuarterList(@RequestBody HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) throws IOException {
        // Same flow as the list endpoint, except that applyId is shown as department names for
        // DEP_FORM_TYPE types and as user names otherwise, and no per-type counts are returned.
        List<HrmsPerformanceTotalPointEntity> list = hrmsPerformanceTotalPointService.getList(hrmsPerformanceTotalPointPagination);
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);
        for (HrmsPerformanceTotalPointListVO oaHrPerformanceTotalPointVO : listVO) {
            if (OaConstants.DEP_FORM_TYPE.contains(oaHrPerformanceTotalPointVO.getType())){
                oaHrPerformanceTotalPointVO.setApplyId(baseDataUtil.comSelectValues(oaHrPerformanceTotalPointVO.getApplyId()));
            }else {
                oaHrPerformanceTotalPointVO.setApplyId(baseDataUtil.userSelectValues(oaHrPerformanceTotalPointVO.getApplyId()));
            }
            // Type labels here come from a dictionary selected by a fixed numeric key rather than
            // "applyType".
            oaHrPerformanceTotalPointVO.setType(baseDataUtil.getDictName(oaHrPerformanceTotalPointVO.getType(), "510104426388901317"));
        }
        //流程状态
        for (HrmsPerformanceTotalPointListVO vo : listVO ){
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            }else
                vo.setFlowState(null);
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request's paging values are copied into a plain PaginationVO.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
}
