/*
 * Serves the office supplies category as REST endpoints for listing, creating, reading, updating,
 * deleting and exporting to Excel. Each endpoint turns its request into an entity or query object
 * by JSON conversion, hands it to OaOfficeSuppliesCategoryService, and wraps the converted result
 * in an ActionResult. Create and update set the company from the current user's organization on
 * the server. Export checks the chosen columns, loads rows through the service, turns them into
 * date-formatted maps, and passes them to creatModelExcel. That method builds the columns, writes
 * an .xlsx file to the temporary path, uploads it and returns its name and URL.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailListVo;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaOfficeSuppliesCategoryPaginationExportModel;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryCrForm;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryInfoVO;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryListVO;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryPagination;
import com.zenrelix.oa.model.oaofficesuppliescategory.OaofficesuppliescategoryUpForm;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 办公用品品类
 */
@RestController
@Api(tags = "办公用品品类", value = "example")
@RequestMapping("/api/cd/Oaofficesuppliescategory")
public class OaOfficeSuppliesCategoryController {
    /**
     * Used only when the Excel export fails.
     */
    private static final Logger log = LoggerFactory.getLogger(OaOfficeSuppliesCategoryController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaOfficeSuppliesCategoryService oaofficesuppliescategoryService;
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * 列表
     *
     * @param oaofficesuppliescategoryPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaofficesuppliescategoryPagination oaofficesuppliescategoryPagination) throws IOException {
        // The pagination object is also the query filter, so the service reads its search and
        // paging fields from it.
        List<OaOfficeSuppliesCategoryEntity> list = oaofficesuppliescategoryService.getList(oaofficesuppliescategoryPagination);
        for (OaOfficeSuppliesCategoryEntity entity : list) {

        }
        List<OaofficesuppliescategoryListVO> listVO = JsonUtil.getJsonToList(list, OaofficesuppliescategoryListVO.class);
        for (OaofficesuppliescategoryListVO vo : listVO) {

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The response pagination is copied from the request object after getList has run, so any
        // paging totals the service writes into that object reach the caller.
        PaginationVO page = JsonUtil.getJsonToBean(oaofficesuppliescategoryPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param oaofficesuppliescategoryCrForm
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaofficesuppliescategoryCrForm oaofficesuppliescategoryCrForm) throws DataException {
        // The key is made on the server, so an id sent in the form is overwritten when the
        // entity's id is set below.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Whatever code and company the client sends are replaced: the code comes from the
        // "OfficeSuppliesCategoryCode" numbering rule and the company from the caller's
        // organization.
        oaofficesuppliescategoryCrForm.setOfficeCode(baseDataUtil.getBillNumber("OfficeSuppliesCategoryCode", false));//编码
        oaofficesuppliescategoryCrForm.setCompanyId(userInfo.getOrganizeId());
        // The JSON round trip copies properties whose names match between the form and the entity.
        OaOfficeSuppliesCategoryEntity entity = JsonUtil.getJsonToBean(oaofficesuppliescategoryCrForm, OaOfficeSuppliesCategoryEntity.class);
        entity.setId(mainId);
        //数据关联
        oaofficesuppliescategoryService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaofficesuppliescategoryInfoVO> info(@PathVariable("id") String id) {
        OaOfficeSuppliesCategoryEntity entity = oaofficesuppliescategoryService.getInfo(id);
        OaofficesuppliescategoryInfoVO vo = JsonUtil.getJsonToBean(entity, OaofficesuppliescategoryInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaofficesuppliescategoryInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and mapping as info, served under /detail/{id}.
        OaOfficeSuppliesCategoryEntity entity = oaofficesuppliescategoryService.getInfo(id);
        OaofficesuppliescategoryInfoVO vo = JsonUtil.getJsonToBean(entity, OaofficesuppliescategoryInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                       主键
     * @param oaofficesuppliescategoryUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaofficesuppliescategoryUpForm oaofficesuppliescategoryUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The record must exist before anything is written; an unknown id goes straight to the
        // failure at the end and the store is untouched.
        OaOfficeSuppliesCategoryEntity entity = oaofficesuppliescategoryService.getInfo(id);
        if (entity != null) {
            // The company is set again to the current user's organization on every update, while
            // officeCode is not regenerated and passes through from the form.
            oaofficesuppliescategoryUpForm.setCompanyId(userInfo.getOrganizeId());
            OaOfficeSuppliesCategoryEntity subentity = JsonUtil.getJsonToBean(oaofficesuppliescategoryUpForm, OaOfficeSuppliesCategoryEntity.class);
            //数据关联
            oaofficesuppliescategoryService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id is not an error, and success is returned whether or not a row was deleted.
        OaOfficeSuppliesCategoryEntity entity = oaofficesuppliescategoryService.getInfo(id);
        if (entity != null) {
            oaofficesuppliescategoryService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    /**
     * 导出Excel
     *
     * @param oaOfficeSuppliesCategoryPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaOfficeSuppliesCategoryPaginationExportModel oaOfficeSuppliesCategoryPaginationExportModel) throws IOException {
        // At least one column must be chosen; with no selectKey nothing is queried.
        if(StringUtils.isEmpty(oaOfficeSuppliesCategoryPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is converted to the list pagination type so the list filters can be
        // reused, and dataType is passed on separately to getTypeList.
        OaofficesuppliescategoryPagination oaofficesuppliescategoryPagination = JsonUtil.getJsonToBean(oaOfficeSuppliesCategoryPaginationExportModel, OaofficesuppliescategoryPagination.class);
        List<OaOfficeSuppliesCategoryEntity> list = oaofficesuppliescategoryService.getTypeList(oaofficesuppliescategoryPagination, oaOfficeSuppliesCategoryPaginationExportModel.getDataType());
        // Rows pass through OaOfficeSuppliesApplicationDetailListVo by JSON, so the maps carry
        // that type's property names, which the column keys below must match.
        List<OaOfficeSuppliesApplicationDetailListVo> listVO = JsonUtil.getJsonToList(list, OaOfficeSuppliesApplicationDetailListVo.class);
        // Dates become "yyyy-MM-dd HH:mm:ss" strings before the rows turn into maps, so cells show
        // formatted text.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, selectKey "officeName,warehouseCount" gives the keys ["officeName",
        // "warehouseCount"].
        String[] keys = !StringUtils.isEmpty(oaOfficeSuppliesCategoryPaginationExportModel.getSelectKey()) ? oaOfficeSuppliesCategoryPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // An empty name means creatModelExcel failed somewhere before it set one.
        if (StringUtils.isEmpty(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建Excel文件
     *
     * @param path 路径
     * @param list 内容
     * @param keys 选中
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,UserInfo userInfo) {
        // The result starts empty, and name and URL are set only after the file has been written
        // and uploaded.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Each known key adds one header and column in the order given, unknown keys are skipped,
        // and a repeated key adds its column again. For example, "officeName,warehouseCount" gives
        // the columns 名称 then 库存数量.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    case "officeCode":
                        entitys.add(new ExcelExportEntity("编码", "officeCode"));
                        break;
                    case "officeName":
                        entitys.add(new ExcelExportEntity("名称", "officeName"));
                        break;
                    case "officeSpecifications":
                        entitys.add(new ExcelExportEntity("规格", "officeSpecifications"));
                        break;
                    case "officeUnit":
                        entitys.add(new ExcelExportEntity("计量单位", "officeUnit"));
                        break;
                    case "warehouseCount":
                        entitys.add(new ExcelExportEntity("库存数量", "warehouseCount"));
                        break;
                    case "warehousePrice":
                        entitys.add(new ExcelExportEntity("库存单价", "warehousePrice"));
                        break;
                    
                    default:
                        break;
                }
            }
        }


        // No title and a sheet named 表单信息, with the XSSF type so the output is .xlsx, which
        // matches the file extension below.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is the fallback when no key matched, so a file is still written and
            // uploaded without any columns.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name takes the form 表单信息 + yyyyMMdd + "_" + uuid + ".xlsx", and the uuid
                // keeps same-day exports from clashing.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The local file is uploaded to the "temporary" folder after the write; if
                    // this throws, the name stays unset and the export reports a failure.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The download URL is built from the key userId#name#Temporary.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                } finally {
                    // The output stream is closed before the outer finally closes the workbook.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // On any failure the error is logged. The vo returns with no name or url, and
            // Export reports a failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }
}
