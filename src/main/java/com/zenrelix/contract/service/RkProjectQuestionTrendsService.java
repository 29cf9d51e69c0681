package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectQuestionTrendsEntity;

/**
 * 项目问题动态
 */
public interface RkProjectQuestionTrendsService extends IService<RkProjectQuestionTrendsEntity> {

    /**
     * 记录项目问题动态
     */
    void saveTrends(String projectId, String questionId, String type, String description, String attachment, String opinion);
}
