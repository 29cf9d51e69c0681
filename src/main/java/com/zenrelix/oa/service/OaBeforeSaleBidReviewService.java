package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewPagination;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.visit.entity.OaBeforeSaleBidReviewEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 售前招投标评审表
 *
 */
public interface OaBeforeSaleBidReviewService extends IService<OaBeforeSaleBidReviewEntity> {

    /**
     * 列表
     *
     * @param oaBeforeSaleBidReviewPagination
     * @return
     */
    List<OaBeforeSaleBidReviewEntity> getList(OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaBeforeSaleBidReviewEntity> getTypeList(OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaBeforeSaleBidReviewEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaBeforeSaleBidReviewEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaBeforeSaleBidReviewEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaBeforeSaleBidReviewEntity entity);

    /**
     * 流程签发
     * @param id 信息id
     * @return
     */
    boolean updateEnableMarkById(String id, Integer enabledMark, FlowModel flowModel) throws WorkFlowException;
}
