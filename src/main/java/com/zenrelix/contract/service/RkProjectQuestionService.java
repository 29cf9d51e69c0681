package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectQuestionEntity;

/**
 * 项目问题
 */
public interface RkProjectQuestionService extends IService<RkProjectQuestionEntity> {

    /**
     * 获取信息
     */
    RkProjectQuestionEntity getInfo(String id);

    /**
     * 删除
     */
    void delete(RkProjectQuestionEntity entity);
}
