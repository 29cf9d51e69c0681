/*
 * Lists the attachment rows whose attachmentId equals a given parent id, running MyBatis-Plus's
 * list on an equality wrapper.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;
import com.zenrelix.oa.mapper.OaAnnualPerformanceFormAttachmentMapper;
import com.zenrelix.oa.service.OaAnnualPerformanceFormAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * OaAnnualPerformanceFormAttachmentService接口实现
 *
 */
@Service
public class OaAnnualPerformanceFormAttachmentServiceImpl extends ServiceImpl<OaAnnualPerformanceFormAttachmentMapper, OaAnnualPerformanceFormAttachmentEntity> implements OaAnnualPerformanceFormAttachmentService {

    /**
     * When id is null or empty no condition is added, so the call returns every attachment row
     * rather than an empty list.
     */
    @Override
    public List<OaAnnualPerformanceFormAttachmentEntity> getListByParentId(String id) {
        QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> oaannualperformanceformattachmentQueryWrapper = new QueryWrapper<>();

        if(StringUtils.isNotEmpty(id)) {
            oaannualperformanceformattachmentQueryWrapper.lambda().eq(OaAnnualPerformanceFormAttachmentEntity::getAttachmentId, id);
        }

        return super.list(oaannualperformanceformattachmentQueryWrapper);
    }
}
