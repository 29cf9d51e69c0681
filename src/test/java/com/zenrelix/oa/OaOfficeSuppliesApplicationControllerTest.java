/*
 * Tests the office supplies application endpoints and the stock they move. Before each test, the
 * apply type dictionary is stored and one category is saved with 100 units at price 2. The
 * category is keyed by a random year, so each test works on its own category and lines.
 * Applications are posted with one line for that category. The tests check listing by header and
 * by line, export, update and deletion, and the approval callbacks that add or remove stock. They
 * also check per-company grouped totals, the line import and the apply types offered by role.
 */
package com.zenrelix.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.RoleEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.RoleService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class OaOfficeSuppliesApplicationControllerTest extends OaFormTestSupport {
    private static final String URL = "/api/cd/OaOfficeSuppliesApplication";

    @Autowired
    private OaOfficeSuppliesCategoryService categoryService;
    @Autowired
    private OaOfficeSuppliesApplicationService applicationService;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRelationService userRelationService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private UserService userService;

    /**
     * A year taken from the remainder of nanoTime. It keys the category id and every query. With
     * JUnit's default per-method test instances, each test gets its own value.
     */
    private final String year = String.valueOf(20000 + System.nanoTime() % 70000);
    private String categoryId;

    /** The apply types that the administrator keeps in the dictionary, and one category in stock. */
    @BeforeEach
    void applyTypesAndCategory() {
        // in and receive are the two apply types whose names the list shows; receive, for example,
        // shows as 领用.
        dictionary("OaOfficeApplyType", "in", "入库", "receive", "领用");
        OaOfficeSuppliesCategoryEntity category = new OaOfficeSuppliesCategoryEntity();
        category.setId("cat-" + year);
        category.setOfficeName("签字笔" + year);
        category.setOfficeUnit("支");
        category.setOfficeSpecifications("0.5mm");
        // Stock starts at 100 units at price 2, which is the base for the mean-price example in
        // the approval test.
        category.setWarehouseCount(new BigDecimal("100"));
        category.setWarehousePrice(new BigDecimal("2"));
        categoryService.save(category);
        categoryId = category.getId();
    }

    /**
     * Stores a dictionary type and its entries from pairs of code and name. saveOrUpdate with ids
     * built from the type and code lets every test run it again without creating duplicates.
     * sortCode is the pair's index (0, 2, 4), so entries keep the order given.
     */
    private void dictionary(String typeId, String... codesAndNames) {
        DictionaryTypeEntity type = new DictionaryTypeEntity();
        type.setId(typeId);
        type.setEnCode(typeId);
        dictionaryTypeService.saveOrUpdate(type);
        for (int i = 0; i < codesAndNames.length; i += 2) {
            DictionaryDataEntity data = new DictionaryDataEntity();
            data.setId(typeId + "-" + codesAndNames[i]);
            data.setDictionaryTypeId(typeId);
            data.setEnCode(codesAndNames[i]);
            data.setFullName(codesAndNames[i + 1]);
            data.setSortCode((long) i);
            dictionaryDataService.saveOrUpdate(data);
        }
    }

    /**
     * Posts an application with one line and returns the id of the first row for this year and
     * type. The id is right only while a test has one application of that type at the time it
     * reads.
     */
    private String apply(String applyType, int status, JSONObject line) throws Exception {
        JSONObject form = new JSONObject();
        form.put("status", status);
        form.put("applyYear", year);
        form.put("applyQuarter", "1");
        form.put("applyType", applyType);
        form.put("oaOfficeSuppliesApplicationDetailList", Collections.singletonList(line));
        ok(postJson(URL, form));
        return list(URL, json("applyYear", year, "applyType", applyType)).getJSONObject(0).getString("id");
    }

    /**
     * field names the count key that the line carries: receiveCount for an issue and inCount for
     * stock in. The price 4 is the value the stock-in mean uses.
     */
    private JSONObject line(String applyCount, String field, String count) {
        JSONObject line = new JSONObject();
        line.put("officeId", categoryId);
        line.put("applyCount", applyCount);
        line.put(field, count);
        line.put("applyPrice", "4");
        line.put("useUserId", "1");
        return line;
    }

    @Test
    void applicationIsSavedListedByLineExportedUpdatedAndDeleted() throws Exception {
        String id = apply("receive", 0, line("5", "receiveCount", "5"));
        JSONObject row = row(URL + "/getList", json("applyYear", year));
        assertEquals("领用", row.getString("applyTypeName"));
        assertEquals("管理员/admin", row.getString("creatorUserId"));
        // A draft has flowState 0.
        assertEquals(0, row.getIntValue("flowState"));
        JSONObject line = row(URL + "/getDetailList", json("applyYear", year, "applyType", "receive"));
        assertEquals("签字笔" + year, line.getString("OfficeName"));
        assertEquals("综合管理部", line.getString("applyDeptId"));
        // A type with no lines gives an empty detail list.
        assertEquals(0, rows(URL + "/getDetailList", json("applyYear", year, "applyType", "none" + year)).size());
        JSONObject detail = this.<JSONObject>ok(getJson(URL + "/" + id)).getJSONArray("oaOfficeSuppliesApplicationDetailList").getJSONObject(0);
        // The line read back carries the category's stock of 100.
        assertEquals(0, detail.getBigDecimal("warehouseCount").compareTo(new BigDecimal("100")));
        assertEquals(Arrays.asList("领用", "签字笔" + year, "管理员/admin"),
                export(URL, "applyType,officeName,useUserId", "applyYear", year).get(1));

        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("applyYear", year);
        form.put("applyType", "receive");
        // Two lines replace the one, so the detail list grows to 2. The later deletion removes the
        // lines together with the header.
        form.put("oaOfficeSuppliesApplicationDetailList", Arrays.asList(line("1", "receiveCount", "1"), line("2", "receiveCount", "2")));
        ok(putJson(URL + "/" + id, form));
        assertEquals(2, rows(URL + "/getDetailList", json("applyYear", year)).size());
        deleteThenUpdateIsRefused(URL, id, form);
        assertEquals(0, rows(URL + "/getDetailList", json("applyYear", year)).size());
    }

    @Test
    void linesFollowTheYearAndQuarterOfAnUpdate() throws Exception {
        String id = apply("receive", 0, line("5", "receiveCount", "5"));
        // Adding 70000 moves the year outside the span the year field draws from. The detail query
        // for it therefore sees only this update's line, which must show the new quarter 2.
        String later = String.valueOf(Integer.parseInt(year) + 70000);
        JSONObject form = new JSONObject();
        form.put("status", 0);
        form.put("applyYear", later);
        form.put("applyQuarter", "2");
        form.put("applyType", "receive");
        form.put("oaOfficeSuppliesApplicationDetailList", Collections.singletonList(line("5", "receiveCount", "5")));
        ok(putJson(URL + "/" + id, form));
        assertEquals("2", row(URL + "/getDetailList", json("applyYear", later)).getString("applyQuarter"));
        ok(deleteJson(URL + "/" + id));
    }

    @Test
    void approvedStockInAddsAtTheMeanPriceAndApprovedIssueTakesOut() throws Exception {
        // Stock in of 50 at price 4 onto 100 at price 2 gives a count of 150. The price becomes
        // (100 × 2 + 50 × 4) / 150 = 400 / 150 = 2.666…, stored as 2.67, and enableMark becomes 2.
        String in = apply("in", 1, line("50", "inCount", "50"));
        ok(approve(in, "办公用品", "approved"));
        OaOfficeSuppliesCategoryEntity category = categoryService.getById(categoryId);
        assertEquals(0, category.getWarehouseCount().compareTo(new BigDecimal("150")));
        assertEquals(0, category.getWarehousePrice().compareTo(new BigDecimal("2.67")));
        assertEquals("2", applicationService.getInfo(in).getEnableMark());

        String issue = apply("receive", 1, line("6", "receiveCount", "6"));
        // A rejected issue sets enableMark to 5 and leaves the stock at 150.
        ok(approve(issue, "办公用品", "rejected"));
        assertEquals("5", applicationService.getInfo(issue).getEnableMark());
        assertEquals(0, categoryService.getById(categoryId).getWarehouseCount().compareTo(new BigDecimal("150")));

        JSONObject resubmit = new JSONObject();
        resubmit.put("status", 1);
        resubmit.put("applyYear", year);
        resubmit.put("applyQuarter", "1");
        resubmit.put("applyType", "receive");
        resubmit.put("oaOfficeSuppliesApplicationDetailList", Collections.singletonList(line("6", "receiveCount", "6")));
        // Resubmitting with status 1 lets the same application be approved, which takes 6 out: 150
        // − 6 = 144. A second approved callback answers 400 instead of taking stock again.
        ok(putJson(URL + "/" + issue, resubmit));
        ok(approve(issue, "办公用品", "approved"));
        assertEquals(0, categoryService.getById(categoryId).getWarehouseCount().compareTo(new BigDecimal("144")));
        assertEquals(400, approve(issue, "办公用品", "approved").getIntValue("code"));

        // Grouped totals of approved lines (enableMark 2) for this year and quarter add 50 in and
        // 6 issued, giving an applyCount of 56.
        JSONObject sum = row(URL + "/getDetailGroupList", json("applyYear", year, "applyQuarter", "1", "enableMark", "2"));
        assertEquals(0, sum.getBigDecimal("applyCount").compareTo(new BigDecimal("56")));
        assertEquals("签字笔" + year, sum.getString("OfficeName"));

        // A new company and a user in it send the same grouped query through the Authorization
        // header. The empty list shows that the totals are limited to the caller's company.
        OrganizeEntity company = new OrganizeEntity();
        company.setId("C" + year);
        company.setParentId("0");
        company.setCategory("company");
        organizeService.save(company);
        UserEntity user = new UserEntity();
        user.setAccount("U" + year);
        user.setOrganizeId(company.getId());
        userService.create(user);
        String otherCompany = mockMvc.perform(post(URL + "/getDetailGroupList").header("Authorization", user.getAccount())
                .contentType(MediaType.APPLICATION_JSON).content(json("applyYear", year, "applyQuarter", "1", "enableMark", "2").toJSONString()))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertEquals(0, JSON.parseObject(otherCompany).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    void importedLinesFindTheirCategoryAndUser() throws Exception {
        List<String> header = download(getJson(URL + "/templateDownload")).get(0);
        assertEquals("名称", header.get(0));
        // The file is uploaded through the allocation form's uploader and previewed here by its
        // returned name. The first row names the saved category and 管理员, which resolve to the
        // category id and user 1. The second row names neither, so both ids are null.
        String name = upload("/api/oa/OaFmsAllocationForm/Uploader", String.join(",", header),
                "签字笔" + year + ",0.5mm,支,黑色,3,2,6,管理员,,", "橡皮" + year + ",小,块,,1,1,1,无名氏,,");
        JSONArray lines = this.<JSONObject>ok(getJson(URL + "/ImportPreview?fileName=" + name)).getJSONArray("dataRow");
        assertEquals(categoryId, lines.getJSONObject(0).getString("officeId"));
        assertEquals("1", lines.getJSONObject(0).getString("useUserId"));
        assertNull(lines.getJSONObject(1).getString("officeId"));
        assertNull(lines.getJSONObject(1).getString("useUserId"));
        // A file name that climbs a directory with ../ answers 400.
        assertEquals(400, getJson(URL + "/ImportPreview?fileName=../" + name).getIntValue("code"));
    }

    /**
     * Returns the codes of the apply types that getApplyRole/0 offers to the current user.
     */
    private List<String> applyTypesOffered() throws Exception {
        return this.<JSONArray>ok(getJson(URL + "/getApplyRole/0")).toJavaList(DictionaryDataEntity.class)
                .stream().map(DictionaryDataEntity::getEnCode).collect(Collectors.toList());
    }

    @Test
    void applyTypesOfferedFollowTheUsersRoles() throws Exception {
        // Stores the entries apply, warehousing and other under this dictionary type. With no role
        // linked, apply is missing and other is present.
        dictionary("595894567685852741", "apply", "申领", "warehousing", "入库", "other", "其他");
        RoleEntity role = new RoleEntity();
        role.setId("OfficeInRole-" + year);
        role.setEnCode("OfficeInRole" + year);
        roleService.save(role);
        List<String> offered = applyTypesOffered();
        assertFalse(offered.contains("apply"));
        assertTrue(offered.contains("other"));

        // Linking user 1 to the role whose code is OfficeInRole plus the year adds warehousing to
        // the offered types. The relation reuses the role's id, and both are removed afterwards.
        UserRelationEntity relation = new UserRelationEntity();
        relation.setId(role.getId());
        relation.setUserId("1");
        relation.setObjectType("Role");
        relation.setObjectId(role.getId());
        userRelationService.save(relation);
        assertTrue(applyTypesOffered().contains("warehousing"));
        userRelationService.removeById(relation.getId());
        roleService.removeById(role.getId());
    }
}
