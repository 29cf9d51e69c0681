/*
 * Builds and sends archive-management task messages: a daily reminder for borrowed archives that
 * are due or overdue, plus on-demand notices for urging a return, a user's return, electronic
 * attachments and personnel changes. Each public method assembles a TaskMsg the same way: a task
 * code, a send code from Constants, a title/content map wrapped in LinkMsgKeys, a PC-only
 * CustomKeysLink with a front-end route, and a comma-joined recipient string. The TaskMsg is then
 * passed to SendTaskMsgUtils. getFileReturn fetches due records from OaRecordBorrowService and
 * hands each one to fileReturnTaskAttachmentMessage. Recipients are either a record's creator, a
 * caller-given user, or one fixed user id.
 */
package com.zenrelix.oa.annotation;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.annotation.JsbosTask;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.contract.utils.Constants;
import com.zenrelix.oa.model.oarecordborrow.OaRecorBorrowTask;
import com.zenrelix.oa.model.oarecordborrow.OaRecordPastVo;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.system.base.entity.MessageTemplateEntity;
import com.zenrelix.system.base.exception.BaseException;
import com.zenrelix.system.base.service.MessageTemplateService;
import com.zenrelix.system.base.service.SysConfigService;
import com.zenrelix.system.message.model.message.SentMessageForm;
import com.zenrelix.system.msgcenter.enums.TermTypeEnum;
import com.zenrelix.system.msgcenter.model.CustomKeysLink;
import com.zenrelix.system.msgcenter.model.LinkMsgKeys;
import com.zenrelix.system.msgcenter.model.TaskMsg;
import com.zenrelix.system.msgcenter.util.SendTaskMsgUtils;
import com.zenrelix.workitem.service.CrmWorkitemService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 档案定时任务提醒
 */
@Component
public class FileTask {
	
	Logger logger = LoggerFactory.getLogger(FileTask.class);
	
	@Autowired
	private OaRecordBorrowService oaRecordBorrowService;

	@Autowired
	private MessageTemplateService messageTemplateService;
	@Autowired
	private CrmWorkitemService crmWorkitemService;

	@Autowired
    private SysConfigService sysConfigService;

	@Autowired
	private SendTaskMsgUtils sendTaskMsgUtils;
	/**
	 * 定时提醒档案归还
	 * @throws BaseException
	 */
	@JsbosTask(fullName = "定时提醒档案归还", description = "定时提醒档案归还", cron = "0 0 9 * * ?")
	public void getFileReturn() throws BaseException {
		// The cron expression reads as 09:00:00 every day. The service call takes no arguments, so
		// it alone decides which borrow records are due.
		List<OaRecorBorrowTask> fileReturnTask = oaRecordBorrowService.getFileReturnTask();
		logger.info("定时提醒档案归还:{}"+fileReturnTask.size(), "定时提醒档案归还，," +
						"当前时间:{}", LocalDateTime.now());
		// An empty result sends nothing. A null result would already have thrown at size() above.
		if (CollectionUtil.isNotEmpty(fileReturnTask)){
			// Each message is sent in its own try, so one failed send does not stop the others. A
			// failure is logged.
			fileReturnTask.forEach(e ->{
				try {
					fileReturnTaskAttachmentMessage(e);
				}catch (Exception e1){
					logger.error("定时提醒档案归还失败:{}", e.getFileName(), e1);
				}
			});
		}

	}
	/**
	 * Sends one reminder for a single borrow record to the user who created it.
	 */
	public void fileReturnTaskAttachmentMessage(OaRecorBorrowTask entity) throws Exception{

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		// getBorrowDate must be non-null. The yyyy-MM-dd string fills the date line of both
		// message variants.
		String formattedDateTime = entity.getBorrowDate().format(formatter);
		sysConfigService.getConfigByKeyName("sysMobileUrl").getKeyValue();
		// Hutool's list(false) gives a plain mutable ArrayList. With one id added, the join
		// further down yields just that id, with no comma.
		List<String> toUserIds = CollectionUtil.list(false);
		toUserIds.add(entity.getCreatorUserId());

		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTaskCode("档案管理");
		taskMsg.setSendCode(Constants.fileBorrowDateMessage);

		DateUtil.dateFormat(new Date());
		Map<String, String> parameterMap = new HashMap<>();
		// A non-null residueNumber selects the due-soon text with the days left, so 2 puts a
		// remaining count of 2 in the content. A null one selects the overdue text, which uses
		// getOverdue instead.
		if(entity.getResidueNumber() != null){
			parameterMap.put("title", "档案归还通知");
			parameterMap.put("content", "档案编码及名称："+entity.getRecordName()+"\n档案子项名称："+entity.getSubitemName()+
					",档案子项编码："+entity.getFileCode()+"\n档案归还剩余"+entity.getResidueNumber()+"天逾期" +
					"\n归还日期："+formattedDateTime);
		}else {
			parameterMap.put("title", "档案逾期通知");
			parameterMap.put("content", "档案编码及名称："+entity.getRecordName()+"档案子项名称："+entity.getSubitemName()+
					",档案子项编码："+entity.getFileCode()+"\n逾期："+entity.getOverdue()+"天\n归还日期："+formattedDateTime);
		}
		// The title/content map travels as the message keys. The link URL is left empty, and the
		// page route is set on CustomKeysLink instead.
		LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
		linkMsgKeys.setLinkUrl("");
		linkMsgKeys.setKeys(parameterMap);
		taskMsg.setBusinessKey(linkMsgKeys);

		CustomKeysLink customKeysLink = new CustomKeysLink();
		// Only the PC terminal type is set, together with a hint telling the user to open the link
		// on PC.
		customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
		customKeysLink.setTermTypeDesc("请用pc端打开链接，进行信息确认");

		customKeysLink.setPcUrl("/#/oa/oaRecordLend?applicationId=all");
		taskMsg.setCustomKey(customKeysLink);
		taskMsg.setToUserIds(String.join(",", toUserIds));

		sendTaskMsgUtils.sendTaskMsg(taskMsg);
		logger.info("定时提醒档案归还:{}", entity.getFileName(), "定时提醒档案归还，," +
				"当前时间:{}", LocalDateTime.now());
	}

