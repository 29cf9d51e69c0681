package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailJbEntity;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailjb.HrmsAttendanceGetapprovaldetailJbPagination;

import java.util.Date;
import java.util.List;

/**
 * 审批申请详情-加班
 *
 */
public interface HrmsAttendanceGetapprovaldetailJbService extends IService<HrmsAttendanceGetapprovaldetailJbEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailJbEntity> getList(HrmsAttendanceGetapprovaldetailJbPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailJbEntity> getTypeList(HrmsAttendanceGetapprovaldetailJbPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceGetapprovaldetailJbEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(HrmsAttendanceGetapprovaldetailJbEntity entity);

    /**
     * 时间范围内加班
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailJbEntity> getListByDate(Date startDate, Date endDate);
}
