/*
 * Handles sales invoice applications: paged listing with dictionary names, contract, customer or
 * agent, project and workflow state filled in; creation that saves the header, projects, return
 * plan links, detail lines, attachments and related contract rows and then hands the form to the
 * workflow engine; recording of entered invoices; detail views; update; deletion that first
 * removes any submitted workflow task; and Excel export of user-chosen columns. The create,
 * enterInvoice and update endpoints share one lock object, so they run one at a time, and each of
 * them and delete runs in a transaction that can span data sources. Create and update copy
 * contract-derived fields onto the form before FlowUtil.saveOrSubmit, so the workflow receives
 * them only because of that order.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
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
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.model.rkcontractprocure.OaContractInternalTransactionInfo;
import com.zenrelix.contract.service.OaContractInternalCrmService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.util.CrmReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaSaleEnterProjectDetailEntity;
import com.zenrelix.oa.entity.OaSaleEnterProjectEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectReturnEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.model.oasaleinvoice.EnterInvoiceModel;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceCrForm;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceInfoVO;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceListVO;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoicePagination;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoicePaginationExportModel;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaSaleEnterProjectDetailService;
import com.zenrelix.oa.service.OaSaleEnterProjectService;
import com.zenrelix.oa.service.OaSaleInvoiceDetailService;
import com.zenrelix.oa.service.OaSaleInvoiceMulService;
import com.zenrelix.oa.service.OaSaleInvoiceProjectReturnService;
import com.zenrelix.oa.service.OaSaleInvoiceProjectService;
import com.zenrelix.oa.service.OaSaleInvoiceService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.zenrelix.workflow.engine.util.ServiceAllUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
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
 * 销售发票申请
 *
 */
@Slf4j
@RestController
@Api(tags = "销售发票申请", value = "oa")
@RequestMapping("/api/oa/OaSaleInvoice")
public class OaSaleInvoiceController {

    /**
     * Turns dictionary codes into display names with getDictName(code, dictionaryKey) and user ids
     * into display values with userSelectValue; nearly every endpoint depends on it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserService userService;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaSaleInvoiceService oaSaleInvoiceService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    /**
     * Contract lookups give the names, codes, salesperson, agent flag and internal-transaction
     * fields that are copied onto invoice views and workflow forms.
     */
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private OaSaleInvoiceProjectService oaSaleInvoiceProjectService;
    @Autowired
    private OaSaleInvoiceDetailService oaSaleInvoiceDetailService;
    @Autowired
    private RkAgentService rkAgentService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    /**
     * Reads the entered project detail rows for an invoice, used only by getDetailByInvoiceId.
     */
    @Autowired
    private OaSaleEnterProjectDetailService oaSaleEnterProjectDetailService;
    @Autowired
    private OaSaleEnterProjectService oaSaleEnterProjectService;

    /**
     * Holds the per-invoice links between invoice projects and contract return plans, written in
     * create and read in info.
     */
    @Autowired
    private OaSaleInvoiceProjectReturnService oaSaleInvoiceProjectReturnService;
    /**
     * Contract return plans; create adds to their frozen invoicing amount and takes the same sum
     * off their remaining invoiceable amount.
     */
    @Autowired
    private RkContractReturnPlanService rkContractReturnPlanService;
    /**
     * Used only in create, to load the contract salesperson's user record, whose manager becomes
     * the project sealer.
     */
    @Autowired
    private ServiceAllUtil serviceUtil;
    /**
     * Related contract rows keyed by parent invoice id; update replaces them all and create
     * inserts them.
     */
    @Autowired
    private OaSaleInvoiceMulService oaSaleInvoiceMulService;
    /**
     * Returns internal transaction approval data as a map, which is converted to a bean to read
     * its service user.
     */
    @Autowired
    private OaContractInternalCrmService oaContractInternalCrmService;

