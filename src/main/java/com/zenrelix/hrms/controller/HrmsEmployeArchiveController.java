/*
 * Serves the employee archive REST endpoints under /api/hrms/OaArchive: paged listing, status
 * counts, lookup by code or id, create, update and delete, account sync and Excel export. Create
 * and update write the main archive row first, then stamp each child row (contacts, education,
 * certificates, work history) with the archive id and batch-save it, inside a @DSTransactional
 * method. When archiveType is "0", and on some employeeState changes, the archive form is also
 * handed to the service's syncUser. Export loads the rows, swaps stored codes for display names
 * through BaseDataUtil and flattens them to maps; creatModelExcel then builds columns from the
 * selected keys, writes and uploads a workbook, and returns its download URL.
 */
package com.zenrelix.hrms.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.annotation.HandleLog;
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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveCertificateEntity;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveWorkEntity;
import com.zenrelix.hrms.entity.HrmsManagerEntryCompanyEntity;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveCrForm;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveInfoVO;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveListVO;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveOverviewCount;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePaginationExportModel;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeeArchiveApplyViewCount;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateCrForm;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactCrForm;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.zenrelix.hrms.service.HrmsEmployeArchiveCertificateService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveContactService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveEducationService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveService;
import com.zenrelix.hrms.service.HrmsEmployeArchiveWorkService;
import com.zenrelix.hrms.service.HrmsManagerEntryCompanyService;
import com.zenrelix.hrms.util.EmployeeStatusEnum;
import com.zenrelix.meeting.utils.ObjectComparator;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.exception.PermissionException;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;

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
 * 员工档案
 *
 */
@RestController
@Api(tags = "员工档案", value = "hrms")
@RequestMapping("/api/hrms/OaArchive")
public class HrmsEmployeArchiveController {
    private static final Logger log = LoggerFactory.getLogger(HrmsEmployeArchiveController.class);
    /**
     * Turns stored codes (dictionary items, regions, organizations, positions, users) into display
     * text for export and detail views, and issues bill numbers for new archive codes.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file storage type used when writing and
     * uploading export workbooks.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is built into the download URLs for templates and exports.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsEmployeArchiveService hrmsEmployeArchiveService;
    @Autowired
    private HrmsEmployeArchiveContactService hrmsEmployeArchiveContactService;
    @Autowired
    private HrmsEmployeArchiveEducationService hrmsEmployeArchiveEducationService;
    @Autowired
    private HrmsEmployeArchiveCertificateService oaArchiveCertificateService;
    @Autowired
    private HrmsEmployeArchiveWorkService hrmsEmployeArchiveWorkService;
    @Autowired
    private UserService userService;
    @Autowired
    private UserRelationService userRelationService;
    @Autowired
    private HrmsManagerEntryCompanyService hrmsManagerEntryCompanyService;
    /**
     * Receives each newly created archive entity through getAddUser as the last step of create.
     */
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;


    /**
     * 获取员工档案
     *
     * @param hrmsEmployeArchivePagination 查询参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsEmployeArchivePagination hrmsEmployeArchivePagination) throws IOException {
        // The pagination object is passed to the service before it is converted to a PaginationVO
        // below, so whatever getList records on it is what the response reports.
        List<HrmsEmployeArchiveEntity> list = hrmsEmployeArchiveService.getList(hrmsEmployeArchivePagination);
        // Converts the entities to form objects through a JSON round trip so that userId and the
        // names from getNameByCode can be set on them.
        List<HrmsEmployeArchiveCrForm> listVO = JsonUtil.getJsonToList(list, HrmsEmployeArchiveCrForm.class);
        if (!ObjectUtil.isEmpty(listVO)) {
            for (HrmsEmployeArchiveCrForm entity : listVO) {
                // Looks up a user whose id equals the archive id; userId is filled only when such
                // an account exists and stays as mapped otherwise.
                UserEntity infoUser = userService.getInfo(entity.getId());
                if (!ObjectUtil.isEmpty(infoUser)) {
                    entity.setUserId(infoUser.getId());
                }
            }
            // Called for its effect on the forms in listVO, since no return value is used; skipped
            // when the page is empty.
            hrmsEmployeArchiveService.getNameByCode(listVO);
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copied after the query so the page numbers and whatever getList set on the request are
        // sent back with the list.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsEmployeArchivePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);

    }

    /**
     * 获取员工档案数据
     *
     * @param code
     * @return
     */
    @GetMapping("/getByCode/{code}")
    public ActionResult getByCode(@PathVariable("code") String code) throws IOException {
        // Returns every archive matching the code as raw entities, an empty list when none match,
        // with no name resolution.
        List<HrmsEmployeArchiveEntity> infoByCode = hrmsEmployeArchiveService.getInfoByCode(code);
        return ActionResult.success(infoByCode);

    }

