package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 合同变更内部交接类
 *
 */
public interface RkContractInternalTransactionService extends IService<RkContractInternalTransactionEntity> {


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    RkContractInternalTransactionEntity getInfo(String id);


    /**
     * 合同变更内部交接类
     *
     * @param anticipateCollectionPagination 请求参数
     * @return
     */
    List<RkContractInternalTransactionEntity> getList(RkContractInternalTransactionPagination anticipateCollectionPagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<RkContractInternalTransactionEntity> getTypeList(RkContractInternalTransactionPagination rkChangeTransactionPagination, String dataType);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(RkContractInternalTransactionEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     */
    void update(String id, RkContractInternalTransactionEntity entity);

    /**
     * Passes the workflow FlowModel along with the new enableMark. It declares a checked
     * Exception, so callers must catch or rethrow it.
     */
    boolean updateEnableMarkById(String id,Integer enableMark,FlowModel flowModel) throws Exception;
}
