/*
 * Tests the quotation profit-application API, which keeps a record in SaleQuotationProfitService
 * under the same id, with detail rows stored under that id. create posts a form and finds the new
 * row by customer id, and mirrorDetails counts that record's detail rows. The tests cover save,
 * list, info, update, export and delete. They also cover the approval and rejection callbacks with
 * the status and flow status each sets, and the refusals to delete an application used by a
 * quotation, to export without fields, and to update a missing id.
 */
package com.zenrelix.quotation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitDetailEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.service.OaSaleQuotationProfitApplyService;
import com.zenrelix.quotation.service.SaleQuotationProfitDetailService;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaSaleQuotationProfitApplyControllerTest extends ApiTestSupport {
    private static final String URL = "/api/quotation/OaSaleQuotationProfitApply";
    private static final String CALLBACK = "报价毛利申请回调";

    @Autowired
    private OaSaleQuotationProfitApplyService applyService;
    @Autowired
    private SaleQuotationProfitService profitService;
    @Autowired
    private SaleQuotationProfitDetailService profitDetailService;

    /**
     * Each form has one execute row and one profit row, plus the sale rows passed in. With one
     * sale row, the info holds three rows in oaSaleQuotationProfitApplyList and the record holds
     * three detail rows.
     */
    private static JSONObject form(String customerId, int status, String amount, String saleList) {
        return JSON.parseObject("{\"status\":" + status + ",\"saleId\":\"1\",\"regionId\":\"1\",\"customerId\":\"" + customerId + "\",\"companyId\":\"1\","
                + "\"amount\":\"" + amount + "\",\"attachmentList\":[{\"url\":\"a.pdf\"}],\"saleList\":[" + saleList + "],"
                + "\"executeList\":[{\"optionValue\":\"1\"}],\"devList\":[],\"businessList\":[],\"profitList\":[{\"optionValue\":\"0.3\"}]}");
    }

    /** 新建并按客户找回主键 */
    private String create(String customerId, int status) throws Exception {
        // The lookup by customerId needs a single match for getOne. Callers build the customer
        // from nanoTime, and the two creates in one test use different suffixes.
        postJson(URL, form(customerId, status, "5000", "{\"optionValue\":\"100\"}"));
        return applyService.getOne(new QueryWrapper<OaSaleQuotationProfitApplyEntity>().lambda()
                .eq(OaSaleQuotationProfitApplyEntity::getCustomerId, customerId)).getId();
    }

    private long mirrorDetails(String id) {
        return profitDetailService.count(new QueryWrapper<SaleQuotationProfitDetailEntity>().lambda().eq(SaleQuotationProfitDetailEntity::getProfitId, id));
    }

    @Test
    void applicationIsSavedListedChangedExportedAndDeleted() throws Exception {
        String customer = "c" + System.nanoTime();
        String id = create(customer, 0);
        // The second application's customer only adds a suffix, so a total of two shows the
        // customerId filter matching on part of the value.
        create(customer + "b", 1);

        JSONObject page = page(URL + "/getList", json("customerId", customer));
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = find(page.getJSONArray("list"), "id", id);
        assertTrue(row.getString("serialNumber").startsWith("LR"));
        assertEquals("管理员/admin", row.getString("saleId"));
        assertEquals(0, row.getIntValue("flowState"));

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(1, info.getJSONArray("saleList").size());
        assertEquals(customer, info.getJSONArray("saleList").getJSONObject(0).getString("customerId"));
        assertEquals(1, info.getJSONArray("executeList").size());
        assertEquals(1, info.getJSONArray("profitList").size());
        assertEquals(3, info.getJSONArray("oaSaleQuotationProfitApplyList").size());
        assertEquals(1, info.getJSONArray("attachmentList").size());
        // A draft's record is expected to show status 0 and flow status -100, with the sale id
        // resolved to the user's name.
        SaleQuotationProfitEntity mirror = profitService.getById(id);
        assertEquals(0, mirror.getStatus());
        assertEquals(-100, mirror.getFlowStatus());
        assertEquals("管理员", mirror.getSaleName());
        assertEquals(3, mirrorDetails(id));

        // With two sale rows, the detail count goes from 3 to 4 (two sale, one execute, one
        // profit), and the record's amount is expected to follow the new 6000.
        JSONObject upForm = form(customer, 0, "6000", "{\"optionValue\":\"200\"},{\"optionValue\":\"300\"}");
        upForm.put("id", id);
        assertEquals("保存成功", putJson(URL + "/" + id, upForm).getString("msg"));
        info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(2, info.getJSONArray("saleList").size());
        // compareTo is used because BigDecimal.equals also compares scale, so 6000 and 6000.00
        // would not be equal.
        assertEquals(0, new BigDecimal("6000").compareTo(profitService.getById(id).getAmount()));
        assertEquals(4, mirrorDetails(id));

        download(getJson(URL + "/Actions/Export?dataType=1&selectKey=saleId,amount"));

        assertEquals("删除成功", deleteJson(URL + "/" + id).getString("msg"));
        assertNull(applyService.getInfo(id));
        assertTrue(applyService.GetOaSaleQuotationProfitDetailApplyList(id).isEmpty());
    }

    @Test
    void approvalOrRejectionSetsTheProfitListStatus() throws Exception {
        String customer = "c" + System.nanoTime();
        // Both applications are submitted with status 1, which is expected to set the record's
        // status to 1 before any callback arrives.
        String approved = create(customer, 1);
        String rejected = create(customer + "r", 1);
        assertEquals(1, profitService.getById(approved).getStatus());

        // The approved callback is expected to set status 2 and flow status 2 and to keep the
        // three detail rows. The rejected callback below gives status 4 and flow status 5.
        assertEquals(200, approve(approved, CALLBACK, "approved").getIntValue("code"));
        assertEquals(2, profitService.getById(approved).getStatus());
        assertEquals(2, profitService.getById(approved).getFlowStatus());
        assertEquals(2, flowStatus(approved));
        assertEquals(3, mirrorDetails(approved));

        approve(rejected, CALLBACK, "rejected");
        assertEquals(4, profitService.getById(rejected).getStatus());
        assertEquals(5, profitService.getById(rejected).getFlowStatus());
    }

    @Test
    void applicationUsedByQuotationIsNotDeletedAndRefusalsAnswerFail() throws Exception {
        String id = create("c" + System.nanoTime(), 0);
        // The quotation form from the quotation test is reused, with quotationProfitId set to this
        // application. That reference is what the delete is expected to refuse on.
        JSONObject quotation = OaSaleQuotationControllerTest.form("opp" + id, 0, "");
        quotation.put("quotationProfitId", id);
        postJson("/api/quotation/OaSaleQuotation", quotation);
        assertEquals("prohibitDelete", deleteJson(URL + "/" + id).getString("msg"));
        assertNotNull(applyService.getInfo(id));

        assertEquals("请选择导出字段", getJson(URL + "/Actions/Export?dataType=1").getString("msg"));
        // A form whose id matches no row is expected to be refused with the missing-data message.
        JSONObject upForm = form("x", 0, "1", "");
        upForm.put("id", "no-such-id");
        assertEquals("更新失败，数据不存在", putJson(URL + "/no-such-id", upForm).getString("msg"));
    }
}
