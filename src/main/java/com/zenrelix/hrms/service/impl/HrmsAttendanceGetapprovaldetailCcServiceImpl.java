/*
 * Reads the attendance CC records (the Javadoc's 考勤抄送数据) for list screens and single-record
 * lookups, using MyBatis-Plus on the entity's mapper. Each list method builds a QueryWrapper from
 * the filled-in fields of the pagination object, adds an ordering from its sidx/sort pair, then
 * either runs a paged query whose rows and total go back through the pagination object's setData,
 * or runs an unpaged list. getInfo fetches one row by id. All query building happens per call on
 * local wrappers, so the class holds no mutable state of its own.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailCcEntity;
import com.zenrelix.hrms.mapper.HrmsAttendanceGetapprovaldetailCcMapper;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc.HrmsAttendanceGetapprovaldetailCcPagination;
import com.zenrelix.hrms.service.HrmsAttendanceGetapprovaldetailCcService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 考勤抄送数据
 *
 */
@Service
public class HrmsAttendanceGetapprovaldetailCcServiceImpl extends ServiceImpl<HrmsAttendanceGetapprovaldetailCcMapper, HrmsAttendanceGetapprovaldetailCcEntity> implements HrmsAttendanceGetapprovaldetailCcService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * Builds the filtered, ordered query and returns one page of matches. Text and time filters
     * are applied only when the matching pagination field is present, so an all-empty pagination
     * object gives every row, newest id first.
     */
    @Override
    public List<HrmsAttendanceGetapprovaldetailCcEntity> getList(HrmsAttendanceGetapprovaldetailCcPagination hrmsAttendanceGetapprovaldetailCcPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsAttendanceGetapprovaldetailCcNum = 0;
        QueryWrapper<HrmsAttendanceGetapprovaldetailCcEntity> hrmsAttendanceGetapprovaldetailCcQueryWrapper = new QueryWrapper<>();
        // like wraps the value in wildcards on both sides, so spNo "123" also matches "A1234"; the
        // same substring match is used for the begin time, end time and userid filters below.
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getSpNo())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getSpNo, hrmsAttendanceGetapprovaldetailCcPagination.getSpNo());
        }
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailCcPagination.getAdBeginTime());
        }
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailCcPagination.getAdEndTime());
        }
        // Each condition argument decides whether its clause is added at all. Both startTime and
        // endTime bound the begin-time column, so with both set only rows whose begin time lies in
        // [startTime, endTime] remain; the end-time column is not used for the range.
        hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda()
                .like(StringUtils.isNotBlank(hrmsAttendanceGetapprovaldetailCcPagination.getAdCcdd()),HrmsAttendanceGetapprovaldetailCcEntity::getAdCcdd,hrmsAttendanceGetapprovaldetailCcPagination.getAdCcdd())
                .ge(!Objects.isNull(hrmsAttendanceGetapprovaldetailCcPagination.getStartTime()),HrmsAttendanceGetapprovaldetailCcEntity::getAdBeginTime,hrmsAttendanceGetapprovaldetailCcPagination.getStartTime())
                .le(!Objects.isNull(hrmsAttendanceGetapprovaldetailCcPagination.getEndTime()),HrmsAttendanceGetapprovaldetailCcEntity::getAdBeginTime,hrmsAttendanceGetapprovaldetailCcPagination.getEndTime());
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getUserid())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getUserid, hrmsAttendanceGetapprovaldetailCcPagination.getUserid());
        }
        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailCcEntity::getId, AllIdList);
        }

        // Without a requested sort column the newest rows (largest id) come first.
        if (StringUtils.isEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getSidx())) {
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailCcEntity::getId);
        } else {
            try {
                String sidx = hrmsAttendanceGetapprovaldetailCcPagination.getSidx();
                HrmsAttendanceGetapprovaldetailCcEntity entity = new HrmsAttendanceGetapprovaldetailCcEntity();
                Class<? extends HrmsAttendanceGetapprovaldetailCcEntity> aClass = entity.getClass();
                // getDeclaredField looks only at fields declared on the entity class itself, so a
                // name that is not such a field throws NoSuchFieldException and goes to the catch
                // block.
                Field declaredField = aClass.getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The database column name comes from the field's @TableField value, not from the
                // Java field name. A field without that annotation gives null here, and the next
                // line throws NullPointerException, which the catch block also handles.
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // A null sort also throws NullPointerException here and falls back to id ordering.
                // Any other value than "asc", in any letter case, sorts descending; for example
                // sidx "spNo" with sort "ASC" orders ascending by the column named in spNo's
                // @TableField.
                if ("asc".equals(hrmsAttendanceGetapprovaldetailCcPagination.getSort().toLowerCase())) {
                    hrmsAttendanceGetapprovaldetailCcQueryWrapper.orderByAsc(value);
                } else {
                    hrmsAttendanceGetapprovaldetailCcQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown sort field is printed, and the query falls back to the default id
                // ordering.
                e.printStackTrace();
                hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailCcEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // currentPage and pageSize from the request define the window; this.page fills the
            // Page with that window's rows and the total count of all matches.
            Page<HrmsAttendanceGetapprovaldetailCcEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailCcPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailCcPagination.getPageSize());
            IPage<HrmsAttendanceGetapprovaldetailCcEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailCcQueryWrapper);
            // setData receives the page's rows and the full match count, and its return value is
            // what the caller gets.
            return hrmsAttendanceGetapprovaldetailCcPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<HrmsAttendanceGetapprovaldetailCcEntity> list = new ArrayList<>();
            return hrmsAttendanceGetapprovaldetailCcPagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same kind of query as getList, but without the adCcdd filter and the
     * startTime/endTime range, and lets dataType choose between paged and unpaged results.
     */
    @Override
    public List<HrmsAttendanceGetapprovaldetailCcEntity> getTypeList(HrmsAttendanceGetapprovaldetailCcPagination hrmsAttendanceGetapprovaldetailCcPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int hrmsAttendanceGetapprovaldetailCcNum = 0;
        QueryWrapper<HrmsAttendanceGetapprovaldetailCcEntity> hrmsAttendanceGetapprovaldetailCcQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getSpNo())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getSpNo, hrmsAttendanceGetapprovaldetailCcPagination.getSpNo());
        }
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getAdBeginTime())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getAdBeginTime, hrmsAttendanceGetapprovaldetailCcPagination.getAdBeginTime());
        }
        if (ObjectUtil.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getAdEndTime())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getAdEndTime, hrmsAttendanceGetapprovaldetailCcPagination.getAdEndTime());
        }
        if (StringUtils.isNotEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getUserid())) {
            hrmsAttendanceGetapprovaldetailCcNum++;
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().like(HrmsAttendanceGetapprovaldetailCcEntity::getUserid, hrmsAttendanceGetapprovaldetailCcPagination.getUserid());
        }

        if (AllIdList.size() > 0) {
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().in(HrmsAttendanceGetapprovaldetailCcEntity::getId, AllIdList);
        }

        if (StringUtils.isEmpty(hrmsAttendanceGetapprovaldetailCcPagination.getSidx())) {
            hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailCcEntity::getId);
        } else {
            try {
                String sidx = hrmsAttendanceGetapprovaldetailCcPagination.getSidx();
                HrmsAttendanceGetapprovaldetailCcEntity entity = new HrmsAttendanceGetapprovaldetailCcEntity();
                Class<? extends HrmsAttendanceGetapprovaldetailCcEntity> aClass = entity.getClass();
                Field declaredField = aClass.getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                if ("asc".equals(hrmsAttendanceGetapprovaldetailCcPagination.getSort().toLowerCase())) {
                    hrmsAttendanceGetapprovaldetailCcQueryWrapper.orderByAsc(value);
                } else {
                    hrmsAttendanceGetapprovaldetailCcQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                hrmsAttendanceGetapprovaldetailCcQueryWrapper.lambda().orderByDesc(HrmsAttendanceGetapprovaldetailCcEntity::getId);
            }
        }
        // Only the exact string "0" selects paging; any other value, including null, takes the
        // unpaged branch.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<HrmsAttendanceGetapprovaldetailCcEntity> page = new Page<>(hrmsAttendanceGetapprovaldetailCcPagination.getCurrentPage(), hrmsAttendanceGetapprovaldetailCcPagination.getPageSize());
                IPage<HrmsAttendanceGetapprovaldetailCcEntity> userIPage = this.page(page, hrmsAttendanceGetapprovaldetailCcQueryWrapper);
                return hrmsAttendanceGetapprovaldetailCcPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<HrmsAttendanceGetapprovaldetailCcEntity> list = new ArrayList<>();
                return hrmsAttendanceGetapprovaldetailCcPagination.setData(list, list.size());
            }
        } else {
            // Returns every matching row in the chosen order, ignoring currentPage and pageSize
            // and without calling setData.
            return this.list(hrmsAttendanceGetapprovaldetailCcQueryWrapper);
        }

    }
    /**
     * Looks up a record by exact id match; getOne returns null when no row matches.
     */
    @Override
    public HrmsAttendanceGetapprovaldetailCcEntity getInfo(String id){
        QueryWrapper<HrmsAttendanceGetapprovaldetailCcEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(HrmsAttendanceGetapprovaldetailCcEntity::getId,id);
        return this.getOne(queryWrapper);
    }

}
