package com.zenrelix.oa.model.oafileborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 档案借阅查询条件
 */
@Data
public class OaFileBorrowPagination extends Pagination {

    /** 申请人 */
    private String applyId;
    /** 申请部门 */
    private String applyDepartment;
    /** 申请日期范围 */
    private List<String> applyDate;
    /** 借阅说明 */
    private String description;
    /** 档案名称 */
    private String recordName;
    /** 菜单id */
    private String menuId;
}
