/*
 * Serves sign-application records and their child letter rows through MyBatis-Plus. The two list
 * queries build one QueryWrapper from the data permission, the pagination filters, an optional
 * keyword and the sort settings, then return either one page or every match, while getInfo,
 * create, update and delete work on single rows. Letters are linked to an application by parentId:
 * the keyword search reads them to widen the match, and updateEnableMarkById replaces them from
 * the workflow form data. When the enable mark becomes 2 on a gwfw or fhsq application, an archive
 * file record is also written, with the current user from UserProvider as its creator.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.OaFileEntity;
import com.zenrelix.contract.service.OaFileService;
import com.zenrelix.contract.utils.Records;
import com.zenrelix.oa.entity.OaCdSignLetterEntity;
import com.zenrelix.oa.entity.OacdsigapplicationEntity;
import com.zenrelix.oa.mapper.OacdsigapplicationMapper;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationPagination;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationUpForm;
import com.zenrelix.oa.service.OaCdSignApplicationService;
import com.zenrelix.oa.service.OaCdSignLetterService;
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
 * Extends ServiceImpl, so this.page, list, getOne, save, updateById and removeById run against the
 * table mapped by OacdsigapplicationMapper.
 */
@Service
public class OaCdSignApplicationServiceImpl extends ServiceImpl<OacdsigapplicationMapper, OacdsigapplicationEntity> implements OaCdSignApplicationService{
    /**
     * Gives the current request's user: the list queries read its administrator flag and
     * updateEnableMarkById reads its user id.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Supplies the data-permission condition, returned as a wrapper that replaces the query
     * wrapper for non-administrators.
     */
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads and writes the letter rows whose parentId is an application id.
     */
    @Autowired
    private OaCdSignLetterService oaCdSignLetterService;

