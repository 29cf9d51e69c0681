/*
 * REST endpoints for pre-sale inquiry applications. Each application is a main record with detail
 * rows, attachments and a workflow task. List and detail-list reads load rows from the services,
 * then replace stored codes with display names via baseDataUtil and attach the submitted flow
 * status. Create and update write the main record, detail rows and attachments, then hand the
 * record to FlowUtil.saveOrSubmit, all inside one @DSTransactional call. Import runs in order:
 * Uploader stores a spreadsheet in the temporary folder, ImportPreview reads it by that name, and
 * ImportData saves the rows. Both exports build an .xlsx from caller-chosen column keys.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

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
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryEntity;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryCrForm;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailExcelModel;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailListVO;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailModel;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryInfoVO;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryListVO;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPagination;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPaginationExportModel;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryUpForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaBeforeSaleInquiryDetailService;
import com.zenrelix.oa.service.OaBeforeSaleInquiryService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 售前询价申请流程
 *
 */
@RestController
@Api(tags = "售前询价申请流程", value = "oa")
@RequestMapping("/api/oa/OaBeforeSaleInquiry")
public class OaBeforeSaleInquiryController {
    /**
     * Logger for export and template-download failures; other failures go to printStackTrace.
     */
    private static final Logger log = LoggerFactory.getLogger(OaBeforeSaleInquiryController.class);


