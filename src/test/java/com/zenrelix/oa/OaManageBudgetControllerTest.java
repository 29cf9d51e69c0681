/*
 * Checks the management budget endpoints. The tests post a budget, find it by department path and
 * description, and check that ids resolve to display names. They also check the budget list, which
 * depends on the budget's departments and the caller's company, and that a deleted budget refuses
 * updates.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaManageBudgetControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaManageBudget";

    @Test
    void budgetIsFoundByItsDepartmentsAndTheCallersCompany() throws Exception {
        String description = "预算-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("year", "2024");
        form.put("deptId", "[\"1\",\"1001\"]");
        form.put("managerUserId", "[\"1\"]");
        form.put("budgetMount", "1000");
        form.put("description", description);
        ok(postJson(URL, form));

        // The department filter with path 1 then 1001 matches, while 1 alone does not, so the
        // whole path is compared and not a prefix.
        JSONObject row = row(URL + "/getList", json("description", description, "deptId", List.of("1", "1001")));
        String id = row.getString("id");
        assertEquals("本公司/综合管理部", row.getString("deptId"));
        assertEquals("管理员/admin", row.getString("managerUserId"));
        assertEquals(0, list(URL, json("description", description, "deptId", List.of("1"))).size());
        assertEquals(id, row(URL + "/getBudgetList", json("description", description)).getString("id"));

        // Moving the budget to department 2 drops it from getBudgetList. The creator sent as other
        // is ignored: the record still shows the administrator.
        form.put("deptId", "[\"2\"]");
        form.put("creatorUserId", "other");
        ok(putJson(URL + "/" + id, form));
        assertEquals(0, rows(URL + "/getBudgetList", json("description", description)).size());
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals("管理员/admin", info.getString("creatorUserId"));
        assertEquals("管理员/admin", this.<JSONObject>ok(getJson(URL + "/detail/" + id)).getString("managerUserId"));

        deleteThenUpdateIsRefused(URL, id, form);
        assertEquals(0, list(URL, json("description", description)).size());
    }
}
