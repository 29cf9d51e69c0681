/*
 * Carries the filter values of a list request, plus the paging state inherited from Pagination;
 * the three date filters are held as lists of strings rather than single values.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString; by default equals and hashCode
 * compare only fields declared here, not inherited ones.
 */
@Data
public class OaAssetsSelfListQuery extends Pagination {
    /**
     * 申请人所在部门
     */
    private String creatorDeptId;

    /**
     * 申请人
     */
    private String creatorUserId;

    /**
     * 申请人职级
     */
    private String creatorBand;

    /**
     * 申请人岗位
     */
    private String creatorJob;

    /**
     * 申请时间
     */
    private List<String> creatorTime;

    /**
     * 购买年月
     */
    private List<String> buyDate;

    /**
     * 停止补贴年月
     */
    private List<String> stopDate;

    /**
     * 补贴月数
     */
    private String subsidyMonth;

    /**
     * 月补贴金额
     */
    private String subsidyAmount;

    /**
     * 说明
     */
    private String description;

    /**
     * 功能主键
     */
    private String menuId;
}
