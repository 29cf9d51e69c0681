/*
 * Runs each performance appraisal form through create, list, view, update and delete over its REST
 * endpoint. A year value unique to each test keeps list filters to that test's rows. Most tests
 * use saveSubmitAndList to make one saved and one submitted form, then edit the saved one; an
 * update with status 1 submits it. refuseMissingAndDelete finishes each form by checking that an
 * unknown id can't be updated and that deleting also drops the workflow task. Forms with child
 * lists are checked to keep or replace those rows across updates.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.hrms.entity.HrmsPerformanceStaffQuarterEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.service.HrmsPerformanceStaffQuarterService;
import com.zenrelix.hrms.service.HrmsPerformanceTotalPointService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The appraisal forms: saved (status 0) and submitted (status 1) forms go to the workflow stand-in.
 */
class HrmsPerformanceAppraisalControllerTest extends ApiTestSupport {
    /**
     * An instance field, and JUnit creates a new instance per test method by default, so each test
     * gets its own year.
     */
    private final String year = "Y" + System.nanoTime();
    @Autowired
    private HrmsPerformanceTotalPointService totalPointService;
    @Autowired
    private HrmsPerformanceStaffQuarterService staffQuarterService;

    /** Saves the first form and submits the second; returns the list of the query, newest first. */
    private JSONArray saveSubmitAndList(String base, JSONObject saved, JSONObject submitted, JSONObject query) throws Exception {
        saved.put("status", 0);
        submitted.put("status", 1);
        assertEquals(200, postJson(base, saved).getIntValue("code"));
        assertEquals(200, postJson(base, submitted).getIntValue("code"));
        JSONArray list = list(base, query);
        // Exactly two rows must match: the submitted one first with flowState 1, the saved one
        // second with flowState 0. Callers rely on index 1 being the saved form.
        assertEquals(2, list.size());
        assertEquals(1, list.getJSONObject(0).getIntValue("flowState"));
        assertEquals(0, list.getJSONObject(1).getIntValue("flowState"));
        return list;
    }

    /** Updates a missing id (refused), deletes the form and its workflow task. */
    private void refuseMissingAndDelete(String base, String id) throws Exception {
        assertEquals("更新失败，数据不存在", putJson(base + "/missing", json("status", 1)).getString("msg"));
        deleteJson(base + "/" + id);
        assertNull(flowStatus(id));
    }

    @Test
    void departmentAnnualPerformance() throws Exception {
        String base = "/api/hrms/OaHrDepAnnualPerformance";
        JSONArray list = saveSubmitAndList(base, json("performanceYear", year, "department", "研发部", "yearWorkTarget", "目标A", "weight", "30"),
                json("performanceYear", year, "department", "销售部", "yearWorkTarget", "目标B", "weight", "40"), json("performanceYear", year));
        String id = list.getJSONObject(1).getString("id");
        assertEquals("30", getJson(base + "/" + id).getJSONObject("data").getString("weight"));
        // Updating the saved form with status 1 submits it, so it gains a workflow task whose
        // status is 1.
        putJson(base + "/" + id, json("performanceYear", year, "department", "研发部", "yearWorkTarget", "目标A", "weight", "35", "status", 1));
        assertEquals("35", getJson(base + "/" + id).getJSONObject("data").getString("weight"));
        assertEquals(1, flowStatus(id));
        refuseMissingAndDelete(base, id);
        // After deletion the view returns no data object.
        assertNull(getJson(base + "/" + id).get("data"));
    }

