/*
 * Serves supplier-application records through MyBatis-Plus. getList and getTypeList build a
 * QueryWrapper from the pagination filters and sort field, then either page through the table or
 * return every match. updateForm replaces an application's license, honest and other attachments
 * before overwriting the application row. updateEnableMarkById handles workflow form data: when
 * the mark is 2 and the form is flagged new, CoverSupplier maps the form to a SupplierEntity,
 * which supplierService saves. Any supplierResult in the form is then written back to the
 * application.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.database.model.DataSourceModel;
import com.zenrelix.common.database.plugins.DynamicSourceGeneratorInterface;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaSupplierApplyEntity;
import com.zenrelix.oa.mapper.OaSupplierApplyMapper;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyPagination;
import com.zenrelix.oa.model.oaSupplierApply.OaSupplierApplyUpForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaSupplierApplyService;
import com.zenrelix.supplier.entity.SupplierEntity;
import com.zenrelix.supplier.service.SupplierService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * OA供应商申请
 */
@Service
public class OaSupplierApplyServiceImpl extends ServiceImpl<OaSupplierApplyMapper, OaSupplierApplyEntity> implements OaSupplierApplyService, DynamicSourceGeneratorInterface {

    /**
     * Supplies the current user; getList reads its administrator flag to decide whether
     * data-permission conditions are fetched.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Stores attachment rows keyed by application id and file type; updateForm deletes and
     * re-saves them.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;
    /**
     * Returns the data-permission condition for a menu and the oa_supplier_apply table, used by
     * getList for non-administrators.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Receives the supplier built in updateEnableMarkById when a new-supplier form reaches mark 2.
     */
    @Autowired
    private SupplierService supplierService;

