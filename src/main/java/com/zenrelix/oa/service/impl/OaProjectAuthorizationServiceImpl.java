/*
 * Serves project authorization applications: paged and unpaged listing, counts grouped by result,
 * lookup by id, create, update and delete, and display objects filled with project, contract,
 * agent, customer, product and organization details. getList, getTypeList and
 * countByAuthorizationResult all start from appendWrapper, which applies the caller's data
 * permissions for non-administrators plus the request's filters. A null wrapper from it means
 * nothing is visible, and those callers return an empty result. Display objects are filled by
 * setProjectInfo and then setAuthorizationOtherInfo, or in bulk by setAllNameById, which swaps
 * several id fields for names. When the workflow approves an application, updateEnableMarkById
 * copies it and its attachments to the project side inside one transaction.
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
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectAuthorizationBussEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkProjectAuthorizationBussService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAuthorizationEntity;
import com.zenrelix.oa.mapper.OaProjectAuthorizationMapper;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationListVO;
import com.zenrelix.oa.model.oaProjectAuthorization.OaProjectAuthorizationPagination;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAuthorizationService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目授权申请表业务实现类
 *
 */
@Service
public class OaProjectAuthorizationServiceImpl extends ServiceImpl<OaProjectAuthorizationMapper, OaProjectAuthorizationEntity> implements OaProjectAuthorizationService {

