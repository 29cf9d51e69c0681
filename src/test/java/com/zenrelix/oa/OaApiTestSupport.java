package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The oa tests' calls: a form's list page, an export's download and an approver's decision through the workflow stand-in.
 */
abstract class OaApiTestSupport extends ApiTestSupport {
    /** Makes this run's records unique in the reused test database. */
    protected final String tag = "t" + System.nanoTime();

    protected static JSONObject json(Object... keyValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
        return object;
    }

    /** First page (50 rows) of POST {url}/getList with the given filters. */
    protected JSONArray list(String url, JSONObject filters) throws Exception {
        filters.put("currentPage", 1);
        filters.put("pageSize", 50);
        return postJson(url + "/getList", filters).getJSONObject("data").getJSONArray("list");
    }

    protected JSONObject find(JSONArray rows, String key, Object value) {
        return rows.stream().map(JSONObject.class::cast).filter(r -> value.equals(r.get(key))).findFirst().orElse(null);
    }

    /** The bytes served at a download URL that an export or template answer returned. */
    protected byte[] download(String url) throws Exception {
        return mockMvc.perform(get(url)).andReturn().getResponse().getContentAsByteArray();
    }

    /** GET {url}/Actions/Export of every row matching one filter, with the fields to export (none when null). */
    protected JSONObject export(String url, String selectKey, String filterKey, String filterValue) throws Exception {
        MockHttpServletRequestBuilder request = get(url + "/Actions/Export").param("dataType", "1").param(filterKey, filterValue);
        return call(selectKey == null ? request : request.param("selectKey", selectKey));
    }

    /** The exported file's bytes. */
    protected byte[] exportFile(String url, String selectKey, String filterKey, String filterValue) throws Exception {
        return download(export(url, selectKey, filterKey, filterValue).getJSONObject("data").getString("url"));
    }

    /** An archived record (file code = name) holding one archived item named name, as GET /{id} of /api/oa/oaRecord shows the item. */
    protected JSONObject archivedItem(String name) throws Exception {
        postJson("/api/oa/oaRecord", json("recordName", "盒" + name, "fileCode", name, "fileName", name, "recordStatus", "archived",
                "recordPosition", "A柜", "oaRecordItemList", new Object[]{json("recordSubitemName", name, "subitemCode", name,
                        "subitemType", "paper", "number", 1)}));
        String recordId = list("/api/oa/oaRecord", json("keyword", "盒" + name)).getJSONObject(0).getString("id");
        getJson("/api/oa/oaRecord/recordStatus/archived/" + recordId);
        return getJson("/api/oa/oaRecord/" + recordId).getJSONObject("data").getJSONArray("oaRecordItemList").getJSONObject(0);
    }

    /** A borrow of one archived item, due on the given day at noon. */
    protected JSONObject borrowItem(JSONObject item, java.time.LocalDate due) {
        return json("id", item.getString("id"), "recordId", item.getString("recordId"), "borrowType", "508967697330189701", "number", 1,
                "borrowDate", due.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    protected JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return call(post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome));
    }
}
