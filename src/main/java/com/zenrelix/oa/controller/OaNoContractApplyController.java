/*
 * REST endpoints for no-contract applications: paged listing, create, update, delete, code
 * generation, two detail lookups and Excel export. Create and update first persist the form
 * through OaNoContractApplyService and then pass the same form to FlowUtil.saveOrSubmit with the
 * application id as the business key, so the workflow task and the record share one id. The form's
 * status picks the reply: TS for 0, SUCCEED otherwise. Both lookups copy the entity into
 * OaNoContractApplyInfoVO by JSON conversion, then add display names from dictionaries, agents,
 * customers, opportunities, quotations and profits, plus attachment and purchase-plan lists.
 * Export turns the export model into a pagination query and writes one column per selected key.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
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
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaNoContractApplyEntity;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyCrForm;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyInfoVO;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyListVO;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyPagination;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyPaginationExportModel;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.oa.service.OaNoContractApplyService;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;
import com.zenrelix.purchase.service.OaContractPurchasePlanService;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import com.zenrelix.quotation.service.SaleQuotationService;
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
 * Handlers keep no per-request state in fields; each works only with locals and the injected
 * services, and every path sits under /api/contract/OaNoContractApply.
 */
@RestController
@Api(tags = "无合同申请", value = "contract")
@RequestMapping("/api/contract/OaNoContractApply")
public class OaNoContractApplyController {

    /**
     * Used only by the two download paths, which log failures here instead of rethrowing them.
     */
    private static final Logger log = LoggerFactory.getLogger(OaNoContractApplyController.class);

    /**
     * Supplies user display values, dictionary names and province text for the list and lookup
     * responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary directory where export workbooks are written and the file type passed
     * to UploadUtil.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Consulted only when isAgent is "1" and an agent id is present.
     */
    @Autowired
    private RkAgentService agentService;
    @Autowired
    private OaNoContractApplyService oaNoContractApplyService;
    /**
     * Used only by delete, where removeInfo runs even when no application row was found.
     */
    @Autowired
    private SaleNoContractService saleNoContractService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;
    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    @Autowired
    private SaleQuotationService saleQuotationService;
    @Autowired
    private SaleQuotationProfitService saleQuotationProfitService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    /**
     * Gives both the comma-joined customer names and the customer list for an application id.
     */
    @Autowired
    private OaContractCustomerService oaContractCustomerService;
    @Autowired
    private OaContractPurchasePlanService oaContractPurchasePlanService;

    /**
     * Loads one page through the service, converts entities to list VOs via JSON, fills in creator
     * names, and then sets each row's flowState from its submitted flow task. The pagination
     * object is converted only after getList has run, so any values the query sets on it are
     * included in the response.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaNoContractApplyPagination oaNoContractApplyPagination) throws IOException {
        List<OaNoContractApplyEntity> list = oaNoContractApplyService.getList(oaNoContractApplyPagination);
        List<OaNoContractApplyListVO> listVO = JsonUtil.getJsonToList(list, OaNoContractApplyListVO.class);
        appendListVo(listVO);
        for (OaNoContractApplyListVO vo : listVO) {
            // One workflow lookup per row, so a page of N rows makes N task queries; rows without
            // a submitted task get a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaNoContractApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * Replaces each row's creator user id with its display value, one lookup per row, by mutating
     * the VOs in place.
     */
    private void appendListVo(List<OaNoContractApplyListVO> listVO) {
        for (OaNoContractApplyListVO vo : listVO) {
            vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        }
    }

