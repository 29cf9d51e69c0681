/*
 * Serves REST endpoints for teaching plans: a master plan record plus detail rows, where each
 * detail row carries one of four fixed phase codes. Create and update save the master, write the
 * detail rows from four phase lists in the form, and then hand the form to the workflow through
 * FlowUtil.saveOrSubmit, with the plan id as the process key. Read endpoints turn stored user ids
 * and phase codes into display names through baseDataUtil and attach the submitted flow task's
 * status. The export endpoints build an .xlsx file with EasyPoi, write it under the configured
 * temporary path, upload it, and return a DownloadVO whose URL is built from a '#'-joined key.
 * Create, update and delete run under @Transactional.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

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
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;
import com.zenrelix.hrms.entity.HrmsTeachPlanEntity;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanCrForm;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanDetailExportModel;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanDetailModel;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanInfoVO;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanListVO;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPagination;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPaginationExportModel;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanUpForm;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.service.HrmsTeachPlanDetailService;
import com.zenrelix.hrms.service.HrmsTeachPlanService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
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
 * 带教计划
 *
 */
@Slf4j
@RestController
@Api(tags = "带教计划", value = "oa")
@RequestMapping("/api/oa/HrmsTeachPlan")
public class HrmsTeachPlanController {

    /**
     * Resolves user ids and dictionary codes to display names for every response and export built
     * here.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the upload file type that both Excel writers use.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current request's user, whose id, organize id and user id feed creator fields and
     * download keys.
     */
    @Autowired
    private UserProvider userProvider;


    /**
     * Reads and writes the master plan records.
     */
    @Autowired
    private HrmsTeachPlanService hrmsTeachPlanService;

    /**
     * Reads, saves and removes detail rows, which link to their plan through parentId.
     */
    @Autowired
    private HrmsTeachPlanDetailService hrms_teachPlanDetailService;
    @Autowired
    private HrmsManagerEntryCompanyService hrmsManagerEntryCompanyService;

