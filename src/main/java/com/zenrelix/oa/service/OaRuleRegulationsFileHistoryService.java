package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRuleRegulationsFileHistoryEntity;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFilePagination;

import java.util.List;

/**
 * 版本历史
 *
 */
public interface OaRuleRegulationsFileHistoryService extends IService<OaRuleRegulationsFileHistoryEntity> {


    /**
     * 列表
     *
     * @param oaruleregulationsfilePagination 请求参数
     * @return
     */
    List<OaRuleRegulationsFileHistoryEntity> getList(OaRuleRegulationsFilePagination oaruleregulationsfilePagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaRuleRegulationsFileHistoryEntity> getTypeList(OaRuleRegulationsFilePagination oaruleregulationsfilePagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaRuleRegulationsFileHistoryEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaRuleRegulationsFileHistoryEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaRuleRegulationsFileHistoryEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaRuleRegulationsFileHistoryEntity entity);

    /**
     * Turns one string into a list of strings. OaRuleRegulationsFileService declares a method with
     * the same signature.
     */
    List<String> strToList(String str);

    /**
     * 根据主id查询
     *
     * @param parentId
     * @return
     */
    List<OaRuleRegulationsFileHistoryEntity> getListByParentId(String parentId);
}
