package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectQuestionEntity;
import com.zenrelix.contract.service.RkProjectQuestionService;
import com.zenrelix.oa.service.OaProjectQuestionApplyService;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.service.CrmWorkitemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaProjectQuestionApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectQuestionApply";
    @Autowired
    private OaProjectQuestionApplyService oaProjectQuestionApplyService;
    @Autowired
    private RkProjectQuestionService rkProjectQuestionService;
    @Autowired
    private CrmWorkitemService crmWorkitemService;

    /**
     * Posts a full form with a rich-text description, an epoch-millisecond start date and the
     * given leadAudit and status. It then finds the id through getByProjectId, which holds because
     * every caller passes a new project.
     */
    private String create(RkContractProjectEntity project, String leadAudit, int status) throws Exception {
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("type", "gz");
        form.put("priority", "projectPriorityUrgent");
        form.put("questionSummary", "问题" + project.getId());
        form.put("description", "描述");
        form.put("descriptionText", "<p>富文本</p>");
        form.put("startDate", 1735689600000L);
        form.put("isContractInner", 1);
        form.put("leadAudit", leadAudit);
        form.put("exploitAssist", "0");
        form.put("status", status);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"q.png\"}")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        return oaProjectQuestionApplyService.getByProjectId(project.getId()).get(0).getId();
    }

    @Test
    void draftIsListedViewedSubmittedExportedAndDeletedWithItsServiceRow() throws Exception {
        RkContractProjectEntity project = newProject();
        String id = create(project, "0", 0);
        // The question row shares the form's id, so it is read with the same value.
        assertEquals("draft", rkProjectQuestionService.getInfo(id).getState());

        JSONObject query = json("projectId", project.getId());
        JSONObject row = list(URL, query).getJSONObject(0);
        assertEquals(id, row.getString("id"));
        assertEquals(0, row.getIntValue("flowState"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("<p>富文本</p>", info.getString("descriptionText"));
        // applyProjectRole and companyId are filled by the server; the form sends neither.
        assertEquals("RegionalHead", info.getString("applyProjectRole"));
        assertEquals("1", info.getString("companyId"));

        // The update body holds only type, status, an empty attachment list, id, projectId and
        // descriptionText, yet it is accepted and replaces both type and text.
        JSONObject update = JSONObject.parseObject("{\"type\":\"xq\",\"status\":1,\"attachmentList\":[]}");
        update.put("id", id);
        update.put("projectId", project.getId());
        update.put("descriptionText", "<p>新</p>");
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        RkProjectQuestionEntity submitted = rkProjectQuestionService.getInfo(id);
        assertEquals("development", submitted.getState());
        assertEquals("approval", submitted.getDevelopState());
        assertEquals("xq", submitted.getType());
        assertEquals("<p>新</p>", getJson(URL + "/" + id).getJSONObject("data").getString("descriptionText"));

        export(URL, "projectId,type,description", "projectId", project.getId());
        download(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaProjectQuestionApplyService.getInfo(id));
        // Delete also removes the question row with the same id.
        assertNull(rkProjectQuestionService.getInfo(id));
    }

    @Test
    void approvalMakesAWorkItemOnlyWhenNoLeadAuditIsNeededAndRejectionMarksItRejected() throws Exception {
        RkContractProjectEntity project = newProject();
        // With leadAudit 0, approval leads straight to a work item.
        String id = create(project, "0", 1);
        assertEquals(200, approve(id, "项目问题提报", "approved").getIntValue("code"));
        RkProjectQuestionEntity approved = rkProjectQuestionService.getInfo(id);
        assertEquals("development", approved.getState());
        assertEquals("todo", approved.getDevelopState());
        CrmWorkitemEntity workitem = crmWorkitemService.getOne(new QueryWrapper<CrmWorkitemEntity>().lambda()
                .eq(CrmWorkitemEntity::getProjectQuestionId, id));
        assertEquals("bug", workitem.getType());
        // For a gz question with urgent priority, the work item gets type bug, priority P2 and
        // proposer id 1.
        assertEquals("P2", workitem.getPriority());
        assertEquals("1", workitem.getProposeUserId());
        assertTrue(workitem.getDescription().contains("非合同内"));

        RkContractProjectEntity second = newProject();
        // With leadAudit 1, approval only marks the question accepted and makes no work item.
        String audited = create(second, "1", 1);
        assertEquals(200, approve(audited, "项目问题提报", "approved").getIntValue("code"));
        assertEquals("accepted", rkProjectQuestionService.getInfo(audited).getState());
        assertEquals(0, crmWorkitemService.count(new QueryWrapper<CrmWorkitemEntity>().lambda()
                .eq(CrmWorkitemEntity::getProjectQuestionId, audited)));

        RkContractProjectEntity third = newProject();
        // A third project keeps each question's lookup by project unambiguous.
        String rejected = create(third, "0", 1);
        assertEquals(200, approve(rejected, "项目问题提报", "rejected").getIntValue("code"));
        assertEquals("rejected", rkProjectQuestionService.getInfo(rejected).getState());
    }
}
