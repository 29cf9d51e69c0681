/*
 * Stores, queries and processes project reporting applications, using MyBatis-Plus over
 * OaProjectReportingApplyEntity. getList, getTypeList and countMy all start from appendWhere,
 * which merges a data-permission condition with the pagination filters into one QueryWrapper; the
 * two list methods then add ordering and either fetch one page or return every match.
 * saveProjectReporting and updateProjectReporting turn a form into an entity, fill derived
 * department, region and opportunity-type columns, and rewrite the attachments keyed by the record
 * id. updateEnableMarkById is the workflow callback: for each audit result code it records the
 * flow form data, and on approval it reapplies that data, marks the row passed and copies it into
 * the reporting, attachment, stage-trend, customer-pool and customer tables.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.model.crmcustomer.CrmCustomerUpForm;
import com.zenrelix.crm.model.crmcustomermy.CrmCustomerMyCrForm;
import com.zenrelix.crm.service.CrmClueInfoService;
import com.zenrelix.crm.service.CrmCustomerMyService;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaFlowAuditRecordEntity;
import com.zenrelix.oa.entity.OaProjectReportingApplyEntity;
import com.zenrelix.oa.mapper.OaProjectReportingApplyMapper;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyCrForm;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyListVO;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyPagination;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaFlowAuditRecordService;
import com.zenrelix.oa.service.OaProjectReportingApplyService;
import com.zenrelix.oa.service.OaReportingAgentContactService;
import com.zenrelix.oa.service.OaReportingCustomerContactService;
import com.zenrelix.system.base.entity.BillRuleEntity;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.mapper.BillRuleMapper;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.AfterSalesAttachmentEntity;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.zenrelix.visit.model.rkMarketLog.VisitFollowUpForm;
import com.zenrelix.visit.service.AfterSalesAttachmentService;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.visit.service.RkProjectReportingStageTrendsService;
import com.zenrelix.visit.utils.HolidayUtil;
import com.zenrelix.visit.utils.ProjectReportingEnum;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目报备表
 * @ClassName  OaProjectReportingApplyServiceImpl
 */
@Service
public class OaProjectReportingApplyServiceImpl extends ServiceImpl<OaProjectReportingApplyMapper, OaProjectReportingApplyEntity> implements OaProjectReportingApplyService {

    @Autowired
    private UserProvider userProvider;



    /**
     * Reads the bill-rule row whose counter saveProjectReporting advances when the caller supplies
     * its own serial number.
     */
    @Autowired
    private BillRuleMapper billRuleMapper;

    /**
     * Supplies the data-permission condition that appendWhere applies to non-administrators, on
     * both the PC and the app branch.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Resolves department, region and dictionary ids into the display names stored beside them.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private AfterSalesAttachmentService afterSalesAttachmentService;

    @Autowired
    private UserService userService;

    /**
     * Receives a copy of each application once updateEnableMarkById sees the approval code 2.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;

    @Autowired
    private RkProjectReportingStageTrendsService rkProjectReportingStageTrendsService;

    /**
     * Keeps one audit record per handled callback for the codes 1, 2 and 4. Codes 7 and unknown
     * codes write none.
     */
    @Autowired
    private OaFlowAuditRecordService oaFlowAuditRecordService;

    @Autowired
    private CrmClueInfoService crmClueInfoService;

    @Autowired
    private CrmCustomerMyService crmCustomerMyService;

    @Autowired
    private CrmCustomerService crmCustomerService;

    @Autowired
    private OrganizeService organizeService;

    @Autowired
    private RkAgentService rkAgentService;

    @Autowired
    private OaReportingAgentContactService oaReportingAgentContactService;

    @Autowired
    private OaReportingCustomerContactService oaReportingCustomerContactService;

    /**
     * Source of the grade dictionary whose entry order drives the garde sort in getList.
     */
    @Autowired
    private DictionaryDataService dictionaryDataService;


