/*
 * Declares 报备登记 operations over MyBatis-Plus IService for OaProjectReportingApplyEntity, combining
 * paged listing, id lookup, entity-level CRUD, and form-level save and update. It also takes a
 * VisitFollowUpForm from the visit module in getAddUserIdDate. It declares helpers that check a
 * create form, count by pagination and extend a list VO.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectReportingApplyEntity;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyCrForm;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyListVO;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyPagination;
import com.zenrelix.oa.model.reporting.OaProjectReportingApplyUpForm;
import com.zenrelix.visit.model.rkMarketLog.VisitFollowUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 报备登记
 *
 */
public interface OaProjectReportingApplyService extends IService<OaProjectReportingApplyEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaProjectReportingApplyEntity> getList(OaProjectReportingApplyPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaProjectReportingApplyEntity> getTypeList(OaProjectReportingApplyPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectReportingApplyEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectReportingApplyEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectReportingApplyEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectReportingApplyEntity entity);

    /**
     * 保存报备信息
     *
     * @param crForm
     */
    void saveProjectReporting(OaProjectReportingApplyCrForm crForm);

    /**
     * 更新报备信息
     *
     * @param upForm
     */
    void updateProjectReporting(OaProjectReportingApplyUpForm upForm);

    /**
     * No checked exception is declared, so the boolean result is the only outcome reported back.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * 统计我审核的数量
     *
     * @param pagination 分页条件
     * @return
     */
    long countMy(OaProjectReportingApplyPagination pagination);

    /**
     * Filters by a VisitFollowUpForm from the visit module rather than by this module's own
     * pagination type.
     */
    List<OaProjectReportingApplyEntity> getAddUserIdDate(VisitFollowUpForm form);

    /**
     * Takes the same OaProjectReportingApplyCrForm type as saveProjectReporting and returns a
     * primitive boolean, which can never be null.
     */
    boolean isPrimary(OaProjectReportingApplyCrForm crForm);

    /**
     * Returns void, so any result can only appear through the passed OaProjectReportingApplyListVO
     * or through other side effects.
     */
    void appendBrokerInfo(OaProjectReportingApplyListVO listVO);
}
