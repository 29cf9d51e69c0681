package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;

import java.util.List;

/**
 * 项目启动申请第三方信息
 *
 */
public interface OaProjectStartThirdService extends IService<OaProjectStartThirdEntity> {

    /**
     * 根据ID查询列表
     *
     * @param projectStartId
     */
    List<OaProjectStartThirdEntity> queryListByProjectStartId(String projectStartId);

    /**
     * 根据ID删除数据
     *
     * @param projectStartId
     */
    void deleteByProjectStartId(String projectStartId);
}
