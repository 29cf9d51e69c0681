package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveCertificateEntity;

/**
 * 员工档案表的个人证书
 *
 */
public interface HrmsEmployeArchiveCertificateMapper extends BaseMapper<HrmsEmployeArchiveCertificateEntity> {

}
