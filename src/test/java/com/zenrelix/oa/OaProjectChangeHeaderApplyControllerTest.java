/*
 * Follows a project-manager change application from draft to approval. Creating it stores the
 * application id in the project's changeHeaderApplyId. The read view reports the old header and
 * its display name and the project name, and tags attachments with the project_changeHeaderApply
 * file type. Approval sets the project header to the last newProjectHeader saved and clears
 * changeHeaderApplyId. It also writes one change-header record and one project member row for the
 * new user.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractProjectMemberEntity;
import com.zenrelix.contract.entity.RkProjectChangeHeaderEntity;
import com.zenrelix.contract.service.RkContractProjectMemberService;
import com.zenrelix.contract.service.RkProjectChangeHeaderService;
import com.zenrelix.oa.service.OaProjectChangeHeaderApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectChangeHeaderApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectChangeHeaderApply";
    @Autowired
    private OaProjectChangeHeaderApplyService oaProjectChangeHeaderApplyService;
    @Autowired
    private RkProjectChangeHeaderService rkProjectChangeHeaderService;
    @Autowired
    private RkContractProjectMemberService rkContractProjectMemberService;

    @Test
    void approvedChangeGivesTheProjectItsNewHeader() throws Exception {
        RkContractProjectEntity project = newProject();
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("newProjectHeader", "2");
        form.put("status", 0);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"a.pdf\"}")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        // The project is new and holds only this application, so the first element of
        // getByProjectId is it.
        String id = oaProjectChangeHeaderApplyService.getByProjectId(project.getId()).get(0).getId();
        assertEquals(id, rkContractProjectService.getById(project.getId()).getChangeHeaderApplyId());

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        // oldProjectHeader is taken from the project, since the form sends only the new header.
        assertEquals("1", info.getString("oldProjectHeader"));
        assertEquals("管理员/admin", info.getString("oldProjectHeaderName"));
        assertEquals(project.getProjectName(), info.getString("projectName"));
        assertEquals("project_changeHeaderApply", info.getJSONArray("attachmentList").getJSONObject(0).getString("fileType"));

        // The update switches the target from 2 to 3 and submits with status 1, so approval must
        // use the updated value.
        form.put("newProjectHeader", "3");
        form.put("status", 1);
        assertEquals(200, putJson(URL + "/" + id, form).getIntValue("code"));
        assertEquals(400, putJson(URL + "/" + unique("none"), form).getIntValue("code"));

        assertEquals(200, approve(id, "变更项目经理", "approved").getIntValue("code"));
        RkContractProjectEntity changed = rkContractProjectService.getById(project.getId());
        assertEquals("3", changed.getProjectHeader());
        // Approval clears the pending application id, so the project no longer points at it.
        assertNull(changed.getChangeHeaderApplyId());
        assertEquals(1, rkProjectChangeHeaderService.count(new QueryWrapper<RkProjectChangeHeaderEntity>().lambda()
                .eq(RkProjectChangeHeaderEntity::getProjectId, project.getId())));
        RkContractProjectMemberEntity member = rkContractProjectMemberService.getOne(new QueryWrapper<RkContractProjectMemberEntity>()
                .lambda().eq(RkContractProjectMemberEntity::getProjectId, project.getId()));
        assertEquals("3", member.getUserId());
        // The project has exactly one member row, holding the new header's id as a user-type
        // member.
        assertEquals("user", member.getMemberType());

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaProjectChangeHeaderApplyService.getInfo(id));
    }
}
