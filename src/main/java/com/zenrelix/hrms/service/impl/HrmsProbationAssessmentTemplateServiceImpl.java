/*
 * Serves probation assessment template rows through MyBatis-Plus. Reads filter by exact score type
 * and by substring matches on key points, element and percent, and the service also creates,
 * reads, updates and deletes single rows. getList and getTypeList build the same filter wrapper
 * and add an ORDER BY from the pagination's sort field, or id descending by default. They then
 * page through the mapper, except that getTypeList returns every match when dataType is not "0".
 * Writes stamp data from the current user given by userProvider: create sets the creator and
 * company, and update keeps the creator fields of the stored row.
 */
package com.zenrelix.hrms.service.impl;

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
import com.zenrelix.hrms.entity.HrmsProbationAssessmentTemplateEntity;
import com.zenrelix.hrms.mapper.HrmsProbationAssessmentTemplateMapper;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateCrForm;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplatePagination;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateUpForm;
import com.zenrelix.hrms.service.HrmsProbationAssessmentTemplateService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 试用期考核模板
 */
@Service
public class HrmsProbationAssessmentTemplateServiceImpl extends ServiceImpl<HrmsProbationAssessmentTemplateMapper, HrmsProbationAssessmentTemplateEntity> implements HrmsProbationAssessmentTemplateService {

