/*
 * Manages no-contract application records through MyBatis-Plus and mirrors each one into parallel
 * tables: the sale no-contract record, the customer link tables, contract products and
 * attachments, and purchase plans. insertContractApply saves the application first and then copies
 * its id into the child rows, so the mirrored rows share that key. editContractApply rewrites the
 * same set by deleting child rows and inserting them again. The workflow engine calls
 * updateEnableMarkById to move the sale no-contract status when an approval result arrives.
 * generateCode builds a contract number from a per-type prefix and writes it to a pair of tables
 * chosen by type, while getList and getTypeList page or list applications filtered by name and
 * code.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.constant.ContractConstant;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProductEntity;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.entity.SaleNoContractEntity;
import com.zenrelix.contract.service.OaContractCustomerService;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.service.RkContractProductService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.contract.service.SaleContractCustomerService;
import com.zenrelix.contract.service.SaleNoContractService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.SaleNoContractStatusEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.entity.OaNoContractApplyEntity;
import com.zenrelix.oa.mapper.OaNoContractApplyMapper;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyCrForm;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyPagination;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaContractProductApplyService;
import com.zenrelix.oa.service.OaNoContractApplyService;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;
import com.zenrelix.purchase.service.OaContractPurchasePlanService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.utils.BillCustomizeUtils;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 无合同申请单
 *
 */
@Service
public class OaNoContractApplyServiceImpl extends ServiceImpl<OaNoContractApplyMapper, OaNoContractApplyEntity> implements OaNoContractApplyService {

    /**
     * Supplies the logged-in user; insertContractApply takes the creator's company from that
     * user's organize id.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Turns region codes into display names and issues the running bill number that generateCode
     * appends to its prefix.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    /**
     * Looks up a saler's company and stores the sale no-contract row that mirrors each application
     * under the same id.
     */
    @Autowired
    private SaleNoContractService saleNoContractService;

    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * Contract product and attachment tables receive copies of the application's products and
     * no-contract attachments, keeping the ids assigned to the application rows.
     */
    @Autowired
    private RkContractProductService rkContractProductService;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private OaContractCustomerService oaContractCustomerService;
    @Autowired
    private SaleContractCustomerService saleContractCustomerService;
    /**
     * These two back generateCode for types "0" and "1", which update rows carrying the same id in
     * both tables.
     */
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    /**
     * Holds purchase plans keyed by no-contract id; the approval callback reads them back by that
     * id.
     */
    @Autowired
    private OaContractPurchasePlanService oaContractPurchasePlanService;

