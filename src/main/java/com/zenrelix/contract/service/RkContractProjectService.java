package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractProjectEntity;

import java.util.List;

/**
 * 合同项目
 */
public interface RkContractProjectService extends IService<RkContractProjectEntity> {

    /**
     * 获取信息
     */
    RkContractProjectEntity getInfo(String id);

    /**
     * 项目编号以该编号开头的项目
     */
    List<RkContractProjectEntity> getListByCode(String code);

    /**
     * 公司下的项目，公司为空时返回全部
     */
    List<RkContractProjectEntity> getListByCompanyId(String companyId);

    /**
     * 名称含该名称、编号含该年份的项目
     */
    List<RkContractProjectEntity> getListByNameLike(String name, String year);
}
