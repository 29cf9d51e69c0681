package com.zenrelix.hrms.model.hrmsemployearchivecontact;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 联系人查询
 */
@Data
public class HrmsEmployeArchiveContactPagination extends Pagination {

    /** 档案id */
    private String archiveId;

    /** 姓名 */
    private String name;

    /** 联系电话 */
    private String phone;

    /** 菜单id */
    private String menuId;
}
