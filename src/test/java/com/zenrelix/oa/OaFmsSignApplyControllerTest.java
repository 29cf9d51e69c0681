/*
 * Tests the sign application. Its isNewBudget field reads "add" while a change row has changeType
 * add, and it is emptied once the rows only edit. The test also checks that detail rows survive
 * and that user and department ids appear as display text. Updating records the current user as
 * the last modifier.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaFmsSignApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFmsSignApply";

    @Test
    void signApplicationMarksANewBudgetOnlyWhileABudgetIsAdded() throws Exception {
        String title = "签报-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("applyTitle", title);
        // The form starts with one change row of type add, so the saved form carries isNewBudget
        // "add".
        form.put("oafmssignapplyList", Collections.singletonList(Collections.singletonMap("changeType", "add")));
        form.put("oaFmsApplyDetailList", Collections.singletonList(Collections.singletonMap("projectName", "项目一")));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("applyTitle", title));
        String id = row.getString("id");
        // The list shows the creator as name/account and the department by its name.
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        assertEquals("综合管理部", row.getString("creatorDepartId"));
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals("add", info.getString("isNewBudget"));
        assertEquals("项目一", info.getJSONArray("oaFmsApplyDetailList").getJSONObject(0).getString("projectName"));

        form.put("status", 1);
        // Switching the only change row to edit empties isNewBudget to an empty string on update.
        form.put("oafmssignapplyList", Collections.singletonList(Collections.singletonMap("changeType", "edit")));
        ok(putJson(URL + "/" + id, form));
        info = ok(getJson(URL + "/" + id));
        assertEquals("", info.getString("isNewBudget"));
        assertEquals("edit", info.getJSONArray("oafmssignapplyList").getJSONObject(0).getString("changeType"));
        // The update records the user who made it as last modifier, shown as name/account.
        assertEquals("管理员/admin", info.getString("lastModifyUserId"));

        deleteThenUpdateIsRefused(URL, id, form);
    }
}
