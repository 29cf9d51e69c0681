/*
 * Exposes the REST endpoints for a purchase decision record: one main record, its detail rows of
 * supplier quotes, and attachments that point back to it. Create and update give every detail row
 * a fresh UUID, turn the row ids the client used in its choice fields into those new ids, save
 * attachments keyed by the main id, and then pass the form to FlowUtil.saveOrSubmit. List and
 * export turn stored user and dictionary ids into display names through BaseDataUtil. Export
 * builds columns from the requested keys in creatModelExcel, writes a workbook to the temporary
 * path, uploads it and returns a download token. getDetailList turns selected records into unsaved
 * buy-detail rows.
 */
package com.zenrelix.purchase.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.NumberUtil;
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
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryDetailEntity;
import com.zenrelix.purchase.entity.OaPurchaseDnquiryEntity;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryCrForm;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryDetailModel;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryInfoVO;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryListVO;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryPagination;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryPaginationExportModel;
import com.zenrelix.purchase.model.oapurchasednquiry.OaPurchaseDnquiryUpForm;
import com.zenrelix.purchase.service.OaPurchaseDnquiryDetailService;
import com.zenrelix.purchase.service.OaPurchaseDnquiryService;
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
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.Cleanup;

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
 * 采购决策单
 *
 */
@Api(tags = "采购决策单", value = "oa")
@RestController
@RequestMapping("/api/oa/OaPurchaseDnquiry")
public class OaPurchaseDnquiryController {

