/*
 * Drives the framework agreement endpoints end to end and checks the results both through the API
 * and directly through the agreement and product-version services. The apply helper posts a form
 * and recovers the new id by listing on the contract name. That name is made unique with
 * System.nanoTime, so rows from earlier runs are not picked up. The first test follows one
 * agreement through create, read, product lookup, two updates, export and delete. The second posts
 * submitted agreements and feeds the approval callback to check the stored status.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.service.SaleFrameworkAgreementService;
import com.zenrelix.crm.entity.CrmProductVersionEntity;
import com.zenrelix.crm.service.CrmProductVersionService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaFrameworkAgreementApplyControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaFrameworkAgreementApply";
    @Autowired
    private SaleFrameworkAgreementService saleFrameworkAgreementService;
    @Autowired
    private CrmProductVersionService crmProductVersionService;

    /**
     * Each call posts one payment line at 30 percent of the 1000 contract amount, one product line
     * and one attachment. Status 0 saves a draft and 1 submits, as the approval test shows. The
     * department tree is sent as a JSON array string, not as a list.
     */
    private String apply(String name, int status, String productId) throws Exception {
        postJson(URL, json("contractName", name, "contractAmount", 1000, "departmentTree", "[\"1\",\"1001\"]", "status", status,
                "paymentList", List.of(json("paymentName", "首付", "paymentRatio", 30)),
                "productList", List.of(json("productId", productId, "productAmount", 300)), "attachmentList", List.of(json("url", "[]"))));
        // Takes the first listed row, so the name must be unique for the id to belong to this
        // post.
        return list(URL, json("contractName", name)).getJSONObject(0).getString("id");
    }

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        String name = "框架协议" + System.nanoTime();
        // A product version is saved first, so the product lookup for the contract can return it
        // in the versionList of the product line.
        CrmProductVersionEntity version = new CrmProductVersionEntity();
        version.setId(RandomUtil.uuId());
        version.setProductId("p" + version.getId());
        version.setProductVersion("V2.1");
        crmProductVersionService.save(version);
        String id = apply(name, 0, version.getProductId());
        assertEquals(0, saleFrameworkAgreementService.getById(id).getStatus());
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("本公司/综合管理部", info.getString("departmentTreeName"));
        assertEquals("综合管理部", info.getString("salesDepartmentName"));
        // receivableAmount is derived from the amount and the ratio: 1000 times 30 percent gives
        // 300. compareTo is used so that a scale difference such as 300.00 still passes.
        assertEquals(0, new BigDecimal("300").compareTo(info.getJSONArray("paymentList").getJSONObject(0).getBigDecimal("receivableAmount")));
        assertEquals(name, getJson(URL + "/detail/" + id).getJSONObject("data").getString("contractName"));
        JSONArray products = getJson("/api/oa/contract/RkContractProduct/getListByContractId/" + id).getJSONArray("data");
        assertEquals(version.getProductId(), products.getJSONObject(0).getString("productId"));
        assertEquals("V2.1", products.getJSONObject(0).getJSONArray("versionList").getJSONObject(0).getString("productVersion"));

        // The update drops departmentTree, doubles the amount, changes the ratio and replaces the
        // product with p2. The reads that follow check that the sales department comes back empty
        // and that the amount is recomputed: 2000 times 50 percent gives 1000.
        JSONObject update = json("id", id, "contractName", name + "改", "contractAmount", 2000, "status", 0,
                "paymentList", List.of(json("paymentName", "首付", "paymentRatio", 50)), "productList", List.of(json("productId", "p2")));
        assertEquals("保存成功", putJson(URL + "/" + id, update).getString("msg"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(name + "改", info.getString("contractName"));
        assertEquals("", info.getString("salesDepartment"));
        assertEquals(0, new BigDecimal("1000").compareTo(info.getJSONArray("paymentList").getJSONObject(0).getBigDecimal("receivableAmount")));
        assertEquals(name + "改", saleFrameworkAgreementService.getById(id).getContractName());
        assertEquals("p2", getJson("/api/oa/contract/RkContractProduct/getListByContractId/" + id).getJSONArray("data").getJSONObject(0).getString("productId"));
        // An id in the path that matches no record answers code 400.
        assertEquals(400, putJson(URL + "/no-such-id", update).getIntValue("code"));

        row(export(URL, "contractName"), name + "改");
        download(getJson(URL + "/templateDownload"));
        // With the id removed from the body the update still succeeds, so the id in the path alone
        // identifies the record.
        update.remove("id");
        update.put("contractName", name + "再改");
        assertEquals("保存成功", putJson(URL + "/" + id, update).getString("msg"));
        assertEquals(name + "再改", getJson(URL + "/" + id).getJSONObject("data").getString("contractName"));

        // Deleting removes the agreement from the list, from the service and from the product
        // lines.
        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("contractName", name)).size());
        assertNull(saleFrameworkAgreementService.getById(id));
        assertEquals(0, getJson("/api/oa/contract/RkContractProduct/getListByContractId/" + id).getJSONArray("data").size());
    }

    @Test
    void approvalDecidesTheAgreementStatus() throws Exception {
        // Status 1 submits. The callback with approved moves the status to 2, and with rejected to
        // 5.
        String approved = apply("框架协议通过" + System.nanoTime(), 1, "p1");
        assertEquals(1, saleFrameworkAgreementService.getById(approved).getStatus());
        approve(approved, "框架协议申请回调", "approved");
        assertEquals(2, saleFrameworkAgreementService.getById(approved).getStatus());
        String refused = apply("框架协议驳回" + System.nanoTime(), 1, "p1");
        approve(refused, "框架协议申请回调", "rejected");
        assertEquals(5, saleFrameworkAgreementService.getById(refused).getStatus());
    }
}
