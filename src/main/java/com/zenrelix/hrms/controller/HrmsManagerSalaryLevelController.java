/*
 * Serves the REST endpoints for salary and level change records, using the same pattern as the
 * resignation controller. Create and update save the entity, then call FlowUtil.saveOrSubmit with
 * a fixed flow engine id, using the record id as the process key. The list endpoint overwrites the
 * id fields on each loaded entity with display names before turning them into view objects, and
 * adds the status of each record's submitted flow task. Create and update build changeDeptIdName
 * from the last department id in a JSON array. Update keeps the stored creator time and creator
 * user.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsManagerSalaryLevelEntity;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangeInfoVO;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangeListVO;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangePagination;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangeUpForm;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelCrForm;
import com.zenrelix.hrms.service.HrmsManagerSalaryLevelChangeService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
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
 * hr调薪调级流程
 */
@Slf4j
@RestController
@Api(tags = "hr调薪调级", value = "hrms")
@RequestMapping("/api/hrms/OaHrSalaryLevelChange")
public class HrmsManagerSalaryLevelController {

    /**
     * Turns user, organisation and position ids, and "band" dictionary codes, into display names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private UserService userService;
    /**
     * Loads and writes the salary and level change records that these endpoints handle.
     */
    @Autowired
    private HrmsManagerSalaryLevelChangeService oahrsalarylevechangeService;

