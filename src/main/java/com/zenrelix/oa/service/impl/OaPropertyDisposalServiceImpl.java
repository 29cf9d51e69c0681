/*
 * Serves disposal-application records stored through MyBatis-Plus: filtered, sorted and paged
 * listing, single-row lookup, create, update, delete, a spreadsheet-style import preview and a
 * validated batch import. getList and getTypeList build one QueryWrapper from the pagination's
 * filter fields. They then add an ordering whose column is found by reflection on the entity's
 * @TableField values, and pass the wrapper to the inherited page or list calls. The import path
 * checks each row's two codes against the relation service, then converts the remaining rows to
 * entities and saves them in one batch. Relation rows are read through the injected relation
 * service, keyed by the disposal id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.ReflectionUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaPropertyDisposalEntity;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;
import com.zenrelix.oa.mapper.OaPropertyDisposalMapper;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportReturnVO;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportVO;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalPagination;
import com.zenrelix.oa.service.OaPropertyDisposalRelationService;
import com.zenrelix.oa.service.OaPropertyDisposalService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 处置申请信息
 */
@Service
public class OaPropertyDisposalServiceImpl extends ServiceImpl<OaPropertyDisposalMapper, OaPropertyDisposalEntity> implements OaPropertyDisposalService {

    /**
     * Supplies the current request's user; the administrator flag decides whether the
     * data-permission steps in the listing methods apply.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Returns data-permission query conditions for a menu and a table key; a non-empty result
     * replaces the wrapper being built, while an empty one ends the listing with an empty list.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Relation service used both to detect codes already in use during import and to list the
     * relation rows of one disposal.
     */
    @Autowired
    private OaPropertyDisposalRelationService oa_Property_Disposal_RelationService;


