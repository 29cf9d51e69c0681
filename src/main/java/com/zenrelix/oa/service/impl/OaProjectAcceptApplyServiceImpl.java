/*
 * Handles project acceptance applications: it stores the application with its attachments and
 * remaining work, and reacts to workflow approval events by updating the linked contract project.
 * A create form saves the main row plus three kinds of attachment rows. An update form replaces
 * the remaining-work and attachment rows by deleting them and inserting again. The workflow calls
 * updateEnableMarkById at each approval step. It uses the application's projectId to load the
 * project, records a project trend entry, and changes the project state; on approval it also
 * copies the application into the acceptance record and the attachments into the project
 * attachment table.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectAcceptEntity;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.model.rkcontractproject.OaAcceptModel;
import com.zenrelix.contract.service.OaAcceptService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectAcceptService;
import com.zenrelix.contract.service.RkProjectTrendsService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.ProjectConfirmIncomeStatus;
import com.zenrelix.contract.utils.ProjectStateEnum;
import com.zenrelix.contract.utils.ProjectTrendsEnum;
import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;
import com.zenrelix.oa.mapper.OaProjectAcceptApplyMapper;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyCrForm;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyUpForm;
import com.zenrelix.oa.service.OaAcceptRemainWorkService;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAcceptApplyService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目验收申请
 */
@Service
public class OaProjectAcceptApplyServiceImpl extends ServiceImpl<OaProjectAcceptApplyMapper, OaProjectAcceptApplyEntity> implements OaProjectAcceptApplyService,OaAcceptService {

    @Autowired
    private RkAttachmentService rkAttachmentService;
    /**
     * Gives the logged-in user, whose organization becomes the company on new applications and
     * whose name appears in trend descriptions.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * OA-side attachment rows, linked to the application through objId for general files or
     * contractId for remark and screenshot files.
     */
    @Autowired
    private OaAttachmentService   oaAttachmentService;
    /**
     * Acceptance records on the contract side, written only when an application is approved.
     */
    @Autowired
    private RkProjectAcceptService rkProjectAcceptService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Project timeline entries; each workflow step handled below writes at most one.
     */
    @Autowired
    private RkProjectTrendsService rkProjectTrendsService;
    @Autowired
    private OaAcceptRemainWorkService oaAcceptRemainWorkService;
    @Autowired
    private UserService userService;

