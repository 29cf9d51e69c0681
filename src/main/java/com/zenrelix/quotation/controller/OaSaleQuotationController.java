/*
 * REST endpoints that list, create, read, update and delete sales quotations, plus a lookup of the
 * module rows behind chosen quotation templates. On create, the main record gets a fresh id first.
 * Product and module child rows are saved under that id, the lowest software/hardware discount is
 * stamped on the main record, and the main record is saved. A copy goes to SaleQuotationService,
 * and then FlowUtil.saveOrSubmit hands everything to the workflow under the same id. Reads turn
 * stored ids into display names through the customer, opportunity, profit-apply and user services.
 * Create, update, delete and the template lookup run under @DSTransactional.
 */
package com.zenrelix.quotation.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;
import com.zenrelix.quotation.entity.SaleQuotationTemplateEntity;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationCrForm;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationInfoVO;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationListVO;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationPagination;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationUpForm;
import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationModel;
import com.zenrelix.quotation.model.oasalequotationmodule.OaSaleQuotationTemplateModel;
import com.zenrelix.quotation.model.salequotation.SaleQuotationCrForm;
import com.zenrelix.quotation.service.OaSaleQuotationModuleService;
import com.zenrelix.quotation.service.OaSaleQuotationProductService;
import com.zenrelix.quotation.service.OaSaleQuotationProfitApplyService;
import com.zenrelix.quotation.service.OaSaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationTemplateService;
import com.zenrelix.quotation.utils.QuotationConstants;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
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
 * 合同（商机）报价
 */
@RestController
@Api(tags = "合同（商机）报价", value = "quotation")
@RequestMapping("/api/quotation/OaSaleQuotation")
public class OaSaleQuotationController {
    /**
     * Written to only when generating the bill number fails in create.
     */
    private static final Logger log = LoggerFactory.getLogger(OaSaleQuotationController.class);

    /**
     * Shared helper used here to turn user ids into display values, to look up dictionary names
     * and to generate bill numbers.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the current user's info; create reads its organize id as the creator company.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private OaSaleQuotationService oaSaleQuotationService;
    /**
     * Profit applications that reference quotations. The list and detail views build a profit
     * label from them, and delete refuses to remove a quotation that any of them reference.
     */
    @Autowired
    private OaSaleQuotationProfitApplyService profitApplyService;
    @Autowired
    private OaSaleQuotationModuleService oaSaleQuotationModuleService;
    @Autowired
    private OaSaleQuotationProductService oaSaleQuotationProductService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private CrmProductService crmProductService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;
    /**
     * Receives a mirrored copy of every quotation made through create, keyed by the same main id.
     */
    @Autowired
    private SaleQuotationService saleQuotationService;
    /**
     * Used by the detail view to put template names on module rows.
     */
    @Autowired
    private SaleQuotationTemplateService saleQuotationTemplateService;

