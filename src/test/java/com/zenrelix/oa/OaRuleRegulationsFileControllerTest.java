/*
 * Covers rule files under /api/oa/OaRuleRegulationsFile. The test seeds a dictionary type and one
 * data entry, which the list and detail turn into display names. Two files are posted, one with
 * enabledMark 1 and one with 0. The enabled one is then updated, given a new version with V1 kept
 * as history, and deleted.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaRuleRegulationsFileControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaRuleRegulationsFile";

    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Test
    void ruleIsListedVersionedAndDeleted() throws Exception {
        // The type is used as ruleType and the data entry under it as fileType. Both are named
        // with the tag, so each run saves new rows.
        DictionaryTypeEntity ruleType = new DictionaryTypeEntity();
        ruleType.setId("type" + tag);
        ruleType.setFullName("制度分类" + tag);
        ruleType.setEnCode("type" + tag);
        dictionaryTypeService.save(ruleType);
        DictionaryDataEntity fileType = new DictionaryDataEntity();
        fileType.setId("file" + tag);
        fileType.setDictionaryTypeId(ruleType.getId());
        fileType.setFullName("行政制度");
        fileType.setEnCode("admin" + tag);
        fileType.setEnabledMark(1);
        dictionaryDataService.save(fileType);

        // companyName and filePath are JSON strings: a list of company codes and a list of file
        // objects.
        postJson(URL, json("fileName", tag + "考勤制度", "fileVersion", "V1", "fileType", fileType.getId(), "ruleType", ruleType.getId(),
                "companyName", "[\"1\"]", "filePath", "[{\"name\":\"考勤.pdf\",\"fileId\":\"k.pdf\"}]", "enabledMark", 1));
        postJson(URL, json("fileName", tag + "旧制度", "fileType", fileType.getId(), "companyName", "[\"1\"]", "enabledMark", 0));

        // Without an enabledMark filter one row is listed, and with "0" one row is listed as well.
        // The row shows the dictionary names, the name of company "1" and the first file's name
        // instead of the stored ids and JSON.
        JSONObject row = list(URL, json("fileName", tag)).getJSONObject(0);
        assertEquals(1, list(URL, json("fileName", tag)).size());
        assertEquals(1, list(URL, json("fileName", tag, "enabledMark", "0")).size());
        assertEquals("行政制度", row.getString("fileType"));
        assertEquals("制度分类" + tag, row.getString("ruleType"));
        assertEquals("本公司", row.getString("companyName"));
        assertEquals("考勤.pdf", row.getString("filePath"));
        String id = row.getString("id");

        // The two company codes come back in detail as their names joined by a comma, in the order
        // given.
        assertEquals(200, putJson(URL + "/" + id, json("fileName", tag + "考勤制度", "fileType", fileType.getId(),
                "companyName", "[\"1\",\"1001\"]")).getIntValue("code"));
        assertEquals("本公司,综合管理部", getJson(URL + "/detail/" + id).getJSONObject("data").getString("companyName"));
        assertEquals(400, putJson(URL + "/no-such-id", json("companyName", "[]")).getIntValue("code"));

        // updateVersion replaces the version and the file, and keeps V1 with its old file as the
        // first history entry. An unknown id returns 400.
        putJson(URL + "/updateVersion/" + id, json("fileName", tag + "考勤制度", "fileVersion", "V2", "fileType", fileType.getId(),
                "companyName", "[\"1\"]", "filePath", "[{\"name\":\"考勤2.pdf\",\"fileId\":\"k2.pdf\"}]"));
        JSONObject detail = getJson(URL + "/detail/" + id).getJSONObject("data");
        assertEquals("V2", detail.getString("fileVersion"));
        assertEquals("考勤2.pdf", detail.getString("filePath"));
        JSONObject history = detail.getJSONArray("oaRuleRegulationsFileHistoryInfoVOList").getJSONObject(0);
        assertEquals("V1", history.getString("fileVersion"));
        assertEquals("考勤.pdf", history.getString("filePath"));
        assertEquals(400, putJson(URL + "/updateVersion/no-such-id", json("companyName", "[]")).getIntValue("code"));

        // After deletion, the name filter finds nothing, just as it never listed the file with
        // enabledMark 0.
        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("fileName", tag)).size());
    }
}
