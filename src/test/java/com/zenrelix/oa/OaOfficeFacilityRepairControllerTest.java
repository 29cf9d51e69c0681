/*
 * Tests the office facility repair endpoints. Two repairs share one description and are listed by
 * company. They are exported sorted by project, with the repeat flag shown as yes or no. One is
 * then submitted, found by modification time and deleted, and the other is deleted directly.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaOfficeFacilityRepairControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaOfficeFacilityRepair";

    @Test
    void repairIsFoundByCompanyExportedWithRepeatAsYesOrNoAndDeleted() throws Exception {
        String description = "维修-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("applyUserId", "1");
        form.put("repairProject", "空调");
        form.put("isRepeatHappened", "1");
        form.put("description", description);
        ok(postJson(URL, form));
        form.put("repairProject", "打印机");
        form.put("isRepeatHappened", "0");
        ok(postJson(URL, form));

        // companyIdList 1 finds both rows and 2 finds none, so the list is limited to the chosen
        // companies.
        List<JSONObject> rows = list(URL, json("description", description, "companyIdList", Collections.singletonList("1"))).toJavaList(JSONObject.class);
        assertEquals(2, rows.size());
        assertEquals("管理员/admin", rows.get(0).getString("applyUserName"));
        assertEquals(0, list(URL, json("description", description, "companyIdList", Collections.singletonList("2"))).size());

        // Sorting ascending by repairProject fixes the row order. The flag 1 exports as 是 and 0
        // exports as 否.
        List<List<String>> sheet = export(URL, "repairProject,isRepeatHappened", "sidx", "repairProject", "sort", "asc", "description", description);
        assertEquals(Arrays.asList("维修项目", "重复发生"), sheet.get(0));
        assertEquals(Arrays.asList("打印机", "否"), sheet.get(1));
        assertEquals(Arrays.asList("空调", "是"), sheet.get(2));

        String id = rows.get(0).getString("id");
        form.put("status", 1);
        // The amount is sent as a string and read back as a number, so compareTo checks the value
        // regardless of scale.
        form.put("repairAmount", "310");
        ok(putJson(URL + "/" + id, form));
        assertEquals(0, this.<JSONObject>ok(getJson(URL + "/" + id)).getBigDecimal("repairAmount").compareTo(new java.math.BigDecimal("310")));
        assertEquals(1, flowStatus(id));
        long now = System.currentTimeMillis();
        // lastModifyTime takes a range of two epoch-millisecond strings. Going from a day back up
        // to now covers the update made just above.
        List<String> modified = Arrays.asList(String.valueOf(now - 86400000L), String.valueOf(now));
        assertEquals(id, row(URL + "/getList", json("description", description, "lastModifyTime", modified)).getString("id"));
        deleteThenUpdateIsRefused(URL, id, form);
        // The second repair, never submitted, is deleted so that no rows are left behind.
        ok(deleteJson(URL + "/" + rows.get(1).getString("id")));
    }
}
