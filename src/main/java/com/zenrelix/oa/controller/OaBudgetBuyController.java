/*
 * Serves budget-backed purchase requests over REST: paged listing, Excel export, single-record
 * read, create, update and delete. Each request is one main record plus three child tables (budget
 * changes, purchase details, goods list), and every child row points to the main record through
 * parentId. Create and update write the main record and its children, then pass the form to the
 * workflow engine through FlowUtil.saveOrSubmit with one fixed flow engine id. Reads turn stored
 * ids into display names through baseDataUtil, and the list adds each row's workflow status.
 * Export builds an xlsx containing only the columns the caller selected, writes it to the
 * temporary path and uploads it.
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
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.erp.entity.ErpMaterialEntity;
import com.zenrelix.erp.service.ErpMaterialService;
import com.zenrelix.oa.entity.OaBudgetBuyEntity;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;
import com.zenrelix.oa.entity.OaBuyDetailEntity;
import com.zenrelix.oa.entity.OaBuyGoodsEntity;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyCrForm;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyInfoVO;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyListVO;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyPagination;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyPaginationExportModel;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetBuyUpForm;
import com.zenrelix.oa.model.oabudgetbuy.OaBudgetChangeModel;
import com.zenrelix.oa.service.OaBudgetBuyService;
import com.zenrelix.oa.service.OaBudgetChangeService;
import com.zenrelix.oa.service.OaBuyDetailService;
import com.zenrelix.oa.service.OaBuyGoodsService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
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
import java.util.stream.Collectors;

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
 * 预算采购申请
 *
 */
@RestController
@Api(tags = "管理预算采购", value = "oa")
@RequestMapping("/api/oa/OaBudgetBuy")
public class OaBudgetBuyController {

    /**
     * Only the template download and Excel export catch blocks use this logger.
     */
    private static final Logger log = LoggerFactory.getLogger(OaBudgetBuyController.class);
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Reads main records and loads each child list by the main id; writes to the child tables go
     * through the three services below.
     */
    @Autowired
    private OaBudgetBuyService oabudgetbuyService;
    /**
     * This and the next two services save child rows and remove them by parentId in create, update
     * and delete.
     */
    @Autowired
    private OaBudgetChangeService oaBudgetChangeService;
    @Autowired
    private OaBuyDetailService oaBuyDetailService;
    @Autowired
    private OaBuyGoodsService oaBuyGoodsService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Only info uses this, to look up a goods row's material by its code and fill in the material
     * name.
     */
    @Autowired
    private ErpMaterialService erpMaterialService;

