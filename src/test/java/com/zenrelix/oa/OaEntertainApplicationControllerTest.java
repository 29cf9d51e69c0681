/*
 * Runs one entertainment application through list, view, update, export and delete, alongside a
 * second one that is only listed. Both entertainEntity values start with the shared tag, so the
 * tag filter returns these two rows, and find picks one out by a field.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaEntertainApplicationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaEntertainApplication";

    @Test
    void applicationWithDetailsIsSavedSubmittedExportedAndDeleted() throws Exception {
        // Status 0 keeps the first one as a draft with one cost line. The second is submitted at
        // once with no details.
        postJson(URL, json("applyTitle", "招待甲", "entertainEntity", tag + "甲", "entertainAmount", 500, "accompanyingPerson", "[\"1\"]",
                "status", 0, "oaEntertainApplicationDetailList", new Object[]{json("detailName", "餐费", "detailCost", 300)}));
        postJson(URL, json("applyTitle", "招待乙", "entertainEntity", tag + "乙", "status", 1));

        JSONArray rows = list(URL, json("entertainEntity", tag));
        assertEquals(2, rows.size());
        JSONObject first = find(rows, "entertainEntity", tag + "甲");
        // Creator, department and accompanying persons are filled in and turned into display
        // names, so "1" shows as the admin.
        assertEquals("管理员/admin", first.getString("creatorUser"));
        assertEquals("本公司", first.getString("creatorDept"));
        assertEquals("管理员/admin", first.getString("accompanyingPersonName"));
        assertEquals(0, first.getIntValue("flowState"));
        assertEquals(1, find(rows, "entertainEntity", tag + "乙").getIntValue("flowState"));
        String id = first.getString("id");

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("1", info.getString("isLeader"));
        assertEquals("餐费", info.getJSONArray("oaEntertainApplicationDetailList").getJSONObject(0).getString("detailName"));

        // Sending creatorDeptId "1001" moves the department, which now reads 综合管理部 instead of 本公司.
        assertEquals(200, putJson(URL + "/" + id, json("applyTitle", "招待甲改", "entertainEntity", tag + "甲", "creatorUserId", "1",
                "creatorDeptId", "1001", "status", 1, "oaEntertainApplicationDetailList", new Object[]{json("detailName", "酒水")})).getIntValue("code"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("综合管理部", info.getString("creatorDept"));
        JSONArray details = info.getJSONArray("oaEntertainApplicationDetailList");
        // The detail list is replaced, not appended to, so one line remains.
        assertEquals(1, details.size());
        assertEquals("酒水", details.getJSONObject(0).getString("detailName"));
        // Submitting on update starts the flow, which reports status 1.
        assertEquals(1, flowStatus(id));
        assertEquals(400, putJson(URL + "/no-such-id", json("applyTitle", "x")).getIntValue("code"));

        export(URL, "creatorUser,entertainEntity", "entertainEntity", tag);

        deleteJson(URL + "/" + id);
        assertNull(find(list(URL, json("entertainEntity", tag)), "id", id));
        // Deleting also removes the flow record, so its status reads null.
        assertNull(flowStatus(id));
    }
}
