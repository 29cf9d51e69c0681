/*
 * Drives each HR application form through its REST endpoint from start to finish, then reads the
 * results back through the autowired services. The steps are create, find in the list, update and
 * view, approve, run the form's follow-up action, export and delete. Each test makes its own
 * employee, or a unique name from uniquePhone, so rows left by other tests never match the list
 * filters. The regularisation, entry and transfer forms are approved before their follow-up
 * action, while the departure form is confirmed directly. The effects land in the employee archive
 * and the system user, and are checked there rather than in the HTTP responses.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsManagerTransferEntity;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsManagerChangeRegularService;
import com.zenrelix.hrms.service.HrmsManagerDepartService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.service.HrmsManagerTransferService;
import com.zenrelix.system.base.entity.ProvinceEntity;
import com.zenrelix.system.base.service.ProvinceService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The hrms application forms: 转正, 入职, 转岗 (each approved through the workflow stand-in, which runs its callback),
 * 离职, hr调薪调级 and 人力专项申请.
 */
class HrmsManagerFormsTest extends HrmsTestSupport {
    @Autowired
    private HrmsEmployeArchiveService archiveService;
    @Autowired
    private HrmsManagerChangeRegularService changeRegularService;
    @Autowired
    private HrmsManagerEntryCompanyService entryCompanyService;
    @Autowired
    private HrmsManagerTransferService transferService;
    @Autowired
    private HrmsManagerDepartService departService;
    @Autowired
    private UserService userService;
    @Autowired
    private ProvinceService provinceService;

    /**
     * Reads one counter from the data object of the archive statistics endpoint; other rows in the
     * shared database also count, so callers compare a before and after value rather than an
     * absolute one.
     */
    private long count(String key) throws Exception {
        return getJson("/api/hrms/OaArchive/getCount/m").getJSONObject("data").getLongValue(key);
    }

    @Test
    void changeRegularJob() throws Exception {
        String url = "/api/hrms/OaChangeRegular";
        String userId = employee(uniquePhone(), "1001");
        // trialDate is a two-element range that the view later joins into trialDateName, and
        // userTeacher "1" comes back in the list as 管理员/admin; status 1 is why the listed row
        // shows flowState 1.
        JSONObject form = json("creatorUserId", userId, "trialDate", Arrays.asList("2024-01-01", "2024-04-01"), "userTeacher", "1", "status", 1);
        JSONObject row = saveAndFind(url, form, Map.of("creatorUserId", userId));
        String id = row.getString("id");
        assertTrue(row.getString("code").startsWith("ZZ"));
        assertEquals("管理员/admin", row.getString("userTeacherName"));
        assertEquals(1, row.getIntValue("flowState"));

        form.put("formalMoney", "8000");
        // departmentName is not sent in the form; it is resolved from organization 1001, which the
        // employee was created in.
        JSONObject info = updateAndView(url, id, form);
        assertEquals("8000", info.getString("formalMoney"));
        assertEquals("2024-01-01至2024-04-01", info.getString("trialDateName"));
        assertEquals("综合管理部", info.getString("departmentName"));

        // Sampled before approval, so the plus-one check afterwards isolates the effect of
        // approving this form.
        long regular = count("regularCount");
        assertEquals("审批成功", approve(id, "转正申请", "approved").getString("msg"));
        // On this entity flowStateEnable is a string: approval sets "4", and the separate
        // changeRegular call then sets "5" and rewrites the archive's employee type and state.
        assertEquals("4", changeRegularService.getInfo(id).getFlowStateEnable());
        assertEquals(regular + 1, count("regularCount"));
        assertEquals(200, getJson(url + "/changeRegular/" + id).getIntValue("code"));
        assertEquals("5", changeRegularService.getInfo(id).getFlowStateEnable());
        HrmsEmployeArchiveEntity archive = archiveService.getInfo(userId);
        assertEquals("formalUser", archive.getEmployeeType());
        assertEquals("duringJob", archive.getEmployeeState());

        // Export with selected keys must give a downloadable result; without selectKey the
        // endpoint refuses with the select-fields message instead.
        download(getJson(url + "/Actions/Export?selectKey=code,creatorUserId,formalMoney&dataType=0&currentPage=1&pageSize=20"
                + "&creatorUserId=" + userId));
        assertEquals("请选择导出字段", getJson(url + "/Actions/Export?dataType=0").getString("msg"));
        // Deleting removes both the form row and its workflow task, so both lookups return null
        // afterwards.
        deleteJson(url + "/" + id);
        assertNull(changeRegularService.getInfo(id));
        assertNull(flowStatus(id));
    }

