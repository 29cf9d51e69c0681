package com.zenrelix.oa.model.oafmsseal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 用印申请
 *
 */
@Data
public class OaFmsSealPagination extends Pagination {
    /**
     * 申请主题
     */
    private String applicationTopic;
    /**
     * 是否借出
     */
    private String borrow;
    /**
     * 印章类型
     */
    private String documentType;
    /**
     * 所属公司
     */
    private String company;
    /**
     * 申请类别
     */
    private String applicationType;
    /**
     * 申请项目
     */
    private String applicationProject;
    /**
     * 申请事由
     */
    private String applicationReason;
    /**
     * 申请内容(概况)
     */
    private String applicationDetail;

    /**
     * 申请人
     */
    private String applicantName;
    /**
     * 申请时间
     */
    private List<String> date;
    /**
     * 所在部门
     */
    private String applicantDept;
    /**
     * 菜单id
     */
    private String menuId;
}
