package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsAttendanceGetapprovaldetailCcEntity;
import com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc.HrmsAttendanceGetapprovaldetailCcPagination;

import java.util.List;

/**
 * 审批申请详情-抄送人
 *
 */
public interface HrmsAttendanceGetapprovaldetailCcService extends IService<HrmsAttendanceGetapprovaldetailCcEntity> {
    /**
     * 获取列表
     * @param pagination
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailCcEntity> getList(HrmsAttendanceGetapprovaldetailCcPagination pagination);

    /**
     * 获取列表
     * @param pagination
     * @param dataType
     * @return
     */
    List<HrmsAttendanceGetapprovaldetailCcEntity> getTypeList(HrmsAttendanceGetapprovaldetailCcPagination pagination, String dataType);


    /**
     * 获取信息
     *
     * @param id
     * @return
     */
    HrmsAttendanceGetapprovaldetailCcEntity getInfo(String id);

}
