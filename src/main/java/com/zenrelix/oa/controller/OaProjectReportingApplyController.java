/*
 * Serves the project reporting application REST endpoints: paged listing, Excel export, edit and
 * detail views, create, update, delete, a count of the user's applications, follow-up log entries
 * and a duplicate check. Reads go through OaProjectReportingApplyService and are then enriched one
 * record at a time, replacing stored codes and ids with dictionary labels, organization short
 * names and competitor, broker and product names. Create and update first persist the form through
 * the service, then pass the same form to FlowUtil.saveOrSubmit, both inside one @DSTransactional
 * call. Export turns enriched records into maps, adds one column per distinct follow-up date,
 * writes an XLSX file to the temporary path and uploads it.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.filter.RepeatSubmit;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.crm.entity.CrmClueInfoEntity;
import com.zenrelix.crm.entity.CrmCompetitorEntity;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmCustomerOpportunityEntity;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.entity.CrmProductPriceEntity;
import com.zenrelix.crm.service.CrmClueInfoService;
import com.zenrelix.crm.service.CrmCompetitorService;
import com.zenrelix.crm.service.CrmCustomerOpportunityService;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.crm.service.CrmProductPriceService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectReportingApplyEntity;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyCrForm;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyInfoVO;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyListVO;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyPagination;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyPaginationExportModel;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectReportingApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.model.organize.OrganizeCrModel;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.entity.RkProjectReportingStageTrendsEntity;
import com.zenrelix.visit.model.RkMrketLogRelevanceListInfo;
import com.zenrelix.visit.model.rkMarketLog.RkMrketLogRelevanceListVO;
import com.zenrelix.visit.model.rkMarketLog.VisitFollowUpForm;
import com.zenrelix.visit.model.rkprojectreportingstagetrends.RkProjectReportingStageTrendsPagination;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.visit.service.RkProjectReportingStageTrendsService;
import com.zenrelix.visit.utils.ProjectReportingEnum;
import com.zenrelix.visit.utils.SalesRoleUtils;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
 * 项目报备申请控制器
 */
@RestController
@Api(tags = "项目报备申请", value = "visit")
@RequestMapping("/api/oa/RkProjectReporting")
public class OaProjectReportingApplyController {


    /**
     * Used by the template download and by creatModelExcel to record failures that are caught and
     * not rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(OaProjectReportingApplyController.class);

    /**
     * Source of every dictionary label, province name and user display value used by list, export,
     * info and detail.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage file type used when the export file is
     * written and uploaded.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Current user: drives the visibility scope in list, the company filter in isRepeat, and the
     * user id placed in download URLs.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Central service for the application records; handles reading, paging, saving, updating,
     * deleting, counting and the duplicate-code check.
     */
    @Autowired
    private OaProjectReportingApplyService oaProjectReportingApplyService;
    /**
     * Resolves comma-separated product category ids to category names in export, info and detail,
     * and checks for a category named 其他 in info.
     */
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;
    /**
     * Decides in list whether the caller sees everything or only an allowed set of users and
     * regions.
     */
    @Autowired
    private SalesRoleUtils salesRoleUtils;
    /**
     * Organization records hold a propertyJson that is parsed into OrganizeCrModel to obtain the
     * short names shown for companies.
     */
    @Autowired
    private OrganizeService organizeService;
    /**
     * Attachments are looked up by the record id as business object id in both info and
     * detailInfo.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;
    /**
     * Only the description of the linked customer opportunity is read, into oppDesc.
     */
    @Autowired
    private CrmCustomerOpportunityService crmCustomerOpportunityService;
    /**
     * Per-record follow-up history; export loads it into reportingList and turns each entry into a
     * dated column.
     */
    @Autowired
    private RkProjectReportingStageTrendsService rkProjectReportingStageTrendsService;
    /**
     * Agent records supply the channel name in info and the broker name in info and detailInfo.
     */
    @Autowired
    private RkAgentService rkAgentService;
    /**
     * Used by create and update to turn the selected product ids into a comma-joined product name,
     * and by info to name associated products.
     */
    @Autowired
    private CrmProductService crmProductService;
    /**
     * In info, each associated product id is resolved to a price record first and then to its
     * product through the price's productId.
     */
    @Autowired
    private CrmProductPriceService crmProductPriceService;

    /**
     * Competitor names replace competitor ids in list and export, and fill competitorName in info
     * and detail.
     */
    @Autowired
    private CrmCompetitorService crmCompetitorService;

    /**
     * Only used in info, to put the name of the source clue into clueName.
     */
    @Autowired
    private CrmClueInfoService crmClueInfoService;

    /**
     * The customer's classification code is copied into customerType by create, update, info and
     * detailInfo.
     */
    @Autowired
    private CrmCustomerService crmCustomerService;


