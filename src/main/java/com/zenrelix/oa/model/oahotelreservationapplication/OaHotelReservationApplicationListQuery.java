/*
 * Holds the filters for listing hotel reservation applications, with paging fields inherited from
 * Pagination; Lombok's @Data supplies the accessors.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaHotelReservationApplicationListQuery extends Pagination {
    /**
     * Unlike the single Date in the info view, this filter and lastModifyTime below are lists of
     * strings.
     */
    private List<String> creatorTime;
    private String creatorUserId;
    private String creatorDeptId;
    private String hotelNameEncode;
    private String hotelRoomPrice;
    private String visitCount;
    private String roomCount;
    private String checkInDate;
    private String visitName;
    private String visitCardNumber;
    private String description;
    private String lastModifyUserId;
    private List<String> lastModifyTime;
    private String menuId;
}
