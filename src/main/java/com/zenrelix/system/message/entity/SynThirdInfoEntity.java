package com.zenrelix.system.message.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 第三方同步记录(系统对象与企业微信对象的对应)
 */
@Data
@TableName("base_syn_third_info")
public class SynThirdInfoEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 第三方类型：1-企业微信 */
    private String thirdType;

    /** 数据类型：1-组织，2-用户 */
    private String dataType;

    /** 系统对象主键 */
    private String systemObjectId;

    /** 第三方对象主键 */
    private String thirdObjectId;
}