    /**
     * 列表
     *
     * @param oahrsalarylevechangePagination 列表查询条件
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerSalaryLevelChangePagination oahrsalarylevechangePagination) throws IOException {
        List<HrmsManagerSalaryLevelEntity> list = oahrsalarylevechangeService.getList(oahrsalarylevechangePagination);

        // Each id field is replaced in place by its display name; for example, applyUserId ends up
        // holding the user's name. The entities are not saved here, so only the response sees the
        // names.
        for (HrmsManagerSalaryLevelEntity entity : list) {
            entity.setApplyUserId(baseDataUtil.userSelectValues(entity.getApplyUserId()));
            entity.setChangeDeptId(baseDataUtil.comSelectValues(entity.getChangeDeptId()));
            entity.setChangeJobId(baseDataUtil.posSelectValues(entity.getChangeJobId()));
            entity.setChangeBandLevel(baseDataUtil.getDictName(entity.getChangeBandLevel(), "band"));
            entity.setApplyUserLeader(baseDataUtil.userSelectValues(entity.getApplyUserLeader()));
            entity.setApplyDeptId(baseDataUtil.comSelectValues(entity.getApplyDeptId()));
            entity.setApplyJobId(baseDataUtil.posSelectValues(entity.getApplyJobId()));
            entity.setApplyBandLevel(baseDataUtil.getDictName(entity.getApplyBandLevel(), "band"));
            // Only the creator uses the single-value resolver; the other user fields use
            // userSelectValues.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));

             
        }


         
        // The conversion runs after the name loop, so the view objects carry the resolved names in
        // their id fields.
        List<HrmsManagerSalaryLevelChangeListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerSalaryLevelChangeListVO.class);
        for (HrmsManagerSalaryLevelChangeListVO vo : listVO) {
               
        }
        for (HrmsManagerSalaryLevelChangeListVO vo : listVO) {
            // The task is found by the record id. A null result means no submitted task, and
            // flowState is then left null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination object used for the query is copied into the response.
        PaginationVO page = JsonUtil.getJsonToBean(oahrsalarylevechangePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param crData
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        HrmsManagerSalaryLevelCrForm oahrsalarylevechangeCrForm = JsonUtil.getJsonToBean(crData, HrmsManagerSalaryLevelCrForm.class);
        // This flow engine id is the same constant used in update, so both target the same flow.
        String flowEngineId = "502886196565781189";

        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator time and user are set on the form before the entity is built, so the server
        // values are saved and any values in the request are overwritten.
        oahrsalarylevechangeCrForm.setCreatorTime(DateUtil.getNow());
        oahrsalarylevechangeCrForm.setCreatorUserId(userInfo.getUserId());
        oahrsalarylevechangeCrForm.setSubLeaderName(baseDataUtil.userSelectValues(oahrsalarylevechangeCrForm.getSubLeader()));

        // changeDeptId holds a JSON array of department ids; only the last one is resolved with
        // "all". For ["a","b","c"] the name comes from "c". An empty string skips this step.
        if (StrUtil.isNotEmpty(oahrsalarylevechangeCrForm.getChangeDeptId())) {
            List<String> deptIds =  JsonUtil.getJsonToList(oahrsalarylevechangeCrForm.getChangeDeptId(), String.class);
            oahrsalarylevechangeCrForm.setChangeDeptIdName(baseDataUtil.comSelectValue(deptIds.get(deptIds.size()-1),"all"));
        }

        //转模型
        HrmsManagerSalaryLevelEntity entity = JsonUtil.getJsonToBean(oahrsalarylevechangeCrForm, HrmsManagerSalaryLevelEntity.class);
        // mainId is both the primary key and the process key, and delete later uses it to find the
        // flow task.
        entity.setId(mainId);

        // The save happens before the workflow call. Under @DSTransactional, an exception from
        // saveOrSubmit rolls back this save.
        oahrsalarylevechangeService.save(entity);
        UserEntity changeUser = userService.getInfo(entity.getApplyUserId());
        String title="";
        if(changeUser!=null){
            title=changeUser.getRealName();
        }

        // The form passed to the workflow carries the resolved subLeaderName and changeDeptIdName.
        FlowUtil.saveOrSubmit(oahrsalarylevechangeCrForm.getTaskId(), flowEngineId, oahrsalarylevechangeCrForm.getTemplateId(), mainId, oahrsalarylevechangeCrForm, oahrsalarylevechangeCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsManagerSalaryLevelChangeInfoVO> info(@PathVariable("id") String id) {
        HrmsManagerSalaryLevelEntity entity = oahrsalarylevechangeService.getInfo(id);
        // A missing record returns a failure response instead of throwing.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsManagerSalaryLevelChangeInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsManagerSalaryLevelChangeInfoVO.class);
        if(vo.getCreatorTime()!=null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // Here the whole stored changeDeptId is resolved with comSelectValues. Create resolves
        // only the last array element.
        vo.setChangeDeptIdName(baseDataUtil.comSelectValues(entity.getChangeDeptId()));
        vo.setApplyDeptIdName(baseDataUtil.comSelectValues(entity.getApplyDeptId()));
        // The creator id in the response is replaced by the user's display name.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setApplyUserLeaderName(baseDataUtil.userSelectValues(vo.getApplyUserLeader()));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param upData
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        HrmsManagerSalaryLevelChangeUpForm oahrsalarylevechangeUpForm = JsonUtil.getJsonToBean(upData, HrmsManagerSalaryLevelChangeUpForm.class);
        String flowEngineId = "502886196565781189";
        UserInfo userInfo = userProvider.get();
        HrmsManagerSalaryLevelEntity entity = oahrsalarylevechangeService.getInfo(id);
        if (entity != null) {
            // Names are resolved again as in create, so the workflow gets names that match the
            // edited values.
            oahrsalarylevechangeUpForm.setSubLeaderName(baseDataUtil.userSelectValues(oahrsalarylevechangeUpForm.getSubLeader()));
             if (StrUtil.isNotEmpty(oahrsalarylevechangeUpForm.getChangeDeptId())) {
                List<String> deptIds =  JsonUtil.getJsonToList(oahrsalarylevechangeUpForm.getChangeDeptId(), String.class);
                oahrsalarylevechangeUpForm.setChangeDeptIdName(baseDataUtil.comSelectValue(deptIds.get(deptIds.size()-1),"all"));
            }

            HrmsManagerSalaryLevelEntity subentity = JsonUtil.getJsonToBean(oahrsalarylevechangeUpForm, HrmsManagerSalaryLevelEntity.class);

            // The stored creator time and user are copied in, so an update cannot change or clear
            // them.
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());

            // The path id, not any id in the body, picks the record to update.
            oahrsalarylevechangeService.update(id, subentity);

             UserEntity changeUser = userService.getInfo(entity.getApplyUserId());
            String title="";
            if(changeUser!=null){
                title=changeUser.getRealName();
            }

            // The path id is the process key, which ties the resubmission to the task that create
            // started.
            FlowUtil.saveOrSubmit(oahrsalarylevechangeUpForm.getTaskId(), flowEngineId, oahrsalarylevechangeUpForm.getTemplateId(), id, oahrsalarylevechangeUpForm, oahrsalarylevechangeUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        // An unknown id gives a failure response, and nothing is written or submitted.
        return ActionResult.fail("更新失败，数据不存在");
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
        HrmsManagerSalaryLevelEntity entity = oahrsalarylevechangeService.getInfo(id);
        if (entity != null) {
            // A flow process exists to delete only when a submitted task is found for this id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // If deleting the workflow process fails, a failure is returned before the
                    // record is removed.
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is deleted only after any flow process has been removed.
            oahrsalarylevechangeService.delete(entity);
        }
        // Success is also returned when no record matches the id.
        return ActionResult.success("删除成功");
    }
}
