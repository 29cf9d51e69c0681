/*
 * Serves OA sales-quotation records through MyBatis-Plus. It offers filtered, sorted and paged
 * queries over the main table, lookups by opportunity, profit apply, product and template, and
 * writes that keep two child tables and a separate sale-quotation record in step. Each quotation
 * owns module and product rows, linked by their quotation id: deleteSubTable removes all three,
 * and updateSubData replaces the children wholesale before it rewrites the main row. updateSubData
 * and updateEnableMarkById then push the change on to the SaleQuotationEntity that carries the
 * same id, so that record follows this one.
 */
package com.zenrelix.quotation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;
import com.zenrelix.quotation.entity.SaleQuotationEntity;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;
import com.zenrelix.quotation.mapper.OaSaleQuotationMapper;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationCrForm;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationPagination;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationUpForm;
import com.zenrelix.quotation.model.salequotation.SaleQuotationUpForm;
import com.zenrelix.quotation.service.OaSaleQuotationModuleService;
import com.zenrelix.quotation.service.OaSaleQuotationProductService;
import com.zenrelix.quotation.service.OaSaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationService;
import com.zenrelix.quotation.service.SaleQuotationTemplateModuleService;
import com.zenrelix.quotation.utils.QuotationConstants;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.entity.RkProjectReportingEntity;
import com.zenrelix.visit.service.RkProjectReportingService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Main-table service; the inherited ServiceImpl methods (page, list, getOne, updateById,
 * removeById, save) run against OaSaleQuotationEntity, while the child tables and the mirrored
 * sale quotation go through the injected services.
 */
@Service
public class OaSaleQuotationServiceImpl extends ServiceImpl<OaSaleQuotationMapper, OaSaleQuotationEntity> implements OaSaleQuotationService {

    /**
     * Source of the current login user.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Owns the module child rows, keyed by quotation id.
     */
    @Autowired
    private OaSaleQuotationModuleService oaSaleQuotationModuleService;
    /**
     * Owns the product child rows, keyed by quotation id.
     */
    @Autowired
    private OaSaleQuotationProductService oaSaleQuotationProductService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Holds the sale-quotation record that shares this quotation's id; updateEnableMarkById and
     * updateSubData write to it after changing the main row.
     */
    @Autowired
    private SaleQuotationService saleQuotationService;
    /**
     * Looked up by opportunity id so that updateSubData can copy the reported project name onto
     * the quotation.
     */
    @Autowired
    private RkProjectReportingService rkProjectReportingService;
    /**
     * Queried by getListByTemplateId for template module rows.
     */
    @Autowired
    private SaleQuotationTemplateModuleService saleQuotationTemplateModuleService;

