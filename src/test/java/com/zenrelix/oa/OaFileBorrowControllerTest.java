/*
 * Tests the borrowing of archived file records. A borrow posted with status 1 marks its record as
 * lent to the user, and a draft with status 0 stays at flowState 0. Returning the record through
 * the file-record endpoint sets it back to archived, empties the borrower and stamps
 * actualReturnDate on the borrow's relation row. The two services are autowired so the tests can
 * check stored state directly, beyond what the HTTP responses show.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.service.OaFileBorrowService;
import com.zenrelix.oa.service.OaFileRecordService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaFileBorrowControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFileBorrow";

    @Autowired
    private OaFileRecordService fileRecordService;
    @Autowired
    private OaFileBorrowService fileBorrowService;

    @Test
    void borrowLendsTheFilesUntilTheyAreReturned() throws Exception {
        // The record starts archived, so the return step can later be seen restoring that status.
        // tag keeps its code and name unique.
        postJson("/api/oa/OaFileRecord", json("fileCode", tag, "fileName", tag, "recordStatus", "archived",
                "attachmentList", new Object[]{json("fileId", "a.pdf", "name", "a.pdf")}));
        String recordId = list("/api/oa/OaFileRecord", json("fileName", tag)).getJSONObject(0).getString("id");

        // borrowList holds record ids and oaFileBorrowList holds one row per record. On create,
        // each row's id carries the record id, which the list later shows as recordId.
        postJson(URL, json("description", tag, "status", 1, "borrowList", new Object[]{recordId},
                "oaFileBorrowList", new Object[]{json("id", recordId, "recordName", tag, "number", 1)}));
        // A draft borrow of the same record is saved as well; the list check below shows it at
        // flowState 0.
        postJson(URL, json("description", tag + "草稿", "status", 0, "borrowList", new Object[]{recordId}, "oaFileBorrowList", new Object[]{}));
        OaFileRecordEntity lent = fileRecordService.getInfo(recordId);
        assertEquals("not Returned", lent.getRecordStatus());
        assertEquals("1", lent.getBorrowPerson());

        JSONArray rows = list(URL, json());
        // find picks rows by description because the unfiltered list can hold rows from other
        // tests.
        JSONObject borrow = find(rows, "description", tag);
        assertEquals(1, borrow.getIntValue("flowState"));
        assertEquals(0, find(rows, "description", tag + "草稿").getIntValue("flowState"));
        assertEquals(recordId, borrow.getJSONArray("oaFileBorrowList").getJSONObject(0).getString("recordId"));
        String id = borrow.getString("id");

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        // The info view turns ids into display text: applyId becomes name/account and
        // applyDepartment becomes the department name.
        assertEquals("管理员/admin", info.getString("applyId"));
        assertEquals("综合管理部", info.getString("applyDepartment"));
        assertEquals("a.pdf", info.getJSONArray("oaFileBorrowList").getJSONObject(0).getJSONArray("attachmentList").getJSONObject(0).getString("name"));

        // On update the rows name recordId directly, and the list read back holds one row with
        // number 2, so the old row is replaced, not kept beside it.
        assertEquals(200, putJson(URL + "/" + id, json("id", id, "description", tag, "status", 1,
                "oaFileBorrowList", new Object[]{json("recordId", recordId, "recordName", tag, "number", 2)})).getIntValue("code"));
        JSONArray relations = getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaFileBorrowList");
        assertEquals(1, relations.size());
        assertEquals("2", relations.getJSONObject(0).getString("number"));
        // An update of an unknown id answers with code 400.
        assertEquals(400, putJson(URL + "/no-such-id", json("description", "x")).getIntValue("code"));

        // The return goes through the file-record endpoint, not the borrow endpoint.
        getJson("/api/oa/OaFileRecord/returnFile/" + recordId);
        OaFileRecordEntity returned = fileRecordService.getInfo(recordId);
        assertEquals("archived", returned.getRecordStatus());
        // The borrower is emptied to an empty string, not null.
        assertEquals("", returned.getBorrowPerson());
        assertNotNull(getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaFileBorrowList").getJSONObject(0).get("actualReturnDate"));
        // After the return the record can be lent again, and returning it once more stamps
        // actualReturnDate on this new borrow's row too.
        postJson(URL, json("description", tag + "再借", "status", 1, "borrowList", new Object[]{recordId},
                "oaFileBorrowList", new Object[]{json("id", recordId, "recordName", tag, "number", 1)}));
        assertEquals(200, getJson("/api/oa/OaFileRecord/returnFile/" + recordId).getIntValue("code"));
        assertNotNull(find(list(URL, json()), "description", tag + "再借").getJSONArray("oaFileBorrowList").getJSONObject(0).get("actualReturnDate"));

        // Deleting the borrow removes the borrow itself and its relation rows, as both service
        // checks show.
        deleteJson(URL + "/" + id);
        assertNull(fileBorrowService.getInfo(id));
        assertEquals(0, fileBorrowService.listByBorrowId(id).size());
    }

    @Test
    void recordNameFindsTheBorrowsOfThatRecord() throws Exception {
        // The record ids here are just tag, with no file record created, so this borrow is found
        // only through the recordName of its row.
        postJson(URL, json("description", tag, "status", 0, "borrowList", new Object[]{tag},
                "oaFileBorrowList", new Object[]{json("id", tag, "recordName", tag, "number", 1)}));
        // This row's recordName begins with tag. The check below expects the filter on tag to give
        // the first borrow, whose description is exactly tag.
        postJson(URL, json("description", tag + "其他", "status", 0, "borrowList", new Object[]{tag},
                "oaFileBorrowList", new Object[]{json("id", tag, "recordName", tag + "其他", "number", 1)}));
        String id = row(URL + "/getList", json("recordName", tag)).getString("id");
        assertEquals(tag, fileBorrowService.getInfo(id).getDescription());

        // the update's form names no id: the path names the borrow that takes the records
        putJson(URL + "/" + id, json("description", tag, "status", 0,
                "oaFileBorrowList", new Object[]{json("recordId", tag, "recordName", tag + "改", "number", 1)}));
        // After the update, the new recordName finds the same borrow id.
        assertEquals(id, row(URL + "/getList", json("recordName", tag + "改")).getString("id"));
    }
}
