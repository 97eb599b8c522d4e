/*
 * Defines the mesh status codes 0 to 4 (processing, failed, success, queuing, deleted) twice: once
 * as constants of this runtime-retained annotation and again in the nested Companion class. The
 * two copies carry the same numbers and must be edited together, because nothing links one to the
 * other.
 */
package com.belnovik.libcore.network.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface MeshStatus {
    final class Companion {
        /**
         * 处理中
         */
        public static final int PROCESSING=0;
        /**
         * 生成异常
         */
        public static final int FAILED=1;
        /**
         * 生成成功
         */
        public static final int SUCCESS=2;
        /**
         * 生成排队中
         */
        public static final int QUEUING=3;
        //云删除模型
        public static final int DELETED = 4;

        static final Companion $$INSTANCE=new Companion();

        private Companion(){

        }
    }

    /**
     * Refers to the single Companion instance; the private constructor keeps it the only one.
     */
    @NonNull
    Companion companion=Companion.$$INSTANCE;

    /**
     * 处理中
     */
    int PROCESSING=0;
    /**
     * 生成异常
     */
    int FAILED=1;
    /**
     * 生成成功
     */
    int SUCCESS=2;
    /**
     * 生成排队中
     */
    int QUEUING=3;

    /**
     * 模型删除
     */
    int DELETED=4;
}
