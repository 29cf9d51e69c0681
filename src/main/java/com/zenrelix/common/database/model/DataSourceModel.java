package com.zenrelix.common.database.model;

import lombok.Data;

/**
 * 数据源配置
 */
@Data
public class DataSourceModel {
}
