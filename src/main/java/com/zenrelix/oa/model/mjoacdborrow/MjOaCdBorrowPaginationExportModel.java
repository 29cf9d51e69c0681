package com.zenrelix.oa.model.mjoacdborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 用印登记表
 */
@Data
public class MjOaCdBorrowPaginationExportModel extends Pagination {
    /**
     * 选择key
     */
    private String selectKey;
    /**
     * 导出数据Json
     */
    private String json;
    /**
     * 导出数据类型
     */
    private String dataType;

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
     * 岗位
     */
    private String postId;
    /**
     * 申请内容及用途
     */
    private String applyContent;
    /**
     * 印章
     */
    private String sealBase;
    /**
     * 用印公司
     */
    private String applyCompany;
    /**
     * 用印类别
     */
    private String sealType;
    /**
     * 申请标题
     */
    private String applyTitle;
    /**
     * 用印日期
     */
    private List<String> borrowDate;
    /**
     * 归还日期
     */
    private List<String> backDate;

}
