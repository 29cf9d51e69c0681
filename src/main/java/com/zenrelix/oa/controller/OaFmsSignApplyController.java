/*
 * Exposes REST endpoints for sign applications. Each is stored as a main record with two child
 * lists, budget change rows and apply detail rows, linked to it by parentId. Create and update
 * save the budget rows, mark the main record as a new budget when any row has change type "add",
 * save the main record and its detail rows, and then pass the form to FlowUtil.saveOrSubmit under
 * a fixed flow engine id. Update replaces both child lists: it deletes every row under the parent
 * and inserts the submitted rows with fresh ids. Reading puts the two lists back together, and
 * delete removes the flow task, the main record and both child lists.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;
import com.zenrelix.oa.entity.OaFmsSignApplyEntity;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;
import com.zenrelix.oa.model.oafmssignapply.OaFmsApplyDetailModel;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyCrForm;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyInfoVO;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyListVO;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyPagination;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyUpForm;
import com.zenrelix.oa.model.oafmssignapply.OaGlBudgetChangeModel;
import com.zenrelix.oa.service.OaFmsSignApplyDetailService;
import com.zenrelix.oa.service.OaFmsSignApplyService;
import com.zenrelix.oa.service.OaGlBudgetChangeService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.Date;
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
 * OaFmsSignApply
 */
@RestController
@Api(tags = "OaFmsSignApply", value = "oa")
@RequestMapping("/api/oa/OaFmsSignApply")
public class OaFmsSignApplyController {

