/*
 * Serves asset purchase records from the main table through the base MyBatis-Plus service, and
 * reads their detail rows through the injected detail service. Both list methods build one query
 * wrapper from the pagination object's filters. They then add an ordering chosen by sidx and sort,
 * or newest creation time first. Finally they either run a paged query and store the records and
 * total back on the pagination object, or return every matching row. Detail rows are tied to their
 * parent by parentId. Single-row reads, inserts, updates and deletes go straight to the base
 * service methods, keyed by id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseEntity;
import com.zenrelix.oa.mapper.MjOaAssetsPurchaseMapper;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchasePagination;
import com.zenrelix.oa.service.MjOaAssetsPurchaseDetailService;
import com.zenrelix.oa.service.MjOaAssetsPurchaseService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MjOaAssetsPurchaseServiceImpl extends ServiceImpl<MjOaAssetsPurchaseMapper, MjOaAssetsPurchaseEntity>
        implements MjOaAssetsPurchaseService {

    /**
     * Supplies the current user; both list methods read the user id from it before building
     * filters.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Detail-row service used by GetMjOaAssetsPurchaseDetailList, so detail queries run through
     * the detail table's own mapper.
     */
    @Autowired
    private MjOaAssetsPurchaseDetailService mj_oaAssetsPurchaseDetailService;

    /**
     * Each non-empty pagination field adds one AND condition, in a fixed order. Creator,
     * department and company are matched exactly; purpose and description by LIKE. With no filters
     * set, the query covers every row, still ordered and paged.
     */
    @Override
    public List<MjOaAssetsPurchaseEntity> getList(MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination) {
        String userId = userProvider.get().getUserId();










        // Ids the main query is limited to; total is the count paired with them in the final check
        // before querying.
        List<String> AllIdList = new ArrayList<>();
        Integer total = 0;












        // Counts the main-table filters added; each non-empty criterion below increments it once.
        int mjOaAssetsPurchaseNum = 0;
        QueryWrapper<MjOaAssetsPurchaseEntity> mjOaAssetsPurchaseQueryWrapper = new QueryWrapper();




        int mjOaAssetsPurchaseDetailNum = 0;
        QueryWrapper<MjOaAssetsPurchaseDetailEntity> mjOaAssetsPurchaseDetailQueryWrapper = new QueryWrapper();





        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorUserId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCreatorUserId, mjOaAssetsPurchasePagination.getCreatorUserId());
        }
        // getCreatorTime holds two epoch-millisecond strings, start then end. Fewer than two
        // entries throws IndexOutOfBoundsException and a non-numeric entry throws
        // NumberFormatException; neither is caught here.
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorTime())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            List<String> CreatorTimeList = mjOaAssetsPurchasePagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The start bound is the exact instant, so a start of 1000 matches rows created at or
            // after one second past the epoch.
            mjOaAssetsPurchaseQueryWrapper.lambda().ge(MjOaAssetsPurchaseEntity::getCreatorTime, new Date(fir));
            // The end value is formatted by DateUtil.daFormatYmd, given the time 23:59:59 and
            // parsed back. The upper bound therefore reaches the last second of that day instead
            // of stopping at the given instant.
            mjOaAssetsPurchaseQueryWrapper.lambda().le(MjOaAssetsPurchaseEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorDeptId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCreatorDeptId, mjOaAssetsPurchasePagination.getCreatorDeptId());
        }
        // LIKE matches the input anywhere in the column, for purpose here and description below.
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getPurchasePurpose())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().like(MjOaAssetsPurchaseEntity::getPurchasePurpose, mjOaAssetsPurchasePagination.getPurchasePurpose());
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getDescription())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().like(MjOaAssetsPurchaseEntity::getDescription, mjOaAssetsPurchasePagination.getDescription());
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCompanyId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            // Company is matched exactly, as creator and department are.
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCompanyId, mjOaAssetsPurchasePagination.getCompanyId());
        }







        // An empty list adds no IN clause, so no empty IN () is ever sent.
        if (AllIdList.size() > 0) {
             mjOaAssetsPurchaseQueryWrapper.lambda().in(MjOaAssetsPurchaseEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(mjOaAssetsPurchasePagination.getSidx())) {
             mjOaAssetsPurchaseQueryWrapper.lambda().orderByDesc(MjOaAssetsPurchaseEntity::getCreatorTime);
        }else{
            try {
                String sidx = mjOaAssetsPurchasePagination.getSidx();
                MjOaAssetsPurchaseEntity mjOaAssetsPurchaseEntity = new MjOaAssetsPurchaseEntity();
                // sidx must name a declared field of the entity. An unknown name is caught below,
                // and the default order is applied.
                Field declaredField = mjOaAssetsPurchaseEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The column name in ORDER BY comes from the field's @TableField value. A field
                // without that annotation takes the default order too.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort takes the default order too. Any value other than "asc", in any
                // case, sorts descending.
                if ("asc".equals(mjOaAssetsPurchasePagination.getSort().toLowerCase())) {
                     // orderByAsc takes a raw column name, which is why the annotation value is
                     // used instead of the Java field name.
                     mjOaAssetsPurchaseQueryWrapper = mjOaAssetsPurchaseQueryWrapper.orderByAsc(value);
                } else {
                     mjOaAssetsPurchaseQueryWrapper = mjOaAssetsPurchaseQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The fallback ordering is the same as when sidx is empty, so a bad sidx or a
                // missing sort still yields a result.
                mjOaAssetsPurchaseQueryWrapper.lambda().orderByDesc(MjOaAssetsPurchaseEntity::getCreatorTime);
            }
        }
        // The paged query runs when no id count was recorded, or when a count came with ids. A
        // count with no ids returns an empty result with total 0 and skips the database.
        if ((total > 0 && AllIdList.size() > 0)|| total == 0) {
            // Page number and size come straight from the request; the page call fills that page's
            // records and the total of all matching rows.
            Page<MjOaAssetsPurchaseEntity> page = new Page<>(mjOaAssetsPurchasePagination.getCurrentPage(), mjOaAssetsPurchasePagination.getPageSize());
            IPage<MjOaAssetsPurchaseEntity> userIPage = this.page(page, mjOaAssetsPurchaseQueryWrapper);
            // setData stores the rows and total on the pagination object, and what it returns is
            // this method's result.
            return mjOaAssetsPurchasePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<MjOaAssetsPurchaseEntity> list = new ArrayList<>();
            return mjOaAssetsPurchasePagination.setData(list, list.size());
        }
    }

    /**
     * Uses the same filters and ordering as getList; dataType chooses between a paged result and
     * the full list of matches.
     */
    @Override
    public List<MjOaAssetsPurchaseEntity> getTypeList(MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination,String dataType) {
        String userId = userProvider.get().getUserId();










        List<String> AllIdList = new ArrayList<>();
        Integer total = 0;














        int mjOaAssetsPurchaseNum = 0;
        QueryWrapper<MjOaAssetsPurchaseEntity> mjOaAssetsPurchaseQueryWrapper = new QueryWrapper();




        int mjOaAssetsPurchaseDetailNum = 0;
        QueryWrapper<MjOaAssetsPurchaseDetailEntity> mjOaAssetsPurchaseDetailQueryWrapper = new QueryWrapper();




        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorUserId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCreatorUserId, mjOaAssetsPurchasePagination.getCreatorUserId());
        }
        // The same two-element epoch-millisecond range as in getList, with the end widened to
        // 23:59:59 of its day.
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorTime())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            List<String> CreatorTimeList = mjOaAssetsPurchasePagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            mjOaAssetsPurchaseQueryWrapper.lambda().ge(MjOaAssetsPurchaseEntity::getCreatorTime, new Date(fir));
            mjOaAssetsPurchaseQueryWrapper.lambda().le(MjOaAssetsPurchaseEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCreatorDeptId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCreatorDeptId, mjOaAssetsPurchasePagination.getCreatorDeptId());
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getPurchasePurpose())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().like(MjOaAssetsPurchaseEntity::getPurchasePurpose, mjOaAssetsPurchasePagination.getPurchasePurpose());
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getDescription())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            mjOaAssetsPurchaseQueryWrapper.lambda().like(MjOaAssetsPurchaseEntity::getDescription, mjOaAssetsPurchasePagination.getDescription());
        }
        if (StringUtils.isNotEmpty(mjOaAssetsPurchasePagination.getCompanyId())) {
            mjOaAssetsPurchaseNum = ++mjOaAssetsPurchaseNum;
            // Company is matched exactly, as in getList.
            mjOaAssetsPurchaseQueryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getCompanyId, mjOaAssetsPurchasePagination.getCompanyId());
        }



        if (AllIdList.size() > 0) {
             mjOaAssetsPurchaseQueryWrapper.lambda().in(MjOaAssetsPurchaseEntity::getId,AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(mjOaAssetsPurchasePagination.getSidx())) {
             mjOaAssetsPurchaseQueryWrapper.lambda().orderByDesc(MjOaAssetsPurchaseEntity::getCreatorTime);
        }else{
            try {
                String sidx = mjOaAssetsPurchasePagination.getSidx();
                MjOaAssetsPurchaseEntity mjOaAssetsPurchaseEntity = new MjOaAssetsPurchaseEntity();
                Field declaredField = mjOaAssetsPurchaseEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField takes the default order here too.
                String value = declaredField.getAnnotation(TableField.class).value();
                if ("asc".equals(mjOaAssetsPurchasePagination.getSort().toLowerCase())) {
                     mjOaAssetsPurchaseQueryWrapper = mjOaAssetsPurchaseQueryWrapper.orderByAsc(value);
                } else {
                     mjOaAssetsPurchaseQueryWrapper = mjOaAssetsPurchaseQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // This catch also covers a null sort, which falls back to newest first as in
                // getList.
                e.printStackTrace();
                mjOaAssetsPurchaseQueryWrapper.lambda().orderByDesc(MjOaAssetsPurchaseEntity::getCreatorTime);
            }
        }
        // Only the exact string "0" pages. Null or any other value returns all matching rows
        // without setting data or total on the pagination object.
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0)|| total == 0) {
                Page<MjOaAssetsPurchaseEntity> page = new Page<>(mjOaAssetsPurchasePagination.getCurrentPage(), mjOaAssetsPurchasePagination.getPageSize());
                IPage<MjOaAssetsPurchaseEntity> userIPage = this.page(page, mjOaAssetsPurchaseQueryWrapper);
                return mjOaAssetsPurchasePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<MjOaAssetsPurchaseEntity> list = new ArrayList<>();
                return mjOaAssetsPurchasePagination.setData(list, list.size());
            }
        }else{
            // Unpaged, so every matching row is loaded in the chosen order.
            return this.list(mjOaAssetsPurchaseQueryWrapper);
        }
    }

    @Override
    public MjOaAssetsPurchaseEntity getInfo(String id) {
        // Returns the row with that id, or null when none matches.
        QueryWrapper<MjOaAssetsPurchaseEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaAssetsPurchaseEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity through the base save; the success flag it returns is discarded.
     */
    @Override
    public void create(MjOaAssetsPurchaseEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, MjOaAssetsPurchaseEntity entity) {
        // The id argument overrides any id already on the entity, and the caller's entity object
        // itself is changed.
        entity.setId(id);
        // Returns true only when the update by id reports success.
        return this.updateById(entity);
    }

    @Override
    public void delete(MjOaAssetsPurchaseEntity entity) {
        // A null entity is ignored, so deleting nothing raises no error.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<MjOaAssetsPurchaseDetailEntity> GetMjOaAssetsPurchaseDetailList(String id) {
        // Returns the detail rows whose parentId equals the given purchase id, or an empty list
        // when there are none.
        QueryWrapper<MjOaAssetsPurchaseDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaAssetsPurchaseDetailEntity::getParentId, id);
        return mj_oaAssetsPurchaseDetailService.list(queryWrapper);
    }

}
