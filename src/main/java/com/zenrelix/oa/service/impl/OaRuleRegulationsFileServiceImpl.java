/*
 * Builds MyBatis-Plus queries over regulation file records and runs them, along with simple lookup
 * and write calls passed to the base service and a helper that splits an array-like string. Both
 * list methods follow the same order. For non-administrators they first fetch data-permission
 * conditions from the authorize service. They then add a filter for each non-empty search field of
 * the pagination object and narrow file ids to the parents of relation rows that pass the relation
 * permission. Last, they add a sort order and run the query. A paged run stores records and total
 * back into the pagination object through setData and returns its result. The two list methods
 * differ in default enabled mark, date column, company match and default sort.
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
import com.zenrelix.oa.entity.OaRuleRegulationsFileEntity;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;
import com.zenrelix.oa.mapper.OaRuleRegulationsFileMapper;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFilePagination;
import com.zenrelix.oa.service.OaRuleRegulationsFileRelationService;
import com.zenrelix.oa.service.OaRuleRegulationsFileService;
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
 * 规章制度信息
 *
 */
@Service
public class OaRuleRegulationsFileServiceImpl extends ServiceImpl<OaRuleRegulationsFileMapper, OaRuleRegulationsFileEntity> implements OaRuleRegulationsFileService {

    /**
     * Supplies the current user, whose administrator flag decides whether permission conditions
     * are fetched at all.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns data-permission query conditions for a menu and table; an empty result makes the
     * list methods return an empty list at once.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Lists relation rows whose parent ids limit which files the list methods may return.
     */
    @Autowired
    private OaRuleRegulationsFileRelationService oaRuleRegulationsFileRelationService;

