/*
 * Tests the sign application endpoint and its letter numbers, which have the form prefix〔year〕NN号.
 * The first test reads the current highest letter for key 999 and creates an application using it,
 * then expects getMaxLetter to advance by one. It goes on to check keyword search, update, delete,
 * and letterList, which shows the application only after the service sets its enableMark to 2. The
 * second test adds a dictionary word and shows that the next number follows the highest existing
 * one after a lower one is deleted. The third adds a department with a manager and checks the
 * department heads stored on a system-form application.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OacdsigapplicationEntity;
import com.zenrelix.oa.service.OaCdSignApplicationService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OacdsigapplicationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/cd/Oacdsigapplication";

    @Autowired
    private OaCdSignApplicationService applicationService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Test
    void signApplicationWithLettersIsNumberedSearchedUpdatedAndDeleted() throws Exception {
        // The prefix includes the current year, so these assertions follow the clock.
        String prefix = "示例公司函〔" + Calendar.getInstance().get(Calendar.YEAR) + "〕";
        JSONObject max = getJson(URL + "/getMaxLetter/999").getJSONObject("data");
        String letter = max.getString("maxLetter");
        assertTrue(letter.startsWith(prefix));
        // Strips the prefix and the one trailing character to get the number. For example, a
        // letter ending in 07号 gives 7, and the next letter is then expected to end in 08号.
        int next = Integer.parseInt(letter.substring(prefix.length(), letter.length() - 1));

        // The current highest letter becomes this application's letter number, so the next highest
        // must be one more.
        postJson(URL, json("applicationTitle", tag + "签呈", "oaType", "8", "status", 0, "sendingRangeDept", "[\"1001\"]",
                "oaCdSignLetterList", new Object[]{json("letterNumber", letter, "letterName", tag)}));
        JSONObject row = find(list(URL, json("applicationTitle", tag)), "applicationTitle", tag + "签呈");
        assertTrue(row.getString("formId").startsWith("QZ"));
        assertEquals("综合管理部", row.getString("creatorDept"));
        // sendingRangeDept is sent as a JSON array with one id and comes back in the list as the
        // bare id.
        assertEquals("1001", row.getString("sendingRangeDept"));
        String id = row.getString("id");
        // keyWords search finds the application by its letter number.
        assertEquals(id, list(URL, json("keyWords", letter)).getJSONObject(0).getString("id"));
        assertEquals(prefix + String.format("%02d", next + 1) + "号", getJson(URL + "/getMaxLetter/999").getJSONObject("data").getString("maxLetter"));

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("综合管理部", info.getString("sendingRangeDeptName"));
        assertEquals(tag, info.getJSONArray("oaCdSignLetterList").getJSONObject(0).getString("letterName"));
        // An empty oaCdSignLetterList on update removes the saved letter, and the detail then
        // shows zero letters.
        assertEquals(200, putJson(URL + "/" + id, json("applicationTitle", tag + "签呈改", "oaType", "8", "status", 1,
                "oaCdSignLetterList", new Object[]{})).getIntValue("code"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(tag + "签呈改", info.getString("applicationTitle"));
        assertEquals("管理员/admin", info.getString("lastModifyUserId"));
        assertEquals(0, info.getJSONArray("oaCdSignLetterList").size());
        assertEquals(400, putJson(URL + "/no-such-id", json("applicationTitle", "x", "oaType", "8")).getIntValue("code"));

        // Before its enableMark is set to 2 through the service, the application is absent from
        // letterList.
        assertNull(find(rows(URL + "/letterList", json("pageSize", 500)), "id", id));
        OacdsigapplicationEntity approved = new OacdsigapplicationEntity();
        approved.setEnableMark("2");
        applicationService.update(id, approved);
        assertEquals(id, find(rows(URL + "/letterList", json("pageSize", 500, "applicationTitle", tag)), "id", id).getString("id"));

        deleteJson(URL + "/" + id);
        // After the delete, the service returns null for the id.
        assertNull(applicationService.getInfo(id));
    }

    @Test
    void nextLetterNumberFollowsTheHighestAfterAnEarlierOneIsDeleted() throws Exception {
        DictionaryDataEntity word = new DictionaryDataEntity();
        word.setId(tag);
        word.setDictionaryTypeId("507575181611373061");
        word.setFullName("函" + tag);
        dictionaryDataService.save(word);
        // The prefix is built from the new dictionary word's full name.
        String prefix = word.getFullName() + "〔" + Calendar.getInstance().get(Calendar.YEAR) + "〕";
        for (String number : new String[]{"01", "02"}) {
            // These numbers go in officialDocumentIssuance, not in a letter list.
            postJson(URL, json("applicationTitle", tag + number, "oaType", "8", "status", 0, "officialDocumentIssuance", prefix + number + "号"));
        }
        // Deleting 01 leaves 02 as the highest, so the next letter is 03 rather than a count-based
        // 02.
        deleteJson(URL + "/" + find(list(URL, json("applicationTitle", tag)), "applicationTitle", tag + "01").getString("id"));
        assertEquals(prefix + "03号", getJson(URL + "/getMaxLetter/" + tag).getJSONObject("data").getString("maxLetter"));
    }

    @Test
    void systemFormTakesDepartmentHeadsOfItsDepartments() throws Exception {
        OrganizeEntity department = new OrganizeEntity();
        department.setId(tag);
        department.setParentId("1");
        department.setCategory("department");
        department.setFullName("部门" + tag);
        department.setManagerId("head" + tag);
        organizeService.save(department);

        // oaType lczd is created in department 1001 and lists both 1001 and the new department.
        postJson(URL, json("applicationTitle", tag + "制度", "oaType", "lczd", "creatorDept", "1001",
                "multipleDepartment", new Object[]{"1001", tag}, "status", 1));
        OacdsigapplicationEntity single = applicationService.getInfo(find(list(URL, json("applicationTitle", tag)), "applicationTitle", tag + "制度").getString("id"));
        // The creating department's head is stored as 1, and whetherMultiple becomes 1 because two
        // departments are listed. multipleDepartmentHead holds only the new department's manager,
        // as a JSON array string.
        assertEquals("1", single.getDepartmentHead());
        assertEquals("1", single.getWhetherMultiple());
        assertEquals("[\"head" + tag + "\"]", single.getMultipleDepartmentHead());
    }
}
