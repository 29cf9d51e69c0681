/*
 * REST endpoints for fixed-asset applications, each a main record with detail rows that point back
 * to it through parentId and are tied to a workflow task by the main id. Create and update write
 * the main record, rebuild its detail rows and then pass the same id to FlowUtil.saveOrSubmit, all
 * in one transaction. List and export first replace the creator user and department ids with
 * display names from BaseDataUtil, then convert the entities to VOs. Export turns those VOs into
 * maps and hands them to creatModelExcel, which writes an xlsx file, uploads it and returns a
 * download link. Delete removes a submitted flow task before the record and its details.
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
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;
import com.zenrelix.oa.entity.MjOaAssetsApplyEntity;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyCrForm;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyDetailModel;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyInfoVO;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyListVO;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyPagination;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyPaginationExportModel;
import com.zenrelix.oa.model.mjoaassetsapply.MjOaAssetsApplyUpForm;
import com.zenrelix.oa.service.MjOaAssetsApplyDetailService;
import com.zenrelix.oa.service.MjOaAssetsApplyService;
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

@Api(tags = "启航固定资产申请",value = "oa")
@RestController
@RequestMapping("/api/oa/MjOaAssetsApply")
public class MjOaAssetsApplyController {
    private static final Logger log = LoggerFactory.getLogger(MjOaAssetsApplyController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private MjOaAssetsApplyService mjOaAssetsApplyService;
    /**
     * Stores the detail rows, which are tied to a main record only by their parentId.
     */
    @Autowired
    private MjOaAssetsApplyDetailService mj_oaAssetsApplyDetailService;
    /**
     * Returns one page as a PageListVO. The pagination sent back is copied from the request object
     * after getList has run, so it carries whatever paging values that object holds at that point.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody MjOaAssetsApplyPagination mjOaAssetsApplyPagination) throws IOException {
        List<MjOaAssetsApplyEntity> list=mjOaAssetsApplyService.getList(mjOaAssetsApplyPagination);
        //处理id字段转名称
        for(MjOaAssetsApplyEntity entity:list){
            // The ids are replaced by display names on the entity itself, before conversion, so
            // the VOs carry names rather than ids in these two fields.
            entity.setCreatorUserId(baseDataUtil.userSelectValues(entity.getCreatorUserId()));
            entity.setCreatorDeptId(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));
        }
        List<MjOaAssetsApplyListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsApplyListVO.class);
        for (MjOaAssetsApplyListVO mjOaAssetsApplyListVO : listVO) {
            //数据接口映射这里写逻辑

        }
        for (MjOaAssetsApplyListVO vo : listVO) {
            // Looks up the submitted flow task by the record id and fetches only its status. A
            // record never submitted to the workflow gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) vo.setFlowState(flowTaskEntity.getStatus()); else vo.setFlowState(null);
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(mjOaAssetsApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * Creates an application. The main record gets a new uuid, and each detail row gets its own
     * uuid with that id as parentId. The workflow is then saved or submitted under the same id.
     * The inserts and the flow call run in one transaction.
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The body arrives as a map and is turned into the create form through JSON; the form is
        // then turned into the entity the same way.
        MjOaAssetsApplyCrForm mjOaAssetsApplyCrForm = JsonUtil.getJsonToBean(crData, MjOaAssetsApplyCrForm.class);
        // Fixed function id that identifies this form to FlowUtil.saveOrSubmit; update passes the
        // same value.
        String visualId = "607909831784819909";//功能id
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        MjOaAssetsApplyEntity entity = JsonUtil.getJsonToBean(mjOaAssetsApplyCrForm, MjOaAssetsApplyEntity.class);
        // The id is set before saving because the detail rows and the flow call both refer to it.
        entity.setId(mainId);
        mjOaAssetsApplyService.save(entity);
        // Detail rows come from the form's list. An empty list stores only the main record.
        List<MjOaAssetsApplyDetailEntity> Mj_oa_assets_apply_detailList = JsonUtil.getJsonToList(mjOaAssetsApplyCrForm.getMjoaassetsapplyList(), MjOaAssetsApplyDetailEntity.class);
        for (MjOaAssetsApplyDetailEntity Mj_oa_assets_apply_detailEntity : Mj_oa_assets_apply_detailList) {
            Mj_oa_assets_apply_detailEntity.setId(RandomUtil.uuId());
            Mj_oa_assets_apply_detailEntity.setParentId(entity.getId());
            mj_oaAssetsApplyDetailService.save(Mj_oa_assets_apply_detailEntity);
        }
        // The form's taskId, templateId and status are passed through unchanged. mainId links the
        // flow task to this record, and list and delete later look the task up by that id.
        FlowUtil.saveOrSubmit(mjOaAssetsApplyCrForm.getTaskId(), visualId, mjOaAssetsApplyCrForm.getTemplateId(), mainId, mjOaAssetsApplyCrForm, mjOaAssetsApplyCrForm.getStatus(), "");
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        }catch (Exception e){
            // Errors are logged and answered with a failure.
            log.error("信息导出Excel错误:{}",e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     * @param mjOaAssetsApplyPaginationExportModel
     * @return ActionResult
     * @throws IOException
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjOaAssetsApplyPaginationExportModel mjOaAssetsApplyPaginationExportModel)throws IOException {
        if(StringUtils.isEmpty(mjOaAssetsApplyPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        List<Map<String, Object>> realList;
        MjOaAssetsApplyPagination mjOaAssetsApplyPagination = JsonUtil.getJsonToBean(mjOaAssetsApplyPaginationExportModel, MjOaAssetsApplyPagination.class);
        // The export's dataType is passed to the service together with the copied filter fields.
        List<MjOaAssetsApplyEntity> list = mjOaAssetsApplyService.getTypeList(mjOaAssetsApplyPagination,mjOaAssetsApplyPaginationExportModel.getDataType());
        for(MjOaAssetsApplyEntity entity:list){
            entity.setCreatorUserId(baseDataUtil.userSelectValues(entity.getCreatorUserId()));
            entity.setCreatorDeptId(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));
        }
        List<MjOaAssetsApplyListVO> listVO = JsonUtil.getJsonToList(list, MjOaAssetsApplyListVO.class);
        for (MjOaAssetsApplyListVO mjOaAssetsApplyListVO : listVO) {
            //数据接口映射这里写逻辑
        }
        // The VOs go to JSON, with dates formatted as yyyy-MM-dd HH:mm:ss, and back into maps
        // keyed by VO field name. Those keys must match the field names that creatModelExcel binds
        // to columns, and date fields arrive as text.
        realList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        //字段判空
        String[] keys=new String[] {};
        if(!StringUtils.isEmpty(mjOaAssetsApplyPaginationExportModel.getSelectKey())){
            keys = mjOaAssetsApplyPaginationExportModel.getSelectKey().split(",");
        }
        UserInfo userInfo=userProvider.get();
        // A null URL means creatModelExcel caught an error, so the caller reports that the export
        // failed.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), realList, keys,userInfo);
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    //生成Excel
    public DownloadVO creatModelExcel(String filePath, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys=new ArrayList<>();
        if(keys.length > 0){
            for (String key:keys) {
                switch(key){
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人","creatorUserId"));
                        break;
                    case "creatorDeptId":
                        entitys.add(new ExcelExportEntity("申请部门","creatorDeptId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期","creatorTime"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述","description"));
                        break;
                }
            }
        }
        // The sheet has no title and is named 表单信息. The XSSF type matches the .xlsx extension of
        // the file name.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook exists first, so the finally block has something to close even when
            // no column was selected.
            Workbook workbook = new XSSFWorkbook();
            try {
                if(entitys.size()>0){
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys, list);
                }
                // The name is 表单信息, today's date as yyyyMMdd, an underscore and a uuid, so exports
                // made on the same day get distinct names.
                String name ="表单信息"+ DateUtil.dateNow("yyyyMMdd") +"_"+ RandomUtil.uuId() +".xlsx";
                // 文件始终写入配置的临时目录
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // Writes the workbook to the local file and then uploads it to the configured
                // storage under "temporary". Name and URL are set only after the upload returns,
                // so an exception at any step leaves the URL null.
                try(FileOutputStream output=new FileOutputStream(XSSEscape.escapePath(fileName));){
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName ,"temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                workbook.close();
            }
        }catch (Exception e){
            // The exception is not rethrown. The VO goes back with a null URL, and Export checks
            // for that.
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * Returns one application with its detail rows. The rows are fetched by the main id through
     * the main service and converted to the detail model list. An unknown id yields a failure, not
     * an empty VO.
     */
    @GetMapping("/{id}")
    public ActionResult<MjOaAssetsApplyInfoVO> info(@PathVariable("id") String id){
        MjOaAssetsApplyEntity entity = mjOaAssetsApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjOaAssetsApplyInfoVO vo = JsonUtil.getJsonToBean(entity, MjOaAssetsApplyInfoVO.class);
        List<MjOaAssetsApplyDetailEntity> Mj_oa_assets_apply_detailList = mjOaAssetsApplyService.GetMj_oa_assets_apply_detailList(id);
        for (MjOaAssetsApplyDetailEntity Mj_oa_assets_apply_detailEntity : Mj_oa_assets_apply_detailList) {

        }
        vo.setMjOaAssetsApplyList(JsonUtil.getJsonToList(Mj_oa_assets_apply_detailList, MjOaAssetsApplyDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * Overwrites the main fields from the form, deletes every detail row whose parentId is this
     * record's id, and inserts the submitted rows with new uuids. Detail ids therefore change on
     * every update, and a row left out of the form is removed. The flow call reuses the path id.
     * For an unknown id nothing is written.
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String, Object> upData)throws DataException, WorkFlowException {
        MjOaAssetsApplyUpForm mjOaAssetsApplyUpForm = JsonUtil.getJsonToBean(upData, MjOaAssetsApplyUpForm.class);
        String visualId = "607909831784819909";//功能id
        UserInfo userInfo = userProvider.get();
        MjOaAssetsApplyEntity entity = mjOaAssetsApplyService.getInfo(id);
        if (entity != null) {
            MjOaAssetsApplyEntity subentity = JsonUtil.getJsonToBean(mjOaAssetsApplyUpForm, MjOaAssetsApplyEntity.class);
            mjOaAssetsApplyService.update(id, subentity);
            QueryWrapper< MjOaAssetsApplyDetailEntity > Mj_oa_assets_apply_detailqueryWrapper = new QueryWrapper < > ();
            Mj_oa_assets_apply_detailqueryWrapper.lambda().eq( MjOaAssetsApplyDetailEntity::getParentId
                    , entity.getId());
            mj_oaAssetsApplyDetailService.remove(Mj_oa_assets_apply_detailqueryWrapper);
            List < MjOaAssetsApplyDetailEntity > Mj_oa_assets_apply_detailList = JsonUtil.getJsonToList(mjOaAssetsApplyUpForm.getMjoaassetsapplyList(), MjOaAssetsApplyDetailEntity.class);

            for (MjOaAssetsApplyDetailEntity Mj_oa_assets_apply_detailEntity: Mj_oa_assets_apply_detailList) {
                Mj_oa_assets_apply_detailEntity.setId(RandomUtil.uuId());
                Mj_oa_assets_apply_detailEntity.setParentId(entity.getId());
                mj_oaAssetsApplyDetailService.save(Mj_oa_assets_apply_detailEntity);
            }
            FlowUtil.saveOrSubmit(mjOaAssetsApplyUpForm.getTaskId(), visualId, mjOaAssetsApplyUpForm.getTemplateId(), id, mjOaAssetsApplyUpForm, mjOaAssetsApplyUpForm.getStatus(), "");

            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id){
        MjOaAssetsApplyEntity entity = mjOaAssetsApplyService.getInfo(id);
        if(entity!=null){
            // Fetches the id and status of any submitted task. Only when a task exists is the flow
            // deleted first, and a WorkFlowException then returns its message before any record is
            // touched.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // Removes the main record, then its details by parentId. An unknown id still returns
            // success, so repeating a delete gives the client the same answer.
            mjOaAssetsApplyService.delete(entity);
            QueryWrapper<MjOaAssetsApplyDetailEntity> queryWrapperMj_oa_assets_apply_detail = new QueryWrapper<>();
            queryWrapperMj_oa_assets_apply_detail.lambda().eq(MjOaAssetsApplyDetailEntity::getParentId, entity.getId());
            mj_oaAssetsApplyDetailService.remove(queryWrapperMj_oa_assets_apply_detail);
        }
        return ActionResult.success("删除成功");
    }

}
