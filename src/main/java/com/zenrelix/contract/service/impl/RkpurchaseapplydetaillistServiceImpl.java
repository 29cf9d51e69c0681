package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;
import com.zenrelix.contract.mapper.RkpurchaseapplydetaillistMapper;
import com.zenrelix.contract.service.RkpurchaseapplydetaillistService;
import org.springframework.stereotype.Service;

/**
 * 项目采购申请明细
 */
@Service
public class RkpurchaseapplydetaillistServiceImpl extends ServiceImpl<RkpurchaseapplydetaillistMapper, RkpurchaseapplydetaillistEntity> implements RkpurchaseapplydetaillistService {

}
