/*
 * Tests project-start applications against a project made by newProject. The first test covers
 * saving, the fields info derives from the project, submission, approval, lookups by project and
 * deletion. The second covers the refusals for a missing, already-started or accepted project. The
 * application id is read from the project's startApplyId, because the post is only checked for its
 * code. The project's state moves from startAudit on submission to unassigned after approval.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkProjectStartService;
import com.zenrelix.oa.service.OaProjectStartApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectStartApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/contract/RkProjectStart";
    @Autowired
    private OaProjectStartApplyService oaProjectStartApplyService;
    @Autowired
    private RkProjectStartService rkProjectStartService;

    /**
     * Builds a start form tied to the project's id, contract and customer. It carries one
     * attachment, one product relation and one third-party manufacturer row.
     */
    private JSONObject form(RkContractProjectEntity project, int status) {
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("contractId", project.getContractId());
        form.put("customerId", project.getCustomerId());
        form.put("status", status);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"s.pdf\"}")));
        form.put("rkProjectStartProductRelationModels", List.of(JSONObject.parseObject("{\"productId\":\"prod\",\"productName\":\"产品\"}")));
        form.put("thirdList", List.of(JSONObject.parseObject("{\"manufacturerName\":\"三方\"}")));
        return form;
    }

    @Test
    void startIsSubmittedApprovedAndCountedAmongTheProjectsForms() throws Exception {
        RkContractProjectEntity project = newProject();
        assertEquals(200, postJson(URL, form(project, 0)).getIntValue("code"));
        // Saving links the new application to the project through startApplyId.
        String id = rkContractProjectService.getById(project.getId()).getStartApplyId();
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        // Project name, customer name and contractAmount are not posted. Info fills them from the
        // project, its customer and its contract, and the amount is expected to be 120.
        assertEquals(project.getProjectName(), info.getString("projectName"));
        assertEquals(crmCustomerService.getById(project.getCustomerId()).getName(), info.getString("customerName"));
        assertEquals(120, info.getIntValue("contractAmount"));
        assertEquals("产品", info.getJSONArray("rkProjectStartProductRelationModels").getJSONObject(0).getString("productName"));
        assertEquals("三方", info.getJSONArray("thirdList").getJSONObject(0).getString("manufacturerName"));

        // Re-saving with status 1 submits the application and puts the project into startAudit.
        assertEquals(200, putJson(URL + "/" + id, form(project, 1)).getIntValue("code"));
        assertEquals("startAudit", rkContractProjectService.getById(project.getId()).getState());
        // Approval moves the project to unassigned, marks the application pass and creates an
        // RkProjectStart record under the same id.
        assertEquals(200, approve(id, "项目开工申请", "approved").getIntValue("code"));
        assertEquals("unassigned", rkContractProjectService.getById(project.getId()).getState());
        assertEquals("pass", oaProjectStartApplyService.getInfo(id).getState());
        assertNotNull(rkProjectStartService.getById(id));

        // getByProjectId must return exactly this id, and countByProjectId must count it as one
        // flow. After deletion the count drops to 0.
        assertEquals(List.of(id), getJson(URL + "/getByProjectId/" + project.getId()).getJSONArray("data").toJavaList(String.class));
        assertEquals("1", getJson(URL + "/countByProjectId/" + project.getId()).getJSONObject("data").getString("flowCount"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaProjectStartApplyService.getInfo(id));
        assertEquals("0", getJson(URL + "/countByProjectId/" + project.getId()).getJSONObject("data").getString("flowCount"));
    }

    @Test
    void startIsRefusedForAMissingAcceptedOrAlreadyStartedProject() throws Exception {
        RkContractProjectEntity project = newProject();
        JSONObject form = form(project, 1);
        // An empty projectId and an unknown one are refused with different messages before
        // anything is saved.
        form.put("projectId", "");
        assertEquals("请选择需要开工的项目", postJson(URL, form).getString("msg"));
        form.put("projectId", unique("none"));
        assertEquals("项目不存在", postJson(URL, form).getString("msg"));

        // The first valid submission succeeds, and a second one for the same project is refused.
        assertEquals(200, postJson(URL, form(project, 1)).getIntValue("code"));
        assertEquals("项目已申请过开工,不能再次申请", postJson(URL, form(project, 1)).getString("msg"));

        // With isAcceptance set to 1, the acceptance message is returned even though a start
        // application already exists, so acceptance is checked before the duplicate rule.
        project.setIsAcceptance(1);
        rkContractProjectService.updateById(project);
        assertEquals("项目已验收，不能再申请开工", postJson(URL, form(project, 1)).getString("msg"));
    }
}
