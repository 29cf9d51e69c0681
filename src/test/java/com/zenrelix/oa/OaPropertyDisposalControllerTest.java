/*
 * Tests asset-disposal forms with their asset rows, and the import path that checks each row's
 * card and fixed-asset numbers. Reasons and numbers carry System.nanoTime(), so repeated runs do
 * not collide. The first test saves, reads, resubmits with a replaced asset list and deletes. The
 * second saves one form so its card number is already in use, then imports three rows and expects
 * one accepted and two refused.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaPropertyDisposalControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaPropertyDisposal";

    /**
     * Builds one asset row. The import messages show that serialNumber is the card number and
     * inventarNummer the fixed-asset number.
     */
    private static JSONObject asset(String serialNumber, String inventarNummer) {
        JSONObject asset = new JSONObject();
        asset.put("serialNumber", serialNumber);
        asset.put("inventarNummer", inventarNummer);
        asset.put("propertyName", "电脑");
        return asset;
    }

    @Test
    void disposalIsSavedWithItsAssetsUpdatedAndDeleted() throws Exception {
        String reason = "处置-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("disposalReason", reason);
        form.put("oapropertydisposalList", Collections.singletonList(asset("K-" + reason, "G-" + reason)));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("disposalReason", reason));
        String id = row.getString("id");
        // department is not posted; the list shows it filled in.
        assertEquals("综合管理部", row.getString("department"));
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals("K-" + reason, info.getJSONArray("oapropertydisposalList").getJSONObject(0).getString("serialNumber"));

        form.put("status", 1);
        // The update replaces the single asset with two rows that have no fixed-asset number, and
        // submits. Read-back then shows two rows and flow status 1.
        form.put("oapropertydisposalList", Arrays.asList(asset("K1-" + reason, null), asset("K2-" + reason, null)));
        ok(putJson(URL + "/" + id, form));
        assertEquals(2, this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oapropertydisposalList").size());
        assertEquals(1, flowStatus(id));

        deleteThenUpdateIsRefused(URL, id, form);
    }

    @Test
    void importRefusesRowsWithoutNumbersOrWithACardNumberInUse() throws Exception {
        String mark = String.valueOf(System.nanoTime());
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("disposalReason", mark);
        form.put("oapropertydisposalList", Collections.singletonList(asset("K-" + mark, "G-" + mark)));
        ok(postJson(URL, form));

        JSONObject data = new JSONObject();
        // Three rows: a new card number, which is accepted; the card number saved above, refused
        // as a duplicate; and a row with both numbers missing, whose two messages come back joined
        // with ";". Failures are reported in row order.
        data.put("list", Arrays.asList(asset("N-" + mark, "GN-" + mark), asset("K-" + mark, "GX-" + mark), asset(null, null)));
        JSONObject result = ok(postJson(URL + "/ImportData", data));
        assertEquals(1, result.getIntValue("snum"));
        assertEquals(2, result.getIntValue("fnum"));
        JSONArray failed = result.getJSONArray("failResult");
        assertEquals("卡片编号重复", failed.getJSONObject(0).getString("errMsg"));
        assertEquals("请填写卡片编号;请填写固定资产编号", failed.getJSONObject(1).getString("errMsg"));

        // The template's first header cell is the card number. The uploaded CSV reuses the whole
        // header with one data row, and the preview maps its columns to fields such as
        // propertyName and originalValue.
        List<String> header = download(getJson(URL + "/TemplateDownload")).get(0);
        assertEquals("卡片编号", header.get(0));
        String name = upload(URL + "/Uploader", String.join(",", header), "K9,2020-01-01,60,3000,G9,电子设备,笔记本,2000,1000");
        JSONObject preview = this.<JSONObject>ok(getJson(URL + "/ImportPreview?fileName=" + name)).getJSONArray("dataRow").getJSONObject(0);
        assertEquals("笔记本", preview.getString("propertyName"));
        assertEquals(3000, preview.getIntValue("originalValue"));
        // Deletes the form saved at the start of this test.
        ok(deleteJson(URL + "/" + row(URL + "/getList", json("disposalReason", mark)).getString("id")));
    }
}
