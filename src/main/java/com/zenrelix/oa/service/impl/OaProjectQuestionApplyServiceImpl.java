/*
 * Manages project-question applications and keeps a mirrored row for each one in the
 * project-question service table. Paged and filtered queries read only the application table.
 * Create and update write the application row, its attachments and a rich-text description, then
 * copy the question into the service table under the same id. Deletion removes the workflow
 * process and then every row keyed by that id. A workflow callback moves the mirrored question
 * between states and, on one path, raises a work item and adds the question's owners to the
 * project chat.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectQuestionEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectQuestionService;
import com.zenrelix.contract.service.RkProjectQuestionTrendsService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.ProjectQuestionStateEnum;
import com.zenrelix.contract.utils.ProjectQuestionTrendsTypeEnum;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.entity.CrmProductUserEntity;
import com.zenrelix.crm.entity.CrmRichTextEntity;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextCrForm;
import com.zenrelix.crm.model.crmrichtext.CrmRichTextUpForm;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.crm.service.CrmProductUserService;
import com.zenrelix.crm.service.CrmRichTextService;
import com.zenrelix.crm.util.CrmRichTextTypeEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectQuestionApplyEntity;
import com.zenrelix.oa.mapper.OaProjectQuestionApplyMapper;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyCrForm;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyPagination;
import com.zenrelix.oa.model.oaprojectquestionapply.OaProjectQuestionApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectQuestionApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.utils.CreateChatInfo;
import com.zenrelix.visit.utils.HolidayUtil;
import com.zenrelix.visit.utils.QuestionTimeUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.zenrelix.workitem.model.crmworkitem.CrmWorkitemCrForm;
import com.zenrelix.workitem.service.CrmWorkitemService;
import com.zenrelix.workitem.utils.WorkItemTypeEnum;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service for the application table. Basic CRUD and paging come from the MyBatis-Plus
 * ServiceImpl base. The injected services below are called in sequence by the create, update,
 * delete and callback methods.
 */
@Service
public class OaProjectQuestionApplyServiceImpl extends ServiceImpl<OaProjectQuestionApplyMapper, OaProjectQuestionApplyEntity> implements OaProjectQuestionApplyService {
    /**
     * Gives the current user, whose organize id drives the bill-number rules and company ids, and
     * whose user name labels audit trends.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private CrmRichTextService crmRichTextService;

    /**
     * Service table that mirrors each application under the same id and carries the question's
     * state and flow state.
     */
    @Autowired
    private RkProjectQuestionService rkProjectQuestionService;

    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Autowired
    private RkProjectQuestionTrendsService rkProjectQuestionTrendsService;

    @Autowired
    private UserService userService;

    @Autowired
    private RkContractProjectService rkContractProjectService;

    @Autowired
    private CrmWorkitemService crmWorkitemService;

    @Autowired
    private CrmProductUserService crmProductUserService;

    @Autowired
    private CrmProductService crmProductService;

