/*
 * Manages presales support applications and keeps a companion support-list record, its attachments
 * and its trend entries in step with them. The two listing methods build one QueryWrapper in a
 * fixed order: an optional data-permission condition from AuthorizeService, then the request's
 * filters, then an ordering, and finally a page query or a full list. insertSaleSupportList
 * creates the list row, and updateEnableMarkById later loads that row by the same id and rewrites
 * both records from the workflow's form data. Review decisions build notice forms through
 * sendMessage, and the workflow's assignment step sends a notice through MessageUtils.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.constant.MessageTypeEnum;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.SaleNoContractStatusEnum;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaBeforeSaleSupportEntity;
import com.zenrelix.oa.mapper.OaBeforeSaleSupportMapper;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportCrForm;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportPagination;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaBeforeSaleSupportService;
import com.zenrelix.system.message.model.message.SentMessageForm;
import com.zenrelix.system.msgcenter.enums.TermTypeEnum;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.utils.MessageUtils;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;
import com.zenrelix.visit.entity.BeforeSaleSupportListTrendsEntity;
import com.zenrelix.visit.service.BeforeSaleSupportListService;
import com.zenrelix.visit.service.BeforeSaleSupportListTrendsService;
import com.zenrelix.visit.utils.BeforeSupportEnableEnableEnum;
import com.zenrelix.visit.utils.Constants;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workflow.engine.util.ServiceAllUtil;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service built on the MyBatis-Plus ServiceImpl, so the save, updateById, removeById, page,
 * list and getOne calls below run against OaBeforeSaleSupportMapper and its entity table.
 */
@Service
public class OaBeforeSaleSupportServiceImpl extends ServiceImpl<OaBeforeSaleSupportMapper, OaBeforeSaleSupportEntity> implements OaBeforeSaleSupportService {
    /**
     * Gives the current request's user; the listing methods use it to skip permission filtering
     * for administrators, and the assignment step uses it for the notice's recipient and wording.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id and a table name into a permission-scoped QueryWrapper, or an empty value
     * when the user may see nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private ServiceAllUtil serviceUtil;
    @Autowired
    private CrmCustomerService crmCustomerService;
    /**
     * Reads and writes the companion list records that share their id with the OA records.
     */
    @Autowired
    private BeforeSaleSupportListService beforeSaleSupportListService;
    @Autowired
    private BeforeSaleSupportListTrendsService beforeSaleSupportListTrendsService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private MessageUtils messageUtils;

