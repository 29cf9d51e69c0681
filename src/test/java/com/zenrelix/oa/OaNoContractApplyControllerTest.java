/*
 * Tests the no-contract sale endpoints: create, list, read, update, export and delete. It also
 * covers the approval callback, which turns purchase-plan lines into purchase plans, and contract
 * code generation. The form helper builds one request with a fresh customer, a product line, an
 * attachment and one purchase-plan line. The create helper posts it and finds the id by the unique
 * contract name. Results are checked both through the API and through the sale and purchase-plan
 * services.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;
import com.zenrelix.purchase.service.OaPurchasePlanService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaNoContractApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/contract/OaNoContractApply";
    @Autowired
    private SaleNoContractService saleNoContractService;
    @Autowired
    private OaPurchasePlanService oaPurchasePlanService;

    private JSONObject form(String name, String companyId, int status) {
        // The same customer id is sent as both customerId and customerIds. The read returns
        // customerNames and the detail returns customerName, and both are expected to equal 客户
        // followed by that id.
        CrmCustomerEntity customer = customer();
        return json("contractName", name, "customerId", customer.getId(), "customerIds", customer.getId(), "companyId", companyId,
                "contractType", "service", "salerId", "1", "customerAddress", "[\"44\"]", "status", status,
                "productList", List.of(json("productId", "p1")), "attachmentList", List.of(json("url", "[]")),
                "purchasePlanList", List.of(json("materialCode", "M1", "purchaseCount", 2)));
    }

    /**
     * Returns the first listed row, so every caller passes a name made unique with nanoTime.
     */
    private String create(JSONObject form) throws Exception {
        postJson(URL, form);
        return list(URL, json("contractName", form.getString("contractName"))).getJSONObject(0).getString("id");
    }

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        String name = "无合同" + System.nanoTime();
        JSONObject form = form(name, "1", 0);
        String id = create(form);
        assertEquals("管理员/admin", list(URL, json("contractName", name)).getJSONObject(0).getString("creatorUserName"));
        assertEquals(0, saleNoContractService.getById(id).getStatus());
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        String customerName = "客户" + form.getString("customerId");
        assertEquals(customerName, info.getString("customerNames"));
        assertEquals(1, info.getJSONArray("purchasePlanList").size());
        assertEquals(customerName, getJson(URL + "/detail/" + id).getJSONObject("data").getString("customerName"));
        assertEquals("p1", getJson("/api/oa/contract/RkContractProduct/getListByContractId/" + id).getJSONArray("data").getJSONObject(0).getString("productId"));

        form.put("id", id);
        form.put("contractName", name + "改");
        // Status 1 on an update submits the record, and the answer text differs from that of a
        // plain save.
        form.put("status", 1);
        assertEquals("提交成功", putJson(URL + "/" + id, form).getString("msg"));
        assertEquals(name + "改", getJson(URL + "/" + id).getJSONObject("data").getString("contractName"));
        assertEquals(customerName, getJson(URL + "/" + id).getJSONObject("data").getString("customerNames"));
        // An id in the path that matches no record answers 400.
        assertEquals(400, putJson(URL + "/no-such-id", form).getIntValue("code"));

        row(export(URL, "contractName"), name + "改");
        download(getJson(URL + "/templateDownload"));

        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("contractName", name)).size());
        assertNull(saleNoContractService.getById(id));
    }

    @Test
    void approvalTurnsThePurchasePlansIntoPlansToBuy() throws Exception {
        String id = create(form("无合同审批" + System.nanoTime(), "1", 1));
        // The approved callback sets both status and flowStatus to 2. It also creates purchase
        // plans linked by noContractId that carry the material code M1 from the form.
        assertEquals(200, approve(id, "无合同申请回调", "approved").getIntValue("code"));
        SaleNoContractEntity sale = saleNoContractService.getById(id);
        assertEquals(2, sale.getStatus());
        assertEquals(2, sale.getFlowStatus());
        List<OaPurchasePlanEntity> plans = oaPurchasePlanService.lambdaQuery().eq(OaPurchasePlanEntity::getNoContractId, id).list();
        assertEquals("M1", plans.get(0).getMaterialCode());

        // A rejected callback leaves the submitted record at status 5.
        String refused = create(form("无合同驳回" + System.nanoTime(), "1", 1));
        approve(refused, "无合同申请回调", "rejected");
        assertEquals(5, saleNoContractService.getById(refused).getStatus());
    }

    @Test
    void generateCodeNumbersOnlyContractTypesWithAPrefix() throws Exception {
        String elsewhere = create(form("无合同编号" + System.nanoTime(), "1", 0));
        // Company 1 has no numbering rule, so generation fails with that message.
        assertEquals("未设置编号生成规则，生成失败", putJson(URL + "/generateCode/2/" + elsewhere, null).getString("msg"));
        JSONObject unnumbered = form("无合同编号" + System.nanoTime(), "3", 0);
        // Company 3 has a rule, but not for the framework type, which fails with a second message.
        // A service contract in company 3 succeeds.
        unnumbered.put("contractType", "framework");
        assertEquals("该合同类型无编号规则，生成失败", putJson(URL + "/generateCode/2/" + create(unnumbered), null).getString("msg"));

        String id = create(form("无合同编号" + System.nanoTime(), "3", 0));
        assertEquals("生成成功", putJson(URL + "/generateCode/2/" + id, null).getString("msg"));
        String code = saleNoContractService.getById(id).getContractCode();
        // The generated code starts with FW and ends with W; the message argument prints the code
        // if the check fails.
        assertTrue(code.startsWith("FW") && code.endsWith("W"), code);
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(code, info.getString("contractCode"));
        // The read also resolves the service type to its display name.
        assertEquals("服务合同", info.getString("contractTypeName"));
    }
}
