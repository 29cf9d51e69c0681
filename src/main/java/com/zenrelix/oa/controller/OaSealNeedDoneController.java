/*
 * Serves the REST endpoints for seal and certificate execution tasks. Each task record points at a
 * parent business record through parentId and parentType. Listing adds each row's type rows and a
 * display name for the parent type, and fills in a missing form id from the seal application. The
 * info views join the record with its type rows and with the execution log rows of its parent.
 * Updating replaces the type rows, marks the record as used and appends an execution log.
 * Archiving writes a record subitem and a log, and export builds an Excel file through
 * creatModelExcel.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;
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
import com.zenrelix.oa.annotation.OaSealExecuteEnum;
import com.zenrelix.oa.entity.OaSealExecuteEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteCrForm;
import com.zenrelix.oa.model.oacdsealapplication.OaSealExecuteInfoVO;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDoneCrForm;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDoneInfoVO;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDoneListVO;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDonePagination;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDonePaginationExportModel;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDoneUpForm;
import com.zenrelix.oa.service.OaCdSealApplicationService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.OaSealExecuteService;
import com.zenrelix.oa.service.OaSealNeedDoneService;
import com.zenrelix.oa.service.OaSealNeedDoneTypeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.jetbrains.annotations.NotNull;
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

@Slf4j
@RestController
@Api(tags = "章证执行",value = "oa")
@RequestMapping("/api/oa/OaSealNeedDone")
public class OaSealNeedDoneController {

    /**
     * Turns stored user ids and dictionary codes in execution log rows into display values for
     * info and detailInfo.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage type used when the export file is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose ids go into execution logs and into download URL payloads.
     */
    @Autowired
    private UserProvider userProvider;


    /**
     * Reads and writes the task records themselves; the other services hold the rows hung off a
     * task or off its parent.
     */
    @Autowired
    private OaSealNeedDoneService oaSealNeedDoneService;
    @Autowired
    private OaSealNeedDoneTypeService oaSealNeedDoneTypeService;
    @Autowired
    private OaSealExecuteService oaSealExecuteService;

    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    @Autowired
    private OaCdSealApplicationService oaCdSealApplicationService;


    /**
     * 列表
     *
     * @param oaSealNeedDonePagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSealNeedDonePagination oaSealNeedDonePagination) throws IOException {

        // The same request object is later copied into the response pagination, so whatever paging
        // values it holds after this query are what the client sees.
        List<OaSealNeedDoneEntity> list = oaSealNeedDoneService.getList(oaSealNeedDonePagination);
        // Converts through JSON, so only fields whose names match between entity and VO are
        // carried over.
        List<OaSealNeedDoneListVO> listVO = JsonUtil.getJsonToList(list, OaSealNeedDoneListVO.class);

        //查询 oa_seal_need_done_type 所有关联id
        for (OaSealNeedDoneListVO oaSealNeedDoneVO : listVO) {
            // Runs one type-row query per listed task, so cost grows with page size.
            List<OaSealNeedDoneTypeEntity> typeList = oaSealNeedDoneTypeService.getListByParentId(oaSealNeedDoneVO.getId());
            oaSealNeedDoneVO.setOaSealNeedDoneTypeEntityList(typeList);
            // Maps the stored parentType code to its display name through OaSealExecuteEnum.
            oaSealNeedDoneVO.setParentTypeName(OaSealExecuteEnum.getNameByCode(oaSealNeedDoneVO.getParentType()));
            // Fills formId only for seal-application parents, which are matched on the exact
            // string "Oacdsealapplication". Writing it back means later list calls skip this
            // lookup for that row.
            if(StrUtil.isEmpty(oaSealNeedDoneVO.getFormId()) && StrUtil.equals(oaSealNeedDoneVO.getParentType(),"Oacdsealapplication")){
                OacdsealapplicationEntity seal = oaCdSealApplicationService.getInfo(oaSealNeedDoneVO.getParentId());
                // When no application is found, the row stays without a formId and the lookup is
                // repeated on every list call.
                if(ObjectUtil.isNotEmpty(seal)){
                    oaSealNeedDoneVO.setFormId(seal.getFormid());
                    // The whole VO is converted back and saved by id, so every field it shares
                    // with the entity is written, not only formId.
                    oaSealNeedDoneService.updateById(JsonUtil.getJsonToBean(oaSealNeedDoneVO, OaSealNeedDoneEntity.class));
                }
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaSealNeedDonePagination, PaginationVO.class);
        vo.setPagination(page);

        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param oaSealNeedDoneCrForm
     * @return
     * @throws DataException
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid OaSealNeedDoneCrForm oaSealNeedDoneCrForm) throws DataException {
        // A fresh UUID always overwrites any id that came in with the form.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaSealNeedDoneEntity entity = JsonUtil.getJsonToBean(oaSealNeedDoneCrForm, OaSealNeedDoneEntity.class);
        entity.setId(mainId);
        oaSealNeedDoneService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 下载导入模板
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download URL is built from a payload of the form userId#fileName#Temporary, appended
        // to the common download path.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {

            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaSealNeedDonePaginationExportModel oaSealNeedDonePaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field keys; without it nothing is queried.
        if (StringUtils.isEmpty(oaSealNeedDonePaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        OaSealNeedDonePagination oaSealNeedDonePagination = JsonUtil.getJsonToBean(oaSealNeedDonePaginationExportModel, OaSealNeedDonePagination.class);
        // dataType is passed to the service as a separate argument to choose which task rows are
        // exported.
        List<OaSealNeedDoneEntity> list = oaSealNeedDoneService.getTypeList(oaSealNeedDonePagination, oaSealNeedDonePaginationExportModel.getDataType());
        for (OaSealNeedDoneEntity entity : list) {
        }
        List<OaSealNeedDoneListVO> listVO = JsonUtil.getJsonToList(list, OaSealNeedDoneListVO.class);
        for (OaSealNeedDoneListVO vo : listVO) {
        }

        // Serialising with the date pattern makes date fields plain strings such as "yyyy-MM-dd
        // HH:mm:ss" before they reach the cells.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example "formId,applyTitle" becomes ["formId","applyTitle"], and only formId then
        // yields a column in creatModelExcel.
        String[] keys = !StringUtils.isEmpty(oaSealNeedDonePaginationExportModel.getSelectKey()) ? oaSealNeedDonePaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and leaves the URL unset, so an empty URL is the
        // only failure signal here.
        if (StrUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds the columns from the keys, writes the workbook into the configured temporary
     * directory, uploads it, and returns the file name and download URL. On error it returns a
     * DownloadVO without a URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                // Only the key "formId" is recognised and becomes the column titled 单据编码; unknown
                // keys are skipped without error.
                switch (key) {
                    case "formId":
                        entitys.add(new ExcelExportEntity("单据编码", "formId"));
                        break;
                    default:
                        // 处理默认情况
                        break;
                }
            }
        }
        // The sheet is named 表单信息 and has no title row; the XSSF type makes it an .xlsx workbook.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        //type值默认为1, 即.xls在某些特殊情况下, 需要导出上万条数据时用.xlsx
        exportParams.setType(ExcelType.XSSF);
        try {
            // The blank workbook is kept when no key was recognised, so an empty .xlsx is still
            // written and uploaded.
            Workbook book = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    // Replaces the blank workbook with one filled from the row maps, matched by
                    // each column's key.
                    book = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins 表单信息, the yyyyMMdd date, an underscore and a UUID, so two exports
                // on the same day do not collide.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The path is passed through XSSEscape.escapePath before the stream is opened on
                // it.
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    book.write(output);
                    // The workbook is written to the local file first, and then that file is
                    // handed to the upload under the "temporary" folder.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The URL payload has the form userId#name#Temporary, the same shape the
                    // template download uses.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    // The nested finally blocks close the stream first and the workbook after it,
                    // whether or not the write or upload threw.
                    if(Collections.singletonList(output).get(0) != null){
                        output.close();
                    }
                }
            } finally {
                if(Collections.singletonList(book).get(0) != null) {
                    book.close();
                }
            }
        } catch (Exception e) {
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
    public ActionResult<OaSealNeedDoneInfoVO> info(@PathVariable("id") String id) {
        // A missing id gives a failed result before any related lookup runs.
        OaSealNeedDoneEntity entity = oaSealNeedDoneService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaSealNeedDoneInfoVO vo = JsonUtil.getJsonToBean(entity, OaSealNeedDoneInfoVO.class);
        // The type rows are looked up by this record's id, as list() does.
        List<OaSealNeedDoneTypeEntity> list = oaSealNeedDoneTypeService.getListByParentId(id);
        vo.setOaSealNeedDoneTypeEntityList(list);
        // Log rows are keyed by parentId and parentType, so every task that shares a parent shows
        // the same log.
        List<OaSealExecuteEntity> executeList = oaSealExecuteService.getList(vo.getParentId(),vo.getParentType());
        List<OaSealExecuteInfoVO> executeInfoVOList = JsonUtil.getJsonToList(executeList, OaSealExecuteInfoVO.class);
        for(OaSealExecuteInfoVO v : executeInfoVOList){
            // 处理 creatorUserId
            v.setCreatorUserId(baseDataUtil.userSelectValues(v.getCreatorUserId()));
            // 处理 sealType
            v.setSealType(baseDataUtil.getDictName(v.getSealType(),"sealTypeOptions"));
        }
        // The log list replaces whatever the JSON copy from the entity put into oaSealExecuteList.
        vo.setOaSealExecuteList(executeInfoVOList);
        return ActionResult.success(vo);
    }

    /**
     * 详情信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaSealNeedDoneInfoVO> detailInfo(@PathVariable("id") String id) {
        // Matches info except that sealType is resolved against the dictionary
        // sealCertificatesType rather than sealTypeOptions.
        OaSealNeedDoneEntity entity = oaSealNeedDoneService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaSealNeedDoneInfoVO vo = JsonUtil.getJsonToBean(entity, OaSealNeedDoneInfoVO.class);
        List<OaSealNeedDoneTypeEntity> list = oaSealNeedDoneTypeService.getListByParentId(id);
        vo.setOaSealNeedDoneTypeEntityList(list);
        List<OaSealExecuteEntity> executeList = oaSealExecuteService.getList(vo.getParentId(),vo.getParentType());
        List<OaSealExecuteInfoVO> executeInfoVOList = JsonUtil.getJsonToList(executeList, OaSealExecuteInfoVO.class);
        for(OaSealExecuteInfoVO v : executeInfoVOList){
            // 处理 creatorUserId
            v.setCreatorUserId(baseDataUtil.userSelectValues(v.getCreatorUserId()));
            // 处理 sealType
            v.setSealType(baseDataUtil.getDictName(v.getSealType(),"sealCertificatesType"));
        }
        // The resolved log list goes into the VO, so the client gets names in place of raw ids and
        // codes.
        vo.setOaSealExecuteList(executeInfoVOList);
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param oaSealNeedDoneUpForm
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid OaSealNeedDoneUpForm oaSealNeedDoneUpForm) throws DataException {

        // The current user is read first because they become the creator of the execution log
        // added below.
        UserInfo userInfo = userProvider.get();
        OaSealNeedDoneEntity entity = oaSealNeedDoneService.getInfo(id);

        // A missing record falls through to the "data does not exist" failure at the end.
        if(entity != null){
            // The form is converted only to read applyType and applyDetail; the record that gets
            // saved is the loaded entity, so other form fields are not stored.
            OaSealNeedDoneEntity subentity = JsonUtil.getJsonToBean(oaSealNeedDoneUpForm, OaSealNeedDoneEntity.class);

            // 获取 applyType 字段值
            String applyType = subentity.getApplyType();

            // 检查 applyType 是否为空
            if(StringUtils.isNotEmpty(applyType)){
                // 去除括号和引号，并根据逗号分割
                String[] applyTypes = applyType.replaceAll("[\\[\\]\"]", "").split(",");

                // 将分割结果转换为 List<String>
                List<String> applyTypeList = Arrays.asList(applyTypes);

                // 执行 oa_seal_need_done_type 的更新操作
                boolean updated = oaSealNeedDoneTypeService.updateByParentIdAndType(id, applyTypeList);
                // The parsed list is handed over as given: for example ["1","2"] arrives as "1,2"
                // and then as the list 1 and 2. On false the method returns before the task or the
                // log is touched.
                if(!updated){
                    return ActionResult.fail("更新失败");
                }
                // Sets useEnabledMark to "1" on the stored record, which is the only task field
                // this update changes.
                entity.setUseEnabledMark("1");
                oaSealNeedDoneService.update(id, entity);

                // 添加流转事件
                OaSealExecuteCrForm oaSealExecuteCrForm = new OaSealExecuteCrForm();
                // The log keeps the raw applyType string, brackets and quotes included, not the
                // parsed list.
                oaSealExecuteCrForm.setSealType(subentity.getApplyType());
                oaSealExecuteCrForm.setCreatorTime(DateUtil.getNow());
                oaSealExecuteCrForm.setCreatorUserId(userInfo.getUserId());
                oaSealExecuteCrForm.setDescription(subentity.getApplyDetail());

                OaSealExecuteEntity oaSealExecuteEntity = JsonUtil.getJsonToBean(oaSealExecuteCrForm, OaSealExecuteEntity.class);
                // The log is attached to the parent rather than to this task, which is how info
                // and detailInfo find it.
                oaSealExecuteEntity.setParentId(entity.getParentId());
                oaSealExecuteEntity.setParentType(entity.getParentType());
                oaSealExecuteService.save(oaSealExecuteEntity);
                return ActionResult.success("更新成功");
            }else{
                // An empty applyType is rejected before any write.
                return ActionResult.fail("更新失败，盖章类型必选");
            }


        }

        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an id that does not exist still reports success, so repeated calls give the
        // same answer.
        OaSealNeedDoneEntity entity = oaSealNeedDoneService.getInfo(id);
        if(entity != null){
            oaSealNeedDoneService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    @Transactional
    @PostMapping("/sendInfoToFile/{id}")
    public ActionResult<OaSealNeedDoneInfoVO> sendInfoToFile(@PathVariable("id") String id) {
        OaSealNeedDoneEntity entity = oaSealNeedDoneService.getInfo(id);
        if(entity == null){
            return ActionResult.fail("归档失败，数据不存在");
        }
        // Only tasks whose parent is a seal application or an FMS seal are archived. Others get
        // the success message with nothing written.
        if(OaSealExecuteEnum.SEAL_APPLICATION.getCode().equals(entity.getParentType()) || OaSealExecuteEnum.FMS_SEAL.getCode().equals(entity.getParentType())){
            OaRecordSubitemCrForm oaRecordSubitemCrForm = getOaRecordSubitemCrForm(entity);
            // The subitem is written before the log, both inside this method's transaction.
            oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);

            // The log description is the display name of the BACK_FILE enum entry.
            saveSealExecuteLog(entity, OaSealExecuteEnum.BACK_FILE.getName());

        }
        // The same success message is returned whether or not anything was archived.
        return ActionResult.success("归档操作成功");
    }

    /**
     * Appends one execution log for the entity's parent, with the given description and the current
     * user and time.
     */
    private void saveSealExecuteLog(OaSealNeedDoneEntity entity, String description) {
        // Builds the same log shape as update does, but takes sealType from the stored applyType
        // instead of a submitted form.
        UserInfo userInfo = userProvider.get();
        OaSealExecuteCrForm oaSealExecuteCrForm = new OaSealExecuteCrForm();
        oaSealExecuteCrForm.setSealType(entity.getApplyType());
        oaSealExecuteCrForm.setCreatorTime(DateUtil.getNow());
        oaSealExecuteCrForm.setCreatorUserId(userInfo.getUserId());
        oaSealExecuteCrForm.setDescription(description);

        OaSealExecuteEntity oaSealExecuteEntity = JsonUtil.getJsonToBean(oaSealExecuteCrForm, OaSealExecuteEntity.class);
        oaSealExecuteEntity.setParentId(entity.getParentId());
        oaSealExecuteEntity.setParentType(entity.getParentType());
        oaSealExecuteService.save(oaSealExecuteEntity);
    }

    @NotNull
    private OaRecordSubitemCrForm getOaRecordSubitemCrForm(OaSealNeedDoneEntity entity) {
        // Maps a task onto a business record subitem of type "seal" keyed by the task's parentId.
        OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
        oaRecordSubitemCrForm.setRemark("关联类型：印章证件   " + entity.getApplyTitle());
        oaRecordSubitemCrForm.setBusinessId(entity.getParentId());
        oaRecordSubitemCrForm.setBusinessType("seal");
        oaRecordSubitemCrForm.setRecordSubitemName(entity.getApplyTitle());
        // applyForm "1" gives paper, "2" gives copy, and any other value gives Electronic version.
        // applyForm must not be null, because equals is called on it.
        oaRecordSubitemCrForm.setSubitemType(entity.getApplyForm().equals("1") ? "paper" : (entity.getApplyForm().equals("2") ? "copy": "Electronic version" ) );
        // Count and page number are always 1, whatever the task holds.
        oaRecordSubitemCrForm.setNumber(1);
        oaRecordSubitemCrForm.setPages(1);
        oaRecordSubitemCrForm.setAccessory(entity.getApplyUploads());
        // The creator is taken from the task record, not from the user performing the archive.
        oaRecordSubitemCrForm.setCreatorUserId(entity.getCreatorUserId());
        return oaRecordSubitemCrForm;
    }

}
