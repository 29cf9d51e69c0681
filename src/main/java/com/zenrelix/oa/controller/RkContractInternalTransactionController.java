/*
 * Serves the REST endpoints for internal transaction contracts between branch companies and
 * subsidiaries. These endpoints list, create, show, update, delete and export these records, and
 * also hand out a template download link. Each record is tied to a workflow task through FlowUtil
 * under the record's id: create and update save the entity first and then save or submit the flow,
 * and delete removes the flow before the record. Read endpoints copy entities into view objects
 * through JSON and then replace dictionary, user and organization ids with display names from
 * BaseDataUtil. The detail view also pulls fields from a linked contract, acceptance or
 * procurement record.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.Constants;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionCrForm;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionInfoVO;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionListVO;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionPagination;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionPaginationExportModel;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionUpForm;
import com.zenrelix.oa.service.RkContractInternalTransactionService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.zenrelix.workflow.engine.util.ServiceAllUtil;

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
 * 分子公司内部往来合同
 *
 */
@Slf4j
@RestController
@Api(tags = "分子公司内部往来合同", value = "oa")
@RequestMapping("/api/oa/RkContractInternalTransaction")
public class RkContractInternalTransactionController {

    /**
     * Resolves user ids, dictionary codes and organization ids into the display values shown by
     * the list and detail endpoints.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkContractInternalTransactionService rkContractInternalTransactionService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private RkContractProcureService rkContractProcureService;

    /**
     * Read only in the acceptance-record branch of detailinfo, to attach contract-type files.
     */
    @Autowired
    private RkAttachmentService attachmentService;
    /**
     * Used by the list endpoint only, to look up the salesperson's real name from a user id.
     */
    @Autowired
    private ServiceAllUtil serviceAllUtil;

