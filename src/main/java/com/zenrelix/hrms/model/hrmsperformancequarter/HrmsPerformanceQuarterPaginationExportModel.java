package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 季度绩效考核导出
 */
@Data
public class HrmsPerformanceQuarterPaginationExportModel extends Pagination {
    /**
     *任务ID
     */
    @Getter
    @Setter
    private String selectKey;

    /**
     *需要展示的列
     */
    @Getter
    @Setter
    private String json;

    /**
     *导出的类型
     */
    @Getter
    @Setter
    private String dataType;

    /**
     * 考核年份
     */
    @Getter
    @Setter
    private String applyYear;

    /**
     * 考核季度
     */
    @Getter
    @Setter
    private String applyQuarter;
    /**
     * 申请时间
     */
    @Getter
    @Setter
    private List<String> creatorTime;

}