    /**
     * 各状态的数量
     *
     * @param menuId
     * @return
     */
    @GetMapping("/getCount/{menuId}")
    public ActionResult getCount(@PathVariable("menuId") String menuId) throws IOException {
        HrmsEmployeArchiveOverviewCount count = hrmsEmployeArchiveService.getCount(menuId);
        return ActionResult.success(count);
    }

    /**
     * 我的申请各状态的数量
     *
     * @param hrmsEmployeArchivePagination
     * @return
     */
    @PostMapping("/getApplyCount")
    public ActionResult getApplyCount(@RequestBody HrmsEmployeArchivePagination hrmsEmployeArchivePagination) throws IOException {
        // Only the menu id and the flow list are taken from the request body; the other pagination
        // fields are ignored here.
        HrmsEmployeeArchiveApplyViewCount count = hrmsEmployeArchiveService.getApplyCount(hrmsEmployeArchivePagination.getMenuId(), hrmsEmployeArchivePagination.getFlowList());
        return ActionResult.success(count);
    }

    /**
     * 同步生成账户
     *
     * @param id 主键
     * @return
     */
    @GetMapping(value = "/syncUser/{id}")
    @DSTransactional
    @HandleLog(moduleName = "人员档案", requestMethod = "同步生成账户")
    public ActionResult syncUser(@PathVariable("id") String id) throws Exception {
        // Reloads the stored archive by id and converts it to the form type that syncUser takes,
        // so the account is built from saved data rather than from request input.
        HrmsEmployeArchiveEntity infoArchive = hrmsEmployeArchiveService.getInfo(id);
        HrmsEmployeArchiveCrForm entity = JsonUtil.getJsonToBean(infoArchive, HrmsEmployeArchiveCrForm.class);
        hrmsEmployeArchiveService.syncUser(entity);
        return ActionResult.success("生成成功");
    }


