/*
 * Tests the fee statement form, where the SETTLEMENT type keeps its contract record lists and
 * feeds the contract's settlement state through the flow callbacks. The main test saves a
 * submitted statement with three lists and reads it back with contract names filled in. It then
 * replaces the lists, runs the "submitted" and "approved" callbacks, checks the contract and its
 * settlement, and finally exports and deletes. The shorter tests cover an existing empty
 * settlement record, sorting by id, and a type other than SETTLEMENT that drops its records.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractSettlementEntity;
import com.zenrelix.contract.service.RkContractSettlementService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.oa.service.OaFeeStatementService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaFeeStatementControllerTest extends OaFormTestSupport {
    @Autowired
    private RkContractSettlementService rkContractSettlementService;
    @Autowired
    private OaFeeStatementService oaFeeStatementService;
    private static final String BASE = "/api/oa/OaFeeStatement";
    /** the statement type whose form carries settlement records */
    private static final String SETTLEMENT = "617266047224937605";
    @Test
    void settlementStatementKeepsItsRecordsAndShowsTheirContracts() throws Exception {
        String marker = unique("fee-");
        CrmCustomerEntity customer = customer();
        RkContractEntity contract = contract(customer);
        String contractId = contract.getId();
        JSONObject form = new JSONObject();
        // The amount is sent with a thousands separator, and the date range is sent as two
        // epoch-millisecond values.
        form.putAll(Map.of("status", 1, "customer", marker, "statementType", SETTLEMENT, "settlementAmount", "12,345.60",
                "settlementDate", List.of(1765000000000L, 1767000000000L), "remark", "结算",
                "recordList", List.of(Map.of("id", contractId, "thisBaseAmount", 3000, "sumReturnRate", 100)),
                "serviceFeelList", List.of(Map.of("id", contractId, "baseFeeRate", 3)),
                "returnPaymentList", List.of(Map.of("contractId", contractId, "returnSettlementAmount", 500))));
        assertEquals("保存成功", postJson(BASE, form).getString("msg"));

        JSONObject row = row(BASE + "/getList", Map.of("customer", marker, "statementType", SETTLEMENT, "salerCompanyIdList", List.of("1")));
        // The comma in "12,345.60" is dropped on save, so the amount compares equal to 12345.6.
        assertEquals(0, new BigDecimal("12345.6").compareTo(row.getBigDecimal("settlementAmount")));
        // Status 1 submitted the statement, so flowState is 1.
        assertEquals(1, row.getIntValue("flowState"));
        String id = row.getString("id");
        // The creator is the logged-in user "1", although the form named none.
        assertEquals("1", oaFeeStatementService.getInfo(id).getCreatorUserId());
        JSONObject info = ok(getJson(BASE + "/" + id));
        assertEquals(2, info.getJSONArray("settlementDate").size());
        // The record was sent with the contract under "id" and comes back under contractId. Its
        // contract name and customer name are filled in from the contract.
        JSONObject record = info.getJSONArray("recordList").getJSONObject(0);
        assertEquals(contractId, record.getString("contractId"));
        assertEquals(contract.getContractName(), record.getString("contractName"));
        assertEquals(customer.getName(), record.getString("customerNames"));
        assertEquals(customer.getName(), record.getString("agentName"));
        // sumReturnRate 100 shows as a current settlement rate of 100.
        assertEquals(0, new BigDecimal(100).compareTo(record.getBigDecimal("currentSettlementRate")));
        JSONObject serviceFee = info.getJSONArray("serviceFeelList").getJSONObject(0);
        assertEquals(contractId, serviceFee.getString("contractId"));
        // Each list tags its entries with choseType: "serviceFee" for service fees and
        // "returnPayment" for return payments.
        assertEquals("serviceFee", serviceFee.getString("choseType"));
        assertEquals("returnPayment", info.getJSONArray("returnPaymentList").getJSONObject(0).getString("choseType"));

        // The update replaces each list with one record at 4000 and leaves the other two lists
        // empty.
        form.putAll(Map.of("settlementAmount", "4,000", "recordList", List.of(Map.of("contractId", contractId, "thisBaseAmount", 4000)),
                "serviceFeelList", List.of(), "returnPaymentList", List.of()));
        assertEquals("更新成功", putJson(BASE + "/" + id, form).getString("msg"));
        info = ok(getJson(BASE + "/" + id));
        JSONArray records = info.getJSONArray("recordList");
        assertEquals(1, records.size());
        assertEquals(0, new BigDecimal(4000).compareTo(records.getJSONObject(0).getBigDecimal("thisBaseAmount")));
        assertTrue(info.getJSONArray("serviceFeelList").isEmpty());
        assertTrue(info.getJSONArray("returnPaymentList").isEmpty());
        assertRefused(putJson(BASE + "/missing-" + System.nanoTime(), form), "更新失败，数据不存在");

        // the flow's callback: its start puts the contract's amount in settlement, its approval settles it
        assertEquals(200, approve(id, "OaFeeStatementServiceImpl", "submitted").getIntValue("code"));
        assertEquals("settlement", rkContractService.getById(contractId).getSettlementStatus());
        assertEquals(200, approve(id, "OaFeeStatementServiceImpl", "approved").getIntValue("code"));
        assertEquals("settled", rkContractService.getById(contractId).getSettlementStatus());
        // The contract's settlement record takes the statement's base amount of 4000.
        assertEquals(0, new BigDecimal(4000).compareTo(rkContractSettlementService.getInfoByContractId(contractId).getSettlementAmount()));

        List<List<String>> sheet = download(postJson(BASE + "/Actions/Export",
                Map.of("selectKey", "settlementAmount,settlementStartDate", "dataType", "1", "customer", marker)));
        // The header row holds the labels of the two selected keys in order, and only the amount
        // column's value is checked.
        assertEquals(List.of("结算金额(元)", "结算开始日期"), sheet.get(0));
        assertEquals(0, new BigDecimal(4000).compareTo(new BigDecimal(sheet.get(1).get(0))));
        // An export without selectKey is refused.
        assertRefused(postJson(BASE + "/Actions/Export", Map.of("dataType", "1")), "请选择导出字段");

        deleteJson(BASE + "/" + id);
        assertTrue(list(BASE, Map.of("customer", marker)).isEmpty());
    }

    @Test
    void submittedStatementFillsTheContractsEmptySettlement() throws Exception {
        String marker = unique("fee-");
        String contractId = contract(customer()).getId();
        RkContractSettlementEntity settlement = new RkContractSettlementEntity();
        settlement.setId(unique("settlement-"));
        settlement.setContractId(contractId);
        rkContractSettlementService.save(settlement);
        postJson(BASE, Map.of("status", 1, "customer", marker, "statementType", SETTLEMENT, "settlementAmount", "300",
                "recordList", List.of(Map.of("contractId", contractId, "thisBaseAmount", 300)),
                "serviceFeelList", List.of(), "returnPaymentList", List.of()));
        String id = row(BASE + "/getList", Map.of("customer", marker)).getString("id");
        assertEquals(200, approve(id, "OaFeeStatementServiceImpl", "submitted").getIntValue("code"));
        // When the flow starts, the contract's empty settlement record is filled with 300 as its
        // settlement-in amount.
        assertEquals(0, new BigDecimal(300).compareTo(rkContractSettlementService.getById(settlement.getId()).getSettlementInAmount()));
    }

    @Test
    void listSortedByTheIdTakesTheDefaultOrder() throws Exception {
        String marker = unique("fee-");
        postJson(BASE, Map.of("status", 0, "customer", marker, "statementType", "other", "settlementAmount", "500"));
        // Sorting by "id" ascending still returns the single saved row.
        assertEquals(1, list(BASE, Map.of("customer", marker, "sidx", "id", "sort", "asc")).size());
    }

    @Test
    void otherStatementTypesKeepNoSettlementRecords() throws Exception {
        String marker = unique("fee-");
        postJson(BASE, Map.of("status", 0, "customer", marker, "statementType", "other", "settlementAmount", "500",
                "recordList", List.of(Map.of("contractId", contract(customer()).getId(), "thisBaseAmount", 1))));
        JSONObject row = row(BASE + "/getList", Map.of("customer", marker));
        // Status 0 leaves the statement a draft.
        assertEquals(0, row.getIntValue("flowState"));
        // The record sent with a type other than SETTLEMENT is not kept, so the list comes back
        // empty.
        assertTrue(this.<JSONObject>ok(getJson(BASE + "/" + row.getString("id"))).getJSONArray("recordList").isEmpty());
    }
}
