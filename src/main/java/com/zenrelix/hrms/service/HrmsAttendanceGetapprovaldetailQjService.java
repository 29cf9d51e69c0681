package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailQjEntity;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj.HrmsAttendanceGetapprovaldetailQjPagination;

import java.util.Date;
import java.util.List;

/**
 * 审批申请详情-请假
 *
 */
public interface HrmsAttendanceGetapprovaldetailQjService extends IService<HrmsAttendanceGetapprovaldetailQjEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailQjEntity> getList(HrmsAttendanceGetapprovaldetailQjPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailQjEntity> getTypeList(HrmsAttendanceGetapprovaldetailQjPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceGetapprovaldetailQjEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceGetapprovaldetailQjEntity entity);

    /**
     * 创建
     *
     * @param entity
     */
    void create(HrmsAttendanceGetapprovaldetailQjEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, HrmsAttendanceGetapprovaldetailQjEntity entity);

    /**
     * 获取某个时间范围内请假情况
     * @param startDate
     * @param endDate
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailQjEntity> getListByDt(Date startDate, Date endDate);
}
