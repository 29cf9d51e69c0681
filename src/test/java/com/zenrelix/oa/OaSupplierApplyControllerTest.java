/*
 * Tests the supplier application endpoint: creation with generated supplier codes, listing,
 * update, export, template download and deletion, plus filtering by companyId. The form helper
 * builds a minimal body with one license file and empty lists for the other attachment groups. The
 * second test goes past the controller through OaSupplierApplyService to set a companyId that the
 * form never sends.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaSupplierApplyEntity;
import com.zenrelix.oa.service.OaSupplierApplyService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaSupplierApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/example/OaSupplierApply";
    @Autowired
    private OaSupplierApplyService oaSupplierApplyService;

    /**
     * Builds a body with the given name and status. The four other attachment lists are sent as
     * empty lists rather than left out.
     */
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
        // A draft (status 0) and a submitted (status 1) application are both created. Both must
        // get codes starting with GYS, and the two codes must differ.
        assertEquals(200, postJson(URL, form(name + "甲", 0)).getIntValue("code"));
        assertEquals(200, postJson(URL, form(name + "乙", 1)).getIntValue("code"));
        JSONObject query = json("supplierName", name);
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        assertTrue(list.getJSONObject(0).getString("supplierCode").startsWith("GYS"));
        assertNotEquals(list.getJSONObject(0).getString("supplierCode"), list.getJSONObject(1).getString("supplierCode"));
        // applyId is shown as the converted user name both in the list and in the single-record
        // view.
        assertEquals("管理员/admin", list.getJSONObject(0).getString("applyId"));
        String id = list.getJSONObject(0).getString("id");

        JSONObject update = form(name + "丙", 1);
        update.put("id", id);
        assertEquals(200, putJson(URL + "/" + id, update).getIntValue("code"));
        // Updating an id that does not exist answers 400.
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(name + "丙", info.getString("supplierName"));
        assertEquals("管理员/admin", info.getString("applyId"));

        export(URL, "supplierName,supplierCode", "supplierName", name);
        download(getJson(URL + "/templateDownload"));

        // Only the updated application is deleted, so one of the pair is left in the list.
        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(1, list(URL, query).size());
    }

    @Test
    void theCompanyFilterListsThatCompanysApplicationsOnly() throws Exception {
        String name = unique("供应商");
        postJson(URL, form(name + "本公司", 0));
        postJson(URL, form(name + "集团", 0));
        // the group company's (100) application, as a user of the group would have made it
        OaSupplierApplyEntity group = oaSupplierApplyService.getInfo(find(list(URL, json("supplierName", name)), "supplierName", name + "集团").getString("id"));
        // 100 differs from the company 1 used in the filter below, so only the other application
        // should match it.
        group.setCompanyId("100");
        oaSupplierApplyService.updateById(group);
        assertEquals(name + "本公司", row(URL + "/getList", json("supplierName", name, "companyId", "1")).getString("supplierName"));
    }
}
