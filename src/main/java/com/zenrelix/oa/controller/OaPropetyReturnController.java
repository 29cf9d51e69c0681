/*
 * Serves the REST endpoints for a return form made of one header record and its detail rows,
 * linked by each row's returnId, and ties each form to a workflow task through FlowUtil. Create
 * and update save the header, write the detail rows under fresh ids, then pass the form to
 * FlowUtil.saveOrSubmit, whose status value also picks the reminder type sent back. List and info
 * load stored records and swap stored user and department ids for display values before copying
 * them into view objects. Delete removes any submitted workflow task first, then the header and
 * its rows. The three write endpoints run under DSTransactional, so an exception after the first
 * save rolls back the rows already written in that request.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;
import com.zenrelix.oa.entity.OaPropetyReturnEntity;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnCrForm;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnDetailModel;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnInfoVO;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnListVO;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnPagination;
import com.zenrelix.oa.model.oapropetyreturn.OaPropetyReturnUpForm;
import com.zenrelix.oa.service.OaPropertyReturnDetailService;
import com.zenrelix.oa.service.OaPropetyReturnService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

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
 * 固定资产归还审批表
 */
@RestController
@Api(tags = "固定资产归还审批表", value = "oa")
@RequestMapping("/api/oa/oaPropetyReturn")
public class OaPropetyReturnController {

