/*
 * Runs the contract change and contract voiding applications against a contract built by the
 * support class, from form save through approval to "execute", and checks what reaches the
 * contract record. A change is stored as its own row and linked to the contract through
 * changeTaskId. Only the execute call copies its name, amount and products onto the contract, and
 * voiding likewise writes its remark and user once executed. Each step needs the one before it:
 * execute is refused until approve has run the matching service callback.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.entity.RkContractReturnPlanEntity;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.RkContractReturnPlanService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 合同变更 and 销售合同作废: both are applications on an existing contract, carried out by "execute"
 * once the approval has marked the contract's change or voiding task as passed (2).
 */
class OaContractChangeControllersTest extends OaFormTestSupport {
    @Autowired
    private RkContractProductService rkContractProductService;
    @Autowired
    private RkContractReturnPlanService rkContractReturnPlanService;

    @Test
    void contractChange() throws Exception {
        String url = "/oa/contract/update";
        RkContractEntity contract = contract(customer());
        String name = contract.getContractName() + "变更";
        // departmentTree is sent as a JSON string of the path "1" then "1001". The payment plan
        // carries only a ratio, and its amount is worked out from the contract amount.
        JSONObject form = json("contractId", contract.getId(), "contractCode", contract.getContractCode(), "contractName", name,
                "contractAmount", 1200, "customerId", contract.getCustomerId(), "departmentTree", "[\"1\",\"1001\"]", "status", 0,
                "paymentList", List.of(json("paymentName", "首付", "paymentRatio", 50)),
                "productList", List.of(json("productId", "p1")), "attachmentList", List.of());
        assertEquals(200, postJson(url, form).getIntValue("code"));
        JSONArray rows = list(url, json("contractName", name));
        assertEquals(1, rows.size());
        String id = rows.getJSONObject(0).getString("id");
        // Saving the change records its id on the original contract as the pending change task.
        assertEquals(id, rkContractService.getInfo(contract.getId()).getChangeTaskId());
        // The lookup by contract returns the contract id first and then the change id.
        assertEquals(List.of(contract.getId(), id), getJson(url + "/getByContractId/" + contract.getId()).getJSONArray("data"));
        assertEquals("1", getJson(url + "/countByContractId/" + contract.getId()).getJSONObject("data").getString("flowCount"));

        JSONObject info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals(contract.getCustomerId(), info.getString("customerId"));
        // The receivable amount is the ratio applied to the contract amount: 50% of 1200 gives
        // 600.
        assertEquals(0, new BigDecimal("600").compareTo(info.getJSONArray("paymentList").getJSONObject(0).getBigDecimal("receivableAmount")));
        // All three detail views load the same change and show its new name.
        for (String view : new String[]{"/detail/", "/detailApp/", "/detailForm/"}) {
            assertEquals(name, getJson(url + view + id).getJSONObject("data").getString("contractName"));
        }

        form.put("id", id);
        form.put("status", 1);
        // Raising the amount to 1500 recomputes the payment: 50% of 1500 is 750, checked below.
        form.put("contractAmount", 1500);
        form.put("productList", List.of(json("productId", "p2")));
        assertEquals(200, putJson(url + "/" + id, form).getIntValue("code"));
        assertEquals(0, new BigDecimal("1500").compareTo(getJson(url + "/" + id).getJSONObject("data").getBigDecimal("contractAmount")));
        assertEquals(0, new BigDecimal("750").compareTo(getJson(url + "/" + id).getJSONObject("data").getJSONArray("paymentList").getJSONObject(0).getBigDecimal("receivableAmount")));
        // An update for an unknown id fails with code 400 instead of creating a row.
        assertEquals(400, putJson(url + "/no-such-id", form).getIntValue("code"));
        assertRefused(getJson(url + "/no-such-id"), "数据不存在");
        row(export(url, "contractName"), name);
        download(getJson(url + "/templateDownload"));

        // Execute checks the approval first, and an unknown id gets its own message rather than
        // the approval one.
        assertEquals("变更流程还未审核通过,暂时不能确认变更", putJson(url + "/execute/" + id, null).getString("msg"));
        assertEquals("变更流程不存在", putJson(url + "/execute/no-such-id", null).getString("msg"));
        assertEquals(200, approve(id, "OaContractUpdateApplyServiceImpl", "approved").getIntValue("code"));
        assertEquals("确认变更成功", putJson(url + "/execute/" + id, null).getString("msg"));
        // Only now does the contract carry the change's name and amount; before execute it kept
        // its own.
        RkContractEntity changed = rkContractService.getInfo(contract.getId());
        assertEquals(name, changed.getContractName());
        assertEquals(0, new BigDecimal("1500").compareTo(changed.getContractAmount()));
        List<RkContractProductEntity> products = rkContractProductService.lambdaQuery().eq(RkContractProductEntity::getContractId, contract.getId()).list();
        // The contract's products are replaced by the change's list, so "p2" from the update takes
        // the place of "p1".
        assertEquals("p2", products.get(0).getProductId());

        // a change whose flow has started stays; a draft is removed with it
        assertEquals("流程已发起，无法删除", deleteJson(url + "/batchRemove/" + id).getString("msg"));
        form.remove("id");
        form.put("status", 0);
        form.put("contractName", name + "草稿");
        postJson(url, form);
        String draft = list(url, json("contractName", name + "草稿")).getJSONObject(0).getString("id");
        // The mixed batch still answers 200. The draft is removed while the started change is
        // kept, as the list below shows.
        assertEquals(200, deleteJson(url + "/batchRemove/" + draft + "," + id).getIntValue("code"));
        JSONArray left = list(url, json("contractName", name));
        assertEquals(1, left.size());
        assertEquals(id, left.getJSONObject(0).getString("id"));
    }

