/*
 * Stores requests to change a project's header (the 项目经理) and applies them once the workflow
 * reports a result. changeHeaderApply saves a request under the form's mainId and records the
 * project's current header as the old one. It then links the project to the request through
 * changeHeaderApplyId and stores the uploaded attachments against the request.
 * updateEnableMarkById is the flow callback. It writes a project trends entry on submit, withdraw
 * or reject. On approval it moves the new header onto the project and all its tasks, archives a
 * change-header record, syncs project members and copies the attachments into the contract
 * attachment table.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectChangeHeaderEntity;
import com.zenrelix.contract.entity.RkProjectTaskEntity;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectMemberService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectChangeHeaderService;
import com.zenrelix.contract.service.RkProjectTaskService;
import com.zenrelix.contract.service.RkProjectTrendsService;
import com.zenrelix.contract.utils.ProjectStateEnum;
import com.zenrelix.contract.utils.ProjectTrendsEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectChangeHeaderApplyEntity;
import com.zenrelix.oa.mapper.OaProjectChangeHeaderApplyMapper;
import com.zenrelix.oa.model.oaprojectchangeheaderapply.OaProjectChangeHeaderApplyCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectChangeHeaderApplyService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目负责人变更申请
 */
@Service
public class OaProjectChangeHeaderApplyServiceImpl extends ServiceImpl<OaProjectChangeHeaderApplyMapper, OaProjectChangeHeaderApplyEntity> implements OaProjectChangeHeaderApplyService {
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private RkProjectTrendsService rkProjectTrendsService;
    @Autowired
    private RkProjectChangeHeaderService rkProjectChangeHeaderService;
    @Autowired
    private RkProjectTaskService rkProjectTaskService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private RkContractProjectMemberService rkContractProjectMemberService;
    /**
     * Looks a request up by primary key; getOne gives null when no row matches, and the flow
     * callback checks for that before writing anything.
     */
    @Override
    public OaProjectChangeHeaderApplyEntity getInfo(String id){
        QueryWrapper<OaProjectChangeHeaderApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectChangeHeaderApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectChangeHeaderApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The path id replaces any id the entity carried, so the row updated is always the one named
     * by id; returns the updateById result.
     */
    @Override
    public boolean update(String id, OaProjectChangeHeaderApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is a no-op here rather than a NullPointerException.
     */
    @Override
    public void delete(OaProjectChangeHeaderApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Filters on projectId only, so requests in every state are returned, not just open ones.
     */
    @Override
    public List<OaProjectChangeHeaderApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectChangeHeaderApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectChangeHeaderApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Counts with the same projectId-only filter as getByProjectId, so every state is counted.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectChangeHeaderApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectChangeHeaderApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * Runs in one dynamic-datasource transaction, so a failure in any save or update rolls back
     * the request row, the project link and the attachments together. The project must exist: a
     * null from getById makes getProjectHeader throw before anything is saved.
     */
    @DSTransactional
    @Override
    public void changeHeaderApply(OaProjectChangeHeaderApplyCrForm oaProjectChangeHeaderApplyCrForm) {
        RkContractProjectEntity projectEntity = rkContractProjectService.getById(oaProjectChangeHeaderApplyCrForm.getProjectId());
        String mainId = oaProjectChangeHeaderApplyCrForm.getMainId();
        OaProjectChangeHeaderApplyEntity entity = JsonUtil.getJsonToBean(oaProjectChangeHeaderApplyCrForm, OaProjectChangeHeaderApplyEntity.class);
        // The header is captured at submit time, so the request keeps the old value even after
        // approval overwrites the project.
        entity.setOldProjectHeader(projectEntity.getProjectHeader());
        // The id comes from the form's mainId rather than being generated, so one value ties
        // together the request row, the project's changeHeaderApplyId and every attachment's
        // objId.
        entity.setId(mainId);
        this.save(entity);

        // Marks the project as having an open header-change request. Approval clears this link,
        // while every other flow result sets it back to this request id.
        projectEntity.setChangeHeaderApplyId(mainId);
        rkContractProjectService.updateById(projectEntity);
        // Attachments are optional, and a null or empty list skips this block. Each attachment
        // gets a fresh uuid and a file type of "project_" followed by the change_header_apply
        // state.
        if (CollectionUtil.isNotEmpty(oaProjectChangeHeaderApplyCrForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectChangeHeaderApplyCrForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType("project_" + ProjectStateEnum.change_header_apply.getState());
                oaAttachmentService.save(entitys);
            }
        }
    }

    /**
     * Workflow callback that loads the request and branches on enableMark to record trends or, on
     * approval, apply the change; if the request is missing, nothing is written. enableMark is
     * unboxed in each comparison, so a null value throws NullPointerException. The method returns
     * false on every path.
     */
    @Override
    @FlowCallBackMethod(fullName = "变更项目经理")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        flowModel.getFormData();
        UserInfo userInfo = userProvider.get();

        OaProjectChangeHeaderApplyEntity info = this.getInfo(id);
        if (ObjectUtil.isNotNull(info)) {
            RkContractProjectEntity projectEntity = rkContractProjectService.getById(info.getProjectId());
            // Re-links the project to this request on every result, and approval later overwrites
            // the link with null. For a value such as 4, which matches no branch, saving the
            // project with this link is the only effect.
            projectEntity.setChangeHeaderApplyId(id);
            // 项目动态
            RkProjectTrendsEntity trendsEntity = new RkProjectTrendsEntity();
            // One trends entity with a single fresh id serves all branches; enableMark matches at
            // most one branch, so at most one trend row is saved per call.
            trendsEntity.setCustomerId(projectEntity.getCustomerId());
            trendsEntity.setProjectId(projectEntity.getId());
            trendsEntity.setContractId(projectEntity.getContractId());
            trendsEntity.setId(RandomUtil.uuId());
            // enableMark 1:发起 2:通过 3:撤回 5:拒绝
            if (enableMark == 1) {
                // The old name comes from the project's stored header before this call changes
                // anything; both user ids are resolved to display names for the trend text.
                RkContractProjectEntity project = rkContractProjectService.getById(info.getProjectId());
                String oldName = baseDataUtil.userSelectValue(project.getProjectHeader());
                String newName = baseDataUtil.userSelectValue(info.getNewProjectHeader());
                trendsEntity.setNodeType(ProjectTrendsEnum.CHANGE_HEADER_APPLY.getNode());
                trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId())+ "发起更换项目经理申请:【" + oldName + "】变更为【" + newName + "】");
                trendsEntity.setDescription(info.getDescription());
                rkProjectTrendsService.save(trendsEntity);
            }
            // Withdraw and reject share the apply node type and differ only in the description
            // text; neither branch touches the header.
            if (enableMark == 3 || enableMark == 5) {
                trendsEntity.setNodeType(ProjectTrendsEnum.CHANGE_HEADER_APPLY.getNode());
                if (enableMark == 3) {
                    trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId())+"撤回了更换项目经理申请");
                }
                if (enableMark == 5) {
                    trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId())+"拒绝了更换项目经理申请");
                }
                rkProjectTrendsService.save(trendsEntity);
            }
            if (enableMark == 2) {
                // Only the in-memory project changes here; the updateById after the branch
                // persists it.
                projectEntity.setProjectHeader(info.getNewProjectHeader());
                // Converts the request into a change-header history row stamped with the approval
                // time; its projectId is what the update wrapper below matches on.
                RkProjectChangeHeaderEntity rkProjectChangeHeaderEntity = JsonUtil.getJsonToBean(info, RkProjectChangeHeaderEntity.class);
                rkProjectChangeHeaderEntity.setApprovedTime(DateUtil.getNowDate());
                rkProjectChangeHeaderService.save(rkProjectChangeHeaderEntity);

                trendsEntity.setNodeType(ProjectTrendsEnum.CHANGE_HEADER_AUDIT.getNode());
                trendsEntity.setNodeDesc(baseDataUtil.userSelectValueNoAccount(userInfo.getUserId()) + "审核更换项目经理通过");
                rkProjectTrendsService.save(trendsEntity);

                // Clears changeHeaderApplyId with an explicit SET NULL, because under
                // MyBatis-Plus's default field strategy updateById leaves null properties out of
                // the SQL. The setChangeHeaderApplyId(null) that follows only keeps the in-memory
                // object in step.
                UpdateWrapper<RkContractProjectEntity> updateWrapper = new UpdateWrapper<>();
                updateWrapper.lambda().set(RkContractProjectEntity::getChangeHeaderApplyId, null).eq(RkContractProjectEntity::getId, rkProjectChangeHeaderEntity.getProjectId());
                rkContractProjectService.update(updateWrapper);
                projectEntity.setChangeHeaderApplyId(null);
                // 同时需要修改关联的任务
                UpdateWrapper<RkProjectTaskEntity> taskEntityUpdateWrapper = new UpdateWrapper<>();
                // Bulk update: every task of the project gets the new header, including tasks
                // whose header already differed from the old one.
                taskEntityUpdateWrapper.lambda().set(RkProjectTaskEntity::getProjectHeader, info.getNewProjectHeader()).eq(RkProjectTaskEntity::getProjectId, info.getProjectId());
                rkProjectTaskService.update(taskEntityUpdateWrapper);

                // 同步项目成员
                rkContractProjectMemberService.dealProjectMember("user", projectEntity);
                // 附件添加
                List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
                // Attachments stored at submit time under the request id are copied into the
                // contract attachment table. Each copy keeps the request id as objId and gains the
                // project id; if none are found, nothing is copied.
                if (CollectionUtil.isNotEmpty(oaAttachmentEntityList)) {
                    List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
                    rkAttachmentList.stream().forEach(att -> {
                        att.setObjId(id);
                        att.setProjectId(info.getProjectId());
                    });
                    rkAttachmentService.saveBatch(rkAttachmentList);

                }

            }
            // Saves the project whenever the request exists, carrying the new header on approval
            // and otherwise the re-set changeHeaderApplyId link.
            rkContractProjectService.updateById(projectEntity);
        }
        return false;
    }
}