    @Test
    void entryCompanyJob() throws Exception {
        String url = "/api/hrms/OaEntryCompany";
        String name = "入职" + uniquePhone();
        // organizeId 1001 is returned by the list already resolved to its department name, while
        // the view returns the ancestor chain as organizeTree; educateList nests one education row
        // with an empty fileList.
        JSONObject form = json("name", name, "gender", "1", "entryDate", 1704153600000L, "organizeId", "1001", "entryCompany", "1", "status", 1,
                "educateList", Collections.singletonList(Map.of("education", "本科", "fileList", Collections.emptyList())));
        JSONObject row = saveAndFind(url, form, Map.of("name", name));
        String id = row.getString("id");
        assertEquals("综合管理部", row.getString("organizeId"));

        form.put("trialMoney", "6000");
        JSONObject info = updateAndView(url, id, form);
        assertEquals("6000", info.getString("trialMoney"));
        assertEquals("100,1,1001", info.getString("organizeTree"));
        assertEquals("本科", info.getJSONArray("educateList").getJSONObject(0).getString("education"));

        // Before confirmation, each education row's fileList is set back to an empty list. A code
        // built from the unique name is added so that the archive created by confirmEntry can be
        // found with getInfoByCode.
        info.getJSONArray("educateList").forEach(education -> ((JSONObject) education).put("fileList", Collections.emptyList()));
        info.put("code", "E" + name);
        // flowStateEnable is an integer here: approval sets 4, confirmEntry sets 5 and cancelEntry
        // sets 6. confirmEntry also creates a trial-state archive carrying the trial money, plus a
        // user in organization 1001.
        approve(id, "入职申请", "approved");
        assertEquals(4, entryCompanyService.getInfo(id).getFlowStateEnable());
        assertEquals("入职成功", postJson(url + "/confirmEntry", info).getString("msg"));
        assertEquals(5, entryCompanyService.getInfo(id).getFlowStateEnable());
        HrmsEmployeArchiveEntity archive = archiveService.getInfoByCode("E" + name).get(0);
        assertEquals("trial", archive.getEmployeeState());
        assertEquals("6000", archive.getTrialMoney());
        UserEntity user = userService.getByRealName(name);
        assertEquals("1001", user.getOrganizeId());

        assertEquals(200, getJson(url + "/cancelEntry/" + id).getIntValue("code"));
        assertEquals(6, entryCompanyService.getInfo(id).getFlowStateEnable());
        download(getJson(url + "/Actions/Export?selectKey=name,gender,entryDate&dataType=0&currentPage=1&pageSize=20&name=" + name));
        assertEquals("请选择导出字段", getJson(url + "/Actions/Export?dataType=0").getString("msg"));
        refuseUnknownUpdateThenDelete(url, id, form, Map.of("name", name));

        // getNameByCode fills display names in place on the forms passed to it. A city with a
        // unique id is saved, resolved into workCityName, and removed before the assertion, so
        // cleanup runs even if the check fails.
        ProvinceEntity city = new ProvinceEntity();
        city.setId("C" + name);
        city.setFullName("工作城市" + name);
        provinceService.save(city);
        HrmsManagerEntryCompanyCrForm names = new HrmsManagerEntryCompanyCrForm();
        names.setWorkCity(city.getId());
        entryCompanyService.getNameByCode(Collections.singletonList(names));
        provinceService.removeById(city.getId());
        assertEquals(city.getFullName(), names.getWorkCityName());
    }

