/*
 * Stores and queries internal contract transaction records through MyBatis-Plus, serving callers
 * of both RkContractInternalTransactionService and OaContractInternalCrmService. The two list
 * methods each build one QueryWrapper step by step. getList first narrows it with the current
 * user's data permission condition. Both then add optional exact and fuzzy filters from the
 * pagination object, a keyword search that also reaches into contract verification, contract and
 * procurement records through their internalContractId links, an inclusive apply date range, and a
 * sort order read from the entity's column annotations. Single record reads, updates and deletes
 * go by id, and updateEnableMarkById writes the state that getList later filters by its state
 * list.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.service.OaContractInternalCrmService;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.mapper.RkContractInternalTransactionMapper;
import com.zenrelix.oa.model.rkContractInternalTransaction.RkContractInternalTransactionPagination;
import com.zenrelix.oa.service.RkContractInternalTransactionService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 内部合同
 */
@Service
public class RkContractInternalTransactionServiceImpl extends ServiceImpl<RkContractInternalTransactionMapper, RkContractInternalTransactionEntity> implements RkContractInternalTransactionService,OaContractInternalCrmService {

    /**
     * Supplies the current user; getList uses its administrator flag to decide whether a
     * permission condition is applied.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns a menu id into a permission-restricted query wrapper for getList; an empty result
     * means the user sees no rows.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Searched by contract code or name during keyword filtering; each match contributes its
     * internal contract id.
     */
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    /**
     * Plays the same role as the verification service, for contract records matched by code or
     * name.
     */
    @Autowired
    private RkContractService rkContractService;
    /**
     * Plays the same role for procurement records, matched by procurement code or name instead of
     * contract fields.
     */
    @Autowired
    private RkContractProcureService rkContractProcureService;

