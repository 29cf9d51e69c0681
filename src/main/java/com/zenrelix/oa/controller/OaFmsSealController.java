/*
 * Exposes REST endpoints to list, create, read, update and delete seal and certificate application
 * records, each tied to a workflow task through FlowUtil. Create and update turn selected
 * dictionary codes into display names, save the record through OaFmsSealService, and then pass the
 * same form to FlowUtil.saveOrSubmit under one fixed flow engine id. The record id is the business
 * key on both sides. Listing adds dictionary names and the status of each row's submitted flow
 * task. Delete removes the flow task before the record.
 */
package com.zenrelix.oa.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFmsSealEntity;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealCrForm;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealInfoVO;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealListVO;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealPagination;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealUpForm;
import com.zenrelix.oa.service.OaFmsSealService;
import com.zenrelix.system.base.exception.WorkFlowException;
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
 * 财务公章证件申请表
 */
@RestController
@Api(tags = "财务公章证件申请表", value = "oa")
@RequestMapping("/api/oa/OaFmsSeal")
public class OaFmsSealController {

    /**
     * Used only by delete, to log a failed removal of a workflow task.
     */
    private static final Logger log = LoggerFactory.getLogger(OaFmsSealController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaFmsSealService oaFmsSealService;

    /**
     * 列表
     *
     * @param oaFmsSealPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFmsSealPagination oaFmsSealPagination) throws IOException {
        // The same pagination object is later copied into the response, so any paging values the
        // service sets on it reach the client.
        List<OaFmsSealEntity> list = oaFmsSealService.getList(oaFmsSealPagination);
        //处理id字段转名称，若无特殊需求则可删除
        for (OaFmsSealEntity entity : list) {
            // Company is translated on the entity before the VO conversion, so the VO receives the
            // name rather than the stored code.
            entity.setCompany(baseDataUtil.getDictName(entity.getCompany(), "499248793733047493"));
        }
        List<OaFmsSealListVO> listVO = JsonUtil.getJsonToList(list, OaFmsSealListVO.class);

        for (OaFmsSealListVO oaFmsSealVO : listVO) {
            // Borrow is translated on the VO after conversion rather than on the entity, using its
            // own dictionary constant.
            oaFmsSealVO.setBorrow(baseDataUtil.getDictName(oaFmsSealVO.getBorrow(),"535107783545072005"));
        }

        for (OaFmsSealListVO vo : listVO) {
            // Looks up the submitted flow task by record id and fetches only its status; a record
            // with no submitted task gets a null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaFmsSealPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaFmsSealCrForm oaFmsSealCrForm = JsonUtil.getJsonToBean(crData, OaFmsSealCrForm.class);
        // 获取流程信息
        String flowEngineId = "547070078777034949";
        // 获取信息
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Display names are resolved from the selected codes and set on the form before it is
        // copied into the entity, so the entity stores both code and name.
        oaFmsSealCrForm.setBelongDeptName(baseDataUtil.getDictName(oaFmsSealCrForm.getBelongDept(),"ShOaFmsbelongDeptOptions"));
        oaFmsSealCrForm.setFileType(baseDataUtil.getDictName(oaFmsSealCrForm.getFileTypeId(),"ShSealFileTypeOptions"));
        OaFmsSealEntity entity = JsonUtil.getJsonToBean(oaFmsSealCrForm, OaFmsSealEntity.class);
        entity.setId(mainId);
        // Date and applicant fields are set after the bean conversion, so the server clock and the
        // logged-in user override any values the client sent for them.
        entity.setDate(DateUtil.getNowDate());
        entity.setApplicationId(userInfo.getUserId());
        entity.setApplicantName(userInfo.getRealName());
        entity.setApplicantDept(userInfo.getDepartmentId());
        // The record is saved before the flow call, which receives the same mainId and the full
        // form.
        oaFmsSealService.save(entity);

        // 流程操作
        FlowUtil.saveOrSubmit(oaFmsSealCrForm.getTaskId(), flowEngineId, oaFmsSealCrForm.getTemplateId(), mainId, oaFmsSealCrForm, oaFmsSealCrForm.getStatus(),oaFmsSealCrForm.getApplicationTopic());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFmsSealInfoVO> info(@PathVariable("id") String id) {
        OaFmsSealEntity entity = oaFmsSealService.getInfo(id);
        // The stored entity is converted straight to the info VO, so codes such as company come
        // back unresolved, unlike in the list.
        return ActionResult.success(JsonUtil.getJsonToBean(entity, OaFmsSealInfoVO.class));
    }

    /**
     * 更新
     *
     * @param
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaFmsSealUpForm oaFmsSealUpForm = JsonUtil.getJsonToBean(upData, OaFmsSealUpForm.class);
        // 获取信息
        String flowEngineId = "547070078777034949";
        UserInfo userInfo = userProvider.get();
        // The existing row only confirms that the id exists; the update writes an entity built
        // from the form alone, not merged with the stored row.
        OaFmsSealEntity entity = oaFmsSealService.getInfo(id);
        if (entity != null) {
            oaFmsSealUpForm.setBelongDeptName(baseDataUtil.getDictName(oaFmsSealUpForm.getBelongDept(),"ShOaFmsbelongDeptOptions"));
            oaFmsSealUpForm.setFileType(baseDataUtil.getDictName(oaFmsSealUpForm.getFileTypeId(),"ShSealFileTypeOptions"));
            OaFmsSealEntity subentity = JsonUtil.getJsonToBean(oaFmsSealUpForm, OaFmsSealEntity.class);
            oaFmsSealService.update(id, subentity);
            // 流程操作
            FlowUtil.saveOrSubmit(oaFmsSealUpForm.getTaskId(), flowEngineId, oaFmsSealUpForm.getTemplateId(), id, oaFmsSealUpForm, oaFmsSealUpForm.getStatus(),oaFmsSealUpForm.getApplicationTopic());
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaFmsSealEntity entity = oaFmsSealService.getInfo(id);
        if (entity != null) {
            // 获取草稿信息
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // If the flow task cannot be deleted, the failure message is returned before
                    // the record is removed, so the record stays.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程任务失败", e);
                    return ActionResult.fail(e.getMessage());
                }
            }
            oaFmsSealService.delete(entity);
        }
        // Success is returned even when no record matched the id, so a repeated delete reports no
        // error.
        return ActionResult.success("删除成功");
    }
}
