/*
 * Declares the contract for OaOfficeSuppliesCategoryEntity as MyBatis-Plus IService CRUD plus
 * list, lookup, delete, create and update methods, with no workflow status handling.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryPagination;

import java.util.List;

public interface OaOfficeSuppliesCategoryService extends IService<OaOfficeSuppliesCategoryEntity>{
    /**
     * Filters by the pagination alone; the getTypeList below takes an extra dataType string.
     */
    List<OaOfficeSuppliesCategoryEntity> getList(OaofficesuppliescategoryPagination oaofficesuppliescategoryPagination);
    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaOfficeSuppliesCategoryEntity> getTypeList(OaofficesuppliescategoryPagination oaofficesuppliescategoryPagination, String dataType);
    OaOfficeSuppliesCategoryEntity getInfo(String id);
    /**
     * Takes the whole entity rather than an id, unlike getInfo and update.
     */
    void delete(OaOfficeSuppliesCategoryEntity entity);
    void create(OaOfficeSuppliesCategoryEntity oaOfficeSuppliesCategoryEntity);
    /**
     * Reports its outcome as a boolean, while create returns nothing.
     */
    boolean update(String id, OaOfficeSuppliesCategoryEntity oaOfficeSuppliesCategoryEntity);
}
