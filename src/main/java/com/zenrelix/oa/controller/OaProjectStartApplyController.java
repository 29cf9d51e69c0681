/*
 * Handles start-of-work applications for contract projects through REST endpoints. Create and
 * update check the target project and fill in fields derived from the project, its contract and
 * the current user. They then store the application and its child rows, and pass the form to
 * FlowUtil.saveOrSubmit, where the form status decides between saving a draft and submitting the
 * flow. The info endpoint reads an application back and adds names and details from customer,
 * project, contract or non-contract, agent, product version, attachment and third-party records.
 * Delete removes a submitted flow task first, then the application and its product and third-party
 * rows. Two project-wide endpoints return either the IDs or the total count of twelve kinds of
 * project records; create and update roll back on any exception, delete on unchecked ones.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.OaProjectPlanApplyEntity;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectStopRecordEntity;
import com.zenrelix.contract.entity.RkPurchaseApplyEntity;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.model.rkprojectstartproduct.RkProjectStartProductRelationModel;
import com.zenrelix.contract.service.OaProjectPlanApplyService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProjectStopRecordService;
import com.zenrelix.contract.service.RkPurchaseApplyService;
import com.zenrelix.contract.service.SaleContractCustomerService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.contract.utils.ProjectStateEnum;
import com.zenrelix.crm.entity.CrmProductVersionEntity;
import com.zenrelix.crm.model.crmproductversion.CrmProductVersionListVO;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.crm.service.CrmProductVersionService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;
import com.zenrelix.oa.entity.OaProjectAuthorizationEntity;
import com.zenrelix.oa.entity.OaProjectChangeHeaderApplyEntity;
import com.zenrelix.oa.entity.OaProjectPlanChangeApplyEntity;
import com.zenrelix.oa.entity.OaProjectQuestionApplyEntity;
import com.zenrelix.oa.entity.OaProjectStartApplyEntity;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;
import com.zenrelix.oa.entity.OaProjectTransferAftersaleApplyEntity;
import com.zenrelix.oa.model.oaprojectstartthird.OaProjectStartThirdModel;
import com.zenrelix.oa.model.projectstart.OaProjectStartCrForm;
import com.zenrelix.oa.model.projectstart.OaProjectStartInfoVO;
import com.zenrelix.oa.model.projectstart.OaProjectStartUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAcceptApplyService;
import com.zenrelix.oa.service.OaProjectAcceptanceConfirmedReceiptService;
import com.zenrelix.oa.service.OaProjectAuthorizationService;
import com.zenrelix.oa.service.OaProjectChangeHeaderApplyService;
import com.zenrelix.oa.service.OaProjectPlanChangeApplyService;
import com.zenrelix.oa.service.OaProjectQuestionApplyService;
import com.zenrelix.oa.service.OaProjectStartApplyService;
import com.zenrelix.oa.service.OaProjectStartProductRelationService;
import com.zenrelix.oa.service.OaProjectStartThirdService;
import com.zenrelix.oa.service.OaProjectTransferAftersaleApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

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
 * 项目开工申请
 */
@RestController
@Api(tags = "项目开工申请", value = "contract")
@RequestMapping("/api/oa/contract/RkProjectStart")
public class OaProjectStartApplyController {

    private static final Logger log = LoggerFactory.getLogger(OaProjectStartApplyController.class);

    /**
     * Turns a saler user ID into the display value shown by info.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user, whose organize ID becomes the creator company on create and update.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Main store for applications: startApply on create, getInfo, update and delete, the product
     * row lookup in info, and the per-project list and count used by the two project-wide
     * endpoints.
     */
    @Autowired
    private OaProjectStartApplyService oaProjectStartApplyService;

    /**
     * Plan application lookups; read only by the project-wide list and count endpoints.
     */
    @Autowired
    private OaProjectPlanApplyService oaProjectApplyService;

    /**
     * Product rows of an application, matched by project start ID; update and delete remove them
     * by that key.
     */
    @Autowired
    private OaProjectStartProductRelationService oaProjectStartProductRelationService;

