package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaProjectAcceptanceConfirmedReceiptControllerTest extends OaProjectFormTestSupport {
    private static final String URL = "/api/oa/OaProjectAcceptanceConfirmedReceipt";

    private JSONObject form(RkContractProjectEntity project, String description, int status) {
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("description", description);
        form.put("status", status);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"confirm.pdf\"}")));
        form.put("factoryAttachmentList", List.of());
        form.put("financialAttachmentList", List.of(JSONObject.parseObject("{\"url\":\"financial.pdf\"}")));
        form.put("assistantAttachmentList", List.of());
        return form;
    }

    @Test
    void receiptTakesProjectAndContractAndIsListedViewedUpdatedExportedAndDeleted() throws Exception {
        RkContractProjectEntity project = newProject();
        assertEquals("保存成功", postJson(URL, form(project, "确收一", 0)).getString("msg"));
        assertEquals("提交成功，请耐心等待", postJson(URL, form(project, "确收二", 1)).getString("msg"));

        JSONObject query = JSONObject.parseObject("{\"currentPage\":1,\"pageSize\":10}");
        query.put("projectId", project.getId());
        JSONObject page = postJson(URL + "/getList", query).getJSONObject("data");
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONArray list = page.getJSONArray("list");
        JSONObject first = list.getJSONObject(0).getString("description").equals("确收一") ? list.getJSONObject(0) : list.getJSONObject(1);
        assertEquals(project.getProjectCode(), first.getString("projectCode"));
        assertEquals("管理员/admin", first.getString("salerId"));
        assertEquals(0, first.getIntValue("flowState"));
        String id = first.getString("id");

        JSONObject update = form(project, "确收一改", 1);
        update.put("contractAmount", "120");
        assertEquals("提交成功，请耐心等待", putJson(URL + "/" + id, update).getString("msg"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("确收一改", info.getString("description"));
        assertTrue(info.getString("contractCode").startsWith("HT"));
        assertEquals("30.83", info.getString("returnRadio"));
        assertEquals("financial.pdf", info.getJSONArray("financialAttachmentList").getJSONObject(0).getString("url"));
        assertEquals(1, info.getJSONArray("attachmentList").size());

        assertDownloads(getJson(URL + "/Actions/Export?dataType=1&selectKey=projectName,description&projectId=" + project.getId()));
        assertEquals("请选择导出字段", getJson(URL + "/Actions/Export?dataType=1").getString("msg"));
        assertDownloads(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(1, postJson(URL + "/getList", query).getJSONObject("data").getJSONObject("pagination").getIntValue("total"));
    }
}
