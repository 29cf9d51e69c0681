/*
 * Serves the REST endpoints for 领用申请 (consumption request) records: list, create, detail, update,
 * delete, and Excel export. A header row is stored through OaConsumingApplyService, and its detail
 * lines are stored through OaConsumingDetailService, linked by applyId. Create and update write
 * both tables. When status is 1, they also add to the applied counts on purchase plans. Both then
 * pass the record to FlowUtil.saveOrSubmit under one fixed flow engine id. Read endpoints swap
 * stored ids for display names before returning. Export turns the list into maps, picks columns
 * from a comma-separated key list, writes an XLSX file and returns a download link.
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
import com.zenrelix.erp.entity.ErpMaterialEntity;
import com.zenrelix.erp.service.ErpMaterialService;
import com.zenrelix.oa.entity.OaConsumingApplyEntity;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyCrForm;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyInfoVO;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyListVO;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyPagination;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyPaginationExportModel;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingApplyUpForm;
import com.zenrelix.oa.model.oaConsumingApply.OaConsumingDetailModel;
import com.zenrelix.oa.service.OaConsumingApplyService;
import com.zenrelix.oa.service.OaConsumingDetailService;
import com.zenrelix.purchase.model.oaPurchasePlan.OaPurchasePlanUpCountVO;
import com.zenrelix.purchase.service.OaPurchasePlanService;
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
 * 领用申请
 *
 */
@Api(tags = "领用申请表 主表", value = "oa")
@RestController
@RequestMapping("/api/oa/OaConsumingApply")
public class OaConsumingApplyController {

    /**
     * Only the two Excel endpoints use this logger, to record errors they catch.
     */
    private static final Logger log = LoggerFactory.getLogger(OaConsumingApplyController.class);


