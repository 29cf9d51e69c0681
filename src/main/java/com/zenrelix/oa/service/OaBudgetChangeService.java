package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;

/**
 * 采购变更预算
 *
 */
public interface OaBudgetChangeService extends IService<OaBudgetChangeEntity> {

}
