package com.zenrelix.oa.model.oaannualperformanceform;

import lombok.Data;

/**
 * 年度绩效评分表列表
 */
@Data
public class OaAnnualPerformanceFormListVO {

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
}
