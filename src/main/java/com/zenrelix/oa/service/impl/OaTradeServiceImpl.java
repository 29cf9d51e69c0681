/*
 * Serves list, lookup and write requests for trade records, along with their attachment rows and
 * detail rows, on top of the MyBatis-Plus generic service bound to OaTradeMapper. The two list
 * methods follow the same sequence. They read the request origin header, optionally merge
 * permission conditions from AuthorizeService, add one filter per non-empty field of the
 * OaTradePagination, apply a sort, then run a paged or unpaged query. The single-record methods
 * each build a one-condition wrapper. Attachments are read through Crm_fileService and details
 * through OaTradeDetailService, both keyed by the trade's id.
 */
package com.zenrelix.oa.service.impl;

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
import com.zenrelix.oa.entity.Crm_FileEntity;
import com.zenrelix.oa.entity.OaTradeDetailEntity;
import com.zenrelix.oa.entity.OaTradeEntity;
import com.zenrelix.oa.mapper.OaTradeMapper;
import com.zenrelix.oa.model.oatrade.OaTradePagination;
import com.zenrelix.oa.service.Crm_fileService;
import com.zenrelix.oa.service.OaTradeDetailService;
import com.zenrelix.oa.service.OaTradeService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Inherits save, updateById, removeById, getOne, list and page from ServiceImpl, which run against
 * the OaTradeEntity table through OaTradeMapper.
 */
