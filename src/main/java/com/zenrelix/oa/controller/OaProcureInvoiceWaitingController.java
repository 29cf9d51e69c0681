/*
 * Serves REST endpoints for warehouse-entry requests built from purchase invoice details. Each
 * request is a main record plus detail rows linked by parent id, and a workflow process is keyed
 * by the main record's id. getInvoiceDetail turns selected invoice detail rows into a prefilled
 * form that the client can post back to create. Create and update save the main record and its
 * details; when the form's status equals the workflow Handle code, they also stamp each linked
 * invoice detail row with the new detail id and that status before FlowUtil.saveOrSubmit runs.
 * List, info and export read records and replace creator ids with display values, and export
 * writes the chosen columns to an uploaded xlsx file.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;
import com.zenrelix.contract.entity.RkProcureInvoiceManageEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkProcureInvoiceDetailRelService;
import com.zenrelix.contract.service.RkProcureInvoiceManageService;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingEntity;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingCrForm;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingDetailModel;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingInfoVO;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingListVO;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingPagination;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingPaginationExportModel;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingUpForm;
import com.zenrelix.oa.service.OaProcureInvoiceWaitingDetailService;
import com.zenrelix.oa.service.OaProcureInvoiceWaitingService;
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
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * 采购发票办理入库
 *
 */
@Slf4j
@RestController
@Api(tags = "采购发票办理入库", value = "oa")
@RequestMapping("/api/oa/OaProcureInvoiceWaiting")
public class OaProcureInvoiceWaitingController {
    /**
     * Turns a stored creator user id into its display value for list, export and info responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file folder and the file storage type used when an export is written
     * and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaProcureInvoiceWaitingService oaProcureInvoiceWaitingService;
    @Autowired
    private OaProcureInvoiceWaitingDetailService oa_procureInvoiceWaitingDetailService;
    /**
     * Holds the invoice detail rows whose warehouse waiting flow id and status are set on submit
     * and cleared again on update.
     */
    @Autowired
    private RkProcureInvoiceDetailRelService rkProcureInvoiceDetailRelService;
    @Autowired
    private RkProcureInvoiceManageService rkProcureInvoiceManageService;
    @Autowired
    private RkProcureManageService rkProcureManageService;

