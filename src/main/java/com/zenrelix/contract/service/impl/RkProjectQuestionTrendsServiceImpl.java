/*
 * Appends one trend entry for a project question, filling in a fresh id, the current user as
 * creator and the current time, then inserting it through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkProjectQuestionTrendsEntity;
import com.zenrelix.contract.mapper.RkProjectQuestionTrendsMapper;
import com.zenrelix.contract.service.RkProjectQuestionTrendsService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;

/**
 * 项目问题动态
 */
@Service
public class RkProjectQuestionTrendsServiceImpl extends ServiceImpl<RkProjectQuestionTrendsMapper, RkProjectQuestionTrendsEntity> implements RkProjectQuestionTrendsService {
    @Autowired
    private UserProvider userProvider;

    /**
     * Each call inserts a new row and nothing is updated or deduplicated, so two calls with the
     * same arguments record two entries.
     */
    @Override
    public void saveTrends(String projectId, String questionId, String type, String description, String attachment, String opinion) {
        RkProjectQuestionTrendsEntity entity = new RkProjectQuestionTrendsEntity();
        entity.setId(RandomUtil.uuId());
        entity.setProjectId(projectId);
        entity.setQuestionId(questionId);
        entity.setType(type);
        entity.setDescription(description);
        entity.setAttachment(attachment);
        entity.setOpinion(opinion);
        // The creator comes from the user provider, not from a parameter, so callers cannot set
        // it.
        entity.setCreatorUserId(userProvider.get().getUserId());
        entity.setCreatorTime(new Date());
        this.save(entity);
    }
}
