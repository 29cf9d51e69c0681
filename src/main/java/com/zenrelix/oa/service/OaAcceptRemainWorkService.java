package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;

import java.util.List;

/**
 *
 * 服务类
 */
public interface OaAcceptRemainWorkService extends IService<OaAcceptRemainWorkEntity> {

    /**
     * 列表
     * @return
     */
    List<OaAcceptRemainWorkEntity> listByAcceptId(String acceptId);
}
