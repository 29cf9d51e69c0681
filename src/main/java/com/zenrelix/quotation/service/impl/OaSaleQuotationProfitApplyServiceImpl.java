/*
 * Manages quotation gross-profit applications, each a main row with typed detail rows and
 * attachments, and mirrors each application into a separate profit table and profit detail table.
 * getList and getTypeList apply the same filters and sort to the main table; getList always pages,
 * while getTypeList pages only when asked. createProfitApply and updateProfitApply write the main
 * row, attachments and detail rows, then the mirrored profit row and its details, each inside one
 * datasource transaction. updateEnableMarkById is the workflow callback: it turns the flow state
 * into a profit status, reapplies the edited form when the state is 4, and copies the detail rows
 * to the mirror again. The mirror rows are JSON copies of the apply rows, which is why the later
 * calls can address them by the apply id.
 */
package com.zenrelix.quotation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitDetailEntity;
import com.zenrelix.quotation.entity.SaleQuotationProfitEntity;
import com.zenrelix.quotation.mapper.OaSaleQuotationProfitApplyMapper;
import com.zenrelix.quotation.model.oaSaleQuotationProfitDetailApply.OaSaleQuotationProfitDetailApplyModel;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyCrForm;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyPagination;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyUpForm;
import com.zenrelix.quotation.service.OaSaleQuotationProfitApplyService;
import com.zenrelix.quotation.service.OaSaleQuotationProfitDetailApplyService;
import com.zenrelix.quotation.service.SaleQuotationProfitDetailService;
import com.zenrelix.quotation.service.SaleQuotationProfitService;
import com.zenrelix.quotation.utils.QuotationProfitEnum;
import com.zenrelix.quotation.utils.SaleQuotationProfitStatusEnum;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报价毛利申请表
 */
@Service
public class OaSaleQuotationProfitApplyServiceImpl extends ServiceImpl<OaSaleQuotationProfitApplyMapper, OaSaleQuotationProfitApplyEntity> implements OaSaleQuotationProfitApplyService {

    /**
     * Supplies the current user; createProfitApply reads the user's organize id from it to stamp
     * the creator company.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private OaAttachmentService oaAttachmentService;
    /**
     * Stores the detail rows of an application; each row is linked to its main row through
     * profitId.
     */
    @Autowired
    private OaSaleQuotationProfitDetailApplyService oaSaleQuotationProfitDetailApplyService;
    /**
     * Stores the mirrored profit row, built from the apply row by a JSON copy, and written on
     * create, on update and on every workflow callback.
     */
    @Autowired
    private SaleQuotationProfitService saleQuotationProfitService;
    @Autowired
    private SaleQuotationProfitDetailService saleQuotationProfitDetailService;

    /**
     * Generates bill numbers and turns region codes and user ids into display names for the main
     * and mirror rows.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * With organizeService, resolves the sale person's organize to fill salerCompanyId on create
     * and update.
     */
    @Autowired
    private UserService userService;

    @Autowired
    private OrganizeService organizeService;

