/*
 * Holds one spreadsheet row of imported hotel reservation persons, bound to columns by EasyPOI
 * through the @Excel names, with an error column for rows that fail.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaHotelReservationApplicationImportVO {
    @Excel(name = "失败原因")
    private String errMsg;

    @Excel(name = "姓名")
    private String personName;

    @Excel(name = "身份证号")
    private String personCard;

    @Excel(name = "入住日期", format = "yyyy-MM-dd")
    private Date checkInDate;

    @Excel(name = "离开日期", format = "yyyy-MM-dd")
    @JsonProperty("checkOutDate")
    private Date checkOutDate;

    private List<String> errMsgList;

    private List<OaHotelReservationApplicationImportVO> list;
}