    @Override
    public List<OaProjectReportingApplyEntity> getList(OaProjectReportingApplyPagination rkProjectReportingPagination) {
        userProvider.get().getUserId();
        //数据权限获取
        List<String> AllIdList = new ArrayList<>();
        //可以查看别人的id数据
        int total = 0;
        // 正常分页查询
        QueryWrapper<OaProjectReportingApplyEntity> rkProjectReportingQueryWrapper = appendWhere(rkProjectReportingPagination);
        if (ObjectUtil.isNull(rkProjectReportingQueryWrapper)){
            return CollectionUtil.list(false);
        }
        if (AllIdList.size() > 0) {
            rkProjectReportingQueryWrapper.lambda().in(OaProjectReportingApplyEntity::getId, AllIdList);
        }

        // 排序
        if (StringUtils.isEmpty(rkProjectReportingPagination.getSidx())) {
            rkProjectReportingQueryWrapper.lambda().orderByDesc(OaProjectReportingApplyEntity::getCreatorTime);
        } else {
            try {
                String sidx = rkProjectReportingPagination.getSidx();
                //按等级排序时使用等级字典的顺序
                if (StrUtil.equals(sidx,"garde")){
                    // Loads the dictionary entries and joins their ids in list order. With ids a,
                    // b and c, the SQL tail is ORDER BY FIELD(garde, a,b,c), so rows follow each
                    // grade's dictionary position rather than its stored value.
                    List<DictionaryDataEntity> list = dictionaryDataService.getList("361888069978164485");
                    //根据等级字典的排序字段
                    String collect = list.stream().map(DictionaryDataEntity::getId).collect(Collectors.joining(","));

                    // The direction is inverted on purpose: a requested "asc" emits desc on the
                    // FIELD position, and anything else emits asc. A null sort throws a
                    // NullPointerException, which the catch below turns into creator-time
                    // ordering.
                    if ("asc".equals(rkProjectReportingPagination.getSort().toLowerCase())) {
                        // last() appends raw SQL to the end of the statement. It must therefore be
                        // the final clause, and the page query adds its LIMIT after it.
                        rkProjectReportingQueryWrapper.last("ORDER BY FIELD(garde, "+collect+") desc ");
                    } else {
                        rkProjectReportingQueryWrapper.last("ORDER BY FIELD(garde, "+collect+") asc ");
                    }
                }else {
                    OaProjectReportingApplyEntity reportingEntity = new OaProjectReportingApplyEntity();
                    //获取对应查询字段在数据表中的字段名
                    Field declaredField = reportingEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    String value = declaredField.getAnnotation(TableField.class).value();
                    // The string overloads of orderByAsc and orderByDesc take a column name, which
                    // is why the annotation value is used rather than the Java field name.
                    rkProjectReportingQueryWrapper = "asc".equals(rkProjectReportingPagination.getSort().toLowerCase()) ? rkProjectReportingQueryWrapper.orderByAsc(value) : rkProjectReportingQueryWrapper.orderByDesc(value);
                }

            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The ordering call is the last statement in the try, so an exception leaves no
                // partial ordering behind. Only this default is added.
                rkProjectReportingQueryWrapper.lambda().orderByDesc(OaProjectReportingApplyEntity::getCreatorTime);
            }
        }
        //有任意一条数据或者可以查看别人的数据时用分页名称
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            Page<OaProjectReportingApplyEntity> page = new Page<>(rkProjectReportingPagination.getCurrentPage(), rkProjectReportingPagination.getPageSize());
            IPage<OaProjectReportingApplyEntity> userIPage = this.page(page, rkProjectReportingQueryWrapper);
            // The page query runs with the limit from currentPage and pageSize. setData returns
            // the records and keeps the total count for the response.
            return rkProjectReportingPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            //只可以看自己的
            List<OaProjectReportingApplyEntity> list = new ArrayList<>();
            return rkProjectReportingPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the shared filter wrapper. The permission condition comes first because a non-empty
     * result from authorizeService replaces the whole wrapper, and any filter added before it
     * would be lost. Each pagination filter that is set is then added as an AND clause. The
     * address and auth-address lists are cleaned of their single "10" entries and turned into LIKE
     * groups against the JSON-array address column.
     */
    private QueryWrapper<OaProjectReportingApplyEntity> appendWhere (OaProjectReportingApplyPagination rkProjectReportingPagination ){

        int rkProjectReportingNum = 0;
        QueryWrapper<OaProjectReportingApplyEntity> rkProjectReportingQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = true;
        boolean appPermission = true;
        // Requests whose jsbos-origin header equals "pc" take the PC branch. Every other header
        // value takes the app branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // resourceType "self" limits the query to the current user's own rows and skips the
        // permission lookup completely, for administrators as well.
        if (StringUtil.isNotEmpty(rkProjectReportingPagination.getResourceType()) && "self".equals(rkProjectReportingPagination.getResourceType())){
            rkProjectReportingNum ++;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId,userProvider.get().getUserId());
        }else {
            //判断是手机端还是PC端
            if (isPc && pcPermission){
                // Administrators get no permission clause. For anyone else, an empty condition
                // from getCondition falls back to "own rows only", and a non-empty one becomes the
                // wrapper that every later filter builds on.
                if (!userProvider.get().getIsAdministrator()) {
                    Object rkProjectReportingObj = authorizeService.getCondition(new AuthorizeConditionModel(rkProjectReportingQueryWrapper ,rkProjectReportingPagination.getMenuId(),"oa_project_accept_apply"));
                    if (ObjectUtil.isEmpty(rkProjectReportingObj)){
                        rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId,userProvider.get().getUserId());
                    }else { rkProjectReportingQueryWrapper = (QueryWrapper<OaProjectReportingApplyEntity>) rkProjectReportingObj;
                    rkProjectReportingNum ++ ;}
                }
            }
            if (!isPc && appPermission){
                if (!userProvider.get().getIsAdministrator()) {
                    Object rkProjectReportingObj = authorizeService.getCondition(new AuthorizeConditionModel(rkProjectReportingQueryWrapper ,rkProjectReportingPagination.getMenuId(),"oa_project_accept_apply"));
                    if (ObjectUtil.isEmpty(rkProjectReportingObj)){
                        rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId,userProvider.get().getUserId());
                    }else { rkProjectReportingQueryWrapper = (QueryWrapper<OaProjectReportingApplyEntity>) rkProjectReportingObj;
                    rkProjectReportingNum ++ ;}
                }
            }
        }

        if (StringUtil.isNotEmpty(rkProjectReportingPagination.getDepartment())) {
            rkProjectReportingNum ++ ;
            // An IN over a one-element array, so it behaves as equality on the department id.
            rkProjectReportingQueryWrapper.lambda().in(OaProjectReportingApplyEntity::getDepartment, new Object[]{rkProjectReportingPagination.getDepartment()});
        }

        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getReportingType())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getReportingType,rkProjectReportingPagination.getReportingType());
        }

        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getSaleStage())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getSaleStage,rkProjectReportingPagination.getSaleStage());
        }

        if(ObjectUtil.isNotEmpty(rkProjectReportingPagination.getSaleStageList())){
            rkProjectReportingNum ++ ;
            // This list filter is independent of saleStage above. When both are set, a row must
            // equal saleStage and also appear in the list.
            rkProjectReportingQueryWrapper.lambda().in(OaProjectReportingApplyEntity::getSaleStage,rkProjectReportingPagination.getSaleStageList());
        }

        if(CollectionUtil.isNotEmpty(rkProjectReportingPagination.getEnabledMark())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().in(OaProjectReportingApplyEntity::getEnabledMark,rkProjectReportingPagination.getEnabledMark());
        }

        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getReportingProject())){
            rkProjectReportingNum ++ ;
            // like() wraps the value in % on both sides, so any project name containing the text
            // matches.
            rkProjectReportingQueryWrapper.lambda().like(OaProjectReportingApplyEntity::getReportingProject,rkProjectReportingPagination.getReportingProject());
        }
        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getCustomerId())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCustomerId,rkProjectReportingPagination.getCustomerId());
        }
        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getCustomerName())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().like(OaProjectReportingApplyEntity::getCustomerName,rkProjectReportingPagination.getCustomerName());
        }

        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getGarde())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getGarde,rkProjectReportingPagination.getGarde());
        }


        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getCreatorUserId())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId,rkProjectReportingPagination.getCreatorUserId());
        }
        if(StringUtil.isNotEmpty(rkProjectReportingPagination.getCompanyId())){
            rkProjectReportingNum ++ ;
            rkProjectReportingQueryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCompanyId,rkProjectReportingPagination.getCompanyId());
        }
        if (StrUtil.isNotBlank(rkProjectReportingPagination.getProductCompany()))
        {
                // The value is bound as parameter {0}, not concatenated. find_in_set matches rows
                // whose comma-separated product_company column contains it as a whole item: "A"
                // matches "B,A" but not "AB".
                rkProjectReportingQueryWrapper.apply("find_in_set({0},product_company)", rkProjectReportingPagination.getProductCompany());

        }


        //创建时间
        if (StringUtils.isNotEmpty(rkProjectReportingPagination.getCreatorTime())){
            // The list holds two epoch-millisecond strings. The lower bound is the exact first
            // instant. The upper bound is the calendar day of the second instant at 23:59:59, so
            // the whole end day is included. Fewer than two elements throw an
            // IndexOutOfBoundsException, and non-numeric text throws a NumberFormatException.
            rkProjectReportingNum ++ ;
            List<String> CreatorTimeList = rkProjectReportingPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            rkProjectReportingQueryWrapper.lambda().ge(OaProjectReportingApplyEntity::getCreatorTime,new Date(fir)).le(OaProjectReportingApplyEntity::getCreatorTime,
                    DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));//时间戳转日期字符串
        }

        //预计签约时间
        if (StringUtils.isNotEmpty(rkProjectReportingPagination.getExpectedSigningDateList())){
            // Uses the same two-timestamp rule as creator time: the exact start instant, and the
            // end of the day of the second instant.
            rkProjectReportingNum ++ ;
            List<String> expectedSigningDateList = rkProjectReportingPagination.getExpectedSigningDateList();
            Long fir = Long.valueOf(expectedSigningDateList.get(0));
            Long sec = Long.valueOf(expectedSigningDateList.get(1));
            rkProjectReportingQueryWrapper.lambda().ge(OaProjectReportingApplyEntity::getExpectedSigningDate,new Date(fir))
                    .le(OaProjectReportingApplyEntity::getExpectedSigningDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));

        }



        //搜索地址
        //过滤掉全部选项
        if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getAddress())) {
            // Only entries with a single element equal to "10" are dropped. A longer path that
            // begins with "10" is kept. An empty inner list would throw on get(0).
            List<List<String>> collect = rkProjectReportingPagination.getAddress().stream().filter(x -> {
                boolean flag = false;
                if (x.size() < 2) {
                    if (x.get(0).equals("10")) {
                        flag = true;
                    }
                }
                return !flag;
            }).collect(Collectors.toList());
            // The pagination object is rewritten only when something was removed, so the LIKE
            // group below reads the filtered list.
            if (collect.size() < rkProjectReportingPagination.getAddress().size()) {
                rkProjectReportingPagination.setAddress(collect);
            }
        }
        if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getAddress())) {
            // Every address path adds an OR'ed LIKE inside one bracketed group, and that group is
            // ANDed with the other filters. Path a,b becomes the pattern ["a","b" and path a
            // becomes ["a". Both are matched anywhere in the stored JSON array text, so a path
            // also matches rows stored under deeper sub-paths.
            rkProjectReportingQueryWrapper.lambda().and(x -> {
                for (List<String> address : rkProjectReportingPagination.getAddress()) {
                    List<String> addressList = JsonUtil.getJsonToList(address,String.class);
                    if (addressList.size() > 1) {
                        String collect = addressList.stream().map(s -> "\"" + s + "\"").collect(Collectors.joining(","));
                        collect = "[" + collect;
                        x.or().like(OaProjectReportingApplyEntity::getAddress, collect);
                    } else {
                        String s = addressList.get(addressList.size() - 1);
                        s = "[\"" + s + "\"";
                        x.or().like(OaProjectReportingApplyEntity::getAddress, s);
                    }
                }
            });
        }

        //客户池可查看人员地址
        //过滤掉全部选项
        if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getAuthAddress())) {
            List<List<String>> collect = rkProjectReportingPagination.getAuthAddress().stream().filter(x -> {
                boolean flag = false;
                if (x.size() < 2) {
                    if (x.get(0).equals("10")) {
                        flag = true;
                    }
                }
                return !flag;
            }).collect(Collectors.toList());
            if (collect.size() < rkProjectReportingPagination.getAuthAddress().size()) {
                rkProjectReportingPagination.setAuthAddress(collect);
            }
        }


        // Builds one bracketed group that is ANDed with the rest: the creator is in
        // canSeeUserIdList, OR the address matches any auth-address path. If only one of the two
        // lists is set, only that side appears.
        if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getCanSeeUserIdList()) || CollectionUtil.isNotEmpty(rkProjectReportingPagination.getAuthAddress()))
        {
            rkProjectReportingQueryWrapper.lambda().and(y -> {
                if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getCanSeeUserIdList()))
                {
                    y.or().in(OaProjectReportingApplyEntity::getCreatorUserId ,rkProjectReportingPagination.getCanSeeUserIdList());
                }
                if (CollectionUtil.isNotEmpty(rkProjectReportingPagination.getAuthAddress()))
                {
                    // The address patterns are nested in their own OR group, so together they
                    // count as a single alternative next to the creator-id IN clause.
                    y.or().or(x -> {
                        for (List<String> address : rkProjectReportingPagination.getAuthAddress()) {
                            List<String> addressList = JsonUtil.getJsonToList(address,String.class);
                            if (addressList.size() > 1) {
                                String collect = addressList.stream().map(s -> "\"" + s + "\"").collect(Collectors.joining(","));
                                collect = "[" + collect;
                                x.or().like(OaProjectReportingApplyEntity::getAddress, collect);
                            } else {
                                String s = addressList.get(addressList.size() - 1);
                                s = "[\"" + s + "\"";
                                x.or().like(OaProjectReportingApplyEntity::getAddress, s);
                            }
                        }
                    });
                }
            });

        }


        return rkProjectReportingQueryWrapper;
    }

    /**
     * Uses the same filters and permissions as getList. The only sort cases are an empty sidx or a
     * field name, with no dictionary-based grade ordering. dataType "0" returns one page and sets
     * the total on the pagination. Any other value, including null, returns every matching row
     * without paging, and the pagination data is left unchanged.
     */
    @Override
    public List<OaProjectReportingApplyEntity> getTypeList(OaProjectReportingApplyPagination rkProjectReportingPagination, String dataType) {
        userProvider.get().getUserId();
        //数据权限获取
        List<String> AllIdList = new ArrayList<>();
        //可以查看别人的id数据
        int total = 0;
        // 正常分页查询
        QueryWrapper<OaProjectReportingApplyEntity> rkProjectReportingQueryWrapper = appendWhere(rkProjectReportingPagination);
        if (ObjectUtil.isNull(rkProjectReportingQueryWrapper)){
            return CollectionUtil.list(false);
        }
        if (AllIdList.size() > 0) {
            rkProjectReportingQueryWrapper.lambda().in(OaProjectReportingApplyEntity::getId, AllIdList);
        }

        // 排序
        if (StringUtils.isEmpty(rkProjectReportingPagination.getSidx())) {
            rkProjectReportingQueryWrapper.lambda().orderByDesc(OaProjectReportingApplyEntity::getCreatorTime);
        } else {
            try {
                String sidx = rkProjectReportingPagination.getSidx();
                OaProjectReportingApplyEntity reportingEntity = new OaProjectReportingApplyEntity();
                //获取对应查询字段在数据表中的字段名
                Field declaredField = reportingEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                rkProjectReportingQueryWrapper = "asc".equals(rkProjectReportingPagination.getSort().toLowerCase()) ? rkProjectReportingQueryWrapper.orderByAsc(value) : rkProjectReportingQueryWrapper.orderByDesc(value);

            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkProjectReportingQueryWrapper.lambda().orderByDesc(OaProjectReportingApplyEntity::getCreatorTime);
            }
        }

        if ("0".equals(dataType)){
            //有任意一条数据或者可以查看别人的数据时用分页名称
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaProjectReportingApplyEntity> page = new Page<>(rkProjectReportingPagination.getCurrentPage(), rkProjectReportingPagination.getPageSize());
                IPage<OaProjectReportingApplyEntity> userIPage = this.page(page, rkProjectReportingQueryWrapper);
                return rkProjectReportingPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                //只可以看自己的
                List<OaProjectReportingApplyEntity> list = new ArrayList<>();
                return rkProjectReportingPagination.setData(list, list.size());
            }
        }else {
            return this.list(rkProjectReportingQueryWrapper);
        }

    }

    /**
     * Looks up the row by primary key and returns null when it does not exist.
     * updateProjectReporting and updateEnableMarkById rely on that null to skip their work.
     */
    @Override
    public OaProjectReportingApplyEntity getInfo( String id) {
        QueryWrapper<OaProjectReportingApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaProjectReportingApplyEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update( String id, OaProjectReportingApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaProjectReportingApplyEntity entity) {
        // A null entity is ignored. Otherwise the row is deleted by the entity's id alone.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Creates an application from the form inside one dynamic-datasource transaction. The
     * bill-rule counter, the main row, its attachments and the clue status are therefore committed
     * together, or all rolled back when any step throws.
     */
    @Override
    @DSTransactional
    public void saveProjectReporting(OaProjectReportingApplyCrForm rkProjectReportingCrForm) {
        String mainId= RandomUtil.uuId();
        UserInfo userInfo=userProvider.get();
        OaProjectReportingApplyEntity entity= JsonUtil.getJsonToBean(rkProjectReportingCrForm, OaProjectReportingApplyEntity.class);

        entity.setCreatorUserName(userInfo.getUserName());//姓名
        // When both primary code fields are present, primaryCodeName becomes the row id and the
        // "mj_Business" bill rule records primaryCode as its output number. The counter starts at
        // 0 when unset and otherwise goes up by one, so 5 becomes 6. Without both fields, the row
        // gets a fresh UUID.
        if (StringUtils.isNotEmpty(rkProjectReportingCrForm.getPrimaryCode()) && StringUtils.isNotEmpty(rkProjectReportingCrForm.getPrimaryCodeName())){
            entity.setId(rkProjectReportingCrForm.getPrimaryCodeName());
            //更新流水号
            BillRuleEntity billRuleEntity = getBillRule("mj_Business");

            //获取前端传过来的流水号
            billRuleEntity.setOutputNumber(rkProjectReportingCrForm.getPrimaryCode());

            //判断当前流水计数
            if (ObjectUtil.isNull(billRuleEntity.getThisNumber())){
                billRuleEntity.setThisNumber(0);
            }else {
                billRuleEntity.setThisNumber(billRuleEntity.getThisNumber() + 1);
            }

            billRuleMapper.updateById(billRuleEntity);
        }else {
            entity.setId(mainId);//相同一个主表id
        }
        // Writes the final id back onto the form, so the caller can use the saved row's id after
        // this method returns.
        rkProjectReportingCrForm.setMainId(entity.getId());
        // Company and department always come from the logged-in user and overwrite any values
        // carried in the form.
        entity.setCompanyId(userInfo.getOrganizeId());//公司id

        entity.setDepartment(userInfo.getDepartmentId());//当前用户部门id
        entity.setDepartmentName(baseDataUtil.comSelectValue(entity.getDepartment(),"1"));//所属部门


        //设置部门树
        OrganizeEntity organize = organizeService.getInfo(entity.getDepartment());
        if (ObjectUtil.isNotEmpty(organize)) {
            // organizeIdTree is a comma list from the root down. It is stored again as the
            // department tree, and its third element is taken as the first-level department. For
            // the tree r,c,d1,d2 that gives d1. Trees with two or fewer ids leave the first-level
            // fields unset.
            List<String> ids = JsonUtil.getJsonToList(organize.getOrganizeIdTree().split(","), String.class);
            entity.setDepartmentTree(ids.stream().collect(Collectors.joining(",")));
            entity.setDepartmentTreeName(baseDataUtil.comSelectValues(entity.getDepartmentTree()));
            //设置一级部门
            if (ids.size() > 2) {
                entity.setDepartmentOne(ids.get(2));
                entity.setDepartmentOneName(baseDataUtil.comSelectValue(entity.getDepartmentOne(),"1"));//一级部门名称
            }

        }

        //当启动审核节点时
        if (StringUtils.equals(rkProjectReportingCrForm.getEnabledMark(), ProjectReportingEnum.AUDIT_NODE.getType())){
            // nextDealRole is set only when the submitted enabledMark equals the audit node type,
            // and it takes that same type value.
            entity.setNextDealRole(ProjectReportingEnum.AUDIT_NODE.getType());
        }

        //区域 省份 市
        if (StringUtils.isNotEmpty(rkProjectReportingCrForm.getAddress())){
            // The JSON address text is reduced to a plain comma list by stripping quotes and
            // brackets, so ["r","p","c"] becomes r, p and c. Positions 0, 1 and 2 fill region,
            // province and city together with their resolved names. Any further parts are ignored.
            String[] split = rkProjectReportingCrForm.getAddress().replace("\"", "").replace("[", "")
                    .replace("]", "").split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0){
                    entity.setRegion(split[0]);
                    entity.setRegionName(baseDataUtil.provinceData(entity.getRegion()));
                }
                if (i == 1){
                    entity.setProv(split[1]);//省份
                    entity.setProvName(baseDataUtil.provinceData(entity.getProv()));//省份名称
                }
                if (i == 2){
                    entity.setCity(split[2]);//市
                    entity.setCityName(baseDataUtil.provinceData(entity.getCity()));//市名称
                }
            }

        }

        //销售代理|集成商（分销）,销售代理（分销）|直销
        if (StringUtils.isNotEmpty(entity.getSalesType()) || StringUtils.isNotEmpty(entity.getIntegratorName())){
            // The opportunity type is "1" when salesType is "distribution" or an integrator name
            // is present, and "2" otherwise. For example, salesType "direct" with no integrator
            // gives "2". When both fields are empty, the type is left untouched.
            String opportunityType = "2";
            if ("distribution".equals(entity.getSalesType()) || StringUtils.isNotEmpty(entity.getIntegratorName())){
                opportunityType = "1";
            }
            entity.setOpportunityType(opportunityType);
        }


        this.save(entity);

        // Each form attachment is stored as a new row with a fresh id, linked to this application
        // through objId and tagged with the reporting attachment type.
        List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(rkProjectReportingCrForm.getAttachmentList(), OaAttachmentEntity.class);
        for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setObjId(entity.getId());
            entitys.setFileType(AttachmentTypeEnum.REPORTING_TYPE.getType());
            oaAttachmentService.save(entitys);
        }

        //更新线索状态
        if (StrUtil.isNotBlank(rkProjectReportingCrForm.getClueId())){
            // Marks the source clue with status "1" once a reporting refers to it.
            crmClueInfoService.updateByReporting(rkProjectReportingCrForm.getClueId(),"1");
        }

    }


    /**
     * Finds the bill rule by its code and returns null when no row has that code.
     */
    private BillRuleEntity getBillRule(String enCode) {
        QueryWrapper<BillRuleEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BillRuleEntity::getEnCode, enCode);
        return billRuleMapper.selectOne(queryWrapper);
    }


    /**
     * Rebuilds the entity from the form and updates it by id. The call is a no-op when no stored
     * row has that id. Creator id and creator time are copied from the stored row, so those
     * columns are written with the original values rather than with whatever the form holds.
     */
    @Override
    public void updateProjectReporting(OaProjectReportingApplyUpForm rkProjectReportingUpForm ) {
        userProvider.get();
        OaProjectReportingApplyEntity entity = this.getInfo(rkProjectReportingUpForm.getId());
        if(entity != null ){
            OaProjectReportingApplyEntity subentity = JsonUtil.getJsonToBean(rkProjectReportingUpForm, OaProjectReportingApplyEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());

            //销售代理|集成商（分销）,销售代理（分销）|直销
            if (StringUtils.isNotEmpty(subentity.getSalesType()) || StringUtils.isNotEmpty(subentity.getIntegratorName())){
                String opportunityType = "2";
                if ("distribution".equals(subentity.getSalesType()) || StringUtils.isNotEmpty(subentity.getIntegratorName())){
                    opportunityType = "1";
                }
                subentity.setOpportunityType(opportunityType);
            }

            this.update(rkProjectReportingUpForm.getId(), subentity);

            //删除原先附件，重新添加新数据
            QueryWrapper<OaAttachmentEntity> oaAttachmentEntityQueryWrapper = new QueryWrapper<>();
            oaAttachmentEntityQueryWrapper.lambda().eq(OaAttachmentEntity::getObjId,entity.getId());
            oaAttachmentService.remove(oaAttachmentEntityQueryWrapper);

            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(rkProjectReportingUpForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.REPORTING_TYPE.getType());
                oaAttachmentService.save(entitys);
            }

            //更新线索状态
            if (StrUtil.isNotBlank(rkProjectReportingUpForm.getClueId())){
                crmClueInfoService.updateByReporting(rkProjectReportingUpForm.getClueId(),"1");
            }
        }
    }

    /**
     * Counts rows that match the full appendWhere filter, with an extra AND restricting the
     * creator to the current user. Permission and pagination filters therefore still narrow the
     * count.
     */
    @Override
    public long countMy(OaProjectReportingApplyPagination oaProjectReportingApplyPagination) {
        QueryWrapper<OaProjectReportingApplyEntity> queryWrapper = appendWhere(oaProjectReportingApplyPagination);
        queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId, userProvider.get().getUserId());
        return this.count(queryWrapper);
    }

    /**
     * Lists non-draft applications created by the given user, or by the current user when the form
     * carries no id, within a time window. When logType matches the fixed id, the window is the
     * week around optionDate. Otherwise it comes from the two startTime timestamps. With no
     * window, the id is restricted to an empty string.
     */
    @Override
    public List<OaProjectReportingApplyEntity> getAddUserIdDate(VisitFollowUpForm visitFollowUpForm) {
        UserInfo userInfo = userProvider.get();
        QueryWrapper<OaProjectReportingApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().ne(OaProjectReportingApplyEntity::getEnabledMark,
                ProjectReportingEnum.DRAFT_NODE.getType());
        if (Objects.nonNull(visitFollowUpForm.getId())) {
            queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId, visitFollowUpForm.getId());
        } else {
            queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCreatorUserId, userInfo.getUserId());
        }
        if (visitFollowUpForm.getLogType().equals("519482164182535109")) {
            queryWrapper.lambda().between(OaProjectReportingApplyEntity::getCreatorTime,
                    HolidayUtil.getBeginDayOfWeek(visitFollowUpForm.getOptionDate()), HolidayUtil.getEndDayOfWeek(visitFollowUpForm.getOptionDate()));
        } else if (visitFollowUpForm.getStartTime() != null && visitFollowUpForm.getStartTime().size() > 0) {
            // Both bounds are written back onto the form as yyyy-MM-dd strings in the JVM's
            // default time zone. The end bound adds 86400000 ms, one day, so the date after the
            // second timestamp becomes the upper limit and the whole last day is covered.
            visitFollowUpForm.setStartTimes(new SimpleDateFormat("yyyy-MM-dd").format(new Date(visitFollowUpForm.getStartTime().get(0))));
            visitFollowUpForm.setEndTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(visitFollowUpForm.getStartTime().get(1) + 86400000L)));
            queryWrapper.lambda().between(OaProjectReportingApplyEntity::getCreatorTime, visitFollowUpForm.getStartTimes(),
                    visitFollowUpForm.getEndTime());
        } else {
            queryWrapper.lambda().in(OaProjectReportingApplyEntity::getId, "");
        }
        return this.list(queryWrapper);
    }


    /**
     * Checks whether any application of company "9" has an id that equals primaryCode once its
     * last character is removed. For example, the id R0017 is compared as R001. The method returns
     * true at the first match and false otherwise.
     */
    @Override
    public boolean isPrimary(OaProjectReportingApplyCrForm oaProjectReportingApplyCrForm) {
        QueryWrapper<OaProjectReportingApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCompanyId,"9");
        List<OaProjectReportingApplyEntity> list = this.list(queryWrapper);
        //获取报备ID流水号
        List<String> collect = list.stream().map(OaProjectReportingApplyEntity::getId).collect(Collectors.toList());
        boolean matched = false;
        for (String id : collect) {
            int length = id.length() - 1;
            String substring = id.substring(0, length);
            if (StrUtil.equals(substring,oaProjectReportingApplyCrForm.getPrimaryCode())){
                return true;
            }
        }
        return  matched;
    }

    /**
     * Workflow callback for the reporting flow. enableMark 1 only records the audit. 4 reapplies
     * the flow form and records it. 2 reapplies, approves, copies the data onward and records it.
     * 7 deletes the application and its reporting entry. A missing application and any other code
     * do nothing, and the method returns true in every case.
     */
    @Override
    @FlowCallBackMethod(fullName = "商机报备")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        OaProjectReportingApplyEntity entity = getInfo(id);
        if (!ObjectUtil.isNull(entity)){
            // The audit record stores the flow form data as JSON, under the application id and the
            // business type "projectReporting". It is saved only in branches 1, 4 and 2.
            String formDataJson = JsonUtil.getObjectToString(flowModel.getFormData());
            OaFlowAuditRecordEntity recordEntity = new OaFlowAuditRecordEntity();
            recordEntity.setId(RandomUtil.uuId());
            recordEntity.setBusinessId(id);
            recordEntity.setBusinessType("projectReporting");
            recordEntity.setFlowModel(formDataJson);

            if (enableMark == 1){
                //退回审核
                oaFlowAuditRecordService.save(recordEntity);
            }

            //当重审保存时
            if (enableMark == 4){
                Map<String, Object> formData = flowModel.getFormData();
                OaProjectReportingApplyUpForm applyUpForm = JsonUtil.getJsonToBean(formData, OaProjectReportingApplyUpForm.class);
                // Flow forms may carry productType as JSON array text. ["a","b"] loses its leading
                // [" and trailing "], leaving a","b, and then its remaining quotes, giving the
                // stored form a,b.
                if (StrUtil.isNotBlank(applyUpForm.getProductType()) && applyUpForm.getProductType().startsWith("[")){
                    String productType = applyUpForm.getProductType();
                    productType = productType.replace("[\"","").replace("\"]","").replaceAll("\"","");
                    applyUpForm.setProductType(productType);
                }
                updateProjectReporting(applyUpForm);

                //保存审核记录
                oaFlowAuditRecordService.save(recordEntity);
            }

            //审核通过
            if (enableMark == 2) {

                //用流程表单数据更新项目报备
                Map<String, Object> formData = flowModel.getFormData();
                OaProjectReportingApplyUpForm applyUpForm = JsonUtil.getJsonToBean(formData, OaProjectReportingApplyUpForm.class);
                if (StrUtil.isNotBlank(applyUpForm.getProductType()) && applyUpForm.getProductType().startsWith("[")){
                    String productType = applyUpForm.getProductType();
                    productType = productType.replace("[\"","").replace("\"]","").replaceAll("\"","");
                    applyUpForm.setProductType(productType);
                }
                updateProjectReporting(applyUpForm);
                // Reloads the row so that the approval flag and the copy below are based on the
                // values just written from the flow form.
                entity = getInfo(id);

                //修改项目报备的审核状态为通过
                entity.setEnabledMark(ProjectReportingEnum.PASS_NODE.getType());
                //更新项目报备状态
                this.updateById(entity);

                //将报备数据同步到项目报备表
                RkProjectReportingEntity rkProjectReportingEntity = JsonUtil.getJsonToBean(entity, RkProjectReportingEntity.class);
                //更新报备状态
                rkProjectReportingEntity.setEnabledMark(ProjectReportingEnum.PASS_NODE.getType());


                rkProjectReportingEntity.setApprovedTime(DateUtil.getNowDate());//审批通过时间
                //旧创建人信息
                rkProjectReportingEntity.setOldCreatorUser(rkProjectReportingEntity.getCreatorUserId());//旧创建人id
                rkProjectReportingEntity.setOldCreatorUserName(entity.getCreatorUserName());//旧创建人名字
                rkProjectReportingEntity.setLastFollowTime(DateUtil.getNowDate());//规划跟进时间--报备审核通过时更新
                rkProjectReportingEntity.setInitSaleStage(rkProjectReportingEntity.getSaleStage());//刚转入客户池之前的销售阶段
                rkProjectReportingService.save(rkProjectReportingEntity);

                oaFlowAuditRecordService.save(recordEntity);

                //同步附件至售后服务客户附件
                List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
                List<AfterSalesAttachmentEntity> afterSalesAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntityList, AfterSalesAttachmentEntity.class);
                afterSalesAttachmentService.saveBatch(afterSalesAttachmentList);

                //更新销售阶段记录
                if (StringUtils.isNotEmpty(rkProjectReportingEntity.getSaleStage())){
                    RkProjectReportingStageTrendsEntity trendsEntity = new RkProjectReportingStageTrendsEntity();
                    trendsEntity.setId(RandomUtil.uuId());
                    trendsEntity.setReportingId(id);//项目报备id
                    trendsEntity.setTrendsType(1);
                    trendsEntity.setStageCode(rkProjectReportingEntity.getSaleStage());//阶段值
                    trendsEntity.setOppId(rkProjectReportingEntity.getOppId());//商机ID
                    String dicName = baseDataUtil.getDictName(rkProjectReportingEntity.getSaleStage(), "ReportingSaleStage");//阶段名称
                    trendsEntity.setStageName(dicName);
                    trendsEntity.setStageChangeDesc("首次更新销售阶段为【" + dicName + "】");//阶段变更说明
                    trendsEntity.setFollowTime(DateUtil.getNowDate());//跟进时间
                    trendsEntity.setCreatorUserId(entity.getCreatorUserId());//报备创建人id
                    trendsEntity.setCompanyId(entity.getCompanyId());//公司id
                    rkProjectReportingStageTrendsService.save(trendsEntity);
                }

                //更新项目阶段记录
                if (StringUtils.isNotEmpty(rkProjectReportingEntity.getProjectStage())){
                    RkProjectReportingStageTrendsEntity trendsEntity = new RkProjectReportingStageTrendsEntity();
                    trendsEntity.setId(RandomUtil.uuId());
                    trendsEntity.setReportingId(id);//项目报备id
                    //跟进时间
                    trendsEntity.setFollowTime(DateUtil.getNowDate());
                    trendsEntity.setTrendsType(2);
                    trendsEntity.setStageCode(rkProjectReportingEntity.getProjectStage());//项目阶段值
                    trendsEntity.setOppId(rkProjectReportingEntity.getOppId());//商机ID
                    String dicName = baseDataUtil.getDictName(rkProjectReportingEntity.getProjectStage(), "ReportingProjectStage");//项目阶段名称
                    trendsEntity.setStageName(dicName);
                    trendsEntity.setStageChangeDesc("首次更新项目阶段为【" + dicName + "】");//阶段变更说明
                    trendsEntity.setCreatorUserId(entity.getCreatorUserId());//报备创建人id
                    trendsEntity.setCompanyId(entity.getCompanyId());//公司id
                    rkProjectReportingStageTrendsService.save(trendsEntity);
                }


                //客户池新增数据
                CrmCustomerMyCrForm crForm = new CrmCustomerMyCrForm(entity.getCustomerId(),entity.getCreatorUserId(),"1",1,1,"2");
                crmCustomerMyService.saveCrmCustomer(crForm);


                //更新客户信息
                CrmCustomerUpForm crmCustomerUpForm = new CrmCustomerUpForm();
                crmCustomerUpForm.setId(entity.getCustomerId());
                crmCustomerUpForm.setHisManufacturer(entity.getHisManufacturer());                 //原HIS厂家
                crmCustomerUpForm.setEmrManufacturer(entity.getEmrManufacturer());                 //原EMR厂家
                crmCustomerUpForm.setHandNumbness(entity.getHandNumbness());                       //手麻
                crmCustomerUpForm.setIcu(entity.getIcu());                                         //ICU
                crmCustomerUpForm.setEmss(entity.getEmss());                                       //EMSS
                crmCustomerUpForm.setFiveCenter(entity.getFiveCenter());                           //五大中心
                crmCustomerUpForm.setOutpatientCall(entity.getOutpatientCall());                   //门诊叫号
                crmCustomerUpForm.setMedicalIntercom(entity.getMedicalIntercom());                 //医技对讲
                crmCustomerUpForm.setHemodialysis(entity.getHemodialysis());                       //血透
                crmCustomerUpForm.setMris(entity.getMris());                                       //MRIS
                crmCustomerUpForm.setPaperlessSystem(entity.getPaperlessSystem());                 //无纸化系统
                crmCustomerUpForm.setDip(entity.getDip());                                         //DIP
                crmCustomerUpForm.setHomeQuality(entity.getHomeQuality());
                crmCustomerUpForm.setAdverseEvent(entity.getAdverseEvent());                       //不良事件
                crmCustomerUpForm.setNationalExaminationReport(entity.getNationalExaminationReport());//国考/绩考报告
                crmCustomerUpForm.setLogisticsSystem(entity.getLogisticsSystem());                 //物流系统
                crmCustomerUpForm.setEmergencyTreatment(entity.getEmergencyTreatment());           //急诊分诊系统

                //更新线索对应客户字段
                CrmCustomerEntity crmCustomerEntity = JsonUtil.getJsonToBean(crmCustomerUpForm, CrmCustomerEntity.class);
                crmCustomerService.updateById(crmCustomerEntity);

            } else if (enableMark == 7) {
                //作废项目报备
                this.removeById(id);
                //当项目报备作废时，直接删除报备表中的数据
                rkProjectReportingService.removeInfo(id);
            }
        }

        return true;
    }

    /**
     * Fills the broker columns of a list row, in order of precedence. A broker id is used as the
     * agent id as it stands. Otherwise a channel id becomes the agent id, and the broker contact
     * and phone are taken from the channel. Otherwise the integrator's name, manager and phone
     * fill the broker fields.
     */
    @Override
    public void appendBrokerInfo(OaProjectReportingApplyListVO rkProjectReportingVO) {
        String agentId = "";
        if (StringUtils.isNotEmpty(rkProjectReportingVO.getBrokerId())){
            agentId = rkProjectReportingVO.getBrokerId();//直接拿到经纪人id
        }else if (StringUtils.isNotEmpty(rkProjectReportingVO.getChannelId())){//渠道ID
            agentId = rkProjectReportingVO.getChannelId();
            rkProjectReportingVO.setBrokerContactName(rkProjectReportingVO.getChannelContact());
            rkProjectReportingVO.setBrokerPhone(rkProjectReportingVO.getChannelContactPhone());
        }else if (StringUtils.isNotEmpty(rkProjectReportingVO.getIntegratorName())){//集成商
            rkProjectReportingVO.setBrokerName(rkProjectReportingVO.getIntegratorName());
            rkProjectReportingVO.setBrokerContactName(rkProjectReportingVO.getIntegratorProjectManager());
            rkProjectReportingVO.setBrokerPhone(rkProjectReportingVO.getIntegratorContactPhone());
        }

        // The broker name is looked up only when an agent id was found. An id with no agent row
        // gives an empty name, and the integrator case keeps the name it already set.
        if (StrUtil.isNotEmpty(agentId)) {
            RkAgentEntity agent = rkAgentService.getById(agentId);
            rkProjectReportingVO.setBrokerName(ObjectUtil.isNull(agent) ? "" :agent.getName());
        }
    }
}
