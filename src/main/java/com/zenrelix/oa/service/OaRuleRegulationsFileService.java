package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRuleRegulationsFileEntity;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFilePagination;

import java.util.List;

/**
 * 制度文件库
 *
 */
public interface OaRuleRegulationsFileService extends IService<OaRuleRegulationsFileEntity> {


    /**
     * 列表
     *
     * @param oaruleregulationsfilePagination 请求参数
     * @return
     */
    List<OaRuleRegulationsFileEntity> getList(OaRuleRegulationsFilePagination oaruleregulationsfilePagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaRuleRegulationsFileEntity> getTypeList(OaRuleRegulationsFilePagination oaruleregulationsfilePagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaRuleRegulationsFileEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaRuleRegulationsFileEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaRuleRegulationsFileEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaRuleRegulationsFileEntity entity);

    /**
     * Turns one string into a list of strings. The history service declares a method with the same
     * signature.
     */
    List<String> strToList(String str);
}
