/*
 * Holds inherited Pagination paging state plus optional string filters for entertainment
 * applications, with menuId included; Lombok @Data generates getters, setters, equals, hashCode
 * and toString.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaEntertainApplicationPagination extends Pagination {
    /**
     * Creation time and last-modify time are lists of strings, unlike the single-valued filters.
     */
    private List<String> creatorTime;
    private String creatorUserId;
    private String creatorDept;
    private String entertainDate;
    private String companyId;
    private String lastModifyUserId;
    private List<String> lastModifyTime;
    private String entertainAmount;
    private String entertainEntity;
    private String accompanyingPerson;
    private String accompanyingPersonName;
    private String entertainType;
    private String entertainTypeName;
    private String entertainAddress;
    private String menuId;
}
