package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Steps shared by the hrms form tests: unique phone numbers, employees' archives, and a form's save, update and delete.
 */
abstract class HrmsTestSupport extends ApiTestSupport {

    /** A mobile number no earlier run has used (the test database is reused). */
    static String uniquePhone() {
        return "1" + (3000000000L + ThreadLocalRandom.current().nextLong(6999999999L));
    }

    static JSONObject archiveForm(String phone, String archiveType) {
        return json("name", "档案" + phone, "gander", "1", "phone", phone, "archiveType", archiveType,
                "entryCompany", "1", "entryDepartment", "1001", "employeeState", "onJob");
    }

    /** Creates an employee's archive (type 0, which also creates the user under the archive's id); returns that id. */
    String employee(String phone, String department) throws Exception {
        JSONObject form = archiveForm(phone, "0");
        form.put("entryDepartment", department);
        assertEquals(200, postJson("/api/hrms/OaArchive", form).getIntValue("code"));
        return list("/api/hrms/OaArchive", Map.of("name", phone)).getJSONObject(0).getString("id");
    }

    /** Saves a form through its controller and finds it in the list by the given filter. */
    JSONObject saveAndFind(String url, JSONObject form, Map<String, Object> filter) throws Exception {
        ok(postJson(url, form));
        return row(url + "/getList", filter);
    }

    /** Updates a form through its controller and answers what its view then shows. */
    JSONObject updateAndView(String url, String id, JSONObject form) throws Exception {
        ok(putJson(url + "/" + id, form));
        return getJson(url + "/" + id).getJSONObject("data");
    }

    /** An update of an id that does not exist is refused; then the record is deleted and leaves the list. */
    void refuseUnknownUpdateThenDelete(String url, String id, Object form, Map<String, Object> filter) throws Exception {
        assertEquals("更新失败，数据不存在", putJson(url + "/no-such-id", form).getString("msg"));
        assertEquals(200, deleteJson(url + "/" + id).getIntValue("code"));
        assertTrue(list(url, filter).isEmpty());
    }
}
