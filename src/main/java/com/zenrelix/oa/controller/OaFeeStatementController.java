/*
 * Serves the REST endpoints for internal fee statements: paged list, detail, create, update,
 * delete, Excel export and a template download link. The list and export endpoints load entities
 * from OaFeeStatementService and swap stored ids for display names through BaseDataUtil. They then
 * convert the entities into VOs by a JSON round trip and add each VO's contract company short
 * name. Create and update normalise the incoming form, save the main entity and, for one statement
 * type, its settlement records, then pass the form to FlowUtil.saveOrSubmit. Detail loads the main
 * entity and three related lists, and adds contract, customer and agent data to each row. Delete
 * removes any submitted workflow process before the entity itself.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.SaleContractCustomerService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaFeeStatementEntity;
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordInfoVO;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementCrForm;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementInfoVO;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementListVO;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementPagination;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementPaginationExportModel;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementUpForm;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeInfoVO;
import com.zenrelix.oa.service.OaFeeStatementRecordService;
import com.zenrelix.oa.service.OaFeeStatementService;
import com.zenrelix.oa.service.OaFeeStatementTypeService;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 公司内结算单
 *
 */
@RestController
@Api(tags = "公司内结算单", value = "oa")
@RequestMapping("/api/oa/OaFeeStatement")
public class OaFeeStatementController {
    /**
     * Used by the template download and Excel export paths to log exception messages before they
     * return a failure or an empty result.
     */
    private static final Logger log = LoggerFactory.getLogger(OaFeeStatementController.class);

