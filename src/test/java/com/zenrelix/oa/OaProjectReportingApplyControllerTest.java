/*
 * Drives the project-reporting HTTP endpoints end to end and checks their effects in the database
 * through the autowired services. The create helper posts a form and then looks up the new row by
 * its reportingProject name, so the tests get ids without reading them from the response. The
 * first test runs one shared customer through listing, counting, duplicate checks, update,
 * approval, export and deletion, in that order, because each step relies on the records left by
 * the one before. The second test shows that a form edited at approval time replaces the stored
 * values.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmCustomerMyEntity;
import com.zenrelix.crm.service.CrmCustomerMyService;
import com.zenrelix.oa.entity.OaProjectReportingApplyEntity;
import com.zenrelix.oa.service.OaProjectReportingApplyService;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.visit.service.RkProjectReportingStageTrendsService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectReportingApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/RkProjectReporting";
    @Autowired
    private OaProjectReportingApplyService oaProjectReportingApplyService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    @Autowired
    private RkProjectReportingStageTrendsService rkProjectReportingStageTrendsService;
    @Autowired
    private CrmCustomerMyService crmCustomerMyService;

    /**
     * Posts a reporting form for the given customer and returns the stored record's id. Callers
     * use status 0 for the draft and 1 for the submitted report. The lookup matches on name alone,
     * so callers pass unique(...) names; a second row with the same name would break this
     * single-row lookup.
     */
    private String create(CrmCustomerEntity customer, String name, String salesType, int status) throws Exception {
        JSONObject form = new JSONObject();
        form.put("reportingProject", name);
        form.put("customerId", customer.getId());
        form.put("customerName", customer.getName());
        form.put("productType", "pt");
        form.put("salesType", salesType);
        form.put("saleStage", "s1");
        form.put("projectStage", "ps1");
        form.put("status", status);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"r.pdf\"}")));
        // Stops here on a non-200 code, so the lookup below never runs after a rejected save.
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        return oaProjectReportingApplyService.getOne(new QueryWrapper<OaProjectReportingApplyEntity>().lambda()
                .eq(OaProjectReportingApplyEntity::getReportingProject, name)).getId();
    }

    @Test
    void reportingIsListedCountedUpdatedApprovedIntoTheCustomerPoolAndDeleted() throws Exception {
        CrmCustomerEntity customer = customer();
        // Two reports on the same customer give a known pair for totals, counts and approval: a
        // draft with directSales and a submitted one with distribution.
        String draft = create(customer, unique("商机"), "directSales", 0);
        String submitted = create(customer, unique("商机"), "distribution", 1);

        JSONObject query = json("customerId", customer.getId());
        JSONObject page = page(URL + "/getList", query);
        // Filtering by customerId must return exactly the two reports created above, the draft
        // included.
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = find(page.getJSONArray("list"), "id", submitted);
        // The list turns codes into display text: the posted distribution value comes back as its
        // label, and companyId holds a name rather than an id.
        assertEquals("分销", row.getString("salesType"));
        assertEquals("1", row.getString("opportunityType"));
        // The submitted row shows enabledMarkCode 1. The stored enabledMark is later 3 for the
        // updated draft and 2 after approval.
        assertEquals("1", row.getString("enabledMarkCode"));
        assertEquals("本公司", row.getString("companyId"));
        assertEquals(2, postJson(URL + "/countMy", query).getJSONObject("data").getIntValue("myApply"));
        // The two read endpoints fill the creator fields differently: info puts the raw user id 1
        // in creatorUser, while detail puts the resolved display name in creatorUserId.
        assertEquals("1", getJson(URL + "/" + draft).getJSONObject("data").getString("creatorUser"));
        assertEquals("管理员", getJson(URL + "/detail/" + draft).getJSONObject("data").getString("creatorUserId"));

        // isRepeat reports 1 when this customer already has a report with the same productType (pt
        // matches both reports) and 0 for any other product.
        JSONObject repeat = JSONObject.parseObject("{\"productType\":\"pt\"}");
        repeat.put("customerId", customer.getId());
        assertEquals("1", postJson(URL + "/isRepeat", repeat).getJSONObject("data").getString("isRepeat"));
        repeat.put("productType", "other");
        assertEquals("0", postJson(URL + "/isRepeat", repeat).getJSONObject("data").getString("isRepeat"));
        // Over the given start-time range, the day log must hold exactly one trend entry for this
        // customer, even though two reports exist.
        JSONObject log = JSONObject.parseObject("{\"logType\":\"day\",\"startTime\":[0,4102444800000]}");
        assertEquals(1, postJson(URL + "/projectReportingLog", log).getJSONObject("data").getJSONArray("trendsList").stream()
                .filter(t -> customer.getId().equals(((JSONObject) t).getString("customerId"))).count());

        // Updating the draft with status 1 submits it. The attachment list is sent empty.
        JSONObject update = JSONObject.parseObject("{\"reportingProject\":\"商机改\",\"status\":1,\"attachmentList\":[]}");
        update.put("customerId", customer.getId());
        assertEquals(200, putJson(URL + "/" + draft, update).getIntValue("code"));
        // After that submission the stored enabledMark is 3.
        assertEquals("3", oaProjectReportingApplyService.getInfo(draft).getEnabledMark());
        // An update to an id that does not exist answers 400 instead of creating a record.
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));

        // Approval sets enabledMark 2 on the apply record and on the RkProjectReporting record
        // with the same id. It also copies saleStage s1 into initSaleStage, writes two stage-trend
        // rows and adds the customer to user 1's own pool exactly once.
        assertEquals(200, approve(submitted, "商机报备", "approved").getIntValue("code"));
        assertEquals("2", oaProjectReportingApplyService.getInfo(submitted).getEnabledMark());
        RkProjectReportingEntity reporting = rkProjectReportingService.getById(submitted);
        assertEquals("2", reporting.getEnabledMark());
        assertEquals("s1", reporting.getInitSaleStage());
        assertEquals(2, rkProjectReportingStageTrendsService.count(new QueryWrapper<RkProjectReportingStageTrendsEntity>().lambda()
                .eq(RkProjectReportingStageTrendsEntity::getReportingId, submitted)));
        assertEquals(1, crmCustomerMyService.count(new QueryWrapper<CrmCustomerMyEntity>().lambda()
                .eq(CrmCustomerMyEntity::getCustomerId, customer.getId()).eq(CrmCustomerMyEntity::getUserId, "1")));

        // Export needs selectKey. Without it, the endpoint answers with a message asking for
        // export fields instead of returning a file.
        JSONObject export = JSONObject.parseObject("{\"dataType\":\"1\",\"selectKey\":\"reportingProject,customerName\"}");
        export.put("customerId", customer.getId());
        download(postJson(URL + "/Actions/Export", export));
        assertEquals("请选择导出字段", postJson(URL + "/Actions/Export", JSONObject.parseObject("{\"dataType\":\"1\"}")).getString("msg"));
        download(getJson(URL + "/templateDownload"));

        // Deleting the draft removes it, so getInfo returns null.
        assertEquals(200, deleteJson(URL + "/" + draft).getIntValue("code"));
        assertNull(oaProjectReportingApplyService.getInfo(draft));
    }

    /**
     * The form is read back from the info endpoint and changed before approval, so approve carries
     * the approver's edited copy. saleStage s2 must reach both the apply record and the copied
     * reporting record.
     */
    @Test
    void approvalKeepsTheApproversChanges() throws Exception {
        String id = create(customer(), unique("商机"), "directSales", 1);
        JSONObject form = getJson(URL + "/" + id).getJSONObject("data");
        form.put("saleStage", "s2");

        assertEquals(200, approve(id, "商机报备", "approved", form).getIntValue("code"));
        assertEquals("s2", oaProjectReportingApplyService.getInfo(id).getSaleStage());
        assertEquals("s2", rkProjectReportingService.getById(id).getInitSaleStage());
    }
}
