/*
 * Exercises the hotel reservation endpoints. A booked hotel is saved through its service and a
 * reservation naming it is posted. The tests then check listing, filtering by guest, export,
 * updating the guest list, deletion and the guest template import. The description carries a
 * nanoTime mark, so lists and exports find only this run's rows.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaHotelBookEntity;
import com.zenrelix.oa.service.OaHotelBookService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaHotelReservationApplicationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaHotelReservationApplication";

    @Autowired
    private OaHotelBookService oaHotelBookService;

    @Test
    void reservationTakesTheBookedHotelsNameAndExportsItsGuests() throws Exception {
        String mark = "预订-" + System.nanoTime();
        // The hotel's id equals the mark, and the form's hotelNameEncode points at it. The listed
        // row then shows the hotel's name as resolved from this record.
        OaHotelBookEntity hotel = new OaHotelBookEntity();
        hotel.setId(mark);
        hotel.setHotelName("湖畔酒店" + mark);
        oaHotelBookService.save(hotel);
        JSONArray hotels = ok(getJson(URL + "/hotelList"));
        assertTrue(hotels.stream().anyMatch(h -> mark.equals(((JSONObject) h).getString("id"))));

        JSONObject guest = new JSONObject();
        guest.put("personName", "张三");
        guest.put("checkInDate", 1704153600000L);
        guest.put("checkOutDate", 1704412800000L);
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("description", mark);
        form.put("hotelNameEncode", mark);
        form.put("creatorUserId", "1");
        form.put("oaHotelReservationPersonList", Collections.singletonList(guest));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("description", mark));
        String id = row.getString("id");
        assertEquals("湖畔酒店" + mark, row.getString("hotelName"));
        assertEquals("管理员/admin", row.getString("creatorUserName"));
        // Filtering by a guest name that no line carries returns no row, so visitName is matched
        // against the guest lines.
        assertEquals(0, list(URL, json("description", mark, "visitName", "无此人")).size());

        List<List<String>> sheet = export(URL, "hotelName,visitName", "description", mark);
        // Row 0 of the sheet is the header; row 1 holds the hotel name and the one guest.
        assertEquals(Arrays.asList("湖畔酒店" + mark, "张三"), sheet.get(1));

        form.put("status", 1);
        // Two guests replace the one saved before, so the update rewrites the guest list rather
        // than appending to it.
        form.put("oaHotelReservationPersonList", Arrays.asList(Collections.singletonMap("personName", "李四"), Collections.singletonMap("personName", "王五")));
        ok(putJson(URL + "/" + id, form));
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals(2, info.getJSONArray("oaHotelReservationPersonList").size());
        assertEquals("1", info.getString("lastModifyUserId"));
        assertEquals(1, flowStatus(id));

        deleteThenUpdateIsRefused(URL, id, form);
        // The hotel is removed only at the end; if an assertion fails first, the record stays
        // behind.
        oaHotelBookService.removeById(mark);
    }

    @Test
    void guestListIsPreviewedFromTheFilledTemplate() throws Exception {
        List<String> header = download(getJson(URL + "/TemplateDownload")).get(0);
        assertEquals(Arrays.asList("姓名", "身份证号", "入住日期", "离开日期"), header);
        String name = upload(URL + "/Uploader", String.join(",", header), "李四,110101,2024-01-02,2024-01-05");
        JSONObject guest = this.<JSONObject>ok(getJson(URL + "/ImportPreview?fileName=" + name)).getJSONArray("dataRow").getJSONObject(0);
        assertEquals("李四", guest.getString("personName"));
        // The template date 2024-01-02 comes back as the epoch milliseconds of that day's start in
        // the JVM's default zone, so the expected value is built the same way.
        assertEquals(LocalDate.of(2024, 1, 2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), guest.getLongValue("checkInDate"));
    }
}
