/*
 * File name and download address returned to clients, built with the Lombok builder or
 * constructors.
 */
package com.zenrelix.common.base.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 文件下载信息：文件名与下载地址
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DownloadVO {
    private String name;

    private String url;
}
