package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.Crm_FileEntity;
import com.zenrelix.oa.entity.OaTradeDetailEntity;
import com.zenrelix.oa.entity.OaTradeEntity;
import com.zenrelix.oa.model.oatrade.OaTradePagination;

import java.util.List;

/**
 * 订单表
 *
 */
public interface OaTradeService extends IService<OaTradeEntity> {


    /**
     * 列表
     *
     * @return
     */
    List<OaTradeEntity> getList(OaTradePagination crmClueFollowerPagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaTradeEntity> getTypeList(OaTradePagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaTradeEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaTradeEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaTradeEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaTradeEntity entity);

    /**
     * Looks up by id and returns a Crm_FileEntity, not a trade entity.
     */
    Crm_FileEntity getCrm_file(String id);

    /**
     * Despite the name, it returns one OaTradeEntity for a trade code, not a list.
     */
    OaTradeEntity getListByCode(String tradeCode);

    /**
     * Returns trade detail rows for a parent id rather than trade entities.
     */
    List<OaTradeDetailEntity> getLoadList(String parentId);
}
