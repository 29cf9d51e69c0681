/*
 * Reads check-in, approval and holiday data from a remote API and writes holiday balances back to
 * it. Each method builds its URL by replacing ACCESS_TOKEN in a template from QiWeiParametersUtil
 * and posts a JSON body through SendRequest. pullApproveData pages through approval numbers with
 * cyclePullApproveData, which follows the response cursor by recursion, and then posts one detail
 * request per number. updateQiWeiHolidayBalance gets a user's balances through getHolidayList and
 * sends each matching entry to updateHoliday, counting the updates.
 */
package com.zenrelix.attendance.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.attendance.model.approvemodel.SpNoQuery;
import com.zenrelix.attendance.model.hrmspushcard.PushCardVo;
import com.zenrelix.attendance.service.PushCardService;
import com.zenrelix.attendance.utils.QiWeiParametersUtil;
import com.zenrelix.attendance.utils.SendRequest;
import com.zenrelix.hrms.util.OaConstants;
import com.zenrelix.visit.utils.DateUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PushCardServiceImpl implements PushCardService {
    private Logger logger = LoggerFactory.getLogger(PushCardServiceImpl.class);

    /**
     * Queries check-in records for a fixed list of user ids and prints selected fields of each
     * record; any exception, including a missing checkindata list, is logged and not rethrown.
     */
    @Override
    public void listPushCardData() {
        try {
            String accessToken = QiWeiParametersUtil.getPushCardAccessToken();
            String approveAccessToken = QiWeiParametersUtil.getApproveAccessToken();
            //开始拼接请求参数
            PushCardVo vo = new PushCardVo();
            vo.setOpencheckindatatype(3);
            //开始时间：三天前的时间戳
            vo.setStarttime(DateUtil.dateAddDays(DateUtil.getDayBegin(), -3).getTime() / 1000);
            //结束时间
            vo.setEndtime(DateUtil.getDayEnd().getTime() / 1000);
            List<String> userList = new ArrayList<>();
            //需要查询打卡记录的员工id
            userList.add("13800000001");
            userList.add("13800000002");
            vo.setUseridlist(userList);
            //详情url路径拼接
            String jsonStr = JSONObject.toJSONString(vo);
            String url = QiWeiParametersUtil.getPushCardUrl.replace("ACCESS_TOKEN", accessToken);
            String approveUrl = QiWeiParametersUtil.getApproveUrl.replace("ACCESS_TOKEN", approveAccessToken);
            JSONObject jsonObject = SendRequest.sendPost(url, jsonStr);
            SendRequest.sendPost(approveUrl, jsonStr);
            List list = (List) jsonObject.get("checkindata");
            for (Object o : list) {
                Map map = (Map) o;
                //wifi名字
                System.out.println("wifi的名字为：----" + map.get("wifiname"));
                //  用户Id
                System.out.println("用户id：----" + map.get("userid"));
                //地址详情
                System.out.println("地址详情：----" + map.get("location_detail"));
                //打卡类型
                System.out.println("打卡类型：----" + map.get("checkin_type"));
            }
        } catch (Exception e) {
            logger.error("获取打卡记录数据失败", e);
        }
    }

    /**
     * Collects approval numbers for the same three-day window by paging, then posts one detail
     * request per number.
     */
    @Override
    public void pullApproveData() {
        try {
            String approveAccessToken = QiWeiParametersUtil.getApproveAccessToken();
            SpNoQuery vo = new SpNoQuery();
            // The cursor starts empty, and cyclePullApproveData overwrites it with each next
            // cursor it receives.
            vo.setSize(100);
            //开始时间：三天前的时间戳
            vo.setStarttime(String.valueOf(DateUtil.dateAddDays(DateUtil.getDayBegin(), -3).getTime() / 1000));
            //结束时间
            vo.setEndtime(String.valueOf(DateUtil.getDayEnd().getTime() / 1000));
            vo.setNew_cursor("");
            String approveUrl = QiWeiParametersUtil.getApproveUrl.replace("ACCESS_TOKEN", approveAccessToken);
            List<String> approvalNumbers = new ArrayList<>();
            //使用递归调接口
            List<String> result = cyclePullApproveData(approveUrl, vo, approvalNumbers);
            //根据回调的编号获取详情
            for (int i = 0; i < result.size(); i++) {
                HashMap<String, Object> detailParam = new HashMap<>();
                detailParam.put("sp_no", result.get(i));
                JSONObject detailJson = new JSONObject(detailParam);
                detailJson.toString();

                //开始获取详情
                String approveInfoUrl = QiWeiParametersUtil.getApproveDetailUrl.replace("ACCESS_TOKEN", approveAccessToken);
                String jsonStr = JSONObject.toJSONString(detailParam);
                SendRequest.sendPost(approveInfoUrl, jsonStr);
            }
        } catch (IOException e) {
            // Only IOException is wrapped here; paging errors are rethrown from inside
            // cyclePullApproveData.
            throw new RuntimeException(e);
        }
    }

    /**
     * For each balance entry of paramMap's userid whose vacationname equals the fixed name below,
     * posts leftduration parsed as Long and timeAttr parsed as Integer; a missing or non-numeric
     * value throws NumberFormatException, which is logged and rethrown wrapped.
     */
    @Override
    public void pullHolidayData(Map<String, String> paramMap) {
        try {
            String approveAccessToken = QiWeiParametersUtil.getApproveAccessToken();
            //拼接请求参数
            HashMap<String, Object> map = new HashMap<>();
            //用户id
            map.put("userid", paramMap.get("userid"));
            //map转换成String字符串
            String jsonStr = JSONObject.toJSONString(map);
            String approveUrl = QiWeiParametersUtil.getHolidayBalance.replace("ACCESS_TOKEN", approveAccessToken);
            String updateHpliday = QiWeiParametersUtil.updateHolidayBalance.replace("ACCESS_TOKEN", approveAccessToken);
            JSONObject jsonObject = SendRequest.sendPost(approveUrl, jsonStr);
            List holidayList = (List) jsonObject.get("lists");
            for (Object object : holidayList) {
                // Jackson converts each list element to a Map so that its fields can be read by
                // key.
                ObjectMapper objectMapper = new ObjectMapper();
                Map holiday = objectMapper.convertValue(object, Map.class);
                //查询是否是'测试年假'这种假别

                if (holiday.get("vacationname").equals("测试年假")) {
                    HashMap<String, Object> updateParam = new HashMap<>();
                    updateParam.put("userid", paramMap.get("userid"));
                    updateParam.put("vacation_id", holiday.get("id"));
                    updateParam.put("leftduration", Long.valueOf(paramMap.get("leftduration")));
                    updateParam.put("time_attr", Integer.valueOf(paramMap.get("timeAttr")));
                    updateParam.put("remarks", "描述");
                    String mapStr = JSONObject.toJSONString(updateParam);
                    SendRequest.sendPost(updateHpliday, mapStr);
                }

            }

        } catch (Exception e) {
            logger.error("获取打卡记录数据失败", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the query and appends the page's sp_no_list to resultList, then recurses while
     * new_next_cursor is non-empty, so three pages mean three nested calls that all fill and
     * return the same list.
     */
    @Override
    public List<String> cyclePullApproveData(String approveUrl, SpNoQuery vo, List<String> resultList) {
        try {
            SpNoQuery vo2 = new SpNoQuery();
            // vo2 refers to the caller's vo, so setting the cursor below changes what the next
            // call serializes, and the caller's query keeps the last cursor.
            vo2 = vo;
            String jsonStr = JSONObject.toJSONString(vo2);
            JSONObject approveJsonObject = SendRequest.sendPost(approveUrl, jsonStr);
            List spNoList = (List) approveJsonObject.get("sp_no_list");
            resultList.addAll(spNoList);
            // ObjectUtil.isNotEmpty treats both null and an empty string as the end of paging.
            if (ObjectUtil.isNotEmpty(approveJsonObject.get("new_next_cursor"))) {
                vo.setNew_cursor(String.valueOf(approveJsonObject.get("new_next_cursor")));
                cyclePullApproveData(approveUrl, vo, resultList);
            }
        } catch (IOException e) {
            // An IOException ends paging and is passed to the caller.
            throw new RuntimeException(e);
        }
        return resultList;
    }

    /**
     * Adds one to the incoming counter for each entry that matches one of three constant leave
     * names; with counter "2" and two matching entries it returns 4. A blank token returns 0, not
     * the counter.
     */
    @Override
    public Integer updateQiWeiHolidayBalance(HashMap<String, String> paramMap) {
        // Parsed outside the try, so a missing or non-numeric counter reaches the caller as
        // NumberFormatException.
        Integer counter = Integer.valueOf(paramMap.get("counter"));
        String companyId = paramMap.get("companyId");
        try {
            String approveAccessToken = paramMap.get("approveAccessToken");
            if (StrUtil.isBlank(approveAccessToken)) {
                return 0;
            }
            List<Map<String, Object>> holidayList = getHolidayList(approveAccessToken, paramMap.get("userid"));
            for (Map<String, Object> holiday : holidayList) {
                //假别名称
                String vacationname = (String) holiday.get("vacationname");
                // 年假更新
                if (vacationname.equals(OaConstants.HOLIDAY_TYPE_NIANJIA)) {
                    // The counter is raised before the update, so when updateHoliday throws, that
                    // entry is still counted, the remaining entries are skipped, and the catch
                    // returns the current count.
                    counter++;
                    updateHoliday(holiday, paramMap, "leftdurationNj", "timeAttrNj", 86400.0F);
                } else if (vacationname.equals(OaConstants.HOLIDAY_TYPE_TIAOXIU)) {
                    // 调休更新
                    counter++;
                    // Both kinds of time off read the Txj keys; only the multiplier differs, 86400
                    // here and 3600 below.
                    updateHoliday(holiday, paramMap, "leftdurationTxj", "timeAttrTxj", 86400.0F);
                } else if (vacationname.equals(OaConstants.HOLIDAY_TYPE_TIAOXIUMJ)) {
                    // 调休更新（按小时）
                    counter++;
                    updateHoliday(holiday, paramMap, "leftdurationTxj", "timeAttrTxj", 3600.0F);
                }
            }
        } catch (Exception e) {
            logger.error("更新年假余额失败", e);
        }
        return counter;
    }

    /**
     * Returns the raw lists array cast to maps; a response without lists gives null, which makes
     * the caller's loop throw into its catch.
     */
    private List<Map<String, Object>> getHolidayList(String approveAccessToken, String userid) throws IOException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        //map转换成String字符串
        String jsonStr = JSONObject.toJSONString(map);
        String approveUrl = QiWeiParametersUtil.getHolidayBalance.replace("ACCESS_TOKEN", approveAccessToken);
        JSONObject jsonObject = SendRequest.sendPost(approveUrl, jsonStr);
        logger.error("获取假期数据详情");
        List<Map<String, Object>> lists = (List) jsonObject.get("lists");
        return lists;
    }


    /**
     * 更新假期余额
     *
     * @param holiday
     * @param paramMap
     * @param durationKey
     * @param attrKey
     * @param multiplier
     * @throws IOException
     */
    private void updateHoliday(Map<String, Object> holiday, HashMap<String, String> paramMap, String durationKey, String attrKey, float multiplier) throws IOException {
        String userid = paramMap.get("userid");
        String updateHolidayUrl = QiWeiParametersUtil.updateHolidayBalance.replace("ACCESS_TOKEN", paramMap.get("approveAccessToken"));
        HashMap<String, Object> updateParam = new HashMap<>();
        updateParam.put("userid", userid);
        updateParam.put("vacation_id", holiday.get("id"));
        // Computed as the parsed float times the multiplier, e.g. "1.5" × 86400 = 129600.0 and "2"
        // × 3600 = 7200.0.
        updateParam.put("leftduration", Float.valueOf(paramMap.get(durationKey)) * multiplier);
        // Sent as the raw string from paramMap, whereas pullHolidayData parses timeAttr to
        // Integer.
        updateParam.put("time_attr", paramMap.get(attrKey));
        updateParam.put("remarks", "每日接口自动同步执行···");
        String mapStr = JSONObject.toJSONString(updateParam);
        SendRequest.sendPost(updateHolidayUrl, mapStr);
    }
}
