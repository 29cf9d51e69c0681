package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceUserEntity;
import com.zenrelix.hrms.model.hrmsattendanceuser.HrmsAttendanceUserPagination;

import java.util.List;

/**
 * 人员设置
 *
 */
public interface HrmsAttendanceUserService extends IService<HrmsAttendanceUserEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceUserEntity> getList(HrmsAttendanceUserPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceUserEntity> getTypeList(HrmsAttendanceUserPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceUserEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceUserEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsAttendanceUserEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsAttendanceUserEntity entity);
}
