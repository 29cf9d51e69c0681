/*
 * Serves the REST endpoints for bid review applications, each of which is linked to a before-sale
 * bid record and to a workflow task. The list and export endpoints load review rows through the
 * service, replace stored user ids with display names, and convert the rows to list VOs; the list
 * endpoint also attaches each row's workflow state. The create and update endpoints save the row
 * first and then pass the form to FlowUtil.saveOrSubmit, using the row id as the process id and
 * the bid's tender name as the task title. The info endpoint joins the review with its bid and
 * translates dictionary codes, user ids and product ids into names. The delete endpoint removes
 * any submitted workflow process before it deletes the row.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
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
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.service.CrmCustomerOpportunityService;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewCrForm;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewInfoVO;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewListVO;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewPagination;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewPaginationExportModel;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewUpForm;
import com.zenrelix.oa.service.OaBeforeSaleBidReviewService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;
import com.zenrelix.visit.entity.OaBeforeSaleBidReviewEntity;
import com.zenrelix.visit.model.beforesalebid.BeforeSaleBidInfoVO;
import com.zenrelix.visit.service.BeforeSaleBidService;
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
 * 招投标复盘申请
 */
@Slf4j
@RestController
@Api(tags = "招投标复盘申请", value = "oa")
@RequestMapping("/api/oa/OaBeforeSaleBidReview")
public class OaBeforeSaleBidReviewController {

    /**
     * Translates stored user ids, organisation ids and dictionary codes into display text for the
     * list, export and info endpoints.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary file directory and the storage type that the Excel export writes and
     * uploads to.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is recorded as the creator and is built into download keys.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Persistence for review rows: paged and typed lists, single lookup, save, update and delete.
     */
    @Autowired
    private OaBeforeSaleBidReviewService oaBeforeSaleBidReviewService;

    /**
     * Loads the linked bid to read its creator and tender name, and its details for the info view.
     */
    @Autowired
    private BeforeSaleBidService beforeSaleBidService;

