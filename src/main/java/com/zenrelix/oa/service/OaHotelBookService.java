/*
 * Inherits MyBatis-Plus IService CRUD for OaHotelBookEntity and adds one getList that takes no
 * filter.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaHotelBookEntity;

import java.util.List;

public interface OaHotelBookService extends IService<OaHotelBookEntity>{
    List<OaHotelBookEntity> getList();
}
