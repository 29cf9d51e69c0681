/*
 * Takes employee archives through their lifecycle and checks the user account that each archive
 * creates or takes over. The account shares the archive's id, uses the phone as its login, and
 * follows the archive's name, state, sort code and deletion. The tests also cover export and
 * template downloads, refused requests, the per-company count by station nature, and the
 * stand-alone certificate and contact endpoints. Phones come from uniquePhone, so each test works
 * on rows of its own.
 */
package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;
import com.zenrelix.hrms.service.HrmsEmployeArchiveContactService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 员工档案 with its contacts and certificates, the per-company count, and the account that an archive keeps in step.
 */
class HrmsEmployeArchiveControllerTest extends HrmsTestSupport {
    private static final String URL = "/api/hrms/OaArchive";

    @Autowired
    private UserService userService;
    @Autowired
    private HrmsEmployeArchiveService archiveService;
    @Autowired
    private HrmsEmployeArchiveContactService contactService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    /**
     * The sort code, work cities, contacts and certificate given at creation must reappear in the
     * list, the info view and the linked user account.
     */
    @Test
    void archiveJob() throws Exception {
        String phone = uniquePhone();
        JSONObject form = archiveForm(phone, "0");
        form.put("workCityList", Arrays.asList("110000", "110100"));
        form.put("contactList", Collections.singletonList(Map.of("name", "联系人", "phone", "1")));
        form.put("certificateList", Collections.singletonList(Map.of("cardNo", "C" + phone)));
        form.put("sortCode", 7);
        assertEquals("创建成功", postJson(URL, form).getString("msg"));

        JSONArray rows = list(URL, Map.of("name", phone));
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        String id = row.getString("id");
        // The archive code is generated with an RS prefix. The code is used below to look the
        // archive up again.
        assertTrue(row.getString("code").startsWith("RS"));
        // The city list is stored joined with commas.
        assertEquals("110000,110100", row.getString("workCity"));
        assertEquals("综合管理部", row.getString("entryDepartmentName"));
        // The archive and its user account share one id, which is why userService.getInfo(id)
        // finds the account.
        assertEquals(id, row.getString("userId"));
        UserEntity user = userService.getInfo(id);
        assertEquals(phone, user.getAccount());
        assertEquals("1001", user.getOrganizeId());
        assertEquals(7L, user.getSortCode());

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("联系人", info.getJSONArray("contactList").getJSONObject(0).getString("name"));
        assertEquals("C" + phone, info.getJSONArray("certificateList").getJSONObject(0).getString("cardNo"));
        assertEquals(id, getJson(URL + "/getInfoByCode/" + row.getString("code")).getJSONObject("data").getString("id"));
        assertEquals("本公司", getJson(URL + "/detail/" + id).getJSONObject("data").getString("entryCompany"));

        form.put("id", id);
        form.put("employeeState", "leavingJob");
        assertEquals("更新成功", putJson(URL + "/" + id, form).getString("msg"));
        assertEquals("leavingJob", archiveService.getInfo(id).getEmployeeState());
        // Moving the archive to leavingJob makes the account's real name carry the suffix (离职中).
        assertEquals("档案" + phone + "(离职中)", userService.getInfo(id).getRealName());

        // Exports only the rows matching this phone, with three chosen columns, and checks that
        // the file can be downloaded and read as a workbook.
        download(getJson(URL + "/Actions/Export?selectKey=code,name,employeeState&currentPage=1&pageSize=20&name=" + phone));
        // with no known column the empty workbook is still an .xlsx file
        new XSSFWorkbook(new ByteArrayInputStream(downloadFile(getJson(URL + "/Actions/Export?selectKey=unknown&currentPage=1&pageSize=20&name=" + phone)))).close();
        download(getJson(URL + "/templateDownload"));

        // Deleting removes the archive row, but the account stays, marked deleted with 1.
        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertNull(archiveService.getInfo(id));
        assertEquals(1, userService.getInfo(id).getDeleteMark());
    }

    @Test
    void refusedRequests() throws Exception {
        // An export with no selectKey is refused.
        assertEquals("请选择导出字段", getJson(URL + "/Actions/Export?currentPage=1&pageSize=20").getString("msg"));
        assertEquals("更新失败，数据不存在", putJson(URL + "/no-such-id", archiveForm(uniquePhone(), "1")).getString("msg"));
        assertEquals("暂无个人档案", getJson(URL + "/getInfoByCode/no-such-code").getString("msg"));
    }

