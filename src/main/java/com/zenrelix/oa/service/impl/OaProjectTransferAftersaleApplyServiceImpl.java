/*
 * Stores applications to move a contract project into after-sales and reacts to their workflow
 * state changes. createTransferAfterApply saves the application under the form's main id, links
 * the project to it and copies the submitted attachments under that id. updateEnableMarkById is
 * the workflow callback: it loads the same application, changes the project's state, records a
 * project trend entry and, on approval, builds the after-sales records. The callback does nothing
 * unless the application row already exists, so creation must come first. The remaining methods
 * are plain id or project-id queries on the MyBatis-Plus base service.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.constant.AfterSalesProjectWarrantyStateEnum;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectTransferAftersaleEntity;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.service.AfterSalesProjectsService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectMemberService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProjectTransferAftersaleService;
import com.zenrelix.contract.service.RkProjectTrendsService;
import com.zenrelix.contract.utils.ProjectStateEnum;
import com.zenrelix.contract.utils.ProjectTrendsEnum;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectTransferAftersaleApplyEntity;
import com.zenrelix.oa.mapper.OaProjectTransferAftersaleApplyMapper;
import com.zenrelix.oa.model.oaprojecttransferaftersaleapply.OaProjectTransferAftersaleApplyCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectTransferAftersaleApplyService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目转移售后申请服务实现
 *
 */
@Service
public class OaProjectTransferAftersaleApplyServiceImpl extends ServiceImpl<OaProjectTransferAftersaleApplyMapper, OaProjectTransferAftersaleApplyEntity> implements OaProjectTransferAftersaleApplyService {

