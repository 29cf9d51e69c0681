/*
 * Holds the paging settings inherited from Pagination together with search keys, plan, project and
 * people filters, and export options for listing project plan change applications.
 */
package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data

public class OaProjectPlanChangeApplyPaginationExportModel extends Pagination {
    private String selectKey;
        private String json;
        private String dataType;
        private String projectId;
        private String planId;
        /**
         * The time filters are lists of strings, unlike the single Long times on the update form.
         */
        private List<String> planStartTime;
        private List<String> planEndTime;
        private List<String> planAcceptanceTime;
        private List<String> changeStartTime;
        private List<String> changeEndTime;
        private List<String> changeAcceptanceTime;
        private String creatorUserId;
        private List<String> creatorTime;
        private String projectHeader;
        private String regionalHead;
}
