/*
 * Holds three string key constants; instances carry no state of their own.
 */
package com.yy.yfgl.model;

public class StaticConfig {

    public static final String key_QueryCpuByUserResponse = "cpu";
    public static final String key_QueryDeviceByCpuResponse = "dev_cpu";

    public static final String key_CPU_PID = "cpu_pid";

    public StaticConfig() {

    }
}
