/*
 * REST endpoints for manufacturer authorization applications: paged listing, create, read, update
 * and delete, plus Excel template download, export, upload, import preview and import. Create and
 * update fill in names looked up from the opportunity and product category services, persist the
 * record through the authorization service, and then pass it to the workflow engine through
 * FlowUtil.saveOrSubmit. Delete removes any submitted workflow task before the record. Listing and
 * export turn stored codes into display names through BaseDataUtil, and listing adds derived
 * fields such as the expiry flag and the workflow status. Import takes three calls in order:
 * Uploader stores the sheet under a generated name, ImportPreview reads that name back after a
 * folder check and returns a preview, and ImportData saves the rows the client sends back.
 */
package com.zenrelix.tender.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.tender.entity.OaManufacturerAuthorizationEntity;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationCrForm;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportReturnVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationImportVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationInfoVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationListVO;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationPagination;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationPaginationExportModel;
import com.zenrelix.tender.model.oaManufacturerAuthorization.OaManufacturerAuthorizationUpForm;
import com.zenrelix.tender.service.OaManufacturerAuthorizationService;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * 厂家授权申请表
 *
 */
@RestController
@Api(tags = "厂家授权申请表", value = "oa")
@RequestMapping("/api/oa/OaManufacturerAuthorization")
public class OaManufacturerAuthorizationController {
    private static final Logger log = LoggerFactory.getLogger(OaManufacturerAuthorizationController.class);

    /**
     * Supplies dictionary-name and user-name translations and new bill numbers for the list,
     * create, update and export paths.
     */
    @Autowired private BaseDataUtil baseDataUtil;
    @Autowired private UserProvider userProvider;
    @Autowired private OaManufacturerAuthorizationService oaManufacturerAuthorizationService;
    @Autowired private RkProjectReportingService rkProjectReportingService;
    @Autowired private CrmProductCategoryService crmProductCategoryService;
    @Autowired private OaAttachmentService oaAttachmentService;
    @Autowired private ConfigValueUtil configValueUtil;


