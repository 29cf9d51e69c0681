/*
 * Runs one over-standard asset request through create, list, update, export and delete, filtering
 * every lookup by a unique asset name. The checks center on who is stamped on the record. Create
 * fills both the creator fields, with display names, and the creator's department. Only an update
 * fills the last-modify user and time.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaAssetsExceedStandardControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaAssetsExceedStandard";

    @Test
    void requestIsStampedWithApplicantOnCreateAndModifierOnUpdate() throws Exception {
        // The unique marker keeps this request apart from rows left by other tests.
        String marker = unique("exceed-");
        JSONObject form = new JSONObject();
        form.putAll(Map.of("status", 1, "assetsName", marker, "assetsModel", "X1", "applyType", "1", "applyDescription", "渲染"));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("assetsName", marker));
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        assertEquals("综合管理部", row.getString("creatorDeptId"));
        assertEquals("管理员", row.getString("creatorUserName"));
        assertEquals("综合管理部", row.getString("creatorDeptName"));
        // No modify time exists until the first update.
        assertNull(row.get("lastModifyTime"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");

        // The same form is reused, so every other field is sent again unchanged, along with the id
        // and the new model.
        form.putAll(Map.of("id", id, "assetsModel", "X2"));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals("X2", info.getString("assetsModel"));
        assertEquals("管理员/admin", info.getString("lastModifyUserId"));
        assertNotNull(info.get("lastModifyTime"));
        assertEquals("综合管理部", info.getString("creatorDeptId"));
        // A random missing id must be refused with the not-found message, not saved as new.
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // The header row follows the requested field order, using each field's caption; the data
        // row shows the modifier's display name.
        List<List<String>> sheet = export(BASE, "assetsName,assetsModel,lastModifyUserId", "assetsName", marker);
        assertEquals(List.of("资产名称", "资产详细配置", "修改用户"), sheet.get(0));
        assertEquals(List.of(marker, "X2", "管理员/admin"), row(sheet, marker));

        // After delete, filtering by the marker must find nothing.
        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("assetsName", marker)).isEmpty());
    }
}
