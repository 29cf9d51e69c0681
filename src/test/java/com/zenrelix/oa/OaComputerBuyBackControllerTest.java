/*
 * Drives the computer buy-back form through its HTTP endpoints and its service: a draft save, a
 * submit that updates the same row, a flow callback that writes the flow's form data, and a
 * delete. The list queries filter only on the unique marker, so each step finds the row this test
 * created.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.service.OaComputerBuyBackService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaComputerBuyBackControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaComputerBuyBack";

    @Autowired
    private OaComputerBuyBackService oaComputerBuyBackService;

    @Test
    void buyBackAnswersSavedOrSubmittedAndKeepsItsApplicant() throws Exception {
        String marker = unique("HG-");
        JSONObject form = new JSONObject();
        form.putAll(Map.of("status", 0, "buyBackCode", marker, "propetyCode", "ZC-100", "propetyName", "笔记本电脑",
                "propetyAmount", "6000", "buyBackAmount", "1000", "applyId", "other"));
        // With status 0 the post answers with the save message, and the applyId sent as "other" is
        // not what gets stored.
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("buyBackCode", marker));
        // The stored applicant is the logged-in admin, not the "other" the form sent.
        assertEquals("管理员/admin", row.getString("applyId"));
        assertEquals(0, row.getIntValue("flowState"));
        String id = row.getString("id");
        // Kept so the submit below can be shown to leave the apply date untouched.
        String applied = row.getString("applyDate");

        form.putAll(Map.of("status", 1, "buyBackAmount", "1200"));
        assertEquals("提交成功", putJson(BASE + "/" + id, form).getString("msg"));
        JSONObject info = ok(getJson(BASE + "/" + id));
        // compareTo compares by value and ignores scale, so 1200 and 1200.00 both pass.
        assertEquals(0, info.getBigDecimal("buyBackAmount").compareTo(new java.math.BigDecimal(1200)));
        assertEquals("管理员/admin", info.getString("applyId"));
        assertEquals(applied, info.getString("applyDate"));
        // The submit moves flowState from 0 to 1 on the same row.
        assertEquals(1, row(BASE + "/getList", Map.of("buyBackCode", marker)).getIntValue("flowState"));
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // the engine's state 4 writes the form that the flow carries, and keeps it
        FlowModel flowModel = new FlowModel();
        flowModel.setFormData(Map.of("buyBackAmount", "1500"));
        oaComputerBuyBackService.updateEnableMarkById(id, 4, flowModel);
        JSONObject changed = ok(getJson(BASE + "/" + id));
        assertEquals(0, changed.getBigDecimal("buyBackAmount").compareTo(new java.math.BigDecimal(1500)));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("buyBackCode", marker)).isEmpty());
    }
}
