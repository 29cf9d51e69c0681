/*
 * Reads and writes per-user holiday balance rows through MyBatis-Plus, each row carrying a user
 * id, holiday id, company id, enabled mark, add date and deadline. The two list methods build the
 * same filtered, sorted QueryWrapper from a pagination object. They then either return one page,
 * with the total recorded on that object, or every match. Single rows are fetched, created with a
 * generated id, updated only when the id already exists, and deleted by id. An enabled mark of 0
 * marks a usable balance: getListByUserid reads only those rows, and judgeTxjExpire flips rows
 * past their deadline to 1, so they drop out of that list.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceTxjEntity;
import com.zenrelix.hrms.mapper.HrmsPerformanceHolidayBalanceTxjMapper;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjPagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj.HrmsPerformanceHolidayBalanceTxjUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceTxjService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Inherits page, list, getOne, save, updateById, updateBatchById and removeById from MyBatis-Plus
 * ServiceImpl bound to the holiday balance mapper, and every query below goes through those calls.
 */
@Service
public class HrmsPerformanceHolidayBalanceTxjServiceImpl extends ServiceImpl<HrmsPerformanceHolidayBalanceTxjMapper, HrmsPerformanceHolidayBalanceTxjEntity> implements HrmsPerformanceHolidayBalanceTxjService {

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Builds the filter from whichever of the four pagination fields are non-empty, combined with
     * AND, and always returns a single page. Userid, holidayId and enabledMark are matched as
     * substrings through LIKE, so a userid filter of "12" also matches "3125", while companyId
     * must match exactly.
     */
    @Override
        public List<HrmsPerformanceHolidayBalanceTxjEntity> getList(HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsPerformanceHolidayBalanceTxjNum = 0;
        QueryWrapper<HrmsPerformanceHolidayBalanceTxjEntity> hrmsPerformanceHolidayBalanceTxjQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getUserid())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getUserid,hrmsPerformanceHolidayBalanceTxjPagination.getUserid());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getHolidayId())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getHolidayId,hrmsPerformanceHolidayBalanceTxjPagination.getHolidayId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getCompanyId())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceTxjEntity::getCompanyId,hrmsPerformanceHolidayBalanceTxjPagination.getCompanyId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getEnabledMark())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getEnabledMark,hrmsPerformanceHolidayBalanceTxjPagination.getEnabledMark());
        }
        if(AllIdList.size() > 0){
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().in(HrmsPerformanceHolidayBalanceTxjEntity::getId,AllIdList);
        }
