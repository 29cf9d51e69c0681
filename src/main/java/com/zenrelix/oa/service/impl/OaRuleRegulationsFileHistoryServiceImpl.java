/*
 * Serves stored versions of rule-and-regulation files as a MyBatis-Plus service. getList and
 * getTypeList each build one query over the history table from menu-based data permissions, search
 * fields, an id restriction taken from the relation table and a sort choice, then page or list the
 * result. Both list methods keep the same order: the permission step may replace the query
 * wrapper, so search filters are added only after it, and the relation table is queried last to
 * narrow the history ids. The remaining methods are single-row reads, writes and deletes, a lookup
 * by parent id and a helper that turns a bracketed string into a list.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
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
import com.zenrelix.oa.entity.OaRuleRegulationsFileHistoryEntity;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;
import com.zenrelix.oa.mapper.OaRuleRegulationsFileHistoryMapper;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFilePagination;
import com.zenrelix.oa.service.OaRuleRegulationsFileHistoryService;
import com.zenrelix.oa.service.OaRuleRegulationsFileRelationService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规章制度历史版本
 *
 */
@Service
public class OaRuleRegulationsFileHistoryServiceImpl extends ServiceImpl<OaRuleRegulationsFileHistoryMapper, OaRuleRegulationsFileHistoryEntity> implements OaRuleRegulationsFileHistoryService {

    /**
     * Gives the current user; the list methods use it to let administrators skip permission
     * filtering.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies the per-menu data-permission conditions for both the history table and the relation
     * table.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used only to read relation rows whose parent ids limit which history rows the list methods
     * return.
     */
    @Autowired
    private OaRuleRegulationsFileRelationService oaRuleRegulationsFileRelationService;

