/*
 * Serves office supply reimbursement claims as REST endpoints linked to an approval workflow.
 * Create and update write the record through OaOfficeSupplyReimbursementService first and then
 * call FlowUtil.saveOrSubmit in the same @DSTransactional call. They pass the record id, one
 * shared engine id and a title built from the linked summation record from
 * OaOfficeSummationService. List and info turn stored user and department ids into display names
 * through BaseDataUtil, and list also attaches the state of each record's submitted flow task.
 * Delete removes any submitted flow task before it removes the record.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;
import com.zenrelix.oa.entity.OaOfficeSupplyReimbursementEntity;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementCrForm;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementInfoVO;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementListVO;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementPagination;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementUpForm;
import com.zenrelix.oa.service.OaOfficeSummationService;
import com.zenrelix.oa.service.OaOfficeSupplyReimbursementService;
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
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 办公用品采购费报销
 */
@RestController
@Api(tags = "办公用品采购费报销", value = "oa")
@RequestMapping("/api/oa/OaOfficeSupplyReimbursement")
public class OaOfficeSupplyReimbursementController {
    private static final Logger log = LoggerFactory.getLogger(OaOfficeSupplyReimbursementController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaOfficeSupplyReimbursementService oaOfficeSupplyReimbursementService;

    @Autowired
    private OaOfficeSummationService oaOfficeSummationService;

    /**
     * 列表
     *
     * @param oaOfficeSupplyReimbursementPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaOfficeSupplyReimbursementPagination oaOfficeSupplyReimbursementPagination) throws IOException {
        // The pagination object is both the filter and the paging input for the query.
        List<OaOfficeSupplyReimbursementEntity> list = oaOfficeSupplyReimbursementService.getList(oaOfficeSupplyReimbursementPagination);
        //处理id字段转名称
        for (OaOfficeSupplyReimbursementEntity entity : list) {
            // Ids are turned into display names on the entities before conversion, so the list VOs
            // carry names rather than ids.
            entity.setApplicantName(baseDataUtil.userSelectValue(entity.getApplicantName()));
            entity.setApplicationDept(baseDataUtil.comSelectValue(entity.getApplicationDept(), "last"));
            entity.setApplyUploads(baseDataUtil.getFileNameInJson(entity.getApplyUploads()));
        }
        List<OaOfficeSupplyReimbursementListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeSupplyReimbursementListVO.class);
        for (OaOfficeSupplyReimbursementListVO vo : listVO) {

        }
        for (OaOfficeSupplyReimbursementListVO vo : listVO) {
            // Only the status column of the submitted task is requested; a record with no
            // submitted task gets a null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus
            );
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request pagination is copied after the query, so paging values the service sets on
        // it are returned.
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeSupplyReimbursementPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw body map is converted to the create form by JSON, so only keys matching form
        // properties carry over.
        OaOfficeSupplyReimbursementCrForm oaOfficeSupplyReimbursementCrForm = JsonUtil.getJsonToBean(crData, OaOfficeSupplyReimbursementCrForm.class);
        // update passes the same literal, so both requests give the flow layer one engine id.
        String flowEngineId = "515150187040081221";
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Applicant, date, department and bill number are set on the server and override anything
        // sent. The department falls back to the organization when the user has none.
        oaOfficeSupplyReimbursementCrForm.setApplicantName(userInfo.getUserId());
        oaOfficeSupplyReimbursementCrForm.setApplicationDate(DateUtil.getNow());
        oaOfficeSupplyReimbursementCrForm.setApplicationDept(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());
        oaOfficeSupplyReimbursementCrForm.setApplicationId(baseDataUtil.getBillNumber("OfficeSupplyReimbursement",false));
        OaOfficeSupplyReimbursementEntity entity = JsonUtil.getJsonToBean(oaOfficeSupplyReimbursementCrForm, OaOfficeSupplyReimbursementEntity.class);
        // The record is saved under the new id before the flow call, and both happen inside one
        // @DSTransactional method.
        entity.setId(mainId);
        //数据关联
        oaOfficeSupplyReimbursementService.save(entity);
        //流程关联
        String title = "";
        // The title is the linked summation's year + "年" + quarter + "季度", so quarter 2 gives
        // "<year>年2季度". It stays empty when no summation id is set or none is found.
        if (entity.getSumApplyId() != null) {
            OaOfficeSummationEntity oaOfficeSummationEntity = oaOfficeSummationService.getInfo(entity.getSumApplyId());
            if (oaOfficeSummationEntity != null) {
                title = oaOfficeSummationEntity.getApplyYear() + "年" + oaOfficeSummationEntity.getApplyQuarter() + "季度";
            }
        }
        // The form itself goes in as the flow data, together with its taskId, templateId and
        // status, and mainId links the flow to the record.
        FlowUtil.saveOrSubmit(oaOfficeSupplyReimbursementCrForm.getTaskId(), flowEngineId, oaOfficeSupplyReimbursementCrForm.getTemplateId(), mainId, oaOfficeSupplyReimbursementCrForm, oaOfficeSupplyReimbursementCrForm.getStatus(), title);
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaOfficeSupplyReimbursementInfoVO> info(@PathVariable("id") String id) {
        OaOfficeSupplyReimbursementEntity entity = oaOfficeSupplyReimbursementService.getInfo(id);
        // Unlike list, a missing record gives a failure instead of an empty result.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaOfficeSupplyReimbursementInfoVO vo = JsonUtil.getJsonToBean(entity, OaOfficeSupplyReimbursementInfoVO.class);
        // The stored applicant id and department id are replaced with display names for the view.
        vo.setApplicantName(baseDataUtil.userSelectValue(vo.getApplicantName()));
        if (vo.getApplicationDate() != null) {
            vo.setApplicationDate(vo.getApplicationDate());
        }
        vo.setApplicationDept(baseDataUtil.comSelectValue(vo.getApplicationDept(), "last"));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id           主键
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaOfficeSupplyReimbursementUpForm oaOfficeSupplyReimbursementUpForm = JsonUtil.getJsonToBean(upData, OaOfficeSupplyReimbursementUpForm.class);
        String flowEngineId = "515150187040081221";
        userProvider.get();
        // The stored record supplies the fields the client may not change, so it must exist first.
        OaOfficeSupplyReimbursementEntity entity = oaOfficeSupplyReimbursementService.getInfo(id);
        if (entity != null) {
            // Department, applicant and date are copied from the stored record, so an update keeps
            // the original values whatever the body holds.
            oaOfficeSupplyReimbursementUpForm.setApplicationDept(entity.getApplicationDept());
            OaOfficeSupplyReimbursementEntity subentity = JsonUtil.getJsonToBean(oaOfficeSupplyReimbursementUpForm, OaOfficeSupplyReimbursementEntity.class);
            //数据关联
            subentity.setApplicantName(entity.getApplicantName());
            subentity.setApplicationDate(entity.getApplicationDate());
            oaOfficeSupplyReimbursementService.update(id, subentity);
            //流程关联
            String title = "";
            if (subentity.getSumApplyId() != null) {
                OaOfficeSummationEntity oaOfficeSummationEntity = oaOfficeSummationService.getInfo(subentity.getSumApplyId());
                if (oaOfficeSummationEntity != null) {
                    title = oaOfficeSummationEntity.getApplyYear() + "年" + oaOfficeSummationEntity.getApplyQuarter() + "季度";
                }
            }
            // The path id, not a new uuid, links the flow to the existing record.
            FlowUtil.saveOrSubmit(oaOfficeSupplyReimbursementUpForm.getTaskId(), flowEngineId, oaOfficeSupplyReimbursementUpForm.getTemplateId(), id, oaOfficeSupplyReimbursementUpForm, oaOfficeSupplyReimbursementUpForm.getStatus(), title);
            return ActionResult.success("保存成功");
        }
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
        OaOfficeSupplyReimbursementEntity entity = oaOfficeSupplyReimbursementService.getInfo(id);
        if (entity != null) {
            // Id and status of a submitted task are fetched only to decide whether a flow task
            // exists to delete.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId,
                    FlowTaskEntity::getStatus
            );
            if (taskEntity != null) {
                // A flow deletion failure is printed and returned, and the record is kept.
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The record is removed only after any flow task is gone.
            oaOfficeSupplyReimbursementService.delete(entity);
        }
        // Success is returned even when the id matched nothing.
        return ActionResult.success("删除成功");
    }

}
