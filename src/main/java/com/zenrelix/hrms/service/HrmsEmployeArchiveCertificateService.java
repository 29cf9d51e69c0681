package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveCertificateEntity;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificatePagination;

import java.util.List;

/**
 * 员工档案证件信息
 *
 */
public interface HrmsEmployeArchiveCertificateService extends IService<HrmsEmployeArchiveCertificateEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsEmployeArchiveCertificateEntity> getList(HrmsEmployeArchiveCertificatePagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsEmployeArchiveCertificateEntity> getTypeList(HrmsEmployeArchiveCertificatePagination pagination, String dataType);

    /**
     * 根据员工档案id获取证件信息
     * @param archiveId
     * @return
     */
    List<HrmsEmployeArchiveCertificateEntity> getListByArchive(String archiveId);

    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsEmployeArchiveCertificateEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsEmployeArchiveCertificateEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsEmployeArchiveCertificateEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsEmployeArchiveCertificateEntity entity);
}
