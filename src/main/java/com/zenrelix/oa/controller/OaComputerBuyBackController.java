/*
 * Exposes REST endpoints for employee computer buy-back records and links each stored record to a
 * workflow task through FlowUtil, using the record id as the key. Create and update write the
 * record through OaComputerBuyBackService and then pass the same id and form to
 * FlowUtil.saveOrSubmit, both under DSTransactional. List and info read records, replace the
 * stored applicant id with the value from BaseDataUtil.userSelectValue, and build view objects by
 * JSON copying. Delete removes any submitted flow task before the record, and leaves the record in
 * place if that removal fails.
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
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaComputerBuyBackEntity;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackCrForm;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackInfoVO;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackListVO;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackPagination;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackUpForm;
import com.zenrelix.oa.service.OaComputerBuyBackService;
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
 * 员工电脑回购表
 *
 */
@Api(tags = "员工电脑回购表", value = "oa")
@RestController
@RequestMapping("/api/oa/OaComputerBuyBack")
public class OaComputerBuyBackController {

    /**
     * Used only by delete, to log a failed flow task removal together with the record id.
     */
    private static final Logger log = LoggerFactory.getLogger(OaComputerBuyBackController.class);

    /**
     * Converts the stored applicant id into the value shown to clients, in both list and info.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaComputerBuyBackService oaComputerBuyBackService;

    /**
     * 获取员工电脑回购表列表
     *
     * @param oaComputerBuyBackPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaComputerBuyBackPagination oaComputerBuyBackPagination) throws IOException {
        // The pagination object goes to the service and is later copied into the response, so any
        // field the service sets on it during the query reaches the client.
        List<OaComputerBuyBackEntity> list = oaComputerBuyBackService.getList(oaComputerBuyBackPagination);
        for (OaComputerBuyBackEntity entity : list){
            // This runs on the entities before conversion, so each list VO carries the converted
            // applicant value instead of the raw id.
            entity.setApplyId(baseDataUtil.userSelectValue(entity.getApplyId()));
        }
        List<OaComputerBuyBackListVO> listVO = JsonUtil.getJsonToList(list, OaComputerBuyBackListVO.class);
        for(OaComputerBuyBackListVO oaComputerBuyBackListVO : listVO){
        }
        //流程状态
        for (OaComputerBuyBackListVO vo : listVO) {
            // Looks up the submitted flow task by record id and requests only its status.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                // A record with no submitted task gets a null flow state, which keeps it distinct
                // from any real status value.
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The copy is made after getList has run, so the returned paging reflects the object's
        // state after the query.
        PaginationVO page = JsonUtil.getJsonToBean(oaComputerBuyBackPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建员工电脑回购表
     *
     * @param oaComputerBuyBackCrForm
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaComputerBuyBackCrForm oaComputerBuyBackCrForm) throws DataException, WorkFlowException {
        // Fixed flow engine id. Update uses the same value, so records created and updated here
        // attach to the same flow definition.
        String flowEngineId = "504256511946749701";
        // One generated id serves as the row's primary key and as the business key given to
        // saveOrSubmit, which ties the row to its flow task.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo=userProvider.get();
        // Date and applicant are set on the form before conversion, so the saved entity and the
        // form handed to the flow both carry the server-side values instead of client input.
        oaComputerBuyBackCrForm.setApplyDate(DateUtil.getNow());
        oaComputerBuyBackCrForm.setApplyId(userInfo.getUserId());
        //对象转实体
        OaComputerBuyBackEntity entity = JsonUtil.getJsonToBean(oaComputerBuyBackCrForm, OaComputerBuyBackEntity.class);
        entity.setId(mainId);
        // The row is saved before the flow call, so a WorkFlowException from saveOrSubmit leaves
        // this method after the save has been issued.
        oaComputerBuyBackService.save(entity);
        FlowUtil.saveOrSubmit(oaComputerBuyBackCrForm.getTaskId(), flowEngineId, oaComputerBuyBackCrForm.getTemplateId(), mainId, oaComputerBuyBackCrForm, oaComputerBuyBackCrForm.getStatus(), oaComputerBuyBackCrForm.getPropetyName());
        // A status of 0 answers with the TS reminder type, and any other status answers with
        // SUCCEED. For example, status 1 gives SUCCEED.
        return ActionResult.success(oaComputerBuyBackCrForm.getStatus() == 0 ? OaReminderEnum.TS.getType() : OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 获取员工电脑回购表信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaComputerBuyBackInfoVO> info(@PathVariable("id") String id){
        // A missing id yields a failure result instead of an exception.
        OaComputerBuyBackEntity entity = oaComputerBuyBackService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaComputerBuyBackInfoVO vo = JsonUtil.getJsonToBean(entity, OaComputerBuyBackInfoVO.class);
        if(vo.getApplyDate() != null){vo.setApplyDate(vo.getApplyDate());}
        vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));
        return ActionResult.success(vo);
    }

    /**
     * 修改员工电脑回购表
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        // The raw request map becomes the update form, whose task, template, status and property
        // fields drive the flow call below.
        OaComputerBuyBackUpForm upForm = JsonUtil.getJsonToBean(upData, OaComputerBuyBackUpForm.class);
        String flowEngineId = "504256511946749701";
        userProvider.get();
        // The update proceeds only for an existing record. Otherwise a failure is returned, and
        // neither the table nor the flow is touched.
        OaComputerBuyBackEntity entity= oaComputerBuyBackService.getInfo(id);
        if(entity!=null){
            OaComputerBuyBackEntity subentity = JsonUtil.getJsonToBean(upForm, OaComputerBuyBackEntity.class);
            // Applicant and date come from the stored row, so an update cannot change who applied
            // or when.
            subentity.setApplyDate(entity.getApplyDate());
            subentity.setApplyId(entity.getApplyId());
            oaComputerBuyBackService.update(id, subentity);
            // The path id is the flow business key, which matches the key used at creation.
            FlowUtil.saveOrSubmit(upForm.getTaskId(), flowEngineId, upForm.getTemplateId(), id, upForm, upForm.getStatus(), upForm.getPropetyName());
            return ActionResult.success(upForm.getStatus() == 0 ? OaReminderEnum.TS.getType() : OaReminderEnum.SUCCEED.getType());
        }else{
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除员工电脑回购表
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        // Deleting an id that has no record still returns success, so a repeated delete gets the
        // same answer.
        OaComputerBuyBackEntity entity = oaComputerBuyBackService.getInfo(id);
        if (entity != null) {
            // 获取流程关联状态任务
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    task -> task.getId(),
                    task -> task.getStatus()
            );
            if (taskEntity != null) {
                // 删除关联的流程任务
                try {
                    // The flow task is removed first. If this throws, the method returns a failure
                    // and the record stays in place.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除关联流程任务失败: {}", id, e);
                    return ActionResult.fail("删除失败，" + e.getMessage());
                }
            }
            // Reached only when there was no submitted task or when its removal succeeded.
            oaComputerBuyBackService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
