/*
 * Walks one transfer-to-after-sales application through save, update and approval, then checks
 * what approval writes. Approval sets the project's state and after-sale head, creates an
 * after-sales project record from the project and adds an afterSale member row. The application id
 * is found through getByProjectId because the post response is only checked for its code. The same
 * form object is reused for the update, so every field is sent again.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.contract.entity.AfterSalesProjectsEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractProjectMemberEntity;
import com.zenrelix.contract.service.AfterSalesProjectsService;
import com.zenrelix.contract.service.RkContractProjectMemberService;
import com.zenrelix.oa.service.OaProjectTransferAftersaleApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectTransferAftersaleApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectTransferAftersaleApply";
    @Autowired
    private OaProjectTransferAftersaleApplyService oaProjectTransferAftersaleApplyService;
    @Autowired
    private AfterSalesProjectsService afterSalesProjectsService;
    @Autowired
    private RkContractProjectMemberService rkContractProjectMemberService;

    @Test
    void approvedTransferHandsTheProjectToAfterSales() throws Exception {
        RkContractProjectEntity project = newProject();
        // User 1 fills both after-sales roles, and status 0 saves without submitting.
        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("afterSalesManager", "1");
        form.put("afterSalesPerson", "1");
        form.put("product", "prod");
        form.put("status", 0);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"a.pdf\"}")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        // Saving stores the application and records its id on the project as transferApplyId.
        String id = oaProjectTransferAftersaleApplyService.getByProjectId(project.getId()).get(0).getId();
        assertEquals(id, rkContractProjectService.getById(project.getId()).getTransferApplyId());
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(project.getProjectName(), info.getString("projectName"));
        // projectName and projectHeader are not posted; info fills them from the project, and the
        // header is expected to be user 1.
        assertEquals("1", info.getString("projectHeader"));

        // The update adds an assistant and submits with status 1.
        form.put("assistantsUser", "1");
        form.put("status", 1);
        assertEquals(200, putJson(URL + "/" + id, form).getIntValue("code"));
        // An unknown id is refused with 400.
        assertEquals(400, putJson(URL + "/" + unique("none"), form).getIntValue("code"));

        // Approval sets the project state to toAfterSales and afterSaleHeader to 1. It copies the
        // product and the project code into one after-sales record and adds exactly one afterSale
        // member.
        assertEquals(200, approve(id, "项目移交售后申请", "approved").getIntValue("code"));
        RkContractProjectEntity moved = rkContractProjectService.getById(project.getId());
        assertEquals("toAfterSales", moved.getState());
        assertEquals("1", moved.getAfterSaleHeader());
        AfterSalesProjectsEntity afterSales = afterSalesProjectsService.getOne(new QueryWrapper<AfterSalesProjectsEntity>().lambda()
                .eq(AfterSalesProjectsEntity::getProjectId, project.getId()));
        assertEquals("prod", afterSales.getProduct());
        assertEquals(project.getProjectCode(), afterSales.getProjectCode());
        assertEquals(1, rkContractProjectMemberService.count(new QueryWrapper<RkContractProjectMemberEntity>().lambda()
                .eq(RkContractProjectMemberEntity::getProjectId, project.getId()).eq(RkContractProjectMemberEntity::getMemberType, "afterSale")));

        // Deletion is still accepted after approval and removes the application.
        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaProjectTransferAftersaleApplyService.getInfo(id));
    }
}
