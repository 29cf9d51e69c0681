/*
 * Serves REST endpoints to create, read, update and delete project acceptance applications, with
 * each write also handed to the workflow engine through FlowUtil. Create and update both require
 * an existing contract project. From it they copy the regional head, project header and execute
 * user onto the form, and they pass its project name to FlowUtil.saveOrSubmit. Create generates
 * one id that links the application, the project's acceptApplyId, the remaining-work rows and the
 * flow business id. The detail view combines the stored entity with the project name, three
 * attachment lists and the remaining-work rows.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyCrForm;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyInfoVO;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyUpForm;
import com.zenrelix.oa.service.OaAcceptRemainWorkService;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAcceptApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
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
 * 项目验收申请
 */
@Slf4j
@RestController
@Api(tags = "项目验收申请", value = "oa")
@RequestMapping("/api/oa/OaProjectAcceptApply")
public class OaProjectAcceptApplyController {

    /**
     * Used only in create, to stamp the current user's id as creator on each remaining-work row.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaProjectAcceptApplyService oaProjectAcceptApplyService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * Read by create, update and info for project data; create also writes the new application id
     * back through it.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;

    /**
     * Create saves remaining-work rows in a batch here, and info lists them by acceptance id.
     */
    @Autowired
    private OaAcceptRemainWorkService oaAcceptRemainWorkService;

