/*
 * Manages framework-agreement applications and keeps a second set of sale and contract tables in
 * step with them. Create and edit turn the submitted form into the apply entity and use
 * BaseDataUtil to fill name fields from the chosen region, user and department codes. They then
 * write the apply row with its payments, products and attachments, and copy the same data into the
 * sale agreement and Rk payment, product and attachment tables. Edits replace child rows: they
 * delete them by contract id and insert the submitted lists again, with no merging. The read
 * methods rebuild display names, and the workflow callback moves the sale agreement's status as
 * approval goes on.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractPaymentEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.entity.SaleFrameworkAgreementEntity;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentListVO;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractPaymentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.SaleFrameworkAgreementService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.FrameworkAgreementStatusEnum;
import com.zenrelix.contract.utils.MathUtils;
import com.zenrelix.crm.entity.CrmCustomerEntity;
import com.zenrelix.crm.service.CrmCustomerService;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.entity.OaFrameworkAgreementApplyEntity;
import com.zenrelix.oa.mapper.OaFrameworkAgreementApplyMapper;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyCrForm;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyInfoVO;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyPagination;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractPaymentApplyService;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.oa.service.OaFrameworkAgreementApplyService;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import com.zenrelix.quotation.service.SaleQuotationService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.utils.BillCustomizeUtils;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workflow.engine.util.FlowUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 框架协议申请
 *
 */
@Service
public class OaFrameworkAgreementApplyServiceImpl extends ServiceImpl<OaFrameworkAgreementApplyMapper, OaFrameworkAgreementApplyEntity> implements OaFrameworkAgreementApplyService {

    /**
     * Supplies the current user; insertInfo reads its organize and department ids into the creator
     * fields.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns stored codes into display names: provinceData for region codes, userSelectValue for
     * user ids, comSelectValues for department ids and getDictName for dictionary items.
     */
    @Autowired
    private BaseDataUtil  baseDataUtil;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * The OA payment, product and attachment services hold the apply's child rows, keyed by a
     * contract id equal to the apply id.
     */
    @Autowired
    private OaContractPaymentApplyService oaContractPaymentApplyService;
    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    @Autowired
    private SaleQuotationService saleQuotationService;
    @Autowired
    private SaleQuotationProfitService saleQuotationProfitService;

    /**
     * The sale agreement and Rk services hold the copies written with each apply. The agreement
     * row is converted from the apply entity and so takes its id, which is how removeInfo and
     * updateEnableMarkById find it.
     */
    @Autowired
    private SaleFrameworkAgreementService saleFrameworkAgreementService;
    @Autowired
    private RkContractProductService rkContractProductService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private RkContractPaymentService rkContractPaymentService;
    @Autowired
    private CrmCustomerService crmCustomerService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;

