/*
 * Serves the REST endpoints under /oa/contract/update for contract change applications, which are
 * stored through OaContractUpdateAppyService. Each application owns child rows (tax, payment,
 * product, attachment and customer links) whose contractId column holds the application id, not
 * the contract id. The create and update methods rebuild those child rows, turn dictionary codes,
 * user ids and organisation ids into display text through BaseDataUtil, and hand the form to
 * FlowUtil.saveOrSubmit with the application id as the business key. The create method also writes
 * the application id into the contract's changeTaskId. The execute method applies the change only
 * after that contract's changeTaskEnable reaches 2. The list, detail and export methods read the
 * same rows back, translate them for display and derive overdue and arrears figures from the
 * return plans.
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
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyInfoVO;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyListVO;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyPagination;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyPaginationExportModel;
import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.model.rkcontract.RkContractPaymentVO;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductCrForm;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductUpForm;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxInfoVO;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractCollectionRecordService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.Constants;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.contract.utils.ReturnPlanEnum;
import com.zenrelix.contract.utils.RoleUtils;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.entity.OaContractTaxApplyEntity;
import com.zenrelix.oa.entity.OaContractUpdateApplyEntity;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;
import com.zenrelix.oa.model.oacontractupdate.OaContractUpdateCrForm;
import com.zenrelix.oa.model.oacontractupdate.OaContractUpdateUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractPaymentApplyService;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.oa.service.OaContractTaxApplyService;
import com.zenrelix.oa.service.OaContractUpdateAppyService;
import com.zenrelix.oa.service.OaContractVoidedApplyService;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import com.zenrelix.quotation.service.SaleQuotationService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * 合同变更申请
 */
@RestController
@Api(tags = "合同变更", value = "OaContractUpdateChangeController")
@RequestMapping("/oa/contract/update")
public class OaContractUpdateChangeController {
    /**
     * Logger used only by the template-download and export error paths, which log the exception
     * message and then report failure.
     */
    private static final Logger log = LoggerFactory.getLogger(OaContractUpdateChangeController.class);