    /**
     * 获取列表
     *
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody RkContractInternalTransactionPagination pagination) throws IOException {
        // Rows are fetched first, then converted to list view objects through JSON so that the
        // name fields can be filled in per row without changing the entities.
        List<RkContractInternalTransactionEntity> list = rkContractInternalTransactionService.getList(pagination);
        // 处理id字段转名称
        List<RkContractInternalTransactionListVO> listVO = JsonUtil.getJsonToList(list, RkContractInternalTransactionListVO.class);
        // The first pass fills in display names. Each row can cost several lookups (user, three
        // dictionaries, department, salesperson and one customer query per company name).
        for (RkContractInternalTransactionListVO vo : listVO) {
            // 申请人信息
            vo.setApplyUser(baseDataUtil.userSelectValues(vo.getApplyUserId()));
            //合同签订代表公司
            vo.setContractCustomerName(baseDataUtil.getDictName(vo.getContractCustomer(), "ContractInternalTransactionSignSubject"));
            //公司
            vo.setContractCompanyName(baseDataUtil.getDictName(vo.getContractCompany(), "ContractInternalTransactionSignSubject"));
            //挂靠服务费类型
            vo.setMountTypeName(baseDataUtil.getDictName(vo.getMountType(), "internalContractMountType"));
            //申请部门
            vo.setServiceDeptName(baseDataUtil.comSelectValue(vo.getServiceDept(), "1"));
            //业务员
            if (ObjectUtil.isNotEmpty(vo.getContractSaler())) {
                // Runs only when a salesperson id is present. Otherwise contractSalerName stays
                // unset.
                vo.setContractSalerName(serviceAllUtil.getUserInfo(vo.getContractSaler()).getRealName());
            }
            //合同签订代表公司对应的id
            String contractCustomer = vo.getContractCustomerName();
            // Uses the dictionary display names set just above, not the stored codes. Each
            // comma-separated name is matched to a CRM customer by full name, and names with no
            // match are dropped. For example, names "A,B" where only A exists give partyAs equal
            // to A's id alone. If no name matches, partyAs is an empty string.
            if (StringUtils.isNotEmpty(contractCustomer)) {
                List<String> names = Arrays.asList(contractCustomer.split(","));
                List<String> ids = CollectionUtil.list(false);
                for (String name : names) {
                    CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfoByFullName(name);
                    if (ObjectUtil.isNotEmpty(crmCustomerEntity)) {
                        ids.add(crmCustomerEntity.getId());
                    }
                }
                // Joining an empty list gives "", so partyAs is set whenever a name string was
                // present.
                vo.setPartyAs(ids.stream().collect(Collectors.joining(",")));
            }
        }
        // The second pass attaches the status of the submitted flow task keyed by the record id.
        // Rows without a submitted task get a null flowState.
        for (RkContractInternalTransactionListVO vo : listVO) {
            // The method reference tells FlowUtil which task column to load. Only the status is
            // read here.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging info is copied from the request object after the query has run, so any values the
        // service set on it during getList are returned.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is converted to the create form and then to the entity, so only fields
        // shared by both classes reach the database.
        RkContractInternalTransactionCrForm crForm = JsonUtil.getJsonToBean(crData, RkContractInternalTransactionCrForm.class);
        // The same form id string appears in update. Both must name the same form for the flow to
        // match.
        String visualId = "607909831784819909";
        // The generated id is used both as the entity key and as the business key of the workflow,
        // which is how list, update and delete find the task later.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // 新建对象到对象实体
        RkContractInternalTransactionEntity entity = JsonUtil.getJsonToBean(crForm, RkContractInternalTransactionEntity.class);
        entity.setId(mainId);
        // The entity is saved before the flow call so the flow refers to an existing row. Both run
        // in one Spring transaction, so an unchecked exception from the flow call rolls back the
        // insert.
        rkContractInternalTransactionService.save(entity);
        // The form's status chooses between saving and submitting. Its taskId and templateId pick
        // the task and template.
        FlowUtil.saveOrSubmit(crForm.getTaskId(), visualId, crForm.getTemplateId(), mainId, crForm, crForm.getStatus(), "");
        return ActionResult.success("保存成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The current user's id goes into the download token below, in the form "userId#file
        // name#Temporary", together with the fixed download path prefix.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() +
                    "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // On failure a failure result is returned instead of a VO without a URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            // A failure result is returned in place of the half-filled VO.
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(RkContractInternalTransactionPaginationExportModel exportModel) throws IOException {
        // An export without selected columns is refused before any query runs.
        if (StringUtils.isEmpty(exportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        } else {
            // 将导出模型转换成查询实体用于查库
            RkContractInternalTransactionPagination pagination = JsonUtil.getJsonToBean(exportModel, RkContractInternalTransactionPagination.class);
            // Export uses getTypeList, which also takes the request's dataType, rather than the
            // paged getList used by the list endpoint.
            List<RkContractInternalTransactionEntity> list = rkContractInternalTransactionService.getTypeList(pagination, exportModel.getDataType());
            for (RkContractInternalTransactionEntity entity : list) {
            }
            // Dates are formatted as "yyyy-MM-dd HH:mm:ss" strings on the next step, so the sheet
            // shows text rather than raw timestamps.
            List<RkContractInternalTransactionListVO> listVO = JsonUtil.getJsonToList(list, RkContractInternalTransactionListVO.class);
            for (RkContractInternalTransactionListVO vo : listVO) {
            }
            // 创建excel所需数据
            List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
            // selectKey is a comma-separated list of field names, for example
            // "creatorUserId,creatorTime" gives two keys.
            String[] keys = !StringUtils.isEmpty(exportModel.getSelectKey()) ? exportModel.getSelectKey().split(",") : new String[0];
            // 获取登录信息
            UserInfo userInfo = userProvider.get();
            // 导出
            DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
            // creatModelExcel catches its own errors and then returns a VO without a URL. An empty
            // URL is therefore the only sign that the export failed.
            if (StringUtils.isEmpty(vo.getUrl())) {
                return ActionResult.fail("导出失败");
            }
            return ActionResult.success(vo);
        }
    }

    /**
     * 生成Excel
     *
     * @param list
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Builds the sheet columns from the requested keys, writes the workbook to the temporary
        // file path, uploads it and returns a name and download token. On any exception the error
        // is logged and the VO comes back without a URL.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                // Four keys are mapped to Chinese column headers. Any other key is ignored. For
                // example, "creatorTime,foo" yields a single "申请日期" column, and keys that all miss
                // yield no columns.
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "creatorDeptId":
                        entitys.add(new ExcelExportEntity("申请部门", "creatorDeptId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row is written. The sheet is named "表单信息", and XSSF produces an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // The empty workbook is replaced only when at least one column was chosen. With no
            // columns, an empty .xlsx file is still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name combines a yyyyMMdd date stamp and a fresh uuid, so repeated exports on
                // the same day do not overwrite each other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path passes through XSSEscape before the file is opened. The local file must
                // be fully written before it is uploaded and the token is built.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The token has the same "userId#name#Temporary" shape as in the template
                    // download, with no path prefix here.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // Closing in finally releases the workbook even when writing or uploading throws.
                // The outer catch then handles the exception.
                workbook.close();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers must check the URL of the returned VO.
            log.error("信息导出Excel错误:{}", e.getMessage());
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
    public ActionResult<RkContractInternalTransactionInfoVO> info(@PathVariable("id") String id) {
        // A missing record gives a failure result, not an empty VO.
        RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // entity转VO
        RkContractInternalTransactionInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractInternalTransactionInfoVO.class);
        //申请人
        vo.setApplyUserId(baseDataUtil.userSelectValues(vo.getApplyUserId()));
        //合同签订代表公司
        vo.setContractCustomerName(baseDataUtil.getDictName(vo.getContractCustomer(), "ContractInternalTransactionSignSubject"));
        //公司
        vo.setContractCompanyName(baseDataUtil.getDictName(vo.getContractCompany(), "ContractInternalTransactionSignSubject"));
        //挂靠服务费类型
        vo.setMountTypeName(baseDataUtil.getDictName(vo.getMountType(), "internalContractMountType"));
        //申请部门
        vo.setServiceDeptName(baseDataUtil.comSelectValue(vo.getServiceDept(), "1"));
        //申请人
        vo.setServiceUserName(baseDataUtil.userSelectValues(vo.getServiceUser()));
        //合同用印类型
        if (StrUtil.isNotEmpty(vo.getContractSealType())) {
            // Seal types are stored as a JSON string array and shown comma-joined. For example,
            // ["A","B"] becomes "A,B". An empty or null value leaves the name unset.
            List<String> sealType = JsonUtil.getJsonToList(vo.getContractSealType(), String.class);
            vo.setContractSealTypeName(sealType.stream().collect(Collectors.joining(",")));
        }
        return ActionResult.success(vo);
    }

    /**
     * 详情
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detailinfo/{id}")
    public ActionResult<RkContractInternalTransactionInfoVO> detailinfo(@PathVariable("id") String id) {
        // The same name resolution as info, minus the applicant, followed by a lookup of the
        // linked business document in a fixed order: contract, then acceptance, then procurement.
        // Only the first source that has rows is used.
        RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // entity转VO
        RkContractInternalTransactionInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractInternalTransactionInfoVO.class);
        //合同签订代表公司
        vo.setContractCustomerName(baseDataUtil.getDictName(vo.getContractCustomer(), "ContractInternalTransactionSignSubject"));
        //公司
        vo.setContractCompanyName(baseDataUtil.getDictName(vo.getContractCompany(), "ContractInternalTransactionSignSubject"));
        //挂靠服务费类型
        vo.setMountTypeName(baseDataUtil.getDictName(vo.getMountType(), "internalContractMountType"));
        //申请部门
        vo.setServiceDeptName(baseDataUtil.comSelectValue(vo.getServiceDept(), "1"));
        //申请人
        vo.setServiceUserName(baseDataUtil.userSelectValues(vo.getServiceUser()));
        //合同用印类型
        if (StrUtil.isNotEmpty(vo.getContractSealType())) {
            List<String> sealType = JsonUtil.getJsonToList(vo.getContractSealType(), String.class);
            vo.setContractSealTypeName(sealType.stream().collect(Collectors.joining(",")));
        }
        //查询 协议单
        QueryWrapper<RkContractEntity> queryWrapper = new QueryWrapper();
        // Links are found by the internalContractId column holding this record's id. When several
        // rows match, only the first row returned is read.
        queryWrapper.lambda().eq(RkContractEntity::getInternalContractId, id);
        List<RkContractEntity> rkContractList = rkContractService.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(rkContractList)) {
            RkContractEntity contractEntity = rkContractList.get(0);
            vo.setContractCode(contractEntity.getContractCode());
            vo.setContractName(contractEntity.getContractName());
            vo.setContractMount(contractEntity.getContractAmount());
            vo.setContractLevel(contractEntity.getContractLevel());
            // The contract type is shown as its dictionary name. The salesperson is resolved
            // through the single-value user lookup, unlike the list endpoint.
            vo.setContractType(baseDataUtil.getDictName(contractEntity.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
            vo.setContractSignDate(contractEntity.getSignDate());
            vo.setContractSaler(baseDataUtil.userSelectValue(contractEntity.getSalerId()));
            vo.setContractDept(contractEntity.getDepartmentTreeName());
            vo.setContractSaleArea(contractEntity.getRegionName());
            // The execution period is set only when both the start and the end times are present.
            if (ObjectUtil.isNotEmpty(contractEntity.getStartContractTime()) && ObjectUtil.isNotEmpty(contractEntity.getEndContractTime())) {
                List<String> excuteDate = new ArrayList<>();
                // Both times are checked. The result is a two-element JSON array of
                // millisecond strings, for example ["1000","2000"] for start 1000 and end 2000.
                excuteDate.add(String.valueOf(contractEntity.getStartContractTime().getTime()));
                excuteDate.add(String.valueOf(contractEntity.getEndContractTime().getTime()));
                vo.setContractExcuteDate(JsonUtil.getObjectToString(excuteDate));
            }
            vo.setContractTax(contractEntity.getContractTaxRate());
            vo.setContractPayMethod(contractEntity.getPaymentMethod());
            // "XS" marks contract and acceptance sources, and "CG" marks procurement, so callers
            // can tell which branch filled the fields.
            vo.setContractBuyOrSale("XS");
        } else {
            //验收单查询
            QueryWrapper<RkContractVerifyEntity> rkContractVerifyEntityQueryWrapper = new QueryWrapper();
            rkContractVerifyEntityQueryWrapper.lambda().eq(RkContractVerifyEntity::getInternalContractId, id);
            // Reached only when no contract row links to this id.
            List<RkContractVerifyEntity> rkContractVerifyList = rkContractVerifyService.list(rkContractVerifyEntityQueryWrapper);
            if (CollectionUtil.isNotEmpty(rkContractVerifyList)) {
                RkContractVerifyEntity verifyEntity = rkContractVerifyList.get(0);
                vo.setContractCode(verifyEntity.getContractCode());
                vo.setContractName(verifyEntity.getContractName());
                vo.setContractMount(verifyEntity.getContractAmount());
                vo.setContractLevel(verifyEntity.getContractLevel());
                vo.setContractType(baseDataUtil.getDictName(verifyEntity.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
                vo.setContractSignDate(verifyEntity.getSignDate());
                vo.setContractSaler(baseDataUtil.userSelectValue(verifyEntity.getSalerId()));
                vo.setContractDept(verifyEntity.getDepartmentTreeName());
                vo.setContractSaleArea(verifyEntity.getRegionName());
                if (ObjectUtil.isNotEmpty(verifyEntity.getStartContractTime()) && ObjectUtil.isNotEmpty(verifyEntity.getEndContractTime())) {
                    List<String> excuteDate = new ArrayList<>();
                    excuteDate.add(String.valueOf(verifyEntity.getStartContractTime().getTime()));
                    excuteDate.add(String.valueOf(verifyEntity.getEndContractTime().getTime()));
                    vo.setContractExcuteDate(JsonUtil.getObjectToString(excuteDate));
                }
                vo.setContractTax(verifyEntity.getContractTaxRate());
                vo.setContractPayMethod(verifyEntity.getPaymentMethod());
                vo.setContractBuyOrSale("XS");
                // Only this branch loads attachments, by record id and the contract attachment
                // type. If the list is empty, contractText is left unset.
                List<RkAttachmentEntity> attachmentEntityList = attachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
                List<RkAttachmentCrForm> attachmentList = JsonUtil.getJsonToList(attachmentEntityList, RkAttachmentCrForm.class);
                if (CollectionUtil.isNotEmpty(attachmentList)) {
                    // contractText receives the list as JSON.
                    vo.setContractText(JsonUtil.getObjectToString(attachmentList));
                }
            } else {
                //采购单查询
                QueryWrapper<RkContractProcureEntity> rkContractProcureEntityQueryWrapper = new QueryWrapper();
                rkContractProcureEntityQueryWrapper.lambda().eq(RkContractProcureEntity::getInternalContractId, id);
                // Reached only when neither a contract nor an acceptance row links to this id.
                // This source fills fewer fields: code, name, amount, payment method and
                // attachments.
                List<RkContractProcureEntity> rkContractProcureList = rkContractProcureService.list(rkContractProcureEntityQueryWrapper);
                if (CollectionUtil.isNotEmpty(rkContractProcureList)) {
                    RkContractProcureEntity procureEntity = rkContractProcureList.get(0);
                    vo.setContractCode(procureEntity.getProcureCode());
                    vo.setContractName(procureEntity.getProcureName());
                    vo.setContractMount(procureEntity.getProcureAmount());
                    vo.setContractPayMethod(procureEntity.getPaymentMethod());
                    vo.setContractBuyOrSale("CG");
                    // Here contractText is the toString of the procurement record's attachment
                    // list, not the JSON produced in the acceptance branch.
                    vo.setContractText(procureEntity.getAttachmentList().toString());
                }
            }
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id     主键
     * @param upData 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id,
                               @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {

        // Mirrors create: the map becomes the update form, which then becomes a fresh entity
        // passed to the service together with the path id.
        RkContractInternalTransactionUpForm upForm = JsonUtil.getJsonToBean(upData, RkContractInternalTransactionUpForm.class);
        String visualId = "607909831784819909";
        UserInfo userInfo = userProvider.get();
        // Existence is checked first, so an unknown id produces a failure and no flow call.
        RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(id);
        if (entity != null) {
            RkContractInternalTransactionEntity subentity = JsonUtil.getJsonToBean(upForm, RkContractInternalTransactionEntity.class);
            // The entity is updated before the flow call, inside one Spring transaction, as in
            // create.
            rkContractInternalTransactionService.update(id,subentity);
            // The path id is reused as the flow business key, so it matches the key given at
            // create time.
            FlowUtil.saveOrSubmit(upForm.getTaskId(), visualId, upForm.getTemplateId(), id, upForm, upForm.getStatus(), "");
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id removes nothing, and the request still ends in success.
        RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(id);
        if (entity != null) {
            // 存在已提交的流程任务时一并删除工作流
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // A WorkFlowException is printed and a failure is returned, so the record is
                    // kept.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is deleted only after the flow was removed or none existed. When flow
            // deletion throws a WorkFlowException, this line is never reached.
            rkContractInternalTransactionService.delete(entity);
        }
        // The same success message is returned whether or not a record was found.
        return ActionResult.success("删除成功");
    }

}