    /**
     * 列表
     *
     * @param oaSaleQuotationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaSaleQuotationPagination oaSaleQuotationPagination) throws IOException {
        // When a product filter is given, the ids of quotations containing that product are put on
        // the pagination as quotationIds before getList runs. If no quotation contains it,
        // quotationIds is left unset.
        if (!StrUtil.isBlank(oaSaleQuotationPagination.getProductId())) {
            List<OaSaleQuotationEntity> listByProductId = oaSaleQuotationService.getListByProductId(oaSaleQuotationPagination.getProductId());
            if (ObjectUtil.isNotEmpty(listByProductId)) {
                List<String> stringList = listByProductId.stream().map(OaSaleQuotationEntity::getId).collect(Collectors.toList());
                oaSaleQuotationPagination.setQuotationIds(stringList);
            }
        }

        List<OaSaleQuotationEntity> list = oaSaleQuotationService.getList(oaSaleQuotationPagination);
        // Entities become VOs by a JSON round trip, so fields carry over only where names match.
        List<OaSaleQuotationListVO> listVO = JsonUtil.getJsonToList(list, OaSaleQuotationListVO.class);
        for (OaSaleQuotationListVO oaSaleQuotationVO : listVO) {
            // The stored user id is replaced in place by its display value from baseDataUtil.
            oaSaleQuotationVO.setQuotationUser(baseDataUtil.userSelectValues(oaSaleQuotationVO.getQuotationUser()));
            if (!StrUtil.isBlank(oaSaleQuotationVO.getOpportunityId())) {
                RkProjectReportingEntity rkProjectReportingEntity = rkProjectReportingService.getInfo(oaSaleQuotationVO.getOpportunityId());
                // opportunityId is overwritten with the project name, so in this response the
                // field holds a name, or an empty string when the opportunity record is missing.
                oaSaleQuotationVO.setOpportunityId(ObjectUtil.isNotEmpty(rkProjectReportingEntity) ? rkProjectReportingEntity.getReportingProject() : "");
            }
            if (!StrUtil.isBlank(oaSaleQuotationVO.getCustomerId())) {
                CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfo(oaSaleQuotationVO.getCustomerId());
                oaSaleQuotationVO.setCustomerName(ObjectUtil.isNotEmpty(crmCustomerEntity) ? crmCustomerEntity.getName() : "");
            }
            // The profit label is the application's serial number followed by " - " and the sales
            // user's display value. When the serial is blank, the customer name takes its place:
            // customer C with sales user U gives "C - U". No label is set when the application or
            // its customer id is missing.
            if (!StrUtil.isBlank(oaSaleQuotationVO.getQuotationProfitId())) {
                OaSaleQuotationProfitApplyEntity profitApplyServiceInfo = profitApplyService.getInfo(oaSaleQuotationVO.getQuotationProfitId());
                if (profitApplyServiceInfo != null && !StrUtil.isBlank(profitApplyServiceInfo.getCustomerId())) {
                    CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfo(profitApplyServiceInfo.getCustomerId());
                    String customerName = ObjectUtil.isNotEmpty(crmCustomerEntity) ? crmCustomerEntity.getName() : "";
                    oaSaleQuotationVO.setQuotationProfitName(StrUtil.isBlank(profitApplyServiceInfo.getSerialNumber()) ? (customerName + " - " + baseDataUtil.userSelectValue(profitApplyServiceInfo.getSaleId())) : (profitApplyServiceInfo.getSerialNumber() + " - " + baseDataUtil.userSelectValue(profitApplyServiceInfo.getSaleId())));
                }
            }
        }
        // 单据状态
        for (OaSaleQuotationListVO vo : listVO) {
            // A second pass asks the workflow for each quotation's submitted task, fetching only
            // its status. A quotation that was never submitted gets a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination object is copied into the response after getList has used it, so whatever
        // getList wrote onto it is returned to the client.
        PaginationVO page = JsonUtil.getJsonToBean(oaSaleQuotationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException {
        // The raw map is bound to the create form by JSON conversion; the entity, child rows and
        // workflow payload all come from this form.
        OaSaleQuotationCrForm oaSaleQuotationCrForm = JsonUtil.getJsonToBean(crData, OaSaleQuotationCrForm.class);
        // The workflow engine id given to saveOrSubmit; update uses the same literal, so the two
        // must stay in step.
        String flowEngineId = "606755325634178117";
        // The id is generated before anything is saved so that child rows, the mirrored
        // SaleQuotation record and the workflow task all share it.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        OaSaleQuotationEntity entity = JsonUtil.getJsonToBean(oaSaleQuotationCrForm, OaSaleQuotationEntity.class);
        entity.setId(mainId);
        entity.setCreatorCompanyId(userInfo.getOrganizeId());
        // 存入报价人员归属公司
        if (StrUtil.isNotEmpty(entity.getQuotationUser())) {
            UserEntity userEntity = userService.getInfo(entity.getQuotationUser());
            if (null != userEntity) {
                OrganizeEntity organizeEntity = organizeService.getInfo(userEntity.getOrganizeId());
                entity.setQuotationCompanyId(null != organizeEntity ? organizeEntity.getOrganizeId() : "");
            }
        }
        // A failure to generate the bill number is logged and swallowed. The quotation is then
        // saved without a serial number, and the empty quotationManager is also passed to the
        // mirrored form.
        String quotationManager = "";
        try {
            quotationManager = baseDataUtil.getBillNumber("quotationManager", false);
            entity.setSerialNumber(quotationManager);
        } catch (Exception e) {
            log.error("生成单据号失败：" + e.getMessage());
        }
        // Each product row gets its own id and the main id as quotationId. It copies company ids
        // from the main entity, so this must run after the creator and quotation companies are set
        // above.
        List<OaSaleQuotationProductEntity> saleQuotationTemplateModelList = JsonUtil.getJsonToList(oaSaleQuotationCrForm.getSaleQuotationTemplateModelList(), OaSaleQuotationProductEntity.class);
        if (ObjectUtil.isNotEmpty(saleQuotationTemplateModelList)) {
            for (OaSaleQuotationProductEntity entitys : saleQuotationTemplateModelList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setQuotationId(entity.getId());
                entitys.setCompanyId(entity.getCompanyId());
                entitys.setCreatorCompanyId(entity.getCreatorCompanyId());
                entitys.setQuotationCompanyId(entity.getQuotationCompanyId());
                oaSaleQuotationProductService.save(entitys);
            }
        }
        // Module rows are linked the same way as product rows. This list also feeds the
        // lowest-discount calculation below.
        List<OaSaleQuotationModuleEntity> OaSaleQuotationModuleList = JsonUtil.getJsonToList(oaSaleQuotationCrForm.getOasalequotationList(), OaSaleQuotationModuleEntity.class);
        if (ObjectUtil.isNotEmpty(OaSaleQuotationModuleList)) {
            for (OaSaleQuotationModuleEntity entitys : OaSaleQuotationModuleList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setQuotationId(entity.getId());
                entitys.setCompanyId(entity.getCompanyId());
                entitys.setCreatorCompanyId(entity.getCreatorCompanyId());
                entitys.setQuotationCompanyId(entity.getQuotationCompanyId());
                oaSaleQuotationModuleService.save(entitys);
            }
        }
        // 筛选到最低折扣并给到报价 (硬件和软件才算)
        entity.setLessDiscount("1");
        if (CollectionUtil.isNotEmpty(OaSaleQuotationModuleList)) {
            List<OaSaleQuotationModuleEntity> OaSaleQuotationModuleListHardAndSoft = OaSaleQuotationModuleList.stream().filter(a -> a.getProductType().equals(QuotationConstants.MODULE_SOFT) || a.getProductType().equals(QuotationConstants.MODULE_HARD)).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(OaSaleQuotationModuleListHardAndSoft)) {
                // Discounts are compared as floats, but the original string is stored. For modules
                // with "0.85", "0.9" and "", the blank is dropped and "0.85" becomes lessDiscount.
                // A non-numeric discount throws NumberFormatException and aborts the create.
                Optional<OaSaleQuotationModuleEntity> lessDiscountModule = OaSaleQuotationModuleListHardAndSoft.stream().filter(a -> StrUtil.isNotEmpty(a.getDiscount())).min((left, right) -> Float.compare(Float.parseFloat(left.getDiscount()), Float.parseFloat(right.getDiscount())));
                if (ObjectUtil.isNotEmpty(lessDiscountModule) && lessDiscountModule.isPresent()) {
                    entity.setLessDiscount(lessDiscountModule.get().getDiscount());
                }
            }
        }
        //存入商机名字
        if (StringUtils.isNotEmpty(entity.getOpportunityId())) {
            RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(entity.getOpportunityId());
            if (null != reporting) {
                entity.setOpportunityName(reporting.getReportingProject());
            }
        }

        // The main record is saved only after its children and derived fields are in place.
        oaSaleQuotationService.save(entity);
        // Copying the entity back onto the form carries the generated id, serial number,
        // lessDiscount and opportunity name into the mirrored form and the workflow payload.
        BeanUtils.copyProperties(entity, oaSaleQuotationCrForm);
        SaleQuotationCrForm quotationCrForm = JsonUtil.getJsonToBean(oaSaleQuotationCrForm, SaleQuotationCrForm.class);
        // The mirrored form keeps the integer status as a string state.
        quotationCrForm.setState(String.valueOf(oaSaleQuotationCrForm.getStatus()));
        quotationCrForm.setSerialNumber(quotationManager);
        saleQuotationService.create(quotationCrForm, mainId);
        //发起、、暂存
        try {
            // A workflow error becomes a DataException so the caller sees it as a data failure.
            FlowUtil.saveOrSubmit(oaSaleQuotationCrForm.getTaskId(), flowEngineId, oaSaleQuotationCrForm.getTemplateId(), mainId, oaSaleQuotationCrForm, oaSaleQuotationCrForm.getStatus(), oaSaleQuotationCrForm.getOpportunityName());
        } catch (WorkFlowException e) {
            throw new DataException(e.getMessage());
        }
        //返回信息
        if (oaSaleQuotationCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaSaleQuotationInfoVO> info(@PathVariable("id") String id) {
        OaSaleQuotationEntity entity = oaSaleQuotationService.getInfo(id);
        // An unknown id returns a failure instead of an empty VO.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }

        OaSaleQuotationInfoVO vo = JsonUtil.getJsonToBean(entity, OaSaleQuotationInfoVO.class);
        // Builds the same profit label as the list view: serial or customer name, then " - " and
        // the sales user.
        if (!StrUtil.isBlank(vo.getQuotationProfitId())) {
            OaSaleQuotationProfitApplyEntity profitApplyServiceInfo = profitApplyService.getInfo(vo.getQuotationProfitId());
            if (profitApplyServiceInfo != null && !StrUtil.isBlank(profitApplyServiceInfo.getCustomerId())) {
                CrmCustomerEntity crmCustomerEntity = crmCustomerService.getInfo(profitApplyServiceInfo.getCustomerId());
                String customerName = ObjectUtil.isNotEmpty(crmCustomerEntity) ? crmCustomerEntity.getName() : "";
                vo.setQuotationProfitName(StrUtil.isBlank(profitApplyServiceInfo.getSerialNumber()) ? (customerName + " - " + baseDataUtil.userSelectValue(profitApplyServiceInfo.getSaleId())) : (profitApplyServiceInfo.getSerialNumber() + " - " + baseDataUtil.userSelectValue(profitApplyServiceInfo.getSaleId())));
            }

        }
        // productId and productType are each resolved through getNameByIds, and the returned names
        // fill productName and productTypeName.
        vo.setProductName(crmProductService.getNameByIds(vo.getProductId()));
        vo.setProductTypeName(crmProductCategoryService.getNameByIds(vo.getProductType()));

        // 反显客户下拉
        if (StrUtil.isNotEmpty(vo.getCustomerId())) {
            CrmCustomerEntity customer = crmCustomerService.getInfo(vo.getCustomerId());
            if (null != customer) {
                vo.setCustomerName(customer.getName());
            }
        }
        // 如果相同商机报价版本数大于1，进行一个标识
        List<OaSaleQuotationEntity> listByOpportunity = oaSaleQuotationService.getListByOpportunity(vo.getOpportunityId());
        if (ObjectUtil.isNotEmpty(listByOpportunity) && listByOpportunity.size() > 1) {
            vo.setHistoryQuotationFlag(true);
        }
        // 根据主表id取子表数据，加载到Vo的各属性
        List<OaSaleQuotationModuleEntity> moduleEntityList = oaSaleQuotationService.GetOaSaleQuotationModuleList(id);
        List<OaSaleQuotationModel> modelList = JsonUtil.getJsonToList(moduleEntityList, OaSaleQuotationModel.class);

        // 产品报价数据
        List<OaSaleQuotationProductEntity> productQuotationList = oaSaleQuotationService.getOaSaleProductQuotationList(id);
        List<OaSaleQuotationTemplateModel> productQuotationModels = JsonUtil.getJsonToList(productQuotationList, OaSaleQuotationTemplateModel.class);

        // Each module row is sorted into one of six buckets by productType. The checks are
        // independent ifs, so a type matching none of the six constants appears in no bucket.
        List<OaSaleQuotationModel> softList = new ArrayList<>();
        List<OaSaleQuotationModel> hardList = new ArrayList<>();
        List<OaSaleQuotationModel> guaranteeList = new ArrayList<>();
        List<OaSaleQuotationModel> customizationList = new ArrayList<>();
        List<OaSaleQuotationModel> thirdList = new ArrayList<>();
        List<OaSaleQuotationModel> otherList = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(moduleEntityList)) {
            // Both holders are reused across rows but reassigned only when the row has the
            // matching id. A name is set only when the lookup finds a record.
            SaleQuotationTemplateEntity quotationTemplateEntity = null;
            CrmProductCategoryEntity productCategory = null;
            for (OaSaleQuotationModel moduleEntity : modelList) {
                if (StringUtil.isNotEmpty(moduleEntity.getQuotationTemplateId())) {
                    quotationTemplateEntity = saleQuotationTemplateService.getInfo(moduleEntity.getQuotationTemplateId());
                    if (null != quotationTemplateEntity) {
                        moduleEntity.setTemplateName(quotationTemplateEntity.getTemplateName());
                    }
                }
                // The unit code is translated through the "quotationModuleUnit" dictionary.
                moduleEntity.setUnitName(baseDataUtil.getDictName(moduleEntity.getProductUnit(), "quotationModuleUnit"));
                if (StrUtil.isNotEmpty(moduleEntity.getProductCategoryId())) {
                    productCategory = crmProductCategoryService.getInfo(moduleEntity.getProductCategoryId());
                    if (null != productCategory) {
                        moduleEntity.setProductCategoryName(productCategory.getName());
                    }
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_SOFT)) {
                    softList.add(moduleEntity);
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_HARD)) {
                    hardList.add(moduleEntity);
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_GUARANTEE)) {
                    guaranteeList.add(moduleEntity);
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_CUSTOMIZATION)) {
                    customizationList.add(moduleEntity);
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_THIRD)) {
                    thirdList.add(moduleEntity);
                }
                if (moduleEntity.getProductType().equals(QuotationConstants.MODULE_OTHER)) {
                    otherList.add(moduleEntity);
                }
            }
            // Inside this branch the template model list comes from the product service. The same
            // property is set again after the loop from productQuotationModels, and that later
            // value is what the response carries.
            List<OaSaleQuotationProductEntity> listByQuotationId = oaSaleQuotationProductService.getListByQuotationId(entity.getId());
            List<OaSaleQuotationTemplateModel> quotationTemplateModels = JsonUtil.getJsonToList(listByQuotationId, OaSaleQuotationTemplateModel.class);
            vo.setSaleQuotationTemplateModelList(quotationTemplateModels);
        }
        vo.setQuotationListSoft(softList);
        vo.setQuotationListHard(hardList);
        vo.setQuotationListCustomization(customizationList);
        vo.setQuotationListGuarantee(guaranteeList);
        vo.setThirdList(thirdList);
        vo.setOtherList(otherList);
        vo.setSaleQuotationTemplateModelList(productQuotationModels);
        return ActionResult.success(vo);
    }

    /**
     * 商机管理页：按商机获取报价列表
     *
     * @param opportunityId
     * @return
     */
    @GetMapping("/opportunityId/{opportunityId}")
    public ActionResult getListByOpportunity(@PathVariable("opportunityId") String opportunityId) {
        // Returns the raw entities with no name resolution or workflow status, unlike the paged
        // list.
        List<OaSaleQuotationEntity> listByOpportunity = oaSaleQuotationService.getListByOpportunity(opportunityId);
        return ActionResult.success(listByOpportunity);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException {
        OaSaleQuotationUpForm oaSaleQuotationUpForm = JsonUtil.getJsonToBean(upData, OaSaleQuotationUpForm.class);
        String flowEngineId = "606755325634178117";
        // Only an existing record is changed. The stored entity and the form both go to
        // updateSubData before the workflow call, and the same engine id as create is used.
        OaSaleQuotationEntity entity = oaSaleQuotationService.getInfo(id);
        if (entity != null) {
            oaSaleQuotationService.updateSubData(entity, oaSaleQuotationUpForm);
            try {
                FlowUtil.saveOrSubmit(oaSaleQuotationUpForm.getTaskId(), flowEngineId, oaSaleQuotationUpForm.getTemplateId(), id, oaSaleQuotationUpForm, oaSaleQuotationUpForm.getStatus(), oaSaleQuotationUpForm.getOpportunityName());
            } catch (WorkFlowException e) {
                throw new DataException(e.getMessage());
            }
            // Same reply rule as create: status 0 gives the TS reminder type, anything else gives
            // SUCCEED.
            if (oaSaleQuotationUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            } else {
                return ActionResult.success(OaReminderEnum.SUCCEED.getType());
            }
        }
        // An unknown id returns a failure without touching the workflow.
        return ActionResult.fail("更新失败，数据不存在");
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
        OaSaleQuotationEntity entity = oaSaleQuotationService.getInfo(id);

        // The profit-application check runs before the existence check. Any linked application
        // answers with a success result carrying "prohibitDelete", so clients must read the
        // payload rather than the success flag.
        List<OaSaleQuotationProfitApplyEntity> profitListByQuotationId = profitApplyService.getProfitListByQuotationId(id);
        if (!profitListByQuotationId.isEmpty()) {
            return ActionResult.success("prohibitDelete");
        }

        if (entity != null) {
            // The workflow task is deleted only when a submitted task exists. If that deletion
            // throws, the method returns a failure before deleteSubTable, so the quotation rows
            // stay.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            oaSaleQuotationService.deleteSubTable(entity);
        }
        // An id with no record still reports success.
        return ActionResult.success("删除成功");
    }

    @PostMapping("/getQuotationTemplateModule")
    @DSTransactional
    public ActionResult getQuotationTemplateModule(@RequestBody @Valid Map<String, Object> crData) throws DataException {
        // Reads the "quotationTemplate" entry as a list of template entities and uses only their
        // ids to fetch the module rows of those templates.
        Object quotationTemplate = crData.get("quotationTemplate");
        List<SaleQuotationTemplateEntity> saleQuotationTemplateEntities = JsonUtil.getJsonToList(quotationTemplate, SaleQuotationTemplateEntity.class);
        List<String> stringList = saleQuotationTemplateEntities.stream().map(SaleQuotationTemplateEntity::getId).collect(Collectors.toList());
        List<SaleQuotationTemplateModuleEntity> byTemplateId = oaSaleQuotationService.getListByTemplateId(stringList);
        return ActionResult.success(byTemplateId);
    }

}
