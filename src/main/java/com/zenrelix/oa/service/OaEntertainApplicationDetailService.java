/*
 * Declares the service for entertain application detail rows, read by an id and deleted by a
 * parent id with a boolean result.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;

import java.util.List;

public interface OaEntertainApplicationDetailService extends IService<OaEntertainApplicationDetailEntity> {
    List<OaEntertainApplicationDetailEntity> getDetailListById(String id);
    boolean deleteDetailByParentId(String parentId);
}
