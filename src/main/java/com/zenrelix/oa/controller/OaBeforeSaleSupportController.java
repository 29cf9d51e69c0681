/*
 * Exposes REST endpoints for pre-sale support records: a paged list, create, update, two detail
 * views, Excel export, approval and delete. Create and update turn the form into an entity and
 * derive the customer's area and regional manager and the product's owning company. They then
 * replace the attachments, save the record and its companion list record, and pass the record to
 * FlowUtil.saveOrSubmit under a fixed flow engine id. The read endpoints turn stored ids into
 * display names through dictionary, user, organization, customer and product lookups. Export
 * builds columns from the requested keys, writes an xlsx to the temporary path, uploads it and
 * returns a download URL.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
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
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.SaleNoContractStatusEnum;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.service.CrmClueInfoService;
import com.zenrelix.crm.service.CrmCustomerOpportunityService;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaBeforeSaleSupportEntity;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSalePaginationVO;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportCrForm;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportInfoVO;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportListVO;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportPagination;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportPaginationExportModel;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaBeforeSaleSupportService;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.model.organize.OrganizeCrModel;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.RoleService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.BeforeSaleSupportListService;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.visit.utils.Constants;
import com.zenrelix.visit.utils.UserRelationUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * 售前管理
 */
@RestController
@Api(tags = "售前管理", value = "visit")
@RequestMapping("/api/visit/BeforeSaleSupport")
public class OaBeforeSaleSupportController {

    /**
     * Used by the export and template endpoints to log failures that they then turn into a failed
     * result or an empty URL.
     */
    private static final Logger log = LoggerFactory.getLogger(OaBeforeSaleSupportController.class);

    /**
     * Turns dictionary codes, user ids and organization ids into display text for the list, detail
     * and export views.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaBeforeSaleSupportService beforeSaleSupportService;
    /**
     * Holds the companion list record that update saves by id and delete removes by the same id as
     * the main record.
     */
    @Autowired
    private BeforeSaleSupportListService beforeSaleSupportListService;
    @Autowired
    private CrmCustomerOpportunityService crmCustomerOpportunityService;
    @Autowired
    private CrmProductService crmProductService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private UserRelationService userRelationService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * Project reports are loaded in full by the list endpoint and looked up one at a time by the
     * info endpoint.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;

    @Autowired
    private DictionaryTypeService dictionaryTypeService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    @Autowired
    private RkAttachmentService rkAttachmentService;

    @Autowired
    private UserService userService;


    @Autowired
    private CrmClueInfoService crmClueInfoService;

    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRelationUtil userRelationUtil;
    @Autowired
    private OrganizeService organizeService;

