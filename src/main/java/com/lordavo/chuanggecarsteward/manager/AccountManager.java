package com.lordavo.chuanggecarsteward.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavo.chuanggecarsteward.bean.AccountInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录账号记录：保存在 accounts 配置文件中（JSON 数组，按保存顺序）
 */
public class AccountManager {
    private static final String KEY_ACCOUNTS = "account_list";
    private SharedPreferences sp;

    public AccountManager(Context context) {
        sp = context.getSharedPreferences("accounts", Context.MODE_PRIVATE);
    }

    public List<AccountInfo> getAccounts() {
        List<AccountInfo> accounts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp.getString(KEY_ACCOUNTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                accounts.add(new AccountInfo(item.getString("username"), item.optString("password")));
            }
        } catch (JSONException e) {
            accounts.clear();
        }
        return accounts;
    }

    public boolean hasAccount(String username) {
        return indexOf(getAccounts(), username) >= 0;
    }

    public void saveAccount(String username, String password) {
        List<AccountInfo> accounts = getAccounts();
        accounts.add(new AccountInfo(username, password));
        store(accounts);
    }

    public void updateAccount(String username, String password) {
        List<AccountInfo> accounts = getAccounts();
        int index = indexOf(accounts, username);
        if (index >= 0) {
            accounts.set(index, new AccountInfo(username, password));
            store(accounts);
        }
    }

    public void removeAccount(String username) {
        List<AccountInfo> accounts = getAccounts();
        int index = indexOf(accounts, username);
        if (index >= 0) {
            accounts.remove(index);
            store(accounts);
        }
    }

    private int indexOf(List<AccountInfo> accounts, String username) {
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUsername().equals(username)) {
                return i;
            }
        }
        return -1;
    }

    private void store(List<AccountInfo> accounts) {
        JSONArray array = new JSONArray();
        try {
            for (AccountInfo account : accounts) {
                array.put(new JSONObject().put("username", account.getUsername()).put("password", account.getPassword()));
            }
        } catch (JSONException e) {
            return;
        }
        sp.edit().putString(KEY_ACCOUNTS, array.toString()).apply();
    }
}
