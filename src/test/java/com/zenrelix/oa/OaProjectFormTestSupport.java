package com.zenrelix.oa;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The customer, contract and project that the project forms refer to, made through their services
 * as the contract part makes them, and the approver's decision through the workflow stand-in.
 */
public abstract class OaProjectFormTestSupport extends ApiTestSupport {
    @Autowired
    protected RkContractProjectService rkContractProjectService;
    @Autowired
    protected RkContractService rkContractService;
    @Autowired
    protected CrmCustomerService crmCustomerService;

    protected String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    protected CrmCustomerEntity newCustomer() {
        CrmCustomerEntity customer = new CrmCustomerEntity();
        customer.setId(unique("cu"));
        customer.setName(unique("客户"));
        crmCustomerService.save(customer);
        return customer;
    }

    /** A customer, its contract (amount 120, returned 37) and a project of it, not yet started. */
    protected RkContractProjectEntity newProject() {
        CrmCustomerEntity customer = newCustomer();
        RkContractEntity contract = new RkContractEntity();
        contract.setId(unique("c"));
        contract.setContractCode(unique("HT"));
        contract.setContractName("合同" + contract.getId());
        contract.setContractAmount(new BigDecimal("120"));
        contract.setReturnAmount(new BigDecimal("37"));
        contract.setCustomerId(customer.getId());
        contract.setSalerId("1");
        contract.setEnableMark("2");
        rkContractService.save(contract);
        RkContractProjectEntity project = new RkContractProjectEntity();
        project.setId(unique("p"));
        project.setProjectCode(unique("XM"));
        project.setProjectName("项目" + project.getId());
        project.setContractId(contract.getId());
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

    protected JSONObject approve(String processId, String fullName, String outcome) throws Exception {
        return call(post("/api/workflow/stub/approve").param("processId", processId)
                .param("fullName", fullName).param("outcome", outcome));
    }

    /** The export answers a download URL; the file behind it is an xlsx (a zip) that the caller can fetch. */
    protected void assertDownloads(JSONObject answer) throws Exception {
        assertEquals(200, answer.getIntValue("code"), answer.toJSONString());
        byte[] file = mockMvc.perform(get(answer.getJSONObject("data").getString("url")))
                .andReturn().getResponse().getContentAsByteArray();
        assertTrue(file.length > 4 && file[0] == 'P' && file[1] == 'K', "an xlsx file");
    }
}