	/**
	 * Sends an urge-to-return notice to the given user, naming fileName and the current time.
	 */
	public void getPressTask(String userId, String fileName) throws Exception {
		sysConfigService.getConfigByKeyName("sysMobileUrl").getKeyValue();
		List<String> toUserIds = CollectionUtil.list(false);
		toUserIds.add(userId);
		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTaskCode("档案管理");
		taskMsg.setSendCode(Constants.filePressHandle);
		// One timestamp fills both the content line and MessageTime, so the two always match.
		String messageTime = DateUtil.dateFormat(new Date());
		Map<String, String> parameterMap = new HashMap<>();
		// 添加kv到map中
		parameterMap.put("title", "档案归还催办");
		parameterMap.put("content", "档案名称:"+fileName+"\n创建时间:"+messageTime);
		parameterMap.put("MessageTime", messageTime);
		LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
		linkMsgKeys.setLinkUrl("");
		linkMsgKeys.setKeys(parameterMap);
		taskMsg.setBusinessKey(linkMsgKeys);

		CustomKeysLink customKeysLink = new CustomKeysLink();
		customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
		customKeysLink.setTermTypeDesc("请用pc端打开链接，进行信息确认");

		customKeysLink.setPcUrl("/#/oa/oaRecordLend?applicationId=all");
		taskMsg.setCustomKey(customKeysLink);
		taskMsg.setToUserIds(String.join(",", toUserIds));
		logger.info("张三点击催办---给用户发消息:{}", linkMsgKeys.toString());
		sendTaskMsgUtils.sendTaskMsg(taskMsg);
	}

	/**
	 * 用户点击归还，给档案管理员发消息提示
	 * @param userName
	 * @param fileName
	 * @throws Exception
	 */
	public void getUserReturn(String userName, String fileName) throws Exception {
		sysConfigService.getConfigByKeyName("sysMobileUrl").getKeyValue();
		List<String> toUserIds = CollectionUtil.list(false);
		// The recipient is a fixed user id, not taken from the arguments. userName only prefixes
		// the title, and fileName goes into the content.
		toUserIds.add("410819120196491141");
		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTaskCode("档案管理");
		taskMsg.setSendCode(Constants.userReturnRemind);
		String messageTime = DateUtil.dateFormat(new Date());
		Map<String, String> parameterMap = new HashMap<>();
		// 添加kv到map中
		parameterMap.put("title", userName + "档案归还");
		parameterMap.put("content", "档案名称:"+fileName+"\n创建时间:"+messageTime);
		parameterMap.put("MessageTime", messageTime);
		LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
		linkMsgKeys.setLinkUrl("");
		linkMsgKeys.setKeys(parameterMap);
		taskMsg.setBusinessKey(linkMsgKeys);

		CustomKeysLink customKeysLink = new CustomKeysLink();
		customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
		customKeysLink.setTermTypeDesc("请用pc端打开链接，进行信息确认");

		customKeysLink.setPcUrl("/#/oa/oaRecordLend?applicationId=all");
		taskMsg.setCustomKey(customKeysLink);
		taskMsg.setToUserIds(String.join(",", toUserIds));
		logger.info("用户点击归还，给张三发消息提示:{}", linkMsgKeys.toString());
		sendTaskMsgUtils.sendTaskMsg(taskMsg);
	}

