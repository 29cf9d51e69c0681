/*
 * Checks the project authorization controller under the contract API. Each case makes a fresh
 * project through newProject, so the count and list checks filtered by project id start from zero.
 * It follows the link between an authorization and its project: the project records the
 * authorization's id when the authorization is created, and approval clears that id, keeps the
 * project id on the authorization and files its attachments under the project.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkProjectAuthorizationBussService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OAProjectAuthorizationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/contract/RkProjectAuthorization";
    @Autowired
    private RkProjectAuthorizationBussService rkProjectAuthorizationBussService;
    @Autowired
    private RkAttachmentService rkAttachmentService;

    /**
     * Builds the smallest form the controller accepts; the start and end dates are
     * epoch-millisecond longs, and the status is passed through unchanged.
     */
    private JSONObject form(String projectId, int status) {
        JSONObject form = new JSONObject();
        form.put("projectId", projectId);
        form.put("authorizedType", "1");
        form.put("startDate", 1780000000000L);
        form.put("endDate", 1790000000000L);
        form.put("status", status);
        return form;
    }

    @Test
    void createListViewUpdateDelete() throws Exception {
        RkContractProjectEntity project = newProject();
        // Status 0 is used, so this create goes through the plain save and not through approval.
        assertEquals(200, postJson(URL, form(project.getId(), 0)).getIntValue("code"));

        JSONObject page = page(URL + "/getList", json("projectId", project.getId()));
        // The total is 1 only because the project is new to this case.
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        String id = row.getString("id");
        assertEquals(project.getProjectName(), row.getString("projectName"));
        // Here the creator is shown as the bare name, without the account suffix seen on the OA
        // forms.
        assertEquals("管理员", row.getString("creatorUserId"));
        // Creating the authorization must write its id back onto the project.
        assertEquals(id, rkContractProjectService.getInfo(project.getId()).getAuthorizationApplyId());

        JSONObject update = form(project.getId(), 0);
        update.put("description", "改过");
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("改过", info.getString("description"));
        // The view adds a company name, though the form sent no company.
        assertEquals("本公司", info.getString("companyName"));
        assertEquals(project.getProjectName(), getJson(URL + "/projectInfo/" + project.getId()).getJSONObject("data").getString("projectName"));

        JSONObject byDate = json("projectId", project.getId());
        // The one authorization, which has an end date, is returned by the date query.
        assertEquals(1, postJson(URL + "/selectAuthorizationByDate", byDate).getJSONArray("data").size());
        JSONArray counts = postJson(URL + "/countByAuthorizationResult", byDate).getJSONArray("data");
        assertEquals(1, counts.getJSONObject(0).getIntValue("count"));
        // The grouped counts give one group, with count 1 and state 0, the status the form was
        // sent with.
        assertEquals(0, counts.getJSONObject(0).getIntValue("state"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(0, page(URL + "/getList", json("projectId", project.getId())).getJSONObject("pagination").getIntValue("total"));
        // The view of a deleted id still answers, but with no id in its data.
        assertNull(getJson(URL + "/" + id).getJSONObject("data").getString("id"));
    }

    @Test
    void updateOfUnknownIdIsRefused() throws Exception {
        // The project id "x" does not matter, since the refusal comes from the unknown
        // authorization id.
        assertRefused(putJson(URL + "/no-such-id", form("x", 0)), "更新失败，数据不存在");
    }

    @Test
    void selectAuthorizationByDateLeavesOutAuthorizationsWithoutEndDate() throws Exception {
        RkContractProjectEntity project = newProject();
        JSONObject open = form(project.getId(), 0);
        // Without endDate the authorization must be left out of the date query below.
        open.remove("endDate");
        postJson(URL, open);
        assertEquals(0, postJson(URL + "/selectAuthorizationByDate", json("projectId", project.getId())).getJSONArray("data").size());
    }

    @Test
    void approvalCopiesAuthorizationAndAttachmentsToProject() throws Exception {
        RkContractProjectEntity project = newProject();
        JSONObject form = form(project.getId(), 1);
        // The attachment's url holds a JSON array of file descriptors, as a string.
        form.put("attachmentList", List.of(json("url", "[{\"name\":\"授权.pdf\"}]")));
        postJson(URL, form);
        // The new id is read back from the list, filtered by the fresh project.
        String id = list(URL, json("projectId", project.getId())).getJSONObject(0).getString("id");

        // Approval is driven through the shared approve helper, with the flow name and the
        // outcome.
        assertEquals(200, approve(id, "项目授权申请", "approved").getIntValue("code"));
        // After approval the project's authorizationApplyId is an empty string, not null.
        assertEquals("", rkContractProjectService.getInfo(project.getId()).getAuthorizationApplyId());
        assertEquals(project.getId(), rkProjectAuthorizationBussService.getById(id).getProjectId());
        // Exactly one attachment must be copied under the project, tagged with the
        // projectAuthorization file type.
        List<RkAttachmentEntity> files = rkAttachmentService.lambdaQuery().eq(RkAttachmentEntity::getProjectId, project.getId()).list();
        assertEquals(1, files.size());
        assertEquals("projectAuthorization", files.get(0).getFileType());
    }
}