    /**
     * 列表
     *
     * @param oaManufacturerAuthorizationPagination 分页查询实体
     * @return ignore
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaManufacturerAuthorizationPagination oaManufacturerAuthorizationPagination) throws IOException {
        // The service applies the filters and paging held in the pagination object and returns
        // entities, which are translated here before being converted to view objects.
        List<OaManufacturerAuthorizationEntity> list = oaManufacturerAuthorizationService.getList(oaManufacturerAuthorizationPagination);
        for ( OaManufacturerAuthorizationEntity oaManufacturerAuthorization : list) {
            // isSend holds a dictionary code and is replaced in place by its display name from the
            // "whether" dictionary, so after this loop the entity no longer carries the raw code.
            oaManufacturerAuthorization.setIsSend(baseDataUtil.getDictName(oaManufacturerAuthorization.getIsSend(),"whether"));
        }
        List<OaManufacturerAuthorizationListVO> listVO = JsonUtil.getJsonToList(list, OaManufacturerAuthorizationListVO.class);
        // One timestamp is taken for the whole page, so every row is judged against the same
        // moment.
        Date nowdate=new Date();
        for(OaManufacturerAuthorizationListVO oaManufacturerAuthorizationVO:listVO){

            Date s=oaManufacturerAuthorizationVO.getAuthorizationEndDate();
            // Rows where DateUtil.compare(now, end) is positive are marked "是". All others,
            // including a zero result, are marked "否".
            if(DateUtil.compare(nowdate,oaManufacturerAuthorizationVO.getAuthorizationEndDate())>0){
                oaManufacturerAuthorizationVO.setIsOver("是");
            }else{
                oaManufacturerAuthorizationVO.setIsOver("否");
            }
            // The producer value is passed through userSelectValue and replaced by what that call
            // returns.
            oaManufacturerAuthorizationVO.setProducer(baseDataUtil.userSelectValue(oaManufacturerAuthorizationVO.getProducer()));
        }
        for (OaManufacturerAuthorizationListVO oaManufacturerAuthorizationListVO:listVO) {
            // Looks up the submitted workflow task for each record id. A record with no submitted
            // task gets a null flowState instead of a task status.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(oaManufacturerAuthorizationListVO.getId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                oaManufacturerAuthorizationListVO.setFlowState(flowTaskEntity.getStatus());
            } else {
                oaManufacturerAuthorizationListVO.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The same pagination object given to the service is converted to PaginationVO, so the
        // response echoes whatever paging fields it holds after the query.
        PaginationVO page = JsonUtil.getJsonToBean(oaManufacturerAuthorizationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaManufacturerAuthorizationCrForm oaManufacturerAuthorizationCrForm= JsonUtil.getJsonToBean(crData,OaManufacturerAuthorizationCrForm.class);
        // When an opportunity id is present, the client's opportunity name is overwritten with the
        // customer name of the referenced project report.
        if(StrUtil.isNotEmpty(oaManufacturerAuthorizationCrForm.getOpportunityId())){
            oaManufacturerAuthorizationCrForm.setOpportunityName(rkProjectReportingService.getInfo(oaManufacturerAuthorizationCrForm.getOpportunityId()).getCustomerName());
    }
        if (StringUtils.isNotEmpty(oaManufacturerAuthorizationCrForm.getProductId())) {
            // productId arrives as a JSON array string of category ids, e.g. ["c1","c2"]. If both
            // are found with names Pump and Valve, productName becomes "Pump,Valve", in the order
            // the service returns them. When no category matches, the client's productName is
            // kept.
            List<String> ids = JsonUtil.getJsonToList(oaManufacturerAuthorizationCrForm.getProductId(), String.class);
            if (CollectionUtil.isNotEmpty(ids)) {
                List<CrmProductCategoryEntity> productCategoryList = crmProductCategoryService.getInfoByIdList(ids);
                if (CollectionUtil.isNotEmpty(productCategoryList)) {
                    oaManufacturerAuthorizationCrForm.setProductName(productCategoryList.stream()
                            .map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
                }
            }
        }
        // Creator time (epoch milliseconds), creator id and a new bill number are written onto the
        // form, so they reach both the entity built from it and the workflow call that also
        // receives the form.
        oaManufacturerAuthorizationCrForm.setCreatorTime(new Date().getTime());
        oaManufacturerAuthorizationCrForm.setCreatorUserId(userProvider.get().getUserId());
        oaManufacturerAuthorizationCrForm.setFormCode(baseDataUtil.getBillNumber("OaManufacturerAuthorization", false));
        String visualId="631095555786803141";
        // When the client names no flow, the fixed default flow id is used; a supplied flowId is
        // kept.
        if(StringUtils.isEmpty(oaManufacturerAuthorizationCrForm.getFlowId())){
            oaManufacturerAuthorizationCrForm.setFlowId(visualId);
        }

        // The primary key is generated here so that the same id can be stored on the entity and
        // passed to saveOrSubmit.
        String mainId= RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaManufacturerAuthorizationEntity entity=JsonUtil.getJsonToBean(oaManufacturerAuthorizationCrForm,OaManufacturerAuthorizationEntity.class);
        entity.setId(mainId);
        // New records start with enabledMark 0 and take their company from the current user's
        // organization.
        entity.setEnabledMark(0);
        entity.setCompanyId(userInfo.getOrganizeId());
        entity.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        oaManufacturerAuthorizationService.save(entity);

        // Passes the task id, flow id, template id, the new record id, the whole form, its status
        // and projectName to FlowUtil.saveOrSubmit. This call runs only after the record has been
        // saved.
        FlowUtil.saveOrSubmit(oaManufacturerAuthorizationCrForm.getTaskId(), oaManufacturerAuthorizationCrForm.getFlowId(), oaManufacturerAuthorizationCrForm.getTemplateId(), mainId,
                oaManufacturerAuthorizationCrForm, oaManufacturerAuthorizationCrForm.getStatus(), oaManufacturerAuthorizationCrForm.getProjectName());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return ignore
     */
    @GetMapping("/{id}")
    public ActionResult<OaManufacturerAuthorizationInfoVO> info(@PathVariable("id") String id){
        // Returns the stored entity converted field by field into the info view. Unlike the list
        // endpoint, no dictionary or user name translation is applied.
        OaManufacturerAuthorizationEntity entity = oaManufacturerAuthorizationService.getInfo(id);
        OaManufacturerAuthorizationInfoVO vo = JsonUtil.getJsonToBean(entity, OaManufacturerAuthorizationInfoVO.class);
        return ActionResult.success(vo);
    }


