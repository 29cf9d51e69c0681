/*
 * Provides REST endpoints for transfer applications: list, create, read, update, delete, and a
 * transfer action that only calls the service. List and info fill display names through
 * BaseDataUtil, UserService-free. List also adds a state name from TransferEnum and the status of
 * the submitted flow task. Create and update pick the flow engine id from the form's flowId when
 * it is present, and otherwise use a fixed literal. They save the entity and then call
 * FlowUtil.saveOrSubmit with the record id, using the creator's display name as the title. Delete
 * removes the workflow process before it removes the record.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsManagerTransferEntity;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferCrForm;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferInfoVO;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferListVO;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferPagination;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferUpForm;
import com.zenrelix.hrms.service.HrmsManagerTransferService;
import com.zenrelix.hrms.util.TransferEnum;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 转岗申请
 *
 */
@Api(tags = "转岗申请", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaTransfer")
public class HrmsManagerTransferController {
    /**
     * Only delete uses this logger, when removing the workflow process throws.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsManagerTransferController.class);
    /**
     * Resolves dictionary, department, position and user values into display text, and issues the
     * bill code on create.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsManagerTransferService hrmsManagerTransferService;
    /**
     * Used only on create, to find the company of the user named as creator in the form.
     */
    @Autowired
    private UserService userService;

    /**
     * 列表
     *
     * @param hrmsManagerTransferPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerTransferPagination hrmsManagerTransferPagination) throws IOException {
        List<HrmsManagerTransferEntity> list = hrmsManagerTransferService.getList(hrmsManagerTransferPagination);
        // 数据转化
        List<HrmsManagerTransferListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerTransferListVO.class);
        for (HrmsManagerTransferListVO vo : listVO) {
            // Values are resolved against these dictionary codes: isZwy with "whether", bands with
            // "band".
            vo.setIsZwy(baseDataUtil.getDictName(vo.getIsZwy(), "whether"));
            vo.setApplyDept(baseDataUtil.comSelectValues(vo.getApplyDept()));
            vo.setTransferDept(baseDataUtil.comSelectValues(vo.getTransferDept()));
            vo.setOldStation(baseDataUtil.posSelectValues(vo.getOldStation()));
            vo.setNewStation(baseDataUtil.posSelectValues(vo.getNewStation()));
            vo.setOldBand(baseDataUtil.getDictName(vo.getOldBand(), "band"));
            vo.setNewBand(baseDataUtil.getDictName(vo.getNewBand(), "band"));
            vo.setOldLeader(baseDataUtil.userSelectValues(vo.getOldLeader()));
            vo.setNewLeader(baseDataUtil.userSelectValues(vo.getNewLeader()));
            vo.setCreatorUserId(baseDataUtil.userSelectValues(vo.getCreatorUserId()));
            // This state name comes from the record's own flowStateEnable code through
            // TransferEnum and is separate from the workflow status set below.
            vo.setFlowStateName(TransferEnum.getNameByCode(vo.getFlowStateEnable()));
            // Makes one workflow lookup per row, so a page of 20 rows costs 20 lookups; rows
            // without a submitted task get a null state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), flowTask->flowTask.getStatus());
            if(flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
        // The response wraps the converted rows together with the paging data copied from the
        // request object.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsManagerTransferPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // 流程表单转换
        HrmsManagerTransferCrForm hrmsManagerTransferCrForm = JsonUtil.getJsonToBean(crData, HrmsManagerTransferCrForm.class);
        // This literal is the default flow engine id.
        String flowEngineId = "509390524621504133";
        // A non-empty flowId in the form replaces the default. For example, a flowId of "" or null
        // keeps the literal.
        if(StringUtils.isNotEmpty(hrmsManagerTransferCrForm.getFlowId())){
            flowEngineId = hrmsManagerTransferCrForm.getFlowId();
        }

        // The id is generated before the save so that the saved row and the workflow call use the
        // same value.
        String mainId = RandomUtil.uuId();
        // 获取登录用户
        userProvider.get();
        // The transfer bill code is issued on create only; update does not regenerate it.
        hrmsManagerTransferCrForm.setCode(baseDataUtil.getBillNumber("transfer", false));
        // The change type name is resolved before the form is converted, so it is carried onto the
        // entity.
        hrmsManagerTransferCrForm.setChangeTypeName(baseDataUtil.getDictName(hrmsManagerTransferCrForm.getChangeType(), "changeTypeOptions"));
        HrmsManagerTransferEntity entity = JsonUtil.getJsonToBean(hrmsManagerTransferCrForm, HrmsManagerTransferEntity.class);
        entity.setId(mainId);
        // The entry company is looked up from the creatorUserId sent in the form, not from the
        // logged-in user.
        entity.setEntryCompany(userService.getUserCompany(hrmsManagerTransferCrForm.getCreatorUserId()));
        // The row is saved before saveOrSubmit; an exception from the flow call rolls it back
        // under @DSTransactional.
        hrmsManagerTransferService.save(entity);

        // The creator's display name becomes the flow title passed to saveOrSubmit.
        String transferName = baseDataUtil.userSelectValueNoAccount(hrmsManagerTransferCrForm.getCreatorUserId());

        // 发起/保存流程
        FlowUtil.saveOrSubmit(hrmsManagerTransferCrForm.getTaskId(), flowEngineId, hrmsManagerTransferCrForm.getTemplateId(),
                mainId, hrmsManagerTransferCrForm, hrmsManagerTransferCrForm.getStatus(), transferName);
        // This point is reached only if saveOrSubmit returned without throwing.
        return ActionResult.success("提交成功，请耐心等待");
    }


    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsManagerTransferInfoVO> info(@PathVariable("id") String id) {
        HrmsManagerTransferEntity entity = hrmsManagerTransferService.getInfo(id);
        if (entity == null) {
            // A missing id returns a failure result and not an exception.
            return ActionResult.fail("数据不存在");
        }
        HrmsManagerTransferInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsManagerTransferInfoVO.class);
        // Here the creator name uses the single-value userSelectValue, while the list endpoint
        // uses userSelectValues.
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setApplyDeptName(baseDataUtil.comSelectValues(vo.getApplyDept()));
        vo.setOldStationName(baseDataUtil.posSelectValues(vo.getOldStation()));
        vo.setOldBandName(baseDataUtil.getDictName(vo.getOldBand(), "band"));
        vo.setOldLeaderName(baseDataUtil.userSelectValues(vo.getOldLeader()));
        vo.setNewLeaderName(baseDataUtil.userSelectValues(vo.getNewLeader()));
        vo.setNewStationName(baseDataUtil.posSelectValues(vo.getNewStation()));
        vo.setTransferDeptName(baseDataUtil.comSelectValues(vo.getTransferDept()));
        vo.setNewBandName(baseDataUtil.getDictName(vo.getNewBand(), "band"));
        // Gender, entry company and transfer company names come from the "sex" and "companyName"
        // dictionaries.
        vo.setGanderName(baseDataUtil.getDictName(vo.getGander(), "sex"));
        vo.setEntryCompanyName(baseDataUtil.getDictName(vo.getEntryCompany(), "companyName"));
        vo.setTransferCompanyName(baseDataUtil.getDictName(vo.getTransferCompany(), "companyName"));
        return ActionResult.success(vo);
    }

    /**
     * 转岗
     *
     * @param id
     * @param upData
     * @return
     * @throws DataException
     */
    @PutMapping("/transfer/{id}")
    @DSTransactional
    public ActionResult transfer(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException {
        // The body is read as an info VO, not a form, and handed to the service; this path makes
        // no workflow call.
        HrmsManagerTransferInfoVO info = JsonUtil.getJsonToBean(upData, HrmsManagerTransferInfoVO.class);
        hrmsManagerTransferService.transfer(id, info);
        return ActionResult.success("更新成功");
    }

    /**
     * 修改
     *
     * @param id     参数
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // 流程表单转换
        HrmsManagerTransferUpForm hrmsManagerTransferUpForm = JsonUtil.getJsonToBean(upData, HrmsManagerTransferUpForm.class);
        String flowEngineId = "509390524621504133";
        // A non-empty flowId in the form replaces the default engine id, the same rule as create.
        if(StringUtils.isNotEmpty(hrmsManagerTransferUpForm.getFlowId())){
            flowEngineId = hrmsManagerTransferUpForm.getFlowId();
        }

        // 获取登录用户
        userProvider.get();
        // The change type name is resolved before the existence check, so it runs even when the id
        // does not match.
        hrmsManagerTransferUpForm.setChangeTypeName(baseDataUtil.getDictName(hrmsManagerTransferUpForm.getChangeType(), "changeTypeOptions"));
        HrmsManagerTransferEntity entity = hrmsManagerTransferService.getInfo(id);
        if (entity != null) {
            // The form is converted as-is; no creator fields are restored from the stored row
            // before service.update.
            HrmsManagerTransferEntity subentity = JsonUtil.getJsonToBean(hrmsManagerTransferUpForm, HrmsManagerTransferEntity.class);
            hrmsManagerTransferService.update(id, subentity);

            // The flow title is the display name of the creatorUserId sent in this request.
            String transferName = baseDataUtil.userSelectValueNoAccount(hrmsManagerTransferUpForm.getCreatorUserId());

            // 发起/保存流程
            FlowUtil.saveOrSubmit(hrmsManagerTransferUpForm.getTaskId(), flowEngineId, hrmsManagerTransferUpForm.getTemplateId(),
                    id, hrmsManagerTransferUpForm, hrmsManagerTransferUpForm.getStatus(), transferName);
            return ActionResult.success("保存成功");
        }
        // When no row matches, neither the update nor the workflow call runs.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        HrmsManagerTransferEntity entity = hrmsManagerTransferService.getInfo(id);
        if (entity != null) {
            // The process is deleted only when a submitted flow task exists for this record id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, flowTask->flowTask.getId(),flowTask->flowTask.getStatus());
            if(taskEntity != null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程失败", e);
                    // If deleting the process throws, the method returns a failure and the record
                    // itself is left in place.
                    return ActionResult.fail("删除失败");
                }
            }
            hrmsManagerTransferService.delete(entity);
        }
        // Success is returned even when no record matched the id.
        return ActionResult.success("删除成功");
    }

}