    /**
     * Adds a substring match on contract name and one on contract code, each only when its filter
     * is non-empty, so an empty filter set matches every row; the query is then sorted and one
     * page is fetched.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<OaNoContractApplyEntity> getList(OaNoContractApplyPagination oaNoContractApplyPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaNoContractApplyNum = 0;
        QueryWrapper<OaNoContractApplyEntity> oaNoContractApplyQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(oaNoContractApplyPagination.getContractName())){
            oaNoContractApplyNum++;
            oaNoContractApplyQueryWrapper.lambda().like(OaNoContractApplyEntity::getContractName,oaNoContractApplyPagination.getContractName());
        }
        if (StringUtils.isNotEmpty(oaNoContractApplyPagination.getContractCode())){
            oaNoContractApplyNum++;
            oaNoContractApplyQueryWrapper.lambda().like(OaNoContractApplyEntity::getContractCode,oaNoContractApplyPagination.getContractCode());
        }
        // AllIdList is empty in this method, so no id restriction is added to the query.
        if (AllIdList.size()>0){
            oaNoContractApplyQueryWrapper.lambda().in(OaNoContractApplyEntity::getId,AllIdList);
        }
        if(StringUtils.isEmpty(oaNoContractApplyPagination.getSidx())){
            oaNoContractApplyQueryWrapper.lambda().orderByDesc(OaNoContractApplyEntity::getId);
        } else {
            try {
                String sidx = oaNoContractApplyPagination.getSidx();
                OaNoContractApplyEntity oaNoContractApplyEntity = new OaNoContractApplyEntity();
                // sidx names a field declared on OaNoContractApplyEntity that carries
                // @TableField. An unknown field, one without @TableField or a missing sort is
                // printed, and the query falls back to the default by id.
                Field declaredField = oaNoContractApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // The direction is ascending only when sort equals "asc" ignoring case; any other
                // text, such as "desc" or "up", sorts descending. The column used is the
                // annotation's value, not the Java field name.
                oaNoContractApplyQueryWrapper = "asc".equals(oaNoContractApplyPagination.getSort().toLowerCase()) ? oaNoContractApplyQueryWrapper.orderByAsc(value) : oaNoContractApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaNoContractApplyQueryWrapper.lambda().orderByDesc(OaNoContractApplyEntity::getId);
            }
        }
        // total stays 0 here, so this branch always runs and the page is fetched; the empty-list
        // return below needs a positive total with an empty AllIdList.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // currentPage and pageSize go straight into the Page; the page call fills in that
            // page's records and the count of all matching rows.
            Page<OaNoContractApplyEntity> page = new Page<>(oaNoContractApplyPagination.getCurrentPage(), oaNoContractApplyPagination.getPageSize());
            IPage<OaNoContractApplyEntity> userIPage = this.page(page, oaNoContractApplyQueryWrapper);
            // setData receives the page's records and the count across all pages, and its result
            // is what the caller gets.
            return oaNoContractApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaNoContractApplyEntity> list = new ArrayList<>();
        return oaNoContractApplyPagination.setData(list, list.size());
    }

    /**
     * Applies the same filters and ordering as getList; dataType chooses between one page and
     * every matching row.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<OaNoContractApplyEntity> getTypeList(OaNoContractApplyPagination oaNoContractApplyPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaNoContractApplyNum = 0;
        QueryWrapper<OaNoContractApplyEntity> oaNoContractApplyQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(oaNoContractApplyPagination.getContractName())){
            oaNoContractApplyNum++;
            oaNoContractApplyQueryWrapper.lambda().like(OaNoContractApplyEntity::getContractName,oaNoContractApplyPagination.getContractName());
        }
        if (StringUtils.isNotEmpty(oaNoContractApplyPagination.getContractCode())){
            oaNoContractApplyNum++;
            oaNoContractApplyQueryWrapper.lambda().like(OaNoContractApplyEntity::getContractCode,oaNoContractApplyPagination.getContractCode());
        }
        if (AllIdList.size()>0){
            oaNoContractApplyQueryWrapper.lambda().in(OaNoContractApplyEntity::getId,AllIdList);
        }
        if(StringUtils.isEmpty(oaNoContractApplyPagination.getSidx())){
            oaNoContractApplyQueryWrapper.lambda().orderByDesc(OaNoContractApplyEntity::getId);
        } else {
            try {
                String sidx = oaNoContractApplyPagination.getSidx();
                OaNoContractApplyEntity oaNoContractApplyEntity = new OaNoContractApplyEntity();
                Field declaredField = oaNoContractApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaNoContractApplyQueryWrapper = "asc".equals(oaNoContractApplyPagination.getSort().toLowerCase()) ? oaNoContractApplyQueryWrapper.orderByAsc(value) : oaNoContractApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaNoContractApplyQueryWrapper.lambda().orderByDesc(OaNoContractApplyEntity::getId);
            }
        }
        // Only the exact string "0" pages the result; null or any other value takes the unpaged
        // list, which ignores currentPage and pageSize and never calls setData.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaNoContractApplyEntity> page = new Page<>(oaNoContractApplyPagination.getCurrentPage(), oaNoContractApplyPagination.getPageSize());
                IPage<OaNoContractApplyEntity> userIPage = this.page(page, oaNoContractApplyQueryWrapper);
                return oaNoContractApplyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaNoContractApplyEntity> list = new ArrayList<>();
            return oaNoContractApplyPagination.setData(list, list.size());
        } else {
            return this.list(oaNoContractApplyQueryWrapper);
        }
    }

    /**
     * Fetches by primary key through a query wrapper; an id with no row gives null.
     */
    @Override
    public OaNoContractApplyEntity getInfo(String id) {
        QueryWrapper<OaNoContractApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaNoContractApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaNoContractApplyEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites any id already on the entity, so the row updated is the one named
     * by the caller.
     */
    @Override
    public boolean update(String id, OaNoContractApplyEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaNoContractApplyEntity entity) {
        // A null entity is ignored; otherwise the row is removed by its id.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    /**
     * Order matters here: address names and the optional generated code are set before save, the
     * saved entity is copied back onto the form so later steps read its final values, and only
     * then are child rows and mirror rows written with the entity id.
     */
    @Override
    public void insertContractApply(OaNoContractApplyCrForm oaNoContractApplyCrForm) throws DataException {
        // 请求参数转实体
        OaNoContractApplyEntity entity = JsonUtil.getJsonToBean(oaNoContractApplyCrForm, OaNoContractApplyEntity.class);
        // The creator's company comes from the logged-in user, while the saler's company is looked
        // up from salerId.
        entity.setCreatorCompanyId(userProvider.get().getOrganizeId());
        entity.setSalerCompanyId(saleNoContractService.getUserCompanyId(entity.getSalerId()));
        // customerAddress is a JSON array of codes ordered region, province, city; each position
        // present is stored with its name from provinceData. For a two-element array, region and
        // province are set and the city fields keep whatever the form carried.
        if(StringUtils.isNotEmpty(oaNoContractApplyCrForm.getCustomerAddress())){
            List<String> addressList = JSON.parseArray(oaNoContractApplyCrForm.getCustomerAddress(),String.class);
            if(!addressList.isEmpty()){
                entity.setCustomerRegion(addressList.get(0));
                entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
            }
            if(addressList.size()>1){
                entity.setCustomerProv(addressList.get(1));
                entity.setCustomerProvName(baseDataUtil.provinceData(entity.getCustomerProv()));
            }
            if(addressList.size()>2){
                entity.setCustomerCity(addressList.get(2));
                entity.setCustomerCityName(baseDataUtil.provinceData(entity.getCustomerCity()));
            }
        }
        // The resolved names are written back to the form as well as the entity.
        oaNoContractApplyCrForm.setCustomerRegionName(entity.getCustomerRegionName());
        oaNoContractApplyCrForm.setCustomerProvName(entity.getCustomerProvName());
        oaNoContractApplyCrForm.setCustomerCityName(entity.getCustomerCityName());
        // customerIds is passed as one string; the service writes the link rows for the id the
        // entity holds at this point.
        if(StringUtils.isNotEmpty(entity.getCustomerIds())){
            oaContractCustomerService.insertListByCustomerIds(entity.getId(), entity.getCustomerIds());
        }
        // A code is generated only when all of these hold: no code was entered, status is not 0 (0
        // is saved as a draft below), autoContractCode is true and companyId is "9". An empty code
        // with status 1, auto true and company "9" becomes "AC-" plus the next bill; the same
        // request with company "3" keeps its empty code.
        if(StringUtils.isEmpty(oaNoContractApplyCrForm.getContractCode()) && oaNoContractApplyCrForm.getStatus() != 0 &&
                null != oaNoContractApplyCrForm.getAutoContractCode() && oaNoContractApplyCrForm.getAutoContractCode() &&
                "9".equals(entity.getCompanyId())){
            entity.setContractCode("AC-" + BillCustomizeUtils.getMJContractBill());
        }


        this.save(entity);
        // Copying back gives the form the saved entity's values, including any generated code,
        // which the purchase plans below then copy.
        BeanUtils.copyProperties(entity, oaNoContractApplyCrForm);

        // 产品清单
        List<OaContractProductApplyEntity> productList = oaNoContractApplyCrForm.getProductList();
        if (CollectionUtil.isNotEmpty(productList)) {
            // Each product gets a fresh id and points at the application; the same list, with
            // these ids, is saved again as contract products further down.
            productList.stream().forEach(e->{
                e.setId(RandomUtil.uuId());
                e.setContractId(entity.getId());
            });

            // 保存产品清单
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            oaContractProductApplyService.saveBatch(productEntityList);
        }

        // 审批附件
        List<OaAttachmentEntity> attachmentList = oaNoContractApplyCrForm.getAttachmentList();
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Attachments are tagged with the no-contract file type and tied to the application
            // through both contractId and objId; editContractApply later deletes by that id and
            // type.
            attachmentList.stream().forEach(e->{
                e.setId(RandomUtil.uuId());
                e.setContractId(entity.getId());
                e.setObjId(entity.getId());
                e.setFileType(AttachmentTypeEnum.NO_CONTRACT_TYPE.getType());
            });
            // 保存审批附件
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);
        }

        // 保存到无合同表，无合同客户关系表
        SaleNoContractEntity saleNoContractEntity = JsonUtil.getJsonToBean(entity, SaleNoContractEntity.class);
        // A new mirror starts with flowStatus -1 and deleteFlag "0"; the approval callback later
        // replaces flowStatus with the engine's result.
        saleNoContractEntity.setFlowStatus(-1);
        saleNoContractEntity.setDeleteFlag("0");
        // Status 0 saves a draft; every other status puts the mirror into review.
        if(oaNoContractApplyCrForm.getStatus() == 0){
            saleNoContractEntity.setStatus(SaleNoContractStatusEnum.DRAFT_STATUS.getStatus());
        }else {
            saleNoContractEntity.setStatus(SaleNoContractStatusEnum.AUDIT_STATUS.getStatus());
        }
        saleNoContractService.save(saleNoContractEntity);

        if(StringUtils.isNotEmpty(saleNoContractEntity.getCustomerIds())){
            saleContractCustomerService.insertListByCustomerIds(saleNoContractEntity.getId(), saleNoContractEntity.getCustomerIds());
        }

        // 保存合同产品清单
        List<RkContractProductEntity> rkContractProductList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        rkContractProductService.saveBatch(rkContractProductList);

        // 保存合同审批附件
        List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        rkAttachmentService.saveBatch(rkAttachmentList);

        //无合同采购计划表
        List<OaContractPurchasePlanEntity> purchasePlanList = oaNoContractApplyCrForm.getPurchasePlanList();
        // Plans are saved only when the form sends some; each takes the saler's company plus the
        // form's code, name, customer and saler, and is tied to the application by noContractId.
        if(ObjectUtil.isNotEmpty(purchasePlanList)){
            for(OaContractPurchasePlanEntity p : purchasePlanList){
                p.setNoContractId(entity.getId());
                p.setId(RandomUtil.uuId());
                p.setCompanyId(entity.getSalerCompanyId());
                p.setContractCode(oaNoContractApplyCrForm.getContractCode());
                p.setContractName(oaNoContractApplyCrForm.getContractName());
                p.setCustomerId(oaNoContractApplyCrForm.getCustomerId());
                p.setSalerId(oaNoContractApplyCrForm.getSalerId());
            }
            oaContractPurchasePlanService.saveBatch(purchasePlanList);
        }

    }

