package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The OA forms' shared steps: the approver's decision through the workflow stand-in, and the
 * download of what an export or a template download answers.
 */
abstract class OaSalesFormTestSupport extends ApiTestSupport {
    @Autowired
    private CrmCustomerService crmCustomerService;

    /** A customer that the forms refer to, as the customer module would have created it. */
    protected CrmCustomerEntity customer() {
        CrmCustomerEntity customer = new CrmCustomerEntity();
        customer.setId(RandomUtil.uuId());
        customer.setName("客户" + customer.getId());
        customer.setAddress("[\"44\"]");
        crmCustomerService.save(customer);
        return customer;
    }

    protected JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return call(post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome));
    }

    /** Downloads the file that an export or template answer points at; it must be an xlsx. */
    protected byte[] download(JSONObject answer) throws Exception {
        String url = answer.getJSONObject("data").getString("url");
        byte[] file = mockMvc.perform(get(url)).andReturn().getResponse().getContentAsByteArray();
        assertTrue(file.length > 0 && file[0] == 'P' && file[1] == 'K', url);
        return file;
    }

    /** An export without selected fields is refused; with them it answers a file, whose cells are returned. */
    protected List<String> export(String url, String selectKey) throws Exception {
        JSONObject refused = getJson(url + "?dataType=1");
        assertEquals(400, refused.getIntValue("code"));
        assertEquals("请选择导出字段", refused.getString("msg"));
        return cells(download(getJson(url + "?dataType=1&selectKey=" + selectKey)));
    }

    protected List<String> cells(byte[] xlsx) throws Exception {
        List<String> cells = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            for (Row row : workbook.getSheetAt(0)) {
                for (Cell cell : row) {
                    cells.add(new DataFormatter().formatCellValue(cell));
                }
            }
        }
        return cells;
    }

    protected JSONArray list(String url, JSONObject query) throws Exception {
        return postJson(url, query).getJSONObject("data").getJSONArray("list");
    }

    protected static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }
}
