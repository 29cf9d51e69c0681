/*
 * REST endpoints for asset-over-standard applications: paged listing, create, read, update,
 * delete, and export to Excel. List and export both load entities from
 * OaAssetsExceedStandardService and pass their creator, department and modifier ids through
 * BaseDataUtil before copying them into list VOs. List also attaches a workflow state to each row.
 * Create and update save the record, then hand the same form to FlowUtil.saveOrSubmit with a fixed
 * visual id string, so the stored row and its workflow task share one id. Export turns the chosen
 * field keys into Excel columns in creatModelExcel, writes a temporary file, uploads it and
 * returns its download name and URL.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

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
import com.zenrelix.oa.entity.OaAssetsExceedStandardEntity;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardCrForm;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardInfoVO;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardListVO;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardPagination;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardPaginationExportModel;
import com.zenrelix.oa.model.oaassetsexceedstandard.OaAssetsExceedStandardUpForm;
import com.zenrelix.oa.service.OaAssetsExceedStandardService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
 * 资产超标申请
 *
 */
@RestController
@Api(tags = "资产超标申请", value = "oa")
@RequestMapping("/api/oa/OaAssetsExceedStandard")
public class OaAssetsExceedStandardController {
    /**
     * Shared by TemplateDownload and creatModelExcel to log export and download failures.
     */
    private static final Logger log = LoggerFactory.getLogger(OaAssetsExceedStandardController.class);
    /**
     * Used by list, info, export, create and update to swap stored user and department ids for the
     * values BaseDataUtil returns, and to look up the apply-type dictionary name.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file type used when the exported workbook is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose ids stamp new and modified records and whose id is built into
     * download URLs.
     */
    @Autowired
    private UserProvider userProvider;
    //注入当前service
    @Autowired
    private OaAssetsExceedStandardService oaAssetsExceedStandardService;

