/*
 * REST endpoints for staff quarterly performance assessments, where one header record
 * (HrmsPerformanceTotalPointEntity) owns many child rows (HrmsPerformanceStaffQuarterEntity)
 * linked through primaryId, and each header is tied to a workflow task keyed by the header id.
 * Create and update write the header first, then the children, then call FlowUtil.saveOrSubmit
 * with a fixed flow engine id. Update replaces children by deleting all of them and inserting the
 * submitted list again. Delete removes the flow, then the header, then its children. The header
 * list endpoint turns stored codes into display names and attaches each record's flow status.
 */
package com.zenrelix.hrms.controller;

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
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancestaffquarter.HrmsPerformanceStaffQuarterListVO;
import com.zenrelix.hrms.model.hrmsperformancestaffquarter.HrmsPerformanceStaffQuarterPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointListVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterPrimaryService;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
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
 * 员工绩效考核表结果
 *
 */
@RestController
@Api(tags = "员工绩效考核表", value = "hrms")
@RequestMapping("/api/hrms/OaHrStaffQuarterPerformance")
public class HrmsPerformanceStaffQuarterController {
    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceStaffQuarterController.class);
    /**
     * Resolves stored dictionary codes, department values and user ids into display names for the
     * list response.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;
    /**
     * Handles header records: paging, lookup by id, save, update, delete, and fetching a header's
     * child rows.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterPrimaryService hrmsPerformanceStaffQuarterPrimaryService;
    /**
     * Used here only for the duplicate-submission check in create.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;
    /**
     * Handles the child rows directly: paging, insert, and removal by primaryId.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterService hrmsPerformanceStaffQuarterService;


    /**
     * 员工绩效考核表
     *
     * @param hrmsPerformanceTotalPointPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list (@RequestBody HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) throws IOException {
        // The same pagination object is copied into the response after this call, so whatever the
        // service leaves in it is what the client receives.
        List<HrmsPerformanceTotalPointEntity> list = hrmsPerformanceStaffQuarterPrimaryService.getList(hrmsPerformanceTotalPointPagination);

        for (HrmsPerformanceTotalPointEntity entity : list){
            // The type code is replaced with its "applyType" dictionary name before the JSON
            // conversion, so the list VOs carry the name rather than the code.
            entity.setType(baseDataUtil.getDictName(entity.getType(),"applyType"));
        }
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);

        for (HrmsPerformanceTotalPointListVO vo : listVO){
            vo.setApplyDepartmentName(baseDataUtil.comSelectValues(vo.getApplyDepartment()));
            vo.setApplyPersonName(baseDataUtil.userSelectValue(vo.getApplyPerson()));

            // Only the status column of the submitted flow task is fetched, keyed by the record
            // id; a record with no submitted task gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),(SFunction<FlowTaskEntity,?>[])new SFunction[]{
                    (SFunction<FlowTaskEntity,Object>)flowTask->flowTask.getStatus()});

            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
            // applyId is overwritten with the resolved user name, so after this loop the field
            // holds a display value, not an id.
            vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));

        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Pagination fields are copied by JSON conversion, matching fields by name.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 职工绩效结果
     *
     * @param hrmsPerformanceStaffQuarterPagination
     * @return
     */
    @PostMapping("/getStaffList")
    public ActionResult staffList (@RequestBody HrmsPerformanceStaffQuarterPagination hrmsPerformanceStaffQuarterPagination) throws IOException {
        // Child rows are returned as stored, with no name resolution or flow status.
        List<HrmsPerformanceStaffQuarterEntity> list = hrmsPerformanceStaffQuarterService.getList(hrmsPerformanceStaffQuarterPagination);
        List<HrmsPerformanceStaffQuarterListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceStaffQuarterListVO.class);

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceStaffQuarterPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {

        HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm = JsonUtil.getJsonToBean(crData, HrmsPerformanceTotalPointCrForm.class);
        // The same fixed engine id is used in update, so both paths target one flow definition.
        String flowEngineId = String.valueOf("511909477692465093");

        String mainId = RandomUtil.uuId();
        userProvider.get();

        HrmsPerformanceTotalPointEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointCrForm, HrmsPerformanceTotalPointEntity.class);
        entity.setId(mainId);
        // New headers always start with documentationMark 0.
        entity.setDocumentationMark(0);
        // The duplicate check runs before any write, so a repeat submission stores nothing.
        Boolean repeat = hrmsPerformanceTotalPointService.judgeSubmitPerformanceRepeat(hrmsPerformanceTotalPointCrForm);

        // A duplicate is reported through a success result whose data is "duplication", so clients
        // must inspect the payload rather than the success flag.
        if(repeat)
            return ActionResult.success("duplication");


        // The header is saved before the children so that their primaryId refers to an existing
        // record.
        hrmsPerformanceStaffQuarterPrimaryService.save(entity);

        List<HrmsPerformanceStaffQuarterEntity>  oaHrStaffQuarterPerformanceList  = JsonUtil.getJsonToList(hrmsPerformanceTotalPointCrForm.getOaHrStaffQuarterPerformanceEntities(),HrmsPerformanceStaffQuarterEntity.class);

        for (HrmsPerformanceStaffQuarterEntity entitys : oaHrStaffQuarterPerformanceList) {

            // Each child gets a fresh id and the header's id, so any ids the client sent for child
            // rows are replaced.
            entitys.setId(RandomUtil.uuId());
            entitys.setPrimaryId(entity.getId());
            //保存 子表数据
            hrmsPerformanceStaffQuarterService.save(entitys);

        }

        // The flow is saved or submitted according to the form's status and task id, after all
        // rows are written inside the @DSTransactional method.
        FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointCrForm.getTaskId(),flowEngineId,hrmsPerformanceTotalPointCrForm.getTemplateId(),
                mainId,hrmsPerformanceTotalPointCrForm,hrmsPerformanceTotalPointCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceTotalPointInfoVO> info(@PathVariable("id") String id){

        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryService.getInfo(id);
        if (entity == null) {
            // A missing header yields a failure result, and no child lookup is made.
            return ActionResult.fail("数据不存在");
        }
        HrmsPerformanceTotalPointInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceTotalPointInfoVO.class);

        // Children are looked up by the requested id, which is the header's primaryId value.
        List<HrmsPerformanceStaffQuarterEntity> oaHrStaffQuarterPerformanceList = hrmsPerformanceStaffQuarterPrimaryService.getOaHrStaffQuarterPerformanceList(id);
        vo.setOaHrStaffQuarterPerformanceEntities(JsonUtil.getJsonToList(oaHrStaffQuarterPerformanceList, HrmsPerformanceStaffQuarterEntity.class));
        return ActionResult.success(vo);
    }





    /**
     * 修改记录
     *
     * @param upData 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {

        HrmsPerformanceTotalPointUpForm hrmsPerformanceTotalPointUpForm = JsonUtil.getJsonToBean(upData, HrmsPerformanceTotalPointUpForm.class);
        String flowEngineId = String.valueOf("511909477692465093");

        userProvider.get();
        // The stored header is loaded only to confirm it exists; the update itself is built from
        // the submitted form.
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryService.getInfo(id);

        if (entity != null) {
            HrmsPerformanceTotalPointEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointUpForm, HrmsPerformanceTotalPointEntity.class);
            // The header is updated by the path id, not by any id inside the form.
            hrmsPerformanceStaffQuarterPrimaryService.update(id, subentity);

// 有子表先删除子表，在新建子表信息
// 删除现有的 子表 列表
            QueryWrapper<HrmsPerformanceStaffQuarterEntity> Oa_hr_staff_quarter_performancequeryWrapper = new QueryWrapper<>();
            // All existing children of this header are removed before the submitted list is
            // inserted, so a list that omits a row deletes it.
            Oa_hr_staff_quarter_performancequeryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEntity::getPrimaryId, entity.getId());
            hrmsPerformanceStaffQuarterService.remove(Oa_hr_staff_quarter_performancequeryWrapper);
//生成 同步 子表列表
            List<HrmsPerformanceStaffQuarterEntity>  oaHrStaffQuarterPerformanceList  = JsonUtil.getJsonToList(hrmsPerformanceTotalPointUpForm.getOaHrStaffQuarterPerformanceEntities(),HrmsPerformanceStaffQuarterEntity.class);

            for (HrmsPerformanceStaffQuarterEntity entitys : oaHrStaffQuarterPerformanceList) {

                // Children receive new ids on every update, so child ids do not stay the same
                // across edits.
                entitys.setId(RandomUtil.uuId());
                entitys.setPrimaryId(entity.getId());
                hrmsPerformanceStaffQuarterService.save(entitys);
            }


            // The path id is the flow business key, matching the mainId used when the record was
            // created.
            FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointUpForm.getTaskId(),flowEngineId,hrmsPerformanceTotalPointUpForm.getTemplateId(),
                    id,hrmsPerformanceTotalPointUpForm,hrmsPerformanceTotalPointUpForm.getStatus());
            return ActionResult.success("保存成功");
        } else {
            // When the header is missing nothing is written and no flow call is made.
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
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){

        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryService.getInfo(id);
        if(entity != null) {
            // The id and status of the submitted flow task are fetched to decide whether a flow
            // must be removed first.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,(SFunction<FlowTaskEntity,?>[])new SFunction[]{
                    (SFunction<FlowTaskEntity,Object>)flowTask->flowTask.getId(),
                    (SFunction<FlowTaskEntity,Object>)flowTask->flowTask.getStatus()});

            if(taskEntity != null){
                // The flow is removed only when a submitted task exists. If that throws a
                // WorkFlowException, the header and its children are kept and a failure is returned.
                try{
                    FlowUtil.deleteByProcessId(id);
                }catch (WorkFlowException e){
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }


            // The header is deleted before its children, using the loaded entity's id to match
            // their primaryId.
            hrmsPerformanceStaffQuarterPrimaryService.delete(entity);
// 删除现有的 子表 列表
            QueryWrapper<HrmsPerformanceStaffQuarterEntity> queryWrapperOa_hr_staff_quarter_performance = new QueryWrapper<>();
            queryWrapperOa_hr_staff_quarter_performance.lambda().eq(HrmsPerformanceStaffQuarterEntity::getPrimaryId, entity.getId());
            hrmsPerformanceStaffQuarterService.remove(queryWrapperOa_hr_staff_quarter_performance);
        }
        // Success is returned even when no header matched the id, so deleting an unknown id
        // reports success.
        return ActionResult.success("删除成功");
    }

}
