/*
 * Serves listing, lookup and basic create, update and delete for hotel reservation applications
 * through MyBatis-Plus, where each application owns person rows linked back by their parentId.
 * Both list methods build two query wrappers from the same pagination filters, one for
 * applications and one for persons. When any person filter is set, the person query runs first and
 * its parentIds narrow the application query. Sorting and paging run after that. Each call builds
 * its own wrappers, so no query state is shared between calls; the class holds only the injected
 * services.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaHotelReservationApplicationEntity;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;
import com.zenrelix.oa.mapper.OaHotelReservationApplicationMapper;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationPagination;
import com.zenrelix.oa.service.OaHotelReservationApplicationService;
import com.zenrelix.oa.service.OaHotelReservationPersonService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 住宿申请登记表
 */
@Service
public class OaHotelReservationApplicationServiceImpl extends ServiceImpl<OaHotelReservationApplicationMapper, OaHotelReservationApplicationEntity> implements OaHotelReservationApplicationService {

    /**
     * Supplies the current user, whose administrator flag decides whether data-permission
     * conditions are applied in the list methods.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Builds data-permission conditions: getCondition receives a wrapper, the menu id and an
     * entity key, and its result replaces that wrapper.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Reads person rows, both for the person sub-query in the list methods and for fetching one
     * application's persons.
     */
    @Autowired
    private OaHotelReservationPersonService oa_hotel_reservation_personService;

