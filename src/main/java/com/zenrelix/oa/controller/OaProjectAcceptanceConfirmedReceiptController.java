/*
 * REST endpoints for project acceptance confirmation requests: paged list, create, read, update,
 * delete, Excel export and a template download link. Create and update fill project, contract,
 * customer and return-ratio fields from the chosen project and its contract. They save the main
 * record, then save four attachment groups keyed by the record id and a type tag ("confirm",
 * "factory", "financial", "assistant"), and finally pass the form to FlowUtil.saveOrSubmit. Info
 * reads the same four tags back and recomputes the ratio. Export runs a typed query and converts
 * user fields the way list does, then hands the rows to creatModelExcel, which builds only the
 * columns the caller selected.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAcceptanceConfirmedReceiptEntity;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptCrForm;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptInfoVO;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptListVO;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptPagination;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptPaginationExportModel;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptUpForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAcceptanceConfirmedReceiptService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
 * 项目验收确收申请
 */
@Slf4j
@RestController
@Api(tags = "项目验收确收申请", value = "oa")
@RequestMapping("/api/oa/OaProjectAcceptanceConfirmedReceipt")
public class OaProjectAcceptanceConfirmedReceiptController {

    /**
     * Converts stored user ids into display values for list, Export and info, before rows are
     * copied into view objects.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and file type that Export and creatModelExcel use to
     * write and upload the workbook.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user: getUserId is stamped as creator or modifier, and getId goes into the
     * download token strings.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaProjectAcceptanceConfirmedReceiptService oaProjectAcceptanceConfirmedReceiptService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    /**
     * Looks up the project chosen in create and update; its contractId then drives the contract
     * lookup.
     */
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private RkContractService rkContractService;
    /**
     * Used only by info, to turn the stored customerId into a customer name.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;

    /**
     * 获取列表
     *
     * @param oaProjectAcceptanceConfirmedReceiptPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination) throws IOException {
        // The pagination object is passed to the query and later copied into the returned
        // PaginationVO, so whatever it holds after the query is what the client sees.
        List<OaProjectAcceptanceConfirmedReceiptEntity> list = oaProjectAcceptanceConfirmedReceiptService.getList(oaProjectAcceptanceConfirmedReceiptPagination);
        for (OaProjectAcceptanceConfirmedReceiptEntity entity : list) {
            //字段转换
                entity.setSalerId(baseDataUtil.userSelectValues(entity.getSalerId()));
                entity.setSalerAssistant(baseDataUtil.userSelectValues(entity.getSalerAssistant()));
                entity.setProjectHeader(baseDataUtil.userSelectValues(entity.getProjectHeader()));
                entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
                entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
        }
        // JsonUtil copies by serializing and reading back, so fields are matched by name between
        // entity and view object.
        List<OaProjectAcceptanceConfirmedReceiptListVO> listVO = JsonUtil.getJsonToList(list, OaProjectAcceptanceConfirmedReceiptListVO.class);
        for (OaProjectAcceptanceConfirmedReceiptListVO vo : listVO) {
            
        }
        //流程信息
        for (OaProjectAcceptanceConfirmedReceiptListVO vo : listVO){
            // One workflow lookup per row, asking only for the status column; rows with no
            // submitted task get a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
        // Wraps the rows and pagination in the page shape the list endpoint answers with.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectAcceptanceConfirmedReceiptPagination, PaginationVO.class);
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
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw request map is bound to the create form through JSON, so unknown keys are
        // dropped and missing ones stay null.
        OaProjectAcceptanceConfirmedReceiptCrForm oaProjectAcceptanceConfirmedReceiptCrForm = JsonUtil.getJsonToBean(crData, OaProjectAcceptanceConfirmedReceiptCrForm.class);
        String visualId ="700718735798835909";
        //主键
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator and creation time are set on the server and overwrite any values sent by the
        // client.
        oaProjectAcceptanceConfirmedReceiptCrForm.setCreatorUserId(userInfo.getUserId());
        oaProjectAcceptanceConfirmedReceiptCrForm.setCreatorTime(DateUtil.getNow());
        //根据项目补全项目及合同信息
        if (StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptCrForm.getProjectId())) {
            RkContractProjectEntity project = rkContractProjectService.getInfo(oaProjectAcceptanceConfirmedReceiptCrForm.getProjectId());
            if (ObjectUtil.isNotEmpty(project)) {
                oaProjectAcceptanceConfirmedReceiptCrForm.setProjectCode(project.getProjectCode());
                oaProjectAcceptanceConfirmedReceiptCrForm.setProjectName(project.getProjectName());
                oaProjectAcceptanceConfirmedReceiptCrForm.setProjectHeader(project.getProjectHeader());
                // The contract is found through the project's contractId, not through any
                // contractId in the request.
                oaProjectAcceptanceConfirmedReceiptCrForm.setContractId(project.getContractId());
                RkContractEntity rkContract = rkContractService.getInfo(project.getContractId());
                if (ObjectUtil.isNotEmpty(rkContract)) {
                    oaProjectAcceptanceConfirmedReceiptCrForm.setContractCode(rkContract.getContractCode());
                    oaProjectAcceptanceConfirmedReceiptCrForm.setContractName(rkContract.getContractName());
                    oaProjectAcceptanceConfirmedReceiptCrForm.setCustomerId(rkContract.getCustomerId());
                    oaProjectAcceptanceConfirmedReceiptCrForm.setSalerId(rkContract.getSalerId());
                    // The return amount is stored as text. With no contract, neither returnAmount
                    // nor returnRadio is touched.
                    if (ObjectUtil.isNotEmpty(rkContract.getReturnAmount())) {
                        oaProjectAcceptanceConfirmedReceiptCrForm.setReturnAmount(rkContract.getReturnAmount().toString());
                        if (ObjectUtil.isNotEmpty(rkContract.getContractAmount()) && rkContract.getContractAmount().signum() != 0) {
                            // This is the share of the contract amount already returned, as a
                            // percentage kept as a string with two decimals. Rounding mode 4 is
                            // BigDecimal.ROUND_HALF_UP. For example, a return of 37 on a contract
                            // of 120 gives 3700 / 120 = 30.8333…, which is stored as "30.83". When
                            // the contract has no return amount or a missing or zero contract amount, the ratio
                            // is set to "0".
                            oaProjectAcceptanceConfirmedReceiptCrForm.setReturnRadio(rkContract.getReturnAmount().multiply(new BigDecimal(100)).divide(rkContract.getContractAmount(),2,4).toString());
                        } else {
                            oaProjectAcceptanceConfirmedReceiptCrForm.setReturnRadio("0");
                        }
                    } else {
                        oaProjectAcceptanceConfirmedReceiptCrForm.setReturnRadio("0");
                    }
                }
            }
        }
        //转换为实体
        OaProjectAcceptanceConfirmedReceiptEntity entity = JsonUtil.getJsonToBean(oaProjectAcceptanceConfirmedReceiptCrForm, OaProjectAcceptanceConfirmedReceiptEntity.class);
        // The generated id is set on the entity explicitly, so it is the key that the attachments
        // and the flow refer to.
        entity.setId(mainId);
        //保存
        oaProjectAcceptanceConfirmedReceiptService.save(entity);
        //新增附件
        if(ObjectUtil.isNotEmpty(oaProjectAcceptanceConfirmedReceiptCrForm.getAttachmentList())){
            List<OaAttachmentCrForm> attachmentList = oaProjectAcceptanceConfirmedReceiptCrForm.getAttachmentList();
            attachmentList.stream().forEach(attach -> {
                attach.setContractId(mainId);
                attach.setFileType("confirm");
            });
            //转换为实体
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            //保存
            oaAttachmentService.saveBatch(attachmentEntityList);
        }
        // Factory attachments get the same record id and the tag "factory"; info reads them back
        // under this tag.
        List<OaAttachmentCrForm> factoryAttachmentList = oaProjectAcceptanceConfirmedReceiptCrForm.getFactoryAttachmentList();
        factoryAttachmentList.stream().forEach(attach ->{
            attach.setContractId(mainId);
            attach.setFileType("factory");
        });
        List<OaAttachmentEntity> factoryLicenseEntityList=JsonUtil.getJsonToList(factoryAttachmentList, OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(factoryLicenseEntityList);
        // Financial attachments are tagged "financial" and linked to the new record id.
        List<OaAttachmentCrForm> financialAttachmentList = oaProjectAcceptanceConfirmedReceiptCrForm.getFinancialAttachmentList();
        financialAttachmentList.stream().forEach(attach ->{
            attach.setContractId(mainId);
            attach.setFileType("financial");
        });
        List<OaAttachmentEntity> financialLicenseEntityList=JsonUtil.getJsonToList(financialAttachmentList, OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(financialLicenseEntityList);
        // Assistant attachments are tagged "assistant" and linked to the new record id.
        List<OaAttachmentCrForm> assistantAttachmentList = oaProjectAcceptanceConfirmedReceiptCrForm.getAssistantAttachmentList();
        assistantAttachmentList.stream().forEach(attach ->{
            attach.setContractId(mainId);
            attach.setFileType("assistant");
        });
        List<OaAttachmentEntity> assistantEntityList=JsonUtil.getJsonToList(assistantAttachmentList, OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(assistantEntityList);
        // The workflow call runs last, after the record and attachments are saved, within the same
        // @DSTransactional method, with the new id as the business key and the whole form as data.
        FlowUtil.saveOrSubmit(oaProjectAcceptanceConfirmedReceiptCrForm.getTaskId(), oaProjectAcceptanceConfirmedReceiptCrForm.getFlowId(),
                oaProjectAcceptanceConfirmedReceiptCrForm.getTemplateId(), mainId, oaProjectAcceptanceConfirmedReceiptCrForm, oaProjectAcceptanceConfirmedReceiptCrForm.getStatus(), "");
        // A status equal to the Handle code means the form was submitted into the flow; any other
        // status is answered as a plain save.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaProjectAcceptanceConfirmedReceiptCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        }
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload(){
        // The returned link comes only from UploaderUtil; no workbook is built here.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            //临时文件
            vo.setName("职员信息.xlsx");
            // The token joins the user id, the file name and "Temporary" with "#". creatModelExcel
            // builds its token in the same shape but without the URL prefix argument.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            // A failure is only logged; the endpoint still answers success with a DownloadVO that
            // may lack name and url.
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param oaProjectAcceptanceConfirmedReceiptPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export( OaProjectAcceptanceConfirmedReceiptPaginationExportModel oaProjectAcceptanceConfirmedReceiptPaginationExportModel) throws IOException {
        // At least one column key is required; without it no query runs.
        if (StringUtils.isEmpty(oaProjectAcceptanceConfirmedReceiptPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into the list pagination type by field name, and dataType
        // selects the query variant.
        OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination = JsonUtil.getJsonToBean(oaProjectAcceptanceConfirmedReceiptPaginationExportModel, OaProjectAcceptanceConfirmedReceiptPagination.class);
        List<OaProjectAcceptanceConfirmedReceiptEntity> list = oaProjectAcceptanceConfirmedReceiptService.getTypeList(oaProjectAcceptanceConfirmedReceiptPagination,oaProjectAcceptanceConfirmedReceiptPaginationExportModel.getDataType());
        // User fields are converted the same way as in list, so exported cells show display
        // values.
        for (OaProjectAcceptanceConfirmedReceiptEntity entity : list) {
            //字段转换
            entity.setSalerId(baseDataUtil.userSelectValues(entity.getSalerId()));
            entity.setSalerAssistant(baseDataUtil.userSelectValues(entity.getSalerAssistant()));
            entity.setProjectHeader(baseDataUtil.userSelectValues(entity.getProjectHeader()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
        }
        List<OaProjectAcceptanceConfirmedReceiptListVO> listVO = JsonUtil.getJsonToList(list, OaProjectAcceptanceConfirmedReceiptListVO.class);
        for (OaProjectAcceptanceConfirmedReceiptListVO vo : listVO) {
            
        }
        // Rows are serialized with a date pattern and parsed back as maps, so dates reach the
        // sheet as strings such as "2020-01-31 08:05:00".
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is split on commas: "projectName,salerId" gives two keys, in that order.
        String[] keys =(!StringUtils.isEmpty(oaProjectAcceptanceConfirmedReceiptPaginationExportModel.getSelectKey()))?oaProjectAcceptanceConfirmedReceiptPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel swallows its own errors, so an empty url is the only sign here that the
        // export failed.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建Excel文件
     *
     * @param path 文件路径
     * @param list 数据
     * @param keys 导出字段key
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Each selected key that matches a case adds one column with a Chinese header over that
        // map key. Unknown keys are skipped, and column order and repeats follow the keys array.
        // For example, "contractName,foo,contractName" gives two "合同名称" columns.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch(key) {
                    
                    case "projectId":
                        entitys.add(new ExcelExportEntity("项目id", "projectId"));
                        break;
                    case "projectCode":
                        entitys.add(new ExcelExportEntity("项目编号", "projectCode"));
                        break;
                    case "projectName":
                        entitys.add(new ExcelExportEntity("项目名称", "projectName"));
                        break;
                    case "contractId":
                        entitys.add(new ExcelExportEntity("合同id", "contractId"));
                        break;
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("合同编号", "contractCode"));
                        break;
                    case "contractName":
                        entitys.add(new ExcelExportEntity("合同名称", "contractName"));
                        break;
                    case "customerId":
                        entitys.add(new ExcelExportEntity("客户id", "customerId"));
                        break;
                    case "customerName":
                        entitys.add(new ExcelExportEntity("客户", "customerName"));
                        break;
                    case "contractAmount":
                        entitys.add(new ExcelExportEntity("合同金额", "contractAmount"));
                        break;
                    case "salerId":
                        entitys.add(new ExcelExportEntity("销售", "salerId"));
                        break;
                    case "salerAssistant":
                        entitys.add(new ExcelExportEntity("销售助理", "salerAssistant"));
                        break;
                    case "projectHeader":
                        entitys.add(new ExcelExportEntity("项目经理", "projectHeader"));
                        break;
                    case "returnAmount":
                        entitys.add(new ExcelExportEntity("回款金额", "returnAmount"));
                        break;
                    case "contractType":
                        entitys.add(new ExcelExportEntity("项目类型", "contractType"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("说明", "description"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "lastModifyUserId":
                        entitys.add(new ExcelExportEntity("修改用户", "lastModifyUserId"));
                        break;
                    case "lastModifyTime":
                        entitys.add(new ExcelExportEntity("修改时间", "lastModifyTime"));
                        break;
                    default:
                        break;
                }
            }
        }
        // A null title means no title row; the sheet is named "表单信息" and written as .xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is the fallback: it is replaced only when at least one column
            // matched, so keys that match nothing still produce an empty file.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name combines a fixed prefix, today's date as yyyyMMdd and a random id, so
                // concurrent exports do not overwrite each other's files.
                String name = "表单信息"  +  DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId()  +  ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The written file is uploaded under the "temporary" folder using the
                    // configured file type, and only after that is the link built.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName,"temporary", name);
                    vo.setName(name);
                    // Name and url are set only after writing and uploading succeed, so any
                    // earlier exception leaves them empty.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    // The inner finally closes the stream before the outer finally closes the
                    // workbook, in reverse order of creation.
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
            // Any failure is logged. The method still returns a DownloadVO, which then lacks a
            // name and url, and Export answers a failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            // The stack trace is printed as well as logged, and the method then returns the
            // incomplete DownloadVO.
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 获取信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaProjectAcceptanceConfirmedReceiptInfoVO> info(@PathVariable("id") String id){
        // A missing record is answered with a failure, without loading customer or attachments.
        OaProjectAcceptanceConfirmedReceiptEntity entity = oaProjectAcceptanceConfirmedReceiptService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectAcceptanceConfirmedReceiptInfoVO vo= JsonUtil.getJsonToBean(entity, OaProjectAcceptanceConfirmedReceiptInfoVO.class);
        // The customer name is filled only when a customerId is stored and the customer is found;
        // otherwise it is left as the copy produced it.
        if(StrUtil.isNotEmpty(vo.getCustomerId())){
            CrmCustomerEntity crmCustomer = crmCustomerService.getInfo(vo.getCustomerId());
            if(ObjectUtil.isNotEmpty(crmCustomer)){
                vo.setCustomerName(crmCustomer.getName());
            }
        }
        // Creator and modifier ids are replaced by display values; the creation and modification
        // times pass through as copied.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        //获取文件参数
        List<OaAttachmentEntity> attachmentList=oaAttachmentService.getListByContractIdAndFileType(id,"confirm");
        List<OaAttachmentEntity> factoryAttachmentList=oaAttachmentService.getListByContractIdAndFileType(id,"factory");
        List<OaAttachmentEntity> financialAttachmentList=oaAttachmentService.getListByContractIdAndFileType(id,"financial");
        List<OaAttachmentEntity> assistantAttachmentList=oaAttachmentService.getListByContractIdAndFileType(id,"assistant");
        vo.setAttachmentList(JsonUtil.getJsonToList(attachmentList,OaAttachmentCrForm.class));
        vo.setFinancialAttachmentList(JsonUtil.getJsonToList(financialAttachmentList,OaAttachmentCrForm.class));
        vo.setFactoryAttachmentList(JsonUtil.getJsonToList(factoryAttachmentList,OaAttachmentCrForm.class));
        vo.setAssistantAttachmentList(JsonUtil.getJsonToList(assistantAttachmentList,OaAttachmentCrForm.class));
        if (ObjectUtil.isNotEmpty(vo.getReturnAmount())) {
            if (ObjectUtil.isNotEmpty(vo.getContractAmount()) && new BigDecimal(vo.getContractAmount()).signum() != 0) {
                BigDecimal returnAmount = new BigDecimal(vo.getReturnAmount());
                BigDecimal contractAmount = new BigDecimal(vo.getContractAmount());
                // The ratio is recomputed from the stored string amounts on every read, so it
                // replaces whatever returnRadio was saved with the record. For example, 1 of 3
                // gives 33.333…, returned as "33.33". A missing or zero amount gives "0".
                vo.setReturnRadio(returnAmount.multiply(new BigDecimal(100)).divide(contractAmount,2,4).toString());
            } else {
                vo.setReturnRadio("0");
            }
        } else {
            vo.setReturnRadio("0");
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id 主键
     * @param upData 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Bound through JSON the same way as in create, into the update form type.
        OaProjectAcceptanceConfirmedReceiptUpForm oaProjectAcceptanceConfirmedReceiptUpForm = JsonUtil.getJsonToBean(upData, OaProjectAcceptanceConfirmedReceiptUpForm.class);
        String visualId ="700718735798835909";
        UserInfo userInfo = userProvider.get();
        // The stored record must exist; otherwise nothing is written and a failure is returned.
        OaProjectAcceptanceConfirmedReceiptEntity entity = oaProjectAcceptanceConfirmedReceiptService.getInfo(id);
        if (entity != null) {
            // Modifier and modification time are stamped on the server, overwriting client values.
            oaProjectAcceptanceConfirmedReceiptUpForm.setLastModifyUserId(userInfo.getUserId());
            oaProjectAcceptanceConfirmedReceiptUpForm.setLastModifyTime(DateUtil.getNow());
            // Project, contract and ratio fields are refilled exactly as in create whenever a
            // projectId is sent.
            if (StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptUpForm.getProjectId())) {
                RkContractProjectEntity project = rkContractProjectService.getInfo(oaProjectAcceptanceConfirmedReceiptUpForm.getProjectId());
                if (ObjectUtil.isNotEmpty(project)) {
                    oaProjectAcceptanceConfirmedReceiptUpForm.setProjectCode(project.getProjectCode());
                    oaProjectAcceptanceConfirmedReceiptUpForm.setProjectName(project.getProjectName());
                    oaProjectAcceptanceConfirmedReceiptUpForm.setProjectHeader(project.getProjectHeader());
                    oaProjectAcceptanceConfirmedReceiptUpForm.setContractId(project.getContractId());
                    RkContractEntity rkContract = rkContractService.getInfo(project.getContractId());
                    if (ObjectUtil.isNotEmpty(rkContract)) {
                        oaProjectAcceptanceConfirmedReceiptUpForm.setContractCode(rkContract.getContractCode());
                        oaProjectAcceptanceConfirmedReceiptUpForm.setContractName(rkContract.getContractName());
                        oaProjectAcceptanceConfirmedReceiptUpForm.setCustomerId(rkContract.getCustomerId());
                        oaProjectAcceptanceConfirmedReceiptUpForm.setSalerId(rkContract.getSalerId());
                        if (ObjectUtil.isNotEmpty(rkContract.getReturnAmount())) {
                            oaProjectAcceptanceConfirmedReceiptUpForm.setReturnAmount(rkContract.getReturnAmount().toString());
                            if (ObjectUtil.isNotEmpty(rkContract.getContractAmount()) && rkContract.getContractAmount().signum() != 0) {
                                oaProjectAcceptanceConfirmedReceiptUpForm.setReturnRadio(rkContract.getReturnAmount().multiply(new BigDecimal(100)).divide(rkContract.getContractAmount(),2,4).toString());
                            } else {
                                oaProjectAcceptanceConfirmedReceiptUpForm.setReturnRadio("0");
                            }
                        } else {
                            oaProjectAcceptanceConfirmedReceiptUpForm.setReturnRadio("0");
                        }
                    }
                }
            }
            //转换为实体
            OaProjectAcceptanceConfirmedReceiptEntity subentity = JsonUtil.getJsonToBean(oaProjectAcceptanceConfirmedReceiptUpForm, OaProjectAcceptanceConfirmedReceiptEntity.class);
            //无修改字段处理
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            //保存
            oaProjectAcceptanceConfirmedReceiptService.update(id,subentity);
            //重新保存附件
            oaAttachmentService.deleteByContractId(id);
            // In update the "confirm" group has no emptiness check, unlike in create, and every
            // group is retagged with the path id.
            List<OaAttachmentCrForm> attachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getAttachmentList();
            attachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType("confirm");
            });
            //转换为实体
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            //保存
            oaAttachmentService.saveBatch(attachmentEntityList);
            // Factory attachments are relinked to the path id and tagged "factory".
            List<OaAttachmentCrForm> factoryAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getFactoryAttachmentList();
            factoryAttachmentList.stream().forEach(attach ->{
                attach.setContractId(id);
                attach.setFileType("factory");
            });
            List<OaAttachmentEntity> factoryLicenseEntityList=JsonUtil.getJsonToList(factoryAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(factoryLicenseEntityList);
            // Financial attachments are relinked to the path id and tagged "financial".
            List<OaAttachmentCrForm> financialAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getFinancialAttachmentList();
            financialAttachmentList.stream().forEach(attach ->{
                attach.setContractId(id);
                attach.setFileType("financial");
            });
            List<OaAttachmentEntity> financialLicenseEntityList=JsonUtil.getJsonToList(financialAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(financialLicenseEntityList);
            // Assistant attachments are relinked to the path id and tagged "assistant".
            List<OaAttachmentCrForm> assistantAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getAssistantAttachmentList();
            assistantAttachmentList.stream().forEach(attach ->{
                attach.setContractId(id);
                attach.setFileType("assistant");
            });
            List<OaAttachmentEntity> assistantEntityList=JsonUtil.getJsonToList(assistantAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(assistantEntityList);
            // The workflow call uses the existing id as business key and runs after the record and
            // attachments are rewritten.
            FlowUtil.saveOrSubmit(oaProjectAcceptanceConfirmedReceiptUpForm.getTaskId(), oaProjectAcceptanceConfirmedReceiptUpForm.getFlowId(),
                    oaProjectAcceptanceConfirmedReceiptUpForm.getTemplateId(), id, oaProjectAcceptanceConfirmedReceiptUpForm, oaProjectAcceptanceConfirmedReceiptUpForm.getStatus(), "");
            // As in create, the Handle status code selects the submitted message; otherwise the
            // update message is returned.
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaProjectAcceptanceConfirmedReceiptUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            }
            return ActionResult.success("更新成功");
        }else{
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除，已提交流程时一并删除流程
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // Deletion starts from the stored record; when none matches, nothing is deleted.
        OaProjectAcceptanceConfirmedReceiptEntity entity = oaProjectAcceptanceConfirmedReceiptService.getInfo(id);
        if (entity != null) {
            // If a submitted flow task exists for this record, it is deleted before the record. A
            // WorkFlowException is printed, the record is kept and a failure is returned.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The record is deleted only after any submitted flow was removed without error.
            oaProjectAcceptanceConfirmedReceiptService.delete(entity);
        }
        // Success is returned even when no record matched the id, so repeated deletes of the same
        // id also succeed.
        return ActionResult.success("删除成功");
    }

}
