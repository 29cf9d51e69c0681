package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 受领剩余工作数据表
 */
@Data
@TableName("oa_accept_remain_work")
public class OaAcceptRemainWorkEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 受领主表id
     */
    @TableField("ACCEPT_ID")
    private String acceptId;

    /**
     * 工作内容
     */
    @TableField("WORK_CONTENT")
    private String workContent;

    /**
     * 预计工时
     */
    @TableField("EXPECT_HOUR")
    private String expectHour;

    /**
     * 承接人id
     */
    @TableField("CHARGE_PERSON_ID")
    private String chargePersonId;

    /**
     * 承接人
     */
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 工作量工作在组织工作量中的比例
     */
    @TableField("WORK_PROPORTION")
    private String workProportion;

    /**
     * 修改人id
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 创建人id
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

}
