/*
 * Tests the pre-sale support application endpoints under the visit API, reading stored state back
 * through the two support services. Each test makes a fresh customer through apply, so listing by
 * that customer finds only its own application. The status field takes several values: 0 for a
 * draft, 1 when submitted, 3 after approval and 5 after a workflow rejection. The verify endpoint
 * instead sets enabledMark to "1" on agree and "2" on reject.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;
import com.zenrelix.visit.entity.BeforeSaleSupportListTrendsEntity;
import com.zenrelix.visit.service.BeforeSaleSupportListService;
import com.zenrelix.visit.service.BeforeSaleSupportListTrendsService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaBeforeSaleSupportControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/visit/BeforeSaleSupport";
    @Autowired
    private BeforeSaleSupportListService beforeSaleSupportListService;
    @Autowired
    private BeforeSaleSupportListTrendsService beforeSaleSupportListTrendsService;

    /** Creates a customer and one support application for it, answering the application's id. */
    private String apply(int status) throws Exception {
        // A new customer each time means the customer filter below matches exactly one
        // application.
        CrmCustomerEntity customer = customer();
        postJson(URL, json("customerId", customer.getId(), "description", "演示", "status", status));
        return list(URL, json("customerId", customer.getId())).getJSONObject(0).getString("id");
    }

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        String id = apply(0);
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        String customerId = info.getString("customerId");
        JSONArray rows = list(URL, json("customerId", customerId));
        // In the list, the customerId column shows the customer's name rather than the id.
        assertEquals(info.getString("customerName"), rows.getJSONObject(0).getString("customerId"));
        assertEquals("管理员", rows.getJSONObject(0).getString("applyPerson"));
        assertEquals(0, beforeSaleSupportListService.getById(id).getStatus());

        // Updating with status 1 must raise the stored status from 0 to 1.
        JSONObject update = json("id", id, "customerId", customerId, "description", "改期", "status", 1);
        assertEquals("更新成功", putJson(URL + "/" + id, update).getString("msg"));
        assertEquals("改期", getJson(URL + "/detail/" + id).getJSONObject("data").getString("description"));
        assertEquals(1, beforeSaleSupportListService.getById(id).getStatus());
        // An unknown id answers code 400.
        assertEquals(400, putJson(URL + "/no-such-id", update).getIntValue("code"));

        // The export must include the updated description.
        row(export(URL, "description"), "改期");
        download(getJson(URL + "/templateDownload"));

        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("customerId", customerId)).size());
        // Delete removes the row from storage, not only from the list.
        assertNull(beforeSaleSupportListService.getById(id));
    }

    /**
     * Agree sets enabledMark to "1", while a reject with an opinion sets it to "2".
     */
    @Test
    void verifyAgreesOrRejects() throws Exception {
        String agreed = apply(1);
        String customerId = getJson(URL + "/" + agreed).getJSONObject("data").getString("customerId");
        assertEquals("审核成功", putJson(URL + "/verify/" + agreed, json("id", agreed, "customerId", customerId, "verifyResult", "agree")).getString("msg"));
        assertEquals("1", getJson(URL + "/" + agreed).getJSONObject("data").getString("enabledMark"));
        String rejected = apply(1);
        customerId = getJson(URL + "/" + rejected).getJSONObject("data").getString("customerId");
        putJson(URL + "/verify/" + rejected, json("id", rejected, "customerId", customerId, "verifyResult", "reject", "verifyOpinion", "资料不全"));
        assertEquals("2", getJson(URL + "/" + rejected).getJSONObject("data").getString("enabledMark"));
    }

    /**
     * A rejection must store the opinion without clearing contentToConstructed.
     */
    @Test
    void aRejectionKeepsTheContentToBeBuilt() throws Exception {
        String customerId = customer().getId();
        postJson(URL, json("customerId", customerId, "contentToConstructed", "机房改造", "status", 1));
        String id = list(URL, json("customerId", customerId)).getJSONObject(0).getString("id");
        putJson(URL + "/verify/" + id, json("id", id, "customerId", customerId, "verifyResult", "reject", "verifyOpinion", "资料不全"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("资料不全", info.getString("verifyOpinion"));
        assertEquals("机房改造", info.getString("contentToConstructed"));
    }

    /**
     * Attachments sent with an update that has no support product must still be stored: one sent,
     * one read back.
     */
    @Test
    void anUpdateWithoutSupportProductSavesTheAttachments() throws Exception {
        String id = apply(0);
        String customerId = getJson(URL + "/" + id).getJSONObject("data").getString("customerId");
        putJson(URL + "/" + id, json("id", id, "customerId", customerId, "status", 0, "attachmentFile", new Object[]{json("url", "方案.pdf")}));
        assertEquals(1, getJson(URL + "/" + id).getJSONObject("data").getJSONArray("attachmentFile").size());
    }

    /**
     * With its customer removed, the application is still listed, its customerId column falls back
     * to the raw id, and the detail view still loads.
     */
    @Test
    void aSupportWhoseCustomerIsGoneIsListedAndShown() throws Exception {
        String id = apply(0);
        String customerId = getJson(URL + "/" + id).getJSONObject("data").getString("customerId");
        crmCustomerService.removeById(customerId);
        assertEquals(customerId, list(URL, json("customerId", customerId)).getJSONObject(0).getString("customerId"));
        assertEquals("演示", getJson(URL + "/detail/" + id).getJSONObject("data").getString("description"));
    }

    /**
     * An approved callback moves the support to status 3 and flowStatus 2, sets enabledMark "2",
     * and writes exactly one trend record; a rejected callback sets status 5.
     */
    @Test
    void approvalPutsTheSupportUpForAssignment() throws Exception {
        String id = apply(1);
        assertEquals(200, approve(id, "售前支持申请", "approved").getIntValue("code"));
        BeforeSaleSupportListEntity support = beforeSaleSupportListService.getById(id);
        assertEquals(3, support.getStatus());
        assertEquals(2, support.getFlowStatus());
        assertEquals("2", getJson(URL + "/" + id).getJSONObject("data").getString("enabledMark"));
        assertEquals(1, beforeSaleSupportListTrendsService.lambdaQuery().eq(BeforeSaleSupportListTrendsEntity::getBeforeSupportListId, id).count());

        String refused = apply(1);
        approve(refused, "售前支持申请", "rejected");
        assertEquals(5, beforeSaleSupportListService.getById(refused).getStatus());
    }
}