    @Override
    public List<OaBeforeSaleSupportEntity> getList(OaBeforeSaleSupportPagination beforeSaleSupportPagination){
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;
        int beforeSaleSupportNum = 0;
        QueryWrapper<OaBeforeSaleSupportEntity> beforeSaleSupportQueryWrapper = new QueryWrapper<>();
        //数据权限的开关
        boolean pcPermission=true;
        boolean appPermission=true;
        // The header value must be exactly "pc" to take the PC branch; any other value takes the
        // app branch below, so only one of the two permission blocks can run per request.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // When the permission service applies, it returns a new wrapper. That wrapper replaces the
        // local one, so every filter added later is ANDed onto the permission condition instead of
        // being lost.
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object beforeSaleSupportObj = authorizeService.getCondition(new AuthorizeConditionModel(beforeSaleSupportQueryWrapper, beforeSaleSupportPagination.getMenuId(), "before_sale_support"));
            // An empty permission result means the user may see no rows, so the method returns an
            // empty list at once, without querying and without calling setData.
            if(ObjectUtil.isEmpty(beforeSaleSupportObj)){
                return new ArrayList<OaBeforeSaleSupportEntity>();
            }
            beforeSaleSupportQueryWrapper = (QueryWrapper<OaBeforeSaleSupportEntity>) beforeSaleSupportObj;
            beforeSaleSupportNum++;
        }
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object beforeSaleSupportObj = authorizeService.getCondition(new AuthorizeConditionModel(beforeSaleSupportQueryWrapper, beforeSaleSupportPagination.getMenuId(), "before_sale_support"));
            if(ObjectUtil.isEmpty(beforeSaleSupportObj)){
                return new ArrayList<OaBeforeSaleSupportEntity>();
            }
            beforeSaleSupportQueryWrapper = (QueryWrapper<OaBeforeSaleSupportEntity>) beforeSaleSupportObj;
            beforeSaleSupportNum++;
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerId())){
            beforeSaleSupportNum++;
            // The customer id is matched with LIKE, so a partial id also selects rows whose id
            // contains it.
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getCustomerId,beforeSaleSupportPagination.getCustomerId());
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerCatagory())){
            beforeSaleSupportNum++;
            // Category is a LIKE match here, while getTypeList matches the same field with
            // equality.
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getCustomerCatagory,beforeSaleSupportPagination.getCustomerCatagory());
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerType())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().eq(OaBeforeSaleSupportEntity ::getCustomerType,beforeSaleSupportPagination.getCustomerType());
        }
        //时间条件
        if (StringUtils.isNotEmpty(beforeSaleSupportPagination.getStartTime())){
            beforeSaleSupportNum++;
            List<String> StartTimeList = beforeSaleSupportPagination.getStartTime();
            // The time filter needs a list of at least two numeric strings holding epoch
            // milliseconds; a shorter list or non-numeric text throws before any query runs.
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            // The lower bound is the exact instant fir, while sec is reduced by daFormatYmd and
            // given a 23:59:59 suffix, so rows stamped at any time on the final day are kept; a
            // sec at noon still admits rows up to 23:59:59 that day.
            beforeSaleSupportQueryWrapper.lambda().ge(OaBeforeSaleSupportEntity ::getStartTime, new Date(fir))
                    .le(OaBeforeSaleSupportEntity ::getStartTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(beforeSaleSupportPagination.getEndTime())){
            beforeSaleSupportNum++;
            List<String> EndTimeList = beforeSaleSupportPagination.getEndTime();
            Long fir = Long.valueOf(EndTimeList.get(0));
            Long sec = Long.valueOf(EndTimeList.get(1));
            beforeSaleSupportQueryWrapper.lambda().ge(OaBeforeSaleSupportEntity ::getEndTime, new Date(fir))
                    .le(OaBeforeSaleSupportEntity ::getEndTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getSupportProductId())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getSupportProductId,beforeSaleSupportPagination.getSupportProductId());
        }
        // Company is filtered only in this method, not in getTypeList.
        if (StringUtils.isNotEmpty(beforeSaleSupportPagination.getCompanyId())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().eq(OaBeforeSaleSupportEntity::getCompanyId,beforeSaleSupportPagination.getCompanyId());
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getAssociationSaleChance())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getAssociationSaleChance,beforeSaleSupportPagination.getAssociationSaleChance());
        }
        if(AllIdList.size()>0){
            beforeSaleSupportQueryWrapper.lambda().in(OaBeforeSaleSupportEntity ::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(beforeSaleSupportPagination.getSidx())){
            // Without a requested sort column, the newest-id-first order is used, which keeps
            // paging stable.
            beforeSaleSupportQueryWrapper.lambda().orderByDesc(OaBeforeSaleSupportEntity ::getId);
        }else{
            // sidx must name a declared field of the entity. The column comes from its TableField
            // value, not from the request text. An unknown name, a field without TableField or a
            // null sort is caught and falls back to the default order.
            try {
                String sidx = beforeSaleSupportPagination.getSidx();
                OaBeforeSaleSupportEntity o = new OaBeforeSaleSupportEntity();
                Field declaredField = o.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only a sort of "asc" in any letter case, such as "ASC" or "Asc", gives ascending
                // order; every other non-null value gives descending.
                beforeSaleSupportQueryWrapper = "asc".equals(beforeSaleSupportPagination.getSort().toLowerCase()) ?beforeSaleSupportQueryWrapper.orderByAsc(value):beforeSaleSupportQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                beforeSaleSupportQueryWrapper.lambda().orderByDesc(OaBeforeSaleSupportEntity ::getId);
            }
        }
        //查询
        if((total>0&&AllIdList.size()>0)||total==0){
            // Paging uses the request's current page and page size. The page query fills both the
            // records and the total count, and both go to setData, whose return value is what
            // callers get.
            Page<OaBeforeSaleSupportEntity> page=new Page<>(beforeSaleSupportPagination.getCurrentPage(), beforeSaleSupportPagination.getPageSize());
            IPage<OaBeforeSaleSupportEntity> userIPage=this.page(page, beforeSaleSupportQueryWrapper);
            return beforeSaleSupportPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaBeforeSaleSupportEntity> list=new ArrayList<>();
            return beforeSaleSupportPagination.setData(list,list.size());
        }
    }

    @Override
    public List<OaBeforeSaleSupportEntity> getTypeList(OaBeforeSaleSupportPagination beforeSaleSupportPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int beforeSaleSupportNum = 0;
        QueryWrapper<OaBeforeSaleSupportEntity> beforeSaleSupportQueryWrapper = new QueryWrapper<>();
        //数据权限的开关
        boolean pcPermission = false;
        boolean appPermission = false;
        // The value of the jsbos-origin header decides which permission block is checked, just as
        // in getList.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // This permission call passes the name beforeSaleSupport, while getList passes
            // before_sale_support for the same table.
            Object beforeSaleSupportObj = authorizeService.getCondition(new AuthorizeConditionModel(beforeSaleSupportQueryWrapper, beforeSaleSupportPagination.getMenuId(), "beforeSaleSupport"));
            if (ObjectUtil.isEmpty(beforeSaleSupportObj)) {
                return new ArrayList<OaBeforeSaleSupportEntity>();
            }
            beforeSaleSupportQueryWrapper = (QueryWrapper<OaBeforeSaleSupportEntity>) beforeSaleSupportObj;
            beforeSaleSupportNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object beforeSaleSupportObj = authorizeService.getCondition(new AuthorizeConditionModel(beforeSaleSupportQueryWrapper, beforeSaleSupportPagination.getMenuId(), "beforeSaleSupport"));
            if (ObjectUtil.isEmpty(beforeSaleSupportObj)) {
                return new ArrayList<OaBeforeSaleSupportEntity>();
            }
            beforeSaleSupportQueryWrapper = (QueryWrapper<OaBeforeSaleSupportEntity>) beforeSaleSupportObj;
            beforeSaleSupportNum++;
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerId())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getCustomerId,beforeSaleSupportPagination.getCustomerId());
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerCatagory())){
            beforeSaleSupportNum++;
            // Category uses equality here, so "A" no longer matches a stored "AB" as it would in
            // getList.
            beforeSaleSupportQueryWrapper.lambda().eq(OaBeforeSaleSupportEntity ::getCustomerCatagory,beforeSaleSupportPagination.getCustomerCatagory());
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getCustomerType())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().eq(OaBeforeSaleSupportEntity ::getCustomerType,beforeSaleSupportPagination.getCustomerType());
        }
        //时间条件
        if (StringUtils.isNotEmpty(beforeSaleSupportPagination.getStartTime())){
            beforeSaleSupportNum++;
            List<String> StartTimeList = beforeSaleSupportPagination.getStartTime();
            // Same two-element epoch-millisecond range as getList: start at the exact first
            // instant, end at 23:59:59 of the day formatted from the second.
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            beforeSaleSupportQueryWrapper.lambda().ge(OaBeforeSaleSupportEntity ::getStartTime, new Date(fir))
                    .le(OaBeforeSaleSupportEntity ::getStartTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(beforeSaleSupportPagination.getEndTime())){
            beforeSaleSupportNum++;
            List<String> EndTimeList = beforeSaleSupportPagination.getEndTime();
            Long fir = Long.valueOf(EndTimeList.get(0));
            Long sec = Long.valueOf(EndTimeList.get(1));
            beforeSaleSupportQueryWrapper.lambda().ge(OaBeforeSaleSupportEntity ::getEndTime, new Date(fir))
                    .le(OaBeforeSaleSupportEntity ::getEndTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getSupportProductId())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getSupportProductId,beforeSaleSupportPagination.getSupportProductId());
        }
        //相关销售机会
        if(StringUtil.isNotEmpty(beforeSaleSupportPagination.getAssociationSaleChance())){
            beforeSaleSupportNum++;
            beforeSaleSupportQueryWrapper.lambda().like(OaBeforeSaleSupportEntity ::getAssociationSaleChance,beforeSaleSupportPagination.getAssociationSaleChance());
        }
        if(AllIdList.size()>0){
            beforeSaleSupportQueryWrapper.lambda().in(OaBeforeSaleSupportEntity ::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(beforeSaleSupportPagination.getSidx())){
            beforeSaleSupportQueryWrapper.lambda().orderByDesc(OaBeforeSaleSupportEntity ::getId);
        }else{
            try {
                String sidx = beforeSaleSupportPagination.getSidx();
                OaBeforeSaleSupportEntity o = new OaBeforeSaleSupportEntity();
                // The sort name is resolved to a declared field, and that field's TableField value
                // supplies the column, the same way getList does it.
                Field declaredField = o.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than asc, ignoring letter case, falls to descending; a null
                // sort throws NullPointerException and drops to the id-descending fallback.
                beforeSaleSupportQueryWrapper = "asc".equals(beforeSaleSupportPagination.getSort().toLowerCase()) ?beforeSaleSupportQueryWrapper.orderByAsc(value):beforeSaleSupportQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                beforeSaleSupportQueryWrapper.lambda().orderByDesc(OaBeforeSaleSupportEntity ::getId);
            }
        }
        //查询
        if ("0".equals(dataType)) {
            if((total>0&&AllIdList.size()>0)||total==0){
                Page<OaBeforeSaleSupportEntity> page=new Page<>(beforeSaleSupportPagination.getCurrentPage(), beforeSaleSupportPagination.getPageSize());
                IPage<OaBeforeSaleSupportEntity> userIPage=this.page(page, beforeSaleSupportQueryWrapper);
                return beforeSaleSupportPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaBeforeSaleSupportEntity> list=new ArrayList<>();
                return beforeSaleSupportPagination.setData(list,list.size());
            }
        } else {
            // The unpaged result skips setData, so the pagination object is left without a total
            // on this path.
            return this.list(beforeSaleSupportQueryWrapper);
        }
    }

    @Override
    public OaBeforeSaleSupportEntity getInfo(String id){
        QueryWrapper<OaBeforeSaleSupportEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBeforeSaleSupportEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaBeforeSaleSupportEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaBeforeSaleSupportEntity entity){
        // The path id is written over the entity's own id before updating, so the row addressed by
        // the argument is the one changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public boolean updateForm(String id, OaBeforeSaleSupportUpForm oaBeforeSaleSupportUpForm){
        // The id argument always wins over any id carried inside the form.
        OaBeforeSaleSupportEntity jsonToBean = JsonUtil.getJsonToBean(oaBeforeSaleSupportUpForm, OaBeforeSaleSupportEntity.class);
        jsonToBean.setId(id);
        return this.updateById(jsonToBean);
    }

    @Override
    public boolean agreeAndReject(OaBeforeSaleSupportUpForm entity) throws Exception {
        OaBeforeSaleSupportEntity info = getInfo(entity.getId());
        userProvider.get();
        StringBuffer stringBuffer = new StringBuffer();
        // Every notice starts with the customer's name, looked up from the form's customer id; a
        // reject adds the reason on a new line after it.
        stringBuffer.append("客户名称："+ crmCustomerService.getInfo(entity.getCustomerId()).getName());
        String url="";
        List<String> userList = new ArrayList<>();
        // The applicant hears about either result, so the list is built before the branch.
        userList.add(info.getApplyPerson());
        // verifyResult must be non-null here. "agree" marks the record as agreed, tells the
        // applicant, then tells the support user and collaborator that help is needed.
        if (entity.getVerifyResult().equals("agree")){
            entity.setEnabledMark(Constants.BEFORE_SALE_ENABLEDMARK_AGREE);
            String title = "您的售前支持申请已通过审核!";
            sendMessage(userList, title, stringBuffer.toString(), url,info.getId());
            List<String> supportUserList = new ArrayList<>();
            supportUserList.add(entity.getSupportUserid());
            supportUserList.add(entity.getCollaborativePerson());
            sendMessage(supportUserList, "您有一个售前支持项目需要协助！", stringBuffer.toString(), url,info.getId());
        }else if (entity.getVerifyResult().equals("reject")){
            entity.setEnabledMark(Constants.BEFORE_SALE_ENABLEDMARK_REJECT);
            String title = "您的售前支持申请被驳回!";
            stringBuffer.append("\n驳回原因："+entity.getVerifyOpinion());
            sendMessage(userList, title, stringBuffer.toString(), url,info.getId());
        }
        // The form is converted and saved under its own id; a verifyResult that is neither agree
        // nor reject still reaches this update, but with no enabled mark set and no notice built.
        OaBeforeSaleSupportEntity jsonToBean = JsonUtil.getJsonToBean(entity, OaBeforeSaleSupportEntity.class);
        return  this.update(jsonToBean.getId(),jsonToBean);
    }
    
    
    @Override
    public void delete(OaBeforeSaleSupportEntity entity) {
        if (entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * 组装站内信（当前不发送）
     * @param userId 接收人id集合
     * @param title 站内信标题
     * @param content 站内信内容
     */
    @Override
    public void sendMessage( List<String> userId,String title, String content, String url,String id) throws Exception {
        // Recipients are de-duplicated first, so a support user who is also the collaborator
        // appears once.
        List<String> collect = userId.stream().distinct().collect(Collectors.toList());
        SentMessageForm sentMessageForm = new SentMessageForm();
        // Type 40 and this template id are fixed for every notice this method builds.
        sentMessageForm.setType(40);
        sentMessageForm.setToUserIds(collect);
        sentMessageForm.setTemplateId("499848121715731781");
        // The form's own title and content are fixed text; the real title, content and record id
        // travel in the parameter map.
        sentMessageForm.setTitle("站内信标题");
        sentMessageForm.setContent("站内信内容");
        sentMessageForm.setBodyText(new HashMap<>());
        Map<String,String>  map=new HashMap<>();
        map.put("id",id);
        map.put("title",title);
        map.put("content",content);
        sentMessageForm.setParameterMap(map);
        // The same map is set as the body text too, replacing the empty map set a few lines above.
        sentMessageForm.setBodyText(map);
        List<SentMessageForm> messageListAll=  new ArrayList<>();
        messageListAll.add(sentMessageForm);
    }

    @Override
    @FlowCallBackMethod(fullName ="售前支持申请")
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The stored list row is read before anything is overwritten, because the assignment step
        // below needs its id, creator and customer.
        BeforeSaleSupportListEntity supportListVO = beforeSaleSupportListService.getById(id);
        BeforeSaleSupportListEntity supportListEntity = JsonUtil.getJsonToBean(model.getFormData(), BeforeSaleSupportListEntity.class);
        supportListEntity.setId(id);
        // The flow state is always stored as flowStatus, while status starts as "in audit" and is
        // replaced only in the branches below.
        supportListEntity.setFlowStatus(enableMark);
        supportListEntity.setStatus(SaleNoContractStatusEnum.AUDIT_STATUS.getStatus());
        // enableMark 2 sets both the enabled mark and the status to the to-be-assigned type;
        // ObjectUtil.equal also tolerates a null enableMark.
        if (ObjectUtil.equal(enableMark,2)){
            supportListEntity.setEnabledMark(BeforeSupportEnableEnableEnum.TO_ASSIGEND.getType());
            supportListEntity.setStatus(BeforeSupportEnableEnableEnum.TO_ASSIGEND.getType());
        } else if (ObjectUtil.equal(enableMark,3) || ObjectUtil.equal(enableMark,6) ){
            supportListEntity.setStatus(SaleNoContractStatusEnum.CANCEL_STATUS.getStatus());
        } else if (ObjectUtil.equal(enableMark,5) && "0".equals(model.getRejectAgreeStep())){
            //拒绝
            supportListEntity.setStatus(SaleNoContractStatusEnum.REFUSE_STATUS.getStatus());
        }
        // The list row is written before the OA record, so both writes depend on the transaction
        // if the later update fails.
        beforeSaleSupportListService.updateById(supportListEntity);

        OaBeforeSaleSupportEntity oaBeforeSaleSupportEntity = JsonUtil.getJsonToBean(model.getFormData(), OaBeforeSaleSupportEntity.class);
        oaBeforeSaleSupportEntity.setId(id);
        oaBeforeSaleSupportEntity.setEnabledMark(enableMark);
        // enableMark must be non-null from here on, since == unboxes it.
        if (enableMark == 4){
            OaBeforeSaleSupportUpForm jsonToBean = JsonUtil.getJsonToBean(model.getFormData(), OaBeforeSaleSupportUpForm.class);
            if (ObjectUtil.isNotEmpty(jsonToBean.getBeforeSaleManager())){
                // The manager value arrives as JSON-array text; removing brackets and quotes turns
                // ["u1","u2"] into u1,u2 before saving.
                String beforeSaleManager = jsonToBean.getBeforeSaleManager().replace("[", "").replace("]", "").replace("\"", "");
                jsonToBean.setBeforeSaleManager(beforeSaleManager);
            }
            this.updateForm(id, jsonToBean);
            // This path saves the form through updateForm and returns false; the enabled-mark
            // update at the end of the method is not reached.
            return false;
        }
        // When the flow reaches value 2, a trend entry for the to-be-assigned node is added and
        // the current user is notified about the waiting task.
        if(enableMark == 2){
            BeforeSaleSupportListTrendsEntity trends = new BeforeSaleSupportListTrendsEntity();
            // Each trend entry gets a fresh id. It links to the stored list row, and its creator
            // is copied from that row, not taken from the current user.
            trends.setId(RandomUtil.uuId());
            trends.setBeforeSupportListId(supportListVO.getId());
            trends.setNodeType(BeforeSupportEnableEnableEnum.TO_ASSIGEND.getType());
            trends.setCreatorTime(new Date());
            trends.setCreatorUserId(supportListVO.getCreatorUserId());
            trends.setSortCode(10);
            beforeSaleSupportListTrendsService.save(trends);

            UserInfo userInfo = userProvider.get();
            // Needs the stored list row to exist and its customer to be found, since the
            // customer's name goes into both title and content.
            CrmCustomerEntity cust = crmCustomerService.getInfo(supportListVO.getCustomerId());
            String taskName = cust.getName();
            String title = userInfo.getUserName() + "您有新售前支持任务待分派：客户<"+taskName+">";
            // The recipient is the user running this callback, whose name also opens the title.
            String userId = userInfo.getUserId();
            String taskCode = MessageTypeEnum.BEFORE_SALE_SUPPORT_LIST_TEMPLATE.getMessage();
            String sendCode = MessageTypeEnum.BEFORE_SALE_SUPPORT_LIST_TEMPLATE.getTemplateCode();
            HashMap<String, String > keys = MapUtil.newHashMap();
            keys.put("title",title);
            keys.put("content","客户<"+taskName+">！");
            keys.put("withdrawUser",userInfo.getUserName());
            keys.put("MessageTime", DateUtil.getNow());
            // Both links point at the same list record id, one for the mobile page and one for the
            // PC page.
            String appUrl = "/#/pages/beforeSale/index?menuId=541987522654241029&id="+supportListVO.getId();
            String pcUrl = "/#/before-sale/before-sale-support-list/index.vue?id="+supportListVO.getId();
            String termType = TermTypeEnum.TERM_APP_PC.getCode();
            // The PC link is passed in two positions, and the notice targets both app and PC
            // terminals.
            messageUtils.sendMessageNew(taskCode,sendCode,keys,pcUrl,appUrl,pcUrl,userId,termType,null);
        }

        // Saves the OA record with the flow's form data and the new enabled mark, and returns that
        // update's result.
        return this.updateById(oaBeforeSaleSupportEntity);
    }

    @Override
    public void insertSaleSupportList(OaBeforeSaleSupportEntity entity,OaBeforeSaleSupportCrForm beforeSaleSupportCrForm) {
        // The list record is copied from the saved entity by JSON, so it takes every matching
        // property, including the id that updateEnableMarkById later uses to find it.
        BeforeSaleSupportListEntity supportListVO = JsonUtil.getJsonToBean(entity, BeforeSaleSupportListEntity.class);
        // A form status of 0 stores the list record as a draft; any other value sends it straight
        // into audit.
        if (beforeSaleSupportCrForm.getStatus()==0){
            supportListVO.setStatus(SaleNoContractStatusEnum.DRAFT_STATUS.getStatus());
        }else {
         supportListVO.setStatus(SaleNoContractStatusEnum.AUDIT_STATUS.getStatus());
        }
        //判断相关附件是否有值
        if (CollectionUtil.isNotEmpty(beforeSaleSupportCrForm.getAttachmentFile())) {
            // Attachments are parsed from the form's JSON list. Each gets a fresh id, points at
            // the OA record's id and carries the presales-support type, so the attachment service
            // can find them by that owner.
            List<RkAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(beforeSaleSupportCrForm.getAttachmentFile(), RkAttachmentEntity.class);
            for (RkAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_BEFORE_SUPPORT_TYPE.getType());
                rkAttachmentService.save(entitys);
            }
        }
        // The list record is created after its attachments have been saved one by one.
        beforeSaleSupportListService.create(supportListVO);
    }
}