    /**
     * Returns one page of applications matching the filters and also stores the records and total
     * in the pagination object through setData. Person filters are resolved to application ids
     * before the paged query runs.
     */
    @Override
    public List<OaHotelReservationApplicationEntity> getList(OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination){
        userProvider.get().getUserId();

            List<String> AllIdList = new ArrayList<>();
            int total = 0;
            int oaHotelReservationApplicationNum = 0;
            // Collects every application-level condition: permissions, direct filters, the id
            // restriction from the person sub-query, and ordering. It is passed to the paged
            // query.
            QueryWrapper<OaHotelReservationApplicationEntity> oaHotelReservationApplicationQueryWrapper = new QueryWrapper<>();
            int oaHotelReservationPersonNum = 0;
            // Collects only person-level conditions; it is queried only when
            // oaHotelReservationPersonNum has been raised above zero.
            QueryWrapper<OaHotelReservationPersonEntity> oaHotelReservationPersonQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;

            // The comparison is exact and case-sensitive, so "PC" or any other value takes the App
            // branch.
            boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc")?true:false;

            //pc端权限
            if(isPc&&pcPermission&&userProvider.get().getIsAdministrator() == false){

                // Permission conditions are fetched for applications first, then for persons; an
                // empty result for either stops the method.
                Object oaHotelReservationApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationApplicationQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationApplication"));
                // An empty condition returns a fresh empty list without calling setData, so the
                // pagination object keeps whatever total it already had.
                if(ObjectUtil.isEmpty(oaHotelReservationApplicationObj)){
                    return new ArrayList<>();
                }else{
                    oaHotelReservationApplicationQueryWrapper = (QueryWrapper<OaHotelReservationApplicationEntity> )oaHotelReservationApplicationObj;
                    oaHotelReservationApplicationNum++;

                    // The person permission is applied to the person wrapper and the counter is
                    // raised, so the person sub-query runs even when no person filter is given.
                    Object oaHotelReservationPersonObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationPersonQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationPerson"));
                    if(ObjectUtil.isEmpty(oaHotelReservationPersonObj)){
                        return new ArrayList<>();
                    }else{
                        oaHotelReservationPersonQueryWrapper = (QueryWrapper<OaHotelReservationPersonEntity> )oaHotelReservationPersonObj;
                        oaHotelReservationPersonNum++;

                    }

                }
            }
            //App端权限
            if( !isPc && appPermission && userProvider.get().getIsAdministrator() == false ){

                // Same two-step permission lookup as the PC branch, chosen when the request is not
                // from PC and the App flag holds.
                Object oaHotelReservationApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationApplicationQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationApplication"));
                if(ObjectUtil.isEmpty(oaHotelReservationApplicationObj)){
                    return new ArrayList<>();
                }else{
                    oaHotelReservationApplicationQueryWrapper = (QueryWrapper<OaHotelReservationApplicationEntity> )oaHotelReservationApplicationObj;
                    oaHotelReservationApplicationNum++;

                    Object oaHotelReservationPersonObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationPersonQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationPerson"));
                    if(ObjectUtil.isEmpty(oaHotelReservationPersonObj)){
                        return new ArrayList<>();
                    }else{
                        oaHotelReservationPersonQueryWrapper = (QueryWrapper<OaHotelReservationPersonEntity> )oaHotelReservationPersonObj;
                        oaHotelReservationPersonNum++;

                    }

                }
            }

                //创建时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorTime())) {
                    oaHotelReservationApplicationNum++;
                    // The creation-time filter is an inclusive range and needs at least two
                    // entries: index 0 is the lower bound and index 1 the upper bound. A
                    // one-element list throws at get(1).
                    List<String> CreatorTimeList = oaHotelReservationApplicationPagination.getCreatorTime();
                    String fir = CreatorTimeList.get(0);
                    String sec = CreatorTimeList.get(1);
                    // Both bounds are added to the same chain, giving creatorTime >= fir AND
                    // creatorTime <= sec.
                    oaHotelReservationApplicationQueryWrapper.lambda().ge(OaHotelReservationApplicationEntity::getCreatorTime,fir).le(OaHotelReservationApplicationEntity::getCreatorTime,sec);
                }
                //创建用户
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorUserId())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getCreatorUserId,oaHotelReservationApplicationPagination.getCreatorUserId());
                }
                //所属部门
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorDeptId())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getCreatorDeptId,oaHotelReservationApplicationPagination.getCreatorDeptId());
                }
                //酒店名称
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getHotelNameEncode())) {
                    oaHotelReservationApplicationNum++;
                    // The hotel is matched by exact equality on the encoded name, not by a
                    // substring.
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getHotelNameEncode,oaHotelReservationApplicationPagination.getHotelNameEncode());
                }
                //酒店房间费用
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getHotelRoomPrice())) {
                    oaHotelReservationApplicationNum++;
                    // like is a substring match, so the value "2" matches prices such as 12, 200
                    // or 2.5. The visit count and room count filters below behave the same way.
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getHotelRoomPrice,oaHotelReservationApplicationPagination.getHotelRoomPrice());
                }
                //入住人数
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitCount())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getVisitCount,oaHotelReservationApplicationPagination.getVisitCount());
                }
                //房间数
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getRoomCount())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getRoomCount,oaHotelReservationApplicationPagination.getRoomCount());
                }
                //入住时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCheckInDate())) {
                    // Check-in uses >= and check-out uses <=, so a person row matches only when
                    // its stay lies within the given window.
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().ge(OaHotelReservationPersonEntity::getCheckInDate,oaHotelReservationApplicationPagination.getCheckInDate());
                }
                //离开时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCheckOutDate())) {
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().le(OaHotelReservationPersonEntity::getCheckOutDate,oaHotelReservationApplicationPagination.getCheckOutDate());
                }
                //入住人姓名
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitName())) {
                    oaHotelReservationPersonNum++;
                    // The name and card-number filters below match substrings of the person
                    // columns.
                    oaHotelReservationPersonQueryWrapper.lambda().like(OaHotelReservationPersonEntity::getPersonName,oaHotelReservationApplicationPagination.getVisitName());
                }
                //入住人证件号
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitCardNumber())) {
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().like(OaHotelReservationPersonEntity::getPersonCard,oaHotelReservationApplicationPagination.getVisitCardNumber());
                }
                //备注
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getDescription())) {
                    oaHotelReservationApplicationNum++;
                    // The description filter is applied to the application wrapper, not the person
                    // wrapper, so it does not trigger the sub-query.
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getDescription,oaHotelReservationApplicationPagination.getDescription());
                }

                // The sub-query runs only when a person condition exists; otherwise the
                // application query is not restricted by person rows.
                if (oaHotelReservationPersonNum > 0) {
                    // The person query runs unpaged, so every matching person row is loaded to
                    // collect its parent id.
                    List<OaHotelReservationPersonEntity> tempList = oa_hotel_reservation_personService.list(oaHotelReservationPersonQueryWrapper);
                    if (CollectionUtil.isNotEmpty(tempList)) {
                        // The parent ids may repeat. For example, persons with parentIds [A, A, B]
                        // give id IN (A, A, B), which still returns applications A and B once
                        // each.
                        List<String> idsList = tempList.stream().map(OaHotelReservationPersonEntity::getParentId).collect(Collectors.toList());
                        oaHotelReservationApplicationQueryWrapper.lambda().in(OaHotelReservationApplicationEntity::getId, idsList );
                    } else {
                        // No person matched, so a condition that is never true forces the
                        // application query to return nothing. Without it, the application filters
                        // alone would apply.
                        oaHotelReservationApplicationQueryWrapper.apply("1 = 0");
                    }
                }
            if(AllIdList.size()>0){
                // Adds another id restriction when AllIdList holds values, combined with AND
                // alongside any ids from the person sub-query.
                oaHotelReservationApplicationQueryWrapper.lambda().in(OaHotelReservationApplicationEntity::getId, AllIdList);
            }

        //排序
            if (StringUtils.isEmpty(oaHotelReservationApplicationPagination.getSidx())) {
                // With no sort field given, the newest applications come first by creation time.
                oaHotelReservationApplicationQueryWrapper.lambda().orderByDesc(OaHotelReservationApplicationEntity::getCreatorTime);
            } else {
                try {
                    String sidx = oaHotelReservationApplicationPagination.getSidx();
                    OaHotelReservationApplicationEntity oaHotelReservationApplicationEntity = new OaHotelReservationApplicationEntity();

                    // sidx must be a Java field name declared directly on the entity class, such
                    // as a field annotated with TableField. Inherited fields are not found and
                    // raise NoSuchFieldException.
                    Field declaredField = oaHotelReservationApplicationEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    // The database column name is taken from the field's TableField value. A field
                    // without that annotation yields null here, and calling value() throws
                    // NullPointerException.
                    String value = declaredField.getAnnotation(TableField.class).value();
                    // Only "asc" in any letter case sorts ascending; any other value sorts
                    // descending. A null sort throws NullPointerException before any ordering is
                    // added.
                    oaHotelReservationApplicationQueryWrapper = oaHotelReservationApplicationPagination.getSort().toLowerCase().equals("asc")?oaHotelReservationApplicationQueryWrapper.orderByAsc(value): oaHotelReservationApplicationQueryWrapper.orderByDesc(value);
                } catch (NoSuchFieldException | NullPointerException e) {
                    e.printStackTrace();
                    // A bad sort field or missing sort direction falls back to creation time
                    // descending instead of failing the request.
                    oaHotelReservationApplicationQueryWrapper.lambda().orderByDesc(OaHotelReservationApplicationEntity::getCreatorTime);
                }
            }

            //分页
            if(total>0&&AllIdList.size()>0||total==0) {
                // The page number and size come from the request. this.page runs a count query and
                // a limited query with the same wrapper.
                Page<OaHotelReservationApplicationEntity> page = new Page<>(oaHotelReservationApplicationPagination.getCurrentPage(), oaHotelReservationApplicationPagination.getPageSize());
                IPage<OaHotelReservationApplicationEntity> userIPage = this.page(page,oaHotelReservationApplicationQueryWrapper);
                // The records and total are handed to the pagination object, and its return value
                // is what the caller receives.
                return oaHotelReservationApplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<OaHotelReservationApplicationEntity> list = new ArrayList<>();
                // This branch returns an empty list with a total of zero.
                return oaHotelReservationApplicationPagination.setData(list, list.size());
            }
    }

    /**
     * Applies the same filters, permissions, person sub-query and ordering as getList. dataType
     * then chooses between a paged result and every matching row.
     */
    @Override
    public List<OaHotelReservationApplicationEntity> getTypeList(OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination, String dataType){
        userProvider.get().getUserId();

            List<String> AllIdList = new ArrayList<>();
            int total = 0;
            int oaHotelReservationApplicationNum = 0;
            QueryWrapper<OaHotelReservationApplicationEntity> oaHotelReservationApplicationQueryWrapper = new QueryWrapper<>();
            int oaHotelReservationPersonNum = 0;
            QueryWrapper<OaHotelReservationPersonEntity> oaHotelReservationPersonQueryWrapper = new QueryWrapper<>();

        boolean pcPermission = false;
        boolean appPermission = false;

            // As in getList, only the exact header value "pc" selects the PC permission branch.
            boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc")?true:false;

            //pc端权限
            if(isPc&&pcPermission&&userProvider.get().getIsAdministrator() == false){

                // The application condition is fetched before the person condition. An empty
                // result for either returns an empty list without calling setData.
                Object oaHotelReservationApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationApplicationQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationApplication"));
                if(ObjectUtil.isEmpty(oaHotelReservationApplicationObj)){
                    return new ArrayList<>();
                }else{
                    oaHotelReservationApplicationQueryWrapper = (QueryWrapper<OaHotelReservationApplicationEntity> )oaHotelReservationApplicationObj;
                    oaHotelReservationApplicationNum++;

                    Object oaHotelReservationPersonObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationPersonQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationPerson"));
                    if(ObjectUtil.isEmpty(oaHotelReservationPersonObj)){
                        return new ArrayList<>();
                    }else{
                        oaHotelReservationPersonQueryWrapper = (QueryWrapper<OaHotelReservationPersonEntity> )oaHotelReservationPersonObj;
                        oaHotelReservationPersonNum++;

                    }

                }
            }
            //App端权限
            if( !isPc && appPermission && userProvider.get().getIsAdministrator() == false ){

                Object oaHotelReservationApplicationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationApplicationQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationApplication"));
                if(ObjectUtil.isEmpty(oaHotelReservationApplicationObj)){
                    return new ArrayList<>();
                }else{
                    oaHotelReservationApplicationQueryWrapper = (QueryWrapper<OaHotelReservationApplicationEntity> )oaHotelReservationApplicationObj;
                    oaHotelReservationApplicationNum++;

                    Object oaHotelReservationPersonObj = authorizeService.getCondition(new AuthorizeConditionModel(oaHotelReservationPersonQueryWrapper,oaHotelReservationApplicationPagination.getMenuId(),"oaHotelReservationPerson"));
                    if(ObjectUtil.isEmpty(oaHotelReservationPersonObj)){
                        return new ArrayList<>();
                    }else{
                        oaHotelReservationPersonQueryWrapper = (QueryWrapper<OaHotelReservationPersonEntity> )oaHotelReservationPersonObj;
                        oaHotelReservationPersonNum++;

                    }

                }
            }

                //创建时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorTime())) {
                    oaHotelReservationApplicationNum++;
                    List<String> CreatorTimeList = oaHotelReservationApplicationPagination.getCreatorTime();
                    String fir = CreatorTimeList.get(0);
                    String sec = CreatorTimeList.get(1);
                    // The range is inclusive: index 0 gives the lower bound and index 1 the upper
                    // bound, so the list needs at least two entries.
                    oaHotelReservationApplicationQueryWrapper.lambda().ge(OaHotelReservationApplicationEntity::getCreatorTime,fir).le(OaHotelReservationApplicationEntity::getCreatorTime,sec);
                }
                //创建用户
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorUserId())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getCreatorUserId,oaHotelReservationApplicationPagination.getCreatorUserId());
                }
                //所属部门
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCreatorDeptId())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getCreatorDeptId,oaHotelReservationApplicationPagination.getCreatorDeptId());
                }
                //酒店名称
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getHotelNameEncode())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getHotelNameEncode,oaHotelReservationApplicationPagination.getHotelNameEncode());
                }
                //酒店房间费用
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getHotelRoomPrice())) {
                    oaHotelReservationApplicationNum++;
                    // These numeric-looking filters use substring matching. For example, a room
                    // count of "1" also matches 10 or 21.
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getHotelRoomPrice,oaHotelReservationApplicationPagination.getHotelRoomPrice());
                }
                //入住人数
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitCount())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getVisitCount,oaHotelReservationApplicationPagination.getVisitCount());
                }
                //房间数
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getRoomCount())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getRoomCount,oaHotelReservationApplicationPagination.getRoomCount());
                }
                //入住时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCheckInDate())) {
                    oaHotelReservationPersonNum++;
                    // Person date filters narrow the person wrapper and raise the counter that
                    // triggers the sub-query below.
                    oaHotelReservationPersonQueryWrapper.lambda().ge(OaHotelReservationPersonEntity::getCheckInDate,oaHotelReservationApplicationPagination.getCheckInDate());
                }
                //离开时间
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getCheckOutDate())) {
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().le(OaHotelReservationPersonEntity::getCheckOutDate,oaHotelReservationApplicationPagination.getCheckOutDate());
                }
                //入住人姓名
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitName())) {
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().like(OaHotelReservationPersonEntity::getPersonName,oaHotelReservationApplicationPagination.getVisitName());
                }
                //入住人证件号
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getVisitCardNumber())) {
                    oaHotelReservationPersonNum++;
                    oaHotelReservationPersonQueryWrapper.lambda().like(OaHotelReservationPersonEntity::getPersonCard,oaHotelReservationApplicationPagination.getVisitCardNumber());
                }
                //备注
                if (StringUtils.isNotEmpty(oaHotelReservationApplicationPagination.getDescription())) {
                    oaHotelReservationApplicationNum++;
                    oaHotelReservationApplicationQueryWrapper.lambda().like(OaHotelReservationApplicationEntity::getDescription,oaHotelReservationApplicationPagination.getDescription());
                }

                // Person rows are resolved to parent application ids before ordering and paging,
                // so paging counts only applications that passed the person filters.
                if (oaHotelReservationPersonNum > 0) {
                    List<OaHotelReservationPersonEntity> tempList = oa_hotel_reservation_personService.list(oaHotelReservationPersonQueryWrapper);
                    if (CollectionUtil.isNotEmpty(tempList)) {
                        List<String> idsList = tempList.stream().map(OaHotelReservationPersonEntity::getParentId).collect(Collectors.toList());
                        oaHotelReservationApplicationQueryWrapper.lambda().in(OaHotelReservationApplicationEntity::getId, idsList );
                    } else {
                        // No person matched, so the application query is forced to return no rows.
                        oaHotelReservationApplicationQueryWrapper.apply("1 = 0");
                    }
                }
            if(AllIdList.size()>0){
                oaHotelReservationApplicationQueryWrapper.lambda().in(OaHotelReservationApplicationEntity::getId, AllIdList);
            }

        //排序
            if (StringUtils.isEmpty(oaHotelReservationApplicationPagination.getSidx())) {
                // Default order is newest first by creation time, the same as getList.
                oaHotelReservationApplicationQueryWrapper.lambda().orderByDesc(OaHotelReservationApplicationEntity::getCreatorTime);
            } else {
                try {
                    String sidx = oaHotelReservationApplicationPagination.getSidx();
                    OaHotelReservationApplicationEntity oaHotelReservationApplicationEntity = new OaHotelReservationApplicationEntity();

                    // The sort field is looked up by its Java field name on the entity class
                    // itself; a missing field or missing annotation falls into the catch below.
                    Field declaredField = oaHotelReservationApplicationEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    String value = declaredField.getAnnotation(TableField.class).value();
                    // "asc" in any letter case sorts ascending; anything else sorts descending.
                    oaHotelReservationApplicationQueryWrapper = oaHotelReservationApplicationPagination.getSort().toLowerCase().equals("asc")?oaHotelReservationApplicationQueryWrapper.orderByAsc(value): oaHotelReservationApplicationQueryWrapper.orderByDesc(value);
                } catch (NoSuchFieldException | NullPointerException e) {
                    e.printStackTrace();
                    oaHotelReservationApplicationQueryWrapper.lambda().orderByDesc(OaHotelReservationApplicationEntity::getCreatorTime);
                }
            }

            // Only the exact string "0" pages the result; any other value, including null, skips
            // paging.
            if("0".equals(dataType)) {
                //分页
                if(total>0&&AllIdList.size()>0||total==0) {
                    // Paging uses the request's current page and page size, and the count and
                    // records are stored through setData.
                    Page<OaHotelReservationApplicationEntity> page = new Page<>(oaHotelReservationApplicationPagination.getCurrentPage(), oaHotelReservationApplicationPagination.getPageSize());
                    IPage<OaHotelReservationApplicationEntity> userIPage = this.page(page,oaHotelReservationApplicationQueryWrapper);
                    return oaHotelReservationApplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
                }else{
                    List<OaHotelReservationApplicationEntity> list = new ArrayList<>();
                    return oaHotelReservationApplicationPagination.setData(list, list.size());
                }
            }else{
                //不分页，返回全部数据
                return this.list(oaHotelReservationApplicationQueryWrapper);
            }
    }

    /**
     * Looks up one application by id, returning null when no row matches. The MyBatis-Plus getOne
     * used here throws by default if more than one row matches.
     */
    @Override
    public OaHotelReservationApplicationEntity getInfo(String id) {
        QueryWrapper<OaHotelReservationApplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaHotelReservationApplicationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given; any id or defaults are left to the entity and the MyBatis-Plus
     * configuration.
     */
    @Override
    public void create(OaHotelReservationApplicationEntity entity) {
        this.save(entity);
    }

    /**
     * Updates the application row whose id is the given id and returns true when the update
     * affects a row.
     */
    @Override
    public boolean update(String id, OaHotelReservationApplicationEntity entity) {
        // The path id overwrites any id already on the passed entity, so the caller's object is
        // changed and the row chosen is the one named by the argument.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Deletes only the application row by the entity's id; a null entity is ignored without error.
     */
    @Override
    public void delete(OaHotelReservationApplicationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

            /**
             * Returns every person row whose parentId equals the given application id, unpaged and
             * in the order the database returns them.
             */
            @Override
    public List<OaHotelReservationPersonEntity> GetOa_hotel_reservation_personList(String id) {
        QueryWrapper<OaHotelReservationPersonEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaHotelReservationPersonEntity::getParentId, id);
        return oa_hotel_reservation_personService.list(queryWrapper);
    }


}
