package com.zenrelix.oa.model.oaannualperformanceform;

import lombok.Data;

import java.util.List;

/**
 * 年度绩效评分表详情
 */
@Data
public class OaAnnualPerformanceFormInfoVO {

    /** 主键 */
    private String id;
    /** 姓名 */
    private String name;
    /** 年度 */
    private String year;
    /** 部门 */
    private String contractDept;
    /** 关键事项 */
    private String keyItem;
    /** 考核目标 */
    private List<OaAnnualPerformanceFormAttachmentModel> oaAnnualPerformanceFormAttachmentList;
}
