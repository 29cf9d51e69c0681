/*
 * Handles create, read, update and delete requests for project plan change applications and links
 * each saved application to a workflow process. Create and update first resolve which flow engine
 * to use, then check that the referenced project exists. They then persist the form through the
 * apply service and pass the same record key, the form, its status and the project's name to
 * FlowUtil.saveOrSubmit. Delete removes the submitted flow process before the record. Read results
 * are filled out with the creator's display value and the record's attachments.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.StrUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectPlanChangeApplyEntity;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyCrForm;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyInfoVO;
import com.zenrelix.oa.model.oaprojectplanchangeapply.OaProjectPlanChangeApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectPlanChangeApplyService;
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
 * 项目计划调整申请
 *
 */
@Slf4j
@RestController
@Api(tags = "项目计划调整申请", value = "oa")
@RequestMapping("/api/oa/OaProjectPlanChangeApply")
public class OaProjectPlanChangeApplyController {

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private OaProjectPlanChangeApplyService oaProjectPlanChangeApplyService;
    @Autowired
    private OaAttachmentService oaAttachmentService;


    /**
     * 提交数据（新增）
     *
     * @param oaProjectPlanChangeApplyCrForm 实体对象
     */
    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid OaProjectPlanChangeApplyCrForm oaProjectPlanChangeApplyCrForm) throws DataException, WorkFlowException {
        // 选择引擎
        String flowEngineId = "585460439857496773";
        // A non-blank flowId from the client replaces the built-in default engine id, so a
        // per-request flow can be chosen; a null, empty or whitespace-only value keeps the
        // default.
        if (StrUtil.isNotBlank(oaProjectPlanChangeApplyCrForm.getFlowId())) {
            flowEngineId = oaProjectPlanChangeApplyCrForm.getFlowId();
        }

        // 查询项目
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectPlanChangeApplyCrForm.getProjectId());
        // The project is checked before anything is written, so a missing project returns a
        // failure with no application row and no workflow call.
        if (byId == null) {
            return ActionResult.fail("项目不存在");
        }

        // 主键
        String mainId = RandomUtil.uuId();
        // The generated key is set on the form before createApply and is also passed as the
        // process key to saveOrSubmit, which ties the stored application and its flow together
        // through one id.
        oaProjectPlanChangeApplyCrForm.setMainId(mainId);
        // 创建申请
        oaProjectPlanChangeApplyService.createApply(oaProjectPlanChangeApplyCrForm);
        // 流程引擎
        FlowUtil.saveOrSubmit(oaProjectPlanChangeApplyCrForm.getTaskId(), flowEngineId, oaProjectPlanChangeApplyCrForm.getTemplateId(), mainId, oaProjectPlanChangeApplyCrForm, oaProjectPlanChangeApplyCrForm.getStatus(), byId.getProjectName());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectPlanChangeApplyInfoVO> info(@PathVariable("id") String id) {
        // A null result is the only not-found case; the lookup is by the application's own id.
        OaProjectPlanChangeApplyEntity entity = oaProjectPlanChangeApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // The VO is a JSON-based copy of the entity, so only properties whose names match on both
        // sides are carried over.
        OaProjectPlanChangeApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectPlanChangeApplyInfoVO.class);
        //赋值姓名
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        //赋值创建时间
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        //附件
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentList(oaAttachmentEntityList);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id           主键
     * @param oaProjectPlanChangeApplyUpForm 实体对象
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectPlanChangeApplyUpForm oaProjectPlanChangeApplyUpForm) throws DataException, WorkFlowException {
        // 选择引擎
        String flowEngineId = "585460439857496773";
        if (StrUtil.isNotBlank(oaProjectPlanChangeApplyUpForm.getFlowId())) {
            flowEngineId = oaProjectPlanChangeApplyUpForm.getFlowId();
        }

        // The path id overrides any id in the body, so the update always targets the addressed
        // record.
        oaProjectPlanChangeApplyUpForm.setId(id);
        // 查询项目
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectPlanChangeApplyUpForm.getProjectId());


        // The record's existence is checked before the project's, so an unknown id reports that
        // the data is missing even when the project is also missing.
        OaProjectPlanChangeApplyEntity entity = oaProjectPlanChangeApplyService.getInfo(id);
        // Within this branch, updateApply runs before the workflow call, and the transaction's
        // rollbackFor rule undoes the update if saveOrSubmit throws.
        if (entity != null) {
            if (byId == null) {
                return ActionResult.fail("项目不存在");
            }
            // 修改申请
            oaProjectPlanChangeApplyService.updateApply(oaProjectPlanChangeApplyUpForm);
            // 流程引擎
            FlowUtil.saveOrSubmit(oaProjectPlanChangeApplyUpForm.getTaskId(), flowEngineId, oaProjectPlanChangeApplyUpForm.getTemplateId(), id, oaProjectPlanChangeApplyUpForm, oaProjectPlanChangeApplyUpForm.getStatus(), byId.getProjectName());
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }


    /**
     * 删除
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaProjectPlanChangeApplyEntity entity = oaProjectPlanChangeApplyService.getInfo(id);
        if (entity != null) {
            // Only a flow task that getFlowTaskSubmited finds for this id leads to a process
            // deletion; a record that was never submitted goes straight to removal.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                // A failure while deleting the process is printed and returned, so the record
                // itself is kept.
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The record is deleted only after any process deletion has succeeded.
            oaProjectPlanChangeApplyService.delete(entity);
        }
        // Success is also returned when no record matches the id, so repeating a delete does not
        // fail.
        return ActionResult.success("删除成功");
    }

}
