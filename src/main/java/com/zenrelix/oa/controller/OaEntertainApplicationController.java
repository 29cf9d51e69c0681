/*
 * Serves REST endpoints for entertainment applications: a paged list with workflow state, create,
 * read, update, delete, and Excel export of chosen columns. Create and update follow the same
 * path. They resolve ids into display names through baseDataUtil, replace the child detail rows
 * keyed by the parent id, and save the main entity. They then pass the form to
 * FlowUtil.saveOrSubmit with a workflow id that is a fixed default unless the form carries a
 * flowId. Export turns entities into list VOs and then into maps with formatted dates, and
 * creatModelExcel writes only the requested columns to a temporary xlsx that is uploaded and
 * returned as a link. Delete removes any submitted workflow task before the record and its
 * details.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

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
import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;
import com.zenrelix.oa.entity.OaEntertainApplicationEntity;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationCrForm;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationInfoVO;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationListVO;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationPagination;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationPaginationExportModel;
import com.zenrelix.oa.model.oaentertainapplication.OaEntertainApplicationUpForm;
import com.zenrelix.oa.service.OaEntertainApplicationDetailService;
import com.zenrelix.oa.service.OaEntertainApplicationService;
import com.zenrelix.system.base.exception.WorkFlowException;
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
 * 招待申请表
 *
 */
@RestController
@Api(tags = "招待申请表", value = "oa")
@RequestMapping("/api/oa/OaEntertainApplication")
public class OaEntertainApplicationController {

    /**
     * Records failures in template download and Excel export.
     */
    private static final Logger log = LoggerFactory.getLogger(OaEntertainApplicationController.class);

    /**
     * Turns stored ids into display text: province names for business areas, user names,
     * organization names, and dictionary item names looked up by dictionary code.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type used when export workbooks
     * are written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current request's user, whose id and organization fill default creator fields and
     * build download links.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaEntertainApplicationService oaEntertainApplicationService;
    /**
     * Stores the child detail rows, which link to an application through a parentId equal to the
     * application id.
     */
    @Autowired
    private OaEntertainApplicationDetailService oaEntertainApplicationDetailService;

