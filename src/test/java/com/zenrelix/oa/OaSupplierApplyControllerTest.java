package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaSupplierApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/example/OaSupplierApply";

    private JSONObject form(String name, int status) {
        JSONObject form = new JSONObject();
        form.put("supplierName", name);
        form.put("legalPerson", "张三");
        form.put("status", status);
        form.put("licenseList", List.of(JSONObject.parseObject("{\"url\":\"license.pdf\"}")));
        for (String list : new String[]{"honestList", "otherList", "agencyList", "environmentDiplomaList"}) {
            form.put(list, List.of());
        }
        return form;
    }

    @Test
    void applicationsGetSupplierCodesAndAreListedViewedUpdatedExportedAndDeleted() throws Exception {
        String name = unique("供应商");
        assertEquals(200, postJson(URL, form(name + "甲", 0)).getIntValue("code"));
        assertEquals(200, postJson(URL, form(name + "乙", 1)).getIntValue("code"));
        JSONObject query = json("supplierName", name);
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        assertTrue(list.getJSONObject(0).getString("supplierCode").startsWith("GYS"));
        assertNotEquals(list.getJSONObject(0).getString("supplierCode"), list.getJSONObject(1).getString("supplierCode"));
        assertEquals("管理员/admin", list.getJSONObject(0).getString("applyId"));
        String id = list.getJSONObject(0).getString("id");

        JSONObject update = form(name + "丙", 1);
        update.put("id", id);
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(name + "丙", info.getString("supplierName"));
        assertEquals("管理员/admin", info.getString("applyId"));

        export(URL, "supplierName,supplierCode", "supplierName", name);
        download(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(1, list(URL, query).size());
    }
}
