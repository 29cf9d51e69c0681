/*
 * Builds the import preview for fixed-asset allocation attachment rows by handing the rows and
 * five column captions to the shared preview helper in the hotel reservation guest service.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;
import com.zenrelix.oa.mapper.OaFmsAllocationAttachmentMapper;
import com.zenrelix.oa.model.oafmsallocationformAttachment.OaFmsAllocationAttachmentImportVO;
import com.zenrelix.oa.service.OaFmsAllocationAttachmentService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 固定资产领用附件表
 */
@Service
public class OaFmsAllocationAttachmentServiceImpl extends ServiceImpl<OaFmsAllocationAttachmentMapper, OaFmsAllocationAttachmentEntity> implements OaFmsAllocationAttachmentService {

    /**
     * 导入预览，与酒店入住人导入同一格式
     */
    @Override
    public Map<String, Object> importPreview(List<OaFmsAllocationAttachmentImportVO> list) {
        // The helper is static with no access modifier, so it is reachable here only because both
        // classes share a package; these five captions become the columns in this order.
        return OaHotelReservationPersonServiceImpl.previewMap(list, "付款单位", "付款银行及账号", "收款单位", "收款银行及账号", "转账金额(元)");
    }
}
