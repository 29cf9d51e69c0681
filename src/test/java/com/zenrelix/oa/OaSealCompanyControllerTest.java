/*
 * Exercises the seal company endpoint over HTTP through helpers inherited from OaFormTestSupport.
 * One test creates two companies, checks the generated code and the display conversions, then
 * updates, exports and deletes one of them. The other test checks which companies the form picker
 * lets the current user choose. Both tests post records first and read them back through list
 * queries, so every assertion depends on the earlier posts having succeeded.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaSealCompanyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaSealCompany";

    @Test
    void sealCompanyIsCodedListedUpdatedExportedAndDeleted() throws Exception {
        // No encode is sent here, so the server generates one from the name. The second company
        // supplies its own HN code instead.
        postJson(URL, json("companyName", "华东分公司" + tag, "enabledMark", "1", "companyId", "1"));
        postJson(URL, json("companyName", "华南分公司" + tag, "encode", "HN" + tag, "enabledMark", "0", "companyId", "1"));

        // Filtering by tag alone is expected to return rows whose names only end with tag, so the
        // name filter matches part of a name. find then picks the exact row.
        JSONObject east = find(list(URL, json("companyName", tag)), "companyName", "华东分公司" + tag);
        assertEquals("HDFGS" + tag.toUpperCase(), east.getString("encode"));
        // The stored enabledMark "1" comes back as a display label. The creator and department
        // come back as names rather than ids, so list rows are converted for display.
        assertEquals("开", east.getString("enabledMark"));
        assertEquals("管理员/admin", east.getString("creatorUserId"));
        assertEquals("综合管理部", east.getString("deptId"));
        String id = east.getString("id");

        // The update sends useDept as a JSON array string. The second test relies on the same
        // field to let a department choose the seal.
        assertEquals(200, putJson(URL + "/" + id, json("id", id, "companyName", "华东公司" + tag, "enabledMark", "1",
                "companyId", "1", "useDept", "[\"1\",\"1001\"]")).getIntValue("code"));
        JSONObject detail = getJson(URL + "/detail/" + id).getJSONObject("data");
        assertEquals("华东公司" + tag, detail.getString("companyName"));
        // The code is regenerated from the new name on update: it changes from HDFGS to HDGS,
        // followed by the upper-cased tag.
        assertEquals("HDGS" + tag.toUpperCase(), detail.getString("encode"));
        assertEquals("管理员/admin", detail.getString("creatorUserId"));

        export(URL, "companyName,encode", "companyName", tag);

        deleteJson(URL + "/" + id);
        // After the delete, the row is gone from the list and the detail endpoint answers code 400
        // rather than empty data.
        assertNull(find(list(URL, json("companyName", tag)), "id", id));
        assertEquals(400, getJson(URL + "/detail/" + id).getIntValue("code"));
    }

    @Test
    void formListOffersOnlyEnabledCompaniesOfTheUsersDepartment() throws Exception {
        postJson(URL, json("companyName", "部门章" + tag, "enabledMark", "1", "companyId", "1", "useDept", "[\"1\",\"1001\"]"));
        postJson(URL, json("companyName", "本公司章" + tag, "enabledMark", "1", "companyId", "1"));
        postJson(URL, json("companyName", "停用章" + tag, "enabledMark", "0", "companyId", "1"));
        postJson(URL, json("companyName", "他公司章" + tag, "enabledMark", "1", "companyId", "2"));

        // pageSize 500 keeps all four test rows on one page, so find can locate each of them.
        var rows = rows(URL + "/getListForForm", json("pageSize", 500, "companyName", tag));
        // Across the four rows posted above, canChoose is true for the enabled company 1 seals,
        // with or without useDept. It is false for the disabled seal and for the company 2 seal,
        // so both enabledMark and companyId decide the choice.
        assertTrue(find(rows, "companyName", "部门章" + tag).getBooleanValue("canChoose"));
        assertTrue(find(rows, "companyName", "本公司章" + tag).getBooleanValue("canChoose"));
        assertFalse(find(rows, "companyName", "停用章" + tag).getBooleanValue("canChoose"));
        assertFalse(find(rows, "companyName", "他公司章" + tag).getBooleanValue("canChoose"));
    }
}
