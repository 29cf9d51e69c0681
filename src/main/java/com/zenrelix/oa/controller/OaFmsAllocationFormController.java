/*
 * REST endpoints for allocation form records and their attachment rows, plus a spreadsheet import
 * path for attachment details. Create, update and delete persist the form through the form service
 * and keep its attachment rows in step, joining them by setting each row's attachmentId to the
 * form id. Create and update then hand the form to FlowUtil.saveOrSubmit, while list and delete
 * look up the form's submitted workflow task. Import is a two-call sequence: Uploader stores an
 * Excel file under a generated name, and ImportPreview takes that name back, reads at most 100
 * rows and returns the preview map built by the attachment service.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.FileUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UpUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;
import com.zenrelix.oa.entity.OaFmsAllocationFormEntity;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormCrForm;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormInfoVO;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormListVO;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormPagination;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormUpForm;
import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationAttachmentImportVO;
import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationFormAttachmentModel;
import com.zenrelix.oa.service.OaFmsAllocationAttachmentService;
import com.zenrelix.oa.service.OaFmsAllocationFormService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 资金调拨
 *
 *
 */
@Api(tags = "资金调拨", value = "oa")
@RestController
@RequestMapping("/api/oa/OaFmsAllocationForm")
public class OaFmsAllocationFormController {
    /**
     * Used only by Uploader and TemplateDownload to record failures before they return a fail
     * result.
     */
    private static final Logger log = LoggerFactory.getLogger(OaFmsAllocationFormController.class);

    /**
     * Resolves dictionary codes to display names, generates bill numbers and turns user or
     * organisation ids into display values for the endpoints below.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * 用户信息
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * 资金调拨
     */
    @Autowired
    private OaFmsAllocationFormService oaFmsAllocationFormService;
    /**
     * Attachment rows belong to a form through attachmentId, which always holds the parent form's
     * id, never a row id.
     */
    @Autowired
    private OaFmsAllocationAttachmentService oa_fmsAllocationAttachmentService;

