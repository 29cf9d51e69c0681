/*
 * Manages sign-and-inspection records that are tied to a workflow, with creation and update both
 * handing the saved record to FlowUtil.saveOrSubmit under one fixed form id. Each row in the list
 * view gets the status of its submitted flow task. Deleting a record removes any submitted flow
 * task before the record itself. Export reads records, replaces codes and ids with display text,
 * builds an XLSX with only the requested columns, writes it to the temporary directory, uploads
 * it, and returns a download URL.
 */
package com.zenrelix.hrms.controller;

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
import com.zenrelix.hrms.entity.MjHrmsSignInspectionEntity;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionCrForm;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionInfoVO;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionListVO;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionPagination;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionPaginationExportModel;
import com.zenrelix.hrms.model.mjhrmssigninspection.MjHrmsSignInspectionUpForm;
import com.zenrelix.hrms.service.MjHrmsSignInspectionService;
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
 * 电子签收及查阅
 *
 */
@Api(tags = "云禾电子签收及查阅", value = "hrms")
@RestController
@RequestMapping("/api/hrms/MjHrmsSignInspection")
public class MjHrmsSignInspectionController {

    private static final Logger log = LoggerFactory.getLogger(MjHrmsSignInspectionController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type that creatModelExcel uses.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private MjHrmsSignInspectionService mjHrmsSignInspectionService;

    /**
     * 列表
     *
     * @param mjHrmsSignInspectionPagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody MjHrmsSignInspectionPagination mjHrmsSignInspectionPagination) throws IOException {
        List<MjHrmsSignInspectionEntity> list = mjHrmsSignInspectionService.getList(mjHrmsSignInspectionPagination);
        for (MjHrmsSignInspectionEntity entity : list){
            // The isCeo code is replaced by its name from a fixed dictionary id before conversion,
            // so the list shows the name.
            entity.setIsCeo(baseDataUtil.getDictName(entity.getIsCeo(),"401373862127762245"));
        }
        List<MjHrmsSignInspectionListVO>  listVO = JsonUtil.getJsonToList(list, MjHrmsSignInspectionListVO.class);
        for (MjHrmsSignInspectionListVO vo : listVO) {
        }
        for (MjHrmsSignInspectionListVO vo : listVO) {
            // One flow lookup is made per row. Rows with no submitted task get a null flowState,
            // so records never submitted show no state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (null != flowTaskEntity) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(mjHrmsSignInspectionPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }



    /**
     * 创建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException{
        MjHrmsSignInspectionCrForm mjHrmsSignInspectionCrForm = JsonUtil.getJsonToBean(crData,MjHrmsSignInspectionCrForm.class);
        // The same form id literal also appears in update, and both pass it to saveOrSubmit.
        String visualId = "614470877387454533";
        // The id is generated here so that the same value serves as the saved record's id and as
        // the business id passed to saveOrSubmit.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The creator fields are set on the server from the current user, replacing anything the
        // client sent. The names are derived from the ids through BaseDataUtil.
        mjHrmsSignInspectionCrForm.setCreatorUserId(userInfo.getUserId());
        mjHrmsSignInspectionCrForm.setCreatorTime(DateUtil.getNow());
        mjHrmsSignInspectionCrForm.setCreatorUserName(baseDataUtil.userSelectValue(mjHrmsSignInspectionCrForm.getCreatorUserId()));
        mjHrmsSignInspectionCrForm.setReceiverUserName(baseDataUtil.userSelectValues(mjHrmsSignInspectionCrForm.getReceiverUser()));
        //主表单
        MjHrmsSignInspectionEntity entity = JsonUtil.getJsonToBean(mjHrmsSignInspectionCrForm, MjHrmsSignInspectionEntity.class);
        entity.setId(mainId);
        mjHrmsSignInspectionService.save(entity);
        //流程后台审批
        FlowUtil.saveOrSubmit(mjHrmsSignInspectionCrForm.getTaskId(), visualId, mjHrmsSignInspectionCrForm.getTemplateId(), mainId, mjHrmsSignInspectionCrForm, mjHrmsSignInspectionCrForm.getStatus(),mjHrmsSignInspectionCrForm.getReceiverUserName());
        return ActionResult.success("保存成功");
    }
    /**
     * 下载信息导出模板
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try{
            vo.setName("职员信息.xlsx");
            // The download URL comes from UploaderUtil, built from the user id, the file name and
            // "Temporary" joined by '#'.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        }catch (Exception e){
            // On failure the error is logged and a failure is returned.
            log.error("信息导出Excel错误:{}",e.getMessage());
            return ActionResult.fail("信息导出Excel错误");
        }
        return ActionResult.success(vo);
    }
    /**
     * 导出Excel
     *
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjHrmsSignInspectionPaginationExportModel mjHrmsSignInspectionPaginationExportModel) throws IOException {
        // selectKey holds a comma-separated list of column keys, and without it there is nothing
        // to export.
        if (StringUtils.isEmpty(mjHrmsSignInspectionPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        MjHrmsSignInspectionPagination mjHrmsSignInspectionPagination = JsonUtil.getJsonToBean(mjHrmsSignInspectionPaginationExportModel, MjHrmsSignInspectionPagination.class);
        // The dataType from the export model is passed to the service together with the pagination
        // converted from the same model.
        List<MjHrmsSignInspectionEntity> list = mjHrmsSignInspectionService.getTypeList(mjHrmsSignInspectionPagination, mjHrmsSignInspectionPaginationExportModel.getDataType());
        for (MjHrmsSignInspectionEntity entity : list){
            // Codes, user ids and attachment JSON are replaced with display text, so the
            // spreadsheet shows the receiver names, the creator name and only the attachment file
            // names.
            entity.setIsCeo(baseDataUtil.getDictName(entity.getIsCeo(),"401373862127762245"));
            entity.setReceiverUser(baseDataUtil.userSelectValues(entity.getReceiverUser()));
            entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        List<MjHrmsSignInspectionListVO>  listVO = JsonUtil.getJsonToList(list, MjHrmsSignInspectionListVO.class);
        for (MjHrmsSignInspectionListVO vo : listVO) {
        }
        // The rows are serialized with a fixed date pattern and parsed back into maps, so date
        // fields reach the cells as "yyyy-MM-dd HH:mm:ss" strings.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, "applyTitle,creatorTime" splits into two keys, and each key becomes one
        // column.
        String [] keys = !StringUtils.isEmpty(mjHrmsSignInspectionPaginationExportModel.getSelectKey()) ? mjHrmsSignInspectionPaginationExportModel.getSelectKey().split(","): new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo= creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys,userInfo);
        // creatModelExcel catches its own errors and leaves the URL unset, so an empty URL is the
        // failure signal here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("信息导出Excel错误");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建excel文件
     *
     * @param path 路径
     * @param list 数据
     * @param keys 表头
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String [] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Columns follow the order of the keys, and unknown keys fall to the default case and are
        // ignored. For example, "creatorTime,foo,isCeo" yields two columns: 创建时间 and then 总裁加签.
        if(keys.length > 0){
            for (String key : keys){
                switch (key){
                    case "applyTitle" : {
                        entitys.add(new ExcelExportEntity("文件名称", "applyTitle"));
                        break;
                    }
                    case "isCeo" : {
                        entitys.add(new ExcelExportEntity("总裁加签", "isCeo"));
                        break;
                    }
                    case "receiverUser" : {
                        entitys.add(new ExcelExportEntity("接收人", "receiverUser"));
                        break;
                    }
                    case "description" : {
                        // The description column is created with an empty header text.
                        entitys.add(new ExcelExportEntity("", "description"));
                        break;
                    }
                    case "attachments" : {
                        entitys.add(new ExcelExportEntity("附件", "attachments"));
                        break;
                    }
                    case "creatorUserId" : {
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    }
                    case "creatorTime" : {
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    }
                    default: break;
                }
            }
        }
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // When no key matched a column, the blank workbook created above is written
                // instead of an exported one.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name is 表单信息 plus the current date as yyyyMMdd, an underscore, a random id
                // and ".xlsx". The random part keeps repeated exports on the same day from
                // overwriting each other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The full path is passed through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The locally written file is uploaded to storage as a temporary file. The
                    // returned URL is built from the user id, the file name and "Temporary" joined
                    // by '#'.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                } finally {
                    if(Collections.singletonList(output).get(0) != null){
                        output.close();
                    }
                }
            } finally {
                // The workbook is closed on every path out of the inner block, including failures
                // during export or writing.
                if(Collections.singletonList(workbook).get(0) != null){
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the returned view object may lack name and URL. Export
            // then reports failure.
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }




    /**
     * 详情
     *
     * @param id ID
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<MjHrmsSignInspectionInfoVO> info(@PathVariable("id") String id) {
        // Here the entity is checked for null before conversion, and a missing id returns a
        // failure.
        MjHrmsSignInspectionEntity entity = mjHrmsSignInspectionService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjHrmsSignInspectionInfoVO vo = JsonUtil.getJsonToBean(entity, MjHrmsSignInspectionInfoVO.class);
        // The creator id is shown as its user display value.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        return ActionResult.success(vo);
    }



    /**
     * 更新
     *
     * @param id ID
     * @param upData 更新模型
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException{
        // The raw request map is converted into the update form, so its fields are matched by
        // name.
        MjHrmsSignInspectionUpForm mjHrmsSignInspectionUpForm = JsonUtil.getJsonToBean(upData, MjHrmsSignInspectionUpForm.class);
        String visualId = "614470877387454533";
        UserInfo userInfo = userProvider.get();
        MjHrmsSignInspectionEntity entity = mjHrmsSignInspectionService.getInfo(id);
        // A missing record is reported as a failure here, whereas delete reports success for a
        // missing id.
        if (entity != null){
            //主表单
            MjHrmsSignInspectionEntity subentity = JsonUtil.getJsonToBean(mjHrmsSignInspectionUpForm, MjHrmsSignInspectionEntity.class);
            // The creator id and time are copied from the stored record, so an update cannot
            // change them whatever the form contains.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserName(baseDataUtil.userSelectValue(subentity.getCreatorUserId()));
            // The receiver names are recomputed from the updated receiver ids, and the same names
            // are then passed to the flow call.
            subentity.setReceiverUserName(baseDataUtil.userSelectValues(subentity.getReceiverUser()));
            mjHrmsSignInspectionService.update(id, subentity);
            //流程后台审批
            FlowUtil.saveOrSubmit(mjHrmsSignInspectionUpForm.getTaskId(), visualId, mjHrmsSignInspectionUpForm.getTemplateId(), id, mjHrmsSignInspectionUpForm, mjHrmsSignInspectionUpForm.getStatus(),subentity.getReceiverUserName());
            return ActionResult.success("更新成功");
        }else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id ID
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        MjHrmsSignInspectionEntity entity = mjHrmsSignInspectionService.getInfo(id);
        if (entity != null) {
            // The flow task is removed only when a submitted one exists. A WorkFlowException is
            // printed and the delete fails, so the record below is kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (null != taskEntity) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The record is deleted only after any submitted flow task has been removed, and a
            // missing id still returns success.
            mjHrmsSignInspectionService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
