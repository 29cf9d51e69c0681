package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckinoptionCcEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckinoptioncc.HrmsAttendanceCheckinoptionCcPagination;

import java.util.List;

/**
 * 考勤规则-抄送人
 *
 */
public interface HrmsAttendanceCheckinoptionCcService extends IService<HrmsAttendanceCheckinoptionCcEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceCheckinoptionCcEntity> getList(HrmsAttendanceCheckinoptionCcPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceCheckinoptionCcEntity> getTypeList(HrmsAttendanceCheckinoptionCcPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceCheckinoptionCcEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceCheckinoptionCcEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsAttendanceCheckinoptionCcEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsAttendanceCheckinoptionCcEntity entity);
}