    /**
     * Turns stored codes into display text: dictionary names by dictionary key, user names from
     * user ids, company names from company ids.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Source of the current request's UserInfo, used for creator and company stamping, import
     * checks and building download urls.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaBeforeSaleInquiryService oaBeforeSaleInquiryService;
    /**
     * Detail-row service; rows are linked to their main record by parentId and are always removed
     * and reinserted as a whole set.
     */
    @Autowired
    private OaBeforeSaleInquiryDetailService oa_beforeSaleInquiryDetailService;
    /**
     * Attachment service; attachments are tied to the main record through contractId, which holds
     * the main record id.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    /**
     * Supplies the temporary folder path shared by upload, import preview and export, and the
     * storage type passed to UploadUtil.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * 列表
     *
     * @param oaBeforeSaleInquiryPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination) throws IOException {
        // The service applies the paging and filter fields in the pagination object; the same
        // object is echoed back as the pagination below.
        List<OaBeforeSaleInquiryEntity> list = oaBeforeSaleInquiryService.getList(oaBeforeSaleInquiryPagination);
        // isReporting and supportStaff are converted on the entity before JSON mapping; the
        // remaining fields are converted on the VO afterwards.
        for (OaBeforeSaleInquiryEntity entity : list) {
            entity.setIsReporting(baseDataUtil.getDictName(entity.getIsReporting(), "whether"));
            entity.setSupportStaff(baseDataUtil.userSelectValues(entity.getSupportStaff()));
        }
        List<OaBeforeSaleInquiryListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleInquiryListVO.class);
        for (OaBeforeSaleInquiryListVO oaBeforeSaleInquiryVO : listVO) {
            oaBeforeSaleInquiryVO.setCustomerType(baseDataUtil.getDictName(oaBeforeSaleInquiryVO.getCustomerType(), "visitCustomerType"));
            oaBeforeSaleInquiryVO.setProjectType(baseDataUtil.getDictName(oaBeforeSaleInquiryVO.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
            oaBeforeSaleInquiryVO.setCompanyId(baseDataUtil.comSelectValue(oaBeforeSaleInquiryVO.getCompanyId(), "1"));
            oaBeforeSaleInquiryVO.setApplyCompanyId(baseDataUtil.comSelectValue(oaBeforeSaleInquiryVO.getApplyCompanyId(), "1"));
            // creatorTime arrives in the VO as a string of epoch milliseconds after JSON mapping.
            // Long.parseLong turns it back into a number for daFormat, and throws
            // NumberFormatException if the string is not numeric.
            oaBeforeSaleInquiryVO.setCreatorTime(DateUtil.daFormat((Long.parseLong(oaBeforeSaleInquiryVO.getCreatorTime()))));
            oaBeforeSaleInquiryVO.setCreatorUserId(baseDataUtil.userSelectValues(oaBeforeSaleInquiryVO.getCreatorUserId()));
        }
        // One workflow lookup per row. A row with no submitted task gets a null flowState, so the
        // client can tell it apart from any real status code.
        for (OaBeforeSaleInquiryListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Page number, size and total are read from the pagination object after the service call,
        // so they show whatever values getList left in it.
        PaginationVO page = JsonUtil.getJsonToBean(oaBeforeSaleInquiryPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 子表
     *
     * @param oaBeforeSaleInquiryPagination
     * @return
     */
    @PostMapping("/detailList")
    public ActionResult detailList(@RequestBody OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination) throws IOException {
        // Returns detail rows rather than main records; each row is then widened with fields from
        // its parent so the client can show one flat table.
        List<OaBeforeSaleInquiryDetailEntity> list = oa_beforeSaleInquiryDetailService.getTypeList(oaBeforeSaleInquiryPagination, "0");
        List<OaBeforeSaleInquiryDetailListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleInquiryDetailListVO.class);
        for (OaBeforeSaleInquiryDetailListVO vo : listVO) {
            // Each detail row's parent must exist, because parentModel is used without a null
            // check. The parent is fetched once per row, so rows that share a parent fetch it
            // repeatedly.
            OaBeforeSaleInquiryEntity parentModel = oaBeforeSaleInquiryService.getInfo(vo.getParentId());
            vo.setCreatorUser(baseDataUtil.userSelectValue(parentModel.getCreatorUserId()));
            vo.setCreatorUserId(parentModel.getCreatorUserId());
            // Several parent fields are converted to display names here, exactly as in the main
            // list, so both tables show the same text.
            vo.setApplyCompanyId(baseDataUtil.comSelectValues(parentModel.getApplyCompanyId()));
            vo.setCustomerType(baseDataUtil.getDictName(parentModel.getCustomerType(), "visitCustomerType"));
            vo.setProjectType(baseDataUtil.getDictName(parentModel.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
            vo.setCompanyId(baseDataUtil.comSelectValue(parentModel.getCompanyId(), "1"));
            vo.setApplyCompanyId(baseDataUtil.comSelectValue(parentModel.getApplyCompanyId(), "1"));
            vo.setIsReporting(baseDataUtil.getDictName(parentModel.getIsReporting(), "whether"));
            vo.setSupportStaff(baseDataUtil.userSelectValues(parentModel.getSupportStaff()));
            //赋值父类联系信息
            vo.setCustomerName(parentModel.getCustomerName());
            vo.setAgentName(parentModel.getAgentName());
            vo.setProjectName(parentModel.getProjectName());
            vo.setReportingName(parentModel.getReportingName());
            vo.setBudgetAmount(parentModel.getBudgetAmount());
            // The row's own description is saved to detailDescription before description is
            // overwritten with the parent's remark. Swapping these two steps would lose the detail
            // remark.
            String detailDescription = vo.getDescription();
            vo.setDetailDescription(detailDescription);
            vo.setDescription(parentModel.getDescription());
            // Here creatorTime comes from the parent entity as a Date, so getTime() supplies the
            // milliseconds that daFormat expects.
            vo.setCreatorTime(DateUtil.daFormat(parentModel.getCreatorTime().getTime()));
            // Flow status is looked up by the parent id, because the workflow task belongs to the
            // main record, not to a detail row.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(parentModel.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaBeforeSaleInquiryPagination, PaginationVO.class);
        vo.setPagination(page);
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
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form; the same form object is later passed to the
        // workflow as the flow's form data.
        OaBeforeSaleInquiryCrForm oaBeforeSaleInquiryCrForm = JsonUtil.getJsonToBean(crData, OaBeforeSaleInquiryCrForm.class);
        String visualId = "671245586745277445";
        // The new main id is generated here. It becomes the record id, each detail row's parentId,
        // each attachment's contractId and the business key given to the workflow.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaBeforeSaleInquiryEntity entity = JsonUtil.getJsonToBean(oaBeforeSaleInquiryCrForm, OaBeforeSaleInquiryEntity.class);
        entity.setId(mainId);
        // Company and creator come from the logged-in user, replacing anything the client sent for
        // these fields.
        entity.setApplyCompanyId(userInfo.getOrganizeId());
        entity.setCreatorTime(DateUtil.getNowDate());
        entity.setCreatorUserId(userInfo.getUserId());
        // Display names for support staff, customer type and project type are computed once and
        // stored with the record alongside the codes.
        entity.setSupportStafname(baseDataUtil.userSelectValues(entity.getSupportStaff()));
        entity.setCustomerTypeName(baseDataUtil.getDictName(entity.getCustomerType(), "visitCustomerType"));
        entity.setProjectTypeName(baseDataUtil.getDictName(entity.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
        oaBeforeSaleInquiryService.save(entity);
        // Every detail row gets a fresh id and is saved one by one after the main record, so the
        // parent id is already set.
        List<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailList = JsonUtil.getJsonToList(oaBeforeSaleInquiryCrForm.getOabeforesaleinquiryList(), OaBeforeSaleInquiryDetailEntity.class);
        for (OaBeforeSaleInquiryDetailEntity entitys : Oa_before_sale_inquiry_detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oa_beforeSaleInquiryDetailService.save(entitys);
        }
        // 附件
        List<OaAttachmentUpForm> attachmentList = oaBeforeSaleInquiryCrForm.getAttachments();
        // Each attachment is stamped with the new main id before conversion to entities, so info
        // and update can find them again by contractId.
        attachmentList.stream().forEach(attach -> attach.setContractId(mainId));
        List<OaAttachmentEntity> licenseEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(licenseEntityList);
        // 工作流引擎
        FlowUtil.saveOrSubmit(oaBeforeSaleInquiryCrForm.getTaskId(), oaBeforeSaleInquiryCrForm.getFlowId(), oaBeforeSaleInquiryCrForm.getTemplateId(), mainId,
                oaBeforeSaleInquiryCrForm, oaBeforeSaleInquiryCrForm.getStatus(), oaBeforeSaleInquiryCrForm.getCustomerName());
        // The reply text depends only on the requested status: the Handle code means the record
        // was submitted to the flow, any other value means it was only saved.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaBeforeSaleInquiryCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        }
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaBeforeSaleInquiryInfoVO> info(@PathVariable("id") String id) {
        // A missing id answers a failure and no further lookups run.
        OaBeforeSaleInquiryEntity entity = oaBeforeSaleInquiryService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBeforeSaleInquiryInfoVO vo = JsonUtil.getJsonToBean(entity, OaBeforeSaleInquiryInfoVO.class);
        // Detail rows are loaded by parent id and returned inside the info VO together with the
        // attachments, mirroring what create accepts.
        List<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailList = oaBeforeSaleInquiryService.getOa_before_sale_inquiry_detailList(id);
        for (OaBeforeSaleInquiryDetailEntity entity1 : Oa_before_sale_inquiry_detailList) {
        }
        vo.setOaBeforeSaleInquiryList(JsonUtil.getJsonToList(Oa_before_sale_inquiry_detailList, OaBeforeSaleInquiryDetailModel.class));
        vo.setAttachments(oaAttachmentService.getListByContractId(id));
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
        OaBeforeSaleInquiryUpForm oaBeforeSaleInquiryUpForm = JsonUtil.getJsonToBean(upData, OaBeforeSaleInquiryUpForm.class);
        String visualId = "671245586745277445";
        UserInfo userInfo = userProvider.get();
        // The stored record is read first; when it is missing, nothing is written and the method
        // falls through to the failure reply.
        OaBeforeSaleInquiryEntity entity = oaBeforeSaleInquiryService.getInfo(id);
        if (entity != null) {
            // A new entity is built from the form rather than patched in place, so any field
            // absent from the form is written as the form's value.
            OaBeforeSaleInquiryEntity subentity = JsonUtil.getJsonToBean(oaBeforeSaleInquiryUpForm, OaBeforeSaleInquiryEntity.class);
            // Company, apply company, creator time and creator user are copied from the stored
            // record, so an update can never change who created the record or for which company.
            subentity.setCompanyId(entity.getCompanyId());
            subentity.setApplyCompanyId(entity.getApplyCompanyId());
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setApplyCompanyId(entity.getApplyCompanyId());
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setId(id);
            subentity.setSupportStafname(baseDataUtil.userSelectValues(subentity.getSupportStaff()));
            subentity.setCustomerTypeName(baseDataUtil.getDictName(subentity.getCustomerType(), "visitCustomerType"));
            subentity.setProjectTypeName(baseDataUtil.getDictName(subentity.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
            oaBeforeSaleInquiryService.update(id, subentity);
            // Detail rows are replaced as a whole: every old row with this parentId is removed,
            // then the submitted rows are saved with new ids. Detail ids therefore change on every
            // update.
            QueryWrapper<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailqueryWrapper = new QueryWrapper<>();
            Oa_before_sale_inquiry_detailqueryWrapper.lambda().eq(OaBeforeSaleInquiryDetailEntity::getParentId, entity.getId());
            oa_beforeSaleInquiryDetailService.remove(Oa_before_sale_inquiry_detailqueryWrapper);
            List<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailList = JsonUtil.getJsonToList(oaBeforeSaleInquiryUpForm.getOabeforesaleinquiryList(), OaBeforeSaleInquiryDetailEntity.class);
            for (OaBeforeSaleInquiryDetailEntity entitys : Oa_before_sale_inquiry_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oa_beforeSaleInquiryDetailService.save(entitys);
            }
            // Attachments are replaced the same way: all rows for this contractId are deleted
            // before the submitted list is saved again.
            oaAttachmentService.deleteByContractId(id);
            // 附件
            List<OaAttachmentUpForm> attachmentList = oaBeforeSaleInquiryUpForm.getAttachments();
            attachmentList.stream().forEach(attach -> attach.setContractId(id));
            List<OaAttachmentEntity> licenseEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(licenseEntityList);
            // The flow is saved or submitted with the existing id as the business key, so it
            // attaches to the same record's workflow.
            FlowUtil.saveOrSubmit(oaBeforeSaleInquiryUpForm.getTaskId(), oaBeforeSaleInquiryUpForm.getFlowId(), oaBeforeSaleInquiryUpForm.getTemplateId(), id,
                    oaBeforeSaleInquiryUpForm, oaBeforeSaleInquiryUpForm.getStatus(), oaBeforeSaleInquiryUpForm.getCustomerName());
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaBeforeSaleInquiryUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            }
            return ActionResult.success("更新成功");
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
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id still answers success and changes nothing.
        OaBeforeSaleInquiryEntity entity = oaBeforeSaleInquiryService.getInfo(id);
        if (entity != null) {
            // Any submitted flow task is removed before the record. A WorkFlowException is
            // printed, and the delete stops with a failure.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main record is deleted first, then its detail rows by parentId.
            oaBeforeSaleInquiryService.delete(entity);
            QueryWrapper<OaBeforeSaleInquiryDetailEntity> queryWrapperOa_before_sale_inquiry_detail = new QueryWrapper<>();
            queryWrapperOa_before_sale_inquiry_detail.lambda().eq(OaBeforeSaleInquiryDetailEntity::getParentId, entity.getId());
            oa_beforeSaleInquiryDetailService.remove(queryWrapperOa_before_sale_inquiry_detail);
        }
        return ActionResult.success("删除成功");
    }

    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult Uploader() {
        //接收上传文件
        List<MultipartFile> list = UpUtil.getFileAll();
        // Only the first uploaded file is considered; any further files in the request are
        // ignored.
        MultipartFile file = list.get(0);
        // The check looks only at the original file name's extension, so only names ending in
        // .xlsx or .xls go through.
        if (!file.getOriginalFilename().endsWith(".xlsx") && !file.getOriginalFilename().endsWith(".xls")) {
            return ActionResult.fail("选择文件不符合导入");
        }

        String filePath = configValueUtil.getTemporaryFilePath();
        // The stored name is a random uuid plus the detected file type, so the client's file name
        // never becomes part of the stored path.
        String fileName = RandomUtil.uuId() + "." + UpUtil.getFileType(file);
        fileName = XSSEscape.escape(fileName);
        FileUtil.upFile(file, filePath, fileName);
        DownloadVO vo = DownloadVO.builder().build();
        vo.setName(fileName);
        return ActionResult.success(vo);
    }

    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult ImportPreview(String fileName) {
        String filePath = configValueUtil.getTemporaryFilePath();
        // The client-supplied name is appended directly to the temporary path, so the result is
        // checked below to stay inside that folder.
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        if (!isInsideFolder(filePath, temporary)) {
            return ActionResult.fail("选择文件不符合导入");
        }
        List<OaBeforeSaleInquiryDetailExcelModel> pList = ExcelUtil.importExcel(temporary, 0, 1, OaBeforeSaleInquiryDetailExcelModel.class);
        return ActionResult.success(oaBeforeSaleInquiryService.importPreview(pList));
    }

    /**
     * Tells whether file resolves to a path strictly inside folder. Both paths are made absolute
     * and normalized, so ".." segments are collapsed before comparing. Example: folder "/tmp/up/"
     * with name "../x.xlsx" gives target "/tmp/x.xlsx", which does not start with "/tmp/up", so
     * the call returns false. Path.startsWith compares whole path elements, so "/tmp/upload2/a" is
     * not inside "/tmp/up". An empty name resolves to the folder itself and is rejected by the
     * equals check. A null folder is treated as the working directory.
     */
    private static boolean isInsideFolder(String folder, File file) {
        Path base = new File(folder == null ? "" : folder).getAbsoluteFile().toPath().normalize();
        Path target = file.getAbsoluteFile().toPath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult ImportData(@RequestBody OaBeforeSaleInquiryDetailExcelModel data) {
        // Import is refused when no current user is available.
        if (ObjectUtil.isEmpty(userProvider.get())) {
            return ActionResult.fail("获取用户信息为空，导入失败");
        }
        List<OaBeforeSaleInquiryDetailExcelModel> dataList = JsonUtil.getJsonToList(data.getList(), OaBeforeSaleInquiryDetailExcelModel.class);
        return ActionResult.success(oaBeforeSaleInquiryService.importData(dataList));
    }


    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("售前询价模板.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "售前询价模板.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // On failure the error is logged and the call answers a failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出错误报告")
    @PostMapping("/ExportExceptionData")
    public ActionResult<DownloadVO> exportExceptionData(@RequestBody OaBeforeSaleInquiryDetailExcelModel data) {
        List<Object> dataList = JsonUtil.getJsonToList(data.getList(), Object.class);
        DownloadVO vo = oaBeforeSaleInquiryService.exportExceptionData(dataList, new OaBeforeSaleInquiryDetailExcelModel());
        // An empty url is the only failure signal coming back from the service.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaBeforeSaleInquiryPaginationExportModel oaBeforeSaleInquiryPaginationExportModel) throws IOException {
        if (StringUtils.isEmpty(oaBeforeSaleInquiryPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination = JsonUtil.getJsonToBean(oaBeforeSaleInquiryPaginationExportModel, OaBeforeSaleInquiryPagination.class);
        // dataType is handed to the service to choose which records are exported; the same value
        // drives the detail export below.
        List<OaBeforeSaleInquiryEntity> list = oaBeforeSaleInquiryService.getTypeList(oaBeforeSaleInquiryPagination, oaBeforeSaleInquiryPaginationExportModel.getDataType());
        List<OaBeforeSaleInquiryListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleInquiryListVO.class);
        for (OaBeforeSaleInquiryListVO vo : listVO) {
            // These conversions turn codes into display text for the spreadsheet. Where a field is
            // set twice, the later call works on the already-converted value, and that later value
            // is the one exported.
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
            vo.setApplyCompanyId(baseDataUtil.comSelectValues(vo.getApplyCompanyId()));
            vo.setCustomerType(baseDataUtil.getDictName(vo.getCustomerType(), "visitCustomerType"));
            vo.setProjectType(baseDataUtil.getDictName(vo.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
            vo.setCompanyId(baseDataUtil.comSelectValue(vo.getCompanyId(), "1"));
            vo.setApplyCompanyId(baseDataUtil.comSelectValue(vo.getApplyCompanyId(), "1"));
            vo.setIsReporting(baseDataUtil.getDictName(vo.getIsReporting(), "whether"));
            vo.setSupportStaff(baseDataUtil.userSelectValues(vo.getSupportStaff()));
            vo.setCreatorTime(DateUtil.daFormat((Long.parseLong(vo.getCreatorTime()))));
        }
        // The VOs go through a JSON string with a fixed date pattern and back into maps, because
        // the Excel builder reads cells by map key.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(oaBeforeSaleInquiryPaginationExportModel.getSelectKey()) ? oaBeforeSaleInquiryPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // The export helper reports failure only through an empty url, checked next.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds and uploads the main-record spreadsheet. Each known key adds one column with a fixed
     * header; unknown keys are skipped, and column order follows the key order. Example: keys
     * "projectName,foo,creatorTime" give two columns, project name then apply date. When no key
     * matches, an empty workbook is still written and uploaded.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "customerName":
                        entitys.add(new ExcelExportEntity("最终客户", "customerName"));
                        break;
                    case "customerType":
                        entitys.add(new ExcelExportEntity("客户类型", "customerType"));
                        break;
                    case "agentName":
                        entitys.add(new ExcelExportEntity("合作伙伴", "agentName"));
                        break;
                    case "projectType":
                        entitys.add(new ExcelExportEntity("项目阶段", "projectType"));
                        break;
                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                        break;
                    case "isReporting":
                        entitys.add(new ExcelExportEntity("是否商机报备", "isReporting"));
                        break;
                    case "reportingName":
                        entitys.add(new ExcelExportEntity("商机报备", "reportingName"));
                        break;
                    case "supportStaff":
                        entitys.add(new ExcelExportEntity("指定技术支持人员", "supportStaff"));
                        break;
                    case "budgetAmount":
                        entitys.add(new ExcelExportEntity("预算额度(元)", "budgetAmount"));
                        break;
                    case "projectContent":
                        entitys.add(new ExcelExportEntity("项目信息及内容描述", "projectContent"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                }
            }
        }
        // XSSF selects the .xlsx format, matching the file extension used below.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // The blank workbook is kept only when no column was chosen; otherwise it is
                // replaced by the easypoi export built from the column list and row maps.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date stamp plus a uuid keeps names unique, so concurrent exports do not
                // overwrite each other's files in the temporary folder.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The local file is written completely, and its stream flushed, before it is
                    // uploaded and the download url is built from the user id and file name.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // Closes whichever workbook is current after writing, whether writing succeeded or
                // threw.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the vo is still returned, possibly without name or url, so
            // Export answers failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    @ApiOperation("导出Excel")
    @GetMapping("/detail/Actions/Export")
    public ActionResult DetailExport(OaBeforeSaleInquiryPaginationExportModel oaBeforeSaleInquiryPaginationExportModel) throws IOException {
        if (StringUtils.isEmpty(oaBeforeSaleInquiryPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination = JsonUtil.getJsonToBean(oaBeforeSaleInquiryPaginationExportModel, OaBeforeSaleInquiryPagination.class);
        List<OaBeforeSaleInquiryDetailEntity> list = oa_beforeSaleInquiryDetailService.getTypeList(oaBeforeSaleInquiryPagination, oaBeforeSaleInquiryPaginationExportModel.getDataType());
        List<OaBeforeSaleInquiryDetailListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleInquiryDetailListVO.class);
        for (OaBeforeSaleInquiryDetailListVO vo : listVO) {
            // As in detailList, every row's parent must exist and is fetched once per row.
            OaBeforeSaleInquiryEntity parentModel = oaBeforeSaleInquiryService.getInfo(vo.getParentId());
            vo.setCreatorUserId(baseDataUtil.userSelectValue(parentModel.getCreatorUserId()));
            vo.setCompanyId(baseDataUtil.comSelectValues(parentModel.getCompanyId()));
            vo.setApplyCompanyId(baseDataUtil.comSelectValues(parentModel.getApplyCompanyId()));
            vo.setCustomerType(baseDataUtil.getDictName(parentModel.getCustomerType(), "visitCustomerType"));
            vo.setProjectType(baseDataUtil.getDictName(parentModel.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
            vo.setCompanyId(baseDataUtil.comSelectValue(parentModel.getCompanyId(), "1"));
            vo.setApplyCompanyId(baseDataUtil.comSelectValue(parentModel.getApplyCompanyId(), "1"));
            vo.setIsReporting(baseDataUtil.getDictName(parentModel.getIsReporting(), "whether"));
            vo.setSupportStaff(baseDataUtil.userSelectValues(parentModel.getSupportStaff()));
            //赋值父类联系信息
            vo.setCustomerName(parentModel.getCustomerName());
            vo.setAgentName(parentModel.getAgentName());
            vo.setProjectName(parentModel.getProjectName());
            vo.setReportingName(parentModel.getReportingName());
            vo.setBudgetAmount(parentModel.getBudgetAmount());
            // The detail remark moves to detailDescription before description takes the parent's
            // remark, so both can be exported as separate columns.
            vo.setDetailDescription(vo.getDescription());
            vo.setDescription(parentModel.getDescription());
            vo.setCreatorTime(DateUtil.daFormat(parentModel.getCreatorTime().getTime()));
        }
        // Same map conversion as the main export, so both exports format dates the same way.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(oaBeforeSaleInquiryPaginationExportModel.getSelectKey()) ? oaBeforeSaleInquiryPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatDetailModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Works like creatModelExcel but also accepts the detail and quotation column keys; unknown
     * keys are skipped and column order follows the given keys.
     */
    public DownloadVO creatDetailModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "customerName":
                        entitys.add(new ExcelExportEntity("最终客户", "customerName"));
                        break;
                    case "customerType":
                        entitys.add(new ExcelExportEntity("客户类型", "customerType"));
                        break;
                    case "agentName":
                        entitys.add(new ExcelExportEntity("合作伙伴", "agentName"));
                        break;
                    case "projectType":
                        entitys.add(new ExcelExportEntity("项目阶段", "projectType"));
                        break;
                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                        break;
                    case "isReporting":
                        entitys.add(new ExcelExportEntity("是否商机报备", "isReporting"));
                        break;
                    case "reportingName":
                        entitys.add(new ExcelExportEntity("商机报备", "reportingName"));
                        break;
                    case "supportStaff":
                        entitys.add(new ExcelExportEntity("指定技术支持人员", "supportStaff"));
                        break;
                    case "budgetAmount":
                        entitys.add(new ExcelExportEntity("预算额度(元)", "budgetAmount"));
                        break;
                    case "projectContent":
                        entitys.add(new ExcelExportEntity("项目信息及内容描述", "projectContent"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                    case "materialName":
                        entitys.add(new ExcelExportEntity("清单材料名称", "materialName"));
                        break;
                    case "materialBrand":
                        entitys.add(new ExcelExportEntity("清单品牌", "materialBrand"));
                        break;
                    case "materialModel":
                        entitys.add(new ExcelExportEntity("清单型号", "materialModel"));
                        break;
                    case "materialDetail":
                        entitys.add(new ExcelExportEntity("清单详细参数", "materialDetail"));
                        break;
                    case "applyCount":
                        entitys.add(new ExcelExportEntity("清单数量", "applyCount"));
                        break;
                    case "materialUnit":
                        entitys.add(new ExcelExportEntity("清单单位", "materialUnit"));
                        break;
                    case "isNeedSupplier":
                        entitys.add(new ExcelExportEntity("是否需要厂商授权/厂商特殊支持（现场讲解、样机等）", "isNeedSupplier"));
                        break;
                    case "detailDescription":
                        entitys.add(new ExcelExportEntity("清单备注", "detailDescription"));
                        break;
                    case "applyWarranty":
                        entitys.add(new ExcelExportEntity("质保（年）", "applyWarranty"));
                        break;
                    case "buyerBrand":
                        entitys.add(new ExcelExportEntity("报价品牌", "buyerBrand"));
                        break;
                    case "buyerModel":
                        entitys.add(new ExcelExportEntity("报价型号", "buyerModel"));
                        break;
                    case "buyerDetail":
                        entitys.add(new ExcelExportEntity("报价详细参数", "buyerDetail"));
                        break;
                    case "buyerPrice":
                        entitys.add(new ExcelExportEntity("报价单价（元）", "buyerPrice"));
                        break;
                    case "buyerTotal":
                        entitys.add(new ExcelExportEntity("报价总价（元）", "buyerTotal"));
                        break;
                    case "buyerWarranty":
                        entitys.add(new ExcelExportEntity("报价质保(年）", "buyerWarranty"));
                        break;
                    case "buyerDelivery":
                        entitys.add(new ExcelExportEntity("报价货期", "buyerDelivery"));
                        break;
                    case "buyerRemarks":
                        entitys.add(new ExcelExportEntity("商务备注", "buyerRemarks"));
                        break;
                    case "quotationExpiryDate":
                        entitys.add(new ExcelExportEntity("报价有效期(天 )", "quotationExpiryDate"));
                        break;
                }
            }
        }
        // The writing, uploading and closing steps below match the main export, so a change to one
        // is usually needed in both.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // A failure is logged and the partly filled vo is returned; DetailExport treats an
            // empty url as a failed export.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }
}
