package com.zenrelix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.mapper.FlowTaskMapper;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * Calls the program's endpoints as the PC client does, signed in as the seed user admin, on the test database.
 * Answers are unwrapped, lists filtered, forms approved through the workflow stand-in, and files exported,
 * downloaded and uploaded as .xlsx.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {
    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    private FlowTaskMapper flowTaskMapper;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        String body = mockMvc.perform(request.header("Authorization", "admin").header("jsbos-origin", "pc"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body);
    }

    protected JSONObject postJson(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    protected JSONObject putJson(String url, Object body) throws Exception {
        return call(put(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    protected JSONObject getJson(String url) throws Exception {
        return call(get(url));
    }

    protected JSONObject deleteJson(String url) throws Exception {
        return call(delete(url));
    }

    /** A form from its names and values, in pairs. */
    protected static JSONObject json(Object... namesAndValues) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return json;
    }

    /** The data of a successful answer. */
    protected static <T> T ok(JSONObject answer) {
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return (T) answer.get("data");
    }

    protected static void assertRefused(JSONObject answer, String msg) {
        assertEquals(400, answer.getIntValue("code"), answer.toJSONString());
        assertEquals(msg, answer.getString("msg"));
    }

    /** The first page (50 rows unless the filter sets pageSize) that a list endpoint answers for the filter: its list and pagination. */
    protected JSONObject page(String url, Object filter) throws Exception {
        JSONObject query = JSON.parseObject(JSON.toJSONString(filter));
        query.put("currentPage", 1);
        query.putIfAbsent("pageSize", 50);
        return ok(postJson(url, query));
    }

    /** The rows of the first page that a list endpoint answers for the filter. */
    protected JSONArray rows(String url, Object filter) throws Exception {
        return page(url, filter).getJSONArray("list");
    }

    /** The rows of POST {base}/getList for the filter. */
    protected JSONArray list(String base, Object filter) throws Exception {
        return rows(base + "/getList", filter);
    }

    /** The one row that a list endpoint finds for the filter. */
    protected JSONObject row(String url, Object filter) throws Exception {
        JSONArray rows = rows(url, filter);
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    /** The row whose key holds the value, null when there is none. */
    protected static JSONObject find(JSONArray rows, String key, Object value) {
        return rows.stream().map(JSONObject.class::cast).filter(r -> value.equals(r.get(key))).findFirst().orElse(null);
    }

    /** The approver's decision on a form through the workflow stand-in, which calls the flow's callback with the saved form. */
    protected JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return approve(processId, fullName, outcome, null);
    }

    /** The approver's decision sent with the form data of the approval page (as GET /{id} shows the form), which the callback receives. */
    protected JSONObject approve(String processId, String fullName, String outcome, JSONObject formData) throws Exception {
        MockHttpServletRequestBuilder request = post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome);
        return call(formData == null ? request : request.contentType(MediaType.APPLICATION_JSON).content(formData.toJSONString()));
    }

    /** The flow task's status of a form, null when it has none. */
    protected Integer flowStatus(String id) {
        FlowTaskEntity task = flowTaskMapper.selectById(id);
        return task == null ? null : task.getStatus();
    }

    /** The file that an export or template answer points at, as the download endpoint serves it. */
    protected byte[] downloadFile(JSONObject answer) throws Exception {
        String url = ApiTestSupport.<JSONObject>ok(answer).getString("url");
        MockHttpServletResponse file = mockMvc.perform(get(url)).andReturn().getResponse();
        assertEquals(200, file.getStatus(), url);
        return file.getContentAsByteArray();
    }

    /** Downloads the file of an export or template answer and reads its first sheet as text rows. */
    protected List<List<String>> download(JSONObject answer) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(downloadFile(answer)))) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                row.forEach(cell -> cells.add(formatter.formatCellValue(cell)));
                rows.add(cells);
            }
        }
        return rows;
    }

    /** Uploads a file as the import dialog does and answers the upload's answer. */
    protected JSONObject uploadFile(String url, String fileName, byte[] content) throws Exception {
        return call(multipart(url).file(new MockMultipartFile("file", fileName, null, content)));
    }

    /** Uploads an .xlsx built from the rows (the first is the header) and answers the stored file name. */
    protected String upload(String url, String... rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                String[] cells = rows[r].split(",", -1);
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            workbook.write(out);
        }
        return ApiTestSupport.<JSONObject>ok(uploadFile(url, "import.xlsx", out.toByteArray())).getString("name");
    }

    /** An opportunity (商机) of the project: project reportings make them; here one is stored directly. */
    protected String opportunity(String project) {
        RkProjectReportingEntity reporting = new RkProjectReportingEntity();
        reporting.setId(RandomUtil.uuId());
        reporting.setReportingProject(project);
        reporting.setCustomerName("客户" + project);
        rkProjectReportingService.save(reporting);
        return reporting.getId();
    }
}
