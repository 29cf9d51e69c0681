/*
 * REST endpoints for warehouse-out records that run through an approval workflow: a paged list,
 * create, update, detail, delete, an Excel template link and an Excel export. The list and export
 * both swap stored user ids and dictionary codes on each entity for display names, then copy the
 * entities into list VOs through JSON. Create and update first write the record through the
 * service and then hand the same record id to FlowUtil.saveOrSubmit, which either saves a draft
 * task or submits it. Delete removes workflow data for the record, when a submitted task exists,
 * before removing the record itself.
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
import com.zenrelix.oa.entity.OaWarehouseOutEntity;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutCrForm;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutInfoVO;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutListVO;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutPagination;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutPaginationExportModel;
import com.zenrelix.oa.model.oawarehouseout.OaWarehouseOutUpForm;
import com.zenrelix.oa.service.OaWarehouseOutService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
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

/**
 * 出库流程
 */
@RestController
@Api(tags = "星河出库流程", value = "oa")
@RequestMapping("/api/oa/OaWarehouseOut")
public class OaWarehouseOutController {
    /**
     * Used only on the failure paths of template download and Excel export, which log the
     * exception message.
     */
    private static final Logger log = LoggerFactory.getLogger(OaWarehouseOutController.class);

    /**
     * Turns stored user ids and dictionary codes into display names for the list, export and
     * detail responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary directory the export file is written to and the file storage type
     * used when uploading it.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose ids are stamped on new records and put into download URLs.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Persistence for warehouse-out entities; every endpoint reads or writes through it.
     */
    @Autowired
    private OaWarehouseOutService oaWarehouseOutService;


