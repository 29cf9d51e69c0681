package com.zenrelix.common.util;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import java.io.File;
import java.util.List;

/**
 * Excel 工具
 */
public class ExcelUtil {

    /**
     * 读取 Excel 为对象列表（按 @Excel 的列名对应）
     *
     * @param file       文件
     * @param titleRows  标题行数
     * @param headerRows 表头行数
     * @param pojoClass  对象类型
     */
    public static <T> List<T> importExcel(File file, int titleRows, int headerRows, Class<T> pojoClass) {
        ImportParams params = new ImportParams();
        params.setTitleRows(titleRows);
        params.setHeadRows(headerRows);
        return ExcelImportUtil.importExcel(file, pojoClass, params);
    }
}