    /**
     * 列表
    
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination) throws IOException {
        // The same pagination object is converted to a PaginationVO once the query has run, so the
        // paging values it holds after getList are what the client receives.
        List<OaAssetsExceedStandardEntity> list = oaAssetsExceedStandardService.getList(oaAssetsExceedStandardPagination);

        for (OaAssetsExceedStandardEntity entity : list){
           // Resolution happens on the entities before conversion to VOs, so the list VOs carry
           // the resolved values in the id fields.
           entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
           // The "last" argument is passed unchanged to comSelectValue. Export and info use the
           // same argument, so the department value looks the same in all three views.
           entity.setCreatorDeptId(baseDataUtil.comSelectValue(entity.getCreatorDeptId(),"last"));
           entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
        }
        List<OaAssetsExceedStandardListVO> listVO = JsonUtil.getJsonToList(list, OaAssetsExceedStandardListVO.class);
        for (OaAssetsExceedStandardListVO vo : listVO){
            }
        for (OaAssetsExceedStandardListVO vo : listVO){
            // Each row makes its own workflow lookup keyed by the record id, which is also the
            // flow process id set in create.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), item -> item.getStatus());
            if (flowTaskEntity != null) {
                // The row gets the submitted task's status. Rows with no task get a null
                // flowState.
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaAssetsExceedStandardPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
    
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form after @Valid has run, so the checks apply to the
        // map and not to the form's fields.
        OaAssetsExceedStandardCrForm oaAssetsExceedStandardCrForm = JsonUtil.getJsonToBean(crData, OaAssetsExceedStandardCrForm.class);
        // The same string is passed to FlowUtil in update, so a record keeps one flow definition
        // across create and update.
        String visualId = "620943539030722693";
        // A single generated id serves as the entity's primary key and as the process id handed to
        // FlowUtil.saveOrSubmit.
        String mainId =RandomUtil.uuId();

        UserInfo userInfo=userProvider.get();
        oaAssetsExceedStandardCrForm.setCreatorUserId(userInfo.getUserId());
        oaAssetsExceedStandardCrForm.setCreatorTime(DateUtil.getNow());
        // When the user has no department id, the organize id is stored instead. For example, a
        // user with an empty departmentId and organizeId "X" gets creatorDeptId "X".
        oaAssetsExceedStandardCrForm.setCreatorDeptId(StringUtils.isEmpty(userInfo.getDepartmentId())?userInfo.getOrganizeId():userInfo.getDepartmentId());

        oaAssetsExceedStandardCrForm.setCreatorUserName(userInfo.getRealName());
        oaAssetsExceedStandardCrForm.setCreatorDeptName(baseDataUtil.comSelectValues(oaAssetsExceedStandardCrForm.getCreatorDeptId()));
        // The second argument is the same string used in update when the dictionary name is
        // resolved.
        oaAssetsExceedStandardCrForm.setApplyTypeName(baseDataUtil.getDictName(oaAssetsExceedStandardCrForm.getApplyType(),"620945209764612229"));

        OaAssetsExceedStandardEntity entity = JsonUtil.getJsonToBean(oaAssetsExceedStandardCrForm, OaAssetsExceedStandardEntity.class);
        entity.setId(mainId);

        // The entity is saved before the flow call, and @Transactional puts both in one Spring
        // transaction.
        oaAssetsExceedStandardService.save(entity);
        // The form's status and taskId decide what saveOrSubmit does. The asset name is passed as
        // the last argument.
        FlowUtil.saveOrSubmit(oaAssetsExceedStandardCrForm.getTaskId(), visualId, oaAssetsExceedStandardCrForm.getTemplateId(), mainId, oaAssetsExceedStandardCrForm, oaAssetsExceedStandardCrForm.getStatus(),oaAssetsExceedStandardCrForm.getAssetsName());
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
    
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The encoded value joins the user id, the file name and "Temporary" with '#', the
            // same pattern creatModelExcel uses for its download URL.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId() +"#"+"职员信息.xlsx"+"#Temporary"));
        } catch (Exception e) {
            // On failure the error is logged and a failure is returned.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Export is a GET whose query parameters bind to the export model. selectKey is a
     * comma-separated list of field names.
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaAssetsExceedStandardPaginationExportModel oaAssetsExceedStandardPaginationExportModel) throws IOException {
        // With no keys there would be no columns to export, so the request is rejected before any
        // query runs.
        if (StringUtils.isEmpty(oaAssetsExceedStandardPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaAssetsExceedStandardPagination oaAssetsExceedStandardPagination = JsonUtil.getJsonToBean(oaAssetsExceedStandardPaginationExportModel, OaAssetsExceedStandardPagination.class);
        // getTypeList also takes the model's dataType, so export can choose which rows to include,
        // unlike list.
        List<OaAssetsExceedStandardEntity> list = oaAssetsExceedStandardService.getTypeList(oaAssetsExceedStandardPagination, oaAssetsExceedStandardPaginationExportModel.getDataType());
        for (OaAssetsExceedStandardEntity entity : list){
           entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
           entity.setCreatorDeptId(baseDataUtil.comSelectValue(entity.getCreatorDeptId(),"last"));
           entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
        }
        List<OaAssetsExceedStandardListVO> listVO = JsonUtil.getJsonToList(list, OaAssetsExceedStandardListVO.class);
        for (OaAssetsExceedStandardListVO vo : listVO){
            }
        // The VOs go to JSON with dates formatted as yyyy-MM-dd HH:mm:ss and are read back as
        // maps, so date cells are exported as formatted text.
        List<Map<String,Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO,"yyyy-MM-dd HH:mm:ss"));
        // Splitting on commas turns "assetsName,applyType" into two keys, giving two columns in
        // that order.
        String[] keys = !StringUtils.isEmpty(oaAssetsExceedStandardPaginationExportModel.getSelectKey()) ? oaAssetsExceedStandardPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys,userInfo);
        // creatModelExcel sets the name only after the file has been written and uploaded, so a
        // null name means the export failed.
        if (vo.getName() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建导出
    
     */
    public DownloadVO creatModelExcel(String path, List<Map<String,Object>> list, String[] keys,UserInfo userInfo){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Column order follows the key order. A key that appears twice gets two columns.
        if (keys.length>0){
            for (String key : keys){
                switch (key){
                    case "creatorUserId": entitys.add(new ExcelExportEntity("创建用户","creatorUserId")); break;
                    case "creatorTime": entitys.add(new ExcelExportEntity("创建时间","creatorTime")); break;
                    case "creatorDeptId": entitys.add(new ExcelExportEntity("部门", "creatorDeptId")); break;
                    case "lastModifyTime": entitys.add(new ExcelExportEntity("修改时间", "lastModifyTime")); break;
                    case "lastModifyUserId": entitys.add(new ExcelExportEntity("修改用户", "lastModifyUserId")); break;
                    case "assetsName": entitys.add(new ExcelExportEntity("资产名称", "assetsName")); break;
                    case "assetsModel": entitys.add(new ExcelExportEntity("资产详细配置", "assetsModel")); break;
                    case "applyType": entitys.add(new ExcelExportEntity("超标情况分类", "applyType")); break;
                    case "applyDescription": entitys.add(new ExcelExportEntity("详细原因", "applyDescription")); break;
                    case "description": entitys.add(new ExcelExportEntity("备注", "description")); break;
                    // Unknown keys add no column. If no key is recognised, the workbook stays
                    // empty.
                    default: break;
                }
            }
        }
        // The null first argument gives the sheet no title row, and the second names the sheet.
        // The type must be XSSF to match the .xlsx extension and the XSSFWorkbook.
        ExportParams exportParams = new ExportParams(null,"表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // The blank XSSFWorkbook is what gets written when no columns were chosen. Otherwise
            // exportExcel replaces it.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size()>0){
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys,list);
                }
                // The date plus a random id keeps concurrent exports from overwriting each other.
                // For example, an export on 1 March gives "表单信息20XX0301_<uuid>.xlsx".
                String name = "表单信息"+DateUtil.dateNow("yyyyMMdd")+"_"+RandomUtil.uuId()+".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is escaped with XSSEscape before the file is opened. The stream must be
                // closed before the upload finishes, and try-with-resources closes it when this
                // block ends.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The local file is uploaded under the "temporary" folder using the configured
                    // file type. The URL built next refers to that upload by user id and name.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // Closing in finally releases the workbook whether the write succeeded or threw.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged. The caller gets a DownloadVO with no name or URL, and Export
            // reports a failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
    
