/*
 * Tests the electronic-copy endpoints under /api/oa/OaRecordAccessory. Rows are created straight
 * through the accessory service and then read back through the list and toZip endpoints. Two tests
 * write a real file under the configured annex path, in a folder named after the test's tag, so
 * the zipped entry can be compared with the bytes that were written. The third test saves a borrow
 * tied to an archived item, posts to the base URL, and checks that a granted copy appears in the
 * list.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.service.OaRecordAccessoryService;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaRecordAccessoryControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaRecordAccessory";

    @Autowired
    private OaRecordAccessoryService accessoryService;
    @Autowired
    private OaRecordBorrowService borrowService;
    @Autowired
    private OaRecordSubitemService subitemService;
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Saves an accessory row owned by user "1" and returns its id. The file name is also used as
     * the id, so every call within one test needs a distinct name.
     */
    private String accessory(String fileName, LocalDateTime pastDate, String files) {
        OaRecordAccessoryEntity entity = new OaRecordAccessoryEntity();
        entity.setId(fileName);
        entity.setFileName(fileName);
        entity.setPastDate(pastDate);
        entity.setAccessory(files);
        entity.setCreatorUserId("1");
        accessoryService.create(entity);
        return entity.getId();
    }

    @Test
    void electronicCopiesAreListedUntilExpiryAndZippedForDownload() throws Exception {
        // The folder and file are laid out so that secondFilePath "tag/" plus fileId "f.txt" in
        // the accessory JSON points at this file under the annex root. The file's content is the
        // tag itself, which the zip check reads back.
        Path folder = Paths.get(configValueUtil.getWebAnnexFilePath(), tag);
        Files.createDirectories(folder);
        Files.write(folder.resolve("f.txt"), tag.getBytes(StandardCharsets.UTF_8));
        String files = "[{\"fileId\":\"f.txt\",\"name\":\"说明.txt\",\"secondFilePath\":\"" + tag + "/\"}]";
        // One row's pastDate is three days ahead and the other's was a day ago. The list reports
        // state false for the first and true for the second, so state is true once pastDate has
        // passed.
        String valid = accessory(tag + "有效", LocalDateTime.now().plusDays(3), files);
        accessory(tag + "过期", LocalDateTime.now().minusDays(1), "[]");

        JSONArray rows = list(URL, json("keyword", tag));
        assertEquals(2, rows.size());
        assertFalse(find(rows, "fileName", tag + "有效").getBooleanValue("state"));
        assertTrue(find(rows, "fileName", tag + "过期").getBooleanValue("state"));

        // Only the unexpired row is zipped. The download is read as a zip, and its first entry
        // must end in .txt and hold exactly the tag bytes written above.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(downloadFile(postJson(URL + "/toZip", json("ids", new Object[]{valid})))))) {
            assertTrue(in.getNextEntry().getName().endsWith(".txt"));
            assertEquals(tag, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // An empty id list produces data with no url.
        assertNull(postJson(URL + "/toZip", json("ids", new Object[]{})).getJSONObject("data").get("url"));
    }

    @Test
    void anotherUsersElectronicCopiesAreNotZipped() throws Exception {
        // The file on disk is the same as in the previous test. Only the owner differs: user "2"
        // here instead of "1", and the zip request now yields no url.
        Path folder = Paths.get(configValueUtil.getWebAnnexFilePath(), tag);
        Files.createDirectories(folder);
        Files.write(folder.resolve("f.txt"), tag.getBytes(StandardCharsets.UTF_8));
        OaRecordAccessoryEntity others = new OaRecordAccessoryEntity();
        others.setId(tag);
        others.setPastDate(LocalDateTime.now().plusDays(3));
        others.setAccessory("[{\"fileId\":\"f.txt\",\"name\":\"说明.txt\",\"secondFilePath\":\"" + tag + "/\"}]");
        others.setCreatorUserId("2");
        accessoryService.create(others);

        assertNull(postJson(URL + "/toZip", json("ids", new Object[]{tag})).getJSONObject("data").get("url"));
    }

    @Test
    void postedRequestGrantsTheFixedBorrowsElectronicCopies() throws Exception {
        JSONObject item = archivedItem(tag);
        com.zenrelix.oa.entity.OaRecordSubitemEntity withFiles = subitemService.getInfo(item.getString("id"));
        // The item's accessory is set to an empty JSON array, which the granted copy is later
        // expected to carry unchanged.
        withFiles.setAccessory("[]");
        subitemService.updateById(withFiles);
        OaRecordBorrowEntity borrow = new OaRecordBorrowEntity();
        borrow.setId("borrow" + tag);
        // The primary id is a fixed value used as given.
        borrow.setPrimaryId("597769304586322181");
        borrow.setSubitemId(item.getString("id"));
        borrow.setFileName(tag);
        borrowService.save(borrow);

        // The empty post must return code 200. Afterwards the list holds a row whose recordId is
        // the item id, named after the borrow's fileName, carrying the item's "[]" accessory and
        // state false.
        assertEquals(200, postJson(URL, json()).getIntValue("code"));
        JSONObject granted = find(list(URL, json("keyword", tag)), "recordId", item.getString("id"));
        assertEquals(tag, granted.getString("fileName"));
        assertEquals("[]", granted.getString("accessory"));
        assertFalse(granted.getBooleanValue("state"));
    }
}
