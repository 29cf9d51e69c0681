package com.zenrelix.attendance;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.attendance.utils.QiWeiParametersUtil;
import com.zenrelix.attendance.utils.SendRequest;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Runs against the WeChat Work stand-in (stubs/qiwei) that scripts/test.sh starts.
 */
class PushQiWeiAttendanceControllerTest extends ApiTestSupport {

    @Test
    void pullsFromWeChatWorkAndSetsTheTestAnnualLeave() throws Exception {
        String base = "/api/attendance/pushqiweiattendance";
        // These requests go straight to MockMvc with only the Authorization header and not through
        // call. Only the HTTP status is checked, not the code in the answer body.
        mockMvc.perform(get(base + "/listPushCardData").header("Authorization", "admin")).andExpect(status().isOk());
        mockMvc.perform(get(base + "/pullApproveData").header("Authorization", "admin")).andExpect(status().isOk());
        String userid = "qw" + System.nanoTime();
        mockMvc.perform(post(base + "/pullHolidayData").header("Authorization", "admin").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userid\":\"" + userid + "\",\"leftduration\":\"7200\",\"timeAttr\":\"1\"}")).andExpect(status().isOk());

        String url = QiWeiParametersUtil.getHolidayBalance.replace("ACCESS_TOKEN", QiWeiParametersUtil.getApproveAccessToken());
        JSONObject quota = SendRequest.sendPost(url, "{\"userid\":\"" + userid + "\"}");
        for (Object o : quota.getJSONArray("lists")) {
            JSONObject vacation = (JSONObject) o;
            // Only the leave type named 测试年假 should hold the pushed 7200. Every other type listed
            // for this user must stay at 0.
            assertEquals("测试年假".equals(vacation.getString("vacationname")) ? 7200 : 0, vacation.getIntValue("leftduration"));
        }
    }
}
