/*
 * Tests file records through two paths. The first test creates records with attachments, lists
 * them, updates one, confirms both in a batch, returns one and deletes one. The second downloads
 * the import template, uploads a sheet, previews it and imports the rows. The import test first
 * writes dictionary entries so that names in the sheet can be mapped to stored codes. A row whose
 * type has no entry or whose count is blank fails and is reported by its file code. The list and
 * detail views put the creator's display text in fileId, while the info view returns the raw id
 * with a separate name field.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.contract.utils.FileEncodeEnum;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class OaFileRecordControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFileRecord";

    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Test
    void fileRecordWithAttachmentsIsListedUpdatedConfirmedAndDeleted() throws Exception {
        // The first record has one attachment and a fixed fileDate; the second has none.
        postJson(URL, json("fileCode", tag + "-1", "fileName", tag + "甲", "recordStatus", "not Returned", "fileDate", 1796083200000L,
                "attachmentList", new Object[]{json("fileId", "a.pdf", "name", "a.pdf")}));
        postJson(URL, json("fileCode", tag + "-2", "fileName", tag + "乙", "recordStatus", "not Returned", "attachmentList", new Object[]{}));

        JSONArray rows = list(URL, json("fileName", tag));
        // Both records carry tag plus a suffix, so the tag filter matches the two of them, with
        // the "-1" record first.
        assertEquals(2, rows.size());
        assertEquals(tag + "-1", rows.getJSONObject(0).getString("fileCode"));
        assertEquals("管理员/admin", rows.getJSONObject(0).getString("fileId"));
        // The attachment is stored with fileType "contract".
        assertEquals("contract", rows.getJSONObject(0).getJSONArray("attachmentList").getJSONObject(0).getString("fileType"));
        String id = rows.getJSONObject(0).getString("id");
        String other = rows.getJSONObject(1).getString("id");

        // The update replaces the one attachment with two, which the size check below confirms.
        assertEquals(200, putJson(URL + "/" + id, json("id", id, "fileCode", tag + "-1", "fileName", tag + "甲改", "recordStatus", "not Returned",
                "attachmentList", new Object[]{json("fileId", "b.pdf", "name", "b.pdf"), json("fileId", "c.pdf", "name", "c.pdf")})).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(tag + "甲改", info.getString("fileName"));
        // The info view gives the raw creator id in fileId and its display text in fileIdName; the
        // list and detail views put the display text in fileId itself.
        assertEquals("1", info.getString("fileId"));
        assertEquals("管理员/admin", info.getString("fileIdName"));
        assertEquals(2, info.getJSONArray("attachmentList").size());
        assertEquals("管理员/admin", getJson(URL + "/detail/" + id).getJSONObject("data").getString("fileId"));
        assertEquals(400, putJson(URL + "/no-such-id", json("fileName", "x")).getIntValue("code"));

        // batchConfirm takes comma-separated ids and moves both records to archived.
        getJson(URL + "/batchConfirm/" + id + "," + other);
        assertEquals(2, list(URL, json("fileName", tag, "recordStatus", "archived")).size());
        assertEquals(200, getJson(URL + "/returnFile/" + id).getIntValue("code"));

        deleteJson(URL + "/" + other);
        // find returns null once no listed row has the deleted id.
        assertNull(find(list(URL, json("fileName", tag)), "id", other));
    }

    @Test
    void uploadedSheetIsPreviewedAndItsGoodRowsAreImported() throws Exception {
        // Each entry is a dictionary type code, a display name and the stored code; the import
        // maps the names in the sheet through these entries.
        String[][] entries = {{FileEncodeEnum.CHOSE_TYPE_DICT.getEncode(), "人事", "manpower"}, {FileEncodeEnum.RECORD_STATUS_DICT.getEncode(), "已归档", "archived"},
                {FileEncodeEnum.COMPANY_NAME.getEncode(), "本公司", "1"}, {FileEncodeEnum.SECRECY_LEVEL_DICT.getEncode(), "普通", "common"}, {FileEncodeEnum.RECORD_PATTEN.getEncode(), "纸质", "paper"}};
        for (String[] entry : entries) {
            // The fixed id "import-" plus the type makes saveOrUpdate overwrite the same entries
            // on every run instead of adding duplicates.
            dictionaryDataService.saveOrUpdate(JsonUtil.getJsonToBean(json("id", "import-" + entry[0], "dictionaryTypeId", entry[0], "fullName", entry[1], "enCode", entry[2], "enabledMark", 1), DictionaryDataEntity.class));
        }
        // The header row is taken from the template, so the uploaded sheet has the columns the
        // import expects.
        String header = String.join(",", download(getJson(URL + "/TemplateDownload")).get(0));
        // The first two rows are valid, with counts 2 and 1 in the thirteenth cell. The third row
        // has a type with no dictionary entry and an empty count.
        String name = upload(URL + "/Uploader", header, "人事,本公司,,已归档," + tag + "甲," + tag + "-1,普通,,G1,卷甲,纸质,,2,",
                "人事,本公司,,已归档," + tag + "乙," + tag + "-2,普通,,G2,卷乙,纸质,,1,", "不存在,本公司,,已归档," + tag + "丙," + tag + "-3,普通,,G3,卷丙,纸质,,,");
        // The preview reads the uploaded file by the name that the upload returned.
        JSONObject preview = call(get(URL + "/ImportPreview").param("fileName", name)).getJSONObject("data");
        JSONObject first = preview.getJSONArray("dataRow").getJSONObject(0);
        assertEquals(tag + "甲", first.getString("fileName"));
        assertEquals(tag + "-1", first.getString("fileCode"));
        assertEquals("类型", preview.getJSONArray("columns").getJSONObject(0).getString("ColumnName"));

        // The preview's rows are posted back unchanged as the import input.
        JSONObject result = postJson(URL + "/ImportData", json("list", preview.getJSONArray("dataRow"))).getJSONObject("data");
        assertEquals(2, result.getIntValue("snum"));
        assertEquals(1, result.getIntValue("fnum"));
        // Both errors of the failed row are joined with ";" into one message, and each ends with
        // the row's file code.
        assertEquals("类型不存在编码：" + tag + "-3;份数不能为空编码：" + tag + "-3", result.getJSONArray("failResult").getJSONObject(0).getString("errMsg"));
        // Sorting by fileCode in ascending order puts the "-1" row first.
        JSONArray rows = list(URL, json("fileName", tag, "sidx", "fileCode", "sort", "asc"));
        assertEquals(2, rows.size());
        JSONObject imported = rows.getJSONObject(0);
        // The imported row stores codes for type and pattern with their names beside them, and the
        // count as an integer.
        assertEquals(Arrays.asList(tag + "-1", "manpower", "人事", "archived", "paper", "纸质", 2, "G1", "卷甲", "管理员/admin"), Arrays.asList(imported.getString("fileCode"),
                imported.getString("choseType"), imported.getString("choseTypeName"), imported.getString("recordStatus"), imported.getString("recordPattern"),
                imported.getString("recordPatternName"), imported.getInteger("number"), imported.getString("recordCode"), imported.getString("recordName"), imported.getString("fileId")));

        // An upload that is not a spreadsheet is refused.
        assertEquals(400, uploadFile(URL + "/Uploader", "档案.txt", new byte[]{1}).getIntValue("code"));
        // A fileName that starts with "../" is refused by the preview.
        assertEquals(400, call(get(URL + "/ImportPreview").param("fileName", "../" + name)).getIntValue("code"));
        ByteArrayOutputStream empty = new ByteArrayOutputStream();
        // Reading and rewriting the template gives a workbook with the header and no data rows, so
        // its preview is refused.
        new XSSFWorkbook(new ByteArrayInputStream(downloadFile(getJson(URL + "/TemplateDownload")))).write(empty);
        String emptyName = uploadFile(URL + "/Uploader", "空.xlsx", empty.toByteArray()).getJSONObject("data").getString("name");
        assertEquals(400, call(get(URL + "/ImportPreview").param("fileName", emptyName)).getIntValue("code"));
    }
}
