/*
 * Stores and queries contract payment application rows through MyBatis-Plus and imports them in
 * bulk, keeping the owning contract's payment summary in step. getList and getTypeList build one
 * query from the pagination's filters and sort field, then return a page or, in getTypeList,
 * possibly an unpaged list. importData resolves each import row to a contract and a payment-type
 * dictionary entry and collects per-row errors. It hands each valid row to savePyament, which
 * checks the running total against the contract amount, saves the row and rewrites the contract's
 * payment text. importPreview and getColumns turn arbitrary objects into a row-and-column table.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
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
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ReflectionUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.model.rkcontractpayment.ContractPaymentImportReturnVO;
import com.zenrelix.contract.model.rkcontractpayment.ContractPaymentImportVO;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentPagination;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.utils.DictEncodeEnum;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;
import com.zenrelix.oa.mapper.OaContractPaymentApplyMapper;
import com.zenrelix.oa.service.OaContractPaymentApplyService;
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
 *
 * 合同
 */
@Service
public class OaContractPaymentApplyServiceImpl extends ServiceImpl<OaContractPaymentApplyMapper, OaContractPaymentApplyEntity> implements OaContractPaymentApplyService {

    /**
     * Supplies the current user: the list methods read the administrator flag from it, and
     * importData takes the organization id used in contract lookups by code or name.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds a data-permission condition on top of the query wrapper in the list methods; an empty
     * result makes those methods return an empty list.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Fetches the entries of one dictionary type, so importData can translate display names in
     * import rows into stored values.
     */
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Resolves a dictionary type from its encode; importData passes the type's id on to
     * dictionaryDataService.
     */
    @Autowired
    private DictionaryTypeService dictionaryTypeService;

    /**
     * Finds contracts by code and/or name for import rows; savePyament also reads a contract's
     * amount through it and writes back the rebuilt payment text.
     */
    @Autowired
    private RkContractService contractService;
    @Autowired
    private OaContractPaymentApplyService oaContractPaymentApplyService;

