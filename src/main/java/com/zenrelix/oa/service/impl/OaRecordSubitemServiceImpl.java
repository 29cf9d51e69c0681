/*
 * Manages archive sub-item rows through MyBatis-Plus: it pages unlinked sub-items under permission
 * conditions, builds forms with dictionary display names, links sub-items to an archive record by
 * setting recordId, and creates sub-items when an employee entry, an inter-company contract
 * approval or a CRM business needs filing. A sub-item saved without a recordId starts in state
 * "normal" and shows up in getList, which filters on a null recordId; insert later sets recordId
 * to attach it to a record. Borrow handling reads and updates OaRecordBorrowEntity rows, sets
 * sub-item states and sends notices through FileTask. Saves and lookups often go through the
 * injected service interface, and queries and updates often go through the mappers directly.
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
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.model.rkcontractprocure.OaRecordSubitemCrCrmForm;
import com.zenrelix.contract.service.OaFileCrmServic;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.oa.annotation.FileTask;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowMapper;
import com.zenrelix.oa.mapper.OaRecordSubitemMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoEnter;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemPagination;
import com.zenrelix.oa.model.oarecordborrow.RecordBorrowAlsoVo;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.RkContractInternalTransactionService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.service.DblinkService;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * 档案分项
 *
 */
@Service
@Primary
public class OaRecordSubitemServiceImpl extends ServiceImpl<OaRecordSubitemMapper, OaRecordSubitemEntity> implements OaRecordSubitemService, OaFileCrmServic {
    @Autowired
    private DblinkService dblinkService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    @Autowired
    private OaRecordBorrowService oaRecordBorrowService;

    /**
     * Used for deletes, list selects and updateById calls that skip the service layer.
     */
    @Autowired
    private OaRecordSubitemMapper oaRecordSubitemMapper;
    /**
     * Turns stored codes into display text: getDictName(code, dictType) for dictionary values,
     * plus user and company selection values.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private OaRecordBorrowMapper oaRecordBorrowMapper;
    @Autowired
    private AuthorizeService authorizeService;
    @Autowired
    private UserProvider userProvider;
    /**
     * Sends the return, reminder and entry notices raised by getAlsoIds, getPressIds and
     * getAddUser.
     */
    @Autowired
    private FileTask fileTask;
    @Autowired
    private OaRecordService oaRecordService;
    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Autowired
    private RkContractInternalTransactionService rkContractInternalTransactionService;