    /**
     * The same pagination object is passed to the service and later copied into the response, so
     * the response carries whatever paging values it holds after the query.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaWarehouseOutPagination oaWarehouseOutPagination) throws IOException {
            List<OaWarehouseOutEntity> list = oaWarehouseOutService.getList(oaWarehouseOutPagination);
        //处理id字段转名称
            for (OaWarehouseOutEntity entity : list) {
                    // The creator goes through the single-value user lookup, while business person
                    // and approver use the multi-value lookup; each getDictName call names the
                    // dictionary its field's code is resolved in.
                    entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
                    entity.setBussinessName(baseDataUtil.userSelectValues(entity.getBussinessName()));
                    entity.setBelongDept(baseDataUtil.getDictName(entity.getBelongDept(),"ShWarehouseOutDept"));
                    entity.setBussinessArea(baseDataUtil.getDictName(entity.getBussinessArea(),"ShWarehouseOutArea"));
                    entity.setApprovedBy(baseDataUtil.userSelectValues(entity.getApprovedBy()));
                    entity.setIsBackMoney(baseDataUtil.getDictName(entity.getIsBackMoney(),"whether"));
                    entity.setIsBackContract(baseDataUtil.getDictName(entity.getIsBackContract(),"whether"));
                    entity.setProductType(baseDataUtil.getDictName(entity.getProductType(),"ShWarehouseOutProductType"));
                    entity.setContractType(baseDataUtil.getDictName(entity.getContractType(),"contractType"));
                }
        //model转化列表vo
        List<OaWarehouseOutListVO>listVO = JsonUtil.getJsonToList(list, OaWarehouseOutListVO.class);
            for (OaWarehouseOutListVO vo : listVO) {
                    }
        //流程状态
        for (OaWarehouseOutListVO vo : listVO) {
            // Looks up the submitted workflow task whose business key is this record id, loading
            // only its status column.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), new SFunction[]{
                    (SFunction & Serializable) flowTask -> ((FlowTaskEntity) flowTask).getStatus()});
            // A null flow state tells the client that no submitted task exists for this row, for
            // example a record only saved as a draft.
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Pagination fields are copied by matching JSON property names into the response's paging
        // block.
        PaginationVO page = JsonUtil.getJsonToBean(oaWarehouseOutPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException { OaWarehouseOutCrForm oaWarehouseOutCrForm = JsonUtil.getJsonToBean(crData, OaWarehouseOutCrForm.class);
        //流程
        String visualId = "676386711109911877";
        // One generated id serves as the record's primary key and as the business key given to the
        // workflow, which ties the task to this row.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator id and time go on the form before conversion, so they reach the entity and the
        // workflow payload alike.
        oaWarehouseOutCrForm.setCreatorUserId(userInfo.getUserId());
        oaWarehouseOutCrForm.setCreatorTime(DateUtil.getNow());
        OaWarehouseOutEntity entity = JsonUtil.getJsonToBean(oaWarehouseOutCrForm, OaWarehouseOutEntity.class);
        entity.setId(mainId);
        // The row is saved before the workflow call, so the workflow receives the id of a record
        // that has already been written.
        oaWarehouseOutService.save(entity);
        //发起
        FlowUtil.saveOrSubmit(oaWarehouseOutCrForm.getTaskId(), oaWarehouseOutCrForm.getFlowId(), oaWarehouseOutCrForm.getTemplateId(), mainId, oaWarehouseOutCrForm,oaWarehouseOutCrForm.getStatus(), oaWarehouseOutCrForm.getCustomerName() + "-" + oaWarehouseOutCrForm.getProjectName());
        // The task title is customer name and project name joined by a dash, e.g. "Acme-Phase2". A
        // status equal to the Handle code means the form was submitted for approval; any other
        // status is reported as a plain save.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaWarehouseOutCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        } else {
            return ActionResult.success("保存成功");
        }
    }


    /**
     * 下载模板
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The url encodes user id, file name and "Temporary" joined by "#". If building it fails,
        // a failure is returned.
        UserInfo userInfo = userProvider.get();
        // The VO starts empty and gets its name and URL only if building the URL succeeds.
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            // Only the exception message is logged; the client gets a generic failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }


    /**
     * 导出Excel
     *
     * @param oaWarehouseOutPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaWarehouseOutPaginationExportModel oaWarehouseOutPaginationExportModel) throws IOException {
        // The export needs at least one selected field; an empty key list fails here, before any
        // query runs.
        if (StringUtils.isEmpty(oaWarehouseOutPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is mapped onto the list pagination by property name, so the same
        // filters apply as in the list.
        OaWarehouseOutPagination oaWarehouseOutPagination = JsonUtil.getJsonToBean(oaWarehouseOutPaginationExportModel, OaWarehouseOutPagination.class);
        // The export's dataType is passed along with the filters to the service, which selects the
        // rows.
        List<OaWarehouseOutEntity> list = oaWarehouseOutService.getTypeList(oaWarehouseOutPagination, oaWarehouseOutPaginationExportModel.getDataType());
        //处理id字段转名称
        for (OaWarehouseOutEntity entity : list) {
            // Same id-to-name translation as the list, but no flow state is added to exported
            // rows.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
                    entity.setBussinessName(baseDataUtil.userSelectValues(entity.getBussinessName()));
                    entity.setBelongDept(baseDataUtil.getDictName(entity.getBelongDept(),"ShWarehouseOutDept"));
                    entity.setBussinessArea(baseDataUtil.getDictName(entity.getBussinessArea(),"ShWarehouseOutArea"));
                    entity.setApprovedBy(baseDataUtil.userSelectValues(entity.getApprovedBy()));
                    entity.setIsBackMoney(baseDataUtil.getDictName(entity.getIsBackMoney(),"whether"));
                    entity.setIsBackContract(baseDataUtil.getDictName(entity.getIsBackContract(),"whether"));
                    entity.setProductType(baseDataUtil.getDictName(entity.getProductType(),"ShWarehouseOutProductType"));
                    entity.setContractType(baseDataUtil.getDictName(entity.getContractType(),"contractType"));
                }
        //model转化列表vo
        List<OaWarehouseOutListVO>listVO = JsonUtil.getJsonToList(list, OaWarehouseOutListVO.class);
        for (OaWarehouseOutListVO vo : listVO) {
            }
        // A round trip through JSON with a date pattern turns each VO into a map whose date values
        // are text such as "2023-05-01 08:30:00", so spreadsheet cells show formatted dates.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys keep their request order, e.g. "projectName,customerName" gives the project column
        // first.
        String[] keys = !StringUtils.isEmpty(oaWarehouseOutPaginationExportModel.getSelectKey()) ? oaWarehouseOutPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and returns a VO without a URL, so a null URL is
        // the only sign that the export failed.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建excle文件
     *
     * @param path        临时文件路径
     * @param mapList     数据集合
     * @param keys        查询实体字段，key
     * @param userInfo    用户信息
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> mapList, String[] keys, UserInfo userInfo) {
        // The VO gets a name and URL only after the file is written and uploaded; on any failure
        // it is returned empty.
        DownloadVO vo = DownloadVO.builder().build();
        // excel标题
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Each recognised key adds one column with a Chinese header bound to the map key of the
        // same name. Unknown keys are skipped, and a repeated key adds the column twice.
        if (keys.length > 0) {
            for (String key : keys) {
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
                    case "bussinessName":
                        entitys.add(new ExcelExportEntity("商务", "bussinessName"));
                        break;
                    case "belongDept":
                        entitys.add(new ExcelExportEntity("所属部门", "belongDept"));
                        break;
                    case "bussinessArea":
                        entitys.add(new ExcelExportEntity("区域", "bussinessArea"));
                        break;
                    case "deliveryDate":
                        entitys.add(new ExcelExportEntity("发货日期", "deliveryDate"));
                        break;
                    case "approvedBy":
                        entitys.add(new ExcelExportEntity("区域负责人", "approvedBy"));
                        break;
                    case "isBackMoney":
                        entitys.add(new ExcelExportEntity("是否回款", "isBackMoney"));
                        break;
                    case "isBackContract":
                        entitys.add(new ExcelExportEntity("合同是否返回", "isBackContract"));
                        break;
                    case "productType":
                        entitys.add(new ExcelExportEntity("产品类型", "productType"));
                        break;
                    case "contractType":
                        entitys.add(new ExcelExportEntity("合同类型", "contractType"));
                        break;
                    case "attachmentsOut":
                        entitys.add(new ExcelExportEntity("出库单", "attachmentsOut"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                    case "attachmentsProduct":
                        entitys.add(new ExcelExportEntity("新产品导入", "attachmentsProduct"));
                        break;
                    case "attachmentsInquiry":
                        entitys.add(new ExcelExportEntity("询价单", "attachmentsInquiry"));
                        break;
                    case "attachmentsContract":
                        entitys.add(new ExcelExportEntity("合同", "attachmentsContract"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row is set; "表单信息" is the sheet name, and XSSF gives an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // When no key matched, this empty workbook is written as is, so the export still
            // produces a file with no columns.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, mapList);
                }
                // The date stamp plus a UUID keeps names distinct across exports made on the same
                // day.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is escaped before the file is opened for writing.
                FileOutputStream fos = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(fos);
                    // The file is written locally first and then uploaded under the "temporary"
                    // folder, using the configured file type.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The URL encodes user id, file name and "Temporary" joined by "#", the same
                    // form the template download uses.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    if (Collections.singletonList(fos).get(0) != null) {
                        // Closing in finally releases the file handle even when writing or
                        // uploading throws.
                        fos.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    // The workbook is closed after the stream, whether or not export succeeded.
                    workbook.close();
                }
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
        public ActionResult<OaWarehouseOutInfoVO> info(@PathVariable("id") String id){
        // A missing id returns a failure result rather than an empty VO.
        OaWarehouseOutEntity entity = oaWarehouseOutService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaWarehouseOutInfoVO vo = JsonUtil.getJsonToBean(entity, OaWarehouseOutInfoVO.class);
        // Only the creator is turned into a name here; the other coded fields stay as raw ids for
        // the edit form.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        return ActionResult.success(vo);
    }
    
    /**
     * 更新
     *
     * @param id       主键值
     * @param upData 实体对象
     * @return
     */
    @PutMapping("/{id}")
        public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException { OaWarehouseOutUpForm oaWarehouseOutUpForm = JsonUtil.getJsonToBean(upData, OaWarehouseOutUpForm.class);
        //流程
        String visualId = "676386711109911877";
        UserInfo userInfo = userProvider.get();
        // The stored record is loaded so its creator fields can be carried over and so a missing
        // id can be refused.
        OaWarehouseOutEntity entity = oaWarehouseOutService.getInfo(id);

        if (entity!=null){
            // The update entity is built from the form alone, then gets the stored creator id and
            // time so an update never replaces them with form values.
            OaWarehouseOutEntity subentity = JsonUtil.getJsonToBean(oaWarehouseOutUpForm, OaWarehouseOutEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            oaWarehouseOutService.update(id, subentity);
            // The workflow gets the path id as business key, keeping the task linked to the same
            // record as in create; the title is again customer-project.
            FlowUtil.saveOrSubmit(oaWarehouseOutUpForm.getTaskId(), oaWarehouseOutUpForm.getFlowId(), oaWarehouseOutUpForm.getTemplateId(), id,  oaWarehouseOutUpForm, oaWarehouseOutUpForm.getStatus(), oaWarehouseOutUpForm.getCustomerName() + "-" + oaWarehouseOutUpForm.getProjectName());
            // As in create, the Handle code marks a submission for approval and any other status a
            // plain update.
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaWarehouseOutUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            } else {
                return ActionResult.success("更新成功");
            }
        }else {
            // A missing record fails before anything is written or sent to the workflow.
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
        public ActionResult delete(@PathVariable("id") String id) {
        // When no record exists nothing is removed and the endpoint still returns success, so
        // repeating a delete for the same id also succeeds.
        OaWarehouseOutEntity entity = oaWarehouseOutService.getInfo(id);
        if(entity!= null){
                    // The task fields are loaded only to see whether a submitted task exists.
                    // Workflow data is removed only in that case, and a WorkFlowException there
                    // fails the delete and keeps the record.
                    FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, new SFunction[]{
                    (SFunction & Serializable) flowTask -> ((FlowTaskEntity) flowTask).getId(),
                    (SFunction & Serializable) flowTask -> ((FlowTaskEntity) flowTask).getStatus()});
            if (taskEntity != null) {
                    try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is deleted only after any workflow data has been removed without error.
            oaWarehouseOutService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