    /**
     * 更新
     *
     * @param id       主键值
     * @param upData 实体对象
     * @return ignore
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaManufacturerAuthorizationUpForm oaManufacturerAuthorizationUpForm= JsonUtil.getJsonToBean(upData,OaManufacturerAuthorizationUpForm.class);
        // Runs the same enrichment as create: the opportunity name and product names are rebuilt
        // from their ids, and an empty flowId falls back to the default flow. These lookups run
        // before the record's existence is checked.
        if(StrUtil.isNotEmpty(oaManufacturerAuthorizationUpForm.getOpportunityId())){
            oaManufacturerAuthorizationUpForm.setOpportunityName(rkProjectReportingService.getInfo(oaManufacturerAuthorizationUpForm.getOpportunityId()).getCustomerName());
    }
        if (StringUtils.isNotEmpty(oaManufacturerAuthorizationUpForm.getProductId())) {
            List<String> ids = JsonUtil.getJsonToList(oaManufacturerAuthorizationUpForm.getProductId(), String.class);
            if (CollectionUtil.isNotEmpty(ids)) {
                List<CrmProductCategoryEntity> productCategoryList = crmProductCategoryService.getInfoByIdList(ids);
                if (CollectionUtil.isNotEmpty(productCategoryList)) {
                    oaManufacturerAuthorizationUpForm.setProductName(productCategoryList.stream()
                            .map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
                }
            }
        }
        String visualId="631095555786803141";
        if(StringUtils.isEmpty(oaManufacturerAuthorizationUpForm.getFlowId())){
            oaManufacturerAuthorizationUpForm.setFlowId(visualId);
        }
        UserInfo userInfo = userProvider.get();
        OaManufacturerAuthorizationEntity entity = oaManufacturerAuthorizationService.getInfo(id);
        if(entity !=null) {
            // The stored row is replaced by the form's values, except creator time, creator id,
            // company and bill number. Those are copied from the stored record, so an edit cannot
            // change them. enabledMark is reset to 0 on every update.
            OaManufacturerAuthorizationEntity subentity = JsonUtil.getJsonToBean(oaManufacturerAuthorizationUpForm, OaManufacturerAuthorizationEntity.class);
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setLastModifyTime(new Date());
            subentity.setLastModifyUserId(userInfo.getUserId());
            subentity.setEnabledMark(0);

            subentity.setCompanyId(entity.getCompanyId());
            subentity.setFormCode(entity.getFormCode());

            // The creator display name is recomputed from the preserved creator id, not taken from
            // the form.
            subentity.setCreatorUserName(baseDataUtil.userSelectValue(subentity.getCreatorUserId()));

            oaManufacturerAuthorizationService.update(id,subentity);

            // The path id, not any id in the body, is the record id sent to the workflow engine.
            FlowUtil.saveOrSubmit(oaManufacturerAuthorizationUpForm.getTaskId(), oaManufacturerAuthorizationUpForm.getFlowId(), oaManufacturerAuthorizationUpForm.getTemplateId(), id,
                    oaManufacturerAuthorizationUpForm, oaManufacturerAuthorizationUpForm.getStatus(), oaManufacturerAuthorizationUpForm.getProjectName());

            return ActionResult.success("更新成功");
        }
        else {

        // An unknown id returns a failure without calling the service update or the workflow.
        return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return ignore
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id still answers success, so repeating a delete returns the same result.
        OaManufacturerAuthorizationEntity entity = oaManufacturerAuthorizationService.getInfo(id);
        if(entity!=null) {
            // Flow data is removed only when a submitted task exists. A WorkFlowException is
            // printed and the record is kept.
            FlowTaskEntity taskEntity=FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity!=null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The record itself is deleted only after any flow data has been removed without
            // error.
            oaManufacturerAuthorizationService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
    //region 导入导出
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        final UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("厂家授权.xlsx");
            // The download token joins the current user's id, the template file name and the
            // Temporary marker with '#'. UploaderUtil turns it into a link under the DownloadModel
            // endpoint.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",
                    userInfo.getId() + "#厂家授权.xlsx#Temporary"));
        } catch (Exception e) {
            // On failure the error is logged and a failure is returned.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }


    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaManufacturerAuthorizationPaginationExportModel oaManufacturerAuthorizationPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names, e.g. "formCode,isSend". Without it
        // there are no columns to export, so the request is refused.
        if(StringUtils.isEmpty(oaManufacturerAuthorizationPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        OaManufacturerAuthorizationPagination oaManufacturerAuthorizationPagination= JsonUtil.getJsonToBean(oaManufacturerAuthorizationPaginationExportModel,OaManufacturerAuthorizationPagination.class);
        // The export model is converted into the list pagination so the same filters apply.
        // dataType is passed separately to getTypeList.
        List<OaManufacturerAuthorizationEntity> list = oaManufacturerAuthorizationService.getTypeList(oaManufacturerAuthorizationPagination, oaManufacturerAuthorizationPaginationExportModel.getDataType());
        for ( OaManufacturerAuthorizationEntity oaManufacturerAuthorization : list) {
            // Export resolves creator names with userSelectValues, and it resolves isSend with a
            // dictionary given by id rather than the "whether" code the list endpoint uses.
            oaManufacturerAuthorization.setCreatorUserName(baseDataUtil.userSelectValues(oaManufacturerAuthorization.getCreatorUserId()));    //创建用户
            oaManufacturerAuthorization.setIsSend(baseDataUtil.getDictName(oaManufacturerAuthorization.getIsSend(),"401373862127762245"));
        }
        List<OaManufacturerAuthorizationListVO> listVO = JsonUtil.getJsonToList(list, OaManufacturerAuthorizationListVO.class);
        // Serialising with the pattern and parsing back into maps turns every date into text in
        // yyyy-MM-dd HH:mm:ss form. The map keys are the view object's property names, which the
        // column definitions below refer to.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(oaManufacturerAuthorizationPaginationExportModel.getSelectKey())?oaManufacturerAuthorizationPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo = userProvider.get();
        // 创建并返回excel
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel logs its own errors and returns a view without a URL, so an empty URL is
        // the failure signal here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * Builds the column list from keys in the order given. Each known key maps to a header and a
     * map key, unknown keys are skipped, and a repeated key adds its column again. The file is
     * written under the configured temporary path, uploaded to temporary storage, and returned as
     * a name plus a download link.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length>0){
            for(String key:keys){
                switch (key) {
                    case "formCode":
                        entitys.add(new ExcelExportEntity("编码", "formCode"));
                        break;
                    case "creatorUserName":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserName"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                        break;
                    case "authorizationStartDate":
                        entitys.add(new ExcelExportEntity("授权开始日期", "authorizationStartDate"));
                        break;
                    case "authorizationEndDate":
                        entitys.add(new ExcelExportEntity("授权结束日期", "authorizationEndDate"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                    case "isSend":
                        entitys.add(new ExcelExportEntity("是否邮寄", "isSend"));
                        break;
                    case "sendAddress":
                        entitys.add(new ExcelExportEntity("邮寄地址信息", "sendAddress"));
                        break;
                    case "opportunityName":
                        entitys.add(new ExcelExportEntity("商机", "opportunityName"));
                        break;
                    case "supplierName":
                        entitys.add(new ExcelExportEntity("供应商", "supplierName"));
                        break;
                    case "productName":
                        entitys.add(new ExcelExportEntity("产品分类", "productName"));
                        break;
                    default:
                        break;
                }
            }
        }
        // The sheet is named "表单信息" with a null title and is produced in the XSSF (.xlsx) format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // With no recognised key, the freshly created workbook with no sheets is the one
                // written.
                if(entitys.size()>0){
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date stamp and random uuid give each export its own file name, in the form
                // 表单信息<yyyyMMdd>_<uuid>.xlsx.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The local file is pushed to the configured storage type under the temporary
                    // folder, and the name and link are only set after that upload returns.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // A failure while building, writing or uploading leaves the view without a URL, which
            // Export reports as a failed export.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }
    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) {
        // fileName is the name returned by Uploader. It must resolve to a direct child of the
        // temporary folder before anything is downloaded or read.
        String filePath = configValueUtil.getTemporaryFilePath();
        if (!isFileInFolder(filePath, fileName)) {
            return ActionResult.fail("文件名不合法");
        }
        // The file is fetched from temporary storage into the local temporary folder and then
        // parsed from that local copy.
        UploadUtil.downToLocal(configValueUtil.getFileType(), fileName, "temporary", filePath);
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        List<OaManufacturerAuthorizationImportVO> fileImportList = ExcelUtil.importExcel(temporary, 0, 1, OaManufacturerAuthorizationImportVO.class);
        // Only sheets with between 1 and 200 parsed rows are accepted. An empty result and a sheet
        // with 201 rows are both refused.
        if(CollectionUtil.isEmpty(fileImportList)){
            return ActionResult.fail("导入数据不能为空");
        }
        if(fileImportList.size()>200){
            return ActionResult.fail("最多导入数据200条");
        }
        // The parsed rows are handed to the service, which builds the preview map returned to the
        // client.
        Map<String, Object> map =  oaManufacturerAuthorizationService.importPreview(fileImportList);
        return ActionResult.success(map);
    }

    /**
     * Normalises both paths and requires the target's parent to equal the base. With base /tmp/x,
     * "a.xlsx" gives /tmp/x/a.xlsx and passes. "../a.xlsx" normalises to /tmp/a.xlsx, whose parent
     * is /tmp, and fails. "sub/a.xlsx" fails because its parent is /tmp/x/sub. "." fails because
     * it normalises to the base itself. An absolute name fails unless it sits directly in the
     * base. A null folder means the working directory; an empty name or an unparsable path returns
     * false.
     */
    private static boolean isFileInFolder(String folder, String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return false;
        }
        try {
            Path base = Paths.get(folder == null ? "" : folder).toAbsolutePath().normalize();
            Path target = base.resolve(fileName).normalize();
            return base.equals(target.getParent());
        } catch (InvalidPathException e) {
            return false;
        }
    }


    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult<OaManufacturerAuthorizationImportReturnVO> ImportData(@RequestBody OaManufacturerAuthorizationImportVO data) throws DataException {
        // The body's list field is read again as import rows, so the client sends back the preview
        // rows it wants the service to import.
        List<OaManufacturerAuthorizationImportVO> dataList = JsonUtil.getJsonToList(data.getList(), OaManufacturerAuthorizationImportVO.class);
        OaManufacturerAuthorizationImportReturnVO result = oaManufacturerAuthorizationService.importData(dataList);
        return ActionResult.success(result);
    }
    //endregion

    /**
     * 上传文件
     *
     */
    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult<Object> Uploader(){
        // Only the first uploaded part is used, so a request must carry at least one file.
        List<MultipartFile> list = UpUtil.getFileAll();
        MultipartFile file = list.get(0);
        // The extension test is case-sensitive on the original name: report.xlsx passes, while
        // report.XLSX and report.csv are refused.
        if (!file.getOriginalFilename().endsWith(".xlsx") && !file.getOriginalFilename().endsWith(".xls")) {
            return ActionResult.fail("选择文件不符合导入");
        }
        String filePath = XSSEscape.escape(configValueUtil.getTemporaryFilePath());
        // The stored name is a fresh uuid plus the file's type, so the client's own file name is
        // not used on disk. This is the name ImportPreview later expects.
        String fileName = XSSEscape.escape(RandomUtil.uuId() + "." + UpUtil.getFileType(file));
        FileUtil.upFile(file, filePath, fileName);
        try {
            // An IOException from the storage upload is only logged, and the response still
            // reports success with the generated name.
            UploadUtil.uploadFile(configValueUtil.getFileType(), filePath + fileName, "temporary", fileName);
        } catch (IOException e) {
            log.error("上传文件失败：" + e.getMessage());
        }
        DownloadVO vo = DownloadVO.builder().build();
        vo.setName(fileName);
        return ActionResult.success(vo);
    }

}