    /**
     * Loads the project an application targets; update also writes the project's state and submit
     * date back through it.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;

    @Autowired
    private CrmCustomerService crmCustomerService;

    /**
     * Gives the full version list of each product row shown by info.
     */
    @Autowired
    private CrmProductVersionService crmProductVersionService;

    /**
     * Acceptance applications; like the header change, transfer, question, authorization, plan
     * change, stop record, purchase and procure services below, read only by the project-wide list
     * and count endpoints.
     */
    @Autowired
    private OaProjectAcceptApplyService oaProjectAcceptApplyService;

    @Autowired
    private OaProjectTransferAftersaleApplyService oaProjectTransferAftersaleApplyService;

    @Autowired
    private OaProjectChangeHeaderApplyService oaProjectChangeHeaderApplyService;

    @Autowired
    private CrmProductService crmProductService;

    /**
     * Attachments whose object ID is the application ID; info lists them and update replaces them
     * all.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private OaProjectQuestionApplyService oaProjectQuestionApplyService;

    @Autowired
    private OaProjectAuthorizationService oaProjectAuthorizationService;

    @Autowired
    private OaProjectPlanChangeApplyService oaProjectPlanChangeApplyService;

    @Autowired
    private RkProjectStopRecordService rkProjectStopRecordService;

    /**
     * Contract lookups: contract level on create and update, and contract details in info.
     */
    @Autowired
    private RkContractService rkContractService;

    /**
     * Third-party rows of an application; update replaces them and delete clears them.
     */
    @Autowired
    private OaProjectStartThirdService oaProjectStartThirdService;

    /**
     * Non-contract sales records, read by info when the contract ID equals the no-contract ID.
     */
    @Autowired
    private SaleNoContractService saleNoContractService;

    /**
     * Builds the customer-name text for a contract or non-contract ID in info.
     */
    @Autowired
    private SaleContractCustomerService saleContractCustomerService;

    /**
     * Agent name lookup for contracts flagged as agent contracts.
     */
    @Autowired
    private RkAgentService agentService;

    @Autowired
    private RkPurchaseApplyService rkPurchaseApplyService;

    @Autowired
    private RkContractProcureService rkContractProcureService;

    /**
     * Unlike the other project-wide services, its getByProjectId already returns ID strings rather
     * than entities.
     */
    @Autowired
    private OaProjectAcceptanceConfirmedReceiptService oaProjectAcceptanceConfirmedReceiptService;

