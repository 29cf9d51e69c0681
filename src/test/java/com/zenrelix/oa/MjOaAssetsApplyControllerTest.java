/*
 * Drives the asset application controller over HTTP through create, list, view, update, export and
 * delete. A unique description marks the test's own row, so the search stays exact when earlier
 * runs left rows in the database. Two more cases cover refused requests and the template download.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MjOaAssetsApplyControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/MjOaAssetsApply";

    @Test
    void applicationWithDetailsGoesThroughItsWholeLife() throws Exception {
        // The marker is the only filter the test uses to find, export and confirm the deletion of
        // its row.
        String marker = unique("apply-");
        JSONObject form = new JSONObject();
        form.put("status", 1);
        form.put("creatorUserId", "1");
        form.put("creatorDeptId", "1001");
        form.put("description", marker);
        form.put("mjoaassetsapplyList", List.of(Map.of("assetsName", "笔记本", "applyCount", "1")));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("description", marker));
        // The list shows the creator and department as display names, not the ids 1 and 1001 sent
        // in the form.
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        assertEquals("综合管理部", row.getString("creatorDeptId"));
        // flowState 1 follows from the status 1 sent on create.
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals("笔记本", info.getJSONArray("mjoaassetsapplyList").getJSONObject(0).getString("assetsName"));

        // Status 0 on update must bring flowState back to 0, as the getList check below shows.
        form.put("status", 0);
        form.put("mjoaassetsapplyList", List.of(Map.of("assetsName", "显示器", "applyCount", "2"), Map.of("assetsName", "键盘")));
        assertEquals(200, putJson(BASE + "/" + id, form).getIntValue("code"));
        // Two detail rows replace the single earlier one, so the count is 2, not 3.
        assertEquals(2, this.<JSONObject>ok(getJson(BASE + "/" + id)).getJSONArray("mjoaassetsapplyList").size());
        assertEquals(0, row(BASE + "/getList", Map.of("description", marker)).getIntValue("flowState"));

        // The export is asked for two fields and filtered by the marker; its first row holds the
        // column labels, in the order of the fields asked for.
        List<List<String>> sheet = export(BASE, "creatorUserId,description", "description", marker);
        assertEquals(List.of("申请人", "描述"), sheet.get(0));
        assertEquals(List.of("管理员/admin", marker), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("description", marker)).isEmpty());
    }

    @Test
    void refusesExportWithoutFieldsAndUpdateOfMissingRecord() throws Exception {
        // An export that names no fields is refused with its own message.
        assertRefused(getJson(BASE + "/Actions/Export?dataType=1"), "请选择导出字段");
        // nanoTime makes the id all but certain not to exist.
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), Map.of("description", "x")), "更新失败，数据不存在");
    }

    @Test
    void templateDownloadServesTheShippedWorkbook() throws Exception {
        JSONObject answer = getJson(BASE + "/templateDownload");
        // The answer names a workbook, and the first row of the downloaded sheet must carry the
        // name column header.
        assertEquals("职员信息.xlsx", this.<JSONObject>ok(answer).getString("name"));
        assertTrue(download(answer).get(0).contains("姓名"));
    }
}