    /**
     * Returns one page of files matching the search fields; for non-administrators the page is
     * limited to files that have a relation row allowed by the relation permission condition.
     */
    @Override
    public List<OaRuleRegulationsFileEntity> getList(OaRuleRegulationsFilePagination pagination){
        String userId = userProvider.get().getUserId();
        //子表高级查询
        List<String> allIdList = new ArrayList<>();
        // subSetQuery counts permission conditions taken from the authorize service; any value
        // above zero makes the relation lookup further down run.
        int total = 0, mianQuery = 0, subSetQuery = 0;
        //子表模板高级查询sql
        QueryWrapper<OaRuleRegulationsFileRelationEntity> subSetCondition = new QueryWrapper<>();
        boolean subSetFlag = true;
        // The origin header only picks the branch; both branches below make the same call, so
        // every non-administrator gets the relation permission condition whatever the origin.
        boolean isPc = (ServletUtils.getHeader("jsbos-origin").equals("pc"));
        //pc端子表模板高级查询sql,将获取的sql传给mybatis处理，然后查出符合条件的数据Id，做为主表模板的条件再去查询
        if(isPc && subSetFlag && !userProvider.get().getIsAdministrator()){
            // The condition is built on subSetCondition and handed back as an Object; an empty
            // result means no permitted data, so an empty list is returned without calling setData
            // on the pagination.
            Object dataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(subSetCondition, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
            if (ObjectUtil.isEmpty(dataAuthorize)){
                return new ArrayList<>();
            }else {
                subSetCondition = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) dataAuthorize;
                subSetQuery++;
            }
        }
        if(!isPc && subSetFlag && !userProvider.get().getIsAdministrator()){
            Object dataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(subSetCondition, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
            if (ObjectUtil.isEmpty(dataAuthorize)){
                return new ArrayList<>();
            }else {
                subSetCondition = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) dataAuthorize;
                subSetQuery++;
            }
        }
        QueryWrapper<OaRuleRegulationsFileEntity> queryWrapper = new QueryWrapper<>();
        // Text fields such as name, version, code and company use a LIKE match, while file type,
        // rule type and enabled mark must be equal.
        if (StringUtil.isNotEmpty(pagination.getFileName())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileName,pagination.getFileName());
        }
        if (StringUtil.isNotEmpty(pagination.getFileVersion())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileVersion,pagination.getFileVersion());
        }
        if (StringUtil.isNotEmpty(pagination.getFileType())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getFileType,pagination.getFileType());
        }
        if (StringUtil.isNotEmpty(pagination.getRuleType())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getRuleType,pagination.getRuleType());
        }
        if (StringUtil.isNotEmpty(pagination.getEnabledMark())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getEnabledMark,pagination.getEnabledMark());
        }else{
            // With no enabled mark given, only records whose enabled mark is 1 are listed.
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getEnabledMark,1);
        }
        if(StringUtils.isNotEmpty(pagination.getCreatorTime())){
            mianQuery++;
            // The range holds two millisecond timestamps, start then end; fewer than two entries
            // throws IndexOutOfBoundsException and a non-numeric entry throws
            // NumberFormatException.
            List<String> creatorTimeList = pagination.getCreatorTime();
            Long fir = Long.valueOf(creatorTimeList.get(0));
            Long sec = Long.valueOf(creatorTimeList.get(1));
            // The start is used exactly as given, as an inclusive lower bound on the release date
            // rather than the creator time.
            queryWrapper.lambda().ge(OaRuleRegulationsFileEntity::getReleaseDate,new Date(fir));
            // The end is cut to its calendar day and extended to 23:59:59, so an end timestamp at
            // 09:30 on some day still admits records released at any time that day.
            queryWrapper.lambda().le(OaRuleRegulationsFileEntity::getReleaseDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtil.isNotEmpty(pagination.getFileCode())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileCode,pagination.getFileCode());
        }
        if (StringUtil.isNotEmpty(pagination.getCompanyName())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getCompanyName,pagination.getCompanyName());
        }
        if(subSetQuery > 0){
            List<OaRuleRegulationsFileRelationEntity> childrenList = oaRuleRegulationsFileRelationService.list(subSetCondition);
            // Relation rows map to their parent file ids with duplicates removed; rows with
            // parents A, A and B give the id list A, B.
            List<String> idsList = childrenList.stream().map(a->a.getParentId()).distinct().collect(Collectors.toList());
            // When no relation row passes, the filter id IN (0) is added instead of leaving ids
            // open, so the file query matches only an id of 0 rather than every file.
            if(CollectionUtil.isNotEmpty(childrenList)){
                queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,idsList);
            }else{
                queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,0);
            }
        }
        //处理子表的数据权限查询
        if(allIdList.size()>0){
            queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,allIdList);
        }
        if(StringUtil.isEmpty(pagination.getSidx())){
            queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileEntity::getReleaseDate);
        }else {
            try {
                String sidx = pagination.getSidx();
                OaRuleRegulationsFileEntity entity = new OaRuleRegulationsFileEntity();
                // sidx names a Java field, not a column. The column comes from that field's
                // @TableField value, so only columns declared on the entity reach orderBy. An
                // unknown field name is caught below, and the default order is added.
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // A field without @TableField gives a null annotation here, and the
                // NullPointerException falls to the catch, which sorts by release date instead.
                sidx = annotation.value();
                // A sort value of "asc" in any letter case sorts ascending and any other value
                // descending; a null sort throws NullPointerException, which the catch also
                // handles.
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(sidx) : queryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileEntity::getReleaseDate);
            }
        }
        if((total > 0 && allIdList.size()>0) || total==0) {
            // currentPage and pageSize build the page; this.page runs the count and the limited
            // query, and setData stores records and total on the pagination object and returns the
            // result.
            Page<OaRuleRegulationsFileEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<OaRuleRegulationsFileEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaRuleRegulationsFileEntity> list = new ArrayList<>();
            return pagination.setData(list,list.size());
        }
    }

    /**
     * Lists files like getList, but when no enabled mark is given it keeps rows whose mark is not
     * 1, filters the date range on creator time, matches company name exactly and sorts newest id
     * first; dataType "0" returns one page, any other value all matching rows.
     */
    @Override
    public List<OaRuleRegulationsFileEntity> getTypeList(OaRuleRegulationsFilePagination pagination, String dataType){
        String userId = userProvider.get().getUserId();
        //子表高级查询
        List<String> allIdList = new ArrayList<>();
        int total = 0, mianQuery = 0, subSetQuery = 0;
        //主列表模板高级查询sql
        QueryWrapper<OaRuleRegulationsFileEntity> mainCondition = new QueryWrapper<>();
        //子表模板高级查询sql
        QueryWrapper<OaRuleRegulationsFileRelationEntity> subSetCondition = new QueryWrapper<>();
        boolean mainFlag = true;
        boolean subSetFlag = false;
        boolean isPc = (ServletUtils.getHeader("jsbos-origin").equals("pc"));
        //pc端主表模板高级查询sql
        if(isPc && mainFlag && !userProvider.get().getIsAdministrator()){
            Object dataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(mainCondition, pagination.getMenuId(), "oa_rule_regulations_file"));
            if (ObjectUtil.isEmpty(dataAuthorize)){
                return new ArrayList<>();
            }else {
                mainCondition = (QueryWrapper<OaRuleRegulationsFileEntity>) dataAuthorize;
                mianQuery++;
            }
            //pc端子表模板高级查询sql
            Object subSetDataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(subSetCondition, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
            if (ObjectUtil.isEmpty(subSetDataAuthorize)){
                return new ArrayList<>();
            }else {
                subSetCondition = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) subSetDataAuthorize;
                subSetQuery++;
            }
        }
        if(!isPc && subSetFlag && !userProvider.get().getIsAdministrator()){
            Object dataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(mainCondition, pagination.getMenuId(), "oa_rule_regulations_file"));
            if (ObjectUtil.isEmpty(dataAuthorize)){
                return new ArrayList<>();
            }else {
                mainCondition = (QueryWrapper<OaRuleRegulationsFileEntity>) dataAuthorize;
                mianQuery++;
            }
            Object subSetDataAuthorize = authorizeService.getCondition(new AuthorizeConditionModel(subSetCondition, pagination.getMenuId(), "oa_rule_regulations_file_relation"));
            if (ObjectUtil.isEmpty(subSetDataAuthorize)){
                return new ArrayList<>();
            }else {
                subSetCondition = (QueryWrapper<OaRuleRegulationsFileRelationEntity>) subSetDataAuthorize;
                subSetQuery++;
            }
        }
        // queryWrapper is the same object as mainCondition, so each search filter below is added
        // onto the file-table permission condition instead of replacing it.
        QueryWrapper<OaRuleRegulationsFileEntity> queryWrapper = mainCondition;
        if (StringUtil.isNotEmpty(pagination.getFileName())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileName,pagination.getFileName());
        }
        if (StringUtil.isNotEmpty(pagination.getFileVersion())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileVersion,pagination.getFileVersion());
        }
        if (StringUtil.isNotEmpty(pagination.getEnabledMark())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getEnabledMark,pagination.getEnabledMark());
        }else{
            // With no enabled mark given, only rows whose enabled mark differs from 1 are kept,
            // the opposite of the default in getList.
            queryWrapper.lambda().ne(OaRuleRegulationsFileEntity::getEnabledMark,1);
        }
        if(StringUtil.isNotEmpty(pagination.getFileType())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getFileType,pagination.getFileType());
        }
        if(StringUtil.isNotEmpty(pagination.getRuleType())){
            mianQuery++;
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getRuleType,pagination.getRuleType());
        }
        if (StringUtil.isNotEmpty(pagination.getFileCode())){
            mianQuery++;
            queryWrapper.lambda().like(OaRuleRegulationsFileEntity::getFileCode,pagination.getFileCode());
        }
        if(StringUtils.isNotEmpty(pagination.getCreatorTime())){
            mianQuery++;
            List<String> creatorTimeList = pagination.getCreatorTime();
            Long fir = Long.valueOf(creatorTimeList.get(0));
            Long sec = Long.valueOf(creatorTimeList.get(1));
            // Unlike getList, the date range here bounds the creator time; the end is still
            // extended to 23:59:59 of its day.
            queryWrapper.lambda().ge(OaRuleRegulationsFileEntity::getCreatorTime,new Date(fir));
            queryWrapper.lambda().le(OaRuleRegulationsFileEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtil.isNotEmpty(pagination.getCompanyName())){
            mianQuery++;
            // Company name must match exactly here, where getList uses a LIKE match.
            queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getCompanyName,pagination.getCompanyName());
        }
        if(subSetQuery > 0){
            List<OaRuleRegulationsFileRelationEntity> childrenList = oaRuleRegulationsFileRelationService.list(subSetCondition);
            List<String> idsList = childrenList.stream().map(a->a.getParentId()).distinct().collect(Collectors.toList());
            // As in getList, an empty relation result still adds an id filter that matches only
            // id 0, so the file list is narrowed by the relation permission.
            if(CollectionUtil.isNotEmpty(childrenList)){
                queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,idsList);
            }else{
                queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,0);
            }
        }
        //处理子表的数据权限查询
        if(allIdList.size()>0){
            queryWrapper.lambda().in(OaRuleRegulationsFileEntity::getId,allIdList);
        }
        if(StringUtil.isEmpty(pagination.getSidx())){
            // Without a sort field the newest id comes first, not the newest release date.
            queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileEntity::getId);
        }else {
            try {
                String sidx = pagination.getSidx();
                OaRuleRegulationsFileEntity entity = new OaRuleRegulationsFileEntity();
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                sidx = annotation.value();
                queryWrapper = "asc".equals(pagination.getSort().toLowerCase()) ? queryWrapper.orderByAsc(sidx) : queryWrapper.orderByDesc(sidx);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaRuleRegulationsFileEntity::getId);
            }
        }
        // Only "0" pages the result and fills the pagination object; any other value, null
        // included, returns every matching row without paging and leaves the pagination untouched.
        if("0".equals(dataType)) {
            if((total > 0 && allIdList.size()>0) || total==0) {
                Page<OaRuleRegulationsFileEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<OaRuleRegulationsFileEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<OaRuleRegulationsFileEntity> list = new ArrayList<>();
                return pagination.setData(list,list.size());
            }
        }else {
            return this.list(queryWrapper);
        }
    }

    /**
     * Loads the file whose id equals the given id; getOne returns null when no row matches and
     * throws when more than one does.
     */
    @Override
    public OaRuleRegulationsFileEntity getInfo(String id){
        QueryWrapper<OaRuleRegulationsFileEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRuleRegulationsFileEntity::getId,id);
        return this.getOne(queryWrapper);

    }

    /**
     * Inserts the entity as given, with whatever id and field values it carries.
     */
    @Override
    public void create(OaRuleRegulationsFileEntity entity){
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, and the row with that id is
     * updated; the result tells whether the update succeeded.
     */
    @Override
    public boolean update(String id, OaRuleRegulationsFileEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row with the entity's id is removed.
     */
    @Override
    public void delete(OaRuleRegulationsFileEntity entity){
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Strips every double quote and square bracket, then splits on commas, so ["a","b"] gives a
     * and b; spaces are kept, so ["a", "b"] gives "a" and " b", and an empty string gives one
     * empty element.
     */
    @Override
    public List<String> strToList(String str) {
        str = str.replaceAll("\"", "").replace("[", "").replace("]", "");
        String[] split = str.split(",");
        return JsonUtil.getJsonToList(split, String.class);
    }
}
