/*
 * Tests the project acceptance confirmed-receipt form. Two receipts per project are created,
 * paged, updated, exported and deleted, and the read view fills in contract and project data and a
 * computed return ratio. A form missing one of its four attachment lists is refused without
 * partial changes. form builds a payload with all four lists, two of them empty, which each test
 * then trims or adds amounts to. Each test starts from its own new project, so paging by projectId
 * counts only its rows.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaProjectAcceptanceConfirmedReceiptControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectAcceptanceConfirmedReceipt";

    /**
     * Every call builds a new object, so a remove or put made on one payload never reaches
     * another.
     */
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
        // Status 0 answers with the save message and status 1 with the submit message; both rows
        // belong to the same project.
        assertEquals("保存成功", postJson(URL, form(project, "确收一", 0)).getString("msg"));
        assertEquals("提交成功，请耐心等待", postJson(URL, form(project, "确收二", 1)).getString("msg"));

        JSONObject query = json("projectId", project.getId());
        JSONObject page = page(URL + "/getList", query);
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONArray list = page.getJSONArray("list");
        JSONObject first = find(list, "description", "确收一");
        assertEquals(project.getProjectCode(), first.getString("projectCode"));
        assertEquals("管理员/admin", first.getString("salerId"));
        // The receipt saved with status 0 reports flowState 0.
        assertEquals(0, first.getIntValue("flowState"));
        String id = first.getString("id");

        JSONObject update = form(project, "确收一改", 1);
        update.put("contractAmount", "120");
        assertEquals("提交成功，请耐心等待", putJson(URL + "/" + id, update).getString("msg"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("确收一改", info.getString("description"));
        assertTrue(info.getString("contractCode").startsWith("HT"));
        // returnRadio is derived by the server and shown as a two-decimal string; the last test
        // shows that a zero contract amount yields 0 instead.
        assertEquals("30.83", info.getString("returnRadio"));
        assertEquals("financial.pdf", info.getJSONArray("financialAttachmentList").getJSONObject(0).getString("url"));
        assertEquals(1, info.getJSONArray("attachmentList").size());

        export(URL, "projectName,description", "projectId", project.getId());
        download(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        // Only the deleted receipt disappears; the other one remains, so the total drops from 2 to
        // 1.
        assertEquals(1, page(URL + "/getList", query).getJSONObject("pagination").getIntValue("total"));
    }

    @Test
    void aFormWithoutOneOfItsListsChangesNothing() throws Exception {
        RkContractProjectEntity project = newProject();
        postJson(URL, form(project, "确收缺", 1));
        String id = row(URL + "/getList", json("projectId", project.getId())).getString("id");
        JSONObject partial = form(project, "确收缺改", 1);
        // Without factoryAttachmentList the update throws and an approval carrying this form
        // answers 400, while the stored description and financial list stay as first saved.
        partial.remove("factoryAttachmentList");
        assertThrows(Exception.class, () -> putJson(URL + "/" + id, partial));
        assertEquals(400, approve(id, "OaProjectAcceptanceConfirmedReceiptServiceImpl", "approved", partial).getIntValue("code"));
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals("确收缺", info.getString("description"));
        assertEquals(1, info.getJSONArray("financialAttachmentList").size());
    }

    @Test
    void aContractOfNoAmountGivesAReturnRatioOfZero() throws Exception {
        RkContractProjectEntity project = newProject();
        RkContractEntity contract = rkContractService.getById(project.getContractId());
        // Zero is set on both the contract row and the form, so no nonzero amount is left for the
        // ratio; the expected value is the plain string 0, not 0.00.
        contract.setContractAmount(BigDecimal.ZERO);
        rkContractService.updateById(contract);
        JSONObject form = form(project, "确收零", 0);
        form.put("contractAmount", "0");
        assertEquals("保存成功", postJson(URL, form).getString("msg"));
        String id = row(URL + "/getList", json("projectId", project.getId())).getString("id");
        assertEquals("0", this.<JSONObject>ok(getJson(URL + "/" + id)).getString("returnRadio"));
    }
}
