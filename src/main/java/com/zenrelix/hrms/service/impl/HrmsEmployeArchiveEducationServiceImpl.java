/*
 * Reads and writes the education records of an employee archive on top of MyBatis-Plus's generic
 * service, and fills display names on entry-company and education forms. getList and getTypeList
 * run the same steps: start an empty QueryWrapper, optionally swap it for a permission condition
 * from AuthorizeService, add archive-id and education filters, add ordering, then either page or
 * list. getListByArchive, getInfo, create, update and delete are thin wrappers over the inherited
 * list, getOne, save, updateById and removeById. The two getNameByCode methods change the forms
 * they receive in place, turning stored codes into labels through BaseDataUtil and the organize
 * and position services.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveEducationMapper;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationPagination;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;
import com.zenrelix.hrms.service.HrmsEmployeArchiveEducationService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 员工信息档案学历信息
 */
@Service
public class HrmsEmployeArchiveEducationServiceImpl extends ServiceImpl<HrmsEmployeArchiveEducationMapper, HrmsEmployeArchiveEducationEntity> implements HrmsEmployeArchiveEducationService{

    /**
     * Supplies the current user; getList and getTypeList read its administrator flag so that
     * administrators skip the permission condition.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns the query wrapper, a menu id and the key "oaArchiveEducation" into a permission
     * condition that replaces the wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Resolves organize ids to full names in getNameByCode.
     */
    @Autowired
    private OrganizeService organizeService;
    /**
     * Maps dictionary codes, company, user and province values to display text for both
     * getNameByCode methods.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Resolves position ids to full names in getNameByCode.
     */
    @Autowired
    private PositionService positionService;

