/*
 * Holds a flat set of record values, mostly strings plus an Integer flag and a Date, on top of the
 * Pagination state; Lombok @Data generates the accessors and toString for them.
 */
package com.zenrelix.oa.model.oasealneeddone;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
public class OaSealNeedDonePaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String formId;
    private String companyName;
    private String applyType;
    private String applyForm;
    private String applyTitle;
    private String applyDetail;
    /**
     * Boxed Integer, so it stays null until set instead of defaulting to zero.
     */
    private Integer isBackFile;
    private String applyUploads;
    private String creatorUserId;
    private Date creatorTime;
    private String creatorUserName;
    private String deptId;
    private String deptName;
    private String parentId;
    private String parentType;
    private String applyTypeName;
    private String companyId;
    private String companyNameName;
    private String isOut;
    private String useEnabledMark;
    private String checkEnabledMark;
}
