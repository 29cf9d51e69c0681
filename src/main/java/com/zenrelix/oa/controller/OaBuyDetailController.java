/*
 * REST endpoints under /api/oa/OaBuyDetail that read, create, change, delete and export
 * OaBuyDetailEntity records through OaBuyDetailService. They also list and show OaBuyGoodsEntity
 * rows, adding data from the parent OaBudgetBuyEntity, the first matching purchase-apply row and
 * its procurement contract. Before mapping entities to VOs, stored ids and dictionary codes are
 * swapped in place for display names, so responses carry names rather than ids. For export, Export
 * queries and flattens rows to maps, and creatModelExcel writes an xlsx to the temporary folder,
 * uploads it and returns a download link. createMaterial and relationMaterial link a detail record
 * to an RkMaterialEntity and then hand the form to insertGoods.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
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
import com.zenrelix.contract.entity.PurchaseGoodsListEntity;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkMaterialEntity;
import com.zenrelix.contract.entity.RkPurchaseApplyListEntity;
import com.zenrelix.contract.model.rkpurchaseapply.RkPurchaseApplyListPagination;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkMaterialService;
import com.zenrelix.contract.service.RkPurchaseApplyListService;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailCrForm;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailInfoVO;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailListVO;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPagination;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailPaginationExportModel;
import com.zenrelix.oa.model.oabuydetail.OaBuyDetailUpForm;
import com.zenrelix.oa.service.OaBudgetBuyService;
import com.zenrelix.oa.service.OaBuyDetailService;
import com.zenrelix.oa.service.OaBuyGoodsService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
 * 资产费用待采
 *
 */
@Slf4j
@RestController
@Api(tags = "资产费用待采", value = "oa")
@RequestMapping("/api/oa/OaBuyDetail")
public class OaBuyDetailController {

