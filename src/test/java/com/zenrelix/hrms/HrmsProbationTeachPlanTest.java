/*
 * Runs the probation assessment templates, probation assessments, teaching plans and sign
 * inspections through their endpoints, using the save, update, approve and delete helpers of
 * HrmsTestSupport. scoreTypes() seeds a score-type dictionary under fixed ids, which the
 * assessment's score lines reference to say whose list each line belongs to. Each test makes its
 * filter value unique with uniquePhone(), then follows one record through save, list, detail,
 * export, update, approval where it has one, and refusal of an unknown id followed by deletion.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 试用期考核 with its templates, 带教计划 and 云禾电子签收及查阅.
 */
class HrmsProbationTeachPlanTest extends HrmsTestSupport {
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    /** The score types of the assessment's dictionary that the form and its export name. */
    private void scoreTypes() {
        // saveOrUpdate with fixed ids lets repeated runs reuse the same dictionary rows instead of
        // adding copies.
        DictionaryTypeEntity type = new DictionaryTypeEntity();
        type.setId("616163258470005509");
        type.setFullName("评分类型");
        dictionaryTypeService.saveOrUpdate(type);
        // These two data ids reappear as scoreType values in assessmentJob's score lines.
        for (String[] data : new String[][]{{"616163505174772485", "带教反馈"}, {"616163766756735749", "培训反馈"}}) {
            DictionaryDataEntity entity = new DictionaryDataEntity();
            entity.setId(data[0]);
            entity.setDictionaryTypeId(type.getId());
            entity.setFullName(data[1]);
            dictionaryDataService.saveOrUpdate(entity);
        }
    }

    @Test
    void assessmentTemplateJob() throws Exception {
        String url = "/api/oa/HrmsProbationAssessmentTemplate";
        String element = "要素" + uniquePhone();
        JSONObject form = json("scoreType", "s1", "assessmentElement", element, "assessmentKeyPoints", "积极", "percent", "30");
        JSONObject row = saveAndFind(url, form, Map.of("assessmentElement", element));
        String id = row.getString("id");
        // Creator ids come back rendered as name/account.
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        assertEquals(1, postJson(url + "/listByName", Map.of("assessmentElement", element)).getJSONArray("data").size());
        assertEquals("积极", getJson(url + "/detail/" + id).getJSONObject("data").getString("assessmentKeyPoints"));

        form.put("percent", "40");
        JSONObject info = updateAndView(url, id, form);
        assertEquals("40", info.getString("percent"));
        assertEquals("s1", info.getString("scoreType"));
        deleteJson(url + "/" + id);
        // After deletion the element's filter finds nothing.
        assertTrue(list(url, Map.of("assessmentElement", element)).isEmpty());
    }

    @Test
    void assessmentJob() throws Exception {
        scoreTypes();
        String url = "/api/oa/HrmsProbationAssessment";
        String phone = uniquePhone();
        // The student is a newly created employee, shown in rows as 档案 plus the phone, a slash,
        // and the phone again.
        String student = employee(phone, "1001");
        // A line with a workObjective and no scoreType belongs in leaderScoreList. The lines typed
        // with the two dictionary ids go to teacherScoreList and hrmsScoreList, as the detail
        // checks below confirm.
        JSONObject form = json("student", student, "teacher", "1", "leader", "1", "comprehensiveScore", "88",
                "hrmsContent", "继续试用", "status", 1, "scoreList", Arrays.asList(
                        Map.of("percent", "50", "workObjective", "完成上线", "score", "9"),
                        Map.of("percent", "25", "assessmentElement", "态度", "score", "8", "scoreType", "616163505174772485"),
                        Map.of("percent", "25", "assessmentElement", "培训", "score", "7", "scoreType", "616163766756735749")));
        JSONObject row = saveAndFind(url, form, Map.of("student", student));
        String id = row.getString("id");
        assertEquals("档案" + phone + "/" + phone, row.getString("student"));
        assertEquals(1, postJson(url + "/listByStudent", Map.of("student", student)).getJSONArray("data").size());

        JSONObject info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals("完成上线", info.getJSONArray("leaderScoreList").getJSONObject(0).getString("workObjective"));
        assertEquals("态度", info.getJSONArray("teacherScoreList").getJSONObject(0).getString("assessmentElement"));
        assertEquals("培训", info.getJSONArray("hrmsScoreList").getJSONObject(0).getString("assessmentElement"));
        download(getJson(url + "/Actions/Export?selectKey=studentName,score,percent&dataType=1&student=" + student));
        download(getJson(url + "/Actions/ExportInfo/" + id));
        // two leader lines are merged row by row, and the dimension's text breaks into lines
        form.put("scoreList", Arrays.asList(Map.of("percent", "25", "workObjective", "上线", "score", "9"),
                Map.of("percent", "25", "workObjective", "交付", "score", "8")));
        updateAndView(url, id, form);
        // Cell 0 of row 2 of the export joins both 25% leader lines into one dimension showing
        // their sum of 50%, with the text broken across lines.
        assertEquals("岗位胜任力\n50%\n直属领导评", download(getJson(url + "/Actions/ExportInfo/" + id)).get(2).get(0));

        form.put("comprehensiveScore", "90");
        // A single leader line replaces the earlier lists, so the teacher list comes back empty.
        form.put("scoreList", Collections.singletonList(Map.of("percent", "100", "workObjective", "转正", "score", "10")));
        info = updateAndView(url, id, form);
        assertEquals("90", info.getString("comprehensiveScore"));
        assertEquals(1, info.getJSONArray("leaderScoreList").size());
        assertTrue(info.getJSONArray("teacherScoreList").isEmpty());
        // the approval's callback rebuilds the scores from the lists of the approval page's form
        ok(approve(id, "HrmsProbationAssessmentServiceImpl", "approved", info));
        info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals("转正", info.getJSONArray("leaderScoreList").getJSONObject(0).getString("workObjective"));
        refuseUnknownUpdateThenDelete(url, id, form, Map.of("student", student));
    }

