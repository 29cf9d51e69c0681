/*
 * Stores bid review records for a pre-sale bid and links them to the workflow engine. The listing
 * methods build one MyBatis-Plus query from the optional filters in the pagination object, then
 * either page it or return every match. The CRUD methods wrap the inherited ServiceImpl calls.
 * sendLoseFlow saves a new review built from submitted form data and hands it to FlowUtil under
 * that review's id, and getByBeforeBidId reads reviews back with each one's flow status.
 * updateEnableMarkById, when called with enableMark 4, copies the approved descriptions onto the
 * review, the parent bid and its business record, keeping the bid's earlier text on the review.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.oa.mapper.OaBeforeSaleBidReviewMapper;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewCrForm;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewListVO;
import com.zenrelix.oa.model.oaBeforeSaleBidReview.OaBeforeSaleBidReviewPagination;
import com.zenrelix.oa.service.OaBeforeSaleBidReviewService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.visit.entity.BeforeSaleBidBusinessEntity;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;
import com.zenrelix.visit.entity.OaBeforeSaleBidReviewEntity;
import com.zenrelix.visit.service.BeforeSaleBidBusinessService;
import com.zenrelix.visit.service.BeforeSaleBidReviewService;
import com.zenrelix.visit.service.BeforeSaleBidService;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.enums.FlowTaskStatusEnum;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.zenrelix.workflow.engine.util.FlowUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * One bean serves both the OA-side and the visit-side review service interfaces, so callers of
 * either reach the same mapper and the same methods.
 */