    /**
     * Turns the dictionary codes set on the archive file record into display names.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Stores the archive file record created when an application reaches enable mark 2.
     */
    @Autowired
    private OaFileService oaFileService;
    /**
     * Builds one wrapper step by step and pages it. The permission step comes first, so every
     * later filter is added to the wrapper that AuthorizeService hands back. The field filters,
     * the keyword group and the order follow. An empty permission condition ends the call with a
     * new empty list, and in that case setData is never called on the pagination object.
     */
    @Override
    public List<OacdsigapplicationEntity> getList(OacdsigapplicationPagination oacdsigapplicationPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList =new ArrayList<>();
        int total = 0;
        int oacdsigapplicationNum=0;
        QueryWrapper<OacdsigapplicationEntity> oacdsigapplicationQueryWrapper = new QueryWrapper<>();
        //获取所有数据权限
        boolean pcPermission = true;
        boolean appPermission = true;
        // The jsbos-origin header decides which permission block applies: "pc" selects the first
        // block, and any other value selects the second.
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //有data权限&&权限控制
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            // PC requests from non-administrators get the data-permission condition here,
            // since pcPermission is true.
            Object oacdsigapplicationObj=this.authorizeService.getCondition(new AuthorizeConditionModel(oacdsigapplicationQueryWrapper,oacdsigapplicationPagination.getMenuId(),"oa_cd_sign_application"));
            // An empty result from getCondition stops the method here with an empty list, before
            // any query runs.
            if (ObjectUtil.isEmpty(oacdsigapplicationObj))return new ArrayList<>();
            // From here on the wrapper carries the permission condition, so each filter below is
            // ANDed onto it rather than onto the fresh wrapper built above.
            oacdsigapplicationQueryWrapper=(QueryWrapper)oacdsigapplicationObj;
            oacdsigapplicationNum++;
        }
        //app 有data权限&&权限控制
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            // With appPermission true, app requests from non-administrators are filtered by the
            // same data permission.
            Object oacdsigapplicationObj=this.authorizeService.getCondition(new AuthorizeConditionModel(oacdsigapplicationQueryWrapper,oacdsigapplicationPagination.getMenuId(),"oa_cd_sign_application"));
            // Same early return and wrapper swap as the PC branch.
            if (ObjectUtil.isEmpty(oacdsigapplicationObj))return new ArrayList<>();
            oacdsigapplicationQueryWrapper=(QueryWrapper)oacdsigapplicationObj;
            oacdsigapplicationNum++;
        }
        //创建时间
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getCreatorTime()))
        {
            oacdsigapplicationNum++;
            // CreatorTime holds two epoch-millisecond strings, and both elements are read. The
            // lower bound is the first instant itself. The upper bound is the second value's day,
            // formatted by daFormatYmd with " 23:59:59" appended and parsed back, so a range
            // ending at any moment of a day covers that whole day.
            List<String> CreatorTimeList = oacdsigapplicationPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0)) ;
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oacdsigapplicationQueryWrapper.lambda().ge(OacdsigapplicationEntity::getCreatorTime, new Date(fir))
                    .le(OacdsigapplicationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        // Title, form id and letter number match as substrings (LIKE with wildcards on both
        // sides), while type, enable mark and creator must match exactly.
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getApplicationTitle())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getApplicationTitle, oacdsigapplicationPagination.getApplicationTitle());
        }
        //类型
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getOaType())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().eq(OacdsigapplicationEntity::getOaType, oacdsigapplicationPagination.getOaType());
        }
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getFormId())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getFormId, oacdsigapplicationPagination.getFormId());
        }
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getLetterNumber())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getLetterNumber, oacdsigapplicationPagination.getLetterNumber());
        }
        //是否生效
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getEnableMark())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().eq(OacdsigapplicationEntity::getEnableMark, oacdsigapplicationPagination.getEnableMark());
        }
        //所属用户
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getCreatorUserId())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().eq(OacdsigapplicationEntity::getCreatorUserId, oacdsigapplicationPagination.getCreatorUserId());
        }
        //关键字（请求参数）
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getKeyWords())) {
            oacdsigapplicationNum++;
            // The keyword search first finds letters whose number or name contains the keyword;
            // their parentIds name the applications those letters belong to.
            QueryWrapper<OaCdSignLetterEntity> letterEntityQueryWrapper =new QueryWrapper<>();
            letterEntityQueryWrapper.lambda().like(OaCdSignLetterEntity::getLetterNumber, oacdsigapplicationPagination.getKeyWords()).
                    or().like(OaCdSignLetterEntity::getLetterName,oacdsigapplicationPagination.getKeyWords());
            List<OaCdSignLetterEntity> letterList=oaCdSignLetterService.list(letterEntityQueryWrapper);
            if(CollectionUtil.isNotEmpty(letterList)){
                List<String> ids=letterList.stream().map(OaCdSignLetterEntity::getParentId).collect(Collectors.toList());
                // The keyword is ORed across ten application columns inside one and(...) group, so
                // the group as a whole is ANDed with the other filters. Matching letters add an id
                // IN (parentIds) alternative, so an application is found even when only one of its
                // letters matches.
                oacdsigapplicationQueryWrapper.lambda().and(
                        t -> t.like(OacdsigapplicationEntity::getApplicationTitle, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getOfficialDocumentIssuance, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getBackLetterNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getDescription, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getLetterNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFlowNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFormulateGoal, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFormulateContent, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getReleaseObject, oacdsigapplicationPagination.getKeyWords()).or().like(OacdsigapplicationEntity::getFormId, oacdsigapplicationPagination.getKeyWords())
                                .or().in( OacdsigapplicationEntity::getId,ids)
                );
            }else{
                // With no matching letter, the same group is built without the id alternative,
                // which keeps an empty IN list out of the SQL.
                oacdsigapplicationQueryWrapper.lambda().and(
                        t -> t.like(OacdsigapplicationEntity::getApplicationTitle, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getOfficialDocumentIssuance, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getBackLetterNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getDescription, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getLetterNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFlowNumber, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFormulateGoal, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getFormulateContent, oacdsigapplicationPagination.getKeyWords()).or()
                                .like(OacdsigapplicationEntity::getReleaseObject, oacdsigapplicationPagination.getKeyWords()).or().like(OacdsigapplicationEntity::getFormId, oacdsigapplicationPagination.getKeyWords()
                                )
                );
            }

        }
        if(AllIdList.size()>0){ oacdsigapplicationQueryWrapper.lambda().in(OacdsigapplicationEntity::getId,AllIdList);}
        //排序
        if (StringUtils.isEmpty(oacdsigapplicationPagination.getSidx())) {
            // Without sidx, rows are ordered by id descending.
            oacdsigapplicationQueryWrapper.lambda().orderByDesc(OacdsigapplicationEntity::getId);
        } else {
            try {
                String sidx = oacdsigapplicationPagination.getSidx();
                OacdsigapplicationEntity oacdsigapplicationEntity = new OacdsigapplicationEntity();
                // sidx must be a field declared on the entity itself; an unknown name is printed,
                // and the default order is added.
                Field declaredField = oacdsigapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // The sort column is the value of the field's TableField annotation, not the Java
                // field name. A field without that annotation makes getAnnotation return null, and
                // the NullPointerException that follows falls back to the id order below.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort takes the default order too; "asc" in any case sorts ascending,
                // and any other value sorts descending.
                oacdsigapplicationQueryWrapper =
                        "asc".equals(oacdsigapplicationPagination.getSort().toLowerCase()) ? oacdsigapplicationQueryWrapper.orderByAsc(value) : oacdsigapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // No order was added before the exception, because the ternary throws while
                // evaluating its condition. Only the id order ends up on the wrapper.
                oacdsigapplicationQueryWrapper.lambda().orderByDesc(OacdsigapplicationEntity::getId);
            }
        }



        // With total still 0 this branch runs. Page takes currentPage and pageSize, this.page
        // fetches the records and the total count, and setData stores both on the pagination
        // object, whose return value becomes the result.
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            Page<OacdsigapplicationEntity> page = new Page<>(oacdsigapplicationPagination.getCurrentPage(), oacdsigapplicationPagination.getPageSize());
            IPage<OacdsigapplicationEntity> userIPage = this.page(page, oacdsigapplicationQueryWrapper);
            return oacdsigapplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OacdsigapplicationEntity> list = new ArrayList<>();
            return oacdsigapplicationPagination.setData(list,list.size());
        }
    }
    /**
     * Builds its wrapper the same way as getList, with two differences. Both permission flags are
     * false, so no data-permission condition is ever added. Only the creator time, title, type,
     * form id and creator filters exist here; there is no keyword, letter number or enable-mark
     * filter.
     */
    @Override
    public List<OacdsigapplicationEntity> getTypeList(OacdsigapplicationPagination oacdsigapplicationPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList =new ArrayList<>();
        int total = 0;
        int oacdsigapplicationNum=0;
        QueryWrapper<OacdsigapplicationEntity> oacdsigapplicationQueryWrapper = new QueryWrapper<>();
        //获取所有数据权限
        boolean pcPermission =false;
        boolean appPermission =false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        //有data权限&&权限控制
        if(isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
            Object oacdsigapplicationObj=this.authorizeService.getCondition(new AuthorizeConditionModel(oacdsigapplicationQueryWrapper,oacdsigapplicationPagination.getMenuId(),"oa_cd_sign_application"));
            if (ObjectUtil.isEmpty(oacdsigapplicationObj))return new ArrayList<>();
            oacdsigapplicationQueryWrapper=(QueryWrapper)oacdsigapplicationObj;
            oacdsigapplicationNum++;
        }
        //app 有data权限&&权限控制
        if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
            Object oacdsigapplicationObj=this.authorizeService.getCondition(new AuthorizeConditionModel(oacdsigapplicationQueryWrapper,oacdsigapplicationPagination.getMenuId(),"oa_cd_sign_application"));
            if (ObjectUtil.isEmpty(oacdsigapplicationObj))return new ArrayList<>();
            oacdsigapplicationQueryWrapper=(QueryWrapper)oacdsigapplicationObj;
            oacdsigapplicationNum++;
        }
        //创建时间
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getCreatorTime()))
        {
            oacdsigapplicationNum++;
            List<String> CreatorTimeList = oacdsigapplicationPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0)) ;
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oacdsigapplicationQueryWrapper.lambda().ge(OacdsigapplicationEntity::getCreatorTime, new Date(fir))
                    .le(OacdsigapplicationEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getApplicationTitle())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getApplicationTitle, oacdsigapplicationPagination.getApplicationTitle());
        }
        //类型
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getOaType())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().eq(OacdsigapplicationEntity::getOaType, oacdsigapplicationPagination.getOaType());
        }
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getFormId())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getFormId, oacdsigapplicationPagination.getFormId());
        }
        //所属用户
        if (StringUtils.isNotEmpty(oacdsigapplicationPagination.getCreatorUserId())) {
            oacdsigapplicationNum++;
            oacdsigapplicationQueryWrapper.lambda().eq(OacdsigapplicationEntity::getCreatorUserId, oacdsigapplicationPagination.getCreatorUserId());
        }
        if(AllIdList.size()>0){ oacdsigapplicationQueryWrapper.lambda().in(OacdsigapplicationEntity::getId,AllIdList);}
        //排序
        if (StringUtils.isEmpty(oacdsigapplicationPagination.getSidx())) {
            oacdsigapplicationQueryWrapper.lambda().orderByDesc(OacdsigapplicationEntity::getId);
        } else {
            try {
                String sidx = oacdsigapplicationPagination.getSidx();
                OacdsigapplicationEntity oacdsigapplicationEntity = new OacdsigapplicationEntity();
                Field declaredField = oacdsigapplicationEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oacdsigapplicationQueryWrapper =
                        "asc".equals(oacdsigapplicationPagination.getSort().toLowerCase()) ? oacdsigapplicationQueryWrapper.orderByAsc(value) : oacdsigapplicationQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oacdsigapplicationQueryWrapper.lambda().orderByDesc(OacdsigapplicationEntity::getId);
            }
        }



        // dataType "0" returns one page and records it on the pagination object. Any other value
        // returns every matching row through this.list, with no paging; the "0".equals form also
        // lets a null dataType reach that branch.
        if("0".equals(dataType)){
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OacdsigapplicationEntity> page = new Page<>(oacdsigapplicationPagination.getCurrentPage(), oacdsigapplicationPagination.getPageSize());
                IPage<OacdsigapplicationEntity> userIPage = this.page(page, oacdsigapplicationQueryWrapper);
                return oacdsigapplicationPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OacdsigapplicationEntity> list = new ArrayList<>();
                return oacdsigapplicationPagination.setData(list,list.size());
            }
        }else{
            return this.list(oacdsigapplicationQueryWrapper);
        }

    }
    /**
     * Looks the row up by id with getOne, which returns null when no row has that id.
     */
    @Override
    public OacdsigapplicationEntity getInfo(String id) {
        QueryWrapper<OacdsigapplicationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OacdsigapplicationEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OacdsigapplicationEntity entity) {
        this.save(entity);
    }

    /**
     * The id argument overwrites whatever id the entity carries, so updateById targets that row.
     */
    @Override
    public boolean update(String id, OacdsigapplicationEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by its id.
     */
    @Override
    public void delete(OacdsigapplicationEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Returns the letters whose parentId equals the given application id.
     */
    @Override
    public List<OaCdSignLetterEntity> GetOaCdSignLetterList(String id) {
        QueryWrapper<OaCdSignLetterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaCdSignLetterEntity::getParentId, id);
        return oaCdSignLetterService.list(queryWrapper);
    }

    /**
     * The year is matched as a substring of officialDocumentIssuance, so any row whose value
     * contains that text is returned. An empty year adds no condition and returns every row.
     */
    @Override
    public List<OacdsigapplicationEntity> getAllList(String year) {
        QueryWrapper<OacdsigapplicationEntity> oacdsigapplicationQueryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(year)) {
            oacdsigapplicationQueryWrapper.lambda().like(OacdsigapplicationEntity::getOfficialDocumentIssuance, year);
        }
        return super.list(oacdsigapplicationQueryWrapper);
    }

    /**
     * Works in four steps: it sets the enable mark, possibly adds an archive record, replaces the
     * letters from the workflow form, and finally saves the application. The mark is stored as a
     * string, so 2 becomes "2".
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OacdsigapplicationEntity entity = this.getInfo(id);
        UserInfo userInfo = userProvider.get();
        entity.setEnableMark(String.valueOf(enableMark));
        // Only mark 2 on an application of type gwfw or fhsq writes an archive file record. The
        // record is tied to the application through relationId and carries relation type
        // officialSeal.
        if (enableMark==2 && (entity.getOaType().equals("gwfw") ||entity.getOaType().equals("fhsq") )) {
            OaFileEntity oaFileEntity=new OaFileEntity();
            oaFileEntity.setRelationId(entity.getId());
            oaFileEntity.setRelationType("officialSeal");
            oaFileEntity.setChoseType("administration");
            oaFileEntity.setFileType("公文发文");
            oaFileEntity.setRecordStatus("not Archived");
            oaFileEntity.setSecrecyLevel("open");
            // Each display name is looked up by reading the code back from the record, so the
            // codes have to be set above before these calls.
            oaFileEntity.setChoseTypeName(baseDataUtil.getDictName(oaFileEntity.getChoseType(), Records.CHOSE_TYPE_DICT));
            oaFileEntity.setRecordPatternName(baseDataUtil.getDictName(oaFileEntity.getRecordPattern(), Records.RECORD_PATTERN_DICT));
            oaFileEntity.setRecordStatusName(baseDataUtil.getDictName(oaFileEntity.getRecordStatus(), Records.RECORD_STATUS_DICT));
            oaFileEntity.setSecrecyLevelName(baseDataUtil.getDictName(oaFileEntity.getSecrecyLevel(), Records.SECRECY_LEVEL_DICT));
            oaFileEntity.setRelationTypeName(baseDataUtil.getDictName(oaFileEntity.getRelationType(), Records.RELATION_TYPE_DICT));
            // The record gets a fresh uuid, the current time, the current user as creator, and
            // isEdit 0.
            oaFileEntity.setId(RandomUtil.uuId());
            oaFileEntity.setCreatorTime(new Date());
            oaFileEntity.setCreatorUserId(userInfo.getUserId());
            oaFileEntity.setIsEdit(0);
            oaFileService.save(oaFileEntity);
        }
        // The letter list comes from the workflow's formData JSON, not from the stored entity.
        OacdsigapplicationUpForm oacdsigapplicationUpForm = JsonUtil.getJsonToBean(model.getFormData(), OacdsigapplicationUpForm.class);
        List<OaCdSignLetterEntity> OaCdSignLetterList = JsonUtil.getJsonToList(oacdsigapplicationUpForm.getOaCdSignLetterList(), OaCdSignLetterEntity.class);
        // An empty letter list leaves the stored letters as they are; a non-empty list replaces
        // all of them.
        if(!OaCdSignLetterList.isEmpty())
        {
            QueryWrapper<OaCdSignLetterEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaCdSignLetterEntity::getParentId, id);
            // The old letters are removed first, so the rows saved next are exactly the submitted
            // ones. Each saved letter gets a new uuid and this parentId, so any ids sent in the
            // form are discarded.
            oaCdSignLetterService.remove(queryWrapper);

                for (OaCdSignLetterEntity entitys : OaCdSignLetterList) {
                    entitys.setId(RandomUtil.uuId());
                    entitys.setParentId(id);
                    oaCdSignLetterService.save(entitys);
                }
        }
        // The application row is written last, after the archive record and the letters, and its
        // update result is the method's result.
        return this.updateById(entity);
    }

}