    /**
     * 列表
     *
     * @param beforeSaleSupportPagination
     * @return
     */
    @PostMapping(value = "/getList")
    public ActionResult list(@RequestBody OaBeforeSaleSupportPagination beforeSaleSupportPagination) throws IOException {
        // Loads the caller's role relations. Holding the fixed role id below widens the query
        // scope to "all"; otherwise showScope stays as the client sent it.
        UserInfo userInfo = userProvider.get();
        List<UserRelationEntity> role = userRelationService.getListByObjectType(userInfo.getUserId(), "Role");
        List<String> roleIds = role.stream().map(UserRelationEntity::getObjectId).collect(Collectors.toList());
        if(roleIds.contains("497777648534223557")){
            beforeSaleSupportPagination.setShowScope("all");
        }
        // getList receives the pagination after any showScope change, so the widened scope is
        // applied to this query.
        List<OaBeforeSaleSupportEntity> list = beforeSaleSupportService.getList(beforeSaleSupportPagination);
         // Project reports and dictionary types are each loaded once here, so the per-row loop
         // below matches against memory and does not query once per row.
         List<RkProjectReportingEntity> projectReporting = rkProjectReportingService.list();
        // Rows are copied into VOs by a JSON round trip. The loop then overwrites id fields in
        // place with display text, so customerId, supportProductId, associationReport and similar
        // fields come back holding names, not ids.
        List<OaBeforeSaleSupportListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleSupportListVO.class);
        List<DictionaryTypeEntity> dictTypeList = dictionaryTypeService.list();
        for (OaBeforeSaleSupportListVO entity : listVO) {
            //客户类型字典
            entity.setCustomerType(baseDataUtil.getDictName(entity.getCustomerType(), "visitCustomerType"));
            //支持内容字典
            entity.setSupportContent(baseDataUtil.getDictName(entity.getSupportContent(), "supprotContent"));
            //支持类型字典
            entity.setSupportType(baseDataUtil.getDictName(entity.getSupportType(), "supprotType"));

            // The company short name is parsed from the organization's propertyJson as
            // OrganizeCrModel. A row whose company is not found keeps companyName unset.
            OrganizeEntity info = organizeService.getInfo(entity.getCompanyId());
            if (ObjectUtil.isNotEmpty(info)) {
                entity.setCompanyName(JsonUtil.getJsonToBean(info.getPropertyJson(), OrganizeCrModel.class).getShortName());
            }

            //所属项目阶段字典
            if (ObjectUtil.isNotEmpty(dictTypeList) && StringUtils.isNotEmpty(entity.getSupportProjectStage())){
                // The stage id is compared with every dictionary type id. On a match the stage
                // becomes that type's fullName; a stage with no match keeps its raw id.
                for (DictionaryTypeEntity dict:dictTypeList){
                    if (dict.getId().equals(entity.getSupportProjectStage())){
                        entity.setSupportProjectStage(dict.getFullName());
                    }
                }
            }
            //支持产品
            entity.setSupportProductId(crmProductService.getInfoByListId(entity.getSupportProductId()).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
            //客户名称
            CrmCustomerEntity customerEntity = crmCustomerService.getInfo(entity.getCustomerId());
            // If the customer cannot be found, customerId keeps the raw id instead of a name.
            if (ObjectUtil.isNotEmpty(customerEntity)) {
                entity.setCustomerId(customerEntity.getName());
            }

            // Applicant and department ids are replaced with the display values that BaseDataUtil
            // builds for them.
            entity.setApplyPerson(baseDataUtil.userSelectValueNoAccount(entity.getApplyPerson()));
            entity.setApplyPersonDepartment(baseDataUtil.comSelectValues(entity.getApplyPersonDepartment()));
            // A non-empty report id is replaced with the matching report's customerName. If no
            // report matches, the id is left as it is.
            if (StringUtil.isNotEmpty(entity.getAssociationReport())) {
                for (RkProjectReportingEntity report : projectReporting) {
                    if (report.getId().equals(entity.getAssociationReport())) {
                        entity.setAssociationReport(report.getCustomerName());
                    }
                }
            }
        }
        // This is a second pass over the same VOs. flowState is the status of the submitted flow
        // task for the record id, or null when no submitted task is found.
        for (OaBeforeSaleSupportListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The request pagination, as it stands after getList has run, is copied into the response
        // page object next to the list.
        OaBeforeSalePaginationVO page = JsonUtil.getJsonToBean(beforeSaleSupportPagination, OaBeforeSalePaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 添加
     *
     * @param beforeSaleSupportCrForm
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PostMapping()
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaBeforeSaleSupportCrForm beforeSaleSupportCrForm) throws Exception {
        // One generated id serves as the entity key and as the business key passed to the
        // workflow. The attachments, the list record and the flow task all link back to the record
        // through it.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaBeforeSaleSupportEntity entity = JsonUtil.getJsonToBean(beforeSaleSupportCrForm, OaBeforeSaleSupportEntity.class);
        entity.setId(mainId);
        // Fixed flow engine id, the same one update uses, so both endpoints save or submit against
        // the same flow.
        String flowEngineId = "514067476582238277";
        // A new record starts with the verify enabled mark. The caller is set as applicant,
        // together with their department and organization, overwriting any such values copied from
        // the form.
        entity.setEnabledMark(Constants.BEFORE_SALE_ENABLEDMARK_VERIFY);
        entity.setApplyPerson(userInfo.getUserId());
        entity.setApplyPersonDepartment(userInfo.getDepartmentId());
        entity.setApplyCompanyId(userInfo.getOrganizeId());
        // The customer's address is copied onto the record and used to find the regional manager.
        // The manager is also written back to the form, because insertSaleSupportList below reads
        // the form. A missing customer leaves both unset.
        CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfo(entity.getCustomerId());
        if(ObjectUtil.isNotEmpty(crmCustomerEntity)){
            entity.setCustomerArea(crmCustomerEntity.getAddress());
            entity.setCustomerAreaRegional(getAreaReaRegional(crmCustomerEntity.getAddress(),userInfo.getOrganizeId()));
            beforeSaleSupportCrForm.setCustomerAreaRegional(entity.getCustomerAreaRegional());
        }
        entity.setId(mainId);
        // Only the first selected product decides the product company. For a value like
        // ["p1","p2"], the first comma piece is ["p1"; stripping brackets and quotes leaves p1.
        // The parentId of p1's category becomes productCompanyId, which is also copied onto the
        // form for the list record.
        if(StringUtil.isNotEmpty(beforeSaleSupportCrForm.getSupportProductId())){
            String productIds = beforeSaleSupportCrForm.getSupportProductId();
            if(ObjectUtil.isNotEmpty(productIds.split(","))){
                String productId = productIds.split(",")[0];
                productId = productId.replace("[","");
                productId = productId.replace("]","");
                productId = productId.replace("\"","");
                CrmProductEntity product = crmProductService.getInfo(productId);
                if (ObjectUtil.isNotEmpty(product)){
                    CrmProductCategoryEntity category = crmProductCategoryService.getInfo(product.getCategoryId());
                    if(ObjectUtil.isNotEmpty(category)){
                        entity.setProductCompanyId(category.getParentId());
                        beforeSaleSupportCrForm.setProductCompanyId(entity.getProductCompanyId());
                    }
                }
            }
        }
        // Each attachment in the form gets a fresh id, is bound to the new record id and is tagged
        // with the pre-sale support attachment type before it is saved.
        if (CollectionUtil.isNotEmpty(beforeSaleSupportCrForm.getAttachmentFile())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(beforeSaleSupportCrForm.getAttachmentFile(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.PROJECT_BEFORE_SUPPORT_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        // The main record is saved before the companion list record and the workflow call.
        // @DSTransactional groups these writes into one transaction across data sources, so an
        // exception in a later step rolls back the earlier writes.
        beforeSaleSupportService.save(entity);
        beforeSaleSupportService.insertSaleSupportList(entity, beforeSaleSupportCrForm);
        // The form's status is passed to the workflow together with the record and the customer's
        // name, which is looked up again from the form's customer id.
        FlowUtil.saveOrSubmit(beforeSaleSupportCrForm.getTaskId(), flowEngineId, beforeSaleSupportCrForm.getTemplateId(), mainId, entity, beforeSaleSupportCrForm.getStatus(), crmCustomerService.getInfo(beforeSaleSupportCrForm.getCustomerId()).getName());
        return ActionResult.success("保存成功");
    }

    /**
     * 获取客户所在区域的区域经理，本级区域没有时逐级向上查找
     * @param address
     * @param company
     * @return
     * @throws DataException
     */
    private String getAreaReaRegional(String address,String company) throws DataException {
        // Resolves the regional manager for an address held as a JSON array of region ids. It
        // tries the full path first and, if nothing is found, drops the last element and tries
        // again. For ["r1","r2","r3"] it tries that path, then ["r1","r2"], then ["r1"]; at [] the
        // parsed list is empty and it returns null.
        if(StringUtil.isNotEmpty(address)){
            List<String> addressList = JsonUtil.getJsonToList(address, String.class);
            if(CollectionUtil.isNotEmpty(addressList)){
                // Candidates are limited to users of the given organization.
                List<UserEntity> userList = userService.getListByOraganizetionId(company);
                // The serialized path string itself, not a single element, is passed as the object
                // id of the Area relations being looked up.
                List<UserRelationEntity> userRelationList = userRelationService.getListByObjectId(address,"Area");
                // Keeps only area relations whose user belongs to that organization.
                userRelationList = userRelationList.stream().filter(a->userList.stream().map(UserEntity::getId).collect(Collectors.toList()).contains(a.getUserId())).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(userRelationList)){
                    // All relations of the matching users are loaded and filtered to objectType
                    // AreaManager. The first such relation's user id is returned, so when there
                    // are several managers the result depends on list order.
                    List<UserRelationEntity> userAllList = userRelationService.getListByUserIdAll(userRelationList.stream().map(UserRelationEntity::getUserId).collect(Collectors.toList()));
                    userAllList = userAllList.stream().filter(a->a.getObjectType().equals("AreaManager")).collect(Collectors.toList());
                    if(CollectionUtil.isEmpty(userAllList)){
                        // The level has area users but none of them is a manager, so the last path
                        // element is dropped and the search moves one level up.
                        addressList.remove(addressList.size()-1);
                        return getAreaReaRegional(JsonUtil.getObjectToString(addressList),company);
                    }else {
                        return userAllList.get(0).getUserId();
                    }
                }else {
                    // No area users of this organization exist at this level, so the search also
                    // moves one level up.
                    addressList.remove(addressList.size()-1);
                    return getAreaReaRegional(JsonUtil.getObjectToString(addressList),company);
                }
            }else {
                // An empty array ends the recursion with null. This is where the last retry lands
                // when no level yields a manager.
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download URL is built from the caller id, the template file name and the Temporary
        // tag joined by '#'. Any exception produces a failed result instead of a URL.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param beforeSaleSupportPaginationExportModel
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaBeforeSaleSupportPaginationExportModel beforeSaleSupportPaginationExportModel) throws IOException {
        // An empty selectKey is rejected at once, because the exported columns come only from
        // these keys.
        if (StringUtil.isEmpty(beforeSaleSupportPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into the pagination type, and its dataType is passed to
        // getTypeList as a separate argument.
        OaBeforeSaleSupportPagination beforeSaleSupportPagination = JsonUtil.getJsonToBean(beforeSaleSupportPaginationExportModel, OaBeforeSaleSupportPagination.class);
        List<OaBeforeSaleSupportEntity> list = beforeSaleSupportService.getTypeList(beforeSaleSupportPagination, beforeSaleSupportPaginationExportModel.getDataType());
        // Dictionary codes are replaced with names on the entities themselves, before the VO copy.
        // technicalRequirement is translated here, though the list endpoint does not translate it.
        for (OaBeforeSaleSupportEntity entity : list) {
            entity.setCustomerType(baseDataUtil.getDictName(entity.getCustomerType(), "visitCustomerType"));
            entity.setSupportContent(baseDataUtil.getDictName(entity.getSupportContent(), "supprotContent"));
            entity.setSupportType(baseDataUtil.getDictName(entity.getSupportType(), "supprotType"));
            entity.setTechnicalRequirement(baseDataUtil.getDictName(entity.getTechnicalRequirement(), "technologyDegree"));
        }
        List<OaBeforeSaleSupportListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleSupportListVO.class);
        for (OaBeforeSaleSupportListVO vo : listVO) {
        }
        // Dates are formatted as yyyy-MM-dd HH:mm:ss during serialization, so the exported cells
        // hold these strings and not date values.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        String[] keys = !StringUtil.isEmpty(beforeSaleSupportPaginationExportModel.getSelectKey()) ? beforeSaleSupportPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        // creatModelExcel reports failure only by leaving url empty, and the check below turns
        // that into a failed result.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param path
     * @param list
     * @param keys
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        // Each recognized key adds one column. Its header is the label and its values come from
        // the map entry with the same name. Unknown keys are skipped, and column order follows the
        // order of the keys.
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "customerId":
                        entitys.add(new ExcelExportEntity("客户名称", "customerId"));
                        break;
                    case "customerCatagory":
                        entitys.add(new ExcelExportEntity("中间商/集成商", "customerCatagory"));
                        break;
                    case "customerType":
                        entitys.add(new ExcelExportEntity("客户类型", "customerType"));
                        break;
                    case "wetherKnow":
                        entitys.add(new ExcelExportEntity("领导是否知晓", "wetherKnow"));
                        break;
                    case "supportProductId":
                        entitys.add(new ExcelExportEntity("支持产品", "supportProductId"));
                        break;
                    case "supportContent":
                        entitys.add(new ExcelExportEntity("支持类型", "supportContent"));
                        break;
                    case "supportType":
                        entitys.add(new ExcelExportEntity("支持方式", "supportType"));
                        break;
                    case "associationSaleChance":
                        entitys.add(new ExcelExportEntity("关联商机", "associationSaleChance"));
                        break;
                    case "associationReport":
                        entitys.add(new ExcelExportEntity("关联报备", "associationReport"));
                        break;
                    case "startTime":
                        entitys.add(new ExcelExportEntity("开始时间", "startTime"));
                        break;
                    case "endTime":
                        entitys.add(new ExcelExportEntity("结束时间", "endTime"));
                        break;
                    case "technicalRequirement":
                        entitys.add(new ExcelExportEntity("联系人", "technicalRequirement"));
                        break;
                    case "wetherAccompany":
                        entitys.add(new ExcelExportEntity("是否陪同", "wetherAccompany"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("备注", "description"));
                        break;
                    default:
                        break;
                }
            }
        }
        // The workbook is exported as XSSF (.xlsx) with sheet name 表单信息 and no title.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            Workbook workbook = new XSSFWorkbook();
            try {
                // When no key was recognized, the blank workbook created above is written instead,
                // so a request made only of unknown keys still produces a file.
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // A random id after today's date keeps file names apart when several exports run
                // on the same day.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // The file path goes through XSSEscape.escapePath before the file is opened. The
                // workbook is written locally, uploaded to the temporary area of the configured
                // storage, and only then are name and url set on the result.
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));
                }
            } finally {
                // The workbook is closed in finally, whether or not writing and uploading
                // succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the caller gets a vo without a url.
            log.error("信息导出Excel错误:{}", e.getMessage());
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
    public ActionResult<OaBeforeSaleSupportInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, this view keeps the raw id fields and adds the resolved names beside
        // them: customer, products, applicant, department and the linked clue, report and
        // opportunity.
        OaBeforeSaleSupportEntity entity = beforeSaleSupportService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBeforeSaleSupportInfoVO vo = JsonUtil.getJsonToBean(entity, OaBeforeSaleSupportInfoVO.class);
        CrmCustomerEntity customerEntity = crmCustomerService.getInfo(vo.getCustomerId());
        vo.setCustomerName(ObjectUtil.isNotEmpty(customerEntity) ? customerEntity.getName() : null);
        vo.setSupportProductName(crmProductService.getInfoByListId(vo.getSupportProductId()).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
        vo.setApplyPersonName(baseDataUtil.userSelectValueNoAccount(vo.getApplyPerson()));
        vo.setApplyPersonDepartmentName(baseDataUtil.comSelectValues(vo.getApplyPersonDepartment()));
        // The clue, report and opportunity names are looked up only when their id is non-empty.
        if(StringUtils.isNotEmpty(vo.getClueId())){
            vo.setClueName(crmClueInfoService.getInfo(vo.getClueId()).getName());
        }

        if(StringUtils.isNotEmpty(vo.getAssociationReport())){
            RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(vo.getAssociationReport());
            vo.setAssociationReportName(reporting.getCustomerName());
        }
        if (StringUtils.isNotEmpty(entity.getAssociationSaleChance())) {
            // The linked opportunity is shown by its description.
            vo.setAssociationSaleChanceName(crmCustomerOpportunityService.getInfo(entity.getAssociationSaleChance()).getDescription());
        }
        // Attachments are the OA attachment rows bound to this record id.
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentFile(oaAttachmentEntityList);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaBeforeSaleSupportInfoVO> detailInfo(@PathVariable("id") String id) {
        // Unlike info, this view overwrites the dictionary fields, the support user and the
        // collaborator in place with display text, and it also adds the name fields.
        OaBeforeSaleSupportEntity entity = beforeSaleSupportService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaBeforeSaleSupportInfoVO vo = JsonUtil.getJsonToBean(entity, OaBeforeSaleSupportInfoVO.class);
        //客户类型字典
        vo.setCustomerType(baseDataUtil.getDictName(vo.getCustomerType(), "visitCustomerType"));
        //支持内容字典
        vo.setSupportContent(baseDataUtil.getDictName(vo.getSupportContent(), "supprotContent"));
        //支持类型字典
        vo.setSupportType(baseDataUtil.getDictName(vo.getSupportType(), "supprotType"));
        //参与人员字典
        vo.setParticipant(baseDataUtil.getDictName(vo.getParticipant(), "participant"));
        CrmCustomerEntity customerEntity = crmCustomerService.getInfo(vo.getCustomerId());
        vo.setCustomerName(ObjectUtil.isNotEmpty(customerEntity) ? customerEntity.getName() : null);
        vo.setSupportProductName(crmProductService.getInfoByListId(vo.getSupportProductId()).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
        vo.setApplyPersonName(baseDataUtil.userSelectValueNoAccount(vo.getApplyPerson()));
        vo.setApplyPersonDepartmentName(baseDataUtil.comSelectValues(vo.getApplyPersonDepartment()));
        vo.setSupportUserid(baseDataUtil.userSelectValueNoAccount(vo.getSupportUserid()));
        vo.setCollaborativePerson(baseDataUtil.userSelectValueNoAccount(vo.getCollaborativePerson()));
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        vo.setAttachmentFile(oaAttachmentEntityList);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param beforeSaleSupportUpForm
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaBeforeSaleSupportUpForm beforeSaleSupportUpForm) throws DataException, WorkFlowException {
        // Same flow engine id as create.
        String flowEngineId = "514067476582238277";
        UserInfo userInfo = userProvider.get();
        OaBeforeSaleSupportEntity entity = beforeSaleSupportService.getInfo(id);
        if (entity != null) {
            // The form becomes a new entity. The loaded entity serves only as an existence check
            // and as the owner id for the new attachments. applyCompanyId is set to the editor's
            // organization, while the other applicant fields keep whatever the form sent.
            OaBeforeSaleSupportEntity subentity = JsonUtil.getJsonToBean(beforeSaleSupportUpForm, OaBeforeSaleSupportEntity.class);
            subentity.setApplyCompanyId(userInfo.getOrganizeId());

            // The same first-product rule as in create decides productCompanyId.
            if(StringUtil.isNotEmpty(subentity.getSupportProductId())){
                String productIds = subentity.getSupportProductId();
                if(ObjectUtil.isNotEmpty(productIds.split(","))){
                    String productId = productIds.split(",")[0];
                    productId = productId.replace("[","");
                    productId = productId.replace("]","");
                    productId = productId.replace("\"","");
                    CrmProductEntity product = crmProductService.getInfo(productId);
                    if (ObjectUtil.isNotEmpty(product)){
                        CrmProductCategoryEntity category = crmProductCategoryService.getInfo(product.getCategoryId());
                        if(ObjectUtil.isNotEmpty(category)){
                            subentity.setProductCompanyId(category.getParentId());
                            beforeSaleSupportUpForm.setProductCompanyId(subentity.getProductCompanyId());
                        }
                    }
                }
            }
            // Stored OA attachments are removed, and then the form's list is saved again with
            // fresh ids, so the request's attachment list replaces the stored one. An empty list
            // leaves the record with no attachments.
            oaAttachmentService.deleteByObjId(subentity.getId());
            if (CollectionUtil.isNotEmpty(beforeSaleSupportUpForm.getAttachmentFile())) {
                List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(beforeSaleSupportUpForm.getAttachmentFile(), OaAttachmentEntity.class);
                for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setObjId(entity.getId());
                    entitys.setFileType(AttachmentTypeEnum.PROJECT_BEFORE_SUPPORT_TYPE.getType());
                    oaAttachmentService.save(entitys);
                }
            }
            // The area and the regional manager are derived again from the customer's current
            // address on every update.
            CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfo(subentity.getCustomerId());
            if(ObjectUtil.isNotEmpty(crmCustomerEntity)){
                subentity.setCustomerArea(crmCustomerEntity.getAddress());
                subentity.setCustomerAreaRegional(getAreaReaRegional(crmCustomerEntity.getAddress(),userInfo.getOrganizeId()));
                beforeSaleSupportUpForm.setCustomerAreaRegional(subentity.getCustomerAreaRegional());
            }
            beforeSaleSupportService.update(id, subentity);

            // The companion list record is copied from the updated entity. Its status is set below
            // before it is saved by id.
            BeforeSaleSupportListEntity beforeSaleSupportListEntity = JsonUtil.getJsonToBean(subentity, BeforeSaleSupportListEntity.class);
            // The same replace-all step runs for the second attachment table, with the new rows
            // bound to the stored record id.
            rkAttachmentService.deleteByObjId(subentity.getId());


            if (CollectionUtil.isNotEmpty(beforeSaleSupportUpForm.getAttachmentFile())) {
                List<RkAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(beforeSaleSupportUpForm.getAttachmentFile(), RkAttachmentEntity.class);
                for (RkAttachmentEntity entitys : oaAttachmentEntityList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setObjId(entity.getId());
                    entitys.setFileType(AttachmentTypeEnum.PROJECT_BEFORE_SUPPORT_TYPE.getType());
                    rkAttachmentService.save(entitys);
                }
            }
            // Status 0 marks the list record as a draft, and any other status marks it as under
            // audit.
            if(beforeSaleSupportUpForm.getStatus() == 0){
                beforeSaleSupportListEntity.setStatus(SaleNoContractStatusEnum.DRAFT_STATUS.getStatus());
            } else {
                beforeSaleSupportListEntity.setStatus(SaleNoContractStatusEnum.AUDIT_STATUS.getStatus());
            }
            beforeSaleSupportListService.updateById(beforeSaleSupportListEntity);
            // The same form status then goes to the workflow, with the path id as the business
            // key.
            FlowUtil.saveOrSubmit(beforeSaleSupportUpForm.getTaskId(), flowEngineId, beforeSaleSupportUpForm.getTemplateId(), id, subentity, beforeSaleSupportUpForm.getStatus(), crmCustomerService.getInfo(beforeSaleSupportUpForm.getCustomerId()).getName());
            return ActionResult.success("更新成功");
        }
        // A missing record returns a failure without touching attachments, the list record or the
        // flow.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 审批同意驳回
     *
     * @param id
     * @param beforeSaleSupportUpForm
     * @return
     */
    @PutMapping("/verify/{id}")
    @DSTransactional
    public ActionResult agreeAndReject(@PathVariable("id") String id, @RequestBody @Valid OaBeforeSaleSupportUpForm beforeSaleSupportUpForm) throws Exception {
        UserInfo userInfo = userProvider.get();
        if (beforeSaleSupportUpForm != null) {
            // The service result picks the message. true reports approval, while false or a null
            // body reports rejection, and both come back as success responses.
            boolean b = beforeSaleSupportService.agreeAndReject(beforeSaleSupportUpForm);
            if(b){
                return ActionResult.success("审核成功");
            }
        }
        return ActionResult.success("已驳回");
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an unknown id still returns success.
        OaBeforeSaleSupportEntity entity = beforeSaleSupportService.getInfo(id);
        if (entity != null) {
            // If a submitted flow task exists, it is deleted first. A workflow error stops the
            // request with its message before any record is removed.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The main record and its companion list record, fetched by the same id, are removed
            // after the flow.
            beforeSaleSupportService.delete(entity);
            beforeSaleSupportListService.delete(beforeSaleSupportListService.getInfo(id));
        }
        return ActionResult.success("删除成功");
    }
}
