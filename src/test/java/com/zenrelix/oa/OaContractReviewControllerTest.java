/*
 * Covers the contract review form, which gathers business records under one review by business
 * code, and its findContract search over verified contracts. The first test runs create, list,
 * view, update, export, template download and delete, filtering the list by the code of the
 * review's single detail. The second saves a verified contract and an archive subitem directly
 * through their services and checks what findContract offers.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.service.OaRecordSubitemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaContractReviewControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaContractReview";
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        // nanoTime keeps the code distinct between runs, since the list filter matches on it.
        String code = "HT" + System.nanoTime();
        JSONObject form = json("creatorUserId", "1", "status", 0,
                "oaContractReviewDetailList", List.of(json("businessId", "b1", "businessType", "market", "businessCode", code)));
        assertEquals(200, postJson(URL, form).getIntValue("code"));
        JSONArray rows = list(URL, json("contractCode", code));
        assertEquals(1, rows.size());
        // Status 0 saves a draft, so no flow has started.
        assertEquals(0, rows.getJSONObject(0).getIntValue("flowState"));
        String id = rows.getJSONObject(0).getString("id");
        // A code that no detail carries returns no rows.
        assertEquals(0, list(URL, json("contractCode", code + "-none")).size());

        JSONObject detail = getJson(URL + "/" + id).getJSONObject("data").getJSONArray("oaContractReviewDetailList").getJSONObject(0);
        assertEquals(code, detail.getString("businessCode"));
        // A new detail reports its subitem state as 待归档.
        assertEquals("待归档", detail.getString("subitemStates"));

        // The update replaces the detail list: afterwards only the new code matches and the old
        // one matches nothing.
        form.put("oaContractReviewDetailList", List.of(json("businessId", "b2", "businessType", "purchase", "businessCode", code + "-2")));
        assertEquals(200, putJson(URL + "/" + id, form).getIntValue("code"));
        assertEquals(1, list(URL, json("contractCode", code + "-2")).size());
        assertEquals(0, list(URL, json("contractCode", code)).size());
        // An unknown id is refused with 400.
        assertEquals(400, putJson(URL + "/no-such-id", form).getIntValue("code"));

        row(export(URL, "creatorUserId"), "1");
        download(getJson(URL + "/templateDownload"));

        deleteJson(URL + "/" + id);
        // Deleting the review also removes its details from the code filter.
        assertEquals(0, list(URL, json("contractCode", code + "-2")).size());
    }

    @Test
    void findContractOffersArchivedContractsOfTheUsersCompany() throws Exception {
        RkContractVerifyEntity verify = new RkContractVerifyEntity();
        verify.setId(RandomUtil.uuId());
        verify.setContractCode("HT" + verify.getId());
        verify.setContractName("复核合同");
        verify.setContractAmount(new BigDecimal("100"));
        verify.setCompanyId("1");
        rkContractVerifyService.save(verify);
        OaRecordSubitemEntity subitem = new OaRecordSubitemEntity();
        subitem.setId(RandomUtil.uuId());
        // The subitem points at the verified contract by its id and carries its code in
        // procureCode.
        subitem.setBusinessId(verify.getId());
        subitem.setBusinessType("market");
        subitem.setProcureCode(verify.getContractCode());
        subitem.setSubitemStates("normal");
        subitem.setCreatorTime(new Date());
        oaRecordSubitemService.save(subitem);

        JSONArray found = rows(URL + "/findContract", json("contractCode", verify.getContractCode()));
        assertEquals(1, found.size());
        // businessName comes from the contract name, isSubmit is "0", and subItemId names the
        // subitem saved above.
        assertEquals("复核合同", found.getJSONObject(0).getString("businessName"));
        assertEquals("0", found.getJSONObject(0).getString("isSubmit"));
        assertEquals(subitem.getId(), found.getJSONObject(0).getString("subItemId"));

        // Moving the contract to company "2" hides it, so the search is limited by company.
        verify.setCompanyId("2");
        rkContractVerifyService.updateById(verify);
        assertEquals(0, rows(URL + "/findContract", json("contractCode", verify.getContractCode())).size());
    }
}
