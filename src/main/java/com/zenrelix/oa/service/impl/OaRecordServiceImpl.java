/*
 * Serves archive records, their subitems, borrow entries and change logs on top of MyBatis-Plus's
 * ServiceImpl. The list methods build QueryWrappers from OaRecordPagination filters. For
 * non-administrators, AuthorizeService first adds data-permission conditions. The methods then
 * either page through this.page or return every match. The detail methods take a prepared
 * OaRecordInfoVO, turn stored codes into display names with BaseDataUtil, and attach subitems,
 * borrow entries and logs read by record id. importData maps sheet names to codes through
 * getImportDictMap and creates records or appends subitems row by row. oaRecordLodAdd compares two
 * entity states and writes their differences as one log row.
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
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.contract.utils.FileEncodeEnum;
import com.zenrelix.oa.annotation.CompareObjectUtils;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordLogEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowMapper;
import com.zenrelix.oa.mapper.OaRecordBorrowPrimaryMapper;
import com.zenrelix.oa.mapper.OaRecordLogMapper;
import com.zenrelix.oa.mapper.OaRecordMapper;
import com.zenrelix.oa.mapper.OaRecordSubitemMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordBorrpwDetail;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoVO;
import com.zenrelix.oa.model.oaRecord.OaRecordLogIntemVo;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.mapper.OrganizeMapper;
import com.zenrelix.system.permission.mapper.UserMapper;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 档案
 */
@Service
public class OaRecordServiceImpl extends ServiceImpl<OaRecordMapper, OaRecordEntity> implements OaRecordService {

    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies data-permission conditions. Each list method passes it a fresh wrapper, a menu id
     * and a table name. It then continues with the returned wrapper, or returns an empty list when
     * that result is empty.
     */
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private OaRecordBorrowMapper oaRecordBorrowMapper;
    @Autowired
    private OaRecordBorrowPrimaryMapper oaRecordBorrowPrimaryMapper;
    /**
     * Turns stored values into display text: dictionary codes by dictionary name, organization ids
     * and user ids. The detail, log, subitem and change-log methods all use it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    @Autowired
    private OaRecordSubitemMapper oaRecordSubitemMapper;
    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private OaRecordLogMapper oaRecordLogMapper;
    /**
     * This service's own Spring bean. importData saves new records through it, so that call goes
     * through the container-managed bean rather than a plain call on this.
     */
    @Autowired
    private OaRecordService oaRecordService;
    /**
     * Used for direct selects that bypass paging, while this.page, this.list and this.getOne go
     * through ServiceImpl.
     */
    @Autowired
    private OaRecordMapper oaRecordMapper;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Read only by importData. Departments are matched by full name here, and people by real name
     * through userMapper.
     */
    @Autowired
    private OrganizeMapper organizeMapper;
    @Autowired
    private UserMapper userMapper;

