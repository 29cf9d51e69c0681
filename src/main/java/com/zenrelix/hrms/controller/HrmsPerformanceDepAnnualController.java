/*
 * Serves REST endpoints for annual organisational performance assessment records, each paired with
 * a workflow process whose id is the record id. Create and update write the record through
 * HrmsPerformanceDepAnnualService, then pass the same form to FlowUtil.saveOrSubmit under a fixed
 * flow engine id. The list endpoint adds each row's submitted flow task status, and delete removes
 * the flow process before the record. Create, update and delete run under DSTransactional, so an
 * exception thrown partway through a call rolls back the database writes made earlier in that
 * call.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.model.hrmsperformancedepannual.DepAnnualUpForm;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualCrForm;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualInfoVO;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualListVO;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualPagination;
import com.zenrelix.hrms.service.HrmsPerformanceDepAnnualService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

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
 * 年度组织绩效考核表
 *
 *
 */
@Api(tags = "年度组织绩效考核表", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaHrDepAnnualPerformance")
public class HrmsPerformanceDepAnnualController {

    /**
     * Converts stored select values into display text for list rows.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private HrmsPerformanceDepAnnualService hrmsPerformanceDepAnnualService;

    /**
     * 列表
     *
     * @param hrmsPerformanceDepAnnualPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceDepAnnualPagination hrmsPerformanceDepAnnualPagination) throws IOException {
        // The service applies the filters and paging held in the pagination object. That same
        // object is copied into the response's PaginationVO only after this query, so the client
        // sees whatever paging fields it holds at that point.
        List<HrmsPerformanceDepAnnualEntity> list = hrmsPerformanceDepAnnualService.getList(hrmsPerformanceDepAnnualPagination);
        for (HrmsPerformanceDepAnnualEntity entity : list) {
            // Both fields are overwritten in place with their display form before the VO copy, so
            // list rows never carry the raw stored values for them.
            entity.setContractDept(baseDataUtil.comSelectValues(entity.getContractDept()));
            entity.setPerformanceDataOutput(baseDataUtil.comSelectValues(entity.getPerformanceDataOutput()));
        }
        //返回列表Vo对象
        List<HrmsPerformanceDepAnnualListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceDepAnnualListVO.class);
        // Each row costs one workflow lookup, so a page of 20 rows makes 20 FlowUtil calls. A row
        // with no submitted task gets an explicit null flowState rather than keeping whatever the
        // JSON copy produced.
        for (HrmsPerformanceDepAnnualListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Only the fields that PaginationVO shares with the request pagination are carried into
        // the response.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceDepAnnualPagination, PaginationVO.class);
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
        HrmsPerformanceDepAnnualCrForm hrmsPerformanceDepAnnualCrForm=JsonUtil.getJsonToBean(crData,HrmsPerformanceDepAnnualCrForm.class);
        // Update uses the same fixed flow engine id.
        String flowEngineId = "510056230606326661";
        // This generated id is both the record's primary key and the process id given to the
        // workflow. That is how list, update and delete find the flow task from a record id.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        HrmsPerformanceDepAnnualEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceDepAnnualCrForm, HrmsPerformanceDepAnnualEntity.class);
        entity.setId(mainId);
        // The record is inserted before the workflow call. If saveOrSubmit throws, DSTransactional
        // rolls this insert back.
        hrmsPerformanceDepAnnualService.save(entity);

        // The task id, template id and status all come from the request form and are passed to the
        // workflow unchanged, along with the whole form as data.
        FlowUtil.saveOrSubmit(hrmsPerformanceDepAnnualCrForm.getTaskId(), flowEngineId, hrmsPerformanceDepAnnualCrForm.getTemplateId(), mainId, hrmsPerformanceDepAnnualCrForm,hrmsPerformanceDepAnnualCrForm.getStatus());
        return ActionResult.success("提交成功，请耐心等待");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceDepAnnualInfoVO>  info(@PathVariable("id") String id){
        // The record is returned as stored. Unlike the list endpoint, its select fields are not
        // converted to display text.
        HrmsPerformanceDepAnnualEntity entity=hrmsPerformanceDepAnnualService.getInfo(id);
        HrmsPerformanceDepAnnualInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformanceDepAnnualInfoVO.class);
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
        DepAnnualUpForm depAnnualUpForm=JsonUtil.getJsonToBean(upData, DepAnnualUpForm.class);
        String flowEngineId = "510056230606326661";
        userProvider.get();
        // The existing row is read only to confirm that it exists. The update content comes
        // entirely from the submitted form.
        HrmsPerformanceDepAnnualEntity entity=hrmsPerformanceDepAnnualService.getInfo(id);
        if(entity!= null){
            HrmsPerformanceDepAnnualEntity subentity=JsonUtil.getJsonToBean(depAnnualUpForm,HrmsPerformanceDepAnnualEntity.class);
            hrmsPerformanceDepAnnualService.update(id,subentity);
            FlowUtil.saveOrSubmit(depAnnualUpForm.getTaskId(), flowEngineId, depAnnualUpForm.getTemplateId(), id, depAnnualUpForm,depAnnualUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        // When the id is unknown, nothing is written and no workflow call is made.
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
        HrmsPerformanceDepAnnualEntity entity = hrmsPerformanceDepAnnualService.getInfo(id);
        if (entity != null) {
            // A flow task is looked up only to decide whether there is a process to delete.
            // Records that were never submitted go straight to the record delete.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity != null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    // If deleting the process fails, the record is kept and a failure is returned.
                    return ActionResult.fail("删除失败");
                }
            }

            hrmsPerformanceDepAnnualService.delete(entity);
        }
        // Success is returned even when no record matched, so deleting an unknown or already
        // deleted id also reports success.
        return ActionResult.success("删除成功");
    }
}