    /**
     * Adds each non-empty filter to the main query and joins them with AND: quotation user and
     * opportunity match by equality, ids by IN, and date by range. Returns whatever setData gives
     * back after it stores the page records and the total count on the pagination object.
     */
    @Override
    public List<OaSaleQuotationEntity> getList(OaSaleQuotationPagination oaSaleQuotationPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaSaleQuotationNum = 0;
        QueryWrapper<OaSaleQuotationEntity> oaSaleQuotationQueryWrapper = new QueryWrapper<>();
        int oasalequotationmoduleNum = 0;
        QueryWrapper<OaSaleQuotationModuleEntity> oasalequotationmoduleQueryWrapper = new QueryWrapper<>();
        int oasalequotationproductNum = 0;
        QueryWrapper<OaSaleQuotationProductEntity> oasalequotationproductnumQueryWrapper = new QueryWrapper<>();
        //查询主表
        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getQuotationUser())) {
            oaSaleQuotationNum++;
            oaSaleQuotationQueryWrapper.lambda().eq(OaSaleQuotationEntity::getQuotationUser, oaSaleQuotationPagination.getQuotationUser());
        }

        // The date filter needs at least two entries, both parseable as epoch milliseconds; a
        // shorter list or non-numeric text throws instead of being skipped.
        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getQuotationDate())) {
            oaSaleQuotationNum++;
            List<String> QuotationDateList = oaSaleQuotationPagination.getQuotationDate();
            //转化时间格式
            Long fir = Long.valueOf(QuotationDateList.get(0));
            Long sec = Long.valueOf(QuotationDateList.get(1));
            // The lower bound is the exact instant of the first value. The upper bound formats the
            // second value as a date and appends 23:59:59, so its time of day is dropped; a second
            // value at 10:00 on some day still admits records stamped up to 23:59:59 of that day.
            oaSaleQuotationQueryWrapper.lambda().ge(OaSaleQuotationEntity::getQuotationDate, new Date(fir))
                    .le(OaSaleQuotationEntity::getQuotationDate,
                            DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        // ObjectUtil.isNotEmpty skips both a null id list and an empty one, so an empty list never
        // becomes an IN clause that matches nothing.
        if (ObjectUtil.isNotEmpty(oaSaleQuotationPagination.getQuotationIds())) {
            oaSaleQuotationNum++;
            oaSaleQuotationQueryWrapper.lambda().in(OaSaleQuotationEntity::getId, oaSaleQuotationPagination.getQuotationIds());
        }

        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getOpportunityId())) {
            oaSaleQuotationNum++;
            oaSaleQuotationQueryWrapper.lambda().eq(OaSaleQuotationEntity::getOpportunityId, oaSaleQuotationPagination.getOpportunityId());
        }
        //建立全部ID串的list并用作我查IDin
        if (AllIdList.size() > 0) {
            oaSaleQuotationQueryWrapper.lambda().in(OaSaleQuotationEntity::getId, AllIdList);
        }
        //在数据库排序
        if (StringUtils.isEmpty(oaSaleQuotationPagination.getSidx())) {
            // With no sort field given, rows come back in descending id order.
            oaSaleQuotationQueryWrapper.lambda().orderByDesc(OaSaleQuotationEntity::getId);
        } else {
            // sidx names a declared field of OaSaleQuotationEntity that carries @TableField,
            // because that annotation's column name is what goes into ORDER BY. A sort of "asc" in
            // any case sorts ascending, and any other value sorts descending. An unknown field
            // name, a field without @TableField or a null sort falls back to the default order.
            try {
                String sidx = oaSaleQuotationPagination.getSidx();
                OaSaleQuotationEntity oaSaleQuotationEntity = new OaSaleQuotationEntity();
                Field declaredField = oaSaleQuotationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSaleQuotationQueryWrapper = "asc".equals(oaSaleQuotationPagination.getSort().toLowerCase()) ? oaSaleQuotationQueryWrapper.orderByAsc(value) : oaSaleQuotationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleQuotationQueryWrapper.lambda().orderByDesc(OaSaleQuotationEntity::getId);
            }
        }
        //再执行一次查询
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // MyBatis-Plus Page numbers start at 1; by default page runs a count query alongside,
            // which supplies getTotal.
            Page<OaSaleQuotationEntity> page = new Page<>(oaSaleQuotationPagination.getCurrentPage(), oaSaleQuotationPagination.getPageSize());
            IPage<OaSaleQuotationEntity> userIPage = this.page(page, oaSaleQuotationQueryWrapper);
            return oaSaleQuotationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaSaleQuotationEntity> list = new ArrayList<>();
        return oaSaleQuotationPagination.setData(list, list.size());
    }

    @Override
    public List<OaSaleQuotationEntity> getTypeList(OaSaleQuotationPagination oaSaleQuotationPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaSaleQuotationNum = 0;
        QueryWrapper<OaSaleQuotationEntity> oaSaleQuotationQueryWrapper = new QueryWrapper<>();
        int oasalequotationmoduleNum = 0;
        QueryWrapper<OaSaleQuotationModuleEntity> oasalequotationmoduleQueryWrapper = new QueryWrapper<>();
        int oasalequotationproductNum = 0;
        QueryWrapper<OaSaleQuotationProductEntity> oasalequotationproductnumQueryWrapper = new QueryWrapper<>();
        //查询主表
        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getQuotationUser())) {
            oaSaleQuotationNum++;
            oaSaleQuotationQueryWrapper.lambda().eq(OaSaleQuotationEntity::getQuotationUser, oaSaleQuotationPagination.getQuotationUser());
        }

        // Same two-entry, epoch-millisecond precondition and end-of-day upper bound as the date
        // filter in getList.
        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getQuotationDate())) {
            oaSaleQuotationNum++;
            List<String> QuotationDateList = oaSaleQuotationPagination.getQuotationDate();
            //转化时间格式
            Long fir = Long.valueOf(QuotationDateList.get(0));
            Long sec = Long.valueOf(QuotationDateList.get(1));
            oaSaleQuotationQueryWrapper.lambda().ge(OaSaleQuotationEntity::getQuotationDate, new Date(fir))
                    .le(OaSaleQuotationEntity::getQuotationDate,
                            DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        if (StringUtils.isNotEmpty(oaSaleQuotationPagination.getOpportunityId())) {
            oaSaleQuotationNum++;
            // LIKE rather than eq, so an opportunity id that is part of a longer stored id also
            // matches.
            oaSaleQuotationQueryWrapper.lambda().like(OaSaleQuotationEntity::getOpportunityId, oaSaleQuotationPagination.getOpportunityId());
        }
        //建立全部ID串的list并用作我查IDin
        if (AllIdList.size() > 0) {
            oaSaleQuotationQueryWrapper.lambda().in(OaSaleQuotationEntity::getId, AllIdList);
        }
        //在数据库排序
        if (StringUtils.isEmpty(oaSaleQuotationPagination.getSidx())) {
            oaSaleQuotationQueryWrapper.lambda().orderByDesc(OaSaleQuotationEntity::getId);
        } else {
            // Same reflective column lookup and fallback as in getList.
            try {
                String sidx = oaSaleQuotationPagination.getSidx();
                OaSaleQuotationEntity oaSaleQuotationEntity = new OaSaleQuotationEntity();
                Field declaredField = oaSaleQuotationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSaleQuotationQueryWrapper = "asc".equals(oaSaleQuotationPagination.getSort().toLowerCase()) ? oaSaleQuotationQueryWrapper.orderByAsc(value) : oaSaleQuotationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleQuotationQueryWrapper.lambda().orderByDesc(OaSaleQuotationEntity::getId);
            }
        }
        // Only the exact string "0" gives a paged result recorded on the pagination object; any
        // other value, null included, takes the else branch.
        if ("0".equals(dataType)) {
            //再执行一次查询
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaSaleQuotationEntity> page = new Page<>(oaSaleQuotationPagination.getCurrentPage(), oaSaleQuotationPagination.getPageSize());
                IPage<OaSaleQuotationEntity> userIPage = this.page(page, oaSaleQuotationQueryWrapper);
                return oaSaleQuotationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaSaleQuotationEntity> list = new ArrayList<>();
            return oaSaleQuotationPagination.setData(list, list.size());
        } else {
            // Returns every matching row in one list; no paging applies and the pagination
            // object's data and total are left untouched.
            return this.list(oaSaleQuotationQueryWrapper);
        }

    }

    @Override
    public OaSaleQuotationEntity getInfo(String id) {
        QueryWrapper<OaSaleQuotationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public List<OaSaleQuotationEntity> getListByOpportunity(String opportunity) {
        QueryWrapper<OaSaleQuotationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationEntity::getOpportunityId, opportunity);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaSaleQuotationEntity> getListByProfitApplyEntity(String profitId) {
        QueryWrapper<OaSaleQuotationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationEntity::getQuotationProfitId, profitId);
        return this.list(queryWrapper);
    }

    @Override
    public void create(OaSaleQuotationEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaSaleQuotationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaSaleQuotationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public void deleteSubTable(OaSaleQuotationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
            QueryWrapper<OaSaleQuotationModuleEntity> queryWrapperOaSaleQuotationModule=new QueryWrapper<>();
            queryWrapperOaSaleQuotationModule.lambda().eq(OaSaleQuotationModuleEntity::getQuotationId,entity.getId());
            oaSaleQuotationModuleService.remove(queryWrapperOaSaleQuotationModule);
            QueryWrapper<OaSaleQuotationProductEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaSaleQuotationProductEntity::getQuotationId,entity.getId());
            oaSaleQuotationProductService.remove(queryWrapper);
        }
    }

    @Override
    public List<OaSaleQuotationModuleEntity> GetOaSaleQuotationModuleList(String id) {
        QueryWrapper<OaSaleQuotationModuleEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationModuleEntity::getQuotationId, id);
        return oaSaleQuotationModuleService.list(queryWrapper);
    }

    @Override
    public List<OaSaleQuotationProductEntity> getOaSaleProductQuotationList(String id) {
        QueryWrapper<OaSaleQuotationProductEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationProductEntity::getQuotationId, id);
        return oaSaleQuotationProductService.list(queryWrapper);
    }

    @Override
    @SuppressWarnings("ALL")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        Map<String, Object> formData = model.getFormData();
        OaSaleQuotationCrForm saleQuotationCrForm = JsonUtil.getJsonToBean(formData, OaSaleQuotationCrForm.class);
        // The quotation must exist; getInfo returns null for an unknown id and the next line would
        // then throw.
        OaSaleQuotationEntity entity = getInfo(id);
        entity.setEnabledMark(enableMark);
        //更新数据
        this.updateById(entity);
        // A missing sale quotation is skipped, so only the main row changes in that case.
        SaleQuotationEntity quotationEntity = saleQuotationService.getInfo(id);
        if (null != quotationEntity) {
            quotationEntity.setState(String.valueOf(enableMark));
            saleQuotationService.updateById(quotationEntity);
        }
        return true;
    }

    @Override
    public boolean updateSubData(OaSaleQuotationEntity entity, OaSaleQuotationUpForm oaSaleQuotationUpForm) {
        // subentity carries the form values and collects everything derived below; entity is the
        // stored quotation and supplies the id and company fields that the child rows inherit.
        OaSaleQuotationEntity subentity =JsonUtil.getJsonToBean(oaSaleQuotationUpForm,OaSaleQuotationEntity.class);
        // The quotation company follows the quotation user's organization. If the user is found
        // but the organization is not, the company becomes an empty string; if the user is not
        // found, the form's own value is kept.
        if (StrUtil.isNotEmpty((subentity.getQuotationUser()))) {
            UserEntity userEntity = userService.getInfo(subentity.getQuotationUser());
            if (null != userEntity) {
                OrganizeEntity organizeEntity = organizeService.getInfo(userEntity.getOrganizeId());
                subentity.setQuotationCompanyId(null != organizeEntity ? organizeEntity.getOrganizeId() : "");
            }
        }
        // Existing product rows are deleted before the new ones are inserted, so the form's list
        // fully replaces them; an absent or empty list leaves the quotation with no products.
        QueryWrapper<OaSaleQuotationProductEntity> oaSaleQuotationProductEntityQueryWrapper = new QueryWrapper<>();
        oaSaleQuotationProductEntityQueryWrapper.lambda().eq(OaSaleQuotationProductEntity::getQuotationId, entity.getId());
        oaSaleQuotationProductService.remove(oaSaleQuotationProductEntityQueryWrapper);
        List<OaSaleQuotationProductEntity> saleQuotationTemplateModelList = JsonUtil.getJsonToList(oaSaleQuotationUpForm.getSaleQuotationTemplateModelList(), OaSaleQuotationProductEntity.class);
        if (ObjectUtil.isNotEmpty(saleQuotationTemplateModelList)) {
            for (OaSaleQuotationProductEntity entitys : saleQuotationTemplateModelList) {
                // Each row gets a fresh UUID, so ids sent in the form are discarded and saving can
                // never collide with the rows just deleted.
                entitys.setId(RandomUtil.uuId());
                entitys.setQuotationId(entity.getId());
                entitys.setCompanyId(entity.getCompanyId());
                entitys.setCreatorCompanyId(entity.getCreatorCompanyId());
                entitys.setQuotationCompanyId(subentity.getQuotationCompanyId());
                oaSaleQuotationProductService.save(entitys);
            }
        }

        // Module rows are replaced the same way: delete all, then insert the form's list with new
        // ids and the stored quotation's company fields.
        QueryWrapper<OaSaleQuotationModuleEntity> OaSaleQuotationModulequeryWrapper = new QueryWrapper<>();
        OaSaleQuotationModulequeryWrapper.lambda().eq(OaSaleQuotationModuleEntity::getQuotationId, entity.getId());
        oaSaleQuotationModuleService.remove(OaSaleQuotationModulequeryWrapper);
        List<OaSaleQuotationModuleEntity> oaSaleQuotationModuleEntityList = JsonUtil.getJsonToList(oaSaleQuotationUpForm.getOasalequotationList(), OaSaleQuotationModuleEntity.class);
        for (OaSaleQuotationModuleEntity entitys : oaSaleQuotationModuleEntityList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setQuotationId(entity.getId());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCreatorCompanyId(entity.getCreatorCompanyId());
            entitys.setQuotationCompanyId(subentity.getQuotationCompanyId());
            oaSaleQuotationModuleService.save(entitys);
        }
        // Default used when no soft or hard module has a discount.
        subentity.setLessDiscount("1");
        if (CollectionUtil.isNotEmpty(oaSaleQuotationModuleEntityList)) {
            // Only soft and hard modules count toward the lowest discount; each module must have a
            // non-null product type, or equals throws.
            List<OaSaleQuotationModuleEntity> OaSaleQuotationModuleListHardAndSoft = oaSaleQuotationModuleEntityList.stream().filter(a -> a.getProductType().equals(QuotationConstants.MODULE_SOFT) || a.getProductType().equals(QuotationConstants.MODULE_HARD)).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(OaSaleQuotationModuleListHardAndSoft)) {
                // Skips blank discounts and picks the smallest by numeric value, which must parse
                // as a float. For example, discounts "0.9", "" and "0.85" give "0.85", and the
                // original text is what gets stored.
                Optional<OaSaleQuotationModuleEntity> lessDiscountModule = OaSaleQuotationModuleListHardAndSoft.stream().filter(a -> StrUtil.isNotEmpty(a.getDiscount())).min((first, second) -> Float.compare(Float.parseFloat(first.getDiscount()), Float.parseFloat(second.getDiscount())));
                if (ObjectUtil.isNotEmpty(lessDiscountModule) && lessDiscountModule.isPresent()) {
                    subentity.setLessDiscount(lessDiscountModule.get().getDiscount());
                }
            }
        }
        // The opportunity name is refreshed from the reported project each time; if no report is
        // found, the form's name stays as it was.
        if (StringUtils.isNotEmpty(subentity.getOpportunityId())) {
            RkProjectReportingEntity reporting = rkProjectReportingService.getInfo(subentity.getOpportunityId());
            if (null != reporting) {
                subentity.setOpportunityName(reporting.getReportingProject());
            }
        }
        // update puts the stored quotation's id onto subentity before writing, so any id in the
        // form is replaced by it.
        update(entity.getId(), subentity);
        //组装数据复制给模板
        BeanUtils.copyProperties(subentity, oaSaleQuotationUpForm);
        // The combined form is converted by JSON into the sale-quotation form, so fields are
        // matched by name.
        SaleQuotationUpForm quotationUpForm = JsonUtil.getJsonToBean(oaSaleQuotationUpForm, SaleQuotationUpForm.class);
        // The sale quotation keeps its status as text in state, so the form's status is converted
        // to a string here.
        quotationUpForm.setState(String.valueOf(oaSaleQuotationUpForm.getStatus()));
        // Because the id came across from subentity, this updates the sale quotation that shares
        // the stored quotation's id.
        saleQuotationService.update(quotationUpForm.getId(), quotationUpForm);

        return true;
    }

    @Override
    public List<OaSaleQuotationEntity> getListByProductId(String productId) {
        List<OaSaleQuotationProductEntity> listByProductId = oaSaleQuotationProductService.getListByProductId(productId);
        // Returns null, not an empty list, when no product row references the product, so callers
        // must check for null.
        if (listByProductId.isEmpty()) return null;
        // A quotation with several rows for the same product yields repeated ids; the IN clause
        // still returns each quotation once.
        List<String> quotationIds = listByProductId.stream().map(OaSaleQuotationProductEntity::getQuotationId).collect(Collectors.toList());
        QueryWrapper<OaSaleQuotationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(OaSaleQuotationEntity::getId, quotationIds);
        return this.list(queryWrapper);
    }

    @Override
    public List<SaleQuotationTemplateModuleEntity> getListByTemplateId(List<String> templateId) {
        QueryWrapper<SaleQuotationTemplateModuleEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(SaleQuotationTemplateModuleEntity::getTemplateId, templateId);
        return saleQuotationTemplateModuleService.list(queryWrapper);
    }

}
