/*
 * Checks the asset purchase controller through create, list, view, update, export and delete. Its
 * detail rows are tied to the purchase by parentId and are replaced as a whole on update. The
 * purpose text is the marker that singles out the test's row in a reused database.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MjOaAssetsPurchaseControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/MjOaAssetsPurchase";

    @Test
    void purchaseWithDetailsGoesThroughItsWholeLife() throws Exception {
        String marker = unique("purchase-");
        JSONObject form = new JSONObject();
        form.putAll(Map.of("status", 1, "creatorUserId", "1", "creatorDeptId", "1001", "purchasePurpose", marker, "companyId", "1",
                "mjOaAssetsPurchaseDetailList", List.of(Map.of("assetsName", "电脑", "assetsCount", "2", "assetsPrice", "5000"))));
        // This controller answers a create with its own generic success message, not "保存成功".
        assertEquals("操作成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("purchasePurpose", marker));
        // The department id 1001 comes back as its display name, and status 1 gives flowState 1.
        assertEquals("综合管理部", row.getString("creatorDeptId"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        JSONArray details = this.<JSONObject>ok(getJson(BASE + "/" + id)).getJSONArray("mjOaAssetsPurchaseDetailList");
        // Each saved detail row carries the purchase's id as parentId.
        assertEquals(id, details.getJSONObject(0).getString("parentId"));

        // The update sends one new detail with no price, in place of the earlier one.
        form.put("mjOaAssetsPurchaseDetailList", List.of(Map.of("assetsName", "显示器", "assetsCount", "1")));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        details = this.<JSONObject>ok(getJson(BASE + "/" + id)).getJSONArray("mjOaAssetsPurchaseDetailList");
        // Size 1 shows the old detail was removed, not kept beside the new one.
        assertEquals(1, details.size());
        assertEquals("显示器", details.getJSONObject(0).getString("assetsName"));
        // Sent with the same form, to an id that nanoTime makes all but certain to be absent.
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        List<List<String>> sheet = export(BASE, "purchasePurpose,creatorUserId", "purchasePurpose", marker);
        assertEquals(List.of("采购目的", "申请人"), sheet.get(0));
        // The export turns creatorUserId into the display name, as the list does.
        assertEquals(List.of(marker, "管理员/admin"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("purchasePurpose", marker)).isEmpty());
    }
}
