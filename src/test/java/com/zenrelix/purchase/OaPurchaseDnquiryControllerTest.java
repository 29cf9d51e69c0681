/*
 * Checks the purchase-inquiry API. Each form carries two supplier detail rows with the client ids
 * r1 and r2, and the three choice fields refer to those ids. The main test saves a submitted
 * inquiry and a draft, then reads the list and the info, updates the choices, and resolves a
 * chosen detail to buy data. It then exports and deletes, and checks through the services that the
 * main row, its details and its flow status are all gone. The second test covers the refusals for
 * an export without fields and for an update of a missing id.
 */
package com.zenrelix.purchase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;
import com.zenrelix.purchase.service.OaPurchaseDnquiryDetailService;
import com.zenrelix.purchase.service.OaPurchaseDnquiryService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaPurchaseDnquiryControllerTest extends ApiTestSupport {
    private static final String URL = "/api/oa/OaPurchaseDnquiry";

    @Autowired
    private OaPurchaseDnquiryService dnquiryService;
    @Autowired
    private OaPurchaseDnquiryDetailService detailService;

    /**
     * The body is built by joining strings, so the values passed in must not contain quotes.
     * Business, demander and chosen name detail rows: r1 is supplier A at 100.5 and r2 is supplier
     * B at 99.
     */
    private static JSONObject form(String customer, int status, String business, String demander, String chosen) {
        return JSON.parseObject("{\"status\":" + status + ",\"customerName\":\"" + customer + "\",\"buyerId\":\"1\","
                + "\"businessChooseResults\":\"" + business + "\",\"demanderChooseResults\":\"" + demander + "\",\"chooseResults\":\"" + chosen + "\","
                + "\"oapurchasednquiryList\":[{\"id\":\"r1\",\"supplierName\":\"供应商A\",\"purchaseName\":\"服务器\",\"purchasePrice\":\"100.5\"},"
                + "{\"id\":\"r2\",\"supplierName\":\"供应商B\",\"purchaseName\":\"交换机\",\"purchasePrice\":\"99\"}],\"attachList\":[]}");
    }

    @Test
    void decisionIsSavedListedChangedExportedAndDeleted() throws Exception {
        // nanoTime makes the customer distinct per run. The second form appends a suffix, so a
        // total of two shows the customerName filter matching on part of the name.
        String customer = "客户" + System.nanoTime();
        // Status 1 submits and status 0 saves a draft, and each is expected to answer with its own
        // message.
        assertEquals("提交成功，请耐心等待", postJson(URL, form(customer, 1, "r1", "", "r2")).getString("msg"));
        assertEquals("保存成功", postJson(URL, form(customer + "乙", 0, "", "", "")).getString("msg"));

        JSONObject page = page(URL + "/getList", json("customerName", customer));
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = find(page.getJSONArray("list"), "customerName", customer);
        assertTrue(row.getString("formId").startsWith("XJ"));
        // chooseSupplier joins every detail's supplier, while chooseResultsSupplier names only the
        // one picked by chooseResults, here r2.
        assertEquals("供应商A,供应商B", row.getString("chooseSupplier"));
        assertEquals("供应商B", row.getString("chooseResultsSupplier"));
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");

        // the business choice is stored as the id that the chosen detail row gets
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        JSONArray details = info.getJSONArray("oapurchasednquiryList");
        assertEquals(2, details.size());
        String firstId = find(details, "supplierName", "供应商A").getString("id");
        assertEquals(firstId, info.getString("businessChooseResults"));

        // The update swaps the choices to business and demander r2 and chosen r1, with status 0.
        // The ids are then read again from the returned detail list, supplier A's price 100.5 is
        // expected as the chosen price, and the flow status is expected to read 0.
        assertEquals("更新成功", putJson(URL + "/" + id, form(customer, 0, "r2", "r2", "r1")).getString("msg"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        String secondId = find(info.getJSONArray("oapurchasednquiryList"), "supplierName", "供应商B").getString("id");
        assertEquals(secondId, info.getString("businessChooseResults"));
        assertEquals(secondId, info.getString("demanderChooseResults"));
        assertEquals("供应商A", info.getString("chooseResultsSupplier"));
        assertEquals("100.5", info.getString("chooseSupplierPrice"));
        assertEquals(0, flowStatus(id));

        // getDetailList maps each checked row's chooseResults detail id to purchase data, so
        // secondId yields supplier B's item at price 99.
        JSONObject buy = postJson(URL + "/getDetailList", JSON.parseObject("{\"checkedRows\":[{\"chooseResults\":\"" + secondId + "\"}]}"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("交换机", buy.getString("buyName"));
        assertEquals(99, buy.getIntValue("buyPrice"));

        download(getJson(URL + "/Actions/Export?dataType=1&customerName=" + customer + "&selectKey=formId,customerName,chooseSupplier"));

        assertEquals(200, deleteJson(URL + "/" + id).getIntValue("code"));
        // Deletion is checked in three places: the main row, the detail rows under the parent id,
        // and the flow status.
        assertNull(dnquiryService.getInfo(id));
        assertEquals(0, detailService.count(new QueryWrapper<OaPurchaseDnquiryDetailEntity>().lambda().eq(OaPurchaseDnquiryDetailEntity::getParentId, id)));
        assertNull(flowStatus(id));
    }

    @Test
    void exportWithoutFieldsAndUpdateOfMissingRecordAreRefused() throws Exception {
        // The export is refused with a message when no selectKey is given.
        assertEquals("请选择导出字段", getJson(URL + "/Actions/Export?dataType=1").getString("msg"));
        assertRefused(putJson(URL + "/no-such-id", form("x", 0, "", "", "")), "更新失败，数据不存在");
    }
}
