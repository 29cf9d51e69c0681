package com.zenrelix.document.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.extend.entity.DocumentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文件
 */
public interface DocumentFileMapper extends BaseMapper<DocumentEntity> {

    /**
     * 共享给我的
     *
     * @param userId
     * @return
     */
    List<DocumentEntity> getShareTomeList(@Param("userId") String userId);

    /**
     * 获取子级
     *
     * @param folderId
     * @return
     */
    List<DocumentEntity> getChildList(@Param("folderId") String folderId);

    /**
     * 还原
     *
     * @param id
     * @return
     */
    int trashRecovery(@Param("id") String id);
}
