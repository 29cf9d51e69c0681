/*
 * Lists hotel-booking rows through the inherited MyBatis-Plus service. getList passes an empty
 * query wrapper, so it returns every row in the table with no filter, order or paging applied.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaHotelBookEntity;
import com.zenrelix.oa.mapper.OaHotelBookMapper;
import com.zenrelix.oa.service.OaHotelBookService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaHotelBookServiceImpl extends ServiceImpl<OaHotelBookMapper, OaHotelBookEntity> implements OaHotelBookService {
    @Override
    public List<OaHotelBookEntity> getList() {
        QueryWrapper<OaHotelBookEntity> queryWrapper = new QueryWrapper<>();
        return this.list(queryWrapper);
    }
}