    /**
     * Converts stored user ids into display values for the list, export and detail responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaConsumingApplyService oaConsumingApplyService;
    @Autowired
    private OaConsumingDetailService oaConsumingDetailService;
    @Autowired
    private RkContractService contractService;
    @Autowired
    private RkContractProjectService rkContractProjectService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private ErpMaterialService erpMaterialService;
    @Autowired
    private OaPurchasePlanService oaPurchasePlanService;

    /**
     * 列表
     *
     * @param oaConsumingApplyPagination
     * @return
     */
   @PostMapping("/getList")
    public ActionResult list(@RequestBody OaConsumingApplyPagination oaConsumingApplyPagination) throws IOException {
        // After the query, this same pagination object is copied into the response's PaginationVO.
        // Whatever it holds once getList returns is what the client receives as paging data.
        List<OaConsumingApplyEntity> list = oaConsumingApplyService.getList(oaConsumingApplyPagination);
       for (OaConsumingApplyEntity entity : list) {
           // The user fields are overwritten on the entity itself, before conversion. The VOs
           // built below therefore carry display values instead of user ids.
           entity.setSaleManager(baseDataUtil.userSelectValues(entity.getSaleManager()));
           entity.setProjectManager(baseDataUtil.userSelectValues(entity.getProjectManager()));
           entity.setApplyPerson(baseDataUtil.userSelectValues(entity.getApplyPerson()));
       }
        // Copies by JSON round-trip, so only properties with matching names reach the VO.
        List<OaConsumingApplyListVO> listVO = JsonUtil.getJsonToList(list, OaConsumingApplyListVO.class);
        for (OaConsumingApplyListVO vo : listVO) {
            // Each non-blank id is replaced in place by a name. For example, a contractId whose
            // contract exists becomes that contract's name. If the lookup finds nothing, the raw
            // id is left in the field.
            if (!StrUtil.isBlank(vo.getContractId())){
                RkContractEntity rkContractEntity = contractService.getInfo(vo.getContractId());
                if (ObjectUtil.isNotEmpty(rkContractEntity)){
                    vo.setContractId(rkContractEntity.getContractName());
                }
            }
           if (!StrUtil.isBlank(vo.getProjectId())){
               RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(vo.getProjectId());
               if (ObjectUtil.isNotEmpty(projectEntity)){
                   vo.setProjectId(projectEntity.getProjectName());
               }
           }
         if (!StrUtil.isBlank(vo.getCustomerId())){
             CrmCustomerEntity customerEntity = crmCustomerService.getInfo(vo.getCustomerId());
             if (ObjectUtil.isNotEmpty(customerEntity)){
                 vo.setCustomerId(customerEntity.getName());
             }
         }
            // Requests only the status column of the record's submitted flow task. When no
            // submitted task exists, flowState is set explicitly to null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaConsumingApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaConsumingApplyCrForm oaConsumingApplyCrForm = JsonUtil.getJsonToBean(crData, OaConsumingApplyCrForm.class);
        // Update uses the same flow engine id, so create and update must keep this value in step.
        String flowEngineId = "577758014920998725";
        // The id is generated before anything is saved. It serves as the header key, as every
        // detail's applyId, and as the business key passed to the workflow.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaConsumingApplyEntity entity = JsonUtil.getJsonToBean(oaConsumingApplyCrForm, OaConsumingApplyEntity.class);
        entity.setId(mainId);
        //状态对应
        entity.setEnabledMark(oaConsumingApplyCrForm.getStatus());
        // The company always comes from the logged-in user's organization, never from the request
        // body.
        entity.setCompanyId(userInfo.getOrganizeId());
        oaConsumingApplyService.save(entity);
        // Each detail line gets a fresh id and points back to the header through applyId. Lines
        // are saved one at a time.
        List<OaConsumingDetailEntity> OaConsumingDetailList = JsonUtil.getJsonToList(oaConsumingApplyCrForm.getOaConsumingDetailList(), OaConsumingDetailEntity.class);
        for (OaConsumingDetailEntity entitys : OaConsumingDetailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setApplyId(entity.getId());
            oaConsumingDetailService.save(entitys);
        }
        //状态=1时，更新已申请的数量
        if (oaConsumingApplyCrForm.getStatus().intValue() == 1) {
            List<OaPurchasePlanUpCountVO> planList = JsonUtil.getJsonToList(OaConsumingDetailList, OaPurchasePlanUpCountVO.class);
            oaPurchasePlanService.updateAppliedCount(planList,"add");
        }
        // The workflow title is the project name. It stays an empty string when the project id
        // matches no project.
        RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(oaConsumingApplyCrForm.getProjectId());
        String title = "";
        if (ObjectUtil.isNotEmpty(projectEntity)) {
            title = projectEntity.getProjectName();
        }
        // Runs last, inside the @DSTransactional method, so an exception here leaves the method
        // after the header, detail and count writes above. The form's task id, template id and
        // status are passed through with mainId.
        FlowUtil.saveOrSubmit(oaConsumingApplyCrForm.getTaskId(), flowEngineId, oaConsumingApplyCrForm.getTemplateId(), mainId, oaConsumingApplyCrForm, oaConsumingApplyCrForm.getStatus(), title);
        return ActionResult.success("保存成功");
    }


    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link is built from the given endpoint prefix and a '#'-joined string of the user id,
        // the file name and "Temporary".
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息" + ".xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            // Any failure while building the link is logged and turned into a failure result
            // instead of propagating.
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaConsumingApplyPaginationExportModel oaConsumingApplyPaginationExportModel) throws IOException {
        // A request without selectKey is rejected before any query runs, because the keys decide
        // which columns exist.
        if (StringUtil.isEmpty(oaConsumingApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object by property name. getTypeList also
        // receives dataType to choose which rows to export.
        OaConsumingApplyPagination oaConsumingApplyPagination = JsonUtil.getJsonToBean(oaConsumingApplyPaginationExportModel, OaConsumingApplyPagination.class);

        List<OaConsumingApplyEntity> list = oaConsumingApplyService.getTypeList(oaConsumingApplyPagination, oaConsumingApplyPaginationExportModel.getDataType());
     for (OaConsumingApplyEntity entity : list) {
           entity.setSaleManager(baseDataUtil.userSelectValues(entity.getSaleManager()));
           entity.setProjectManager(baseDataUtil.userSelectValues(entity.getProjectManager()));
           entity.setApplyPerson(baseDataUtil.userSelectValues(entity.getApplyPerson()));
       }
        List<OaConsumingApplyListVO> listVO = JsonUtil.getJsonToList(list, OaConsumingApplyListVO.class);
        for (OaConsumingApplyListVO vo : listVO){

        }

        // The VOs are serialized with dates formatted as "yyyy-MM-dd HH:mm:ss" and parsed back
        // into maps. Date cells therefore export as that text.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys are split on commas. For example, "contractCode,applyDate" gives two keys, which
        // become two columns in that order.
        String[] keys = !StringUtil.isEmpty(oaConsumingApplyPaginationExportModel.getSelectKey()) ? oaConsumingApplyPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        //导出表名(防止表名重复)
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and returns a VO with no URL. A blank URL is the
        // only failure signal here.
        if (StrUtil.isBlank(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognized key, in the order the keys are given. Unknown keys add
     * nothing. For example, "applyPerson,foo,projectId" yields two columns: 申请人 and 项目id. Each
     * map's value under that key fills the column.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        //写入数据
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "contractId":
                        entitys.add(new ExcelExportEntity("销售合同id", "contractId"));
                        break;
                    case "contractCode":
                        entitys.add(new ExcelExportEntity("销售合同code", "contractCode"));
                        break;
                    case "saleManager":
                        entitys.add(new ExcelExportEntity("销售经理", "saleManager"));
                        break;
                    case "contractLevel":
                        entitys.add(new ExcelExportEntity("合同级别", "contractLevel"));
                        break;
                    case "customerId":
                        entitys.add(new ExcelExportEntity("客户id", "customerId"));
                        break;
                    case "projectId":
                        entitys.add(new ExcelExportEntity("项目id", "projectId"));
                        break;
                    case "projectCode":
                        entitys.add(new ExcelExportEntity("项目编号", "projectCode"));
                        break;
                    case "projectManager":
                        entitys.add(new ExcelExportEntity("项目经理", "projectManager"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("申请说明", "description"));
                        break;
                    case "applyPerson":
                        entitys.add(new ExcelExportEntity("申请人", "applyPerson"));
                        break;
                    case "applyDate":
                        entitys.add(new ExcelExportEntity("申请时间", "applyDate"));
                        break;
                }
            }
        }
        // There is no title row, one sheet named 表单信息, and the XLSX format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        //创建excel
        try {
            // This blank workbook is what gets written when no key matched a column, so an empty
            // file is still produced and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date plus a UUID keeps file names from clashing between exports made on the
                // same day.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file is written under the temporary path, then uploaded to the configured
                // storage type under "temporary". Name and URL are set only after both steps
                // succeed.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // The finally block closes whichever workbook is held at this point, whether or
                // not writing succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller receives a VO whose name and URL
            // are unset.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 详情
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaConsumingApplyInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a failure result before any detail lookup.
        OaConsumingApplyEntity entity = oaConsumingApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
       OaConsumingApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaConsumingApplyInfoVO.class);
        // Detail lines are read through the header service, keyed by the header id.
        List<OaConsumingDetailEntity> OaConsumingDetailList = oaConsumingApplyService.GetOaConsumingDetailList(id);
        List<OaConsumingDetailModel> consumingDetailModels = JsonUtil.getJsonToList(OaConsumingDetailList, OaConsumingDetailModel.class);
        for (OaConsumingDetailModel consumingDetailModel : consumingDetailModels) {
            // Each detail's material code is looked up in ERP materials to fill name, brand and
            // model. If the code is not found, those three fields are left unset.
            ErpMaterialEntity codeInfo = erpMaterialService.getCodeInfo(consumingDetailModel.getMaterialCode());
            if (ObjectUtil.isNotEmpty(codeInfo)){
                consumingDetailModel.setMaterialName(codeInfo.getFullName());
                consumingDetailModel.setMaterialBrand(codeInfo.getBrand());
                consumingDetailModel.setMaterialModel(codeInfo.getModel());
            }
        }
        vo.setOaConsumingDetailList(consumingDetailModels);
        // Unlike the list, the sale manager id is kept, and its display value goes into
        // saleManagerName.
        if (!StrUtil.isBlank(vo.getSaleManager())) {
            vo.setSaleManagerName(baseDataUtil.userSelectValue(vo.getSaleManager()));
        }
        // customerId is overwritten with the customer name. The project id is kept, and its name
        // goes into projectName.
        if (!StrUtil.isBlank(vo.getCustomerId())){
            CrmCustomerEntity customerEntity = crmCustomerService.getInfo(vo.getCustomerId());
            if (ObjectUtil.isNotEmpty(customerEntity)){
                vo.setCustomerId(customerEntity.getName());
            }
        }
        if (!StrUtil.isBlank(vo.getProjectId())){
            RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(vo.getProjectId());
            if (ObjectUtil.isNotEmpty(projectEntity)){
                vo.setProjectName(projectEntity.getProjectName());
            }
        }
        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id     主键值
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaConsumingApplyUpForm oaConsumingApplyUpForm = JsonUtil.getJsonToBean(upData, OaConsumingApplyUpForm.class);
        String flowEngineId = "577758014920998725";
        // The id must match an existing row. Otherwise no write happens and a failure result is
        // returned.
        OaConsumingApplyEntity entity = oaConsumingApplyService.getInfo(id);
        if (entity != null) {
            OaConsumingApplyEntity subentity = JsonUtil.getJsonToBean(oaConsumingApplyUpForm, OaConsumingApplyEntity.class);
            subentity.setEnabledMark(oaConsumingApplyUpForm.getStatus());
            // The header is updated from a fresh entity built from the form. enabledMark is again
            // taken from status.
            oaConsumingApplyService.update(id, subentity);
            // Detail lines are replaced wholesale: all lines for this id are deleted, then the
            // submitted list is inserted with new ids. Detail ids therefore change on every
            // update.
            oaConsumingDetailService.deleteListByApplyId(id);
            List<OaConsumingDetailEntity> OaConsumingDetailList = JsonUtil.getJsonToList(oaConsumingApplyUpForm.getOaConsumingDetailList(), OaConsumingDetailEntity.class);
            for (OaConsumingDetailEntity entitys : OaConsumingDetailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setApplyId(entity.getId());
                oaConsumingDetailService.save(entitys);
            }
            //状态=1时，更新已申请的数量
            if (oaConsumingApplyUpForm.getStatus().intValue() == 1) {
                List<OaPurchasePlanUpCountVO> planList = JsonUtil.getJsonToList(OaConsumingDetailList, OaPurchasePlanUpCountVO.class);
                oaPurchasePlanService.updateAppliedCount(planList,"add");
            }
            RkContractProjectEntity projectEntity = rkContractProjectService.getInfo(oaConsumingApplyUpForm.getProjectId());
            String title = "";
            if (ObjectUtil.isNotEmpty(projectEntity)) {
                title = projectEntity.getProjectName();
            }
            // The path id, not a new one, is the business key handed to the workflow.
            FlowUtil.saveOrSubmit(oaConsumingApplyUpForm.getTaskId(), flowEngineId, oaConsumingApplyUpForm.getTemplateId(), id, oaConsumingApplyUpForm, oaConsumingApplyUpForm.getStatus(), title);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }


    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaConsumingApplyEntity entity = oaConsumingApplyService.getInfo(id);
        if (entity != null) {
            // Fetches only the id and status of the record's submitted flow task. A record with no
            // submitted task skips the workflow deletion.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity != null){
                try {
                    // The workflow is deleted first. If that fails, its message is returned, and
                    // the header and details stay untouched.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The header is removed, then every detail line with this applyId.
            oaConsumingApplyService.delete(entity);
            oaConsumingDetailService.deleteListByApplyId(id);
        }
        // The same success result is returned when no record matches the id.
        return ActionResult.success("删除成功");
    }


}
