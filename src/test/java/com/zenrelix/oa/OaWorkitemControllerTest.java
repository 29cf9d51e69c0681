/*
 * Tests the OA work item endpoint, whose approved items become CRM work items, and the rule that a
 * person in charge may hold only one queue-jumping item. The form helper fills a demand item, with
 * jumpQueue "1" for jumping and "0" otherwise. The first test approves a jumping item and checks,
 * through CrmWorkitemService and CrmWorkitemLogsService, that a CRM item and one log entry exist.
 * It then checks the duplication refusal on create and on update. The second test shows the
 * refusal also applies when an update moves an item to that person.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;
import com.zenrelix.workitem.service.CrmWorkitemLogsService;
import com.zenrelix.workitem.service.CrmWorkitemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaWorkitemControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaWorkitem";
    @Autowired
    private CrmWorkitemService crmWorkitemService;
    @Autowired
    private CrmWorkitemLogsService crmWorkitemLogsService;

    /**
     * status 0 saves a draft and status 1 submits. The two answer different messages, as the first
     * test checks.
     */
    private JSONObject form(String name, String personInCharge, String jumpQueue, int status) {
        JSONObject form = new JSONObject();
        form.put("name", name);
        form.put("type", "demand");
        form.put("personInCharge", personInCharge);
        form.put("proposeUserId", "1");
        form.put("jumpQueue", jumpQueue);
        form.put("status", status);
        return form;
    }

    @Test
    void approvedWorkItemBecomesACrmWorkItemWithItsCreator() throws Exception {
        String name = unique("工作项");
        // The person in charge is unique per run, so the duplication check sees only this test's
        // items.
        String person = unique("u");
        assertEquals("保存成功", postJson(URL, form(name, person, "0", 0)).getString("msg"));
        assertEquals("提交成功", postJson(URL, form(name + "插队", person, "1", 1)).getString("msg"));
        JSONObject query = json("name", name);
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        JSONObject draft = find(list, "name", name);
        String id = draft.getString("id");
        String jumping = find(list, "name", name + "插队").getString("id");
        assertEquals("管理员/admin", draft.getString("proposeUserId"));
        // An item with no parent is listed with parentId -1.
        assertEquals("-1", draft.getString("parentId"));
        // The single-record view keeps the raw creator id 1, while the list shows the display
        // name.
        assertEquals("1", getJson(URL + "/" + id).getJSONObject("data").getString("creatorUserId"));

        assertEquals(200, approve(jumping, "需求管理", "approved").getIntValue("code"));
        // The CRM work item is looked up by the OA item's id, so approval reuses that id.
        CrmWorkitemEntity workitem = crmWorkitemService.getById(jumping);
        assertEquals(name + "插队", workitem.getName());
        assertEquals("1", workitem.getCreatorUserId());
        // Exactly one log row is written for the new CRM work item.
        assertEquals(1, crmWorkitemLogsService.count(new QueryWrapper<CrmWorkitemLogsEntity>().lambda()
                .eq(CrmWorkitemLogsEntity::getWorkitemId, jumping)));
        // the person in charge now has a jumping work item, so a second one is refused
        assertEquals("duplication", postJson(URL, form(name + "再插队", person, "1", 1)).getString("msg"));
        // Turning the draft into a jumping item for the same person is also refused with the same
        // msg.
        assertEquals("duplication", putJson(URL + "/" + id, form(name, person, "1", 1)).getString("msg"));

        // With jumpQueue 0 the same update succeeds.
        assertEquals("提交成功", putJson(URL + "/" + id, form(name, person, "0", 1)).getString("msg"));
        assertEquals(400, putJson(URL + "/" + unique("none"), form(name, person, "0", 1)).getIntValue("code"));

        export(URL, "name,type", "name", name);
        download(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        // Only the draft is deleted, and the approved jumping item remains.
        assertEquals(1, list(URL, query).size());
    }

    @Test
    void jumpingIsRefusedForTheNewPersonInCharge() throws Exception {
        String name = unique("工作项");
        String person = unique("u");
        postJson(URL, form(name + "插队", person, "1", 1));
        approve(find(list(URL, json("name", name)), "name", name + "插队").getString("id"), "需求管理", "approved");
        postJson(URL, form(name + "他人", unique("u"), "0", 0));
        String other = find(list(URL, json("name", name)), "name", name + "他人").getString("id");
        // The other item was saved for a different person and not jumping. Moving it to the person
        // who already holds a jumping item, with jumpQueue 1, is refused.
        assertEquals("duplication", putJson(URL + "/" + other, form(name + "他人", person, "1", 1)).getString("msg"));
    }
}
