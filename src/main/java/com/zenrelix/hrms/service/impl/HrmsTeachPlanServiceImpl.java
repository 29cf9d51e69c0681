/*
 * Serves teach plans and their detail rows through MyBatis-Plus: the list methods turn the filter
 * fields of a pagination object into a query wrapper, set an order, and either page the result
 * into that object or return every match. Single-plan reads, writes and deletes go straight to the
 * inherited ServiceImpl methods, keyed on the id. Detail rows are reached through the injected
 * detail service by their parentId. When a workflow passes an enable mark of 2 or 4, the form JSON
 * it carries replaces a plan's detail rows and its description, so GetHrmsTeachPlanDetailList then
 * returns the rows from the last such call.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsTeachPlanDetailEntity;
import com.zenrelix.hrms.entity.HrmsTeachPlanEntity;
import com.zenrelix.hrms.mapper.HrmsTeachPlanMapper;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanPagination;
import com.zenrelix.hrms.model.hrmsteachplan.HrmsTeachPlanUpForm;
import com.zenrelix.hrms.service.HrmsTeachPlanDetailService;
import com.zenrelix.hrms.service.HrmsTeachPlanService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The inherited save, updateById, removeById, getOne, list and page methods run against the mapper
 * given as the first type argument, so each method here builds only a wrapper or an entity and
 * hands it to them.
 */
