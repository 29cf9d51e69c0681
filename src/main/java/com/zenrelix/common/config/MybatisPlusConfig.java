/*
 * Defines three beans: a MyBatis-Plus interceptor that adds MariaDB paging clauses, a PageHelper
 * interceptor for startPage, and a fill handler. The handler takes user ids from UserProvider, so
 * rows saved outside a request or without a valid user leave the user id unfilled.
 */
package com.zenrelix.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.github.pagehelper.PageInterceptor;
import com.zenrelix.common.util.UserProvider;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.Date;

/**
 * 分页插件：MyBatis-Plus 的 page(...) 与 PageHelper.startPage；
 * 以及 fill = FieldFill.INSERT / UPDATE 标注的创建人、创建时间、修改人、修改时间的填充
 */
@Configuration
public class MybatisPlusConfig {
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        return new PageInterceptor();
    }

    @Bean
    public MetaObjectHandler metaObjectHandler(ObjectProvider<UserProvider> userProvider) {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                // Strict fill writes only when the entity field is still null and the supplied
                // value is non-null, so values set by callers are kept.
                this.strictInsertFill(metaObject, "creatorUserId", () -> userProvider.getObject().get().getUserId(), String.class);
                this.strictInsertFill(metaObject, "creatorTime", Date::new, Date.class);
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                this.strictUpdateFill(metaObject, "lastModifyUserId", () -> userProvider.getObject().get().getUserId(), String.class);
                this.strictUpdateFill(metaObject, "lastModifyTime", Date::new, Date.class);
            }
        };
    }
}
