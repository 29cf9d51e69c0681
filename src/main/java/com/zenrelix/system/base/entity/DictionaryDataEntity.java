package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 字典数据
 */
@Data
@TableName("base_dictionary_data")
public class DictionaryDataEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 字典分类主键 */
    private String dictionaryTypeId;

    /** 名称 */
    private String fullName;

    /** 编码 */
    private String enCode;

    /** 有效标志 */
    private Integer enabledMark;

    /** 排序 */
    private Long sortCode;
}