    @Test
    void changeOfACustomerWithoutAddressOrDepartmentIsApplied() throws Exception {
        String url = "/oa/contract/update";
        CrmCustomerEntity customer = customer();
        crmCustomerService.lambdaUpdate().set(CrmCustomerEntity::getAddress, null).eq(CrmCustomerEntity::getId, customer.getId()).update();
        RkContractEntity contract = contract(customer);
        String name = contract.getContractName() + "变更";
        String product = unique("p");
        // Unlike the first test the form has no departmentTree, and the customer's address was
        // cleared above.
        JSONObject form = json("contractId", contract.getId(), "contractCode", contract.getContractCode(), "contractName", name,
                "contractAmount", 1200, "customerId", customer.getId(), "status", 0,
                "paymentList", List.of(), "productList", List.of(), "attachmentList", List.of());
        postJson(url, form);
        String id = list(url, json("contractName", name)).getJSONObject(0).getString("id");

        // the update's form names no id: the path names the change that takes the products
        form.put("status", 1);
        form.put("productList", List.of(json("productId", product)));
        assertEquals(200, putJson(url + "/" + id, form).getIntValue("code"));
        assertEquals(200, approve(id, "OaContractUpdateApplyServiceImpl", "approved").getIntValue("code"));
        assertEquals("确认变更成功", putJson(url + "/execute/" + id, null).getString("msg"));
        // Amount 1200 equals the contract's original, and the check confirms that execute wrote
        // it.
        assertEquals(0, new BigDecimal("1200").compareTo(rkContractService.getInfo(contract.getId()).getContractAmount()));
        // The single product is the one named in the update, so the products went to the change
        // named in the path.
        assertEquals(product, rkContractProductService.lambdaQuery().eq(RkContractProductEntity::getContractId, contract.getId()).one().getProductId());
        // the overdue filter finds the changes of the contracts with an overdue return
        RkContractReturnPlanEntity plan = new RkContractReturnPlanEntity();
        plan.setId(unique("plan"));
        plan.setContractId(contract.getId());
        // The due date lies two days back: 2 × 86,400,000 ms.
        plan.setDueDate(new Date(System.currentTimeMillis() - 2 * 86400000L));
        rkContractReturnPlanService.save(plan);
        // isOverdue 1 combined with the name returns this change.
        assertEquals(id, row(url + "/getList", json("contractName", name, "isOverdue", 1)).getString("id"));
    }

    @Test
    void contractVoided() throws Exception {
        String url = "/oa/contract/voided";
        RkContractEntity contract = contract(customer());
        // Posted with status 1, the voiding starts at once. Its id is then read back from the
        // contract's voidedTaskId rather than from a list.
        assertEquals(200, postJson(url, json("contractId", contract.getId(), "voidedRemark", "客户取消", "status", 1,
                "voidedAttachmentList", List.of(json("url", "[]")))).getIntValue("code"));
        String id = rkContractService.getInfo(contract.getId()).getVoidedTaskId();
        JSONObject info = getJson(url + "/" + id).getJSONObject("data");
        assertEquals("客户取消", info.getString("voidedRemark"));
        assertEquals(contract.getContractName(), info.getString("contractName"));
        // The attachment url is a JSON array string, and one attachment entry comes back.
        assertEquals(1, info.getJSONArray("voidedAttachmentList").size());
        assertEquals(contract.getContractCode(), getJson(url + "/detail/" + id).getJSONObject("data").getString("contractCode"));
        assertEquals("客户取消", getJson(url + "/detailApp/" + id).getJSONObject("data").getString("voidedRemark"));

        // The update changes the remark, and this later value is the one the contract keeps.
        assertEquals(200, putJson(url + "/" + id, json("contractId", contract.getId(), "voidedRemark", "重复签订", "status", 1)).getIntValue("code"));
        assertEquals(400, putJson(url + "/no-such-id", json("status", 1)).getIntValue("code"));
        // Execute is refused while the voiding is not approved.
        assertEquals("作废流程还未审核通过，不能作废", putJson(url + "/execute/" + id, null).getString("msg"));

        assertEquals(200, approve(id, "OaContractVoidedApplyServiceImpl", "approved").getIntValue("code"));
        assertEquals("确认作废成功", putJson(url + "/execute/" + id, null).getString("msg"));
        RkContractEntity voided = rkContractService.getInfo(contract.getId());
        // After execute the contract is marked voided, its reason is the updated remark rather
        // than the first one, and the voided user is "1".
        assertEquals("voided", voided.getEnableMark());
        assertEquals("重复签订", voided.getVoidedReason());
        assertEquals("1", voided.getVoidedUser());
    }
}
