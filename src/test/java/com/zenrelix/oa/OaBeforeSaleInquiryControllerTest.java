/*
 * Exercises pre-sale inquiries: the form with its material details and attachments, a detail list
 * paged and sorted across inquiries, and the Excel path of template, upload, preview, import and
 * export of failed rows. Inquiries are kept apart by a customer name made unique with nanoTime.
 * The material details go in under the key oabeforesaleinquiryList and are read back from the
 * detailList endpoint. The import checks that the supplier-support column accepts only yes or no.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaBeforeSaleInquiryControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaBeforeSaleInquiry";
    /**
     * The header text of the template's supplier-support column; the upload below uses it as a
     * column name so that the preview maps that column.
     */
    private static final String SUPPLIER = "是否需要厂商授权/厂商特殊支持（现场讲解、样机等）";

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        String customer = "询价客户" + System.nanoTime();
        // One material detail and one attachment entry are sent along with the inquiry itself.
        JSONObject form = json("customerName", customer, "supportStaff", "1", "status", 0,
                "oabeforesaleinquiryList", List.of(json("materialName", "服务器", "applyCount", "2")),
                "attachments", List.of(json("url", "[]")));
        assertEquals("保存成功", postJson(URL, form).getString("msg"));

        JSONArray rows = list(URL, json("customerName", customer));
        assertEquals(1, rows.size());
        assertEquals("管理员/admin", rows.getJSONObject(0).getString("supportStaff"));
        String id = rows.getJSONObject(0).getString("id");
        // Each detail row carries its parent inquiry's customer name, which is why the detail list
        // can be filtered by it.
        JSONArray details = rows(URL + "/detailList", json("customerName", customer));
        assertEquals("服务器", details.getJSONObject(0).getString("materialName"));
        assertEquals(customer, details.getJSONObject(0).getString("customerName"));

        // The detail list is replaced with one item, while the attachments in the form stay as
        // sent.
        form.put("oabeforesaleinquiryList", List.of(json("materialName", "交换机")));
        form.put("description", "加急");
        assertEquals("更新成功", putJson(URL + "/" + id, form).getString("msg"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("加急", info.getString("description"));
        assertEquals("交换机", info.getJSONArray("oabeforesaleinquiryList").getJSONObject(0).getString("materialName"));
        // The attachment is still present after the update, since the form still carried it.
        assertEquals(1, info.getJSONArray("attachments").size());
        // An unknown id answers code 400.
        assertEquals(400, putJson(URL + "/no-such-id", form).getIntValue("code"));

        row(export(URL, "customerName,description"), customer);
        // The detail export has one row per material, so it must hold the new material.
        row(export(URL + "/detail", "customerName,materialName"), "交换机");

        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("customerName", customer)).size());
    }

    /**
     * With two details and pageSize 1, page 2 reports a total of 2 and holds one row.
     */
    @Test
    void detailListPagesThroughTheDetailsOfTheMatchingInquiriesOnly() throws Exception {
        String customer = "询价客户" + System.nanoTime();
        postJson(URL, json("customerName", customer, "supportStaff", "1", "status", 0,
                "oabeforesaleinquiryList", List.of(json("materialName", "服务器"), json("materialName", "交换机")), "attachments", List.of()));
        JSONObject secondPage = ok(postJson(URL + "/detailList", json("customerName", customer, "currentPage", 2, "pageSize", 1)));
        assertEquals(2, secondPage.getJSONObject("pagination").getIntValue("total"));
        assertEquals(1, secondPage.getJSONArray("list").size());
        // Sorted ascending by material name, the test expects "交换机" first.
        assertEquals("交换机", rows(URL + "/detailList", json("customerName", customer, "sidx", "materialName", "sort", "asc")).getJSONObject(0).getString("materialName"));
        // A name no inquiry has must give an empty detail list.
        assertEquals(0, rows(URL + "/detailList", json("customerName", customer + "无")).size());
    }

    /**
     * The supplier column is index 5, the sixth column of the downloaded template.
     */
    @Test
    void importReadsTheTemplateColumnsAndReportsRowsWhoseSupplierAnswerIsNotYesOrNo() throws Exception {
        assertEquals(SUPPLIER, download(getJson(URL + "/TemplateDownload")).get(0).get(5));

        // Uploads a header row and two data rows: the first answers "是", the second "也许", which is
        // neither yes nor no.
        String fileName = upload(URL + "/Uploader", "材料名称,品牌," + SUPPLIER, "服务器,华为,是", "交换机,思科,也许");
        JSONArray preview = getJson(URL + "/ImportPreview?fileName=" + fileName).getJSONObject("data").getJSONArray("dataRow");
        assertEquals(2, preview.size());
        assertEquals("华为", preview.getJSONObject(0).getString("materialBrand"));
        // A file name that climbs out of the upload folder is refused with the same message as a
        // wrong file.
        assertEquals("选择文件不符合导入", getJson(URL + "/ImportPreview?fileName=../x.xlsx").getString("msg"));
        // A non-spreadsheet extension is refused at upload.
        assertEquals("选择文件不符合导入", uploadFile(URL + "/Uploader", "询价.txt", new byte[]{1}).getString("msg"));

        // Importing both preview rows gives one success and one failure, and the failure is the
        // "也许" row.
        JSONObject result = postJson(URL + "/ImportData", json("list", preview)).getJSONObject("data");
        assertEquals(1, result.getIntValue("snum"));
        assertEquals(1, result.getIntValue("fnum"));
        JSONObject failed = result.getJSONArray("failResult").getJSONObject(0);
        assertEquals("交换机", failed.getString("materialName"));
        // The accepted answer "是" is stored as "1".
        JSONObject ok = postJson(URL + "/ImportData", json("list", List.of(preview.get(0)))).getJSONObject("data");
        assertEquals("1", ok.getJSONArray("successResult").getJSONObject(0).getString("isNeedSupplier"));

        // The exception export writes the failed row together with its error message.
        List<String> report = row(download(postJson(URL + "/ExportExceptionData", json("list", List.of(failed)))), "交换机");
        assertTrue(report.contains(failed.getString("errMsg")));
    }
}
