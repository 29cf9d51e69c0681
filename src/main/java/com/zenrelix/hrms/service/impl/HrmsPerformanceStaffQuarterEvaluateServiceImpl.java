/*
 * Provides create, read, update, delete and filtered listing for staff quarter evaluation rows,
 * using the generic save, page, list and remove methods inherited from the MyBatis-Plus
 * ServiceImpl. getList forwards to getTypeList with "0". getTypeList builds one QueryWrapper from
 * whichever pagination fields are filled in, adds an ordering, and then runs either a paged or an
 * unpaged query. On the paged path, records and the total count are written back into the
 * pagination object through setData.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEvaluateEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceStaffQuarterEvaluateMapper;
import com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate.HrmsPerformanceStaffQuarterEvaluatePagination;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterEvaluateService;

import java.lang.reflect.Field;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 部门负责人评分人员明细
 *
 */
@Service
public class HrmsPerformanceStaffQuarterEvaluateServiceImpl extends ServiceImpl<HrmsPerformanceStaffQuarterEvaluateMapper, HrmsPerformanceStaffQuarterEvaluateEntity> implements HrmsPerformanceStaffQuarterEvaluateService {

    /**
     * Always takes the paged branch of getTypeList.
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEvaluateEntity> getList(HrmsPerformanceStaffQuarterEvaluatePagination hrmsPerformanceStaffQuarterEvaluatePagination) {
        return getTypeList(hrmsPerformanceStaffQuarterEvaluatePagination, "0");
    }

    /**
     * dataType 为 "0" 时分页，其余返回全部
     */
    @Override
    public List<HrmsPerformanceStaffQuarterEvaluateEntity> getTypeList(HrmsPerformanceStaffQuarterEvaluatePagination hrmsPerformanceStaffQuarterEvaluatePagination, String dataType) {
        // Each filled-in filter below adds one more ANDed clause to this wrapper, so when no
        // filter is set the query matches every row.
        QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> oaHrStaffQuarterPerformanceEvaluateQueryWrapper = new QueryWrapper<>();
        // Hutool's isNotEmpty treats null and "" as absent, so a blank filter is skipped instead
        // of matching rows with an empty value.
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getStafperformanceId())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getStafperformanceId, hrmsPerformanceStaffQuarterEvaluatePagination.getStafperformanceId());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getPrimaryId())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getPrimaryId, hrmsPerformanceStaffQuarterEvaluatePagination.getPrimaryId());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getSelevaluateScore())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getSelevaluateScore, hrmsPerformanceStaffQuarterEvaluatePagination.getSelevaluateScore());
        }
        // The two description fields use like, a substring match, while ids and scores use exact
        // eq.
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getCompletedTargetDescription())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEvaluateEntity::getCompletedTargetDescription, hrmsPerformanceStaffQuarterEvaluatePagination.getCompletedTargetDescription());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getLeaderEvaluateScore())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getLeaderEvaluateScore, hrmsPerformanceStaffQuarterEvaluatePagination.getLeaderEvaluateScore());
        }
        if(ObjectUtil.isNotEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getLeaderEvaluateDescription())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().like(HrmsPerformanceStaffQuarterEvaluateEntity::getLeaderEvaluateDescription, hrmsPerformanceStaffQuarterEvaluatePagination.getLeaderEvaluateDescription());
        }
        // With no sort field given, rows are ordered by id descending.
        if(ObjectUtil.isEmpty(hrmsPerformanceStaffQuarterEvaluatePagination.getSidx())){
            oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEvaluateEntity::getId);
        }else{
            try{
                String sidx = hrmsPerformanceStaffQuarterEvaluatePagination.getSidx();
                // sidx must be the Java name of a field declared on the entity class itself, not
                // the column name; reflection turns it into the column given in that field's
                // @TableField. For example, a field annotated @TableField("X") sorts by column X.
                Field declaredField = HrmsPerformanceStaffQuarterEvaluateEntity.class.getDeclaredField(sidx);
                // Any sort value other than "asc", in any letter case, gives descending order. A
                // field without @TableField makes getAnnotation return null, and a null sort fails
                // on toLowerCase; both throw NullPointerException before any ordering is added.
                String value = declaredField.getAnnotation(TableField.class).value();
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper = "asc".equals(hrmsPerformanceStaffQuarterEvaluatePagination.getSort().toLowerCase()) ? oaHrStaffQuarterPerformanceEvaluateQueryWrapper.orderByAsc(value) : oaHrStaffQuarterPerformanceEvaluateQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaHrStaffQuarterPerformanceEvaluateQueryWrapper.lambda().orderByDesc(HrmsPerformanceStaffQuarterEvaluateEntity::getId);
            }
        }
        if("0".equals(dataType)){
            //分页
            Page<HrmsPerformanceStaffQuarterEvaluateEntity> page = new Page<>(hrmsPerformanceStaffQuarterEvaluatePagination.getCurrentPage(), hrmsPerformanceStaffQuarterEvaluatePagination.getPageSize());
            // page applies the same filters and ordering as the unpaged branch and also fills the
            // total match count used below.
            IPage<HrmsPerformanceStaffQuarterEvaluateEntity> userIPage = this.page(page, oaHrStaffQuarterPerformanceEvaluateQueryWrapper);
            return hrmsPerformanceStaffQuarterEvaluatePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        //全部
        return this.list(oaHrStaffQuarterPerformanceEvaluateQueryWrapper);
    }

    /**
     * getOne returns null when no row has this id.
     */
    @Override
    public HrmsPerformanceStaffQuarterEvaluateEntity getInfo(String id) {
        QueryWrapper<HrmsPerformanceStaffQuarterEvaluateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceStaffQuarterEvaluateEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity) {
        this.save(hrmsPerformanceStaffQuarterEvaluateEntity);
    }

    /**
     * The id argument overwrites any id already in the entity, so the row updated is always the
     * one named by id; returns false when no row was changed.
     */
    @Override
    public boolean update(String id, HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity) {
        hrmsPerformanceStaffQuarterEvaluateEntity.setId(id);
        return this.updateById(hrmsPerformanceStaffQuarterEvaluateEntity);
    }

    /**
     * A null entity is ignored, and only its id is used for the delete.
     */
    @Override
    public void delete(HrmsPerformanceStaffQuarterEvaluateEntity hrmsPerformanceStaffQuarterEvaluateEntity) {
        if(hrmsPerformanceStaffQuarterEvaluateEntity != null){
            this.removeById(hrmsPerformanceStaffQuarterEvaluateEntity.getId());
        }
    }
}
