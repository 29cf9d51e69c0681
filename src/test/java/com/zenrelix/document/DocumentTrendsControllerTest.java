/*
 * Checks that creating a document trend record takes the user fields from the signed-in admin
 * rather than from the form, and that a request without a user is refused. The stored row is read
 * back through the service, using a document id unique to the run.
 */
package com.zenrelix.document;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.document.entity.DocumentTrendsEntity;
import com.zenrelix.document.service.DocumentTrendsService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class DocumentTrendsControllerTest extends ApiTestSupport {
    @Autowired
    private DocumentTrendsService documentTrendsService;

    @Test
    void createStoresRecordStampedWithSignedInUser() throws Exception {
        // A unique document id lets getOne find exactly this run's row.
        String documentId = "doc-" + System.nanoTime();
        JSONObject form = new JSONObject();
        form.put("nodeType", "10");
        form.put("documentId", documentId);
        // The form names another user. The assertions below expect "1", the admin, in its place,
        // along with the admin's name, company and creator.
        form.put("userId", "other");
        form.put("description", "上传");
        assertEquals(200, postJson("/api/document/DocumentTrends", form).getIntValue("code"));

        DocumentTrendsEntity entity = documentTrendsService.getOne(new QueryWrapper<DocumentTrendsEntity>().lambda()
                .eq(DocumentTrendsEntity::getDocumentId, documentId));
        assertEquals("10", entity.getNodeType());
        assertEquals("1", entity.getUserId());
        assertEquals("管理员", entity.getUserName());
        assertEquals("1", entity.getCompanyId());
        assertEquals("1", entity.getCreatorUserId());
        assertNotNull(entity.getExecDate());
    }

    /**
     * The request is built on MockMvc directly, without the Authorization or origin headers that
     * call adds, and its body holds only a document id. The refusal shows up as code 400 in the
     * JSON body.
     */
    @Test
    void createWithoutUserIsRefused() throws Exception {
        mockMvc.perform(post("/api/document/DocumentTrends").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"documentId\":\"x\"}"))
                .andExpect(jsonPath("$.code").value(400));
    }
}
