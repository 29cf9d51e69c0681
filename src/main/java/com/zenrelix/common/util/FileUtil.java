/*
 * Saves uploads, copies files and zips directories on the local disk through Spring multipart and
 * Hutool calls.
 */
package com.zenrelix.common.util;

import cn.hutool.core.util.ZipUtil;
import org.springframework.web.multipart.MultipartFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 保存上传文件到目录
     */
    public static void upFile(MultipartFile file, String filePath, String fileName) {
        // An absolute path keeps transferTo from resolving a relative name against the multipart
        // temporary location; mkdirs first creates any missing folders.
        File target = new File(filePath, fileName).getAbsoluteFile();
        target.getParentFile().mkdirs();
        try {
            file.transferTo(target);
        } catch (IOException e) {
            // I/O failure becomes unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 复制文件到目录，源文件不存在时返回 false
     */
    public static boolean copyFile(String sourceFile, String targetDir, String fileName) {
        File source = new File(sourceFile);
        if (!source.isFile()) {
            return false;
        }
        // The final true lets an existing target file be overwritten.
        cn.hutool.core.io.FileUtil.copy(source, new File(targetDir, fileName), true);
        return true;
    }

    /**
     * 压缩目录
     *
     * @param zipPath          压缩文件
     * @param keepDirStructure 是否保留目录本身
     * @param srcDirs          要压缩的目录
     */
    public static void toZip(String zipPath, boolean keepDirStructure, String[] srcDirs) {
        File[] sources = Arrays.stream(srcDirs).map(File::new).toArray(File[]::new);
        // With keepDirStructure true each source directory appears as a top-level folder in the
        // archive; false puts its contents at the root. Entry names use UTF-8.
        ZipUtil.zip(new File(zipPath), StandardCharsets.UTF_8, keepDirStructure, sources);
    }
}
