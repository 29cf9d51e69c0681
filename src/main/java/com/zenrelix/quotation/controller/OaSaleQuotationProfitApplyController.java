/*
 * Serves the REST endpoints for quotation profit applications: paged listing, Excel export, detail
 * view, create, update and delete. Create and update save the form through the profit apply
 * service, build a workflow title from quotation to opportunity to reporting project, then pass
 * the form to FlowUtil.saveOrSubmit under one fixed flow engine id. The form status then picks the
 * reminder type returned. List and export run the same in-place conversion of stored codes into
 * display text before mapping entities to list VOs. Delete refuses when quotations still reference
 * the application, then removes the workflow task, the main record and its detail rows, in that
 * order.
 */
package com.zenrelix.quotation.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;
import com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply.OaSaleQuotationProfitDetailApplyModel;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyCrForm;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyInfoVO;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyListVO;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyPagination;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyPaginationExportModel;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyUpForm;
import com.zenrelix.quotation.service.OaSaleQuotationProfitApplyService;
import com.zenrelix.quotation.service.OaSaleQuotationProfitDetailApplyService;
import com.zenrelix.quotation.service.OaSaleQuotationService;
import com.zenrelix.quotation.utils.QuotationProfitEnum;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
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
import java.util.stream.Collectors;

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
 * 报价毛利申请
 *
 */

