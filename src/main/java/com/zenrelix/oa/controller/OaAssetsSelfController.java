/*
 * Handles self-provided fixed-asset application records: listing, Excel export, template download,
 * create, read, update and delete. Both the list and export paths load entities from
 * OaAssetsSelfService, overwrite stored ids with display names through BaseDataUtil, and map the
 * entities to OaAssetsSelfListVO. The list path also attaches each row's workflow state and
 * returns a page; the export path flattens the rows into maps and passes them to creatModelExcel,
 * which writes and uploads an .xlsx file. Create and update persist the entity first and then call
 * FlowUtil.saveOrSubmit with the record id as the business key; delete removes any submitted
 * workflow process before the entity.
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
import com.zenrelix.oa.entity.OaAssetsSelfEntity;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfCrForm;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfInfoVO;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfListVO;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfPagination;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfPaginationExportModel;
import com.zenrelix.oa.model.oaassetsself.OaAssetsSelfUpForm;
import com.zenrelix.oa.service.OaAssetsSelfService;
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
 * 固定资产自备申请表
 */
@RestController
@Api(tags = "固定资产自备申请表", value = "oa")
@RequestMapping("/api/oa/OaAssetsSelf")
public class OaAssetsSelfController {

    private static final Logger log = LoggerFactory.getLogger(OaAssetsSelfController.class);

