/*
 * Serves REST endpoints for return-order records. Each record is a main row with detail rows
 * linked by cancelOrdersId and a workflow task keyed by the main row's id. create and update write
 * the main row, rebuild its detail rows from the form's list, then pass the form to
 * FlowUtil.saveOrSubmit with a fixed flow engine id. delete removes any submitted workflow task
 * before the rows, stopping if that fails. list and info read records and add display values from
 * the user, project and consuming-apply services, while returnGoods hands its body to the service.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;
import com.zenrelix.oa.entity.OaCancelOrdersEntity;
import com.zenrelix.oa.entity.OaConsumingApplyEntity;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersCrForm;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersInfoVO;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersListVO;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersPagination;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersUpForm;
import com.zenrelix.oa.model.oacancelorders.OacancelOrdersDetailModel;
import com.zenrelix.oa.service.OaCancelOrdersDetailService;
import com.zenrelix.oa.service.OaCancelOrdersService;
import com.zenrelix.oa.service.OaConsumingApplyService;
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
 * 退货流程记录表
 */
@Api(tags = "退货流程记录表", value = "oa")
@RestController
@RequestMapping("/api/oa/Oacancelorders")
public class OacancelordersController {
    private static final Logger log = LoggerFactory.getLogger(OacancelordersController.class);
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Service for the main rows; it also reads detail rows for info and performs the return
     * operation.
     */
    @Autowired
    private OaCancelOrdersService oacancelordersService;
    @Autowired
    private OaCancelOrdersDetailService oaCancelOrdersDetailService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private OaConsumingApplyService oaConsumingApplyService;