    @Test
    void departmentQuarterEvaluationWithItsScoresAndPoints() throws Exception {
        String base = "/api/hrms/OaHrDepQuarterEvaluate";
        JSONObject saved = json("type", "depPerformanceEvaluate", "performanceYear", year, "performanceQuarter", "1", "applyDepartment", "1001", "totalPoint", "95",
                "oaHrDepAnnualPerformanceEvaluatelist", new Object[]{json("depPerformanceName", "目标A", "selfEvaluateScore", "90")},
                "oaHrPerformancePointsList", new Object[]{json("matter", "表扬", "plusMinusPoints", 5)});
        JSONArray list = saveSubmitAndList(base, saved, json("type", "depPerformanceEvaluate", "performanceYear", year, "performanceQuarter", "2", "applyDepartment", "1001"),
                json("performanceYear", year));
        // Posting the same saved form again is refused with duplication, because an identical form
        // already exists.
        assertEquals("duplication", postJson(base, saved).getString("msg"));
        String id = list.getJSONObject(1).getString("id");
        JSONObject info = getJson(base + "/" + id).getJSONObject("data");
        assertEquals("90", info.getJSONArray("oaHrDepAnnualPerformanceEvaluatelist").getJSONObject(0).getString("selfEvaluateScore"));
        assertEquals(5, info.getJSONArray("oaHrPerformancePointsList").getJSONObject(0).getIntValue("plusMinusPoints"));
        saved.put("totalPoint", "97");
        saved.put("status", 1);
        putJson(base + "/" + id, saved);
        info = getJson(base + "/" + id).getJSONObject("data");
        assertEquals("97", info.getString("totalPoint"));
        // approved with the approval page's form, whose rows keep their ids: the callback marks them approved
        ok(approve(id, "HrmsPerformanceDepQuarterEvaluateServiceImpl", "approved", info));
        info = getJson(base + "/" + id).getJSONObject("data");
        // enabledMark 2 on the evaluation row shows that the approval callback reached the child
        // rows.
        assertEquals(2, info.getJSONArray("oaHrDepAnnualPerformanceEvaluatelist").getJSONObject(0).getIntValue("enabledMark"));
        refuseMissingAndDelete(base, id);
    }

    @Test
    void performancePoints() throws Exception {
        String base = "/api/hrms/OaHrPerformancePoints";
        postJson(base, json("matter", "迟到", "plusMinusPoints", -2, "performanceYear", year));
        postJson(base, json("matter", "表扬", "plusMinusPoints", 3, "performanceYear", year));
        // Both rows share the year; filtering by matter as well leaves only the praise row.
        JSONArray list = list(base, json("performanceYear", year, "matter", "表扬"));
        assertEquals(1, list.size());
        String id = list.getJSONObject(0).getString("id");
        // The update goes through the id path and is read back through the detail endpoint, which
        // returns the points as a string.
        putJson(base + "/" + id, json("matter", "表扬", "plusMinusPoints", 4));
        assertEquals("4", getJson(base + "/detail/" + id).getJSONObject("data").getString("plusMinusPoints"));
        assertEquals("更新失败，数据不存在", putJson(base + "/missing", json("matter", "x")).getString("msg"));
        deleteJson(base + "/" + id);
        assertNull(getJson(base + "/" + id).get("data"));
    }

    @Test
    void quarterAppraisalWithItsTargets() throws Exception {
        String base = "/api/hrms/OaHrPerformanceQuarter";
        JSONArray list = saveSubmitAndList(base, json("applyYear", year, "applyQuarter", "1", "deptId", "1001", "oahrperformancequarterList", new Object[]{json("quarterTarget", "Q1", "quarterScore", "80")}),
                json("applyYear", year, "applyQuarter", "2", "deptId", "1001"), json("applyYear", year));
        String id = list.getJSONObject(1).getString("id");
        // The update moves the form to quarter 3 and replaces its target list; creatorUserId is
        // resolved to a display name in the view.
        putJson(base + "/" + id, json("applyYear", year, "applyQuarter", "3", "status", 1, "oahrperformancequarterList", new Object[]{json("quarterTarget", "Q3", "quarterScore", "90")}));
        JSONObject info = getJson(base + "/" + id).getJSONObject("data");
        assertEquals("3", info.getString("applyQuarter"));
        assertEquals("90", info.getJSONArray("oahrperformancequarterList").getJSONObject(0).getString("quarterScore"));
        assertEquals("管理员/admin", info.getString("creatorUserId"));
        refuseMissingAndDelete(base, id);
    }

