package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class OaFileRecordControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFileRecord";

    @Test
    void fileRecordWithAttachmentsIsListedUpdatedConfirmedAndDeleted() throws Exception {
        postJson(URL, json("fileCode", tag + "-1", "fileName", tag + "甲", "recordStatus", "not Returned", "fileDate", 1796083200000L,
                "attachmentList", new Object[]{json("fileId", "a.pdf", "name", "a.pdf")}));
        postJson(URL, json("fileCode", tag + "-2", "fileName", tag + "乙", "recordStatus", "not Returned", "attachmentList", new Object[]{}));

        JSONArray rows = list(URL, json("fileName", tag));
        assertEquals(2, rows.size());
        assertEquals(tag + "-1", rows.getJSONObject(0).getString("fileCode"));
        assertEquals("管理员/admin", rows.getJSONObject(0).getString("fileId"));
        assertEquals("contract", rows.getJSONObject(0).getJSONArray("attachmentList").getJSONObject(0).getString("fileType"));
        String id = rows.getJSONObject(0).getString("id");
        String other = rows.getJSONObject(1).getString("id");

        assertEquals(200, putJson(URL + "/" + id, json("id", id, "fileCode", tag + "-1", "fileName", tag + "甲改", "recordStatus", "not Returned",
                "attachmentList", new Object[]{json("fileId", "b.pdf", "name", "b.pdf"), json("fileId", "c.pdf", "name", "c.pdf")})).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(tag + "甲改", info.getString("fileName"));
        assertEquals("1", info.getString("fileId"));
        assertEquals("管理员/admin", info.getString("fileIdName"));
        assertEquals(2, info.getJSONArray("attachmentList").size());
        assertEquals("管理员/admin", getJson(URL + "/detail/" + id).getJSONObject("data").getString("fileId"));
        assertEquals(400, putJson(URL + "/no-such-id", json("fileName", "x")).getIntValue("code"));

        getJson(URL + "/batchConfirm/" + id + "," + other);
        assertEquals(2, list(URL, json("fileName", tag, "recordStatus", "archived")).size());

        deleteJson(URL + "/" + other);
        assertNull(find(list(URL, json("fileName", tag)), "id", other));
    }

    @Test
    void uploadedSheetIsPreviewedAndImported() throws Exception {
        XSSFWorkbook template = new XSSFWorkbook(new ByteArrayInputStream(downloadFile(getJson(URL + "/TemplateDownload"))));
        Sheet sheet = template.getSheetAt(0);
        Row row = sheet.createRow(1);
        row.createCell(0).setCellValue("1");
        row.createCell(4).setCellValue(tag);
        row.createCell(5).setCellValue(tag + "-code");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        template.write(out);

        String name = uploadFile(URL + "/Uploader", "档案.xlsx", out.toByteArray()).getJSONObject("data").getString("name");
        JSONObject preview = call(get(URL + "/ImportPreview").param("fileName", name)).getJSONObject("data");
        JSONObject first = preview.getJSONArray("dataRow").getJSONObject(0);
        assertEquals(tag, first.getString("fileName"));
        assertEquals(tag + "-code", first.getString("fileCode"));
        assertEquals("类型", preview.getJSONArray("columns").getJSONObject(0).getString("ColumnName"));
        assertEquals(1, postJson(URL + "/ImportData", json("list", preview.getJSONArray("dataRow"))).getJSONObject("data").getIntValue("snum"));

        assertEquals(400, uploadFile(URL + "/Uploader", "档案.txt", new byte[]{1}).getIntValue("code"));
        assertEquals(400, call(get(URL + "/ImportPreview").param("fileName", "../" + name)).getIntValue("code"));
        ByteArrayOutputStream empty = new ByteArrayOutputStream();
        new XSSFWorkbook(new ByteArrayInputStream(downloadFile(getJson(URL + "/TemplateDownload")))).write(empty);
        String emptyName = uploadFile(URL + "/Uploader", "空.xlsx", empty.toByteArray()).getJSONObject("data").getString("name");
        assertEquals(400, call(get(URL + "/ImportPreview").param("fileName", emptyName)).getIntValue("code"));
    }
}
