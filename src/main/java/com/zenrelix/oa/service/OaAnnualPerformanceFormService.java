package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormEntity;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormPagination;

import java.util.List;

/**
 * 年度绩效评比表单
 *
 */
public interface OaAnnualPerformanceFormService extends IService<OaAnnualPerformanceFormEntity> {

    /**
     * 列表
     *
     * @param oaAnnualPerformanceFormPagination
     * @return
     */
    List<OaAnnualPerformanceFormEntity> getList(OaAnnualPerformanceFormPagination oaAnnualPerformanceFormPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaAnnualPerformanceFormEntity> getTypeList(OaAnnualPerformanceFormPagination oaAnnualPerformanceFormPagination, String type);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaAnnualPerformanceFormEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体类
     * @return
     */
    void delete(OaAnnualPerformanceFormEntity entity);

    /**
     * 创建
     *
     * @param entity 实体类
     */
    void create(OaAnnualPerformanceFormEntity entity);

    /**
     * 更新
     *
     * @param id 主键值
     * @param entity 实体类
     * @return
     */
    boolean update(String id, OaAnnualPerformanceFormEntity entity);

    /**
     * 获取年度绩效评比表单附件子表信息
     *
     * @param id 主键值
     * @return
     */
    List<OaAnnualPerformanceFormAttachmentEntity> GetOaannualperformanceformattachmentList(String id);

    /**
     * 数据列表
     *
     * @param oaAnnualPerformanceFormPagination
     * @return
     */
    List<OaAnnualPerformanceFormEntity> getListByYear(OaAnnualPerformanceFormPagination oaAnnualPerformanceFormPagination);

}
