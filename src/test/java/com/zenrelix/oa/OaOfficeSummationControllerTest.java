/*
 * Tests the office supplies summation endpoints. A category is saved through its service, and a
 * summation with one line pointing at it is posted. The tests check that the line shows the
 * category's code and name, then cover the export, clearing the lines by update, approval and
 * deletion.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.service.OaOfficeSummationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaOfficeSummationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaOfficeSummation";

    @Autowired
    private OaOfficeSuppliesCategoryService categoryService;
    @Autowired
    private OaOfficeSummationService oaOfficeSummationService;

    @Test
    void summationShowsEachLineWithItsCategoryAndIsExported() throws Exception {
        String description = "汇总-" + System.nanoTime();
        OaOfficeSuppliesCategoryEntity category = new OaOfficeSuppliesCategoryEntity();
        // The category id reuses the unique description, so the removal at the end finds it by
        // that id.
        category.setId(description);
        category.setOfficeCode("BG-T");
        category.setOfficeName("文件夹");
        categoryService.save(category);
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("applyYear", "2024");
        form.put("applyQuarter", "3");
        form.put("description", description);
        // Lines carry only categoryId; officeCode and officeName are read back from the category.
        form.put("oaofficesummationList", Collections.singletonList(Collections.singletonMap("categoryId", description)));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("description", description, "applyQuarter", "3"));
        String id = row.getString("id");
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        JSONObject line = this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oaofficesummationList").getJSONObject(0);
        assertEquals("BG-T", line.getString("officeCode"));
        assertEquals("文件夹", line.getString("officeName"));
        List<String> exported = export(URL, "applyYear,applyQuarter,description,creatorTime", "description", description).get(1);
        assertEquals(Arrays.asList("2024", "3", description), exported.subList(0, 3));
        // creatorTime exports as yyyy-MM-dd HH:mm:ss. Only the pattern is checked, because the
        // time is not fixed.
        assertTrue(exported.get(3).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"), exported.get(3));

        form.put("status", 1);
        // An empty list in the update removes all lines.
        form.put("oaofficesummationList", Collections.emptyList());
        ok(putJson(URL + "/" + id, form));
        assertEquals(0, this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oaofficesummationList").size());
        assertEquals(1, flowStatus(id));
        // The approval callback here is named after the service implementation, and approval sets
        // enabledMark to 2.
        ok(approve(id, "OaOfficeSummationServiceImpl", "approved"));
        assertEquals(2, oaOfficeSummationService.getInfo(id).getEnabledMark());
        deleteThenUpdateIsRefused(URL, id, form);
        // The category is removed only when every assertion above passes.
        categoryService.removeById(description);
    }
}
