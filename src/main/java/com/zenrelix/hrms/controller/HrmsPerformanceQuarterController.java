/*
 * Serves REST endpoints for quarterly performance assessments. Each record is a main row plus
 * detail rows linked by parentId, and the main row's id also keys a workflow task. List and info
 * read rows, turn stored ids into display values through BaseDataUtil, and add workflow state or
 * annual-target fields. Create and update write the main row, rewrite its details, then pass the
 * form to FlowUtil.saveOrSubmit. Delete removes the workflow process first, then the main row and
 * its details. Write endpoints run under the dynamic-datasource DSTransactional annotation.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.zenrelix.hrms.entity.HrmsPerformancePerformanceQuarterDetailEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceQuarterEntity;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterCrForm;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterDetailModel;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterInfoVO;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterListVO;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterPagination;
import com.zenrelix.hrms.model.hrmsperformancequarter.HrmsPerformanceQuarterUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceQuarterDetailService;
import com.zenrelix.hrms.service.HrmsPerformanceQuarterService;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;
import com.zenrelix.oa.service.OaAnnualPerformanceFormAttachmentService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

@Slf4j
@RestController
@Api(tags = "季度考核表", value = "hrms")
@RequestMapping("/api/hrms/OaHrPerformanceQuarter")
public class HrmsPerformanceQuarterController {

    /**
     * Turns stored department and user ids into display values before rows are returned.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsPerformanceQuarterService oahrperformancequarterService;
    /**
     * Holds detail rows, selected by parentId equal to the main row id.
     */
    @Autowired
    private HrmsPerformanceQuarterDetailService hrmsPerformanceQuarterDetailService;
    /**
     * Annual performance attachment rows, looked up by a detail's yearId in info.
     */
    @Autowired
    private OaAnnualPerformanceFormAttachmentService oaAnnualPerformanceFormAttachmentService;

    /**
     * 列表
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceQuarterPagination oahrperformancequarterPagination) throws IOException {
        // The same pagination object is copied into the response below, so any paging totals the
        // service sets on it are what the client receives.
        List<HrmsPerformanceQuarterEntity> list = oahrperformancequarterService.getList(oahrperformancequarterPagination);
        // Mutates each entity in place, replacing deptId and creatorUserId with display values;
        // the map returns the same objects, so list and goodsList share elements.
        List<HrmsPerformanceQuarterEntity> goodsList = list.stream().map(t -> {
            t.setDeptId(baseDataUtil.comSelectValues(t.getDeptId()));
            t.setCreatorUserId(baseDataUtil.userSelectValue(t.getCreatorUserId()));
            return t;
        }).collect(Collectors.toList());
        // The JSON round trip copies entity fields into the list VO by matching names.
        List<HrmsPerformanceQuarterListVO> listVO = JsonUtil.getJsonToList(goodsList, HrmsPerformanceQuarterListVO.class);
        for(HrmsPerformanceQuarterListVO vo:listVO){
            // One flow lookup per row, by business id, fetching only the status, so a page of N
            // rows makes N lookups.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                // Rows never submitted to a flow get an explicit null state.
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oahrperformancequarterPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 添加
     * @param crData
     * @return
     * @throws WorkFlowException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The request map is bound to the create form through JSON, so only keys matching form
        // fields are kept.
        final HrmsPerformanceQuarterCrForm oahrperformancequarterCrForm = JsonUtil.getJsonToBean(crData, HrmsPerformanceQuarterCrForm.class);
        // The same fixed flow engine id appears in update, so records are created and updated
        // against one flow definition.
        final String flowEngineId = "503922883844637445";
        // Generated before any save because the same value serves as main key, detail parentId and
        // workflow business id.
        String mainId = RandomUtil.uuId();//定义主键，保存主表和附表，封装到FlowTaskEntity里
        UserInfo userInfo = userProvider.get();
        // Set on the form before copying so the creator reaches both the entity and the form
        // handed to the flow.
        oahrperformancequarterCrForm.setCreatorUserId(userInfo.getUserId());
        oahrperformancequarterCrForm.setCreatorTime(DateUtil.getNow());

        HrmsPerformanceQuarterEntity entity = JsonUtil.getJsonToBean(oahrperformancequarterCrForm, HrmsPerformanceQuarterEntity.class);
        // Overrides any id sent in the request body.
        entity.setId(mainId);
        oahrperformancequarterService.save(entity);

        List<HrmsPerformancePerformanceQuarterDetailEntity> OaHrPerformanceQuarterDetailList =  JsonUtil.getJsonToList(oahrperformancequarterCrForm.getOahrperformancequarterList(),HrmsPerformancePerformanceQuarterDetailEntity.class);
        for (HrmsPerformancePerformanceQuarterDetailEntity entitys: OaHrPerformanceQuarterDetailList) {
            // Each detail gets a fresh id, so client-sent detail ids are discarded.
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            hrmsPerformanceQuarterDetailService.save(entitys);
        }
        // Runs after all rows are saved, passing the form's taskId, templateId and status with
        // mainId, so the flow is bound to the persisted record.
        FlowUtil.saveOrSubmit(oahrperformancequarterCrForm.getTaskId(), flowEngineId, oahrperformancequarterCrForm.getTemplateId(), mainId, oahrperformancequarterCrForm,oahrperformancequarterCrForm.getStatus());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceQuarterInfoVO> info(@PathVariable("id") String id){
        HrmsPerformanceQuarterEntity entity = oahrperformancequarterService.getInfo(id);
        if (entity == null) {
            // A missing id returns a failure result instead of throwing.
            return ActionResult.fail("数据不存在");
        }
        HrmsPerformanceQuarterInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceQuarterInfoVO.class);
        // The creator is shown as a display value, not the raw user id.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // Details come through the main service by the record id, in whatever order it returns
        // them.
        List<HrmsPerformancePerformanceQuarterDetailEntity> OaHrPerformanceQuarterDetailList = oahrperformancequarterService.GetOaHrPerformanceQuarterDetailList(id);
        List<HrmsPerformanceQuarterDetailModel> hrmsPerformanceQuarterDetailModelList = JsonUtil.getJsonToList(OaHrPerformanceQuarterDetailList, HrmsPerformanceQuarterDetailModel.class);
        for (HrmsPerformanceQuarterDetailModel hrmsPerformanceQuarterDetailModel : hrmsPerformanceQuarterDetailModelList)
        {
            // yearId links a detail to an annual attachment; details with an empty yearId keep no
            // annual fields.
            String yearId = hrmsPerformanceQuarterDetailModel.getYearId();
            if (StringUtils.isNotEmpty(yearId))
            {
                OaAnnualPerformanceFormAttachmentEntity annualAttachment= oaAnnualPerformanceFormAttachmentService.getById(yearId);
                hrmsPerformanceQuarterDetailModel.setYearTarget(annualAttachment.getAnnualTarget());
                // A null weight becomes an empty string, otherwise its toString, e.g. a weight of
                // 30 becomes "30".
                hrmsPerformanceQuarterDetailModel.setYearPercent(annualAttachment.getTargetWeight()==null?"":annualAttachment.getTargetWeight().toString());
                hrmsPerformanceQuarterDetailModel.setYearDataProvision(annualAttachment.getDataProvision());
                hrmsPerformanceQuarterDetailModel.setYearKeyDescription(annualAttachment.getKeyResultDescription());
            }

        }
        vo.setOahrperformancequarterList(hrmsPerformanceQuarterDetailModelList);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param upData
     * @return
     * @throws WorkFlowException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        // The update form is bound from the raw map the same way as in create.
        final HrmsPerformanceQuarterUpForm oahrperformancequarterUpForm = JsonUtil.getJsonToBean(upData, HrmsPerformanceQuarterUpForm.class);
        final String flowEngineId = "503922883844637445";
        UserInfo userInfo = userProvider.get();
        // Loads the stored row first; a missing id falls through to the failure result at the end.
        HrmsPerformanceQuarterEntity entity = oahrperformancequarterService.getInfo(id);
        if (entity != null) {

            // Builds a fresh entity from the form, so fields absent from the form are not carried
            // over from the stored row.
            HrmsPerformanceQuarterEntity subentity = JsonUtil.getJsonToBean(oahrperformancequarterUpForm, HrmsPerformanceQuarterEntity.class);

            // Creator and creation time are copied from the stored row, so an update cannot change
            // them.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());

            oahrperformancequarterService.update(id, subentity);
            QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity> OaHrPerformanceQuarterDetailqueryWrapper = new QueryWrapper<>();
            OaHrPerformanceQuarterDetailqueryWrapper.lambda().eq(HrmsPerformancePerformanceQuarterDetailEntity::getParentId, entity.getId());
            // Every existing detail of this record is deleted and the list from the form is
            // inserted anew. Detail ids therefore change on each update, and an empty list leaves
            // the record with no details.
            hrmsPerformanceQuarterDetailService.remove(OaHrPerformanceQuarterDetailqueryWrapper);
            List<HrmsPerformancePerformanceQuarterDetailEntity> OaHrPerformanceQuarterDetailList =  JsonUtil.getJsonToList(oahrperformancequarterUpForm.getOahrperformancequarterList(),HrmsPerformancePerformanceQuarterDetailEntity.class);
            for (HrmsPerformancePerformanceQuarterDetailEntity entitys: OaHrPerformanceQuarterDetailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                hrmsPerformanceQuarterDetailService.save(entitys);
            }
            //流程实现
            FlowUtil.saveOrSubmit(oahrperformancequarterUpForm.getTaskId(), flowEngineId, oahrperformancequarterUpForm.getTemplateId(), id,oahrperformancequarterUpForm,oahrperformancequarterUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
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
    public ActionResult delete(@PathVariable("id") String id){
        HrmsPerformanceQuarterEntity entity = oahrperformancequarterService.getInfo(id);
        if (entity != null) {
            // Checks for a submitted task for this record before attempting to delete a process.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity != null){
                try {
                    // On workflow failure the method returns before any row is removed, so the
                    // record and its details stay.
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程失败", e);
                    return ActionResult.fail("删除失败");
                }
            }
            // The main row is removed first, then its details by parentId.
            oahrperformancequarterService.delete(entity);
            QueryWrapper<HrmsPerformancePerformanceQuarterDetailEntity> queryWrapperOaHrPerformanceQuarterDetail = new QueryWrapper<>();
            queryWrapperOaHrPerformanceQuarterDetail.lambda().eq(HrmsPerformancePerformanceQuarterDetailEntity::getParentId, entity.getId());
            hrmsPerformanceQuarterDetailService.remove(queryWrapperOaHrPerformanceQuarterDetail);
        }
        // Also reached when the id matches no row, so repeating a delete still reports success.
        return ActionResult.success("删除成功");
    }
}
