/*
 * Serves REST endpoints to create, read, update and delete applications that change a project's
 * manager, with each write handed to the workflow engine through FlowUtil. Create and update check
 * that the form's project exists, then save the record and call FlowUtil.saveOrSubmit with the
 * project name and the form's status. The detail view resolves the old and new project header
 * values into display names through BaseDataUtil, and adds the project name and attachments.
 * Deletion removes flow data before the record when a submitted task exists.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectChangeHeaderApplyEntity;
import com.zenrelix.oa.model.oaprojectchangeheaderapply.OaProjectChangeHeaderApplyCrForm;
import com.zenrelix.oa.model.oaprojectchangeheaderapply.OaProjectChangeHeaderApplyInfoVO;
import com.zenrelix.oa.model.oaprojectchangeheaderapply.OaProjectChangeHeaderApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectChangeHeaderApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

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
 * 变更项目经理申请
 */
@Slf4j
@RestController
@Api(tags = "变更项目经理申请", value = "oa")
@RequestMapping("/api/oa/OaProjectChangeHeaderApply")
public class OaProjectChangeHeaderApplyController {

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaProjectChangeHeaderApplyService oaProjectChangeHeaderApplyService;

    @Autowired
    private RkContractProjectService rkContractProjectService;

    /**
     * Used only in info, to turn the old and new project header values into names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * 新建变更项目经理申请
     */
    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid OaProjectChangeHeaderApplyCrForm oaProjectChangeHeaderApplyCrForm) throws DataException, WorkFlowException {
        // The project must exist before an id is generated or anything is saved.
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectChangeHeaderApplyCrForm.getProjectId());
        if (byId == null) {
            return ActionResult.fail("项目不存在");
        }
        // Default flow engine id; a flowId on the form replaces it only when that value is not
        // blank.
        String flowEngineId = "535744072015422469";
        if (StrUtil.isNotBlank(oaProjectChangeHeaderApplyCrForm.getFlowId())) {
            flowEngineId = oaProjectChangeHeaderApplyCrForm.getFlowId();
        }
        // One generated id serves as both the record key and the flow's business id.
        String mainId = RandomUtil.uuId();
        oaProjectChangeHeaderApplyCrForm.setMainId(mainId);
        // Unlike the acceptance create, no people fields are copied from the project here; the
        // project is read only for its existence and its name.
        oaProjectChangeHeaderApplyService.changeHeaderApply(oaProjectChangeHeaderApplyCrForm);
        FlowUtil.saveOrSubmit(oaProjectChangeHeaderApplyCrForm.getTaskId(), flowEngineId, oaProjectChangeHeaderApplyCrForm.getTemplateId(), mainId, oaProjectChangeHeaderApplyCrForm, oaProjectChangeHeaderApplyCrForm.getStatus(), byId.getProjectName());

        // A status of 0 returns the TS reminder type and any other value returns SUCCEED.
        if (oaProjectChangeHeaderApplyCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }


    /**
     * 变更项目经理申请详情
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectChangeHeaderApplyInfoVO> info(@PathVariable("id") String id) {
        OaProjectChangeHeaderApplyEntity entity = oaProjectChangeHeaderApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectChangeHeaderApplyInfoVO vo =JsonUtil.getJsonToBean(entity, OaProjectChangeHeaderApplyInfoVO.class);
        // The old and new names are resolved independently from the stored values.
        vo.setOldProjectHeaderName(baseDataUtil.userSelectValue(vo.getOldProjectHeader()));
        vo.setNewProjectHeaderName(baseDataUtil.userSelectValue(vo.getNewProjectHeader()));
        // The project name is set only when projectId is non-empty and the project is found.
        if(StrUtil.isNotEmpty(vo.getProjectId())){
            RkContractProjectEntity byId = rkContractProjectService.getById(vo.getProjectId());
            if(ObjectUtil.isNotNull(byId)){
                vo.setProjectName(byId.getProjectName());
            }
        }
        // Attachments are listed by the application id alone, with no file-type filter.
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        return ActionResult.success(vo);
    }

    /**
     * 修改变更项目经理申请
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectChangeHeaderApplyUpForm oaProjectChangeHeaderApplyUpForm) throws DataException, WorkFlowException {
        String flowEngineId = "535744072015422469";
        if (StrUtil.isNotBlank(oaProjectChangeHeaderApplyUpForm.getFlowId())) {
            flowEngineId = oaProjectChangeHeaderApplyUpForm.getFlowId();
        }
        // The record must exist; otherwise the update fails at the end without touching the flow.
        OaProjectChangeHeaderApplyEntity entity = oaProjectChangeHeaderApplyService.getInfo(id);
        if (entity != null) {
            // The project is looked up from the form, not from the stored record, and a missing
            // project fails before any write.
            RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectChangeHeaderApplyUpForm.getProjectId());
            if (byId == null) {
                return ActionResult.fail("项目不存在");
            }
            // Only the converted entity is saved; unlike the acceptance update, there is no second
            // service call with the form.
            OaProjectChangeHeaderApplyEntity subentity = JsonUtil.getJsonToBean(oaProjectChangeHeaderApplyUpForm, OaProjectChangeHeaderApplyEntity.class);
            oaProjectChangeHeaderApplyService.update(id, subentity);
            // The path id is reused as the business id, so the flow stays tied to the record
            // created earlier.
            FlowUtil.saveOrSubmit(oaProjectChangeHeaderApplyUpForm.getTaskId(), flowEngineId, oaProjectChangeHeaderApplyUpForm.getTemplateId(), id, oaProjectChangeHeaderApplyUpForm, oaProjectChangeHeaderApplyUpForm.getStatus(), byId.getProjectName());
            if (oaProjectChangeHeaderApplyUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除变更项目经理申请
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaProjectChangeHeaderApplyEntity entity = oaProjectChangeHeaderApplyService.getInfo(id);
        if (entity != null) {
            //流程任务
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // A fixed message is returned here instead of the exception's own message.
                    return ActionResult.fail("删除失败");
                }
            }

            oaProjectChangeHeaderApplyService.delete(entity);
        }
        // Success is returned even when no record matched the id.
        return ActionResult.success("删除成功");
    }


}