    /**
     * Resolves stored department, user, dictionary and attachment values into display names for
     * the list and export responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage type used when uploading exported
     * files.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAssetsSelfService oaAssetsSelfService;

    /**
     * 列表
     *
     * @param oaAssetsSelfPagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAssetsSelfPagination oaAssetsSelfPagination) throws IOException {
        // The request pagination object is passed to the service here and reused below to build
        // the page info, so the response carries whatever paging values it holds after this call.
        List<OaAssetsSelfEntity> list = oaAssetsSelfService.getList(oaAssetsSelfPagination);

        //处理id字段转名称
        for (OaAssetsSelfEntity entity : list) {
        // The names are written into the entity objects only to shape the response; these entities
        // are not saved again in this method.
        entity.setCreatorDeptId(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));//部门
        entity.setCreatorUserId(baseDataUtil.userSelectValues(entity.getCreatorUserId()));//使用人
        // The second argument picks which dictionary the code is looked up in; the export path
        // repeats the same two literals, so they must stay in step.
        entity.setCreatorBand(baseDataUtil.getDictName(entity.getCreatorBand(),"502881337544288965"));//BAND等级
        entity.setCreatorJob(baseDataUtil.getDictName(entity.getCreatorJob(),"506738390129971589"));//岗位性质
        entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));//购买凭证
    }

        // Copies the entities by JSON mapping, so only properties whose names match
        // OaAssetsSelfListVO reach the response.
        List<OaAssetsSelfListVO> listVO = JsonUtil.getJsonToList(list, OaAssetsSelfListVO.class);

        for (OaAssetsSelfListVO vo : listVO) {
                }
        for (OaAssetsSelfListVO vo : listVO) {
        // Looks up the submitted workflow task by record id, which is the same id that create and
        // update pass to saveOrSubmit as the business key.
        FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
        if(flowTaskEntity!=null) {
        vo.setFlowState(flowTaskEntity.getStatus());
        }else {
        // Rows with no submitted task get an explicit null flow state.
        vo.setFlowState(null);
        }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaAssetsSelfPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param crData 实体模型
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String,Object> crData) throws DataException, WorkFlowException {
        //转对象
        OaAssetsSelfCrForm oaAssetsSelfCrForm = JsonUtil.getJsonToBean(crData, OaAssetsSelfCrForm.class);

        // Passed to saveOrSubmit as the second argument; update uses the same literal, so both
        // must change together.
        String visualId = "625661367604482501";
        // The id is generated here, not taken from the request, and serves both as the entity id
        // and as the workflow business key.
        String mainId = RandomUtil.uuId();

        userProvider.get();
        OaAssetsSelfEntity entity = JsonUtil.getJsonToBean(oaAssetsSelfCrForm, OaAssetsSelfEntity.class);

        entity.setId(mainId);
        // The record is inserted before the workflow call; under Spring's default rules an
        // unchecked exception from saveOrSubmit rolls this insert back.
        oaAssetsSelfService.save(entity);

        // The whole form goes in as workflow data, with the task id, template id and status taken
        // from the request.
        FlowUtil.saveOrSubmit(oaAssetsSelfCrForm.getTaskId(), visualId, oaAssetsSelfCrForm.getTemplateId(), mainId, oaAssetsSelfCrForm, oaAssetsSelfCrForm.getStatus(), "");

        return ActionResult.success("保存成功");
    }

@ApiOperation("模板下载")
@GetMapping("/templateDownload")
public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
        vo.setName("职员信息.xlsx");
        // The token has the form "userId#fileName#Temporary", the same hash-separated layout the
        // export path builds for its download URL.
        vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId()+"#职员信息.xlsx#Temporary"));
        } catch (Exception e) {
        log.error("信息导出Excel错误:{}", e.getMessage());
        // Any exception while building the URL is logged and turned into a failure response
        // instead of propagating.
        return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
        }


        @ApiOperation("导出Excel")
        @GetMapping("/Actions/Export")
        public ActionResult Export(OaAssetsSelfPaginationExportModel oaAssetsSelfPaginationExportModel) throws IOException{

        // The select key is a comma-separated list of column keys; without it nothing can be
        // exported.
        if(  StringUtils.isEmpty(oaAssetsSelfPaginationExportModel.getSelectKey())){
        return ActionResult.fail("请选择导出字段");
        }

        // Fields are copied by JSON mapping, so only properties the export model shares with
        // OaAssetsSelfPagination carry over as filters.
        OaAssetsSelfPagination oaAssetsSelfPagination = JsonUtil.getJsonToBean(oaAssetsSelfPaginationExportModel, OaAssetsSelfPagination.class);
        List<OaAssetsSelfEntity> list = oaAssetsSelfService.getTypeList(oaAssetsSelfPagination,oaAssetsSelfPaginationExportModel.getDataType());

        //处理id字段转名称
        for (OaAssetsSelfEntity entity : list) {
        // Same id-to-name conversion as the list endpoint, but no flow state is attached, so the
        // export has no workflow-state column.
        entity.setCreatorDeptId(baseDataUtil.comSelectValues(entity.getCreatorDeptId()));//部门
        entity.setCreatorUserId(baseDataUtil.userSelectValues(entity.getCreatorUserId()));//使用人
        entity.setCreatorBand(baseDataUtil.getDictName(entity.getCreatorBand(),"502881337544288965"));//BAND等级
        entity.setCreatorJob(baseDataUtil.getDictName(entity.getCreatorJob(),"506738390129971589"));//岗位性质
        entity.setAttachments(baseDataUtil.getFileNameInJson(entity.getAttachments()));//购买凭证
    }

        List<OaAssetsSelfListVO> listVO = JsonUtil.getJsonToList(list, OaAssetsSelfListVO.class);
        for (OaAssetsSelfListVO vo : listVO) {
        }
        // Serializing with a date pattern turns date fields into "yyyy-MM-dd HH:mm:ss" text before
        // the rows become maps, so the sheet shows formatted dates.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // For example, "buyDate,subsidyAmount" becomes two keys, and the column order follows the
        // order of the keys.
        String[] keys = !StringUtils.isEmpty(oaAssetsSelfPaginationExportModel.getSelectKey()) ? oaAssetsSelfPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();

        // creatModelExcel swallows its own errors and returns a descriptor with no name, so an
        // empty name is the only failure signal here.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getName())) {
        return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
        }
        /**
         * 创建Excel文件(Xssf07版)
         * @param filePath 文件存储路径
         * @param sheetDataList 行数据
         * @param keys 表头字段
         * @param userInfo 用户信息
         * @return 文件对象
         */
        public DownloadVO creatModelExcel(String filePath, List<Map<String, Object>> sheetDataList, String[] keys, UserInfo userInfo) {

        // The name and URL are set only after the file is written and uploaded; an empty
        // descriptor means the export failed.
        DownloadVO vo = DownloadVO.builder().build();

        List<ExcelExportEntity> entitys = new ArrayList<>();

        if(keys.length>0){
        for (String key : keys) {
        // Each known key adds one column whose header is the display label and whose key must
        // match the map keys in the row data. Unknown keys match no case and are skipped, so
        // "stopDate,foo,buyDate" yields two columns: 补助截止日期, then 购买日期.
        switch (key){
        case "creatorDeptId":
        entitys.add(new ExcelExportEntity("部门", "creatorDeptId"));
        break;
        case "creatorUserId":
        entitys.add(new ExcelExportEntity("使用人", "creatorUserId"));
        break;
        case "creatorBand":
        entitys.add(new ExcelExportEntity("BAND 等级", "creatorBand"));
        break;
        case "creatorJob":
        entitys.add(new ExcelExportEntity("岗位性质", "creatorJob"));
        break;
        case "creatorTime":
        entitys.add(new ExcelExportEntity("登记日期", "creatorTime"));
        break;
        case "buyDate":
        entitys.add(new ExcelExportEntity("购买日期", "buyDate"));
        break;
        case "stopDate":
        entitys.add(new ExcelExportEntity("补助截止日期", "stopDate"));
        break;
        case "subsidyMonth":
        entitys.add(new ExcelExportEntity("补助月份", "subsidyMonth"));
        break;
        case "subsidyAmount":
        entitys.add(new ExcelExportEntity("补助金额", "subsidyAmount"));
        break;
        case "attachments":
        entitys.add(new ExcelExportEntity("购买凭证", "attachments"));
        break;
        case "description":
        entitys.add(new ExcelExportEntity("电脑品牌、型号详细配置", "description"));
        break;
    }
    }
    }

        // Null title with sheet name "表单信息"; XSSF produces the .xlsx format that the file name
        // below uses.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
        // Starts from an empty workbook, so when no requested key matched a column an empty file
        // is still written and returned.
        Workbook workbook = new XSSFWorkbook();
        try {

        if (entitys.size() > 0) {
        // Builds the sheet from the column definitions and the row maps; map entries whose keys
        // match no column are not exported.
        workbook = ExcelExportUtil.exportExcel(exportParams, entitys, sheetDataList);
        }

        // The name has the form "表单信息" + yyyyMMdd + "_" + uuid + ".xlsx", so repeated exports on
        // the same day do not collide.
        String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
        String fileName = configValueUtil.getTemporaryFilePath() + name;

        // The file is written to the local temporary directory first and only uploaded once the
        // write completes inside this block.
        try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
        workbook.write(output);
        // Copies the local file into storage under the "temporary" folder, using the configured
        // storage type.
        UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
        vo.setName(name);
        vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#" + name+"#Temporary"));
        }
        } finally {
        // Closing in finally releases the workbook even when writing or uploading throws.
        if (workbook != null) {
        workbook.close();
        }
        }
        } catch (Exception e) {
        // Errors are logged and swallowed, which leaves the descriptor empty for the caller to
        // detect.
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
    public ActionResult<OaAssetsSelfInfoVO> info(@PathVariable("id") String id) {
        OaAssetsSelfEntity entity = oaAssetsSelfService.getInfo(id);
        return ActionResult.success(JsonUtil.getJsonToBean(entity, OaAssetsSelfInfoVO.class));
    }


    /**
     * 修改
     *
     * @param id 主键
     * @param upData 实体模型
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        //转对象
        OaAssetsSelfUpForm oaAssetsSelfUpForm = JsonUtil.getJsonToBean(upData, OaAssetsSelfUpForm.class);
        String visualId = "625661367604482501";
        userProvider.get();
        // Existence is checked first; an unknown id returns a failure message without touching the
        // record or the workflow.
        OaAssetsSelfEntity entity =  oaAssetsSelfService.getInfo(id);
        if(entity != null) {
        // A fresh entity is built from the form, and the target id is passed to the service
        // separately.
        OaAssetsSelfEntity subentity = JsonUtil.getJsonToBean(oaAssetsSelfUpForm, OaAssetsSelfEntity.class);

        oaAssetsSelfService.update(id, subentity);

        // Reuses the existing record id as the business key, so the workflow stays bound to the
        // same record.
        FlowUtil.saveOrSubmit(oaAssetsSelfUpForm.getTaskId(),visualId, oaAssetsSelfUpForm.getTemplateId(),id, oaAssetsSelfUpForm, oaAssetsSelfUpForm.getStatus(), "");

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
        OaAssetsSelfEntity entity =  oaAssetsSelfService.getInfo(id);
        if(entity != null ) {
            // The process is deleted only when a submitted task exists for this record id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity!=null) {
                try {
                    // Workflow deletion runs before the entity delete; on failure the method
                    // returns early, so the record is kept.
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            oaAssetsSelfService.delete(entity);
        }
        // Success is returned even when no record matched the id, so repeating a delete does not
        // fail.
        return ActionResult.success("删除成功");
    }
}
