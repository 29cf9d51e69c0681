/*
 * Exposes REST endpoints for office facility repair requests: paged list, create, detail, update,
 * delete, template link and Excel export. Create and update turn the JSON body into a form and
 * then an entity, fill in the applicant and department names from their ids, save through the
 * service, and pass the same record id to FlowUtil.saveOrSubmit, which ties the form data to its
 * approval flow in one transaction. List and export read entities through the service and convert
 * them to list views before adding display values. Export passes the caller's chosen keys to
 * creatModelExcel, which writes an xlsx to the temporary directory, uploads it and returns a
 * download link.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.oa.entity.OaOfficeFacilityRepairEntity;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairCrForm;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairInfoVO;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairListVO;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairPagination;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairPaginationExportModel;
import com.zenrelix.oa.model.oaofficefacilityrepair.OaOfficeFacilityRepairUpForm;
import com.zenrelix.oa.service.OaOfficeFacilityRepairService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 办公设施维修申请
 *
 */
@RestController
@Api(tags = "办公设施维修申请", value = "oa")
@RequestMapping("/api/oa/OaOfficeFacilityRepair")
public class OaOfficeFacilityRepairController {
    /**
     * Logs the errors that the template link and the Excel export catch instead of rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(OaOfficeFacilityRepairController.class);
    /**
     * Resolves dictionary, user and organization ids into display names for list rows and for
     * saved entities.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage file type used when writing and
     * uploading exports.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose ids are stamped on records and built into download links.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaOfficeFacilityRepairService oaOfficeFacilityRepairService;

    /**
     * 列表
     *
     * @param oaOfficeFacilityRepairPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination) throws IOException {

        // The same pagination object is later copied into the response's pagination block.
        List<OaOfficeFacilityRepairEntity> list = oaOfficeFacilityRepairService.getList(oaOfficeFacilityRepairPagination);
        // Entities become list views through a JSON round trip, so only fields whose names match
        // are carried over.
        List<OaOfficeFacilityRepairListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeFacilityRepairListVO.class);
        //查询审批流
        for (OaOfficeFacilityRepairListVO vo : listVO) {
            // Company name is not read from the stored row; each row looks it up by its companyId
            // in the companyName dictionary.
            vo.setCompanyName(baseDataUtil.getDictName(vo.getCompanyId(), "companyName"));
            // Only a submitted flow task for this record id counts; its status becomes the row's
            // flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                // Rows with no submitted task get a null flow state, not an empty value.
                vo.setFlowState(null);
            }

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Pagination fields are copied by JSON from the request object into the response's
        // pagination view.
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeFacilityRepairPagination, PaginationVO.class);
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
    @Transactional(rollbackFor = Exception.class)
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException{
        // The raw map is bound into the create form by JSON conversion, so keys must match the
        // form's property names.
        OaOfficeFacilityRepairCrForm oaOfficeFacilityRepairCrForm = JsonUtil.getJsonToBean(crData, OaOfficeFacilityRepairCrForm.class);
        //模板唯一标识  获取审批流程用到的字段
        String visualId = "573793479516238533";
        // 表单指定了流程时使用其流程id
        if(StringUtils.isNotEmpty(oaOfficeFacilityRepairCrForm.getFlowId())){
            // A non-empty flowId on the form replaces the default template identifier when the
            // approval flow is created.
            visualId = oaOfficeFacilityRepairCrForm.getFlowId();
        }
        //主表id
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();

        //实体赋值
        OaOfficeFacilityRepairEntity entity = JsonUtil.getJsonToBean(oaOfficeFacilityRepairCrForm, OaOfficeFacilityRepairEntity.class);
        // The id is generated here, not by the service, so the saved row and the flow created
        // below share one key.
        entity.setId(mainId);
        // Applicant and department names are resolved now and stored with the row, and the list
        // and export read these stored names.
        entity.setApplyUserName(baseDataUtil.userSelectValue(entity.getApplyUserId()));
        entity.setApplyDeptName(baseDataUtil.comSelectValues(entity.getApplyDeptId()));

        // Company and creator come from the logged-in user and are set after the copy, so any
        // values sent in the body are replaced.
        entity.setCompanyId(userInfo.getOrganizeId());
        entity.setCreatorUserId(userInfo.getUserId());
        //保存数据
        oaOfficeFacilityRepairService.save(entity);

        //创建并保存流程数据
        FlowUtil.saveOrSubmit(oaOfficeFacilityRepairCrForm.getTaskId(), visualId,
                                    oaOfficeFacilityRepairCrForm.getTemplateId(), mainId, oaOfficeFacilityRepairCrForm,
                                    oaOfficeFacilityRepairCrForm.getStatus(), oaOfficeFacilityRepairCrForm.getRepairProject());
        // Reached only if the save and saveOrSubmit both return; an exception thrown earlier
        // propagates, and rollbackFor = Exception also rolls back on checked ones such as
        // WorkFlowException.
        return ActionResult.success("保存成功");

    }


    /**
     * Returns a fixed file name plus a link built from the user id; on failure it logs and still
     * returns success with whatever the view holds.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();

        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", (userInfo.getId() + "#" + "职员信息.xlsx#Temporary")));

        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }

        return ActionResult.success(vo);
    }

    /**
     * Export needs at least one chosen column key, so an empty selectKey fails before any data is
     * read.
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaOfficeFacilityRepairPaginationExportModel oaOfficeFacilityRepairPaginationExportModel ) throws IOException {
        if (StringUtils.isEmpty(oaOfficeFacilityRepairPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object, and the service filters with it
        // plus the model's dataType.
        OaOfficeFacilityRepairPagination oaOfficeFacilityRepairPagination = JsonUtil.getJsonToBean(oaOfficeFacilityRepairPaginationExportModel, OaOfficeFacilityRepairPagination.class);
        List<OaOfficeFacilityRepairEntity> list = oaOfficeFacilityRepairService.getTypeList(oaOfficeFacilityRepairPagination, oaOfficeFacilityRepairPaginationExportModel.getDataType());
        for (OaOfficeFacilityRepairEntity oaOfficeFacilityRepairEntity : list) {
        }
        List<OaOfficeFacilityRepairListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeFacilityRepairListVO.class);
        // 重复发生转为是/否
        for (OaOfficeFacilityRepairListVO oaOfficeFacilityRepairVO : listVO) {
            // StrUtil.equals handles null, so "1" becomes 是 and anything else, null included,
            // becomes 否.
            oaOfficeFacilityRepairVO.setIsRepeatHappened(StrUtil.equals("1", oaOfficeFacilityRepairVO.getIsRepeatHappened()) ? "是" : "否");
        }
        // Serializing with a date pattern and parsing back turns dates into strings such as
        // "2024-01-31 09:05:00" before they reach the sheet.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Keys are split on commas; for example "repairProject,applyUserId" gives two keys, in
        // that order.
        String[] keys = !StringUtils.isEmpty(oaOfficeFacilityRepairPaginationExportModel.getSelectKey()) ? oaOfficeFacilityRepairPaginationExportModel.getSelectKey().split(",") : new String[0];

        UserInfo userInfo = userProvider.get();
        // An empty URL here means creatModelExcel caught an exception, which the next check turns
        // into the failure reply.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }

        return ActionResult.success(vo);
    }
    
    /**
     * Builds column definitions from the keys in order, exports the rows into a workbook, writes
     * it to the temporary directory, uploads it and fills the view's name and URL; errors are
     * logged and leave the URL unset.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo
    ) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            // Each known key adds one column, keeping the caller's order; unknown keys add
            // nothing. For "repairProject,applyUserId" the sheet has 维修项目 and then 报修人.
            for (String key : keys) {
                switch (key) {
                    case "id":
                        entitys.add(new ExcelExportEntity("报修id", "id"));
                        break;
                    case "applyUserId":
                        // Person and department keys map to the name fields stored at save time,
                        // not to the raw ids.
                        entitys.add(new ExcelExportEntity("报修人", "applyUserName"));
                        break;
                    case "applyDeptId":
                        entitys.add(new ExcelExportEntity("报修部门", "applyDeptName"));
                        break;
                    case "repairProject":
                        entitys.add(new ExcelExportEntity("维修项目", "repairProject"));
                        break;
                    case "repairBrandModel":
                        entitys.add(new ExcelExportEntity("设备品牌（型号）", "repairBrandModel"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("报修时间", "creatorTime"));
                        break;
                    case "repairAmount":
                        entitys.add(new ExcelExportEntity("维修费用(元)", "repairAmount"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("故障信息描述", "description"));
                        break;
                    case "handleDuration":
                        entitys.add(new ExcelExportEntity("维修耗时", "handleDuration"));
                        break;
                    case "repairParty":
                        entitys.add(new ExcelExportEntity("维修方", "repairParty"));
                        break;
                    case "rootCause":
                        entitys.add(new ExcelExportEntity("根本原因", "rootCause"));
                        break;
                    case "isRepeatHappened":
                        entitys.add(new ExcelExportEntity("重复发生", "isRepeatHappened"));
                    default:
                        break;
                }
            }
        }
        // No title row; the sheet is named 表单信息, and XSSF matches the .xlsx extension used below.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starting with an empty workbook means a key list that matched no column still writes
            // a valid empty file.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    // Each map's values are read by the field name given to each column
                    // definition.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // A date stamp plus a fresh UUID keeps each export's file name unique, e.g.
                // 表单信息20240131_<uuid>.xlsx.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path passes through XSSEscape.escapePath before the file is opened.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // Upload happens only after workbook.write returns, so a failed write leaves
                    // the URL unset.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The link encodes user id, file name and the Temporary marker joined by #.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // The finally block closes the workbook whether writing or upload succeeded or
                // failed.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Logging here is the only signal of failure; the caller sees only the missing URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }

        return vo;
    }

    /**
     * 详情
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaOfficeFacilityRepairInfoVO> info(@PathVariable("id") String id) {
        // Detail returns the stored row as an InfoVO, with fields mapped by name through JSON.
        OaOfficeFacilityRepairEntity entity = oaOfficeFacilityRepairService.getInfo(id);
        OaOfficeFacilityRepairInfoVO vo = JsonUtil.getJsonToBean(entity, OaOfficeFacilityRepairInfoVO.class);
        return ActionResult.success(vo);
    }


    /**
     * 更新
     *
     * @param id     主键
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData
    ) throws DataException, WorkFlowException {
        // The body is bound into the update form the same way create binds its form.
        OaOfficeFacilityRepairUpForm oaOfficeFacilityRepairUpForm = JsonUtil.getJsonToBean(upData, OaOfficeFacilityRepairUpForm.class);
        //模板唯一标识
        String visualId = "573793479516238533";
        // 表单指定了流程时使用其流程id
        if(StringUtils.isNotEmpty(oaOfficeFacilityRepairUpForm.getFlowId())){
            // As in create, a form flowId replaces the default template identifier.
            visualId = oaOfficeFacilityRepairUpForm.getFlowId();
        }

        UserInfo userInfo = userProvider.get();
        //判断数据是否存在
        OaOfficeFacilityRepairEntity entity = oaOfficeFacilityRepairService.getInfo(id);
        // Only an existing record is updated and its flow saved; otherwise the method returns the
        // failure reply below.
        if (entity != null) {
            // A new entity is built from the form, not merged into the loaded one, and the service
            // is given the path id separately.
            OaOfficeFacilityRepairEntity subentity = JsonUtil.getJsonToBean(oaOfficeFacilityRepairUpForm, OaOfficeFacilityRepairEntity.class);
            subentity.setApplyUserName(baseDataUtil.userSelectValue(subentity.getApplyUserId()));
            subentity.setApplyDeptName(baseDataUtil.comSelectValues(subentity.getApplyDeptId()));
            // Modification time and user come from the server clock and the current user, not from
            // the request.
            subentity.setLastModifyTime(new Date());
            subentity.setLastModifyUserId(userInfo.getUserId());
            //更新表单数据
            oaOfficeFacilityRepairService.update(id, subentity);

            //创建并保存流程数据
            FlowUtil.saveOrSubmit(oaOfficeFacilityRepairUpForm.getTaskId(), visualId,
                                        oaOfficeFacilityRepairUpForm.getTemplateId(), id, oaOfficeFacilityRepairUpForm,
                                        oaOfficeFacilityRepairUpForm.getStatus(), oaOfficeFacilityRepairUpForm.getRepairProject());
            // The flow call gets the existing id, so the flow stays tied to the same record.
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
         // Looks up the record first; an id with no record skips both deletions and still returns
         // the success message.
         OaOfficeFacilityRepairEntity entity = oaOfficeFacilityRepairService.getInfo(id);
        if (entity != null) {
            // Flow data is removed only when a submitted task exists for this record.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    // Flow deletion runs before the record is removed, so a failure here leaves
                    // the record in place.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // The caught WorkFlowException becomes a failure reply instead of propagating.
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is removed only after any flow deletion has succeeded.
            oaOfficeFacilityRepairService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
