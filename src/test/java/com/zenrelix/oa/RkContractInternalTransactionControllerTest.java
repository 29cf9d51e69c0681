/*
 * Exercises the internal-transaction contract endpoints from start to finish. Two forms share one
 * remark and are created, listed and resolved to display names. A sales contract from newProject
 * is then pointed at the first row, so the detail view and the description search can show that
 * contract's code. The same record is updated, exported and deleted, and a last list confirms that
 * one row is left. The remark keys every query, so the test relies on unique giving a value that
 * no other run shares.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RkContractInternalTransactionControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/RkContractInternalTransaction";

    /**
     * Only the remark and the status vary. The seal type is sent as a JSON array inside a string,
     * and the detail view is expected to return it joined with a comma.
     */
    private JSONObject form(String remarks, int status) {
        JSONObject form = new JSONObject();
        form.put("applyUserRemarks", remarks);
        form.put("applyUserId", "1");
        form.put("contractSaler", "1");
        form.put("serviceDept", "1001");
        form.put("contractSealType", "[\"公章\",\"合同章\"]");
        form.put("status", status);
        return form;
    }

    @Test
    void internalContractIsListedWithItsLinkedSalesContract() throws Exception {
        String remarks = unique("往来");
        assertEquals(200, postJson(URL, form(remarks, 0)).getIntValue("code"));
        assertEquals(200, postJson(URL, form(remarks, 1)).getIntValue("code"));
        JSONObject query = json("applyUserRemarks", remarks);
        JSONArray list = list(URL, query);
        assertEquals(2, list.size());
        JSONObject row = list.getJSONObject(0);
        assertEquals("管理员/admin", row.getString("applyUser"));
        assertEquals("管理员", row.getString("contractSalerName"));
        assertEquals("综合管理部", row.getString("serviceDeptName"));
        String id = row.getString("id");
        assertEquals("公章,合同章", getJson(URL + "/" + id).getJSONObject("data").getString("contractSealTypeName"));

        // The link is written on the sales contract's side through internalContractId. The
        // detailinfo and description lookups below are expected to reach the contract through that
        // field.
        RkContractProjectEntity project = newProject();
        RkContractEntity contract = rkContractService.getById(project.getContractId());
        contract.setInternalContractId(id);
        rkContractService.updateById(contract);
        JSONObject detail = getJson(URL + "/detailinfo/" + id).getJSONObject("data");
        assertEquals(contract.getContractCode(), detail.getString("contractCode"));
        assertEquals("XS", detail.getString("contractBuyOrSale"));
        JSONObject byCode = json("description", contract.getContractCode());
        assertEquals(id, list(URL, byCode).getJSONObject(0).getString("id"));

        JSONObject update = form(remarks, 1);
        update.put("contractCustomer", "cc");
        assertEquals("更新成功", putJson(URL + "/" + id, update).getString("msg"));
        // An id that matches no row is expected to answer code 400 instead of 200.
        assertEquals(400, putJson(URL + "/" + unique("none"), update).getIntValue("code"));
        assertEquals("cc", getJson(URL + "/" + id).getJSONObject("data").getString("contractCustomer"));

        export(URL, "description,creatorTime", "applyUserRemarks", remarks);
        download(getJson(URL + "/templateDownload"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        assertEquals(1, list(URL, query).size());
    }
}