    private static final Logger log = LoggerFactory.getLogger(OaFmsSignApplyController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaFmsSignApplyService oaFmsSignApplyService;

    /**
     * Stores the budget change child rows, found by parentId.
     */
    @Autowired
    private OaGlBudgetChangeService oaGlBudgetChangeService;
    /**
     * Stores the apply detail child rows, found by parentId.
     */
    @Autowired
    private OaFmsSignApplyDetailService oaFmsSignApplyDetailService;
    /**
     * 列表
     *
     * @param oaFmsSignApplyPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFmsSignApplyPagination oaFmsSignApplyPagination) throws IOException {
        List<OaFmsSignApplyEntity> list = oaFmsSignApplyService.getList(oaFmsSignApplyPagination);
        //处理id字段转名称，若无特殊需求则可删除
        for (OaFmsSignApplyEntity entity : list) {
            // Stored ids are swapped for display values on the entity before conversion. Company
            // goes through a dictionary, the upload JSON through its file names, users through
            // userSelectValue, and the creator department through comSelectValue with the "last"
            // option.
            entity.setBelongCompany(baseDataUtil.getDictName(entity.getBelongCompany(), "499248793733047493"));
            entity.setApplyUpload(baseDataUtil.getFileNameInJson(entity.getApplyUpload()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setCreatorDepartId(baseDataUtil.comSelectValue(entity.getCreatorDepartId(),"last"));
         }
        List<OaFmsSignApplyListVO> listVO = JsonUtil.getJsonToList(list, OaFmsSignApplyListVO.class);
        for (OaFmsSignApplyListVO vo : listVO) {
            // The flow state is the status of the submitted flow task for the row, or null if
            // there is none.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Pagination is copied from the same object given to getList, so paging values set by the
        // service are returned.
        PaginationVO page = JsonUtil.getJsonToBean(oaFmsSignApplyPagination, PaginationVO.class);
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
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaFmsSignApplyCrForm oaFmsSignApplyCrForm = JsonUtil.getJsonToBean(crData, OaFmsSignApplyCrForm.class);
        // 获取流程信息
        String flowEngineId = "515428200294122949";
        // 获取信息
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator fields are set on the form before conversion so that the entity receives them
        // and client values are replaced.
        oaFmsSignApplyCrForm.setCreatorUserId(userInfo.getUserId());
        oaFmsSignApplyCrForm.setCreatorTime(DateUtil.getNow());
        // The creator department falls back to the user's organization id when the department id
        // is empty.
        oaFmsSignApplyCrForm.setCreatorDepartId(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() :userInfo.getDepartmentId());
        OaFmsSignApplyEntity entity = JsonUtil.getJsonToBean(oaFmsSignApplyCrForm, OaFmsSignApplyEntity.class);
        // The id is assigned before the child loops because they read entity.getId() as their
        // parentId.
        entity.setId(mainId);
        List<OaGlBudgetChangeEntity> Oa_gl_budget_changeList = JsonUtil.getJsonToList(oaFmsSignApplyCrForm.getOafmssignapplyList(), OaGlBudgetChangeEntity.class);
            for (OaGlBudgetChangeEntity entitys:Oa_gl_budget_changeList){
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                // The flag is only ever set inside the loop, never cleared. One "add" row among
                // several, for example types reduce and add, marks the record; with no "add" row
                // the field keeps whatever value was bound from the request.
                if(StrUtil.equals(entitys.getChangeType(),"add")){
                    entity.setIsNewBudget("add");
                }
                oaGlBudgetChangeService.save(entitys);
        }
        // The main record is saved after the budget loop so the flag set there is part of the
        // insert.
        oaFmsSignApplyService.save(entity);
        List<OaFmsSignApplyDetailEntity>  oaFmsSignApplyDetailEntityList =  JsonUtil.getJsonToList(oaFmsSignApplyCrForm.getOaFmsApplyDetailList(), OaFmsSignApplyDetailEntity.class);
        // Each detail row gets a fresh id, the parent id, the current time and the current user as
        // creator, overriding any values the client sent.
        for (OaFmsSignApplyDetailEntity entitys: oaFmsSignApplyDetailEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setCreatorTime(new Date());
            entitys.setCreatorUserId(userInfo.getUserId());
            oaFmsSignApplyDetailService.save(entitys);
        }
        // 流程操作
        FlowUtil.saveOrSubmit(oaFmsSignApplyCrForm.getTaskId(), flowEngineId, oaFmsSignApplyCrForm.getTemplateId(), mainId, oaFmsSignApplyCrForm, oaFmsSignApplyCrForm.getStatus(),oaFmsSignApplyCrForm.getApplyTitle());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFmsSignApplyInfoVO> info(@PathVariable("id") String id) {
        OaFmsSignApplyEntity entity = oaFmsSignApplyService.getInfo(id);
        // A missing id returns a failure result before any conversion.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaFmsSignApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaFmsSignApplyInfoVO.class);
        // User and department ids on the VO are replaced by display values, as in the list.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if(vo.getLastModifyTime() != null){
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setCreatorDepartId(baseDataUtil.comSelectValue(vo.getCreatorDepartId(),"last"));
            //子表详情
            List<OaGlBudgetChangeEntity> Oa_gl_budget_changeList = oaFmsSignApplyService.GetOa_gl_budget_changeList(id);
            for (OaGlBudgetChangeEntity entity1:Oa_gl_budget_changeList) {

            }
            // Both child lists are loaded by the record id through the main service and converted
            // to their model types for the response.
            vo.setOafmssignapplyList(JsonUtil.getJsonToList(Oa_gl_budget_changeList, OaGlBudgetChangeModel.class));
            List<OaFmsSignApplyDetailEntity> OaFmsSignApplyDetailList = oaFmsSignApplyService.getOaFmsSignApplyDetailList(id);
            vo.setOaFmsApplyDetailList(JsonUtil.getJsonToList(OaFmsSignApplyDetailList, OaFmsApplyDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaFmsSignApplyUpForm oaFmsSignApplyUpForm = JsonUtil.getJsonToBean(upData, OaFmsSignApplyUpForm.class);
        // 获取信息
        String flowEngineId = "515428200294122949";

        UserInfo userInfo = userProvider.get();
        OaFmsSignApplyEntity entity = oaFmsSignApplyService.getInfo(id);
        if (entity != null) {
            oaFmsSignApplyUpForm.setLastModifyUserId(userInfo.getUserId());
            oaFmsSignApplyUpForm.setLastModifyTime(DateUtil.getNow());
            // The creator department, creator user and creator time come from the stored row, so
            // an update cannot change who created the record or when.
            oaFmsSignApplyUpForm.setCreatorDepartId(entity.getCreatorDepartId());
            OaFmsSignApplyEntity subentity = JsonUtil.getJsonToBean(oaFmsSignApplyUpForm, OaFmsSignApplyEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // The flag is reset to empty before the budget rows are rebuilt, so it ends as "add"
            // only if the new rows contain one. For example, replacing rows [add] with [reduce]
            // clears it.
            subentity.setIsNewBudget("");
            QueryWrapper<OaGlBudgetChangeEntity> Oa_gl_budget_changequeryWrapper = new QueryWrapper<>();
            Oa_gl_budget_changequeryWrapper.lambda().eq(OaGlBudgetChangeEntity::getParentId,entity.getId());
            // Every existing budget row under this parent is deleted and the submitted list is
            // inserted with new ids. Rows the client leaves out are dropped, and row ids change on
            // every update.
            oaGlBudgetChangeService.remove(Oa_gl_budget_changequeryWrapper);
            List<OaGlBudgetChangeEntity> Oa_gl_budget_changeList = JsonUtil.getJsonToList(oaFmsSignApplyUpForm.getOafmssignapplyList(), OaGlBudgetChangeEntity.class);
                for (OaGlBudgetChangeEntity entitys:Oa_gl_budget_changeList){
                    entitys.setId(RandomUtil.uuId());
                    entitys.setParentId(entity.getId());
                    if(StrUtil.equals(entitys.getChangeType(),"add")){
                        subentity.setIsNewBudget("add");
                    }
                    oaGlBudgetChangeService.save(entitys);
                }
            // The main record is updated after the loop so the recomputed flag is written.
            oaFmsSignApplyService.update(id, subentity);
            QueryWrapper<OaFmsSignApplyDetailEntity> oaFmsSignApplyDetailEntityQueryWrapper = new QueryWrapper<>();
            oaFmsSignApplyDetailEntityQueryWrapper.lambda().eq(OaFmsSignApplyDetailEntity::getParentId,entity.getId());
            // Detail rows are replaced in the same way. Because they are reinserted, their creator
            // time and creator user are reset to now and the current user on every update.
            oaFmsSignApplyDetailService.remove(oaFmsSignApplyDetailEntityQueryWrapper);
            List<OaFmsSignApplyDetailEntity> oaFmsSignApplyDetailEntityList =  JsonUtil.getJsonToList(oaFmsSignApplyUpForm.getOaFmsApplyDetailList(), OaFmsSignApplyDetailEntity.class);

            for (OaFmsSignApplyDetailEntity entitys: oaFmsSignApplyDetailEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                entitys.setCreatorTime(new Date());
                entitys.setCreatorUserId(userInfo.getUserId());
                oaFmsSignApplyDetailService.save(entitys);
            }
            // 流程操作
            FlowUtil.saveOrSubmit(oaFmsSignApplyUpForm.getTaskId(), flowEngineId, oaFmsSignApplyUpForm.getTemplateId(), id, oaFmsSignApplyUpForm, oaFmsSignApplyUpForm.getStatus(),oaFmsSignApplyUpForm.getApplyTitle());
            return ActionResult.success("保存成功");
        }else{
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
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaFmsSignApplyEntity entity = oaFmsSignApplyService.getInfo(id);
        if (entity != null) {
            //获取草稿信息
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // If removing the flow task fails, the method returns before any row is
                    // deleted.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // After the flow task, the main record is deleted, and then both child lists are
            // removed by parentId.
            oaFmsSignApplyService.delete(entity);
                    QueryWrapper<OaGlBudgetChangeEntity> queryWrapperOa_gl_budget_change = new QueryWrapper<>();
                    queryWrapperOa_gl_budget_change.lambda().eq(OaGlBudgetChangeEntity::getParentId,entity.getId());
                    oaGlBudgetChangeService.remove(queryWrapperOa_gl_budget_change);
            QueryWrapper<OaFmsSignApplyDetailEntity> oaFmsSignApplyDetailEntityQueryWrapper = new QueryWrapper<>();
            oaFmsSignApplyDetailEntityQueryWrapper.lambda().eq(OaFmsSignApplyDetailEntity::getParentId,entity.getId());
            oaFmsSignApplyDetailService.remove(oaFmsSignApplyDetailEntityQueryWrapper);
        }
        // Success is returned even when no record matched the id.
        return ActionResult.success("删除成功");
    }

}
