/*
 * Queries and maintains OaAssetsExceedStandardEntity rows through MyBatis-Plus. The two list
 * methods build the same query: optional fuzzy filters on assets name, model and apply type, then
 * an order taken either from the newest creator time or from a caller-named entity field that
 * reflection maps to its column. getList passes its result through the pagination object's
 * setData. getTypeList does so only when dataType is "0"; otherwise it returns every match. The
 * single-record methods work by primary key through the inherited ServiceImpl calls.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAssetsExceedStandardEntity;
import com.zenrelix.oa.mapper.OaAssetsExceedStandardMapper;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardPagination;
import com.zenrelix.oa.service.OaAssetsExceedStandardService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose page, list, getOne, save, updateById and removeById come from ServiceImpl,
 * bound to the entity's mapper.
 */
@Service
public class OaAssetsExceedStandardServiceImpl extends ServiceImpl<OaAssetsExceedStandardMapper, OaAssetsExceedStandardEntity> implements OaAssetsExceedStandardService {
    /**
     * Supplies the current login; each list method reads the user id from it first, so it must
     * return a user before any query runs.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Builds the filter and order from the pagination object, runs a paged query and returns the
     * page's records via setData.
     */
    @Override
    public List<OaAssetsExceedStandardEntity> getList(OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination) {
        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaAssetsExceedStandardNum=0;
        // Each condition added below is ANDed into this one wrapper, so filters combine rather
        // than replace one another.
        QueryWrapper<OaAssetsExceedStandardEntity> oaAssetsExceedStandardQueryWrapper = new QueryWrapper<>();
        //模糊查询

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getAssetsName())){
            oaAssetsExceedStandardNum++;
            // MyBatis-Plus like wraps the value in wildcards on both sides, so "desk" matches
            // "standing desk" and "desk lamp"; an empty or null name adds no condition.
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getAssetsName,oaAssetsExceedStandardPagination.getAssetsName());
        }

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getAssetsModel())){
            oaAssetsExceedStandardNum++;
            // Same fuzzy match as above, applied to the model column only when a model was given.
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getAssetsModel,oaAssetsExceedStandardPagination.getAssetsModel());
        }

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getApplyType())){
            oaAssetsExceedStandardNum++;
            // Apply type is matched fuzzily too, not exactly, so a short code can match several
            // longer ones.
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getApplyType,oaAssetsExceedStandardPagination.getApplyType());
        }

        if(AllIdList.size()>0){
            oaAssetsExceedStandardQueryWrapper.lambda().in(OaAssetsExceedStandardEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaAssetsExceedStandardPagination.getSidx())) {
            // With no sort key, the newest records come first.
            oaAssetsExceedStandardQueryWrapper.lambda().orderByDesc(OaAssetsExceedStandardEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaAssetsExceedStandardPagination.getSidx();
                OaAssetsExceedStandardEntity oaAssetsExceedStandardEntity = new OaAssetsExceedStandardEntity();
                // The sort key must be the Java field name declared on the entity, not a column
                // name; an unknown name throws NoSuchFieldException, which is caught below, so the
                // query then falls back to the default order.
                Field declaredField = oaAssetsExceedStandardEntity.getClass().getDeclaredField(sidx);
                // Only the annotation is read, so no field value is touched on the throwaway
                // entity.
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // The column to sort on is taken from the field's TableField value; a field
                // without it falls back to the default order too.
                String value = annotation.value();
                // A null sort falls back as well; otherwise it is compared case-insensitively,
                // and any value other than "asc" sorts descending.
                oaAssetsExceedStandardQueryWrapper = "asc".equals(oaAssetsExceedStandardPagination.getSort().toLowerCase()) ? oaAssetsExceedStandardQueryWrapper.orderByAsc(value) : oaAssetsExceedStandardQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The failure is printed and not rethrown, so a bad sort key never fails the
                // request.
                e.printStackTrace();
                // The order clause was not added before the exception, so this puts in the default
                // newest-first order in its place.
                oaAssetsExceedStandardQueryWrapper.lambda().orderByDesc(OaAssetsExceedStandardEntity::getCreatorTime);
            }
        }
        if ((total>0&&AllIdList.size()>0)||total==0){
            // Page numbers follow the pagination object's currentPage and pageSize; for example,
            // currentPage 2 with pageSize 20 yields rows 21 to 40.
            Page<OaAssetsExceedStandardEntity> page = new Page(oaAssetsExceedStandardPagination.getCurrentPage(), oaAssetsExceedStandardPagination.getPageSize());
            // The paginated query also counts all rows matching the wrapper, which gives the total
            // beside the records of this page.
            IPage<OaAssetsExceedStandardEntity> userIPage = this.page(page, oaAssetsExceedStandardQueryWrapper);

        // The total passed is the full match count, not the size of the records list.
        return oaAssetsExceedStandardPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
        // This branch hands setData an empty list with a total of zero.
        List<OaAssetsExceedStandardEntity> list = new ArrayList<>();
        return oaAssetsExceedStandardPagination.setData(list,list.size());
        }
    }

    /**
     * Shares getList's filter and sort building, but dataType decides between a paged result and
     * the complete unpaged list.
     */
    @Override
    public List<OaAssetsExceedStandardEntity> getTypeList(OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination,String dataType) {
        String userId=userProvider.get().getUserId();
        List<String> AllIdList=new ArrayList<>();
        int total=0;
        int oaAssetsExceedStandardNum=0;
        QueryWrapper<OaAssetsExceedStandardEntity> oaAssetsExceedStandardQueryWrapper = new QueryWrapper<>();
        //模糊查询

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getAssetsName())){
            oaAssetsExceedStandardNum++;
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getAssetsName,oaAssetsExceedStandardPagination.getAssetsName());
        }

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getAssetsModel())){
            oaAssetsExceedStandardNum++;
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getAssetsModel,oaAssetsExceedStandardPagination.getAssetsModel());
        }

        if (StringUtils.isNotEmpty(oaAssetsExceedStandardPagination.getApplyType())){
            oaAssetsExceedStandardNum++;
            oaAssetsExceedStandardQueryWrapper.lambda().like(OaAssetsExceedStandardEntity::getApplyType,oaAssetsExceedStandardPagination.getApplyType());
        }

        if(AllIdList.size()>0){
            oaAssetsExceedStandardQueryWrapper.lambda().in(OaAssetsExceedStandardEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaAssetsExceedStandardPagination.getSidx())) {
            // Default order, as in getList: newest creator time first.
            oaAssetsExceedStandardQueryWrapper.lambda().orderByDesc(OaAssetsExceedStandardEntity::getCreatorTime);
        }else {
            try {
                String sidx = oaAssetsExceedStandardPagination.getSidx();
                OaAssetsExceedStandardEntity oaAssetsExceedStandardEntity = new OaAssetsExceedStandardEntity();
                Field declaredField = oaAssetsExceedStandardEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Same rules as in getList: a field name with a TableField value, or else the
                // default order, and only "asc" means ascending.
                oaAssetsExceedStandardQueryWrapper = "asc".equals(oaAssetsExceedStandardPagination.getSort().toLowerCase()) ? oaAssetsExceedStandardQueryWrapper.orderByAsc(value) : oaAssetsExceedStandardQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaAssetsExceedStandardQueryWrapper.lambda().orderByDesc(OaAssetsExceedStandardEntity::getCreatorTime);
            }
        }
        // 0.分页查询，1不分页
        if ("0".equals(dataType)) {
            // Used only for dataType "0"; any other value, null included, skips paging.
            if ((total>0&&AllIdList.size()>0)||total==0){
            // Built from currentPage and pageSize exactly as in getList.
            Page<OaAssetsExceedStandardEntity> page = new Page(oaAssetsExceedStandardPagination.getCurrentPage(), oaAssetsExceedStandardPagination.getPageSize());
            IPage<OaAssetsExceedStandardEntity> userIPage = this.page(page, oaAssetsExceedStandardQueryWrapper);

            return oaAssetsExceedStandardPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaAssetsExceedStandardEntity> list = new ArrayList<>();
                return oaAssetsExceedStandardPagination.setData(list,list.size());
            }
        } else {
            // Returns every row that matches, with filters and order applied and no paging, and
            // does not go through setData.
            return this.list(oaAssetsExceedStandardQueryWrapper);
        }
    }

    /**
     * Looks up one row by id; getOne gives null when no row matches.
     */
    @Override
    public OaAssetsExceedStandardEntity getInfo(String id) {
        QueryWrapper<OaAssetsExceedStandardEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(OaAssetsExceedStandardEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaAssetsExceedStandardEntity entity){
        // Inserts the entity as given; the boolean result of save is dropped, so the caller gets
        // no success flag.
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaAssetsExceedStandardEntity entity) {
        // The path id overwrites any id already in the entity, so the row updated is always the
        // one named by the argument.
        entity.setId(id);
        // Returns true when at least one row was updated, so an unknown id yields false rather
        // than an exception.
        return this.updateById(entity);
    }

    @Override
    public void delete(OaAssetsExceedStandardEntity entity) {
        // A null entity is ignored without error; otherwise the row is removed by the entity's id
        // alone.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

}
