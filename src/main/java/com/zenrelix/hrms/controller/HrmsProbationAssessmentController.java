/*
 * Serves create, read, update, delete, list and Excel export for probation assessment records.
 * Each record is one main row plus score rows linked by parentId, and it is tied to a workflow
 * task through FlowUtil using the main row's id. Writes save the main row first, then its score
 * rows, then hand the same id to FlowUtil.saveOrSubmit; deletes go in the reverse direction,
 * starting with the workflow task. Reads split score rows into teacher, HR and leader lists. Both
 * exports write a workbook to the temporary path, upload it and return a DownloadVO whose missing
 * url signals failure.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentCrForm;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentInfoVO;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentListVO;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPagination;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPaginationExportModel;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentScoreExportModel;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentScoreModel;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentScoreNoObjectModel;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentUpForm;
import com.zenrelix.hrms.service.HrmsProbationAssessmentScoreService;
import com.zenrelix.hrms.service.HrmsProbationAssessmentService;
import com.zenrelix.hrms.service.HrmsProbationAssessmentTemplateService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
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
 * 试用期考核
 *
 */
@Api(tags = "试用期考核", value = "oa")
@RestController
@RequestMapping("/api/oa/HrmsProbationAssessment")
public class HrmsProbationAssessmentController {

    /**
     * Written to only by the two workbook builders, when they catch an export failure.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsProbationAssessmentController.class);

    /**
     * Turns stored user ids and dictionary item ids into the display values that the handlers
     * write into name fields and list rows.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsProbationAssessmentService hrmsProbationAssessmentService;
    /**
     * Score-row service; rows are always located through their parentId, which holds the main
     * record's id.
     */
    @Autowired
    private HrmsProbationAssessmentScoreService hrms_probation_assessment_scoreService;
    @Autowired
    private HrmsProbationAssessmentTemplateService hrmsProbationAssessmentTemplateService;
    /**
     * Supplies the temporary directory and the upload file type used by both export builders.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * 列表
     *
     * @param hrmsProbationAssessmentPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination) throws IOException {
        // The service applies the filters and paging in the request object; the loop below
        // overwrites the user fields in place, so the converted VOs carry display values rather
        // than raw ids.
        List<HrmsProbationAssessmentEntity> list = hrmsProbationAssessmentService.getList(hrmsProbationAssessmentPagination);
        for(HrmsProbationAssessmentEntity entity:list) {
            entity.setStudent(baseDataUtil.userSelectValues(entity.getStudent()));
            entity.setTeacher(baseDataUtil.userSelectValues(entity.getTeacher()));
            entity.setLeader(baseDataUtil.userSelectValues(entity.getLeader()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }

        // The conversion goes through JSON, so VO fields are filled by matching property names on
        // the entity.
        List<HrmsProbationAssessmentListVO> listVO = JsonUtil.getJsonToList(list, HrmsProbationAssessmentListVO.class);
        for (HrmsProbationAssessmentListVO vo : listVO) {
        }

        // 获取最新流程任务
        for (HrmsProbationAssessmentListVO vo : listVO) {
            // Only the status column of the submitted task is selected; a null task means the
            // record has no submitted flow yet, and flowState is set to null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity !=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }

        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination block in the response is copied from the same object that was passed to
        // getList, so it reflects whatever that object holds after the query.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsProbationAssessmentPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 列表
     *
     * @param hrmsProbationAssessmentPagination
     * @return
     */
    @PostMapping("/listByStudent")
    public ActionResult listByStudent(@RequestBody HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination) throws IOException {
        // Same enrichment as list, but over the student-scoped query, and the result is returned
        // as a bare list with no pagination wrapper.
        List<HrmsProbationAssessmentEntity> list = hrmsProbationAssessmentService.getListByStudent(hrmsProbationAssessmentPagination);
        for(HrmsProbationAssessmentEntity entity:list) {
            entity.setStudent(baseDataUtil.userSelectValues(entity.getStudent()));
            entity.setTeacher(baseDataUtil.userSelectValues(entity.getTeacher()));
            entity.setLeader(baseDataUtil.userSelectValues(entity.getLeader()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }

        List<HrmsProbationAssessmentListVO> listVO = JsonUtil.getJsonToList(list, HrmsProbationAssessmentListVO.class);
        for (HrmsProbationAssessmentListVO vo : listVO) {
        }

        // 获取最新流程任务
        for (HrmsProbationAssessmentListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity !=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }

        }
        return ActionResult.success(listVO);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {

        // The raw map is bound to the create form through JSON, so unknown keys are dropped and
        // fields are matched by name.
        HrmsProbationAssessmentCrForm hrmsProbationAssessmentCrForm = JsonUtil.getJsonToBean(crData, HrmsProbationAssessmentCrForm.class);
        String visualId = "616161974962649861";
        // The id is generated up front because the main row, every score row's parentId and the
        // workflow call all need the same value.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator fields come from the logged-in user, not from the request, and are set on the
        // form before it is mapped to the entity.
        hrmsProbationAssessmentCrForm.setCreatorUserId(userInfo.getUserId());
        hrmsProbationAssessmentCrForm.setCreatorTime(DateUtil.getNow());
        // The display names are looked up once and stored beside the ids, so list and export views
        // can read them without resolving them again.
        hrmsProbationAssessmentCrForm.setTeacherName(baseDataUtil.userSelectValue(hrmsProbationAssessmentCrForm.getTeacher()));
        hrmsProbationAssessmentCrForm.setStudentName(baseDataUtil.userSelectValue(hrmsProbationAssessmentCrForm.getStudent()));
        hrmsProbationAssessmentCrForm.setLeaderName(baseDataUtil.userSelectValue(hrmsProbationAssessmentCrForm.getLeader()));
        hrmsProbationAssessmentCrForm.setPlanPhaseName(baseDataUtil.getDictName(hrmsProbationAssessmentCrForm.getPlanPhase(),"616163258470005509"));
        // Built from the already enriched form, so the resolved names and creator fields are
        // carried into the saved row.
        HrmsProbationAssessmentEntity entity = JsonUtil.getJsonToBean(hrmsProbationAssessmentCrForm, HrmsProbationAssessmentEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());
        //插入主表
        hrmsProbationAssessmentService.save(entity);
        //将json转成enity
        List<HrmsProbationAssessmentScoreEntity> ScoreList = JsonUtil.getJsonToList(hrmsProbationAssessmentCrForm.getScoreList(), HrmsProbationAssessmentScoreEntity.class);
        for (HrmsProbationAssessmentScoreEntity entitys : ScoreList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            hrms_probation_assessment_scoreService.save(entitys);
        }

        // This runs inside the same transaction as the inserts above, and it receives the new
        // record id together with the student name taken from the form.
        FlowUtil.saveOrSubmit(hrmsProbationAssessmentCrForm.getTaskId(), hrmsProbationAssessmentCrForm.getFlowId(), hrmsProbationAssessmentCrForm.getTemplateId(), mainId, hrmsProbationAssessmentCrForm,hrmsProbationAssessmentCrForm.getStatus(),hrmsProbationAssessmentCrForm.getStudentName());

        return ActionResult.success("保存成功");
    }

    /**
     * 获取
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsProbationAssessmentInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a failure result instead of an empty VO.
        HrmsProbationAssessmentEntity entity = hrmsProbationAssessmentService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsProbationAssessmentInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsProbationAssessmentInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }

        //二次表查询回显
        List<HrmsProbationAssessmentScoreEntity> Hrms_probation_assessment_scoreList = hrmsProbationAssessmentService.GetHrms_probation_assessment_scoreList(id);
        List<HrmsProbationAssessmentScoreNoObjectModel> hrmsScoreList = new ArrayList<>();
        List<HrmsProbationAssessmentScoreNoObjectModel> teacherScoreList = new ArrayList<>();
        List<HrmsProbationAssessmentScoreModel> leaderScoreList = new ArrayList<>();
        for (HrmsProbationAssessmentScoreEntity scoreEntity: Hrms_probation_assessment_scoreList) {
            // Score rows are routed by their scoreType id. One fixed id goes to the teacher list
            // and a second fixed id to the HR list. Any other id, or an empty scoreType, lands in
            // the leader list. For example, rows with types A (first id), B (second id) and none
            // end up as one row in each of the teacher, HR and leader lists.
            if (StringUtils.isNotEmpty(scoreEntity.getScoreType())) {
                if(scoreEntity.getScoreType().equals("616163505174772485")) {
                    teacherScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreNoObjectModel.class));
                }else if(scoreEntity.getScoreType().equals("616163766756735749")) {
                    hrmsScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreNoObjectModel.class));
                }else{
                    leaderScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreModel.class));
                }
            } else {
                leaderScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreModel.class));
            }
        }
        vo.setHrmsScoreList(hrmsScoreList);
        vo.setLeaderScoreList(leaderScoreList);
        vo.setTeacherScoreList(teacherScoreList);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Unlike create, update does not set creator fields or a company id from the current user.
        HrmsProbationAssessmentUpForm hrmsProbationAssessmentUpForm = JsonUtil.getJsonToBean(upData, HrmsProbationAssessmentUpForm.class);
        String visualId = "616161974962649861";
        UserInfo userInfo = userProvider.get();
        hrmsProbationAssessmentUpForm.setTeacherName(baseDataUtil.userSelectValue(hrmsProbationAssessmentUpForm.getTeacher()));
        hrmsProbationAssessmentUpForm.setStudentName(baseDataUtil.userSelectValue(hrmsProbationAssessmentUpForm.getStudent()));
        hrmsProbationAssessmentUpForm.setLeaderName(baseDataUtil.userSelectValue(hrmsProbationAssessmentUpForm.getLeader()));
        hrmsProbationAssessmentUpForm.setPlanPhaseName(baseDataUtil.getDictName(hrmsProbationAssessmentUpForm.getPlanPhase(),"616163258470005509"));
        // The stored row is loaded first; if it is missing, nothing is written and the update
        // reports failure.
        HrmsProbationAssessmentEntity entity = hrmsProbationAssessmentService.getInfo(id);
        if (entity != null) {
            // A new entity is built from the form, so the creator id and time are copied back from
            // the stored row to keep them from being overwritten by form values.
            HrmsProbationAssessmentEntity subentity = JsonUtil.getJsonToBean(hrmsProbationAssessmentUpForm, HrmsProbationAssessmentEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            //更新主表数据
            hrmsProbationAssessmentService.update(id, subentity);
//更新二次表数据
            //删主表查出的
            QueryWrapper<HrmsProbationAssessmentScoreEntity> Hrms_probation_assessment_scorequeryWrapper = new QueryWrapper<>();
            // Score rows are replaced wholesale: every row under this parent is removed and the
            // submitted list is inserted with new ids. Any score that is left out of the form is
            // therefore gone after the update.
            Hrms_probation_assessment_scorequeryWrapper.lambda().eq(HrmsProbationAssessmentScoreEntity::getParentId, entity.getId());
            hrms_probation_assessment_scoreService.remove(Hrms_probation_assessment_scorequeryWrapper);
            //将json转成enity
            List<HrmsProbationAssessmentScoreEntity> Hrms_probation_assessment_scoreList = JsonUtil.getJsonToList(hrmsProbationAssessmentUpForm.getScoreList(), HrmsProbationAssessmentScoreEntity.class);
            for (HrmsProbationAssessmentScoreEntity entitys : Hrms_probation_assessment_scoreList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                hrms_probation_assessment_scoreService.save(entitys);
            }

            // The path id, not any id inside the form, identifies the workflow business record.
            FlowUtil.saveOrSubmit(hrmsProbationAssessmentUpForm.getTaskId(), hrmsProbationAssessmentUpForm.getFlowId(), hrmsProbationAssessmentUpForm.getTemplateId(), id, hrmsProbationAssessmentUpForm,hrmsProbationAssessmentUpForm.getStatus(),hrmsProbationAssessmentUpForm.getStudentName());

            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除功能
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record still yields a success result, because nothing is attempted in that
        // case.
        HrmsProbationAssessmentEntity entity = hrmsProbationAssessmentService.getInfo(id);
        if (entity != null) {

            // 删除流程任务
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity !=null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main row is deleted first, then every score row whose parentId matches it.
            hrmsProbationAssessmentService.delete(entity);
            QueryWrapper<HrmsProbationAssessmentScoreEntity> queryWrapperHrms_probation_assessment_score = new QueryWrapper<>();
            queryWrapperHrms_probation_assessment_score.lambda().eq(HrmsProbationAssessmentScoreEntity::getParentId, entity.getId());
            hrms_probation_assessment_scoreService.remove(queryWrapperHrms_probation_assessment_score);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 导出表单信息
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsProbationAssessmentPaginationExportModel hrmsProbationAssessmentPagination) throws IOException {
        // Each score row returned by the filtered query becomes one spreadsheet row; the dataType
        // from the request is passed separately to that query.
        List<HrmsProbationAssessmentScoreEntity> detailList = hrms_probation_assessment_scoreService.getListType(hrmsProbationAssessmentPagination,hrmsProbationAssessmentPagination.getDataType());
        List<HrmsProbationAssessmentScoreExportModel> listVO = new ArrayList<>();
        for(HrmsProbationAssessmentScoreEntity entitys: detailList){
            HrmsProbationAssessmentScoreExportModel vo = JsonUtil.getJsonToBean(entitys, HrmsProbationAssessmentScoreExportModel.class);


            // The label comes from the parent record's submitted task: status 1 through 5 map to
            // fixed labels, and any other value, or no task at all, gets the same label as never
            // submitted.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(entitys.getParentId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity !=null){
                if(flowTaskEntity.getStatus().toString().equals("2")){
                    vo.setStatus("审核通过");
                }else if(flowTaskEntity.getStatus().toString().equals("3")){
                    vo.setStatus("审核驳回");
                }else if(flowTaskEntity.getStatus().toString().equals("4")){
                    vo.setStatus("流程撤回");
                }else if(flowTaskEntity.getStatus().toString().equals("5")){
                    vo.setStatus("审核终止");
                }else if(flowTaskEntity.getStatus().toString().equals("1")){
                    vo.setStatus("等待审核");
                }else{
                    vo.setStatus("等待提交");
                }
            }else{
                vo.setStatus("等待提交");
            }


            // The parent is loaded once per score row, and its opinions, composite score, people
            // names and day-formatted creation date are copied onto every one of its rows.
            HrmsProbationAssessmentEntity entity = hrmsProbationAssessmentService.getInfo(vo.getParentId());
            vo.setHrmsContent(entity.getHrmsContent());
            vo.setDepartContent(entity.getDepartContent());
            vo.setComprehensiveScore(entity.getComprehensiveScore());
            vo.setCreatorTime(DateUtil.dateFormatToDay(entity.getCreatorTime(), "yyyy-MM-dd"));
            vo.setStudentName(entity.getStudentName());
            vo.setLeaderName(entity.getLeaderName());
            vo.setTeacherName(entity.getTeacherName());
            // The raw scoreType id is replaced by its dictionary name so the sheet shows a
            // readable dimension.
            vo.setScoreType(baseDataUtil.getDictName(vo.getScoreType(),"616163258470005509"));
            listVO.add(vo);
        }
        // Converting to JSON and back yields maps keyed by property name, which are the keys the
        // column definitions look up; dates are formatted as text along the way.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Column keys arrive as a comma-separated selectKey; when it is empty, the key array is
        // empty and no columns are defined.
        String[] keys = !StringUtils.isEmpty(hrmsProbationAssessmentPagination.getSelectKey()) ? hrmsProbationAssessmentPagination.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // A missing url is the only failure signal, because the builder catches its own
        // exceptions.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 新建导出文件
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Each requested key adds one column with a fixed header in the order the keys were given;
        // unrecognised keys are skipped without any error.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "teacherName":
                        entitys.add(new ExcelExportEntity("带教人", "teacherName"));
                        break;
                    case "studentName":
                        entitys.add(new ExcelExportEntity("员工", "studentName"));
                        break;
                    case "leaderName":
                        entitys.add(new ExcelExportEntity("直属领导", "leaderName"));
                        break;
                    case "scoreType":
                        entitys.add(new ExcelExportEntity("考核维度", "scoreType"));
                        break;
                    case "percent":
                        entitys.add(new ExcelExportEntity("占比(%)", "percent"));
                        break;
                    case "workObjective":
                        entitys.add(new ExcelExportEntity("该阶段工作目标及达成条件", "workObjective"));
                        break;
                    case "assessmentElement":
                        entitys.add(new ExcelExportEntity("考核要素", "assessmentElement"));
                        break;
                    case "assessmentKeyPoints":
                        entitys.add(new ExcelExportEntity("考核要点", "assessmentKeyPoints"));
                        break;
                    case "score":
                        entitys.add(new ExcelExportEntity("评分", "score"));
                        break;
                    case "comprehensiveScore":
                        entitys.add(new ExcelExportEntity("综合评分", "comprehensiveScore"));
                        break;
                    case "hrmsContent":
                        entitys.add(new ExcelExportEntity("人资源部意见", "hrmsContent"));
                        break;
                    case "departContent":
                        entitys.add(new ExcelExportEntity("部门意见", "departContent"));
                        break;
                    case "status":
                        entitys.add(new ExcelExportEntity("审批状态", "status"));
                        break;
                }
            }
        }
        // 创建表单参数
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // This blank workbook is what gets written when no known column was requested;
            // otherwise it is replaced by the export result.
            Workbook book = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    book = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // A date stamp plus a random uuid keeps concurrent exports from colliding, giving
                // names of the form prefix + yyyyMMdd + "_" + uuid + ".xlsx".
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" +RandomUtil.uuId()+ ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    book.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName, "temporary", name);
                    vo.setName(name);
                    // The download handle is the user id, the file name and the Temporary marker
                    // joined by '#', and it is passed to UploaderUtil to build the url.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" +name +"#"+ "Temporary"));
                } finally {
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(book).get(0) != null) {
                    book.close();
                }
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }

        return vo;

    }

    /**
     * 导出表单信息
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/ExportInfo/{id}")
    public ActionResult ExportInfo(@PathVariable("id") String id) throws IOException {
        // Loads the same data as info, but routes score rows by their dictionary display name
        // instead of by the raw type id.
        HrmsProbationAssessmentEntity entity = hrmsProbationAssessmentService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        List<HrmsProbationAssessmentScoreNoObjectModel> hrmsScoreList = new ArrayList<>();
        HrmsProbationAssessmentInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsProbationAssessmentInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }

        //二次表查询回显
        List<HrmsProbationAssessmentScoreEntity> Hrms_probation_assessment_scoreList = hrmsProbationAssessmentService.GetHrms_probation_assessment_scoreList(id);
        List<HrmsProbationAssessmentScoreNoObjectModel> teacherScoreList = new ArrayList<>();
        List<HrmsProbationAssessmentScoreModel> leaderScoreList = new ArrayList<>();
        for (HrmsProbationAssessmentScoreEntity scoreEntity: Hrms_probation_assessment_scoreList) {
            if (StringUtils.isNotEmpty(scoreEntity.getScoreType())) {
                // Only the two exact names shown below go to the teacher and HR lists; a blank
                // name, a blank type or any other name sends the row to the leader list.
                String scoreTypeName=baseDataUtil.getDictName(scoreEntity.getScoreType(),"616163258470005509");
                if (StringUtils.isNotEmpty(scoreTypeName)) {
                    if (scoreTypeName.equals("带教反馈")) {
                        teacherScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreNoObjectModel.class));
                    } else if (scoreTypeName.equals("培训反馈")) {
                        hrmsScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreNoObjectModel.class));
                    } else {
                        leaderScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreModel.class));
                    }
                } else {
                    leaderScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreModel.class));
                }
            } else {
                leaderScoreList.add(JsonUtil.getJsonToBean(scoreEntity, HrmsProbationAssessmentScoreModel.class));
            }
        }
        vo.setHrmsScoreList(hrmsScoreList);
        vo.setLeaderScoreList(leaderScoreList);
        vo.setTeacherScoreList(teacherScoreList);
        // The path argument is passed along but the builder reads the temporary path from
        // configuration itself.
        DownloadVO downVo = this.creatModelExcelInfo(configValueUtil.getTemporaryFilePath(), vo);
        if (downVo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(downVo);
    }


    /**
     * 新建导出文件
     */
    public DownloadVO creatModelExcelInfo(String path, HrmsProbationAssessmentInfoVO infoVo) {
        // Produces a single-record form: the score export fills the sheet first, and fixed rows
        // are then laid out cell by cell over five columns, 0 to 4.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // 创建表单参数
        ExportParams exportParams = new ExportParams(null, infoVo.getStudentName());
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook book = new HSSFWorkbook();
            try {
                entitys.add(new ExcelExportEntity("考核维度", "scoreType"));
                entitys.add(new ExcelExportEntity("占比", "percent"));
                entitys.add(new ExcelExportEntity("考核要素", "assessmentElement"));
                entitys.add(new ExcelExportEntity("考核要点", "assessmentKeyPoints"));
                entitys.add(new ExcelExportEntity("评分（1-10分）", "score"));

                List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(infoVo.getTeacherScoreList(), "yyyy-MM-dd HH:mm:ss"));
                // The export writes the teacher scores under these five headers; the manual layout
                // then creates rows from index 0 on that same sheet.
                book = ExcelExportUtil.exportExcel(exportParams, entitys, mapList);
                Sheet sheet = book.getSheetAt(0);
                int rowNum = 0;
                Row row = sheet.createRow(rowNum);
                Cell cell = row.createCell(0);
                cell.setCellValue("新员工试用期考核表");
                // Row 0 holds the title, merged across all five columns.
                sheet.addMergedRegion(new CellRangeAddress(0,0,0,4));
                rowNum++;
                Row row_leader = sheet.createRow(rowNum);
                row_leader.createCell(0).setCellValue("考核维度");
                row_leader.createCell(1).setCellValue("占比");
                row_leader.createCell(2).setCellValue("该阶段工作目标及达成条件");
                row_leader.createCell(4).setCellValue("评分（1-10分）");
                // The work-objective header spans columns 2 and 3, and each leader row below is
                // merged the same way.
                sheet.addMergedRegion(new CellRangeAddress(1,1,2,3));

                rowNum++;
                // Leader rows occupy indexes 2 to 1+L for L leader scores, and the percent is
                // written as text with a trailing '%'.
                for (int i = 0; i < infoVo.getLeaderScoreList().size(); i++) {
                    Row row_Leader = sheet.createRow(rowNum+i);
                    row_Leader.createCell(0).setCellValue("岗位胜任力\n50%\n直属领导评");
                    row_Leader.createCell(1).setCellValue(infoVo.getLeaderScoreList().get(i).getPercent() + "%");
                    row_Leader.createCell(2).setCellValue(infoVo.getLeaderScoreList().get(i).getWorkObjective());
                    row_Leader.createCell(4).setCellValue(infoVo.getLeaderScoreList().get(i).getScore());
                    if (i == 0) {
                        // 指定合并区域
                        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum, 2,3));
                    } else{
                        sheet.addMergedRegion(new CellRangeAddress( i + rowNum,i + rowNum, 2,3));
                    }
                }
                // Skips one index after the leader block: with L = 3, leader rows are 2 to 4, row
                // 5 is left uncreated and the teacher header lands on 6.
                rowNum = rowNum + 1 + infoVo.getLeaderScoreList().size();
                Row row_teacher_title = sheet.createRow(rowNum);
                row_teacher_title.createCell(0).setCellValue("考核维度");
                row_teacher_title.createCell(1).setCellValue("占比");
                row_teacher_title.createCell(2).setCellValue("考核要素");
                row_teacher_title.createCell(3).setCellValue("考核要点");
                row_teacher_title.createCell(4).setCellValue("评分（1-10分）");
                rowNum += 1;
                for (int i = 0; i < infoVo.getTeacherScoreList().size(); i++) {
                    Row row_Leader = sheet.createRow(rowNum + i);
                    row_Leader.createCell(0).setCellValue("带教反馈\n25%\n带教老师评");
                    row_Leader.createCell(1).setCellValue(infoVo.getTeacherScoreList().get(i).getPercent() + "%");
                    row_Leader.createCell(2).setCellValue(infoVo.getTeacherScoreList().get(i).getAssessmentElement());
                    row_Leader.createCell(3).setCellValue(infoVo.getTeacherScoreList().get(i).getAssessmentKeyPoints());
                    row_Leader.createCell(4).setCellValue(infoVo.getTeacherScoreList().get(i).getScore());
                    if(i == 0){
                        // 指定合并区域
                        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum + infoVo.getTeacherScoreList().size(), 0, 0));
                    }
                }
                // Continues past that gap row; with T = 2 starting at 7, the HR rows start at 10.
                rowNum = rowNum +infoVo.getTeacherScoreList().size() + 1;
                for (int i = 0; i < infoVo.getHrmsScoreList().size(); i++) {
                    Row row_Leader = sheet.createRow(rowNum + i);
                    row_Leader.createCell(0).setCellValue("培训反馈\n25%\n人力资源部评");
                    row_Leader.createCell(1).setCellValue(infoVo.getHrmsScoreList().get(i).getPercent() + "%");
                    row_Leader.createCell(2).setCellValue(infoVo.getHrmsScoreList().get(i).getAssessmentElement());
                    row_Leader.createCell(3).setCellValue(infoVo.getHrmsScoreList().get(i).getAssessmentKeyPoints());
                    row_Leader.createCell(4).setCellValue(infoVo.getHrmsScoreList().get(i).getScore());
                    if(i == 0){
                        // 指定合并区域
                        sheet.addMergedRegion(new CellRangeAddress(rowNum, rowNum + infoVo.getHrmsScoreList().size(), 0, 0));
                    }
                }
                // The scoring-standard row follows the gap; in the example above it lands on 13,
                // followed by the composite score, the opinion heading and the two opinion rows.
                rowNum = rowNum +infoVo.getHrmsScoreList().size() + 1;
                Row row_level = sheet.createRow(rowNum);
                row_level.createCell(0).setCellValue("评分标准");
                row_level.createCell(1).setCellValue("优秀90-100分       良好70-89       合格60-79   不合格<60");
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,1,4));
                rowNum +=1;
                Row row_Score = sheet.createRow(rowNum);
                row_Score.createCell(0).setCellValue("综合评分");
                row_Score.createCell(1).setCellValue(infoVo.getComprehensiveScore());
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,1,4));
                rowNum +=1;
                Row row_title = sheet.createRow(rowNum);
                row_title.createCell(0).setCellValue("考核意见(继续试用/淘汰)");
                rowNum +=1;
                Row row_hrms = sheet.createRow(rowNum);
                row_hrms.createCell(0).setCellValue("人力资源部意见");
                row_hrms.createCell(3).setCellValue(infoVo.getHrmsContent());
                // Each opinion row puts its label in columns 0 to 2 and the text in columns 3 to
                // 4, hence the two merges per row.
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,0,2));
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,3,4));
                rowNum +=1;
                Row row_deprt = sheet.createRow(rowNum);
                row_deprt.createCell(0).setCellValue("部门意见");
                row_deprt.createCell(3).setCellValue(infoVo.getDepartContent());
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,0,2));
                sheet.addMergedRegion(new CellRangeAddress(rowNum,rowNum,3,4));

                // Uses the same naming and upload steps as the list export.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" +RandomUtil.uuId()+ ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    book.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName, "temporary", name);
                    vo.setName(name);
                    // Takes the user from the provider at this point, since this builder receives
                    // no UserInfo parameter.
                    vo.setUrl(UploaderUtil.uploaderFile(userProvider.get().getId() + "#" +name +"#"+ "Temporary"));
                } finally {
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(book).get(0) != null) {
                    book.close();
                }
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

}
