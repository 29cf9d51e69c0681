/*
 * Runs the fee-statement type endpoints through create, read, update and delete, keyed by a
 * choseType value that is unique to the run.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaFeeStatementTypeControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaFeeStatementType";

    @Test
    void choiceIsManagedByItsType() throws Exception {
        // unique appends System.nanoTime to the prefix, so the type filter finds only this run's
        // row.
        String type = unique("serviceFee-");
        assertEquals("创建成功", postJson(BASE, Map.of("choseType", type)).getString("msg"));
        String id = row(BASE + "/getList", Map.of("choseType", type)).getString("id");
        assertEquals(type, this.<JSONObject>ok(getJson(BASE + "/detail/" + id)).getString("choseType"));

        String changed = unique("returnPayment-");
        assertEquals("更新成功", putJson(BASE + "/" + id, Map.of("id", id, "choseType", changed)).getString("msg"));
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals(changed, info.getString("choseType"));
        // After the rename, the old type matches no row, which shows the update replaced the value
        // rather than adding a row.
        assertTrue(list(BASE, Map.of("choseType", type)).isEmpty());

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("choseType", changed)).isEmpty());
    }
}
