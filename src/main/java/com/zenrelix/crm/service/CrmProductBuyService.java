package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductBuyEntity;

import java.util.List;

/**
 * 采购产品
 */
public interface CrmProductBuyService extends IService<CrmProductBuyEntity> {

    /**
     * 按产品名称和公司查询
     */
    List<CrmProductBuyEntity> getByNameAndCompanyId(String productName, String companyId);
}
