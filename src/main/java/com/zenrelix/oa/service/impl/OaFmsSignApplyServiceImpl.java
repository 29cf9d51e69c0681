/*
 * Builds filtered, sorted queries over sign-application rows and runs them through the inherited
 * MyBatis-Plus ServiceImpl methods. getList and getTypeList read the same filter fields from the
 * pagination object and narrow one query wrapper step by step. They then apply a sort order and
 * run a paged query, whose records and total are handed to the pagination object's setData;
 * getTypeList can instead return all matches unpaged. getInfo, create, update and delete each act
 * on a single row keyed by id. Budget-change and detail child rows are loaded through their own
 * services by matching their parent id to an application id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;
import com.zenrelix.oa.entity.OaFmsSignApplyEntity;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;
import com.zenrelix.oa.mapper.OaFmsSignApplyMapper;
import com.zenrelix.oa.model.oafmssignapply.OaFmsSignApplyPagination;
import com.zenrelix.oa.service.OaFmsSignApplyDetailService;
import com.zenrelix.oa.service.OaFmsSignApplyService;
import com.zenrelix.oa.service.OaGlBudgetChangeService;
import com.zenrelix.oa.service.OaManageBudgetService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaFmsSignApplyServiceImpl extends ServiceImpl<OaFmsSignApplyMapper, OaFmsSignApplyEntity> implements OaFmsSignApplyService {
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used only by GetOa_gl_budget_changeList, to list budget-change rows by parent id.
     */
    @Autowired
    private OaGlBudgetChangeService oaGlBudgetChangeService;
    /**
     * Used only by getOaFmsSignApplyDetailList, to list detail rows by parent id.
     */
    @Autowired
    private OaFmsSignApplyDetailService oaFmsSignApplyDetailService;
    @Autowired
    private OaManageBudgetService oaManageBudgetService;
    @Autowired
    private OrganizeService organizeService;

    /**
     * Each non-empty filter field adds one condition to the same wrapper, so all supplied filters
     * combine with AND. Empty fields add nothing, and with no filters at all every row is paged.
     * Title, description and letter number match as substrings through like, while type, company,
     * creator and modifier must match exactly. The caller receives whatever setData returns after
     * it gets the page's records and the total match count.
     */
    @Override
    public List<OaFmsSignApplyEntity> getList(OaFmsSignApplyPagination oaFmsSignApplyPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaFmsSignApplyNum = 0;
        QueryWrapper<OaFmsSignApplyEntity> oaFmsSignApplyQueryWrapper
                = new QueryWrapper<>();
        int oaGlBudgetChangeNum = 0;
        QueryWrapper<OaGlBudgetChangeEntity> oaGlBudgetChangeQueryWrapper
                = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        // pc端菜单授权设置判断
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsSignApplyObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSignApplyQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaFmsSignApply"));
            if (ObjectUtil.isEmpty(oaFmsSignApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsSignApplyQueryWrapper = (QueryWrapper<OaFmsSignApplyEntity>) oaFmsSignApplyObj;
            oaFmsSignApplyNum++;
            Object oaGlBudgetChangeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaGlBudgetChangeQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaGlBudgetChange"));
            if (ObjectUtil.isEmpty(oaGlBudgetChangeObj)) {
                return new ArrayList<>();
            }
            oaGlBudgetChangeQueryWrapper = (QueryWrapper<OaGlBudgetChangeEntity>) oaGlBudgetChangeObj;
            oaGlBudgetChangeNum++;
        }
        // app端菜单授权设置判断
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsSignApplyObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSignApplyQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaFmsSignApply"));
            if (ObjectUtil.isEmpty(oaFmsSignApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsSignApplyQueryWrapper = (QueryWrapper<OaFmsSignApplyEntity>) oaFmsSignApplyObj;
            oaFmsSignApplyNum++;
            Object oaGlBudgetChangeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaGlBudgetChangeQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaGlBudgetChange"));
            if (ObjectUtil.isEmpty(oaGlBudgetChangeObj)) {
                return new ArrayList<>();
            }
            oaGlBudgetChangeQueryWrapper = (QueryWrapper<OaGlBudgetChangeEntity>) oaGlBudgetChangeObj;
            oaGlBudgetChangeNum++;
        }
        // like wraps the value in % on both sides, so a title filter of "trip" matches a title
        // such as "Business trip 3".
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getApplyTitle())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getApplyTitle, oaFmsSignApplyPagination.getApplyTitle());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getApplyType())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getApplyType, oaFmsSignApplyPagination.getApplyType());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getBelongCompany())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getBelongCompany, oaFmsSignApplyPagination.getBelongCompany());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getDescription())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getDescription, oaFmsSignApplyPagination.getDescription());
        }
        //字段
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorUserId())){
            oaFmsSignApplyNum++;
            // Creator and modifier ids are compared with eq, so a partial id matches no row.
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getCreatorUserId, oaFmsSignApplyPagination.getCreatorUserId());
        }
        // The range is a list of two epoch-millisecond strings. The first is the exact lower
        // bound, while the second is cut down to its calendar day and pushed to 23:59:59, so every
        // row on the end day is included. For example, an end value at 09:30 on some day still
        // admits a row created at 22:00 that day. A list with fewer than two entries throws
        // IndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorTime())){
            oaFmsSignApplyNum++;
            List<String> CreatorTimeList = oaFmsSignApplyPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaFmsSignApplyQueryWrapper.lambda()
                    .ge(OaFmsSignApplyEntity::getCreatorTime, new Date(fir))
                    .le(OaFmsSignApplyEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLastModifyUserId())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getLastModifyUserId, oaFmsSignApplyPagination.getLastModifyUserId());
        }
        // Same two-value range rule as the creator-time filter above, applied to the last
        // modification time.
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLastModifyTime())){
            oaFmsSignApplyNum++;
            List<String> LastModifyTimeList = oaFmsSignApplyPagination.getLastModifyTime();
            Long fir = Long.valueOf(LastModifyTimeList.get(0));
            Long sec = Long.valueOf(LastModifyTimeList.get(1));
            oaFmsSignApplyQueryWrapper.lambda().ge(OaFmsSignApplyEntity::getLastModifyTime, new Date(fir)).le(OaFmsSignApplyEntity::getLastModifyTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //所属部门
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorDepartId())){
            oaFmsSignApplyNum++;
            // The department filter arrives as a JSON array of ids, and only its last element is
            // compared. So ["a","b","c"] keeps rows whose creator department is exactly "c", while
            // an empty array "[]" asks for index -1 and throws.
            List<String> creatorDepartIdList = JsonUtil.getJsonToList(oaFmsSignApplyPagination.getCreatorDepartId(), String.class);
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getCreatorDepartId, creatorDepartIdList.get(creatorDepartIdList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLetterNumber())){
            oaFmsSignApplyNum++;
            // Letter number, like title and description, matches as a substring rather than
            // exactly.
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getLetterNumber, oaFmsSignApplyPagination.getLetterNumber());
        }
        //子表
        if (AllIdList.size() > 0) {
            oaFmsSignApplyQueryWrapper.lambda().in(OaFmsSignApplyEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFmsSignApplyPagination.getSidx())) {
            // With no sort field given, rows come back in descending id order, the same order the
            // fallback below uses when sidx cannot be resolved.
            oaFmsSignApplyQueryWrapper.lambda().orderByDesc(OaFmsSignApplyEntity::getId);
        }else{
            try {
                //排序 相应字段
                String sidx = oaFmsSignApplyPagination.getSidx();
                // The column that reaches SQL is the @TableField value read from the entity field,
                // never the raw sidx text, so a request can only sort on columns mapped on this
                // entity.
                OaFmsSignApplyEntity oaFmsSignApplyEntity = new OaFmsSignApplyEntity();
                // sidx must name a field declared on the entity class itself. An unknown name
                // prints the stack trace and falls back to the default order.
                Field declaredField = oaFmsSignApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField also falls back to the default order.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort does the same. Any value other than "asc", in any case, sorts
                // descending.
                oaFmsSignApplyQueryWrapper = ("asc".equals(oaFmsSignApplyPagination.getSort().toLowerCase()))? oaFmsSignApplyQueryWrapper.orderByAsc(value) : oaFmsSignApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // After printing the trace, the default descending-id order is applied to the
                // wrapper, which still holds every filter added above.
                e.printStackTrace();
                oaFmsSignApplyQueryWrapper.lambda().orderByDesc(OaFmsSignApplyEntity::getId);
            }
        }
        // 排除子表查询为空 不存在与子表对应的业务数据 返回空列表
        if((total>0 && AllIdList.size() > 0) ||total == 0){
            // Page takes the one-based current page and the page size, and page(...) runs a count
            // query plus a limited select. For pageSize 20 and currentPage 3, rows 41 to 60 of the
            // ordered matches come back together with the full match count.
            Page<OaFmsSignApplyEntity> page = new Page<>(oaFmsSignApplyPagination.getCurrentPage(), oaFmsSignApplyPagination.getPageSize());
            IPage<OaFmsSignApplyEntity> userIPage=this.page(page,oaFmsSignApplyQueryWrapper);
            return oaFmsSignApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaFmsSignApplyEntity> list = new ArrayList<>();
            return oaFmsSignApplyPagination.setData(list,list.size());
        }
    }

    /**
     * Filters and sorts exactly as getList does, and dataType then chooses the result shape. Only
     * the string "0" gives the paged result passed through setData. Any other value, null
     * included, returns every matching row via list, ignores currentPage and pageSize, and never
     * calls setData.
     */
    @Override
    public List<OaFmsSignApplyEntity> getTypeList(OaFmsSignApplyPagination oaFmsSignApplyPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaFmsSignApplyNum = 0;
        QueryWrapper<OaFmsSignApplyEntity> oaFmsSignApplyQueryWrapper
                = new QueryWrapper<>();
        int oaGlBudgetChangeNum = 0;
        QueryWrapper<OaGlBudgetChangeEntity> oaGlBudgetChangeQueryWrapper
                = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        // pc端菜单授权设置判断
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsSignApplyObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSignApplyQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaFmsSignApply"));
            if (ObjectUtil.isEmpty(oaFmsSignApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsSignApplyQueryWrapper = (QueryWrapper<OaFmsSignApplyEntity>) oaFmsSignApplyObj;
            oaFmsSignApplyNum++;
            Object oaGlBudgetChangeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaGlBudgetChangeQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaGlBudgetChange"));
            if (ObjectUtil.isEmpty(oaGlBudgetChangeObj)) {
                return new ArrayList<>();
            }
            oaGlBudgetChangeQueryWrapper = (QueryWrapper<OaGlBudgetChangeEntity>) oaGlBudgetChangeObj;
            oaGlBudgetChangeNum++;
        }
        // app端菜单授权设置判断
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFmsSignApplyObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaFmsSignApplyQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaFmsSignApply"));
            if (ObjectUtil.isEmpty(oaFmsSignApplyObj)) {
                return new ArrayList<>();
            }
            oaFmsSignApplyQueryWrapper = (QueryWrapper<OaFmsSignApplyEntity>) oaFmsSignApplyObj;
            oaFmsSignApplyNum++;
            Object oaGlBudgetChangeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaGlBudgetChangeQueryWrapper, oaFmsSignApplyPagination.getMenuId(), "oaGlBudgetChange"));
            if (ObjectUtil.isEmpty(oaGlBudgetChangeObj)) {
                return new ArrayList<>();
            }
            oaGlBudgetChangeQueryWrapper = (QueryWrapper<OaGlBudgetChangeEntity>) oaGlBudgetChangeObj;
            oaGlBudgetChangeNum++;
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getApplyTitle())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getApplyTitle, oaFmsSignApplyPagination.getApplyTitle());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getApplyType())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getApplyType, oaFmsSignApplyPagination.getApplyType());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getBelongCompany())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getBelongCompany, oaFmsSignApplyPagination.getBelongCompany());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getDescription())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getDescription, oaFmsSignApplyPagination.getDescription());
        }
        //字段
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorUserId())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getCreatorUserId, oaFmsSignApplyPagination.getCreatorUserId());
        }
        // Same range rule as in getList: the end value is widened to 23:59:59 of its day, and
        // fewer than two entries throws.
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorTime())){
            oaFmsSignApplyNum++;
            List<String> CreatorTimeList = oaFmsSignApplyPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaFmsSignApplyQueryWrapper.lambda()
                    .ge(OaFmsSignApplyEntity::getCreatorTime, new Date(fir))
                    .le(OaFmsSignApplyEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLastModifyUserId())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getLastModifyUserId, oaFmsSignApplyPagination.getLastModifyUserId());
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLastModifyTime())){
            oaFmsSignApplyNum++;
            List<String> LastModifyTimeList = oaFmsSignApplyPagination.getLastModifyTime();
            Long fir = Long.valueOf(LastModifyTimeList.get(0));
            Long sec = Long.valueOf(LastModifyTimeList.get(1));
            oaFmsSignApplyQueryWrapper.lambda().ge(OaFmsSignApplyEntity::getLastModifyTime, new Date(fir)).le(OaFmsSignApplyEntity::getLastModifyTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //所属部门
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getCreatorDepartId())){
            oaFmsSignApplyNum++;
            // As in getList, only the last id in the JSON array is matched, and an empty array
            // throws.
            List<String> creatorDepartIdList = JsonUtil.getJsonToList(oaFmsSignApplyPagination.getCreatorDepartId(), String.class);
            oaFmsSignApplyQueryWrapper.lambda().eq(OaFmsSignApplyEntity::getCreatorDepartId, creatorDepartIdList.get(creatorDepartIdList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaFmsSignApplyPagination.getLetterNumber())){
            oaFmsSignApplyNum++;
            oaFmsSignApplyQueryWrapper.lambda().like(OaFmsSignApplyEntity::getLetterNumber, oaFmsSignApplyPagination.getLetterNumber());
        }
        //子表
        if (AllIdList.size() > 0) {
            oaFmsSignApplyQueryWrapper.lambda().in(OaFmsSignApplyEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFmsSignApplyPagination.getSidx())) {
            // Default order when no sort field is given, matching the fallback in the catch below.
            oaFmsSignApplyQueryWrapper.lambda().orderByDesc(OaFmsSignApplyEntity::getId);
        }else{
            try {
                //排序 相应字段
                String sidx = oaFmsSignApplyPagination.getSidx();
                OaFmsSignApplyEntity oaFmsSignApplyEntity = new OaFmsSignApplyEntity();
                // sidx must name a field declared on the entity class itself. An unknown name
                // prints the stack trace and falls back to the default order.
                Field declaredField = oaFmsSignApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField also falls back to the default order.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort does the same. Any value other than "asc", in any case, sorts
                // descending.
                oaFmsSignApplyQueryWrapper = ("asc".equals(oaFmsSignApplyPagination.getSort().toLowerCase()))? oaFmsSignApplyQueryWrapper.orderByAsc(value) : oaFmsSignApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Falls back to descending id order while keeping every filter already on the
                // wrapper.
                e.printStackTrace();
                oaFmsSignApplyQueryWrapper.lambda().orderByDesc(OaFmsSignApplyEntity::getId);
            }
        }
        //获取列表
        if ("0".equals(dataType)){
            // 排除子表查询为空 不存在与子表对应的业务数据 返回空列表
            if((total>0 && AllIdList.size() > 0) ||total == 0){
                // Paged branch, identical to getList: the count and the limited select both use
                // the filters and order built above.
                Page<OaFmsSignApplyEntity> page = new Page<>(oaFmsSignApplyPagination.getCurrentPage(), oaFmsSignApplyPagination.getPageSize());
                IPage<OaFmsSignApplyEntity> userIPage=this.page(page,oaFmsSignApplyQueryWrapper);
                return oaFmsSignApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaFmsSignApplyEntity> list = new ArrayList<>();
                return oaFmsSignApplyPagination.setData(list,list.size());
            }
        }else {
            // Unpaged: the sort chosen above still applies, and with no filters set this returns
            // every row of the table.
            return this.list(oaFmsSignApplyQueryWrapper);
        }
    }

    @Override
    public OaFmsSignApplyEntity getInfo(String id) {
        // Single-row lookup by id through getOne; returns null when no row has that id.
        QueryWrapper<OaFmsSignApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFmsSignApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaFmsSignApplyEntity entity) {
        // Inserts the given entity as a new row through the inherited save, without checking or
        // changing any of its fields first.
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaFmsSignApplyEntity entity) {
        // The id argument overwrites any id already in the entity, so the update targets the row
        // named by id. The result is whatever updateById reports.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaFmsSignApplyEntity entity) {
        // A null entity is ignored and nothing is removed. Only the main row is deleted here;
        // budget-change and detail rows whose parent id matches are left in place by this method.
        if (entity!=null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaGlBudgetChangeEntity> GetOa_gl_budget_changeList(String id) {
        QueryWrapper<OaGlBudgetChangeEntity> queryWrapper = new QueryWrapper<>();
        // Child rows are linked only by parentId equal to the application id; an id with no
        // children gives an empty list.
        queryWrapper.lambda().eq(OaGlBudgetChangeEntity::getParentId, id);
        return oaGlBudgetChangeService.list(queryWrapper);
    }

    @Override
    public List<OaFmsSignApplyDetailEntity> getOaFmsSignApplyDetailList(String id) {
        QueryWrapper<OaFmsSignApplyDetailEntity> queryWrapper = new QueryWrapper<>();
        // Detail rows are found the same way, by parentId equal to the application id.
        queryWrapper.lambda().eq(OaFmsSignApplyDetailEntity::getParentId, id);
        return oaFmsSignApplyDetailService.list(queryWrapper);
    }

    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark,FlowModel model) {
        return true;
    }

}
