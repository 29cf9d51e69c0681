package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckindataEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataPagination;

import java.util.List;

/**
 * 考勤数据
 *
 */
public interface HrmsAttendanceCheckindataService extends IService<HrmsAttendanceCheckindataEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceCheckindataEntity> getList(HrmsAttendanceCheckindataPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceCheckindataEntity> getTypeList(HrmsAttendanceCheckindataPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceCheckindataEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceCheckindataEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsAttendanceCheckindataEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsAttendanceCheckindataEntity entity);
}
