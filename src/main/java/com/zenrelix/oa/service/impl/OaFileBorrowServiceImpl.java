/*
 * Implements the file-borrowing service on MyBatis-Plus: paged and filtered queries over borrow
 * rows, single-row create, read, update and delete, and replacement of the per-file relation rows
 * attached to a borrow. Query methods add each filled filter from the pagination object to one
 * QueryWrapper; the record-name filter is first resolved against the relation table into a set of
 * borrow ids. updateBorrow deletes a borrow's relation rows and re-saves those from the submitted
 * form before updating the borrow row itself. updateEnableMarkById sets the workflow status mark:
 * status 2 re-applies the flow's form data through updateBorrow, and status 3 marks each linked
 * file record archived and clears its borrower.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.Records;
import com.zenrelix.oa.entity.OaFileBorrowEntity;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.mapper.OaFileBorrowMapper;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowPagination;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowUpForm;
import com.zenrelix.oa.service.OaFileBorrowRelationService;
import com.zenrelix.oa.service.OaFileBorrowService;
import com.zenrelix.oa.service.OaFileRecordService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件借阅
 */
@Service
public class OaFileBorrowServiceImpl extends ServiceImpl<OaFileBorrowMapper, OaFileBorrowEntity> implements OaFileBorrowService {

    /**
     * Supplies the current user; its id stamps modified relation rows, and its admin flag decides
     * whether the permission branches run.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads, removes and saves the per-file relation rows that belong to a borrow through their
     * borrowId column.
     */
    @Autowired
    private OaFileBorrowRelationService oaFileBorrowRelationService;
    /**
     * The service's own bean, which updateEnableMarkById uses to call updateBorrow through the
     * container rather than through this.
     */
    @Autowired
    private OaFileBorrowService oaFileBorrowService;
    /**
     * Loads and updates the file records that relation rows point to by recordId; these are
     * changed when a borrow is returned.
     */
    @Autowired
    private OaFileRecordService oaFileRecordService;
    /**
     * Resolves a display name for a dictionary code, used to fill the record status name alongside
     * the status code.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private RkAttachmentService rkAttachmentService;


    /**
     * Builds one QueryWrapper from the filled filters in the pagination object and returns one
     * page of matching borrows. setData stores the total on the pagination object, and its result
     * is what callers get back. Filters combine with AND, and with no sort key the rows come
     * newest id first.
     */
    @Override
    public List<OaFileBorrowEntity> getList(OaFileBorrowPagination oaFileBorrowPagination){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total =0;
        int oaFileBorrowNum = 0;
        QueryWrapper<OaFileBorrowEntity> oaFileBorrowQueryWrapper = new QueryWrapper<>();
        int oaFileBorrowRelationNum = 0;
        QueryWrapper<OaFileBorrowRelationEntity> oaFileBorrowRelationQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        // The client kind comes from the jsbos-origin request header; any value other than "pc",
        // or no header at all, counts as app.
        boolean isPc= "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        // For a non-admin, each data source asks the authorize service for a wrapper carrying this
        // menu's data rules. An empty answer returns an empty list at once. Otherwise the returned
        // wrapper replaces the local one, so later filters are added on top of its rules.
        if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){

            // -----判断该数据源是否存在
            Object oaFileBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrow"));
            if(ObjectUtil.isEmpty(oaFileBorrowObj)){
                return new ArrayList();
            }else{
                oaFileBorrowQueryWrapper= (QueryWrapper<OaFileBorrowEntity>) oaFileBorrowObj;
                oaFileBorrowNum ++;
            }

            // -----判断该数据源是否存在
            Object oaFileBorrowRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowRelationQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrowRelation"));
            if(ObjectUtil.isEmpty(oaFileBorrowRelationObj)){
                return new ArrayList();
            }else{
                oaFileBorrowRelationQueryWrapper= (QueryWrapper<OaFileBorrowRelationEntity>) oaFileBorrowRelationObj;
                oaFileBorrowRelationNum ++;
            }

        }


