/*
 * Maps one row of oa_file_borrow_relation, which links a single archive record (recordId) to a
 * borrow request (borrowId). The row keeps per-item details such as borrow form, quantity,
 * expected and actual return dates, and the electronic expiry date. It also carries audit columns
 * for creator and last modifier, plus an enable flag. attachmentList is marked as not existing in
 * the table, so MyBatis-Plus neither selects nor writes it. It has no initializer and stays null
 * after a query until other code assigns it.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenrelix.contract.model.rkattachment.RkAttachmentListVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName("oa_file_borrow_relation")
public class OaFileBorrowRelationEntity {

    @TableId("ID")
    private String id;

    /**
     * 档案id
     */
    @TableField("RECORD_ID")
    private String recordId;

    /**
     * oa_file_borrow主键ID
     */
    @TableField("BORROW_ID")
    private String borrowId;

    /**
     * 类别
     */
    @TableField("CHOSE_TYPE")
    private String choseType;

    /**
     * 类别名称
     */
    @TableField("CHOSE_TYPE_NAME")
    private String choseTypeName;


    /**
     * 档案编号
     */
    @TableField("RECORD_CODE")
    private String recordCode;

    /**
     * 档案名称
     */
    @TableField("RECORD_NAME")
    private String recordName;

    /**
     * 借阅形式
     */
    @TableField("BORROW_SHAPE")
    private String borrowShape;

    /**
     * 数量
     */
    @TableField("NUMBER")
    private Integer number;

    /**
     * 预计返回日期
     */
    @TableField("EXPECT_RETURN_DATE")
    private Date expectReturnDate;

    /**
     * 实际返还日期
     */
    @TableField("ACTUAL_RETURN_DATE")
    private Date actualReturnDate;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 电子档案到期日期
     */
    @TableField("ELECTRONIC_EXPIRE_DATE")
    private Date electronicExpireDate;

    /**
     * 修改人id
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建人id
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 启用标记
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /**
     * 附件列表
     */
    @TableField(exist = false)
    private List<RkAttachmentListVO> attachmentList;
}
