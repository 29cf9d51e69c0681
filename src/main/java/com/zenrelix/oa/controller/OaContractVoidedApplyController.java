/*
 * Handles the approval flow for voiding a sales contract. `create` and `update` store a voiding
 * application and its attachments, then hand it to the workflow engine through
 * `FlowUtil.saveOrSubmit`, using the contract name as the flow title. Once the contract's voiding
 * flag reaches the approved value, `execute` voids the contract. `info`, `detailApp` and
 * `detailInfo` are read-only. They load the application, look up its contract, and build a view
 * combining contract fields, dictionary and user display names, payments, invoices and return-plan
 * figures. Every endpoint reaches the contract through the application's contract id.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractPaymentEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.entity.RkContractTaxEntity;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyInfoVO;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxInfoVO;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractPaymentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractTaxService;
import com.zenrelix.contract.utils.Constants;
import com.zenrelix.contract.utils.ReturnPlanEnum;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;
import com.zenrelix.oa.model.oacontractvoided.OaContractVoidedCrForm;
import com.zenrelix.oa.model.oacontractvoided.OaContractVoidedInfoVO;
import com.zenrelix.oa.model.oacontractvoided.OaContractVoidedUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractVoidedApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售合同作废
 */
@RestController
@Api(tags = "销售合同作废", value = "OaContractVoidedApplyController")
@RequestMapping("/oa/contract/voided")
public class OaContractVoidedApplyController {
    private static final Logger log = LoggerFactory.getLogger(OaContractVoidedApplyController.class);
    /**
     * Monitor object for the `synchronized` block in `create`, so that within this controller
     * instance only one create request runs at a time. Updates and reads do not take it.
     */
    private final Object lock = new Object[0];
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkContractService contractService;
    @Autowired
    private OaContractVoidedApplyService oaContractVoidedApplyService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private RkAgentService agentService;
    @Autowired
    private RkContractPaymentService contractPaymentService;
    @Autowired
    private RkContractTaxService contractTaxService;
    @Autowired
    private RkContractProductService contractProductService;
    @Autowired
    private RkContractReturnPlanService contractReturnPlanService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * `RepeatSubmit` is applied to this endpoint and to `execute`, but not to `update`.
     * `DSTransactional` makes the application row, attachment rows and contract update belong to
     * one transaction.
     */
    @PostMapping
    @RepeatSubmit
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaContractVoidedCrForm oaContractVoidedCrForm) throws DataException, WorkFlowException {
        // The whole create sequence runs under the shared lock: save the application, save the
        // attachments, link the contract, then submit the flow.
        synchronized (lock) {
            // Workflow engine id passed to `saveOrSubmit`. `update` uses the same value, so both
            // endpoints drive the same flow definition.
            String flowEngineId = "562969701760647301";

            //合同id
            String contractId = oaContractVoidedCrForm.getContractId();
            //文档id
            String mainId = RandomUtil.uuId();
            // The application row is copied from the request by JSON mapping. Its id is then
            // overwritten with the freshly generated `mainId`, so any client-supplied id is
            // ignored.
            OaContractVoidedApplyEntity entity = JsonUtil.getJsonToBean(oaContractVoidedCrForm, OaContractVoidedApplyEntity.class);
            entity.setId(mainId);
            //新增数据
            oaContractVoidedApplyService.save(entity);

            // 保存附件
            if (CollectionUtil.isNotEmpty(oaContractVoidedCrForm.getVoidedAttachmentList())) {
                // Each attachment gets a new id and is tied to this application through `objId`
                // and to the contract through `contractId`. `update` and `info` later find
                // attachments by that `objId`.
                List<OaAttachmentEntity> jsonToList = JsonUtil.getJsonToList(oaContractVoidedCrForm.getVoidedAttachmentList(), OaAttachmentEntity.class);
                jsonToList.stream().forEach(e -> {
                    e.setId(RandomUtil.uuId());
                    e.setObjId(mainId);
                    e.setContractId(contractId);
                });
                oaAttachmentService.saveBatch(jsonToList);
            }

            // The contract must exist: `getById` returning nothing makes the next line fail before
            // the flow is submitted.
            RkContractEntity byId = contractService.getById(contractId);
            String flowTitle = byId.getContractName();
            // Links the contract to this application by storing the application id as the
            // contract's `voidedTaskId`.
            byId.setVoidedTaskId(mainId);
            contractService.updateById(byId);


            // Hands the request to the workflow engine with the task id, template id, status, the
            // application id as the business key and the contract name as the title. The form's
            // status decides whether it is saved or submitted.
            FlowUtil.saveOrSubmit(oaContractVoidedCrForm.getTaskId(), flowEngineId, oaContractVoidedCrForm.getTemplateId(), mainId, oaContractVoidedCrForm, oaContractVoidedCrForm.getStatus(), flowTitle);

            return ActionResult.success("保存成功");
        }
    }

    /**
     * Unlike `create`, this endpoint takes no lock and has no repeat-submit guard. It returns a
     * failure result instead of throwing when the application id is unknown.
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaContractVoidedUpForm oaContractVoidedUpForm) throws DataException, WorkFlowException {
        String flowEngineId = "562969701760647301";

        userProvider.get();
        // Existence check. Only when the application is found are the fields, attachments and flow
        // updated.
        OaContractVoidedApplyEntity entity = oaContractVoidedApplyService.getInfo(id);

        if (entity != null) {
            OaContractVoidedApplyEntity subentity = JsonUtil.getJsonToBean(oaContractVoidedUpForm, OaContractVoidedApplyEntity.class);
            // Writes the form's fields onto the stored application identified by the path id.
            oaContractVoidedApplyService.update(id, subentity);
            // 保存附件
            oaAttachmentService.deleteByObjId(id);
            if (CollectionUtil.isNotEmpty(oaContractVoidedUpForm.getVoidedAttachmentList())) {
                List<OaAttachmentEntity> jsonToList = JsonUtil.getJsonToList(oaContractVoidedUpForm.getVoidedAttachmentList(), OaAttachmentEntity.class);
                jsonToList.stream().forEach(e -> {
                    e.setId(RandomUtil.uuId());
                    e.setObjId(id);
                    // The contract id comes from the stored application, not from the form, so an
                    // update cannot move attachments to another contract.
                    e.setContractId(entity.getContractId());
                });
                oaAttachmentService.saveBatch(jsonToList);
            }
            // 启动流程名称
            RkContractEntity byId = contractService.getById(entity.getContractId());
            String flowTitle = byId.getContractName();

            // Same workflow call as in `create`, keyed by the existing application id.
            FlowUtil.saveOrSubmit(oaContractVoidedUpForm.getTaskId(), flowEngineId, oaContractVoidedUpForm.getTemplateId(), id, oaContractVoidedUpForm, oaContractVoidedUpForm.getStatus(), flowTitle);

            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * @param id 主键值
     */
    @GetMapping("/{id}")
    public ActionResult<OaContractVoidedInfoVO> info(@PathVariable("id") String id) {
        //核心数据
        OaContractVoidedApplyEntity applyEntity = oaContractVoidedApplyService.getInfo(id);
        // An unknown application id yields a failure result. Everything after this point assumes
        // the contract, and the customer when a customer id is set, exist.
        if (applyEntity == null) {
            return ActionResult.fail("数据不存在");
        }
        RkContractEntity entity = contractService.getById(applyEntity.getContractId());
        // Customer name is blank when the contract has no customer id. Otherwise it is read from
        // the CRM customer record.
        entity.setCustomerName(ObjectUtil.isEmpty(entity.getCustomerId()) ? "" : crmCustomerService.getById(entity.getCustomerId()).getName());

        // Turns the stored department tree text into a list by stripping quotes and brackets and
        // splitting on commas. For example, `["d1","d2"]` becomes `d1`, `d2`.
        String[] split = entity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
        // The view starts as a JSON copy of the contract, so its id is the contract id until the
        // next line replaces it with the application id.
        OaContractVoidedInfoVO vo = JsonUtil.getJsonToBean(entity, OaContractVoidedInfoVO.class);
        vo.setId(id);
        vo.setVoidedRemark(applyEntity.getVoidedRemark());
        // Attachments are listed by the application id, the same `objId` that `create` and
        // `update` write.
        vo.setVoidedAttachmentList(oaAttachmentService.listByBussinessObjId(id));

        vo.setDepartmentTree(Arrays.asList(split));
        vo.setSalerName(entity.getSalerName());
        vo.setContractLevel(entity.getContractLevel());
        // Dictionary codes are translated to display names. The contract type uses its dictionary
        // id, while the industry and income types pass an empty dictionary id.
        vo.setContractTypeDesc(baseDataUtil.getDictName(entity.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        vo.setIndustryTypeDesc(baseDataUtil.getDictName(vo.getIndustryType(), ""));
        vo.setIncomeTypeDesc(baseDataUtil.getDictName(vo.getIncomeType(), ""));
        vo.setRegionName(entity.getRegionName());
        vo.setDepartmentName(entity.getDepartmentTreeName());
        vo.setIsNeedPayAdvance(entity.getIsNeedPayAdvance());
        vo.setIsStamp(entity.getIsStamp());
        vo.setIsSubcontract(entity.getIsSubcontract());
        vo.setProfitAmount(entity.getProfitAmount());

        // Archive location and archiving user are translated to display values only when
        // `isArchived` is `"1"`. Otherwise the raw copied values stay.
        if (!ObjectUtil.isEmpty(vo.getIsArchived()) && StrUtil.equals(vo.getIsArchived(), "1")) {
            vo.setArchivedLocation(baseDataUtil.getDictName(vo.getArchivedLocation(), Constants.ARCHIVELOCATION_DICT_ID));
            vo.setArchivedBy(baseDataUtil.userSelectValueNoAccount(vo.getArchivedBy()));
        }

        // When `isAgent` is `"1"`, the agent name comes from the agent record, or stays unset if
        // there is no agent id. Any other value, including empty, uses the customer name as the
        // agent name.
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "1")) {
            if (!ObjectUtil.isEmpty(vo.getAgentId())) {
                RkAgentEntity agentEntity = agentService.getById(vo.getAgentId());
                vo.setAgentName(agentEntity.getName());
            }
        } else {
            vo.setAgentName(vo.getCustomerName());
        }
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));

        //回款列表
        List<RkContractPaymentEntity> listByContractId = contractPaymentService.getListByContractId(applyEntity.getContractId());
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);
        // 开票
        List<RkContractTaxEntity> rkContractTaxEntities = contractTaxService.listByContractId(applyEntity.getContractId());
        List<RkContractTaxInfoVO> taxList = JsonUtil.getJsonToList(rkContractTaxEntities, RkContractTaxInfoVO.class);
        vo.setTaxList(taxList);
        //回款计划
        List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(applyEntity.getContractId());
        // The planned total is the sum of receivable amounts. For plans of 100 and 50 it is 150.
        // It is set only for a non-empty list, because `reduce` on an empty stream yields an empty
        // `Optional`.
        if (CollectionUtil.isNotEmpty(planList)) {
            vo.setPlanTotalAmount(planList.stream().map(RkContractReturnPlanEntity::getReceivableAmount).reduce(BigDecimal::add).get());
        }
        vo.setPlanNum(planList.size());
        // A plan is overdue when it has a due date, its state is not `END`, and today's
        // `yyyy-MM-dd` string sorts after the due date's. A plan due yesterday counts; one due
        // today does not.
        List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
            if (!ObjectUtil.isEmpty(x.getDueDate()) && x.getReturnState() != ReturnPlanEnum.END.getState()
                    && DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd").compareTo(DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd")) > 0) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        // Arrears are receivable minus returned, summed over overdue plans, with a missing
        // returned amount treated as zero. Plans 100/30 and 50/none give 70 + 50 = 120.
        BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO, (x, y) -> {
            return x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount()));
        }, BigDecimal::add);
        vo.setArrearsAmount(arrearsAmount);
        // Overdue flag is 1 when at least one plan is overdue, else 0.
        vo.setIsOverdue(CollectionUtil.isNotEmpty(overduePlanList) ? 1 : 0);

        return ActionResult.success(vo);
    }

    /**
     * 确认作废
     */
    @RepeatSubmit
    @PutMapping("execute/{id}")
    public ActionResult execute(@PathVariable("id") String id) {
        // Voiding is recorded against the current user's id.
        String userId = userProvider.get().getUserId();
        // The application must exist. A missing id makes the contract lookup fail rather than
        // return a result.
        OaContractVoidedApplyEntity byId = oaContractVoidedApplyService.getById(id);
        RkContractEntity contract = contractService.getById(byId.getContractId());
        if (ObjectUtil.isNotNull(contract)) {
            // Voids only when the contract's `voidedTaskEnable` equals 2. Any other value returns
            // the message that the voiding flow has not yet been approved.
            if (ObjectUtil.equals(contract.getVoidedTaskEnable(), 2)) {
                contractService.voidedContract(byId.getContractId(), byId.getVoidedRemark(), userId);
                return ActionResult.success("确认作废成功");
            } else {
                return ActionResult.fail("作废流程还未审核通过，不能作废");
            }
        }
        return ActionResult.fail("合同不存在");
    }

    /**
     * 详情
     */
    @GetMapping("/detailApp/{id}")
    public ActionResult<RkContractVerifyInfoVO> detailAppInfo(@PathVariable("id") String id) {
        // App-facing detail view. It differs from `detailInfo` by showing the salesperson through
        // `userSelectValueNoAccount`, the region through `provinceData`, and fewer translated
        // fields.
        OaContractVoidedApplyEntity byId = oaContractVoidedApplyService.getById(id);
        if (byId == null) {
            return ActionResult.fail("数据不存在");
        }
        // Uses `getInfo` rather than `getById` for the contract, unlike `info`. The view is a JSON
        // copy of that contract plus the application's voiding remark.
        RkContractEntity entity = contractService.getInfo(byId.getContractId());
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        vo.setVoidedRemark(byId.getVoidedRemark());
        vo.setSalerId(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
        vo.setRegion(baseDataUtil.provinceData(vo.getRegion()));
        vo.setDepartment(entity.getDepartmentTreeName());
        vo.setIsNeedPayAdvance(vo.getIsNeedPayAdvance());
        vo.setIsStamp(vo.getIsStamp());
        vo.setIsSubcontract(vo.getIsSubcontract());
        vo.setProfitAmount(vo.getProfitAmount());
        vo.setStartContractTime(vo.getStartContractTime());
        vo.setEndContractTime(vo.getEndContractTime());
        // These fields are overwritten in place with their dictionary display names, so the
        // returned view carries names instead of codes.
        vo.setPaymentMethodType(baseDataUtil.getDictName(vo.getPaymentMethodType(), Constants.PAYMENT_METHOD_TYPE));
        vo.setIndustryType(baseDataUtil.getDictName(vo.getIndustryType(), Constants.INDUSTRY_TYPE));
        vo.setContractTaxRate(baseDataUtil.getDictName(vo.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        vo.setIsStampType(baseDataUtil.getDictName(vo.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
        vo.setIncomeType(baseDataUtil.getDictName(vo.getIncomeType(), Constants.CONTRACT_INCOME_TYPE_DICT_ID));
        vo.setContractLevel(baseDataUtil.getDictName(vo.getContractLevel(), Constants.CONTRACT_LEVEL_DICT_ID));
        return ActionResult.success(vo);
    }

    /**
     * 详情
     */
    @GetMapping("/detail/{id}")
    public ActionResult<RkContractVerifyInfoVO> detailInfo(@PathVariable("id") String id) {
        // Full detail view. The application's contract supplies most fields, and dictionary and
        // user fields are replaced by their display names.
        OaContractVoidedApplyEntity byId = oaContractVoidedApplyService.getById(id);
        if (byId == null) {
            return ActionResult.fail("数据不存在");
        }
        RkContractEntity entity = contractService.getInfo(byId.getContractId());
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        vo.setVoidedRemark(byId.getVoidedRemark());
        vo.setSalerId(baseDataUtil.userSelectValue(vo.getSalerId()));
        vo.setIsNeedPayAdvance(vo.getIsNeedPayAdvance());
        vo.setIsStamp(vo.getIsStamp());
        vo.setIsSubcontract(vo.getIsSubcontract());
        vo.setProfitAmount(vo.getProfitAmount());
        vo.setStartContractTime(vo.getStartContractTime());
        vo.setEndContractTime(vo.getEndContractTime());
        vo.setContractTaxRate(baseDataUtil.getDictName(vo.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        // Contract and cost tax rates are both translated with the same tax-rate dictionary.
        // Further down, multi-tax contracts may replace them with joined tax names.
        vo.setCostTaxRate(baseDataUtil.getDictName(vo.getCostTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        vo.setContractType(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        vo.setIsStampType(baseDataUtil.getDictName(vo.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
        vo.setPaymentMethodType(baseDataUtil.getDictName(vo.getPaymentMethodType(), Constants.PAYMENT_METHOD_TYPE));
        vo.setIndustryType(baseDataUtil.getDictName(vo.getIndustryType(), Constants.INDUSTRY_TYPE));
        vo.setIncomeType(baseDataUtil.getDictName(vo.getIncomeType(), Constants.CONTRACT_INCOME_TYPE_DICT_ID));
        vo.setContractTypeDesc(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        // Multi-user fields are translated with `userSelectValues`. Single-user fields use
        // `userSelectValue` or `userSelectValueNoAccount`.
        vo.setFinancialAcceptanceUser(baseDataUtil.userSelectValues(vo.getFinancialAcceptanceUser()));
        vo.setSalesSupportUser(baseDataUtil.userSelectValues(vo.getSalesSupportUser()));
        vo.setOpportunityAssistanceUser(baseDataUtil.userSelectValues(vo.getOpportunityAssistanceUser()));
        vo.setProposalProducer(baseDataUtil.userSelectValues(vo.getProposalProducer()));
        vo.setAssistingUser(baseDataUtil.userSelectValues(vo.getAssistingUser()));
        vo.setRegion(entity.getRegionName());
        vo.setDepartment(entity.getDepartmentTreeName());
        // Must run before the agent block, because the `isAgent` `"0"` case copies this customer
        // name into the agent name.
        vo.setCustomerName(ObjectUtil.isEmpty(vo.getCustomerId()) ? "" : crmCustomerService.getById(vo.getCustomerId()).getName());

        // For `isAgent` `"1"`, the agent is looked up before the id is checked. With no agent id,
        // the name and type are set blank.
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "1")) {
            RkAgentEntity agentEntity = agentService.getById(vo.getAgentId());
            vo.setAgentName(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : agentEntity.getName());
            vo.setAgentType(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : baseDataUtil.getDictName(agentEntity.getType(), ""));
        }
        // Only an explicit `"0"` copies the customer name. Any other value leaves the agent name
        // as copied from the contract.
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "0")) {
            vo.setAgentName(vo.getCustomerName());
        }

        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        // `masterId` is replaced by the name of the contract it refers to, or blank when there is
        // none.
        vo.setMasterId(ObjectUtil.isEmpty(vo.getMasterId())
                ? ""
                : contractService.getById(vo.getMasterId()).getContractName());

        vo.setEnableMarkDesc(baseDataUtil.getDictName(vo.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));
        vo.setCustomerRegion(entity.getCustomerRegionName());
        vo.setArchivedByDesc(baseDataUtil.userSelectValueNoAccount(vo.getArchivedBy()));
        vo.setArchivedLocationDesc(baseDataUtil.getDictName(vo.getArchivedLocation(), ""));
        //回款计划
        List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(vo.getId());
        vo.setPlanNum(planList.size());
        List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
            if (!ObjectUtil.isEmpty(x.getDueDate()) && x.getReturnState() != ReturnPlanEnum.END.getState()
                    && DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd").compareTo(DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd")) > 0) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO, (x, y) -> {
            return x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount()));
        }, BigDecimal::add);
        vo.setArrearsAmount(arrearsAmount);
        //回款列表
        List<RkContractPaymentEntity> listByContractId = contractPaymentService.getListByContractId(byId.getContractId());
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);
        // 开票
        List<RkContractTaxEntity> rkContractTaxEntities = contractTaxService.listByContractId(byId.getContractId());
        List<RkContractTaxInfoVO> taxList = JsonUtil.getJsonToList(rkContractTaxEntities, RkContractTaxInfoVO.class);
        vo.setTaxList(taxList);
        // With multiple contract taxes (`isMoreTax` 1), the contract tax rate becomes the
        // comma-joined names of every non-`cost` tax. Taxes A (sale), B (cost) and C (sale) give
        // `A,C`.
        if (vo.getIsMoreTax() != null && vo.getIsMoreTax() == 1) {
            if (CollectionUtil.isNotEmpty(taxList)) {
                String taxNames = taxList.stream().filter(i -> !i.getTaxType().equals("cost"))
                        .map(RkContractTaxInfoVO::getTaxName).collect(Collectors.joining(","));
                vo.setContractTaxRate(taxNames);
            }
        }
        // With multiple cost taxes (`costIsMoreTax` 1), the cost tax rate becomes the joined names
        // of `cost` taxes only, which is `B` for the same list. An empty tax list keeps the
        // dictionary values set earlier.
        if (vo.getCostIsMoreTax() != null && vo.getCostIsMoreTax() == 1) {
            if (CollectionUtil.isNotEmpty(taxList)) {
                String taxNames = taxList.stream().filter(i -> i.getTaxType().equals("cost"))
                        .map(RkContractTaxInfoVO::getTaxName).collect(Collectors.joining(","));
                vo.setCostTaxRate(taxNames);
            }
        }
        return ActionResult.success(vo);
    }
}