    /**
     * 列表
     *
     * @param oaFmsAllocationFormPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFmsAllocationFormPagination oaFmsAllocationFormPagination) throws IOException {
        // The service applies the filters and paging held in the request object; this controller
        // does no filtering of its own.
        List<OaFmsAllocationFormEntity> list = oaFmsAllocationFormService.getList(oaFmsAllocationFormPagination);
        for (OaFmsAllocationFormEntity E : list) {
        }

        List<OaFmsAllocationFormListVO> listVO = JsonUtil.getJsonToList(list, OaFmsAllocationFormListVO.class);
        for (OaFmsAllocationFormListVO oaFmsAllocationFormVO : listVO) {
            // Overwrites applicationId on the view object with whatever userSelectValue returns
            // for it; the stored entity is not changed.
            oaFmsAllocationFormVO.setApplicationId(baseDataUtil.userSelectValue(oaFmsAllocationFormVO.getApplicationId()));
        }
        for (OaFmsAllocationFormListVO vo : listVO) {
            // One workflow lookup per row, reading only the status field; a form with no submitted
            // task gets a null flowState rather than keeping any earlier value.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) vo.setFlowState(flowTaskEntity.getStatus());
            else vo.setFlowState(null);
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request's pagination object is copied into the response, so the client sees whatever
        // paging fields it holds after getList has run.
        PaginationVO page = JsonUtil.getJsonToBean(oaFmsAllocationFormPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaFmsAllocationFormCrForm oaFmsAllocationFormCrForm = JsonUtil.getJsonToBean(crData, OaFmsAllocationFormCrForm.class);
        // Fallback workflow id, used when the submitted form has a null or empty flowId.
        String visualId = "554219179322906309";
        if(StringUtils.isNotEmpty(oaFmsAllocationFormCrForm.getFlowId())){
            visualId = oaFmsAllocationFormCrForm.getFlowId();
        }
        // The id is made up front because the same value becomes the entity id, the parent key of
        // every attachment row and the business key passed to the workflow.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The dictionary name is set on the form before conversion, so the saved entity carries
        // both the apply type code and its name.
        oaFmsAllocationFormCrForm.setApplyTypeName(baseDataUtil.getDictName(oaFmsAllocationFormCrForm.getApplyType(), "FmsAllocationApplyTypeOptions"));
        OaFmsAllocationFormEntity entity = JsonUtil.getJsonToBean(oaFmsAllocationFormCrForm, OaFmsAllocationFormEntity.class);
        entity.setId(mainId);
        // These fields are set after the bean conversion, so they replace any applicant, date,
        // bill number, department or company values the client sent.
        entity.setApplicationDate(new Date());
        entity.setApplicant(userInfo.getUserId());
        // Each create draws a new bill number from the FundAllocationID sequence, even if the
        // workflow step later fails.
        entity.setApplicationId(baseDataUtil.getBillNumber("FundAllocationID",false));
        entity.setApplicantName(userInfo.getRealName());
        entity.setDeptId(userInfo.getDepartmentId());
        entity.setDeptName(baseDataUtil.comSelectValues(entity.getDeptId()));
        entity.setCompanyId(userInfo.getOrganizeId());
        entity.setApplyCompanyName(baseDataUtil.getDictName(entity.getApplyCompany(),"FmsSealApplicationCompany"));
        // The parent row is saved first, then the attachments, then the workflow call, all inside
        // this method's transaction.
        oaFmsAllocationFormService.save(entity);
        List<OaFmsAllocationAttachmentEntity> attachmentList = JsonUtil.getJsonToList(oaFmsAllocationFormCrForm.getOaFmsAllocationFormAttachmentList(), OaFmsAllocationAttachmentEntity.class);
        for (OaFmsAllocationAttachmentEntity E : attachmentList) {
            // Client-supplied attachment ids are discarded; every row gets a fresh id and is tied
            // to the new form id.
            E.setId(RandomUtil.uuId());
            E.setAttachmentId(entity.getId());
            oa_fmsAllocationAttachmentService.save(E);
        }
        // Passes the client's task id, template id, status and title together with the whole form,
        // so what the workflow stores depends on those client values.
        FlowUtil.saveOrSubmit(oaFmsAllocationFormCrForm.getTaskId(), visualId, oaFmsAllocationFormCrForm.getTemplateId(), mainId, oaFmsAllocationFormCrForm, oaFmsAllocationFormCrForm.getStatus(), oaFmsAllocationFormCrForm.getApplyTitle());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFmsAllocationFormInfoVO> info(@PathVariable("id") String id) {
        OaFmsAllocationFormEntity entity = oaFmsAllocationFormService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaFmsAllocationFormInfoVO vo = JsonUtil.getJsonToBean(entity, OaFmsAllocationFormInfoVO.class);
        // Attachment rows are fetched by the form id and converted to the model type the info view
        // exposes.
        List<OaFmsAllocationAttachmentEntity> attachmentList = oaFmsAllocationFormService.GetOa_fms_allocation_form_attachmentList(id);
        for (OaFmsAllocationAttachmentEntity E : attachmentList) {
        }
        vo.setOaFmsAllocationFormAttachmentList(JsonUtil.getJsonToList(attachmentList, OaFmsAllocationFormAttachmentModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaFmsAllocationFormUpForm oaFmsAllocationFormUpForm = JsonUtil.getJsonToBean(upData, OaFmsAllocationFormUpForm.class);
        String visualId = "554219179322906309";
        // Same fallback as in create: an empty flowId keeps the default workflow id.
        if(StringUtils.isNotEmpty(oaFmsAllocationFormUpForm.getFlowId())){
            visualId = oaFmsAllocationFormUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        OaFmsAllocationFormEntity entity = oaFmsAllocationFormService.getInfo(id);
        if (entity != null) {
            oaFmsAllocationFormUpForm.setApplyTypeName(baseDataUtil.getDictName(oaFmsAllocationFormUpForm.getApplyType(), "FmsAllocationApplyTypeOptions"));
            // The update entity is built only from the request body; applicant, bill number and
            // the other fields that create sets on the server are not filled in here.
            OaFmsAllocationFormEntity subentity = JsonUtil.getJsonToBean(oaFmsAllocationFormUpForm, OaFmsAllocationFormEntity.class);
            subentity.setApplyCompanyName(baseDataUtil.getDictName(subentity.getApplyCompany(),"FmsSealApplicationCompany"));
            oaFmsAllocationFormService.update(id, subentity);
            // Attachments are replaced wholesale: every row for this form is deleted, then the
            // submitted list is inserted with new ids. Sending an empty list leaves the form with
            // no attachments.
            QueryWrapper<OaFmsAllocationAttachmentEntity> attachmentQueryWrapper = new QueryWrapper<>();
            attachmentQueryWrapper.lambda().eq(OaFmsAllocationAttachmentEntity::getAttachmentId, entity.getId());
            oa_fmsAllocationAttachmentService.remove(attachmentQueryWrapper);
            List<OaFmsAllocationAttachmentEntity> attachmentList = JsonUtil.getJsonToList(oaFmsAllocationFormUpForm.getOaFmsAllocationFormAttachmentList(), OaFmsAllocationAttachmentEntity.class);
            for (OaFmsAllocationAttachmentEntity E : attachmentList) {
                E.setId(RandomUtil.uuId());
                E.setAttachmentId(entity.getId());
                oa_fmsAllocationAttachmentService.save(E);
            }
            // Uses the path id as the business key, so it matches the id create gave to the
            // workflow.
            FlowUtil.saveOrSubmit(oaFmsAllocationFormUpForm.getTaskId(), visualId, oaFmsAllocationFormUpForm.getTemplateId(), id, oaFmsAllocationFormUpForm, oaFmsAllocationFormUpForm.getStatus(), oaFmsAllocationFormUpForm.getApplyTitle());
            return ActionResult.success("保存成功");
        }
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
        OaFmsAllocationFormEntity entity = oaFmsAllocationFormService.getInfo(id);
        if (entity != null) {
            // Only when a submitted task exists is the workflow record removed before the form
            // itself.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // If the workflow delete throws, the method returns before touching the form,
                    // so the form and its attachments are kept.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败：" + e.getMessage());
                }
            }
            // The form is deleted, then all attachment rows whose attachmentId equals its id.
            oaFmsAllocationFormService.delete(entity);
            QueryWrapper<OaFmsAllocationAttachmentEntity> attachmentQueryWrapper = new QueryWrapper<>();
            attachmentQueryWrapper.lambda().eq(OaFmsAllocationAttachmentEntity::getAttachmentId, entity.getId());
            oa_fmsAllocationAttachmentService.remove(attachmentQueryWrapper);
        }
        // Also reached when no form matches the id, so deleting a missing record still reports
        // success.
        return ActionResult.success("删除成功");
    }

    /**
     * 上传文件
     */
    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult<Object> Uploader() {
        // Only the first uploaded file is looked at; any others in the request are ignored.
        List<MultipartFile> list = UpUtil.getFileAll();
        MultipartFile file = list.get(0);
        // The suffix check is case-sensitive: "data.xlsx" passes, "DATA.XLSX" is rejected.
        if (!(file.getOriginalFilename().endsWith(".xlsx") || file.getOriginalFilename().endsWith(".xls"))) {
            return ActionResult.fail("选择文件不符合导入");
        }
        //存储路径
        String filePath = XSSEscape.escape(configValueUtil.getTemporaryFilePath());
        // The stored name is a random id plus the file's type, so the client's own file name is
        // never used on disk.
        String fileName = XSSEscape.escape(RandomUtil.uuId() + "." + UpUtil.getFileType(file));
        // The file is written to the local temporary path, then pushed to storage under the
        // "temporary" folder, where ImportPreview later fetches it by the same name.
        FileUtil.upFile(file, filePath, fileName);
        try {
            UploadUtil.uploadFile(configValueUtil.getFileType(), (filePath + fileName), "temporary", fileName);
        } catch (IOException e) {
            log.error("上传文件失败：" + e.getMessage());
            return ActionResult.fail("上传文件失败");
        }
        DownloadVO vo = DownloadVO.builder().build();
        // The returned name is the key the client must pass to ImportPreview.
        vo.setName(fileName);
        return ActionResult.success(vo);
    }

    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("资金调拨明细导入模板.xlsx");
            // The download link's encryption parameter is built as the user id, the template file
            // name and "Temporary", joined by '#'.
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "资金调拨明细导入模板.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:" + e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) {
        // Rejects any name that could leave the temporary folder before it is joined to the
        // storage path.
        if (!isPlainFileName(fileName)) {
            return ActionResult.fail("选择文件不符合导入");
        }
        //存储路径
        String filePath = configValueUtil.getTemporaryFilePath();
        //下载到本地
        UploadUtil.downToLocal(configValueUtil.getFileType(), fileName, "temporary", filePath);
        //获取临时文件
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        //读取数据
        List<OaFmsAllocationAttachmentImportVO> fileImportList = ExcelUtil.importExcel(temporary, 0, 1, OaFmsAllocationAttachmentImportVO.class);

        // An empty result is rejected, and so is any result over 100 rows; exactly 100 rows is
        // accepted.
        if (CollectionUtil.isEmpty(fileImportList)) {
            return ActionResult.fail("导入数据不能为空");
        }
        if (fileImportList.size() > 100) {
            return ActionResult.fail("最多导入数据100条");
        }
        //生成预览列表
        Map<String, Object> map = oa_fmsAllocationAttachmentService.importPreview(fileImportList);
        //提示成功
        return ActionResult.success(map);
    }

    /**
     * Accepts only a bare, non-empty name: "a.xlsx" passes, while "x/a.xlsx", "x\\a.xlsx", a name
     * holding a NUL character, "." and ".." all fail.
     */
    private static boolean isPlainFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        if (fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0 || fileName.indexOf('\0') >= 0) {
            return false;
        }
        return !".".equals(fileName) && !"..".equals(fileName);
    }
}
