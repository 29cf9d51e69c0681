package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 系统配置
 */
@Data
@TableName("base_sys_config")
public class SysConfigEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 配置键 */
    private String keyName;

    /** 配置值 */
    private String keyValue;
}