    /**
     * 列表
     *
     * @param oaSaleInvoicePagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSaleInvoicePagination oaSaleInvoicePagination) throws IOException {
        // The service applies the filters and paging held in the pagination object; that same
        // object is copied into the response at the end, so any paging values the service writes
        // onto it reach the client.
        List<OaSaleInvoiceEntity> list = oaSaleInvoiceService.getList(oaSaleInvoicePagination);
        for (OaSaleInvoiceEntity entity : list) {
        }
        // Converts entities to list views through JSON, so only properties with matching names
        // carry over.
        List<OaSaleInvoiceListVO> listVO = JsonUtil.getJsonToList(list, OaSaleInvoiceListVO.class);
        for (OaSaleInvoiceListVO oaSaleInvoiceVO : listVO) {
           //列表的税率显示的不是文字
            oaSaleInvoiceVO.setTaxRateId(oaSaleInvoiceVO.getTaxRate());
            oaSaleInvoiceVO.setInvoiceTypeId(oaSaleInvoiceVO.getInvoiceType());
            // The raw tax rate and invoice type codes were copied into the Id fields just above,
            // before these lines overwrite the display fields with names; reversing the order
            // would store names in the Id fields.
            oaSaleInvoiceVO.setTaxRate(baseDataUtil.getDictName(oaSaleInvoiceVO.getTaxRateId(), "contractRate"));
            oaSaleInvoiceVO.setInvoiceType(baseDataUtil.getDictName(oaSaleInvoiceVO.getInvoiceTypeId(), "invoiceRegister"));
            // Payment type is replaced by its name in place and its code is not kept on the view.
            oaSaleInvoiceVO.setPaymentType(baseDataUtil.getDictName(oaSaleInvoiceVO.getPaymentType(), "paymentType"));
            // A missing actual amount is shown as 0.00, which also gives the parse below a number
            // to read.
            if (ObjectUtil.isEmpty(oaSaleInvoiceVO.getActualInvoiceAmount())) {
                oaSaleInvoiceVO.setActualInvoiceAmount("0.00");
            }
            String applyInvoiceAmountStr = oaSaleInvoiceVO.getApplyInvoiceAmount();
            // A null amount counts as zero; any other text must be a valid decimal for new
            // BigDecimal.
            BigDecimal applyInvoiceAmount = applyInvoiceAmountStr != null ? new BigDecimal(applyInvoiceAmountStr) : BigDecimal.ZERO;
            String actualInvoiceAmountStr = oaSaleInvoiceVO.getActualInvoiceAmount();
            BigDecimal actualInvoiceAmount = actualInvoiceAmountStr != null ? new BigDecimal(actualInvoiceAmountStr) : BigDecimal.ZERO;
            // Once the actual invoiced amount reaches the requested one, enableMark becomes 6:
            // applied 1000.00 and actual 1000.00 gives compareTo 0 and sets it, while actual 0.00
            // against 1000.00 gives -1 and leaves it. The flow-state loop below then shows 6 as
            // the state.
            if (actualInvoiceAmount.compareTo(applyInvoiceAmount) >= 0) {
                oaSaleInvoiceVO.setEnableMark(6);
            }
            // Each row triggers its own contract, customer or agent, and project queries, so a
            // page of n invoices costs several queries per row.
            RkContractEntity contractInfo = rkContractService.getInfo(oaSaleInvoiceVO.getContractId());
            if (ObjectUtil.isNotEmpty(contractInfo)) {
                oaSaleInvoiceVO.setContractName(contractInfo.getContractName());
                oaSaleInvoiceVO.setContractCode(contractInfo.getContractCode());
                // The customer name is written onto the contract entity, not the view, and becomes
                // an empty string when the customer id is empty or no customer is found. It is
                // used below as the counterparty name for non-agent contracts.
                contractInfo.setCustomerName(ObjectUtil.isEmpty(contractInfo.getCustomerId()) ? "" : Optional.ofNullable(crmCustomerService.getById(contractInfo.getCustomerId())).map(c -> c.getName()).orElse(""));
                //代收代付合同
                if (ObjectUtil.isEmpty(contractInfo.getIsAgent()) || !contractInfo.getIsAgent().equals(1)) {
                    // When isAgent is unset or not 1, the customer is shown as the counterparty.
                    // When it is 1 and an agent id exists, the agent record's name is used;
                    // otherwise agentName keeps whatever the conversion gave it.
                    oaSaleInvoiceVO.setAgentName(contractInfo.getCustomerName());
                }else {
                    if(ObjectUtil.isNotEmpty(contractInfo.getAgentId())){
                        oaSaleInvoiceVO.setAgentName(rkAgentService.getById(contractInfo.getAgentId()).getName());
                    }
                }
                oaSaleInvoiceVO.setSalerName(contractInfo.getSalerName());
                oaSaleInvoiceVO.setContractAmount(contractInfo.getContractAmount());
                // The invoice person and date come from the invoice's own creator fields, yet they
                // are filled only when the contract is found.
                oaSaleInvoiceVO.setInvoicePerson(baseDataUtil.userSelectValue(oaSaleInvoiceVO.getCreatorUserId()));
                oaSaleInvoiceVO.setInvoiceDate(oaSaleInvoiceVO.getCreatorTime());
            }
            // Project names and codes are joined with commas in list order: projects named A and B
            // give "A,B". With no projects, both fields keep their converted values.
            List<OaSaleInvoiceProjectEntity> saleInvoiceProjectList = oaSaleInvoiceProjectService.listByInvoiceId(oaSaleInvoiceVO.getId());
            if (CollectionUtil.isNotEmpty(saleInvoiceProjectList)) {
                oaSaleInvoiceVO.setProjectList(saleInvoiceProjectList);
                // 使用Java Stream API进行处理
                String projectName = saleInvoiceProjectList.stream()
                        .map(OaSaleInvoiceProjectEntity::getProjectName)
                        .collect(Collectors.joining(","));
                oaSaleInvoiceVO.setProjectName(projectName);
                String projectCode = saleInvoiceProjectList.stream()
                        .map(OaSaleInvoiceProjectEntity::getProjectCode)
                        .collect(Collectors.joining(","));
                oaSaleInvoiceVO.setProjectCode(projectCode);
            }
        }
        for (OaSaleInvoiceListVO vo : listVO) {
            // Rows with no submitted workflow task get a null flow state. Otherwise the task
            // status is shown, unless enableMark is 6 (set above when fully invoiced) or -2, in
            // which case that mark replaces it.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
                if (ObjectUtil.isNotEmpty(vo.getEnableMark())) {
                    if (vo.getEnableMark() == 6 || vo.getEnableMark() == -2) {
                        vo.setFlowState(vo.getEnableMark());
                    }
                }
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request's pagination object is converted field by field into the response's
        // pagination block.
        PaginationVO page = JsonUtil.getJsonToBean(oaSaleInvoicePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * Monitor shared by create, enterInvoice and update; the zero-length array serves only as a
     * lock. With Spring's default singleton scope, those calls are serialized within one
     * application instance but not across instances.
     */
    private final Object $lock = new Object[0];