    /**
     * Supplies the current user, whose name is written into every trend description produced by
     * the workflow callback.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private RkContractProjectService rkContractProjectService;

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private RkProjectTrendsService rkProjectTrendsService;

    @Autowired
    private RkProjectTransferAftersaleService rkProjectTransferAftersaleService;

    @Autowired
    private CrmCustomerService crmCustomerService;

    @Autowired
    private AfterSalesProjectsService afterSalesProjectsService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Autowired
    private RkContractService rkContractService;

    @Autowired
    private RkContractProjectMemberService rkContractProjectMemberService;

    /**
     * Returns null when no application has this id; the workflow callback relies on that to skip
     * all work.
     */
    @Override
    public OaProjectTransferAftersaleApplyEntity getInfo(String id) {
        QueryWrapper<OaProjectTransferAftersaleApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectTransferAftersaleApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectTransferAftersaleApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The path id overwrites any id in the body, so updateById always targets that row; the result
     * is false when no row was updated.
     */
    @Override
    public boolean update(String id, OaProjectTransferAftersaleApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored instead of failing.
     */
    @Override
    public void delete(OaProjectTransferAftersaleApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Lists every application ever filed for the project, in no set order.
     */
    @Override
    public List<OaProjectTransferAftersaleApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectTransferAftersaleApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectTransferAftersaleApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Counts the project's applications with the same project-id filter as getByProjectId.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectTransferAftersaleApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectTransferAftersaleApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * One DSTransactional transaction covers the application row, the project link and the
     * attachment rows, so a failure in any step rolls back all of them.
     */
    @Override
    @DSTransactional
    public void createTransferAfterApply(OaProjectTransferAftersaleApplyCrForm aftersaleApplyCrForm) {
            // The project id must refer to an existing project, because its entity is changed and
            // updated below.
            RkContractProjectEntity projectEntity   = rkContractProjectService.getById(aftersaleApplyCrForm.getProjectId());
            String mainId = aftersaleApplyCrForm.getMainId();
            OaProjectTransferAftersaleApplyEntity entity = JsonUtil.getJsonToBean(aftersaleApplyCrForm,OaProjectTransferAftersaleApplyEntity.class);
            // The application uses the form's mainId as its primary key instead of a generated
            // one; the same id links the project, the attachments and the later workflow callback.
            entity.setId(mainId);
            this.save(entity);
            projectEntity.setTransferApplyId(mainId);
            rkContractProjectService.updateById(projectEntity);
            // Each submitted attachment gets a fresh uuid and is owned by the application id,
            // which is how the approval branch finds these files later.
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(aftersaleApplyCrForm.getAttachmentList(), OaAttachmentEntity.class);
            for(OaAttachmentEntity entitys:oaAttachmentEntityList){
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                // The file type is "project_" followed by the value of the transfer-apply state,
                // tagging the files as belonging to this application stage.
                entitys.setFileType("project_"+ProjectStateEnum.toAfterSales_state_apply.getState());
                oaAttachmentService.save(entitys);
            }
    }

    /**
     * enableMark 1 means submitted, 2 approved, 3 withdrawn and 5 rejected; any other value only
     * re-saves the project with its transfer link. The method returns false in every case.
     */
    @Override
    @FlowCallBackMethod(fullName = "项目移交售后申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        UserInfo userInfo = userProvider.get();
        OaProjectTransferAftersaleApplyEntity info = getInfo(id);
        if (ObjectUtil.isNotNull(info)) {
            // All project changes go onto this loaded entity and are written in a single update
            // after the branches.
            RkContractProjectEntity projectEntity = rkContractProjectService.getById(info.getProjectId());
            projectEntity.setTransferApplyId(id);
            // One trend record is prepared here with a fresh id and the project's customer,
            // project and contract ids; each branch sets its node type and text before saving it.
            RkProjectTrendsEntity trendsEntity = new RkProjectTrendsEntity();
            trendsEntity.setCustomerId(projectEntity.getCustomerId());
            trendsEntity.setProjectId(projectEntity.getId());
            trendsEntity.setContractId(projectEntity.getContractId());
            trendsEntity.setId(RandomUtil.uuId());
            //项目转移售后申请发起时
            if (enableMark == 1) {
                // A submission's trend entry also carries the application's description, and the
                // project moves into the transfer-apply state.
                trendsEntity.setNodeType(ProjectTrendsEnum.TRANSFER_APPLY.getNode());
                trendsEntity.setNodeDesc(userInfo.getUserName() + "发起项目转移售后申请");
                trendsEntity.setDescription(info.getDescription());
                rkProjectTrendsService.save(trendsEntity);
                projectEntity.setState(ProjectStateEnum.toAfterSales_state_apply.getState());
            }
            //项目申请撤回或拒绝
            if (enableMark == 3 || enableMark == 5) {
                if (ObjectUtil.isNotNull(projectEntity)) {
                    // Both withdrawal and rejection put the project back to the accepted state and
                    // use the TRANSFER_APPLY node type; only the description text differs.
                    projectEntity.setState(ProjectStateEnum.accepted.getState());
                }
                trendsEntity.setNodeType(ProjectTrendsEnum.TRANSFER_APPLY.getNode());
                if (enableMark == 3) {
                    trendsEntity.setNodeDesc(userInfo.getUserName() + "撤回了项目转移售后申请");
                }
                if (enableMark == 5) {
                    trendsEntity.setNodeDesc(userInfo.getUserName() + "拒绝了项目转移售后申请");
                }
                rkProjectTrendsService.save(trendsEntity);
            }
            if (enableMark == 2) {
                // Approval copies the application's after-sales people onto the project:
                // afterSalesPerson becomes the after-sale header and assistantsUser becomes the
                // after-sale execute assistants user.
                projectEntity.setState(ProjectStateEnum.toAfterSales_state.getState());
                projectEntity.setAfterSalesManager(info.getAfterSalesManager());
                projectEntity.setAfterSaleHeader(info.getAfterSalesPerson());
                projectEntity.setAfterSaleExecuteAssistantsUser(info.getAssistantsUser());
                projectEntity.setAfterSalesAssistant(info.getAfterSalesAssistant());
                // The application is copied field by field into an approved transfer record
                // stamped with the current time.
                RkProjectTransferAftersaleEntity rkProjectTransferAftersaleEntity = JsonUtil.getJsonToBean(info, RkProjectTransferAftersaleEntity.class);
                rkProjectTransferAftersaleEntity.setApprovedTime(DateUtil.getNowDate());
                rkProjectTransferAftersaleService.save(rkProjectTransferAftersaleEntity);
                // Runs after the after-sales fields are set, so member handling receives the
                // project with its new people, before the project row itself is written.
                rkContractProjectMemberService.dealProjectMember("afterSale",projectEntity);
                // Attachments saved under this application id at creation are converted to
                // contract attachments tagged with the application id and project id; they are
                // handed to saveProject here and not saved in this method.
                List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
                List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
                rkAttachmentList.stream().forEach(att->{
                    att.setObjId(id);
                    att.setProjectId(info.getProjectId());
                });
                //项目转移售后通过
                trendsEntity.setNodeType(ProjectTrendsEnum.TRANSFER_AUDIT.getNode());
                trendsEntity.setNodeDesc(userInfo.getUserName() + "审核项目转移售后通过");
                rkProjectTrendsService.save(trendsEntity);
                // The after-sales project starts in the warranty state and takes the application's
                // people, product, creator, department and department tree together with the
                // converted attachments.
                afterSalesProjectsService.saveProject(projectEntity,
                        info.getAfterSalesManager(),
                        info.getAssistantsUser(),
                        info.getAfterSalesPerson(),
                        info.getProduct(),
                        info.getCreatorUserId(),
                        info.getDepartment(),
                        info.getDepartmentTree(),
                        AfterSalesProjectWarrantyStateEnum.WARRANTY_STATE.getState(),
                        rkAttachmentList
                        );
            }
            // Written for every mark, including unknown ones, carrying the transfer link and
            // whatever state and people the branches set.
            rkContractProjectService.updateById(projectEntity);
        }
        return false;
    }
}
