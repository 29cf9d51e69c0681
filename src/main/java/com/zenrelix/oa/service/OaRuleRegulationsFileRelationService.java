package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;

import java.util.List;

/**
 * 主文件和附属关系表
 */
public interface OaRuleRegulationsFileRelationService extends IService<OaRuleRegulationsFileRelationEntity> {

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaRuleRegulationsFileRelationEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaRuleRegulationsFileRelationEntity entity);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaRuleRegulationsFileRelationEntity entity);


    /**
     * 通过父id删除
     *
     * @param parentId
     * @return
     */
    boolean deleteByParentId(String parentId);

    /**
     * Lists relation rows for a rule id. Removal goes through deleteByParentId, so the two methods
     * name their key differently.
     */
    List<OaRuleRegulationsFileRelationEntity> getRelationList(String ruleId);
}
