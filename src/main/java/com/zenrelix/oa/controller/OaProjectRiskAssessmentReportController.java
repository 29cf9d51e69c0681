/*
 * REST endpoints for project risk assessment reports: paged listing, create, detail, update,
 * delete, Excel export, and contract and procurement lookups used by the report. Create and update
 * write one main record plus two child tables (downstream rows and risk-level rows) tied to it by
 * parentId, then hand the form to the workflow engine through FlowUtil.saveOrSubmit, using the
 * record id as the business key. List and export resolve stored creator ids and attachment JSON
 * into display values, and the list endpoint also joins each row with its submitted flow task's
 * status. Export turns a comma-separated key list into spreadsheet columns, writes an XLSX to the
 * temporary path, uploads it and returns a download URL.
 */
package com.zenrelix.oa.controller;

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
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.model.rkcontract.RkContractInfoVO;
import com.zenrelix.contract.model.rkprocuremanage.RkProcureManageInfoVO;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportCrForm;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportDownstreamModel;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportInfoVO;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportListVO;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportPagination;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportPaginationExportModel;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportRiskLevelModel;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportUpForm;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportDownStreamService;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportRiskLevelService;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 项目风险评估报告
 */
@Slf4j
@RestController
@Api(tags = "项目风险评估报告", value = "oa")
@RequestMapping("/api/oa/OaProjectRiskAssessmentReport")
public class OaProjectRiskAssessmentReportController {

    /**
     * Translates stored ids and codes into display values: user ids to user names, dictionary
     * codes to names by option-group key, and attachment JSON to file names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type that the export path writes
     * and uploads with.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Resolves the current request's user; its id, user id and organize id are used for creator
     * fields, company and download tokens.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Main-record service; besides CRUD it also returns the two child lists by parent id and the
     * contract and procurement lookups by name.
     */
    @Autowired
    private OaProjectRiskAssessmentReportService oaProjectRiskAssessmentReportService;
    /**
     * Child-row service for the downstream table; rows are found and removed by parentId equal to
     * the main record id.
     */
    @Autowired
    private OaProjectRiskAssessmentReportDownStreamService oa_project_risk_assessment_report_downstreamService;
    /**
     * Child-row service for the risk-level table, keyed by parentId in the same way as the
     * downstream rows.
     */
    @Autowired
    private OaProjectRiskAssessmentReportRiskLevelService oaProjectRiskAssessmentReportRiskLevelService;


    /**
     * This and the next two services are used only by listProcure, to walk procurement project to
     * contract to agent.
     */
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private RkAgentService rkAgentService;


