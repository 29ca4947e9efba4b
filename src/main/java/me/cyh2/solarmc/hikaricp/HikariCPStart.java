/*
 * Wraps a Hikari connection pool built from a HikariCPConfig: the constructor only stores the
 * settings, start builds the pool, and stop closes it if still open. getDataSource returns null
 * until start has run, and stop before start throws a NullPointerException.
 */
package me.cyh2.solarmc.hikaricp;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import me.cyh2.solarmc.hikaricp.config.HikariCPConfig;

public class HikariCPStart {
    public HikariDataSource dataSource;
    public HikariCPConfig Config;

    public HikariCPStart(HikariCPConfig config){
        Config = config;
    }

    public void start(){
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl(Config.Url);
        config.setUsername(Config.UserName);
        config.setPassword(Config.PassWord);

        // 可选设置
        config.setMaximumPoolSize(10); // 最大连接池大小
        config.setMinimumIdle(5); // 最小空闲连接数
        config.setConnectionTimeout(30000); // 连接超时时间（毫秒）
        dataSource = new HikariDataSource(config);
    }

    public void stop(){
        if (!dataSource.isClosed()) {
            dataSource.close();
        }
    }

    public HikariDataSource getDataSource() {
        return dataSource;
    }
}
