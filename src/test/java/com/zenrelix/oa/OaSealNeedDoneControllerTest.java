/*
 * Follows a seal application from approval into a seal-use task, then through sealing, archiving
 * and deletion. The test posts an application to the Oacdsealapplication endpoint and approves it
 * with the inherited approve helper, after which the task must appear in this endpoint's list. It
 * then seals one type, checks the per-type rows and the execution log, and sends the task to file.
 * The archive subitem is read directly through OaRecordSubitemService. Each step reads state the
 * previous step wrote, so the order cannot change.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.service.OaRecordSubitemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaSealNeedDoneControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaSealNeedDone";

    @Autowired
    private OaRecordSubitemService subitemService;

    @Test
    void approvedApplicationsSealTaskIsSealedArchivedAndDeleted() throws Exception {
        String title = tag + "章证";
        postJson("/api/oa/Oacdsealapplication", json("applyTitle", title, "applyForm", "1", "applyType", "[\"1\",\"2\"]",
                "isBackFile", "0", "creatorUserId", "1", "status", 1));
        String applicationId = find(list("/api/oa/Oacdsealapplication", json("applyTitle", title)), "applyTitle", title).getString("id");
        approve(applicationId, "印章证件", "approved");

        JSONObject task = find(list(URL, json("applyTitle", title)), "applyTitle", title);
        assertEquals("印章申请", task.getString("parentTypeName"));
        assertEquals("0", task.getString("useEnabledMark"));
        // One type row exists per entry of the application's applyType array ["1","2"]. Each row
        // is later marked on its own.
        assertEquals(2, task.getJSONArray("oaSealNeedDoneTypeEntityList").size());
        String id = task.getString("id");

        // An update without applyType is refused with 400, and so is an update for an unknown id.
        assertEquals(400, putJson(URL + "/" + id, json("applyDetail", "未选类型")).getIntValue("code"));
        assertEquals(400, putJson(URL + "/no-such-id", json("applyType", "[\"1\"]")).getIntValue("code"));
        // Sealing type 1 marks the task as used and sets enabledMark and sealTime on that type's
        // row only. applyDetail is recorded as the first execution description, while type 2 stays
        // without a time.
        assertEquals(200, putJson(URL + "/" + id, json("applyType", "[\"1\"]", "applyDetail", "已盖公章")).getIntValue("code"));
        JSONObject detail = getJson(URL + "/detail/" + id).getJSONObject("data");
        assertEquals("1", detail.getString("useEnabledMark"));
        JSONObject sealed = find(detail.getJSONArray("oaSealNeedDoneTypeEntityList"), "sealType", "1");
        assertEquals(1, sealed.getIntValue("enabledMark"));
        assertNotNull(sealed.get("sealTime"));
        assertNull(find(detail.getJSONArray("oaSealNeedDoneTypeEntityList"), "sealType", "2").get("sealTime"));
        assertEquals("已盖公章", detail.getJSONArray("oaSealExecuteList").getJSONObject(0).getString("description"));
        // The same single execution is visible from the application side, looked up by application
        // id rather than task id.
        assertEquals(1, postJson("/api/oa/Oacdsealapplication/sealExecuteList/" + applicationId, json()).getJSONArray("data").size());

        // Sending to file creates a paper subitem keyed by the application id and named after its
        // title. It also adds a second entry to the task's execution list.
        postJson(URL + "/sendInfoToFile/" + id, json());
        OaRecordSubitemEntity item = subitemService.getOne(new QueryWrapper<OaRecordSubitemEntity>().lambda()
                .eq(OaRecordSubitemEntity::getBusinessId, applicationId));
        assertEquals("paper", item.getSubitemType());
        assertEquals(title, item.getRecordSubitemName());
        assertEquals(2, getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaSealExecuteList").size());

        export(URL, "formId", "applyTitle", title);

        deleteJson(URL + "/" + id);
        assertNull(find(list(URL, json("applyTitle", title)), "id", id));
    }
}
