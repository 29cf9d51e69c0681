/*
 * Holds filter values for a seal listing alongside paging fields inherited from Pagination, with
 * accessors generated by Lombok.
 */
package com.zenrelix.oa.model.oafmsseal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaFmsSealListQuery extends Pagination {

    private String applicationTopic;

    private String borrow;

    private String documentType;

    private String company;

    private String applicationType;

    private String applicationProject;

    private String applicationReason;

    private String applicationDetail;

    private String applicantName;

    /**
     * A list of Strings, unlike the single date String in the info record.
     */
    private List<String> date;

    private String applicantDept;

    private String menuId;
}
