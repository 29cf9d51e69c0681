/*
 * Manages cancel-order records: filtered and sorted listing with or without paging, single-record
 * reads and writes, lookup of an order's detail lines, and the return-goods step that feeds
 * returned material back into warehouse stock. getList and getTypeList build the same filter and
 * sort on the order table. They differ only in whether one page or every match is returned.
 * returnGoodsOperate works in a fixed order: it adjusts or creates stock rows for the target
 * warehouse, then writes one storage record per detail line, and only then reloads the order
 * through getInfo and sets its enabled mark to 1.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.erp.entity.ErpStorageRecordsEntity;
import com.zenrelix.erp.entity.ErpWarehouseEntity;
import com.zenrelix.erp.service.ErpStorageRecordsService;
import com.zenrelix.erp.service.ErpWarehouseService;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;
import com.zenrelix.oa.entity.OaCancelOrdersEntity;
import com.zenrelix.oa.mapper.OacancelordersMapper;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersInfoVO;
import com.zenrelix.oa.model.oacancelorders.OaCancelOrdersPagination;
import com.zenrelix.oa.model.oacancelorders.OacancelOrdersDetailModel;
import com.zenrelix.oa.service.OaCancelOrdersDetailService;
import com.zenrelix.oa.service.OaCancelOrdersService;
import com.zenrelix.system.base.service.DblinkService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 取消订单
 *
 */
