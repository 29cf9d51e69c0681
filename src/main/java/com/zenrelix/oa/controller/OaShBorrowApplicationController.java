/*
 * Provides the REST endpoints for borrow-application records: paged list, create, update,
 * single-record info, delete, import-template link and Excel export. The list and export paths
 * both load entities from the service, overwrite stored user, dictionary and file values with what
 * BaseDataUtil returns, then map them to list VOs by JSON copy. The list adds each row's submitted
 * workflow status, and export flattens rows to maps for creatModelExcel, which writes, uploads and
 * links an .xlsx file. Create and update always persist the record first, then submit a workflow
 * keyed by the record id only when the form status equals the Handle code. Delete removes any
 * submitted flow task before the record.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.zenrelix.oa.entity.OaShBorrowApplicationEntity;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationCrForm;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationInfoVO;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationListVO;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationPagination;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationPaginationExportModel;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationUpForm;
import com.zenrelix.oa.service.OaShBorrowApplicationService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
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
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "远航借用申请", value = "oa")
@RequestMapping("/api/oa/OaShBorrowApplication")
public class OaShBorrowApplicationController {
    /**
     * Used by the template download and by Excel generation to log failures, which are reported
     * only by message.
     */
    private static final Logger log = LoggerFactory.getLogger(OaShBorrowApplicationController.class);

    /**
     * Lookup helper that list, export and info call to replace stored user ids, dictionary codes
     * and attachment JSON with the values it returns.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage type used when an export file is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the logged-in user; create stamps the creator from it, and both download endpoints
     * embed its id in the link token.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Persistence for the borrow-application records; every endpoint goes through it.
     */
    @Autowired
    private OaShBorrowApplicationService oaShBorrowApplicationService;


    /**
     * 列表
     *
     * @param oaShBorrowApplicationPagination 分页模型
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaShBorrowApplicationPagination oaShBorrowApplicationPagination) throws IOException {
        // The same pagination object is later copied into the response, so the response carries
        // whatever paging values it holds after this call.
        List<OaShBorrowApplicationEntity> list = oaShBorrowApplicationService.getList(oaShBorrowApplicationPagination);
        // Entities are overwritten in place, so from here on these fields hold lookup results
        // rather than the stored values.
        for (OaShBorrowApplicationEntity entity: list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
		// Each dictionary field is resolved against its own dictionary id; the protocol and
		// deposit flags share one dictionary.
		entity.setDeptId(baseDataUtil.getDictName(entity.getDeptId(),"625232430554419397"));
		// Multi-user fields go through userSelectValues, while the single creator id goes through
		// userSelectValue.
		entity.setBorrowUser(baseDataUtil.userSelectValues(entity.getBorrowUser()));
		entity.setIsBorrowProtocol(baseDataUtil.getDictName(entity.getIsBorrowProtocol(),"401373862127762245"));
		entity.setIsHaveDeposit(baseDataUtil.getDictName(entity.getIsHaveDeposit(),"401373862127762245"));
		// Attachment fields hold file JSON; only the file names returned by the helper reach the
		// response.
		entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));
		entity.setAttachmentsBorrowProtocol(baseDataUtil.getFileNameInJson(entity.getAttachmentsBorrowProtocol()));
		entity.setApproverUser(baseDataUtil.userSelectValues(entity.getApproverUser()));
		entity.setApproverUserArea(baseDataUtil.userSelectValues(entity.getApproverUserArea()));
	}
        // The JSON round trip copies properties with matching names from each entity into a list
        // VO.
        List<OaShBorrowApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaShBorrowApplicationListVO.class);
        for (OaShBorrowApplicationListVO vo : listVO) {
        }
        // One workflow query per row, asking only for the status column of the task submitted for
        // that record id.
        for (OaShBorrowApplicationListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus);
            // A row with no submitted task gets a null flow state, which also clears any value the
            // JSON copy may have set.
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging fields are filled by JSON-copying the request pagination, so only properties with
        // matching names carry over.
        PaginationVO page = JsonUtil.getJsonToBean(oaShBorrowApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData 实体对象
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The raw request map is converted to the create form by JSON mapping; unknown keys are
        // dropped by name matching.
        OaShBorrowApplicationCrForm oaShBorrowApplicationCrForm = JsonUtil.getJsonToBean(crData,OaShBorrowApplicationCrForm.class);
        String visualId = "690452440176134981";
        // This generated id is both the record key and the business key passed to the workflow,
        // which is how list and delete later find the flow task for a record.
        String mainId = RandomUtil.uuId();

        // Creator id and time come from the server side, replacing any values sent in the request.
        UserInfo userInfo = userProvider.get();
            oaShBorrowApplicationCrForm.setCreatorUserId(userInfo.getUserId());
        oaShBorrowApplicationCrForm.setCreatorTime(DateUtil.getNow());
        OaShBorrowApplicationEntity entity = JsonUtil.getJsonToBean(oaShBorrowApplicationCrForm, OaShBorrowApplicationEntity.class);
        entity.setId(mainId);
        
        // The record is saved before any workflow call, so it exists even when submission then
        // throws.
        oaShBorrowApplicationService.save(entity);


        // Only the Handle status code triggers submission; any other status, including null, only
        // saves. The flow title is customer name and project name joined by a hyphen.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaShBorrowApplicationCrForm.getStatus())) {
            FlowUtil.saveOrSubmit(oaShBorrowApplicationCrForm.getTaskId(),oaShBorrowApplicationCrForm.getFlowId(),oaShBorrowApplicationCrForm.getTemplateId(),mainId,oaShBorrowApplicationCrForm,oaShBorrowApplicationCrForm.getStatus(),
            oaShBorrowApplicationCrForm.getCustomerName()+"-"+oaShBorrowApplicationCrForm.getProjectName());
            return ActionResult.success("提交成功，请耐心等待");
        }
        return ActionResult.success("保存成功");

    }



    /**
     * 下载导入模板
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link token is user id, file name and the word Temporary joined by '#'; the file name
        // is fixed.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + vo.getName() + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param oaShBorrowApplicationPaginationExportModel 查询实体
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaShBorrowApplicationPaginationExportModel oaShBorrowApplicationPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names; an empty one is rejected before any
        // query runs.
        if (StringUtils.isEmpty(oaShBorrowApplicationPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object, and dataType is passed separately
        // to getTypeList to choose which rows to export.
        OaShBorrowApplicationPagination oaShBorrowApplicationPagination = JsonUtil.getJsonToBean(oaShBorrowApplicationPaginationExportModel, OaShBorrowApplicationPagination.class);
        List<OaShBorrowApplicationEntity> list = oaShBorrowApplicationService.getTypeList(oaShBorrowApplicationPagination, oaShBorrowApplicationPaginationExportModel.getDataType());
        for (OaShBorrowApplicationEntity entity: list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
		entity.setDeptId(baseDataUtil.getDictName(entity.getDeptId(),"625232430554419397"));
		entity.setBorrowUser(baseDataUtil.userSelectValues(entity.getBorrowUser()));
		entity.setIsBorrowProtocol(baseDataUtil.getDictName(entity.getIsBorrowProtocol(),"401373862127762245"));
		entity.setIsHaveDeposit(baseDataUtil.getDictName(entity.getIsHaveDeposit(),"401373862127762245"));
		entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));
		entity.setAttachmentsBorrowProtocol(baseDataUtil.getFileNameInJson(entity.getAttachmentsBorrowProtocol()));
		entity.setApproverUser(baseDataUtil.userSelectValues(entity.getApproverUser()));
		entity.setApproverUserArea(baseDataUtil.userSelectValues(entity.getApproverUserArea()));
	}
        List<OaShBorrowApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaShBorrowApplicationListVO.class);
        for (OaShBorrowApplicationListVO vo : listVO) {
        }
        // Serialising with a date pattern and parsing back turns date fields into strings like
        // "2024-03-05 14:30:00" inside the maps handed to the Excel writer.
        List<Map<String,Object>> mapList=JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Emptiness was rejected above, so the split always runs here; for example
        // "customerName,projectName" yields two keys.
        String[]  keys=!StringUtils.isEmpty(oaShBorrowApplicationPaginationExportModel.getSelectKey())? oaShBorrowApplicationPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys,userInfo);
        // creatModelExcel catches its own errors and returns a VO without a url, so an empty url
        // is the only failure signal.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 生成Excel，文件写入临时目录
     *
     * @param dataAll  导出数据
     * @param keys     导出字段
     * @param userInfo 用户信息
     */
    public DownloadVO creatModelExcel(String filePath, List<Map<String,Object>> dataAll, String[] keys, UserInfo userInfo){
        DownloadVO vo =  DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Columns are added in the order the keys are given; unknown keys are skipped and a
        // repeated key adds a repeated column. For "projectName,foo,customerName" the sheet gets
        // two columns, project name then customer name.
        if(keys.length > 0) {
            for (String key : keys ) {
                    switch (key) {
                        case "creatorUserId":
                            entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                            break;
                        case "creatorTime":
                            entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                            break;
                        case "customerName":
                            entitys.add(new ExcelExportEntity("甲方名称", "customerName"));
                            break;
                        case "projectName":
                            entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                            break;
                        case "deptId":
                            entitys.add(new ExcelExportEntity("所属部门", "deptId"));
                            break;
                        case "borrowUser":
                            entitys.add(new ExcelExportEntity("借用人", "borrowUser"));
                            break;
                        case "borrowDate":
                            entitys.add(new ExcelExportEntity("借用开始日期", "borrowDate"));
                            break;
                        case "borrowDateEnd":
                            entitys.add(new ExcelExportEntity("借用结束日期", "borrowDateEnd"));
                            break;
                        case "isBorrowProtocol":
                            entitys.add(new ExcelExportEntity("是否签订借用协议", "isBorrowProtocol"));
                            break;
                        case "isHaveDeposit":
                            entitys.add(new ExcelExportEntity("是否缴纳押金", "isHaveDeposit"));
                            break;
                        case "description":
                            entitys.add(new ExcelExportEntity("借用事由", "description"));
                            break;
                        case "attachments":
                            entitys.add(new ExcelExportEntity("附件一U8借用借出单", "attachments"));
                            break;
                        case "attachmentsBorrowProtocol":
                            entitys.add(new ExcelExportEntity("附件二借用协议", "attachmentsBorrowProtocol"));
                            break;
                        case "approverUser":
                            entitys.add(new ExcelExportEntity("审批人", "approverUser"));
                            break;
                        case "approverUserArea":
                            entitys.add(new ExcelExportEntity("区域负责人", "approverUserArea"));
                            break;
                        default:
                            break;
                    }
            }
        }
        // A null title means the sheet has no title row; XSSF produces the .xlsx format that
        // matches the file extension.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // The blank workbook is kept when no key matched a column, so an empty file is still
            // written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, dataAll);
                }
                // The date plus a fresh uuid keeps concurrent exports on the same day from writing
                // to the same file.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") +"_"+RandomUtil.uuId()+ ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The local file is uploaded to the temporary area; name and url are set only
                    // after upload returns, so any earlier exception leaves the url empty.
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName,"temporary",name);
                    vo.setName(name);
                    // The token has the same user-id#name#Temporary form as the template link.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + vo.getName() + "#" + "Temporary"));
                } finally {
                    // The nested finally blocks close the stream and then the workbook even when
                    // writing or uploading fails.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        }catch (Exception e){
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }

        return vo;
    }

    /**
     * 信息
     *
     * @param id           主键值
     */
    @GetMapping("/{id}")
    public ActionResult<OaShBorrowApplicationInfoVO> info(@PathVariable("id") String id) {
        // A missing id yields a fail response instead of an empty VO.
        OaShBorrowApplicationEntity entity = oaShBorrowApplicationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaShBorrowApplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OaShBorrowApplicationInfoVO.class);
                    // Only the creator is resolved for display here; other user, dictionary and
                    // file fields are returned as stored, unlike the list.
                    vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
		if (vo.getCreatorTime() != null) {
			vo.setCreatorTime(vo.getCreatorTime());
		}
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id           主键值
     * @param upData 实体对象
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
                OaShBorrowApplicationUpForm oaShBorrowApplicationUpForm = JsonUtil.getJsonToBean(upData,OaShBorrowApplicationUpForm.class);
        String visualId = "690452440176134981";
        UserInfo userInfo = userProvider.get();
               // The stored record is loaded to confirm it exists and to carry its creator fields
               // into the update.
               OaShBorrowApplicationEntity entity = oaShBorrowApplicationService.getInfo(id);
        if (entity != null) {
            // The new entity is built only from the form, so fields absent from the request map
            // are not copied from the stored row.
            OaShBorrowApplicationEntity subentity = JsonUtil.getJsonToBean(oaShBorrowApplicationUpForm, OaShBorrowApplicationEntity.class);
            // Creator id and time are copied from the stored row so an update cannot change who
            // created the record or when.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // The path id decides which row is written, independent of any id in the request body.
            oaShBorrowApplicationService.update(id, subentity);
            // Same Handle-only submission rule as create, keyed by the path id; here the title is
            // customer name directly followed by project name, with no separator.
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaShBorrowApplicationUpForm.getStatus())) {
                FlowUtil.saveOrSubmit(oaShBorrowApplicationUpForm.getTaskId(),oaShBorrowApplicationUpForm.getFlowId(),oaShBorrowApplicationUpForm.getTemplateId(),id,oaShBorrowApplicationUpForm,oaShBorrowApplicationUpForm.getStatus(),oaShBorrowApplicationUpForm.getCustomerName()+oaShBorrowApplicationUpForm.getProjectName());
                return ActionResult.success("提交成功，请耐心等待");
            }
            return ActionResult.success("更新成功");
        }else {
            // A missing record leaves everything untouched and submits no workflow.
            return ActionResult.fail("更新失败，数据不存在");
        }

    }

    /**
     * 删除
     *
     * @param id           对象主键
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record skips all deletion but still returns success.
        OaShBorrowApplicationEntity entity = oaShBorrowApplicationService.getInfo(id);
        if (entity != null) {

            // Only the id and status columns of the submitted task are fetched; a non-null result
            // means a flow exists for this record.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // The process is deleted before the record; on WorkFlowException the record is
                    // kept and a fail response is returned.
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // Reached only when there was no submitted task or its process was deleted without
            // error.
            oaShBorrowApplicationService.delete(entity);
        }
      // Success is returned both after a deletion and when no record had this id.
      return ActionResult.success("删除成功");
    }
}
