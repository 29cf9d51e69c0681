/*
 * Exercises the risk-assessment report endpoints: saving and submitting reports that carry
 * downstream-company and risk-analysis child rows, reading them back, updating, exporting and
 * deleting. It also covers the two picker endpoints that list a customer's contracts and
 * procurement records. Both tests start from newProject, whose customer already owns a contract
 * that the info and picker endpoints are expected to return. The list query by a report's name
 * also matches the second report, whose name extends it, so that query yields two rows until one
 * is deleted.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaProjectRiskAssessmentReportControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectRiskAssessmentReport";
    @Autowired
    private RkProcureManageService rkProcureManageService;

    /**
     * Builds a report form with one downstream company of the given name and one risk entry.
     * attachments is sent as a JSON string, not an array. Status 0 saves and status 1 submits, as
     * the different messages asserted below show.
     */
    private JSONObject form(String projectName, String customerName, String downstream, int status) {
        JSONObject form = new JSONObject();
        form.put("projectName", projectName);
        form.put("customerName", customerName);
        form.put("projectBudget", "1000");
        form.put("attachments", "[{\"name\":\"评估.pdf\"}]");
        form.put("status", status);
        form.put("oaProjectRiskAssessmentReportList", List.of(JSONObject.parseObject("{\"companyName\":\"" + downstream + "\"}")));
        form.put("riskAnalysisList", List.of(JSONObject.parseObject("{\"riskTitle\":\"工期\",\"riskLevel\":\"高\"}")));
        return form;
    }

    @Test
    void reportKeepsItsDownstreamAndRiskRowsAndShowsTheCustomersContracts() throws Exception {
        RkContractProjectEntity project = newProject();
        CrmCustomerEntity customer = crmCustomerService.getById(project.getCustomerId());
        String name = unique("风险");
        // The save and submit paths answer with different messages, which is how status 0 and
        // status 1 are told apart here.
        assertEquals("保存成功", postJson(URL, form(name, customer.getName(), "下游一", 0)).getString("msg"));
        assertEquals("提交成功，请耐心等待", postJson(URL, form(name + "二", customer.getName(), "下游二", 1)).getString("msg"));

        JSONObject query = json("projectName", name);
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        JSONObject row = find(list, "projectName", name);
        // The list shows only the attachment name taken from the JSON string.
        assertEquals("评估.pdf", row.getString("attachments"));
        // creatorUserId is rendered as name/account.
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        String id = row.getString("id");

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        // Info returns the downstream rows under the lower-case key
        // oaprojectriskassessmentreportList, not the key used when posting. It also adds
        // contractList, holding the contract of the project's customer.
        assertEquals("下游一", info.getJSONArray("oaprojectriskassessmentreportList").getJSONObject(0).getString("companyName"));
        assertEquals("工期", info.getJSONArray("riskAnalysisList").getJSONObject(0).getString("riskTitle"));
        assertEquals(project.getContractId(), info.getJSONArray("contractList").getJSONObject(0).getString("id"));

        JSONObject update = form(name, customer.getName(), "下游改", 1);
        // On update, an empty risk list must clear the stored risk rows, and the first downstream
        // row must then carry the new company name.
        update.put("riskAnalysisList", List.of());
        assertEquals("提交成功，请耐心等待", putJson(URL + "/" + id, update).getString("msg"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("下游改", info.getJSONArray("oaprojectriskassessmentreportList").getJSONObject(0).getString("companyName"));
        assertEquals(0, info.getJSONArray("riskAnalysisList").size());

        export(URL, "projectName,customerName", "projectName", name);
        download(getJson(URL + "/templateDownload"));

        // Only the first report is deleted. The second still matches the name query, leaving one
        // row.
        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(1, list(URL, query).size());
    }

    /**
     * The voided copy shares every field with the project's contract except id and enableMark, so
     * only that mark can keep it out of the picker.
     */
    @Test
    void contractAndProcurePickersLeaveOutVoidedAndCancelledRows() throws Exception {
        RkContractProjectEntity project = newProject();
        CrmCustomerEntity customer = crmCustomerService.getById(project.getCustomerId());
        RkContractEntity voided = rkContractService.getById(project.getContractId());
        voided.setId(unique("c"));
        voided.setEnableMark("voided");
        rkContractService.save(voided);
        JSONObject query = json("customerName", customer.getName());
        JSONArray contracts = rows(URL + "/getListContract", query);
        assertEquals(1, contracts.size());
        assertEquals(project.getContractId(), contracts.getJSONObject(0).getString("id"));

        String supplier = unique("供应商");
        // Adds one procurement with mark 2 and one with cancel, for the same unique supplier and
        // project. Only the row marked 2 may come back.
        for (String mark : new String[]{"2", "cancel"}) {
            RkProcureManageEntity procure = new RkProcureManageEntity();
            procure.setId(unique("pm"));
            procure.setSupplierName(supplier);
            procure.setEnableMark(mark);
            procure.setProjectId(project.getId());
            procure.setCreatorTime(new Date());
            rkProcureManageService.save(procure);
        }
        query.put("supplierName", supplier);
        JSONArray procures = rows(URL + "/getListProcure", query);
        assertEquals(1, procures.size());
        assertEquals("2", procures.getJSONObject(0).getString("enableMark"));
        // Each procurement row carries the contract list of its project, here the project's single
        // contract.
        assertEquals(project.getContractId(), procures.getJSONObject(0).getJSONArray("contractList").getJSONObject(0).getString("id"));
    }
}
