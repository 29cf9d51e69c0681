/*
 * Reads and writes agent rows through the MyBatis-Plus service base. Both list methods build the
 * same query from the pagination object's optional filters and sort field. getList always returns
 * one page and records the page and total on that pagination object. getTypeList does the same
 * only for data type "0"; for any other type it returns every matching row. The remaining methods
 * load one row by id, save, update, delete, toggle the enabled mark, or test whether a name is
 * already taken within a company.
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
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.oa.entity.OaAgentPreEntity;
import com.zenrelix.oa.mapper.OaAgentPreMapper;
import com.zenrelix.oa.model.oaagentpre.OaAgentPrePagination;
import com.zenrelix.oa.service.OaAgentPreService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaAgentPreServiceImpl extends ServiceImpl<OaAgentPreMapper, OaAgentPreEntity> implements OaAgentPreService {

    /**
     * Supplies the current user; both list methods read the user id from it.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private RkAgentService rkAgentService;

    /**
     * Filters given on the pagination object are combined with AND, then ordered and paged.
     */
    @Override
    public List<OaAgentPreEntity> getList(OaAgentPrePagination oaAgentPrePagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaAgentNum = 0;
        QueryWrapper<OaAgentPreEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        // like is a substring match, so a name filter of "ab" also matches "xaby".
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getName())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getName, oaAgentPrePagination.getName());
        }
        if(ObjectUtil.isNotEmpty(oaAgentPrePagination.getStartTime())){
            oaAgentNum++;
            List<String> StartTimeList = oaAgentPrePagination.getStartTime();
            // The start-time filter must hold at least two epoch-millisecond strings. A
            // non-numeric entry makes Long.valueOf throw NumberFormatException, and that exception
            // is not caught here.
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            // The lower bound is the exact first instant. The upper bound is the second value's
            // day, formatted by DateUtil.daFormatYmd and set to 23:59:59, so rows from any time on
            // that last day are included.
            oaAgentQueryWrapper.lambda().ge(OaAgentPreEntity::getStartTime, new Date(fir)).le(OaAgentPreEntity::getStartTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getLegalRepresentative())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getLegalRepresentative, oaAgentPrePagination.getLegalRepresentative());
        }
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getRegion())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getRegion, oaAgentPrePagination.getRegion());
        }
        if (AllIdList.size() > 0) {
            oaAgentQueryWrapper.lambda().in(OaAgentPreEntity::getId, AllIdList);
        }
        //排序
        if (StringUtil.isEmpty(oaAgentPrePagination.getSidx())) {
            // With no sort field given, the newest created rows come first.
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentPreEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaAgentPrePagination.getSidx();
                OaAgentPreEntity oaAgentPreEntity = new OaAgentPreEntity();
                // getDeclaredField finds only fields declared on the entity class itself. A field
                // inherited from a superclass throws NoSuchFieldException and falls back to the
                // default order.
                Field declaredField = oaAgentPreEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field that is unknown or lacks @TableField takes the default order. The
                // annotation's column name, not the Java field name, goes into ORDER BY.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort value takes the default order too. It is compared
                // case-insensitively, and anything other than "asc" sorts descending.
                oaAgentQueryWrapper = "asc".equals(oaAgentPrePagination.getSort().toLowerCase()) ? oaAgentQueryWrapper.orderByAsc(value) : oaAgentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Either caught failure falls back to creator time descending, so an unusable sort
                // request still returns rows.
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentPreEntity::getCreatorTime);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page is built from the current page number and page size. setData stores the
            // records and total count on the pagination object and returns the records.
            Page<OaAgentPreEntity> page = new Page<>(oaAgentPrePagination.getCurrentPage(), oaAgentPrePagination.getPageSize());
            IPage<OaAgentPreEntity> userIPage = this.page(page, oaAgentQueryWrapper);
            return oaAgentPrePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaAgentPreEntity> list = new ArrayList<>();
            return oaAgentPrePagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same filters and ordering as getList; only the way the result is returned depends
     * on dataType.
     */
    @Override
    public List<OaAgentPreEntity> getTypeList(OaAgentPrePagination oaAgentPrePagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaAgentNum = 0;
        QueryWrapper<OaAgentPreEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getName())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getName, oaAgentPrePagination.getName());
        }
        if(ObjectUtil.isNotEmpty(oaAgentPrePagination.getStartTime())){
            oaAgentNum++;
            List<String> StartTimeList = oaAgentPrePagination.getStartTime();
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            oaAgentQueryWrapper.lambda().ge(OaAgentPreEntity::getStartTime, new Date(fir)).le(OaAgentPreEntity::getStartTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getLegalRepresentative())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getLegalRepresentative, oaAgentPrePagination.getLegalRepresentative());
        }
        if (StringUtil.isNotEmpty(oaAgentPrePagination.getRegion())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentPreEntity::getRegion, oaAgentPrePagination.getRegion());
        }
        if (AllIdList.size() > 0) {
            oaAgentQueryWrapper.lambda().in(OaAgentPreEntity::getId, AllIdList);
        }
        //排序
        if (StringUtil.isEmpty(oaAgentPrePagination.getSidx())) {
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentPreEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaAgentPrePagination.getSidx();
                OaAgentPreEntity oaAgentPreEntity = new OaAgentPreEntity();
                Field declaredField = oaAgentPreEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // Uses the same column lookup and fallback rules as the sort in getList.
                String value = declaredField.getAnnotation(TableField.class).value();
                oaAgentQueryWrapper = "asc".equals(oaAgentPrePagination.getSort().toLowerCase()) ? oaAgentQueryWrapper.orderByAsc(value) : oaAgentQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentPreEntity::getCreatorTime);
            }
        }
        // Only the exact string "0" takes the paged path.
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaAgentPreEntity> page = new Page<>(oaAgentPrePagination.getCurrentPage(), oaAgentPrePagination.getPageSize());
                IPage<OaAgentPreEntity> userIPage = this.page(page, oaAgentQueryWrapper);
                return oaAgentPrePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaAgentPreEntity> list = new ArrayList<>();
                return oaAgentPrePagination.setData(list, list.size());
            }
        }else{
            // Any other data type, null included, returns all matching rows in one list. The
            // pagination object's data and total are left unset.
            return this.list(oaAgentQueryWrapper);
        }
    }

    /**
     * Rewrites the comma-separated agent product value into a bracketed list of quoted items. For
     * example, a,b becomes ["a","b"]. Returns null when no row has the id.
     */
    @Override
    public OaAgentPreEntity getInfoHandleRegionDate(String id) {
        QueryWrapper<OaAgentPreEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentPreEntity::getId, id);
        OaAgentPreEntity vo =this.getOne(queryWrapper);
        if(vo != null && StringUtils.isNotEmpty(vo.getAgentProduct())){
            String agentProduct = vo.getAgentProduct();
            // Only a non-empty value is split, so a row with no products keeps its stored value
            // unchanged.
            List<String> list = Arrays.asList(agentProduct.split(","));
            List<String> newList = new ArrayList<>();
            for(String s:list) {
                String str = "\"" + s + "\"";
                newList.add(str);
            }
            // List.toString joins items with ", ". Removing every space then drops that separator,
            // but it also removes spaces inside items, so "x y" becomes "xy".
            vo.setAgentProduct(newList.toString().replaceAll(" ",""));
        }
        return vo;
    }

    @Override
    public OaAgentPreEntity getInfo(String id) {
        QueryWrapper<OaAgentPreEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentPreEntity::getId, id);
        // Returns null when no row has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaAgentPreEntity entity) {
        this.save(entity);

    }

    @Override
    public boolean update(String id, OaAgentPreEntity entity) {
        // The id argument overwrites any id already carried by the entity, so the update targets
        // that row.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // The row must exist. If getInfo returns null, the next line throws NullPointerException.
        OaAgentPreEntity info = this.getInfo(id);
        info.setEnabledMark(enableMark);
        // Writes the whole loaded entity back. The method returns true whatever updateById
        // reports.
        this.update(id, info);
        return true;
    }

    @Override
    public void delete(OaAgentPreEntity entity) {
        // Only the entity's id is used. A null entity deletes nothing.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public boolean checkExistNameAndCompanyId(String name,String companyId) {
        QueryWrapper<OaAgentPreEntity> queryWrapper = new QueryWrapper<>();
        // Returns true when at least one row has both this exact name and this company id.
        queryWrapper.lambda().eq(OaAgentPreEntity::getName,name).eq(OaAgentPreEntity::getCompanyId,companyId);
        return  !CollectionUtil.isEmpty(this.list(queryWrapper));
    }

    @Override
    public boolean checkExistNameAndCompanyId(String name, String companyId,String id) {
        QueryWrapper<OaAgentPreEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentPreEntity::getName,name).eq(OaAgentPreEntity::getCompanyId,companyId);
        // Leaves out the row with the given id, so a row keeping its own name is not counted as a
        // clash with itself.
        queryWrapper.lambda().ne(OaAgentPreEntity::getId,id);
        return  !CollectionUtil.isEmpty(this.list(queryWrapper));
    }

}
