/*
 * Carries the same asset-list filter fields as the list query, each a String apart from the
 * creation-time string list, on top of the paging state inherited from Pagination.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Because callSuper is false, the generated equals and hashCode cover only the fields declared
 * here, so inherited paging state does not affect equality.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MjOaAssetsListPagination extends Pagination {
    /**
     * 创建用户
     */
    private String creatorUserId;

    /**
     * 创建时间
     */
    private List<String> creatorTime;


    /**
     * 资产名称
     */
    private String assetsName;

    /**
     * 资产编码
     */
    private String assetsCode;

    /**
     * 描述
     */
    private String description;

    /**
     * 数量
     */
    private String assetsCount;

    /**
     * 单价
     */
    private String assetsPrice;

    /**
     * 排序码
     */
    private String sortCode;

    /**
     * 菜单id
     */
    private String menuId;



}
