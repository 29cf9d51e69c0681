/*
 * Takes check-in records through create, list, view, update and delete, using a userid unique to
 * the run. The list call sorts by check-in time in descending order, which fixes the order the
 * later steps rely on.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HrmsAttendanceCheckindataControllerTest extends ApiTestSupport {
    private static final String BASE = "/api/hrms/HrmsAttendanceCheckindata";

    @Test
    void createListViewUpdateDelete() throws Exception {
        String userid = "ck" + System.nanoTime();
        for (String type : new String[]{"上班打卡", "下班打卡"}) {
            JSONObject form = new JSONObject();
            form.put("userid", userid);
            form.put("groupname", "总部");
            form.put("checkinType", type);
            // Clock-in gets the earlier time. With the descending sort, clock-out then comes first
            // and clock-in is at index 1.
            form.put("checkinTime", type.startsWith("上") ? "1749000000" : "1749030000");
            assertEquals(200, postJson(BASE, form).getIntValue("code"));
        }
        JSONArray list = list(BASE, json("userid", userid, "sidx", "checkinTime", "sort", "desc"));
        assertEquals(2, list.size());
        assertEquals("下班打卡", list.getJSONObject(0).getString("checkinType"));

        JSONObject row = list.getJSONObject(1);
        String id = row.getString("id");
        // This view goes through /detail/, and the one after the update goes through /{id}.
        assertEquals("1749000000", getJson(BASE + "/detail/" + id).getJSONObject("data").getString("checkinTime"));
        row.put("locationDetail", "分部");
        assertEquals(200, putJson(BASE + "/" + id, row).getIntValue("code"));
        assertEquals("分部", getJson(BASE + "/" + id).getJSONObject("data").getString("locationDetail"));
        // The id is dropped from the body, and the update still succeeds. This shows that the row
        // is found by the id in the path.
        row.remove("id");
        row.put("locationDetail", "总部大楼");
        assertEquals(200, putJson(BASE + "/" + id, row).getIntValue("code"));
        assertEquals("总部大楼", getJson(BASE + "/" + id).getJSONObject("data").getString("locationDetail"));
        // Path id 0 matches no row, so the update is refused with a message.
        assertEquals("更新失败，数据不存在", putJson(BASE + "/0", row).getString("msg"));

        deleteJson(BASE + "/" + id);
        // After the delete, GET /{id} answers with null data instead of an error.
        assertNull(getJson(BASE + "/" + id).get("data"));
    }
}
