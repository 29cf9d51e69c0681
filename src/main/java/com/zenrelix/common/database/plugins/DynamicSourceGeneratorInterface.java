package com.zenrelix.common.database.plugins;

import com.zenrelix.common.database.model.DataSourceModel;

/**
 * 提供动态数据源的服务
 */
public interface DynamicSourceGeneratorInterface {

    /**
     * 数据源，返回 null 时用默认数据源
     */
    DataSourceModel getDataSource();
}
