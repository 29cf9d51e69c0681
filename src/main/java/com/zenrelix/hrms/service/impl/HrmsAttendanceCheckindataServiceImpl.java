/*
 * Serves check-in attendance records through the MyBatis-Plus ServiceImpl base: filtered, sorted
 * and paged listing, lookup by id, insert, update and delete. Both list methods build one
 * QueryWrapper in a fixed order. First an optional wrapper built from permission rules, then
 * contains-filters on userid and groupname, then an optional sort chosen by reflection, and
 * finally paging or a plain list. Each call builds its own wrapper, so calls share no state beyond
 * the two injected collaborators.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckindataEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceCheckindataMapper;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataPagination;
import com.zenrelix.hrms.service.HrmsAttendanceCheckindataService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 打卡数据统计
 */
@Service
public class HrmsAttendanceCheckindataServiceImpl extends ServiceImpl<HrmsAttendanceCheckindataMapper, HrmsAttendanceCheckindataEntity> implements HrmsAttendanceCheckindataService {

    /**
     * Supplies the current user, whose administrator flag lets a user skip the permission branches
     * in both list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds a wrapper from the menu's data-permission rules when a permission branch runs.
     */
    @Autowired
    private AuthorizeService authorizeService;

        /**
         * Results are paged by the current page and page size of the pagination object, whose
         * setData result is returned.
         */
        @Override
        public List<HrmsAttendanceCheckindataEntity> getList(HrmsAttendanceCheckindataPagination hrmsAttendanceCheckindataPagination){
        String userId = userProvider.get().getUserId();

            List<String> AllIdList = new ArrayList<>();

            int total = 0;
            int hrmsAttendanceCheckindataNum = 0;
            QueryWrapper<HrmsAttendanceCheckindataEntity> hrmsAttendanceCheckindataQueryWrapper = new QueryWrapper<>();

            boolean pcPermission = false;
            boolean appPermission = false;
            // A request whose origin header equals "pc" counts as desktop, and any other value
            // takes the app path.
            boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
            // Runs only when pcPermission is true and the user is not an administrator, and with
            // the flag set false here it is skipped. When it runs, an empty condition returns an
            // empty list at once. Otherwise the returned wrapper replaces the local one, so every
            // filter added later lands on it.
            if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
                Object hrmsAttendanceCheckindataObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckindataQueryWrapper, hrmsAttendanceCheckindataPagination.getMenuId(), "hrmsAttendanceCheckindata"));
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckindataObj)){
                    return new ArrayList<>();
                }
                hrmsAttendanceCheckindataQueryWrapper = (QueryWrapper<HrmsAttendanceCheckindataEntity>) hrmsAttendanceCheckindataObj;
                hrmsAttendanceCheckindataNum++;
            }
            // Same as the desktop branch for app requests, gated by appPermission instead.
            if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
                Object hrmsAttendanceCheckindataObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckindataQueryWrapper, hrmsAttendanceCheckindataPagination.getMenuId(), "hrmsAttendanceCheckindata"));
                if(ObjectUtil.isEmpty(hrmsAttendanceCheckindataObj)){
                    return new ArrayList<>();
                }
                hrmsAttendanceCheckindataQueryWrapper = (QueryWrapper<HrmsAttendanceCheckindataEntity>) hrmsAttendanceCheckindataObj;
                hrmsAttendanceCheckindataNum++;
            }

            // Filters are added only after any wrapper swap above, so they are not lost on a
            // discarded wrapper. like matches the value anywhere in the column, e.g. "12" matches
            // "A123".
            if(StringUtil.isNotEmpty(hrmsAttendanceCheckindataPagination.getUserid())){
                hrmsAttendanceCheckindataNum++;
                hrmsAttendanceCheckindataQueryWrapper.lambda().like(HrmsAttendanceCheckindataEntity::getUserid,hrmsAttendanceCheckindataPagination.getUserid());
            }
            if(StringUtil.isNotEmpty(hrmsAttendanceCheckindataPagination.getGroupname())){
                hrmsAttendanceCheckindataNum++;
                hrmsAttendanceCheckindataQueryWrapper.lambda().like(HrmsAttendanceCheckindataEntity::getGroupname,hrmsAttendanceCheckindataPagination.getGroupname());
            }
            //排序
            if(!StringUtil.isEmpty(hrmsAttendanceCheckindataPagination.getSidx())){
                try {
                    String sidx = hrmsAttendanceCheckindataPagination.getSidx();
                    HrmsAttendanceCheckindataEntity hrmsAttendanceCheckindataEntity = new HrmsAttendanceCheckindataEntity();
                    // sidx must be a Java field name of the entity, and the column sorted on is
                    // that field's TableField value. A field without that annotation makes
                    // getAnnotation return null, which is caught below, so no order is added.
                    Field declaredField = hrmsAttendanceCheckindataEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    String value = declaredField.getAnnotation(TableField.class).value();
                    // Any sort value other than "asc" (in any case) sorts descending. A null sort,
                    // like an unknown name, leaves the query unsorted.
                    hrmsAttendanceCheckindataQueryWrapper = "asc".equals(hrmsAttendanceCheckindataPagination.getSort().toLowerCase())?hrmsAttendanceCheckindataQueryWrapper.orderByAsc(value):hrmsAttendanceCheckindataQueryWrapper.orderByDesc(value);
                } catch (NoSuchFieldException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // total stays 0 and AllIdList stays empty in this method, so this condition holds and
            // the paged branch runs. The else branch would report an empty list with total 0.
            if(total>0&&AllIdList.size()>0||total==0){
                // this.page runs a count and a select with the same wrapper, and the page's
                // records and total then go to setData.
                Page<HrmsAttendanceCheckindataEntity> page=new Page<>(hrmsAttendanceCheckindataPagination.getCurrentPage(),hrmsAttendanceCheckindataPagination.getPageSize());
                IPage<HrmsAttendanceCheckindataEntity> userIPage=this.page(page,hrmsAttendanceCheckindataQueryWrapper);
                return hrmsAttendanceCheckindataPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<HrmsAttendanceCheckindataEntity> list=new ArrayList<>();
                return hrmsAttendanceCheckindataPagination.setData(list,list.size());
            }
        }


    /**
     * Takes the same permission, filter and sort steps as getList, then dataType picks the output.
     * "0" pages the rows like getList, and any other value returns every matching row, still
     * filtered and sorted.
     */
    @Override
    public List<HrmsAttendanceCheckindataEntity> getTypeList(HrmsAttendanceCheckindataPagination hrmsAttendanceCheckindataPagination, String dataType){
        String userId = userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();

        int total = 0;
        int hrmsAttendanceCheckindataNum = 0;
        QueryWrapper<HrmsAttendanceCheckindataEntity> hrmsAttendanceCheckindataQueryWrapper = new QueryWrapper<>();

        boolean pcPermission= false;
        boolean appPermission= false;
        // As in getList, only the header value "pc" selects the desktop permission branch.
        boolean isPc= ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Skipped while pcPermission is false. When it runs, an empty permission condition ends
        // the call with an empty list.
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceCheckindataObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckindataQueryWrapper, hrmsAttendanceCheckindataPagination.getMenuId(), "hrmsAttendanceCheckindata"));
            if(ObjectUtil.isEmpty(hrmsAttendanceCheckindataObj)){
                return new ArrayList<>();
            }
            hrmsAttendanceCheckindataQueryWrapper = (QueryWrapper<HrmsAttendanceCheckindataEntity>) hrmsAttendanceCheckindataObj;
            hrmsAttendanceCheckindataNum++;
        }
        // App counterpart of the branch above, gated by appPermission.
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object hrmsAttendanceCheckindataObj = authorizeService.getCondition(new AuthorizeConditionModel(hrmsAttendanceCheckindataQueryWrapper, hrmsAttendanceCheckindataPagination.getMenuId(), "hrmsAttendanceCheckindata"));
            if(ObjectUtil.isEmpty(hrmsAttendanceCheckindataObj)){
                return new ArrayList<>();
            }
            hrmsAttendanceCheckindataQueryWrapper = (QueryWrapper<HrmsAttendanceCheckindataEntity>) hrmsAttendanceCheckindataObj;
            hrmsAttendanceCheckindataNum++;
        }

        // These contains-filters are applied in both output modes, so the unpaged list is narrowed
        // exactly like the paged one.
        if(StringUtil.isNotEmpty(hrmsAttendanceCheckindataPagination.getUserid())){
            hrmsAttendanceCheckindataNum++;
            hrmsAttendanceCheckindataQueryWrapper.lambda().like(HrmsAttendanceCheckindataEntity::getUserid,hrmsAttendanceCheckindataPagination.getUserid());
        }
        if(StringUtil.isNotEmpty(hrmsAttendanceCheckindataPagination.getGroupname())){
            hrmsAttendanceCheckindataNum++;
            hrmsAttendanceCheckindataQueryWrapper.lambda().like(HrmsAttendanceCheckindataEntity::getGroupname,hrmsAttendanceCheckindataPagination.getGroupname());
        }
        if(AllIdList.size()>0){

        }
        //排序
        if(!StringUtil.isEmpty(hrmsAttendanceCheckindataPagination.getSidx())){
            try {
                String sidx = hrmsAttendanceCheckindataPagination.getSidx();
                HrmsAttendanceCheckindataEntity hrmsAttendanceCheckindataEntity = new HrmsAttendanceCheckindataEntity();
                // Same reflection lookup as in getList: an unknown name or a field lacking
                // TableField, caught below, leaves the rows unsorted.
                Field declaredField = hrmsAttendanceCheckindataEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // The sort value is lowercased first, so "ASC" sorts ascending, while "desc" or
                // any other text sorts descending.
                hrmsAttendanceCheckindataQueryWrapper = "asc".equals(hrmsAttendanceCheckindataPagination.getSort().toLowerCase())?hrmsAttendanceCheckindataQueryWrapper.orderByAsc(value):hrmsAttendanceCheckindataQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        // "0".equals tolerates a null dataType, which falls to the unpaged branch instead of
        // throwing.
        if("0".equals(dataType)){
            if(total > 0 && AllIdList.size() > 0 || total == 0){
                Page<HrmsAttendanceCheckindataEntity> page = new Page<>(hrmsAttendanceCheckindataPagination.getCurrentPage(), hrmsAttendanceCheckindataPagination.getPageSize());
                IPage<HrmsAttendanceCheckindataEntity> userIPage = this.page(page, hrmsAttendanceCheckindataQueryWrapper);
                return hrmsAttendanceCheckindataPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsAttendanceCheckindataEntity> list = new ArrayList<>();
                return hrmsAttendanceCheckindataPagination.setData(list, list.size());
            }
        } else {
            // No Page is built and setData is not called, so the pagination object receives no
            // total in this mode.
            return this.list(hrmsAttendanceCheckindataQueryWrapper);
        }
    }

    /**
     * Matches on the id column with an equality condition, and getOne returns null when no row
     * matches.
     */
    @Override
    public HrmsAttendanceCheckindataEntity getInfo(String id){
        QueryWrapper<HrmsAttendanceCheckindataEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceCheckindataEntity::getId, id);
            return this.getOne(queryWrapper);
    }

    /**
     * save inserts the entity as given, so any id it carries is passed to the insert unchanged.
     */
    @Override
    public void create(HrmsAttendanceCheckindataEntity entity) {
        this.save(entity);
    }

    /**
     * Returns the updateById result, which is false when no row with that id was changed.
     */
    @Override
    public boolean update(String id, HrmsAttendanceCheckindataEntity entity){
        // The id argument overrides any id already on the entity. It must parse as an integer,
        // e.g. "42" sets id 42 while "4a" makes Integer.valueOf throw NumberFormatException.
        entity.setId(Integer.valueOf(id));
        return this.updateById(entity);
    }

    @Override
    public void delete(HrmsAttendanceCheckindataEntity entity){
        // Only the id of the passed entity is read, so its other fields do not affect which row is
        // removed.
        this.removeById(entity.getId());
    }
}
