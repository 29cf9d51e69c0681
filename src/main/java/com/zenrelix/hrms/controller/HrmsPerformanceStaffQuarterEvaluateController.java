/*
 * REST endpoints for one kind of performance record. Each record is a main row with child
 * evaluation rows, and the children point back to it through primaryId. The primary-evaluate
 * service handles main rows, and the evaluate service handles child rows. Create and update write
 * both tables and then hand the record to FlowUtil, using the record id as the workflow process
 * id. List adds display names and workflow status to each row. Create, update and delete run under
 * @DSTransactional, so their database writes share one transaction.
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
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluateInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointCrForm;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointInfoVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointListVO;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterEvaluateService;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterPrimaryEvaluateService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.Iterator;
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
 * 员工绩效明细表
 *
 *
 */
@RestController
@Api(tags = "员工绩效明细表", value = "hrms")
@RequestMapping("/api/hrms/OaHrStaffQuarterPerformanceEvaluate")
public class HrmsPerformanceStaffQuarterEvaluateController {
    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceStaffQuarterEvaluateController.class);

    /**
     * Turns stored dictionary codes and selected department and user values into display names for
     * the list endpoint.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Handles main rows: paged list, save, lookup by id, update, delete, and fetching the child
     * rows of one main id.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterPrimaryEvaluateService hrmsPerformanceStaffQuarterPrimaryEvaluateService;
    /**
     * Used here only for the duplicate-submission check in create.
     */
    @Autowired
    private HrmsPerformanceTotalPointService hrmsPerformanceTotalPointService;
    /**
     * Child rows are saved one at a time but removed in bulk by primaryId.
     */
    @Autowired
    private HrmsPerformanceStaffQuarterEvaluateService hrmsPerformanceStaffQuarterEvaluateService;


    /**
     * 列表
     *
     * @param hrmsPerformanceTotalPointPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceTotalPointPagination hrmsPerformanceTotalPointPagination) throws IOException {
        //获取分页数据
        List<HrmsPerformanceTotalPointEntity> list = hrmsPerformanceStaffQuarterPrimaryEvaluateService.getList(hrmsPerformanceTotalPointPagination);
        // 转换对象
        Iterator<HrmsPerformanceTotalPointEntity> iterator = list.iterator();
        // The entities are changed in place before conversion, so each VO receives the dictionary
        // name in type rather than the stored code, looked up in the "applyType" dictionary.
        while (iterator.hasNext()) {
            HrmsPerformanceTotalPointEntity animalMedicineStockinEntity = iterator.next();
            //申请类型转换
            animalMedicineStockinEntity.setType(baseDataUtil.getDictName(animalMedicineStockinEntity.getType(), "applyType"));
        }
        // The JSON round trip copies fields by matching name. It must run after the loop above so
        // the translated type is carried over.
        List<HrmsPerformanceTotalPointListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceTotalPointListVO.class);
        for (HrmsPerformanceTotalPointListVO HrmsPerformanceTotalPointListVO : listVO) {
            HrmsPerformanceTotalPointListVO.setApplyDepartmentName(baseDataUtil.comSelectValues(HrmsPerformanceTotalPointListVO.getApplyDepartment()));
            HrmsPerformanceTotalPointListVO.setApplyPersonName(baseDataUtil.userSelectValue(HrmsPerformanceTotalPointListVO.getApplyPerson()));
            // The record id serves as the process id. When no submitted task exists, flowState is
            // set to null, so the client can tell a record that never entered the workflow.
            FlowTaskEntity flowTaskEntity =FlowUtil.getFlowTaskSubmited(HrmsPerformanceTotalPointListVO.getId(),FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                HrmsPerformanceTotalPointListVO.setFlowState(flowTaskEntity.getStatus());
            } else {
                HrmsPerformanceTotalPointListVO.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination request is copied after getList has run, so any paging values it holds at
        // that point are returned with the list.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        //获取输入的参数
        HrmsPerformanceTotalPointCrForm hrmsPerformanceTotalPointCrForm = JsonUtil.getJsonToBean(crData, HrmsPerformanceTotalPointCrForm.class);
        // The same literal appears in update, and both must stay equal so created and updated
        // records go to the same workflow.
        String flowEngineId = "511955041893212549";
        // This one generated id is used three ways: as the main row key, as every child's
        // primaryId, and as the workflow process id.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        //创建主表实体对象
        HrmsPerformanceTotalPointEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointCrForm, HrmsPerformanceTotalPointEntity.class);
        // Overrides any id that arrived in the form, so clients cannot choose the key.
        entity.setId(mainId);
        //是否存档
        entity.setDocumentationMark(0);
        //验证是否能提交
        Boolean repeat = hrmsPerformanceTotalPointService.judgeSubmitPerformanceRepeat(hrmsPerformanceTotalPointCrForm);
        // When the check reports a repeat, nothing is written and the response is still a success
        // with the data string "duplication". Callers must inspect the data, not only the success
        // flag.
        if (repeat) {
            return ActionResult.success("duplication");
        }

        //Oa_hr_staff_quarter_performance_evaluate子表数据(员工季度绩效数据评估表)填入主键
        hrmsPerformanceStaffQuarterPrimaryEvaluateService.save(entity);

        // Each child row from the form gets a fresh id and is linked to the main row just saved.
        // An empty list creates a record with no children.
        List<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointCrForm.getHrmsPerformanceStaffQuarterEvaluateInfoVOList(), HrmsPerformanceStaffQuarterEvaluateEntity.class);
        for (HrmsPerformanceStaffQuarterEvaluateEntity entitys : oaHrStaffQuarterPerformanceEvaluateList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setPrimaryId(entity.getId());
            hrmsPerformanceStaffQuarterEvaluateService.save(entitys);

        }
        // The workflow step comes last. It receives the form's task id, template id and status
        // together with the new record id. If it throws, the exception leaves the transactional
        // method after the rows above were written in the same transaction.
        FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointCrForm.getTaskId(),flowEngineId,hrmsPerformanceTotalPointCrForm.getTemplateId(),mainId,hrmsPerformanceTotalPointCrForm,hrmsPerformanceTotalPointCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceTotalPointInfoVO> info(@PathVariable("id") String id) {

        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryEvaluateService.getInfo(id);
        // An unknown id returns a failure, and no child lookup is made.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsPerformanceTotalPointInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceTotalPointInfoVO.class);
        // Children are fetched by main id and converted to info VOs, so the response carries the
        // main fields plus the full child list.
        List<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateList = hrmsPerformanceStaffQuarterPrimaryEvaluateService.getOaHrStaffQuarterPerformanceEvaluateList(id);
        for (HrmsPerformanceStaffQuarterEvaluateEntity entity1 : oaHrStaffQuarterPerformanceEvaluateList) {
        }
        vo.setHrmsPerformanceStaffQuarterEvaluateInfoVOList(JsonUtil.getJsonToList(oaHrStaffQuarterPerformanceEvaluateList, HrmsPerformanceStaffQuarterEvaluateInfoVO.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        HrmsPerformanceTotalPointUpForm hrmsPerformanceTotalPointUpForm = JsonUtil.getJsonToBean(upData, HrmsPerformanceTotalPointUpForm.class);
        String flowEngineId = "511955041893212549";
        userProvider.get();
        // The stored row is loaded first, and nothing is changed unless it exists.
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryEvaluateService.getInfo(id);
        if (entity != null) {
            HrmsPerformanceTotalPointEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceTotalPointUpForm, HrmsPerformanceTotalPointEntity.class);
            // The path id selects the row. The stored id, not any id in the form, identifies what
            // is updated.
            hrmsPerformanceStaffQuarterPrimaryEvaluateService.update(id,subentity);

            // Children are replaced rather than merged. Every existing child of this main row is
            // deleted, then the form's list is inserted with new ids. Child ids therefore change
            // on each update, rows left out of the form are dropped, and an empty list leaves no
            // children.
            QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> Oa_hr_staff_quarter_performance_evaluatequeryWrapper = new QueryWrapper<>();
            Oa_hr_staff_quarter_performance_evaluatequeryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getPrimaryId, entity.getId());
            hrmsPerformanceStaffQuarterEvaluateService.remove(Oa_hr_staff_quarter_performance_evaluatequeryWrapper);

            List<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateList = JsonUtil.getJsonToList(hrmsPerformanceTotalPointUpForm.getHrmsPerformanceStaffQuarterEvaluateInfoVOList(), HrmsPerformanceStaffQuarterEvaluateEntity.class);
            for (HrmsPerformanceStaffQuarterEvaluateEntity entitys : oaHrStaffQuarterPerformanceEvaluateList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setPrimaryId(entity.getId());
                hrmsPerformanceStaffQuarterEvaluateService.save(entitys);
            }
            // The path id is passed as the process id, matching the mainId that create used for
            // the same record.
            FlowUtil.saveOrSubmit(hrmsPerformanceTotalPointUpForm.getTaskId(),flowEngineId,hrmsPerformanceTotalPointUpForm.getTemplateId(),id,hrmsPerformanceTotalPointUpForm,hrmsPerformanceTotalPointUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        // When the id is unknown, no table or workflow change is made.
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
        HrmsPerformanceTotalPointEntity entity = hrmsPerformanceStaffQuarterPrimaryEvaluateService.getInfo(id);
        if (entity != null) {
            // The workflow process is deleted only when a submitted task exists for this record
            // id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // When the workflow deletion fails, the method returns a failure before any
                    // row is removed.
                    return ActionResult.fail("删除失败");
                }
            }
            // The main row is deleted first, then all child rows whose primaryId matches it.
            hrmsPerformanceStaffQuarterPrimaryEvaluateService.delete(entity);
            QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> queryWrapperOa_hr_staff_quarter_performance_evaluate = new QueryWrapper<>();
            queryWrapperOa_hr_staff_quarter_performance_evaluate.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getPrimaryId, entity.getId());
            hrmsPerformanceStaffQuarterEvaluateService.remove(queryWrapperOa_hr_staff_quarter_performance_evaluate);
        }
        // The response is a success whether or not a record with this id was found.
        return ActionResult.success("删除成功");
    }

}
