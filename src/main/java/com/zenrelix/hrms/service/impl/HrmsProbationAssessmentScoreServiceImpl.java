/*
 * Returns probation score rows, filtered indirectly through their parent assessment records.
 * Conditions are first built on the assessment table: for non-administrator PC requests, an
 * authorization condition or, if none comes back, a creator match; then equality filters on
 * student, teacher and leader. When any of these applied, the matching assessment ids restrict the
 * score query by parentId. The score query is then paged when dataType is "0", or returned in full
 * otherwise.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;
import com.zenrelix.hrms.mapper.Hrms_probation_assessment_scoreMapper;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPaginationExportModel;
import com.zenrelix.hrms.service.HrmsProbationAssessmentScoreService;
import com.zenrelix.hrms.service.HrmsProbationAssessmentService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 实习生评估分数表
 *
 */
@Service
public class HrmsProbationAssessmentScoreServiceImpl extends ServiceImpl<Hrms_probation_assessment_scoreMapper, HrmsProbationAssessmentScoreEntity> implements HrmsProbationAssessmentScoreService {

    /**
     * Used only to run the assessment query whose ids limit which score rows are returned.
     */
    @Autowired
    private HrmsProbationAssessmentService hrmsProbationAssessmentService;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    @Override
    public List<HrmsProbationAssessmentScoreEntity> getListType(HrmsProbationAssessmentPaginationExportModel hrmsProbationAssessmentPagination, String dataType) {
        // The current user's id is needed only for the creator fallback when the authorization
        // service gives no condition.
        String userId = userProvider.get().getUserId();
        int hrmsProbationAssessmentNum = 0;
        QueryWrapper<HrmsProbationAssessmentEntity> hrmsProbationAssessmentQueryWrapper = new QueryWrapper<>();
        int hrmsProbationAssessmentScoreNum = 0;
        QueryWrapper<HrmsProbationAssessmentScoreEntity> hrmsProbationAssessmentScoreQueryWrapper = new QueryWrapper<>();

        //获取请求头信息判断是pc还是APP
        boolean pcPermission = true;
        // Only a "jsbos-origin" header equal to "pc" turns on the permission step; any other value
        // skips it, as administrators do.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //pc端处理权限
        if (isPc && pcPermission) {
            //如果不是超级管理员
            if (!userProvider.get().getIsAdministrator()) {
                //获取功能权限管理的sql语句
                Object oaDepartObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsProbationAssessmentQueryWrapper, hrmsProbationAssessmentPagination.getMenuId(), "hrms_probation_assessment"));
                //判断如果是空
                if (ObjectUtil.isEmpty(oaDepartObj)) {
                    // With no configured data rule, a non-administrator sees only scores under
                    // assessments they created. The counter is raised so the parent lookup runs
                    // even when no filter field is filled.
                    hrmsProbationAssessmentNum++;
                    hrmsProbationAssessmentQueryWrapper.lambda().and(t -> {
                        t.eq(HrmsProbationAssessmentEntity::getCreatorUserId, userId);
                    });
                } else {
                    // The wrapper built by the authorization service replaces the empty one, and
                    // the student, teacher and leader filters below are added onto it.
                    hrmsProbationAssessmentQueryWrapper = (QueryWrapper<HrmsProbationAssessmentEntity>) oaDepartObj;
                    // 数据共通条件
                    hrmsProbationAssessmentNum++;
                }
            }
        }
        //按主表条件筛选分数
        if (ObjectUtil.isNotEmpty(hrmsProbationAssessmentPagination)) {
            //实习生
            if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getStudent())) {
                // Each filled filter adds an AND equality and raises the counter. For example,
                // student "u1" plus teacher "t1" gives student = u1 AND teacher = t1.
                hrmsProbationAssessmentNum++;
                hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getStudent, hrmsProbationAssessmentPagination.getStudent());
            }
            //评估主管
            if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getTeacher())) {
                hrmsProbationAssessmentNum++;
                hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getTeacher, hrmsProbationAssessmentPagination.getTeacher());
            }
            //部门领导
            if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getLeader())) {
                hrmsProbationAssessmentNum++;
                hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getLeader, hrmsProbationAssessmentPagination.getLeader());
            }

            // A counter of zero means no parent condition was set, so the score query stays
            // unrestricted. For example, an administrator with all filters empty gets every score
            // row.
            if (hrmsProbationAssessmentNum > 0) {
                List<HrmsProbationAssessmentEntity> mainList = hrmsProbationAssessmentService.list(hrmsProbationAssessmentQueryWrapper);
                if (CollectionUtil.isNotEmpty(mainList)) {
                    List<String> idsList = mainList.stream().map(HrmsProbationAssessmentEntity::getId).collect(Collectors.toList());
                    hrmsProbationAssessmentScoreQueryWrapper.lambda().in(HrmsProbationAssessmentScoreEntity::getParentId, idsList);
                } else {
                    // The always-false condition makes the score query return nothing when no
                    // assessment matches. Leaving the condition off would instead return every
                    // score.
                    hrmsProbationAssessmentScoreQueryWrapper.apply("1 = 0");
                }
            }

        }
        if ("0".equals(dataType)) {
            // Paging uses currentPage and pageSize from the export model. setData receives the
            // page's records and the total count of all matching rows.
            Page<HrmsProbationAssessmentScoreEntity> page = new Page<>(hrmsProbationAssessmentPagination.getCurrentPage(), hrmsProbationAssessmentPagination.getPageSize());
            IPage<HrmsProbationAssessmentScoreEntity> userIPage = this.page(page, hrmsProbationAssessmentScoreQueryWrapper);

            return hrmsProbationAssessmentPagination.setData(userIPage.getRecords(), userIPage.getTotal());

        } else {
            // Any other dataType value returns all matching score rows unpaged, for example for an
            // export.
            return this.list(hrmsProbationAssessmentScoreQueryWrapper);
        }
    }
}
