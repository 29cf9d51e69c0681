/*
 * Serves seal and certificate application records through MyBatis-Plus: filtered and sorted
 * listing, lookup by id, create, update, delete, and turning one application into a seal to-do
 * record. getList and getTypeList build the same QueryWrapper from the pagination object's filter
 * fields. When enabled for the request origin, they first pass that wrapper to the authorization
 * service for menu-based row conditions. They then order by a caller-named entity field, or by
 * descending id. getList returns a page, while getTypeList pages only when dataType is "0".
 * updateEnableMarkById loads a record through getInfo, maps it onto a to-do info object, resolves
 * display names and hands the result to the to-do service.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaFmsSealEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.mapper.OaFmsSealMapper;
import com.zenrelix.oa.model.oafmsseal.OaFmsSealPagination;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDoneFmsSealInfo;
import com.zenrelix.oa.service.OaFmsSealService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 印章证照申请
 */
@Service
public class OaFmsSealServiceImpl extends ServiceImpl<OaFmsSealMapper, OaFmsSealEntity> implements OaFmsSealService {

    /**
     * Supplies the current user; its administrator flag lets administrators skip the permission
     * filtering in the two list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a wrapper plus a menu id into a wrapper carrying that menu's row conditions, or an
     * empty result when the user may see nothing.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Receives the to-do record built in updateEnableMarkById.
     */
    @Autowired
    private OaSealNeedDoneService oaSealNeedDoneService;
    /**
     * Resolves stored user ids, department ids and dictionary codes into display names for the
     * to-do record.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Builds the filtered, ordered query and runs it as one page, using the page number and size
     * held in the pagination object.
     */
    @Override
    public List<OaFmsSealEntity> getList(OaFmsSealPagination oaFmsSealPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        int oaFmsSealNum = 0;
        QueryWrapper<OaFmsSealEntity> oaFmsSealQueryWrapper = new QueryWrapper<>();
        //是否判断PC端条件权限
        boolean pcPermission = false;
        //是否判断移动端条件权限
        boolean appPermission = false;
        // Only the exact header value "pc" counts as a PC request; every other value takes the
        // mobile permission path below.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        Object oaFmsSealObj;
        // Non-administrators get the authorization service's conditions only when the matching
        // flag above is true. An empty result ends the method with an empty list before any query
        // runs. Otherwise the returned object replaces the wrapper, so every filter added later is
        // joined to those conditions.
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //条件过滤
            oaFmsSealObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSealQueryWrapper, oaFmsSealPagination.getMenuId(),"oaFmsSeal"));
            if(ObjectUtil.isEmpty(oaFmsSealObj)){
                return new ArrayList<>();
            }else{
                oaFmsSealQueryWrapper = (QueryWrapper<OaFmsSealEntity>) oaFmsSealObj;
            }
            oaFmsSealNum ++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //条件过滤
            oaFmsSealObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSealQueryWrapper, oaFmsSealPagination.getMenuId(),"oaFmsSeal"));
            if(ObjectUtil.isEmpty(oaFmsSealObj)){
                return new ArrayList<>();
            }else{
                oaFmsSealQueryWrapper = (QueryWrapper<OaFmsSealEntity>) oaFmsSealObj;
            }
            oaFmsSealNum ++;
        }
        //关键词
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationTopic())){
            oaFmsSealNum ++;
            // Topic, project, reason and detail match as substrings through like; borrow, document
            // type, company, type, applicant and department need an exact match through eq.
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationTopic, oaFmsSealPagination.getApplicationTopic());
        }

        //借用
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getBorrow())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getBorrow, oaFmsSealPagination.getBorrow());
        }

        //文件类型
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getDocumentType())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getDocumentType, oaFmsSealPagination.getDocumentType());
        }

        //所属公司
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getCompany())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getCompany, oaFmsSealPagination.getCompany());
        }

        //申请类型
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationType())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicationType, oaFmsSealPagination.getApplicationType());
        }

        //申请项目
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationProject())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationProject, oaFmsSealPagination.getApplicationProject());
        }

        //事由
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationReason())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationReason, oaFmsSealPagination.getApplicationReason());
        }

        //申请明细
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationDetail())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationDetail, oaFmsSealPagination.getApplicationDetail());
        }

        //申请人
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicantName())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicantName, oaFmsSealPagination.getApplicantName());
        }

        //申请日期
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getDate())){
            oaFmsSealNum ++;
            // The date filter is an inclusive range: the first entry is the lower bound and the
            // second the upper, so the list needs at least two entries.
            List<String> DateList = oaFmsSealPagination.getDate();
            String fir = DateList.get(0);
            String sec = DateList.get(1);
            oaFmsSealQueryWrapper.lambda().ge(OaFmsSealEntity::getDate,fir).le(OaFmsSealEntity::getDate,sec);
        }

        //申请人部门
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicantDept())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicantDept, oaFmsSealPagination.getApplicantDept());
        }

        // Ids restrict the rows only when the list is non-empty; an empty list leaves the query
        // open on id.
        if(AllIdList.size()>0){
            oaFmsSealQueryWrapper.lambda().in(OaFmsSealEntity::getId, AllIdList);
        }
        // With no sort field given, the newest ids come first.
        if (StringUtils.isEmpty(oaFmsSealPagination.getSidx())){
            oaFmsSealQueryWrapper.lambda().orderByDesc(OaFmsSealEntity::getId);
        }else{
            try {
                String sidx = oaFmsSealPagination.getSidx();
                OaFmsSealEntity oaFmsSealEntity = new OaFmsSealEntity();
                // sidx names a field of the entity, not a column. The field's @TableField value
                // supplies the column used in ORDER BY. A name with no such field is caught below
                // and falls back to the default id order.
                Field declaredField = oaFmsSealEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField oaFmsSealVoAnnotation = declaredField.getAnnotation(TableField.class);
                sidx = oaFmsSealVoAnnotation.value();
                // The column comes from the annotation at run time, so the string form of orderBy
                // is used instead of the lambda form. The sort text is compared
                // case-insensitively: "ASC" or "asc" gives ascending, and any other value gives
                // descending.
                oaFmsSealQueryWrapper = "asc".equals(oaFmsSealPagination.getSort().toLowerCase())?oaFmsSealQueryWrapper.orderByAsc(sidx):oaFmsSealQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFmsSealQueryWrapper.lambda().orderByDesc(OaFmsSealEntity::getId);
            }
        }

        if((total>0 && AllIdList.size()>0) || total==0){
            // this.page runs the count and the page query together, and the records and total
            // count it finds are handed to setData.
            Page<OaFmsSealEntity> page=new Page<>(oaFmsSealPagination.getCurrentPage(), oaFmsSealPagination.getPageSize());
            IPage<OaFmsSealEntity> userIPage=this.page(page,oaFmsSealQueryWrapper);
            return oaFmsSealPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaFmsSealEntity> list=new ArrayList<>();
            return oaFmsSealPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same filters, permission step and ordering as getList, but lets dataType choose
     * between one page and every matching row.
     */
    @Override
    public List<OaFmsSealEntity> getTypeList(OaFmsSealPagination oaFmsSealPagination,String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        int oaFmsSealNum = 0;
        QueryWrapper<OaFmsSealEntity> oaFmsSealQueryWrapper = new QueryWrapper<>();
        //是否判断PC端条件权限
        boolean pcPermission = false;
        //是否判断移动端条件权限
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        Object oaFmsSealObj;
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            //条件过滤
            oaFmsSealObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSealQueryWrapper, oaFmsSealPagination.getMenuId(),"oaFmsSeal"));
            if(ObjectUtil.isEmpty(oaFmsSealObj)){
                return new ArrayList<>();
            }else{
                oaFmsSealQueryWrapper = (QueryWrapper<OaFmsSealEntity>) oaFmsSealObj;
            }
            oaFmsSealNum ++;
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            //条件过滤
            oaFmsSealObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSealQueryWrapper, oaFmsSealPagination.getMenuId(),"oaFmsSeal"));
            if(ObjectUtil.isEmpty(oaFmsSealObj)){
                return new ArrayList<>();
            }else{
                oaFmsSealQueryWrapper = (QueryWrapper<OaFmsSealEntity>) oaFmsSealObj;
            }
            oaFmsSealNum ++;
        }
        //关键词
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationTopic())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationTopic, oaFmsSealPagination.getApplicationTopic());
        }

        //借用
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getBorrow())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getBorrow, oaFmsSealPagination.getBorrow());
        }

        //文件类型
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getDocumentType())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getDocumentType, oaFmsSealPagination.getDocumentType());
        }

        //所属公司
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getCompany())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getCompany, oaFmsSealPagination.getCompany());
        }

        //申请类型
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationType())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicationType, oaFmsSealPagination.getApplicationType());
        }

        //申请项目
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationProject())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationProject, oaFmsSealPagination.getApplicationProject());
        }

        //事由
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationReason())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationReason, oaFmsSealPagination.getApplicationReason());
        }

        //申请明细
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicationDetail())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().like(OaFmsSealEntity::getApplicationDetail, oaFmsSealPagination.getApplicationDetail());
        }

        //申请人
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicantName())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicantName, oaFmsSealPagination.getApplicantName());
        }

        //申请日期
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getDate())){
            oaFmsSealNum ++;
            List<String> DateList = oaFmsSealPagination.getDate();
            String fir = DateList.get(0);
            String sec = DateList.get(1);
            oaFmsSealQueryWrapper.lambda().ge(OaFmsSealEntity::getDate,fir).le(OaFmsSealEntity::getDate,sec);
        }

        //申请人部门
        if (StringUtils.isNotEmpty(oaFmsSealPagination.getApplicantDept())){
            oaFmsSealNum ++;
            oaFmsSealQueryWrapper.lambda().eq(OaFmsSealEntity::getApplicantDept, oaFmsSealPagination.getApplicantDept());
        }

        if(AllIdList.size()>0){
            oaFmsSealQueryWrapper.lambda().in(OaFmsSealEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(oaFmsSealPagination.getSidx())){
            oaFmsSealQueryWrapper.lambda().orderByDesc(OaFmsSealEntity::getId);
        }else{
            try {
                String sidx = oaFmsSealPagination.getSidx();
                OaFmsSealEntity oaFmsSealEntity = new OaFmsSealEntity();
                // Same mapping as in getList: the entity field name becomes its @TableField column.
                // An unknown field name falls back to the default order.
                Field declaredField = oaFmsSealEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField oaFmsSealVoAnnotation = declaredField.getAnnotation(TableField.class);
                sidx = oaFmsSealVoAnnotation.value();
                oaFmsSealQueryWrapper = "asc".equals(oaFmsSealPagination.getSort().toLowerCase())?oaFmsSealQueryWrapper.orderByAsc(sidx):oaFmsSealQueryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFmsSealQueryWrapper.lambda().orderByDesc(OaFmsSealEntity::getId);
            }
        }

        // Comparing the constant to dataType keeps a null dataType from throwing; null and every
        // value other than "0" go to the unpaged branch.
        if("0".equals(dataType)){ //分页
            if((total>0 && AllIdList.size()>0) || total==0){
                Page<OaFmsSealEntity> page=new Page<>(oaFmsSealPagination.getCurrentPage(), oaFmsSealPagination.getPageSize());
                IPage<OaFmsSealEntity> userIPage=this.page(page,oaFmsSealQueryWrapper);
                return oaFmsSealPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaFmsSealEntity> list=new ArrayList<>();
                return oaFmsSealPagination.setData(list,list.size());
            }
        }else{
            // Returns every matching row in the chosen order, ignoring the page number and size,
            // and does not touch the pagination object.
            return this.list(oaFmsSealQueryWrapper);
        }
    }

    /**
     * Looks up a record by its id; getOne yields null when no row matches.
     */
    @Override
    public OaFmsSealEntity getInfo(String id) {
        QueryWrapper<OaFmsSealEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFmsSealEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaFmsSealEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id in the body, so updateById always targets the row named by
     * the caller. The result is updateById's success flag.
     */
    @Override
    public boolean update(String id, OaFmsSealEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row with the entity's id is removed.
     */
    @Override
    public void delete(OaFmsSealEntity entity) {
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }
    //核填用印数据
    @Override
    public boolean updateEnableMarkById(String id,Integer enableMark,FlowModel model) {
        OaFmsSealEntity entity=this.getInfo(id);
        // The JSON conversion starts the info object from the entity; the setters below fill
        // target fields whose source fields have other names.
        OaSealNeedDoneFmsSealInfo oaSealNeedDoneFmsSeal = JsonUtil.getJsonToBean(entity, OaSealNeedDoneFmsSealInfo.class);
        oaSealNeedDoneFmsSeal.setCreatorTime(entity.getDate());
        oaSealNeedDoneFmsSeal.setCreatorUserId(entity.getApplicantName());
        oaSealNeedDoneFmsSeal.setFormId(entity.getApplicationId());
        oaSealNeedDoneFmsSeal.setDeptId(entity.getApplicantDept());
        oaSealNeedDoneFmsSeal.setApplyTitle(entity.getApplicationTopic());
        oaSealNeedDoneFmsSeal.setApplyDetail(entity.getApplicationDetail());
        // Example: a borrow value of 1 gives isOut "1", while 0 or any other value gives "0".
        oaSealNeedDoneFmsSeal.setIsOut(StringUtils.equals(entity.getBorrow().toString(), "1") ? "1" : "0");
        oaSealNeedDoneFmsSeal.setApplyType(entity.getApplicationType());//申请类型
        oaSealNeedDoneFmsSeal.setCompanyName(entity.getCompany());
        // These three lookups read ids that were set just above, so they must stay after those
        // setters. Otherwise they would resolve empty values.
        oaSealNeedDoneFmsSeal.setCreatorUserName(baseDataUtil.userSelectValue(oaSealNeedDoneFmsSeal.getCreatorUserId()));
        oaSealNeedDoneFmsSeal.setDeptName(baseDataUtil.comSelectValue(oaSealNeedDoneFmsSeal.getDeptId(),""));
        // Apply type codes are resolved through the "sealCertificatesType" dictionary.
        oaSealNeedDoneFmsSeal.setApplyTypeName(baseDataUtil.getDictName(oaSealNeedDoneFmsSeal.getApplyType(),"sealCertificatesType"));
        OaSealNeedDoneEntity oaSealNeedDoneEntity = JsonUtil.getJsonToBean(oaSealNeedDoneFmsSeal, OaSealNeedDoneEntity.class);
        // The record is passed on with the FMS_SEAL code, the caller's enableMark and the
        // application id.
        oaSealNeedDoneService.createAboutData(oaSealNeedDoneEntity, OaSealExecuteEnum.FMS_SEAL.getCode(),enableMark,id);
        return true;
    }
}
