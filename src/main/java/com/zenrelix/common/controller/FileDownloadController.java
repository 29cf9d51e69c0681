/*
 * Serves files from local storage for links built by UploaderUtil, without a login header. The
 * encryption parameter decodes into a token whose third part selects the folder and whose second
 * part is the file name; unknown types, names resolving outside the folder and missing files all
 * give 404.
 */
package com.zenrelix.common.controller;

import com.zenrelix.common.annotation.NotCheckLogin;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.util.UploaderUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * 文件下载：按 UploaderUtil 生成的地址下载临时目录中的文件
 */
@RestController
public class FileDownloadController {

    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * 下载，令牌为 "用户#文件名#类型"
     */
    @NotCheckLogin
    @GetMapping({"/api/file/Download", "/api/file/DownloadModel", "/api/Common/DownloadModel"})
    public ResponseEntity<Resource> download(@RequestParam("encryption") String encryption) {
        // Example: token u1#report.xlsx#Temporary splits into three parts and serves report.xlsx
        // from the temporary folder; malformed Base64 throws IllegalArgumentException from
        // getToken.
        String[] token = UploaderUtil.getToken(encryption).split("#");
        String folder = null;
        if (token.length > 2 && "Temporary".equals(token[2])) {
            folder = configValueUtil.getTemporaryFilePath();
        } else if (token.length > 2 && "documentZip".equals(token[2])) {
            // Relies on the document path ending with a separator, giving a temporaryZip subfolder
            // beneath it.
            folder = configValueUtil.getDocumentFilePath() + "temporaryZip" + File.separator;
        }
        if (folder == null) {
            return ResponseEntity.notFound().build();
        }
        Path base = new File(folder).getAbsoluteFile().toPath().normalize();
        // Normalizing before the prefix check means a name like ../x resolves above base and fails
        // startsWith.
        Path file = base.resolve(token[1]).normalize();
        if (!file.startsWith(base) || !file.toFile().isFile()) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok()
                .contentType(MediaType.APPLICATION_OCTET_STREAM)
                .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment()
                        .filename(token[1], StandardCharsets.UTF_8).build().toString())
                .body(new FileSystemResource(file));
    }
}