        // Same authorization steps as the PC branch, applied to app requests.
        if (!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){

            // -----判断该数据源是否存在
            Object oaFileBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrow"));
            if(ObjectUtil.isEmpty(oaFileBorrowObj)){
                return new ArrayList();
            }else{
                oaFileBorrowQueryWrapper= (QueryWrapper<OaFileBorrowEntity>) oaFileBorrowObj;
                oaFileBorrowNum ++;
            }

            // -----判断该数据源是否存在
            Object oaFileBorrowRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowRelationQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrowRelation"));
            if(ObjectUtil.isEmpty(oaFileBorrowRelationObj)){
                return new ArrayList();
            }else{
                oaFileBorrowRelationQueryWrapper= (QueryWrapper<OaFileBorrowRelationEntity>) oaFileBorrowRelationObj;
                oaFileBorrowRelationNum ++;
            }

        }

        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyId())){
            oaFileBorrowNum ++;
            oaFileBorrowQueryWrapper.lambda().eq(OaFileBorrowEntity::getApplyId,oaFileBorrowPagination.getApplyId());
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyDepartment())){
            oaFileBorrowNum ++;
            // applyDepartment arrives as a JSON array of ids along a department path, and only its
            // last element is matched; for example, ["a","b","c"] filters on "c".
            List<String> applyDepartmentList = JsonUtil.getJsonToList(oaFileBorrowPagination.getApplyDepartment(), String.class);
            oaFileBorrowQueryWrapper.lambda().eq(OaFileBorrowEntity::getApplyDepartment,applyDepartmentList.get(applyDepartmentList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getRecordName())){
            oaFileBorrowNum ++;
            // The relation wrapper may already hold permission conditions, so the name match is
            // added to them. This is exact equality, not a like match.
            oaFileBorrowRelationQueryWrapper.lambda().eq(OaFileBorrowRelationEntity::getRecordName,oaFileBorrowPagination.getRecordName());
            // Collects the borrow ids of relations naming that record; a borrow with several
            // matching relations yields duplicate ids, which the IN clause absorbs.
            List<String> recordBorrowIds = oaFileBorrowRelationService.list(oaFileBorrowRelationQueryWrapper).stream().map(OaFileBorrowRelationEntity::getBorrowId).collect(Collectors.toList());
            if (recordBorrowIds.isEmpty()){
                // When no relation matches the name, the query cannot match anything, so an empty
                // result with total 0 is returned without querying the borrow table.
                return oaFileBorrowPagination.setData(new ArrayList<>(),0);
            }
            oaFileBorrowQueryWrapper.lambda().in(OaFileBorrowEntity::getId, recordBorrowIds);
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyDate())) {
            oaFileBorrowNum++;
            List<String> ApplyDateList = oaFileBorrowPagination.getApplyDate();
            // applyDate holds two epoch-millisecond strings, start then end; fewer than two
            // entries or non-numeric text throws here.
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            oaFileBorrowQueryWrapper.lambda().ge(OaFileBorrowEntity::getApplyDate, new Date(fir));
            // The end bound is widened to the last second of the end value's calendar day, so
            // every row on the final day of a picked range is included; the start bound stays the
            // exact instant given.
            oaFileBorrowQueryWrapper.lambda().le(OaFileBorrowEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getDescription())){
            oaFileBorrowNum ++;
            // Substring match on the description text.
            oaFileBorrowQueryWrapper.lambda().like(OaFileBorrowEntity::getDescription,oaFileBorrowPagination.getDescription());
        }
        if (AllIdList.size()>0){
            oaFileBorrowQueryWrapper.lambda().in(OaFileBorrowEntity::getId, AllIdList);
        }
        if(StringUtils.isEmpty(oaFileBorrowPagination.getSidx())){
            // 排序
            oaFileBorrowQueryWrapper.lambda().orderByDesc( OaFileBorrowEntity::getId);
        }
        else {
            try {
                // sidx must be the entity's Java field name, not a column name, and the column
                // used comes from that field's TableField annotation. Any sort value other than
                // "asc", in any letter case, sorts descending.
                String sidx = oaFileBorrowPagination.getSidx();
                OaFileBorrowEntity oaFileBorrowEntity = new OaFileBorrowEntity();
                //通过反射拿到排序字段
                Field declaredField = oaFileBorrowEntity.getClass().getDeclaredField(sidx);
                //设置对象的访问权限，保证对private的属性的访问
                declaredField.setAccessible(true);
                //获得字段对应的列名
                String value = declaredField.getAnnotation(TableField.class).value();
                // 排序
                oaFileBorrowQueryWrapper = "asc".equals(oaFileBorrowPagination.getSort().toLowerCase()) ? oaFileBorrowQueryWrapper.orderByAsc(value) : oaFileBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown sort key falls back to the default descending id order.
                e.printStackTrace();
                // A NullPointerException also lands here, when the field has no TableField
                // annotation or the sort value is null.
                oaFileBorrowQueryWrapper.lambda().orderByDesc( OaFileBorrowEntity::getId);
            }
        }

        if ((total > 0&&AllIdList.size()>0)||total==0){
            // 分页拿数据
            Page<OaFileBorrowEntity> page = new Page<>(oaFileBorrowPagination.getCurrentPage(), oaFileBorrowPagination.getPageSize());
            IPage<OaFileBorrowEntity> userIPage = this.page(page, oaFileBorrowQueryWrapper);
            return oaFileBorrowPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else {
            List<OaFileBorrowEntity> list = new ArrayList<>();
            return oaFileBorrowPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same permission steps, filters and sorting as getList, except the record-name
     * filter. A dataType of "0" returns one page; any other value returns every matching row
     * unpaged.
     */
    @Override
    public List<OaFileBorrowEntity> getTypeList(OaFileBorrowPagination oaFileBorrowPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total =0;
        int oaFileBorrowNum = 0;
        QueryWrapper<OaFileBorrowEntity> oaFileBorrowQueryWrapper = new QueryWrapper<>();
        int oaFileBorrowRelationNum = 0;
        QueryWrapper<OaFileBorrowRelationEntity> oaFileBorrowRelationQueryWrapper = new QueryWrapper<>();
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc= "pc".equals(ServletUtils.getHeader("jsbos-origin"));
        if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){

            // -----判断该数据源是否存在
            Object oaFileBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrow"));
            if(ObjectUtil.isEmpty(oaFileBorrowObj)){
                return new ArrayList();
            }else{
                oaFileBorrowQueryWrapper= (QueryWrapper<OaFileBorrowEntity>) oaFileBorrowObj;
                oaFileBorrowNum ++;
            }

            // -----判断该数据源是否存在
            Object oaFileBorrowRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowRelationQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrowRelation"));
            if(ObjectUtil.isEmpty(oaFileBorrowRelationObj)){
                return new ArrayList();
            }else{
                oaFileBorrowRelationQueryWrapper= (QueryWrapper<OaFileBorrowRelationEntity>) oaFileBorrowRelationObj;
                oaFileBorrowRelationNum ++;
            }

        }


        if (!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){

            // -----判断该数据源是否存在
            Object oaFileBorrowObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrow"));
            if(ObjectUtil.isEmpty(oaFileBorrowObj)){
                return new ArrayList();
            }else{
                oaFileBorrowQueryWrapper= (QueryWrapper<OaFileBorrowEntity>) oaFileBorrowObj;
                oaFileBorrowNum ++;
            }

            // -----判断该数据源是否存在
            Object oaFileBorrowRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileBorrowRelationQueryWrapper, oaFileBorrowPagination.getMenuId(), "oaFileBorrowRelation"));
            if(ObjectUtil.isEmpty(oaFileBorrowRelationObj)){
                return new ArrayList();
            }else{
                oaFileBorrowRelationQueryWrapper= (QueryWrapper<OaFileBorrowRelationEntity>) oaFileBorrowRelationObj;
                oaFileBorrowRelationNum ++;
            }

        }

        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyId())){
            oaFileBorrowNum ++;
            oaFileBorrowQueryWrapper.lambda().eq(OaFileBorrowEntity::getApplyId,oaFileBorrowPagination.getApplyId());
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyDepartment())){
            oaFileBorrowNum ++;
            List<String> applyDepartmentList = JsonUtil.getJsonToList(oaFileBorrowPagination.getApplyDepartment(), String.class);
            // Same last-element rule as getList: only the final id in the department path is
            // matched.
            oaFileBorrowQueryWrapper.lambda().eq(OaFileBorrowEntity::getApplyDepartment,applyDepartmentList.get(applyDepartmentList.size() - 1));
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getApplyDate())){
            oaFileBorrowNum ++;
            List<String> ApplyDateList =  oaFileBorrowPagination.getApplyDate();
            Long fir =  Long.valueOf (ApplyDateList.get(0));
            Long sec = Long.valueOf (ApplyDateList.get(1));
            oaFileBorrowQueryWrapper.lambda().ge(OaFileBorrowEntity::getApplyDate, new Date(fir));
            // The upper bound is the end of the end value's day, as in getList.
            oaFileBorrowQueryWrapper.lambda().le(OaFileBorrowEntity::getApplyDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec)+" 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oaFileBorrowPagination.getDescription())){
            oaFileBorrowNum ++;
            oaFileBorrowQueryWrapper.lambda().like(OaFileBorrowEntity::getDescription,oaFileBorrowPagination.getDescription());
        }

        if (AllIdList.size()>0){
            oaFileBorrowQueryWrapper.lambda().in(OaFileBorrowEntity::getId, AllIdList);
        }

        if(StringUtils.isEmpty(oaFileBorrowPagination.getSidx())){
            // 排序
            oaFileBorrowQueryWrapper.lambda().orderByDesc(OaFileBorrowEntity::getId);
        }
        else {
            try {
                String sidx = oaFileBorrowPagination.getSidx();
                OaFileBorrowEntity oaFileBorrowEntity = new OaFileBorrowEntity();
                //通过反射拿到排序字段
                Field declaredField = oaFileBorrowEntity.getClass().getDeclaredField(sidx);
                //设置对象的访问权限，保证对private的属性的访问
                declaredField.setAccessible(true);
                //获得字段对应的列名
                String value = declaredField.getAnnotation(TableField.class).value();
                // 排序
                oaFileBorrowQueryWrapper = "asc".equals(oaFileBorrowPagination.getSort().toLowerCase()) ? oaFileBorrowQueryWrapper.orderByAsc(value) : oaFileBorrowQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown field name, a missing TableField annotation or a null sort value all
                // fall back to id descending.
                e.printStackTrace();
                oaFileBorrowQueryWrapper.lambda().orderByDesc(OaFileBorrowEntity::getId);
            }
        }

        if ("0".equals(dataType)) {
            if ((total > 0&&AllIdList.size()>0)||total==0){
                // 分页拿数据
                Page<OaFileBorrowEntity> page = new Page<>(oaFileBorrowPagination.getCurrentPage(), oaFileBorrowPagination.getPageSize());
                IPage<OaFileBorrowEntity> userIPage = this.page(page, oaFileBorrowQueryWrapper);
                return oaFileBorrowPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else {
                List<OaFileBorrowEntity> list = new ArrayList<>();
                return oaFileBorrowPagination.setData(list,list.size());
            }
        }else {
            // Unpaged: the pagination object is not filled, and its page number and size are
            // ignored.
            return this.list(oaFileBorrowQueryWrapper);
        }

    }


    /**
     * Returns the borrow with the given id, or null when none exists; MyBatis-Plus getOne throws
     * if more than one row matches.
     */
    @Override
    public OaFileBorrowEntity getInfo(String id){
        QueryWrapper<OaFileBorrowEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFileBorrowEntity::getId,id);
        return this.getOne(queryWrapper);
    }


    @Override
    public void create(OaFileBorrowEntity entity){
        this.save(entity);
    }


    /**
     * The path id overrides any id in the body; updateById writes by primary key and, under the
     * default field strategy, skips fields left null.
     */
    @Override
    public boolean update(String id, OaFileBorrowEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Replaces a borrow's relation rows with the list in the form, then updates the borrow row
     * from the same form. The returned flag comes only from that final update.
     */
    @Override
    public boolean updateBorrow(String id, OaFileBorrowUpForm oaFileBorrowUpForm){
        // The id argument is the borrow id used for the relations and for the final update.
        OaFileBorrowEntity entity = JsonUtil.getJsonToBean(oaFileBorrowUpForm, OaFileBorrowEntity.class);
        entity.setId(id);
        //详情
        QueryWrapper<OaFileBorrowRelationEntity> queryWrapper=new QueryWrapper<>();
        // All existing relations of this borrow are removed first, so rows left out of the form
        // disappear; the loop below then saves each submitted row.
        queryWrapper.lambda().eq(OaFileBorrowRelationEntity::getBorrowId,entity.getId());
        oaFileBorrowRelationService.remove(queryWrapper);
        // oaFileBorrowList is parsed from the form into relation entities, and each one is bound
        // to this borrow regardless of any borrowId it carried.
        List<OaFileBorrowRelationEntity> oaFileBorrowList = JsonUtil.getJsonToList(oaFileBorrowUpForm.getOaFileBorrowList(),OaFileBorrowRelationEntity.class);
        for(OaFileBorrowRelationEntity entitys : oaFileBorrowList){
            if(StringUtils.isEmpty(entitys.getRecordId())){
                entitys.setRecordId(entitys.getRecordId());
            }
            if (StringUtils.isEmpty(entitys.getId())){
                // Rows without an id get a fresh UUID, so saveOrUpdate inserts them. Rows that
                // carry an id keep it; because their old row was just deleted, saveOrUpdate finds
                // nothing under that id and inserts them again.
                entitys.setId(RandomUtil.uuId());
            }
            entitys.setBorrowId(entity.getId());
            entitys.setNumber(entitys.getNumber());
            entitys.setBorrowShape(entitys.getBorrowShape());
            entitys.setRecordCode(entitys.getRecordCode());
            entitys.setRecordName(entitys.getRecordName());
            entitys.setChoseType(entitys.getChoseType());
            // Each saved relation is stamped with the current user's id and the time of this call.
            entitys.setLastModifyUserId(userProvider.get().getUserId());
            entitys.setLastModifyTime(new Date());

            oaFileBorrowRelationService.saveOrUpdate(entitys);
        }
        // Runs after the loop, so the borrow row is updated only once every relation has been
        // saved; an exception in the loop stops before this point.
        return this.updateById(entity);
    }
    @Override
    public void delete(OaFileBorrowEntity entity){
        // A null entity does nothing; otherwise only the borrow row with the entity's id is
        // removed, and its relation rows are not touched here.
        if(entity!=null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaFileBorrowRelationEntity> listByBorrowId(String id) {
        QueryWrapper<OaFileBorrowRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFileBorrowRelationEntity::getBorrowId,id);
        return oaFileBorrowRelationService.list(queryWrapper);
    }

    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OaFileBorrowEntity entity = getInfo(id);
        userProvider.get();
        entity.setEnableMark(String.valueOf(enableMark));
        // Status 2 parses the flow's form data into an update form and applies it through the
        // service bean, which replaces the relation rows; the borrow is then flagged to show.
        if (enableMark==2) {
            OaFileBorrowUpForm jsonToBean = JsonUtil.getJsonToBean(model.getFormData(), OaFileBorrowUpForm.class);
            oaFileBorrowService.updateBorrow(id,jsonToBean);
            entity.setIsShow(1);
        }
        if (enableMark==3) {
            //借阅归还 修改文件状态
            List<OaFileBorrowRelationEntity> relationList = oaFileBorrowRelationService.listByBorrowId(id);
            relationList.stream().forEach(relation->{
                String recordId = relation.getRecordId();
                OaFileRecordEntity info = oaFileRecordService.getInfo(recordId);
                info.setRecordStatus("archived");
                // The name is looked up from the status just set, so the stored code and name stay
                // in step.
                info.setRecordStatusName(baseDataUtil.getDictName(info.getRecordStatus(), Records.RECORD_STATUS_DICT));
                info.setBorrowPerson("");
                oaFileRecordService.updateById(info);
            });
        }
        // Writes the entity loaded at the start of this method, carrying the new mark and, for
        // status 2, isShow set to 1.
        return updateById(entity);
    }


}
