/*
 * Serves REST endpoints for hotel reservation applications: a paged list with workflow state,
 * create, update and delete of an application with its person rows, Excel export of chosen
 * columns, template download, spreadsheet upload with import preview, and the hotel list. Create
 * and update both turn the request map into a form bean, take the hotel name from the hotel book
 * when the encoded id matches, fill creator names, write person rows keyed by parentId, and then
 * call FlowUtil.saveOrSubmit. Export attaches each application's persons in memory and passes
 * flattened maps to creatModelExcel, which writes the workbook to the temporary path and uploads
 * it. ImportPreview reads back, by bare name, files that Uploader stored under random names.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.FileUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UpUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaHotelBookEntity;
import com.zenrelix.oa.entity.OaHotelReservationApplicationEntity;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationCrForm;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationImportVO;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationInfoVO;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationListVO;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationPagination;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationPaginationExportModel;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationUpForm;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationPersonModel;
import com.zenrelix.oa.service.OaHotelBookService;
import com.zenrelix.oa.service.OaHotelReservationApplicationService;
import com.zenrelix.oa.service.OaHotelReservationPersonService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 酒店预订申请
 */
@Slf4j
@RestController
@Api(tags = "酒店预订申请", value = "oa")
@RequestMapping("/api/oa/OaHotelReservationApplication")
public class OaHotelReservationApplicationController {

