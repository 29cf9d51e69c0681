package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkAgentEntity;

import java.util.List;

/**
 * 代理商
 */
public interface RkAgentService extends IService<RkAgentEntity> {

    /**
     * 获取信息
     */
    RkAgentEntity getInfo(String id);

    /**
     * 全部代理商的主键与名称
     */
    List<RkAgentEntity> listSimpleIdAndName();

    /**
     * 创建时间在区间内的代理商，区间为时间戳或日期文本
     */
    List<RkAgentEntity> getListByCreateDate(List<String> createDate);

    /**
     * 公司下是否已有同名代理商
     */
    boolean checkExistNameAndCompanyId(String name, String companyId);

    /**
     * 公司下除该代理商外是否已有同名代理商
     */
    boolean checkExistNameAndCompanyId(String name, String companyId, String id);
}