    /**
     * Returns one page of applications matching the filters. The page query supplies the records
     * and the total, which setData stores on the pagination object.
     */
    @Override
    public List<OaSupplierApplyEntity> getList(OaSupplierApplyPagination oaSupplierApplyPagination) {
        QueryWrapper<OaSupplierApplyEntity> erpSupplierApplyQueryWrapper = new QueryWrapper<>();
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int erpSupplierApplyNum = 0;
        boolean pcPermission = true;
        boolean appPermission = false;
        // The client kind comes from the jsbos-origin header, and only the exact value pc selects
        // the PC permission branch.
        boolean isPc =  ServletUtils.getHeader("jsbos-origin").equals("pc") ? true : false;
        QueryWrapper<OaSupplierApplyEntity> oaSupplierApplyEntityQueryWrapper = new QueryWrapper<>();
        //查看权限
        if(isPc){
            // Non-administrators on PC get the permission condition for the menu. An empty
            // condition means nothing is visible, so an empty list returns before any query runs.
            if(pcPermission && !userProvider.get().getIsAdministrator()){
                Object oaSupplierApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(erpSupplierApplyQueryWrapper,oaSupplierApplyPagination.getMenuId(),"oa_supplier_apply"));
                if( ObjectUtil.isEmpty(oaSupplierApplyObj)){
                    return new ArrayList<>();
                }
                oaSupplierApplyEntityQueryWrapper = (QueryWrapper<OaSupplierApplyEntity>) oaSupplierApplyObj;
                ++erpSupplierApplyNum;
            }
        }
        if(!isPc){
            if(appPermission && !userProvider.get().getIsAdministrator()){
                Object oaSupplierApplyObj = authorizeService.getCondition(new AuthorizeConditionModel(erpSupplierApplyQueryWrapper,oaSupplierApplyPagination.getMenuId(),"oa_supplier_apply"));
                if( ObjectUtil.isEmpty(oaSupplierApplyObj)){
                    return new ArrayList<>();
                }
                oaSupplierApplyEntityQueryWrapper = (QueryWrapper<OaSupplierApplyEntity>) oaSupplierApplyObj;
                ++erpSupplierApplyNum;
            }
        }
        //供应商名称
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSupplierName())){
            ++erpSupplierApplyNum;
            // Name, supplier code and social credit code filters use LIKE substring matching. Each
            // is added only when its value is non-empty, so blank filters do not restrict the
            // result.
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSupplierName,oaSupplierApplyPagination.getSupplierName());
        }
        //供应商编码
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSupplierCode())){
            ++erpSupplierApplyNum;
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSupplierCode,oaSupplierApplyPagination.getSupplierCode());
        }
        //公司
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getCompanyId())){
            ++erpSupplierApplyNum;
            // Company id must match exactly, unlike the text filters around it.
            erpSupplierApplyQueryWrapper.lambda().eq(OaSupplierApplyEntity::getCompanyId,oaSupplierApplyPagination.getCompanyId());
        }
        //统一社会信用代码
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSocialCode())){
            ++erpSupplierApplyNum;
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSocialCode,oaSupplierApplyPagination.getSocialCode());
        }


        if(AllIdList.size() > 0){
            erpSupplierApplyQueryWrapper.lambda().in(OaSupplierApplyEntity::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(oaSupplierApplyPagination.getSidx())){
            // With no sort field given, rows come newest-first by descending id.
            erpSupplierApplyQueryWrapper.lambda().orderByDesc(OaSupplierApplyEntity::getId);
        }else{
            try {
                String sidx = oaSupplierApplyPagination.getSidx();
                OaSupplierApplyEntity oaSupplierApplyEntity = new OaSupplierApplyEntity();
                // sidx names a Java field of the entity, and reflection reads that field's
                // @TableField value as the column name. For example, a field annotated
                // @TableField("x") sorts by column x.
                Field declaredField = oaSupplierApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                com.baomidou.mybatisplus.annotation.TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // Only the sort value asc, in any letter case, sorts ascending; every other
                // non-null value sorts descending.
                erpSupplierApplyQueryWrapper = "asc".equals(oaSupplierApplyPagination.getSort().toLowerCase())?erpSupplierApplyQueryWrapper.orderByAsc(value):erpSupplierApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Several cases land here and fall back to descending id order: an unknown field
                // name, a field without @TableField (null annotation) or a null sort value.
                e.printStackTrace();
                erpSupplierApplyQueryWrapper.lambda().orderByDesc(OaSupplierApplyEntity::getId);
            }
        }
        if(total > 0 && AllIdList.size()>0 || total == 0){
            // Page number and size come from the pagination object, and page() runs the limited
            // select through the mapper.
            Page<OaSupplierApplyEntity> page=new Page<>(oaSupplierApplyPagination.getCurrentPage(),oaSupplierApplyPagination.getPageSize());
            IPage<OaSupplierApplyEntity> userIPage=page(page,erpSupplierApplyQueryWrapper);
            return oaSupplierApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }
        List<OaSupplierApplyEntity> list = new ArrayList<>();
        return oaSupplierApplyPagination.setData(list,list.size());
    }

    /**
     * Applies the same text filters and sorting as getList, but with no permission check and no
     * company filter. A dataType of "0" returns one page; any other value returns every matching
     * row.
     */
    @Override
    public List<OaSupplierApplyEntity> getTypeList(OaSupplierApplyPagination oaSupplierApplyPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int erpSupplierApplyNum = 0;
        QueryWrapper<OaSupplierApplyEntity> erpSupplierApplyQueryWrapper = new QueryWrapper<>();
        //供应商名称
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSupplierName())){
            ++erpSupplierApplyNum;
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSupplierName,oaSupplierApplyPagination.getSupplierName());
        }
        //供应商编码
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSupplierCode())){
            ++erpSupplierApplyNum;
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSupplierCode,oaSupplierApplyPagination.getSupplierCode());
        }
        //统一社会信用代码
        if(StringUtil.isNotEmpty(oaSupplierApplyPagination.getSocialCode())){
            ++erpSupplierApplyNum;
            erpSupplierApplyQueryWrapper.lambda().like(OaSupplierApplyEntity::getSocialCode,oaSupplierApplyPagination.getSocialCode());
        }


        if(AllIdList.size() > 0){
            erpSupplierApplyQueryWrapper.lambda().in(OaSupplierApplyEntity::getId,AllIdList);
        }
        //排序
        if(StringUtil.isEmpty(oaSupplierApplyPagination.getSidx())){
            erpSupplierApplyQueryWrapper.lambda().orderByDesc(OaSupplierApplyEntity::getId);
        }else{
            try {
                String sidx = oaSupplierApplyPagination.getSidx();
                OaSupplierApplyEntity oaSupplierApplyEntity = new OaSupplierApplyEntity();
                Field declaredField = oaSupplierApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                com.baomidou.mybatisplus.annotation.TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                erpSupplierApplyQueryWrapper = "asc".equals(oaSupplierApplyPagination.getSort().toLowerCase())?erpSupplierApplyQueryWrapper.orderByAsc(value):erpSupplierApplyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                erpSupplierApplyQueryWrapper.lambda().orderByDesc(OaSupplierApplyEntity::getId);
            }
        }
        if("0".equals(dataType)){
            if(total > 0 && AllIdList.size()>0 || total == 0){
                Page<OaSupplierApplyEntity> page=new Page<>(oaSupplierApplyPagination.getCurrentPage(),oaSupplierApplyPagination.getPageSize());
                IPage<OaSupplierApplyEntity> userIPage=page(page,erpSupplierApplyQueryWrapper);
                return oaSupplierApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }
            List<OaSupplierApplyEntity> list = new ArrayList<>();
            return oaSupplierApplyPagination.setData(list,list.size());
        }else{
            // This unpaged path returns the rows directly and does not call setData, so the
            // pagination totals are left unchanged.
            return this.list(erpSupplierApplyQueryWrapper);
        }
    }

    /**
     * Looks up a single application by id; getOne yields null when no row matches.
     */
    @Override
    public OaSupplierApplyEntity getInfo(String id) {
        QueryWrapper<OaSupplierApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSupplierApplyEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaSupplierApplyEntity entity){
        this.save(entity);
    }

    /**
     * Stamps the last-modify time before updating by id, and returns whether a row was updated.
     */
    @Override
    public boolean update(String id, OaSupplierApplyEntity entity){
        entity.setId(id);
        entity.setLastModifyTime(new Date());
        return this.updateById(entity);
    }

    /**
     * Keeps the stored attachments identical to the form. Existing license, honest and other rows
     * for this id are removed, then each list is tagged with the id and its type and saved.
     */
    @Override
    public boolean updateForm(String id, OaSupplierApplyUpForm oaSupplierApplyUpForm){

        // The deletes must come before the saves; otherwise old and new attachments of the same
        // type would both remain.
        this.oaAttachmentService.deleteByContractId(id,"license");
        this.oaAttachmentService.deleteByContractId(id,"honest");
        this.oaAttachmentService.deleteByContractId(id,"other");

        List<OaAttachmentUpForm> licenseList = oaSupplierApplyUpForm.getLicenseList();
        // Each form item gets the application id and type before conversion, so the saved entities
        // carry both.
        licenseList.stream().forEach( attach -> {attach.setContractId(id);attach.setFileType("license");} );
        List<OaAttachmentEntity> licenseEntityList = JsonUtil.getJsonToList(licenseList, OaAttachmentEntity.class);;
        this.oaAttachmentService.saveBatch(licenseEntityList);


        List<OaAttachmentUpForm> honestList = oaSupplierApplyUpForm.getHonestList();
        honestList.stream().forEach( attach -> {attach.setContractId(id);attach.setFileType("honest");} );
        List<OaAttachmentEntity> honestEntityList = JsonUtil.getJsonToList(honestList, OaAttachmentEntity.class);;
        this.oaAttachmentService.saveBatch(honestEntityList);


        List<OaAttachmentUpForm> otherList = oaSupplierApplyUpForm.getOtherList();
        otherList.stream().forEach( attach -> {attach.setContractId(id);attach.setFileType("other");} );
        List<OaAttachmentEntity> otherEntityList = JsonUtil.getJsonToList(otherList, OaAttachmentEntity.class);;
        this.oaAttachmentService.saveBatch(otherEntityList);

        // The whole form is copied into an entity by JSON mapping, and the id argument overrides
        // any id present in the form body.
        OaSupplierApplyEntity entity= JsonUtil.getJsonToBean(oaSupplierApplyUpForm,OaSupplierApplyEntity.class);
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaSupplierApplyEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
    @Override
    public DataSourceModel getDataSource() {
        return null;
    }
    /**
     * Loads the stored application and reads the flow form data as an update form. A supplier is
     * created only for mark 2 with isNew equal to "1". A non-empty supplierResult is written
     * through update, which also stamps the modify time; otherwise true is returned and the row is
     * left untouched.
     */
    @Override
    public boolean updateEnableMarkById(String id , Integer enableMark , FlowModel flowModel) {
        OaSupplierApplyEntity entity = this.getInfo(id);
        OaSupplierApplyUpForm oaSupplierApplyUpForm = JsonUtil.getJsonToBean(flowModel.getFormData(),OaSupplierApplyUpForm.class);
        if(enableMark == 2 && StrUtil.equals("1",oaSupplierApplyUpForm.getIsNew())){
            SupplierEntity supplier = CoverSupplier(oaSupplierApplyUpForm);
            // Company, creation time and creator come from the stored application rather than the
            // form, so the original applicant becomes both creator and supplier user.
            supplier.setCompanyId(entity.getCompanyId());
            supplier.setCreatorTime(entity.getCreatorTime());
            //供应商创建人
            supplier.setCreatorUserId(entity.getCreatorUserId());
            //供应商id
            supplier.setSupplierUserId(entity.getCreatorUserId());
            // These status fields are set to constant values for every supplier created here.
            supplier.setSupplierState(1);
            supplier.setEnabledMark("complete");
            supplier.setOperatingState(1);
            supplier.setSupplierUseState("1");
            // saveOrUpdate chooses insert or update from the supplier's id, which the JSON copy in
            // CoverSupplier may have carried over from the form.
            supplierService.saveOrUpdate(supplier);
        }
        if(StringUtils.isNotEmpty(oaSupplierApplyUpForm.getSupplierResult())){
            entity.setSupplierResult(oaSupplierApplyUpForm.getSupplierResult());
            return this.update(id,entity);
        }
        return true;
    }

    /**
     * Builds the supplier by first JSON-copying the form's same-named properties, then mapping by
     * hand the fields whose names differ. Yes/no flags map "1" to S and anything else, null
     * included, to F. Attachment lists become JSON strings, with [] stored for null or empty
     * lists.
     */
    private SupplierEntity CoverSupplier(OaSupplierApplyUpForm oaSupplierApplyUpForm){
        SupplierEntity supplier = JsonUtil.getJsonToBean(oaSupplierApplyUpForm,SupplierEntity.class);
        supplier.setSupplierName(oaSupplierApplyUpForm.getSupplierName());
        supplier.setCode(oaSupplierApplyUpForm.getSupplierCode());
        supplier.setRegisteredCapital(oaSupplierApplyUpForm.getRegisterCapital());
        if(ObjectUtil.isNotEmpty(oaSupplierApplyUpForm.getEstablishDate())){
            // The establish date is converted only when present, so an empty value leaves the
            // incorporation date unset.
            supplier.setDateOincorporation(DateUtil.date(oaSupplierApplyUpForm.getEstablishDate()));
        }
        // The insured flag is set to Y whether or not an insured count was given.
        supplier.setHaveNumberOfInsured("Y");
        supplier.setNumberOfInsured(oaSupplierApplyUpForm.getInsureNumber());
        // Paid-in capital is parsed only when present. For example, "500000" becomes BigDecimal
        // 500000 and the have-flag becomes Y, while an empty value leaves both unset.
        if(ObjectUtil.isNotEmpty(oaSupplierApplyUpForm.getPaidCaptial())){
            supplier.setHavePaidInCapital("Y");
            supplier.setPaidInCapital(new BigDecimal(oaSupplierApplyUpForm.getPaidCaptial()));
        }
        supplier.setCorporate(oaSupplierApplyUpForm.getLegalPerson());
        supplier.setUnifiedSocialCreditCode(oaSupplierApplyUpForm.getSocialCode());
        // For example, isTaxpayer "1" gives S, while "0", null or any other value gives F.
        supplier.setSupplierTaxpayer(StrUtil.equals(oaSupplierApplyUpForm.getIsTaxpayer(),"1")?"S":"F");
        supplier.setRiskOfDishonesty(StrUtil.equals(oaSupplierApplyUpForm.getIsDishonestyRisk(),"1")?"S":"F");
        supplier.setBusinessScope(oaSupplierApplyUpForm.getBusinessScope());
        supplier.setSupplierAccount(oaSupplierApplyUpForm.getBankAccount());
        supplier.setSupplierBank(oaSupplierApplyUpForm.getBaseBank());
        supplier.setSupplierContacts(oaSupplierApplyUpForm.getLinkMan());
        supplier.setSupplierJob(oaSupplierApplyUpForm.getLinkPosition());
        supplier.setTelephone(oaSupplierApplyUpForm.getLinkTelphone());
        // For example, a license list with two items is stored as a two-element JSON array, and a
        // null or empty list stores [].
        if(CollectionUtil.isNotEmpty(oaSupplierApplyUpForm.getLicenseList())){
            supplier.setBusinessLicenseUrl(JsonUtil.getObjectToString(oaSupplierApplyUpForm.getLicenseList()));
        }else{
            supplier.setBusinessLicenseUrl("[]");
        }
        if(CollectionUtil.isNotEmpty(oaSupplierApplyUpForm.getHonestList())){
            supplier.setLetterCommitmentIntegrity(JsonUtil.getObjectToString(oaSupplierApplyUpForm.getHonestList()));
        }else{
            supplier.setLetterCommitmentIntegrity("[]");
        }
        if(CollectionUtil.isNotEmpty(oaSupplierApplyUpForm.getOtherList())){
            supplier.setOtherUrl(JsonUtil.getObjectToString(oaSupplierApplyUpForm.getOtherList()));
        }else{
            supplier.setOtherUrl("[]");
        }
        // The agency and environmental flags follow the same "1"-to-S rule, and their lists the
        // same [] default.
        supplier.setHaveAgencyQualification(StrUtil.equals(oaSupplierApplyUpForm.getIsAgentAptitude(),"1")?"S":"F");
        if(CollectionUtil.isNotEmpty(oaSupplierApplyUpForm.getAgencyList())){
            supplier.setAgencyQualificationUrl(JsonUtil.getObjectToString(oaSupplierApplyUpForm.getAgencyList()));
        }else{
            supplier.setAgencyQualificationUrl("[]");
        }
        supplier.setHaveEnvironmentalCertification(StrUtil.equals(oaSupplierApplyUpForm.getIsEnvironmentDiploma(),"1")?"S":"F");
        if(CollectionUtil.isNotEmpty(oaSupplierApplyUpForm.getEnvironmentDiplomaList())){
            supplier.setEnvironmentalCertification(JsonUtil.getObjectToString(oaSupplierApplyUpForm.getEnvironmentDiplomaList()));
        }else{
            supplier.setEnvironmentalCertification("[]");
        }
        return  supplier;
    }
}
