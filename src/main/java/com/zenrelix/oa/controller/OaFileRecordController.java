/*
 * Serves REST endpoints for archive records: paged listing, create, read, update and delete, Excel
 * import, and batch status changes. Records are read and written through OaFileRecordService.
 * Attachment rows are linked to a record by storing the record id as their contract id in
 * RkAttachmentService. Borrow rows are reached through OaFileBorrowRelationService. Dictionary
 * codes are turned into display names with BaseDataUtil before saving or returning. Import takes
 * three calls in order: Uploader stores the sheet under a generated name, ImportPreview parses the
 * stored file by that name, and ImportData passes the rows posted back by the client to the
 * service.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.FileUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UpUtil;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.contract.model.rkattachment.RkAttachmentCrForm;
import com.zenrelix.contract.model.rkattachment.RkAttachmentListVO;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.Records;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordCrForm;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordInfoVO;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordListVO;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordPagination;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordUpForm;
import com.zenrelix.oa.service.OaFileBorrowRelationService;
import com.zenrelix.oa.service.OaFileRecordService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 档案管理部门专员
 *
 */
@RestController
@Api(tags = "档案管理部门专员", value = "oa")
@RequestMapping("/api/oa/OaFileRecord")
public class OaFileRecordController {
    /**
     * Used only to record upload and template failures, which this controller otherwise turns into
     * a logged message or a fail result.
     */
    private static final Logger log = LoggerFactory.getLogger(OaFileRecordController.class);

