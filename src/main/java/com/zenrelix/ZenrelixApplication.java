/*
 * Boots the Spring application and registers as MyBatis mappers the interfaces in any package
 * named mapper under com.zenrelix.
 */
package com.zenrelix;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@SpringBootApplication
@MapperScan("com.zenrelix.**.mapper")
public class ZenrelixApplication {
    public static void main(String[] args) {
        SpringApplication.run(ZenrelixApplication.class, args);
    }
}
