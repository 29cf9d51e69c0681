/*
 * Tests the manufacturer authorization API, including whether an authorization is over, which
 * follows its end date relative to now, and an Excel import. The first test saves an expired and a
 * current authorization for one supplier. It checks the list fields, the isOver filter, update and
 * export, and a delete that leaves the record with enabledMark 1 while the list total drops to
 * one. The import test uploads a workbook built with Apache POI, previews it, and sends rows to
 * ImportData, which is expected to save nothing when any row fails. The last test covers a refused
 * upload, a file name outside the folder, an export without fields, and an update of a missing id.
 */
package com.zenrelix.tender;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.ApiTestSupport;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.supplier.entity.SupplierEntity;
import com.zenrelix.supplier.service.SupplierService;
import com.zenrelix.tender.entity.OaManufacturerAuthorizationEntity;
import com.zenrelix.tender.service.OaManufacturerAuthorizationService;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OaManufacturerAuthorizationControllerTest extends ApiTestSupport {
    private static final String URL = "/api/oa/OaManufacturerAuthorization";
    /**
     * Milliseconds in a day. The 24L keeps this and products such as 180 * DAY in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Autowired
    private SupplierService supplierService;
    @Autowired
    private OaManufacturerAuthorizationService authorizationService;

    /**
     * The start date is set 100 days before the end date, and both are sent as epoch milliseconds.
     */
    private static JSONObject form(String project, String opportunityId, String supplier, int status, long endDate) {
        return JSON.parseObject("{\"status\":" + status + ",\"projectName\":\"" + project + "\",\"opportunityId\":\"" + opportunityId
                + "\",\"supplierName\":\"" + supplier + "\",\"authorizationStartDate\":" + (endDate - 100 * DAY) + ",\"authorizationEndDate\":" + endDate + "}");
    }

    @Test
    void authorizationIsSavedListedChangedExportedAndDeleted() throws Exception {
        String name = String.valueOf(System.nanoTime());
        String opp = opportunity(name);
        String supplier = "供应商" + name;
        long now = System.currentTimeMillis();
        // The first authorization ended 10 days ago and is expected to be listed as over (是). The
        // second ends in 10 days and is expected as not over (否).
        assertEquals("保存成功", postJson(URL, form("过期" + name, opp, supplier, 0, now - 10 * DAY)).getString("msg"));
        postJson(URL, form("有效" + name, opp, supplier, 1, now + 10 * DAY));

        JSONArray list = list(URL, json("supplierName", supplier));
        assertEquals(2, list.size());
        JSONObject over = list.stream().map(o -> (JSONObject) o).filter(o -> o.getString("projectName").startsWith("过期")).findFirst().get();
        assertEquals("是", over.getString("isOver"));
        assertEquals("客户" + name, over.getString("opportunityName"));
        assertTrue(over.getString("formCode").startsWith("CJSQ"));
        assertEquals(0, over.getIntValue("flowState"));
        // isOver 0 keeps only the authorization whose end date has not passed.
        JSONArray valid = list(URL, json("supplierName", supplier, "isOver", "0"));
        assertEquals(1, valid.size());
        assertEquals("否", valid.getJSONObject(0).getString("isOver"));
        assertEquals(1, valid.getJSONObject(0).getIntValue("flowState"));

        String id = over.getString("id");
        // The update is expected to keep the form code generated at save time.
        assertEquals("更新成功", putJson(URL + "/" + id, form("改" + name, opp, supplier, 0, now)).getString("msg"));
        JSONObject info = getJson(URL + "/" + id).getJSONObject("data");
        assertEquals("改" + name, info.getString("projectName"));
        assertEquals(over.getString("formCode"), info.getString("formCode"));

        download(getJson(URL + "/Actions/Export?dataType=1&selectKey=formCode,projectName,supplierName"));
        download(getJson(URL + "/templateDownload"));

        // After the delete, the record is still readable with enabledMark 1, and the page for the
        // supplier is expected to count only the other row.
        assertEquals("删除成功", deleteJson(URL + "/" + id).getString("msg"));
        assertEquals(1, authorizationService.getInfo(id).getEnabledMark());
        assertEquals(1, page(URL + "/getList", json("supplierName", supplier)).getJSONObject("pagination").getIntValue("total"));
    }

    /**
     * Builds an xlsx with the import header and one data row, putting the start date in a
     * date-formatted cell. The sheet has no end-date column, so the import has to fill it in.
     */
    private static byte[] workbook(String project, String opportunity, String supplier, Date start) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            String[] head = {"项目名称", "商机名称", "供应商名称", "是否邮寄原件", "授权开始日期"};
            Row row = sheet.createRow(0);
            for (int i = 0; i < head.length; i++) {
                row.createCell(i).setCellValue(head[i]);
            }
            row = sheet.createRow(1);
            row.createCell(0).setCellValue(project);
            row.createCell(1).setCellValue(opportunity);
            row.createCell(2).setCellValue(supplier);
            row.createCell(3).setCellValue("是");
            CellStyle date = workbook.createCellStyle();
            date.setDataFormat(workbook.createDataFormat().getFormat("yyyy-mm-dd"));
            row.createCell(4).setCellValue(start);
            row.getCell(4).setCellStyle(date);
            workbook.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void importSavesRowsOnlyWhenEveryRowMatches() throws Exception {
        String name = String.valueOf(System.nanoTime());
        opportunity("商机" + name);
        SupplierEntity supplier = new SupplierEntity();
        supplier.setId(RandomUtil.uuId());
        supplier.setSupplierName("供应商" + name);
        supplierService.save(supplier);
        // start is cut to a whole number of days since the epoch. The end-date check then compares
        // exact milliseconds, expecting 180 days after start.
        Date start = new Date(System.currentTimeMillis() / DAY * DAY);

        byte[] file = workbook("导入" + name, "商机" + name, "供应商" + name, start);
        String fileName = uploadFile(URL + "/Uploader", "a.xlsx", file).getJSONObject("data").getString("name");
        JSONObject preview = getJson(URL + "/ImportPreview?fileName=" + fileName).getJSONObject("data");
        JSONObject good = preview.getJSONArray("dataRow").getJSONObject(0);
        // 预览的列取导入表头
        assertTrue(preview.getJSONArray("columns").stream().allMatch(c -> ((JSONObject) c).getString("Caption") != null));
        assertEquals("导入" + name, good.getString("projectName"));

        // bad is a copy of the previewed row with a supplier name that is not in the supplier
        // table.
        JSONObject bad = (JSONObject) good.clone();
        bad.put("supplierName", "无此供应商");
        // Sending good and bad together is expected to give snum 0 and an error for the bad row.
        // The count below shows that good was not saved either.
        JSONObject result = postJson(URL + "/ImportData", JSON.parseObject("{\"list\":[" + good + "," + bad + "]}")).getJSONObject("data");
        assertEquals(0, result.getIntValue("snum"));
        assertEquals("供应商库中未查询到，请确认名称", result.getJSONArray("failResult").getJSONObject(0).getString("errMsg"));
        QueryWrapper<OaManufacturerAuthorizationEntity> imported = new QueryWrapper<>();
        imported.lambda().eq(OaManufacturerAuthorizationEntity::getProjectName, "导入" + name);
        assertEquals(0, authorizationService.count(imported));

        // Sent alone, the good row is expected to be saved, marked import, linked to the supplier
        // found by name, and given isSend 1 from the 是 cell.
        assertEquals(1, postJson(URL + "/ImportData", JSON.parseObject("{\"list\":[" + good + "]}")).getJSONObject("data").getIntValue("snum"));
        OaManufacturerAuthorizationEntity entity = authorizationService.getOne(imported);
        assertEquals("import", entity.getImportFlag());
        assertEquals(supplier.getId(), entity.getSupplierId());
        assertEquals("1", entity.getIsSend());
        assertEquals(start.getTime() + 180 * DAY, entity.getAuthorizationEndDate().getTime());
    }

    @Test
    void otherFilesPathsOutsideTheFolderAndMissingRecordsAreRefused() throws Exception {
        // A file that is not xlsx is refused at upload.
        assertEquals("选择文件不符合导入", uploadFile(URL + "/Uploader", "a.txt", new byte[]{1}).getString("msg"));
        // A name containing ../ is refused, so the preview does not read outside the upload
        // folder.
        assertEquals("文件名不合法", getJson(URL + "/ImportPreview?fileName=../a.xlsx").getString("msg"));
        assertEquals("请选择导出字段", getJson(URL + "/Actions/Export?dataType=1").getString("msg"));
        assertEquals("更新失败，数据不存在", putJson(URL + "/no-such-id", form("x", "", "x", 0, 0)).getString("msg"));
    }
}
