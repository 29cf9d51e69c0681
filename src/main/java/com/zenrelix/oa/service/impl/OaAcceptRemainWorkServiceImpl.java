/*
 * Looks up remain-work rows for one accept id through the MyBatis-Plus service base, which
 * supplies the list query run against the mapper.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.mapper.OaAcceptRemainWorkMapper;
import com.zenrelix.oa.service.OaAcceptRemainWorkService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaAcceptRemainWorkServiceImpl extends ServiceImpl<OaAcceptRemainWorkMapper, OaAcceptRemainWorkEntity> implements OaAcceptRemainWorkService {

    @Override
    public List<OaAcceptRemainWorkEntity> listByAcceptId(String acceptId) {
        // Filters on the accept id alone with an equality match. When no row matches, the list
        // comes back empty.
        QueryWrapper<OaAcceptRemainWorkEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAcceptRemainWorkEntity::getAcceptId,acceptId);
        return this.list(queryWrapper);
    }
}
