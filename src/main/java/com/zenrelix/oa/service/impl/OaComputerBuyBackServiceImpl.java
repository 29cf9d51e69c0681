/*
 * Serves computer buy-back records: filtered, sorted and paged listing, single lookup, create,
 * update, delete, and status changes driven by a workflow. Both list methods build one
 * QueryWrapper in the same order: an optional data-scope condition from the authorization service,
 * the apply-date range, substring filters on the buy-back code and property code, and then
 * ordering by a requested column or by apply date descending. getList hands its result to the
 * pagination object's setData, while getTypeList does so only when dataType is "0".
 * updateEnableMarkById calls the injected service reference to write workflow form data, then
 * re-reads the row and stores the new status.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaComputerBuyBackEntity;
import com.zenrelix.oa.mapper.OaComputerBuyBackMapper;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackPagination;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackUpForm;
import com.zenrelix.oa.service.OaComputerBuyBackService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaComputerBuyBackServiceImpl extends ServiceImpl<OaComputerBuyBackMapper, OaComputerBuyBackEntity> implements OaComputerBuyBackService {

    /**
     * Supplies the current user, whose administrator flag decides whether data-scope conditions
     * apply.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Returns the data-scope condition for a menu, either as a replacement QueryWrapper or as an
     * empty result.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Service reference used by updateEnableMarkById, so the form update and the re-read go
     * through the service interface rather than direct calls on this.
     */
    @Autowired
    private OaComputerBuyBackService oaComputerBuyBackService;

    @Override
    public List<OaComputerBuyBackEntity> getList(OaComputerBuyBackPagination oAComputerBuyBackPagination) {
        userProvider.get().getUserId();
        // Ids to restrict the query to; the IN filter is added only when this list is non-empty.
        List<String> AllIdList = new ArrayList<String>();

        Integer size = 0;
        Integer oaComputerBuyBackNum = 0;
        QueryWrapper<OaComputerBuyBackEntity> oaComputerBuyBackQueryWrapper = new QueryWrapper<>();
        //判断pc端是否传入了字段
        Boolean pcPer = false;
        //判断app端是否传入了字段
        Boolean appPer = false;
        //判断是否是pc端 pc端的header是pc
        Boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // When this branch runs for a non-administrator, the wrapper returned by the authorization
        // service replaces the local one. An empty condition means no rows are in scope, so a
        // plain empty list is returned without paging.
        if (isPc && pcPer && !userProvider.get().getIsAdministrator()) {
            Object oaComputerBuyBackObj = authorizeService.getCondition(new AuthorizeConditionModel(oaComputerBuyBackQueryWrapper, oAComputerBuyBackPagination.getMenuId(), "oaComputerBuyBack"));
            //判断范围内的sql
            if (ObjectUtil.isEmpty(oaComputerBuyBackObj)) {
                return new ArrayList<>();
            } else {
                oaComputerBuyBackQueryWrapper = (QueryWrapper<OaComputerBuyBackEntity>) oaComputerBuyBackObj;
            }
            oaComputerBuyBackNum++;
        }
        if (!isPc && appPer && !userProvider.get().getIsAdministrator()) {
            Object oaComputerBuyBackObj = authorizeService.getCondition(new AuthorizeConditionModel(oaComputerBuyBackQueryWrapper, oAComputerBuyBackPagination.getMenuId(), "oaComputerBuyBack"));
            //判断范围内的sql
            if (ObjectUtil.isEmpty(oaComputerBuyBackObj)) {
                return new ArrayList<>();
            } else {
                oaComputerBuyBackQueryWrapper = (QueryWrapper<OaComputerBuyBackEntity>) oaComputerBuyBackObj;
            }
            oaComputerBuyBackNum++;
        }
        //申请日期
        if(StringUtils.isNotEmpty(oAComputerBuyBackPagination.getApplyDate())){
            oaComputerBuyBackNum++;
            List<String> applyDateList = oAComputerBuyBackPagination.getApplyDate();
            Long fir = Long.valueOf(applyDateList.get(0));
            Long sec = Long.valueOf(applyDateList.get(1));

            oaComputerBuyBackQueryWrapper.lambda().ge(OaComputerBuyBackEntity::getApplyDate,new Date(fir));
            oaComputerBuyBackQueryWrapper.lambda().le(OaComputerBuyBackEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //回购单编号
        if (StringUtils.isNotEmpty(oAComputerBuyBackPagination.getBuyBackCode())) {
            oaComputerBuyBackNum++;
            oaComputerBuyBackQueryWrapper.lambda().like(OaComputerBuyBackEntity::getBuyBackCode, oAComputerBuyBackPagination.getBuyBackCode());
        }
        //资产明细编码
        if (StringUtils.isNotEmpty(oAComputerBuyBackPagination.getPropetyCode())) {
            oaComputerBuyBackNum++;
            oaComputerBuyBackQueryWrapper.lambda().like(OaComputerBuyBackEntity::getPropetyCode, oAComputerBuyBackPagination.getPropetyCode());
        }

        if (AllIdList.size() > 0) {
            oaComputerBuyBackQueryWrapper.lambda().in(OaComputerBuyBackEntity::getId, AllIdList);
        }
        // With no sort key, the newest apply dates come first.
        if (StringUtils.isEmpty(oAComputerBuyBackPagination.getSidx())) {
            oaComputerBuyBackQueryWrapper.lambda().orderByDesc(OaComputerBuyBackEntity::getApplyDate);
        }else {
            try {
                //获取列上的字段,获取mysql 注解
                String sidx = oAComputerBuyBackPagination.getSidx();
                OaComputerBuyBackEntity invoiceInformationEntity = new OaComputerBuyBackEntity();
                // The sort key names a field declared directly on the entity class, and its
                // @TableField value is used as the raw column name. An unknown field, or one
                // without @TableField, takes the default apply-date order.
                Field field = invoiceInformationEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String tableName = field.getAnnotation(TableField.class).value();
                // The sort direction is compared case-insensitively. Any value other than "asc"
                // sorts descending, and a null sort value takes the default order.
                if ("asc".equals(oAComputerBuyBackPagination.getSort().toLowerCase())) {
                    oaComputerBuyBackQueryWrapper = oaComputerBuyBackQueryWrapper.orderByAsc(tableName);
                } else {
                    oaComputerBuyBackQueryWrapper = oaComputerBuyBackQueryWrapper.orderByDesc(tableName);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // A NoSuchFieldException or NullPointerException is swallowed after the trace is
                // printed, and the listing falls back to the default order instead of failing.
                e.printStackTrace();
                oaComputerBuyBackQueryWrapper.lambda().orderByDesc(OaComputerBuyBackEntity::getApplyDate);
            }
        }

        // The paged query runs when size is zero, or when size is positive and ids were collected.
        // Otherwise an empty list with a total of zero is passed to setData.
        if (size > 0 && AllIdList.size() > 0 || size == 0) {
            Page<OaComputerBuyBackEntity> page = new Page<>(oAComputerBuyBackPagination.getCurrentPage(), oAComputerBuyBackPagination.getPageSize());
            // The page number and page size from the pagination object drive the offset and limit.
            // The total count covers all rows that match the filters.
            IPage<OaComputerBuyBackEntity> userIPage = this.page(page, oaComputerBuyBackQueryWrapper);
            return oAComputerBuyBackPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        List<OaComputerBuyBackEntity> list = new ArrayList<OaComputerBuyBackEntity>();
        return oAComputerBuyBackPagination.setData(list, list.size());
    }

    @Override
    public List<OaComputerBuyBackEntity> getTypeList(OaComputerBuyBackPagination oAComputerBuyBackPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();

        Integer size = 0;
        Integer oaComputerBuyBackNum = 0;
        QueryWrapper<OaComputerBuyBackEntity> oaComputerBuyBackQueryWrapper = new QueryWrapper<>();
        //判断pc端是否传入了字段
        Boolean pcPer = false;
        //判断app端是否传入了字段
        Boolean appPer = false;
        //判断是否是pc端 pc端的header是pc
        Boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPer && !userProvider.get().getIsAdministrator()) {
            Object oaComputerBuyBackObj = authorizeService.getCondition(new AuthorizeConditionModel(oaComputerBuyBackQueryWrapper, oAComputerBuyBackPagination.getMenuId(), "oaComputerBuyBack"));
            //判断范围内的sql
            if (ObjectUtil.isEmpty(oaComputerBuyBackObj)) {
                return new ArrayList<>();
            } else {
                oaComputerBuyBackQueryWrapper = (QueryWrapper<OaComputerBuyBackEntity>) oaComputerBuyBackObj;
            }
            oaComputerBuyBackNum++;
        }
        if (!isPc && appPer && !userProvider.get().getIsAdministrator()) {
            Object oaComputerBuyBackObj = authorizeService.getCondition(new AuthorizeConditionModel(oaComputerBuyBackQueryWrapper, oAComputerBuyBackPagination.getMenuId(), "oaComputerBuyBack"));
            //判断范围内的sql
            if (ObjectUtil.isEmpty(oaComputerBuyBackObj)) {
                return new ArrayList<>();
            } else {
                oaComputerBuyBackQueryWrapper = (QueryWrapper<OaComputerBuyBackEntity>) oaComputerBuyBackObj;
            }
            oaComputerBuyBackNum++;
        }
        //申请日期
        if(StringUtils.isNotEmpty(oAComputerBuyBackPagination.getApplyDate())){
            oaComputerBuyBackNum++;
            List<String> applyDateList = oAComputerBuyBackPagination.getApplyDate();
            Long fir = Long.valueOf(applyDateList.get(0));
            Long sec = Long.valueOf(applyDateList.get(1));

            oaComputerBuyBackQueryWrapper.lambda().ge(OaComputerBuyBackEntity::getApplyDate,new Date(fir));
            oaComputerBuyBackQueryWrapper.lambda().le(OaComputerBuyBackEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        //回购单编号
        if (StringUtils.isNotEmpty(oAComputerBuyBackPagination.getBuyBackCode())) {
            oaComputerBuyBackNum++;
            oaComputerBuyBackQueryWrapper.lambda().like(OaComputerBuyBackEntity::getBuyBackCode, oAComputerBuyBackPagination.getBuyBackCode());
        }
        //资产明细编码
        if (StringUtils.isNotEmpty(oAComputerBuyBackPagination.getPropetyCode())) {
            oaComputerBuyBackNum++;
            oaComputerBuyBackQueryWrapper.lambda().like(OaComputerBuyBackEntity::getPropetyCode, oAComputerBuyBackPagination.getPropetyCode());
        }

        if (AllIdList.size() > 0) {
            oaComputerBuyBackQueryWrapper.lambda().in(OaComputerBuyBackEntity::getId, AllIdList);
        }
        if (StringUtils.isEmpty(oAComputerBuyBackPagination.getSidx())) {
            oaComputerBuyBackQueryWrapper.lambda().orderByDesc(OaComputerBuyBackEntity::getApplyDate);
        }else {
            try {
                //获取列上的字段,获取mysql 注解
                String sidx = oAComputerBuyBackPagination.getSidx();
                OaComputerBuyBackEntity invoiceInformationEntity = new OaComputerBuyBackEntity();
                Field field = invoiceInformationEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String tableName = field.getAnnotation(TableField.class).value();
                if ("asc".equals(oAComputerBuyBackPagination.getSort().toLowerCase())) {
                    oaComputerBuyBackQueryWrapper = oaComputerBuyBackQueryWrapper.orderByAsc(tableName);
                } else {
                    oaComputerBuyBackQueryWrapper = oaComputerBuyBackQueryWrapper.orderByDesc(tableName);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaComputerBuyBackQueryWrapper.lambda().orderByDesc(OaComputerBuyBackEntity::getApplyDate);
            }
        }

        // Only the exact string "0" pages the result. Any other value, including null, returns
        // every matching row in the requested order and does not call setData.
        if ("0".equals(dataType)) {
            if (size > 0 && AllIdList.size() > 0 || size == 0) {
                Page<OaComputerBuyBackEntity> page = new Page<>(oAComputerBuyBackPagination.getCurrentPage(), oAComputerBuyBackPagination.getPageSize());
                IPage<OaComputerBuyBackEntity> userIPage = this.page(page, oaComputerBuyBackQueryWrapper);
                return oAComputerBuyBackPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            List<OaComputerBuyBackEntity> list = new ArrayList<OaComputerBuyBackEntity>();
            return oAComputerBuyBackPagination.setData(list, list.size());
        }else{
            return  this.list(oaComputerBuyBackQueryWrapper);
        }
    }

    @Override
    public OaComputerBuyBackEntity getInfo(String id) {
        QueryWrapper<OaComputerBuyBackEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaComputerBuyBackEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaComputerBuyBackEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaComputerBuyBackEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public boolean updateForm(String formId, OaComputerBuyBackUpForm oaComputerBuyBackUpForm) {
        // The form is copied to an entity through a JSON round trip, so only properties with
        // matching names carry over before the row is updated by formId.
        OaComputerBuyBackEntity oaComputerBuyBackEntity = JsonUtil.getJsonToBean(oaComputerBuyBackUpForm, OaComputerBuyBackEntity.class);
        oaComputerBuyBackEntity.setId(formId);
        return this.updateById(oaComputerBuyBackEntity);
    }

    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        // Comparing the Integer with 4 unboxes it, so a null enableMark throws here. Status 4
        // first writes the workflow's form data into the row.
        if(enableMark == 4) {
            OaComputerBuyBackUpForm formData = JsonUtil.getJsonToBean(flowModel.getFormData(), OaComputerBuyBackUpForm.class);
            oaComputerBuyBackService.updateForm(id, formData);
        }
        // The row is re-read after any form update. If it were read before, the later updateById
        // would write the older field values back over the new form data. A missing row makes the
        // next line throw.
        OaComputerBuyBackEntity oaComputerBuyBackEntity = oaComputerBuyBackService.getInfo(id);
        // The status is stored as text, so a status of 4 is saved as "4".
        oaComputerBuyBackEntity.setEnableMark(String.valueOf(enableMark));
        return this.updateById(oaComputerBuyBackEntity);
    }

    @Override
    public void delete(OaComputerBuyBackEntity entity) {
        // A null entity is ignored. Otherwise the row is removed only by its id.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