    /**
     * Paged archive list. Filters are built on two wrappers. oaRecordQueryWrapper carries the data
     * permission and the keyword and only finds matching record ids. oaRecordJiuQueryWrapper
     * carries the data permission and the other filters and is the query actually paged, limited
     * to those ids plus the records whose subitems match the keyword.
     */
    @Override
    public List<OaRecordEntity> getList(OaRecordPagination oaRecordPagination) {

        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaRecordNum = 0;
        QueryWrapper<OaRecordEntity> oaRecordQueryWrapper = new QueryWrapper<>();
        int oaRecordSubitemNum = 0;
        QueryWrapper<OaRecordSubitemEntity> oaRecordSubitemQueryWrapper = new QueryWrapper<>();

        // Both flags are fixed to true, so for a non-administrator exactly one of the next two
        // blocks runs, chosen by the request header.
        boolean pcPermission = true;
        boolean appPermission = true;

        // 判断PC端
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Any header value other than pc falls to the app block. Both blocks ask for the same
        // oa_record condition with the same menu id.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordQueryWrapper, oaRecordPagination.getMenuId(), "oa_record"));
            if (ObjectUtil.isEmpty(oaRecordObj)) {
                return new ArrayList<>();
            }
            // getCondition hands back the wrapper with permission conditions added, typed as
            // Object, so it is cast back before more filters are chained on.
            oaRecordQueryWrapper = (QueryWrapper<OaRecordEntity>) oaRecordObj;
        }
        // 判断APP端
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordQueryWrapper, oaRecordPagination.getMenuId(), "oa_record"));
            if (ObjectUtil.isEmpty(oaRecordObj)) {
                return new ArrayList<>();
            }
            oaRecordQueryWrapper = (QueryWrapper<OaRecordEntity>) oaRecordObj;
        }
        // The paged wrapper gets its own permission condition from a separate getCondition call,
        // so both queries respect data permission while carrying different filters. An empty
        // result again ends the search with no rows.
        QueryWrapper<OaRecordEntity> oaRecordJiuQueryWrapper = new QueryWrapper<>();
        if (!userProvider.get().getIsAdministrator()) {
            Object jiuAuthObj = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordJiuQueryWrapper, oaRecordPagination.getMenuId(), "oa_record"));
            if (ObjectUtil.isEmpty(jiuAuthObj)) {
                return new ArrayList<>();
            }
            oaRecordJiuQueryWrapper = (QueryWrapper<OaRecordEntity>) jiuAuthObj;
        }

        // With a keyword, subitems match on name, remark, procure code or subitem code, grouped
        // inside one AND, and rows with a null record id are excluded. Without a keyword this
        // wrapper has no condition and every subitem is read. Every subitem's record id then joins
        // the id list, so the page is decided by the other filters alone.
        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            oaRecordSubitemQueryWrapper.lambda().and(x->x.like(OaRecordSubitemEntity::getRecordSubitemName,oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getRemark,oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getProcureCode,oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getSubitemCode,oaRecordPagination.getKeyword()));
            oaRecordSubitemQueryWrapper.lambda().and(oa -> oa.isNotNull(OaRecordSubitemEntity::getRecordId));
        }


        List<OaRecordSubitemEntity> oaRecordSubitemEntities = oaRecordSubitemMapper.selectList(oaRecordSubitemQueryWrapper);


        // The keyword is added only to the id-finding wrapper. The paged wrapper receives keyword
        // matches solely through the id list built below.
        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().and(x->x.like(OaRecordEntity::getRecordName,oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileCode,oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getRemark,oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileName,oaRecordPagination.getKeyword()));
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getFileName())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().like(OaRecordEntity::getFileName, oaRecordPagination.getFileName());
            oaRecordJiuQueryWrapper.lambda().like(OaRecordEntity::getFileName, oaRecordPagination.getFileName());
        }
        // startTime must hold two values, start then end; a single value makes get(1) throw. Both
        // are copied into startTimes and endTime and used as inclusive BETWEEN bounds on creator
        // time in both wrappers.
        if (oaRecordPagination.getStartTime() != null && oaRecordPagination.getStartTime().size() > 0) {
            oaRecordPagination.setStartTimes(oaRecordPagination.getStartTime().get(0));
            oaRecordPagination.setEndTime(oaRecordPagination.getStartTime().get(1));
            oaRecordQueryWrapper.lambda().between(OaRecordEntity::getCreatorTime, oaRecordPagination.getStartTimes(), oaRecordPagination.getEndTime());
            oaRecordJiuQueryWrapper.lambda().between(OaRecordEntity::getCreatorTime, oaRecordPagination.getStartTimes(), oaRecordPagination.getEndTime());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
            oaRecordJiuQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getRecordStatus())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getRecordStatus, oaRecordPagination.getRecordStatus());
            oaRecordJiuQueryWrapper.lambda().eq(OaRecordEntity::getRecordStatus, oaRecordPagination.getRecordStatus());
        }


        if (AllIdList.size() > 0)
            oaRecordQueryWrapper.lambda().in(OaRecordEntity::getId, AllIdList);

        // Records passing permission and every filter, keyword included, supply ids for the paged
        // query.
        List<OaRecordEntity> oaRecordEntities = oaRecordMapper.selectList(oaRecordQueryWrapper);
        // Both branches build the same id set: subitem record ids followed by matching record ids,
        // duplicates kept. Example: a keyword matching subitems of records A and B, and matching
        // record C itself, yields ids A, B, C. The page then shows those of A, B and C that also
        // pass the paged wrapper's own filters.
        if (oaRecordEntities.isEmpty() && !oaRecordSubitemEntities.isEmpty()) {
            List<String> ids = oaRecordSubitemEntities.stream().filter(s -> StringUtils.isNotEmpty(s.getRecordId())).map(OaRecordSubitemEntity::getRecordId).collect(Collectors.toList());

            if (StringUtils.isNotEmpty(ids)) {
                oaRecordJiuQueryWrapper.lambda().in(OaRecordEntity::getId, ids);
            } else {
                oaRecordJiuQueryWrapper.lambda().in(OaRecordEntity::getId, "");
            }
        } else {
            List<String> ids = oaRecordSubitemEntities.stream().filter(s -> StringUtils.isNotEmpty(s.getRecordId())).map(OaRecordSubitemEntity::getRecordId).collect(Collectors.toList());
            List<String> recordIds = oaRecordEntities.stream().map(OaRecordEntity::getId).collect(Collectors.toList());

            ids.addAll(recordIds);

            if (StringUtils.isNotEmpty(ids)) {
                oaRecordJiuQueryWrapper.lambda().in(OaRecordEntity::getId, ids);
            } else {
                oaRecordJiuQueryWrapper.lambda().in(OaRecordEntity::getId, "");
            }
        }

        // Without sidx both wrappers sort by id descending. A custom sidx is resolved as in
        // getTypeList but goes only onto the paged wrapper, because the id-finding query has
        // already run at this point.
        if (StringUtil.isEmpty(oaRecordPagination.getSidx())) {
            oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
            oaRecordJiuQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
        } else {
            try {
                String sidx = oaRecordPagination.getSidx();
                OaRecordEntity oaRecordEntity = new OaRecordEntity();
                Field declaredField = oaRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaRecordJiuQueryWrapper = "asc".equals(oaRecordPagination.getSort().toLowerCase()) ? oaRecordJiuQueryWrapper.orderByAsc(value) : oaRecordJiuQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaRecordJiuQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page number and size come from the pagination object. this.page fills the page's
            // records and total, and setData receives both; its return value is what the caller
            // gets.
            Page<OaRecordEntity> page = new Page<>(oaRecordPagination.getCurrentPage(), oaRecordPagination.getPageSize());
            IPage<OaRecordEntity> userIPage = this.page(page, oaRecordJiuQueryWrapper);
            return oaRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());

        } else {
            List<OaRecordEntity> list = new ArrayList<>();
            return oaRecordPagination.setData(list, list.size());
        }
    }

    /**
     * 获取列表
     *
     * @param oaRecordPagination
     * @return
     */
    @Override
    public List<OaRecordEntity> getTypeList(OaRecordPagination oaRecordPagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaRecordNum = 0;
        QueryWrapper<OaRecordEntity> oaRecordQueryWrapper = new QueryWrapper<>();
        int oaRecordSubitemNum = 0;
        QueryWrapper<OaRecordSubitemEntity> oaRecordSubitemQueryWrapper = new QueryWrapper<>();

        // The filters mirror getList's id-finding wrapper, but with no data-permission condition,
        // no time range and no subitem matching. The keyword and file name both apply directly to
        // this single wrapper.
        if (StringUtil.isNotEmpty(oaRecordPagination.getFileName())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().like(OaRecordEntity::getFileName, oaRecordPagination.getFileName());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().and(x->x.like(OaRecordEntity::getRecordName, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileCode, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getRemark, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileName, oaRecordPagination.getKeyword()));
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getRecordStatus())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getRecordStatus, oaRecordPagination.getRecordStatus());
        }


        if (AllIdList.size() > 0)
            oaRecordQueryWrapper.lambda().in(OaRecordEntity::getId, AllIdList);

        if (StringUtil.isEmpty(oaRecordPagination.getSidx())) {
            oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
        } else {
            // sidx names a declared field of OaRecordEntity, whose @TableField value becomes
            // the ORDER BY column. An unknown name, a field without that annotation or a null
            // sort is printed and falls back to the default order. Any sort value other than
            // "asc", in any case, sorts descending.
            try {
                String sidx = oaRecordPagination.getSidx();
                OaRecordEntity oaRecordEntity = new OaRecordEntity();
                Field declaredField = oaRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaRecordQueryWrapper = "asc".equals(oaRecordPagination.getSort().toLowerCase()) ? oaRecordQueryWrapper.orderByAsc(value) : oaRecordQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
            }
        }
        //分页
        if (ObjectUtil.equal("0", dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaRecordEntity> page = new Page<>(oaRecordPagination.getCurrentPage(), oaRecordPagination.getPageSize());
                IPage<OaRecordEntity> userIPage = this.page(page, oaRecordQueryWrapper);
                return oaRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());

            } else {
                List<OaRecordEntity> list = new ArrayList<>();
                return oaRecordPagination.setData(list, list.size());
            }
        }
        return this.list(oaRecordQueryWrapper);
    }

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    @Override
    public OaRecordEntity getInfo(String id) {
        // getOne returns null when no row matches and throws when several do. With the id as key,
        // at most one is expected.
        QueryWrapper<OaRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    @Override
    public void create(OaRecordEntity entity) {
        // Inserts the entity as given; no field is filled in by this method.
        this.save(entity);
    }

    /**
     * 更新
     *
     * @param id     主键
     * @param entity 实体对象
     * @return
     */
    @Override
    public boolean update(String id, OaRecordEntity entity) {
        // The id argument overwrites any id already on the entity, so the caller's object is
        // changed. The boolean from updateById tells whether a row was updated.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Records what changed between two states of an archive record as one log row of type 表单信息.
     * Both arguments are rewritten in place. Chose type, secrecy level and record status become
     * dictionary names, and company and department ids become display values, so the objects no
     * longer hold codes afterwards. Any exception is printed and swallowed, so a logging failure
     * never reaches the caller.
     */
    @Override
    public void oaRecordLodAdd(OaRecordEntity oldModel, OaRecordEntity model) {
        try {
            List<Map<String, Object>> list = new ArrayList<>();
            oldModel.setChoseType(baseDataUtil.getDictName(oldModel.getChoseType(), "choseType"));
            oldModel.setCompanyId(baseDataUtil.comSelectValues(oldModel.getCompanyId()));
            oldModel.setDepartmentId(baseDataUtil.comSelectValues(oldModel.getDepartmentId()));

            oldModel.setSecrecyLevel(baseDataUtil.getDictName(oldModel.getSecrecyLevel(), "secrecyLevel"));
            oldModel.setRecordStatus(baseDataUtil.getDictName(oldModel.getRecordStatus(), "recordStatus"));

            model.setChoseType(baseDataUtil.getDictName(model.getChoseType(), "choseType"));

            model.setSecrecyLevel(baseDataUtil.getDictName(model.getSecrecyLevel(), "secrecyLevel"));
            model.setRecordStatus(baseDataUtil.getDictName(model.getRecordStatus(), "recordStatus"));
            model.setCompanyId(baseDataUtil.comSelectValues(model.getCompanyId()));
            model.setDepartmentId(baseDataUtil.comSelectValues(model.getDepartmentId()));


            // Each map returned by compareTwoClass is read only through the keys name, old and
            // new.
            list = CompareObjectUtils.compareTwoClass(oldModel, model);
            String formerContent = "";
            String changeContent = "";
            // A null old value is printed as 无, while a null new value prints as null through
            // string concatenation. Example: field status going from A to B and field remark going
            // from null to C give former "status:A  remark:无  " and change "status:B  remark:C  ".
            for (Map<String, Object> map : list) {
                if (map.get("old") == null) {
                    map.put("old", "无");
                }
                formerContent += map.get("name") + ":" + map.get("old") + "  ";
                changeContent += map.get("name") + ":" + map.get("new") + "  ";
            }
            // No differences leave formerContent empty, so no log row is written. The log takes
            // its creator time and record id from the new model.
            if (formerContent.length() > 0) {
                OaRecordLogEntity item = new OaRecordLogEntity();
                item.setCreatorTime(model.getCreatorTime());
                item.setRecordId(model.getId());
                item.setFormer(formerContent);
                item.setChangeContent(changeContent);
                item.setLogType("表单信息");
                oaRecordLogMapper.insert(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取列表（借阅申请）
     *
     * @param oaRecordPagination
     * @return
     */
    @Override
    public List<OaRecordEntity> getBorrowList(OaRecordPagination oaRecordPagination) {
        UserInfo userInfo = userProvider.get();

        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaRecordNum = 0;
        QueryWrapper<OaRecordEntity> oaRecordQueryWrapper = new QueryWrapper<>();
        int oaRecordSubitemNum = 0;

        // Permission applies only to non-administrators who send a menu id. A request without a
        // menu id sees every archived record matching the filters.
        if (!userInfo.getIsAdministrator() && Objects.nonNull(oaRecordPagination.getMenuId())) {
            Object companyAuth = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordQueryWrapper, oaRecordPagination.getMenuId(), "oa_record"));
            if (ObjectUtil.isEmpty(companyAuth)) {
                return new ArrayList<>();
            }
            oaRecordQueryWrapper = (QueryWrapper<OaRecordEntity>) companyAuth;
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getCompanyId())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getCompanyId, oaRecordPagination.getCompanyId());
        }

        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().and(x->x.like(OaRecordEntity::getRecordName, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileName, oaRecordPagination.getKeyword()));
        }
        // Always limited to records whose status contains archived. Because this uses LIKE, any
        // status code that includes that text also matches.
        oaRecordQueryWrapper.lambda().like(OaRecordEntity::getRecordStatus, "archived");

        if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
        }

        if (AllIdList.size() > 0)
            oaRecordQueryWrapper.lambda().in(OaRecordEntity::getId, AllIdList);

        if (StringUtil.isEmpty(oaRecordPagination.getSidx())) {
            oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
        } else {
            try {
                String sidx = oaRecordPagination.getSidx();
                OaRecordEntity oaRecordEntity = new OaRecordEntity();
                Field declaredField = oaRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaRecordQueryWrapper = "asc".equals(oaRecordPagination.getSort().toLowerCase()) ? oaRecordQueryWrapper.orderByAsc(value) : oaRecordQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // Not paged: every match comes back in one list, sorted as chosen above.
            return oaRecordMapper.selectList(oaRecordQueryWrapper);

        } else {
            List<OaRecordEntity> list = new ArrayList<>();
            return oaRecordPagination.setData(list, list.size());
        }
    }
    /**
     * 信息
     *
     * @return
     */
    @Override
    public OaRecordInfoVO getDetailInfo(String id,OaRecordInfoVO vo) {
        // Fills a VO already populated from the record with this id. The code fields on vo are
        // overwritten with display names, so vo is expected to arrive holding codes. Person state
        // is translated only when it is present.
        vo.setChoseType(baseDataUtil.getDictName(vo.getChoseType(), "choseType"));
        vo.setSecrecyLevel(baseDataUtil.getDictName(vo.getSecrecyLevel(), "secrecyLevel"));
        vo.setRecordStatus(baseDataUtil.getDictName(vo.getRecordStatus(), "recordStatus"));
        if(StringUtils.isNotEmpty(vo.getPerState())){
            vo.setPerState(baseDataUtil.getDictName(vo.getPerState(), "employState"));
        }
        vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
        vo.setDepartmentId(baseDataUtil.comSelectValues(vo.getDepartmentId()));
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserName(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        // Subitems come from oaRecordSubitemService. Their pattern and state codes become names
        // through the recordPattern and subitem dictionaries.
        List<OaRecordSubitemForm> infoList = oaRecordSubitemService.getInfoList(id);
        for (OaRecordSubitemForm oaRecordSubitemForm : infoList) {
            oaRecordSubitemForm.setSubitemType(baseDataUtil.getDictName(oaRecordSubitemForm.getSubitemType(), "recordPattern"));
            oaRecordSubitemForm.setSubitemStates(baseDataUtil.getDictName(oaRecordSubitemForm.getSubitemStates(), "subitem"));
        }
        vo.setOaRecordItemList(infoList);

        //借阅信息
        QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordBorrowEntity::getRecordId, id);
        // Every borrow entry of the record is copied field by field into detail rows through a
        // JSON round trip. No order is requested.
        List<OaRecordBorrowEntity> entity = oaRecordBorrowMapper.selectList(queryWrapper);
        List<OaRecordBorrpwDetail> borrpwItemList = JsonUtil.getJsonToList(entity, OaRecordBorrpwDetail.class);
        for (OaRecordBorrpwDetail oaRecordBorrpwDetail : borrpwItemList) {
            if(ObjectUtil.isNotEmpty(oaRecordBorrpwDetail)){
                // The detail's subitem name is taken from the borrow entry's file name.
                oaRecordBorrpwDetail.setRecordSubitemName(oaRecordBorrpwDetail.getFileName());
                oaRecordBorrpwDetail.setBorrowType(baseDataUtil.getDictName(oaRecordBorrpwDetail.getBorrowType(), "borrowShape"));
                // The borrower's department is looked up from the creator user id before that id
                // is replaced by a display value two lines below. Swapping these steps would pass
                // display text to getInfo.
                UserEntity info = userService.getInfo(oaRecordBorrpwDetail.getCreatorUserId());
                oaRecordBorrpwDetail.setDepartment(organizeService.getInfo(info.getOrganizeId()).getFullName());
                oaRecordBorrpwDetail.setCreatorUserId(baseDataUtil.userSelectValue(oaRecordBorrpwDetail.getCreatorUserId()));
            }
        }
        vo.setOaRecordBorrpwItemList(borrpwItemList);

        //日志
        QueryWrapper<OaRecordLogEntity> objectQueryWrapper = new QueryWrapper<>();
        objectQueryWrapper.lambda().eq(OaRecordLogEntity::getRecordId, id);
        // Logs are listed newest first. Each creator id is replaced by the user's display value
        // before the entities are copied into OaRecordLogIntemVo, so the VO's creator field
        // carries that text.
        objectQueryWrapper.lambda().orderByDesc(OaRecordLogEntity::getCreatorTime);
        List<OaRecordLogEntity> oaRecordLogEntities = oaRecordLogMapper.selectList(objectQueryWrapper);
        for (OaRecordLogEntity log : oaRecordLogEntities) {
            log.setCreatorUserId(baseDataUtil.userSelectValue(log.getCreatorUserId()));
        }
        List<OaRecordLogIntemVo> listVO = JsonUtil.getJsonToList(oaRecordLogEntities, OaRecordLogIntemVo.class);
        vo.setOaRecordLogItemList(listVO);

        return vo;
    }

    /**
     * 获取借阅记录对应的档案列表（去重）
     *
     * @param oaRecordPagination
     * @return
     */
    @Override
    public List<OaRecordEntity> getBorrowAlsoList(OaRecordPagination oaRecordPagination) {
        UserInfo userInfo = userProvider.get();
        List<OaRecordEntity> oaRecordList = new ArrayList<>();
        QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();

        // Permission here is applied to the borrow table, oa_record_borrow, so visible records
        // follow visible borrows. Administrators and calls without a menu id see every borrow.
        if (!userInfo.getIsAdministrator() && Objects.nonNull(oaRecordPagination.getMenuId()) && !userProvider.get().getIsAdministrator()) {
            Object companyAuth = authorizeService.getCondition(new AuthorizeConditionModel(queryWrapper, oaRecordPagination.getMenuId(), "oa_record_borrow"));
            if (ObjectUtil.isEmpty(companyAuth)) {
                return new ArrayList<>();
            }
            queryWrapper = (QueryWrapper<OaRecordBorrowEntity>) companyAuth;
        }
        queryWrapper.lambda().orderByDesc(OaRecordBorrowEntity::getCreatorTime);
        // Borrows are read newest first, but the final list does not keep that order.
        List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowMapper.selectList(queryWrapper);

        // With no borrows no record query runs and an empty list is returned. A record borrowed
        // several times repeats in the IN list, yet the select returns that row once.
        if (!oaRecordBorrowEntities.isEmpty()) {
            QueryWrapper<OaRecordEntity> recordListQueryWrapper = new QueryWrapper<>();
            List<String> recordIds = oaRecordBorrowEntities.stream().map(OaRecordBorrowEntity::getRecordId).collect(Collectors.toList());

            recordListQueryWrapper.lambda().in(OaRecordEntity::getId, recordIds);
            if (StringUtil.isNotEmpty(oaRecordPagination.getCompanyId())) {
                recordListQueryWrapper.lambda().eq(OaRecordEntity::getCompanyId, oaRecordPagination.getCompanyId());
            }
            if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
                recordListQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
            }
            List<OaRecordEntity> oaRecordEntities = oaRecordMapper.selectList(recordListQueryWrapper);
            oaRecordList.addAll(oaRecordEntities);
        }

        // Passing through a HashSet drops entries that are equal under OaRecordEntity's equals and
        // hashCode. The list comes back in HashSet iteration order, not in borrow or id order.
        Set<OaRecordEntity> entityList = new HashSet<>(oaRecordList);
        oaRecordList.clear();
        oaRecordList.addAll(entityList);
        return oaRecordList;
    }

    /**
     * 获取列表 （借阅登记）
     *
     * @param oaRecordPagination
     * @return
     */
    @Override
    public List<OaRecordEntity> getSingleList(OaRecordPagination oaRecordPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaRecordNum = 0;
        QueryWrapper<OaRecordEntity> oaRecordQueryWrapper = new QueryWrapper<>();

        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().and(x->x.like(OaRecordEntity::getRecordName, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileCode, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getRemark, oaRecordPagination.getKeyword()).or().like(OaRecordEntity::getFileName, oaRecordPagination.getKeyword()));
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getFileName())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().like(OaRecordEntity::getFileName, oaRecordPagination.getFileName());
        }
        // Here startTime holds epoch milliseconds. Both ends are cut to yyyy-MM-dd in the JVM's
        // default time zone, and the end is first moved forward by 86400000 ms, one day. Example:
        // picking the same day as start and end gives BETWEEN that day and the next day, so
        // records created at any time on the picked day fall inside.
        if (oaRecordPagination.getStartTime() != null && oaRecordPagination.getStartTime().size() > 0) {

            oaRecordPagination.setStartTimes(new SimpleDateFormat("yyyy-MM-dd").format(new Date(oaRecordPagination.getStartTime().get(0))));
            oaRecordPagination.setEndTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(oaRecordPagination.getStartTime().get(1) + 86400000)));

            oaRecordQueryWrapper.lambda().between(OaRecordEntity::getCreatorTime, oaRecordPagination.getStartTimes(), oaRecordPagination.getEndTime());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getChoseType, oaRecordPagination.getChoseType());
        }
        if (StringUtil.isNotEmpty(oaRecordPagination.getRecordStatus())) {
            oaRecordNum++;
            oaRecordQueryWrapper.lambda().eq(OaRecordEntity::getRecordStatus, oaRecordPagination.getRecordStatus());
        }


        if (AllIdList.size() > 0)
            oaRecordQueryWrapper.lambda().in(OaRecordEntity::getId, AllIdList);

        // Only id, record name, file name, chose type, company id and creator time are selected.
        // Every other field of the returned entities stays null.
        oaRecordQueryWrapper.lambda().select(OaRecordEntity::getId, OaRecordEntity::getRecordName, OaRecordEntity::getFileName, OaRecordEntity::getChoseType, OaRecordEntity::getCompanyId, OaRecordEntity::getCreatorTime);
        if (StringUtil.isEmpty(oaRecordPagination.getSidx())) {
            oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
        } else {
            try {
                String sidx = oaRecordPagination.getSidx();
                OaRecordEntity oaRecordEntity = new OaRecordEntity();
                Field declaredField = oaRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaRecordQueryWrapper = "asc".equals(oaRecordPagination.getSort().toLowerCase()) ? oaRecordQueryWrapper.orderByAsc(value) : oaRecordQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaRecordQueryWrapper.lambda().orderByDesc(OaRecordEntity::getId);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            Page<OaRecordEntity> page = new Page<>(oaRecordPagination.getCurrentPage(), oaRecordPagination.getPageSize());
            IPage<OaRecordEntity> userIPage = this.page(page, oaRecordQueryWrapper);
            return oaRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());

        } else {
            List<OaRecordEntity> list = new ArrayList<>();
            return oaRecordPagination.setData(list, list.size());
        }
    }

    /**
     * 根据档案id获取子项列表
     *
     * @return
     */
    @Override
    public List<OaRecordSubitemForm> getInfoLis(String keyword, String id) {
        // Reads every subitem of record id. Each is copied into an OaRecordSubitemForm, with
        // pattern and state turned into dictionary names. No subitems give an empty list.
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getRecordId, id);
        List<OaRecordSubitemEntity> list = oaRecordSubitemMapper.selectList(queryWrapper);
        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(list)) {
            for (OaRecordSubitemEntity oaRecordSubitem : list) {
                OaRecordSubitemForm vo = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemForm.class);
                vo.setSubitemType(baseDataUtil.getDictName(vo.getSubitemType(), "recordPattern"));
                vo.setSubitemStates(baseDataUtil.getDictName(vo.getSubitemStates(), "subitem"));
                oaList.add(vo);
            }
        }
        return oaList;
    }

    /**
     * Imports sheet rows, each describing one subitem and its archive record. Display-name cells
     * are checked against the dictionaries from getImportDictMap and turned into codes; each
     * failed check adds a message. A row with any message goes to the fail list. A valid row whose
     * file code already exists adds a subitem to that record; otherwise a new record and its first
     * subitem are created.
     */
    @Override
    public FileImportReturnVO importData(List<FileImportVO> dataList) {
        UserInfo userInfo = userProvider.get();
        String departmentId = userInfo.getOrganizeId();


        Map<String/*dictEncode*/, Map<String/*dictName*/, String/*dictEncode*/>> dictMap = getImportDictMap();
        List<FileImportVO> dataLists = CollectionUtil.list(false);
        List<FileImportVO> errorList = CollectionUtil.list(false);
        int successNum = 0;
        int errorNum = 0;
        List<String> errorMsgList = CollectionUtil.list(false);
        for (FileImportVO fileImportVO : dataList) {
            // Chose type, record status, company, secrecy level and subitem state must be present
            // and known. An empty cell and an unknown name produce the same message. Each message
            // ends with the row's subitem code so the sheet row can be found.
            String choseType = "";
            if (StrUtil.isNotEmpty(fileImportVO.getChoseType())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.CHOSE_TYPE_DICT.getEncode());
                String s = stringStringMap.get(fileImportVO.getChoseType());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("类型不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    choseType = s;
                }
            } else {
                errorNum++;
                fileImportVO.setErrMsg("类型不存在编码：" + fileImportVO.getSubitemCode());
                errorMsgList.add(fileImportVO.getErrMsg());
            }
            String recordStatus = "";
            if (StrUtil.isNotEmpty(fileImportVO.getRecordStatus())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.RECORD_STATUS_DICT.getEncode());
                String s = stringStringMap.get(fileImportVO.getRecordStatus());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("档案状态不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    recordStatus = s;
                }
            } else {
                errorNum++;
                fileImportVO.setErrMsg("档案状态不存在编码：" + fileImportVO.getSubitemCode());
                errorMsgList.add(fileImportVO.getErrMsg());
            }
            String companyId = "";
            if (StrUtil.isNotEmpty(fileImportVO.getCompanyId())) {
                // Company names are resolved through the dictionary under
                // FileEncodeEnum.COMPANY_NAME, not through the organization table.
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.COMPANY_NAME.getEncode());
                String s = stringStringMap.get(fileImportVO.getCompanyId());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("公司不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    companyId = s;
                }
            } else {
                errorNum++;
                fileImportVO.setErrMsg("公司不存在编码：" + fileImportVO.getSubitemCode());
                errorMsgList.add(fileImportVO.getErrMsg());
            }
            String departmentIds = "";
            // Department is optional. When given, it must equal the full name of an organization
            // whose category is department. If several organizations qualify, the id of the first
            // one returned is used.
            if (StrUtil.isNotEmpty(fileImportVO.getDepartmentId())) {

                QueryWrapper<OrganizeEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().eq(OrganizeEntity::getCategory,"department");
                queryWrapper.lambda().eq(OrganizeEntity::getFullName,fileImportVO.getDepartmentId());
                List<OrganizeEntity> list = organizeMapper.selectList(queryWrapper);
                List<String> departmentNameList = list.stream().map(OrganizeEntity::getFullName).collect(Collectors.toList());
                if (!departmentNameList.isEmpty() && departmentNameList.contains(fileImportVO.getDepartmentId())){
                    departmentIds = list.get(0).getId();
                }else {
                    errorNum++;
                    fileImportVO.setErrMsg("部门不存在：" + fileImportVO.getDepartmentId() + "编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                }

            }
            String perState = "";
            // Person state is optional, but when given it must be a known name.
            if (StrUtil.isNotEmpty(fileImportVO.getPerState())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.perState.getEncode());
                String s = stringStringMap.get(fileImportVO.getPerState());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("人员状态不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    perState = s;
                }
            }
            String secrecyLevel = "";
            if (StrUtil.isNotEmpty(fileImportVO.getSecrecyLevel())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.SECRECY_LEVEL_DICT.getEncode());
                String s = stringStringMap.get(fileImportVO.getSecrecyLevel());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("级别不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    secrecyLevel = s;
                }
            } else {
                errorNum++;
                fileImportVO.setErrMsg("级别不存在编码：" + fileImportVO.getSubitemCode());
                errorMsgList.add(fileImportVO.getErrMsg());
            }

            String subitemTypeName = "";
            if (StrUtil.isNotEmpty(fileImportVO.getSubitemType())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.RECORD_PATTEN.getEncode());
                String s = stringStringMap.get(fileImportVO.getSubitemType());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("形态不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    subitemTypeName = s;
                }
            } else {
                // Subitem type may be blank only when the subitem state cell reads 不归档. The
                // comparison is against the sheet's display text, not the code.
                if(!"不归档".equals(fileImportVO.getSubitemStates())){
                    errorNum++;
                    fileImportVO.setErrMsg("形态不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                }

            }
            String subitemStates = "";
            if (StrUtil.isNotEmpty(fileImportVO.getSubitemStates())) {
                Map<String, String> stringStringMap = dictMap.get(FileEncodeEnum.RECORD_subitem.getEncode());
                String s = stringStringMap.get(fileImportVO.getSubitemStates());
                if (StrUtil.isEmpty(s)) {
                    errorNum++;
                    fileImportVO.setErrMsg("状态不存在编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
                } else {
                    subitemStates = s;
                }
            } else {
                errorNum++;
                fileImportVO.setErrMsg("状态不存在编码：" + fileImportVO.getSubitemCode());
                errorMsgList.add(fileImportVO.getErrMsg());
            }
            // A copy count is required unless the state cell reads 不归档.
            if (ObjectUtil.isEmpty(fileImportVO.getNumber()) && !"不归档".equals(fileImportVO.getSubitemStates())) {
                    errorNum++;
                    fileImportVO.setErrMsg("份数不能为空编码：" + fileImportVO.getSubitemCode());
                    errorMsgList.add(fileImportVO.getErrMsg());
            }
            // This row's messages are joined with semicolons into errMsg and also kept as a list.
            // A fresh list then replaces errorMsgList so the next row starts empty. Example: an
            // unknown company and a missing secrecy level for subitem code X give
            // "公司不存在编码：X;级别不存在编码：X".
            if (CollectionUtil.isNotEmpty(errorMsgList)) {
                fileImportVO.setErrMsg(CollectionUtil.join(errorMsgList, ";"));
                fileImportVO.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(fileImportVO);
                continue;
            }
            // 根据文件编码找档案id
            QueryWrapper<OaRecordEntity> objectQueryWrapper = new QueryWrapper<>();
            objectQueryWrapper.lambda().orderByDesc(OaRecordEntity::getCreatorTime);
            // All records are re-read for every valid row, so a record created by an earlier row
            // of the same import is found by its file code. Example: two valid rows with file code
            // F and no existing F create one record from the first row. The second row's subitem
            // is then added to that record.
            List<OaRecordEntity> list = oaRecordMapper.selectList(objectQueryWrapper);
            List<String> fileCodeList = list.stream().map(OaRecordEntity::getFileCode).collect(Collectors.toList());
            if (fileCodeList.contains(fileImportVO.getFileCode())) {
                QueryWrapper<OaRecordEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().eq(OaRecordEntity::getFileCode, fileImportVO.getFileCode());
                // When several records share the file code, the subitem goes to the first one the
                // database returns for this unordered query. The record-level cells of the row are
                // not applied to it.
                List<OaRecordEntity> oaRecordEntity = oaRecordMapper.selectList(queryWrapper);

                OaRecordSubitemForm oaRecordSubitemForm = JsonUtil.getJsonToBean(fileImportVO, OaRecordSubitemForm.class);
                List<OaRecordSubitemForm> oaRecordItemList = new ArrayList<>();
                oaRecordSubitemForm.setSubitemType(subitemTypeName);
                oaRecordSubitemForm.setSubitemStates(subitemStates);
                // subitemStates is non-empty here, because a blank state always sends the row to
                // the fail list. A 不归档 subitem gets 0 copies and 0 pages; any other state gets the
                // row's copy count and 1 page.
                if (fileImportVO.getSubitemStates().equals("不归档")) {
                    oaRecordSubitemForm.setNumber(0);
                    oaRecordSubitemForm.setPages(0);
                } else {
                    oaRecordSubitemForm.setNumber(fileImportVO.getNumber());
                    oaRecordSubitemForm.setPages(1);
                }

                // Imported subitems start with an empty JSON array of attachments. In this branch
                // the subitem's remark is also set empty.
                oaRecordSubitemForm.setAccessory("[]");
                oaRecordSubitemForm.setRemark("");
                oaRecordItemList.add(oaRecordSubitemForm);
                oaRecordSubitemService.insert(oaRecordEntity.get(0).getId(), oaRecordItemList);
                successNum++;
            } else {

                // Coded values are written back onto the row before the JSON copy, so the new
                // entity receives codes instead of names. Record status and person state are set
                // on the entity directly.
                fileImportVO.setCompanyId(companyId);
                fileImportVO.setChoseType(choseType);
                fileImportVO.setSecrecyLevel(secrecyLevel);

                // 档案进行赋值

                String mainId = RandomUtil.uuId();
                OaRecordEntity entity = JsonUtil.getJsonToBean(fileImportVO, OaRecordEntity.class); // 数据正确的赋值
                entity.setId(mainId);
                entity.setRemark(fileImportVO.getRemark());
                entity.setRecordStatus(recordStatus);
                entity.setPerState(perState);
                // For chose type manpower, the department comes from the first user whose real
                // name equals the record's file name, and stays unset when none matches. Other
                // types use the sheet's department, which is empty when that cell was blank.
                if (entity.getChoseType().equals("manpower")) {
                    QueryWrapper<UserEntity> userqueryWrapper = new QueryWrapper<>();
                    userqueryWrapper.lambda().eq(UserEntity::getRealName, entity.getFileName());
                    List<UserEntity> userEntities = userMapper.selectList(userqueryWrapper);
                    if (!userEntities.isEmpty()) {
                        entity.setDepartmentId(userEntities.get(0).getOrganizeId());
                    }
                } else {
                    entity.setDepartmentId(departmentIds);
                }
                // The record is saved before its subitem, which is then inserted under the
                // generated mainId.
                oaRecordService.save(entity);
                OaRecordSubitemForm oaRecordSubitemForm = JsonUtil.getJsonToBean(fileImportVO, OaRecordSubitemForm.class);
                List<OaRecordSubitemForm> oaRecordItemList = new ArrayList<>();
                oaRecordSubitemForm.setSubitemType(subitemTypeName);
                oaRecordSubitemForm.setSubitemStates(subitemStates);
                if (fileImportVO.getSubitemStates().equals("不归档")) {
                    oaRecordSubitemForm.setNumber(0);
                    oaRecordSubitemForm.setPages(0);
                } else {
                    oaRecordSubitemForm.setNumber(fileImportVO.getNumber());
                    oaRecordSubitemForm.setPages(1);
                }
                // Unlike the existing-record branch, the subitem here keeps the row's remark, the
                // same remark given to the new record.
                oaRecordSubitemForm.setAccessory("[]");
                oaRecordItemList.add(oaRecordSubitemForm);
                oaRecordSubitemService.insert(mainId, oaRecordItemList);
                successNum++;

            }

        }

        FileImportReturnVO vo = new FileImportReturnVO();
        vo.setSnum(successNum);
        // fnum counts failed rows, not messages. Example: five rows, one of them with three bad
        // cells, give snum 4 and fnum 1, with resultType 1 and that row in failResult.
        vo.setFnum(errorList.size());
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, FileImportVO.class));
        } else {
            vo.setResultType(0);
        }

        return vo;
    }

    /**
     * Built once per import, by the archive import and the file-record import. For every dictionary
     * listed in FileEncodeEnum, it maps each entry's full name to its code, so sheet cells holding
     * display names can be turned into stored codes. Collectors.toMap throws if two entries of one
     * dictionary share a full name or an entry has a null code, which aborts the whole import
     * before any row is read.
     */
    @Override
    public Map<String, Map<String, String>> getImportDictMap() {
        Map<String/*dictEncode*/, Map<String/*dictName*/, String/*dictEncode*/>> dictMap = MapUtil.newHashMap();
        List<FileEncodeEnum> allToList = FileEncodeEnum.getAllToList();
        allToList.stream().forEach(fileEncodeEnum -> {
            String encode = fileEncodeEnum.getEncode();
            DictionaryTypeEntity typeEntity = dictionaryTypeService.getInfoByEnCode(encode);
            String dictionaryTypeId = typeEntity.getId();
            List<DictionaryDataEntity> data = dictionaryDataService.getList(dictionaryTypeId, true);
            Map<String, String> collect = data.stream().collect(Collectors.toMap(DictionaryDataEntity::getFullName, DictionaryDataEntity::getEnCode));
            // Each inner map is stored under its enum's encode, the same key importData reads
            // through constants such as CHOSE_TYPE_DICT.
            dictMap.put(encode, collect);
        });
        return dictMap;
    }

    /**
     * Finds the archive record whose file code equals the pagination's fileCode. It returns null
     * when none matches, and getOne throws when several records share that code.
     */
    @Override
    public OaRecordEntity scanningInfo(OaRecordPagination oaRecordPagination) {
        QueryWrapper<OaRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordEntity::getFileCode,oaRecordPagination.getFileCode());
        return this.getOne(queryWrapper);
    }

    /**
     * 信息
     *
     * @return
     */
    @Override
    public OaRecordInfoVO getRecirdInfo(OaRecordPagination oaRecordPagination,OaRecordInfoVO vo) {
        // Same assembly as getDetailInfo, but keyed by vo's own id. Person state is not translated
        // and stays as stored.
        vo.setChoseType(baseDataUtil.getDictName(vo.getChoseType(), "choseType"));
        vo.setSecrecyLevel(baseDataUtil.getDictName(vo.getSecrecyLevel(), "secrecyLevel"));
        vo.setRecordStatus(baseDataUtil.getDictName(vo.getRecordStatus(), "recordStatus"));
        vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
        vo.setDepartmentId(baseDataUtil.comSelectValues(vo.getDepartmentId()));
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserName(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        List<OaRecordSubitemForm> infoList = oaRecordSubitemService.getInfoList(vo.getId());
        for (OaRecordSubitemForm oaRecordSubitemForm : infoList) {
            oaRecordSubitemForm.setSubitemType(baseDataUtil.getDictName(oaRecordSubitemForm.getSubitemType(), "recordPattern"));
            oaRecordSubitemForm.setSubitemStates(baseDataUtil.getDictName(oaRecordSubitemForm.getSubitemStates(), "subitem"));
        }
        vo.setOaRecordItemList(infoList);

        //借阅信息
        QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordBorrowEntity::getRecordId, vo.getId());
        List<OaRecordBorrowEntity> entity = oaRecordBorrowMapper.selectList(queryWrapper);
        List<OaRecordBorrpwDetail> borrpwItemList = JsonUtil.getJsonToList(entity, OaRecordBorrpwDetail.class);
        for (OaRecordBorrpwDetail oaRecordBorrpwDetail : borrpwItemList) {
            if(ObjectUtil.isNotEmpty(oaRecordBorrpwDetail)){
                oaRecordBorrpwDetail.setRecordSubitemName(oaRecordBorrpwDetail.getFileName());
                oaRecordBorrpwDetail.setBorrowType(baseDataUtil.getDictName(oaRecordBorrpwDetail.getBorrowType(), "borrowShape"));
                UserEntity info = userService.getInfo(oaRecordBorrpwDetail.getCreatorUserId());
                oaRecordBorrpwDetail.setDepartment(organizeService.getInfo(info.getOrganizeId()).getFullName());
                oaRecordBorrpwDetail.setCreatorUserId(baseDataUtil.userSelectValue(oaRecordBorrpwDetail.getCreatorUserId()));
            }
        }
        vo.setOaRecordBorrpwItemList(borrpwItemList);

        //日志
        QueryWrapper<OaRecordLogEntity> objectQueryWrapper = new QueryWrapper<>();
        objectQueryWrapper.lambda().eq(OaRecordLogEntity::getRecordId, vo.getId());
        objectQueryWrapper.lambda().orderByDesc(OaRecordLogEntity::getCreatorTime);
        List<OaRecordLogEntity> oaRecordLogEntities = oaRecordLogMapper.selectList(objectQueryWrapper);
        for (OaRecordLogEntity log : oaRecordLogEntities) {
            log.setCreatorUserId(baseDataUtil.userSelectValue(log.getCreatorUserId()));
        }
        List<OaRecordLogIntemVo> listVO = JsonUtil.getJsonToList(oaRecordLogEntities, OaRecordLogIntemVo.class);
        vo.setOaRecordLogItemList(listVO);

        return vo;
    }

    /**
     * 归还
     * @param oaRecordPagination
     * @return
     */
    @Override
    public IPage<OaReturnListVO> getListReturn(OaRecordPagination oaRecordPagination) {
        // The total comes from a separate count query over the same pagination object and is set
        // on the page before getListReturn fills it. The page returned by the mapper is the
        // result.
        Page<OaReturnListVO> pages = new Page<>(oaRecordPagination.getCurrentPage(),oaRecordPagination.getPageSize());
        pages.setTotal(oaRecordBorrowMapper.oaRecprdBorrowCount(oaRecordPagination).intValue());
        return oaRecordBorrowMapper.getListReturn(pages,oaRecordPagination);
    }

    /**
     * 删除
     * @param entity 实体对象
     */
    @Override
    public void delete(OaRecordEntity entity) {
        // A null entity is ignored. Otherwise the row is removed by the entity's id alone.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
