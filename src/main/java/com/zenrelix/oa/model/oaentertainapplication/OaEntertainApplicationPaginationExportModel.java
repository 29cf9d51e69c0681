/*
 * Repeats the list model's filters except menuId, adding selectKey, json and dataType on top of
 * inherited Pagination state; Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaentertainapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaEntertainApplicationPaginationExportModel extends Pagination {
    /**
     * These three strings are stored as given, since this class neither parses nor checks them.
     */
    private String selectKey;
    private String json;
    private String dataType;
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
}
