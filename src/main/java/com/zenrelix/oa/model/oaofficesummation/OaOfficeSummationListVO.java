package com.zenrelix.oa.model.oaofficesummation;

import lombok.Data;

import java.util.Date;

/**
 * 办公用品汇总列表
 */
@Data
public class OaOfficeSummationListVO {

    /** 主键 */
    private String id;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Date creatorTime;
    /** 汇总年份 */
    private String applyYear;
    /** 汇总季度 */
    private String applyQuarter;
    /** 说明 */
    private String description;
    /** 流程状态 */
    private Integer flowState;
}
