/*
 * Checks that borrowed items appear in the borrow list only after the borrow request is approved.
 * The request may be submitted at once or saved first and submitted by update. Each borrow is
 * found through its unique borrowReason, and approval is driven by passing
 * OaPropetyBorrowServiceImpl to approve.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;
import com.zenrelix.oa.service.OaPropetyBorrowService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OaPropetyBorrowControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaPropetyBorrow";

    @Autowired
    private OaPropetyBorrowService borrowService;

    @Test
    void borrowedItemsAreListedOnceTheBorrowIsApproved() throws Exception {
        String item = "服务器-" + System.nanoTime();
        JSONObject form = new JSONObject();
        // Submitted straight away with status 1. The item row is a map holding only propetyName.
        form.put("status", 1);
        form.put("propertyCategory", "1");
        form.put("borrowReason", item);
        form.put("oapropetyborrowList", Collections.singletonList(Collections.singletonMap("propetyName", item)));
        ok(postJson(URL, form));
        // The list shows borrowed items, so before approval it has no row for this item.
        assertEquals(0, list(URL, json("propetyName", item)).size());

        String id = borrowService.getOne(new QueryWrapper<OaPropetyBorrowEntity>().lambda()
                .eq(OaPropetyBorrowEntity::getBorrowReason, item)).getId();
        JSONObject info = ok(getJson(URL + "/" + id));
        // Info resolves applyId to name/account, and the item is not yet marked as borrowed
        // (isBorrow 0).
        assertEquals("管理员/admin", info.getString("applyId"));
        assertEquals(0, info.getJSONArray("oapropetyborrowList").getJSONObject(0).getIntValue("isBorrow"));

        // After approval the item row appears in the list. It points back to the borrow through
        // borrowId and shows applyId as the raw user id 1.
        ok(approve(id, "OaPropetyBorrowServiceImpl", "approved"));
        JSONObject borrowed = row(URL + "/getList", json("propetyName", item));
        assertEquals(id, borrowed.getString("borrowId"));
        assertEquals("1", borrowed.getString("applyId"));

        // Editing after approval is still accepted: the category and the item list are both
        // replaced.
        form.put("propertyCategory", "2");
        form.put("oapropetyborrowList", Collections.singletonList(Collections.singletonMap("propetyName", item + "-2")));
        ok(putJson(URL + "/" + id, form));
        info = ok(getJson(URL + "/" + id));
        assertEquals("2", info.getString("propertyCategory"));
        assertEquals(item + "-2", info.getJSONArray("oapropetyborrowList").getJSONObject(0).getString("propetyName"));

        deleteThenUpdateIsRefused(URL, id, form);
    }

    @Test
    void aBorrowSavedThenSubmittedIsListedOnceApproved() throws Exception {
        String item = "笔记本-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("propertyCategory", "2");
        form.put("borrowReason", item);
        form.put("oapropetyborrowList", Collections.singletonList(Collections.singletonMap("propetyName", item)));
        ok(postJson(URL, form));
        String id = borrowService.getOne(new QueryWrapper<OaPropetyBorrowEntity>().lambda()
                .eq(OaPropetyBorrowEntity::getBorrowReason, item)).getId();

        // Resubmits the draft with status 1 before approving it, so approval follows the
        // save-then-submit path.
        form.put("status", 1);
        ok(putJson(URL + "/" + id, form));
        ok(approve(id, "OaPropetyBorrowServiceImpl", "approved"));
        assertEquals("1", row(URL + "/getList", json("propetyName", item)).getString("applyId"));
        ok(deleteJson(URL + "/" + id));
    }
}
