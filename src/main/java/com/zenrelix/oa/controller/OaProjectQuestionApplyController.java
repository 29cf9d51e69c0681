/*
 * Serves project issue report applications: a paged list, create, read, update, delete, and an
 * Excel export of selected columns. Create and update persist the form and then pass the record
 * key, form, status and project name to FlowUtil.saveOrSubmit. A missing project is tolerated
 * there, with empty strings used for its derived values. The list and the export both replace type
 * and priority codes with dictionary names before copying entities into list VOs. The export
 * writes the selected fields to a temporary xlsx file, uploads it and returns a download link, and
 * an empty link is treated as failure. Read results also report how the current user relates to
 * the project.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectQuestionService;
import com.zenrelix.crm.entity.CrmRichTextEntity;
import com.zenrelix.crm.service.CrmRichTextService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectQuestionApplyEntity;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyCrForm;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyInfoVO;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyListVO;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyPagination;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyPaginationExportModel;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectQuestionApplyService;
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
 * 项目问题提报申请
 *
 */
@Slf4j
@RestController
@Api(tags = "项目问题提报申请", value = "oa")
@RequestMapping("/api/oa/OaProjectQuestionApply")
public class OaProjectQuestionApplyController {

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaProjectQuestionApplyService oaProjectQuestionApplyService;
    @Autowired
    private CrmRichTextService crmRichTextService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkProjectQuestionService rkProjectQuestionService;
    @Autowired
    private RkAttachmentService rkAttachmentService;


