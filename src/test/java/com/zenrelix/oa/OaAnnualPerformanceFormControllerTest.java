/*
 * Drives the annual performance form endpoints through one life cycle: create with a target list,
 * read it back by list, by id and by year, replace the targets, then delete. The year is the only
 * filter, so every lookup depends on it matching just this form. The request sends the target list
 * under the all-lowercase key, while every response returns it under the camel-case key.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaAnnualPerformanceFormControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaAnnualPerformanceForm";

    @Test
    void formWithTargetsIsCreatedListedUpdatedAndDeleted() throws Exception {
        // Picks a year far beyond real data so the year filter sees only this form; a nanoTime
        // ending in 1234 gives 4234.
        String year = String.valueOf(3000 + System.nanoTime() % 5000);
        // The posted name "other" is not kept: the listing shows the current user instead, and
        // department "1" is shown as "本公司".
        assertEquals(200, postJson(URL, json("year", year, "contractDept", "1", "keyItem", tag, "name", "other",
                "oaannualperformanceformattachmentList", new Object[]{json("annualTarget", "营收", "targetWeight", 40)})).getIntValue("code"));

        JSONArray rows = list(URL, json("year", year));
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals("管理员/admin", row.getString("name"));
        assertEquals("本公司", row.getString("contractDept"));
        String id = row.getString("id");

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(tag, info.getString("keyItem"));
        assertEquals("营收", info.getJSONArray("oaAnnualPerformanceFormAttachmentList").getJSONObject(0).getString("annualTarget"));
        // getYearDetail looks the form up by year alone, so it must return the same targets as the
        // id lookup.
        assertEquals("营收", getJson(URL + "/getYearDetail/" + year).getJSONObject("data")
                .getJSONArray("oaAnnualPerformanceFormAttachmentList").getJSONObject(0).getString("annualTarget"));

        // The update sends two targets in place of the one, so the detail view must show exactly
        // two afterwards.
        assertEquals(200, putJson(URL + "/" + id, json("year", year, "keyItem", tag + "b",
                "oaannualperformanceformattachmentList", new Object[]{json("annualTarget", "利润"), json("annualTarget", "回款")})).getIntValue("code"));
        JSONObject detail = getJson(URL + "/detail/" + id).getJSONObject("data");
        assertEquals(tag + "b", detail.getString("keyItem"));
        assertEquals("管理员/admin", detail.getString("name"));
        assertEquals("本公司", detail.getString("contractDept"));
        assertEquals(2, detail.getJSONArray("oaAnnualPerformanceFormAttachmentList").size());

        // An id with no stored form answers code 400 rather than 200.
        assertEquals(400, putJson(URL + "/no-such-id", json("year", year)).getIntValue("code"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(0, list(URL, json("year", year)).size());
        // Once the form is deleted, the year lookup still answers, but with no target list.
        assertNull(getJson(URL + "/getYearDetail/" + year).getJSONObject("data").get("oaAnnualPerformanceFormAttachmentList"));
    }
}
