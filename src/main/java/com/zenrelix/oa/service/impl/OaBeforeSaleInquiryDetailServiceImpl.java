/*
 * Lists before-sale inquiry detail rows whose parents pass the inquiry filters, optionally
 * narrowed by a material search, sorted by a caller-chosen column and either paged or returned
 * whole. It first asks the parent inquiry service for every matching parent and limits the details
 * to those parent ids. It then adds the material condition and the ordering, and runs one query on
 * this service's own mapper. The pagination object supplies the filters, sort and page, and in
 * paged mode it also receives the page's records and total.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryEntity;
import com.zenrelix.oa.mapper.OaBeforeSaleInquiryDetailMapper;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPagination;
import com.zenrelix.oa.service.OaBeforeSaleInquiryDetailService;
import com.zenrelix.oa.service.OaBeforeSaleInquiryService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaBeforeSaleInquiryDetailServiceImpl extends ServiceImpl<OaBeforeSaleInquiryDetailMapper, OaBeforeSaleInquiryDetailEntity> implements OaBeforeSaleInquiryDetailService {

    /**
     * Source of the parent inquiries; its getTypeList result decides which parent ids the detail
     * query may match.
     */
    @Autowired
    private OaBeforeSaleInquiryService oaBeforeSaleInquiryService;

    @Override
    public List<OaBeforeSaleInquiryDetailEntity> getTypeList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination, String dataType) {
        List<String> AllIdList=new ArrayList<>();
        int total=0;
            QueryWrapper<OaBeforeSaleInquiryEntity> oaBeforeSaleInquiryQueryWrapper = new QueryWrapper<>();
        int oaBeforeSaleInquiryDetailNum=0;
        QueryWrapper<OaBeforeSaleInquiryDetailEntity> oaBeforeSaleInquiryDetailQueryWrapper = new QueryWrapper<>();
        // Parents are all those that the parent service's getTypeList finds for the same
        // pagination filters, unpaged. The detail query is then limited to those parents' ids.
        List<OaBeforeSaleInquiryEntity> parentList = oaBeforeSaleInquiryService.getTypeList(oaBeforeSaleInquiryPagination,"1");
        // When no parent matches, a condition that matches no row is added.
        if (CollectionUtil.isNotEmpty(parentList)) {
            List<String> ids = parentList.stream().map(OaBeforeSaleInquiryEntity::getId).collect(Collectors.toList());
            // The IN condition on parentId is only added when at least one id was collected.
            if (CollectionUtil.isNotEmpty(ids)) {
                oaBeforeSaleInquiryDetailNum++;
                oaBeforeSaleInquiryDetailQueryWrapper.lambda().in(OaBeforeSaleInquiryDetailEntity::getParentId, ids);
            }
        } else {
            oaBeforeSaleInquiryDetailQueryWrapper.apply("1 = 0");
        }
        if(StrUtil.isNotEmpty(oaBeforeSaleInquiryPagination.getMaterialName())){
            // The four equality tests are wrapped in and(...) so that they form one parenthesised
            // OR group; without that grouping an OR would let rows from any parent through. A row
            // matches when its name, brand, detail or model equals the search text exactly, not as
            // a substring.
            oaBeforeSaleInquiryDetailQueryWrapper.lambda().and(andWrapper -> {
                andWrapper.eq(OaBeforeSaleInquiryDetailEntity::getMaterialName,oaBeforeSaleInquiryPagination.getMaterialName())
                        .or()
                        .eq(OaBeforeSaleInquiryDetailEntity::getMaterialBrand,oaBeforeSaleInquiryPagination.getMaterialName())
                        .or()
                        .eq(OaBeforeSaleInquiryDetailEntity::getMaterialDetail,oaBeforeSaleInquiryPagination.getMaterialName())
                        .or()
                        .eq(OaBeforeSaleInquiryDetailEntity::getMaterialModel,oaBeforeSaleInquiryPagination.getMaterialName());
            });
        }
        if(AllIdList.size() >0){
            oaBeforeSaleInquiryQueryWrapper.lambda().in(OaBeforeSaleInquiryEntity::getId,AllIdList);
        }
        // With no sort field the highest ids come first.
        if(StringUtils.isEmpty(oaBeforeSaleInquiryPagination.getSidx())){
            oaBeforeSaleInquiryDetailQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryDetailEntity::getId);
        }else{//根据单据详情的字段排序
            try {
                String sidx = oaBeforeSaleInquiryPagination.getSidx();
                OaBeforeSaleInquiryDetailEntity oaBeforeSaleInquiryDetailEntity=new OaBeforeSaleInquiryDetailEntity();
                // sidx must be a Java field name declared on the entity class itself;
                // getDeclaredField does not look at superclasses, and an unknown name throws
                // NoSuchFieldException.
                Field declaredField = oaBeforeSaleInquiryDetailEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column to sort by is the field's @TableField value; a field without that
                // annotation gives null here, and the resulting NullPointerException is caught
                // below.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, sorts ascending; any other sort text sorts
                // descending, and a null sort throws NullPointerException before any order is
                // added. Example: sidx naming a field annotated @TableField("c"), with sort "ASC",
                // appends ORDER BY c ASC.
                oaBeforeSaleInquiryDetailQueryWrapper = ("asc".equals(oaBeforeSaleInquiryPagination.getSort().toLowerCase()))?oaBeforeSaleInquiryDetailQueryWrapper.orderByAsc(value):oaBeforeSaleInquiryDetailQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // A failed lookup falls back to the default id-descending order, so a bad sort
                // request still returns data.
                oaBeforeSaleInquiryDetailQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryDetailEntity::getId);
            }
        }
        // "0" selects paging; any other dataType, including null, returns every matching row and
        // does not pass data to the pagination object.
        if ("0".equals(dataType)){
            if((total>0 && AllIdList.size() >0) || total==0){
                // MyBatis-Plus page numbers start at one: currentPage 3 with pageSize 20 reads
                // rows 41 to 60 of the ordered result.
                Page<OaBeforeSaleInquiryDetailEntity> page = new Page<>(oaBeforeSaleInquiryPagination.getCurrentPage(), oaBeforeSaleInquiryPagination.getPageSize());
                // page runs the query with the page limits and also counts all rows that match the
                // same conditions.
                IPage<OaBeforeSaleInquiryDetailEntity> userIPage = this.page(page, oaBeforeSaleInquiryDetailQueryWrapper);
                return oaBeforeSaleInquiryPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<OaBeforeSaleInquiryDetailEntity>  list= new ArrayList<>();
                return oaBeforeSaleInquiryPagination.setData(list, list.size());
            }
        }else {
            return this.list(oaBeforeSaleInquiryDetailQueryWrapper);
        }
    }
}
