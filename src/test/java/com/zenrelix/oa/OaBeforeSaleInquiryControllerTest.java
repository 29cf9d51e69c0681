package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class OaBeforeSaleInquiryControllerTest extends OaSalesFormTestSupport {
    private static final String URL = "/api/oa/OaBeforeSaleInquiry";
    private static final String SUPPLIER = "是否需要厂商授权/厂商特殊支持（现场讲解、样机等）";

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        String customer = "询价客户" + System.nanoTime();
        JSONObject form = json("customerName", customer, "supportStaff", "1", "status", 0,
                "oabeforesaleinquiryList", List.of(json("materialName", "服务器", "applyCount", "2")),
                "attachments", List.of(json("url", "[]")));
        assertEquals("保存成功", postJson(URL, form).getString("msg"));

        JSONArray rows = list(URL + "/getList", json("customerName", customer));
        assertEquals(1, rows.size());
        assertEquals("管理员/admin", rows.getJSONObject(0).getString("supportStaff"));
        String id = rows.getJSONObject(0).getString("id");
        JSONArray details = list(URL + "/detailList", json("customerName", customer));
        assertEquals("服务器", details.getJSONObject(0).getString("materialName"));
        assertEquals(customer, details.getJSONObject(0).getString("customerName"));

        form.put("oabeforesaleinquiryList", List.of(json("materialName", "交换机")));
        form.put("description", "加急");
        assertEquals("更新成功", putJson(URL + "/" + id, form).getString("msg"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("加急", info.getString("description"));
        assertEquals("交换机", info.getJSONArray("oabeforesaleinquiryList").getJSONObject(0).getString("materialName"));
        assertEquals(1, info.getJSONArray("attachments").size());
        assertEquals(400, putJson(URL + "/no-such-id", form).getIntValue("code"));

        assertTrue(export(URL + "/Actions/Export", "customerName,description").contains(customer));
        assertTrue(export(URL + "/detail/Actions/Export", "customerName,materialName").contains("交换机"));

        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL + "/getList", json("customerName", customer)).size());
    }

    @Test
    void importReadsTheTemplateColumnsAndReportsRowsWhoseSupplierAnswerIsNotYesOrNo() throws Exception {
        assertEquals(SUPPLIER, cells(download(getJson(URL + "/TemplateDownload"))).get(5));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            String[][] rows = {{"材料名称", "品牌", SUPPLIER}, {"服务器", "华为", "是"}, {"交换机", "思科", "也许"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        JSONObject uploaded = call(multipart(URL + "/Uploader").file(new MockMultipartFile("file", "询价.xlsx", null, out.toByteArray())));
        String fileName = uploaded.getJSONObject("data").getString("name");
        JSONArray preview = getJson(URL + "/ImportPreview?fileName=" + fileName).getJSONObject("data").getJSONArray("dataRow");
        assertEquals(2, preview.size());
        assertEquals("华为", preview.getJSONObject(0).getString("materialBrand"));
        assertEquals("选择文件不符合导入", getJson(URL + "/ImportPreview?fileName=../x.xlsx").getString("msg"));
        assertEquals("选择文件不符合导入", call(multipart(URL + "/Uploader")
                .file(new MockMultipartFile("file", "询价.txt", null, new byte[]{1}))).getString("msg"));

        JSONObject result = postJson(URL + "/ImportData", json("list", preview)).getJSONObject("data");
        assertEquals(1, result.getIntValue("snum"));
        assertEquals(1, result.getIntValue("fnum"));
        JSONObject failed = result.getJSONArray("failResult").getJSONObject(0);
        assertEquals("交换机", failed.getString("materialName"));
        JSONObject ok = postJson(URL + "/ImportData", json("list", List.of(preview.get(0)))).getJSONObject("data");
        assertEquals("1", ok.getJSONArray("successResult").getJSONObject(0).getString("isNeedSupplier"));

        List<String> report = cells(download(postJson(URL + "/ExportExceptionData", json("list", List.of(failed)))));
        assertTrue(report.contains("交换机"));
        assertTrue(report.contains(failed.getString("errMsg")));
    }
}