    /**
     * Returns one page of education records, filtered by the pagination's archive id and education
     * text and sorted by its sidx and sort. It writes the records and the total count back into
     * the pagination object through setData.
     */
    @Override
    public List<HrmsEmployeArchiveEducationEntity> getList(HrmsEmployeArchiveEducationPagination hrmsEmployeArchiveEducationPagination) {
        userProvider.get().getUserId();
        // AllIdList and total drive the id filter and the final branch below; as set here, the id
        // filter is skipped and the paged branch runs.
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveEducationNum =0;
        QueryWrapper<HrmsEmployeArchiveEducationEntity> oaArchiveEducationQueryWrapper = new QueryWrapper();
        // Each authorization block below needs its flag set to true, the matching client origin
        // and a non-administrator user.
        boolean pcPermission = false;
        boolean appPermission = false;

        // The jsbos-origin request header picks which flag applies: exactly "pc" (case-sensitive)
        // selects the PC block, and any other value selects the app block.
        boolean isPc = ServletUtils.getHeader( "jsbos-origin" ).equals( "pc" );
        //在pc端开启权限，而且不为管理员
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //获取权限条件
            AuthorizeConditionModel authorizeConditionModel = new AuthorizeConditionModel(oaArchiveEducationQueryWrapper, hrmsEmployeArchiveEducationPagination.getMenuId(), "oaArchiveEducation");
            // An empty condition means the user may see nothing, so the method returns an empty
            // list without querying and without setting the pagination's data or total. Otherwise
            // the returned condition becomes the wrapper that later filters are added to.
            Object condition = authorizeService.getCondition(authorizeConditionModel);
            if (ObjectUtil.isEmpty(condition)) {
                return new ArrayList<>();
            } else {
                oaArchiveEducationQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEducationEntity>) condition;
                oaArchiveEducationNum++;
            }
        }

        // Same as the PC block, for requests whose origin header is not "pc".
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //获取权限条件
            AuthorizeConditionModel authorizeConditionModel = new AuthorizeConditionModel(oaArchiveEducationQueryWrapper, hrmsEmployeArchiveEducationPagination.getMenuId(), "oaArchiveEducation");
            Object condition = authorizeService.getCondition(authorizeConditionModel);
            if (ObjectUtil.isEmpty(condition)) {
                return new ArrayList<>();
            } else {
                oaArchiveEducationQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEducationEntity>) condition;
                oaArchiveEducationNum++;
            }
        }

        //关键词模糊查询
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveEducationPagination.getArchiveId())){
            oaArchiveEducationNum ++;
            // An exact match, as in getListByArchive.
            oaArchiveEducationQueryWrapper.lambda().eq(HrmsEmployeArchiveEducationEntity::getArchiveId, hrmsEmployeArchiveEducationPagination.getArchiveId());
        }
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveEducationPagination.getEducation())){
            oaArchiveEducationNum ++;
            // MyBatis-Plus like wraps the value in % on both sides, so "Bach" matches "Bachelor".
            oaArchiveEducationQueryWrapper.lambda().like(HrmsEmployeArchiveEducationEntity::getEducation, hrmsEmployeArchiveEducationPagination.getEducation());
        }



        //判断是否需要查询权限范围
        if(AllIdList.size()>0){
            // Restricts results to the listed ids; the size check keeps an empty list from
            // producing an IN clause.
            oaArchiveEducationQueryWrapper.lambda().in(HrmsEmployeArchiveEducationEntity::getId, AllIdList);
        }

        // With no sidx given, rows come back in descending id order.
        if(StringUtils.isEmpty(hrmsEmployeArchiveEducationPagination.getSidx())){
            oaArchiveEducationQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEducationEntity::getId);
        }else{
            try {
                String sidx = hrmsEmployeArchiveEducationPagination.getSidx();
                HrmsEmployeArchiveEducationEntity oaArchiveEducationEntity1 = new HrmsEmployeArchiveEducationEntity();
                // sidx must be the exact Java field name declared on the entity, not a column
                // name. An unknown name is caught below, and the query then falls back to the
                // default id order.
                Field field = oaArchiveEducationEntity1.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // The column used in ORDER BY comes from the field's @TableField value; a field
                // without it falls back to id order too.
                String value = field.getAnnotation(TableField.class).value();
                // A null sort falls back to id order too. Any value other than "asc"
                // (case-insensitive) sorts descending.
                oaArchiveEducationQueryWrapper = "asc".equals(hrmsEmployeArchiveEducationPagination.getSort().toLowerCase())? oaArchiveEducationQueryWrapper.orderByAsc(value):oaArchiveEducationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The exception is only printed; the query still runs with the fallback order.
                e.printStackTrace();
                oaArchiveEducationQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEducationEntity::getId);
            }
        }

        // With total at 0, as it is here, the condition holds and the paged query runs. The else
        // branch returns an empty page only when total is positive but AllIdList is empty.
        if( (total > 0 &&  AllIdList.size() > 0) || total == 0 ) {
            // Page takes the 1-based current page and the page size from the pagination; for
            // example, page 2 with size 10 asks for rows 11 to 20.
            Page<HrmsEmployeArchiveEducationEntity> page=new Page<>(hrmsEmployeArchiveEducationPagination.getCurrentPage(),hrmsEmployeArchiveEducationPagination.getPageSize());
            // page runs the filtered, ordered query for that slice and fills the page's records
            // and its total row count.
            IPage<HrmsEmployeArchiveEducationEntity> userIPage = this.page(page,oaArchiveEducationQueryWrapper);
            // setData stores the records and total on the pagination object, which the caller can
            // read for the total, and its return value is the method's result.
            return hrmsEmployeArchiveEducationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsEmployeArchiveEducationEntity> list = new ArrayList<>();
            return hrmsEmployeArchiveEducationPagination.setData(list,list.size());
        }

    }

    /**
     * Builds the same permission condition, filters and ordering as getList; dataType then decides
     * between a paged result and every matching row.
     */
    @Override
    public List<HrmsEmployeArchiveEducationEntity> getTypeList(HrmsEmployeArchiveEducationPagination hrmsEmployeArchiveEducationPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaArchiveEducationNum =0;
        QueryWrapper<HrmsEmployeArchiveEducationEntity> oaArchiveEducationQueryWrapper = new QueryWrapper();
        boolean pcPermission = false;
        boolean appPermission = false;

        boolean isPc = ServletUtils.getHeader( "jsbos-origin" ).equals( "pc" );
        //在pc端开启权限，而且不为管理员
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //获取权限条件
            AuthorizeConditionModel authorizeConditionModel = new AuthorizeConditionModel(oaArchiveEducationQueryWrapper, hrmsEmployeArchiveEducationPagination.getMenuId(), "oaArchiveEducation");
            Object condition = authorizeService.getCondition(authorizeConditionModel);
            if (ObjectUtil.isEmpty(condition)) {
                return new ArrayList<>();
            } else {
                oaArchiveEducationQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEducationEntity>) condition;
                oaArchiveEducationNum++;
            }
        }

        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //获取权限条件
            AuthorizeConditionModel authorizeConditionModel = new AuthorizeConditionModel(oaArchiveEducationQueryWrapper, hrmsEmployeArchiveEducationPagination.getMenuId(), "oaArchiveEducation");
            Object condition = authorizeService.getCondition(authorizeConditionModel);
            if (ObjectUtil.isEmpty(condition)) {
                return new ArrayList<>();
            } else {
                oaArchiveEducationQueryWrapper = (QueryWrapper<HrmsEmployeArchiveEducationEntity>) condition;
                oaArchiveEducationNum++;
            }
        }

        //关键词模糊查询
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveEducationPagination.getArchiveId())){
            oaArchiveEducationNum ++;
            oaArchiveEducationQueryWrapper.lambda().eq(HrmsEmployeArchiveEducationEntity::getArchiveId, hrmsEmployeArchiveEducationPagination.getArchiveId());
        }
        if(StringUtils.isNotEmpty(hrmsEmployeArchiveEducationPagination.getEducation())){
            oaArchiveEducationNum ++;
            oaArchiveEducationQueryWrapper.lambda().like(HrmsEmployeArchiveEducationEntity::getEducation, hrmsEmployeArchiveEducationPagination.getEducation());
        }



        //判断是否需要查询权限范围
        if(AllIdList.size()>0){
            oaArchiveEducationQueryWrapper.lambda().in(HrmsEmployeArchiveEducationEntity::getId, AllIdList);
        }

        if(StringUtils.isEmpty(hrmsEmployeArchiveEducationPagination.getSidx())){
            oaArchiveEducationQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEducationEntity::getId);
        }else{
            try {
                String sidx = hrmsEmployeArchiveEducationPagination.getSidx();
                HrmsEmployeArchiveEducationEntity oaArchiveEducationEntity1 = new HrmsEmployeArchiveEducationEntity();
                // The same rules apply as in getList: a field that is unknown or lacks
                // @TableField, or a null sort, falls back to id order.
                Field field = oaArchiveEducationEntity1.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String value = field.getAnnotation(TableField.class).value();
                oaArchiveEducationQueryWrapper = "asc".equals(hrmsEmployeArchiveEducationPagination.getSort().toLowerCase())? oaArchiveEducationQueryWrapper.orderByAsc(value):oaArchiveEducationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaArchiveEducationQueryWrapper.lambda().orderByDesc(HrmsEmployeArchiveEducationEntity::getId);
            }
        }

        // Only the exact string "0" selects paging as in getList; any other value, including null,
        // falls through to the unpaged list.
        if ("0".equals(dataType)){
            if( (total > 0 &&  AllIdList.size() > 0) || total == 0 ) {
                Page<HrmsEmployeArchiveEducationEntity> page=new Page<>(hrmsEmployeArchiveEducationPagination.getCurrentPage(),hrmsEmployeArchiveEducationPagination.getPageSize());
                IPage<HrmsEmployeArchiveEducationEntity> userIPage = this.page(page,oaArchiveEducationQueryWrapper);
                return hrmsEmployeArchiveEducationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<HrmsEmployeArchiveEducationEntity> list = new ArrayList<>();
                return hrmsEmployeArchiveEducationPagination.setData(list,list.size());
            }
        }
        // Returns all matching rows in the chosen order with no page limit, and leaves the
        // pagination object's data and total unset.
        return this.list(oaArchiveEducationQueryWrapper);

    }

    /**
     * 按档案查询列表
     */
    @Override
    public List<HrmsEmployeArchiveEducationEntity> getListByArchive(String archiveId) {
        // Exact match on archive id, with no ordering and no paging, so rows come back in the
        // order the database returns them.
        QueryWrapper<HrmsEmployeArchiveEducationEntity> oaArchiveContactQueryWrapper = new QueryWrapper();
        oaArchiveContactQueryWrapper.lambda().eq(HrmsEmployeArchiveEducationEntity::getArchiveId, archiveId);
        return this.list(oaArchiveContactQueryWrapper);
    }

    @Override
    public HrmsEmployeArchiveEducationEntity getInfo(String id){
        QueryWrapper<HrmsEmployeArchiveEducationEntity> queryWrapper= new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsEmployeArchiveEducationEntity::getId,id);
        // getOne returns null when no row has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(HrmsEmployeArchiveEducationEntity entity){
        // Inserts the entity as given; no fields are set or checked here.
        this.save(entity);
    }

    @Override
    public boolean update(String id,HrmsEmployeArchiveEducationEntity entity){
        // The id argument overwrites any id already in the entity, so the row updated is the one
        // named by id. updateById returns true when a row was changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsEmployeArchiveEducationEntity entity){
        // A null entity is ignored; otherwise only its id is used for the delete.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public void getNameByCode(List<HrmsManagerEntryCompanyCrForm> archiveCrForm) {
        // Each form is updated in place and nothing is returned. The four code-to-name calls run
        // for every form. Organize, position, the three users and the work city are filled only
        // when the lookup result or the source value is non-empty; otherwise those name fields
        // keep what they held.
        archiveCrForm.stream().forEach(v -> {
                    //员工级别
                    v.setBandLevelName(baseDataUtil.getDictName(v.getBandLevel(), "band"));
                    //外包级别
                    v.setOutLevelName(baseDataUtil.getDictName(v.getOutLevel(), "outLevel"));
                    //员工性质
                    v.setEntryTypeName(baseDataUtil.getDictName(v.getEntryType(), "employNature"));
                    //所属公司
                    v.setEntryCompanyName(baseDataUtil.comSelectValues(v.getEntryCompany()));


                    // The organize and position lookups use the form's ids as given; a lookup that
                    // finds nothing leaves the name unset.
                    OrganizeEntity infoOrg = organizeService.getInfo(v.getOrganizeId());
                    if (!ObjectUtil.isEmpty(infoOrg)){
                        v.setOrganizeName(infoOrg.getFullName());
                    }
                    PositionEntity infoPosi = positionService.getInfo(v.getPositionId());
                    if (!ObjectUtil.isEmpty(infoPosi)){
                        v.setPositionName(infoPosi.getFullName());
                    }
                    if (!ObjectUtil.isEmpty(v.getApproveLeader())){
                        //直接上级
                        v.setApproveLeaderName(baseDataUtil.userSelectValue(v.getApproveLeader()));
                    }
                    if (!ObjectUtil.isEmpty(v.getFirstTryUser())){
                        //span负责人
                        v.setFirstTryUserName(baseDataUtil.userSelectValue(v.getFirstTryUser()));
                    }
                    if (!ObjectUtil.isEmpty(v.getSecondTryUser())){
                        //中心负责人
                        v.setSecondTryUserName(baseDataUtil.userSelectValue(v.getSecondTryUser()));
                    }
                    if (!ObjectUtil.isEmpty(v.getWorkCity())){
                        //工作地
                        v.setWorkCityName(baseDataUtil.provinceData( v.getWorkCity()));
                    }
                }
        );
    }

    @Override
    public void getNameByCodeEdu(List<HrmsEmployeArchiveEducationCrForm> archiveCrForm) {
        // Fills the two education labels in place from the "Education" and "educationType"
        // dictionaries. The first key is capitalised, so it differs from the lower-case keys used
        // elsewhere in this class.
        archiveCrForm.stream().forEach(v ->
                {
                    //学历级别
                    v.setEducationName(baseDataUtil.getDictName(v.getEducation(), "Education"));
                    //教育类型
                    v.setEducationTypeName(baseDataUtil.getDictName(v.getEducationType(), "educationType"));
                }
        );
    }


}
