/*
 * Serves supplier shortlist applications over REST: a paged list that shows workflow state, create
 * and update, delete, a template link and an Excel export of chosen columns. Create and update
 * store the main record plus five categories of attachment rows, then pass the form to
 * FlowUtil.saveOrSubmit. Both run under @DSTransactional and synchronize on the shared Lock
 * object. Attachments are linked to an application by setting contractId to the application id,
 * and each category is told apart by a fixed fileType tag. Export turns the entities into list
 * VOs, then into date-formatted JSON maps, and creatModelExcel writes and uploads the workbook.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaSupplierApplyEntity;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyCrForm;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyInfoVO;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyListVO;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyPagination;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyPaginationExportModel;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyUpForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaSupplierApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * 供应商入围申请
 */
@RestController
@Api(tags = "供应商入围申请", value = "example")
@RequestMapping("/api/example/OaSupplierApply")
public class OaSupplierApplyController {
    /**
     * Gets one page from the service and swaps each applyId for the value of
     * baseDataUtil.userSelectValue. It copies the rows into list VOs, adds each row's submitted
     * workflow status, and echoes the pagination request back to the caller.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSupplierApplyPagination oaSupplierApplyPagination) throws IOException {
        List<OaSupplierApplyEntity> list=oaSupplierApplyService.getList(oaSupplierApplyPagination);
        for(OaSupplierApplyEntity entity:list){
            // applyId is rewritten on the entity before the JSON copy, so the VOs carry the
            // converted value and not the stored one.
            entity.setApplyId(baseDataUtil.userSelectValue(entity.getApplyId()));
        }
        List<OaSupplierApplyListVO> listVO=JsonUtil.getJsonToList(list,OaSupplierApplyListVO.class);
        for(OaSupplierApplyListVO vo:listVO){
            // Looks up the submitted flow task by the application id and selects only its status
            // column.
            FlowTaskEntity flowTaskEntity=FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            // A row with no submitted task gets an explicit null flowState, so the client can tell
            // it apart from a row that has a status.
            if(flowTaskEntity!=null)vo.setFlowState(flowTaskEntity.getStatus());
            else vo.setFlowState(null);
        }
        PageListVO vo=new PageListVO();
        vo.setList(listVO);
        // The pagination object is copied after getList has used it, so whatever the service wrote
        // into it is what the client receives.
        PaginationVO page= JsonUtil.getJsonToBean(oaSupplierApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * A zero-length array used only as a monitor. create and update both lock on it, so within
     * this controller instance only one of them runs at a time.
     */
    private final Object Lock[]=new Object[0];

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaSupplierApplyService oaSupplierApplyService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private ConfigValueUtil configValueUtil;


    private static final Logger log = LoggerFactory.getLogger(OaSupplierApplyController.class);

