/*
 * REST endpoints for fixed-asset disposal approval records, each built from one main row plus
 * child rows that point back to it through disposalId. Create and update write the main row, then
 * the child rows, then hand the record to the workflow through FlowUtil.saveOrSubmit with a fixed
 * flow engine id, all in one transaction. List and info turn department ids into names and add
 * workflow status or child rows to the response. Import takes three calls in order: Uploader
 * stores the Excel file under a random name and returns it, ImportPreview reads that name back and
 * parses the sheet, and ImportData passes the confirmed rows to the service.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.FileUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UpUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaPropertyDisposalEntity;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportReturnVO;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportVO;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalCrForm;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalInfoVO;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalListVO;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalPagination;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalUpForm;
import com.zenrelix.oa.model.oapropertydisposalrelation.OaPropertyDisposalRelationModel;
import com.zenrelix.oa.service.OaPropertyDisposalRelationService;
import com.zenrelix.oa.service.OaPropertyDisposalService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 固定资产处置审批表
 *
 */
@RestController
@Api(tags = "固定资产处置审批表", value = "oa")
@RequestMapping("/api/oa/OaPropertyDisposal")
public class OaPropertyDisposalController {

    /** 日志 */
    private static final Logger log = LoggerFactory.getLogger(OaPropertyDisposalController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaPropertyDisposalService oaPropertyDisposalService;
    /**
     * Child-row service; create and update insert relation rows through it and update and delete
     * remove them by disposalId, while info reads them through oaPropertyDisposalService instead.
     */
    @Autowired
    private OaPropertyDisposalRelationService oa_Property_Disposal_RelationService;
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Runs the paged query, copies entities to list VOs by a JSON round trip and attaches each
     * record's workflow status; the request's pagination object is copied into a PaginationVO for
     * the response.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaPropertyDisposalPagination oaPropertyDisposalPagination) throws IOException {
        List<OaPropertyDisposalEntity> list=oaPropertyDisposalService.getList(oaPropertyDisposalPagination);
        //部门id转名称
        for(OaPropertyDisposalEntity entity:list){
            // The id is replaced by its display name before the JSON copy, so the VO carries the
            // name rather than the id.
            entity.setDepartment(baseDataUtil.comSelectValue(entity.getDepartment() ,"last"));
        }
        List<OaPropertyDisposalListVO> listVO=JsonUtil.getJsonToList(list,OaPropertyDisposalListVO.class);
        for(OaPropertyDisposalListVO vo:listVO){
        }
        for(OaPropertyDisposalListVO vo:listVO){
            // Only the status column is requested; a record with no submitted task gets a null
            // flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo=new PageListVO();
        vo.setList(listVO);
        PaginationVO page=JsonUtil.getJsonToBean(oaPropertyDisposalPagination,PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaPropertyDisposalCrForm oaPropertyDisposalCrForm) throws DataException, WorkFlowException {
        String flowEngineId = "518052411177188101";
        String mainId= RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();

        // Apply date and department are set on the server and overwrite whatever the client sent.
        oaPropertyDisposalCrForm.setApplyDate(DateUtil.getNow());
        // Falls back to the organization id when the user has no department id: a user with an
        // empty departmentId and organizeId X is stored under X.
        oaPropertyDisposalCrForm.setDepartment(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());

        OaPropertyDisposalEntity entity=JsonUtil.getJsonToBean(oaPropertyDisposalCrForm, OaPropertyDisposalEntity.class);
        // This one mainId is the main row's id, each child's disposalId and the business key given
        // to saveOrSubmit, which keeps the three linked.
        entity.setId(mainId);
        oaPropertyDisposalService.save(entity);

        //固定资产处置信息
        List<OaPropertyDisposalRelationEntity> Oa_Property_Disposal_RelationList=JsonUtil.getJsonToList(oaPropertyDisposalCrForm.getOapropertydisposalList(), OaPropertyDisposalRelationEntity.class);
                // Each child row gets a fresh id and the main id; an empty list saves no children.
                for (OaPropertyDisposalRelationEntity entitys : Oa_Property_Disposal_RelationList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setDisposalId(entity.getId());
                    oa_Property_Disposal_RelationService.save(entitys);
                }
        // Runs after all rows are saved; taskId, templateId and status are taken from the form as
        // sent.
        FlowUtil.saveOrSubmit(oaPropertyDisposalCrForm.getTaskId(), flowEngineId,oaPropertyDisposalCrForm.getTemplateId(),mainId,oaPropertyDisposalCrForm,oaPropertyDisposalCrForm.getStatus());

        return ActionResult.success("保存成功");
    }

    /**
     * Fails with a message when no row has the id; otherwise the department id is turned into its
     * name and the child rows are loaded by the same id.
     */
    @GetMapping("/{id}")
    public ActionResult<OaPropertyDisposalInfoVO> info(@PathVariable("id") String id){
        OaPropertyDisposalEntity entity=oaPropertyDisposalService.getInfo(id);
        if(entity==null){
            return ActionResult.fail("数据不存在");
        }
        OaPropertyDisposalInfoVO vo=JsonUtil.getJsonToBean(entity, OaPropertyDisposalInfoVO.class);
        if(vo.getApplyDate() != null){
            vo.setApplyDate(vo.getApplyDate());
        }
        vo.setDepartment(baseDataUtil.comSelectValue(vo.getDepartment() ,"last"));
        //从表赋值
        List<OaPropertyDisposalRelationEntity> Oa_Property_Disposal_RelationList = oaPropertyDisposalService.GetOa_Property_Disposal_RelationList(id);
        for(OaPropertyDisposalRelationEntity entity1:Oa_Property_Disposal_RelationList){
        }
        vo.setOaPropertyDisposalList(JsonUtil.getJsonToList(Oa_Property_Disposal_RelationList, OaPropertyDisposalRelationModel.class));
        //从表赋值完毕
        return ActionResult.success(vo);
    }

    /**
     * Department and applyDate are copied from the stored row, so the form cannot change them;
     * returns a fail result when the id does not exist.
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaPropertyDisposalUpForm oaPropertyDisposalUpForm) throws DataException, WorkFlowException {
        String flowEngineId = "518052411177188101";
        UserInfo userInfo = userProvider.get();
        OaPropertyDisposalEntity entity=oaPropertyDisposalService.getInfo(id);
        if(entity!=null){
            //保留原有部门
            oaPropertyDisposalUpForm.setDepartment(entity.getDepartment());
            OaPropertyDisposalEntity subentity=JsonUtil.getJsonToBean(oaPropertyDisposalUpForm, OaPropertyDisposalEntity.class);
            subentity.setApplyDate(entity.getApplyDate());
            oaPropertyDisposalService.update(id,subentity);
            //固定资产处置信息
            QueryWrapper<OaPropertyDisposalRelationEntity> Oa_Property_Disposal_RelationqueryWrapper =new QueryWrapper<>();
            Oa_Property_Disposal_RelationqueryWrapper.lambda().eq(OaPropertyDisposalRelationEntity::getDisposalId,entity.getId());
            oa_Property_Disposal_RelationService.remove(Oa_Property_Disposal_RelationqueryWrapper);
            List<OaPropertyDisposalRelationEntity> Oa_Property_Disposal_RelationList=JsonUtil.getJsonToList(oaPropertyDisposalUpForm.getOapropertydisposalList(), OaPropertyDisposalRelationEntity.class);
                    for (OaPropertyDisposalRelationEntity entitys : Oa_Property_Disposal_RelationList) {
                        entitys.setId(RandomUtil.uuId());
                        entitys.setDisposalId(entity.getId());
                        oa_Property_Disposal_RelationService.save(entitys);
                    }
            // Uses the path id as business key, matching the key create passed for the same
            // record.
            FlowUtil.saveOrSubmit(oaPropertyDisposalUpForm.getTaskId(), flowEngineId,oaPropertyDisposalUpForm.getTemplateId(),id,oaPropertyDisposalUpForm,oaPropertyDisposalUpForm.getStatus());
            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        OaPropertyDisposalEntity entity=oaPropertyDisposalService.getInfo(id);
        if(entity!=null){
            // A WorkFlowException from FlowUtil.delete is returned as a failure. The disposal row
            // and its child rows are then kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            // The workflow task is removed first, and only when that succeeds are the main and
            // child rows deleted.
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程任务失败：" + e.getMessage());
                    return ActionResult.fail(e.getMessage());
                }
            }
            // Main and child deletes share the method's transaction.
            oaPropertyDisposalService.delete(entity);
            //固定资产处置信息
            QueryWrapper<OaPropertyDisposalRelationEntity> queryWrapperOa_Property_Disposal_Relation=new QueryWrapper<>();
            queryWrapperOa_Property_Disposal_Relation.lambda().eq(OaPropertyDisposalRelationEntity::getDisposalId,entity.getId());
            oa_Property_Disposal_RelationService.remove(queryWrapperOa_Property_Disposal_Relation);
        }
        return ActionResult.success("删除成功");
    }
    /**
     * 上传文件
     *
     * @return
     */
    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult<Object> Uploader() {
        // Only the first uploaded file is read; the extension check on the original name is case
        // sensitive, so a.XLSX is refused.
        List<MultipartFile> list = UpUtil.getFileAll();
        MultipartFile file = list.get(0);
        if (!file.getOriginalFilename().endsWith(".xlsx") && !file.getOriginalFilename().endsWith(".xls")) {
            return ActionResult.fail("选择文件不符合导入");
        }
        String filePath = XSSEscape.escape(configValueUtil.getTemporaryFilePath());
        // The stored name is a new uuid plus the file type, so the client's file name never
        // reaches the path; this name is what ImportPreview later receives.
        String fileName =XSSEscape.escape(RandomUtil.uuId() + "." + UpUtil.getFileType(file));
        FileUtil.upFile(file, filePath, fileName);
        // A failed copy to the configured storage is only logged and the name is still returned.
        try{
            UploadUtil.uploadFile(configValueUtil.getFileType(),filePath+fileName,"temporary",fileName);
        }catch (IOException e){
            log.error("上传文件失败："+e.getMessage());
        }
        DownloadVO vo = DownloadVO.builder().build();
        vo.setName(fileName);
        return ActionResult.success(vo);
    }
    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("资产处置详情.xlsx");
            // The encryption parameter joins the user id, the template file name and Temporary
            // with # separators.
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#资产处置详情.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:" + e.getMessage());
        }
        return ActionResult.success(vo);
    }
    /**
     * 导入预览
     *
     * @param fileName 文件名
     * @return ignore
     */
    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) {
        // Checked before the name is joined to the temporary directory path.
        if (!isPlainFileName(fileName)) {
            return ActionResult.fail("文件名不合法");
        }
        String filePath = configValueUtil.getTemporaryFilePath();
        // Pulls the file from the configured storage into the local temporary directory, the
        // reverse of the upload done in Uploader.
        UploadUtil.downToLocal(configValueUtil.getFileType(),fileName,"temporary",filePath);
        File file = new File(XSSEscape.escapePath(filePath + fileName));
        List<DisposalImportVO> disposalImportList = ExcelUtil.importExcel(file, 0, 1, DisposalImportVO.class);
        if(CollectionUtil.isEmpty(disposalImportList)){
            return ActionResult.fail("导入数据不能为空");
        }
        // Empty sheets and sheets over 200 rows are refused before any preview work: 200 rows
        // pass, 201 fail.
        if(disposalImportList.size()>200){
            return ActionResult.fail("最多导入数据200条");
        }
        // Rows become plain objects for the service's importPreview, which also gets an empty
        // DisposalImportVO.
        List<Object> list = JsonUtil.getJsonToList(disposalImportList, Object.class);
        Map<String, Object> map = oaPropertyDisposalService.importPreview(list, new DisposalImportVO());
        return ActionResult.success(map);
    }
    /**
     * 导入数据
     *
     * @param data 导入对象
     * @return ignore
     */
    private static boolean isPlainFileName(String fileName) {
        // Rejects null, empty, any name with a forward or back slash, and the names . and ..;
        // report.xlsx passes while ../report.xlsx fails on its slash, so the joined path cannot
        // leave the temporary directory.
        return fileName != null && !fileName.isEmpty()
                && !fileName.contains("/") && !fileName.contains("\\")
                && !".".equals(fileName) && !"..".equals(fileName);
    }

    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult<DisposalImportReturnVO> ImportData(@RequestBody DisposalImportVO data) {
        List<DisposalImportVO> dataList = JsonUtil.getJsonToList(data.getList(), DisposalImportVO.class);
        DisposalImportReturnVO result = oaPropertyDisposalService.importData(dataList);
        return ActionResult.success(result);
    }
}
