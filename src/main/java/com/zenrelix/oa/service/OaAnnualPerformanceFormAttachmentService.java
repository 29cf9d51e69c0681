package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;

import java.util.List;

/**
 * 年度绩效评比表单附件
 *
 */
public interface OaAnnualPerformanceFormAttachmentService extends IService<OaAnnualPerformanceFormAttachmentEntity> {

    /**
     * 根据主表Id获取子表信息
     *
     * @param parentId
     * @return
     */
    List<OaAnnualPerformanceFormAttachmentEntity> getListByParentId(String parentId);

}
