package com.zenrelix.hrms.model.hrmsemployearchiveeducation;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 教育经历查询
 */
@Data
public class HrmsEmployeArchiveEducationPagination extends Pagination {

    /** 档案id */
    private String archiveId;

    /** 学历 */
    private String education;

    /** 菜单id */
    private String menuId;
}
