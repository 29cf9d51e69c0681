package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeSupplyReimbursementEntity;
import com.zenrelix.oa.model.oaofficesupplyreimbursement.OaOfficeSupplyReimbursementPagination;

import java.util.List;

/**
 * Has no updateEnableMarkById. Status changes for this entity cannot go through a method declared
 * here, only through the list, lookup, create, update, delete and inherited IService calls.
 */
public interface OaOfficeSupplyReimbursementService extends IService<OaOfficeSupplyReimbursementEntity>{

    /**
     * 报销单列表
     *
     * @param oaOfficeSupplyReimbursementPagination 请求参数
     * @return
     */
    List<OaOfficeSupplyReimbursementEntity> getList(OaOfficeSupplyReimbursementPagination oaOfficeSupplyReimbursementPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaOfficeSupplyReimbursementEntity> getTypeList(OaOfficeSupplyReimbursementPagination oaOfficeSupplyReimbursementPagination, String dataType);

    /**
     * 报销单信息
     *
     * @param id 主键
     * @return
     */
    OaOfficeSupplyReimbursementEntity getInfo(String id);

    /**
     *  删除 Oa_office_supply_reimbursement
     * 
     * @param entity OaOfficeSupplyReimbursementEntity
     */
    void delete(OaOfficeSupplyReimbursementEntity entity);

    /**
     *  创建 Oa_office_supply_reimbursement
     * 
     * @param oa_office_supply_reimbursementEntity OaOfficeSupplyReimbursementEntity
     */
    void create(OaOfficeSupplyReimbursementEntity oa_office_supply_reimbursementEntity);

    /**
     *  更新 Oa_office_supply_reimbursement
     * 
     * @param id String
     * @param oa_office_supply_reimbursementEntity OaOfficeSupplyReimbursementEntity
     * @return boolean
     */
    boolean update(String id, OaOfficeSupplyReimbursementEntity oa_office_supply_reimbursementEntity);

}
