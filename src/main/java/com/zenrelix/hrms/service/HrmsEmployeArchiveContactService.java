package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactPagination;

import java.util.List;

/**
 * 联系人信息
 *
 */
public interface HrmsEmployeArchiveContactService extends IService<HrmsEmployeArchiveContactEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsEmployeArchiveContactEntity> getList(HrmsEmployeArchiveContactPagination pagination);

    /**
     * 查询联系人信息
     * @param archiveId 员工档案信息id
     * @return
     */
    List<HrmsEmployeArchiveContactEntity> getListByArchive(String archiveId);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsEmployeArchiveContactEntity> getTypeList(HrmsEmployeArchiveContactPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsEmployeArchiveContactEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsEmployeArchiveContactEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsEmployeArchiveContactEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsEmployeArchiveContactEntity entity);
}
