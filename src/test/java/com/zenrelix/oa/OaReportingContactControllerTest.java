package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaReportingContactControllerTest extends ApiTestSupport {

    /** Creates two contacts of one reporting, finds them in the list, views, moves one and deletes it. */
    private void contactsOfAReporting(String url) throws Exception {
        String reporting = "rep" + System.nanoTime();
        for (int i = 0; i < 2; i++) {
            assertEquals(200, postJson(url, JSONObject.parseObject("{\"reportingId\":\"" + reporting + "\"}")).getIntValue("code"));
        }
        JSONObject page = postJson(url + "/getList", JSONObject.parseObject("{\"currentPage\":1,\"pageSize\":10}"))
                .getJSONObject("data");
        String id = page.getJSONArray("list").stream().map(o -> (JSONObject) o)
                .filter(o -> reporting.equals(o.getString("reportingId"))).findFirst().orElseThrow().getString("id");
        assertEquals(reporting, getJson(url + "/" + id).getJSONObject("data").getString("reportingId"));
        assertEquals(reporting, getJson(url + "/detail/" + id).getJSONObject("data").getString("reportingId"));

        JSONObject update = new JSONObject();
        update.put("id", id);
        update.put("reportingId", reporting + "b");
        assertEquals(200, putJson(url + "/" + id, update).getIntValue("code"));
        assertEquals(reporting + "b", getJson(url + "/" + id).getJSONObject("data").getString("reportingId"));
        assertEquals(200, deleteJson(url + "/" + id).getIntValue("code"));
        assertNull(getJson(url + "/" + id).getJSONObject("data"));
    }

    @Test
    void agentContacts() throws Exception {
        contactsOfAReporting("/api/oa/OaReportingAgentContact");
    }

    @Test
    void customerContacts() throws Exception {
        contactsOfAReporting("/api/oa/OaReportingCustomerContact");
    }
}