    /**
     * Source of the current user's id, organization, department and administrator flag, used both
     * for stamping new applications and for the permission checks in appendWrapper.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used only for the custom date query; standard reads and writes go through the inherited
     * ServiceImpl methods.
     */
    @Autowired
    private OaProjectAuthorizationMapper oaProjectAuthorizationMapper;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private RkAgentService rkAgentService;
    @Autowired
    private UserService userService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private CrmProductService crmProductService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private RkContractService rkContractService;
    /**
     * Turns user ids, dictionary codes and region data into display text for the view objects.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * This service and rkAttachmentService receive the copies written when an application is
     * approved.
     */
    @Autowired
    private RkProjectAuthorizationBussService rkProjectAuthorizationBussService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    /**
     * 列表
     *
     * @param pagination 查询条件
     */
    @Override
    public List<OaProjectAuthorizationEntity> getList(OaProjectAuthorizationPagination pagination){
        UserInfo userInfo = userProvider.get();
        String userId = userInfo.getUserId();
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int conditionNum = 0;
        //获取列表
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = this.appendWrapper(pagination);
        // A null wrapper means the user's data permissions allow no rows, so an empty result with
        // total 0 is returned without querying.
        if (Objects.isNull(queryWrapper)) {
            List<OaProjectAuthorizationEntity> empty = new ArrayList<>();
            return pagination.setData(empty, empty.size());
        }
        //条件筛序
        if(allIdList.size()>0){
            queryWrapper.lambda().in(OaProjectAuthorizationEntity::getId,allIdList);
        }
        //排序
        if(StringUtil.isEmpty(pagination.getSidx())){
            // With no sort field requested, the rows with the most authorized days come first.
            queryWrapper.lambda().orderByDesc(OaProjectAuthorizationEntity::getAuthorizedDays);
        }else{
            try {
                String sidx = pagination.getSidx();
                OaProjectAuthorizationEntity entity = new OaProjectAuthorizationEntity();
                // sidx must be a Java field name on the entity. Its @TableField value is the column
                // name that gets ordered. An unknown field name is logged, and the query then falls
                // back to the default order.
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only the word asc, in any letter case, sorts ascending. For example, sort ASC
                // lowercases to asc and sorts ascending, while desc or any other word sorts
                // descending.
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Also reached when the field lacks a TableField annotation or sort is null. Both
                // raise NullPointerException before any order is added, so only the default order
                // applies.
                queryWrapper.lambda().orderByDesc(OaProjectAuthorizationEntity::getAuthorizedDays);
            }
        }
        // With total at 0 the test holds, so the requested page is read, and setData gets that
        // page's records together with the full matching count.
        if((total>0 && allIdList.size()>0) || total==0){
            // Page numbers are taken from the pagination object as sent; MyBatis-Plus counts pages
            // from 1.
            Page<OaProjectAuthorizationEntity> page= new Page(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<OaProjectAuthorizationEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }
        List<OaProjectAuthorizationEntity> list = new ArrayList<>();
        return pagination.setData(list,list.size());
    }

    /**
     * Same filtering and ordering as getList, but dataType picks the shape: "0" returns one page
     * and passes its total to pagination, while any other value, null included, returns every
     * matching row in order without paging.
     */
    @Override
    public List<OaProjectAuthorizationEntity> getTypeList(OaProjectAuthorizationPagination pagination, String dataType){
        UserInfo userInfo = userProvider.get();
        String userId = userInfo.getUserId();
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int conditionNum = 0;
        //获取列表
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = this.appendWrapper(pagination);
        if (Objects.isNull(queryWrapper)) {
            List<OaProjectAuthorizationEntity> empty = new ArrayList<>();
            // When nothing is visible, the empty list goes through setData only in paged mode;
            // otherwise it is returned directly and pagination is not touched.
            return "0".equals(dataType) ? pagination.setData(empty, empty.size()) : empty;
        }
        //条件筛序
        if(allIdList.size()>0){
            queryWrapper.lambda().in(OaProjectAuthorizationEntity::getId,allIdList);
        }
        //排序
        if(StringUtil.isEmpty(pagination.getSidx())){
            queryWrapper.lambda().orderByDesc(OaProjectAuthorizationEntity::getAuthorizedDays);
        }else{
            try {
                String sidx = pagination.getSidx();
                OaProjectAuthorizationEntity entity= new OaProjectAuthorizationEntity();
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(value) : queryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaProjectAuthorizationEntity::getAuthorizedDays);
            }
        }
        if("0".equals(dataType)) {
            if ((total > 0 && allIdList.size() > 0) || total == 0) {
                Page<OaProjectAuthorizationEntity> page = new Page(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<OaProjectAuthorizationEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaProjectAuthorizationEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
        // Unpaged read of all rows that pass the permission wrapper and filters, in the chosen
        // order.
        return this.list(queryWrapper);
    }
    /**
     * 信息
     *
     * @param id 主键
     */
    @Override
    public OaProjectAuthorizationEntity getInfo(String id) {
        // Matches on the primary key; getOne yields null when no row matches, and
        // getOaProjectAuthorizationListVOInfoById and updateEnableMarkById both check for that
        // null.
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    @Override
    public void create(OaProjectAuthorizationEntity entity) {
        // Inserts the entity as sent. It shows up in getList and the counts only if its
        // enabledMark is 1, which getOaProjectAuthorizationEntityInfo sets.
        this.save(entity);
    }

    /**
     * 更新
     *
     * @param id            主键
     * @param entity        实体对象
     */
    @Override
    public boolean update(String id, OaProjectAuthorizationEntity entity) {
        // The id argument overrides any id in the body, so the row updated is the one named by id;
        // the result is what updateById reports.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Counts visible applications per authorization result under the same permissions and filters
     * as the list. For example, rows with results 0, 0 and 1 give two maps: count 2 with state 0,
     * and count 1 with state 1.
     */
    @Override
    public List<Map<String, Object>> countByAuthorizationResult(OaProjectAuthorizationPagination pagination) {
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = this.appendWrapper(pagination);
        if (Objects.isNull(queryWrapper)) {
            // Nothing visible yields a new empty list rather than null.
            return CollectionUtil.list(false);
        }
        // This select replaces the entity's column list, so each returned map holds only the count
        // and state columns.
        queryWrapper.select("count(*) as count,authorized_result as state");
        queryWrapper.groupBy("authorized_result");
        return this.listMaps(queryWrapper);
    }

    /**
     * Builds a display object for a new application from a project id alone. setProjectInfo fills
     * project, contract and customer details, then setAuthorizationOtherInfo turns the project
     * header id into a name; an empty id returns a blank object, not null.
     */
    @Override
    public OaProjectAuthorizationListVO getOaProjectAuthorizationListVOInfoByProjectId(String projectId) {
        OaProjectAuthorizationListVO authorization = new OaProjectAuthorizationListVO();
        if (StringUtils.isNotEmpty(projectId)) {
            //项目id
            authorization.setProjectId(projectId);
            //项目
            RkContractProjectEntity project = rkContractProjectService.getInfo(projectId);
            //项目信息
            authorization = setProjectInfo(project, authorization);
            //其它相关信息
            authorization = setAuthorizationOtherInfo(authorization);
            return authorization;
        }
        return authorization;
    }

    @Override
    public OaProjectAuthorizationListVO getOaProjectAuthorizationListVOInfoById(String id) {
        OaProjectAuthorizationEntity entity = this.getInfo(id);
        if (ObjectUtil.isEmpty(entity)) {
            return null;
        }
        // The JSON round trip copies fields with matching names from the entity into the VO; the
        // project lookup below then overwrites the project-derived fields with the project's data
        // as it is now.
        OaProjectAuthorizationListVO authorization = JsonUtil.getJsonToBean(entity, OaProjectAuthorizationListVO.class);
        // Without a project id only the id-to-name lookups run, using the ids stored on the
        // application itself.
        if (StringUtils.isNotEmpty(authorization.getProjectId())) {
            //项目
            RkContractProjectEntity project = rkContractProjectService.getInfo(authorization.getProjectId());
            //项目信息
            authorization = setProjectInfo(project, authorization);
        }
        //其它相关信息
        authorization = setAuthorizationOtherInfo(authorization);
        return authorization;
    }

    /**
     * Returns every application for the project, with no enabledMark or permission filter, unlike
     * getList.
     */
    @Override
    public List<OaProjectAuthorizationEntity> getByProjectId(String projectId) {
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getProjectId, projectId);
        return this.list(queryWrapper);
    }

    //审核通过后将申请数据入库到项目授权表，
    //并将申请单附件转存为项目附件.
    @Override
    @FlowCallBackMethod(fullName = "项目授权申请")
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        // Workflow callback: a missing application returns false, and any enableMark other than 2
        // returns true without writing anything. enableMark must not be null, because comparing it
        // with 2 unboxes it.
        OaProjectAuthorizationEntity authorizationEntity = this.getInfo(id);
        if (ObjectUtil.isNull(authorizationEntity)) {
            return false;
        }
        // All writes in this branch share the DSTransactional transaction, so a failure in any of
        // them rolls back the cleared project link and the inserted copies together.
        if (enableMark == 2) {
            //项目
            RkContractProjectEntity project = rkContractProjectService.getInfo(authorizationEntity.getProjectId());
            // A missing project is skipped and the application is still copied below.
            if(ObjectUtil.isNotEmpty(project)){
                //清空项目的【授权申请id】字段的值
                project.setAuthorizationApplyId("");
                rkContractProjectService.updateById(project);
            }

            //入库授权单信息
            RkProjectAuthorizationBussEntity rkProjectAuthorizationBussEntity = JsonUtil.getJsonToBean(authorizationEntity, RkProjectAuthorizationBussEntity.class);
            // The copy is built by JSON mapping, so only fields whose names match between the two
            // entities carry over.
            rkProjectAuthorizationBussService.save(rkProjectAuthorizationBussEntity);

            //查询项目授权单所有附件上传信息
            List<OaAttachmentEntity> oaAttachmentEntities = oaAttachmentService.listByBussinessObjId(authorizationEntity.getId());
            // Attachments are found by using the application id as business object id; none found
            // means nothing is copied.
            if (CollectionUtil.isNotEmpty(oaAttachmentEntities)) {
                List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(oaAttachmentEntities, RkAttachmentEntity.class);
                for (RkAttachmentEntity entity : rkAttachmentList) {
                    // Each copied attachment is re-tied to the project and marked with the
                    // project-authorization file type, so it belongs to the project rather than
                    // the application.
                    entity.setProjectId(authorizationEntity.getProjectId());
                    entity.setFileType(AttachmentTypeEnum.PROJECT_AUTHORIZATION_TYPE.getType());
                }
                // Inserts all converted attachments in one call, within the same transaction.
                rkAttachmentService.saveBatch(rkAttachmentList);
            }
        }

        return true;
    }

    @Override
    public long countByProjectId(String projectId) {
        // Counts all stored applications for the project, enabled or not and regardless of
        // permissions; zero means none exist.
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }

    /**
     * 查询时间版的授权记录
     *
     * @param pagination 查询条件
     */
    @Override
    public List<OaProjectAuthorizationEntity> selectAuthorizationByDate(OaProjectAuthorizationPagination pagination) {
        // Goes straight to the mapper's own query, so appendWrapper's permission and enabledMark
        // conditions are not part of it; the pagination object is the query parameter.
        return oaProjectAuthorizationMapper.selectAuthorizationByDate(pagination);
    }

    /**
     * 获得实体类中的信息
     *
     * @param authorization 实体类
     * @return 最终
     */
    @Override
    public OaProjectAuthorizationEntity getOaProjectAuthorizationEntityInfo(OaProjectAuthorizationEntity authorization) {
        // Overwrites owner fields with the current user's organization, department and id. It then
        // sets enabledMark 1 so appendWrapper will list the row, and authorizedResult 0 as the
        // starting state.
        UserInfo userInfo = userProvider.get();
        //所属组织
        authorization.setCompanyId(userInfo.getOrganizeId());
        //所属部门
        authorization.setDeptId(userInfo.getDepartmentId());
        //创建用户id
        authorization.setCreatorUserId(userInfo.getUserId());
        //有效标志
        authorization.setEnabledMark(1);
        //初始授权状态
        authorization.setAuthorizedResult(0);
        // Project-derived fields are filled only when a project id is present and the project is
        // found; otherwise the caller's values stay.
        if (StringUtils.isNotEmpty(authorization.getProjectId())) {
            RkContractProjectEntity project = rkContractProjectService.getInfo(authorization.getProjectId());
            if (ObjectUtil.isNotEmpty(project)) {
                //项目名称
                authorization.setProjectName(project.getProjectName());
                //客户id
                authorization.setCustomerId(project.getCustomerId());
                //地区负责人id
                authorization.setRegionalHead(project.getRegionalHead());
                //合同
                RkContractEntity contract = rkContractService.getInfo(project.getContractId());
                // Agent and contract id are set only when the contract exists, so a project
                // pointing at a missing contract leaves both as sent.
                if (ObjectUtil.isNotEmpty(contract)) {
                    //代理商id
                    authorization.setAgentId(contract.getAgentId());
                    //合同id
                    authorization.setContractId(project.getContractId());
                }
            }
        }
        return authorization;
    }

    /*--------------------------------------------公共方法--------------------------------------------*/
    /**
     * 根据id填充其它信息
     *
     * @param authorization 项目查询授权对象
     * @return 授权对象
     */
    public OaProjectAuthorizationListVO setAuthorizationOtherInfo(OaProjectAuthorizationListVO authorization) {
        // Each lookup runs only for a non-empty id and leaves the field unchanged when nothing is
        // found. The project header is replaced in place by the user's display value, so the
        // object must still hold ids, and setProjectInfo has to run first when project data is
        // wanted.
        if (StringUtils.isNotEmpty(authorization.getCreatorUserId())) {
            //创建人员
            authorization.setCreatorUserName(baseDataUtil.userSelectValue(authorization.getCreatorUserId()));
        }
        if (StringUtils.isNotEmpty(authorization.getProjectHeader())) {
            authorization.setProjectHeader(baseDataUtil.userSelectValue(authorization.getProjectHeader()));
        }
        // The category id stays in productCategory; its name goes to productCategoryName, and
        // productList receives every product whose category id matches.
        if (StringUtils.isNotEmpty(authorization.getProductCategory())) {
            CrmProductCategoryEntity productCategory = crmProductCategoryService.getInfo(authorization.getProductCategory());
            if (ObjectUtil.isNotEmpty(productCategory)) {
                //软件库名称
                authorization.setProductCategoryName(productCategory.getName());
                //软件库下产品集合
                QueryWrapper<CrmProductEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().eq(CrmProductEntity::getCategoryId,authorization.getProductCategory());
                List<CrmProductEntity> productList = crmProductService.list(queryWrapper);
                //软件库之下产品信息
                authorization.setProductList(productList);
            }
        }
        if (StringUtils.isNotEmpty(authorization.getProductId())) {
            CrmProductEntity product = crmProductService.getInfo(authorization.getProductId());
            if (ObjectUtil.isNotEmpty(product)) {
                //产品名称
                authorization.setProductName(product.getProductName());
                //产品版本号
                authorization.setProductVersion(product.getProductVersion());
                //定制编码
                authorization.setProductCustomizationCode(product.getCustomizationCode());
            }
        }
        if (StringUtils.isNotEmpty(authorization.getDeptId())) {
            OrganizeEntity organize = organizeService.getInfo(authorization.getDeptId());
            // The organization returned must carry the same id that was asked for before its full
            // name is used; the agent and customer lookups below apply the same check.
            if (ObjectUtil.isNotEmpty(organize) && organize.getId().equals(authorization.getDeptId())) {
                authorization.setDeptName(organize.getFullName());
            }
        }
        if (StringUtils.isNotEmpty(authorization.getAgentId())) {
            RkAgentEntity agent = rkAgentService.getInfo(authorization.getAgentId());
            if (ObjectUtil.isNotEmpty(agent) && agent.getId().equals(authorization.getAgentId())) {
                authorization.setAgentName(agent.getName());
            }
        }

        if (StringUtils.isNotEmpty(authorization.getCustomerId())) {
            CrmCustomerEntity customer = crmCustomerService.getInfo(authorization.getCustomerId());
            if (ObjectUtil.isNotEmpty(customer) && customer.getId().equals(authorization.getCustomerId())) {
                authorization.setCustomerName(customer.getName());
            }
        }

        // When no agent name was found, the customer name stands in, so a known customer fills the
        // agent column.
        if (StringUtil.isEmpty(authorization.getAgentName())) {
            authorization.setAgentName(authorization.getCustomerName());
        }
        return authorization;
    }

    /**
     * 将项目及其合同、客户中的信息设置到授权对象中
     *
     * @param project       项目信息
     * @param authorization 项目查询授权对象
     * @return 授权对象
     */
    public OaProjectAuthorizationListVO setProjectInfo(RkContractProjectEntity project, OaProjectAuthorizationListVO authorization) {
        // A null project leaves the object unchanged. The same instance is mutated and returned,
        // so callers may assign the result back or ignore it.
        if (ObjectUtil.isNotEmpty(project)) {
            //项目信息
            //项目名称
            authorization.setProjectName(project.getProjectName());
            //项目编码
            authorization.setProjectCode(project.getProjectCode());
            //项目负责人
            authorization.setProjectHeader(project.getProjectHeader());
            //项目金额
            authorization.setProjectAmount(project.getProjectAmount());
            //项目占比
            authorization.setProjectRatio(project.getProjectRatio());
            //已收款金额
            authorization.setReceivedAmount(project.getReceivedAmount());
            //收款比例
            authorization.setReceivedRatio(project.getReceivedRatio());
            //销售人员名称
            authorization.setSalerName(project.getSalerName());
            //收款状态
            authorization.setReceivedState(project.getReceivedState());
            //公钥A
            authorization.setPublicKeyA(project.getPublicKeyA());
            //公钥B
            authorization.setPublicKeyB(project.getPublicKeyB());
            //上次实际结束时间
            authorization.setLastEnddate(project.getActualEndDate());
            //上次实际授权天数
            authorization.setLastAuthorizedDays(project.getActualDays());
            //合同相关信息
            RkContractEntity rkContract = rkContractService.getInfo(project.getContractId());
            // Agent name comes first from the contract's stored agent name, then is overwritten by
            // the agent record's name when that record exists.
            if (ObjectUtil.isNotEmpty(rkContract)) {
                //合同部门
                authorization.setContractDepartment(rkContract.getDepartmentName());
                //合同地区
                authorization.setContractRegion(baseDataUtil.getDictName(rkContract.getRegionName()));
                //合同所属代理商名称
                authorization.setAgentName(rkContract.getAgentName());
                //合同所属代理商
                RkAgentEntity rkAgentEntity = rkAgentService.getInfo(rkContract.getAgentId());
                if (ObjectUtil.isNotEmpty(rkAgentEntity)) {
                    //合同所属代理商名称
                    authorization.setAgentName(rkAgentEntity.getName());
                }
            }

            //客户信息
            CrmCustomerEntity crmCustomer = crmCustomerService.getInfo(project.getCustomerId());
            // Region and customer type become display text through baseDataUtil; the customer name
            // itself is not set here.
            if (ObjectUtil.isNotEmpty(crmCustomer)) {
                //客户地区信息
                authorization.setCustomerAddress(baseDataUtil.provinceData(crmCustomer.getAddress()));
                //客户类型
                authorization.setCustomerType(baseDataUtil.getDictName(crmCustomer.getClassification(), "classification"));
            }
            // isBlank also treats whitespace-only names as missing; the fallback uses whatever
            // customer name the object already carried.
            if (StrUtil.isBlank(authorization.getAgentName())) {
                authorization.setAgentName(authorization.getCustomerName());
            }
        }
        return authorization;
    }

    /**
     * 将集合中的字段id设为对应的实际属性
     *
     * @param listVO 项目授权集合
     * @return 最终的
     */
    @Override
    public List<OaProjectAuthorizationListVO> setAllNameById(List<OaProjectAuthorizationListVO> listVO) {
        // Null or empty input is returned as is.
        if (ObjectUtil.isEmpty(listVO)) {
            return listVO;
        }
        // Loads the reference tables in full once and matches in memory. setProjectInfo still
        // queries contract, agent and customer for each row whose project is found, and projects
        // come from getListByCompanyId with a null company.
        List<RkContractProjectEntity> projectList = rkContractProjectService.getListByCompanyId(null);
        List<RkAgentEntity> agentList = rkAgentService.list();
        List<CrmCustomerEntity> custList = crmCustomerService.list();
        List<UserEntity> userList = userService.list();
        List<OrganizeEntity> organizeList = organizeService.list();
        List<CrmProductEntity> productList = crmProductService.list();
        List<CrmProductCategoryEntity> productCategoryList = crmProductCategoryService.list();
        List<OrganizeEntity> allCompanyList = organizeService.getAllCompanyList("");
        // Unlike setAuthorizationOtherInfo, this loop overwrites id fields with names. Afterwards
        // productCategory, creatorUserId, projectHeader, authorizedUser and deptId hold display
        // text, so these objects are not fit to be saved back or enriched again.
        for (OaProjectAuthorizationListVO authorization : listVO) {
            //项目信息
            for (RkContractProjectEntity project : projectList) {
                if (project.getId().equals(authorization.getProjectId())) {
                    // setProjectInfo returns the object it was given, so the list element itself
                    // is updated even though the loop variable is reassigned.
                    authorization = setProjectInfo(project, authorization);
                    break;
                }
            }

            //所属组织名称
            for (OrganizeEntity company : allCompanyList) {
                // Company names come from getAllCompanyList, which is separate from the department
                // list used for deptId below.
                if (StringUtils.isNotEmpty(authorization.getCompanyId()) && company.getId().equals(authorization.getCompanyId())) {
                    authorization.setCompanyName(company.getFullName());
                    break;
                }
            }


            //软件名称
            loop:
            for (CrmProductEntity product : productList) {
                // A matching product sets name and version. The category name is resolved only for
                // a matched product, and both exits below end the product loop.
                if (StrUtil.isNotEmpty(authorization.getProductId()) && ObjectUtil.isNotEmpty(product) && product.getId().equals(authorization.getProductId())) {
                    authorization.setProductName(product.getProductName());
                    authorization.setProductVersion(product.getProductVersion());

                    //软件类别
                    if (StrUtil.isNotEmpty(authorization.getProductCategory())) {
                        for (CrmProductCategoryEntity productCategory : productCategoryList) {
                            if (ObjectUtil.isNotEmpty(productCategory) && productCategory.getId().equals(authorization.getProductCategory())) {
                                authorization.setProductCategory(productCategory.getName());
                                // Leaves the product loop from inside the category loop; the plain
                                // break below covers the case where no category matched.
                                break loop;
                            }
                        }
                    }
                    break;
                }
            }


            //代理商
            if (StrUtil.isNotEmpty(authorization.getAgentId())) {
                for (RkAgentEntity agent : agentList) {
                    if (agent.getId().equals(authorization.getAgentId())) {
                        authorization.setAgentName(agent.getName());
                        break;
                    }
                }
            }
            //客户
            if (StrUtil.isNotEmpty(authorization.getCustomerId())) {
                for (CrmCustomerEntity cust : custList) {
                    if (cust.getId().equals(authorization.getCustomerId())) {
                        authorization.setCustomerName(cust.getName());
                        break;
                    }
                }
            }
            // Agent and customer names resolved just above feed the same customer-name fallback
            // used in the other fill methods.
            if (StringUtil.isEmpty(authorization.getAgentName())) {
                authorization.setAgentName(authorization.getCustomerName());
            }
            // No break here, because the creator, project header and authorized user can be
            // different users, and each needs its own match across the whole list.
            for (UserEntity user : userList) {
                //创建用户
                if (StrUtil.isNotEmpty(authorization.getCreatorUserId()) && ObjectUtil.isNotEmpty(user) && user.getId().equals(authorization.getCreatorUserId())) {
                    authorization.setCreatorUserId(user.getRealName());
                }
                //项目负责人
                if (StrUtil.isNotEmpty(authorization.getProjectHeader()) && ObjectUtil.isNotEmpty(user) && user.getId().equals(authorization.getProjectHeader())) {
                    authorization.setProjectHeader(user.getRealName());
                }
                //授权用户
                if (StrUtil.isNotEmpty(authorization.getAuthorizedUser()) && ObjectUtil.isNotEmpty(user) && user.getId().equals(authorization.getAuthorizedUser())) {
                    authorization.setAuthorizedUser(user.getRealName());
                }
            }

            //创建用户所属部门
            for (OrganizeEntity dept : organizeList) {
                if (StrUtil.isNotEmpty(authorization.getDeptId()) && ObjectUtil.isNotEmpty(dept) && dept.getId().equals(authorization.getDeptId())) {
                    // deptId ends up holding the department's full name instead of its id.
                    authorization.setDeptId(dept.getFullName());
                    break;
                }
            }
        }
        return listVO;
    }


    @Override
    public void delete(OaProjectAuthorizationEntity entity) {
        // A null entity is ignored; otherwise the row is removed by the entity's id alone.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    //数据权限及查询条件处理
    private QueryWrapper<OaProjectAuthorizationEntity> appendWrapper(OaProjectAuthorizationPagination pagination) {
        UserInfo userInfo = userProvider.get();
        String userId = userInfo.getUserId();
        int conditionNum = 0;
        QueryWrapper<OaProjectAuthorizationEntity> queryWrapper = new QueryWrapper<>();
        // Both flags are fixed at true, so the two permission branches depend only on the request
        // origin and the administrator flag.
        boolean pcPermission = true;
        boolean appPermission = true;

        // The jsbos-origin request header picks the branch: exactly "pc" takes the first one, any
        // other value the second.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Non-administrators get their data-permission conditions from authorizeService for this
        // menu and the rk_project_authorization resource. An empty answer means nothing is
        // visible, so null is returned.
        if (isPc&& pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaProjectAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "rk_project_authorization"));
            if (ObjectUtil.isEmpty(oaProjectAuthorizationObj)) {
                return null;
            }
            // The returned object replaces the local wrapper and becomes the base for the filters
            // added next.
            queryWrapper = (QueryWrapper<OaProjectAuthorizationEntity>) oaProjectAuthorizationObj;
            conditionNum++;
        }

        // Same call for non-pc origins, so both origins are filtered alike; administrators skip
        // both branches and see all enabled rows.
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaProjectAuthorizationObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "rk_project_authorization"));
            if (ObjectUtil.isEmpty(oaProjectAuthorizationObj)) {
                return null;
            }

            queryWrapper = (QueryWrapper<OaProjectAuthorizationEntity>) oaProjectAuthorizationObj;
            conditionNum++;
        }



