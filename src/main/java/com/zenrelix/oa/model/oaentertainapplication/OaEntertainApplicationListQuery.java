/*
 * Filter criteria for a paged list of entertainment applications; the paging fields come from
 * Pagination, and Lombok @Data supplies the accessors used when the query is bound.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 招待申请列表查询
 *
 */
@Data
public class OaEntertainApplicationListQuery extends Pagination {
    //创建时间
    private List<String> creatorTime;
    //创建人员
    private String creatorUserId;
    //创建部门
    private String creatorDept;
    //招待日期
    private String entertainDate;
    //所属公司
    private String companyId;
    //最后修改人员
    private String lastModifyUserId;
    //最后修改时间
    private List<String> lastModifyTime;
    //招待金额
    private String entertainAmount;
    //招待事由
    private String entertainEntity;
    //陪同人员
    private String accompanyingPerson;
    private String accompanyingPersonName;
    //招待类型
    private String entertainType;
    private String entertainTypeName;
    //招待地点
    private String entertainAddress;
    /**
     * Carries a menu id along with the query; nothing in this class reads it.
     */
    private String menuId;
}
