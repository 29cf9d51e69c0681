/*
 * Saves an asset allotment, checks the fields the server derives from the applicant and the
 * outgoing department, then resubmits it with a new name. It also exports the record and ends with
 * deleteThenUpdateIsRefused.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaPropetyAllotEntity;
import com.zenrelix.oa.service.OaPropetyAllotService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaPropetyAllotControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaPropetyAllot";

    @Autowired
    private OaPropetyAllotService allotService;

    @Test
    void allotmentKeepsTheApplicantsDepartmentTreeAndIsExported() throws Exception {
        String code = "ZC-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("propetyCode", code);
        form.put("propetyName", "笔记本");
        // Department 1001 and user 1 are the only identity inputs; the names and the parent
        // department are resolved on the server.
        form.put("callOutDept", "1001");
        form.put("oldUser", "1");
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("propetyCode", code));
        String id = row.getString("id");
        // propetyId shows the applicant as name/account. The stored record carries department
        // 1001, its top-level department 100 with its name, and the old user's resolved name.
        assertEquals("管理员/admin", row.getString("propetyId"));
        assertEquals("综合管理部", row.getString("callOutDept"));
        OaPropetyAllotEntity stored = allotService.getInfo(id);
        assertEquals("100", stored.getPropetyDepartmentOne());
        assertEquals("集团", stored.getPropetyDepartmentOneName());
        assertEquals("1001", stored.getPropetyDepartment());
        assertEquals("管理员/admin", stored.getOldUserName());

        form.put("status", 1);
        form.put("propetyName", "显示器");
        ok(putJson(URL + "/" + id, form));
        assertEquals("显示器", this.<JSONObject>ok(getJson(URL + "/" + id)).getString("propetyName"));
        // Export row 1 is the first data row, in the order of the selected keys, with the
        // department rendered as its name.
        assertEquals(Arrays.asList(code, "显示器", "综合管理部"),
                export(URL, "propetyCode,propetyName,propetyDepartment", "propetyCode", code).get(1));

        deleteThenUpdateIsRefused(URL, id, form);
    }
}
