/*
 * Checks the team building controller. Its department field is a JSON array of ids, which the list
 * and export show as a slash-joined path of names, while the people ids are shown as display
 * names. It also checks that the flow state follows the status sent, and that the creator survives
 * an update.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MjOaSpecialTeamBuildingControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/MjOaSpecialTeamBuilding";

    @Test
    void teamBuildingRequestShowsNamesForItsDepartmentsAndPeople() throws Exception {
        String marker = unique("team-");
        JSONObject form = new JSONObject();
        // organizationDepartment is sent as a JSON array string, company first and then
        // department; creatorUserId "other" must be ignored.
        form.putAll(Map.of("status", 0, "activityTheme", marker, "organizationDepartment", "[\"1\",\"1001\"]",
                "participatingUser", "1", "activityOrganizationUser", "1", "activityBudget", "5000", "creatorUserId", "other"));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        // The list filter takes the same department path as a real list, not as a string.
        JSONObject row = row(BASE + "/getList", Map.of("activityTheme", marker, "organizationDepartment", List.of("1", "1001")));
        assertEquals("本公司/综合管理部", row.getString("organizationDepartment"));
        assertEquals("管理员/admin", row.getString("participatingUser"));
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        // Status 0 on create gives flowState 0; the update below sends 1 and expects flowState 1.
        assertEquals(0, row.getIntValue("flowState"));
        String id = row.getString("id");

        form.putAll(Map.of("status", 1, "activityBudget", "6000"));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        JSONObject info = ok(getJson(BASE + "/" + id));
        // compareTo is used so that 6000 and 6000.00 compare equal.
        assertEquals(0, info.getBigDecimal("activityBudget").compareTo(new java.math.BigDecimal(6000)));
        // The creator stays the logged-in admin, although the form still claims "other".
        assertEquals("管理员/admin", info.getString("creatorUserId"));
        assertEquals(1, row(BASE + "/getList", Map.of("activityTheme", marker)).getIntValue("flowState"));
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        List<List<String>> sheet = export(BASE, "activityTheme,organizationDepartment", "activityTheme", marker);
        assertEquals(List.of("活动主题", "组织部门"), sheet.get(0));
        // The export shows the department path as names, the same as the list.
        assertEquals(List.of(marker, "本公司/综合管理部"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("activityTheme", marker)).isEmpty());
    }
}
