package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;

import java.util.List;

/**
 * 固定资产处置
 *
 */
public interface OaPropertyDisposalRelationService extends IService<OaPropertyDisposalRelationEntity> {

    /**
     * 根据编码查询列表
     *
     * @param code
     * @return
     */
    List<OaPropertyDisposalRelationEntity> getListByCode(String code);

}
