/*
 * Drives the office-supplies category endpoint through create, list lookup, export, update, detail
 * and delete in one test. The name carries System.nanoTime, so this run's row is found by name
 * alone. The id and generated code read from that row feed the later export, update and detail
 * calls.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaOfficeSuppliesCategoryControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/cd/Oaofficesuppliescategory";

    @Test
    void categoryTakesTheNextCodeAndIsExportedUpdatedAndDeleted() throws Exception {
        String name = "签字笔-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("officeName", name);
        form.put("officeUnit", "支");
        // The client-sent officeCode is not kept: the assertion below expects a generated code of
        // BG followed by at least four digits instead.
        form.put("officeCode", "mine");
        form.put("warehouseCount", "100");
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("officeName", name));
        String id = row.getString("id");
        String code = row.getString("officeCode");
        assertTrue(code.matches("BG\\d{4,}"), code);
        assertEquals("1", row.getString("companyId"));

        List<List<String>> sheet = export(URL, "officeCode,officeName,officeUnit", "officeName", name);
        assertEquals(Arrays.asList("编码", "名称", "计量单位"), sheet.get(0));
        assertEquals(Arrays.asList(code, name, "支"), sheet.get(1));

        form.put("officeUnit", "盒");
        ok(putJson(URL + "/" + id, form));
        assertEquals("盒", this.<JSONObject>ok(getJson(URL + "/detail/" + id)).getString("officeUnit"));
        deleteThenUpdateIsRefused(URL, id, form);
        assertEquals(0, list(URL, json("officeName", name)).size());
    }
}