    /**
     * Stamps the applicant, apply time and a new supplier code onto the form. It saves the five
     * attachment lists under a fresh id, saves the main entity, and starts or saves the workflow
     * with the supplier name as its title.
     */
    @PostMapping
    @RepeatSubmit
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaSupplierApplyCrForm oaSupplierApplyCrForm) throws DataException, WorkFlowException {
        // The lock covers bill-number generation, every insert and the workflow call, so two
        // concurrent creates cannot interleave these steps.
        synchronized (Lock) {
            // update uses the same engine id, so both paths feed the same workflow definition.
            String flowEngineId="572704721794513669";
            // The id is generated first so it can be stamped on the attachments before the main
            // entity exists.
            String mainId = RandomUtil.uuId();
            UserInfo userInfo = userProvider.get();
            // The applicant and time are set on the form and not only on the entity, because the
            // form itself is later handed to the workflow. Any values the client sent for these
            // fields are overwritten.
            oaSupplierApplyCrForm.setApplyId(userInfo.getUserId());
            oaSupplierApplyCrForm.setApplyTime(DateUtil.getNow());
            // The supplier code comes from the "supplierApplyCode" bill-number rule; the false
            // argument is passed through unchanged to getBillNumber.
            oaSupplierApplyCrForm.setSupplierCode(baseDataUtil.getBillNumber("supplierApplyCode", false));

            // The entity is copied only after the setters above, so it picks up the applicant,
            // time and code.
            OaSupplierApplyEntity entity = JsonUtil.getJsonToBean(oaSupplierApplyCrForm, OaSupplierApplyEntity.class);
            entity.setId(mainId);
            entity.setCreatorUserId(userInfo.getUserId());
            entity.setCreatorTime(new Date());
            entity.setCompanyId(userInfo.getOrganizeId());
            // Each of the five lists goes through the same steps: set contractId and fileType,
            // convert, then saveBatch. Each list is streamed directly, so the request must include
            // all five; a null list throws NullPointerException here.
            List<OaAttachmentCrForm> licenseList=oaSupplierApplyCrForm.getLicenseList();
            licenseList.stream().forEach(attach->{
                attach.setContractId(mainId);
                attach.setFileType("license");
            });
            List<OaAttachmentEntity> licenseEntityList= JsonUtil.getJsonToList(licenseList,OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(licenseEntityList);
            List<OaAttachmentCrForm> honestList=oaSupplierApplyCrForm.getHonestList();
            honestList.stream().forEach(attach->{
                attach.setContractId(mainId);
                attach.setFileType("honest");
            });
            List<OaAttachmentEntity> honestEntityList= JsonUtil.getJsonToList(honestList,OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(honestEntityList);
            List<OaAttachmentCrForm> otherList=oaSupplierApplyCrForm.getOtherList();
            otherList.stream().forEach(attach->{
                attach.setContractId(mainId);
                attach.setFileType("other");
            });
            List<OaAttachmentEntity> otherEntityList= JsonUtil.getJsonToList(otherList,OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(otherEntityList);
            List<OaAttachmentCrForm> agencyList=oaSupplierApplyCrForm.getAgencyList();
            agencyList.stream().forEach(attach->{
                attach.setContractId(mainId);
                // This tag and the next are "agencyList" and "environmentDiplomaList", while the
                // first three are "license", "honest" and "other". update writes the same strings,
                // so anything that filters by fileType must match them exactly.
                attach.setFileType("agencyList");
            });
            List<OaAttachmentEntity> agencyEntityList= JsonUtil.getJsonToList(agencyList,OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(agencyEntityList);
            List<OaAttachmentCrForm> environmentDiplomaList=oaSupplierApplyCrForm.getEnvironmentDiplomaList();
            environmentDiplomaList.stream().forEach(attach->{
                attach.setContractId(mainId);
                attach.setFileType("environmentDiplomaList");
            });
            List<OaAttachmentEntity> environmentDiplomaEntityList= JsonUtil.getJsonToList(environmentDiplomaList,OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(environmentDiplomaEntityList);

            oaSupplierApplyService.save(entity);
            // The workflow title is taken from the saved entity's supplier name.
            String flowTitle=entity.getSupplierName();
            // The task id, template id and status all come from the request. FlowUtil decides from
            // them whether the flow is only saved or also submitted.
            FlowUtil.saveOrSubmit(oaSupplierApplyCrForm.getTaskId(),flowEngineId,oaSupplierApplyCrForm.getTemplateId(),mainId,oaSupplierApplyCrForm,oaSupplierApplyCrForm.getStatus(),flowTitle);
            return ActionResult.success("保存成功");
        }
    }

    /**
     * Loads one application, returns a failure message when the id is unknown, and otherwise
     * returns the info VO with applyId passed through userSelectValue.
     */
    @GetMapping("/{id}")
    public ActionResult<OaSupplierApplyInfoVO> info(@PathVariable("id") String id) {
        OaSupplierApplyEntity entity = oaSupplierApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaSupplierApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaSupplierApplyInfoVO.class);
        vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));
        if (vo.getApplyTime() != null) vo.setApplyTime(vo.getApplyTime());
        return ActionResult.success(vo);
    }

    /**
     * Replaces an existing application. All of its attachments are deleted and the five lists from
     * the form are inserted again, so the request must carry the complete attachment set; any
     * attachment left out is removed.
     */
    @RepeatSubmit
    @PutMapping ("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaSupplierApplyUpForm oaSupplierApplyUpForm) throws DataException, WorkFlowException {
        synchronized (Lock) {
            String flowEngineId="572704721794513669";
            // When the id is unknown, nothing is deleted and the method returns the "does not
            // exist" failure.
            OaSupplierApplyEntity entity = oaSupplierApplyService.getInfo(id);
            if (entity != null) {
                // In this method subentity only supplies the workflow title. The original
                // applicant and apply time are copied onto it from the stored record.
                OaSupplierApplyEntity subentity = JsonUtil.getJsonToBean(oaSupplierApplyUpForm, OaSupplierApplyEntity.class);
                subentity.setApplyId(entity.getApplyId());
                subentity.setApplyTime(entity.getApplyTime());
                // The delete must come before the re-inserts. Otherwise the old and new rows would
                // both keep the same contractId.
                oaAttachmentService.deleteByContractId(id);
                List<OaAttachmentUpForm> licenseList=oaSupplierApplyUpForm.getLicenseList();
                licenseList.stream().forEach(attach->{
                    attach.setContractId(id);
                    attach.setFileType("license");
                });
                List<OaAttachmentEntity> licenseEntityList= JsonUtil.getJsonToList(licenseList,OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(licenseEntityList);
                List<OaAttachmentUpForm> honestList=oaSupplierApplyUpForm.getHonestList();
                honestList.stream().forEach(attach->{
                    attach.setContractId(id);
                    attach.setFileType("honest");
                });
                List<OaAttachmentEntity> honestEntityList= JsonUtil.getJsonToList(honestList,OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(honestEntityList);
                List<OaAttachmentUpForm> otherList=oaSupplierApplyUpForm.getOtherList();
                otherList.stream().forEach(attach->{
                    attach.setContractId(id);
                    attach.setFileType("other");
                });
                List<OaAttachmentEntity> otherEntityList= JsonUtil.getJsonToList(otherList,OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(otherEntityList);
                List<OaAttachmentUpForm> agencyList=oaSupplierApplyUpForm.getAgencyList();
                agencyList.stream().forEach(attach->{
                    attach.setContractId(id);
                    attach.setFileType("agencyList");
                });
                List<OaAttachmentEntity> agencyEntityList= JsonUtil.getJsonToList(agencyList,OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(agencyEntityList);
                List<OaAttachmentUpForm> environmentDiplomaList=oaSupplierApplyUpForm.getEnvironmentDiplomaList();
                environmentDiplomaList.stream().forEach(attach->{
                    attach.setContractId(id);
                    attach.setFileType("environmentDiplomaList");
                });
                List<OaAttachmentEntity> environmentDiplomaEntityList= JsonUtil.getJsonToList(environmentDiplomaList,OaAttachmentEntity.class);
                oaAttachmentService.saveBatch(environmentDiplomaEntityList);
                // The main record is persisted through updateForm using the raw form, not through
                // subentity.
                oaSupplierApplyService.updateForm(id, oaSupplierApplyUpForm);
                String flowTitle=subentity.getSupplierName();
                // The same engine id and the existing id are used, so the workflow stays tied to
                // the same application.
                FlowUtil.saveOrSubmit(oaSupplierApplyUpForm.getTaskId(),flowEngineId,oaSupplierApplyUpForm.getTemplateId(),id,oaSupplierApplyUpForm,oaSupplierApplyUpForm.getStatus(),flowTitle);

                return ActionResult.success("保存成功");
            }
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * Deletes the application. If a submitted flow task exists, its process is removed first. An
     * unknown id still returns success, so repeated deletes look the same to the client.
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaSupplierApplyEntity entity = oaSupplierApplyService.getInfo(id);
        if (entity != null) {
            FlowTaskEntity taskEntity=FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity!=null) {
                try {
                    // If the process removal throws, the method returns failure before deleting
                    // the record. The application is never left without its workflow while the
                    // workflow still exists.
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            oaSupplierApplyService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaSupplierApplyPaginationExportModel oaSupplierApplyPaginationExportModel) throws IOException {
        if (StringUtil.isEmpty(oaSupplierApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }

        // The export model is copied into the normal pagination type. getTypeList also receives
        // dataType, which selects which rows are exported.
        OaSupplierApplyPagination oaSupplierApplyPagination= JsonUtil.getJsonToBean(oaSupplierApplyPaginationExportModel,OaSupplierApplyPagination.class);
        List<OaSupplierApplyEntity> list=oaSupplierApplyService.getTypeList(oaSupplierApplyPagination,oaSupplierApplyPaginationExportModel.getDataType());
        for(OaSupplierApplyEntity entity:list){
            // applyId is converted the same way as in list, so exported applicant cells match what
            // the list screen shows.
            entity.setApplyId(baseDataUtil.userSelectValue(entity.getApplyId()));
        }
        List<OaSupplierApplyListVO> listVO=JsonUtil.getJsonToList(list,OaSupplierApplyListVO.class);
        for(OaSupplierApplyListVO vo:listVO){
        }
        // Dates are formatted as "yyyy-MM-dd HH:mm:ss" during JSON serialization, so date cells
        // hold those strings and not raw timestamps.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO,"yyyy-MM-dd HH:mm:ss"));
        // For example, selectKey "supplierName,applyTime" gives keys ["supplierName","applyTime"],
        // which become two columns in that order.
        String[] keys = !StringUtil.isEmpty(oaSupplierApplyPaginationExportModel.getSelectKey()) ? oaSupplierApplyPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // A null url is the only failure signal: creatModelExcel catches its own exceptions and
        // sets the url only after a successful write and upload.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Maps each requested key to a column with a Chinese header and the same field name. It builds
     * the workbook from the row maps, writes it to the temporary directory, uploads it, and
     * returns its name and link. Unknown keys match no case and are skipped; for keys
     * ["linkMan","foo","socialCode"] it produces two columns.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length>0) {
            for (String key : keys) {
                switch (key) {
                    case "applyId":
                        entitys.add(new ExcelExportEntity("申请人", "applyId"));break;
                    case "applyTime":
                        entitys.add(new ExcelExportEntity("申请时间", "applyTime"));break;
                    case "supplierCode":
                        entitys.add(new ExcelExportEntity("供应商编号", "supplierCode"));break;
                    case "supplierName":
                        entitys.add(new ExcelExportEntity("供应商名称", "supplierName"));break;
                    case "registerCapital":
                        entitys.add(new ExcelExportEntity("注册资本", "registerCapital"));break;
                    case "establishDate":
                        entitys.add(new ExcelExportEntity("成立日期", "establishDate"));break;
                    case "insureNumber":
                        entitys.add(new ExcelExportEntity("参保人数", "insureNumber"));break;
                    case "paidCaptial":
                        entitys.add(new ExcelExportEntity("实缴资本", "paidCaptial"));break;
                    case "businessScope":
                        entitys.add(new ExcelExportEntity("营业范围", "businessScope"));break;
                    case "legalPerson":
                        entitys.add(new ExcelExportEntity("法定代表人", "legalPerson"));break;
                    case "socialCode":
                        entitys.add(new ExcelExportEntity("统一社会信用代码", "socialCode"));break;
                    case "isTaxpayer":
                        entitys.add(new ExcelExportEntity("是否为一般纳税人", "isTaxpayer"));break;
                    case "isDishonestyRisk":
                        entitys.add(new ExcelExportEntity("是否有失信风险", "isDishonestyRisk"));break;
                    case "bankAccount":
                        entitys.add(new ExcelExportEntity("开户行账号", "bankAccount"));break;
                    case "baseBank":
                        entitys.add(new ExcelExportEntity("基本户开户行", "baseBank"));break;
                    case "linkPosition":
                        entitys.add(new ExcelExportEntity("联系人职位", "linkPosition"));break;
                    case "linkMan":
                        entitys.add(new ExcelExportEntity("联系人", "linkMan"));break;
                    case "linkTelphone":
                        entitys.add(new ExcelExportEntity("联系人电话", "linkTelphone"));break;
                    case "isEnvironmentDiploma":
                        entitys.add(new ExcelExportEntity("是否拥有环保证书", "isEnvironmentDiploma"));break;
                    case "isAgentAptitude":
                        entitys.add(new ExcelExportEntity("是否拥有代理资质", "isAgentAptitude"));break;
                    case "isSignProtocol":
                        entitys.add(new ExcelExportEntity("是否签订协议", "isSignProtocol"));break;
                    case "isSignLetter":
                        entitys.add(new ExcelExportEntity("是否签订履约担保函", "isSignLetter"));break;
                    case "supplierResult":
                        entitys.add(new ExcelExportEntity("入围评价结果", "supplierResult"));break;
                    case "procureAmount":
                        entitys.add(new ExcelExportEntity("采购合同额金额", "procureAmount"));break;

                }


            }
        }

        // The title is null and the sheet is named "表单信息". XSSF produces the .xlsx format.
        ExportParams exportParams = new ExportParams(null,"表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // If no key matched, this empty workbook is the one that gets written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's date as yyyyMMdd, an underscore, a random
                // uuId and ".xlsx", so files exported on the same day do not collide.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // escapePath is applied to the local write path only; the unescaped name is used
                // for the upload and the link.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The file is uploaded to the "temporary" folder under the configured file
                    // type, after write has completed.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // name and url are set only after both the write and the upload succeed. Any
                    // exception leaves url null.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The finally block closes the workbook whether the export, the write or the
                // upload fails.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, which is why Export checks the url and not an
            // exception.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }
}
