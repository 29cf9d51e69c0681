package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.AfterSalesProjectsEntity;

/**
 * 售后项目
 */
public interface AfterSalesProjectsMapper extends BaseMapper<AfterSalesProjectsEntity> {

}