    /**
     * Rewrites an existing application and its mirrored tables; child rows are not compared but
     * deleted by the application id and inserted again from the form, so any row left out of the
     * form is gone afterwards.
     */
    @Override
    public void editContractApply(OaNoContractApplyUpForm oaNoContractApplyUpForm) throws DataException {
        OaNoContractApplyEntity entity = JsonUtil.getJsonToBean(oaNoContractApplyUpForm, OaNoContractApplyEntity.class);
        // The saler's company is looked up again, so changing salerId moves the application and
        // its new purchase plans to that saler's company.
        entity.setSalerCompanyId(saleNoContractService.getUserCompanyId(entity.getSalerId()));
        // Same auto-code rule as on creation; an application that already has a code keeps it.
        if(StringUtils.isEmpty(oaNoContractApplyUpForm.getContractCode()) && oaNoContractApplyUpForm.getStatus() != 0 &&
                null != oaNoContractApplyUpForm.getAutoContractCode() && oaNoContractApplyUpForm.getAutoContractCode() &&
                "9".equals(entity.getCompanyId())) {
            entity.setContractCode("AC-" + BillCustomizeUtils.getMJContractBill());
        }
        if(StringUtils.isNotEmpty(oaNoContractApplyUpForm.getCustomerAddress())){
            List<String> addressList = JSON.parseArray(oaNoContractApplyUpForm.getCustomerAddress(),String.class);
            if(!addressList.isEmpty()){
                entity.setCustomerRegion(addressList.get(0));
                entity.setCustomerRegionName(baseDataUtil.provinceData(entity.getCustomerRegion()));
            }
            if(addressList.size()>1){
                entity.setCustomerProv(addressList.get(1));
                entity.setCustomerProvName(baseDataUtil.provinceData(entity.getCustomerProv()));
            }
            if(addressList.size()>2){
                entity.setCustomerCity(addressList.get(2));
                entity.setCustomerCityName(baseDataUtil.provinceData(entity.getCustomerCity()));
            }
        }else {
            // With no address sent, all six region fields are set to empty strings so the update
            // writes blanks over the stored address.
            entity.setCustomerRegion("");
            entity.setCustomerRegionName("");
            entity.setCustomerProv("");
            entity.setCustomerProvName("");
            entity.setCustomerCity("");
            entity.setCustomerCityName("");
        }
        oaNoContractApplyUpForm.setCustomerRegionName(entity.getCustomerRegionName());
        oaNoContractApplyUpForm.setCustomerProvName(entity.getCustomerProvName());
        oaNoContractApplyUpForm.setCustomerCityName(entity.getCustomerCityName());
        // 处理合同客户字段到合同客户关系表
        oaContractCustomerService.removeByContractId(entity.getId());
        // The links were cleared just before, so an empty customerIds leaves the application with
        // no customer links.
        if(StringUtils.isNotEmpty(entity.getCustomerIds())){
            oaContractCustomerService.insertListByCustomerIds(entity.getId(), entity.getCustomerIds());
        }
        // The entity's id comes from the form; copying back afterwards keeps the form's code and
        // names in step with what was written.
        this.updateById(entity);
        BeanUtils.copyProperties(entity, oaNoContractApplyUpForm);
        // 先删除后新增
        oaContractProductApplyService.deleteByContractId(oaNoContractApplyUpForm.getId());
        // 产品清单
        List<OaContractProductApplyEntity> productList = oaNoContractApplyUpForm.getProductList();
        if (CollectionUtil.isNotEmpty(productList)) {
            productList.stream().forEach(e->{
                e.setId(RandomUtil.uuId());
                e.setContractId(oaNoContractApplyUpForm.getId());
            });

            // 保存产品清单
            List<OaContractProductApplyEntity> productEntityList = JsonUtil.getJsonToList(productList, OaContractProductApplyEntity.class);
            oaContractProductApplyService.saveBatch(productEntityList);
        }

        // 先删除后新增
        oaAttachmentService.deleteByContractId(oaNoContractApplyUpForm.getId(), AttachmentTypeEnum.NO_CONTRACT_TYPE.getType());
        // 审批附件
        List<OaAttachmentEntity> attachmentList = oaNoContractApplyUpForm.getAttachmentList();
        // Only attachments of the no-contract type were deleted, so attachments of other types
        // under the same id survive the edit.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.stream().forEach(e->{
                e.setId(RandomUtil.uuId());
                e.setContractId(entity.getId());
                e.setObjId(entity.getId());
                e.setFileType(AttachmentTypeEnum.NO_CONTRACT_TYPE.getType());
            });

            // 保存审批附件
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);
        }

        // 无合同表
        SaleNoContractEntity saleNoContractEntity = JsonUtil.getJsonToBean(entity, SaleNoContractEntity.class);
        // The mirror shares the application's id, so this updates the row insertContractApply
        // saved alongside it.
        saleNoContractService.updateById(saleNoContractEntity);

        // 保存合同客户关系表
        saleContractCustomerService.removeByContractId(saleNoContractEntity.getId());
        if(StringUtils.isNotEmpty(saleNoContractEntity.getCustomerIds())){
            saleContractCustomerService.insertListByCustomerIds(saleNoContractEntity.getId(), saleNoContractEntity.getCustomerIds());
        }

        // 先删除后新增
        rkContractProductService.deleteByContractId(oaNoContractApplyUpForm.getId());
        // 保存合同产品清单
        List<RkContractProductEntity> rkContractProductList = JsonUtil.getJsonToList(productList, RkContractProductEntity.class);
        // The contract product rows reuse the fresh ids just given to the application products.
        rkContractProductService.saveBatch(rkContractProductList);

        // 先删除后新增
        rkAttachmentService.deleteByContractId(oaNoContractApplyUpForm.getId(), AttachmentTypeEnum.NO_CONTRACT_TYPE.getType());
        // 保存合同审批附件
        List<RkAttachmentEntity> rkAttachmentList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
        rkAttachmentService.saveBatch(rkAttachmentList);

        //删除计划重新添加
        oaContractPurchasePlanService.deleteByNoContractId(entity.getId());

        // Plans were deleted by noContractId above; a form that sends none leaves the application
        // without plans.
        List<OaContractPurchasePlanEntity> purchasePlanList = oaNoContractApplyUpForm.getPurchasePlanList();
        if(ObjectUtil.isNotEmpty(purchasePlanList)){
            for(OaContractPurchasePlanEntity p : purchasePlanList){
                p.setNoContractId(entity.getId());
                p.setId(RandomUtil.uuId());
                p.setCompanyId(entity.getSalerCompanyId());
                p.setContractCode(oaNoContractApplyUpForm.getContractCode());
                p.setContractName(oaNoContractApplyUpForm.getContractName());
                p.setCustomerId(oaNoContractApplyUpForm.getCustomerId());
                p.setSalerId(oaNoContractApplyUpForm.getSalerId());
            }
            oaContractPurchasePlanService.saveBatch(purchasePlanList);
        }
    }

    /**
     * 审核回调
     *
     * @param id 无合同id
     * @param enableMark 参数
     * @param model 流程信息
     * @return 是否更新成功
     */
    @Override
    @FlowCallBackMethod(fullName = "无合同申请回调")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        // flowStatus always takes enableMark, and status starts from review. Traced: 2 gives the
        // unrecognized status, 3 or 6 gives cancelled, 5 gives refused only when rejectAgreeStep
        // is "0"; 5 with another step, or any other value, stays in review. ObjectUtil.equal
        // accepts a null enableMark, which matches no case.
        SaleNoContractEntity saleNoContractEntity = saleNoContractService.getById(id);
        saleNoContractEntity.setFlowStatus(enableMark);
        saleNoContractEntity.setStatus(SaleNoContractStatusEnum.AUDIT_STATUS.getStatus());
        if (ObjectUtil.equal(enableMark, 2)) {
            saleNoContractEntity.setStatus(SaleNoContractStatusEnum.UNRECOGNIZED_STATUS.getStatus());
            // The plans stored under this id by insertContractApply or editContractApply are read
            // back and handed to insertPlan.
            List<OaContractPurchasePlanEntity> planList = oaContractPurchasePlanService.getPlanListByNoContractId(id);
             oaContractPurchasePlanService.insertPlan(planList);
        } else if(ObjectUtil.equal(enableMark, 3) || ObjectUtil.equal(enableMark, 6)){
            saleNoContractEntity.setStatus(SaleNoContractStatusEnum.CANCEL_STATUS.getStatus());
        } else if(ObjectUtil.equal(enableMark, 5) && "0".equals(model.getRejectAgreeStep())){
            saleNoContractEntity.setStatus(SaleNoContractStatusEnum.REFUSE_STATUS.getStatus());
        }
        return saleNoContractService.updateById(saleNoContractEntity);
    }

    /**
     * type picks the source record, "0" the contract review, "1" the contract and "2" the sale
     * no-contract record; that record's contract type and company decide the number.
     */
    @Override
    public void generateCode(String type, String id) throws DataException {
        // These stay empty when the type is unknown or the record is missing, which leads to the
        // failure at the end.
        String contractType = "";
        String companyId = "";
        switch (type){
            case "0":
                // 合同审批
                RkContractVerifyEntity contractVerify = rkContractVerifyService.getInfo(id);
                if(null != contractVerify){
                    contractType = contractVerify.getContractType();
                    companyId = contractVerify.getCompanyId();
                }
                break;
            case "1":
                // 合同
                RkContractEntity contract = rkContractService.getInfo(id);
                if(null != contract){
                    contractType = contract.getContractType();
                    companyId = contract.getCompanyId();
                }
                break;
            case "2":
                // 无合同申请
                SaleNoContractEntity saleNoContract = saleNoContractService.getInfo(id);
                if(null != saleNoContract){
                    contractType = saleNoContract.getContractType();
                    companyId = saleNoContract.getCompanyId();
                }
                break;
            default:
                break;
        }

        String billNo = "";
        // Only companyId "3" has a numbering rule here; for any other company billNo stays empty
        // and the method throws.
        if("3".equals(companyId)){
            // 按合同类型前缀生成编号
            if(!ContractConstant.contractTypeBillPre.containsKey(contractType)){
                throw new DataException("该合同类型无编号规则，生成失败");
            }
            String billNoPre = ContractConstant.contractTypeBillPre.get(contractType);
            billNo =  baseDataUtil.getBillNumber("jCContractCode", false);
            // With prefix "P" and drawn number "N", types "0" and "1" get "PN" and type "2" gets
            // "PNW".
            billNo = billNoPre + billNo;
            if("2".equals(type)) {
                billNo = billNo + "W";
            }
        }
        if(StringUtils.isNotEmpty(billNo)){
            switch (type){
                // Types "0" and "1" both write the number to the review row and the contract row
                // with this id, so the two agree whichever one was the source.
                case "0":
                    UpdateWrapper<RkContractVerifyEntity> wrapper = new UpdateWrapper();
                    wrapper.lambda().set(RkContractVerifyEntity::getContractCode, billNo);
                    wrapper.lambda().eq(RkContractVerifyEntity::getId, id);
                    rkContractVerifyService.update(wrapper);

                    UpdateWrapper<RkContractEntity> updateWrapper = new UpdateWrapper();
                    updateWrapper.lambda().set(RkContractEntity::getContractCode, billNo);
                    updateWrapper.lambda().eq(RkContractEntity::getId, id);
                    rkContractService.update(updateWrapper);
                    break;
                case "1":
                    UpdateWrapper<RkContractVerifyEntity> verifyWrapper = new UpdateWrapper();
                    verifyWrapper.lambda().set(RkContractVerifyEntity::getContractCode, billNo);
                    verifyWrapper.lambda().eq(RkContractVerifyEntity::getId, id);
                    rkContractVerifyService.update(verifyWrapper);

                    UpdateWrapper<RkContractEntity> contractWrapper = new UpdateWrapper();
                    contractWrapper.lambda().set(RkContractEntity::getContractCode, billNo);
                    contractWrapper.lambda().eq(RkContractEntity::getId, id);
                    rkContractService.update(contractWrapper);
                    break;
                // Type "2" updates the application and its mirror by the same id, since
                // insertContractApply built the mirror from the saved application.
                case "2":
                    UpdateWrapper<OaNoContractApplyEntity> noContractApplyWrapper = new UpdateWrapper();
                    noContractApplyWrapper.lambda().set(OaNoContractApplyEntity::getContractCode, billNo);
                    noContractApplyWrapper.lambda().eq(OaNoContractApplyEntity::getId, id);
                    this.update(noContractApplyWrapper);

                    UpdateWrapper<SaleNoContractEntity> noContractWrapper = new UpdateWrapper();
                    noContractWrapper.lambda().set(SaleNoContractEntity::getContractCode, billNo);
                    noContractWrapper.lambda().eq(SaleNoContractEntity::getId, id);
                    saleNoContractService.update(noContractWrapper);
                    break;
                default:
                    break;
            }
        } else {
            // Reached when no number was built: a company other than "3", an unknown type or a
            // missing record.
            throw new DataException("未设置编号生成规则，生成失败");
        }
    }

}
