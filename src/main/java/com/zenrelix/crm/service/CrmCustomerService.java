package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmCustomerEntity;

import java.util.List;

/**
 * 客户
 */
public interface CrmCustomerService extends IService<CrmCustomerEntity> {

    /**
     * 客户信息
     */
    CrmCustomerEntity getInfo(String id);

    /**
     * 当前用户所在公司的客户
     */
    List<CrmCustomerEntity> getCompanyCustomer();

    /**
     * 按客户全称查询
     */
    CrmCustomerEntity getInfoByFullName(String name);

    /**
     * 按客户等级和创建时间（起止时间戳）查询
     */
    List<CrmCustomerEntity> getListByGradeAndCreateDate(String grade, List<String> createDate);
}