    /**
     * Gives the signed-in user's details; create reads both the user id and the organize id from
     * it.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of templates matching the pagination's filters; the records and total count
     * are handed to the pagination through setData, and that call's result is what the method
     * returns.
     */
    @Override
    public List<HrmsProbationAssessmentTemplateEntity> getList(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int  total = 0;
        int hrmsProbationAssessmentTemplateNum = 0;
        // Each non-empty filter below adds one AND condition to this wrapper; null or empty filter
        // values add nothing, so a pagination with no filters set matches every row.
        QueryWrapper<HrmsProbationAssessmentTemplateEntity> hrmsProbationAssessmentTemplateQueryWrapper = new QueryWrapper<>();

            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getScoreType())){
                // Score type must match exactly, while the next three filters use LIKE, so a
                // key-points value of "team" also matches a stored "teamwork".
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().eq(HrmsProbationAssessmentTemplateEntity::getScoreType,hrmsProbationAssessmentTemplatePagination.getScoreType());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentKeyPoints,hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentElement())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentElement,hrmsProbationAssessmentTemplatePagination.getAssessmentElement());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getPercent())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getPercent,hrmsProbationAssessmentTemplatePagination.getPercent());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if (AllIdList.size() > 0) {
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().in(HrmsProbationAssessmentTemplateEntity::getId, AllIdList);
            }
        if (StringUtils.isEmpty(hrmsProbationAssessmentTemplatePagination.getSidx())) {
            // A fixed id order keeps page boundaries stable from one request to the next when the
            // caller gives no sort field.
            hrmsProbationAssessmentTemplateQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentTemplateEntity::getId);
        } else {
            // The sort key is an entity field name, not a column name. The field is found by
            // reflection, and the value of its @TableField annotation becomes the ORDER BY column.
            // If no field has this name, the exception is caught here and the query falls back
            // to the default id order.
            try {
                // sort by the column mapped to the requested entity field
                String sidx = hrmsProbationAssessmentTemplatePagination.getSidx();
                HrmsProbationAssessmentTemplateEntity hrmsProbationAssessmentTemplate = new HrmsProbationAssessmentTemplateEntity();
                Field declaredField = hrmsProbationAssessmentTemplate.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that exists but has no @TableField makes getAnnotation return null, and
                // the resulting NullPointerException also lands in the catch below, giving id
                // order.
                String value = declaredField.getAnnotation(TableField.class).value();
                // The direction compares the lower-cased sort value with "asc", so "ASC" or "Asc"
                // sorts ascending and any other text, such as "desc", sorts descending; a null
                // sort value throws here before any ORDER BY is added.
                hrmsProbationAssessmentTemplateQueryWrapper = "asc".equals(hrmsProbationAssessmentTemplatePagination.getSort().toLowerCase()) ? hrmsProbationAssessmentTemplateQueryWrapper.orderByAsc(value) : hrmsProbationAssessmentTemplateQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Every failure in the try block happens before orderByAsc or orderByDesc runs, so
                // this is the only ORDER BY on the wrapper.
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentTemplateEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // currentPage and pageSize set the row window: for example, page 3 with size 20 skips
            // 40 rows and returns rows 41 to 60.
            Page<HrmsProbationAssessmentTemplateEntity> page = new Page<>(hrmsProbationAssessmentTemplatePagination.getCurrentPage(), hrmsProbationAssessmentTemplatePagination.getPageSize());
            // this.page runs a count query as well as the select, so getTotal reports all matching
            // rows, not only those on this page.
            IPage<HrmsProbationAssessmentTemplateEntity> userIPage = this.page(page, hrmsProbationAssessmentTemplateQueryWrapper);
            return hrmsProbationAssessmentTemplatePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsProbationAssessmentTemplateEntity> list = new ArrayList<>();
            return hrmsProbationAssessmentTemplatePagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same filters and sort as getList; dataType "0" returns one page, while any other
     * value, null included, returns every match in sort order and does not set the pagination's
     * data.
     */
    @Override
    public List<HrmsProbationAssessmentTemplateEntity> getTypeList(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int  total = 0;
        int hrmsProbationAssessmentTemplateNum = 0;
        QueryWrapper<HrmsProbationAssessmentTemplateEntity> hrmsProbationAssessmentTemplateQueryWrapper = new QueryWrapper<>();

            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getScoreType())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().eq(HrmsProbationAssessmentTemplateEntity::getScoreType,hrmsProbationAssessmentTemplatePagination.getScoreType());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentKeyPoints,hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentElement())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentElement,hrmsProbationAssessmentTemplatePagination.getAssessmentElement());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getPercent())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getPercent,hrmsProbationAssessmentTemplatePagination.getPercent());
                hrmsProbationAssessmentTemplateNum ++;
            }
            if (AllIdList.size() > 0) {
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().in(HrmsProbationAssessmentTemplateEntity::getId, AllIdList);
            }
            if (StringUtils.isEmpty(hrmsProbationAssessmentTemplatePagination.getSidx())) {
            hrmsProbationAssessmentTemplateQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentTemplateEntity::getId);
        } else {
            try {
                // sort by the column mapped to the requested entity field
                String sidx = hrmsProbationAssessmentTemplatePagination.getSidx();
                HrmsProbationAssessmentTemplateEntity hrmsProbationAssessmentTemplate = new HrmsProbationAssessmentTemplateEntity();
                Field declaredField = hrmsProbationAssessmentTemplate.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // This is the same lookup as in getList: an unknown field, a field without
                // @TableField or a null sort value each end in id-descending order.
                hrmsProbationAssessmentTemplateQueryWrapper = "asc".equals(hrmsProbationAssessmentTemplatePagination.getSort().toLowerCase()) ? hrmsProbationAssessmentTemplateQueryWrapper.orderByAsc(value) : hrmsProbationAssessmentTemplateQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().orderByDesc(HrmsProbationAssessmentTemplateEntity::getId);
            }
        }
        // Comparing the literal with dataType, rather than the reverse, keeps a null dataType from
        // throwing; null simply selects the unpaged branch.
        if("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<HrmsProbationAssessmentTemplateEntity> page = new Page<>(hrmsProbationAssessmentTemplatePagination.getCurrentPage(), hrmsProbationAssessmentTemplatePagination.getPageSize());
            IPage<HrmsProbationAssessmentTemplateEntity> userIPage = this.page(page, hrmsProbationAssessmentTemplateQueryWrapper);
            return hrmsProbationAssessmentTemplatePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsProbationAssessmentTemplateEntity> list = new ArrayList<>();
            return hrmsProbationAssessmentTemplatePagination.setData(list, list.size());
            }
        }else{
            // This branch ignores currentPage and pageSize, so only the filters limit how many
            // rows come back.
            return this.list(hrmsProbationAssessmentTemplateQueryWrapper);
        }
    }

    /**
     * Fetches the template with this id, or null when none exists; update relies on that null to
     * skip unknown ids.
     */
    @Override
    public HrmsProbationAssessmentTemplateEntity getInfo(String id) {
        QueryWrapper<HrmsProbationAssessmentTemplateEntity> queryWrapper= new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsProbationAssessmentTemplateEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts a new template built from the form, with a generated id, the current user as
     * creator, the current time, and the user's organization as company.
     */
    @Override
    public void create(HrmsProbationAssessmentTemplateCrForm hrmsProbationAssessmentTemplateCrForm) {
        UserInfo userInfo = userProvider.get();
        String mainId = RandomUtil.uuId();
        // Creator id and time are written to the form before the copy below, so they reach the
        // entity through the same JSON conversion as the form's own fields.
        hrmsProbationAssessmentTemplateCrForm.setCreatorUserId(userInfo.getUserId());
        hrmsProbationAssessmentTemplateCrForm.setCreatorTime(DateUtil.getNow());
        HrmsProbationAssessmentTemplateEntity entity = JsonUtil.getJsonToBean(hrmsProbationAssessmentTemplateCrForm, HrmsProbationAssessmentTemplateEntity.class);
        // The id is assigned after conversion, so any id carried in the form is replaced by the
        // generated one.
        entity.setId(mainId);

        
    //设置当前创建人的公司
        entity.setCompanyId(userInfo.getOrganizeId());
  
        this.save(entity);
        
    }


    /**
     * Writes the form's fields over the stored template; an id with no stored row is ignored
     * without error.
     */
    @Override
    public void update(String id, HrmsProbationAssessmentTemplateUpForm hrmsProbationAssessmentTemplateUpForm) {
        userProvider.get();
        HrmsProbationAssessmentTemplateEntity entity = this.getInfo(id);
        if (entity != null){
            // A fresh entity is built from the form rather than merged into the stored one, so the
            // stored row is read only for its creator fields.
            HrmsProbationAssessmentTemplateEntity subentity = JsonUtil.getJsonToBean(hrmsProbationAssessmentTemplateUpForm, HrmsProbationAssessmentTemplateEntity.class);
                    // Id and creator fields are copied from the stored row, so the form cannot
                    // retarget the record or change who created it and when.
                    subentity.setId(id);
                    subentity.setCreatorUserId(entity.getCreatorUserId());
                    subentity.setCreatorTime(entity.getCreatorTime());
            this.updateById(subentity);

        }
    }

    /**
     * Deletes the row with the entity's id; a null entity does nothing.
     */
    @Override
    public void delete(HrmsProbationAssessmentTemplateEntity entity) {
        if(entity != null) {
            this.removeById(entity.getId());
            }
        }


    /**
     * Applies the same four filters as getList but adds no ORDER BY and no paging, returning every
     * matching row in whatever order the database gives.
     */
    @Override
    public List<HrmsProbationAssessmentTemplateEntity> getListByType(HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination) {
        QueryWrapper<HrmsProbationAssessmentTemplateEntity> hrmsProbationAssessmentTemplateQueryWrapper = new QueryWrapper<>();
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getScoreType())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().eq(HrmsProbationAssessmentTemplateEntity::getScoreType,hrmsProbationAssessmentTemplatePagination.getScoreType());
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentKeyPoints,hrmsProbationAssessmentTemplatePagination.getAssessmentKeyPoints());
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getAssessmentElement())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getAssessmentElement,hrmsProbationAssessmentTemplatePagination.getAssessmentElement());
            }
            if(StringUtils.isNotEmpty(hrmsProbationAssessmentTemplatePagination.getPercent())){
                hrmsProbationAssessmentTemplateQueryWrapper.lambda().like(HrmsProbationAssessmentTemplateEntity::getPercent,hrmsProbationAssessmentTemplatePagination.getPercent());
            }
            return this.list(hrmsProbationAssessmentTemplateQueryWrapper);
    }


}
