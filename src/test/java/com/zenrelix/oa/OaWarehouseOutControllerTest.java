/*
 * Checks that a warehouse-out form saved with status 0 has flow state 0, and that updating it with
 * status 1 submits it into the flow with status 1. It also checks the display conversion of
 * bussinessName, the updated project name and the export row. Finally it checks that a deleted
 * record refuses updates.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaWarehouseOutControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaWarehouseOut";

    @Test
    void warehouseOutIsSavedSubmittedExportedAndDeleted() throws Exception {
        String customer = "客户-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("customerName", customer);
        form.put("projectName", "项目");
        form.put("bussinessName", "[\"1\"]");
        assertEquals("保存成功", postJson(URL, form).getString("msg"));

        JSONObject row = row(URL + "/getList", json("customerName", customer));
        String id = row.getString("id");
        assertEquals("管理员/admin", row.getString("bussinessName"));
        // Here the draft state is read from flowState on the list row, and the submit below sends
        // no flowId.
        assertEquals(0, row.getIntValue("flowState"));

        form.put("status", 1);
        form.put("projectName", "项目二");
        assertEquals("提交成功，请耐心等待", putJson(URL + "/" + id, form).getString("msg"));
        assertEquals(1, flowStatus(id));
        assertEquals("项目二", this.<JSONObject>ok(getJson(URL + "/" + id)).getString("projectName"));
        assertEquals(Arrays.asList(customer, "项目二", "管理员/admin"),
                export(URL, "customerName,projectName,bussinessName", "customerName", customer).get(1));

        deleteThenUpdateIsRefused(URL, id, form);
    }
}