@Slf4j
@RestController
@Api(tags = "报价毛利申请", value = "quotation")
@RequestMapping("/api/quotation/OaSaleQuotationProfitApply")
public class OaSaleQuotationProfitApplyController {
    /**
     * Turns stored codes into display text, such as dictionary names, user names and province
     * data, for list, export and info.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type used when export writes and
     * uploads a workbook.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is built into download tokens for the template and the
     * export.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Main service for the application records: querying, fetching one, saving, updating,
     * deleting, and reading the detail rows tied to an application.
     */
    @Autowired
    private OaSaleQuotationProfitApplyService oaSaleQuotationProfitApplyService;
    /**
     * Used only by delete, to remove detail rows whose profitId equals the deleted application's
     * id.
     */
    @Autowired
    private OaSaleQuotationProfitDetailApplyService oaSaleQuotationProfitDetailApplyService;
    /**
     * Loads the attachments linked to an application id for the info view.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;
    /**
     * Resolves the customer id to a customer name in the info view.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;
    /**
     * Maps a quotation's opportunity id to a reporting project, whose name becomes the workflow
     * title and part of oppName.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    /**
     * Looks up quotations for title and oppName building, and lists the quotations that reference
     * an application before delete.
     */
    @Autowired
    private OaSaleQuotationService oaSaleQuotationService;
    /**
     * Turns the comma-separated product category ids into names for the info view.
     */
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * 列表
     *
     * @param oaSaleQuotationProfitApplyPagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSaleQuotationProfitApplyPagination oaSaleQuotationProfitApplyPagination) throws IOException {
        // Rows are rewritten in place so the JSON mapping below copies display text into the VOs
        // instead of raw ids; the two numeric strings are dictionary ids passed unchanged to
        // getDictName.
        List<OaSaleQuotationProfitApplyEntity> list = oaSaleQuotationProfitApplyService.getList(oaSaleQuotationProfitApplyPagination);
        for(OaSaleQuotationProfitApplyEntity entity : list){
            entity.setDistributionMethod(baseDataUtil.getDictName(entity.getDistributionMethod(), "606809025312457029"));
            entity.setSaleId(baseDataUtil.userSelectValues(entity.getSaleId()));
            entity.setProductType(baseDataUtil.getDictName(entity.getProductType(), "606810185641492805"));
            entity.setRegionId(baseDataUtil.userSelectValues(entity.getRegionId()));
            entity.setAddress(baseDataUtil.provinceData(entity.getAddress()));
        }
        List<OaSaleQuotationProfitApplyListVO> listVO = JsonUtil.getJsonToList(list, OaSaleQuotationProfitApplyListVO.class);
        for (OaSaleQuotationProfitApplyListVO vo:listVO){
            // Only the status column of the submitted flow task is loaded; a row with no submitted
            // task gets a null flowState, so the client can tell it was never submitted.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination object is converted after getList runs, so the response echoes whatever
        // paging values it holds after the query.
        PaginationVO page = JsonUtil.getJsonToBean(oaSaleQuotationProfitApplyPagination, PaginationVO.class);
        vo.setPagination(page);


        return ActionResult.success(vo);
    }

    /*
     * 创建
     *
     * @param oaSaleQuotationProfitApplyCrForm 创建模型
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid OaSaleQuotationProfitApplyCrForm oaSaleQuotationProfitApplyCrForm) throws DataException {
        // The same fixed flow engine id appears in update; both must match for create and later
        // update to address the same workflow.
        String flowEngineId = "606807099011236165";
        // The id is made here and set on the form before saving, so the stored record and the
        // workflow business key passed to saveOrSubmit share one value.
        String mainId = RandomUtil.uuId();
        oaSaleQuotationProfitApplyCrForm.setId(mainId);
        // The application is saved before the workflow call, so the record exists even if that
        // call fails. A WorkFlowException is printed and the request returns a failure.
        oaSaleQuotationProfitApplyService.createProfitApply(oaSaleQuotationProfitApplyCrForm);

        // The title stays an empty string unless every link resolves: a non-empty quotation id, an
        // existing quotation, and an existing reporting project for its opportunity id.
        String title = "";
        if (StrUtil.isNotEmpty(oaSaleQuotationProfitApplyCrForm.getQuotationId())){
            OaSaleQuotationEntity quotationEntity = oaSaleQuotationService.getById(oaSaleQuotationProfitApplyCrForm.getQuotationId());
            if (ObjectUtil.isNotNull(quotationEntity)){
                RkProjectReportingEntity reportingEntity = rkProjectReportingService.getById(quotationEntity.getOpportunityId());
                if (ObjectUtil.isNotNull(reportingEntity)){
                    title = reportingEntity.getReportingProject();
                }
            }
        }
        try {
            FlowUtil.saveOrSubmit(oaSaleQuotationProfitApplyCrForm.getTaskId(), flowEngineId, oaSaleQuotationProfitApplyCrForm.getTemplateId(), mainId, oaSaleQuotationProfitApplyCrForm, oaSaleQuotationProfitApplyCrForm.getStatus(), title);
        } catch (WorkFlowException e) {
            e.printStackTrace();
            return ActionResult.fail(e.getMessage());
        }
        // Status 0 answers with the TS reminder type and any other status with SUCCEED, so the
        // client can show a different message for the two cases.
        if (oaSaleQuotationProfitApplyCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());

        } else {
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());

        }
    }

    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        // The DownloadVO starts empty; name and url are only filled when the token is built
        // without error.
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // The download URL carries "userId#name#Temporary" through uploaderFile. Errors are
            // logged and answered with a failure.
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaSaleQuotationProfitApplyPaginationExportModel oaSaleQuotationProfitApplyPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names; without it no columns can be built,
        // so the export stops here.
        if (StringUtils.isEmpty(oaSaleQuotationProfitApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a list pagination object through a JSON round trip, so
        // only fields with matching names carry over.
        OaSaleQuotationProfitApplyPagination oaSaleQuotationProfitApplyPagination = JsonUtil.getJsonToBean(oaSaleQuotationProfitApplyPaginationExportModel, OaSaleQuotationProfitApplyPagination.class);
        // Unlike list, rows come from getTypeList, which also receives the model's dataType.
        List<OaSaleQuotationProfitApplyEntity> list = oaSaleQuotationProfitApplyService.getTypeList(oaSaleQuotationProfitApplyPagination, oaSaleQuotationProfitApplyPaginationExportModel.getDataType());
        // Same code-to-display conversion as list, so exported cells show names rather than ids.
        for(OaSaleQuotationProfitApplyEntity entity : list){
            entity.setDistributionMethod(baseDataUtil.getDictName(entity.getDistributionMethod(), "606809025312457029"));
            entity.setSaleId(baseDataUtil.userSelectValues(entity.getSaleId()));
            entity.setProductType(baseDataUtil.getDictName(entity.getProductType(), "606810185641492805"));
            entity.setRegionId(baseDataUtil.userSelectValues(entity.getRegionId()));
            entity.setAddress(baseDataUtil.provinceData(entity.getAddress()));
        }
        List<OaSaleQuotationProfitApplyListVO> listVO = JsonUtil.getJsonToList(list, OaSaleQuotationProfitApplyListVO.class);

        for (OaSaleQuotationProfitApplyListVO vo:listVO){
        }

        // Serializing with a date pattern and parsing back to maps turns dates into "yyyy-MM-dd
        // HH:mm:ss" strings keyed by field name, which are the keys the column definitions read.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example "amount,saleId" splits into ["amount", "saleId"], and the columns then
        // follow that order.
        String[] keys = !StringUtils.isEmpty(oaSaleQuotationProfitApplyPaginationExportModel.getSelectKey()) ? oaSaleQuotationProfitApplyPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and returns a VO without a url, so an empty url
        // is the only failure signal here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * One column is added per recognised key, in the order of keys. Unknown keys are skipped, so
     * ["amount","x","saleId"] yields two columns, 毛利金额 then 项目销售. The file is written to the
     * configured temporary directory, uploaded, and the name and token url are set on the returned
     * VO.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "distributionMethod":entitys.add(new ExcelExportEntity("分销方式", "distributionMethod"));break;
                    case "saleId":entitys.add(new ExcelExportEntity("项目销售", "saleId"));break;
                    case "customerId":entitys.add(new ExcelExportEntity("医院名称", "customerId"));break;
                    case "productType":entitys.add(new ExcelExportEntity("产品分类", "productType"));break;
                    case "regionId":entitys.add(new ExcelExportEntity("区域负责人", "regionId"));break;
                    case "quotationId":entitys.add(new ExcelExportEntity("报价", "quotationId"));break;
                    case "address":entitys.add(new ExcelExportEntity("地区", "address"));break;
                    case "productId":entitys.add(new ExcelExportEntity("产品", "productId"));break;
                    case "amount":entitys.add(new ExcelExportEntity("毛利金额", "amount"));break;
                    case "amountCapital":entitys.add(new ExcelExportEntity("金额大写", "amountCapital"));break;
                    case "companyId":entitys.add(new ExcelExportEntity("公司id", "companyId"));break;
                    default:
                        break;
                }
            }
        }
        // The title is null and the sheet name is set; XSSF makes the workbook the .xlsx format
        // the file name uses.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is made first so that, when no key matches a column, an empty
            // workbook is still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date prefix groups files by day, and the uuid keeps two exports from the
                // same day apart.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The workbook is written locally under the escaped path, then uploaded to the
                // configured storage type under "temporary". The url token has the form
                // userId#name#Temporary.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The finally block closes the workbook whether writing and uploading succeeded or
                // threw.
                if (workbook != null) {
                    workbook.close();
                }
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
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaSaleQuotationProfitApplyInfoVO> info(@PathVariable("id") String id) {
        // A missing record ends the call with a failure before any related lookups run.
        OaSaleQuotationProfitApplyEntity entity = oaSaleQuotationProfitApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaSaleQuotationProfitApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaSaleQuotationProfitApplyInfoVO.class);
        // oppName is only set when the quotation exists. With a reporting project it is the serial
        // number, or the project name when the serial is blank, then " - " and the quotation
        // user's name, e.g. "Q-01 - <user>". Without a project it falls back to the sale user's
        // name.
        OaSaleQuotationEntity quotationEntity = oaSaleQuotationService.getById(vo.getQuotationId());
        if(ObjectUtil.isNotNull(quotationEntity)){
            RkProjectReportingEntity reportingEntity = rkProjectReportingService.getById(quotationEntity.getOpportunityId());
            if(ObjectUtil.isNotNull(reportingEntity)){
                vo.setOppName(StrUtil.isBlank(quotationEntity.getSerialNumber())?reportingEntity.getReportingProject()+" - "+ baseDataUtil.userSelectValue(quotationEntity.getQuotationUser()):quotationEntity.getSerialNumber()+" - "+ baseDataUtil.userSelectValue(quotationEntity.getQuotationUser()));
            } else {
                vo.setOppName(baseDataUtil.userSelectValue(vo.getSaleId()));
            }
        }
        if (StrUtil.isNotBlank(vo.getProductCategoryId())) {
            // For example "c1,c2" becomes the ids [c1, c2], and the found names are joined with
            // commas in the order the service returns them. Nothing is set when no category is
            // found.
            List<String> productCategoryIds = Arrays.asList(vo.getProductCategoryId().split(","));
            List<CrmProductCategoryEntity> productCategoryList = crmProductCategoryService.getInfoByIdList(productCategoryIds);
            if (CollectionUtil.isNotEmpty(productCategoryList)) {
                String productCategoryName = productCategoryList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(","));
                vo.setProductCategoryName(productCategoryName);
            }
        }
        // Detail rows are split by type into five lists. A row whose type matches none of the five
        // appears only in the full list set below.
        List<OaSaleQuotationProfitDetailApplyEntity> OaSaleQuotationProfitDetailApplyList = oaSaleQuotationProfitApplyService.GetOaSaleQuotationProfitDetailApplyList(id);
        // StrUtil.equals matches null safely, so a row with a null type lands in none of the typed
        // lists.
        List<OaSaleQuotationProfitDetailApplyEntity> saleList = OaSaleQuotationProfitDetailApplyList.stream().filter(detail -> StrUtil.equals(detail.getType(), QuotationProfitEnum.SALE_TYPE.getType())).collect(Collectors.toList());
        List<OaSaleQuotationProfitDetailApplyEntity> devList = OaSaleQuotationProfitDetailApplyList.stream().filter(detail -> StrUtil.equals(detail.getType(), QuotationProfitEnum.DEV_TYPE.getType())).collect(Collectors.toList());
        List<OaSaleQuotationProfitDetailApplyEntity> executeList = OaSaleQuotationProfitDetailApplyList.stream().filter(detail -> StrUtil.equals(detail.getType(), QuotationProfitEnum.EXECUTE_TYPE.getType())).collect(Collectors.toList());
        List<OaSaleQuotationProfitDetailApplyEntity> bussinessList = OaSaleQuotationProfitDetailApplyList.stream().filter(detail -> StrUtil.equals(detail.getType(), QuotationProfitEnum.BUSSINESS_TYPE.getType())).collect(Collectors.toList());
        List<OaSaleQuotationProfitDetailApplyEntity> profitList = OaSaleQuotationProfitDetailApplyList.stream().filter(detail -> StrUtil.equals(detail.getType(), QuotationProfitEnum.PROFIT_TYPE.getType())).collect(Collectors.toList());

        vo.setSaleList(JsonUtil.getJsonToList(saleList,OaSaleQuotationProfitDetailApplyModel.class));
        vo.setExecuteList(JsonUtil.getJsonToList(executeList,OaSaleQuotationProfitDetailApplyModel.class));
        vo.setDevList(JsonUtil.getJsonToList(devList,OaSaleQuotationProfitDetailApplyModel.class));
        vo.setBusinessList(JsonUtil.getJsonToList(bussinessList,OaSaleQuotationProfitDetailApplyModel.class));
        vo.setProfitList(JsonUtil.getJsonToList(profitList,OaSaleQuotationProfitDetailApplyModel.class));
        vo.setOaSaleQuotationProfitApplyList(JsonUtil.getJsonToList(OaSaleQuotationProfitDetailApplyList, OaSaleQuotationProfitDetailApplyModel.class));

        // Attachments are keyed by the application id as their business object id.
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        // The customer name is filled only when the id is non-empty and the customer exists;
        // otherwise it stays unset.
        if (StrUtil.isNotEmpty(vo.getCustomerId())){
            CrmCustomerEntity customer = crmCustomerService.getById(vo.getCustomerId());
            if (ObjectUtil.isNotNull(customer)){
                vo.setCustomerName(customer.getName());
            }
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id                               主键
     * @param oaSaleQuotationProfitApplyUpForm 更新模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaSaleQuotationProfitApplyUpForm oaSaleQuotationProfitApplyUpForm) throws DataException {
        // Must stay equal to the id in create so updates reach the same workflow definition.
        String flowEngineId = "606807099011236165";
        userProvider.get();
        // An unknown id skips all work and falls through to the failure result at the end of the
        // method.
        OaSaleQuotationProfitApplyEntity entity = oaSaleQuotationProfitApplyService.getInfo(id);
        if (entity != null) {
            // The path id overrides any id in the body, so the service updates the record named in
            // the URL.
            oaSaleQuotationProfitApplyUpForm.setId(id);
            oaSaleQuotationProfitApplyService.updateProfitApply(oaSaleQuotationProfitApplyUpForm);
            // The title is derived the same way as in create, so a resubmitted task shows the
            // current project name.
            String title = "";
            if (StrUtil.isNotEmpty(oaSaleQuotationProfitApplyUpForm.getQuotationId())){
                OaSaleQuotationEntity quotationEntity = oaSaleQuotationService.getById(oaSaleQuotationProfitApplyUpForm.getQuotationId());
                if (ObjectUtil.isNotNull(quotationEntity)){
                    RkProjectReportingEntity reportingEntity = rkProjectReportingService.getById(quotationEntity.getOpportunityId());
                    if (ObjectUtil.isNotNull(reportingEntity)){
                        title = reportingEntity.getReportingProject();
                    }
                }
            }
            try {
                // The path id, not a newly generated one, links the workflow task to this record.
                // A WorkFlowException here is printed and the request returns a failure.
                FlowUtil.saveOrSubmit(oaSaleQuotationProfitApplyUpForm.getTaskId(), flowEngineId, oaSaleQuotationProfitApplyUpForm.getTemplateId(), id, oaSaleQuotationProfitApplyUpForm, oaSaleQuotationProfitApplyUpForm.getStatus(), title);
            } catch (WorkFlowException e) {
                e.printStackTrace();
                return ActionResult.fail(e.getMessage());
            }
            // Same status-to-reminder mapping as create.
            if (oaSaleQuotationProfitApplyUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());

            } else {
                return ActionResult.success(OaReminderEnum.SUCCEED.getType());

            }
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaSaleQuotationProfitApplyEntity entity = oaSaleQuotationProfitApplyService.getInfo(id);
        // Quotations that still reference this application block deletion. The check runs before
        // the existence check and answers success with the "prohibitDelete" marker rather than a
        // failure.
        List<OaSaleQuotationEntity> listByProfitApplyEntity = oaSaleQuotationService.getListByProfitApplyEntity(id);
        if (!listByProfitApplyEntity.isEmpty()){
            return ActionResult.success("prohibitDelete");
        }
        if (entity != null) {
            // Only the id and status of a submitted task are loaded. The workflow is deleted only
            // when such a task exists, and a failure there returns before any record is removed.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main record goes first, then every detail row whose profitId equals its id.
            oaSaleQuotationProfitApplyService.delete(entity);
            QueryWrapper<OaSaleQuotationProfitDetailApplyEntity> queryWrapperOaSaleQuotationProfitDetailApply = new QueryWrapper<>();
            queryWrapperOaSaleQuotationProfitDetailApply.lambda().eq(OaSaleQuotationProfitDetailApplyEntity::getProfitId, entity.getId());
            oaSaleQuotationProfitDetailApplyService.remove(queryWrapperOaSaleQuotationProfitDetailApply);
        }
        // A record that does not exist is also answered with this success message.
        return ActionResult.success("删除成功");
    }

}
