/*
 * Extends MyBatis-Plus IService for OaHotelReservationPersonEntity with an unfiltered getList and
 * an import preview over OaHotelReservationApplicationImportVO rows. The preview's result is an
 * untyped Map<String, Object>.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationImportVO;

import java.util.List;
import java.util.Map;

public interface OaHotelReservationPersonService extends IService<OaHotelReservationPersonEntity>{

    /**
     * 导入预览
     *
     * @param importList
     * @return
     */
    Map<String, Object> importPreview(List<OaHotelReservationApplicationImportVO> importList);
    List<OaHotelReservationPersonEntity> getList();
}
