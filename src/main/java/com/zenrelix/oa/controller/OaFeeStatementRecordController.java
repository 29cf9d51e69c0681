/*
 * Serves the REST endpoints for fee statement records: listing, create, read, detail read, update
 * and delete. Each of these calls the record service and turns entities into view objects by a
 * JSON round trip. The export endpoint loads records for a requested data type and fills each one
 * with fields from its contract, its end customers and its signing agent. It sets blank amounts to
 * zero and computes two totals, then turns the records into maps. createSettlementRecordExcel
 * writes those maps to an xlsx with only the selected columns, uploads it and returns a download
 * descriptor, or null when it fails.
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
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordCrForm;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordInfoVO;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordListVO;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordPagination;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordPaginationExportModel;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordUpForm;
import com.zenrelix.oa.service.OaFeeStatementRecordService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
 * 智医结算单明细
 */
@Slf4j
@RestController
@Api(tags = "智医结算单明细", value = "oa")
@RequestMapping("/api/oa/OaFeeStatementRecord")
public class OaFeeStatementRecordController {

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaFeeStatementRecordService oaFeeStatementRecordService;
    /**
     * Supplies the temporary directory and the file storage type used when the export workbook is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Used in the export to fetch each record's contract by its contractId.
     */
    @Autowired
    private RkContractService rkContractService;
    /**
     * Supplies the id-and-name agent list for the export, plus a single-agent lookup for ids
     * missing from that list.
     */
    @Autowired
    private RkAgentService rkAgentService;
    /**
     * Fallback source of end-customer names, keyed by contract id, when none of a contract's
     * customer ids match a company customer.
     */
    @Autowired
    private SaleContractCustomerService saleContractCustomerService;
    /**
     * Supplies the company customers whose ids are matched against a contract's comma-separated
     * customer ids.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;

    /**
     * 列表
     *
     * @param oaFeeStatementRecordPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFeeStatementRecordPagination oaFeeStatementRecordPagination) throws IOException {
        // The request pagination object goes to the service here and is copied into the response
        // at the end, so the copy reflects the object as it stands after the query has run.
        List<OaFeeStatementRecordEntity> list = oaFeeStatementRecordService.getList(oaFeeStatementRecordPagination);
        for (OaFeeStatementRecordEntity oaFeeStatementRecordEntity : list) {
        }
        // Conversion works by serialising to JSON and reading it back, so only properties whose
        // names match between entity and view object are carried over.
        List<OaFeeStatementRecordListVO> listVO = JsonUtil.getJsonToList(list, OaFeeStatementRecordListVO.class);
        for (OaFeeStatementRecordListVO oaFeeStatementRecordListVO : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request's pagination bean is mapped to PaginationVO by the same JSON round trip.
        PaginationVO page = JsonUtil.getJsonToBean(oaFeeStatementRecordPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaFeeStatementRecordCrForm 实体对象
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid OaFeeStatementRecordCrForm oaFeeStatementRecordCrForm) throws DataException {
        // The form has passed bean validation before this point; a DataException from the service
        // propagates to the caller instead of returning the success message.
        oaFeeStatementRecordService.create(oaFeeStatementRecordCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFeeStatementRecordInfoVO> info(@PathVariable("id") String id) {
        OaFeeStatementRecordEntity entity = oaFeeStatementRecordService.getInfo(id);
         return ActionResult.success(JsonUtil.getJsonToBean(entity, OaFeeStatementRecordInfoVO.class));
    }

    /**
     * 信息-详情调用
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaFeeStatementRecordInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and conversion as info, exposed under a separate /detail path.
        OaFeeStatementRecordEntity entity = oaFeeStatementRecordService.getInfo(id);
         return ActionResult.success(JsonUtil.getJsonToBean(entity, OaFeeStatementRecordInfoVO.class));
    }

    /**
     * 修改
     *
     * @param id 主键值
     * @param oaFeeStatementRecordUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFeeStatementRecordUpForm oaFeeStatementRecordUpForm) throws DataException {
        // The path id picks the record and the validated form carries the new values; a
        // DataException from the service propagates.
        oaFeeStatementRecordService.update(id, oaFeeStatementRecordUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // The record is looked up first and deleted only if found, so an unknown or
        // already-deleted id still returns success.
        OaFeeStatementRecordEntity entity = oaFeeStatementRecordService.getInfo(id);
        if (entity != null) {
            oaFeeStatementRecordService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    //=============导出
    @ApiOperation("导出Excel")
    @PostMapping("/Actions/ExportForSettlementRecord")
    public ActionResult ExportForSettlementRecord(@RequestBody OaFeeStatementRecordPaginationExportModel oaFeeStatementRecordPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of column keys; a null or empty value rejects the
        // request before any data is loaded.
        if (StringUtil.isEmpty(oaFeeStatementRecordPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is mapped onto the pagination type by a JSON round trip, so its filter
        // fields reach getTypeList together with the separate dataType.
        OaFeeStatementRecordPagination oaFeeStatementRecordPagination = JsonUtil.getJsonToBean(oaFeeStatementRecordPaginationExportModel, OaFeeStatementRecordPagination.class);
        List<OaFeeStatementRecordEntity> list = oaFeeStatementRecordService.getTypeList(oaFeeStatementRecordPagination, oaFeeStatementRecordPaginationExportModel.getDataType());
        List<OaFeeStatementRecordListVO> listVO = JsonUtil.getJsonToList(list, OaFeeStatementRecordListVO.class);

        // 合同扩展
        listVO.stream().forEach(record -> {
            // One contract lookup is made per record, and the contract's code, archive time,
            // salesperson and amounts overwrite whatever the record carried.
            RkContractEntity contractEntity = rkContractService.getById(record.getContractId());
            record.setContractCode(contractEntity.getContractCode());
            record.setArchivedTime(contractEntity.getArchivedTime());
            record.setSalerName(contractEntity.getSalerName());
            record.setContractAmount(contractEntity.getContractAmount());
            record.setValidContractAmount(contractEntity.getValidContractAmount());
            // A missing valid contract amount becomes zero, so its cell is numeric rather than
            // blank.
            if (ObjectUtil.isEmpty(record.getValidContractAmount())) {
                record.setValidContractAmount(BigDecimal.ZERO);
            }
            CrmCustomerEntity customer = null;
            RkAgentEntity agent = null;
            // Both lookup maps are rebuilt for every record: customer id to company customer, and
            // agent id to agent (id and name only).
            Map<String,CrmCustomerEntity> customerMap = MapUtil.newHashMap();
            Map<String,RkAgentEntity> agentMap = MapUtil.newHashMap();
            // 获取公司客户
            List<CrmCustomerEntity> companyCustomer = crmCustomerService.getCompanyCustomer();
            companyCustomer.stream().forEach(x -> customerMap.put(x.getId(), x));
            // 代理
            rkAgentService.listSimpleIdAndName().stream().forEach(x -> agentMap.put(x.getId(), x));

            // 最终用户
            if (StringUtils.isNotEmpty(contractEntity.getCustomerIds())) {
                String customerNames ="";
                List<String> customerNameList = CollectionUtil.list(false);
                if (StrUtil.isNotBlank(contractEntity.getCustomerIds())) {
                    // For example, customerIds "c1,c2,c9" where c1 and c2 are company customers
                    // gives "NameA,NameB"; c9 is skipped without error.
                    String[] split = contractEntity.getCustomerIds().split(",");
                    for (String customerId : split) {
                        if(customerMap.containsKey(customerId)){
                            CrmCustomerEntity matchedCustomer = customerMap.get(customerId);
                            customerNameList.add(matchedCustomer.getName());
                        }
                    }
                }
                if (CollectionUtil.isNotEmpty(customerNameList)) {
                    customerNames = StrUtil.join(",",customerNameList);
                }
                // 如果没有，则按合同查询最终用户
                if (StrUtil.isBlank(customerNames)) {
                    customerNames = saleContractCustomerService.getCustomerNamesByContractId(record.getContractId());
                }
                // 最终客户名称
                record.setCustomerNames(customerNames);
            }
            // 签订对象名称
            if ("1".equals(contractEntity.getIsAgent())) {
                if (StringUtils.isNotEmpty(contractEntity.getAgentId())) {
                    if(agentMap.containsKey(contractEntity.getAgentId())){
                        agent = agentMap.get(contractEntity.getAgentId());
                    } else{
                        agent = rkAgentService.getInfo(contractEntity.getAgentId());
                    }
                    if (null != agent) {
                        record.setAgentName(agent.getName());
                    }

                }
            } else {
                record.setAgentName(record.getCustomerNames());
            }
            // The payable return incentive is copied from the confirmed one whenever that one is
            // present. This runs before the zero defaults below, so a missing confirmed amount
            // leaves needReturnSettlementAmount as it was, possibly null.
            if (ObjectUtil.isNotEmpty(record.getReturnSettlementAmount())) {
                record.setNeedReturnSettlementAmount(record.getReturnSettlementAmount());
            }
            // The three fee amounts default to zero so that the totals below and the exported
            // cells are numeric.
            if (ObjectUtil.isEmpty(record.getBaseFeeAmount())) {
                record.setBaseFeeAmount(BigDecimal.ZERO);
            }
            if (ObjectUtil.isEmpty(record.getThisBaseAmount())) {
                record.setThisBaseAmount(BigDecimal.ZERO);
            }
            if (ObjectUtil.isEmpty(record.getReturnSettlementAmount())) {
                record.setReturnSettlementAmount(BigDecimal.ZERO);
            }
            // 合计
            record.setBaseFeeAmountCopy((ObjectUtil.isNotEmpty(record.getBaseFeeAmount())?record.getBaseFeeAmount():BigDecimal.ZERO).add(ObjectUtil.isNotEmpty(record.getReturnSettlementAmount())?record.getReturnSettlementAmount():BigDecimal.ZERO));
            // Payment total = this base amount + payable return incentive.
            // needReturnSettlementAmount is not defaulted above, so the ternary treats a null as
            // zero: 800 and null give 800.
            record.setThisBaseAmountCopy((ObjectUtil.isNotEmpty(record.getThisBaseAmount())?record.getThisBaseAmount():BigDecimal.ZERO).add(ObjectUtil.isNotEmpty(record.getNeedReturnSettlementAmount())?record.getNeedReturnSettlementAmount():BigDecimal.ZERO));
        });

        // Serialising with the date pattern and parsing back gives maps keyed by view-object
        // property names, which match the column keys below, with dates as "yyyy-MM-dd HH:mm:ss"
        // text.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys keep the order the client sent, and that order becomes the column order of the
        // sheet.
        String[] keys = !StringUtil.isEmpty(oaFeeStatementRecordPaginationExportModel.getSelectKey()) ? oaFeeStatementRecordPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // A null descriptor means the workbook could not be built, written or uploaded.
        DownloadVO vo = createSettlementRecordExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (vo == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建结算明细Excel
     *
     * @param temporaryFilePath 临时目录
     * @param list              数据列表
     * @param keys              导出表头
     * @param userInfo          用户信息
     * @return
     */
    private DownloadVO createSettlementRecordExcel(String temporaryFilePath, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // The descriptor stays empty until the file has been written and uploaded.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<ExcelExportEntity>();


        // Each recognised key adds one column with a Chinese header bound to the map entry of the
        // same name; unknown keys are ignored and repeated keys add repeated columns. For example,
        // keys ["contractCode","baseFeeAmountCopy"] give two columns: contract number, then
        // confirmed income total.
        if (keys.length > 0) {
            for (String s : keys) {
                switch (s) {
                    case "archivedTime":
                        entitys.add(new ExcelExportEntity("归档日期", "archivedTime"));
                        break;
                    case "salerName":
                        entitys.add(new ExcelExportEntity("销售人员", "salerName"));
                        break;
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("合同编号", "contractCode"));
                        break;
                    case "agentName":
                        entitys.add(new ExcelExportEntity("合同签订对象", "agentName"));
                        break;
                    case "customerNames":
                        entitys.add(new ExcelExportEntity("最终用户", "customerNames"));
                        break;
                    case "contractAmount":
                        entitys.add(new ExcelExportEntity("销售合同金额(元)", "contractAmount"));
                        break;
                    case "validContractAmount":
                        entitys.add(new ExcelExportEntity("有效合同金额(元)", "validContractAmount"));
                        break;
                    case "baseFeeAmount":
                        entitys.add(new ExcelExportEntity("确认收入基础服务费(元)", "baseFeeAmount"));
                        break;
                    case "returnSettlementAmount":
                        entitys.add(new ExcelExportEntity("确认收入回款激励(元)", "returnSettlementAmount"));
                        break;
                    case "baseFeeAmountCopy":
                        entitys.add(new ExcelExportEntity("确认收入合计(元)", "baseFeeAmountCopy"));
                        break;
                    case "thisBaseAmount":
                        entitys.add(new ExcelExportEntity("支付结算基础服务费(元)", "thisBaseAmount"));
                        break;
                    case "needReturnSettlementAmount":
                        entitys.add(new ExcelExportEntity("支付结算回款激励(元)", "needReturnSettlementAmount"));
                        break;
                    case "thisBaseAmountCopy":
                        entitys.add(new ExcelExportEntity("支付结算合计(元)", "thisBaseAmountCopy"));
                        break;
                }
            }
        }

        // No title row; the sheet name is fixed, and ExcelType.XSSF selects the xlsx format.
        ExportParams exportParams = new ExportParams(null, "结算明细表单");
        exportParams.setType(ExcelType.XSSF);

        try {
            // An empty workbook is the starting value, so when no key matched a column an empty
            // xlsx is still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's date as yyyyMMdd and a random id, so
                // exports made on the same day get distinct file names.
                String name = "结算明细表单" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path goes through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // After the local write the file is uploaded under "temporary" with the
                    // configured storage type. The URL is built from the user id, file name and
                    // "Temporary", joined by '#'.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }finally {
                    // The inner finally closes the output stream before the outer finally closes
                    // the workbook.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            }finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and turned into null, which the export endpoint reports as
            // "导出失败".
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
            return null;
        }
        return vo;

    }


}
