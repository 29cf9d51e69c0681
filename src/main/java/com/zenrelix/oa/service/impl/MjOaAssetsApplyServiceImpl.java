/*
 * Serves asset-application records on top of the MyBatis-Plus generic CRUD. getList and
 * getTypeList build one QueryWrapper from the pagination object's description filter and sort
 * fields, then run it either paged or unpaged. getInfo, create, update and delete each work on a
 * single row by id. The detail lookup hands its query to the injected detail service to fetch
 * child rows by parent id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsApplyEntity;
import com.zenrelix.oa.mapper.MjOaAssetsApplyMapper;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyPagination;
import com.zenrelix.oa.service.MjOaAssetsApplyDetailService;
import com.zenrelix.oa.service.MjOaAssetsApplyService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MjOaAssetsApplyServiceImpl extends ServiceImpl<MjOaAssetsApplyMapper, MjOaAssetsApplyEntity> implements MjOaAssetsApplyService {


    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Used only by the detail lookup, which hands the child-row query to this service.
     */
    @Autowired
    private MjOaAssetsApplyDetailService mj_oaAssetsApplyDetailService;



    /**
     * Returns one page of applications. The description filter and the ordering are added to the
     * wrapper, then page() runs it with currentPage and pageSize, and setData stores the rows and
     * the total on the pagination object, whose returned list is passed back.
     */
    @Override

    public List<MjOaAssetsApplyEntity> getList(MjOaAssetsApplyPagination mjOaAssetsApplyPagination){

        String userId = userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();
        int total=0;


        int mjOaAssetsApplyNum = 0;
        QueryWrapper<MjOaAssetsApplyEntity> mjOaAssetsApplyQueryWrapper = new QueryWrapper<>();


        int mjOaAssetsApplyDetailNum = 0;
        QueryWrapper<MjOaAssetsApplyDetailEntity> mjOaAssetsApplyDetailQueryWrapper = new QueryWrapper<>();



		// A non-empty description adds a LIKE '%text%' condition, so "lap" matches "a laptop"; an
		// empty or null description adds nothing and every row qualifies.
		if(StringUtils.isNotEmpty(mjOaAssetsApplyPagination.getDescription())){
            mjOaAssetsApplyNum++;
            mjOaAssetsApplyQueryWrapper.lambda().like(MjOaAssetsApplyEntity::getDescription, mjOaAssetsApplyPagination.getDescription());
        }

        if (AllIdList.size() > 0) {
            mjOaAssetsApplyQueryWrapper.lambda().in(MjOaAssetsApplyEntity::getId, AllIdList);
        }


            //设置查询条件 sql
        if (StringUtils.isEmpty(mjOaAssetsApplyPagination.getSidx())) {
            mjOaAssetsApplyQueryWrapper.lambda().orderByDesc(MjOaAssetsApplyEntity::getCreatorTime);
        } else {
            // sidx must be the Java field name of the entity, not the column name; the column is
            // taken from that field's @TableField value. An unknown name prints the exception, and
            // the query then falls back to the creator-time default.
            try {
                String sidx = mjOaAssetsApplyPagination.getSidx();
                MjOaAssetsApplyEntity mjOaAssetsApplyEntity=new MjOaAssetsApplyEntity();
                Field declaredField = mjOaAssetsApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField makes getAnnotation return null, so .value() throws
                // NullPointerException and the catch applies the default order. getDeclaredField
                // sees only fields declared on the entity class itself, not inherited ones.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Ordering is ascending only when sort equals "asc" in any letter case; every
                // other value sorts descending. A null sort throws NullPointerException before any
                // ORDER BY is added, so only the fallback order applies.
                mjOaAssetsApplyQueryWrapper = "asc".equals(mjOaAssetsApplyPagination.getSort().toLowerCase()) ? mjOaAssetsApplyQueryWrapper.orderByAsc(value) : mjOaAssetsApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaAssetsApplyQueryWrapper.lambda().orderByDesc(MjOaAssetsApplyEntity::getCreatorTime);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // currentPage and pageSize go straight into the MyBatis-Plus Page, and setData
            // receives that page's rows along with the total the page query reports.
            Page<MjOaAssetsApplyEntity> page = new Page<>(mjOaAssetsApplyPagination.getCurrentPage(), mjOaAssetsApplyPagination.getPageSize());
            IPage<MjOaAssetsApplyEntity> userIPage = this.page(page, mjOaAssetsApplyQueryWrapper);
            return mjOaAssetsApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<MjOaAssetsApplyEntity> list = new ArrayList<>();
            return mjOaAssetsApplyPagination.setData(list, list.size());
        }
    }



    /**
     * Builds the same filter and order as getList. A dataType of "0" returns one page and fills
     * the pagination object. Any other value, null included, returns every matching row unpaged
     * and leaves the pagination object untouched.
     */
    @Override

    public List<MjOaAssetsApplyEntity> getTypeList(MjOaAssetsApplyPagination mjOaAssetsApplyPagination,String dataType){

        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total=0;


        int mjOaAssetsApplyNum = 0;
        QueryWrapper<MjOaAssetsApplyEntity> mjOaAssetsApplyQueryWrapper = new QueryWrapper<>();


        int mjOaAssetsApplyDetailNum = 0;
        QueryWrapper<MjOaAssetsApplyDetailEntity> mjOaAssetsApplyDetailQueryWrapper = new QueryWrapper<>();



		if(StringUtils.isNotEmpty(mjOaAssetsApplyPagination.getDescription())){
            mjOaAssetsApplyNum++;
            mjOaAssetsApplyQueryWrapper.lambda().like(MjOaAssetsApplyEntity::getDescription, mjOaAssetsApplyPagination.getDescription());
        }

        if (AllIdList.size() > 0) {
            mjOaAssetsApplyQueryWrapper.lambda().in(MjOaAssetsApplyEntity::getId, AllIdList);
        }


            //设置查询条件 sql
        if (StringUtils.isEmpty(mjOaAssetsApplyPagination.getSidx())) {
            mjOaAssetsApplyQueryWrapper.lambda().orderByDesc(MjOaAssetsApplyEntity::getCreatorTime);
        } else {
            try {
                String sidx = mjOaAssetsApplyPagination.getSidx();
                MjOaAssetsApplyEntity mjOaAssetsApplyEntity=new MjOaAssetsApplyEntity();
                Field declaredField = mjOaAssetsApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                mjOaAssetsApplyQueryWrapper = "asc".equals(mjOaAssetsApplyPagination.getSort().toLowerCase()) ? mjOaAssetsApplyQueryWrapper.orderByAsc(value) : mjOaAssetsApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                mjOaAssetsApplyQueryWrapper.lambda().orderByDesc(MjOaAssetsApplyEntity::getCreatorTime);
            }
        }
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<MjOaAssetsApplyEntity> page = new Page<>(mjOaAssetsApplyPagination.getCurrentPage(), mjOaAssetsApplyPagination.getPageSize());
                IPage<MjOaAssetsApplyEntity> userIPage = this.page(page, mjOaAssetsApplyQueryWrapper);
                return mjOaAssetsApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<MjOaAssetsApplyEntity> list = new ArrayList<>();
                return mjOaAssetsApplyPagination.setData(list, list.size());
            }
        }
        // Unpaged branch: all rows matching the wrapper, in the chosen order.
        return this.list(mjOaAssetsApplyQueryWrapper);
    }


    /**
     * Looks up one application by primary key; returns null when no row has that id.
     */
    @Override
    public MjOaAssetsApplyEntity getInfo(String id){
        QueryWrapper<MjOaAssetsApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaAssetsApplyEntity::getId,id);
        return this.getOne(queryWrapper);
    }


    @Override
    public void create(MjOaAssetsApplyEntity entity){
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, so the row updated is the one named
     * by id; returns whether updateById reported success.
     */
    @Override
    public boolean update(String id,MjOaAssetsApplyEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }


    /**
     * A null entity is ignored; otherwise the row is removed by the entity's id alone, and its
     * other fields play no part.
     */
    @Override
    public void delete(MjOaAssetsApplyEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the detail rows whose parentId equals the given application id. No ORDER BY is set,
     * so rows come in database order, and an id with no children yields an empty list.
     */
    @Override
    public List<MjOaAssetsApplyDetailEntity> GetMj_oa_assets_apply_detailList(String id) {
           QueryWrapper<MjOaAssetsApplyDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MjOaAssetsApplyDetailEntity::getParentId,id);
        return mj_oaAssetsApplyDetailService.list(queryWrapper);
    }


}
