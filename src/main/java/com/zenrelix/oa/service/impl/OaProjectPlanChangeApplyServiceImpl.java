/*
 * Stores requests to change a project plan's start, end and acceptance times and applies them when
 * the workflow approves. createApply saves a request under the form's mainId, links the owning
 * project through changePlanApplyId and attaches the uploaded files. updateApply rewrites a
 * request and replaces its whole attachment set. The flow callback updateEnableMarkById acts only
 * on approval (enableMark 2). It copies the three requested times onto the plan, clears the
 * project's link and copies the request's attachments into the contract attachment table.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectPlanEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectPlanService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectPlanChangeApplyEntity;
import com.zenrelix.oa.mapper.OaProjectPlanChangeApplyMapper;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyCrForm;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectPlanChangeApplyService;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目计划变更申请
 */
@Service
public class OaProjectPlanChangeApplyServiceImpl extends ServiceImpl<OaProjectPlanChangeApplyMapper, OaProjectPlanChangeApplyEntity> implements OaProjectPlanChangeApplyService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkProjectPlanService rkProjectPlanService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    /**
     * Returns null when no request has this id.
     */
    @Override
    public OaProjectPlanChangeApplyEntity getInfo(String id){
        QueryWrapper<OaProjectPlanChangeApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectPlanChangeApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectPlanChangeApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The path id overrides any id on the entity, so the row updated is always the one named by
     * id.
     */
    @Override
    public boolean update(String id, OaProjectPlanChangeApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaProjectPlanChangeApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * One dynamic-datasource transaction covers the request, the project link and the attachments.
     * The request is saved before the project is read, so a projectId with no project makes
     * setChangePlanApplyId throw, and the whole call rolls back.
     */
    @DSTransactional
    @Override
    public void createApply(OaProjectPlanChangeApplyCrForm oaProjectPlanChangeApplyCrForm) {
        String mainId = oaProjectPlanChangeApplyCrForm.getMainId();
        OaProjectPlanChangeApplyEntity entity = JsonUtil.getJsonToBean(oaProjectPlanChangeApplyCrForm, OaProjectPlanChangeApplyEntity.class);
        // The form's mainId becomes the request id, so the project's changePlanApplyId and every
        // attachment's objId point at the same value.
        entity.setId(mainId);
        this.save(entity);
        RkContractProjectEntity projectEntity = rkContractProjectService.getById(oaProjectPlanChangeApplyCrForm.getProjectId());
        projectEntity.setChangePlanApplyId(mainId);
        rkContractProjectService.updateById(projectEntity);
        // Attachments are optional; each one gets a fresh uuid and the project-plan attachment
        // type.
        if (CollectionUtil.isNotEmpty(oaProjectPlanChangeApplyCrForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectPlanChangeApplyCrForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_PLAN_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
    }

    /**
     * Filters on projectId only, so requests in every state are counted.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectPlanChangeApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectPlanChangeApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * Same projectId-only filter as countByProjectId, returning the rows instead of their count.
     */
    @Override
    public List<OaProjectPlanChangeApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectPlanChangeApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectPlanChangeApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Attachments are replaced wholesale: rows under the request id are deleted first and the
     * submitted list is inserted with new ids, so a null or empty list leaves the request with no
     * attachments.
     */
    @DSTransactional
    @Override
    public void updateApply(OaProjectPlanChangeApplyUpForm oaProjectPlanChangeApplyUpForm) {
        OaProjectPlanChangeApplyEntity subentity = JsonUtil.getJsonToBean(oaProjectPlanChangeApplyUpForm, OaProjectPlanChangeApplyEntity.class);
        this.update(oaProjectPlanChangeApplyUpForm.getId(), subentity);

        // The delete shares the transaction with the field update and the inserts, so a failed
        // insert also undoes the deletion.
        oaAttachmentService.deleteByObjId(oaProjectPlanChangeApplyUpForm.getId());
        if (CollectionUtil.isNotEmpty(oaProjectPlanChangeApplyUpForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectPlanChangeApplyUpForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(oaProjectPlanChangeApplyUpForm.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_PLAN_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
    }

    /**
     * Workflow callback that returns false on every path. A missing request or plan ends the call
     * before anything is written. Any enableMark other than 2 also writes nothing and leaves the
     * project's changePlanApplyId pointing at this request. A null enableMark throws on unboxing
     * once both lookups succeed.
     */
    @Override
    @FlowCallBackMethod(fullName = "项目计划变更申请")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        OaProjectPlanChangeApplyEntity applyEntity = this.getById(id);
        if (ObjectUtil.isNull(applyEntity)) {
            return false;
        }
        RkProjectPlanEntity planEntity = rkProjectPlanService.getById(applyEntity.getPlanId());
        if (ObjectUtil.isNull(planEntity)) {
            return false;
        }
        if (enableMark == 2) {
            // Overwrites the plan's three planned times with the request's values and saves them
            // in one updateById.
            planEntity.setPlanStartTime(applyEntity.getChangeStartTime());
            planEntity.setPlanEndTime(applyEntity.getChangeEndTime());
            planEntity.setPlanAcceptanceTime(applyEntity.getChangeAcceptanceTime());
            rkProjectPlanService.updateById(planEntity);

            // Clears the link with an explicit SET NULL, since updateById would skip a null
            // property under MyBatis-Plus's default field strategy.
            UpdateWrapper<RkContractProjectEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda().set(RkContractProjectEntity::getChangePlanApplyId, null).eq(RkContractProjectEntity::getId, applyEntity.getProjectId());
            rkContractProjectService.update(updateWrapper);

            // 附件添加
            List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
            // Attachments saved under the request id at create or update time are copied into the
            // contract table. Each copy has the request id as objId and gains the project id; if
            // none are found, nothing is copied.
            if (CollectionUtil.isNotEmpty(oaAttachmentEntityList)) {
                List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
                rkAttachmentList.stream().forEach(att -> {
                    att.setObjId(id);
                    att.setProjectId(applyEntity.getProjectId());
                });
                rkAttachmentService.saveBatch(rkAttachmentList);
            }
        }

        return false;
    }
}
