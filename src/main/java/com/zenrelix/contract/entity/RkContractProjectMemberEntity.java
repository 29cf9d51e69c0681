package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 合同项目成员
 */
@Data
@TableName("RK_CONTRACT_PROJECT_MEMBER")
public class RkContractProjectMemberEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 用户主键 */
    @TableField("USER_ID")
    private String userId;

    /** 成员类型 */
    @TableField("MEMBER_TYPE")
    private String memberType;
}
