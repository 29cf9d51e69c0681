/*
 * Checks three agent form controllers that share one request and response shape. One helper runs
 * create, list, view, update and delete against each endpoint, so a change to any of the three
 * shows up in its own test. Two further cases cover approval of an agent into the agent library,
 * and the duplicate-name refusals in the agent and pre-partner libraries. The class extends
 * ApiTestSupport directly and uses RkAgentService to seed and inspect the library.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.service.RkAgentService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 代理商、准普通合作商库、升级准普通合作商库: the three agent forms share one shape.
 */
class OaAgentControllersTest extends ApiTestSupport {
    @Autowired
    private RkAgentService rkAgentService;

    /**
     * agentProduct is a JSON array string, and status decides both the reply message and the
     * enabled flag.
     */
    private JSONObject form(String name, int status) {
        JSONObject form = new JSONObject();
        form.put("name", name);
        form.put("companyId", "1");
        form.put("agentProduct", "[\"c1\",\"c2\"]");
        form.put("contact", "张三");
        form.put("status", status);
        return form;
    }

    /** create → list → view → update → delete through one agent controller. */
    private void manage(String url) throws Exception {
        // nanoTime makes the name unique, so each run and each endpoint finds only its own row.
        String name = "代理" + System.nanoTime();
        // With status 0 the reply is the save message; with status 1 the update below gets the
        // submit message.
        assertEquals("保存成功", postJson(url, form(name, 0)).getString("msg"));
        JSONObject query = json("name", name);
        JSONObject page = page(url + "/getList", query);
        assertEquals(1, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // The list flattens the stored array to "c1,c2", while the view below returns the raw JSON
        // string.
        assertEquals("c1,c2", row.getString("agentProduct"));
        assertEquals(0, row.getIntValue("flowState"));
        String id = row.getString("id");

        JSONObject info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals("[\"c1\",\"c2\"]", info.getString("agentProduct"));

        JSONObject update = form(name + "改", 1);
        assertEquals("提交成功", putJson(url + "/" + id, update).getString("msg"));
        info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals(name + "改", info.getString("name"));
        // Submitting with status 1 shows up in the view as enabledMark 1.
        assertEquals(1, info.getIntValue("enabledMark"));
        // These controllers answer an unknown id with code 400, not with the message checked in
        // the other tests.
        assertEquals(400, putJson(url + "/no-such-id", update).getIntValue("code"));

        assertEquals(200, deleteJson(url + "/" + id).getIntValue("code"));
        // The total falls back to 0, since the name is unique to this run.
        assertEquals(0, page(url + "/getList", query).getJSONObject("pagination").getIntValue("total"));
    }

    @Test
    void agent() throws Exception {
        manage("/api/oa/OaAgent");
    }

    @Test
    void agentPre() throws Exception {
        manage("/api/oa/OaAgentPre");
    }

    @Test
    void agentUpgrade() throws Exception {
        manage("/api/oa/OaAgentUpgrade");
    }

    @Test
    void approvedAgentWithAContactNumberButNoContactNameEntersTheLibrary() throws Exception {
        // The form has a contact number but no contact name, the case this test covers.
        JSONObject form = form("代理" + System.nanoTime(), 1);
        form.remove("contact");
        form.put("contactNo", "13800000000");
        assertEquals("提交成功", postJson("/api/oa/OaAgent", form).getString("msg"));
        String id = page("/api/oa/OaAgent/getList", json("name", form.getString("name"))).getJSONArray("list").getJSONObject(0).getString("id");
        // The approval is keyed by the service's name, and the approved agent must then exist in
        // the library under its name and company 1.
        assertEquals(200, approve(id, "OaAgentServiceImpl", "approved").getIntValue("code"));
        assertTrue(rkAgentService.checkExistNameAndCompanyId(form.getString("name"), "1"));
    }

    @Test
    void namesAlreadyInTheAgentLibrariesAreRefused() throws Exception {
        RkAgentEntity agent = new RkAgentEntity();
        agent.setId(RandomUtil.uuId());
        agent.setName("已入库" + agent.getId());
        agent.setCompanyId("1");
        // The agent is saved straight into the library, so both form endpoints below meet an
        // existing name.
        rkAgentService.save(agent);
        assertEquals("名称不能重复,请联系渠道小组", postJson("/api/oa/OaAgent", form(agent.getName(), 0)).getString("msg"));
        // Each endpoint refuses the name with its own message.
        assertEquals("企业在合作伙伴库中已存在，请确认", postJson("/api/oa/OaAgentPre", form(agent.getName(), 0)).getString("msg"));

        String preName = "准商" + System.nanoTime();
        assertEquals(200, postJson("/api/oa/OaAgentPre", form(preName, 0)).getIntValue("code"));
        // A second create with the same pre-partner name is refused.
        assertRefused(postJson("/api/oa/OaAgentPre", form(preName, 0)), "在准普通合作商库中已存在，请确认");
        String preId = page("/api/oa/OaAgentPre/getList", json("name", preName)).getJSONArray("list").getJSONObject(0).getString("id");
        String otherName = "准商" + System.nanoTime();
        postJson("/api/oa/OaAgentPre", form(otherName, 0));
        // Renaming to a name that another pre-partner record holds is refused.
        assertRefused(putJson("/api/oa/OaAgentPre/" + preId, form(otherName, 0)), "在准普通合作商库中已存在，请确认");
        // Keeping the record's own name succeeds, so the uniqueness check leaves out the record
        // being updated.
        assertEquals("保存成功", putJson("/api/oa/OaAgentPre/" + preId, form(preName, 0)).getString("msg"));
    }
}
