/*
 * Records project start applications and reacts to their workflow results. startApply turns a
 * submitted form into an application row keyed by the form's mainId. It moves the linked contract
 * project into a start state and stores the form's attachments, product lines and third-party rows
 * under that same id. The workflow engine later calls updateEnableMarkById with a result code. On
 * approval, that method copies the application and its child rows into the contract-side start
 * tables, writes a project trend entry and may open a group chat. The project and application rows
 * are written only at the end of the callback, so every branch's state changes reach the database
 * through those two final updates.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectAuthorizationBussEntity;
import com.zenrelix.contract.entity.RkProjectStartEntity;
import com.zenrelix.contract.entity.RkProjectStartProductRelationEntity;
import com.zenrelix.contract.entity.RkProjectStartThirdEntity;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProjectAuthorizationBussService;
import com.zenrelix.contract.service.RkProjectStartProductRelationService;
import com.zenrelix.contract.service.RkProjectStartService;
import com.zenrelix.contract.service.RkProjectStartThirdService;
import com.zenrelix.contract.service.RkProjectTrendsService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.contract.utils.ProjectStateEnum;
import com.zenrelix.contract.utils.ProjectTrendsEnum;
import com.zenrelix.crm.config.OpportunityPushConfig;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectStartApplyEntity;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;
import com.zenrelix.oa.mapper.OaProjectStartApplyMapper;
import com.zenrelix.oa.model.projectstart.OaProjectStartCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectStartApplyService;
import com.zenrelix.oa.service.OaProjectStartProductRelationService;
import com.zenrelix.oa.service.OaProjectStartThirdService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.utils.CreateChatInfo;
import com.zenrelix.visit.utils.QuestionTimeUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目开工申请
 */
