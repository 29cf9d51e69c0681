/*
 * Tests the fee-statement record endpoints over HTTP. The first test creates a record, finds it by
 * amount, updates it, reads it back and deletes it. The export tests post records inside a fee
 * statement, then read the settlement export as rows of cells, with row 0 as the header and row 1
 * as this record. Each test builds its amount from System.nanoTime, so the amount filter picks out
 * only its own rows in a shared database.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaFeeStatementRecordControllerTest extends OaFormTestSupport {
    private static final String BASE = "/api/oa/OaFeeStatementRecord";

    @Test
    void recordIsManagedByItsBaseFee() throws Exception {
        // The clock modulo one billion plus ".5" gives, for example, "123456789.5", a value that
        // the baseFeeAmount filter matches for this run only.
        String amount = String.valueOf(System.nanoTime() % 1_000_000_000L) + ".5";
        assertEquals("创建成功", postJson(BASE, Map.of("baseFeeAmount", amount)).getString("msg"));
        JSONObject row = row(BASE + "/getList", Map.of("baseFeeAmount", amount));
        String id = row.getString("id");

        // Only the suffix holds a dot, so replace changes just the fraction: "123456789.5" becomes
        // "123456789.25".
        String changed = amount.replace(".5", ".25");
        putJson(BASE + "/" + id, Map.of("id", id, "baseFeeAmount", changed));
        // compareTo is used instead of equals, so a stored value with a different scale, such as
        // 123456789.2500, still passes.
        assertEquals(0, new BigDecimal(changed).compareTo(this.<JSONObject>ok(getJson(BASE + "/detail/" + id)).getBigDecimal("baseFeeAmount")));
        assertEquals(id, row(BASE + "/getList", Map.of("baseFeeAmount", changed)).getString("id"));

        deleteJson(BASE + "/" + id);
        // Once the record is deleted, the changed amount matches no rows.
        assertTrue(list(BASE, Map.of("baseFeeAmount", changed)).isEmpty());
    }

    @Test
    void settlementExportJoinsEachRecordWithItsContract() throws Exception {
        String amount = String.valueOf(System.nanoTime() % 1_000_000_000L) + ".75";
        CrmCustomerEntity customer = customer();
        String contractId = contract(customer).getId();
        // The record reaches the export only through a fee statement that carries it in
        // recordList. The service-fee and return-payment lists are empty, so this record is the
        // statement's only row.
        postJson("/api/oa/OaFeeStatement", Map.of("status", 0, "statementType", "617266047224937605", "settlementAmount", "300",
                "recordList", List.of(Map.of("contractId", contractId, "baseFeeAmount", amount, "thisBaseAmount", 300)),
                "serviceFeelList", List.of(), "returnPaymentList", List.of()));

        // selectKey sets the columns in order, so cells 0 to 4 of row 1 are saler name, customer
        // names, agent name, this base amount and return settlement amount.
        List<List<String>> sheet = download(postJson(BASE + "/Actions/ExportForSettlementRecord", Map.of("dataType", "1",
                "baseFeeAmount", amount, "selectKey", "salerName,customerNames,agentName,thisBaseAmount,returnSettlementAmount")));
        // The saler name is the one set by contract(), and both the customer and agent columns
        // show this customer's name.
        assertEquals(List.of("管理员", customer.getName(), customer.getName()), sheet.get(1).subList(0, 3));
        assertEquals(0, new BigDecimal(300).compareTo(new BigDecimal(sheet.get(1).get(3))));
        // No returnSettlementAmount was posted, so the export shows zero in that column.
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(sheet.get(1).get(4))));
        // The same export without selectKey is refused with the select-fields message.
        assertRefused(postJson(BASE + "/Actions/ExportForSettlementRecord", Map.of("dataType", "1")), "请选择导出字段");
    }

    @Test
    void settlementExportTotalsTheBaseFeeAndTheReturnIncentive() throws Exception {
        String amount = String.valueOf(System.nanoTime() % 1_000_000_000L) + ".5";
        postJson("/api/oa/OaFeeStatement", Map.of("status", 0, "statementType", "617266047224937605", "settlementAmount", "300",
                "recordList", List.of(Map.of("contractId", contract(customer()).getId(), "baseFeeAmount", amount, "returnSettlementAmount", 100)),
                "serviceFeelList", List.of(), "returnPaymentList", List.of()));

        // baseFeeAmountCopy is the only selected column, so it lands in cell 0 of row 1.
        List<List<String>> sheet = download(postJson(BASE + "/Actions/ExportForSettlementRecord", Map.of("dataType", "1",
                "baseFeeAmount", amount, "selectKey", "baseFeeAmountCopy")));
        // The column holds the base fee plus the return settlement: 123456789.5 + 100 =
        // 123456889.5.
        assertEquals(0, new BigDecimal(amount).add(new BigDecimal(100)).compareTo(new BigDecimal(sheet.get(1).get(0))));
    }
}
