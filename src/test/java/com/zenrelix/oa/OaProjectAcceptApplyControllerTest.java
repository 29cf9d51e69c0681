/*
 * Covers the project acceptance application: creating it against a fresh project, reading it back
 * with project fields joined in, updating it, and what approval or rejection does to the project.
 * submit builds the form, posts it and finds the new id through the service's project lookup,
 * since only code 200 is checked on the create response. Approval marks the project accepted,
 * copies the acceptor, and writes one acceptance record and one trend entry. Rejection returns the
 * project to inOperation with no acceptance record.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectAcceptEntity;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.service.RkProjectAcceptService;
import com.zenrelix.contract.service.RkProjectTrendsService;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;
import com.zenrelix.oa.service.OaProjectAcceptApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectAcceptApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectAcceptApply";
    @Autowired
    private OaProjectAcceptApplyService oaProjectAcceptApplyService;
    @Autowired
    private RkProjectAcceptService rkProjectAcceptService;
    @Autowired
    private RkProjectTrendsService rkProjectTrendsService;

    /**
     * Each caller passes a project it has just made, so the first element from getByProjectId is
     * the application just posted.
     */
    private String submit(RkContractProjectEntity project, String acceptedBy, int status) throws Exception {
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("acceptedBy", acceptedBy);
        form.put("status", status);
        form.put("acceptRemainWorkList", List.of(JSONObject.parseObject("{\"workContent\":\"遗留\"}")));
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"a.pdf\"}")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        return oaProjectAcceptApplyService.getByProjectId(project.getId()).get(0).getId();
    }

    @Test
    void applicationIsKeptUpdatedAndApprovalMarksTheProjectAccepted() throws Exception {
        RkContractProjectEntity project = newProject();
        String id = submit(project, "张三", 0);
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(project.getProjectName(), info.getString("projectName"));
        // The form sends no projectHeader, so this value comes from the project record.
        assertEquals("1", info.getString("projectHeader"));
        assertEquals("遗留", info.getJSONArray("acceptRemainWorkList").getJSONObject(0).getString("workContent"));
        // Creating the application writes its id back onto the project's acceptApplyId.
        assertEquals(id, rkContractProjectService.getById(project.getId()).getAcceptApplyId());

        JSONObject update = new JSONObject();
        update.put("projectId", project.getId());
        update.put("acceptedBy", "李四");
        update.put("status", 1);
        // Empty lists are sent explicitly here; the second test shows they may also be left out.
        update.put("acceptRemainWorkList", List.of());
        update.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"b.pdf\"}")));
        update.put("remarkAttachmentList", List.of());
        update.put("projectScreenshotList", List.of());
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        // An unknown id gives code 400 and leaves the real application as it was.
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));

        assertEquals(200, approve(id, "项目验收申请", "approved").getIntValue("code"));
        RkContractProjectEntity accepted = rkContractProjectService.getById(project.getId());
        // The project's acceptor is the one from the update, not the first submission, so approval
        // reads the latest saved application.
        assertEquals("accepted", accepted.getState());
        assertEquals(1, accepted.getIsAcceptance());
        assertEquals("李四", accepted.getAcceptedBy());
        assertEquals(1, accepted.getIsUploadAcceptFile());
        assertEquals(1, rkProjectAcceptService.count(new QueryWrapper<RkProjectAcceptEntity>().lambda()
                .eq(RkProjectAcceptEntity::getProjectId, project.getId())));
        RkProjectTrendsEntity trend = rkProjectTrendsService.getOne(new QueryWrapper<RkProjectTrendsEntity>().lambda()
                .eq(RkProjectTrendsEntity::getProjectId, project.getId()));
        assertEquals("管理员发起的验收申请审核通过", trend.getNodeDesc());

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        // Delete removes the application, so getInfo yields null.
        assertNull(oaProjectAcceptApplyService.getInfo(id));
    }

    /**
     * A draft update carrying only projectId, acceptedBy and status is still accepted and changes
     * acceptedBy, so the list fields are optional on update.
     */
    @Test
    void updateMayLeaveOutItsEmptyLists() throws Exception {
        RkContractProjectEntity project = newProject();
        String id = submit(project, "张三", 0);
        JSONObject update = new JSONObject();
        update.put("projectId", project.getId());
        update.put("acceptedBy", "李四");
        update.put("status", 0);
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        assertEquals("李四", oaProjectAcceptApplyService.getInfo(id).getAcceptedBy());
    }

    /**
     * Submitting with status 1 and rejecting straight away leaves the project inOperation with
     * isAcceptance 0 and no acceptance record.
     */
    @Test
    void rejectionPutsTheProjectBackInOperation() throws Exception {
        RkContractProjectEntity project = newProject();
        String id = submit(project, "张三", 1);
        assertEquals(200, approve(id, "项目验收申请", "rejected").getIntValue("code"));
        RkContractProjectEntity rejected = rkContractProjectService.getById(project.getId());
        assertEquals("inOperation", rejected.getState());
        assertEquals(0, rejected.getIsAcceptance());
        assertEquals(0, rkProjectAcceptService.count(new QueryWrapper<RkProjectAcceptEntity>().lambda()
                .eq(RkProjectAcceptEntity::getProjectId, project.getId())));
    }
}