    /**
     * Returns one page of plans. Ids are replaced with display names, and each row gets the status
     * of its submitted flow task. The pagination object is copied into the response only after
     * getList has run, so the response carries whatever paging values the object holds at that
     * point.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsTeachPlanPagination hrmsTeachPlanPagination) throws IOException {
        List<HrmsTeachPlanEntity> list = hrmsTeachPlanService.getList(hrmsTeachPlanPagination);
        for (HrmsTeachPlanEntity entity:list) {
        }
        // Converts entities to list VOs through a JSON round trip, so fields are matched by
        // property name.
        List<HrmsTeachPlanListVO> listVO = JsonUtil.getJsonToList(list, HrmsTeachPlanListVO.class);
        for(HrmsTeachPlanListVO hrmsTeachPlanVO:listVO){
            // The creator goes through the single-id lookup and the teacher through
            // userSelectValues, which is also fed a comma-joined id string in listGroupByUser.
            hrmsTeachPlanVO.setCreatorUserId(baseDataUtil.userSelectValue(hrmsTeachPlanVO.getCreatorUserId()));
            hrmsTeachPlanVO.setTeacher(baseDataUtil.userSelectValues(hrmsTeachPlanVO.getTeacher()));
            // The resolved name goes into studentName while the student field keeps the raw id.
            hrmsTeachPlanVO.setStudentName(baseDataUtil.userSelectValues(hrmsTeachPlanVO.getStudent()));
            // planPhase is overwritten in place with its dictionary name, so the raw code is not
            // returned.
            hrmsTeachPlanVO.setPlanPhase(baseDataUtil.getDictName(hrmsTeachPlanVO.getPlanPhase(), "615508715990186181"));
        }

        // Each plan costs one flow lookup. A plan with no submitted task gets a null flowState
        // rather than a default.
        for( HrmsTeachPlanListVO vo: listVO ){
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        // Wraps the converted rows and the paging values in a PageListVO.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsTeachPlanPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    // 获取该人带教记录

    @PostMapping("/getListByUser/{id}")
    public ActionResult getListByUser(@PathVariable("id") String id) throws IOException {

        // Detail rows for the given user id are kept only when their parent plan has a submitted
        // flow task whose status, as a string, is "2". For example, a row whose parent task has
        // status 1, or has no task at all, is dropped.
        List<HrmsTeachPlanDetailEntity> detailList = hrms_teachPlanDetailService.getListByUser(id);
        List<HrmsTeachPlanDetailModel> listVO = new ArrayList<>();
        for(HrmsTeachPlanDetailEntity vo : detailList){
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getParentId(),
                    FlowTaskEntity::getStatus);
            // The null check must come first, because getStatus().toString() is called on the task
            // directly.
            if (flowTaskEntity!=null&&flowTaskEntity.getStatus().toString().equals("2")) {
                HrmsTeachPlanDetailModel o = JsonUtil.getJsonToBean(vo, HrmsTeachPlanDetailModel.class);
                // The phase code is replaced by its dictionary name before the row is added.
                o.setPlanPhase(baseDataUtil.getDictName(o.getPlanPhase(), "615508715990186181"));
                listVO.add(o);
            }
        }

        return ActionResult.success(listVO);
    }


    /**
     * Groups plans per student. The service returns one plan per group, and the detail rows come
     * from a separate getList call that uses the same pagination object.
     */
    @PostMapping("/listGroupByUser")
    public ActionResult listGroupByUser(@RequestBody HrmsTeachPlanPagination hrmsTeachPlanPagination) throws IOException {
        List<HrmsTeachPlanEntity> list = hrmsTeachPlanService.listGroupByUser(hrmsTeachPlanPagination);

        List<HrmsTeachPlanDetailEntity> detailList = hrms_teachPlanDetailService.getList(hrmsTeachPlanPagination);
        // Each VO collects the detail rows whose student equals its own student. Its phase and
        // teacher fields are then rebuilt from those rows, so values stored on the plan itself are
        // replaced.
        List<HrmsTeachPlanInfoVO> voList = JsonUtil.getJsonToList(list, HrmsTeachPlanInfoVO.class);
        //处理id字段转名称
        for (HrmsTeachPlanInfoVO vo: voList) {
            vo.setHrmsTeachPlanList(JsonUtil.getJsonToList(detailList.stream().filter(a->a.getStudent().equals(vo.getStudent())).collect(Collectors.toList()), HrmsTeachPlanDetailModel.class));
            // Distinct phase codes are joined in first-seen order. For example, rows with phases
            // A, A, B give "A,B", which is then passed whole to getDictName on the next line.
            vo.setPlanPhase(vo.getHrmsTeachPlanList().stream().map(HrmsTeachPlanDetailModel::getPlanPhase).distinct().collect(Collectors.joining(",")));
            vo.setPlanPhase(baseDataUtil.getDictName(vo.getPlanPhase(), "615508715990186181"));
            // Distinct teacher ids are joined with commas the same way, then resolved to names in
            // one call.
            vo.setTeacher(baseDataUtil.userSelectValues(vo.getHrmsTeachPlanList().stream().map(HrmsTeachPlanDetailModel::getTeacher).distinct().collect(Collectors.joining(","))));
            // Here the student name comes from the single-id lookup, unlike list, which uses
            // userSelectValues.
            vo.setStudentName(baseDataUtil.userSelectValue(vo.getStudent()));
        }



        PageListVO vo = new PageListVO();
        vo.setList(voList);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsTeachPlanPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form through JSON, so unknown keys do not reach the
        // entity.
        HrmsTeachPlanCrForm hrmsTeachPlanCrForm = JsonUtil.getJsonToBean(crData, HrmsTeachPlanCrForm.class);
        // Fixed form id passed to the workflow. update passes the same value.
        String visualId="615507900114172101";

        // One id generated up front serves as the plan id, as parentId for every detail row, and
        // as the process key given to saveOrSubmit.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo= userProvider.get();

        // Creator user and time come from the server and overwrite whatever the request sent.
        hrmsTeachPlanCrForm.setCreatorUserId(userInfo.getUserId());
        hrmsTeachPlanCrForm.setCreatorTime(DateUtil.getNow());

        HrmsTeachPlanEntity entity = JsonUtil.getJsonToBean(hrmsTeachPlanCrForm, HrmsTeachPlanEntity.class);
        entity.setId(mainId);
        // The company is taken from the current user's organize id, not from the request.
        entity.setCompanyId(userInfo.getOrganizeId());
        hrmsTeachPlanService.save(entity);

        //带教计划 明细
        List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList = JsonUtil.getJsonToList(hrmsTeachPlanCrForm.getHrmsTeachPlanListOne(), HrmsTeachPlanDetailEntity.class);
        // Every row in list one gets a new id and this plan as parent. Student and teacher are
        // copied from the master, so per-row values in the request are discarded. The phase code
        // is fixed for this list, and info uses the same code to split rows back into list one.
        for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setStudent(entity.getStudent());
            entitys.setTeacher(entity.getTeacher());
            entitys.setPlanPhase("615508865731033285");
            hrms_teachPlanDetailService.save(entitys);
        }
        List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_two = JsonUtil.getJsonToList(hrmsTeachPlanCrForm.getHrmsTeachPlanListTwo(), HrmsTeachPlanDetailEntity.class);
        // Same handling as list one, with the code info uses for list two.
        for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_two) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setStudent(entity.getStudent());
            entitys.setTeacher(entity.getTeacher());
            entitys.setPlanPhase("615508922668710085");
            hrms_teachPlanDetailService.save(entitys);
        }
        List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_three = JsonUtil.getJsonToList(hrmsTeachPlanCrForm.getHrmsTeachPlanListThree(), HrmsTeachPlanDetailEntity.class);
        // Same handling, with the code info uses for list three.
        for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_three) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setStudent(entity.getStudent());
            entitys.setTeacher(entity.getTeacher());
            entitys.setPlanPhase("615508956512549061");
            hrms_teachPlanDetailService.save(entitys);
        }
        List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_five = JsonUtil.getJsonToList(hrmsTeachPlanCrForm.getHrmsTeachPlanListFive(), HrmsTeachPlanDetailEntity.class);
        // Same handling, with the code info uses for list five.
        for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_five) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setStudent(entity.getStudent());
            entitys.setTeacher(entity.getTeacher());
            entitys.setPlanPhase("615508995267918021");
            hrms_teachPlanDetailService.save(entitys);
        }

        // The flow title is the student's display name.
        String title = baseDataUtil.userSelectValue(hrmsTeachPlanCrForm.getStudent());
        // Runs after the master and all detail rows are saved. It passes the form's task id,
        // template id and status, so whether the flow is only saved or also submitted depends on
        // the status in the request.
        FlowUtil.saveOrSubmit(hrmsTeachPlanCrForm.getTaskId(), visualId, hrmsTeachPlanCrForm.getTemplateId(), mainId, hrmsTeachPlanCrForm, hrmsTeachPlanCrForm.getStatus(),title);
        return ActionResult.success("保存成功");
    }

    /**
     * Returns a download link for a fixed template name. Nothing is generated here; the URL only
     * encodes the key.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The download key joins user id, file name and the Temporary marker with '#'. Errors
            // are logged and answer a failure.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=" ,userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            // Only the exception message is logged before the failure is returned.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param hrmsTeachPlanPaginationExportModel 关键字
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsTeachPlanPaginationExportModel hrmsTeachPlanPaginationExportModel) throws IOException {
        // An export needs at least one selected column. An empty selectKey fails before any query
        // runs.
        if (StringUtils.isEmpty(hrmsTeachPlanPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object through JSON, so the filter fields
        // with matching names carry over.
        HrmsTeachPlanPagination hrmsTeachPlanPagination=JsonUtil.getJsonToBean(hrmsTeachPlanPaginationExportModel,HrmsTeachPlanPagination.class);
        //查询子数据
        List<HrmsTeachPlanDetailEntity> list = hrms_teachPlanDetailService.getTypeList(hrmsTeachPlanPagination, hrmsTeachPlanPaginationExportModel.getDataType());
        // Detail rows from getTypeList are converted to the export model, whose property names
        // become the map keys that the column keys must match.
        List<HrmsTeachPlanDetailExportModel> listVO = JsonUtil.getJsonToList(list, HrmsTeachPlanDetailExportModel.class);
        //处理id字段转换名称
        for (HrmsTeachPlanDetailExportModel entity:listVO) {
            // Loads the parent plan once per exported row to get its creation time, formatted as
            // yyyy-MM-dd. An export of n rows makes n extra queries.
            HrmsTeachPlanEntity mainData = hrmsTeachPlanService.getInfo(entity.getParentId());
            entity.setCreatorTime(DateUtil.format(mainData.getCreatorTime(), "yyyy-MM-dd"));
            // Teacher and student are both resolved with the multi-id lookup, and the phase code
            // is replaced with its dictionary name.
            entity.setTeacher(baseDataUtil.userSelectValues(entity.getTeacher()));
            entity.setStudent(baseDataUtil.userSelectValues(entity.getStudent()));
            entity.setPlanPhase(baseDataUtil.getDictName(entity.getPlanPhase(), "615508715990186181"));
        }
        // Serializes with a fixed date pattern and parses back into maps, so EasyPoi reads plain
        // string values keyed by property name.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is split on commas in the order given. For example, "student,teacher,foo"
        // yields three keys: the first two become columns in that order, and foo matches no case
        // and is skipped.
        String[] keys = !StringUtils.isEmpty(hrmsTeachPlanPaginationExportModel.getSelectKey()) ? hrmsTeachPlanPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo=userProvider.get();
        // creatModelExcel catches its own errors, so an empty URL is the only sign that the export
        // failed.
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }


    @ApiOperation("导出Excel")
    @GetMapping("/Actions/ExportInfo/{id}")
    public ActionResult ExportInfo(@PathVariable("id") String id) throws IOException {
        // Uses the same detail rows and status "2" filter as getListByUser, but writes them to a
        // merged-cell sheet instead of returning them.
        List<HrmsTeachPlanDetailEntity> detailList = hrms_teachPlanDetailService.getListByUser(id);
        List<HrmsTeachPlanDetailModel> listVO = new ArrayList<>();
        for(HrmsTeachPlanDetailEntity vo : detailList){
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getParentId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity!=null&&flowTaskEntity.getStatus().toString().equals("2")) {
                HrmsTeachPlanDetailModel o = JsonUtil.getJsonToBean(vo, HrmsTeachPlanDetailModel.class);
                o.setPlanPhase(baseDataUtil.getDictName(o.getPlanPhase(), "615508715990186181"));
                listVO.add(o);
            }
        }

        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // The user's display name is passed as the title, and creatModelExcelData uses it as the
        // first segment of the download key.
        DownloadVO vo = this.creatModelExcelData(configValueUtil.getTemporaryFilePath(), mapList,baseDataUtil.userSelectValue(id));
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);

    }

    /**
     * Builds columns from the selected keys in the order they arrive, with fixed headers per key.
     * If no key matches, the default empty XSSFWorkbook is written instead of an export. The URL
     * is set only after the file is written and uploaded, so any exception leaves it unset.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,UserInfo userInfo){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length > 0){
            for (String key : keys) {
                switch (key){
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "teacher":
                        entitys.add(new ExcelExportEntity("带教人", "teacher"));
                        break;
                    case "student":
                        entitys.add(new ExcelExportEntity("员工", "student"));
                        break;
                    case "planPhase":
                        entitys.add(new ExcelExportEntity("考核计划阶段", "planPhase"));
                        break;
                    case "phaseAim":
                        entitys.add(new ExcelExportEntity("阶段目标", "phaseAim"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("带教工作计划及安排细节", "description"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row is passed and the sheet is named 表单信息, which creatModelExcelData relies on
        // when it looks the sheet up by name.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                if(entitys.size() > 0){
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);

                }
                // The date prefix plus a UUID keeps concurrent exports from writing to the same
                // file.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is escaped before the stream opens. The file is written, then uploaded
                // under "temporary" with the configured file type, and only then are name and URL
                // filled in.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The download key joins the user id, the file name and the Temporary marker
                    // with '#'.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary" ));
                }
            } finally {
                // Closes whichever workbook is current after writing or on error.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the returned DownloadVO has no URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * Writes three fixed columns: phase in column 0, aim in column 1, description in column 2. It
     * then merges vertical runs of equal values in the first two columns. Data row r sits on sheet
     * row r+1 because row 0 is the header.
     */
    public DownloadVO creatModelExcelData(String path, List<Map<String, Object>> list,String title){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
                entitys.add(new ExcelExportEntity("考核计划阶段", "planPhase"));
                entitys.add(new ExcelExportEntity("阶段目标", "phaseAim"));
                entitys.add(new ExcelExportEntity("带教工作计划及安排细节", "description"));
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                if(entitys.size() > 0){
                    // dataList holds the same rows in the same order as the rows exported, so its
                    // indexes line up with sheet rows.
                    List<Map<String, Object>> dataList = new ArrayList<>();
                    dataList.addAll(list);
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                    Sheet sheet = workbook.getSheet("表单信息");
                    // startNum marks where the current phase run began, and startAimNum where the
                    // current aim run began inside it.
                    int startNum=0;
                    int startAimNum=0;
                    // 相邻行的阶段及阶段目标相同时合并单元格（第0行为表头）
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i>0){
                            // A phase change starts both runs anew at i, so an aim run never
                            // crosses a phase boundary.
                            if (!ObjectUtil.equals(dataList.get(i - 1).get("planPhase"), dataList.get(i).get("planPhase"))) {
                                startNum=i;
                                startAimNum=i;
                            } else {
                                // Before the last row, a run is closed when the next row differs.
                                // For example, phases A, A, B: at i=1 the next row is B, so sheet
                                // rows 1 to 2 are merged in column 0.
                                if (i < dataList.size() - 1) {
                                    if (!ObjectUtil.equals(dataList.get(i + 1).get("planPhase"), dataList.get(i).get("planPhase"))) {
                                        sheet.addMergedRegion(new CellRangeAddress(startNum + 1, i + 1, 0, 0));
                                    }
                                    // Within one phase, a change of aim restarts the aim run. When
                                    // the aim repeats and the next row's aim differs, sheet rows
                                    // startAimNum+1 to i+1 are merged in column 1.
                                    if (!ObjectUtil.equals(dataList.get(i - 1).get("phaseAim"), dataList.get(i).get("phaseAim"))) {
                                        startAimNum=i;
                                    } else {
                                        if (!ObjectUtil.equals(dataList.get(i + 1).get("phaseAim"), dataList.get(i).get("phaseAim"))) {
                                            sheet.addMergedRegion(new CellRangeAddress(startAimNum + 1, i + 1, 1, 1));
                                        }
                                    }
                                }else {
                                    //如果到了最后一行，则自动合并
                                    if (startNum!=i){
                                        // On the last row, an open phase run of two or more rows
                                        // is closed. For example, phases A, A give startNum 0 and
                                        // i 1, so sheet rows 1 to 2 are merged.
                                        sheet.addMergedRegion(new CellRangeAddress(startNum + 1, i+1, 0, 0));
                                    }
                                    // The aim run is closed only if it spans more than one row and
                                    // the last row's aim equals the one before it.
                                    if (startAimNum!=i && ObjectUtil.equals(dataList.get(i - 1).get("phaseAim"), dataList.get(i).get("phaseAim"))){
                                        sheet.addMergedRegion(new CellRangeAddress(startAimNum + 1, i+1, 1, 1));
                                    }
                                }
                            }
                        }
                    }

                }
                // Same naming, writing and upload steps as creatModelExcel, except that the
                // download key starts with the title.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(title + "#" + name + "#Temporary" ));
                }
            } finally {
                // Closes the workbook after writing or on error.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and callers see an empty URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * Returns one plan with its details. It fails when the plan id is unknown.
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsTeachPlanInfoVO> info(@PathVariable("id") String id) {
        HrmsTeachPlanEntity entity = hrmsTeachPlanService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsTeachPlanInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsTeachPlanInfoVO.class);
        // The creator id is returned as a display name.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));

        if(vo.getCreatorTime()!=null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        //带教计划 明细
        List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList = hrmsTeachPlanService.GetHrmsTeachPlanDetailList(id);
        for (HrmsTeachPlanDetailEntity detail : Hrms_teach_plan_detailList) {
            // The phase name is set on each entity before conversion so it carries into the detail
            // model.
            detail.setPlanPhaseName(baseDataUtil.getDictName(detail.getPlanPhase(), "HrmsTeachPlanPhase"));
        }
        // The full detail list is kept, and also split into four lists by the same phase codes
        // that create and update assign. A row with any other code appears only in the full list.
        vo.setHrmsTeachPlanList(JsonUtil.getJsonToList(Hrms_teach_plan_detailList, HrmsTeachPlanDetailModel.class));
        vo.setHrmsTeachPlanListOne(vo.getHrmsTeachPlanList().stream().filter(a -> "615508865731033285".equals(a.getPlanPhase())).collect(Collectors.toList()));
        vo.setHrmsTeachPlanListTwo(vo.getHrmsTeachPlanList().stream().filter(a -> "615508922668710085".equals(a.getPlanPhase())).collect(Collectors.toList()));
        vo.setHrmsTeachPlanListThree(vo.getHrmsTeachPlanList().stream().filter(a -> "615508956512549061".equals(a.getPlanPhase())).collect(Collectors.toList()));
        vo.setHrmsTeachPlanListFive(vo.getHrmsTeachPlanList().stream().filter(a -> "615508995267918021".equals(a.getPlanPhase())).collect(Collectors.toList()));
        return ActionResult.success(vo);
    }

    /**
     * Replaces a plan and all of its details, then saves or submits the flow again. An unknown id
     * returns a failure without writing anything.
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        HrmsTeachPlanUpForm hrmsTeachPlanUpForm = JsonUtil.getJsonToBean(upData, HrmsTeachPlanUpForm.class);

        String visualId="615507900114172101";
        userProvider.get();
        // The stored plan is read before the update and read again after it. The detail rows
        // below take student and teacher from the second read, which means the values as stored
        // by this request.
        HrmsTeachPlanEntity entity = hrmsTeachPlanService.getInfo(id);
        if(entity!=null) {
            // The new master comes from the form. Creator user and time are copied from the stored
            // record so an update cannot change them.
            HrmsTeachPlanEntity subentity = JsonUtil.getJsonToBean(hrmsTeachPlanUpForm, HrmsTeachPlanEntity.class);

            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());


            hrmsTeachPlanService.update(id, subentity);
            entity = hrmsTeachPlanService.getInfo(id);
            //带教计划
            QueryWrapper<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailqueryWrapper = new QueryWrapper<>();
            // Every existing detail row of this plan is deleted before the four lists are inserted
            // again, so an update replaces the rows rather than merging them. Without this step,
            // rows would be duplicated on each save, and detail ids change on every update.
            Hrms_teach_plan_detailqueryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getParentId, entity.getId());
            hrms_teachPlanDetailService.remove(Hrms_teach_plan_detailqueryWrapper);

            //带教计划
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListOne(), HrmsTeachPlanDetailEntity.class);
            // Each row is rebuilt the same way as in create, with this list's fixed phase code and
            // student and teacher taken from the reread master.
            for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                entitys.setStudent(entity.getStudent());
                entitys.setTeacher(entity.getTeacher());
                entitys.setPlanPhase("615508865731033285");
                hrms_teachPlanDetailService.save(entitys);
            }
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_two = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListTwo(), HrmsTeachPlanDetailEntity.class);
            // Same handling, with the code for list two.
            for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_two) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                entitys.setStudent(entity.getStudent());
                entitys.setTeacher(entity.getTeacher());
                entitys.setPlanPhase("615508922668710085");
                hrms_teachPlanDetailService.save(entitys);
            }
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_three = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListThree(), HrmsTeachPlanDetailEntity.class);
            // Same handling, with the code for list three.
            for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_three) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                entitys.setStudent(entity.getStudent());
                entitys.setTeacher(entity.getTeacher());
                entitys.setPlanPhase("615508956512549061");
                hrms_teachPlanDetailService.save(entitys);
            }
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_five = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListFive(), HrmsTeachPlanDetailEntity.class);
            // Same handling, with the code for list five.
            for (HrmsTeachPlanDetailEntity entitys : Hrms_teach_plan_detailList_five) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                entitys.setStudent(entity.getStudent());
                entitys.setTeacher(entity.getTeacher());
                entitys.setPlanPhase("615508995267918021");
                hrms_teachPlanDetailService.save(entitys);
            }
            String title = baseDataUtil.userSelectValue(hrmsTeachPlanUpForm.getStudent());
            // The path id is the process key here, matching the mainId that create used for the
            // same plan.
            FlowUtil.saveOrSubmit(hrmsTeachPlanUpForm.getTaskId(), visualId, hrmsTeachPlanUpForm.getTemplateId(), id, hrmsTeachPlanUpForm, hrmsTeachPlanUpForm.getStatus(),title);

            return ActionResult.success("更新成功");
        }
        // Reached only when no plan exists for the id.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // When the plan exists, its flow data is removed first, then the master record, then every
        // detail row with that parent id. An unknown id still returns success.
        HrmsTeachPlanEntity entity = hrmsTeachPlanService.getInfo(id);
        if (entity != null) {
            // The flow data is removed only when a submitted task exists for this plan. If that
            // throws a WorkFlowException, the plan and its details are kept and a failure is
            // returned.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The master record is deleted before its detail rows. Both steps run in the same
            // transaction.
            hrmsTeachPlanService.delete(entity);
            // 删除带教计划
            QueryWrapper<HrmsTeachPlanDetailEntity> queryWrapperHrms_teach_plan_detail = new QueryWrapper<>();
            queryWrapperHrms_teach_plan_detail.lambda().eq(HrmsTeachPlanDetailEntity::getParentId, entity.getId());
            hrms_teachPlanDetailService.remove(queryWrapperHrms_teach_plan_detail);
        }
        // Returned both after a deletion and when no plan matched the id.
        return ActionResult.success("删除成功");
    }
}
