/*
 * Spring service built on MyBatis-Plus for sales invoice requests. It lists requests under
 * permission and search filters and rebuilds a request and its child rows from an edit form. It
 * records issued invoices against the request's contract and projects, and moves money between
 * contract return plans as the request's enable mark changes. The list methods take the
 * data-permission wrapper from AuthorizeService and add lambda conditions, some of them resolved
 * by looking up contracts or projects first. updateForm freezes invoicing amounts on return plans
 * when the form's mark is "1", and updateEnableMarkById later gives those frozen amounts back or
 * turns them into invoiced amounts, so both methods work on the same return plan rows.
 * enterInvoice writes contract invoice headers and details, adds the applied amounts to projects
 * and contracts, stores entry rows and then recomputes the request's actual invoice amount.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractInvoiceDetailEntity;
import com.zenrelix.contract.entity.RkContractInvoiceEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.service.RkContractInvoiceDetailService;
import com.zenrelix.contract.service.RkContractInvoiceService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaSaleEnterEntity;
import com.zenrelix.oa.entity.OaSaleEnterProjectDetailEntity;
import com.zenrelix.oa.entity.OaSaleEnterProjectEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectReturnEntity;
import com.zenrelix.oa.mapper.OaSaleInvoiceMapper;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.oa.model.oasaleinvoice.EnterInvoiceDetailModel;
import com.zenrelix.oa.model.oasaleinvoice.EnterInvoiceModel;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoicePagination;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceUpForm;
import com.zenrelix.oa.model.oasaleinvoice.SaleInvoiceProjectModel;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaSaleEnterProjectDetailService;
import com.zenrelix.oa.service.OaSaleEnterProjectService;
import com.zenrelix.oa.service.OaSaleEnterService;
import com.zenrelix.oa.service.OaSaleInvoiceDetailService;
import com.zenrelix.oa.service.OaSaleInvoiceProjectReturnService;
import com.zenrelix.oa.service.OaSaleInvoiceProjectService;
import com.zenrelix.oa.service.OaSaleInvoiceService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workflow.engine.util.ServiceAllUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 开票申请
 *
 */
@Service
public class OaSaleInvoiceServiceImpl extends ServiceImpl<OaSaleInvoiceMapper, OaSaleInvoiceEntity>  implements OaSaleInvoiceService {

    /**
     * Gives the current user; its organize id and user id fill the company and creator fields on
     * the rows this service writes.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Used only by the two list methods to get the data-permission query wrapper for the menu and
     * table.
     */
    @Autowired
    private AuthorizeService authorizeService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * Turns dictionary ids into display names and user ids into display values for the name fields
     * on requests, projects and details.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private RkContractService rkContractService;

    @Autowired
    private RkContractProjectService rkContractProjectService;

    @Autowired
    private OaSaleInvoiceDetailService oaSaleInvoiceDetailService;

    @Autowired
    private OaSaleInvoiceProjectService oaSaleInvoiceProjectService;

    @Autowired
    private OaSaleEnterService oaSaleEnterService;

    @Autowired
    private OaSaleEnterProjectService oaSaleEnterProjectService;

    @Autowired
    private OaSaleEnterProjectDetailService oaSaleEnterProjectDetailService;

    /**
     * Contract invoice headers are written here only by enterInvoice, one new header per call.
     */
    @Autowired
    private RkContractInvoiceService rkContractInvoiceService;

    /**
     * Contract invoice detail rows are written only by enterInvoice, and only for entered rows
     * that carry no id yet.
     */
    @Autowired
    private RkContractInvoiceDetailService rkContractInvoiceDetailService;

    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Autowired
    private DictionaryTypeService dictionaryTypeService;

    /**
     * Holds the links between a request's projects and contract return plans, with the amount each
     * link froze; updateForm rebuilds them and updateEnableMarkById reads them back.
     */
    @Autowired
    private OaSaleInvoiceProjectReturnService oaSaleInvoiceProjectReturnService;

    /**
     * Return plan rows whose frozen, remaining and invoiced amounts change in updateForm and
     * updateEnableMarkById; the two methods must stay consistent so that every amount frozen is
     * later released or invoiced.
     */
    @Autowired
    private RkContractReturnPlanService rkContractReturnPlanService;

    /**
     * Used only to load the contract salesperson's user record, whose manager becomes the project
     * seller.
     */
    @Autowired
    private ServiceAllUtil serviceUtil;

