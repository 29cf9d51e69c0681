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

    static JSONObject archiveForm(String phone, String archiveType) {
        JSONObject form = new JSONObject();
        form.put("name", "档案" + phone);
        form.put("gander", "1");
        form.put("phone", phone);
        form.put("archiveType", archiveType);
        form.put("entryCompany", "1");
        form.put("entryDepartment", "1001");
        form.put("employeeState", "onJob");
        return form;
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

    JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return call(post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome));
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
