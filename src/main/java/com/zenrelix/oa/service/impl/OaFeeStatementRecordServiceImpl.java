/*
 * Spring service over fee statement record rows, built on MyBatis-Plus ServiceImpl so that page,
 * list, getOne, save, updateById, remove and removeById run against the entity's mapper. getList
 * and getTypeList build one QueryWrapper in the same order: an optional fuzzy filter on base fee
 * amount, then an ORDER BY chosen from the pagination's sidx and sort, then a paged query or a
 * full list. The other methods look up, create, update or delete rows by id, contract id or
 * statement id. create and update turn a form into an entity through JsonUtil and set the id
 * themselves.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.mapper.OaFeeStatementRecordMapper;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordCrForm;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordPagination;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordUpForm;
import com.zenrelix.oa.service.OaFeeStatementRecordService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaFeeStatementRecordServiceImpl extends ServiceImpl<OaFeeStatementRecordMapper, OaFeeStatementRecordEntity> implements OaFeeStatementRecordService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * A new wrapper is built on every call, so no query state is shared between requests. The rows
     * come back through the pagination object's setData, which gets the page's records and the
     * total row count.
     */
    @Override
    public List<OaFeeStatementRecordEntity> getList(OaFeeStatementRecordPagination oaFeeStatementRecordPagination) {
        userProvider.get().getUserId();
        //获取用户显示权限范围
        List<String> AllIdList = new ArrayList<>();
        //判断有无该菜单权限
        Integer total = 0;
        //是否有分页数据
        Integer oaFeeStatementRecordNum = 0;
        var oaFeeStatementRecordQueryWrapper = new QueryWrapper<OaFeeStatementRecordEntity>();

        //查询条件
        //基础费用金额-关键字
        if (StringUtils.isNotEmpty(oaFeeStatementRecordPagination.getBaseFeeAmount())){
            oaFeeStatementRecordNum++;
            // MyBatis-Plus like wraps the keyword in % on both sides, so a keyword of 50 matches
            // any amount containing 50 anywhere, such as 50, 150 or 500.
            oaFeeStatementRecordQueryWrapper.lambda().like(OaFeeStatementRecordEntity::getBaseFeeAmount, oaFeeStatementRecordPagination.getBaseFeeAmount());
        }
        //判断是否有查询条件
        if (AllIdList.size() > 0) {
            oaFeeStatementRecordQueryWrapper.lambda().in(OaFeeStatementRecordEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFeeStatementRecordPagination.getSidx())){
            // With no sidx given, rows are ordered by id descending. This is the same order the
            // catch block falls back to.
            oaFeeStatementRecordQueryWrapper.lambda().orderByDesc(OaFeeStatementRecordEntity::getId);
        }else {
            try {
                String sidx = oaFeeStatementRecordPagination.getSidx();
                OaFeeStatementRecordEntity oaFeeStatementRecordEntity =new OaFeeStatementRecordEntity();
                // sidx must be a Java field name declared on the entity class itself, not a column
                // name. An unknown name throws NoSuchFieldException, which is printed, and the
                // query then falls back to the default order.
                Field declaredField = oaFeeStatementRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField falls back to the default order too. The
                // annotation value is the column name that goes into ORDER BY.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, sorts ascending; every other value sorts
                // descending. A null sort falls back to the default order too.
                oaFeeStatementRecordQueryWrapper = "asc".equals(oaFeeStatementRecordPagination.getSort().toLowerCase()) ? oaFeeStatementRecordQueryWrapper.orderByAsc(value):oaFeeStatementRecordQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                // Catching only these two exception types lets a bad sidx or a missing sort
                // degrade to the default order instead of failing the request. Any other exception
                // type still reaches the caller.
                e.printStackTrace();
                // Each caught exception is thrown before any ORDER BY was added, so this id
                // ordering is the only one on the query.
                oaFeeStatementRecordQueryWrapper.lambda().orderByDesc(OaFeeStatementRecordEntity::getId);
            }
        }

        // 如果没有分页相关数据
        if (total > 0 && AllIdList.size() > 0 || total == 0){
            // MyBatis-Plus pages start at 1. For currentPage 3 and pageSize 20 the page covers
            // rows 41 to 60 of the ordered result.
            Page<OaFeeStatementRecordEntity> page =new Page<>(oaFeeStatementRecordPagination.getCurrentPage(),oaFeeStatementRecordPagination.getPageSize());
            IPage<OaFeeStatementRecordEntity> userIPage = this.page(page,oaFeeStatementRecordQueryWrapper);
            // The caller gets whatever setData returns after it is handed this page's records and
            // the reported total.
            return oaFeeStatementRecordPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }
        //判断有无查询到数据
        List<OaFeeStatementRecordEntity> list=new ArrayList<>();
        return oaFeeStatementRecordPagination.setData(list,list.size());
    }

    /**
     * Builds the same keyword filter and ordering as getList. dataType then decides between a
     * paged result and the full matching list.
     */
    @Override
    public List<OaFeeStatementRecordEntity> getTypeList(OaFeeStatementRecordPagination oaFeeStatementRecordPagination,String dataType){
        userProvider.get().getUserId();
        //获取用户显示权限范围
        List<String> AllIdList = new ArrayList<>();
        //判断有无该菜单权限
        Integer total = 0;
        //是否有分页数据
        Integer oaFeeStatementRecordNum = 0;
        var oaFeeStatementRecordQueryWrapper = new QueryWrapper<OaFeeStatementRecordEntity>();

        //查询条件
        //基础费用金额-关键字
        if (StringUtils.isNotEmpty(oaFeeStatementRecordPagination.getBaseFeeAmount())){
            oaFeeStatementRecordNum++;
            oaFeeStatementRecordQueryWrapper.lambda().like(OaFeeStatementRecordEntity::getBaseFeeAmount, oaFeeStatementRecordPagination.getBaseFeeAmount());
        }
        //判断是否有查询条件
        if (AllIdList.size() > 0) {
            oaFeeStatementRecordQueryWrapper.lambda().in(OaFeeStatementRecordEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFeeStatementRecordPagination.getSidx())){
            oaFeeStatementRecordQueryWrapper.lambda().orderByDesc(OaFeeStatementRecordEntity::getId);
        }else {
            try {
                String sidx = oaFeeStatementRecordPagination.getSidx();
                OaFeeStatementRecordEntity oaFeeStatementRecordEntity =new OaFeeStatementRecordEntity();
                // Ordering follows the same sidx and sort rules as getList, including the fallback
                // to descending id.
                Field declaredField = oaFeeStatementRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaFeeStatementRecordQueryWrapper = "asc".equals(oaFeeStatementRecordPagination.getSort().toLowerCase()) ? oaFeeStatementRecordQueryWrapper.orderByAsc(value):oaFeeStatementRecordQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                oaFeeStatementRecordQueryWrapper.lambda().orderByDesc(OaFeeStatementRecordEntity::getId);
            }
        }

        // Only the exact string 0 gives a page. Any other value, null included, skips paging and
        // returns every matching row in the chosen order.
        if ("0".equals(dataType)) {
            // 如果没有分页相关数据
            if (total > 0 && AllIdList.size() > 0 || total == 0){
                Page<OaFeeStatementRecordEntity> page =new Page<>(oaFeeStatementRecordPagination.getCurrentPage(),oaFeeStatementRecordPagination.getPageSize());
                IPage<OaFeeStatementRecordEntity> userIPage = this.page(page,oaFeeStatementRecordQueryWrapper);
                return oaFeeStatementRecordPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }
            //判断有无查询到数据
            List<OaFeeStatementRecordEntity> list=new ArrayList<>();
            return oaFeeStatementRecordPagination.setData(list,list.size());
        } else {
            // No Page is passed, so no row limit applies. setData is not called on this path, so
            // the pagination object is not given these rows.
            return this.list(oaFeeStatementRecordQueryWrapper);
        }
    }


    /**
     * Returns the row whose id equals the argument, or null when no row has that id.
     */
    @Override
    public OaFeeStatementRecordEntity getInfo(String id) {
        QueryWrapper<OaFeeStatementRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementRecordEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * The new row's id always comes from RandomUtil.uuId, so any id the form carries is
     * overwritten before the insert.
     */
    @Override
    @DSTransactional
    public void create(OaFeeStatementRecordCrForm oaFeeStatementRecordCrForm) {
        String mainId = RandomUtil.uuId();
        //copy主表数据
        OaFeeStatementRecordEntity entity= JsonUtil.getJsonToBean(oaFeeStatementRecordCrForm,OaFeeStatementRecordEntity.class);
        entity.setId(mainId);
        // Inserts one row. Because of @DSTransactional, an exception from the insert rolls the
        // transaction back.
        this.save(entity);


    }

    /**
     * An id with no stored row makes this a silent no-op: nothing is written and no exception is
     * raised.
     */
    @Override
    @DSTransactional
    public void update(String id, OaFeeStatementRecordUpForm oaFeeStatementRecordUpForm) {
        userProvider.get();

        // The id argument decides whether an update runs and which row updateById changes, and
        // under the MyBatis-Plus default field strategy, fields left null in the
        // form are not written.
        OaFeeStatementRecordEntity entity=getInfo(id);
        if (entity!=null) {
            // The entity loaded by getInfo only serves as an existence check. The written values
            // come from the form and are not merged with the stored row.
            OaFeeStatementRecordEntity subentity= JsonUtil.getJsonToBean(oaFeeStatementRecordUpForm,OaFeeStatementRecordEntity.class);
            subentity.setId(id);
            this.updateById(subentity);

        }
    }

    /**
     * Returns every row with this contract id, with no ORDER BY applied, or an empty list when
     * none match.
     */
    @Override
    public List<OaFeeStatementRecordEntity> getInfoByContractId(String contractId) {
        QueryWrapper<OaFeeStatementRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementRecordEntity::getContractId,contractId);
        return this.list(queryWrapper);
    }

    /**
     * Returns every row with this statement id, with no ORDER BY applied, or an empty list when
     * none match.
     */
    @Override
    public List<OaFeeStatementRecordEntity> getInfoByStatementId(String statementId) {
        QueryWrapper<OaFeeStatementRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementRecordEntity::getStatementId,statementId);
        return this.list(queryWrapper);
    }

    /**
     * Removes every row with this contract id in one statement. No match removes nothing and
     * raises no error.
     */
    @Override
    public void deleteByContractId(String contractId) {
        QueryWrapper<OaFeeStatementRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementRecordEntity::getContractId,contractId);
        this.remove(queryWrapper);
    }

    /**
     * Removes every row with this statement id in one statement. No match removes nothing and
     * raises no error.
     */
    @Override
    public void deleteByStatementId(String statementId) {
        QueryWrapper<OaFeeStatementRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementRecordEntity::getStatementId,statementId);
        this.remove(queryWrapper);
    }

    /**
     * A null entity is ignored. Otherwise only the entity's id is used to pick the row to remove;
     * its other fields play no part.
     */
    @Override
    @DSTransactional
    public void delete(OaFeeStatementRecordEntity entity) {
        if (entity!=null){
            this.removeById(entity.getId());
        }
    }



}
