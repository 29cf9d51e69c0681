package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleInvoiceEntity;
import com.zenrelix.oa.model.oasaleinvoice.EnterInvoiceModel;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoicePagination;
import com.zenrelix.oa.model.oasaleinvoice.OaSaleInvoiceUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.HashMap;
import java.util.List;

/**
 * 发票记录
 *
 */
public interface OaSaleInvoiceService extends IService<OaSaleInvoiceEntity> {


    /**
     * 列表
     *
     * @param oSaleInvoicePagination 请求参数
     * @return
     */
    List<OaSaleInvoiceEntity> getList(OaSaleInvoicePagination oSaleInvoicePagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaSaleInvoiceEntity> getTypeList(OaSaleInvoicePagination oSaleInvoicePagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaSaleInvoiceEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaSaleInvoiceEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaSaleInvoiceEntity entity);

    /**
     * 流程结束回写
     */
    HashMap enterInvoice(EnterInvoiceModel enterInvoiceModel);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaSaleInvoiceEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param form 实体对象
     * @return
     */
    boolean updateForm(String id, OaSaleInvoiceUpForm form);

    /**
     * Passes the workflow FlowModel along with the new state. Unlike the record subitem and
     * contract transaction versions of this method, it declares no checked exception.
     */
    boolean updateEnableMarkById(String id,Integer state, FlowModel flowModel);
}