	/**
	 * 档案电子附件通知
	 * @param oaRecordPastVo
	 */
	public void getOaRecordPastVo(List<OaRecordPastVo> oaRecordPastVo) throws Exception {

		sysConfigService.getConfigByKeyName("sysMobileUrl").getKeyValue();
		List<String> toUserIds = CollectionUtil.list(false);
		// Only the first element's creator is notified, and the rest of the list is not read. An
		// empty list throws IndexOutOfBoundsException, and a null list throws
		// NullPointerException.
		toUserIds.add(oaRecordPastVo.get(0).getCreatorUserId());

		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTaskCode("档案管理");
		taskMsg.setSendCode(Constants.fileElectronic);
		String messageTime = DateUtil.dateFormat(new Date());
		Map<String, String> parameterMap = new HashMap<>();
		// 添加kv到map中
		parameterMap.put("title", "档案电子附件");
		// The three-day validity is fixed text in the message. Nothing in this method enforces it.
		parameterMap.put("content", "电子附件查看或下载有效期为3天"+"\n创建时间:"+messageTime);
		parameterMap.put("MessageTime", messageTime);
		LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
		linkMsgKeys.setLinkUrl("");
		linkMsgKeys.setKeys(parameterMap);
		taskMsg.setBusinessKey(linkMsgKeys);

		CustomKeysLink customKeysLink = new CustomKeysLink();
		customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
		customKeysLink.setTermTypeDesc("请用pc端打开链接，进行信息确认");

		// Unlike the borrow-list notices, this route carries no applicationId query.
		customKeysLink.setPcUrl("/#/oa/oaRecordBorrow/accessoryDetail");
		taskMsg.setCustomKey(customKeysLink);
		taskMsg.setToUserIds(String.join(",", toUserIds));

		sendTaskMsgUtils.sendTaskMsg(taskMsg);
	}

	/**
	 * 人员变动通知档案管理员
	 * @param name
	 * @param title
	 */
	public void getEntrant(String name, String title) throws Exception {

		sysConfigService.getConfigByKeyName("sysMobileUrl").getKeyValue();
		List<String> toUserIds = CollectionUtil.list(false);
		// Goes to the same fixed user id and uses the same send code, userReturnRemind, as
		// getUserReturn.
		toUserIds.add("410819120196491141");
		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTaskCode("档案管理");
		taskMsg.setSendCode(Constants.userReturnRemind);
		String messageTime = DateUtil.dateFormat(new Date());
		Map<String, String> parameterMap = new HashMap<>();
		// 添加kv到map中
		parameterMap.put("title", name + "人员" + title);
		parameterMap.put("content", "人员姓名:"+name + "\n创建时间:"+messageTime);
		parameterMap.put("MessageTime", messageTime);
		LinkMsgKeys linkMsgKeys = new LinkMsgKeys();
		linkMsgKeys.setLinkUrl("");
		linkMsgKeys.setKeys(parameterMap);
		taskMsg.setBusinessKey(linkMsgKeys);

		CustomKeysLink customKeysLink = new CustomKeysLink();
		customKeysLink.setTermType(TermTypeEnum.TERM_PC.getCode());
		customKeysLink.setTermTypeDesc("请用pc端打开链接，进行信息确认");

		// Opens the archive record list rather than the borrow list used by the other notices.
		customKeysLink.setPcUrl("/#/oa/oaRecord?applicationId=all");
		taskMsg.setCustomKey(customKeysLink);
		taskMsg.setToUserIds(String.join(",", toUserIds));
		logger.info("用户点击归还，给张三发消息提示:{}", linkMsgKeys.toString());
		sendTaskMsgUtils.sendTaskMsg(taskMsg);
		logger.info("人员入职提醒:{}");
	}


	/**
	 * 获取消息模板
	 * @param type 模板类型
	 * @param templateCode 模板code
	 * @return
	 */
	private SentMessageForm getMessageForm(Integer type, String templateCode) {
		// Looks up the template whose enCode equals templateCode. It returns null when none is
		// configured; otherwise it returns a form holding the given type and the template's id.
		QueryWrapper<MessageTemplateEntity> templateEntityQueryWrapper = new QueryWrapper<>();
		templateEntityQueryWrapper.lambda().eq(MessageTemplateEntity::getEnCode,templateCode);
		MessageTemplateEntity one = messageTemplateService.getOne(templateEntityQueryWrapper);
		if (ObjectUtil.isEmpty(one)) {
			logger.info("未配置消息模板,code:{}",templateCode);
			return null;
		}
		SentMessageForm sentMessageForm = new SentMessageForm();
		sentMessageForm.setType(type);
		sentMessageForm.setTemplateId(one.getId());
		return sentMessageForm;
	}

}
