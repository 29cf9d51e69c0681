/*
 * Serves the REST endpoints for entry-application records. It lists, exports, reads, creates,
 * updates and deletes them, and confirms or cancels an entry. Create and update save the main row
 * first, then its education child rows keyed by the main id, and last hand the form to the
 * workflow engine through FlowUtil.saveOrSubmit. List, export and detail turn stored dictionary,
 * organization, position and user codes into display names with BaseDataUtil before returning
 * them. The write endpoints run under @DSTransactional, so an exception from a later step rolls
 * back the saves made before it. The controller holds no per-request state, only injected
 * services.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;
import com.zenrelix.hrms.entity.HrmsManagerEntryCompanyEntity;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyListVO;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyPagination;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyPaginationExportModel;
import com.zenrelix.hrms.service.HrmsEmployeArchiveEducationService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.util.EmployeeStatusEnum;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.service.OrganizeService;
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
 * 入职申请表
 */
@RestController
@Api(tags = "入职申请表", value = "hrms")
@RequestMapping("/api/hrms/OaEntryCompany")
public class HrmsManagerEntryCompanyController {

    /**
     * Only the two Excel paths write to this logger (template download and creatModelExcel), and
     * both log just the exception message.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsManagerEntryCompanyController.class);
    /**
     * Resolves stored codes into display text. The list, export and detail endpoints each call it
     * once per code field.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage file type that the Excel export uses.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user. The user id is embedded in every download payload built here.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsManagerEntryCompanyService hrmsManagerEntryCompanyService;
    /**
     * Owns the education child rows. They are linked to a main record by archiveId, which this
     * controller sets to the main record id.
     */
    @Autowired
    private HrmsEmployeArchiveEducationService hrmsEmployeArchiveEducationService;
    /**
     * Used only by info, to fetch the organization tree of the record's department.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
     * Queries one page through the service, converts the entities to list VOs, and rewrites each
     * code field in place to its display name. The same pagination object is then returned as the
     * PaginationVO.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination) throws IOException {
        List<HrmsManagerEntryCompanyEntity> list = hrmsManagerEntryCompanyService.getList(hrmsManagerEntryCompanyPagination);
        List<HrmsManagerEntryCompanyListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerEntryCompanyListVO.class);


        for (HrmsManagerEntryCompanyListVO vo : listVO) {
            // Here gender resolves through the "sex" dictionary and employeeType through
            // "userType", while Export passes a null dictionary type for both.
            vo.setGender(baseDataUtil.getDictName(vo.getGender(), "sex"));
            vo.setOrganizeId(baseDataUtil.comSelectValues(vo.getOrganizeId()));
            vo.setPositionId(baseDataUtil.posSelectValues(vo.getPositionId()));
            vo.setEmployeeType(baseDataUtil.getDictName(vo.getEmployeeType(), "userType"));
            vo.setApproveLeader(baseDataUtil.userSelectValues(vo.getApproveLeader()));
            vo.setRecruitQuarter(baseDataUtil.getDictName(vo.getRecruitQuarter(), null));
            vo.setEntryType(baseDataUtil.getDictName(vo.getEntryType(), null));
            vo.setEntryChannel(baseDataUtil.getDictName(vo.getEntryChannel(), null));
            vo.setBandLevel(baseDataUtil.getDictName(vo.getBandLevel(), null));
            vo.setFirstTryUser(baseDataUtil.userSelectValues(vo.getFirstTryUser()));
            vo.setSecondTryUser(baseDataUtil.userSelectValues(vo.getSecondTryUser()));
            // flowStateName comes from EmployeeStatusEnum applied to flowStateEnable. It is
            // separate from flowState below, which comes from the workflow task.
            vo.setFlowStateName(EmployeeStatusEnum.getNameByCode(vo.getFlowStateEnable()));
            vo.setEntryCompany(baseDataUtil.comSelectValues(vo.getEntryCompany()));
            // Looks up the submitted flow task for this record id, fetching only its status
            // column. A record with no such task gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsManagerEntryCompanyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw request map is converted into the form bean. Every later step reads from this
        // bean, not from the map.
        HrmsManagerEntryCompanyCrForm hrmsManagerEntryCompanyCrForm = JsonUtil.getJsonToBean(crData, HrmsManagerEntryCompanyCrForm.class);
        //流程表单信息
        String flowEngineId = "503896216543916357";
        if(StringUtils.isNotEmpty(hrmsManagerEntryCompanyCrForm.getFlowId())){
            flowEngineId = hrmsManagerEntryCompanyCrForm.getFlowId();
        }
        // The id is always generated here, so any id sent in the form is replaced. The main row,
        // every child's archiveId and the flow process all share this id.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        HrmsManagerEntryCompanyEntity entity = JsonUtil.getJsonToBean(hrmsManagerEntryCompanyCrForm, HrmsManagerEntryCompanyEntity.class);
        entity.setId(mainId);
        // The main row is saved before the children and the flow call, so both can refer to
        // mainId.
        hrmsManagerEntryCompanyService.save(entity);
        //处理子表信息
        if(!ObjectUtil.isEmpty(hrmsManagerEntryCompanyCrForm.getEducateList())){
            // Children are processed only when the list is non-empty. An empty or missing list
            // saves the main row alone.
            List<HrmsEmployeArchiveEducationCrForm> educateList = hrmsManagerEntryCompanyCrForm.getEducateList();
            // On create, every child gets a fresh id and is linked to mainId. Its file field is
            // the toString of fileList, so a child whose fileList is null throws here and fails
            // the whole request.
            educateList.stream().forEach(v->{
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
                v.setFile(v.getFileList().toString());
            });
            List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
            // Because every id is new, this batch call inserts all the child rows.
            hrmsEmployeArchiveEducationService.saveOrUpdateBatch(jsonToList);
        }
        // Called last so the record and its children exist before the flow is saved or submitted.
        // The whole form is passed as the flow data, along with taskId, templateId, status and
        // name taken from the form.
        FlowUtil.saveOrSubmit(hrmsManagerEntryCompanyCrForm.getTaskId(),flowEngineId,
                hrmsManagerEntryCompanyCrForm.getTemplateId(),mainId,hrmsManagerEntryCompanyCrForm
                ,hrmsManagerEntryCompanyCrForm.getStatus(),hrmsManagerEntryCompanyCrForm.getName());
        return ActionResult.success("保存成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The user id is needed because the download payload is built from userId, file name and
        // the Temporary marker.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The download payload has the form userId#fileName#Temporary. If building it fails,
            // the error is logged and a failure is returned.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#"+"职员信息.xlsx"+"#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsManagerEntryCompanyPaginationExportModel hrmsManagerEntryCompanyPaginationExportModel) throws IOException {
        // selectKey holds a comma-separated list of column keys. With no keys the export is
        // rejected before any query runs.
        if (StringUtils.isEmpty(hrmsManagerEntryCompanyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination bean so the same service can query with it.
        // The export model's dataType is also passed to getTypeList.
        HrmsManagerEntryCompanyPagination hrmsManagerEntryCompanyPagination = JsonUtil.getJsonToBean(hrmsManagerEntryCompanyPaginationExportModel, HrmsManagerEntryCompanyPagination.class);
        List<HrmsManagerEntryCompanyEntity> list = hrmsManagerEntryCompanyService.getTypeList(hrmsManagerEntryCompanyPagination,hrmsManagerEntryCompanyPaginationExportModel.getDataType());
        // Codes are resolved to names on the entities themselves before conversion. gender and
        // employeeType use a null dictionary type here, unlike in list.
        for (HrmsManagerEntryCompanyEntity entity : list) {
            entity.setGender(baseDataUtil.getDictName(entity.getGender(), null));
            entity.setOrganizeId(baseDataUtil.comSelectValues(entity.getOrganizeId()));
            entity.setPositionId(baseDataUtil.posSelectValues(entity.getPositionId()));
            entity.setEmployeeType(baseDataUtil.getDictName(entity.getEmployeeType(), null));
            entity.setApproveLeader(baseDataUtil.userSelectValues(entity.getApproveLeader()));
            entity.setRecruitQuarter(baseDataUtil.getDictName(entity.getRecruitQuarter(), null));
            entity.setEntryType(baseDataUtil.getDictName(entity.getEntryType(), null));
            entity.setEntryChannel(baseDataUtil.getDictName(entity.getEntryChannel(), null));
            entity.setBandLevel(baseDataUtil.getDictName(entity.getBandLevel(), null));
            entity.setFirstTryUser(baseDataUtil.userSelectValues(entity.getFirstTryUser()));
            entity.setSecondTryUser(baseDataUtil.userSelectValues(entity.getSecondTryUser()));
        }
        List<HrmsManagerEntryCompanyListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerEntryCompanyListVO.class);
        // The VOs go to JSON with the pattern yyyy-MM-dd HH:mm:ss and back into maps. That turns
        // date fields into formatted strings in the cells, keyed by field name.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, "name,gender" splits into ["name","gender"], which gives two columns in
        // that order.
        String[] keys = !StringUtils.isEmpty(hrmsManagerEntryCompanyPaginationExportModel.getSelectKey()) ? hrmsManagerEntryCompanyPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // An empty URL in the result means creatModelExcel caught an exception, so the request
        // fails.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column definition per recognized key, in the order given. Unknown keys are
     * skipped without error, and a repeated key adds a repeated column. For example,
     * ["name","x","gender"] gives the columns 姓名 and 性别. The workbook is written under the
     * temporary path from config, uploaded, and the returned VO carries the name and the URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        //标题
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length>0){
            for(String key: keys){
                switch (key){
                    case "name":
                        entitys.add(new ExcelExportEntity("姓名", "name"));
                        break;
                    case "gender":
                        entitys.add(new ExcelExportEntity("性别", "gender"));
                        break;
                    case "entryDate":
                        entitys.add(new ExcelExportEntity("入职日期", "entryDate"));
                        break;
                    case "organizeId":
                        entitys.add(new ExcelExportEntity("部门", "organizeId"));
                        break;
                    case "positionId":
                        entitys.add(new ExcelExportEntity("岗位", "positionId"));
                        break;
                    case "employeeType":
                        entitys.add(new ExcelExportEntity("员工类型", "employeeType"));
                        break;
                    case "approveLeader":
                        entitys.add(new ExcelExportEntity("入职审批领导", "approveLeader"));
                        break;
                    case "entryCompany":
                        entitys.add(new ExcelExportEntity("签订公司", "entryCompany"));
                        break;
                    case "recruitYear":
                        entitys.add(new ExcelExportEntity("招聘申请年份", "recruitYear"));
                        break;
                    case "recruitQuarter":
                        entitys.add(new ExcelExportEntity("招聘申请季度", "recruitQuarter"));
                        break;
                    case "organizeNumber":
                        entitys.add(new ExcelExportEntity("部门现有人数", "organizeNumber"));
                        break;
                    case "organizeMadeNumber":
                        entitys.add(new ExcelExportEntity("部门定编人数", "organizeMadeNumber"));
                        break;
                    case "entryType":
                        entitys.add(new ExcelExportEntity("录用性质", "entryType"));
                        break;
                    case "entryChannel":
                        entitys.add(new ExcelExportEntity("录用渠道", "entryChannel"));
                        break;
                    case "planEntryDate":
                        entitys.add(new ExcelExportEntity("拟入职日期", "planEntryDate"));
                        break;
                    case "probationPeriod":
                        entitys.add(new ExcelExportEntity("试用期限", "probationPeriod"));
                        break;
                    case "band":
                        entitys.add(new ExcelExportEntity("等级", "band"));
                        break;
                    case "trueEntryDate":
                        entitys.add(new ExcelExportEntity("实际入职日期", "trueEntryDate"));
                        break;
                    case "firstTryUser":
                        entitys.add(new ExcelExportEntity("初试人员", "firstTryUser"));
                        break;
                    case "secondTryUser":
                        entitys.add(new ExcelExportEntity("复试人员", "secondTryUser"));
                        break;
                    case "firstTryDate":
                        entitys.add(new ExcelExportEntity("初试时间", "firstTryDate"));
                        break;
                    case "secondTryDate":
                        entitys.add(new ExcelExportEntity("复试时间", "secondTryDate"));
                        break;
                    case "firstTryDescription":
                        entitys.add(new ExcelExportEntity("初试备注", "firstTryDescription"));
                        break;
                    case "secondTryDescription":
                        entitys.add(new ExcelExportEntity("复试备注", "secondTryDescription"));
                        break;
                    case "trialMoney":
                        entitys.add(new ExcelExportEntity("试用薪资", "trialMoney"));
                        break;
                    case "formalMoney":
                        entitys.add(new ExcelExportEntity("正式薪资", "formalMoney"));
                        break;
                    case "school":
                        entitys.add(new ExcelExportEntity("毕业学校", "school"));
                        break;
                    case "education":
                        entitys.add(new ExcelExportEntity("学历", "education"));
                        break;
                    case "major":
                        entitys.add(new ExcelExportEntity("专业", "major"));
                        break;
                    case "graduationTime":
                        entitys.add(new ExcelExportEntity("毕业时间", "graduationTime"));
                        break;
                    case "fieldDate":
                        entitys.add(new ExcelExportEntity("实习截止日", "fieldDate"));
                        break;
                    case "trialDate":
                        entitys.add(new ExcelExportEntity("试用截止日", "trialDate"));
                        break;
                    case "oldCompany":
                        entitys.add(new ExcelExportEntity("原单位", "oldCompany"));
                        break;
                    case "address":
                        entitys.add(new ExcelExportEntity("户口所在地", "address"));
                        break;
                    case "pEmail":
                        entitys.add(new ExcelExportEntity("私人邮箱", "pEmail"));
                        break;
                    case "tPhone":
                        entitys.add(new ExcelExportEntity("电话", "tPhone"));
                        break;
                    case "mPhone":
                        entitys.add(new ExcelExportEntity("手机", "mPhone"));
                        break;
                    case "cEmail":
                        entitys.add(new ExcelExportEntity("公司邮箱", "cEmail"));
                        break;
                    case "personCode":
                        entitys.add(new ExcelExportEntity("工号", "personCode"));
                        break;
                    case "oaAccount":
                        entitys.add(new ExcelExportEntity("oa账号", "oaAccount"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                }
            }
        }
        // No title row, sheet name 表单信息, XLSX format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts as an empty workbook. It is replaced by the exported one only when at least
            // one key was recognized, so a request with only unknown keys writes an empty file.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name is 表单信息, then today's date as yyyyMMdd, an underscore and a random
                // uuid, which keeps concurrent exports on the same day from overwriting each
                // other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path goes through XSSEscape.escapePath before the file is opened. The upload
                // and the URL follow the write inside this try, so they happen only if writing
                // succeeded.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // Copies the written file to storage under the temporary folder, using the
                    // file type from config.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The URL is built from userId#name#Temporary, the same payload shape as the
                    // template download.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // Closing in finally releases the workbook whether writing succeeded or failed.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller gets a VO with no URL and reports
            // the failure itself.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    @GetMapping("/{id}")
    public ActionResult<HrmsManagerEntryCompanyCrForm> info(@PathVariable("id") String id) {
        //入职申请表
        HrmsManagerEntryCompanyEntity entity = hrmsManagerEntryCompanyService.getInfo(id);
        // An unknown id returns a failure instead of an empty form.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsManagerEntryCompanyCrForm vo = JsonUtil.getJsonToBean(entity, HrmsManagerEntryCompanyCrForm.class);
        //根据档案ID查询教育经历
        List<HrmsEmployeArchiveEducationEntity> listByEducate = hrmsEmployeArchiveEducationService.getListByArchive(id);
        List<HrmsEmployeArchiveEducationCrForm> listByEducateVO = JsonUtil.getJsonToList(listByEducate, HrmsEmployeArchiveEducationCrForm.class);
        // getNameByCode takes a list, so the single form is wrapped in a one-element list. The
        // names it resolves land on vo itself.
        List<HrmsManagerEntryCompanyCrForm> archiveEducationCrForms = new ArrayList<>();
        archiveEducationCrForms.add(vo);

        hrmsEmployeArchiveEducationService.getNameByCodeEdu(listByEducateVO);
        hrmsEmployeArchiveEducationService.getNameByCode(archiveEducationCrForms);
        vo.setEducateList(listByEducateVO);
        //币种名称
        vo.setTrialMoneyUnitName(baseDataUtil.getDictName(vo.getTrialMoneyUnit(),"moneyUnitOptions"));
        vo.setFormalMoneyUnitName(baseDataUtil.getDictName(vo.getFormalMoneyUnit(),"moneyUnitOptions"));
        //部门树
        if(StringUtils.isNotEmpty(vo.getOrganizeId())){
            vo.setOrganizeTree( organizeService.getInfo(vo.getOrganizeId()).getOrganizeIdTree());
        }
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param upData
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        HrmsManagerEntryCompanyCrForm hrmsManagerEntryCompanyCrForm = JsonUtil.getJsonToBean(upData, HrmsManagerEntryCompanyCrForm.class);
        // Same default flow engine id rule as create.
        String flowEngineId = "503896216543916357";
        if(StringUtils.isNotEmpty(hrmsManagerEntryCompanyCrForm.getFlowId())){
            flowEngineId = hrmsManagerEntryCompanyCrForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // The record must already exist. Otherwise nothing is written and a failure is returned.
        HrmsManagerEntryCompanyEntity entity = hrmsManagerEntryCompanyService.getInfo(id);
        if (entity != null) {
            HrmsManagerEntryCompanyEntity subentity = JsonUtil.getJsonToBean(hrmsManagerEntryCompanyCrForm, HrmsManagerEntryCompanyEntity.class);
            // The path id identifies the row to update, whatever id the form carries.
            hrmsManagerEntryCompanyService.update(id, subentity);
            if(!ObjectUtil.isEmpty(hrmsManagerEntryCompanyCrForm.getEducateList())){
                List<HrmsEmployeArchiveEducationCrForm> educateList = hrmsManagerEntryCompanyCrForm.getEducateList();
                // Every child is relinked to the path id. Only children without an id get a new id
                // and have file rebuilt from fileList, while existing children keep the file value
                // they were sent with.
                educateList.stream().forEach(v->{
                    v.setArchiveId(id);
                    if(ObjectUtil.isEmpty(v.getId())){
                        v.setId(RandomUtil.uuId());
                        v.setFile(v.getFileList().toString());
                    }
                });
                List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
                // New children are inserted and existing ones updated. Rows left out of the list
                // are not removed by this method.
                hrmsEmployeArchiveEducationService.saveOrUpdateBatch(jsonToList);
            }
            // Uses the path id as the process id, so the flow stays attached to the same record.
            FlowUtil.saveOrSubmit(hrmsManagerEntryCompanyCrForm.getTaskId(),flowEngineId,
                    hrmsManagerEntryCompanyCrForm.getTemplateId(),id,hrmsManagerEntryCompanyCrForm
                    ,hrmsManagerEntryCompanyCrForm.getStatus(),hrmsManagerEntryCompanyCrForm.getName());
            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 确认入职
     * @param companyCrForm
     * @return
     * @throws DataException
     */
    @PostMapping("/confirmEntry")
    @DSTransactional
    public ActionResult confirmEntry(@RequestBody @Valid HrmsManagerEntryCompanyCrForm companyCrForm) throws DataException{
        // All confirmation logic lives in the service. The controller only wraps it in a
        // transaction and returns the message.
        hrmsManagerEntryCompanyService.confirmEntry(companyCrForm);
        return ActionResult.success("入职成功");
    }

    /**
     * 取消入职
     * @param id
     * @return
     * @throws DataException
     */
    @GetMapping("/cancelEntry/{id}")
    @DSTransactional
    public ActionResult cancelEntry(@PathVariable("id") String id) throws DataException{
        // Cancellation is also fully delegated to the service and is exposed as a GET under the
        // same transaction.
        hrmsManagerEntryCompanyService.cancelEntry(id);
        return ActionResult.success("取消入职成功");
    }

    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record still returns success, so deleting an already-deleted id does not fail.
        HrmsManagerEntryCompanyEntity entity = hrmsManagerEntryCompanyService.getInfo(id);
        if (entity != null) {
            // The flow task is deleted first, and only when a submitted one exists. If that throws
            // a WorkFlowException, the record is kept and a failure is returned.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity!=null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The record is removed through the service only after the flow step has succeeded or
            // been skipped.
            hrmsManagerEntryCompanyService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