    /**
     * 新建
     *
     * @param oaNoContractApplyCrForm 主表信息
     * @return
     */
    @PostMapping
    @RepeatSubmit
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaNoContractApplyCrForm oaNoContractApplyCrForm) throws DataException, WorkFlowException {

        // A fixed default engine id is used unless the form carries a flowId that
        // StrUtil.isNotBlank accepts, so null, empty and whitespace-only values fall back to the
        // default.
        String flowEngineId = "616289745525295749";
        if (StrUtil.isNotBlank(oaNoContractApplyCrForm.getFlowId())) {
            flowEngineId = oaNoContractApplyCrForm.getFlowId();
        }
        // The id is generated before the insert so the same value keys the application row and the
        // workflow business key; any id sent by the client is overwritten.
        String mainId = RandomUtil.uuId();
        oaNoContractApplyCrForm.setId(mainId);

        //保存审批主表
        oaNoContractApplyService.insertContractApply(oaNoContractApplyCrForm);

        // Runs after the insert inside the same @DSTransactional method; a WorkFlowException
        // thrown here propagates out of the transactional call.
        FlowUtil.saveOrSubmit(oaNoContractApplyCrForm.getTaskId(), flowEngineId, oaNoContractApplyCrForm.getTemplateId(), mainId, oaNoContractApplyCrForm, oaNoContractApplyCrForm.getStatus(), oaNoContractApplyCrForm.getContractName());
        // A status of 0 returns the TS reminder type; any other status returns SUCCEED.
        if (oaNoContractApplyCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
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
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出列表数据
     *
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaNoContractApplyPaginationExportModel oaNoContractApplyPaginationExportModel) throws IOException {
        if (StringUtils.isEmpty(oaNoContractApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaNoContractApplyPagination oaNoContractApplyPagination = JsonUtil.getJsonToBean(oaNoContractApplyPaginationExportModel, OaNoContractApplyPagination.class);
        List<OaNoContractApplyEntity> list = oaNoContractApplyService.getTypeList(oaNoContractApplyPagination, oaNoContractApplyPaginationExportModel.getDataType());
        for (OaNoContractApplyEntity entity : list) {

        }
        List<OaNoContractApplyListVO> listVO = JsonUtil.getJsonToList(list, OaNoContractApplyListVO.class);
        for (OaNoContractApplyListVO vo : listVO) {

        }
        // Dates are formatted as yyyy-MM-dd HH:mm:ss before the rows become maps, so date cells
        // hold text in that form rather than raw date values.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Splits the selection on commas, so "contractCode,contractName" gives two keys in that
        // order.
        String[] keys = !StringUtils.isEmpty(oaNoContractApplyPaginationExportModel.getSelectKey()) ? oaNoContractApplyPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel returns a VO with no url when any step fails, so an empty url is
        // reported as an export failure.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Maps each selected key to a header and a column; keys it does not recognise are skipped, and
     * a repeated key adds a repeated column. Columns follow the order of the keys:
     * ["contractName","x","contractCode"] gives two columns, 合同名称 then 合同编号. Each cell is whatever
     * value the row map holds under that key, so id fields such as opportunityId or quotationId
     * appear as they are in the map. All exceptions are caught, and the caller learns of a failure
     * only from the missing url.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("合同编号", "contractCode"));
                        break;
                    case "contractName":
                        entitys.add(new ExcelExportEntity("合同名称", "contractName"));
                        break;
                    case "opportunityId":
                        entitys.add(new ExcelExportEntity("商机", "opportunityId"));
                        break;
                    case "customerId":
                        entitys.add(new ExcelExportEntity("最终用户", "customerId"));
                        break;
                    case "incomeType":
                        entitys.add(new ExcelExportEntity("合同产品大类", "incomeType"));
                        break;
                    case "customerAddress":
                        entitys.add(new ExcelExportEntity("最终用户地址", "customerAddress"));
                        break;
                    case "expectedSignDate":
                        entitys.add(new ExcelExportEntity("预计合同签订日期", "expectedSignDate"));
                        break;
                    case "biddingStatus":
                        entitys.add(new ExcelExportEntity("最终用户招标状态", "biddingStatus"));
                        break;
                    case "contractSigningStatus":
                        entitys.add(new ExcelExportEntity("经销合同签订状态", "contractSigningStatus"));
                        break;
                    case "businessRiskAssessment":
                        entitys.add(new ExcelExportEntity("商务风险评估", "businessRiskAssessment"));
                        break;
                    case "expectedContractAmount":
                        entitys.add(new ExcelExportEntity("合同预测金额", "expectedContractAmount"));
                        break;
                    case "bidWinningSituation":
                        entitys.add(new ExcelExportEntity("中标情况", "bidWinningSituation"));
                        break;
                    case "reasonForEntry":
                        entitys.add(new ExcelExportEntity("入场理由", "reasonForEntry"));
                        break;
                    case "implScope":
                        entitys.add(new ExcelExportEntity("实施范围", "implScope"));
                        break;
                    case "quotationId":
                        entitys.add(new ExcelExportEntity("报价", "quotationId"));
                        break;
                    case "quotationProfitId":
                        entitys.add(new ExcelExportEntity("报价毛利", "quotationProfitId"));
                        break;
                    default:
                        break;
                }
            }
        }
        // A null title means no title row; the single sheet is named 表单信息 and XSSF produces .xlsx
        // output.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // An empty workbook is the fallback, so when no key matched, a workbook with no
            // columns is still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins today's date in yyyyMMdd form with a fresh uuid, so exports made
                // on the same day get different file names.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The url is set only after the write and the upload both return, so an
                    // exception in either leaves it empty.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The workbook is closed whether writing succeeded or threw.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed; the method still returns the VO, without a
            // url.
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
    public ActionResult<OaNoContractApplyInfoVO> info(@PathVariable("id") String id) {
        OaNoContractApplyEntity entity = oaNoContractApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaNoContractApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaNoContractApplyInfoVO.class);
        vo.setSalerName(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
        if (StringUtils.isNotEmpty(vo.getContractType())) {
            vo.setContractTypeName(baseDataUtil.getDictName(vo.getContractType(), "contractType"));
        }
        if ("1".equals(vo.getIsAgent()) && StringUtils.isNotEmpty(vo.getAgentId())) {
            RkAgentEntity agent = agentService.getInfo(vo.getAgentId());
            if (null != agent) {
                vo.setAgentName(agent.getName());
            }
        }
        if (StringUtils.isNotEmpty(vo.getCustomerIds())) {
            //最终用户列表
            vo.setCustomerNames(oaContractCustomerService.getCustomerNamesByContractId(vo.getId()));
            // The single customer name is the first comma-separated entry: "A,B" gives "A".
            vo.setCustomerName(vo.getCustomerNames().split(",")[0]);
            vo.setCustomerList(oaContractCustomerService.getListByContractId(vo.getId()));
        }
        if (StringUtils.isNotEmpty(vo.getCustomerAddress())) {
            vo.setCustomerAddressName(baseDataUtil.provinceData(vo.getCustomerAddress()));
        }
        if (StringUtils.isNotEmpty(entity.getOpportunityId())) {
            // opportunityId can hold several comma-separated ids; "a,b" becomes one IN query, and
            // the matching project names are joined with commas in the order the query returns
            // them.
            List<String> idList = Arrays.asList(entity.getOpportunityId().split(","));
            QueryWrapper<RkProjectReportingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(RkProjectReportingEntity::getId, idList);
            List<RkProjectReportingEntity> reportingList = rkProjectReportingService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(reportingList)) {
                String opportunityName = reportingList.stream().map(RkProjectReportingEntity::getReportingProject).collect(Collectors.joining(","));
                vo.setOpportunityName(opportunityName);
            }
        }
        // The prefix is shared by the quotation name and the profit name. When there is no
        // quotation, or no prefix is found, it stays empty and names take the form "-<user>".
        String quotationPrefix = "";
        if (StringUtils.isNotEmpty(entity.getQuotationId())) {
            SaleQuotationEntity quotation = saleQuotationService.getInfo(entity.getQuotationId());
            if (null != quotation) {
                // The quotation's serial number is preferred; otherwise the prefix is the name of
                // the customer on the quotation's opportunity.
                if (StringUtils.isNotEmpty(quotation.getSerialNumber())) {
                    quotationPrefix = quotation.getSerialNumber();
                } else {
                    RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(quotation.getOpportunityId());
                    if (StringUtils.isNotEmpty(reporting.getCustomerId())) {
                        CrmCustomerEntity customer = crmCustomerService.getInfo(reporting.getCustomerId());
                        if (null != customer) {
                            quotationPrefix = customer.getName();
                        }
                    }
                }
                String userSelectValue = baseDataUtil.userSelectValue(quotation.getQuotationUser());
                // A serial number "Q1" gives a name such as "Q1-<quotation user display value>".
                String quotationName = quotationPrefix + "-" + userSelectValue;
                vo.setQuotationName(quotationName);
            }
        }
        if (StringUtils.isNotEmpty(entity.getQuotationProfitId())) {
            SaleQuotationProfitEntity profit = saleQuotationProfitService.getInfo(entity.getQuotationProfitId());
            if (null != profit) {
                String userSelectValue = baseDataUtil.userSelectValue(profit.getSaleId());
                // Reuses the quotation prefix with the profit's sale user, so the profit name
                // takes its prefix from the quotation and not from the profit record.
                vo.setQuotationProfitName(quotationPrefix + "-" + userSelectValue);
            }
        }
        //附件列表
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.getListByContractId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        //采购计划列表
        List<OaContractPurchasePlanEntity> purchasePlanList = oaContractPurchasePlanService.getPlanListByNoContractId(id);
        vo.setPurchasePlanList(purchasePlanList);
        return ActionResult.success(vo);
    }

    /**
     * 详情信息
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaNoContractApplyInfoVO> detailInfo(@PathVariable("id") String id) {
        OaNoContractApplyEntity entity = oaNoContractApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaNoContractApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaNoContractApplyInfoVO.class);
        vo.setSalerName(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
        // incomeType is passed as it is to getNameByIds, which receives the whole stored value.
        vo.setIncomeTypeName(crmProductCategoryService.getNameByIds(vo.getIncomeType()));
        vo.setContractTypeName(baseDataUtil.getDictName(entity.getContractType(), "contractType"));
        vo.setBiddingStatusName(baseDataUtil.getDictName(entity.getBiddingStatus(), "biddingStatus"));
        vo.setContractSigningStatusName(baseDataUtil.getDictName(entity.getContractSigningStatus(), "contractSigningStatus"));
        vo.setBusinessRiskAssessmentName(baseDataUtil.getDictName(entity.getBusinessRiskAssessment(), "businessRiskAssessment"));
        vo.setBidWinningSituationName(baseDataUtil.getDictName(entity.getBidWinningSituation(), "bidWinningSituation"));
        if ("1".equals(vo.getIsAgent()) && StringUtils.isNotEmpty(vo.getAgentId())) {
            RkAgentEntity agent = agentService.getInfo(vo.getAgentId());
            if (null != agent) {
                vo.setAgentName(agent.getName());
            }
        }
        if (StringUtils.isNotEmpty(vo.getCustomerIds())) {
            //最终用户列表
            vo.setCustomerNames(oaContractCustomerService.getCustomerNamesByContractId(vo.getId()));
            vo.setCustomerName(vo.getCustomerNames().split(",")[0]);
            vo.setCustomerList(oaContractCustomerService.getListByContractId(vo.getId()));
        }
        vo.setCustomerAddressName(baseDataUtil.provinceData(vo.getCustomerAddress()));
        if (StringUtils.isNotEmpty(entity.getOpportunityId())) {
            List<String> idList = Arrays.asList(entity.getOpportunityId().split(","));
            QueryWrapper<RkProjectReportingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(RkProjectReportingEntity::getId, idList);
            List<RkProjectReportingEntity> reportingList = rkProjectReportingService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(reportingList)) {
                String opportunityName = reportingList.stream().map(RkProjectReportingEntity::getReportingProject).collect(Collectors.joining(","));
                vo.setOpportunityName(opportunityName);
            }
        }
        String quotationPrefix = "";
        if (StringUtils.isNotEmpty(entity.getQuotationId())) {
            SaleQuotationEntity quotation = saleQuotationService.getInfo(entity.getQuotationId());
            if (null != quotation) {
                if (StringUtils.isNotEmpty(quotation.getSerialNumber())) {
                    quotationPrefix = quotation.getSerialNumber();
                } else {
                    RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(quotation.getOpportunityId());
                    if (StringUtils.isNotEmpty(reporting.getCustomerId())) {
                        CrmCustomerEntity customer = crmCustomerService.getInfo(reporting.getCustomerId());
                        if (null != customer) {
                            quotationPrefix = customer.getName();
                        }
                    }
                }
                String userSelectValue = baseDataUtil.userSelectValue(quotation.getQuotationUser());
                String quotationName = quotationPrefix + "-" + userSelectValue;
                vo.setQuotationName(quotationName);
            }
        }
        if (StringUtils.isNotEmpty(entity.getQuotationProfitId())) {
            SaleQuotationProfitEntity profit = saleQuotationProfitService.getInfo(entity.getQuotationProfitId());
            if (null != profit) {
                String userSelectValue = baseDataUtil.userSelectValue(profit.getSaleId());
                vo.setQuotationProfitName(quotationPrefix + "-" + userSelectValue);
            }
        }
        //附件列表
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.getListByContractId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        //采购计划列表
        List<OaContractPurchasePlanEntity> purchasePlanList = oaContractPurchasePlanService.getPlanListByNoContractId(id);
        vo.setPurchasePlanList(purchasePlanList);
        return ActionResult.success(vo);
    }

    /**
     * Updates an existing application and resubmits its workflow with the fixed engine id; unlike
     * create, a flowId on the form is not used. A missing row returns a failure before any service
     * or workflow call is made.
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaNoContractApplyUpForm oaNoContractApplyUpForm) throws DataException {
        String flowEngineId = "616289745525295749";
        //信息
        OaNoContractApplyEntity entity = oaNoContractApplyService.getInfo(id);
        if (entity != null) {
            // 更新审批信息
            oaNoContractApplyUpForm.setId(id);
            oaNoContractApplyService.editContractApply(oaNoContractApplyUpForm);
            try {
                FlowUtil.saveOrSubmit(oaNoContractApplyUpForm.getTaskId(), flowEngineId, oaNoContractApplyUpForm.getTemplateId(), id, oaNoContractApplyUpForm, oaNoContractApplyUpForm.getStatus(), oaNoContractApplyUpForm.getContractName());
            } catch (WorkFlowException e) {
                // The checked WorkFlowException is rethrown unchecked, so it leaves the
                // @DSTransactional method as a RuntimeException.
                throw new RuntimeException(e);
            }
            if (oaNoContractApplyUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * Deletes in a fixed order: the submitted workflow first, then the application, then its
     * product applications. If workflow deletion throws, a failure is returned before any row is
     * removed. removeInfo and the success reply run even when no application exists for the id, so
     * deleting an unknown id still reports success.
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        //合同
        OaNoContractApplyEntity entity = oaNoContractApplyService.getInfo(id);
        if (entity != null) {
            //删除工作流
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            oaNoContractApplyService.delete(entity);
            //合同产品申请
            oaContractProductApplyService.deleteByContractId(id);
        }
        saleNoContractService.removeInfo(id);
        return ActionResult.success("删除成功");
    }

    /**
     * 生成编码
     *
     * @param type 类型
     * @param id   id
     * @return
     */
    @PutMapping("/generateCode/{type}/{id}")
    @DSTransactional
    public ActionResult generateCode(@PathVariable("type") String type, @PathVariable("id") String id) throws DataException {
        oaNoContractApplyService.generateCode(type, id);
        return ActionResult.success("生成成功");
    }
}