    /**
     * Builds a filtered, sorted query and returns one page of applies through the pagination
     * object, which receives both the records and the total count. Name and code filters are
     * substring matches and are added only when their text is non-empty.
     */
    @Override
    public List<OaFrameworkAgreementApplyEntity> getList(OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination){

        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        QueryWrapper<OaFrameworkAgreementApplyEntity> oaFrameworkAgreementApplyQueryWrapper = new QueryWrapper<>();
        int oaFrameworkAgreementApplyNum = 0;
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyPagination.getContractName())){
            oaFrameworkAgreementApplyNum++;
            oaFrameworkAgreementApplyQueryWrapper.lambda().like(OaFrameworkAgreementApplyEntity::getContractName,oaFrameworkAgreementApplyPagination.getContractName());
        }
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyPagination.getContractCode())){
            oaFrameworkAgreementApplyNum++;
            oaFrameworkAgreementApplyQueryWrapper.lambda().like(OaFrameworkAgreementApplyEntity::getContractCode,oaFrameworkAgreementApplyPagination.getContractCode());
        }
        if (AllIdList.size()>0){
            oaFrameworkAgreementApplyQueryWrapper.lambda().in(OaFrameworkAgreementApplyEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFrameworkAgreementApplyPagination.getSidx())){
            // With no sort column given, rows come newest-id first, by descending id.
            oaFrameworkAgreementApplyQueryWrapper.lambda().orderByDesc(OaFrameworkAgreementApplyEntity::getId);
        }else{
            try {
                // sidx names a Java field of the entity, not a column. Its @TableField value
                // supplies the column that the raw orderByAsc or orderByDesc call uses.
                String sidx = oaFrameworkAgreementApplyPagination.getSidx();
                OaFrameworkAgreementApplyEntity oaFrameworkAgreementApplyEntity = new OaFrameworkAgreementApplyEntity();
                // 获取指定字段Field
                Field declaredField = oaFrameworkAgreementApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // 获取Field 上的 @TableField 注解
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort text other than asc, in any letter case, orders descending. A null sort
                // throws NullPointerException, which the catch below handles.
                oaFrameworkAgreementApplyQueryWrapper = oaFrameworkAgreementApplyPagination.getSort().toLowerCase().equals("asc") ? oaFrameworkAgreementApplyQueryWrapper.orderByAsc(value) : oaFrameworkAgreementApplyQueryWrapper.orderByDesc(value);
            }catch (NoSuchFieldException | NullPointerException e){
                // Three cases end here and fall back to descending id order: an unknown field
                // name, a field without @TableField, or a null sort.
                e.printStackTrace();
                oaFrameworkAgreementApplyQueryWrapper.lambda().orderByDesc(OaFrameworkAgreementApplyEntity::getId);
            }
        }



        if ((total > 0 && AllIdList.size() > 0) || total == 0)     {
            // Page number and size come straight from the pagination. MyBatis-Plus pages are
            // 1-based, so currentPage 1 with pageSize 20 returns the first 20 matching rows.
            Page<OaFrameworkAgreementApplyEntity> objectPage = new Page<>(oaFrameworkAgreementApplyPagination.getCurrentPage(), oaFrameworkAgreementApplyPagination.getPageSize());
            IPage<OaFrameworkAgreementApplyEntity> userIPage = this.page(objectPage, oaFrameworkAgreementApplyQueryWrapper);
            return oaFrameworkAgreementApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaFrameworkAgreementApplyEntity> list = new ArrayList<>();
        return oaFrameworkAgreementApplyPagination.setData(list, list.size());
    }

    /**
     * Uses the same filtering and sorting as getList. A dataType of "0" returns one page through
     * the pagination object. Any other value, null included, returns every matching row unpaged
     * and leaves the pagination untouched.
     */
    @Override
    public List<OaFrameworkAgreementApplyEntity> getTypeList(OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination, String dataType){

        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        QueryWrapper<OaFrameworkAgreementApplyEntity> oaFrameworkAgreementApplyQueryWrapper = new QueryWrapper<>();
        int oaFrameworkAgreementApplyNum = 0;
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyPagination.getContractName())){
            oaFrameworkAgreementApplyNum++;
            oaFrameworkAgreementApplyQueryWrapper.lambda().like(OaFrameworkAgreementApplyEntity::getContractName,oaFrameworkAgreementApplyPagination.getContractName());
        }
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyPagination.getContractCode())){
            oaFrameworkAgreementApplyNum++;
            oaFrameworkAgreementApplyQueryWrapper.lambda().like(OaFrameworkAgreementApplyEntity::getContractCode,oaFrameworkAgreementApplyPagination.getContractCode());
        }
        if (AllIdList.size()>0){
            oaFrameworkAgreementApplyQueryWrapper.lambda().in(OaFrameworkAgreementApplyEntity::getId, AllIdList);
        }
        //排序
        if(StringUtils.isEmpty(oaFrameworkAgreementApplyPagination.getSidx())){
            oaFrameworkAgreementApplyQueryWrapper.lambda().orderByDesc(OaFrameworkAgreementApplyEntity::getId);
        }else{
            try {
                String sidx = oaFrameworkAgreementApplyPagination.getSidx();
                OaFrameworkAgreementApplyEntity oaFrameworkAgreementApplyEntity = new OaFrameworkAgreementApplyEntity();
                // 获取指定字段Field
                Field declaredField = oaFrameworkAgreementApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // 获取Field 上的 @TableField 注解
                String value = declaredField.getAnnotation(TableField.class).value();
                oaFrameworkAgreementApplyQueryWrapper = oaFrameworkAgreementApplyPagination.getSort().toLowerCase().equals("asc") ? oaFrameworkAgreementApplyQueryWrapper.orderByAsc(value) : oaFrameworkAgreementApplyQueryWrapper.orderByDesc(value);

            }catch (NoSuchFieldException | NullPointerException e){
                e.printStackTrace();
                oaFrameworkAgreementApplyQueryWrapper.lambda().orderByDesc(OaFrameworkAgreementApplyEntity::getId);
            }
        }
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaFrameworkAgreementApplyEntity> objectPage = new Page<>(oaFrameworkAgreementApplyPagination.getCurrentPage(), oaFrameworkAgreementApplyPagination.getPageSize());
                IPage<OaFrameworkAgreementApplyEntity> userIPage = this.page(objectPage, oaFrameworkAgreementApplyQueryWrapper);
                return oaFrameworkAgreementApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaFrameworkAgreementApplyEntity> list = new ArrayList<>();
            return oaFrameworkAgreementApplyPagination.setData(list, list.size());
        } else {
            // No page limit here: the whole filtered and ordered result is loaded at once.
            return this.list(oaFrameworkAgreementApplyQueryWrapper);
        }
    }

   /**
    * Looks up a single apply by primary key; getOne returns null when no row matches.
    */
   @Override
    public OaFrameworkAgreementApplyEntity getInfo(String id){
        QueryWrapper<OaFrameworkAgreementApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFrameworkAgreementApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaFrameworkAgreementApplyEntity entity){
        this.save(entity);
    }

    /**
     * The id argument replaces any id the entity carried. The result is false when no row with
     * that id was updated.
     */
    @Override
    public boolean update(String id, OaFrameworkAgreementApplyEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaFrameworkAgreementApplyEntity entity){
        // A null entity is ignored and nothing is removed.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Creates an apply from the create form and writes every dependent record. The id is fixed
     * first, so the apply, its payments, products and attachments, and the sale-side copies all
     * refer to the same contract id.
     */
    @Override
    public void insertInfo(OaFrameworkAgreementApplyCrForm oaFrameworkAgreementApplyCrForm)  throws DataException {
        String mainId = RandomUtil.uuId();
        oaFrameworkAgreementApplyCrForm.setId(mainId);
        // The form is converted through JSON, so only properties whose names match carry over into
        // the entity.
        OaFrameworkAgreementApplyEntity entity = JsonUtil.getJsonToBean(oaFrameworkAgreementApplyCrForm, OaFrameworkAgreementApplyEntity.class);

        UserInfo userInfo = this.userProvider.get();
        // Creator company and department always come from the logged-in user, not from the form.
        entity.setCreatorCompanyId(userInfo.getOrganizeId());
        entity.setCreatorDeptId(userInfo.getDepartmentId());
        // The saler company is the organize id of the organization the sales user belongs to. An
        // unknown organization stores an empty string, and an unknown user leaves the field unset.
        if (StrUtil.isNotEmpty(entity.getSalesId())) {
            UserEntity userEntity = userService.getInfo(entity.getSalesId());
            if (null != userEntity) {
                OrganizeEntity organizeEntity = organizeService.getInfo(userEntity.getOrganizeId());
                entity.setSalerCompanyId(null != organizeEntity ? organizeEntity.getOrganizeId() : "");
            }
        }

        // A contract code is generated only when all of these hold: the form has no code, its
        // status is not 0, autoContractCode is true, and the entity's companyId equals "9". So a
        // status-0 submission never gets a generated code.
        if (StringUtils.isEmpty(oaFrameworkAgreementApplyCrForm.getContractCode()) && oaFrameworkAgreementApplyCrForm.getStatus() != 0 && null != oaFrameworkAgreementApplyCrForm.getAutoContractCode() && oaFrameworkAgreementApplyCrForm.getAutoContractCode() && "9".equals(entity.getCompanyId())) {
            entity.setContractCode(BillCustomizeUtils.getMJContractBill());
        }

        // 处理多级选择框
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyCrForm.getCustomerAddress())) {
            // customerAddress is a JSON array of codes read by position: index 0 is the region, 1
            // the province, 2 the city. For ["r1","p1"] only the region and province fields are
            // set, and the city fields keep whatever the conversion gave them.
            List<String> addressList = JSON.parseArray(oaFrameworkAgreementApplyCrForm.getCustomerAddress(), String.class);
            if (!addressList.isEmpty()) {
                // 客户区域
                entity.setCustomerRegion(addressList.get(0));
                entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
            }
            if (addressList.size() > 1) {
                // 客户省
                entity.setCustomerProv(addressList.get(1));
                entity.setCustomerProvName(baseDataUtil.provinceData(entity.getCustomerProv()));
            }
            if (addressList.size() > 2) {
                // 客市
                entity.setCustomerCity(addressList.get(2));
                entity.setCustomerCityName(baseDataUtil.provinceData(entity.getCustomerCity()));
            }
        }
        // 人员多选存name
        if(!ObjectUtil.isEmpty(oaFrameworkAgreementApplyCrForm.getSalesId())){
            // The sales display name is resolved from the entity's salesId, which holds the same
            // value as the form's.
            entity.setSalesName(baseDataUtil.userSelectValue(entity.getSalesId()));
        }
        // 销售部门多选存name
        if(StringUtils.isNotEmpty(oaFrameworkAgreementApplyCrForm.getDepartmentTree())){
            // departmentTree is a JSON array of department ids. The whole array gets one combined
            // name, the first element becomes salesDepartmentOne and the last becomes
            // salesDepartment. For ["d1","d2","d3"] that gives d1 and d3; a one-element array puts
            // the same id in both.
            List<String> list = JSON.parseArray(oaFrameworkAgreementApplyCrForm.getDepartmentTree(), String.class);
            if (!list.isEmpty()){
                entity.setDepartmentTreeName(baseDataUtil.comSelectValues(entity.getDepartmentTree()));
                // 销售第一协办人
                entity.setSalesDepartmentOne(list.get(0));
                entity.setSalesDepartmentOneName(baseDataUtil.comSelectValues(entity.getSalesDepartmentOne()));
                // 销售主责人
                entity.setSalesDepartment(list.get(list.size() - 1));
                entity.setSalesDepartmentName(baseDataUtil.comSelectValues(entity.getSalesDepartment()));
            }
        }
        // 客户地址省份
        if(StringUtils.isNotEmpty(entity.getRegion())){
            // The region name is resolved separately from the customer address fields above.
            entity.setRegionName(baseDataUtil.provinceData(entity.getRegion()));
        }

        // Spring's copyProperties copies from the entity into the form, so the form now also holds
        // the generated code and the resolved names.
        BeanUtils.copyProperties(entity,oaFrameworkAgreementApplyCrForm);
        // The main row is written first. The children below take entity.getId(), which is the
        // mainId set at the start.
        this.save(entity);
        // 新增回款
        List<OaContractPaymentApplyEntity> paymentList = oaFrameworkAgreementApplyCrForm.getPaymentList();
        // The payment list is streamed without a null check, so the form must carry a list, which
        // may be empty. Each payment gets a fresh id, and the Rk copies made later are converted
        // from these same objects, so both tables share payment ids.
        paymentList.stream().forEach(payment -> {
            payment.setContractId(entity.getId());
            payment.setId(RandomUtil.uuId());
            // Receivable amount is contract amount times payment ratio, divided by 100 at scale 2.
            // For example, amount 10000 and ratio 30 give 3000.00. If either value is empty, the
            // receivable amount stays as submitted.
            if(!ObjectUtil.isEmpty(entity.getContractAmount()) && !ObjectUtil.isEmpty(payment.getPaymentRatio())) {
                String multiply = MathUtils.multiply(entity.getContractAmount()+"", payment.getPaymentRatio()+"");
                String divide = MathUtils.divide(multiply,"100",2);
                payment.setReceivableAmount(MathUtils.toBigDecimal(divide));
            }
        });
        oaContractPaymentApplyService.saveBatch(paymentList);
        // 新增产品list
        List<OaContractProductApplyEntity> productList = oaFrameworkAgreementApplyCrForm.getProductList();
        // Products keep the ids they arrived with; only the contract id is set. The JSON
        // conversion builds separate entity objects, and those are what get saved.
        if (CollectionUtil.isNotEmpty(productList)) {
            productList.stream().forEach(product -> {
                product.setContractId(entity.getId());
            });
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            oaContractProductApplyService.saveBatch(productEntityList);
        }
        // 合同附件相关
        List<OaAttachmentEntity> attachmentList = oaFrameworkAgreementApplyCrForm.getAttachmentList();
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Each attachment gets a fresh id, both contract and object ids set to the apply id,
            // and the framework-agreement file type. editInfo uses that file type to pick which
            // attachments to delete.
            attachmentList.stream().forEach(attach -> {
                attach.setId(RandomUtil.uuId());
                attach.setContractId(entity.getId());
                attach.setObjId(entity.getId());
                attach.setFileType(AttachmentTypeEnum.FRAMEWORK_AGREEMENT.getType());
            });
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);
        }

        // 框架协议表
        SaleFrameworkAgreementEntity framework = JsonUtil.getJsonToBean(entity, SaleFrameworkAgreementEntity.class);
        // The agreement is converted from the saved apply entity and so takes its id and matching
        // fields. It is stored with enabledMark 1.
        framework.setEnabledMark(1);
        // Form status 0 stores the agreement as draft. Any other status stores it as under audit,
        // in line with the contract-code rule above.
        if (oaFrameworkAgreementApplyCrForm.getStatus() == 0) {
            framework.setStatus(FrameworkAgreementStatusEnum.DRAFT.getStatus());
        } else {
            framework.setStatus(FrameworkAgreementStatusEnum.AUDIT.getStatus());
        }
        saleFrameworkAgreementService.save(framework);
        // 回款
        List<RkContractPaymentEntity> rkContractPaymentList = JsonUtil.getJsonToList(paymentList, RkContractPaymentEntity.class);
        // The Rk payment, product and attachment copies come from the same lists written to the OA
        // tables, so their ids and contract ids match the OA rows.
        rkContractPaymentService.saveBatch(rkContractPaymentList);
        // 产品
        List<RkContractProductEntity> rkContractProductList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        rkContractProductService.saveBatch(rkContractProductList);
        // 合同附件相关
        List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        rkAttachmentService.saveBatch(rkAttachmentList);
    }

    /**
     * Rewrites an existing apply and its mirrored rows from the update form. Unlike insertInfo, it
     * sets no creator or saler company fields. When their inputs are empty, it clears the address,
     * department and region name fields. Child rows are replaced by deleting them by contract id
     * and then inserting the submitted lists.
     */
    @Override
    public void editInfo(OaFrameworkAgreementApplyUpForm oaFrameworkAgreementApplyUpForm)  throws DataException {
        // The form must carry the apply's id. It becomes the entity id used by every update and
        // delete below.
        OaFrameworkAgreementApplyEntity entity = JsonUtil.getJsonToBean(oaFrameworkAgreementApplyUpForm, OaFrameworkAgreementApplyEntity.class);

        // Same generation rule as in insertInfo. A code already present in the form skips
        // generation, so an existing code is kept.
        if (StringUtils.isEmpty(oaFrameworkAgreementApplyUpForm.getContractCode()) && oaFrameworkAgreementApplyUpForm.getStatus() != 0 && null != oaFrameworkAgreementApplyUpForm.getAutoContractCode() && oaFrameworkAgreementApplyUpForm.getAutoContractCode() && "9".equals(entity.getCompanyId())) {
            entity.setContractCode(BillCustomizeUtils.getMJContractBill());
        }

        // 处理多级选择框
        if (StringUtils.isNotEmpty(oaFrameworkAgreementApplyUpForm.getCustomerAddress())) {
            List<String> addressList = JSON.parseArray(oaFrameworkAgreementApplyUpForm.getCustomerAddress(), String.class);
            if (!addressList.isEmpty()) {
                // 客户区域
                entity.setCustomerRegion(addressList.get(0));
                entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
            }
            if (addressList.size() > 1) {
                // 客户省
                entity.setCustomerProv(addressList.get(1));
                entity.setCustomerProvName(baseDataUtil.provinceData(entity.getCustomerProv()));
            }
            if (addressList.size() > 2) {
                // 客市
                entity.setCustomerCity(addressList.get(2));
                entity.setCustomerCityName(baseDataUtil.provinceData(entity.getCustomerCity()));
            }
        } else {
            // With no address input, all six region fields are set to empty strings, so the stored
            // values are overwritten instead of kept.
            entity.setCustomerRegion("");
            entity.setCustomerRegionName("");
            entity.setCustomerProv("");
            entity.setCustomerProvName("");
            entity.setCustomerCity("");
            entity.setCustomerCityName("");
        }
        // 人员多选存name
        if(!ObjectUtil.isEmpty(entity.getSalesId())){
            // Unlike the department and region fields, salesName is not cleared when salesId is
            // empty, so a previously stored name stays.
            entity.setSalesName(baseDataUtil.userSelectValue(entity.getSalesId()));
        }
        // 销售部门多选存name
        if(StringUtils.isNotEmpty(oaFrameworkAgreementApplyUpForm.getDepartmentTree())){
            List<String> list = JSON.parseArray(oaFrameworkAgreementApplyUpForm.getDepartmentTree(), String.class);
            if (!list.isEmpty()){
                entity.setDepartmentTreeName(baseDataUtil.comSelectValues(entity.getDepartmentTree()));
                // 销售第一协办人
                entity.setSalesDepartmentOne(list.get(0));
                entity.setSalesDepartmentOneName(baseDataUtil.comSelectValues(entity.getSalesDepartmentOne()));
                // 销售主责人
                entity.setSalesDepartment(list.get(list.size() - 1));
                entity.setSalesDepartmentName(baseDataUtil.comSelectValues(entity.getSalesDepartment()));
            }
        } else {
            // With no department tree, the tree name and both department id and name pairs are
            // blanked.
            entity.setDepartmentTreeName("");
            entity.setSalesDepartmentOne("");
            entity.setSalesDepartmentOneName("");
            entity.setSalesDepartment("");
            entity.setSalesDepartmentName("");
        }
        // 客户地址省份
        if(StringUtils.isNotEmpty(entity.getRegion())){
            entity.setRegionName(baseDataUtil.provinceData(entity.getRegion()));
        }else{
            // Empty region clears the stored region name as well.
            entity.setRegionName("");
        }

        // Copies the resolved values back from the entity into the form, as in insertInfo.
        BeanUtils.copyProperties(entity,oaFrameworkAgreementApplyUpForm);
        this.updateById(entity);
        // 回款修改， 删除回款记录，重新添加
        oaContractPaymentApplyService.deleteByContractId(entity.getId());
        List<OaContractPaymentApplyEntity> paymentList = oaFrameworkAgreementApplyUpForm.getPaymentList();
        paymentList.stream().forEach(payment -> {
            payment.setContractId(entity.getId());
            payment.setId(RandomUtil.uuId());
            // Same receivable rule as insertInfo: amount times ratio divided by 100 at scale 2,
            // skipped when either value is empty.
            if(!ObjectUtil.isEmpty(entity.getContractAmount()) && !ObjectUtil.isEmpty(payment.getPaymentRatio())) {
                String multiply = MathUtils.multiply(entity.getContractAmount()+"", payment.getPaymentRatio()+"");
                String divide = MathUtils.divide(multiply,"100",2);
                payment.setReceivableAmount(MathUtils.toBigDecimal(divide));
            }
        });
        oaContractPaymentApplyService.saveBatch(paymentList);
        // Products are deleted by contract id, and the submitted ones are then inserted again with
        // the ids they carry.
        oaContractProductApplyService.deleteByContractId(entity.getId());
        // 修改产品list
        List<OaContractProductApplyEntity> productList = oaFrameworkAgreementApplyUpForm.getProductList();
        if (CollectionUtil.isNotEmpty(productList)) {
            productList.stream().forEach(product -> {
                product.setContractId(entity.getId());
            });
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            oaContractProductApplyService.saveBatch(productEntityList);
        }
        // 删除合同附件重新添加
        oaAttachmentService.deleteByContractId(entity.getId(), AttachmentTypeEnum.FRAMEWORK_AGREEMENT.getType());
        // 合同附件相关
        List<OaAttachmentEntity> attachmentList = oaFrameworkAgreementApplyUpForm.getAttachmentList();
        // Only framework-agreement attachments were deleted above. An empty or missing list
        // therefore leaves the contract with no attachments of that type.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.stream().forEach(attach -> {
                attach.setId(RandomUtil.uuId());
                attach.setContractId(entity.getId());
                attach.setObjId(entity.getId());
                attach.setFileType(AttachmentTypeEnum.FRAMEWORK_AGREEMENT.getType());
            });
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);
        }
        // 框架协议表
        SaleFrameworkAgreementEntity framework = JsonUtil.getJsonToBean(entity, SaleFrameworkAgreementEntity.class);
        // The agreement row is overwritten by id from the apply entity. Neither enabledMark nor
        // status is set on this copy here.
        saleFrameworkAgreementService.updateById(framework);
        // 删除回款，重新添加
        rkContractPaymentService.deleteByContractId(oaFrameworkAgreementApplyUpForm.getId());
        List<RkContractPaymentEntity> rkContractPaymentList = JsonUtil.getJsonToList(paymentList, RkContractPaymentEntity.class);
        // Each Rk table is emptied by the form's id, which equals entity.getId(), and refilled
        // from the same lists just written to the OA tables.
        rkContractPaymentService.saveBatch(rkContractPaymentList);
        // 删除产品重新添加
        rkContractProductService.deleteByContractId(oaFrameworkAgreementApplyUpForm.getId());
        List<RkContractProductEntity> rkContractProductList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        // The product copies are converted from the submitted list, so they reuse the same ids as
        // the OA product rows.
        rkContractProductService.saveBatch(rkContractProductList);
        // 删除附件重新添加
        rkAttachmentService.deleteByContractId(oaFrameworkAgreementApplyUpForm.getId(), AttachmentTypeEnum.FRAMEWORK_AGREEMENT.getType());
        List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        // Only framework-agreement attachments were deleted from the Rk table above; this refills
        // them from the same list used for the OA table.
        rkAttachmentService.saveBatch(rkAttachmentList);
    }

    /**
     * Loads the apply by id and converts it to the info view object through JSON. appendVo then
     * adds display names and child lists.
     */
    @Override
    public OaFrameworkAgreementApplyInfoVO queryInfo(String id) {
        OaFrameworkAgreementApplyEntity entity = this.getInfo(id);
        OaFrameworkAgreementApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaFrameworkAgreementApplyInfoVO.class);

        appendVo(vo);
        return vo;
    }

    /**
     * 附加vo值
     *
     * @param vo
     */
    private void appendVo(OaFrameworkAgreementApplyInfoVO vo) {
        // 客户地址
        if (StringUtils.isNotEmpty(vo.getCustomerAddress())) {
            // The address name comes from the customerAddress code as stored on the apply.
            vo.setCustomerAddressName(baseDataUtil.provinceData(vo.getCustomerAddress()));
        }
        // 商机
        if (StringUtils.isNotEmpty(vo.getOpportunityId())) {
            // opportunityId is a comma-separated list of ids. The matching report names are joined
            // with commas in the order the query returns them, which need not be the id order. If
            // no report matches, the name stays unset.
            List<String> idList = Arrays.asList(vo.getOpportunityId().split(","));
            QueryWrapper<RkProjectReportingEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(RkProjectReportingEntity::getId, idList);
            List<RkProjectReportingEntity> reportingList = rkProjectReportingService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(reportingList)) {
                String opportunityName = reportingList.stream().map(RkProjectReportingEntity::getReportingProject).collect(Collectors.joining(","));
                vo.setOpportunityName(opportunityName);
            }
        }
        // 报价单
        String quotationPrefix = "";
        // The prefix is the quotation's serial number, or failing that the customer name on the
        // quotation's opportunity report. The quotation name is prefix, hyphen, quoting user's
        // display name: serial Q1 and user U give "Q1-U". An empty prefix gives "-U".
        if (StringUtils.isNotEmpty(vo.getQuotationId())) {
            SaleQuotationEntity quotation = saleQuotationService.getInfo(vo.getQuotationId());
            if (null != quotation) {
                if (StringUtils.isNotEmpty(quotation.getSerialNumber())) {
                    quotationPrefix = quotation.getSerialNumber();
                } else {
                    RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(quotation.getOpportunityId());
                    if (null != reporting && StringUtils.isNotEmpty(reporting.getCustomerId())) {
                        CrmCustomerEntity customer = crmCustomerService.getInfo(reporting.getCustomerId());
                        if (null != customer) {
                            quotationPrefix = customer.getName();
                        }
                    }
                }
                String userSelectValue = baseDataUtil.userSelectValue(quotation.getQuotationUser());
                String quotationName = quotationPrefix + "-" + userSelectValue;
                vo.setQuotationName(quotationName);
            }
        }
        // 利润预估表
        if (StringUtils.isNotEmpty(vo.getQuotationProfitId())) {
            // The profit name reuses the quotation prefix worked out above. With no quotation, or
            // no serial and no customer, the prefix is empty and the name starts with a bare
            // hyphen, such as "-U".
            SaleQuotationProfitEntity profit = saleQuotationProfitService.getInfo(vo.getQuotationProfitId());
            if (null != profit) {
                String userSelectValue = baseDataUtil.userSelectValue(profit.getSaleId());
                vo.setQuotationProfitName((quotationPrefix + "-" + userSelectValue));
            }
        }
        // 回款
        List<OaContractPaymentApplyEntity> paymentApplyEntityList = oaContractPaymentApplyService.getListByContractId(vo.getId());
        List<RkContractPaymentListVO> paymentList = JsonUtil.getJsonToList(paymentApplyEntityList, RkContractPaymentListVO.class);
        vo.setPaymentList(paymentList);
        // 附件
        List<OaAttachmentEntity> oaAttachmentEntityList = oaAttachmentService.getListByContractId(vo.getId());
        vo.setAttachmentList(oaAttachmentEntityList);
    }

    /**
     * Builds on queryInfo's result. It adds display names for the income type from product
     * categories, and for contract type, industry and stamp type from the dictionary codes
     * frameworkContractType, industryType and stampType.
     */
    @Override
    public OaFrameworkAgreementApplyInfoVO detailInfo(String id) {
        OaFrameworkAgreementApplyEntity entity = this.getInfo(id);
        OaFrameworkAgreementApplyInfoVO vo = JsonUtil.getJsonToBean(entity, OaFrameworkAgreementApplyInfoVO.class);

        appendVo(vo);
        // 收入分类
        vo.setIncomeTypeName(crmProductCategoryService.getNameByIds(vo.getIncomeType()));
        // 设置合同类型为详情页面处理
        vo.setContractTypeName(baseDataUtil.getDictName(vo.getContractType(),"frameworkContractType"));
        // 所属行业
        vo.setIndustryTypeName(baseDataUtil.getDictName(vo.getIndustryType(),"industryType"));
        // 印花税类型
        vo.setIsStampTypeName(baseDataUtil.getDictName(vo.getIsStampType(),"stampType"));

        return vo;
    }


    /**
     * The workflow is deleted only when a submitted task exists for this id. A WorkFlowException
     * goes to the caller before any record is removed. The apply row, its payments and
     * products, and the agreement row sharing the id are removed.
     */
    @Override
    public void removeInfo(OaFrameworkAgreementApplyEntity oaFrameworkAgreementApplyEntity) throws WorkFlowException {
        // 撤回删除工作流程
        String id = oaFrameworkAgreementApplyEntity.getId();
        // Only the id and status columns of a submitted task are fetched, and the task is used
        // only to check whether one exists.
        FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
        if (taskEntity != null) {
            FlowUtil.delete(id);
        }
        // 删除框架协议申请
        this.delete(oaFrameworkAgreementApplyEntity);
        // Payments and products are found by contract id, which is the apply's own id.
        oaContractPaymentApplyService.deleteByContractId(id);
        oaContractProductApplyService.deleteByContractId(id);
        // 删除框架协议表
        saleFrameworkAgreementService.delete(id);
    }

    /**
     * Workflow callback that maps the flow's enableMark onto the status of the sale agreement
     * sharing this id. The status starts as under audit. It becomes approved for 2, cancel for 3
     * or 6, and refuse for 5 only when rejectAgreeStep is "0". Any other value stays under audit:
     * for example, 5 with step "1" stores AUDIT.
     */
    @Override
    @FlowCallBackMethod(fullName = "框架协议申请回调")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        SaleFrameworkAgreementEntity entity = saleFrameworkAgreementService.getById(id);
        if (null != entity) {
            entity.setStatus(FrameworkAgreementStatusEnum.AUDIT.getStatus());
            // ObjectUtil.equal compares the boxed mark, so a null enableMark matches no case and
            // leaves the status under audit.
            if (ObjectUtil.equal(enableMark,2)) {
                entity.setStatus(FrameworkAgreementStatusEnum.APPROVED.getStatus());
            } else if (ObjectUtil.equal(enableMark,3) || ObjectUtil.equal(enableMark,6)) {
                entity.setStatus(FrameworkAgreementStatusEnum.CANCEL.getStatus());
            } else if (ObjectUtil.equal(enableMark,5) && "0".equals(model.getRejectAgreeStep())) {
                entity.setStatus(FrameworkAgreementStatusEnum.REFUSE.getStatus());
            }
            // The result of the agreement update is returned to the workflow.
            return saleFrameworkAgreementService.updateById(entity);
        }
        // If no agreement exists for the id, nothing is written and the callback still reports
        // success.
        return true;
    }

}