@Service
public class HrmsTeachPlanServiceImpl extends ServiceImpl<HrmsTeachPlanMapper, HrmsTeachPlanEntity> implements HrmsTeachPlanService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private HrmsTeachPlanDetailService hrms_teachPlanDetailService;

    /**
     * Builds one AND-joined condition per non-empty filter, orders the rows, then runs a paged
     * query whose records and total are stored in the pagination object before its result is
     * returned.
     */
    @Override
    public List<HrmsTeachPlanEntity> getList(HrmsTeachPlanPagination hrmsTeachPlanPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        int hrmsTeachPlanNum = 0;
        QueryWrapper<HrmsTeachPlanEntity> hrmsTeachPlanQueryWrapper = new QueryWrapper<>();
        int hrmsTeachPlanDetailNum = 0;
        QueryWrapper<HrmsTeachPlanDetailEntity> hrms_teachPlanDetailQueryWrapper = new QueryWrapper<>();

        //主表
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getTeacher())) {
            hrmsTeachPlanNum++;
            // A null or empty filter value adds no condition, so with every filter empty the query
            // matches every plan row.
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getTeacher, hrmsTeachPlanPagination.getTeacher());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getStudent())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getStudent, hrmsTeachPlanPagination.getStudent());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getDescription())) {
            hrmsTeachPlanNum++;
            // Description is the only filter matched by like, so a partial text such as "math"
            // also matches "applied math"; the other filters need an exact value.
            hrmsTeachPlanQueryWrapper.lambda().like(HrmsTeachPlanEntity::getDescription, hrmsTeachPlanPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getPlanPhase())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getPlanPhase, hrmsTeachPlanPagination.getPlanPhase());
        }

        //子表关联主表
        if (AllIdList.size() > 0) {
            hrmsTeachPlanQueryWrapper.lambda().in(HrmsTeachPlanEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsTeachPlanPagination.getSidx())) {
            // With no sort field given, the newest plans by creator time come first.
            hrmsTeachPlanQueryWrapper.lambda().orderByDesc(HrmsTeachPlanEntity::getCreatorTime);
        } else {
            //处理前端参数映射数据库字段
            try {
                String sidx = hrmsTeachPlanPagination.getSidx();
                HrmsTeachPlanEntity hrmsTeachPlanEntity = new HrmsTeachPlanEntity();
                // sidx must name a declared field of HrmsTeachPlanEntity; the value of its
                // @TableField annotation is used as the column to order by. An unknown name is
                // caught and logged, and the default creator-time order is applied instead.
                Field declaredField = hrmsTeachPlanEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A declared field with no @TableField annotation yields null here, and the
                // resulting NullPointerException lands in the same catch, so such a field also
                // falls back to creator-time order.
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort direction is compared with "asc" ignoring case; any other value sorts
                // descending. A null sort is caught the same way, taking the creator-time order.
                hrmsTeachPlanQueryWrapper = "asc".equals(hrmsTeachPlanPagination.getSort().toLowerCase())?hrmsTeachPlanQueryWrapper.orderByAsc(value):hrmsTeachPlanQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsTeachPlanQueryWrapper.lambda().orderByDesc(HrmsTeachPlanEntity::getCreatorTime);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbers and sizes come straight from the pagination object; page() runs a count
            // and a limited select, so getTotal reports all matching rows, not just this page.
            Page<HrmsTeachPlanEntity> page = new Page<>(hrmsTeachPlanPagination.getCurrentPage(), hrmsTeachPlanPagination.getPageSize());
            IPage<HrmsTeachPlanEntity> userIPage = this.page(page, hrmsTeachPlanQueryWrapper);
            return hrmsTeachPlanPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsTeachPlanEntity> list = new ArrayList<>();
            return hrmsTeachPlanPagination.setData(list, list.size());
        }
    }

    /**
     * Same filters and ordering as getList, but dataType picks the output: "0" gives a paged
     * result stored in the pagination object, and any other value, null included, returns every
     * matching row unpaged.
     */
    @Override
    public List<HrmsTeachPlanEntity> getTypeList(HrmsTeachPlanPagination hrmsTeachPlanPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        int hrmsTeachPlanNum = 0;
        QueryWrapper<HrmsTeachPlanEntity> hrmsTeachPlanQueryWrapper = new QueryWrapper<>();
        int hrmsTeachPlanDetailNum = 0;
        QueryWrapper<HrmsTeachPlanDetailEntity> hrms_teachPlanDetailQueryWrapper = new QueryWrapper<>();

        //主表
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getTeacher())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getTeacher, hrmsTeachPlanPagination.getTeacher());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getStudent())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getStudent, hrmsTeachPlanPagination.getStudent());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getDescription())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().like(HrmsTeachPlanEntity::getDescription, hrmsTeachPlanPagination.getDescription());
        }
        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getPlanPhase())) {
            hrmsTeachPlanNum++;
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getPlanPhase, hrmsTeachPlanPagination.getPlanPhase());
        }

        //子表关联主表
        if (AllIdList.size() > 0) {
            hrmsTeachPlanQueryWrapper.lambda().in(HrmsTeachPlanEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(hrmsTeachPlanPagination.getSidx())) {
            hrmsTeachPlanQueryWrapper.lambda().orderByDesc(HrmsTeachPlanEntity::getCreatorTime);
        } else {
            //处理前端参数映射数据库字段
            try {
                String sidx = hrmsTeachPlanPagination.getSidx();
                HrmsTeachPlanEntity hrmsTeachPlanEntity = new HrmsTeachPlanEntity();
                // The sidx lookup and its fallback work exactly as in getList.
                Field declaredField = hrmsTeachPlanEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                hrmsTeachPlanQueryWrapper = "asc".equals(hrmsTeachPlanPagination.getSort().toLowerCase())?hrmsTeachPlanQueryWrapper.orderByAsc(value):hrmsTeachPlanQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsTeachPlanQueryWrapper.lambda().orderByDesc(HrmsTeachPlanEntity::getCreatorTime);
            }
        }

        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsTeachPlanEntity> page = new Page<>(hrmsTeachPlanPagination.getCurrentPage(), hrmsTeachPlanPagination.getPageSize());
                IPage<HrmsTeachPlanEntity> userIPage = this.page(page, hrmsTeachPlanQueryWrapper);
                return hrmsTeachPlanPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsTeachPlanEntity> list = new ArrayList<>();
                return hrmsTeachPlanPagination.setData(list, list.size());
            }
        } else {
            // For example, dataType "1" with a teacher filter returns all of that teacher's plans
            // in the chosen order, and the pagination object's data is left untouched.
            return this.list(hrmsTeachPlanQueryWrapper);
        }
    }

    /**
     * Returns the plan whose id matches, or null when no row has that id.
     */
    @Override
    public HrmsTeachPlanEntity getInfo(String id) {
        QueryWrapper<HrmsTeachPlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsTeachPlanEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsTeachPlanEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, HrmsTeachPlanEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsTeachPlanEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<HrmsTeachPlanDetailEntity> GetHrmsTeachPlanDetailList(String id) {
        QueryWrapper<HrmsTeachPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getParentId,id);
        return hrms_teachPlanDetailService.list(queryWrapper);
    }

    @Override
    public List<HrmsTeachPlanEntity> getListByUser(String studentId) {
        userProvider.get().getUserId();
        QueryWrapper<HrmsTeachPlanEntity> hrmsTeachPlanQueryWrapper = new QueryWrapper<>();
        hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getStudent, studentId);
        return this.list(hrmsTeachPlanQueryWrapper);
    }

    @Override
    public List<HrmsTeachPlanEntity> listGroupByUser(HrmsTeachPlanPagination hrmsTeachPlanPagination) {
        userProvider.get().getUserId();
        QueryWrapper<HrmsTeachPlanEntity> hrmsTeachPlanQueryWrapper = new QueryWrapper<>();
        // Administrators skip the permission step and see every plan; for other users the
        // permission service builds the wrapper from the menu id and the table name.
        if (!userProvider.get().getIsAdministrator()) {
            Object oaDepartObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsTeachPlanQueryWrapper, hrmsTeachPlanPagination.getMenuId(), "HRMS_TEACH_PLAN"));
            // An empty permission result means the user may see no plans, so an empty list is
            // returned without touching the pagination object.
            if (ObjectUtil.isEmpty(oaDepartObj)) {
                return new ArrayList<>();
            }
            // The wrapper from the permission service replaces the local one, so the student
            // filter and grouping below are added on top of its conditions.
            hrmsTeachPlanQueryWrapper = (QueryWrapper<HrmsTeachPlanEntity>) oaDepartObj;
        }

        if (StringUtils.isNotEmpty(hrmsTeachPlanPagination.getStudent())) {
            hrmsTeachPlanQueryWrapper.lambda().eq(HrmsTeachPlanEntity::getStudent, hrmsTeachPlanPagination.getStudent());
        }
        hrmsTeachPlanQueryWrapper.lambda().select(HrmsTeachPlanEntity::getStudent);
        hrmsTeachPlanQueryWrapper.lambda().groupBy(HrmsTeachPlanEntity::getStudent);
        Page<HrmsTeachPlanEntity> page = new Page<>(hrmsTeachPlanPagination.getCurrentPage(), hrmsTeachPlanPagination.getPageSize());
        IPage<HrmsTeachPlanEntity> userIPage = this.page(page, hrmsTeachPlanQueryWrapper);
        return hrmsTeachPlanPagination.setData(userIPage.getRecords(), userIPage.getTotal());
    }

    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark,FlowModel flowModel) throws Exception{
        if (enableMark == 2 || enableMark == 4){
            HrmsTeachPlanUpForm hrmsTeachPlanUpForm=JsonUtil.getJsonToBean(flowModel.getFormData(),HrmsTeachPlanUpForm.class);

             QueryWrapper<HrmsTeachPlanDetailEntity>  Hrms_teach_plan_detailqueryWrapper = new QueryWrapper<>();
             Hrms_teach_plan_detailqueryWrapper.lambda().eq(HrmsTeachPlanDetailEntity::getParentId,id);
             // Deleting first means calling this again with the same form replaces the detail rows
             // instead of adding copies.
             hrms_teachPlanDetailService.remove(Hrms_teach_plan_detailqueryWrapper);

            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListOne(), HrmsTeachPlanDetailEntity.class);
             for (HrmsTeachPlanDetailEntity entitys:Hrms_teach_plan_detailList) {
                // Each inserted row gets a new random id and takes its parent, student and teacher
                // from the form, so any such values in the list JSON are overwritten.
                entitys.setId(RandomUtil.uuId());
                // The parent id comes from the form's id, while the delete above and the
                // description update below use the id argument.
                entitys.setParentId(hrmsTeachPlanUpForm.getId());
                entitys.setStudent(hrmsTeachPlanUpForm.getStudent());
                entitys.setTeacher(hrmsTeachPlanUpForm.getTeacher());
                // Every row in a given list is saved with that list's fixed plan phase id, which
                // is how the four lists stay apart in the detail table.
                entitys.setPlanPhase("615508865731033285");
                hrms_teachPlanDetailService.save(entitys);
            }
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_two = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListTwo(), HrmsTeachPlanDetailEntity.class);
            for (HrmsTeachPlanDetailEntity entitys:Hrms_teach_plan_detailList_two) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(hrmsTeachPlanUpForm.getId());
                entitys.setStudent(hrmsTeachPlanUpForm.getStudent());
                entitys.setTeacher(hrmsTeachPlanUpForm.getTeacher());
                entitys.setPlanPhase("615508922668710085");
                hrms_teachPlanDetailService.save(entitys);
            }
            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_three = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListThree(), HrmsTeachPlanDetailEntity.class);
            for (HrmsTeachPlanDetailEntity  entitys:Hrms_teach_plan_detailList_three) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(hrmsTeachPlanUpForm.getId());
                entitys.setStudent(hrmsTeachPlanUpForm.getStudent());
                entitys.setTeacher(hrmsTeachPlanUpForm.getTeacher());
                entitys.setPlanPhase("615508956512549061");
                hrms_teachPlanDetailService.save(entitys);
            }

            List<HrmsTeachPlanDetailEntity> Hrms_teach_plan_detailList_five = JsonUtil.getJsonToList(hrmsTeachPlanUpForm.getHrmsTeachPlanListFive(), HrmsTeachPlanDetailEntity.class);
            for (HrmsTeachPlanDetailEntity  entitys:Hrms_teach_plan_detailList_five) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(hrmsTeachPlanUpForm.getId());
                entitys.setStudent(hrmsTeachPlanUpForm.getStudent());
                entitys.setTeacher(hrmsTeachPlanUpForm.getTeacher());
                entitys.setPlanPhase("615508995267918021");
                hrms_teachPlanDetailService.save(entitys);
            }


            // The plan row must exist for this id, since the result is used without a null check;
            // only the description changes, and the other fields are saved again as read.
            HrmsTeachPlanEntity entity= this.getInfo(id);
            entity.setDescription(hrmsTeachPlanUpForm.getDescription());
            this.updateById(entity);
        }
        // True is returned for every enable mark, including those that skip the update.
        return true;
    }

}
