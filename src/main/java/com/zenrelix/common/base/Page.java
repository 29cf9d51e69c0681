package com.zenrelix.common.base;

import lombok.Data;

/**
 * 分页查询基类
 */
@Data
public class Page {
}
