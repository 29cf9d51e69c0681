/*
 * Extends the employee archive base-information mapper with five update methods and one count
 * query. The five updates all share an HrmsEmployeArchiveCrForm argument, and the count query is
 * driven by a pagination filter.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.model.HrmsEmployeArchiveCount.HrmsEmployeArchiveCountPo;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveCrForm;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;

import java.util.List;

/**
 * 员工档案表的基础信息
 *
 */
public interface HrmsEmployeArchiveMapper extends BaseMapper<HrmsEmployeArchiveEntity> {
    Integer updateId(HrmsEmployeArchiveCrForm crForm);

    Integer updateEduId(HrmsEmployeArchiveCrForm crForm);

    Integer updateWorkId(HrmsEmployeArchiveCrForm crForm);

    Integer updateConId(HrmsEmployeArchiveCrForm crForm);

    Integer updateCerId(HrmsEmployeArchiveCrForm crForm);

    /**
     * Yields a list of count objects rather than a single number, with one element for each row
     * the query returns.
     */
    List<HrmsEmployeArchiveCountPo> ArchiveEmployeeTypeCount(HrmsEmployeArchivePagination pagination);
}
