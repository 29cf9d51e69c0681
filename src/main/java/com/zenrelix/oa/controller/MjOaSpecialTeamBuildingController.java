/*
 * Serves REST endpoints for team-building expense applications tied to the workflow engine: list,
 * create, read, update, delete and Excel export. Create and update save the entity through the
 * service first, then pass the same form and record id to FlowUtil.saveOrSubmit, all inside a
 * Spring transaction. List and export both load entities, swap stored department and user ids for
 * display values through BaseDataUtil, and convert them to list view objects. Export then turns
 * those objects into maps and hands them to creatModelExcel, which writes an xlsx file and uploads
 * it. Delete removes any submitted workflow task before the record itself.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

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
import com.zenrelix.oa.entity.MjOaSpecialTeamBuildingEntity;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingCrForm;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingInfoVO;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingListVO;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingPagination;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingPaginationExportModel;
import com.zenrelix.oa.model.mjoaspecialteambuilding.MjOaSpecialTeamBuildingUpForm;
import com.zenrelix.oa.service.MjOaSpecialTeamBuildingService;
import com.zenrelix.system.base.exception.WorkFlowException;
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

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 团队建设专项经费申请
 *
 */
@Slf4j
@Api(tags = "团队建设专项经费申请", value = "oa")
@RestController
@RequestMapping("/api/oa/MjOaSpecialTeamBuilding")
public class MjOaSpecialTeamBuildingController {

    /**
     * Turns stored department and user ids into display values for the list, export and info
     * responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage type used when writing and uploading
     * export files.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current request's user, who becomes the creator on create and whose id goes into
     * download links.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Persistence for the application records; every endpoint reads or writes through it.
     */
    @Autowired
    private MjOaSpecialTeamBuildingService mjOaSpecialTeamBuildingService;

