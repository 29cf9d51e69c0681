/*
 * Holds paging settings inherited from Pagination plus string and list filter values for an export
 * query; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaShBorrowApplicationPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String creatorUserId;
    /**
     * Like borrowDate and borrowDateEnd, a list rather than one string; nothing here checks its
     * size or element format.
     */
    private List<String> creatorTime;
    private String customerName;
    private String projectName;
    private String deptId;
    private String borrowUser;
    private List<String> borrowDate;
    private List<String> borrowDateEnd;
    private String isBorrowProtocol;
    private String isHaveDeposit;
    private String description;
    private String approverUser;
    private String approverUserArea;

}
