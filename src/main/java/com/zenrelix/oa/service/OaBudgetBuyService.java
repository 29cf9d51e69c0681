package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 采购类预算
 *
 */
public interface OaBudgetBuyService extends IService<OaBudgetBuyEntity> {

    /**
     * 列表
     *
     * @param oaBudgetBuyPagination
     * @return
     */
    List<OaBudgetBuyEntity> getList(OaBudgetBuyPagination oaBudgetBuyPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaBudgetBuyEntity> getTypeList(OaBudgetBuyPagination oaBudgetBuyPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaBudgetBuyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaBudgetBuyEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaBudgetBuyEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaBudgetBuyEntity entity);

    /**
     * 获取采购预算关联信息
     * @param id 信息id
     * @return
     */
    List<OaBudgetChangeEntity> GetOaBudgetChangeList(String id);

    /**
     * 获取采购预算核算关联信息
     * @param id 信息id
     * @return
     */
    List<OaBuyDetailEntity> GetOaBuyDetailList(String id);
    /**
     * 更新流程状态
     * @param id 信息id
     * @return
     */
    boolean updateEnableMarkById(String id, Integer enabledMark, FlowModel flowModel) throws DataException;

    /**
     * Loads the goods child list for the given purchase budget id, alongside GetOaBudgetChangeList
     * and GetOaBuyDetailList. It returns OaBuyGoodsEntity rather than OaBuyDetailEntity, so goods
     * and accounting details are separate child lists.
     */
    List<OaBuyGoodsEntity> GetOaBuyGoodsList(String id);

}
