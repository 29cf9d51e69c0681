/*
 * Serves REST endpoints for office-supplies summation applications, each made of one main record
 * plus detail rows linked by parent id and tied to a workflow task. Create and update write the
 * main row, rebuild its detail rows, and then pass the form to FlowUtil.saveOrSubmit with a year
 * and quarter title. Delete removes any submitted workflow task before it removes the rows. List
 * and export read main rows and replace each creator user id with its display value; list also
 * adds each row's workflow status, while export writes the chosen columns to an xlsx file and
 * returns a download link. Info joins the detail rows with supplies-category data and warehouse
 * dictionary names.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationCrForm;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationDetailModel;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationInfoVO;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationListVO;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationPagination;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationPaginationExportModel;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationUpForm;
import com.zenrelix.oa.service.OaOfficeSummationDetailService;
import com.zenrelix.oa.service.OaOfficeSummationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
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
 * 办公用品汇总申请
 */
@Slf4j
@RestController
@Api(tags = "办公用品汇总申请", value = "oa")
@RequestMapping("/api/oa/OaOfficeSummation")
public class OaOfficeSummationController {

    /**
     * Turns stored user ids into display values for the list, export and info responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type that the Excel export uses.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Gives the current user, whose ids go into the creator field on create and into download
     * links.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Main-record service, used for queries, saves, updates and deletes, and for loading an
     * application's detail rows in info.
     */
    @Autowired
    private OaOfficeSummationService oaOfficeSummationService;
    /**
     * Detail-row service, used only to save rows and to remove them by parent id.
     */
    @Autowired
    private OaOfficeSummationDetailService oaOfficeSummationDetailService;
    /**
     * Category lookups let info fill in code, name and specifications on each detail row.
     */
    @Autowired
    private OaOfficeSuppliesCategoryService oaOfficeSuppliesCategoryService;
    /**
     * Dictionary data provides the warehouse code-to-name mapping used in info.
     */
    @Autowired
    private DictionaryDataService dictionaryDataService;




