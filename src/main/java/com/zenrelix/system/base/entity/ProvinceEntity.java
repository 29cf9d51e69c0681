package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 行政区划
 */
@Data
@TableName("base_province")
public class ProvinceEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 上级主键 */
    private String parentId;

    /** 名称 */
    private String fullName;

    /** 编码 */
    private String enCode;
}
