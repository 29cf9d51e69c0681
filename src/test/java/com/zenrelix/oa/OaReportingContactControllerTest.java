/*
 * Runs the same create, list, view, update and delete round trip against two contact endpoints
 * keyed by a reporting id. A further test updates a contact whose request body carries no id.
 * Reporting ids are built from System.nanoTime so each run's rows can be told apart.
 */
package com.zenrelix.oa;

import com.zenrelix.ApiTestSupport;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class OaReportingContactControllerTest extends ApiTestSupport {

    /** Creates two contacts of one reporting, finds them in the list, views, moves one and deletes it. */
    private void contactsOfAReporting(String url) throws Exception {
        String reporting = "rep" + System.nanoTime();
        // Two contacts share the reporting id; find picks one of them, which is then viewed,
        // changed and deleted.
        for (int i = 0; i < 2; i++) {
            assertEquals(200, postJson(url, json("reportingId", reporting)).getIntValue("code"));
        }
        String id = find(list(url, json()), "reportingId", reporting).getString("id");
        assertEquals(reporting, getJson(url + "/" + id).getJSONObject("data").getString("reportingId"));
        assertEquals(reporting, getJson(url + "/detail/" + id).getJSONObject("data").getString("reportingId"));

        assertEquals(200, putJson(url + "/" + id, json("id", id, "reportingId", reporting + "b")).getIntValue("code"));
        assertEquals(reporting + "b", getJson(url + "/" + id).getJSONObject("data").getString("reportingId"));
        assertEquals(200, deleteJson(url + "/" + id).getIntValue("code"));
        // After deletion, the plain GET returns no data object.
        assertNull(getJson(url + "/" + id).getJSONObject("data"));
    }

    @Test
    void agentContacts() throws Exception {
        contactsOfAReporting("/api/oa/OaReportingAgentContact");
    }

    @Test
    void anAgentContactIsUpdatedByItsPathIdWhenTheFormHoldsNoId() throws Exception {
        String url = "/api/oa/OaReportingAgentContact";
        String reporting = "rep" + System.nanoTime();
        postJson(url, json("reportingId", reporting));
        String id = find(list(url, json()), "reportingId", reporting).getString("id");
        // The body holds only reportingId, so the update has to take the id from the path.
        assertEquals(200, putJson(url + "/" + id, json("reportingId", reporting + "b")).getIntValue("code"));
        assertEquals(reporting + "b", getJson(url + "/" + id).getJSONObject("data").getString("reportingId"));
    }

    @Test
    void customerContacts() throws Exception {
        contactsOfAReporting("/api/oa/OaReportingCustomerContact");
    }
}