@Service
public class OaBeforeSaleBidReviewServiceImpl extends ServiceImpl<OaBeforeSaleBidReviewMapper, OaBeforeSaleBidReviewEntity> implements OaBeforeSaleBidReviewService, BeforeSaleBidReviewService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Read and rewritten only by updateEnableMarkById, which syncs the parent bid's descriptions.
     */
    @Autowired
    private BeforeSaleBidService beforeSaleBidService;
    /**
     * Holds the business record attached to a bid, updated alongside the bid when one exists.
     */
    @Autowired
    private BeforeSaleBidBusinessService beforeSaleBidBusinessService;

    @Override
    public List<OaBeforeSaleBidReviewEntity> getList(OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaBeforeSaleBidReviewNum = 0;
        QueryWrapper<OaBeforeSaleBidReviewEntity> oaBeforeSaleBidReviewQueryWrapper = new QueryWrapper<>();
        
        
                // Text fields (beforeSaleId, description, loseDescription) are matched with like,
                // so a partial value matches. The user-id filters below use exact equality.
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getBeforeSaleId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getBeforeSaleId, oaBeforeSaleBidReviewPagination.getBeforeSaleId());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getDescription())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getDescription, oaBeforeSaleBidReviewPagination.getDescription());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getLoseDescription())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getLoseDescription, oaBeforeSaleBidReviewPagination.getLoseDescription());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getCreatorUserId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getCreatorUserId, oaBeforeSaleBidReviewPagination.getCreatorUserId());
            }

        // The creator time range arrives as two epoch-millisecond strings, and both must be
        // present and numeric or parsing throws. The lower bound is used exactly. The upper bound
        // is cut to its date and extended to 23:59:59, so a range ending at any moment of a day
        // includes that whole day.
        if (StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getCreatorTime())) {
            oaBeforeSaleBidReviewNum++;
            List<String> CreatorTimeList = oaBeforeSaleBidReviewPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaBeforeSaleBidReviewQueryWrapper.lambda().ge(OaBeforeSaleBidReviewEntity::getCreatorTime, new Date(fir));
            oaBeforeSaleBidReviewQueryWrapper.lambda().le(OaBeforeSaleBidReviewEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getBeforeSaleCreatorUserId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getBeforeSaleCreatorUserId, oaBeforeSaleBidReviewPagination.getBeforeSaleCreatorUserId());
            }

        if (AllIdList.size() > 0) {
            oaBeforeSaleBidReviewQueryWrapper.lambda().in(OaBeforeSaleBidReviewEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaBeforeSaleBidReviewPagination.getSidx())) {
            //如果sql有默认排序就默认排序
            oaBeforeSaleBidReviewQueryWrapper.lambda().orderByDesc(OaBeforeSaleBidReviewEntity::getCreatorTime);
        } else {
    
            // sidx names a Java field of the entity, not a column. Its @TableField value supplies
            // the column. A sort of asc, in any letter case, orders ascending, and any other value
            // orders descending. An unknown name, a field without @TableField (a null annotation)
            // or a null sort all end in the catch, which falls back to newest first.
            try {
                String sidx = oaBeforeSaleBidReviewPagination.getSidx();
                OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity = new OaBeforeSaleBidReviewEntity();
                // getDeclaredField sees only fields declared on the entity class itself, so a
                // field inherited from a superclass is treated as unknown and takes the fallback
                // order.
                Field declaredField = oaBeforeSaleBidReviewEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                oaBeforeSaleBidReviewQueryWrapper = "asc".equals(oaBeforeSaleBidReviewPagination.getSort().toLowerCase()) ? oaBeforeSaleBidReviewQueryWrapper.orderByAsc(value) :
                        oaBeforeSaleBidReviewQueryWrapper.orderByDesc(value);
    
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaBeforeSaleBidReviewQueryWrapper.lambda().orderByDesc(OaBeforeSaleBidReviewEntity::getCreatorTime);
            }
        }
    
    
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Pages with currentPage and pageSize from the request. setData records the page's
            // rows and the overall match count on the pagination object, and its result is
            // returned.
            Page<OaBeforeSaleBidReviewEntity> page = new Page<>(oaBeforeSaleBidReviewPagination.getCurrentPage(), oaBeforeSaleBidReviewPagination.getPageSize());
            IPage<OaBeforeSaleBidReviewEntity> userIPage = this.page(page, oaBeforeSaleBidReviewQueryWrapper);
        
            return oaBeforeSaleBidReviewPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaBeforeSaleBidReviewEntity> list = new ArrayList<>();
            return oaBeforeSaleBidReviewPagination.setData(list, list.size());
        }
        
    }
    
    /**
     * Applies exactly the same filters and ordering as getList. dataType decides only whether the
     * result is paged.
     */
    @Override
    public List<OaBeforeSaleBidReviewEntity> getTypeList(OaBeforeSaleBidReviewPagination oaBeforeSaleBidReviewPagination, String dataType) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaBeforeSaleBidReviewNum = 0;
        QueryWrapper<OaBeforeSaleBidReviewEntity> oaBeforeSaleBidReviewQueryWrapper = new QueryWrapper<>();
        
        
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getBeforeSaleId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getBeforeSaleId, oaBeforeSaleBidReviewPagination.getBeforeSaleId());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getDescription())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getDescription, oaBeforeSaleBidReviewPagination.getDescription());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getLoseDescription())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().like(OaBeforeSaleBidReviewEntity::getLoseDescription, oaBeforeSaleBidReviewPagination.getLoseDescription());
            }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getCreatorUserId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getCreatorUserId, oaBeforeSaleBidReviewPagination.getCreatorUserId());
            }

        if (StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getCreatorTime())) {
            oaBeforeSaleBidReviewNum++;
            List<String> CreatorTimeList = oaBeforeSaleBidReviewPagination.getCreatorTime();
            Long fir = Long.valueOf(CreatorTimeList.get(0));
            Long sec = Long.valueOf(CreatorTimeList.get(1));
            oaBeforeSaleBidReviewQueryWrapper.lambda().ge(OaBeforeSaleBidReviewEntity::getCreatorTime, new Date(fir));
            oaBeforeSaleBidReviewQueryWrapper.lambda().le(OaBeforeSaleBidReviewEntity::getCreatorTime, DateUtil.stringToDate(DateUtil.daFormatYmd(sec) + " 23:59:59"));
        }
                if(StringUtils.isNotEmpty(oaBeforeSaleBidReviewPagination.getBeforeSaleCreatorUserId())){
                    oaBeforeSaleBidReviewNum++;
                oaBeforeSaleBidReviewQueryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getBeforeSaleCreatorUserId, oaBeforeSaleBidReviewPagination.getBeforeSaleCreatorUserId());
            }

        if (AllIdList.size() > 0) {
            oaBeforeSaleBidReviewQueryWrapper.lambda().in(OaBeforeSaleBidReviewEntity::getId, AllIdList);
        }

        //排序
        if (StringUtils.isEmpty(oaBeforeSaleBidReviewPagination.getSidx())) {
            //如果sql有默认排序就默认排序
            oaBeforeSaleBidReviewQueryWrapper.lambda().orderByDesc(OaBeforeSaleBidReviewEntity::getCreatorTime);
        } else {
    
            try {
                String sidx = oaBeforeSaleBidReviewPagination.getSidx();
                OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity = new OaBeforeSaleBidReviewEntity();
                Field declaredField = oaBeforeSaleBidReviewEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);
                String value = annotation.value();
                // The same reflective sort rules as in getList apply: an unknown name, a field
                // without @TableField or a null sort falls back to the default order.
                oaBeforeSaleBidReviewQueryWrapper = "asc".equals(oaBeforeSaleBidReviewPagination.getSort().toLowerCase()) ? oaBeforeSaleBidReviewQueryWrapper.orderByAsc(value) :
                        oaBeforeSaleBidReviewQueryWrapper.orderByDesc(value);
    
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaBeforeSaleBidReviewQueryWrapper.lambda().orderByDesc(OaBeforeSaleBidReviewEntity::getCreatorTime);
            }
        }
    
        // Only dataType "0" pages the result. Any other value, including null, returns every
        // matching row in the chosen order with no page limit.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaBeforeSaleBidReviewEntity> page = new Page<>(oaBeforeSaleBidReviewPagination.getCurrentPage(), oaBeforeSaleBidReviewPagination.getPageSize());
            IPage<OaBeforeSaleBidReviewEntity> userIPage = this.page(page, oaBeforeSaleBidReviewQueryWrapper);
                return oaBeforeSaleBidReviewPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
            List<OaBeforeSaleBidReviewEntity> list = new ArrayList<>();
            return oaBeforeSaleBidReviewPagination.setData(list, list.size());
        }
    
        } else {
            return this.list(oaBeforeSaleBidReviewQueryWrapper);
        }
    }

    /**
     * Looks the review up by primary key and yields null when no row has this id.
     */
    @Override
    public OaBeforeSaleBidReviewEntity getInfo(String id) {
        QueryWrapper<OaBeforeSaleBidReviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(OaBeforeSaleBidReviewEntity entity) {
        this.save(entity);
    }

    @Override
    @DSTransactional
    public boolean update(String id, OaBeforeSaleBidReviewEntity entity) {
        // The id argument overrides any id already in the entity, so it decides which row is
        // written. updateById reports whether a row was changed.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    @DSTransactional
    public void delete(OaBeforeSaleBidReviewEntity entity) {
        // A null entity is ignored rather than treated as an error.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
    
    @DSTransactional
    public boolean sendLoseFlow(Map<String, Object> comment)  throws WorkFlowException{
        OaBeforeSaleBidReviewCrForm oaBeforeSaleBidReviewCrForm = JsonUtil.getJsonToBean(comment, OaBeforeSaleBidReviewCrForm.class);
        // The status is set on the form before the form is copied into the entity and passed to
        // FlowUtil, so the submitted form carries the Handle code.
        oaBeforeSaleBidReviewCrForm.setStatus(FlowTaskStatusEnum.Handle.getCode());
        OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity = JsonUtil.getJsonToBean(oaBeforeSaleBidReviewCrForm, OaBeforeSaleBidReviewEntity.class);
        // A fresh UUID is assigned, so saveOrUpdate inserts a new review rather than touching an
        // existing one. The same id is passed to FlowUtil, which is how getByBeforeBidId later
        // finds the task for this review.
        String id = RandomUtil.uuId();
        oaBeforeSaleBidReviewEntity.setId(id);
        this.saveOrUpdate(oaBeforeSaleBidReviewEntity);
        // A missing or empty title becomes an empty string. Any other value is converted with
        // toString.
        String title = ObjectUtil.isNotEmpty(comment.get("title")) ? comment.get("title").toString() : "";
        //发起流程
        FlowUtil.saveOrSubmit(oaBeforeSaleBidReviewCrForm.getTaskId(), oaBeforeSaleBidReviewCrForm.getFlowId(), oaBeforeSaleBidReviewCrForm.getTemplateId(), id, oaBeforeSaleBidReviewCrForm, oaBeforeSaleBidReviewCrForm.getStatus(), title);
        // Returns true whenever it gets this far, so failures reach the caller only as exceptions.
        return true;
    }
    
    /**
     * Finds every review for one bid by exact beforeSaleId, then converts the entities into list
     * VOs through a JSON round trip so they can carry a flowState.
     */
    public JSONArray getByBeforeBidId(String beforeBidId) {
        QueryWrapper<OaBeforeSaleBidReviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBeforeSaleBidReviewEntity::getBeforeSaleId, beforeBidId);
        List<OaBeforeSaleBidReviewEntity> list = this.list(queryWrapper);
        
        List<OaBeforeSaleBidReviewListVO> listVO = JsonUtil.getJsonToList(list, OaBeforeSaleBidReviewListVO.class);
        
        for (OaBeforeSaleBidReviewListVO vo : listVO) {
            // Each review costs one flow lookup keyed by its own id, fetching only the status
            // column. A review with no submitted task gets a null flowState, so callers can tell
            // it apart from any real status.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        return JsonUtil.getListToJsonArray(listVO);
    }
    
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model)throws WorkFlowException {
        // Only enableMark 4 changes data. Every other value returns true with nothing written.
        if(enableMark == 4){
            // formData supplies only the new descriptions. The stored review is reloaded by id so
            // that its beforeSaleId and other columns are kept as they are.
            OaBeforeSaleBidReviewEntity oaBeforeSaleBidReviewEntity = JsonUtil.getJsonToBean(model.getFormData(), OaBeforeSaleBidReviewEntity.class);
            OaBeforeSaleBidReviewEntity oaBeforeSaleBidReview = this.getById(id);
            BeforeSaleBidEntity beforeSaleBidEntity=beforeSaleBidService.getById(oaBeforeSaleBidReview.getBeforeSaleId());
            oaBeforeSaleBidReview.setLoseDescription(oaBeforeSaleBidReviewEntity.getLoseDescription());
            oaBeforeSaleBidReview.setDescription(oaBeforeSaleBidReviewEntity.getDescription());
            // The bid's current review and lost descriptions are copied into the pre fields before
            // the bid is overwritten below. Reversing these steps would record the new text as the
            // previous text.
            oaBeforeSaleBidReview.setPreReviewDescription(beforeSaleBidEntity.getReviewDescription());
            oaBeforeSaleBidReview.setPreLoseDescription(beforeSaleBidEntity.getLostDescription());
            this.updateById(oaBeforeSaleBidReview);
            
            // The names differ between the two entities: the bid's lostDescription receives the
            // review's loseDescription, and its reviewDescription receives the review's
            // description.
            beforeSaleBidEntity.setLostDescription(oaBeforeSaleBidReviewEntity.getLoseDescription());
            beforeSaleBidEntity.setReviewDescription(oaBeforeSaleBidReviewEntity.getDescription());
            beforeSaleBidService.updateById(beforeSaleBidEntity);
            
            // The business record is looked up by the bid's id and, only when one exists, is given
            // the same two values as the bid.
            BeforeSaleBidBusinessEntity bidBusiness = beforeSaleBidBusinessService.getInfo(beforeSaleBidEntity.getId());
            if (ObjectUtil.isNotEmpty(bidBusiness)) {
                bidBusiness.setLostDescription(oaBeforeSaleBidReviewEntity.getLoseDescription());
                bidBusiness.setReviewDescription(oaBeforeSaleBidReviewEntity.getDescription());
                beforeSaleBidBusinessService.updateById(bidBusiness);
            }
        }
        return true;
    };
}
