/*
 * Exercises the procurement-invoice waiting-for-stock form from a seeded invoice detail through
 * save, submit, export and delete. A procurement, its invoice and one invoice-detail relation are
 * saved directly with random ids. getInvoiceDetail turns the relation id list into a prefilled
 * form carrying procurement code, supplier and bill number. Saving that form as a draft leaves the
 * relation untouched, while submitting it through update links the relation to the form's detail
 * row and sets its waiting-flow status to 1.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;
import com.zenrelix.contract.entity.RkProcureInvoiceManageEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkProcureInvoiceDetailRelService;
import com.zenrelix.contract.service.RkProcureInvoiceManageService;
import com.zenrelix.contract.service.RkProcureManageService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaProcureInvoiceWaitingControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaProcureInvoiceWaiting";
    @Autowired
    private RkProcureManageService rkProcureManageService;
    @Autowired
    private RkProcureInvoiceManageService rkProcureInvoiceManageService;
    @Autowired
    private RkProcureInvoiceDetailRelService rkProcureInvoiceDetailRelService;

    @Test
    void invoiceDetailsAreTakenIntoStockThroughTheForm() throws Exception {
        RkProcureManageEntity procure = new RkProcureManageEntity();
        procure.setId(RandomUtil.uuId());
        // The procurement code embeds the random id, so the later list filter by procureCode
        // matches only this run's rows.
        procure.setProcureCode("CG" + procure.getId());
        procure.setSupplierName("供应商甲");
        rkProcureManageService.save(procure);
        RkProcureInvoiceManageEntity invoice = new RkProcureInvoiceManageEntity();
        invoice.setId(RandomUtil.uuId());
        invoice.setProcureId(procure.getId());
        invoice.setBillNumber("FP" + invoice.getId());
        invoice.setInvoiceDate(new Date());
        rkProcureInvoiceManageService.save(invoice);
        RkProcureInvoiceDetailRelEntity rel = new RkProcureInvoiceDetailRelEntity();
        rel.setId(RandomUtil.uuId());
        rel.setInvoiceId(invoice.getId());
        rel.setProcureCode(procure.getProcureCode());
        rel.setInvoiceDetailName("硬盘");
        rel.setNumber(new BigDecimal("2"));
        rkProcureInvoiceDetailRelService.save(rel);

        // The body is a list of relation ids, and the returned data object is reused as the create
        // payload, so its shape must be what the create endpoint accepts.
        JSONObject form = postJson(URL + "/getInvoiceDetail", List.of(rel.getId())).getJSONObject("data");
        assertEquals(procure.getProcureCode(), form.getString("procureCode"));
        assertEquals("供应商甲", form.getString("supplierName"));
        assertEquals(invoice.getBillNumber(), form.getString("billNumber"));
        JSONObject detail = form.getJSONArray("oaProcureInvoiceWaitingDetailList").getJSONObject(0);
        assertEquals(rel.getId(), detail.getString("invoiceDetailId"));
        assertEquals("硬盘", detail.getString("materialName"));

        // Status 0 gets the save message and leaves the relation unlinked, while status 1 below
        // gets the submit message.
        form.put("status", 0);
        assertEquals("保存成功", postJson(URL, form).getString("msg"));
        JSONArray rows = list(URL, json("procureCode", procure.getProcureCode()));
        assertEquals("管理员/admin", rows.getJSONObject(0).getString("creatorUserId"));
        String id = rows.getJSONObject(0).getString("id");
        // A draft must not mark the invoice detail as taken into stock.
        assertNull(rkProcureInvoiceDetailRelService.getById(rel.getId()).getWarehouseWaitingFlowId());

        form.put("status", 1);
        form.put("description", "入库");
        assertEquals("提交成功，请耐心等待", putJson(URL + "/" + id, form).getString("msg"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("入库", info.getString("description"));
        String detailId = info.getJSONArray("oaProcureInvoiceWaitingDetailList").getJSONObject(0).getString("id");
        RkProcureInvoiceDetailRelEntity taken = rkProcureInvoiceDetailRelService.getById(rel.getId());
        // After submit the relation points at the form's own detail row id, not at the form id.
        assertEquals(detailId, taken.getWarehouseWaitingFlowId());
        assertEquals(1, taken.getWarehouseWaitingFlowStatus());
        // Updating an id that does not exist answers with code 400 in the body rather than
        // throwing.
        assertEquals(400, putJson(URL + "/no-such-id", form).getIntValue("code"));

        // The exported sheet must contain a row holding the submitted description.
        row(export(URL, "procureCode,description"), "入库");
        download(getJson(URL + "/templateDownload"));

        deleteJson(URL + "/" + id);
        assertEquals(0, list(URL, json("procureCode", procure.getProcureCode())).size());
    }
}