@Service
public class OaCancelOrdersServiceImpl extends ServiceImpl<OacancelordersMapper, OaCancelOrdersEntity> implements OaCancelOrdersService {
    @Autowired
    private DblinkService dblinkService;
    /**
     * Supplies the current user; its organize id is stamped on each storage record written by
     * returnGoodsOperate.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Holds the detail lines of a cancel order, which GetOaCancelOrdersDetailList reads through
     * their cancel-order id.
     */
    @Autowired
    private OaCancelOrdersDetailService oaCancelOrdersDetailService;
    /**
     * Holds stock rows per warehouse and material code, which returnGoodsOperate either increases
     * or creates.
     */
    @Autowired
    private ErpWarehouseService erpWarehouseService;
    /**
     * Holds the movement log; returnGoodsOperate adds one "cancelOrder" row per returned line.
     */
    @Autowired
    private ErpStorageRecordsService erpStorageRecordsService;
    /**
     * Resolves the order's project so that its contract id can be copied onto storage records.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;

    /**
     * Returns one page of cancel orders matching the filled-in pagination filters and writes the
     * page total back through setData; null or empty filters add no condition, so an empty
     * pagination pages through every order, newest application first.
     */
    @Override
    public List<OaCancelOrdersEntity> getList(OaCancelOrdersPagination oacancelordersPagination){

        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oacancelordersNum=0;
        QueryWrapper<OaCancelOrdersEntity> oacancelordersQueryWrapper = new QueryWrapper<>();
        int oacancelordersdetailNum=0;
        QueryWrapper<OaCancelOrdersDetailEntity> oacancelordersdetailQueryWrapper = new QueryWrapper<>();
        // Project, consuming id, description and serial number are substring matches (LIKE with
        // wildcards on both sides), while the applicant id below must match exactly.
        if(StringUtil.isNotEmpty(oacancelordersPagination.getProjectId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getProjectId,oacancelordersPagination.getProjectId());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getConsumingId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getConsumingId,oacancelordersPagination.getConsumingId());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getDescription())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getDescription,oacancelordersPagination.getDescription());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getApplyUserId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().eq(OaCancelOrdersEntity::getApplyUserId,oacancelordersPagination.getApplyUserId());
        }
        // A null or empty date list adds no condition; otherwise the list must hold two
        // epoch-millisecond strings, since a one-element list throws IndexOutOfBoundsException and
        // a non-numeric entry throws NumberFormatException, neither caught here.
        if(ObjectUtil.isNotEmpty(oacancelordersPagination.getApplyDate())){
            oacancelordersNum++;
            //封装时间查询
            List<String> ApplyDateList = oacancelordersPagination.getApplyDate();
            Long fir=Long.valueOf(ApplyDateList.get(0));
            Long sec=Long.valueOf(ApplyDateList.get(1));
            // The lower bound is the exact start instant, but the upper bound is widened to the
            // last second of the end day by formatting it as year-month-day and appending
            // 23:59:59, so an end value anywhere in a day still includes orders applied late that
            // day.
            oacancelordersQueryWrapper.lambda().ge(OaCancelOrdersEntity::getApplyDate,new Date(fir));
            oacancelordersQueryWrapper.lambda().le(OaCancelOrdersEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getSerialNumber())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getSerialNumber,oacancelordersPagination.getSerialNumber());
        }
        if(AllIdList.size()>0){
            oacancelordersQueryWrapper.lambda().in(OaCancelOrdersEntity::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(oacancelordersPagination.getSidx())){
            oacancelordersQueryWrapper.lambda().orderByDesc(OaCancelOrdersEntity::getApplyDate);
        }else{
            try{
                //根据字段名取TableField注解中的列名
                String sidx=oacancelordersPagination.getSidx();
                OaCancelOrdersEntity oacancelordersEntity=new OaCancelOrdersEntity();
                // sidx must be a Java field name of the entity, not a column name; the column is
                // taken from that field's TableField annotation, so only annotated fields can
                // sort.
                Field declaredField  = oacancelordersEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without TableField makes getAnnotation return null and this line throw
                // NullPointerException, which falls into the catch below just as a missing field
                // does.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc", in any letter case, sorts descending; a null
                // sort throws NullPointerException before any ordering is added, so only the
                // fallback order applies.
                oacancelordersQueryWrapper = "asc".equals(oacancelordersPagination.getSort().toLowerCase())?oacancelordersQueryWrapper.orderByAsc(value):oacancelordersQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                // The fallback keeps the list ordered by application date, newest first, whenever
                // the requested sort cannot be resolved.
                oacancelordersQueryWrapper.lambda().orderByDesc(OaCancelOrdersEntity::getApplyDate);
            }
        }
        // The paged query runs when total is 0, as it is set above, or when a positive total comes
        // with collected ids; otherwise an empty list with total 0 is returned without querying.
        if((total>0&&AllIdList.size()>0)||total==0){
            // Page number and size pass straight from the request into MyBatis-Plus, and the total
            // it counts is written back into the pagination by setData.
            Page<OaCancelOrdersEntity> page = new Page<>(oacancelordersPagination.getCurrentPage(), oacancelordersPagination.getPageSize());
            IPage<OaCancelOrdersEntity> userIPage = this.page(page,oacancelordersQueryWrapper);
            return oacancelordersPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaCancelOrdersEntity> list=new ArrayList<>();
            return oacancelordersPagination.setData(list,list.size());
        }
    }

    @Override
    public List<OaCancelOrdersEntity> getTypeList(OaCancelOrdersPagination oacancelordersPagination,String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oacancelordersNum=0;
        QueryWrapper<OaCancelOrdersEntity> oacancelordersQueryWrapper = new QueryWrapper<>();
        int oacancelordersdetailNum=0;
        QueryWrapper<OaCancelOrdersDetailEntity> oacancelordersdetailQueryWrapper = new QueryWrapper<>();
        if(StringUtil.isNotEmpty(oacancelordersPagination.getProjectId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getProjectId,oacancelordersPagination.getProjectId());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getConsumingId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getConsumingId,oacancelordersPagination.getConsumingId());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getDescription())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getDescription,oacancelordersPagination.getDescription());
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getApplyUserId())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().eq(OaCancelOrdersEntity::getApplyUserId,oacancelordersPagination.getApplyUserId());
        }
        // The same two-element epoch-millisecond rule and end-of-day widening apply as in getList.
        if(ObjectUtil.isNotEmpty(oacancelordersPagination.getApplyDate())){
            oacancelordersNum++;
            //封装时间查询
            List<String> ApplyDateList = oacancelordersPagination.getApplyDate();
            Long fir=Long.valueOf(ApplyDateList.get(0));
            Long sec=Long.valueOf(ApplyDateList.get(1));
            oacancelordersQueryWrapper.lambda().ge(OaCancelOrdersEntity::getApplyDate,new Date(fir));
            oacancelordersQueryWrapper.lambda().le(OaCancelOrdersEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if(StringUtil.isNotEmpty(oacancelordersPagination.getSerialNumber())){
            oacancelordersNum++;
            oacancelordersQueryWrapper.lambda().like(OaCancelOrdersEntity::getSerialNumber,oacancelordersPagination.getSerialNumber());
        }
        if(AllIdList.size()>0){
            oacancelordersQueryWrapper.lambda().in(OaCancelOrdersEntity::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(oacancelordersPagination.getSidx())){
            oacancelordersQueryWrapper.lambda().orderByDesc(OaCancelOrdersEntity::getApplyDate);
        }else{
            try{
                //根据字段名取TableField注解中的列名
                String sidx=oacancelordersPagination.getSidx();
                OaCancelOrdersEntity oacancelordersEntity=new OaCancelOrdersEntity();
                Field declaredField  = oacancelordersEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oacancelordersQueryWrapper = "asc".equals(oacancelordersPagination.getSort().toLowerCase())?oacancelordersQueryWrapper.orderByAsc(value):oacancelordersQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                oacancelordersQueryWrapper.lambda().orderByDesc(OaCancelOrdersEntity::getApplyDate);
            }
        }
        // Only the exact string "0" returns a page; any other value, including null, returns every
        // matching order unpaged and never calls setData, so the pagination's total is left
        // untouched.
        if("0".equals(dataType)){
            if((total>0&&AllIdList.size()>0)||total==0){
                Page<OaCancelOrdersEntity> page = new Page<>(oacancelordersPagination.getCurrentPage(), oacancelordersPagination.getPageSize());
                IPage<OaCancelOrdersEntity> userIPage = this.page(page,oacancelordersQueryWrapper);
                return oacancelordersPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaCancelOrdersEntity> list=new ArrayList<>();
                return oacancelordersPagination.setData(list,list.size());
            }
        }else{
            // The unpaged list keeps all filters and the chosen order but returns every matching
            // row at once.
            return this.list(oacancelordersQueryWrapper);
        }
    }

    @Override
    public OaCancelOrdersEntity getInfo(String id){
        QueryWrapper<OaCancelOrdersEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaCancelOrdersEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaCancelOrdersEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaCancelOrdersEntity entity){
        // The path id overrides any id in the body, so the update targets that row; the result is
        // false when no row was changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaCancelOrdersEntity entity){
        // A null entity is ignored rather than raising, and only the entity's id is used for
        // removal.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaCancelOrdersDetailEntity> GetOaCancelOrdersDetailList(String id) {
        QueryWrapper<OaCancelOrdersDetailEntity> queryWrapper2 = new QueryWrapper<>();
        // Detail lines link to their order through cancelOrdersId; an unknown id gives an empty
        // list.
        queryWrapper2.lambda().eq(OaCancelOrdersDetailEntity::getCancelOrdersId,id);
        return oaCancelOrdersDetailService.list(queryWrapper2);
    }

    @Override
    public void returnGoodsOperate(OaCancelOrdersInfoVO oaCancelOrdersInfoVO) {
        List<ErpWarehouseEntity> listByWarehouseId = erpWarehouseService.getListByWarehouseId(oaCancelOrdersInfoVO.getWarehouseId());
        // When the warehouse holds no stock rows at all, every detail line becomes a new stock row
        // without any matching.
        if (listByWarehouseId.isEmpty()){
            List<ErpWarehouseEntity> warehouseEntities = new ArrayList<>();
            for (OacancelOrdersDetailModel model : oaCancelOrdersInfoVO.getOacancelordersList()) {
                // Same-named fields are copied from the detail line through a JSON round trip,
                // then id, amount, warehouse, zero price and version 1 are overwritten.
                ErpWarehouseEntity entity = JsonUtil.getJsonToBean(model, ErpWarehouseEntity.class);
                entity.setId(RandomUtil.uuId());
                entity.setAmount(Integer.valueOf(model.getReturnAmount()));
                entity.setWarehouseId(oaCancelOrdersInfoVO.getWarehouseId());
                entity.setPrice(new BigDecimal("0.00"));
                entity.setVersion(1);
                warehouseEntities.add(entity);
            }
            erpWarehouseService.saveBatch(warehouseEntities);
        }else{
            List<ErpWarehouseEntity> warehouseEntities = new ArrayList<>();
            for (OacancelOrdersDetailModel model : oaCancelOrdersInfoVO.getOacancelordersList()) {
                // Matching uses material code only, against the rows loaded once before the loop.
                List<ErpWarehouseEntity> collect = listByWarehouseId.stream().filter(item -> item.getMaterialCode().equals(model.getMaterialCode())).collect(Collectors.toList());
                if (!collect.isEmpty()){
                    for ( ErpWarehouseEntity warehouseEntity : collect) {
                        // Loaded entities are changed in place, so lines sharing a code
                        // accumulate: stock 10 with returns of 3 and 2 becomes 13 after the first
                        // update and 15 after the second.
                        warehouseEntity.setAmount(warehouseEntity.getAmount() + Integer.valueOf(model.getReturnAmount()));
                    }
                    // Matched rows are written per detail line, while new rows wait for one batch
                    // save after the loop.
                    erpWarehouseService.updateBatchById(collect);
                }else{
                    ErpWarehouseEntity entity = JsonUtil.getJsonToBean(model, ErpWarehouseEntity.class);
                    entity.setId(RandomUtil.uuId());
                    entity.setAmount(Integer.valueOf(model.getReturnAmount()));
                    entity.setWarehouseId(oaCancelOrdersInfoVO.getWarehouseId());
                    entity.setPrice(new BigDecimal("0.00"));
                    entity.setVersion(1);
                    warehouseEntities.add(entity);
                }
            }
            // When every line matched existing stock there is nothing to insert, so the batch save
            // is skipped.
            if (!warehouseEntities.isEmpty()){
                erpWarehouseService.saveBatch(warehouseEntities);
            }
        }

        // One storage record is written per detail line, whether its stock row was updated or
        // created.
        List<ErpStorageRecordsEntity> recordsEntities = new ArrayList<>();
        for (OacancelOrdersDetailModel model : oaCancelOrdersInfoVO.getOacancelordersList()) {
            ErpStorageRecordsEntity recordsEntity = JsonUtil.getJsonToBean(model, ErpStorageRecordsEntity.class);
            recordsEntity.setId(RandomUtil.uuId());
            recordsEntity.setWarehouseId(oaCancelOrdersInfoVO.getWarehouseId());
            recordsEntity.setAmount(Integer.valueOf(model.getReturnAmount()));
            recordsEntity.setMaterialCode(model.getMaterialCode());
            recordsEntity.setPrice(new BigDecimal("0.00"));
            // The "cancelOrder" type marks these records as returns from a cancelled order, and
            // the outbound date is the moment of the call.
            recordsEntity.setType("cancelOrder");
            recordsEntity.setBatch(model.getBatch());
            recordsEntity.setApplyCode(model.getApplyCode());
            recordsEntity.setCompanyId(userProvider.get().getOrganizeId());
            recordsEntity.setOutboundDate(new Date());
            if(StringUtil.isNotEmpty(oaCancelOrdersInfoVO.getProjectId())){
                // The project is looked up again for every line; when it is not found the contract
                // id stays unset.
                RkContractProjectEntity pro = rkContractProjectService.getInfo(oaCancelOrdersInfoVO.getProjectId());
                if(ObjectUtil.isNotEmpty(pro)){
                    recordsEntity.setContractId(pro.getContractId());
                }
            }

            recordsEntities.add(recordsEntity);
        }
        erpStorageRecordsService.saveBatch(recordsEntities);

        // The order is reloaded by id only after stock and records are written, so setting enabled
        // mark 1 is the last step.
        OaCancelOrdersEntity info = getInfo(oaCancelOrdersInfoVO.getId());
        info.setEnabledMark(1);
        updateById(info);
    }
}
