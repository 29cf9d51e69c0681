/*
 * Covers single buy details: create, update and link to a material, either a new one built from a
 * code or an existing one. Then it follows goods that come from a budget purchase application as
 * that application goes through workflow callbacks. Material state is checked through
 * RkMaterialService. The goods listing must show the parent application's number and status.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkMaterialEntity;
import com.zenrelix.contract.service.RkMaterialService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaBuyDetailControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaBuyDetail";
    @Autowired
    private RkMaterialService rkMaterialService;

    @Test
    void detailIsManagedAndTiedToANewOrAnExistingMaterial() throws Exception {
        String marker = unique("detail-");
        JSONObject form = new JSONObject();
        // buyer "1" is shown as "管理员/admin" in the list.
        form.putAll(Map.of("buyName", marker, "buyCount", "2", "buyPrice", "800", "buyer", "1", "budgetType", "Z"));
        assertEquals("创建成功", postJson(BASE, form).getString("msg"));
        JSONObject row = row(BASE + "/getList", Map.of("buyName", marker, "budgetType", "Z"));
        assertEquals("管理员/admin", row.getString("buyer"));
        String id = row.getString("id");

        form.putAll(Map.of("id", id, "buyCount", "3"));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        // compareTo ignores scale, so a stored 3.00 still equals 3, where equals would not.
        assertEquals(0, this.<JSONObject>ok(getJson(BASE + "/detail/" + id)).getBigDecimal("buyCount").compareTo(new BigDecimal(3)));
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // A unique code makes the material it creates easy to find and keeps it from clashing with
        // others.
        String code = unique("WL-");
        form.put("materialCode", code);
        // createMaterial builds a material from the form's code and links the detail to it, so the
        // linked material's code must match.
        assertEquals("更新成功", postJson(BASE + "/createMaterial/" + id, form).getString("msg"));
        String materialId = this.<JSONObject>ok(getJson(BASE + "/" + id)).getString("materialId");
        assertEquals(code, rkMaterialService.getInfo(materialId).getMaterialCode());

        // The second material is saved directly so that it can be linked by id.
        RkMaterialEntity other = new RkMaterialEntity();
        other.setId(unique("material-"));
        other.setMaterialCode(unique("WL-"));
        rkMaterialService.create(other);
        // After linking, the detail holds both the other material's id and its code.
        assertEquals("关联成功", postJson(BASE + "/relationMaterial/" + id + "/" + other.getId(), Map.of()).getString("msg"));
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals(other.getId(), info.getString("materialId"));
        assertEquals(other.getMaterialCode(), info.getString("materialCode"));
        // A missing detail id is refused with the not-found message.
        assertRefused(postJson(BASE + "/relationMaterial/missing/" + other.getId(), Map.of()), "更新失败，数据不存在");

        // The export shows the code of the material linked last.
        List<List<String>> sheet = export(BASE, "buyName,materialCode", "buyName", marker);
        assertEquals(List.of(marker, other.getMaterialCode()), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("buyName", marker)).isEmpty());
    }

    @Test
    void goodsAwaitingPurchaseShowTheirApplicationAndItsStatus() throws Exception {
        managementProjects();
        String marker = unique("goods-");
        JSONObject budget = new JSONObject();
        // One goods line of 1 at 900 with tax rate 13 is the goods row the getGoodsList checks
        // below look for.
        budget.putAll(Map.of("status", 1, "applyTitle", marker, "procureAmount", "900", "oaBudgetChangeList", List.of(),
                "oaBuyDetailList", List.of(Map.of("buyName", marker, "budgetType", "Z", "assetsExceed", "1")),
                "oaBuyGoodsList", List.of(Map.of("buyName", marker, "buyCount", 1, "buyPrice", 900, "taxRate", "13"))));
        postJson("/api/oa/OaBudgetBuy", budget);
        // The application's id is needed to fire the workflow callbacks against it.
        String budgetId = row("/api/oa/OaBudgetBuy/getList", Map.of("applyTitle", marker)).getString("id");
        // the workflow engine stamps the application's status when the flow starts and when the approval ends
        Map<String, String> goodsFilter = Map.of("buyName", marker, "creatorUserId", "1");
        assertEquals(200, approve(budgetId, "OaBudgetBuyServiceImpl", "submitted").getIntValue("code"));
        // After the submitted callback, the goods row shows applyStatus "1".
        assertEquals("1", rows(BASE + "/getGoodsList", goodsFilter).getJSONObject(0).getString("applyStatus"));
        // The approved callback moves the same goods row to applyStatus "2".
        assertEquals(200, approve(budgetId, "OaBudgetBuyServiceImpl", "approved").getIntValue("code"));

        JSONArray goodsRows = rows(BASE + "/getGoodsList", goodsFilter);
        assertEquals(1, goodsRows.size());
        JSONObject goods = goodsRows.getJSONObject(0);
        assertEquals("管理员/admin", goods.getString("creatorUserId"));
        assertEquals("综合管理部", goods.getString("creatorDeptId"));
        assertEquals("2", goods.getString("applyStatus"));
        assertEquals("13", goods.getString("taxRate"));
        // The actual number is passed as the failure message, so a failed prefix check prints it.
        assertTrue(goods.getString("procureCode").startsWith("WHCG"), goods.getString("procureCode"));
        JSONObject info = ok(getJson(BASE + "/infoGoods/" + goods.getString("id")));
        assertEquals(budgetId, info.getString("parentId"));
        assertEquals("2", info.getString("applyStatus"));
        // Compared with compareTo, so that 900 and 900.00 count as equal.
        assertEquals(0, new BigDecimal(900).compareTo(info.getBigDecimal("procureAmount")));
        // Filtering by enabledMark "2" finds the detail once the application is approved.
        assertEquals(marker, row(BASE + "/getList", Map.of("buyName", marker, "enabledMark", List.of("2"))).getString("buyName"));
    }
}
