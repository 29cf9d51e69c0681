package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactCrForm;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactPagination;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactUpForm;

import java.util.List;

/**
 * 举报客户企业信息
 *
 */
public interface OaReportingCustomerContactService extends IService<OaReportingCustomerContactEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaReportingCustomerContactEntity> getList(OaReportingCustomerContactPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaReportingCustomerContactEntity> getTypeList(OaReportingCustomerContactPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaReportingCustomerContactEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaReportingCustomerContactEntity entity);


    /**
     * 新建
     *
     */
    void create(OaReportingCustomerContactCrForm form);


    /**
     * 更新
     *
     */
    void update(String id,OaReportingCustomerContactUpForm form);

    /**
     * Returns every customer contact linked to one reporting id, with no paging.
     */
    List<OaReportingCustomerContactEntity> getListByReportingId(String reportingId);

    /**
     * Removes rows by the same reporting id that getListByReportingId reads. It returns nothing,
     * so callers cannot tell whether any rows were removed.
     */
    void removeByReportingId(String reportingId);
}
