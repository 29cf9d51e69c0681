/*
 * Serves project acceptance confirmation receipts through MyBatis-Plus: filtered, sorted and paged
 * queries, single-row create, read, update and delete, lookups by project, and a workflow callback
 * that rewrites a record from form data. Both list methods turn the pagination object's non-empty
 * fields into one QueryWrapper, all joined with AND. Text fields become LIKE patterns, person and
 * type fields become equality tests, and the two timestamps become ranges that reach to the end of
 * a day. The query is then ordered by a requested entity field or by newest creation time. Writes
 * run under dynamic-datasource transactions. updateEnableMarkById writes the form data back over
 * the stored row and rebuilds the record's four attachment groups through OaAttachmentService,
 * deleting first and then inserting, so one failure rolls back both steps.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.entity.OaProjectAcceptanceConfirmedReceiptEntity;
import com.zenrelix.oa.mapper.OaProjectAcceptanceConfirmedReceiptMapper;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptPagination;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptUpForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.oa.service.OaProjectAcceptanceConfirmedReceiptService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目验收确认回执
 */
@Service
public class OaProjectAcceptanceConfirmedReceiptServiceImpl extends ServiceImpl<OaProjectAcceptanceConfirmedReceiptMapper, OaProjectAcceptanceConfirmedReceiptEntity> implements OaProjectAcceptanceConfirmedReceiptService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Only updateEnableMarkById uses this service, to clear a record's attachments and then save
     * the rebuilt batches.
     */
    @Autowired
    private OaAttachmentService oaAttachmentService;

    /**
     * Builds one query from the non-empty criteria of the pagination object, orders it, and
     * returns one page of matching receipts. The pagination object receives the page rows and the
     * total through setData, and whatever setData returns is the result. Criteria are combined
     * with AND, so a request with no criteria pages through every receipt, newest creation time
     * first.
     */
    @Override
    public List<OaProjectAcceptanceConfirmedReceiptEntity> getList(OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaProjectAcceptanceConfirmedReceiptNum = 0;
            // A fresh wrapper is built on each call. The condition blocks below only append to it,
            // so their order changes the SQL text but not which rows match.
            QueryWrapper<OaProjectAcceptanceConfirmedReceiptEntity> oaProjectAcceptanceConfirmedReceiptQueryWrapper = new QueryWrapper<>();
            //拼接参数
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // like binds the value as a %value% pattern, so a projectId of "12" also matches
                // any stored id that contains 12 anywhere. Only the eq branches further down
                // require an exact value.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectId,oaProjectAcceptanceConfirmedReceiptPagination.getProjectId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectCode())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectCode,oaProjectAcceptanceConfirmedReceiptPagination.getProjectCode());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectName())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectName,oaProjectAcceptanceConfirmedReceiptPagination.getProjectName());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractId,oaProjectAcceptanceConfirmedReceiptPagination.getContractId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractCode())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractCode,oaProjectAcceptanceConfirmedReceiptPagination.getContractCode());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractName())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractName,oaProjectAcceptanceConfirmedReceiptPagination.getContractName());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCustomerId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getCustomerId,oaProjectAcceptanceConfirmedReceiptPagination.getCustomerId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractAmount())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // The amount filter is also a LIKE pattern, so a contractAmount of "50" matches
                // any stored amount whose text contains 50, not just an amount equal to 50.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractAmount,oaProjectAcceptanceConfirmedReceiptPagination.getContractAmount());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSalerId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // The saler, assistant, project header, contract type, creator and last-modifier
                // filters use eq, so the request must send the exact stored value; a partial value
                // matches nothing.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getSalerId,oaProjectAcceptanceConfirmedReceiptPagination.getSalerId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSalerAssistant())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getSalerAssistant,oaProjectAcceptanceConfirmedReceiptPagination.getSalerAssistant());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectHeader())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getProjectHeader,oaProjectAcceptanceConfirmedReceiptPagination.getProjectHeader());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getReturnAmount())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // The returned amount is matched as a text pattern, the same way as the contract
                // amount above.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getReturnAmount,oaProjectAcceptanceConfirmedReceiptPagination.getReturnAmount());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractType())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getContractType,oaProjectAcceptanceConfirmedReceiptPagination.getContractType());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getDescription())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // The description is searched as a substring, so any fragment of the stored text
                // is enough to match.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getDescription,oaProjectAcceptanceConfirmedReceiptPagination.getDescription());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCreatorUserId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorUserId,oaProjectAcceptanceConfirmedReceiptPagination.getCreatorUserId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCreatorTime())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                // The time filter expects a list of at least two strings, each a number of epoch
                // milliseconds. A shorter list throws IndexOutOfBoundsException and a non-numeric
                // entry throws NumberFormatException; neither is caught in this method.
                List<String> CreatorTimeList = oaProjectAcceptanceConfirmedReceiptPagination.getCreatorTime();
                Long fir = Long.valueOf(CreatorTimeList.get(0));
                Long sec = Long.valueOf(CreatorTimeList.get(1));
                // The lower bound is the exact instant fir, inclusive. The upper bound drops sec's
                // time of day and uses 23:59:59 of sec's calendar day. For example, with fir at
                // the start of day A and sec at noon on day B, rows from the start of A through
                // 23:59:59 of B match, not only those up to noon.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().ge(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime, new Date(fir)).le(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyUserId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyUserId,oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyUserId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyTime())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                List<String> LastModifyTimeList = oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyTime();
                Long fir = Long.valueOf(LastModifyTimeList.get(0));
                Long sec = Long.valueOf(LastModifyTimeList.get(1));
                // The range rule is the same as for the creator time: the start instant is
                // inclusive, and the end reaches 23:59:59 on the day of the second value.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().ge(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyTime, new Date(fir)).le(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
            }
            if (AllIdList.size() > 0) {
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().in(OaProjectAcceptanceConfirmedReceiptEntity::getId, AllIdList);
            }
            //排序
            if (StringUtils.isEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSidx())) {
                // With no sidx in the request, the default order is newest creation time first.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().orderByDesc(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime);
            } else {
                try {
                    // sidx and sort come straight from the request, and sort is read only in this
                    // branch. A sidx that names a declared field carrying @TableField("x") yields
                    // ORDER BY x.
                    String sidx = oaProjectAcceptanceConfirmedReceiptPagination.getSidx();
                    OaProjectAcceptanceConfirmedReceiptEntity oaProjectAcceptanceConfirmedReceiptEntity = new OaProjectAcceptanceConfirmedReceiptEntity();
                    // sidx must be the entity's Java field name, not the column name. The column
                    // comes from that field's @TableField value, so only names declared on the
                    // entity reach ORDER BY. An unknown name throws NoSuchFieldException, which is
                    // printed, and the query falls back to the creator-time default.
                    Field declaredField = oaProjectAcceptanceConfirmedReceiptEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    // A field without @TableField yields null here and falls back to the default too.
                    String value = declaredField.getAnnotation(TableField.class).value();
                    // "asc" in any letter case sorts ascending; every other value sorts descending,
                    // and a null sort falls back to the default.
                    oaProjectAcceptanceConfirmedReceiptQueryWrapper = "asc".equals(oaProjectAcceptanceConfirmedReceiptPagination.getSort().toLowerCase()) ? oaProjectAcceptanceConfirmedReceiptQueryWrapper.orderByAsc(value) : oaProjectAcceptanceConfirmedReceiptQueryWrapper.orderByDesc(value);
                } catch (NoSuchFieldException | NullPointerException e) {
                    // Only these two exceptions fall back. The stack trace goes to standard error,
                    // and the query still runs with the default creator-time order instead of
                    // failing the request.
                    e.printStackTrace();
                    oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().orderByDesc(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime);
                }
            }
                if((total>0&& AllIdList.size()>0)||total==0) {
                    // Page takes the 1-based current page number and the page size. page() fills
                    // it with that slice of rows and the count of all matching rows.
                    Page<OaProjectAcceptanceConfirmedReceiptEntity> page = new Page<>(oaProjectAcceptanceConfirmedReceiptPagination.getCurrentPage(), oaProjectAcceptanceConfirmedReceiptPagination.getPageSize());
                    IPage<OaProjectAcceptanceConfirmedReceiptEntity> userIPage = this.page(page, oaProjectAcceptanceConfirmedReceiptQueryWrapper);
                    // The page rows, at most pageSize of them, go to setData together with the
                    // total across all pages, which is what the caller needs to draw page
                    // navigation.
                    return oaProjectAcceptanceConfirmedReceiptPagination.setData(userIPage.getRecords(), userIPage.getTotal());
                } else {
                    List<OaProjectAcceptanceConfirmedReceiptEntity> list = new ArrayList<>();
                    return oaProjectAcceptanceConfirmedReceiptPagination.setData(list, list.size());
                }
    }

    /**
     * Applies the same criteria and ordering as getList, and dataType only decides the shape of
     * the result. Any dataType other than "0", null included, returns every matching row in one
     * unpaged list.
     */
    @Override
    public List<OaProjectAcceptanceConfirmedReceiptEntity> getTypeList(OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaProjectAcceptanceConfirmedReceiptNum = 0;
            // The filter blocks below repeat getList's one for one. A filter added to one method
            // must also be added to the other, or the paged view and the full result will select
            // different rows.
            QueryWrapper<OaProjectAcceptanceConfirmedReceiptEntity> oaProjectAcceptanceConfirmedReceiptQueryWrapper = new QueryWrapper<>();
            //拼接参数
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectId,oaProjectAcceptanceConfirmedReceiptPagination.getProjectId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectCode())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectCode,oaProjectAcceptanceConfirmedReceiptPagination.getProjectCode());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectName())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getProjectName,oaProjectAcceptanceConfirmedReceiptPagination.getProjectName());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractId,oaProjectAcceptanceConfirmedReceiptPagination.getContractId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractCode())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractCode,oaProjectAcceptanceConfirmedReceiptPagination.getContractCode());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractName())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractName,oaProjectAcceptanceConfirmedReceiptPagination.getContractName());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCustomerId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getCustomerId,oaProjectAcceptanceConfirmedReceiptPagination.getCustomerId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractAmount())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getContractAmount,oaProjectAcceptanceConfirmedReceiptPagination.getContractAmount());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSalerId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getSalerId,oaProjectAcceptanceConfirmedReceiptPagination.getSalerId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSalerAssistant())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getSalerAssistant,oaProjectAcceptanceConfirmedReceiptPagination.getSalerAssistant());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getProjectHeader())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getProjectHeader,oaProjectAcceptanceConfirmedReceiptPagination.getProjectHeader());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getReturnAmount())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getReturnAmount,oaProjectAcceptanceConfirmedReceiptPagination.getReturnAmount());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getContractType())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getContractType,oaProjectAcceptanceConfirmedReceiptPagination.getContractType());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getDescription())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().like(OaProjectAcceptanceConfirmedReceiptEntity::getDescription,oaProjectAcceptanceConfirmedReceiptPagination.getDescription());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCreatorUserId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorUserId,oaProjectAcceptanceConfirmedReceiptPagination.getCreatorUserId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getCreatorTime())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                List<String> CreatorTimeList = oaProjectAcceptanceConfirmedReceiptPagination.getCreatorTime();
                Long fir = Long.valueOf(CreatorTimeList.get(0));
                Long sec = Long.valueOf(CreatorTimeList.get(1));
                // The range rule matches getList: an inclusive start instant, and an end extended
                // to 23:59:59 of the second value's day.
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().ge(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime, new Date(fir)).le(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyUserId())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyUserId,oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyUserId());
            }
            if(StringUtils.isNotEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyTime())){
                oaProjectAcceptanceConfirmedReceiptNum ++;
                List<String> LastModifyTimeList = oaProjectAcceptanceConfirmedReceiptPagination.getLastModifyTime();
                Long fir = Long.valueOf(LastModifyTimeList.get(0));
                Long sec = Long.valueOf(LastModifyTimeList.get(1));
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().ge(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyTime, new Date(fir)).le(OaProjectAcceptanceConfirmedReceiptEntity::getLastModifyTime,DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
            }
            if (AllIdList.size() > 0) {
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().in(OaProjectAcceptanceConfirmedReceiptEntity::getId, AllIdList);
            }
            //排序
            if (StringUtils.isEmpty(oaProjectAcceptanceConfirmedReceiptPagination.getSidx())) {
                oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().orderByDesc(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime);
            } else {
                try {
                    String sidx = oaProjectAcceptanceConfirmedReceiptPagination.getSidx();
                    OaProjectAcceptanceConfirmedReceiptEntity oaProjectAcceptanceConfirmedReceiptEntity = new OaProjectAcceptanceConfirmedReceiptEntity();
                    // Same sidx rule as in getList: a Java field name mapped to its @TableField
                    // column, and an unknown name falls back to the default order.
                    Field declaredField = oaProjectAcceptanceConfirmedReceiptEntity.getClass().getDeclaredField(sidx);
                    declaredField.setAccessible(true);
                    String value = declaredField.getAnnotation(TableField.class).value();
                    oaProjectAcceptanceConfirmedReceiptQueryWrapper = "asc".equals(oaProjectAcceptanceConfirmedReceiptPagination.getSort().toLowerCase()) ? oaProjectAcceptanceConfirmedReceiptQueryWrapper.orderByAsc(value) : oaProjectAcceptanceConfirmedReceiptQueryWrapper.orderByDesc(value);
                } catch (NoSuchFieldException | NullPointerException e) {
                    e.printStackTrace();
                    oaProjectAcceptanceConfirmedReceiptQueryWrapper.lambda().orderByDesc(OaProjectAcceptanceConfirmedReceiptEntity::getCreatorTime);
                }
            }
            //dataType 为 "0" 时分页返回，否则返回全部结果
            if("0".equals(dataType)){
                if((total>0&& AllIdList.size()>0)||total==0) {
                    Page<OaProjectAcceptanceConfirmedReceiptEntity> page = new Page<>(oaProjectAcceptanceConfirmedReceiptPagination.getCurrentPage(), oaProjectAcceptanceConfirmedReceiptPagination.getPageSize());
                    // The paged branch returns exactly as getList does, with setData receiving the
                    // rows and the total.
                    IPage<OaProjectAcceptanceConfirmedReceiptEntity> userIPage = this.page(page, oaProjectAcceptanceConfirmedReceiptQueryWrapper);
                    return oaProjectAcceptanceConfirmedReceiptPagination.setData(userIPage.getRecords(), userIPage.getTotal());
                } else {
                    List<OaProjectAcceptanceConfirmedReceiptEntity> list = new ArrayList<>();
                    return oaProjectAcceptanceConfirmedReceiptPagination.setData(list, list.size());
                }
            } else{
                // In the unpaged branch, list() runs the full query with the same filters and
                // order. setData is not called, so the pagination object's total is not updated by
                // this call.
                return this.list(oaProjectAcceptanceConfirmedReceiptQueryWrapper);
            }
    }

    /**
     * Looks up one receipt by id. In this one-argument form, MyBatis-Plus getOne returns null when
     * no row matches and throws when more than one row does.
     */
    @Override
    public OaProjectAcceptanceConfirmedReceiptEntity getInfo(String id) {
        QueryWrapper<OaProjectAcceptanceConfirmedReceiptEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the caller's entity as given. The transaction annotation makes a failure in save
     * roll back any work joined to the same transaction.
     */
    @Override
    @DSTransactional
    public void create(OaProjectAcceptanceConfirmedReceiptEntity entity) {
            this.save(entity);
    }

    /**
     * The path id overrides any id already in the entity, which changes the caller's object. The
     * result is updateById's, and it is false when no row with that id was updated.
     */
    @Override
    @DSTransactional
    public boolean update(String id, OaProjectAcceptanceConfirmedReceiptEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored. Otherwise only its id is read, so an entity holding just the id is
     * enough to delete the row.
     */
    @Override
    @DSTransactional
    public void delete(OaProjectAcceptanceConfirmedReceiptEntity entity) {
    if(entity != null) {
        this.removeById(entity.getId());
    }
    }

    /**
     * enableMark 为 4 或 2 时，用表单数据更新记录并重建各类附件
     * @param id 记录id
     * @return 始终为 true
     */
    @Override
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model){
        // enableMark is unboxed here, so a null value throws NullPointerException. Any value other
        // than 4 or 2 skips all the work, and the method still returns true.
        if(enableMark == 4 || enableMark == 2){
            // The stored row supplies the creator fields copied below. If no row has this id,
            // entity is null and the first setter call throws, which rolls back the transaction.
            OaProjectAcceptanceConfirmedReceiptEntity entity = this.getInfo(id);
            // The workflow form data is parsed into the update form, and a second JSON round trip
            // turns that form into an entity carrying the fields the two types share.
            OaProjectAcceptanceConfirmedReceiptUpForm oaProjectAcceptanceConfirmedReceiptUpForm = JsonUtil.getJsonToBean(model.getFormData(), OaProjectAcceptanceConfirmedReceiptUpForm.class);
            OaProjectAcceptanceConfirmedReceiptEntity subentity = JsonUtil.getJsonToBean(oaProjectAcceptanceConfirmedReceiptUpForm, OaProjectAcceptanceConfirmedReceiptEntity.class);
            // The creator user and time come from the stored row, so the update writes back the
            // original values rather than whatever the form held for them.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            // updateById selects the row by the id inside the form data, not by the id parameter.
            // The attachments below are keyed by the parameter, so the form must carry the same id
            // for the record and its files to match.
            this.updateById(subentity);

            //处理确认相关附件
            oaAttachmentService.deleteByContractId(id);
            // Every attachment keyed by this id was deleted just above, across all file types.
            // Each of the four lists must therefore carry its full current set, because any file
            // left out of the form is gone after this call. Each list must also be non-null, or the
            // whole update fails and is rolled back.
            List<OaAttachmentCrForm> attachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getAttachmentList();
            // Every confirmation attachment is tagged with this record's id and the type
            // "confirm". Any contractId or fileType sent by the client is overwritten.
            attachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType("confirm");
            });
            // The tagged forms are converted to attachment entities by a JSON round trip and
            // inserted as one batch.
            List<OaAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(attachmentEntityList);

            //处理生产车间相关附件
            List<OaAttachmentCrForm> factoryAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getFactoryAttachmentList();
            // The factory group follows the same steps: each entry gets this record's id and the
            // type "factory" before its batch insert.
            factoryAttachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType("factory");
            });
            List<OaAttachmentEntity> factoryLicenseEntityList = JsonUtil.getJsonToList(factoryAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(factoryLicenseEntityList);

            //处理财务部相关附件
            List<OaAttachmentCrForm> financialAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getFinancialAttachmentList();
            // Financial attachments are tagged "financial", which keeps them apart from the other
            // three groups that share the same record id.
            financialAttachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType("financial");
            });
            List<OaAttachmentEntity> financialLicenseEntityList = JsonUtil.getJsonToList(financialAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(financialLicenseEntityList);

            //处理助理相关附件
            List<OaAttachmentCrForm> assistantAttachmentList = oaProjectAcceptanceConfirmedReceiptUpForm.getAssistantAttachmentList();
            // Assistant attachments are tagged "assistant" and inserted last. Together with the
            // three groups above, they make the full set stored for the record.
            assistantAttachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType("assistant");
            });
            List<OaAttachmentEntity> assistantAttachmentEntityList = JsonUtil.getJsonToList(assistantAttachmentList, OaAttachmentEntity.class);
            oaAttachmentService.saveBatch(assistantAttachmentEntityList);
        }
        // true comes back for every enableMark. The boolean results of updateById and saveBatch
        // are not passed on.
        return true;
    }

    /**
     * Returns the ids of all receipts whose projectId equals the argument exactly, unlike the
     * substring match in getList. The result is never null and is empty when nothing matches.
     */
    @Override
    public List<String> getByProjectId(String projectId) {
        QueryWrapper<OaProjectAcceptanceConfirmedReceiptEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getProjectId, projectId);
        // list() yields an empty list rather than null when nothing matches, so the isNotEmpty
        // check only skips the stream for an empty result.
        List<OaProjectAcceptanceConfirmedReceiptEntity> list = this.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            return list.stream().map(OaProjectAcceptanceConfirmedReceiptEntity::getId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same exact projectId filter as getByProjectId, but the database counts the rows
     * instead of returning them.
     */
    @Override
    public long countByProjectId(String projectId) {
        QueryWrapper<OaProjectAcceptanceConfirmedReceiptEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaProjectAcceptanceConfirmedReceiptEntity::getProjectId, projectId);
        return this.count(queryWrapper);
    }
}
