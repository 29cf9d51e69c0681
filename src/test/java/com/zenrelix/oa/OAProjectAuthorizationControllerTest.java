package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkProjectAuthorizationBussService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OAProjectAuthorizationControllerTest extends OaSalesFormTestSupport {
    private static final String URL = "/api/contract/RkProjectAuthorization";
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private RkProjectAuthorizationBussService rkProjectAuthorizationBussService;
    @Autowired
    private RkAttachmentService rkAttachmentService;

    private RkContractProjectEntity project() {
        RkContractProjectEntity project = new RkContractProjectEntity();
        project.setId(RandomUtil.uuId());
        project.setProjectName("授权项目" + project.getId());
        rkContractProjectService.save(project);
        return project;
    }

    private JSONObject form(String projectId, int status) {
        JSONObject form = new JSONObject();
        form.put("projectId", projectId);
        form.put("authorizedType", "1");
        form.put("startDate", 1780000000000L);
        form.put("endDate", 1790000000000L);
        form.put("status", status);
        return form;
    }

    private JSONObject listOfProject(String projectId) throws Exception {
        JSONObject query = new JSONObject();
        query.put("projectId", projectId);
        return postJson(URL + "/getList", query).getJSONObject("data");
    }

    @Test
    void createListViewUpdateDelete() throws Exception {
        RkContractProjectEntity project = project();
        assertEquals(200, postJson(URL, form(project.getId(), 0)).getIntValue("code"));

        JSONObject page = listOfProject(project.getId());
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        String id = row.getString("id");
        assertEquals(project.getProjectName(), row.getString("projectName"));
        assertEquals("管理员", row.getString("creatorUserId"));
        assertEquals(id, rkContractProjectService.getInfo(project.getId()).getAuthorizationApplyId());

        JSONObject update = form(project.getId(), 0);
        update.put("description", "改过");
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("改过", info.getString("description"));
        assertEquals("本公司", info.getString("companyName"));
        assertEquals(project.getProjectName(), getJson(URL + "/projectInfo/" + project.getId()).getJSONObject("data").getString("projectName"));

        JSONObject byDate = new JSONObject();
        byDate.put("projectId", project.getId());
        assertEquals(1, postJson(URL + "/selectAuthorizationByDate", byDate).getJSONArray("data").size());
        JSONArray counts = postJson(URL + "/countByAuthorizationResult", byDate).getJSONArray("data");
        assertEquals(1, counts.getJSONObject(0).getIntValue("count"));
        assertEquals(0, counts.getJSONObject(0).getIntValue("state"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(0, listOfProject(project.getId()).getJSONObject("pagination").getIntValue("total"));
        assertNull(getJson(URL + "/" + id).getJSONObject("data").getString("id"));
    }

    @Test
    void updateOfUnknownIdIsRefused() throws Exception {
        JSONObject answer = putJson(URL + "/no-such-id", form("x", 0));
        assertEquals(400, answer.getIntValue("code"));
        assertEquals("更新失败，数据不存在", answer.getString("msg"));
    }

    @Test
    void selectAuthorizationByDateLeavesOutAuthorizationsWithoutEndDate() throws Exception {
        RkContractProjectEntity project = project();
        JSONObject open = form(project.getId(), 0);
        open.remove("endDate");
        postJson(URL, open);
        JSONObject query = new JSONObject();
        query.put("projectId", project.getId());
        assertEquals(0, postJson(URL + "/selectAuthorizationByDate", query).getJSONArray("data").size());
    }

    @Test
    void approvalCopiesAuthorizationAndAttachmentsToProject() throws Exception {
        RkContractProjectEntity project = project();
        JSONObject form = form(project.getId(), 1);
        JSONObject attachment = new JSONObject();
        attachment.put("url", "[{\"name\":\"授权.pdf\"}]");
        form.put("attachmentList", List.of(attachment));
        postJson(URL, form);
        String id = listOfProject(project.getId()).getJSONArray("list").getJSONObject(0).getString("id");

        assertEquals(200, approve(id, "项目授权申请", "approved").getIntValue("code"));
        assertEquals("", rkContractProjectService.getInfo(project.getId()).getAuthorizationApplyId());
        assertEquals(project.getId(), rkProjectAuthorizationBussService.getById(id).getProjectId());
        List<RkAttachmentEntity> files = rkAttachmentService.lambdaQuery().eq(RkAttachmentEntity::getProjectId, project.getId()).list();
        assertEquals(1, files.size());
        assertEquals("projectAuthorization", files.get(0).getFileType());
    }
}
