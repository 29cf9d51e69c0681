package com.zenrelix.crm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;

import java.util.List;

/**
 * 产品分类
 */
public interface CrmProductCategoryService extends IService<CrmProductCategoryEntity> {

    /**
     * 信息
     */
    CrmProductCategoryEntity getInfo(String id);

    /**
     * 按id集合查询
     */
    List<CrmProductCategoryEntity> getInfoByIdList(List<String> idList);

    /**
     * 逗号分隔的id转为逗号分隔的分类名称
     */
    String getNameByIds(String ids);
}
