/*
 * Reads teaching plan detail rows through MyBatis-Plus, either by student alone or through
 * optional teacher, student, description and plan-phase filters taken from a teach plan
 * pagination. getList always returns the full filtered list, while getTypeList pages it only when
 * dataType is "0".
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;
import com.zenrelix.hrms.mapper.HrmsTeachPlanDetailMapper;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPagination;
import com.zenrelix.hrms.service.HrmsTeachPlanDetailService;
import com.zenrelix.hrms.service.HrmsTeachPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 带教计划表明细
 */
@Service
public class HrmsTeachPlanDetailServiceImpl extends ServiceImpl<HrmsTeachPlanDetailMapper, HrmsTeachPlanDetailEntity> implements HrmsTeachPlanDetailService {

    @Autowired
    private HrmsTeachPlanService hrmsTeachPlanService;

    /**
     * Lists a student's plan details, sorted by plan phase descending and, within one phase, by
     * phase aim descending.
     */
    @Override
    public List<HrmsTeachPlanDetailEntity> getListByUser(String studentId) {
        QueryWrapper<HrmsTeachPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getStudent, studentId);
        queryWrapper.lambda().orderByDesc(HrmsTeachPlanDetailEntity::getPlanPhase, HrmsTeachPlanDetailEntity::getPhaseAim);
        return this.list(queryWrapper);
    }

    /**
     * Builds the filters from the pagination but never pages, so currentPage and pageSize are
     * ignored; no ORDER BY is added.
     */
    @Override
    public List<HrmsTeachPlanDetailEntity> getList(HrmsTeachPlanPagination hrmsTeachPlanPagination){
        QueryWrapper<HrmsTeachPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        // ObjectUtil.isNotEmpty is false for a null pagination, so every filter is skipped and all
        // rows are returned.
        if(ObjectUtil.isNotEmpty(hrmsTeachPlanPagination)){
            //带教老师
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getTeacher())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getTeacher,hrmsTeachPlanPagination.getTeacher());
            }
            //规培人员
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getStudent())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getStudent,hrmsTeachPlanPagination.getStudent());
            }
            //描述
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getDescription())){
                // Description is the only substring match; teacher, student and plan phase must
                // match exactly.
                queryWrapper.lambda().like(HrmsTeachPlanDetailEntity::getDescription,hrmsTeachPlanPagination.getDescription());
            }
            //计划阶段
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getPlanPhase())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getPlanPhase,hrmsTeachPlanPagination.getPlanPhase());
            }
        }
        return this.list(queryWrapper);
    }

    /**
     * Uses the same filters as getList; dataType "0" pages the result and stores the records and
     * total on the pagination, while any other value, null included, returns everything.
     */
    @Override
    public List<HrmsTeachPlanDetailEntity> getTypeList(HrmsTeachPlanPagination hrmsTeachPlanPagination, String dataType) {
        QueryWrapper<HrmsTeachPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        if(ObjectUtil.isNotEmpty(hrmsTeachPlanPagination)){
            //带教老师
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getTeacher())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getTeacher,hrmsTeachPlanPagination.getTeacher());
            }
            //规培人员
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getStudent())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getStudent,hrmsTeachPlanPagination.getStudent());
            }
            //描述
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getDescription())){
                queryWrapper.lambda().like(HrmsTeachPlanDetailEntity::getDescription,hrmsTeachPlanPagination.getDescription());
            }
            //计划阶段
            if(StringUtils.isNotEmpty(hrmsTeachPlanPagination.getPlanPhase())){
                queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getPlanPhase,hrmsTeachPlanPagination.getPlanPhase());
            }
        }
        if("0".equals(dataType)) {
            // Paging reads currentPage and pageSize, so this branch needs a non-null pagination,
            // although the filter step above accepts null.
            Page<HrmsTeachPlanDetailEntity> page = new Page<>(hrmsTeachPlanPagination.getCurrentPage(), hrmsTeachPlanPagination.getPageSize());
            IPage<HrmsTeachPlanDetailEntity> userIPage = this.page(page, queryWrapper);
            return hrmsTeachPlanPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            // In the unpaged case the pagination's page fields are ignored and its data is not
            // set.
            return this.list(queryWrapper);
        }
    }

}