    @Test
    void teachPlanJob() throws Exception {
        String url = "/api/oa/HrmsTeachPlan";
        // A unique student value keeps the plan's lists and groups to this test's records.
        String student = "T" + uniquePhone();
        JSONObject form = json("student", student, "teacher", "1", "leader", "1", "status", 1,
                "hrmsTeachPlanListOne", Collections.singletonList(Map.of("phaseAim", "熟悉业务", "description", "第一周")),
                "hrmsTeachPlanListTwo", Collections.singletonList(Map.of("phaseAim", "独立上手", "description", "第一月")));
        JSONObject row = saveAndFind(url, form, Map.of("student", student));
        String id = row.getString("id");
        // The teacher id 1 is shown as name/account.
        assertEquals("管理员/admin", row.getString("teacher"));
        JSONObject info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals("熟悉业务", info.getJSONArray("hrmsTeachPlanListOne").getJSONObject(0).getString("phaseAim"));
        assertEquals("独立上手", info.getJSONArray("hrmsTeachPlanListTwo").getJSONObject(0).getString("phaseAim"));

        // A student's plan details are shown once the plan is approved; the callback puts them back under their plan.
        assertTrue(postJson(url + "/getListByUser/" + student, Map.of()).getJSONArray("data").isEmpty());
        ok(approve(id, "HrmsTeachPlanServiceImpl", "approved", info));
        assertEquals(2, postJson(url + "/getListByUser/" + student, Map.of()).getJSONArray("data").size());
        assertEquals("独立上手", getJson(url + "/" + id).getJSONObject("data").getJSONArray("hrmsTeachPlanListTwo").getJSONObject(0).getString("phaseAim"));
        JSONArray groups = rows(url + "/listGroupByUser", Map.of("student", student));
        assertEquals(2, groups.getJSONObject(0).getJSONArray("hrmsTeachPlanList").size());
        download(getJson(url + "/Actions/ExportInfo/" + student));
        download(getJson(url + "/Actions/Export?selectKey=student,phaseAim,description&dataType=1"));
        assertEquals("请选择导出字段", getJson(url + "/Actions/Export?dataType=1").getString("msg"));

        // Dropping the second list from the form empties it on update, while the first keeps its
        // one detail.
        form.remove("hrmsTeachPlanListTwo");
        info = updateAndView(url, id, form);
        assertEquals(1, info.getJSONArray("hrmsTeachPlanListOne").size());
        assertTrue(info.getJSONArray("hrmsTeachPlanListTwo").isEmpty());
        // the details follow a change of the plan's student
        String other = "T" + uniquePhone();
        // The details move with the plan: grouping by the new student finds its one remaining
        // detail.
        form.put("student", other);
        updateAndView(url, id, form);
        assertEquals(1, rows(url + "/listGroupByUser", Map.of("student", other)).getJSONObject(0).getJSONArray("hrmsTeachPlanList").size());
        refuseUnknownUpdateThenDelete(url, id, form, Map.of("student", student));
        // Once deleted, viewing the plan is refused with 数据不存在.
        assertRefused(getJson(url + "/" + id), "数据不存在");
    }

    @Test
    void signInspectionJob() throws Exception {
        String url = "/api/hrms/MjHrmsSignInspection";
        String title = "签收" + uniquePhone();
        // Saved with status 1, and the row is expected to come back with flowState 1.
        JSONObject form = json("applyTitle", title, "receiverUser", "1", "isCeo", "1", "status", 1);
        JSONObject row = saveAndFind(url, form, Map.of("applyTitle", title));
        String id = row.getString("id");
        assertEquals(1, row.getIntValue("flowState"));
        form.put("description", "已查阅");
        JSONObject info = updateAndView(url, id, form);
        assertEquals("已查阅", info.getString("description"));
        assertEquals("管理员/admin", info.getString("receiverUserName"));
        // Export here uses dataType 0 with paging parameters; leaving out selectKey is refused
        // just as in the other exports.
        download(getJson(url + "/Actions/Export?selectKey=applyTitle,receiverUser&dataType=0&currentPage=1&pageSize=20&applyTitle=" + title));
        assertEquals("请选择导出字段", getJson(url + "/Actions/Export?dataType=0").getString("msg"));
        refuseUnknownUpdateThenDelete(url, id, form, Map.of("applyTitle", title));
    }
}
