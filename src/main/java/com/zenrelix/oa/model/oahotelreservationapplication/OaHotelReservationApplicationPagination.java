/*
 * Carries the query parameters for paging hotel reservation applications: the fields inherited
 * from Pagination plus filter values, every one held as a String or a list of Strings.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for the fields declared
 * here.
 */
@Data
public class OaHotelReservationApplicationPagination extends Pagination {
    /**
     * Holds a list of strings rather than one value, like lastModifyTime.
     */
    private List<String> creatorTime;
    private String creatorUserId;
    private String creatorDeptId;
    private String hotelNameEncode;
    private String hotelRoomPrice;
    private String visitCount;
    private String roomCount;
    private String checkInDate;
    private String checkOutDate;
    private String visitName;
    private String visitCardNumber;
    private String description;
    private String lastModifyUserId;
    private List<String> lastModifyTime;
    private String menuId;
}
