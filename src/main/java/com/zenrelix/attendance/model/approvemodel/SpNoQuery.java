/*
 * Query carrying a time range, a cursor and a page size.
 */
package com.zenrelix.attendance.model.approvemodel;

import lombok.Data;

@Data
public class SpNoQuery {
    private String starttime;
    private String endtime;
    private String new_cursor;
    private Integer size;
}
