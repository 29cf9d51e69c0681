/*
 * Tests the trade endpoint, where a loan gets a JY code and a later repayment refers to that code
 * through tradeId. The trade helper builds a submitted body with an attachment map and a one-entry
 * loadList. The first test creates a loan and a repayment pointing at it, checks that the
 * repayment shows the loan's theme and amount, turns the repayment back into a draft, and deletes
 * both. The second test checks that an attachment left out on create can be added on update.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaTradeControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/crm/OaTrade";

    private JSONObject trade(String theme, String loanAmount, String tradeId) {
        JSONObject form = new JSONObject();
        form.put("status", 1);
        form.put("theme", theme);
        form.put("loan_amount", loanAmount);
        form.put("tradeId", tradeId);
        // crm_file carries file_url as a JSON array string. The list is expected to return just
        // the file name from it.
        form.put("crm_file", Collections.singletonMap("file_url", "[{\"name\":\"借据.pdf\"}]"));
        form.put("loadList", Collections.singletonList(new JSONObject()));
        return form;
    }

    @Test
    void repaymentShowsTheLoanItRefersTo() throws Exception {
        String theme = "工会-" + System.nanoTime();
        ok(postJson(URL, trade(theme, "500", null)));
        JSONObject loan = row(URL + "/getList", json("theme", theme));
        String code = loan.getString("code");
        assertTrue(code.startsWith("JY"), code);
        assertEquals("借据.pdf", loan.getJSONObject("crm_file").getString("file_url"));
        assertEquals("管理员/admin", loan.getString("creator_user_id"));

        // The repayment sends the loan's generated code, not its id, as tradeId, with amount 0.
        // Reading it back shows the loan's theme and 500 as submitTheme and submitLoanAmount.
        ok(postJson(URL, trade(theme + "-还款", "0", code)));
        // listNoPage takes a plain map body. Its theme filter matches both the loan and the
        // repayment, whose theme extends the loan's theme.
        JSONArray all = ok(postJson(URL + "/listNoPage", Collections.singletonMap("theme", theme)));
        assertEquals(2, all.size());
        String id = row(URL + "/getList", json("theme", theme + "-还款")).getString("id");
        JSONObject info = ok(getJson(URL + "/" + id));
        assertEquals(theme, info.getString("submitTheme"));
        assertEquals("500", info.getString("submitLoanAmount"));
        assertEquals(1, info.getJSONArray("loadList").size());

        JSONObject form = trade(theme + "-还款", "0", code);
        form.put("status", 0);
        // Two loadList entries replace the single saved one, and status 0 leaves the flow status
        // at 0.
        form.put("loadList", Arrays.asList(new JSONObject(), new JSONObject()));
        ok(putJson(URL + "/" + id, form));
        assertEquals(2, this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("loadList").size());
        assertEquals(0, flowStatus(id));

        deleteThenUpdateIsRefused(URL, id, form);
        // The repayment was already deleted by the helper, so deleting the loan leaves no row with
        // this theme.
        ok(deleteJson(URL + "/" + loan.getString("id")));
        assertEquals(0, list(URL, json("theme", theme)).size());
    }

    @Test
    void attachmentCanBeAddedWhenEditing() throws Exception {
        String theme = "工会-" + System.nanoTime();
        JSONObject form = trade(theme, "500", null);
        // The loan is created without crm_file. The update then supplies the attachment, which
        // must show up in the list.
        form.remove("crm_file");
        ok(postJson(URL, form));
        String id = row(URL + "/getList", json("theme", theme)).getString("id");
        ok(putJson(URL + "/" + id, trade(theme, "500", null)));
        assertEquals("借据.pdf", row(URL + "/getList", json("theme", theme)).getJSONObject("crm_file").getString("file_url"));
    }
}
