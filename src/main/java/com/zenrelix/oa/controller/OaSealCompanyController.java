/*
 * Serves the seal company records over REST: paged lists, a list that flags which records the
 * caller may pick, create, read, update, delete, a template download link and an Excel export.
 * Every read path fetches entities from OaSealCompanyService, swaps stored user and organize ids
 * for display text through BaseDataUtil, then converts the entities to view objects by a JSON
 * round trip. The request's pagination object is copied back into each list response. The export
 * path builds an xlsx file in the temporary folder, uploads it and returns a download link.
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
import com.zenrelix.common.util.PinYinUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.entity.OaSealCompanyEntity;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyCrForm;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyInfoVO;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyListVO;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyPagination;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyPaginationExportModel;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyUpForm;
import com.zenrelix.oa.service.OaSealCompanyService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * 印章的公司档案
 */
@Api(tags = "印章的公司档案", value = "oa")
@RestController
@RequestMapping("/api/oa/OaSealCompany")
public class OaSealCompanyController {

    /**
     * Records failures from the template download and the Excel export, which answer with a
     * failure result instead of throwing.
     */
    private static final Logger log = LoggerFactory.getLogger(OaSealCompanyController.class);
    /**
     * Turns stored user ids, organize ids and switch values into display text; every read path
     * depends on it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the temporary file folder and the file storage type used when writing and uploading
     * export files.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Supplies the current user, whose ids fill creator fields and act as defaults in the form
     * list and downloads.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaSealCompanyService oaSealCompanyService;
    /**
     * Looks up organize entities by id so the form list can read an organize's id tree and
     * category.
     */
    @Autowired
    private OrganizeService organizeService;

