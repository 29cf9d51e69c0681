/*
 * Checks the archive record endpoints under /api/oa/oaRecord, plus an import that maps dictionary
 * names to codes. The first test creates one record with two items and walks it through search,
 * item entry, export, update with a change log, a status change, scanning by file code and
 * deletion. Each step reads data produced by the step before it. The second test seeds the
 * dictionary entries the import looks up, then imports two valid rows and one row with an unknown
 * type.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.contract.utils.FileEncodeEnum;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaRecordControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/oaRecord";

    @Autowired
    private OaRecordService recordService;
    @Autowired
    private OaRecordSubitemService subitemService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Test
    void recordWithItemsIsSearchedUpdatedLoggedExportedAndDeleted() throws Exception {
        // One record owned by company "1" with two items: one of type paper with number 1, one of
        // type copy with number 2.
        postJson(URL, json("recordName", tag + "盒", "fileCode", tag, "fileName", "档案", "recordStatus", "archived", "companyId", "1",
                "oaRecordItemList", new Object[]{json("recordSubitemName", "子项" + tag + "A", "subitemType", "paper", "number", 1),
                        json("recordSubitemName", "子项" + tag + "B", "subitemType", "copy", "number", 2)}));
        // The list shows companyId as the company's name rather than the stored code "1", and
        // embeds both items. Searching by an item's name also finds the record.
        JSONObject row = list(URL, json("keyword", tag + "盒")).getJSONObject(0);
        assertEquals("本公司", row.getString("companyId"));
        assertEquals(2, row.getJSONArray("recordSubitemList").size());
        String id = row.getString("id");
        assertEquals("1", recordService.getInfo(id).getCreatorUserId());
        assertEquals(id, list(URL, json("keyword", "子项" + tag + "B")).getJSONObject(0).getString("id"));
        assertEquals(tag + "盒", rows(URL + "/getSingleList", json("pageSize", 5, "keyword", tag + "盒")).getJSONObject(0).getString("recordName"));

        JSONArray items = getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaRecordItemList");
        // Entering one existing item id returns three item rows, and the third carries
        // isNewSubitem 0.
        JSONArray entered = postJson(URL + "/oaRecordEnter", json("id", id, "subitemIds", new Object[]{items.getJSONObject(0).getString("id")}))
                .getJSONObject("data").getJSONArray("oaRecordItemList");
        assertEquals(3, entered.size());
        assertEquals(0, entered.getJSONObject(2).getIntValue("isNewSubitem"));

        // The check is "at least three" rather than an exact count, because other rows sharing the
        // file name 档案 can match the filter too.
        assertTrue(export(URL, "recordName,recordSubitemName", "fileName", "档案").size() >= 3);

        // The update replaces both items with a single item C, so the detail afterwards holds one
        // item. The first log entry's former value contains the old record name.
        assertEquals(200, putJson(URL + "/" + id, json("id", id, "recordName", tag + "盒改", "fileCode", tag, "fileName", "档案",
                "recordStatus", "archived", "companyId", "1", "oaRecordItemList", new Object[]{json("recordSubitemName", "子项" + tag + "C", "number", 1)})).getIntValue("code"));
        JSONObject detail = getJson(URL + "/detail/" + id).getJSONObject("data");
        assertEquals(1, detail.getJSONArray("oaRecordItemList").size());
        assertTrue(detail.getJSONArray("oaRecordLogItemList").getJSONObject(0).getString("former").contains(tag + "盒"));
        // Updating an unknown id returns code 400.
        assertEquals(400, putJson(URL + "/no-such-id", json("recordName", "x")).getIntValue("code"));

        // Setting the record's status to lend also sets its first item's subitemStates to lend.
        getJson(URL + "/recordStatus/lend/" + id);
        assertEquals("lend", recordService.getInfo(id).getRecordStatus());
        assertEquals("lend", getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaRecordItemList").getJSONObject(0).getString("subitemStates"));

        // Scanning by file code returns the record. An empty body or an unknown code returns 400.
        assertEquals(id, postJson(URL + "/scanning", json("fileCode", tag)).getJSONObject("data").getString("id"));
        assertEquals(400, postJson(URL + "/scanning", json()).getIntValue("code"));
        assertEquals(400, postJson(URL + "/scanning", json("fileCode", "no-such-code")).getIntValue("code"));

        deleteJson(URL + "/" + id);
        assertNull(recordService.getInfo(id));
    }

    @Test
    void importTurnsDictionaryNamesIntoCodesAndRejectsUnknownOnes() throws Exception {
        // Each row holds a dictionary type code, a display name and a stored code. The import is
        // expected to turn the display name into the stored code.
        String[][] entries = {{FileEncodeEnum.CHOSE_TYPE_DICT.getEncode(), "人事", "manpower"}, {FileEncodeEnum.RECORD_STATUS_DICT.getEncode(), "已归档", "archived"},
                {FileEncodeEnum.COMPANY_NAME.getEncode(), "本公司", "1"}, {FileEncodeEnum.SECRECY_LEVEL_DICT.getEncode(), "普通", "common"},
                {FileEncodeEnum.RECORD_PATTEN.getEncode(), "纸质", "paper"}, {FileEncodeEnum.RECORD_subitem.getEncode(), "正常", "normal"}};
        for (String[] entry : entries) {
            DictionaryDataEntity data = new DictionaryDataEntity();
            // The id is derived from the type code and saveOrUpdate is used, so rerunning the test
            // overwrites each entry instead of adding another one.
            data.setId("import-" + entry[0]);
            data.setDictionaryTypeId(entry[0]);
            data.setFullName(entry[1]);
            data.setEnCode(entry[2]);
            data.setEnabledMark(1);
            dictionaryDataService.saveOrUpdate(data);
        }
        JSONObject valid = json("choseType", "人事", "recordStatus", "已归档", "companyId", "本公司", "secrecyLevel", "普通",
                "subitemType", "纸质", "subitemStates", "正常", "number", 2, "fileName", "管理员", "fileCode", tag);
        // A clone of the valid row with a different item name, sharing the same fileCode. Both
        // rows therefore land in one record with two items.
        JSONObject second = (JSONObject) valid.clone();
        second.put("recordSubitemName", "第二件");
        // This row has an unknown type and no number. Both problems are reported in a single
        // errMsg, joined by a semicolon and each followed by the item code X1.
        JSONObject unknown = json("choseType", "不存在", "recordStatus", "已归档", "companyId", "本公司", "secrecyLevel", "普通",
                "subitemType", "纸质", "subitemStates", "正常", "fileCode", tag + "x", "subitemCode", "X1");

        JSONObject result = postJson(URL + "/ImportData", json("list", new Object[]{valid, second, unknown})).getJSONObject("data");
        assertEquals(2, result.getIntValue("snum"));
        assertEquals(1, result.getIntValue("fnum"));
        assertEquals("类型不存在编码：X1;份数不能为空编码：X1", result.getJSONArray("failResult").getJSONObject(0).getString("errMsg"));

        OaRecordEntity imported = recordService.getOne(new QueryWrapper<OaRecordEntity>().lambda().eq(OaRecordEntity::getFileCode, tag));
        assertEquals("manpower", imported.getChoseType());
        assertEquals("archived", imported.getRecordStatus());
        // The imported record carries department "1001", although none of the rows names a
        // department.
        assertEquals("1001", imported.getDepartmentId());
        assertEquals(2, subitemService.getInfoList(imported.getId()).size());
        assertEquals("paper", subitemService.getInfoList(imported.getId()).get(0).getSubitemType());
    }
}
