/*
 * Stores the product lines of contracts through MyBatis-Plus and offers filtered paging, lookups
 * by contract or product, and a bulk import. Each line carries a contract id, product id, code,
 * amount and allocation ratio. The two list methods build one query wrapper from the request's
 * contract id and product id filters and an optional sort field, then either page it or, in
 * getTypeList, return every match. Import resolves each row's contract and product by name or code
 * within the user's organization and collects messages per row. It hands each clean row to
 * saveProduct, which checks the contract total, computes the ratio, saves the row and then calls
 * synCustomerProductRelation for own products on contracts that are not drafts.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.model.rkcontractproduct.ContractProductImportReturnVO;
import com.zenrelix.contract.model.rkcontractproduct.ContractProductImportVO;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductPagination;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.utils.ContractEnableMarkEnum;
import com.zenrelix.contract.utils.DictEncodeEnum;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.crm.entity.CrmProductBuyEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.entity.CrmProductRelationEntity;
import com.zenrelix.crm.entity.CrmProductVersionEntity;
import com.zenrelix.crm.service.CrmProductBuyService;
import com.zenrelix.crm.service.CrmProductRelationService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.crm.service.CrmProductVersionService;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.mapper.OaContractProductApplyMapper;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同内容服务实现类
 */
@Service
public class OaContractProductApplyServiceImpl extends ServiceImpl<OaContractProductApplyMapper, OaContractProductApplyEntity> implements OaContractProductApplyService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    /**
     * contractService supplies the contract lookups by code, name and id used during import,
     * saving and relation sync.
     */
    @Autowired
    private RkContractService contractService;
    @Autowired
    private CrmProductService crmProductService;
    /**
     * crmProductBuyService holds purchased products; a product id found there is treated as
     * purchased and gets no customer relation.
     */
    @Autowired
    private CrmProductBuyService crmProductBuyService;
    @Autowired
    private CrmProductVersionService crmProductVersionService;
    @Autowired
    private CrmProductRelationService crmProductRelationService;

    /**
     * Builds the query, applies the contract and product filters, orders it and returns one page;
     * the page records and the total are handed to setData on the pagination object, and its
     * return value is what callers get.
     */
    @Override
    public List<OaContractProductApplyEntity> getList(RkContractProductPagination rkContractProductPagination){
        //条件筛选
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractProductNum = 0;
        QueryWrapper<OaContractProductApplyEntity> rkContractProductQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // The jsbos-origin request header picks the permission branch: the value pc selects the
        // desktop one, and any other value selects the app one.
        boolean isPc= ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            // When a branch applies to a non-administrator, the authorize service returns a
            // replacement wrapper carrying the data-scope conditions for this menu; an empty
            // result means no rows are visible, so an empty list is returned before any query
            // runs.
            Object rkContractProductObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractProductQueryWrapper,rkContractProductPagination.getMenuId(),"rkContractProduct"));
            if(ObjectUtil.isEmpty(rkContractProductObj)){
                return new ArrayList<>();
            }else{
                rkContractProductQueryWrapper=(QueryWrapper<OaContractProductApplyEntity>) rkContractProductObj;
                rkContractProductNum++;
            }
        }
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object rkContractProductObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractProductQueryWrapper,rkContractProductPagination.getMenuId(),"rkContractProduct"));
            if(ObjectUtil.isEmpty(rkContractProductObj)){
                return new ArrayList<>();
            }else{
                rkContractProductQueryWrapper=(QueryWrapper<OaContractProductApplyEntity>) rkContractProductObj;
                rkContractProductNum++;
            }
        }
        // 合同id
        if (ObjectUtil.isNotEmpty(rkContractProductPagination.getContractId())){
            rkContractProductNum++;
            // like gives a contains match, so a contract id filter of abc also matches a row whose
            // id is xabcy; when both filters are present they are joined with AND.
            rkContractProductQueryWrapper.lambda().like(OaContractProductApplyEntity::getContractId,rkContractProductPagination.getContractId());
        }
        // 产品id
        if (ObjectUtil.isNotEmpty(rkContractProductPagination.getProductId())){
            rkContractProductNum++;
            rkContractProductQueryWrapper.lambda().like(OaContractProductApplyEntity::getProductId,rkContractProductPagination.getProductId());
        }

        if(AllIdList.size()>0){
            rkContractProductQueryWrapper.lambda().in(OaContractProductApplyEntity::getId,AllIdList);
        }
        // With no sort field the rows come back newest id first, ordered by id descending.
        if (ObjectUtil.isEmpty(rkContractProductPagination.getSidx())) {
            rkContractProductQueryWrapper.lambda().orderByDesc(OaContractProductApplyEntity::getId);
        } else {
            try {
                String sidx = rkContractProductPagination.getSidx();
                OaContractProductApplyEntity rkContractProductEntity = new OaContractProductApplyEntity();
                // The sort key must name a field declared on the entity class itself. The column
                // used is the value of its @TableField, so the request text is never put into the
                // order clause directly. An unknown name is printed, and the list then comes back
                // in the default order.
                Field declaredField = rkContractProductEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A declared field without @TableField yields a null annotation, so reading its
                // value throws NullPointerException and the catch falls back to id descending.
                TableField annotationTable = declaredField.getAnnotation(TableField.class);
                String value = annotationTable.value();
                // Only asc, in any letter case, sorts ascending and any other text sorts
                // descending; a null sort throws before ordering and falls back to id descending.
                rkContractProductQueryWrapper = rkContractProductPagination.getSort().toLowerCase().equals("asc") ? rkContractProductQueryWrapper.orderByAsc(value) : rkContractProductQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractProductQueryWrapper.lambda().orderByDesc(OaContractProductApplyEntity::getId);
            } 
        }
        // The paged query runs when total is zero, or when a positive total comes with ids;
        // otherwise an empty list with a total of zero is returned.
        if(total > 0 && AllIdList.size()>0 || total == 0){
            Page<OaContractProductApplyEntity> page = new Page<>(rkContractProductPagination.getCurrentPage(), rkContractProductPagination.getPageSize());
            // this.page takes the current page number and the page size from the request and
            // returns that page's records together with the overall count.
            IPage<OaContractProductApplyEntity> userIPage = this.page(page, rkContractProductQueryWrapper);
            return rkContractProductPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaContractProductApplyEntity> list = new ArrayList<>();
            return rkContractProductPagination.setData(list,list.size());
        }
    }
 /**
  * Applies the same permission, filter and sort steps as getList. A dataType of 0 returns one page
  * through the pagination object, while any other value, null included, returns every matching row
  * unpaged in the chosen order.
  */
 @Override
    public List<OaContractProductApplyEntity> getTypeList(RkContractProductPagination rkContractProductPagination, String dataType) {
        //条件筛选
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractProductNum = 0;
        QueryWrapper<OaContractProductApplyEntity> rkContractProductQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc= ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object rkContractProductObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractProductQueryWrapper,rkContractProductPagination.getMenuId(),"rkContractProduct"));
            if(ObjectUtil.isEmpty(rkContractProductObj)){
                return new ArrayList<>();
            }else{
                rkContractProductQueryWrapper=(QueryWrapper<OaContractProductApplyEntity>) rkContractProductObj;
                rkContractProductNum++;
            }
        }
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object rkContractProductObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractProductQueryWrapper,rkContractProductPagination.getMenuId(),"rkContractProduct"));
            if(ObjectUtil.isEmpty(rkContractProductObj)){
                return new ArrayList<>();
            }else{
                rkContractProductQueryWrapper=(QueryWrapper<OaContractProductApplyEntity>) rkContractProductObj;
                rkContractProductNum++;
            }
        }
        // 合同id
        if (ObjectUtil.isNotEmpty(rkContractProductPagination.getContractId())){
            rkContractProductNum++;
            rkContractProductQueryWrapper.lambda().like(OaContractProductApplyEntity::getContractId,rkContractProductPagination.getContractId());
        }
        // 产品id
        if (ObjectUtil.isNotEmpty(rkContractProductPagination.getProductId())){
            rkContractProductNum++;
            rkContractProductQueryWrapper.lambda().like(OaContractProductApplyEntity::getProductId,rkContractProductPagination.getProductId());
        }

        if(AllIdList.size()>0){
            rkContractProductQueryWrapper.lambda().in(OaContractProductApplyEntity::getId,AllIdList);
        }
        if (ObjectUtil.isEmpty(rkContractProductPagination.getSidx())) {
            rkContractProductQueryWrapper.lambda().orderByDesc(OaContractProductApplyEntity::getId);
        } else {
            try {
                String sidx = rkContractProductPagination.getSidx();
                OaContractProductApplyEntity rkContractProductEntity = new OaContractProductApplyEntity();
                Field declaredField = rkContractProductEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotationTable = declaredField.getAnnotation(TableField.class);
                String value = annotationTable.value();
                rkContractProductQueryWrapper = rkContractProductPagination.getSort().toLowerCase().equals("asc") ? rkContractProductQueryWrapper.orderByAsc(value) : rkContractProductQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractProductQueryWrapper.lambda().orderByDesc(OaContractProductApplyEntity::getId);
            }
        }
        if("0".equals(dataType)){
            if(total > 0 && AllIdList.size()>0 || total == 0){
                Page<OaContractProductApplyEntity> page = new Page<>(rkContractProductPagination.getCurrentPage(), rkContractProductPagination.getPageSize());
                IPage<OaContractProductApplyEntity> userIPage = this.page(page, rkContractProductQueryWrapper);
                return rkContractProductPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaContractProductApplyEntity> list = new ArrayList<>();
                return rkContractProductPagination.setData(list,list.size());
            }
        }
        return this.list(rkContractProductQueryWrapper);
    }

    /**
     * Returns the single row whose id equals the given id, or null when none matches.
     */
    @Override
    public OaContractProductApplyEntity getInfo(String id) {
        QueryWrapper<OaContractProductApplyEntity> queryWrapper= new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractProductApplyEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaContractProductApplyEntity entity){
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, so the row updated is the one named
     * by the caller; the result is the boolean from updateById.
     */
    @Override
    public boolean update(String id, OaContractProductApplyEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaContractProductApplyEntity entity){
        // A null entity is ignored instead of failing.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Removes every product line of the contract in one delete; a contract with no lines is not an
     * error.
     */
    @Override
    public void deleteByContractId(String contractId) {
        QueryWrapper<OaContractProductApplyEntity> queryWrapper= new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractProductApplyEntity::getContractId,contractId);
        this.remove(queryWrapper);
    }

    /**
     * Exact match on contract id, unpaged, returning all of that contract's lines.
     */
    @Override
    public List<OaContractProductApplyEntity> getListByContractId(String contractId) {
        LambdaQueryWrapper<OaContractProductApplyEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OaContractProductApplyEntity::getContractId,contractId);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaContractProductApplyEntity> getListByProductId(String productId) {
        LambdaQueryWrapper<OaContractProductApplyEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OaContractProductApplyEntity::getProductId,productId);
        return this.list(queryWrapper);
    }

    /**
     * Handles each row on its own. A row with any message goes to the failure list with its
     * messages joined, and every other row is saved at once through saveProduct. The returned
     * summary counts both groups.
     */
    @Override
    public ContractProductImportReturnVO importData(List<ContractProductImportVO> dataList) {
        // errorMsgList holds the messages of the current row only; after a row fails, the list is
        // replaced by a new one, and the failed row keeps the old list.
        List<String> errorMsgList = CollectionUtil.list(false);
        UserInfo userInfo = userProvider.get();
        String organizeId = userInfo.getOrganizeId();
        // 所有字典
        Map<String, Map<String,String>> dictMap = MapUtil.newHashMap();
        List<DictEncodeEnum> allToList = DictEncodeEnum.getAllToList();
        allToList.stream().forEach(dictEncodeEnum -> {
            String encode = dictEncodeEnum.getEncode();
            DictionaryTypeEntity typeEntity = dictionaryTypeService.getInfoByEnCode(encode);
            String dictionaryTypeId = typeEntity.getId();
            List<DictionaryDataEntity> data = dictionaryDataService.getList(dictionaryTypeId,true);
            if(StrUtil.equals(encode,DictEncodeEnum.ENABLEMARK_DICT.getEncode())){
                Map<String, String> collect1 = data.stream().collect(Collectors.toMap(DictionaryDataEntity::getFullName, DictionaryDataEntity::getEnCode));
                dictMap.put(encode,collect1);
            }else{
                Map<String, String> collect1 = data.stream().collect(Collectors.toMap(DictionaryDataEntity::getFullName, DictionaryDataEntity::getId));
                dictMap.put(encode,collect1);
            }
        });
        // 失败列表
        List<ContractProductImportVO> errorList = CollectionUtil.list(false);
        List<OaContractProductApplyEntity> successList = CollectionUtil.list(false);
        List<OaContractProductApplyEntity> allList = CollectionUtil.list(false);
        
        // 判断数据合法性
        for (ContractProductImportVO importVO : dataList) {
            if(StrUtil.isEmpty(importVO.getContractName()) && StrUtil.isEmpty(importVO.getContractCode())){
                importVO.setErrMsg("合同名称与合同编码必须填一个");
                errorMsgList.add(importVO.getErrMsg());
            }
            String contractId = "";
            // 根据名称与编码都查询到数据
            if(StrUtil.isNotEmpty(importVO.getContractCode()) && StrUtil.isNotEmpty(importVO.getContractName())){
                List<RkContractEntity> listByCodeAndName = contractService.getListByCodeAndName(importVO.getContractCode(), importVO.getContractName());
                boolean isError = false;
                if(CollectionUtil.isEmpty(listByCodeAndName)){
                    importVO.setErrMsg("根据合同名称与合同编码未查询到合同，请确认");
                    errorMsgList.add(importVO.getErrMsg());
                    isError = true;
                }
                if(listByCodeAndName.size()>1){
                    importVO.setErrMsg("根据合同名称与合同编码查询到多条数据，请确认");
                    errorMsgList.add(importVO.getErrMsg());
                    isError = true;
                }
                if(!isError){
                    contractId = listByCodeAndName.get(0).getId();
                }
            }else {
                // In this branch at most one of code and name is filled, and each is looked up
                // within the user's organization. A repeated code is reported, but its first hit
                // is still taken as contractId.
                if(StrUtil.isNotEmpty(importVO.getContractCode())){
                    List<RkContractEntity> listByCode = contractService.getListByCode(importVO.getContractCode(),organizeId);
                    if(CollectionUtil.isNotEmpty(listByCode) && listByCode.size()>1){
                        importVO.setErrMsg("合同编码重复");
                        errorMsgList.add(importVO.getErrMsg());
                    }
                    if(CollectionUtil.isNotEmpty(listByCode)){
                        contractId = listByCode.get(0).getId();
                    }
                }
                // Only the name is filled here, so contractId is still empty. Several contracts
                // with that name report the row and ask for the code. In any non-empty case the
                // first hit becomes contractId.
                if(StrUtil.isNotEmpty(importVO.getContractName())){
                    List<RkContractEntity> listByName = contractService.getListByNameAndCompanyId(importVO.getContractName(),organizeId);
                    if(CollectionUtil.isNotEmpty(listByName) && listByName.size()>1){
                        if(StrUtil.isEmpty(contractId)){
                            importVO.setErrMsg("根据合同名称查询到多个合同，请根据合同编号上传");
                            errorMsgList.add(importVO.getErrMsg());
                        }else {
                            String finalContractId = contractId;
                            List<RkContractEntity> collect = listByName.stream().filter(x -> StrUtil.equals(x.getId(), finalContractId)).collect(Collectors.toList());
                            if(CollectionUtil.isEmpty(collect)){
                                importVO.setErrMsg("根据合同名称与合同编码查询到的合同不一样，请确认");
                                errorMsgList.add(importVO.getErrMsg());
                            }
                        }
                    }
                    if(CollectionUtil.isNotEmpty(listByName)){
                        String id = listByName.get(0).getId();
                        if(StrUtil.isNotEmpty(contractId)){
                            if(!StrUtil.equals(id,contractId)){
                                importVO.setErrMsg("根据合同名称与合同编码查询到的合同不一样，请确认");
                                errorMsgList.add(importVO.getErrMsg());
                            }
                        }else {
                            contractId = id;
                        }
                    }
                }
            }
            // Any path that left contractId empty adds the not-found message; combined with the
            // first check, a row with neither field carries two contract messages.
            if(StrUtil.isEmpty(contractId)){
                importVO.setErrMsg("根据合同名称与合同编码未查询到合同，请确认");
                errorMsgList.add(importVO.getErrMsg());
            }


            // 产品名称不能为空
            if (StrUtil.isEmpty(importVO.getProductName())){
                importVO.setErrMsg("产品名称不能为空");
                errorMsgList.add(importVO.getErrMsg());
            }
            // 数量必须是正数
            if (!NumberUtil.isNumber(importVO.getNum()) || NumberUtil.toBigDecimal(importVO.getNum()).compareTo(BigDecimal.ZERO) <= 0){
                importVO.setErrMsg("数量必须是正数");
                errorMsgList.add(importVO.getErrMsg());
            }
            
            // The entity is built from the row before validation ends, and contractId is set even
            // when empty, because the entity is only saved when the row has no messages.
            OaContractProductApplyEntity jsonToBean = JsonUtil.getJsonToBean(importVO, OaContractProductApplyEntity.class);
            jsonToBean.setContractId(contractId);
            // 自研产品，按名称唯一匹配
            List<CrmProductEntity> listByNameAndCompanyId = crmProductService.getListByNameAndCompanyId(importVO.getProductName(),organizeId);
            CrmProductEntity productEntity = null;
            int matchCount = 0;
            if(CollectionUtil.isNotEmpty(listByNameAndCompanyId) && listByNameAndCompanyId.size() == 1){
                productEntity = listByNameAndCompanyId.get(0);
                matchCount++;
            }
            // 采购的
            List<CrmProductBuyEntity> byNameAndCompanyId = crmProductBuyService.getByNameAndCompanyId(importVO.getProductName(),organizeId);
            CrmProductBuyEntity productBuyEntity = null;
            if(CollectionUtil.isNotEmpty(byNameAndCompanyId) && byNameAndCompanyId.size() == 1){
                productBuyEntity = byNameAndCompanyId.get(0);
                matchCount++;
            }
            // 只有一处匹配到产品时才设置产品及版本
            if(matchCount == 1){
                if(ObjectUtil.isNotNull(productEntity)){
                    jsonToBean.setProductId(productEntity.getId());
                    jsonToBean.setProductCode(productEntity.getProductCode());
                }
                if(ObjectUtil.isNotNull(productBuyEntity)){
                    jsonToBean.setProductId(productBuyEntity.getId());
                    jsonToBean.setProductCode(productBuyEntity.getProductCode());
                }
                // The version is optional. Among the chosen product's versions, the first whose
                // version text equals the row's version name supplies the id stored in
                // productVersion; no match leaves it unset and adds no message.
                if(StrUtil.isNotEmpty(importVO.getProductVersionName())){
                    List<CrmProductVersionEntity> listByProductId = crmProductVersionService.getListByProductId(jsonToBean.getProductId());
                    List<CrmProductVersionEntity> collect = listByProductId.stream().filter(x -> StrUtil.equals(x.getProductVersion(), importVO.getProductVersionName())).collect(Collectors.toList());
                    if(CollectionUtil.isNotEmpty(collect)){
                        jsonToBean.setProductVersion(collect.get(0).getId());
                    }
                }
            } else if (StrUtil.isNotEmpty(importVO.getProductName())){
                importVO.setErrMsg("根据产品名称未唯一匹配到产品，请确认");
                errorMsgList.add(importVO.getErrMsg());
            }
            // Rows with messages are recorded before any id is assigned or anything is saved; the
            // messages are joined with semicolons, so two problems A and B read A;B.
            if(CollectionUtil.isNotEmpty(errorMsgList)){
                importVO.setErrMsg(CollectionUtil.join(errorMsgList,";"));
                importVO.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(importVO);
                continue;
            }
            // A fresh id is set just before saving so saveProduct stores it as the row's key.
            jsonToBean.setId(RandomUtil.uuId());
            HashMap map = saveProduct(jsonToBean);
            // saveProduct signals rejection through an error entry in the returned map; an empty
            // map means the row was saved.
            if(ObjectUtil.isNotNull(map.get("error"))){
                importVO.setErrMsg(map.get("error").toString());
                errorMsgList.add(importVO.getErrMsg());
            }
            if(CollectionUtil.isNotEmpty(errorMsgList)){
                importVO.setErrMsg(CollectionUtil.join(errorMsgList,";"));
                importVO.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(importVO);
                continue;
            }
            successList.add(jsonToBean);
        }

        // snum and fnum count saved and failed rows. resultType is 1 with the failed rows attached
        // when any row failed, and 0 otherwise, so a mixed import still reports how many rows were
        // saved.
        ContractProductImportReturnVO vo = new ContractProductImportReturnVO();
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if(vo.getFnum()>0){
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList,ContractProductImportVO.class));
            return  vo;
        }
        vo.setResultType(0);
        return vo;
    }

    /**
     * Checks that the contract has an amount and that its existing product amounts plus this one
     * do not exceed it, then stores the allocation ratio and saves the row. For example, a
     * contract of 1000 with 600 already on its lines accepts 400, since 1000 is not greater than
     * 1000, and rejects 401.
     */
    @DSTransactional
    public HashMap saveProduct(OaContractProductApplyEntity entity) {
        HashMap map = new HashMap();
        List<OaContractProductApplyEntity> listByContractId = getListByContractId(entity.getContractId());
        RkContractEntity byId = contractService.getById(entity.getContractId());
        if(ObjectUtil.isEmpty(byId.getContractAmount())){
            map.put("error","合同未录入合同额");
            return map;
        }
        // 累计产品金额
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if(CollectionUtil.isNotEmpty(listByContractId)){
            bigDecimal = listByContractId.stream().filter(x -> ObjectUtil.isNotEmpty(x.getProductAmount()))
                    .map(OaContractProductApplyEntity::getProductAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        BigDecimal add = MathUtils.add(entity.getProductAmount(), bigDecimal);
        // compareTo returns 1 only when the total is strictly greater, so reaching the contract
        // amount exactly is allowed.
        if(add.compareTo(byId.getContractAmount()) == 1){
            map.put("error","累计产品金额超过合同额");
            return map;
        }
        // The ratio is the amount times 100 divided by the contract amount, with 2 passed to
        // MathUtils.divide; a line of 250 on a 1000 contract gives 25.
        BigDecimal divide = MathUtils.divide(MathUtils.multiply(entity.getProductAmount(), new BigDecimal(100)), byId.getContractAmount(), 2);
        entity.setAllocationRatio(divide);
        this.save(entity);
        listByContractId.add(entity);
        
        // The relation sync runs only after the row is saved, and its outcome does not change the
        // returned map.
        synCustomerProductRelation(entity);
        return map;
    }
    /**
     * Makes sure the contract's customer has a relation record for an own product, and does
     * nothing for draft contracts or for ids found among purchased products. A relation already
     * present for the product and customer is left as it is, so a second contract for the same
     * customer and product adds nothing.
     */
    public void synCustomerProductRelation(OaContractProductApplyEntity entity) {
        UserInfo userInfo = userProvider.get();
        RkContractEntity byId = contractService.getById(entity.getContractId());
        
        // 草稿
        if(StrUtil.equals(byId.getEnableMark(),ContractEnableMarkEnum.ENABLE_DRAFT.getEnableMark())){
            return;
        }
        // 采购的
        CrmProductBuyEntity productBuyEntity = crmProductBuyService.getById(entity.getProductId());
        if(ObjectUtil.isNotNull(productBuyEntity)){
            // 采购的产品不需要
            return;
        }
        // Relations are found by product and customer rather than by contract, so an existing
        // relation is not given this contract's id or salesman.
        CrmProductRelationEntity infoByProductId = crmProductRelationService.getInfoByProductId(entity.getProductId(), byId.getCustomerId());
        if(ObjectUtil.isEmpty(infoByProductId)){
            infoByProductId = new CrmProductRelationEntity();
            infoByProductId.setId(RandomUtil.uuId());
            infoByProductId.setCreatorUserId(userInfo.getUserId());
            infoByProductId.setCreatorTime(DateUtil.getNowDate());
            infoByProductId.setSalesmanId(byId.getSalerId());
            infoByProductId.setContractId(byId.getId());
            infoByProductId.setCustomerId(byId.getCustomerId());
            infoByProductId.setProductId(entity.getProductId());
            infoByProductId.setCompanyId(byId.getCompanyId());
            // New relations start as not stopped and not inspected, with a fixed reason text, and
            // store the version name carried on the entity.
            infoByProductId.setIsStop(0);
            infoByProductId.setIsInspect(0);
            infoByProductId.setNotInspectReason("通过合同导入，默认不巡检");
            infoByProductId.setProductVersion(entity.getProductVersionName());
            crmProductRelationService.save(infoByProductId);
        }
    }
}
