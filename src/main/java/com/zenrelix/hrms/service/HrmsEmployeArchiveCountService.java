package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.model.HrmsEmployeArchiveCount.HrmsEmployeArchiveCountOutVo;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;

import java.util.List;

/**
 * 员工档案统计
 *
 */
public interface HrmsEmployeArchiveCountService extends IService<HrmsEmployeArchiveEntity> {
    //按员工类型统计档案
    List<HrmsEmployeArchiveCountOutVo> archiveEmployeeTypeCount(HrmsEmployeArchivePagination pagination);
}