    /**
     * 列表
     *
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) throws IOException {
        // The service applies the pagination filters; the same pagination object is copied into
        // the response at the end, so values the service writes onto it during the query are what
        // the caller sees as page info.
        List<OaProjectRiskAssessmentReportEntity> list = oaProjectRiskAssessmentReportService.getList(oaProjectRiskAssessmentReportPagination);

        for (OaProjectRiskAssessmentReportEntity entity : list){
            // Creator id is replaced on the entity before conversion so the VO receives the
            // display value rather than the raw id.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            // Stored attachment JSON is reduced to file names for display.
            entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));

        }
        // Entity-to-VO conversion goes through JSON, so fields are matched by name and any VO-only
        // fields start empty.
        List<OaProjectRiskAssessmentReportListVO> listVO = JsonUtil.getJsonToList(list, OaProjectRiskAssessmentReportListVO.class);

        for (OaProjectRiskAssessmentReportListVO vo : listVO){
            // Each coded field is overwritten in place with its dictionary name; the second
            // argument picks the option group, so a code is resolved only within its own group.
            vo.setFirstDept(baseDataUtil.getDictName(vo.getFirstDept(),"firstDeptOptions"));
            vo.setRiskType(baseDataUtil.getDictName(vo.getRiskType(),"riskTypeOptions"));
            vo.setProjectType(baseDataUtil.getDictName(vo.getProjectType(),"projectTypeOptions"));
            vo.setProjectUndertakingMode(baseDataUtil.getDictName(vo.getProjectUndertakingMode(),"projectUndertakingModeOptions"));
            vo.setProjectUndertakingType(baseDataUtil.getDictName(vo.getProjectUndertakingType(),"projectUndertakingTypeOptions"));

        }

        for (OaProjectRiskAssessmentReportListVO vo : listVO) {
            //获取流程状态
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus, FlowTaskEntity::getFlowId);
            // Only a submitted flow task is looked up by the record id; when one exists its status
            // and flow id are copied onto the row, otherwise the state is cleared and flowId is
            // left as converted.
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
                vo.setFlowId(flowTaskEntity.getFlowId());
            }
            else {
                vo.setFlowState(null);
            }
        }


        // Response shape is a list plus pagination block.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);

        // Pagination is copied by JSON field names, so only the fields PaginationVO declares are
        // returned.
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }




    /**
     * 创建
     *
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The raw body map is converted into the create form through JSON; unknown keys are
        // dropped by name matching.
        OaProjectRiskAssessmentReportCrForm oaProjectRiskAssessmentReportCrForm = JsonUtil.getJsonToBean(crData, OaProjectRiskAssessmentReportCrForm.class);
        String visualId = "656750826114524101";
        // One generated id serves as both the entity id and the workflow business key, so list and
        // delete can later find the flow task by the record id.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();

        // Creator and creation time are set on the server and overwrite any values sent in the
        // body.
        oaProjectRiskAssessmentReportCrForm.setCreatorUserId(userInfo.getUserId());
        oaProjectRiskAssessmentReportCrForm.setCreatorTime(DateUtil.getNow());

        // Company is taken from the current user's organization, not from the request.
        oaProjectRiskAssessmentReportCrForm.setCompanyId(userInfo.getOrganizeId());
        // Each *Name field stores the dictionary display name next to its code; they are filled on
        // the form before conversion so the saved entity carries both.
        oaProjectRiskAssessmentReportCrForm.setRiskTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportCrForm.getRiskType(),"riskTypeOptions"));
        oaProjectRiskAssessmentReportCrForm.setProjectTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportCrForm.getProjectType(),"projectTypeOptions"));
        oaProjectRiskAssessmentReportCrForm.setFirstDeptName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportCrForm.getFirstDept(),"firstDeptOptions"));
        oaProjectRiskAssessmentReportCrForm.setProjectUndertakingModeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportCrForm.getProjectUndertakingMode(),"projectUndertakingModeOptions"));
        oaProjectRiskAssessmentReportCrForm.setProjectUndertakingTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportCrForm.getProjectUndertakingType(),"projectUndertakingTypeOptions"));
        // Form is converted to the entity by JSON and the generated id is forced onto it before
        // saving.
        OaProjectRiskAssessmentReportEntity entity = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportCrForm, OaProjectRiskAssessmentReportEntity.class);
        entity.setId(mainId);
        // Main record is saved before the children so their parentId refers to an existing id.
        oaProjectRiskAssessmentReportService.save(entity);

        // Downstream rows come from the form list; each gets a fresh id and the main id as
        // parentId, so any ids sent by the client are replaced.
        List<OaProjectRiskAssessmentReportDownstreamEntity> Oa_project_risk_assessment_report_downstreamList = JsonUtil.getJsonToList(oaProjectRiskAssessmentReportCrForm.getOaprojectriskassessmentreportList(), OaProjectRiskAssessmentReportDownstreamEntity.class);
        for (OaProjectRiskAssessmentReportDownstreamEntity entitys : Oa_project_risk_assessment_report_downstreamList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oa_project_risk_assessment_report_downstreamService.save(entitys);
        }

        // Risk analysis rows from the form are stored in the risk-level table the same way, one
        // save per row.
        List<OaProjectRiskAssessmentReportRiskLevelEntity> riskAnalysisList = JsonUtil.getJsonToList(oaProjectRiskAssessmentReportCrForm.getRiskAnalysisList(), OaProjectRiskAssessmentReportRiskLevelEntity.class);
        for (OaProjectRiskAssessmentReportRiskLevelEntity entitys : riskAnalysisList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaProjectRiskAssessmentReportRiskLevelService.save(entitys);
        }



        // All rows are already written when the workflow call runs; the form's status decides
        // whether the flow is only saved or submitted, and the form itself is passed as the flow
        // data.
        FlowUtil.saveOrSubmit(oaProjectRiskAssessmentReportCrForm.getTaskId(),oaProjectRiskAssessmentReportCrForm.getFlowId(), oaProjectRiskAssessmentReportCrForm.getTemplateId(),  mainId, oaProjectRiskAssessmentReportCrForm, oaProjectRiskAssessmentReportCrForm.getStatus(), oaProjectRiskAssessmentReportCrForm.getProjectName());

        // A status equal to the Handle code means the form was submitted, which selects the
        // waiting message; any other status reports a plain save.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaProjectRiskAssessmentReportCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        } else {
            return ActionResult.success("保存成功");
        }

    }




    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload(){
        // The current user's id is embedded in the download token so the download endpoint can tie
        // the file to the requester.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // Token format is "userId#fileName#Temporary", encrypted onto the given download path;
            // if this throws, the error is logged and the VO is returned with whatever was set so
            // far.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId()+"#"+"职员信息.xlsx"+"#"+"Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}",e.getMessage());
        }

        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaProjectRiskAssessmentReportPaginationExportModel oaProjectRiskAssessmentReportPaginationExportModel) throws IOException {
        // A request with no selected keys is rejected before any query runs.
        if (StringUtils.isEmpty(oaProjectRiskAssessmentReportPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // Export model is converted into the pagination type by JSON so its filter fields carry
        // over to the query.
        OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportPaginationExportModel, OaProjectRiskAssessmentReportPagination.class);
        // The request's data type is passed through with the filters to choose which record set
        // the service returns.
        List<OaProjectRiskAssessmentReportEntity> list = oaProjectRiskAssessmentReportService.getTypeList(oaProjectRiskAssessmentReportPagination, oaProjectRiskAssessmentReportPaginationExportModel.getDataType());
        for (OaProjectRiskAssessmentReportEntity entity : list){
            // Creator and attachment values are resolved as in list; dictionary codes are not
            // translated on this path, so coded columns export the stored values.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));

        }
        List<OaProjectRiskAssessmentReportListVO> listVO = JsonUtil.getJsonToList(list, OaProjectRiskAssessmentReportListVO.class);
        for (OaProjectRiskAssessmentReportListVO vo : listVO){

        }
        // VOs are serialised with the given date pattern and parsed back into maps, so date fields
        // become strings such as "yyyy-MM-dd HH:mm:ss" and map keys equal the VO field names used
        // as export keys.
        List<Map<String,Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys;
        if(!StringUtils.isEmpty(oaProjectRiskAssessmentReportPaginationExportModel.getSelectKey())){
            // Keys keep request order; for example "projectName,creatorTime" yields two keys and
            // therefore two columns in that order.
            keys = oaProjectRiskAssessmentReportPaginationExportModel.getSelectKey().split(",");
        }else {
            keys=new String[]{};
        }
        UserInfo userInfo = userProvider.get();

        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(),mapList,keys,userInfo);
        // creatModelExcel catches its own exceptions, so a missing URL is the only failure signal
        // here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognised key in request order and writes the workbook to the
     * temporary path; unknown keys are skipped and a repeated key adds a repeated column. For keys
     * {"projectName","x","riskType"} the sheet has two columns, 项目名称 then 风控业务类型. The returned VO
     * has a name and URL only when writing and uploading succeed.
     */
    public DownloadVO creatModelExcel(String filePath, List<Map<String, Object>> dataList, String[] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // An empty key array leaves the column list empty, which later produces a blank workbook.
        if(keys.length>0){
            for (String key : keys) {
                switch (key){

                    // Each case pairs a Chinese header with the map key that EasyPOI reads from
                    // every row of dataList.
                    case "riskType":
                        entitys.add(new ExcelExportEntity("风控业务类型","riskType"));
                        break;
                    case "firstDept":
                        entitys.add(new ExcelExportEntity("拟投标事业部","firstDept"));
                        break;
                    case "projectType":
                        entitys.add(new ExcelExportEntity("项目类型","projectType"));
                        break;

                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人","creatorUserId"));
                        break;

                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期","creatorTime"));
                        break;

                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称","projectName"));
                        break;

                    case "customerName":
                        entitys.add(new ExcelExportEntity("项目建设单位","customerName"));
                        break;

                    case "projectConstructionAddress":
                        entitys.add(new ExcelExportEntity("项目建设地址","projectConstructionAddress"));
                        break;

                    case "projectConstructionContent":
                        entitys.add(new ExcelExportEntity("项目建设内容","projectConstructionContent"));
                        break;

                    case "projectUndertakingMode":
                        entitys.add(new ExcelExportEntity("项目承接方式","projectUndertakingMode"));
                        break;

                    case "projectUndertakingType":
                        entitys.add(new ExcelExportEntity("项目承接类型","projectUndertakingType"));
                        break;

                    case "projectBudget":
                        entitys.add(new ExcelExportEntity("项目预算（万）","projectBudget"));
                        break;

                    case "expectedProfitRate":
                        entitys.add(new ExcelExportEntity("项目预计利润率","expectedProfitRate"));
                        break;

                    case "projectExpectedPaymentConditions":
                        entitys.add(new ExcelExportEntity("项目预计回款条件","projectExpectedPaymentConditions"));
                        break;

                    case "attachments":
                        entitys.add(new ExcelExportEntity("附件","attachments"));
                        break;
                }
            }
        }
        // No title row, sheet named 表单信息, and XSSF type so the output matches the .xlsx extension.
        ExportParams exportParams = new ExportParams(null,"表单信息");
        exportParams.setType(ExcelType.XSSF);

        try {
            // A blank workbook is created first so a file is still written when no column is
            // recognised; it is replaced by the exported one when columns exist.
            Workbook workbook = new XSSFWorkbook();
            try {
                if(entitys.size() > 0){
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, dataList);
                }
                // File name is 表单信息 plus today's yyyyMMdd, an underscore, a random id and ".xlsx",
                // so concurrent exports do not collide.
                String name = "表单信息"+DateUtil.dateNow("yyyyMMdd") +"_"+ RandomUtil.uuId() + "."+ "xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is escaped before opening, and try-with-resources closes the stream
                // even if upload or URL building throws.
                try(FileOutputStream fos = new FileOutputStream(XSSEscape.escapePath(fileName))){
                    workbook.write(fos);
                    // The written file is uploaded under the "temporary" folder using the
                    // configured storage type; the URL token follows "userId#name#Temporary".
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName, "temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // The workbook is closed on every path, success or exception.
                workbook.close();
            }
        } catch (Exception e) {
            // Any failure is logged and the VO is returned without a URL, which Export reports as
            // a failed export.
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }


    /**
     * 详情
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectRiskAssessmentReportInfoVO> info(@PathVariable("id") String id){

        // An unknown id returns a failure result before any child lookup.
        OaProjectRiskAssessmentReportEntity entity = oaProjectRiskAssessmentReportService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // Detail view is built from the entity by JSON field matching.
        OaProjectRiskAssessmentReportInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectRiskAssessmentReportInfoVO.class);

        // Creator id is swapped for its display value; dictionary codes are left as stored.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }

        // Both child lists are fetched through the main service by the report id and converted to
        // their model types.
        List<OaProjectRiskAssessmentReportDownstreamEntity> Oa_project_risk_assessment_report_downstreamList = oaProjectRiskAssessmentReportService.getOa_project_risk_assessment_report_downstreamList(id);
        for (OaProjectRiskAssessmentReportDownstreamEntity entity1 : Oa_project_risk_assessment_report_downstreamList) {

        }
        vo.setOaProjectRiskAssessmentReportList(JsonUtil.getJsonToList(Oa_project_risk_assessment_report_downstreamList, OaProjectRiskAssessmentReportDownstreamModel.class));
        List<OaProjectRiskAssessmentReportRiskLevelEntity> riskAnalysisList = oaProjectRiskAssessmentReportService.getRiskAnalysisList(id);
        vo.setRiskAnalysisList(JsonUtil.getJsonToList(riskAnalysisList, OaProjectRiskAssessmentReportRiskLevelModel.class));

        // Related contracts are the first page of ten whose customer name matches the report's
        // customer name.
        OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination = new OaProjectRiskAssessmentReportPagination();
        oaProjectRiskAssessmentReportPagination.setCurrentPage(1L);
        oaProjectRiskAssessmentReportPagination.setPageSize(10L);
        oaProjectRiskAssessmentReportPagination.setCustomerName(vo.getCustomerName());
        List<RkContractEntity> list = oaProjectRiskAssessmentReportService.getContractListByName(oaProjectRiskAssessmentReportPagination);
        // Contract entities are converted to info VOs by JSON before being attached to the detail.
        List<RkContractInfoVO> voList = JsonUtil.getJsonToList(list, RkContractInfoVO.class);
        vo.setContractList(voList);

        return ActionResult.success(vo);
    }




    /**
     * 修改
     *
     * @param id 主键值
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        // Body map is converted into the update form by JSON, as in create.
        OaProjectRiskAssessmentReportUpForm oaProjectRiskAssessmentReportUpForm = JsonUtil.getJsonToBean(upData, OaProjectRiskAssessmentReportUpForm.class);
        String visualId = "656750826114524101";
        UserInfo userInfo = userProvider.get();
        // Dictionary display names are recomputed from the submitted codes so names follow any
        // code change.
        oaProjectRiskAssessmentReportUpForm.setRiskTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportUpForm.getRiskType(),"riskTypeOptions"));
        oaProjectRiskAssessmentReportUpForm.setProjectTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportUpForm.getProjectType(),"projectTypeOptions"));
        oaProjectRiskAssessmentReportUpForm.setFirstDeptName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportUpForm.getFirstDept(),"firstDeptOptions"));
        oaProjectRiskAssessmentReportUpForm.setProjectUndertakingModeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportUpForm.getProjectUndertakingMode(),"projectUndertakingModeOptions"));
        oaProjectRiskAssessmentReportUpForm.setProjectUndertakingTypeName(baseDataUtil.getDictName(oaProjectRiskAssessmentReportUpForm.getProjectUndertakingType(),"projectUndertakingTypeOptions"));
        // A missing record skips all writes and falls through to the failure message at the end.
        OaProjectRiskAssessmentReportEntity entity = oaProjectRiskAssessmentReportService.getInfo(id);
        if(entity!=null){
            // Creator, creation time and company are copied from the stored record, so request
            // values for these fields are replaced.
            OaProjectRiskAssessmentReportEntity subentity = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportUpForm, OaProjectRiskAssessmentReportEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());

            subentity.setCompanyId(entity.getCompanyId());
            // Main record is updated by the path id.
            oaProjectRiskAssessmentReportService.update(id, subentity);


            // Children are replaced rather than merged: all downstream rows with this parentId are
            // deleted, then the submitted list is inserted, so omitted rows disappear and kept
            // rows get new ids on every update.
            QueryWrapper<OaProjectRiskAssessmentReportDownstreamEntity> Oa_project_risk_assessment_report_downstreamqueryWrapper = new QueryWrapper<>();
            Oa_project_risk_assessment_report_downstreamqueryWrapper.lambda().eq(OaProjectRiskAssessmentReportDownstreamEntity::getParentId, entity.getId());
            oa_project_risk_assessment_report_downstreamService.remove(Oa_project_risk_assessment_report_downstreamqueryWrapper);

            // Risk-level rows are cleared by parentId in the same way before reinsertion.
            QueryWrapper<OaProjectRiskAssessmentReportRiskLevelEntity> riskLevelEntityQueryWrapper = new QueryWrapper<>();
            riskLevelEntityQueryWrapper.lambda().eq(OaProjectRiskAssessmentReportRiskLevelEntity::getParentId, entity.getId());
            oaProjectRiskAssessmentReportRiskLevelService.remove(riskLevelEntityQueryWrapper);

            // Each submitted downstream row gets a fresh id and the existing record id as
            // parentId.
            List<OaProjectRiskAssessmentReportDownstreamEntity> Oa_project_risk_assessment_report_downstreamList = JsonUtil.getJsonToList(oaProjectRiskAssessmentReportUpForm.getOaprojectriskassessmentreportList(), OaProjectRiskAssessmentReportDownstreamEntity.class);
            for (OaProjectRiskAssessmentReportDownstreamEntity entitys : Oa_project_risk_assessment_report_downstreamList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oa_project_risk_assessment_report_downstreamService.save(entitys);
            }
            // Risk analysis rows are reinserted with fresh ids under the same parent.
            List<OaProjectRiskAssessmentReportRiskLevelEntity> riskAnalysisList = JsonUtil.getJsonToList(oaProjectRiskAssessmentReportUpForm.getRiskAnalysisList(), OaProjectRiskAssessmentReportRiskLevelEntity.class);
            for (OaProjectRiskAssessmentReportRiskLevelEntity entitys : riskAnalysisList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaProjectRiskAssessmentReportRiskLevelService.save(entitys);
            }

            // Workflow uses the existing record id as business key, so it continues the flow tied
            // to this record.
            FlowUtil.saveOrSubmit(oaProjectRiskAssessmentReportUpForm.getTaskId(),oaProjectRiskAssessmentReportUpForm.getFlowId(), oaProjectRiskAssessmentReportUpForm.getTemplateId(), id, oaProjectRiskAssessmentReportUpForm, oaProjectRiskAssessmentReportUpForm.getStatus(), oaProjectRiskAssessmentReportUpForm.getProjectName());

            // Handle status returns the submitted message; any other status reports an update.
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaProjectRiskAssessmentReportUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            } else {
                return ActionResult.success("更新成功");
            }

        }
        return ActionResult.fail("更新失败，数据不存在");
    }



    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id){
        // Unknown ids skip all deletion and still return the success message.
        OaProjectRiskAssessmentReportEntity entity = oaProjectRiskAssessmentReportService.getInfo(id);
        if(entity!=null){
            // 删除流程
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            // The flow task is deleted first; if that throws, the call returns the error before
            // any row is removed, leaving the record and children intact.
            if (taskEntity != null){
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }


            // Main record is deleted, then both child tables are cleared by parentId.
            oaProjectRiskAssessmentReportService.delete(entity);

            QueryWrapper<OaProjectRiskAssessmentReportDownstreamEntity> queryWrapperOa_project_risk_assessment_report_downstream = new QueryWrapper<>();
            queryWrapperOa_project_risk_assessment_report_downstream.lambda().eq(OaProjectRiskAssessmentReportDownstreamEntity::getParentId, entity.getId());
            oa_project_risk_assessment_report_downstreamService.remove(queryWrapperOa_project_risk_assessment_report_downstream);

            QueryWrapper<OaProjectRiskAssessmentReportRiskLevelEntity> riskLevelEntityQueryWrapper = new QueryWrapper<>();
            riskLevelEntityQueryWrapper.lambda().eq(OaProjectRiskAssessmentReportRiskLevelEntity::getParentId, entity.getId());
            oaProjectRiskAssessmentReportRiskLevelService.remove(riskLevelEntityQueryWrapper);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 合同列表
     *
     * @return
     */
    @PostMapping("/getListContract")
    public ActionResult listContract(@RequestBody OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) {

        // Contracts matching the pagination filters are returned as entities, without VO
        // conversion.
        List<RkContractEntity> list = oaProjectRiskAssessmentReportService.getContractListByName(oaProjectRiskAssessmentReportPagination);
        PageListVO vo = new PageListVO();
        vo.setList(list);

        // Page info is copied from the request pagination object after the query.
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 采购列表
     *
     * @return
     */
    @PostMapping("/getListProcure")
    public ActionResult listProcure(@RequestBody OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) {

        // Procurement records matching the filters are converted to info VOs before enrichment.
        List<RkProcureManageEntity> list = oaProjectRiskAssessmentReportService.getProcureListByName(oaProjectRiskAssessmentReportPagination);
        List<RkProcureManageInfoVO> voList = JsonUtil.getJsonToList(list, RkProcureManageInfoVO.class);

        // Each row walks project, then contract, then agent; a missing project or contract leaves
        // contractList unset, while a missing agent only leaves the agent name empty. Each row
        // costs up to three lookups.
        for (RkProcureManageInfoVO v : voList) {
            RkContractProjectEntity projectEntity = rkContractProjectService.getById(v.getProjectId());
            if (ObjectUtil.isNotEmpty(projectEntity)) {
                RkContractEntity rkContract = rkContractService.getInfo(projectEntity.getContractId());
                if (ObjectUtil.isNotEmpty(rkContract)) {
                    RkAgentEntity agent = rkAgentService.getInfo(rkContract.getAgentId());
                    if (ObjectUtil.isNotEmpty(agent)) {
                        rkContract.setAgentName(agent.getName());
                    }
                    // The contract is attached as a one-element list.
                    List<RkContractEntity> contractList = new ArrayList<>();
                    contractList.add(rkContract);
                    v.setContractList(contractList);
                }
            }
        }

        // Response pairs the enriched list with page info copied from the request.
        PageListVO vo = new PageListVO();
        vo.setList(voList);

        PaginationVO page = JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

}
