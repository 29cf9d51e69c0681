/*
 * Exposes the REST endpoints for seal and licence borrow requests: list, create, view, update,
 * delete, Excel export, template download, and the two endpoints that mark a seal as lent out or
 * returned. Create and update store the record through MjOaCdBorrowService and then pass the same
 * record id to FlowUtil.saveOrSubmit, which ties each row to a workflow task. Display names such
 * as sealTypeName, sealBaseName and applyCompanyName are worked out and stored when a row is
 * saved. Export later reads those stored names instead of looking the codes up again. Export
 * builds its rows through getEnableMark and hands them to creatModelExcel, which writes and
 * uploads the workbook.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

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
import com.zenrelix.oa.entity.MjOaCdBorrowEntity;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowCrForm;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowInfoVO;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowListVO;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowPagination;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowPaginationExportModel;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowUpForm;
import com.zenrelix.oa.service.MjOaCdBorrowService;
import com.zenrelix.oa.service.OaSealCompanyService;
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
import java.util.HashMap;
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
 * 印照章外借
 *
 */
@RestController
@Api(tags = "印照章外借", value = "oa")
@RequestMapping("/api/oa/MjOaCdBorrow")
public class MjOaCdBorrowController {

    private static final Logger log = LoggerFactory.getLogger(MjOaCdBorrowController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private MjOaCdBorrowService mjOaCdBorrowService;

    @Autowired
    private OaSealCompanyService oaSealCompanyService;

    @Autowired
    private DictionaryDataService dictionaryDataService;

    /**
     * Loads one page of rows and overwrites the creator, post and department id fields with values
     * returned by baseDataUtil. These changes live only on the in-memory entities, because nothing
     * in this method saves them. The entities are then copied to list VOs, so the VOs carry the
     * converted values.
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody MjOaCdBorrowPagination mjOaCdBorrowPagination) throws IOException {
        List<MjOaCdBorrowEntity> list = mjOaCdBorrowService.getList(mjOaCdBorrowPagination);
        // 处理id字段转名称

        for (MjOaCdBorrowEntity mjOaCdBorrowEntity : list) {
            mjOaCdBorrowEntity.setCreatorUserId(baseDataUtil.userSelectValues(mjOaCdBorrowEntity.getCreatorUserId()));
            mjOaCdBorrowEntity.setPostId(baseDataUtil.posSelectValues(mjOaCdBorrowEntity.getPostId()));
            mjOaCdBorrowEntity.setDeptId(baseDataUtil.comSelectValues(mjOaCdBorrowEntity.getDeptId()));

        }
        // 特殊判断转译
        List<MjOaCdBorrowListVO> listVO = JsonUtil.getJsonToList(list, MjOaCdBorrowListVO.class);
        for (MjOaCdBorrowListVO mjOaCdBorrowVO : listVO) {
            // This uses the one-argument getDictName, unlike create and update, which pass the
            // dictionary code "sealBaseOptions" explicitly.
            mjOaCdBorrowVO.setSealBase(baseDataUtil.getDictName(mjOaCdBorrowVO.getSealBase()));
        }

        for (MjOaCdBorrowListVO vo : listVO) {
            // Runs one workflow lookup per row. A row with no submitted task gets a null flowState
            // instead of keeping any earlier value.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination block is built from the same request object after getList has run, so the
        // response echoes whatever that object holds at this point.
        PaginationVO page = JsonUtil.getJsonToBean(mjOaCdBorrowPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 提交/保存
     *
     * @param crData
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is turned into the typed form here. The same form object is later passed
        // whole to the workflow call as its form data.
        MjOaCdBorrowCrForm mjOaCdBorrowCrForm = JsonUtil.getJsonToBean(crData, MjOaCdBorrowCrForm.class);
        // Create and update use the same literal, so both reach the same workflow definition.
        // Changing one without the other would split records across definitions.
        String visualId = "606543996205952005";
        // The id is generated here rather than by the database because it must be known before
        // saving. It becomes the entity's primary key and also the business key handed to
        // FlowUtil.saveOrSubmit.
        String mainId = RandomUtil.uuId();

        UserInfo userInfo = userProvider.get();

        MjOaCdBorrowEntity entity = JsonUtil.getJsonToBean(mjOaCdBorrowCrForm, MjOaCdBorrowEntity.class);
        entity.setId(mainId);
        // The company comes from the logged-in user's organisation, not from the request body.
        entity.setCompanyId(userInfo.getOrganizeId());
        //处理下拉框数据
        entity.setPostName(baseDataUtil.posSelectValue(entity.getPostId())); //岗位名称
        // These names are stored on the row so that Export can copy them straight into the code
        // fields without further lookups.
        entity.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId())); //申请人
        entity.setDeptName(baseDataUtil.comSelectValues(entity.getDeptId())); //部门名称
        //对其他转译字段查询设值
        entity.setSealTypeName(baseDataUtil.getDictName(entity.getSealType(), "MjSealBorrow"));//印照章类别
        // This runs before save. If the company lookup yields no record, the chained
        // getCompanyName call throws and no row is written.
        entity.setApplyCompanyName(oaSealCompanyService.getInfo(entity.getApplyCompany()).getCompanyName());
        entity.setSealBaseName(baseDataUtil.getDictName(entity.getSealBase(), "sealBaseOptions"));

        // The row is saved before the workflow call, so the workflow sees an existing record under
        // mainId.
        mjOaCdBorrowService.save(entity);
        // 提交反馈结果
        FlowUtil.saveOrSubmit(mjOaCdBorrowCrForm.getTaskId(), visualId, mjOaCdBorrowCrForm.getTemplateId(), mainId, mjOaCdBorrowCrForm, mjOaCdBorrowCrForm.getStatus(), mjOaCdBorrowCrForm.getApplyTitle());
        return ActionResult.success("保存成功");
    }


    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel" + "?encryption=",
                    userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(MjOaCdBorrowPaginationExportModel mjOaCdBorrowPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of column keys. Without it there are no columns to
        // export, so the request is rejected early.
        if (StringUtils.isEmpty(mjOaCdBorrowPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        MjOaCdBorrowPagination mjOaCdBorrowPagination = JsonUtil.getJsonToBean(mjOaCdBorrowPaginationExportModel, MjOaCdBorrowPagination.class);
        // dataType is passed through to the service, which decides which rows to return.
        List<MjOaCdBorrowEntity> list = mjOaCdBorrowService.getTypeList(mjOaCdBorrowPagination, mjOaCdBorrowPaginationExportModel.getDataType());
        // 处理id字段转名称

        for (MjOaCdBorrowEntity mjOaCdBorrowEntity : list) {
            // Code fields are replaced with their display text so the spreadsheet shows readable
            // values. sealBase, applyCompany and sealType take the names stored at create or
            // update time. borrowEnabledMark is looked up now in the "MjSealOptions" dictionary.
            mjOaCdBorrowEntity.setCreatorUserId(baseDataUtil.userSelectValues(mjOaCdBorrowEntity.getCreatorUserId()));
            mjOaCdBorrowEntity.setPostId(baseDataUtil.posSelectValues(mjOaCdBorrowEntity.getPostId()));
            mjOaCdBorrowEntity.setDeptId(baseDataUtil.comSelectValues(mjOaCdBorrowEntity.getDeptId()));
            //对其他转译字段查询设值
            mjOaCdBorrowEntity.setSealBase(mjOaCdBorrowEntity.getSealBaseName());//公章所在地
            mjOaCdBorrowEntity.setApplyCompany(mjOaCdBorrowEntity.getApplyCompanyName());
            mjOaCdBorrowEntity.setSealType(mjOaCdBorrowEntity.getSealTypeName()); //印照类别
            mjOaCdBorrowEntity.setBorrowEnabledMark(baseDataUtil.getDictName(mjOaCdBorrowEntity.getBorrowEnabledMark(), "MjSealOptions"));//印章状态
        }
        // 特殊判断转译
        List<MjOaCdBorrowListVO> listVO = JsonUtil.getJsonToList(list, MjOaCdBorrowListVO.class);
        for (MjOaCdBorrowListVO mjOaCdBorrowVO : listVO) {
            // The approval code is replaced by its label. A code not known to getEnableMark
            // becomes null, which leaves an empty cell.
            mjOaCdBorrowVO.setEnabledMark(getEnableMark(mjOaCdBorrowVO.getEnabledMark()));
        }

        // The VOs are turned into a JSON string with a fixed date pattern and then parsed back
        // into maps. As a result, date fields reach the spreadsheet as text such as "2023-05-01
        // 09:30:00" rather than as raw date values.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = StringUtils.isEmpty(mjOaCdBorrowPaginationExportModel.getSelectKey()) ? new String[]{} : mjOaCdBorrowPaginationExportModel.getSelectKey().split(",");
        UserInfo userInfo = userProvider.get();
        // creatModelExcel catches its own errors and returns a descriptor without a URL, so an
        // empty URL is the only sign here that the export failed.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }


    /**
     * 审批状态
     *
     * @param status
     * @return
     */
    private String getEnableMark(String status) {
        // Several codes share a label. For example, "1" and "4" both give 等待审核, "3" and "6" both
        // give 流程撤回, and an unlisted code such as "7" or null gives null.
        Map<String, String> statusNames = new HashMap<>();
        statusNames.put("1", "等待审核");
        statusNames.put("2", "审核通过");
        statusNames.put("4", "等待审核");
        statusNames.put("3", "流程撤回");
        statusNames.put("6", "流程撤回");
        statusNames.put("5", "审核终止");
        return statusNames.get(status);
    }

    /**
     * Builds columns in the order the keys arrive and silently skips unknown keys. For example,
     * "applyTitle,foo,deptId" gives two columns, 申请主题 then 申请部门. The workbook is written to the
     * configured temporary path, uploaded, and described in the returned DownloadVO. On any
     * exception the DownloadVO is returned without a name or URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys,UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();

        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "applyTitle":
                        entitys.add(new ExcelExportEntity("申请主题", "applyTitle"));
                        break;
                    case "applyContent":
                        entitys.add(new ExcelExportEntity("内容", "applyContent"));
                        break;
                    case "sealBase":
                        entitys.add(new ExcelExportEntity("公章所在地", "sealBase"));
                        break;
                    case "applyCompany":
                        entitys.add(new ExcelExportEntity("用章公司名称", "applyCompany"));
                        break;
                    case "sealType":
                        entitys.add(new ExcelExportEntity("印照类别", "sealType"));
                        break;
                    case "borrowDate":
                        entitys.add(new ExcelExportEntity("预计外借时间", "borrowDate"));
                        break;
                    case "backDate":
                        entitys.add(new ExcelExportEntity("预计归还时间", "backDate"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("日期", "creatorTime"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserId"));
                        break;
                    case "postId":
                        entitys.add(new ExcelExportEntity("申请岗位", "postId"));
                        break;
                    case "deptId":
                        entitys.add(new ExcelExportEntity("申请部门", "deptId"));
                        break;
                    case "actualBorrowDate":
                        entitys.add(new ExcelExportEntity("已外借时间", "actualBorrowDate"));
                        break;
                    case "actualBackDate":
                        entitys.add(new ExcelExportEntity("已归还时间", "actualBackDate"));
                        break;
                    case "borrowEnabledMark":
                        entitys.add(new ExcelExportEntity("印章状态", "borrowEnabledMark"));
                        break;
                    case "enabledMark":
                        entitys.add(new ExcelExportEntity("审批状态", "enabledMark"));
                        break;
                    default:
                        break;
                }
            }
        }

        // The title is null, so the sheet has no title row. "表单信息" is the sheet name, and XSSF
        // produces .xlsx output.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);

        try {
            // If no key matched a column, this empty workbook is written as it is, so the export
            // still yields a file.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name is 表单信息 plus the date as yyyyMMdd, an underscore, a random id and
                // .xlsx. The random id keeps two exports on the same day from overwriting each
                // other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // The file is uploaded only after workbook.write has finished inside this
                    // block, and the URL is set only if the upload call returns normally.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // The finally block closes whichever workbook is current, whether that is the
                // blank one or the one returned by ExcelExportUtil.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown. Callers detect failure through the empty URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    @GetMapping("/{id}")
    public ActionResult<MjOaCdBorrowInfoVO> info(@PathVariable("id") String id) {
        // The entity is converted to the info VO directly, with no existence check.
        MjOaCdBorrowEntity entity = mjOaCdBorrowService.getInfo(id);
        return ActionResult.success(JsonUtil.getJsonToBean(entity, MjOaCdBorrowInfoVO.class));
    }


    /**
     * 编辑表单（修改）
     *
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Converts the body the same way create does. The visualId below must match the one in
        // create.
        MjOaCdBorrowUpForm mjOaCdBorrowUpForm = JsonUtil.getJsonToBean(upData, MjOaCdBorrowUpForm.class);
        String visualId = "606543996205952005";
        userProvider.get();
        // Update goes ahead only if the row exists. Otherwise it returns a fail result and makes
        // no workflow call.
        MjOaCdBorrowEntity entity = mjOaCdBorrowService.getInfo(id);
        if (entity != null) {
            // A fresh entity is built from the form and its display names are recomputed with the
            // same lookups as create. companyId is not set on it here.
            MjOaCdBorrowEntity subentity = JsonUtil.getJsonToBean(mjOaCdBorrowUpForm, MjOaCdBorrowEntity.class);
            //处理下拉框数据
            subentity.setPostName(baseDataUtil.posSelectValue(subentity.getPostId())); //岗位名称
            subentity.setCreatorUserName(baseDataUtil.userSelectValue(subentity.getCreatorUserId())); //申请人
            subentity.setDeptName(baseDataUtil.comSelectValues(subentity.getDeptId())); //部门名称
            //对其他转译字段查询设值
            subentity.setSealTypeName(baseDataUtil.getDictName(subentity.getSealType(), "MjSealBorrow"));//印照类别
            subentity.setApplyCompanyName(oaSealCompanyService.getInfo(subentity.getApplyCompany()).getCompanyName());
            subentity.setSealBaseName(baseDataUtil.getDictName(subentity.getSealBase(), "sealBaseOptions"));
            mjOaCdBorrowService.update(id, subentity);
            // 提交反馈结果
            FlowUtil.saveOrSubmit(mjOaCdBorrowUpForm.getTaskId(), visualId, mjOaCdBorrowUpForm.getTemplateId(), id, mjOaCdBorrowUpForm, mjOaCdBorrowUpForm.getStatus(), mjOaCdBorrowUpForm.getApplyTitle());
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }


    /**
     * 删除表单
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting a missing id still reports success. When a submitted workflow task exists, it
        // is removed first, and a WorkFlowException stops the request before the row is deleted.
        MjOaCdBorrowEntity entity = mjOaCdBorrowService.getInfo(id);
        if (entity != null) {
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            mjOaCdBorrowService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    /*
    外借状态
    */
    @PostMapping("/outBorrowEnabledMark/{code}/{id}")
    @Transactional
    public ActionResult outBorrowEnabledMark(@PathVariable("id") String id, @PathVariable("code") String code) {
        // An empty id or code returns before any lookup or write takes place.
        if (!StringUtils.isNotEmpty(id)) {
            return ActionResult.success("更新失败，联系管理员");
        }
        if (!StringUtils.isNotEmpty(code)) {
            return ActionResult.success("更新失败，联系管理员");
        }
        MjOaCdBorrowEntity entity = mjOaCdBorrowService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        // The code is stored exactly as received. Path variables bind by name, so the URL order
        // /{code}/{id} does not need to match the parameter order. backUserId is set to the
        // current user here too, not only on return.
        entity.setBorrowEnabledMark(code);
        entity.setBackUserId(userProvider.get().getUserId());
        entity.setActualBorrowDate(DateUtil.getNowDate());//实际外借时间
        mjOaCdBorrowService.updateById(entity);
        return ActionResult.success("外借更新成功");
    }

    /*
    归还状态
    */

    @PostMapping("/inBorrowEnabledMark/{code}/{id}")
    @Transactional
    public ActionResult inBorrowEnabledMark(@PathVariable("id") String id, @PathVariable("code") String code) {
        // This follows the same checks as outBorrowEnabledMark. It differs only in the timestamp
        // it records.
        if (!StringUtils.isNotEmpty(id)) {
            return ActionResult.success("更新失败，联系管理员");
        }
        if (!StringUtils.isNotEmpty(code)) {
            return ActionResult.success("更新失败，联系管理员");
        }
        MjOaCdBorrowEntity entity = mjOaCdBorrowService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        entity.setBorrowEnabledMark(code);
        entity.setBackUserId(userProvider.get().getUserId());
        // Records the actual return time. actualBorrowDate, written by outBorrowEnabledMark, is
        // left as it is.
        entity.setActualBackDate(DateUtil.getNowDate());//实际归还时间
        mjOaCdBorrowService.updateById(entity);
        return ActionResult.success("归还更新成功");
    }

}
