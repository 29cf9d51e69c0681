/*
 * Exposes REST endpoints that list, read, create, update, delete and export asset allotment
 * records, delegating storage to OaPropetyAllotService and workflow steps to FlowUtil. Reads pass
 * stored ids and codes through BaseDataUtil lookups and write the results back before the data is
 * returned or exported. Create and update take the applicant's department, expand it into its
 * organize id tree via OrganizeService, and save the record before handing the same id to
 * FlowUtil.saveOrSubmit within one @DSTransactional method. Export turns the selected field keys
 * into spreadsheet columns, writes an xlsx to the temporary path, uploads it and returns a
 * download link.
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
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.utils.Constants;
import com.zenrelix.oa.entity.OaPropetyAllotEntity;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotCrForm;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotInfoVO;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotListVO;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotPagination;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotPaginationExportModel;
import com.zenrelix.oa.model.oapropetyallot.OaPropetyAllotUpForm;
import com.zenrelix.oa.service.OaPropetyAllotService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.service.OrganizeService;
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
 * Keeps no per-request state; every field is an injected collaborator shared by all requests.
 */
@RestController
@Api(tags = "资产领用调拨单", value = "oa")
@RequestMapping("/api/oa/OaPropetyAllot")
public class OaPropetyAllotController {
    /**
     * Used only by the two download paths, which log failures instead of throwing them.
     */
    private static final Logger log = LoggerFactory.getLogger(OaPropetyAllotController.class);
    /**
     * Every list, export, create and update path passes stored ids or codes through this helper's
     * lookups and stores the returned value on the entity or VO.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file type that creatModelExcel uses when
     * writing and uploading the workbook.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current caller's UserInfo, which create uses to fill applicant and department and
     * the downloads use to build per-user links.
     */
    @Autowired
    private UserProvider userProvider;
        @Autowired
    private OaPropetyAllotService oaPropetyAllotService;
    /**
     * Read by create and update to fetch the organize id tree of the applicant's department.
     */
    @Autowired
    private OrganizeService organizeService;

    
/**
     * 列表
     *
     * @param oaPropetyAllotPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
        public ActionResult list(@RequestBody OaPropetyAllotPagination oaPropetyAllotPagination) throws IOException {
                // The same pagination object is echoed back as PaginationVO, so whatever the
                // service leaves on it is what the client sees.
                List<OaPropetyAllotEntity> list = oaPropetyAllotService.getList(oaPropetyAllotPagination);
                
                // Entities are changed in place and never saved again, so the lookup results reach
                // only the response. The applicant department is resolved with the "last" option,
                // while the other department fields use comSelectValues.
                for (OaPropetyAllotEntity entity : list) {
            entity.setPropetyId(baseDataUtil.userSelectValue(entity.getPropetyId()));
            entity.setNowDepartment(baseDataUtil.comSelectValues(entity.getNowDepartment()));
            entity.setPropetyDepartment(baseDataUtil.comSelectValue(entity.getPropetyDepartment(), "last"));
            entity.setBandLevel(baseDataUtil.getDictName(entity.getBandLevel(), "504630758800063429"));
            entity.setJobAttribute(baseDataUtil.getDictName(entity.getJobAttribute(), "502881474148575941"));
            entity.setCallOutDept(baseDataUtil.comSelectValues(entity.getCallOutDept()));
            entity.setOldUser(baseDataUtil.userSelectValues(entity.getOldUser()));
            entity.setApplyType(baseDataUtil.getDictName(entity.getApplyType(), "540156199987861125"));
                        }
                // The JSON round trip copies properties with matching names, so only fields the
                // list VO declares survive.
                List<OaPropetyAllotListVO> listVO = JsonUtil.getJsonToList(list, OaPropetyAllotListVO.class);
                for (OaPropetyAllotListVO vo : listVO) {
                }
                for (OaPropetyAllotListVO vo : listVO) {
            // Each row triggers its own flow task lookup keyed by the record id, and rows without
            // a submitted task get a null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),flowTask -> flowTask.getStatus());
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
                PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaPropetyAllotPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
                    }

    /**
     * 创建
     *
     * @param crData 创建请求参数
     * @return ignore
     */
    @PostMapping
    @DSTransactional
            public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form by JSON conversion, so unknown keys are dropped
        // and names must match the form's properties.
        OaPropetyAllotCrForm oaPropetyAllotCrForm = JsonUtil.getJsonToBean(crData, OaPropetyAllotCrForm.class);
                // The same engine id is used by update, so records created and edited here share
                // one flow definition.
                String flowEngineId = "504211896380126981";
        // The generated id is both the entity's primary key and the business key handed to
        // FlowUtil.saveOrSubmit, which ties the record and its flow task together.
        String mainId = RandomUtil.uuId();
                UserInfo userInfo = userProvider.get();
        // Applicant, date and department are set on the server and replace any values in the
        // request body. The department falls back to the organize id when the user has no
        // department id.
        oaPropetyAllotCrForm.setPropetyId(userInfo.getUserId());
        oaPropetyAllotCrForm.setPropetyDate(DateUtil.getNow());
        oaPropetyAllotCrForm.setPropetyDepartment(StringUtils.isEmpty(userInfo.getDepartmentId())?userInfo.getOrganizeId():userInfo.getDepartmentId());
                OaPropetyAllotEntity entity = JsonUtil.getJsonToBean(oaPropetyAllotCrForm, OaPropetyAllotEntity.class);
                // These display names are resolved from the entity after conversion, so they
                // reflect the server-set department and the client-sent call-out fields.
                entity.setPropetyDepartmentName(baseDataUtil.comSelectValue(entity.getPropetyDepartment(),"1"));
                entity.setCallOutDeptName(baseDataUtil.comSelectValue(entity.getCallOutDept(),"1"));
                entity.setCallOutDeptLeaderName(baseDataUtil.userSelectValues(entity.getCallOutDeptLeader()));
                entity.setOldUserName(baseDataUtil.userSelectValue(entity.getOldUser()));
                //获取部门树状结构
        entity.setPropetyDepartmentTree(organizeService.getInfo(entity.getPropetyDepartment()).getOrganizeIdTree());
        // The tree is a bracketed, quoted, comma-separated list of ids. For ["a","b","c"] the
        // strip and split yield a, b, c, so a becomes the top-level department and c the stored
        // department.
        if(StringUtils.isNotEmpty(entity.getPropetyDepartmentTree())){
            String[] split = entity.getPropetyDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
            if(split.length > 0){
                //树状结构
                entity.setPropetyDepartmentTreeName(baseDataUtil.comSelectValues(entity.getPropetyDepartmentTree()));
                //取最上级部门
                entity.setPropetyDepartmentOne(split[0]);
                entity.setPropetyDepartmentOneName(baseDataUtil.comSelectValues(entity.getPropetyDepartmentOne()));
                                // This replaces the department set earlier and its name from the
                                // earlier lookup with the last id of the tree, so the stored
                                // department always comes from the tree when one exists.
                                entity.setPropetyDepartment(split[(split.length-1)]);
                entity.setPropetyDepartmentName(baseDataUtil.comSelectValues(entity.getPropetyDepartment()));
            }
        } 
        // The enable mark is replaced by its dictionary name before saving, so the name, not the
        // code, is persisted.
        entity.setEnableMark(baseDataUtil.getDictName(entity.getEnableMark(), Constants.ENABLE_MARK_DICT_ID));
                entity.setId(mainId);
                // The record is inserted before the workflow call. Both run in this
                // @DSTransactional method, so an exception from saveOrSubmit leaves through the
                // same transaction as this insert.
                oaPropetyAllotService.save(entity);
                        baseDataUtil.getDictName(entity.getApplyType(), "540156199987861125");
                        // Passes the form's task id, template id and status with the new record
                        // id, the whole form and the asset name.
                        FlowUtil.saveOrSubmit(oaPropetyAllotCrForm.getTaskId(), flowEngineId, oaPropetyAllotCrForm.getTemplateId(), mainId, oaPropetyAllotCrForm,oaPropetyAllotCrForm.getStatus(),oaPropetyAllotCrForm.getPropetyName());
                        // Success is returned only after both the save and the workflow call
                        // complete without throwing.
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
                // The link encodes the user id, the template file name and the Temporary marker
                // joined by '#'. Any error is logged, and a VO without name or URL is still
                // returned as success.
                UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
            }
        /**
     * 导出Excel
     *
     * @param oaPropetyAllotPaginationExportModel 导出Excel请求参数
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaPropetyAllotPaginationExportModel oaPropetyAllotPaginationExportModel) throws IOException {
                // A blank selection is rejected before any query runs, so the export never builds
                // a file with no requested columns.
                if (StringUtils.isEmpty(oaPropetyAllotPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaPropetyAllotPagination oaPropetyAllotPagination =  JsonUtil.getJsonToBean(oaPropetyAllotPaginationExportModel, OaPropetyAllotPagination.class);
                // Unlike list, this uses getTypeList with the export's dataType, which lets the
                // export choose a different record set than the paged list.
                List<OaPropetyAllotEntity> list = oaPropetyAllotService.getTypeList(oaPropetyAllotPagination,oaPropetyAllotPaginationExportModel.getDataType());
                // This is the same in-place translation as in list, except applyType is left as
                // stored.
                for (OaPropetyAllotEntity entity : list) {
            entity.setPropetyId(baseDataUtil.userSelectValue(entity.getPropetyId()));
            entity.setNowDepartment(baseDataUtil.comSelectValues(entity.getNowDepartment()));
            entity.setPropetyDepartment(baseDataUtil.comSelectValue(entity.getPropetyDepartment(), "last"));
            entity.setBandLevel(baseDataUtil.getDictName(entity.getBandLevel(), "504630758800063429"));
            entity.setJobAttribute(baseDataUtil.getDictName(entity.getJobAttribute(), "502881474148575941"));
            entity.setCallOutDept(baseDataUtil.comSelectValues(entity.getCallOutDept()));
            entity.setOldUser(baseDataUtil.userSelectValues(entity.getOldUser()));
                        }
                List<OaPropetyAllotListVO> listVO = JsonUtil.getJsonToList(list, OaPropetyAllotListVO.class);
                for (OaPropetyAllotListVO vo : listVO) {
                }
                        // The serialize and parse round trip turns each VO into a map keyed by
                        // property name, with dates formatted as yyyy-MM-dd HH:mm:ss, which is
                        // what the column keys in creatModelExcel are matched against.
                        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, "propetyName,number" gives two keys, and the columns appear in that order.
        String[] keys = !StringUtils.isEmpty(oaPropetyAllotPaginationExportModel.getSelectKey()) ? oaPropetyAllotPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel sets the name only after the file is written and uploaded, so an empty
        // name means one of those steps failed.
        if (StringUtils.isEmpty(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建excel文件
     *
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
            // Builds one column per recognised key, fills it from the row maps, writes the
            // workbook under the configured temporary path, uploads it, and returns a VO with name
            // and link. The VO stays empty if anything fails.
            DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Column order follows the key order. Unrecognised keys are skipped silently, and a
        // repeated key adds the column again.
        if(keys.length > 0){
                    for (String key: keys) {
                        switch(key){
                case "applyType":
                    entitys.add(new ExcelExportEntity("申请分类", "applyType"));
                    break;
                case "propetyId":
                    entitys.add(new ExcelExportEntity("申请人", "propetyId"));
                    break;
                case "propetyDate":
                    entitys.add(new ExcelExportEntity("申请日期", "propetyDate"));
                    break;
                case "propetyDepartment":
                    entitys.add(new ExcelExportEntity("所属部门", "propetyDepartment"));
                    break;
                case "bandLevel":
                    entitys.add(new ExcelExportEntity("BAND等级", "bandLevel"));
                    break;
                case "jobAttribute":
                    entitys.add(new ExcelExportEntity("岗位性质", "jobAttribute"));
                    break;
                case "applyBase":
                    entitys.add(new ExcelExportEntity("电脑使用地点", "applyBase"));
                    break;
                case "applyTelephone":
                    entitys.add(new ExcelExportEntity("联系方式", "applyTelephone"));
                    break;
                case "number":
                    entitys.add(new ExcelExportEntity("数量", "number"));
                    break;
                case "specificConfiguration":
                    entitys.add(new ExcelExportEntity("具体配置", "specificConfiguration"));
                    break;
                case "isSpecialAllot":
                    entitys.add(new ExcelExportEntity("是否为特殊资产调拨", "isSpecialAllot"));
                    break;
                case "callOutDept":
                    entitys.add(new ExcelExportEntity("调出部门", "callOutDept"));
                    break;
                case "oldUser":
                    entitys.add(new ExcelExportEntity("原使用人", "oldUser"));
                    break;
                case "allotDescription":
                    entitys.add(new ExcelExportEntity("调拨资产描述", "allotDescription"));
                    break;
                case "allotReason":
                    entitys.add(new ExcelExportEntity("申请理由", "allotReason"));
                    break;
                case "propetyCode":
                    entitys.add(new ExcelExportEntity("资产编码", "propetyCode"));
                    break;
                case "propetyName":
                    entitys.add(new ExcelExportEntity("资产名称", "propetyName"));
                    break;
                case "propetyStatus":
                    entitys.add(new ExcelExportEntity("资产状态", "propetyStatus"));
                    break;
            }
        }
        }
        //设置表头
        ExportParams exportParams = new ExportParams(null, "表单信息");
        // XSSF produces the .xlsx format that matches the file extension used below.
        exportParams.setType(ExcelType.XSSF);
            try {
                // With no recognised keys, this blank workbook is what gets written and uploaded.
                // For keys "foo,bar", the file has no data columns.
                Workbook workbook = new XSSFWorkbook();
                try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The date plus a random uuid keeps names unique, so concurrent exports on the
                // same day do not overwrite each other.
                String name ="表单信息"+ DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file is written locally first because UploadUtil.uploadFile reads it from
                // that path. Name and URL are set only after both steps succeed.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
                } finally {
                    // Runs whether the write succeeds or throws, so the workbook is closed on
                    // every path.
                    if (workbook != null) {
                        workbook.close();
                    }
                }
            }catch (Exception e){
                // Errors are swallowed here, and the caller sees them only as the empty name
                // checked in Export.
                log.error("信息导出Excel错误:{}",e.getMessage());
                e.printStackTrace();
            }

        return vo;
    }
                        /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaPropetyAllotInfoVO> info(@PathVariable("id") String id){
        OaPropetyAllotEntity entity = oaPropetyAllotService.getInfo(id);
        // A missing id is reported as a failure result rather than an exception.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaPropetyAllotInfoVO vo=JsonUtil.getJsonToBean(entity, OaPropetyAllotInfoVO.class);
        // Only the applicant and the department are translated for display; other fields keep
        // their stored values.
        vo.setPropetyId(baseDataUtil.userSelectValue(vo.getPropetyId()));        if(vo.getPropetyDate() != null){
            vo.setPropetyDate(vo.getPropetyDate());
        }
        // The "last" option matches how list resolves the same field.
        vo.setPropetyDepartment(baseDataUtil.comSelectValue(vo.getPropetyDepartment(),"last"));
        return ActionResult.success(vo);
    }
        /**
     * 修改
     *
     * @param id 主键
     * @param upData 修改请求参数
     * @return ignore
     */
    @PutMapping("/{id}")
    @DSTransactional
            public ActionResult update(@PathVariable("id")String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        OaPropetyAllotUpForm oaPropetyAllotUpForm = JsonUtil.getJsonToBean(upData, OaPropetyAllotUpForm.class);
        String flowEngineId = "504211896380126981";
        // The current user is fetched, but nothing from it is written to the record on update.
        userProvider.get();
        // The stored record is loaded first because its department, applicant and date override
        // what the client sends.
        OaPropetyAllotEntity entity = oaPropetyAllotService.getInfo(id);
        if(entity!=null) {
            //不可编辑字段
            oaPropetyAllotUpForm.setPropetyDepartment(entity.getPropetyDepartment());
            OaPropetyAllotEntity subentity = JsonUtil.getJsonToBean(oaPropetyAllotUpForm, OaPropetyAllotEntity.class);
            // The name is resolved from the stored department, since the form's department was
            // just replaced by it.
            subentity.setPropetyDepartmentName(baseDataUtil.comSelectValue(entity.getPropetyDepartment(),"1"));
            subentity.setCallOutDeptName(baseDataUtil.comSelectValue(subentity.getCallOutDept(),"1"));
            subentity.setCallOutDeptLeaderName(baseDataUtil.userSelectValues(subentity.getCallOutDeptLeader()));
            subentity.setOldUserName(baseDataUtil.userSelectValue(subentity.getOldUser()));
            //获取部门树状结构
            subentity.setPropetyDepartmentTree(organizeService.getInfo(entity.getPropetyDepartment()).getOrganizeIdTree());
            // The tree is recomputed from the stored department with the same strip and split as
            // create. The department is then set to the tree's last id, and the top-level id and
            // names are refreshed.
            if(StringUtils.isNotEmpty(subentity.getPropetyDepartmentTree())){
                String[] split = subentity.getPropetyDepartmentTree().replace("\"", "").replace("[", "").replace("]", "").split(",");
                if(split.length > 0){
                    //树状结构
                    subentity.setPropetyDepartmentTreeName(baseDataUtil.comSelectValues(subentity.getPropetyDepartmentTree()));
                    //取最上级部门
                    subentity.setPropetyDepartmentOne(split[0]);
                    subentity.setPropetyDepartmentOneName(baseDataUtil.comSelectValues(subentity.getPropetyDepartmentOne()));
                    subentity.setPropetyDepartment(split[(split.length-1)]);
                    subentity.setPropetyDepartmentName(baseDataUtil.comSelectValues(subentity.getPropetyDepartment()));
                }
            }
            // Applicant and date are copied from the stored record, so an update can never change
            // them.
            subentity.setPropetyId(entity.getPropetyId());
            subentity.setPropetyDate(entity.getPropetyDate());
            // The record is updated before the workflow call with the existing id, so the flow
            // task stays linked to the same business key as at creation.
            oaPropetyAllotService.update(id, subentity);
            FlowUtil.saveOrSubmit(oaPropetyAllotUpForm.getTaskId(), flowEngineId, oaPropetyAllotUpForm.getTemplateId(), id, oaPropetyAllotUpForm,oaPropetyAllotUpForm.getStatus(),oaPropetyAllotUpForm.getPropetyName());
            return ActionResult.success("保存成功");
        }
// When the id does not exist, no update or workflow call happens.
return ActionResult.fail("更新失败，数据不存在");
    }
            /**
     * 删除
     *
     * @param id 主键
     * @return ignore
     */
    @DeleteMapping("/{id}")
    @DSTransactional
            public ActionResult delete(@PathVariable("id")String id) {
        OaPropetyAllotEntity entity = oaPropetyAllotService.getInfo(id);
        if(entity != null){
            // The lookup finds whether a submitted flow task exists for this record id. Only then
            // is the flow deleted.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,flowTask -> flowTask.getId(),flowTask -> flowTask.getStatus());

            if(taskEntity!=null){
                try {
                    // The flow is deleted before the record. If this throws, the method returns a
                    // failure and the record is kept.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is removed only when there is no submitted task or its flow was deleted
            // without error.
            oaPropetyAllotService.delete(entity);
        }
        // An unknown id also gets this success response, since the null case skips both deletions.
        return ActionResult.success("删除成功");
    }
                            }