    /**
     * Issues the next bill number for a named rule; here it is used only to build question codes
     * in createQuestion.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Adds one AND condition for each non-empty pagination field, pages the result and stores the
     * records and total back on the pagination object. Ids, type and priority must match exactly,
     * while the header and description match by substring.
     */
    @Override
    public List<OaProjectQuestionApplyEntity> getList(OaProjectQuestionApplyPagination oaProjectQuestionApplyPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        int total=0 ;
        int oaProjectQuestionApplyNum=0;
        // Conditions added through lambda() go into this same wrapper, because the lambda view
        // shares its condition list with it. That is why the string-based ordering further down
        // can be applied to this object.
        QueryWrapper<OaProjectQuestionApplyEntity> oaProjectQuestionApplyQueryWrapper = new QueryWrapper<>();

        if(StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getCustomerId())){
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getCustomerId, oaProjectQuestionApplyPagination.getCustomerId());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getProjectId())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getProjectId, oaProjectQuestionApplyPagination.getProjectId());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getProjectHeader())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().like(OaProjectQuestionApplyEntity::getProjectHeader, oaProjectQuestionApplyPagination.getProjectHeader());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getType())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getType, oaProjectQuestionApplyPagination.getType());
        }

        // The start-date filter expects a two-element list of epoch-millisecond strings. A
        // one-element list makes get(1) throw, and a non-numeric entry throws
        // NumberFormatException.
        if (CollectionUtil.isNotEmpty(oaProjectQuestionApplyPagination.getStartDate())) {
            oaProjectQuestionApplyNum++;
            List<String> StartDateList = oaProjectQuestionApplyPagination.getStartDate();
            Long fir = Long.valueOf(StartDateList.get(0));
            Long sec = Long.valueOf(StartDateList.get(1));
            // The lower bound is the exact first instant, but the upper bound is moved to 23:59:59
            // on the calendar day of the second value. So if the second value falls at noon, rows
            // from later that same day are still included.
            oaProjectQuestionApplyQueryWrapper.lambda().ge(OaProjectQuestionApplyEntity::getStartDate,  new Date(fir)).le(OaProjectQuestionApplyEntity::getStartDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getDescription())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().like(OaProjectQuestionApplyEntity::getDescription, oaProjectQuestionApplyPagination.getDescription());
        }


        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getPriority())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getPriority, oaProjectQuestionApplyPagination.getPriority());
        }



        if (AllIdList.size() > 0)  oaProjectQuestionApplyQueryWrapper.lambda().in(OaProjectQuestionApplyEntity::getId,AllIdList);
        // With no sort key, rows are ordered by id, descending.
        if(StrUtil.isEmpty(oaProjectQuestionApplyPagination.getSidx()))
            oaProjectQuestionApplyQueryWrapper.lambda().orderByDesc(OaProjectQuestionApplyEntity::getId);
        else{
            try {
                String sidx = oaProjectQuestionApplyPagination.getSidx();
                OaProjectQuestionApplyEntity oaProjectQuestionApplyEntity = new OaProjectQuestionApplyEntity();
                // The sort key must be the Java field name of the entity, not the column name. The
                // column comes from that field's @TableField value, so only annotated fields can be
                // used for sorting. An unknown name is caught below and the query falls back to the
                // default id order.
                Field declaredField = oaProjectQuestionApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Ordering by the column string goes through the plain wrapper. Any value of sort
                // other than "asc", in any letter case, gives descending order. A null sort
                // falls back to the default id order.
                oaProjectQuestionApplyQueryWrapper = "asc".equals(oaProjectQuestionApplyPagination.getSort().toLowerCase()) ?  oaProjectQuestionApplyQueryWrapper.orderByAsc(value): oaProjectQuestionApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The failure is only printed; the request still succeeds with id-descending
                // order.
                e.printStackTrace();
                oaProjectQuestionApplyQueryWrapper.lambda().orderByDesc(OaProjectQuestionApplyEntity::getId);
            }
        }
        if((total>0 &&AllIdList.size() > 0) || total==0 ){
            // The page uses the requested page number and size, and the page call also fills in
            // the total count for the same conditions.
            Page<OaProjectQuestionApplyEntity> page = new Page<>(oaProjectQuestionApplyPagination.getCurrentPage(), oaProjectQuestionApplyPagination.getPageSize());
            IPage<OaProjectQuestionApplyEntity> userIPage = this.page(page, oaProjectQuestionApplyQueryWrapper);
            return oaProjectQuestionApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaProjectQuestionApplyEntity> list = new ArrayList<OaProjectQuestionApplyEntity>();
            return oaProjectQuestionApplyPagination.setData(list,list.size());
        }
    }
        /**
         * Uses the same filters and sort-key handling as getList; dataType decides whether the
         * result is paged.
         */
        @Override
    public List<OaProjectQuestionApplyEntity> getTypeList(OaProjectQuestionApplyPagination oaProjectQuestionApplyPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();

        int total=0 ;
        int oaProjectQuestionApplyNum=0;
        QueryWrapper<OaProjectQuestionApplyEntity> oaProjectQuestionApplyQueryWrapper = new QueryWrapper<>();

        if(StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getCustomerId())){
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getCustomerId, oaProjectQuestionApplyPagination.getCustomerId());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getProjectId())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getProjectId, oaProjectQuestionApplyPagination.getProjectId());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getProjectHeader())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().like(OaProjectQuestionApplyEntity::getProjectHeader, oaProjectQuestionApplyPagination.getProjectHeader());
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getType())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getType, oaProjectQuestionApplyPagination.getType());
        }

        if (CollectionUtil.isNotEmpty(oaProjectQuestionApplyPagination.getStartDate())) {
            oaProjectQuestionApplyNum++;
            List<String> StartDateList = oaProjectQuestionApplyPagination.getStartDate();
            Long fir = Long.valueOf(StartDateList.get(0));
            Long sec = Long.valueOf(StartDateList.get(1));
            oaProjectQuestionApplyQueryWrapper.lambda().ge(OaProjectQuestionApplyEntity::getStartDate,  new Date(fir)).le(OaProjectQuestionApplyEntity::getStartDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getDescription())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().like(OaProjectQuestionApplyEntity::getDescription, oaProjectQuestionApplyPagination.getDescription());
        }


        if (StrUtil.isNotEmpty(oaProjectQuestionApplyPagination.getPriority())) {
            oaProjectQuestionApplyNum++;
            oaProjectQuestionApplyQueryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getPriority, oaProjectQuestionApplyPagination.getPriority());
        }



        if (AllIdList.size() > 0)  oaProjectQuestionApplyQueryWrapper.lambda().in(OaProjectQuestionApplyEntity::getId,AllIdList);
        if(StrUtil.isEmpty(oaProjectQuestionApplyPagination.getSidx()))
            oaProjectQuestionApplyQueryWrapper.lambda().orderByDesc(OaProjectQuestionApplyEntity::getId);
        else{
            try {
                String sidx = oaProjectQuestionApplyPagination.getSidx();
                OaProjectQuestionApplyEntity oaProjectQuestionApplyEntity = new OaProjectQuestionApplyEntity();
                // Sort-key resolution works as in getList: a missing field, a field without
                // @TableField, or a null sort all fall back to id-descending order.
                Field declaredField = oaProjectQuestionApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaProjectQuestionApplyQueryWrapper = "asc".equals(oaProjectQuestionApplyPagination.getSort().toLowerCase()) ?  oaProjectQuestionApplyQueryWrapper.orderByAsc(value): oaProjectQuestionApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaProjectQuestionApplyQueryWrapper.lambda().orderByDesc(OaProjectQuestionApplyEntity::getId);
            }
        }
        // Only the exact string "0" gives a paged result. Any other value, including null, returns
        // every matching row through list, and no total is stored on the pagination object.
        if ("0".equals(dataType)){//0-分页返回
            if((total>0 &&AllIdList.size() > 0) || total==0 ){
                Page<OaProjectQuestionApplyEntity> page = new Page<>(oaProjectQuestionApplyPagination.getCurrentPage(), oaProjectQuestionApplyPagination.getPageSize());
                IPage<OaProjectQuestionApplyEntity> userIPage = this.page(page, oaProjectQuestionApplyQueryWrapper);
                return oaProjectQuestionApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaProjectQuestionApplyEntity> list = new ArrayList<OaProjectQuestionApplyEntity>();
                return oaProjectQuestionApplyPagination.setData(list,list.size());
            }
        } else {
            return this.list(oaProjectQuestionApplyQueryWrapper);
        }
    }

    /**
     * Looks up a single row by primary key and returns null when no row matches.
     */
    @Override
    public OaProjectQuestionApplyEntity getInfo(String id){
        QueryWrapper<OaProjectQuestionApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Saves the entity as given; unlike createQuestion, it sets no id, company, attachments or
     * service row.
     */
    @Override
    public void create(OaProjectQuestionApplyEntity entity){
        this.save(entity);
    }

    /**
     * Forces the given id onto the entity before updating by primary key, so any id already in the
     * entity is overwritten. Returns whether the update reported success.
     */
    @Override
    public boolean update(String id, OaProjectQuestionApplyEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's id.
     */
    @Override
    public void delete(OaProjectQuestionApplyEntity entity){
        if(entity!=null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Removes an application and everything keyed by its id: the workflow process, the application
     * row, its attachments, the mirrored service question and that question's attachments. When no
     * application row exists, nothing is removed, even if the service table still holds a row for
     * the id.
     */
    @Override
    public void deleteFlowAndService(String id) throws WorkFlowException {
        OaProjectQuestionApplyEntity entity = this.getInfo(id);

        RkProjectQuestionEntity questionServiceInfo = rkProjectQuestionService.getInfo(id);

        if (entity != null) {
			// The submitted-task lookup only decides whether a workflow process exists for this id
			// and has to be removed first.
			FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
			if (taskEntity != null) {
                // A workflow error goes to the caller, and the business rows below stay.
                FlowUtil.deleteByProcessId(id);
            }
            // The application row, the service question and both attachment sets share this id,
            // which createQuestion set from mainId.
            delete(entity);

            //删除与之相关的附件信息
            oaAttachmentService.deleteByObjId(id);

            //删除问题服务记录里的问题
            rkProjectQuestionService.delete(questionServiceInfo);

            //删除关联的附件信息
            rkAttachmentService.deleteByObjId(id);

        }
    }

    /**
     * Returns every application row for the project, unpaged and without an ordering clause.
     */
    @Override
    public List<OaProjectQuestionApplyEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectQuestionApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    /**
     * Creates a question in one multi-datasource transaction: the application row, its
     * attachments, the rich-text description, then the mirrored service row, whose state depends
     * on the form status. The client-supplied mainId is the id everywhere, so all these rows stay
     * linked by it. A runtime exception in any step rolls back the writes made inside the
     * transaction.
     */
    @DSTransactional
    @Override
    public void createQuestion(OaProjectQuestionApplyCrForm oaProjectQuestionApplyCrForm) {
        UserInfo userInfo = userProvider.get();
        // The form is copied into the entity through JSON, so only properties with matching names
        // carry over.
        OaProjectQuestionApplyEntity entity = JsonUtil.getJsonToBean(oaProjectQuestionApplyCrForm, OaProjectQuestionApplyEntity.class);
        String mainId = oaProjectQuestionApplyCrForm.getMainId();
        entity.setId(mainId);
        // Each new row starts as not deleted and belongs to the current user's organization.
        entity.setDeleteFlag(0);
        entity.setCompanyId(userInfo.getOrganizeId());
        // Without a product id, no owners are filled in and no question code is generated.
        if (StringUtils.isNotEmpty(entity.getProductId())) {
            //当产品有值时，则产品归属关系存在
            CrmProductUserEntity productUser = crmProductUserService.getByProductId(entity.getProductId());
            // The product's development, test and product-manager owners become the question's
            // owners.
            if (ObjectUtil.isNotEmpty(productUser)) {
                entity.setExploitHead(productUser.getExploitHead());
                entity.setTestHead(productUser.getTestHead());
                entity.setProductHead(productUser.getProductManager());
            }
            // Each organization id has its own bill rule. Ids "9" and "3" prefix the number with
            // the product's customization code when it is present, and with the product code
            // otherwise; "2" and "14" always use the product code. Other organizations get no
            // question code. The org id is compared with equals, so a null org id throws.
            CrmProductEntity product = crmProductService.getInfo(entity.getProductId());
            //组织为9时，生成特定的单据号
            if (userInfo.getOrganizeId().equals("9") && ObjectUtil.isNotEmpty(product)) {
                try {
                    String orderNumber = baseDataUtil.getBillNumber("mjProjectQuestion", false);
                    if (StrUtil.isNotEmpty(product.getCustomizationCode())) {
                        entity.setQuestionCode(product.getCustomizationCode() + orderNumber);
                    } else {
                        entity.setQuestionCode(product.getProductCode() + orderNumber);
                    }
                    // Written back to the form because insertIntoServiceTable builds the service
                    // row from the form, not from this entity; without it, the mirrored question
                    // would have no code.
                    oaProjectQuestionApplyCrForm.setQuestionCode(entity.getQuestionCode());
                } catch (Exception e) {
                    // A failed number is only logged, so the question is still saved, without a
                    // code.
                    log.error("生成单据号失败：" + e.getMessage());
                }
            }
            //组织为3时，单独生成自己编码
            if (userInfo.getOrganizeId().equals("3") && ObjectUtil.isNotEmpty(product)) {
                try {
                    String orderNumber = baseDataUtil.getBillNumber("jcProjectQuestion", false);
                    if (StrUtil.isNotEmpty(product.getCustomizationCode())) {
                        entity.setQuestionCode(product.getCustomizationCode() + orderNumber);
                    } else {
                        entity.setQuestionCode(product.getProductCode() + orderNumber);
                    }
                    oaProjectQuestionApplyCrForm.setQuestionCode(entity.getQuestionCode());
                } catch (Exception e) {
                    log.error("生成单据号失败：" + e.getMessage());
                }
            }
            //组织为2时，单独生成编码
            if (userInfo.getOrganizeId().equals("2") && ObjectUtil.isNotEmpty(product)) {
                try {
                    // Same pattern under its own rule name, but the customization code is never
                    // used.
                    String orderNumber = baseDataUtil.getBillNumber("rkProjectQuestion", false);
                    entity.setQuestionCode(product.getProductCode() + orderNumber);
                    oaProjectQuestionApplyCrForm.setQuestionCode(entity.getQuestionCode());
                } catch (Exception e) {
                    log.error("生成单据号失败：" + e.getMessage());
                }
            }
            //组织为14时，单独生成编码
            if (userInfo.getOrganizeId().equals("14") && ObjectUtil.isNotEmpty(product)) {
                try {
                    String orderNumber = baseDataUtil.getBillNumber("shProjectQuestion", false);
                    entity.setQuestionCode(product.getProductCode() + orderNumber);
                    oaProjectQuestionApplyCrForm.setQuestionCode(entity.getQuestionCode());
                } catch (Exception e) {
                    log.error("生成单据号失败：" + e.getMessage());
                }
            }
        }

        this.save(entity);
        if (CollectionUtil.isNotEmpty(oaProjectQuestionApplyCrForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectQuestionApplyCrForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                // Each attachment gets a fresh id, so any id sent by the client is discarded. It
                // is tied to the question id under the project-question file type.
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_QUESTION_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        //保存问题描述信息
        if (StrUtil.isNotEmpty(oaProjectQuestionApplyCrForm.getDescriptionText())) {
            // The rich text is keyed by mainId with the project-question business type; an empty
            // text creates no rich-text row.
            CrmRichTextCrForm crForm = CrmRichTextCrForm.builder().businessId(mainId).businessType(CrmRichTextTypeEnum.PROJECT_QUESTION.getType()).businessName(CrmRichTextTypeEnum
                    .PROJECT_QUESTION.getDesc()).descriptionText(oaProjectQuestionApplyCrForm.getDescriptionText()).build();
            crmRichTextService.create(crForm);
        }
        // Status is unboxed, so a null status throws. A status of 0 stores the mirrored question
        // as a draft with no trend entry; any other value records a creation trend and stores the
        // question as under approval.
        if (oaProjectQuestionApplyCrForm.getStatus() == 0) {
            //草稿状态(从业务表插入表服务表)
            insertIntoServiceTable(mainId, oaProjectQuestionApplyCrForm, ProjectQuestionStateEnum.STATE_DRAFT.getState(), oaProjectQuestionApplyCrForm.getStatus());
        } else {
            //保存问题动态
            UserEntity userEntity = userService.getById(entity.getCreatorUserId());
            // The trend text uses the real name of the creator, looked up by the creator id on the
            // saved entity.
            String desc = userEntity.getRealName() + "【新建】问题";
            rkProjectQuestionTrendsService.saveTrends(entity.getProjectId(), mainId, ProjectQuestionTrendsTypeEnum.CREATE_TYPE.getType(), desc, "", "");
            //审核中(从业务表插入表服务表)
            insertIntoServiceTable(mainId, oaProjectQuestionApplyCrForm, ProjectQuestionStateEnum.STATE_APPROVAL.getState(), oaProjectQuestionApplyCrForm.getStatus());
        }
    }

    /**
     * Rewrites an application in one transaction: the application row, its attachments, the
     * rich-text description and, if a mirrored service row already exists, that row and its
     * attachments. No service row is created here when none exists.
     */
    @DSTransactional
    @Override
    public void updateQuestion(OaProjectQuestionApplyUpForm oaProjectQuestionApplyUpForm) {
        OaProjectQuestionApplyEntity subentity = JsonUtil.getJsonToBean(oaProjectQuestionApplyUpForm, OaProjectQuestionApplyEntity.class);
        // update puts the form id onto subentity, which is why the later JSON conversion to the
        // service entity carries the same id.
        this.update(oaProjectQuestionApplyUpForm.getId(), subentity);
        //删除之前的附件
        oaAttachmentService.deleteByObjId(oaProjectQuestionApplyUpForm.getId());
        // Attachments are replaced, not merged. All old ones were deleted just above, so the form
        // must carry the full list, and an empty list leaves none.
        if (CollectionUtil.isNotEmpty(oaProjectQuestionApplyUpForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectQuestionApplyUpForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(oaProjectQuestionApplyUpForm.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_QUESTION_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }

        // An empty description leaves any existing rich text unchanged instead of clearing it.
        if (StrUtil.isNotEmpty(oaProjectQuestionApplyUpForm.getDescriptionText())) {
            CrmRichTextEntity richText = crmRichTextService.getInfo(oaProjectQuestionApplyUpForm.getId());
            //更新
            if (ObjectUtil.isNotEmpty(richText)) {
                // The update form carries only the new text.
                CrmRichTextUpForm crForm = CrmRichTextUpForm.builder().descriptionText(oaProjectQuestionApplyUpForm.getDescriptionText()).build();
                crmRichTextService.update(oaProjectQuestionApplyUpForm.getId(), crForm);
            } else {
                //新增
                CrmRichTextCrForm form = CrmRichTextCrForm.builder().businessId(oaProjectQuestionApplyUpForm.getId()).businessType(CrmRichTextTypeEnum.PROJECT_QUESTION.getType()).businessName(CrmRichTextTypeEnum
                        .PROJECT_QUESTION.getDesc()).descriptionText(oaProjectQuestionApplyUpForm.getDescriptionText()).build();
                crmRichTextService.create(form);
            }
        }

        //业务表的实体转换为问题服务表的实体
        RkProjectQuestionEntity rkProjectQuestionEntity = JsonUtil.getJsonToBean(subentity, RkProjectQuestionEntity.class);
        //判断问题服务端表里有没有该条记录
        RkProjectQuestionEntity questionEntity = rkProjectQuestionService.getInfo(rkProjectQuestionEntity.getId());
        // Status 0 returns the service row to draft. Any other status moves it into development
        // with its development state set to under approval. In both cases the form status is
        // stored as the flow state, and a null status throws on unboxing.
        if (ObjectUtil.isNotEmpty(questionEntity)) {
            rkProjectQuestionEntity.setFlowState(oaProjectQuestionApplyUpForm.getStatus());
            if (oaProjectQuestionApplyUpForm.getStatus() == 0) {
                rkProjectQuestionEntity.setState(ProjectQuestionStateEnum.STATE_DRAFT.getState());
            } else {
                rkProjectQuestionEntity.setState(ProjectQuestionStateEnum.State_DEVELOPMENT.getState());
                rkProjectQuestionEntity.setDevelopState(ProjectQuestionStateEnum.STATE_APPROVAL.getState());
            }
            rkProjectQuestionService.updateById(rkProjectQuestionEntity);
            //删除之前的附件
            rkAttachmentService.deleteByObjId(rkProjectQuestionEntity.getId());
            //更新后附件重新赋值
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaProjectQuestionApplyUpForm.getAttachmentList(), OaAttachmentEntity.class);
            // Service-table attachments are rebuilt from the same form list through two JSON
            // copies, tied to the existing service row's id and project.
            List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
            rkAttachmentList.stream().forEach(att -> {
                att.setObjId(questionEntity.getId());
                att.setProjectId(questionEntity.getProjectId());
            });
            rkAttachmentService.saveBatch(rkAttachmentList);
        }
    }

    /**
     * Counts application rows for one project without loading them.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectQuestionApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectQuestionApplyEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * Workflow callback for this form: the engine passes the business id, a status code and the
     * flow model. The code is stored as the service row's flow state and selects a further change:
     * 2 either raises a work item or marks the question accepted, and records an audit trend; 3
     * sets draft; 4 copies form data from the flow; 5 sets rejected; 1 changes nothing more. Every
     * path that returns yields false, and exceptions roll back the transaction.
     */
    @FlowCallBackMethod(fullName = "项目问题提报")
    @DSTransactional
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception {
        flowModel.getFormData();
        OaProjectQuestionApplyEntity applyEntity = this.getById(id);
        // An unknown id ends the callback without touching the service table.
        if (ObjectUtil.isNull(applyEntity)) return false;
        //业务表的实体转换为问题服务表的实体
        RkProjectQuestionEntity questionEntity = rkProjectQuestionService.getInfo(id);
        questionEntity.setFlowState(enableMark);
        if (enableMark == 1) {
        }
        // Under code 2, a work item is raised only when both leadAudit and exploitAssist equal
        // "0". The audit trend below is written in both cases.
        if (enableMark == 2) {
            //生成工作项
            if (StrUtil.equals(questionEntity.getLeadAudit(), "0") && StrUtil.equals(questionEntity.getExploitAssist(), "0")) {
                questionEntity.setState(ProjectQuestionStateEnum.State_DEVELOPMENT.getState());
                questionEntity.setDevelopState(ProjectQuestionStateEnum.TODO.getState());
                questionEntity.setIsGenerate("0");//设置生成标志位
                // The development owner becomes the processor and the test owner the handler; for
                // company 14 the processor is overridden further down.
                questionEntity.setProcessedUser(questionEntity.getExploitHead());
                questionEntity.setDealUser(questionEntity.getTestHead());
                // The work item copies code, project, owners and version from the service row; one
                // version fills both the affected and the current version fields.
                CrmWorkitemCrForm crmWorkitemCrForm = new CrmWorkitemCrForm();
                crmWorkitemCrForm.setQuestionCode(questionEntity.getQuestionCode());
                crmWorkitemCrForm.setProjectId(questionEntity.getProjectId());
                crmWorkitemCrForm.setExploitHead(questionEntity.getExploitHead());
                crmWorkitemCrForm.setTestHead(questionEntity.getTestHead());
                crmWorkitemCrForm.setProductHead(questionEntity.getProductHead());
                crmWorkitemCrForm.setProjectQuestionId(questionEntity.getId());
                crmWorkitemCrForm.setPersonInCharge(questionEntity.getExploitHead());
                crmWorkitemCrForm.setProposeUserId(questionEntity.getCreatorUserId());
                crmWorkitemCrForm.setAcceptanceUserId(questionEntity.getTestHead());
                crmWorkitemCrForm.setJumpQueue("0");
                crmWorkitemCrForm.setEffectProductVersionId(questionEntity.getProductVersionId());
                crmWorkitemCrForm.setEffectProductVersionName(questionEntity.getProductVersionName());
                crmWorkitemCrForm.setCurrentProductVersionId(questionEntity.getProductVersionId());
                crmWorkitemCrForm.setCurrentProductVersionName(questionEntity.getProductVersionName());
                // "projectPriorityOrdinary" gives P3, "projectPriorityUrgent" gives P2, and any
                // other value gives P1. For "projectPriorityUrgent" the first test fails and the
                // second matches, giving P2. A null priority throws.
                crmWorkitemCrForm.setPriority(questionEntity.getPriority().equals("projectPriorityOrdinary") ? "P3" : questionEntity.getPriority().equals("projectPriorityUrgent") ? "P2" : "P1");

                String contractInner = "";
                // isContractInner is unboxed, so null throws; a value of 1 picks the first label
                // and every other value the second.
                if (questionEntity.getIsContractInner() == 1) {
                    contractInner = "非合同内";
                } else {
                    contractInner = "合同内";
                }
                //判断有没有编辑器的内容
                CrmRichTextEntity richText = crmRichTextService.getInfo(questionEntity.getId());
                String descriptionText = "";
                if (ObjectUtil.isNotEmpty(richText)) {
                    descriptionText = richText.getDescriptionText();
                }
                // The rich-text content is used first; the plain description field is used when no
                // rich text exists or its text is empty.
                descriptionText = StrUtil.isNotEmpty(descriptionText) ? descriptionText : questionEntity.getDescription();
                // The work-item description is a block of lines: start date, contract label,
                // affected version, module and description.
                String content = "开始时间：" + HolidayUtil.dateFormat(questionEntity.getStartDate()) +
                        "\n" + contractInner + "\n" +
                        "影响版本：" + questionEntity.getProductVersionName() +
                        "\n" + "问题发生模块：" + questionEntity.getTemplateName() +
                        "\n" + "问题描述：" + descriptionText;
                crmWorkitemCrForm.setDescription(content);
                crmWorkitemCrForm.setEnabledMark("todo");
                //获取合同项目信息
                RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(questionEntity.getProjectId());

                // The proposer's department is the creator's organization, set only when the
                // creator is found.
                UserEntity creatorUser = userService.getInfo(questionEntity.getCreatorUserId());
                if (ObjectUtil.isNotEmpty(creatorUser)) {
                    crmWorkitemCrForm.setProposeUserDepartment(creatorUser.getOrganizeId());
                }
                //工作项名称 问题类型
                crmWorkitemCrForm.setName(questionEntity.getQuestionSummary());
                crmWorkitemCrForm.setProductId(questionEntity.getProductId());
                //类型需要和工作项一致
                String type = "";
                // Question types map to work-item types: "xq", "gj" and "gz" each map to their own
                // type, four other values map to task, and any other type leaves an empty string.
                // A null type throws on the first equals.
                if (questionEntity.getType().equals("xq")) {
                    type = "demand";//需求

                }
                if (questionEntity.getType().equals("gj")) {
                    type = "demandImporve";//功能改进
                }
                if (questionEntity.getType().equals("gz")) {
                    type = "bug";//缺陷
                }
                if (questionEntity.getType().equals("projectDeploy") ||
                        questionEntity.getType().equals("projectLogin") ||
                        questionEntity.getType().equals("other") || questionEntity.getType().equals("jsxy")) {
                    type = "task";//任务
                }
                crmWorkitemCrForm.setType(type);
                List<OaAttachmentEntity> oaAttachmentEntities = oaAttachmentService.listByBussinessObjId(questionEntity.getId());
                //添加附件
                if (CollectionUtil.isNotEmpty(oaAttachmentEntities)) {
                    // Attachments travel as one JSON string with dates formatted as yyyy-MM-dd;
                    // when there are none, the file path stays unset.
                    String file = JsonUtil.getObjectToStringDateFormat(oaAttachmentEntities, "yyyy-MM-dd");
                    crmWorkitemCrForm.setFilePath(file);
                }
                // For company 14, the assignee replaces the development owner as processor and
                // person in charge, and the creator becomes both proposer and acceptor.
                if ("14".equals(questionEntity.getCompanyId())) {
                    //问题的处理人为指派人
                    questionEntity.setProcessedUser(questionEntity.getAssigneeId());
                    crmWorkitemCrForm.setPersonInCharge(questionEntity.getAssigneeId());
                    crmWorkitemCrForm.setProposeUserId(questionEntity.getCreatorUserId());
                    crmWorkitemCrForm.setAcceptanceUserId(questionEntity.getCreatorUserId());
                }
                crmWorkitemCrForm.setSource(WorkItemTypeEnum.SOURCE_TYPE_PROJECTQUESTION.getDesc());
                crmWorkitemCrForm.setSourceCode(WorkItemTypeEnum.SOURCE_TYPE_PROJECTQUESTION.getType());
                // The work item is inserted before the chat update; if the chat call throws, the
                // exception propagates out of the callback.
                crmWorkitemService.insert(crmWorkitemCrForm);
                //将相关负责人拉入项目群
                CreateChatInfo chatInfo = new CreateChatInfo();
                // The chat id comes from the question's contract project, read above.
                chatInfo.setChatid(projectEntity.getProjectCreateChatId());
                List<String> addUserList = new ArrayList<>();
                addUserList.add(questionEntity.getExploitHead());
                addUserList.add(questionEntity.getTestHead());
                addUserList.add(questionEntity.getProductHead());
                chatInfo.setAddUserList(addUserList);
                // Adds the development, test and product owners to that chat.
                QuestionTimeUtil.updateCreateChat(chatInfo);
            } else {
                // When either flag is not "0", no work item is raised and the chat is not changed;
                // only the state becomes accepted.
                questionEntity.setState(ProjectQuestionStateEnum.STATE_ACCEPTED.getState());
            }


            //保存问题动态
            String desc = userProvider.get().getUserName() + "【审核】问题";
            // The trend is labelled with the current user's name and carries the flow's handling
            // opinion.
            rkProjectQuestionTrendsService.saveTrends(applyEntity.getProjectId(), id, ProjectQuestionTrendsTypeEnum.AUDIT_TYPE.getType(), desc, "", flowModel.getHandleOpinion());

        }
        if (enableMark == 3) {
            questionEntity.setState(ProjectQuestionStateEnum.STATE_DRAFT.getState());

        }
        if (enableMark == 4) {
            // The flow's form data is parsed into an application entity. Its exploitAssist value
            // is copied onto the service row, and the application row is updated by the id inside
            // that data.
            OaProjectQuestionApplyEntity formEntity = JsonUtil.getJsonToBean(flowModel.getFormData(), OaProjectQuestionApplyEntity.class);
            questionEntity.setExploitAssist(formEntity.getExploitAssist());
            if (ObjectUtil.isNotEmpty(formEntity)) {
                this.updateById(formEntity);
            }
        }
        if (enableMark == 5) {
            questionEntity.setState(ProjectQuestionStateEnum.STATE_REJECTED.getState());
        }
        // The service row is written for every code, so its flow state is updated even when
        // nothing else changes.
        rkProjectQuestionService.updateById(questionEntity);
        return false;
    }

    /**
     * Creates the service-table mirror of a new question from the form. It repeats the owner
     * lookup because the form never received the owners; the question code does reach it, because
     * createQuestion wrote it back onto the form. The approval time is set to now, and the company
     * is the current user's organization.
     */
    void insertIntoServiceTable(String mainId, OaProjectQuestionApplyCrForm entity, String state, Integer flowState) {
        UserInfo userInfo = userProvider.get();
        RkProjectQuestionEntity questionEntity = JsonUtil.getJsonToBean(entity, RkProjectQuestionEntity.class);
        questionEntity.setId(mainId);
        questionEntity.setApprovedTime(new Date());
        questionEntity.setState(state);
        questionEntity.setFlowState(flowState);
        questionEntity.setCompanyId(userInfo.getOrganizeId());
        if (StringUtils.isNotEmpty(questionEntity.getProductId())) {
            //当产品有值时，则产品归属关系存在
            CrmProductUserEntity productUser = crmProductUserService.getByProductId(questionEntity.getProductId());
            if (ObjectUtil.isNotEmpty(productUser)) {
                questionEntity.setExploitHead(productUser.getExploitHead());
                questionEntity.setTestHead(productUser.getTestHead());
                questionEntity.setProductHead(productUser.getProductManager());
            }
        }
        rkProjectQuestionService.save(questionEntity);
        //保存附件
        List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(entity.getAttachmentList(), OaAttachmentEntity.class);
        // Form attachments go through two JSON copies into service attachment rows. Each row is
        // tied to mainId, the question's project and the project-question file type, and all are
        // saved in one batch.
        List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, RkAttachmentEntity.class);
        rkAttachmentList.stream().forEach(att -> {
            att.setObjId(mainId);
            att.setProjectId(questionEntity.getProjectId());
            att.setFileType(AttachmentTypeEnum.PROJECT_QUESTION_TYPE.getType());
        });

        rkAttachmentService.saveBatch(rkAttachmentList);
    }
}
