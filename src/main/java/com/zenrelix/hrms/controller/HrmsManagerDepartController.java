/*
 * Serves the REST endpoints for resignation application records: list, create, view, update,
 * confirm and delete. Create and update save the record, then pass the form to
 * FlowUtil.saveOrSubmit with a fixed flow engine id, using the record id as the process key. List
 * and delete find the record's submitted flow task by that same id. Info adds employee archive
 * details, found through the creator's user code. The methods that write data run under
 * @DSTransactional, so an exception from a later workflow call also rolls back the record write
 * made before it.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerDepartEntity;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveCrForm;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartCrForm;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartPagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerDepartService;
import com.zenrelix.hrms.util.DepartStatusEnum;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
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
 * 离职申请
 */
@Slf4j
@RestController
@Api(tags = "离职申请", value = "hrms")
@RequestMapping("/api/hrms/OaDepart")
public class HrmsManagerDepartController {

    /**
     * Turns user ids and dictionary codes into display names for the list and info responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Gives the current login's UserInfo; create takes the company and department ids from it.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsManagerDepartService hrmsManagerDepartService;
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;

    /**
     * 列表
     *
     * @param hrmsManagerDepartPagination 列表查询条件
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerDepartPagination hrmsManagerDepartPagination) throws IOException {
        // The service applies this pagination filter. The same object is later copied into the
        // response's pagination block.
        List<HrmsManagerDepartEntity> list = hrmsManagerDepartService.getList(hrmsManagerDepartPagination);
        // Entities are converted to forms by a JSON round trip, so the display-name fields can be
        // filled on each row.
        List<HrmsManagerDepartCrForm> listVO = JsonUtil.getJsonToList(list, HrmsManagerDepartCrForm.class);
        for (HrmsManagerDepartCrForm vo : listVO) {
            vo.setCreatorUserName(baseDataUtil.userSelectValues(vo.getCreatorUserId()));
            vo.setHandleUserName(baseDataUtil.userSelectValues(vo.getHandleUser()));
            // The task is looked up by the record id, which create used as the process key. A null
            // result means no submitted task, and flowState is then cleared.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            // flowStateEnableName is the DepartStatusEnum name for the stored code.
            vo.setFlowStateEnableName(DepartStatusEnum.getNameByCode(vo.getFlowStateEnable()));
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsManagerDepartPagination, PaginationVO.class);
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
        HrmsManagerDepartCrForm hrmsManagerDepartCrForm = JsonUtil.getJsonToBean(crData, HrmsManagerDepartCrForm.class);
        // This flow engine id is the same constant used in update, so saving and resubmitting
        // target the same flow.
        String flowEngineId = "509362305017036229";
        // mainId is both the primary key and the process key given to saveOrSubmit. List and
        // delete depend on this to find the flow task.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        //转模型
        HrmsManagerDepartEntity entity = JsonUtil.getJsonToBean(hrmsManagerDepartCrForm, HrmsManagerDepartEntity.class);
        entity.setId(mainId);

        // These are set after the JSON conversion, so company and department always come from the
        // login user and override any values in the request.
        entity.setEntryCompany(userInfo.getOrganizeId());
        entity.setCreatorDeptId(userInfo.getDepartmentId());

        //获取部门树
        OrganizeEntity organizeEntity = organizeService.getInfo(entity.getCreatorDeptId());
        if (null!=organizeEntity){
            String organizeIdTree =  organizeEntity.getOrganizeIdTree();
            String[] organizeIdTreeArray = organizeIdTree.split(",");
            if (organizeIdTreeArray.length > 2) {
                entity.setCreatorDeptOneId(organizeIdTreeArray[2]);
            }
        }

        hrmsManagerDepartService.save(entity);
        // The saved entity is copied back into the form, so the workflow gets the server-set id,
        // company and department values.
        BeanUtils.copyProperties(entity, hrmsManagerDepartCrForm);
        // The taskId, templateId and status from the request are passed through unchanged.
        FlowUtil.saveOrSubmit(hrmsManagerDepartCrForm.getTaskId(), flowEngineId, hrmsManagerDepartCrForm.getTemplateId(), mainId, hrmsManagerDepartCrForm, hrmsManagerDepartCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsManagerDepartCrForm> info(@PathVariable("id") String id) {
        HrmsManagerDepartEntity entity = hrmsManagerDepartService.getInfo(id);
        // A missing record returns a failure response instead of throwing.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        HrmsManagerDepartCrForm vo = JsonUtil.getJsonToBean(entity, HrmsManagerDepartCrForm.class);
        vo.setLeaveTypeName(baseDataUtil.getDictName(entity.getLeaveType(), "leaveType"));
        List<HrmsManagerDepartCrForm> list = new ArrayList<>();
        list.add(vo);
        // The single form is wrapped in a list to use the list-based name resolver. The return
        // value is not read, so vo is returned as that call leaves it.
        hrmsManagerDepartService.getNameByCode(list);
        //人员转换
        UserEntity infoUser = userService.getInfo(vo.getCreatorUserId());
        if (!ObjectUtil.isEmpty(infoUser)) {
            List<HrmsEmployeArchiveEntity> infoByCode = hrmsEmployeArchiveService.getInfoByCode(infoUser.getCode());
            if (!ObjectUtil.isEmpty(infoByCode)) {
                List<HrmsEmployeArchiveCrForm> voArchive = JsonUtil.getJsonToList(infoByCode, HrmsEmployeArchiveCrForm.class);
                hrmsEmployeArchiveService.getNameByCode(voArchive);
                HrmsEmployeArchiveCrForm hrmsEmployeArchiveCrForm = voArchive.get(0);
                vo.setName(hrmsEmployeArchiveCrForm.getName());
                vo.setUserCode(hrmsEmployeArchiveCrForm.getCode());
                vo.setEntryCompanyName(hrmsEmployeArchiveCrForm.getEntryCompanyName());
                vo.setEntryDepartmentName(hrmsEmployeArchiveCrForm.getEntryDepartmentName());
                vo.setStationName(hrmsEmployeArchiveCrForm.getStationName());
                vo.setCardNumber(hrmsEmployeArchiveCrForm.getCardNumber());
                vo.setCardTypeName(hrmsEmployeArchiveCrForm.getCardTypeName());
            }
        }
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
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData)
            throws DataException, WorkFlowException {
        HrmsManagerDepartCrForm oaDepartUpForm = JsonUtil.getJsonToBean(upData, HrmsManagerDepartCrForm.class);
        String flowEngineId = "509362305017036229";
        UserInfo userInfo = userProvider.get();
        // The path id is the key for both the update and the workflow call. The existence check
        // stops updates to unknown ids.
        HrmsManagerDepartEntity entity = hrmsManagerDepartService.getInfo(id);
        if (entity != null) {
            // Unlike create, update does not take company or department from the login, so the
            // values in the body are written as sent.
            HrmsManagerDepartEntity subentity = JsonUtil.getJsonToBean(oaDepartUpForm, HrmsManagerDepartEntity.class);
            hrmsManagerDepartService.update(id, subentity);
            FlowUtil.saveOrSubmit(oaDepartUpForm.getTaskId(), flowEngineId, oaDepartUpForm.getTemplateId(), id, oaDepartUpForm, oaDepartUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 离职确认
     *
     * @param companyCrForm
     * @return
     * @throws Exception
     */
    @PostMapping("/confirmDepart")
    @DSTransactional
    public ActionResult confirmDepart(@RequestBody @Valid HrmsManagerDepartEntity companyCrForm) throws Exception {
        // All confirmation logic is in the service; the entity is bound straight from the request
        // body.
        hrmsManagerDepartService.confirmDepart(companyCrForm);
        return ActionResult.success("离职成功");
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
        HrmsManagerDepartEntity entity = hrmsManagerDepartService.getInfo(id);
        if (entity != null) {
            // The process is deleted only when a submitted task exists. If that delete fails, a
            // failure is returned before the record is removed.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程失败", e);
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is removed only after any flow process is gone.
            hrmsManagerDepartService.delete(entity);
        }
        // Success is also returned when no record matches the id, so a repeated delete still
        // reports success.
        return ActionResult.success("删除成功");
    }
}
