package com.zenrelix.purchase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryEntity;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 询价
 */
public interface OaPurchaseDnquiryService extends IService<OaPurchaseDnquiryEntity> {

    /**
     * 列表
     *
     * @param oaPurchaseDnquiryPagination
     * @return
     */
    List<OaPurchaseDnquiryEntity> getList(OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination);

    /**
     * 列表
     *
     * @param oaPurchaseDnquiryPagination
     * @return
     */
    List<OaPurchaseDnquiryEntity> getTypeList(OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination, String dataType);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaPurchaseDnquiryEntity getInfo(String id);

    /**
     * 删除
     *
     */
    void delete(OaPurchaseDnquiryEntity entity);

    /**
     * 创建
     *
     */
    void create(OaPurchaseDnquiryEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaPurchaseDnquiryEntity entity);

    /**
     * 流程表单获取子表数据
     *
     * @param id
     * @return
     */
    List<OaPurchaseDnquiryDetailEntity> getOa_purchase_dnquiry_detailList(String id);

    /**
     * 流程状态
     *
     *
     * @param id
     * @param enableMark
     * @return
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws DataException;
}