    /**
     * Builds a filtered and sorted query on the main table and returns one page of it; the
     * detail-table wrapper and counters declared here add no conditions.
     */
    @Override
    public List<OaSaleQuotationProfitApplyEntity> getList(OaSaleQuotationProfitApplyPagination oaSaleQuotationProfitApplyPagination) {
        //数据权限
        userProvider.get().getUserId();
        //关键词
        List<String> AllIdList = new ArrayList<>();
        //是否有数据过滤
        int total = 0;
        //非子表的查询条件是否存在
        int oaSaleQuotationProfitApplyNum = 0;
        QueryWrapper<OaSaleQuotationProfitApplyEntity> oaSaleQuotationProfitApplyQueryWrapper = new QueryWrapper<OaSaleQuotationProfitApplyEntity>();
        // 子表的查询条件是否存在
        int oasalequotationprofitdetailapplyNum = 0;
        QueryWrapper<OaSaleQuotationProfitDetailApplyEntity> oasalequotationprofitdetailapplyQueryWrapper = new QueryWrapper<OaSaleQuotationProfitDetailApplyEntity>();

        //配送方式
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getDistributionMethod())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getDistributionMethod, oaSaleQuotationProfitApplyPagination.getDistributionMethod());
        }
        //销售人员
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getSaleId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getSaleId, oaSaleQuotationProfitApplyPagination.getSaleId());
        }
        //区域负责人
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getRegionId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getRegionId, oaSaleQuotationProfitApplyPagination.getRegionId());
        }
        //客户名称
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getCustomerId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getCustomerId, oaSaleQuotationProfitApplyPagination.getCustomerId());
        }
        //产品种类
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getProductType())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getProductType, oaSaleQuotationProfitApplyPagination.getProductType());
        }
        //绑定报价id
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getQuotationId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getQuotationId, oaSaleQuotationProfitApplyPagination.getQuotationId());
        }
        //省市区
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAddress())) {
            // The address filter expects a JSON array of region codes and matches only its last,
            // most specific element; for ["a","b","c"] the condition is a LIKE on "c".
            oaSaleQuotationProfitApplyNum++;
            List<String> addressList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyPagination.getAddress(), String.class);
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAddress, addressList.get(addressList.size() - 1));
        }
        //产品线
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getProductId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getProductId, oaSaleQuotationProfitApplyPagination.getProductId());
        }
        //金额
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAmount())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAmount, oaSaleQuotationProfitApplyPagination.getAmount());
        }
        //大写
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAmountCapital())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAmountCapital, oaSaleQuotationProfitApplyPagination.getAmountCapital());
        }
        //公司id
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getCompanyId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getCompanyId, oaSaleQuotationProfitApplyPagination.getCompanyId());
        }
        // AllIdList is built empty above and nothing adds to it, so this IN condition is not
        // added.
        if (AllIdList.size() > 0) {
            // 主表过滤关键字
            oaSaleQuotationProfitApplyQueryWrapper.lambda().in(OaSaleQuotationProfitApplyEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaSaleQuotationProfitApplyPagination.getSidx())) {
            // With no sort field, the newest ids come first, given that ids grow over time; this
            // is also the fallback when sidx cannot be resolved.
            oaSaleQuotationProfitApplyQueryWrapper.lambda().orderByDesc(OaSaleQuotationProfitApplyEntity::getId);
        } else {
            try {
                String sidx = oaSaleQuotationProfitApplyPagination.getSidx();
                OaSaleQuotationProfitApplyEntity oaSaleQuotationProfitApplyEntity = new OaSaleQuotationProfitApplyEntity();
                // sidx is the Java field name of an entity field; its @TableField column name
                // goes into ORDER BY. An unknown name, a field without @TableField or a null sort
                // is printed and falls back to the default order.
                Field declaredField = oaSaleQuotationProfitApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than asc, in any letter case, sorts descending; "ASC" gives
                // ascending, "up" gives descending. The string-based orderBy returns the same
                // wrapper, so the earlier filters stay in place.
                oaSaleQuotationProfitApplyQueryWrapper = oaSaleQuotationProfitApplyPagination.getSort().toLowerCase()
                        .equals("asc") ? oaSaleQuotationProfitApplyQueryWrapper.orderByAsc(value) : oaSaleQuotationProfitApplyQueryWrapper.orderByDesc(value);

            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleQuotationProfitApplyQueryWrapper.lambda().orderByDesc(OaSaleQuotationProfitApplyEntity::getId);
            }

        }
        // total stays 0 in this method, so the condition holds and the paged query always runs;
        // the empty-list branch returns no rows with a total of 0.
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Page numbers and size come straight from the pagination; MyBatis-Plus returns the
            // records for that page together with the total match count.
            Page<OaSaleQuotationProfitApplyEntity> page= new Page(oaSaleQuotationProfitApplyPagination.getCurrentPage(), oaSaleQuotationProfitApplyPagination.getPageSize());
            IPage<OaSaleQuotationProfitApplyEntity> userIPage=this.page(page, oaSaleQuotationProfitApplyQueryWrapper);
            // The pagination object receives the page records and the total count, and whatever
            // setData returns goes back to the caller.
            return oaSaleQuotationProfitApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaSaleQuotationProfitApplyEntity> list =new ArrayList<>();
            return oaSaleQuotationProfitApplyPagination.setData(list,list.size());
        }
    }

    /**
     * Same filters and sort as getList; dataType decides whether the result is one page or every
     * matching row.
     */
    @Override
    public List<OaSaleQuotationProfitApplyEntity> getTypeList(OaSaleQuotationProfitApplyPagination oaSaleQuotationProfitApplyPagination ,String dataType) {
        //数据权限
        userProvider.get().getUserId();
        //关键词
        List<String> AllIdList = new ArrayList<>();
        //是否有数据过滤
        int total = 0;
        //非子表的查询条件是否存在
        int oaSaleQuotationProfitApplyNum = 0;
        QueryWrapper<OaSaleQuotationProfitApplyEntity> oaSaleQuotationProfitApplyQueryWrapper = new QueryWrapper<OaSaleQuotationProfitApplyEntity>();
        // 子表的查询条件是否存在
        int oasalequotationprofitdetailapplyNum = 0;
        QueryWrapper<OaSaleQuotationProfitDetailApplyEntity> oasalequotationprofitdetailapplyQueryWrapper = new QueryWrapper<OaSaleQuotationProfitDetailApplyEntity>();

        //配送方式
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getDistributionMethod())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getDistributionMethod, oaSaleQuotationProfitApplyPagination.getDistributionMethod());
        }
        //销售人员
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getSaleId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getSaleId, oaSaleQuotationProfitApplyPagination.getSaleId());
        }
        //区域负责人
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getRegionId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getRegionId, oaSaleQuotationProfitApplyPagination.getRegionId());
        }
        //客户名称
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getCustomerId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getCustomerId, oaSaleQuotationProfitApplyPagination.getCustomerId());
        }
        //产品种类
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getProductType())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getProductType, oaSaleQuotationProfitApplyPagination.getProductType());
        }
        //绑定报价id
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getQuotationId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getQuotationId, oaSaleQuotationProfitApplyPagination.getQuotationId());
        }
        //省市区
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAddress())) {
            oaSaleQuotationProfitApplyNum++;
            // The address filter expects a non-empty JSON array and matches its last element with
            // LIKE, as in getList.
            List<String> addressList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyPagination.getAddress(), String.class);
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAddress, addressList.get(addressList.size() - 1));
        }
        //产品线
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getProductId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getProductId, oaSaleQuotationProfitApplyPagination.getProductId());
        }
        //金额
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAmount())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAmount, oaSaleQuotationProfitApplyPagination.getAmount());
        }
        //大写
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getAmountCapital())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().like(OaSaleQuotationProfitApplyEntity::getAmountCapital, oaSaleQuotationProfitApplyPagination.getAmountCapital());
        }
        //公司id
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyPagination.getCompanyId())) {
            oaSaleQuotationProfitApplyNum++;
            oaSaleQuotationProfitApplyQueryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getCompanyId, oaSaleQuotationProfitApplyPagination.getCompanyId());
        }
        if (AllIdList.size() > 0) {
            // 主表过滤关键字
            oaSaleQuotationProfitApplyQueryWrapper.lambda().in(OaSaleQuotationProfitApplyEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaSaleQuotationProfitApplyPagination.getSidx())) {
            // Default order is id descending, as in getList.
            oaSaleQuotationProfitApplyQueryWrapper.lambda().orderByDesc(OaSaleQuotationProfitApplyEntity::getId);
        } else {
            try {
                String sidx = oaSaleQuotationProfitApplyPagination.getSidx();
                OaSaleQuotationProfitApplyEntity oaSaleQuotationProfitApplyEntity = new OaSaleQuotationProfitApplyEntity();
                // Same sort rule: sidx names a @TableField field of the entity; any other name,
                // or a null sort, falls back to the default order.
                Field declaredField = oaSaleQuotationProfitApplyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaSaleQuotationProfitApplyQueryWrapper = oaSaleQuotationProfitApplyPagination.getSort().toLowerCase()
                        .equals("asc") ? oaSaleQuotationProfitApplyQueryWrapper.orderByAsc(value) : oaSaleQuotationProfitApplyQueryWrapper.orderByDesc(value);

            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaSaleQuotationProfitApplyQueryWrapper.lambda().orderByDesc(OaSaleQuotationProfitApplyEntity::getId);
            }

        }
        // Only the exact string "0" takes the paged branch; any other value, including null, goes
        // to the unpaged branch.
        if ("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaSaleQuotationProfitApplyEntity> page= new Page(oaSaleQuotationProfitApplyPagination.getCurrentPage(), oaSaleQuotationProfitApplyPagination.getPageSize());
                IPage<OaSaleQuotationProfitApplyEntity> userIPage=this.page(page, oaSaleQuotationProfitApplyQueryWrapper);
                return oaSaleQuotationProfitApplyPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaSaleQuotationProfitApplyEntity> list =new ArrayList<>();
                return oaSaleQuotationProfitApplyPagination.setData(list,list.size());
            }
        }else {
            // Returns every matching row in the chosen order, without paging and without setting a
            // total on the pagination.
            return this.list(oaSaleQuotationProfitApplyQueryWrapper);
        }
    }

    /**
     * Loads one main row by id; it returns null when no row has that id.
     */
    @Override
    public OaSaleQuotationProfitApplyEntity getInfo(String id) {
        QueryWrapper<OaSaleQuotationProfitApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the main row as given; detail rows, attachments and mirror rows are not touched
     * here.
     */
    @Override
    public void create(OaSaleQuotationProfitApplyEntity entity) {
        save(entity);

    }


    /**
     * The path id overrides any id on the entity, so the update always targets the row named by
     * id.
     */
    @Override
    public boolean update(String id, OaSaleQuotationProfitApplyEntity entity) {
        entity.setId(id);
        return updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise only the main row is removed by id, and its detail rows,
     * attachments and mirror rows stay.
     */
    @Override
    public void delete(OaSaleQuotationProfitApplyEntity entity) {
        if (entity != null) {
            removeById(entity.getId());
        }



    }
    
    /**
     * Returns all detail rows whose profitId is the given main id. updateProfitApply and the
     * workflow callback both reread the saved details through this before copying them to the
     * mirror.
     */
    @Override
    public List<OaSaleQuotationProfitDetailApplyEntity> GetOaSaleQuotationProfitDetailApplyList(String id) {
        QueryWrapper<OaSaleQuotationProfitDetailApplyEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationProfitDetailApplyEntity::getProfitId,id);
        return oaSaleQuotationProfitDetailApplyService.list(queryWrapper);
    }
    
    
    /**
     * Creates an application and its mirror in one dynamic-datasource transaction, so an exception
     * from any later save also undoes the earlier inserts.
     */
    @DSTransactional
    @Override
    public void createProfitApply(OaSaleQuotationProfitApplyCrForm oaSaleQuotationProfitApplyCrForm) {
        //主表
        String mainId = oaSaleQuotationProfitApplyCrForm.getId();
        // The JSON round trip copies same-named form fields onto a new entity; the form id is then
        // set explicitly as the main row's id.
        OaSaleQuotationProfitApplyEntity entity = JsonUtil.getJsonToBean(oaSaleQuotationProfitApplyCrForm, OaSaleQuotationProfitApplyEntity.class);
        entity.setId(mainId);
        // The creator company is the current user's organize, not the sale person's.
        entity.setCreatorCompanyId(userProvider.get().getOrganizeId());
        // salerCompanyId comes from the sale person's organize. It becomes "" if that organize is
        // missing, and it keeps the copied form value if the user is not found or no sale person
        // is set.
        if (StrUtil.isNotEmpty(entity.getSaleId())) {
            UserEntity userEntity = userService.getInfo(entity.getSaleId());
            if (null != userEntity){
                OrganizeEntity organizeEntity = organizeService.getInfo(userEntity.getOrganizeId());
                entity.setSalerCompanyId(null != organizeEntity ? organizeEntity.getOrganizeId() : "");
            }
        }
        //单据号
        String quotationManager = "";
        // If bill number generation throws, the error is logged and creation goes on with an empty
        // serial number instead of failing.
        try {
            quotationManager = baseDataUtil.getBillNumber("quotationProfit", false);
            entity.setSerialNumber(quotationManager);
        } catch (Exception e) {
            log.error("生成单据号失败：" + e.getMessage());
        }
        // Sets the serial number again whether or not generation worked, so it is either the new
        // bill number or "".
        entity.setSerialNumber(quotationManager);
        //选择客户地址带出区域销售 省 市
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyCrForm.getAddress())){
            List<String> addressList = JSON.parseArray(oaSaleQuotationProfitApplyCrForm.getAddress(), String.class);
            if(!addressList.isEmpty()){
                entity.setRegion(addressList.get(0));
                entity.setRegionName(baseDataUtil.provinceData(entity.getRegion()));
            }
            if(addressList.size() > 1){
                entity.setProv(addressList.get(1));
                entity.setProvName(baseDataUtil.provinceData(entity.getProv()));
            }
            if(addressList.size() > 2){
                entity.setCity(addressList.get(2));
                entity.setCityName(baseDataUtil.provinceData(entity.getCity()));
            }
        }else{
            entity.setRegion("");
            entity.setRegionName("");
            entity.setProv("");
            entity.setProvName("");
            entity.setCity("");
            entity.setCityName("");
        }
        // After the save, entity.getId() holds the main id that the attachments, detail rows and
        // mirror rows below link to.
        this.save(entity);
        // Copies the saved entity's fields back onto the form, so the caller sees the stored
        // serial number and region fields.
        BeanUtils.copyProperties(entity, oaSaleQuotationProfitApplyCrForm);
        //附件
        if (CollectionUtil.isNotEmpty(oaSaleQuotationProfitApplyCrForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyCrForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(entity.getId());
                entitys.setFileType(AttachmentTypeEnum.QUOTATION_PROFIT_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        //子表
        oaSaleQuotationProfitApplyCrForm.getSaleList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.SALE_TYPE.getType());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCustomerId(entity.getCustomerId());
        });
        oaSaleQuotationProfitApplyCrForm.getExecuteList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.EXECUTE_TYPE.getType());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCustomerId(entity.getCustomerId());
        });
        oaSaleQuotationProfitApplyCrForm.getDevList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.DEV_TYPE.getType());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCustomerId(entity.getCustomerId());
        });
        oaSaleQuotationProfitApplyCrForm.getBusinessList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.BUSSINESS_TYPE.getType());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCustomerId(entity.getCustomerId());
        });
        oaSaleQuotationProfitApplyCrForm.getProfitList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.PROFIT_TYPE.getType());
            entitys.setCompanyId(entity.getCompanyId());
            entitys.setCustomerId(entity.getCustomerId());
        });
        // Hutool's list(false) returns an empty ArrayList. The rows are merged in the order sale,
        // execute, dev, business, profit, and this is the order they are inserted in.
        List<OaSaleQuotationProfitDetailApplyModel> list = CollectionUtil.list(false);
        list.addAll(oaSaleQuotationProfitApplyCrForm.getSaleList());
        list.addAll(oaSaleQuotationProfitApplyCrForm.getExecuteList());
        list.addAll(oaSaleQuotationProfitApplyCrForm.getDevList());
        list.addAll(oaSaleQuotationProfitApplyCrForm.getBusinessList());
        list.addAll(oaSaleQuotationProfitApplyCrForm.getProfitList());
        oaSaleQuotationProfitApplyCrForm.setOasalequotationprofitapplyList(list);
        // The JSON round trip turns the form models into detail entities, which then get fresh ids
        // and the main id and quotation id.
        List<OaSaleQuotationProfitDetailApplyEntity> OaSaleQuotationProfitDetailApplyList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyCrForm.getOasalequotationprofitapplyList(), OaSaleQuotationProfitDetailApplyEntity.class);
        for (OaSaleQuotationProfitDetailApplyEntity entitys : OaSaleQuotationProfitDetailApplyList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setProfitId(entity.getId());
            entitys.setQuotationId(entity.getQuotationId());
            oaSaleQuotationProfitDetailApplyService.save(entitys);
        }

        //在毛利列表保存
        SaleQuotationProfitEntity saleQuotationProfit = JsonUtil.getJsonToBean(entity, SaleQuotationProfitEntity.class);
        saleQuotationProfit.setSaleName(baseDataUtil.userSelectValueNoAccount(saleQuotationProfit.getSaleId()));
        saleQuotationProfit.setRegionUserName(baseDataUtil.userSelectValueNoAccount(saleQuotationProfit.getRegionId()));
        // -100 marks a mirror row that no workflow callback has touched yet; callbacks later
        // replace it with the flow state.
        saleQuotationProfit.setFlowStatus(-100);
        // Form status 0 saves as draft; any other value is treated as submitted and saves as under
        // audit.
        if (oaSaleQuotationProfitApplyCrForm.getStatus() == 0){
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.DRAFT_STATUS.getStatus());
        }else{
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.AUDIT_STATUS.getStatus());
        }
        saleQuotationProfit.setOriginalSaleId(saleQuotationProfit.getSaleId());
        saleQuotationProfitService.save(saleQuotationProfit);
        // The mirror details are copied from the detail entities just saved, so they keep the same
        // ids, profitId and type.
        List<SaleQuotationProfitDetailEntity> saleQuotationProfitDetailList = JsonUtil.getJsonToList(OaSaleQuotationProfitDetailApplyList, SaleQuotationProfitDetailEntity.class);
        saleQuotationProfitDetailService.saveBatch(saleQuotationProfitDetailList);
    }
    
    
    /**
     * Replaces an application's main row, attachments and detail rows and resyncs its mirror, all
     * in one dynamic-datasource transaction.
     */
    @DSTransactional
    @Override
    public void updateProfitApply(OaSaleQuotationProfitApplyUpForm oaSaleQuotationProfitApplyUpForm) {
        //主表
        String id = oaSaleQuotationProfitApplyUpForm.getId();
        // Unlike create, this leaves the creator company and serial number untouched; only fields
        // carried on the form reach the update.
        OaSaleQuotationProfitApplyEntity subentity = JsonUtil.getJsonToBean(oaSaleQuotationProfitApplyUpForm, OaSaleQuotationProfitApplyEntity.class);
        if (StrUtil.isNotEmpty(subentity.getSaleId())) {
            UserEntity userEntity = userService.getInfo(subentity.getSaleId());
            if (null != userEntity){
                OrganizeEntity organizeEntity = organizeService.getInfo(userEntity.getOrganizeId());
                subentity.setSalerCompanyId(null != organizeEntity ? organizeEntity.getOrganizeId() : "");
            }
        }
        //选择客户地址带出区域销售 省 市
        if (StringUtils.isNotEmpty(oaSaleQuotationProfitApplyUpForm.getAddress())){
            List<String> addressList = JSON.parseArray(oaSaleQuotationProfitApplyUpForm.getAddress(), String.class);
            if(!addressList.isEmpty()){
                subentity.setRegion(addressList.get(0));
                subentity.setRegionName(baseDataUtil.provinceData(subentity.getRegion()));
            }
            if(addressList.size() > 1){
                subentity.setProv(addressList.get(1));
                subentity.setProvName(baseDataUtil.provinceData(subentity.getProv()));
            }
            if(addressList.size() > 2){
                subentity.setCity(addressList.get(2));
                subentity.setCityName(baseDataUtil.provinceData(subentity.getCity()));
            }
        }else{
            subentity.setRegion("");
            subentity.setRegionName("");
            subentity.setProv("");
            subentity.setProvName("");
            subentity.setCity("");
            subentity.setCityName("");
        }
        // this.update sets the form id on the entity before updateById, so the main row is matched
        // by that id.
        this.update(id, subentity);
        BeanUtils.copyProperties(subentity, oaSaleQuotationProfitApplyUpForm);
        //附件
        oaAttachmentService.deleteByObjId(id);
        if (CollectionUtil.isNotEmpty(oaSaleQuotationProfitApplyUpForm.getAttachmentList())) {
            List<OaAttachmentEntity> oaAttachmentEntityList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyUpForm.getAttachmentList(), OaAttachmentEntity.class);
            for (OaAttachmentEntity entitys : oaAttachmentEntityList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setObjId(id);
                entitys.setFileType(AttachmentTypeEnum.QUOTATION_PROFIT_TYPE.getType());
                oaAttachmentService.save(entitys);
            }
        }
        //子表
        QueryWrapper<OaSaleQuotationProfitDetailApplyEntity> OaSaleQuotationProfitDetailApplyqueryWrapper = new QueryWrapper<>();
        OaSaleQuotationProfitDetailApplyqueryWrapper.lambda().eq(OaSaleQuotationProfitDetailApplyEntity::getProfitId,id);
        // All detail rows of this application are deleted before the form's rows are inserted with
        // fresh ids, so row ids change on every update.
        oaSaleQuotationProfitDetailApplyService.remove(OaSaleQuotationProfitDetailApplyqueryWrapper);
        List<OaSaleQuotationProfitDetailApplyModel> list = CollectionUtil.list(false);
        // Only the type is set here; company, customer and quotation ids on the detail rows come
        // from the form as sent, unlike create.
        oaSaleQuotationProfitApplyUpForm.getSaleList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.SALE_TYPE.getType());
        });
        oaSaleQuotationProfitApplyUpForm.getExecuteList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.EXECUTE_TYPE.getType());
        });
        oaSaleQuotationProfitApplyUpForm.getDevList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.DEV_TYPE.getType());
        });
        oaSaleQuotationProfitApplyUpForm.getBusinessList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.BUSSINESS_TYPE.getType());
        });
        oaSaleQuotationProfitApplyUpForm.getProfitList().forEach(entitys -> {
            entitys.setType(QuotationProfitEnum.PROFIT_TYPE.getType());
        });
        list.addAll(oaSaleQuotationProfitApplyUpForm.getSaleList());
        list.addAll(oaSaleQuotationProfitApplyUpForm.getExecuteList());
        list.addAll(oaSaleQuotationProfitApplyUpForm.getDevList());
        list.addAll(oaSaleQuotationProfitApplyUpForm.getBusinessList());
        list.addAll(oaSaleQuotationProfitApplyUpForm.getProfitList());
        oaSaleQuotationProfitApplyUpForm.setOasalequotationprofitapplyList(list);
        oaSaleQuotationProfitApplyUpForm.setOasalequotationprofitapplyList(list);
        // The merged models become detail entities linked to the main id; all five lists must be
        // non-null for the forEach and addAll calls above.
        List<OaSaleQuotationProfitDetailApplyEntity> OaSaleQuotationProfitDetailApplyList = JsonUtil.getJsonToList(oaSaleQuotationProfitApplyUpForm.getOasalequotationprofitapplyList(), OaSaleQuotationProfitDetailApplyEntity.class);
        for (OaSaleQuotationProfitDetailApplyEntity entitys : OaSaleQuotationProfitDetailApplyList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setProfitId(id);
            oaSaleQuotationProfitDetailApplyService.save(entitys);
        }
        //在毛利列表保存
        SaleQuotationProfitEntity saleQuotationProfit = JsonUtil.getJsonToBean(subentity, SaleQuotationProfitEntity.class);
        saleQuotationProfit.setSaleName(baseDataUtil.userSelectValueNoAccount(saleQuotationProfit.getSaleId()));
        saleQuotationProfit.setRegionUserName(baseDataUtil.userSelectValueNoAccount(saleQuotationProfit.getRegionId()));
        saleQuotationProfitService.updateById(saleQuotationProfit);
        // Mirror details are replaced by rereading the just-saved detail rows, so both tables hold
        // the same rows after the update.
        saleQuotationProfitDetailService.deleteByProfitId(id);
        List<OaSaleQuotationProfitDetailApplyEntity> oaSaleQuotationProfitDetailApplyEntities = GetOaSaleQuotationProfitDetailApplyList(id);
        List<SaleQuotationProfitDetailEntity> saleQuotationProfitDetailList = JsonUtil.getJsonToList(oaSaleQuotationProfitDetailApplyEntities, SaleQuotationProfitDetailEntity.class);
        saleQuotationProfitDetailService.saveBatch(saleQuotationProfitDetailList);
                
    }

    /**
     * Workflow callback. It stores enableMark as the mirror's flow status, derives its status and
     * re-copies detail rows to the mirror. It returns false on every path.
     */
    @FlowCallBackMethod(fullName = "报价毛利申请回调")
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OaSaleQuotationProfitApplyEntity entity = this.getById(id);
        SaleQuotationProfitEntity saleQuotationProfit = JsonUtil.getJsonToBean(entity,SaleQuotationProfitEntity.class);
        // Status mapping: 2 gives pass, 3 or 6 gives cancel, 5 with rejectAgreeStep "0" gives
        // refuse, and every other value stays under audit. For example, 5 with step "1" stays
        // under audit.
        saleQuotationProfit.setFlowStatus(enableMark);
        // 默认审核中
        saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.AUDIT_STATUS.getStatus());
        //如果流程结束 状态设为通过状态
        if (ObjectUtil.equal(enableMark,2)){
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.PASS_STATUS.getStatus());
        }
        if (ObjectUtil.equal(enableMark,3) || ObjectUtil.equal(enableMark,6)){
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.CANCEL_STATUS.getStatus());
        }
        if (ObjectUtil.equal(enableMark,5) && StrUtil.equals(model.getRejectAgreeStep(), "0")){
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.REFUSE_STATUS.getStatus());
        }
        //如果是4 则更新信息
        if (ObjectUtil.equal(enableMark,4)){
            // In state 4 the flow's form data is reapplied as an update. This runs
            // updateProfitApply inside this call, then rebuilds the mirror from the reloaded main
            // row and marks it under audit.
            OaSaleQuotationProfitApplyUpForm upForm = JsonUtil.getJsonToBean(model.getFormData(),OaSaleQuotationProfitApplyUpForm.class);
            //因为有一个转化字符串  所以这个修饰一下
            if (StringUtils.isNotEmpty(upForm.getProductCategoryId())) {
                // The category id arrives as a JSON array string; removing the brackets and quotes
                // turns ["a","b"] into a,b before the update.
                String productCategoryId = upForm.getProductCategoryId().replace("[", "").replace("]", "").replace("\"", "");
                upForm.setProductCategoryId(productCategoryId);
            }
            this.updateProfitApply(upForm);
            saleQuotationProfit = JsonUtil.getJsonToBean(this.getById(id), SaleQuotationProfitEntity.class);
            saleQuotationProfit.setFlowStatus(enableMark);
            saleQuotationProfit.setStatus(SaleQuotationProfitStatusEnum.AUDIT_STATUS.getStatus());
        }
        // The detail rows are read after any state-4 update, so the mirror gets the current rows;
        // they are then deleted and reinserted under the same profit id.
        List<OaSaleQuotationProfitDetailApplyEntity> oaSaleQuotationProfitDetailApplyEntities = GetOaSaleQuotationProfitDetailApplyList(id);
        List<SaleQuotationProfitDetailEntity> saleQuotationProfitDetailList = JsonUtil.getJsonToList(oaSaleQuotationProfitDetailApplyEntities, SaleQuotationProfitDetailEntity.class);
        saleQuotationProfitService.updateById(saleQuotationProfit);
        saleQuotationProfitDetailService.deleteByProfitId(id);
        saleQuotationProfitDetailService.saveBatch(saleQuotationProfitDetailList);
        return false;
    }

    /**
     * Returns every application bound to the given quotation id, without paging and in no set
     * order.
     */
    @Override
    public List<OaSaleQuotationProfitApplyEntity> getProfitListByQuotationId(String quotation) {
        QueryWrapper<OaSaleQuotationProfitApplyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSaleQuotationProfitApplyEntity::getQuotationId, quotation);
        return this.list(queryWrapper);
    }
}
