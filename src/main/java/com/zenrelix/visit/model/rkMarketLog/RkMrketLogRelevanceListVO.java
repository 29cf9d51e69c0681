package com.zenrelix.visit.model.rkMarketLog;

import lombok.Builder;
import lombok.Data;

import java.util.Date;

/**
 * 跟进记录
 */
@Data
@Builder
public class RkMrketLogRelevanceListVO {
    /** 主类型 */
    private String mainType;
    /** 主类型名称 */
    private String mainTypeName;
    /** 子类型 */
    private String nextType;
    /** 子类型名称 */
    private String nextTypeName;
    /** 客户id */
    private String customerId;
    /** 客户名称 */
    private String customerName;
    /** 商机 */
    private String business;
    /** 创建时间 */
    private Date creatorTime;
}
