/*
 * Holds the search filters for a paged listing. Paging fields come from Pagination, and Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for each field below.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OacdsigapplicationPagination extends Pagination{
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
    /**
    * 有效标志
    */
    private String enableMark;
    /**
    * 申请人
    */
    private String creatorUserId;
    /**
     * 快速检索
     */
    private String keyWords;

    private String menuId;
    /**
     * A list rather than a single value, so several flow states can be passed at once.
     */
    private List<Integer> flowStateEnableList;
}
