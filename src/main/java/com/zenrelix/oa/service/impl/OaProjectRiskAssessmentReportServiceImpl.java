/*
 * Serves project risk assessment reports on top of MyBatis-Plus, plus contract and procurement
 * lookups from other modules. Report listings build one QueryWrapper from optional project and
 * customer name filters, then add an ordering taken either from a caller-chosen entity field or
 * from creator time, and finally return one page or every match. Downstream rows and risk level
 * rows of a report live in their own tables and are fetched by matching their parent id to the
 * report id. Contract and procurement searches return their page through the same pagination
 * object the report listing uses.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;
import com.zenrelix.oa.mapper.OaProjectRiskAssessmentReportMapper;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportPagination;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportDownStreamService;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportRiskLevelService;
import com.zenrelix.oa.service.OaProjectRiskAssessmentReportService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 项目风险评估报告
 *
 */
@Service
public class OaProjectRiskAssessmentReportServiceImpl extends ServiceImpl<OaProjectRiskAssessmentReportMapper, OaProjectRiskAssessmentReportEntity> implements OaProjectRiskAssessmentReportService {

    /**
     * Supplies the current user; getList and getTypeList read its user id.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Store for downstream child rows, queried by parent id in
     * getOa_project_risk_assessment_report_downstreamList.
     */
    @Autowired
    private OaProjectRiskAssessmentReportDownStreamService oaProjectRiskAssessmentReportDownStreamService;
    /**
     * Store for risk level child rows, read by getRiskAnalysisList through their parent id.
     */
    @Autowired
    private OaProjectRiskAssessmentReportRiskLevelService oaProjectRiskAssessmentReportRiskLevelService;
    /**
     * Contract store, paged by getContractListByName after agent and customer name matches have
     * been turned into id filters.
     */
    @Autowired
    private RkContractService rkContractService;
    /**
     * Procurement store searched by supplier name in getProcureListByName.
     */
    @Autowired
    private RkProcureManageService rkProcureManageService;
    /**
     * Agent store searched by name so that matching agent ids can filter contracts.
     */
    @Autowired
    private RkAgentService rkAgentService;
    /**
     * Customer store searched by name so that matching customer ids can filter contracts.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;




    /**
     * Pages reports that match the optional name filters. Both filters use SQL LIKE and are ANDed,
     * so projectName "road" with customerName "city" only returns reports whose project name
     * contains road and whose customer name contains city.
     */
    @Override
    public List<OaProjectRiskAssessmentReportEntity> getList(OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaProjectRiskAssessmentReportNum = 0;
        //查询条件

        QueryWrapper<OaProjectRiskAssessmentReportEntity> oaProjectRiskAssessmentReportQueryWrapper = new QueryWrapper<>();
        int oaProjectRiskAssessmentReportDownstreamNum = 0;
        QueryWrapper<OaProjectRiskAssessmentReportDownstreamEntity> oaProjectRiskAssessmentReportDownstreamQueryWrapper = new QueryWrapper<>();

        // StringUtils.isNotEmpty treats both null and "" as absent, so either filter can be
        // omitted without adding a condition.
        if (StringUtils.isNotEmpty(oaProjectRiskAssessmentReportPagination.getProjectName())){
            oaProjectRiskAssessmentReportNum++;
            //根据项目名称模糊查询项目
            oaProjectRiskAssessmentReportQueryWrapper.lambda().like(OaProjectRiskAssessmentReportEntity::getProjectName,oaProjectRiskAssessmentReportPagination.getProjectName());
        }


        if (StringUtils.isNotEmpty(oaProjectRiskAssessmentReportPagination.getCustomerName())){
            oaProjectRiskAssessmentReportNum++;
            //根据客户名称模糊查询项目
            oaProjectRiskAssessmentReportQueryWrapper.lambda().like(OaProjectRiskAssessmentReportEntity::getCustomerName,oaProjectRiskAssessmentReportPagination.getCustomerName());
        }


        if (AllIdList.size()>0){
            oaProjectRiskAssessmentReportQueryWrapper.lambda().in(OaProjectRiskAssessmentReportEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaProjectRiskAssessmentReportPagination.getSidx())){
            // With no sort field given, the newest reports by creator time come first.
            oaProjectRiskAssessmentReportQueryWrapper.lambda().orderByDesc(OaProjectRiskAssessmentReportEntity::getCreatorTime);
        }else{
            // sidx must be the Java field name of the entity, not a column name; the field's
            // @TableField value supplies the column, so for a field annotated @TableField("x_col")
            // the ORDER BY uses x_col.
            try{
                //获取类的字节码对象
                String sidx = oaProjectRiskAssessmentReportPagination.getSidx();
                OaProjectRiskAssessmentReportEntity oaProjectRiskAssessmentReportEntity =new OaProjectRiskAssessmentReportEntity();
                // getDeclaredField only sees fields declared on the entity class itself, so an
                // inherited field raises NoSuchFieldException and falls into the default ordering.
                Field field = oaProjectRiskAssessmentReportEntity.getClass().getDeclaredField(sidx);
                // Any sort value other than "asc" in any letter case, such as "DESC" or "", orders
                // descending; a null sort throws NullPointerException before any ordering is added
                // and is handled by the catch.
                field.setAccessible(true);
                // 获取字段名
                String value = field.getAnnotation(TableField.class).value();
                //排序

                oaProjectRiskAssessmentReportQueryWrapper = "asc".equals(oaProjectRiskAssessmentReportPagination.getSort().toLowerCase())?oaProjectRiskAssessmentReportQueryWrapper.orderByAsc(value):oaProjectRiskAssessmentReportQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                // An unknown sort field is logged. The query then falls back to the creator time
                // default.
                e.printStackTrace();
                // Also reached when the field exists but has no @TableField annotation, since
                // getAnnotation then returns null and calling value() on it throws.
                oaProjectRiskAssessmentReportQueryWrapper.lambda().orderByDesc(OaProjectRiskAssessmentReportEntity::getCreatorTime);
            }
        }

        //无搜索条件所有已设定的条件都失效的情况下
        if((total > 0 && AllIdList.size() > 0) || total == 0){
            // MyBatis-Plus Page counts pages from 1, so page 2 with size 20 yields rows 21 to 40
            // together with the count of all matching rows.
            Page<OaProjectRiskAssessmentReportEntity> page = new Page<>(oaProjectRiskAssessmentReportPagination.getCurrentPage(), oaProjectRiskAssessmentReportPagination.getPageSize());
            IPage<OaProjectRiskAssessmentReportEntity> userIPage =this.page(page, oaProjectRiskAssessmentReportQueryWrapper);
            // The page's records and total are handed to the pagination object, and whatever
            // setData returns becomes the method's result.
            return oaProjectRiskAssessmentReportPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaProjectRiskAssessmentReportEntity> list = new ArrayList<>();
            return oaProjectRiskAssessmentReportPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same name filters and ordering as getList; dataType then chooses between one
     * page and the full result.
     */
    @Override
    public List<OaProjectRiskAssessmentReportEntity> getTypeList(OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaProjectRiskAssessmentReportNum = 0;
        //查询条件

        QueryWrapper<OaProjectRiskAssessmentReportEntity> oaProjectRiskAssessmentReportQueryWrapper = new QueryWrapper<>();
        int oaProjectRiskAssessmentReportDownstreamNum = 0;
        QueryWrapper<OaProjectRiskAssessmentReportDownstreamEntity> oaProjectRiskAssessmentReportDownstreamQueryWrapper = new QueryWrapper<>();

        if (StringUtils.isNotEmpty(oaProjectRiskAssessmentReportPagination.getProjectName())){
            oaProjectRiskAssessmentReportNum++;
            //根据项目名称模糊查询项目
            oaProjectRiskAssessmentReportQueryWrapper.lambda().like(OaProjectRiskAssessmentReportEntity::getProjectName,oaProjectRiskAssessmentReportPagination.getProjectName());
        }


        if (StringUtils.isNotEmpty(oaProjectRiskAssessmentReportPagination.getCustomerName())){
            oaProjectRiskAssessmentReportNum++;
            //根据客户名称模糊查询项目
            oaProjectRiskAssessmentReportQueryWrapper.lambda().like(OaProjectRiskAssessmentReportEntity::getCustomerName,oaProjectRiskAssessmentReportPagination.getCustomerName());
        }


        if (AllIdList.size()>0){
            oaProjectRiskAssessmentReportQueryWrapper.lambda().in(OaProjectRiskAssessmentReportEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaProjectRiskAssessmentReportPagination.getSidx())){
            oaProjectRiskAssessmentReportQueryWrapper.lambda().orderByDesc(OaProjectRiskAssessmentReportEntity::getCreatorTime);
        }else{
            try{
                //获取类的字节码对象
                String sidx = oaProjectRiskAssessmentReportPagination.getSidx();
                OaProjectRiskAssessmentReportEntity oaProjectRiskAssessmentReportEntity =new OaProjectRiskAssessmentReportEntity();
                Field field = oaProjectRiskAssessmentReportEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // 获取字段名
                String value = field.getAnnotation(TableField.class).value();
                //排序

                oaProjectRiskAssessmentReportQueryWrapper = "asc".equals(oaProjectRiskAssessmentReportPagination.getSort().toLowerCase())?oaProjectRiskAssessmentReportQueryWrapper.orderByAsc(value):oaProjectRiskAssessmentReportQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                oaProjectRiskAssessmentReportQueryWrapper.lambda().orderByDesc(OaProjectRiskAssessmentReportEntity::getCreatorTime);
            }
        }

        //dataType为"0"时分页查询，否则返回全部
        if ("0".equals(dataType)){
            //无搜索条件所有已设定的条件都失效的情况下
            if((total > 0 && AllIdList.size() > 0) || total == 0){
                Page<OaProjectRiskAssessmentReportEntity> page = new Page<>(oaProjectRiskAssessmentReportPagination.getCurrentPage(), oaProjectRiskAssessmentReportPagination.getPageSize());
                IPage<OaProjectRiskAssessmentReportEntity> userIPage =this.page(page, oaProjectRiskAssessmentReportQueryWrapper);
                return oaProjectRiskAssessmentReportPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaProjectRiskAssessmentReportEntity> list = new ArrayList<>();
                return oaProjectRiskAssessmentReportPagination.setData(list, list.size());
            }
        }else {
            // Any dataType other than "0", including null, returns every matching row, ignores
            // currentPage and pageSize, and gives the pagination object no total.
            return this.list(oaProjectRiskAssessmentReportQueryWrapper);
        }
    }

    @Override
    public OaProjectRiskAssessmentReportEntity getInfo(String id) {
        // Returns the report with this id, or null when none exists; getOne throws if more than
        // one row matches.
        QueryWrapper<OaProjectRiskAssessmentReportEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectRiskAssessmentReportEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    @Transactional
    public void create(OaProjectRiskAssessmentReportEntity entity) {
        // Only the report row is inserted; downstream and risk level rows are not written here.
        this.save(entity);
    }

    @Override
    @Transactional
    public boolean update(String id, OaProjectRiskAssessmentReportEntity oaProjectRiskAssessmentReportUpForm) {
        // The form is passed through JsonUtil.getJsonToBean to get the entity that is written, and
        // the id argument, not any id carried in the form, decides which row is updated.
        OaProjectRiskAssessmentReportEntity oaProjectRiskAssessmentReportEntity =JsonUtil.getJsonToBean(oaProjectRiskAssessmentReportUpForm,OaProjectRiskAssessmentReportEntity.class);
        oaProjectRiskAssessmentReportEntity.setId(id);
        // updateById returns true only when at least one row was affected, so an unknown id gives
        // false.
        return this.updateById(oaProjectRiskAssessmentReportEntity);
    }

    @Override
    @Transactional
    public void delete(OaProjectRiskAssessmentReportEntity entity) {
        // A null entity is ignored, so deleting a report that was looked up and not found does
        // nothing.
        if(entity != null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaProjectRiskAssessmentReportDownstreamEntity> getOa_project_risk_assessment_report_downstreamList(String id) {
        // Downstream rows belong to a report through parentId equal to the report id; a report
        // without children yields an empty list.
        QueryWrapper<OaProjectRiskAssessmentReportDownstreamEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectRiskAssessmentReportDownstreamEntity::getParentId,id);
        return oaProjectRiskAssessmentReportDownStreamService.list(queryWrapper);
    }

    @Override
    public List<OaProjectRiskAssessmentReportRiskLevelEntity> getRiskAnalysisList(String id) {
        // Risk level rows are linked to the report the same way, by parentId.
        QueryWrapper<OaProjectRiskAssessmentReportRiskLevelEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectRiskAssessmentReportRiskLevelEntity::getParentId,id);
        return oaProjectRiskAssessmentReportRiskLevelService.list(queryWrapper);
    }

    /**
     * The customerName text is matched against both agent names and customer names, and a contract
     * qualifies if its agent or its customer is among the matches. For example, if the text
     * matches agents a1 and a2 and customer c1, the query becomes enable_mark <> 'voided' AND
     * (agent_id IN (a1, a2) OR customer_id IN (c1)).
     */
    @Override
    public List<RkContractEntity> getContractListByName(OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) {
        //定义查询的合同表的查询条件
        QueryWrapper<RkContractEntity> rkContractEntityQueryWrapper = new QueryWrapper<>();
        //作废的合同不显示
        rkContractEntityQueryWrapper.lambda().and(query -> query.ne(RkContractEntity::getEnableMark,"voided"));
        //查询代理商表是否有符合模糊查询代理商ID
        QueryWrapper<RkAgentEntity> rkAgentEntityQueryWrapper = new QueryWrapper<>();
        // Each name lookup is an unpaged list query, so every matching agent id is collected
        // before the contract query is built.
        rkAgentEntityQueryWrapper.lambda().like(RkAgentEntity::getName,oaProjectRiskAssessmentReportPagination.getCustomerName());
        //符合代理商的代理商列表
        List<RkAgentEntity> agentList = rkAgentService.list(rkAgentEntityQueryWrapper);
        //查询客户表是否有符合模糊查询客户的ID
        QueryWrapper<CrmCustomerEntity> crmCustomerEntityQueryWrapper = new QueryWrapper<>();
        crmCustomerEntityQueryWrapper.lambda().like(CrmCustomerEntity::getName,oaProjectRiskAssessmentReportPagination.getCustomerName());
        //符合客户的客户列表
        List<CrmCustomerEntity> customerList = crmCustomerService.list(crmCustomerEntityQueryWrapper);
        //当两个表中都有符合模糊查询客户和代理商的ID的时候，判断合同中的代理商ID是否在代理商列表中或者合同中的客户id是否在客户列表中
        if (CollectionUtil.isNotEmpty(agentList) && CollectionUtil.isNotEmpty(customerList)){
            //将代理商列表和客户列表中的id遍历成一个列表，作为in查询的list
            List<String> agentIdList = agentList.stream().map(RkAgentEntity::getId).collect(Collectors.toList());
            List<String> customerIdList = customerList.stream().map(CrmCustomerEntity::getId).collect(Collectors.toList());
            // Wrapping the OR in and() puts it in parentheses; without that, the voided exclusion
            // would bind only to the agent branch and voided contracts could come back through a
            // customer match.
            rkContractEntityQueryWrapper.lambda().and(query -> query.in(RkContractEntity::getAgentId,agentIdList).or()
                    .in(RkContractEntity::getCustomerId,customerIdList));
        }else if (CollectionUtil.isNotEmpty(agentList)){
            //如果代理商列表不为空，但客户列表为空，将代理商id给到合同的查询条件
            List<String> agentIdList = agentList.stream().map(RkAgentEntity::getId).collect(Collectors.toList());
            // When only one lookup matched, only that IN is added, which keeps every IN list
            // non-empty.
            rkContractEntityQueryWrapper.lambda().in(RkContractEntity::getAgentId,agentIdList);
        }else if (CollectionUtil.isNotEmpty(customerList)){
            //如果客户列表不为空，但代理商列表为空，将客户id给到合同的查询条件
            List<String> customerIdList = customerList.stream().map(CrmCustomerEntity::getId).collect(Collectors.toList());
            rkContractEntityQueryWrapper.lambda().in(RkContractEntity::getCustomerId,customerIdList);
        }else {
            // With no agent or customer match, the query is limited to contracts whose id equals
            // "0" instead of applying any IN list.
            rkContractEntityQueryWrapper.lambda().eq(RkContractEntity::getId,"0");
        }
        // Contracts are ordered by the expected_return_time column, latest first.
        rkContractEntityQueryWrapper.orderByDesc("expected_return_time");
        // Paging uses the same currentPage and pageSize as the report listing, and the records and
        // total go back through setData.
        Page<RkContractEntity> page = new Page<>(oaProjectRiskAssessmentReportPagination.getCurrentPage(), oaProjectRiskAssessmentReportPagination.getPageSize());
        IPage<RkContractEntity> userIPage =rkContractService.page(page, rkContractEntityQueryWrapper);
        return oaProjectRiskAssessmentReportPagination.setData(userIPage.getRecords(), userIPage.getTotal());
    }

    @Override
    public List<RkProcureManageEntity> getProcureListByName(OaProjectRiskAssessmentReportPagination oaProjectRiskAssessmentReportPagination) {
        //定义查询的采购表的查询条件
        QueryWrapper<RkProcureManageEntity> rkProcureManageEntityQueryWrapper = new QueryWrapper<>();
        //已取消、终止、中断的采购不显示
        rkProcureManageEntityQueryWrapper.lambda().and(query -> query.ne(RkProcureManageEntity::getEnableMark,"cancel").ne(RkProcureManageEntity::getEnableMark,"termination")
                .ne(RkProcureManageEntity::getEnableMark,"break"));
        // The supplier name condition is its own and() group, so it is ANDed with the status
        // exclusions above, which are themselves three ANDed not-equal tests in one parenthesized
        // group.
        rkProcureManageEntityQueryWrapper.lambda().and(query -> query.like(RkProcureManageEntity::getSupplierName,oaProjectRiskAssessmentReportPagination.getSupplierName()));
        // Newest procurements come first by creator_time.
        rkProcureManageEntityQueryWrapper.orderByDesc("creator_time");
        Page<RkProcureManageEntity> page = new Page<>(oaProjectRiskAssessmentReportPagination.getCurrentPage(), oaProjectRiskAssessmentReportPagination.getPageSize());
        // The resulting page's records and total are returned through the pagination object, as in
        // the contract search.
        IPage<RkProcureManageEntity> userIPage =rkProcureManageService.page(page, rkProcureManageEntityQueryWrapper);
        return oaProjectRiskAssessmentReportPagination.setData(userIPage.getRecords(), userIPage.getTotal());

    }
}
