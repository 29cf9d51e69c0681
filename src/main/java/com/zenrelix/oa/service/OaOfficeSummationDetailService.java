/*
 * Adds no methods; OaOfficeSummationDetailEntity rows use only the generic MyBatis-Plus IService
 * CRUD.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;

public interface OaOfficeSummationDetailService extends IService<OaOfficeSummationDetailEntity>{

}