    /**
    * 列表
    *
    * @param oaSealCompanyPagination
    * @return
    */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSealCompanyPagination oaSealCompanyPagination) throws IOException {
        // The same pagination object is copied into the response at the end, so whatever paging
        // fields it holds then are what the client receives.
        List<OaSealCompanyEntity> list =oaSealCompanyService.getList(oaSealCompanyPagination);
        for(OaSealCompanyEntity entity:list){
          // These ids are replaced on the entity before conversion, so the view objects inherit
          // the display values under the same field names.
          entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
          entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(),"last"));
        }
        // JSON round trip copies same-named fields from each entity into a list view object.
        List<OaSealCompanyListVO> listVO=JsonUtil.getJsonToList(list, OaSealCompanyListVO.class);

        for(OaSealCompanyListVO oaSealCompanyVO:listVO){
            //状态
            oaSealCompanyVO.setEnabledMark(baseDataUtil.switchSelectValue(oaSealCompanyVO.getEnabledMark(),"开","关"));
            // useDept can hold several organize ids, so the plural lookup is used here, unlike the
            // single-id department lookup above.
            oaSealCompanyVO.setUseDept(baseDataUtil.comSelectValues(oaSealCompanyVO.getUseDept()));
            oaSealCompanyVO.setSealManagerId(baseDataUtil.userSelectValue(oaSealCompanyVO.getSealManagerId()));
            oaSealCompanyVO.setLeaderId(baseDataUtil.userSelectValue(oaSealCompanyVO.getLeaderId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Pagination is converted by JSON round trip, so only fields PaginationVO shares with the
        // request survive.
        PaginationVO page = JsonUtil.getJsonToBean(oaSealCompanyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 列表
     *
     * @param oaSealCompanyPagination
     * @return
     */
    @PostMapping("/getListForForm")
    public ActionResult listForForm(@RequestBody OaSealCompanyPagination oaSealCompanyPagination) throws IOException {
        // Same enrichment as the plain list, but rows then get a canChoose flag measured against a
        // reference organize.
        List<OaSealCompanyEntity> list = oaSealCompanyService.getListForForm(oaSealCompanyPagination);
        for(OaSealCompanyEntity entity:list){
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(),"last"));
        }
        // With no template company given, the current user's department becomes the reference
        // organize.
        if(StrUtil.isEmpty(oaSealCompanyPagination.getTemplateCompanyId())){
            oaSealCompanyPagination.setTemplateCompanyId(userProvider.get().getDepartmentId());
        }
        OrganizeEntity organize = organizeService.getInfo(oaSealCompanyPagination.getTemplateCompanyId());
        // The organize id tree is a comma-separated chain of ids, e.g. "A,B,C" becomes [A,B,C]; an
        // unknown organize leaves the list empty.
        List<String> treeIds = organize == null ? new ArrayList<String>() : JsonUtil.getJsonToList(organize.getOrganizeIdTree().split(","),String.class);
        List<OaSealCompanyListVO> listVO=JsonUtil.getJsonToList(list, OaSealCompanyListVO.class);
        for(OaSealCompanyListVO oaSealCompanyVO:listVO){
            //状态
            oaSealCompanyVO.setEnabledMark(baseDataUtil.switchSelectValue(oaSealCompanyVO.getEnabledMark(),"开","关"));
            // Rows start unchoosable, and only rows whose converted enabledMark equals "开" are
            // examined, so the switch conversion must stay before this check.
            oaSealCompanyVO.setCanChoose(false);
            if(StrUtil.equals(oaSealCompanyVO.getEnabledMark(),"开")){
                if(StringUtils.isNotEmpty(oaSealCompanyVO.getUseDept())){
                    // Strips brackets and quotes so stored JSON array text like ["A","B"] becomes
                    // the plain text A,B.
                    String useDept = oaSealCompanyVO.getUseDept().replaceAll("[\\[\\]\"]", "");
                    String[] userDeptArr = useDept.split(",");
                    // Only the last id in useDept is looked up; its category selects which
                    // matching rule applies.
                    String lastDept = userDeptArr[userDeptArr.length-1];
                    OrganizeEntity o = organizeService.getInfo(lastDept);
                    if(o != null && o.getCategory().equals("company")){
                        if(ObjectUtil.isNotEmpty(organize)) {
                            // Tries ever shorter prefixes of the reference tree, down to two ids
                            // but never the root alone. Example: tree [A,B,C] and useDept "A,B,X":
                            // "A,B,C" is not found, then "A,B" is, so the row becomes choosable.
                            // The test is a plain substring check on the joined text.
                            for(int i = treeIds.size();i>1;i--) {
                                List<String> temp = treeIds.subList(0,i);
                                if(useDept.contains(temp.stream().collect(Collectors.joining(",")))) {
                                    oaSealCompanyVO.setCanChoose(true);
                                    break;
                                }
                            }
                        }else{
                            // With a company-level useDept but no reference organize, the row is
                            // choosable only when its company is the current user's organize.
                            if(oaSealCompanyVO.getCompanyId().equals(userProvider.get().getOrganizeId())){
                                oaSealCompanyVO.setCanChoose(true);
                            }
                        }
                    }else{
                        // When the last useDept entry is not a company, it must be exactly the
                        // reference organize.
                        if(o != null && organize != null && o.getId().equals(organize.getId())){
                            oaSealCompanyVO.setCanChoose(true);
                        }
                    }
                }else{
                    // Rows with no useDept fall back to comparing their company with the current
                    // user's organize.
                    if(oaSealCompanyVO.getCompanyId().equals(userProvider.get().getOrganizeId())){
                        oaSealCompanyVO.setCanChoose(true);
                    }
                }
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaSealCompanyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
    * 创建
    *
    * @param oaSealCompanyCrForm
    * @return
    */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid OaSealCompanyCrForm oaSealCompanyCrForm) throws DataException {
        UserInfo userInfo=userProvider.get();
        // Creator time, user and department come from the server and overwrite whatever the client
        // sent.
        oaSealCompanyCrForm.setCreatorTime(DateUtil.now());
        oaSealCompanyCrForm.setCreatorUserId(userInfo.getUserId());
        oaSealCompanyCrForm.setDeptId(userInfo.getDepartmentId());
        // A blank code is derived from the company name through PinYinUtil.getFirstSpell, then
        // upper-cased.
        if (StringUtils.isEmpty(oaSealCompanyCrForm.getEncode())) {
            oaSealCompanyCrForm.setEncode(PinYinUtil.getFirstSpell(oaSealCompanyCrForm.getCompanyName()).toUpperCase());
        }
        // The method is @Transactional, so a runtime exception from the service rolls back its
        // writes.
        oaSealCompanyService.create(oaSealCompanyCrForm);
        return ActionResult.success("创建成功");
    }

    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The link token joins user id, file name and a Temporary tag with "#" and is passed to
        // UploaderUtil under the DownloadModel path.
        UserInfo userInfo=userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            // Errors are logged and answered as a failure.
            log.error("信息导出Excel错误:{}",e.getMessage());
            // Any exception while building the link becomes a failure result rather than an error
            // response.
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaSealCompanyPaginationExportModel oaSealCompanyPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of field names that picks the export columns;
        // without it nothing is exported.
        if(StringUtils.isEmpty(oaSealCompanyPaginationExportModel.getSelectKey())){
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is turned into a list pagination by JSON round trip, while its dataType
        // goes separately to getTypeList.
        OaSealCompanyPagination oaSealCompanyPagination=JsonUtil.getJsonToBean(oaSealCompanyPaginationExportModel,OaSealCompanyPagination.class);
        List<OaSealCompanyEntity> list =oaSealCompanyService.getTypeList(oaSealCompanyPagination,oaSealCompanyPaginationExportModel.getDataType());
        for(OaSealCompanyEntity entity:list){
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(),"last"));
        }
        List<OaSealCompanyListVO> listVO=JsonUtil.getJsonToList(list, OaSealCompanyListVO.class);

        for(OaSealCompanyListVO oaSealCompanyVO:listVO){
            //状态
            oaSealCompanyVO.setEnabledMark(baseDataUtil.switchSelectValue(oaSealCompanyVO.getEnabledMark(),"开","关"));
        }
        // The views are serialized with a date format and parsed back into maps, so date fields
        // reach the cells as "yyyy-MM-dd HH:mm:ss" text.
        List<Map<String, Object>> mapList=JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // e.g. "companyName,encode" yields two keys, in that order.
        String[] keys = !StringUtils.isEmpty(oaSealCompanyPaginationExportModel.getSelectKey())?oaSealCompanyPaginationExportModel.getSelectKey().split(","):new String[0];
        UserInfo userInfo=userProvider.get();
        DownloadVO vo =creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList,keys, userInfo);
        // creatModelExcel swallows its own errors and leaves the url empty, so an empty url is the
        // only failure signal here.
        if(StringUtils.isEmpty(vo.getUrl())){
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }
    /**
     * Builds one column per recognised key, in the order the keys arrive, then writes, uploads and
     * links the file; on any exception the returned object has no name or url.
     */
    public  DownloadVO creatModelExcel(String path, List<Map<String, Object>> list,String[] keys, UserInfo userInfo){
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if(keys.length > 0){
            for(String key: keys){
                switch (key){
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "deptId":
                        entitys.add(new ExcelExportEntity("创建部门", "deptId"));
                        break;
                    case "companyName":
                        entitys.add(new ExcelExportEntity("印章公司名称", "companyName"));
                        break;
                    case "encode":
                        entitys.add(new ExcelExportEntity("印章公司编码", "encode"));
                        break;
                    case "companyNameAs":
                        entitys.add(new ExcelExportEntity("印章公司简称", "companyNameAs"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("描述", "description"));
                        break;
                    case "enabledMark":
                        entitys.add(new ExcelExportEntity("有效标志", "enabledMark"));
                        break;
                    case "sortCode":
                        entitys.add(new ExcelExportEntity("排序码", "sortCode"));
                        break;
                    case "sealManagerId":
                        entitys.add(new ExcelExportEntity("印章管理人员", "sealManagerId"));
                        break;
                    case "leaderId":
                        entitys.add(new ExcelExportEntity("分管领导", "leaderId"));
                        break;
                    case "accountId":
                        entitys.add(new ExcelExportEntity("财务会计", "accountId"));
                        break;
                    case "chequeId":
                        entitys.add(new ExcelExportEntity("财务出纳人员", "chequeId"));
                        break;
                    // Unrecognised keys are skipped without error, so a request made only of
                    // unknown keys yields the blank workbook below.
                    default:
                        break;
                }
            }
        }

        // XSSF produces the .xlsx format, matching the file extension used below.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // A blank workbook with one sheet is prepared so a file is still written when no key
            // matched a column.
            Workbook workbook=new XSSFWorkbook();
            workbook.createSheet("表单信息");
            try {
                if(entitys.size() > 0){
                    workbook = ExcelExportUtil.exportExcel(exportParams,entitys, list);
                }
                // Date plus a random id keeps file names distinct within the temporary folder.
                String name="表单信息"+ DateUtil.dateNow("yyyyMMdd")+"_"+ RandomUtil.uuId()+".xlsx";
                String fileName=configValueUtil.getTemporaryFilePath()+name;
                // The path passes through XSSEscape.escapePath before the file is opened.
                FileOutputStream output= new FileOutputStream(XSSEscape.escapePath(fileName));

                try {
                    workbook.write(output);
                    // Upload happens after the write completes; name and url are set only once
                    // upload succeeds.
                    UploadUtil.uploadFile(configValueUtil.getFileType(),fileName,"temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                }finally {
                    // The stream is closed in finally, so it is released even when writing or
                    // uploading throws.
                    if(Collections.singletonList(output).get(0) !=null){
                        output.close();
                    }
                }
            }finally {
                // The workbook is closed whether or not the write succeeded.
                if(Collections.singletonList(workbook).get(0) !=null){
                    workbook.close();
                }
            }
        }catch (Exception e){
            // The error is logged and vo is returned without a url, which the caller reads as
            // failure.
            log.error("信息导出Excel错误:{}",e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
    * 信息
    *
    * @param id
    * @return
    */
    @GetMapping("/{id}")
    public ActionResult<OaSealCompanyInfoVO> info(@PathVariable("id") String id) {
        // An unknown id gives a failure result, not an exception.
        OaSealCompanyEntity entity= oaSealCompanyService.getInfo(id);
        if(entity == null){
            return ActionResult.fail("数据不存在");
        }
        OaSealCompanyInfoVO vo=JsonUtil.getJsonToBean(entity,OaSealCompanyInfoVO.class);
        // The creator id is replaced with display text; creatorUserName is then looked up from the
        // entity's raw id, so both fields end up with the display value.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if(vo.getCreatorTime()!=null){
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        vo.setLeader(baseDataUtil.userSelectValue(vo.getLeaderId()));
        vo.setCashier(baseDataUtil.userSelectValue(vo.getCashierId()));
        vo.setAccount(baseDataUtil.userSelectValue(vo.getAccountId()));
        vo.setSealManager(baseDataUtil.userSelectValue(vo.getSealManagerId()));
        // Unlike the detail view, this view leaves enabledMark and useDept as stored, which suits
        // loading an edit form.
        vo.setDeptId(baseDataUtil.comSelectValue(vo.getDeptId(),"last"));
        return ActionResult.success(vo);
    }

    /**
     * 详细
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaSealCompanyInfoVO> detailInfo(@PathVariable("id") String id) {
        OaSealCompanyEntity entity= oaSealCompanyService.getInfo(id);
        if(entity == null){
            return ActionResult.fail("数据不存在");
        }
        OaSealCompanyInfoVO vo=JsonUtil.getJsonToBean(entity,OaSealCompanyInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        vo.setDeptId(baseDataUtil.comSelectValue(vo.getDeptId(),"last"));
        // The detail view also turns enabledMark and useDept into display text, so its values are
        // for reading, not for sending back on update.
        vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(),"开","关"));
        vo.setUseDept(baseDataUtil.comSelectValues(vo.getUseDept()));
        vo.setLeader(baseDataUtil.userSelectValue(vo.getLeaderId()));
        vo.setCashier(baseDataUtil.userSelectValue(vo.getCashierId()));
        vo.setAccount(baseDataUtil.userSelectValue(vo.getAccountId()));
        vo.setSealManager(baseDataUtil.userSelectValue(vo.getSealManagerId()));
        return ActionResult.success(vo);
    }

    /**
    * 修改
    *
    * @param id
    * @param oaSealCompanyUpForm
    * @return
    */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaSealCompanyUpForm oaSealCompanyUpForm) throws DataException {
        // Same code defaulting as create; creator fields are not touched on update.
        if (StringUtils.isEmpty(oaSealCompanyUpForm.getEncode())) {
            oaSealCompanyUpForm.setEncode(PinYinUtil.getFirstSpell(oaSealCompanyUpForm.getCompanyName()).toUpperCase());
        }
        oaSealCompanyService.update(id, oaSealCompanyUpForm);
        return ActionResult.success("更新成功");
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
        // A missing record still answers success, so repeating a delete causes no error.
        OaSealCompanyEntity entity= oaSealCompanyService.getInfo(id);
        if (entity != null) {
            oaSealCompanyService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
}
