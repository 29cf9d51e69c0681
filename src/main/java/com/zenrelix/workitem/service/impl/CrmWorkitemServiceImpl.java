/*
 * Creates work items along with a creation log, lists a person's unfinished queue-jumping items,
 * moves an item to the front of its person-in-charge's queue, and sends work item messages through
 * the message center. insert saves the item before the log because the log points at the item's
 * generated id. executeJumpQueue writes the shifted sort codes of the other items to the database,
 * but it leaves saving the given item to the caller. setMessage needs nothing from the other
 * methods beyond the item id and name it is given.
 */
package com.zenrelix.workitem.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.system.msgcenter.enums.TermTypeEnum;
import com.zenrelix.system.msgcenter.model.CustomKeysLink;
import com.zenrelix.system.msgcenter.model.LinkMsgKeys;
import com.zenrelix.system.msgcenter.model.TaskMsg;
import com.zenrelix.system.msgcenter.util.SendTaskMsgUtils;
import com.zenrelix.workitem.entity.CrmWorkitemEntity;
import com.zenrelix.workitem.entity.CrmWorkitemLogsEntity;
import com.zenrelix.workitem.mapper.CrmWorkitemMapper;
import com.zenrelix.workitem.model.crmworkitem.CrmWorkitemCrForm;
import com.zenrelix.workitem.service.CrmWorkitemLogsService;
import com.zenrelix.workitem.service.CrmWorkitemService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 工作项
 */
@Service
public class CrmWorkitemServiceImpl extends ServiceImpl<CrmWorkitemMapper, CrmWorkitemEntity> implements CrmWorkitemService {

    /** 已完成的状态 */
    private static final String DONE = "done";

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private CrmWorkitemLogsService crmWorkitemLogsService;
    @Autowired
    private SendTaskMsgUtils sendTaskMsgUtils;

    @Override
    public void insert(CrmWorkitemCrForm crForm) {
        // Copies the form's values onto a new entity, then fills in the id, creator and creation
        // time, which the form does not carry.
        CrmWorkitemEntity entity = JsonUtil.getJsonToBean(crForm, CrmWorkitemEntity.class);
        entity.setId(RandomUtil.uuId());
        entity.setCreatorUserId(userProvider.get().getUserId());
        entity.setCreatorTime(new Date());
        this.save(entity);

        CrmWorkitemLogsEntity log = new CrmWorkitemLogsEntity();
        log.setId(RandomUtil.uuId());
        log.setWorkitemId(entity.getId());
        // The description names the signed-in user. The creator id and time are copied from the
        // saved item, so the item and its log carry the same values.
        log.setDescription(userProvider.get().getUserName() + "创建任务");
        log.setDeleteMark(0);
        log.setCreatorUserId(entity.getCreatorUserId());
        log.setCreatorTime(entity.getCreatorTime());
        crmWorkitemLogsService.save(log);
    }

    @Override
    public List<CrmWorkitemEntity> getJumpList(String personInCharge) {
        QueryWrapper<CrmWorkitemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmWorkitemEntity::getPersonInCharge, personInCharge);
        // Only rows whose jump flag is the string "1" count as jumping the queue.
        queryWrapper.lambda().eq(CrmWorkitemEntity::getJumpQueue, "1");
        // The status test is grouped in parentheses as "null or not done". A plain ne would drop
        // rows with no status, because SQL's <> never matches NULL, so an item with no status
        // still counts as unfinished.
        queryWrapper.lambda().and(w -> w.isNull(CrmWorkitemEntity::getEnabledMark).or().ne(CrmWorkitemEntity::getEnabledMark, DONE));
        return this.list(queryWrapper);
    }

    @Override
    public void executeJumpQueue(CrmWorkitemEntity entity) {
        QueryWrapper<CrmWorkitemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmWorkitemEntity::getPersonInCharge, entity.getPersonInCharge());
        // An item with no id yet excludes nobody, so every item of that person shifts back.
        if (StrUtil.isNotEmpty(entity.getId())) {
            queryWrapper.lambda().ne(CrmWorkitemEntity::getId, entity.getId());
        }
        List<CrmWorkitemEntity> queue = this.list(queryWrapper);
        for (CrmWorkitemEntity item : queue) {
            // An unset sort code is treated as 0 and becomes 1. For example, the codes 0, 3 and
            // null become 1, 4 and 1.
            item.setSortCode(item.getSortCode() == null ? 1 : item.getSortCode() + 1);
        }
        // The batch update is skipped when the person has no other items.
        if (!queue.isEmpty()) {
            this.updateBatchById(queue);
        }
        // This sets the code only in memory; this method does not save the given entity. Code 0
        // puts it ahead of the shifted items only once it is persisted.
        entity.setSortCode(0);
    }

    @Override
    public void setMessage(List<String> userIds, String id, String title, String name) {
        // userIds itself must not be null. Empty and repeated ids are dropped, so ["a", "", "a",
        // "b"] is sent as "a,b", and a list with no usable id sends nothing.
        List<String> toUserIds = userIds.stream().filter(StrUtil::isNotEmpty).distinct().collect(Collectors.toList());
        if (toUserIds.isEmpty()) {
            return;
        }
        Map<String, String> keys = new HashMap<>();
        keys.put("title", title);
        // A null name gives the prefix alone instead of the text "null".
        keys.put("content", "工作项：" + Objects.toString(name, ""));
        LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
        linkMsgKeys.setLinkUrl("");
        linkMsgKeys.setKeys(keys);

        CustomKeysLink customKeysLink = new CustomKeysLink();
        customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
        // The business keys carry an empty link, so the work item id reaches the recipient only
        // through this PC address.
        customKeysLink.setPcUrl("/#/workitem?id=" + id);

        TaskMsg taskMsg = new TaskMsg();
        taskMsg.setTaskCode("工作项");
        taskMsg.setSendCode("workitemMessage");
        taskMsg.setBusinessKey(linkMsgKeys);
        taskMsg.setCustomKey(customKeysLink);
        taskMsg.setToUserIds(String.join(",", toUserIds));
        sendTaskMsgUtils.sendTaskMsg(taskMsg);
    }
}
