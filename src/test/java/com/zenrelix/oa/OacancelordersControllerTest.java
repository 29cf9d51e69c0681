/*
 * Tests a return-goods form. It is created with one detail line and listed with display names.
 * Goods are then returned into a warehouse twice, and the stock and storage records are read
 * straight from ErpWarehouseService and ErpStorageRecordsService. Finally it replaces the detail
 * lines and checks that a deleted record refuses updates. The warehouse id is the unique serial
 * number, so the stock counts start from nothing on each run.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.erp.entity.ErpStorageRecordsEntity;
import com.zenrelix.erp.entity.ErpWarehouseEntity;
import com.zenrelix.erp.service.ErpStorageRecordsService;
import com.zenrelix.erp.service.ErpWarehouseService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OacancelordersControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/Oacancelorders";

    @Autowired
    private ErpWarehouseService warehouseService;
    @Autowired
    private ErpStorageRecordsService storageRecordsService;

    /**
     * Builds one detail line, with returnAmount sent as a string.
     */
    private static JSONObject goods(String materialCode, String returnAmount) {
        JSONObject goods = new JSONObject();
        goods.put("materialCode", materialCode);
        goods.put("returnAmount", returnAmount);
        return goods;
    }

    @Test
    void returnedGoodsAreAddedToTheWarehouseAndRecorded() throws Exception {
        String number = "TH-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("status", 1);
        form.put("serialNumber", number);
        form.put("applyUserId", "1");
        // On create the lines go in cancelOrdersDetailList, but they are read back under
        // oacancelordersList.
        form.put("cancelOrdersDetailList", Collections.singletonList(goods("M1", "3")));
        ok(postJson(URL, form));

        JSONObject row = row(URL + "/getList", json("serialNumber", number));
        String id = row.getString("id");
        assertEquals("管理员/admin", row.getString("applyUserId"));
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals("管理员/admin", info.getString("applyUserName"));
        assertEquals("M1", info.getJSONArray("oacancelordersList").getJSONObject(0).getString("materialCode"));

        JSONObject returned = new JSONObject();
        returned.put("id", id);
        returned.put("warehouseId", number);
        returned.put("oacancelordersList", Collections.singletonList(goods("M1", "3")));
        // The two returns add to the stock rather than replace it. M1 gets 3 and then 2 for a
        // total of 5, and M2 gets 1. Each of the three lines writes one cancelOrder storage
        // record.
        ok(putJson(URL + "/returnGoods/" + id, returned));
        returned.put("oacancelordersList", Arrays.asList(goods("M1", "2"), goods("M2", "1")));
        ok(putJson(URL + "/returnGoods/" + id, returned));
        // Collectors.toMap throws on a duplicate key, so this also requires one warehouse row per
        // material code.
        Map<String, Integer> stock = warehouseService.getListByWarehouseId(number).stream()
                .collect(Collectors.toMap(ErpWarehouseEntity::getMaterialCode, ErpWarehouseEntity::getAmount));
        assertEquals(5, stock.get("M1"));
        assertEquals(1, stock.get("M2"));
        assertEquals(3, storageRecordsService.count(new QueryWrapper<ErpStorageRecordsEntity>().lambda()
                .eq(ErpStorageRecordsEntity::getWarehouseId, number).eq(ErpStorageRecordsEntity::getType, "cancelOrder")));
        // After a return, the form's enabledMark reads 1.
        assertEquals(1, row(URL + "/getList", json("serialNumber", number)).getIntValue("enabledMark"));

        // The update replaces the detail lines: two are sent and two are read back.
        form.put("cancelOrdersDetailList", Arrays.asList(goods("M1", "1"), goods("M3", "1")));
        ok(putJson(URL + "/" + id, form));
        assertEquals(2, this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oacancelordersList").size());
        deleteThenUpdateIsRefused(URL, id, form);
    }
}
