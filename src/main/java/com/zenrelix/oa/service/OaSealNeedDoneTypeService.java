package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;

import java.util.List;

/**
 * 印章需要处理人的子类
 *
 */
public interface OaSealNeedDoneTypeService extends IService<OaSealNeedDoneTypeEntity> {


    /**
     * 根据父id查询
     *
     * @param parentId
     * @return
     */
    List<OaSealNeedDoneTypeEntity> getListByParentId(String parentId);

    /**
     * 根据父id更新
     *
     * @param parentId
     * @param lists
     * @return
     */
    boolean updateByParentIdAndType(String parentId, List<String> lists);

    /**
     * Takes a parentId, a types string and a companyId, and reports the outcome as a boolean.
     */
    boolean updateTypeList(String parentId, String types, String companyId);
}