    /**
     * 列表
     *
     * @param mjOaSpecialTeamBuildingPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody MjOaSpecialTeamBuildingPagination mjOaSpecialTeamBuildingPagination) throws IOException {
        // The same pagination object is copied into the response's PaginationVO after this call,
        // so the page info returned is whatever it holds once getList returns.
        List<MjOaSpecialTeamBuildingEntity> list = mjOaSpecialTeamBuildingService.getList(mjOaSpecialTeamBuildingPagination);

        // Entities are changed in place before conversion, so the view objects receive display
        // values instead of ids: comSelectValues for department fields, userSelectValues for
        // multi-user fields and userSelectValue for the single creator id.
        for (MjOaSpecialTeamBuildingEntity entity : list) {
            entity.setOrganizationDepartment(baseDataUtil.comSelectValues(entity.getOrganizationDepartment()));
            entity.setParticipatingDepartment(baseDataUtil.comSelectValues(entity.getParticipatingDepartment()));
            entity.setParticipatingUser(baseDataUtil.userSelectValues(entity.getParticipatingUser()));
            entity.setNonParticipant(baseDataUtil.userSelectValues(entity.getNonParticipant()));
            entity.setActivityOrganizationUser(baseDataUtil.userSelectValues(entity.getActivityOrganizationUser()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }

        // 转换成列表模型
        List<MjOaSpecialTeamBuildingListVO> listVO = JsonUtil.getJsonToList(list, MjOaSpecialTeamBuildingListVO.class);

        for (MjOaSpecialTeamBuildingListVO vo : listVO) {
        }

        // 获取任务状态
        for (MjOaSpecialTeamBuildingListVO vo : listVO) {
            // Looks up the submitted workflow task by record id; a record with no such task gets
            // an explicit null flow state.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        // Wraps the converted rows and the paging data in one response object.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(mjOaSpecialTeamBuildingPagination, PaginationVO.class);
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
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        // The request map is converted to the create form by a JSON round trip, so the map keys
        // must match the form's property names.
        MjOaSpecialTeamBuildingCrForm mjOaSpecialTeamBuildingCrForm = JsonUtil.getJsonToBean(crData, MjOaSpecialTeamBuildingCrForm.class);
        // Visual form id handed to the workflow engine; update passes the same value, so the two
        // must stay equal.
        String visualId = "606570240330984453";
        // The primary key is generated here rather than by the database, so the same value can go
        // to save and to the workflow call.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator time and user are set on the form before it is copied to the entity, so both the
        // saved row and the form given to the workflow carry them.
        mjOaSpecialTeamBuildingCrForm.setCreatorTime(DateUtil.getNow());
        mjOaSpecialTeamBuildingCrForm.setCreatorUserId(userInfo.getUserId());
        MjOaSpecialTeamBuildingEntity entity = JsonUtil.getJsonToBean(mjOaSpecialTeamBuildingCrForm,MjOaSpecialTeamBuildingEntity.class);
        // 主表
        entity.setId(mainId);
        // The row is saved before the workflow call, so the workflow receives the id of a row that
        // already exists.
        mjOaSpecialTeamBuildingService.save(entity);
        // 工作流引擎
        FlowUtil.saveOrSubmit(mjOaSpecialTeamBuildingCrForm.getTaskId(), visualId, mjOaSpecialTeamBuildingCrForm.getTemplateId(), mainId, mjOaSpecialTeamBuildingCrForm, mjOaSpecialTeamBuildingCrForm.getStatus(), mjOaSpecialTeamBuildingCrForm.getActivityTheme());

        // Reached only when save and saveOrSubmit both return without throwing.
        return ActionResult.success("保存成功");
    }

    /**
     * 模板下载
     *
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link points at the common model download endpoint, built from the user id, the file
        // name and the Temporary marker joined with '#'.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            // A failure is logged and answered with a failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param mjOaSpecialTeamBuildingPaginationExportModel
     * @return
     * @throws IOException
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjOaSpecialTeamBuildingPaginationExportModel mjOaSpecialTeamBuildingPaginationExportModel) throws IOException {
        // A request with no chosen columns is refused before any query runs.
        if (StringUtils.isEmpty(mjOaSpecialTeamBuildingPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // Copies the export model into the list pagination type by JSON so the service can reuse
        // its filters; getDataType is passed through to getTypeList to choose which rows are
        // loaded.
        MjOaSpecialTeamBuildingPagination mjOaSpecialTeamBuildingPagination = JsonUtil.getJsonToBean(mjOaSpecialTeamBuildingPaginationExportModel,MjOaSpecialTeamBuildingPagination.class);
        List<MjOaSpecialTeamBuildingEntity> list = mjOaSpecialTeamBuildingService.getTypeList(mjOaSpecialTeamBuildingPagination, mjOaSpecialTeamBuildingPaginationExportModel.getDataType());

        // Same display-value conversion as the list endpoint, so exported cells show names rather
        // than ids.
        for (MjOaSpecialTeamBuildingEntity entity : list) {
            entity.setOrganizationDepartment(baseDataUtil.comSelectValues(entity.getOrganizationDepartment()));
            entity.setParticipatingDepartment(baseDataUtil.comSelectValues(entity.getParticipatingDepartment()));
            entity.setParticipatingUser(baseDataUtil.userSelectValues(entity.getParticipatingUser()));
            entity.setNonParticipant(baseDataUtil.userSelectValues(entity.getNonParticipant()));
            entity.setActivityOrganizationUser(baseDataUtil.userSelectValues(entity.getActivityOrganizationUser()));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        // 转换成列表模型
        List<MjOaSpecialTeamBuildingListVO> listVO = JsonUtil.getJsonToList(list, MjOaSpecialTeamBuildingListVO.class);

        for (MjOaSpecialTeamBuildingListVO vo : listVO) {
        }

        // 转换成map进行导出
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is a comma-separated list of field names; for example
        // "activityTheme,creatorTime" gives two keys and so two columns, in that order.
        String[] keys = (!StringUtils.isEmpty(mjOaSpecialTeamBuildingPaginationExportModel.getSelectKey())) ?
                mjOaSpecialTeamBuildingPaginationExportModel.getSelectKey().split(",") : new String[]{};

        UserInfo userInfo = userProvider.get();
        // The creator id in the view objects is already a display value here, so the exported 申请人
        // column shows names.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel does not throw; an empty url is how a failed write or upload shows up
        // here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 生成excel，并上传
     * @param path
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Builds the column list from the chosen keys, fills a workbook from the row maps, writes
        // it to the temporary directory and uploads it, returning the file name and download url.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // Each known key adds one column whose header is a fixed label and whose value key matches
        // the map key from the list view object; unknown keys hit default and are skipped, so
        // ["activityTheme","foo"] yields one column. Columns follow the order of keys, and a
        // repeated key adds its column again.
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "organizationDepartment":
                        entitys.add(new ExcelExportEntity("组织部门", "organizationDepartment"));
                        break;
                    case "activityTheme":
                        entitys.add(new ExcelExportEntity("活动主题", "activityTheme"));
                        break;
                    case "activityStart":
                        entitys.add(new ExcelExportEntity("活动开始时间", "activityStart"));
                        break;
                    case "activityEnd":
                        entitys.add(new ExcelExportEntity("活动结束时间", "activityEnd"));
                        break;
                    case "activityPlace":
                        entitys.add(new ExcelExportEntity("活动地点", "activityPlace"));
                        break;
                    case "activityContent":
                        entitys.add(new ExcelExportEntity("活动内容", "activityContent"));
                        break;
                    case "activityMeaning":
                        entitys.add(new ExcelExportEntity("活动意义", "activityMeaning"));
                        break;
                    case "activityBudget":
                        entitys.add(new ExcelExportEntity("预算费用", "activityBudget"));
                        break;
                    case "participatingDepartment":
                        entitys.add(new ExcelExportEntity("参加部门", "participatingDepartment"));
                        break;
                    case "participantsNumber":
                        entitys.add(new ExcelExportEntity("参加人数", "participantsNumber"));
                        break;
                    case "participatingUser":
                        entitys.add(new ExcelExportEntity("参加人员", "participatingUser"));
                        break;
                    case "nonParticipant":
                        entitys.add(new ExcelExportEntity("未参加人员", "nonParticipant"));
                        break;
                    case "activityOrganizationUser":
                        entitys.add(new ExcelExportEntity("活动组织人", "activityOrganizationUser"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备案栏", "description"));
                        break;
                    default:
                        break;
                }
            }
        }

        // No title, sheet named 表单信息, and the xlsx format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // With no recognised keys the new empty workbook is kept and passed on to be
                // written.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins the current date in yyyyMMdd form with a uuid, so two exports on
                // the same day get different files.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file is written under the temporary directory and then uploaded to the
                // temporary area of file storage; name and url are set only after the upload
                // returns, so any failure leaves both unset.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // 上传到文件服务器
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // Closing in finally releases the workbook whether the write and upload succeeded
                // or threw.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the DownloadVO has no name or url, so Export answers a
            // failure.
            log.error("信息导出Excel错误:{}", e.getMessage());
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
    public ActionResult<MjOaSpecialTeamBuildingInfoVO> info(@PathVariable("id") String id){
        // A missing id answers a failure instead of an empty view.
        MjOaSpecialTeamBuildingEntity entity = mjOaSpecialTeamBuildingService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        MjOaSpecialTeamBuildingInfoVO vo= JsonUtil.getJsonToBean(entity, MjOaSpecialTeamBuildingInfoVO.class);
        // 转换对象
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // Only the creator is turned into a display value; department and user fields keep their
        // stored ids, unlike in the list and export responses.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String,Object> upData) throws DataException, WorkFlowException {
        // The update form is built from the request map the same way create builds its form.
        MjOaSpecialTeamBuildingUpForm mjOaSpecialTeamBuildingUpForm = JsonUtil.getJsonToBean(upData,MjOaSpecialTeamBuildingUpForm.class);
        String visualId = "606570240330984453";
        userProvider.get();
        // The stored row is read first, both to confirm the id exists and to supply the creator
        // fields.
        MjOaSpecialTeamBuildingEntity entity = mjOaSpecialTeamBuildingService.getInfo(id);
        if (entity != null) {
            MjOaSpecialTeamBuildingEntity subentity = JsonUtil.getJsonToBean(mjOaSpecialTeamBuildingUpForm, MjOaSpecialTeamBuildingEntity.class);
            // 主表
            subentity.setCreatorTime(entity.getCreatorTime());
            // Creator time and user are copied from the stored row, so an update keeps them
            // whatever the form holds.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            // The row is updated before the workflow call, which receives the path id as its
            // record id.
            mjOaSpecialTeamBuildingService.update(id, subentity);

            // 工作流引擎
            FlowUtil.saveOrSubmit(mjOaSpecialTeamBuildingUpForm.getTaskId(), visualId, mjOaSpecialTeamBuildingUpForm.getTemplateId(), id, mjOaSpecialTeamBuildingUpForm, mjOaSpecialTeamBuildingUpForm.getStatus(), mjOaSpecialTeamBuildingUpForm.getActivityTheme());
        } else {
            // No update and no workflow call happen for an unknown id.
            return ActionResult.fail("更新失败，数据不存在");
        }
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id){
        // An unknown id skips all work and still answers success.
        MjOaSpecialTeamBuildingEntity entity = mjOaSpecialTeamBuildingService.getInfo(id);
        if (entity != null) {
            // The workflow task is removed only when a submitted task exists for this record. A
            // failure there is printed and the record is kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // The record is deleted only after its task, so a failing task removal leaves both in
            // place.
            mjOaSpecialTeamBuildingService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
