/*
 * REST endpoints under /api/oa/oaRecord for records (档案) and their subitems, built on
 * OaRecordService and OaRecordSubitemService. List, export and detail calls load entities through
 * the services, copy them into view objects with JsonUtil, then use BaseDataUtil to replace stored
 * codes and ids with display names. Create and update save the main record first, then write its
 * subitems under the same id. Update logs the change before it overwrites anything. The status
 * change writes a log row, then the record, then every subitem. Export flattens records into one
 * row per subitem, builds an xlsx, uploads it and returns a download token.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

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
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.oa.annotation.QrCodeModel;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordLogEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordLogMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordCrForm;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoEnter;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoVO;
import com.zenrelix.oa.model.oaRecord.OaRecordListVO;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecord.OaRecordPaginationExportModel;
import com.zenrelix.oa.model.oaRecord.OaRecordUpForm;
import com.zenrelix.oa.model.oaRecord.QrCodeTypeEnum;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 *
 * 档案表
 *
 */
@Slf4j
@RestController
@Api(tags = "oa_record", value = "oa")
@RequestMapping("/api/oa/oaRecord")
public class OaRecordController {

    /**
     * Turns stored codes into display text: dictionary codes by dictionary name, user ids into
     * user names, company or department ids into names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary directory and the file storage type used when an export file is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is put into every download token this controller builds.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaRecordService oaRecordService;
    /**
     * Used directly by recordStatus to insert a status-change log row without going through a
     * service.
     */
    @Autowired
    private OaRecordLogMapper oaRecordLogMapper;
    /**
     * Owns subitem rows, which are always keyed by the parent record id.
     */
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    /**
     * 列表
     *
     * @param oaRecordPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaRecordPagination oaRecordPagination) throws IOException {
        // The service filters and pages by the same pagination object that is later copied into
        // the response, so the response carries its paging values as they stand after the query.
        List<OaRecordEntity> list = oaRecordService.getList(oaRecordPagination);
        List<OaRecordListVO> listVO = JsonUtil.getJsonToList(list, OaRecordListVO.class);
        for (OaRecordListVO oaRecordVO : listVO) {
            // Each translation overwrites the field that held the code, so the client sees display
            // text in place of choseType, secrecyLevel and recordStatus codes.
            oaRecordVO.setChoseType(baseDataUtil.getDictName(oaRecordVO.getChoseType(), "choseType"));
            oaRecordVO.setSecrecyLevel(baseDataUtil.getDictName(oaRecordVO.getSecrecyLevel(), "secrecyLevel"));
            oaRecordVO.setRecordStatus(baseDataUtil.getDictName(oaRecordVO.getRecordStatus(), "recordStatus"));
            oaRecordVO.setLastModifyUserName(baseDataUtil.userSelectValue(oaRecordVO.getLastModifyUserId()));
            // companyId is reused to carry the company display value, not the id.
            oaRecordVO.setCompanyId(baseDataUtil.comSelectValues(oaRecordVO.getCompanyId()));
            // Every row gets a QR model of type File_ASSETS whose content is the row's file code.
            QrCodeModel qrCodeModel = new QrCodeModel();
            qrCodeModel.setType(QrCodeTypeEnum.File_ASSETS.getType());
            qrCodeModel.setDesc(QrCodeTypeEnum.File_ASSETS.getDesc());
            qrCodeModel.setContent(oaRecordVO.getFileCode());
            oaRecordVO.setQrCodeModel(qrCodeModel);
            // Subitems are loaded with one service call per row, filtered by the request keyword,
            // so a page of 20 records makes 20 extra calls.
            oaRecordVO.setRecordSubitemList(oaRecordService.getInfoLis(oaRecordPagination.getKeyword(), oaRecordVO.getId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaRecordPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 单页面列表
     *
     * @param oaRecordPagination
     * @return
     */
    @PostMapping("/getSingleList")
    public ActionResult getSingleList(@RequestBody OaRecordPagination oaRecordPagination) throws IOException {
        // A lighter list: only three fields are translated, and no QR model or subitems are added.
        List<OaRecordEntity> list = oaRecordService.getSingleList(oaRecordPagination);
        List<OaRecordListVO> listVO = JsonUtil.getJsonToList(list, OaRecordListVO.class);
        for (OaRecordListVO oaRecordVO : listVO) {
            oaRecordVO.setChoseType(baseDataUtil.getDictName(oaRecordVO.getChoseType(), "choseType"));
            oaRecordVO.setRecordStatus(baseDataUtil.getDictName(oaRecordVO.getRecordStatus(), "recordStatus"));
            oaRecordVO.setCompanyId(baseDataUtil.comSelectValues(oaRecordVO.getCompanyId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaRecordPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaRecordCrForm
     * @return
     * @throws DataException
     */

    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaRecordCrForm oaRecordCrForm) throws DataException {
        // The id is generated here, not by the save, so that the same value can link the subitems
        // inserted below.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaRecordEntity entity = JsonUtil.getJsonToBean(oaRecordCrForm, OaRecordEntity.class);
        entity.setId(mainId);
        // The record and its subitems are written under @DSTransactional, so a failed subitem
        // insert does not leave a record without its items.
        oaRecordService.save(entity);
        oaRecordSubitemService.insert(mainId,oaRecordCrForm.getOaRecordItemList());
        return ActionResult.success("创建成功");
    }


    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // This call is outside the try, so a failure in it is not turned into the fail response.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The token is built from the user id, the template name and the "Temporary" marker.
            // Errors are logged and answered as a failure.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId()+"#"+"职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param oaRecordPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaRecordPaginationExportModel oaRecordPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names; with none, there are no columns to
        // export.
        if (StringUtil.isEmpty(oaRecordPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object by matching JSON field names, so the
        // same filters as the list apply.
        OaRecordPagination oaRecordPagination = JsonUtil.getJsonToBean(oaRecordPaginationExportModel, OaRecordPagination.class);
        // dataType is passed on so the service can choose which set of records to export.
        List<OaRecordEntity> list = oaRecordService.getTypeList(oaRecordPagination, oaRecordPaginationExportModel.getDataType());
        // Codes are translated on the entities before they become VOs, so every exported row
        // already carries display names, including the department.
        for (OaRecordEntity entity : list) {
            entity.setChoseType(baseDataUtil.getDictName(entity.getChoseType(), "choseType"));
            entity.setSecrecyLevel(baseDataUtil.getDictName(entity.getSecrecyLevel(), "secrecyLevel"));
            entity.setRecordStatus(baseDataUtil.getDictName(entity.getRecordStatus(), "recordStatus"));
            entity.setCompanyId(baseDataUtil.comSelectValues(entity.getCompanyId()));
            entity.setDepartmentId(baseDataUtil.comSelectValues(entity.getDepartmentId()));
        }
        List<OaRecordListVO> listVO = JsonUtil.getJsonToList(list, OaRecordListVO.class);
        List<OaRecordListVO> newFileList = new ArrayList<>();
        // Flattening: a record with 3 subitems becomes 3 rows, each repeating the record fields
        // and adding one subitem. A record with no subitems becomes 1 row with empty subitem
        // columns.
        for (OaRecordListVO oaRecordVO : listVO) {
            List<OaRecordSubitemForm> infoList = oaRecordSubitemService.getInfoList(oaRecordVO.getId());
            if (!infoList.isEmpty()) {
                for (OaRecordSubitemForm form : infoList) {
                    // A fresh JSON copy is made for each row so the rows do not share one object
                    // and later setters don't overwrite earlier rows.
                    OaRecordListVO vo = JsonUtil.getJsonToBean(oaRecordVO, OaRecordListVO.class);
                    vo.setRecordSubitemName(form.getRecordSubitemName());
                    vo.setSubitemCode(form.getSubitemCode());
                    vo.setRemark(form.getRemark());
                    // The subitem form is translated through the recordPattern dictionary, not a
                    // subitem dictionary.
                    vo.setSubitemType(baseDataUtil.getDictName(form.getSubitemType(), "recordPattern"));
                    newFileList.add(vo);
                }
            } else {
                OaRecordListVO vo = JsonUtil.getJsonToBean(oaRecordVO, OaRecordListVO.class);
                newFileList.add(vo);
            }

        }
        // Serializing with a date pattern means date fields reach the sheet as strings such as
        // 2024-01-31 08:00:00, not as timestamps.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(newFileList, "yyyy-MM-dd HH:mm:ss"));
        // The key order from the request sets the column order in the sheet.
        String[] keys = !StringUtil.isEmpty(oaRecordPaginationExportModel.getSelectKey()) ? oaRecordPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and leaves the url empty, and this check turns
        // that into a failure response.
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }


    /**
     * excel 导出
     *
     * @param path
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Starts empty; name and url are set only after the file has been written and uploaded.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Each known key adds one column whose header is the Chinese label and whose value is read
        // from the map entry of that key. Unknown keys are skipped and repeated keys add repeated
        // columns, so "fileCode,foo,remark" gives two columns.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "recordName":
                        entitys.add(new ExcelExportEntity("档案盒编码及名称", "recordName"));
                        break;
                    case "choseType":
                        entitys.add(new ExcelExportEntity("档案类型", "choseType"));
                        break;
                    case "fileCode":
                        entitys.add(new ExcelExportEntity("档案编码", "fileCode"));
                        break;
                    case "fileName":
                        entitys.add(new ExcelExportEntity("档案名称", "fileName"));
                        break;
                    case "recordStatus":
                        entitys.add(new ExcelExportEntity("档案状态 ", "recordStatus"));
                        break;
                    case "companyId":
                        entitys.add(new ExcelExportEntity("所属公司", "companyId"));
                        break;
                    case "recordSubitemName":
                        entitys.add(new ExcelExportEntity("档案子项名称", "recordSubitemName"));
                        break;
                    case "subitemCode":
                        entitys.add(new ExcelExportEntity("档案子项编码", "subitemCode"));
                        break;
                    case "subitemType":
                        entitys.add(new ExcelExportEntity("档案子项形态", "subitemType"));
                        break;
                    case "number":
                        entitys.add(new ExcelExportEntity("份数", "number"));
                        break;
                    case "pages":
                        entitys.add(new ExcelExportEntity("页数", "pages"));
                        break;
                    case "remark":
                        entitys.add(new ExcelExportEntity("备注", "remark"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row; the sheet is named 表单信息 and the format is xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is the fallback when no key matched, so a file with no data is
            // still written and returned.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins the prefix, today's date as yyyyMMdd and a UUID, for example
                // 表单信息20240131_<uuid>.xlsx, so exports on the same day do not collide.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path goes through XSSEscape.escapePath before the file is opened.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The written file is copied into the temporary storage area of the configured
                    // file type under the same name.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The token is built as user id, file name and Temporary, joined by #.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+name+"#Temporary"));
                }
            } finally {
                // The finally block closes the workbook whether or not the write or upload failed.
                workbook.close();
            }
        } catch (Exception e) {
            // Any failure is only logged, and the caller gets a DownloadVO with no url.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }


    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaRecordInfoVO> info(@PathVariable("id") String id) {
        // An unknown id gives a fail result and not a null body.
        OaRecordEntity entity = oaRecordService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaRecordInfoVO.class);
        // All subitems of the record are attached to the view object.
        vo.setOaRecordItemList(oaRecordSubitemService.getInfoList(id));
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param oaRecordInfoEnter
     * @return
     */
    @PostMapping("/oaRecordEnter")
    public ActionResult<OaRecordInfoVO> getInfoEnter(@RequestBody OaRecordInfoEnter oaRecordInfoEnter) {
        // Subitems are limited to the ids listed in the request and are read through
        // getInfoEnterList, not the full subitem list.
        OaRecordEntity entity = oaRecordService.getInfo(oaRecordInfoEnter.getId());
        OaRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaRecordInfoVO.class);
        vo.setOaRecordItemList(oaRecordSubitemService.getInfoEnterList(oaRecordInfoEnter.getId(), oaRecordInfoEnter.getSubitemIds()));
        return ActionResult.success(vo);
    }

    @GetMapping("/detail/{id}")
    public ActionResult<OaRecordInfoVO> detailInfo(@PathVariable("id") String id) {
        //档案
        OaRecordEntity entity = oaRecordService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaRecordInfoVO.class);
        // The service builds the detail view from the copied view object, and its result is what
        // the response returns.
        OaRecordInfoVO voDetail = oaRecordService.getDetailInfo(id, vo);
        QrCodeModel qrCodeModel = new QrCodeModel();
        qrCodeModel.setType(QrCodeTypeEnum.File_ASSETS.getType());
        qrCodeModel.setDesc(QrCodeTypeEnum.File_ASSETS.getDesc());
        qrCodeModel.setContent(vo.getFileCode());
        vo.setQrCodeModel(qrCodeModel);
        return ActionResult.success(voDetail);
    }


    @PostMapping("/scanning")
    public ActionResult<OaRecordInfoVO> scanningInfo(@RequestBody OaRecordPagination oaRecordPagination) {
        // A file code is required, because it is the key the scan lookup searches by.
        if (StringUtils.isNull(oaRecordPagination.getFileCode())) {
            return ActionResult.fail("档案编码不存在");
        }
        OaRecordEntity entity = oaRecordService.scanningInfo(oaRecordPagination);
        if (ObjectUtil.isNotEmpty(entity)) {
            OaRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaRecordInfoVO.class);
            // Detail is built from the same pagination object, so other filters sent with the scan
            // reach the service too.
            OaRecordInfoVO voDetail = oaRecordService.getRecirdInfo(oaRecordPagination, vo);
            return ActionResult.success(voDetail);
        }
        return ActionResult.fail("档案不存在");
    }

    /**
     * 更新
     *
     * @param id
     * @param oaRecordUpForm
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaRecordUpForm oaRecordUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The current record is loaded first so the log step can compare old and new values.
        OaRecordEntity entity = oaRecordService.getInfo(id);
        if (ObjectUtil.isNotEmpty(entity)) {
            // This conversion feeds only the log; the update below uses its own fresh conversion
            // of the same form.
            OaRecordEntity subentity = JsonUtil.getJsonToBean(oaRecordUpForm, OaRecordEntity.class);
            // The log is written before the update, while the stored record still holds the old
            // values.
            oaRecordService.oaRecordLodAdd(entity, subentity);
            OaRecordEntity subentityUpdate = JsonUtil.getJsonToBean(oaRecordUpForm, OaRecordEntity.class);
            oaRecordService.update(id, subentityUpdate);
            // Subitems are replaced wholesale: every existing row is deleted and the submitted
            // list is inserted, so subitems left out of the form are removed.
            oaRecordSubitemService.delectAll(id);
            oaRecordSubitemService.insert(id, oaRecordUpForm.getOaRecordItemList());
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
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
        // Deleting an unknown id still reports success, so repeating a delete is harmless to the
        // caller.
        OaRecordEntity entity = oaRecordService.getInfo(id);
        if (entity != null) {
            oaRecordService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    /**
     * 修改状态
     *
     * @param type
     * @param id
     * @return
     */
    @GetMapping("/recordStatus/{type}/{id}")
    public ActionResult recordStatus(@PathVariable("type") String type, @PathVariable("id") String id) {
        OaRecordEntity info = oaRecordService.getInfo(id);
        if (info == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        //档案操作日志
        OaRecordLogEntity oaRecordLogEntity = new OaRecordLogEntity();
        oaRecordLogEntity.setFormer(baseDataUtil.getDictName(info.getRecordStatus(), "recordStatus"));
        String mainId = RandomUtil.uuId();
        oaRecordLogEntity.setId(mainId);
        oaRecordLogEntity.setRecordId(id);
        oaRecordLogEntity.setLogType("档案状态变更");
        // The log stores display names for both the old and the new status, not raw codes.
        oaRecordLogEntity.setChangeContent(baseDataUtil.getDictName(type, "recordStatus"));
        oaRecordLogMapper.insert(oaRecordLogEntity);

        // The raw code from the path is stored, and only the log holds its display name.
        info.setRecordStatus(type);
        oaRecordService.update(id, info);
        //一键修改全部子项状态
        List<OaRecordSubitemForm> subitemList = oaRecordSubitemService.getInfoList(id);
        if (!subitemList.isEmpty()) {
            for (OaRecordSubitemForm form : subitemList) {
                // Each subitem update gets a new entity carrying only subitemStates set to the new
                // code, one update call per subitem.
                OaRecordSubitemEntity subentity = new OaRecordSubitemEntity();
                subentity.setSubitemStates(type);
                oaRecordSubitemService.update(form.getId(), subentity);
            }
        }
        return ActionResult.success("更新成功");
    }


    /**
     * 导入数据
     *
     * @param data
     * @return
     */
    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult<FileImportReturnVO> ImportData(@RequestBody FileImportVO data) {
        // The list inside the request body is re-parsed into FileImportVO items before the service
        // imports them and returns its result.
        List<FileImportVO> dataList = JsonUtil.getJsonToList(data.getList(), FileImportVO.class);
        FileImportReturnVO result = oaRecordService.importData(dataList);
        return ActionResult.success(result);
    }

}
