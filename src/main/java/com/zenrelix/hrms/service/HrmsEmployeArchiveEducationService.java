package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEducationEntity;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationCrForm;
import com.zenrelix.hrms.model.hrmsemployearchiveeducation.HrmsEmployeArchiveEducationPagination;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;

import java.util.List;

/**
 * 学历信息
 *
 */
public interface HrmsEmployeArchiveEducationService extends IService<HrmsEmployeArchiveEducationEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsEmployeArchiveEducationEntity> getList(HrmsEmployeArchiveEducationPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsEmployeArchiveEducationEntity> getTypeList(HrmsEmployeArchiveEducationPagination pagination, String dataType);

    /**
     * 根据员工档案id获取学历信息
     * @param archiveId
     * @return
     */
    List<HrmsEmployeArchiveEducationEntity> getListByArchive(String archiveId);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsEmployeArchiveEducationEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsEmployeArchiveEducationEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsEmployeArchiveEducationEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsEmployeArchiveEducationEntity entity);

    /**
     * 下载模板名称名字转换
     */
    void getNameByCode(List<HrmsManagerEntryCompanyCrForm> listVO);

    /**
     * 下载模板名称名字转换
     */
    void getNameByCodeEdu(List<HrmsEmployeArchiveEducationCrForm> listVO);
}