    /** An archive for a person whose account already exists takes over that user's id, with its child rows. */
    @Test
    void archiveOfExistingAccountTakesTheUsersId() throws Exception {
        String phone = uniquePhone();
        UserEntity user = new UserEntity();
        user.setAccount(phone);
        user.setMobilePhone(phone);
        user.setRealName("已有账户");
        user.setDeleteMark(0);
        userService.create(user);

        JSONObject form = archiveForm(phone, "0");
        form.put("contactList", Collections.singletonList(Map.of("name", "紧急联系人")));
        assertEquals(200, postJson(URL, form).getIntValue("code"));

        // The archive is found under the existing user's id, not under a new one.
        assertEquals("档案" + phone, archiveService.getInfo(user.getId()).getName());
        HrmsEmployeArchiveContactEntity contact = contactService.getListByArchive(user.getId()).get(0);
        assertEquals("紧急联系人", contact.getName());
        // Creating the archive renames the existing account to the archive's name.
        assertEquals("档案" + phone, userService.getInfo(user.getId()).getRealName());
    }

    @Test
    void countGroupsArchivesOfACompanyByStationNatureCode() throws Exception {
        // The fixed id with saveOrUpdate lets reruns reuse the same dictionary row.
        DictionaryDataEntity sales = new DictionaryDataEntity();
        sales.setId("test-station-nature-sales");
        sales.setEnCode("sales");
        dictionaryDataService.saveOrUpdate(sales);
        OrganizeEntity company = new OrganizeEntity();
        // A fresh top-level company, so the count sees only the three archives made below.
        company.setId("C" + uniquePhone());
        company.setParentId("0");
        company.setCategory("company");
        company.setFullName("统计公司" + company.getId());
        company.setOrganizeIdTree(company.getId());
        organizeService.save(company);
        // Two archives use the plain code technology, and one uses the dictionary row's id. The
        // results of these posts are not checked.
        for (String nature : Arrays.asList("technology", "technology", sales.getId())) {
            JSONObject form = archiveForm(uniquePhone(), "1");
            form.put("entryCompany", company.getId());
            form.put("stationNature", nature);
            postJson(URL, form);
        }

        JSONArray counts = postJson("/api/hrms/OaArchiveCount/archiveEmployeeTypeCount", Map.of("entryCompany", company.getId()))
                .getJSONArray("data");
        assertEquals(1, counts.size());
        assertEquals(company.getFullName(), counts.getJSONObject(0).getString("companyName"));
        // technology is counted under its own code, and the dictionary id is counted under that
        // row's enCode, sales.
        assertEquals("2", counts.getJSONObject(0).getString("technology"));
        assertEquals("1", counts.getJSONObject(0).getString("sales"));
    }

    @Test
    void certificateAndContactJobs() throws Exception {
        // The archive id is only a unique key for this run; no archive with that id is created.
        String archiveId = "A" + uniquePhone();
        for (String url : Arrays.asList("/api/hrms/OaArchiveCertificate", "/api/hrms/OaArchiveContact")) {
            // Both endpoints get the same body, with a card number and a name.
            assertEquals(200, postJson(url, Map.of("archiveId", archiveId, "cardNo", "N1", "name", "甲")).getIntValue("code"));
            JSONArray rows = list(url, Map.of("archiveId", archiveId));
            assertEquals(1, rows.size());
            String id = rows.getJSONObject(0).getString("id");
            assertEquals(archiveId, getJson(url + "/detail/" + id).getJSONObject("data").getString("archiveId"));

            assertEquals("更新成功", putJson(url + "/" + id, Map.of("archiveId", archiveId, "cardNo", "N2", "name", "乙")).getString("msg"));
            JSONObject info = getJson(url + "/" + id).getJSONObject("data");
            // The certificate is checked by its card number, and the contact by its name.
            assertEquals(url.endsWith("Certificate") ? "N2" : "乙", info.getString(url.endsWith("Certificate") ? "cardNo" : "name"));
            assertEquals("更新失败，数据不存在", putJson(url + "/no-such-id", Map.of("name", "x")).getString("msg"));

            deleteJson(url + "/" + id);
            // After the delete, the list for this archive id is empty again.
            assertTrue(list(url, Map.of("archiveId", archiveId)).isEmpty());
        }
    }
}
