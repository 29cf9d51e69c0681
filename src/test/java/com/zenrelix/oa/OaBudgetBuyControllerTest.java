/*
 * Runs a budget purchase application that carries three child lists: budget changes, buy details
 * and buy goods. The test covers create, list, view, export, update, approval and delete. The
 * application type and the out-of-standard flag are not sent but derived from the buy details, and
 * the test checks them under two different detail lists. Deleting the application also removes its
 * detail rows.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaBudgetBuyControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaBudgetBuy";

    @Test
    void budgetPurchaseKeepsItsListsAndDerivesTypeAndStandardFromDetails() throws Exception {
        // The unique title is the filter for every lookup below.
        String marker = unique("budget-");
        JSONObject form = new JSONObject();
        // Two details of types Z and F, both marked assetsExceed "1", plus one goods line of 2 at
        // 1500.
        form.putAll(Map.of("status", 1, "applyTitle", marker, "applyBuySelf", "1", "isSignContract", "0", "isConsumables", "1",
                "applyUploads", "[{\"name\":\"报价.pdf\"}]",
                "oaBudgetChangeList", List.of(Map.of("budgetType", "Z", "budgetMount", "100")),
                "oaBuyDetailList", List.of(Map.of("buyName", "打印机", "budgetType", "Z", "assetsExceed", "1"),
                        Map.of("buyName", "纸张", "budgetType", "F", "assetsExceed", "1")),
                "oaBuyGoodsList", List.of(Map.of("buyName", "打印机", "buyCount", 2, "buyPrice", 1500))));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("applyTitle", marker, "creatorUserId", "1", "companyId", List.of("1")));
        // The type is a JSON array of the details' budget types in the order sent: Z, then F.
        assertEquals("[\"Z\",\"F\"]", row.getString("applyType"));
        // With both details marked assetsExceed "1", the flag reads "S".
        assertEquals("S", row.getString("outStandard"));
        assertEquals("报价.pdf", row.getString("applyUploads"));
        assertEquals("综合管理部", row.getString("deptId"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals(2, info.getJSONArray("oaBuyDetailList").size());
        assertEquals(1, info.getJSONArray("oaBudgetChangeList").size());
        // Each goods row is saved with the application's id as its parentId.
        assertEquals(id, info.getJSONArray("oaBuyGoodsList").getJSONObject(0).getString("parentId"));

        List<List<String>> sheet = export(BASE, "applyTitle,applyType,applyBuySelf,isSignContract,isConsumables", "applyTitle", marker);
        // The export maps the codes to captions: Z,F becomes "资产,费用", applyBuySelf "1" becomes
        // "申请部门", "0" becomes "否" and "1" becomes "是".
        assertEquals(List.of(marker, "资产,费用", "申请部门", "否", "是"), row(sheet, marker));

        // The update empties the budget changes and swaps both details for one F detail with
        // assetsExceed "0".
        form.putAll(Map.of("oaBudgetChangeList", List.of(), "oaBuyGoodsList", List.of(Map.of("buyName", "椅子", "buyCount", 4, "buyPrice", 100)),
                "oaBuyDetailList", List.of(Map.of("buyName", "椅子", "budgetType", "F", "assetsExceed", "0"))));
        assertEquals(200, putJson(BASE + "/" + id, form).getIntValue("code"));
        info = ok(getJson(BASE + "/" + id));
        assertEquals("[\"F\"]", info.getString("applyType"));
        // With a single F detail not over standard, both derived fields reduce to F.
        assertEquals("F", info.getString("outStandard"));
        assertEquals("椅子", info.getJSONArray("oaBuyDetailList").getJSONObject(0).getString("buyName"));
        assertEquals(4, info.getJSONArray("oaBuyGoodsList").getJSONObject(0).getIntValue("buyCount"));
        // approved with the approval page's form, whose goods row keeps its id: the row is updated, not added again
        managementProjects();
        // info is the form just read back, so its goods row carries its id into the approval.
        ok(approve(id, "OaBudgetBuyServiceImpl", "approved", info));
        assertEquals(1, this.<JSONObject>ok(getJson(BASE + "/" + id)).getJSONArray("oaBuyGoodsList").size());
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("applyTitle", marker)).isEmpty());
        // The child details went with the application: none is left under its parentId.
        assertTrue(list("/api/oa/OaBuyDetail", Map.of("parentId", id)).isEmpty());
    }
}
