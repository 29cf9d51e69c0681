/*
 * Creates enterprise WeChat group chats and adds members by posting JSON to the configured API
 * base URL. Spring passes that URL once through the setter into a static field, so the static
 * methods work only after this component exists. Both public methods build a body from
 * CreateChatInfo and share one send path that appends an access token and logs failures instead of
 * throwing.
 */
package com.zenrelix.visit.utils;

import com.alibaba.fastjson.JSONObject;
import com.zenrelix.attendance.utils.QiWeiParametersUtil;
import com.zenrelix.attendance.utils.SendRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 项目群聊：通过企业微信接口建群、拉人
 */
@Component
public class QuestionTimeUtil {
    private static final Logger logger = LoggerFactory.getLogger(QuestionTimeUtil.class);

    private static String baseUrl;

    @Value("${qiwei.base-url}")
    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 创建群聊，失败只记录日志，不影响业务
     */
    public static void createChat(CreateChatInfo info) {
        JSONObject body = new JSONObject();
        body.put("chatid", info.getChatid());
        body.put("name", info.getName());
        body.put("owner", info.getOwner());
        body.put("userlist", info.getUserlist());
        send("/cgi-bin/appchat/create", body);
    }

    /**
     * 把成员拉入已有群聊，失败只记录日志，不影响业务
     */
    public static void updateCreateChat(CreateChatInfo info) {
        JSONObject body = new JSONObject();
        body.put("chatid", info.getChatid());
        body.put("add_user_list", info.getAddUserList());
        send("/cgi-bin/appchat/update", body);
    }

    private static void send(String path, JSONObject body) {
        try {
            // The token is requested on each call; any exception from it or from the post is
            // caught below.
            String url = baseUrl + path + "?access_token=" + QiWeiParametersUtil.getApproveAccessToken();
            JSONObject answer = SendRequest.sendPost(url, body.toJSONString());
            // fastjson's getIntValue yields 0 for a missing errcode, so a reply without that key
            // counts as success.
            if (answer == null || answer.getIntValue("errcode") != 0) {
                logger.error("企业微信群聊接口{}失败：{}", path, answer);
            }
        } catch (Exception e) {
            logger.error("企业微信群聊接口" + path + "调用失败", e);
        }
    }
}
