/*
 * Provides one POST endpoint that forwards an employee-archive pagination request to
 * HrmsEmployeArchiveCountService.archiveEmployeeTypeCount and returns its list of
 * HrmsEmployeArchiveCountOutVo wrapped in a success ActionResult, with no conversion or checks of
 * its own.
 */
package com.zenrelix.hrms.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.hrms.model.HrmsEmployeArchiveCount.HrmsEmployeArchiveCountOutVo;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveCountService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "员工档案", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaArchiveCount")
public class HrmsEmployeArchiveCountController {

    private static final Logger log = LoggerFactory.getLogger(HrmsEmployeArchiveCountController.class);

    @Autowired
    private HrmsEmployeArchiveCountService employeArchiveCountService;

    /**
     * 人员类型统计
     *
     * @param hrmsEmployeArchivePagination 请求参数
     * @return
     */
    @PostMapping("/archiveEmployeeTypeCount")
    public ActionResult archiveEmployeeTypeCount(@RequestBody HrmsEmployeArchivePagination hrmsEmployeArchivePagination){
        // The service's list goes back as-is: unlike the list endpoints, no paging block is
        // attached, and any grouping or counting happens inside the service.
        List<HrmsEmployeArchiveCountOutVo> hrmsEmployeArchiveCountPos=employeArchiveCountService.archiveEmployeeTypeCount(hrmsEmployeArchivePagination);
        return ActionResult.success(hrmsEmployeArchiveCountPos);
    }





}
