package com.zenrelix.hrms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import org.springframework.mock.web.MockHttpServletResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Calls shared by the hrms form tests: unique values, the first page of a list, the workflow stand-in's approval
 * and the download of a returned file.
 */
abstract class HrmsTestSupport extends ApiTestSupport {

    /** A mobile number no earlier run has used (the test database is reused). */
    static String uniquePhone() {
        return "1" + (3000000000L + ThreadLocalRandom.current().nextLong(6999999999L));
    }

    /** A form from its names and values, in pairs. */
    static JSONObject form(Object... namesAndValues) {
        JSONObject form = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return form;
    }

    static JSONObject archiveForm(String phone, String archiveType) {
        return form("name", "档案" + phone, "gander", "1", "phone", phone, "archiveType", archiveType,
                "entryCompany", "1", "entryDepartment", "1001", "employeeState", "onJob");
    }

    /** Creates an employee's archive (type 0, which also creates the user under the archive's id); returns that id. */
    String employee(String phone, String department) throws Exception {
        JSONObject form = archiveForm(phone, "0");
        form.put("entryDepartment", department);
        assertEquals(200, postJson("/api/hrms/OaArchive", form).getIntValue("code"));
        return list("/api/hrms/OaArchive/getList", Map.of("name", phone)).getJSONObject(0).getString("id");
    }

    JSONArray list(String url, Map<String, Object> filters) throws Exception {
        JSONObject body = new JSONObject(new HashMap<>(filters));
        body.put("currentPage", 1);
        body.put("pageSize", 20);
        JSONObject answer = postJson(url, body);
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return answer.getJSONObject("data").getJSONArray("list");
    }

    /** Saves a form through its controller and finds it in the list by the given filter. */
    JSONObject saveAndFind(String url, JSONObject form, Map<String, Object> filter) throws Exception {
        JSONObject answer = postJson(url, form);
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        JSONArray rows = list(url + "/getList", filter);
        assertEquals(1, rows.size());
        return rows.getJSONObject(0);
    }

    JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return call(post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome));
    }

    /** Updates a form through its controller and answers what its view then shows. */
    JSONObject updateAndView(String url, String id, JSONObject form) throws Exception {
        JSONObject answer = putJson(url + "/" + id, form);
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return getJson(url + "/" + id).getJSONObject("data");
    }

    /** An update of an id that does not exist is refused; then the record is deleted and leaves the list. */
    void refuseUnknownUpdateThenDelete(String url, String id, Object form, Map<String, Object> filter) throws Exception {
        assertEquals("更新失败，数据不存在", putJson(url + "/no-such-id", form).getString("msg"));
        assertEquals(200, deleteJson(url + "/" + id).getIntValue("code"));
        assertTrue(list(url + "/getList", filter).isEmpty());
    }

    /** The answer's data.url serves a non-empty file. */
    void assertDownloads(JSONObject answer) throws Exception {
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        String url = answer.getJSONObject("data").getString("url");
        MockHttpServletResponse file = mockMvc.perform(get(url)).andReturn().getResponse();
        assertEquals(200, file.getStatus(), url);
        assertTrue(file.getContentAsByteArray().length > 0);
    }
}