    /**
     * 列表
     *
     * @param oaFileRecordPagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFileRecordPagination oaFileRecordPagination) throws IOException {
        // The posted pagination object is handed to the service and later copied into the response
        // at 103, so the response carries whatever paging fields it holds after this call.
        List<OaFileRecordEntity> list = oaFileRecordService.getList(oaFileRecordPagination);
        //处理id字段转名称
        for (OaFileRecordEntity entity:list){
            // The stored user id in fileId is overwritten with its display value, so the list
            // returns a name here. info instead keeps the id and fills fileIdName.
            entity.setFileId(baseDataUtil.userSelectValue(entity.getFileId()));
            // Each code is mapped against its own dictionary constant from Records, so all five
            // names are recomputed on every listing from the current dictionaries.
            entity.setChoseTypeName(baseDataUtil.getDictName(entity.getChoseType(), Records.CHOSE_TYPE_DICT));
            entity.setRecordPatternName(baseDataUtil.getDictName(entity.getRecordPattern(), Records.RECORD_PATTERN_DICT));
            entity.setRecordStatusName(baseDataUtil.getDictName(entity.getRecordStatus(), Records.RECORD_STATUS_DICT));
            entity.setSecrecyLevelName(baseDataUtil.getDictName(entity.getSecrecyLevel(), Records.SECRECY_LEVEL_DICT));
            entity.setRelationTypeName(baseDataUtil.getDictName(entity.getRelationType(), Records.RELATION_TYPE_DICT));
            entity.setIsEdit(entity.getIsEdit());
        }
        // Conversion goes through JSON, so only fields whose names match in OaFileRecordListVO
        // survive, including the name fields just set.
        List<OaFileRecordListVO> listVO = JsonUtil.getJsonToList(list, OaFileRecordListVO.class);
        for (OaFileRecordListVO oaFileRecordVO : listVO){
            // Attachments are found by contract id, which for these records holds the record id
            // (see create). A page of N rows costs N extra queries.
            List<RkAttachmentEntity> listByContractId = rkAttachmentService.getListByContractId(oaFileRecordVO.getId());
            oaFileRecordVO.setAttachmentList(JsonUtil.getJsonToList(listByContractId, RkAttachmentListVO.class));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaFileRecordPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaFileRecordCrForm 实体模型
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaFileRecordCrForm oaFileRecordCrForm) throws DataException {
        // The id is generated first so the same value can go on the record and on every
        // attachment's contract id before either is saved.
        String mainId = RandomUtil.uuId();

        UserInfo userInfo = userProvider.get();
        // The archivist is always the current user; any fileId sent in the body is overwritten
        // before conversion.
        oaFileRecordCrForm.setFileId(userInfo.getUserId());
        OaFileRecordEntity entity = JsonUtil.getJsonToBean(oaFileRecordCrForm, OaFileRecordEntity.class);
        entity.setId(mainId);
        entity.setChoseTypeName(baseDataUtil.getDictName(entity.getChoseType(), Records.CHOSE_TYPE_DICT));
        entity.setRecordPatternName(baseDataUtil.getDictName(entity.getRecordPattern(), Records.RECORD_PATTERN_DICT));
        entity.setRecordStatusName(baseDataUtil.getDictName(entity.getRecordStatus(), Records.RECORD_STATUS_DICT));
        entity.setSecrecyLevelName(baseDataUtil.getDictName(entity.getSecrecyLevel(), Records.SECRECY_LEVEL_DICT));
        entity.setRelationTypeName(baseDataUtil.getDictName(entity.getRelationType(), Records.RELATION_TYPE_DICT));
        // The record is inserted before its attachments. Both run under @DSTransactional, so an
        // exception from the attachment batch save rolls back this insert too.
        oaFileRecordService.save(entity);
        // 父子关系表填充
        List<RkAttachmentCrForm> attachmentList = oaFileRecordCrForm.getAttachmentList();
        // Each attachment gets the new record's id and the contract attachment type, which is how
        // list and info find it again by contract id.
        attachmentList.stream().forEach(attach -> {
            attach.setContractId(mainId);
            attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
        });
        List<RkAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        rkAttachmentService.saveBatch(attachmentEntityList);

        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFileRecordInfoVO> info(@PathVariable("id") String id){
        OaFileRecordEntity entity = oaFileRecordService.getInfo(id);
        if (entity == null) {
            // A missing id yields a fail result with a message rather than an exception.
            return ActionResult.fail("数据不存在");
        }
        OaFileRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaFileRecordInfoVO.class);
        if(vo.getFileDate()!=null){
            vo.setFileDate(vo.getFileDate());
        }
        vo.setFileId(vo.getFileId());                   //档案管理员
        // Unlike list and detail, the raw user id stays in fileId and the display value goes to
        // fileIdName.
        vo.setFileIdName(baseDataUtil.userSelectValue(vo.getFileId()));
        // Names are recomputed from the codes, replacing any names stored with the record.
        vo.setChoseTypeName(baseDataUtil.getDictName(vo.getChoseType(),Records.CHOSE_TYPE_DICT));
        vo.setRecordPatternName(baseDataUtil.getDictName(vo.getRecordPattern(),Records.RECORD_PATTERN_DICT));
        vo.setRecordStatusName(baseDataUtil.getDictName(vo.getRecordStatus(),Records.RECORD_STATUS_DICT));
        vo.setSecrecyLevelName(baseDataUtil.getDictName(vo.getSecrecyLevel(),Records.SECRECY_LEVEL_DICT));
        vo.setRelationTypeName(baseDataUtil.getDictName(vo.getRelationType(),Records.RELATION_TYPE_DICT));

        // 添加附件信息json
        List<RkAttachmentEntity> listByContractId = rkAttachmentService.getListByContractId(id);
        // Attachments are looked up with the record id as contract id, matching how create links
        // them.
        vo.setAttachmentList(JsonUtil.getJsonToList(listByContractId, RkAttachmentListVO.class));
        return ActionResult.success(vo);
    }

    /**
     * 明细信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaFileRecordInfoVO> detailInfo(@PathVariable("id") String id){
        OaFileRecordEntity entity = oaFileRecordService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // This lighter view recomputes no dictionary names and adds no attachments; only fileId is
        // replaced by the user's display value.
        OaFileRecordInfoVO vo = JsonUtil.getJsonToBean(entity, OaFileRecordInfoVO.class);

        vo.setFileId(baseDataUtil.userSelectValue(vo.getFileId()));

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id 主键值
     * @param oaFileRecordUpForm 实体模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFileRecordUpForm oaFileRecordUpForm) throws DataException {

        UserInfo userInfo = userProvider.get();
        OaFileRecordEntity entity = oaFileRecordService.getInfo(id);
        // The service is called only when the record exists; a missing id returns a fail result
        // instead of an error.
        if (entity!=null){
            OaFileRecordEntity subentity = JsonUtil.getJsonToBean(oaFileRecordUpForm, OaFileRecordEntity.class);
            subentity.setFileDate(entity.getFileDate());
            subentity.setFileId(entity.getFileId());
            // The service receives the path id and the raw form, so which fields change is decided
            // there.
            oaFileRecordService.updateFile(id,oaFileRecordUpForm);
            return ActionResult.success("确认成功");
        }

        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        OaFileRecordEntity entity = oaFileRecordService.getInfo(id);
        // Deleting a missing id is a no-op and still reports success, so repeated deletes are
        // harmless to the caller.
        if(entity!=null){
            oaFileRecordService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    //******************************* 导入导出接口 ***************************************************************/
    @ApiOperation("上传文件")
    @PostMapping("/Uploader")
    public ActionResult<Object> Uploader() {
        List<MultipartFile> list = UpUtil.getFileAll();
        // Only the first uploaded file is used; any others in the request are ignored.
        MultipartFile file = list.get(0);
        // The check is a case-sensitive suffix match on the client's file name, so "data.XLSX" is
        // rejected.
        if(!file.getOriginalFilename().endsWith(".xlsx")&&!file.getOriginalFilename().endsWith(".xls")){
            return ActionResult.fail("选择文件不符合导入");
        }
        String filePath = XSSEscape.escape(configValueUtil.getTemporaryFilePath());
        // The client's name is replaced by a random uuid plus the file's type. ImportPreview later
        // receives only this generated name.
        String fileName = XSSEscape.escape(RandomUtil.uuId() + "." + UpUtil.getFileType(file));
        // The file is written to the local temporary folder first, then copied to storage under
        // the "temporary" area.
        FileUtil.upFile(file,filePath, fileName);
        try {
            UploadUtil.uploadFile(configValueUtil.getFileType(), filePath + fileName, "temporary", fileName);
        } catch (IOException e) {
            // A storage failure is only logged; the response still returns the generated name.
            log.error("上传文件失败：" + e.getMessage());
        }
        DownloadVO vo = DownloadVO.builder().build();
        vo.setName(fileName);
        return ActionResult.success(vo);
    }

