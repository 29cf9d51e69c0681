package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaTradeDetailEntity;

/**
 * 交易实体类
 */
public interface OaTradeDetailService extends IService<OaTradeDetailEntity> {

    /**
     * 通过业务id删除
     *
     * @param parentId 业务id
     */
    boolean removeByParentId(String parentId);
}
