/*
 * Lists contract review detail rows filtered only by enabled mark, taking the allowed marks from a
 * pagination object.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;
import com.zenrelix.oa.mapper.OaContractReviewDetailMapper;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPagination;
import com.zenrelix.oa.service.OaContractReviewDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaContractReviewDetailServiceImpl extends ServiceImpl<OaContractReviewDetailMapper, OaContractReviewDetailEntity> implements OaContractReviewDetailService {
    @Override
    public List<OaContractReviewDetailEntity> getList(OaContractReviewPagination oaContractReviewPagination) {
        QueryWrapper<OaContractReviewDetailEntity> queryWrapper = new QueryWrapper<>();
        // A row matches when its enabledMark is one of the getEnableMark values; the paging fields
        // and any other filters on the pagination object are not applied, so every match is
        // returned.
        queryWrapper.lambda().in(OaContractReviewDetailEntity::getEnabledMark, oaContractReviewPagination.getEnableMark());
        return this.list(queryWrapper);
    }
}
