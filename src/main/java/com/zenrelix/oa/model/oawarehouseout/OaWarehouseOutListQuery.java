/*
 * Holds filter values for listing warehouse-out records, extending Pagination; each filter is a
 * String except creatorTime, which is a list.
 */
package com.zenrelix.oa.model.oawarehouseout;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared below.
 */
@Data
public class OaWarehouseOutListQuery extends Pagination {
    private String creatorUserId;
    private List<String> creatorTime;
    private String customerName;
    private String projectName;
    private String bussinessName;
    private String belongDept;
    private String bussinessArea;
    private String deliveryDate;
    private String approvedBy;
    private String isBackMoney;
    private String isBackContract;
    private String productType;
    private String description;
    private String menuId;
}
