/*
 * Reads and writes probation assessment records, whose score rows live in a separate table linked
 * by parentId and are reached through the injected score service. The list methods share one
 * pattern: equality filters on student, teacher and leader, a sort column taken from the entity
 * field named by sidx, then paging by currentPage and pageSize. getList first adds access rules
 * from the source flag, the request origin header and the authorization service.
 * updateEnableMarkById handles a workflow status change; for status 2 or 4 it rewrites the score
 * rows and the assessment from the submitted form JSON.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentEntity;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentScoreEntity;
import com.zenrelix.hrms.mapper.HrmsProbationAssessmentMapper;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentInfoVO;
import com.zenrelix.hrms.model.hrmsprobationassessment.HrmsProbationAssessmentPagination;
import com.zenrelix.hrms.service.HrmsProbationAssessmentScoreService;
import com.zenrelix.hrms.service.HrmsProbationAssessmentService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 实习生转正评估信息
 *
 */
@Service
public class HrmsProbationAssessmentServiceImpl extends ServiceImpl<HrmsProbationAssessmentMapper, HrmsProbationAssessmentEntity> implements HrmsProbationAssessmentService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * Handles the child score table: reading by parentId, bulk removal and per-row saves. That
     * service in turn injects this one to look up parent ids.
     */
    @Autowired
    private HrmsProbationAssessmentScoreService hrmsProbationAssessmentScoreService;

    /**
     * Builds the assessment query in a fixed order: access rules, then filters, then sort, then
     * paging. This order matters because the permission step can replace the wrapper, and anything
     * added to the old wrapper before that point would be dropped.
     */
    @Override
    public List<HrmsProbationAssessmentEntity> getList(HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0; //用来存放两个是否都有数据
        int hrmsProbationAssessmentNum = 0;
        QueryWrapper<HrmsProbationAssessmentEntity> hrmsProbationAssessmentQueryWrapper = new QueryWrapper<>();
        int hrmsProbationAssessmentScoreNum = 0;
        QueryWrapper<HrmsProbationAssessmentScoreEntity> hrmsProbationAssessmentScoreQueryWrapper = new QueryWrapper<>();

        //获取请求头信息判断是pc还是APP
        boolean pcPermission = true;
        // A source of "student" switches off the PC permission step. A non-administrator then sees
        // only assessments where they are the student, while an administrator gets no restriction
        // here.
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getSource()) && StrUtil.equals("student", hrmsProbationAssessmentPagination.getSource())) {
            pcPermission = false;
            if (!userProvider.get().getIsAdministrator()) {
                hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getStudent, userId);
            }
        }
        // The permission step runs only when the "jsbos-origin" header equals "pc" and the source
        // is not "student".
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //pc端处理权限
        if (isPc && pcPermission) {
            //如果不是超级管理员
            if (!userProvider.get().getIsAdministrator()) {
                //获取功能权限管理的sql语句
                Object oaDepartObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsProbationAssessmentQueryWrapper, hrmsProbationAssessmentPagination.getMenuId(), "hrms_probation_assessment"));
                //判断如果是空
                if (ObjectUtil.isEmpty(oaDepartObj)) {
                    // With no configured data rule, a non-administrator falls back to the
                    // assessments where they are the student. The score service instead falls back
                    // to the creator.
                    hrmsProbationAssessmentQueryWrapper.lambda().and(t -> {
                        t.eq(HrmsProbationAssessmentEntity::getStudent, userId);
                    });
                } else {
                    // The authorization service's wrapper replaces the local one. The filters and
                    // sort below are applied to it.
                    hrmsProbationAssessmentQueryWrapper = (QueryWrapper<HrmsProbationAssessmentEntity>) oaDepartObj;
                    // 数据共通条件
                    hrmsProbationAssessmentNum++;
                }
            }
        }
        //实习生
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getStudent())) {
            // Filters combine with AND. For example, student "u1" with leader "l1" yields student
            // = u1 AND leader = l1.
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


        if (AllIdList.size() > 0) {
            hrmsProbationAssessmentQueryWrapper.lambda().in(HrmsProbationAssessmentEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsProbationAssessmentPagination.getSidx())) {
            // With no sidx, results are ordered by id descending.
            hrmsProbationAssessmentQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentEntity::getId);
        } else {
            try {

                String sidx = hrmsProbationAssessmentPagination.getSidx();
                HrmsProbationAssessmentEntity hrmsProbationAssessmentEntity = new HrmsProbationAssessmentEntity();
                // sidx must be the Java field name, not the column name. The column used in ORDER
                // BY is the value of that field's @TableField annotation, so a field without the
                // annotation gives a null and lands in the catch below.
                Field declaredField = hrmsProbationAssessmentEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort value is compared case-insensitively: "ASC" or "asc" sorts ascending,
                // and any other non-null value sorts descending. A null sort throws
                // NullPointerException and falls to the id fallback.
                hrmsProbationAssessmentQueryWrapper = "asc".equals(hrmsProbationAssessmentPagination.getSort().toLowerCase()) ? hrmsProbationAssessmentQueryWrapper.orderByAsc(value) : hrmsProbationAssessmentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Reached when sidx names no declared field, the field lacks @TableField, or sort
                // is null. The request still succeeds, ordered by id descending.
                e.printStackTrace();
                hrmsProbationAssessmentQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // A page is built from currentPage and pageSize. setData gets the page records and the
            // overall match count, and its return value is the method result.
            Page<HrmsProbationAssessmentEntity> page = new Page<>(hrmsProbationAssessmentPagination.getCurrentPage(), hrmsProbationAssessmentPagination.getPageSize());
            IPage<HrmsProbationAssessmentEntity> userIPage = this.page(page, hrmsProbationAssessmentQueryWrapper);
            return hrmsProbationAssessmentPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsProbationAssessmentEntity> list = new ArrayList<>();
            // This branch yields an empty list with a total of zero.
            return hrmsProbationAssessmentPagination.setData(list, list.size());
        }
    }

    /**
     * Applies only the filled equality filters, with no access rules, sort or paging. When all
     * three filters are empty it returns every assessment.
     */
    @Override
    public List<HrmsProbationAssessmentEntity> getListByStudent(HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination) {
        QueryWrapper<HrmsProbationAssessmentEntity> hrmsProbationAssessmentQueryWrapper = new QueryWrapper<>();
        //实习生
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getStudent())) {
            hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getStudent, hrmsProbationAssessmentPagination.getStudent());
        }
        //评估主管
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getTeacher())) {
            hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getTeacher, hrmsProbationAssessmentPagination.getTeacher());
        }
        //部门领导
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getLeader())) {
            hrmsProbationAssessmentQueryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getLeader, hrmsProbationAssessmentPagination.getLeader());
        }
        return this.list(hrmsProbationAssessmentQueryWrapper);
    }

    /**
     * Uses the same filters and sort as getList but skips the source and permission rules.
     * dataType "0" returns one page; any other value returns every matching row in sorted order.
     */
    @Override
    public List<HrmsProbationAssessmentEntity> getTypeList(HrmsProbationAssessmentPagination hrmsProbationAssessmentPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0; //用来存放两个是否都有数据
        int hrmsProbationAssessmentNum = 0;
        QueryWrapper<HrmsProbationAssessmentEntity> hrmsProbationAssessmentQueryWrapper = new QueryWrapper<>();
        int hrmsProbationAssessmentScoreNum = 0;
        QueryWrapper<HrmsProbationAssessmentScoreEntity> hrmsProbationAssessmentScoreQueryWrapper = new QueryWrapper<>();


        //实习生
        if (StringUtils.isNotEmpty(hrmsProbationAssessmentPagination.getStudent())) {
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


        if (AllIdList.size() > 0) {
            hrmsProbationAssessmentQueryWrapper.lambda().in(HrmsProbationAssessmentEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsProbationAssessmentPagination.getSidx())) {
            hrmsProbationAssessmentQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentEntity::getId);
        } else {
            try {

                String sidx = hrmsProbationAssessmentPagination.getSidx();
                HrmsProbationAssessmentEntity hrmsProbationAssessmentEntity = new HrmsProbationAssessmentEntity();
                Field declaredField = hrmsProbationAssessmentEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsProbationAssessmentQueryWrapper = "asc".equals(hrmsProbationAssessmentPagination.getSort().toLowerCase()) ? hrmsProbationAssessmentQueryWrapper.orderByAsc(value) : hrmsProbationAssessmentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsProbationAssessmentQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentEntity::getId);
            }
        }
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsProbationAssessmentEntity> page = new Page<>(hrmsProbationAssessmentPagination.getCurrentPage(), hrmsProbationAssessmentPagination.getPageSize());
                IPage<HrmsProbationAssessmentEntity> userIPage = this.page(page, hrmsProbationAssessmentQueryWrapper);
                return hrmsProbationAssessmentPagination.setData(userIPage.getRecords(), userIPage.getTotal());

            } else {
                List<HrmsProbationAssessmentEntity> list = new ArrayList<>();
                return hrmsProbationAssessmentPagination.setData(list, list.size());
            }
        } else {
            return this.list(hrmsProbationAssessmentQueryWrapper);
        }
    }

    /**
     * Matches on id alone and returns null when no row has that id.
     */
    @Override
    public HrmsProbationAssessmentEntity getInfo(String id) {
        QueryWrapper<HrmsProbationAssessmentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsProbationAssessmentEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsProbationAssessmentEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id in the entity, so updateById always targets the given row.
     * The result is updateById's success flag.
     */
    @Override
    public boolean update(String id, HrmsProbationAssessmentEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Only the assessment row is removed by id; score rows with this
     * parentId are not touched here.
     */
    @Override
    public void delete(HrmsProbationAssessmentEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns every score row whose parentId is the given assessment id, in the order the store
     * returns them.
     */
    @Override
    public List<HrmsProbationAssessmentScoreEntity> GetHrms_probation_assessment_scoreList(String id) {
        QueryWrapper<HrmsProbationAssessmentScoreEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsProbationAssessmentScoreEntity::getParentId, id);
        return hrmsProbationAssessmentScoreService.list(queryWrapper);
    }

    /**
     * Only enableMark 2 or 4 changes data; any other value leaves everything as is. All paths
     * return true.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception {
        if (enableMark == 2 || enableMark == 4) {
            // The workflow's form data is the only source for the new scores and the updated
            // assessment fields.
            HrmsProbationAssessmentInfoVO info = JsonUtil.getJsonToBean(flowModel.getFormData(), HrmsProbationAssessmentInfoVO.class);
            //子表数据 Hrms_score 删除后存入新的数据
            QueryWrapper<HrmsProbationAssessmentScoreEntity> Hrms_probation_assessment_scorequeryWrapper = new QueryWrapper<>();
            Hrms_probation_assessment_scorequeryWrapper.lambda().eq(HrmsProbationAssessmentScoreEntity::getParentId, id);
            // Existing scores are deleted before the new ones are saved. Because of this,
            // repeating the call for the same status replaces the score rows rather than
            // duplicating them.
            hrmsProbationAssessmentScoreService.remove(Hrms_probation_assessment_scorequeryWrapper);

            // The HR, leader and teacher score lists all go into the same score table, under the
            // same parentId.
            List<HrmsProbationAssessmentScoreEntity> hrmsScores = JsonUtil.getJsonToList(info.getHrmsScoreList(), HrmsProbationAssessmentScoreEntity.class);
            for (HrmsProbationAssessmentScoreEntity entitys : hrmsScores) {
                // Each row gets a fresh id, so any id carried in the form JSON is discarded.
                // Student, teacher and leader are copied from the form's top level onto every row.
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(id);
                entitys.setStudent(info.getStudent());
                entitys.setTeacher(info.getTeacher());
                entitys.setLeader(info.getLeader());
                hrmsProbationAssessmentScoreService.save(entitys);
            }

            List<HrmsProbationAssessmentScoreEntity> leaderScores = JsonUtil.getJsonToList(info.getLeaderScoreList(), HrmsProbationAssessmentScoreEntity.class);
            for (HrmsProbationAssessmentScoreEntity entitys : leaderScores) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(id);
                entitys.setStudent(info.getStudent());
                entitys.setTeacher(info.getTeacher());
                entitys.setLeader(info.getLeader());
                hrmsProbationAssessmentScoreService.save(entitys);
            }

            List<HrmsProbationAssessmentScoreEntity> teacherScores = JsonUtil.getJsonToList(info.getTeacherScoreList(), HrmsProbationAssessmentScoreEntity.class);
            for (HrmsProbationAssessmentScoreEntity entitys : teacherScores) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(id);
                entitys.setStudent(info.getStudent());
                entitys.setTeacher(info.getTeacher());
                entitys.setLeader(info.getLeader());
                hrmsProbationAssessmentScoreService.save(entitys);
            }

            // The assessment entity is converted from the whole form VO, so updateById targets the
            // id inside the form data; the id argument is used only for the score rows.
            HrmsProbationAssessmentEntity subEntity = JsonUtil.getJsonToBean(info, HrmsProbationAssessmentEntity.class);
            // These three values are set directly from the VO after the conversion, so they always
            // match the submitted form.
            subEntity.setComprehensiveScore(info.getComprehensiveScore());
            subEntity.setHrmsContent(info.getHrmsContent());
            subEntity.setDepartContent(info.getDepartContent());
            this.updateById(subEntity);
        }
        return true;
    }


}