    /**
     * Resolves the bid's associated product ids into product names in the info endpoint.
     */
    @Autowired
    private CrmProductService crmProductService;
    /**
     * Looks up the bid's customer so the info view can show the customer's name.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;

    @Autowired
    private CrmCustomerOpportunityService crmCustomerOpportunityService;


    /**
     * 获取列表
     *
     * @param oaBeforeSaleBidReviewPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination) throws IOException {
        // The service filters and pages by the request object, and the same object is echoed back
        // as the page data at the end.
        List<OaBeforeSaleBidReviewEntity> list = oaBeforeSaleBidReviewService.getList(oaBeforeSaleBidReviewPagination);
        //处理id字段转名称
        for (OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity : list) {
            // The creator id on the loaded entity is overwritten with a display name; these
            // entities are only converted to VOs afterwards and are not saved.
            oaBeforeSaleBidReviewEntity.setCreatorUserId(baseDataUtil.userSelectValue(oaBeforeSaleBidReviewEntity.getCreatorUserId()));
            // The plural lookup is used because the bid creator field is passed to
            // userSelectValues, which takes multiple ids.
            oaBeforeSaleBidReviewEntity.setBeforeSaleCreatorUserId(baseDataUtil.userSelectValues(oaBeforeSaleBidReviewEntity.getBeforeSaleCreatorUserId()));
        }
        //主列表参数
        List<OaBeforeSaleBidReviewListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleBidReviewListVO.class);

        //副表参数
        for (OaBeforeSaleBidReviewListVO oaBeforeSaleBidReviewListVO : listVO) {

        }

        for (OaBeforeSaleBidReviewListVO oaBeforeSaleBidReviewListVO : listVO) {
            // The record id doubles as the workflow process id (see create), so the task is found
            // by the row id and only its status is selected.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(oaBeforeSaleBidReviewListVO.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                oaBeforeSaleBidReviewListVO.setFlowState(flowTaskEntity.getStatus());
            } else {
                // A row with no submitted task gets a null flow state.
                oaBeforeSaleBidReviewListVO.setFlowState(null);
            }

        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // A JSON round trip copies the paging fields of the request object into the response's
        // pagination.
        PaginationVO page = JsonUtil.getJsonToBean(oaBeforeSaleBidReviewPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw request map is bound onto the create form through a JSON conversion.
        OaBeforeSaleBidReviewCrForm oaBeforeSaleBidReviewCrForm = JsonUtil.getJsonToBean(crData, OaBeforeSaleBidReviewCrForm.class);
        String visualId = "704283864704490757";
        // The new uuid is both the row key and the process id passed to saveOrSubmit, which is how
        // list and delete later find the task.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The form's beforeSaleId must name an existing bid, because its creator and tender name
        // are read below.
        BeforeSaleBidEntity beforeSaleBidEntity = beforeSaleBidService.getInfo(oaBeforeSaleBidReviewCrForm.getBeforeSaleId());
        // The bid's creator is copied onto the review, so the list can show the bid applicant
        // without loading the bid.
        oaBeforeSaleBidReviewCrForm.setBeforeSaleCreatorUserId(beforeSaleBidEntity.getCreatorUserId());
        // The creator and creation time are set on the server and replace any values sent by the
        // client.
        oaBeforeSaleBidReviewCrForm.setCreatorUserId(userInfo.getUserId());
        oaBeforeSaleBidReviewCrForm.setCreatorTime(DateUtil.getNow());
        OaBeforeSaleBidReviewEntity entity = JsonUtil.getJsonToBean(oaBeforeSaleBidReviewCrForm, OaBeforeSaleBidReviewEntity.class);
        entity.setId(mainId);

        //先保存
        oaBeforeSaleBidReviewService.save(entity);

        // The tender name of the bid becomes the title of the workflow task.
        String title = beforeSaleBidEntity.getTenderName();
        //当前操作
        FlowUtil.saveOrSubmit(
                oaBeforeSaleBidReviewCrForm.getTaskId(),
                oaBeforeSaleBidReviewCrForm.getFlowId(),
                oaBeforeSaleBidReviewCrForm.getTemplateId(),
                mainId,
                oaBeforeSaleBidReviewCrForm,
                oaBeforeSaleBidReviewCrForm.getStatus(),
                title
        );
        // A status equal to the Handle code means the form was submitted into the flow; any other
        // status is reported as a plain save.
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaBeforeSaleBidReviewCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        } else {
            return ActionResult.success("保存成功");
        }
    }



    /**
     * Returns a download link for a template file: the key passed to the uploader joins the user
     * id, the file name and the Temporary folder with '#'.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // 输出文件
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            // On failure the error is logged and a failure is returned.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaBeforeSaleBidReviewPaginationExportModel oaBeforeSaleBidReviewPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field keys, and an export with none is rejected
        // before any query runs.
        if (StringUtils.isEmpty(oaBeforeSaleBidReviewPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is mapped onto the pagination bean, so the export applies the same
        // filters as the list.
        OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination = JsonUtil.getJsonToBean(oaBeforeSaleBidReviewPaginationExportModel, OaBeforeSaleBidReviewPagination.class);

        // dataType is passed through to the service, which uses it to choose which rows are
        // exported.
        List<OaBeforeSaleBidReviewEntity> list = oaBeforeSaleBidReviewService.getTypeList(oaBeforeSaleBidReviewPagination, oaBeforeSaleBidReviewPaginationExportModel.getDataType());
        //处理id字段转名称
        for (OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity : list) {
            oaBeforeSaleBidReviewEntity.setCreatorUserId(baseDataUtil.userSelectValue(oaBeforeSaleBidReviewEntity.getCreatorUserId()));
            oaBeforeSaleBidReviewEntity.setBeforeSaleCreatorUserId(baseDataUtil.userSelectValues(oaBeforeSaleBidReviewEntity.getBeforeSaleCreatorUserId()));
        }
        //主列表参数
        List<OaBeforeSaleBidReviewListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleBidReviewListVO.class);

        //副表参数
        for (OaBeforeSaleBidReviewListVO oaBeforeSaleBidReviewListVO : listVO) {

        }

        // Serialising with a date pattern and parsing back gives string cells, so a date field
        // arrives as text such as "2023-05-01 09:30:00".
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, "description,creatorTime" becomes the keys ["description", "creatorTime"],
        // and the columns follow that order.
        String[] keys = !StringUtils.isEmpty(oaBeforeSaleBidReviewPaginationExportModel.getSelectKey()) ? oaBeforeSaleBidReviewPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // An empty url is how creatModelExcel reports that the workbook could not be written or
        // uploaded.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column for each recognised key, in the order the keys are given, and skips
     * unknown keys. For example, ["creatorTime", "foo", "description"] yields two columns:
     * creation time, then review description. It writes the workbook to the temporary directory,
     * uploads it, and fills in the name and url only after the upload succeeds.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {

                    case "beforeSaleId":
                        entitys.add(new ExcelExportEntity("招投标申请id", "beforeSaleId"));
                        break;

                    case "description":
                        entitys.add(new ExcelExportEntity("复盘说明", "description"));
                        break;

                    case "loseDescription":
                        entitys.add(new ExcelExportEntity("丢单说明", "loseDescription"));
                        break;

                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;

                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;

                    case "beforeSaleCreatorUserId":
                        entitys.add(new ExcelExportEntity("招投标申请人", "beforeSaleCreatorUserId"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row is set, and the single sheet gets a fixed name.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // When no key matched, the empty workbook created above is written instead of an
                // export.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date stamp plus a uuid keeps file names from colliding when several exports
                // run on the same day.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The file is uploaded to the configured storage type under the temporary
                    // folder, and the link key is built from the user id, the name and Temporary,
                    // as in the template download.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The workbook is closed whether or not the write and the upload succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and this object is returned without a url, so Export answers a
            // failure.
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
    public ActionResult<OaBeforeSaleBidReviewInfoVO> info(@PathVariable("id") String id) {
        OaBeforeSaleBidReviewEntity entity = oaBeforeSaleBidReviewService.getInfo(id);
        // An unknown id gives a failure result instead of an empty view.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBeforeSaleBidReviewInfoVO vo = JsonUtil.getJsonToBean(entity, OaBeforeSaleBidReviewInfoVO.class);
        // The display name goes into creatorUser, so the raw creatorUserId stays on the view.
        vo.setCreatorUser(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // The linked bid is loaded by the review's beforeSaleId, and its fields are converted into
        // display text below.
        BeforeSaleBidEntity beforeSaleBidEntity = beforeSaleBidService.getInfo(entity.getBeforeSaleId());
        BeforeSaleBidInfoVO bidInfoVO = JsonUtil.getJsonToBean(beforeSaleBidEntity, BeforeSaleBidInfoVO.class);
        //处理id字段转名称
        bidInfoVO.setApplicationType(baseDataUtil.getDictName(bidInfoVO.getApplicationType(), "applicationType"));
        bidInfoVO.setBidCatagory(baseDataUtil.getDictName(bidInfoVO.getBidCatagory(), "bidCatagory"));
        bidInfoVO.setBidType(baseDataUtil.getDictName(bidInfoVO.getBidType(), "bidType"));
        bidInfoVO.setBidDelivery(baseDataUtil.getDictName(bidInfoVO.getBidDelivery(), "bidDelivery"));
        // The applicant, support and collaborator fields can each hold several user ids, so the
        // plural lookup is used.
        bidInfoVO.setApplyUserid(baseDataUtil.userSelectValues(bidInfoVO.getApplyUserid()));
        bidInfoVO.setApplyUserDepartment(baseDataUtil.comSelectValues(bidInfoVO.getApplyUserDepartment()));
        bidInfoVO.setSupportUserid(baseDataUtil.userSelectValues(bidInfoVO.getSupportUserid()));
        bidInfoVO.setCollaborativePerson(baseDataUtil.userSelectValues(bidInfoVO.getCollaborativePerson()));
        bidInfoVO.setEnabledMarkName(baseDataUtil.getDictName(bidInfoVO.getEnabledMark(), "bidEnabledMark"));
        // The associated product ids are turned into product names joined by commas; for example,
        // two products named A and B give "A,B".
        bidInfoVO.setAssociationProductName(crmProductService.getInfoByListId(bidInfoVO.getAssociationProduct()).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
        // customerName holds the key passed to the customer lookup, and the name of the customer
        // found goes into customerTitle, or null if none is found.
        if (StrUtil.isNotEmpty(bidInfoVO.getCustomerName())) {
            CrmCustomerEntity customerEntity = crmCustomerService.getInfo(bidInfoVO.getCustomerName());
            bidInfoVO.setCustomerTitle(customerEntity != null ? customerEntity.getName() : null);
        }
        bidInfoVO.setApplyUseridName(baseDataUtil.userSelectValueNoAccount(bidInfoVO.getApplyUserid()));
        bidInfoVO.setApplyUserDepartmentName(baseDataUtil.comSelectValues(bidInfoVO.getApplyUserDepartment()));
        vo.setBeforeSaleBid(bidInfoVO);

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id   主键值
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // The raw request map is bound onto the update form through a JSON conversion, the same
        // way create binds its form.
        OaBeforeSaleBidReviewUpForm oaBeforeSaleBidReviewUpForm = JsonUtil.getJsonToBean(upData, OaBeforeSaleBidReviewUpForm.class);
        String visualId = "704283864704490757";
        UserInfo userInfo = userProvider.get();
        // The row must already exist; otherwise nothing is written and the failure at the end of
        // the method is returned.
        OaBeforeSaleBidReviewEntity entity = oaBeforeSaleBidReviewService.getInfo(id);
        if (entity != null) {
            BeforeSaleBidEntity beforeSaleBidEntity = beforeSaleBidService.getInfo(entity.getBeforeSaleId());
            //主表参数
            OaBeforeSaleBidReviewEntity subentity = JsonUtil.getJsonToBean(oaBeforeSaleBidReviewUpForm, OaBeforeSaleBidReviewEntity.class);

            // The original creator and creation time are carried over, so an update cannot change
            // them.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            oaBeforeSaleBidReviewService.update(id, subentity);

            String title = beforeSaleBidEntity.getTenderName();
            //当前操作
            FlowUtil.saveOrSubmit(
                    oaBeforeSaleBidReviewUpForm.getTaskId(),
                    oaBeforeSaleBidReviewUpForm.getFlowId(),
                    oaBeforeSaleBidReviewUpForm.getTemplateId(),
                    id,
                    oaBeforeSaleBidReviewUpForm,
                    oaBeforeSaleBidReviewUpForm.getStatus(),
                    title
            );
            // The same status test as in create picks either the submitted message or the updated
            // message.
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaBeforeSaleBidReviewUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            } else {
                return ActionResult.success("更新成功");
            }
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
    public ActionResult delete(@PathVariable("id") String id) {
        OaBeforeSaleBidReviewEntity entity = oaBeforeSaleBidReviewService.getInfo(id);
        // Deleting a row that does not exist still reports success.
        if (entity != null) {
            // A submitted task exists for this process id, so the workflow process is removed
            // before the row.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // If the workflow deletion fails, the row is kept and the workflow error
                    // message is returned.
                    return ActionResult.fail(e.getMessage());
                }
            }
            oaBeforeSaleBidReviewService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