    /**
     * Returns one page of history rows for the caller's menu, filtered by permissions and search
     * fields. An empty list comes back early when a permission condition is empty or the relation
     * table yields no rows.
     */
    @Override
    public List<OaRuleRegulationsFileHistoryEntity> getList(OaRuleRegulationsFilePagination pagination) {
        userProvider.get().getUserId();
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int conditionNum = 0;
        //数据权限配置
        QueryWrapper<OaRuleRegulationsFileHistoryEntity> queryWrapper = new QueryWrapper<>();
        int relationConditionNum = 0;
        QueryWrapper<OaRuleRegulationsFileRelationEntity> relationQueryWrapper = new QueryWrapper<>();
        String code = "pc";
        // Flags chosen per client type: index 0 or 1 enables the pc branch below, and index 2 or 1
        // enables the non-pc branch. All three are true here, so both kinds of client get
        // permission filtering.
        boolean[] booleans = {true, true, true};
        boolean isPc = false;
        // The request counts as pc only when the jsbos-origin header equals "pc"; any other value
        // takes the non-pc branch.
        if (ServletUtils.getHeader("jsbos-origin").equals(code)){
            isPc = true;
        }
        if (isPc){
            // Administrators skip every permission condition, so they see all rows that match the
            // search fields.
            if ((booleans[0] || booleans[1]) && !userProvider.get().getIsAdministrator()){
                // getCondition receives the fresh wrapper with the menu id and table name. An
                // empty result means no permitted rows, so the method returns an empty list
                // without querying.
                Object conditionObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "oa_rule_regulations_file"));
                if (ObjectUtil.isEmpty(conditionObj)) return new ArrayList<>();
                // The returned object replaces the wrapper, which is why every search filter below
                // is added after this step.
                queryWrapper = (QueryWrapper<OaRuleRegulationsFileHistoryEntity>) conditionObj;
                conditionNum += 1;
                // Relation-table conditions go into a separate wrapper. Setting relationConditionNum
                // tells the step further down to query that table and restrict ids.
                Object relationConditionObj = authorizeService.getCondition(new AuthorizeConditionModel(relationQueryWrapper, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
                if (ObjectUtil.isEmpty(relationConditionObj)) return new ArrayList<>();
                relationQueryWrapper = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) relationConditionObj;
                relationConditionNum += 1;
            }
        }
        if (!isPc){
            // Same steps as the pc branch, run for non-pc clients.
            if ((booleans[2] || booleans[1]) && !userProvider.get().getIsAdministrator()){
                Object conditionObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "oa_rule_regulations_file"));
                if (ObjectUtil.isEmpty(conditionObj)) return new ArrayList<>();
                queryWrapper = (QueryWrapper<OaRuleRegulationsFileHistoryEntity>) conditionObj;
                conditionNum += 1;
                Object relationConditionObj = authorizeService.getCondition(new AuthorizeConditionModel(relationQueryWrapper, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
                if (ObjectUtil.isEmpty(relationConditionObj)) return new ArrayList<>();
                relationQueryWrapper = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) relationConditionObj;
                relationConditionNum += 1;
            }
        }
        //判断参数
        if (StringUtil.isNotEmpty(pagination.getFileName())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileName, pagination.getFileName());
        }
        if (StringUtil.isNotEmpty(pagination.getFileVersion())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileVersion, pagination.getFileVersion());
        }
        if (StringUtil.isNotEmpty(pagination.getFileType())) {
            conditionNum += 1;
            queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getFileType, pagination.getFileType());
        }
        if (StringUtil.isNotEmpty(pagination.getRuleType())) {
            conditionNum += 1;
            queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getRuleType, pagination.getRuleType());
        }
        // creatorTime holds two epoch-millisecond strings; this method compares them with the
        // release date, not the creation time.
        if (StringUtils.isNotEmpty(pagination.getCreatorTime())) {
            conditionNum += 1;
            // 创建时间
            List<String> creatorTime = pagination.getCreatorTime();
            long start = Long.valueOf(creatorTime.get(0));
            long end = Long.valueOf(creatorTime.get(1));
            // The start is used as an exact instant, while the end is cut to its day and pushed to
            // 23:59:59. An end picked at any hour therefore still includes that whole day. A list
            // with fewer than two entries throws here.
            queryWrapper.lambda().ge(OaRuleRegulationsFileHistoryEntity::getReleaseDate, new Date(start)).
                    le(OaRuleRegulationsFileHistoryEntity::getReleaseDate, DateUtil.stringToDate(DateUtil.daFormatYmd(end) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(pagination.getFileCode())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileCode, pagination.getFileCode());
        }
        if (StringUtil.isNotEmpty(pagination.getCompanyName())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getCompanyName, pagination.getCompanyName());
        }
        //子查询并集
        if (relationConditionNum > 0) {
            // Relation rows allowed by permission give distinct parent ids, and the history query
            // is limited to those ids. No relation rows means an empty result.
            List<OaRuleRegulationsFileRelationEntity> list = oaRuleRegulationsFileRelationService.list(relationQueryWrapper);
            List<String> idList = list.stream().map(t -> t.getParentId()).distinct().collect(Collectors.toList());
            if (CollectionUtil.isEmpty(list)) return new ArrayList<>();
            queryWrapper.lambda().in(OaRuleRegulationsFileHistoryEntity::getId, idList);
        }
        if (allIdList.size() > 0) {
            // 根据id进行查询
            queryWrapper.lambda().in(OaRuleRegulationsFileHistoryEntity::getId, allIdList);
        }
        // Without a sort field, rows are ordered by sort code, highest first.
        if (StringUtil.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileHistoryEntity::getSortCode);
        } else {
            try {
                String sidx = pagination.getSidx();
                OaRuleRegulationsFileHistoryEntity s=new OaRuleRegulationsFileHistoryEntity();
                // sidx must be a declared field name of the entity, and the column comes from that
                // field's @TableField value. An unknown name prints the stack trace and falls back
                // to the default order.
                Field declaredField = s.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Any sort value other than asc, in any case, sorts descending. A null sort throws
                // NullPointerException and falls back to the default order, and so does a field
                // without @TableField.
                if ("asc".equals(pagination.getSort().toLowerCase())) {
                    queryWrapper=queryWrapper.orderByAsc(value);
                } else {
                    queryWrapper= queryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileHistoryEntity::getSortCode);
            }
        }
        //数据处理
        if ((total > 0 && allIdList.size() > 0) || total == 0) {
            // Page number and size come from the pagination object. The matching records and the
            // MyBatis-Plus total count are handed to pagination.setData, whose result is returned.
            Page<OaRuleRegulationsFileHistoryEntity> userPage = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<OaRuleRegulationsFileHistoryEntity> userIPage = this.page(userPage, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaRuleRegulationsFileHistoryEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Same pipeline as getList, with three differences: the time range filters creatorTime,
     * company name must match exactly, and the default order is id descending. dataType "0"
     * returns a page; any other value, including null, returns every matching row unpaged.
     */
    @Override
    public List<OaRuleRegulationsFileHistoryEntity> getTypeList(OaRuleRegulationsFilePagination pagination,String dataType) {
        userProvider.get().getUserId();
        List<String> allIdList = new ArrayList<>();
        int total = 0;
        int conditionNum = 0;
        int relationConditionNum = 0;
        //数据权限配置
        QueryWrapper<OaRuleRegulationsFileHistoryEntity> queryWrapper = new QueryWrapper<>();
        QueryWrapper<OaRuleRegulationsFileRelationEntity> relationQueryWrapper = new QueryWrapper<>();
        String code = "pc";
        // With only index 0 set, permission filtering applies to pc requests alone; non-pc
        // requests skip both permission conditions.
        boolean[] booleans = {true, false, false};
        boolean isPc = false;
        if (ServletUtils.getHeader("jsbos-origin").equals(code)){
            isPc = true;
        }
        if (isPc){
            if ((booleans[0] || booleans[1]) && !userProvider.get().getIsAdministrator()){
                Object conditionObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "oa_rule_regulations_file"));
                if (ObjectUtil.isEmpty(conditionObj)) return new ArrayList<>();
                queryWrapper = (QueryWrapper<OaRuleRegulationsFileHistoryEntity>) conditionObj;
                conditionNum += 1;
                Object relationConditionObj = authorizeService.getCondition(new AuthorizeConditionModel(relationQueryWrapper, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
                if (ObjectUtil.isEmpty(relationConditionObj)) return new ArrayList<>();
                relationQueryWrapper = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) relationConditionObj;
                relationConditionNum += 1;
            }
        }
        if (!isPc){
            // Never true with the flags above, so this block does not run.
            if ((booleans[2] || booleans[1]) && !userProvider.get().getIsAdministrator()){
                Object conditionObj = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, pagination.getMenuId(), "oa_rule_regulations_file"));
                if (ObjectUtil.isEmpty(conditionObj)) return new ArrayList<>();
                queryWrapper = (QueryWrapper<OaRuleRegulationsFileHistoryEntity>) conditionObj;
                conditionNum += 1;
                Object relationConditionObj = authorizeService.getCondition(new AuthorizeConditionModel(relationQueryWrapper, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
                if (ObjectUtil.isEmpty(relationConditionObj)) return new ArrayList<>();
                relationQueryWrapper = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) relationConditionObj;
                relationConditionNum += 1;
            }
        }
        //判断参数
        if (StringUtil.isNotEmpty(pagination.getFileName())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileName, pagination.getFileName());
        }
        if (StringUtil.isNotEmpty(pagination.getFileVersion())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileVersion, pagination.getFileVersion());
        }
        if (StringUtil.isNotEmpty(pagination.getFileType())) {
            conditionNum += 1;
            queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getFileType, pagination.getFileType());
        }
        if (StringUtil.isNotEmpty(pagination.getRuleType())) {
            conditionNum += 1;
            queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getRuleType, pagination.getRuleType());
        }
        if (StringUtil.isNotEmpty(pagination.getFileCode())) {
            conditionNum += 1;
            queryWrapper.lambda().like(OaRuleRegulationsFileHistoryEntity::getFileCode, pagination.getFileCode());
        }
        if (StringUtils.isNotEmpty(pagination.getCreatorTime())) {
            conditionNum += 1;
            // 创建时间
            List<String> creatorTime = pagination.getCreatorTime();
            long start = Long.valueOf(creatorTime.get(0));
            long end = Long.valueOf(creatorTime.get(1));
            // Same end-of-day widening as in getList, applied to creatorTime.
            queryWrapper.lambda().ge(OaRuleRegulationsFileHistoryEntity::getCreatorTime, new Date(start)).
                    le(OaRuleRegulationsFileHistoryEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(end) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(pagination.getCompanyName())) {
            conditionNum += 1;
            queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getCompanyName, pagination.getCompanyName());
        }
        //子查询并集
        if (relationConditionNum > 0) {
            // Limits history ids to the parent ids of permitted relation rows, returning early
            // when there are none.
            List<OaRuleRegulationsFileRelationEntity> list = oaRuleRegulationsFileRelationService.list(relationQueryWrapper);
            List<String> idList = list.stream().map(t -> t.getParentId()).distinct().collect(Collectors.toList());
            if (CollectionUtil.isEmpty(list)) return new ArrayList<>();
            queryWrapper.lambda().in(OaRuleRegulationsFileHistoryEntity::getId, idList);
        }
        if (allIdList.size() > 0) {
            // 根据id进行查询
            queryWrapper.lambda().in(OaRuleRegulationsFileHistoryEntity::getId, allIdList);
        }
        if (StringUtil.isEmpty(pagination.getSidx())) {
            queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileHistoryEntity::getId);
        } else {
            try {
                String sidx = pagination.getSidx();
                OaRuleRegulationsFileHistoryEntity s=new OaRuleRegulationsFileHistoryEntity();
                // Same reflection-based sort as in getList, but the fallback order is id
                // descending.
                Field declaredField = s.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();

                if ("asc".equals(pagination.getSort().toLowerCase())) {
                    queryWrapper=queryWrapper.orderByAsc(value);
                } else {
                    queryWrapper= queryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileHistoryEntity::getId);
            }
        }
        //数据处理
        if ("0".equals(dataType)) {
            if ((total > 0 && allIdList.size() > 0) || total == 0) {
                Page<OaRuleRegulationsFileHistoryEntity> userPage = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<OaRuleRegulationsFileHistoryEntity> userIPage = this.page(userPage, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaRuleRegulationsFileHistoryEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        } else {
            // Any dataType other than "0" lands here: all matches are returned without paging and
            // without passing data to pagination.
            return this.list(queryWrapper);
        }
    }

    /**
     * Looks up a single row by id; MyBatis-Plus getOne gives null when nothing matches.
     */
    @Override
    public OaRuleRegulationsFileHistoryEntity getInfo(String id) {
        QueryWrapper<OaRuleRegulationsFileHistoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaRuleRegulationsFileHistoryEntity entity) {
        this.save(entity);
    }

    /**
     * Overwrites the entity's id with the given id before updating, so the row changed is the one
     * named by id, whatever id the entity carried.
     */
    @Override
    public boolean update(String id, OaRuleRegulationsFileHistoryEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise removal goes by its id only.
     */
    @Override
    public void delete(OaRuleRegulationsFileHistoryEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Strips every double quote and square bracket, then splits on commas: ["a","b"] becomes a,b
     * and then the list a, b. Spaces after commas stay in the items, and an empty input gives one
     * empty item.
     */
    @Override
    public List<String> strToList(String str) {
        str = str.replaceAll("\"","").replace("[","").replace("]","");
        String[] split = str.split(",");
        return JsonUtil.getJsonToList(split, String.class);
    }

    /**
     * Returns every history row whose parentId equals the given id, unpaged and with no ordering
     * applied.
     */
    @Override
    public List<OaRuleRegulationsFileHistoryEntity> getListByParentId(String parentId) {
        QueryWrapper<OaRuleRegulationsFileHistoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRuleRegulationsFileHistoryEntity::getParentId, parentId);
        return this.list(queryWrapper);
    }
}
