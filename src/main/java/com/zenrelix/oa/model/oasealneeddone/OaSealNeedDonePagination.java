/*
 * Holds filter criteria as plain strings on top of the inherited Pagination state; Lombok
 * generates the getters, setters and toString, and equals/hashCode compare only the fields
 * declared here.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.common.base.Pagination;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class OaSealNeedDonePagination extends Pagination {
    private String formId;
    private String creatorUserName;
    private String parentType;
    private String applyTitle;
    private String companyNameName;
    private String applyType;
    private String useEnabledMark;
    private String checkEnabledMark;
    private String menuId;
    private String serviceType;
}
