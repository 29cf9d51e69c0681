/*
 * Provides REST endpoints to list, create, read, update and delete HR special applications, and
 * keeps each record linked to a workflow process. The list and info endpoints load entities
 * through the service. They replace stored user, department, dictionary, switch and upload values
 * with display text using BaseDataUtil. The list endpoint also adds the status of the submitted
 * flow task for each row. Create and update fill creator or modifier fields from the logged-in
 * user and persist the entity. They then call FlowUtil.saveOrSubmit with the same record id, so
 * the record and its process share one id. Delete removes that process before it removes the
 * record.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.hrms.entity.HrmsManagerSignApplicationEntity;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationCrForm;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationInfoVO;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationListVO;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationPagination;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationUpForm;
import com.zenrelix.hrms.service.HrmsManagerSignApplicationService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.service.OrganizeService;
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
 * 人力专项申请
 *
 */
@Api(tags = "人力专项申请", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaHrSignApplication")
public class HrmsManagerSignApplicationController {
    /**
     * Only delete uses this logger, when removing the workflow process throws.
     */
    private static final Logger log = LoggerFactory.getLogger(HrmsManagerSignApplicationController.class);
    /**
     * Turns stored ids and codes into display text for list and info, and supplies bill numbers
     * and dictionary names for create and update.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsManagerSignApplicationService oahrsignapplicationService;
    /**
     * Builds the creator department's full organization path, joined with "/", during create and
     * update.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
     * 列表
     *
     * @param oahrsignapplicationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsManagerSignApplicationPagination oahrsignapplicationPagination) throws IOException {
        // The pagination object is converted into the response at the end, after this call, so the
        // response carries the paging values it holds at that point.
        List<HrmsManagerSignApplicationEntity> list = oahrsignapplicationService.getList(oahrsignapplicationPagination);
        for (HrmsManagerSignApplicationEntity entity : list) {
            // These entities are rewritten in place with display text and are never saved again;
            // they are only converted into list VOs below.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setCreatorDept(baseDataUtil.comSelectValue(entity.getCreatorDept(), "last"));
            entity.setOaType(baseDataUtil.getDictName(entity.getOaType(), "OaHrSignApplication"));
            // Maps the stored switch value to the label 开 or 关 instead of returning the raw value.
            entity.setIsCeo(baseDataUtil.switchSelectValue(entity.getIsCeo(), "开", "关"));
            // Replaces the stored upload JSON with just the file names it contains.
            entity.setOaUploads(baseDataUtil.getFileNameInJson(entity.getOaUploads()));
        }

        // 数据转化
        List<HrmsManagerSignApplicationListVO> listVO = JsonUtil.getJsonToList(list, HrmsManagerSignApplicationListVO.class);
        for (HrmsManagerSignApplicationListVO vo : listVO) {
        }

        for (HrmsManagerSignApplicationListVO vo : listVO) {
            // Makes one workflow lookup per row, keyed by the record id; a page of 20 rows costs
            // 20 lookups.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), flowTask->flowTask.getStatus());
            if(flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                // Rows with no submitted flow task get an explicit null state, so the client can
                // tell them apart from rows that have a status.
                vo.setFlowState(null);
            }
        }
        // The response wraps the converted rows together with the paging data copied from the
        // request object.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oahrsignapplicationPagination, PaginationVO.class);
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
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // 流程表单转换
        HrmsManagerSignApplicationCrForm oahrsignapplicationCrForm = JsonUtil.getJsonToBean(crData, HrmsManagerSignApplicationCrForm.class);
        // This fixed literal is always passed to saveOrSubmit as the flow engine id; the create
        // request cannot override it.
        String flowEngineId = "502877926362983109";

        // The id is generated before the save so that the saved row and the workflow call below
        // use the same value.
        String mainId = RandomUtil.uuId();
        // 获取登录用户
        UserInfo userInfo = userProvider.get();
        oahrsignapplicationCrForm.setCreatorUserId(userInfo.getUserId());
        oahrsignapplicationCrForm.setCreatorTime(DateUtil.getNow());
        // Falls back to the organization id when the user has no department id. For example, an
        // empty departmentId and an organizeId of "A" store "A" as the creator department.
        oahrsignapplicationCrForm.setCreatorDept(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());
        oahrsignapplicationCrForm.setFormId(baseDataUtil.getBillNumber("OaHrSignApplication", false));
        oahrsignapplicationCrForm.setCreatorUserName(userInfo.getUserName());
        if (StringUtils.isNotEmpty(oahrsignapplicationCrForm.getCreatorDept())) {
            // The full path name is built only when a creator department exists; otherwise
            // creatorDeptName stays unset.
            oahrsignapplicationCrForm.setCreatorDeptName(organizeService.getFullNameByOrgIdTree(oahrsignapplicationCrForm.getCreatorDept(), "/"));
        }
        // An empty company code gives an empty name without a dictionary lookup; otherwise the
        // name comes from the SubsidiaryCompanies dictionary.
        oahrsignapplicationCrForm.setBelongCompanyName(StringUtils.isEmpty(oahrsignapplicationCrForm.getBelongCompany()) ? "" : baseDataUtil.getDictName(oahrsignapplicationCrForm.getBelongCompany(), "SubsidiaryCompanies"));

        // The names computed above are on the form, so converting the form after those steps
        // carries them onto the entity.
        HrmsManagerSignApplicationEntity entity = JsonUtil.getJsonToBean(oahrsignapplicationCrForm, HrmsManagerSignApplicationEntity.class);
        entity.setId(mainId);
        // The entry company is always taken from the logged-in user's organization id, never from
        // the request.
        entity.setEntryCompany(userInfo.getOrganizeId());
        // The row is saved before saveOrSubmit. Under @DSTransactional, an exception thrown by the
        // flow call rolls this save back.
        oahrsignapplicationService.save(entity);


        // 发起/保存流程
        FlowUtil.saveOrSubmit(oahrsignapplicationCrForm.getTaskId(), flowEngineId, oahrsignapplicationCrForm.getTemplateId(),
                mainId, oahrsignapplicationCrForm, oahrsignapplicationCrForm.getStatus(), oahrsignapplicationCrForm.getApplicationTitle());
        // This point is reached only if saveOrSubmit returned without throwing.
        return ActionResult.success("保存成功");
    }


    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsManagerSignApplicationInfoVO> info(@PathVariable("id") String id) {
        HrmsManagerSignApplicationEntity entity = oahrsignapplicationService.getInfo(id);
        if (entity == null) {
            // A missing id returns a failure result and not an exception.
            return ActionResult.fail("数据不存在");
        }
        // The VO is copied from the entity first, and then its creator, modifier and department
        // ids are replaced with display text.
        HrmsManagerSignApplicationInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsManagerSignApplicationInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setCreatorDept(baseDataUtil.comSelectValue(vo.getCreatorDept(), "last"));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id     参数
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // 流程表单转换
        HrmsManagerSignApplicationUpForm oahrsignapplicationUpForm = JsonUtil.getJsonToBean(upData, HrmsManagerSignApplicationUpForm.class);
        String flowEngineId = "502877926362983109";

        // 获取登录用户
        UserInfo userInfo = userProvider.get();
        // The stored row is loaded so that the creator fields can be restored from it and so that
        // a missing id can be detected.
        HrmsManagerSignApplicationEntity entity = oahrsignapplicationService.getInfo(id);
        if (entity != null) {
            oahrsignapplicationUpForm.setLastModifyUserId(userInfo.getUserId());
            oahrsignapplicationUpForm.setLastModifyTime(DateUtil.getNow());
            // The creator department is taken from the stored row, so any department sent in the
            // body is ignored.
            oahrsignapplicationUpForm.setCreatorDept(entity.getCreatorDept());
            HrmsManagerSignApplicationEntity subentity = JsonUtil.getJsonToBean(oahrsignapplicationUpForm, HrmsManagerSignApplicationEntity.class);
            // Creator id, time and name are copied from the stored row over whatever the request
            // body held, so an update keeps the original author.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserName(entity.getCreatorUserName());
            if (StringUtils.isNotEmpty(subentity.getCreatorDept())) {
                // The department path name is rebuilt from the stored department, using the same
                // rule as create.
                subentity.setCreatorDeptName(organizeService.getFullNameByOrgIdTree(subentity.getCreatorDept(), "/"));
            }
            subentity.setBelongCompanyName(StringUtils.isEmpty(subentity.getBelongCompany()) ? "" : baseDataUtil.getDictName(subentity.getBelongCompany(), "SubsidiaryCompanies"));
            // Update runs before the flow call; an exception from saveOrSubmit rolls it back under
            // @DSTransactional.
            oahrsignapplicationService.update(id, subentity);
            // 发起/保存流程
            FlowUtil.saveOrSubmit(oahrsignapplicationUpForm.getTaskId(), flowEngineId, oahrsignapplicationUpForm.getTemplateId(),
                    id, oahrsignapplicationUpForm, oahrsignapplicationUpForm.getStatus(), oahrsignapplicationUpForm.getApplicationTitle());
            return ActionResult.success("保存成功");
        }
        // When no row matches, neither the update nor the workflow call runs.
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
        HrmsManagerSignApplicationEntity entity = oahrsignapplicationService.getInfo(id);
        if (entity != null) {
            // The process is deleted only when a submitted flow task exists for this record id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, flowTask->flowTask.getId(),flowTask->flowTask.getStatus());
            if(taskEntity!=null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程失败", e);
                    // If deleting the process throws, the method returns a failure and the record
                    // itself is left in place.
                    return ActionResult.fail("删除失败");
                }
            }
            oahrsignapplicationService.delete(entity);
        }
        // Success is returned even when no record matched the id.
        return ActionResult.success("删除成功");
    }

}