    /**
     * Queried only by isRepeat, as the second place where a duplicate of the same customer and
     * product type is searched for.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;



    /**
     * 列表
     *
     * @param oaProjectReportingApplyPagination 分页查询对象
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaProjectReportingApplyPagination oaProjectReportingApplyPagination) throws IOException {
        // Read once; its user id is added to the visible-user list below when the caller is not
        // allowed to see everything.
        UserInfo userInfo = userProvider.get();
        // The returned map carries "isAll", "idList" and "authAddress"; only when isAll is false
        // are the user list and regions written onto the pagination, otherwise neither is set
        // here.
        HashMap<String, Object> iCanWho = salesRoleUtils.getICanWho(userProvider.get());
        // A mutable list, so the current user id and the ids granted by the role helper can be
        // appended to it.
        List<String> userIdList = CollectionUtil.list(false);
        boolean isAll = (boolean) iCanWho.get("isAll");
        if (!isAll) {
            // Adding the caller's own id first keeps their own applications visible even when
            // idList does not include them.
            userIdList.add(userInfo.getUserId());
            List<String> list = (List<String>) iCanWho.get("idList");
            List<List<String>> authAddress = (List<List<String>>) iCanWho.get("authAddress");
            userIdList.addAll(list);
            oaProjectReportingApplyPagination.setAuthAddress(authAddress);
            oaProjectReportingApplyPagination.setCanSeeUserIdList(userIdList);
        }
        // The pagination object is converted into the response page only after this call, so any
        // paging fields the service sets on it during the query reach the client.
        List<OaProjectReportingApplyEntity> list = oaProjectReportingApplyService.getList(oaProjectReportingApplyPagination);
        for (OaProjectReportingApplyEntity entity : list) {
            // Address codes become province text and the customer grade code becomes its
            // CustomerGrade label, on the entity before the VO is built.
            entity.setAddress(baseDataUtil.provinceData(entity.getAddress()));
            entity.setGarde(baseDataUtil.getDictName(entity.getGarde(), "CustomerGrade"));
            //获取公司名字
            OrganizeEntity info = organizeService.getById(entity.getCompanyId());
            OrganizeCrModel crModel = JsonUtil.getJsonToBean(info.getPropertyJson(), OrganizeCrModel.class);
            entity.setCompanyId(crModel.getShortName());
        }
        //转换返回对象
        List<OaProjectReportingApplyListVO> listVO = JsonUtil.getJsonToList(list, OaProjectReportingApplyListVO.class);
        for (OaProjectReportingApplyListVO rkProjectReportingVO : listVO) {
            // creatorUser keeps the raw creator id before creatorUserId is replaced by the display
            // name, so the client gets both; swapping these two lines would lose the id.
            rkProjectReportingVO.setCreatorUser(rkProjectReportingVO.getCreatorUserId());
            rkProjectReportingVO.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(rkProjectReportingVO.getCreatorUserId()));
            // The raw status code is saved in enabledMarkCode before enabledMark becomes its
            // projectReportingEnabledMark label; the order matters for the same reason.
            rkProjectReportingVO.setEnabledMarkCode(rkProjectReportingVO.getEnabledMark());
            rkProjectReportingVO.setEnabledMark(baseDataUtil.getDictName(rkProjectReportingVO.getEnabledMark(), "projectReportingEnabledMark"));
            // Stage codes go into separate *Name fields, leaving saleStage and projectStage as
            // codes.
            rkProjectReportingVO.setSaleStageName(baseDataUtil.getDictName(rkProjectReportingVO.getSaleStage(), "ReportingSaleStage"));
            rkProjectReportingVO.setProjectStageName(baseDataUtil.getDictName(rkProjectReportingVO.getProjectStage(), "ReportingProjectStage"));

            // Three outcomes: blank gives "", exactly "directSales" gives 直销, and any other
            // non-blank value, for example "channel", gives 分销.
            rkProjectReportingVO.setSalesType(StringUtils.isBlank(rkProjectReportingVO.getSalesType()) ? "" : StrUtil.equals(rkProjectReportingVO.getSalesType(), "directSales") ? "直销" : "分销");
            // Blank stays "", "1" becomes 是 and any other value such as "0" becomes 否; the next
            // line follows the same pattern with 需要 and 不需要.
            rkProjectReportingVO.setIsSecondarySales(StringUtils.isBlank(rkProjectReportingVO.getIsSecondarySales()) ? "" : StrUtil.equals(rkProjectReportingVO.getIsSecondarySales(), "1") ? "是" : "否");
            rkProjectReportingVO.setIsNeedInternalApplication(StringUtils.isBlank(rkProjectReportingVO.getIsNeedInternalApplication()) ? "" : StrUtil.equals(rkProjectReportingVO.getIsNeedInternalApplication(), "1") ? "需要" : "不需要");
            //签约公司
            Set<String> productCompanySet = new HashSet<>();
            if (StrUtil.isNotBlank(rkProjectReportingVO.getProductCompany())) {
                //获取签约公司名字
                List<String> productCompanyList = Arrays.asList(rkProjectReportingVO.getProductCompany().split(","));
                List<OrganizeEntity> organizeEntityList = organizeService.listByIds(productCompanyList);
                if (CollectionUtil.isNotEmpty(organizeEntityList)){
                    for (OrganizeEntity organizeEntity : organizeEntityList) {
                        OrganizeCrModel crModel = JsonUtil.getJsonToBean(organizeEntity.getPropertyJson(), OrganizeCrModel.class);
                        productCompanySet.add(crModel.getShortName());
                    }
                }
            }
            // The id string is replaced only when at least one name was found; if none of the ids
            // exist, the raw ids stay in productCompany.
            if (CollectionUtil.isNotEmpty(productCompanySet)){
                rkProjectReportingVO.setProductCompany(StrUtil.join(",", productCompanySet));
            }
            //中间商
            oaProjectReportingApplyService.appendBrokerInfo(rkProjectReportingVO);

            //竞争对手
            if(StrUtil.isNotBlank(rkProjectReportingVO.getCompetitorId())){
                CrmCompetitorEntity byId = crmCompetitorService.getById(rkProjectReportingVO.getCompetitorId());
                rkProjectReportingVO.setCompetitorId(ObjectUtil.isNull(byId)?"":byId.getCompetitorName());
            }else{
                rkProjectReportingVO.setCompetitorId("");
            }
            // Looks up the submitted workflow task for this record id, reading only its status
            // column; flowState stays null for records that were never submitted.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(rkProjectReportingVO.getId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                rkProjectReportingVO.setFlowState(flowTaskEntity.getStatus());
            }else {
                rkProjectReportingVO.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging data is copied from the request pagination object through a JSON round trip into
        // the response shape.
        PaginationVO page = JsonUtil.getJsonToBean(oaProjectReportingApplyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param oaProjectReportingApplyCrForm 实体对象
     * @return
     */
    @RepeatSubmit
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaProjectReportingApplyCrForm oaProjectReportingApplyCrForm) throws DataException, WorkFlowException {
        // Default flow engine id used when the form carries no flowId; a non-blank flowId from the
        // client takes its place.
        String flowEngineId = "503829668818848773";
        if (StrUtil.isNotBlank(oaProjectReportingApplyCrForm.getFlowId())) {
            flowEngineId = oaProjectReportingApplyCrForm.getFlowId();
        }

        UserInfo userInfo = userProvider.get();
        //判断商机编码是否重复
        boolean isReporting = oaProjectReportingApplyService.isPrimary(oaProjectReportingApplyCrForm);
        if (isReporting) {
            return ActionResult.fail("新增失败，商机编码重复");
        }
        //判断是否保存或提交
        if (FlowTaskStatusEnum.Handle.getCode() == oaProjectReportingApplyCrForm.getStatus()) {
            oaProjectReportingApplyCrForm.setEnabledMark(ProjectReportingEnum.AUDIT_NODE.getType());
        } else {
            oaProjectReportingApplyCrForm.setEnabledMark(ProjectReportingEnum.DRAFT_NODE.getType());
        }
        //产品名称
        if(StrUtil.isNotEmpty(oaProjectReportingApplyCrForm.getProductId())){
            List<CrmProductEntity> productList = crmProductService.getInfoByListId(oaProjectReportingApplyCrForm.getProductId());
            oaProjectReportingApplyCrForm.setProductName(productList.stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
        }
        // Persists the record before the workflow call; because the method is @DSTransactional, an
        // exception from saveOrSubmit rolls this save back as well.
        oaProjectReportingApplyService.saveProjectReporting(oaProjectReportingApplyCrForm);
        oaProjectReportingApplyCrForm.setIsBelowFloorPrice(oaProjectReportingApplyCrForm.getIsBelowFloorPrice());
        //客户不为空，设置客户分类
        CrmCustomerEntity customer = crmCustomerService.getInfo(oaProjectReportingApplyCrForm.getCustomerId());
        if(ObjectUtil.isNotEmpty(customer)){
            oaProjectReportingApplyCrForm.setCustomerType(customer.getClassificationCode());
        }
        // Arguments in order: task id, flow engine id, template id, main record id, the form as
        // workflow data, the draft or submit status, and the project name as the task title.
        FlowUtil.saveOrSubmit(oaProjectReportingApplyCrForm.getTaskId(), flowEngineId, oaProjectReportingApplyCrForm.getTemplateId(), oaProjectReportingApplyCrForm.getMainId(), oaProjectReportingApplyCrForm, oaProjectReportingApplyCrForm.getStatus(), oaProjectReportingApplyCrForm.getReportingProject());
        return ActionResult.success("保存成功");
    }

    /**
     * 下载信息模板
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // Builds a download link for a fixed template; any exception is only logged, and the
        // possibly empty VO is still returned as success.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The value after the "encryption=" prefix joins the user id, the template file name
            // and "Temporary" with "#" separators.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息" + ".xlsx" + "#" + "Temporary"));

        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }

        return ActionResult.success(vo);
    }


    @ApiOperation("导出Excel")
    @PostMapping("/Actions/Export")
    public ActionResult Export(@RequestBody OaProjectReportingApplyPaginationExportModel oaProjectReportingApplyPaginationExportModel) throws IOException {
        // selectKey is a comma-separated list of VO field names; it decides which columns appear
        // and their order, so an empty one stops the export.
        if (StrUtil.isEmpty(oaProjectReportingApplyPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object through JSON; dataType then selects
        // which set of records getTypeList returns.
        OaProjectReportingApplyPagination oaProjectReportingApplyPagination = JsonUtil.getJsonToBean(oaProjectReportingApplyPaginationExportModel, OaProjectReportingApplyPagination.class);
        List<OaProjectReportingApplyEntity> list = oaProjectReportingApplyService.getTypeList(oaProjectReportingApplyPagination, oaProjectReportingApplyPaginationExportModel.getDataType());
        for (OaProjectReportingApplyEntity entity : list) {
            // Status and creator are translated on the entities, so the VOs built next already
            // hold the label and display name.
            entity.setEnabledMark(baseDataUtil.getDictName(entity.getEnabledMark(), "projectReportingEnabledMark"));
            entity.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(entity.getCreatorUserId()));
        }
        List<OaProjectReportingApplyListVO> listVO = JsonUtil.getJsonToList(list, OaProjectReportingApplyListVO.class);
        for (OaProjectReportingApplyListVO rkProjectReportingVO : listVO) {
            //签约公司
            Set<String> productCompanySet = new HashSet<>();
            if (StrUtil.isNotBlank(rkProjectReportingVO.getProductCompany())) {
                //获取签约公司名字
                List<String> productCompanyList = Arrays.asList(rkProjectReportingVO.getProductCompany().split(","));
                List<OrganizeEntity> organizeEntityList = organizeService.listByIds(productCompanyList);
                if (CollectionUtil.isNotEmpty(organizeEntityList)){
                    for (OrganizeEntity organizeEntity : organizeEntityList) {
                        OrganizeCrModel crModel = JsonUtil.getJsonToBean(organizeEntity.getPropertyJson(), OrganizeCrModel.class);
                        productCompanySet.add(crModel.getShortName());
                    }
                }
            }
            if (CollectionUtil.isNotEmpty(productCompanySet)){
                rkProjectReportingVO.setProductCompany(StrUtil.join(",", productCompanySet));
            }
            rkProjectReportingVO.setGarde(baseDataUtil.getDictName(rkProjectReportingVO.getGarde(), "CustomerGrade"));
            rkProjectReportingVO.setSaleStageName(baseDataUtil.getDictName(rkProjectReportingVO.getSaleStage(), "ReportingSaleStage"));
            rkProjectReportingVO.setProjectStageName(baseDataUtil.getDictName(rkProjectReportingVO.getProjectStage(), "ReportingProjectStage"));
            // Only "1" maps to 长期报备; every other value, blank included, is exported as 准客户报备.
            rkProjectReportingVO.setReportingType(StrUtil.equals(rkProjectReportingVO.getReportingType(), "1") ? "长期报备" : "准客户报备");

            rkProjectReportingVO.setSalesType(StringUtils.isBlank(rkProjectReportingVO.getSalesType()) ? "" : StrUtil.equals(rkProjectReportingVO.getSalesType(), "directSales") ? "直销" : "分销");
            rkProjectReportingVO.setIsSecondarySales(StringUtils.isBlank(rkProjectReportingVO.getIsSecondarySales()) ? "" : StrUtil.equals(rkProjectReportingVO.getIsSecondarySales(), "1") ? "是" : "否");
            rkProjectReportingVO.setIsNeedInternalApplication(StringUtils.isBlank(rkProjectReportingVO.getIsNeedInternalApplication()) ? "" : StrUtil.equals(rkProjectReportingVO.getIsNeedInternalApplication(), "1") ? "需要" : "不需要");

            //中间商
            oaProjectReportingApplyService.appendBrokerInfo(rkProjectReportingVO);

            //竞争对手
            if(StrUtil.isNotBlank(rkProjectReportingVO.getCompetitorId())){
                CrmCompetitorEntity byId = crmCompetitorService.getById(rkProjectReportingVO.getCompetitorId());
                rkProjectReportingVO.setCompetitorId(ObjectUtil.isNull(byId)?"":byId.getCompetitorName());
            }else{
                rkProjectReportingVO.setCompetitorId("");
            }

            //翻译类型的值
            if (oaProjectReportingApplyPaginationExportModel.getSelectKey().contains("productType") && StrUtil.isNotBlank(rkProjectReportingVO.getProductType())) {
                List<String> productTypeIdList = Arrays.asList(rkProjectReportingVO.getProductType().split(","));
                List<CrmProductCategoryEntity> categoryEntityList = crmProductCategoryService.listByIds(productTypeIdList);
                if (CollectionUtil.isNotEmpty(categoryEntityList)) {
                    rkProjectReportingVO.setProductType(categoryEntityList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
                }
            }
            // When address is not selected the value is blanked, so no province lookup is made for
            // it.
            rkProjectReportingVO.setAddress((oaProjectReportingApplyPaginationExportModel.getSelectKey().contains("address")) ? baseDataUtil.provinceData(rkProjectReportingVO.getAddress()) : "");
            // One query per record loads its stage trends into reportingList; the map stage below
            // turns those entries into follow-up columns.
            RkProjectReportingStageTrendsPagination trendsPagination = new RkProjectReportingStageTrendsPagination();
            trendsPagination.setReportingId(rkProjectReportingVO.getId());
            rkProjectReportingVO.setReportingList(rkProjectReportingStageTrendsService.getListByReporting(trendsPagination));
            // "2" gives 直签商机 and "1" gives 渠道商机; any other value leaves opportunityTypeName unset,
            // which becomes an empty cell.
            if ("2".equals(rkProjectReportingVO.getOpportunityType())){
                rkProjectReportingVO.setOpportunityTypeName("直签商机");
            }else if ("1".equals(rkProjectReportingVO.getOpportunityType())){
                rkProjectReportingVO.setOpportunityTypeName("渠道商机");
            }

        }
        // Rows become maps whose keys are VO property names, the same names used in selectKey and
        // in the column definitions; dates are serialized as yyyy-MM-dd.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd"));

        //跟进记录
        HashSet<String> set = CollectionUtil.set(false);
        HashMap<Object,Object> keyMap = MapUtil.newHashMap();
        if(CollectionUtil.isNotEmpty(mapList)){
            mapList.stream().forEach(m ->{
                Object reportingList = m.get("reportingList");
                //预计签单日期
                if (ObjectUtil.isNotNull(m.get("expectedSigningDate"))){
                    DateTime expectedSigningDate = DateUtil.date(Long.valueOf(m.get("expectedSigningDate").toString()));
                    String s = DateUtil.formatDate(expectedSigningDate);
                    m.put("expectedSigningDate",s);
                }
                if(ObjectUtil.isNotNull(reportingList)){
                    List<RkProjectReportingStageTrendsEntity> trendsList = JsonUtil.getJsonToList(reportingList, RkProjectReportingStageTrendsEntity.class);
                    if(CollectionUtil.isNotEmpty(trendsList)){
                        trendsList.stream().forEach(s ->{
                            // The key is "follow" followed by the follow-up date in yyyy-MM-dd;
                            // two follow-ups of one record on the same day share a key, so the
                            // later one in the list overwrites the earlier.
                            String key = "follow"+DateUtil.formatDate(s.getFollowTime());
                            // With a follow method the cell reads "<followMethod
                            // label>-<description>", otherwise just the description.
                            m.put(key, StrUtil.isNotBlank(s.getFollowMethod())?(baseDataUtil.getDictName(s.getFollowMethod(),"followMethod")+"-"+s.getDescription()):s.getDescription());
                            set.add(key);
                            // keyMap may receive the same key from many rows; it always holds the
                            // same header, so re-putting is harmless.
                            keyMap.put(key,"项目进度("+DateUtil.formatDate(s.getFollowTime())+")");
                        });
                    }
                }

            });
        }


        // Pads each row with "" for follow-up keys it lacks, so every row has a value for every
        // dynamic column.
        if(CollectionUtil.isNotEmpty(mapList)){
            mapList.stream().forEach(m ->{
               for(Object key:keyMap.keySet()){
                   if(!m.keySet().contains(key)){
                       m.put(key.toString(),"");
                   }
               }

            });
        }
        // All keys share the "follow" prefix and a yyyy-MM-dd date, so reverse string order is
        // newest date first.
        List<String> followKeys = set.stream().collect(Collectors.toList());
        Collections.sort(followKeys, Collections.reverseOrder());

        // Follow-up keys are appended after the user's chosen fields. With no follow-ups the join
        // is empty, leaving a trailing comma, which String.split drops, so no empty key is
        // produced.
        oaProjectReportingApplyPaginationExportModel.setSelectKey(oaProjectReportingApplyPaginationExportModel.getSelectKey()+","+ CollectionUtil.join(followKeys, ","));
        String[] keys = StrUtil.isNotBlank(oaProjectReportingApplyPaginationExportModel.getSelectKey()) ? oaProjectReportingApplyPaginationExportModel.getSelectKey().split(",") : new String[]{};
        UserInfo userInfo = userProvider.get();
        // A blank name in the returned VO is how creatModelExcel signals failure, because it
        // catches its own exceptions.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo,keyMap);
        if (StrUtil.isBlank(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出表格
     *
     * @param mapList      导出数据
     * @param keys         导出数据顺序
     * @param filePath     文件路径
     * @param userInfo     用户信息
     * @return
     */
    public DownloadVO creatModelExcel(String filePath, List<Map<String, Object>> mapList, String[] keys, UserInfo userInfo,HashMap keyMap) {
        // Builds one column per key in the given order: keys with a non-blank header in keyMap
        // (the follow-up columns) use that header, other keys go through the switch, and unknown
        // keys are skipped.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        // No keys means no columns, and an empty workbook is written below.
        if (keys.length > 0) {
            for (String key : keys) {
                if(ObjectUtil.isNotNull(keyMap) && ObjectUtil.isNotNull(keyMap.get(key)) && StrUtil.isNotBlank(keyMap.get(key).toString())){
                    entitys.add(new ExcelExportEntity(keyMap.get(key).toString(), key));
                }else{
                    // 设置模板的列
                    switch (key) {
                        case "reportingType":
                            entitys.add(new ExcelExportEntity("报备类型", "reportingType"));
                            break;
                        case "customerName":
                            entitys.add(new ExcelExportEntity("客户", "customerName"));
                            break;
                        case "saleStageName":
                            entitys.add(new ExcelExportEntity("销售阶段", "saleStageName"));
                            break;
                        case "projectStageName":
                            entitys.add(new ExcelExportEntity("项目阶段", "projectStageName"));
                            break;
                        case "reportingProject":
                            entitys.add(new ExcelExportEntity("商机名称", "reportingProject"));
                            break;
                        case "garde":
                            entitys.add(new ExcelExportEntity("客户等级", "garde"));
                            break;
                        case "address":
                            entitys.add(new ExcelExportEntity("地址", "address"));
                            break;
                        case "addressDetail":
                            entitys.add(new ExcelExportEntity("详细地址", "addressDetail"));
                            break;
                        case "contactName":
                            entitys.add(new ExcelExportEntity("项目联系人", "contactName"));
                            break;
                        case "contactPost":
                            entitys.add(new ExcelExportEntity("联系人职务", "contactPost"));
                            break;
                        case "contactPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "contactPhone"));
                            break;
                        case "projectScale":
                            entitys.add(new ExcelExportEntity("项目规模", "projectScale"));
                            break;
                        case "hisManufacturer":
                            entitys.add(new ExcelExportEntity("HIS厂家", "hisManufacturer"));
                            break;
                        case "projectScore":
                            entitys.add(new ExcelExportEntity("项目得分", "projectScore"));
                            break;
                        case "integratorName":
                            entitys.add(new ExcelExportEntity("集成商名称", "integratorName"));
                            break;
                        case "integratorProjectManager":
                            entitys.add(new ExcelExportEntity("联系人", "integratorProjectManager"));
                            break;
                        case "integratorContactPhone":
                            entitys.add(new ExcelExportEntity("集成商联系方式", "integratorContactPhone"));
                            break;
                        case "customerContactName":
                            entitys.add(new ExcelExportEntity("联系人姓名", "customerContactName"));
                            break;
                        case "customerEepartment":
                            entitys.add(new ExcelExportEntity("科室", "customerEepartment"));
                            break;
                        case "customerPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "customerPhone"));
                            break;
                        case "productClearness":
                            entitys.add(new ExcelExportEntity("已明确需求", "productClearness"));
                            break;
                        case "productType":
                            entitys.add(new ExcelExportEntity("产品分类", "productType"));
                            break;
                        case "productCompany":
                            entitys.add(new ExcelExportEntity("签约公司", "productCompany"));
                            break;
                        case "isSolution":
                            entitys.add(new ExcelExportEntity("已提供方案", "isSolution"));
                            break;
                        case "solutionType":
                            entitys.add(new ExcelExportEntity("方案类型", "solutionType"));
                            break;
                        case "isQuotation":
                            entitys.add(new ExcelExportEntity("已提供正式报价单", "isQuotation"));
                            break;
                        case "productScore":
                            entitys.add(new ExcelExportEntity("产品需求得分", "productScore"));
                            break;
                        case "competitiveName":
                            entitys.add(new ExcelExportEntity("竞品", "competitiveName"));
                            break;
                        case "internalLines":
                            entitys.add(new ExcelExportEntity("内线设立", "internalLines"));
                            break;
                        case "competitiveScore":
                            entitys.add(new ExcelExportEntity("竞县/内线得分", "competitiveScore"));
                            break;
                        case "isDemonstration":
                            entitys.add(new ExcelExportEntity("进行产品演示", "isDemonstration"));
                            break;
                        case "demonstrationDesc":
                            entitys.add(new ExcelExportEntity("演示说明", "demonstrationDesc"));
                            break;
                        case "isVisitingExamples":
                            entitys.add(new ExcelExportEntity("已参观示例", "isVisitingExamples"));
                            break;
                        case "visitingDesc":
                            entitys.add(new ExcelExportEntity("参观说明", "visitingDesc"));
                            break;
                        case "isDemonstrate":
                            entitys.add(new ExcelExportEntity("院内论证会", "isDemonstrate"));
                            break;
                        case "demonstrateDesc":
                            entitys.add(new ExcelExportEntity("论证说明", "demonstrateDesc"));
                            break;
                        case "demonstrateScore":
                            entitys.add(new ExcelExportEntity("论证得分", "demonstrateScore"));
                            break;
                        case "isBiddingTime":
                            entitys.add(new ExcelExportEntity("明确招标时间", "isBiddingTime"));
                            break;
                        case "biddingDesc":
                            entitys.add(new ExcelExportEntity("招投标说明", "biddingDesc"));
                            break;
                        case "isProjectApproval":
                            entitys.add(new ExcelExportEntity("是否立项通过", "isProjectApproval"));
                            break;
                        case "projectApprovalDesc":
                            entitys.add(new ExcelExportEntity("立项说明", "projectApprovalDesc"));
                            break;
                        case "isClearBudget":
                            entitys.add(new ExcelExportEntity("明确预算", "isClearBudget"));
                            break;
                        case "budgetDesc":
                            entitys.add(new ExcelExportEntity("明确预算说明", "budgetDesc"));
                            break;
                        case "projectApprovalScore":
                            entitys.add(new ExcelExportEntity("立项得分", "projectApprovalScore"));
                            break;
                        case "isBrandRecommendation":
                            entitys.add(new ExcelExportEntity("品牌推荐", "isBrandRecommendation"));
                            break;
                        case "brandRecommendationDesc":
                            entitys.add(new ExcelExportEntity("推荐说明", "brandRecommendationDesc"));
                            break;
                        case "isTenderRequirements":
                            entitys.add(new ExcelExportEntity("招标要求撰写", "isTenderRequirements"));
                            break;
                        case "tenderRequirementsDesc":
                            entitys.add(new ExcelExportEntity("技术要求撰写说明", "tenderRequirementsDesc"));
                            break;
                        case "isScoringMethod":
                            entitys.add(new ExcelExportEntity("评分办法撰写 ", "isScoringMethod"));
                            break;
                        case "scoringMethodDesc":
                            entitys.add(new ExcelExportEntity("评分办法撰写说明", "scoringMethodDesc"));
                            break;
                        case "biddingScore":
                            entitys.add(new ExcelExportEntity("招标设计得分", "biddingScore"));
                            break;
                        case "cooperativeCompaniesName":
                            entitys.add(new ExcelExportEntity("合作公司", "cooperativeCompaniesName"));
                            break;
                        case "companyProjectManager":
                            entitys.add(new ExcelExportEntity("项目经理", "companyProjectManager"));
                            break;
                        case "companyContactPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "companyContactPhone"));
                            break;
                        case "cooperativeCompaniesScore":
                            entitys.add(new ExcelExportEntity("合作公司得分", "cooperativeCompaniesScore"));
                            break;
                        case "competentDepartmentManager":
                            entitys.add(new ExcelExportEntity("主管部门负责人", "competentDepartmentManager"));
                            break;
                        case "competentDepartmentPost":
                            entitys.add(new ExcelExportEntity("职位", "competentDepartmentPost"));
                            break;
                        case "competentDepartmentPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "competentDepartmentPhone"));
                            break;
                        case "competentDepartmentScore":
                            entitys.add(new ExcelExportEntity("主管部门得分", "competentDepartmentScore"));
                            break;
                        case "useDepartmentManager":
                            entitys.add(new ExcelExportEntity("使用部门负责人", "useDepartmentManager"));
                            break;
                        case "useDepartmentPost":
                            entitys.add(new ExcelExportEntity("职位", "useDepartmentPost"));
                            break;
                        case "useDepartmentPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "useDepartmentPhone"));
                            break;
                        case "useDepartmentScore":
                            entitys.add(new ExcelExportEntity("使用部门得分", "useDepartmentScore"));
                            break;
                        case "instituteLeader":
                            entitys.add(new ExcelExportEntity("院领导", "instituteLeader"));
                            break;
                        case "instituteLeaderPost":
                            entitys.add(new ExcelExportEntity("职位", "instituteLeaderPost"));
                            break;
                        case "instituteLeaderPhone":
                            entitys.add(new ExcelExportEntity("联系方式", "instituteLeaderPhone"));
                            break;
                        case "instituteLeaderScore":
                            entitys.add(new ExcelExportEntity("院领导得分", "instituteLeaderScore"));
                            break;
                        case "isProductPromotion":
                            entitys.add(new ExcelExportEntity("跟客户产品宣讲", "isProductPromotion"));
                            break;
                        case "productPromotionDesc":
                            entitys.add(new ExcelExportEntity("产品宣讲说明", "productPromotionDesc"));
                            break;
                        case "productPromotionScore":
                            entitys.add(new ExcelExportEntity("产品宣讲得分", "productPromotionScore"));
                            break;
                        case "isTargetedSolutions":
                            entitys.add(new ExcelExportEntity("是否提供针对性方案 ", "isTargetedSolutions"));
                            break;
                        case "targetedSolutionsDesc":
                            entitys.add(new ExcelExportEntity("方案说明", "targetedSolutionsDesc"));
                            break;
                        case "targetedSolutionsScore":
                            entitys.add(new ExcelExportEntity("方案得分", "targetedSolutionsScore"));
                            break;
                        case "isLongQuotation":
                            entitys.add(new ExcelExportEntity("是否报价", "isLongQuotation"));
                            break;
                        case "quotationDesc":
                            entitys.add(new ExcelExportEntity("报价说明", "quotationDesc"));
                            break;
                        case "quotationScore":
                            entitys.add(new ExcelExportEntity("报价得分", "quotationScore"));
                            break;
                        case "totalScore":
                            entitys.add(new ExcelExportEntity("总分", "totalScore"));
                            break;
                        case "enabledMark":
                            entitys.add(new ExcelExportEntity("状态", "enabledMark"));
                            break;
                        case "creatorUserId":
                            entitys.add(new ExcelExportEntity("报备人", "creatorUserId"));
                            break;
                        case "creatorTime":
                            entitys.add(new ExcelExportEntity("报备时间", "creatorTime"));
                            break;
                        case "expectedSigningDate":
                            entitys.add(new ExcelExportEntity("预计签单日期", "expectedSigningDate"));
                            break;
                        case "estimatedSigningAmount":
                            // Money columns share easypoi cell type 10 so the amounts are written
                            // as numbers rather than text; the next two numeric cases reuse this
                            // variable, declared once for the whole switch.
                            ExcelExportEntity estimatedSigningAmount = new ExcelExportEntity("预计销售金额(元)", "estimatedSigningAmount");
                            estimatedSigningAmount.setType(10);
                            entitys.add(estimatedSigningAmount);
                            break;
                        case "estimatedGrossProfit":
                            estimatedSigningAmount = new ExcelExportEntity("未税预估毛利润(元)", "estimatedGrossProfit");
                            estimatedSigningAmount.setType(10);
                            entitys.add(estimatedSigningAmount);
                            break;
                        case "expectedBidOpenMonth":
                            entitys.add(new ExcelExportEntity("预计开标月份", "expectedBidOpenMonth"));
                            break;
                        case "salesType":
                            entitys.add(new ExcelExportEntity("销售方式", "salesType"));
                            break;
                        case "opportunityTypeName":
                            entitys.add(new ExcelExportEntity("商机类型", "opportunityTypeName"));
                            break;
                        // Selecting brokerId exports the row's brokerName value, not the id.
                        case "brokerId":
                            entitys.add(new ExcelExportEntity("中间商", "brokerName"));
                            break;
                        case "brokerContactName":
                            entitys.add(new ExcelExportEntity("中间商联系人", "brokerContactName"));
                            break;
                        case "brokerPhone":
                            entitys.add(new ExcelExportEntity("中间商联系方式", "brokerPhone"));
                            break;
                        // Holds the competitor name or "", because Export replaced the id before
                        // the rows were built.
                        case "competitorId":
                            entitys.add(new ExcelExportEntity("竞争对手", "competitorId"));
                            break;
                        case "winRate":
                            entitys.add(new ExcelExportEntity("赢单率", "winRate"));
                            break;
                        case "hospitalBudget":
                            estimatedSigningAmount = new ExcelExportEntity("医院预算(元)", "hospitalBudget");
                            estimatedSigningAmount.setType(10);
                            entitys.add(estimatedSigningAmount);
                            break;
                        case "isSecondarySales":
                            entitys.add(new ExcelExportEntity("是否二次销售", "isSecondarySales"));
                            break;
                        case "isNeedInternalApplication":
                            entitys.add(new ExcelExportEntity("是否需要投标申请", "isNeedInternalApplication"));
                            break;
                        case "bidDescription":
                            entitys.add(new ExcelExportEntity("无需投标情况说明", "bidDescription"));
                            break;
                        default:
                            break;
                    }
                }

            }

        }
        ExportParams exportParams;
        // No title row, a sheet named 表单信息, and the XLSX format.
        exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts as an empty XLSX workbook, replaced by the exported one only when at least
            // one column was defined, so a file is written either way.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size() > 0) {
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, mapList);
                }
                // 生成文件名称
                String name = "报备信息" + com.zenrelix.common.util.DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // 生成文件
                try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(output);
                    //上传文件
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    // name and url are set only after both the write and the upload succeed, which
                    // is what the caller's blank-name check relies on.
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#" + "Temporary"));

                }
            } finally {
                // The finally block closes whichever workbook ended up in the variable, whether or
                // not writing succeeded.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Any failure is only logged; the VO comes back without a name, and Export turns that
            // into 导出失败.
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
    public ActionResult<OaProjectReportingApplyInfoVO> info(@PathVariable("id") String id) {
        // Edit-form view: stored codes mostly stay as they are, and display names go into separate
        // *Name fields, unlike detailInfo, which overwrites the codes.
        OaProjectReportingApplyEntity entity = oaProjectReportingApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectReportingApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectReportingApplyInfoVO.class);
        // The raw creator id is kept in creatorUser before creatorUserId is replaced by the
        // display name.
        vo.setCreatorUser(vo.getCreatorUserId());
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        //产品分类翻译
        if (StringUtils.isNotEmpty(vo.getProductType())) {
            // Comma-separated category ids are queried in one listByIds call; the names go into
            // productTypeName while productType keeps the ids.
            List<String> list = CollectionUtil.list(false, Arrays.asList(vo.getProductType().split(",")));
            List<CrmProductCategoryEntity> categoryEntityList = crmProductCategoryService.listByIds(list);
            if (CollectionUtil.isNotEmpty(categoryEntityList)) {
                vo.setProductTypeName(categoryEntityList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
            }
        }
        //获取对应附件
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);
        //商机描述
        if (StringUtils.isNotEmpty(vo.getOppId())) {
            CrmCustomerOpportunityEntity byId = crmCustomerOpportunityService.getById(vo.getOppId());
            // Description is copied only when the opportunity exists; a dangling oppId leaves
            // oppDesc unchanged.
            if (!StringUtils.isNull(byId)) {
                vo.setOppDesc(byId.getDescription());
            }
        }
        vo.setAttachmentList(oaAttachmentEntityList);

        //渠道商名字
        if (StringUtils.isNotEmpty(vo.getChannelId())) {
            RkAgentEntity agentEntity = rkAgentService.getInfo(vo.getChannelId());
            if (ObjectUtil.isNotEmpty(agentEntity)) {
                vo.setChannelName(agentEntity.getName());
            }
        }

        //关联产品
        if (StrUtil.isNotEmpty(vo.getAssociationProduct())) {
            // Values are price ids. Each is resolved to a price and then to its product; for
            // "p1,p2" where p2 has no price, only the first product name is kept.
            if (vo.getAssociationProduct().contains(",")) {
                StringBuffer stringBuffer = new StringBuffer();
                List<String> asList = Arrays.asList(vo.getAssociationProduct().split(","));
                for (String s : asList) {
                    CrmProductPriceEntity priceEntity = crmProductPriceService.getInfo(s);
                    if (ObjectUtil.isNotEmpty(priceEntity)) {
                        CrmProductEntity productEntity = crmProductService.getInfo(priceEntity.getProductId());
                        if (ObjectUtil.isNotEmpty(productEntity)) {
                            stringBuffer.append(productEntity.getProductName() + ",");
                        }
                    }
                }
                // 去掉末尾的逗号，没有匹配到产品时为空
                String productStr = stringBuffer.length() > 0 ? stringBuffer.deleteCharAt(stringBuffer.lastIndexOf(",")).toString() : "";
                vo.setAssociationProductName(productStr);
            } else {
                // A single id takes the same price-then-product path without building a list.
                CrmProductPriceEntity priceEntity = crmProductPriceService.getInfo(vo.getAssociationProduct());
                if (ObjectUtil.isNotEmpty(priceEntity)) {
                    CrmProductEntity productEntity = crmProductService.getInfo(priceEntity.getProductId());
                    if (ObjectUtil.isNotEmpty(productEntity)) {
                        vo.setAssociationProductName(productEntity.getProductName());
                    }
                }
            }
        }

        //竞争对手
        if (StrUtil.isNotEmpty(vo.getCompetitorId())) {
            // Several comma-separated competitor ids are fetched with one IN query; names are
            // joined in the order the database returns them.
            List<String> idList = Arrays.asList(vo.getCompetitorId().split(","));
            QueryWrapper<CrmCompetitorEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(CrmCompetitorEntity::getId, idList);
            List<CrmCompetitorEntity> competitorList = crmCompetitorService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(competitorList)) {
                String competitorName = competitorList.stream().map(CrmCompetitorEntity::getCompetitorName).collect(Collectors.joining(","));
                vo.setCompetitorName(competitorName);
            }
        }

        //中间商 查询中间商名字
        if(StringUtils.isNotEmpty(vo.getBrokerId())){
            // The broker id is looked up among agent records, like the channel above.
            RkAgentEntity agentEntity =rkAgentService.getInfo(vo.getBrokerId());
            if(null!=agentEntity){
                vo.setBrokerName(agentEntity.getName());
            }
        }

        //商机来源
        if(StrUtil.isNotEmpty(vo.getClueId())){
            CrmClueInfoEntity byId = crmClueInfoService.getById(vo.getClueId());
            if(ObjectUtil.isNotEmpty(byId)){
                vo.setClueName(byId.getName());
            }
        }

        //产品其他分类
        vo.setHasOtherCategory(false);
        if(StringUtils.isNotEmpty(vo.getOtherProduct())){
            vo.setHasOtherCategory(true);
        }else{
            if( StringUtils.isNotEmpty(vo.getProductType())){
                List<String> idList = Arrays.asList(vo.getProductType().split(","));
                QueryWrapper<CrmProductCategoryEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().in(CrmProductCategoryEntity::getId, idList);
                queryWrapper.lambda().eq(CrmProductCategoryEntity::getName,"其他");
                // getOne on the IN plus name filter: any returned row means one selected category
                // is the 其他 category.
                if(null!=crmProductCategoryService.getOne(queryWrapper)){
                    vo.setHasOtherCategory(true);
                }
            }
        }

        //客户不为空，设置客户分类
        CrmCustomerEntity customer = crmCustomerService.getInfo(vo.getCustomerId());
        if(ObjectUtil.isNotEmpty(customer)){
            vo.setCustomerType(customer.getClassificationCode());
        }

        return ActionResult.success(vo);
    }


    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaProjectReportingApplyInfoVO> detailInfo(@PathVariable("id") String id) {
        // Read-only detail view: codes such as grade, productType, address, enabledMark and
        // salesType are overwritten with their labels in the same fields.
        OaProjectReportingApplyEntity entity = oaProjectReportingApplyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaProjectReportingApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaProjectReportingApplyInfoVO.class);
        vo.setGarde(baseDataUtil.getDictName(vo.getGarde(), "CustomerGrade"));
        if (StringUtils.isNotEmpty(vo.getProductType())) {
            List<String> list = CollectionUtil.list(false, Arrays.asList(vo.getProductType().split(",")));
            List<CrmProductCategoryEntity> categoryEntityList = crmProductCategoryService.listByIds(list);
            if (CollectionUtil.isNotEmpty(categoryEntityList)) {
                // productType itself is replaced by the category names here, whereas info keeps
                // the ids and fills productTypeName.
                vo.setProductType(categoryEntityList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
            }
        }

        //商机描述
        if (StringUtils.isNotEmpty(vo.getOppId())) {
            CrmCustomerOpportunityEntity byId = crmCustomerOpportunityService.getById(vo.getOppId());
            if (!StringUtils.isNull(byId)) {
                vo.setOppDesc(byId.getDescription());
            }
        }

        //地址
        vo.setAddress(baseDataUtil.provinceData(vo.getAddress()));
        //状态
        vo.setEnabledMark(baseDataUtil.getDictName(vo.getEnabledMark(), "projectReportingEnabledMark"));

        // Same pattern as info: raw creator id saved before the display name replaces it.
        vo.setCreatorUser(vo.getCreatorUserId());
        vo.setCreatorUserId(baseDataUtil.userSelectValueNoAccount(vo.getCreatorUserId()));
        //获取对应附件
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.listByBussinessObjId(id);

        vo.setAttachmentList(oaAttachmentEntityList);


        //竞争对手
        if (StrUtil.isNotEmpty(vo.getCompetitorId())) {
            List<String> idList = Arrays.asList(vo.getCompetitorId().split(","));
            QueryWrapper<CrmCompetitorEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(CrmCompetitorEntity::getId, idList);
            List<CrmCompetitorEntity> competitorList = crmCompetitorService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(competitorList)) {
                String competitorName = competitorList.stream().map(CrmCompetitorEntity::getCompetitorName).collect(Collectors.joining(","));
                vo.setCompetitorName(competitorName);
            }
        }

        //中间商 查询中间商名字
        if(StringUtils.isNotEmpty(vo.getBrokerId())){
            RkAgentEntity agentEntity =rkAgentService.getInfo(vo.getBrokerId());
            if(null!=agentEntity){
                vo.setBrokerName(agentEntity.getName());
            }
        }

        //开标日期状态
        vo.setBidOpenDateStatusName(baseDataUtil.getDictName(vo.getBidOpenDateStatus(),"bidOpenDateStatus"));


        //销售方式
        vo.setSalesType(baseDataUtil.getDictName(vo.getSalesType(),"salesType"));

        // Only otherProduct decides here; unlike info, a category named 其他 is not checked.
        vo.setHasOtherCategory(false);
        //产品其他分类
        if(StringUtils.isNotEmpty(vo.getOtherProduct())){
            vo.setHasOtherCategory(true);
        }
        //预计交易销售方式
        vo.setReportingSaleTypeName(baseDataUtil.getDictName(vo.getReportingSaleType(),"reportingSalesType"));

        //客户不为空，设置客户分类
        CrmCustomerEntity customer = crmCustomerService.getInfo(vo.getCustomerId());
        if(ObjectUtil.isNotEmpty(customer)){
            vo.setCustomerType(customer.getClassificationCode());
        }

        return ActionResult.success(vo);
    }


    /**
     * 获取我申请的数量
     *
     * @param oaProjectReportingApplyPagination 实体对象
     * @return
     */
    @PostMapping("/countMy")
    public ActionResult countMy(@RequestBody OaProjectReportingApplyPagination oaProjectReportingApplyPagination) {
        // Counting is done entirely by the service using the posted pagination; the result is
        // returned under the key "myApply".
        long myApplyCount = oaProjectReportingApplyService.countMy(oaProjectReportingApplyPagination);
        HashMap<Object, Object> map = MapUtil.newHashMap();
        map.put("myApply", myApplyCount);
        return ActionResult.success(map);
    }

    /**
     * 编辑
     *
     * @param rkProjectReportingUpForm 实体对象
     * @return
     */
    @RepeatSubmit
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaProjectReportingApplyUpForm rkProjectReportingUpForm) throws DataException, WorkFlowException {
        // Same default flow engine id as create, again replaced by a non-blank flowId from the
        // form.
        String flowEngineId = "503829668818848773";
        if (StrUtil.isNotBlank(rkProjectReportingUpForm.getFlowId())) {
            flowEngineId = rkProjectReportingUpForm.getFlowId();
        }

        UserInfo userInfo = userProvider.get();
        // The record must exist; otherwise nothing is saved and the method falls through to the
        // failure result.
        OaProjectReportingApplyEntity entity = oaProjectReportingApplyService.getInfo(id);
        if (entity != null) {
            // The path id is forced onto the form, so the body cannot redirect the update to
            // another record.
            rkProjectReportingUpForm.setId(id);
            // Submitting an edit moves the record to the reconsider status; a draft save leaves
            // enabledMark as the form sent it.
            if (FlowTaskStatusEnum.Handle.getCode().equals(rkProjectReportingUpForm.getStatus())){
                rkProjectReportingUpForm.setEnabledMark(ProjectReportingEnum.RECONSIDER_NODE.getType());
            }
            //产品名称
            if(StrUtil.isNotEmpty(rkProjectReportingUpForm.getProductId())){
                List<CrmProductEntity> productList = crmProductService.getInfoByListId(rkProjectReportingUpForm.getProductId());
                rkProjectReportingUpForm.setProductName(productList.stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(",")));
            }
            // The update is stored before the workflow call and is rolled back with it on
            // exception, as in create.
            oaProjectReportingApplyService.updateProjectReporting(rkProjectReportingUpForm);
            OaProjectReportingApplyEntity subentity = oaProjectReportingApplyService.getInfo(id);
            subentity.setEnabledMark(entity.getEnabledMark());
            rkProjectReportingUpForm.setIsBelowFloorPrice(rkProjectReportingUpForm.getIsBelowFloorPrice());
            //客户不为空，设置客户分类
            CrmCustomerEntity customer = crmCustomerService.getInfo(rkProjectReportingUpForm.getCustomerId());
            if(ObjectUtil.isNotEmpty(customer)){
                rkProjectReportingUpForm.setCustomerType(customer.getClassificationCode());
            }
            // The path id is passed as the main record id, so the workflow task stays tied to the
            // same record.
            FlowUtil.saveOrSubmit(rkProjectReportingUpForm.getTaskId(), flowEngineId, rkProjectReportingUpForm.getTemplateId(), id, rkProjectReportingUpForm, rkProjectReportingUpForm.getStatus(), rkProjectReportingUpForm.getReportingProject());
            return ActionResult.success("保存成功");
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
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {

        // An unknown id skips all work and still answers 删除成功.
        OaProjectReportingApplyEntity entity = oaProjectReportingApplyService.getInfo(id);
        if (entity != null) {
            //删除已提交的流程
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity != null){
                try {
                    FlowUtil.deleteByProcessId(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // A workflow deletion failure returns early, so the record is not removed
                    // while its process still exists.
                    return ActionResult.fail("删除失败");
                }
            }
            // Removal of the record itself is left to the service once any workflow process is
            // gone.
            oaProjectReportingApplyService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 项目跟进(新增)
     *
     * @param visitFollowUpForm 实体对象
     * @return
     */
    @PostMapping("/projectReportingLog")
    public ActionResult<RkMrketLogRelevanceListInfo> projectReportingLog(@RequestBody @Valid VisitFollowUpForm visitFollowUpForm) {
        // Turns the records returned for the follow-up form into daily-log rows, each tagged as
        // main type business and sub type addBusiness with labels from the dailyType dictionary.
        RkMrketLogRelevanceListInfo info = new RkMrketLogRelevanceListInfo();
        List<OaProjectReportingApplyEntity> addUserIdDate = oaProjectReportingApplyService.getAddUserIdDate(visitFollowUpForm);
        List<RkMrketLogRelevanceListVO> visitList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(addUserIdDate)) {
            for (OaProjectReportingApplyEntity reportingEntity : addUserIdDate) {
                RkMrketLogRelevanceListVO build = RkMrketLogRelevanceListVO.builder()
                        .mainTypeName(baseDataUtil.getDictName("business","dailyType"))
                        .mainType("business")
                        .nextType("addBusiness")
                        .nextTypeName(baseDataUtil.getDictName("addBusiness","dailyType"))
                        .customerId(reportingEntity.getCustomerId())
                        .customerName(reportingEntity.getCustomerName())
                        .business(reportingEntity.getReportingProject())
                        .creatorTime(reportingEntity.getCreatorTime())
                        .build();
                visitList.add(build);
            }
        }
        //跟进记录类型总次数
        if(CollectionUtil.isNotEmpty(visitList)){
            // Every row built above has nextType addBusiness, so the count equals the number of
            // rows; with no rows the count is left unset.
            info.setAddBusinessCount(visitList.stream().filter(s-> s.getNextType().equals("addBusiness")).count());
        }
        // The list is set even when empty, so the client always receives trendsList.
        info.setTrendsList(visitList);
        return ActionResult.success(info);
    }


    /**
     * 判断是否重复新建
     *
     * @return
     */
    @PostMapping("/isRepeat")
    public ActionResult isRepeat(@RequestBody OaProjectReportingApplyUpForm updateForm) {
        // Answers "1" when another record with the same customer and product type exists in the
        // caller's organization, first among applications and then among reporting records,
        // otherwise "0".
        UserInfo userInfo = userProvider.get();
        Map<String, String> map = new HashMap<>();
        map.put("isRepeat","0");
        QueryWrapper<OaProjectReportingApplyEntity> queryWrapper =new  QueryWrapper<>();
        // Each filter is added only when its value is present; with neither customer nor product
        // type, any record of the company counts as a repeat.
        if(StringUtils.isNotEmpty(updateForm.getCustomerId())){
            queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCustomerId,updateForm.getCustomerId());
        }
        if(StringUtils.isNotEmpty(updateForm.getProductType())){
            queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getProductType,updateForm.getProductType());
        }
        // Excluding the record's own id lets an edit check itself without matching its own row.
        if(StringUtils.isNotEmpty(updateForm.getId())){
            queryWrapper.lambda().ne(OaProjectReportingApplyEntity::getId,updateForm.getId());
        }
        // The caller's organize id is compared with companyId, limiting the check to the caller's
        // company.
        queryWrapper.lambda().eq(OaProjectReportingApplyEntity::getCompanyId, userInfo.getOrganizeId());
        // A match here returns at once, so the reporting table is searched only when no
        // application matches.
        if(oaProjectReportingApplyService.count(queryWrapper)>0){
            map.put("isRepeat","1");
            return ActionResult.success(map);
        }
        QueryWrapper<RkProjectReportingEntity> wrapper =new  QueryWrapper<>();
        if(StringUtils.isNotEmpty(updateForm.getCustomerId())){
            wrapper.lambda().eq(RkProjectReportingEntity::getCustomerId,updateForm.getCustomerId());
        }
        if(StringUtils.isNotEmpty(updateForm.getProductType())){
            wrapper.lambda().eq(RkProjectReportingEntity::getProductType,updateForm.getProductType());
        }
        if(StringUtils.isNotEmpty(updateForm.getId())){
            wrapper.lambda().ne(RkProjectReportingEntity::getId,updateForm.getId());
        }
        // Reporting records whose winOrLose is 0 are left out, so only records with another value
        // count as duplicates.
        wrapper.lambda().ne(RkProjectReportingEntity::getWinOrLose,0);
        wrapper.lambda().eq(RkProjectReportingEntity::getCompanyId,userInfo.getOrganizeId());
        if(rkProjectReportingService.count(wrapper)>0){
            map.put("isRepeat","1");
            return ActionResult.success(map);
        }
        // Reached only when neither query found a match, so isRepeat is still "0".
        return ActionResult.success(map);
    }
}
