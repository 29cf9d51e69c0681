/*
 * Serves the REST API for asset purchase applications, each a main record with detail rows linked
 * through their parentId and a workflow task keyed by the main record's id. List and export load
 * main entities through the service, replace the creator user and department ids with display
 * values from baseDataUtil, and convert them to list VOs through JSON. Create and update write the
 * main row, rewrite its detail rows and then hand the form to FlowUtil.saveOrSubmit. Delete
 * removes any submitted workflow task first, then the main row and its details. Export turns the
 * VOs into maps and passes them with the chosen column keys to creatModelExcel, which writes and
 * uploads an xlsx file.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseEntity;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchaseCrForm;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchaseDetailModel;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchaseInfoVO;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchaseListVO;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchasePagination;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchasePaginationExportModel;
import com.zenrelix.oa.model.mjoaassetspurchase.MjOaAssetsPurchaseUpForm;
import com.zenrelix.oa.service.MjOaAssetsPurchaseDetailService;
import com.zenrelix.oa.service.MjOaAssetsPurchaseService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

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
 * 资产采购申请
 *
 */
@RestController
@Api(tags = "云帆资产采购申请", value = "oa")
@RequestMapping("/api/oa/MjOaAssetsPurchase")
public class MjOaAssetsPurchaseController {

    /**
     * Only the template download and Excel creation use this, to log a failure before a fail
     * result or an empty DownloadVO goes back.
     */
    private static final Logger log = LoggerFactory.getLogger(MjOaAssetsPurchaseController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private MjOaAssetsPurchaseService mjOaAssetsPurchaseService;
    /**
     * Detail rows belong to a main record through parentId equal to the main record's id; create,
     * update and delete all match on that field.
     */
    @Autowired
    private MjOaAssetsPurchaseDetailService mj_oaAssetsPurchaseDetailService;

    /**
     * 列表
     *
     * @param mjOaAssetsPurchasePagination
     * @return
     */
    @PostMapping("/getList")
    @SuppressWarnings("unchecked")
    public ActionResult list(@RequestBody MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination) throws IOException {
        // The same pagination object is copied into the response's PaginationVO at the end, so
        // whatever paging values it holds after this query are what the client receives.
        List<MjOaAssetsPurchaseEntity> list = mjOaAssetsPurchaseService.getList(mjOaAssetsPurchasePagination);
        for (MjOaAssetsPurchaseEntity mjOaAssetsPurchaseEntity : list) {
            // Ids are swapped for display values on the entities before conversion, so the VOs and
            // the client get the display values rather than the raw ids.
            mjOaAssetsPurchaseEntity.setCreatorUserId(baseDataUtil.userSelectValues(mjOaAssetsPurchaseEntity.getCreatorUserId()));
            mjOaAssetsPurchaseEntity.setCreatorDeptId(baseDataUtil.comSelectValues(mjOaAssetsPurchaseEntity.getCreatorDeptId()));
        }
        // Conversion goes through JSON, so only properties whose names match between entity and VO
        // are carried over.
        List<MjOaAssetsPurchaseListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsPurchaseListVO.class);
        for (MjOaAssetsPurchaseListVO mjOaAssetsPurchaseListVO : listVO) {

        }
        for (MjOaAssetsPurchaseListVO mjOaAssetsPurchaseListVO : listVO) {
            // Looks up the submitted workflow task for the record's id, loading only the status
            // column; a null result means no submitted task, and flowState is then left null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(mjOaAssetsPurchaseListVO.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                mjOaAssetsPurchaseListVO.setFlowState(flowTaskEntity.getStatus());
            }else {
                mjOaAssetsPurchaseListVO.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(mjOaAssetsPurchasePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 添加
     *
     * @param crData
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PostMapping()
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException,WorkFlowException {
        // The raw body map is turned into the create form through JSON, so keys that don't match a
        // form property are dropped.
        MjOaAssetsPurchaseCrForm mjOaAssetsPurchaseCrForm = JsonUtil.getJsonToBean(crData, MjOaAssetsPurchaseCrForm.class);
        // Fixed form identifier passed to FlowUtil.saveOrSubmit; update passes the same literal.
        String visualId = "607891575367822469";
        // The id is generated here, not by the database, so one value can be set on the main row,
        // written into every detail's parentId and passed to the workflow call.
        String mainId = RandomUtil.uuId() ;

        UserInfo userInfo = userProvider.get();
        //主表实体
        MjOaAssetsPurchaseEntity entity = JsonUtil.getJsonToBean(mjOaAssetsPurchaseCrForm, MjOaAssetsPurchaseEntity.class);

        entity.setId(mainId);
        // Saved before the details so the main row exists when its children reference it; all
        // writes here run inside the method's transaction.
        mjOaAssetsPurchaseService.save(entity);
        //明细表实体
List<MjOaAssetsPurchaseDetailEntity> Mj_oa_assets_purchase_detailList = JsonUtil.getJsonToList(mjOaAssetsPurchaseCrForm.getMjOaAssetsPurchaseDetailList(), MjOaAssetsPurchaseDetailEntity.class);
        // Each detail gets a fresh id and the main id as parentId, whatever id values the request
        // carried; an empty list simply saves no details.
        for (MjOaAssetsPurchaseDetailEntity entitys : Mj_oa_assets_purchase_detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            mj_oaAssetsPurchaseDetailService.save(entitys);
        }
        //保存或提交工作流
        FlowUtil.saveOrSubmit(mjOaAssetsPurchaseCrForm.getTaskId(), visualId, mjOaAssetsPurchaseCrForm.getTemplateId(), mainId, mjOaAssetsPurchaseCrForm, mjOaAssetsPurchaseCrForm.getStatus(), null);

        return ActionResult.success("操作成功");
    }

    /**
     * 模板下载
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The user's id forms the first part of the "id#fileName#Temporary" token handed to
        // UploaderUtil for the download URL.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息"+".xlsx");
            // Builds the download link for the stored template file; any exception is caught below
            // and turned into a failure result.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#"+"职员信息"+".xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // On failure the error is logged and a failure result is returned.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjOaAssetsPurchasePaginationExportModel mjOaAssetsPurchasePaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names; an empty one stops the export before
        // any query runs.
        if (StringUtils.isEmpty(mjOaAssetsPurchasePaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        MjOaAssetsPurchasePagination mjOaAssetsPurchasePagination = JsonUtil.getJsonToBean(mjOaAssetsPurchasePaginationExportModel, MjOaAssetsPurchasePagination.class);
        // Unlike list, this uses getTypeList with the export model's dataType, so the rows can
        // differ from what getList would return.
        List<MjOaAssetsPurchaseEntity> list = mjOaAssetsPurchaseService.getTypeList(mjOaAssetsPurchasePagination, mjOaAssetsPurchasePaginationExportModel.getDataType());
        for (MjOaAssetsPurchaseEntity mjOaAssetsPurchaseEntity : list) {
            mjOaAssetsPurchaseEntity.setCreatorUserId(baseDataUtil.userSelectValues(mjOaAssetsPurchaseEntity.getCreatorUserId()));
            mjOaAssetsPurchaseEntity.setCreatorDeptId(baseDataUtil.comSelectValues(mjOaAssetsPurchaseEntity.getCreatorDeptId()));
        }
        List<MjOaAssetsPurchaseListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsPurchaseListVO.class);
        for (MjOaAssetsPurchaseListVO mjOaAssetsPurchaseListVO : listVO) {

        }
        // Serialising with a date pattern and reading back as maps turns date fields such as
        // creatorTime into "yyyy-MM-dd HH:mm:ss" strings before they reach the sheet.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is already known to be non-empty here, so the split always runs;
        // "creatorUserId,description" yields two keys.
        String[] keys = !StringUtils.isEmpty(mjOaAssetsPurchasePaginationExportModel.getSelectKey()) ? mjOaAssetsPurchasePaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        // creatModelExcel swallows its own errors and returns a DownloadVO without a URL, which
        // the check below turns into a failure.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }



    /**
     * 创建Excel文件
     * @param path
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // The URL stays empty unless the file was written and uploaded, which is how callers
        // detect failure.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Column order follows the key order: "description,creatorUserId" gives the columns 备注
        // then 申请人. Keys with no matching case are skipped, and a repeated key adds its column
        // twice.
        if(keys.length>0){
            for (String key : keys) {
                switch (key) {
                case "creatorUserId":
                    entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                    break;
                case "creatorTime":
                    entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                    break;
                case "creatorDeptId":
                    entitys.add(new ExcelExportEntity("申请部门", "creatorDeptId"));
                    break;
                case "purchasePurpose":
                    entitys.add(new ExcelExportEntity("采购目的", "purchasePurpose"));
                    break;
                case "description":
                    entitys.add(new ExcelExportEntity("备注", "description"));
                    break;
                case "companyId":
                    entitys.add(new ExcelExportEntity("所属公司", "companyId"));
                    break;
                }
            }
        }
        // No title row; the sheet is named 表单信息 and the XSSF type produces an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // If no key matched, this blank workbook is what gets written, so the export still
            // yields a file, just an empty one.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    // Each map's values are placed under the column whose key names that field;
                    // fields with no column are left out.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // Date stamp plus a random uuid keeps repeated exports on the same day from
                // overwriting each other.
                String fileName = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String name = configValueUtil.getTemporaryFilePath() + fileName;
                // The file is written to the configured temporary directory, with the path run
                // through XSSEscape first.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(name));
                try {
                    workbook.write(output);
                    // Local write comes first, then the file is copied to storage under
                    // "temporary"; the name and URL are set only after both succeed.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), name, "temporary", fileName);
                    vo.setName(fileName);
                    vo.setUrl(UploaderUtil.uploaderFile (userInfo.getId() + "#" + fileName + "#" + "Temporary"));
                } finally {
                    // Closing in finally releases the file handle even when writing or uploading
                    // throws.
                    if (Collections.singletonList(output).get(0) != null) output.close();
                }
            } finally {
                // The workbook is closed after the stream, on success and on failure alike.
                if (Collections.singletonList(workbook).get(0) != null) workbook.close();
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; the caller sees only the DownloadVO with no
            // URL.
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
    public ActionResult<MjOaAssetsPurchaseInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a fail result instead of an empty VO.
        MjOaAssetsPurchaseEntity entity = mjOaAssetsPurchaseService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjOaAssetsPurchaseInfoVO vo = JsonUtil.getJsonToBean(entity, MjOaAssetsPurchaseInfoVO.class);
        //明细表
List<MjOaAssetsPurchaseDetailEntity> Mj_oa_assets_purchase_detailList = mjOaAssetsPurchaseService.GetMjOaAssetsPurchaseDetailList(id);
        for (MjOaAssetsPurchaseDetailEntity mjOaAssetsPurchaseDetailEntity : Mj_oa_assets_purchase_detailList) {

        }
vo.setMjOaAssetsPurchaseDetailList(JsonUtil.getJsonToList(Mj_oa_assets_purchase_detailList, MjOaAssetsPurchaseDetailModel.class));
        return  ActionResult.success(vo);
    }


    /**
     * 编辑
     *
     * @param id
     * @param upData
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException,WorkFlowException{
        // The path id, not any id in the body, decides which record is updated.
        MjOaAssetsPurchaseUpForm mjOaAssetsPurchaseUpForm = JsonUtil.getJsonToBean(upData, MjOaAssetsPurchaseUpForm.class);
        String visualId = "607891575367822469";
        //取当前用户，取部门，取公司id以及其他user下用的到的内容
        UserInfo userInfo = userProvider.get();
        //主表id
        MjOaAssetsPurchaseEntity entity = mjOaAssetsPurchaseService.getInfo(id);

        if (entity != null) {
            MjOaAssetsPurchaseEntity subentity = JsonUtil.getJsonToBean(mjOaAssetsPurchaseUpForm, MjOaAssetsPurchaseEntity.class);
// The main row is overwritten from the form under the path id; the existence check above keeps a
// missing id from reaching this write.
mjOaAssetsPurchaseService.update(id, subentity);
            QueryWrapper<MjOaAssetsPurchaseDetailEntity> Mj_oa_assets_purchase_detailqueryWrapper = new QueryWrapper<>();
            Mj_oa_assets_purchase_detailqueryWrapper.lambda().eq(MjOaAssetsPurchaseDetailEntity::getParentId, entity.getId());
            // Details are replaced wholesale: every existing row for this parent is removed and
            // the submitted list is saved with new ids. Detail ids therefore change on every
            // update, and an empty list leaves the record with no details.
            mj_oaAssetsPurchaseDetailService.remove(Mj_oa_assets_purchase_detailqueryWrapper);
            List<MjOaAssetsPurchaseDetailEntity> Mj_oa_assets_purchase_detailList = JsonUtil.getJsonToList(mjOaAssetsPurchaseUpForm.getMjOaAssetsPurchaseDetailList(), MjOaAssetsPurchaseDetailEntity.class);
            for (MjOaAssetsPurchaseDetailEntity entitys : Mj_oa_assets_purchase_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                mj_oaAssetsPurchaseDetailService.save(entitys);
            }

            // Same workflow call as create, keyed by the path id so the existing task is matched
            // to this record.
            FlowUtil.saveOrSubmit(mjOaAssetsPurchaseUpForm.getTaskId(), visualId, mjOaAssetsPurchaseUpForm.getTemplateId(), id, mjOaAssetsPurchaseUpForm, mjOaAssetsPurchaseUpForm.getStatus(), null);
            return ActionResult.success("更新成功");
        }else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }


    /**
     * 删除
     *
     * @param id
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id)  {
        // A missing record still returns success, so repeating a delete is harmless.
        MjOaAssetsPurchaseEntity entity = mjOaAssetsPurchaseService.getInfo(id);
        if (entity != null) {
            // Loads only the id and status of a submitted task; with none found the workflow step
            // is skipped.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // The workflow task is removed before any row; if that fails the method
                    // returns early and leaves the main and detail rows untouched.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main row is deleted, then its details are removed by parentId within the same
            // transaction.
            mjOaAssetsPurchaseService.delete(entity);
            QueryWrapper<MjOaAssetsPurchaseDetailEntity> queryWrapperMj_oa_assets_purchase_detail= new QueryWrapper<>();
            queryWrapperMj_oa_assets_purchase_detail.lambda().eq(MjOaAssetsPurchaseDetailEntity::getParentId, entity.getId());
            mj_oaAssetsPurchaseDetailService.remove(queryWrapperMj_oa_assets_purchase_detail);
        }
        return ActionResult.success("删除成功");
    }



}
