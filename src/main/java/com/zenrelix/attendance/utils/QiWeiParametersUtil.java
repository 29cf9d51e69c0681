/*
 * Holds WeCom API settings in static fields so static code can build request URLs and fetch access
 * tokens. Spring injects the configuration through the instance setters, so the statics stay null
 * until this component has been created. Each URL ends with the literal ACCESS_TOKEN placeholder,
 * which callers replace with a token from getPushCardAccessToken or getApproveAccessToken.
 */
package com.zenrelix.attendance.utils;

import com.alibaba.fastjson.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 企业微信接口参数：access_token 与各接口地址（地址中的 ACCESS_TOKEN 由调用方替换）
 */
@Component
public class QiWeiParametersUtil {
    private static final Logger logger = LoggerFactory.getLogger(QiWeiParametersUtil.class);

    private static String baseUrl;
    private static String corpId;
    private static String pushCardSecret;
    private static String approveSecret;

    /** 获取打卡数据 */
    public static String getPushCardUrl;
    /** 批量获取审批单号 */
    public static String getApproveUrl;
    /** 获取审批申请详情 */
    public static String getApproveDetailUrl;
    /** 获取成员假期余额 */
    public static String getHolidayBalance;
    /** 修改成员假期余额 */
    public static String updateHolidayBalance;

    @Value("${qiwei.base-url}")
    public void setBaseUrl(String url) {
        // Setting the base URL also rebuilds every endpoint, so the five URL fields always share
        // one host.
        baseUrl = url;
        getPushCardUrl = url + "/cgi-bin/checkin/getcheckindata?access_token=ACCESS_TOKEN";
        getApproveUrl = url + "/cgi-bin/oa/getapprovalinfo?access_token=ACCESS_TOKEN";
        getApproveDetailUrl = url + "/cgi-bin/oa/getapprovaldetail?access_token=ACCESS_TOKEN";
        getHolidayBalance = url + "/cgi-bin/oa/vacation/getuservacationquota?access_token=ACCESS_TOKEN";
        updateHolidayBalance = url + "/cgi-bin/oa/vacation/setoneuservacationquota?access_token=ACCESS_TOKEN";
    }

    @Value("${qiwei.corp-id}")
    public void setCorpId(String id) {
        corpId = id;
    }

    @Value("${qiwei.push-card-secret}")
    public void setPushCardSecret(String secret) {
        pushCardSecret = secret;
    }

    @Value("${qiwei.approve-secret}")
    public void setApproveSecret(String secret) {
        approveSecret = secret;
    }

    /**
     * 打卡应用的access_token
     */
    public static String getPushCardAccessToken() {
        return getAccessToken(pushCardSecret);
    }

    /**
     * 审批应用的access_token
     */
    public static String getApproveAccessToken() {
        return getAccessToken(approveSecret);
    }

    /**
     * 取不到时记录日志并返回null
     */
    private static String getAccessToken(String secret) {
        // Each call sends a new gettoken request; no token is kept, so every caller pays one HTTP
        // round trip.
        try {
            JSONObject answer = SendRequest.sendGet(baseUrl + "/cgi-bin/gettoken?corpid=" + corpId + "&corpsecret=" + secret);
            // A reply without an access_token field, such as an error reply, makes getString
            // return null as well.
            return answer.getString("access_token");
        } catch (RuntimeException e) {
            logger.error("获取企业微信access_token失败", e);
            return null;
        }
    }
}
