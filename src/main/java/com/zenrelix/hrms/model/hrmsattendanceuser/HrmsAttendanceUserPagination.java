package com.zenrelix.hrms.model.hrmsattendanceuser;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 考勤人员查询
 */
@Data
public class HrmsAttendanceUserPagination extends Pagination {

    /** 用户id */
    private String userid;

    /** 姓名 */
    private String name;

    /** 菜单id */
    private String menuId;
}