    private static final Logger log = LoggerFactory.getLogger(OaPropetyReturnController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaPropetyReturnService oapropetyreturnService;
    @Autowired
    private OaPropertyReturnDetailService oaPropertyReturnDetailService;

    /**
     * 列表
     *
     * @param oapropetyreturnPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaPropetyReturnPagination oapropetyreturnPagination) throws IOException {
        // The caller's user id and organize id come from the session and are written onto the
        // pagination object before the query, so any values the client sent for them are replaced.
        UserInfo userInfo = userProvider.get();
        String organizeId = userInfo.getOrganizeId();
        oapropetyreturnPagination.setUserId(userInfo.getUserId());
        oapropetyreturnPagination.setCompanyId(organizeId);
        List<OaPropetyReturnEntity> list = oapropetyreturnService.getList(oapropetyreturnPagination);
        for (OaPropetyReturnEntity entity : list) {
                // The entities are changed in place before conversion, so the list view objects
                // receive the display values rather than the stored ids.
                entity.setApplyId(baseDataUtil.userSelectValue(entity.getApplyId()));
                entity.setApplyDepartment(baseDataUtil.comSelectValue(entity.getApplyDepartment(), "last"));
        }
        // JsonUtil copies the entities into view objects, matching fields by name.
        List<OaPropetyReturnListVO> listVO = JsonUtil.getJsonToList(list, OaPropetyReturnListVO.class);
        for (OaPropetyReturnListVO vo : listVO) {
        }
        for (OaPropetyReturnListVO vo : listVO) {
            // One workflow lookup runs per row, keyed by the record id that create passed to
            // saveOrSubmit; a row with no submitted task gets a null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Page info is copied from the same pagination object that was passed to getList, so
        // whatever fields it holds after the query go back in the response.
        PaginationVO page = JsonUtil.getJsonToBean(oapropetyreturnPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param oaPropetyReturnCrForm
     */
    @PostMapping()
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaPropetyReturnCrForm oaPropetyReturnCrForm) throws DataException, WorkFlowException {
        // The same workflow engine id appears in update, so changing one without the other would
        // split forms across two flows.
        String flowEngineId = "514433235674205509";
        // The id is generated before anything is saved because it is both the header's primary key
        // and the business key handed to saveOrSubmit.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Applicant, department, apply date and return code are always set on the server,
        // overwriting whatever the request carried; a user with an empty department id falls back
        // to their organize id.
        oaPropetyReturnCrForm.setApplyId(userInfo.getUserId());
        oaPropetyReturnCrForm.setApplyDepartment(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());
        oaPropetyReturnCrForm.setApplyDate(DateUtil.getNow());
        oaPropetyReturnCrForm.setReturnCode(baseDataUtil.getBillNumber("returnPropertyCode", false));
        OaPropetyReturnEntity entity = JsonUtil.getJsonToBean(oaPropetyReturnCrForm, OaPropetyReturnEntity.class);
        entity.setId(mainId);
        entity.setCreatorTime(new Date());
        entity.setCreatorUserId(userInfo.getUserId());
        oapropetyreturnService.save(entity);

        // Each incoming row's id is the id of the borrow detail it returns, so it is moved into
        // borrowDetailId before the row gets its own new id; a row sent with id "b1" is stored
        // with borrowDetailId "b1" and a fresh uuid.
        List<OaPropetyReturnDetailEntity> OaPropetyReturnDetailList = JsonUtil.getJsonToList(oaPropetyReturnCrForm.getOaPropetyReturnList(), OaPropetyReturnDetailEntity.class);
        for (OaPropetyReturnDetailEntity entitys : OaPropetyReturnDetailList) {
            entitys.setBorrowDetailId(entitys.getId());
            entitys.setId(RandomUtil.uuId());
            entitys.setReturnId(entity.getId());
            entitys.setCreatorTime(new Date());
            entitys.setCreatorUserId(userInfo.getUserId());
            oaPropertyReturnDetailService.save(entitys);
        }
        // Workflow handling comes after both saves, so an exception thrown here rolls those saves
        // back with it.
        FlowUtil.saveOrSubmit(oaPropetyReturnCrForm.getTaskId(), flowEngineId, oaPropetyReturnCrForm.getTemplateId(), mainId, oaPropetyReturnCrForm, oaPropetyReturnCrForm.getStatus());

        // A status of 0 returns the TS reminder type; any other status returns SUCCEED.
        if (oaPropetyReturnCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        } else {
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
    }

    /**
     * 详情
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaPropetyReturnInfoVO> info(@PathVariable("id") String id) {
        // A missing record gives a failure result rather than an empty view.
        OaPropetyReturnEntity entity = oapropetyreturnService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaPropetyReturnInfoVO vo = JsonUtil.getJsonToBean(entity, OaPropetyReturnInfoVO.class);
        vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));
        vo.setApplyDepartment(baseDataUtil.comSelectValue(vo.getApplyDepartment(), "last"));
        if (vo.getApplyDate() != null) {
            vo.setApplyDate(vo.getApplyDate());
        }

        // Detail rows are read by return id, and each returnStatus is replaced with its dictionary
        // name before the rows are copied into the view models.
        List<OaPropetyReturnDetailEntity> OaPropetyReturnDetailList = oapropetyreturnService.GetOaPropetyReturnDetailList(id);
        for (OaPropetyReturnDetailEntity oaPropetyReturnDetailEntity : OaPropetyReturnDetailList) {
            oaPropetyReturnDetailEntity.setReturnStatus(baseDataUtil.getDictName(oaPropetyReturnDetailEntity.getReturnStatus(), ""));
        }
        vo.setOaPropetyReturnList(JsonUtil.getJsonToList(OaPropetyReturnDetailList, OaPropetyReturnDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id                    主键值
     * @param oaPropetyReturnUpForm
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaPropetyReturnUpForm oaPropetyReturnUpForm) throws DataException, WorkFlowException {
        String flowEngineId = "514433235674205509";
        UserInfo userInfo = userProvider.get();
        // Only an existing record is updated; the applicant, apply date and department are taken
        // from the stored record, so the client cannot change them.
        OaPropetyReturnEntity entity = oapropetyreturnService.getInfo(id);
        if (entity != null) {
            oaPropetyReturnUpForm.setApplyDepartment(entity.getApplyDepartment());
            OaPropetyReturnEntity subentity = JsonUtil.getJsonToBean(oaPropetyReturnUpForm, OaPropetyReturnEntity.class);
            subentity.setApplyId(entity.getApplyId());
            subentity.setApplyDate(entity.getApplyDate());
            subentity.setLastModifyTime(new Date());
            subentity.setLastModifyUserId(userInfo.getUserId());
            oapropetyreturnService.update(id, subentity);

            // Detail rows are replaced, not merged: every stored row for this return is deleted
            // and the submitted rows are inserted again, so row ids change on each update.
            QueryWrapper<OaPropetyReturnDetailEntity> OaPropetyReturnDetailqueryWrapper = new QueryWrapper<>();
            OaPropetyReturnDetailqueryWrapper.lambda().eq(OaPropetyReturnDetailEntity::getReturnId, entity.getId());
            oaPropertyReturnDetailService.remove(OaPropetyReturnDetailqueryWrapper);

            List<OaPropetyReturnDetailEntity> OaPropetyReturnDetailList = JsonUtil.getJsonToList(oaPropetyReturnUpForm.getOaPropetyReturnList(), OaPropetyReturnDetailEntity.class);
            for (OaPropetyReturnDetailEntity entitys : OaPropetyReturnDetailList) {
                // Row ids are mapped the same way as in create; recreated rows get last-modify
                // fields instead of creator fields.
                entitys.setBorrowDetailId(entitys.getId());
                entitys.setId(RandomUtil.uuId());
                entitys.setReturnId(entity.getId());
                entitys.setLastModifyTime(new Date());
                entitys.setLastModifyUserId(userInfo.getUserId());
                oaPropertyReturnDetailService.save(entitys);
            }
            // The path id, not a new one, is the business key, so the existing workflow task for
            // this form is the one saved or submitted.
            FlowUtil.saveOrSubmit(oaPropetyReturnUpForm.getTaskId(), flowEngineId, oaPropetyReturnUpForm.getTemplateId(), id, oaPropetyReturnUpForm, oaPropetyReturnUpForm.getStatus());

            if (oaPropetyReturnUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            } else {
                return ActionResult.success(OaReminderEnum.SUCCEED.getType());
            }
        } else {
            // No record is written and no workflow call is made when the id is unknown.
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaPropetyReturnEntity entity = oapropetyreturnService.getInfo(id);
        if (entity != null) {
            // The workflow task is removed only if a submitted one exists, and a workflow failure
            // returns a failure result before any records are deleted.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null){
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The header is deleted first, then every detail row whose returnId matches it.
            oapropetyreturnService.delete(entity);

            QueryWrapper<OaPropetyReturnDetailEntity> queryWrapperOaPropetyReturnDetail = new QueryWrapper<>();
            queryWrapperOaPropetyReturnDetail.lambda().eq(OaPropetyReturnDetailEntity::getReturnId, entity.getId());
            oaPropertyReturnDetailService.remove(queryWrapperOaPropetyReturnDetail);
        }
        // Success is also returned when no record has the given id.
        return ActionResult.success("删除成功");
    }

}
