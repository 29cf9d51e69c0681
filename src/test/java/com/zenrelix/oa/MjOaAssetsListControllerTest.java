/*
 * Checks the asset list controller. The creator is stamped by the server: the form's own
 * creatorUserId of "other" is ignored both on create and on update, and the creation time is not
 * changed by an update. It then exports the row with an enabled flag shown as text, and deletes
 * it.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MjOaAssetsListControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/MjOaAssetsList";

    @Test
    void assetRecordIsStampedWithItsCreatorAndKeepsItOnUpdate() throws Exception {
        String marker = unique("asset-");
        JSONObject form = new JSONObject();
        form.putAll(Map.of("assetsName", marker, "assetsCode", "TY01", "assetsPrice", "2999.5",
                "assetsCount", "3", "sortCode", "1", "enabledMark", "1", "creatorUserId", "other"));
        assertEquals("创建成功", postJson(BASE, form).getString("msg"));

        // The row is found under creatorUserId 1 even though the form said "other".
        JSONObject row = row(BASE + "/getList", Map.of("assetsName", marker, "creatorUserId", "1"));
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        // compareTo ignores scale, so 2999.5 equals 2999.50 if the column pads decimals.
        assertEquals(0, new BigDecimal("2999.5").compareTo(row.getBigDecimal("assetsPrice")));
        String id = row.getString("id");
        // Kept so the check after the update can prove that creatorTime was left alone.
        String created = row.getString("creatorTime");

        // The update again claims creator "other" and sets enabledMark to 0, which the export
        // below shows as the invalid label.
        form.putAll(Map.of("id", id, "assetsCount", "4", "enabledMark", "0", "creatorUserId", "other"));
        assertEquals(200, putJson(BASE + "/" + id, form).getIntValue("code"));
        JSONObject info = ok(getJson(BASE + "/detail/" + id));
        assertEquals("4", info.getString("assetsCount"));
        assertEquals("管理员/admin", info.getString("creatorUserId"));
        // A changed creatorTime here would mean the update rewrote the creation stamp.
        assertEquals(created, info.getString("creatorTime"));

        List<List<String>> sheet = export(BASE, "assetsName,enabledMark", "assetsName", marker);
        assertEquals(List.of("名称", "有效标志"), sheet.get(0));
        assertEquals(List.of(marker, "无效"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("assetsName", marker)).isEmpty());
    }
}