    /**
     * 列表
     *
     * @param oabudgetbuyPagination 请求参数
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaBudgetBuyPagination oabudgetbuyPagination) throws IOException {
        // The same pagination object is later copied into the response, so any paging values the
        // service sets on it are returned to the client.
        List<OaBudgetBuyEntity> list = oabudgetbuyService.getList(oabudgetbuyPagination);
        //处理id字段转名称，若无需转或者为其他表单则删除
        for (OaBudgetBuyEntity entity : list) {
            // These setters overwrite stored ids and codes with display names on the entities
            // themselves, so after this loop the entities hold names and serve only to build the
            // response.
            entity.setSealType(baseDataUtil.getDictName(entity.getSealType(),"502747994043452933"));
            entity.setApplyUploads(baseDataUtil.getFileNameInJson(entity.getApplyUploads()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(), "last"));
        }
        // The JSON round trip copies fields with matching names into the list VO; companyId is
        // resolved on the VO because the resolution happens after the copy.
        List<OaBudgetBuyListVO> listVO = JsonUtil.getJsonToList(list, OaBudgetBuyListVO.class);
        for (OaBudgetBuyListVO oabudgetbuyVO : listVO){
            oabudgetbuyVO.setCompanyId(baseDataUtil.comSelectValue(oabudgetbuyVO.getCompanyId(), "last"));
        }
        for (OaBudgetBuyListVO vo : listVO) {
            // Makes one workflow lookup per row; rows without a submitted task get a null
            // flowState instead of a stale value.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oabudgetbuyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The raw map body becomes the create form through a JSON round trip, so keys that do not
        // match form fields are dropped.
        OaBudgetBuyCrForm oabudgetbuyCrForm = JsonUtil.getJsonToBean(crData, OaBudgetBuyCrForm.class);
        // Update uses the same engine id, which keeps created and edited requests on one flow
        // definition.
        String flowEngineId = "509715938258459653";
        //主表实体
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator, creation time and department come from the session user, not the request body;
        // deptId falls back to the organize id when the user has no department.
        oabudgetbuyCrForm.setCreatorUserId(userInfo.getUserId());
        oabudgetbuyCrForm.setCreatorTime(DateUtil.getNow());
        oabudgetbuyCrForm.setDeptId(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());
        OaBudgetBuyEntity entity = JsonUtil.getJsonToBean(oabudgetbuyCrForm, OaBudgetBuyEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());
        //预算变更
        List<OaBudgetChangeEntity> OaBudgetChangeList =  JsonUtil.getJsonToList(oabudgetbuyCrForm.getOaBudgetChangeList(), OaBudgetChangeEntity.class);
        for(OaBudgetChangeEntity entitys : OaBudgetChangeList){
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaBudgetChangeService.save(entitys);
        }
        //采购明细
        List<OaBuyDetailEntity> OaBuyDetailList = oabudgetbuyCrForm.getOaBuyDetailList();
        if (CollectionUtil.isNotEmpty(OaBuyDetailList)){
            // noneMatch makes these flags true when NO detail matches. For example, types [Z, Z,
            // F] give assetsHave=false and feeHave=false, so type becomes ["Z","F"]; types [F]
            // alone give ["F"]. Every detail needs a non-null budgetType and assetsExceed, because
            // equals is called on them.
            boolean assetsHave = OaBuyDetailList.stream().noneMatch(a->a.getBudgetType().equals("Z"));
            boolean feeHave = OaBuyDetailList.stream().noneMatch(a->a.getBudgetType().equals("F"));
            boolean outStandard = OaBuyDetailList.stream().noneMatch(a->a.getAssetsExceed().equals("0"));
            List<String> type = CollectionUtil.list(false);
            if (!assetsHave){
                type.add("Z");
            }
            if (!feeHave){
                type.add("F");
            }
            // applyType is stored as a JSON array string such as ["Z","F"], and the export decodes
            // it back. When the detail list is empty, applyType and outStandard keep whatever the
            // form carried.
            entity.setApplyType(JsonUtil.getObjectToString(type));
            // Any detail with assetsExceed "0" gives outStandard "F"; only when no row has "0"
            // does it become "S".
            entity.setOutStandard(outStandard?"S":"F");
        }
        // The main record is saved only after applyType and outStandard are derived from the
        // details.
        oabudgetbuyService.save(entity);
        // Each detail gets a fresh id that replaces any id sent by the client, and is linked to
        // the new main id.
        for(OaBuyDetailEntity entitys : OaBuyDetailList){
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaBuyDetailService.save(entitys);
        }
        //采购清单
        List<OaBuyGoodsEntity> OaBuyGoodsList = oabudgetbuyCrForm.getOaBuyGoodsList();
        for(OaBuyGoodsEntity entitys : OaBuyGoodsList){
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaBuyGoodsService.save(entitys);
        }
        // The form itself is the workflow data and applyTitle is the task title; taskId,
        // templateId and status come straight from the request.
        FlowUtil.saveOrSubmit(oabudgetbuyCrForm.getTaskId(),flowEngineId,oabudgetbuyCrForm.getTemplateId(),mainId,
                oabudgetbuyCrForm,oabudgetbuyCrForm.getStatus(),oabudgetbuyCrForm.getApplyTitle());
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // No file is generated here: the URL is built from the user id, a file name and a
        // Temporary tag joined by '#', appended to the model download path.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息" + ".xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel" + "?encryption=" , (userInfo.getId() + "#职员信息" + ".xlsx") + "#Temporary"));
        } catch (Exception e) {
            // A failure is logged and returned as a fail result instead of being thrown.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param oabudgetbuyPaginationExportModel 导出对象
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaBudgetBuyPaginationExportModel oabudgetbuyPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of column keys, for example "applyTitle,deptId";
        // without it nothing is queried.
        if (StringUtils.isEmpty(oabudgetbuyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a list pagination through JSON, and dataType is passed
        // to getTypeList separately.
        OaBudgetBuyPagination oabudgetbuyPagination = JsonUtil.getJsonToBean(oabudgetbuyPaginationExportModel, OaBudgetBuyPagination.class);
        List<OaBudgetBuyEntity> list = oabudgetbuyService.getTypeList(oabudgetbuyPagination, oabudgetbuyPaginationExportModel.getDataType());
        //处理id字段转名称，若无需转或者为其他表单则删除
        for (OaBudgetBuyEntity entity : list) {
            // Resolves names the same way as the list endpoint, so the exported cells show names
            // and not ids.
            entity.setSealType(baseDataUtil.getDictName(entity.getSealType(),"502747994043452933"));
            entity.setApplyUploads(baseDataUtil.getFileNameInJson(entity.getApplyUploads()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(), "last"));
        }
        List<OaBudgetBuyListVO> listVO = JsonUtil.getJsonToList(list, OaBudgetBuyListVO.class);
        for (OaBudgetBuyListVO oabudgetbuyVO : listVO){
            // Decodes the stored JSON array and maps Z to 资产 and F to 费用, dropping any other
            // codes; ["Z","F"] becomes "资产,费用". If no known code remains, the raw JSON string is
            // left in place.
            String applyType = oabudgetbuyVO.getApplyType();
            if (StrUtil.isNotEmpty(applyType)){
                List<String> applyTypeStr = CollectionUtil.list(false);
                List<String> types = JsonUtil.getJsonToList(applyType, String.class);
                for (String type : types){
                    if (type.equals("Z")){
                        applyTypeStr.add("资产");
                    }else if (type.equals("F")){
                        applyTypeStr.add("费用");
                    }
                }
                if (CollectionUtil.isNotEmpty(applyTypeStr)){
                    oabudgetbuyVO.setApplyType(applyTypeStr.stream().collect(Collectors.joining(",")));
                }
            }
            // Only the string "1" maps to the first label; any other value, null included, gets
            // the second label.
            oabudgetbuyVO.setApplyBuySelf("1".equals(oabudgetbuyVO.getApplyBuySelf())?"申请部门":"商务部");
            oabudgetbuyVO.setIsSignContract("1".equals(oabudgetbuyVO.getIsSignContract())?"是":"否");
            oabudgetbuyVO.setIsConsumables("1".equals(oabudgetbuyVO.getIsConsumables())?"是":"否");
        }
        // Serialising with a date pattern and parsing back into maps turns date fields into
        // "yyyy-MM-dd HH:mm:ss" strings that are written into the sheet as they are.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtils.isEmpty(oabudgetbuyPaginationExportModel.getSelectKey()) ? oabudgetbuyPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        // The returned VO has a URL only when writing and uploading the file succeeded, so an
        // empty URL is reported as an export failure.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognised key, in the order the keys were given, and silently skips
     * unknown keys; "applyTitle,foo,deptId" yields the columns 主题 and 申请部门. Returns a VO whose
     * name and URL stay unset if anything throws.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,
                                      UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    //文本
                    case "applyTitle" :
                        entitys.add(new ExcelExportEntity("主题", "applyTitle"));
                        break;
                    //多行输入框
                    case "description" :
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    //单选
                    case "isSignContract" :
                        entitys.add(new ExcelExportEntity("有无合同", "isSignContract"));
                        break;
                    //单选
                    case "applyBuySelf" :
                        entitys.add(new ExcelExportEntity("签订合同部门", "applyBuySelf"));
                        break;
                    //单选
                    case "isConsumables" :
                        entitys.add(new ExcelExportEntity("是否为低值易耗品", "isConsumables"));
                        break;
                    //数据字典
                    case "sealType" :
                        entitys.add(new ExcelExportEntity("盖章类型", "sealType"));
                        break;
                    //多选
                    case "applyType" :
                        entitys.add(new ExcelExportEntity("申请类型", "applyType"));
                        break;
                    //附件上传
                    case "applyUploads" :
                        entitys.add(new ExcelExportEntity("附件", "applyUploads"));
                        break;
                    //所属人
                    case "creatorUserId" :
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    //创建时间
                    case "creatorTime" :
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    //所属部门
                    case "deptId" :
                        entitys.add(new ExcelExportEntity("申请部门", "deptId"));
                        break;
                    //修改时间
                    case "lastModifyTime" :
                        entitys.add(new ExcelExportEntity("修改时间", "lastModifyTime"));
                        break;
                    default:
                        break;
                }
            }
        }
        // The export has no title row and a single sheet named 表单信息, in xlsx format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // The empty workbook is replaced only when at least one column was recognised;
            // otherwise an empty xlsx is still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date plus a uuid in the name keeps concurrent exports on the same day from
                // overwriting each other.
                String name = "表单信息"+ DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() +".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The temporary-path file name goes through XSSEscape.escapePath before the stream
                // is opened.
                FileOutputStream out = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(out);
                    // The local file is uploaded to the configured storage type under the
                    // temporary folder, and the download URL is built from the user id, file name
                    // and Temporary tag.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    if (Collections.singletonList(out).get(0) != null) {
                        out.close();
                    }
                }
            } finally {
                // The workbook is closed on every path, after the output stream's own finally has
                // run.
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so the caller sees only a VO without a URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id 主键值
     */
    @GetMapping("/{id}")
    public ActionResult<OaBudgetBuyInfoVO> info(@PathVariable("id") String id){
        // An unknown id returns a fail result instead of an empty VO.
        OaBudgetBuyEntity entity = oabudgetbuyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBudgetBuyInfoVO vo = JsonUtil.getJsonToBean(entity, OaBudgetBuyInfoVO.class);
        // The creator id is replaced in place, while cgy, sealType and paymentMethodType keep
        // their raw values and get their names in separate fields, each looked up with its own
        // dictionary code.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setCgyName(baseDataUtil.userSelectValue(vo.getCgy()));
        vo.setSealTypeName(baseDataUtil.getDictName(vo.getSealType(),"sealCertificatesType"));
        vo.setPaymentMethodTypeName(baseDataUtil.getDictName(vo.getPaymentMethodType(),"procurePayment"));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // deptId is overwritten with the department's display name.
        vo.setDeptId(baseDataUtil.comSelectValue(vo.getDeptId(), "last"));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        //预算变更
        List<OaBudgetChangeEntity> OaBudgetChangeList= oabudgetbuyService.GetOaBudgetChangeList(id);
        for (OaBudgetChangeEntity entity1:OaBudgetChangeList) {
        }
        vo.setOaBudgetChangeList(JsonUtil.getJsonToList(OaBudgetChangeList, OaBudgetChangeModel.class));
        List<OaBuyDetailEntity> oaBuyDetailList = oabudgetbuyService.GetOaBuyDetailList(id);
        // A null or empty detail list is replaced with an empty list, so the client always
        // receives an array.
        if (CollectionUtil.isNotEmpty(oaBuyDetailList)){
            vo.setOaBuyDetailList(oaBuyDetailList);
        }else {
            List<OaBuyDetailEntity> emptyDetail = CollectionUtil.list(false);
            vo.setOaBuyDetailList(emptyDetail);
        }
        //采购清单
        List<OaBuyGoodsEntity> OaBuyGoodsList= oabudgetbuyService.GetOaBuyGoodsList(id);
        if (CollectionUtil.isNotEmpty(OaBuyGoodsList)){
            for (OaBuyGoodsEntity oaBuyGoodsEntity : OaBuyGoodsList){
                // Only goods rows with a material code trigger a lookup; when no material is
                // found, materialName keeps its stored value.
                if (StrUtil.isNotEmpty(oaBuyGoodsEntity.getMaterialCode())){
                    ErpMaterialEntity material = erpMaterialService.getCodeInfo(oaBuyGoodsEntity.getMaterialCode());
                    if (ObjectUtil.isNotEmpty(material)){
                        oaBuyGoodsEntity.setMaterialName(material.getFullName());
                    }
                }
            }
            // The entities were changed in place, so the list handed to the VO carries the
            // resolved material names.
            vo.setOaBuyGoodsList(OaBuyGoodsList);
        }else {
            List<OaBuyGoodsEntity> list = CollectionUtil.list(false);
            vo.setOaBuyGoodsList(list);
        }

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id 主键值
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        OaBudgetBuyUpForm oabudgetbuyUpForm = JsonUtil.getJsonToBean(upData, OaBudgetBuyUpForm.class);
        String flowEngineId = "509715938258459653";
        UserInfo userInfo = userProvider.get();
        // The stored record supplies the department, creator and creation time, so the client
        // cannot change these through an update.
        OaBudgetBuyEntity entity = oabudgetbuyService.getInfo(id);
        if(entity!=null){
            oabudgetbuyUpForm.setDeptId(entity.getDeptId());
            oabudgetbuyUpForm.setLastModifyTime(DateUtil.getNow());
            OaBudgetBuyEntity subentity = JsonUtil.getJsonToBean(oabudgetbuyUpForm, OaBudgetBuyEntity.class);
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // Details are converted through JSON, and applyType and outStandard are derived by the
            // same rules as in create.
            List<OaBuyDetailEntity> OaBuyDetailList = JsonUtil.getJsonToList(oabudgetbuyUpForm.getOaBuyDetailList(), OaBuyDetailEntity.class);
            if (CollectionUtil.isNotEmpty(OaBuyDetailList)){
                boolean assetsHave = OaBuyDetailList.stream().noneMatch(a->a.getBudgetType().equals("Z"));
                boolean feeHave = OaBuyDetailList.stream().noneMatch(a->a.getBudgetType().equals("F"));
                boolean outStandard = OaBuyDetailList.stream().noneMatch(a->a.getAssetsExceed().equals("0"));
                List<String> type = CollectionUtil.list(false);
                if (!assetsHave){
                    type.add("Z");
                }
                if (!feeHave){
                    type.add("F");
                }
                subentity.setApplyType(JsonUtil.getObjectToString(type));
                subentity.setOutStandard(outStandard?"S":"F");
            }
            // The main record is written before the children are replaced; all of it runs in one
            // @DSTransactional call.
            oabudgetbuyService.update(id,subentity);

            //预算变更
            QueryWrapper<OaBudgetChangeEntity> OaBudgetChangequeryWrapper = new QueryWrapper<>();
            OaBudgetChangequeryWrapper.lambda().eq(OaBudgetChangeEntity::getParentId,entity.getId());
            oaBudgetChangeService.remove(OaBudgetChangequeryWrapper);
            List<OaBudgetChangeEntity> OaBudgetChangeList =  JsonUtil.getJsonToList(oabudgetbuyUpForm.getOaBudgetChangeList(), OaBudgetChangeEntity.class);
            for(OaBudgetChangeEntity entitys : OaBudgetChangeList){
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaBudgetChangeService.save(entitys);
            }
            //采购明细
            QueryWrapper<OaBuyDetailEntity> OaBuyDetailqueryWrapper = new QueryWrapper<>();
            OaBuyDetailqueryWrapper.lambda().eq(OaBuyDetailEntity::getParentId,entity.getId());
            oaBuyDetailService.remove(OaBuyDetailqueryWrapper);
            for(OaBuyDetailEntity entitys : OaBuyDetailList){
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaBuyDetailService.save(entitys);
            }
            //采购清单
            QueryWrapper<OaBuyGoodsEntity> OaBuyGoodsqueryWrapper = new QueryWrapper<>();
            OaBuyGoodsqueryWrapper.lambda().eq(OaBuyGoodsEntity::getParentId,entity.getId());
            oaBuyGoodsService.remove(OaBuyGoodsqueryWrapper);
            List<OaBuyGoodsEntity> OaBuyGoodsList = JsonUtil.getJsonToList(oabudgetbuyUpForm.getOaBuyGoodsList(), OaBuyGoodsEntity.class);
            for(OaBuyGoodsEntity entitys : OaBuyGoodsList){
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaBuyGoodsService.save(entitys);
            }
            // Uses the path id as the business key, so the workflow task stays tied to the same
            // record as at creation.
            FlowUtil.saveOrSubmit(oabudgetbuyUpForm.getTaskId(),flowEngineId,oabudgetbuyUpForm.getTemplateId(),id,
                    oabudgetbuyUpForm,oabudgetbuyUpForm.getStatus(),oabudgetbuyUpForm.getApplyTitle());
            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");

    }

    /**
     * 删除
     *
     * @param id 主键值
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        // When no record exists, nothing is removed and the call still reports success.
        OaBudgetBuyEntity entity = oabudgetbuyService.getInfo(id);
        if(entity!=null){
            // The workflow task is removed first, and only if a submitted task exists; a
            // WorkFlowException returns a fail result before any data row is deleted.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity != null){
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // After the main record, every child row of all three tables with this parentId is
            // removed.
            oabudgetbuyService.delete(entity);
            QueryWrapper<OaBudgetChangeEntity> queryWrapperOaBudgetChange = new QueryWrapper<>();
            queryWrapperOaBudgetChange.lambda().eq(OaBudgetChangeEntity::getParentId,entity.getId());
            oaBudgetChangeService.remove(queryWrapperOaBudgetChange);
            QueryWrapper<OaBuyDetailEntity> queryWrapperOaBuyDetail = new QueryWrapper<>();
            queryWrapperOaBuyDetail.lambda().eq(OaBuyDetailEntity::getParentId,entity.getId());
            oaBuyDetailService.remove(queryWrapperOaBuyDetail);
            QueryWrapper<OaBuyGoodsEntity> queryWrapperOaBuyGoods = new QueryWrapper<>();
            queryWrapperOaBuyGoods.lambda().eq(OaBuyGoodsEntity::getParentId,entity.getId());
            oaBuyGoodsService.remove(queryWrapperOaBuyGoods);
        }
        return ActionResult.success("删除成功");
    }

}
