package com.zenrelix.visit.model;

import com.zenrelix.visit.model.rkMarketLog.RkMrketLogRelevanceListVO;
import lombok.Data;

import java.util.List;

/**
 * 跟进记录汇总
 */
@Data
public class RkMrketLogRelevanceListInfo {
    /** 新增商机次数 */
    private long addBusinessCount;
    /** 跟进记录 */
    private List<RkMrketLogRelevanceListVO> trendsList;
}
