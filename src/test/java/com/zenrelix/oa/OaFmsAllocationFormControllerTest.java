/*
 * Tests the fund-allocation form. The first test saves it as a draft, reads it back, submits it
 * with a changed sum and new attachment rows, then deletes it. The second checks the transfer-row
 * spreadsheet upload, its preview and the template. A reason built from System.nanoTime keeps the
 * list filter to this test's form.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaFmsAllocationFormControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFmsAllocationForm";

    @Test
    void allocationFormIsSavedSubmittedUpdatedAndDeleted() throws Exception {
        String reason = "调拨-" + System.nanoTime();
        JSONObject form = new JSONObject();
        // Status 0 saves the form as a draft, so the list shows flowState 0; the later update with
        // status 1 brings flowStatus to 1.
        form.put("status", 0);
        form.put("applicationReason", reason);
        form.put("sum", "100");
        // The form starts with one attachment row naming a payer; the update below replaces it
        // with two rows.
        form.put("oaFmsAllocationFormAttachmentList", Collections.singletonList(Collections.singletonMap("payer", "甲公司")));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("applicationReason", reason));
        String id = row.getString("id");
        assertEquals(0, row.getIntValue("flowState"));
        JSONObject info = ok(getJson(URL + "/" + id));
        // applicationId is generated with the "ZJDB" prefix, and the message argument shows the
        // actual value if the check fails.
        assertTrue(info.getString("applicationId").startsWith("ZJDB"), info.getString("applicationId"));
        assertEquals("管理员", info.getString("applicantName"));
        assertEquals("甲公司", info.getJSONArray("oaFmsAllocationFormAttachmentList").getJSONObject(0).getString("payer"));

        form.put("status", 1);
        form.put("sum", "250");
        form.put("oaFmsAllocationFormAttachmentList", Arrays.asList(Collections.singletonMap("payer", "乙"), Collections.singletonMap("payer", "丙")));
        ok(putJson(URL + "/" + id, form));
        info = ok(getJson(URL + "/" + id));
        // compareTo ignores scale, so "250" still matches a stored 250.00.
        assertEquals(0, info.getBigDecimal("sum").compareTo(new java.math.BigDecimal("250")));
        assertEquals(2, info.getJSONArray("oaFmsAllocationFormAttachmentList").size());
        assertEquals(1, flowStatus(id));

        // The form still has status 1 here; once deleted, its update is refused with 400.
        deleteThenUpdateIsRefused(URL, id, form);
        assertEquals(0, list(URL, json("applicationReason", reason)).size());
    }

    @Test
    void transferRowsArePreviewedFromAnUploadedSheetAndTheTemplateDownloads() throws Exception {
        // The header cells are the template's column names, and the preview maps them to fields
        // such as payee and transferAmount.
        String name = upload(URL + "/Uploader", "付款单位,付款银行及账号,收款单位,收款银行及账号,转账金额(元)", "甲公司,工行 1,乙公司,建行 2,1000");
        JSONArray preview = this.<JSONObject>ok(getJson(URL + "/ImportPreview?fileName=" + name)).getJSONArray("dataRow");
        assertEquals("乙公司", preview.getJSONObject(0).getString("payee"));
        assertEquals("1000", preview.getJSONObject(0).getString("transferAmount"));
        // A fileName that starts with "../" is refused by the preview.
        assertEquals(400, getJson(URL + "/ImportPreview?fileName=../" + name).getIntValue("code"));

        List<List<String>> template = download(getJson(URL + "/TemplateDownload"));
        assertEquals(Arrays.asList("付款单位", "付款银行及账号", "收款单位", "收款银行及账号", "转账金额(元)"), template.get(0));
        // A sheet with only the header is refused by the preview with the empty-data message.
        String empty = upload(URL + "/Uploader", "付款单位,付款银行及账号,收款单位,收款银行及账号,转账金额(元)");
        assertEquals("导入数据不能为空", getJson(URL + "/ImportPreview?fileName=" + empty).getString("msg"));
    }
}
