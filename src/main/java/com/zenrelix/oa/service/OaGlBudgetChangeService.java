/*
 * Adds nothing to MyBatis-Plus IService, so only its generic CRUD serves OaGlBudgetChangeEntity.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;

public interface OaGlBudgetChangeService extends IService<OaGlBudgetChangeEntity>{

}