    /**
     * 新建
     *
     * @param oaSaleInvoiceCrForm 表单参数
     */
    @PostMapping()
    @RepeatSubmit
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaSaleInvoiceCrForm oaSaleInvoiceCrForm) throws DataException, WorkFlowException {
        // The transaction opened by @DSTransactional wraps this block, so it commits only after
        // the lock has been released.
        synchronized ($lock) {
            // Fixed workflow engine id passed to saveOrSubmit; update uses the same value.
            String flowEngineId = "519786783420993669";
            UserInfo userInfo = userProvider.get();
            String organizeId = userInfo.getOrganizeId();
            // The creator company is set on the form before conversion so that the entity built
            // from it carries the value too.
            oaSaleInvoiceCrForm.setCreatorCompanyId(organizeId);
            // The new id serves as the invoice id, as the parent key for projects, return links,
            // attachments and related rows, and as the workflow business key.
            String mainId = RandomUtil.uuId();
            OaSaleInvoiceEntity entity = JsonUtil.getJsonToBean(oaSaleInvoiceCrForm, OaSaleInvoiceEntity.class);
            entity.setId(mainId);
            entity.setCreatorTime(new Date());
            entity.setCreatorUserId(userInfo.getUserId());
            // The dictionary names are stored next to their codes so that later reads need no
            // lookup.
            entity.setTaxRateName(baseDataUtil.getDictName(entity.getTaxRate(), "contractRate"));
            entity.setInvoiceTypeName(baseDataUtil.getDictName(entity.getInvoiceType(), "invoiceRegister"));
            entity.setPaymentTypeName(baseDataUtil.getDictName(entity.getPaymentType(), "paymentType"));
            entity.setCustomerQualificationName(baseDataUtil.getDictName(entity.getCustomerQualification(), "customerQualification"));
            // The contract id must name an existing contract, since its salesperson and
            // internal-transaction fields are read directly here and further down.
            RkContractEntity contractEntity = rkContractService.getById(oaSaleInvoiceCrForm.getContractId());
            UserEntity sealer = serviceUtil.getUserInfo(contractEntity.getSalerId());
            // The project sealer is the salesperson's manager; if the user or the manager is
            // missing, both sealer fields keep what the form supplied.
            if(ObjectUtil.isNotEmpty(sealer) && ObjectUtil.isNotEmpty(sealer.getManagerId())){
                entity.setProjectSealer(sealer.getManagerId());
                entity.setProjectSealerName(baseDataUtil.userSelectValue(entity.getProjectSealer()));
            }
            // The header is saved first; every child row below points to mainId.
            oaSaleInvoiceService.save(entity);
            List<OaSaleInvoiceProjectEntity> projectList = oaSaleInvoiceCrForm.getProjectList();
            if(CollectionUtil.isNotEmpty(projectList)){
                // Each project gets a fresh id, the current organization, a link to this invoice
                // and its payment type name.
                projectList.stream().forEach(project -> {
                    project.setId(RandomUtil.uuId());
                    project.setCompanyId(userInfo.getOrganizeId());
                    project.setInvoiceId(entity.getId());
                    project.setPaymentTypeName(baseDataUtil.getDictName(project.getPaymentType(), "paymentType"));
                    project.setCreatorUserId(userInfo.getUserId());
                    project.setCreatorTime(new Date());
                    List<OaSaleInvoiceProjectReturnEntity> returnPlanList = project.getReturnPlanList();
                    if(CollectionUtil.isNotEmpty(returnPlanList)){
                        returnPlanList.stream().forEach(plan -> {
                            // The incoming id is the contract return plan id, so it is moved into
                            // returnPlanId before a new id replaces it; swapping these two lines
                            // would lose the link.
                            plan.setReturnPlanId(plan.getId());
                            plan.setId(RandomUtil.uuId());
                            plan.setCompanyId(userInfo.getOrganizeId());
                            plan.setInvoiceId(mainId);
                            plan.setCreatorTime(new Date());
                            plan.setCreatorUserId(userInfo.getUserId());
                            // Amounts are frozen only for links that point to a return plan and
                            // only when the form's enableMark is the string "1".
                            if (ObjectUtil.isNotEmpty(plan.getReturnPlanId()) && oaSaleInvoiceCrForm.getEnableMark().equals("1")) {
                                // The plan row is read with FOR UPDATE, so it stays locked until
                                // the transaction ends. For example, freezing 300 on a plan with
                                // 200 frozen and 1000 remaining leaves 500 frozen and 700
                                // remaining.
                                RkContractReturnPlanEntity returnPlanEntity = rkContractReturnPlanService.getOne(new QueryWrapper<RkContractReturnPlanEntity>().lambda()
                                        .eq(RkContractReturnPlanEntity::getId, plan.getReturnPlanId()).last("for update"));
                                //冻结开票金额，并从剩余开票金额中扣减
                                returnPlanEntity.setFreezeInvoicingAmount(returnPlanEntity.getFreezeInvoicingAmount().add(plan.getFreezeInvoicingAmount()));
                                returnPlanEntity.setRemainingInvoicedAmount(returnPlanEntity.getRemainingInvoicedAmount().subtract(plan.getFreezeInvoicingAmount()));
                                rkContractReturnPlanService.updateById(returnPlanEntity);
                            }
                        });
                        // Return links are saved per project inside the loop, after every link of
                        // that project has had its plan adjusted.
                        oaSaleInvoiceProjectReturnService.saveBatch(returnPlanList);
                    }
                });
            }
            // Projects are saved after their nested return links have been processed.
            oaSaleInvoiceProjectService.saveBatch(projectList);
            List<OaSaleInvoiceDetailEntity> invoiceDetailList = oaSaleInvoiceCrForm.getInvoiceDetailList();
            if(CollectionUtil.isNotEmpty(invoiceDetailList)){
                // Detail lines get an id, the organization, a link to the header and a tax name
                // looked up in the same contractRate dictionary as the header's tax rate.
                invoiceDetailList.stream().forEach(detail ->{
                    detail.setId(RandomUtil.uuId());
                    detail.setCompanyId(userInfo.getOrganizeId());
                    detail.setInvoiceId(entity.getId());
                    detail.setInvoiceTaxName(baseDataUtil.getDictName(detail.getInvoiceTax(), "contractRate"));
                    detail.setCreatorUserId(userInfo.getUserId());
                    detail.setCreatorTime(new Date());
                });
            }

            oaSaleInvoiceDetailService.saveBatch(invoiceDetailList);
            List<OaAttachmentCrForm> attachmentList = oaSaleInvoiceCrForm.getAttachmentList();
            // The attachment list must be non-null. Each attachment is linked through its
            // contractId, set here to the invoice id, and is tagged with the contract attachment
            // type.
            attachmentList.stream().forEach(attach -> {
                attach.setContractId(mainId);
                attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
            });
            // Form attachments are converted to entities through JSON, matching property names.
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);
           //业务合同名称
            if ( ObjectUtil.isNotEmpty(contractEntity)){
                oaSaleInvoiceCrForm.setContractName(contractEntity.getContractName());
            }
            // The sealer resolved on the entity is copied back to the form so that the workflow
            // data includes it.
            oaSaleInvoiceCrForm.setProjectSealer(entity.getProjectSealer());
            List<OaSaleInvoiceMulEntity> oaSaleInvoiceMulList = oaSaleInvoiceCrForm.getOaSaleInvoiceMulList();
            if(CollectionUtil.isNotEmpty(oaSaleInvoiceMulList)){
                // Related rows get this invoice as parent, and the header's contract and project
                // ids overwrite whatever ids they carried.
                oaSaleInvoiceMulList.stream().forEach(a -> {
                    a.setParentId(mainId);
                    a.setContractId(oaSaleInvoiceCrForm.getContractId());
                    a.setProjectId(oaSaleInvoiceCrForm.getProjectId());
                });
                oaSaleInvoiceMulService.saveBatch(oaSaleInvoiceMulList);
            }
            //销售人员所属公司
            oaSaleInvoiceCrForm.setSalerCompanyId(userService.getUserCompany(contractEntity.getSalerId()));
            //合同内部交易审批表
            if(StringUtils.isNotEmpty(contractEntity.getInternalContractId())){
                // The internal transaction map is converted to a bean, and its service user
                // becomes the form's serviceDepartmentManager; nothing is set when the id or the
                // map is empty.
                Map<String, Object> internalContractMap = oaContractInternalCrmService.getInfoById(contractEntity.getInternalContractId());
                if(ObjectUtil.isNotEmpty(internalContractMap)){
                    OaContractInternalTransactionInfo oaContractInternalTransactionInfo = JsonUtil.getJsonToBean(internalContractMap,OaContractInternalTransactionInfo.class);
                    oaSaleInvoiceCrForm.setServiceDepartmentManager(oaContractInternalTransactionInfo.getServiceUser());
                }
            }
            // These contract fields exist on the form only to reach the workflow; party B is also
            // turned into a name through its dictionary.
            oaSaleInvoiceCrForm.setPartyB(contractEntity.getPartyB());
            oaSaleInvoiceCrForm.setPartyBName(baseDataUtil.getDictName(contractEntity.getPartyB(),"ContractInternalTransactionSignSubject"));
            oaSaleInvoiceCrForm.setIsInternalContract(contractEntity.getIsInternalContract());
            oaSaleInvoiceCrForm.setInternalContractId(contractEntity.getInternalContractId());
            oaSaleInvoiceCrForm.setInternalContractRemarks(contractEntity.getInternalContractRemarks());
            oaSaleInvoiceCrForm.setIsTrustSettlement(contractEntity.getIsTrustSettlement());
            // The form, now holding every contract-derived field, is the data handed to the
            // workflow, keyed by mainId under the fixed engine id.
            FlowUtil.saveOrSubmit(oaSaleInvoiceCrForm.getTaskId(), flowEngineId, oaSaleInvoiceCrForm.getTemplateId(), mainId, oaSaleInvoiceCrForm, oaSaleInvoiceCrForm.getStatus(), oaSaleInvoiceCrForm.getContractName());
            // Status 0 returns the TS reminder type; any other status returns the SUCCEED type.
            if(oaSaleInvoiceCrForm.getStatus() == 0) {
                return ActionResult.success(CrmReminderEnum.TS.getType());
            }else {
                return ActionResult.success(CrmReminderEnum.SUCCEED.getType());
            }
        }
    }

    /**
     * 销售发票录入
     *
     * @param enterInvoiceModel 表单参数
     * @return
     */
    @PostMapping("enter")
    @RepeatSubmit
    @DSTransactional
    public ActionResult enterInvoice(@RequestBody @Valid EnterInvoiceModel enterInvoiceModel) throws DataException {
        synchronized ($lock) {
            UserInfo userInfo = userProvider.get();
            // The company comes from the current user, not the request body.
            enterInvoiceModel.setCompanyId(userInfo.getOrganizeId());
            // The service reports a failure through an "error" entry in the returned map; an empty
            // entry means success and any other value is sent back as the failure message.
            HashMap map = oaSaleInvoiceService.enterInvoice(enterInvoiceModel);
            if (ObjectUtil.isEmpty(map.get("error"))) {
                return ActionResult.success("录入成功");
            } else {
                return ActionResult.fail(map.get("error").toString());
            }
        }
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaSaleInvoiceInfoVO> info(@PathVariable("id") String id) {
        // A missing invoice returns a failure result instead of an empty view.
        OaSaleInvoiceEntity entity = oaSaleInvoiceService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaSaleInvoiceInfoVO vo = JsonUtil.getJsonToBean(entity, OaSaleInvoiceInfoVO.class);
        //相关合同信息
        RkContractEntity contractInfo = rkContractService.getById(vo.getContractId());
        // The contract name and code are filled only when the contract exists, yet the saler
        // company and internal-transaction fields below read the contract directly.
        if (ObjectUtil.isNotEmpty(contractInfo)) {
            vo.setContractCode(contractInfo.getContractCode());
            vo.setContractName(contractInfo.getContractName());
        }
        vo.setContractAmount(vo.getContractAmount());
        vo.setAgentName(vo.getAgentName());
        vo.setSalerName(vo.getSalerName());
        vo.setCustomerName(vo.getCustomerName());
        vo.setContractTypeDesc(vo.getContractTypeDesc());
        //项目列表信息
        List<OaSaleInvoiceProjectEntity> projectList = oaSaleInvoiceProjectService.listByInvoiceId(id);
        // proId mirrors projectId for the client. Return links are filtered by both project and
        // invoice, so links another invoice holds for the same project are left out.
        projectList.stream().forEach(project->{
            project.setProId(project.getProjectId());
            List<OaSaleInvoiceProjectReturnEntity> projectReturnPlanList = oaSaleInvoiceProjectReturnService.listByProjectId(project.getProjectId(),id);
            projectReturnPlanList.stream().forEach(plan->{
                // Links that point to a return plan gain that plan's code and receivable amount,
                // plus the code and name of the plan's project when it has one.
                if(ObjectUtil.isNotEmpty(plan.getReturnPlanId())){
                    RkContractReturnPlanEntity returnPlanEntity = rkContractReturnPlanService.getById(plan.getReturnPlanId());
                    plan.setPlanCode(returnPlanEntity.getPlanCode());
                    plan.setReceivableAmount(returnPlanEntity.getReceivableAmount());
                    if(ObjectUtil.isNotEmpty(returnPlanEntity.getProjectId())){
                        RkContractProjectEntity projectEntity = rkContractProjectService.getById(returnPlanEntity.getProjectId());
                        plan.setProjectCode(projectEntity.getProjectCode());
                        plan.setProjectName(projectEntity.getProjectName());
                    }
                }
            });
            project.setReturnPlanList(projectReturnPlanList);
        });
        vo.setProjectList(projectList);
        //发票明细列表
        List<OaSaleInvoiceDetailEntity> invoiceDetailList = oaSaleInvoiceDetailService.listByInvoiceId(id);
        // Detail lines are returned as stored, with no dictionary lookups.
        vo.setInvoiceDetailList(invoiceDetailList);
        //销售人员所属公司
        vo.setSalerCompanyId(userService.getUserCompany(contractInfo.getSalerId()));
        //关联合同信息
        List<OaSaleInvoiceMulEntity> mulList = oaSaleInvoiceMulService.getListByParentId(id);
        // Related contract rows are returned exactly as update last replaced them or create
        // inserted them.
        vo.setOaSaleInvoiceMulList(mulList);
        //是否信托
        vo.setIsTrustSettlement(contractInfo.getIsTrustSettlement());
        //合同内部交易审批表
        if(StringUtils.isNotEmpty(contractInfo.getInternalContractId())){
            // Same internal transaction lookup as in create: the map's service user becomes the
            // view's serviceDepartmentManager.
            Map<String, Object> internalContractMap = oaContractInternalCrmService.getInfoById(contractInfo.getInternalContractId());
            if(ObjectUtil.isNotEmpty(internalContractMap)){
                OaContractInternalTransactionInfo oaContractInternalTransactionInfo = JsonUtil.getJsonToBean(internalContractMap,OaContractInternalTransactionInfo.class);
                vo.setServiceDepartmentManager(oaContractInternalTransactionInfo.getServiceUser());
            }
        }
        // These contract fields match the ones create and update send to the workflow, so the
        // detail view shows the same values.
        vo.setIsInternalContract(contractInfo.getIsInternalContract());
        vo.setInternalContractId(contractInfo.getInternalContractId());
        vo.setInternalContractRemarks(contractInfo.getInternalContractRemarks());
        vo.setIsTrustSettlement(contractInfo.getIsTrustSettlement());
        vo.setPartyB(contractInfo.getPartyB());
        vo.setPartyBName(baseDataUtil.getDictName(contractInfo.getPartyB(),"ContractInternalTransactionSignSubject"));

        return ActionResult.success(vo);
    }

    @GetMapping("/getDetailByInvoiceId/{invoiceId}")
    public ActionResult getDetailByInvoiceId(@PathVariable("invoiceId") String invoiceId) {
        // Each entered detail row gets its project name from the contract project when that
        // project exists; otherwise the stored name is kept.
        List<OaSaleEnterProjectDetailEntity> enterInvoiceList = oaSaleEnterProjectDetailService.listByInvoiceId(invoiceId);
        enterInvoiceList.stream().forEach(detail -> {
            RkContractProjectEntity byId = rkContractProjectService.getById(detail.getProjectId());
            if (ObjectUtil.isNotEmpty(byId)) {
                detail.setProjectName(byId.getProjectName());
            }
        });
        return ActionResult.success(enterInvoiceList);
    }

    //合同项目信息
    @GetMapping("/getInfoByInvoiceId/{invoiceId}")
    public ActionResult getInfoByInvoiceId(@PathVariable("invoiceId") String invoiceId) {
        // The apply amount is set to zero on the returned objects only; this method saves nothing,
        // so the stored rows keep their amounts.
        List<OaSaleEnterProjectEntity> projectList = oaSaleEnterProjectService.listByInvoiceId(invoiceId);
        projectList.stream().forEach(project -> {
            project.setApplyInvoiceAmount(BigDecimal.ZERO);
            // Project name, amount and code are refreshed from the contract project when it is
            // found.
            RkContractProjectEntity projectInfo = rkContractProjectService.getById(project.getProjectId());
            if (ObjectUtil.isNotEmpty(projectInfo)) {
                project.setProjectName(projectInfo.getProjectName());
                project.setProjectAmount(projectInfo.getProjectAmount());
                project.setProjectCode(projectInfo.getProjectCode());
            }
        });
        return ActionResult.success(projectList);
    }


    /**
     * 更新
     *
     * @param id                  主键值
     * @param oaSaleInvoiceUpForm 表单参数
     */
    @PutMapping("/{id}")
    @RepeatSubmit
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaSaleInvoiceUpForm oaSaleInvoiceUpForm) throws DataException, WorkFlowException {
        synchronized ($lock) {
            String flowEngineId = "519786783420993669";
            UserInfo userInfo = userProvider.get();
            // Only an existing invoice is updated; otherwise the failure message after the block
            // is returned.
            OaSaleInvoiceEntity entity = oaSaleInvoiceService.getInfo(id);
            if (entity != null) {
                OaSaleInvoiceEntity subentity = JsonUtil.getJsonToBean(oaSaleInvoiceUpForm, OaSaleInvoiceEntity.class);
                // The service updates the header and its children from the form; the contract data
                // below is read afterwards.
                oaSaleInvoiceService.updateForm(id, oaSaleInvoiceUpForm);
                RkContractEntity contractEntity = rkContractService.getById(oaSaleInvoiceUpForm.getContractId());
                if (ObjectUtil.isNotEmpty(contractEntity)){
                    oaSaleInvoiceUpForm.setContractName(contractEntity.getContractName());
                }
                // Related rows are replaced: the old ones are deleted first and the new ones
                // inserted, so an empty list leaves the invoice with none.
                oaSaleInvoiceMulService.deleteByParentId(id);
                List<OaSaleInvoiceMulEntity> oaSaleInvoiceMulList = oaSaleInvoiceUpForm.getOaSaleInvoiceMulList();
                if (CollectionUtil.isNotEmpty(oaSaleInvoiceMulList)){
                    oaSaleInvoiceMulList.stream().forEach(a -> {
                        a.setParentId(id);
                        a.setContractId(oaSaleInvoiceUpForm.getContractId());
                        a.setProjectId(oaSaleInvoiceUpForm.getProjectId());
                    });
                    oaSaleInvoiceMulService.saveBatch(oaSaleInvoiceMulList);
                }
                // Unlike create, the contract-derived form fields are set only when the contract
                // is found.
                if (ObjectUtil.isNotEmpty(contractEntity)) {
                    //销售人员所属公司
                    oaSaleInvoiceUpForm.setSalerCompanyId(userService.getUserCompany(contractEntity.getSalerId()));
                    //合同内部交易审批表
                    if(StringUtils.isNotEmpty(contractEntity.getInternalContractId())){
                        Map<String, Object> internalContractMap = oaContractInternalCrmService.getInfoById(contractEntity.getInternalContractId());
                        if(ObjectUtil.isNotEmpty(internalContractMap)){
                            OaContractInternalTransactionInfo oaContractInternalTransactionInfo = JsonUtil.getJsonToBean(internalContractMap,OaContractInternalTransactionInfo.class);
                            oaSaleInvoiceUpForm.setServiceDepartmentManager(oaContractInternalTransactionInfo.getServiceUser());
                        }
                    }
                    oaSaleInvoiceUpForm.setPartyB(contractEntity.getPartyB());
                    oaSaleInvoiceUpForm.setIsInternalContract(contractEntity.getIsInternalContract());
                    oaSaleInvoiceUpForm.setInternalContractId(contractEntity.getInternalContractId());
                    oaSaleInvoiceUpForm.setInternalContractRemarks(contractEntity.getInternalContractRemarks());
                    oaSaleInvoiceUpForm.setIsTrustSettlement(contractEntity.getIsTrustSettlement());
                    oaSaleInvoiceUpForm.setPartyBName(baseDataUtil.getDictName(contractEntity.getPartyB(),"ContractInternalTransactionSignSubject"));
                }
                // The sealer comes from the stored invoice, not from the salesperson's current
                // manager, and the creator company becomes the current user's organization.
                oaSaleInvoiceUpForm.setProjectSealer(entity.getProjectSealer());
                oaSaleInvoiceUpForm.setCreatorCompanyId(userInfo.getOrganizeId());
                // Same workflow hand-off as in create, keyed by the existing invoice id.
                FlowUtil.saveOrSubmit(oaSaleInvoiceUpForm.getTaskId(), flowEngineId, oaSaleInvoiceUpForm.getTemplateId(), id, oaSaleInvoiceUpForm, oaSaleInvoiceUpForm.getStatus(), oaSaleInvoiceUpForm.getContractName());
                if(oaSaleInvoiceUpForm.getStatus() == 0) {
                    return ActionResult.success(CrmReminderEnum.TS.getType());
                }else {
                    return ActionResult.success(CrmReminderEnum.SUCCEED.getType());
                }
            }
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an id that does not exist still returns success.
        OaSaleInvoiceEntity entity = oaSaleInvoiceService.getInfo(id);
        if (entity != null) {
            // A submitted workflow task is deleted first; if that throws WorkFlowException, the
            // failure is returned and the invoice is not deleted.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The service removes the invoice only after any workflow task has gone.
            oaSaleInvoiceService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaSaleInvoicePaginationExportModel oaSaleInvoicePaginationExportModel) throws IOException {
        // At least one export field must be chosen; otherwise no export is attempted.
        if (StringUtil.isEmpty(oaSaleInvoicePaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaSaleInvoicePagination oaSaleInvoicePagination = JsonUtil.getJsonToBean(oaSaleInvoicePaginationExportModel, OaSaleInvoicePagination.class);
        // Rows come from getTypeList, which takes the export's dataType as well as the converted
        // pagination filters.
        List<OaSaleInvoiceEntity> list = oaSaleInvoiceService.getTypeList(oaSaleInvoicePagination,oaSaleInvoicePaginationExportModel.getDataType());

        for (OaSaleInvoiceEntity entity : list) {
            // Unlike list, the codes are replaced by names on the entities before conversion, so
            // the export holds only the names.
            entity.setTaxRate(baseDataUtil.getDictName(entity.getTaxRate(), "contractRate"));
            entity.setInvoiceType(baseDataUtil.getDictName(entity.getInvoiceType(), "invoiceRegister"));
            entity.setPaymentType(baseDataUtil.getDictName(entity.getPaymentType(), "paymentType"));
        }
        List<OaSaleInvoiceListVO> listVO = JsonUtil.getJsonToList(list, OaSaleInvoiceListVO.class);
        // Export enrichment is lighter than list: no customer, agent, salesperson, flow state or
        // fully-invoiced mark.
        for (OaSaleInvoiceListVO oaSaleInvoiceListVO : listVO) {
            if (ObjectUtil.isEmpty(oaSaleInvoiceListVO.getActualInvoiceAmount())) {
                oaSaleInvoiceListVO.setActualInvoiceAmount("0.00");
            }

            RkContractEntity contractInfo = rkContractService.getById(oaSaleInvoiceListVO.getContractId());
            if (ObjectUtil.isNotEmpty(contractInfo)) {

                oaSaleInvoiceListVO.setContractName(contractInfo.getContractName());
                oaSaleInvoiceListVO.setContractCode(contractInfo.getContractCode());

            }
            List<OaSaleInvoiceProjectEntity> saleInvoiceProjectList = oaSaleInvoiceProjectService.listByInvoiceId(oaSaleInvoiceListVO.getId());
            if (CollectionUtil.isNotEmpty(saleInvoiceProjectList)) {
                oaSaleInvoiceListVO.setProjectList(saleInvoiceProjectList);
                // 使用Java Stream API进行处理
                String projectName = saleInvoiceProjectList.stream()
                        .map(OaSaleInvoiceProjectEntity::getProjectName)
                        .collect(Collectors.joining(","));
                oaSaleInvoiceListVO.setProjectName(projectName);
                String projectCode = saleInvoiceProjectList.stream()
                        .map(OaSaleInvoiceProjectEntity::getProjectCode)
                        .collect(Collectors.joining(","));
                oaSaleInvoiceListVO.setProjectCode(projectCode);
            }

        }

        // The views are serialized with dates formatted as yyyy-MM-dd HH:mm:ss and parsed back
        // into maps, so dates become strings in that pattern and map keys match the column keys
        // below.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys are split on commas: "contractName,taxRate,foo" yields three keys, and
        // creatModelExcel turns them into two columns in that order, ignoring foo.
        String[] keys = !StringUtil.isEmpty(oaSaleInvoicePaginationExportModel.getSelectKey()) ?
                oaSaleInvoicePaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // An empty URL means creatModelExcel hit an exception and returned its VO without setting
        // one.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出
     *
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Columns follow the order of the selected keys; a repeated key adds a repeated column,
        // and unknown keys add nothing.
        DownloadVO vo = DownloadVO.builder().build();
        //按所选字段生成导出列
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "contractName":
                        entitys.add(new ExcelExportEntity("合同名称", "contractName"));
                        break;
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("合同编号", "contractCode"));
                        break;
                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                        break;
                    case "projectCode":
                        entitys.add(new ExcelExportEntity("项目编号", "projectCode"));
                        break;
                    case "applyInvoiceAmount":
                        entitys.add(new ExcelExportEntity("申请开票金额", "applyInvoiceAmount"));
                        break;
                    case "actualInvoiceAmount":
                        entitys.add(new ExcelExportEntity("实际开票金额", "actualInvoiceAmount"));
                        break;
                    case "taxRate":
                        entitys.add(new ExcelExportEntity("税率", "taxRate"));
                        break;
                    case "invoiceType":
                        entitys.add(new ExcelExportEntity("发票类型", "invoiceType"));
                        break;
                    case "applyInvoiceDate":
                        entitys.add(new ExcelExportEntity("申请开票预计回款日期", "applyInvoiceDate"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title, a fixed sheet name and the XSSF (.xlsx) format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A fresh empty workbook is used when no known key was chosen, so a workbook with no
            // sheets is written.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The file name is the fixed prefix, today's yyyyMMdd date and a random id, and
                // the file is placed in the temporary directory.
                String name = "销售发票台账" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // 上传文件
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                } finally {
                    // Collections.singletonList(x).get(0) returns x itself, so this is a null
                    // check before closing the stream.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                // The same null check applies to the workbook, which is closed after the stream.
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, leaving the URL unset so that Export reports
            // the failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }


}
