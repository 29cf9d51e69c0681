/*
 * Declares the contract for OaHotelReservationApplicationEntity on top of MyBatis-Plus IService.
 * It offers list methods driven by OaHotelReservationApplicationPagination, one of which also
 * takes a type string, plus lookup, delete, create and an id-keyed update returning a boolean.
 * Unlike several neighbouring services it declares no workflow status update, and it reads
 * OaHotelReservationPersonEntity rows through a separate lookup by id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaHotelReservationApplicationEntity;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;
import com.zenrelix.oa.model.oahotelreservationapplication.OaHotelReservationApplicationPagination;

import java.util.List;

/**
 * 住宿申请
 *
 */
public interface OaHotelReservationApplicationService extends IService<OaHotelReservationApplicationEntity>{

    /**
     * 列表
     *
     * @param  oaHotelReservationApplicationPagination
     * @return
     */
    List<OaHotelReservationApplicationEntity> getList(OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaHotelReservationApplicationEntity> getTypeList(OaHotelReservationApplicationPagination oaHotelReservationApplicationPagination, String type);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaHotelReservationApplicationEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param 
     */
    void delete(OaHotelReservationApplicationEntity entity);
    
    /** 
     *  保存
     * 
     * @param 
     */
    void create(OaHotelReservationApplicationEntity entity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaHotelReservationApplicationEntity entity);

    /**
     * Returns OaHotelReservationPersonEntity rows found by the given id. Those rows also have
     * their own service, OaHotelReservationPersonService, which adds an import preview.
     */
    List<OaHotelReservationPersonEntity> GetOa_hotel_reservation_personList(String id);
}
