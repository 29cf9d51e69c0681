/*
 * Serves requirement work items stored through MyBatis-Plus. Both list queries turn the same
 * optional pagination filters into one QueryWrapper. They order it by descending id or by a
 * caller-chosen column, then return either one page or every match. Read, create, update and
 * delete by id go straight to the inherited service methods. A workflow callback acts on status 2:
 * it writes the form data back to the record, copies it into a CRM work item with a creation log,
 * optionally runs queue jumping, and sends a reminder. The callback reads the stored record before
 * updating it, so the original creator fields carry over to the copy.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaWorkitemEntity;
import com.zenrelix.oa.mapper.OaWorkitemMapper;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemPagination;
import com.zenrelix.oa.service.OaWorkitemService;
import com.zenrelix.system.base.service.DblinkService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.annotation.FlowCallBackMethod;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;
import com.zenrelix.workitem.service.CrmWorkitemLogsService;
import com.zenrelix.workitem.service.CrmWorkitemService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 需求管理
 *
 */
@Service
public class OaWorkitemServiceImpl extends ServiceImpl<OaWorkitemMapper, OaWorkitemEntity> implements OaWorkitemService {

    
    @Autowired
    private DblinkService dblinkService;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Receives the CRM copy made in updateEnableMarkById, and also handles its queue jumping and
     * reminder messages.
     */
    @Autowired
    private CrmWorkitemService crmWorkitemService;
    /**
     * Stores the creation log written next to that CRM copy.
     */
    @Autowired
    private CrmWorkitemLogsService crmWorkitemLogsService;
    /**
     * Supplies the creator text placed at the start of the log description.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;


    /**
     * Each pagination field adds a condition only when it is non-empty, so an empty pagination
     * matches every row. Department and proposer must match exactly; the other text fields match
     * as substrings. The result is one page taken with currentPage and pageSize, handed to setData
     * together with the total count of matching rows.
     */
    @Override
    public List<OaWorkitemEntity> getList(OaWorkitemPagination oaWorkitemPagination){
        userProvider.get().getUserId();
        // 待处理
        List<String> AllIdList = new ArrayList<>();

        int total = 0;
        int oaWorkitemNum = 0;
        QueryWrapper<OaWorkitemEntity> oaWorkitemQueryWrapper = new QueryWrapper<>();

        //用户所在部门
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProposeUserDepartment())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().eq(OaWorkitemEntity::getProposeUserDepartment,oaWorkitemPagination.getProposeUserDepartment());
        }
        //用户选择
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProposeUserId())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().eq(OaWorkitemEntity::getProposeUserId,oaWorkitemPagination.getProposeUserId());
        }
        //来源
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getSource())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getSource,oaWorkitemPagination.getSource());
        }
        //需求名称
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getName())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getName,oaWorkitemPagination.getName());
        }
        //缺陷分类
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getBugCategory())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getBugCategory,oaWorkitemPagination.getBugCategory());
        }
        //需求类别
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getType())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getType,oaWorkitemPagination.getType());
        }
        //项目id
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProjectId())){
            oaWorkitemNum ++;
            // Substring matching applies to the project id too, so a filter of "12" also matches a
            // project id "312".
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getProjectId,oaWorkitemPagination.getProjectId());
        }

        //发起时间范围
        if (ObjectUtil.isNotEmpty(oaWorkitemPagination.getStartDate())){
            oaWorkitemNum ++;
            // Needs at least two elements, each a numeric string of epoch milliseconds. Fewer
            // elements or non-numeric text throw before any query runs.
            List<String> StartDateList = oaWorkitemPagination.getStartDate();
            Long fir = Long.valueOf(StartDateList.get(0));
            Long sec = Long.valueOf(StartDateList.get(1));
            // The lower bound is the exact first instant. The upper bound is the second value cut
            // to its calendar day plus 23:59:59, so when both ends fall on the same day, the whole
            // of that day is still covered.
            oaWorkitemQueryWrapper.lambda().ge(OaWorkitemEntity::getStartDate,new Date(fir)).le(OaWorkitemEntity::getStartDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        //优先级
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getPriority())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getPriority,oaWorkitemPagination.getPriority());
        }


        if (AllIdList.size()>0){
            oaWorkitemQueryWrapper.lambda().in(OaWorkitemEntity::getId,AllIdList);
        }


        // 排序
        if (StringUtil.isEmpty(oaWorkitemPagination.getSidx())) {
            // With no sort field, the highest id comes first.
            oaWorkitemQueryWrapper.lambda().orderByDesc(OaWorkitemEntity::getId);
        } else {
            try {
                String sidx = oaWorkitemPagination.getSidx();
                OaWorkitemEntity oaWorkitemEntity = new OaWorkitemEntity();
                // The sort field is a Java field name on the entity, mapped to its column through
                // @TableField. An unknown name is printed, and the query then falls back to the
                // default order. So does a field without @TableField.
                Field declaredField = oaWorkitemEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // getAnnotation returns null when the field lacks @TableField, and calling value()
                // on it throws the NullPointerException that the catch block turns into the
                // default order.
                String value = declaredField.getAnnotation(TableField.class).value();
                // A null sort direction falls back too. Any value
                // other than "asc", in any letter case, sorts descending.
                oaWorkitemQueryWrapper = "asc".equals(oaWorkitemPagination.getSort().toLowerCase()) ? oaWorkitemQueryWrapper.orderByAsc(value) : oaWorkitemQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                // The exception fires before any orderBy on the custom column is added, so this
                // line is the only ordering in that case.
                oaWorkitemQueryWrapper.lambda().orderByDesc(OaWorkitemEntity::getId);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Page number and size come straight from the pagination object, and the page's
            // records and total go back through setData.
            Page<OaWorkitemEntity> page = new Page<>(oaWorkitemPagination.getCurrentPage(), oaWorkitemPagination.getPageSize());
            IPage<OaWorkitemEntity> userIPage = this.page(page, oaWorkitemQueryWrapper);
            return oaWorkitemPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }

        List<OaWorkitemEntity> list = new ArrayList<>();
        return oaWorkitemPagination.setData(list,list.size());
    }


    /**
     * Uses the same filters and ordering as getList. The difference is that dataType chooses
     * between one page and the full result.
     */
    @Override
    public List<OaWorkitemEntity> getTypeList(OaWorkitemPagination oaWorkitemPagination, String dataType) {
        userProvider.get().getUserId();
        // 待处理
        List<String> AllIdList = new ArrayList<>();

        int total = 0;
        int oaWorkitemNum = 0;
        QueryWrapper<OaWorkitemEntity> oaWorkitemQueryWrapper = new QueryWrapper<>();


        //用户所在部门
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProposeUserDepartment())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().eq(OaWorkitemEntity::getProposeUserDepartment,oaWorkitemPagination.getProposeUserDepartment());
        }
        //用户选择
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProposeUserId())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().eq(OaWorkitemEntity::getProposeUserId,oaWorkitemPagination.getProposeUserId());
        }

        //来源
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getSource())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getSource,oaWorkitemPagination.getSource());
        }

        //需求名称
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getName())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getName,oaWorkitemPagination.getName());
        }

        //缺陷分类
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getBugCategory())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getBugCategory,oaWorkitemPagination.getBugCategory());
        }
        //需求类别
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getType())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getType,oaWorkitemPagination.getType());
        }

        //项目id
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getProjectId())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getProjectId,oaWorkitemPagination.getProjectId());
        }

        //发起时间范围
        if (ObjectUtil.isNotEmpty(oaWorkitemPagination.getStartDate())){
            oaWorkitemNum ++;
            List<String> StartDateList = oaWorkitemPagination.getStartDate();
            Long fir = Long.valueOf(StartDateList.get(0));
            Long sec = Long.valueOf(StartDateList.get(1));
            oaWorkitemQueryWrapper.lambda().ge(OaWorkitemEntity::getStartDate,new Date(fir)).le(OaWorkitemEntity::getStartDate, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }

        //优先级
        if (StringUtil.isNotEmpty(oaWorkitemPagination.getPriority())){
            oaWorkitemNum ++;
            oaWorkitemQueryWrapper.lambda().like(OaWorkitemEntity::getPriority,oaWorkitemPagination.getPriority());
        }


        if (AllIdList.size()>0){
            oaWorkitemQueryWrapper.lambda().in(OaWorkitemEntity::getId,AllIdList);
        }


        // 排序
        if (StringUtil.isEmpty(oaWorkitemPagination.getSidx())) {
            oaWorkitemQueryWrapper.lambda().orderByDesc(OaWorkitemEntity::getId);
        } else {
            try {
                String sidx = oaWorkitemPagination.getSidx();
                OaWorkitemEntity oaWorkitemEntity = new OaWorkitemEntity();
                Field declaredField = oaWorkitemEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaWorkitemQueryWrapper = "asc".equals(oaWorkitemPagination.getSort().toLowerCase()) ? oaWorkitemQueryWrapper.orderByAsc(value) : oaWorkitemQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaWorkitemQueryWrapper.lambda().orderByDesc(OaWorkitemEntity::getId);
            }
        }

        // Only the exact string "0" gives a page through setData. Any other value, null included,
        // returns every matching row unpaged and never calls setData.
        if ("0".equals(dataType)){
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaWorkitemEntity> page = new Page<>(oaWorkitemPagination.getCurrentPage(), oaWorkitemPagination.getPageSize());
                IPage<OaWorkitemEntity> userIPage = this.page(page, oaWorkitemQueryWrapper);
                return oaWorkitemPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }

            List<OaWorkitemEntity> list = new ArrayList<>();
            return oaWorkitemPagination.setData(list,list.size());
        }
        return this.list(oaWorkitemQueryWrapper);
    }

    /**
     * Looks up by primary key through a wrapper. If no row matches, getOne gives null, which
     * updateEnableMarkById would then dereference.
     */
    @Override
    public OaWorkitemEntity getInfo(String id){
        QueryWrapper<OaWorkitemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaWorkitemEntity::getId,id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaWorkitemEntity entity) {
        this.save(entity);
    }

    /**
     * Writes the id into the caller's entity before updating by primary key. The returned boolean
     * is whatever updateById reports.
     */
    @Override
    public boolean update(String id, OaWorkitemEntity entity) {
        entity.setId(id);
            return this.updateById(entity);
    }

    @Override
    public void delete(OaWorkitemEntity entity) {
        // A null entity is ignored rather than rejected.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    /**
     * Workflow callback registered under 需求管理. Only enableMark 2 does any work; other values
     * return true at once, and a null enableMark fails when it is unboxed.
     */
    @Override
    @FlowCallBackMethod(fullName = "需求管理")
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws DataException {
        if (enableMark ==2) {
            OaWorkitemEntity oaWorkitemEntity = JsonUtil.getJsonToBean(flowModel.getFormData(), OaWorkitemEntity.class);
            // Read before the update so the stored creator id and time are still the originals. If
            // no record has this id, infoById is null and the getters below throw.
            OaWorkitemEntity infoById = this.getInfo(id);
            // update also writes the id into oaWorkitemEntity, so the CRM copy made next carries
            // this same id, and the log's workitemId matches it.
            this.update(id, oaWorkitemEntity);

            // The JSON round trip copies only properties whose names match. The creator user and
            // time are then overwritten from the stored record.
            CrmWorkitemEntity crmWorkitemEntity = JsonUtil.getJsonToBean(oaWorkitemEntity, CrmWorkitemEntity.class);
            crmWorkitemEntity.setCreatorUserId(infoById.getCreatorUserId());
            crmWorkitemEntity.setCreatorTime(infoById.getCreatorTime());

            CrmWorkitemLogsEntity crmWorkitemLogsEntity = new CrmWorkitemLogsEntity();
            crmWorkitemLogsEntity.setId(RandomUtil.uuId());
            // The description is the text that userSelectValue returns for the creator id,
            // followed by 创建任务.
            crmWorkitemLogsEntity.setDescription(baseDataUtil.userSelectValue(crmWorkitemEntity.getCreatorUserId())+"创建任务");
            crmWorkitemLogsEntity.setCreatorUserId(crmWorkitemEntity.getCreatorUserId());
            crmWorkitemLogsEntity.setCreatorTime(DateUtil.getNowDate());
            crmWorkitemLogsEntity.setWorkitemId(crmWorkitemEntity.getId());
            crmWorkitemLogsEntity.setDeleteMark(0);
            crmWorkitemLogsService.save(crmWorkitemLogsEntity);

            //执行插队
            if (!StrUtil.isBlank(crmWorkitemEntity.getJumpQueue()) && crmWorkitemEntity.getJumpQueue().equals("1") ){
                crmWorkitemService.executeJumpQueue(crmWorkitemEntity);
            }
            crmWorkitemService.save(crmWorkitemEntity);

            //        消息提醒
            if (StringUtil.isNotEmpty(crmWorkitemEntity.getPersonInCharge())){
                List<String> list = new ArrayList<>();
                list.add(crmWorkitemEntity.getPersonInCharge());
                list.add(crmWorkitemEntity.getCoordinateUserId());
                String title = "有"+crmWorkitemEntity.getName()+"待您完成";
                crmWorkitemService.setMessage(list,crmWorkitemEntity.getId(),title,crmWorkitemEntity.getName());
            }
        }
        // Every call that ends without an exception returns true, whatever the status.
        return true;
    }

}