    /**
     * 列表
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaCancelOrdersPagination oacancelordersPagination) throws IOException {
        // Loads one page of main rows; the pagination object is read again below, only after this
        // call has run.
        List<OaCancelOrdersEntity> list = oacancelordersService.getList(oacancelordersPagination);
        for (OaCancelOrdersEntity entity : list) {
            // Overwrites the stored user id with its display value on the entity itself, before
            // conversion, so the view object carries the name text.
            entity.setApplyUserId(baseDataUtil.userSelectValues(entity.getApplyUserId()));
        }
        // Copies entities into list view objects by JSON round-trip, so only fields with matching
        // names carry over.
        List<OaCancelOrdersListVO> listVO = JsonUtil.getJsonToList(list, OaCancelOrdersListVO.class);
        for (OaCancelOrdersListVO vo : listVO) {
            // The list shows names in the id fields: a non-blank projectId is replaced with the
            // project name, and the raw id stays when no project is found.
            if (!StrUtil.isBlank(vo.getProjectId())) {
                RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(vo.getProjectId());
                if (ObjectUtil.isNotEmpty(projectEntity)) {
                    vo.setProjectId(projectEntity.getProjectName());
                }
            }
            // Same pattern for consumingId, which becomes the consuming apply's description when
            // that apply exists.
            if (!StrUtil.isBlank(vo.getConsumingId())) {
                OaConsumingApplyEntity applyEntity = oaConsumingApplyService.getInfo(vo.getConsumingId());
                if (ObjectUtil.isNotEmpty(applyEntity)) {
                    vo.setConsumingId(applyEntity.getDescription());
                }
            }
            // Looks up the submitted workflow task for this record; with no task the flow state is
            // null, which marks the row as never submitted.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Returns the request's own pagination settings, converted to the shared pagination view.
        PaginationVO page = JsonUtil.getJsonToBean(oacancelordersPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object>  crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form by JSON conversion, so unknown keys are dropped.
        OaCancelOrdersCrForm oacancelordersCrForm = JsonUtil.getJsonToBean(crData, OaCancelOrdersCrForm.class);
        // Fixed workflow engine id that both create and update pass to saveOrSubmit.
        String flowEngineId = "578925768243953733";
        // The generated id is shared by the main row, every detail row's cancelOrdersId and the
        // workflow business key.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        OaCancelOrdersEntity entity = JsonUtil.getJsonToBean(oacancelordersCrForm, OaCancelOrdersEntity.class);
        entity.setId(mainId);
        // The main row is saved before its details and the workflow call, and the method runs as a
        // single transaction, so an exception from any later step can undo this save.
        oacancelordersService.save(entity);
        //新增退货流程记录表从表
        List<OaCancelOrdersDetailEntity> OaCancelOrdersDetailList = JsonUtil.getJsonToList(oacancelordersCrForm.getCancelOrdersDetailList(), OaCancelOrdersDetailEntity.class);
        // Each detail row gets a new id and the parent id, so ids sent in the form are ignored; an
        // empty list saves only the main row.
        for (OaCancelOrdersDetailEntity entitys : OaCancelOrdersDetailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setCancelOrdersId(entity.getId());
            oaCancelOrdersDetailService.save(entitys);
        }
        // Saves or submits the workflow task with the form's status, using mainId as the business
        // key that list and delete look up later.
        FlowUtil.saveOrSubmit(oacancelordersCrForm.getTaskId(), flowEngineId, oacancelordersCrForm.getTemplateId(), mainId, oacancelordersCrForm, oacancelordersCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     */
    @GetMapping("/{id}")
    public ActionResult<OaCancelOrdersInfoVO> info(@PathVariable("id") String id) {
        // A missing record returns a fail result rather than an exception.
        OaCancelOrdersEntity entity = oacancelordersService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaCancelOrdersInfoVO vo = JsonUtil.getJsonToBean(entity, OaCancelOrdersInfoVO.class);

        // Unlike list, info keeps the raw ids and fills separate name fields beside them.
        vo.setApplyUserName(baseDataUtil.userSelectValue(vo.getApplyUserId()));
        if (!StrUtil.isBlank(vo.getConsumingId())) {
            OaConsumingApplyEntity applyEntity = oaConsumingApplyService.getInfo(vo.getConsumingId());
            if (ObjectUtil.isNotEmpty(applyEntity)) {
                vo.setConsumingName(applyEntity.getDescription());
            }
        }
        // With a project found, fills its name, code and sales manager, and sets applyPerson from
        // the project header's user display value.
        if (!StrUtil.isBlank(vo.getProjectId())) {
            RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(vo.getProjectId());
            if (ObjectUtil.isNotEmpty(projectEntity)) {
                vo.setProjectName(projectEntity.getProjectName());
                vo.setProjectCode(projectEntity.getProjectCode());
                vo.setSaleManager(projectEntity.getSalerName());
                vo.setApplyPerson(baseDataUtil.userSelectValues(projectEntity.getProjectHeader()));
            }
        }
        // Detail rows are read through the main service by parent id and converted to detail
        // models.
        List<OaCancelOrdersDetailEntity> OaCancelOrdersDetailList = oacancelordersService.GetOaCancelOrdersDetailList(id);
        vo.setOacancelordersList(JsonUtil.getJsonToList(OaCancelOrdersDetailList, OacancelOrdersDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object>  upData) throws DataException, WorkFlowException {
        OaCancelOrdersUpForm oacancelordersUpForm = JsonUtil.getJsonToBean(upData, OaCancelOrdersUpForm.class);
        String flowEngineId = "578925768243953733";
        userProvider.get();
        // The existing row is read first; when it is absent no write happens and a fail result is
        // returned.
        OaCancelOrdersEntity entity = oacancelordersService.getInfo(id);
        if (entity != null) {
            OaCancelOrdersEntity subentity = JsonUtil.getJsonToBean(oacancelordersUpForm, OaCancelOrdersEntity.class);
            // Updates by the path id, since the id converted from the form is not used as the key.
            oacancelordersService.update(id, subentity);
            //重建退货流程记录从表
            QueryWrapper<OaCancelOrdersDetailEntity> OaCancelOrdersDetailqueryWrapper = new QueryWrapper<>();
            // Deletes all detail rows of this record before inserting the form's list, so the
            // stored details always match the latest form exactly.
            OaCancelOrdersDetailqueryWrapper.lambda().eq(OaCancelOrdersDetailEntity::getCancelOrdersId, entity.getId());
            oaCancelOrdersDetailService.remove(OaCancelOrdersDetailqueryWrapper);
            // Rebuilt rows get new ids on every update, so detail ids do not stay stable across
            // edits.
            List<OaCancelOrdersDetailEntity> OaCancelOrdersDetailList = JsonUtil.getJsonToList(oacancelordersUpForm.getCancelOrdersDetailList(), OaCancelOrdersDetailEntity.class);
            for (OaCancelOrdersDetailEntity entitys : OaCancelOrdersDetailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setCancelOrdersId(entity.getId());
                oaCancelOrdersDetailService.save(entitys);
            }
            // Uses the path id as the business key, matching the key set at create time.
            FlowUtil.saveOrSubmit(oacancelordersUpForm.getTaskId(), flowEngineId, oacancelordersUpForm.getTemplateId(), id, oacancelordersUpForm, oacancelordersUpForm.getStatus());
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaCancelOrdersEntity entity = oacancelordersService.getInfo(id);
        if (entity != null) {
            // Finds a submitted workflow task for the record; with none, deletion goes straight to
            // the rows.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // The workflow task is deleted before the rows; on failure the error is logged
                    // and returned, and no rows are removed.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程任务失败", e);
                    return ActionResult.fail(e.getMessage());
                }
            }
            // Main row and detail rows are removed within the same transaction, details matched by
            // the parent's id.
            oacancelordersService.delete(entity);
            QueryWrapper<OaCancelOrdersDetailEntity> queryWrapperOaCancelOrdersDetail = new QueryWrapper<>();
            queryWrapperOaCancelOrdersDetail.lambda().eq(OaCancelOrdersDetailEntity::getCancelOrdersId, entity.getId());
            oaCancelOrdersDetailService.remove(queryWrapperOaCancelOrdersDetail);
        }
        // Reports success even when no record with this id existed.
        return ActionResult.success("删除成功");
    }

    /**
     * 退货操作
     */
    @PutMapping("/returnGoods/{id}")
    @DSTransactional
    public ActionResult returnGoods(@PathVariable("id") String id, @RequestBody @Valid OaCancelOrdersInfoVO oaCancelOrdersInfoVO) throws DataException, WorkFlowException {
        // The whole return operation is done by the service from the request body, within this
        // method's transaction.
        oacancelordersService.returnGoodsOperate(oaCancelOrdersInfoVO);
        return ActionResult.success("更新成功");
    }

}
