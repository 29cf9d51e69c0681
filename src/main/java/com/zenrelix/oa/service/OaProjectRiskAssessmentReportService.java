package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportDownstreamEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportEntity;
import com.zenrelix.oa.entity.OaProjectRiskAssessmentReportRiskLevelEntity;
import com.zenrelix.oa.model.oaprojectriskassessmentreport.OaProjectRiskAssessmentReportPagination;

import java.util.List;

/**
 * 项目风险评估报告
 *
 */
public interface OaProjectRiskAssessmentReportService extends IService<OaProjectRiskAssessmentReportEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaProjectRiskAssessmentReportEntity> getList(OaProjectRiskAssessmentReportPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaProjectRiskAssessmentReportEntity> getTypeList(OaProjectRiskAssessmentReportPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaProjectRiskAssessmentReportEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaProjectRiskAssessmentReportEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaProjectRiskAssessmentReportEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaProjectRiskAssessmentReportEntity entity);

    /**
     * 下游客户风险评估列表
     *
     * @param rkProjectRiskAssessmentReportId
     * @return
     */
    List<OaProjectRiskAssessmentReportDownstreamEntity> getOa_project_risk_assessment_report_downstreamList(String rkProjectRiskAssessmentReportId);

    /**
     * 风险等级评估表列表
     *
     * @param rkProjectRiskAssessmentReportId
     * @return
     */
    List<OaProjectRiskAssessmentReportRiskLevelEntity> getRiskAnalysisList(String rkProjectRiskAssessmentReportId);

    /**
     * 关联合同信息
     *
     * @param pagination
     * @return
     */
    List<RkContractEntity> getContractListByName(OaProjectRiskAssessmentReportPagination pagination);

    /**
     * 关联采购信息
     *
     * @param pagination
     * @return
     */
    List<RkProcureManageEntity> getProcureListByName(OaProjectRiskAssessmentReportPagination pagination);
}