    /**
     * Used only to log failures of template download and Excel export; both then fall back to a
     * failure result instead of rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(OaPurchaseDnquiryController.class);
    /**
     * Resolves user ids and dictionary codes to display names and issues bill numbers for new
     * records.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary file directory and the storage file type that creatModelExcel writes
     * and uploads with.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user for creator ids, download tokens and the contact name in
     * getDetailList.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Reads and writes main records, including the paged and typed list queries.
     */
    @Autowired
    private OaPurchaseDnquiryService oaPurchaseDnquiryService;
    /**
     * Detail rows are tied to a main record only through parentId, so every delete and rewrite of
     * rows goes through a parentId filter.
     */
    @Autowired
    private OaPurchaseDnquiryDetailService oa_purchaseDnquiryDetailService;
    /**
     * Attachments are tied to a main record through contractId, which holds the main record's id.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * 列表
     *
     * @param oaPurchaseDnquiryPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination) throws IOException {
        // The pagination object is turned into the returned PaginationVO only after this query, so
        // paging values the service sets on it reach the client.
        List<OaPurchaseDnquiryEntity> list = oaPurchaseDnquiryService.getList(oaPurchaseDnquiryPagination);
        //处理id字段转名称，若需要转名称在此添加
        for(OaPurchaseDnquiryEntity entity:list){
                // The buyer field is resolved here with userSelectValues on the entity and then
                // again with userSelectValue on the VO, so both steps run in this order.
                entity.setBuyerId(baseDataUtil.userSelectValues(entity.getBuyerId()));
                entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        // The JSON round trip copies only the properties that share a name with
        // OaPurchaseDnquiryListVO.
        List<OaPurchaseDnquiryListVO> listVO = JsonUtil.getJsonToList(list, OaPurchaseDnquiryListVO.class);
        //特殊判断转化
        for (OaPurchaseDnquiryListVO oaPurchaseDnquiryVO : listVO) {
                // companyId is replaced by its name from the "companyName" dictionary. salerName
                // is filled from salerId, and salerId itself is kept.
                oaPurchaseDnquiryVO.setCompanyId(baseDataUtil.getDictName(oaPurchaseDnquiryVO.getCompanyId(), "companyName"));
                oaPurchaseDnquiryVO.setSalerName(baseDataUtil.userSelectValue(oaPurchaseDnquiryVO.getSalerId()));
                oaPurchaseDnquiryVO.setBuyerId(baseDataUtil.userSelectValue(oaPurchaseDnquiryVO.getBuyerId()));
                    }
        // 获取流程信息
        for (OaPurchaseDnquiryListVO vo : listVO) {
            // Only the submitted flow task's status is read. A record that was never submitted
            // gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        // The page holds the converted VOs, not the entities, so the resolved names are what the
        // client sees.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaPurchaseDnquiryPagination, PaginationVO.class);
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
        // @Valid on a raw Map checks nothing about the form fields, so the form's contents are
        // used as mapped.
        OaPurchaseDnquiryCrForm oaPurchaseDnquiryCrForm = JsonUtil.getJsonToBean(crData, OaPurchaseDnquiryCrForm.class);
        String visualId = "696604008135005445";
        // The main id is made before anything is saved, so detail rows, attachments and the flow
        // call can all point to it, although the main record is saved last.
        String mainId = RandomUtil.uuId();
        //创建者信息
        UserInfo userInfo = userProvider.get();
        //自动生成
        oaPurchaseDnquiryCrForm.setFormId(baseDataUtil.getBillNumber("OaPurchaseDnquiry",false));
        oaPurchaseDnquiryCrForm.setCreatorUserId(userInfo.getUserId());
        oaPurchaseDnquiryCrForm.setCreatorTime(DateUtil.getNow());
        // The entity is built after the creator fields are set on the form, so the conversion
        // carries them over.
        OaPurchaseDnquiryEntity entity = JsonUtil.getJsonToBean(oaPurchaseDnquiryCrForm, OaPurchaseDnquiryEntity.class);
        entity.setId(mainId);
        // businessChooseResults arrives as the client's id of one detail row. The loop turns it
        // into that row's new UUID, and it becomes "" when no row matches.
        String chooseResults = oaPurchaseDnquiryCrForm.getBusinessChooseResults();
        String resChooseResults = "";
        //子表实体
        List<OaPurchaseDnquiryDetailEntity> Oa_purchase_dnquiry_detailList = JsonUtil.getJsonToList(oaPurchaseDnquiryCrForm.getOapurchasednquiryList(), OaPurchaseDnquiryDetailEntity.class);
        if (CollectionUtil.isNotEmpty(Oa_purchase_dnquiry_detailList)) {
            for (OaPurchaseDnquiryDetailEntity entitys : Oa_purchase_dnquiry_detailList) {
                String id = RandomUtil.uuId();
                String randId = entitys.getId();
                // StrUtil.equals accepts nulls and counts two nulls as equal. Example: rows "a"
                // and "b" with businessChooseResults "b" give resChooseResults the UUID made for
                // "b".
                if (StrUtil.equals(randId, chooseResults)) {
                    resChooseResults = id;
                }
                entitys.setId(id);
                entitys.setParentId(entity.getId());
                // The row whose original id equals chooseResults gives its supplier name and
                // purchase price to the header. In create, chooseResults itself keeps the value
                // the client sent.
                if (StrUtil.equals(oaPurchaseDnquiryCrForm.getChooseResults(), randId)) {
                    entity.setChooseResultsSupplier(entitys.getSupplierName());
                    entity.setChooseSupplierPrice(entitys.getPurchasePrice());
                }
                // Each row is saved one at a time, before the main record exists, with parentId
                // already set to the new main id.
                oa_purchaseDnquiryDetailService.save(entitys);
            }
            // Joins supplier names in row order, for example "A,B,C". With no rows, chooseSupplier
            // keeps whatever the form carried.
            entity.setChooseSupplier(Oa_purchase_dnquiry_detailList.stream().map(OaPurchaseDnquiryDetailEntity::getSupplierName).collect(Collectors.joining(",")));
        }
        // The form gets the new id as well, because the form, not the entity, is what goes to the
        // flow engine.
        entity.setBusinessChooseResults(resChooseResults);
        oaPurchaseDnquiryCrForm.setBusinessChooseResults(resChooseResults);
        // attachList is used directly, so the request must include it, even as an empty list, and
        // every attachment gets the new main id as contractId.
        List<OaAttachmentCrForm> attachList = oaPurchaseDnquiryCrForm.getAttachList();
        attachList.stream().forEach(t -> t.setContractId(mainId));
        List<OaAttachmentEntity> attachEntityList = JsonUtil.getJsonToList(attachList, OaAttachmentEntity.class);
        oaAttachmentService.saveBatch(attachEntityList);
        // The main record is saved after its rows and attachments. A failure here leaves those
        // already saved.
        oaPurchaseDnquiryService.save(entity);
        // The status the client sent decides between a draft save and a submit. Only the Handle
        // code gives the submitted message.
        FlowUtil.saveOrSubmit(oaPurchaseDnquiryCrForm.getTaskId(), oaPurchaseDnquiryCrForm.getFlowId(), oaPurchaseDnquiryCrForm.getTemplateId(), mainId, oaPurchaseDnquiryCrForm, oaPurchaseDnquiryCrForm.getStatus(), oaPurchaseDnquiryCrForm.getProjectId());
        if (FlowTaskStatusEnum.Handle.getCode().equals(oaPurchaseDnquiryCrForm.getStatus())) {
            return ActionResult.success("提交成功，请耐心等待");
        } else {
            return ActionResult.success("保存成功");
        }
    }

    /**
     * Returns a token for a fixed template file name. The token is the user id, the file name and
     * "Temporary" joined by "#" and tied to the download endpoint prefix.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // 获取login用户
        UserInfo userInfo = userProvider.get();
        // 定义DownloadVO
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // 设置文件名称
            vo.setName("职员信息.xlsx");
            // 上传，返回下载token
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Needs selectKey, a comma-separated list of the field names to export as columns. An empty
     * value is rejected before any query runs.
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaPurchaseDnquiryPaginationExportModel oaPurchaseDnquiryPaginationExportModel) throws IOException {
        if (StringUtils.isEmpty(oaPurchaseDnquiryPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaPurchaseDnquiryPagination oaPurchaseDnquiryPagination = JsonUtil.getJsonToBean(oaPurchaseDnquiryPaginationExportModel, OaPurchaseDnquiryPagination.class);
        // getTypeList takes the export model's dataType besides the filters, so the scope of the
        // rows comes from that value and not from the list page's paging.
        List<OaPurchaseDnquiryEntity> list = oaPurchaseDnquiryService.getTypeList(oaPurchaseDnquiryPagination, oaPurchaseDnquiryPaginationExportModel.getDataType());
        //处理id字段转名称，若需要转名称在此添加
        for(OaPurchaseDnquiryEntity entity:list){
                // Name resolution here does not include the company dictionary lookup the list
                // endpoint does, so companyId is exported as stored.
                entity.setBuyerId(baseDataUtil.userSelectValues(entity.getBuyerId()));
                    entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
                    }
        List<OaPurchaseDnquiryListVO> listVO = JsonUtil.getJsonToList(list, OaPurchaseDnquiryListVO.class);
        //特殊判断转化
        for (OaPurchaseDnquiryListVO oaPurchaseDnquiryVO : listVO) {
                oaPurchaseDnquiryVO.setSalerName(baseDataUtil.userSelectValue(oaPurchaseDnquiryVO.getSalerId()));
                oaPurchaseDnquiryVO.setBuyerId(baseDataUtil.userSelectValue(oaPurchaseDnquiryVO.getBuyerId()));
                    }
        // The VOs are serialized with the "yyyy-MM-dd" date format and read back as maps, so date
        // fields become plain date strings in the cells.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd"));
        // selectKey is known to be non-empty at this point, so it is always split. Example:
        // "formId,buyerId" gives two keys and two columns.
        String[] keys = !StringUtils.isEmpty(oaPurchaseDnquiryPaginationExportModel.getSelectKey()) ? oaPurchaseDnquiryPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // creatModelExcel hides its own errors, so an empty URL is the only sign that the export
        // failed.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList,keys,userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Keys map to fixed header texts in the order requested. Unknown keys are skipped, and a key
     * given twice gives two columns. The file is written to configValueUtil's temporary path.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list,String[] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length>0) {
            for (String key : keys) {
                switch (key) {
                    case "formId":
                        entitys.add(new ExcelExportEntity("表单编码", "formId"));
                        break;
                    case "projectId":
                        entitys.add(new ExcelExportEntity("项目名称及编号", "projectId"));
                        break;
                    // customerId and customerName share one header text, as do salerId and
                    // salerName, so asking for both gives two columns with the same title.
                    case "customerId":
                        entitys.add(new ExcelExportEntity("最终客户", "customerId"));
                        break;
                    case "customerName":
                        entitys.add(new ExcelExportEntity("最终客户", "customerName"));
                        break;
                    case "industryType":
                        entitys.add(new ExcelExportEntity("行业", "industryType"));
                        break;
                    case "areaType":
                        entitys.add(new ExcelExportEntity("区域", "areaType"));
                        break;
                    case "companyId":
                        entitys.add(new ExcelExportEntity("所属公司", "companyId"));
                        break;
                    case "salerId":
                        entitys.add(new ExcelExportEntity("销售", "salerId"));
                        break;
                    case "salerName":
                        entitys.add(new ExcelExportEntity("销售", "salerName"));
                        break;
                    case "procureId":
                        entitys.add(new ExcelExportEntity("采购合同id", "procureId"));
                        break;
                    case "procureCode":
                        entitys.add(new ExcelExportEntity("采购合同号", "procureCode"));
                        break;
                    case "supplierName":
                        entitys.add(new ExcelExportEntity("供应商", "supplierName"));
                        break;
                    case "buyerId":
                        entitys.add(new ExcelExportEntity("采购员", "buyerId"));
                        break;
                    case "chooseReason":
                        entitys.add(new ExcelExportEntity("选择原因", "chooseReason"));
                        break;
                    case "chooseResults":
                        entitys.add(new ExcelExportEntity("选择结果 ", "chooseResults"));
                        break;
                    case "inquiryId":
                        entitys.add(new ExcelExportEntity("询价明细id ", "inquiryId"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "chooseSupplier":
                        entitys.add(new ExcelExportEntity("询价供应商", "chooseSupplier"));
                        break;
                    case "chooseResultsSupplier":
                        entitys.add(new ExcelExportEntity("选择供应商", "chooseResultsSupplier"));
                        break;
                    case "chooseSupplierPrice":
                        entitys.add(new ExcelExportEntity("选择采购价格", "chooseSupplierPrice"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row, and a fixed sheet name. XSSF makes an .xlsx workbook, which matches the
        // file extension used below.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);

        try {
            // If no key matched a column, this empty workbook is written, so the file still exists
            // and a URL is still returned.
            @Cleanup Workbook workbook = new XSSFWorkbook();
            if (entitys.size()>0) {
                workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
            }
            // The name is the fixed prefix, the current date as yyyyMMdd and a UUID, so exports on
            // the same day do not clash.
            String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
            String fileName = configValueUtil.getTemporaryFilePath() + name;
            // The path goes through XSSEscape.escapePath before the stream is opened. @Cleanup
            // closes the stream when the try block ends.
            @Cleanup FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
            workbook.write(output);
            // The local file is uploaded to the configured storage under "temporary". The token is
            // the user id, the file name and "Temporary" joined by "#".
            UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
            vo.setName(name);
            vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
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
    public ActionResult<OaPurchaseDnquiryInfoVO> info(@PathVariable("id") String id) {
        // Returns a failure result instead of an empty VO when no record has this id.
        OaPurchaseDnquiryEntity entity = oaPurchaseDnquiryService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaPurchaseDnquiryInfoVO vo = JsonUtil.getJsonToBean(entity, OaPurchaseDnquiryInfoVO.class);
        //处理id字段转名称，若需要转名称在此添加
                    vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
                    if(vo.getCreatorTime()!=null){
        vo.setCreatorTime(vo.getCreatorTime());
                    }
        // Detail rows come from the main service by parent id and are copied into the detail model
        // list.
        List<OaPurchaseDnquiryDetailEntity> Oa_purchase_dnquiry_detailList = oaPurchaseDnquiryService.getOa_purchase_dnquiry_detailList(id);
        for(OaPurchaseDnquiryDetailEntity entity1: Oa_purchase_dnquiry_detailList){
        }
        vo.setOaPurchaseDnquiryList(JsonUtil.getJsonToList(Oa_purchase_dnquiry_detailList, OaPurchaseDnquiryDetailModel.class));
        //附件
        List<OaAttachmentEntity> attachList = oaAttachmentService.getListByContractId(id);
        vo.setAttachList(JsonUtil.getJsonToList(attachList,OaAttachmentCrForm.class));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id 主键值
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaPurchaseDnquiryUpForm oaPurchaseDnquiryUpForm = JsonUtil.getJsonToBean(upData, OaPurchaseDnquiryUpForm.class);
        String visualId = "696604008135005445";
        userProvider.get();
        // The stored record is needed both to check that it exists and to keep its creator fields,
        // which the form does not carry over.
        OaPurchaseDnquiryEntity entity = oaPurchaseDnquiryService.getInfo(id);
        if (entity != null) {
            //转entity实体
            OaPurchaseDnquiryEntity subentity = JsonUtil.getJsonToBean(oaPurchaseDnquiryUpForm, OaPurchaseDnquiryEntity.class);
            //将原有的一些属性值赋值新表单
                            subentity.setCreatorUserId(entity.getCreatorUserId());
                            // Keeps the original creator and creation time so an update never
                            // changes who created the record or when.
                            subentity.setCreatorTime(entity.getCreatorTime());
                        //删除原有子表数据后重新保存
            QueryWrapper<OaPurchaseDnquiryDetailEntity> Oa_purchase_dnquiry_detailqueryWrapper = new QueryWrapper<>();
            Oa_purchase_dnquiry_detailqueryWrapper.lambda().eq(OaPurchaseDnquiryDetailEntity::getParentId, entity.getId());
            oa_purchaseDnquiryDetailService.remove(Oa_purchase_dnquiry_detailqueryWrapper);
            // Each of the three choices holds a client row id and is remapped to the new UUID of
            // the matching row. A choice that matches no row becomes "", which clears it.
            String chooseResults=oaPurchaseDnquiryUpForm.getBusinessChooseResults();
            String demanderChooseResults=oaPurchaseDnquiryUpForm.getDemanderChooseResults();
            String lastChooseResults=oaPurchaseDnquiryUpForm.getChooseResults();
            String resChooseResults = "";
            String resDemanderChooseResults="";
            String resLastChooseResults = "";
            //子表实体
            List<OaPurchaseDnquiryDetailEntity> Oa_purchase_dnquiry_detailList = JsonUtil.getJsonToList(oaPurchaseDnquiryUpForm.getOapurchasednquiryList(), OaPurchaseDnquiryDetailEntity.class);
            if (CollectionUtil.isNotEmpty(Oa_purchase_dnquiry_detailList)) {
                for (OaPurchaseDnquiryDetailEntity entitys : Oa_purchase_dnquiry_detailList) {
                    String detailId = RandomUtil.uuId();
                    String randId = entitys.getId();
                    if (StrUtil.equals(randId, chooseResults)) {
                        resChooseResults = detailId;
                    }
                    if (StrUtil.equals(randId, demanderChooseResults)) {
                        resDemanderChooseResults = detailId;
                    }
                    if (StrUtil.equals(randId, lastChooseResults)) {
                        resLastChooseResults = detailId;
                    }
                    entitys.setId(detailId);
                    entitys.setParentId(entity.getId());
                    // As in create, the final-choice row gives its supplier name and price to the
                    // header.
                    if (StrUtil.equals(oaPurchaseDnquiryUpForm.getChooseResults(),randId)){
                        subentity.setChooseResultsSupplier(entitys.getSupplierName());
                        subentity.setChooseSupplierPrice(entitys.getPurchasePrice());
                    }
                    oa_purchaseDnquiryDetailService.save(entitys);
                }
                // Only set when rows are present. With no rows, the choice fields also end up as
                // "".
                subentity.setChooseSupplier(Oa_purchase_dnquiry_detailList.stream().map(OaPurchaseDnquiryDetailEntity::getSupplierName).collect(Collectors.joining(",")));
            }

            subentity.setBusinessChooseResults(resChooseResults);
            subentity.setDemanderChooseResults(resDemanderChooseResults);
            subentity.setChooseResults(resLastChooseResults);
            // Written only after the choice fields are remapped, so stored choices always point to
            // the rows just inserted.
            oaPurchaseDnquiryService.update(id, subentity);
            // Attachments are replaced as a whole: all of the record's attachments are deleted,
            // then the form's list is saved with contractId set to this id.
            oaAttachmentService.deleteByContractId(id);
            List<OaAttachmentCrForm> attachList = oaPurchaseDnquiryUpForm.getAttachList();
            attachList.stream().forEach(t -> t.setContractId(id));
            List<OaAttachmentEntity> attachEntityList = JsonUtil.getJsonToList(attachList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachEntityList);
            // The route id is passed as the process id, so the flow stays linked to the same
            // record across updates.
            FlowUtil.saveOrSubmit(oaPurchaseDnquiryUpForm.getTaskId(), oaPurchaseDnquiryUpForm.getFlowId(), oaPurchaseDnquiryUpForm.getTemplateId(), id, oaPurchaseDnquiryUpForm, oaPurchaseDnquiryUpForm.getStatus(), oaPurchaseDnquiryUpForm.getProjectId());
            if (FlowTaskStatusEnum.Handle.getCode().equals(oaPurchaseDnquiryUpForm.getStatus())) {
                return ActionResult.success("提交成功，请耐心等待");
            } else {
                return ActionResult.success("更新成功");
            }
        } else {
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
        OaPurchaseDnquiryEntity entity = oaPurchaseDnquiryService.getInfo(id);
        if (entity != null) {
            //flow
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main record is deleted before its detail rows, which are then removed by
            // parentId.
            oaPurchaseDnquiryService.delete(entity);
        //删除子表数据
        QueryWrapper<OaPurchaseDnquiryDetailEntity> queryWrapperOa_purchase_dnquiry_detail = new QueryWrapper<>();
        queryWrapperOa_purchase_dnquiry_detail.lambda().eq(OaPurchaseDnquiryDetailEntity::getParentId, entity.getId());
        oa_purchaseDnquiryDetailService.remove(queryWrapperOa_purchase_dnquiry_detail);
        }

        // Success is returned even when no record had this id.
        return ActionResult.success("删除成功");
    }

    /**
     * 获取子表数据
     * @return
     */
    @PostMapping("/getDetailList")
    public ActionResult getDetailList(@RequestBody @Valid Map<String, Object> crData) throws IOException {
        // checkedRows holds selected list rows. Each row's chooseResults is read as the id of one
        // detail row, the final choice that update remaps to a current detail id.
        Object checkedRows = crData.get("checkedRows");
        List<OaBuyDetailEntity> resultList=new ArrayList<>();
        UserInfo userInfo = userProvider.get();
        if (ObjectUtil.isNotEmpty(checkedRows)){
            List<OaPurchaseDnquiryListVO> detailList= JsonUtil.getJsonToList(checkedRows, OaPurchaseDnquiryListVO.class);
            for(OaPurchaseDnquiryListVO vo:detailList){
                // getById is called with the chosen detail id and its result is read right away,
                // so each selected row needs a matching detail row.
                OaPurchaseDnquiryDetailEntity entity=oa_purchaseDnquiryDetailService.getById(vo.getChooseResults());
                // The buy-detail rows are only built and returned, never saved. Each gets a new
                // UUID, the current user's real name as contact, and the supplier name as both
                // supplier and brand.
                OaBuyDetailEntity buyDetail=new OaBuyDetailEntity();
                buyDetail.setId(RandomUtil.uuId());
                buyDetail.setBuyName(entity.getPurchaseName());
                buyDetail.setSupplierName(entity.getSupplierName());
                buyDetail.setContacts(userInfo.getRealName());
                buyDetail.setBuyBrand(entity.getSupplierName());
                // The price is copied only when the stored text is numeric. Example: "12.50"
                // becomes BigDecimal 12.50, while "N/A" leaves buyPrice unset.
                if (NumberUtil.isNumber(entity.getPurchasePrice())) {
                    buyDetail.setBuyPrice(new BigDecimal(entity.getPurchasePrice()));
                }
                resultList.add(buyDetail);
            }
        }
        return ActionResult.success(resultList);
    }
}