    @Test
    void staffQuarterPerformanceKeepsItsTargets() throws Exception {
        String base = "/api/hrms/OaHrStaffQuarterPerformance";
        // Posted directly with status 0; the second identical post is refused, so exactly one
        // total-point row has this year and its id is read through the service.
        JSONObject form = json("type", "staffQuarterTarget", "performanceYear", year, "performanceQuarter", "1", "applyPerson", "1", "status", 0,
                "oaHrStaffQuarterPerformanceEntities", new Object[]{json("workTarget", "完成A", "workGoal", "100%")});
        postJson(base, form);
        assertEquals("duplication", postJson(base, form).getString("msg"));
        String id = totalPointService.getOne(new QueryWrapper<HrmsPerformanceTotalPointEntity>().lambda()
                .eq(HrmsPerformanceTotalPointEntity::getPerformanceYear, year)).getId();
        assertEquals("完成A", getJson(base + "/" + id).getJSONObject("data").getJSONArray("oaHrStaffQuarterPerformanceEntities").getJSONObject(0).getString("workTarget"));
        form.put("status", 1);
        // The child list is replaced rather than merged: after the update, its first row holds the
        // new target.
        form.put("oaHrStaffQuarterPerformanceEntities", new Object[]{json("workTarget", "完成B")});
        putJson(base + "/" + id, form);
        assertEquals("完成B", getJson(base + "/" + id).getJSONObject("data").getJSONArray("oaHrStaffQuarterPerformanceEntities").getJSONObject(0).getString("workTarget"));
        assertEquals(1, flowStatus(id));
        refuseMissingAndDelete(base, id);
        // Deleting the form also removes its target rows, which are stored in the staff-quarter
        // table under primaryId.
        assertEquals(0, staffQuarterService.count(new QueryWrapper<HrmsPerformanceStaffQuarterEntity>().lambda().eq(HrmsPerformanceStaffQuarterEntity::getPrimaryId, id)));
    }

    @Test
    void staffQuarterEvaluation() throws Exception {
        String base = "/api/hrms/OaHrStaffQuarterPerformanceEvaluate";
        JSONArray list = saveSubmitAndList(base, json("type", "staffPerformanceEvaluate", "performanceYear", year, "performanceQuarter", "1", "applyPerson", "1",
                        "hrmsPerformanceStaffQuarterEvaluateInfoVOList", new Object[]{json("workTarget", "目标Z", "selevaluateScore", "85")}),
                json("type", "staffPerformanceEvaluate", "performanceYear", year, "performanceQuarter", "2", "applyPerson", "1"), json("performanceYear", year));
        String id = list.getJSONObject(1).getString("id");
        putJson(base + "/" + id, json("type", "staffPerformanceEvaluate", "performanceYear", year, "performanceQuarter", "1", "status", 1,
                "hrmsPerformanceStaffQuarterEvaluateInfoVOList", new Object[]{json("workTarget", "目标Z", "selevaluateScore", "95")}));
        // The list is sent as hrmsPerformanceStaffQuarterEvaluateInfoVOList, but the view returns
        // it under the key oaHrStaffQuarterPerformanceEvaluateInfoVOList.
        assertEquals("95", getJson(base + "/" + id).getJSONObject("data").getJSONArray("oaHrStaffQuarterPerformanceEvaluateInfoVOList").getJSONObject(0).getString("selevaluateScore"));
        refuseMissingAndDelete(base, id);
    }

    @Test
    void annualTotalPointsExportFileAndBatchRemove() throws Exception {
        String base = "/api/hrms/OaHrPerformanceTotalPoint";
        JSONArray list = saveSubmitAndList(base, json("type", "depAnnualTarget", "performanceYear", year, "applyDepartment", "1001", "oahrperformancetotalpointList", new Object[]{json("yearWorkTarget", "年目标", "weight", "60")}),
                json("type", "depQuarterTarget", "performanceYear", year, "performanceQuarter", "2", "applyDepartment", "1001"), json("performanceYear", year));
        String saved = list.getJSONObject(1).getString("id");
        String submitted = list.getJSONObject(0).getString("id");
        // The annual-target form has no quarter, and the list shows it as "-".
        assertEquals("-", list.getJSONObject(1).getString("performanceQuarter"));
        assertEquals("年目标", getJson(base + "/" + saved).getJSONObject("data").getJSONArray("oahrperformancetotalpointList").getJSONObject(0).getString("yearWorkTarget"));

        assertEquals("请选择导出字段", getJson(base + "/Actions/Export?dataType=1&performanceYear=" + year).getString("msg"));
        download(getJson(base + "/Actions/Export?selectKey=performanceYear,performanceQuarter&dataType=1&performanceYear=" + year));

        // placeOnFile sets the documentation mark to 1. batchRemove then refuses the submitted
        // form, whose workflow has started, but deletes the saved one.
        getJson(base + "/placeOnFile/" + saved);
        assertEquals(1, totalPointService.getInfo(saved).getDocumentationMark());
        assertEquals("流程已发起，无法删除", deleteJson(base + "/batchRemove/" + submitted).getString("msg"));
        assertEquals(200, deleteJson(base + "/batchRemove/" + saved).getIntValue("code"));
        assertNull(totalPointService.getInfo(saved));
        // The submitted form is then removed through the ordinary delete, which also drops its
        // workflow task.
        refuseMissingAndDelete(base, submitted);
    }
}
