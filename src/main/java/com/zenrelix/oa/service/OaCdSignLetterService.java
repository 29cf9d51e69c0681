package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaCdSignLetterEntity;

import java.util.List;

/**
 * Service for OaCdSignLetterEntity; getAllList takes a year.
 */
public interface OaCdSignLetterService extends IService<OaCdSignLetterEntity> {
    List<OaCdSignLetterEntity> getAllList(String year);
}
