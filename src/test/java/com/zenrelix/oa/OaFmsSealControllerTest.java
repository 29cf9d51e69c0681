/*
 * Tests the seal application: submit it at once, find it by topic within today's date range, see
 * that yesterday's range excludes it, update the reason, then delete it.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaFmsSealControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFmsSeal";

    @Test
    void sealApplicationIsSavedFoundByDayUpdatedAndDeleted() throws Exception {
        String topic = "公章-" + System.nanoTime();
        JSONObject form = new JSONObject();
        // Status 1 submits the form right away, so its row shows flowState 1.
        form.put("status", 1);
        form.put("applicationTopic", topic);
        form.put("applicationReason", "开户");
        ok(postJson(URL, form));

        String today = LocalDate.now().toString();
        // date is a pair of strings for the start and end of today, so a record created today
        // falls inside the range.
        JSONObject row = row(URL + "/getList", json("applicationTopic", topic, "date", Arrays.asList(today + " 00:00:00", today + " 23:59:59")));
        String id = row.getString("id");
        assertEquals("管理员", row.getString("applicantName"));
        assertEquals("1001", row.getString("applicantDept"));
        assertEquals(1, row.getIntValue("flowState"));
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The same topic with yesterday's range gives no rows, which shows the date range narrows
        // the list.
        assertEquals(0, list(URL, json("applicationTopic", topic, "date", Arrays.asList(yesterday + " 00:00:00", yesterday + " 23:59:59"))).size());

        form.put("applicationReason", "销户");
        ok(putJson(URL + "/" + id, form));
        assertEquals("销户", this.<JSONObject>ok(getJson(URL + "/" + id)).getString("applicationReason"));

        deleteThenUpdateIsRefused(URL, id, form);
    }
}
