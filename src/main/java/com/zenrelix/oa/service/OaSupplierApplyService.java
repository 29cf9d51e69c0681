package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSupplierApplyEntity;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyPagination;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 供应商申请单
 *
 */
public interface OaSupplierApplyService extends IService<OaSupplierApplyEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaSupplierApplyEntity> getList(OaSupplierApplyPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaSupplierApplyEntity> getTypeList(OaSupplierApplyPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaSupplierApplyEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaSupplierApplyEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaSupplierApplyEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaSupplierApplyEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param form 实体对象
     * @return
     */
    boolean updateForm(String id, OaSupplierApplyUpForm form);

    /**
     * Passes the workflow FlowModel along with the new enableMark. It declares no checked
     * exception.
     */
    boolean updateEnableMarkById(String id,Integer enableMark,FlowModel flowModel);
}
