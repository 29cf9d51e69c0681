package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 导出模型
 */
@Data
public class MjHrmsSignInspectionPaginationExportModel extends Pagination {
    /**
     * 导出选择
     */
    private String selectKey;
    /**
     * 表单key
     */
    private String json;
    /**
     * 数据类型
     */
    private String dataType;
    /**
     * 申请标题
     */
    private String applyTitle;



    /**
     * 是否为c端人员
     */
    private String isCeo;
    /**
     * 收件人
     */
    private String receiverUser;
    /**
     * 申请说明
     */
    private String description;

    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 创建时间
     */
    private List<String> creatorTime;
}
