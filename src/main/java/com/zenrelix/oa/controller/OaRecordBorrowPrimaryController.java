/*
 * This controller edits an existing borrow application through a single PUT endpoint, inside one
 * DSTransactional method. It overwrites the primary row with the form data and keeps the path id.
 * It then deletes all borrow rows under that id, adds them back from the form and resubmits the
 * workflow with the same engine id used at creation.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaRecordBorrowPrimaryEntity;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowCrForm;
import com.zenrelix.oa.service.OaRecordBorrowPrimaryService;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 档案借阅主表
 *
 */
@RestController
@Api(tags = "oa_record_borrow_primary", value = "oa")
@RequestMapping("/api/oa/OaRecordBorrowPrimary")
public class OaRecordBorrowPrimaryController {

    private static final Logger log = LoggerFactory.getLogger(OaRecordBorrowPrimaryController.class);
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaRecordBorrowPrimaryService oaRecordBorrowPrimaryService;
    @Autowired
    private OaRecordBorrowService oaRecordBorrowService;


    /**
     * 档案借阅修改
     *
     * @param id                   主键
     * @param oaRecordBorrowCrForm 更新档案借阅模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaRecordBorrowCrForm oaRecordBorrowCrForm) throws DataException, WorkFlowException {
        userProvider.get();
        //模板id
        String flowEngineId = "550649855677062149";
        // If no primary row exists for the id, nothing is written and a failure message is
        // returned.
        OaRecordBorrowPrimaryEntity entity = oaRecordBorrowPrimaryService.getInfo(id);
        if (entity != null) {
            OaRecordBorrowPrimaryEntity subentity = JsonUtil.getJsonToBean(oaRecordBorrowCrForm, OaRecordBorrowPrimaryEntity.class);
            // The path id overrides any id in the body, so the update always targets the row that
            // was looked up.
            subentity.setId(id);

            oaRecordBorrowPrimaryService.updateById(subentity);
            // The old rows must be deleted before the new ones are added. Reversing the order
            // would delete the rows just inserted.
            oaRecordBorrowService.delePrimaryAllId(id);
            oaRecordBorrowService.borrowAdd(id, oaRecordBorrowCrForm);
            /* 流程信息 */
            FlowUtil.saveOrSubmit(oaRecordBorrowCrForm.getTaskId(), flowEngineId, oaRecordBorrowCrForm.getTemplateId(), id, oaRecordBorrowCrForm, oaRecordBorrowCrForm.getStatus());
            // A status of 0 answers with the TS reminder type. Any other status answers with
            // SUCCEED, the same rule the create endpoint uses.
            if (oaRecordBorrowCrForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());

        }
        return ActionResult.fail("更新失败，数据不存在");
    }


}
