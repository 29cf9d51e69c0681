/*
 * Lists, fetches, creates, updates and deletes warehouse-out records through the inherited
 * MyBatis-Plus ServiceImpl CRUD methods. getList and getTypeList turn the filter fields of an
 * OaWarehouseOutPagination into one QueryWrapper, adding a condition only for each non-empty
 * field, and then attach an ordering. Conditions added one after another on the wrapper are ANDed
 * together, so a record must match every supplied filter. The pagination object both carries the
 * filters in and, through setData, receives the page records and total; its return value is what
 * the list methods return. The write methods run under @DSTransactional, the dynamic-datasource
 * transaction annotation.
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
import com.zenrelix.oa.entity.OaWarehouseOutEntity;
import com.zenrelix.oa.mapper.OaWarehouseOutMapper;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutPagination;
import com.zenrelix.oa.service.OaWarehouseOutService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose mapper and entity types come from the ServiceImpl generics, so inherited calls
 * such as page, list, getOne, save, updateById and removeById act on the OaWarehouseOutEntity
 * table.
 */
@Service
public class OaWarehouseOutServiceImpl extends ServiceImpl<OaWarehouseOutMapper, OaWarehouseOutEntity> implements OaWarehouseOutService {
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the filter wrapper from the pagination fields, orders it, and runs one paged query
     * using currentPage and pageSize, handing records and total back through the pagination
     * object.
     */
    @Override
    public List<OaWarehouseOutEntity> getList( OaWarehouseOutPagination oaWarehouseOutPagination ) {
        userProvider.get().getUserId();
        //数据权限范围
        List<String> AllIdList = new ArrayList<>();
        //查询参数
        int total = 0;
        int oaWarehouseOutYlxszxNum = 0;
        QueryWrapper< OaWarehouseOutEntity> oaWarehouseOutYlxszxQueryWrapper = new QueryWrapper<>();
                            //创建人
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCreatorUserId() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getCreatorUserId , oaWarehouseOutPagination.getCreatorUserId() );
            }
                //创建时间
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCreatorTime() ) ){
                // The creator-time filter expects a list of at least two strings holding epoch
                // milliseconds: element 0 is the start, element 1 the end. A list of one element
                // throws IndexOutOfBoundsException and a non-numeric string throws
                // NumberFormatException; neither is caught here.
                oaWarehouseOutYlxszxNum++;
                List<String> CreatorTimeList =  oaWarehouseOutPagination.getCreatorTime();
                Long fir = Long.valueOf( CreatorTimeList.get( 0 ) );
                Long sec = Long.valueOf( CreatorTimeList.get( 1 ) );
                // The lower bound is the exact start instant. The upper bound is built by
                // formatting the end value with DateUtil.daFormatYmd, appending " 23:59:59" and
                // parsing it back, so the end of the range depends on that format rather than on
                // the end millisecond itself.
                oaWarehouseOutYlxszxQueryWrapper.lambda()
                        .ge(OaWarehouseOutEntity::getCreatorTime, new Date(fir))
                        .le(OaWarehouseOutEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
            }
                            //客户名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCustomerName() ) ){
                oaWarehouseOutYlxszxNum++;
                // MyBatis-Plus like wraps the value as %value%, so any part of a customer name
                // matches; the fields filtered with eq need the whole value.
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getCustomerName , oaWarehouseOutPagination.getCustomerName() );
            }
                            //项目名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getProjectName() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getProjectName , oaWarehouseOutPagination.getProjectName() );
            }
                            //业务名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBussinessName() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBussinessName , oaWarehouseOutPagination.getBussinessName() );
            }
                            //业务归属部门
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBelongDept() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBelongDept , oaWarehouseOutPagination.getBelongDept() );
            }
                            //业务区属区域
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBussinessArea() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBussinessArea , oaWarehouseOutPagination.getBussinessArea() );
            }
                        //日期
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getDeliveryDate() ) ){
                oaWarehouseOutYlxszxNum++;
                // Delivery date is matched with like, so a partial string such as a year or
                // year-month prefix selects every record whose stored date contains it.
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getDeliveryDate , oaWarehouseOutPagination.getDeliveryDate() );
            }
                            //审批人
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getApprovedBy() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getApprovedBy , oaWarehouseOutPagination.getApprovedBy() );
            }
                                //是否回款
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getIsBackMoney() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getIsBackMoney , oaWarehouseOutPagination.getIsBackMoney() );
            }
                                //是否回合同
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getIsBackContract() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getIsBackContract , oaWarehouseOutPagination.getIsBackContract() );
            }
                            //产品类型
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getProductType() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getProductType , oaWarehouseOutPagination.getProductType() );
            }
                            //备注说明
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getDescription() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getDescription , oaWarehouseOutPagination.getDescription() );
            }
       if( AllIdList.size() > 0 ){
            oaWarehouseOutYlxszxQueryWrapper.lambda().in( OaWarehouseOutEntity::getId, AllIdList );
       }
       //排序
       if( StringUtils.isEmpty( oaWarehouseOutPagination.getSidx() ) ){
            oaWarehouseOutYlxszxQueryWrapper.lambda().orderByDesc(OaWarehouseOutEntity::getCreatorTime);
       }else{
            try {
                String sidx = oaWarehouseOutPagination.getSidx();
                OaWarehouseOutEntity oaWarehouseOutEntity = new OaWarehouseOutEntity();
                // sidx must be the exact Java field name declared on OaWarehouseOutEntity, not the
                // column name; getDeclaredField does not search superclasses, and an unknown name
                // throws NoSuchFieldException, which the catch below turns into the default
                // ordering.
                Field declaredField = oaWarehouseOutEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column actually sorted on is the @TableField value of that field. A field
                // without @TableField gives a null annotation, so annotation.value() throws
                // NullPointerException and the default ordering applies.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Only "asc" in any letter case sorts ascending, e.g. "ASC" or "Asc"; every other
                // value sorts descending. A null sort throws NullPointerException here, before any
                // ordering is added, so the catch leaves only the creator-time ordering.
                if("asc".equals(oaWarehouseOutPagination.getSort().toLowerCase())){
                    // orderByAsc returns the same wrapper instance, so the reassignment keeps the
                    // filters added above.
                    oaWarehouseOutYlxszxQueryWrapper = oaWarehouseOutYlxszxQueryWrapper.orderByAsc(value);
                }else{
                    oaWarehouseOutYlxszxQueryWrapper = oaWarehouseOutYlxszxQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Fallback ordering shared by both caught cases, newest creator time first,
                // matching the no-sort-field branch.
                oaWarehouseOutYlxszxQueryWrapper.lambda().orderByDesc(OaWarehouseOutEntity::getCreatorTime);
            }

       }
       if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                // Page takes the current page number and page size from the request; page() fills
                // it with that slice of matching rows plus the total match count, and both go to
                // setData.
                Page<OaWarehouseOutEntity> page = new Page<>( oaWarehouseOutPagination.getCurrentPage(), oaWarehouseOutPagination.getPageSize() );
                IPage<OaWarehouseOutEntity> userIPage = page( page, oaWarehouseOutYlxszxQueryWrapper );
                return oaWarehouseOutPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        } else {
            List<OaWarehouseOutEntity> list = new ArrayList<>();
            return oaWarehouseOutPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same filters and ordering as getList, then uses dataType to choose between one
     * paged query and an unpaged list of every matching row.
     */
    @Override
    public List<OaWarehouseOutEntity> getTypeList( OaWarehouseOutPagination oaWarehouseOutPagination ,String dataType ) {
        userProvider.get().getUserId();
        //数据权限范围
        List<String> AllIdList = new ArrayList<>();
        //查询参数
        int total = 0;
        int oaWarehouseOutYlxszxNum = 0;
        QueryWrapper< OaWarehouseOutEntity> oaWarehouseOutYlxszxQueryWrapper = new QueryWrapper<>();
                            //创建人
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCreatorUserId() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getCreatorUserId , oaWarehouseOutPagination.getCreatorUserId() );
            }
                //创建时间
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCreatorTime() ) ){
                oaWarehouseOutYlxszxNum++;
                List<String> CreatorTimeList =  oaWarehouseOutPagination.getCreatorTime();
                Long fir = Long.valueOf( CreatorTimeList.get( 0 ) );
                Long sec = Long.valueOf( CreatorTimeList.get( 1 ) );
                oaWarehouseOutYlxszxQueryWrapper.lambda()
                        .ge(OaWarehouseOutEntity::getCreatorTime, new Date(fir))
                        .le(OaWarehouseOutEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
            }
                            //客户名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getCustomerName() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getCustomerName , oaWarehouseOutPagination.getCustomerName() );
            }
                            //项目名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getProjectName() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getProjectName , oaWarehouseOutPagination.getProjectName() );
            }
                            //业务名称
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBussinessName() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBussinessName , oaWarehouseOutPagination.getBussinessName() );
            }
                            //业务归属部门
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBelongDept() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBelongDept , oaWarehouseOutPagination.getBelongDept() );
            }
                            //业务区属区域
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getBussinessArea() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getBussinessArea , oaWarehouseOutPagination.getBussinessArea() );
            }
                        //日期
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getDeliveryDate() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getDeliveryDate , oaWarehouseOutPagination.getDeliveryDate() );
            }
                            //审批人
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getApprovedBy() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getApprovedBy , oaWarehouseOutPagination.getApprovedBy() );
            }
                                //是否回款
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getIsBackMoney() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getIsBackMoney , oaWarehouseOutPagination.getIsBackMoney() );
            }
                                //是否回合同
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getIsBackContract() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getIsBackContract , oaWarehouseOutPagination.getIsBackContract() );
            }
                            //产品类型
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getProductType() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().eq( OaWarehouseOutEntity::getProductType , oaWarehouseOutPagination.getProductType() );
            }
                            //备注说明
            if( StringUtils.isNotEmpty( oaWarehouseOutPagination.getDescription() ) ){
                oaWarehouseOutYlxszxNum++;
                oaWarehouseOutYlxszxQueryWrapper.lambda().like( OaWarehouseOutEntity::getDescription , oaWarehouseOutPagination.getDescription() );
            }
       if( AllIdList.size() > 0 ){
            oaWarehouseOutYlxszxQueryWrapper.lambda().in( OaWarehouseOutEntity::getId , AllIdList );
       }
       //排序
       if( StringUtils.isEmpty( oaWarehouseOutPagination.getSidx() ) ){
            oaWarehouseOutYlxszxQueryWrapper.lambda().orderByDesc(OaWarehouseOutEntity::getCreatorTime);
       }else{
            try {
                String sidx = oaWarehouseOutPagination.getSidx();
                OaWarehouseOutEntity oaWarehouseOutEntity = new OaWarehouseOutEntity();
                // As in getList, the sort key must be a declared field name of the entity carrying
                // @TableField; otherwise the caught exception falls back to creator-time
                // descending.
                Field declaredField = oaWarehouseOutEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                if("asc".equals(oaWarehouseOutPagination.getSort().toLowerCase())){
                    oaWarehouseOutYlxszxQueryWrapper = oaWarehouseOutYlxszxQueryWrapper.orderByAsc(value);
                }else{
                    oaWarehouseOutYlxszxQueryWrapper = oaWarehouseOutYlxszxQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaWarehouseOutYlxszxQueryWrapper.lambda().orderByDesc(OaWarehouseOutEntity::getCreatorTime);
            }
       }
       //判断是否强查全部数据
       if("0".equals(dataType)){
         if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                // Paged result, built exactly as in getList: records for the requested page and
                // the total count are passed to setData.
                Page<OaWarehouseOutEntity> page = new Page<>( oaWarehouseOutPagination.getCurrentPage(), oaWarehouseOutPagination.getPageSize() );
                IPage<OaWarehouseOutEntity> userIPage = page( page, oaWarehouseOutYlxszxQueryWrapper );
                return oaWarehouseOutPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        } else {
            List<OaWarehouseOutEntity> list = new ArrayList<>();
            return oaWarehouseOutPagination.setData(list, list.size());
         }
        }else{
           // Any dataType other than "0" returns every row matching the filters in the chosen
           // order, ignoring currentPage and pageSize; setData is not called, so the pagination
           // object gets no total on this path.
           return list(oaWarehouseOutYlxszxQueryWrapper);
       }
    }
    /**
     * Looks one record up by id; getOne returns null when no row matches.
     */
    @Override
    public OaWarehouseOutEntity getInfo( String id) {
        QueryWrapper< OaWarehouseOutEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq( OaWarehouseOutEntity::getId,id );
        return getOne( queryWrapper );
    }

    @Override
    @DSTransactional
    public void create( OaWarehouseOutEntity entity ) {
                this.save(entity);
    }

    @Override
    @DSTransactional
    public boolean update( String id, OaWarehouseOutEntity oaWarehouseOutYlxszxUpForm ) {
                // The id parameter overwrites any id the form carries, so the row updated is
                // always the one named by the caller's id argument.
                oaWarehouseOutYlxszxUpForm.setId(id);
                return this.updateById(oaWarehouseOutYlxszxUpForm);
    }

    @Override
    @DSTransactional
    public void delete( OaWarehouseOutEntity entity ) {
        if (entity!= null) {
            this.removeById(entity.getId());
        }
    }

    }
