/*
 * Holds the query filters for paging seal companies, on top of the paging fields inherited from
 * Pagination. Most filters are single strings, while creatorTime, deptId and sortCode each take a
 * list of strings.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaSealCompanyPagination extends Pagination {
    /**
    * 创建人
    */
    private String creatorUserId;
    /**
    * 创建日期
    */
    private List<String> creatorTime;
    /**
    * 单位Id
    */
    private List<String> deptId;
    /**
    * 印章单位名称
    */
    private String companyName;
    /**
    * 公司简称
    */
    private String companyNameAs;
    /**
    * 描述
    */
    private String description;
    /**
    * 排序码
    */
    private List<String> sortCode;

    private String menuId;

    /**
     * Because isAll is a String rather than a boolean, Lombok names its accessors getIsAll and
     * setIsAll.
     */
    private String isAll;
    private String useDept;

    private String templateCompanyId;


}