    /**
     * Returns one page of payment rows matching the pagination's filters, ordered by its sidx and
     * sort fields.
     */
    @Override
    public List<OaContractPaymentApplyEntity> getList(RkContractPaymentPagination rkContractPaymentPagination){
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int rkContractPaymentNum = 0;

        // The permission condition, the filters and the ordering all go onto this one wrapper.
        // When a permission condition replaces it, the filters below are added to the returned
        // wrapper.
        QueryWrapper<OaContractPaymentApplyEntity> rkContractPaymentQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // The jsbos-origin request header selects the permission check below: "pc" picks the first
        // block and any other value picks the second.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractPaymentObj =  authorizeService.getCondition(new AuthorizeConditionModel(rkContractPaymentQueryWrapper, rkContractPaymentPagination.getMenuId(), "rkContractPayment"));
            if (ObjectUtil.isEmpty(rkContractPaymentObj)){
                return new ArrayList<>();
            }
            rkContractPaymentQueryWrapper =  (QueryWrapper<OaContractPaymentApplyEntity>)rkContractPaymentObj;
            rkContractPaymentNum ++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractPaymentObj =  authorizeService.getCondition(new AuthorizeConditionModel(rkContractPaymentQueryWrapper, rkContractPaymentPagination.getMenuId(), "rkContractPayment"));
            if (ObjectUtil.isEmpty(rkContractPaymentObj)){
                return new ArrayList<>();
            }
            rkContractPaymentQueryWrapper =  (QueryWrapper<OaContractPaymentApplyEntity>)rkContractPaymentObj;
            rkContractPaymentNum ++;
        }
                           // 合同id
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getContractId())){
                               rkContractPaymentNum++;
                               // Each filter uses like, which matches any stored value containing
                               // the given text. For example, contractId "12" also matches "312".
                               // Filters that are set are combined with AND.
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getContractId, rkContractPaymentPagination.getContractId());
                            }
                           // 付款名称
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentName())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentName, rkContractPaymentPagination.getPaymentName());
                            }
                           // 付款比例
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentRatio())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentRatio, rkContractPaymentPagination.getPaymentRatio());
                            }
                           // 付款类型（字典）
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentType())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentType, rkContractPaymentPagination.getPaymentType());
                            }
                           // 收款计划id
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPlanId())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPlanId, rkContractPaymentPagination.getPlanId());
                            }
            if (AllIdList.size() > 0) {
                rkContractPaymentQueryWrapper.lambda().in(OaContractPaymentApplyEntity::getId, AllIdList);
            }
        // With no sort field the newest ids come first. Otherwise sidx names a declared field
        // whose @TableField value is sorted on; one without it falls back to the newest ids.
        if (ObjectUtil.isEmpty(rkContractPaymentPagination.getSidx())) {
            // 排序建
            rkContractPaymentQueryWrapper.lambda().orderByDesc(OaContractPaymentApplyEntity::getId);
        }else{
            try {
                String sidx = rkContractPaymentPagination.getSidx();
                // 实体类字段驼峰转下划线
                OaContractPaymentApplyEntity OaContractPaymentApplyEntity = new OaContractPaymentApplyEntity();
                // getDeclaredField sees only fields declared on the entity class itself, so a name
                // the entity does not declare throws NoSuchFieldException.
                Field declaredField = OaContractPaymentApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField fieldAnnotation = declaredField.getAnnotation(TableField.class);
                // The column sorted on comes from the annotation's value, not from the sidx text,
                // so only columns mapped on the entity's fields reach orderBy.
                String value = fieldAnnotation.value();
                // A null sort also puts the newest ids first. "asc" in any letter case sorts
                // ascending; any other value sorts descending.
                rkContractPaymentQueryWrapper = "asc".equals(rkContractPaymentPagination.getSort().toLowerCase()) ? rkContractPaymentQueryWrapper.orderByAsc(value) :rkContractPaymentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractPaymentQueryWrapper.lambda().orderByDesc(OaContractPaymentApplyEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0){
            // The page number and size come from the pagination. The records and the overall match
            // count go to setData, and its result is returned.
            Page<OaContractPaymentApplyEntity> page = new Page<>(rkContractPaymentPagination.getCurrentPage(), rkContractPaymentPagination.getPageSize());
            IPage<OaContractPaymentApplyEntity> userIPage = this.page(page, rkContractPaymentQueryWrapper);
            return rkContractPaymentPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaContractPaymentApplyEntity> list = new ArrayList<>();
        return rkContractPaymentPagination.setData(list, list.size());
    }

    /**
     * Builds the same filtered and sorted query as getList. dataType "0" returns a page; any other
     * value, including null, returns every matching row without paging.
     */
    @Override
    public List<OaContractPaymentApplyEntity> getTypeList(RkContractPaymentPagination rkContractPaymentPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractPaymentNum = 0;
        QueryWrapper<OaContractPaymentApplyEntity> rkContractPaymentQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractPaymentObj =  authorizeService.getCondition(new AuthorizeConditionModel(rkContractPaymentQueryWrapper, rkContractPaymentPagination.getMenuId(), "rkContractPayment"));
            if (ObjectUtil.isEmpty(rkContractPaymentObj)){
                return new ArrayList<>();
            }
            rkContractPaymentQueryWrapper =  (QueryWrapper<OaContractPaymentApplyEntity>)rkContractPaymentObj;
            rkContractPaymentNum ++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object rkContractPaymentObj =  authorizeService.getCondition(new AuthorizeConditionModel(rkContractPaymentQueryWrapper, rkContractPaymentPagination.getMenuId(), "rkContractPayment"));
            if (ObjectUtil.isEmpty(rkContractPaymentObj)){
                return new ArrayList<>();
            }
            rkContractPaymentQueryWrapper =  (QueryWrapper<OaContractPaymentApplyEntity>)rkContractPaymentObj;
            rkContractPaymentNum ++;
        }
                           // 合同id
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getContractId())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getContractId, rkContractPaymentPagination.getContractId());
                            }
                           // 付款名称
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentName())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentName, rkContractPaymentPagination.getPaymentName());
                            }
                           // 付款比例
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentRatio())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentRatio, rkContractPaymentPagination.getPaymentRatio());
                            }
                           // 付款类型（字典）
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPaymentType())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPaymentType, rkContractPaymentPagination.getPaymentType());
                            }
                           // 收款计划id
                           if(ObjectUtil.isNotEmpty(rkContractPaymentPagination.getPlanId())){
                               rkContractPaymentNum++;
                               rkContractPaymentQueryWrapper.lambda().like(OaContractPaymentApplyEntity::getPlanId, rkContractPaymentPagination.getPlanId());
                            }
            if (AllIdList.size() > 0) {
                rkContractPaymentQueryWrapper.lambda().in(OaContractPaymentApplyEntity::getId, AllIdList);
            }
        if (ObjectUtil.isEmpty(rkContractPaymentPagination.getSidx())) {
            // 排序建
            rkContractPaymentQueryWrapper.lambda().orderByDesc(OaContractPaymentApplyEntity::getId);
        }else{
            try {
                String sidx = rkContractPaymentPagination.getSidx();
                // 实体类字段驼峰转下划线
                OaContractPaymentApplyEntity OaContractPaymentApplyEntity = new OaContractPaymentApplyEntity();
                Field declaredField = OaContractPaymentApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField fieldAnnotation = declaredField.getAnnotation(TableField.class);
                String value = fieldAnnotation.value();
                rkContractPaymentQueryWrapper = "asc".equals(rkContractPaymentPagination.getSort().toLowerCase()) ? rkContractPaymentQueryWrapper.orderByAsc(value) :rkContractPaymentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractPaymentQueryWrapper.lambda().orderByDesc(OaContractPaymentApplyEntity::getId);
            }
        }
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0){
                Page<OaContractPaymentApplyEntity> page = new Page<>(rkContractPaymentPagination.getCurrentPage(), rkContractPaymentPagination.getPageSize());
                IPage<OaContractPaymentApplyEntity> userIPage = this.page(page, rkContractPaymentQueryWrapper);
                return rkContractPaymentPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaContractPaymentApplyEntity> list = new ArrayList<>();
            return rkContractPaymentPagination.setData(list, list.size());
        } else {
            // Same conditions and ordering as the paged branch, but the records are returned
            // directly and setData is not called.
            return this.list(rkContractPaymentQueryWrapper);
        }

    }

    /**
     * Returns the row with this id, or null when none matches.
     */
    @Override
    public OaContractPaymentApplyEntity getInfo(String id){
        QueryWrapper<OaContractPaymentApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPaymentApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given. It skips savePyament's check against the contract amount and
     * does not rebuild the contract's payment text.
     */
    @Override
    public void create(OaContractPaymentApplyEntity entity){
                            this.save(entity);
    }

    @Override
    public boolean update(String id, OaContractPaymentApplyEntity entity){
               // The id argument overwrites any id the entity carries, so the row updated is
               // always the one named by id.
               entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaContractPaymentApplyEntity entity){
        // A null entity is ignored. Only the entity's id is used to pick the row to remove.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public void deleteByContractId(String contractId) {
        QueryWrapper<OaContractPaymentApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPaymentApplyEntity::getContractId, contractId);
        this.remove(queryWrapper);
    }

    @Override
    public List<OaContractPaymentApplyEntity> getListByContractId(String contractId) {
        QueryWrapper<OaContractPaymentApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPaymentApplyEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaContractPaymentApplyEntity> getListByProcureId(String id) {
        QueryWrapper<OaContractPaymentApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPaymentApplyEntity::getProcureId, id);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaContractPaymentApplyEntity> getListByContractIdNotPlan(String contractId) {
        QueryWrapper<OaContractPaymentApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaContractPaymentApplyEntity::getContractId, contractId).isNull(OaContractPaymentApplyEntity::getPlanId);
        return this.list(queryWrapper);
    }

    @Override
    public Map<String, Object> importPreview(List<Object> paymentImportVOList, Object sample) {
        List<Map<String, Object>> dataRow = new ArrayList<>();
        List<Map<String, Object>> columns = new ArrayList<>();
        for (int i = 0; i < paymentImportVOList.size(); i++) {
            Map<String, Object> dataRowMap = new HashMap();
            Object model = paymentImportVOList.get(i);
            // Converting through JSON makes each row's keys the model's JSON property names, which
            // the columns below are expected to match.
            dataRowMap = JsonUtil.getJsonToBean(model, Map.class);
            dataRow.add(dataRowMap);


        }
        // Column indexes run from 1 to the number of fields of sample, and each index is resolved to
        // a field name of sample by getColumns.
        for (int i = 1; getColumns(sample, i) != null; i++) {
            Map<String, Object> columnsMap = new HashMap();
            // Every descriptor carries the same fixed metadata. Only Caption and ColumnName
            // change, both set to the field name, and Table points to the whole input list.
            columnsMap.put("AllowDBNull", true);
            columnsMap.put("AutoIncrement", false);
            columnsMap.put("AutoIncrementSeed", 0);
            columnsMap.put("AutoIncrementStep", 1);
            // getColumns re-reads sample's fields on each call, so each loop pass reflects over
            // sample three times.
            columnsMap.put("Caption", getColumns(sample, i));
            columnsMap.put("ColumnMapping", 1);
            columnsMap.put("ColumnName", getColumns(sample, i));
            columnsMap.put("Container", null);
            columnsMap.put("DataType", "System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
            columnsMap.put("DateTimeMode", 3);
            columnsMap.put("DefaultValue", null);
            columnsMap.put("DesignMode", false);
            columnsMap.put("Expression", "");
            columnsMap.put("ExtendedProperties", "");
            columnsMap.put("MaxLength", -1);
            columnsMap.put("Namespace", "");
            columnsMap.put("Ordinal", 0);
            columnsMap.put("Prefix", "");
            columnsMap.put("ReadOnly", false);
            columnsMap.put("Site", null);
            columnsMap.put("Table", paymentImportVOList);
            columnsMap.put("Unique", false);
            columns.add(columnsMap);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);
        return map;
    }

    /**
     * Maps a 1-based position to a field name of sample, counting in the key order of the map
     * ReflectionUtil returns. With three fields, key 3 gives the third name and key 4 gives null,
     * which ends the loop in importPreview.
     */
    private String getColumns(Object sample, Integer key) {

        Map<String, String> declaredFieldsInfo = MapUtil.newHashMap();
        try {
            declaredFieldsInfo = ReflectionUtil.getDeclaredFieldsInfo2(sample, MapUtil.newHashMap());
        } catch (NoSuchFieldException e) {
            // On NoSuchFieldException the map stays empty, so every key gives null and the preview
            // has no columns.
            e.printStackTrace();
        }
        Map<Integer, String> map = new HashMap<>();
        int i = 1;
        for (String s : declaredFieldsInfo.keySet()) {
            map.put(i, s);
            i++;
        }

        return map.get(key);


    }

    @Override
    public ContractPaymentImportReturnVO importData(List<ContractPaymentImportVO> dataList) {
        UserInfo userInfo = userProvider.get();

        // Holds the messages for the row being checked. It is replaced with a new list each time a
        // row fails, so messages never carry over to the next row.
        List<String> errorMsgList = CollectionUtil.list(false);
        String organizeId = userInfo.getOrganizeId();
        Map<String, Map<String, String>> dictMap = MapUtil.newHashMap();
        // Every dictionary named by DictEncodeEnum is loaded once, before any row is read, into
        // dictMap keyed by encode.
        List<DictEncodeEnum> allToList = DictEncodeEnum.getAllToList();
        //先查询字典
        allToList.stream().forEach(dictEncodeEnum -> {
            //通过枚举获取字段字典
            String encode = dictEncodeEnum.getEncode();
            //字典数据表-通过字典类型encode获取字典类型
            DictionaryTypeEntity typeEntity = dictionaryTypeService.getInfoByEnCode(encode);
            //字典数据表-根据字典类型id及有效状态获取字典数据列表
            String dictionaryTypeId = typeEntity.getId();
            List<DictionaryDataEntity> data = dictionaryDataService.getList(dictionaryTypeId, true);
            // The enable-mark dictionary maps display name to enCode; every other dictionary maps
            // display name to entry id. Collectors.toMap throws IllegalStateException if two
            // entries of one type share a full name, which stops the import before any row is
            // saved.
            if (StrUtil.equals(encode, DictEncodeEnum.ENABLEMARK_DICT.getEncode())) {
                Map<String, String> collect1 = data.stream().collect(Collectors.toMap(DictionaryDataEntity::getFullName, DictionaryDataEntity::getEnCode));
                dictMap.put(encode, collect1);
            } else {
                Map<String, String> collect1 = data.stream().collect(Collectors.toMap(DictionaryDataEntity::getFullName, DictionaryDataEntity::getId));
                dictMap.put(encode, collect1);
            }
        });
        List<ContractPaymentImportVO> errorList = CollectionUtil.list(false);
        List<OaContractPaymentApplyEntity> successList = CollectionUtil.list(false);
        List<String> distinctList = CollectionUtil.list(false);
        // Each check sets errMsg and appends to errorMsgList. errMsg is overwritten by each check
        // and then replaced by the joined list at the end, so only the list decides whether the
        // row fails.
        for (ContractPaymentImportVO importVO : dataList) {
            if (StrUtil.isEmpty(importVO.getContractName()) && StrUtil.isEmpty(importVO.getContractCode())) {
                importVO.setErrMsg("合同名称与合同编码必须填一个");
                errorMsgList.add(importVO.getErrMsg());
            }
            //关联合同id
            String contractId = "";


            //查询单据
            if (StrUtil.isNotEmpty(importVO.getContractCode()) && StrUtil.isNotEmpty(importVO.getContractName())) {
                // With both code and name given, exactly one contract must match the pair. No
                // match or several matches records an error, and contractId stays empty.
                List<RkContractEntity> listByCodeAndName = contractService.getListByCodeAndName(importVO.getContractCode(), importVO.getContractName());
                boolean isError = false;
                if (CollectionUtil.isEmpty(listByCodeAndName)) {
                    importVO.setErrMsg("根据合同名称与合同编码未查询到合同，请确认");
                    errorMsgList.add(importVO.getErrMsg());
                    isError = true;

                }
                if (listByCodeAndName.size() > 1) {
                    importVO.setErrMsg("根据合同名称与合同编码查询到多条数据，请确认");
                    errorMsgList.add(importVO.getErrMsg());
                    isError = true;

                }
                if (!isError) {
                    contractId = listByCodeAndName.get(0).getId();
                }
            } else {
                //有编码查编码，无编号查名称
                if (StrUtil.isNotEmpty(importVO.getContractCode())) {
                    // With only a code, several matches are flagged as duplicates, but the first
                    // match's id is still taken; the recorded error fails the row anyway.
                    List<RkContractEntity> listByCode = contractService.getListByCode(importVO.getContractCode(), organizeId);
                    if (CollectionUtil.isNotEmpty(listByCode) && listByCode.size() > 1) {
                        importVO.setErrMsg("合同编码重复");
                        errorMsgList.add(importVO.getErrMsg());
                    }
                    if (CollectionUtil.isNotEmpty(listByCode)) {
                        contractId = listByCode.get(0).getId();

                    }
                }
                if (StrUtil.isNotEmpty(importVO.getContractName())) {
                    // With only a name, a single match supplies the contract id. Several matches
                    // record an error, and the first match's id is still taken below.
                    List<RkContractEntity> listByName = contractService.getListByNameAndCompanyId(importVO.getContractName(), organizeId);
                    if (CollectionUtil.isNotEmpty(listByName) && listByName.size() > 1) {
                        if (StrUtil.isEmpty(contractId)) {
                            importVO.setErrMsg("根据合同名称查询到多个合同，请根据合同编号上传");
                            errorMsgList.add(importVO.getErrMsg());
                        } else {
                            //根据合同名称查询到多条，合同不一致，合同code
                            String finalContractId = contractId;
                            List<RkContractEntity> collect = listByName.stream().filter(x -> StrUtil.equals(x.getId(), finalContractId)).collect(Collectors.toList());
                            if (CollectionUtil.isEmpty(collect)) {
                                importVO.setErrMsg("根据合同名称与合同编码查询到的合同不一样，请确认");
                                errorMsgList.add(importVO.getErrMsg());
                            }
                        }
                    }
                    if (CollectionUtil.isNotEmpty(listByName)) {
                        String id = listByName.get(0).getId();

                        if (StrUtil.isNotEmpty(contractId)) {
                            if (!StrUtil.equals(id, contractId)) {
                                importVO.setErrMsg("根据合同名称与合同编码查询到的合同不一样，请确认");
                                errorMsgList.add(importVO.getErrMsg());
                            }
                        } else {
                            contractId = id;

                        }
                    }
                }
            }


            // This also covers rows with neither code nor name. Such a row collects both this
            // message and the one about filling one of the two fields.
            if (StrUtil.isEmpty(contractId)) {
                importVO.setErrMsg("根据合同名称与合同编码未查询到合同，请确认");
                errorMsgList.add(importVO.getErrMsg());
            }
            //款项类型
            if (StrUtil.isNotEmpty(importVO.getPaymentName())) {
                // The payment name is looked up by display name in the payment-type dictionary,
                // and the entry id found becomes the row's paymentType.
                Map<String, String> stringStringMap = dictMap.get(DictEncodeEnum.PAYMENT_TYPE_DICT.getEncode());
                String s = stringStringMap.get(importVO.getPaymentName());
                if (StrUtil.isEmpty(s)) {
                    importVO.setErrMsg("款项类型不存在，请先在数据字典维护");
                    errorMsgList.add(importVO.getErrMsg());
                } else {
                    importVO.setPaymentType(s);
                }
            } else {
                importVO.setErrMsg("请选择款项类型");
                errorMsgList.add(importVO.getErrMsg());
            }
            if (StrUtil.isEmpty(importVO.getReceivableAmount())) {
                importVO.setErrMsg("付款金额不能为空");
                errorMsgList.add(importVO.getErrMsg());
            }
            // All messages are joined with ";". For example, a row lacking a payment name and an
            // amount ends with errMsg "请选择款项类型;付款金额不能为空".
            if (CollectionUtil.isNotEmpty(errorMsgList)) {
                importVO.setErrMsg(CollectionUtil.join(errorMsgList, ";"));
                importVO.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(importVO);
            } else {
                // Fields are copied by JSON property name, which includes the paymentType set
                // above. The contract id and a fresh uuid are then set explicitly.
                OaContractPaymentApplyEntity jsonToBean = JsonUtil.getJsonToBean(importVO, OaContractPaymentApplyEntity.class);
                jsonToBean.setContractId(contractId);
                jsonToBean.setId(RandomUtil.uuId());
                HashMap map = oaContractPaymentApplyService.savePyament(jsonToBean);
                // A non-empty "error" from savePyament means nothing was saved for this row, and
                // only that message is reported.
                if (!ObjectUtil.isEmpty(map.get("error"))) {
                    importVO.setErrMsg(map.get("error").toString());
                    errorMsgList.add(importVO.getErrMsg());
                    importVO.setErrMsgList(errorMsgList);
                    errorMsgList = CollectionUtil.list(false);
                    errorList.add(importVO);
                } else {
                    successList.add(jsonToBean);
                }
            }
        }
        // resultType is 1 with the failed rows attached when any row failed, else 0. Rows saved
        // earlier stay saved either way.
        ContractPaymentImportReturnVO vo = new ContractPaymentImportReturnVO();
        vo.setSnum(successList.size());
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, ContractPaymentImportVO.class));
            return vo;
        }
        vo.setResultType(0);
        return vo;
    }

    @Override
    @DSTransactional
    public HashMap savePyament(OaContractPaymentApplyEntity entity) {
        HashMap map = new HashMap();
        // The contract's existing rows are read before the new row is saved, so the new row is
        // added to the list by hand further down.
        List<OaContractPaymentApplyEntity> listByContractId = this.getListByContractId(entity.getContractId());
        RkContractEntity byId = contractService.getById(entity.getContractId());
        if (ObjectUtil.isEmpty(byId.getContractAmount())) {
            map.put("error", "合同未录入合同额");
            return map;
        }
        //累计付款额
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(listByContractId)) {
            // Sums receivableAmount over the contract's existing rows; with no rows the sum stays
            // zero.
            bigDecimal = listByContractId.stream().map(OaContractPaymentApplyEntity::getReceivableAmount).reduce(BigDecimal::add).get();
        }
        BigDecimal add = MathUtils.add(entity.getReceivableAmount(), bigDecimal);
        //大于
        if (add.compareTo(byId.getContractAmount()) == 1) {
            map.put("error", "累计付款金额超过合同额");
            return map;
        }
        //付款比例 本次付款金额/合同金额
        BigDecimal divide = MathUtils.divide(MathUtils.multiply(entity.getReceivableAmount(), new BigDecimal(100)), byId.getContractAmount(), 2);
        entity.setPaymentRatio(divide);
        this.save(entity);
        listByContractId.add(entity);

        //合同款项描述
        StringBuffer payment = new StringBuffer();

        StringBuffer remark = new StringBuffer();


        // Rebuilds both texts from all rows, the new one last. For a row named 预付款 at 30% for 300
        // with no condition, payment gets "预付款 30%," and remark gets "|预付款 比例:30%,金额:300元".
        listByContractId.stream().forEach(paymentEntity -> {
            payment.append(paymentEntity.getPaymentName() + " " + paymentEntity.getPaymentRatio() + "%" + ",");
            remark.append("|" + paymentEntity.getPaymentName() + " " + "比例:" + paymentEntity.getPaymentRatio() + "%" + "," + "金额:" + paymentEntity.getReceivableAmount() + "元");
            if (StrUtil.isNotEmpty(paymentEntity.getPaymentCondition())) {
                remark.append(",付款条件:" + paymentEntity.getPaymentCondition());
            }

        });
        byId.setPaymentMethod(payment.toString());
        byId.setPaymentDescription(remark.toString());
        // The contract is written back with both texts replaced, not appended to.
        contractService.update(byId.getId(), byId);
        return map;
    }

}
