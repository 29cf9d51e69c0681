/*
 * Serves list, detail and write operations for application records whose fields include an
 * entertainment date, amount, entity, type, address and accompanying persons, using MyBatis-Plus
 * through the inherited ServiceImpl methods. getList and getTypeList build one QueryWrapper from
 * the pagination object's filter fields, in the same order: an optional data-permission condition
 * from AuthorizeService, then exact, range and substring conditions, then an ordering. getList
 * pages the result and writes the records and total back through the pagination object.
 * getTypeList does the same only when dataType is "0", and otherwise returns every matching row.
 * The single-record methods work by id, and isLeader reports as "1" or "0" whether a user manages
 * any organization.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.oa.entity.OaEntertainApplicationEntity;
import com.zenrelix.oa.mapper.OaEntertainApplicationMapper;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationPagination;
import com.zenrelix.oa.service.OaEntertainApplicationService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 招待/公关申请表
 */
@Service
public class OaEntertainApplicationServiceImpl extends ServiceImpl<OaEntertainApplicationMapper, OaEntertainApplicationEntity> implements OaEntertainApplicationService{

    /**
     * Supplies the current user; the list methods ask it whether that user is an administrator,
     * and an administrator skips the data-permission step.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds a data-permission condition for a menu; in the list methods its result replaces the
     * local query wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    /**
     * Queried only by isLeader, to count organizations whose manager is a given user.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
     * Returns one page of filtered records. Each non-empty filter on the pagination object adds an
     * AND condition, then an ordering is chosen, then the page is fetched and handed back through
     * setData with the total row count. For example, currentPage 2, pageSize 10 and only
     * entertainType set yields rows 11 to 20 whose type contains that text, newest first.
     */
    @Override
    public List<OaEntertainApplicationEntity> getList(OaEntertainApplicationPagination oaEntertainApplicationPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaEntertainApplicationNum = 0;
        //实例化对象
        QueryWrapper<OaEntertainApplicationEntity> oaEntertainApplicationQueryWrapper = new QueryWrapper();
        // 数据权限
        boolean pcPermission = false;
        // A permission branch below runs only when its flag is true, the request origin matches,
        // and the current user is not an administrator.
        boolean appPermission = false;
        // The origin header must equal exactly "pc" (case-sensitive) to select the PC branch; any
        // other value selects the app branch, so at most one of the two branches can run.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            // The condition model wraps the current, still empty wrapper together with the menu id
            // and this module's key; the code treats an empty return as no access and otherwise
            // casts the return to a query wrapper.
            Object oaEntertainApplicationObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaEntertainApplicationQueryWrapper,oaEntertainApplicationPagination.getMenuId(),"oaEntertainApplication"));
            // An empty condition means the user may see nothing, so the method returns a bare
            // empty list at once, without calling setData, and the pagination object keeps
            // whatever total it already had.
            if(ObjectUtil.isEmpty(oaEntertainApplicationObj) ) {
                return new ArrayList<>();
            }else {
                // The returned wrapper replaces the local one, which is why this step must come
                // before any filters: conditions added later are appended to the permission
                // conditions instead of being lost with the old wrapper.
                oaEntertainApplicationQueryWrapper = (QueryWrapper<OaEntertainApplicationEntity>)oaEntertainApplicationObj;
                oaEntertainApplicationNum ++;
            }
        }
        // Mirror of the PC branch for non-PC origins, using the same menu id and module key.
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object oaEntertainApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaEntertainApplicationQueryWrapper,oaEntertainApplicationPagination.getMenuId(),"oaEntertainApplication"));
            if(ObjectUtil.isEmpty(oaEntertainApplicationObj)){
                return new ArrayList<>();
            }else {
                oaEntertainApplicationQueryWrapper = (QueryWrapper<OaEntertainApplicationEntity>)oaEntertainApplicationObj;
                oaEntertainApplicationNum ++;
            }
        }
        // 创建时间 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorTime())) {
            oaEntertainApplicationNum ++;
            List<String> CreatorTimeList = oaEntertainApplicationPagination.getCreatorTime();
            // The creator-time filter is a list used as an inclusive range: element 0 is the lower
            // bound (ge) and element 1 the upper bound (le), both passed as strings; a list with
            // fewer than two elements makes get(1) throw IndexOutOfBoundsException.
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            oaEntertainApplicationQueryWrapper.lambda()
                    .ge(OaEntertainApplicationEntity::getCreatorTime,   fir)
                    .le(OaEntertainApplicationEntity::getCreatorTime,sec);
        }
        // 创建用户 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorUserId())) {
            oaEntertainApplicationNum ++;
            // Exact match on the creator user id; the eq filters for department, entertainment
            // date, company and modifying user work the same way.
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCreatorUserId, oaEntertainApplicationPagination.getCreatorUserId());
        }
        // 所在部门 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorDept())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCreatorDept, oaEntertainApplicationPagination.getCreatorDept());
        }
        // 招待日期 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainDate())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getEntertainDate, oaEntertainApplicationPagination.getEntertainDate());
        }
        // 所属公司 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCompanyId())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCompanyId, oaEntertainApplicationPagination.getCompanyId());
        }
        // 修改用户 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getLastModifyUserId())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getLastModifyUserId, oaEntertainApplicationPagination.getLastModifyUserId());
        }
        // 修改时间 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getLastModifyTime())) {
            oaEntertainApplicationNum ++;
            List<String> LastModifyTimeList = oaEntertainApplicationPagination.getLastModifyTime();
            // Same two-element inclusive range rule as the creator-time filter, applied to the
            // last-modified time.
            String fir = LastModifyTimeList.get(0);
            String sec = LastModifyTimeList.get(1);
            oaEntertainApplicationQueryWrapper.lambda().ge(OaEntertainApplicationEntity::getLastModifyTime,fir).le(OaEntertainApplicationEntity::getLastModifyTime,sec);
        }
        // 招待费用 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainAmount())) {
            oaEntertainApplicationNum ++;
            // like matches the value anywhere in the column (MyBatis-Plus wraps it as %value%), so
            // an amount filter of "12" also matches 120 or 312; the remaining text filters below
            // behave the same way.
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainAmount, oaEntertainApplicationPagination.getEntertainAmount());
        }
        // 招待实体 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainEntity())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainEntity, oaEntertainApplicationPagination.getEntertainEntity());
        }
        // 陪同人 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getAccompanyingPerson())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getAccompanyingPerson, oaEntertainApplicationPagination.getAccompanyingPerson());
        }
        // 陪同人姓名 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getAccompanyingPersonName())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getAccompanyingPersonName, oaEntertainApplicationPagination.getAccompanyingPersonName());
        }
        // 招待类别 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainType())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainType, oaEntertainApplicationPagination.getEntertainType());
        }
        // 招待类别名称 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainTypeName())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainTypeName, oaEntertainApplicationPagination.getEntertainTypeName());
        }
        // 招待地点 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainAddress())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainAddress, oaEntertainApplicationPagination.getEntertainAddress());
        }
        // The id restriction is added only when the list holds at least one id; with an empty list
        // no id condition is applied and every row passing the other filters remains.
        if (AllIdList.size() > 0){
            // 配置总包含的数据集合
            oaEntertainApplicationQueryWrapper.lambda().in(OaEntertainApplicationEntity::getId,  AllIdList);
        }

        // Without a sort index the newest creator time comes first.
        if ( StringUtils.isEmpty(oaEntertainApplicationPagination.getSidx())) {
            //创建时间最新
            oaEntertainApplicationQueryWrapper.lambda().orderByDesc(OaEntertainApplicationEntity::getCreatorTime);
        }else{
            try {
                String sidx = oaEntertainApplicationPagination.getSidx();
                OaEntertainApplicationEntity oaEntertainApplicationEntity =  new OaEntertainApplicationEntity();
                // sidx must name a field declared directly on the entity class, because
                // getDeclaredField ignores inherited fields. The field's @TableField value
                // supplies the column name, so only annotated fields can be sorted on. The
                // direction is ascending only when sort equals "asc" ignoring case, otherwise
                // descending.
                Field declaredField = oaEntertainApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                //字段对应的列名
                String value = declaredField.getAnnotation(TableField.class).value();
                //按排序方向排序
                oaEntertainApplicationQueryWrapper = "asc".equals( oaEntertainApplicationPagination.getSort().toLowerCase()) ? oaEntertainApplicationQueryWrapper.orderByAsc(value) :  oaEntertainApplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Unknown field names, fields without @TableField (null annotation) and a null
                // sort value all land here and fall back to newest creator time first; because the
                // ternary reads the sort value before ordering, no partial ordering has been added
                // when this fallback runs.
                e.printStackTrace();
                oaEntertainApplicationQueryWrapper.lambda().orderByDesc(OaEntertainApplicationEntity::getCreatorTime);
            }
        }
        // Since && binds tighter than ||, this reads (total > 0 and ids present) or total is 0;
        // with total at 0 the page query runs, while a positive total with no ids gives an empty
        // result instead.
        if (total > 0 && AllIdList.size() > 0 || total == 0){
            // 构造分页
            Page<OaEntertainApplicationEntity> page = new Page(oaEntertainApplicationPagination.getCurrentPage(), oaEntertainApplicationPagination.getPageSize());
            // 传入分页
            IPage<OaEntertainApplicationEntity> userIPage = this.page(page, oaEntertainApplicationQueryWrapper);
            // this.page runs a count and a select limited to the requested page; setData stores
            // the records and total on the pagination object, and its return value is what the
            // caller receives.
            return oaEntertainApplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            // The empty branch still calls setData, so the pagination total becomes 0 rather than
            // keeping an earlier value.
            List<OaEntertainApplicationEntity> list = new ArrayList<>();
            return oaEntertainApplicationPagination.setData(list,list.size());
        }
    }

    /**
     * Builds exactly the same query as getList, then dataType decides the shape of the result: "0"
     * returns one page through the pagination object, and any other value, including null, returns
     * every matching row.
     */
    @Override
    public List<OaEntertainApplicationEntity> getTypeList(OaEntertainApplicationPagination oaEntertainApplicationPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaEntertainApplicationNum = 0;
        //实例化对象
        QueryWrapper<OaEntertainApplicationEntity> oaEntertainApplicationQueryWrapper = new QueryWrapper();
        // 数据权限
        boolean pcPermission = false;
        boolean appPermission = false;
        // Same permission rules as getList: a true flag, a matching origin and a non-administrator
        // user are required, and an empty condition returns a bare empty list.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc && pcPermission && !userProvider.get().getIsAdministrator()){
            Object oaEntertainApplicationObj =  authorizeService.getCondition(new AuthorizeConditionModel(oaEntertainApplicationQueryWrapper,oaEntertainApplicationPagination.getMenuId(),"oaEntertainApplication"));
            if(ObjectUtil.isEmpty(oaEntertainApplicationObj) ) {
                return new ArrayList<>();
            }else {
                oaEntertainApplicationQueryWrapper = (QueryWrapper<OaEntertainApplicationEntity>)oaEntertainApplicationObj;
                oaEntertainApplicationNum ++;
            }
        }
        if(!isPc && appPermission && !userProvider.get().getIsAdministrator()){
            Object oaEntertainApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaEntertainApplicationQueryWrapper,oaEntertainApplicationPagination.getMenuId(),"oaEntertainApplication"));
            if(ObjectUtil.isEmpty(oaEntertainApplicationObj)){
                return new ArrayList<>();
            }else {
                oaEntertainApplicationQueryWrapper = (QueryWrapper<OaEntertainApplicationEntity>)oaEntertainApplicationObj;
                oaEntertainApplicationNum ++;
            }
        }
        // 创建时间 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorTime())) {
            oaEntertainApplicationNum ++;
            List<String> CreatorTimeList = oaEntertainApplicationPagination.getCreatorTime();
            String fir = CreatorTimeList.get(0);
            String sec = CreatorTimeList.get(1);
            oaEntertainApplicationQueryWrapper.lambda()
                    .ge(OaEntertainApplicationEntity::getCreatorTime,   fir)
                    .le(OaEntertainApplicationEntity::getCreatorTime,sec);
        }
        // 创建用户 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorUserId())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCreatorUserId, oaEntertainApplicationPagination.getCreatorUserId());
        }
        // 所在部门 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCreatorDept())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCreatorDept, oaEntertainApplicationPagination.getCreatorDept());
        }
        // 招待日期 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainDate())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getEntertainDate, oaEntertainApplicationPagination.getEntertainDate());
        }
        // 所属公司 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getCompanyId())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getCompanyId, oaEntertainApplicationPagination.getCompanyId());
        }
        // 修改用户 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getLastModifyUserId())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().eq(OaEntertainApplicationEntity::getLastModifyUserId, oaEntertainApplicationPagination.getLastModifyUserId());
        }
        // 修改时间 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getLastModifyTime())) {
            oaEntertainApplicationNum ++;
            List<String> LastModifyTimeList = oaEntertainApplicationPagination.getLastModifyTime();
            String fir = LastModifyTimeList.get(0);
            String sec = LastModifyTimeList.get(1);
            oaEntertainApplicationQueryWrapper.lambda().ge(OaEntertainApplicationEntity::getLastModifyTime,fir).le(OaEntertainApplicationEntity::getLastModifyTime,sec);
        }
        // 招待费用 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainAmount())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainAmount, oaEntertainApplicationPagination.getEntertainAmount());
        }
        // 招待实体 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainEntity())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainEntity, oaEntertainApplicationPagination.getEntertainEntity());
        }
        // 陪同人 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getAccompanyingPerson())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getAccompanyingPerson, oaEntertainApplicationPagination.getAccompanyingPerson());
        }
        // 陪同人姓名 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getAccompanyingPersonName())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getAccompanyingPersonName, oaEntertainApplicationPagination.getAccompanyingPersonName());
        }
        // 招待类别 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainType())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainType, oaEntertainApplicationPagination.getEntertainType());
        }
        // 招待类别名称 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainTypeName())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainTypeName, oaEntertainApplicationPagination.getEntertainTypeName());
        }
        // 招待地点 条件过滤
        if (StringUtils.isNotEmpty(oaEntertainApplicationPagination.getEntertainAddress())) {
            oaEntertainApplicationNum ++;
            oaEntertainApplicationQueryWrapper.lambda().like(OaEntertainApplicationEntity::getEntertainAddress, oaEntertainApplicationPagination.getEntertainAddress());
        }
        if (AllIdList.size() > 0){
            // 配置总包含的数据集合
            oaEntertainApplicationQueryWrapper.lambda().in(OaEntertainApplicationEntity::getId,  AllIdList);
        }

        if ( StringUtils.isEmpty(oaEntertainApplicationPagination.getSidx())) {
            //创建时间最新
            oaEntertainApplicationQueryWrapper.lambda().orderByDesc(OaEntertainApplicationEntity::getCreatorTime);
        }else{
            try {
                String sidx = oaEntertainApplicationPagination.getSidx();
                OaEntertainApplicationEntity oaEntertainApplicationEntity =  new OaEntertainApplicationEntity();
                Field declaredField = oaEntertainApplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                //字段对应的列名
                String value = declaredField.getAnnotation(TableField.class).value();
                //按排序方向排序
                oaEntertainApplicationQueryWrapper = "asc".equals( oaEntertainApplicationPagination.getSort().toLowerCase()) ? oaEntertainApplicationQueryWrapper.orderByAsc(value) :  oaEntertainApplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaEntertainApplicationQueryWrapper.lambda().orderByDesc(OaEntertainApplicationEntity::getCreatorTime);
            }
        }
        // Comparing with "0".equals keeps a null dataType from throwing and sends it to the
        // unpaged branch.
        if("0".equals(dataType)){
            if (total > 0 && AllIdList.size() > 0 || total == 0){
                // 构造分页
                Page<OaEntertainApplicationEntity> page = new Page(oaEntertainApplicationPagination.getCurrentPage(), oaEntertainApplicationPagination.getPageSize());
                // 传入分页
                IPage<OaEntertainApplicationEntity> userIPage = this.page(page, oaEntertainApplicationQueryWrapper);
                return oaEntertainApplicationPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaEntertainApplicationEntity> list = new ArrayList<>();
                return oaEntertainApplicationPagination.setData(list,list.size());
            }

        }else {
            // The unpaged branch ignores currentPage and pageSize and never calls setData, so the
            // pagination object's total is left untouched; the filters and ordering still apply.
            return this.list(oaEntertainApplicationQueryWrapper);
        }
    }

    @Override
    public OaEntertainApplicationEntity getInfo(String id){
        QueryWrapper<OaEntertainApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaEntertainApplicationEntity::getId, id);
        // getOne returns null when no row has this id; MyBatis-Plus getOne with a wrapper throws
        // if more than one row matches.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaEntertainApplicationEntity entity){
        // Inserts the entity as given; the boolean result of save is discarded, so callers get no
        // success signal.
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaEntertainApplicationEntity entity){
        // The id argument overwrites any id in the entity so the update targets the addressed row;
        // updateById returns false when no row with that id was changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaEntertainApplicationEntity entity){
        // A null entity is ignored silently; otherwise the row is removed by the entity's id
        // alone, and its other fields are not consulted.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }



    /**
     * Answers "1" when the user is the manager of at least one organization record and "0"
     * otherwise, as a string flag rather than a boolean; for example, a user managing two
     * departments gives a count of 2 and therefore "1".
     */
    @Override
    public String isLeader(String userId) {
        String res = "0";
        //判断此人是不是部门主管
        QueryWrapper<OrganizeEntity> queryWrapper = new QueryWrapper<>();
        // Counts organizations by manager id instead of fetching them, since only whether any
        // exist matters.
        queryWrapper.lambda().eq(OrganizeEntity::getManagerId,userId);
        long longCount = organizeService.count(queryWrapper);
        if (longCount > 0){
            res = "1";
        }else {
            res = "0";
        }
        return res;
    }


}
