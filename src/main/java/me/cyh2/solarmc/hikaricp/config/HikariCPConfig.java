/*
 * Holds the JDBC URL, user name and password that HikariCPStart reads when building its pool; the
 * fields are public and also reachable through plain getters and setters.
 */
package me.cyh2.solarmc.hikaricp.config;

public class HikariCPConfig {
    public String Url;
    public String UserName;
    public String PassWord;

    public HikariCPConfig(String url,String userName,String passWord){
        Url = url;
        UserName = userName;
        PassWord = passWord;
    }

    public String getUrl() {
        return this.Url;
    }

    public String getUserName() {
        return this.UserName;
    }

    public String getPassWord() {
        return this.PassWord;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
