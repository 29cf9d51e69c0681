package com.zenrelix.oa.model.mjoacdborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 用印申请
 *
 */
@Data
public class MjOaCdBorrowListQuery extends Pagination {
    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 部门
     */
    private String deptId;
    /**
     * 岗位id
     */
    private String postId;
    /**
     * 申请内容
     */
    private String applyContent;
    /**
     * 印章库
     */
    private String sealBase;
    /**
     * 申请公司
     */
    private String applyCompany;
    /**
     * 印章类别
     */
    private String sealType;
    /**
     * 申请标题
     */
    private String applyTitle;
    /**
     * 借用时间
     */
    private List<String> borrowDate;
    /**
     * 归还时间
     */
    private List<String> backDate;
    /**
     * 菜单id
     */
    private String menuId;
}