    @Test
    void transferJob() throws Exception {
        String url = "/api/hrms/OaTransfer";
        String userId = employee(uniquePhone(), "1001");
        // transferDept "1" is resolved to 本公司 both in the list and as transferDeptName in the
        // view; the update raises newMoney to 9500, the value the archive later receives.
        JSONObject form = json("creatorUserId", userId, "applyDept", "1001", "transferDept", "1", "newBand", "b2",
                "newMoney", "9000", "status", 1);
        JSONObject row = saveAndFind(url, form, Map.of("creatorUserId", userId));
        String id = row.getString("id");
        assertTrue(row.getString("code").startsWith("ZG"));
        assertEquals("本公司", row.getString("transferDept"));

        form.put("newMoney", "9500");
        assertEquals("本公司", updateAndView(url, id, form).getString("transferDeptName"));
        approve(id, "转岗申请", "approved");
        assertEquals(4, transferService.getInfo(id).getFlowStateEnable());

        // The transfer action applies the approved form to the employee and moves flowStateEnable
        // from 4 to 5. The archive gets the new department, formal money and band; the user gets
        // organization "1" and, from newLeader, manager "1".
        assertEquals("更新成功", putJson(url + "/transfer/" + id, Map.of("newLeader", "1", "newBand", "b2")).getString("msg"));
        assertEquals(5, transferService.getInfo(id).getFlowStateEnable());
        HrmsEmployeArchiveEntity archive = archiveService.getInfo(userId);
        assertEquals("1", archive.getEntryDepartment());
        assertEquals("9500", archive.getFormalMoney());
        assertEquals("b2", archive.getBandLevel());
        UserEntity user = userService.getInfo(userId);
        assertEquals("1", user.getOrganizeId());
        assertEquals("1", user.getManagerId());

        refuseUnknownUpdateThenDelete(url, id, form, Map.of("creatorUserId", userId));
    }

    /** A transfer to a new station gives the position's roles to a user who had none. */
    @Test
    void transferToANewStationOfAUserWithoutRoles() throws Exception {
        String userId = employee(uniquePhone(), "1001");
        postJson("/api/hrms/OaTransfer", Map.of("creatorUserId", userId, "newStation", "p1", "status", 1));
        // Filtering by the new employee's id leaves only this form, so the first row is the one
        // just posted.
        String id = list("/api/hrms/OaTransfer", Map.of("creatorUserId", userId)).getJSONObject(0).getString("id");
        assertEquals("更新成功", putJson("/api/hrms/OaTransfer/transfer/" + id, Map.of("newStation", "p1")).getString("msg"));
        assertEquals("p1", userService.getInfo(userId).getPositionId());
    }

    /** A rejected approval runs the callback without moving the form to the approved state. */
    @Test
    void rejectedApprovalsKeepTheFormState() throws Exception {
        String userId = employee(uniquePhone(), "1001");
        postJson("/api/hrms/OaTransfer", Map.of("creatorUserId", userId, "newMoney", "100", "status", 1));
        String transferId = list("/api/hrms/OaTransfer", Map.of("creatorUserId", userId)).getJSONObject(0).getString("id");
        postJson("/api/hrms/OaChangeRegular", Map.of("creatorUserId", userId, "status", 1));
        String regularId = list("/api/hrms/OaChangeRegular", Map.of("creatorUserId", userId)).getJSONObject(0).getString("id");

        // Both rejections still report success, yet flowStateEnable stays null and newMoney is
        // unchanged. The workflow task ends with status 3, so a later approval of the same task is
        // refused.
        assertEquals("审批成功", approve(transferId, "转岗申请", "rejected").getString("msg"));
        assertEquals("审批成功", approve(regularId, "转正申请", "rejected").getString("msg"));
        HrmsManagerTransferEntity transfer = transferService.getInfo(transferId);
        assertNull(transfer.getFlowStateEnable());
        assertEquals("100", transfer.getNewMoney());
        assertNull(changeRegularService.getInfo(regularId).getFlowStateEnable());
        assertEquals(3, flowStatus(transferId));
        assertEquals("流程任务不存在或不在审批中", approve(transferId, "转岗申请", "approved").getString("msg"));
    }

