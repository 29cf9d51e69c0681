/*
 * Mutable Lombok data holder: all String fields except the Long pair dateBegin and dateEnd.
 */
package com.zenrelix.hrms.model.hrmsattendancecheckindata;

import lombok.Data;

@Data
public class HrmsAttendanceCheckindata {

    private String userid;

    private String ct;

    private String aCheckinType;

    private String aCheckinTime;

    private String bCheckinType;

    private String bCheckinTime;

    private String ctBegin;

    private String ctEnd;

    private String cdate;

    /**
     * Boxed Long, so an unset value stays null, not zero.
     */
    private Long dateBegin;

    private Long dateEnd;
}