    /**
     * Builds one filtered, sorted page of requests and hands the records and total to the
     * pagination object, whose setData result is returned; several filter paths return an empty
     * list without querying.
     */
    @Override
    public List<OaSaleInvoiceEntity> getList(OaSaleInvoicePagination oaSaleInvoicePagination) {
        UserInfo userInfo = userProvider.get();
        userInfo.getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaSaleInvoiceNum = 0;
        QueryWrapper<OaSaleInvoiceEntity> oaSaleInvoiceQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = true;
        boolean appPermission = true;

        // An origin header equal to "pc" takes the first permission branch and any other value
        // takes the second; both branches are skipped for administrators, who see every row.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // The current wrapper goes in with the menu id and table name, and a wrapper with the
            // permission conditions comes back; an empty result means the user may see nothing, so
            // an empty list is returned at once.
            Object oaSaleInvoiceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSaleInvoiceQueryWrapper, oaSaleInvoicePagination.getMenuId(), "oa_sale_invoice"));

            if (ObjectUtil.isEmpty(oaSaleInvoiceObj)) {
                return new ArrayList<>();
            }
            oaSaleInvoiceQueryWrapper = (QueryWrapper<OaSaleInvoiceEntity>) oaSaleInvoiceObj;
            oaSaleInvoiceNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaSaleInvoiceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSaleInvoiceQueryWrapper, oaSaleInvoicePagination.getMenuId(), "oa_sale_invoice"));

            if (ObjectUtil.isEmpty(oaSaleInvoiceObj)) {
                return new ArrayList<>();
            }
            oaSaleInvoiceQueryWrapper = (QueryWrapper<OaSaleInvoiceEntity>) oaSaleInvoiceObj;
            oaSaleInvoiceNum++;
        }
        // The contract name is matched with LIKE against contracts first, and requests are then
        // limited to the matched contract ids with IN; when no contract matches, no request can,
        // so the method stops early.
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getContractName())) {
            oaSaleInvoiceNum++;
            //查询符合条件的合同id
            QueryWrapper<RkContractEntity> rkContractQueryWrapper = new QueryWrapper<>();
            rkContractQueryWrapper.lambda().like(RkContractEntity::getContractName,oaSaleInvoicePagination.getContractName());
            List<RkContractEntity> contractEntityList = rkContractService.list(rkContractQueryWrapper);
            if (!CollectionUtil.isNotEmpty(contractEntityList)){
                return new ArrayList<>();
            }
            List<String> contractIdList = contractEntityList.stream().map(contract -> contract.getId()).collect(Collectors.toList());
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getContractId,contractIdList);
        }
        // The code filter adds its own IN clause, which is ANDed with the name filter: if the name
        // matches contracts A and B and the code matches B and C, only requests on B remain.
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getContractCode())) {
            oaSaleInvoiceNum++;
            //查询符合条件的合同id
            QueryWrapper<RkContractEntity> rkContractQueryWrapper = new QueryWrapper<>();
            rkContractQueryWrapper.lambda().like(RkContractEntity::getContractCode,oaSaleInvoicePagination.getContractCode());
            List<RkContractEntity> contractEntityList = rkContractService.list(rkContractQueryWrapper);
            if (!CollectionUtil.isNotEmpty(contractEntityList)){
                return new ArrayList<>();
            }
            List<String> contractIdList = contractEntityList.stream().map(contract -> contract.getId()).collect(Collectors.toList());
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getContractId,contractIdList);
        }
        // An exact contract id is ANDed with any name or code IN lists, so a contract id outside
        // them gives no rows.
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getContractId())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().eq(OaSaleInvoiceEntity::getContractId, oaSaleInvoicePagination.getContractId());
        }
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getProjectId())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().eq(OaSaleInvoiceEntity::getProjectId, oaSaleInvoicePagination.getProjectId());
        }
        // The state list filters the enable mark with IN, so several marks can be selected at
        // once.
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getStateList())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getEnableMark, oaSaleInvoicePagination.getStateList());
        }
        // The project name is resolved to project ids the same way as contract names, with an
        // early empty return when nothing matches.
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getProjectName())) {
            oaSaleInvoiceNum++;
            //查询符合条件的项目id
            QueryWrapper<RkContractProjectEntity> rkContractProjectQueryWrapper = new QueryWrapper<>();
            rkContractProjectQueryWrapper.lambda().like(RkContractProjectEntity::getProjectName,oaSaleInvoicePagination.getProjectName());
            List<RkContractProjectEntity> projectEntityList = rkContractProjectService.list(rkContractProjectQueryWrapper);
            if (!CollectionUtil.isNotEmpty(projectEntityList)){
                return new ArrayList<>();
            }
            List<String> projectIdList = projectEntityList.stream().map(project -> project.getId()).collect(Collectors.toList());
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getProjectId,projectIdList);
        }
        // Creation time is added before any other ordering, so it stays the primary sort key and
        // the id or sidx ordering added below only orders rows with equal creation times.
        oaSaleInvoiceQueryWrapper.lambda().orderByDesc(OaSaleInvoiceEntity::getCreatorTime);

        if (AllIdList.size() > 0) {
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getId, AllIdList);
        }

        // Without a sidx the id, in descending order, breaks ties between equal creation times.
        if (StringUtils.isEmpty(oaSaleInvoicePagination.getSidx())) {
            oaSaleInvoiceQueryWrapper.lambda().orderByDesc(OaSaleInvoiceEntity::getId);
        }else{
            try {
                String sidx = oaSaleInvoicePagination.getSidx();
                OaSaleInvoiceEntity infoEntity = new OaSaleInvoiceEntity();
                // The sidx value names a declared field of the entity that carries @TableField.
                // An unknown name, a field without it or a null sort is logged and the id tie-break
                // is used instead. Only "asc" in any case sorts ascending, and every other value
                // sorts descending.
                Field declaredField = infoEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSaleInvoiceQueryWrapper = "asc".equals(oaSaleInvoicePagination.getSort().toLowerCase()) ?
                        oaSaleInvoiceQueryWrapper.orderByAsc(value) :
                        oaSaleInvoiceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleInvoiceQueryWrapper.lambda().orderByDesc(OaSaleInvoiceEntity::getId);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Paging uses the current page and page size from the pagination; the page query
            // applies every condition and ordering built above.
            Page<OaSaleInvoiceEntity> page = new Page<>(oaSaleInvoicePagination.getCurrentPage(), oaSaleInvoicePagination.getPageSize());
            IPage<OaSaleInvoiceEntity> userIPage = this.page(page, oaSaleInvoiceQueryWrapper);
            return oaSaleInvoicePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaSaleInvoiceEntity> list = new ArrayList<>();
        return oaSaleInvoicePagination.setData(list, list.size());
    }
    /**
     * Filters like getList by permission, contract id, project id and state, but does no name
     * lookups and adds no creation-time sort; a dataType of "0" returns one page through setData,
     * and any other value, null included, returns every matching row.
     */
    @Override
    public List<OaSaleInvoiceEntity> getTypeList(OaSaleInvoicePagination oaSaleInvoicePagination, String dataType) {
        UserInfo userInfo = userProvider.get();
        userInfo.getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaSaleInvoiceNum = 0;
        QueryWrapper<OaSaleInvoiceEntity> oaSaleInvoiceQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = true;
        boolean appPermission = true;

        // Same origin header split as in getList: "pc" takes the first permission branch, anything
        // else the second.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // An empty permission result ends the call with an empty list, whether or not dataType
            // asks for paging.
            Object oaSaleInvoiceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSaleInvoiceQueryWrapper, oaSaleInvoicePagination.getMenuId(), "oa_sale_invoice"));

            if (ObjectUtil.isEmpty(oaSaleInvoiceObj)) {
                return new ArrayList<>();
            }
            oaSaleInvoiceQueryWrapper = (QueryWrapper<OaSaleInvoiceEntity>) oaSaleInvoiceObj;
            oaSaleInvoiceNum++;
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaSaleInvoiceObj = authorizeService.getCondition(new AuthorizeConditionModel(oaSaleInvoiceQueryWrapper, oaSaleInvoicePagination.getMenuId(), "oa_sale_invoice"));

            if (ObjectUtil.isEmpty(oaSaleInvoiceObj)) {
                return new ArrayList<>();
            }
            oaSaleInvoiceQueryWrapper = (QueryWrapper<OaSaleInvoiceEntity>) oaSaleInvoiceObj;
            oaSaleInvoiceNum++;
        }

        if (StringUtils.isNotEmpty(oaSaleInvoicePagination.getContractName())) {
            oaSaleInvoiceNum++;
        }
        if (StringUtils.isNotEmpty(oaSaleInvoicePagination.getProjectName())) {
            oaSaleInvoiceNum++;
        }

        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getContractId())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().eq(OaSaleInvoiceEntity::getContractId, oaSaleInvoicePagination.getContractId());
        }
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getProjectId())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().eq(OaSaleInvoiceEntity::getProjectId, oaSaleInvoicePagination.getProjectId());
        }
        if (ObjectUtil.isNotEmpty(oaSaleInvoicePagination.getStateList())) {
            oaSaleInvoiceNum++;
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getEnableMark, oaSaleInvoicePagination.getStateList());
        }

        if (AllIdList.size() > 0) {
            oaSaleInvoiceQueryWrapper.lambda().in(OaSaleInvoiceEntity::getId, AllIdList);
        }

        // Without a sidx the rows are ordered by id descending only, since this method adds no
        // creation-time order.
        if (StringUtils.isEmpty(oaSaleInvoicePagination.getSidx())) {
            oaSaleInvoiceQueryWrapper.lambda().orderByDesc(OaSaleInvoiceEntity::getId);
        }else{
            try {
                String sidx = oaSaleInvoicePagination.getSidx();
                OaSaleInvoiceEntity infoEntity = new OaSaleInvoiceEntity();
                Field declaredField = infoEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSaleInvoiceQueryWrapper = "asc".equals(oaSaleInvoicePagination.getSort().toLowerCase()) ?
                        oaSaleInvoiceQueryWrapper.orderByAsc(value) :
                        oaSaleInvoiceQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleInvoiceQueryWrapper.lambda().orderByDesc(OaSaleInvoiceEntity::getId);
            }
        }

        // The constant comes first in the comparison, so a null dataType falls through to the
        // unpaged branch instead of throwing.
        if ("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaSaleInvoiceEntity> page = new Page<>(oaSaleInvoicePagination.getCurrentPage(), oaSaleInvoicePagination.getPageSize());
                IPage<OaSaleInvoiceEntity> userIPage = this.page(page, oaSaleInvoiceQueryWrapper);
                return oaSaleInvoicePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaSaleInvoiceEntity> list = new ArrayList<>();
            return oaSaleInvoicePagination.setData(list, list.size());
        }else{
            // The unpaged branch ignores page number and size and leaves the pagination object
            // untouched.
            return this.list(oaSaleInvoiceQueryWrapper);
        }
    }

    /**
     * Looks up a single request by its id through getOne; an unknown id gives null.
     */
    @Override
    public OaSaleInvoiceEntity getInfo(String id) {
        QueryWrapper<OaSaleInvoiceEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleInvoiceEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the request as given; ids and creator fields are whatever the caller has already set
     * on the entity.
     */
    @Override
    public void create(OaSaleInvoiceEntity entity) {
        this.save(entity);
    }

    /**
     * Records an issued invoice for the request named by the model id: it creates a contract
     * invoice header and details, adds applied amounts to projects and the contract, saves entry
     * rows, then sets the request's actual invoice amount. The request and the contract must
     * exist, since fields are read from both without null checks.
     */
    @Override
    public HashMap enterInvoice(EnterInvoiceModel enterInvoiceModel) {
        HashMap map=MapUtil.newHashMap();
        UserInfo userInfo=userProvider.get();
        //查询开票方基表信息
        OaSaleInvoiceEntity saleInvoiceInfo=this.getById(enterInvoiceModel.getId());
        //开票方主表信息
        RkContractInvoiceEntity contractInvoiceEntity=JsonUtil.getJsonToBean(enterInvoiceModel,RkContractInvoiceEntity.class);
        // Each call creates a new header with a fresh id, so entering twice for one request gives
        // two headers.
        contractInvoiceEntity.setId(RandomUtil.uuId());
        //查询合同基表信息
        RkContractEntity contractEntity = rkContractService.getById(enterInvoiceModel.getContractId());
        // Handled-by is the request's creator, while the creator fields set below are the current
        // user.
        contractInvoiceEntity.setHandledBy(saleInvoiceInfo.getCreatorUserId());
        contractInvoiceEntity.setCompanyId(userInfo.getOrganizeId());
        contractInvoiceEntity.setAgentId(contractEntity.getAgentId());
        contractInvoiceEntity.setCustomerId(contractEntity.getCustomerId());
        contractInvoiceEntity.setSalerId(contractEntity.getSalerId());
        // The salesperson name is looked up only when the contract has a salesperson id, otherwise
        // an empty string is stored.
        contractInvoiceEntity.setSalerName(ObjectUtil.isNotEmpty(contractEntity.getSalerId())?baseDataUtil.getDictName(contractEntity.getSalerId()):"");
        contractInvoiceEntity.setState("issued");
        // The model's tax rate text is compared with the full names in the invoiceRate dictionary
        // and the matching entry's id is stored; with several equal names the last one wins, and
        // with none the rate setter is never called.
        DictionaryTypeEntity invoiceRate = dictionaryTypeService.getInfoByEnCode("invoiceRate");
        List<DictionaryDataEntity> invoiceRateList = dictionaryDataService.getDicList(invoiceRate.getId());
        invoiceRateList.stream().forEach(dict ->{
            if (dict.getFullName().equals(enterInvoiceModel.getTaxRate())){
                contractInvoiceEntity.setRate(dict.getId());
            }
        });

        //开票类型
        DictionaryTypeEntity invoiceType = dictionaryTypeService.getInfoByEnCode("invoiceType");
        // Invoice type is resolved the same way against the invoiceType dictionary, by full name
        // to id.
        List<DictionaryDataEntity> invoiceTypeList = dictionaryDataService.getDicList(invoiceType.getId());
        invoiceTypeList.stream().forEach(dict ->{
            if (dict.getFullName().equals(enterInvoiceModel.getInvoiceType())){
                contractInvoiceEntity.setInvoiceType(dict.getId());
            }
        });



        // Header totals add up only detail rows without an id; rows that already carry an id are
        // left out. Example: rows (no id, 100, 13, 87) and (id set, 50, 6, 44) give invoice 100,
        // tax 13 and excluding tax 87.
        List<EnterInvoiceDetailModel> detailInvoiceList=enterInvoiceModel.getEnterInvoiceList();
        BigDecimal totalInvoiceAmount=detailInvoiceList.stream().filter(t-> ObjectUtil.isEmpty(t.getId())).map(EnterInvoiceDetailModel::getInvoiceAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
        BigDecimal totalTaxAmount=detailInvoiceList.stream().filter(t-> ObjectUtil.isEmpty(t.getId())).map(EnterInvoiceDetailModel::getTaxAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
        BigDecimal totalAmountExcludingTax=detailInvoiceList.stream().filter(t-> ObjectUtil.isEmpty(t.getId())).map(EnterInvoiceDetailModel::getAmountExcludingTax).reduce(BigDecimal.ZERO,BigDecimal::add);

        contractInvoiceEntity.setInvoiceAmount(totalInvoiceAmount);
        contractInvoiceEntity.setTaxAmount(totalTaxAmount);
        contractInvoiceEntity.setAmountExcludingTax(totalAmountExcludingTax);
        contractInvoiceEntity.setIsReceiver(0);
        contractInvoiceEntity.setCreatorTime(new Date());
        contractInvoiceEntity.setCreatorUserId(userInfo.getUserId());
        contractInvoiceEntity.setEnabledMark(1);
        rkContractInvoiceService.save(contractInvoiceEntity);

        List<EnterInvoiceDetailModel> enterInvoiceList=enterInvoiceModel.getEnterInvoiceList();
        // Only rows without an id become contract invoice details, each tied to the new header and
        // the contract and dated now, so these rows match the header totals above.
        enterInvoiceList.stream().forEach(enter->{

            RkContractInvoiceDetailEntity contractInvoiceDetail=JsonUtil.getJsonToBean(enter,RkContractInvoiceDetailEntity.class);
            if (ObjectUtil.isEmpty(contractInvoiceDetail.getId())){
                contractInvoiceDetail.setId(RandomUtil.uuId());
                contractInvoiceDetail.setInvoiceId(contractInvoiceEntity.getId());
                contractInvoiceDetail.setCompanyId(userInfo.getOrganizeId());
                contractInvoiceDetail.setAgentId(contractEntity.getAgentId());
                contractInvoiceDetail.setInvoiceDate(new Date());
                contractInvoiceDetail.setCustomerId(contractEntity.getCustomerId());
                contractInvoiceDetail.setContractId(contractEntity.getId());
                contractInvoiceDetail.setCreatorTime(new Date());
                contractInvoiceDetail.setCreatorUserId(userInfo.getUserId());
                contractInvoiceDetail.setSource("1");
                rkContractInvoiceDetailService.save(contractInvoiceDetail);
            }
        });

        //查询开票方项目并更新项目下已开票金额、合同下项目已开票金额
        List<SaleInvoiceProjectModel> projectList = enterInvoiceModel.getProjectList();
        // Each project's applied amount is added to both the project's and the contract's invoiced
        // amount, with null counted as zero. The contract is read again on every pass so the
        // additions add up: projects applying 30 and 20 raise the contract by 50.
        projectList.stream().forEach(project->{
            RkContractProjectEntity projectInfo=rkContractProjectService.getById(project.getProjectId());
            if (ObjectUtil.isEmpty(projectInfo.getInvoiceAmount())){
                projectInfo.setInvoiceAmount(BigDecimal.ZERO);
            }
            projectInfo.setInvoiceAmount(projectInfo.getInvoiceAmount().add(project.getApplyInvoiceAmount()));
            rkContractProjectService.updateById(projectInfo);
            RkContractEntity contractInfo = rkContractService.getById(enterInvoiceModel.getContractId());
            if (ObjectUtil.isEmpty(contractInfo.getInvoiceAmount())){
                contractInfo.setInvoiceAmount(BigDecimal.ZERO);
            }
            contractInfo.setInvoiceAmount(contractInfo.getInvoiceAmount().add(project.getApplyInvoiceAmount()));
            rkContractService.updateById(contractInfo);
         });

        //保存开票录入信息
        OaSaleEnterEntity oaSaleEnterEntity = JsonUtil.getJsonToBean(enterInvoiceModel, OaSaleEnterEntity.class);
        oaSaleEnterEntity.setInvoiceId(enterInvoiceModel.getId());
        oaSaleEnterEntity.setId(RandomUtil.uuId());
        oaSaleEnterEntity.setCompanyId(userInfo.getOrganizeId());
        oaSaleEnterEntity.setCreatorUserId(userInfo.getUserId());
        oaSaleEnterEntity.setCreatorTime(new Date());
        oaSaleEnterService.save(oaSaleEnterEntity);

        // Project entries are built from the same project models; rows without an id are new and
        // get an id, invoice and contract links and creator fields, while existing rows only get
        // the contract link. Both kinds add the applied amount to their running invoice amount,
        // for example 200 plus 50 gives 250, before the batch save.
        List<OaSaleEnterProjectEntity> oaSaleProjectList=JsonUtil.getJsonToList(projectList,OaSaleEnterProjectEntity.class);
        oaSaleProjectList.stream().forEach(saleProject->{
            saleProject.setCompanyId(userInfo.getOrganizeId());
            if (ObjectUtil.isEmpty(saleProject.getId())){
                saleProject.setId(RandomUtil.uuId());
                saleProject.setInvoiceId(oaSaleEnterEntity.getInvoiceId());
                saleProject.setInvoiceAmount(saleProject.getInvoiceAmount().add(saleProject.getApplyInvoiceAmount()));
                saleProject.setContractId(oaSaleEnterEntity.getContractId());
                saleProject.setCreatorUserId(userInfo.getUserId());
                saleProject.setCreatorTime(new Date());
            }else{
                saleProject.setContractId(oaSaleEnterEntity.getContractId());
                saleProject.setInvoiceAmount(saleProject.getInvoiceAmount().add(saleProject.getApplyInvoiceAmount()));
            }

         });
        oaSaleEnterProjectService.saveOrUpdateBatch(oaSaleProjectList);

        // Detail entries are built from the entered rows; new ones get an id, the request link and
        // mark "1", and rows with an id are saved again through saveOrUpdateBatch.
        List<OaSaleEnterProjectDetailEntity> oaSaleProjectDetailList=JsonUtil.getJsonToList(enterInvoiceList,OaSaleEnterProjectDetailEntity.class);
        oaSaleProjectDetailList.stream().forEach(projectDetail->{
            if (ObjectUtil.isEmpty(projectDetail.getId())){
                projectDetail.setId(RandomUtil.uuId());
                projectDetail.setInvoiceId(oaSaleEnterEntity.getInvoiceId());
                projectDetail.setCompanyId(userInfo.getOrganizeId());
                projectDetail.setCreatorUserId(userInfo.getUserId());
                projectDetail.setCreatorTime(new Date());
                projectDetail.setEnableMark("1");
            }
         });
        oaSaleEnterProjectDetailService.saveOrUpdateBatch(oaSaleProjectDetailList);


        //获取项目相关信息并更新实开金额
        OaSaleInvoiceEntity oaSaleInvoiceEntity = this.getInfo(oaSaleEnterEntity.getInvoiceId());
        //获取开票系统项目
        List<OaSaleEnterProjectEntity> enterProjectList = oaSaleEnterProjectService.listByInvoiceId(oaSaleInvoiceEntity.getId());
        if (CollectionUtil.isNotEmpty(enterProjectList)){
            // With more than one project the actual amount is reset before summing, so the stored
            // value is not counted twice: running amounts of 80 and 40 give 120.
            if (enterProjectList.size() > 1){
                oaSaleInvoiceEntity.setActualInvoiceAmount(BigDecimal.ZERO);
            }
            enterProjectList.stream().forEach(project ->{
                // With one project, applying for zero leaves the actual amount unchanged. With
                // several, the actual amount is the sum of every project's cumulative amount.
                if (enterProjectList.size() > 1 || project.getApplyInvoiceAmount().compareTo(BigDecimal.ZERO) != 0){
                    //获取申请项目的实开金额
                    if (enterProjectList.size() > 1){
                        if (ObjectUtil.isEmpty(oaSaleInvoiceEntity.getActualInvoiceAmount())){
                            oaSaleInvoiceEntity.setActualInvoiceAmount(BigDecimal.ZERO);
                        }
                        oaSaleInvoiceEntity.setActualInvoiceAmount(oaSaleInvoiceEntity.getActualInvoiceAmount().add(project.getInvoiceAmount()));
                        this.updateById(oaSaleInvoiceEntity);
                    }else{
                        oaSaleInvoiceEntity.setActualInvoiceAmount(project.getInvoiceAmount());
                        this.updateById(oaSaleInvoiceEntity);
                    }
                }
            });
        }
        // The map created at the start is returned with no entries put into it.
        return map;
    }

    /**
     * The path id overrides any id on the entity, then every non-null field is written by id.
     */
    @Override
    public boolean update(String id, OaSaleInvoiceEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }
    /**
     * Rebuilds the request's attachments, project return plans, projects and details from the
     * form, then updates the request itself, all keyed by the id argument.
     */
    @Override
    public boolean updateForm(String id, OaSaleInvoiceUpForm oaSaleInvoiceUpForm) {
        // The current user supplies the company and creator ids stamped on every child row rebuilt
        // below.
        UserInfo userInfo = userProvider.get();

        //更新附件信息
        oaAttachmentService.deleteByContractId(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
        // Attachments stored under this id with the contract type were deleted just above; each
        // incoming one is pointed at the same id and type before the batch insert, so the stored
        // set becomes exactly the form's list.
        List<OaAttachmentUpForm> attachmentList=oaSaleInvoiceUpForm.getAttachmentList();
        attachmentList.stream().forEach(attach->{
            attach.setContractId(id);
            attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
        });
        List<OaAttachmentEntity> attachmentEntityList=JsonUtil.getJsonToList(attachmentList,OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(attachmentEntityList);

        //更新发票项目
        oaSaleInvoiceProjectReturnService.deleteByInvoiceId(id);
        // Return plan links and projects of the request are both cleared before reinsertion, so a
        // project missing from the form disappears together with its plan links.
        oaSaleInvoiceProjectService.deleteByInvoiceId(id);
        List<OaSaleInvoiceProjectEntity> projectList=oaSaleInvoiceUpForm.getProjectList();
        if (CollectionUtil.isNotEmpty(projectList)){
            projectList.stream().forEach(project->{
                // Every save gives each project a new id, so project ids change on each update.
                project.setId(RandomUtil.uuId());
                project.setCompanyId(userInfo.getOrganizeId());
                project.setInvoiceId(id);
                project.setPaymentTypeName(baseDataUtil.getDictName(project.getPaymentType(),"paymentType"));
                project.setCreatorUserId(userInfo.getUserId());
                project.setCreatorTime(new Date());

                List<OaSaleInvoiceProjectReturnEntity> returnPlanList = project.getReturnPlanList();
                returnPlanList.stream().forEach(plan->{
                    // When the return plan id is empty, the plan's incoming id is taken as the
                    // link to the contract return plan; this must happen before the id is replaced
                    // below, or the link would be lost.
                    if (ObjectUtil.isEmpty(plan.getReturnPlanId())){
                        plan.setReturnPlanId(plan.getId());
                    }
                    plan.setId(RandomUtil.uuId());
                    plan.setCompanyId(userInfo.getOrganizeId());
                    plan.setInvoiceId(id);
                    plan.setLastModifyTime(new Date());
                    plan.setLastModifyUserId(userInfo.getUserId());
                    //更新合同回款计划的冻结开票金额和剩余可开票金额
                    if (ObjectUtil.isNotEmpty(plan.getReturnPlanId()) && oaSaleInvoiceUpForm.getEnableMark().equals("1")){
                        // Runs only with a return plan id and form mark "1". FOR UPDATE is
                        // appended to the select of the plan row; the row's frozen amount grows by
                        // the plan's freeze and its remaining amount shrinks by the same. An empty
                        // remaining amount starts from the receivable amount: receivable 1000 and
                        // freeze 300 give frozen plus 300 and remaining 700.
                        RkContractReturnPlanEntity returnPlanEntity = rkContractReturnPlanService.getOne(new QueryWrapper<RkContractReturnPlanEntity>().lambda()
                                .eq(RkContractReturnPlanEntity::getId, plan.getReturnPlanId()).last("for update"));
                        returnPlanEntity.setFreezeInvoicingAmount(returnPlanEntity.getFreezeInvoicingAmount().add(plan.getFreezeInvoicingAmount()));

                        if (ObjectUtil.isEmpty(returnPlanEntity.getRemainingInvoicedAmount())){
                            returnPlanEntity.setRemainingInvoicedAmount(returnPlanEntity.getReceivableAmount());
                        }
                        returnPlanEntity.setRemainingInvoicedAmount(returnPlanEntity.getRemainingInvoicedAmount().subtract(plan.getFreezeInvoicingAmount()));

                        rkContractReturnPlanService.updateById(returnPlanEntity);
                    }
                });
                // Each project's plan links are inserted after all of them have been given new ids
                // and the request id.
                oaSaleInvoiceProjectReturnService.saveBatch(returnPlanList);
            });
        }
        //更新开票申请明细
        if (CollectionUtil.isNotEmpty(oaSaleInvoiceUpForm.getInvoiceDetailList())) {
            List<OaSaleInvoiceDetailEntity> invoiceDetailList = oaSaleInvoiceUpForm.getInvoiceDetailList();
            // Old details are deleted only when the form brings a non-empty list; an empty or
            // missing list keeps the stored details as they are.
            oaSaleInvoiceDetailService.deleteByInvoiceId(id);
            List<OaSaleInvoiceDetailEntity> detailList = JsonUtil.getJsonToList(invoiceDetailList, OaSaleInvoiceDetailEntity.class);
            detailList.stream().forEach(detail->{
                detail.setId(RandomUtil.uuId());
                detail.setCompanyId(userInfo.getOrganizeId());
                detail.setInvoiceId(id);
                // The tax name comes from the contractRate dictionary for each detail's tax id.
                detail.setInvoiceTaxName(baseDataUtil.getDictName(detail.getInvoiceTax(),"contractRate"));
                detail.setCreatorUserId(userInfo.getUserId());
                detail.setCreatorTime(new Date());
            });
            // All details have fresh ids at this point, so the batch call inserts them.
            oaSaleInvoiceDetailService.saveOrUpdateBatch(detailList);
        }

        // Projects are inserted after the details, with the fresh ids set in the loop above.
        oaSaleInvoiceProjectService.saveBatch(projectList);
        // The request row is built from the form with the path id, and its four display names are
        // resolved from their dictionaries before the update.
        OaSaleInvoiceEntity entity=JsonUtil.getJsonToBean(oaSaleInvoiceUpForm,OaSaleInvoiceEntity.class);
        entity.setId(id);
        entity.setTaxRateName(baseDataUtil.getDictName(entity.getTaxRate(),"contractRate"));
        entity.setInvoiceTypeName(baseDataUtil.getDictName(entity.getInvoiceType(),"invoiceRegister"));
        entity.setPaymentTypeName(baseDataUtil.getDictName(entity.getPaymentType(),"paymentType"));
        entity.setCustomerQualificationName(baseDataUtil.getDictName(entity.getCustomerQualification(),"customerQualification"));
        // The contract is required here, since its salesperson id is read without a null check.
        RkContractEntity contractEntity=rkContractService.getById(entity.getContractId());
        //获取销售人员，其上级作为项目销售负责人
        UserEntity sealer = serviceUtil.getUserInfo(contractEntity.getSalerId());
        // The project seller becomes the manager of the contract's salesperson, with a display
        // name; if the user or the manager is missing, neither field is set here.
        if (ObjectUtil.isNotEmpty(sealer) && ObjectUtil.isNotEmpty(sealer.getManagerId())){
            entity.setProjectSealer(sealer.getManagerId());
            entity.setProjectSealerName(baseDataUtil.userSelectValue(entity.getProjectSealer()));
        }

        // The result is that of this final update only; the child rows written earlier do not
        // affect it.
        return this.updateById(entity);
    }
    /**
     * Saves the new mark as text on the request, then applies the amount changes tied to that
     * mark: 1 adds to the contract's applied total, 4 rebuilds details from the flow form, 3 or a
     * 5 with reject step "0" gives frozen amounts back, and 2 turns them into invoiced amounts.
     * Returns false on every path.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        UserInfo userInfo = userProvider.get();
        OaSaleInvoiceEntity entity = getInfo(id);
        entity.setEnableMark(String.valueOf(enableMark));
        this.updateById(entity);

        // Example: a contract applied total of 500 and a request amount of 120 give 620.
        if (enableMark == 1){
            //累加归属合同的开票申请金额
            RkContractEntity contractEntity = rkContractService.getInfo(entity.getContractId());
            if (ObjectUtil.isNotEmpty(contractEntity)){
                contractEntity.setSaleInvoiceAmount(entity.getApplyInvoiceAmount().add(contractEntity.getSaleInvoiceAmount()));
                rkContractService.updateById(contractEntity);
            }

        }
        if (enableMark == 4){
            // Mark 4 rebuilds the details from the flow form's invoiceDetailList against the
            // stored rows.
            List<OaSaleInvoiceDetailEntity> detailEntityList = oaSaleInvoiceDetailService.listByInvoiceId(id);
            //获取原有明细ID集合
            List<String> oldIdList = detailEntityList.stream().map(OaSaleInvoiceDetailEntity::getId).collect(Collectors.toList());
            //获取新的明细ID集合
            Object invoiceDetailList = model.getFormData().get("invoiceDetailList");
            List<OaSaleInvoiceDetailEntity> newDetailList = JsonUtil.getJsonToList(invoiceDetailList, OaSaleInvoiceDetailEntity.class);
            List<String> newIdList = newDetailList.stream().map(OaSaleInvoiceDetailEntity::getId).collect(Collectors.toList());
            //获取需要删除的ID集合
            List<String> needRemoveIdList = oldIdList.stream().filter(x -> !newIdList.contains(x)).collect(Collectors.toList());
            // Stored ids missing from the form list are removed; ids present in both are kept and
            // updated below.
            if (needRemoveIdList.size() > 0){
                //删除不需要的ID
                oaSaleInvoiceDetailService.removeBatchByIds(needRemoveIdList);
            }

            newDetailList.stream().forEach(invoice -> {
                // A row whose invoiceId is empty counts as new and gets a fresh id and creator
                // fields; rows that already carry an invoiceId keep their own id.
                if (ObjectUtil.isEmpty(invoice.getInvoiceId())){
                    invoice.setId(RandomUtil.uuId());
                    invoice.setCompanyId(userInfo.getOrganizeId());
                    invoice.setInvoiceId(id);
                    invoice.setCreatorUserId(userInfo.getUserId());
                    invoice.setCreatorTime(new Date());
                }
            });

            // The apply amount is recomputed as the sum of the rows' totalPriceTax, for example
            // 100 and 250 give 350, and saved before the details.
            entity.setApplyInvoiceAmount(newDetailList.stream().map(OaSaleInvoiceDetailEntity::getTotalPriceTax).reduce(BigDecimal.ZERO,BigDecimal::add));
            this.updateById(entity);
            oaSaleInvoiceDetailService.saveOrUpdateBatch(newDetailList);
        }

        //驳回到发起人或作废时退回相关金额
        if ((enableMark == 5 && model.getRejectAgreeStep().equals("0")) || enableMark == 3){
            //修改预申请冻结金额
            //获取开票项目回款计划
            List<OaSaleInvoiceProjectReturnEntity> returnPlanList = oaSaleInvoiceProjectReturnService.listByInvoiceId(entity.getId());
            // Reached on mark 3, or on mark 5 when the reject step is "0". Each linked plan gives
            // back what updateForm froze: frozen 300 drops to 0 and remaining 700 returns to 1000.
            if (CollectionUtil.isNotEmpty(returnPlanList)){
                returnPlanList.stream().forEach(plan->{
                    RkContractReturnPlanEntity returnPlanEntity = rkContractReturnPlanService.getById(plan.getReturnPlanId());
                    if (ObjectUtil.isNotEmpty(returnPlanEntity)){
                        returnPlanEntity.setFreezeInvoicingAmount(returnPlanEntity.getFreezeInvoicingAmount().subtract(plan.getFreezeInvoicingAmount()));

                        returnPlanEntity.setRemainingInvoicedAmount(returnPlanEntity.getRemainingInvoicedAmount().add(plan.getFreezeInvoicingAmount()));
                        rkContractReturnPlanService.updateById(returnPlanEntity);
                    }
                });
            }

            // The contract's applied total is reduced by the request amount, undoing the addition
            // made on mark 1.
            RkContractEntity contractEntity = rkContractService.getInfo(entity.getContractId());
            if (ObjectUtil.isNotEmpty(contractEntity)){
                contractEntity.setSaleInvoiceAmount(contractEntity.getSaleInvoiceAmount().subtract(entity.getApplyInvoiceAmount()));
                rkContractService.updateById(contractEntity);
            }
        }

       //通过之后将冻结金额转为已开票金额,如果是负数申请,需要作废对应的原发票
       if (enableMark == 2){
           //修改预申请冻结金额
           //获取开票项目回款计划
           List<OaSaleInvoiceProjectReturnEntity> returnPlanList = oaSaleInvoiceProjectReturnService.listByInvoiceId(entity.getId());
           // On mark 2 each frozen amount moves into the plan's invoiced amount: invoiced 0 to 300
           // and frozen 300 to 0; remaining is not touched, since it was already reduced when
           // freezing.
           if (CollectionUtil.isNotEmpty(returnPlanList)){
               returnPlanList.stream().forEach(plan->{
                   RkContractReturnPlanEntity returnPlanEntity = rkContractReturnPlanService.getById(plan.getReturnPlanId());
                   if (ObjectUtil.isNotEmpty(returnPlanEntity)){
                       returnPlanEntity.setInvoiceAmount(returnPlanEntity.getInvoiceAmount().add(plan.getFreezeInvoicingAmount()));
                       returnPlanEntity.setFreezeInvoicingAmount(returnPlanEntity.getFreezeInvoicingAmount().subtract(plan.getFreezeInvoicingAmount()));
                       rkContractReturnPlanService.updateById(returnPlanEntity);
                   }
               });
           }
           //作废原发票
           Object mulObject=model.getFormData().get("oaSaleInvoiceMulList");
           // The flow form's oaSaleInvoiceMulList lists the earlier requests that this request
           // refers to.
           List<OaSaleInvoiceMulEntity> mulList= JsonUtil.getJsonToList(mulObject,OaSaleInvoiceMulEntity.class);


           // Only a negative apply amount with at least one referenced request leads to marking
           // each referenced request that is found as "-2"; ids that find no request are skipped.
           if (entity.getApplyInvoiceAmount().compareTo(BigDecimal.ZERO)<0 && CollectionUtil.isNotEmpty(mulList)){

               for (OaSaleInvoiceMulEntity mul:mulList
               ) {
                   OaSaleInvoiceEntity oaSaleInvoiceEntity = getInfo(mul.getInvoiceId());
                   if (ObjectUtil.isNotEmpty(oaSaleInvoiceEntity)){
                        oaSaleInvoiceEntity.setEnableMark("-2");
                        this.updateById(oaSaleInvoiceEntity);
                   }
               }
           }
       }
        // The caller always gets false, whichever branches ran.
        return false;
    }

    @Override
    public void delete(OaSaleInvoiceEntity entity) {
        // A null entity is ignored; otherwise the request row is removed by id, and its child rows
        // are not touched here.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
