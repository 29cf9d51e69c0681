package com.zenrelix.visit.utils;

import lombok.Data;

import java.util.List;

/**
 * 企业微信群聊
 */
@Data
public class CreateChatInfo {
    /** 群聊id */
    private String chatid;
    /** 群名 */
    private String name;
    /** 群主 */
    private String owner;
    /** 群成员 */
    private List<String> userlist;
    /** 新加入的成员 */
    private List<String> addUserList;
}
