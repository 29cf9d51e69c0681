/*
 * Holds filter values for a paged query on top of the inherited Pagination fields; @Data generates
 * accessors, and its equals and hashCode compare only these fields.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class HrmsPerformanceApCbTxjSalPagination extends Pagination{
    private String cdate;
    private List<Date> cdateList;
    private String applyUserId;
    private String spNum;
    private String time0A;
    private String menuId;
    private Date dt;
    private String companyId;
    private String userid;
}
