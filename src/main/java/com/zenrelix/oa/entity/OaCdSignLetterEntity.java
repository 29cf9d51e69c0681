package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 签函
 */
@Data
@TableName("oa_cd_sign_letter")
public class OaCdSignLetterEntity {
    /**
     * 主键ID
     */
    @TableId("ID")
    private String id;

    /**
     * 父级ID
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 函件名称
     */
    @TableField("LETTER_NAME")
    private String letterName;

    /**
     * 函签编号
     */
    @TableField("LETTER_NUMBER")
    private String letterNumber;

    /**
     * 排序
     */
    @TableField("SORT_NUMBER")
    private Integer sortNumber;

}
