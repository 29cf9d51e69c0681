/*
 * Holds a check-in data type, a time range and user ids.
 */
package com.zenrelix.attendance.model.hrmspushcard;

import java.util.List;

import lombok.Data;

@Data
public class PushCardVo {
    Integer opencheckindatatype;
    Long starttime;
    Long endtime;
    List<String> useridlist;
}
