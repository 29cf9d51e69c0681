package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSealExecuteEntity;

import java.util.List;

/**
 * 印章统计表
 *
 */
public interface OaSealExecuteService extends IService<OaSealExecuteEntity> {


    /**
     * 总表列表
     * @param parentType 请求参数
     * @return
     */
    List<OaSealExecuteEntity> getList(String parentId, String parentType);
}