    @ApiOperation("模板下载")
    @GetMapping("/TemplateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("档案信息.xlsx");
            // The encryption value joins the user id, the template name and "Temporary" with '#'.
            // For user id "u1" it is "u1#档案信息.xlsx#Temporary" before UploaderUtil processes it
            // into the link.
            vo.setUrl(UploaderUtil.uploaderFile("/api/file/DownloadModel?encryption=", userInfo.getId() + "#" + "档案信息.xlsx#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:" + e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) {
        String filePath = configValueUtil.getTemporaryFilePath();
        // The name is checked before any download or file access, so a name such as "../x.xlsx"
        // that resolves outside the temporary folder is rejected.
        if (!isInsideFolder(filePath, fileName)) {
            return ActionResult.fail("选择文件不符合导入");
        }
        // Pulls the stored copy from the "temporary" area back into the local folder before it is
        // read.
        UploadUtil.downToLocal(configValueUtil.getFileType(),fileName,"temporary",filePath);
        File temporary = new File(XSSEscape.escapePath(filePath + fileName));
        List<FileImportVO> fileImportList = ExcelUtil.importExcel(temporary, 0, 1, FileImportVO.class);
        // An empty sheet returns a fail result, so the service's importPreview never receives an
        // empty list.
        if (CollectionUtil.isEmpty(fileImportList)) {
            return ActionResult.fail("导入数据不能为空");
        }
        // 接收list进行逻辑判断
        return ActionResult.success(oaFileRecordService.importPreview(fileImportList));
    }

    /**
     * Both paths are made canonical, which resolves ".", ".." and symbolic links, and the target
     * must lie strictly below the base. The name is appended by plain concatenation, as
     * ImportPreview does, so the folder is expected to end with a separator. With base "/tmp/up/",
     * "a.xlsx" passes and "../etc/x" fails.
     */
    private static boolean isInsideFolder(String folder, String name) {
        // A null or empty name is refused outright, since it would resolve to the folder itself.
        if (name == null || name.isEmpty()) {
            return false;
        }
        // A null folder is treated as empty, so both paths resolve against the working directory.
        String base = folder == null ? "" : folder;
        try {
            File baseDir = new File(base).getCanonicalFile();
            File target = new File(base + name).getCanonicalFile();
            // Path.startsWith compares whole name elements, so "/tmp/up2/a" is not inside
            // "/tmp/up". The equality test rejects a name that resolves back to the folder, such
            // as ".". An IOException while resolving also yields false.
            return !target.equals(baseDir) && target.toPath().startsWith(baseDir.toPath());
        } catch (IOException e) {
            return false;
        }
    }

    @ApiOperation("导入数据")
    @PostMapping("/ImportData")
    public ActionResult<FileImportReturnVO> ImportData(@RequestBody FileImportVO data) {
        // Only the list field of the posted wrapper is read; it is re-parsed through JSON into
        // FileImportVO rows.
        List<FileImportVO> dataList = JsonUtil.getJsonToList(data.getList(), FileImportVO.class);
        return ActionResult.success(oaFileRecordService.importData(dataList));
    }

    /**
     * Spring controllers are singletons by default, so locking on this object makes batchConfirm's
     * read-then-update run one request at a time within one application instance. returnFile does
     * not take it.
     */
    private final Object lock = new Object[0];

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaFileRecordService oaFileRecordService;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    /**
     * Used only by returnFile to stamp actual return dates on borrow rows.
     */
    @Autowired
    private OaFileBorrowRelationService oaFileBorrowRelationService;

    @ApiOperation("批量确认")
    @GetMapping("/batchConfirm/{ids}")
    public ActionResult batchConfirm(@PathVariable("ids")String ids) {
        synchronized (lock) {
            // Ids arrive comma separated in the path, so "a,b" gives two ids. MyBatis-Plus
            // listByIds returns only rows that exist, so unknown ids are skipped.
            String[] idList = ids.split(",");
            // 获取到主表id集合
            List<String> allIdList = Arrays.asList(idList);
            // 循环改变档案状态
            List<OaFileRecordEntity> fileList = oaFileRecordService.listByIds(allIdList);
            fileList.stream().forEach(file -> {
                // The status is set to the fixed code "archived", and the name is looked up from
                // that same code so the two stay consistent.
                file.setRecordStatus("archived");
                file.setRecordStatusName(baseDataUtil.getDictName(file.getRecordStatus(), Records.RECORD_STATUS_DICT));
            });
            // All found rows are written in one batch update by id; if no id matched, nothing
            // changes and success is still returned.
            oaFileRecordService.updateBatchById(fileList);
            return ActionResult.success("批量确认成功");
        }

    }

    @ApiOperation("一键归还")
    @GetMapping("/returnFile/{ids}")
    public ActionResult returnFile(@PathVariable("ids")String ids) {
        // Same comma-separated id parsing as batchConfirm, but without the lock.
        String[] idList = ids.split(",");
        // 获取到主表id集合
        List<String> allIdList = Arrays.asList(idList);
        // 循环改变档案状态
        List<OaFileRecordEntity> fileList = oaFileRecordService.listByIds(allIdList);
        // Each file's borrow record, where it has one, gets its return time as the loop runs,
        // before the batch status update below. The borrower is cleared so the record shows as
        // archived with nobody holding it.
        fileList.stream().forEach(file -> {
            file.setRecordStatus("archived");
            file.setRecordStatusName(baseDataUtil.getDictName(file.getRecordStatus(), Records.RECORD_STATUS_DICT));
            file.setBorrowPerson("");
            // 借阅记录表添加实际归还时间
            OaFileBorrowRelationEntity borrowRelation = oaFileBorrowRelationService.getByRecordId(file.getId());
            if (borrowRelation != null) {
                // The return time is the server's current time when the loop reaches that file, so
                // files in one call may differ by milliseconds.
                borrowRelation.setActualReturnDate(new Date());
                oaFileBorrowRelationService.updateById(borrowRelation);
            }
        });
        oaFileRecordService.updateBatchById(fileList);
        return ActionResult.success("归还成功");

    }
}
