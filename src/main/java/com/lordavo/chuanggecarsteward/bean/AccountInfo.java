/*
 * A username and password fixed in the constructor; with private fields and no setters, neither
 * can change afterwards.
 */
package com.lordavo.chuanggecarsteward.bean;

/**
 * 已保存的登录账号（本地）
 */
public class AccountInfo {
    private String username;
    private String password;

    public AccountInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
