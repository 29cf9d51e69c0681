/*
 * Supplies local storage directories from configuration, with defaults relative to the working
 * directory, and creates them at startup. Callers append names directly, so configured values must
 * end with a path separator.
 */
package com.zenrelix.common.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import javax.annotation.PostConstruct;
import java.io.File;

/**
 * 文件存储配置：各目录以路径分隔符结尾
 */
@Getter
@Component
public class ConfigValueUtil {

    /** 临时文件目录（导出、导入、模板） */
    @Value("${config.TemporaryFilePath:./data/TemporaryFile/}")
    private String temporaryFilePath;

    /** 附件目录 */
    @Value("${config.WebAnnexFilePath:./data/WebAnnexFile/}")
    private String webAnnexFilePath;

    /** 文档目录 */
    @Value("${config.DocumentFilePath:./data/DocumentFile/}")
    private String documentFilePath;

    /** 文件存储方式，local 为本机目录 */
    @Value("${config.FileType:local}")
    private String fileType;

    /**
     * Runs once after injection; mkdirs creates missing parents, and existing folders are left as
     * they are.
     */
    @PostConstruct
    public void createFolders() {
        new File(temporaryFilePath).mkdirs();
        new File(webAnnexFilePath).mkdirs();
        new File(documentFilePath).mkdirs();
    }
}