    /**
     * 列表
     *
     * @param oaProjectQuestionApplyPagination
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProjectQuestionApplyPagination oaProjectQuestionApplyPagination) throws IOException {
        // Dictionary names are written back into the entity fields in place before the VO copy, so
        // the list shows names such as the question type label instead of stored codes.
        List<OaProjectQuestionApplyEntity> list = oaProjectQuestionApplyService.getList(oaProjectQuestionApplyPagination);
        for (OaProjectQuestionApplyEntity entity : list) {
            entity.setType(baseDataUtil.getDictName(entity.getType(),"projectQuestionType"));
            entity.setPriority(baseDataUtil.getDictName(entity.getPriority(),"projectPriority"));
        }
        List<OaProjectQuestionApplyListVO> listVO = JsonUtil.getJsonToList(list, OaProjectQuestionApplyListVO.class);
        for (OaProjectQuestionApplyListVO vo : listVO) {
            //判断流程状态
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination block is copied from the request object after getList has run, so any
        // paging values set on it by then are what the client receives.
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectQuestionApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 提交数据（新增）
     *
     * @param oaProjectQuestionApplyCrForm 实体对象
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaProjectQuestionApplyCrForm oaProjectQuestionApplyCrForm) throws DataException, WorkFlowException {
        // 选择引擎
        String flowEngineId = "581382469735956677";
        // A non-blank flowId from the client overrides the default engine id; blank or null keeps
        // the default.
        if (StrUtil.isNotBlank(oaProjectQuestionApplyCrForm.getFlowId())) {
            flowEngineId = oaProjectQuestionApplyCrForm.getFlowId();
        }
        // 主键
        String mainId = RandomUtil.uuId();
        // The same generated key is stored with the question and used as the workflow process key
        // below.
        oaProjectQuestionApplyCrForm.setMainId(mainId);
        // 查询项目
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectQuestionApplyCrForm.getProjectId());
        // Unlike the plan change create, a missing project does not stop the request; the regional
        // head here, and the project name passed to saveOrSubmit, fall back to empty strings.
        oaProjectQuestionApplyCrForm.setRegionalHead(ObjectUtil.isNotEmpty(byId)?byId.getRegionalHead():"");
        // 创建申请
        oaProjectQuestionApplyService.createQuestion(oaProjectQuestionApplyCrForm);

        // 流程引擎
        FlowUtil.saveOrSubmit(oaProjectQuestionApplyCrForm.getTaskId(), flowEngineId, oaProjectQuestionApplyCrForm.getTemplateId(), mainId, oaProjectQuestionApplyCrForm, oaProjectQuestionApplyCrForm.getStatus(), ObjectUtil.isNotEmpty(byId)?byId.getProjectName():"");
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The current user's id is needed to build the download token below.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The download value is built from the user id, the file name and a Temporary marker
            // joined with '#', appended to the download model path.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            // Failures are only logged, and success is still returned, possibly with an empty name
            // and URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaProjectQuestionApplyPaginationExportModel oaProjectQuestionApplyPaginationExportModel) throws IOException {

        // At least one export field is required; an empty or null selectKey is rejected before any
        // query runs.
        if (StrUtil.isEmpty(oaProjectQuestionApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is converted by JSON copy into the list pagination type, so its filter
        // fields are reused for the query.
        OaProjectQuestionApplyPagination oaProjectQuestionApplyPagination = JsonUtil.getJsonToBean(oaProjectQuestionApplyPaginationExportModel, OaProjectQuestionApplyPagination.class);
        // getTypeList also receives the model's dataType, which selects the set of rows to export
        // alongside the filters.
        List<OaProjectQuestionApplyEntity> list = oaProjectQuestionApplyService.getTypeList(oaProjectQuestionApplyPagination, oaProjectQuestionApplyPaginationExportModel.getDataType());
        for (OaProjectQuestionApplyEntity entity : list) {
            entity.setType(baseDataUtil.getDictName(entity.getType(),"projectQuestionType"));
            entity.setPriority(baseDataUtil.getDictName(entity.getPriority(),"projectPriority"));
        }
        List<OaProjectQuestionApplyListVO> listVO = JsonUtil.getJsonToList(list, OaProjectQuestionApplyListVO.class);
        for (OaProjectQuestionApplyListVO vo : listVO) {
        }
        // Serialising with the given date pattern and reading back as maps turns every date into a
        // "yyyy-MM-dd HH:mm:ss" string before it reaches the spreadsheet.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is known to be non-empty at this point, so it is split on commas; for example
        // "type,priority" becomes two keys.
        String[] keys = !StrUtil.isEmpty(oaProjectQuestionApplyPaginationExportModel.getSelectKey()) ? oaProjectQuestionApplyPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // An empty URL from creatModelExcel means the write or upload failed, and the client gets
        // a failure rather than a broken link.
        if (StrUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds column definitions from the keys, writes the rows to an xlsx file under the temporary
     * path, uploads it and returns its name and download URL. Both name and URL stay empty on any
     * error.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Columns follow the order of the keys; a key given twice adds the same column twice.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "customerId":
                        entitys.add(new ExcelExportEntity("客户id", "customerId"));
                        break;
                    case "projectId":
                        entitys.add(new ExcelExportEntity("项目id", "projectId"));
                        break;
                    case "projectHeader":
                        entitys.add(new ExcelExportEntity("项目经理", "projectHeader"));
                        break;
                    case "type":
                        entitys.add(new ExcelExportEntity("问题类型", "type"));
                        break;
                    case "startDate":
                        entitys.add(new ExcelExportEntity("开始时间", "startDate"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("问题描述", "description"));
                        break;
                    case "priority":
                        entitys.add(new ExcelExportEntity("优先级", "priority"));
                        break;
                    // Unrecognised keys are skipped silently; for example "type,foo,priority"
                    // yields only the 问题类型 and 优先级 columns.
                    default:
                        break;
                }
            }
        }
        // The sheet is named 表单信息 with no title row, and the XSSF type produces an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // If no key matched a column, this empty workbook is written as-is, so the export
            // still produces a file with no data.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date plus a random uuid keeps names unique across exports on the same day,
                // for example 表单信息20240101_<uuid>.xlsx.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through escapePath before the file is opened, and the
                // try-with-resources closes the stream even if the upload fails.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                    workbook.write(output);
                    // The URL is set only after both the local write and the upload have returned,
                    // so a partial failure leaves the URL empty.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The workbook is closed whether or not the write succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are only logged here; the caller answers a failure for the empty result.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id 主键
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectQuestionApplyInfoVO> info(@PathVariable("id") String id) {
        OaProjectQuestionApplyEntity entity = oaProjectQuestionApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // The VO is a JSON copy of the entity; the project, attachments and rich text below are
        // filled in separately.
        OaProjectQuestionApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectQuestionApplyInfoVO.class);
        // 项目表
        RkContractProjectEntity projectEntity = rkContractProjectService.getById(vo.getProjectId());

        //附件
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        //赋值富文本框
        CrmRichTextEntity info = crmRichTextService.getInfo(entity.getId());
        // The rich description is stored under the application id, and it is left unset when no
        // rich text record exists.
        if (ObjectUtil.isNotEmpty(info))
            vo.setDescriptionText(info.getDescriptionText());

        //判断当前用户在项目中的身份
        UserInfo userInfo = userProvider.get();
        // The role stays "Other" when the project is missing or the user holds none of the three
        // project positions.
        String applyProjectRole = "Other";
        if (ObjectUtil.isNotEmpty(projectEntity)) {
            // The checks run in a fixed order, so a user who is both regional head and project
            // header is reported as RegionalHead.
            if (userInfo.getUserId().equals(projectEntity.getRegionalHead())) {
                applyProjectRole = "RegionalHead";
            }else if (userInfo.getUserId().equals(projectEntity.getProjectHeader())) {
                applyProjectRole = "ProjectHeader";
            }else if (userInfo.getUserId().equals(projectEntity.getExecuteUser())) {
                applyProjectRole = "ExecuteUser";
            }
        }
        vo.setApplyProjectRole(applyProjectRole);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                           主键
     * @param oaProjectQuestionApplyUpForm 实体对象
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectQuestionApplyUpForm oaProjectQuestionApplyUpForm) throws DataException, WorkFlowException {
        // 选择引擎
        String flowEngineId = "581382469735956677";
        if (StrUtil.isNotBlank(oaProjectQuestionApplyUpForm.getFlowId())) {
            flowEngineId = oaProjectQuestionApplyUpForm.getFlowId();
        }
        OaProjectQuestionApplyEntity entity = oaProjectQuestionApplyService.getInfo(id);
        // The project is looked up through the stored entity read before the update, so the
        // project name sent to the workflow comes from the record's previous projectId, not from
        // the form.
        if (entity != null) {
            // 修改申请
            oaProjectQuestionApplyUpForm.setId(id);
            // The path id is set on the form just before the update, so the body cannot redirect
            // it to another record.
            oaProjectQuestionApplyService.updateQuestion(oaProjectQuestionApplyUpForm);
            // 查询项目
            RkContractProjectEntity byId = rkContractProjectService.getById(entity.getProjectId());
            // 流程引擎
            FlowUtil.saveOrSubmit(oaProjectQuestionApplyUpForm.getTaskId(), flowEngineId, oaProjectQuestionApplyUpForm.getTemplateId(), id, oaProjectQuestionApplyUpForm, oaProjectQuestionApplyUpForm.getStatus(), ObjectUtil.isNotEmpty(byId)?byId.getProjectName():"");
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }


    /**
     * 删除
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        try {
            // The flow and the record are both removed inside deleteFlowAndService, so this method
            // only maps a WorkFlowException to a failure.
            oaProjectQuestionApplyService.deleteFlowAndService(id);
        } catch (WorkFlowException e) {
            e.printStackTrace();
            // The caught exception's message is not returned; the client only sees a generic
            // deletion failure.
            return ActionResult.fail("删除失败");
        }
        // Success is reported whenever no WorkFlowException is thrown, including when the id
        // matches nothing, if the service allows that.
        return ActionResult.success("删除成功");
    }

}
