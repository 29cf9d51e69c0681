package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The oa forms' shared steps: their exports, the customer, contract and project that they refer to (made through
 * their services as those parts make them), and the archived items that the record forms lend.
 */
public abstract class OaFormTestSupport extends ApiTestSupport {
    @Autowired
    protected CrmCustomerService crmCustomerService;
    @Autowired
    protected RkContractService rkContractService;
    @Autowired
    protected RkContractProjectService rkContractProjectService;

    /** Makes this test's records unique in the reused test database. */
    protected final String tag = unique("t");

    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** Deletes a form: its flow task goes with it, and an update of it is then refused. */
    protected void deleteThenUpdateIsRefused(String url, String id, Object form) throws Exception {
        ok(deleteJson(url + "/" + id));
        assertNull(flowStatus(id));
        assertEquals(400, putJson(url + "/" + id, form).getIntValue("code"));
    }

    /** GET {base}/Actions/Export?dataType=1 with the filters (names and values): refused without fields, else the rows of its file. */
    protected List<List<String>> export(String base, String selectKey, Object... filters) throws Exception {
        StringBuilder url = new StringBuilder(base + "/Actions/Export?dataType=1");
        for (int i = 0; i < filters.length; i += 2) {
            url.append('&').append(filters[i]).append('=').append(filters[i + 1]);
        }
        assertRefused(getJson(url.toString()), "请选择导出字段");
        return download(getJson(url + "&selectKey=" + selectKey));
    }

    /** The exported row whose cells hold the given text. */
    protected List<String> row(List<List<String>> rows, String text) {
        return rows.stream().filter(r -> r.contains(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not in " + rows));
    }

    /** A customer that the forms refer to, as the customer module would have created it. */
    protected CrmCustomerEntity customer() {
        CrmCustomerEntity customer = new CrmCustomerEntity();
        customer.setId(RandomUtil.uuId());
        customer.setName("客户" + customer.getId());
        customer.setAddress("[\"44\"]");
        customer.setCompanyId("1");
        crmCustomerService.save(customer);
        return customer;
    }

    /** A signed contract (amount 120, returned 37) of the company with the customer, as the contract module keeps it. */
    protected RkContractEntity contract(CrmCustomerEntity customer) {
        RkContractEntity contract = new RkContractEntity();
        contract.setId(unique("c"));
        contract.setContractCode(unique("HT"));
        contract.setContractName("合同" + contract.getId());
        contract.setContractAmount(new BigDecimal("120"));
        contract.setReturnAmount(new BigDecimal("37"));
        contract.setCompanyId("1");
        contract.setDepartmentTree("[\"1\",\"1001\"]");
        contract.setCustomerId(customer.getId());
        contract.setCustomerIds(customer.getId());
        contract.setIsAgent(0);
        contract.setSalerId("1");
        contract.setSalerName("管理员");
        contract.setEnableMark("2");
        rkContractService.save(contract);
        return contract;
    }

    /** The company's management projects of the year, under which approved budget purchases buy their goods. */
    protected void managementProjects() {
        for (String name : new String[]{"可控费用", "资产采购"}) {
            RkContractProjectEntity project = new RkContractProjectEntity();
            project.setId(unique("project-"));
            project.setProjectCode("GL" + DateUtil.getNowYear() + "-" + project.getId());
            project.setProjectName(name);
            rkContractProjectService.save(project);
        }
    }

    /** A customer, its contract and a project of it, not yet started. */
    protected RkContractProjectEntity newProject() {
        CrmCustomerEntity customer = customer();
        RkContractProjectEntity project = new RkContractProjectEntity();
        project.setId(unique("p"));
        project.setProjectCode(unique("XM"));
        project.setProjectName("项目" + project.getId());
        project.setContractId(contract(customer).getId());
        project.setCustomerId(customer.getId());
        project.setCompanyId("1");
        project.setProjectHeader("1");
        project.setRegionalHead("1");
        project.setExecuteUser("1");
        project.setIsAcceptance(0);
        project.setState("notStartApply");
        rkContractProjectService.save(project);
        return project;
    }

    /** An archived record (file code = name) holding one archived item named name, as GET /{id} of /api/oa/oaRecord shows the item. */
    protected JSONObject archivedItem(String name) throws Exception {
        postJson("/api/oa/oaRecord", json("recordName", "盒" + name, "fileCode", name, "fileName", name, "recordStatus", "archived",
                "recordPosition", "A柜", "oaRecordItemList", new Object[]{json("recordSubitemName", name, "subitemCode", name,
                        "subitemType", "paper", "number", 1)}));
        String recordId = list("/api/oa/oaRecord", json("keyword", "盒" + name)).getJSONObject(0).getString("id");
        getJson("/api/oa/oaRecord/recordStatus/archived/" + recordId);
        return getJson("/api/oa/oaRecord/" + recordId).getJSONObject("data").getJSONArray("oaRecordItemList").getJSONObject(0);
    }

    /** A borrow of one archived item, due on the given day at noon. */
    protected JSONObject borrowItem(JSONObject item, LocalDate due) {
        return json("id", item.getString("id"), "recordId", item.getString("recordId"), "borrowType", "508967697330189701", "number", 1,
                "borrowDate", due.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }
}