    /**
     * 列表
     *
     * @param oaProcureInvoiceWaitingPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination) throws IOException {
        // The same pagination object is copied into the response's PaginationVO at the end, so the
        // client gets whatever paging fields it holds after this call.
        List<OaProcureInvoiceWaitingEntity> list = oaProcureInvoiceWaitingService.getList(oaProcureInvoiceWaitingPagination);

        //处理id字段转名称
        for (OaProcureInvoiceWaitingEntity entity : list) {
            // Overwrites the id in place with its display value, so these entities must not be
            // saved back after this loop.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }

        List<OaProcureInvoiceWaitingListVO> listVO = JsonUtil.getJsonToList(list, OaProcureInvoiceWaitingListVO.class);

        for (OaProcureInvoiceWaitingListVO vo : listVO) {
        }
        for (OaProcureInvoiceWaitingListVO vo : listVO) {
            // Runs one workflow lookup per row; rows with no submitted task get a null flow state
            // rather than keeping a copied value.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaProcureInvoiceWaitingPagination, PaginationVO.class);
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
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form through a JSON round trip, so keys that match no
        // form property are dropped.
        OaProcureInvoiceWaitingCrForm oaProcureInvoiceWaitingCrForm = JsonUtil.getJsonToBean(crData, OaProcureInvoiceWaitingCrForm.class);

        String visualId = "708229983671166085";
        // The id is generated before saving so that the main record, every detail's parentId and
        // the workflow process all share it.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator fields are set on the form before conversion so that they are copied into the
        // entity; any client-sent values are replaced.
        oaProcureInvoiceWaitingCrForm.setCreatorUserId(userInfo.getUserId());
        oaProcureInvoiceWaitingCrForm.setCreatorTime(DateUtil.getNow());
        OaProcureInvoiceWaitingEntity entity = JsonUtil.getJsonToBean(oaProcureInvoiceWaitingCrForm, OaProcureInvoiceWaitingEntity.class);
        entity.setId(mainId);
        // The main record is saved first because each detail row below stores its id as parentId.
        oaProcureInvoiceWaitingService.save(entity);
        List<OaProcureInvoiceWaitingDetailEntity> Oa_procure_invoice_waiting_detailList = JsonUtil.getJsonToList(oaProcureInvoiceWaitingCrForm.getOaProcureInvoiceWaitingDetailList(), OaProcureInvoiceWaitingDetailEntity.class);
        // Every detail gets a new random id regardless of any id in the request, so ids from
        // getInvoiceDetail are not kept.
        for (OaProcureInvoiceWaitingDetailEntity entitys : Oa_procure_invoice_waiting_detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oa_procureInvoiceWaitingDetailService.save(entitys);
            // 提交时同步更新发票明细的流程id和状态
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaProcureInvoiceWaitingCrForm.getStatus())) {
                // Only a submit (status equal to the Handle code) marks the linked invoice detail;
                // saving a draft leaves it untouched, and a missing invoice detail only skips the
                // marking because the detail row is already saved.
                RkProcureInvoiceDetailRelEntity rkProcureInvoiceDetailRelEntity = rkProcureInvoiceDetailRelService.getInfo(entitys.getInvoiceDetailId());
                if (rkProcureInvoiceDetailRelEntity == null) {
                    continue;
                }
                // The invoice detail points at the new detail row's id, not at the main record's
                // id.
                rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowId(entitys.getId());
                rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowStatus(oaProcureInvoiceWaitingCrForm.getStatus());
                rkProcureInvoiceDetailRelService.updateById(rkProcureInvoiceDetailRelEntity);
            }
        }

        // Runs after all rows are saved and uses mainId as the process id, so the workflow task
        // later found by getFlowTaskSubmited in list and delete is keyed by the main record's id.
        FlowUtil.saveOrSubmit(oaProcureInvoiceWaitingCrForm.getTaskId(), oaProcureInvoiceWaitingCrForm.getFlowId(), oaProcureInvoiceWaitingCrForm.getTemplateId(), mainId, oaProcureInvoiceWaitingCrForm, oaProcureInvoiceWaitingCrForm.getStatus(), oaProcureInvoiceWaitingCrForm.getProcureCode());
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaProcureInvoiceWaitingCrForm.getStatus())) {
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
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The token has the form userId#file name#Temporary and is passed with the
            // DownloadModel path prefix; on an error the log entry is written and an empty
            // DownloadVO is still returned as success.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() +
                    "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 文件导出
     *
     * @param oaProcureInvoiceWaitingPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaProcureInvoiceWaitingPaginationExportModel oaProcureInvoiceWaitingPaginationExportModel) throws IOException {
        // At least one export column is required; an empty selectKey stops the export before any
        // query.
        if (StringUtils.isEmpty(oaProcureInvoiceWaitingPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination = JsonUtil.getJsonToBean(oaProcureInvoiceWaitingPaginationExportModel, OaProcureInvoiceWaitingPagination.class);
        // Unlike list, rows come from getTypeList with the export model's dataType, which chooses
        // which rows are exported.
        List<OaProcureInvoiceWaitingEntity> list = oaProcureInvoiceWaitingService.getTypeList(oaProcureInvoiceWaitingPagination, oaProcureInvoiceWaitingPaginationExportModel.getDataType());

        //处理id字段转名称
        for (OaProcureInvoiceWaitingEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }

        List<OaProcureInvoiceWaitingListVO> listVO = JsonUtil.getJsonToList(list, OaProcureInvoiceWaitingListVO.class);
        for (OaProcureInvoiceWaitingListVO vo : listVO) {
        }

        // Serialising with the date pattern first turns date fields into "yyyy-MM-dd HH:mm:ss"
        // strings, so the map values written to cells are already formatted.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys are comma separated; for example "procureCode,billNumber" gives two keys in that
        // order, which become the column order.
        String[] keys = !StringUtils.isEmpty(oaProcureInvoiceWaitingPaginationExportModel.getSelectKey()) ? oaProcureInvoiceWaitingPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own exceptions and leaves the URL empty, so an empty URL is
        // the only sign of failure here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per known key, writes the rows to an xlsx file in the temporary folder,
     * uploads it and returns its name and download URL, or an empty DownloadVO if any step throws.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> mapList, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Unknown keys are skipped without error; for example "billNumber,foo,procureCode" yields
        // two columns, 票据号 then 采购合同号.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    case "procureCode":
                        entitys.add(new ExcelExportEntity("采购合同号", "procureCode"));
                        break;
                    case "supplierName":
                        entitys.add(new ExcelExportEntity("供应商名称", "supplierName"));
                        break;
                    case "billNumber":
                        entitys.add(new ExcelExportEntity("票据号", "billNumber"));
                        break;
                    default:
                        break;
                }
            }
        }
        // A null title puts no title row above the header, and every export uses the same sheet
        // name.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // If no key matched a column, this blank workbook is written unchanged, so a file is
            // still produced and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, mapList);
                }
                // The name follows the pattern 表单信息yyyyMMdd_<uuid>.xlsx; the random part keeps two
                // exports on the same day from using the same file.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (
                    FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))
                ) {
                    workbook.write(output);
                    // The local file is written first and then handed to the configured storage
                    // under the temporary folder; the URL is only set after the upload call
                    // returns.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // Uses the same userId#name#Temporary token layout as the template download.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // Closing happens whether or not writing or uploading threw, and any exception
                // then reaches the outer catch.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller gets a DownloadVO without a URL
            // instead of an exception.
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
    public ActionResult<OaProcureInvoiceWaitingInfoVO> info(@PathVariable("id") String id) {
        // A missing id returns a failure result rather than an empty form.
        OaProcureInvoiceWaitingEntity entity = oaProcureInvoiceWaitingService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProcureInvoiceWaitingInfoVO vo = JsonUtil.getJsonToBean(entity, OaProcureInvoiceWaitingInfoVO.class);
        // The creator id is replaced with its display value, so this response is for display only
        // and should not be sent back as an update form.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }

        // Details are read through the main service by parent id and returned as models with their
        // stored ids.
        List<OaProcureInvoiceWaitingDetailEntity> Oa_procure_invoice_waiting_detailList = oaProcureInvoiceWaitingService.getOa_procure_invoice_waiting_detailList(id);
        for (OaProcureInvoiceWaitingDetailEntity entity1 : Oa_procure_invoice_waiting_detailList) {
        }
        vo.setOaProcureInvoiceWaitingDetailList(JsonUtil.getJsonToList(Oa_procure_invoice_waiting_detailList, OaProcureInvoiceWaitingDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 编辑
     *
     * @param id     主键值
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // The path id, not any id in the body, chooses the record that is updated.
        OaProcureInvoiceWaitingUpForm oaProcureInvoiceWaitingUpForm = JsonUtil.getJsonToBean(upData, OaProcureInvoiceWaitingUpForm.class);

        String visualId = "708229983671166085";
        UserInfo userInfo = userProvider.get();
        OaProcureInvoiceWaitingEntity entity = oaProcureInvoiceWaitingService.getInfo(id);
        if (entity != null) {
            // Creator user and time are copied from the stored record so an edit cannot change
            // them.
            OaProcureInvoiceWaitingEntity subentity = JsonUtil.getJsonToBean(oaProcureInvoiceWaitingUpForm, OaProcureInvoiceWaitingEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            //基本信息主表赋值
            oaProcureInvoiceWaitingService.update(id, subentity);
            // 将操作过的明细表赋值为初始值
            List<OaProcureInvoiceWaitingDetailEntity> preDetailList = oaProcureInvoiceWaitingService.getOa_procure_invoice_waiting_detailList(id);
            // Clears the flow id to an empty string and the status to null on every invoice detail
            // linked by the previous details, so that invoice details dropped from the form stop
            // pointing at detail rows deleted below; submitted ones are stamped again in the loop
            // that follows.
            for (OaProcureInvoiceWaitingDetailEntity v : preDetailList) {
                RkProcureInvoiceDetailRelEntity rkProcureInvoiceDetailRelEntity = rkProcureInvoiceDetailRelService.getById(v.getInvoiceDetailId());
                if (rkProcureInvoiceDetailRelEntity == null) {
                    continue;
                }
                rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowId("");
                rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowStatus(null);
                rkProcureInvoiceDetailRelService.updateById(rkProcureInvoiceDetailRelEntity);
            }
            QueryWrapper<OaProcureInvoiceWaitingDetailEntity> Oa_procure_invoice_waiting_detailqueryWrapper = new QueryWrapper<>();
            Oa_procure_invoice_waiting_detailqueryWrapper.lambda().eq(OaProcureInvoiceWaitingDetailEntity::getParentId, entity.getId());
            // All previous details are removed by parent id and the form's list is inserted with
            // fresh ids, so detail ids change on every update.
            oa_procureInvoiceWaitingDetailService.remove(Oa_procure_invoice_waiting_detailqueryWrapper);
            //子表赋值
            List<OaProcureInvoiceWaitingDetailEntity> Oa_procure_invoice_waiting_detailList = JsonUtil.getJsonToList(oaProcureInvoiceWaitingUpForm.getOaProcureInvoiceWaitingDetailList(), OaProcureInvoiceWaitingDetailEntity.class);
            for (OaProcureInvoiceWaitingDetailEntity entitys : Oa_procure_invoice_waiting_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oa_procureInvoiceWaitingDetailService.save(entitys);
                // 明细表主键关联,同时修改发票明细的流程id
                if (FlowTaskStatusEnum.Handle.getCode().equals(oaProcureInvoiceWaitingUpForm.getStatus())) {
                    // Same rule as create: only a submit stamps the invoice detail with the new
                    // detail id, and a missing invoice detail is skipped after its detail row is
                    // saved.
                    RkProcureInvoiceDetailRelEntity rkProcureInvoiceDetailRelEntity = rkProcureInvoiceDetailRelService.getInfo(entitys.getInvoiceDetailId());
                    if (rkProcureInvoiceDetailRelEntity == null) {
                        continue;
                    }
                    rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowId(entitys.getId());
                    rkProcureInvoiceDetailRelEntity.setWarehouseWaitingFlowStatus(oaProcureInvoiceWaitingUpForm.getStatus());
                    rkProcureInvoiceDetailRelService.updateById(rkProcureInvoiceDetailRelEntity);
                }
            }
            // Uses the path id as the process id, matching the id create used, so the same
            // workflow process is saved or submitted again.
            FlowUtil.saveOrSubmit(oaProcureInvoiceWaitingUpForm.getTaskId(), oaProcureInvoiceWaitingUpForm.getFlowId(), oaProcureInvoiceWaitingUpForm.getTemplateId(), id, oaProcureInvoiceWaitingUpForm, oaProcureInvoiceWaitingUpForm.getStatus(), oaProcureInvoiceWaitingUpForm.getProcureCode());
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaProcureInvoiceWaitingUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            }
            return ActionResult.success("更新成功");
        }
        // A missing id writes nothing and returns a failure result.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        OaProcureInvoiceWaitingEntity entity = oaProcureInvoiceWaitingService.getInfo(id);
        if (entity != null) {
            // The workflow is deleted only when a submitted task exists; a workflow error is
            // printed and returned, and the record is kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId,
                    FlowTaskEntity::getStatus);
            // The workflow is removed before the main record, so if that removal fails the method
            // returns early and the record and its details stay in place.
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The main record is deleted before its details; both steps only run when the record
            // exists.
            oaProcureInvoiceWaitingService.delete(entity);

            QueryWrapper<OaProcureInvoiceWaitingDetailEntity> queryWrapperOa_procure_invoice_waiting_detail = new QueryWrapper<>();
            queryWrapperOa_procure_invoice_waiting_detail.lambda().eq(OaProcureInvoiceWaitingDetailEntity::getParentId, entity.getId());
            oa_procureInvoiceWaitingDetailService.remove(queryWrapperOa_procure_invoice_waiting_detail);
        }
        // Success is returned even when no record had this id.
        return ActionResult.success("删除成功");
    }

    /**
     * 获取发票明细
     *
     * @param ids 发票明细ids
     * @return ignore
     */
    @PostMapping("/getInvoiceDetail")
    public ActionResult invoiceDetail(@RequestBody List<String> ids) throws IOException {
        // The ids are invoice detail row ids chosen by the client; the result is a prefilled form
        // that the client posts to create, and nothing is saved here.
        List<RkProcureInvoiceDetailRelEntity> list = rkProcureInvoiceDetailRelService.getInfoByIds(ids);
        List<OaProcureInvoiceWaitingDetailModel> listVO = JsonUtil.getJsonToList(list, OaProcureInvoiceWaitingDetailModel.class);
        List<String> procureCodeList = CollectionUtil.list(false);
        List<String> supplierList = CollectionUtil.list(false);
        List<String> billNumberList = CollectionUtil.list(false);
        for (OaProcureInvoiceWaitingDetailModel vo : listVO) {
            // Moves the invoice detail's own id into invoiceDetailId and gives the row a new
            // random id, so that create and update can link back to the invoice detail through
            // invoiceDetailId.
            vo.setInvoiceDetailId(vo.getId());
            vo.setInvoiceId(vo.getInvoiceId());
            vo.setId(RandomUtil.uuId());
            // Material, amount and invoice fields are filled only when the row has an invoice id;
            // other rows keep what the JSON copy gave them.
            if (StrUtil.isNotEmpty(vo.getInvoiceId())) {
                RkProcureInvoiceManageEntity rkProcureInvoiceManageEntity = rkProcureInvoiceManageService.getById(vo.getInvoiceId());
                RkProcureInvoiceDetailRelEntity rkProcureInvoiceDetailRelEntity = rkProcureInvoiceDetailRelService.getById(vo.getInvoiceDetailId());
                vo.setMaterialCode(rkProcureInvoiceDetailRelEntity.getMaterialCode());
                vo.setMaterialName(rkProcureInvoiceDetailRelEntity.getInvoiceDetailName());
                vo.setMaterialSpecification(rkProcureInvoiceDetailRelEntity.getSpecificationModel());
                // An empty number or total becomes the string "0", so the form never carries an
                // empty amount.
                vo.setNumber(ObjectUtil.isNotEmpty(rkProcureInvoiceDetailRelEntity.getNumber()) ? rkProcureInvoiceDetailRelEntity.getNumber().toString() : "0");
                vo.setPriceTaxTotal(ObjectUtil.isNotEmpty(rkProcureInvoiceDetailRelEntity.getTotalPriceTax()) ? rkProcureInvoiceDetailRelEntity.getTotalPriceTax().toString() : "0");
                if (ObjectUtil.isNotEmpty(rkProcureInvoiceManageEntity)) {
                    vo.setProcureId(rkProcureInvoiceManageEntity.getProcureId());
                    // The supplier name starts as the invoice's applyName and is replaced by the
                    // purchase record's supplierName when the invoice has a procureId and that
                    // record exists.
                    vo.setSupplierName(rkProcureInvoiceManageEntity.getApplyName());
                    if(ObjectUtil.isNotEmpty(rkProcureInvoiceManageEntity.getInvoiceDate())){
                        // The invoice date is sent as epoch milliseconds from getTime(), and left
                        // unset when the invoice has no date.
                        vo.setInvoiceDate(rkProcureInvoiceManageEntity.getInvoiceDate().getTime());
                    }
                    vo.setInvoiceNumber(rkProcureInvoiceManageEntity.getBillNumber());
                    if(ObjectUtil.isNotEmpty(rkProcureInvoiceManageEntity.getProcureId())) {
                        RkProcureManageEntity rkProcureManagerEntity = rkProcureManageService.getById(rkProcureInvoiceManageEntity.getProcureId());
                        if(ObjectUtil.isNotEmpty(rkProcureManagerEntity)){
                            vo.setSupplierName(rkProcureManagerEntity.getSupplierName());
                        }
                    }
                }
            }

            // One entry is added per row, with no removal of duplicates; for example two rows from
            // invoice B1 give a billNumber of "B1,B1".
            billNumberList.add(vo.getInvoiceNumber());
            procureCodeList.add(vo.getProcureCode());
            supplierList.add(vo.getSupplierName());

        }
        OaProcureInvoiceWaitingCrForm oaProcureInvoiceWaitingCrForm = new OaProcureInvoiceWaitingCrForm();
        oaProcureInvoiceWaitingCrForm.setOaProcureInvoiceWaitingDetailList(listVO);
        // The joined strings fill the form's header fields; rows are joined in the order the
        // service returned them.
        oaProcureInvoiceWaitingCrForm.setProcureCode(procureCodeList.stream().collect(Collectors.joining(",")));
        oaProcureInvoiceWaitingCrForm.setSupplierName(supplierList.stream().collect(Collectors.joining(",")));
        oaProcureInvoiceWaitingCrForm.setBillNumber(billNumberList.stream().collect(Collectors.joining(",")));
        return ActionResult.success(oaProcureInvoiceWaitingCrForm);
    }
}
