/*
 * Serves the waiting bill for invoice stock-in: single-table MyBatis-Plus queries, inserts,
 * updates and deletes on the waiting header, plus lookups of its detail rows by parent id. getList
 * and getTypeList build the same query from the non-empty filters of a pagination object and apply
 * a caller-chosen or default sort. getList always runs a page query, while getTypeList pages only
 * for one data type and otherwise lists every match. updateEnableMarkById links each detail row of
 * a header to its invoice-detail relation record, copying the detail id and a caller-supplied
 * status onto that record.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;
import com.zenrelix.contract.service.RkProcureInvoiceDetailRelService;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingEntity;
import com.zenrelix.oa.mapper.OaProcureInvoiceWaitingMapper;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingPagination;
import com.zenrelix.oa.service.OaProcureInvoiceWaitingDetailService;
import com.zenrelix.oa.service.OaProcureInvoiceWaitingService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发票入库等待单
 */
@Service
public class OaProcureInvoiceWaitingServiceImpl extends ServiceImpl<OaProcureInvoiceWaitingMapper, OaProcureInvoiceWaitingEntity> implements OaProcureInvoiceWaitingService {


    /**
     * Supplies the current user; each of the three query and status methods calls it on entry.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads detail rows, which point at their header through parentId.
     */
    @Autowired
    private OaProcureInvoiceWaitingDetailService oa_procureInvoiceWaitingDetailService;
    /**
     * Loaded by id and updated in updateEnableMarkById, one relation record per detail row.
     */
    @Autowired
    private RkProcureInvoiceDetailRelService rkProcureInvoiceDetailRelService;
    @Override
    public List<OaProcureInvoiceWaitingEntity> getList(OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaProcureInvoiceWaitingNum = 0;
        QueryWrapper<OaProcureInvoiceWaitingEntity> oaProcureInvoiceWaitingQueryWrapper = new QueryWrapper<>();

        int oaProcureInvoiceWaitingDetailNum = 0;
        QueryWrapper<OaProcureInvoiceWaitingDetailEntity> oaProcureInvoiceWaitingDetailQueryWrapper = new QueryWrapper<>();

        //创建人
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getCreatorUserId())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().eq(OaProcureInvoiceWaitingEntity::getCreatorUserId,oaProcureInvoiceWaitingPagination.getCreatorUserId());
        }
        //创建时间的范围查询
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getCreatorTime())) {
            oaProcureInvoiceWaitingNum ++;
            List<String> CreatorTimeList = oaProcureInvoiceWaitingPagination.getCreatorTime();
            // Both entries are epoch-millisecond strings. The list needs at least two entries, and
            // each must parse as a long, or the method throws before any query runs.
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact instant, and the upper bound is 23:59:59 on the day of
            // the second value. A range whose end falls at 10:00 on a given day still includes
            // rows created later that day.
            oaProcureInvoiceWaitingQueryWrapper.lambda().ge(OaProcureInvoiceWaitingEntity::getCreatorTime,new Date(fir)).le(OaProcureInvoiceWaitingEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //简述
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getDescription())) {
            oaProcureInvoiceWaitingNum ++;
            // MyBatis-Plus like wraps the value in % on both sides, so a description matches when
            // it contains the text anywhere.
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getDescription,oaProcureInvoiceWaitingPagination.getDescription());
        }
        //采购编码
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getProcureCode())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getProcureCode,oaProcureInvoiceWaitingPagination.getProcureCode());
        }
        //供应商名称
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getSupplierName())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getSupplierName,oaProcureInvoiceWaitingPagination.getSupplierName());
        }
        //单据编号
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getBillNumber())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getBillNumber,oaProcureInvoiceWaitingPagination.getBillNumber());
        }
        //详情查询
        if (AllIdList.size()>0){
            oaProcureInvoiceWaitingQueryWrapper.lambda().in(OaProcureInvoiceWaitingEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaProcureInvoiceWaitingPagination.getSidx())) {
            oaProcureInvoiceWaitingQueryWrapper.lambda().orderByDesc(OaProcureInvoiceWaitingEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaProcureInvoiceWaitingPagination.getSidx();
                OaProcureInvoiceWaitingEntity oaProcureInvoiceWaitingEntity = new OaProcureInvoiceWaitingEntity();
                // The sort key must be the Java field name declared on the entity, not a column
                // name. An unknown name raises NoSuchFieldException, which is printed, and the
                // query falls back to the default order.
                Field declaredField = oaProcureInvoiceWaitingEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField gives null here, and the next line throws
                // NullPointerException. That exception is caught below, and the default
                // creation-time order is used.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // The annotation value is the column name, and it goes into ORDER BY as is.
                String value = annotation.value();
                // The sort is ascending only when the sort value is "asc" in any letter case; any
                // other value sorts descending; a null one falls back to the default order.
                oaProcureInvoiceWaitingQueryWrapper = "asc".equals(oaProcureInvoiceWaitingPagination.getSort().toLowerCase()) ? oaProcureInvoiceWaitingQueryWrapper.orderByAsc(value) : oaProcureInvoiceWaitingQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaProcureInvoiceWaitingQueryWrapper.lambda().orderByDesc(OaProcureInvoiceWaitingEntity::getCreatorTime);
            }
        }
        // The page query runs when total is zero, or when it is positive and ids were gathered.
        // Otherwise the pagination object gets an empty list and a total of 0.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbers and sizes come straight from the request. this.page fills the page with
            // that slice of matching rows and the total match count.
            Page<OaProcureInvoiceWaitingEntity> page = new Page<>(oaProcureInvoiceWaitingPagination.getCurrentPage(), oaProcureInvoiceWaitingPagination.getPageSize());
            IPage<OaProcureInvoiceWaitingEntity> userIPage = this.page(page, oaProcureInvoiceWaitingQueryWrapper);
            return oaProcureInvoiceWaitingPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaProcureInvoiceWaitingEntity> list = new ArrayList<>();
            return oaProcureInvoiceWaitingPagination.setData(list, list.size());
        }

    }

    @Override
    public List<OaProcureInvoiceWaitingEntity> getTypeList(OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination,String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaProcureInvoiceWaitingNum = 0;
        QueryWrapper<OaProcureInvoiceWaitingEntity> oaProcureInvoiceWaitingQueryWrapper = new QueryWrapper<>();

        int oaProcureInvoiceWaitingDetailNum = 0;
        QueryWrapper<OaProcureInvoiceWaitingDetailEntity> oaProcureInvoiceWaitingDetailQueryWrapper = new QueryWrapper<>();

        //创建人
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getCreatorUserId())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().eq(OaProcureInvoiceWaitingEntity::getCreatorUserId,oaProcureInvoiceWaitingPagination.getCreatorUserId());
        }
        //创建时间的范围查询
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getCreatorTime())) {
            oaProcureInvoiceWaitingNum ++;
            List<String> CreatorTimeList = oaProcureInvoiceWaitingPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaProcureInvoiceWaitingQueryWrapper.lambda().ge(OaProcureInvoiceWaitingEntity::getCreatorTime,new Date(fir)).le(OaProcureInvoiceWaitingEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //简述
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getDescription())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getDescription,oaProcureInvoiceWaitingPagination.getDescription());
        }
        //采购编码
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getProcureCode())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getProcureCode,oaProcureInvoiceWaitingPagination.getProcureCode());
        }
        //供应商名称
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getSupplierName())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getSupplierName,oaProcureInvoiceWaitingPagination.getSupplierName());
        }
        //单据编号
        if (StringUtils.isNotEmpty(oaProcureInvoiceWaitingPagination.getBillNumber())) {
            oaProcureInvoiceWaitingNum ++;
            oaProcureInvoiceWaitingQueryWrapper.lambda().like(OaProcureInvoiceWaitingEntity::getBillNumber,oaProcureInvoiceWaitingPagination.getBillNumber());
        }
        //详情查询
        if (AllIdList.size()>0){
            oaProcureInvoiceWaitingQueryWrapper.lambda().in(OaProcureInvoiceWaitingEntity::getId,AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaProcureInvoiceWaitingPagination.getSidx())) {
            oaProcureInvoiceWaitingQueryWrapper.lambda().orderByDesc(OaProcureInvoiceWaitingEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaProcureInvoiceWaitingPagination.getSidx();
                OaProcureInvoiceWaitingEntity oaProcureInvoiceWaitingEntity = new OaProcureInvoiceWaitingEntity();
                Field declaredField = oaProcureInvoiceWaitingEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaProcureInvoiceWaitingQueryWrapper = "asc".equals(oaProcureInvoiceWaitingPagination.getSort().toLowerCase()) ? oaProcureInvoiceWaitingQueryWrapper.orderByAsc(value) : oaProcureInvoiceWaitingQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaProcureInvoiceWaitingQueryWrapper.lambda().orderByDesc(OaProcureInvoiceWaitingEntity::getCreatorTime);
            }
        }
        // The constant comes first in the comparison, so a null dataType takes the unpaged branch
        // without throwing.
        if ("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaProcureInvoiceWaitingEntity> page = new Page<>(oaProcureInvoiceWaitingPagination.getCurrentPage(), oaProcureInvoiceWaitingPagination.getPageSize());
                IPage<OaProcureInvoiceWaitingEntity> userIPage = this.page(page, oaProcureInvoiceWaitingQueryWrapper);
                return oaProcureInvoiceWaitingPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaProcureInvoiceWaitingEntity> list = new ArrayList<>();
                return oaProcureInvoiceWaitingPagination.setData(list, list.size());
            }
        }
        // Returns all matches at once, and the pagination object is left without data or total.
        return this.list(oaProcureInvoiceWaitingQueryWrapper);
    }


    @Override
    public OaProcureInvoiceWaitingEntity getInfo(String id) {
        QueryWrapper<OaProcureInvoiceWaitingEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProcureInvoiceWaitingEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * DSTransactional from dynamic-datasource wraps the call in a transaction that can span the
     * configured data sources.
     */
    @Override
    @DSTransactional
    public void create(OaProcureInvoiceWaitingEntity entity){
        // Inserts the header only. No detail rows are written here.
        this.save(entity);
    }

    @Override
    @DSTransactional
    public boolean update(String id, OaProcureInvoiceWaitingEntity entity){
        // The id argument overwrites any id already set on the entity, so the path id decides
        // which row changes.
        entity.setId(id);
        // Returns whether MyBatis-Plus reports the row as updated.
        return this.updateById(entity);
    }

    @Override
    @DSTransactional
    public void delete(OaProcureInvoiceWaitingEntity entity){
        // A null entity is ignored, and no delete runs.
        if(entity!=null){
            // Only the header row with this id is removed.
            this.removeById(entity.getId());
        }
    }
    @Override
    public List<OaProcureInvoiceWaitingDetailEntity> getOa_procure_invoice_waiting_detailList(String id){
        QueryWrapper<OaProcureInvoiceWaitingDetailEntity> queryWrapper = new QueryWrapper<>();
        // Detail rows store their header id in parentId.
        queryWrapper.lambda().eq(OaProcureInvoiceWaitingDetailEntity::getParentId,id);
        return oa_procureInvoiceWaitingDetailService.list(queryWrapper);
    }

    @Override
    public boolean updateEnableMarkById(String id,Integer enableMark,FlowModel model) {
        userProvider.get();
        //把入库等待明细ID和流程状态写回对应的发票明细关联记录
        List<OaProcureInvoiceWaitingDetailEntity> detailList = this.getOa_procure_invoice_waiting_detailList(id);
        // For example, a header whose details d1 and d2 point at invoice details i1 and i2 updates
        // relation i1 to flow id d1 and relation i2 to flow id d2. Both get status enableMark.
        for(OaProcureInvoiceWaitingDetailEntity detail:detailList){
            // Each detail names its invoice-detail relation through invoiceDetailId, and that
            // relation is loaded by that id.
            RkProcureInvoiceDetailRelEntity relEntity = rkProcureInvoiceDetailRelService.getInfo(detail.getInvoiceDetailId());
            relEntity.setWarehouseWaitingFlowId(detail.getId());
            relEntity.setWarehouseWaitingFlowStatus(enableMark);
            // Each relation is written on its own as the loop reaches it.
            rkProcureInvoiceDetailRelService.updateById(relEntity);
        }
        // Returns true after the loop. A header with no details writes nothing and still returns
        // true.
        return true;
    }
}