    /**
     * 办公用品汇总申请列表
     * @param oaOfficeSummationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaOfficeSummationPagination oaOfficeSummationPagination) throws IOException {
        // The same pagination object is later copied into the response's PaginationVO, so any
        // paging values the service sets on it are what the client receives.
        List<OaOfficeSummationEntity> list = oaOfficeSummationService.getList(oaOfficeSummationPagination);
        //处理id字段转名称
        for (OaOfficeSummationEntity entity : list) {
            // The id is overwritten on the entity before the JSON conversion, so the VO carries
            // the display value and not the raw id.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        List<OaOfficeSummationListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeSummationListVO.class);
        for (OaOfficeSummationListVO vo : listVO) {
        }
        // Makes one workflow lookup per row; a row with no submitted task gets a null flowState.
        for (OaOfficeSummationListVO vo : listVO) {
            //流程状态
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            if (flowTaskEntity !=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copies the paging fields through a JSON round trip, so only properties with matching
        // names reach PaginationVO.
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeSummationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The form is built from the raw request map through JSON, so fields the form does not
        // declare are dropped.
        OaOfficeSummationCrForm oaOfficeSummationCrForm = JsonUtil.getJsonToBean(crData, OaOfficeSummationCrForm.class);
        // Fixed workflow engine id; update uses the same literal, and both must stay equal so that
        // one application's tasks belong to one flow.
        String flowEngineId = "517956548702512197";
        //生成主表id用来给详情表使用
        String mainId =  RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator id and time come from the server, overriding anything the client sent in the
        // form.
        oaOfficeSummationCrForm.setCreatorUserId(userInfo.getUserId());
        oaOfficeSummationCrForm.setCreatorTime(DateUtil.getNow());
        //实体赋值
        OaOfficeSummationEntity entity = JsonUtil.getJsonToBean(oaOfficeSummationCrForm, OaOfficeSummationEntity.class);
        // Sets the id explicitly so that the saved row matches mainId.
        entity.setId(mainId);
        //主表保存
        oaOfficeSummationService.save(entity);

        //获取子表Form
        List<OaOfficeSummationDetailEntity> Oa_office_summation_detailList = JsonUtil.getJsonToList(oaOfficeSummationCrForm.getOaofficesummationList(), OaOfficeSummationDetailEntity.class);
        // Each detail row gets a new id and points to the main row; an empty list saves the main
        // row with no details.
        for (OaOfficeSummationDetailEntity entitys : Oa_office_summation_detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaOfficeSummationDetailService.save(entitys);
        }
        // With applyYear Y and applyQuarter Q the title reads "Y年度第Q季度"; a null field appears as
        // the text "null".
        String title = oaOfficeSummationCrForm.getApplyYear() + "年度第" + oaOfficeSummationCrForm.getApplyQuarter() + "季度";
        // Passes the form's taskId, templateId and status through unchanged. This runs inside
        // @DSTransactional, so a WorkFlowException thrown here rolls back the main and detail
        // saves above.
        FlowUtil.saveOrSubmit(oaOfficeSummationCrForm.getTaskId(),flowEngineId,oaOfficeSummationCrForm.getTemplateId(),mainId,oaOfficeSummationCrForm,oaOfficeSummationCrForm.getStatus(), title);
        return ActionResult.success("保存成功");
    }
    /**
     * 模板下载
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link encodes the user id, the file name and "Temporary" joined by '#', with the
        // DownloadModel path as prefix; any exception is logged and the call returns a failure
        // instead of throwing.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     * @param oaOfficeSummationPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaOfficeSummationPaginationExportModel oaOfficeSummationPaginationExportModel) throws IOException {
        // At least one column key is required, so an empty selection fails before any query runs.
        if (StringUtils.isEmpty(oaOfficeSummationPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaOfficeSummationPagination oaOfficeSummationPagination = JsonUtil.getJsonToBean(oaOfficeSummationPaginationExportModel, OaOfficeSummationPagination.class);
        // Unlike list, this call also passes dataType to the service, which decides which rows are
        // exported.
        List<OaOfficeSummationEntity> list = oaOfficeSummationService.getTypeList(oaOfficeSummationPagination, oaOfficeSummationPaginationExportModel.getDataType());
        //处理id字段转名称
        for (OaOfficeSummationEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        List<OaOfficeSummationListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeSummationListVO.class);
        for (OaOfficeSummationListVO vo : listVO) {
        }
        // Serialising with the "yyyy-MM-dd HH:mm:ss" pattern and reading back as maps turns dates
        // into strings keyed by VO property names, the same keys that creatModelExcel maps to
        // columns.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // A selectKey of "applyYear,description" gives the keys ["applyYear", "description"].
        String[] keys = !StringUtils.isEmpty(oaOfficeSummationPaginationExportModel.getSelectKey()) ? oaOfficeSummationPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // An empty url means creatModelExcel caught an exception and returned its blank
        // DownloadVO.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys,userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * Columns follow the order of the keys, and unknown keys are skipped:
     * "description,applyYear,foo" gives the columns 描述 and then 年份. Any exception is logged, and
     * the returned vo then has no name or url.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,UserInfo userInfo){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        //没有选择字段时没有动态列
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "applyYear":
                        entitys.add(new ExcelExportEntity("年份", "applyYear"));
                        break;
                    case "applyQuarter":
                        entitys.add(new ExcelExportEntity("季度", "applyQuarter"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                }
            }
        }
        // A null title and the sheet name "表单信息" are used, with XSSF so the output is .xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // When no key matched, the blank XSSFWorkbook is written as it is, giving a file
                // with no data sheet.
                if (entitys.size() > 0){
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }

                // The date plus a uuid keeps file names from repeated exports apart.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file is first written to the local temporary path and then uploaded under
                // "temporary"; name and url are set only after both steps succeed.
                try(FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))){
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // Closes whichever workbook the variable holds at this point, even when writing or
                // uploading failed.
                if (workbook != null) {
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
     * 详情
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaOfficeSummationInfoVO> info(@PathVariable("id") String id){
        // An unknown id returns a failure instead of an empty VO.
        OaOfficeSummationEntity entity = oaOfficeSummationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaOfficeSummationInfoVO vo = JsonUtil.getJsonToBean(entity, OaOfficeSummationInfoVO.class);
        //处理id字段转名称
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null){
            vo.setCreatorTime(vo.getCreatorTime());
        }

        // The warehouse dictionary is loaded once and matched against every detail row below, so
        // there is no lookup per row.
        List<DictionaryDataEntity> list = dictionaryDataService.getDicList("517957178284319813");
        List<OaOfficeSummationDetailEntity> Oa_office_summation_detailList = oaOfficeSummationService.GetOa_office_summation_detailList(id);
        for (OaOfficeSummationDetailEntity oa_officeSummationDetailEntity : Oa_office_summation_detailList) {
            // One category query runs per detail row; a missing category leaves code, name and
            // specifications unchanged.
            OaOfficeSuppliesCategoryEntity categoryEntity= oaOfficeSuppliesCategoryService.getInfo(oa_officeSummationDetailEntity.getCategoryId());
            if (!ObjectUtil.isEmpty(categoryEntity)) {
                oa_officeSummationDetailEntity.setOfficeCode(categoryEntity.getOfficeCode());
                oa_officeSummationDetailEntity.setOfficeName(categoryEntity.getOfficeName());
                oa_officeSummationDetailEntity.setOfficeSpecifications(categoryEntity.getOfficeSpecifications());
            }
            //仓库编码转名称
            List<DictionaryDataEntity> tempList = list.stream().filter(h -> h.getEnCode().equals(oa_officeSummationDetailEntity.getOfficeWarehouse())).collect(Collectors.toList());
            if (!tempList.isEmpty()) {
                oa_officeSummationDetailEntity.setOfficeWarehouseName(tempList.get(0).getFullName());
            }
        }
        // The enriched entities are converted through JSON into detail models on the response.
        vo.setOaOfficeSummationList(JsonUtil.getJsonToList(Oa_office_summation_detailList, OaOfficeSummationDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        OaOfficeSummationUpForm oaOfficeSummationUpForm = JsonUtil.getJsonToBean(upData, OaOfficeSummationUpForm.class);
        String flowEngineId = "517956548702512197";
        userProvider.get();
        // When no row has this id, nothing is written and the call ends with the failure at the
        // bottom.
        OaOfficeSummationEntity entity = oaOfficeSummationService.getInfo(id);

        if(entity!= null){
            OaOfficeSummationEntity subentity = JsonUtil.getJsonToBean(oaOfficeSummationUpForm, OaOfficeSummationEntity.class);
            // Creator id and time are copied from the stored row, so an update cannot change them.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            //主表修改
            oaOfficeSummationService.update(id,subentity);

            QueryWrapper<OaOfficeSummationDetailEntity> Oa_office_summation_detailqueryWrapper = new QueryWrapper<>();
            // All existing detail rows are removed and the submitted list is saved again, so
            // detail ids change on every update and rows left out of the form are gone.
            Oa_office_summation_detailqueryWrapper.lambda().eq(OaOfficeSummationDetailEntity::getParentId , entity.getId());
            oaOfficeSummationDetailService.remove(Oa_office_summation_detailqueryWrapper);
            //获取子表Form
            List<OaOfficeSummationDetailEntity> Oa_office_summation_detailList = JsonUtil.getJsonToList(oaOfficeSummationUpForm.getOaofficesummationList(), OaOfficeSummationDetailEntity.class);
            for (OaOfficeSummationDetailEntity entitys : Oa_office_summation_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaOfficeSummationDetailService.save(entitys);
            }
            String title = oaOfficeSummationUpForm.getApplyYear() + "年度第" + oaOfficeSummationUpForm.getApplyQuarter() + "季度";
            // The path id, not the form, serves as the workflow business key, matching the mainId
            // used on create.
            FlowUtil.saveOrSubmit(oaOfficeSummationUpForm.getTaskId(),flowEngineId,oaOfficeSummationUpForm.getTemplateId(),id,oaOfficeSummationUpForm,oaOfficeSummationUpForm.getStatus(), title);
            return ActionResult.success("保存成功");
        }
        return ActionResult.fail("更新失败，数据不存在");

    }

    /**
     * 删除
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaOfficeSummationEntity entity = oaOfficeSummationService.getInfo(id);
        if (entity != null) {
            //验证是否审批中数据
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity !=null){
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The main row is deleted first, then its detail rows by parent id; an unknown id
            // still reports success.
            oaOfficeSummationService.delete(entity);
            //删除子表
            QueryWrapper<OaOfficeSummationDetailEntity> queryWrapperOa_office_summation_detail = new QueryWrapper<>();
            queryWrapperOa_office_summation_detail.lambda().eq(OaOfficeSummationDetailEntity::getParentId, entity.getId());
            oaOfficeSummationDetailService.remove(queryWrapperOa_office_summation_detail);
        }
        return ActionResult.success("删除成功");
    }
}