    /**
     * Builds the filtered, sorted query and runs it as one page: each non-empty filter adds one
     * condition and the ordering is added last. The page's records and total are then stored into
     * the pagination through setData, whose result is returned.
     */
    @Override
    public List<OaPropertyDisposalEntity> getList(OaPropertyDisposalPagination oaPropertyDisposalPagination) {
        userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();

        // 以下为线上list的筛选参数
        int total = 0;
        int oaPropertyDisposalNum = 0;
        // Every filter below adds to this wrapper, so it is the one the page query must use at the
        // end; the permission step can replace it with the wrapper the authorize service returns.
        QueryWrapper<OaPropertyDisposalEntity> oaPropertyDisposalQueryWrapper = new QueryWrapper<>();
        int oaPropertyDisposalRelationNum = 0;
        QueryWrapper<OaPropertyDisposalRelationEntity> oaPropertyDisposalRelationQueryWrapper = new QueryWrapper<>();

        // 是否启用数据权限 pc端
        boolean pcPermission = false;
        // 是否启用数据权限 app端
        boolean appPermission = false;

        // 是否是pc端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // pc端 有数据权限的筛选数据 并且不是管理员
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // 主表
            Object oaPropertyDisposalObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposal"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalObj)) {
                // No permitted rows: a fresh empty list is returned before setData runs, so this
                // path does not set the pagination's total.
                return new ArrayList<>();
            } else {
                // 有传参，查询参数拼接权限
                oaPropertyDisposalQueryWrapper = (QueryWrapper<OaPropertyDisposalEntity>) oaPropertyDisposalObj;
                oaPropertyDisposalNum++;
            }
            // 子表
            Object oaPropertyDisposalRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalRelationQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposalRelation"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalRelationObj)) {
                return new ArrayList<>();
            } else {
                oaPropertyDisposalRelationQueryWrapper = (QueryWrapper<OaPropertyDisposalRelationEntity>) oaPropertyDisposalRelationObj;
                oaPropertyDisposalRelationNum++;
            }
        }
        // app端 有数据权限的筛选数据 并且不是管理员
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            // 主表
            Object oaPropertyDisposalObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposal"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalObj)) {
                // Same rule as the pc branch; the app branch applies only when the origin header
                // is not pc.
                return new ArrayList<>();
            } else {
                // 有传参，查询参数拼接权限
                oaPropertyDisposalQueryWrapper = (QueryWrapper<OaPropertyDisposalEntity>) oaPropertyDisposalObj;
                oaPropertyDisposalNum++;
            }
            // 子表
            Object oaPropertyDisposalRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalRelationQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposalRelation"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalRelationObj)) {
                return new ArrayList<>();
            } else {
                oaPropertyDisposalRelationQueryWrapper = (QueryWrapper<OaPropertyDisposalRelationEntity>) oaPropertyDisposalRelationObj;
                oaPropertyDisposalRelationNum++;
            }
        }
        //部门申请
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDepartment())) {
            oaPropertyDisposalNum++;
            // The department filter arrives as a JSON array of strings and only its last element
            // is matched exactly; for example ["a","b","c"] matches rows whose department equals
            // "c". The array must hold at least one element, since an empty one makes the index
            // minus one.
            List<String> departmentList = JsonUtil.getJsonToList(oaPropertyDisposalPagination.getDepartment(),String.class);
            oaPropertyDisposalQueryWrapper.lambda().eq(OaPropertyDisposalEntity::getDepartment, departmentList.get(departmentList.size()-1));
        }


        //申请日期
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getApplyDate())) {
              oaPropertyDisposalNum++;
            List<String> ApplyDateList = oaPropertyDisposalPagination.getApplyDate();
            // The two list entries are epoch-millisecond strings for the start and end of the
            // range; both must be present and numeric, or indexing or parsing throws.
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            // The lower bound is the exact start instant. The end instant is cut to its day by
            // daFormatYmd and extended with 23:59:59, so an end picked at midnight still takes in
            // rows applied for later that same day.
            oaPropertyDisposalQueryWrapper.lambda().ge(OaPropertyDisposalEntity::getApplyDate, new Date(fir)).le(OaPropertyDisposalEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }


        //处置理由
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDisposalReason())) {
            oaPropertyDisposalNum++;
            // like wraps the value in wildcards on both sides, so any reason containing the text
            // matches.
            oaPropertyDisposalQueryWrapper.lambda().like(OaPropertyDisposalEntity::getDisposalReason, oaPropertyDisposalPagination.getDisposalReason());

        }

        // 部门
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDepartmentCommon())) {
            oaPropertyDisposalNum++;
            // Same contains-style match as the reason filter, applied to the common department
            // text.
            oaPropertyDisposalQueryWrapper.lambda().like(OaPropertyDisposalEntity::getDepartmentCommon, oaPropertyDisposalPagination.getDepartmentCommon());

        }






        // 按id集合筛选
        if (AllIdList.size() > 0) {
            oaPropertyDisposalQueryWrapper.lambda().in(OaPropertyDisposalEntity::getId, AllIdList);
        }
        // 排序
        if (StringUtils.isEmpty(oaPropertyDisposalPagination.getSidx())) {
            // With no sort field, the highest ids come first; the catch block below falls back to
            // this same ordering.
            oaPropertyDisposalQueryWrapper.lambda().orderByDesc(OaPropertyDisposalEntity::getId);
        } else {
            try {
                String sidx = oaPropertyDisposalPagination.getSidx();
                OaPropertyDisposalEntity oaPropertyDisposalEntity = new OaPropertyDisposalEntity();
                // sidx names a Java field of the entity, not a column; getDeclaredField finds only
                // fields declared on the entity class itself, so an inherited or unknown name
                // throws NoSuchFieldException.
                Field declaredField = oaPropertyDisposalEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                // A field without @TableField yields a null annotation here, and the call throws
                // NullPointerException, which the catch below also turns into the id ordering.
                String value = annotation.value();
                // Any sort value other than "asc" (case-insensitive) sorts descending. A null
                // sort falls back to the id default too.
                if ("asc".equals(oaPropertyDisposalPagination.getSort().toLowerCase())) {
                    // orderByAsc receives the raw column name string, so the SQL orders by the
                    // mapped column rather than the property name.
                    oaPropertyDisposalQueryWrapper = oaPropertyDisposalQueryWrapper.orderByAsc(value);
                } else {
                    oaPropertyDisposalQueryWrapper = oaPropertyDisposalQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                // An unknown field name is logged. The query then falls back to the id default.
                e.printStackTrace();
                oaPropertyDisposalQueryWrapper.lambda().orderByDesc(OaPropertyDisposalEntity::getId);
            }
        }

        // With total at zero the first branch is taken and the page query runs.
        if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
            // Page number and size come straight from the pagination; a MyBatis-Plus page runs a
            // count query plus a limited select, and that count becomes the total passed to
            // setData.
            Page<OaPropertyDisposalEntity> page = new Page<>(oaPropertyDisposalPagination.getCurrentPage(), oaPropertyDisposalPagination.getPageSize());
            IPage<OaPropertyDisposalEntity> userIPage = this.page(page, oaPropertyDisposalQueryWrapper);
            return oaPropertyDisposalPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            // 没有查询权限，返回为空
            List<OaPropertyDisposalEntity> list = new ArrayList<>();
            // This branch still calls setData, with a total of zero, unlike the permission exits
            // above.
            return oaPropertyDisposalPagination.setData(list, list.size());
        }
    }


    /**
     * Applies the same filters and ordering as getList; dataType then chooses the result shape.
     * "0" returns one page through setData, while any other value, null included, returns every
     * matching row unpaged without calling setData.
     */
    @Override
    public List<OaPropertyDisposalEntity> getTypeList(OaPropertyDisposalPagination oaPropertyDisposalPagination, String dataType) {
        userProvider.get().getUserId();

        List<String> AllIdList = new ArrayList<>();

        // 以下为线上list的筛选参数
        int total = 0;
        int oaPropertyDisposalNum = 0;
        QueryWrapper<OaPropertyDisposalEntity> oaPropertyDisposalQueryWrapper = new QueryWrapper<>();
        int oaPropertyDisposalRelationNum = 0;
        QueryWrapper<OaPropertyDisposalRelationEntity> oaPropertyDisposalRelationQueryWrapper = new QueryWrapper<>();

        // 是否启用数据权限 pc端
        boolean pcPermission = false;
        // 是否启用数据权限 app端
        boolean appPermission = false;

        // 是否是pc端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");

        // pc端 有数据权限的筛选数据 并且不是管理员
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            // 主表
            Object oaPropertyDisposalObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposal"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalObj)) {
                return new ArrayList<>();
            } else {
                // 有传参，查询参数拼接权限
                oaPropertyDisposalQueryWrapper = (QueryWrapper<OaPropertyDisposalEntity>) oaPropertyDisposalObj;
                oaPropertyDisposalNum++;
            }
            // 子表
            Object oaPropertyDisposalRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalRelationQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposalRelation"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalRelationObj)) {
                return new ArrayList<>();
            } else {
                oaPropertyDisposalRelationQueryWrapper = (QueryWrapper<OaPropertyDisposalRelationEntity>) oaPropertyDisposalRelationObj;
                oaPropertyDisposalRelationNum++;
            }
        }
        // app端 有数据权限的筛选数据 并且不是管理员
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            // 主表
            Object oaPropertyDisposalObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposal"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalObj)) {
                return new ArrayList<>();
            } else {
                // 有传参，查询参数拼接权限
                oaPropertyDisposalQueryWrapper = (QueryWrapper<OaPropertyDisposalEntity>) oaPropertyDisposalObj;
                oaPropertyDisposalNum++;
            }
            // 子表
            Object oaPropertyDisposalRelationObj = authorizeService.getCondition(new AuthorizeConditionModel(oaPropertyDisposalRelationQueryWrapper, oaPropertyDisposalPagination.getMenuId(), "oaPropertyDisposalRelation"));
            //没有权限数据
            if (ObjectUtil.isEmpty(oaPropertyDisposalRelationObj)) {
                return new ArrayList<>();
            } else {
                oaPropertyDisposalRelationQueryWrapper = (QueryWrapper<OaPropertyDisposalRelationEntity>) oaPropertyDisposalRelationObj;
                oaPropertyDisposalRelationNum++;
            }
        }
        //部门申请
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDepartment())) {
            oaPropertyDisposalNum++;
            List<String> departmentList = JsonUtil.getJsonToList(oaPropertyDisposalPagination.getDepartment(),String.class);
            // Same last-element rule as in getList: only the final entry of the JSON array is
            // matched.
            oaPropertyDisposalQueryWrapper.lambda().eq(OaPropertyDisposalEntity::getDepartment, departmentList.get(departmentList.size()-1));
        }


        //申请日期
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getApplyDate())) {
            oaPropertyDisposalNum++;
            List<String> ApplyDateList = oaPropertyDisposalPagination.getApplyDate();
            Long fir = Long.valueOf(ApplyDateList.get(0));
            Long sec = Long.valueOf(ApplyDateList.get(1));
            oaPropertyDisposalQueryWrapper.lambda().ge(OaPropertyDisposalEntity::getApplyDate, new Date(fir)).le(OaPropertyDisposalEntity::getApplyDate,DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }


        //处置理由
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDisposalReason())) {
            oaPropertyDisposalNum++;
            oaPropertyDisposalQueryWrapper.lambda().like(OaPropertyDisposalEntity::getDisposalReason, oaPropertyDisposalPagination.getDisposalReason());

        }

        // 部门
        if (StringUtils.isNotEmpty(oaPropertyDisposalPagination.getDepartmentCommon())) {
            oaPropertyDisposalNum++;
            oaPropertyDisposalQueryWrapper.lambda().like(OaPropertyDisposalEntity::getDepartmentCommon, oaPropertyDisposalPagination.getDepartmentCommon());

        }






        // 按id集合筛选
        if (AllIdList.size() > 0) {
            oaPropertyDisposalQueryWrapper.lambda().in(OaPropertyDisposalEntity::getId, AllIdList);
        }
        // 排序
        if (StringUtils.isEmpty(oaPropertyDisposalPagination.getSidx())) {
            oaPropertyDisposalQueryWrapper.lambda().orderByDesc(OaPropertyDisposalEntity::getId);
        } else {
            try {
                String sidx = oaPropertyDisposalPagination.getSidx();
                OaPropertyDisposalEntity oaPropertyDisposalEntity = new OaPropertyDisposalEntity();
                Field declaredField = oaPropertyDisposalEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                if ("asc".equals(oaPropertyDisposalPagination.getSort().toLowerCase())) {
                    oaPropertyDisposalQueryWrapper = oaPropertyDisposalQueryWrapper.orderByAsc(value);
                } else {
                    oaPropertyDisposalQueryWrapper = oaPropertyDisposalQueryWrapper.orderByDesc(value);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaPropertyDisposalQueryWrapper.lambda().orderByDesc(OaPropertyDisposalEntity::getId);
            }
        }
        // equals is called on the literal, so a null dataType falls to the unpaged branch instead
        // of throwing.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || (total == 0)) {
                Page<OaPropertyDisposalEntity> page = new Page<>(oaPropertyDisposalPagination.getCurrentPage(), oaPropertyDisposalPagination.getPageSize());
                IPage<OaPropertyDisposalEntity> userIPage = this.page(page, oaPropertyDisposalQueryWrapper);
                return oaPropertyDisposalPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                // 没有查询权限，返回为空
                List<OaPropertyDisposalEntity> list = new ArrayList<>();
                return oaPropertyDisposalPagination.setData(list, list.size());
            }
        } else {
            // list applies the same conditions and ordering with no limit, so the result size is
            // bounded only by the matching rows.
            return this.list(oaPropertyDisposalQueryWrapper);
        }
    }

    /**
     * Looks up one record by exact id through the inherited getOne, which gives null when nothing
     * matches.
     */
    @Override
    public OaPropertyDisposalEntity getInfo(String id) {
        QueryWrapper<OaPropertyDisposalEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropertyDisposalEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Inserts the entity as given through the inherited save; nothing here validates or defaults
     * its fields.
     */
    @Override
    public void create(OaPropertyDisposalEntity entity) {
        this.save(entity);

    }

    /**
     * The id argument overrides any id on the body before updateById, so the row updated is the
     * one named by id; the result is true when at least one row changed.
     */
    @Override
    public boolean update(String id, OaPropertyDisposalEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Shapes a preview table: each input object becomes one row map through a JSON round-trip, and
     * each field of dataObject becomes one column descriptor.
     */
    @Override
    public Map<String,Object> importPreview(List<Object> disposalImportList, Object dataObject) {
        List<Map<String,Object>> dataRow = new ArrayList<>();
        List<Map<String,Object>> columns = new ArrayList<>();
        for (int i = 0; i < disposalImportList.size(); i++) {
            Map<String,Object> dataRowMap = new HashMap<>();
            Object disposalImportVO = disposalImportList.get(i);
            // The JSON round-trip yields a map keyed by the object's serialized property names,
            // which is what each preview row holds.
            dataRowMap = JsonUtil.getJsonToBean(disposalImportVO,Map.class);
            dataRow.add(dataRowMap);
        }
        // One column entry is produced per field of dataObject, with i running from 1 to the field
        // count. Caption and ColumnName come from the i-th field name of dataObject.
        for (int i = 1; getColumns(dataObject, i) != null; i++) {
            Map<String,Object> columnsMap = new HashMap<>();
            columnsMap.put("AllowDBNull",true);
            columnsMap.put("AutoIncrement",false);
            columnsMap.put("AutoIncrementSeed",0);
            columnsMap.put("AutoIncrementStep",1);
            // getColumns reflects over dataObject anew on every call, three times per column, so
            // each call must number the fields in the same order for Caption and ColumnName to
            // agree.
            columnsMap.put("Caption",getColumns(dataObject, i));
            columnsMap.put("ColumnMapping",1);
            columnsMap.put("ColumnName",getColumns(dataObject, i));
            columnsMap.put("Container",null);
            // DataType is one fixed type description string, so every column is declared with that
            // same type whatever the field's Java type.
            columnsMap.put("DataType","System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
            columnsMap.put("DateTimeMode",3);
            columnsMap.put("DefaultValue",null);
            columnsMap.put("DesignMode",false);
            columnsMap.put("Expression","");
            columnsMap.put("ExtendedProperties","");
            columnsMap.put("MaxLength",-1);
            columnsMap.put("Namespace","");
            // Ordinal is 0 for every column; only the list order tells the columns apart by
            // position.
            columnsMap.put("Ordinal",0);
            columnsMap.put("Prefix","");
            columnsMap.put("ReadOnly",false);
            columnsMap.put("Site",null);
            // Each column entry holds a reference to the whole input list under Table, so
            // serializing the result repeats every input row once per column.
            columnsMap.put("Table",disposalImportList);
            columnsMap.put("Unique",false);
            columns.add(columnsMap);
        }
        Map<String,Object> map = new HashMap<>();
        map.put("dataRow",dataRow);
        map.put("columns",columns);
        // The result holds exactly two keys, dataRow and columns.
        return map;
    }

    /**
     * Returns the field name numbered index, counting from 1 in the iteration order of the map
     * ReflectionUtil builds. An index past the field count, or a reflection failure that leaves
     * the map empty, yields null, and null ends the column loop in importPreview.
     */
    private String getColumns(Object dataObject, Integer index) {
        Map<String, String> declaredFieldsInfo = MapUtil.newHashMap();
        try {
            // On NoSuchFieldException the stack trace is printed and the empty map created above
            // stays in place.
            declaredFieldsInfo = ReflectionUtil.getDeclaredFieldsInfo2(dataObject, MapUtil.newHashMap());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        Map<Integer,String> map = new HashMap<>();
        // Numbering starts at 1 to match the loop start in importPreview.
        int i =1;
        for (String s : declaredFieldsInfo.keySet()) {
            map.put(i,s);
            i++;
        }
        // Example: if the fields iterate as a then b, index 1 gives a, index 2 gives b and index 3
        // gives null.
        return map.get(index);
    }



    /**
     * Validates each imported row, saves the valid ones in one batch and reports the counts
     * together with the failed rows and their messages.
     */
    @Override
    public DisposalImportReturnVO importData(List<DisposalImportVO> dataList) {
        UserInfo userInfo = userProvider.get();
        userInfo.getOrganizeId();
        List<OaPropertyDisposalEntity> disposalList = CollectionUtil.list(false);
        List<DisposalImportVO> errorList = CollectionUtil.list(false);
        int successNum=0;
        int errorNum=0;
        List<String> errorMsgList = CollectionUtil.list(false);
        // Rows are processed in input order, and each is checked only against data already stored,
        // because nothing from this batch is saved until after the loop.
        for (DisposalImportVO disposalImportVO : dataList) {
            //卡片编号
            if (StrUtil.isNotEmpty(disposalImportVO.getSerialNumber())) {
                // The card number is trimmed before the lookup, so surrounding spaces do not hide
                // a match, and the trimmed value is the one that gets saved.
                disposalImportVO.setSerialNumber(StrUtil.trim(disposalImportVO.getSerialNumber()));
                // getListByCode returns the stored relation rows carrying this code; any hit marks
                // the row as a duplicate.
                List<OaPropertyDisposalRelationEntity> list = oa_Property_Disposal_RelationService.getListByCode(disposalImportVO.getSerialNumber());
                if (CollectionUtil.isNotEmpty(list)) {
                    errorNum++;
                    disposalImportVO.setErrMsg("卡片编号重复");
                    errorMsgList.add(disposalImportVO.getErrMsg());
                }
            } else {
                // A missing card number is an error on its own, yet the fixed-asset number is
                // still checked, so one row can collect both messages.
                errorNum++;
                disposalImportVO.setErrMsg("请填写卡片编号");
                errorMsgList.add(disposalImportVO.getErrMsg());
            }



            //固定资产编号
            if (StrUtil.isNotEmpty(disposalImportVO.getInventarNummer())) {
                disposalImportVO.setInventarNummer(StrUtil.trim(disposalImportVO.getInventarNummer()));
                // The fixed-asset number goes through the same code lookup as the card number.
                List<OaPropertyDisposalRelationEntity> list = oa_Property_Disposal_RelationService.getListByCode(disposalImportVO.getInventarNummer());
                if (CollectionUtil.isNotEmpty(list)) {
                    errorNum++;
                    disposalImportVO.setErrMsg("固定资产编号重复");
                    errorMsgList.add(disposalImportVO.getErrMsg());
                }
            } else {
                errorNum++;
                disposalImportVO.setErrMsg("请填写固定资产编号");
                errorMsgList.add(disposalImportVO.getErrMsg());
            }




            // errorMsgList collects the current row's messages only, because it is replaced
            // whenever it is non-empty and the next row starts empty. Two errors on one row are
            // joined with a semicolon into a single message.
            if (CollectionUtil.isNotEmpty(errorMsgList)){
                disposalImportVO.setErrMsg(CollectionUtil.join(errorMsgList, ";"));
                // The VO keeps this list object itself, which is why a new list, not a cleared
                // one, is created for the next row; clearing it would empty the messages already
                // stored on this row.
                disposalImportVO.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(disposalImportVO);
                continue;
            }

            // Valid rows become entities through a JSON round-trip, so only properties whose names
            // match the entity's fields carry over.
            OaPropertyDisposalEntity disposalEntity = JsonUtil.getJsonToBean(disposalImportVO, OaPropertyDisposalEntity.class);
            disposalList.add(disposalEntity);
        }
        // All valid rows are saved in one batch after the loop; rows with errors are never
        // written.
        this.saveBatch(disposalList);
        DisposalImportReturnVO vo = new DisposalImportReturnVO();
        // Snum counts the saved entities and Fnum the failed rows; each row lands in exactly one
        // of the two lists, so the two counts add up to the input size.
        vo.setSnum(disposalList.size());
        vo.setFnum(errorList.size());

        // resultType 1 signals at least one failure and carries copies of the failed rows made by
        // a JSON round-trip; 0 means every row was saved.
        if (vo.getFnum()>0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList,DisposalImportVO.class));
            return vo;
        }  else {
            vo.setResultType(0);
            return vo;
        }
    }



    /**
     * Deletes by the entity's id and ignores a null entity; this method does not touch the
     * relation rows.
     */
    @Override
    public void delete(OaPropertyDisposalEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Lists the relation rows whose disposalId equals id, through the relation service, with no
     * ordering added.
     */
    @Override
    public List<OaPropertyDisposalRelationEntity> GetOa_Property_Disposal_RelationList(String id) {
        QueryWrapper<OaPropertyDisposalRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropertyDisposalRelationEntity::getDisposalId, id);
        return oa_Property_Disposal_RelationService.list(queryWrapper);
    }

}
