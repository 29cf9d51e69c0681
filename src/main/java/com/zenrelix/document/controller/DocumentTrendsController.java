/*
 * Records one operation entry per POST. The validated request form is converted into a
 * DocumentTrendsEntity, stamped with the current user's identity, organization and timestamps, and
 * saved through DocumentTrendsService inside a dynamic-datasource transaction, returning a fixed
 * success message.
 */
package com.zenrelix.document.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.document.entity.DocumentTrendsEntity;
import com.zenrelix.document.model.document.DocumenttrendsCrForm;
import com.zenrelix.document.service.DocumentTrendsService;

import io.swagger.annotations.Api;

import java.util.Date;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "售前文档知识库文档操作记录", value = "documentTrends")
@RestController
@RequestMapping("/api/document/DocumentTrends")
public class DocumentTrendsController {
    private static final Logger log = LoggerFactory.getLogger(DocumentTrendsController.class);

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private DocumentTrendsService documentTrendsService;

    /**
     * 新建
     *
     * @param documenttrendsCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid DocumenttrendsCrForm documenttrendsCrForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The JSON-based copy carries over only fields whose names match the entity; any id, user
        // or time values sent in the form are overwritten by the setters below.
        DocumentTrendsEntity entity = JsonUtil.getJsonToBean(documenttrendsCrForm, DocumentTrendsEntity.class);
        // A fresh random id is made on each call, so repeating the same request stores a second
        // record rather than updating the first.
        entity.setId(RandomUtil.uuId());
        entity.setUserId(userInfo.getUserId());
        entity.setUserName(userInfo.getUserName());
        entity.setCompanyId(userInfo.getOrganizeId());
        // Two separate new Date() calls mean execDate and creatorTime may differ by a few
        // milliseconds.
        entity.setExecDate(new Date());
        entity.setCreatorTime(new Date());
        entity.setCreatorUserId(userInfo.getUserId());
        documentTrendsService.save(entity);
        return ActionResult.success("保存成功");
    }
}
