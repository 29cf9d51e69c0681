/*
 * Declares operations for pulling check-in, approval and holiday data and for updating holiday
 * balances; cyclePullApproveData fills the list it is given and returns it.
 */
package com.zenrelix.attendance.service;

import com.zenrelix.attendance.model.approvemodel.SpNoQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PushCardService {
    void listPushCardData();

    void pullApproveData();

    void pullHolidayData(Map<String, String> paramMap);

    List<String> cyclePullApproveData(String url, SpNoQuery vo, List<String> spNoList);

    /**
     * 调用企微接口更新假期余额
     *
     * @param paramMap
     * @return 更新次数
     */
    Integer updateQiWeiHolidayBalance(HashMap<String, String> paramMap);
}
