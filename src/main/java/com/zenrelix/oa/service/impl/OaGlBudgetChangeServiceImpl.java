/*
 * Exposes budget-change rows through the inherited MyBatis-Plus CRUD and query methods with no
 * added logic; the sign-application service calls its list method to load rows by parent id.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaGlBudgetChangeEntity;
import com.zenrelix.oa.mapper.OaGlBudgetChangeMapper;
import com.zenrelix.oa.service.OaGlBudgetChangeService;

import org.springframework.stereotype.Service;

@Service
public class OaGlBudgetChangeServiceImpl extends ServiceImpl<OaGlBudgetChangeMapper, OaGlBudgetChangeEntity> implements OaGlBudgetChangeService {


}