    /**
     * 创建员工档案
     *
     * @param hrmsEmployeArchiveCrForm 员工档案表单
     * @return
     */
    @PostMapping
    @DSTransactional
    @HandleLog(moduleName = "人员档案", requestMethod = "创建人员档案")
    public ActionResult create(@RequestBody @Valid HrmsEmployeArchiveCrForm hrmsEmployeArchiveCrForm) throws Exception {
        // The id is generated before anything is saved so that the main row and every child row
        // can reference it in the same request.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // A missing code is filled from the "RStaff" bill number sequence; a code sent by the
        // client is kept unchanged.
        if (ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getCode())) {
            hrmsEmployeArchiveCrForm.setCode(baseDataUtil.getBillNumber("RStaff", false));
        }
        // The city list is stored as one comma-joined string, e.g. ["A","B"] becomes "A,B"; an
        // empty or missing list leaves workCity as sent.
        if (ObjectUtil.isNotEmpty(hrmsEmployeArchiveCrForm.getWorkCityList())) {
            String join = CollectionUtil.join(hrmsEmployeArchiveCrForm.getWorkCityList(), ",");
            hrmsEmployeArchiveCrForm.setWorkCity(join);
        }
        // Converted only after code and workCity are set, so the saved entity carries both.
        HrmsEmployeArchiveEntity entity = JsonUtil.getJsonToBean(hrmsEmployeArchiveCrForm, HrmsEmployeArchiveEntity.class);
        entity.setId(mainId);
        // The form also gets the new id because it is what syncUser receives further down.
        hrmsEmployeArchiveCrForm.setId(mainId);
        hrmsEmployeArchiveService.save(entity);
        // Each contact is given the new archive id and a fresh UUID, replacing any id the client
        // sent, then converted to entities and saved in one batch.
        if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getContactList())) {
            List<HrmsEmployeArchiveContactCrForm> contactList = hrmsEmployeArchiveCrForm.getContactList();
            contactList.stream().forEach(v -> {
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
            });
            List<HrmsEmployeArchiveContactEntity> listVO = JsonUtil.getJsonToList(contactList, HrmsEmployeArchiveContactEntity.class);
            hrmsEmployeArchiveContactService.saveBatch(listVO);
        }
        // Education rows follow the same pattern: archive id and fresh UUID on each row, then one
        // batch save.
        if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getEducateList())) {
            List<HrmsEmployeArchiveEducationCrForm> educateList = hrmsEmployeArchiveCrForm.getEducateList();
            educateList.stream().forEach(v -> {
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
            });
            List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
            hrmsEmployeArchiveEducationService.saveBatch(jsonToList);
        }
        // Certificates are stamped the same way but saved with saveOrUpdateBatch; since every id
        // was just regenerated, each row is new.
        if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getCertificateList())) {
            List<HrmsEmployeArchiveCertificateCrForm> educateList = hrmsEmployeArchiveCrForm.getCertificateList();
            educateList.stream().forEach(v -> {
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
            });
            List<HrmsEmployeArchiveCertificateEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveCertificateEntity.class);
            oaArchiveCertificateService.saveOrUpdateBatch(jsonToList);
        }

        // Work rows already arrive as entities, so they are stamped and saved without a conversion
        // step.
        if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getWorkList())) {
            List<HrmsEmployeArchiveWorkEntity> educateList = hrmsEmployeArchiveCrForm.getWorkList();
            educateList.stream().forEach(v -> {
                v.setArchiveId(mainId);
                v.setId(RandomUtil.uuId());
            });
            hrmsEmployeArchiveWorkService.saveOrUpdateBatch(educateList);
        }
        // Archives of type "0" get an account through syncUser; if flowStateEnable is also set,
        // the entry record named by entryId is moved to the ENTRY status code.
        if ("0".equals(hrmsEmployeArchiveCrForm.getArchiveType())) {
            hrmsEmployeArchiveService.syncUser(hrmsEmployeArchiveCrForm);
            if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getFlowStateEnable())) {
                HrmsManagerEntryCompanyEntity updateEntity = new HrmsManagerEntryCompanyEntity();
                updateEntity.setFlowStateEnable(EmployeeStatusEnum.ENTRY.getCode());
                hrmsManagerEntryCompanyService.update(hrmsEmployeArchiveCrForm.getEntryId(), updateEntity);
            }
        }
        // Runs after the archive and its children are saved, with the entity that carries the new
        // id.
        oaRecordSubitemService.getAddUser(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * Builds a download link for the fixed "职员信息.xlsx" template rather than streaming the file.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link value joins user id, file name and "Temporary" with '#', e.g. user u1 gives
        // "u1#职员信息.xlsx#Temporary".
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=",
                    userInfo.getId() + "#" + "职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            // Any failure while building the URL is logged and reported as a fail result instead
            // of being thrown.
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Bound from query parameters, not a JSON body; selectKey is a comma-separated list of field
     * names that picks and orders the columns.
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsEmployeArchivePaginationExportModel hrmsEmployeArchivePaginationExportModel) throws IOException {
        // Without at least one selected key no columns can be built, so the request is rejected
        // before any query runs.
        if(StringUtils.isEmpty(hrmsEmployeArchivePaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into the ordinary pagination type so the same service filters
        // apply, with dataType passed separately to getTypeList.
        HrmsEmployeArchivePagination hrmsEmployeArchivePagination = JsonUtil.getJsonToBean(hrmsEmployeArchivePaginationExportModel, HrmsEmployeArchivePagination.class);
        List<HrmsEmployeArchiveEntity> list = hrmsEmployeArchiveService.getTypeList(hrmsEmployeArchivePagination, hrmsEmployeArchivePaginationExportModel.getDataType());
        // Each row's stored codes are overwritten in place with display text, so the sheet shows
        // names; the same mapping appears in detailInfo, except that here employeeState itself is
        // replaced.
        for (HrmsEmployeArchiveEntity entity : list) {
            entity.setGander(baseDataUtil.getDictName(entity.getGander(), "sex")); //性别-【类别】
            entity.setNativePlace(baseDataUtil.provinceData(entity.getNativePlace()));//【籍贯】
            entity.setEntryType(baseDataUtil.getDictName(entity.getEntryType(), "entryType"));//人员-【入职标签】--【入职类型】
            entity.setEntryCompany(baseDataUtil.comSelectValues(entity.getEntryCompany()));//【入职机构】
            entity.setEntryNature(baseDataUtil.getDictName(entity.getEntryNature(), "employNature"));//【录用性质】
            entity.setEntryDepartment(baseDataUtil.comSelectValues(entity.getEntryDepartment()));//【职员信息】-【所属部门】
            entity.setStation(baseDataUtil.posSelectValues(entity.getStation()));//【职员信息】-【所属岗位】
            entity.setBandLevel(baseDataUtil.getDictName(entity.getBandLevel(), "band"));//【职员信息】-【员工级别】
            entity.setManagerId(baseDataUtil.userSelectValues(entity.getManagerId()));//【工作信息】-【直接上级】
            entity.setEmployeeType(baseDataUtil.getDictName(entity.getEmployeeType(), "staffType"));//【员工类型】
            entity.setEmployeeState(baseDataUtil.getDictName(entity.getEmployeeState(), "employState"));//【员工状态】
            entity.setWorkCity(baseDataUtil.provinceData(entity.getWorkCity()));//【工作城市】
        }
        List<HrmsEmployeArchiveListVO> listVO = JsonUtil.getJsonToList(list, HrmsEmployeArchiveListVO.class);
        for (HrmsEmployeArchiveListVO vo : listVO) {
        }

        // Serialising with the date pattern and parsing back gives maps keyed by property name
        // with dates as "yyyy-MM-dd HH:mm:ss" strings, and those keys are what the column
        // definitions bind to.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example "code,name,phone" yields three keys, which become three columns in that
        // order.
        String[] keys = !StringUtils.isEmpty(hrmsEmployeArchivePaginationExportModel.getSelectKey()) ? hrmsEmployeArchivePaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel sets a URL only after writing and uploading succeed, so an empty URL
        // means it caught an error.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one column per recognised key and writes the rows into a single-sheet .xlsx,
     * returning a DownloadVO whose name and URL stay unset if anything fails.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        // Columns follow the order of keys; unknown keys are skipped and a repeated key adds its
        // column again, e.g. "name,code,foo" gives 姓名 then 员工编号.
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key){
                    case "code":
                        entitys.add(new ExcelExportEntity("员工编号","code"));
                        break;
                    case "name":
                        entitys.add(new ExcelExportEntity("姓名","name"));
                        break;
                    case "cardType":
                        entitys.add(new ExcelExportEntity("证件类型","cardType"));
                        break;
                    case "cardNumber":
                        entitys.add(new ExcelExportEntity("证件号码","cardNumber"));
                        break;
                    case "gander":
                        entitys.add(new ExcelExportEntity("性别","gander"));
                        break;
                    case "birthday":
                        entitys.add(new ExcelExportEntity("出生日期","birthday"));
                        break;
                    case "phone":
                        entitys.add(new ExcelExportEntity("联系电话","phone"));
                        break;
                    case "nativePlace":
                        entitys.add(new ExcelExportEntity("籍贯","nativePlace"));
                        break;
                    case "domicile":
                        entitys.add(new ExcelExportEntity("户籍","domicile"));
                        break;
                    case "currentAddress":
                        entitys.add(new ExcelExportEntity("现居住地","currentAddress"));
                        break;
                    case "entryType":
                        entitys.add(new ExcelExportEntity("入职类型","entryType"));
                        break;
                    case "entryCompany":
                        entitys.add(new ExcelExportEntity("入职机构","entryCompany"));
                        break;
                    case "entryNature":
                        entitys.add(new ExcelExportEntity("录用性质","entryNature"));
                        break;
                    case "entryDepartment":
                        entitys.add(new ExcelExportEntity("入职部门","entryDepartment"));
                        break;
                    case "station":
                        entitys.add(new ExcelExportEntity("岗位","station"));
                        break;
                    case "stationNature":
                        entitys.add(new ExcelExportEntity("岗位性质","stationNature"));
                        break;
                    case "bandLevel":
                        entitys.add(new ExcelExportEntity("任职等级","bandLevel"));
                        break;
                    case "managerId":
                        entitys.add(new ExcelExportEntity("直接上级","managerId"));
                        break;
                    case "organizeNumber":
                        entitys.add(new ExcelExportEntity("部门现有人数","organizeNumber"));
                        break;
                    case "employeeType":
                        entitys.add(new ExcelExportEntity("员工类型","employeeType"));
                        break;
                    case "employeeState":
                        entitys.add(new ExcelExportEntity("员工状态","employeeState"));
                        break;
                    case "organizeMadeNumber":
                        entitys.add(new ExcelExportEntity("部门定编人数","organizeMadeNumber"));
                        break;
                    case "entryDate":
                        entitys.add(new ExcelExportEntity("入职日期","entryDate"));
                        break;
                    case "trialDate":
                        entitys.add(new ExcelExportEntity("试用结束日期","trialDate"));
                        break;
                    case "workCity":
                        entitys.add(new ExcelExportEntity("工作城市","workCity"));
                        break;
                    case "trialMoney":
                        entitys.add(new ExcelExportEntity("试用期薪资","trialMoney"));
                        break;
                    case "formalMoney":
                        entitys.add(new ExcelExportEntity("转正薪资","formalMoney"));
                        break;
                    default:
                        break;
                }
            }
        }

        // No title row, sheet named "表单信息", and XSSF so the output matches the .xlsx file name.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // An empty workbook is the fallback, so when no key matched a column an empty file is
            // still written and uploaded.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    // The export utility takes each column's value from the map entry whose key
                    // matches the column key.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // File names combine a fixed prefix, today's date as yyyyMMdd, an underscore and a
                // UUID, so concurrent exports on the same day do not collide.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") +"_"+ RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path goes through XSSEscape.escapePath before the file is opened.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    // Upload and URL creation happen inside the stream block, so the name and URL
                    // are set only if the write and the upload both succeed.
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }
            } finally {
                // Runs on both success and failure so the workbook that was finally held is
                // closed.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed here; the caller detects failure only from the
            // missing URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsEmployeArchiveCrForm> info(@PathVariable("id") String id) {
        // An unknown id returns success with no data rather than a failure, unlike detailInfo.
        HrmsEmployeArchiveEntity entity = hrmsEmployeArchiveService.getInfo(id);
        if (ObjectUtil.isEmpty(entity)) {
            return ActionResult.success();
        }
        // Wrapped in a one-element list so the list-based getNameByCode can be reused; since vo
        // itself is in the list, whatever that call sets is seen on vo.
        HrmsEmployeArchiveCrForm vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveCrForm.class);
        List<HrmsEmployeArchiveCrForm> archiveCrForm = new ArrayList<>();
        archiveCrForm.add(vo);
        hrmsEmployeArchiveService.getNameByCode(archiveCrForm);

        // Each child collection is loaded by archive id and attached, so the form has the same
        // shape create and update accept.
        List<HrmsEmployeArchiveContactEntity> listByContact = hrmsEmployeArchiveContactService.getListByArchive(id);
        List<HrmsEmployeArchiveContactCrForm> listVO = JsonUtil.getJsonToList(listByContact, HrmsEmployeArchiveContactCrForm.class);
        vo.setContactList(listVO);

        List<HrmsEmployeArchiveEducationEntity> listByEducate = hrmsEmployeArchiveEducationService.getListByArchive(id);
        List<HrmsEmployeArchiveEducationCrForm> listByEducateVO = JsonUtil.getJsonToList(listByEducate, HrmsEmployeArchiveEducationCrForm.class);
        vo.setEducateList(listByEducateVO);

        List<HrmsEmployeArchiveCertificateEntity> listByCertificate = oaArchiveCertificateService.getListByArchive(id);
        List<HrmsEmployeArchiveCertificateCrForm> listByCertificateVO = JsonUtil.getJsonToList(listByCertificate, HrmsEmployeArchiveCertificateCrForm.class);
        vo.setCertificateList(listByCertificateVO);

        // Work rows are stored as entities and attached without conversion, matching the form's
        // work list type.
        List<HrmsEmployeArchiveWorkEntity> listByWork = hrmsEmployeArchiveWorkService.getListByArchive(id);
        vo.setWorkList(listByWork);

        return ActionResult.success(vo);
    }

    @GetMapping("/getInfoByCode/{code}")
    public ActionResult<HrmsEmployeArchiveCrForm> getInfoByCode(@PathVariable("code") String code) {
        // Both lookups run before either is checked: first the path value is matched as a code,
        // then it is tried as an id.
        List<HrmsEmployeArchiveEntity> infoByCode = hrmsEmployeArchiveService.getInfoByCode(code);
        HrmsEmployeArchiveEntity infoById = hrmsEmployeArchiveService.getInfo(code);
        if (!ObjectUtil.isEmpty(infoByCode)) {
            List<HrmsEmployeArchiveCrForm> vo = JsonUtil.getJsonToList(infoByCode, HrmsEmployeArchiveCrForm.class);
            hrmsEmployeArchiveService.getNameByCode(vo);
            // When several archives share the code only the first one returned is sent.
            return ActionResult.success(vo.get(0));
        } else if (!ObjectUtil.isEmpty(infoById)) {
            List<HrmsEmployeArchiveCrForm> list = new ArrayList<>();
            list.add(JsonUtil.getJsonToBean(infoById, HrmsEmployeArchiveCrForm.class));
            hrmsEmployeArchiveService.getNameByCode(list);
            return ActionResult.success(list.get(0));
        } else {
            // Fails only when neither the code nor the id lookup found a record.
            return ActionResult.fail("暂无个人档案");
        }
    }



    /**
     * 信息(基础信息)
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsEmployeArchiveInfoVO> detailInfo(@PathVariable("id") String id) {
        // Returns a failure for an unknown id, unlike info which returns an empty success.
        HrmsEmployeArchiveEntity entity = hrmsEmployeArchiveService.getInfo(id);
        if (ObjectUtil.isEmpty(entity)) {
            return ActionResult.fail("数据不存在");
        }
        HrmsEmployeArchiveInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveInfoVO.class);
        vo.setGander(baseDataUtil.getDictName(vo.getGander(), "sex")); //性别-【类别】
        vo.setNativePlace(baseDataUtil.provinceData(vo.getNativePlace()));//【籍贯】
        vo.setEntryType(baseDataUtil.getDictName(vo.getEntryType(), "entryType"));//人员-【入职标签】--【入职类型】
        vo.setEntryCompany(baseDataUtil.comSelectValues(vo.getEntryCompany()));//【入职机构】
        vo.setEntryNature(baseDataUtil.getDictName(vo.getEntryNature(), "employNature"));//【录用性质】
        vo.setEntryDepartment(baseDataUtil.comSelectValues(vo.getEntryDepartment()));//【职员信息】-【所属部门】
        vo.setStation(baseDataUtil.posSelectValues(vo.getStation()));//【职员信息】-【所属岗位】
        vo.setBandLevel(baseDataUtil.getDictName(vo.getBandLevel(), "band"));//【职员信息】-【员工级别】
        vo.setManagerId(baseDataUtil.userSelectValues(vo.getManagerId()));//【工作信息】-【直接上级】
        vo.setEmployeeType(baseDataUtil.getDictName(vo.getEmployeeType(), "staffType"));//【员工类型】
        // The state's display name goes into a separate field, so the raw employeeState code stays
        // in the response.
        vo.setEmployeeStateName(baseDataUtil.getDictName(vo.getEmployeeState(), "employState"));//【员工状态】
        vo.setWorkCity(baseDataUtil.provinceData(vo.getWorkCity()));//【工作城市】

        return ActionResult.success(vo);
    }

    /**
     * 修改员工档案
     *
     * @param id                       主键值
     * @param hrmsEmployeArchiveCrForm 员工档案表单
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    @HandleLog(moduleName = "人员档案", requestMethod = "更新人员档案")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsEmployeArchiveCrForm hrmsEmployeArchiveCrForm) throws PermissionException, DataException {
        UserInfo userInfo = userProvider.get();
        // The stored row is loaded before anything is written so it can be compared with the
        // incoming values.
        HrmsEmployeArchiveEntity entity = hrmsEmployeArchiveService.getInfo(id);
        HrmsEmployeArchiveEntity subentity = JsonUtil.getJsonToBean(hrmsEmployeArchiveCrForm, HrmsEmployeArchiveEntity.class);
        // The keys of the returned map are taken as the names of the changed fields; the
        // employeeState checks below rely on this list.
        Map<String, String> compare = ObjectComparator.compare(entity, subentity);
        List<String> keyList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(compare)) {
            compare.keySet().stream().forEach(key -> {
                keyList.add(key);
            });
        }
        // When no archive has this id nothing is written and a failure is returned.
        if (entity != null) {
            hrmsEmployeArchiveService.update(id, subentity);
            // Child rows keep the ids they arrive with and only rows without one get a UUID, so
            // saveOrUpdateBatch updates existing rows and inserts new ones; nothing here removes
            // stored rows left out of the request, and an empty list leaves that collection
            // untouched.
            if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getContactList())) {
                List<HrmsEmployeArchiveContactCrForm> contactList = hrmsEmployeArchiveCrForm.getContactList();
                contactList.stream().forEach(v -> {
                    v.setArchiveId(id);
                    if (ObjectUtil.isEmpty(v.getId())) {
                        v.setId(RandomUtil.uuId());
                    }
                });
                List<HrmsEmployeArchiveContactEntity> listVO = JsonUtil.getJsonToList(contactList, HrmsEmployeArchiveContactEntity.class);
                hrmsEmployeArchiveContactService.saveOrUpdateBatch(listVO);
            }
            if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getEducateList())) {
                List<HrmsEmployeArchiveEducationCrForm> educateList = hrmsEmployeArchiveCrForm.getEducateList();
                educateList.stream().forEach(v -> {
                    v.setArchiveId(id);
                    if (ObjectUtil.isEmpty(v.getId())) {
                        v.setId(RandomUtil.uuId());
                    }
                });
                List<HrmsEmployeArchiveEducationEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveEducationEntity.class);
                hrmsEmployeArchiveEducationService.saveOrUpdateBatch(jsonToList);
            }
            if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getCertificateList())) {
                List<HrmsEmployeArchiveCertificateCrForm> educateList = hrmsEmployeArchiveCrForm.getCertificateList();
                educateList.stream().forEach(v -> {
                    v.setArchiveId(id);
                    if (ObjectUtil.isEmpty(v.getId())) {
                        v.setId(RandomUtil.uuId());
                    }
                });
                List<HrmsEmployeArchiveCertificateEntity> jsonToList = JsonUtil.getJsonToList(educateList, HrmsEmployeArchiveCertificateEntity.class);
                oaArchiveCertificateService.saveOrUpdateBatch(jsonToList);
            }
            if (!ObjectUtil.isEmpty(hrmsEmployeArchiveCrForm.getWorkList())) {
                List<HrmsEmployeArchiveWorkEntity> educateList = hrmsEmployeArchiveCrForm.getWorkList();
                educateList.stream().forEach(v -> {
                    v.setArchiveId(id);
                    if (ObjectUtil.isEmpty(v.getId())) {
                        v.setId(RandomUtil.uuId());
                    }
                });
                hrmsEmployeArchiveWorkService.saveOrUpdateBatch(educateList);
            }

            // When employeeState changed to "leavingJob", the form's name gets the suffix before
            // sync, e.g. "X" becomes "X(离职中)"; the archive row was already saved by then, so the
            // suffix reaches only what syncUser receives.
            if (!StrUtil.isBlank(subentity.getEmployeeState()) && keyList.contains("employeeState") && subentity.getEmployeeState().equals("leavingJob")) {
                hrmsEmployeArchiveCrForm.setName(hrmsEmployeArchiveCrForm.getName() + "(离职中)");
                hrmsEmployeArchiveService.syncUser(hrmsEmployeArchiveCrForm);
            }
            // When the state changed away from "leavingJob", sync runs with the name as submitted,
            // without the suffix.
            if (!StrUtil.isBlank(subentity.getEmployeeState()) && keyList.contains("employeeState") && "leavingJob".equals(entity.getEmployeeState()) && !subentity.getEmployeeState().equals("leavingJob")) {
                hrmsEmployeArchiveCrForm.setName(hrmsEmployeArchiveCrForm.getName());
                hrmsEmployeArchiveService.syncUser(hrmsEmployeArchiveCrForm);
            }

            // Type "0" archives are synced on every update as well, so a state change above can
            // lead to a second call, and that call uses the form's name as the code above left it.
            if ("0".equals(hrmsEmployeArchiveCrForm.getArchiveType())) {
                hrmsEmployeArchiveService.syncUser(hrmsEmployeArchiveCrForm);
            }

            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }


    /**
     * 删除员工档案
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    @HandleLog(moduleName = "人员档案", requestMethod = "删除人员档案")
    public ActionResult delete(@PathVariable("id") String id) throws PermissionException, DataException {
        // Deleting an id that does not exist does nothing and still reports success; the service
        // gets the loaded entity, not the bare id.
        HrmsEmployeArchiveEntity entity = hrmsEmployeArchiveService.getInfo(id);
        if (entity != null) {
            hrmsEmployeArchiveService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
