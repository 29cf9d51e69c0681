/*
 * Drives the archive borrow flow through /api/oa/oaRecordBorrow and the primary-form endpoint,
 * checking results both in responses and directly through the services and the message mapper. The
 * main test follows one archived item from being offered, through submission (item state lend), a
 * reminder, the user's return and the manager's check-in (item back to archived). The other tests
 * cover a saved draft that is later submitted through its primary form, a draft holding an
 * electronic item, and a record whose status change stops its item from being offered.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.msgcenter.entity.MessageEntity;
import com.zenrelix.system.msgcenter.mapper.MessageMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaRecordBorrowControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/oaRecordBorrow";

    @Autowired
    private OaRecordBorrowService borrowService;
    @Autowired
    private OaRecordSubitemService subitemService;
    @Autowired
    private OaRecordService recordService;
    @Autowired
    private MessageMapper messageMapper;

    /**
     * Fetches the single borrow for an item. Each test creates at most one borrow per item, which
     * this getOne lookup relies on.
     */
    private OaRecordBorrowEntity borrowOf(String itemId) {
        return borrowService.getOne(new QueryWrapper<OaRecordBorrowEntity>().lambda().eq(OaRecordBorrowEntity::getSubitemId, itemId));
    }

    private com.alibaba.fastjson.JSONArray returnList() throws Exception {
        // Asks for a page of 500 so the borrow under test is found without paging through the
        // due-return list.
        return rows(URL + "/getListReturn", json("pageSize", 500));
    }

    /**
     * Counts messages sent to one user with an exact title and content containing the given text.
     * Passing the tag as content limits the count to this test's borrow.
     */
    private long messages(String userId, String title, String content) {
        return messageMapper.selectCount(new QueryWrapper<MessageEntity>().lambda().eq(MessageEntity::getUserId, userId)
                .eq(MessageEntity::getTitle, title).like(MessageEntity::getContent, content));
    }

    @Test
    void itemIsLentRemindedReturnedAndCheckedIn() throws Exception {
        JSONObject item = archivedItem(tag);
        String itemId = item.getString("id");
        // Before any borrow, the item is offered with changeNumber 1 and isBorrow 0. Its
        // fileCodeName joins two codes with a hyphen; both codes are the tag here, giving
        // "tag-tag".
        JSONObject offered = find(list(URL, json("keyword", "盒" + tag)), "id", itemId);
        assertEquals(1, offered.getIntValue("changeNumber"));
        assertEquals(0, offered.getIntValue("isBorrow"));
        assertEquals(tag + "-" + tag, offered.getString("fileCodeName"));
        // The subitem endpoint reports a fixed borrowType id for the item's first row.
        assertEquals("508967697330189701", getJson(URL + "/subitem/" + itemId).getJSONArray("data").getJSONObject(0).getString("borrowType"));

        // Status 1 submits: the reply is the submit message, the item turns to lend, and the
        // borrow has isStates 1 and isReturned 0. The offer list then shows isBorrow 1.
        assertEquals("提交成功", postJson(URL, json("borrowUse", "查阅", "status", 1,
                "oaRecordItemList", new Object[]{borrowItem(item, LocalDate.now().plusDays(5))})).getString("msg"));
        assertEquals("lend", subitemService.getInfo(itemId).getSubitemStates());
        OaRecordBorrowEntity borrow = borrowOf(itemId);
        assertEquals(1, borrow.getIsStates());
        assertEquals(0, borrow.getIsReturned());
        assertEquals(1, find(list(URL, json("keyword", "盒" + tag)), "id", itemId).getIntValue("isBorrow"));
        // The detail is fetched by the borrow's primary id, and its item row carries the borrow
        // id.
        JSONObject info = getJson(URL + "/" + borrow.getPrimaryId()).getJSONObject("data");
        assertEquals("查阅", info.getString("borrowUse"));
        assertEquals(borrow.getId(), info.getJSONArray("oaRecordItemList").getJSONObject(0).getString("borrowId"));

        // The due-return list names both the item and its record. The service-level getListReturn
        // filtered by the tag finds exactly one record, stored in position A柜.
        JSONObject due = find(returnList(), "id", borrow.getId());
        assertEquals(tag, due.getString("recordSubitemName"));
        assertEquals("盒" + tag, due.getString("recordName"));
        OaRecordPagination filter = new OaRecordPagination();
        filter.setKeyword(tag);
        assertEquals(1, recordService.getListReturn(filter).getTotal());
        assertEquals("A柜", recordService.getListReturn(filter).getRecords().get(0).getRecordPosition());

        // These steps must run in this order. press sends user "1" one reminder; also/user clears
        // isStates and notifies a fixed user id; also/manage sets isReturned and returns the item
        // to archived. After that the borrow leaves both return lists.
        getJson(URL + "/press/" + borrow.getId());
        assertEquals(1, messages("1", "档案归还催办", tag));
        getJson(URL + "/also/user/" + borrow.getId());
        assertEquals(0, borrowOf(itemId).getIsStates());
        assertEquals(1, messages("410819120196491141", "管理员档案归还", tag));
        getJson(URL + "/also/manage/" + borrow.getId());
        assertEquals(1, borrowOf(itemId).getIsReturned());
        assertEquals("archived", subitemService.getInfo(itemId).getSubitemStates());
        assertNull(find(returnList(), "id", borrow.getId()));
        assertEquals(0, recordService.getListReturn(filter).getTotal());
    }

    @Test
    void savedBorrowIsSubmittedThroughItsPrimaryForm() throws Exception {
        JSONObject item = archivedItem(tag);
        // Status 0 only saves: the reply is the save message, isStates stays null, and the item
        // stays archived.
        assertEquals("保存成功", postJson(URL, json("borrowUse", "草稿", "status", 0,
                "oaRecordItemList", new Object[]{borrowItem(item, LocalDate.now().plusDays(5))})).getString("msg"));
        OaRecordBorrowEntity draft = borrowOf(item.getString("id"));
        assertNull(draft.getIsStates());
        assertEquals("archived", subitemService.getInfo(item.getString("id")).getSubitemStates());

        // Submitting through the primary endpoint keeps the same primary id, sets isStates 1,
        // stores the new borrowUse and lends the item. An unknown primary id returns code 400.
        assertEquals("提交成功", putJson("/api/oa/OaRecordBorrowPrimary/" + draft.getPrimaryId(), json("borrowUse", "提交", "status", 1,
                "oaRecordItemList", new Object[]{borrowItem(item, LocalDate.now().plusDays(6))})).getString("msg"));
        OaRecordBorrowEntity submitted = borrowOf(item.getString("id"));
        assertEquals(draft.getPrimaryId(), submitted.getPrimaryId());
        assertEquals(1, submitted.getIsStates());
        assertEquals("提交", getJson(URL + "/" + draft.getPrimaryId()).getJSONObject("data").getString("borrowUse"));
        assertEquals("lend", subitemService.getInfo(item.getString("id")).getSubitemStates());
        assertEquals(400, putJson("/api/oa/OaRecordBorrowPrimary/no-such-id", json("status", 1, "oaRecordItemList", new Object[]{})).getIntValue("code"));
    }

    @Test
    void draftItemAfterAnElectronicOneIsNotPutInEffect() throws Exception {
        JSONObject electronic = borrowItem(archivedItem(tag + "e"), LocalDate.now().plusDays(5));
        // The first item gets a different fixed borrowType before both items are saved together as
        // one draft.
        electronic.put("borrowType", "578507299195205253");
        JSONObject item = archivedItem(tag);
        assertEquals("保存成功", postJson(URL, json("borrowUse", "草稿", "status", 0,
                "oaRecordItemList", new Object[]{electronic, borrowItem(item, LocalDate.now().plusDays(5))})).getString("msg"));

        // The ordinary item that follows the electronic one must keep isStates and isReturned
        // null, as a draft does.
        OaRecordBorrowEntity draft = borrowOf(item.getString("id"));
        assertNull(draft.getIsStates());
        assertNull(draft.getIsReturned());
    }

    @Test
    void recordNoLongerArchivedIsNotOfferedWhenSearchedByName() throws Exception {
        JSONObject item = archivedItem(tag);
        // Switching the record's status to lend through the record endpoint removes its item from
        // the name search.
        getJson("/api/oa/oaRecord/recordStatus/lend/" + item.getString("recordId"));

        assertNull(find(list(URL, json("keyword", "盒" + tag)), "id", item.getString("id")));
    }
}
