/*
 * Reads and deletes project question rows through the MyBatis-Plus base service: a question is
 * looked up by its id, and removed by the id carried on a passed entity.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectQuestionEntity;
import com.zenrelix.contract.mapper.RkProjectQuestionMapper;
import com.zenrelix.contract.service.RkProjectQuestionService;
import org.springframework.stereotype.Service;

/**
 * 项目问题
 */
@Service
public class RkProjectQuestionServiceImpl extends ServiceImpl<RkProjectQuestionMapper, RkProjectQuestionEntity> implements RkProjectQuestionService {

    @Override
    public RkProjectQuestionEntity getInfo(String id) {
        QueryWrapper<RkProjectQuestionEntity> queryWrapper = new QueryWrapper<>();
        // Matches on the id column only, and getOne returns null when no row matches.
        queryWrapper.lambda().eq(RkProjectQuestionEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void delete(RkProjectQuestionEntity entity) {
        // A null entity is a silent no-op rather than an error.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
