/*
 * Checks the seal borrowing controller. It first saves a seal company straight through its
 * service, then files a borrow request naming that company. It moves the request out on loan and
 * back in, through the two state endpoints, and watches the dates and the returner those steps
 * set. Last come an update, a refused update, an export and a delete.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaSealCompanyEntity;
import com.zenrelix.oa.service.OaSealCompanyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MjOaCdBorrowControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/MjOaCdBorrow";
    @Autowired
    private OaSealCompanyService oaSealCompanyService;

    @Test
    void borrowingASealGoesOutAndComesBack() throws Exception {
        String marker = unique("borrow-");
        OaSealCompanyEntity company = new OaSealCompanyEntity();
        // A unique id keeps a rerun from clashing with the company saved by an earlier run.
        company.setId(unique("seal-company-"));
        company.setCompanyName("启航科技有限公司");
        oaSealCompanyService.save(company);

        JSONObject form = new JSONObject();
        form.putAll(Map.of("status", 1, "applyTitle", marker, "applyContent", "投标用", "applyCompany", company.getId(),
                "creatorUserId", "1", "deptId", "1001"));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));
        JSONObject row = row(BASE + "/getList", Map.of("applyTitle", marker, "deptId", "1001"));
        // The list turns the stored company id into the company's name.
        assertEquals("启航科技有限公司", row.getString("applyCompanyName"));
        assertEquals("综合管理部", row.getString("deptId"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals("综合管理部", info.getString("deptName"));
        assertEquals("管理员/admin", info.getString("creatorUserName"));
        // No actual borrow date exists until the request is moved out on loan.
        assertNull(info.get("actualBorrowDate"));

        // Path value 2 is the lent-out state; the call must set borrowEnabledMark to 2, record
        // user 1 as backUserId and stamp the borrow date, but not the return date.
        assertEquals("外借更新成功", postJson(BASE + "/outBorrowEnabledMark/2/" + id, Map.of()).getString("msg"));
        info = ok(getJson(BASE + "/" + id));
        assertEquals("2", info.getString("borrowEnabledMark"));
        assertEquals("1", info.getString("backUserId"));
        assertNotNull(info.get("actualBorrowDate"));
        assertNull(info.get("actualBackDate"));
        // Path value 3 is the returned state, and only this call stamps actualBackDate.
        assertEquals("归还更新成功", postJson(BASE + "/inBorrowEnabledMark/3/" + id, Map.of()).getString("msg"));
        info = ok(getJson(BASE + "/" + id));
        assertEquals("3", info.getString("borrowEnabledMark"));
        assertNotNull(info.get("actualBackDate"));

        // A plain update after the return must still save the changed content.
        form.put("applyContent", "办理执照");
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        assertEquals("办理执照", this.<JSONObject>ok(getJson(BASE + "/" + id)).getString("applyContent"));
        // An update of an absent id is refused with the shared message.
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // Both the company id and the department id are exported as names.
        List<List<String>> sheet = export(BASE, "applyTitle,applyCompany,deptId", "applyTitle", marker);
        assertEquals(List.of(marker, "启航科技有限公司", "综合管理部"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("applyTitle", marker)).isEmpty());
    }
}
