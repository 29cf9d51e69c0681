package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 档案借阅
 */
@Data
@TableName("oa_file_borrow")
public class OaFileBorrowEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 申请人 */
    @TableField("APPLY_ID")
    private String applyId;

    /** 申请部门 */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /** 申请时间 */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /** 借阅说明 */
    @TableField("DESCRIPTION")
    private String description;

    /** 流程状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /** 是否显示 */
    @TableField("IS_SHOW")
    private Integer isShow;

    /** 修改时间 */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
}
