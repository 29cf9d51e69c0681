package com.zenrelix.hrms.model.hrmsemployearchivecertificate;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 证书查询
 */
@Data
public class HrmsEmployeArchiveCertificatePagination extends Pagination {

    /** 档案id */
    private String archiveId;

    /** 证书编号 */
    private String cardNo;

    /** 菜单id */
    private String menuId;
}