    @Test
    void departJob() throws Exception {
        String url = "/api/hrms/OaDepart";
        String phone = uniquePhone();
        String userId = employee(phone, "1001");
        String description = "离职原因" + phone;
        JSONObject form = json("creatorUserId", userId, "description", description, "status", 1);
        // The departure form is posted directly and then found by its unique description; the list
        // fills in the creator's first-level department and a creatorUserName of the form
        // 档案<phone>/<phone>.
        assertEquals("保存成功", postJson(url, form).getString("msg"));
        JSONObject row = list(url, Map.of("description", description)).getJSONObject(0);
        String id = row.getString("id");
        assertEquals("1001", row.getString("creatorDeptOneId"));
        assertEquals("档案" + phone + "/" + phone, row.getString("creatorUserName"));

        form.put("handDescription", "交接完成");
        JSONObject info = updateAndView(url, id, form);
        assertEquals("交接完成", info.getString("handDescription"));
        assertEquals("综合管理部", info.getString("entryDepartmentName"));

        // confirmDepart runs here without a prior approval. It sets flowStateEnable to 5, marks
        // the archive leaveJob, appends the departed marker to the archive name and sets the
        // user's deleteMark to 1.
        assertEquals("离职成功", postJson(url + "/confirmDepart", Map.of("id", id, "creatorUserId", userId)).getString("msg"));
        assertEquals(5, departService.getInfo(id).getFlowStateEnable());
        HrmsEmployeArchiveEntity archive = archiveService.getInfo(userId);
        assertEquals("leaveJob", archive.getEmployeeState());
        assertEquals("档案" + phone + "(已离职)", archive.getName());
        assertEquals(1, userService.getInfo(userId).getDeleteMark());

        refuseUnknownUpdateThenDelete(url, id, form, Map.of("description", description));
    }

    @Test
    void salaryLevelAndSignApplicationJobs() throws Exception {
        String salaryUrl = "/api/hrms/OaHrSalaryLevelChange";
        String applyUser = "S" + uniquePhone();
        // changeDeptId is sent as a JSON-encoded array string of the department path and listed as
        // the slash-joined names; creatorUserId is not sent but shows 管理员/admin in both list and
        // view.
        JSONObject salary = json("applyUserId", applyUser, "changeDeptId", "[\"1\",\"1001\"]", "changeUserSalary", "7000",
                "status", 1);
        JSONObject salaryRow = saveAndFind(salaryUrl, salary, Map.of("applyUserId", applyUser));
        String salaryId = salaryRow.getString("id");
        assertEquals("本公司/综合管理部", salaryRow.getString("changeDeptId"));
        assertEquals("管理员/admin", salaryRow.getString("creatorUserId"));
        salary.put("changeUserSalary", "7500");
        JSONObject salaryInfo = updateAndView(salaryUrl, salaryId, salary);
        assertEquals("7500", salaryInfo.getString("changeUserSalary"));
        assertEquals("管理员/admin", salaryInfo.getString("creatorUserId"));
        refuseUnknownUpdateThenDelete(salaryUrl, salaryId, salary, Map.of("applyUserId", applyUser));

        String signUrl = "/api/hrms/OaHrSignApplication";
        String title = "专项" + uniquePhone();
        // formId, creatorDept and lastModifyUserId are not in the form: the server generates
        // formId with the RLZX prefix and fills in the other two.
        JSONObject sign = json("applicationTitle", title, "applicationReason", "用印", "status", 1);
        JSONObject row = saveAndFind(signUrl, sign, Map.of("applicationTitle", title));
        String signId = row.getString("id");
        assertTrue(row.getString("formId").startsWith("RLZX"));
        assertEquals("综合管理部", row.getString("creatorDept"));
        sign.put("applicationReason", "签字");
        JSONObject signInfo = updateAndView(signUrl, signId, sign);
        assertEquals("签字", signInfo.getString("applicationReason"));
        assertEquals("管理员/admin", signInfo.getString("lastModifyUserId"));
        refuseUnknownUpdateThenDelete(signUrl, signId, sign, Map.of("applicationTitle", title));
    }
}
