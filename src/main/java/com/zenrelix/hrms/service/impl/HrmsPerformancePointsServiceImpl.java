/*
 * Serves quarterly performance-point records through MyBatis-Plus. getTypeList builds one query
 * wrapper from whichever pagination filters are non-empty and adds an ordering, then fetches
 * either one page or all matching rows. getList is the paged form of that call, while getInfo,
 * create, update and delete work on single rows by id. getoaHrPerformancePointsList selects the
 * records whose primary id matches the given value. No state is kept between calls, and each
 * method builds its own wrapper.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.mapper.HrmsPerformancePointsMapper;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsPagination;
import com.zenrelix.hrms.service.HrmsPerformancePointsService;

import java.lang.reflect.Field;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 季度绩效积分
 *
 */
@Service
public class HrmsPerformancePointsServiceImpl extends ServiceImpl<HrmsPerformancePointsMapper, HrmsPerformancePointsEntity> implements HrmsPerformancePointsService {

    @Override
    public List<HrmsPerformancePointsEntity> getList(HrmsPerformancePointsPagination hrmsperformancepointsPagination) {
        // Passing "0" makes getTypeList page by the pagination's currentPage and pageSize instead
        // of returning every match.
        return getTypeList(hrmsperformancepointsPagination, "0");
    }

    @Override
    public List<HrmsPerformancePointsEntity> getTypeList(HrmsPerformancePointsPagination hrmsperformancepointsPagination, String dataType) {
        QueryWrapper<HrmsPerformancePointsEntity> oaHrPerformancePointsQueryWrapper = new QueryWrapper<>();
        // Each filter is applied only when its value is non-null and non-empty. Text fields use a
        // LIKE match, while plus/minus points and type must match exactly. With no filters set,
        // the query selects all rows.
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getMatter())){
            oaHrPerformancePointsQueryWrapper.lambda().like(HrmsPerformancePointsEntity::getMatter, hrmsperformancepointsPagination.getMatter());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getSituationDetail())){
            oaHrPerformancePointsQueryWrapper.lambda().like(HrmsPerformancePointsEntity::getSituationDetail, hrmsperformancepointsPagination.getSituationDetail());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getPlusMinusPoints())){
            oaHrPerformancePointsQueryWrapper.lambda().eq(HrmsPerformancePointsEntity::getPlusMinusPoints, hrmsperformancepointsPagination.getPlusMinusPoints());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getPointsRules())){
            oaHrPerformancePointsQueryWrapper.lambda().like(HrmsPerformancePointsEntity::getPointsRules, hrmsperformancepointsPagination.getPointsRules());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getPerformanceYear())){
            oaHrPerformancePointsQueryWrapper.lambda().like(HrmsPerformancePointsEntity::getPerformanceYear, hrmsperformancepointsPagination.getPerformanceYear());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getPerformanceQuater())){
            oaHrPerformancePointsQueryWrapper.lambda().like(HrmsPerformancePointsEntity::getPerformanceQuater, hrmsperformancepointsPagination.getPerformanceQuater());
        }
        if(ObjectUtil.isNotEmpty(hrmsperformancepointsPagination.getType())){
            oaHrPerformancePointsQueryWrapper.lambda().eq(HrmsPerformancePointsEntity::getType, hrmsperformancepointsPagination.getType());
        }
        // Without a sort field, rows are ordered by id descending.
        if(ObjectUtil.isEmpty(hrmsperformancepointsPagination.getSidx())){
            oaHrPerformancePointsQueryWrapper.lambda().orderByDesc(HrmsPerformancePointsEntity::getId);
        }else{
            try{
                String sidx = hrmsperformancepointsPagination.getSidx();
                // The sort field must be the name of a declared entity field, for example
                // "matter". Its @TableField value gives the column to order by, so a client sends
                // Java field names, not column names.
                Field declaredField = HrmsPerformancePointsEntity.class.getDeclaredField(sidx);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc", compared case-insensitively, gives descending
                // order.
                oaHrPerformancePointsQueryWrapper = "asc".equals(hrmsperformancepointsPagination.getSort().toLowerCase()) ? oaHrPerformancePointsQueryWrapper.orderByAsc(value) : oaHrPerformancePointsQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // This branch runs when sidx names no field, or when the field has no @TableField,
                // such as the @TableId id, so reading value() throws. It also runs when sort is
                // null. Ordering then falls back to id descending, and no other ordering has been
                // added before the exception.
                e.printStackTrace();
                oaHrPerformancePointsQueryWrapper.lambda().orderByDesc(HrmsPerformancePointsEntity::getId);
            }
        }
        // Any dataType other than "0" skips paging and returns the whole filtered, ordered list.
        if("0".equals(dataType)){
            //分页
            Page<HrmsPerformancePointsEntity> page = new Page<>(hrmsperformancepointsPagination.getCurrentPage(), hrmsperformancepointsPagination.getPageSize());
            IPage<HrmsPerformancePointsEntity> userIPage = this.page(page, oaHrPerformancePointsQueryWrapper);
            // The page's records and total are handed to the pagination object's setData, whose
            // result is returned to the caller.
            return hrmsperformancepointsPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        //全部
        return this.list(oaHrPerformancePointsQueryWrapper);
    }

    @Override
    public HrmsPerformancePointsEntity getInfo(String id) {
        QueryWrapper<HrmsPerformancePointsEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformancePointsEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformancePointsEntity hrmsperformancepointsEntity) {
        this.save(hrmsperformancepointsEntity);
    }

    @Override
    public boolean update(String id, HrmsPerformancePointsEntity hrmsperformancepointsEntity) {
        // The id argument overwrites any id carried in the entity, so updateById targets the row
        // the caller named.
        hrmsperformancepointsEntity.setId(id);
        return this.updateById(hrmsperformancepointsEntity);
    }

    @Override
    public void delete(HrmsPerformancePointsEntity hrmsperformancepointsEntity) {
        // A null entity is ignored, so delete does nothing instead of failing.
        if(hrmsperformancepointsEntity != null){
            this.removeById(hrmsperformancepointsEntity.getId());
        }
    }

    /**
     * 绩效任务下的加减分明细
     */
    @Override
    public List<HrmsPerformancePointsEntity> getoaHrPerformancePointsList(String id) {
        QueryWrapper<HrmsPerformancePointsEntity> queryWrapper = new QueryWrapper<>();
        // This matches on the primary id column rather than the record's own id, so several rows
        // can be returned.
        queryWrapper.lambda().eq(HrmsPerformancePointsEntity::getPrimaryId, id);
        return this.list(queryWrapper);
    }
}
