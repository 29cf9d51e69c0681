/*
 * Loads sign-letter records, optionally narrowed by year. When a year is given, the query keeps
 * rows whose letter number contains it and sorts them by letter number descending. Without a year,
 * every row is returned with no imposed order.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.oa.entity.OaCdSignLetterEntity;
import com.zenrelix.oa.mapper.OaCdSignLetterMapper;
import com.zenrelix.oa.service.OaCdSignLetterService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 见点签单
 *
 */
@Service
public class OaCdSignLetterServiceImpl extends ServiceImpl<OaCdSignLetterMapper, OaCdSignLetterEntity> implements OaCdSignLetterService {

    @Override
    public List<OaCdSignLetterEntity> getAllList(String year) {
        QueryWrapper<OaCdSignLetterEntity> oaCdSignLetterQueryWrapper = new QueryWrapper<>();
        Integer oaCdSignLetterNum = 0;
        if(StringUtils.isNotEmpty(year)){
            oaCdSignLetterNum++;
            // This is a substring match, so the year may appear anywhere in the letter number, not
            // only as a prefix.
            oaCdSignLetterQueryWrapper.lambda().like(OaCdSignLetterEntity::getLetterNumber,year);
            oaCdSignLetterQueryWrapper.lambda().orderByDesc(OaCdSignLetterEntity::getLetterNumber);

        }
        return this.list(oaCdSignLetterQueryWrapper);
    }
}