    /**
     * 新建项目验收申请
     */
    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid OaProjectAcceptApplyCrForm oaProjectAcceptApplyCrForm) throws DataException, WorkFlowException {
        // The form's projectId must match a contract project; otherwise the else branch returns a
        // failure before anything is saved or any flow is started.
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectAcceptApplyCrForm.getProjectId());
        if(ObjectUtil.isNotEmpty(byId)) {
            // Default flow engine id; a flowId on the form replaces it only when that value is not
            // null, empty or whitespace.
            String flowEngineId = "535059679735193029";
            if (StrUtil.isNotBlank(oaProjectAcceptApplyCrForm.getFlowId())) {
                flowEngineId = oaProjectAcceptApplyCrForm.getFlowId();
            }
            // The same generated id becomes the application key, the project's back-reference, the
            // parent key of every remaining-work row and the flow's business id, so these four
            // stay linked.
            String mainId = RandomUtil.uuId();
            oaProjectAcceptApplyCrForm.setMainId(mainId);
            // These three people fields are overwritten with the project's current values,
            // whatever the client sent.
            oaProjectAcceptApplyCrForm.setRegionalHead(byId.getRegionalHead());//大区长
            oaProjectAcceptApplyCrForm.setProjectHeader(byId.getProjectHeader());//项目经理
            oaProjectAcceptApplyCrForm.setExecuteUser(byId.getExecuteUser());//交付经理
            oaProjectAcceptApplyService.saveAcceptApply(oaProjectAcceptApplyCrForm);
            //回写到项目表
            byId.setAcceptApplyId(mainId);
            // Sets acceptApplyId on the project, replacing any earlier value; with rollbackFor =
            // Exception.class, a later exception undoes this write and the application save
            // together.
            rkContractProjectService.updateById(byId);

            //验收遗留工作
            if(CollectionUtil.isNotEmpty(oaProjectAcceptApplyCrForm.getAcceptRemainWorkList())) {
                List<OaAcceptRemainWorkEntity> acceptRemainWorkList = oaProjectAcceptApplyCrForm.getAcceptRemainWorkList();
                acceptRemainWorkList.stream().forEach(remain -> {
                    // Each row gets a fresh id, which replaces any client-supplied id, and is tied
                    // to mainId with the current time and user.
                    remain.setId(RandomUtil.uuId());
                    remain.setAcceptId(mainId);
                    remain.setCreatorTime(new Date());
                    remain.setCreatorUserId(userProvider.get().getUserId());
                });
                oaAcceptRemainWorkService.saveBatch(acceptRemainWorkList);
            }

            // Runs after all rows are written, so a failure here rolls back the application, the
            // project update and the remaining-work rows.
            FlowUtil.saveOrSubmit(oaProjectAcceptApplyCrForm.getTaskId(), flowEngineId, oaProjectAcceptApplyCrForm.getTemplateId(), mainId, oaProjectAcceptApplyCrForm, oaProjectAcceptApplyCrForm.getStatus(), byId.getProjectName());
        } else {
            return ActionResult.fail("新建失败，项目不存在");
        }
        // A status of 0 yields the TS reminder type and any other value yields SUCCEED; the same
        // status was passed to saveOrSubmit.
        if (oaProjectAcceptApplyCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }


    /**
     * 项目验收申请详情
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectAcceptApplyInfoVO> info(@PathVariable("id") String id) {
        OaProjectAcceptApplyEntity entity = oaProjectAcceptApplyService.getInfo(id);
        // A missing application returns a failure before any other lookup.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectAcceptApplyInfoVO vo =JsonUtil.getJsonToBean(entity, OaProjectAcceptApplyInfoVO.class);
        // The project name is filled in only when projectId is non-empty and the project still
        // exists; otherwise it keeps whatever the conversion produced.
        if(StrUtil.isNotEmpty(vo.getProjectId())){
            RkContractProjectEntity byId = rkContractProjectService.getById(vo.getProjectId());
            if(ObjectUtil.isNotNull(byId)){
                vo.setProjectName(byId.getProjectName());
            }
        }
        // All three attachment queries are keyed by the application id: unfiltered, the
        // PROJECT_ACCEPT_TYPE file type, and the "picture" file type.
        List<OaAttachmentEntity> attachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(attachmentEntityList);
        List<OaAttachmentEntity> remarkList=oaAttachmentService.getListByContractIdAndFileType(id, AttachmentTypeEnum.PROJECT_ACCEPT_TYPE.getType());
        vo.setRemarkAttachmentList(remarkList);
        List<OaAcceptRemainWorkEntity> remainList = oaAcceptRemainWorkService.listByAcceptId(id);
        vo.setAcceptRemainWorkList(remainList);

        List<OaAttachmentEntity> screenList=oaAttachmentService.getListByContractIdAndFileType(id, "picture");
        vo.setProjectScreenshotList(screenList);

        return ActionResult.success(vo);
    }

    /**
     * 修改项目验收申请
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectAcceptApplyUpForm oaProjectAcceptApplyUpForm) throws DataException, WorkFlowException {
        String flowEngineId = "535059679735193029";
        if (StrUtil.isNotBlank(oaProjectAcceptApplyUpForm.getFlowId())) {
            flowEngineId = oaProjectAcceptApplyUpForm.getFlowId();
        }
        // The application must already exist; otherwise the method falls through to the failure at
        // the end.
        OaProjectAcceptApplyEntity entity = oaProjectAcceptApplyService.getInfo(id);
        if (entity != null) {
            // The project is re-read from the form's projectId, and a missing project fails before
            // any write.
            RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectAcceptApplyUpForm.getProjectId());
            if (byId == null) {
                return ActionResult.fail("更新失败，项目不存在");
            }
            oaProjectAcceptApplyUpForm.setRegionalHead(byId.getRegionalHead());//大区长
            oaProjectAcceptApplyUpForm.setProjectHeader(byId.getProjectHeader());//项目经理
            oaProjectAcceptApplyUpForm.setExecuteUser(byId.getExecuteUser());//交付经理
            // The form is written twice with the same id: first as a converted entity through
            // update, then through saveAcceptApply. Remaining-work rows are not changed by this
            // endpoint.
            OaProjectAcceptApplyEntity subentity = JsonUtil.getJsonToBean(oaProjectAcceptApplyUpForm, OaProjectAcceptApplyEntity.class);
            oaProjectAcceptApplyService.update(id, subentity);
            oaProjectAcceptApplyService.saveAcceptApply(id,oaProjectAcceptApplyUpForm);
            // The path id serves as the business id, matching the mainId that create passed for
            // this application.
            FlowUtil.saveOrSubmit(oaProjectAcceptApplyUpForm.getTaskId(), flowEngineId, oaProjectAcceptApplyUpForm.getTemplateId(), id, oaProjectAcceptApplyUpForm, oaProjectAcceptApplyUpForm.getStatus(), byId.getProjectName());
            if (oaProjectAcceptApplyUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除项目验收申请
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaProjectAcceptApplyEntity entity = oaProjectAcceptApplyService.getInfo(id);
        if (entity != null) {
            //流程任务
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }

            oaProjectAcceptApplyService.delete(entity);
        }
        // Success is returned even when no application matched the id.
        return ActionResult.success("删除成功");
    }


}
