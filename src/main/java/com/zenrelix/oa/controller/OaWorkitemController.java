/*
 * Serves the REST endpoints under /api/oa/OaWorkitem for listing, creating, updating, reading,
 * deleting and exporting work items. Storage goes through OaWorkitemService and workflow handling
 * through FlowUtil. Create and update bind the raw request map to a form bean, write the entity,
 * then call FlowUtil.saveOrSubmit with the same id, which keeps the record and its flow task
 * linked. Both refuse with "duplication" when a jump-queue request would give a person in charge a
 * second jump-queue item. List and export rewrite user and department ids through BaseDataUtil
 * before mapping to list VOs. Export then builds an XLSX from the chosen column keys, uploads it
 * and returns a download link.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.meeting.utils.ObjectComparator;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaWorkitemEntity;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemCrForm;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemInfoVO;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemListVO;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemPagination;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemPaginationExportModel;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemUpForm;
import com.zenrelix.oa.service.OaWorkitemService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.service.CrmWorkitemService;
import com.github.pagehelper.util.StringUtil;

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

@Api(tags = "工作项", value = "oa")
@RestController
@RequestMapping("/api/oa/OaWorkitem")
public class OaWorkitemController {

    /**
     * Records failures from the template download and the Excel export.
     */
    private static final Logger log = LoggerFactory.getLogger(OaWorkitemController.class);

    /**
     * Turns stored user and organization ids into display values, in place, in both list and
     * Export.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file path and the storage file type used when the export file is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is embedded in every download link payload built here.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaWorkitemService oaWorkitemService;
    /**
     * Queried in create and update for the jump-queue items a person in charge already has.
     */
    @Autowired
    private CrmWorkitemService crmWorkitemService;

    /**
     * 列表
     *
     * @param oaWorkitemPagination 请求参数
     * @return ignore
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaWorkitemPagination oaWorkitemPagination) throws IOException {
        // The service filters and pages by the request object, and the entities it returns are
        // then changed in place before mapping.
        List<OaWorkitemEntity> list = oaWorkitemService.getList(oaWorkitemPagination);
        // 处理id字段转名称，若还有其他id前端也没有转名称的也需要在这里处理
        for (OaWorkitemEntity entity : list) {
            entity.setProposeUserId(baseDataUtil.userSelectValues(entity.getProposeUserId()));
            entity.setProposeUserDepartment(baseDataUtil.comSelectValues(entity.getProposeUserDepartment()));
            entity.setPersonInCharge(baseDataUtil.userSelectValues(entity.getPersonInCharge()));
            entity.setCoordinateUserId(baseDataUtil.userSelectValues(entity.getCoordinateUserId()));
        }
        List<OaWorkitemListVO> listVO = JsonUtil.getJsonToList(list, OaWorkitemListVO.class);
        for (OaWorkitemListVO vo : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request's paging fields are copied into the response through a JSON round trip, so
        // the client gets back the page settings the service received.
        PaginationVO page = JsonUtil.getJsonToBean(oaWorkitemPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData 创建数据
     * @return ignore
     */
    @PostMapping
    @RepeatSubmit(interval = 8000)
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaWorkitemCrForm oaWorkitemCrForm = JsonUtil.getJsonToBean(crData, OaWorkitemCrForm.class);

        // A fixed flow engine id is the fallback; any non-empty flowId on the form replaces it.
        String flowEngineId = "558616261852934725";
        if (StringUtils.isNotEmpty(oaWorkitemCrForm.getFlowId())) {
            flowEngineId = oaWorkitemCrForm.getFlowId();
        }
        // This generated id is used twice: as the entity key and as the business key passed to
        // saveOrSubmit, which ties the flow task to the row.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaWorkitemEntity entity = JsonUtil.getJsonToBean(oaWorkitemCrForm, OaWorkitemEntity.class);
        entity.setId(mainId);
        entity.setParentId(StrUtil.isBlank(entity.getParentId()) ? "-1" : entity.getParentId()); // 上级id为空设置值为-1
        // 当点击了插队并且该负责人已经有了插队工作项就不发起
        if (!StrUtil.isBlank(entity.getJumpQueue()) && entity.getJumpQueue().equals("1")) {
            // Example: jumpQueue "1" for a person who already has one jump-queue item gives the
            // response "duplication", and nothing is saved or submitted. Any other value,
            // including blank, skips this lookup.
            List<CrmWorkitemEntity> jumpList = crmWorkitemService.getJumpList(entity.getPersonInCharge());
            if (jumpList.size() > 0) {
                return ActionResult.success("duplication");
            }
        }
        // Under @DSTransactional, an exception thrown by saveOrSubmit rolls back this insert, so a
        // failed flow submission leaves no orphan work item.
        oaWorkitemService.save(entity);
        FlowUtil.saveOrSubmit(oaWorkitemCrForm.getTaskId(), flowEngineId, oaWorkitemCrForm.getTemplateId(), mainId, oaWorkitemCrForm, oaWorkitemCrForm.getStatus(), oaWorkitemCrForm.getName());
        // Status 0 answers with the TS reminder type and any other status with SUCCEED. The flow
        // helper received the same status just above.
        if (oaWorkitemCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 更新
     *
     * @param id     主键
     * @param upData 更新数据
     * @return ignore
     */
    @RepeatSubmit
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {

        OaWorkitemUpForm oaWorkitemUpForm = JsonUtil.getJsonToBean(upData, OaWorkitemUpForm.class);

        String flowEngineId = "558616261852934725";
        if (StringUtils.isNotEmpty(oaWorkitemUpForm.getFlowId())) {
            flowEngineId = oaWorkitemUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // The stored row is loaded first so that submitted values can be compared against it. An
        // unknown id ends in a failure result with nothing written.
        OaWorkitemEntity entity = oaWorkitemService.getInfo(id);
        if (entity != null) {
            OaWorkitemEntity subentity = JsonUtil.getJsonToBean(oaWorkitemUpForm, OaWorkitemEntity.class);
            //比较原数据与提交数据的差异字段
            Map<String, String> compare = ObjectComparator.compare(entity, subentity);
            // Holds only the names of fields whose values differ. An empty comparison leaves it
            // empty, which skips the jump-queue check below.
            List<String> keyList = new ArrayList<>();
            if (ObjectUtil.isNotEmpty(compare)) {
                //收集有变化的字段名
                compare.keySet().stream().forEach(key -> {
                    keyList.add(key);
                });
            }
            // 改为插队时，若该负责人已有其他插队工作项就不发起
            if (keyList.contains("jumpQueue")) {
                // The check runs only on a change into the jump queue. Example: stored "0" and
                // submitted "1" triggers the lookup. Stored "1" resubmitted as "1" is not a
                // difference, so it never reaches here.
                if (!"1".equals(entity.getJumpQueue()) && !StrUtil.isBlank(subentity.getJumpQueue()) && subentity.getJumpQueue().equals("1")) {
                    // A blank submitted person in charge falls back to the stored one, so the
                    // lookup targets whoever will own the item after this update.
                    String personInCharge = StrUtil.isBlank(subentity.getPersonInCharge()) ? entity.getPersonInCharge() : subentity.getPersonInCharge();
                    List<CrmWorkitemEntity> jumpList = crmWorkitemService.getJumpList(personInCharge);
                    jumpList.remove(entity);
                    if (jumpList.size() > 0) {
                        return ActionResult.success("duplication");
                    }
                }
            }
            // The update and the flow save use the id from the path and share one @DSTransactional
            // boundary, so a flow failure undoes the update.
            oaWorkitemService.update(id, subentity);
            FlowUtil.saveOrSubmit(oaWorkitemUpForm.getTaskId(), flowEngineId, oaWorkitemUpForm.getTemplateId(), id, oaWorkitemUpForm, oaWorkitemUpForm.getStatus(), oaWorkitemUpForm.getName());
            if (oaWorkitemUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        } else {
            // Returned when getInfo finds no row for the path id; neither the update nor the flow
            // call runs.
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The payload packs user id, template name and "Temporary", joined by '#'. On error
            // the log records it and a failure is returned.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaWorkitemPaginationExportModel oaWorkitemPaginationExportModel) throws IOException {
        // A request with no selected columns fails here, before any query runs.
        if (StringUtil.isEmpty(oaWorkitemPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaWorkitemPagination oaWorkitemPagination = JsonUtil.getJsonToBean(oaWorkitemPaginationExportModel, OaWorkitemPagination.class);
        // dataType is passed through to the service alongside the pagination to choose which rows
        // are exported.
        List<OaWorkitemEntity> list = oaWorkitemService.getTypeList(oaWorkitemPagination, oaWorkitemPaginationExportModel.getDataType());
        // 处理id字段转名称，若还有其他id前端也没有转名称的也需要在这里处理
        for (OaWorkitemEntity entity : list) {
            entity.setProposeUserId(baseDataUtil.userSelectValues(entity.getProposeUserId()));
            entity.setProposeUserDepartment(baseDataUtil.comSelectValues(entity.getProposeUserDepartment()));
            entity.setPersonInCharge(baseDataUtil.userSelectValues(entity.getPersonInCharge()));
            entity.setCoordinateUserId(baseDataUtil.userSelectValues(entity.getCoordinateUserId()));
        }
        List<OaWorkitemListVO> listVO = JsonUtil.getJsonToList(list, OaWorkitemListVO.class);
        for (OaWorkitemListVO vo : listVO) {
        }
        // Serializing with dates as "yyyy-MM-dd HH:mm:ss" and parsing back into maps makes date
        // cells plain strings. It also keys each map by VO field name, which is what the column
        // keys refer to.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Example: selectKey "name,priority" gives keys ["name","priority"], and therefore two
        // columns in that order.
        String[] keys = !StringUtil.isEmpty(oaWorkitemPaginationExportModel.getSelectKey()) ? oaWorkitemPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // creatModelExcel catches its own errors and then returns a VO without a URL. That empty
        // URL is what turns into the failure result below.
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one sheet column per key, in key order. Keys without a case are dropped silently, and
     * a repeated key gives a repeated column. Example: "name,foo,priority" yields the headers 任务名称
     * and 优先级 only, and each cell is read from the row map under the same key.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "parentId":
                        entitys.add(new ExcelExportEntity("上级工作项ID", "parentId"));
                        break;
                    case "productId":
                        entitys.add(new ExcelExportEntity("产品ID", "productId"));
                        break;
                    case "projectId":
                        entitys.add(new ExcelExportEntity("项目id", "projectId"));
                        break;
                    case "moduleId":
                        entitys.add(new ExcelExportEntity("项目模块id", "moduleId"));
                        break;
                    case "type":
                        entitys.add(new ExcelExportEntity("类型", "type"));
                        break;
                    case "bugCategory":
                        entitys.add(new ExcelExportEntity("缺陷分类", "bugCategory"));
                        break;
                    case "name":
                        entitys.add(new ExcelExportEntity("任务名称", "name"));
                        break;
                    case "source":
                        entitys.add(new ExcelExportEntity("来源", "source"));
                        break;
                    case "proposeUserId":
                        entitys.add(new ExcelExportEntity("提出人", "proposeUserId"));
                        break;
                    case "proposeUserDepartment":
                        entitys.add(new ExcelExportEntity("提出人部门", "proposeUserDepartment"));
                        break;
                    case "startDate":
                        entitys.add(new ExcelExportEntity("计划开始", "startDate"));
                        break;
                    case "endDate":
                        entitys.add(new ExcelExportEntity("计划完成", "endDate"));
                        break;
                    case "workHours":
                        entitys.add(new ExcelExportEntity("预估工时", "workHours"));
                        break;
                    case "actualStartDate":
                        entitys.add(new ExcelExportEntity("实际开始时间", "actualStartDate"));
                        break;
                    case "actualEndDate":
                        entitys.add(new ExcelExportEntity("实际完成时间", "actualEndDate"));
                        break;
                    case "overdueTime":
                        entitys.add(new ExcelExportEntity("逾期时间(天)", "overdueTime"));
                        break;
                    case "priority":
                        entitys.add(new ExcelExportEntity("优先级", "priority"));
                        break;
                    case "personInCharge":
                        entitys.add(new ExcelExportEntity("负责人", "personInCharge"));
                        break;
                    case "coordinateUserId":
                        entitys.add(new ExcelExportEntity("配合人", "coordinateUserId"));
                        break;
                    case "evaluateGrade":
                        entitys.add(new ExcelExportEntity("评价等级", "evaluateGrade"));
                        break;
                    case "evaluateDescription":
                        entitys.add(new ExcelExportEntity("评价描述", "evaluateDescription"));
                        break;
                    case "enabledMark":
                        entitys.add(new ExcelExportEntity("状态标志", "enabledMark"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("任务描述", "description"));
                        break;
                }
            }
        }
        // 基础信息表
        ExportParams exportParams = new ExportParams(null, "表单信息");
        // XSSF output matches both the XSSFWorkbook fallback and the .xlsx file name built below.
        exportParams.setType(ExcelType.XSSF);
        try {
            // If no key matched, this empty workbook is kept and written, so the export still
            // produces and uploads a file with no data.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name is 表单信息 followed by the current date as yyyyMMdd, an underscore, a UUID
                // and .xlsx. The UUID keeps files from the same day from overwriting each other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is escaped before the stream is opened, while the unescaped fileName is
                // what gets passed to the upload.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    workbook.write(output);
                    // The local file is uploaded under "temporary" with the generated name. The
                    // link payload then joins the user id, that name and Temporary with '#'.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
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
            // Every failure is logged and swallowed. The returned VO then has no URL, and Export
            // reports that as a failed export.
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
    public ActionResult<OaWorkitemInfoVO> info(@PathVariable("id") String id) {
        // There is no existence check, so an unknown id is still answered with success and
        // whatever the null entity maps to.
        OaWorkitemEntity entity = oaWorkitemService.getInfo(id);
        OaWorkitemInfoVO vo = JsonUtil.getJsonToBean(entity, OaWorkitemInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return ignore
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // An unknown id skips all work and still returns the success message, so repeating a
        // delete gives the same answer.
        OaWorkitemEntity entity = oaWorkitemService.getInfo(id);
        if (entity != null) {
            // Looks up a submitted flow task for this work item. The intersection casts make each
            // getter reference Serializable, which MyBatis-Plus lambda functions need in order to
            // resolve the property name.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    new SFunction[]{(SFunction<FlowTaskEntity, ?> & Serializable) FlowTaskEntity::getId,
                    (SFunction<FlowTaskEntity, ?> & Serializable) FlowTaskEntity::getStatus});
            if (taskEntity != null) {
                try {
                    // A WorkFlowException is printed and reported as a failure, so the work item
                    // is not deleted when removing its flow fails.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // Reached only when there was no submitted task or its flow was removed. It runs in
            // the same @DSTransactional scope as that removal.
            oaWorkitemService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
}