//        获取排序方式（正序 / 反序）
        if (StringUtils.isEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getSidx())) {
            // With no sort key the rows come back in descending id order.
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().orderByDesc(HrmsPerformanceHolidayBalanceTxjEntity::getId);
        }else{
            //                获取排序字段（entity对应字段）
            try {
                String sidx = hrmsPerformanceHolidayBalanceTxjPagination.getSidx();
                HrmsPerformanceHolidayBalanceTxjEntity hrmsPerformanceHolidayBalanceTxjEntity = new HrmsPerformanceHolidayBalanceTxjEntity();
                // The sort key must be a declared Java field name of the entity, not a column
                // name. The field's TableField value is what reaches the ORDER BY clause. An
                // unknown name is caught below, and the query then falls back to the default
                // descending id.
                Field declaredField = hrmsPerformanceHolidayBalanceTxjEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A declared field with no TableField annotation makes getAnnotation return null,
                // so value() throws NullPointerException and lands in the same fallback as an
                // unknown name.
                sidx = declaredField.getAnnotation(TableField.class).value();
                // The direction is compared case-insensitively with "asc", so "ASC" sorts
                // ascending and any other value, including "desc" or a typo, sorts descending. A
                // null sort value throws NullPointerException here and is caught below.
                hrmsPerformanceHolidayBalanceTxjQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalanceTxjPagination.getSort().toLowerCase()) ? hrmsPerformanceHolidayBalanceTxjQueryWrapper.orderByAsc(sidx) : hrmsPerformanceHolidayBalanceTxjQueryWrapper.orderByDesc(sidx) ;
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // Prints the stack trace and applies descending id order instead, so a bad sort
                // key never fails the request.
                hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().orderByDesc(HrmsPerformanceHolidayBalanceTxjEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // currentPage and pageSize go straight into the MyBatis-Plus Page, whose numbering
            // starts at 1.
            Page<HrmsPerformanceHolidayBalanceTxjEntity> page = new Page<>(hrmsPerformanceHolidayBalanceTxjPagination.getCurrentPage(), hrmsPerformanceHolidayBalanceTxjPagination.getPageSize());
            // Runs a count query plus the limited select, using the built conditions and ORDER BY.
            // getTotal is the full match count, not the page size: with 45 matches, pageSize 20
            // and page 3, there are 5 records and the total is 45.
            IPage<HrmsPerformanceHolidayBalanceTxjEntity> userIPage = this.page(page, hrmsPerformanceHolidayBalanceTxjQueryWrapper);
            // The page records and total are stored on the pagination object, and what setData
            // returns is what the caller receives.
            return hrmsPerformanceHolidayBalanceTxjPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<HrmsPerformanceHolidayBalanceTxjEntity> list = new ArrayList<>();
            return hrmsPerformanceHolidayBalanceTxjPagination.setData(list, list.size());
        }
    }
    /**
     * Uses the same filters and sort rules as getList, and dataType chooses the output. "0" gives
     * one page with the total set on the pagination object. Any other value, including null,
     * returns every matching row and ignores currentPage and pageSize. Comparing with "0".equals
     * keeps a null dataType from throwing.
     */
    @Override
    public List<HrmsPerformanceHolidayBalanceTxjEntity> getTypeList(HrmsPerformanceHolidayBalanceTxjPagination hrmsPerformanceHolidayBalanceTxjPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsPerformanceHolidayBalanceTxjNum = 0;
        QueryWrapper<HrmsPerformanceHolidayBalanceTxjEntity> hrmsPerformanceHolidayBalanceTxjQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getUserid())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getUserid,hrmsPerformanceHolidayBalanceTxjPagination.getUserid());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getHolidayId())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getHolidayId,hrmsPerformanceHolidayBalanceTxjPagination.getHolidayId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getCompanyId())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceTxjEntity::getCompanyId,hrmsPerformanceHolidayBalanceTxjPagination.getCompanyId());
        }
        if (StringUtils.isNotEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getEnabledMark())){
            hrmsPerformanceHolidayBalanceTxjNum = hrmsPerformanceHolidayBalanceTxjNum + 1;
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().like(HrmsPerformanceHolidayBalanceTxjEntity::getEnabledMark,hrmsPerformanceHolidayBalanceTxjPagination.getEnabledMark());
        }
        if(AllIdList.size() > 0){
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().in(HrmsPerformanceHolidayBalanceTxjEntity::getId,AllIdList);
        }
//        获取排序方式（正序 /反序）
        if (StringUtils.isEmpty(hrmsPerformanceHolidayBalanceTxjPagination.getSidx())) {
            hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().orderByDesc(HrmsPerformanceHolidayBalanceTxjEntity::getId);
        }else{
            //获取排序字段(entity对应字段)
            try {
                String sidx = hrmsPerformanceHolidayBalanceTxjPagination.getSidx();
                HrmsPerformanceHolidayBalanceTxjEntity hrmsPerformanceHolidayBalanceTxjEntity = new HrmsPerformanceHolidayBalanceTxjEntity();
                // The sort key must be a declared Java field name of the entity, not a column
                // name. The field's TableField value becomes the ORDER BY column. An unknown name
                // is caught below, and the query then falls back to the default id order.
                Field declaredField = hrmsPerformanceHolidayBalanceTxjEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                sidx = declaredField.getAnnotation(TableField.class).value();
                hrmsPerformanceHolidayBalanceTxjQueryWrapper = "asc".equals(hrmsPerformanceHolidayBalanceTxjPagination.getSort().toLowerCase()) ? hrmsPerformanceHolidayBalanceTxjQueryWrapper.orderByAsc(sidx) : hrmsPerformanceHolidayBalanceTxjQueryWrapper.orderByDesc(sidx) ;
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsPerformanceHolidayBalanceTxjQueryWrapper.lambda().orderByDesc(HrmsPerformanceHolidayBalanceTxjEntity::getId);
            }
        }
