/*
 * Stores and queries OaAgentEntity rows through MyBatis-Plus, offering filtered listing, single
 * lookups, create, update and delete. Both list methods build one QueryWrapper from the pagination
 * object's substring filters (name, legal representative, region), an optional start-time range
 * and an optional sort column. They then either page through the matches or return them all.
 * getInfoHandleRegionDate reshapes the comma-separated agentProduct into a JSON-style array
 * string. updateEnableMarkById writes a new enabled mark; when the mark is 2 it copies the agent
 * into the contract module as a manager record and an agent record, and into CRM as a contact when
 * contact data exists, filling defaults from the current user.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.pinyin.PinyinUtil;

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
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.entity.RkAgentManagerEntity;
import com.zenrelix.contract.service.RkAgentManagerService;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.crm.entity.CrmCustomerContactsEntity;
import com.zenrelix.crm.service.CrmCustomerContactsService;
import com.zenrelix.oa.entity.OaAgentEntity;
import com.zenrelix.oa.mapper.OaAgentMapper;
import com.zenrelix.oa.model.oaagent.OaAgentPagination;
import com.zenrelix.oa.service.OaAgentService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaAgentServiceImpl extends ServiceImpl<OaAgentMapper, OaAgentEntity> implements OaAgentService {
/**
 * Gives the current user's organize id, used as the default company, and user id, recorded as the
 * contact's original creator.
 */
@Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Receives the agent copy saved in updateEnableMarkById, linked to its manager record through
     * parentId.
     */
    @Autowired
    private RkAgentService rkAgentService;
    /**
     * Creates or updates the manager record whose id links the saved agent and contact.
     */
    @Autowired
    private RkAgentManagerService rkAgentManagerService;
    /**
     * Stores the CRM contact built from the agent's contact fields.
     */
    @Autowired
    private CrmCustomerContactsService crmCustomerContactsService;

    /**
     * Filters, sorts and pages agents, returning the current page's records through the pagination
     * object's setData, which is also given the total match count.
     */
    @Override
    public List<OaAgentEntity> getList(OaAgentPagination oaAgentPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        QueryWrapper<OaAgentEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        //名称(模糊搜索)
        int oaAgentNum = 0;
        if(StringUtil.isNotEmpty(oaAgentPagination.getName())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getName,oaAgentPagination.getName());
        }
        //起效日期(日期区间)
        if(ObjectUtil.isNotEmpty(oaAgentPagination.getStartTime())){
            oaAgentNum++;
            List<String> StartTimeList = oaAgentPagination.getStartTime();
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            // Requires at least two numeric strings in epoch milliseconds, else Long.valueOf or
            // get throws; the lower bound is the exact instant fir, while the upper bound is the
            // day of sec formatted by DateUtil with 23:59:59 appended, so the whole last day is
            // included.
            oaAgentQueryWrapper.lambda().ge(OaAgentEntity::getStartTime,new Date(fir)).le(OaAgentEntity::getStartTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //法定代表人(模糊搜索)
        if(StringUtil.isNotEmpty(oaAgentPagination.getLegalRepresentative())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getLegalRepresentative,oaAgentPagination.getLegalRepresentative());
        }
        //辖区
        if(StringUtil.isNotEmpty(oaAgentPagination.getRegion())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getRegion,oaAgentPagination.getRegion());
        }

        if(AllIdList.size()>0){
            oaAgentQueryWrapper.lambda().in(OaAgentEntity::getId,AllIdList);
        }

        // With no sort field, newest creator time comes first.
        if (StringUtil.isEmpty(oaAgentPagination.getSidx())) {
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentEntity::getCreatorTime);
        }else {
            //按排序字段排序,asc升序,否则降序
            try {
                String sidx = oaAgentPagination.getSidx();
                OaAgentEntity EmailReceiveEntity = new OaAgentEntity();
                // Sidx must name a field declared on OaAgentEntity itself, since getDeclaredField
                // skips inherited fields. An unknown name is caught below and falls back to the
                // creator-time default.
                Field declaredField = EmailReceiveEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                if("asc".equals(oaAgentPagination.getSort().toLowerCase())){
                    // The field's @TableField value is used as the raw column name in ORDER BY; a
                    // field without it, or a null sort, falls back to the creator-time default too.
                    oaAgentQueryWrapper.orderByAsc(declaredField.getAnnotation(TableField.class).value ());
                }else{
                    oaAgentQueryWrapper.orderByDesc(declaredField.getAnnotation(TableField.class).value ());
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unusable sort request is logged rather than rethrown, so the query still runs
                // with the default order.
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentEntity::getCreatorTime);
            }
        }
        if((total>0&&AllIdList.size()>0)||total==0){
            Page<OaAgentEntity> page = new Page<>(oaAgentPagination.getCurrentPage(), oaAgentPagination.getPageSize());
            // MyBatis-Plus runs the count and the limited select for the requested page number and
            // size.
            IPage<OaAgentEntity> userIPage = this.page(page, oaAgentQueryWrapper);
            return oaAgentPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<OaAgentEntity> list = new ArrayList<>();
            return  oaAgentPagination.setData(list,list.size());
        }

    }

    /**
     * Same filters and ordering as getList; dataType "0" pages the results, and any other value,
     * including null, returns every match unpaged.
     */
    @Override
    public List<OaAgentEntity> getTypeList(OaAgentPagination oaAgentPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        QueryWrapper<OaAgentEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        //名称(模糊搜索)
        int oaAgentNum = 0;
        if(StringUtil.isNotEmpty(oaAgentPagination.getName())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getName,oaAgentPagination.getName());
        }
        //起效日期(日期区间)
        if(ObjectUtil.isNotEmpty(oaAgentPagination.getStartTime())){
            oaAgentNum++;
            List<String> StartTimeList = oaAgentPagination.getStartTime();
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            oaAgentQueryWrapper.lambda().ge(OaAgentEntity::getStartTime,new Date(fir)).le(OaAgentEntity::getStartTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        //法定代表人(模糊搜索)
        if(StringUtil.isNotEmpty(oaAgentPagination.getLegalRepresentative())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getLegalRepresentative,oaAgentPagination.getLegalRepresentative());
        }
        //辖区
        if(StringUtil.isNotEmpty(oaAgentPagination.getRegion())){
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentEntity::getRegion,oaAgentPagination.getRegion());
        }

        if(AllIdList.size()>0){
            oaAgentQueryWrapper.lambda().in(OaAgentEntity::getId,AllIdList);
        }

        if (StringUtil.isEmpty(oaAgentPagination.getSidx())) {
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentEntity::getCreatorTime);
        }else {
            //按排序字段排序,asc升序,否则降序
            try {
                String sidx = oaAgentPagination.getSidx();
                OaAgentEntity EmailReceiveEntity = new OaAgentEntity();
                Field declaredField = EmailReceiveEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                if("asc".equals(oaAgentPagination.getSort().toLowerCase())){
                    oaAgentQueryWrapper.orderByAsc(declaredField.getAnnotation(TableField.class).value ());
                }else{
                    oaAgentQueryWrapper.orderByDesc(declaredField.getAnnotation(TableField.class).value ());
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentEntity::getCreatorTime);
            }
        }
        if("0".equals(dataType)){
            if((total>0&&AllIdList.size()>0)||total==0){
                Page<OaAgentEntity> page = new Page<>(oaAgentPagination.getCurrentPage(), oaAgentPagination.getPageSize());
                IPage<OaAgentEntity> userIPage = this.page(page, oaAgentQueryWrapper);
                return oaAgentPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaAgentEntity> list = new ArrayList<>();
                return  oaAgentPagination.setData(list,list.size());
            }

        }else{
            // No paging here, so the pagination object is not given a total and the full match
            // list comes back directly.
            return this.list(oaAgentQueryWrapper);
        }
    }

    /**
     * Loads one agent by id and rewrites its agentProduct, if present, from a comma-separated list
     * into a quoted array string; returns null when no row matches.
     */
    @Override
    public OaAgentEntity getInfoHandleRegionDate(String id) {
        QueryWrapper<OaAgentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentEntity::getId,id);
        //获取代理商信息
        OaAgentEntity vo=this.getOne(queryWrapper);
        //处理选择多个推广的产品数据
        if(vo != null && StringUtils.isNotEmpty(vo.getAgentProduct())){
            String agentProduct = vo.getAgentProduct();
            // split drops trailing empty strings, so "A,B," gives two items, while inner empties
            // such as "A,,B" survive as "".
            List<String> list = Arrays.asList(agentProduct.split(","));
            List<String> newList = new ArrayList<>();
            for(String s:list){
                String str ="\""+s+"\"";
                newList.add(str);
            }
            // List.toString joins with ", " inside brackets; removing every space turns A,B into
            // ["A","B"], but also strips spaces inside product values.
            String s = newList.toString().replaceAll(" ", "");
            vo.setAgentProduct(s);
        }
        return vo;
    }

    /**
     * getOne expects at most one row for the id; null is returned when none matches.
     */
    @Override
    public OaAgentEntity getInfo(String id) {
        QueryWrapper<OaAgentEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaAgentEntity entity) {
        this.save(entity);
    }

    /**
     * The path id overwrites any id already in the entity, so the row updated is always the one
     * named by id.
     */
    @Override
    public boolean update(String id, OaAgentEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Loads the agent, stores the new enabled mark, and for mark 2 fans the data out to the
     * contract and CRM modules; returns true whenever it completes without throwing.
     */
    @Override
    public  boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) {
        OaAgentEntity info = this.getInfo(id);
        info.setEnabledMark(enableMark);
        // The mark is saved before the copy below, so the OA row keeps the new mark even if a
        // later save throws.
        this.update(id,info);
        if (enableMark == 2) {
            // The copy is converted from the already updated info through JsonUtil, then forced
            // enabled regardless of the OA mark.
            RkAgentEntity rkAgentEntity = JsonUtil.getJsonToBean(info, RkAgentEntity.class);
            rkAgentEntity.setEnabledMark(1);
            // An agent with no company takes the current user's organization, and the contact's
            // objectId below uses this same value.
            if(ObjectUtil.isEmpty(rkAgentEntity.getCompanyId())){
                rkAgentEntity.setCompanyId(userProvider.get().getOrganizeId());
            }
            //代理商信息
            RkAgentManagerEntity rkAgentManagerEntity=rkAgentManagerService.saveOrUpdateData(rkAgentEntity);
            //联系人信息
            if (StrUtil.isNotEmpty(info.getContact()) || StrUtil.isNotEmpty(info.getContactNo())) {
                CrmCustomerContactsEntity contactsEntity = JsonUtil.getJsonToBean(rkAgentEntity, CrmCustomerContactsEntity.class);
                // A fresh id is assigned so the contact does not carry over whatever id came
                // through the JSON copy.
                contactsEntity.setId(RandomUtil.uuId());
                contactsEntity.setAgentId(id);
                contactsEntity.setAgentManagerId(rkAgentManagerEntity.getId());
                contactsEntity.setCustomerSource("agent");
                contactsEntity.setName(rkAgentEntity.getContact());
                contactsEntity.setPost(rkAgentEntity.getContactPosition());
                contactsEntity.setPhone(rkAgentEntity.getContactNo());
                contactsEntity.setPublicMark(1);
                contactsEntity.setPublicType("companyIdPublic");
                contactsEntity.setObjectId(rkAgentEntity.getCompanyId());
                contactsEntity.setEnabledMark(0);
                contactsEntity.setIsBlock(0);
                // Stores the uppercased first letters of the name's pinyin joined with no
                // separator, e.g. 张三 gives ZS; a null name yields an empty string.
                contactsEntity.setPinyin(PinyinUtil.getFirstLetter(StrUtil.nullToEmpty(contactsEntity.getName()), "").toUpperCase());
                contactsEntity.setOriginalCreatorUserId(userProvider.get().getUserId());
                crmCustomerContactsService.save(contactsEntity);
            }
            // Set only after the manager save, since the parent id comes from that result.
            rkAgentEntity.setParentId(rkAgentManagerEntity.getId());
            rkAgentService.save(rkAgentEntity);
        }
        return true;
    }

    @Override
    public void delete(OaAgentEntity entity) {
        // A null entity is ignored instead of causing a lookup failure.
        if(entity!=null) {
            this.removeById(entity.getId());
        }
    }

}
