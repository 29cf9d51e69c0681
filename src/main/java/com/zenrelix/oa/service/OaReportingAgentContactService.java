package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactCrForm;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactPagination;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactUpForm;

import java.util.List;

/**
 * 举报客户联系人信息
 *
 */
public interface OaReportingAgentContactService extends IService<OaReportingAgentContactEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaReportingAgentContactEntity> getList(OaReportingAgentContactPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaReportingAgentContactEntity> getTypeList(OaReportingAgentContactPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaReportingAgentContactEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaReportingAgentContactEntity entity);


    /**
     * 新建
     *
     */
    void create(OaReportingAgentContactCrForm form);


    /**
     * 更新
     *
     */
    void update(String id,OaReportingAgentContactUpForm form);

    /**
     * Returns every contact linked to one reporting id, with no paging.
     */
    List<OaReportingAgentContactEntity> getListByReportingId(String reportingId);

    /**
     * Removes rows by the same reporting id that getListByReportingId reads. It returns nothing,
     * so callers cannot tell whether any rows were removed.
     */
    void removeByReportingId(String reportingId);
}
