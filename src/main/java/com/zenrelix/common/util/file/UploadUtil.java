/*
 * Copies files between a local path and storage, where only storage type "local" with folder
 * "temporary" is accepted, and that folder maps to the configured temporary directory. The Spring
 * setter fills a static field, so the static methods work only after the bean has been wired. Each
 * copy is skipped when source and target resolve to the same absolute path.
 */
package com.zenrelix.common.util.file;

import cn.hutool.core.io.FileUtil;
import com.zenrelix.common.config.ConfigValueUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件存储：local 方式下，存储目录 temporary 即配置的临时文件目录
 */
@Component
public class UploadUtil {

    /**
     * Static so the static methods can read the configuration; it stays null until Spring calls
     * the setter.
     */
    private static ConfigValueUtil configValueUtil;

    @Autowired
    public void setConfigValueUtil(ConfigValueUtil configValueUtil) {
        UploadUtil.configValueUtil = configValueUtil;
    }

    /**
     * 把本地文件存入存储
     *
     * @param fileType 存储方式
     * @param filePath 本地文件
     * @param folder   存储目录
     * @param name     存储文件名
     */
    public static void uploadFile(String fileType, String filePath, String folder, String name) throws IOException {
        File target = new File(folder(fileType, folder), name);
        // A file that already sits in the temporary directory under the same name is not copied
        // onto itself.
        if (!same(new File(filePath), target)) {
            Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * 把存储中的文件取到本地目录
     *
     * @param fileType 存储方式
     * @param name     存储文件名
     * @param folder   存储目录
     * @param filePath 本地目录
     */
    public static void downToLocal(String fileType, String name, String folder, String filePath) {
        File source = new File(folder(fileType, folder), name);
        if (!same(source, new File(filePath, name))) {
            FileUtil.copy(source, new File(filePath, name), true);
        }
    }

    private static File folder(String fileType, String folder) {
        // Any other storage type or folder throws, so callers never get a silent fallback
        // location.
        if (!"local".equals(fileType) || !"temporary".equals(folder)) {
            throw new UnsupportedOperationException("不支持的文件存储：" + fileType + "/" + folder);
        }
        return new File(configValueUtil.getTemporaryFilePath());
    }

    private static boolean same(File one, File other) {
        return one.getAbsoluteFile().toPath().normalize().equals(other.getAbsoluteFile().toPath().normalize());
    }
}
