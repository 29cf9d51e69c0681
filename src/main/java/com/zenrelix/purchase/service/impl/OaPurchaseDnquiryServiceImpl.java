/*
 * Serves the enquiry master table through MyBatis-Plus and reads its detail rows through the
 * injected detail service. getList and getTypeList build one QueryWrapper from whichever
 * pagination filters are non-empty, pick an order from sidx and sort, then page the query or, in
 * getTypeList, list it whole. create, update and delete each run inside a dynamic-datasource
 * transaction and write one master row. updateEnableMarkById loads the stored row, may merge form
 * data from a workflow step into it together with the chosen detail row's price and supplier, and
 * then saves the new enableMark.
 */
package com.zenrelix.purchase.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryEntity;
import com.zenrelix.purchase.mapper.OaPurchaseDnquiryMapper;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryPagination;
import com.zenrelix.purchase.service.OaPurchaseDnquiryDetailService;
import com.zenrelix.purchase.service.OaPurchaseDnquiryService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 询价
 */
@Service
public class OaPurchaseDnquiryServiceImpl extends ServiceImpl<OaPurchaseDnquiryMapper, OaPurchaseDnquiryEntity> implements OaPurchaseDnquiryService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Detail-row service, used both to list the rows under a master id and to fetch the single
     * detail row named by chooseResults.
     */
    @Autowired
    private OaPurchaseDnquiryDetailService oa_purchaseDnquiryDetailService;

    /**
     * Every non-empty filter is ANDed onto one wrapper. Text fields use MyBatis-Plus like, which
     * matches the value anywhere in the column, while companyId, buyerId and creatorUserId must
     * match exactly. Blank filters are skipped, so a pagination object with no filters returns
     * every row, newest first, one page at a time.
     */
    @Override
    public List<OaPurchaseDnquiryEntity> getList(OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaPurchaseDnquiryNum = 0;
        QueryWrapper<OaPurchaseDnquiryEntity> oaPurchaseDnquiryQueryWrapper = new QueryWrapper<>();
        int oaPurchaseDnquiryDetailNum = 0;
        QueryWrapper<OaPurchaseDnquiryDetailEntity> oaPurchaseDnquiryDetailQueryWrapper = new QueryWrapper<>();

        //项目ID
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getProjectId())) {
            oaPurchaseDnquiryNum++;
            // Substring match: a projectId filter of "12" also keeps a row whose projectId is
            // "A120".
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getProjectId, oaPurchaseDnquiryPagination.getProjectId());
        }
        //流程ID
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getFormId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getFormId, oaPurchaseDnquiryPagination.getFormId());
        }
        //客户名称
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCustomerName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getCustomerName, oaPurchaseDnquiryPagination.getCustomerName());
        }
        //客户行业
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getIndustryType())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getIndustryType, oaPurchaseDnquiryPagination.getIndustryType());
        }
        //客户地域
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getAreaType())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getAreaType, oaPurchaseDnquiryPagination.getAreaType());
        }
        //客户公司归属
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCompanyId())) {
            oaPurchaseDnquiryNum++;
            // Exact match, unlike the text filters: a companyId of "7" keeps only rows with "7",
            // not "17".
            oaPurchaseDnquiryQueryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getCompanyId, oaPurchaseDnquiryPagination.getCompanyId());
        }
        //需求提出人
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getSalerName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getSalerName, oaPurchaseDnquiryPagination.getSalerName());
        }
        //采购单号
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getProcureCode())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getProcureCode, oaPurchaseDnquiryPagination.getProcureCode());
        }
        //供应商名称
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getSupplierName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getSupplierName, oaPurchaseDnquiryPagination.getSupplierName());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getBuyerId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getBuyerId, oaPurchaseDnquiryPagination.getBuyerId());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getChooseSupplier())) {
            oaPurchaseDnquiryNum++;
            // Substring match on the chosen supplier text, like the other name filters.
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getChooseSupplier, oaPurchaseDnquiryPagination.getChooseSupplier());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCompanyIdList())) {
            oaPurchaseDnquiryNum++;
            // Rows are kept only if their companyId is one of the listed ids. This applies
            // together with the companyId filter when both are given.
            oaPurchaseDnquiryQueryWrapper.lambda().in(OaPurchaseDnquiryEntity::getCompanyId, oaPurchaseDnquiryPagination.getCompanyIdList());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getEnableMarkList())) {
            oaPurchaseDnquiryNum++;
            // Keeps rows whose enableMark equals any listed value; getTypeList applies no such
            // filter.
            oaPurchaseDnquiryQueryWrapper.lambda().in(OaPurchaseDnquiryEntity::getEnableMark, oaPurchaseDnquiryPagination.getEnableMarkList());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCreatorUserId())) {
            oaPurchaseDnquiryNum++;
            // Exact creator match; getTypeList applies no creator filter either.
            oaPurchaseDnquiryQueryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getCreatorUserId, oaPurchaseDnquiryPagination.getCreatorUserId());
        }
        //创建时间开始
        if (ObjectUtil.isNotEmpty(oaPurchaseDnquiryPagination.getCreatorTime())) {
            // The list needs at least two entries, both millisecond timestamps as text. A
            // one-entry list throws IndexOutOfBoundsException and non-numeric text throws
            // NumberFormatException, and neither is caught in this method.
            oaPurchaseDnquiryNum++;
            List<String> EndTimeList = oaPurchaseDnquiryPagination.getCreatorTime();
            Long fir = Long.valueOf(EndTimeList.get(0));
            Long sec = Long.valueOf(EndTimeList.get(1));
            // Start bound is the first timestamp exactly as given, compared inclusively.
            oaPurchaseDnquiryQueryWrapper.lambda().ge(OaPurchaseDnquiryEntity::getCreatorTime, new Date(fir));
            // End bound is not sec itself: it is the text DateUtil.daFormatYmd gives for sec with
            // 23:59:59 appended, parsed back by DateUtil.stringToDate and compared inclusively.
            oaPurchaseDnquiryQueryWrapper.lambda().le(OaPurchaseDnquiryEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }


        if (AllIdList.size() > 0) {
            oaPurchaseDnquiryQueryWrapper.lambda().in(OaPurchaseDnquiryEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaPurchaseDnquiryPagination.getSidx())) {
            // Default order when no sidx is given: newest creatorTime first.
            oaPurchaseDnquiryQueryWrapper.lambda().orderByDesc(OaPurchaseDnquiryEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaPurchaseDnquiryPagination.getSidx();
                OaPurchaseDnquiryEntity oaPurchaseDnquiryEntity = new OaPurchaseDnquiryEntity();
                // sidx must be a field name declared on the entity itself, not an inherited one.
                // The column name comes from that field's @TableField value; a field without
                // that annotation falls back to the default order.
                Field field = oaPurchaseDnquiryEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                // The annotation's column name goes into ORDER BY as it stands; the Java field
                // name itself never reaches the SQL.
                String value = annotation.value();
                // A null sort does the same. Only "asc" in any letter case sorts
                // ascending; every other value sorts descending.
                oaPurchaseDnquiryQueryWrapper = "asc".equals(oaPurchaseDnquiryPagination.getSort().toLowerCase()) ? oaPurchaseDnquiryQueryWrapper.orderByAsc(value) : oaPurchaseDnquiryQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Only an unknown field name or a NullPointerException lands here; the trace is
                // printed and the default order applied. Other reflection failures, such as a
                // SecurityException, are not caught and leave the method.
                e.printStackTrace();
                oaPurchaseDnquiryQueryWrapper.lambda().orderByDesc(OaPurchaseDnquiryEntity::getCreatorTime);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbering follows MyBatis-Plus Page, where current starts at 1: currentPage 2
            // with pageSize 20 fetches rows 21 to 40 of the filtered, ordered result.
            Page<OaPurchaseDnquiryEntity> page = new Page<>(oaPurchaseDnquiryPagination.getCurrentPage(), oaPurchaseDnquiryPagination.getPageSize());
            IPage<OaPurchaseDnquiryEntity> userIPage = this.page(page, oaPurchaseDnquiryQueryWrapper);
            // setData receives this page's records plus the total row count across all pages, and
            // its result is what the caller gets back.
            return oaPurchaseDnquiryPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaPurchaseDnquiryEntity> list = new ArrayList<>();
            return oaPurchaseDnquiryPagination.setData(list, list.size());
        }
    }

    /**
     * Uses the same filters and ordering as getList except that enableMarkList and creatorUserId
     * are not applied. dataType then decides between one page and the whole result.
     */
    @Override
    public List<OaPurchaseDnquiryEntity> getTypeList(OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;

        int oaPurchaseDnquiryNum = 0;
        QueryWrapper<OaPurchaseDnquiryEntity> oaPurchaseDnquiryQueryWrapper = new QueryWrapper<>();
        int oaPurchaseDnquiryDetailNum = 0;
        QueryWrapper<OaPurchaseDnquiryDetailEntity> oaPurchaseDnquiryDetailQueryWrapper = new QueryWrapper<>();

        //项目ID
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getProjectId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getProjectId, oaPurchaseDnquiryPagination.getProjectId());
        }
        //流程ID
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getFormId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getFormId, oaPurchaseDnquiryPagination.getFormId());
        }
        //客户名称
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCustomerName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getCustomerName, oaPurchaseDnquiryPagination.getCustomerName());
        }
        //客户行业
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getIndustryType())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getIndustryType, oaPurchaseDnquiryPagination.getIndustryType());
        }
        //客户地域
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getAreaType())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getAreaType, oaPurchaseDnquiryPagination.getAreaType());
        }
        //客户公司归属
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCompanyId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getCompanyId, oaPurchaseDnquiryPagination.getCompanyId());
        }
        //需求提出人
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getSalerName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getSalerName, oaPurchaseDnquiryPagination.getSalerName());
        }
        //采购单号
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getProcureCode())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getProcureCode, oaPurchaseDnquiryPagination.getProcureCode());
        }
        //供应商名称
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getSupplierName())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getSupplierName, oaPurchaseDnquiryPagination.getSupplierName());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getBuyerId())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getBuyerId, oaPurchaseDnquiryPagination.getBuyerId());
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getCompanyIdList())) {
            oaPurchaseDnquiryNum++;
            // Restricts rows to the listed company ids, ANDed with the single companyId filter
            // when both are given.
            oaPurchaseDnquiryQueryWrapper.lambda().in(OaPurchaseDnquiryEntity::getCompanyId, oaPurchaseDnquiryPagination.getCompanyIdList());
        }
        //创建时间开始
        if (ObjectUtil.isNotEmpty(oaPurchaseDnquiryPagination.getCreatorTime())) {
            oaPurchaseDnquiryNum++;
            List<String> EndTimeList = oaPurchaseDnquiryPagination.getCreatorTime();
            Long fir = Long.valueOf(EndTimeList.get(0));
            Long sec = Long.valueOf(EndTimeList.get(1));
            oaPurchaseDnquiryQueryWrapper.lambda().ge(OaPurchaseDnquiryEntity::getCreatorTime, new Date(fir));
            oaPurchaseDnquiryQueryWrapper.lambda().le(OaPurchaseDnquiryEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaPurchaseDnquiryPagination.getChooseSupplier())) {
            oaPurchaseDnquiryNum++;
            oaPurchaseDnquiryQueryWrapper.lambda().like(OaPurchaseDnquiryEntity::getChooseSupplier, oaPurchaseDnquiryPagination.getChooseSupplier());
        }
        if (AllIdList.size() > 0) {
            oaPurchaseDnquiryQueryWrapper.lambda().in(OaPurchaseDnquiryEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaPurchaseDnquiryPagination.getSidx())) {
            oaPurchaseDnquiryQueryWrapper.lambda().orderByDesc(OaPurchaseDnquiryEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaPurchaseDnquiryPagination.getSidx();
                OaPurchaseDnquiryEntity oaPurchaseDnquiryEntity = new OaPurchaseDnquiryEntity();
                // sidx names a field declared on the entity that carries @TableField. An unknown
                // name, a field without it or a null sort falls back to the default order.
                Field field = oaPurchaseDnquiryEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String value = annotation.value();
                oaPurchaseDnquiryQueryWrapper = "asc".equals(oaPurchaseDnquiryPagination.getSort().toLowerCase()) ? oaPurchaseDnquiryQueryWrapper.orderByAsc(value) : oaPurchaseDnquiryQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaPurchaseDnquiryQueryWrapper.lambda().orderByDesc(OaPurchaseDnquiryEntity::getCreatorTime);
            }
        }

        // "0".equals also copes with a null dataType, which goes to the unpaged branch.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaPurchaseDnquiryEntity> page = new Page<>(oaPurchaseDnquiryPagination.getCurrentPage(), oaPurchaseDnquiryPagination.getPageSize());
                IPage<OaPurchaseDnquiryEntity> userIPage = this.page(page, oaPurchaseDnquiryQueryWrapper);
                return oaPurchaseDnquiryPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaPurchaseDnquiryEntity> list = new ArrayList<>();
                return oaPurchaseDnquiryPagination.setData(list, list.size());
            }
        } else {
            // Any dataType other than "0" returns every matching row in the chosen order with no
            // paging, and setData is not called on this path.
            return this.list(oaPurchaseDnquiryQueryWrapper);
        }
    }

    /**
     * Looks a row up by id; returns null when no row has that id.
     */
    @Override
    public OaPurchaseDnquiryEntity getInfo(String id) {
        QueryWrapper<OaPurchaseDnquiryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPurchaseDnquiryEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(OaPurchaseDnquiryEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument replaces any id already on the entity, so the row written is the one named
     * by id. Returns false when the update touched no row.
     */
    @Override
    @DSTransactional
    public boolean update(String id, OaPurchaseDnquiryEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only its id is read and only the master row with that id
     * is removed by this call.
     */
    @Override
    @DSTransactional
    public void delete(OaPurchaseDnquiryEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the detail rows whose parentId equals id, with no ordering applied; the list is
     * empty when none match.
     */
    @Override
    public List<OaPurchaseDnquiryDetailEntity> getOa_purchase_dnquiry_detailList(String id) {
        //询价从表
        QueryWrapper<OaPurchaseDnquiryDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPurchaseDnquiryDetailEntity::getParentId, id);
        return oa_purchaseDnquiryDetailService.list(queryWrapper);
    }

    /**
     * Throws DataException when no row has the id. enableMark must not be null, because comparing
     * it with 4 unboxes it.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws DataException {
        OaPurchaseDnquiryEntity oaPurchaseDnquiryEntity = this.getInfo(id);
        if (ObjectUtil.isEmpty(oaPurchaseDnquiryEntity)) {
            throw new DataException("数据不存在");
        }
        oaPurchaseDnquiryEntity.setEnableMark(enableMark);
        // Only enableMark 4 with a non-empty model merges form data; any other value changes just
        // the status.
        if (enableMark == 4) {
            if (ObjectUtil.isNotEmpty(model)) {
                // Form data from the workflow step is parsed into a fresh entity. id,
                // creatorUserId and creatorTime are then copied from the stored row, so the form
                // cannot change which row is written or who created it and when.
                OaPurchaseDnquiryEntity subEntity = JsonUtil.getJsonToBean(model.getFormData(), OaPurchaseDnquiryEntity.class);
                subEntity.setId(id);
                subEntity.setCreatorUserId(oaPurchaseDnquiryEntity.getCreatorUserId());
                subEntity.setCreatorTime(oaPurchaseDnquiryEntity.getCreatorTime());
                // When both choose results are non-empty and equal, that shared value becomes
                // chooseResults: business "d1" and demander "d1" give chooseResults "d1".
                // Otherwise chooseResults keeps whatever the form data held.
                if (StrUtil.isNotEmpty(subEntity.getBusinessChooseResults()) &&
                        StrUtil.isNotEmpty(subEntity.getDemanderChooseResults()) &&
                        StrUtil.equals(subEntity.getBusinessChooseResults(),subEntity.getDemanderChooseResults())) {
                    subEntity.setChooseResults(subEntity.getBusinessChooseResults());
                    if (StrUtil.isEmpty(subEntity.getChooseReason())) {
                        subEntity.setChooseResults(subEntity.getBusinessChooseResults());
                    }
                }
                // chooseResults is used as a detail-row id. When such a row exists, its
                // purchasePrice and supplierName become the master's chosen supplier price and
                // chosen supplier.
                OaPurchaseDnquiryDetailEntity detail = oa_purchaseDnquiryDetailService.getById(subEntity.getChooseResults());
                if(ObjectUtil.isNotEmpty(detail)) {
                    subEntity.setChooseSupplierPrice(detail.getPurchasePrice());
                    subEntity.setChooseResultsSupplier(detail.getSupplierName());
                }
                // Writes the merged form data first; the stored row carrying the new enableMark is
                // written afterwards by the update below.
                updateById(subEntity);
            }
        }
        // Runs for every enableMark value, so the status change is saved even when enableMark is
        // not 4 or model is empty. The method returns true once the writes have run, without
        // checking their results.
        this.updateById(oaPurchaseDnquiryEntity);
        return true;
    }
}