    /**
     * Turns stored user ids, dictionary codes and attachment JSON into display values for lists,
     * exports, forms and detail views.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary file directory and the storage file type used when an export workbook
     * is written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user, whose user id and organize id are stamped onto saved entities and
     * whose id is put into download tokens.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaFeeStatementService oaFeeStatementService;

    @Autowired
    private OaFeeStatementRecordService oaFeeStatementRecordService;

    @Autowired
    private OaFeeStatementTypeService oaFeeStatementTypeService;

    @Autowired
    private RkContractService rkContractService;

    @Autowired
    private CrmCustomerService crmCustomerService;

    @Autowired
    private RkAgentService rkAgentService;

    @Autowired
    private SaleContractCustomerService saleContractCustomerService;

    /**
     * Looked up only to resolve a contract company id into its short name in the list and export
     * rows.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
     * 列表
     *
     * @param oaFeeStatementPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFeeStatementPagination oaFeeStatementPagination) throws IOException {
        // The same pagination object is turned into the response's PaginationVO at the end, so the
        // client gets back that object's state after this query.
        List<OaFeeStatementEntity> list = oaFeeStatementService.getList(oaFeeStatementPagination);
        for (OaFeeStatementEntity entity : list) {
            // These setters overwrite the id and code fields in place with display values. From
            // here on, fields such as customer and taxRate hold names, not codes, and the JSON
            // conversion below copies those names.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setCustomer(baseDataUtil.getDictName(entity.getCustomer(), "539402717295029381"));
            entity.setBCompany(baseDataUtil.getDictName(entity.getBCompany(), "539402717295029381"));
            entity.setStatementType(baseDataUtil.getDictName(entity.getStatementType(), "609005292012728261"));
            entity.setOthersApprover(baseDataUtil.userSelectValues(entity.getOthersApprover()));
            entity.setInvoiceType(baseDataUtil.getDictName(entity.getInvoiceType(), "4412015332126938291"));
            entity.setTaxRate(baseDataUtil.getDictName(entity.getTaxRate(), "4360623057975783731"));
            //附件转换fileName
            entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));
        }
        // The conversion matches properties by name, so each VO field gets the entity field of the
        // same name, already resolved above.
        List<OaFeeStatementListVO> listVO = JsonUtil.getJsonToList(list, OaFeeStatementListVO.class);


        for (OaFeeStatementListVO vo : listVO) {
            //数据转换
            vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            // taxRate was already replaced by its dictionary name at 144, so taxRateName receives
            // the name.
            vo.setTaxRateName(vo.getTaxRate());
            // The short name is looked up only for rows that carry a contract company id. Rows
            // without one leave contractCompanyName unset.
            if (ObjectUtil.isNotEmpty(vo.getContractCompanyId())) {
                vo.setContractCompanyName(organizeService.getById(vo.getContractCompanyId()).getShortName());
            }

        }
        // A second pass asks the workflow engine, row by row, for the submitted task of each
        // statement. Rows with no submitted task get a null flowState, so the client can tell them
        // apart from rows that have a status.
        for (OaFeeStatementListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaFeeStatementPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 添加
     *
     * @param oaFeeStatementCrForm
     * @return
     */
    @RepeatSubmit
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid OaFeeStatementCrForm oaFeeStatementCrForm) throws DataException, WorkFlowException {

        // Fixed workflow engine id handed to saveOrSubmit. The update endpoint uses the same
        // literal, so the two must stay equal for both paths to drive the same flow.
        String flowEngineId = "617265313825717381";
        // The id is generated before anything is saved so the settlement records, the main entity
        // and the workflow call share one key. The method is @Transactional, and by Spring's
        // default only unchecked exceptions roll the writes back.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The user id is first set on the form and then replaced at 192 by its display value. The
        // form carries that display value into the workflow call, while the entity gets the raw id
        // again at 219.
        oaFeeStatementCrForm.setCreatorUserId(userInfo.getUserId());
        oaFeeStatementCrForm.setCreatorTime(DateUtil.getNow());
        oaFeeStatementCrForm.setCreatorUserId(baseDataUtil.userSelectValue(oaFeeStatementCrForm.getCreatorUserId()));
        // The *Name fields keep the resolved display names beside the raw codes. The entity is
        // built from the form, so both end up on it.
        oaFeeStatementCrForm.setCustomerName(baseDataUtil.getDictName(oaFeeStatementCrForm.getCustomer(), "539402717295029381"));
        oaFeeStatementCrForm.setBCompanyName(baseDataUtil.getDictName(oaFeeStatementCrForm.getBCompany(), "539402717295029381"));
        oaFeeStatementCrForm.setStatementTypeName(baseDataUtil.getDictName(oaFeeStatementCrForm.getStatementType(), "609005292012728261"));

        oaFeeStatementCrForm.setInvoiceTypeName(baseDataUtil.getDictName(oaFeeStatementCrForm.getInvoiceType(), "4412015332126938291"));
        oaFeeStatementCrForm.setTaxRateName(baseDataUtil.getDictName(oaFeeStatementCrForm.getTaxRate(), "4360623057975783731"));
        // settlementDate is a date range. Index 0 becomes the start and index 1 the end, so a
        // non-empty array must have at least two elements.
        if (StringUtils.isNotEmpty(oaFeeStatementCrForm.getSettlementDate())) {
            oaFeeStatementCrForm.setSettlementStartDate(oaFeeStatementCrForm.getSettlementDate()[0]);
            oaFeeStatementCrForm.setSettlementEndDate(oaFeeStatementCrForm.getSettlementDate()[1]);
        }
        // Thousands separators are removed before saving, so an amount typed as "12,345.60" is
        // stored as "12345.60".
        oaFeeStatementCrForm.setSettlementAmount(StringUtils.replace(oaFeeStatementCrForm.getSettlementAmount(), ",", ""));


        // The workflow title defaults to the customer's display name. When the statement type's
        // name is 其他, the title becomes "-" + customer name + the free-text type. For example,
        // customer "A" with other-type text "B" gives "-AB".
        String title = oaFeeStatementCrForm.getCustomerName();
        if (StrUtil.equals("其他", oaFeeStatementCrForm.getStatementTypeName())) {
            title = "-" + title + oaFeeStatementCrForm.getStatementTypeOthers();
        }

        // 回款记录和服务费
        if(oaFeeStatementCrForm.getStatementType().equals("617266047224937605")) {
            oaFeeStatementService.saveSettlementRecord(mainId, oaFeeStatementCrForm);
        }

        // 转换实体字段并保存
        OaFeeStatementEntity entity = JsonUtil.getJsonToBean(oaFeeStatementCrForm, OaFeeStatementEntity.class);
        // The generated id replaces any id that came in with the form, so the entity matches the
        // key already used for the settlement records.
        entity.setId(mainId);
        // The raw user id is used here, undoing the display value the form received at 192. The
        // company is taken from the current user's organize id.
        entity.setCreatorUserId(userInfo.getUserId());
        entity.setCompanyId(userInfo.getOrganizeId());
        oaFeeStatementService.save(entity);

        // The form's taskId, templateId and status are passed through unchanged together with
        // mainId as the business key. What they select (save or submit, new or existing task) is
        // decided inside FlowUtil.
        FlowUtil.saveOrSubmit(oaFeeStatementCrForm.getTaskId(), flowEngineId,oaFeeStatementCrForm.getTemplateId(), mainId,
                oaFeeStatementCrForm, oaFeeStatementCrForm.getStatus(), title);
        return ActionResult.success("保存成功");
    }


    /**
     * Builds a download link for a fixed file. The token joins the user id, the file name and
     * "Temporary" with '#'. Any exception becomes a failure result with no URL.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Exports the filtered statements to a temporary .xlsx file and returns its name and download
     * URL. Only the columns listed in selectKey are written.
     */
    @ApiOperation("导出Excel")
    @PostMapping("/Actions/Export")
    public ActionResult Export(@RequestBody OaFeeStatementPaginationExportModel oaFeeStatementPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of VO property names and is required. Without it
        // nothing would decide which columns to write.
        if (StringUtils.isEmpty(oaFeeStatementPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object by property name. getTypeList also
        // receives dataType, so the export query can differ from the paged list query.
        OaFeeStatementPagination oaFeeStatementPagination = JsonUtil.getJsonToBean(oaFeeStatementPaginationExportModel, OaFeeStatementPagination.class);
        List<OaFeeStatementEntity> list = oaFeeStatementService.getTypeList(oaFeeStatementPagination, oaFeeStatementPaginationExportModel.getDataType());
        // Same display-value replacement as in the list endpoint, so exported cells show names,
        // not codes. The workflow status is not added here.
        for (OaFeeStatementEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setCustomer(baseDataUtil.getDictName(entity.getCustomer(), "539402717295029381"));
            entity.setBCompany(baseDataUtil.getDictName(entity.getBCompany(), "539402717295029381"));
            entity.setStatementType(baseDataUtil.getDictName(entity.getStatementType(), "609005292012728261"));
            entity.setOthersApprover(baseDataUtil.userSelectValues(entity.getOthersApprover()));
            entity.setInvoiceType(baseDataUtil.getDictName(entity.getInvoiceType(), "4412015332126938291"));
            entity.setTaxRate(baseDataUtil.getDictName(entity.getTaxRate(), "4360623057975783731"));
            //附件转换fileName
            entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));
        }
        // Same per-row steps as in list: creator name, tax rate name and the contract company
        // short name when an id is present.
        List<OaFeeStatementListVO> listVO = JsonUtil.getJsonToList(list, OaFeeStatementListVO.class);

        for (OaFeeStatementListVO vo : listVO) {
            //数据转换
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setTaxRateName(vo.getTaxRate());
        if (ObjectUtil.isNotEmpty(vo.getContractCompanyId())) {
            vo.setContractCompanyName(organizeService.getById(vo.getContractCompanyId()).getShortName());
        }
    }

        // The VOs are serialised with dates formatted as "yyyy-MM-dd HH:mm:ss" and read back as
        // maps. The Excel writer then gets plain rows keyed by property name, with dates already
        // as text.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));

        //所导出字段
        String[] keys = !StringUtils.isEmpty(oaFeeStatementPaginationExportModel.getSelectKey()) ? oaFeeStatementPaginationExportModel.getSelectKey().split(",") : new String[0];

        UserInfo userInfo = userProvider.get();

        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own exceptions and returns a VO with no name, so a blank
        // name is the only sign that writing or uploading failed.
        if (StrUtil.isEmpty(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Maps each requested key to a column header bound to the map entry of the same name. Keys not
     * listed are skipped. Columns follow the order of keys, and a repeated key adds its column
     * again. If no key matches, an empty workbook is still written and uploaded.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
            if (keys.length > 0) {
                for (String key : keys) {
                    switch (key) {
                        case "contractCompanyName":
                            entitys.add(new ExcelExportEntity("结算公司", "contractCompanyName"));
                            break;
                        case "customerName":
                            entitys.add(new ExcelExportEntity("甲方（付款方）", "customerName"));
                            break;
                        case "bCompanyName":
                            entitys.add(new ExcelExportEntity("乙方（收款方）", "bCompanyName"));
                            break;
                        case "statementTypeName":
                            entitys.add(new ExcelExportEntity("类型", "statementTypeName"));
                            break;
                        case "settlementStartDate":
                            entitys.add(new ExcelExportEntity("结算开始日期", "settlementStartDate"));
                            break;
                        case "settlementEndDate":
                            entitys.add(new ExcelExportEntity("结算结束日期", "settlementEndDate"));
                            break;
                        case "invoiceTypeName":
                            entitys.add(new ExcelExportEntity("发票类型", "invoiceTypeName"));
                            break;
                        case "taxItems":
                            entitys.add(new ExcelExportEntity("税目", "taxItems"));
                            break;
                        case "taxRateName":
                            entitys.add(new ExcelExportEntity("税率", "taxRateName"));
                            break;
                        case "confirmIncome":
                            entitys.add(new ExcelExportEntity("确认收入(元)", "confirmIncome"));
                            break;
                        case "baseCharge":
                            entitys.add(new ExcelExportEntity("基础费用(元)", "baseCharge"));
                            break;
                        case "paymentReward":
                            entitys.add(new ExcelExportEntity("回款奖励(元)", "paymentReward"));
                            break;
                        case "settlementAmount":
                            entitys.add(new ExcelExportEntity("结算金额(元)", "settlementAmount"));
                            break;
                        case "creatorUserName":
                            entitys.add(new ExcelExportEntity("提交人", "creatorUserName"));
                            break;
                        case "creatorTime":
                            entitys.add(new ExcelExportEntity("提交时间", "creatorTime"));
                            break;
                        default:
                            break;
                    }
                }
            }

        // No title row. The sheet is named 表单信息, and XSSF produces the .xlsx format that the file
        // name promises.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is created first so there is something to write and close when no
            // column matched and exportExcel is skipped.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date plus a random uuid keeps file names unique across exports on the same
                // day.
                String name = "结算单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The name and URL are set only after the file is written and uploaded. Any
                // failure before that leaves the VO blank, which is what Export checks.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                    workbook.write(output);
                    // The file written to the local temporary directory is also uploaded under the
                    // "temporary" folder, using the configured storage type.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // The finally block closes whichever workbook the variable holds at that point,
                // even when writing or uploading throws.
                workbook.close();
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * Returns one statement with its payment records, service fee rows and payment reward rows,
     * each filled in with contract details. An unknown id gives a failure result.
     */
    @GetMapping("/{id}")
    public ActionResult<OaFeeStatementInfoVO> info(@PathVariable("id") String id) {
        OaFeeStatementEntity entity = oaFeeStatementService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // Fields are copied into the VO by JSON property name, and the creator id is then replaced
        // by its display value.
        OaFeeStatementInfoVO vo = JsonUtil.getJsonToBean(entity, OaFeeStatementInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        //结算日期
        if (ObjectUtil.isNotEmpty(entity.getSettlementStartDate()) && ObjectUtil.isNotEmpty(entity.getSettlementEndDate())) {
            Date[] res = {entity.getSettlementStartDate(), entity.getSettlementEndDate()};
            vo.setSettlementDate(res);
        }

        // 回款记录
        List<OaFeeStatementRecordEntity> recordList = oaFeeStatementRecordService.getInfoByStatementId(id);
        List<OaFeeStatementRecordInfoVO> recordInfoVOList = JsonUtil.getJsonToList(recordList, OaFeeStatementRecordInfoVO.class);
            recordInfoVOList.stream().forEach(record -> {

                RkContractEntity contractEntity = rkContractService.getById(record.getContractId());
            if (ObjectUtil.isNotEmpty(contractEntity)) {
                record.setContractName(contractEntity.getContractName());
                record.setContractCode(contractEntity.getContractCode());
                record.setContractAmount(contractEntity.getContractAmount());
                record.setValidContractAmount(contractEntity.getValidContractAmount());
                record.setSalerName(contractEntity.getSalerName());
                // 签订日期
                record.setArchivedTime(contractEntity.getArchivedTime());
                // 经纪人
                CrmCustomerEntity customer = null;
                RkAgentEntity agent = null;
                // Id-to-entity maps of all company customers and of all agents are built here, for
                // each record with a found contract. They let the ids on the contract be resolved
                // without querying one customer or agent at a time.
                HashMap<String, CrmCustomerEntity> customerMap = MapUtil.newHashMap();
                HashMap<String, RkAgentEntity> agentMap = MapUtil.newHashMap();
                List<CrmCustomerEntity> companyCustomer = crmCustomerService.getCompanyCustomer();
                companyCustomer.stream().forEach(x -> customerMap.put(x.getId(), x));
                rkAgentService.listSimpleIdAndName().stream().forEach(x -> agentMap.put(x.getId(), x));
                ////客户
                    if (StringUtils.isNotEmpty(contractEntity.getCustomerIds())) {
                        String customerNames = "";
                        List<String> customerNameList = CollectionUtil.list(false);
                        if (StrUtil.isNotBlank(contractEntity.getCustomerIds())) {
                            String[] split = contractEntity.getCustomerIds().split(",");
                            for (String customerId : split) {
                                if (customerMap.containsKey(customerId)) {
                                    CrmCustomerEntity matchedCustomer = customerMap.get(customerId);
                                    customerNameList.add(matchedCustomer.getName());
                                }

                            }
                        }
                    if (CollectionUtil.isNotEmpty(customerNameList)) {
                        customerNames = StrUtil.join(",", customerNameList);
                    }
                    if (StrUtil.isBlank(customerNames)) {
                        customerNames = saleContractCustomerService.getCustomerNamesByContractId(record.getContractId());
                    }
                    record.setCustomerNames(customerNames);
                    }

                    // When the contract is marked "1" as agent-based, the agent name comes from
                    // the map, or from a direct getInfo lookup when the id is not in the map.
                    // Otherwise the agent column shows the customer names, which stay unset if the
                    // contract had no customer ids.
                    if ("1".equals(contractEntity.getIsAgent())) {
                        // 经纪人ID转名字
                        if (StringUtils.isNotEmpty(contractEntity.getAgentId())) {
                            if (agentMap.containsKey(contractEntity.getAgentId())) {
                                agent = agentMap.get(contractEntity.getAgentId());

                            }else{
                                agent = rkAgentService.getInfo(contractEntity.getAgentId());
                            }
                            if (null != agent) {
                                record.setAgentName(agent.getName());
                            }
                    }
                } else {
                    record.setAgentName(record.getCustomerNames());
                }


            }
        });

        vo.setRecordList(recordInfoVOList);

        // 服务费
        List<OaFeeStatementTypeEntity> serviceFeeList = oaFeeStatementTypeService.getListByStatementId(id, "serviceFee");
        List<OaFeeStatementTypeInfoVO> serviceFeeInfoVOList = JsonUtil.getJsonToList(serviceFeeList, OaFeeStatementTypeInfoVO.class);
        serviceFeeInfoVOList.stream().forEach(service -> {
            setStatementTypeList(service);
        });
        vo.setServiceFeelList (serviceFeeInfoVOList);

        // 回款奖励
        List<OaFeeStatementTypeEntity> returnPaymentList = oaFeeStatementTypeService.getListByStatementId(id, "returnPayment");
        List<OaFeeStatementTypeInfoVO> returnPaymentInfoVOList = JsonUtil.getJsonToList(returnPaymentList, OaFeeStatementTypeInfoVO.class);
        returnPaymentInfoVOList.stream().forEach(returnPayment -> {
            setStatementTypeList(returnPayment);
        });
        vo.setReturnPaymentList(returnPaymentInfoVOList);
        return ActionResult.success(vo);
    }
     /**
      * Fills one fee type row from its contract: contract fields, the signing time, customer names
      * and the agent name. It follows the same rules as the payment record loop in info. Nothing
      * is set when the contract id matches no contract.
      */
     public void setStatementTypeList(OaFeeStatementTypeInfoVO oaFeeStatementTypeInfoVO){
        RkContractEntity contractEntity = rkContractService.getById(oaFeeStatementTypeInfoVO.getContractId());
        if(ObjectUtil.isNotEmpty(contractEntity)) {
            oaFeeStatementTypeInfoVO.setContractName(contractEntity.getContractName());
            oaFeeStatementTypeInfoVO.setContractCode(contractEntity.getContractCode());
            oaFeeStatementTypeInfoVO.setContractAmount(contractEntity.getContractAmount());
            oaFeeStatementTypeInfoVO.setValidContractAmount(contractEntity.getValidContractAmount());
            oaFeeStatementTypeInfoVO.setSalerName(contractEntity.getSalerName());
            // 签订日期
            oaFeeStatementTypeInfoVO.setArchivedTime(contractEntity.getArchivedTime());
            // 经纪人
            CrmCustomerEntity customer = null;
            RkAgentEntity agent = null;
            HashMap<String, CrmCustomerEntity> customerMap = MapUtil.newHashMap();
            HashMap<String, RkAgentEntity> agentMap = MapUtil.newHashMap();
            // The customer and agent maps are rebuilt on every call, so each row costs two full
            // list queries.
            List<CrmCustomerEntity> companyCustomer = crmCustomerService.getCompanyCustomer();
            companyCustomer.stream().forEach(x -> customerMap.put(x.getId(), x));
            rkAgentService.listSimpleIdAndName().stream().forEach(x -> agentMap.put(x.getId(), x));
            ////客户
            if (StringUtils.isNotEmpty(contractEntity.getCustomerIds())) {
                String customerNames = "";
                List<String> customerNameList = CollectionUtil.list(false);
                if (StrUtil.isNotBlank(contractEntity.getCustomerIds())) {
                    String[] split = contractEntity.getCustomerIds().split(",");
                    // Ids missing from the company customer map are skipped. If none match, the
                    // names are read from the sales contract's customer link at 509.
                    for (String customerId : split) {
                        if (customerMap.containsKey(customerId)) {
                            CrmCustomerEntity matchedCustomer = customerMap.get(customerId);
                            customerNameList.add(matchedCustomer.getName());
                        }

                    }
                }
                if (CollectionUtil.isNotEmpty(customerNameList)) {
                    customerNames = StrUtil.join(",", customerNameList);
                }
                if (StrUtil.isBlank(customerNames)) {
                    customerNames = saleContractCustomerService.getCustomerNamesByContractId(oaFeeStatementTypeInfoVO.getContractId());
                }
                oaFeeStatementTypeInfoVO.setCustomerNames(customerNames);
            }

            // Only the value "1" counts as agent-based. An empty agentId leaves the agent name
            // unset, and an agent that cannot be found leaves it unset too.
            if("1".equals(contractEntity.getIsAgent())) {
                // 经纪人ID转名字
                if (StringUtils.isNotEmpty(contractEntity.getAgentId())) {
                    if (agentMap.containsKey(contractEntity.getAgentId())) {
                        agent = agentMap.get(contractEntity.getAgentId());

                    } else{
                        agent = rkAgentService.getInfo(contractEntity.getAgentId());
                    }
                    if (null != agent) {
                        oaFeeStatementTypeInfoVO.setAgentName(agent.getName());
                    }
                }
            } else {
                // Without an agent, the customer names from 511 are used as the agent name. They
                // stay unset when the contract had no customer ids.
                oaFeeStatementTypeInfoVO.setAgentName(oaFeeStatementTypeInfoVO.getCustomerNames());
            }
        }
    }

    /**
     * 修改
     *
     * @param id                   主键值
     * @param oaFeeStatementUpForm 更新模型
     * @return
     */
    @RepeatSubmit
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFeeStatementUpForm oaFeeStatementUpForm) throws DataException, WorkFlowException {

        // The same normalisation as in create: display names, split of the date range, and removal
        // of commas from the amount. It runs before the existence check but only changes the form.
        oaFeeStatementUpForm.setCreatorUserId(baseDataUtil.userSelectValue(oaFeeStatementUpForm.getCreatorUserId()));
        oaFeeStatementUpForm.setCustomerName(baseDataUtil.getDictName(oaFeeStatementUpForm.getCustomer(), "539402717295029381"));
        oaFeeStatementUpForm.setBCompanyName(baseDataUtil.getDictName(oaFeeStatementUpForm.getBCompany(), "539402717295029381"));
        oaFeeStatementUpForm.setStatementTypeName(baseDataUtil.getDictName(oaFeeStatementUpForm.getStatementType(), "609005292012728261"));

        oaFeeStatementUpForm.setInvoiceTypeName(baseDataUtil.getDictName(oaFeeStatementUpForm.getInvoiceType(), "4412015332126938291"));
        oaFeeStatementUpForm.setTaxRateName(baseDataUtil.getDictName(oaFeeStatementUpForm.getTaxRate(), "4360623057975783731"));
        if (StringUtils.isNotEmpty(oaFeeStatementUpForm.getSettlementDate())) {
            oaFeeStatementUpForm.setSettlementStartDate(oaFeeStatementUpForm.getSettlementDate()[0]);
            oaFeeStatementUpForm.setSettlementEndDate(oaFeeStatementUpForm.getSettlementDate()[1]);
        }
        oaFeeStatementUpForm.setSettlementAmount(StringUtils.replace(oaFeeStatementUpForm.getSettlementAmount(), ",", ""));

        // The title follows the same rule as in create, so a renamed customer or a changed type
        // also changes the workflow title.
        String title = oaFeeStatementUpForm.getCustomerName();
        if (StrUtil.equals("其他", oaFeeStatementUpForm.getStatementTypeName())) {
            title = "-" + title + oaFeeStatementUpForm.getStatementTypeOthers();
        }

        // Must equal the engine id used in create, because saveOrSubmit here continues the same
        // process.
        String flowEngineId = "617265313825717381";
        UserInfo userInfo = userProvider.get();
        // A missing statement returns a failure without writing anything.
        OaFeeStatementEntity entity = oaFeeStatementService.getInfo(id);
        if (entity != null) {

            // Creator id and creation time are copied from the stored row, so an update keeps the
            // original author whatever the form carries.
            OaFeeStatementEntity subentity = JsonUtil.getJsonToBean(oaFeeStatementUpForm, OaFeeStatementEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // 合同结算单
            if(oaFeeStatementUpForm.getStatementType().equals("617266047224937605")) {
                oaFeeStatementService.updateSettlementRecord(id, oaFeeStatementUpForm);
            }
            // The company is set to the organize id of the user making the update, not kept from
            // the stored row.
            subentity.setCompanyId(userInfo.getOrganizeId());
            oaFeeStatementService.update(id, subentity);
            // The path id is the business key, so the workflow stays tied to the existing
            // statement.
            FlowUtil.saveOrSubmit(oaFeeStatementUpForm.getTaskId(), flowEngineId,oaFeeStatementUpForm.getTemplateId(), id,
                    oaFeeStatementUpForm, oaFeeStatementUpForm.getStatus(), title);
            return ActionResult.success("更新成功");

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
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id still returns success, so repeated deletes look the same to the client.
        OaFeeStatementEntity entity = oaFeeStatementService.getInfo(id);
        if (entity != null) {
            // Any submitted workflow process is removed first. If that fails, a failure is
            // returned and the statement row is left in place.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The row is deleted only after the workflow step succeeded or when there was no
            // process. Both run in this method's transaction.
            oaFeeStatementService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
