package com.zenrelix.oa.model.oaprojectquestionapply;

import lombok.Data;

/**
 * 项目问题申请导出条件
 */
@Data
public class OaProjectQuestionApplyPaginationExportModel extends OaProjectQuestionApplyPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
