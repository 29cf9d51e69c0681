package com.zenrelix.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Calls an OA form's endpoints the way the PC client does: lists by a filter, and reads an exported sheet
 * from the download URL that the export answers.
 */
public abstract class OaFormTestSupport extends ApiTestSupport {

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
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        return answer.getJSONObject("data");
    }

    protected void assertRefused(JSONObject answer, String msg) {
        assertEquals(400, answer.getIntValue("code"), answer.toJSONString());
        assertEquals(msg, answer.getString("msg"));
    }

    /** Downloads the file behind an export's answer and reads its first sheet as text rows. */
    protected List<List<String>> sheet(JSONObject exportAnswer) throws Exception {
        MockHttpServletResponse response = mockMvc.perform(get(data(exportAnswer).getString("url"))).andReturn().getResponse();
        assertEquals(200, response.getStatus());
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                row.forEach(cell -> cells.add(cell.toString()));
                rows.add(cells);
            }
        }
        return rows;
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
