/*
 * Implements the REST endpoints for confirmation-of-employment (转正) applications: paged listing,
 * create, detail, update, confirmation, delete, template download and Excel export. Records are
 * stored through HrmsManagerChangeRegularService, and each create or update also hands the same
 * record id to FlowUtil, so the stored row and its approval flow task share one business key.
 * Before returning, list, detail and export replace stored ids and codes with display names
 * through BaseDataUtil, dictionary lookups and the user, position and organize services. Export
 * first loads rows, then flattens them to maps and hands them with the chosen column keys to
 * creatModelExcel, which writes, uploads and links the workbook.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.hrms.entity.HrmsManagerChangeRegularEntity;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularCrForm;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularListVO;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularPagination;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularPaginationExportModel;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularUpForm;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerchangeregularInfoVO;
import com.zenrelix.hrms.service.HrmsManagerChangeRegularService;
import com.zenrelix.hrms.service.HrmsProbationAssessmentService;
import com.zenrelix.hrms.util.ChangeRegularStatusEnum;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.service.UserService;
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
import java.util.Date;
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
 *
 * 转正申请
 */
@RestController
@Api(tags = "转正申请", value = "hrms")
@RequestMapping("/api/hrms/OaChangeRegular")
public class HrmsManagerChangeRegularController {

   /**
    * Used only by the template download and Excel export paths to record failures that are turned
    * into fail results.
    */
   private static final Logger log = LoggerFactory.getLogger(HrmsManagerChangeRegularController.class);

    /**
     * Resolves user ids to display values, dictionary codes to names and generates bill numbers;
     * nearly every endpoint passes its ids through it before returning or saving.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary directory the export writes into and the storage type passed to
     * UploadUtil when the file is uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;

    /**
     * Owns persistence of the application records; every endpoint reads or writes through it.
     */
    @Autowired
    private HrmsManagerChangeRegularService hrmsManagerChangeRegularService;

    /**
     * Used only by info to load the creator's user record, whose organizeId drives the department
     * and company lookups.
     */
    @Autowired
    private UserService userService;
    @Autowired
    private PositionService positionService;
    @Autowired
    private OrganizeService organizeService;

