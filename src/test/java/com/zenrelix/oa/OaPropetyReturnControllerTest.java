/*
 * Tests asset returns built on top of borrows. A return refers to borrowed item rows by id, and
 * approving it takes those items off the borrow list. The first test creates and approves a
 * borrow, returns its item, checks the generated GH return code and the flow state, then approves
 * the return and deletes both forms. The second test adds its own returnStatus dictionary entry to
 * show that a detail row stores the entry id while info shows the entry's name.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;
import com.zenrelix.oa.service.OaPropertyReturnDetailService;
import com.zenrelix.oa.service.OaPropetyBorrowService;
import com.zenrelix.oa.service.OaPropetyReturnService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaPropetyReturnControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/oaPropetyReturn";
    private static final String BORROW_URL = "/api/oa/OaPropetyBorrow";

    @Autowired
    private OaPropetyBorrowService borrowService;
    @Autowired
    private OaPropetyReturnService returnService;
    @Autowired
    private OaPropertyReturnDetailService returnDetailService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Test
    void approvedReturnTakesTheItemOffTheBorrowedList() throws Exception {
        String item = "投影仪-" + System.nanoTime();
        JSONObject borrow = new JSONObject();
        borrow.put("status", 1);
        borrow.put("propertyCategory", "2");
        borrow.put("borrowReason", item);
        borrow.put("oapropetyborrowList", Collections.singletonList(Collections.singletonMap("propetyName", item)));
        ok(postJson(BORROW_URL, borrow));
        String borrowId = borrowService.getOne(new QueryWrapper<OaPropetyBorrowEntity>().lambda().eq(OaPropetyBorrowEntity::getBorrowReason, item)).getId();
        ok(approve(borrowId, "OaPropetyBorrowServiceImpl", "approved"));
        // The id of the borrowed item row, taken from the borrow list, is what the return refers
        // to.
        String borrowedId = row(BORROW_URL + "/getList", json("propetyName", item)).getString("id");

        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("returnCategory", 1);
        // The return's item row carries only that id, and it is stored as the detail's
        // borrowDetailId.
        form.put("oaPropetyReturnList", Collections.singletonList(Collections.singletonMap("id", borrowedId)));
        ok(postJson(URL, form));
        // The return id is reached through its detail row, since only the borrowed item id is
        // known here.
        String id = returnDetailService.getOne(new QueryWrapper<OaPropetyReturnDetailEntity>().lambda()
                .eq(OaPropetyReturnDetailEntity::getBorrowDetailId, borrowedId)).getReturnId();
        String code = returnService.getInfo(id).getReturnCode();
        // The server generates the return code, which must start with GH. The code is the failure
        // message, so a wrong code shows up in the report.
        assertTrue(code.startsWith("GH"), code);
        JSONObject row = row(URL + "/getList", json("returnCode", code));
        assertEquals("管理员/admin", row.getString("applyId"));
        assertEquals(borrowedId, this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oaPropetyReturnList").getJSONObject(0).getString("borrowDetailId"));

        form.put("status", 1);
        form.put("returnType", "1");
        ok(putJson(URL + "/" + id, form));
        // Filtering by code and returnType 1 finds the submitted return with flowState 1.
        assertEquals(1, row(URL + "/getList", json("returnCode", code, "returnType", "1")).getIntValue("flowState"));
        ok(approve(id, "OaPropetyReturnServiceImpl", "approved"));
        // After the return is approved, the item is no longer listed as borrowed.
        assertEquals(0, list(BORROW_URL, json("propetyName", item)).size());

        // Both the return and the borrow are deleted at the end.
        deleteThenUpdateIsRefused(URL, id, form);
        ok(deleteJson(BORROW_URL + "/" + borrowId));
    }

    @Test
    void aReturnedItemKeepsItsStatusCodeAndShowsItsName() throws Exception {
        // A returnStatus dictionary entry whose id and code both include tag, so it is distinct
        // from other entries.
        DictionaryDataEntity intact = new DictionaryDataEntity();
        intact.setId("returnStatus" + tag);
        intact.setDictionaryTypeId("returnStatus");
        intact.setEnCode("intact" + tag);
        intact.setFullName("完好");
        dictionaryDataService.save(intact);
        // The detail row's id is tag, which is stored as borrowDetailId, so the lookup below finds
        // this one row.
        ok(postJson(URL, json("status", 0, "returnCategory", 1,
                "oaPropetyReturnList", new Object[]{json("id", tag, "returnStatus", intact.getId())})));
        OaPropetyReturnDetailEntity detail = returnDetailService.getOne(new QueryWrapper<OaPropetyReturnDetailEntity>().lambda()
                .eq(OaPropetyReturnDetailEntity::getBorrowDetailId, tag));
        // The stored returnStatus is the dictionary id, while info translates it to the entry's
        // full name.
        assertEquals(intact.getId(), detail.getReturnStatus());
        assertEquals("完好", this.<JSONObject>ok(getJson(URL + "/" + detail.getReturnId()))
                .getJSONArray("oaPropetyReturnList").getJSONObject(0).getString("returnStatus"));
        ok(deleteJson(URL + "/" + detail.getReturnId()));
    }
}