    /**
     * Pages sub-items that are not yet attached to an archive record, applying menu permissions,
     * optional filters and a sort chosen by the caller, and returns one row per business id and
     * creation time.
     */
    @Override
    public List<OaRecordSubitemEntity> getList(OaRecordSubitemPagination oaRecordSubitemPagination) {
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaRecordSubitemNum = 0;
        QueryWrapper<OaRecordSubitemEntity> oaRecordSubitemQueryWrapper = new QueryWrapper();
        boolean pcPermission = true;
        boolean appPermission = true;
        // The origin header picks one of two permission branches; both ask for the same condition
        // on table oa_record_subitem for the caller's menu id.
        Boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        // Administrators skip the permission filter. For everyone else an empty condition means no
        // visible rows, so an empty list is returned before any query runs and the pagination
        // object is left untouched.
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaRecordSubitemObj = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordSubitemQueryWrapper, oaRecordSubitemPagination.getMenuId(), "oa_record_subitem"));
            if (ObjectUtil.isEmpty(oaRecordSubitemObj)) {
                return new ArrayList<>();
            }
            // The authorization result replaces the wrapper, so each filter added below is ANDed
            // onto the permission conditions.
            oaRecordSubitemQueryWrapper = (QueryWrapper<OaRecordSubitemEntity>) oaRecordSubitemObj;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaRecordSubitemObj = authorizeService.getCondition(new AuthorizeConditionModel(oaRecordSubitemQueryWrapper, oaRecordSubitemPagination.getMenuId(), "oa_record_subitem"));
            if (ObjectUtil.isEmpty(oaRecordSubitemObj)) {
                return new ArrayList<>();
            }
            oaRecordSubitemQueryWrapper = (QueryWrapper<OaRecordSubitemEntity>) oaRecordSubitemObj;
        }

        //关键字 查询
        if (StringUtil.isNotEmpty(oaRecordSubitemPagination.getRecordSubitemName())) {
            oaRecordSubitemNum++;
            // The nested and() keeps the three ORs in one group, giving roughly "... AND (name
            // LIKE '%k%' OR procure_code LIKE '%k%' OR remark LIKE '%k%')".
            oaRecordSubitemQueryWrapper.lambda().and(
                    a -> a.like(OaRecordSubitemEntity::getRecordSubitemName, oaRecordSubitemPagination.getRecordSubitemName()).or().like(OaRecordSubitemEntity::getProcureCode, oaRecordSubitemPagination.getRecordSubitemName()).or().like(OaRecordSubitemEntity::getRemark, oaRecordSubitemPagination.getRecordSubitemName()));
        }
        //类型 查询
        if (StringUtil.isNotEmpty(oaRecordSubitemPagination.getSubitemType())) {
            oaRecordSubitemNum++;
            // like() matches substrings, so a filter value "pap" also matches "paper"; the other
            // single-column filters below behave the same way.
            oaRecordSubitemQueryWrapper.lambda().like(OaRecordSubitemEntity::getSubitemType, oaRecordSubitemPagination.getSubitemType());
        }
        //业务类型 查询
        if (StringUtil.isNotEmpty(oaRecordSubitemPagination.getBusinessType())) {
            oaRecordSubitemNum++;
            oaRecordSubitemQueryWrapper.lambda().like(OaRecordSubitemEntity::getBusinessType, oaRecordSubitemPagination.getBusinessType());
        }
        //创建人 查询
        if (StringUtil.isNotEmpty(oaRecordSubitemPagination.getCreatorUserId())) {
            oaRecordSubitemNum++;
            oaRecordSubitemQueryWrapper.lambda().like(OaRecordSubitemEntity::getCreatorUserId, oaRecordSubitemPagination.getCreatorUserId());
        }
        //分项状态 查询
        if (StringUtil.isNotEmpty(oaRecordSubitemPagination.getSubitemStates())) {
            oaRecordSubitemNum++;
            oaRecordSubitemQueryWrapper.lambda().like(OaRecordSubitemEntity::getSubitemStates, oaRecordSubitemPagination.getSubitemStates());
        }
        //去掉归档关联的
        oaRecordSubitemQueryWrapper.lambda().isNull(OaRecordSubitemEntity::getRecordId);
        //去掉业务id分组 只显示一个 否则会重复数据
        oaRecordSubitemQueryWrapper.lambda().select(OaRecordSubitemEntity::getBusinessId, OaRecordSubitemEntity::getCreatorTime);
        // The grouping columns match the two selected columns, so the returned entities carry only
        // businessId and creatorTime. Rows of one business with different creation times still
        // come back as separate rows.
        oaRecordSubitemQueryWrapper.lambda().groupBy(OaRecordSubitemEntity::getBusinessId,OaRecordSubitemEntity::getCreatorTime);
        //如果符合搜索条件的行数大于零，按查询展示
        if (AllIdList.size() > 0) {
            oaRecordSubitemQueryWrapper.lambda().in(OaRecordSubitemEntity::getId, AllIdList);
        }

        // 排序
        if (StringUtil.isEmpty(oaRecordSubitemPagination.getSidx())) {
            // With no sort field given, the newest creation time comes first.
            oaRecordSubitemQueryWrapper.lambda().orderByDesc(OaRecordSubitemEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaRecordSubitemPagination.getSidx();
                OaRecordSubitemEntity oaRecordSubitemEntity = new OaRecordSubitemEntity();
                // sidx must be a Java field name of the entity, not a column name; the column comes
                // from the field's @TableField value. An unknown name is printed, and then the
                // default descending creator-time order is added.
                Field declaredField = oaRecordSubitemEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField gives a null annotation, and a null sort direction
                // also throws; both NullPointerExceptions reach the catch below. Any sort value
                // other than "asc", in any case, sorts descending.
                String value = declaredField.getAnnotation(TableField.class).value();
                //如果sidx有传进来的值，根据sidx值排序
                oaRecordSubitemQueryWrapper = ("asc".equals(oaRecordSubitemPagination.getSort().toLowerCase())) ? oaRecordSubitemQueryWrapper.orderByAsc(value) : oaRecordSubitemQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // If the field lookup fails, no custom order has been added yet, so the only
                // ordering is the default below.
                e.printStackTrace();
                oaRecordSubitemQueryWrapper.lambda().orderByDesc(OaRecordSubitemEntity::getCreatorTime);
            }
        }

        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page number and size come from the pagination request; the page query runs with
            // every condition built above.
            Page<OaRecordSubitemEntity> page = new Page<>(oaRecordSubitemPagination.getCurrentPage(), oaRecordSubitemPagination.getPageSize());
            IPage<OaRecordSubitemEntity> userIPage = this.page(page, oaRecordSubitemQueryWrapper);
            return oaRecordSubitemPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaRecordSubitemEntity> list = new ArrayList<>();
            return oaRecordSubitemPagination.setData(list, list.size());
        }
    }

    /**
     * 档案录入列表以及已经选择的项
     * @return
     */
    @Override
    public List<OaRecordSubitemForm> getInfoEnterList(String  id,List<String> subitemIds) {
        // Rows already linked to the record come first with isNewSubitem 1, then each selected id
        // is loaded on its own with isNewSubitem 0. An id that is both linked and selected appears
        // twice, once with each flag.
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getRecordId, id);
        List<OaRecordSubitemEntity> list = this.list(queryWrapper);
        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(list)) {
            for (OaRecordSubitemEntity oaRecordSubitem : list) {
                OaRecordSubitemForm vo = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemForm.class);
                vo.setIsNewSubitem(1);
                // Type and state codes are resolved against the "recordPattern" and "subitem"
                // dictionaries into separate name fields, so the raw codes stay on the form.
                vo.setSubitemTypeName(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
                vo.setSubitemStatesName(baseDataUtil.getDictName(vo.getSubitemStates(),"subitem"));
                oaList.add(vo);
            }
        }
        //查询已选中的项
        if (!ObjectUtil.isEmpty(subitemIds)) {
            for (String subitemId : subitemIds) {
                QueryWrapper<OaRecordSubitemEntity> queryWrapperSubitemId = new QueryWrapper();
                queryWrapperSubitemId.lambda().eq(OaRecordSubitemEntity::getId, subitemId);
                OaRecordSubitemEntity one = this.getOne(queryWrapperSubitemId);
                OaRecordSubitemForm vo = JsonUtil.getJsonToBean(one, OaRecordSubitemForm.class);
                vo.setIsNewSubitem(0);
                vo.setSubitemTypeName(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
                vo.setSubitemStatesName(baseDataUtil.getDictName(vo.getSubitemStates(),"subitem"));
                oaList.add(vo);
            }
        }
        return oaList;
    }

    /**
     * 删除档案分项
     * @return
     */
    @Override
    public void delectSubitem(List<String> subitemIds) {
        // Deletes by primary key with one statement per id; an empty list deletes nothing.
        for (String id : subitemIds) {
            oaRecordSubitemMapper.deleteById(id);
        }
    }

    /**
     * 档案录入新增页面填入档案分项
     * @return
     */
    @Override
    public List<OaRecordSubitemForm> getInfoRecordEnterAdd(OaRecordInfoEnter oaRecordInfoEnter) {

        // Builds the forms for a new archive entry. When the business types are exactly the single
        // entry-application type, every sub-item that shares the first selected sub-item's
        // business id is added. The selected ids that are not already present are then appended.
        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        //当类型只有入职申请的时候，需要将入职申请业务关联的所有数据展示
        if (oaRecordInfoEnter.getBusinessType().size() == 1 && oaRecordInfoEnter.getBusinessType().contains("入职申请")){
            QueryWrapper<OaRecordSubitemEntity> queryWrapperSubitemId = new QueryWrapper();
            // This branch needs at least one selected id that exists: get(0) on an empty list
            // throws, and a missing row leaves one null before getBusinessId.
            queryWrapperSubitemId.lambda().eq(OaRecordSubitemEntity::getId, oaRecordInfoEnter.getSubitemIds().get(0));
            OaRecordSubitemEntity one = this.getOne(queryWrapperSubitemId);
            QueryWrapper<OaRecordSubitemEntity> queryWrappe = new QueryWrapper();
            queryWrappe.lambda().eq(OaRecordSubitemEntity::getBusinessId, one.getBusinessId());
            List<OaRecordSubitemEntity> subitemEntities = oaRecordSubitemMapper.selectList(queryWrappe);
            // Example: selected [A] where A's business owns A, B and C gives forms A, B, C; the
            // loop below then skips A because it is already present.
            List<String> collect = subitemEntities.stream().map(OaRecordSubitemEntity::getId).collect(Collectors.toList());
            for (String subitemId : collect) {
                OaRecordSubitemForm oaRecordSubitemForm = getOaRecordSubitemForm(subitemId);
                oaList.add(oaRecordSubitemForm);
            }
        }
        if (!ObjectUtil.isEmpty(oaRecordInfoEnter.getSubitemIds()) && oaRecordInfoEnter.getSubitemIds().size() >0 ){
            for (String subitemId : oaRecordInfoEnter.getSubitemIds()) {
                // Duplicates are found by scanning the forms built so far, so a selected id that
                // was already added by the business lookup, or that appears twice in the request,
                // is added only once.
                if (oaList.stream().anyMatch(f -> subitemId.equals(f.getId()))) {
                    continue;
                }
                OaRecordSubitemForm oaRecordSubitemForm = getOaRecordSubitemForm(subitemId);
                oaList.add(oaRecordSubitemForm);
            }
        }
        return oaList;
    }


    /**
     * Loads one sub-item by id and adds the dictionary names for type and state. Unlike
     * getInfoEnterList, it does not set isNewSubitem.
     */
    public OaRecordSubitemForm getOaRecordSubitemForm(String subitemId){
        QueryWrapper<OaRecordSubitemEntity> queryWrapperSubitemId = new QueryWrapper();
        queryWrapperSubitemId.lambda().eq(OaRecordSubitemEntity::getId, subitemId);
        OaRecordSubitemEntity one = this.getOne(queryWrapperSubitemId);
        OaRecordSubitemForm vo = JsonUtil.getJsonToBean(one, OaRecordSubitemForm.class);
        vo.setSubitemTypeName(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
        vo.setSubitemStatesName(baseDataUtil.getDictName(vo.getSubitemStates(),"subitem"));
        return vo;
    }

    /**
     * 获取档案分项信息
     *
     * @return
     */
    @Override
    public OaRecordSubitemEntity getInfo(String id) {

        //语句查询
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        // getOne throws when more than one row matches; the id filter keeps this to a single row.
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public OaRecordSubitemEntity getInfoCode(String code) {
        //语句查询
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        // Subitem codes must be unique, because getOne throws when several rows share the code.
        // getInfoAlso depends on this lookup.
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getSubitemCode, code);
        return this.getOne(queryWrapper);
    }

    /**
     * 业务信息关联档案
     *
     * @return
     */
    @Override
    public ActionResult businessRecordSonAdd(OaRecordSubitemCrForm oaRecordSubitemCrForm) {
        // Creates one sub-item from a business form. The form is copied through JSON, then the id
        // is always replaced by a fresh uuid and the state is set from whether a record id was
        // supplied.
        String mainId = RandomUtil.uuId();
        OaRecordSubitemEntity entity = JsonUtil.getJsonToBean(oaRecordSubitemCrForm, OaRecordSubitemEntity.class);
        // The form's company id is stored as the sub-item's business company id.
        entity.setBusinessCompanyId(oaRecordSubitemCrForm.getCompanyId());
        // 已关联档案的分项状态直接置为已归档
        if(StringUtils.isNotEmpty(oaRecordSubitemCrForm.getRecordId())){
            // Example: a form with recordId "R1" is saved as "archived" and already belongs to R1.
            // A form without one is saved as "normal" with a null recordId, so getList lists it
            // for later filing.
            entity.setSubitemStates("archived");
        }else{
            entity.setSubitemStates("normal");
        }
        entity.setId(mainId);
        boolean save = oaRecordSubitemService.save(entity);
        if (save) {
            return ActionResult.success("创建成功");
        }
        return ActionResult.fail("新增归档数据失败");
    }

    /**
     * 撤销与归还档案
     */
    @Override
    public Boolean getAlsoIds(String type, List<String> ids) throws Exception {
        // With type "manage", each borrow is marked returned (isReturned 1) and its sub-item goes
        // back to "archived". Any other type sets isStates to 0 on each borrow and then sends one
        // return notice. Unknown borrow ids are skipped, and an empty id list returns false
        // without any change.
        UserInfo userInfo = userProvider.get();
        if (!ids.isEmpty()) {
            if ("manage".equals(type)) {
                for (String id : ids) {
                    OaRecordBorrowEntity info = oaRecordBorrowService.getInfo(id);
                    if (ObjectUtil.isNotEmpty(info)){
                        info.setIsReturned(1);
                        oaRecordBorrowMapper.updateById(info);
                        //修改档案分项状态
                        OaRecordSubitemEntity subitem = oaRecordSubitemService.getInfo(info.getSubitemId());
                        if (ObjectUtil.isNotEmpty(subitem)){
                            subitem.setSubitemStates("archived");
                            oaRecordSubitemMapper.updateById(subitem);
                        }
                    }
                }
            } else {
                //归还
                String fileName = "";
                for (String id : ids) {
                    OaRecordBorrowEntity info = oaRecordBorrowService.getInfo(id);
                    if (ObjectUtil.isEmpty(info)) {
                        continue;
                    }
                    info.setIsStates(0);
                    oaRecordBorrowMapper.updateById(info);
                    OaRecordSubitemEntity subitemInfo = oaRecordSubitemService.getInfo(info.getSubitemId());
                    if (ObjectUtil.isNotEmpty(subitemInfo)) {
                        // Names are joined with a trailing comma, so "Contract A" and "Resume"
                        // give "Contract A,Resume,". The notice is still sent with an empty name
                        // string when no sub-item was found.
                        fileName += subitemInfo.getRecordSubitemName()+",";
                    }
                }
                fileTask.getUserReturn(userInfo.getUserName(), fileName);
            }

            return true;
        }
        return false;
    }

    /**
     * 催促档案
     */
    @Override
    public Boolean getPressIds(List<String> ids) throws Exception {
        // Sends one reminder per borrow to the borrow's creator, naming its sub-item. Missing
        // borrows or sub-items are skipped, but the result is true for any non-empty list even if
        // nothing was sent.
        if (!ids.isEmpty()) {
            List<String> sendIds = new ArrayList<>();
            for (String id : ids) {
                OaRecordBorrowEntity info = oaRecordBorrowService.getInfo(id);
                if (ObjectUtil.isEmpty(info)) {
                    continue;
                }
                OaRecordSubitemEntity subitem = oaRecordSubitemService.getInfo(info.getSubitemId());
                if (ObjectUtil.isNotEmpty(subitem)) {
                    fileTask.getPressTask(info.getCreatorUserId(), subitem.getRecordSubitemName());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 更新档案分项
     *
     * @param id
     * @param entity
     * @return
     */
    @Override
    public boolean update(String id, OaRecordSubitemEntity entity) {
        // The path id overrides any id in the body. updateById, by default, writes only the
        // non-null fields of the entity.
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * 人资入职创建档案分项
     *
     * @param entity
     * @return
     */
    @Override
    public void getAddUser(HrmsEmployeArchiveEntity entity) throws Exception {
        String[] feilds = "resume".split(",");
        List<String> files = Arrays.asList(feilds);
        // One paper sub-item is created for each entry of the dictionary loaded by this key. Each
        // gets business type "entry", the employee archive id as business id and the entry's name
        // as its sub-item name. Because no record id is set, each starts as "normal".
        List<DictionaryDataEntity> dictionName = dictionaryDataService.getDicList("553206657358799493");
        for (DictionaryDataEntity dictionaryDataEntity : dictionName) {
            OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
            // Example remark: name, company and department display values, then the dictionary
            // entry's full name, joined in that order with the labels shown.
            String procureFileRemark = "姓名：" + entity.getName() + "，公司：" + baseDataUtil.comSelectValues(entity.getEntryCompany()) + "，部门：" + baseDataUtil.comSelectValues(entity.getEntryDepartment()) + ","+"关联名称："+dictionaryDataEntity.getFullName();
            oaRecordSubitemCrForm.setRemark(procureFileRemark);
            oaRecordSubitemCrForm.setBusinessId(entity.getId());
            oaRecordSubitemCrForm.setBusinessType("entry");
            oaRecordSubitemCrForm.setRecordSubitemName(dictionaryDataEntity.getFullName());
            oaRecordSubitemCrForm.setSubitemType("paper");
            oaRecordSubitemCrForm.setNumber(1);
            oaRecordSubitemCrForm.setPages(1);
            oaRecordSubitemCrForm.setAccessory("[]");
            oaRecordSubitemCrForm.setCompanyId(entity.getEntryCompany());
            // Each sub-item is saved by its own call; the loop goes on whatever ActionResult comes
            // back.
            oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);
        }

        //指定公司发送入职通知提醒
        if (entity.getEntryCompany().equals("2") || entity.getEntryCompany().equals("766")) {
            // The notice is sent once per employee, after all sub-items are created, and only for
            // the two company ids tested here.
            fileTask.getEntrant(entity.getName(),"入职提醒");
        }
    }


    /**
     * Pages sub-items for the given record ids, or, with no ids, for rows whose recordId is the
     * empty string, with a keyword filter applied only in that case. If that page is empty, the
     * same state filters are rerun without the keyword.
     */
    @Override
    public List<OaRecordSubitemEntity> getInfoStatsLis2(List<String> ids, OaRecordPagination oaRecordPagination) {
        QueryWrapper<OaRecordSubitemEntity> objectQueryWrapper = new QueryWrapper();

        if (CollectionUtil.isNotEmpty(ids)) {
            objectQueryWrapper.lambda().or().in(OaRecordSubitemEntity::getRecordId, ids);
        } else {
            objectQueryWrapper.lambda().or().in(OaRecordSubitemEntity::getRecordId, "");
            if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())){
                // These or() calls are wrapped in a nested and(), so OR joins only the keyword
                // matches and the AND conditions around them keep their grouping.
                objectQueryWrapper.lambda().and(a -> a.like(OaRecordSubitemEntity::getRecordSubitemName, oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getSubitemCode, oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getProcureCode, oaRecordPagination.getKeyword()));
            }
        }

        // 不可以归档：已撤销、已归档、已取消
        objectQueryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "normal");
        // The three ne() conditions are ANDed, so a row passes only when its state is none of the
        // three values. A NULL state never satisfies <> in SQL, so rows without a state are left
        // out too.
        objectQueryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "not Return");
        objectQueryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "cancellation");

        //分页
        Page<OaRecordSubitemEntity> page = new Page(oaRecordPagination.getCurrentPage(), oaRecordPagination.getPageSize());
        // Example: with no ids and a keyword that matches nothing, the first page is empty and the
        // fallback below returns every empty-recordId row in an allowed state rather than an empty
        // page.
        IPage<OaRecordSubitemEntity> userIPage = this.page(page, objectQueryWrapper);
        if (!userIPage.getRecords().isEmpty()) {
            return oaRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
            if (CollectionUtil.isNotEmpty(ids)) {
                queryWrapper.lambda().in(OaRecordSubitemEntity::getRecordId, ids);
            } else {
                queryWrapper.lambda().in(OaRecordSubitemEntity::getRecordId, "");
            }
            // 不可以归档：已撤销、已归档、已取消
            queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "normal");
            queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "not Return");
            queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "cancellation");
            Page<OaRecordSubitemEntity> page1 = new Page(oaRecordPagination.getCurrentPage(), oaRecordPagination.getPageSize());
            IPage<OaRecordSubitemEntity> userIPageAll = this.page(page, queryWrapper);
            return oaRecordPagination.setData(userIPageAll.getRecords(), userIPageAll.getTotal());
        }
    }
    /**
     * 分子公司往来合同流程
     * @return
     */
    @Override
    @FlowCallBackMethod(fullName = "分子公司往来合同流程归档")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws Exception {

        // Workflow callback for an inter-company contract. It stores the new enable mark on the
        // contract and, when the mark is 2 (approved), files a paper sub-item for it with business
        // type "currentPast". An unknown contract id returns false before anything is written.
        RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(id);
        if (ObjectUtil.isNull(entity)){
            return false;
        }

        entity.setEnabledMark(String.valueOf(enableMark));

        // The contract is saved before the contract type is turned into its display name below, so
        // the stored type keeps its code. Moving this update after that step would store the name
        // instead.
        rkContractInternalTransactionService.updateById(entity);
        //审批通过
        if (enableMark == 2){
            // 档案归档添加业务
            OaRecordSubitemCrForm oaRecordSubitemCrForm = new OaRecordSubitemCrForm();
            // Example remark: the type label, then the applicant's remarks, then code, name and
            // translated type, each part added only when it is non-empty.
            String remark = "关联类型：分子公司往来合同" +  "   ，内容：" + entity.getApplyUserRemarks();
            if (StringUtils.isNotEmpty(entity.getContractCode())) {
                remark += "，合同编码：" +  entity.getContractCode();
            }
            if (StringUtils.isNotEmpty(entity.getContractName())) {
                remark += "，合同名称：" +  entity.getContractName();
            }
            if (StringUtils.isNotEmpty(entity.getContractType())) {
                entity.setContractType(baseDataUtil.getDictName(entity.getContractType(),"contractType"));
                remark += "，合同类型：" +  entity.getContractType();
            }


            oaRecordSubitemCrForm.setRemark(remark);
            oaRecordSubitemCrForm.setBusinessId(entity.getId());
            oaRecordSubitemCrForm.setBusinessType("currentPast");
            // The sub-item name is the display name of the signing company from its dictionary.
            // The attachments are the applicant's uploads, and the creator is the applicant.
            oaRecordSubitemCrForm.setRecordSubitemName(baseDataUtil.getDictName(entity.getContractCompany(),"ContractInternalTransactionSignSubject"));
            oaRecordSubitemCrForm.setSubitemType("paper");
            oaRecordSubitemCrForm.setNumber(1);
            oaRecordSubitemCrForm.setPages(1);
            oaRecordSubitemCrForm.setAccessory(entity.getApplyUploads());
            oaRecordSubitemCrForm.setCreatorUserId(entity.getApplyUserId());
            oaRecordSubitemCrForm.setCompanyId("2");
            oaRecordSubitemService.businessRecordSonAdd(oaRecordSubitemCrForm);
        }

        return false;
    }


    /**
     * 档案关联归档方法 已存在的分项更新归档id，否则新增
     * @return
     */
    @Override
    public void insert(String id,  List<OaRecordSubitemForm> oaRecordItemList) {
        // Attaches each form to record id: an existing sub-item is overwritten from the form with
        // the new recordId, and anything else is saved as a new row. A form id that is not in the
        // database is replaced by a fresh uuid. A null or empty list does nothing.
        if (!ObjectUtil.isEmpty(oaRecordItemList)) {
            for (OaRecordSubitemForm oaRecordSubitem : oaRecordItemList) {
                //判断数据库中是否有数据，如果有就更改归档id
                if (StringUtils.isNotEmpty(oaRecordSubitem.getId())){
                    QueryWrapper<OaRecordSubitemEntity> queryWrapperSubitemId = new QueryWrapper();
                    queryWrapperSubitemId.lambda().eq(OaRecordSubitemEntity::getId, oaRecordSubitem.getId());
                    OaRecordSubitemEntity one = oaRecordSubitemService.getOne(queryWrapperSubitemId);
                    if (!ObjectUtil.isEmpty(one)){
                        OaRecordSubitemEntity entity = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemEntity.class);
                        entity.setRecordId(id);
                        // updateById writes the form's values, so fields edited on the form
                        // replace the stored ones, not only recordId.
                        oaRecordSubitemService.updateById(entity);
                        continue;
                    }
                }
                //创建新的分项信息
                String mainId = RandomUtil.uuId();
                OaRecordSubitemEntity entity = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemEntity.class);
                entity.setId(mainId);
                entity.setRecordId(id);
                oaRecordSubitemService.save(entity);
            }
        }
    }

    /**
     * 档案查询列表
     * @return
     */
    @Override
    public List<OaRecordSubitemForm> getInfoList(String id) {
        // Returns the record's sub-items newest first, as plain forms without dictionary names.
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getRecordId, id);
        //根据创建时间降序排序
        queryWrapper.lambda().orderByDesc(OaRecordSubitemEntity::getCreatorTime);

        List<OaRecordSubitemEntity> list = this.list(queryWrapper);

        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(list)) {
            for (OaRecordSubitemEntity oaRecordSubitem : list) {
                OaRecordSubitemForm vo = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemForm.class);
                oaList.add(vo);
            }
        }
        return oaList;
    }

    /**
     * 档案分项语句列表
     * @return
     */
    @Override
    public List<OaRecordSubitemForm> getInfoStatsLis(String id, OaRecordPagination oaRecordPagination) {

        // 语句查询

        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        // Lists a record's sub-items in allowed states with their availability. Here the type and
        // state fields themselves are replaced by dictionary names, and one borrow query runs per
        // row.
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getRecordId, id);
        // 不可以归档：已撤销、已归档、已取消
        queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "normal");
        queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "not Return");
        queryWrapper.lambda().ne(OaRecordSubitemEntity::getSubitemStates, "cancellation");
        //关键字查询
        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())){
            // These or() calls come after the state filters and are nested, so OR groups only the
            // keyword matches.
            queryWrapper.lambda().and(a -> a.like(OaRecordSubitemEntity::getRecordSubitemName, oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getSubitemCode, oaRecordPagination.getKeyword()).or().like(OaRecordSubitemEntity::getProcureCode, oaRecordPagination.getKeyword()));
        }
        //保存到一个数组中
        List<OaRecordSubitemEntity> list = this.list(queryWrapper);
        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(list)) {
            for (OaRecordSubitemEntity oaRecordSubitem : list) {
                OaRecordSubitemForm vo = JsonUtil.getJsonToBean(oaRecordSubitem, OaRecordSubitemForm.class);
                vo.setSubitemType(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
                vo.setSubitemStates(baseDataUtil.getDictName(vo.getSubitemStates(),"subitem"));
                QueryWrapper<OaRecordBorrowEntity> borrowQueryWrapper = new QueryWrapper();
                borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getSubitemId, oaRecordSubitem.getId());
                borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned, 0);
                // Only unreturned borrows (isReturned 0) count against the copies on hand.
                List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowMapper.selectList(borrowQueryWrapper);
                vo.setChangeNumber(vo.getNumber() - oaRecordBorrowEntities.size());
                // Example: number 3 with one open borrow gives changeNumber 2 and isBorrow 0.
                // Number 1 with one open borrow gives 0 and isBorrow 1, which marks it as
                // unavailable.
                vo.setIsBorrow(vo.getNumber()- oaRecordBorrowEntities.size() >0 ? 0 : 1);
                oaList.add(vo);
            }
        }
        return oaList;
    }

    /**
     * Lists borrow rows for the return screen, joined to sub-item details by code and with overdue
     * days computed. For administrators only unreturned borrows are shown. Others get the menu's
     * permission condition when a menu id is given, and an empty condition returns an empty list.
     */
    @Override
    public List<RecordBorrowAlsoVo> getInfoAlso(String id, OaRecordPagination oaRecordPagination) {

        // 语句查询
        UserInfo userInfo = userProvider.get();
        QueryWrapper<OaRecordBorrowEntity> objectQueryWrapper = new QueryWrapper();
        if (!userInfo.getIsAdministrator() && Objects.nonNull(oaRecordPagination.getMenuId()) && !userProvider.get().getIsAdministrator()) {
            Object companyAuth = authorizeService.getCondition(new AuthorizeConditionModel(objectQueryWrapper, oaRecordPagination.getMenuId(), "oa_record_borrow"));//某个菜单下有哪些字段可查询的权限
            if (ObjectUtil.isEmpty(companyAuth)) {
                return new ArrayList<>();
            }
            objectQueryWrapper = (QueryWrapper<OaRecordBorrowEntity>) companyAuth;
        }
        if (userInfo.getIsAdministrator()) {
            //加下查询条件 未归还的剩下
            objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned, 0);
        }
        //关键字筛选
        if (StringUtil.isNotEmpty(oaRecordPagination.getKeyword())) {
            objectQueryWrapper.lambda().and(a -> a.like(OaRecordBorrowEntity::getFileCode, oaRecordPagination.getKeyword()).or().like(OaRecordBorrowEntity::getFileName, oaRecordPagination.getKeyword()).or().like(OaRecordBorrowEntity::getProcureCode, oaRecordPagination.getKeyword()));
        }
        //档案类型筛选
        if (StringUtil.isNotEmpty(oaRecordPagination.getChoseType())) {
            // The choice type is translated before the comparison, so the borrow column is matched
            // against the dictionary name, not the code.
            objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getChoseType, baseDataUtil.getDictName(oaRecordPagination.getChoseType(), "choseType"));
        }
        objectQueryWrapper.lambda().orderByDesc(OaRecordBorrowEntity::getCreatorTime);
        // 排除指定的借阅形式
        objectQueryWrapper.lambda().and(a -> a.ne(OaRecordBorrowEntity::getBorrowType, "578507299195205253").ne(OaRecordBorrowEntity::getBorrowType, "508968612070143365").ne(OaRecordBorrowEntity::getBorrowType, "508968859206923653").ne(OaRecordBorrowEntity::getBorrowType, "电子版下载"));
        List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowService.list(objectQueryWrapper);
        List<RecordBorrowAlsoVo> listVO = JsonUtil.getJsonToList(oaRecordBorrowEntities, RecordBorrowAlsoVo.class);
        for (RecordBorrowAlsoVo entity : listVO) {
            // The borrow's file code is looked up as a sub-item code. If no sub-item is found, the
            // borrow's own subitemType is still translated below.
            OaRecordSubitemEntity info = oaRecordSubitemService.getInfoCode(entity.getFileCode());
            if (ObjectUtil.isNotEmpty(info)){
                entity.setRecordSubitemName(info.getRecordSubitemName());
                entity.setSubitemCode(info.getSubitemCode());
                entity.setSubitemType(info.getSubitemType());
                entity.setProcureCode(info.getProcureCode());
            }

            // The creator id, borrow type and subitem type are overwritten with display values, so
            // the returned objects no longer hold the raw codes.
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setBorrowType(baseDataUtil.getDictName(entity.getBorrowType(), "borrowShape"));
            entity.setSubitemType(baseDataUtil.getDictName(entity.getSubitemType(), "recordPattern"));

            LocalDate today = LocalDate.now(); // 获取当前日期
            // 判断当前日期是否晚于归还日期
            if (today.isAfter(entity.getBorrowDate())) {

                // 获取过期天数
                long daysBetween = ChronoUnit.DAYS.between(entity.getBorrowDate(), today);
                entity.setOverdue((int)daysBetween);
            }
        }

        return listVO;
    }

    /**
     * 删除所有档案分项
     */
    @Override
    public void delectAll(String id) {
        // Removes every sub-item linked to the record in one delete statement.
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getRecordId, id);
        oaRecordSubitemMapper.delete(queryWrapper);
    }

    /**
     * Builds borrow-request forms for the chosen sub-items. Each form gets its record's code,
     * name, choice type and position, a default borrow type, a due date seven days ahead and the
     * number of copies still available. Sub-items with nothing left are left out, and unknown ids
     * are skipped.
     */
    @Override
    public List<OaRecordSubitemForm> getAddList(List<String> list) {
        List<OaRecordSubitemForm> oaList = new ArrayList<>();
        if (!ObjectUtil.isEmpty(list)) {
            //去重
            Set<String> entityList = new HashSet<String>(list);
            // Deduplication rewrites the caller's list in place, so afterwards it holds each id
            // once, in HashSet iteration order rather than the order sent.
            list.clear();
            list.addAll(entityList);

            for (String id : list) {
                QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper();
                queryWrapper.lambda().eq(OaRecordSubitemEntity::getId, id);
                OaRecordSubitemEntity one = this.getOne(queryWrapper);
                if (!ObjectUtil.isEmpty(one)) {
                    OaRecordSubitemForm vo = JsonUtil.getJsonToBean(one, OaRecordSubitemForm.class);

                    OaRecordEntity info = oaRecordService.getInfo(one.getRecordId());
                    if (ObjectUtil.isNotEmpty(info)) {
                        vo.setRecordName(info.getFileCode() + "-" + info.getFileName());
                        vo.setChoseType(baseDataUtil.getDictName(info.getChoseType(), "choseType"));
                        vo.setRecordPosition(info.getRecordPosition());
                    }
                    vo.setProcureCode(one.getProcureCode());
                    vo.setSubitemType(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
                    //默认电子版
                    if(vo.getSubitemType().equals("Electronic version")){
                        vo.setBorrowType("508968612070143365");
                    }else{
                        vo.setBorrowType("508967697330189701");
                    }
                    //时间默认当前时间+7天
                    Calendar calendar = Calendar.getInstance();
                    // The date comes from Calendar in the server's default time zone: the current
                    // time plus seven days, keeping the time of day.
                    calendar.add(Calendar.DAY_OF_YEAR, 7);
                    vo.setBorrowDate(calendar.getTime());


                    QueryWrapper<OaRecordBorrowEntity> borrowQueryWrapper = new QueryWrapper();
                    borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getSubitemId, one.getId());
                    borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsStates, 1);
                    // Only borrows that are both active (isStates 1) and unreturned count here,
                    // unlike getInfoStatsLis, which counts unreturned borrows whatever their
                    // isStates value.
                    borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned, 0);
                    List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowMapper.selectList(borrowQueryWrapper);
                    vo.setChangeNumber(vo.getNumber() - oaRecordBorrowEntities.size());

                    // Example: number 2 with two such borrows gives 0, and the sub-item is omitted
                    // from the result.
                    if (vo.getChangeNumber() !=  0){
                        oaList.add(vo);
                    }
                }
            }
        }
        return oaList;
    }

    /**
     * 业务信息关联档案CRM档案
     *
     * @return
     */
    @Override
    public ActionResult businessRecordSonAddCrm(OaRecordSubitemCrCrmForm oaRecordSubitemCrForm) {
        // Same path as businessRecordSonAdd for CRM forms, except that the state is always
        // "normal" and no company id is copied, so the new sub-item waits unfiled in getList.
        String mainId = RandomUtil.uuId();
        OaRecordSubitemEntity entity = JsonUtil.getJsonToBean(oaRecordSubitemCrForm, OaRecordSubitemEntity.class);
        entity.setSubitemStates("normal");
        entity.setId(mainId);
        boolean save = oaRecordSubitemService.save(entity);
        if (save) {
            return ActionResult.success("创建成功");
        }
        return ActionResult.fail("新增归档数据失败");
    }
}
