/*
 * Serves REST endpoints for project authorization applications: a paged list, date-based and
 * result-based statistics, lookup by record or by project, creation, update and deletion. Create
 * and update both save the application and attach its files under the application's id. They then
 * point the linked contract project's authorizationApplyId at the application and hand the record
 * to FlowUtil.saveOrSubmit under that same id, so the workflow task and the stored data share one
 * key. The write endpoints run under DSTransactional, and the reads add company names and
 * attachments to view objects before returning them.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAuthorizationEntity;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationCrForm;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationListVO;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationPagination;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAuthorizationService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang3.ObjectUtils;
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
 * 项目授权信息
 */
@RestController
@Api(tags = "项目授权信息", value = "oa")
@RequestMapping("/api/contract/RkProjectAuthorization")
public class OAProjectAuthorizationController {

    private static final Logger log = LoggerFactory.getLogger(OAProjectAuthorizationController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaProjectAuthorizationService oaProjectAuthorizationService;
    @Autowired
    private RkContractProjectService rkContractProjectService;

    /**
     * 列表
     *
     * @param oaProjectAuthorizationPagination 项目授权信息列表分页模型
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProjectAuthorizationPagination oaProjectAuthorizationPagination) throws IOException {
        // The whole request model goes to the service query, and JsonUtil turns the resulting
        // entities into list view objects.
        List<OaProjectAuthorizationEntity> list = oaProjectAuthorizationService.getList(oaProjectAuthorizationPagination);
        List<OaProjectAuthorizationListVO> listVO = JsonUtil.getJsonToList(list, OaProjectAuthorizationListVO.class);
        // setAllNameById returns the list to use from here on, so its result replaces listVO
        // instead of being discarded.
        listVO = oaProjectAuthorizationService.setAllNameById(listVO);
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging data is copied from the request model after getList has run, so any paging values
        // set on it during the query travel back to the caller.
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectAuthorizationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 统计
     *
     * @param oaProjectAuthorizationPagination 项目授权信息列表分页模型
     * @return
     * @throws IOException
     */
    @PostMapping("/selectAuthorizationByDate")
    public ActionResult selectAuthorizationByDate(@RequestBody OaProjectAuthorizationPagination oaProjectAuthorizationPagination) throws IOException {
        // Statistics by date take the same pagination model as the list, and whatever the service
        // returns is wrapped unchanged in a success result.
        return ActionResult.success(oaProjectAuthorizationService.selectAuthorizationByDate(oaProjectAuthorizationPagination));
    }

    /**
     * 统计后台项目授权
     *
     * @param oaProjectAuthorizationPagination
     * @return
     */
    @PostMapping("countByAuthorizationResult")
    public ActionResult countByAuthorizationResult(@RequestBody OaProjectAuthorizationPagination oaProjectAuthorizationPagination) {
        // Counts grouped by authorization result are returned as the service builds them, with no
        // further shaping here.
        return ActionResult.success(oaProjectAuthorizationService.countByAuthorizationResult(oaProjectAuthorizationPagination));
    }
    /**
     * 新建
     *
     * @param oaProjectAuthorizationCrForm 项目授权信息创建表单
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaProjectAuthorizationCrForm oaProjectAuthorizationCrForm)
            throws DataException, WorkFlowException {
        // Default flow engine for project authorization, replaced below when the form carries a
        // non-blank flowId.
        String flowEngineId = "581480104639611141";
        // One generated id serves as the record key, as the attachments' objId and as the workflow
        // business key, which keeps the three linked.
        String mainId = RandomUtil.uuId();
        // The creation time is set on the form before conversion so that it is carried into the
        // entity.
        oaProjectAuthorizationCrForm.setCreatorTime(DateUtil.getNow());
        OaProjectAuthorizationEntity entity = JsonUtil.getJsonToBean(oaProjectAuthorizationCrForm, OaProjectAuthorizationEntity.class);
        // The entity is replaced by the object the service returns, so the id has to be assigned
        // after this call for it to end up on the saved object.
        entity = oaProjectAuthorizationService.getOaProjectAuthorizationEntityInfo(entity);
        entity.setId(mainId);
        oaProjectAuthorizationService.save(entity);
        // With a null or empty attachment list, no attachment rows are written.
        if (CollectionUtil.isNotEmpty(oaProjectAuthorizationCrForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectAuthorizationCrForm.getAttachmentList(),OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                // Each attachment gets a fresh id, is tied to this application's id and is tagged
                // with the project authorization file type.
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_AUTHORIZATION_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        if (StrUtil.isNotBlank(oaProjectAuthorizationCrForm.getFlowId())) {
            flowEngineId = oaProjectAuthorizationCrForm.getFlowId();
        }
        //更新项目的项目授权申请ID
        if(StringUtils.isNotEmpty(entity.getProjectId())){
            // When the application names a project, that project stores this application's id. An
            // empty project id or a project that cannot be found skips the link without failing
            // the request.
            RkContractProjectEntity project=rkContractProjectService.getById(entity.getProjectId());
            if (ObjectUtils.isNotEmpty(project)){
                project.setAuthorizationApplyId(entity.getId());
                rkContractProjectService.updateById(project);
            }
        }
        // The workflow call runs last, after the application, its attachments and the project link
        // have been saved, and it is given the project name.
        FlowUtil.saveOrSubmit(oaProjectAuthorizationCrForm.getTaskId(), flowEngineId, oaProjectAuthorizationCrForm.getTemplateId(), mainId, oaProjectAuthorizationCrForm, oaProjectAuthorizationCrForm.getStatus(),entity.getProjectName());
        // A status of 0 answers with the TS reminder text, and any other status answers with the
        // SUCCEED text.
        if (oaProjectAuthorizationCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }




    /**
     * 更新
     *
     * @param id                           主键值
     * @param oaProjectAuthorizationCrForm 项目授权信息创建表单
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectAuthorizationCrForm oaProjectAuthorizationCrForm)
            throws DataException, WorkFlowException {
        // An unknown id skips every write and falls through to the failure message at the end.
        OaProjectAuthorizationEntity entity = oaProjectAuthorizationService.getInfo(id);
        if (entity != null) {
            // The form is converted into a fresh entity for the update, while the stored entity
            // supplies the id and project name used further down.
            OaProjectAuthorizationEntity subentity = JsonUtil.getJsonToBean(oaProjectAuthorizationCrForm, OaProjectAuthorizationEntity.class);
            UserInfo userInfo =userProvider.get();
            // The modifier is taken from the current user, so userProvider must resolve a
            // logged-in user at this point.
            subentity.setLastModifyTime(new Date());
            subentity.setLastModifyUserId(userInfo.getUserId());
            oaProjectAuthorizationService.update(id, subentity);

            String flowEngineId = "581480104639611141";
            if (StrUtil.isNotBlank(oaProjectAuthorizationCrForm.getFlowId())) {
                flowEngineId = oaProjectAuthorizationCrForm.getFlowId();
            }
            oaAttachmentService.deleteByObjId(subentity.getId());
            // Attachments in the form are saved as new rows with fresh ids under the stored
            // record's id, with the same type tag as on create.
            if (CollectionUtil.isNotEmpty(oaProjectAuthorizationCrForm.getAttachmentList())) {
                List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectAuthorizationCrForm.getAttachmentList(),OaAttachmentEntity.class);
                for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setObjId(entity.getId());
                    entitys.setFileType(AttachmentTypeEnum.PROJECT_AUTHORIZATION_TYPE.getType());
                    oaAttachmentService.save(entitys);
                }
            }
            //更新项目的项目授权申请ID
            if(StringUtils.isNotEmpty(subentity.getProjectId())){
                // The project link uses the project id from the form, so the project named there
                // is pointed at the stored record's id.
                RkContractProjectEntity project=rkContractProjectService.getById(subentity.getProjectId());
                if (ObjectUtils.isNotEmpty(project)){
                    project.setAuthorizationApplyId(entity.getId());
                    rkContractProjectService.updateById(project);
                }
            }
            // The workflow is keyed by the stored record's id, the same key create used as mainId.
            FlowUtil.saveOrSubmit(oaProjectAuthorizationCrForm.getTaskId(), flowEngineId, oaProjectAuthorizationCrForm.getTemplateId(), entity.getId(), oaProjectAuthorizationCrForm, oaProjectAuthorizationCrForm.getStatus(),entity.getProjectName());
            if (oaProjectAuthorizationCrForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectAuthorizationListVO> info(@PathVariable("id") String id) {
        // The view object is looked up by record id, and the attachment list and company name are
        // added only when it exists.
        OaProjectAuthorizationListVO vo = oaProjectAuthorizationService.getOaProjectAuthorizationListVOInfoById(id);
        if (null != vo) {
            List<OaAttachmentEntity> attachmentList = oaAttachmentService.listByBussinessObjId(id);
            List<OaAttachmentEntity> infoVOArrayList = new ArrayList<>();
            // Each attachment is copied through JsonUtil into a new list before being put on the
            // view object.
            attachmentList.stream().forEach(
                    attachmentEntity -> {
                        infoVOArrayList.add(JsonUtil.getJsonToBean(attachmentEntity, OaAttachmentEntity.class));
                    }
            );
            // The company name is resolved only for a non-empty company id.
            if(StrUtil.isNotEmpty(vo.getCompanyId())){
                vo.setCompanyName(baseDataUtil.comSelectValues(vo.getCompanyId()));
            }
            vo.setAttachmentList(infoVOArrayList);
        }else {
            // An unknown id still returns success, with an empty view object and an empty
            // attachment list, so a success result does not prove the record exists.
            vo =new OaProjectAuthorizationListVO();
            vo.setAttachmentList(new ArrayList<>());
        }
        return ActionResult.success(vo);
    }
    /**
     * Finds the application belonging to a project. Unlike info, a missing record here returns a
     * failure instead of an empty object, and no attachments are loaded.
     */
    @GetMapping("projectInfo/{projectId}")
    public ActionResult<OaProjectAuthorizationListVO> infoProject(@PathVariable("projectId") String projectId) {
        OaProjectAuthorizationListVO vo = oaProjectAuthorizationService.getOaProjectAuthorizationListVOInfoByProjectId(projectId);
        if (vo == null) {
            return ActionResult.fail("数据不存在");
        }
        if(StrUtil.isNotEmpty(vo.getCompanyId())){
            vo.setCompanyName(baseDataUtil.comSelectValues(vo.getCompanyId()));
        }
        return ActionResult.success(vo);
    }
    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // The entity is loaded first and then passed whole to the service's delete.
        OaProjectAuthorizationEntity entity = oaProjectAuthorizationService.getInfo(id);
        oaProjectAuthorizationService.delete(entity);
        return ActionResult.success("删除成功");
    }

}
