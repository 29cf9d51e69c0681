/*
 * Tests seal application records through the endpoint, the application service, record sub-items
 * and seal tasks. Drafts are numbered with a GZ prefix and searched by title fragment, company
 * name or saler. After approval, an application marked for archiving gets one archive sub-item and
 * a seal task. A rejected application gets neither archive item; its task, like the application,
 * ends marked "5". Seal execution is counted per application, and deleting an application also
 * clears its flow status.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.service.OaCdSealApplicationService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaCdSealApplicationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/oa/Oacdsealapplication";
    /**
     * The callback name that approve passes for seal applications.
     */
    private static final String CALLBACK = "印章证件";

    @Autowired
    private OaCdSealApplicationService applicationService;
    @Autowired
    private OaRecordSubitemService subitemService;
    @Autowired
    private OaSealNeedDoneService needDoneService;

    /**
     * Posts an application with the given status and archive flag and returns its id.
     */
    private String apply(String title, int status, String isBackFile) throws Exception {
        postJson(URL, json("applyTitle", title, "applyForm", "2", "applyType", "1", "isBackFile", isBackFile,
                "creatorUserId", "1", "status", status));
        // The title filter also matches longer titles, so find picks the row whose title is
        // exactly this one.
        return find(list(URL, json("applyTitle", title)), "applyTitle", title).getString("id");
    }

    @Test
    void applicationIsNumberedListedExecutedExportedAndDeleted() throws Exception {
        // The company must exist first so that the application can refer to it by id and show its
        // name.
        postJson("/api/oa/OaSealCompany", json("companyName", "印章公司" + tag, "enabledMark", "1"));
        String companyId = find(list("/api/oa/OaSealCompany", json("companyName", tag)), "companyName", "印章公司" + tag).getString("id");
        // One application names a company and the other a saler, so that the two lookups below
        // differ.
        postJson(URL, json("applyTitle", tag + "甲", "companyName", companyId, "applyForm", "1", "status", 0));
        postJson(URL, json("applyTitle", tag + "乙", "applyForm", "1", "salerId", "1", "status", 0));

        // Filtering by the tag alone matches both titles, so the title filter matches on part of
        // the title.
        JSONArray rows = list(URL, json("applyTitle", tag));
        assertEquals(2, rows.size());
        JSONObject first = find(rows, "applyTitle", tag + "甲");
        // Draft applications still get a number, starting with GZ, and flowState 0.
        assertTrue(first.getString("formid").startsWith("GZ"));
        assertEquals(0, first.getIntValue("flowState"));
        // Filtering by company name finds only the application tied to that company.
        assertEquals(1, list(URL, json("companyName", "印章公司" + tag)).size());
        String id = first.getString("id");
        // With saler "1", deptOne is filled with "1001".
        assertEquals("1001", applicationService.getInfo(find(rows, "applyTitle", tag + "乙").getString("id")).getDeptOne());
        assertEquals("印章公司" + tag, getJson(URL + "/" + id).getJSONObject("data").getString("companyNameDesc"));

        // The update adds a saler and submits, so deptOne and the flow status must now be set.
        assertEquals(200, putJson(URL + "/" + id, json("applyTitle", tag + "甲改", "applyForm", "1", "salerId", "1", "status", 1)).getIntValue("code"));
        JSONObject updated = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals(tag + "甲改", updated.getString("applyTitle"));
        assertEquals("管理员/admin", updated.getString("lastModifyUserId"));
        assertEquals("1001", applicationService.getInfo(id).getDeptOne());
        // Submitting with status 1 gives a flow status of 1.
        assertEquals(1, flowStatus(id));
        // An unknown id answers code 400.
        assertEquals(400, putJson(URL + "/no-such-id", json("applyTitle", "x")).getIntValue("code"));

        // Executing with a count of 1 records one execution, shown in the execution list, the
        // service record and the list row.
        postJson(URL + "/sealExecute/" + id + "/1", json());
        assertEquals(1, postJson(URL + "/sealExecuteList/" + id, json()).getJSONArray("data").size());
        assertEquals(1, applicationService.getInfo(id).getSealExecuteCount());
        assertEquals(1, find(list(URL, json("applyTitle", tag)), "id", id).getIntValue("sealExecuteCount"));
        // Executing without a count sets enabledFlow to "5".
        postJson(URL + "/sealExecute/" + id, json());
        assertEquals("5", applicationService.getInfo(id).getEnabledFlow());

        export(URL, "formid,applyTitle,isOut", "applyTitle", tag);
        download(getJson(URL + "/templateDownload"));

        // Deleting removes both the application and its flow status.
        deleteJson(URL + "/" + id);
        assertNull(applicationService.getInfo(id));
        assertNull(flowStatus(id));
    }

    /**
     * An approved application with isBackFile "1" gets enabledFlow "2" and exactly one archive
     * sub-item of type copy, business seal, state normal. Its seal task gets enabledMark "2" and
     * the application's title.
     */
    @Test
    void approvedApplicationToArchiveGetsArchiveItemAndSealTask() throws Exception {
        String id = apply(tag + "归档", 1, "1");
        assertEquals(200, approve(id, CALLBACK, "approved").getIntValue("code"));

        OacdsealapplicationEntity entity = applicationService.getInfo(id);
        assertEquals("2", entity.getEnabledFlow());
        List<OaRecordSubitemEntity> items = subitemService.list(new QueryWrapper<OaRecordSubitemEntity>().lambda()
                .eq(OaRecordSubitemEntity::getBusinessId, id));
        assertEquals(1, items.size());
        assertEquals("copy", items.get(0).getSubitemType());
        assertEquals("seal", items.get(0).getBusinessType());
        assertEquals("normal", items.get(0).getSubitemStates());
        OaSealNeedDoneEntity task = needDoneService.getListByBusiness(id, OaSealExecuteEnum.SEAL_APPLICATION.getCode()).get(0);
        assertEquals("2", task.getEnabledMark());
        assertEquals(tag + "归档", task.getApplyTitle());
    }

    /**
     * A rejection sets enabledFlow "5" on the application and "5" on its task. Approving with
     * isBackFile "0" gives enabledFlow "2", yet neither path makes an archive sub-item.
     */
    @Test
    void rejectedOrNotArchivedApplicationGetsNoArchiveItem() throws Exception {
        String rejected = apply(tag + "驳回", 1, "1");
        approve(rejected, CALLBACK, "rejected");
        assertEquals("5", applicationService.getInfo(rejected).getEnabledFlow());
        assertEquals("5", needDoneService.getListByBusiness(rejected, OaSealExecuteEnum.SEAL_APPLICATION.getCode()).get(0).getEnabledMark());

        String notArchived = apply(tag + "不归档", 1, "0");
        approve(notArchived, CALLBACK, "approved");
        assertEquals("2", applicationService.getInfo(notArchived).getEnabledFlow());
        for (String id : new String[]{rejected, notArchived}) {
            assertEquals(0, subitemService.count(new QueryWrapper<OaRecordSubitemEntity>().lambda()
                    .eq(OaRecordSubitemEntity::getBusinessId, id)));
        }
    }
}
