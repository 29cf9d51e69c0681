/*
 * Parameters for exporting a paged listing: the title, type, form and letter-number filters plus
 * selection fields, with paging inherited from Pagination and accessors generated by Lombok's
 * @Data.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OacdsigapplicationPaginationExportModel extends Pagination {
    private String selectKey;
    /**
     * 选中数据id
     */
    private String json;
    private String dataType;

    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 申请标题
     */
    private String applicationTitle;
    /**
     * 流程标题
     */
    private String oaType;
    /**
     * 部门主键
     */
    private String formId;
    /**
     * 来文号
     */
    private String letterNumber;
}