    /**
     * Used only by info to turn the stored appraisalIds into a readable score label.
     */
    @Autowired
    private HrmsProbationAssessmentService hrmsProbationAssessmentService;
    /**
    * 列表
    *
    * @param hrmsManagerChangeRegularPagination
    * @return
    */

    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination) throws IOException {
        // The pagination object is copied into the response only after this call, so any values
        // the service sets on it during the query reach the client.
        List<HrmsManagerChangeRegularEntity> list=hrmsManagerChangeRegularService.getList(hrmsManagerChangeRegularPagination);
        //处理id 返回前端所需要的格式
        List<HrmsManagerChangeRegularListVO> listVO= JsonUtil.getJsonToList(list, HrmsManagerChangeRegularListVO.class);
        for(HrmsManagerChangeRegularListVO vo:listVO){
            //用户
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            //员工类别
            vo.setUserType(baseDataUtil.getDictName(vo.getUserType(),"staffType"));
            //转正类型
            vo.setChangeType(baseDataUtil.getDictName(vo.getChangeType(),"changeType"));
            // flowStateEnable is mapped to a status label by the enum, while flowState below comes
            // from the live flow task, so the two can differ.
            vo.setFlowStateEnableName(ChangeRegularStatusEnum.getNameByCode(vo.getFlowStateEnable())) ;
            // Looks up the submitted flow task keyed by this record's id, loading only its status
            // column; a record never submitted has no task and gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
        //处理完成后调用这个方法
        PageListVO vo=new PageListVO();
        vo.setList(listVO);
        // Echoes the incoming pagination fields back as PaginationVO by matching property names.
        PaginationVO page= JsonUtil.getJsonToBean(hrmsManagerChangeRegularPagination,PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
    * 创建
    *
    * @param crData
    * @return
    */

    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The body arrives as a raw map and is converted to the create form by JSON property
        // names, so unknown keys are ignored.
        HrmsManagerChangeRegularCrForm hrmsManagerChangeRegularCrForm = JsonUtil.getJsonToBean(crData,HrmsManagerChangeRegularCrForm.class);
        // A fixed default flow engine id, replaced below only when the form carries a non-empty
        // flowId.
        String flowEngineId="509055399111145029";
        //判断是否传入
        if(StringUtils.isNotEmpty(hrmsManagerChangeRegularCrForm.getFlowId())){
            flowEngineId = hrmsManagerChangeRegularCrForm.getFlowId();
        }
        // The new record id is generated here and reused as the flow's business key in
        // saveOrSubmit, which links the saved row to its flow task.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The bill number, teacher name, leader names and appraisal result name are all written
        // onto the form before it is converted to the entity, so they are both stored and passed
        // on to the flow.
        hrmsManagerChangeRegularCrForm.setCode(baseDataUtil.getBillNumber("ChangeRegular",false));
        hrmsManagerChangeRegularCrForm.setUserTeacherName(baseDataUtil.userSelectValue(hrmsManagerChangeRegularCrForm.getUserTeacher()));
        hrmsManagerChangeRegularCrForm.setUserLeaderName(baseDataUtil.userSelectValues(hrmsManagerChangeRegularCrForm.getUserLeader()));
        hrmsManagerChangeRegularCrForm.setAppraisalResultsName(baseDataUtil.getDictName(hrmsManagerChangeRegularCrForm.getAppraisalResults(),"615473334628461701"));
        HrmsManagerChangeRegularEntity entity=JsonUtil.getJsonToBean(hrmsManagerChangeRegularCrForm,HrmsManagerChangeRegularEntity.class);
        // The entry company is taken from the caller's session organize id, not from the request
        // body.
        entity.setEntryCompany(userInfo.getOrganizeId());
        entity.setId(mainId);
        // trialDate is read as a two-element range: index 0 becomes the start date and index 1 the
        // end date, so the array must hold at least two entries when it is non-empty.
        if(StringUtils.isNotEmpty(hrmsManagerChangeRegularCrForm.getTrialDate())){
            entity.setTrialStartDate(hrmsManagerChangeRegularCrForm.getTrialDate()[0]);
            entity.setTrialEndDate(hrmsManagerChangeRegularCrForm.getTrialDate()[1]);
        }
        // The row is saved before the flow call; because the method runs under DSTransactional, an
        // exception thrown by saveOrSubmit rolls back this save.
        hrmsManagerChangeRegularService.save(entity);
        // The flow title is the display value of the creatorUserId supplied in the form.
        String title = baseDataUtil.userSelectValue(hrmsManagerChangeRegularCrForm.getCreatorUserId());
        // The form's status decides whether FlowUtil saves a draft or submits the task; taskId and
        // templateId come from the request unchanged.
        FlowUtil.saveOrSubmit(hrmsManagerChangeRegularCrForm.getTaskId(),flowEngineId,hrmsManagerChangeRegularCrForm.getTemplateId(),mainId,hrmsManagerChangeRegularCrForm,hrmsManagerChangeRegularCrForm.getStatus(),title);
        return ActionResult.success("保存成功");
    }

    // 模板下载
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download URL embeds the current user's id so the download endpoint can tie the
        // temporary file to that user.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The encrypted parameter is built as userId#fileName#Temporary; any exception while
            // building it is logged and answered with a fail result instead of propagating.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    // 导出Excel
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsManagerChangeRegularPaginationExportModel hrmsManagerChangeRegularPaginationExportModel) throws IOException {
        // An export with no selectKey is refused before any query runs, so creatModelExcel always
        // receives at least one key from this path.
        if (StringUtils.isEmpty(hrmsManagerChangeRegularPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is converted to the list pagination type by property names, and
        // dataType is passed separately to choose which rows getTypeList returns.
        HrmsManagerChangeRegularPagination hrmsManagerChangeRegularPagination = JsonUtil.getJsonToBean(hrmsManagerChangeRegularPaginationExportModel, HrmsManagerChangeRegularPagination.class);
        List<HrmsManagerChangeRegularEntity> list = hrmsManagerChangeRegularService.getTypeList(hrmsManagerChangeRegularPagination, hrmsManagerChangeRegularPaginationExportModel.getDataType());
        for (HrmsManagerChangeRegularEntity entity : list) {
            //创建用户
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setUserType(baseDataUtil.getDictName(entity.getUserType(),"509060614837220933"));
        }
        //处理id 返回前端所需要的格式
        List<HrmsManagerChangeRegularListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerChangeRegularListVO.class);
        for (HrmsManagerChangeRegularListVO vo : listVO) {

        }
        // Serialising with the pattern yyyy-MM-dd HH:mm:ss turns every date field into a formatted
        // string before the rows become maps, so the sheet shows text rather than raw timestamps.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(hrmsManagerChangeRegularPaginationExportModel.getSelectKey()) ? hrmsManagerChangeRegularPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // creatModelExcel reports failure only by leaving the name empty, which is why the check
        // below tests the name instead of catching an exception.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognised key, in the order the keys are given, fills the sheet from
     * the row maps, writes the file to the temporary directory, uploads it and returns its name
     * and URL. Keys with no matching case produce no column; for example "code,foo,changeDate"
     * yields two columns, 编号 then 实际转正日期. Any exception is logged and swallowed, leaving the
     * returned VO without a name or URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        //根据传过来的selectKey组装导出列
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                // Each case maps a key to a header and to the map key read from every row; several
                // cases use an empty header, so those columns have a blank title.
                switch (key) {
                    case "code":
                        entitys.add(new ExcelExportEntity("编号", "code"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "entryDate":
                        entitys.add(new ExcelExportEntity("入职日期", "entryDate"));
                        break;
                    case "userType":
                        entitys.add(new ExcelExportEntity("员工类别", "userType"));
                        break;
                    case "trialMoney":
                        entitys.add(new ExcelExportEntity("试用工资", "trialMoney"));
                        break;
                    case "formalMoney":
                        entitys.add(new ExcelExportEntity("正式工资", "formalMoney"));
                        break;
                    case "changeDate":
                        entitys.add(new ExcelExportEntity("实际转正日期", "changeDate"));
                        break;
                    case "changeType":
                        entitys.add(new ExcelExportEntity("转正类型", "changeType"));
                        break;
                    case "userApply":
                        entitys.add(new ExcelExportEntity("个人转正申请", "userApply"));
                        break;
                    case "userOne":
                        entitys.add(new ExcelExportEntity("", "userOne"));
                        break;
                    case "userTwo":
                        entitys.add(new ExcelExportEntity("", "userTwo"));
                        break;
                    case "userThree":
                        entitys.add(new ExcelExportEntity("", "userThree"));
                        break;
                    case "userFour":
                        entitys.add(new ExcelExportEntity("", "userFour"));
                        break;
                    case "userFive":
                        entitys.add(new ExcelExportEntity("", "userFive"));
                        break;
                    case "userSix":
                        entitys.add(new ExcelExportEntity("", "userSix"));
                        break;
                    case "userSeven":
                        entitys.add(new ExcelExportEntity("", "userSeven"));
                        break;
                    case "leaderNote":
                        entitys.add(new ExcelExportEntity("", "leaderNote"));
                        break;
                    case "hrbpNote":
                        entitys.add(new ExcelExportEntity("", "hrbpNote"));
                        break;
                    case "hrDirector":
                        entitys.add(new ExcelExportEntity("", "hrDirector"));
                        break;
                    case "userTeacherName":
                        entitys.add(new ExcelExportEntity("带教人", "userTeacherName"));
                        break;
                }
            }
        }
        // A null title with sheet name 表单信息, and XSSF type so the output is an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            //创建XSSFWorkbook对象(excel的文档对象)
            Workbook excel = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    excel = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name combines 表单信息, today's date as yyyyMMdd, an underscore and a fresh
                // uuid, so two exports on the same day get different file names.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before the stream is opened; the
                // file is written locally first and only then uploaded.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    excel.write(output);
                    // The upload goes to the temporary area using the storage type from
                    // configuration, and the name and URL are set only after it returns, so a
                    // failed upload leaves the VO empty.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                } finally {
                    // The output stream is closed in its own finally block so it is released even
                    // when the write or the upload throws; the workbook is closed in the outer
                    // finally.
                    if (Collections.singletonList(output).get(0) != null) output.close();
                }
            } finally {
                if (Collections.singletonList(excel).get(0) != null) excel.close();
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
    * 信息
    *
    * @param id
    * @return
    */
    @GetMapping("/{id}")
    public ActionResult<HrmsManagerchangeregularInfoVO> info(@PathVariable("id") String id){
        // A missing id returns a fail result before any name lookups run.
        HrmsManagerChangeRegularEntity entity=hrmsManagerChangeRegularService.getInfo(id);
        if(entity==null){
            return ActionResult.fail("数据不存在");
        }
        HrmsManagerchangeregularInfoVO vo=JsonUtil.getJsonToBean(entity,HrmsManagerchangeregularInfoVO.class);
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        // All lookups in this block depend on the creator's user record; if the user cannot be
        // found, station, department, company and the trialDate array are left unset.
        UserEntity info = userService.getInfo(vo.getCreatorUserId());
        if(!ObjectUtil.isEmpty(info)){
            List<PositionEntity> infoPosition = positionService.getListByUserId(vo.getCreatorUserId());
            if(!ObjectUtil.isEmpty(infoPosition)){
                // Only the first position in the creator's position list is shown as the station
                // name.
                vo.setStationName(infoPosition.get(0).getFullName());
            }
            String depart = baseDataUtil.comSelectValues(info.getOrganizeId());
            if(!ObjectUtil.isEmpty(depart)){
                vo.setDepartmentName(depart);
            }
            OrganizeEntity organize = organizeService.getInfo(info.getOrganizeId());
            // The company is found in two steps: the creator's organize is loaded, then the
            // company directly above it is resolved; if the organize is null the company stays
            // null and no name is set.
            OrganizeEntity company = organize == null ? null : organizeService.getInfo(organizeService.getDirectlyUnderCompanyById(organize.getId()).getId());
            if(!ObjectUtil.isEmpty(company)){
                vo.setCompanyName(company.getFullName());
            }
            // The trialDate array is rebuilt only when both dates exist, mirroring the two-element
            // form that create and update accept.
            if(ObjectUtil.isNotEmpty(entity.getTrialStartDate())&&ObjectUtil.isNotEmpty(entity.getTrialEndDate())){
                Date[] res = {entity.getTrialStartDate(),entity.getTrialEndDate()};
                vo.setTrialDate(res);
            }
        }
        // Unlike the trialDate array above, the text label is built even when the creator record
        // is missing, as both dates formatted yyyy-MM-dd and joined with 至.
        if(ObjectUtil.isNotEmpty(entity.getTrialStartDate())&&ObjectUtil.isNotEmpty(entity.getTrialEndDate())){
            String trialStart = DateUtil.dateFormatToDay(entity.getTrialStartDate(), "yyyy-MM-dd");
            String trialEnd = DateUtil.dateFormatToDay(entity.getTrialEndDate(), "yyyy-MM-dd");
            vo.setTrialDateName(trialStart+"至"+trialEnd);
        }
        if(StringUtils.isNotEmpty(vo.getAppraisalIds())){
            // The appraisal label is the student name followed by 综合得分: and the comprehensive
            // score, shown only when the referenced assessment exists.
            HrmsProbationAssessmentEntity p = hrmsProbationAssessmentService.getInfo(vo.getAppraisalIds());
            if(ObjectUtil.isNotEmpty(p)){
                vo.setAppraisalName(p.getStudentName()+"综合得分:"+p.getComprehensiveScore());
            }
        }
        return ActionResult.success(vo);
    }

    /**
    * 修改
    *
    * @param id
    * @param upData
    * @return
    */

    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        HrmsManagerChangeRegularUpForm hrmsManagerChangeRegularUpForm = JsonUtil.getJsonToBean(upData,HrmsManagerChangeRegularUpForm.class);
        // The same fixed default flow engine as in create, overridden by a non-empty flowId from
        // the form.
        String flowEngineId="509055399111145029";
        //判断是否传入
        if(StringUtils.isNotEmpty(hrmsManagerChangeRegularUpForm.getFlowId())){
            flowEngineId = hrmsManagerChangeRegularUpForm.getFlowId();
        }
        userProvider.get();
        HrmsManagerChangeRegularEntity entity = hrmsManagerChangeRegularService.getInfo(id);
        // When no record has this id, nothing is saved and no flow call is made, yet the response
        // below still reports success.
        if(entity!=null){
            // Unlike create, the appraisal result name is set on the form, while the teacher and
            // leader names are resolved after conversion and set on the entity, so only the
            // appraisal name reaches the flow form.
            hrmsManagerChangeRegularUpForm.setAppraisalResultsName(baseDataUtil.getDictName(hrmsManagerChangeRegularUpForm.getAppraisalResults(),"615473334628461701"));
            HrmsManagerChangeRegularEntity subentity=JsonUtil.getJsonToBean(hrmsManagerChangeRegularUpForm,HrmsManagerChangeRegularEntity.class);
            subentity.setUserTeacherName(baseDataUtil.userSelectValue(subentity.getUserTeacher()));
            subentity.setUserLeaderName(baseDataUtil.userSelectValues(subentity.getUserLeader()));
            // Same two-element rule as in create: index 0 is the start date and index 1 the end
            // date.
            if(StringUtils.isNotEmpty(hrmsManagerChangeRegularUpForm.getTrialDate())){
                subentity.setTrialStartDate(hrmsManagerChangeRegularUpForm.getTrialDate()[0]);
                subentity.setTrialEndDate(hrmsManagerChangeRegularUpForm.getTrialDate()[1]);
            }
            // The existing id from the path is used for the update and as the flow business key,
            // which keeps the record and its task linked.
            hrmsManagerChangeRegularService.update(id,subentity);
            String title = baseDataUtil.userSelectValue(subentity.getCreatorUserId());
            // Runs after the update inside the same DSTransactional boundary, so a flow exception
            // also rolls back the update.
            FlowUtil.saveOrSubmit(hrmsManagerChangeRegularUpForm.getTaskId(),flowEngineId,hrmsManagerChangeRegularUpForm.getTemplateId(),id,hrmsManagerChangeRegularUpForm,hrmsManagerChangeRegularUpForm.getStatus(),title);
        }
        return ActionResult.success("保存成功");
    }


    /**
     * Delegates the whole confirmation step to the service for the given id; any DataException it
     * throws propagates and rolls back the transaction.
     */
    @GetMapping("/changeRegular/{id}")
    @DSTransactional
    public ActionResult changeRegular(@PathVariable("id")String id) throws DataException {
        hrmsManagerChangeRegularService.changeRegular(id);
        return ActionResult.success("更新成功");
    }

    /**
    * 删除
    *
    * @param id
    * @return
    */

    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        // A missing record is not an error: the endpoint still returns success without deleting
        // anything.
        HrmsManagerChangeRegularEntity entity=hrmsManagerChangeRegularService.getInfo(id);
        if(entity!=null){
            // Only a submitted flow task keyed by this id triggers flow deletion; records that
            // never entered the flow go straight to the row delete.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity!=null){
                try {
                    // The flow is removed before the row; if this throws, the method returns a
                    // fail result and the record itself is kept.
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // Runs only after any submitted flow task has been deleted.
            hrmsManagerChangeRegularService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
