/*
 * Spring service for summation detail entities that adds no logic of its own; every persistence
 * call comes from the inherited MyBatis-Plus ServiceImpl bound to its mapper.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;
import com.zenrelix.oa.mapper.OaOfficeSummationDetailMapper;
import com.zenrelix.oa.service.OaOfficeSummationDetailService;

import org.springframework.stereotype.Service;

@Service
public class OaOfficeSummationDetailServiceImpl extends ServiceImpl<OaOfficeSummationDetailMapper, OaOfficeSummationDetailEntity> implements OaOfficeSummationDetailService {

}
