package com.zenrelix.oa.model.oaRecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 档案查询条件
 */
@Data
public class OaRecordPagination extends Pagination {

    /** 关键字 */
    private String keyword;
    /** 归档名称 */
    private String fileName;
    /** 归档编码 */
    private String fileCode;
    /** 归档类型 */
    private String choseType;
    /** 档案状态 */
    private String recordStatus;
    /** 公司 */
    private String companyId;
    /** 创建时间范围 */
    private List<Long> startTime;
    /** 开始时间 */
    private Object startTimes;
    /** 结束时间 */
    private Object endTime;
    /** 菜单id */
    private String menuId;
}
