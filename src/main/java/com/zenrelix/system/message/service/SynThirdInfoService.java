package com.zenrelix.system.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;

import java.util.List;

/**
 * 第三方同步记录
 */
public interface SynThirdInfoService extends IService<SynThirdInfoEntity> {

    /**
     * 某第三方、某数据类型的全部同步记录
     *
     * @param thirdType 第三方类型(1-企业微信)
     * @param dataType  数据类型(2-用户)
     */
    List<SynThirdInfoEntity> getList(String thirdType, String dataType);

    /**
     * 系统对象主键(多个逗号分隔)对应的同步记录
     */
    List<SynThirdInfoEntity> getInfoBySysObjIds(String thirdType, String dataType, String sysObjIds);
}
