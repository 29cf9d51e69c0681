/*
 * Checks that an approved project plan change application moves a plan's start and end times. A
 * plan is saved directly with start time 0. An application for it is then created as a draft and
 * updated to submit with a new end time. Creation sets the project's changePlanApplyId and
 * approval clears it. Times travel as epoch milliseconds in the JSON and are compared as such
 * after approval.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkProjectPlanEntity;
import com.zenrelix.contract.service.RkProjectPlanService;
import com.zenrelix.oa.service.OaProjectPlanChangeApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProjectPlanChangeApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProjectPlanChangeApply";
    /**
     * START fills both ends at creation, and END replaces the end time on update.
     */
    private static final long START = 1735689600000L;
    private static final long END = 1740787200000L;
    @Autowired
    private OaProjectPlanChangeApplyService oaProjectPlanChangeApplyService;
    @Autowired
    private RkProjectPlanService rkProjectPlanService;

    @Test
    void approvedChangeMovesThePlanDates() throws Exception {
        RkContractProjectEntity project = newProject();
        RkProjectPlanEntity plan = new RkProjectPlanEntity();
        plan.setId(unique("plan"));
        plan.setProjectId(project.getId());
        // The plan starts at epoch 0 and has no end, so after approval both values plainly come
        // from the application.
        plan.setPlanStartTime(new Date(0));
        rkProjectPlanService.save(plan);

        JSONObject form = new JSONObject();
        form.put("projectId", project.getId());
        form.put("planId", plan.getId());
        form.put("changeStartTime", START);
        form.put("changeEndTime", START);
        form.put("status", 0);
        form.put("attachmentList", List.of(JSONObject.parseObject("{\"url\":\"a.pdf\"}")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        String id = oaProjectPlanChangeApplyService.getByProjectId(project.getId()).get(0).getId();
        assertEquals(id, rkContractProjectService.getById(project.getId()).getChangePlanApplyId());
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(START, info.getLongValue("changeStartTime"));
        assertEquals("管理员/admin", info.getString("creatorUserId"));
        // Attachments saved with the application are tagged projectPlan.
        assertEquals("projectPlan", info.getJSONArray("attachmentList").getJSONObject(0).getString("fileType"));

        form.put("changeEndTime", END);
        form.put("status", 1);
        // This endpoint's update reply is checked by its message rather than its code.
        assertEquals("更新成功", putJson(URL + "/" + id, form).getString("msg"));
        assertEquals(400, putJson(URL + "/" + unique("none"), form).getIntValue("code"));

        assertEquals(200, approve(id, "项目计划变更申请", "approved").getIntValue("code"));
        RkProjectPlanEntity moved = rkProjectPlanService.getById(plan.getId());
        assertEquals(START, moved.getPlanStartTime().getTime());
        assertEquals(END, moved.getPlanEndTime().getTime());
        assertNull(rkContractProjectService.getById(project.getId()).getChangePlanApplyId());

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(oaProjectPlanChangeApplyService.getInfo(id));
    }
}