    /**
     * 创建项目开工申请
     *
     * @param rkProjectStartCrForm 开工申请表单
     */
    @RepeatSubmit
    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid OaProjectStartCrForm rkProjectStartCrForm) throws DataException, WorkFlowException {
        // Checks the project, gives the form a new main ID and derived fields, stores it through
        // startApply, then calls saveOrSubmit with the same main ID, so the flow process and the
        // application share one key. Status 0 (not submitted) returns the TS reminder type; any
        // other status returns SUCCEED.
        UserInfo userInfo = userProvider.get();
        // A blank project ID is refused before any lookup, so getById is never called with an
        // empty key.
        if (StrUtil.isBlank(rkProjectStartCrForm.getProjectId())) {
            return ActionResult.fail("请选择需要开工的项目");
        }
        RkContractProjectEntity byId = rkContractProjectService.getById(rkProjectStartCrForm.getProjectId());
        if (ObjectUtil.isNull(byId)) {
            return ActionResult.fail("项目不存在");
        }
        // A project whose acceptance flag is 1 may not start again.
        if (byId.getIsAcceptance() == 1) {
            return ActionResult.fail("项目已验收，不能再申请开工");
        }
        // A null state or the not-started state passes; any other state is refused, e.g. a project
        // that a submitted update has already moved to start-audit.
        if (!ObjectUtil.isNull(byId.getState()) && !StrUtil.equals(byId.getState(), ProjectStateEnum.notStartApply_state.getState())) {
            return ActionResult.fail("项目已申请过开工,不能再次申请");
        }
        //获取流程ID
        String flowEngine = "509621384276619909";
        // A non-blank flow ID on the form replaces the default flow engine ID.
        if (StrUtil.isNotBlank(rkProjectStartCrForm.getFlowId())) {
            flowEngine = rkProjectStartCrForm.getFlowId();
        }
        // Created once here and used twice: as the application's main ID and as the process key
        // given to saveOrSubmit; update passes the path ID in that same place.
        String mainId = RandomUtil.uuId();

        rkProjectStartCrForm.setMainId(mainId);
        //项目等级
        RkContractEntity rkContractEntity = rkContractService.getInfo(byId.getContractId());
        // Contract level is copied only when the project's contract is found; otherwise the form
        // keeps the level it came with.
        if (rkContractEntity != null) {
            rkProjectStartCrForm.setContractLevel(rkContractEntity.getContractLevel());
        }
        // The creator company always comes from the current user's organize ID, whatever the form
        // holds.
        rkProjectStartCrForm.setCreatorCompanyId(userInfo.getOrganizeId());
        //销售公司
        if (StrUtil.isNotEmpty(byId.getSalerCompanyId())) {
            // The saler company comes from the project only when the project's value is not empty;
            // otherwise the form keeps its own value.
            rkProjectStartCrForm.setSalerCompanyId(byId.getSalerCompanyId());
        }
        // The application is stored before the flow call; because the method rolls back on any
        // exception, a WorkFlowException from saveOrSubmit also undoes this write.
        oaProjectStartApplyService.startApply(rkProjectStartCrForm);
        //项目名称
        FlowUtil.saveOrSubmit(rkProjectStartCrForm.getTaskId(), flowEngine, rkProjectStartCrForm.getTemplateId(), mainId, rkProjectStartCrForm, rkProjectStartCrForm.getStatus(), byId.getProjectName());
        //未提交
        if (rkProjectStartCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 获取项目开工申请信息
     *
     * @param id 主键
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectStartInfoVO> info(@PathVariable("id") String id) {
        // Copies the stored entity into the view through JSON, then replaces display fields with
        // values from related records; the product, attachment and third-party lists are all
        // looked up by the application ID.
        OaProjectStartApplyEntity entity = oaProjectStartApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectStartInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectStartInfoVO.class);
        // The customer name is looked up only when the customer ID is not blank.
        if (!StrUtil.isBlank(vo.getCustomerId())) {
            vo.setCustomerName(crmCustomerService.getInfo(vo.getCustomerId()).getName());
        }
        if (StringUtils.isNotEmpty(vo.getProjectId())) {
            vo.setProjectName(rkContractProjectService.getInfo(vo.getProjectId()).getProjectName());
        }
        if (StringUtils.isNotEmpty(vo.getContractId())) {
            //如果是非合同
            if (vo.getContractId().equals(vo.getNoContractId())) {
                // A contract ID equal to the no-contract ID marks a non-contract sale: details
                // come from the non-contract record, isAgent is set to 0, agentId holds its
                // customer ID, and the amount shown is the expected contract amount. A null
                // no-contract ID never matches, so that case goes to the contract branch.
                SaleNoContractEntity contract = saleNoContractService.getInfo(vo.getNoContractId());
                if (null != contract) {
                    vo.setContractName(contract.getContractName());
                    vo.setIsAgent(0);
                    vo.setAgentId(contract.getCustomerId());
                    vo.setAgentName(saleContractCustomerService.getCustomerNamesByContractId(contract.getId()));
                    vo.setContractCode(contract.getContractCode());
                    vo.setContractAmount(contract.getExpectedContractAmount());
                    vo.setSalerId(contract.getCreatorUserId());
                    vo.setSalerName(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
                }
            } else {
                // Regular contract branch; if the contract is not found, every contract-derived
                // field keeps the value copied from the entity.
                RkContractEntity contract = rkContractService.getInfo(vo.getContractId());
                if (null != contract) {
                    vo.setContractName(contract.getContractName());
                    vo.setIsAgent(contract.getIsAgent());
                    // For agent contracts (isAgent 1), agent ID and name come from the agent
                    // record, and a missing agent leaves the name unset; for other contracts, the
                    // same fields hold the contract's customer IDs and joined customer names.
                    if (ObjectUtil.equals(contract.getIsAgent(), 1)) {
                        vo.setAgentId(contract.getAgentId());
                        if (StringUtils.isNotEmpty(contract.getAgentId())) {
                            RkAgentEntity agent = agentService.getInfo(contract.getAgentId());
                            if (null != agent) {
                                vo.setAgentName(agent.getName());
                            }
                        }
                    } else {
                        vo.setAgentId(contract.getCustomerIds());
                        vo.setAgentName(saleContractCustomerService.getCustomerNamesByContractId(contract.getId()));
                    }
                    vo.setContractCode(contract.getContractCode());
                    vo.setContractAmount(contract.getContractAmount());
                    vo.setSalerId(contract.getSalerId());
                    vo.setSalerName(baseDataUtil.userSelectValueNoAccount(vo.getSalerId()));
                }
            }

        }
        // Each product row gets its product's full version list, with one version query per row.
        List<OaProjectStartProductRelationEntity> Rk_project_start_product_relationList = oaProjectStartApplyService.getRkProjectStartProductRelationList(id);
        for (OaProjectStartProductRelationEntity rk_project_start_product_relationEntity : Rk_project_start_product_relationList) {
            List<CrmProductVersionEntity> listByProductId = crmProductVersionService.getListByProductId(rk_project_start_product_relationEntity.getProductId());
            List<CrmProductVersionListVO> versionListVOS = JsonUtil.getJsonToList(listByProductId, CrmProductVersionListVO.class);
            rk_project_start_product_relationEntity.setVersionList(versionListVOS);
        }

        // Rows are turned into models only after their version lists are set in the loop above.
        vo.setRkProjectStartProductRelationModels(JsonUtil.getJsonToList(Rk_project_start_product_relationList, RkProjectStartProductRelationModel.class));
        // Attachments are found by business object ID, which is this application's ID.
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        List<OaProjectStartThirdEntity> thirdEntityList = oaProjectStartThirdService.queryListByProjectStartId(id);
        vo.setThirdList(JsonUtil.getJsonToList(thirdEntityList, OaProjectStartThirdModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 修改项目开工申请
     *
     * @param id                   主键
     * @param rkProjectStartUpForm 开工申请表单
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectStartUpForm rkProjectStartUpForm) throws DataException, WorkFlowException {
        // Repeats the project checks of create, then sets the project state from the form status.
        // Handle moves the project to start-audit and stamps startApplyDate; any other status
        // resets it to not-started. The application, its product rows, attachments and third-party
        // rows are rewritten before the flow call, all in one transaction.
        UserInfo userInfo = userProvider.get();
        if (StrUtil.isBlank(rkProjectStartUpForm.getProjectId())) {
            return ActionResult.fail("请选择需要开工的项目");
        }
        RkContractProjectEntity byId = rkContractProjectService.getById(rkProjectStartUpForm.getProjectId());
        if (ObjectUtil.isNull(byId)) {
            return ActionResult.fail("项目不存在");
        }
        if (byId.getIsAcceptance() == 1) {
            return ActionResult.fail("项目已验收，不能再申请开工");
        }
        // Update itself moves the project to start-audit on submit, so a later update of an
        // application that was already submitted fails this check.
        if (!ObjectUtil.isNull(byId.getState()) && !StrUtil.equals(byId.getState(), ProjectStateEnum.notStartApply_state.getState())) {
            return ActionResult.fail("项目已申请过开工,不能再次申请");
        }
        String state = "";
        // Example: a status equal to Handle's code gives start-audit; status 0 (draft) gives
        // not-started.
        if (FlowTaskStatusEnum.Handle.getCode().equals(rkProjectStartUpForm.getStatus())) {
            state = ProjectStateEnum.startAudit_state.getState();
        } else {
            state = ProjectStateEnum.notStartApply_state.getState();
        }
        // The application is looked up before any write, so an unknown ID fails without changing
        // the project.
        OaProjectStartApplyEntity entity = oaProjectStartApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        //更新项目开工状态
        byId.setState(state);
        //提交时间
        if (FlowTaskStatusEnum.Handle.getCode() == rkProjectStartUpForm.getStatus()) {
            byId.setStartApplyDate(new java.util.Date());
        }
        // The project state is written before the flow call; a later exception rolls it back with
        // the other writes.
        rkContractProjectService.updateById(byId);
        //获取流程ID
        String flowEngine = "509621384276619909";
        if (StrUtil.isNotBlank(rkProjectStartUpForm.getFlowId())) {
            flowEngine = rkProjectStartUpForm.getFlowId();
        }
        if (entity != null) {
            rkProjectStartUpForm.setCreatorCompanyId(userInfo.getOrganizeId());
            //销售公司
            if (StrUtil.isNotEmpty(byId.getSalerCompanyId())) {
                rkProjectStartUpForm.setSalerCompanyId(byId.getSalerCompanyId());
            }
            //项目等级
            RkContractEntity rkContractEntity = rkContractService.getInfo(byId.getContractId());
            if (rkContractEntity != null) {
                rkProjectStartUpForm.setContractLevel(rkContractEntity.getContractLevel());
            }

            // The form is copied into a new entity through JSON, and update receives the path ID,
            // so the path ID decides which row changes.
            OaProjectStartApplyEntity subentity = JsonUtil.getJsonToBean(rkProjectStartUpForm, OaProjectStartApplyEntity.class);
            oaProjectStartApplyService.update(id, subentity);
            //项目开工申请产品删除
            QueryWrapper<OaProjectStartProductRelationEntity> Rk_project_start_product_relationqueryWrapper = new QueryWrapper<>();
            // Product rows are replaced in full: every row of this application is deleted, then
            // each submitted model is saved under a new ID, so row IDs change on every update.
            Rk_project_start_product_relationqueryWrapper.lambda().eq(OaProjectStartProductRelationEntity::getProjectStartId, entity.getId());
            oaProjectStartProductRelationService.remove(Rk_project_start_product_relationqueryWrapper);
            List<OaProjectStartProductRelationEntity> Rk_project_start_product_relationList = JsonUtil.getJsonToList(rkProjectStartUpForm.getRkProjectStartProductRelationModels(), OaProjectStartProductRelationEntity.class);
            for (OaProjectStartProductRelationEntity entitys : Rk_project_start_product_relationList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setProjectStartId(entity.getId());
                oaProjectStartProductRelationService.save(entitys);
            }
            //删除原有附件后重新保存
            oaAttachmentService.deleteByObjId(entity.getId());
            // Attachments are also saved again with new IDs and the application ID as objId; their
            // file type is always built from the start-audit state, whatever the submitted status.
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(rkProjectStartUpForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType("project_" + ProjectStateEnum.startAudit_state.getState());
                oaAttachmentService.save(entitys);
            }
            //第三方关联的删除
            oaProjectStartThirdService.deleteByProjectStartId(entity.getId());
            // Unlike products and attachments, third-party rows keep a supplied ID and get a new
            // one only when it is empty; each is tied to this application and to the project's
            // company. An empty or null list leaves no third-party rows after the delete above.
            List<OaProjectStartThirdEntity> thirdList = rkProjectStartUpForm.getThirdList();
            if (CollectionUtil.isNotEmpty(thirdList)) {
                for (OaProjectStartThirdEntity third : thirdList) {
                    if (StringUtils.isEmpty(third.getId())) {
                        third.setId(RandomUtil.uuId());
                    }
                    third.setProjectStartId(entity.getId());
                    third.setCompanyId(byId.getCompanyId());
                }
                oaProjectStartThirdService.saveBatch(thirdList);
            }
            // The path ID is the flow process key here, matching the main ID used by create.
            FlowUtil.saveOrSubmit(rkProjectStartUpForm.getTaskId(), flowEngine, rkProjectStartUpForm.getTemplateId(), id, rkProjectStartUpForm, rkProjectStartUpForm.getStatus(), byId.getProjectName());
            //未提交
            if (rkProjectStartUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除项目开工申请
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown ID still returns success and deletes nothing. When a submitted flow task
        // exists for the ID, it is removed first; a WorkFlowException there returns failure before
        // any application data is deleted.
        OaProjectStartApplyEntity entity = oaProjectStartApplyService.getInfo(id);
        if (entity != null) {
            // Only the task's ID and status are selected for this check.
            FlowTaskEntity flowTaskSubmited = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (flowTaskSubmited != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // Deletes the application first, then its product rows, then its third-party rows.
            oaProjectStartApplyService.delete(entity);
            QueryWrapper<OaProjectStartProductRelationEntity> queryWrapperRk_project_start_product_relation = new QueryWrapper<>();
            queryWrapperRk_project_start_product_relation.lambda().eq(OaProjectStartProductRelationEntity::getProjectStartId, entity.getId());
            oaProjectStartProductRelationService.remove(queryWrapperRk_project_start_product_relation);
            //删除开工下第三方
            oaProjectStartThirdService.deleteByProjectStartId(entity.getId());
        }
        return ActionResult.success("删除成功");
    }

    /**
     * Gathers the IDs of records tied to the project from twelve record types into one flat list
     * with no type marker, so callers see only IDs. Null or empty lists are skipped. The order is
     * start, acceptance, header change, transfer, question, authorization, plan change, stop,
     * purchase apply, procure, plan apply, then confirmation form IDs, which differs from the
     * query order above.
     */
    @GetMapping("getByProjectId/{projectId}")
    public ActionResult getByProjectId(@PathVariable("projectId") String projectId) {
        //立项表
        List<OaProjectPlanApplyEntity> planApplyList = oaProjectApplyService.getByProjectId(projectId);
        //开工表
        List<OaProjectStartApplyEntity> startApplyList = oaProjectStartApplyService.getByProjectId(projectId);
        //验收表
        List<OaProjectAcceptApplyEntity> acceptApplyList = oaProjectAcceptApplyService.getByProjectId(projectId);
        //项目负责人变更
        List<OaProjectChangeHeaderApplyEntity> changeHeaderApplyList = oaProjectChangeHeaderApplyService.getByProjectId(projectId);
        //项目设备移交售后
        List<OaProjectTransferAftersaleApplyEntity> transferAftersaleApplyList = oaProjectTransferAftersaleApplyService.getByProjectId(projectId);
        //问题申请
        List<OaProjectQuestionApplyEntity> questionApplyList = oaProjectQuestionApplyService.getByProjectId(projectId);
        //授权申请
        List<OaProjectAuthorizationEntity> authorizationList = oaProjectAuthorizationService.getByProjectId(projectId);
        //计划变更申请
        List<OaProjectPlanChangeApplyEntity> planChangeApplyList = oaProjectPlanChangeApplyService.getByProjectId(projectId);
        //项目采购申请
        List<RkPurchaseApplyEntity> purchaseApplyList = rkPurchaseApplyService.getByProjectId(projectId);
        //项目采购确认
        List<RkContractProcureEntity> procureList = rkContractProcureService.getByProjectId(projectId);
        //相关文档-验收确认单
        List<String> oaShihanConfirmFormIds = oaProjectAcceptanceConfirmedReceiptService.getByProjectId(projectId);
        //项目暂停/回退/终止
        List<RkProjectStopRecordEntity> stopRecordList = rkProjectStopRecordService.getByProjectId(projectId);
        // A non-linked list from the collection utility; IDs from different types are appended as
        // they come, with no de-duplication.
        List<Object> list = CollectionUtil.list(false);
        if (CollectionUtil.isNotEmpty(startApplyList)) {
            list.addAll(startApplyList.stream().map(OaProjectStartApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(acceptApplyList)) {
            list.addAll(acceptApplyList.stream().map(OaProjectAcceptApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(changeHeaderApplyList)) {
            list.addAll(changeHeaderApplyList.stream().map(OaProjectChangeHeaderApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(transferAftersaleApplyList)) {
            list.addAll(transferAftersaleApplyList.stream().map(OaProjectTransferAftersaleApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(questionApplyList)) {
            list.addAll(questionApplyList.stream().map(OaProjectQuestionApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(authorizationList)) {
            list.addAll(authorizationList.stream().map(OaProjectAuthorizationEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(planChangeApplyList)) {
            list.addAll(planChangeApplyList.stream().map(OaProjectPlanChangeApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(stopRecordList)) {
            list.addAll(stopRecordList.stream().map(RkProjectStopRecordEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(purchaseApplyList)) {
            list.addAll(purchaseApplyList.stream().map(RkPurchaseApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(procureList)) {
            list.addAll(procureList.stream().map(RkContractProcureEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(planApplyList)) {
            list.addAll(planApplyList.stream().map(OaProjectPlanApplyEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtil.isNotEmpty(oaShihanConfirmFormIds)) {
            // Confirmation forms arrive as ID strings, so they are added as they are.
            list.addAll(oaShihanConfirmFormIds);
        }
        return ActionResult.success(list);
    }

    /**
     * Counts the same twelve record types that getByProjectId reads, and returns one combined
     * figure under the key flowCount.
     */
    @GetMapping("countByProjectId/{projectId}")
    public ActionResult countByProjectId(@PathVariable("projectId") String projectId) {
        //开工
        long startApplyCount = oaProjectStartApplyService.countByProjectId(projectId);
        //验收
        long acceptAppplyCount = oaProjectAcceptApplyService.countByProjectId(projectId);
        //项目负责人变更
        long changeHeaderApplyCount = oaProjectChangeHeaderApplyService.countByProjectId(projectId);
        //项目设备移交售后
        long transferAftersaleApplyCount = oaProjectTransferAftersaleApplyService.countByProjectId(projectId);
        //问题申请
        long questionApplyCount = oaProjectQuestionApplyService.countByProjectId(projectId);
        //授权申请
        long authorizationCount = oaProjectAuthorizationService.countByProjectId(projectId);
        //计划变更申请
        long palnCount = oaProjectPlanChangeApplyService.countByProjectId(projectId);
        //项目暂停/回退/终止
        long stopCount = rkProjectStopRecordService.countByProjectId(projectId);
        //立项
        long applyCount = oaProjectApplyService.countByProjectId(projectId);
        //项目采购申请
        long purchaseCount = rkPurchaseApplyService.countByProjectId(projectId);
        //项目采购确认
        long procureCount = rkContractProcureService.countByProjectId(projectId);
        //相关文档-验收确认单
        long shihanConfirFormCount = oaProjectAcceptanceConfirmedReceiptService.countByProjectId(projectId);

        // The counts are chained as strings through MathUtils.add, each step taking the previous
        // result and the next count; e.g. the first step receives the start and acceptance counts
        // as strings such as "2" and "1".
        String add = MathUtils.add(String.valueOf(startApplyCount), String.valueOf(acceptAppplyCount));
        String add1 = MathUtils.add(add, String.valueOf(changeHeaderApplyCount));
        String add2 = MathUtils.add(add1, String.valueOf(transferAftersaleApplyCount));
        String add3 = MathUtils.add(add2, String.valueOf(questionApplyCount));
        String add4 = MathUtils.add(add3, String.valueOf(authorizationCount));
        String add5 = MathUtils.add(add4, String.valueOf(palnCount));
        String add6 = MathUtils.add(add5, String.valueOf(stopCount));
        String add7 = MathUtils.add(add6, String.valueOf(applyCount));
        String add8 = MathUtils.add(add7, String.valueOf(purchaseCount));
        String add9 = MathUtils.add(add8, String.valueOf(procureCount));
        String add10 = MathUtils.add(add9, String.valueOf(shihanConfirFormCount));
        // The value stored is the string returned by the last add, not a number.
        HashMap<Object, Object> map = MapUtil.newHashMap();
        map.put("flowCount", add10);
        return ActionResult.success(map);
    }
}