//      获取前台数据类型
        if ("0".equals(dataType)) {
//           分页查询
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<HrmsPerformanceHolidayBalanceTxjEntity> page = new Page<>(hrmsPerformanceHolidayBalanceTxjPagination.getCurrentPage(), hrmsPerformanceHolidayBalanceTxjPagination.getPageSize());
                IPage<HrmsPerformanceHolidayBalanceTxjEntity> userIPage = this.page(page, hrmsPerformanceHolidayBalanceTxjQueryWrapper);
                return hrmsPerformanceHolidayBalanceTxjPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<HrmsPerformanceHolidayBalanceTxjEntity> list = new ArrayList<>();
                return hrmsPerformanceHolidayBalanceTxjPagination.setData(list, list.size());
            }
        }else{
//           不分页查询
            return this.list(hrmsPerformanceHolidayBalanceTxjQueryWrapper);
        }
    }

    /**
     * Matches the id exactly and returns null when no row has it; update relies on that null as
     * its not-found signal.
     */
    @Override
    public HrmsPerformanceHolidayBalanceTxjEntity getInfo(String id){
        QueryWrapper<HrmsPerformanceHolidayBalanceTxjEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceTxjEntity::getId,id);
        return this.getOne(queryWrapper);
    }


    @Override
    public void create(HrmsPerformanceHolidayBalanceTxjCrForm hrmsPerformanceHolidayBalanceTxjCrForm){
        // The id is always generated here and set after the form is converted, so it replaces any
        // id value copied from the form.
        String mainId = RandomUtil.uuId() ;
        HrmsPerformanceHolidayBalanceTxjEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceTxjCrForm, HrmsPerformanceHolidayBalanceTxjEntity.class);
        entity.setId(mainId);
        this.save(entity);
    }

    @Override
    public void update(String id, HrmsPerformanceHolidayBalanceTxjUpForm hrmsPerformanceHolidayBalanceTxjUpForm){
        userProvider.get();
        // When no row has the id, the method returns without writing anything and without
        // reporting the miss.
        HrmsPerformanceHolidayBalanceTxjEntity entity = getInfo(id);
        if(entity != null){
            HrmsPerformanceHolidayBalanceTxjEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceTxjUpForm, HrmsPerformanceHolidayBalanceTxjEntity.class);
            // The id comes from the argument rather than the form, so the write always targets the
            // row that was just checked.
            subentity.setId(id);
            // Writes the entity freshly converted from the form, not the loaded one.
            this.updateById(subentity);
        }
    }


    @Override
    public List<HrmsPerformanceHolidayBalanceTxjEntity> getListByUserid(String userid) {
        QueryWrapper<HrmsPerformanceHolidayBalanceTxjEntity> holidayBalanceTxjEntityQueryWrapper = new QueryWrapper<>();
        // Unlike the LIKE filter in getList, userid must match exactly here. Only rows with
        // enabled mark 0 are returned, ordered by add date ascending, so the earliest-added
        // balance comes first.
        holidayBalanceTxjEntityQueryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceTxjEntity::getUserid,userid).eq(HrmsPerformanceHolidayBalanceTxjEntity::getEnabledMark,0).orderByAsc(HrmsPerformanceHolidayBalanceTxjEntity::getAddDate);
        return this.list(holidayBalanceTxjEntityQueryWrapper);
    }

    @Override
    public void judgeTxjExpire() {
        // Start and end are logged at error level with the current time, bracketing each run.
        log.error("判断调休假是否过期---------开始" + DateUtil.dateFormat(DateUtil.getNowDate()));
        // 查询出所有已过期的调休假并置为失效
        QueryWrapper<HrmsPerformanceHolidayBalanceTxjEntity> holidayBalanceTxjEntityQueryWrapper = new QueryWrapper<>();
        // Selects enabled rows whose deadline is strictly before now, so a deadline equal to the
        // current instant stays enabled until the next run. For example, a run at 10:00 expires a
        // row whose deadline is 09:59 but not one whose deadline is 10:00.
        holidayBalanceTxjEntityQueryWrapper.lambda().eq(HrmsPerformanceHolidayBalanceTxjEntity::getEnabledMark, 0)
                .lt(HrmsPerformanceHolidayBalanceTxjEntity::getDeadline, DateUtil.getNowDate());
        List<HrmsPerformanceHolidayBalanceTxjEntity> balanceTxjEntities = this.list(holidayBalanceTxjEntityQueryWrapper);
        // When nothing has expired, the batch update is skipped entirely.
        if (ObjectUtil.isNotEmpty(balanceTxjEntities)) {
            for (HrmsPerformanceHolidayBalanceTxjEntity txjEntity : balanceTxjEntities) {
                // Only the mark changes in memory; the other loaded values are written back
                // unchanged when updateBatchById saves each row by its id.
                txjEntity.setEnabledMark(1);
            }
            this.updateBatchById(balanceTxjEntities);
        }
        log.error("判断调休假是否过期---------结束" + DateUtil.dateFormat(DateUtil.getNowDate()));
    }

    @Override
    public void delete(HrmsPerformanceHolidayBalanceTxjEntity entity) {
        // A null entity is ignored; otherwise the row is removed by the entity's id, and an id
        // that matches no row deletes nothing.
        if(entity != null){
            this.removeById(entity.getId());
        }
    }
}
