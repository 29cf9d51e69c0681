/*
 * Lists purchase-apply detail lines under one parent, optionally narrowed by material code and
 * converted to the list-entity type, and issues the next sequential code under a given apply code;
 * both methods read the detail table through the MyBatis-Plus base service.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.contract.entity.RkPurchaseApplyListEntity;
import com.zenrelix.contract.entity.RkpurchaseapplydetaillistEntity;
import com.zenrelix.contract.mapper.RkpurchaseapplydetaillistMapper;
import com.zenrelix.contract.model.rkpurchaseapply.RkPurchaseApplyListPagination;
import com.zenrelix.contract.service.RkPurchaseApplyListService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 项目采购申请清单
 */
@Service
public class RkPurchaseApplyListServiceImpl extends ServiceImpl<RkpurchaseapplydetaillistMapper, RkpurchaseapplydetaillistEntity> implements RkPurchaseApplyListService {

    @Override
    public List<RkPurchaseApplyListEntity> getListForAssets(RkPurchaseApplyListPagination pagination) {
        QueryWrapper<RkpurchaseapplydetaillistEntity> queryWrapper = new QueryWrapper<>();
        // The parent id always filters, but the material code filters only when it is non-empty,
        // so a blank code returns every line of that parent.
        queryWrapper.lambda().eq(RkpurchaseapplydetaillistEntity::getParentId, pagination.getParentId())
                .eq(StrUtil.isNotEmpty(pagination.getMaterialCode()), RkpurchaseapplydetaillistEntity::getMaterialCode, pagination.getMaterialCode());
        return JsonUtil.getJsonToList(this.list(queryWrapper), RkPurchaseApplyListEntity.class);
    }

    @Override
    public String maxApplyCode(String applyCode) {
        String prefix = applyCode + "-";
        QueryWrapper<RkpurchaseapplydetaillistEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().likeRight(RkpurchaseapplydetaillistEntity::getApplyCode, prefix);
        // Suffixes after the prefix that are all digits are parsed and the largest wins, or 0 when
        // there are none: A-001, A-007 and A-x give 7, so A-008 is returned. Because %03d is only
        // a minimum width, 999 is followed by A-1000.
        int max = this.list(queryWrapper).stream().map(x -> x.getApplyCode().substring(prefix.length()))
                .filter(StrUtil::isNumeric).mapToInt(Integer::parseInt).max().orElse(0);
        return String.format("%s%03d", prefix, max + 1);
    }
}
