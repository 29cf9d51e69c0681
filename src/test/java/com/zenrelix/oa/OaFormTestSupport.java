package com.zenrelix.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.mapper.FlowTaskMapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/**
 * Calls the oa forms as the PC client does: answers are unwrapped, lists filtered, files exported,
 * downloaded and uploaded as .xlsx.
 */
public abstract class OaFormTestSupport extends ApiTestSupport {
    @Autowired
    private FlowTaskMapper flowTaskMapper;

    /** The data of a successful answer. */
    protected static <T> T ok(JSONObject answer) {
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return (T) answer.get("data");
    }

    /** The rows of the first page of a list, filtered by name/value pairs. */
    protected JSONArray rows(String url, Object... filters) throws Exception {
        JSONObject query = new JSONObject();
        query.put("currentPage", 1);
        query.put("pageSize", 20);
        for (int i = 0; i < filters.length; i += 2) {
            query.put((String) filters[i], filters[i + 1]);
        }
        return this.<JSONObject>ok(postJson(url, query)).getJSONArray("list");
    }

    /** The one row that the filters find. */
    protected JSONObject row(String url, Object... filters) throws Exception {
        JSONArray rows = rows(url, filters);
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    /** The flow task's status of a form, null when it has none. */
    protected Integer flowStatus(String id) {
        FlowTaskEntity task = flowTaskMapper.selectById(id);
        return task == null ? null : task.getStatus();
    }

    /** Deletes a form: its flow task goes with it, and an update of it is then refused. */
    protected void deleteThenUpdateIsRefused(String url, String id, Object form) throws Exception {
        ok(deleteJson(url + "/" + id));
        assertNull(flowStatus(id));
        assertEquals(400, putJson(url + "/" + id, form).getIntValue("code"));
    }

    /** Downloads the file of an export or template answer and reads its first sheet as text rows. */
    protected List<List<String>> download(JSONObject answer) throws Exception {
        String url = this.<JSONObject>ok(answer).getString("url");
        byte[] file = mockMvc.perform(get(url)).andReturn().getResponse().getContentAsByteArray();
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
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
        JSONObject answer = call(multipart(url).file(new MockMultipartFile("file", "import.xlsx", null, out.toByteArray())));
        return this.<JSONObject>ok(answer).getString("name");
    }


    /** The rows of a getList call with the given filter. */
    protected JSONArray list(String base, Object filter) throws Exception {
        return rows(base + "/getList", filter);
    }

    /** The first page of rows that a list endpoint answers for the given filter. */
    protected JSONArray rows(String url, Object filter) throws Exception {
        JSONObject body = JSON.parseObject(JSON.toJSONString(filter));
        body.put("currentPage", 1);
        body.put("pageSize", 20);
        JSONObject answer = postJson(url, body);
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return answer.getJSONObject("data").getJSONArray("list");
    }

    /** The single row that a getList call with the given filter finds. */
    protected JSONObject one(String base, Object filter) throws Exception {
        JSONArray rows = list(base, filter);
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    protected JSONObject data(JSONObject answer) {
        return ok(answer);
    }

    protected void assertRefused(JSONObject answer, String msg) {
        assertEquals(400, answer.getIntValue("code"), answer.toJSONString());
        assertEquals(msg, answer.getString("msg"));
    }

    /** Downloads the file behind an export's answer and reads its first sheet as text rows. */
    protected List<List<String>> sheet(JSONObject exportAnswer) throws Exception {
        return download(exportAnswer);
    }

    /** The exported row whose cells hold the given text. */
    protected List<String> row(List<List<String>> rows, String text) {
        return rows.stream().filter(r -> r.contains(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not in " + rows));
    }

    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private CrmCustomerService crmCustomerService;

    /** A signed contract of the company with one end customer, as the contract module keeps it. */
    protected String contract() {
        CrmCustomerEntity customer = new CrmCustomerEntity();
        customer.setId(unique("customer-"));
        customer.setName("第一医院");
        customer.setCompanyId("1");
        crmCustomerService.save(customer);
        RkContractEntity contract = new RkContractEntity();
        contract.setId(unique("contract-"));
        contract.setContractCode(unique("HT-"));
        contract.setContractName("医院信息化合同");
        contract.setContractAmount(new BigDecimal(100000));
        contract.setCompanyId("1");
        contract.setCustomerIds(customer.getId());
        contract.setIsAgent(0);
        contract.setSalerName("管理员");
        rkContractService.save(contract);
        return contract.getId();
    }

    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}
