package com.zenrelix.hrms.model.hrmsattendancecheckindata;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 考勤数据查询
 */
@Data
public class HrmsAttendanceCheckindataPagination extends Pagination {

    /** 用户id */
    private String userid;

    /** 打卡规则名称 */
    private String groupname;

    /** 菜单id */
    private String menuId;
}
