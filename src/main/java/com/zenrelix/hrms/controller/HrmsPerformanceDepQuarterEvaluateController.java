/*
 * Serves REST endpoints for quarterly department performance scoring records. Each record is a
 * header row with two child lists, annual organisational evaluations and quarterly performance
 * points, and each child row is linked to its header by primaryId. Create checks for a duplicate
 * submission, saves the header, inserts each child with a new id, then passes the form to
 * FlowUtil.saveOrSubmit under a fixed flow engine id. Update replaces both child lists wholesale,
 * info gathers the header and its children into one VO, and delete removes the flow process, the
 * header and both child tables. Write endpoints run under DSTransactional, so an exception rolls
 * back the whole call.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointListVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualvaluateService;
import com.zenrelix.hrms.service.HrmsPerformanceDepQuarterEvaluateService;
import com.zenrelix.hrms.service.HrmsPerformancePointsService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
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
 * 部门季度绩效评分
 *
 *
 */
@Api(tags = "部门季度绩效评分", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaHrDepQuarterEvaluate")
public class HrmsPerformanceDepQuarterEvaluateController {
    /**
     * Used only when deleting a workflow process fails.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceDepQuarterEvaluateController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private HrmsPerformanceDepQuarterEvaluateService hrmsPerformanceDepQuarterEvaluateService;

    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;

    /**
     * Writes and removes the annual evaluation child rows by primaryId.
     */
    @Autowired
    private HrmsPerformanceDepAnnualvaluateService hrmsPerformanceDepAnnualvaluateService;

    /**
     * Writes, removes and reads the quarterly points child rows.
     */
    @Autowired
    private HrmsPerformancePointsService hrmsPerformancePointsService;

    /**
     * 列表
     *
     * @param hrmsPerformanceTotalPointPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) throws IOException {
        // Headers are read through the quarter evaluate service, while the duplicate check in
        // create goes through the total point service. Both services work on
        // HrmsPerformanceTotalPointEntity.
        List<HrmsPerformanceTotalPointEntity> list = hrmsPerformanceDepQuarterEvaluateService.getList(hrmsPerformanceTotalPointPagination);
        for (HrmsPerformanceTotalPointEntity entity : list) {
            // The stored type is replaced by its name from a fixed dictionary before the VO copy,
            // so list rows carry the label instead of the code.
            entity.setType(baseDataUtil.getDictName(entity.getType(), "510104426388901317"));
        }
        //返回列表Vo对象
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);
        for (HrmsPerformanceTotalPointListVO vo : listVO) {
            // Flow state is set per row in the same way as in the annual controller. A row with no
            // submitted task gets null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
            // Display names go into separate Name fields, so each row keeps the raw applicant and
            // department values alongside their text.
            vo.setApplyPersonName(baseDataUtil.userSelectValue(vo.getApplyPerson()));
            vo.setApplyDepartmentName(baseDataUtil.comSelectValues(vo.getApplyDepartment()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The response pagination is copied from the request object after the query has run.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPagination, PaginationVO.class);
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
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm=JsonUtil.getJsonToBean(crData,HrmsPerformanceTotalPointCrForm.class);
        // Update uses the same fixed flow engine id.
        String flowEngineId = "511814674912893317";
        String mainId = RandomUtil.uuId();
        userProvider.get();
        HrmsPerformanceTotalPointEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointCrForm, HrmsPerformanceTotalPointEntity.class);
        entity.setId(mainId);
        // Every newly created header starts with documentationMark 0.
        entity.setDocumentationMark(0);
        // The duplicate check runs before anything is saved. A repeat returns success with the
        // message "duplication" rather than a failure and writes nothing, so clients must inspect
        // the message text to tell it apart from a real save.
        Boolean repeat = hrmsPerformanceTotalPointService.judgeSubmitPerformanceRepeat(hrmsPerformanceTotalPointCrForm);
        if (repeat){
            return ActionResult.success("duplication");
        }
        // The header is saved first, and its id is then stamped onto every child row as primaryId.
        hrmsPerformanceDepQuarterEvaluateService.save(entity);
        // 年度组织绩效考核表
        List<HrmsPerformanceDepAnnualEvaluateEntity> jsonToList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointCrForm.getOaHrDepAnnualPerformanceEvaluatelist(), HrmsPerformanceDepAnnualEvaluateEntity.class);
        //季度绩效考核指标
        List<HrmsPerformancePointsEntity> hrmsPerformancePointsEntityList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointCrForm.getOaHrPerformancePointsList(), HrmsPerformancePointsEntity.class);

        // Each child gets a new UUID, so any ids sent by the client are discarded, and an empty
        // list inserts nothing. For example, a form with two evaluations and three points produces
        // five child inserts, all pointing to mainId.
        for (HrmsPerformanceDepAnnualEvaluateEntity entitys:jsonToList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setPrimaryId(entity.getId());
            hrmsPerformanceDepAnnualvaluateService.save(entitys);
        }

        for (HrmsPerformancePointsEntity entitys:hrmsPerformancePointsEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setPrimaryId(entity.getId());
            hrmsPerformancePointsService.save(entitys);
        }
        // Only the form sent to the workflow receives the department display text. The saved
        // entity was built from the form before this line, so it keeps the stored value.
        hrmsPerformanceTotalPointCrForm.setApplyDepartment(baseDataUtil.comSelectValues(entity.getApplyDepartment()));
        // The workflow call comes after every row is written. If it throws, the header and child
        // inserts roll back together.
        FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointCrForm.getTaskId(), flowEngineId, hrmsPerformanceTotalPointCrForm.getTemplateId(), mainId, hrmsPerformanceTotalPointCrForm,hrmsPerformanceTotalPointCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceTotalPointInfoVO>  info(@PathVariable("id") String id){
        HrmsPerformanceTotalPointEntity entity=hrmsPerformanceDepQuarterEvaluateService.getInfo(id);
        // A missing header returns a failure before any child lookups are made.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsPerformanceTotalPointInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformanceTotalPointInfoVO.class);

        // Both child lists are loaded by header id through the quarter evaluate service.
        List<HrmsPerformanceDepAnnualEvaluateEntity> Oa_hr_dep_annual_performance_evaluateList = hrmsPerformanceDepQuarterEvaluateService.getAnnualPerformanceEvaluateList(id);
        List<HrmsPerformancePointsEntity> quarterPerformancePointList = hrmsPerformanceDepQuarterEvaluateService.getQuarterPerformancePointList(id);
        vo.setOaHrDepAnnualPerformanceEvaluateEntities(JsonUtil.getJsonToList(Oa_hr_dep_annual_performance_evaluateList, HrmsPerformanceDepAnnualEvaluateEntity.class));
        vo.setOaHrPerformancePointsList(JsonUtil.getJsonToList(quarterPerformancePointList, HrmsPerformancePointsEntity.class));
        vo.setApplyPersonName(baseDataUtil.userSelectValue(vo.getApplyPerson()));
        vo.setApplyDepartmentName(baseDataUtil.comSelectValues(vo.getApplyDepartment()));
        // The points are read a second time, through the points service, and this list replaces
        // the one set a few lines above. The response therefore carries this second read.
        List<HrmsPerformancePointsEntity> hrmsPerformancePointsEntityList = hrmsPerformancePointsService.getoaHrPerformancePointsList(id);
        vo.setOaHrPerformancePointsList(hrmsPerformancePointsEntityList);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     *
     * @param id
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        HrmsPerformanceTotalPointUpForm hrmsPerformanceTotalPointUpForm=JsonUtil.getJsonToBean(upData,HrmsPerformanceTotalPointUpForm.class);
        String flowEngineId = "511814674912893317";
        userProvider.get();
        // The existing header is read to confirm it exists and to supply the id used by the child
        // queries.
        HrmsPerformanceTotalPointEntity entity=hrmsPerformanceDepQuarterEvaluateService.getInfo(id);
        if(entity!= null){
            HrmsPerformanceTotalPointEntity subentity=JsonUtil.getJsonToBean(hrmsPerformanceTotalPointUpForm,HrmsPerformanceTotalPointEntity.class);
            hrmsPerformanceDepQuarterEvaluateService.update(id,subentity);

            // Oa_hr_dep_annual_performance_evaluate
            QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>Oa_hr_dep_annual_performance_evaluatequeryWrapper= new QueryWrapper<>();
            // Children are replaced, not merged: every row with this primaryId is removed, then
            // the submitted lists are inserted with new UUIDs. For example, a record with 4 points
            // updated with a 3-item list ends with exactly 3 point rows, all with new ids. An
            // empty submitted list leaves no children of that kind.
            Oa_hr_dep_annual_performance_evaluatequeryWrapper.lambda().eq(HrmsPerformanceDepAnnualEvaluateEntity::getPrimaryId,entity.getId());
            hrmsPerformanceDepAnnualvaluateService.remove(Oa_hr_dep_annual_performance_evaluatequeryWrapper);
            // 删除季度绩效指标子表
            QueryWrapper<HrmsPerformancePointsEntity>oaHrPerformancePointsEntityQueryWrapper= new QueryWrapper<>();
            oaHrPerformancePointsEntityQueryWrapper.lambda().eq(HrmsPerformancePointsEntity::getPrimaryId,entity.getId());
            hrmsPerformancePointsService.remove(oaHrPerformancePointsEntityQueryWrapper);

            // 年度组织绩效考核表
            List<HrmsPerformanceDepAnnualEvaluateEntity> Oa_hr_dep_annual_performance_evaluateList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointUpForm.getOaHrDepAnnualPerformanceEvaluatelist(), HrmsPerformanceDepAnnualEvaluateEntity.class);
            for (HrmsPerformanceDepAnnualEvaluateEntity entitys:Oa_hr_dep_annual_performance_evaluateList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPrimaryId(entity.getId());
                hrmsPerformanceDepAnnualvaluateService.save(entitys);
            }

            List<HrmsPerformancePointsEntity> hrmsPerformancePointsEntityList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointUpForm.getOaHrPerformancePointsList(), HrmsPerformancePointsEntity.class);
            for (HrmsPerformancePointsEntity entitys:hrmsPerformancePointsEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPrimaryId(entity.getId());
                hrmsPerformancePointsService.save(entitys);
            }

            // The workflow call runs last, so a workflow failure rolls back both the header update
            // and the replaced children.
            FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointUpForm.getTaskId(), flowEngineId, hrmsPerformanceTotalPointUpForm.getTemplateId(), id, hrmsPerformanceTotalPointUpForm,hrmsPerformanceTotalPointUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        // When the id is unknown, nothing is removed or written.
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
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceDepQuarterEvaluateService.getInfo(id);
        if (entity != null) {
            // The process is deleted only when a submitted flow task exists for this record.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity != null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    // The failure is logged and returned before any row is deleted, so the header
                    // and its children stay intact.
                    log.error("删除流程失败", e);
                    return ActionResult.fail("删除失败");
                }
            }
            // The header is deleted before its children. The child queries use the id read
            // earlier, so they still find their rows, and DSTransactional undoes all three
            // removals if any one of them throws.
            hrmsPerformanceDepQuarterEvaluateService.delete(entity);

            // 删除年度组织绩效评价子表
            QueryWrapper<HrmsPerformanceDepAnnualEvaluateEntity>queryWrapperOa_hr_dep_annual_performance_evaluate= new QueryWrapper<>();
            queryWrapperOa_hr_dep_annual_performance_evaluate.lambda().eq(HrmsPerformanceDepAnnualEvaluateEntity::getPrimaryId,entity.getId());
            hrmsPerformanceDepAnnualvaluateService.remove(queryWrapperOa_hr_dep_annual_performance_evaluate);
            // 删除季度绩效指标子表
            QueryWrapper<HrmsPerformancePointsEntity>oaHrPerformancePointsEntityQueryWrapper= new QueryWrapper<>();
            oaHrPerformancePointsEntityQueryWrapper.lambda().eq(HrmsPerformancePointsEntity::getPrimaryId,entity.getId());
            hrmsPerformancePointsService.remove(oaHrPerformancePointsEntityQueryWrapper);



        }
        // Success is returned even when no header matched the id.
        return ActionResult.success("删除成功");
    }
}
