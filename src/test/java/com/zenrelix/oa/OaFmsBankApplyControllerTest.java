/*
 * Tests the bank account application: save it, list it with ids turned into names, submit an
 * update, export selected columns, then delete it and see its update refused.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaFmsBankApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFmsBankApply";

    @Test
    void bankApplicationIsSavedUpdatedExportedAndDeleted() throws Exception {
        String description = "开户-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("description", description);
        form.put("bankName", "工商银行");
        // creatorUserId and applyDeptId are sent as ids. The list shows them as display text and
        // fills in companyId "1".
        form.put("creatorUserId", "1");
        form.put("applyDeptId", "1001");
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("description", description));
        String id = row.getString("id");
        assertEquals("管理员/admin", row.getString("creatorUserName"));
        assertEquals("综合管理部", row.getString("applyDeptName"));
        assertEquals("1", row.getString("companyId"));

        form.put("status", 1);
        form.put("bankName", "建设银行");
        ok(putJson(URL + "/" + id, form));
        assertEquals("建设银行", this.<JSONObject>ok(getJson(URL + "/" + id)).getString("bankName"));
        assertEquals(1, flowStatus(id));

        // export first checks that a request without selectKey is refused, then returns the sheet.
        // Its header holds the field labels in selectKey order.
        List<List<String>> sheet = export(URL, "description,bankName,creatorUserName", "description", description);
        assertEquals(Arrays.asList("事项说明", "开户行", "填表人"), sheet.get(0));
        assertEquals(Arrays.asList(description, "建设银行", "管理员/admin"), sheet.get(1));

        deleteThenUpdateIsRefused(URL, id, form);
    }
}
