/*
 * Keeps one agent-manager row per agent name and company. saveOrUpdateData looks up rows matching
 * both fields, reuses the first match or builds a new entity, copies the name and company onto it,
 * and writes it through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkAgentManagerEntity;
import com.zenrelix.contract.mapper.RkAgentManagerMapper;
import com.zenrelix.contract.service.RkAgentManagerService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 代理商主表
 */
@Service
public class RkAgentManagerServiceImpl extends ServiceImpl<RkAgentManagerMapper, RkAgentManagerEntity> implements RkAgentManagerService {

    @Override
    public RkAgentManagerEntity saveOrUpdateData(RkAgentEntity agent) {
        QueryWrapper<RkAgentManagerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkAgentManagerEntity::getName, agent.getName()).eq(RkAgentManagerEntity::getCompanyId, agent.getCompanyId());
        List<RkAgentManagerEntity> list = this.list(queryWrapper);
        // When several rows share the name and company, only the first one returned is updated. An
        // empty result gives a fresh entity with no id.
        RkAgentManagerEntity entity = list.isEmpty() ? new RkAgentManagerEntity() : list.get(0);
        // A new entity gets a generated id before saving, so saveOrUpdate finds no stored row with
        // that id and inserts it.
        if (StrUtil.isEmpty(entity.getId())) {
            entity.setId(RandomUtil.uuId());
        }
        entity.setName(agent.getName());
        entity.setCompanyId(agent.getCompanyId());
        this.saveOrUpdate(entity);
        return entity;
    }
}
