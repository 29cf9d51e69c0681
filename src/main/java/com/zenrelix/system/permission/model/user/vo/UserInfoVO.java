package com.zenrelix.system.permission.model.user.vo;

import com.zenrelix.system.permission.entity.UserEntity;
import lombok.Data;

import java.util.LinkedList;
import java.util.List;

/**
 * 用户详情：用户信息及其每个组织从顶级到本级的主键
 */
@Data
public class UserInfoVO extends UserEntity {

    /** 组织主键路径 */
    private List<LinkedList<String>> organizeIdTree;
}
