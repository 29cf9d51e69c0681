/*
 * Checks the file task's return reminders. It files three borrow requests whose return dates fall
 * one, two and three days out, runs the task's return check once, then reads the message table.
 * Each item is named from the shared tag plus its day count, so each reminder can be traced to one
 * loan.
 */
package com.zenrelix.oa;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.annotation.FileTask;
import com.zenrelix.system.msgcenter.entity.MessageEntity;
import com.zenrelix.system.msgcenter.mapper.MessageMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FileTaskTest extends OaFormTestSupport {
    @Autowired
    private FileTask fileTask;
    @Autowired
    private MessageMapper messageMapper;

    @Test
    void borrowersAreRemindedThreeDaysAndOneDayBeforeTheReturnDate() throws Exception {
        for (int days = 1; days <= 3; days++) {
            // Status 1 is sent with each request; the day-2 loan serves as the control case, the
            // one that must get no reminder.
            postJson("/api/oa/oaRecordBorrow", json("borrowUse", "查阅", "status", 1,
                    "oaRecordItemList", new Object[]{borrowItem(archivedItem(tag + "-" + days), LocalDate.now().plusDays(days))}));
        }
        // Runs the check only after all three loans exist, so the one pass sees every one of them.
        fileTask.getFileReturn();

        for (int days = 1; days <= 3; days++) {
            // The trailing comma stops tag-1 from also matching an item named tag-10.
            var sent = messageMapper.selectList(new QueryWrapper<MessageEntity>().lambda()
                    .like(MessageEntity::getContent, "档案子项名称：" + tag + "-" + days + ","));
            // Day 2 expects 0 messages and days 1 and 3 expect exactly 1 each, so a duplicate
            // reminder also fails.
            assertEquals(days == 2 ? 0 : 1, sent.size());
            if (days != 2) {
                assertEquals("1", sent.get(0).getUserId());
                assertEquals("档案归还通知", sent.get(0).getTitle());
                assertTrue(sent.get(0).getContent().contains("档案归还剩余" + days + "天逾期"));
            }
        }
    }
}
