/*
 * Exposes REST endpoints to create, read, update and delete project-to-aftersale transfer
 * applications, each tied to a contract project and a workflow task. Create and update first
 * require the referenced project to exist. They then copy its header onto the form, store the
 * application, and call FlowUtil.saveOrSubmit with the application id as the business key. Info
 * builds a view from the stored entity, adding the project name, joined product names and
 * attachments. Delete removes any submitted flow process before removing the application record.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectTransferAftersaleApplyEntity;
import com.zenrelix.oa.model.oaprojecttransferaftersaleapply.OaProjectTransferAftersaleApplyCrForm;
import com.zenrelix.oa.model.oaprojecttransferaftersaleapply.OaProjectTransferAftersaleApplyInfoVO;
import com.zenrelix.oa.model.oaprojecttransferaftersaleapply.OaProjectTransferAftersaleApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectTransferAftersaleApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.util.List;
import java.util.stream.Collectors;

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
 * 项目移交售后申请
 */
@Slf4j
@Api(tags = "项目移交售后申请", value = "oa")
@RestController
@RequestMapping("/api/oa/OaProjectTransferAftersaleApply")
public class OaProjectTransferAftersaleApplyController {

    @Autowired
    private UserProvider userProvider;
    /**
     * Stores and loads the transfer applications themselves.
     */
    @Autowired
    private OaProjectTransferAftersaleApplyService oaProjectTransferAftersaleApplyService;
    /**
     * Supplies the contract project used to validate projectId and to copy its header and name.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;
    /**
     * Turns the application's product id list into product names for the info view.
     */
    @Autowired
    private CrmProductService crmProductService;
    /**
     * Loads attachments linked to an application by its id.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * 新建
     *
     * @param oaProjectTransferAftersaleApplyCrForm
     * @return
     */
    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid OaProjectTransferAftersaleApplyCrForm oaProjectTransferAftersaleApplyCrForm) throws DataException, WorkFlowException {
        // The project is checked before any id is generated or anything is written, so a missing
        // project returns a failure without side effects.
        RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectTransferAftersaleApplyCrForm.getProjectId());
        if (byId == null) {
            return ActionResult.fail("项目不存在");
        }
        // Default flow engine id, used unless the form carries a non-blank flowId; a flowId of
        // only spaces still falls back to this default.
        String flowEngineId = "535114518326419461";
        if (StrUtil.isNotBlank(oaProjectTransferAftersaleApplyCrForm.getFlowId())) {
            flowEngineId = oaProjectTransferAftersaleApplyCrForm.getFlowId();
        }
        // The generated id is set on the form before createTransferAfterApply so the service
        // stores it. The same id is passed to saveOrSubmit, which links the record to its flow
        // task.
        String mainId = RandomUtil.uuId();
        oaProjectTransferAftersaleApplyCrForm.setMainId(mainId);
        // The header comes from the stored project record rather than from the request body.
        oaProjectTransferAftersaleApplyCrForm.setProjectHeader(byId.getProjectHeader());
        //创建售后申请
        oaProjectTransferAftersaleApplyService.createTransferAfterApply(oaProjectTransferAftersaleApplyCrForm);
        // Runs after the insert inside the same transaction; with rollbackFor = Exception, a
        // WorkFlowException here also undoes the inserted application. The project name is passed
        // as the final argument.
        FlowUtil.saveOrSubmit(oaProjectTransferAftersaleApplyCrForm.getTaskId(), flowEngineId, oaProjectTransferAftersaleApplyCrForm.getTemplateId(), mainId, oaProjectTransferAftersaleApplyCrForm, oaProjectTransferAftersaleApplyCrForm.getStatus(),byId.getProjectName());
        // Status 0 returns the TS reminder type, and any other status returns SUCCEED.
        if (oaProjectTransferAftersaleApplyCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectTransferAftersaleApplyInfoVO> info(@PathVariable("id") String id) {
        OaProjectTransferAftersaleApplyEntity entity = oaProjectTransferAftersaleApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // The entity is copied into the view through a JSON round trip, and the display-only
        // fields are filled afterwards.
        OaProjectTransferAftersaleApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectTransferAftersaleApplyInfoVO.class);
        // The project name is set only when projectId is non-empty and the project is found;
        // otherwise it keeps whatever the copy produced.
        if (StrUtil.isNotEmpty(vo.getProjectId())) {
            RkContractProjectEntity byId = rkContractProjectService.getById(vo.getProjectId());
            if (ObjectUtil.isNotNull(byId)) {
                vo.setProjectName(byId.getProjectName());
            }
        }
        if (StrUtil.isNotEmpty(vo.getProduct())) {
            // The product field is passed to getInfoByListId, and the names of the matched
            // products are joined with commas; for example, two products named A and B give "A,B".
            vo.setProductName(crmProductService.getInfoByListId(vo.getProduct()).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
        }
        // Attachments are keyed by the same id as the application.
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);

        vo.setAttachmentList(oaAttachmentEntityList);
        return ActionResult.success(vo);
    }


    /**
     * 更新
     *
     * @param id                           主键值
     * @param oaProjectTransferAftersaleApplyUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectTransferAftersaleApplyUpForm oaProjectTransferAftersaleApplyUpForm) throws DataException, WorkFlowException {
        // Same default-and-override rule for the flow engine id as in create.
        String flowEngineId = "535114518326419461";
        if (StrUtil.isNotBlank(oaProjectTransferAftersaleApplyUpForm.getFlowId())) {
            flowEngineId = oaProjectTransferAftersaleApplyUpForm.getFlowId();
        }
        // The application must already exist; otherwise the else branch returns the update failure
        // message.
        OaProjectTransferAftersaleApplyEntity entity = oaProjectTransferAftersaleApplyService.getInfo(id);
        if (entity != null) {
            // The project is validated only after the application is found. The failure returns
            // before the update, so nothing is changed.
            RkContractProjectEntity byId = rkContractProjectService.getById(oaProjectTransferAftersaleApplyUpForm.getProjectId());
            if (byId == null) {
                return ActionResult.fail("项目不存在");
            }
            oaProjectTransferAftersaleApplyUpForm.setProjectHeader(byId.getProjectHeader());
            // The form is copied onto a new entity. The department tree arrives as a collection
            // and is stored as one comma-joined string; for example, d1 and d2 become "d1,d2".
            OaProjectTransferAftersaleApplyEntity subentity = JsonUtil.getJsonToBean(oaProjectTransferAftersaleApplyUpForm, OaProjectTransferAftersaleApplyEntity.class);
            subentity.setDepartmentTree(CollectionUtil.join(oaProjectTransferAftersaleApplyUpForm.getDepartmentTree(), ","));
            oaProjectTransferAftersaleApplyService.update(id, subentity);
            // The existing id is reused as the business key, so the flow call works on the same
            // application that was just updated.
            FlowUtil.saveOrSubmit(oaProjectTransferAftersaleApplyUpForm.getTaskId(), flowEngineId, oaProjectTransferAftersaleApplyUpForm.getTemplateId(), id, oaProjectTransferAftersaleApplyUpForm, oaProjectTransferAftersaleApplyUpForm.getStatus(),byId.getProjectName());
            // Same status-to-reminder mapping as in create.
            if (oaProjectTransferAftersaleApplyUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaProjectTransferAftersaleApplyEntity entity = oaProjectTransferAftersaleApplyService.getInfo(id);
        if (entity != null) {
            // The flow process is deleted only when a submitted flow task exists for this id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // A workflow failure returns before the application row is deleted, so the
                    // record stays in place.
                    return ActionResult.fail(e.getMessage());
                }
            }
            oaProjectTransferAftersaleApplyService.delete(entity);
        }
        // Success is returned even when no application matched the id.
        return ActionResult.success("删除成功");
    }
}
