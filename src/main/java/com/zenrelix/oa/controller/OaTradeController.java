/*
 * Serves REST endpoints under /api/crm/OaTrade that list, create, read, update and delete trade
 * records, each tied to a workflow task. A record can have an attached file row, linked by the
 * record id as its sourceId, and a list of detail rows, linked by parentId. The list endpoints
 * first swap stored codes for display names through BaseDataUtil. They then map the entities to
 * view objects and add each record's workflow state. Create and update write the record, file and
 * details inside one @DSTransactional call, then pass the form to FlowUtil.saveOrSubmit. Delete
 * removes any submitted workflow task first, then the record, its file rows and its details.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;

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
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.Crm_FileEntity;
import com.zenrelix.oa.entity.OaTradeDetailEntity;
import com.zenrelix.oa.entity.OaTradeEntity;
import com.zenrelix.oa.model.oa_trade.CrmFileListVO;
import com.zenrelix.oa.model.oa_trade.CrmFileModel;
import com.zenrelix.oa.model.oatrade.OaTradeCrForm;
import com.zenrelix.oa.model.oatrade.OaTradeDetailModel;
import com.zenrelix.oa.model.oatrade.OaTradeInfoVO;
import com.zenrelix.oa.model.oatrade.OaTradeListVO;
import com.zenrelix.oa.model.oatrade.OaTradePagination;
import com.zenrelix.oa.model.oatrade.OaTradeUpForm;
import com.zenrelix.oa.service.Crm_fileService;
import com.zenrelix.oa.service.OaTradeDetailService;
import com.zenrelix.oa.service.OaTradeService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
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

@RestController
@Api(tags = "工会组织事项审批", value = "crm")
@RequestMapping("/api/crm/OaTrade")
public class OaTradeController {
    private static final Logger log = LoggerFactory.getLogger(OaTradeController.class);

    /**
     * Turns dictionary codes and user ids into display values, and also issues bill numbers and
     * pulls file names out of stored file JSON.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaTradeService oaTradeService;
    @Autowired
    private Crm_fileService crm_fileService;
    @Autowired
    private OaTradeDetailService oaTradeDetailService;

    /**
     * 列表
     *
     * @param oaTradePagination 查询实体
     * @return ignore
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaTradePagination oaTradePagination) throws IOException {
        // The same pagination object is later copied into the response, so the client gets
        // whatever paging fields it holds after this query.
        List<OaTradeEntity> list = oaTradeService.getList(oaTradePagination);
        for (OaTradeEntity entity : list) {
            // Overwrites the raw code in place with its dictionary display name, using the given
            // dictionary identifier. This must run before the JSON conversion below so the view
            // objects carry names rather than codes.
            entity.setType(baseDataUtil.getDictName(entity.getType(), "499191314865202373"));
            entity.setDivision(baseDataUtil.getDictName(entity.getDivision(), "499192892166776005"));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        // Converts through JSON, so only fields whose names match in OaTradeListVO carry over.
        List<OaTradeListVO> listVO = JsonUtil.getJsonToList(list, OaTradeListVO.class);
        for (OaTradeListVO oaTradeVO : listVO) {
            // Makes one file lookup per listed row, keyed by the record id.
            Crm_FileEntity crm_fileEntity = oaTradeService.getCrm_file(oaTradeVO.getId());
            if (ObjectUtil.isNotEmpty(crm_fileEntity)) {
                // Replaces the stored fileUrl JSON with just the file name taken from it, before
                // the entity is copied into the view object.
                crm_fileEntity.setFileUrl(baseDataUtil.getFileNameInJson(crm_fileEntity.getFileUrl()));
                oaTradeVO.setCrm_file(JsonUtil.getJsonToBean(crm_fileEntity, CrmFileListVO.class));
            }
        }
        for (OaTradeListVO vo : listVO) {
            // Looks up the submitted task whose business key is the record id, passing getStatus
            // as the only field selector.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                // A record with no submitted task reports a null flowState.
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copies the request's paging fields into the response so the client sees the page it
        // asked for next to the rows.
        PaginationVO page = JsonUtil.getJsonToBean(oaTradePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 无分页列表
     *
     * @param oaTradePagination 查询实体
     * @return ignore
     */
    @PostMapping("/listNoPage")
    public ActionResult listNoPage(@RequestBody OaTradePagination oaTradePagination) throws IOException {
        // Fetches without paging; the second argument is passed as null.
        List<OaTradeEntity> list = oaTradeService.getTypeList(oaTradePagination, null);
        for (OaTradeEntity entity : list) {
            entity.setType(baseDataUtil.getDictName(entity.getType(), "499191314865202373"));
            entity.setDivision(baseDataUtil.getDictName(entity.getDivision(), "499192892166776005"));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        List<OaTradeListVO> listVO = JsonUtil.getJsonToList(list, OaTradeListVO.class);
        for (OaTradeListVO oaTradeVO : listVO) {
            Crm_FileEntity crm_fileEntity = oaTradeService.getCrm_file(oaTradeVO.getId());
            if (ObjectUtil.isNotEmpty(crm_fileEntity)) {
                crm_fileEntity.setFileUrl(baseDataUtil.getFileNameInJson(crm_fileEntity.getFileUrl()));
                oaTradeVO.setCrm_file(JsonUtil.getJsonToBean(crm_fileEntity, CrmFileListVO.class));
            }
        }
        // Rows with no submitted task are gathered here and removed after the loop. Removing them
        // inside the for-each would throw ConcurrentModificationException.
        List<OaTradeListVO> removeListVO = new ArrayList<>();
        for (OaTradeListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
                removeListVO.add(vo);
            }
        }
        // removeAll compares by equals, so any element equal to a collected one is dropped as
        // well. Only records with a submitted task are returned.
        listVO.removeAll(removeListVO);
        // Returns the bare list, with no pagination wrapper.
        return ActionResult.success(listVO);
    }


    /**
     * 新建
     *
     * @param crData 实体对象
     * @return ignore
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // Binds the raw request map to the create form through JSON; keys with no matching field
        // are not carried over.
        OaTradeCrForm oaTradeCrForm = JsonUtil.getJsonToBean(crData, OaTradeCrForm.class);
        String flowEngineId = "499188628925195461";
        // This one id becomes the record id, the attached file row's id and the business key given
        // to the workflow engine.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        oaTradeCrForm.setCreator_time(DateUtil.getNow());
        // The bill number comes from the "Trade" numbering rule; the creator id and time are set
        // on the server, not taken from the request.
        oaTradeCrForm.setCode(baseDataUtil.getBillNumber("Trade", false));
        oaTradeCrForm.setCreator_user_id(userInfo.getUserId());
        OaTradeEntity entity = JsonUtil.getJsonToBean(oaTradeCrForm, OaTradeEntity.class);
        entity.setId(mainId);
        // The record is saved before its file and details. Because the method is @DSTransactional,
        // an exception in any later step, including the workflow call, rolls these writes back.
        oaTradeService.save(entity);
        if (ObjectUtil.isNotEmpty(oaTradeCrForm.getCrm_file())) {
            Crm_FileEntity crm_fileentity = JsonUtil.getJsonToBean(oaTradeCrForm.getCrm_file(), Crm_FileEntity.class);
            crm_fileentity.setSourceId(entity.getId());
            // Giving the file row the record's id means this path stores at most one file per
            // record. Update and delete find it by sourceId.
            crm_fileentity.setId(mainId);
            crm_fileService.save(crm_fileentity);
        }
        if (ObjectUtil.isNotEmpty(oaTradeCrForm.getLoadList())) {
            List<OaTradeDetailEntity> detailList = JsonUtil.getJsonToList(oaTradeCrForm.getLoadList(), OaTradeDetailEntity.class);
            for (OaTradeDetailEntity entitys : detailList) {
                // Every detail row gets a fresh id, so any ids sent by the client are replaced,
                // and parentId links it to the new record.
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(mainId);
            }
            oaTradeDetailService.saveBatch(detailList);
        }
        //流程引擎
        FlowUtil.saveOrSubmit(oaTradeCrForm.getTaskId(), flowEngineId, oaTradeCrForm.getTemplateId(), mainId, oaTradeCrForm, oaTradeCrForm.getStatus(), oaTradeCrForm.getTheme());
        // saveOrSubmit has already run with this status. A status of 0 returns the TS reminder
        // text, and any other value, for example 1, returns the SUCCEED text.
        if (oaTradeCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return ignore
     */
    @GetMapping("/{id}")
    public ActionResult<OaTradeInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a failure result instead of an empty object.
        OaTradeEntity entity = oaTradeService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaTradeInfoVO vo = JsonUtil.getJsonToBean(entity, OaTradeInfoVO.class);
        if (vo.getCreator_time() != null) {
            vo.setCreator_time(vo.getCreator_time());
        }
        vo.setCreator_user_id(baseDataUtil.userSelectValue(vo.getCreator_user_id()));
        // The view keeps the raw type and division codes and adds their display names in separate
        // fields.
        vo.setTypeName(baseDataUtil.getDictName(entity.getType(), "499191314865202373"));
        vo.setDivisionName(baseDataUtil.getDictName(entity.getDivision(), "499192892166776005"));
        vo.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        // tradeId names another trade record, looked up by its code; that record's theme and loan
        // amount are shown as the submit fields.
        if (StringUtils.isNotEmpty(vo.getTradeId())) {
            OaTradeEntity tradeEntity = oaTradeService.getListByCode(vo.getTradeId());
            if (tradeEntity != null) {
                vo.setSubmitTheme(tradeEntity.getTheme());
                vo.setSubmitLoanAmount(tradeEntity.getLoanAmount());
            }
        }
        QueryWrapper<Crm_FileEntity> queryWrapperCrm_file = new QueryWrapper<>();
        queryWrapperCrm_file.lambda().eq(Crm_FileEntity::getSourceId, entity.getId());
        // Finds the attached file by sourceId. MyBatis-Plus getOne throws if more than one row
        // matches, so this relies on there being at most one file per record.
        Crm_FileEntity crm_fileEntity = crm_fileService.getOne(queryWrapperCrm_file);
        vo.setCrm_file(JsonUtil.getJsonToBean(crm_fileEntity, CrmFileModel.class));
        // Detail rows are loaded by the record id and mapped to models for the form.
        vo.setLoadList(JsonUtil.getJsonToList(oaTradeService.getLoadList(id), OaTradeDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id     主键值
     * @param upData 实体对象
     * @return ignore
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaTradeUpForm oaTradeUpForm = JsonUtil.getJsonToBean(upData, OaTradeUpForm.class);
        String flowEngineId = "499188628925195461";
        userProvider.get();
        OaTradeEntity entity = oaTradeService.getInfo(id);
        if (entity != null) {
            // Builds the new row from the form, then copies the creation time and creator from the
            // stored row so the update cannot overwrite them.
            OaTradeEntity subentity = JsonUtil.getJsonToBean(oaTradeUpForm, OaTradeEntity.class);
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());
            oaTradeService.update(id, subentity);
            if (ObjectUtil.isNotEmpty(oaTradeUpForm.getCrm_file())) {
                // Looks for an existing file row by sourceId. If one is found it is updated under
                // its own id; otherwise a new row is inserted whose id equals the record id,
                // matching what create does.
                QueryWrapper<Crm_FileEntity> queryWrapperCrm_file = new QueryWrapper<>();
                queryWrapperCrm_file.lambda().eq(Crm_FileEntity::getSourceId, entity.getId());
                Crm_FileEntity crm_fileOneEntity = crm_fileService.getOne(queryWrapperCrm_file);
                Crm_FileEntity crm_fileentity = JsonUtil.getJsonToBean(oaTradeUpForm.getCrm_file(), Crm_FileEntity.class);
                crm_fileentity.setSourceId(entity.getId());
                if (crm_fileOneEntity != null) {
                    crm_fileentity.setId(crm_fileOneEntity.getId());
                    crm_fileService.updateById(crm_fileentity);
                } else {
                    crm_fileentity.setId(entity.getId());
                    crm_fileService.save(crm_fileentity);
                }
            }
            // Detail rows are replaced as a whole: all of them are removed by parentId and the
            // submitted list is reinserted with fresh ids. An empty loadList leaves the record
            // with no details.
            oaTradeDetailService.removeByParentId(id);
            if (ObjectUtil.isNotEmpty(oaTradeUpForm.getLoadList())) {
                List<OaTradeDetailEntity> detailList = JsonUtil.getJsonToList(oaTradeUpForm.getLoadList(), OaTradeDetailEntity.class);
                for (OaTradeDetailEntity entitys : detailList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setParentId(id);
                }
                oaTradeDetailService.saveBatch(detailList);
            }
            //流程引擎
            FlowUtil.saveOrSubmit(oaTradeUpForm.getTaskId(), flowEngineId, oaTradeUpForm.getTemplateId(), id, oaTradeUpForm, oaTradeUpForm.getStatus(), oaTradeUpForm.getTheme());
            // Same reply rule as create: status 0 gives the TS text, and any other status gives
            // SUCCEED.
            if (oaTradeUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        } else {
            // Nothing is written when the id does not match a stored record.
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return ignore
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // When no record matches, nothing is removed and the method still reports success.
        OaTradeEntity entity = oaTradeService.getInfo(id);
        if (entity != null) {
            // The workflow task is deleted only when a submitted one exists for this record, and
            // that happens before any record data is touched.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // If the engine refuses the delete, its message is returned before any row is
                    // removed, so the record, file and details stay as they were.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // After the workflow task is gone, the record, every file row with this sourceId and
            // every detail row with this parentId are removed inside the same transaction.
            oaTradeService.delete(entity);
            QueryWrapper<Crm_FileEntity> queryWrapperCrm_file = new QueryWrapper<>();
            queryWrapperCrm_file.lambda().eq(Crm_FileEntity::getSourceId, entity.getId());
            crm_fileService.remove(queryWrapperCrm_file);
            oaTradeDetailService.removeByParentId(id);
        }
        return ActionResult.success("删除成功");
    }

}
