package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFrameworkAgreementApplyEntity;

/**
 * OaFrameworkAgreementApply 数据访问
 */
public interface OaFrameworkAgreementApplyMapper extends BaseMapper<OaFrameworkAgreementApplyEntity> {

}
