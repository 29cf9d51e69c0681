/*
 * Checks that an office-supply reimbursement saved against a summation gets a BGBX-prefixed
 * application number and has its applicant and department filled by the server. It also checks
 * that the flow task with the same id takes its full name from the summation's year and quarter.
 * The summation is saved directly through its service with the reason string as its id, so the
 * form's sumApplyId points at it. It is removed again at the end.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;
import com.zenrelix.oa.service.OaOfficeSummationService;
import com.zenrelix.workflow.engine.mapper.FlowTaskMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaOfficeSupplyReimbursementControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaOfficeSupplyReimbursement";

    @Autowired
    private OaOfficeSummationService summationService;
    @Autowired
    private FlowTaskMapper flowTaskMapper;

    @Test
    void reimbursementIsNumberedAndTitledAfterItsSummation() throws Exception {
        String reason = "报销-" + System.nanoTime();
        OaOfficeSummationEntity summation = new OaOfficeSummationEntity();
        summation.setId(reason);
        summation.setApplyYear("2024");
        summation.setApplyQuarter("2");
        summationService.save(summation);
        JSONObject form = new JSONObject();
        form.put("status", 1);
        form.put("reimbursementReason", reason);
        form.put("reimbursementAmount", "120");
        form.put("sumApplyId", reason);
        // applicantName is sent as other, yet the row shows the logged-in user's name both after
        // create and after update, so the server replaces the client value.
        form.put("applicantName", "other");
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("reimbursementReason", reason));
        String id = row.getString("id");
        assertTrue(row.getString("applicationId").startsWith("BGBX"), row.getString("applicationId"));
        assertEquals("管理员/admin", row.getString("applicantName"));
        assertEquals("综合管理部", row.getString("applicationDept"));
        assertEquals("2024年2季度", flowTaskMapper.selectById(id).getFullName());

        form.put("reimbursementAmount", "150");
        ok(putJson(URL + "/" + id, form));
        JSONObject info = ok(getJson(URL + "/" + id));
        // compareTo is used because the stored amount may come back with a different scale than
        // 150, which BigDecimal.equals would treat as unequal.
        assertEquals(0, info.getBigDecimal("reimbursementAmount").compareTo(new java.math.BigDecimal("150")));
        assertEquals("管理员/admin", info.getString("applicantName"));

        deleteThenUpdateIsRefused(URL, id, form);
        summationService.removeById(reason);
    }
}
