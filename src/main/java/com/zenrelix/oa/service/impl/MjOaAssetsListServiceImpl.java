/*
 * Serves the asset list. getList and getTypeList turn the pagination object's filters (creator,
 * creation-date range, name, code, description, count, price, sort code) into one QueryWrapper,
 * order it, and run it paged or unpaged. create and update convert form objects into entities by a
 * JSON copy, stamping or keeping the creator, creation time and company. getInfo and delete work
 * on single rows by id, and update reads the stored row through getInfo before it writes.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.MjOaAssetsListEntity;
import com.zenrelix.oa.mapper.MjOaAssetsListMapper;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListCrForm;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListPagination;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListUpForm;
import com.zenrelix.oa.service.MjOaAssetsListService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MjOaAssetsListServiceImpl extends ServiceImpl<MjOaAssetsListMapper, MjOaAssetsListEntity> implements MjOaAssetsListService {


    /**
     * Source of the current user, whose id and organize id create stamps onto a new asset.
     */
    @Autowired
    private UserProvider userProvider;






    /**
     * Returns one page of assets matching every supplied filter, with all conditions ANDed. Rows
     * are ordered by sort code descending unless sidx names another field, and setData stores the
     * page's rows and total on the pagination object.
     */
    @Override

    public List<MjOaAssetsListEntity> getList(MjOaAssetsListPagination mjOaAssetsListPagination){

        String userId = userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total=0;


        int mjOaAssetsListNum = 0;
        QueryWrapper<MjOaAssetsListEntity> mjOaAssetsListQueryWrapper = new QueryWrapper<>();


		// The creator filter is an exact match, unlike the text filters below, which match
		// substrings.
		if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getCreatorUserId())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().eq(MjOaAssetsListEntity::getCreatorUserId, mjOaAssetsListPagination.getCreatorUserId());
        }
		if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getCreatorTime())){
            mjOaAssetsListNum++;
            // The date range arrives as two epoch-millisecond strings. The list must hold at least
            // two entries and both must parse as long, or get or valueOf throws.
            List<String> CreatorTimeList = mjOaAssetsListPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            // The lower bound is the exact instant given, time of day included.
            mjOaAssetsListQueryWrapper.lambda().ge(MjOaAssetsListEntity::getCreatorTime, new Date(fir));
            // The upper bound is moved to 23:59:59 of the day that sec falls on, so the whole end
            // day is included: a sec at 10:00 still admits rows created at 18:00 that day.
            mjOaAssetsListQueryWrapper.lambda().le(MjOaAssetsListEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsName())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsName, mjOaAssetsListPagination.getAssetsName());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsCode())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsCode, mjOaAssetsListPagination.getAssetsCode());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getDescription())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getDescription, mjOaAssetsListPagination.getDescription());
        }
        // Count, price and sort code are also matched as LIKE '%value%', so a count filter of 1
        // also matches 10 or 21.
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsCount())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsCount, mjOaAssetsListPagination.getAssetsCount());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsPrice())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsPrice, mjOaAssetsListPagination.getAssetsPrice());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getSortCode())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getSortCode, mjOaAssetsListPagination.getSortCode());
        }

        if (AllIdList.size() > 0) {
            mjOaAssetsListQueryWrapper.lambda().in(MjOaAssetsListEntity::getId, AllIdList);
        }


            //设置查询条件 sql
        if (StringUtils.isEmpty(mjOaAssetsListPagination.getSidx())) {
            // Default order when no sidx is given: highest sort code first.
            mjOaAssetsListQueryWrapper.lambda().orderByDesc(MjOaAssetsListEntity::getSortCode);
        } else {
            // sidx names an entity field; its @TableField value becomes the ORDER BY column. An
            // unknown name prints the exception and falls back to the default sort-code order.
            try {
                String sidx = mjOaAssetsListPagination.getSidx();
                MjOaAssetsListEntity mjOaAssetsListEntity=new MjOaAssetsListEntity();
                Field declaredField = mjOaAssetsListEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field with no @TableField gives a null annotation and throws
                // NullPointerException here, which the catch treats like an unknown name. Only
                // fields declared on the entity class itself are found.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Ordering is ascending only when sort equals "asc" ignoring case; any other value
                // sorts descending. A null sort throws before any ORDER BY is added, so only the
                // fallback applies.
                mjOaAssetsListQueryWrapper = "asc".equals(mjOaAssetsListPagination.getSort().toLowerCase()) ? mjOaAssetsListQueryWrapper.orderByAsc(value) : mjOaAssetsListQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaAssetsListQueryWrapper.lambda().orderByDesc(MjOaAssetsListEntity::getSortCode);
            }
        }
        // Runs the wrapper as a single page using currentPage and pageSize; setData records the
        // rows and the total the page query reports, and its result is returned.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<MjOaAssetsListEntity> page = new Page<>(mjOaAssetsListPagination.getCurrentPage(), mjOaAssetsListPagination.getPageSize());
            IPage<MjOaAssetsListEntity> userIPage = this.page(page, mjOaAssetsListQueryWrapper);
            return mjOaAssetsListPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<MjOaAssetsListEntity> list = new ArrayList<>();
            return mjOaAssetsListPagination.setData(list, list.size());
        }
    }


    /**
     * Uses the same filters and order as getList; the code and name checks come in the other
     * order, which does not change the ANDed result. A dataType of "0" returns a page through the
     * pagination object; any other value, null included, returns all matching rows unpaged.
     */
    @Override
    public List<MjOaAssetsListEntity> getTypeList(MjOaAssetsListPagination mjOaAssetsListPagination,String dataType){

        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;


        int mjOaAssetsListNum = 0;
        QueryWrapper<MjOaAssetsListEntity> mjOaAssetsListQueryWrapper = new QueryWrapper<>();


		if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getCreatorUserId())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().eq(MjOaAssetsListEntity::getCreatorUserId, mjOaAssetsListPagination.getCreatorUserId());
        }
		if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getCreatorTime())){
            mjOaAssetsListNum++;
            List<String> CreatorTimeList = mjOaAssetsListPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            mjOaAssetsListQueryWrapper.lambda().ge(MjOaAssetsListEntity::getCreatorTime, new Date(fir));
            mjOaAssetsListQueryWrapper.lambda().le(MjOaAssetsListEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsCode())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsCode, mjOaAssetsListPagination.getAssetsCode());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsName())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsName, mjOaAssetsListPagination.getAssetsName());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getDescription())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getDescription, mjOaAssetsListPagination.getDescription());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsCount())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsCount, mjOaAssetsListPagination.getAssetsCount());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getAssetsPrice())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getAssetsPrice, mjOaAssetsListPagination.getAssetsPrice());
        }
        if(StringUtils.isNotEmpty(mjOaAssetsListPagination.getSortCode())){
            mjOaAssetsListNum++;
            mjOaAssetsListQueryWrapper.lambda().like(MjOaAssetsListEntity::getSortCode, mjOaAssetsListPagination.getSortCode());
        }

        if (AllIdList.size() > 0) {
            mjOaAssetsListQueryWrapper.lambda().in(MjOaAssetsListEntity::getId, AllIdList);
        }


            //设置查询条件 sql
        if (StringUtils.isEmpty(mjOaAssetsListPagination.getSidx())) {
            mjOaAssetsListQueryWrapper.lambda().orderByDesc(MjOaAssetsListEntity::getSortCode);
        } else {
            try {
                String sidx = mjOaAssetsListPagination.getSidx();
                MjOaAssetsListEntity mjOaAssetsListEntity=new MjOaAssetsListEntity();
                Field declaredField = mjOaAssetsListEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                mjOaAssetsListQueryWrapper = "asc".equals(mjOaAssetsListPagination.getSort().toLowerCase()) ? mjOaAssetsListQueryWrapper.orderByAsc(value) : mjOaAssetsListQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaAssetsListQueryWrapper.lambda().orderByDesc(MjOaAssetsListEntity::getSortCode);
            }
        }
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<MjOaAssetsListEntity> page = new Page<>(mjOaAssetsListPagination.getCurrentPage(), mjOaAssetsListPagination.getPageSize());
                IPage<MjOaAssetsListEntity> userIPage = this.page(page, mjOaAssetsListQueryWrapper);
                return mjOaAssetsListPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<MjOaAssetsListEntity> list = new ArrayList<>();
                return mjOaAssetsListPagination.setData(list, list.size());
            }
        }
        // Unpaged branch: every matching row in the chosen order, with the pagination object's
        // data left as it was.
        return this.list(mjOaAssetsListQueryWrapper);
    }


    /**
     * Returns a single asset by primary key, or null when none matches; update relies on that null
     * to skip missing rows.
     */
    @Override
    public MjOaAssetsListEntity getInfo(String id){
        QueryWrapper<MjOaAssetsListEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaAssetsListEntity::getId,id);
        return this.getOne(queryWrapper);
    }


    /**
     * Creates an asset from the form. The company and a fresh UUID are set on the entity after
     * conversion, so any company or id the form carries is replaced.
     */
    @Override
    public void create(MjOaAssetsListCrForm mjOaAssetsListCrForm){
        UserInfo userInfo = userProvider.get();
        String mainId = RandomUtil.uuId() ;
        mjOaAssetsListCrForm.setCreatorUserId(userInfo.getUserId());
        mjOaAssetsListCrForm.setCreatorTime(DateUtil.getNow());

        // The JSON copy moves the form's same-named properties into a new entity, which is why the
        // creator id and time are stamped on the form beforehand.
        MjOaAssetsListEntity entity = JsonUtil.getJsonToBean(mjOaAssetsListCrForm, MjOaAssetsListEntity.class);
        entity.setCompanyId(userInfo.getOrganizeId());

        entity.setId(mainId);
        this.save(entity);

    }

    /**
     * Does nothing when no asset has the given id. Otherwise it writes the form's values over the
     * row but copies the stored creator, creation time and company onto the new entity, so an edit
     * cannot change those three values.
     */
    @Override
    public void update(String id,MjOaAssetsListUpForm mjOaAssetsListUpForm){
        UserInfo userInfo = userProvider.get();


        MjOaAssetsListEntity entity = getInfo(id);
        if(entity!=null){
			MjOaAssetsListEntity subentity = JsonUtil.getJsonToBean(mjOaAssetsListUpForm, MjOaAssetsListEntity.class);
			subentity.setCreatorUserId(entity.getCreatorUserId() );
			subentity.setCreatorTime(entity.getCreatorTime() );
			subentity.setCompanyId(entity.getCompanyId() );
			// The id argument wins over any id in the form, so the update targets the row just
			// loaded.
			subentity.setId(id);
            this.updateById(subentity);
        }
    }


    /**
     * A null entity is ignored; otherwise only the entity's id selects the row to remove.
     */
    @Override
    public void delete(MjOaAssetsListEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }


}
