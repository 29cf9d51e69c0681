/*
 * Collects every uploaded file of the current request and reports a file's extension.
 */
package com.zenrelix.common.util;

import cn.hutool.core.io.FileUtil;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.support.StandardMultipartHttpServletRequest;

import javax.servlet.http.HttpServletRequest;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件工具
 */
public class UpUtil {

    /**
     * 当前请求上传的全部文件
     */
    public static List<MultipartFile> getFileAll() {
        List<MultipartFile> files = new ArrayList<>();
        HttpServletRequest request = ServletUtils.getRequest();
        // A multipart request not yet wrapped by Spring is wrapped here so its parts get parsed; a
        // null content type fails startsWithIgnoreCase.
        if (request != null && !(request instanceof MultipartHttpServletRequest) && StringUtils.startsWithIgnoreCase(request.getContentType(), "multipart/")) {
            request = new StandardMultipartHttpServletRequest(request);
        }
        // Files from every form field go into one list; a non-multipart or absent request gives an
        // empty list.
        if (request instanceof MultipartHttpServletRequest) {
            ((MultipartHttpServletRequest) request).getMultiFileMap().values().forEach(files::addAll);
        }
        return files;
    }

    /**
     * 上传文件的扩展名（不含点）
     */
    public static String getFileType(MultipartFile file) {
        // Hutool takes the text after the last dot, so archive.tar.gz gives gz.
        return FileUtil.extName(file.getOriginalFilename());
    }
}