@Service
public class OaTradeServiceImpl extends ServiceImpl<OaTradeMapper, OaTradeEntity> implements OaTradeService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private Crm_fileService crm_fileService;
    @Autowired
    private OaTradeDetailService oaTradeDetailService;
    /**
     * Builds the filtered, sorted query and returns one page of trades; the page's records and
     * total count are handed back through oaTradePagination.setData.
     */
    @Override
    public List<OaTradeEntity> getList(OaTradePagination oaTradePagination){
        String userId = userProvider.get().getUserId();
        List<String>  AllIdList = new ArrayList<>();
        int total = 0;
        int oaTradeNum = 0;
        QueryWrapper<OaTradeEntity> oaTradeQueryWrapper = new QueryWrapper<>();
        int crmFileNum = 0;
        QueryWrapper<Crm_FileEntity> crmFileQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // The request must carry the jsbos-origin header; the value pc selects the PC permission
        // branch below and any other value selects the app branch.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // For a non-administrator on a PC request with PC permission enabled, the query wrapper is
        // replaced by the one AuthorizeService returns for the menu and the oaTrade module, so
        // later filters are added on top of those conditions.
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()) {
            //查看权限处理
            Object oaTradeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaTradeQueryWrapper, oaTradePagination.getMenuId(), "oaTrade"));
            // An empty condition from AuthorizeService means the user may see nothing, so an empty
            // list is returned before any query runs.
            if (ObjectUtil.isEmpty(oaTradeObj)) {
                return new ArrayList<>();
            }
            oaTradeQueryWrapper = (QueryWrapper<OaTradeEntity>) oaTradeObj;
            oaTradeNum++;
            // The crmFile condition is fetched only to check access: an empty result also ends the
            // call with an empty list, while a non-empty one is stored in crmFileQueryWrapper,
            // which is not used in the trade query.
            Object crmFileObj = this.authorizeService.getCondition(new AuthorizeConditionModel(crmFileQueryWrapper, oaTradePagination.getMenuId(), "crmFile"));
            if (ObjectUtil.isEmpty(crmFileObj)) {
                return new ArrayList<>();
            }
            crmFileQueryWrapper = (QueryWrapper<Crm_FileEntity>) crmFileObj;
            crmFileNum++;
        }

        // Mirrors the PC block for requests from any other origin, gated by appPermission instead.
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()) {
            //查看权限处理
            Object oaTradeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaTradeQueryWrapper, oaTradePagination.getMenuId(), "oaTrade"));
            if (ObjectUtil.isEmpty(oaTradeObj)) {
                return new ArrayList<>();
            }
            oaTradeQueryWrapper = (QueryWrapper<OaTradeEntity>) oaTradeObj;
            oaTradeNum++;
            Object crmFileObj = this.authorizeService.getCondition(new AuthorizeConditionModel(crmFileQueryWrapper, oaTradePagination.getMenuId(), "crmFile"));
            if (ObjectUtil.isEmpty(crmFileObj)) {
                return new ArrayList<>();
            }
            crmFileQueryWrapper = (QueryWrapper<Crm_FileEntity>) crmFileObj;
            crmFileNum++;
        }
        // Code, account name, account bank and theme are matched with SQL LIKE (substring), while
        // type and division must be equal; a null or empty field adds no condition.
        if (StringUtils.isNotEmpty(oaTradePagination.getCode())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getCode,oaTradePagination.getCode());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getType())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().eq(OaTradeEntity::getType,oaTradePagination.getType());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getDivision())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().eq(OaTradeEntity::getDivision,oaTradePagination.getDivision());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getAccount_name())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getAccountName,oaTradePagination.getAccount_name());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getAccount_bank())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getAccountBank,oaTradePagination.getAccount_bank());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getTheme())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getTheme,oaTradePagination.getTheme());
        }

        // Restricts results to the ids collected in AllIdList when it holds any.
        if(AllIdList.size() > 0){
            oaTradeQueryWrapper.lambda().in(OaTradeEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaTradePagination.getSidx())){
            // With no sort field given, the newest-first order is by id descending.
            oaTradeQueryWrapper.lambda().orderByDesc(OaTradeEntity::getId);
        }else{
            try {
                // sidx names a Java field of OaTradeEntity, and the column to sort on is read from
                // that field's TableField annotation value, so only annotated fields can be
                // sorted.
                String sidx = oaTradePagination.getSidx();
                OaTradeEntity oaTradeEntity = new OaTradeEntity();
                Field declaredField = oaTradeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort direction ignores case: a sort of ASC or asc sorts ascending, and any
                // other value, such as desc, sorts descending.
                oaTradeQueryWrapper = "asc".equals(oaTradePagination.getSort().toLowerCase()) ? oaTradeQueryWrapper.orderByAsc(value) : oaTradeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // An unknown field name, a field without TableField (its annotation lookup yields
                // null) or a null sort all land here, and the query falls back to id descending.
                oaTradeQueryWrapper.lambda().orderByDesc(OaTradeEntity::getId);
            }
        }
        if((total > 0 && AllIdList.size() > 0) || total ==0){
            // currentPage and pageSize map straight to the page; for example, page 2 with size 10
            // returns rows 11 to 20, and getTotal gives the count of all matching rows.
            Page<OaTradeEntity> page = new Page<>(oaTradePagination.getCurrentPage(), oaTradePagination.getPageSize());
            IPage<OaTradeEntity> userIPage = this.page(page, oaTradeQueryWrapper);
            return oaTradePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else {
            List<OaTradeEntity> list=new ArrayList<>();
            return oaTradePagination.setData(list, list.size());
        }
    }

    /**
     * Works like getList, with two extra filters: creatorUserId as a LIKE match and neType as an
     * exclusion. dataType "0" returns one page; any other value, including null, returns every
     * matching row without paging.
     */
    @Override
    public List<OaTradeEntity> getTypeList(OaTradePagination oaTradePagination, String dataType) {

        String userId = userProvider.get().getUserId();
        List<String>  AllIdList = new ArrayList<>();
        int total = 0;
        int oaTradeNum = 0;
        QueryWrapper<OaTradeEntity> oaTradeQueryWrapper = new QueryWrapper<>();
        int crmFileNum = 0;
        QueryWrapper<Crm_FileEntity> crmFileQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()) {
            //查看权限处理
            Object oaTradeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaTradeQueryWrapper, oaTradePagination.getMenuId(), "oaTrade"));
            if (ObjectUtil.isEmpty(oaTradeObj)) {
                return new ArrayList<>();
            }
            oaTradeQueryWrapper = (QueryWrapper<OaTradeEntity>) oaTradeObj;
            oaTradeNum++;
            Object crmFileObj = this.authorizeService.getCondition(new AuthorizeConditionModel(crmFileQueryWrapper, oaTradePagination.getMenuId(), "crmFile"));
            if (ObjectUtil.isEmpty(crmFileObj)) {
                return new ArrayList<>();
            }
            crmFileQueryWrapper = (QueryWrapper<Crm_FileEntity>) crmFileObj;
            crmFileNum++;
        }

        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()) {
            //查看权限处理
            Object oaTradeObj = this.authorizeService.getCondition(new AuthorizeConditionModel(oaTradeQueryWrapper, oaTradePagination.getMenuId(), "oaTrade"));
            if (ObjectUtil.isEmpty(oaTradeObj)) {
                return new ArrayList<>();
            }
            oaTradeQueryWrapper = (QueryWrapper<OaTradeEntity>) oaTradeObj;
            oaTradeNum++;
            Object crmFileObj = this.authorizeService.getCondition(new AuthorizeConditionModel(crmFileQueryWrapper, oaTradePagination.getMenuId(), "crmFile"));
            if (ObjectUtil.isEmpty(crmFileObj)) {
                return new ArrayList<>();
            }
            crmFileQueryWrapper = (QueryWrapper<Crm_FileEntity>) crmFileObj;
            crmFileNum++;
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getCreatorUserId())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getCreatorUserId,oaTradePagination.getCreatorUserId());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getCode())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getCode,oaTradePagination.getCode());
        }

        if (StringUtils.isNotEmpty(oaTradePagination.getType())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().eq(OaTradeEntity::getType,oaTradePagination.getType());
        }

        // Excludes trades whose type equals neType. Because it can combine with the type equality
        // above, setting both to the same value yields no rows.
        if (StringUtils.isNotEmpty(oaTradePagination.getNeType())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().ne(OaTradeEntity::getType,oaTradePagination.getNeType());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getDivision())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().eq(OaTradeEntity::getDivision,oaTradePagination.getDivision());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getAccount_name())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getAccountName,oaTradePagination.getAccount_name());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getAccount_bank())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getAccountBank,oaTradePagination.getAccount_bank());
        }
        if (StringUtils.isNotEmpty(oaTradePagination.getTheme())){
            oaTradeNum++;
            oaTradeQueryWrapper.lambda().like(OaTradeEntity::getTheme,oaTradePagination.getTheme());
        }

        if(AllIdList.size() > 0){
            oaTradeQueryWrapper.lambda().in(OaTradeEntity::getId, AllIdList);
        }

        //排序
        if(StringUtils.isEmpty(oaTradePagination.getSidx())){
            oaTradeQueryWrapper.lambda().orderByDesc(OaTradeEntity::getId);
        }else{
            try {
                String sidx = oaTradePagination.getSidx();
                OaTradeEntity oaTradeEntity = new OaTradeEntity();
                Field declaredField = oaTradeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaTradeQueryWrapper = "asc".equals(oaTradePagination.getSort().toLowerCase()) ? oaTradeQueryWrapper.orderByAsc(value) : oaTradeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaTradeQueryWrapper.lambda().orderByDesc(OaTradeEntity::getId);
            }
        }

        // The string constant comes first in the comparison so a null dataType takes the unpaged
        // branch instead of throwing.
        if("0".equals(dataType)){
            if((total > 0 && AllIdList.size() > 0) || total ==0){
                Page<OaTradeEntity> page = new Page<>(oaTradePagination.getCurrentPage(), oaTradePagination.getPageSize());
                IPage<OaTradeEntity> userIPage = this.page(page, oaTradeQueryWrapper);
                return oaTradePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else {
                List<OaTradeEntity> list=new ArrayList<>();
                return oaTradePagination.setData(list, list.size());
            }
        }else{
            // Unpaged results skip setData, so the pagination object's total is left unchanged on
            // this path.
            return this.list(oaTradeQueryWrapper);
        }
    }

    /**
     * Looks up a trade by primary key; returns null when no row matches.
     */
    @Override
    public OaTradeEntity getInfo(String id){
        QueryWrapper<OaTradeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaTradeEntity::getId, id);
        // MyBatis-Plus getOne fails when more than one row matches; this cannot happen for an id
        // match on the primary key.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaTradeEntity entity){
        this.save(entity);
    }

    /**
     * Copies the path id onto the entity before updating, so the row updated is the one named by
     * id, even if the entity carried another id; returns whether the update succeeded.
     */
    @Override
    public boolean update(String id, OaTradeEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaTradeEntity entity){
        // A null entity is ignored, so deleting nothing is not an error.
        if (entity != null){
            this.removeById(entity.getId());
        }
    }

    /**
     * 获取来源id对应的附件
     */
    @Override
    public Crm_FileEntity getCrm_file(String id){
        // Finds the attachment row whose source id is the given trade id; returns null when there
        // is none, and getOne fails if one source id has several attachments.
        QueryWrapper<Crm_FileEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(Crm_FileEntity::getSourceId,id);
        return this.crm_fileService.getOne(queryWrapper);
    }

    /**
     * Returns the single trade whose code equals tradeCode exactly, unlike the LIKE match used for
     * code in the list queries; null if none, and getOne fails if the code is shared by several
     * rows.
     */
    @Override
    public OaTradeEntity getListByCode(String tradeCode) {
        QueryWrapper<OaTradeEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaTradeEntity::getCode,tradeCode);
        return this.getOne(queryWrapper);
    }
    /**
     * 根据父级id获取明细
     */
    @Override
    public List<OaTradeDetailEntity> getLoadList(String parentId) {
        // Returns every detail row whose parent id is the given trade id, or an empty list when
        // there are none.
        QueryWrapper<OaTradeDetailEntity> listQueryWrapper = new QueryWrapper<OaTradeDetailEntity>();
        listQueryWrapper.lambda().eq(OaTradeDetailEntity::getParentId, parentId);
        return oaTradeDetailService.list(listQueryWrapper);
    }
}