    /**
     * Converts creator user and department ids into display names in create and update.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file path and the storage file type used by export, upload and import
     * preview.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaHotelReservationApplicationService oaHotelReservationApplicationService;
    @Autowired
    private OaHotelReservationPersonService oaHotelReservationPersonService;
    @Autowired
    private OaHotelBookService oaHotelBookService;

    /**
     * 列表
     *
     * @param oaHotelReservationApplicationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination) throws IOException {
        // The pagination object is copied into PaginationVO only after the query, so the response
        // carries whatever paging fields it holds at that point.
        List<OaHotelReservationApplicationEntity> list = oaHotelReservationApplicationService.getList(oaHotelReservationApplicationPagination);
        List<OaHotelReservationApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaHotelReservationApplicationListVO.class);
        for (OaHotelReservationApplicationListVO vo : listVO) {
            // One flow lookup per row, reading only the task status; rows with no submitted task
            // get a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaHotelReservationApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData 表单数据
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OaHotelReservationApplicationCrForm oaHotelReservationApplicationCrForm = JsonUtil.getJsonToBean(crData, OaHotelReservationApplicationCrForm.class);
        // Default visual id, used when the form carries no flowId; update uses the same default.
        String visualId = "575282066204186181";
        if (StringUtils.isNotEmpty(oaHotelReservationApplicationCrForm.getFlowId())) {
            visualId = oaHotelReservationApplicationCrForm.getFlowId();
        }
        // Generated here so that one id goes to the main row, to every person row's parentId and
        // to the flow record.
        String mainId = RandomUtil.uuId();
        userProvider.get();

        //实体
        OaHotelReservationApplicationEntity entity = JsonUtil.getJsonToBean(oaHotelReservationApplicationCrForm, OaHotelReservationApplicationEntity.class);
        entity.setId(mainId);
        // 校验酒店
        if (StringUtils.isNotEmpty(entity.getHotelNameEncode())) {
            OaHotelBookEntity book = oaHotelBookService.getById(entity.getHotelNameEncode());
            if (book != null)
                entity.setHotelName(book.getHotelName());
        }
        // 数据转字典
        entity.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        entity.setCreatorDeptName(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));

        // The main row is saved before the person rows; under Spring's default rules the
        // transaction rolls back on unchecked exceptions from any later step.
        oaHotelReservationApplicationService.save(entity);
        //从表 人员信息
        List<OaHotelReservationPersonEntity> Oa_hotel_reservation_personList = JsonUtil.getJsonToList(oaHotelReservationApplicationCrForm.getOaHotelReservationPersonList(), OaHotelReservationPersonEntity.class);
        // Each incoming person row gets a fresh id, so ids sent by the client are discarded. An
        // empty list saves no persons.
        for (OaHotelReservationPersonEntity entitys : Oa_hotel_reservation_personList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaHotelReservationPersonService.save(entitys);
        }
        // 【流程信息】
        FlowUtil.saveOrSubmit(oaHotelReservationApplicationCrForm.getTaskId(), visualId, oaHotelReservationApplicationCrForm.getTemplateId(), mainId, oaHotelReservationApplicationCrForm, oaHotelReservationApplicationCrForm.getStatus(), oaHotelReservationApplicationCrForm.getHotelName());
        return ActionResult.success(("保存成功"));
    }

    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The URL token joins user id, template file name and "Temporary" with '#', and goes to
        // UploaderUtil together with the model-download path.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("酒店预订人员名单模板.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "酒店预订人员名单模板.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("模板下载错误:" + e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }


    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaHotelReservationApplicationPaginationExportModel oaHotelReservationApplicationPaginationExportModel) throws IOException {
        // An empty selectKey is refused before any query runs.
        if (StringUtils.isEmpty(oaHotelReservationApplicationPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination = JsonUtil.getJsonToBean(oaHotelReservationApplicationPaginationExportModel, OaHotelReservationApplicationPagination.class);
        // dataType is passed to the service together with the filters to choose which applications
        // are exported.
        List<OaHotelReservationApplicationEntity> list = oaHotelReservationApplicationService.getTypeList(oaHotelReservationApplicationPagination, oaHotelReservationApplicationPaginationExportModel.getDataType());
        // Loads every person row once and filters it per application in memory, so the work grows
        // with applications times persons.
        List<OaHotelReservationPersonEntity> personList = oaHotelReservationPersonService.getList();
        List<OaHotelReservationApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaHotelReservationApplicationListVO.class);
        for (OaHotelReservationApplicationListVO vo : listVO) {
            List<OaHotelReservationPersonEntity> tempPerson = personList.stream().filter(a -> a.getParentId().equals(vo.getId())).collect(Collectors.toList());
            List<OaHotelReservationPersonModel> personMatchList = JsonUtil.getJsonToList(tempPerson, OaHotelReservationPersonModel.class);

            if (CollectionUtil.isNotEmpty(personMatchList)) {
                // Each multi-person field is joined with newlines, giving one line per person in a
                // cell; persons A and B give "A\nB".
                vo.setVisitName(personMatchList.stream().map(OaHotelReservationPersonModel::getPersonName).collect(Collectors.joining("\n")));
                vo.setVisitCardNumber(personMatchList.stream().map(OaHotelReservationPersonModel::getPersonCard).collect(Collectors.joining("\n")));
                personMatchList.forEach(a -> {
                    // Each person's dates become "checkIn至checkOut", and these ranges replace the
                    // application's checkInDate in the export, one line per person. Applications
                    // with no persons keep their own values.
                    String checkIn = DateUtil.daFormat(a.getCheckInDate());
                    String checkOut = DateUtil.daFormat(a.getCheckOutDate());
                    a.setPersonCheckDate(checkIn + "至" + checkOut);
                });
                vo.setCheckInDate(personMatchList.stream().map(OaHotelReservationPersonModel::getPersonCheckDate).collect(Collectors.joining("\n")));

            }
        }

        // Round-trips through JSON with "yyyy-MM-dd HH:mm:ss" so dates reach Excel as text, and
        // map keys are VO property names, which the switch in creatModelExcel matches.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // Column order follows the order of the comma-separated keys.
        String[] keys = !StringUtils.isEmpty(oaHotelReservationApplicationPaginationExportModel.getSelectKey()) ? oaHotelReservationApplicationPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel leaves the url empty when anything fails, and that is the only failure
        // signal seen here.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建列表或导出excel
     *
     * @param path
     * @param list
     * @param keys
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Unknown keys match no case and are dropped without error, and a repeated key adds a
        // repeated column; "hotelName,foo,roomCount" yields two columns, 预定酒店 then 间数.
        DownloadVO vo = DownloadVO.builder().build();
        //定义表头
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("申请日期", "creatorTime"));
                        break;
                    case "creatorUserName":
                        entitys.add(new ExcelExportEntity("申请人", "creatorUserName"));
                        break;
                    case "creatorDeptName":
                        entitys.add(new ExcelExportEntity("申请部门", "creatorDeptName"));
                        break;
                    case "hotelName":
                        entitys.add(new ExcelExportEntity("预定酒店", "hotelName"));
                        break;
                    case "hotelRoomPrice":
                        entitys.add(new ExcelExportEntity("房型价格", "hotelRoomPrice"));
                        break;
                    case "visitCount":
                        entitys.add(new ExcelExportEntity("访客人数", "visitCount"));
                        break;
                    case "roomCount":
                        entitys.add(new ExcelExportEntity("间数", "roomCount"));
                        break;
                    case "checkInDate":
                        entitys.add(new ExcelExportEntity("入住时间", "checkInDate"));
                        break;
                    case "visitName":
                        entitys.add(new ExcelExportEntity("访客姓名", "visitName"));
                        break;
                    case "visitCardNumber":
                        entitys.add(new ExcelExportEntity("身份证号码", "visitCardNumber"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                }
            }
        }
        // No title row, sheet named "表单信息", XLSX format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts as an empty workbook, so when no key matched an empty file is still written
            // and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                //identifier Excel标识
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                    workbook.write(output);
                    // The file is written locally first and then copied to storage under
                    // "temporary"; the returned URL token joins user id, file name and "Temporary"
                    // with '#'.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // Closes whichever workbook is current, the empty one or the exported one.
                workbook.close();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller gets a DownloadVO with no name or
            // url.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }

        return vo;
    }

    /**
     * 获取表单数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaHotelReservationApplicationInfoVO> info(@PathVariable("id") String id) {
        OaHotelReservationApplicationEntity entity = oaHotelReservationApplicationService.getInfo(id);
        // A missing id returns a failure result instead of an empty form.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaHotelReservationApplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OaHotelReservationApplicationInfoVO.class);
        //附表数据处理
        //从表 人员信息
        List<OaHotelReservationPersonEntity> Oa_hotel_reservation_personList = oaHotelReservationApplicationService.GetOa_hotel_reservation_personList(id);
        for (OaHotelReservationPersonEntity entity1 : Oa_hotel_reservation_personList) {

        }
        vo.setOaHotelReservationPersonList(JsonUtil.getJsonToList(Oa_hotel_reservation_personList, OaHotelReservationPersonModel.class));
        return ActionResult.success(vo);
    }

    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaHotelReservationApplicationUpForm oaHotelReservationApplicationUpForm = JsonUtil.getJsonToBean(upData, OaHotelReservationApplicationUpForm.class);
        String visualId = "575282066204186181";
        if (StringUtils.isNotEmpty(oaHotelReservationApplicationUpForm.getFlowId())) {
            visualId = oaHotelReservationApplicationUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // The stored row is used only to confirm existence and supply its id; every written field
        // comes from the form.
        OaHotelReservationApplicationEntity entity = oaHotelReservationApplicationService.getInfo(id);
        if (entity != null) {
            OaHotelReservationApplicationEntity subentity = JsonUtil.getJsonToBean(oaHotelReservationApplicationUpForm, OaHotelReservationApplicationEntity.class);
            subentity.setLastModifyTime(new Date());
            // Modification time and user are set on the server, overriding any values in the form.
            subentity.setLastModifyUserId(userInfo.getUserId());
            // 校验酒店
            if (StringUtils.isNotEmpty(subentity.getHotelNameEncode())) {
                OaHotelBookEntity book = oaHotelBookService.getById(subentity.getHotelNameEncode());
                if (book != null)
                    subentity.setHotelName(book.getHotelName());
            }
            // 数据转字典
            subentity.setCreatorUserName(baseDataUtil.userSelectValue(subentity.getCreatorUserId()));
            subentity.setCreatorDeptName(baseDataUtil.comSelectValues(subentity.getCreatorDeptId()));

            // The same hotel and creator-name resolution as create runs before this write, so both
            // paths store the same derived fields.
            oaHotelReservationApplicationService.update(id, subentity);
            //从表 人员信息
            QueryWrapper<OaHotelReservationPersonEntity> Oa_hotel_reservation_personqueryWrapper = new QueryWrapper<>();
            // All person rows of the application are deleted and the form's rows reinserted with
            // new ids, so person ids change on every update, and an empty list leaves the
            // application with none.
            Oa_hotel_reservation_personqueryWrapper.lambda().eq(OaHotelReservationPersonEntity::getParentId, entity.getId());
            oaHotelReservationPersonService.remove(Oa_hotel_reservation_personqueryWrapper);
            List<OaHotelReservationPersonEntity> Oa_hotel_reservation_personList = JsonUtil.getJsonToList(oaHotelReservationApplicationUpForm.getOaHotelReservationPersonList(), OaHotelReservationPersonEntity.class);
            for (OaHotelReservationPersonEntity entitys : Oa_hotel_reservation_personList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaHotelReservationPersonService.save(entitys);
            }
            // 【流程信息】
            FlowUtil.saveOrSubmit(oaHotelReservationApplicationUpForm.getTaskId(), visualId, oaHotelReservationApplicationUpForm.getTemplateId(), id, oaHotelReservationApplicationUpForm, oaHotelReservationApplicationUpForm.getStatus(), oaHotelReservationApplicationUpForm.getHotelName());
            return ActionResult.success("更新成功");
        } else {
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
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaHotelReservationApplicationEntity entity = oaHotelReservationApplicationService.getInfo(id);
        if (entity != null) {
            //流程校验
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            // Main row and person rows are then removed inside the same transaction.
            oaHotelReservationApplicationService.delete(entity);
            //删除从表
            QueryWrapper<OaHotelReservationPersonEntity> queryWrapperOa_hotel_reservation_person = new QueryWrapper<>();
            queryWrapperOa_hotel_reservation_person.lambda().eq(OaHotelReservationPersonEntity::getParentId, entity.getId());
            oaHotelReservationPersonService.remove(queryWrapperOa_hotel_reservation_person);
        }
        // Success is returned even when the id matched no application.
        return ActionResult.success("删除成功");
    }

    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult<Object> Uploader() {
        List<MultipartFile> list = UpUtil.getFileAll();
        MultipartFile file = list.get(0);
        // The extension check is case-sensitive on the original file name, so "data.XLSX" is
        // refused.
        if (!file.getOriginalFilename().endsWith(".xlsx") && !file.getOriginalFilename().endsWith(".xls")) {
            return ActionResult.fail("选择文件不符合导入");
        }
        String filePath = XSSEscape.escape(configValueUtil.getTemporaryFilePath());
        // The stored name is a uuid plus the type UpUtil reports, so the client's file name is
        // never used on disk.
        String fileName = XSSEscape.escape(RandomUtil.uuId() + "." + UpUtil.getFileType(file));
        FileUtil.upFile(file, filePath, fileName);
        try {
            UploadUtil.uploadFile(configValueUtil.getFileType(), filePath + fileName, "temporary", fileName);
        } catch (IOException e) {
            log.error("上传文件失败：" + e.getMessage());
        }
        DownloadVO vo = DownloadVO.builder().build();
        // Only the generated name is returned; ImportPreview expects exactly such a bare name.
        vo.setName(fileName);
        return ActionResult.success(vo);
    }

    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) {
        // Names with separators or dot-only names are refused before any file access.
        if (!isPlainFileName(fileName)) {
            return ActionResult.fail("选择文件不符合导入");
        }
        String filePath = configValueUtil.getTemporaryFilePath();
        // Copies the file from storage into the local temporary path before reading it.
        UploadUtil.downToLocal(configValueUtil.getFileType(), fileName, "temporary", filePath);
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        List<OaHotelReservationApplicationImportVO> fileImportList = ExcelUtil.importExcel(temporary, 0, 1, OaHotelReservationApplicationImportVO.class);
        if (CollectionUtil.isEmpty(fileImportList)) {
            return ActionResult.fail("导入数据不能为空");
        }
        // Up to 100 rows pass; 101 rows are refused, and empty sheets are refused above.
        if (fileImportList.size() > 100) {
            return ActionResult.fail("最多导入数据100条");
        }
        // Building the preview from the parsed rows is left to the person service.
        return ActionResult.success(oaHotelReservationPersonService.importPreview(fileImportList));
    }

    /**
     * Accepts only a bare name: "x.xlsx" passes, while "a/b.xlsx", "a\\b.xlsx", ".", ".." and
     * empty fail. The final check also rejects any name that File.getName would shorten.
     */
    private static boolean isPlainFileName(String fileName) {
        if (StringUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            return false;
        }
        return fileName.indexOf('/') < 0 && fileName.indexOf('\\') < 0 && new File(fileName).getName().equals(fileName);
    }

    @GetMapping("/hotelList")
    public ActionResult hotelList() throws IOException {
        // Returns all hotel book rows, the source of the encoded ids that create and update
        // resolve.
        return ActionResult.success(oaHotelBookService.getList());
    }
}
