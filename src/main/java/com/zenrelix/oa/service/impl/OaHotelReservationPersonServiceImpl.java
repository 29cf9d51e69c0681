/*
 * Stores hotel reservation guest rows through the MyBatis-Plus base service and holds a static
 * preview builder that other services in this package reuse. previewMap turns each import object
 * into a map row and each caption into a column descriptor, and returns both lists under "dataRow"
 * and "columns"; getList returns the table unfiltered.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;
import com.zenrelix.oa.mapper.OaHotelReservationPersonMapper;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationImportVO;
import com.zenrelix.oa.service.OaHotelReservationPersonService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 酒店预订入住人
 */
@Service
public class OaHotelReservationPersonServiceImpl extends ServiceImpl<OaHotelReservationPersonMapper, OaHotelReservationPersonEntity> implements OaHotelReservationPersonService {

    @Override
    public Map<String, Object> importPreview(List<OaHotelReservationApplicationImportVO> importList) {
        // The four captions become four column entries in this order.
        return previewMap(importList, "姓名", "身份证号", "入住日期", "离开日期");
    }

    /**
     * 导入预览：每行一条 dataRow，每个导入列一条 columns
     */
    static Map<String, Object> previewMap(List<?> importList, String... captions) {
        // One map per import object, kept in input order; an empty list gives an empty dataRow
        // while columns are still built, and a null list throws NullPointerException in the loop.
        List<Map<String, Object>> dataRow = new ArrayList<>();
        for (Object importVO : importList) {
            dataRow.add(JsonUtil.getJsonToBean(importVO, Map.class));
        }
        List<Map<String, Object>> columns = new ArrayList<>();
        // Caption and ColumnName hold the same text, so captions "姓名", "身份证号" give two maps, each
        // with Caption and ColumnName set to that caption; with no captions, columns is empty.
        for (String caption : captions) {
            Map<String, Object> columnsMap = new HashMap<>();
            columnsMap.put("Caption", caption);
            columnsMap.put("ColumnName", caption);
            columns.add(columnsMap);
        }
        // Key order in this map is not kept, but each list inside keeps its own order.
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);
        return map;
    }

    @Override
    public List<OaHotelReservationPersonEntity> getList() {
        // No query wrapper, so every row of the table is loaded.
        return this.list();
    }
}
