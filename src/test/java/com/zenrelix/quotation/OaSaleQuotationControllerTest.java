/*
 * Drives the sale-quotation API. Its forms carry module rows typed soft, hard or other, each with
 * a discount, plus one template model row. The first test saves a draft with all three types and a
 * submitted quotation with only an other row. It checks the list, the derived lowest discount, the
 * per-type lists in the info, and the record in SaleQuotationService, whose state follows
 * submission. It then updates, queries template modules by template id, and deletes. The other
 * tests cover the refusal to delete a quotation used by a profit application, the update of a
 * missing id, and the display of a quotation whose profit application does not exist.
 */
package com.zenrelix.quotation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;
import com.zenrelix.quotation.service.OaSaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationTemplateModuleService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaSaleQuotationControllerTest extends ApiTestSupport {
    private static final String URL = "/api/quotation/OaSaleQuotation";

    @Autowired
    private OaSaleQuotationService quotationService;
    @Autowired
    private SaleQuotationService saleQuotationService;
    @Autowired
    private SaleQuotationTemplateModuleService templateModuleService;

    /**
     * The profit-application test also uses this builder. modules is spliced raw into the array,
     * so an empty string gives an empty module list.
     */
    static JSONObject form(String opportunityId, int status, String modules) {
        return JSON.parseObject("{\"status\":" + status + ",\"opportunityId\":\"" + opportunityId + "\",\"quotationUser\":\"1\",\"companyId\":\"1\","
                + "\"oasalequotationList\":[" + modules + "],\"saleQuotationTemplateModelList\":[{\"productId\":\"p1\"}]}");
    }

    private List<OaSaleQuotationEntity> byOpportunity(String opportunityId) {
        return quotationService.getListByOpportunity(opportunityId);
    }

    @Test
    void quotationIsSavedListedChangedAndDeleted() throws Exception {
        String project = "项目" + System.nanoTime();
        String opp = opportunity(project);
        // For the draft, the lowest discount is the minimum over the soft and hard rows: 0.85
        // against 0.9. The other row's 0.1 is left out, since the info check below expects 0.85.
        assertEquals("保存成功", postJson(URL, form(opp, 0, "{\"productType\":\"soft\",\"discount\":\"0.85\"},"
                + "{\"productType\":\"hard\",\"discount\":\"0.9\"},{\"productType\":\"other\",\"discount\":\"0.1\"}")).getString("msg"));
        assertEquals("提交成功", postJson(URL, form(opp, 1, "{\"productType\":\"other\",\"discount\":\"0.5\"}")).getString("msg"));

        JSONObject page = page(URL + "/getList", json("opportunityId", opp));
        assertEquals(2, page.getJSONObject("pagination").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // The list is expected to show the opportunity's name, held in project, in the
        // opportunityId column in place of the id that opportunity returned.
        assertEquals(project, row.getString("opportunityId"));
        assertEquals("管理员/admin", row.getString("quotationUser"));

        // The draft is the quotation whose lessDiscount is not 1, because the submitted one holds
        // only an other module.
        OaSaleQuotationEntity draft = byOpportunity(opp).stream().filter(q -> !"1".equals(q.getLessDiscount())).findFirst().get();
        // 只有另一类模块时最低折扣取 1
        assertEquals(1, byOpportunity(opp).stream().filter(q -> "1".equals(q.getLessDiscount())).count());
        JSONObject info = getJson(URL + "/" + draft.getId()).getJSONObject("data");
        assertEquals("0.85", info.getString("lessDiscount"));
        assertEquals(project, info.getString("opportunityName"));
        assertTrue(info.getString("serialNumber").startsWith("BJ"));
        assertTrue(info.getBooleanValue("historyQuotationFlag"));
        assertEquals(1, info.getJSONArray("quotationListSoft").size());
        assertEquals(1, info.getJSONArray("quotationListHard").size());
        assertEquals(1, info.getJSONArray("otherList").size());
        assertEquals("p1", info.getJSONArray("saleQuotationTemplateModelList").getJSONObject(0).getString("productId"));
        // The SaleQuotationService record shares the quotation's id. Its state is 0 while the
        // quotation is a draft, and it is expected to become 1 once the update submits it.
        assertEquals("0", saleQuotationService.getInfo(draft.getId()).getState());
        assertEquals(2, getJson(URL + "/opportunityId/" + opp).getJSONArray("data").size());

        // The update replaces the module set. With a single soft row at 0.7, the lowest discount
        // becomes 0.7 and the hard list empties. The serial number is expected to match between
        // the quotation and its SaleQuotationService record.
        assertEquals("提交成功", putJson(URL + "/" + draft.getId(), form(opp, 1, "{\"productType\":\"soft\",\"discount\":\"0.7\"}")).getString("msg"));
        info = getJson(URL + "/" + draft.getId()).getJSONObject("data");
        assertEquals("0.7", info.getString("lessDiscount"));
        assertEquals(1, info.getJSONArray("quotationListSoft").size());
        assertEquals(0, info.getJSONArray("quotationListHard").size());
        assertEquals(info.getString("serialNumber"), saleQuotationService.getInfo(draft.getId()).getSerialNumber());
        assertEquals("1", saleQuotationService.getInfo(draft.getId()).getState());

        // A template module is saved straight through the service so the endpoint can be checked
        // to return modules by the ids in quotationTemplate. The template id is built from
        // project, which keeps the expected count at one.
        SaleQuotationTemplateModuleEntity module = new SaleQuotationTemplateModuleEntity();
        module.setId(RandomUtil.uuId());
        module.setTemplateId("tpl" + project);
        module.setModuleName("模块" + project);
        templateModuleService.save(module);
        JSONArray modules = postJson(URL + "/getQuotationTemplateModule", JSON.parseObject("{\"quotationTemplate\":[{\"id\":\"tpl" + project + "\"}]}")).getJSONArray("data");
        assertEquals(1, modules.size());
        assertEquals("模块" + project, modules.getJSONObject(0).getString("moduleName"));

        assertEquals("删除成功", deleteJson(URL + "/" + draft.getId()).getString("msg"));
        assertNull(quotationService.getInfo(draft.getId()));
        // Deleting the quotation is expected to remove its module rows as well as the main row.
        assertTrue(quotationService.GetOaSaleQuotationModuleList(draft.getId()).isEmpty());
    }

    @Test
    void quotationWithProfitApplyIsNotDeletedAndMissingOneIsNotUpdated() throws Exception {
        String opp = "opp" + System.nanoTime();
        postJson(URL, form(opp, 0, ""));
        String id = byOpportunity(opp).get(0).getId();
        // A profit application that references the quotation through quotationId makes the delete
        // answer prohibitDelete, and the row is expected to remain.
        postJson("/api/quotation/OaSaleQuotationProfitApply", JSON.parseObject("{\"status\":0,\"quotationId\":\"" + id
                + "\",\"saleList\":[],\"executeList\":[],\"devList\":[],\"businessList\":[],\"profitList\":[]}"));
        assertEquals("prohibitDelete", deleteJson(URL + "/" + id).getString("msg"));
        assertNotNull(quotationService.getInfo(id));

        assertRefused(putJson(URL + "/no-such-id", form(opp, 0, "")), "更新失败，数据不存在");
    }

    @Test
    void quotationWhoseProfitApplyIsGoneIsListedAndShown() throws Exception {
        String opp = "opp" + System.nanoTime();
        JSONObject quotation = form(opp, 0, "");
        // quotationProfitId points at an application that was never created. The list is expected
        // to leave quotationProfitName null, and the info is still expected to load.
        quotation.put("quotationProfitId", "removed" + opp);
        postJson(URL, quotation);
        JSONObject row = row(URL + "/getList", json("opportunityId", opp));
        assertNull(row.getString("quotationProfitName"));
        JSONObject info = ok(getJson(URL + "/" + row.getString("id")));
        assertEquals(opp, info.getString("opportunityId"));
    }
}
