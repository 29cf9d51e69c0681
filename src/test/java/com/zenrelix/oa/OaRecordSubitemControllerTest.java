/*
 * Tests how business items reach the archive through /api/oa/OaRecordSubitem. One test approves
 * one internal contract and rejects another, both created through the contract's own endpoint, and
 * checks whether an item awaiting archive is created. The other test adds two seal items straight
 * through the service, then lists, enters, edits, cancels and restores one of them. It ends by
 * filing the second into a record so that it drops out of the list.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.RkContractInternalTransactionService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaRecordSubitemControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/OaRecordSubitem";

    @Autowired
    private OaRecordSubitemService subitemService;
    @Autowired
    private RkContractInternalTransactionService transactionService;

    /**
     * Lists every item created for one business id.
     */
    private List<OaRecordSubitemEntity> itemsOf(String businessId) {
        return subitemService.list(new QueryWrapper<OaRecordSubitemEntity>().lambda().eq(OaRecordSubitemEntity::getBusinessId, businessId));
    }

    /**
     * Creates an internal contract whose name and code are both the given name, then looks it up
     * by name. The getOne lookup expects one match, so each name is used only once.
     */
    private String internalContract(String name) throws Exception {
        postJson("/api/oa/RkContractInternalTransaction", json("contractName", name, "contractCode", name, "applyUserRemarks", "往来",
                "applyUserId", "1", "status", 1));
        return transactionService.getOne(new QueryWrapper<RkContractInternalTransactionEntity>().lambda()
                .eq(RkContractInternalTransactionEntity::getContractName, name)).getId();
    }

    @Test
    void approvedInternalContractIsHandedToTheArchive() throws Exception {
        String approved = internalContract(tag + "通过");
        // Approval sets enabledMark "2" and creates one item of type currentPast in state normal
        // for business company "2". Its remark lists content, code and name in a fixed layout,
        // including the spaces before the full-width comma.
        approve(approved, "分子公司往来合同流程归档", "approved");
        assertEquals("2", transactionService.getInfo(approved).getEnabledMark());
        OaRecordSubitemEntity item = itemsOf(approved).get(0);
        assertEquals("currentPast", item.getBusinessType());
        assertEquals("normal", item.getSubitemStates());
        assertEquals("2", item.getBusinessCompanyId());
        assertEquals("关联类型：分子公司往来合同   ，内容：往来，合同编码：" + tag + "通过，合同名称：" + tag + "通过", item.getRemark());

        String rejected = internalContract(tag + "驳回");
        // Rejection sets enabledMark "5" and creates no item.
        approve(rejected, "分子公司往来合同流程归档", "rejected");
        assertEquals("5", transactionService.getInfo(rejected).getEnabledMark());
        assertEquals(0, itemsOf(rejected).size());
    }

    @Test
    void businessItemsAwaitingArchiveAreListedEditedAndMarked() throws Exception {
        String business = "biz" + tag;
        // Both items share one business id and the seal type.
        for (String name : new String[]{"甲" + tag, "乙" + tag}) {
            OaRecordSubitemCrForm form = new OaRecordSubitemCrForm();
            form.setBusinessId(business);
            form.setBusinessType("seal");
            form.setRecordSubitemName(name);
            form.setSubitemType("paper");
            form.setNumber(1);
            form.setRemark("关联类型：印章证件：" + name);
            form.setCreatorUserId("1");
            subitemService.businessRecordSonAdd(form);
        }
        // Filtering by the first item's name still returns both rows. creatorUserId is shown as
        // 管理员/admin rather than the stored "1".
        JSONArray rows = list(URL, json("recordSubitemName", "甲" + tag));
        assertEquals(2, rows.size());
        JSONObject first = find(rows, "recordSubitemName", "甲" + tag);
        assertEquals("管理员/admin", first.getString("creatorUserId"));
        String id = first.getString("id");

        // Entering by the seal type's display name and the first item's id returns just that item.
        JSONArray entered = postJson(URL + "/oaRecordEnterAdd", json("businessType", new Object[]{"印章证件"}, "subitemIds", new Object[]{id}))
                .getJSONObject("data").getJSONArray("oaRecordItemList");
        assertEquals(1, entered.size());
        assertEquals("甲" + tag, entered.getJSONObject(0).getString("recordSubitemName"));

        // The update changes number to 3, and the change is visible on GET. An unknown id returns
        // 400.
        assertEquals(200, putJson(URL + "/" + id, json("recordSubitemName", "甲" + tag, "number", 3)).getIntValue("code"));
        assertEquals(3, getJson(URL + "/" + id).getJSONObject("data").getIntValue("number"));
        assertEquals(400, putJson(URL + "/no-such-id", json("number", 3)).getIntValue("code"));

        // The path call sets the state to cancellation. recordStatusRemark then sets it back to
        // normal and stores noRemark.
        getJson(URL + "/recordStatus/cancellation/" + id);
        assertEquals("cancellation", subitemService.getInfo(id).getSubitemStates());
        postJson(URL + "/recordStatusRemark", json("id", id, "type", "normal", "noRemark", "无需归档" + tag));
        assertEquals("normal", subitemService.getInfo(id).getSubitemStates());
        assertEquals("无需归档" + tag, subitemService.getInfo(id).getNoRemark());

        // Giving the second item a record id files it. The list then holds one row, and the filed
        // item is not among them.
        OaRecordSubitemEntity filed = subitemService.getInfo(find(rows, "recordSubitemName", "乙" + tag).getString("id"));
        filed.setRecordId("record" + tag);
        subitemService.updateById(filed);
        assertEquals(1, list(URL, json("recordSubitemName", "甲" + tag)).size());
        assertNull(find(list(URL, json("recordSubitemName", "甲" + tag)), "recordSubitemName", "乙" + tag));
    }
}
