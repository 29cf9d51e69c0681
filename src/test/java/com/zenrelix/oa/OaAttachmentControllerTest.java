/*
 * Creates two attachment records under one contract tag and reads them through each lookup
 * endpoint, then updates one. The plain list shows the file name taken from the url JSON. The
 * type-filtered lookup returns the raw JSON, and the "New" variant wraps each record with an
 * attachment entity list. A missing id on update must give code 400.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaAttachmentControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaAttachment";

    @Test
    void attachmentsAreListedByContractAndTypeAndUpdated() throws Exception {
        // The url field holds a JSON array of name and fileId, not a plain link.
        String files = "[{\"name\":\"合同.pdf\",\"fileId\":\"f1.pdf\"}]";
        postJson(URL, json("contractId", tag, "objId", "o1", "fileType", "1", "url", files));
        postJson(URL, json("contractId", tag, "objId", "o2", "fileType", "2", "url", "[]"));

        // Both records share the contract tag, so the contract filter must return exactly two.
        JSONArray rows = list(URL, json("contractId", tag));
        assertEquals(2, rows.size());
        JSONObject first = find(rows, "objId", "o1");
        assertEquals("合同.pdf", first.getString("url"));

        // With a file type given, only the type-1 record comes back, and its url is the stored
        // JSON unchanged.
        JSONArray ofType = getJson(URL + "/getListByContractIdAndFileType/" + tag + "/1").getJSONArray("data");
        assertEquals(1, ofType.size());
        assertEquals(files, ofType.getJSONObject(0).getString("url"));
        // Leaving out the file-type segment returns every record of the contract.
        assertEquals(2, getJson(URL + "/getListByContractIdAndFileType/" + tag).getJSONArray("data").size());
        // The test expects the first entry's own id to reappear as the first item of its
        // attachmentEntityList.
        JSONObject withInfo = getJson(URL + "/getListByContractIdAndFileTypeNew/" + tag).getJSONArray("data").getJSONObject(0);
        assertEquals(withInfo.getString("id"), withInfo.getJSONArray("attachmentEntityList").getJSONObject(0).getString("id"));

        String id = first.getString("id");
        assertEquals("合同.pdf", getJson(URL + "/detail/" + id).getJSONObject("data").getString("url"));
        assertEquals(200, putJson(URL + "/" + id, json("contractId", tag, "fileType", "3", "url", files)).getIntValue("code"));
        assertEquals("3", getJson(URL + "/" + id).getJSONObject("data").getString("fileType"));
        // An id with no record answers code 400.
        assertEquals(400, putJson(URL + "/no-such-id", json("fileType", "3")).getIntValue("code"));
    }
}
