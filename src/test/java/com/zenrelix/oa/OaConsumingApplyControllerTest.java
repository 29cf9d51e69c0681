/*
 * Checks that a consuming requisition changes the purchase plan's applied count only once it is
 * submitted, and that an approved requisition is handed to the ERP side. The first test saves a
 * plan with an applied count of "1", then saves a draft, submits an edit, exports and deletes. The
 * second posts a submitted requisition with no details and runs the approval callback.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.erp.service.ErpConsumingApplyService;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.service.OaPurchasePlanService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaConsumingApplyControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaConsumingApply";
    @Autowired
    private OaPurchasePlanService oaPurchasePlanService;
    @Autowired
    private ErpConsumingApplyService erpConsumingApplyService;

    @Test
    void submittedRequisitionCountsItsAmountsOnThePurchasePlan() throws Exception {
        String marker = unique("consume-");
        OaPurchasePlanEntity plan = new OaPurchasePlanEntity();
        plan.setId(unique("plan-"));
        plan.setMaterialCode("M1");
        plan.setPurchaseCount("10");
        plan.setAppliedCount("1");
        oaPurchasePlanService.save(plan);

        JSONObject form = new JSONObject();
        form.putAll(Map.of("status", 0, "contractId", marker, "saleManager", "1", "applyPerson", "1", "description", "领用",
                "oaConsumingDetailList", List.of(Map.of("materialCode", "M1", "amount", 5, "planId", plan.getId()))));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));
        // A draft (status 0) with amount 5 leaves the plan's count at "1", so drafts are not
        // counted.
        assertEquals("1", oaPurchasePlanService.getById(plan.getId()).getAppliedCount());

        // The form sends saleManager "1", and it comes back as the logged-in admin's display name.
        JSONObject row = row(BASE + "/getList", Map.of("contractId", marker, "applyPerson", "1"));
        assertEquals("管理员/admin", row.getString("saleManager"));
        assertEquals(0, row.getIntValue("flowState"));
        String id = row.getString("id");

        form.put("status", 1);
        form.put("oaConsumingDetailList", List.of(Map.of("materialCode", "M1", "amount", 3, "planId", plan.getId())));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        // Submitting with amount 3 adds to the plan's count: 1 + 3 gives "4". The draft's 5 is
        // never added.
        assertEquals("4", oaPurchasePlanService.getById(plan.getId()).getAppliedCount());
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals("管理员/admin", info.getString("saleManagerName"));
        // The detail list is replaced on update, so the single detail now holds 3.
        assertEquals(3, info.getJSONArray("oaConsumingDetailList").getJSONObject(0).getIntValue("amount"));
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // Exports the two named columns filtered by the marker; the row holds the contract id and
        // the applicant's display name.
        List<List<String>> sheet = export(BASE, "contractId,applyPerson", "contractId", marker);
        assertEquals(List.of(marker, "管理员/admin"), row(sheet, marker));

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("contractId", marker)).isEmpty());
    }

    @Test
    void approvedRequisitionWithoutDetailsGoesToTheErp() throws Exception {
        String marker = unique("consume-");
        postJson(BASE, Map.of("status", 1, "contractId", marker, "applyPerson", "1", "oaConsumingDetailList", List.of()));
        String id = row(BASE + "/getList", Map.of("contractId", marker)).getString("id");
        // The callback names the service implementation and the "approved" event.
        assertEquals("审批成功", approve(id, "OaConsumingApplyServiceImpl", "approved").getString("msg"));
        // The ERP record is stored under the requisition's own id.
        assertEquals("waitOut", erpConsumingApplyService.getById(id).getStatus());
    }
}
