/*
 * Serves fixed-asset records under /api/oa/MjOaAssetsList: paged listing, create, read, update,
 * delete, a template link and an Excel export, with all storage handed to MjOaAssetsListService.
 * Read paths replace the stored creator id with a display value from baseDataUtil, then copy
 * entities into VOs through a JSON round trip that matches fields by name. Export checks the
 * chosen fields, loads rows, converts them to maps with formatted dates, and hands them to
 * creatModelExcel. creatModelExcel writes an .xlsx file to the temporary path and returns a
 * DownloadVO; an empty url signals failure.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.oa.entity.MjOaAssetsListEntity;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListCrForm;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListInfoVO;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListListVO;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListPagination;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListPaginationExportModel;
import com.zenrelix.oa.model.mjoaassetslist.MjOaAssetsListUpForm;
import com.zenrelix.oa.service.MjOaAssetsListService;
import com.zenrelix.system.permission.util.BaseDataUtil;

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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 固定资产档案
 *
 */
@Slf4j
@RestController
@Api(tags = "固定资产档案", value = "oa")
@RequestMapping("/api/oa/MjOaAssetsList")
public class MjOaAssetsListController {

    /**
     * Turns stored ids and flags into the display values shown in lists, details and exports.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file path and file type used when writing and passing on export
     * files.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is embedded in every download token built here.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private MjOaAssetsListService mjOaAssetsListService;

    /**
     * 列表
     *
     * @param mjOaAssetsListPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody MjOaAssetsListPagination mjOaAssetsListPagination) throws IOException {
        // The same pagination object is later copied into the response's PaginationVO, so any
        // values getList writes into it reach the client.
        List<MjOaAssetsListEntity> list = mjOaAssetsListService.getList(mjOaAssetsListPagination);
        //处理id字段转名称，若无需转或者为空，但返回字段，需手动给字段赋值
        for (MjOaAssetsListEntity mjOaAssetsListEntity : list) {
            // The entity is changed in place, and this must happen before the JSON conversion
            // below, which copies the already converted value into the VO.
            mjOaAssetsListEntity.setCreatorUserId(baseDataUtil.userSelectValue(mjOaAssetsListEntity.getCreatorUserId()));
        }
        // Fields are matched by name, so entity fields with no counterpart in MjOaAssetsListListVO
        // are dropped.
        List<MjOaAssetsListListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsListListVO.class);
        for (MjOaAssetsListListVO mjOaAssetsListListVO : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(mjOaAssetsListPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param mjOaAssetsListCrForm
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid MjOaAssetsListCrForm mjOaAssetsListCrForm) throws DataException {
        // Spring's default rolls back only on unchecked exceptions, so a thrown DataException
        // alone does not undo work done in this transaction.
        mjOaAssetsListService.create(mjOaAssetsListCrForm);
        return ActionResult.success("创建成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The user id ties the download token to whoever requested it.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // The url points at the shared DownloadModel endpoint rather than at a file created by
            // this method.
            vo.setName("职员信息.xlsx");
            // The encryption token has the form userId#fileName#Temporary. Errors are logged and
            // answered with a failure.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // Only the message is logged, and the client gets a generic failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjOaAssetsListPaginationExportModel mjOaAssetsListPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field keys that fixes the exported columns, so an
        // empty value is rejected before any data is loaded.
        if (StringUtils.isEmpty(mjOaAssetsListPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        MjOaAssetsListPagination mjOaAssetsListPagination = JsonUtil.getJsonToBean(mjOaAssetsListPaginationExportModel, MjOaAssetsListPagination.class);
        // The export model is copied into a pagination object by matching field names, and
        // dataType is passed to the service alongside it to pick the row set.
        List<MjOaAssetsListEntity> list = mjOaAssetsListService.getTypeList(mjOaAssetsListPagination, mjOaAssetsListPaginationExportModel.getDataType());

        //处理id字段转名称，若无需转或者为空，但返回字段，需手动给字段赋值
        for (MjOaAssetsListEntity mjOaAssetsListEntity : list) {
            mjOaAssetsListEntity.setCreatorUserId(baseDataUtil.userSelectValue(mjOaAssetsListEntity.getCreatorUserId()));
            // Unlike the list endpoint, export also turns enabledMark into text: an empty mark
            // becomes "无效", and any other value goes through switchSelectValue to pick "有效" or
            // "无效".
            mjOaAssetsListEntity.setEnabledMark(StrUtil.isEmpty(mjOaAssetsListEntity.getEnabledMark()) ? "无效" : baseDataUtil.switchSelectValue(mjOaAssetsListEntity.getEnabledMark(), "有效", "无效"));
        }
        List<MjOaAssetsListListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsListListVO.class);
        for (MjOaAssetsListListVO mjOaAssetsListListVO : listVO) {
        }
        // Serialising with a date pattern and parsing back yields one map per row keyed by field
        // name, with dates as yyyy-MM-dd HH:mm:ss strings that the Excel writer can place
        // directly.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        //excel标题
        String[] keys = !StringUtils.isEmpty(mjOaAssetsListPaginationExportModel.getSelectKey()) ? mjOaAssetsListPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // creatModelExcel catches its own errors, so failure shows up only as an empty url on the
        // returned VO.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("信息导出Excel错误");
        }
        return ActionResult.success(vo);
    }


    /**
     * Builds the column list from the keys, writes the rows to a timestamped .xlsx file under the
     * temporary path, passes it to UploadUtil and returns its name and download url.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Each recognised key adds one column with a Chinese header in key order. Unknown keys add
        // nothing, and a repeated key adds a repeated column.
        if (keys.length > 0) {
            for (String onlineKey : keys) {
                switch (onlineKey) {
                    case "creatorUserId": {
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    }
                    case "creatorTime": {
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    }
                    case "assetsName": {
                        entitys.add(new ExcelExportEntity("名称", "assetsName"));
                        break;
                    }
                    case "description": {
                        entitys.add(new ExcelExportEntity("规格", "description"));
                        break;
                    }
                    case "assetsCount": {
                        entitys.add(new ExcelExportEntity("库存数量", "assetsCount"));
                        break;
                    }
                    case "assetsPrice": {
                        entitys.add(new ExcelExportEntity("单价", "assetsPrice"));
                        break;
                    }
                    case "sortCode": {
                        entitys.add(new ExcelExportEntity("排序码", "sortCode"));
                        break;
                    }
                    case "enabledMark": {
                        entitys.add(new ExcelExportEntity("有效标志", "enabledMark"));
                        break;
                    }
                }
            }
        }
        // No title row, sheet named "表单信息", and XSSF format so the output is .xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // An empty workbook is the fallback, so when no key is recognised a blank file is
            // still written and returned.
            Workbook workbook = new XSSFWorkbook();
            try {
                //生成Excel
                if (entitys.size() > 0) {
                    // exportExcel fills each column by looking up its key in every row map.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                //创建引用对象，将生成的wookbook写入到新创建的excel文件中
                String name = "表单信息"+DateUtil.dateNow("yyyyMMdd") + "_" +RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before opening.
                // Try-with-resources closes the stream when the block ends, even on error.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))){
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName,"temporary",name);
                    vo.setName(name);
                    // The token has the same userId#name#Temporary form as the template download.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+name+"#"+"Temporary"));
                }
            } finally {
                // The workbook is closed whether or not writing or uploading succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure leaves name and url unset on the returned VO, which is how Export
            // detects it.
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
    public ActionResult<MjOaAssetsListInfoVO> info(@PathVariable("id") String id) {
        // getInfo returning null means no record has this id.
        MjOaAssetsListEntity entity = mjOaAssetsListService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjOaAssetsListInfoVO vo = JsonUtil.getJsonToBean(entity, MjOaAssetsListInfoVO.class);
        // Done after mapping, so the VO carries the display value rather than the raw creator id.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        return ActionResult.success(vo);
    }
  /**
   * Like info, but with no creatorTime step; the creator id is converted the same way.
   */
  @GetMapping("/detail/{id}")
    public ActionResult<MjOaAssetsListInfoVO> detailInfo(@PathVariable("id") String id) {
        MjOaAssetsListEntity entity = mjOaAssetsListService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjOaAssetsListInfoVO vo = JsonUtil.getJsonToBean(entity, MjOaAssetsListInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param mjOaAssetsListUpForm
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid MjOaAssetsListUpForm mjOaAssetsListUpForm) throws DataException {
        // The id from the path and the validated form are both passed on; the service decides how
        // a missing id is handled.
        mjOaAssetsListService.update(id, mjOaAssetsListUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // The record is looked up first. An id with no record skips the delete but still reports
        // success, so repeated deletes look the same to the client.
        MjOaAssetsListEntity entity = mjOaAssetsListService.getInfo(id);
        if (entity != null) {
            mjOaAssetsListService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
