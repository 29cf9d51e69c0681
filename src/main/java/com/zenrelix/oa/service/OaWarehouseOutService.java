package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaWarehouseOutEntity;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutPagination;

import java.util.List;

/**
 * 出库
 *
 */
public interface OaWarehouseOutService extends IService<OaWarehouseOutEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaWarehouseOutEntity> getList(OaWarehouseOutPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaWarehouseOutEntity> getTypeList(OaWarehouseOutPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaWarehouseOutEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaWarehouseOutEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaWarehouseOutEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaWarehouseOutEntity entity);
}
