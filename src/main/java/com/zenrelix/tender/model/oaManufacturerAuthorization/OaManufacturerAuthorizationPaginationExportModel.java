/*
 * Filter criteria for a paginated export of manufacturer authorization records. The paging fields
 * come from the inherited Pagination class, and the three date filters are held as lists of
 * strings.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaManufacturerAuthorizationPaginationExportModel extends Pagination {

    /**
    * 筛选类型
    * */
    private String selectKey;

    /**
    * json
    * */
    private String json;

    /**
     * 数据筛选类型
     */
    private String dataType;

    /**
    * 授权开始日期
    * */
    private List<String> authorizationStartDate;

    /**
    * 授权结束日期
    * */
    private List<String> authorizationEndDate;

    /**
    * 创建时间
    * */
    private List<String> creatorTime;

    /**
    * 授权状态
    * */
    private String authorizationStatue;

}