@Service
public class OaProjectStartApplyServiceImpl extends ServiceImpl<OaProjectStartApplyMapper, OaProjectStartApplyEntity> implements OaProjectStartApplyService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private OaProjectStartProductRelationService oaProjectStartProductRelationService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private RkProjectStartService rkProjectStartService;
    @Autowired
    private RkProjectStartProductRelationService rkProjectStartProductRelationService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private SaleNoContractService saleNoContractService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private UserService userService;
    @Autowired
    private RkProjectTrendsService rkProjectTrendsService;
    @Autowired
    private CrmProductService crmProductService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkAttachmentService attachmentService;
    @Autowired
    private RkProjectAuthorizationBussService rkProjectAuthorizationBussService;
    @Autowired
    private OaProjectStartThirdService oaProjectStartThirdService;
    @Autowired
    private RkProjectStartThirdService rkProjectStartThirdService;
    @Autowired
    private OpportunityPushConfig opportunityPushConfig;

    /**
     * Looks up one application by primary key with a lambda equality query, and returns null when
     * no row matches.
     */
    @Override
    public OaProjectStartApplyEntity getInfo(String id) {
        QueryWrapper<OaProjectStartApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectStartApplyEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaProjectStartApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaProjectStartApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * startApply saves product lines with projectStartId set to the application id, so passing an
     * application id returns its products. Approval calls this to copy them to the contract side.
     */
    @Override
    public List<OaProjectStartProductRelationEntity> getRkProjectStartProductRelationList(String id){
        QueryWrapper<OaProjectStartProductRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartProductRelationEntity::getProjectStartId, id);
        return oaProjectStartProductRelationService.list(queryWrapper);
    }

    /**
     * Returns every application recorded for the project, which may be none or several.
     */
    @Override
    public List<OaProjectStartApplyEntity> getByProjectId(String projectId){
        QueryWrapper<OaProjectStartApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Uses the same filter as getByProjectId but runs a count query instead of loading rows.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectStartApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectStartApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }


    @Override
    @DSTransactional
    public void startApply(OaProjectStartCrForm rkProjectStartCrForm) {
        userProvider.get();
        String mainId = rkProjectStartCrForm.getMainId();
        //项目信息
        RkContractProjectEntity projectEntity = rkContractProjectService.getById(rkProjectStartCrForm.getProjectId());

        // Only a status equal to FlowTaskStatusEnum.Handle's code puts the project and the
        // application into startAudit. Any other status, such as a plain save, leaves both at
        // notStartApply.
        String state="";
        if(FlowTaskStatusEnum.Handle.getCode().equals(rkProjectStartCrForm.getStatus())){
            state= ProjectStateEnum.startAudit_state.getState();
        }else{
            state= ProjectStateEnum.notStartApply_state.getState();
        }
        projectEntity.setStartApplyId(mainId);
        // The application date is stamped only under the same Handle condition, so a save with
        // another status keeps the project's earlier date.
        if(FlowTaskStatusEnum.Handle.getCode()==rkProjectStartCrForm.getStatus()){
            projectEntity.setStartApplyDate(new Date());
        }
        projectEntity.setState(state);

        // The form is copied into the entity by matching field names through JSON. The id is then
        // forced to mainId, so the child rows and the project's startApplyId all point to one key.
        OaProjectStartApplyEntity entity = JsonUtil.getJsonToBean(rkProjectStartCrForm, OaProjectStartApplyEntity.class);
        entity.setId(mainId);
        entity.setState(state);
        save(entity);

        rkContractProjectService.updateById(projectEntity);
        //附件信息
        List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(rkProjectStartCrForm.getAttachmentList(), OaAttachmentEntity.class);
        for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setObjId(entity.getId());
            entitys.setFileType("project_"+ProjectStateEnum.startAudit_state.getState());
            oaAttachmentService.save(entitys);
        }
        //产品信息
        List<OaProjectStartProductRelationEntity> Rk_project_start_product_relationList = JsonUtil.getJsonToList(rkProjectStartCrForm.getRkProjectStartProductRelationModels(), OaProjectStartProductRelationEntity.class);
        if (CollectionUtil.isNotEmpty(Rk_project_start_product_relationList)) {
            for (OaProjectStartProductRelationEntity entitys : Rk_project_start_product_relationList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setContractId(entity.getContractId());
                entitys.setCustomerId(entity.getCustomerId());
                if (StrUtil.isBlank(entitys.getProductName())) {
                    CrmProductEntity productEntity = crmProductService.getById(entitys.getProductId());
                    if (ObjectUtil.isNotNull(productEntity)) {
                        entitys.setProductName(productEntity.getProductName());
                    }
                }
                entitys.setProjectStartId(entity.getId());
                oaProjectStartProductRelationService.save(entitys);
            }
        }
        //第三方信息
        List<OaProjectStartThirdEntity> thirdList = rkProjectStartCrForm.getThirdList();
        if(CollectionUtil.isNotEmpty(thirdList)) {
            for (OaProjectStartThirdEntity third : thirdList) {
                third.setId(RandomUtil.uuId());
                third.setCompanyId(projectEntity.getCompanyId());
                third.setProjectStartId(entity.getId());
            }
            oaProjectStartThirdService.saveBatch(thirdList);
        }
    }

    /**
     * Workflow callback for this form, where enableMark picks the branch. With 1, it logs a
     * start-application trend. With 3 or 5, it resets the application and the project to
     * notStartApply and logs a withdrawal. With 2, it runs the approval copy. Any other value
     * changes only startApplyId before the final updates. These are separate ifs on one value, so
     * at most one branch runs. That is why the single trend entity, with its one generated id, is
     * saved at most once. The method returns false on every path.
     */
    @Override
    @FlowCallBackMethod(fullName = "项目开工申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws Exception {
        UserInfo userInfo = userProvider.get();

        OaProjectStartApplyEntity applyEntity = getById(id);
        //修改项目的替换字段
        RkContractProjectEntity projectEntity = rkContractProjectService.getById(applyEntity.getProjectId());
        projectEntity.setStartApplyId(id);

        // The trend entry takes customer, project and contract from the project, so it must be
        // built after the project is loaded.
        RkProjectTrendsEntity trendsEntity = new RkProjectTrendsEntity();
        trendsEntity.setCustomerId(projectEntity.getCustomerId());
        trendsEntity.setProjectId(projectEntity.getId());
        trendsEntity.setContractId(projectEntity.getContractId());
        trendsEntity.setId(RandomUtil.uuId());
        if (enableMark == 1) {
            trendsEntity.setNodeType(ProjectTrendsEnum.START_APPLY.getNode());
            // The description is the current user's display value, looked up by user id, followed
            // by fixed text.
            trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId()) + "发起开工申请");
            rkProjectTrendsService.save(trendsEntity);
        }
        // 审核退回
        if (enableMark == 3 || enableMark == 5) {
            applyEntity.setState(ProjectStateEnum.notStartApply_state.getState());
            if(ObjectUtil.isNotNull(projectEntity)){
                projectEntity.setState(ProjectStateEnum.notStartApply_state.getState());
            }
            trendsEntity.setNodeType(ProjectTrendsEnum.START_APPLY.getNode());
            trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId()) + "撤回了开工申请");
            rkProjectTrendsService.save(trendsEntity);
        }
        // 已完成
        if (enableMark == 2) {

            // An authorization record is built by copying matching fields from the project. It
            // gets a new id, result 0 and state "0", and its productId is set to the project id.
            RkProjectAuthorizationBussEntity entityBuss = JsonUtil.getJsonToBean(projectEntity, RkProjectAuthorizationBussEntity.class);
            entityBuss.setId(RandomUtil.uuId());
            entityBuss.setAuthorizedResult(0);
            entityBuss.setAuthorizedState("0");
            entityBuss.setProductId(projectEntity.getId());
            rkProjectAuthorizationBussService.save(entityBuss);

            // The application moves to pass and the project to unassigned. These values are
            // written only by the two updates at the end of the method.
            applyEntity.setState(ProjectStateEnum.pass_state.getState());
            if(ObjectUtil.isNotNull(projectEntity)){
                projectEntity.setState(ProjectStateEnum.unassigned_state.getState());
            }
            // The contract-side start record is built by matching field names from the
            // application, which by now already holds the pass state.
            RkProjectStartEntity startEntity = JsonUtil.getJsonToBean(applyEntity, RkProjectStartEntity.class);
            rkProjectStartService.save(startEntity);

            //生成附件信息
            List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
            if (CollectionUtil.isNotEmpty(oaAttachmentEntityList)) {
                List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
                rkAttachmentList.stream().forEach(att->att.setProjectId(applyEntity.getProjectId()));
                attachmentService.saveBatch(rkAttachmentList);
            }
            //生成商品信息
            List<OaProjectStartProductRelationEntity> relationEntityList = getRkProjectStartProductRelationList(id);
            if (CollectionUtil.isNotEmpty(relationEntityList)) {
                List<RkProjectStartProductRelationEntity> list = JsonUtil.getJsonToList(relationEntityList, RkProjectStartProductRelationEntity.class);
                rkProjectStartProductRelationService.saveBatch(list);
            }

            // The same trend entity is reused here with the START_AUDIT node, and it is saved once
            // for this approval.
            trendsEntity.setNodeType(ProjectTrendsEnum.START_AUDIT.getNode());
            trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId()) + "审核通过");
            rkProjectTrendsService.save(trendsEntity);

            //生成第三方信息
            List<OaProjectStartThirdEntity> thirdList = oaProjectStartThirdService.queryListByProjectStartId(startEntity.getId());
            if(CollectionUtil.isNotEmpty(thirdList)) {
                List<RkProjectStartThirdEntity> thirdEntityList = JsonUtil.getJsonToList(thirdList, RkProjectStartThirdEntity.class);
                rkProjectStartThirdService.saveBatch(thirdEntityList);
            }

            // A chat is created only when a saler id is configured and it equals the project's
            // saler. The name is the customer name followed by a code in full-width parentheses,
            // plus a fixed suffix. The code is the contract's code, or the no-contract record's
            // code when no contract is found. For example, customer "A" with contract code "C1"
            // gives "A（C1）群聊". If the customer is missing, the name starts with the parenthesised
            // code.
            if(StrUtil.isNotEmpty(opportunityPushConfig.getSearchSalerId()) && opportunityPushConfig.getSearchSalerId().equals(
                    projectEntity.getSalerId()
            )){
                CreateChatInfo info = new CreateChatInfo();
                // The chat id is generated as a bill number and also stored on the project, so the
                // final project update keeps the link to the created chat.
                info.setChatid(baseDataUtil.getBillNumber("projectCreate",false));
                CrmCustomerEntity customerEntity = crmCustomerService.getInfo(projectEntity.getCustomerId());

                RkContractEntity contractEntity = rkContractService.getInfo(projectEntity.getContractId());

                String name="";
                if(ObjectUtil.isNotEmpty(customerEntity)){
                    name=customerEntity.getName();
                }
                if(ObjectUtil.isNotEmpty(contractEntity)){
                    name=name+"（"+contractEntity.getContractCode()+"）";
                }else{
                    SaleNoContractEntity noContract = saleNoContractService.getById(projectEntity.getNoContractId());
                    if(ObjectUtil.isNotEmpty(noContract)){
                        name=name+"（"+noContract.getContractCode()+"）";
                    }
                }
                info.setName(name+"群聊");
                info.setOwner(projectEntity.getSalerId());
                // Members are the saler and, when that user record exists, its managerId. A blank
                // saler id leaves the member list empty.
                List<String> userList=new ArrayList<>();
                if(StrUtil.isNotEmpty(projectEntity.getSalerId())){
                    userList.add(projectEntity.getSalerId());
                    UserEntity userEntity = userService.getInfo(projectEntity.getSalerId());
                    if(ObjectUtil.isNotEmpty(userEntity)){
                        userList.add(userEntity.getManagerId());
                    }

                }
                info.setUserlist(userList);

                projectEntity.setProjectCreateChatId(info.getChatid());
                QuestionTimeUtil.createChat(info);
            }


            // When no saler id is configured, the same chat is built only for projects whose
            // companyId is "3" or "9". The two conditions exclude each other on the saler-id
            // setting, so each approval creates at most one chat. The companyId must not be null
            // here, because equals is called on it.
            if(StrUtil.isEmpty(opportunityPushConfig.getSearchSalerId()) && (projectEntity.getCompanyId().equals("3") || projectEntity.getCompanyId().equals("9"))){
                    CreateChatInfo info = new CreateChatInfo();
                    info.setChatid(baseDataUtil.getBillNumber("projectCreate",false));
                    CrmCustomerEntity customerEntity = crmCustomerService.getInfo(projectEntity.getCustomerId());

                    RkContractEntity contractEntity = rkContractService.getInfo(projectEntity.getContractId());

                    String name="";
                    if(ObjectUtil.isNotEmpty(customerEntity)){
                        name=customerEntity.getName();
                    }
                    if(ObjectUtil.isNotEmpty(contractEntity)){
                        name=name+"（"+contractEntity.getContractCode()+"）";
                    }else{
                        SaleNoContractEntity noContract = saleNoContractService.getById(projectEntity.getNoContractId());
                        if(ObjectUtil.isNotEmpty(noContract)){
                            name=name+"（"+noContract.getContractCode()+"）";
                        }
                    }
                    info.setName(name+"群聊");
                    info.setOwner(projectEntity.getSalerId());
                    List<String> userList=new ArrayList<>();
                    if(StrUtil.isNotEmpty(projectEntity.getSalerId())){
                        userList.add(projectEntity.getSalerId());
                        UserEntity userEntity = userService.getInfo(projectEntity.getSalerId());
                        if(ObjectUtil.isNotEmpty(userEntity)){
                            userList.add(userEntity.getManagerId());
                        }

                    }
                    info.setUserlist(userList);

                    projectEntity.setProjectCreateChatId(info.getChatid());
                    QuestionTimeUtil.createChat(info);
                }
            }
        // Both rows are written here for every enableMark. They carry any state, startApplyId and
        // chat id changes made above.
        rkContractProjectService.updateById(projectEntity);
        this.updateById(applyEntity);
        return false;
    }
}