    /**
     * Lists applications for the current user. The method scopes the query to the session,
     * translates every stored code into display text, adds overdue and arrears figures from the
     * return plans, adds the workflow state, and wraps the rows with the pagination object.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody RkContractVerifyPagination rkContractVerifyPagination) throws IOException {
        // 查询参数
        UserInfo userInfo = userProvider.get();
        // The session's user id and organisation overwrite whatever the client sent in the
        // pagination body, so a caller cannot widen the query to another user or company.
        String organizeId = userInfo.getOrganizeId();
        rkContractVerifyPagination.setUserId(userInfo.getUserId());
        rkContractVerifyPagination.setCompanyId(organizeId);
        // customerRegion arrives as a list of region paths. Only the first entry of each path (the
        // top level) is kept for searching, so [["r1","p1"],["r2"]] becomes ["r2" after "r1"],
        // that is ["r1","r2"]. Each inner list must hold at least one entry because get(0) is read
        // unconditionally.
        List<List<String>> region = rkContractVerifyPagination.getCustomerRegion();
        if (CollectionUtil.isNotEmpty(region)) {
            List<String> searchRegion = CollectionUtil.list(false);
            region.stream().forEach(l -> {
                searchRegion.add(l.get(0));
            });
            rkContractVerifyPagination.setSearchCustomerRegion(searchRegion);
        }

        // The rows come back as entities and are then mutated in place below. The id-bearing
        // fields end up holding display names, so these objects are only fit for the response and
        // must not be saved.
        List<OaContractUpdateApplyEntity> list = oaContractUpdateAppyService.getList(rkContractVerifyPagination);
        for (OaContractUpdateApplyEntity entity : list) {
            // The tax rate and contract type codes are replaced by their dictionary names. The
            // user-id fields are replaced by user display text: a single user for the saler,
            // possibly several for the other user fields.
            entity.setContractTaxRate(baseDataUtil.getDictName(entity.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
            entity.setSalerId(baseDataUtil.userSelectValueNoAccount(entity.getSalerId()));
            entity.setContractType(baseDataUtil.getDictName(entity.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
            entity.setFinancialAcceptanceUser(baseDataUtil.userSelectValues(entity.getFinancialAcceptanceUser()));
            entity.setSalesSupportUser(baseDataUtil.userSelectValues(entity.getSalesSupportUser()));
            entity.setOpportunityAssistanceUser(baseDataUtil.userSelectValues(entity.getOpportunityAssistanceUser()));
            entity.setProposalProducer(baseDataUtil.userSelectValues(entity.getProposalProducer()));
            entity.setAssistingUser(baseDataUtil.userSelectValues(entity.getAssistingUser()));
            // The region, customer region and department columns take the names stored alongside
            // their codes when the row was saved, so no lookup is needed here.
            entity.setRegion(entity.getRegionName());
            entity.setIsNeedPayAdvance(entity.getIsNeedPayAdvance());
            entity.setIsStamp(entity.getIsStamp());
            entity.setCustomerRegion(entity.getCustomerRegionName());
            entity.setDepartment(entity.getDepartmentTreeName());
            // The income and industry types are translated with an empty dictionary id, unlike the
            // tax rate and contract type lines above, which name their dictionary.
            entity.setIncomeType(baseDataUtil.getDictName(entity.getIncomeType(), ""));
            entity.setIndustryType(baseDataUtil.getDictName(entity.getIndustryType(), ""));
            // Each row with a customer id costs one customer query, and that customer must still
            // exist because getName() is called on the result.
            entity.setCustomerName(ObjectUtil.isEmpty(entity.getCustomerId()) ? "" : crmCustomerService.getById(entity.getCustomerId()).getName());
            // The change-about code is translated through the "ContractChangeAbout" dictionary
            // only when present, so rows without it keep a null name.
            if (StringUtils.isNotEmpty(entity.getChangeAbout())) {
                entity.setChangeAboutName(baseDataUtil.getDictName(entity.getChangeAbout(), "ContractChangeAbout"));
            }
            // When isAgent is 1, the agentId field is overwritten with the agent's name and
            // agentType with the dictionary name of the agent's type. After this, agentId carries
            // display text, not an id.
            if (!ObjectUtil.isEmpty(entity.getIsAgent()) && entity.getIsAgent() == 1) {
                RkAgentEntity byId = this.agentService.getById(entity.getAgentId());
                entity.setAgentId(ObjectUtil.isEmpty(entity.getAgentId()) ? "" : byId.getName());
                entity.setAgentType(ObjectUtil.isEmpty(entity.getAgentId()) ? "" : baseDataUtil.getDictName(byId.getType(), ""));
            }
            // When isAgent is 0, the customer itself is the counterparty, so the agent column
            // shows the customer name resolved just above. Any other value leaves agentId
            // untouched.
            if (!ObjectUtil.isEmpty(entity.getIsAgent()) && entity.getIsAgent() == 0) {
                entity.setAgentId(entity.getCustomerName());
            }
            // masterId is looked up in the same application service and replaced by that
            // application's contract name. An empty masterId becomes "".
            entity.setMasterId(ObjectUtil.isEmpty(entity.getMasterId()) ? "" : oaContractUpdateAppyService.getById(entity.getMasterId()).getContractName());
        }
        // The JSON round-trip copies every property with a matching name from the mutated entities
        // into the list VOs.
        List<RkContractVerifyListVO> listVO = JsonUtil.getJsonToList(list, RkContractVerifyListVO.class);
        for (RkContractVerifyListVO rkContractVerifyVO : listVO) {
            rkContractVerifyVO.setEnableMarkDesc(baseDataUtil.getDictName(rkContractVerifyVO.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));
            // 查询计划回款表,判断该合同是否逾期
            List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(rkContractVerifyVO.getId());
            // A plan counts as overdue only if it has a due date, its return state differs from
            // END, and today's yyyy-MM-dd text sorts after the due date's. Both strings are
            // zero-padded in the same format, so string order equals date order. A plan due today
            // compares equal and is not yet overdue.
            List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
                if (!ObjectUtil.isEmpty(x.getDueDate())) {
                    if (x.getReturnState() != ReturnPlanEnum.END.getState()) {
                        String now = DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd");
                        String end = DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd");
                        if (now.compareTo(end) > 0) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }).collect(Collectors.toList());

            // 计算逾期总额
            BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO,
                    (x, y) -> x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount())), BigDecimal::add);
            // The arrears total adds, for each overdue plan, the receivable amount minus the
            // amount returned, with a null returned amount counted as zero. For example, overdue
            // plans of 1000 with 300 returned and 500 with nothing returned give 700 + 500 = 1200.
            // Each overdue plan must carry a receivable amount.
            rkContractVerifyVO.setArrearsAmount(arrearsAmount);
            // isOverdue is 1 as soon as a single overdue plan exists, whatever its amount, and 0
            // when none do.
            rkContractVerifyVO.setIsOverdue(CollectionUtil.isNotEmpty(overduePlanList) ? 1 : 0);

            // 计算未回款金额
            rkContractVerifyVO.setNotReturnAmount(MathUtils.substract(rkContractVerifyVO.getContractAmount(), rkContractVerifyVO.getReturnAmount()));


        }

        // 处理修改责任人字段
        for (RkContractVerifyListVO vo : listVO) {
            // The sales liaison ids are translated into names, but the name field is replaced only
            // when the translation yields text. Otherwise it keeps the value copied from the
            // entity.
            if (StrUtil.isNotEmpty(vo.getSalesLiaison())) {
                String s = baseDataUtil.userSelectValues(vo.getSalesLiaison());
                if (StrUtil.isNotEmpty(s)) {
                    vo.setSalesLiaisonName(s);
                }
            }

            // 流程
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            // flowState mirrors the status of the submitted flow task for this application id. It
            // stays null when no task has been submitted, which lets a client tell a
            // never-submitted draft from any flow status.
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }

        // The pagination object is converted after getList has run, so any paging values the
        // service wrote into it during the query are returned with the list.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(rkContractVerifyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<RkContractVerifyInfoVO> info(@PathVariable("id") String id) {
        // Builds the full detail view of one application. It loads the row, the linked customers,
        // agent, payments, taxes, both attachment kinds, return plans with overdue figures, and
        // the names of the linked opportunity, quotation, profit and no-contract records. It
        // returns a failure message when the id does not exist.
        OaContractUpdateApplyEntity entity = oaContractUpdateAppyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        //  客户名称
        entity.setCustomerName(ObjectUtil.isEmpty(entity.getCustomerId()) ? "" : crmCustomerService.getById(entity.getCustomerId()).getName());
        // departmentTree is stored as array text such as ["d1","d2"]. Stripping quotes and
        // brackets and then splitting on commas yields d1 and d2. An empty tree yields an empty
        // array, so the VO gets an empty list.
        String[] split = ObjectUtil.isEmpty(entity.getDepartmentTree()) ? new String[0] : entity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        // 多客户
        if (StringUtils.isNotEmpty(vo.getCustomerIds())) {
            // With several customers, the names come from the customer link table keyed by this
            // application id. The first name becomes the primary customerName, overriding the
            // single-customer name set above. getCustomerNamesByContractId must return non-null
            // text because it is split at once.
            vo.setCustomerNames(this.oaContractCustomerService.getCustomerNamesByContractId(vo.getId()));
            vo.setCustomerName(vo.getCustomerNames().split(",")[0]);
            vo.setCustomerList(this.oaContractCustomerService.getListByContractId(vo.getId()));
        }

        // 代理商名称
        if ("1".equals(vo.getIsAgent()) && StringUtils.isNotEmpty(vo.getAgentId())) {
            RkAgentEntity agent = this.agentService.getInfo(vo.getAgentId());
            if (null != agent) {
                vo.setAgentName(agent.getName());
            }
        }

        // The split tree is exposed as a list so the client can rebuild the department cascade.
        vo.setDepartmentTree(Arrays.asList(split));
        vo.setSalerName(entity.getSalerName());
        vo.setContractLevel(entity.getContractLevel());
        // 合同类型
        vo.setContractTypeDesc(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        // 所属行业
        vo.setIndustryTypeDesc(baseDataUtil.getDictName(vo.getIndustryType(), ""));
        // 收入类型
        vo.setIncomeTypeDesc(baseDataUtil.getDictName(vo.getIncomeType(), ""));
        // 地区
        vo.setRegionName(entity.getRegionName());
        // 部门
        vo.setDepartmentName(entity.getDepartmentTreeName());
        vo.setIsNeedPayAdvance(entity.getIsNeedPayAdvance());
        vo.setIsStamp(entity.getIsStamp());
        vo.setIsSubcontract(entity.getIsSubcontract());
        vo.setProfitAmount(entity.getProfitAmount());
        // 归档
        if (!ObjectUtil.isEmpty(vo.getIsArchived()) && StrUtil.equals(vo.getIsArchived(), "1")) {
            vo.setArchivedLocation(baseDataUtil.getDictName(vo.getArchivedLocation(), Constants.ARCHIVELOCATION_DICT_ID));
            vo.setArchivedBy(baseDataUtil.userSelectValueNoAccount(vo.getArchivedBy()));
        }
        // 是否代理
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "1")) {
            if (!ObjectUtil.isEmpty(vo.getAgentId())) {
                vo.setAgentName(this.agentService.getById(vo.getAgentId()).getName());
            }
        } else {
            vo.setAgentName(vo.getCustomerName());
        }
        // creatorUserId is returned as user display text rather than the raw id.
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        // Payments, taxes and attachments are queried with the application id, because create and
        // update store these child rows with contractId set to the application id.
        List<OaContractPaymentApplyEntity> listByContractId = oaContractPaymentApplyService.getListByContractId(id);
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);

        // 查询发票列表
        List<OaContractTaxApplyEntity> rkContractTaxEntities = oaContractTaxApplyService.listByContractId(id);
        List<RkContractTaxInfoVO> taxList = JsonUtil.getJsonToList(rkContractTaxEntities, RkContractTaxInfoVO.class);
        vo.setTaxList(taxList);

        // 查询附件
        List<OaAttachmentEntity> attachmentEntityList = oaAttachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
        List<RkAttachmentCrForm> attachmentList = JsonUtil.getJsonToList(attachmentEntityList, RkAttachmentCrForm.class);
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            vo.setAttachmentList(attachmentList);
        } else {
            vo.setAttachmentList(new ArrayList<>());
        }

        // 双签合同附件
        attachmentEntityList = oaAttachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.DOUBLE_SIGNED_CONTRACT_TYPE.getType());
        attachmentList = JsonUtil.getJsonToList(attachmentEntityList, RkAttachmentCrForm.class);
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            vo.setDoubleSignedAttachmentList(attachmentList);
        } else {
            vo.setDoubleSignedAttachmentList(new ArrayList<>());
        }

        // 查询计划回款表
        List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(vo.getId());
        // The guard is needed because reduce without an identity returns an Optional, and get()
        // would throw for an application with no plans. In that case planTotalAmount stays unset
        // while planNum becomes 0.
        if (CollectionUtil.isNotEmpty(planList)) {
            vo.setPlanTotalAmount(planList.stream().map(RkContractReturnPlanEntity::getReceivableAmount).reduce(BigDecimal::add).get());
        }
        vo.setPlanNum(planList.size());


        // 查询计划回款表,判断该合同是否逾期
        List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
            if (!ObjectUtil.isEmpty(x.getDueDate())) {
                if (x.getReturnState() != ReturnPlanEnum.END.getState()) {
                    String now = DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd");
                    String end = DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd");
                    if (now.compareTo(end) > 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }).collect(Collectors.toList());

        // 计算逾期总额
        BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO,
                (x, y) -> x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount())), BigDecimal::add);
        vo.setArrearsAmount(arrearsAmount);
        vo.setIsOverdue(CollectionUtil.isNotEmpty(overduePlanList) ? 1 : 0);

        // 查询机会
        if (StringUtils.isNotEmpty(entity.getOpportunityId())) {
            // opportunityId may hold several comma-separated ids. Their project names are joined
            // with commas in the order the IN query returns them, which need not match the input
            // order.
            List<String> idList = Arrays.asList(entity.getOpportunityId().split(","));
            QueryWrapper<RkProjectReportingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(RkProjectReportingEntity::getId, idList);
            List<RkProjectReportingEntity> reportingList = this.rkProjectReportingService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(reportingList)) {
                String opportunityName = reportingList.stream().map(RkProjectReportingEntity::getReportingProject).collect(Collectors.joining(","));
                vo.setOpportunityName(opportunityName);
            }
        }

        // 查询报价
        String quotationPrefix = "";
        // The prefix is the quotation's serial number when it has one. Otherwise it is the name of
        // the customer on the quotation's opportunity, and that opportunity must exist. The
        // quotation name is prefix + "-" + the quoting user's display text, for example "Q1-"
        // followed by that text.
        if (StringUtils.isNotEmpty(entity.getQuotationId())) {
            SaleQuotationEntity quotation = this.saleQuotationService.getInfo(entity.getQuotationId());
            if (null != quotation) {
                if (StringUtils.isNotEmpty(quotation.getSerialNumber())) {
                    quotationPrefix = quotation.getSerialNumber();
                } else {
                    RkProjectReportingEntity reporting = this.rkProjectReportingService.getInfo(quotation.getOpportunityId());
                    if (StringUtils.isNotEmpty(reporting.getCustomerId())) {
                        CrmCustomerEntity customer = this.crmCustomerService.getInfo(reporting.getCustomerId());
                        if (null != customer) {
                            quotationPrefix = customer.getName();
                        }
                    }
                }
                String userSelectValue = this.baseDataUtil.userSelectValue(quotation.getQuotationUser());
                String quotationName = quotationPrefix + "-" + userSelectValue;
                vo.setQuotationName(quotationName);
            }
        }

        // 查询利润
        if (StringUtils.isNotEmpty(entity.getQuotationProfitId())) {
            // The profit name reuses the quotation prefix with the profit's sale user display
            // text, so a quotation and its profit show the same leading part.
            SaleQuotationProfitEntity profit = this.saleQuotationProfitService.getInfo(entity.getQuotationProfitId());
            if (null != profit) {
                String userSelectValue = this.baseDataUtil.userSelectValue(profit.getSaleId());
                vo.setQuotationProfitName(quotationPrefix + "-" + userSelectValue);
            }
        }

        // 关联无合同
        if (StringUtils.isNotEmpty(vo.getNoContractId())) {
            SaleNoContractEntity noContract = this.saleNoContractService.getInfo(vo.getNoContractId());
            if (null != noContract) {
                vo.setNoContractName(noContract.getContractName());
                vo.setNoContractAssociationId(noContract.getContractId());
            }
        }
        return ActionResult.success(vo);
    }

    /**
     * Collects every business id tied to one contract: the contract id itself first, then the ids
     * of its update applications, then those of its voided applications. Duplicates are not
     * removed.
     */
    @GetMapping("getByContractId/{contractId}")
    public ActionResult getByProjectId(@PathVariable("contractId") String contractId) {
        List<OaContractUpdateApplyEntity> updateApplyList = oaContractUpdateAppyService.getByContractId(contractId);
        List<OaContractVoidedApplyEntity> voidedApplyList = oaContractVoidedApplyService.getByContractId(contractId);
        List<Object> list = CollectionUtil.list(false, contractId);
        if (CollectionUtil.isNotEmpty(updateApplyList)) {
            list.addAll(updateApplyList.stream().map(OaContractUpdateApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(voidedApplyList)) {
            list.addAll(voidedApplyList.stream().map(OaContractVoidedApplyEntity::getId).collect(Collectors.toList()));
        }
        return ActionResult.success(list);
    }

    /**
     * Counts the flows tied to a contract: update applications plus voided applications, plus one
     * when a verify record exists under the same id. For example, 2 updates, 1 voided and an
     * existing verify record give 2 + 1 + 1 = 4. The count is returned in the map as the string
     * MathUtils.add produces.
     */
    @GetMapping("countByContractId/{contractId}")
    public ActionResult countByProjectId(@PathVariable("contractId") String contractId) {
        long updateApplyCount = oaContractUpdateAppyService.countByContractId(contractId);
        long voidedAppplyCount = oaContractVoidedApplyService.countByContractId(contractId);
        RkContractVerifyEntity byId = this.rkContractVerifyService.getById(contractId);
        String flowCount = MathUtils.add(String.valueOf(updateApplyCount), String.valueOf(voidedAppplyCount));
        if (ObjectUtil.isNotNull(byId)) {
            flowCount = MathUtils.add(flowCount, "1");
        }

        Map newHashMap = MapUtil.newHashMap();
        newHashMap.put("flowCount", flowCount);
        return ActionResult.success(newHashMap);
    }


    /**
     * Monitor object for create's synchronized block. A Spring controller is a singleton by
     * default, so creates are serialised within one JVM but not across several instances.
     */
    private final Object $lock = new Object[0];
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaContractUpdateAppyService oaContractUpdateAppyService;
    @Autowired
    private UserService userService;
    @Autowired
    private RkContractService contractService;
    @Autowired
    private RkContractCollectionRecordService contractCollectionRecordService;
    /**
     * Supplies the return plans from which plan counts, totals, overdue flags and arrears are
     * derived.
     */
    @Autowired
    private RkContractReturnPlanService contractReturnPlanService;
    @Autowired
    private RoleUtils roleUtils;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private RkAgentService agentService;
    /**
     * The following services hold the application's child rows (payments, taxes, products,
     * attachments), each keyed by the application id.
     */
    @Autowired
    private OaContractPaymentApplyService oaContractPaymentApplyService;
    @Autowired
    private OaContractTaxApplyService oaContractTaxApplyService;
    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private OaContractVoidedApplyService oaContractVoidedApplyService;
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    @Autowired
    private OaContractCustomerService oaContractCustomerService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    @Autowired
    private SaleQuotationService saleQuotationService;
    @Autowired
    private SaleQuotationProfitService saleQuotationProfitService;
    @Autowired
    private SaleNoContractService saleNoContractService;

    /**
     * 创建
     *
     * @param oaContractUpdateCrForm 实体对象
     * @return
     */
    @PostMapping
    @RepeatSubmit
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaContractUpdateCrForm oaContractUpdateCrForm) throws DataException, WorkFlowException {
        // The whole create runs under $lock, so two creates in this JVM never interleave their id
        // generation, child inserts and contract update.
        synchronized($lock) {
            // 流程模板
            String flowEngineId = "559987138326703365";
            // contractId is the contract being changed. The application receives its own new id,
            // mainId.
            String contractId = oaContractUpdateCrForm.getContractId();
            // 变更申请主键，保存后回写到合同表
            String mainId = RandomUtil.uuId();
            UserInfo userInfo = userProvider.get();
            String organizeId = userInfo.getOrganizeId();
            // A companyId sent in the form takes priority over the session organisation. Either
            // way the result is written back into the form so the saved row and the workflow
            // payload agree.
            if (StrUtil.isNotBlank(oaContractUpdateCrForm.getCompanyId())) {
                organizeId = oaContractUpdateCrForm.getCompanyId();
            }
            oaContractUpdateCrForm.setCompanyId(organizeId);
            // salesLiaison is used here as a single user id that must exist, since its
            // organisation id is read directly. The liaison's department and company are stored
            // with the application.
            if (StrUtil.isNotBlank(oaContractUpdateCrForm.getSalesLiaison())) {
                oaContractUpdateCrForm.setSalesLiaisonName(baseDataUtil.userSelectValues(oaContractUpdateCrForm.getSalesLiaison()));
                UserEntity byId = this.userService.getById(oaContractUpdateCrForm.getSalesLiaison());
                oaContractUpdateCrForm.setLiaisonDepartment(byId.getOrganizeId());
                oaContractUpdateCrForm.setLiaisonCompany(this.userService.getUserCompany(oaContractUpdateCrForm.getSalesLiaison()));
            }
            OaContractUpdateApplyEntity entity = JsonUtil.getJsonToBean(oaContractUpdateCrForm, OaContractUpdateApplyEntity.class);
            entity.setId(mainId);
            // From a department path, the first entry becomes departmentOne (the top level) and
            // the last becomes department. For example, ["c","d1","d2"] gives departmentOne "c"
            // and department "d2". A one-element path sets both to the same id.
            if (!ObjectUtil.isEmpty(entity.getDepartmentTree())) {
                String[] split = entity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
                if (split.length > 0) {
                    entity.setDepartmentTreeName(baseDataUtil.comSelectValues(entity.getDepartmentTree()));
                    entity.setDepartmentOne(split[0]);
                    entity.setDepartmentOneName(baseDataUtil.comSelectValues(entity.getDepartmentOne()));
                    entity.setDepartment(split[split.length - 1]);
                    entity.setDepartmentName(baseDataUtil.comSelectValues(entity.getDepartment()));
                }
            }
            // enableMark and contractLevel are saved as dictionary names rather than codes, so
            // later readers of this row see text in those columns.
            entity.setEnableMark(baseDataUtil.getDictName(entity.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));

            if (ObjectUtil.isNotEmpty(entity.getIsStampType())) {
                entity.setStampTypeName(baseDataUtil.getDictName(entity.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
            }
            entity.setContractLevel(baseDataUtil.getDictName(entity.getContractLevel(), Constants.CONTRACT_LEVEL_DICT_ID));
            // customerAddress is a region path: entry 0 is the region, entry 1 the province and
            // entry 2 the city, and any deeper entries are ignored. The name of the whole path is
            // stored as well.
            if (StringUtils.isNotEmpty(oaContractUpdateCrForm.getCustomerAddress())) {
                String[] split = oaContractUpdateCrForm.getCustomerAddress().replace("\"", "").replace("[", "").replace("]", "").split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        entity.setCustomerRegion(split[0]);
                        entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
                    } else if (i == 1) {
                        entity.setCustomerProv(split[1]);
                        entity.setCustomerProvName(this.baseDataUtil.provinceData(entity.getCustomerProv()));
                    } else if (i == 2) {
                        entity.setCustomerCity(split[2]);
                        entity.setCustomerCityName(this.baseDataUtil.provinceData(entity.getCustomerCity()));
                    }
                }
                entity.setCustomerAddressName(this.baseDataUtil.provinceData(oaContractUpdateCrForm.getCustomerAddress()));
            }
            // The customer links are written before the application row itself. They sit in the
            // same @DSTransactional method, so a later failure rolls them back together with the
            // rest.
            if (StringUtils.isNotEmpty(entity.getCustomerIds())) {
                this.oaContractCustomerService.insertListByCustomerIds(entity.getId(), entity.getCustomerIds());
            }

            // With isAgent equal to 1, agentIds mirrors the chosen agent. Otherwise the customer
            // acts as the agent, and agentId and agentIds take the customer id and customer ids.
            if (ObjectUtil.equals(entity.getIsAgent(), 1)) {
                entity.setAgentIds(entity.getAgentId());
            } else {
                entity.setAgentId(entity.getCustomerId());
                entity.setAgentIds(entity.getCustomerIds());
            }

            // The translated change-about name is copied back into the form so the workflow
            // payload shows the same text as the saved row.
            if (StringUtils.isNotEmpty(entity.getChangeAbout())) {
                entity.setChangeAboutName(this.baseDataUtil.getDictName(entity.getChangeAbout(), "ContractChangeAbout"));
                oaContractUpdateCrForm.setChangeAboutName(entity.getChangeAboutName());
            }
            // After the save, the derived display values are copied onto the form, because the
            // form, not the entity, is what saveOrSubmit receives.
            oaContractUpdateAppyService.save(entity);
            oaContractUpdateCrForm.setDepartmentName(entity.getDepartmentName());
            oaContractUpdateCrForm.setSalerId(entity.getSalerId());
            oaContractUpdateCrForm.setDepartmentOneName(entity.getDepartmentOneName());
            oaContractUpdateCrForm.setStampTypeName(entity.getStampTypeName());
            oaContractUpdateCrForm.setIsStampType(entity.getIsStampType());
            oaContractUpdateCrForm.setIsStamp(entity.getIsStamp());
            oaContractUpdateCrForm.setContractLevel(entity.getContractLevel());
            // tax
            if (CollectionUtil.isNotEmpty(oaContractUpdateCrForm.getTaxList())) {
                List<OaContractTaxApplyEntity> jsonToList = JsonUtil.getJsonToList(oaContractUpdateCrForm.getTaxList(), OaContractTaxApplyEntity.class);
                jsonToList.stream().forEach(tax -> {
                    tax.setContractId(mainId);
                    tax.setId(RandomUtil.uuId());
                });
                oaContractTaxApplyService.saveBatch(jsonToList);
            }

            // paylist
            List<RkContractPaymentVO> paymentList = oaContractUpdateCrForm.getPaymentList();
            // paymentList must be non-null, since it is mapped and saved without a check. A row's
            // receivable amount is contract amount times ratio divided by 100, rounded to 2
            // places: 10000 with ratio 30 gives 3000.00. Rows lacking the amount or the ratio keep
            // the receivable they were sent with.
            List<OaContractPaymentApplyEntity> jsonToList = JsonUtil.getJsonToList(paymentList, OaContractPaymentApplyEntity.class);
            jsonToList.stream().forEach(payment -> {
                payment.setContractId(entity.getId());
                payment.setId(RandomUtil.uuId());
                if (!ObjectUtil.isEmpty(entity.getContractAmount()) && !ObjectUtil.isEmpty(payment.getPaymentRatio())) {

                    String multiply = MathUtils.multiply(entity.getContractAmount() + "", payment.getPaymentRatio() + "");
                    // 获取比例（用金额和比例相乘，算出百分比为多少）
                    String divide = MathUtils.divide(multiply, "100", 2);
                    // 应收金额
                    payment.setReceivableAmount(MathUtils.toBigDecimal(divide));
                }
            });
            oaContractPaymentApplyService.saveBatch(jsonToList);

            // product
            List<RkContractProductCrForm> productList = oaContractUpdateCrForm.getProductList();
            // productList and attachmentList must be non-null. Products keep any id sent in the
            // form, while each regular attachment gets a fresh id, the application id as both
            // contractId and objId, and the contract attachment type.
            productList.stream().forEach(product -> {
                product.setContractId(mainId);
            });
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            oaContractProductApplyService.saveBatch(productEntityList);
            // attachment
            List<RkAttachmentCrForm> attachmentList = oaContractUpdateCrForm.getAttachmentList();
            attachmentList.stream().forEach(attach -> {
                attach.setId(RandomUtil.uuId());
                attach.setContractId(mainId);
                attach.setObjId(mainId);
                attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());

            });
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);

            List<RkAttachmentUpForm> doubleSignedAttachmentList = oaContractUpdateCrForm.getDoubleSignedAttachmentList();
            // Double-signed attachments keep their submitted ids. When any are present, the
            // already saved application is updated a second time to set its doubleSignedAttachment
            // flag to 1.
            if (CollectionUtil.isNotEmpty(doubleSignedAttachmentList)) {
                doubleSignedAttachmentList.stream().forEach(attach -> {
                    attach.setContractId(mainId);
                    attach.setObjId(mainId);
                    attach.setFileType(AttachmentTypeEnum.DOUBLE_SIGNED_CONTRACT_TYPE.getType());

                });
                List<OaAttachmentEntity> doubleSignedAttachmentEntityList = JsonUtil.getJsonToList(doubleSignedAttachmentList, OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(doubleSignedAttachmentEntityList);
                entity.setDoubleSignedAttachment(1);
                oaContractUpdateAppyService.updateById(entity);
            }
            // 副合同流程
            RkContractEntity byId = contractService.getById(contractId);
            String flowTitle = oaContractUpdateCrForm.getContractCode() + "-" + oaContractUpdateCrForm.getContractName();
            if (byId != null) {
                flowTitle = byId.getContractCode() + "" + byId.getContractName();
                // 更新主合同中的变更申请id
                byId.setChangeTaskId(mainId);
                contractService.updateById(byId);
            }

            // The application id is the workflow business key, and the enriched form is the flow's
            // data. The form's taskId, templateId and status are passed along unchanged.
            FlowUtil.saveOrSubmit(oaContractUpdateCrForm.getTaskId(), flowEngineId, oaContractUpdateCrForm.getTemplateId(), mainId, oaContractUpdateCrForm, oaContractUpdateCrForm.getStatus(), flowTitle);
            return ActionResult.success("保存成功");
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
        // Returns a download descriptor for a fixed template file name. Its URL is built from the
        // user id, the file name and "Temporary" joined by "#". Any exception is logged and
        // reported as a failed download.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 确认变更
     */
    @RepeatSubmit
    @PutMapping("execute/{id}")
    public ActionResult execute(@PathVariable("id") String id) throws DataException {
        // Applies an approved change. It requires the application to exist and its contract's
        // changeTaskEnable to be 2, and that contract must exist. The service reports problems
        // through an "error" key in its returned map, whose text becomes the failure message.
        OaContractUpdateApplyEntity byId = oaContractUpdateAppyService.getById(id);
        if (ObjectUtil.isNotNull(byId)) {
            RkContractEntity contract = this.contractService.getById(byId.getContractId());
            if (ObjectUtil.equals(contract.getChangeTaskEnable(), 2)) {
                HashMap execute = this.oaContractUpdateAppyService.execute(id);
                if (ObjectUtil.isNotNull(execute.get("error"))) {
                    return ActionResult.fail(execute.get("error").toString());
                } else {
                    return ActionResult.success("确认变更成功");
                }
            } else {
                return ActionResult.fail("变更流程还未审核通过,暂时不能确认变更");
            }
        } else {
            return ActionResult.fail("变更流程不存在");
        }
    }


    /**
     * 导出Excel
     *
     * @param rkContractVerifyPaginationExportModel 实体对象
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(RkContractVerifyPaginationExportModel rkContractVerifyPaginationExportModel) throws IOException {
        // Export needs at least one selected field. Without selectKey it fails before any query is
        // made.
        if (StringUtil.isEmpty(rkContractVerifyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        RkContractVerifyPagination rkContractVerifyPagination = JsonUtil.getJsonToBean(rkContractVerifyPaginationExportModel, RkContractVerifyPagination.class);
        // getTypeList receives the copied pagination together with the export model's dataType,
        // which the service uses to pick the rows.
        List<OaContractUpdateApplyEntity> list = oaContractUpdateAppyService.getTypeList(rkContractVerifyPagination, rkContractVerifyPaginationExportModel.getDataType());
        for (OaContractUpdateApplyEntity entity :
                list) {
        }
        List<RkContractVerifyListVO> listVO = JsonUtil.getJsonToList(list, RkContractVerifyListVO.class);
        for (RkContractVerifyListVO vo :
                listVO) {
        }


        // The VOs are serialised with dates formatted as yyyy-MM-dd HH:mm:ss and read back as
        // maps, so each map key is a VO property name matching the selected keys.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // 过滤选中的导出字段数据
        String[] keys = !StringUtil.isEmpty(rkContractVerifyPaginationExportModel.getSelectKey()) ? rkContractVerifyPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // creatModelExcel leaves the URL empty when writing or uploading fails, which is why an
        // empty URL is treated as a failed export here.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StrUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);

    }

    /**
     * 导出
     *
     * @param path
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Writes the rows into an xlsx file, uploads it to temporary storage and returns its name
        // and URL. On any exception the method logs it and returns the descriptor with no URL.
        DownloadVO vo = DownloadVO.builder().build();

        // 按选中的字段生成导出列
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Only the seven keys below map to columns, and any other key is skipped silently. For
        // example, "contractName,foo" yields just the 合同名称 column.
        if (keys.length > 0) {
            for (String s : keys) {
                switch (s) {
                    //合同名称
                    case "contractName":
                        entitys.add(new ExcelExportEntity("合同名称", "contractName"));
                        break;
                    //合同编号
                    case "masterId":
                        entitys.add(new ExcelExportEntity("合同编号", "masterId"));
                        break;
                    //合同类型
                    case "contractType":
                        entitys.add(new ExcelExportEntity("合同类型", "contractType"));
                        break;
                    //特殊合同
                    case "specialType":
                        entitys.add(new ExcelExportEntity("特殊合同", "specialType"));
                        break;
                    //合同总金额
                    case "contractAmount":
                        entitys.add(new ExcelExportEntity("合同总金额", "contractAmount"));
                        break;
                    //是否需要垫资
                    case "isNeedPayAdvance":
                        entitys.add(new ExcelExportEntity("是否需要垫资", "isNeedPayAdvance"));
                        break;
                    //部门名称
                    case "departmentName":
                        entitys.add(new ExcelExportEntity("部门名称", "departmentName"));
                        break;
                }
            }
        }

        // The sheet is named 表单信息 with no title row, and XSSF makes the workbook .xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // When no key produced a column, the blank workbook created above is written as
                // is, so an empty file is still uploaded and a URL returned.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The file name combines a fixed prefix, today's yyyyMMdd and a random id, so
                // concurrent exports on the same day do not collide.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                // 创建一个文件地址
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // 创建一个文件输出流
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    // 将获取到的工作簿数据写入输出流
                    workbook.write(output);
                    // 上传文件
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    // The URL is built from the user id, the file name and "Temporary" joined by
                    // "#", the same shape as the template download.
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The workbook is closed even when writing or uploading throws.
                workbook.close();
            }
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller sees only the empty URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 批量删除
     *
     * @param ids 主键值
     * @return
     */
    @DeleteMapping("/batchRemove/{ids}")
    @DSTransactional
    public ActionResult batchRemove(@PathVariable("ids") String ids) {
        // ids is a comma-separated list. Each id is removed only when it has no submitted flow
        // task, or when its task has status 0 and that flow is deleted first. Ids with any other
        // status are skipped without notice.
        String[] idList = ids.split(",");

        List<String> allIdList = Arrays.asList(idList);
        List<String> columnIdList = new ArrayList<>(20);
        int i = 0;
        for (String allId : allIdList) {
            // Only the id and status of the submitted task are fetched, and the status decides
            // whether the application may go.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(allId, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity == null) {
                columnIdList.add(allId);
            } else if (taskEntity.getStatus().equals(0)) {
                // If deleting the flow throws, the id is not added, so its application row stays
                // while the others are still removed.
                try {
                    FlowUtil.deleteByProcessId(allId);
                    columnIdList.add(allId);
                    i++;
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the collected ids are removed, and all of this runs inside @DSTransactional.
        this.oaContractUpdateAppyService.removeByIds(columnIdList);
        // Every id counted in i is already in columnIdList, so failure means nothing was removed.
        // For example, "a,b" where a has no task and b has status 1 removes a and reports success.
        if (i == 0 && columnIdList.size() == 0) {
            return ActionResult.fail("流程已发起，无法删除");
        } else {
            return ActionResult.success("删除成功");
        }
    }

    /*-------------------------------------app接口---------------------------------*/

    /**
     * 详情app
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detailApp/{id}")
    public ActionResult<RkContractVerifyInfoVO> detailAppInfo(@PathVariable("id") String id) {
        // Detail view for the app. The id-like fields themselves are overwritten with display
        // text: salerId becomes the user display text and region the province name from
        // provinceData. No child rows or plans are loaded.
        OaContractUpdateApplyEntity entity = this.oaContractUpdateAppyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        // 客户经理
        vo.setSalerId(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
        // 地区
        vo.setRegion(baseDataUtil.provinceData(vo.getRegion()));
        // 部门
        vo.setDepartment(entity.getDepartmentTreeName());
        vo.setIsNeedPayAdvance(vo.getIsNeedPayAdvance());
        vo.setIsStamp(vo.getIsStamp());
        vo.setIsSubcontract(vo.getIsSubcontract());
        vo.setProfitAmount(vo.getProfitAmount());
        vo.setStartContractTime(vo.getStartContractTime());
        vo.setEndContractTime(vo.getEndContractTime());
        // Here payment method, industry, income type, tax rate, stamp type and contract level are
        // translated with named dictionaries, while some other views pass an empty dictionary id
        // for the same fields.
        vo.setPaymentMethodType(baseDataUtil.getDictName(vo.getPaymentMethodType(), Constants.PAYMENT_METHOD_TYPE));
        vo.setIndustryType(baseDataUtil.getDictName(vo.getIndustryType(), Constants.INDUSTRY_TYPE));
        vo.setContractTaxRate(baseDataUtil.getDictName(vo.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        vo.setIsStampType(baseDataUtil.getDictName(vo.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
        vo.setIncomeType(baseDataUtil.getDictName(vo.getIncomeType(), Constants.CONTRACT_INCOME_TYPE_DICT_ID));
        vo.setContractLevel(baseDataUtil.getDictName(vo.getContractLevel(), Constants.CONTRACT_LEVEL_DICT_ID));
        return ActionResult.success(vo);
    }

    /**
     * 详情参照合同配置
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<RkContractVerifyInfoVO> detailInfo(@PathVariable("id") String id) {
        // Detail view in contract style. It returns translated fields, agent and customer names,
        // plan count, arrears, payments and taxes, and with multiple taxes it rewrites the tax
        // rate fields from the tax rows.
        OaContractUpdateApplyEntity entity = oaContractUpdateAppyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        // 客户经理
        vo.setSalerId(baseDataUtil.userSelectValue(vo.getSalerId()));
        vo.setIsNeedPayAdvance(vo.getIsNeedPayAdvance());
        vo.setIsStamp(vo.getIsStamp());
        vo.setIsSubcontract(vo.getIsSubcontract());
        vo.setProfitAmount(vo.getProfitAmount());
        vo.setStartContractTime(vo.getStartContractTime());
        vo.setEndContractTime(vo.getEndContractTime());
        vo.setContractTaxRate(baseDataUtil.getDictName(vo.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        // The cost tax rate is translated with the same dictionary as the contract tax rate.
        vo.setCostTaxRate(baseDataUtil.getDictName(vo.getCostTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        // 合同类型
        vo.setContractType(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        vo.setIsStampType(baseDataUtil.getDictName(vo.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
        vo.setPaymentMethodType(baseDataUtil.getDictName(vo.getPaymentMethodType(), Constants.PAYMENT_METHOD_TYPE));
        // 所属行业
        vo.setIndustryType(baseDataUtil.getDictName(vo.getIndustryType(), Constants.INDUSTRY_TYPE));
        // 收入类型
        vo.setIncomeType(baseDataUtil.getDictName(vo.getIncomeType(), Constants.CONTRACT_INCOME_TYPE_DICT_ID));
        // 合同类型
        vo.setContractTypeDesc(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        // 方案负责人，可能联合
        vo.setFinancialAcceptanceUser(baseDataUtil.userSelectValues(vo.getFinancialAcceptanceUser()));
        vo.setSalesSupportUser(baseDataUtil.userSelectValues(vo.getSalesSupportUser()));
        vo.setOpportunityAssistanceUser(baseDataUtil.userSelectValues(vo.getOpportunityAssistanceUser()));
        vo.setProposalProducer(baseDataUtil.userSelectValues(vo.getProposalProducer()));
        vo.setAssistingUser(baseDataUtil.userSelectValues(vo.getAssistingUser()));
        // 地区
        vo.setRegion(entity.getRegionName());
        // 部门
        vo.setDepartment(entity.getDepartmentTreeName());


        // The customer id must reference an existing customer, since its name is read from the
        // lookup result.
        vo.setCustomerName(ObjectUtil.isEmpty(vo.getCustomerId()) ? "" : crmCustomerService.getById(vo.getCustomerId()).getName());
        // 是否代理 1：是
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "1")) {
            RkAgentEntity byId = this.agentService.getById(vo.getAgentId());
            vo.setAgentName(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : byId.getName());
            vo.setAgentType(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : baseDataUtil.getDictName(byId.getType(), ""));
        }
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "0")) {
            vo.setAgentName(vo.getCustomerName());
        }
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        // masterId is replaced by the contract name of the application it references, or by ""
        // when empty.
        vo.setMasterId(ObjectUtil.isEmpty(vo.getMasterId()) ? "" : this.oaContractUpdateAppyService.getById(vo.getMasterId()).getContractName());
        vo.setEnableMarkDesc(baseDataUtil.getDictName(vo.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));
        vo.setCustomerRegion(entity.getCustomerRegionName());
        vo.setArchivedByDesc(baseDataUtil.userSelectValueNoAccount(vo.getArchivedBy()));
        vo.setArchivedLocationDesc(baseDataUtil.getDictName(vo.getArchivedLocation(), ""));
        // 查询计划回款表
        List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(vo.getId());
        vo.setPlanNum(planList.size());

        // 查询计划回款表,判断该合同是否逾期
        List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
            if (!ObjectUtil.isEmpty(x.getDueDate())) {
                if (x.getReturnState() != ReturnPlanEnum.END.getState()) {
                    String now = DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd");
                    String end = DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd");
                    if (now.compareTo(end) > 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }).collect(Collectors.toList());

        // 计算逾期总额
        BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO,
                (x, y) -> x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount())), BigDecimal::add);
        vo.setArrearsAmount(arrearsAmount);


        // The payments and taxes come from the child tables written by create and update under
        // this application id.
        List<OaContractPaymentApplyEntity> listByContractId = oaContractPaymentApplyService.getListByContractId(id);
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);

        // 查询发票列表
        List<OaContractTaxApplyEntity> rkContractTaxEntities = oaContractTaxApplyService.listByContractId(id);
        List<RkContractTaxInfoVO> taxList = JsonUtil.getJsonToList(rkContractTaxEntities, RkContractTaxInfoVO.class);
        vo.setTaxList(taxList);

        // 是否启用多发票，如果是，则赋值新的税率类别回合同税率
        if (vo.getIsMoreTax() != null && vo.getIsMoreTax() == 1 && CollectionUtil.isNotEmpty(taxList)) {
            String taxNames = taxList.stream().filter(i -> !(i.getTaxType().equals("cost"))).map(RkContractTaxInfoVO::getTaxName).collect(Collectors.joining(","));
            vo.setContractTaxRate(taxNames);
        }

        // 是否启用多发票，如果是，则赋值新的税率类别回成本税率
        if (vo.getCostIsMoreTax() != null && vo.getCostIsMoreTax() == 1 && CollectionUtil.isNotEmpty(taxList)) {
            String taxNames = taxList.stream().filter(i -> (i.getTaxType().equals("cost"))).map(RkContractTaxInfoVO::getTaxName).collect(Collectors.joining(","));
            vo.setCostTaxRate(taxNames);
        }
        return ActionResult.success(vo);
    }

    /**
     * 表单接口
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detailForm/{id}")
    public ActionResult<RkContractVerifyInfoVO> detailForm(@PathVariable("id") String id) {
        // Form-shaped detail: the same translations and figures as the detail view. Payment
        // method, industry and income type use an empty dictionary id, and only the contract tax
        // rate is rebuilt from the tax rows.
        OaContractUpdateApplyEntity entity = oaContractUpdateAppyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        RkContractVerifyInfoVO vo = JsonUtil.getJsonToBean(entity, RkContractVerifyInfoVO.class);
        vo.setIsNeedPayAdvance(vo.getIsNeedPayAdvance());
        vo.setIsStamp(vo.getIsStamp());
        vo.setIsSubcontract(vo.getIsSubcontract());
        vo.setProfitAmount(vo.getProfitAmount());
        vo.setStartContractTime(vo.getStartContractTime());
        vo.setEndContractTime(vo.getEndContractTime());
        vo.setContractTaxRate(baseDataUtil.getDictName(vo.getContractTaxRate(), Constants.CONTRACT_TAX_RATE_DICT_ID));
        // 客户经理
        vo.setSalerId(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
        // 合同类型
        vo.setContractType(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        // 盖章类型
        vo.setIsStampType(baseDataUtil.getDictName(vo.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
        // The payment method is translated with an empty dictionary id here, unlike the detail
        // view, which names its dictionary.
        vo.setPaymentMethodType(baseDataUtil.getDictName(vo.getPaymentMethodType(), ""));
        // 合同类型
        vo.setContractTypeDesc(baseDataUtil.getDictName(vo.getContractType(), Constants.CONTRACT_TYPE_DICT_ID));
        // 所属行业
        vo.setIndustryType(baseDataUtil.getDictName(vo.getIndustryType(), ""));
        // 收入类型
        vo.setIncomeType(baseDataUtil.getDictName(vo.getIncomeType(), ""));
        // 方案负责人，可能联合
        vo.setFinancialAcceptanceUser(baseDataUtil.userSelectValues(vo.getFinancialAcceptanceUser()));
        vo.setSalesSupportUser(baseDataUtil.userSelectValues(vo.getSalesSupportUser()));
        vo.setOpportunityAssistanceUser(baseDataUtil.userSelectValues(vo.getOpportunityAssistanceUser()));
        vo.setProposalProducer(baseDataUtil.userSelectValues(vo.getProposalProducer()));
        vo.setAssistingUser(baseDataUtil.userSelectValues(vo.getAssistingUser()));
        // 地区
        vo.setRegion(entity.getRegionName());
        // 部门
        vo.setDepartment(entity.getDepartmentTreeName());
        // The customer must exist when customerId is set, since getName() is read from the lookup
        // result.
        vo.setCustomerName(ObjectUtil.isEmpty(vo.getCustomerId()) ? "" : crmCustomerService.getById(vo.getCustomerId()).getName());
        // 是否代理 1：是
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "1")) {
            RkAgentEntity byId = this.agentService.getById(vo.getAgentId());
            vo.setAgentName(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : byId.getName());
            vo.setAgentType(ObjectUtil.isEmpty(vo.getAgentId()) ? "" : baseDataUtil.getDictName(byId.getType(), ""));
        }
        if (!ObjectUtil.isEmpty(vo.getIsAgent()) && StrUtil.equals(vo.getIsAgent(), "0")) {
            vo.setAgentName(vo.getCustomerName());
        }
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        vo.setMasterId(ObjectUtil.isEmpty(vo.getMasterId()) ? "" : this.oaContractUpdateAppyService.getById(vo.getMasterId()).getContractName());
        vo.setEnableMarkDesc(baseDataUtil.getDictName(vo.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));
        vo.setCustomerRegion(entity.getCustomerRegionName());
        vo.setArchivedByDesc(baseDataUtil.userSelectValueNoAccount(vo.getArchivedBy()));
        vo.setArchivedLocationDesc(baseDataUtil.getDictName(vo.getArchivedLocation(), ""));

        // 查询计划回款表
        List<RkContractReturnPlanEntity> planList = contractReturnPlanService.getPlanByContractId(vo.getId());
        vo.setPlanNum(planList.size());

        // 查询计划回款表,判断该合同是否逾期
        List<RkContractReturnPlanEntity> overduePlanList = planList.stream().filter(x -> {
            if (!ObjectUtil.isEmpty(x.getDueDate())) {
                if (x.getReturnState() != ReturnPlanEnum.END.getState()) {
                    String now = DateUtil.dateToString(DateUtil.getNowDate(), "yyyy-MM-dd");
                    String end = DateUtil.dateToString(x.getDueDate(), "yyyy-MM-dd");
                    if (now.compareTo(end) > 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }).collect(Collectors.toList());

        // 计算逾期总额
        BigDecimal arrearsAmount = overduePlanList.stream().reduce(BigDecimal.ZERO,
                (x, y) -> x.add(y.getReceivableAmount().subtract(ObjectUtil.isEmpty(y.getReturnAmount()) ? BigDecimal.ZERO : y.getReturnAmount())), BigDecimal::add);
        vo.setArrearsAmount(arrearsAmount);


        List<OaContractPaymentApplyEntity> listByContractId = oaContractPaymentApplyService.getListByContractId(id);
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(listByContractId, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);

        // 查询发票列表
        List<OaContractTaxApplyEntity> rkContractTaxEntities = oaContractTaxApplyService.listByContractId(id);
        List<RkContractTaxInfoVO> taxList = JsonUtil.getJsonToList(rkContractTaxEntities, RkContractTaxInfoVO.class);
        vo.setTaxList(taxList);

        // 是否启用多发票，如果是，则赋值新的税率类别回合同税率
        if (vo.getIsMoreTax() != null && vo.getIsMoreTax() == 1 && CollectionUtil.isNotEmpty(taxList)) {
            // "cost".equals makes this filter tolerate rows without a taxType, which are treated
            // as non-cost. Such rows contribute their names to the contract tax rate.
            String taxNames = taxList.stream().filter(i -> !"cost".equals(i.getTaxType())).map(RkContractTaxInfoVO::getTaxName).collect(Collectors.joining(","));
            vo.setContractTaxRate(taxNames);
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id                     主键值
     * @param oaContractUpdateUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaContractUpdateUpForm oaContractUpdateUpForm) throws DataException, WorkFlowException {
        // 流程模板
        String flowEngineId = "559987138326703365";
        // Rewrites an existing application. It rebuilds its derived fields and child rows from the
        // form, saves it, and passes it to the same workflow engine as create. Missing ids yield a
        // failure without touching anything.
        userProvider.get();
        OaContractUpdateApplyEntity entity = oaContractUpdateAppyService.getInfo(id);
        if (entity != null) {
            // The path id wins over any id in the body, so every child row below is keyed to the
            // application being updated.
            oaContractUpdateUpForm.setId(id);
            // As in create, salesLiaison must be a single existing user id whose department and
            // company are stored.
            if (StrUtil.isNotBlank(oaContractUpdateUpForm.getSalesLiaison())) {
                oaContractUpdateUpForm.setSalesLiaisonName(baseDataUtil.userSelectValues(oaContractUpdateUpForm.getSalesLiaison()));
                UserEntity byId = this.userService.getById(oaContractUpdateUpForm.getSalesLiaison());
                oaContractUpdateUpForm.setLiaisonDepartment(byId.getOrganizeId());
                oaContractUpdateUpForm.setLiaisonCompany(this.userService.getUserCompany(oaContractUpdateUpForm.getSalesLiaison()));
            }
            OaContractUpdateApplyEntity subentity = JsonUtil.getJsonToBean(oaContractUpdateUpForm, OaContractUpdateApplyEntity.class);
            // Same derivation as create: the first path entry is the top department and the last
            // is the department itself.
            if (!ObjectUtil.isEmpty(subentity.getDepartmentTree())) {
                String[] split = subentity.getDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
                if (split.length > 0) {
                    subentity.setDepartmentTreeName(baseDataUtil.comSelectValues(subentity.getDepartmentTree()));
                    subentity.setDepartmentOne(split[0]);
                    subentity.setDepartmentOneName(baseDataUtil.comSelectValues(subentity.getDepartmentOne()));
                    subentity.setDepartment(split[split.length - 1]);
                    subentity.setDepartmentName(baseDataUtil.comSelectValues(subentity.getDepartment()));
                }
            }
            if (ObjectUtil.isNotEmpty(subentity.getIsStampType())) {
                subentity.setIsStampType(subentity.getIsStampType());
                subentity.setStampTypeName(baseDataUtil.getDictName(subentity.getIsStampType(), Constants.STAMP_TYPE_DICT_ID));
            }
            // contractLevel is stored as its dictionary name, matching what create saves.
            subentity.setContractLevel(baseDataUtil.getDictName(subentity.getContractLevel(), Constants.CONTRACT_LEVEL_DICT_ID));
            // tax
            if (CollectionUtil.isNotEmpty(oaContractUpdateUpForm.getTaxList())) {
                List<OaContractTaxApplyEntity> jsonToList = JsonUtil.getJsonToList(oaContractUpdateUpForm.getTaxList(), OaContractTaxApplyEntity.class);
                jsonToList.stream().forEach(tax -> {
                    tax.setContractId(entity.getId());
                    tax.setId(RandomUtil.uuId());
                });
                oaContractTaxApplyService.deleteByContractId(entity.getId());
                oaContractTaxApplyService.saveBatch(jsonToList);
            }

            //payment
            oaContractPaymentApplyService.deleteByContractId(oaContractUpdateUpForm.getId());
            List<RkContractPaymentVO> paymentList = oaContractUpdateUpForm.getPaymentList();
            List<OaContractPaymentApplyEntity> jsonToList = JsonUtil.getJsonToList(paymentList, OaContractPaymentApplyEntity.class);

            jsonToList.stream().forEach(payment -> {
                payment.setContractId(entity.getId());
                payment.setId(RandomUtil.uuId());
                if (!ObjectUtil.isEmpty(subentity.getContractAmount()) && !ObjectUtil.isEmpty(payment.getPaymentRatio())) {
                    String multiply = MathUtils.multiply(subentity.getContractAmount() + "", payment.getPaymentRatio() + "");
                    payment.setReceivableAmount(MathUtils.toBigDecimal(MathUtils.divide(multiply, "100", 2)));
                }
            });
            if (CollectionUtil.isNotEmpty(jsonToList)) {
                oaContractPaymentApplyService.saveBatch(jsonToList);
            }
            // product
            oaContractProductApplyService.deleteByContractId(oaContractUpdateUpForm.getId());
            List<RkContractProductUpForm> productList = oaContractUpdateUpForm.getProductList();
            productList.stream().forEach(product -> {
                product.setContractId(oaContractUpdateUpForm.getId());
            });
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            if (CollectionUtil.isNotEmpty(productEntityList)) {
                oaContractProductApplyService.saveBatch(productEntityList);
            }
            // attachment
            oaAttachmentService.deleteByContractId(oaContractUpdateUpForm.getId());
            List<RkAttachmentUpForm> attachmentList = oaContractUpdateUpForm.getAttachmentList();
            attachmentList.stream().forEach(attach -> {
                attach.setId(RandomUtil.uuId());
                attach.setContractId(oaContractUpdateUpForm.getId());
                attach.setObjId(RandomUtil.uuId());
                attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
            });
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            if (CollectionUtil.isNotEmpty(attachmentEntityList)) {
                oaAttachmentService.saveBatch(attachmentEntityList);
            }
            // doubleSignedAttachment
            List<RkAttachmentUpForm> doubleSignedAttachmentList = oaContractUpdateUpForm.getDoubleSignedAttachmentList();
            // When double-signed attachments are sent, they are saved and the flag is set to 1.
            // When none are sent, the flag keeps whatever value the form carried.
            if (CollectionUtil.isNotEmpty(doubleSignedAttachmentList)) {
                doubleSignedAttachmentList.stream().forEach(attach -> {
                    attach.setContractId(oaContractUpdateUpForm.getId());
                    attach.setObjId(RandomUtil.uuId());
                    attach.setFileType(AttachmentTypeEnum.DOUBLE_SIGNED_CONTRACT_TYPE.getType());
                });
                List<OaAttachmentEntity> doubleSignedAttachmentEntityList = JsonUtil.getJsonToList(doubleSignedAttachmentList, OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(doubleSignedAttachmentEntityList);
                subentity.setDoubleSignedAttachment(1);
            }

            // The change-about name is refreshed and mirrored into the form, as in create.
            if (StringUtils.isNotEmpty(subentity.getChangeAbout())) {
                subentity.setChangeAboutName(baseDataUtil.getDictName(subentity.getChangeAbout(), "ContractChangeAbout"));
                oaContractUpdateUpForm.setChangeAboutName(subentity.getChangeAboutName());
            }

            // The row is saved before the form is enriched, and the form then receives the derived
            // display values for the workflow payload.
            oaContractUpdateAppyService.update(id, subentity);
            oaContractUpdateUpForm.setDepartmentName(subentity.getDepartmentName());
            oaContractUpdateUpForm.setDepartmentOneName(subentity.getDepartmentOneName());
            oaContractUpdateUpForm.setStampTypeName(subentity.getStampTypeName());
            oaContractUpdateUpForm.setIsStamp(subentity.getIsStamp());
            oaContractUpdateUpForm.setIsStampType(subentity.getIsStampType());
            oaContractUpdateUpForm.setContractLevel(subentity.getContractLevel());
            oaContractUpdateUpForm.setSalerId(subentity.getSalerId());


            //  主合同流程名称
            RkContractEntity byId = contractService.getById(subentity.getContractId());
            String flowTitle = oaContractUpdateUpForm.getContractCode() + "-" + oaContractUpdateUpForm.getContractName();
            if (byId != null) {
                flowTitle = byId.getContractCode() + "" + byId.getContractName();
            }
            // The existing application id is again the business key, so the workflow keeps
            // pointing at the same record.
            FlowUtil.saveOrSubmit(oaContractUpdateUpForm.getTaskId(), flowEngineId, oaContractUpdateUpForm.getTemplateId(), id, oaContractUpdateUpForm, oaContractUpdateUpForm.getStatus(), flowTitle);
            return ActionResult.success("保存成功");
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
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deletes one application. If any submitted flow task exists, whatever its status, the
        // flow is deleted first, and a failure there returns its message and keeps the row. An
        // unknown id still reports success.
        OaContractUpdateApplyEntity entity = oaContractUpdateAppyService.getInfo(id);
        if (entity != null) {
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The service's delete receives the loaded entity, not just its id.
            oaContractUpdateAppyService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
