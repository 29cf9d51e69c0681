package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 字典分类
 */
@Data
@TableName("base_dictionary_type")
public class DictionaryTypeEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 名称 */
    private String fullName;

    /** 编码 */
    private String enCode;
}