    /**
     * Looks up one application by primary key; getOne returns null when no row matches, and
     * updateEnableMarkById relies on that to skip unknown ids.
     */
    @Override
    public OaProjectAcceptApplyEntity getInfo(String id) {
        QueryWrapper<OaProjectAcceptApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectAcceptApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id in the entity, so the path id decides which row is
     * updated.
     */
    @Override
    public boolean update(String id, OaProjectAcceptApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaProjectAcceptApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Runs in one dynamic-datasource transaction, so if any attachment insert fails, the main row
     * saved before it is rolled back too.
     */
    @Override
    @DSTransactional
    public void saveAcceptApply(OaProjectAcceptApplyCrForm crForm) {
        UserInfo userInfo = userProvider.get();
        OaProjectAcceptApplyEntity entity = JsonUtil.getJsonToBean(crForm, OaProjectAcceptApplyEntity.class);
        // The primary key comes from the form's mainId rather than being generated. The attachment
        // rows below point to it, so it must be set before saving.
        entity.setId(crForm.getMainId());
        entity.setCompanyId(userInfo.getOrganizeId());
        this.save(entity);
        //处理附件关联
        if (CollectionUtil.isNotEmpty(crForm.getAttachmentList())) {
            // General attachments each get a fresh uuid and are linked through objId; they are
            // saved one at a time.
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(crForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_ACCEPT_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        //项目附件自定义关联
        List<OaAttachmentEntity> remarkAttachmentList = crForm.getRemarkAttachmentList();
        // Remark attachments are linked through contractId, not objId, even though the value is
        // the application id. The fields are set on the form objects before the JSON copy, so the
        // copies carry them into saveBatch.
        if (CollectionUtil.isNotEmpty(remarkAttachmentList)) {
            remarkAttachmentList.stream().forEach(remark -> {
                remark.setContractId(entity.getId());
                remark.setFileType(AttachmentTypeEnum.PROJECT_ACCEPT_TYPE.getType());
            });
            List<OaAttachmentEntity> remarkList = JsonUtil.getJsonToList(remarkAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(remarkList);
        }
        //项目附件截图处理
        List<OaAttachmentEntity> projectScreenshotList = crForm.getProjectScreenshotList();
        // Screenshots use the same contractId link but file type "picture", which lets the update
        // path delete them on their own.
        if (CollectionUtil.isNotEmpty(projectScreenshotList)) {
            projectScreenshotList.stream().forEach(screen -> {
                screen.setContractId(entity.getId());
                screen.setFileType("picture");
            });
            List<OaAttachmentEntity> screenShotList = JsonUtil.getJsonToList(projectScreenshotList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(screenShotList);
        }
    }

    /**
     * Update path without a transaction annotation. Each child collection is cleared and inserted
     * again, so after the call the stored rows match exactly what the form sent. An empty list
     * leaves that kind with no rows. The entity built here only supplies the id for the attachment
     * calls; this method does not write it.
     */
    @Override
    public void saveAcceptApply(String id,OaProjectAcceptApplyUpForm crForm) {
        OaProjectAcceptApplyEntity entity = JsonUtil.getJsonToBean(crForm, OaProjectAcceptApplyEntity.class);
        entity.setId(id);
        //保存剩余工作
        List<OaAcceptRemainWorkEntity> acceptRemainWorkList = crForm.getAcceptRemainWorkList();
        //查询是否已保存，存在就删除，新增
        List<OaAcceptRemainWorkEntity> existList = oaAcceptRemainWorkService.listByAcceptId(id);
        // Existing remaining-work rows are removed first, so resubmitting the same list does not
        // duplicate entries.
        if (CollectionUtil.isNotEmpty(existList)){
            oaAcceptRemainWorkService.removeBatchByIds(existList);
        }
        //重新生成一下主键保存
        if (CollectionUtil.isNotEmpty(acceptRemainWorkList)) {
            // Every remaining-work row gets a new uuid, whatever id the client sent, so ids from
            // the deleted rows are never reused. Creator time and user are stamped from the
            // caller.
            acceptRemainWorkList.stream().forEach(remain->{
                remain.setId(RandomUtil.uuId());
                remain.setAcceptId(id);
                remain.setCreatorTime(new Date());
                remain.setCreatorUserId(userProvider.get().getUserId());
            });

            oaAcceptRemainWorkService.saveBatch(acceptRemainWorkList);
        }

        //先删除，后新增
        oaAttachmentService.deleteByObjId(entity.getId());
        //处理附件关联
        List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(crForm.getAttachmentList(), OaAttachmentEntity.class);
        for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setObjId(entity.getId());
            entitys.setFileType(AttachmentTypeEnum.PROJECT_ACCEPT_TYPE.getType());
            oaAttachmentService.save(entitys);
        }
        //项目附件自定义关联
        oaAttachmentService.deleteByContractId(entity.getId());
        List<OaAttachmentEntity> remarkAttachmentList = crForm.getRemarkAttachmentList();
        if (CollectionUtil.isNotEmpty(remarkAttachmentList)) {
            remarkAttachmentList.stream().forEach(remark -> {
                remark.setContractId(entity.getId());
                remark.setFileType(AttachmentTypeEnum.PROJECT_ACCEPT_TYPE.getType());
            });
            List<OaAttachmentEntity> remarkList = JsonUtil.getJsonToList(remarkAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(remarkList);
        }
        //项目附件截图处理
        oaAttachmentService.deleteByContractId(entity.getId(),"picture");
        List<OaAttachmentEntity> projectScreenshotList = crForm.getProjectScreenshotList();
        if (CollectionUtil.isNotEmpty(projectScreenshotList)) {
            projectScreenshotList.stream().forEach(screen -> {
                screen.setContractId(entity.getId());
                screen.setFileType("picture");
            });
            List<OaAttachmentEntity> screenShotList = JsonUtil.getJsonToList(projectScreenshotList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(screenShotList);
        }


    }

    @Override
    public List<OaProjectAcceptApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectAcceptApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Same lookup as getInfo, but the entity is converted through JSON into the contract module's
     * OaAcceptModel, which is what the OaAcceptService interface works with.
     */
    public OaAcceptModel getInfoById(String acceptId) {
        QueryWrapper<OaProjectAcceptApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptApplyEntity::getId, acceptId);
        OaProjectAcceptApplyEntity entity = this.getOne(queryWrapper);
        return JsonUtil.getJsonToBean(entity, OaAcceptModel.class);
    }

    /**
     * Counts the applications linked to a project; getByProjectId returns the rows themselves.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectAcceptApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * 审核回调方法
     *
     * @param id 验收申请主键
     * @param enableMark 流程状态
     * @param flowModel 流程信息
     * @return 固定返回 false
     */
    @FlowCallBackMethod(fullName = "项目验收申请")
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        // The current user is the person acting on this workflow step, such as the submitter or
        // the one who withdraws. Their name goes into the trend text for codes 1, 3 and 5.
        UserInfo userInfo = userProvider.get();
        OaProjectAcceptApplyEntity info = getInfo(id);
        if (ObjectUtil.isNotNull(info)) {
            RkContractProjectEntity projectEntity = rkContractProjectService.getById(info.getProjectId());
            // Without a project there is nothing to update, so the call stops before any trend is
            // written.
            if (ObjectUtil.isNull(projectEntity)) {
                return false;
            }
            // Every handled status records this application on the project. For a code outside 1,
            // 2, 3 and 5 (for example 4), this field is the only change, and no trend row is
            // saved.
            projectEntity.setAcceptApplyId(id);

            // One trend object is shared by all branches. The status codes exclude one another, so
            // at most one branch fills it in and saves it.
            RkProjectTrendsEntity trendsEntity=new RkProjectTrendsEntity();
            trendsEntity.setCustomerId(projectEntity.getCustomerId());
            trendsEntity.setProjectId(projectEntity.getId());
            trendsEntity.setContractId(projectEntity.getContractId());
            trendsEntity.setId(RandomUtil.uuId());

            //提交申请
            if (enableMark == 1) {
               trendsEntity.setNodeType(ProjectTrendsEnum.ACCEPTED_APPLY.getNode());
               trendsEntity.setNodeDesc(userInfo.getUserName()+"发起   项目验收申请");
               trendsEntity.setDescription(info.getDescription());

               rkProjectTrendsService.save(trendsEntity);
               //更新项目的状态
                projectEntity.setState(ProjectStateEnum.toBeAccepted_state.getState());

            }
            //拒绝或则撤销
            if (enableMark == 3||enableMark == 5) {
                //更新项目的状态
                if (ObjectUtil.isNotNull(projectEntity)) {
                    projectEntity.setState(ProjectStateEnum.inOperation_state.getState());
                }
                trendsEntity.setNodeType(ProjectTrendsEnum.ACCEPTED_APPLY.getNode());
                if (enableMark == 3) {
                    trendsEntity.setNodeDesc(userInfo.getUserName()+"撤回了项目验收申请");
                }
                if (enableMark == 5) {
                    trendsEntity.setNodeDesc(userInfo.getUserName()+"拒绝了项目验收申请");
                }
               rkProjectTrendsService.save(trendsEntity);

            }
            //通过流程
            if (enableMark == 2) {
                //更新相对应的项目状态
                projectEntity.setState(ProjectStateEnum.accepted.getState());
                //已验收
                projectEntity.setIsAcceptance(1);
                projectEntity.setAcceptedBy(info.getAcceptedBy());
                projectEntity.setAcceptanceTime(info.getAcceptedTime());
                projectEntity.setConfirmIncomeStatus(ProjectConfirmIncomeStatus.TO_BE_CONFIRMED.getStatus());
                projectEntity.setAllConfirmIncome(BigDecimal.ZERO);
                //保存验收记录表
                RkProjectAcceptEntity rkProjectAcceptEntity = JsonUtil.getJsonToBean(info, RkProjectAcceptEntity.class);
                rkProjectAcceptEntity.setApprovedTime(DateUtil.getNowDate());
                rkProjectAcceptService.save(rkProjectAcceptEntity);

                //同步附件到项目附件表
                //oa附件查询
                List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
                if (CollectionUtil.isNotEmpty(oaAttachmentEntityList)) {
                    List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
                    for(RkAttachmentEntity entity:rkAttachmentList){
                        entity.setProjectId(info.getProjectId());
                    }
                    rkAttachmentService.saveBatch(rkAttachmentList);
                    projectEntity.setIsUploadAcceptFile(1);
                }
                //保存项目动态
                trendsEntity.setCreatorUserId(info.getCreatorUserId());
                trendsEntity.setNodeType(ProjectTrendsEnum.ACCEPTED_AUDIT.getNode());
                UserEntity userEntity = userService.getInfo(trendsEntity.getCreatorUserId());
                String userName = ObjectUtil.isNull(userEntity) ? "" : userEntity.getRealName();
                trendsEntity.setNodeDesc(userName+"发起的验收申请审核通过");
                rkProjectTrendsService.save(trendsEntity);
            }
            // Every path that found both the application and the project writes the project back
            // here, including codes that changed only acceptApplyId.
            rkContractProjectService.updateById(projectEntity);
        }
        // The result is false whether or not anything was updated, so callers cannot use it to
        // detect success.
        return false;
    }

}
