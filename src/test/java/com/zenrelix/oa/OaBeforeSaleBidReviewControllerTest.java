/*
 * Runs a bid review through its endpoints against a pre-sale bid saved straight through the
 * service, since reviews are found by beforeSaleId. One review is saved as a draft and one is
 * submitted, each answered with its own message. They are then listed, viewed, updated, exported
 * and deleted one at a time.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;
import com.zenrelix.visit.service.BeforeSaleBidService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaBeforeSaleBidReviewControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaBeforeSaleBidReview";
    @Autowired
    private BeforeSaleBidService beforeSaleBidService;

    @Test
    void createListViewUpdateExportDelete() throws Exception {
        // The bid is stored directly so that the review can point at it and show its tender name
        // and creator.
        BeforeSaleBidEntity bid = new BeforeSaleBidEntity();
        bid.setId(RandomUtil.uuId());
        bid.setTenderName("招标" + bid.getId());
        bid.setCreatorUserId("1");
        beforeSaleBidService.save(bid);
        // Status 0 saves a draft; status 1 submits, as the next line's different message shows.
        assertEquals("保存成功", postJson(URL, json("beforeSaleId", bid.getId(), "description", "复盘", "status", 0)).getString("msg"));
        assertEquals("提交成功，请耐心等待", postJson(URL, json("beforeSaleId", bid.getId(), "description", "复盘二", "status", 1)).getString("msg"));

        // Sorting by description ascending puts "复盘" before "复盘二", so the draft is row 0 and the
        // submitted one is row 1.
        JSONArray rows = list(URL, json("beforeSaleId", bid.getId(), "sidx", "description", "sort", "asc"));
        assertEquals(2, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals("复盘", row.getString("description"));
        assertEquals("管理员/admin", row.getString("beforeSaleCreatorUserId"));
        // Only the submitted review shows flowState 1.
        assertEquals(1, rows.getJSONObject(1).getIntValue("flowState"));
        String id = row.getString("id");

        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(bid.getTenderName(), info.getJSONObject("beforeSaleBid").getString("tenderName"));
        // The update keeps status 0, so it answers with the update message and stores the new loss
        // reason.
        assertEquals("更新成功", putJson(URL + "/" + id, json("beforeSaleId", bid.getId(), "loseDescription", "价格", "status", 0)).getString("msg"));
        assertEquals("价格", getJson(URL + "/" + id).getJSONObject("data").getString("loseDescription"));
        assertEquals(400, putJson(URL + "/no-such-id", json("status", 0)).getIntValue("code"));

        // The export must contain the updated loss reason; row fails the test if no row matches.
        row(export(URL, "loseDescription,creatorUserId"), "价格");
        download(getJson(URL + "/templateDownload"));

        deleteJson(URL + "/" + id);
        // Only the draft is deleted, so one review is left for the bid.
        assertEquals(1, list(URL, json("beforeSaleId", bid.getId())).size());
    }
}
