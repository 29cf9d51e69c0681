/*
 * Runs a self-owned computer subsidy request through create, list, update, export and delete. The
 * list filter combines a unique description, the creator, and a buyDate range given as two
 * epoch-millisecond bounds. Ids are shown as display names, and the attachment JSON is shown only
 * as its file name.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaAssetsSelfControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaAssetsSelf";

    @Test
    void selfOwnedComputerRequestListsItsPeopleAndVoucherNames() throws Exception {
        String marker = unique("self-");
        JSONObject form = new JSONObject();
        // The buy date is sent in epoch milliseconds, and the attachments as a JSON string of name
        // and fileId pairs.
        form.putAll(Map.of("status", 1, "creatorUserId", "1", "creatorDeptId", "1001", "subsidyMonth", "36", "subsidyAmount", "200",
                "buyDate", 1765000000000L, "attachments", "[{\"name\":\"发票.pdf\",\"fileId\":\"f1\"}]", "description", marker));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        // 1765000000000 lies between the bounds 1764000000000 and 1766000000000, so the row is
        // found.
        JSONObject row = row(BASE + "/getList", Map.of("description", marker, "creatorUserId", "1", "buyDate", List.of("1764000000000", "1766000000000")));
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        assertEquals("综合管理部", row.getString("creatorDeptId"));
        // The list keeps only the file's name from the stored attachment JSON.
        assertEquals("发票.pdf", row.getString("attachments"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        // The range 1766000000000 to 1767000000000 starts after the buy date, so nothing matches.
        assertTrue(list(BASE, Map.of("description", marker, "buyDate", List.of("1766000000000", "1767000000000"))).isEmpty());

        form.put("subsidyAmount", "300");
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        // The same form with only the amount changed must store the new amount, 300.
        assertEquals("300", this.<JSONObject>ok(getJson(BASE + "/" + id)).getString("subsidyAmount"));
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // The export shows the attachment the same way as the list: as its file name.
        List<List<String>> sheet = export(BASE, "description,attachments", "description", marker);
        assertEquals(List.of(marker, "发票.pdf"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("description", marker)).isEmpty());
    }
}
