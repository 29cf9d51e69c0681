/*
 * Tests sales invoices under /api/oa/OaSaleInvoice: applying against a contract's projects,
 * entering actual invoice amounts, approval through the workflow, and how submission and approval
 * move amounts on the contract's return plans. Helpers build the request form, a return plan of
 * 100, and a submitted form that freezes 10 on chosen plans. One test holds an uncommitted update
 * on a return plan in a second JDBC connection while an invoice is created, then checks that both
 * freezes are counted.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.oa.entity.OaSaleInvoiceEntity;
import com.zenrelix.oa.service.OaSaleInvoiceService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaSaleInvoiceControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaSaleInvoice";
    @Autowired
    private OaSaleInvoiceService oaSaleInvoiceService;
    @Autowired
    private RkContractReturnPlanService rkContractReturnPlanService;
    @Autowired
    private DataSource dataSource;

    /**
     * Builds an application for one project with one attachment, one detail line and an empty
     * returnPlanList. The status is passed through as given.
     */
    private JSONObject form(RkContractProjectEntity project, String header, String amount, int status) {
        JSONObject form = new JSONObject();
        form.put("contractId", project.getContractId());
        form.put("projectId", project.getId());
        form.put("invoiceHeader", header);
        form.put("applyInvoiceAmount", amount);
        form.put("enableMark", "0");
        form.put("status", status);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"i.pdf\"}")));
        JSONObject invoiceProject = JSONObject.parseObject("{\"returnPlanList\":[]}");
        invoiceProject.put("projectId", project.getId());
        invoiceProject.put("projectName", project.getProjectName());
        invoiceProject.put("projectCode", project.getProjectCode());
        form.put("projectList", List.of(invoiceProject));
        form.put("invoiceDetailList", List.of(JSONObject.parseObject("{\"invoiceContent\":\"服务费\"}")));
        return form;
    }

    /** A return plan of 100 of the project's contract, nothing of it invoiced or frozen. */
    private RkContractReturnPlanEntity returnPlan(RkContractProjectEntity project) {
        RkContractReturnPlanEntity plan = new RkContractReturnPlanEntity();
        plan.setId(unique("plan"));
        plan.setContractId(project.getContractId());
        // Remaining is receivable minus invoiced and frozen: 100 - 0 - 0 = 100. The freeze tests
        // below count down from this value.
        plan.setReceivableAmount(new BigDecimal("100"));
        plan.setInvoiceAmount(BigDecimal.ZERO);
        plan.setFreezeInvoicingAmount(BigDecimal.ZERO);
        plan.setRemainingInvoicedAmount(new BigDecimal("100"));
        rkContractReturnPlanService.save(plan);
        return plan;
    }

    /** A submitted invoice that freezes 10 on each of the return plans. */
    private JSONObject freezing(RkContractProjectEntity project, RkContractReturnPlanEntity... plans) {
        JSONObject form = form(project, "冻结", "20", 1);
        // Sets enableMark "1" and status 1, and replaces the empty returnPlanList with one entry
        // per plan, each freezing 10.
        form.put("enableMark", "1");
        form.getJSONArray("projectList").getJSONObject(0).put("returnPlanList",
                Arrays.stream(plans).map(plan -> json("id", plan.getId(), "freezeInvoicingAmount", 10)).collect(Collectors.toList()));
        return form;
    }

    @Test
    void invoiceIsAppliedForEnteredAgainstItsProjectsAndListedAsFullyInvoiced() throws Exception {
        RkContractProjectEntity project = newProject();
        // One application with status 0 for 100 and one with status 1 for 50, both on the same
        // contract; the list shows both.
        assertEquals(200, postJson(URL, form(project, "抬头一", "100", 0)).getIntValue("code"));
        assertEquals(200, postJson(URL, form(project, "抬头二", "50", 1)).getIntValue("code"));
        JSONObject query = json("contractId", project.getContractId());
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        JSONObject row = find(list, "invoiceHeader", "抬头一");
        assertEquals(project.getProjectName(), row.getString("projectName"));
        // agentName shows the name of the project's customer. actualInvoiceAmount starts as
        // "0.00".
        assertEquals(crmCustomerService.getById(project.getCustomerId()).getName(), row.getString("agentName"));
        assertEquals("0.00", row.getString("actualInvoiceAmount"));
        String id = row.getString("id");

        JSONObject update = form(project, "抬头一改", "80", 1);
        update.put("id", id);
        // The update by path id with the same id in the body succeeds. The same body sent to an
        // unknown path id returns 400.
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("抬头一改", info.getString("invoiceHeader"));
        assertEquals("服务费", info.getJSONArray("invoiceDetailList").getJSONObject(0).getString("invoiceContent"));
        assertEquals(project.getProjectCode(), info.getJSONArray("projectList").getJSONObject(0).getString("projectCode"));

        JSONObject enter = new JSONObject();
        enter.put("id", id);
        enter.put("contractId", project.getContractId());
        enter.put("taxRate", "6%");
        enter.put("invoiceType", "专票");
        JSONObject enterProject = JSONObject.parseObject("{\"applyInvoiceAmount\":80,\"invoiceAmount\":0}");
        enterProject.put("projectId", project.getId());
        enter.put("projectList", List.of(enterProject));
        // An entered invoice of 80, split into 4.53 tax and 75.47 excluding tax. Entering it
        // raises the project, the contract and the invoice's actual amount to 80 each.
        JSONObject detail = JSONObject.parseObject("{\"invoiceAmount\":80,\"taxAmount\":4.53,\"amountExcludingTax\":75.47}");
        detail.put("projectId", project.getId());
        enter.put("enterInvoiceList", List.of(detail));
        assertEquals("录入成功", postJson(URL + "/enter", enter).getString("msg"));
        // compareTo is used so that a difference in scale, such as 80 against 80.00, does not fail
        // the check.
        assertEquals(0, new BigDecimal("80").compareTo(rkContractProjectService.getById(project.getId()).getInvoiceAmount()));
        assertEquals(0, new BigDecimal("80").compareTo(rkContractService.getById(project.getContractId()).getInvoiceAmount()));
        assertEquals(0, new BigDecimal("80").compareTo(oaSaleInvoiceService.getInfo(id).getActualInvoiceAmount()));
        assertEquals(project.getProjectName(), getJson(URL + "/getDetailByInvoiceId/" + id).getJSONArray("data").getJSONObject(0).getString("projectName"));
        assertEquals(80, getJson(URL + "/getInfoByInvoiceId/" + id).getJSONArray("data").getJSONObject(0).getIntValue("invoiceAmount"));
        list = list(URL, query);
        row = find(list, "id", id);
        // After the entry, the row's flowState is 6.
        assertEquals(6, row.getIntValue("flowState"));

        // Export is only called here; its rows are not checked.
        export(URL, "contractName,applyInvoiceAmount", "contractId", project.getContractId());

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaSaleInvoiceService.getInfo(id));
    }

    /** An entry of 10 on the first project with the given projects (as GET /getInfoByInvoiceId shows them). */
    private JSONObject entry(String id, RkContractProjectEntity project, Object projectList) {
        JSONObject enter = json("id", id, "contractId", project.getContractId(), "taxRate", "6%", "invoiceType", "专票", "projectList", projectList);
        // The entry totals 10, made up of 0.57 tax plus 9.43 excluding tax.
        enter.put("enterInvoiceList", List.of(json("projectId", project.getId(), "invoiceAmount", 10, "taxAmount", 0.57, "amountExcludingTax", 9.43)));
        return enter;
    }

    @Test
    void aSecondEntryOnTwoProjectsCountsEachProjectsInvoicedAmountOnce() throws Exception {
        RkContractProjectEntity project = newProject();
        RkContractProjectEntity second = newProject();
        postJson(URL, form(project, "两项目", "100", 0));
        String id = find(list(URL, json("contractId", project.getContractId())), "invoiceHeader", "两项目").getString("id");
        // The first entry carries apply amounts of 30 and 20 on two projects, and the actual
        // amount becomes 50.
        postJson(URL + "/enter", entry(id, project, List.of(json("projectId", project.getId(), "applyInvoiceAmount", 30, "invoiceAmount", 0),
                json("projectId", second.getId(), "applyInvoiceAmount", 20, "invoiceAmount", 0))));
        assertEquals(0, new BigDecimal("50").compareTo(oaSaleInvoiceService.getInfo(id).getActualInvoiceAmount()));

        // The second entry reuses the project rows as stored and changes only the first project to
        // 10. The actual amount goes from 50 to 60, so the second project's unchanged 20 is not
        // counted again.
        JSONArray projects = getJson(URL + "/getInfoByInvoiceId/" + id).getJSONArray("data");
        find(projects, "projectId", project.getId()).put("applyInvoiceAmount", 10);
        assertEquals("录入成功", postJson(URL + "/enter", entry(id, project, projects)).getString("msg"));
        assertEquals(0, new BigDecimal("60").compareTo(oaSaleInvoiceService.getInfo(id).getActualInvoiceAmount()));
    }

    @Test
    void anApprovedInvoiceIsListedInTheApprovedState() throws Exception {
        RkContractProjectEntity project = newProject();
        postJson(URL, form(project, "待审批", "100", 1));
        String id = find(list(URL, json("contractId", project.getContractId())), "invoiceHeader", "待审批").getString("id");
        // After approval under the service-impl key, the invoice appears under stateList "2".
        ok(approve(id, "OaSaleInvoiceServiceImpl", "approved"));
        assertEquals(id, row(URL + "/getList", json("contractId", project.getContractId(), "stateList", List.of("2"))).getString("id"));
    }

    @Test
    void invoiceIsListedAfterItsCustomerIsRemoved() throws Exception {
        RkContractProjectEntity project = newProject();
        postJson(URL, form(project, "抬头", "100", 0));
        // With its customer removed, the invoice is still listed, with agentName as an empty
        // string.
        crmCustomerService.removeById(project.getCustomerId());
        assertEquals("", find(list(URL, json("contractId", project.getContractId())), "invoiceHeader", "抬头").getString("agentName"));
    }

    @Test
    void aFreezeOnTheSamePlanCommittedWhileAnInvoiceIsCreatedIsKept() throws Exception {
        RkContractProjectEntity project = newProject();
        RkContractReturnPlanEntity plan = returnPlan(project);
        // Invoice creation runs on its own thread, while a second connection holds an uncommitted
        // freeze of 5 on the same plan.
        FutureTask<JSONObject> created = new FutureTask<>(() -> postJson(URL, freezing(project, plan)));
        try (Connection other = dataSource.getConnection()) {
            // With autocommit off, the row update stays uncommitted until the commit below.
            other.setAutoCommit(false);
            PreparedStatement freeze = other.prepareStatement("UPDATE rk_contract_return_plan SET FREEZE_INVOICING_AMOUNT = 5, REMAINING_INVOICED_AMOUNT = 95 WHERE ID = ?");
            freeze.setString(1, plan.getId());
            freeze.executeUpdate();
            new Thread(created).start();
            // The one-second pause gives the request time to start before the other transaction
            // commits.
            Thread.sleep(1000);
            other.commit();
        }
        // Both freezes are kept: 5 + 10 = 15 frozen and 100 - 15 = 85 remaining.
        ok(created.get());
        RkContractReturnPlanEntity frozen = rkContractReturnPlanService.getById(plan.getId());
        assertEquals(0, new BigDecimal("15").compareTo(frozen.getFreezeInvoicingAmount()));
        assertEquals(0, new BigDecimal("85").compareTo(frozen.getRemainingInvoicedAmount()));
    }

    @Test
    void approvalPassesOverAReturnPlanDeletedSinceTheApplication() throws Exception {
        RkContractProjectEntity project = newProject();
        RkContractReturnPlanEntity deleted = returnPlan(project);
        RkContractReturnPlanEntity kept = returnPlan(project);
        // One submitted invoice freezes 10 on each plan, and one plan is deleted before approval.
        postJson(URL, freezing(project, deleted, kept));
        String id = list(URL, json("contractId", project.getContractId())).getJSONObject(0).getString("id");
        rkContractReturnPlanService.removeById(deleted.getId());
        // Approval still succeeds. The remaining plan moves its frozen 10 into invoiced, leaving 0
        // frozen.
        ok(approve(id, "OaSaleInvoiceServiceImpl", "approved"));
        RkContractReturnPlanEntity invoiced = rkContractReturnPlanService.getById(kept.getId());
        assertEquals(0, BigDecimal.TEN.compareTo(invoiced.getInvoiceAmount()));
        assertEquals(0, BigDecimal.ZERO.compareTo(invoiced.getFreezeInvoicingAmount()));
    }
}
