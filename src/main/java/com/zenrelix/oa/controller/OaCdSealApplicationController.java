/*
 * Exposes REST endpoints for seal and certificate applications. It lists, exports, reads, creates,
 * updates and deletes them through OaCdSealApplicationService, and it records seal executions.
 * Before saving and before returning data, ids and codes are turned into display names through
 * BaseDataUtil, dictionary lookups and several other services. Create and update first save the
 * entity and then pass the same form and record id to FlowUtil.saveOrSubmit, inside one
 * @DSTransactional call. Seal execution records are stored in OaSealExecuteService, keyed by the
 * application id and the SEAL_APPLICATION code. Export builds an XSSF workbook from the filtered
 * list, writes it to the temporary path, uploads it and returns a download URL.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaSealExecuteEntity;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteCrForm;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteInfoVO;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationCrForm;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationInfoVO;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationListVO;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationPagination;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationPaginationExportModel;
import com.zenrelix.oa.model.oacdsealapplication.OacdsealapplicationUpForm;
import com.zenrelix.oa.service.OaCdSealApplicationService;
import com.zenrelix.oa.service.OaSealCompanyService;
import com.zenrelix.oa.service.OaSealExecuteService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;
import com.zenrelix.visit.model.beforesalebid.BeforeSaleBidInfoVO;
import com.zenrelix.visit.service.BeforeSaleBidService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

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

@Api(tags = "公章证件申请", value = "example")
@RestController
@RequestMapping("/api/oa/Oacdsealapplication")
public class OaCdSealApplicationController {

    /**
     * Template download and export use this logger to record failures before they return a failed
     * or empty result.
     */
    private static final Logger log = LoggerFactory.getLogger(OaCdSealApplicationController.class);

    /**
     * Converts stored ids into readable values: user names, organization names, position names,
     * dictionary labels and attachment file names. The list, export, info, create and update paths
     * all use it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary file path and the storage file type used when an export workbook is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user. Create uses that user's organization id to pick the bill-number rule
     * and to set companyId, and update takes the last-modify user id from it.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * 服务接口
     */
    @Autowired
    private OaCdSealApplicationService oacdsealapplicationService;

    /**
     * The info endpoint uses it to resolve the project id into the "code--name" text shown as
     * contractCode.
     */
    @Autowired
    private RkContractVerifyService rkContractVerifyService;

    /**
     * The info endpoint uses it to load the pre-sale bid behind beforeSaleId and copy its tender
     * name, end time, margin and budget.
     */
    @Autowired
    private BeforeSaleBidService beforeSaleBidService;

    /**
     * Resolves the pre-sale bid's customer id to a customer name for the info view.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;

    /**
     * Holds the seal execution records of each application, looked up by parent id and parent type
     * code.
     */
    @Autowired
    private OaSealExecuteService oaSealExecuteService;

    @Autowired
    private DictionaryDataService dictionaryDataService;

    /**
     * Resolves the companyName field, which holds a company id, to the company's name. Create and
     * update use it both for companyNameName and for the workflow title.
     */
    @Autowired
    private OaSealCompanyService oaSealCompanyService;

    /**
     * Create and update use it to load the saler's user record, and that record's organization
     * fills deptLast.
     */
    @Autowired
    private UserService userService;

    /**
     * Loads the saler's organization so that its id tree can supply the deptOne level.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
     * Create and update use it to fill a blank projectName from the contract named by projectId.
     */
    @Autowired
    private RkContractService rkContractService;

    /**
     * 列表
     *
     * @param oacdsealapplicationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OacdsealapplicationPagination oacdsealapplicationPagination) throws IOException {
        // The same pagination object is later copied into the response's PaginationVO, so the
        // paging values the client sent are echoed back.
        List<OacdsealapplicationEntity> list = oacdsealapplicationService.getList(oacdsealapplicationPagination);
        //处理id字段转名称，若需要删除或增加字段可以在此操作
        for (OacdsealapplicationEntity entity : list) {
            // Id fields are overwritten in place with display names. These entities serve only to
            // build the response and are not saved back.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));

            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setDeptId(baseDataUtil.comSelectValues(entity.getDeptId()));
            // companyName holds the company id at rest, so the list shows the name stored in
            // companyNameName at save time.
            entity.setCompanyName(entity.getCompanyNameName());
            // applyType is mapped through a fixed dictionary type id. sealExecuteList uses the
            // same id to label seal types.
            entity.setApplyType(baseDataUtil.getDictName(entity.getApplyType(), "502747994043452933"));
            // The stored switch value is rendered as "开" or "关".
            entity.setIsNeedCeo(baseDataUtil.switchSelectValue(entity.getIsNeedCeo(), "开", "关"));
            entity.setXsName(baseDataUtil.userSelectValues(entity.getXsName()));
            entity.setXsManager(baseDataUtil.userSelectValues(entity.getXsManager()));
            // The attachment JSON is reduced to its file names for display.
            entity.setApplyUploads(baseDataUtil.getFileNameInJson(entity.getApplyUploads()));
        }
        // The copy goes through JSON, so only fields whose names match the VO reach the response.
        List<OacdsealapplicationListVO> listVO = JsonUtil.getJsonToList(list, OacdsealapplicationListVO.class);

        //处理用印执行记录
        for (OacdsealapplicationListVO vo : listVO) {
            // Each row gets one extra query. The execution count shown comes from the live
            // records, not from the sealExecuteCount column that sealExecute increments.
            List<OaSealExecuteEntity> executeList = oaSealExecuteService.getList(vo.getId(), OaSealExecuteEnum.SEAL_APPLICATION.getCode());
            vo.setSealExecuteCount(executeList.size());
        }

        for (OacdsealapplicationListVO ent : listVO) {
            // Only the status of the submitted flow task is fetched. A record whose form was never
            // submitted has no task and gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(ent.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                ent.setFlowState(flowTaskEntity.getStatus());
            } else {
                ent.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oacdsealapplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OacdsealapplicationCrForm oacdsealapplicationCrForm = JsonUtil.getJsonToBean(crData, OacdsealapplicationCrForm.class);
        // Default workflow engine id. It is replaced when the client sends a non-empty flowId.
        String flowEngineId = "499249445943125189";
        if (StringUtils.isNotEmpty(oacdsealapplicationCrForm.getFlowId())) {
            flowEngineId = oacdsealapplicationCrForm.getFlowId();
        }

        // The id is generated before saving so that the entity and the workflow task below share
        // it.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        oacdsealapplicationCrForm.setCreatorTime(DateUtil.getNow());
        // An organization id of "9" selects the "MjSealApplication" bill-number rule, and every
        // other organization gets "OaSealApplication".
        if(StrUtil.equals(userInfo.getOrganizeId(),"9")){
            oacdsealapplicationCrForm.setFormid(baseDataUtil.getBillNumber("MjSealApplication", false));
        }else{
            oacdsealapplicationCrForm.setFormid(baseDataUtil.getBillNumber("OaSealApplication", false));
        }

        // outBorrowTime arrives as a numeric string and is parsed with Long.parseLong before
        // DateUtil.daFormatYmd formats it. A non-numeric value throws NumberFormatException and
        // aborts the whole transactional call.
        if (StringUtils.isNotEmpty(oacdsealapplicationCrForm.getOutBorrowTime())) {
            oacdsealapplicationCrForm.setOutBorrowTime(DateUtil.daFormatYmd(Long.parseLong(oacdsealapplicationCrForm.getOutBorrowTime())));
        }

        // Position names are resolved only when position ids were sent. Otherwise positionName
        // keeps whatever the form held.
        if(ObjectUtil.isNotEmpty(oacdsealapplicationCrForm.getPositionId())){
            oacdsealapplicationCrForm.setPositionName(baseDataUtil.posSelectValues(oacdsealapplicationCrForm.getPositionId()));
        }

        // Readable names are stored next to their codes. Export later shows serviceTypeName and
        // applyTypeName directly instead of looking them up again.
        oacdsealapplicationCrForm.setServiceTypeName(baseDataUtil.getDictName(oacdsealapplicationCrForm.getServiceDept(),"OaSealType"));

        oacdsealapplicationCrForm.setQualificationInfoName(baseDataUtil.getDictName(oacdsealapplicationCrForm.getQualificationInfo(),"qualificationInfoOptions"));

        oacdsealapplicationCrForm.setApplyTypeName(baseDataUtil.getDictName(oacdsealapplicationCrForm.getApplyType(),"sealCertificatesType"));

        // businessName is the saler's user name resolved from salerId.
        oacdsealapplicationCrForm.setBusinessName(baseDataUtil.userSelectValue(oacdsealapplicationCrForm.getSalerId()));

        oacdsealapplicationCrForm.setStampRequirement(baseDataUtil.getDictName(oacdsealapplicationCrForm.getStampRequirementId(),"stampRequirementOptions"));

        oacdsealapplicationCrForm.setFileType(baseDataUtil.getDictName(oacdsealapplicationCrForm.getFileTypeId(),"fileTypeOptions"));

        oacdsealapplicationCrForm.setBelongDeptName(baseDataUtil.getDictName(oacdsealapplicationCrForm.getBelongDept(),"belongDeptOptions"));

        oacdsealapplicationCrForm.setBelongAreaName(baseDataUtil.getDictName(oacdsealapplicationCrForm.getBelongArea(),"belongAreaOptions"));

        // The company id must match an existing OaSealCompanyService record, because the lookup
        // result is dereferenced directly.
        if (StrUtil.isNotEmpty(oacdsealapplicationCrForm.getCompanyName())) {
            oacdsealapplicationCrForm.setCompanyNameName(oaSealCompanyService.getInfo(oacdsealapplicationCrForm.getCompanyName()).getCompanyName());
        }

        // The saler decides the department fields. deptLast is the saler's own organization, and
        // deptOne comes from that organization's id tree.
        if(!ObjectUtil.isEmpty(oacdsealapplicationCrForm.getSalerId())){
            UserEntity user = userService.getInfo(oacdsealapplicationCrForm.getSalerId());
            oacdsealapplicationCrForm.setDeptLast(user.getOrganizeId());
            oacdsealapplicationCrForm.setDeptLastName(baseDataUtil.comSelectValue(user.getOrganizeId(),"1"));
            OrganizeEntity organize = organizeService.getInfo(user.getOrganizeId());
            if (ObjectUtil.isNotEmpty(organize)) {
                // The tree is a comma-separated id path. For "a,b,c,d" the split gives four
                // entries and deptOne becomes "c". A tree with two or fewer entries leaves deptOne
                // and deptOneName unset.
                List<String> deptTree = Arrays.asList(organize.getOrganizeIdTree().split(","));
                if (deptTree.size() > 2) {
                    oacdsealapplicationCrForm.setDeptOne(deptTree.get(2));
                    oacdsealapplicationCrForm.setDeptOneName(baseDataUtil.comSelectValue(deptTree.get(2),"1"));
                }
            }
        }

        // projectName is filled from the contract only when the client left it blank and a
        // projectId is present. A client-supplied name is kept.
        if(StrUtil.isEmpty(oacdsealapplicationCrForm.getProjectName())&&StrUtil.isNotEmpty(oacdsealapplicationCrForm.getProjectId())){
            RkContractEntity contract = rkContractService.getInfo(oacdsealapplicationCrForm.getProjectId());
            if(ObjectUtil.isNotEmpty(contract)){
                oacdsealapplicationCrForm.setProjectName(contract.getContractName());
            }
        }

        // The enriched form is copied into the entity. id and companyId are set afterwards, so
        // they override any values that came from the client.
        OacdsealapplicationEntity entity = JsonUtil.getJsonToBean(oacdsealapplicationCrForm, OacdsealapplicationEntity.class);
        entity.setId(mainId);
        // companyId is the current user's organization, not the company chosen in companyName.
        entity.setCompanyId(userInfo.getOrganizeId());
        oacdsealapplicationService.save(entity);
        // The workflow title is applyTitle plus "-" and the company name. With applyTitle "Seal
        // request" and company "Acme" it becomes "Seal request-Acme"; with no company it is
        // applyTitle alone. The company is looked up a second time here.
        String companyName = StrUtil.isEmpty(oacdsealapplicationCrForm.getCompanyName())?"":"-"+oaSealCompanyService.getInfo(oacdsealapplicationCrForm.getCompanyName()).getCompanyName();
        // The saved record's id, the chosen engine id, the template id, the task id and the
        // client's status all go to FlowUtil, together with the whole form.
        FlowUtil.saveOrSubmit(oacdsealapplicationCrForm.getTaskId(), flowEngineId, oacdsealapplicationCrForm.getTemplateId(), mainId, oacdsealapplicationCrForm, oacdsealapplicationCrForm.getStatus(),oacdsealapplicationCrForm.getApplyTitle()+companyName);

        return ActionResult.success("保存成功");
    }

    /**
     * excel模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download URL is built from the current user's id, the fixed template file name and
        // "Temporary", joined with '#'.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch(Exception e) {
            // Any failure while building the URL is logged and reported as a failed download.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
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
    public ActionResult Export(OacdsealapplicationPaginationExportModel oacdsealapplicationPaginationExportModel) throws IOException {
        // At least one export field must be selected, and the check runs before any query.
        if(StringUtils.isEmpty(oacdsealapplicationPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object, and getTypeList also receives the
        // export's dataType.
        OacdsealapplicationPagination oacdsealapplicationPagination = JsonUtil.getJsonToBean(oacdsealapplicationPaginationExportModel, OacdsealapplicationPagination.class);
        List<OacdsealapplicationEntity> list = oacdsealapplicationService.getTypeList(oacdsealapplicationPagination, oacdsealapplicationPaginationExportModel.getDataType());
        //处理id字段转名称，若需要删除或增加字段可以在此操作
        for (OacdsealapplicationEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));

            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setDeptId(baseDataUtil.comSelectValues(entity.getDeptId()));
            entity.setCompanyName(entity.getCompanyNameName());
            entity.setIsNeedCeo(baseDataUtil.switchSelectValue(entity.getIsNeedCeo(), "开", "关"));
            entity.setXsName(baseDataUtil.userSelectValues(entity.getXsName()));
            entity.setXsManager(baseDataUtil.userSelectValues(entity.getXsManager()));
            entity.setApplyUploads(baseDataUtil.getFileNameInJson(entity.getApplyUploads()));
            entity.setServiceDept(entity.getServiceTypeName());
            entity.setApplyType(entity.getApplyTypeName());
        }
        List<OacdsealapplicationListVO> listVO = JsonUtil.getJsonToList(list, OacdsealapplicationListVO.class);
        for (OacdsealapplicationListVO oacdsealapplicationVO : listVO) {
            // applyForm is mapped through a fixed dictionary type id. For the three flags only "1"
            // becomes "是", and any other value, including null, becomes "否".
            oacdsealapplicationVO.setApplyForm(baseDataUtil.getDictName(oacdsealapplicationVO.getApplyForm(),"544509019822240197"));
            oacdsealapplicationVO.setIsOut(StrUtil.equals(oacdsealapplicationVO.getIsOut(),"1")?"是":"否");
            oacdsealapplicationVO.setIsVerificationReport(StrUtil.equals(oacdsealapplicationVO.getIsVerificationReport(),"1")?"是":"否");
            oacdsealapplicationVO.setIsBackFile(StrUtil.equals(oacdsealapplicationVO.getIsBackFile(),"1")?"是":"否");
        }
        // Serializing with an explicit pattern turns dates into "yyyy-MM-dd HH:mm:ss" strings
        // before the rows become maps for the sheet.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(oacdsealapplicationPaginationExportModel.getSelectKey()) ? oacdsealapplicationPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        // The workbook columns follow the order of the selected keys.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // An empty URL means creatModelExcel caught an exception, so the export is reported as
        // failed.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Maps each requested key to a column header and field name, skipping unknown keys. It then
     * writes the workbook under a unique temporary name, uploads it and returns its name and URL.
     * On any exception it returns a DownloadVO with no URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // For keys ["formid", "applyTitle", "other"] two columns are built, "单据编码" and "申请主题", and
        // "other" is ignored.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请时间", "creatorTime"));
                        break;
                    case "lastModifyUserId":
                        entitys.add(new ExcelExportEntity("修改用户", "lastModifyUserId"));
                        break;
                    case "lastModifyTime":
                        entitys.add(new ExcelExportEntity("修改时间", "lastModifyTime"));
                        break;
                    case "deptId":
                        entitys.add(new ExcelExportEntity("申请部门", "deptId"));
                        break;
                    case "formid":
                        entitys.add(new ExcelExportEntity("单据编码", "formid"));
                        break;
                    case "applyTitle":
                        entitys.add(new ExcelExportEntity("申请主题", "applyTitle"));
                        break;
                    case "serviceDept":
                        entitys.add(new ExcelExportEntity("业务类型", "serviceDept"));
                        break;
                    case "applyForm":
                        entitys.add(new ExcelExportEntity("申请形态", "applyForm"));
                        break;
                    case "applyType":
                        entitys.add(new ExcelExportEntity("申请证件类型", "applyType"));
                        break;
                    case "companyName":
                        entitys.add(new ExcelExportEntity("所属公司名称", "companyName"));
                        break;
                    case "applyReason":
                        entitys.add(new ExcelExportEntity("申请事由", "applyReason"));
                        break;
                    case "applyDetail":
                        entitys.add(new ExcelExportEntity("申请证件明细", "applyDetail"));
                        break;
                    case "isVerificationReport":
                        entitys.add(new ExcelExportEntity("是否为验收报告", "isVerificationReport"));
                        break;
                    case "isBackFile":
                        entitys.add(new ExcelExportEntity("是否归档", "isBackFile"));
                        break;
                    case "isOut":
                        entitys.add(new ExcelExportEntity("是否带走", "isOut"));
                        break;
                    case "isNeedCeo":
                        entitys.add(new ExcelExportEntity("总裁加批", "isNeedCeo"));
                        break;
                    case "xsName":
                        entitys.add(new ExcelExportEntity("销售经理", "xsName"));
                        break;
                    case "xsManager":
                        entitys.add(new ExcelExportEntity("项目经理", "xsManager"));
                        break;
                    case "applyUploads":
                        entitys.add(new ExcelExportEntity("附件", "applyUploads"));
                        break;
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("销售合同", "contractCode"));
                        break;
                    case "otherTypeDescription":
                        entitys.add(new ExcelExportEntity("其他类型", "otherTypeDescription"));
                        break;
                    case "stampRequirement":
                        entitys.add(new ExcelExportEntity("盖章要求", "stampRequirement"));
                        break;
                    case "belongDeptName":
                        entitys.add(new ExcelExportEntity("所属部门", "belongDeptName"));
                        break;
                    case "belongAreaName":
                        entitys.add(new ExcelExportEntity("区域", "belongAreaName"));
                        break;
                    default:
                        break;
                }
            }
        }
        // The export has no title row and a single sheet named "表单信息".
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // When no key matched a column, the blank workbook created here is written unchanged.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's yyyyMMdd date, "_" and a fresh uuid, so
                // concurrent exports on the same day write different files.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before the file is opened.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // 上传临时文件
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                } finally {
                    // The output stream is closed in finally, so it is released even when the
                    // write or the upload throws.
                    Collections.singletonList(output).get(0).close();
                }
            } finally {
                // The workbook is closed in the outer finally, after the stream, whether or not
                // export succeeded.
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch(Exception e) {
            // The error is logged and vo is returned without a URL, which Export turns into a
            // failure response.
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
    public ActionResult<OacdsealapplicationInfoVO> info(@PathVariable("id") String id) {
        // A missing id returns a failure instead of an empty view.
        OacdsealapplicationEntity entity = oacdsealapplicationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OacdsealapplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OacdsealapplicationInfoVO.class);

        // The creator's name goes into a separate field, so creatorUserId keeps the raw id.
        // lastModifyUserId below is instead overwritten with a name.
        if (StringUtils.isNotEmpty(vo.getCreatorUserId())) {
            vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        }
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        if (StringUtils.isNotEmpty(vo.getLastModifyUserId())) {
            vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        }
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        if (StringUtils.isNotEmpty(vo.getDeptId())) {
            vo.setDeptName(baseDataUtil.comSelectValues(vo.getDeptId()));
        }
        // contractCode is shown as the contract code and name joined by "--". For code "C001" and
        // name "Office" it reads "C001--Office". Nothing is set when no verify record matches.
        if(vo.getProjectId()!=null){
            RkContractVerifyEntity rkContractVerifyEntity = rkContractVerifyService.getInfo(vo.getProjectId());
            if(rkContractVerifyEntity!=null){
                vo.setContractCode(rkContractVerifyEntity.getContractCode()+"--"+rkContractVerifyEntity.getContractName());
            }
        }
        // These descriptions come from the entity's raw values and use the no-account variant of
        // the user lookup.
        vo.setCompanyNameDesc(entity.getCompanyNameName());
        vo.setXsNameDesc(baseDataUtil.userSelectValueNoAccount(entity.getXsName()));
        vo.setXsManagerDesc(baseDataUtil.userSelectValueNoAccount(entity.getXsManager()));

        // Seal base and seal use type keep their codes and gain dictionary names in separate
        // fields.
        vo.setSealBaseName(baseDataUtil.getDictName(vo.getSealBase(), "sealBaseOptions"));

        vo.setSealUseTypeName(baseDataUtil.getDictName(vo.getSealUseType(), "sealUseTypeOptions"));

        vo.setAnotherPersonName(baseDataUtil.userSelectValue(vo.getAnotherPerson()));

        if(vo.getBeforeSaleId()!=null){
            BeforeSaleBidEntity beforeSaleBidEntity = beforeSaleBidService.getInfo(vo.getBeforeSaleId());
            BeforeSaleBidInfoVO beforeSaleBidInfoVO = JsonUtil.getJsonToBean(beforeSaleBidEntity, BeforeSaleBidInfoVO.class);
            if(beforeSaleBidEntity!=null){
                // A missing customer gives an empty name, so the code reads "--" followed by the
                // tender name.
                String customerName = Optional.ofNullable(crmCustomerService.getInfo(beforeSaleBidEntity.getCustomerName())).map(c -> c.getName()).orElse("");
                vo.setBeforeSaleCode(customerName + "--" + beforeSaleBidInfoVO.getTenderName());
                if (beforeSaleBidInfoVO.getEndTime() != null) {
                    // endTime is a numeric timestamp passed to java.util.Date and formatted as
                    // yyyy-MM-dd in the server's default time zone.
                    Date d1 = new Date(beforeSaleBidInfoVO.getEndTime());
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    vo.setBeforeSaleEndTime(sf.format(d1));
                }
                vo.setBeforeSaleBidMargin(beforeSaleBidInfoVO.getBidMargin());
                vo.setBeforeSaleProjectBudget(beforeSaleBidInfoVO.getProjectBudget());
            }
        }

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException  {
        OacdsealapplicationUpForm oacdsealapplicationUpForm = JsonUtil.getJsonToBean(upData, OacdsealapplicationUpForm.class);
        // Same default engine id as create, and it is overridden the same way by a non-empty
        // flowId.
        String flowEngineId = "499249445943125189";
        if (StringUtils.isNotEmpty(oacdsealapplicationUpForm.getFlowId())) {
            flowEngineId = oacdsealapplicationUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // The record must exist. Otherwise the call returns a failure without touching the
        // workflow.
        OacdsealapplicationEntity entity = oacdsealapplicationService.getInfo(id);
        if (entity != null) {
            // The modifier and the time come from the current user and the clock. deptId is taken
            // from the stored entity, so a client value for it is discarded.
            oacdsealapplicationUpForm.setLastModifyUserId(userInfo.getUserId());
            oacdsealapplicationUpForm.setLastModifyTime(DateUtil.getNow());
            oacdsealapplicationUpForm.setDeptId(entity.getDeptId());
            // The steps below repeat create's enrichment step by step. A change to one path needs
            // the same change in the other so that stored names stay consistent.
            if (StringUtils.isNotEmpty(oacdsealapplicationUpForm.getOutBorrowTime())) {
                oacdsealapplicationUpForm.setOutBorrowTime(DateUtil.daFormatYmd(Long.parseLong(oacdsealapplicationUpForm.getOutBorrowTime())));
            }

            if(ObjectUtil.isNotEmpty(oacdsealapplicationUpForm.getPositionId())){
                oacdsealapplicationUpForm.setPositionName(baseDataUtil.posSelectValues(oacdsealapplicationUpForm.getPositionId()));
            }

            oacdsealapplicationUpForm.setServiceTypeName(baseDataUtil.getDictName(oacdsealapplicationUpForm.getServiceDept(),"OaSealType"));

            oacdsealapplicationUpForm.setQualificationInfoName(baseDataUtil.getDictName(oacdsealapplicationUpForm.getQualificationInfo(),"qualificationInfoOptions"));

            oacdsealapplicationUpForm.setApplyTypeName(baseDataUtil.getDictName(oacdsealapplicationUpForm.getApplyType(),"sealCertificatesType"));

            oacdsealapplicationUpForm.setBusinessName(baseDataUtil.userSelectValue(oacdsealapplicationUpForm.getSalerId()));

            oacdsealapplicationUpForm.setStampRequirement(baseDataUtil.getDictName(oacdsealapplicationUpForm.getStampRequirementId(),"stampRequirementOptions"));

            oacdsealapplicationUpForm.setFileType(baseDataUtil.getDictName(oacdsealapplicationUpForm.getFileTypeId(),"fileTypeOptions"));

            oacdsealapplicationUpForm.setBelongDeptName(baseDataUtil.getDictName(oacdsealapplicationUpForm.getBelongDept(),"belongDeptOptions"));

            oacdsealapplicationUpForm.setBelongAreaName(baseDataUtil.getDictName(oacdsealapplicationUpForm.getBelongArea(),"belongAreaOptions"));

            if (StrUtil.isNotEmpty(oacdsealapplicationUpForm.getCompanyName())) {
                oacdsealapplicationUpForm.setCompanyNameName(oaSealCompanyService.getInfo(oacdsealapplicationUpForm.getCompanyName()).getCompanyName());
            }

            if(!ObjectUtil.isEmpty(oacdsealapplicationUpForm.getSalerId())){
                UserEntity user = userService.getInfo(oacdsealapplicationUpForm.getSalerId());
                oacdsealapplicationUpForm.setDeptLast(user.getOrganizeId());
                oacdsealapplicationUpForm.setDeptLastName(baseDataUtil.comSelectValue(user.getOrganizeId(),"1"));

                OrganizeEntity organize = organizeService.getInfo(user.getOrganizeId());
                if (ObjectUtil.isNotEmpty(organize)) {
                    // As in create, deptOne is the third id in the organization's comma-separated
                    // tree, and it is set only when the tree has more than two entries.
                    List<String> deptTree = Arrays.asList(organize.getOrganizeIdTree().split(","));

                    if (deptTree.size() > 2) {
                        oacdsealapplicationUpForm.setDeptOne(deptTree.get(2));
                        oacdsealapplicationUpForm.setDeptOneName(baseDataUtil.comSelectValue(deptTree.get(2),"1"));
                    }
                }
            }


            if(StrUtil.isEmpty(oacdsealapplicationUpForm.getProjectName())&&StrUtil.isNotEmpty(oacdsealapplicationUpForm.getProjectId())){
                RkContractEntity contract = rkContractService.getInfo(oacdsealapplicationUpForm.getProjectId());
                if(ObjectUtil.isNotEmpty(contract)){
                    oacdsealapplicationUpForm.setProjectName(contract.getContractName());
                }
            }

            // The enriched form becomes the new entity. creatorTime is then copied from the stored
            // row, so update writes back the original creation time whatever the form held.
            OacdsealapplicationEntity subentity = JsonUtil.getJsonToBean(oacdsealapplicationUpForm, OacdsealapplicationEntity.class);
            subentity.setCreatorTime(entity.getCreatorTime());
            // The new entity is written under the path id.
            oacdsealapplicationService.update(id, subentity);
            // The workflow title is built the same way as in create: applyTitle, plus "-" and the
            // company name when a company is set.
            String companyName = StrUtil.isEmpty(oacdsealapplicationUpForm.getCompanyName())?"":"-"+oaSealCompanyService.getInfo(oacdsealapplicationUpForm.getCompanyName()).getCompanyName();
            // The workflow call receives the existing record id, so it saves or submits against
            // the same business key that create used.
            FlowUtil.saveOrSubmit(oacdsealapplicationUpForm.getTaskId(), flowEngineId, oacdsealapplicationUpForm.getTemplateId(), id, oacdsealapplicationUpForm, oacdsealapplicationUpForm.getStatus(),oacdsealapplicationUpForm.getApplyTitle()+companyName);

            return ActionResult.success("保存成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OacdsealapplicationEntity entity = oacdsealapplicationService.getInfo(id);
        if (entity != null) {
            // Only the id and the status of a submitted flow task are fetched. When such a task
            // exists it is deleted first, and a WorkFlowException stops the call before the record
            // is removed.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }

            // An id that matches no record still returns success, because nothing is deleted and
            // no error is raised.
            oacdsealapplicationService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 执行用印
     *
     * @param id
     * @param sealType
     * @return
     * @throws DataException
     */
    @PostMapping("/sealExecute/{id}/{sealType}")
    @DSTransactional
    public ActionResult sealExecute(@PathVariable("id") String id, @PathVariable("sealType") String sealType) throws DataException {
        OacdsealapplicationEntity oacdsealapplication = oacdsealapplicationService.getInfo(id);
        if (oacdsealapplication == null) {
            return ActionResult.fail("数据不存在");
        }
        // Each call creates a new execution record with its own id. Repeated calls therefore add
        // more records rather than replacing one.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaSealExecuteCrForm oaSealExecuteCrForm = new OaSealExecuteCrForm();
        // sealType from the path is stored as a raw code. sealExecuteList later labels it through
        // the dictionary.
        oaSealExecuteCrForm.setSealType(sealType);
        oaSealExecuteCrForm.setCreatorTime(DateUtil.getNow());
        oaSealExecuteCrForm.setCreatorUserId(userInfo.getUserId());
        OaSealExecuteEntity oaSealExecuteEntity = JsonUtil.getJsonToBean(oaSealExecuteCrForm, OaSealExecuteEntity.class);
        oaSealExecuteEntity.setParentId(id);
        // The parent type code ties the record to this kind of application. The list page and
        // sealExecuteList query with the same code.
        oaSealExecuteEntity.setParentType(OaSealExecuteEnum.SEAL_APPLICATION.getCode());
        oaSealExecuteEntity.setId(mainId);
        oaSealExecuteService.save(oaSealExecuteEntity);
        // The stored counter is incremented, with null treated as zero: null becomes 1, and 3
        // becomes 4.
        oacdsealapplication.setSealExecuteCount((oacdsealapplication.getSealExecuteCount() == null ? 0 : oacdsealapplication.getSealExecuteCount())+1);
        // The whole application entity is written back with its new count, in the same transaction
        // as the execution record.
        oacdsealapplicationService.update(id,oacdsealapplication);
        return ActionResult.success("保存成功");
    }

    /**
     * 用印执行列表
     *
     * @param id
     * @return
     */
    @PostMapping("/sealExecuteList/{id}")
    public ActionResult sealExecuteList(@PathVariable("id") String id) {
        // Returns every execution record of the application. The creator id is replaced with a
        // user name, and sealType gets the label from the same dictionary type used for applyType
        // in the list.
        List<OaSealExecuteEntity> list = oaSealExecuteService.getList(id, OaSealExecuteEnum.SEAL_APPLICATION.getCode());
        List<OaSealExecuteInfoVO> listVO = JsonUtil.getJsonToList(list, OaSealExecuteInfoVO.class);
        for (OaSealExecuteInfoVO oaSealExecuteInfoVO : listVO) {
            oaSealExecuteInfoVO.setCreatorUserId(baseDataUtil.userSelectValue(oaSealExecuteInfoVO.getCreatorUserId()));
            oaSealExecuteInfoVO.setSealType(baseDataUtil.getDictName(oaSealExecuteInfoVO.getSealType(), "502747994043452933"));
        }
        return ActionResult.success(listVO);
    }
    /**
     * This mapping has a single path segment, so it is distinct from /sealExecute/{id}/{sealType}.
     * It sets enabledFlow to "5" on the application and saves it.
     */
    @PostMapping("/sealExecute/{id}")
    public ActionResult backApprove(@PathVariable("id") String id) {
        OacdsealapplicationEntity entity = oacdsealapplicationService.getInfo(id);
        entity.setEnabledFlow("5");
        oacdsealapplicationService.update(id, entity);
        String flowEngineId = "499249445943125189";

        return ActionResult.success("驳回成功");
    }
}