    /**
     * Turns stored user ids, organisation ids and dictionary codes into display names for every
     * list and detail response here.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file folder and the file storage type that creatModelExcel uses to
     * write and upload exports.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is built into export download links.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaBuyDetailService oaBuyDetailService;
    @Autowired
    private OaBuyGoodsService oaBuyGoodsService;
    @Autowired
    private RkMaterialService rkMaterialService;
    /**
     * Holds the parent budget-buy records that goods rows point to through parentId; buyer,
     * creator, department, status and dates come from there.
     */
    @Autowired
    private OaBudgetBuyService oaBudgetBuyService;
    /**
     * Purchase-apply rows are matched by parent id and material code to find the procurement
     * contract for a goods row.
     */
    @Autowired
    private RkPurchaseApplyListService rkPurchaseApplyListService;
    @Autowired
    private RkContractProcureService rkContractProcureService;
    /**
     * 列表
     *
     * @param oaBuyDetailPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaBuyDetailPagination oaBuyDetailPagination) throws IOException {
        // The same pagination object sent to the service is turned into the response's pagination
        // block below, so whatever paging data it carries after the query is what the client gets
        // back.
        List<OaBuyDetailEntity> list = oaBuyDetailService.getList(oaBuyDetailPagination);
        //处理id字段转名称，若无需转或者为速搜直接注释掉即可
        for(OaBuyDetailEntity entity:list){
            // Buyer holds user ids that are replaced by names on the entity itself; the entity is
            // only mapped to a VO afterwards and is not saved again.
            entity.setBuyer(baseDataUtil.userSelectValues(entity.getBuyer()));
            // Assets level is a code in the assetsLevelOptions dictionary and is replaced by its
            // label.
            entity.setAssetsLevel(baseDataUtil.getDictName(entity.getAssetsLevel(),"assetsLevelOptions"));
        }
        // The JSON round trip copies every property whose name matches; entity properties the VO
        // lacks are dropped.
        List<OaBuyDetailListVO> listVO = JsonUtil.getJsonToList(list, OaBuyDetailListVO.class);
        for (OaBuyDetailListVO vo : listVO){
        }
        // Wraps the rows and paging data in the standard page response.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination request is copied into PaginationVO by matching property names.
        PaginationVO page = JsonUtil.getJsonToBean(oaBuyDetailPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     * 物料待采购列表
     *
     * @param oaBuyDetailPagination
     * @return
     */
    @PostMapping("/getGoodsList")
    public ActionResult getGoodsList(@RequestBody OaBuyDetailPagination oaBuyDetailPagination) throws IOException {
        // Goods rows are filtered with the same pagination type used for detail records.
        List<OaBuyGoodsEntity> list = oaBuyGoodsService.getList(oaBuyDetailPagination);
        //处理id字段转名称，若无需转或者为速搜直接注释掉即可
        for(OaBuyGoodsEntity entity:list){
            //存储一部分字段到OaBuyGoodsEntity
            OaBuyDetailEntity oaBuyDetailEntity = oaBuyDetailService.getInfo(entity.getDetailId());
            // When the linked detail record is missing, the row keeps its own assets and model
            // fields and nothing is copied.
            if(ObjectUtil.isNotEmpty(oaBuyDetailEntity)){
                entity.setAssetsLevel(baseDataUtil.getDictName(oaBuyDetailEntity.getAssetsLevel(),"assetsLevelOptions"));
                entity.setAssetsRemarks(oaBuyDetailEntity.getAssetsRemarks());
                entity.setModel(oaBuyDetailEntity.getModel());
                entity.setDetail(oaBuyDetailEntity.getDetail());
            }
        }

        // Goods entities are mapped to the detail list VO, so the assets fields copied above come
        // through under the same names.
        List<OaBuyDetailListVO> listVO = JsonUtil.getJsonToList(list, OaBuyDetailListVO.class);
        for (OaBuyDetailListVO oaBuyDetailVO : listVO){
            //存储一部分字段到OaBuyDetailVO
            OaBudgetBuyEntity parentVo = oaBudgetBuyService.getInfo(oaBuyDetailVO.getParentId());
            // Each goods row needs an existing parent budget-buy record, as its fields are read
            // directly; creator and department ids become display names.
            oaBuyDetailVO.setCreatorUserId(baseDataUtil.userSelectValue(parentVo.getCreatorUserId()));
            oaBuyDetailVO.setCreatorDeptId(baseDataUtil.comSelectValue(parentVo.getDeptId(), "last"));
            // The raw tax rate is kept so it can be restored when the contractRate dictionary
            // gives no label.
            String taxRate = oaBuyDetailVO.getTaxRate();
            oaBuyDetailVO.setTaxRate(baseDataUtil.getDictName(taxRate, "contractRate"));
            // If the lookup comes back null or empty, the raw value is shown again; for example a
            // rate code with no dictionary entry is shown as the code itself.
            oaBuyDetailVO.setTaxRate(StrUtil.isEmpty(oaBuyDetailVO.getTaxRate()) ? taxRate : oaBuyDetailVO.getTaxRate());
            // Buyer is taken from the parent record's cgyName, not from the goods row's own buyer
            // field.
            oaBuyDetailVO.setBuyer(parentVo.getCgyName());
            //申请状态
            oaBuyDetailVO.setApplyStatus(parentVo.getEnabledMark().toString());
            //存储采购详情信息
            RkPurchaseApplyListPagination rkPurchaseApplyListPagination = new RkPurchaseApplyListPagination();
            // Parent id and material code together pick the purchase-apply rows for this goods
            // line.
            rkPurchaseApplyListPagination.setParentId(oaBuyDetailVO.getParentId());
            rkPurchaseApplyListPagination.setMaterialCode(oaBuyDetailVO.getMaterialCode());
            List<RkPurchaseApplyListEntity> purchaseList = rkPurchaseApplyListService.getListForAssets(rkPurchaseApplyListPagination);
            // Only the first matching row is used; with no match the procurement code and status
            // stay unset.
            if(CollectionUtil.isNotEmpty(purchaseList)){
                oaBuyDetailVO.setProcureCode(purchaseList.get(0).getHtCode());
                // Procurement status is set only when the contract named by the first row's htId
                // exists.
                RkContractProcureEntity rkContractProcureEntity = rkContractProcureService.getInfo(purchaseList.get(0).getHtId());
                if(ObjectUtil.isNotEmpty(rkContractProcureEntity)){
                    oaBuyDetailVO.setProcureStatus(rkContractProcureEntity.getEnableMark());
                }
            }
        }
        // Same page wrapping as list, using the request's paging fields.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaBuyDetailPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaBuyDetailCrForm
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaBuyDetailCrForm oaBuyDetailCrForm) throws DataException {
        // The primary key is always made here, so any id sent in the form is replaced.
        String mainId = RandomUtil.uuId() ;
        UserInfo userInfo = userProvider.get();
        // Form fields are copied to the entity by matching property names before the new id is
        // set.
        OaBuyDetailEntity entity = JsonUtil.getJsonToBean(oaBuyDetailCrForm, OaBuyDetailEntity.class);

        entity.setId(mainId);
        // Runs inside the DSTransactional boundary declared on this method.
        oaBuyDetailService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * Returns a link for the client to fetch the template through the common download endpoint; no
     * workbook is built here.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
           vo.setName("职员信息.xlsx");
           // The download path is built from user id, file name and the Temporary marker joined by
           // "#". On failure the call returns a failure result.
           vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId()+"#"+"职员信息.xlsx"+"#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}",e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * Export needs at least one selected column key; an empty selectKey is rejected before any
     * query runs.
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaBuyDetailPaginationExportModel oaBuyDetailPaginationExportModel) throws IOException {
        if(StringUtils.isEmpty(oaBuyDetailPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a normal pagination object so the same filters apply as
        // in the list endpoint.
        OaBuyDetailPagination oaBuyDetailPagination = JsonUtil.getJsonToBean(oaBuyDetailPaginationExportModel, OaBuyDetailPagination.class);
        // dataType is passed to getTypeList, which decides which rows are exported.
        List<OaBuyDetailEntity> list = oaBuyDetailService.getTypeList(oaBuyDetailPagination, oaBuyDetailPaginationExportModel.getDataType());
        //处理id字段转名称，若无需转或者为速搜直接注释掉即可
        for(OaBuyDetailEntity entity:list){
            // The same id-to-name swap as list, so exported cells show names and labels instead of
            // ids.
            entity.setBuyer(baseDataUtil.userSelectValues(entity.getBuyer()));
            entity.setAssetsLevel(baseDataUtil.getDictName(entity.getAssetsLevel(),"assetsLevelOptions"));
        }
        List<OaBuyDetailListVO> listVO = JsonUtil.getJsonToList(list, OaBuyDetailListVO.class);
        for (OaBuyDetailListVO vo : listVO){
        }
        // Serialising with the yyyy-MM-dd HH:mm:ss pattern and parsing back into maps turns date
        // fields into formatted strings before they reach the cells.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys are comma-separated property names; for example "buyName,buyCount" gives two keys.
        // The empty-array branch is not reached because empty input already returned above.
        String[] keys = !StringUtils.isEmpty(oaBuyDetailPaginationExportModel.getSelectKey()) ? oaBuyDetailPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel logs and swallows its errors, so an unset url is the only sign that
        // writing or uploading failed.
        if(StringUtils.isEmpty(vo.getUrl())){
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * Builds one column per recognised key, in the order the keys are given; each key's header
     * text is fixed in the switch below. For keys "buyCount,foo,buyPrice" the sheet gets the
     * columns 数量 and 单价 only. The file is written to the configured temporary folder, uploaded,
     * and its name and link are set on the returned VO.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo){
        DownloadVO vo= DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // With no keys the column list stays empty, and the empty workbook made below is written.
        if(keys.length > 0){
            for(String key : keys){
                switch (key){
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    case "parentId":
                        entitys.add(new ExcelExportEntity("外键", "parentId"));
                        break;
                    case "budgetId":
                        entitys.add(new ExcelExportEntity("预算id", "budgetId"));
                        break;
                    case "buyName":
                        entitys.add(new ExcelExportEntity("名称", "buyName"));
                        break;
                    case "buyBrand":
                        entitys.add(new ExcelExportEntity("品牌", "buyBrand"));
                        break;
                    case "materialCode":
                        entitys.add(new ExcelExportEntity("物料编码", "materialCode"));
                        break;
                    case "materialId":
                        entitys.add(new ExcelExportEntity("物料id", "materialId"));
                        break;
                    case "buyCount":
                        entitys.add(new ExcelExportEntity("数量", "buyCount"));
                        break;
                    case "buyPrice":
                        entitys.add(new ExcelExportEntity("单价", "buyPrice"));
                        break;
                    case "contacts":
                        entitys.add(new ExcelExportEntity("联系人", "contacts"));
                        break;
                    case "contactsTel":
                        entitys.add(new ExcelExportEntity("联系电话", "contactsTel"));
                        break;
                    case "supplierName":
                        entitys.add(new ExcelExportEntity("供应商名称", "supplierName"));
                        break;
                    case "supplierContacts":
                        entitys.add(new ExcelExportEntity("供应商联系人", "supplierContacts"));
                        break;
                    case "supplierTel":
                        entitys.add(new ExcelExportEntity("供应商联系电话", "supplierTel"));
                        break;
                    case "taxRate":
                        entitys.add(new ExcelExportEntity("税率", "taxRate"));
                        break;
                    case "buyer":
                        entitys.add(new ExcelExportEntity("采购员", "buyer"));
                        break;
                    case "assetsRemarks":
                        entitys.add(new ExcelExportEntity("资产专员备注", "assetsRemarks"));
                        break;
                    case "assetsLevel":
                        entitys.add(new ExcelExportEntity("资产申请标准", "assetsLevel"));
                        break;
                    case "assetsHave":
                        entitys.add(new ExcelExportEntity("资产有无库存", "assetsHave"));
                        break;
                    case "contractId":
                        entitys.add(new ExcelExportEntity("签合同id", "contractId"));
                        break;
                    case "assetsExceed":
                        entitys.add(new ExcelExportEntity("是否超标", "assetsExceed"));
                        break;
                    case "contractState":
                        entitys.add(new ExcelExportEntity("签合同状态", "contractState"));
                        break;
                    case "budgetHave":
                        entitys.add(new ExcelExportEntity("有无预算", "budgetHave"));
                        break;
                    case "budgetDescription":
                        entitys.add(new ExcelExportEntity("预算描述", "budgetDescription"));
                        break;
                    case "budgetMount":
                        entitys.add(new ExcelExportEntity("预算金额", "budgetMount"));
                        break;
                    case "budgetSupplier":
                        entitys.add(new ExcelExportEntity("预算供应商", "budgetSupplier"));
                        break;
                    case "budgetType":
                        entitys.add(new ExcelExportEntity("预算类型", "budgetType"));
                        break;
                    case "addBudgetMount":
                        entitys.add(new ExcelExportEntity("新增预算金额", "addBudgetMount"));
                        break;
                    case "addBudgetDescription":
                        entitys.add(new ExcelExportEntity("新增预算描述", "addBudgetDescription"));
                        break;
                    case "addBudgetSupplier":
                        entitys.add(new ExcelExportEntity("新增预算供应商", "addBudgetSupplier"));
                        break;
                    case "addBudgetType":
                        entitys.add(new ExcelExportEntity("新增预算类型", "addBudgetType"));
                        break;
                    // Keys not listed above add no column and raise no error; a repeated key adds
                    // the same column twice.
                    default:break;
                }
            }
        }
        // No title row; the sheet is named 表单信息.
        ExportParams exportParams=new ExportParams(null,"表单信息");
        // XSSF gives an .xlsx workbook, which matches the file extension used below.
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook is made first so there is always something to write and close, even
            // when no column was matched.
            Workbook workbook = new XSSFWorkbook();
            try {
                // If no requested key matched, the empty XSSFWorkbook created above is what gets
                // written.
                if(entitys.size()>0)
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys,list);
                //先放临时文件夹
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                // The date stamp and random uuid in the name keep two exports on the same day from
                // writing to the same file.
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The stream is closed by try-with-resources before the finally block closes the
                // workbook.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The local file is uploaded under the temporary folder using the configured
                    // storage type, and the link token joins the user id, file name and Temporary
                    // with "#".
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+name+"#Temporary"));
                }
            } finally {
                // The workbook is closed whether or not writing or upload succeeded.
                if(workbook!=null)
                    workbook.close();
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown; the VO goes back with whatever fields were set
            // before the failure.
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 资产费用待采信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaBuyDetailInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, there is no existence check and no name translation, so raw stored
        // ids and codes are returned.
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(id);
        return ActionResult.success(JsonUtil.getJsonToBean(entity, OaBuyDetailInfoVO.class));
    }
    /**
     * 资产费用待采信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/infoGoods/{id}")
    public ActionResult<OaBuyDetailInfoVO> infoGoods(@PathVariable("id") String id) {

        // Expects the goods' parent budget-buy record to exist. It is dereferenced below without a
        // check.
        OaBuyGoodsEntity entity = oaBuyGoodsService.getById(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // Goods properties are copied into the detail info VO by matching names; parentId and
        // materialCode drive the lookups below.
        OaBuyDetailInfoVO vo = JsonUtil.getJsonToBean(entity, OaBuyDetailInfoVO.class);

        // Parent budget-buy record supplies creator, department, buyer, status, band, job and
        // creation date.
        OaBudgetBuyEntity parentVo = oaBudgetBuyService.getInfo(vo.getParentId());
        vo.setCreatorUserId(baseDataUtil.userSelectValue(parentVo.getCreatorUserId()));
        vo.setCreatorDeptId(baseDataUtil.comSelectValue(parentVo.getDeptId(), "last"));
        String taxRate = vo.getTaxRate();
        // Same tax-rate rule as getGoodsList: the label is used if found, otherwise the raw stored
        // value.
        vo.setTaxRate(baseDataUtil.getDictName(taxRate, "contractRate"));
        vo.setTaxRate(StrUtil.isEmpty(vo.getTaxRate()) ? taxRate : vo.getTaxRate());
        vo.setBuyer(parentVo.getCgyName());
        vo.setApplyStatus(parentVo.getEnabledMark().toString());

        //存储采购详情信息
        RkPurchaseApplyListPagination rkPurchaseApplyListPagination = new RkPurchaseApplyListPagination();
        // Matched by parent id and material code; only the first result counts.
        rkPurchaseApplyListPagination.setParentId(vo.getParentId());
        rkPurchaseApplyListPagination.setMaterialCode(vo.getMaterialCode());
        List<RkPurchaseApplyListEntity> purchaseList = rkPurchaseApplyListService.getListForAssets(rkPurchaseApplyListPagination);
        if(CollectionUtil.isNotEmpty(purchaseList)){
            vo.setProcureCode(purchaseList.get(0).getHtCode());
            // All procurement fields are filled only when the contract of the first matching row
            // exists.
            RkContractProcureEntity rkContractProcureEntity = rkContractProcureService.getInfo(purchaseList.get(0).getHtId());
            if(ObjectUtil.isNotEmpty(rkContractProcureEntity)){
                vo.setProcureStatus(rkContractProcureEntity.getEnableMark());
                vo.setProcureAmount(rkContractProcureEntity.getProcureAmount().toString());
                vo.setProcureSupplierName(rkContractProcureEntity.getSupplierName());
                // The contract creation time is shown as yyyy-MM-dd.
                vo.setProcureTime(DateUtil.format(rkContractProcureEntity.getCreatorTime(),"yyyy-MM-dd"));
                vo.setProcureName(rkContractProcureEntity.getProcureName());
            }
        }
        // The goods row's own assets level code is turned into its assetsLevelOptions label.
        vo.setAssetsLevel(baseDataUtil.getDictName(vo.getAssetsLevel(),"assetsLevelOptions"));
        vo.setBandName(parentVo.getBandName());
        vo.setJobName(parentVo.getJobType());
        // Creation date shown is the parent record's, formatted as yyyy-MM-dd, not the goods
        // row's.
        vo.setCreatorTime(DateUtil.format(parentVo.getCreatorTime(),"yyyy-MM-dd"));

        return ActionResult.success(vo);
    }
    /**
     * 资产费用待采信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaBuyDetailInfoVO> detailInfo(@PathVariable("id") String id) {
        // Returns a failure result when the id is unknown, not an empty VO.
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBuyDetailInfoVO vo = JsonUtil.getJsonToBean(entity, OaBuyDetailInfoVO.class);
        //处理id字段转名称，若无需转或者为速搜直接注释掉即可
        vo.setBuyer(baseDataUtil.userSelectValues(vo.getBuyer()));
        // Buyer ids are already swapped for names on the line above; here the assets level code
        // gets its label.
        vo.setAssetsLevel(baseDataUtil.getDictName(vo.getAssetsLevel(),"assetsLevelOptions"));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id 主键
     * @param oaBuyDetailUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaBuyDetailUpForm oaBuyDetailUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(id);
        // Updates only an existing record; an unknown id gives a failure result and nothing is
        // written.
        if(entity != null) {
            // The update is built from the form alone; which of the stored fields it overwrites is
            // decided by the service's update.
            OaBuyDetailEntity subentity = JsonUtil.getJsonToBean(oaBuyDetailUpForm, OaBuyDetailEntity.class);
            oaBuyDetailService.update(id, subentity);
            return ActionResult.success("更新成功");
        }else{
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an unknown id still reports success, so repeated deletes give the same result.
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(id);
        if(entity != null) {
            oaBuyDetailService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
    /**
     * 创建物料
     *
     * @param id
     * @param oaBuyDetailUpForm
     * @return
     */
    @PostMapping("/createMaterial/{id}")
    public ActionResult createMaterial(@PathVariable("id") String id, @RequestBody @Valid OaBuyDetailUpForm oaBuyDetailUpForm) throws DataException {
        //创建物料
        RkMaterialEntity rkMaterialEntity = JsonUtil.getJsonToBean(oaBuyDetailUpForm, RkMaterialEntity.class);
        // The material id is made up front so the same value can be set on the material, the
        // detail record and the form.
        String mainId = RandomUtil.uuId() ;
        rkMaterialEntity.setId(mainId);

        UserInfo userInfo = userProvider.get();
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(id);
        // Nothing is written when the detail id is unknown.
        if(entity != null) {
            OaBuyDetailEntity subentity = JsonUtil.getJsonToBean(oaBuyDetailUpForm, OaBuyDetailEntity.class);
            // The material is saved only once the detail is found, so an unknown detail id
            // leaves no new material record.
            rkMaterialService.create(rkMaterialEntity);
            // The detail record is linked to the new material by its generated id.
            subentity.setMaterialId(mainId);
            oaBuyDetailService.update(id, subentity);

            // The form is given the new material id so that insertGoods gets it together with the
            // other form fields.
            oaBuyDetailUpForm.setMaterialId(mainId);
            insertGoods(oaBuyDetailUpForm);

            return ActionResult.success("更新成功");
        }else{
            return ActionResult.fail("更新失败，数据不存在");
        }
    }
    /**
     * 物料关联无编码物料
     *
     * @param applyId
     * @param id
     * @return
     */
    @PostMapping("/relationMaterial/{applyId}/{id}")
    public ActionResult relationMaterial(@PathVariable("applyId") String applyId, @PathVariable("id") String id) {
        // Material is looked up by the id in the path; its code is copied onto the detail record
        // below.
        RkMaterialEntity rkMaterialEntity = rkMaterialService.getInfo(id);
        OaBuyDetailEntity entity = oaBuyDetailService.getInfo(applyId);
        if(entity != null) {
            // The loaded entity is changed in place and saved whole, so all its other stored
            // fields are written back as they were.
            entity.setMaterialId(id);
            entity.setMaterialCode(rkMaterialEntity.getMaterialCode());
            oaBuyDetailService.update(applyId, entity);

            // The updated entity is turned back into a form so insertGoods gets the same input
            // shape as from createMaterial.
            OaBuyDetailUpForm oaBuyDetailUpForm = JsonUtil.getJsonToBean(entity, OaBuyDetailUpForm.class);

            insertGoods(oaBuyDetailUpForm);

            return ActionResult.success("关联成功");
        }else{
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 构建采购单物料
     *
     * @param oaBuyDetailUpForm
     * @return
     */
    private boolean insertGoods(OaBuyDetailUpForm oaBuyDetailUpForm){
        PurchaseGoodsListEntity purchaseGoodsListEntity = JsonUtil.getJsonToBean(oaBuyDetailUpForm, PurchaseGoodsListEntity.class);

        purchaseGoodsListEntity.setMaterialCode(purchaseGoodsListEntity.getMaterialCode());
        purchaseGoodsListEntity.setMaterialId(purchaseGoodsListEntity.getMaterialId());
        purchaseGoodsListEntity.setMaterialName(purchaseGoodsListEntity.getMaterialName());
        purchaseGoodsListEntity.setMaterialType(purchaseGoodsListEntity.getMaterialType());
        purchaseGoodsListEntity.setMaterialBrand(purchaseGoodsListEntity.getMaterialBrand());
        return true;
    }

}