    /**
     * 列表
     *
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaEntertainApplicationPagination oaEntertainApplicationPagination) throws IOException {
        // The service reads the paging and filter fields of the request object, and the same
        // object is later copied into the response's pagination.
        List<OaEntertainApplicationEntity> list = oaEntertainApplicationService.getList(oaEntertainApplicationPagination);
        for (OaEntertainApplicationEntity entity : list) {
        }
        List<OaEntertainApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaEntertainApplicationListVO.class);
        for (OaEntertainApplicationListVO vo : listVO) {
        }
        // Each row costs one workflow lookup by application id with only the status getter passed.
        // flowState takes that status, or null when no submitted task is found.
        for (OaEntertainApplicationListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus
            );
            if(flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }
        // Pagination is copied by JSON conversion from the request object after getList has run,
        // so the response echoes its paging fields.
        PaginationVO page = JsonUtil.getJsonToBean(oaEntertainApplicationPagination, PaginationVO.class);
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid  Map<String, Object> crData) throws DataException, WorkFlowException {
        // The request body arrives as a map and is bound to the create form through JSON
        // conversion.
        OaEntertainApplicationCrForm oaEntertainApplicationCrForm = JsonUtil.getJsonToBean(crData, OaEntertainApplicationCrForm.class);
        // Workflow id passed to saveOrSubmit; a non-empty flowId in the form replaces this
        // default.
        String visualId = "577413243463589189";
        if(StringUtils.isNotEmpty(oaEntertainApplicationCrForm.getFlowId())){
            visualId = oaEntertainApplicationCrForm.getFlowId();
        }
        // The main id is generated up front so that detail rows can reference it before the main
        // entity is saved.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // The saler id comes from businessId when present, else from the form's creatorUserId,
        // else from the current user. For example, with no businessId and no creatorUserId, the
        // current user becomes the saler.
        if (StrUtil.isNotEmpty(oaEntertainApplicationCrForm.getBusinessId())) {
            oaEntertainApplicationCrForm.setSalerId(oaEntertainApplicationCrForm.getBusinessId());
        } else {
            oaEntertainApplicationCrForm.setSalerId(StrUtil.isNotEmpty(oaEntertainApplicationCrForm.getCreatorUserId()) ? oaEntertainApplicationCrForm.getCreatorUserId() : userInfo.getUserId());
        }
        if (StrUtil.isNotEmpty(oaEntertainApplicationCrForm.getBusinessAreaId())) {
            // businessAreaId holds a JSON array of area ids. Each id is looked up as a province
            // name and the names are joined with '/', so three ids become name1/name2/name3.
            List<String> businessList = JsonUtil.getJsonToBean(oaEntertainApplicationCrForm.getBusinessAreaId(), List.class);
            List<String> nameList = new ArrayList<>();
            for (String areaId : businessList) {
                String areaName = baseDataUtil.provinceData(areaId);
                nameList.add(areaName);
            }
            oaEntertainApplicationCrForm.setBusinessArea(nameList.stream().collect(Collectors.joining("/")));
        }
        // Display names for the business user, center and engineering area are derived from their
        // ids. The last two come from the businessCenterOptions and businessAreaOptions
        // dictionaries.
        oaEntertainApplicationCrForm.setBusinessName(baseDataUtil.userSelectValue(oaEntertainApplicationCrForm.getBusinessId()));
        oaEntertainApplicationCrForm.setBusinessCenter(baseDataUtil.getDictName(oaEntertainApplicationCrForm.getBusinessCenterId(), "businessCenterOptions"));
        oaEntertainApplicationCrForm.setEngineeringArea(baseDataUtil.getDictName(oaEntertainApplicationCrForm.getEngineeringAreaId(), "businessAreaOptions"));
        // Each detail row gets the new main id as its parent and a fresh id of its own, so any
        // detail ids sent by the client are overwritten.
        List<OaEntertainApplicationDetailEntity> detailList = oaEntertainApplicationCrForm.getOaEntertainApplicationDetailList();
        if (CollectionUtil.isNotEmpty(detailList)) {
            for (OaEntertainApplicationDetailEntity entitys : detailList) {
                entitys.setParentId(mainId);
                entitys.setId(RandomUtil.uuId());
                oaEntertainApplicationDetailService.save(entitys);
            }
        }
        // Creator user, time and department are filled only when the form leaves them empty, so
        // values the client supplies are kept.
        if (StrUtil.isEmpty(oaEntertainApplicationCrForm.getCreatorUserId())) {
            oaEntertainApplicationCrForm.setCreatorUserId(userInfo.getUserId());
        }
        if (StrUtil.isEmpty(oaEntertainApplicationCrForm.getCreatorTime())) {
            oaEntertainApplicationCrForm.setCreatorTime(DateUtil.getNow());
        }
        if (StrUtil.isEmpty(oaEntertainApplicationCrForm.getCreatorDeptId())) {
            // The department default comes from the user's organization id, split on commas and
            // converted to a String through JSON.
            oaEntertainApplicationCrForm.setCreatorDeptId(JsonUtil.getJsonToBean(userInfo.getOrganizeId().split(","), String.class));
        }
        // Entity fields are copied from the completed form. Id, company and flow user are then set
        // from the generated id and the current user, replacing any form values.
        OaEntertainApplicationEntity entity = JsonUtil.getJsonToBean(oaEntertainApplicationCrForm, OaEntertainApplicationEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());
        entity.setFlowUserId(userInfo.getUserId());
        // Stored display columns are derived at save time: the creator name, the department names,
        // the entertain type name from the entertainType dictionary, and the accompanying person
        // names.
        entity.setCreatorUser(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        entity.setCreatorDept(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));
        entity.setEntertainTypeName(baseDataUtil.getDictName(entity.getEntertainType(),"entertainType"));
        entity.setAccompanyingPersonName(baseDataUtil.userSelectValues(entity.getAccompanyingPerson()));
        oaEntertainApplicationService.save(entity);
        // The derived department and leader flag are written back into the form because
        // saveOrSubmit receives the form, not the entity.
        oaEntertainApplicationCrForm.setCreatorDept(entity.getCreatorDept());
        oaEntertainApplicationCrForm.setIsLeader(oaEntertainApplicationService.isLeader(oaEntertainApplicationCrForm.getCreatorUserId()));
        // Runs after both saves inside this method. Task id, template id, status and title come
        // from the form, and the new main id is the business key.
        FlowUtil.saveOrSubmit(
                oaEntertainApplicationCrForm.getTaskId(),
                visualId,
                oaEntertainApplicationCrForm.getTemplateId(),
                mainId,
                oaEntertainApplicationCrForm,
                oaEntertainApplicationCrForm.getStatus(),
                oaEntertainApplicationCrForm.getApplyTitle()
        );
        return ActionResult.success("保存成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");

            // The link is built from the user id, the file name and a Temporary marker joined by
            // '#', and is passed with the DownloadModel endpoint prefix.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            // Any failure while building the link is logged and turned into a failure result
            // instead of an exception.
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaEntertainApplicationPaginationExportModel oaEntertainApplicationPaginationExportModel) throws IOException {
        // An export needs at least one field key, so an empty selectKey fails before any query
        // runs.
        if (StringUtils.isEmpty(oaEntertainApplicationPaginationExportModel.getSelectKey())) return ActionResult.fail("请选择导出字段");
        OaEntertainApplicationPagination oaEntertainApplicationPagination = JsonUtil.getJsonToBean(oaEntertainApplicationPaginationExportModel, OaEntertainApplicationPagination.class);
        // getTypeList receives the converted pagination along with the model's dataType.
        List<OaEntertainApplicationEntity> list = oaEntertainApplicationService.getTypeList(oaEntertainApplicationPagination, oaEntertainApplicationPaginationExportModel.getDataType());
        for (OaEntertainApplicationEntity entity : list) {
        }
        List<OaEntertainApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaEntertainApplicationListVO.class);
        for (OaEntertainApplicationListVO vo : listVO) {
        }
        // Rows are serialized with dates formatted as yyyy-MM-dd HH:mm:ss and read back as maps
        // keyed by field name, which are the keys the export columns reference.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is comma-separated. For example, creatorUser,entertainDate yields two keys and
        // two columns in that order.
        String[] keys = !StringUtils.isEmpty(oaEntertainApplicationPaginationExportModel.getSelectKey()) ? oaEntertainApplicationPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel handles its own errors and leaves the url null, so a null url is the
        // failure signal here.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Maps each requested key to a column header in the order given. Keys outside the ten cases
     * are skipped, and a repeated key adds the same column again.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("日期", "creatorTime"));
                        break;
                    case "creatorUser":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUser"));
                        break;
                    case "creatorDept":
                        entitys.add(new ExcelExportEntity("申请部门", "creatorDept"));
                        break;
                    case "entertainDate":
                        entitys.add(new ExcelExportEntity("招待日期", "entertainDate"));
                        break;
                    case "entertainAmount":
                        entitys.add(new ExcelExportEntity("招待预算", "entertainAmount"));
                        break;
                    case "entertainEntity":
                        entitys.add(new ExcelExportEntity("招待对象", "entertainEntity"));
                        break;
                    case "accompanyingPersonName":
                        entitys.add(new ExcelExportEntity("陪同人员名称", "accompanyingPersonName"));
                        break;
                    case "entertainTypeName":
                        entitys.add(new ExcelExportEntity("招待类型名称", "entertainTypeName"));
                        break;
                    case "entertainAddress":
                        entitys.add(new ExcelExportEntity("招待地点", "entertainAddress"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("申请事由", "description"));
                        break;
                }
            }
        }
        // Sheet named 表单信息 with no title, written in the xlsx format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts from an empty workbook, so a file is still written when no key matched a
            // column.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's date as yyyyMMdd and a uuid, so repeated
                // exports on the same day get distinct files.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The full path goes through XSSEscape.escapePath before the file is opened for
                // writing.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The workbook is written locally first and then uploaded to the temporary
                    // folder using the configured file type. Name and url are set only after the
                    // upload returns, so any earlier failure leaves the url null.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    // Closes the stream whether writing or uploading succeeded. The outer finally
                    // then closes the workbook, so the stream is closed first.
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and printed but not rethrown, and the caller gets a DownloadVO
            // without a url.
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
    public ActionResult<OaEntertainApplicationInfoVO> info(@PathVariable("id") String id) {
        // A missing id yields a failure result rather than an exception.
        OaEntertainApplicationEntity entity = oaEntertainApplicationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaEntertainApplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OaEntertainApplicationInfoVO.class);
        // Detail rows are loaded separately by parent id, and the leader flag is computed from the
        // stored creator user id on every read.
        List<OaEntertainApplicationDetailEntity> detailList = oaEntertainApplicationDetailService.getDetailListById(id);
        vo.setOaEntertainApplicationDetailList(detailList);
        vo.setIsLeader(oaEntertainApplicationService.isLeader(entity.getCreatorUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 编辑
     *
     * @param upData
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid  Map<String, Object> upData) throws DataException, WorkFlowException {
        OaEntertainApplicationUpForm oaEntertainApplicationUpForm = JsonUtil.getJsonToBean(upData, OaEntertainApplicationUpForm.class);
        // As in create, a non-empty flowId overrides the default workflow id.
        String visualId = "577413243463589189";
        if(StringUtils.isNotEmpty(oaEntertainApplicationUpForm.getFlowId())){
            visualId = oaEntertainApplicationUpForm.getFlowId();
        }
        userProvider.get();
        // Only an existing record is updated. Otherwise nothing is written and a failure result is
        // returned.
        OaEntertainApplicationEntity entity = oaEntertainApplicationService.getInfo(id);
        if (entity != null) {
            if (StrUtil.isNotEmpty(oaEntertainApplicationUpForm.getBusinessAreaId())) {
                List<String> businessList = JsonUtil.getJsonToBean(oaEntertainApplicationUpForm.getBusinessAreaId(), List.class);
                List<String> nameList = new ArrayList<>();
                for (String areaId : businessList) {
                    String areaName = baseDataUtil.provinceData(areaId);
                    nameList.add(areaName);
                }
                oaEntertainApplicationUpForm.setBusinessArea(nameList.stream().collect(Collectors.joining("/")));
            }
            // Unlike create, a missing businessId falls back only to the form's creatorUserId,
            // with no current-user default.
            if (StrUtil.isNotEmpty(oaEntertainApplicationUpForm.getBusinessId())) {
                oaEntertainApplicationUpForm.setSalerId(oaEntertainApplicationUpForm.getBusinessId());
            } else {
                oaEntertainApplicationUpForm.setSalerId(oaEntertainApplicationUpForm.getCreatorUserId());
            }
            oaEntertainApplicationUpForm.setBusinessName(baseDataUtil.userSelectValue(oaEntertainApplicationUpForm.getBusinessId()));
            oaEntertainApplicationUpForm.setBusinessCenter(baseDataUtil.getDictName(oaEntertainApplicationUpForm.getBusinessCenterId(), "businessCenterOptions"));
            oaEntertainApplicationUpForm.setEngineeringArea(baseDataUtil.getDictName(oaEntertainApplicationUpForm.getEngineeringAreaId(), "businessAreaOptions"));
            // Details are replaced, not merged. Every row for this parent is deleted and the
            // submitted rows are inserted with fresh ids, so detail ids change on each edit and an
            // empty list leaves no details.
            oaEntertainApplicationDetailService.deleteDetailByParentId(id);
            List<OaEntertainApplicationDetailEntity> detailList = oaEntertainApplicationUpForm.getOaEntertainApplicationDetailList();
            if (CollectionUtil.isNotEmpty(detailList)) {
                for (OaEntertainApplicationDetailEntity entitys : detailList) {
                    entitys.setParentId(id);
                    entitys.setId(RandomUtil.uuId());
                    oaEntertainApplicationDetailService.save(entitys);
                }
            }
            // The entity is rebuilt from the form and passed with the path id to the service
            // update. Display columns are derived the same way as in create.
            OaEntertainApplicationEntity subentity = JsonUtil.getJsonToBean(oaEntertainApplicationUpForm, OaEntertainApplicationEntity.class);
            subentity.setCreatorUser(baseDataUtil.userSelectValue(subentity.getCreatorUserId()));
            subentity.setCreatorDept(baseDataUtil.comSelectValues(subentity.getCreatorDeptId()));
            subentity.setEntertainTypeName(baseDataUtil.getDictName(subentity.getEntertainType(),"entertainType"));
            subentity.setAccompanyingPersonName(baseDataUtil.userSelectValues(subentity.getAccompanyingPerson()));
            oaEntertainApplicationService.update(id, subentity);
            oaEntertainApplicationUpForm.setCreatorDept(subentity.getCreatorDept());
            oaEntertainApplicationUpForm.setIsLeader(oaEntertainApplicationService.isLeader(subentity.getCreatorUserId()));
            // The path id is the business key, so the workflow stays tied to the same application.
            FlowUtil.saveOrSubmit(
                    oaEntertainApplicationUpForm.getTaskId(),
                    visualId,
                    oaEntertainApplicationUpForm.getTemplateId(),
                    id,
                    oaEntertainApplicationUpForm,
                    oaEntertainApplicationUpForm.getStatus(),
                    oaEntertainApplicationUpForm.getApplyTitle()
            );
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }


    /**
     * 删除
     *
     * @param id 主键值
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id deletes nothing but still returns success.
        OaEntertainApplicationEntity entity = oaEntertainApplicationService.getInfo(id);
        if (entity != null) {
            // Looks up a submitted workflow task for this application, passing the id and status
            // getters. If one exists it is deleted first, and a WorkFlowException returns a
            // failure before the record or its details are touched.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId,FlowTaskEntity::getStatus
            );
            if(taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The main record is removed before its details, both inside this method.
            oaEntertainApplicationService.delete(entity);
            oaEntertainApplicationDetailService.deleteDetailByParentId(id);
        }
        return ActionResult.success("删除成功");
    }

}
