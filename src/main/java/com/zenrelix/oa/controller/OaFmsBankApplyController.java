/*
 * Serves REST endpoints for bank account applications and ties each stored record to a workflow
 * task keyed by the record's id. Create and update turn department, user and dictionary ids into
 * display names, store the entity, then pass the form to FlowUtil.saveOrSubmit. The list adds each
 * record's workflow status, and delete removes the workflow task before the row. Export turns the
 * chosen records into maps, builds only the columns named in a comma-separated key list, writes an
 * .xlsx file to the temporary directory, uploads it and returns a download link.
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
import com.zenrelix.oa.entity.OaFmsBankApplyEntity;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyCrForm;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyInfoVO;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyListVO;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyPagination;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyPaginationExportModel;
import com.zenrelix.oa.model.oafmsbankapply.OaFmsBankApplyUpForm;
import com.zenrelix.oa.service.OaFmsBankApplyService;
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

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * 银行账户申请
 */
@Api(tags = "银行账户申请", value = "oa")
@RestController
@RequestMapping("/api/oa/OaFmsBankApply")
public class OaFmsBankApplyController {
    /**
     * 日志管理
     */
    private static final Logger log = LoggerFactory.getLogger(OaFmsBankApplyController.class);
    /**
     * Resolves department and user ids and dictionary codes into display names in create, update
     * and info.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and storage type that the Excel export writes to and
     * uploads through.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user: create takes the organize id as companyId, and the download tokens
     * carry the user id.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaFmsBankApplyService oaFmsBankApplyService;

    /**
     * 列表
     *
     * @param oaFmsBankApplyPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFmsBankApplyPagination oaFmsBankApplyPagination) throws IOException {
        // The service filters and pages by this request object, which is then copied back into the
        // response at the end.
        List<OaFmsBankApplyEntity> list = oaFmsBankApplyService.getList(oaFmsBankApplyPagination);
        for (OaFmsBankApplyEntity i : list) {
        }
        // A JSON round-trip copies entity properties into list VOs by matching property names.
        List<OaFmsBankApplyListVO> listVO = JsonUtil.getJsonToList(list, OaFmsBankApplyListVO.class);
        for (OaFmsBankApplyListVO i : listVO) {
        }
        for (OaFmsBankApplyListVO vo : listVO) {
            // Fetches only the status of the record's submitted workflow task, matched by the
            // record id that create and update pass to saveOrSubmit.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                // A record with no submitted task gets a null flow state, so the client sees no
                // workflow status for it.
                vo.setFlowState(null);
            }

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copies the paging fields of the request object into the response after getList has used
        // it.
        PaginationVO page = JsonUtil.getJsonToBean(oaFmsBankApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw request map is turned into the create form through JSON, so unknown keys are
        // dropped by property matching.
        OaFmsBankApplyCrForm oaFmsBankApplyCrForm = JsonUtil.getJsonToBean(crData, OaFmsBankApplyCrForm.class);
        // Default flow id, used unless the form carries a non-empty flowId.
        String visualId = "581458436118607429";
        UserInfo userInfo = userProvider.get();
        if (StringUtils.isNotEmpty(oaFmsBankApplyCrForm.getFlowId())) {
            visualId = oaFmsBankApplyCrForm.getFlowId();
        }
        //填表部门名称
        oaFmsBankApplyCrForm.setApplyDeptName(baseDataUtil.comSelectValues(oaFmsBankApplyCrForm.getApplyDeptId()));
        //填表人
        oaFmsBankApplyCrForm.setCreatorUserName(baseDataUtil.userSelectValue(oaFmsBankApplyCrForm.getCreatorUserId()));
        //账户性质名
        oaFmsBankApplyCrForm.setAccountNatureName(baseDataUtil.getDictName(oaFmsBankApplyCrForm.getAccountNature(), "accountNatureOptions"));
        //申请印章证件名
        oaFmsBankApplyCrForm.setSealTypeName(baseDataUtil.getDictName(oaFmsBankApplyCrForm.getSealType(), "sealTypeOptions"));
        //账户事项名
        oaFmsBankApplyCrForm.setAccountDetailsName(baseDataUtil.getDictName(oaFmsBankApplyCrForm.getAccountDetails(), "accountDetailsOptions"));
        //公司id
        oaFmsBankApplyCrForm.setCompanyId(userInfo.getOrganizeId());
        // A fresh UUID keys both the stored row and the workflow call below, so the list, info and
        // delete lookups by this id find both.
        String mainId = RandomUtil.uuId();
        OaFmsBankApplyEntity entity = JsonUtil.getJsonToBean(oaFmsBankApplyCrForm, OaFmsBankApplyEntity.class);
        entity.setId(mainId);
        // The row is saved before the workflow call so that the task can reference an existing
        // record through mainId.
        oaFmsBankApplyService.save(entity);
        // The form's task id, template id, status and title go to the workflow along with the form
        // itself.
        FlowUtil.saveOrSubmit(oaFmsBankApplyCrForm.getTaskId(),visualId,oaFmsBankApplyCrForm.getTemplateId(),mainId,oaFmsBankApplyCrForm,oaFmsBankApplyCrForm.getStatus(),oaFmsBankApplyCrForm.getApplyTitle());
        return ActionResult.success("保存成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The current user's id is placed in the download token below.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            //获取模板路径
            vo.setName("职员信息.xlsx");
            // The token joins user id, file name and the word Temporary with '#' and is appended
            // to the download endpoint prefix.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",
                    userInfo.getId() + "#职员信息.xlsx#" + "Temporary"));
        } catch (Exception e) {
            // Only the exception message is logged, and the client gets a plain failure result.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaFmsBankApplyPaginationExportModel oaFmsBankApplyPaginationExportModel) throws IOException {
        // A request with no selected columns is rejected before any query runs.
        if (StringUtils.isEmpty(oaFmsBankApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaFmsBankApplyPagination oaFmsBankApplyPagination = JsonUtil.getJsonToBean(oaFmsBankApplyPaginationExportModel, OaFmsBankApplyPagination.class);
        // dataType is handed to the service along with the filters to choose which records are
        // exported.
        List<OaFmsBankApplyEntity> list = oaFmsBankApplyService.getTypeList(oaFmsBankApplyPagination, oaFmsBankApplyPaginationExportModel.getDataType());

        for (OaFmsBankApplyEntity i : list) {
        }
        List<OaFmsBankApplyListVO> listVO = JsonUtil.getJsonToList(list, OaFmsBankApplyListVO.class);
        for (OaFmsBankApplyListVO t : listVO) {
        }
        // 创建导出对象
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Splitting keeps the client's order: "bankName,bankAccount" gives two columns, bank name
        // first.
        String[] keys = !StringUtils.isEmpty(oaFmsBankApplyPaginationExportModel.getSelectKey()) ? oaFmsBankApplyPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // The temporary directory is passed as path, and the file is written under the same
        // configured directory.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel sets the name only after the file is written and uploaded, so a null
        // name means it caught an exception.
        if (vo.getName() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognised key in the given order, writes the rows to a uniquely named
     * .xlsx in the temporary directory, uploads it and returns its name and token URL; on any
     * exception it returns a DownloadVO with no name or URL set.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                // Each known key becomes a column whose map key equals the key itself; unknown
                // keys add nothing, and a repeated key adds the column again.
                switch (key) {
                    //填表人
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("填表人", "creatorUserId"));
                        break;
                    //填报日期
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("填报日期", "creatorTime"));
                        break;
                    //填表部门
                    case "applyDeptId":
                        entitys.add(new ExcelExportEntity("填表部门", "applyDeptId"));
                        break;
                    //事项说明
                    case "description":
                        entitys.add(new ExcelExportEntity("事项说明", "description"));
                        break;
                    //账户事项
                    case "accountDetails":
                        entitys.add(new ExcelExportEntity("账户事项", "accountDetails"));
                        break;
                    //是否开网银
                    case "isEBank":
                        entitys.add(new ExcelExportEntity("是否开网银", "isEBank"));
                        break;
                    //印章证件带走
                    case "isOut":
                        entitys.add(new ExcelExportEntity("印章证件带走", "isOut"));
                        break;
                    //申请印章证件
                    case "sealType":
                        entitys.add(new ExcelExportEntity("申请印章证件", "sealType"));
                        break;
                    //账户性质
                    case "accountNature":
                        entitys.add(new ExcelExportEntity("账户性质", "accountNature"));
                        break;
                    //开户单位
                    case "accountHolder":
                        entitys.add(new ExcelExportEntity("开户单位", "accountHolder"));
                        break;
                    //开户行
                    case "bankName":
                        entitys.add(new ExcelExportEntity("开户行", "bankName"));
                        break;
                    //银行账号
                    case "bankAccount":
                        entitys.add(new ExcelExportEntity("银行账号", "bankAccount"));
                        break;
                    //办理日期
                    case "handlingDate":
                        entitys.add(new ExcelExportEntity("办理日期", "handlingDate"));
                        break;
                    //附件
                    case "applyUploads":
                        entitys.add(new ExcelExportEntity("附件", "applyUploads"));
                        break;
                    //提交人公司
                    case "companyId":
                        entitys.add(new ExcelExportEntity("提交人公司id", "companyId"));
                        break;


                    //填表人
                    case "creatorUserName":
                        entitys.add(new ExcelExportEntity("填表人", "creatorUserName"));
                        break;
                    //填报部门
                    case "applyDeptName":
                        entitys.add(new ExcelExportEntity("填表部门", "applyDeptName"));
                        break;
                    //申请印章证件
                    case "sealTypeName":
                        entitys.add(new ExcelExportEntity("申请印章证件", "sealTypeName"));
                        break;
                    //账户事项名
                    case "accountDetailsName":
                        entitys.add(new ExcelExportEntity("账户事项", "accountDetailsName"));
                        break;
                    //账户性质
                    case "accountNatureName":
                        entitys.add(new ExcelExportEntity("账户性质", "accountNatureName"));
                        break;
                }
            }
        }
        // No title row; the single sheet is named 表单信息, and XSSF matches the .xlsx extension.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts with an empty workbook, so when no key is recognised an empty file is still
            // written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name is the prefix, today's date as yyyyMMdd, an underscore and a UUID, so
                // exports made on the same day get different names.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path goes through XSSEscape.escapePath before the file is opened, and
                // try-with-resources closes the stream after the upload.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // Uploaded to the configured storage type under the temporary folder before
                    // name and URL are set, so a failed upload leaves both unset.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // Same user#name#Temporary token format as the template download, passed
                    // without an endpoint prefix.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // 关闭实际写出的工作簿
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the unset name tells Export to report failure.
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
    public ActionResult<OaFmsBankApplyInfoVO> info(@PathVariable("id") String id) {
        // A missing record returns a failure instead of an empty VO.
        OaFmsBankApplyEntity entity = oaFmsBankApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaFmsBankApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaFmsBankApplyInfoVO.class);
        // The business company name is looked up in the FmsSealApplicationCompany dictionary on
        // each read.
        vo.setBusinessCompanyName(baseDataUtil.getDictName(vo.getBusinessCompany(), "FmsSealApplicationCompany"));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaFmsBankApplyUpForm oaFmsBankApplyUpForm = JsonUtil.getJsonToBean(upData, OaFmsBankApplyUpForm.class);
        // Same default flow id as create, replaced only by a non-empty flowId.
        String visualId = "581458436118607429";
        if (StringUtils.isNotEmpty(oaFmsBankApplyUpForm.getFlowId())) {
            visualId = oaFmsBankApplyUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        //填表部门名称
        oaFmsBankApplyUpForm.setApplyDeptName(baseDataUtil.comSelectValues(oaFmsBankApplyUpForm.getApplyDeptId()));
        //填表人
        oaFmsBankApplyUpForm.setCreatorUserName(baseDataUtil.userSelectValue(oaFmsBankApplyUpForm.getCreatorUserId()));
        //账户性质名
        oaFmsBankApplyUpForm.setAccountNatureName(baseDataUtil.getDictName(oaFmsBankApplyUpForm.getAccountNature(), "accountNatureOptions"));
        //申请印章证件名
        oaFmsBankApplyUpForm.setSealTypeName(baseDataUtil.getDictName(oaFmsBankApplyUpForm.getSealType(), "sealTypeOptions"));
        //账户事项名
        oaFmsBankApplyUpForm.setAccountDetailsName(baseDataUtil.getDictName(oaFmsBankApplyUpForm.getAccountDetails(), "accountDetailsOptions"));
        // Names are resolved before this check, but a missing record returns failure before the
        // service update or workflow is called.
        OaFmsBankApplyEntity entity = oaFmsBankApplyService.getInfo(id);
        if (entity != null) {
            // The converted entity has no id set; the path id is passed to the service separately.
            OaFmsBankApplyEntity subentity = JsonUtil.getJsonToBean(oaFmsBankApplyUpForm, OaFmsBankApplyEntity.class);
            oaFmsBankApplyService.update(id, subentity);
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
        // The workflow is keyed by the path id, the same id that create used as mainId.
        FlowUtil.saveOrSubmit(oaFmsBankApplyUpForm.getTaskId(), visualId, oaFmsBankApplyUpForm.getTemplateId(), id, oaFmsBankApplyUpForm, oaFmsBankApplyUpForm.getStatus(), oaFmsBankApplyUpForm.getApplyTitle());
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
        OaFmsBankApplyEntity entity = oaFmsBankApplyService.getInfo(id);
        if (entity != null) {
            // Looks for a submitted task for this record, reading its id and status.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // The workflow data is removed first; if that throws, the failure is returned
                    // and the record row is kept.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The row is deleted only once any workflow task is gone or none was found.
            oaFmsBankApplyService.delete(entity);
        }
        // Success is returned whether or not the record existed, so repeating a delete still
        // reports success.
        return ActionResult.success("删除成功");
    }

}
