/*
 * Declares the service for consuming detail rows, adding a list call and a delete call keyed by an
 * apply id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;

import java.util.List;

public interface OaConsumingDetailService extends IService<OaConsumingDetailEntity> {
    List<OaConsumingDetailEntity> getListByApplyId(String applyId);
    List<OaConsumingDetailEntity> deleteListByApplyId(String applyId);
}
