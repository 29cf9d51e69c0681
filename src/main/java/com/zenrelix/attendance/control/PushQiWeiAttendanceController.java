/*
 * Exposes three HTTP endpoints under one base path, each of which hands off directly to
 * PushCardService without doing any work of its own. The two GET endpoints take no input, and the
 * POST endpoint forwards its JSON body unchanged as a string map. Every handler returns void, so
 * callers receive an empty response and no data.
 */
package com.zenrelix.attendance.control;

import com.zenrelix.attendance.service.PushCardService;

import io.swagger.annotations.Api;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "拉取企微考勤数据", value = "attendance")
@RestController
@RequestMapping("/api/attendance/pushqiweiattendance")
public class PushQiWeiAttendanceController {
    private static final Logger log = LoggerFactory.getLogger(PushQiWeiAttendanceController.class);
    @Autowired
    private PushCardService pushCardService;

    @GetMapping("/listPushCardData")
    public void listPushCardData(){
        pushCardService.listPushCardData();
    }

    @GetMapping("/pullApproveData")
    public void pullApproveData(){
        pushCardService.pullApproveData();
    }
    /**
     * The body map is passed through without checks on its keys, so any validation is left to the
     * service.
     */
    @PostMapping("/pullHolidayData")
    public void pullHolidayData(@RequestBody Map<String, String> paramMap){
        pushCardService.pullHolidayData(paramMap);
    }

}