     */
    @GetMapping("/{id}")
    public ActionResult<OaAssetsExceedStandardInfoVO> info(@PathVariable("id") String id){
        // A missing record gives a failure result and not a null body.
        OaAssetsExceedStandardEntity entity = oaAssetsExceedStandardService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // The VO is built from the stored entity, and its id fields are then resolved the same way
        // as in list.
        OaAssetsExceedStandardInfoVO vo = JsonUtil.getJsonToBean(entity, OaAssetsExceedStandardInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setCreatorDeptId(baseDataUtil.comSelectValue(vo.getCreatorDeptId(),"last"));
        if (vo.getLastModifyTime() != null){
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 修改
    
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // The update form is bound from the raw map, and the path id, not any id in the body,
        // selects the row to change and the flow process.
        OaAssetsExceedStandardUpForm oaAssetsExceedStandardUpForm = JsonUtil.getJsonToBean(upData, OaAssetsExceedStandardUpForm.class);
        String visualId = "620943539030722693";
        UserInfo userInfo = userProvider.get();
        OaAssetsExceedStandardEntity entity= oaAssetsExceedStandardService.getInfo(id);
        if(entity!= null){
            // The department, the creator's name and, below, the creator's user id and time come
            // from the stored row, so an update cannot change who created the record.
            oaAssetsExceedStandardUpForm.setCreatorDeptId(entity.getCreatorDeptId());

            oaAssetsExceedStandardUpForm.setLastModifyTime(DateUtil.getNow());
            oaAssetsExceedStandardUpForm.setLastModifyUserId(userInfo.getUserId());
            oaAssetsExceedStandardUpForm.setCreatorUserName(entity.getCreatorUserName());
            // The department name is recomputed from the stored department id, so it stays in step
            // with the creator department kept above.
            oaAssetsExceedStandardUpForm.setCreatorDeptName(baseDataUtil.comSelectValues(oaAssetsExceedStandardUpForm.getCreatorDeptId()));
            oaAssetsExceedStandardUpForm.setApplyTypeName(baseDataUtil.getDictName(oaAssetsExceedStandardUpForm.getApplyType(),"620945209764612229"));

            OaAssetsExceedStandardEntity subentity = JsonUtil.getJsonToBean(oaAssetsExceedStandardUpForm, OaAssetsExceedStandardEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // Update runs before the flow call, inside the same transaction, and uses the existing
            // id so the workflow stays linked to this record.
            oaAssetsExceedStandardService.update(id,subentity);
            FlowUtil.saveOrSubmit(oaAssetsExceedStandardUpForm.getTaskId(), visualId, oaAssetsExceedStandardUpForm.getTemplateId(), id, oaAssetsExceedStandardUpForm, oaAssetsExceedStandardUpForm.getStatus(),oaAssetsExceedStandardUpForm.getAssetsName());
            return ActionResult.success("更新成功");
        }
        // No row matches this id, so nothing is written and no flow call is made.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
    
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id){
        // The stored entity is fetched first because service.delete takes the entity and not the
        // id.
        OaAssetsExceedStandardEntity entity = oaAssetsExceedStandardService.getInfo(id);
        if(entity!= null){
            // The record's flow is deleted only when a submitted task exists. If that deletion
            // throws, the error is printed, the record is kept and a failure is returned.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, item->item.getId(), item->item.getStatus());
            // Only records with a submitted task have flow data to remove. Draft records skip
            // straight to deleting the row.
            if (taskEntity != null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The row is deleted only after any flow data has been removed.
            oaAssetsExceedStandardService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
