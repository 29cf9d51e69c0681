package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductEntity;

import java.util.List;

/**
 * 自研产品
 */
public interface CrmProductService extends IService<CrmProductEntity> {

    /**
     * 信息
     */
    CrmProductEntity getInfo(String id);

    /**
     * 按逗号分隔的id查询产品
     */
    List<CrmProductEntity> getInfoByListId(String ids);

    /**
     * 逗号分隔的id转为逗号分隔的产品名称
     */
    String getNameByIds(String ids);

    /**
     * 按产品名称和公司查询
     */
    List<CrmProductEntity> getListByNameAndCompanyId(String productName, String companyId);
}
