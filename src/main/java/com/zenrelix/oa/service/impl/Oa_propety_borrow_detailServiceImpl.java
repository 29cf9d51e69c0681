/*
 * Queries asset-borrow detail rows through MyBatis-Plus. getList turns the pagination's optional
 * borrow id list, asset name and borrow date range into one QueryWrapper and returns a single page
 * through setData. getInfo fetches one row by id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.mapper.Oa_propety_borrow_detailMapper;
import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailPagination;
import com.zenrelix.oa.service.Oa_propety_borrow_detailService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class Oa_propety_borrow_detailServiceImpl extends ServiceImpl<Oa_propety_borrow_detailMapper, OaPropetyBorrowDetailEntity> implements Oa_propety_borrow_detailService {

    /**
     * A filter is added only when its input is non-empty. No ordering is added, so an empty
     * pagination pages through all detail rows in whatever order the database returns.
     */
    @Override
    public List<OaPropetyBorrowDetailEntity> getList(OaPropetyBorrowDetailPagination detailPagination){
        int total = 0;
        int oaPropetyBorrowDetailNum = 0;
        QueryWrapper<OaPropetyBorrowDetailEntity> queryWrapper = new QueryWrapper<>();

        // A null or empty borrow id list adds no IN clause. It leaves the borrow id unrestricted
        // instead of matching nothing.
        if (CollectionUtil.isNotEmpty(detailPagination.getBorrowIdList())){
            queryWrapper.lambda().in(OaPropetyBorrowDetailEntity::getBorrowId,detailPagination.getBorrowIdList());
        }

        if (StrUtil.isNotEmpty(detailPagination.getPropetyName())){
            queryWrapper.lambda().like(OaPropetyBorrowDetailEntity::getPropetyName,detailPagination.getPropetyName());
        }

        if (StrUtil.isNotEmpty(detailPagination.getPropetyName())){
            oaPropetyBorrowDetailNum ++;
            queryWrapper.lambda().like(OaPropetyBorrowDetailEntity::getPropetyName,detailPagination.getPropetyName());
        }
        //借用日期
        if (ObjectUtil.isNotEmpty(detailPagination.getBorrowDate())){
            oaPropetyBorrowDetailNum ++;
            // Needs two numeric epoch-millisecond strings. The end is widened to 23:59:59 of its
            // day, so a range inside a single day covers that whole day.
            List<String> BorrowDateList = detailPagination.getBorrowDate();
            Long fir = Long.valueOf(BorrowDateList.get(0));
            Long sec = Long.valueOf(BorrowDateList.get(1));
            queryWrapper.lambda().ge(OaPropetyBorrowDetailEntity::getBorrowDate,new Date(fir)).le(OaPropetyBorrowDetailEntity::getBorrowDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (total > 0 || total == 0) {
            // Page number and size come from the pagination, and setData receives the records and
            // the total count of matching rows.
            Page<OaPropetyBorrowDetailEntity> page = new Page<>(detailPagination.getCurrentPage(), detailPagination.getPageSize());
            IPage<OaPropetyBorrowDetailEntity> userIPage = this.page(page, queryWrapper);
            return detailPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }

        List<OaPropetyBorrowDetailEntity> list = new ArrayList<>();
        return detailPagination.setData(list,list.size());
    }

    /**
     * Returns null when no row has the given id.
     */
    @Override
    public OaPropetyBorrowDetailEntity getInfo(String id){
        QueryWrapper<OaPropetyBorrowDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropetyBorrowDetailEntity::getId,id);
        return this.getOne(queryWrapper);
    }
}