    /**
     * Returns the record with this id, or null when none exists; getOne expects at most one row,
     * which the id match provides.
     */
    @Override
    public RkContractInternalTransactionEntity getInfo(String id) {
        QueryWrapper<RkContractInternalTransactionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractInternalTransactionEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Builds a filtered, sorted, paged query for the list screen. It hands the current page's rows
     * and the total count to the pagination object through setData and returns what setData
     * returns. Every filter is optional and ANDed with the others, and blank strings or empty
     * lists add nothing.
     */
    @Override
    public List<RkContractInternalTransactionEntity> getList(RkContractInternalTransactionPagination rkContractInternalTransactionPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractInternalTransactionNum = 0;
        QueryWrapper<RkContractInternalTransactionEntity> rkContractInternalTransactionQueryWrapper = new QueryWrapper<>();
        boolean pcPermission=true;
        boolean appPermission=true;
        // The request counts as coming from the PC client only when the jsbos-origin header equals
        // "pc" exactly. Any other value takes the app branch below, so at most one of the two
        // permission blocks runs per request.
        boolean isPc= ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Administrators skip the permission step and see all rows. For other users the returned
        // condition object replaces the fresh wrapper, so every later filter is added on top of
        // the permission restriction.
        if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object interalTransactionsObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractInternalTransactionQueryWrapper,rkContractInternalTransactionPagination.getMenuId(),"oa_rule_regulations_file_relation"));
            // An empty condition means the menu grants this user no data, so an empty list is
            // returned without querying and without calling setData.
            if(ObjectUtil.isEmpty(interalTransactionsObj)){
                return new ArrayList<>();
            }
            rkContractInternalTransactionQueryWrapper=(QueryWrapper<RkContractInternalTransactionEntity>)interalTransactionsObj;
            rkContractInternalTransactionNum++;
        }

        // Handles non-PC clients like the PC block above, passing the same menu id and table key
        // to the permission service.
        if (!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object interalTransactionsObj = authorizeService.getCondition(new AuthorizeConditionModel(rkContractInternalTransactionQueryWrapper,rkContractInternalTransactionPagination.getMenuId(),"oa_rule_regulations_file_relation"));
            if(ObjectUtil.isEmpty(interalTransactionsObj)){
                return new ArrayList<>();
            }
            rkContractInternalTransactionQueryWrapper=(QueryWrapper<RkContractInternalTransactionEntity>)interalTransactionsObj;
            rkContractInternalTransactionNum++;
        }

        // Exact match on the remarks field; the keyword search below matches the same field by
        // LIKE instead.
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyUserRemarks())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getApplyUserRemarks, rkContractInternalTransactionPagination.getApplyUserRemarks());
        }

        // Keeps rows whose enabled mark is in the requested state list. updateEnableMarkById
        // stores that mark as the string form of an integer, so list entries must use the same
        // form to match.
        if (ObjectUtil.isNotEmpty(rkContractInternalTransactionPagination.getStateList())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().in(RkContractInternalTransactionEntity::getEnabledMark, rkContractInternalTransactionPagination.getStateList());
        }
        //关键字(编码名称)
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getDescription())) {
            //验收
            QueryWrapper<RkContractVerifyEntity> rkContractVerifyEntityQueryWrapper =new QueryWrapper<>();
            // The two LIKE conditions are ORed, so a verification row matches when either its
            // contract code or its name contains the keyword.
            rkContractVerifyEntityQueryWrapper.lambda().or().like(RkContractVerifyEntity::getContractCode, rkContractInternalTransactionPagination.getDescription());
            rkContractVerifyEntityQueryWrapper.lambda().or().like(RkContractVerifyEntity::getContractName, rkContractInternalTransactionPagination.getDescription());
            // There is no paging here: every matching verification row is loaded, and its internal
            // contract id is collected below.
            List<RkContractVerifyEntity> rkContractVerifyList = rkContractVerifyService.list(rkContractVerifyEntityQueryWrapper);
            //合同
            QueryWrapper<RkContractEntity> rkContractEntityQueryWrapper =new QueryWrapper<>();
            rkContractEntityQueryWrapper.lambda().or().like(RkContractEntity::getContractCode, rkContractInternalTransactionPagination.getDescription());
            rkContractEntityQueryWrapper.lambda().or().like(RkContractEntity::getContractName, rkContractInternalTransactionPagination.getDescription());
            List<RkContractEntity> rkContractList = rkContractService.list(rkContractEntityQueryWrapper);
            //采购
            QueryWrapper<RkContractProcureEntity> rkContractProcureEntityQueryWrapper =new QueryWrapper<>();
            rkContractProcureEntityQueryWrapper.lambda().or().like(RkContractProcureEntity::getProcureCode, rkContractInternalTransactionPagination.getDescription());
            rkContractProcureEntityQueryWrapper.lambda().or().like(RkContractProcureEntity::getProcureName, rkContractInternalTransactionPagination.getDescription());
            List<RkContractProcureEntity> rkContractProcureList = rkContractProcureService.list(rkContractProcureEntityQueryWrapper);
            List<String> contractIds =new ArrayList<>();
            //无匹配时用占位id "0"，避免in条件为空
            List<String> zeroList=new ArrayList<>();
            zeroList.add("0");
            // Each of the three lookups contributes either its ids or one "0". For example, no
            // verification match, two contract matches with ids A and B, and no procurement match
            // give ["0", A, B, "0"]; repeated values in an SQL IN list match no extra rows.
            if (CollectionUtil.isEmpty(rkContractVerifyList)){
                contractIds.addAll(zeroList);
            }else {
                //验收的内部合同
                contractIds.addAll(rkContractVerifyList.stream().map(RkContractVerifyEntity::getInternalContractId).collect(Collectors.toList()));
            }
            if (CollectionUtil.isEmpty(rkContractList)){
                contractIds.addAll(zeroList);
            }else {
                //合同
                contractIds.addAll(rkContractList.stream().map(RkContractEntity::getInternalContractId).collect(Collectors.toList()));
            }
            if (CollectionUtil.isEmpty(rkContractProcureList)){
                contractIds.addAll(zeroList);
            }else {
                //采购合同
                contractIds.addAll(rkContractProcureList.stream().map(RkContractProcureEntity::getInternalContractId).collect(Collectors.toList()));
            }
            rkContractInternalTransactionNum++;
            // The and(...) call wraps the ORed conditions in parentheses, so a keyword hit widens
            // only this group and never bypasses the permission or other AND filters. A row
            // matches if its remarks, code, name, company or customer contains the keyword, or if
            // a matching related record points to its id.
            rkContractInternalTransactionQueryWrapper.lambda().and(a -> a.like(RkContractInternalTransactionEntity::getApplyUserRemarks, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCode, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractName, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCompany, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCustomer, rkContractInternalTransactionPagination.getDescription()).or()
                    .in(RkContractInternalTransactionEntity::getId, contractIds));
        }

        // 合同主体
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getContractCompany())) {
            rkContractInternalTransactionNum++;
            // Company uses a fuzzy match, unlike customer below, which must match exactly.
            rkContractInternalTransactionQueryWrapper.lambda().like(RkContractInternalTransactionEntity::getContractCompany, rkContractInternalTransactionPagination.getContractCompany());
        }
        // 客户
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getContractCustomer())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getContractCustomer, rkContractInternalTransactionPagination.getContractCustomer());
        }

        // 申请人id
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyUserId())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getApplyUserId, rkContractInternalTransactionPagination.getApplyUserId());
        }
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getMountType())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getMountType, rkContractInternalTransactionPagination.getMountType());
        }
        // The date filter expects at least two entries, each a millisecond timestamp as a string.
        // A list with one entry fails at get(1) with IndexOutOfBoundsException, and a non-numeric
        // entry fails with NumberFormatException.
        if (ObjectUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyDate())) {
            rkContractInternalTransactionNum++;
            //起始时间
            List<String> StartDateList = rkContractInternalTransactionPagination.getApplyDate();
            Long fir=Long.valueOf(StartDateList.get(0));//选择的第一个时间
            Long sec=Long.valueOf(StartDateList.get(1));//选择的第二个时间
            // The lower bound is the first timestamp as given. The upper bound keeps only the
            // calendar day of the second timestamp and sets it to 23:59:59, so a second timestamp
            // at any time of a day includes every record applied that day.
            rkContractInternalTransactionQueryWrapper.lambda().ge(RkContractInternalTransactionEntity::getApplyDate,new Date(fir));
            rkContractInternalTransactionQueryWrapper.lambda().le(RkContractInternalTransactionEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }

        if (AllIdList.size() > 0) {
            rkContractInternalTransactionQueryWrapper.lambda().in(RkContractInternalTransactionEntity::getId, AllIdList);
        }
        // Without a sort field, rows come back by descending id.
        if (StringUtil.isEmpty(rkContractInternalTransactionPagination.getSidx())) {
            rkContractInternalTransactionQueryWrapper.lambda().orderByDesc(RkContractInternalTransactionEntity::getId);
        } else {
            try {
                String sidx = rkContractInternalTransactionPagination.getSidx();
                RkContractInternalTransactionEntity RkContractInternalTransactionEntity1 = new RkContractInternalTransactionEntity();
                // sidx must be an entity field name, not a column name; the column comes from that
                // field's @TableField value. A name that is not a declared field throws
                // NoSuchFieldException. A field without @TableField yields a null annotation and a
                // NullPointerException. Both land in the catch and fall back to descending id.
                Field declaredField = RkContractInternalTransactionEntity1.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc", in any case, sorts descending. A null sort
                // takes the default id order.
                rkContractInternalTransactionQueryWrapper = "asc".equals(rkContractInternalTransactionPagination.getSort().toLowerCase()) ? rkContractInternalTransactionQueryWrapper.orderByAsc(value) : rkContractInternalTransactionQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // The exception is printed and the request continues with the default order
                // instead of failing.
                e.printStackTrace();
                rkContractInternalTransactionQueryWrapper.lambda().orderByDesc(RkContractInternalTransactionEntity::getId);
            }
        }
        // total keeps its initial 0, so this condition holds and the query is paged. this.page
        // fills the Page with the requested page's rows and the total count of all matches.
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // currentPage and pageSize come straight from the pagination object; the count and the
            // page query both use the same wrapper with all filters and the sort.
            Page<RkContractInternalTransactionEntity> page = new Page<>(rkContractInternalTransactionPagination.getCurrentPage(), rkContractInternalTransactionPagination.getPageSize());
            IPage<RkContractInternalTransactionEntity> userIPage = this.page(page, rkContractInternalTransactionQueryWrapper);
            return rkContractInternalTransactionPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<RkContractInternalTransactionEntity> list = new ArrayList<>();
            return rkContractInternalTransactionPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same filters as getList but with no permission condition and no state list
     * filter. A dataType of "0" returns one page through setData, like getList. Any other value,
     * including null, returns every matching row unpaged and sorted, and setData is never called.
     */
    @Override
    public List<RkContractInternalTransactionEntity> getTypeList(RkContractInternalTransactionPagination rkContractInternalTransactionPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int rkContractInternalTransactionNum = 0;
        QueryWrapper<RkContractInternalTransactionEntity> rkContractInternalTransactionQueryWrapper = new QueryWrapper<>();

        // Each filter here has the same meaning as in getList; only the date and mount type steps
        // come in a different order, which changes the order of the AND terms but not which rows
        // match.
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyUserRemarks())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getApplyUserRemarks, rkContractInternalTransactionPagination.getApplyUserRemarks());
        }
        //关键字(编码名称)
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getDescription())) {
            //验收
            QueryWrapper<RkContractVerifyEntity> rkContractVerifyEntityQueryWrapper =new QueryWrapper<>();
            rkContractVerifyEntityQueryWrapper.lambda().or().like(RkContractVerifyEntity::getContractCode, rkContractInternalTransactionPagination.getDescription());
            rkContractVerifyEntityQueryWrapper.lambda().or().like(RkContractVerifyEntity::getContractName, rkContractInternalTransactionPagination.getDescription());
            List<RkContractVerifyEntity> rkContractVerifyList = rkContractVerifyService.list(rkContractVerifyEntityQueryWrapper);
            //合同
            QueryWrapper<RkContractEntity> rkContractEntityQueryWrapper =new QueryWrapper<>();
            rkContractEntityQueryWrapper.lambda().or().like(RkContractEntity::getContractCode, rkContractInternalTransactionPagination.getDescription());
            rkContractEntityQueryWrapper.lambda().or().like(RkContractEntity::getContractName, rkContractInternalTransactionPagination.getDescription());
            List<RkContractEntity> rkContractList = rkContractService.list(rkContractEntityQueryWrapper);
            //采购
            QueryWrapper<RkContractProcureEntity> rkContractProcureEntityQueryWrapper =new QueryWrapper<>();
            rkContractProcureEntityQueryWrapper.lambda().or().like(RkContractProcureEntity::getProcureCode, rkContractInternalTransactionPagination.getDescription());
            rkContractProcureEntityQueryWrapper.lambda().or().like(RkContractProcureEntity::getProcureName, rkContractInternalTransactionPagination.getDescription());
            List<RkContractProcureEntity> rkContractProcureList = rkContractProcureService.list(rkContractProcureEntityQueryWrapper);
            List<String> contractIds =new ArrayList<>();
            //无匹配时用占位id "0"，避免in条件为空
            List<String> zeroList=new ArrayList<>();
            zeroList.add("0");
            // As in getList, an empty lookup contributes one "0", so contractIds always holds at
            // least three entries, at least one per lookup.
            if (CollectionUtil.isEmpty(rkContractVerifyList)){
                contractIds.addAll(zeroList);
            }else {
                //验收的内部合同
                contractIds.addAll(rkContractVerifyList.stream().map(RkContractVerifyEntity::getInternalContractId).collect(Collectors.toList()));
            }
            if (CollectionUtil.isEmpty(rkContractList)){
                contractIds.addAll(zeroList);
            }else {
                //合同
                contractIds.addAll(rkContractList.stream().map(RkContractEntity::getInternalContractId).collect(Collectors.toList()));
            }
            if (CollectionUtil.isEmpty(rkContractProcureList)){
                contractIds.addAll(zeroList);
            }else {
                //采购合同
                contractIds.addAll(rkContractProcureList.stream().map(RkContractProcureEntity::getInternalContractId).collect(Collectors.toList()));
            }
            rkContractInternalTransactionNum++;
            // Uses the same parenthesised OR group as getList, keeping the keyword widening inside
            // this one AND term.
            rkContractInternalTransactionQueryWrapper.lambda().and(a -> a.like(RkContractInternalTransactionEntity::getApplyUserRemarks, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCode, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractName, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCompany, rkContractInternalTransactionPagination.getDescription()).or()
                            .like(RkContractInternalTransactionEntity::getContractCustomer, rkContractInternalTransactionPagination.getDescription()).or()
                    .in(RkContractInternalTransactionEntity::getId, contractIds));
        }

        // 合同主体
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getContractCompany())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().like(RkContractInternalTransactionEntity::getContractCompany, rkContractInternalTransactionPagination.getContractCompany());
        }
        // 客户
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getContractCustomer())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getContractCustomer, rkContractInternalTransactionPagination.getContractCustomer());
        }

        // 申请人id
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyUserId())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getApplyUserId, rkContractInternalTransactionPagination.getApplyUserId());
        }
        // Follows the same two-timestamp rule as getList: the first is the exact start and the
        // second is widened to the end of its day.
        if (ObjectUtil.isNotEmpty(rkContractInternalTransactionPagination.getApplyDate())) {
            rkContractInternalTransactionNum++;
            //起始时间
            List<String> StartDateList = rkContractInternalTransactionPagination.getApplyDate();
            Long fir=Long.valueOf(StartDateList.get(0));//选择的第一个时间
            Long sec=Long.valueOf(StartDateList.get(1));//选择的第二个时间
            rkContractInternalTransactionQueryWrapper.lambda().ge(RkContractInternalTransactionEntity::getApplyDate,new Date(fir));
            rkContractInternalTransactionQueryWrapper.lambda().le(RkContractInternalTransactionEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));

        }
        if (StringUtil.isNotEmpty(rkContractInternalTransactionPagination.getMountType())) {
            rkContractInternalTransactionNum++;
            rkContractInternalTransactionQueryWrapper.lambda().eq(RkContractInternalTransactionEntity::getMountType, rkContractInternalTransactionPagination.getMountType());
        }
        if (AllIdList.size() > 0) {
            rkContractInternalTransactionQueryWrapper.lambda().in(RkContractInternalTransactionEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(rkContractInternalTransactionPagination.getSidx())) {
            rkContractInternalTransactionQueryWrapper.lambda().orderByDesc(RkContractInternalTransactionEntity::getId);
        } else {
            // Uses the same reflection lookup as getList: a name with no declared field, or a
            // field without @TableField, falls back to descending id.
            try {
                String sidx = rkContractInternalTransactionPagination.getSidx();
                RkContractInternalTransactionEntity RkContractInternalTransactionEntity1 = new RkContractInternalTransactionEntity();
                Field declaredField = RkContractInternalTransactionEntity1.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Any sort value other than "asc" sorts descending. A null sort takes the
                // default id order.
                rkContractInternalTransactionQueryWrapper = "asc".equals(rkContractInternalTransactionPagination.getSort().toLowerCase()) ? rkContractInternalTransactionQueryWrapper.orderByAsc(value) : rkContractInternalTransactionQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                rkContractInternalTransactionQueryWrapper.lambda().orderByDesc(RkContractInternalTransactionEntity::getId);
            }
        }
        // The literal comes first in the comparison, so a null dataType selects the unpaged path
        // instead of throwing.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<RkContractInternalTransactionEntity> page = new Page<>(rkContractInternalTransactionPagination.getCurrentPage(), rkContractInternalTransactionPagination.getPageSize());
                IPage<RkContractInternalTransactionEntity> userIPage = this.page(page, rkContractInternalTransactionQueryWrapper);
                return rkContractInternalTransactionPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<RkContractInternalTransactionEntity> list = new ArrayList<>();
                return rkContractInternalTransactionPagination.setData(list, list.size());
            }
        }
        // On the unpaged path, all rows matching the wrapper are returned in its order, with no
        // count query and without touching the pagination object.
        return this.list(rkContractInternalTransactionQueryWrapper);
    }

    /**
     * Deletes by the entity's id alone. The other fields of entity are ignored, and entity itself
     * must not be null.
     */
    @Override
    public void delete(RkContractInternalTransactionEntity entity) {
        this.removeById(entity.getId());
    }

    /**
     * Writes subentity's values to the row whose id equals id; the id passed in selects the row,
     * so subentity need not carry it.
     */
    @Override
    public void update(String id, RkContractInternalTransactionEntity subentity) {
        QueryWrapper<RkContractInternalTransactionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractInternalTransactionEntity::getId, id);
        this.update(subentity, queryWrapper);
    }

    /**
     * Returns the record as a key-value map built by JsonUtil, or an empty HashMap when no row has
     * this id, so callers never receive null.
     */
    @Override
    public Map<String, Object> getInfoById(String Id) {
        QueryWrapper<RkContractInternalTransactionEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractInternalTransactionEntity::getId, Id);
        RkContractInternalTransactionEntity rkContractInternalTransactionEntity = this.getOne(queryWrapper);
        if (ObjectUtil.isNotEmpty(rkContractInternalTransactionEntity)) {
            return JsonUtil.entityToMap(rkContractInternalTransactionEntity);
        }
        return new HashMap<>();
    }

    /**
     * Loads the record through getInfo and returns false when it is missing. Otherwise it stores
     * enableMark as text and returns whether updateById changed the row. A null enableMark is
     * stored as the text "null", since String.valueOf on a null object yields that.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws Exception {
        RkContractInternalTransactionEntity entity = this.getInfo(id);
        if (ObjectUtil.isNull(entity)) {
            return false;
        }
        entity.setEnabledMark(String.valueOf(enableMark));
        // updateById writes the loaded entity back by its id, so the enabled mark is the only
        // value that differs from what was read.
        return this.updateById(entity);
    }
}