        // Only enabled rows are ever listed or counted through this wrapper.
        queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getEnabledMark, 1);

        // Each filter is added only when its value is non-empty, and all of them are joined with
        // AND.
        if (StringUtil.isNotEmpty(pagination.getAgentId())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getAgentId, pagination.getAgentId());
        }
        if (StringUtil.isNotEmpty(pagination.getCustomerId())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getCustomerId, pagination.getCustomerId());
        }
        if (StringUtil.isNotEmpty(pagination.getProjectId())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getProjectId, pagination.getProjectId());
        }
        if (StringUtil.isNotEmpty(pagination.getDeptId())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getDeptId, pagination.getDeptId());
        }
        if (StringUtil.isNotEmpty(pagination.getCreatorUserId())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getCreatorUserId, pagination.getCreatorUserId());
        }
        if (StringUtil.isNotEmpty(pagination.getAuthorizedType())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getAuthorizedType, pagination.getAuthorizedType());
        }
        if (ObjectUtil.isNotEmpty(pagination.getAuthorizedResult())) {
            conditionNum++;
            queryWrapper.lambda().eq(OaProjectAuthorizationEntity::getAuthorizedResult, pagination.getAuthorizedResult());
        }
        // Project name matches as a substring. For example, customerId c1 plus projectName net
        // gives enabledMark = 1 AND customerId = c1 AND projectName containing net.
        if (StrUtil.isNotEmpty(pagination.getProjectName())) {
            conditionNum++;
            queryWrapper.lambda().like(OaProjectAuthorizationEntity::getProjectName, pagination.getProjectName());
        }

        return queryWrapper;
    }

}
